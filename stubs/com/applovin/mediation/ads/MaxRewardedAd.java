// Stand-in for AppLovin MAX's MaxRewardedAd (one shared ad per unit id): every load ends in
// "no fill", so it is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> ADS = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = ADS.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            ADS.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AppLovin, nothing is requested: a set listener gets a no-fill failure on the main
     * thread.
     */
    public void loadAd() {
        MaxRewardedAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdLoadFailed(adUnitId, new MaxError("No Fill")));
        }
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Does nothing here, and isReady is always false.
     */
    public void showAd() {
    }

    public void destroy() {
        synchronized (MaxRewardedAd.class) {
            ADS.remove(adUnitId);
        }
        listener = null;
    }
}
