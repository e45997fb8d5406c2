/*
 * Each public method picks one of five view fields and hands it to a private helper, storing what
 * comes back. show() decides whether to resume, rebuild or drop a view; pause() and resume() only
 * stop or start auto refresh. destroy() detaches and destroys a view and returns null, so the
 * assignment clears the field. Paid status is read from AppState on every show call, and the
 * helpers add and remove views in containers, so calls belong on the main thread.
 */
package com.talrarel.pro.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.talrarel.pro.config.AppState;

/**
 * Singleton owning the MAX banner and MREC views. Each slot keeps one view: shown again in the same
 * container it resumes, in another container it is rebuilt there. List MRECs get a view per
 * container. Paid users get no view, and a held one is dropped.
 */
public class BannerAdManager {
    private static final String BANNER_UNIT_ID = "banner";
    private static final String MREC_UNIT_ID = "mrec";
    /**
     * Created lazily by getInstance(); nothing resets it, so the same five slots live as long as
     * the process.
     */
    private static BannerAdManager instance;
    /** Page banner (showBanner). */
    private MaxAdView banner;
    /** Banner with the caller's listener (loadBanner), portrait player popups. */
    private MaxAdView listenerBanner;
    /** MREC of the player popups and dialogs (showMrec). */
    private MaxAdView mrec;
    /** Player MREC in landscape (showListenerMrec), the "native" ad of the player. */
    private MaxAdView listenerMrec;
    /** Player banner in landscape (showSecondBanner), the player's "banner3". */
    private MaxAdView secondBanner;

    private BannerAdManager() {
    }

    /**
     * The lock is taken only while instance is still null, and the second check inside stops two
     * threads that both saw null from building two managers.
     */
    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }

    public void showBanner(ViewGroup container, Context context) {
        // No listener is passed, so load results of the page banner are not reported to any
        // caller.
        banner = show(banner, container, context, MaxAdFormat.BANNER, null);
    }

    public void pauseBanner() {
        pause(banner);
    }

    public void loadBanner(ViewGroup container, Context context, MaxAdViewAdListener listener) {
        listenerBanner = show(listenerBanner, container, context, MaxAdFormat.BANNER, listener);
    }

    public void pauseListenerBanner() {
        pause(listenerBanner);
    }

    public void resumeListenerBanner() {
        resume(listenerBanner);
    }

    /**
     * destroyBanner and releaseBannerAd both clear only the listener banner slot; the page banner
     * is cleared only by release().
     */
    public void destroyBanner() {
        listenerBanner = destroy(listenerBanner);
    }

    public void releaseBannerAd() {
        listenerBanner = destroy(listenerBanner);
    }

    public void showMrec(ViewGroup container, Context context, MaxAdViewAdListener listener) {
        mrec = show(mrec, container, context, MaxAdFormat.MREC, listener);
    }

    public void pauseMrec() {
        pause(mrec);
    }

    /** A new MREC in the container; callback runs once it has loaded. */
    public void showMrecWithCallback(ViewGroup container, Callback2 callback, Context context) {
        // A view left in this container by an earlier call is not kept in any field, so it is
        // found as the container's first child and destroyed here.
        if (container != null && container.getChildAt(0) instanceof MaxAdView) {
            destroy((MaxAdView) container.getChildAt(0));
        }
        // The returned view is not stored, so release() and the pause methods do not reach it;
        // only the next call on the same container removes it.
        show(null, container, context, MaxAdFormat.MREC, new LoadedListener(callback));
    }

    public void showAd(ViewGroup container, Callback2 callback, Context context) {
        showMrecWithCallback(container, callback, context);
    }

    public void showListenerMrec(ViewGroup container, Context context, MaxAdViewAdListener listener) {
        listenerMrec = show(listenerMrec, container, context, MaxAdFormat.MREC, listener);
    }

    public void pauseListenerMrec() {
        pause(listenerMrec);
    }

    public void resumeListenerMrec() {
        resume(listenerMrec);
    }

    /**
     * Only stops refresh: the MREC keeps its place and its field, resumeListenerMrec() starts it
     * again, and releaseNativeAd() drops it.
     */
    public void closeNativeBanner() {
        pause(listenerMrec);
    }

    public void releaseNativeAd() {
        listenerMrec = destroy(listenerMrec);
    }

    public void showSecondBanner(ViewGroup container, Context context, MaxAdViewAdListener listener) {
        secondBanner = show(secondBanner, container, context, MaxAdFormat.BANNER, listener);
    }

    public void pauseSecondBanner() {
        pause(secondBanner);
    }

    public void resumeSecondBanner() {
        resume(secondBanner);
    }

    /**
     * Like closeNativeBanner, this only stops refresh of the second banner and keeps the view.
     */
    public void closeBanner() {
        pause(secondBanner);
    }

    public void releaseBanner3Ad() {
        secondBanner = destroy(secondBanner);
    }

    public void release() {
        banner = destroy(banner);
        listenerBanner = destroy(listenerBanner);
        mrec = destroy(mrec);
        listenerMrec = destroy(listenerMrec);
        secondBanner = destroy(secondBanner);
    }

    /**
     * Example: showBanner(A) then showBanner(A) keeps the same view and restarts refresh; a later
     * showBanner(B) destroys that view, removing it from A, and puts a new one in B.
     */
    private MaxAdView show(MaxAdView adView, ViewGroup container, Context context, MaxAdFormat format, MaxAdViewAdListener listener) {
        // Checked before anything else, so a user who became paid since the last call loses the
        // held view even when container is null, and the field becomes null.
        if (AppState.getInstance().hasPaidFlags()) {
            return destroy(adView);
        }
        // A missing container or context changes nothing: the held view stays as it was, possibly
        // in another container.
        if (container == null || context == null) {
            return adView;
        }
        // Same parent means same place, so only refresh is restarted and the listener passed this
        // time is not applied.
        if (adView != null && adView.getParent() == container) {
            adView.startAutoRefresh();
            return adView;
        }
        destroy(adView);
        // The unit id follows the format: MREC views get MREC_UNIT_ID, every other format gets
        // BANNER_UNIT_ID.
        adView = new MaxAdView(format == MaxAdFormat.MREC ? MREC_UNIT_ID : BANNER_UNIT_ID, format, context);
        adView.setListener(listener);
        // Every child is removed first, so another slot's view in this container is detached but
        // not destroyed; that slot then rebuilds on its next show because its parent no longer
        // matches.
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener is set before loadAd(), so it receives the first load result.
        adView.loadAd();
        return adView;
    }

    private static void pause(MaxAdView adView) {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }

    private static void resume(MaxAdView adView) {
        if (adView != null) {
            adView.startAutoRefresh();
        }
    }

    /**
     * Returns null so callers can write field = destroy(field); detaching first leaves the
     * container without the destroyed view.
     */
    private static MaxAdView destroy(MaxAdView adView) {
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.destroy();
        }
        return null;
    }

    public interface Callback2 {
        void onComplete();
    }

    private static class LoadedListener implements MaxAdViewAdListener {
        private final Callback2 callback;

        LoadedListener(Callback2 callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            // Only loads reach the callback; load and display failures call nothing, so a caller
            // waiting for onComplete gets no call when loading fails.
            if (callback != null) {
                callback.onComplete();
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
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
        public void onAdExpanded(MaxAd ad) {
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }
    }
}
