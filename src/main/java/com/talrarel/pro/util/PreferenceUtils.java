/*
 * Static wrappers around the app-wide default SharedPreferences. Every typed get and put goes
 * through PreferenceManager.getDefaultSharedPreferences(App.getInstance()), so all callers read
 * and write one shared preference file. The methods without the 2 suffix forward straight to their
 * 2 counterparts. save picks the typed put from the runtime class of its value.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talrarel.pro.base.App;

public class PreferenceUtils {

    /**
     * Clears the SharedPreferences instance passed in, which need not be the default file the
     * other methods use. apply() empties the in-memory copy at once and writes to disk in the
     * background.
     */
    public static void clearPreferences(Context context, SharedPreferences prefs){
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean type) {
        // The last argument is returned when the key is absent. A key stored under another type
        // makes SharedPreferences throw ClassCastException rather than return the default.
        boolean value = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getBoolean(key, type);
        return value;
    }

    public static float getFloat2(Context context, String key, float type) {
        float value = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getFloat(key, type);
        return value;
    }

    public static int getInt2(Context context, String key, int type) {
        int value = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getInt(key, type);
        return value;
    }

    public static long getLong2(Context context, String key, long type) {
        long value = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getLong(key, type);
        return value;
    }

    public static String getString2(Context context, String key, String type){
        String value = PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getString(key,type);
        return value;
    }

    /**
     * True for a stored key of any type, so it separates a stored false or 0 from a key that was
     * never written.
     */
    public static boolean hasKey(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).contains(key);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        // apply() updates the in-memory map before returning, so an immediate getBoolean2 sees the
        // new value even though the disk write is still pending.
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putBoolean(key, value).apply();
    }

    public static void putFloat2(Context context, String key, float value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putFloat(key, value).apply();
    }

    public static void putInt2(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putInt(key, value).apply();
    }

    public static void putLong2(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putLong(key, value).apply();
    }

    public static void putString2(Context context, String key, String value){
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString(key, value).apply();
    }

    /**
     * Plain forwarder to getBoolean2. There is no float forwarder among these, so floats go only
     * through getFloat2 and putFloat2.
     */
    public static boolean getBoolean(Context context, String key, boolean type) {
        return getBoolean2(context, key, type);
    }

    public static int getInt(Context context, String key, int type) {
        return getInt2(context, key, type);
    }

    public static long getLong(Context context, String key, long type) {
        return getLong2(context, key, type);
    }

    public static String getString(Context context, String key, String type) {
        return getString2(context, key, type);
    }

    /**
     * Forwards to putBoolean2, which writes through the same default preferences with apply().
     */
    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean2(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        putInt2(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        putLong2(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        putString2(context, key, value);
    }

    // Stores the value under the type it has, like the put methods above.
    public static void save(Context context, String key, Object value) {
        // Each boxed type has its own branch. A Double, a String or any other object falls through
        // to the string branch and is stored as its toString() text.
        if (value instanceof Integer) {
            putInt2(context, key, (Integer) value);
        } else if (value instanceof Boolean) {
            putBoolean2(context, key, (Boolean) value);
        } else if (value instanceof Long) {
            putLong2(context, key, (Long) value);
        } else if (value instanceof Float) {
            putFloat2(context, key, (Float) value);
        } else {
            // save(ctx, k, 2.5d) stores the string "2.5", so a later getFloat2 on k throws
            // ClassCastException. A null value goes to putString with null, which
            // SharedPreferences treats as removing the key.
            putString2(context, key, value == null ? null : value.toString());
        }
    }
}
