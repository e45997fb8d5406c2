/*
 * Bridges a billing prompt to PurchaseFragment: every onResult, true or false, reloads prices
 * through getPriceData, and onMessage text is ignored.
 */
package com.talrarel.pro.ui.fragment;

import com.talrarel.pro.billing.SubscriptionFlowImpl;

class PriceDataCallback implements SubscriptionFlowImpl.PromptCallback {
    final PurchaseFragment priceFragment;

    PriceDataCallback(PurchaseFragment fragment) {
        this.priceFragment = fragment;
    }

    @Override
    public void onResult(boolean z) {
        this.priceFragment.getPriceData();
    }

    @Override
    public void onMessage(String str) {
    }
}
