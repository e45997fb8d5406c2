// Stand-in for Play Billing's SkuDetails, read from the details JSON as the store sends it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    protected final JSONObject data;

    public SkuDetails(String json) throws JSONException {
        this.data = new JSONObject(json);
    }
}
