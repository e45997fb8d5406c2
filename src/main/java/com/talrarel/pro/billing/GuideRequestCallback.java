/*
 * Handles the response to the flag request made by SubscriptionFlowImpl.requestDataAndOpen. It
 * parses the response into VipProductInfo and saves the guide link, second data block, GIF, K12,
 * K13 and K3 text to preferences. It then updates AppState and starts a status refresh whose
 * result goes to a DataResultHandler. The activity and the openDetail flag travel with this
 * object, so that handler can open a page later.
 */
package com.talrarel.pro.billing;

import android.app.Activity;
import android.text.TextUtils;

import com.talrarel.pro.base.App;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

class GuideRequestCallback implements StatusListener {
    final SubscriptionFlowImpl flow;
    final Activity activity;
    final boolean openDetail;

    GuideRequestCallback(SubscriptionFlowImpl flow, Activity activity, boolean openDetail) {
        this.flow = flow;
        this.activity = activity;
        this.openDetail = openDetail;
    }

    @Override
    public void onCodeReceived(int code, String message) {
       long z = System.currentTimeMillis();
    }

    @Override
    public void onMessageReceived(int code, String message) {
        VipProductInfo productInfo = JsonUtils.fromJson2(message, VipProductInfo.class);
        // An unparsable or empty response stops here, leaving previously stored values as they
        // were.
        if (productInfo == null || productInfo.getData() == null) {
            return;
        }
        VipProductInfo.Data data = productInfo.getData();
        String url = data.getLink();
        PreferenceUtils.putString2(activity, PrefKeys.GUIDE_LINK, url);

        // Data2 is saved as JSON only when it has a month entry; otherwise the stored value is
        // cleared to an empty string.
        if (productInfo.getData().getData2() != null && productInfo.getData().getData2().month != null) {
            String jobj2 = JsonUtils.toJson2(productInfo.getData().getData2());
            PreferenceUtils.putString2(App.getAppContext(), PrefKeys.GUIDE_DATA2, jobj2);
        } else {
            PreferenceUtils.putString2(App.getAppContext(), PrefKeys.GUIDE_DATA2, "");
        }

        if (data.getP1() != null) {
            PreferenceUtils.putString2(App.getAppContext(), PrefKeys.GUIDE_GIF, data.getP1().getGif());
        }
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.GUIDE_K12, data.getK12());
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.GUIDE_K13, data.getK13());
        AppState.getInstance().updateGuide(AppState.getInstance().guideConfig);

        AppState.getInstance().keywords = data.getH1();
        String[] parts = data.getK3();
        // The K3 text is parts[2] only when parts[0] is "1" and there are at least three entries;
        // every other case stores an empty string.
        if (parts != null && TextUtils.equals("1", parts[0])) {
            if (parts.length >= 3) {
                PreferenceUtils.putString2(App.getAppContext(), PrefKeys.GUIDE_K3_TEXT, parts[2]);
            } else {
                PreferenceUtils.putString2(App.getAppContext(), PrefKeys.GUIDE_K3_TEXT, "");
            }
        } else {
            PreferenceUtils.putString2(App.getAppContext(), PrefKeys.GUIDE_K3_TEXT, "");
        }
        flow.refreshStatus(new DataResultHandler(this,data, parts));
    }
}
