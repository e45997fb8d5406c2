/*
 * Tracks activities in two separate static stores. A list filled by push and emptied by pop is
 * used to finish every activity, or only the login, verify-code, sign-up and reset-password
 * screens. A name-keyed map is used to close one activity by name. Finishing never removes
 * anything from the list, so entries leave it only through pop.
 */
package com.talrarel.pro.manager;

import android.app.Activity;

import com.talrarel.pro.mvc.activity.ResetPasswordActivity;
import com.talrarel.pro.mvc.activity.LoginActivity;
import com.talrarel.pro.mvc.activity.SignUpActivity;
import com.talrarel.pro.mvc.activity.VerifyCodeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private static List<Activity> activities = new ArrayList<>();
    private static final Map<String, Activity> named = new HashMap<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * Keeps the activity under a name, so that a later one of the same kind can close it.
     */
    public void addActivity(String name, Activity activity) {
        // A later call with the same name replaces the earlier entry without closing it.
        named.put(name, activity);
    }

    /**
     * Closes the activity kept under the name, if any.
     */
    public void finishActivity(String name) {
        // The entry is removed first, so a second call with the same name does nothing.
        Activity activity = named.remove(name);
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * 将Activity压入栈
     */
    public static void push(Activity activity) {
        // Duplicates are skipped, so pushing the same activity twice keeps one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishActivity(Activity activity) {
        // The isFinishing check keeps finish from being called again on an activity that is
        // already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束所有的Activity
     */

    public static void finishAll() {
        // Finishes each listed activity but leaves it in the list until pop removes it.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishTargetActivities() {
        // Each activity matching one of the four screen types is finished; all others stay open.
        for (Activity activity : activities) {
            if (activity instanceof LoginActivity) {
                finishActivity(activity);
            }
            if (activity instanceof VerifyCodeActivity) {
                finishActivity(activity);
            }
            if (activity instanceof SignUpActivity) {
                finishActivity(activity);
            }
            if (activity instanceof ResetPasswordActivity) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 将Activity移除栈
     */
    public static void pop(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
