package com.talrarel.pro.manager;

import android.app.Activity;

import com.talrarel.pro.mvc.activity.AuthActivity;
import com.talrarel.pro.mvc.activity.LoginActivity;
import com.talrarel.pro.mvc.activity.SignUpActivity;
import com.talrarel.pro.mvc.activity.VerifyCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static List<Activity> activities = new ArrayList<>();

    /**
     * 将Activity压入栈
     */
    public static void push(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void finishActivity(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束所有的Activity
     */

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishTargetActivities() {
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
            if (activity instanceof AuthActivity) {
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
