/*
 * Lazily builds one shared Handler that keeps the application context behind a weak reference;
 * only the first getInstance call's context is used, and later arguments are ignored.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class ContextHandler extends Handler {
    private static ContextHandler instance;

    WeakReference<Context> contextRef;

    ContextHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static ContextHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ContextHandler(context.getApplicationContext());
        }
        return instance;
    }
}
