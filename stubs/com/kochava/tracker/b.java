// Stand-in for the Kochava tracker (Tracker as the shrunk code names it: A() = getInstance,
// r = start, d() = the install attribution, e = retrieveInstallAttribution). No attribution
// service answers here, so the attribution stays empty.
package com.kochava.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b {
    private static final b INSTANCE = new b();
    private final com.kochava.tracker.d.b attribution = new com.kochava.tracker.d.b();

    public static b A() {
        return INSTANCE;
    }

    public void r(Context context, String appGuid) {
    }

    public com.kochava.tracker.d.b d() {
        return attribution;
    }

    public void e(com.kochava.tracker.d.c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(attribution));
    }
}
