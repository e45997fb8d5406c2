// Stand-in for Firebase Dynamic Links (FirebaseDynamicLinks as the shrunk code names it):
// d() = getInstance(), a() = createDynamicLink().
package com.google.firebase.dynamiclinks;

public class c {
    private static final c INSTANCE = new c();

    public static c d() {
        return INSTANCE;
    }

    public b.c a() {
        return new b.c();
    }
}
