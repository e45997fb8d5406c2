// Stand-in for Play Billing's SkuDetailsParams and its builder.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class a0 {
    final List<String> skus;
    final String type;

    private a0(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static a c() {
        return new a();
    }

    public static class a {
        private List<String> skus = new ArrayList<>();
        private String type;

        public a b(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public a c(String type) {
            this.type = type;
            return this;
        }

        /**
         * Builds even with no type set, where the library's builder throws for a missing SKU type.
         */
        public a0 a() {
            return new a0(skus, type);
        }
    }
}
