/*
 * Stores simple values and serialized objects in one private SharedPreferences file named
 * simple_cache_sp. The primitive getters and setters choose the typed preference call from the
 * runtime class of the value or default. The object methods serialize to a Base64 string and do
 * the read or write on an IO thread, handing reads back on the main thread through ResultCallback.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.talrarel.pro.base.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SpCache {
    private static final String SP_NAME = "simple_cache_sp";

    public interface ResultCallback<T> {
        void onResult(T t);
    }

    /**
     * The default value also chooses the type: a Boolean default reads a boolean, a Long default a
     * long, and likewise for Integer, String and Float. A null context returns the default, and a
     * default of any other type returns null. A null default makes getClass throw, and the catch
     * returns that null. A stored value of a different type makes the typed getter throw
     * ClassCastException, and the catch returns the default.
     */
    public static Object getSpValue(Context context, String str, Object obj) {
        if (context == null) {
            return obj;
        }
        try {
            String simpleName = obj.getClass().getSimpleName();
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            SharedPreferences sharedPreferences = context.getSharedPreferences("simple_cache_sp", 0);
            if (sharedPreferences == null) {
                return obj;
            }
            if ("Integer".equals(simpleName)) {
                return Integer.valueOf(sharedPreferences.getInt(str, ((Integer) obj).intValue()));
            }
            if ("Boolean".equals(simpleName)) {
                return Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue()));
            }
            if ("String".equals(simpleName)) {
                return sharedPreferences.getString(str, (String) obj);
            }
            if ("Float".equals(simpleName)) {
                return Float.valueOf(sharedPreferences.getFloat(str, ((Float) obj).floatValue()));
            }
            if ("Long".equals(simpleName)) {
                return Long.valueOf(sharedPreferences.getLong(str, ((Long) obj).longValue()));
            }
            return null;
        } catch (Exception unused) {
            return obj;
        }
    }

    /**
     * A value of any type other than the five handled ones is not stored, though commit still
     * runs. commit writes synchronously on the calling thread.
     */
    public static boolean putSpValue(Context context, String str, Object obj) {
        String simpleName = obj.getClass().getSimpleName();
        SharedPreferences.Editor edit = context.getSharedPreferences("simple_cache_sp", 0).edit();
        if ("Integer".equals(simpleName)) {
            edit.putInt(str, ((Integer) obj).intValue());
        } else if ("Boolean".equals(simpleName)) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if ("String".equals(simpleName)) {
            edit.putString(str, (String) obj);
        } else if ("Float".equals(simpleName)) {
            edit.putFloat(str, ((Float) obj).floatValue());
        } else if ("Long".equals(simpleName)) {
            edit.putLong(str, ((Long) obj).longValue());
        }
        edit.commit();
        return false;
    }

    public static Object get(Context context, String str, Object obj) {
        return getSpValue(context, str, obj);
    }

    public static boolean put(Context context, String str, Object obj) {
        return putSpValue(context, str, obj);
    }

    // Serializes the value and stores it Base64-encoded on an IO thread
    public static final <T extends Serializable> void putObjectAsync(final String key, final T value) {
        // No subscriber callbacks are given, so the caller gets no signal of success or failure.
        // An IOException is only printed and leaves the key unchanged.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (value instanceof Serializable) {
                    SharedPreferences.Editor edit = App.getInstance().getSharedPreferences("simple_cache_sp", 0).edit();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    try {
                        new ObjectOutputStream(byteArrayOutputStream).writeObject(value);
                        // Flags 0 is Base64.DEFAULT, which the reader below also uses, so the
                        // stored string decodes back to the same bytes.
                        String str = new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0));
                        edit.putString(key, str);
                        edit.commit();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Reads and deserializes the stored string on an IO thread and hands the object to
     * resultCallback on the main thread. If reading fails with IOException or
     * ClassNotFoundException, the callback receives null.
     */
    public static final <T extends Serializable> void getObjectAsync(final String key, Class<T> cls, final ResultCallback<T> resultCallback) {
        Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String string = App.getInstance().
                        getSharedPreferences("simple_cache_sp",0).
                        getString(key, "");
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Base64.decode(string.getBytes(), 0));
                try {
                    return (T) new ObjectInputStream(byteArrayInputStream).readObject();
                } catch (IOException | ClassNotFoundException unused) {
                    return null;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
            @Override
            public void call(T serializable) {
                if (resultCallback != null) {
                    resultCallback.onResult(serializable);
                }
            }
        });
    }
}
