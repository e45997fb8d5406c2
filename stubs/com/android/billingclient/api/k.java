// Stand-in for Play Billing's InAppMessageParams and its builder.
package com.android.billingclient.api;

public class k {
    public static a b() {
        return new a();
    }

    public static class a {
        public a a() {
            return this;
        }

        public k c() {
            return new k();
        }
    }
}
