// Stand-in for Play Billing's Purchase, read from the purchase JSON as the store sends it.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    protected final String json;
    protected final JSONObject data;

    /**
     * Takes only the JSON; the library's constructor also takes the purchase signature.
     */
    public Purchase(String json) throws JSONException {
        this.json = json;
        this.data = new JSONObject(json);
    }

    /** Product ids. */
    public List<String> f() {
        List<String> ids = new ArrayList<>();
        JSONArray array = data.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (data.has("productId")) {
            ids.add(data.optString("productId"));
        }
        return ids;
    }

    public List<String> l() {
        return f();
    }

    /** Auto-renewing. */
    public boolean n() {
        return data.optBoolean("autoRenewing");
    }
}
