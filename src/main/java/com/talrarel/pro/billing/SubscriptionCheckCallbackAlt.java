/*
 * Trial-check result on the path used when isFeatureSupported is false, following the same rule as
 * the other check callback. Only a true result together with K3 flag "1" and a title opens the
 * special page. Because guide and data are passed as null, openDetailPage always opens
 * RemoveAdActivity.
 */
package com.talrarel.pro.billing;

import android.text.TextUtils;

import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.config.AppState;

class SubscriptionCheckCallbackAlt implements SubscriptionManager.BoolCallback {
    final DataResultHandler handler;

    SubscriptionCheckCallbackAlt(DataResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(boolean result) {
        if (!InterstitialAdManager2.getInstance().isInterstitialReady()) {
            if (AppState.getInstance().guideAllowed) {
                if (handler.parts != null && handler.parts.length > 1 && TextUtils.equals("1", handler.parts[0]) && !TextUtils.isEmpty(handler.parts[1]) && result) {
                    handler.callback.flow.openDetailPage(handler.callback.activity, handler.parts[1], true, null, null);
                } else {
                    handler.callback.flow.openDetailPage(handler.callback.activity, "", false, null, null);
                }
            }
        }
    }
}
