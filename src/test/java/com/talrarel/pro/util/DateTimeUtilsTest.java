/*
 * Checks that formatRfcDate returns an empty string, not an exception, for a plain ISO date it
 * cannot parse.
 */
package com.talrarel.pro.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {

    @Test
    public void rfcDateThatDoesNotParseGivesAnEmptyText() {
        assertEquals("", DateTimeUtils.formatRfcDate("2024-05-01"));
    }
}
