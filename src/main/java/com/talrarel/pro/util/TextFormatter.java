/*
 * Provides format helpers and turns emoticon codes in text into inline images. The two text
 * methods work as a chain: ellipsize() shortens the text first, then passes it to format(Context,
 * String), which finds each bracketed code and puts the image from EmoticonHelper over it.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatter {

    /**
     * Matches one bracket pair with at least one character inside and no bracket within it; in
     * "[[x]]" only the inner "[x]" matches.
     */
    private static final Pattern EMOTICON = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static String formatSize(String format, float size) {
        return String.format(format, size);
    }

    public static String formatDecimal(String pattern, Double value) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * Shows each emoticon code of the text ("[001]" ...) as its image.
     */
    public static CharSequence format(Context context, String text) {
        // Null text comes back empty, and so does null passed through ellipsize().
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = EMOTICON.matcher(text);
        while (matcher.find()) {
            int resId = EmoticonHelper.getEmoticonResId(context, matcher.group());
            // If the id is 0, the code stays as plain text.
            if (resId != 0) {
                spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Cuts the text to maxLength characters, adding "..." when it was longer.
     */
    public static CharSequence ellipsize(Context context, String text, int maxLength) {
        // For example, "abcdef" with maxLength 4 becomes "abcd...". A negative maxLength makes
        // substring throw. Text cut in the middle of a code loses its image.
        if (text != null && text.length() > maxLength) {
            text = text.substring(0, maxLength) + "...";
        }
        return format(context, text);
    }
}
