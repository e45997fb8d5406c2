/*
 * Sets the app icon's badge count on this launcher through a content provider call.
 */
package com.talrarel.pro.util.badge;

import android.net.Uri;
import android.os.Bundle;

import com.talrarel.pro.base.App;

/**
 * This launcher takes the count through its settings provider rather than a broadcast.
 */
public class HuaweiBadge extends BadgeHandler {
    private static final String LAUNCHER_PACKAGE = "com.huawei.android.launcher";

    /**
     * The package name is compared without regard to case.
     */
    public static boolean isSupported(String launcherPackage) {
        return LAUNCHER_PACKAGE.equalsIgnoreCase(launcherPackage);
    }

    @Override
    protected void updateCount(int count) {
        Bundle extra = new Bundle();
        extra.putString("package", getAppPackage());
        extra.putString("class", getLauncherClass());
        extra.putInt("badgenumber", count);
        // Calls the method "change_badge" on the launcher's settings provider. The extras name the
        // app package, the launcher class and the count.
        App.getInstance().getContentResolver().call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
    }

    @Override
    public String getHandlerName() {
        return LAUNCHER_PACKAGE;
    }
}
