/*
 * Adds or clears the window flag that keeps the screen on, and assembles a four-item payment
 * status array from local app state, the user session and the current store purchase.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.android.billingclient.api.Purchase;
import com.talrarel.pro.billing.SubscriptionManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.core.user.UserSession;

public class WindowFlagUtils {
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void clearKeepScreenOn(Activity activity) {
        // Null, finishing or destroyed activities are skipped; keepScreenOn above has no such
        // check and needs a live activity.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Returns {membership type, product id, auto-renew flag, sub}.
     */
    public static String[] getPaymentStatus() {
        String isName = "1";
        String pid = "";
        String isRenew = "0";

        String sub = "0";
        Purchase purchase = SubscriptionManager.getInstance().getActivePurchase();
        AppState lg = AppState.getInstance();
        boolean code = lg.hasPaidFlags();

        // Without paid flags the result is {"0", "", "0", "0"}; otherwise the type is "2" for
        // premium users and "1" for others.
        if (code) {
            String vip = "1";
            if (UserSession.isPremiumUser()) {
                vip = "2";
            } else {
                vip = "1";
            }
            if (TextUtils.equals(vip, "2")) {
                pid = UserSession.getSubscription().pid;
                sub = UserSession.getSubscription().sub;
            }

            //优先使用内部的
            if (!TextUtils.isEmpty(pid) && !TextUtils.equals(pid, "0") || purchase == null) {
                isName = vip;
            } else {
                pid = purchase.l().get(0);
                if (purchase.n()) {
                    isRenew = "1";
                }
            }

        } else {
            isName = "0";
        }

        String[] rs = new String[4];
        rs[0] = isName;
        rs[1] = pid;
        rs[2] = isRenew;
        rs[3] = sub;

        return rs;
    }
}
