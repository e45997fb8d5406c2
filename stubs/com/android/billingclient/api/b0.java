// Stand-in for Play Billing's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface b0 {
    void c(h_2 result, List<z> details);
}
