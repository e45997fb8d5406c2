/*
 * Each public request method gets the shared Api through api(), builds one call and enqueues it
 * with the caller's ICallback2. That callback acts as the retrofit callback and is invoked on the
 * main thread. The Api and the address it was built for are static state guarded by api()'s lock.
 * isDowbload() is separate: it only reads the mode saved in preferences.
 */
package com.talrarel.pro.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.data.bean.PushUserInfoResponse;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The retrofit requests (movie detail, play links, user profile) against the base address, and
 * whether downloads are allowed in the mode the splash screen stored.
 */
public class DataSource {

    /**
     * Paths are relative and resolved against ConfigKeys.BASE_URL; retrofit needs that address to
     * end with a slash, or Builder.baseUrl throws IllegalArgumentException.
     */
    interface Api {
        @GET("zdetail")
        Call<MovieDetailBean2> zdetail(@Query("id") String id);

        @GET("z_link")
        Call<MovieShareBean> z_link(@Query("id") String id, @Query("time") String time);

        @FormUrlEncoded
        @POST("push_user_info")
        Call<PushUserInfoResponse> pushUserInfo(@Field("user_name") String userName, @Field("user_gender") String userGender,
                                                @Field("user_birth") String userBirth, @Field("uid") String uid,
                                                @Field("user_face") String userFace, @Field("type") int type,
                                                @Field("phone") String phone);
    }

    /**
     * Built by api() and replaced whenever ConfigKeys.BASE_URL no longer equals apiBaseUrl, the
     * address it was built for.
     */
    private static Api api;
    private static String apiBaseUrl;

    // Callbacks run on the main thread, as retrofit does on a device; a new base address gets a new client.
    private static synchronized Api api() {
        // A changed address rebuilds the client on the next request, while calls already enqueued
        // keep running on the old one.
        if (api == null || !ConfigKeys.BASE_URL.equals(apiBaseUrl)) {
            apiBaseUrl = ConfigKeys.BASE_URL;
            Handler mainHandler = new Handler(Looper.getMainLooper());
            api = new Retrofit.Builder()
                    .baseUrl(ConfigKeys.BASE_URL)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    // Normal mode is stored as "1", examine mode as "3"; only normal mode downloads.
    public static boolean isDowbload() {
        // A missing preference reads as the empty string, so a device with nothing stored gets
        // false.
        return TextUtils.equals(PreferenceUtils.getString(App.getContext(), PrefKeys.FILTER_STATE, ""), "1");
    }

    public static void zdetail(String id, ICallback2<MovieDetailBean2> callback) {
        // enqueue returns at once; the result or failure reaches callback later through the
        // main-thread executor.
        api().zdetail(id).enqueue(callback);
    }

    public static void z_link(String id, String time, ICallback2<MovieShareBean> callback) {
        api().z_link(id, time).enqueue(callback);
    }

    public static void pushUserInfo(String userName, String userGender, String userBirth, String uid, String userFace,
                                    int type, String phone, ICallback2<PushUserInfoResponse> callback) {
        api().pushUserInfo(userName, userGender, userBirth, uid, userFace, type, phone).enqueue(callback);
    }
}
