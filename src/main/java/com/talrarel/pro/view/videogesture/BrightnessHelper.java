package com.talrarel.pro.view.videogesture;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the system screen brightness (0..255) for a window that follows the system value.
 */
public class BrightnessHelper {
    private final Context context;

    public BrightnessHelper(Context context) {
        this.context = context;
    }

    public int getBrightness() {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
