// Stand-in for Play Billing's PurchaseHistoryRecord: b() is its JSON.
package com.android.billingclient.api;

public class s {
    private final String json;

    public s(String json) {
        this.json = json;
    }

    public String b() {
        return json;
    }
}
