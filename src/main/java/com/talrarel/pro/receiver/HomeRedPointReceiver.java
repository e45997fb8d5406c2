/*
 * Turns a broadcast whose action equals ACTION into the string event "HOME_RED_POINT" posted on
 * the app's EventBus singleton. Null intents, null actions and other actions are ignored.
 */
package com.talrarel.pro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.StringResources;

public class HomeRedPointReceiver extends BroadcastReceiver {
    /**
     * ACTION is built once, when the class is loaded, from the package prefix and a decoded
     * suffix. A sender must use exactly this string for onReceive to react.
     */
    public static final String ACTION = "com.talrarel.pro" + StringResources.decode(
            new byte[]{},
            new byte[]{});

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (intent.getAction() != null) {
                // Comparing only after both null checks keeps equals from being called on a null
                // action.
                if (intent.getAction().equals(ACTION)) {
                    String act = "HOME_RED_POINT";
                    EventBus.getInstance().post(act);
                }
            }

        }
    }
}
