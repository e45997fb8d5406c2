/*
 * Runs after the status refresh that GuideRequestCallback starts, and decides whether to open a
 * page for the activity held in that callback. It stops unless all of these hold:
 * DataSource.isDowbload() is true, the activity is live, openDetail was requested, no paid flags
 * are set, and the K2 config enables the guide with the install age past its threshold. After
 * that, K12 "0" leaves the choice to a trial-eligibility check, and any other value picks a web
 * page or a detail page here.
 */
package com.talrarel.pro.billing;

import android.text.TextUtils;

import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.util.ScreenUtil;

import java.util.List;

class DataResultHandler implements ResultListener {
    final GuideRequestCallback callback;
    final VipProductInfo.Data data;
    /**
     * The K3 array from the response. parts[0] "1" with a non-empty parts[1] selects the special
     * detail page, with parts[1] as its title.
     */
    final String[] parts;

    DataResultHandler(GuideRequestCallback callback, VipProductInfo.Data data, String[] pats) {
        this.callback = callback;
        this.data = data;
        this.parts = pats;
    }

    @Override
    public void onSuccess(Object object) {
        if (DataSource.isDowbload()) {
            if (callback.activity != null && !callback.activity.isFinishing()) {

                if (!callback.openDetail) {
                    return;
                }
                if (AppState.getInstance().hasPaidFlags()) {
                    return;
                }
                long[] kConfig = data.getK2();
                // kConfig[0]: enabled flag, kConfig[1]: required seconds since install
                if (kConfig != null && kConfig.length > 1) {
                    long enabledFlag = kConfig[0];
                    long requiredTimeDifference = kConfig[1];

                    if (enabledFlag == 1L) {
                        // Install age in seconds. With a required value of 86400, the guide opens
                        // only once the install is more than a day old.
                        long t = ScreenUtil.getInstallSeconds();
                        long timeDifference = System.currentTimeMillis() / 1000 - t;

                        if (timeDifference > requiredTimeDifference) {
                            // Marked before any page opens, and it stays true if no page is opened
                            // below.
                            callback.flow.hasPendingLaunch = true;
                            if (TextUtils.equals("0", data.getK12())) {
                                // Both callback types apply the same rule to the trial result;
                                // which one is passed depends on isFeatureSupported.
                                if (SubscriptionManager.getInstance().isFeatureSupported()) {
                                    SubscriptionManager.getInstance().checkTrialEligibility(new SubscriptionCheckCallback(this));
                                } else {
                                    SubscriptionManager.getInstance().checkTrialEligibility(new SubscriptionCheckCallbackAlt(this));
                                }
                            } else {
                                callback.flow.toolGuide = data.getP1();
                                data.getP2();
                                List<String> list = data.getP5();
                                // No page opens when an interstitial is already loaded or when
                                // AppState disallows the guide.
                                if (!InterstitialAdManager2.getInstance().isInterstitialReady() && AppState.getInstance().guideAllowed) {
                                    // 30 days is 2,592,000 s. Only installs older than that can
                                    // get the web page, and only when P5 holds at least a URL and
                                    // a title in that order.
                                    if (timeDifference > 30L * 24L * 60L * 60L) {
                                        if (list != null && list.size() > 1) {
                                            callback.flow.openWebPage(callback.activity, list.get(0), list.get(1));
                                        } else {
                                            if (parts != null && parts.length > 1 && TextUtils.equals("1", parts[0]) && !TextUtils.isEmpty(parts[1])) {
                                                callback.flow.openDetailPage(callback.activity, parts[1], true, callback.flow.toolGuide, data);
                                            } else {
                                                callback.flow.openDetailPage(callback.activity, "", false, callback.flow.toolGuide, data);
                                            }
                                        }
                                    } else {
                                         if (parts != null && parts.length > 1 && TextUtils.equals("1", parts[0]) && !TextUtils.isEmpty(parts[1])) {
                                            callback.flow.openDetailPage(callback.activity, parts[1], true, callback.flow.toolGuide, data);
                                        } else {
                                            callback.flow.openDetailPage(callback.activity, "", false, callback.flow.toolGuide, data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFinish(Object object) {
        long z = System.currentTimeMillis();
    }
}
