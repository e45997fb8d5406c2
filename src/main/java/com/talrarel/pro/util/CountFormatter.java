/*
 * Turns a count into a short display string; the four range checks are disjoint and cover every
 * long value, so exactly one assignment sets the result.
 */
package com.talrarel.pro.util;

import android.content.Context;

import java.util.Locale;

public class CountFormatter {
    // Краткая запись числа: делит на 1000, 1e6 или 1e9 и добавляет суффикс; дробные значения форматируются в английской локали
    public static String formatCount(long count) {
        String countF = "";
        // Integer division truncates, so 1999 becomes 1 followed by the suffix.
        if (count>=1000 && count<1000000) { countF = (count/1000)+StringCipher.getInstance().getString(507);}
        // Negative counts also land here and are printed unchanged.
        if (count<1000) { countF=""+count;  }
        if (count>=1000000 && count<1000000000) { countF = FormatUtils.format(Locale.ENGLISH, "", (double) count/1000000)+" "+StringCipher.getInstance().getString(506); }
        if (count>=1000000000) { countF = FormatUtils.format(Locale.ENGLISH, "", (double) count/1000000000)+" "+StringCipher.getInstance().getString(625); }
        return countF;
    }
    /**
     * The context is ignored; the result matches formatCount.
     */
    public static String formatCountWithContext(Context context, long count) { return formatCount(count); }
}
