/*
 * App-wide billing helper. Most operations pass straight to SubscriptionManager, two show a
 * BindAccountDialog, and the rest drive the guide flow. In that flow, requestDataAndOpen fetches
 * the guide flag, GuideRequestCallback stores the response and triggers refreshStatus,
 * DataResultHandler decides, and openWebPage or openDetailPage opens the page. hasPendingLaunch
 * and toolGuide are public state that DataResultHandler sets, and each open method clears
 * hasPendingLaunch once the activity is confirmed live.
 */
package com.talrarel.pro.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.ui.activity.WebPageActivity;
import com.talrarel.pro.ui.activity.RemoveAdActivity;
import com.talrarel.pro.ui.activity.SplashAdActivity;
import com.talrarel.pro.ui.dialogs.BindAccountDialog;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

import java.lang.ref.WeakReference;

public class SubscriptionFlowImpl implements SubscriptionFlow {
    /**
     * Weak reference to the App context supplied by getInstance.
     */
    WeakReference<Context> wr;
    /**
     * Set true in DataResultHandler once the install-age check passes. Cleared when a page is
     * actually opened and at start (SplashActivity).
     */
    public boolean hasPendingLaunch = false;
    /**
     * P1 guide data that DataResultHandler copies from the latest response before it opens a
     * detail page.
     */
    public  VipProductInfo.ToolGuideData toolGuide = null;
    private static SubscriptionFlowImpl instance = null;

    SubscriptionFlowImpl(Context context) {
        wr = new WeakReference<>(context);
    }

    /**
     * Lazily builds the single instance on the App context on the first call.
     */
    public static SubscriptionFlowImpl getInstance() {
        if (instance == null) {
            instance = new SubscriptionFlowImpl(App.getInstance());
        }
        return instance;
    }

    @Override
    public void showSubscribeDialog(Activity activity, String subscriptionId, final ResultListener callback) {
        EventReporter.reportIntSingle(12);
        BindAccountDialog dialog = new BindAccountDialog(activity, StringResources.getInstance().getString(890), StringResources.getInstance().getString(890),
                ResourceUtil.getString(R.string.No_thanks), new BindAccountDialog.FireTvFailListener() {
            @Override
            public void onCancel() {
                EventReporter.reportIntPairD(2, 12);
            }

            @Override
            public void onConfirm() {
                EventReporter.reportIntPairD(5, 12);
                if (!AppState.getInstance().isSubscribed()) {
                    callback.onSuccess(false);
                }
            }
        });
        dialog.show();
        // An empty expiry string is read as 0 ms before formatting, and a non-numeric one makes
        // Long.parseLong throw NumberFormatException.
        dialog.setMessage(TextFormatter.format(StringResources.getInstance().getString(894), UserSession.getInstance().pn,
                DateTimeUtils.formatDateLong(Long.parseLong(TextUtils.isEmpty(UserSession.getInstance().expires_date_ms) ? "0" : UserSession.getInstance().expires_date_ms))));
    }

    @Override
    public void subscribe(Activity activity, String subscriptionId, ResultListener callback) {
        SubscriptionManager.getInstance().subscribe(activity, subscriptionId, callback);
    }

    @Override
    public void purchase(Activity activity, String productId, Object extra, ResultListener callback) {
        if (SubscriptionManager.getInstance().isFeatureSupported()) {
            SubscriptionManager.getInstance().purchase(activity, "", extra, callback);
        } else {
            SubscriptionManager.getInstance().purchase(activity, "", extra, callback);
        }
    }

    @Override
    public void restore(ResultListener callback) {
        // A null callback skips the restore entirely.
        if (callback != null) {
            if (SubscriptionManager.getInstance().isFeatureSupported()) {
                SubscriptionManager.getInstance().restore(callback);
            } else {
                SubscriptionManager.getInstance().restore(callback);
            }
        }
    }

    @Override
    public void refreshStatus(ResultListener callback) {
        SubscriptionManager.getInstance().refreshStatus(callback);
    }

    @Override
    public void showOfferDialog(Activity activity, String subscriptionId, final ResultListener callback) {
        EventReporter.reportIntSingle(13);
        BindAccountDialog dialog = new BindAccountDialog(activity, StringResources.getInstance().getString(895),
                ResourceUtil.getString(R.string.prodcat_sub_success1),
                ResourceUtil.getString(R.string.cancel), new BindAccountDialog.FireTvFailListener() {
            @Override
            public void onCancel() {
                EventReporter.reportIntPairD(2, 13);
            }

            @Override
            public void onConfirm() {
                EventReporter.reportIntPairD(5, 13);
                if (!AppState.getInstance().isSubscribed()) {
                    callback.onSuccess(false);
                }
            }
        });
        dialog.show();
        dialog.setMessage(TextFormatter.format(StringResources.getInstance().getString(896), UserSession.getInstance().pn));
    }

    /**
     * Passes the code and subscription id on to purchaseWithAccount.
     */
    public void subscribeWithCode(Activity activity, String code, Object extra, String subscriptionId, ResultListener callback) {
        if (SubscriptionManager.getInstance().isFeatureSupported()) {
            SubscriptionManager.getInstance().purchaseWithAccount(activity, code, extra, subscriptionId, callback);
        } else {
            SubscriptionManager.getInstance().purchaseWithAccount(activity, code, extra, subscriptionId, callback);
        }
    }

    /**
     * Restoring here means loading the product for subscriptionId through loadProduct.
     */
    public void restorePurchase(String subscriptionId, final ResultListener callback) {
        if (SubscriptionManager.getInstance().isFeatureSupported()) {
            SubscriptionManager.getInstance().loadProduct(subscriptionId, callback);
        } else {
            SubscriptionManager.getInstance().loadProduct(subscriptionId, callback);
        }
    }

    /**
     * includeTitle becomes the "1" or "0" argument to fetchFlag. displayIfAllowed becomes
     * openDetail, and without it DataResultHandler opens no page.
     */
    public void requestDataAndOpen(Activity activity, boolean includeTitle, boolean displayIfAllowed) {
        ApiService.fetchFlag(includeTitle ? "1" : "0", new GuideRequestCallback(this,activity, displayIfAllowed));

    }

    public void openWebPage(Activity activity, String url, String title) {
        // A null or finishing activity returns without clearing hasPendingLaunch.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hasPendingLaunch = false;

        WebPageActivity.startActivity(activity, title, url);
    }

    /**
     * No toolGuide opens RemoveAdActivity, isSepical opens RemoveAdActivity as the festival page, and otherwise
     * SplashAdActivity gets guide and data. Code 14 is passed each time.
     */
    public void openDetailPage(Activity activity, String title, boolean isSepical, VipProductInfo.ToolGuideData toolGuide, VipProductInfo.Data data) {
        // Once the activity passes this check, hasPendingLaunch is cleared on every route below.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        hasPendingLaunch = false;

        if (toolGuide == null) {
            RemoveAdActivity.startActivity(activity, 14, title, isSepical);
        } else if (isSepical) {
            RemoveAdActivity.startActivity(activity, 14, title, true);
        } else {
            SplashAdActivity.startActivity(activity, 14, toolGuide, data);
        }
    }

    public interface DataCallback {
        void onTitle(String title);

        void onData(VipProductInfo.Data data);
    }

    public interface PromptCallback {
        void onMessage(String msg);

        void onResult(boolean isNotFullscreen);
    }
}
