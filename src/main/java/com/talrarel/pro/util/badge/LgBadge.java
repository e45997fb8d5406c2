/*
 * Sets the app icon's badge count on two launcher packages by sending a broadcast through
 * BadgeHandler.sendIntent().
 */
package com.talrarel.pro.util.badge;

import android.content.Intent;

/**
 * Same broadcast and extras as SamsungBadge.
 */
public class LgBadge extends BadgeHandler {
    private static final String LAUNCHER_PACKAGE = "com.lge.launcher2";
    private static final String LAUNCHER_PACKAGE2 = "com.lge.launcher3";

    public static boolean isSupported(String launcherPackage) {
        // Either launcher package is accepted, and case is ignored.
        return LAUNCHER_PACKAGE.equalsIgnoreCase(launcherPackage) ||
                LAUNCHER_PACKAGE2.equalsIgnoreCase(launcherPackage);
    }

    @Override
    protected void updateCount(int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", getAppPackage());
        intent.putExtra("badge_count_class_name", getLauncherClass());
        sendIntent(intent);
    }

    @Override
    public String getHandlerName() {
        // Only the first package name is returned, even when the match was on the second.
        return LAUNCHER_PACKAGE;
    }
}
