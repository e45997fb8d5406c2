// Stand-in for Play Billing's Purchase as the shrunk code names it.
package com.android.billingclient.api;

import org.json.JSONException;

public class r extends Purchase {
    public r(String json) throws JSONException {
        super(json);
    }

    /** Original JSON. */
    public String d() {
        return json;
    }

    /** Purchase state: 1 purchased, 2 pending. */
    public int g() {
        return data.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public long h() {
        return data.optLong("purchaseTime");
    }

    public String i() {
        return data.optString("purchaseToken", data.optString("token"));
    }

    public boolean m() {
        return data.optBoolean("acknowledged", true);
    }
}
