/*
 * Wraps the rewarded ad for ConfigKeys.rewardedUnitId without keeping it in a field: every method
 * asks MaxRewardedAd.getInstance for it, using the activity passed in. Callers set a listener or
 * take a default one, then load, check readiness and show. Readiness and showing yield false or
 * nothing for users with paid flags or the SKIP_ADS preference. The static rewardedShowing flag is
 * set when a show is posted, and InterstitialAdManager2.tryShowAd refuses to show while it is
 * true.
 */
package com.talrarel.pro.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.data.event.ScrollPositionEvent;
import com.talrarel.pro.util.ContextHandler;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;

import java.lang.ref.WeakReference;

public class RewardedAdManager {
    private String tag = RewardedAdManager.class.getSimpleName();
    private static RewardedAdManager instance;
    /**
     * Set true by showRewardedAd before the show runs; InterstitialAdManager2 checks it before
     * showing.
     */
    public static boolean rewardedShowing;

    private RewardedAdManager() {
    }

    /**
     * Same double-checked lazy creation as the interstitial manager.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardedAdManager.class) {
                if (instance == null) {
                    instance = new RewardedAdManager();
                }
            }
        }
        return instance;
    }

    public void destroyAd(Activity activity) {
        // get() yields the passed activity here, because the parameter still holds a strong
        // reference to it.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityRef.get()).destroy();
    }

    public String getTag() {
        return tag;
    }

    /**
     * A null listener installs a default that only posts ScrollPositionEvent 28 when the ad
     * closes; otherwise the caller's listener is set directly.
     */
    public void setRewardListener(MaxRewardedAdListener maxAdListener, Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        if (maxAdListener == null) {
            maxAdListener = new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    EventBus.getInstance().post(new ScrollPositionEvent(28));
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }


                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                }
            };
            MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityRef.get()).setListener(maxAdListener);
        } else {
            WeakReference<MaxRewardedAdListener> rewardListenerRef = new WeakReference<>(maxAdListener);
            MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityRef.get()).setListener(rewardListenerRef.get());
        }
    }

    /**
     * False for paid or SKIP_ADS users whatever the load state; otherwise the ad's own ready flag.
     */
    public boolean isRewardedReady(Activity activity) {
        boolean productCoolDownComplete = AppState.getInstance().hasPaidFlags();
        boolean skipNsfwAds = PreferenceUtils.getBoolean2(ResourceUtil.getAppContext(), PrefKeys.SKIP_ADS, false);
        if (productCoolDownComplete || skipNsfwAds) {
            return false;
        } else {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            return MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityRef.get()).isReady();
        }
    }

    /**
     * Starts a load only when no ad is ready, so repeated calls while one is loaded do nothing.
     */
    public void loadRewardedAd(Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);

        if (!MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityRef.get()).isReady()) {
            MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityRef.get()).loadAd();
        }
    }

    /**
     * The paid and SKIP_ADS test runs here and again inside isRewardedReady. When no ad is ready,
     * nothing happens and rewardedShowing is left unchanged.
     */
    public void showRewardedAd(Activity activity) {
        boolean productCoolDownComplete = AppState.getInstance().hasPaidFlags();
        boolean skipNsfwAds = PreferenceUtils.getBoolean2(ResourceUtil.getAppContext(), PrefKeys.SKIP_ADS, false);
        if (productCoolDownComplete || skipNsfwAds) {
            return;
        }
        WeakReference<Activity> activityRef = new WeakReference<>(activity);

        if (isRewardedReady(activityRef.get())) {
            rewardedShowing = true;
            // The Runnable keeps only the weak reference, so it passes whatever get() returns at
            // the moment it runs.
            ContextHandler.getInstance(ResourceUtil.getAppContext()).post(new Runnable() {
                @Override
                public void run() {
                    MaxRewardedAd.getInstance(ConfigKeys.rewardedUnitId, activityRef.get()).showAd();
                }
            });
        }
    }
}
