/*
 * Badge sender for the home app whose package is com.miui.home. BadgeManager calls isSupported to
 * choose it, and updateCount broadcasts the app's launcher component together with the count as
 * text.
 */
package com.talrarel.pro.util.badge;

import android.content.ComponentName;
import android.content.Intent;

public class MiuiBadge extends BadgeHandler {
    private static final String MIUI_LAUNCHER_PACKAGE = "com.miui.home";


    public static boolean isSupported(String launcherPackage) {
        return MIUI_LAUNCHER_PACKAGE.equalsIgnoreCase(launcherPackage);
    }

    @Override
    protected void updateCount(int count) {
        // The component is flattened to its short string form, package then class, with the class
        // shortened when it starts with the package. The result goes into the component-name
        // extra.
        ComponentName launcher = new ComponentName(getAppPackage(), getLauncherClass());

        Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
        intent.putExtra("android.intent.extra.update_application_component_name", launcher.flattenToShortString());
        // The count is sent as text: 0 or a negative count gives "" to clear the badge, 1 to 99
        // pass through, and anything higher is capped, so 150 becomes "99".
        String number = "";
        if (count > 0) {
            if (count > 99) {
                number = "99";
            } else {
                number = String.valueOf(count);
            }
        }
        intent.putExtra("android.intent.extra.update_application_message_text", number);
        sendIntent(intent);
    }

    @Override
    public String getHandlerName() {
        return MIUI_LAUNCHER_PACKAGE;
    }
}
