// Stand-in for the Play Billing client (BillingClient). The store has nothing for this device:
// it connects, finds no purchases, no history, no products, and a purchase flow is cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class d {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final v listener;

    private d(v listener) {
        this.listener = listener;
    }

    public static a i(Context context) {
        return new a();
    }

    public void q(f stateListener) {
        MAIN.post(() -> stateListener.b(new h_2(0)));
    }

    public void n(String skuType, u purchasesListener) {
        MAIN.post(() -> purchasesListener.a(new h_2(0), new ArrayList<>()));
    }

    public void l(String skuType, t historyListener) {
        MAIN.post(() -> historyListener.f(new h_2(0), new ArrayList<>()));
    }

    public void o(a0 params, b0 detailsListener) {
        MAIN.post(() -> detailsListener.c(new h_2(0), new ArrayList<>()));
    }

    /** The flow opens and the user leaves it: USER_CANCELED (1), no purchase. */
    public h_2 g(Activity activity, g params) {
        if (listener != null) {
            MAIN.post(() -> listener.d(new h_2(1), null));
        }
        return new h_2(0);
    }

    /** No purchase is owned, so there is nothing to acknowledge: ITEM_NOT_OWNED (8). */
    public void a(b params, c ackListener) {
        MAIN.post(() -> ackListener.e(new h_2(8)));
    }

    /** FEATURE_NOT_SUPPORTED (-2). */
    public h_2 e(String feature) {
        return new h_2(-2);
    }

    public h_2 p(Activity activity, k params, l messageListener) {
        MAIN.post(() -> messageListener.a(new m()));
        return new h_2(0);
    }

    public static class a {
        private v listener;

        public a c(v listener) {
            this.listener = listener;
            return this;
        }

        public a b() {
            return this;
        }

        public d a() {
            return new d(listener);
        }
    }
}
