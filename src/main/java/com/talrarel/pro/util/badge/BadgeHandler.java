/*
 * Base for launcher badge senders. Each subclass turns a count into one broadcast, using the
 * helpers here for the app's package name, its launcher activity class and the sending. The
 * application context is read once in the constructor from App's singleton, so App must already
 * exist when any subclass is created.
 */
package com.talrarel.pro.util.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrarel.pro.base.App;

public abstract class BadgeHandler {

    /**
     * Application context from App, used for package lookups and broadcasts.
     */
    private Context context;

    public BadgeHandler() {
        context = App.getInstance().getApplicationContext();
    }

    /**
     * BadgeManager calls this with the new count, and with 0 to clear the badge.
     */
    protected abstract void updateCount(int count);

    /**
     * BadgeManager uses this as the map key for the handler.
     */
    public abstract String getHandlerName();

    /**
     * Resolves the launch intent for this app's own package and returns its component's class
     * name, or "" when that name is null or empty, so subclasses can put it straight into intent
     * extras.
     */
    protected String getLauncherClass() {
        //Intent имеющий категорию LAUNCHER
        ComponentName componentName = context.getPackageManager().getLaunchIntentForPackage(getAppPackage()).getComponent();
        String launcherClass = componentName.getClassName();

        if (TextUtils.isEmpty(launcherClass)) {
            launcherClass = "";
        }
        return launcherClass;
    }

    protected String getAppPackage() {
        return context.getPackageName();
    }

    /**
     * Subclasses build the whole intent; this only broadcasts it through the application context.
     */
    protected void sendIntent(Intent intent) {
        context.sendBroadcast(intent);
    }

}
