// Stand-in for SmartRefreshLayout's SmartUtil under its shrunk name: d(dp) converts dp to pixels.
package com.scwang.smartrefresh.layout.e;

import android.content.res.Resources;

public class b {
    public static int d(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
