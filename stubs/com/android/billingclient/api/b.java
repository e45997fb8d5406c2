// Stand-in for Play Billing's AcknowledgePurchaseParams and its builder.
package com.android.billingclient.api;

public class b {
    final String token;

    private b(String token) {
        this.token = token;
    }

    public static a b() {
        return new a();
    }

    public static class a {
        private String token;

        public a b(String token) {
            this.token = token;
            return this;
        }

        /**
         * A null token passes here, while the library's build() throws.
         */
        public b a() {
            return new b(token);
        }
    }
}
