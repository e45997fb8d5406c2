package com.talrarel.pro.core.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.ApiResponse2;
import com.talrarel.pro.data.bean.LoginResult;
import com.talrarel.pro.mvc.model.UserInfo;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

/**
 * The signed-in account: its user id (also the token the requests send), the user and
 * subscription info from the server, and the sync and link settings, kept in the app's
 * preferences. Logged in means a user id is stored.
 */
public class UserSession {

    private static final String KEY_USER = "session_user";
    private static final String KEY_SYNC = "session_sync";
    private static final String KEY_LINK_PARAM = "session_link_param";

    private static UserInfo user;
    private static int state;

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUid());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getUid() {
        return PreferenceUtils.getString2(App.getAppContext(), PrefKeys.USER_ID, "");
    }

    public static String getUserId() {
        return getUid();
    }

    public static String getSessionId() {
        return getUid();
    }

    public static String getToken() {
        return getUid();
    }

    public static String getUserToken() {
        return getUid();
    }

    /**
     * The stored user, or an empty one when nobody is signed in; never null.
     */
    public static UserInfo getUserInfo() {
        if (user == null) {
            String json = PreferenceUtils.getString2(App.getAppContext(), KEY_USER, "");
            user = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
            if (user == null) {
                user = new UserInfo();
            }
        }
        return user;
    }

    public static UserInfo getUser() {
        return getUserInfo();
    }

    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public static UserInfo getSubscription() {
        return getUserInfo();
    }

    public static UserInfo getInstance() {
        return getUserInfo();
    }

    public static void saveLogin(ApiResponse2 response, UserInfo info) {
        save(response != null && response.data != null ? response.data.uid : null, info);
    }

    public static void saveLogin(LoginResult result, UserInfo info) {
        save(result != null && result.data != null ? result.data.uid : null, info);
    }

    public static void saveUser(ApiResponse2 response, UserInfo info) {
        saveLogin(response, info);
    }

    public static void saveSession(ApiResponse2 response, UserInfo info) {
        saveLogin(response, info);
    }

    /**
     * Stores the user; a non-empty uid signs that account in.
     */
    private static void save(String uid, UserInfo info) {
        if (!TextUtils.isEmpty(uid)) {
            info.uid = uid;
            PreferenceUtils.putString2(App.getAppContext(), PrefKeys.USER_ID, uid);
            PreferenceUtils.putString2(App.getAppContext(), PrefKeys.KEY_USER_ID, uid);
        }
        user = info;
        PreferenceUtils.putString2(App.getAppContext(), KEY_USER, new Gson().toJson(info));
    }

    /**
     * Signs out; with notify the screens are told through the event bus.
     */
    public static void logout(boolean notify) {
        user = null;
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.USER_ID, "");
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.KEY_USER_ID, "");
        PreferenceUtils.putString2(App.getAppContext(), KEY_USER, "");
        if (notify) {
            EventBus.getInstance().post(ConfigKeys.LOGOUT_SUCCESS);
        }
    }

    /**
     * The server's logout flag; 1 signs the user out.
     */
    public static void setLogout(Object flag) {
        if (TextUtils.equals(String.valueOf(flag), "1") && isLoggedIn()) {
            logout(true);
        }
    }

    public static boolean isVip() {
        return isLoggedIn() && getUserInfo().val == 1;
    }

    public static boolean isPremiumUser() {
        return isVip();
    }

    public static boolean isMaster() {
        return isLoggedIn() && TextUtils.equals(String.valueOf(getUserInfo().master), "1");
    }

    /**
     * True while the server subscription has not expired.
     */
    public static boolean isSubValid() {
        String expires = getUserInfo().expires_date_ms;
        return isLoggedIn() && !TextUtils.isEmpty(expires) && TextUtils.isDigitsOnly(expires)
                && Long.parseLong(expires) > System.currentTimeMillis();
    }

    public static boolean isVipActive() {
        return isSubValid();
    }

    public static boolean isSubscribed() {
        return isLoggedIn() && !TextUtils.isEmpty(getUserInfo().pid);
    }

    /**
     * A renewing server subscription, which the user can cancel.
     */
    public static boolean canCancel() {
        return isLoggedIn() && TextUtils.equals(getUserInfo().sub, "1");
    }

    /**
     * Extra premium flags (VIP privilege, promotion) count only for a signed-in account.
     */
    public static boolean allowsExtraPrivileges() {
        return isLoggedIn();
    }

    public static void applySyncOn() {
        PreferenceUtils.putBoolean2(App.getAppContext(), KEY_SYNC, true);
    }

    public static void applySyncOff() {
        PreferenceUtils.putBoolean2(App.getAppContext(), KEY_SYNC, false);
    }

    public static void saveLinkParam(String param) {
        PreferenceUtils.putString2(App.getAppContext(), KEY_LINK_PARAM, param);
    }

    public static String getLinkParam() {
        return PreferenceUtils.getString2(App.getAppContext(), KEY_LINK_PARAM, "");
    }

    /**
     * Resets the screen state counter (play, search and list screens set it back to 0).
     */
    public static void setPlayState(int value) {
        state = value;
    }
}
