/*
 * Reacts to a broadcast by asking NetworkUtils for a network type code and, for codes 2 and 1,
 * starting DownloadService with a different action and extra for each. Any other code does
 * nothing, and the intent received is not read.
 */
package com.talrarel.pro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.util.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * 根据当前网络类型通知下载服务
     *
     * @param context 上下文
     * @param intent  Intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //判断是哪种网络状态
        switch (NetworkUtils.getNetworkType(context)) {
            // Code 2 sends the action "NOTWORK" with an int extra, 800, under the key
            // "myDloadType".
            case 2:
                try {
                    Intent intent_wifi = new Intent(context, DownloadService.class);
                    intent_wifi.putExtra("myDloadType", 800);
                    intent_wifi.setAction("NOTWORK");
                    // From API 26 the service is started with startForegroundService, and the
                    // platform expects the service to call startForeground shortly afterwards.
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent_wifi);
                    } else {
                        context.startService(intent_wifi);
                    }
                } catch (Exception e) {
                }
                break;
            // Code 1 sends the action "ALL_START" and puts a String, not an int, under the same
            // "myDloadType" key. The service must therefore read that key with the getter matching
            // each action.
            case 1:
                try {
                    Intent intent_mobile = new Intent(context, DownloadService.class);
                    intent_mobile.setAction("ALL_START");
                    intent_mobile.putExtra("myDloadType", "ALL_STOP");
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(intent_mobile);
                    } else {
                        context.startService(intent_mobile);
                    }
                } catch (Exception e) {
                }

                break;
        }

    }
}
