/*
 * Keeps one app-wide MaxInterstitialAd and decides, on each tryShowAd call, whether to show it,
 * hand off to AppState's locked flow, or just reload it. loadInterstitial must run first with an
 * Activity, because it creates the ad, attaches the listener and starts loading. Until then
 * isInterstitialReady is false, and tryShowAd can only return false or take the locked branch. The
 * listener reloads after each close and retries failed loads or displays after 6 seconds, sharing
 * retryCount with tryShowAd, which zeroes it before a fresh load. Showing depends on stored
 * switches, a reward pause window, a minimum gap since lastShownTime and static flags that other
 * classes read and write.
 */
package com.talrarel.pro.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.manager.BroadcastHelper;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.data.event.MediaPlayInfo;
import com.talrarel.pro.data.event.ScrollPositionEvent;
import com.talrarel.pro.util.ContextHandler;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.SpCache;

import java.util.Date;

public class InterstitialAdManager2 {
    private static InterstitialAdManager2 instance;
    private String tag = InterstitialAdManager2.class.getSimpleName();
    private MaxInterstitialAd interstitialAd;
    /**
     * Static gate that both show branches require; any tryShowAd call that reaches the no-show
     * branch sets it back to true.
     */
    public static boolean enabled = true;
    /**
     * Set true by resetState after an ad closes, and set false when tryShowAd takes the no-show
     * branch.
     */
    public static boolean suppressed;
    /** Set once the home screen has been created. */
    public static boolean homeReady;
    /**
     * Millis from which the minimum play gap is measured. A show stores now plus 30 seconds, so
     * the gap starts counting 30 seconds after the show.
     */
    public long lastShownTime;
    /**
     * Refreshed from NEW_USER_NO_ADS on every tryShowAd call; true blocks both show branches.
     */
    private boolean skipForNewUser;
    private Activity activity;
    /**
     * Reload attempts since the last reset. The failure handlers retry while it is at most 5, so a
     * run of failures gets six delayed reloads (at 0 through 5) and then stops until something
     * zeroes it.
     */
    private int retryCount = 0;
    /**
     * Result of the reward pause test, recomputed at the start of every tryShowAd call.
     */
    private boolean timeAllowed = true;
    /**
     * The MediaPlayInfo of the last call that took a show branch; resetState clears it.
     */
    private MediaPlayInfo pendingRequest;
    private boolean pendingLoad;

    private InterstitialAdManager2() {
    }

