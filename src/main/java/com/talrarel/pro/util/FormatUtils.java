/*
 * Formats with String.format, using the device's default locale unless the caller passes one.
 */
package com.talrarel.pro.util;

import java.util.Locale;

public class FormatUtils {

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static String format(Locale locale, String format, Object... args) {
        return String.format(locale, format, args);
    }
}
