/*
 * Fallback badge sender for home apps no other handler claims. It broadcasts
 * launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM with the package, the launcher class and the
 * raw count, and BadgeManager stores it under "OtherBadge".
 */
package com.talrarel.pro.util.badge;

import android.content.Intent;

public class DefaultBadge extends BadgeHandler {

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
        return "OtherBadge";
    }
}
