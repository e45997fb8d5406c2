/*
 * Wraps LocalBroadcastManager on the application context, so these broadcasts stay inside the
 * app's process. One receiver registers for several actions through a single filter. The sender
 * posts a bare intent that carries only an action, and unregister removes the receiver from all
 * its actions at once.
 */
package com.talrarel.pro.manager;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrarel.pro.base.App;

/**
 * 广播帮助类，可以解决app内部的广播问题
 */

public class BroadcastHelper {


    /**
     * 注册广播接收器的帮助方法
     *
     * @param actions        接收广播的action
     * @param localBroadcast 广播接收器对象
     */
    public static void registerReceivers(String[] actions, BroadcastReceiver localBroadcast) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(App.getAppContext());
        IntentFilter intentFilter = new IntentFilter();
        // All actions go into one filter, so the receiver gets any of them; an empty array gives a
        // filter that matches no action.
        for (int i = 0; i < actions.length; i++) {
            intentFilter.addAction(actions[i]);
        }
        instance.registerReceiver(localBroadcast, intentFilter);

    }

    /**
     * 发送广播的帮助方法
     *
     * @param action 广播标识
     */
    public static void sendBroadcast(String action) {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(App.getAppContext());
        // The intent carries no extras or data, so receivers can tell messages apart only by their
        // action.
        Intent intent = new Intent();
        intent.setAction(action);
        instance.sendBroadcast(intent);
    }

    /**
     * 注销广播的帮助方法
     */
    public static void unregisterReceivers(BroadcastReceiver localBroadcast) {

        // Must be the same receiver object that was passed to registerReceivers.
        LocalBroadcastManager.getInstance(App.getAppContext()).unregisterReceiver(localBroadcast);
    }

}
