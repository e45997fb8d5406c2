package com.talrarel.pro.billing;

import android.text.TextUtils;

import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.config.AppState;

/**
 * Trial-check result on the feature-supported billing path. A true result plus the "1" flag and a
 * title choose the special page. Guide and data are null, so openDetailPage always opens RemoveAdActivity.
 */
class SubscriptionCheckCallback implements SubscriptionManager.BoolCallback {
    final DataResultHandler handler;

    SubscriptionCheckCallback(DataResultHandler handler) {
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
