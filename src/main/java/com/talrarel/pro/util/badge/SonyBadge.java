/*
 * Sets the badge count on two launcher packages by sending one broadcast. The broadcast carries
 * the activity, the package, a show flag and the count as text.
 */
package com.talrarel.pro.util.badge;

import android.content.Intent;

public class SonyBadge extends BadgeHandler {
    private static final String LAUNCHER_PACKAGE = "com.sonyericsson.home";
    private static final String LAUNCHER_PACKAGE2 = "com.sonymobile.home";

    public static boolean isSupported(String launcherPackage) {
        return LAUNCHER_PACKAGE.equalsIgnoreCase(launcherPackage) ||
                LAUNCHER_PACKAGE2.equalsIgnoreCase(launcherPackage);
    }

    @Override
    protected void updateCount(int count) {
        Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", getLauncherClass());
        // A count of 0 or less sends false, which asks the launcher to hide the badge. MESSAGE
        // still carries the number.
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0);
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));
        intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", getAppPackage());
        sendIntent(intent);
    }

    @Override
    public String getHandlerName() {
        // This name is the first package even when the second launcher matched.
        return LAUNCHER_PACKAGE;
    }
}
