package com.talrarel.pro.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.core.user.UserSession;

import java.util.List;
import java.util.Locale;

/**
 * Resources of the app and of the current theme (colours and drawables given by theme
 * attributes), the soft keyboard, activity state checks and a few text helpers.
 */
public class ResourceUtil {

    public static Context getContext() {
        return App.getAppContext();
    }

    public static Context getAppContext() {
        return App.getAppContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static Locale getLocale() {
        return getResources().getConfiguration().locale;
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static Drawable getImageDrawable(int resId) {
        return getDrawable(resId);
    }

    public static Drawable loadDrawable(int resId) {
        return getDrawable(resId);
    }

    /**
     * The colour a theme attribute stands for in the theme of the given context.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, value.resourceId);
    }

    public static int getColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int getThemeColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    /**
     * The resource id (usually a drawable) a theme attribute stands for.
     */
    public static int getAttrResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    public static int getThemeResId(Context context, int attr) {
        return getAttrResId(context, attr);
    }

    public static int getThemeDrawable(Context context, int attr) {
        return getAttrResId(context, attr);
    }

    public static int getAttrResourceId(Context context, int attr) {
        return getAttrResId(context, attr);
    }

    public static int getAttrResource(Context context, int attr) {
        return getAttrResId(context, attr);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isValidContext(Context context) {
        return context != null && (!(context instanceof Activity) || isActivityAlive((Activity) context));
    }

    /**
     * True when the given activity is the one the user sees (resumed last and not finishing).
     */
    public static boolean isForeground(Activity activity) {
        return App.currentActivity == activity && isActivityAlive(activity);
    }

    /**
     * True when an activity of the given class is at the top of one of the app's tasks.
     */
    public static boolean isActivityRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task.topActivity != null && className.equals(task.topActivity.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isAdFree(Context context) {
        return AppState.getInstance().isPaid();
    }

    public static String getLinkParam() {
        return UserSession.getLinkParam();
    }

    /**
     * The number in a store price such as "$4.99" or "4,99 €".
     */
    public static double getNumericPrice(String price) {
        String number = price.replaceAll("[^0-9.,]", "").replace(',', '.');
        return Double.parseDouble(number);
    }

    /**
     * The currency part of a store price: everything that is not the number.
     */
    public static String getCurrencySymbol(String price) {
        return price.replaceAll("[0-9.,\\s]", "");
    }

    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", bytes / 1024f / 1024f / 1024f);
    }

    public static String formatSpeed(long bytesPerSecond) {
        return formatBytes(bytesPerSecond) + "/s";
    }

    /**
     * Sets a font from the app's assets; the text keeps its font when the asset is missing.
     */
    public static void setFont(TextView textView, String assetName) {
        try {
            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetName));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
