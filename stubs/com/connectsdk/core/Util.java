// Stand-in for Connect SDK's Util: runOnUI posts to the main thread.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

public final class Util {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUI(Runnable runnable) {
        MAIN.post(runnable);
    }
}
