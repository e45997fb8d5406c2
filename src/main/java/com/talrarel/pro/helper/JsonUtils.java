/*
 * Thin static wrappers around Gson for turning objects, lists and maps into JSON and back. Every
 * call makes its own new Gson with default settings.
 */
package com.talrarel.pro.helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    public static List<?> parseList(String json) {
        // With the wildcard type, Gson picks element types itself: JSON objects become maps and
        // JSON numbers become Double.
        Type typ = new TypeToken<List<?>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, typ);
    }

    public static String toJson2(Object object) {
        return new Gson().toJson(object);
    }


    public static <T> T fromJson2(String jsonString, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, cls);
    }


    public static <T> T fromJson(String jsonString, Class<T> cls) {
        // Same result as fromJson2, which it calls directly.
        return fromJson2(jsonString, cls);
    }


    public static String listToJson(List<?> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    public static String mapToJson(Map<?, ?> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }
}
