/*
 * Picks one badge handler for the device's current home app and forwards badge counts to it. The
 * static block runs on first use of the class and resolves the default home activity's package. It
 * then asks each handler class, in a fixed order, whether it supports that package, stores the
 * first match and falls back to DefaultBadge. updateBadges and clearBadges then loop over the
 * stored handlers.
 */
package com.talrarel.pro.util.badge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.talrarel.pro.base.App;

import java.util.HashMap;
import java.util.Map;

public class BadgeManager {

    /**
     * Keyed by getHandlerName(). initHandler puts at most one entry here, so each update sends one
     * broadcast, or none if the map is empty.
     */
    static Map<String, BadgeHandler> handlers = new HashMap<>();

    static {
        initHandler();
    }

    /**
     * Passes count unchanged to every handler; each handler does its own range handling, as
     * MiuiBadge does by capping at 99.
     */
    public static void updateBadges(Context context, int count) {
        for (String key : handlers.keySet()) {
            handlers.get(key).updateCount(count);
        }
    }

    /**
     * Same loop, with a count of 0.
     */
    public static void clearBadges() {
        for (String key : handlers.keySet()) {
            handlers.get(key).updateCount(0);
        }
    }

    /**
     * Order matters: the first isSupported that accepts the package wins, so a package accepted by
     * two handlers always gets the earlier one.
     */
    private static void initHandler() {
        String launcherPackage = getLauncherPackage(App.getInstance().getApplicationContext());

        if (launcherPackage != null) {
            BadgeHandler badgeHandler;
            if (SonyBadge.isSupported(launcherPackage)) {
                badgeHandler = new SonyBadge();
            } else if (HuaweiBadge.isSupported(launcherPackage)) {
                badgeHandler = new HuaweiBadge();
            } else if (SamsungBadge.isSupported(launcherPackage)) {
                badgeHandler = new SamsungBadge();
            } else if (LgBadge.isSupported(launcherPackage)) {
                badgeHandler = new LgBadge();
            } else if (VivoBadge.isSupported(launcherPackage)) {
                badgeHandler = new VivoBadge();
            } else if (MiuiBadge.isSupported(launcherPackage)) {
                badgeHandler = new MiuiBadge();
            } else {
                badgeHandler = new DefaultBadge();
            }

            handlers.put(badgeHandler.getHandlerName(), badgeHandler);
        }
    }

    /**
     * Resolves ACTION_MAIN with CATEGORY_HOME to the default home activity and returns its
     * package. When nothing resolves it returns "" rather than null, and initHandler matches that
     * empty name against the handlers like any other.
     */
    private static String getLauncherPackage(Context context) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        final ResolveInfo res = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (res != null) {
            return res.activityInfo.packageName;
        }
        return "";
    }

}
