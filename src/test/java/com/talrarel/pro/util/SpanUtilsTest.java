/*
 * Checks that applyBoldColor bolds each match of the pattern "cats|Cats", not only the first.
 */
package com.talrarel.pro.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpanUtilsTest {

    @Test
    public void everyMatchIsBold() {
        SpannableString text = SpanUtils.applyBoldColor(Color.RED, "Cats and more cats", "cats|Cats");
        // "Cats" starts at 0 and "cats" at 14; each four-character range must hold exactly one
        // bold span starting there.
        for (int start : new int[]{0, 14}) {
            StyleSpan[] spans = text.getSpans(start, start + 4, StyleSpan.class);
            assertEquals("match at " + start, 1, spans.length);
            assertEquals(Typeface.BOLD, spans[0].getStyle());
            assertEquals(start, text.getSpanStart(spans[0]));
        }
    }
}
