package com.talrarel.pro.util;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one: a tap that comes within the interval after the previous
 * tap (on any guarded view) is a fast, or double, click.
 */
public class ClickGuard {

    private static final long INTERVAL = 500L;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isDoubleClick(INTERVAL);
    }

    public static boolean isDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }
}
