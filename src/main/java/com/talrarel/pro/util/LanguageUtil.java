package com.talrarel.pro.util;

import android.content.Context;

/**
 * The language the app shows its texts in.
 */
public class LanguageUtil {

    public static String getLanguageCode(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
