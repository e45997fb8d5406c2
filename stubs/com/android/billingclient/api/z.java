// Stand-in for Play Billing's SkuDetails as the shrunk code names it.
package com.android.billingclient.api;

import org.json.JSONException;

public class z extends SkuDetails {
    public z(String json) throws JSONException {
        super(json);
    }

    /** Product id. */
    public String n() {
        return data.optString("productId");
    }

    /** Formatted price. */
    public String k() {
        return data.optString("price");
    }

    public String g() {
        return data.optString("freeTrialPeriod");
    }

    public String d() {
        return data.optString("introductoryPrice");
    }

    public String o() {
        return data.optString("subscriptionPeriod");
    }

    public String b() {
        return data.optString("introductoryPricePeriod");
    }
}
