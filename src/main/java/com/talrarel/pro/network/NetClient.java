/*
 * Builds and sends the app's HTTP requests and reports their outcomes to status listeners.
 * buildCommonParams gathers device, app, session and clock values into a map, and postAsync merges
 * them into each POST through addCommonParams before sending. getAsync sends the request as given.
 * Both async methods capture the URL and query string before the request starts, then time it and
 * turn the response or failure into numeric codes for a StatusListener. downloadFile saves a
 * response to disk, and readUrlContent makes a blocking request that only reports the response's
 * Content-Length.
 */
package com.talrarel.pro.network;

import android.os.Build;
import android.text.TextUtils;

import com.libsign.libsign.SU;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.ErrorLogBean;
import com.talrarel.pro.data.bean.ApiResponse;
import com.talrarel.pro.data.bean.ResponseLengthBean;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.Logger;
import com.talrarel.pro.helper.NetworkUtils;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NetClient {

    /**
     * Public, mutable static string.
     */
    public static String protocolVersion = "7";

    /**
     * Reads the stored session from preferences, falling back to ConfigKeys.BASE_URL when none is
     * stored, so the result is not empty unless that constant is.
     */
    public static String getStoredSession() {
        String session = PreferenceUtils.getString(App.getAppContext(), PrefKeys.KEY_SESSION, ConfigKeys.BASE_URL);
        return session;
    }

    /**
     * Returns the stored user info, or an empty string when nothing has been saved.
     */
    public static String getStoredUserInfo() {
        String userInfo = PreferenceUtils.getString(App.getAppContext(), PrefKeys.KEY_USER_INFO, "");
        return userInfo;
    }

    /**
     * Returns the Content-Length header as a number, or -1 when the connection is null, the header
     * is missing or empty, or it does not parse as a long; for example "1024" gives 1024 and "abc"
     * gives -1.
     */
    private static long getContentLength(HttpURLConnection connection) {
        long contentLength = -1;
        if (connection == null) {
            return contentLength;
        }
        try {
            String contentLen = connection.getHeaderField("Content-Length");
            boolean empty = TextUtils.isEmpty(contentLen);
            if (contentLen != null && !empty) {
                contentLength = Long.parseLong(contentLen);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return contentLength;
    }

    /**
     * Joins only the string parameters as key=value pairs separated by "&", with no URL encoding;
     * for example a=1 and b=2 give "a=1&b=2", and no parameters give an empty string.
     */
    private static String buildQueryString(RequestParams entity) {
        StringBuffer buffer = new StringBuffer();
        List<KeyValue> parameters = entity.getStringParams();
        for (int i = 0; i < parameters.size(); i++) {
            KeyValue param = parameters.get(i);
            if (i != 0) {
                buffer.append("&");
            }
            buffer.append(param.key + "=" + param.getValueStr());
        }
        return buffer.toString();
    }

    /**
     * Builds a new map on every call, so the timestamps, uptime, battery and charging state are
     * read at call time. Since this is a HashMap, a key returned twice by StringResources.getKey
     * keeps only the last value put.
     */
    public static Map<String, String> buildCommonParams() {
        Map<String, String> headerParamsMap = new HashMap<>();
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), SU.ig());
        // Wall-clock time in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        long timeStamp = System.currentTimeMillis() / 1000;
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "" + timeStamp);
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), StringResources.getKey(new byte[]{}, new byte[]{}));

        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "" + AppShareUtils.getVersionName(App.getInstance()));
        String systemVersion = Build.VERSION.RELEASE;
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), systemVersion);
        String resolution = AppShareUtils.getScreenResolution(App.getInstance());
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), resolution);
        String androidId = AppShareUtils.getAndroidId(App.getInstance());
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), androidId);
        String deviceId = ScreenUtil.getDeviceId(ResourceUtil.getContext());
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), deviceId);
        //add language
        String language = AppShareUtils.getLanguage2();

        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), language);

        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "406");

        long upTime = ScreenUtil.getUptimeMillis();
        // Uptime is sent in whole seconds; 5400 ms becomes 5.
        long timeInSeconds = upTime / 1000;
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "" + timeInSeconds);
        String token = PreferenceUtils.getString(App.getInstance(), PrefKeys.KEY_TOKEN, "");
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), token);
        // A cached value is sent when present; otherwise the current time is sent in milliseconds,
        // unlike the second-based values above.
        String expireTimestamp = (String) SpCache.getSpValue(App.getInstance(), StringResources.getKey(new byte[]{}, new byte[]{}), "");

        if (!TextUtils.isEmpty(expireTimestamp)) {

            headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), expireTimestamp);
        } else {
            headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "" + System.currentTimeMillis());
        }
        String userId = PreferenceUtils.getString(App.getAppContext(), PrefKeys.KEY_USER_ID, "");
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), userId);
        // Charging state is sent as "1" or "0".
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), ScreenUtil.isCharging() ? "1" : "0");
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), ScreenUtil.getDensity());
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), ScreenUtil.getScreenHeight());
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), ScreenUtil.getBatteryLevel(App.getInstance()));

        String packageInfo = PreferenceUtils.getString(ResourceUtil.getContext(), PrefKeys.KEY_PACKAGE_INFO, "");
        headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), packageInfo);
        try {
            // First-install time in seconds; if the package lookup fails the value "0" is sent
            // instead, so the key is present either way.
            long installTime = ResourceUtil.getContext().getPackageManager().getPackageInfo(ResourceUtil.getPackageName(), 0).firstInstallTime / 1000;
            headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "" + installTime);
        } catch (Exception e) {
            headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "0");
            e.printStackTrace();
        }

        // Sends "1" when AppState reports paid flags, otherwise "0".
        if (AppState.getInstance().hasPaidFlags()) {
            headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "1");
        } else {
            headerParamsMap.put(StringResources.getKey(new byte[]{}, new byte[]{}), "0");
        }
        return headerParamsMap;
    }

    /**
     * Adds the common parameters to the request.
     */
    public static RequestParams addCommonParams(RequestParams entity) {
        // Mutates and returns the same RequestParams, adding every entry from a freshly built
        // common map as a parameter.
        Map<String, String> headerParamsMap = buildCommonParams();
        for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
            entity.addParameter(entry.getKey(), entry.getValue());
        }
        return entity;
    }

    /**
     * Downloads a file to the given path.
     */
    public static void downloadFile(RequestParams params, String savePath, final FileCallback callback) {
        // The save path is set on the params before the request, so the downloaded body lands at
        // savePath.
        params.setSaveFilePath(savePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(File result) {
                // Only success and error reach the FileCallback; waiting, progress, cancellation
                // and finish are ignored, so a cancelled download never notifies the caller.
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The failure is passed on as the exception's toString text.
                callback.onFailed(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * Sends a GET request.
     */
    public static void getAsync(final RequestParams entity, final StatusListener listener, final String target) {
        // URL and query string are read before sending so the timing and error records describe
        // the request as built; unlike postAsync, no common parameters are added.
        final String url = getUri(entity);

        final String param = buildQueryString(entity);
        final long startTime = System.currentTimeMillis();
        // Connection timeout of 10000 ms, i.e. 10 seconds.
        entity.setConnectTimeout(10000);
        if (!NetworkUtils.isConnected()) {
            // When offline, the listener gets -2 with string resource 334 at once, no request is
            // made and no timing is reported.
            listener.onCodeReceived(-2, StringResources.getInstance().getString(334));

        } else {
            x.http().request(HttpMethod.GET, entity, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    long requestEndTime = System.currentTimeMillis();
                    // Timing is reported before the result is handed on, so it is logged even if
                    // the listener throws.
                    logRequestTime(startTime, requestEndTime, url, param);
                    try {
                        if (TextUtils.isEmpty(result)) {
                            // An empty body yields code 0 with "no_result"; any other body is
                            // passed on unparsed with status 200.
                            listener.onCodeReceived(0, "no_result");
                        } else {
                            listener.onMessageReceived(200, result);
                        }
                    } catch (Exception e) {

                        // This catch also receives exceptions thrown by the listener's own
                        // callback, in which case the listener is then called a second time with
                        // -1.
                        if (listener instanceof ExtendedStatusListener) {
                            ((ExtendedStatusListener) listener).onResponse(-1, "" + e.toString(), result);
                        } else {
                            listener.onCodeReceived(-1, "" + e.toString());
                        }

                        // The URL, query, raw result, exception text and both timestamps are
                        // serialized as an ErrorLogBean.
                        ErrorLogBean errorLog = new ErrorLogBean();
                        errorLog.url = url;
                        errorLog.requestParam = param;
                        errorLog.result = result;
                        errorLog.errorMsg = e.toString();
                        errorLog.startTime = "" + startTime;
                        errorLog.endTime = "" + System.currentTimeMillis();
                        JsonUtils.toJson2(errorLog);

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    // Network failures give -2 with the exception text; an ExtendedStatusListener
                    // gets "exp" in place of a response body.
                    if (listener instanceof ExtendedStatusListener) {
                        ((ExtendedStatusListener) listener).onResponse(-2, "net error:" + ex.toString(), "exp");
                    } else {
                        listener.onCodeReceived(-2, "net error:" + ex.toString());
                    }
                    // On failure the timing is reported after the listener has been notified; a
                    // cancelled request reports neither.
                    long requestEndTime = System.currentTimeMillis();
                    logRequestTime(startTime, requestEndTime, url, param);
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

            });

        }

    }

    private static String getUri(RequestParams entity) {
        return entity.getUri();
    }

    /**
     * Sends a POST request with the common parameters.
     */
    public static void postAsync(final RequestParams entity, final StatusListener listener, final String target) {
        //添加公共参数
        addCommonParams(entity);
        // Captured after addCommonParams, so the logged URL and query include the common
        // parameters.
        final String url = getUri(entity);
        final String param = buildQueryString(entity);
        final long startTime = System.currentTimeMillis();
        // Same 10-second connect timeout as getAsync.
        entity.setConnectTimeout(10000);
        if (!NetworkUtils.isConnected()) {
            // Offline failures are logged with the caller's target tag when one is given, then
            // reported as -2 with string resource 334.
            if (TextUtils.isEmpty(target)) {
                Logger.error("[netAccess faile]:");
            } else {
                Logger.error("[" + target + "]-" + StringResources.getKey(new byte[]{}, new byte[]{}));
            }
            listener.onCodeReceived(-2, StringResources.getInstance().getString(334));


        } else {
            x.http().request(HttpMethod.POST, entity, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    long requestEndTime = System.currentTimeMillis();
                    logRequestTime(startTime, requestEndTime, url, param);
                    try {
                        // The body must parse as an ApiResponse; a body that is not valid JSON, or
                        // that parses to null, throws inside this try and is reported as -1.
                        ApiResponse responseBean = JsonUtils.fromJson2(result, ApiResponse.class);

                        int status = responseBean.status;
                        // Only status 200 counts as success and the raw body is passed on; any
                        // other status goes out with the server's msg, plus the raw body for an
                        // ExtendedStatusListener.
                        if (status == 200) {
                            listener.onMessageReceived(status, result);
                        } else {
                            if (listener instanceof ExtendedStatusListener) {
                                ((ExtendedStatusListener) listener).onResponse(status, responseBean.msg, result);
                            } else {
                                listener.onCodeReceived(status, responseBean.msg);
                            }
                        }
                    } catch (Exception e) {

                        // Parse errors and exceptions thrown by listener callbacks both end here,
                        // so a listener that throws in onMessageReceived also receives this -1
                        // call.
                        if (listener instanceof ExtendedStatusListener) {
                            ((ExtendedStatusListener) listener).onResponse(-1, "" + e.toString(), result);
                        } else {
                            listener.onCodeReceived(-1, "" + e.toString());
                        }

                        // Records the same fields as the GET error record.
                        ErrorLogBean errorLog = new ErrorLogBean();
                        errorLog.url = url;
                        errorLog.requestParam = param;
                        errorLog.result = result;
                        errorLog.errorMsg = e.toString();
                        errorLog.startTime = "" + startTime;
                        errorLog.endTime = "" + System.currentTimeMillis();
                        JsonUtils.toJson2(errorLog);

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    // Handles network errors the same way as getAsync: -2, then the timing report.
                    if (listener instanceof ExtendedStatusListener) {
                        ((ExtendedStatusListener) listener).onResponse(-2, "net error:" + ex.toString(), "exp");
                    } else {
                        listener.onCodeReceived(-2, "net error:" + ex.toString());
                    }
                    long requestEndTime = System.currentTimeMillis();
                    logRequestTime(startTime, requestEndTime, url, param);
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

            });

        }

    }

    /**
     * Returns the configured base URL constant directly, unlike getStoredSession, which checks
     * preferences first.
     */
    public static String getBaseUrl() {
        return ConfigKeys.BASE_URL;
    }


    /**
     * Delegates to readUrlContent with the logger's default tag as the target.
     */
    public static String fetchUrlContent(String targetUrl) {
        return readUrlContent(Logger.defaultTag, targetUrl);
    }

    /**
     * Blocking call, so it must not run on the main thread. The response body is never read. It
     * returns a serialized ResponseLengthBean holding the Content-Length when the status is 200,
     * and an empty string for any other status or any exception.
     */
    public static String readUrlContent(String target, String targetUrl) {
        URL url = null;
        HttpURLConnection httpURLConnection = null;
        String result = "";
        try {
            url = new URL(targetUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Requests an uncompressed response so that Content-Length gives the body's size as
            // sent.
            httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setInstanceFollowRedirects(true);
            // Read and connect timeouts are 5000 ms each, so an unresponsive host fails within
            // about 5 seconds per phase and yields an empty result.
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                ResponseLengthBean lengthBean = new ResponseLengthBean();
                // A 200 response without a numeric Content-Length header still produces a bean,
                // holding -1.
                lengthBean.contentLength = getContentLength(httpURLConnection);
                result = JsonUtils.toJson2(lengthBean);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnects in finally so the connection is released on success, on a non-200 status
            // and after exceptions alike.
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Reports the elapsed time in seconds as a double; starting at 1000 ms and ending at 3500 ms
     * gives 2.5, which TextFormatter formats before EventReporter receives it with the URI and
     * query.
     */
    private static void logRequestTime(long startTime, long endTime, String uri, String param) {
        EventReporter.reportRequestTime(uri, param, TextFormatter.format("", (double) (endTime - startTime) / 1000.0));
    }
}
