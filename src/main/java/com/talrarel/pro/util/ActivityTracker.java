package com.talrarel.pro.util;

import android.content.Context;

import com.talrarel.pro.base.App;

/**
 * Tells whether the app has a screen alive, from the activities App records.
 */
public class ActivityTracker {

    private static final ActivityTracker instance = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public boolean hasActivity(Context context) {
        return App.homeActivity != null || App.currentActivity != null;
    }
}
