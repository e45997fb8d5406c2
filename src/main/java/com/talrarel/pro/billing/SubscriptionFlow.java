/*
 * Billing operations for the app, each reporting back through a ResultListener.
 */
package com.talrarel.pro.billing;

import android.app.Activity;

/**
 * Billing entry points. SubscriptionFlowImpl routes most of them to SubscriptionManager.
 */
public interface SubscriptionFlow {
    void showSubscribeDialog(Activity activity, String objectId, ResultListener resultListener);

    void subscribe(Activity activity, String subscriptionId, ResultListener callback);

    void purchase(Activity activity, String productId, Object extra, ResultListener callback);

    void restore(ResultListener callback);

    /**
     * GuideRequestCallback calls this to pass its DataResultHandler the refreshed status.
     */
    void refreshStatus(ResultListener callback);

    void showOfferDialog(Activity activity, String objectId, ResultListener resultListener);
}
