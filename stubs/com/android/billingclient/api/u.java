// Stand-in for Play Billing's PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface u {
    void a(h_2 result, List<r> purchases);
}
