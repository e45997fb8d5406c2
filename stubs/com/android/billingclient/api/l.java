// Stand-in for Play Billing's InAppMessageResponseListener.
package com.android.billingclient.api;

public interface l {
    void a(m result);
}
