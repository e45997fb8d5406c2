// Stand-in for Play Billing's BillingClientStateListener.
package com.android.billingclient.api;

public interface f {
    void b(h_2 result);

    void onBillingServiceDisconnected();
}
