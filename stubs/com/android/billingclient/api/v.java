// Stand-in for Play Billing's PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface v {
    void d(h_2 result, List<r> purchases);
}
