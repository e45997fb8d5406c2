/*
 * Builds SpannableStrings that color, embolden or make clickable parts of a text, found either by
 * a plain substring or by regular expressions. Every method catches all exceptions and returns the
 * string with whatever spans were set before the failure, so bad input never throws to the caller.
 */
package com.talrarel.pro.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtils {
    public static SpannableString applyColorSpan(int color, String src, String specialStr) {
        SpannableString spannableString = new SpannableString(src);
        try {
            // Only the first occurrence is colored; if specialStr is absent, indexOf returns -1,
            // setSpan throws, and the text comes back unstyled.
            spannableString.setSpan(new ForegroundColorSpan(color), src.indexOf(specialStr), src.indexOf(specialStr) + specialStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return spannableString;
    }

    public static SpannableString applyClickableSpan(int color, String src, String regrex, IntCallback listener) {
        SpannableString spannableString = new SpannableString(src);
        try {
            // regrex is a regular expression, so characters such as + or ( must be escaped to
            // match literally; an invalid pattern leaves the text unstyled.
            Pattern pattern = Pattern.compile(regrex);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int startNum = matcher.start();
                int endNum = matcher.end();

                // Every match gets its own span, but each one reports the same value 1 to the
                // listener, so the callback cannot tell which match was tapped.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {


                        if (listener != null) {
                            listener.onResult(1);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super applies the default link styling first, then the given color
                        // replaces the link color.
                        super.updateDrawState(ds);
                        ds.setColor(color);
                    }
                }, startNum, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {

        }
        return spannableString;
    }

    public static SpannableString applyColorToMatches(int color, String src, String[] specialStr) {
        SpannableString spannableString = new SpannableString(src);
        try {

            for (int i = 0; i < specialStr.length; i++) {
                // Each array entry is compiled as its own regex; spans from several entries may
                // overlap, and an invalid entry stops the loop while keeping spans from the
                // entries before it.
                Pattern pattern = Pattern.compile(specialStr[i]);
                Matcher matcher = pattern.matcher(spannableString);
                while (matcher.find()) {
                    int startNum = matcher.start();
                    int endNum = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), startNum, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {

        }
        return spannableString;
    }

    public static SpannableString applyBoldColorToMatches(int color, String src, String[] specialStr, boolean isBold) {
        SpannableString spannableString = new SpannableString(src);
        try {

            for (int i = 0; i < specialStr.length; i++) {
                Pattern pattern = Pattern.compile(specialStr[i]);
                Matcher matcher = pattern.matcher(spannableString);
                while (matcher.find()) {
                    int startNum = matcher.start();
                    int endNum = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), startNum, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Bold covers exactly the same range as the color and is added only when
                    // isBold is set.
                    if (isBold) {
                        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startNum, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {

        }
        return spannableString;
    }

    public static SpannableString applyBoldColor(int color, String src, String specialStr) {
        SpannableString spannableString = new SpannableString(src);
        try {
            // Single-pattern form of the method above, with bold always applied.
            Pattern pattern = Pattern.compile(specialStr);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int startNum = matcher.start();
                int endNum = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), startNum, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), startNum, endNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } catch (Exception e) {

        }
        return spannableString;
    }
}
