/*
 * Badge sender chosen when the home app's package matches either of two names, compared
 * case-insensitively. updateCount broadcasts BADGE_COUNT_UPDATE with the raw count, this app's
 * package and its launcher class.
 */
package com.talrarel.pro.util.badge;

import android.content.Intent;

public class SamsungBadge extends BadgeHandler {

    private static final String LAUNCHER_PACKAGE = "com.sec.android.app.launcher";
    private static final String LAUNCHER_PACKAGE2 = "com.sec.android.app.twlauncher";

    public static boolean isSupported(String launcherPackage) {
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

    /**
     * Returns the first name even when the second one matched, so both home apps share one key in
     * BadgeManager.
     */
    @Override
    public String getHandlerName() {
        return LAUNCHER_PACKAGE;
    }
}
