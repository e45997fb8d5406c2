/*
 * Reacts to notification button broadcasts by reading an integer code from the intent and
 * dispatching on it. Codes 1 to 3 are posted as that same number on the EventBus, and code 4
 * cancels the notification NotificationHelper treats as current. Codes 1001 and 1002 bring the
 * user into the app: when ActivityTracker reports a live activity, HomeActivity is started with
 * the code as an extra. Otherwise 1001 opens the CODE_6 target only if the cached playing flag is
 * set, and 1002 opens the main task. Both then collapse the status bar shade.
 */
package com.talrarel.pro.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ActivityTracker;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.SpCache;

import java.lang.reflect.Method;

/**
 * Handles broadcasts carrying a notification action code.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored, and the action must be non-null because
        // equals is called on it.
        if (intent.getAction().equals(NotificationConstants.ACTION)) {
            // The SID extra carries the action code. A missing extra yields 0, which falls to the
            // default branch and does nothing.
            int PF = intent.getIntExtra(NotificationConstants.EXTRA_SID, 0);
            intent.getBooleanExtra(NotificationConstants.EXTRA_SONGNAME, false);
            intent.getStringExtra(NotificationConstants.EXTRA_WORD);
            intent.getStringExtra(NotificationConstants.EXTRA_URL);
            intent.getStringExtra(NotificationConstants.EXTRA_MID);
            switch (PF) {
                case NotificationConstants.CODE_1:
                    EventBus.getInstance().post(1);
                    break;
                case NotificationConstants.CODE_2:
                    EventBus.getInstance().post(2);
                    break;
                case NotificationConstants.CODE_3:
                    EventBus.getInstance().post(3);
                    break;
                case NotificationConstants.CODE_4:
                    // Removes only the notification posted under NotificationHelper's fixed
                    // current id.
                    NotificationHelper.getInstance(context).cancelCurrent();
                    break;
                // 1001 and 1002 are written as literals here and equal
                // NotificationConstants.CODE_1001 and CODE_1002.
                case 1001:
                    if (ActivityTracker.getInstance().hasActivity(context)) {
                        Intent igc = new Intent(context, HomeActivity.class);
                        igc.putExtra(PrefKeys.EXTRA_NOTIFY_ACTION, 1001);
                        // NEW_TASK is required because a receiver's context is not an Activity,
                        // and startActivity from a non-Activity context needs it.
                        igc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(igc);
                    } else {
                        // The flag is reloaded from SpCache, defaulting to false, and copied into
                        // AppState before the test, so AppState matches the stored value even when
                        // nothing is opened.
                        boolean isPlaying = (boolean) SpCache.get(context, PrefKeys.KEY_IS_PLAYING, Boolean.FALSE);
                        AppState.getInstance().setPlaying(isPlaying);
                        if (AppState.getInstance().isPlaying()) {
                            ActivityNavigator.startWithType(context, NotificationConstants.CODE_6);
                        }
                    }
                    // Closes the shade so the screen just opened is visible. Any failure there is
                    // swallowed inside collapseStatusBar.
                    collapseStatusBar(context);
                    break;

                case 1002:
                    if (ActivityTracker.getInstance().hasActivity(context)) {
                        Intent igc = new Intent(context, HomeActivity.class);
                        igc.putExtra(PrefKeys.EXTRA_NOTIFY_ACTION, 1002);
                        igc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(igc);
                    } else {
                        // With no live activity, the main task is opened instead of routing the
                        // code through HomeActivity.
                        ActivityNavigator.openMainTask(context);
                    }
                    collapseStatusBar(context);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Collapses the notification shade by finding a StatusBarManager method by name through
     * reflection and invoking it on the "statusbar" system service.
     */
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            if (statusBarManager == null) {
                return;
            }

            Class<?> statusBarClass = Class.forName("android.app.StatusBarManager");
            Method collapse;

            // API 16 and below expose the method as collapse, while later releases name it
            // collapsePanels.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarClass.getMethod("collapse");
            } else {
                collapse = statusBarClass.getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
