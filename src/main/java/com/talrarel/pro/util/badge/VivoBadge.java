/*
 * Badge sender chosen when the home app is com.bbk.launcher2. It sends the same action and extras
 * as DefaultBadge, with the raw count, but BadgeManager stores it under its own package name.
 */
package com.talrarel.pro.util.badge;

import android.content.Intent;

public class VivoBadge extends BadgeHandler {
    private static final String VIVO_LAUNCHER_PACKAGE = "com.bbk.launcher2";

    public static boolean isSupported(String launcherPackage) {
        return VIVO_LAUNCHER_PACKAGE.equalsIgnoreCase(launcherPackage);
    }

    @Override
    protected void updateCount(int count) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", getAppPackage());
        intent.putExtra("className", getLauncherClass());
        intent.putExtra("notificationNum", count);
        sendIntent(intent);
    }

    @Override
    public String getHandlerName() {
        return VIVO_LAUNCHER_PACKAGE;
    }
}
