package com.talrarel.pro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talrarel.pro.base.App;

public class PreferenceUtils {

    public static void clearPreferences(Context context, SharedPreferences prefs){
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static boolean getBoolean2(Context context, String key, boolean type) {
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

    public static boolean hasKey(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).contains(key);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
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

}
