/*
 * The lifecycle callbacks registered in onCreate pass every activity's start, resume and pause on
 * to AppState. They also record the resumed activity in currentActivity, and clear currentActivity
 * and homeActivity when the activity they hold is destroyed. The static flags and memoryCache are
 * plain static fields with no accessors or locking of their own.
 */
package com.talrarel.pro.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.talrarel.pro.config.AppState;

import java.util.HashMap;
import java.util.Map;

/**
 * The application. Keeps the instance for the static accessors, the flags that the screens set
 * for each other, and the activity that was resumed last.
 */
public class App extends Application {

    /**
     * Set in onCreate; getAppContext() and getContext() dereference it, so they throw
     * NullPointerException if called before Application.onCreate has run.
     */
    private static App instance;

    public static boolean ready;
    public static boolean isInitialized;
    public static boolean isNetworkCheckEnabled;
    public static boolean splashHandled;
    public static boolean splashDestroyed;
    public static boolean homeCreated;
    public static boolean openedFromTools;
    public static boolean stateFlag;
    /**
     * Keeps the last resumed activity even after it pauses; only another resume or that activity's
     * destruction replaces it.
     */
    public static Activity currentActivity;
    public static Activity homeActivity;
    public static final Map<String, Object> memoryCache = new HashMap<>();

    public static App getInstance() {
        return instance;
    }

    public static App getApp() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered, so AppState and the static accessors can reach
        // the instance from the first activity event on.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppState.getInstance().onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                AppState.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                AppState.getInstance().onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compared by identity: an activity destroyed after another one resumed leaves
                // currentActivity pointing at the newer one.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
                if (homeActivity == activity) {
                    homeActivity = null;
                }
            }
        });
    }
}
