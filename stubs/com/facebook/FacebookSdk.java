// Stand-in for the Facebook SDK's FacebookSdk: initialising does nothing here.
package com.facebook;

public final class FacebookSdk {
    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }
}