    /**
     * Creates the single instance on the first call; the second null check under the class lock
     * stops two threads that both saw null from each building one.
     */
    public static InterstitialAdManager2 getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager2.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager2();
                }
            }
        }
        return instance;
    }

    /**
     * True when no reward time is stored, or when at least AD_PAUSE_HOURS (default 4) have passed
     * since it. With 4 hours the threshold is 1000 × 4 × 60 × 60 = 14,400,000 ms. tryShowAd
     * repeats the same test inline.
     */
    public static boolean isCooldownOver(Context context) {
        float n = ((Float) SpCache.getSpValue(context, PrefKeys.AD_PAUSE_HOURS, 4f)).floatValue();

        long s = (long) SpCache.getSpValue(context, PrefKeys.REWARD_WATCHED_TIME, 0L);

        boolean t = false;
        if (s != 0L) {
            long cx = (new Date()).getTime() - s;
            t = cx >= (1000f * n * 60f * 60f);
        } else {
            t = true;
        }
        return t;
    }

    /**
     * Called from onAdHidden; marks suppressed and drops the remembered play request.
     */
    public void resetState() {
        suppressed = true;
        pendingRequest = null;
    }

    /**
     * Drops the activity and destroys the ad. Because interstitialAd is null again, the next
     * loadInterstitial builds a new ad and listener.
     */
    public void destroy() {
        activity = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Builds the ad and listener only on the first call or after destroy; later calls just
     * remember the activity and start another load. A null activity does nothing.
     */
    public void loadInterstitial(Activity activity) {
        if (activity == null) return;
        this.activity = activity;

        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(ConfigKeys.interstitialUnitId, activity);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The broadcast goes out only once the ad reports ready, so receivers of
                    // interstitialLoadedEvent can show it at once.
                    if (interstitialAd.isReady()) {
                        BroadcastHelper.sendBroadcast(ConfigKeys.interstitialLoadedEvent);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Starts the next load right after a close, with a fresh retry budget; the
                    // null check covers destroy having already run.
                    if (interstitialAd != null) {
                        retryCount = 0;
                        interstitialAd.loadAd();
                    }
                    resetState();
                    // ScrollPositionEvent 27 is posted after every close, whether or not a reload
                    // started.
                    EventBus.getInstance().post(new ScrollPositionEvent(27));
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String unitId, MaxError error) {
                    // Retries after 6000 ms. The null and budget checks run when the Runnable
                    // fires, so a destroy in the meantime stops the retry.
                    ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                if (retryCount <= 5) {
                                    retryCount++;
                                    interstitialAd.loadAd();
                                }
                            }
                        }
                    }, 6000L);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A failed show is handled like a failed load: a delayed reload that draws on
                    // the same retry budget.
                    ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                if (retryCount <= 5) {
                                    retryCount++;
                                    interstitialAd.loadAd();
                                }
                            }
                        }
                    }, 6000L);
                }
            });
        }
        // Runs on every call, including the first, after the listener is attached.
        interstitialAd.loadAd();
    }

    public boolean isInterstitialReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    /**
     * Returns true only when a show branch is taken, and that means a show was scheduled: the
     * actual showAd call is posted through ContextHandler. Ad-free users return false at once,
     * before any play request is handled.
     */
    public boolean tryShowAd(final Context context, MediaPlayInfo mediaPlayInfo) {
        if (ResourceUtil.isAdFree(context)) return false;
        skipForNewUser = PreferenceUtils.getBoolean2(context, PrefKeys.NEW_USER_NO_ADS, false);
        boolean skipNsfwAds = PreferenceUtils.getBoolean2(context, PrefKeys.SKIP_ADS, false);

        // AD_MIN_INTERVAL is in seconds. A value of 0 selects the 30 s default; 45 gives 45,000
        // ms.
        int minimumSpan = (int) SpCache.getSpValue(context, PrefKeys.AD_MIN_INTERVAL, 0);
        float pauseHours = ((Float) SpCache.getSpValue(context, PrefKeys.AD_PAUSE_HOURS, 4f)).floatValue();

        long rewardCooldownTimestamp = (long) SpCache.getSpValue(context, PrefKeys.REWARD_WATCHED_TIME, 0L);
        // Paid flags block both show branches.
        boolean productCoolDownComplete = AppState.getInstance().hasPaidFlags();

        int minimumIntervalBetweenPlays = (minimumSpan == 0) ? (30 * 1000) : (minimumSpan * 1000);

        if (rewardCooldownTimestamp != 0L) {
            long cx = (new Date()).getTime() - rewardCooldownTimestamp;
            this.timeAllowed = (cx >= (1000f * pauseHours * 60f * 60f));
        } else {
            this.timeAllowed = true;
        }

        // Either stored switch being true allows a show.
        boolean shouldDisplayImpl = PreferenceUtils.getBoolean2(context, PrefKeys.INTERSTITIAL_SWITCH, false) || (boolean) SpCache.getSpValue(context, PrefKeys.AD_SWITCH, false);
        // Without a play request the method only refreshes a stale ad. With one, the player starts
        // first for show types 1 and 15, so playback begins whatever the ad decision turns out to
        // be.
        if (mediaPlayInfo == null) {
            if (RewardedAdManager.rewardedShowing) {
                return false;
            }
            // retryCount is zeroed so the failure handlers get a full budget for this load.
            if (interstitialAd != null && !isInterstitialReady()) {
                retryCount = 0;
                interstitialAd.loadAd();
            }
        } else {
            if (mediaPlayInfo.getShowType() == 1) {
                ActivityNavigator.placeholderPlayRequest(mediaPlayInfo.getContext(), mediaPlayInfo.getPlayList(), mediaPlayInfo.getSource(), mediaPlayInfo.isShuffed(), mediaPlayInfo.getType(), mediaPlayInfo.getSource1(), mediaPlayInfo.getPage_type(), mediaPlayInfo.getPlaylist_id());
            }
            if (mediaPlayInfo.getShowType() == 15) {
                ActivityNavigator.startResourcePlayer(context, mediaPlayInfo.getPath(), mediaPlayInfo.gettitle(), "0");
            }
        }
        // Checked again so that a call carrying a play request also backs off while a rewarded ad
        // is up, after its player has already started.
        if (RewardedAdManager.rewardedShowing) {
            return false;
        }

        // Locked state: hand the display over to AppState instead of the interstitial
        if (shouldDisplayImpl && this.timeAllowed
                && ((System.currentTimeMillis() - this.lastShownTime) > minimumIntervalBetweenPlays) && enabled && !skipNsfwAds && !skipForNewUser && !productCoolDownComplete && AppState.getInstance().isLocked()) {
            // This branch is tested before the normal one and does not need isInterstitialReady,
            // so a locked state wins even when no ad is loaded. lastShownTime moves forward here
            // exactly as it does after a real show.
            ContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    AppState.getInstance().isUnsupported();
                    lastShownTime = System.currentTimeMillis() + (30 * 1000);
                }
            });
            pendingRequest = mediaPlayInfo;
            return true;
        }

        // Worked example with defaults: an ad shown at time T sets lastShownTime to T+30 s, so
        // with a 30 s gap the next show needs now > T+60 s.
        if (shouldDisplayImpl && this.timeAllowed
                && ((System.currentTimeMillis() - this.lastShownTime) > minimumIntervalBetweenPlays)
                && isInterstitialReady() && enabled && !skipNsfwAds && !skipForNewUser && !productCoolDownComplete) {
            ContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        interstitialAd.showAd();
                        lastShownTime = System.currentTimeMillis() + 30 * 1000;
                    }
                }
            });
            pendingRequest = mediaPlayInfo;
            return true;
        } else {
            // Any refused call re-enables the static gate and clears suppressed, then reloads if
            // no ad is ready.
            enabled = true;
            suppressed = false;
            if (interstitialAd != null && !isInterstitialReady()) {
                retryCount = 0;
                interstitialAd.loadAd();
            }
        }
        return false;
    }
}
