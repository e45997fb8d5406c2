/*
 * Builds HTTP requests for the app's server calls and hands them to NetClient; the class holds no
 * fields and returns nothing, so results come back only through the caller's StatusListener or
 * FileCallback. Most methods take NetClient.getStoredSession() as the base, append a decoded path,
 * and add decoded keys paired with caller arguments, fixed literals or values read at call time
 * from UserSession, AppState, PrefKeys and stored preferences. They then call NetClient.postAsync
 * with the listener and a decoded third argument. A few methods differ: reportAppStart starts from
 * NetClient.getBaseUrl(), postMap starts from getStoredUserInfo() and uses getAsync, and request
 * and requestWithListener take a full address. fetchCachedAsync and readCacheAsync read content
 * through NetClient.fetchUrlContent on a ThreadUtils worker and differ only in which thread the
 * listener runs on.
 */
package com.talrarel.pro.network;

import android.text.TextUtils;

import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.FormBean;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * @Description: [网络请求类]
 */
public class ApiService {
    /**
     * 上传设备和用户信息
     */
    public static void reportAppStart(String url, StatusListener listener) {
        // The base here is NetClient.getBaseUrl(), not the getStoredSession() base that most
        // methods below use, so changing one of those bases does not move this request.
        String params_url = NetClient.getBaseUrl() + StringResources.decode(new byte[]{}, new byte[]{});
        // RequestParams from xUtils collects the address and the key/value pairs; nothing is sent
        // until NetClient receives it.
        RequestParams params = new RequestParams(params_url);
        // The int version code is turned into text by concatenating it with "", so a version code
        // of 12 is sent as the string "12".
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getVersionCode());
        // Channel, Android id, device id and network type all read from App.getContext(), so this
        // call needs no Activity or context from its caller.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), ScreenUtil.getChannel(App.getContext()));
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), ScreenUtil.getBrand());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), ScreenUtil.getModel());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), ScreenUtil.getAndroidId(App.getContext()));
        // The root check becomes a text flag: "1" when ScreenUtil.isRooted() returns true and "0"
        // otherwise, never a boolean value.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), ScreenUtil.isRooted() ? "1" : "0");
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), NetworkUtils.getNetworkType(App.getContext()));
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceId(App.getContext()));
        // The caller's url argument is sent as a parameter value; it is not the address this
        // request goes to.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        // The package name comes from the App instance and is also forced to text with "" +.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "" + App.getApp().getPackageName());

        // Returns as soon as the request is handed to NetClient.postAsync; the outcome reaches the
        // caller only through listener.
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The pairs are added in a different order from the signature: the ints p5 and p6 go first,
     * then url, state and p1 to p4. Keep each decoded key paired with its argument when editing,
     * because the argument order gives no hint of the key.
     */
    public static void submitExtendedRecord(String url, String state, String p1, String p2, String p3, String p4, int p5, int p6, StatusListener listener) {
        // Builds its address from the session base plus a decoded path; url and state below are
        // payload values only.
        String params_url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(params_url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p6);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), state);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Next to the caller's int p2 this sends a fixed "3" as a String literal, while
     * submitFormWithParams and fetchWithType add the int 3.
     */
    public static void fetchListByType(int p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "3");
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The ints p3 and p4 are added before the strings p1 and p2, in the reverse of their signature
     * order.
     */
    public static void submitPairRecord(String p1, String p2, int p3, int p4, StatusListener listener) {
        String params_url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(params_url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Only the address is set and no pairs are added, so the decoded path and the decoded third
     * argument alone tell this request apart from the other parameterless ones.
     */
    public static void fetchConfig(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * status is added before taskId, although taskId comes first in the signature; both ints pass
     * through unchanged.
     */
    public static void updateStatus(int taskId, int status, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), status);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), taskId);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * One caller string under one decoded key; the value is not checked here, so null or "" is
     * handed on as given.
     */
    public static void fetchByName(String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same shape as fetchConfig: address only, no pairs, and the decoded path is the only
     * difference.
     */
    public static void fetchDefault(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Two caller strings are added in signature order with no checks or defaults.
     */
    public static void submitTwoFields(String p2, String p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Another request with no pairs; it differs from fetchDefault and fetchConfig only by its
     * decoded path and third argument.
     */
    public static void fetchSimple(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The local url1 holds the request address, so the url and url2 arguments can both go out as
     * values. The order is url2, url, p4, p5, then planId, so planId goes last even though it is
     * third in the signature.
     */
    public static void submitComment(String url2, String url, String planId, int p4, String p5, StatusListener listener) {
        String url1 = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), planId);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Parameterless request, built the same way as fetchSimple.
     */
    public static void fetchEmpty(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The user id is read from UserSession when this runs and is not passed in, so it belongs to
     * whichever user is current at call time.
     */
    public static void fetchUserInfo(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        // UserSession.getUid() is passed straight through; this method adds no check for a missing
        // user.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUid());
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Single caller value under one decoded key, like fetchByName but with its own path.
     */
    public static void fetchByKey(String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Three strings and a trailing int are added in signature order.
     */
    public static void submitReport(String source, String type, String params1, int params2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), source);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * No clock is read here: systemTs is an int supplied by the caller and is sent as given, after
     * deviceId and s and before i.
     */
    public static void submitRating(String deviceId, String s, int systemTs, int i, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), deviceId);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), s);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), systemTs);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), i);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The current user id from UserSession goes ahead of the caller's p3.
     */
    public static void fetchUserSpecific(String p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUid());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, no pairs.
     */
    public static void fetchHome(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Six caller strings in signature order; none of them gets a default.
     */
    public static void submitProfile(String p1, String p2, String p3, String p4, String p5, String p6, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p6);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * One caller string under one decoded key.
     */
    public static void fetchDetail(String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * page and size are forwarded with no range check, so a page of 0 or a negative size reaches
     * the server unchanged.
     */
    public static void fetchFeed(int page, int size, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), size);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The path comes from the caller: params2 is appended to getStoredSession() and is also the
     * third argument to postAsync on the last line, so the address and that argument always name
     * the same path here.
     */
    public static void submitFormWithParams(String params2, ArrayList<FormBean.Params> params22, int page, int size, String params3, StatusListener listener) {
        String url = NetClient.getStoredSession() + params2;
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        // The app id from PrefKeys sits between page and size; it is read when this runs, not
        // supplied by the caller.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), PrefKeys.CLIENT_APP_ID);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), size);
        // A null or empty list skips the loop, so the request still carries page, app id, size,
        // params3 and 3. Otherwise each FormBean.Params adds one pair, keyed by getKey1() with
        // getVal1() as value, in list order after size. For example, a two-entry list puts two
        // caller-named pairs between size and params3.
        if (null != params22 && params22.size() > 0) {
            for (FormBean.Params params1 : params22) {
                params.addParameter(params1.getKey1(), params1.getVal1());
            }
        }
        // params3 and the int 3 always come after the caller's dynamic pairs, whatever the list
        // holds.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 3);
        // The caller's path is reused here instead of a decoded constant.
        NetClient.postAsync(params, listener, params2);
    }


    /**
     * Built like submitFormWithParams but without the app id, params3 or the trailing 3. The
     * caller path p2 again serves as both the URL suffix and the postAsync third argument.
     */
    public static void fetchWithParams(String p2, ArrayList<FormBean.Params> params2, int page, int p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + p2;
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        // As in submitFormWithParams, a null or empty list adds nothing, and each entry becomes
        // one getKey1()/getVal1() pair after page and p3.
        if (null != params2 && params2.size() > 0) {
            for (FormBean.Params params1 : params2) {
                params.addParameter(params1.getKey1(), params1.getVal1());
            }
        }
        NetClient.postAsync(params, listener, p2);
    }


    /**
     * Address only, no pairs.
     */
    public static void fetchRecommend(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, no pairs, with its own decoded path.
     */
    public static void fetchBanner(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * One caller string under one decoded key.
     */
    public static void fetchByValue(String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * After the two caller strings come the fixed ints 1 then 30. submitLogin sends the same
     * literals in the order 30 then 1.
     */
    public static void sendVerifyCode(String p2, String params2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 30);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * url and state are sent as values under decoded keys, followed by the ints p3 and p4; the
     * address is the session base plus a decoded path.
     */
    public static void submitPagedQuery(String url, String state, int p3, int p4, StatusListener listener) {
        String params_url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(params_url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), state);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The body matches fetchWithParams, but the last line passes a decoded constant as the third
     * argument instead of p2, so here the URL path and that argument come from different sources.
     */
    public static void fetchListWithFilters(String p2, ArrayList<FormBean.Params> params2, int page, int p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + p2;
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        // A null or empty filter list just leaves page and p3 as the only pairs.
        if (null != params2 && params2.size() > 0) {
            for (FormBean.Params params1 : params2) {
                params.addParameter(params1.getKey1(), params1.getVal1());
            }
        }
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * url3 is the request address, while url and url2 are payload values. status is added before
     * totalSteps, and PrefKeys.TASK_APP_ID and closePageType follow at the end.
     */
    public static void submitTask(String url, String url2, String flag, String taskTime, int costCoin, int totalSteps, String status, int closePageType, StatusListener listener) {
        String url3 = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), flag);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), taskTime);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), costCoin);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), status);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), totalSteps);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), PrefKeys.TASK_APP_ID);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), closePageType);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, no pairs.
     */
    public static void fetchStartup(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * p1 is always sent; the second pair depends on the login state checked below.
     */
    public static void postWithOptionalUid(String p1, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        // The uid is only sent for a logged-in user, "0" otherwise
        if (UserSession.isLoggedIn()) {
            // A logged-in state with a null user object still falls back to "0". For example,
            // isLoggedIn() true and getUser() null sends "0", the same value as the logged-out
            // branch.
            params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUser() != null ? UserSession.getUser().uid : "0");
        } else {
            params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "0");
        }
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    public static void postMap(Map<String, String> params2, StatusListener listener) {
        // All of the work sits in one try: any exception is caught and dropped, and then neither
        // the listener nor the caller learns of it.
        try {
            // A null or empty getStoredUserInfo() returns before any request is built, and the
            // listener is never called in that case.
            if (TextUtils.isEmpty(NetClient.getStoredUserInfo())) {
                return;
            }
            // This is the only method here that builds on getStoredUserInfo(); the value is read a
            // second time rather than reused from the check above.
            String url = NetClient.getStoredUserInfo() + StringResources.decode(new byte[]{}, new byte[]{});
            RequestParams params = new RequestParams(url);
            // 遍历HashMap
            for (Map.Entry<String, String> entry : params2.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
            }
            // Uses NetClient.getAsync, not postAsync like the session-based methods.
            NetClient.getAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
        }
    }


    /**
     * One caller value under one decoded key; the local is named requestParams but plays the same
     * role as params elsewhere.
     */
    public static void fetchByToken(String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(requestParams, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The current uid from UserSession leads, then type, p4 and the three strings. The longs p8
     * and p9 are passed through without conversion.
     */
    public static void submitActivity(int type, int p4, String p5, String p6, String p7, long p8, long p9, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUid());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p6);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p7);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p8);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p9);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * A string then an int, in signature order.
     */
    public static void fetchByIdAndType(String params2, int params3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params2);
        requestParams.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params3);
        NetClient.postAsync(requestParams, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The order is p3, p5, p6, p2, then p4, which is not signature order; each key is tied to its
     * argument, so reorder these lines only with their keys.
     */
    public static void submitFiveFields(String p2, String p3, String p4, String p5, String p6, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p6);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The fixed text "406" is sent ahead of planId2; submitCode406 sends the same literal on its
     * own.
     */
    public static void fetchErrorInfo(String planId2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "406");
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), planId2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    public static void noopFetch(String url4, StatusListener listener) {
    }


    /**
     * After the caller's p2 and params2 comes a fixed int 2; the int p3 in the signature is never
     * added to the request.
     */
    public static void fetchPaged(String p2, int params2, int p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * url3 is the address. The caller strings go in the order url, costCoin, totalSteps, status,
     * commentFlag, flag, taskTime, url1, url2, and two more decoded keys always carry "" as their
     * value.
     */
    public static void submitLongForm(String flag, String url, String taskTime, String costCoin, String totalSteps, String status, String commentFlag, String url1, String url2, StatusListener listener) {
        String url3 = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), costCoin);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), totalSteps);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), status);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), commentFlag);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), flag);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), taskTime);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "");
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "");
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * After p1 and p2 come PrefKeys.TASK_APP_ID and a fixed int 3.
     */
    public static void fetchWithType(String p1, int p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), PrefKeys.TASK_APP_ID);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 3);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Two caller strings in signature order.
     */
    public static void submitSimple(String p2, String p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * flag is added first, then the ints url2 and pageSize, then url, taskTime, costCoin and
     * commentFlag.
     */
    public static void submitDetails(String flag, String url, String taskTime, String costCoin, String commentFlag, int url2, int pageSize, StatusListener listener) {
        String url3 = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), flag);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), pageSize);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), taskTime);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), costCoin);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), commentFlag);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * adMode is added after p5 rather than in signature position, and PrefKeys.TASK_APP_ID closes
     * the list.
     */
    public static void submitItem(String p1, String p2, String p3, int p4, int adMode, String p5, StatusListener listener) {
        String params1 = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(params1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), adMode);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), PrefKeys.TASK_APP_ID);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Four values in signature order. fetchPageRange and fetchPageList have the same shape and
     * differ only by decoded path and keys.
     */
    public static void fetchRange(int p1, int p2, String p3, int p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Besides the caller's four values, PrefKeys.CLIENT_APP_ID sits between page and size, and
     * fixed ints 1 and 2 close the list.
     */
    public static void fetchSearch(String keyword, String params2, int page, int size, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), keyword);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), PrefKeys.CLIENT_APP_ID);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), size);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same four-field shape as fetchRange.
     */
    public static void fetchPageRange(int p1, int p2, String p3, int p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * phoneNumber and verifyCode are followed by the fixed ints 30, 1 and 2, in that order.
     */
    public static void submitLogin(String phoneNumber, String verifyCode, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), phoneNumber);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), verifyCode);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 30);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * keyword, page and size are forwarded unchanged.
     */
    public static void fetchRelated(String keyword, int page, int size, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), keyword);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), size);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Three caller values then a fixed int 1.
     */
    public static void submitCheck(String p1, int p2, int p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), 1);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same four-field shape as fetchRange and fetchPageRange.
     */
    public static void fetchPageList(int p1, int p2, String p3, int p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Loads the content in the background and reports the result on the main thread.
     */
    public static void fetchCachedAsync(final String url, final StatusListener listener) {
        // NetClient.fetchUrlContent(url) runs inside the Runnable given to
        // ThreadUtils.executeAsync, so the read stays off the calling thread. The result is then
        // posted to the main thread.
        ThreadUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                // cacheStr is final so the inner Runnable can capture it after the read completes.
                final String cacheStr = NetClient.fetchUrlContent(url);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty treats null and "" alike, so both produce
                        // onCodeReceived(-1, decoded message). Any non-empty text goes to
                        // onMessageReceived with code 0; for example, a null read takes the -1
                        // branch.
                        if (TextUtils.isEmpty(cacheStr)) {
                            listener.onCodeReceived(-1, StringResources.decode(new byte[]{}, new byte[]{}));
                        } else {
                            listener.onMessageReceived(0, cacheStr);
                        }
                    }
                });
            }
        });
    }


    /**
     * Four values in signature order, the same shape as fetchRange.
     */
    public static void fetchCommentPage(int p3, int p4, String p5, int p6, StatusListener listener) {
        String params_url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(params_url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p6);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Loads the content in the background and reports the result from that background thread.
     */
    public static void readCacheAsync(final String url, final StatusListener listener) {
        // Same read and the same two outcomes as fetchCachedAsync, but the callbacks run on the
        // worker thread. A listener that updates views must move that work to the main thread
        // itself.
        ThreadUtils.executeAsync(new Runnable() {
            @Override
            public void run() {
                final String cacheStr = NetClient.fetchUrlContent(url);
                // null and "" both take the -1 branch; any other text is passed on whole with code
                // 0.
                if (TextUtils.isEmpty(cacheStr)) {
                    listener.onCodeReceived(-1, StringResources.decode(new byte[]{}, new byte[]{}));
                } else {
                    listener.onMessageReceived(0, cacheStr);
                }
            }
        });
    }


    /**
     * page, size, keyword, then p4, each passed unchanged.
     */
    public static void fetchDetailPage(int page, int size, String keyword, int p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), size);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), keyword);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * taskTime is added first and flag fifth; the current uid from UserSession sits between flag
     * and commentFlag.
     */
    public static void submitWithDevice(String flag, String url, String taskTime, String costCoin, String totalSteps, String commentFlag, StatusListener listener) {
        String url3 = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), taskTime);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), costCoin);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), totalSteps);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), flag);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUid());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), commentFlag);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Four values in signature order, the same shape as fetchDetailPage.
     */
    public static void fetchMessages(int page, int size, String p3, int p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), size);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * After the six caller strings, the version name from ScreenUtil (read through App.getApp())
     * is added last.
     */
    public static void submitMulti(String flag, String url, String taskTime, String costCoin, String totalSteps, String commentFlag, StatusListener listener) {
        String url3 = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), flag);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), taskTime);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), costCoin);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), totalSteps);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), commentFlag);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), ScreenUtil.getVersionName(App.getApp()));
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The current uid, then url2, then a fixed "1" sent as a String.
     */
    public static void fetchFlag(String url2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUid());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "1");
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The added order is tipType, p1, p4, p5, p2, then p3. It is followed by AppState's moreOrder
     * and the order info from PreferenceUtils, which is "" when nothing is stored under
     * KEY_ORDER_INFO.
     */
    public static void submitPayment(int tipType, String p1, int p2, String p3, String p4, String p5, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), tipType);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), AppState.getInstance().moreOrder);
        // The stored order info is read on every call, so a value saved just before this call is
        // included.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), PreferenceUtils.getString(App.getContext(), PrefKeys.KEY_ORDER_INFO, ""));
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The current uid leads, then p2 and p3.
     */
    public static void fetchTwo(String p2, String p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUid());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Four caller values, then the same two trailing values as submitPayment: moreOrder from
     * AppState and the stored order info with "" as default.
     */
    public static void submitOrderInfo(int tipType, String orderNo, String mUrl, String p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), tipType);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), orderNo);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), mUrl);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), AppState.getInstance().moreOrder);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), PreferenceUtils.getString(App.getContext(), PrefKeys.KEY_ORDER_INFO, ""));
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Sends a single decoded key whose value is always "".
     */
    public static void fetchEmptyPost(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "");
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, no pairs; it goes through postAsync even though its name suggests otherwise.
     */
    public static void fetchSimpleGet(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Two caller strings in signature order.
     */
    public static void fetchPair(String p1, String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The current uid, then type, code and sign as given.
     */
    public static void submitUserAction(int type, String code, String sign, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUid());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), code);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), sign);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The server URL from AppState is inserted between p2 and p3.
     */
    public static void submitWithAppId(String p1, String p2, String p3, String p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), AppState.getInstance().getServerUrl());
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        // The user's app_id is sent when non-empty; a null or "" app_id becomes "".
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(UserSession.getUser().app_id) ? "" : UserSession.getUser().app_id);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The order is p2, code, p1, openId, appId, then phone, which differs from the signature.
     */
    public static void submitSix(String p1, String p2, String code, String phone, String openId, String appId, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), code);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), openId);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), appId);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), phone);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Three caller strings in signature order.
     */
    public static void fetchTriple(String p2, String p3, String p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    public static void noopSubmit(String params2, String url, StatusListener listener) {
    }


    /**
     * Five values in signature order: an int, two strings, an int, then url as a value.
     */
    public static void submitRecordQuery(int p2, String params2, String state, int p3, String url, StatusListener listener) {
        String params_url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(params_url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), state);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * params2 is the whole download address, and no base is prepended. state and callBack go to
     * NetClient.downloadFile, and the result arrives through the FileCallback rather than a
     * StatusListener.
     */
    public static void requestWithListener(String params2, String state, FileCallback callBack) {
        String url = params2;
        RequestParams params = new RequestParams(url);
        NetClient.downloadFile(params, state, callBack);
    }


    /**
     * Eight caller values go in the order type, p3, code, params2, p1, url, p4, p5, and two stored
     * flags follow.
     */
    public static void submitFullRecord(int type, String code, String p3, String params2, int p1, String url, String p4, String p5, StatusListener listener) {
        String params_url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(params_url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), code);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), params2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p5);
        // The KEY_CLOUD_GUARD value comes from SpCache with Boolean.FALSE as default and is cast
        // to Boolean; an unset value sends 0 and a stored true sends 1.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), ((Boolean) SpCache.get(App.getContext(), PrefKeys.KEY_CLOUD_GUARD, Boolean.FALSE)).booleanValue() ? 1 : 0);
        // KEY_LITE_MODE is read through PreferenceUtils.getBoolean2 with default false, so it also
        // becomes 0 or 1.
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), PreferenceUtils.getBoolean2(App.getContext(), PrefKeys.KEY_LITE_MODE, false) ? 1 : 0);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * currentAmount is followed by the fid of the current UserSession user.
     */
    public static void fetchByFid(String currentAmount, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), currentAmount);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Five values in signature order: an int, two strings, an int and a string.
     */
    public static void submitRecordTwo(int type, String url, String planId, int p2, String p3, StatusListener listener) {
        String url1 = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), planId);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * p2 is followed by the current user's fid.
     */
    public static void fetchFidParam(String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * One caller string under one decoded key.
     */
    public static void fetchWithParam(String p1, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * uid和fid
     */
    public static void fetchUserAndFid(StatusListener listener) {
        // The uid and fid are both read from the current UserSession user at call time; no caller
        // input is sent.
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        //uId
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUser().uid);

        //fId
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * RequestParams is built inline because no pairs are added.
     */
    public static void fetchNoParams(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        NetClient.postAsync(new RequestParams(url), listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * p1 is followed by the current user's fid.
     */
    public static void postWithFid(String p1, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), UserSession.getUser().fid);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The four caller strings are followed by the fixed String values "1", "2" and "1".
     */
    public static void submitFourFields(String p1, String p2, String p3, String p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "1");
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "2");
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "1");
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, built inline like fetchNoParams.
     */
    public static void fetchSimpleB(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        NetClient.postAsync(new RequestParams(url), listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, built inline; only its decoded path sets it apart from fetchSimpleB.
     */
    public static void fetchSimpleC(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        NetClient.postAsync(new RequestParams(url), listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Sends only the fixed text "406" under one decoded key.
     */
    public static void submitCode406(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), "406");
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Two caller strings in signature order, the same shape as fetchPair.
     */
    public static void fetchPairB(String p1, String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }



    /**
     * One caller string under one decoded key.
     */
    public static void addPlayRecord(String p1, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * An int type followed by two strings; deleteHistory has the same shape.
     */
    public static void deleteCollect(int type, String p1, String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Six caller strings in signature order, the uid among them supplied by the caller rather than
     * read from UserSession.
     */
    public static void deleteComment(String type, String uid, String id, String tId, String p1, String rootId, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), uid);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), id);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), tId);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), rootId);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same shape as deleteCollect: an int type, then p1 and p2.
     */
    public static void deleteHistory(int type, String p1, String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Two caller strings in signature order.
     */
    public static void deletePlayHistory(String p1, String p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * One caller string under one decoded key.
     */
    public static void fetchBusinessMode(String p1, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * One caller string under one decoded key.
     */
    public static void fetchHotwords(String p1, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, no pairs.
     */
    public static void fetchLanguageStrings(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, no pairs.
     */
    public static void getAdConfig(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }




    /**
     * page and size come first, then p1 and p2, all passed unchanged.
     */
    public static void getPlaylistMore(int page, int size, String p1, int p2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), size);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Three caller strings, then page and size, then p4.
     */
    public static void getScreenList(String p1, String p2, String p3, int page, int size, String p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), size);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Four caller strings in signature order.
     */
    public static void getShareConfig(String p1, String p2, String p3, String p4, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p4);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Address only, no pairs.
     */
    public static void getThemeData(StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The uid is passed in by the caller, unlike fetchUserInfo, which reads it from UserSession.
     */
    public static void getUserInfo(String uid, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), uid);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Six caller strings in signature order.
     */
    public static void likeComment(String tId, String type, String uid, String p1, String p2, String p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), tId);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), uid);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }



    /**
     * Nine caller strings in signature order, none with a default.
     */
    public static void replyComment(String type, String uid, String tId, String content, String replyId, String toUid, String name, String p1, String toName, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), uid);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), tId);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), content);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), replyId);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), toUid);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), name);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), toName);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }



    /**
     * url2 goes out as a value; the address is the session base plus a decoded path.
     */
    public static void resolveStream(String url2, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), url2);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Four caller strings in signature order, with the caller's uid first.
     */
    public static void submitTestOptions(String uid, String p1, String p2, String p3, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), uid);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Eight values in signature order, with the ints type and p3 among the strings.
     */
    public static void thirdPartyLogin(int type, String email, String p1, String p2, int p3, String id, String avatar, String name, StatusListener listener) {
        String url = NetClient.getStoredSession() + StringResources.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), email);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p1);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p2);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), p3);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), id);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), avatar);
        params.addParameter(StringResources.decode(new byte[]{}, new byte[]{}), name);
        NetClient.postAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * url is used as the full address with no base prepended, and the request goes through
     * NetClient.getAsync with no pairs added.
     */
    public static void request(String url, StatusListener listener) {
        RequestParams params = new RequestParams(url);
        NetClient.getAsync(params, listener, StringResources.decode(new byte[]{}, new byte[]{}));
    }
}
