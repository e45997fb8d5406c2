// Stand-in for Play Billing's BillingFlowParams, its builder and SubscriptionUpdateParams (g.d).
package com.android.billingclient.api;

public class g {
    final SkuDetails skuDetails;
    final d update;

    private g(SkuDetails skuDetails, d update) {
        this.skuDetails = skuDetails;
        this.update = update;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private SkuDetails skuDetails;
        private d update;

        public a f(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public a g(d update) {
            this.update = update;
            return this;
        }

        /**
         * Builds with no SkuDetails set, where the library's builder throws.
         */
        public g a() {
            return new g(skuDetails, update);
        }
    }

    public static class d {
        final String oldToken;
        final int mode;

        private d(String oldToken, int mode) {
            this.oldToken = oldToken;
            this.mode = mode;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private String oldToken;
            private int mode;

            public a c(String oldToken) {
                this.oldToken = oldToken;
                return this;
            }

            public a e(int mode) {
                this.mode = mode;
                return this;
            }

            /**
             * A missing old purchase token passes here; the library's builder throws.
             */
            public d a() {
                return new d(oldToken, mode);
            }
        }
    }
}
