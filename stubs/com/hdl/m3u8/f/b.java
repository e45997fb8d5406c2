// Stand-in for the m3u8 library's preference helper: a list of strings kept in SharedPreferences.
package com.hdl.m3u8.f;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("m3u8_lists", Context.MODE_PRIVATE);
    }

    public static List<String> c(Context context, String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(context).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return list;
    }

    public static void f(Context context, String key, List<String> list) {
        prefs(context).edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
