/*
 * A broadcast receiver whose onReceive body is empty, so any broadcast delivered to it is dropped
 * with no effect.
 */
package com.talrarel.pro.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that ignores every broadcast.
 */
public class EmptyNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
