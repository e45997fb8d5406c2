// Stand-in for Play Billing's BillingResult: b() is the response code.
package com.android.billingclient.api;

public class h_2 {
    private final int code;

    public h_2(int code) {
        this.code = code;
    }

    public int b() {
        return code;
    }
}
