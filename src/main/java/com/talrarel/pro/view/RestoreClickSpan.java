package com.talrarel.pro.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A tappable link inside a text. It is drawn in the given colour (a "#rrggbb" string) or, when none
 * is given, in the text's link colour, and reports taps to its listener.
 */
public class RestoreClickSpan extends ClickableSpan {
    private final String color;
    private final onClockRestore listener;

    public RestoreClickSpan(Context context, String color, onClockRestore listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        if (!TextUtils.isEmpty(color)) {
            ds.setColor(Color.parseColor(color));
        }
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.clockRestore();
        }
    }

    public interface onClockRestore {
        void clockRestore();
    }
}
