/*
 * Builds analytics events and posts them to the server. Most public report methods follow the same
 * steps: they start from the map that buildCommonParams fills with device, app-version, locale,
 * network, time and stored-preference values. They then add an event name from StringConstants and
 * their own arguments as strings, and hand the map to sendParams. sendParams does nothing unless
 * DataSource.isDowbload() is true. Otherwise it turns null values into empty strings, appends a
 * short "name,seconds," entry to the shared string AppState.EMPTY_STRING, and posts the map
 * through ApiService.postMap with a listener that ignores both callbacks. Many short methods at
 * the end go through sendEvent, which stores its values under keys numbered by position, or
 * forward to an earlier report method.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.talrarel.pro.base.App;
import com.talrarel.pro.billing.SubscriptionManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.NetClient;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.ThemeBean;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.share.ShareIntents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so callers use EventReporter.reportX(...) with no instance. Every report
 * builds a fresh map. Apart from AppState.EMPTY_STRING and the cached StorageManager, no state
 * carries from one event to the next, and a failed or skipped event leaves nothing behind for the
 * next call to pick up.
 */
public class EventReporter {
    /**
     * Stays null until hasRemovableStorage first runs; from then on the same StorageManager is
     * reused for every event. It is not reset anywhere in this class.
     */
    private static android.os.storage.StorageManager storageManager = null;

    /**
     * Sends the EVENT_TIMED name with four text fields and the int str2, which becomes text
     * through "" + str2, so 7 is sent as "7". The strings go in unchanged, so a null one reaches
     * sendParams as null and is sent as an empty string after fillNullValues.
     */
    public static void reportTimedEvent(String str, String str1, int str2, String str3, String str4) {
        // Uses the application context, not an activity, so a report can be made from any
        // component without holding a screen alive. buildCommonParams reads package and device
        // data through this context.
        Context context = App.getInstance().getApplicationContext();
        // buildCommonParams returns a new map on every call, so entries added here cannot leak
        // into another event, and nothing needs clearing afterwards.
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TIMED;
        // The event name goes in before the fields. In a HashMap a later put under an equal key
        // replaces the earlier value, so the put order here matters only if two keys are equal.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str2);
        // Posting happens only when DataSource.isDowbload() is true; otherwise the map built above
        // is dropped without any request.
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TASK_RESULT with the four strings copied as they are. A null argument is not
     * converted here and is sent as an empty string once sendParams runs fillNullValues, unlike
     * methods that wrap strings in "" + and send the text "null".
     */
    public static void reportTaskResult(String str, String str1, String str2, String str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        // Event name constant from StringConstants. sendParams later reads it back to build the
        // short log entry in AppState.EMPTY_STRING.
        String temp0 = StringConstants.EVENT_TASK_RESULT;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        String temp3 = str;
        String temp4 = str1;
        String temp5 = str2;
        String temp6 = str3;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_STATUS with str, the stored status preference and the int code. reportLongStats
     * sends the same event name with a different set of fields.
     */
    public static void reportStatusCode(String str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_STATUS;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        String temp1 = str;
        // Reads the keyStatus preference at call time with default "0", so a device where it was
        // never written reports "0", and a value saved a moment earlier is already included.
        String temp2 = PreferenceUtils.getString2(ResourceUtil.getContext(), PrefKeys.keyStatus, "0");
        // Turns the int into text before it goes into the String map; for example 404 becomes
        // "404" and -1 becomes "-1".
        String temp3 = "" + str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Same layout as reportTimedEvent plus a fifth string, str5. It also sends the EVENT_TIMED
     * name, so both methods produce the same event and differ only in the extra field. The int
     * str2 is again put last, after all strings.
     */
    public static void reportDetailedEvent(String str, String str1, int str2, String str3, String str4, String str5) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TIMED;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PAYLOAD with its three strings in argument order. None is converted, so nulls
     * are sent as empty strings by fillNullValues.
     */
    public static void reportPayload(String str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_PAYLOAD;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        String temp3 = str;
        String temp4 = str1;
        String temp5 = str2;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PAIR with the second argument put before the first. Both are plain strings, so a
     * null becomes an empty string rather than "null".
     */
    public static void reportPair(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_PAIR;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        String temp2 = str1;
        String temp3 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TIMED with nine fields. str and str1 go in raw, while str3 to str8 pass through
     * "" +. A null among those six is turned into the four-letter text "null" before
     * fillNullValues sees the map, so it is not blanked. For example, str5 = null is sent as
     * "null", but str1 = null is sent as "".
     */
    public static void reportFullEvent(String str, String str1, int str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TIMED;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str8);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TWO_FIELDS with both strings in argument order; a null is sent as an empty
     * string.
     */
    public static void reportTwoFields(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TWO_FIELDS;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        String temp3 = str;
        String temp4 = str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SINGLE_FIELD with one raw string beside the common fields.
     */
    public static void reportSingleField(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_SINGLE_FIELD;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        String temp3 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SINGLE_VALUE with one raw string. Only the event name differs from
     * reportSingleField, so the two are told apart by the name alone.
     */
    public static void reportSingleValue(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_SINGLE_VALUE;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        String temp3 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PLAYBACK with ints turned into text, str1 with every '&' replaced by a space,
     * and two fixed values, "5" and "3", that do not depend on the arguments. reportSearchClick
     * forwards here with its arguments in the same order.
     */
    public static void reportPlayback(int str2, String str, int str8, String str1, int str3, int str4, int str5, String str6, int str7) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_PLAYBACK;
        String ect1 = str1;
        // The replace runs only for a non-empty value. A null str1 stays null here and is later
        // sent as "" by fillNullValues, while "a&b&c" becomes "a b c". String.replace swaps every
        // occurrence, not only the first.
        if (!TextUtils.isEmpty(ect1)) {
            String emptyString = " ";
            ect1 = ect1.replace("&", emptyString);
        }

        // The int str2 is put first, after the event name; 15 becomes "15".
        String temp1 = "" + str2;
        // str is a String, so "" + str copies it, except that null becomes the text "null" instead
        // of being blanked later.
        String temp2 = "" + str;
        String temp3 = "" + str8;
        String temp4 = ect1;
        // Fixed value sent with every playback event, whatever the arguments.
        String temp4_5 = "5";
        String temp5 = "" + str4;
        String temp6 = "" + str5;
        // Second fixed value, also independent of the arguments and shared with
        // reportPlaybackExtended.
        String temp6_5 = "3";
        String temp7 = "" + str7;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4_5);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6_5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_COUNT_VALUE with the count put before the string. The int becomes text, so 12
     * gives "12", and a null str becomes "null" through the "" + conversion.
     */
    public static void reportCountValue(String str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_COUNT_VALUE;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        String temp1 = "" + str1;
        String temp2 = "" + str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_OPTIONAL. str is included only when non-empty, while str1 is put in both
     * branches. A call with str null or "" therefore sends just the event name and str1 beside the
     * common fields.
     */
    public static void reportOptionalEvent(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_OPTIONAL;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);

        // TextUtils.isEmpty treats null and "" alike, so both skip the str entry; a string of
        // spaces is not empty and is sent.
        if (!TextUtils.isEmpty(str)) {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
            String temp1_1 = str1;
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1_1);
        } else {
            String temp1_1 = str1;
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1_1);
        }

        // Both branches end here, so exactly one sendParams call is made per invocation.
        EventReporter.sendParams(params);
    }

    /**
     * Same entries as reportPlayback plus str9, converted with "" +, so a null str9 is sent as
     * "null". reportPlayEvent forwards here unchanged, and its fourth argument is the text that
     * has '&' replaced.
     */
    public static void reportPlaybackExtended(int str2, String str, int str8, String str1, int str3, int str4, int str5, String str6, int str7, String str9) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_PLAYBACK;
        String ect1 = str1;
        // Same '&' rule as in reportPlayback. A null str1 stays null, and the raw temp4 put below
        // lets fillNullValues turn it into "".
        if (!TextUtils.isEmpty(ect1)) {
            String emptyString = " ";
            ect1 = ect1.replace("&", emptyString);
        }
        String temp1 = "" + str2;
        String temp2 = "" + str;
        String temp3 = "" + str8;
        String temp4 = ect1;
        String temp4_5 = "5";
        String temp5 = "" + str4;
        String temp6 = "" + str5;
        String temp6_5 = "3";
        String temp7 = "" + str7;
        // The added field; unlike temp4 it always holds non-null text because of the "" + prefix.
        String temp8 = "" + str9;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4_5);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6_5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT with the int as text followed by str1 raw; a null str1 is sent as "".
     */
    public static void reportIntEvent(int str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT;
        String temp1 = "" + str;
        String temp2 = str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_DOWNLOAD_PROGRESS with str1 cleaned of '&' and the rest as text. Unlike
     * reportPlayback, the cleaned value passes through "" +, so a null str1 is sent as "null", an
     * empty one as "", and "x&y" as "x y".
     */
    public static void reportDownloadProgress(int str2, String str, String str1, int str3, int str4, String str5, int str6, int str7) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String ect1 = str1;
        // isEmpty protects replace from a null value; without this check a null str1 would throw a
        // NullPointerException before any event is built.
        if (!TextUtils.isEmpty(ect1)) {
            String emptyString = " ";
            ect1 = ect1.replace("&", emptyString);
        }
        String temp0 = StringConstants.EVENT_DOWNLOAD_PROGRESS;
        String temp1 = "" + str2;
        String temp2 = "" + str;
        // "" + on the cleaned value fixes null into the text "null" here, before fillNullValues
        // runs.
        String temp3 = "" + ect1;
        String temp4 = "" + str3;
        String temp5 = "" + str4;
        String temp6 = "" + str5;
        String temp7 = "" + str6;
        String temp8 = "" + str7;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_LARGE with thirteen fields. The first six strings go in raw, so a null among
     * them is sent as "". str12, str11 and str8 pass through "" +, so a null there is sent as
     * "null". The four ints become plain decimal text.
     */
    public static void reportLargeEvent(String str7, String str6, String str5, String str4, String str3, String str2, int str13, String str12, String str11, int str10, int str9, String str8, int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_LARGE;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str13);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str);
        EventReporter.sendParams(params);
    }

    /**
     * Collects the fields that every event carries. Each call reads device, package and preference
     * values afresh, so a changed preference or network state shows up on the very next event. The
     * map is a plain HashMap, so the put order does not define any order in the request, and a
     * later put under an equal key would replace an earlier one.
     */
    private static Map<String, String> buildCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        // Device id from ScreenUtil, read on each event rather than cached here.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ScreenUtil.getDeviceId(context));
        // App version name and, below, version code, so the server can tell builds apart.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ScreenUtil.getVersionName(context));
        // String.valueOf turns the numeric version code into text; for example 1203 becomes
        // "1203".
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtil.getVersionCode(context)));
        // Screen size is wrapped in "" +, so whatever type ScreenUtil returns is sent as its
        // string form.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getScreenSize(context));
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ScreenUtil.getModel());
        // OS version string and, below, the SDK level as text, for example 30 becomes "30".
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ScreenUtil.getOsVersion());
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtil.getSdkInt()));
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ScreenUtil.getBrand());
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ScreenUtil.getLanguage());
        // Reads a stored preference with default "". The check below decides what is sent.
        String temp10 = PreferenceUtils.getString2(ResourceUtil.getContext(), ByteTextUtil.decode(new byte[]{}, new byte[]{}), "");
        // A null or empty preference is sent as an empty string rather than being left out, so
        // this entry is present on every event.
        if (temp10 != null && temp10.length() > 0) {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        } else {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "");
        }
        // Network type from ScreenUtil, converted with String.valueOf so it is always non-null
        // text.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtil.getNetworkType(context)));
        // Time-zone offset as an int from ScreenUtil, sent as text; a negative offset keeps its
        // minus sign.
        int temp12 = ScreenUtil.getTimeZoneOffset();
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ScreenUtil.getCountry());
        // Fixed value "1" sent with every event, independent of the device.
        String version = "1";
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), version);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), ScreenUtil.getManufacturer());
        // The ShareUtils value is added only when non-empty, so events from a device without a
        // saved value lack this entry entirely, rather than carrying an empty one.
        if (!TextUtils.isEmpty(ShareUtils.getSavedValue())) {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + ShareUtils.getSavedValue());
        }
        // Fixed "0" on every event.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "0");
        // Screen density from ScreenUtil, turned into text with "" +.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getScreenDensity(context));
        // Current time in whole seconds. Integer division drops the milliseconds, so 12,345 ms
        // becomes 12.
        long age = System.currentTimeMillis() / 1000L;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + age);
        long temp17 = ScreenUtil.getBootTime();
        // Division binds tighter than string concatenation, so the boot time is divided before it
        // becomes text; 98,765 ms is sent as "98".
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + temp17 / 1000L);
        // The first-install time comes from this package's PackageInfo, in seconds. If the lookup
        // throws NameNotFoundException, the stack trace is printed and this one entry is left out,
        // while the remaining common fields are still added and the event is still sent.
        try {
            long firstInstallTime = ResourceUtil.getContext().getPackageManager()
                    .getPackageInfo(ResourceUtil.getPackageName(), 0).firstInstallTime / 1000L;
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Fixed "406" on every event, independent of the device and the arguments.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "406");
        // This key alone is passed through ByteTextUtil.toKey before use. Its value is a
        // preference read through App.getAppContext() with default "", so it is empty until that
        // preference is stored.
        params.put(ByteTextUtil.toKey(ByteTextUtil.decode(new byte[]{}, new byte[]{})), PreferenceUtils.getString2(App.getAppContext(),
                ByteTextUtil.decode(new byte[]{}, new byte[]{}), ""));

        // Removable storage is reported as "1" or "0"; hasRemovableStorage decides which, and it
        // needs API 24 to ever return true.
        if (hasRemovableStorage(context)) {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "1");
        } else {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "0");
        }

        // Device tag preference, sent as "" when it was never stored, so the entry is always
        // present.
        String temp20 = PreferenceUtils.getString2(ResourceUtil.getContext(), PrefKeys.keyDeviceTag, "");
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp20);
        // The user tag comes from SpCache and is cast to String. It is added only when non-empty,
        // so unlike the device tag the entry may be missing.
        String temp22 = (String) SpCache.getSpValue(context, PrefKeys.keyUserTag, "");
        if (!TextUtils.isEmpty(temp22)) {
            String temp22_1 = "" + temp22;
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp22_1);
        }

        // Stored config preference, read through App.getAppContext(), sent on every event and
        // empty when absent.
        String conf = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.keyConfig, "");
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), conf);

        // Fixed "3" on every event.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "3");

        // Callers add their event name and fields to this map and then pass it to sendParams,
        // which may still drop it.
        return params;
    }

    /**
     * Sends EVENT_ACTIVITY with str3 cleaned of '&'. The cleaned value is put raw, so a null stays
     * null and is sent as "". str7 and str1 go through "" +, so a null there is sent as "null".
     * The five ints become decimal text.
     */
    public static void reportActivityEvent(int str8, String str7, int str6, int str5, int str4, String str3, int str2, String str1) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String ect1 = str3;

        // Skips the replace for null or "", which also keeps replace from throwing on null.
        if (!TextUtils.isEmpty(ect1)) {
            String emptyString = " ";
            ect1 = ect1.replace("&", emptyString);
        }

        String temp0 = StringConstants.EVENT_ACTIVITY;
        String temp1 = "" + str8;
        String temp2 = "" + str7;
        String temp3 = "" + str6;
        String temp4 = "" + str5;
        String temp5 = "" + str4;
        String temp6 = ect1;
        // str2 is put after the cleaned text, and str1 last.
        String temp6_5 = "" + str2;
        String temp7 = "" + str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6_5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PAIR_TWO with both strings in argument order; nulls become "".
     */
    public static void reportPairTwo(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_PAIR_TWO;
        String temp1 = str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_FIELD_PAIR with two raw strings. reportEightFields and reportLongEvent send the
     * same event name with eight and thirteen fields, so the field count distinguishes them.
     */
    public static void reportFieldPair(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_FIELD_PAIR;
        String temp1 = str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_PAIR with both ints as text; for example (3, -1) sends "3" and "-1".
     */
    public static void reportIntPair(int str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_PAIR;
        String temp1 = "" + str;
        String temp2 = "" + str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INDEXED with the int as text and str1 raw. The layout matches reportIntEvent,
     * but the event name differs.
     */
    public static void reportIndexedEvent(int str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INDEXED;
        String temp1 = "" + str;
        String temp2 = str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends the EVENT_FIELD_PAIR name with eight strings in argument order, each raw, so nulls
     * become "". report, reportEvent and reportMovieClick with eight string parameters all forward
     * here unchanged.
     */
    public static void reportEightFields(String str7, String str6, String str5, String str4, String str3, String str2, String str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_FIELD_PAIR;

        String temp1 = str7;
        String temp2 = str6;
        String temp3 = str5;
        String temp4 = str4;
        String temp5 = str3;
        String temp6 = str2;
        String temp7 = str1;
        String temp8 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        EventReporter.sendParams(params);
    }

    // The first argument is not reported; the login state is sent in its place.
    public static void reportVipState(int str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_VIP_STATE;
        // Logged-in users are sent as "2" and others as "1", read from UserSession at call time.
        String temp1 = UserSession.isLoggedIn() ? "2" : "1";
        // The second int is sent as text, for example 0 becomes "0".
        String temp2 = "" + str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Thirteen strings under EVENT_FIELD_PAIR, put raw in argument order, so any null is sent as
     * "" after fillNullValues.
     */
    public static void reportLongEvent(String str13, String str12, String str11, String str10, String str9, String str8, String str7, String str6, String str5, String str4, String str3, String str2, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_FIELD_PAIR;

        String temp1 = str13;
        String temp2 = str12;
        String temp3 = str11;
        String temp4 = str10;
        String temp5 = str9;
        String temp6 = str8;
        String temp7 = str7;
        String temp8 = str6;
        String temp9 = str5;
        String temp10 = str4;
        String temp11 = str3;
        String temp12 = str2;
        String temp13 = str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp13);

        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TEXT with one raw string.
     */
    public static void reportTextEvent(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_TEXT;
        String temp1 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_POSITION with str2 cleaned of '&' and four ints as text. The cleaned string
     * passes through "" +, so null is sent as "null" and "x&y" as "x y".
     */
    public static void reportPositionEvent(int str, int str1, String str2, int str3, int str4) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String ect1 = str2;

        // Guard against null and "" before replace; a null would otherwise throw.
        if (!TextUtils.isEmpty(ect1)) {
            String emptyString = " ";
            ect1 = ect1.replace("&", emptyString);
        }

        String temp0 = StringConstants.EVENT_POSITION;
        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + ect1;
        String temp4 = "" + str3;
        String temp5 = "" + str4;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_RUN_STATUS with the four strings plus state read at call time: the favorites
     * count, the stored status, connectivity, the selected theme title and a three-level tier
     * based on paid flags and the share target app.
     */
    public static void reportRunStatus(String str3, String str2, String str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_RUN_STATUS;
        String temp1 = str3;
        String temp2 = str2;
        String temp3 = str1;
        String temp4 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        // Any exception from MovieDataManager2 is swallowed so the event is still sent. In that
        // case the count entry is left out, whereas a null list sends "0" and a list of five sends
        // "5".
        try {
            ArrayList<?> actors = MovieDataManager2.getInstance().getFavorites();
            if (actors != null) {
                params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + actors.size());
            } else {
                params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "0");
            }
        } catch (Exception e) {
        }

        // Stored status with default "0", as in reportStatusCode.
        String temp6 = PreferenceUtils.getString2(ResourceUtil.getContext(), PrefKeys.keyStatus, "0");
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        // "1" when NetworkUtils reports a connection, "2" otherwise, checked at the moment of the
        // call.
        String temp7 = NetworkUtils.isConnected(ResourceUtil.getContext()) ? "1" : "2";
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        ThemeBean theme = ThemeStore.getSelectedTheme();
        // The theme title is added only when a theme is selected. If title itself is null, it is
        // sent as "".
        if (theme != null) {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), theme.title);
        }
        // Tier: "3" when AppState.hasPaidFlags() is true; otherwise "2" when the share target
        // package is installed, else "1". The paid check comes first, so a device with both
        // conditions reports "3" and the install check is not even made.
        AppState sharedState = AppState.getInstance();
        String temp8 = "1";
        boolean hasHiddenFiles = sharedState.hasPaidFlags();
        if (hasHiddenFiles) {
            temp8 = "3";
        } else {
            if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                temp8 = "2";
            }
        }
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_CLICK with str3 cleaned of '&' and put raw, so a null is sent as "". str1 and
     * str2 use "" +, so a null there becomes "null". The ints str and str4 become text.
     */
    public static void reportClickEvent(int str, String str1, String str2, String str3, int str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String ect1 = str3;

        // Only non-empty text is cleaned; "a&b" is sent as "a b".
        if (!TextUtils.isEmpty(ect1)) {
            String emptyString = " ";
            ect1 = ect1.replace("&", emptyString);
        }

        String temp0 = StringConstants.EVENT_CLICK;
        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;
        String temp4 = "" + str4;
        String temp5 = ect1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Adds the same call-time state as reportRunStatus under the same EVENT_RUN_STATUS name, but
     * takes five strings, a long and three ints. The long str8 is converted with "" +, so
     * 3000000000L is sent as "3000000000" with no loss.
     */
    public static void reportPlayStats(String str13, String str12, String str11, String str10, String str9, long str8, int str7, int str6, int str5) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_RUN_STATUS;

        String temp1 = str13;
        String temp2 = str12;
        String temp3 = str11;
        String temp4 = str10;
        String temp5 = str9;

        // Status and connectivity are read as in reportRunStatus: default "0", and "1" connected
        // or "2" not.
        String temp6_1 = PreferenceUtils.getString2(ResourceUtil.getContext(), PrefKeys.keyStatus, "0");
        String temp7_1 = NetworkUtils.isConnected(ResourceUtil.getContext()) ? "1" : "2";
        String temp8 = "" + str8;
        String temp9 = "" + str7;
        String temp10 = "" + str6;
        String temp11 = "" + str5;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6_1);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7_1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);

        // Same favorites-count rule as in reportRunStatus: an exception drops the entry, and null
        // sends "0".
        try {
            ArrayList<?> actors = MovieDataManager2.getInstance().getFavorites();
            if (actors != null) {
                params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + actors.size());
            } else {
                params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "0");
            }
        } catch (Exception e) {
        }

        ThemeBean theme = ThemeStore.getSelectedTheme();
        if (theme != null) {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), theme.title);
        }

        AppState sharedState = AppState.getInstance();
        boolean hasHiddenFiles = sharedState.hasPaidFlags();

        // Same tier rule as reportRunStatus: "3" for paid flags, else "2" if the share target is
        // installed, else "1".
        String temp13 = "1";
        if (hasHiddenFiles) {
            temp13 = "3";
        } else {
            String temp13_1 = ShareIntents.getShareTargetPackage();
            if (ShareIntents.isAppInstalled(App.getAppContext(), temp13_1)) {
                temp13 = "2";
            }
        }
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp13);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_DETAILED_PLAY with str7 cleaned of '&' and the tier value. When str11 is exactly
     * "5", it also sends the path stored in StorageUtils.lastPath.
     */
    public static void reportDetailedPlayEvent(String str11, int str10, String str9, int str8, String str7, String str6, int str5, int str4, int str3, int str2, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String ect1 = str7;
        // Cleans str7 only when it has text. The "" + below then turns a null into "null".
        if (!TextUtils.isEmpty(ect1)) {
            String emptyString = " ";
            ect1 = ect1.replace("&", emptyString);
        }

        // str11 is put raw, so null is sent as "". The other fields are converted with "" +, and
        // str2, str1 and str3 are put in that order.
        String temp1 = str11;
        String temp2 = "" + str10;
        String temp3 = "" + str9;
        String temp4 = "" + str8;
        String temp5 = "" + ect1;
        String temp6 = "" + str6;
        String temp7 = "" + str5;
        String temp8 = "" + str4;
        String temp9 = "" + str2;
        String temp10 = "" + str1;
        String temp11 = "" + str3;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), StringConstants.EVENT_DETAILED_PLAY);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);

        AppState sharedState = AppState.getInstance();
        boolean hasHiddenFiles = sharedState.hasPaidFlags();
        // Tier "3" for paid flags, else "2" when the share target is installed, else "1".
        String temp12 = "1";
        if (hasHiddenFiles) {
            temp12 = "3";
        } else {
            if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                temp12 = "2";
            }
        }
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        // TextUtils.equals handles a null str11 without throwing and returns false, so no path is
        // added. Any other value, such as "05", also skips it.
        if (TextUtils.equals(str11, "5")) {
            // lastPath is read when the event is built; a null value is sent as "" by
            // fillNullValues.
            String lastPath = StorageUtils.lastPath;
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), lastPath);
        }

        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_RECORD with two ints. Unlike the other EVENT_RECORD senders it adds no entry of
     * its own to AppState.EMPTY_STRING, so only the sendParams entry logs it.
     */
    public static void reportIntPairB(int str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_RECORD;
        String temp1 = "" + str;
        String temp2 = "" + str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_MESSAGE with the int as text and the raw message string.
     */
    public static void reportMessageEvent(int str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_MESSAGE;
        String temp1 = "" + str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_RECORD with an int, four strings and an int. It appends its own
     * "funcId,str7,seconds," entry to AppState.EMPTY_STRING before sendParams appends
     * "funcId,seconds,". One call therefore adds two entries when sending is enabled, and still
     * one when it is not, because this append does not check DataSource.isDowbload().
     */
    public static void reportRecordAndLog(int str, String str7, String str6, String str5, String str4, int str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_RECORD;
        String temp1 = "" + str;
        String temp2 = "" + str7;
        String temp3 = "" + str6;
        String temp4 = "" + str5;
        String temp5 = "" + str4;
        String temp6 = "" + str3;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);

        // funcId is EVENT_RECORD with the ConfigKeys.EVENT_PREFIX + "_" text removed.
        // String.replace removes every occurrence, not just a leading one.
        String funcId = StringConstants.EVENT_RECORD.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        // Each entry is funcId, the str7 argument and the time in seconds, each followed by a
        // comma. A null str7 is written as "null", and a str7 containing a comma adds an extra
        // field to the log.
        AppState.EMPTY_STRING += (funcId + "," + str7
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_STRING_INT with the raw string and the int as text.
     */
    public static void reportStringInt(String str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_STRING_INT;

        String temp3 = str;
        String temp4 = "" + str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_RECORD with ten fields. str3 is put before str4, reversing their parameter
     * order. The log entry appended below uses str9. str5 is an int here, converted with "" +.
     */
    public static void reportRecordExtended(int str, String str9, String str8, String str7, String str6, int str5, String str4, String str3, String str2, String str1) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_RECORD;
        String temp1 = "" + str;
        String temp2 = "" + str9;
        String temp3 = "" + str8;
        String temp4 = "" + str7;
        String temp5 = "" + str6;
        String temp6 = "" + str5;
        String temp7 = str3;
        String temp8 = str4;
        String temp9 = str2;
        String temp10 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        // Same log entry as reportRecordAndLog, but keyed on str9, the second parameter.
        String funcId = StringConstants.EVENT_RECORD.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        AppState.EMPTY_STRING += (funcId + "," + str9
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SIMPLE_TEXT with one raw string.
     */
    public static void reportSimpleText(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_SIMPLE_TEXT;
        String temp3 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Same layout as reportRecordExtended, except that str5 is a String, still converted with ""
     * +, and str4 and str3 are put in parameter order. The log entry again uses str9.
     */
    public static void reportRecordWithSuffix(int str, String str9, String str8, String str7, String str6, String str5, String str4, String str3, String str2, String str1) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_RECORD;
        String temp1 = "" + str;
        String temp2 = "" + str9;
        String temp3 = "" + str8;
        String temp4 = "" + str7;
        String temp5 = "" + str6;
        String temp6 = "" + str5;
        String temp7 = str4;
        String temp8 = str3;
        String temp9 = str2;
        String temp10 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        String funcId = StringConstants.EVENT_RECORD.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        AppState.EMPTY_STRING += (funcId + "," + str9
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PURCHASE with a string, two ints and a long, each via "" +, so a null str is
     * sent as "null". reportPurchaseEvent, reportFullStatus and reportOrderEvent share this event
     * name.
     */
    public static void reportTimedValue(String str, int str1, int str2, long str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_PURCHASE;
        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;
        String temp4 = "" + str3;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_NUMBERED with an int, a string and an int, all via "" +, so a null str1 becomes
     * "null".
     */
    public static void reportNumbered(int str, String str1, int str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_NUMBERED;
        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TYPED with three fields as text, plus connectivity checked at call time.
     */
    public static void reportTypedEvent(int str, String str1, int str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TYPED;
        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        // "1" when connected, "2" otherwise, the same encoding as in reportRunStatus.
        String temp5 = NetworkUtils.isConnected(ResourceUtil.getContext()) ? "1" : "2";
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PURCHASE with str raw, the fixed value "1", two ints, a long and the signed-in
     * user's email from UserSession. When logged in, it also sends the user's pid and app_id.
     */
    public static void reportPurchaseEvent(String str, int str1, int str2, long str3, int str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_PURCHASE;
        String temp1 = str;
        String temp2 = "1";
        String temp3 = "" + str1;
        String temp4 = "" + str4;
        String temp5 = "" + str2;
        // The email is read whatever the login state; only the pid and app_id below depend on
        // isLoggedIn(). A null email is sent as "".
        String temp6 = UserSession.getUserInfo().email;
        String temp7 = "" + str3;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        // Without a login these two entries are left out rather than sent empty.
        if (UserSession.isLoggedIn()) {
            String pid = UserSession.getUserInfo().pid;
            String app_id = UserSession.getUserInfo().app_id;
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), pid);
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), app_id);

        }
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_ITEM with the int str2 as text and then str, str3, str1 and str4 raw, an order
     * that differs from the parameters.
     */
    public static void reportItemEvent(String str3, int str2, String str1, String str, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_ITEM;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_STATE_PAIR with both ints as text.
     */
    public static void reportStatePair(int str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_STATE_PAIR;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str1);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PURCHASE with str9 via "" + (null becomes "null"), two ints as text and seven
     * raw strings, whose nulls become "".
     */
    public static void reportFullStatus(String str9, int str8, int str7, String str6, String str5, String str4, String str3, String str2, String str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_PURCHASE;

        String temp1 = "" + str9;
        String temp2 = "" + str8;
        String temp3 = "" + str7;
        String temp4 = str6;
        String temp5 = str5;
        String temp6 = str4;
        String temp7 = str3;
        String temp8 = str2;
        String temp9 = str1;
        String temp10 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PAIR_THREE with both strings raw.
     */
    public static void reportPairThree(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_PAIR_THREE;
        String temp1 = str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_BILLING with str2, str1 and str raw, and puts str3, the first parameter, last.
     */
    public static void reportBillingEvent(String str3, String str2, String str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_BILLING;
        String temp1 = str2;
        String temp2 = str1;
        String temp3 = str;
        String temp4 = str3;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PURCHASE with thirteen order fields, the user's app_id when logged in, and one
     * value taken from SubscriptionManager's active purchase when one exists.
     */
    public static void reportOrderEvent(String str13, int str12, int str11, String str10, String str9, String str8, String str7, String str6, String str5, String str4, int str3, String str2, String str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_PURCHASE;
        String temp1 = str13;
        String temp2 = "" + str12;
        String temp3 = "" + str11;
        String temp4 = str10;
        String temp5 = str9;
        String temp6 = str8;
        String temp7 = str7;
        String temp8 = str6;
        String temp9 = str5;
        String temp10 = str4;
        String temp11 = "" + str3;
        String temp12 = str2;
        String temp13 = str1;
        String temp14 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp13);
        // The app_id entry is present only for a logged-in user; it is put before str, the last
        // parameter.
        if (UserSession.isLoggedIn()) {
            String app_id = UserSession.getUserInfo().app_id;
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), app_id);
        }

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp14);

        // Added only when SubscriptionManager returns a non-null purchase. The value is get(0) of
        // activePurchase.l(), cast to String.
        com.android.billingclient.api.r activePurchase = SubscriptionManager.getInstance().getActivePurchase();
        if (activePurchase != null) {
            String temp15_1 = (String) activePurchase.l().get(0);
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp15_1);
        }
        EventReporter.sendParams(params);
    }

    /**
     * Forwards to reportDeviceInfo with empty strings and zeros for the fields it lacks. str2
     * becomes str12, str1 becomes str7 and str becomes str5, so reportSimpleMessage(4, 9, "m")
     * sends "4", "9" and "m" beside "" and "0" values.
     */
    public static void reportSimpleMessage(int str2, int str1, String str) {
        String temp2 = "";
        String temp4 = "";
        reportDeviceInfo(str2, temp2, 0, temp4, 0, str1, 0, str, "");
    }

    /**
     * Sends EVENT_TRIPLE with str1 and str first and str2, the first parameter, last.
     */
    public static void reportTripleEvent(String str2, String str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_TRIPLE;

        String temp3 = str1;
        String temp4 = str;
        String temp5 = str2;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_KEY_VALUE with both strings raw.
     */
    public static void reportKeyValue(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_KEY_VALUE;

        String temp3 = str;
        String temp4 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_DEVICE_INFO with str11 raw and every other argument through "" +. The final
     * entry is always an empty string. A null str5 or str4 is sent as "null", while a null str11
     * is sent as "".
     */
    public static void reportDeviceInfo(int str12, String str11, int str10, String str9, int str8, int str7, int str6, String str5, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_DEVICE_INFO;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SINGLE_INT with the int as text.
     */
    public static void reportSingleInt(int str) {
        Context context = App.getInstance().getApplicationContext();

        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_SINGLE_INT;

        String temp3 = "" + str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TEXT_VALUE with one raw string.
     */
    public static void reportTextValue(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_TEXT_VALUE;

        String temp3 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TRIPLE_TEXT with three raw strings in argument order.
     */
    public static void reportTripleText(String str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_TRIPLE_TEXT;
        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    // True when a removable volume exists and external storage is mounted.
    private static boolean hasRemovableStorage(Context context) {
        boolean isRemovable = false;

        // The system StorageManager is fetched on the first call and kept in the static field. The
        // cast relies on STORAGE_SERVICE returning a StorageManager, as Android defines.
        if (storageManager == null) {
            Object sysService = context.getSystemService(Context.STORAGE_SERVICE);
            storageManager = (android.os.storage.StorageManager) sysService;
        }
        List<StorageVolume> volumes = null;
        // getStorageVolumes exists from API 24. On older devices volumes stays null and the method
        // returns false without looking at storage.
        if (Build.VERSION.SDK_INT >= 24) {
            volumes = storageManager.getStorageVolumes();
        }
        if (volumes != null) {
            for (StorageVolume volume : volumes) {
                // The first removable volume found ends the method with true, provided Environment
                // reports the primary external storage as "mounted". If it is not mounted, the
                // loop moves on to later volumes, which test the same state.
                if (Build.VERSION.SDK_INT >= 24 && volume.isRemovable()) {
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        return true;
                    }
                }
            }

        }
        // Reached when no removable volume exists, the SDK is below 24, or the storage is not
        // mounted. isRemovable is never set, so this returns false.
        return isRemovable;
    }

    /**
     * Sends EVENT_STRING_VALUE with one raw string.
     */
    public static void reportStringValue(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_STRING_VALUE;
        String temp3 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TYPED_PAIR with str1 put before the int. reportQuadEvent sends the same name
     * with an extra int.
     */
    public static void reportTypedPair(int str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TYPED_PAIR;
        String temp1 = str1;
        String temp2 = "" + str;
        String temp3 = str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_LOG_TYPE with the int as text, the user's logtype from UserSession and the tier
     * value. reportLoginEvent uses the same event name.
     */
    public static void reportLogType(int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_LOG_TYPE;

        String temp2 = "" + str;
        String temp3 = UserSession.getUserInfo().logtype;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);


        // Tier "3" for paid flags, else "2" when the share target is installed, else "1".
        String temp5 = "1";
        AppState sharedState = AppState.getInstance();
        boolean hasHiddenFiles = sharedState.hasPaidFlags();
        if (hasHiddenFiles) {
            temp5 = "3";
        } else {
            if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                temp5 = "2";
            }
        }
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    public static void reportTwoText(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_TWO_TEXT;
        String temp1 = str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Same fields as reportTypedPair plus str3 as text, under the same EVENT_TYPED_PAIR name.
     */
    public static void reportQuadEvent(int str, String str1, String str2, int str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TYPED_PAIR;
        String temp1 = str1;
        String temp2 = "" + str;
        String temp3 = str2;
        String temp4 = "" + str3;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Same event name as reportLogType. It adds login state ("2" logged in, "1" not) and the
     * user's logtype. Its tier starts at "2" and drops to "1" when the share target is missing,
     * which gives the same 1/2/3 result as the other tier blocks.
     */
    public static void reportLoginEvent(int str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_LOG_TYPE;
        String temp1 = "" + str;
        String temp2 = str1;
        String temp3 = str2;
        // This key is decoded once into temp4 and then used directly in the put for the login
        // state.
        String temp4 = ByteTextUtil.decode(new byte[]{}, new byte[]{});
        String temp5 = UserSession.isLoggedIn() ? "2" : "1";
        String temp6 = UserSession.getUserInfo().logtype;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(temp4, temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);

        AppState sharedState = AppState.getInstance();
        boolean hasHiddenFiles = sharedState.hasPaidFlags();
        String temp7 = "2";
        if (hasHiddenFiles) {
            temp7 = "3";
        } else {
            if (!ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                temp7 = "1";
            }
        }
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);

        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_CODE with one raw string.
     */
    public static void reportCodeEvent(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_CODE;

        String temp2 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_FIELD with one raw string; reportStringIntEvent sends the same name with an
     * extra int.
     */
    public static void reportFieldEvent(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_FIELD;

        String temp3 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_LOG_TYPE_STATE with the user's logtype and the tier value, and takes no
     * arguments.
     */
    public static void reportLogTypeState() {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_LOG_TYPE_STATE;

        String temp3 = UserSession.getUserInfo().logtype;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);

        // Tier "3" for paid flags, else "2" when the share target is installed, else "1".
        String temp5 = "1";
        AppState sharedState = AppState.getInstance();
        boolean hasHiddenFiles = sharedState.hasPaidFlags();
        if (hasHiddenFiles) {
            temp5 = "3";
        } else {
            if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                temp5 = "2";
            }
        }

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);

        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_NAMED_PAIR with both strings raw.
     */
    public static void reportNamedPair(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_NAMED_PAIR;
        String temp1 = str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * EVENT_FIELD again, this time with a string and an int as text.
     */
    public static void reportStringIntEvent(String str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_FIELD;
        String temp1 = str;
        String temp2 = "" + str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    public static void iterateEntries(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
        }
    }

    /**
     * Sends EVENT_EXTRA_TEXT with one raw string.
     */
    public static void reportXEvent(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_EXTRA_TEXT;

        String temp2 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_ACTION with the int as text.
     */
    public static void reportAction(int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_ACTION;

        String temp2 = "" + str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_FIVE_FIELDS with every argument through "" +, so no field can be null and a null
     * string is sent as "null".
     */
    public static void reportFiveFields(int str, String str1, String str2, String str3, String str4, int str5) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_FIVE_FIELDS;

        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;
        String temp4 = "" + str3;
        String temp5 = "" + str4;
        String temp6 = "" + str5;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PAIR_FOUR with both strings raw.
     */
    public static void reportPairFour(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_PAIR_FOUR;
        String temp1 = str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends only the EVENT_BARE name beside the common fields.
     */
    public static void reportBareEvent() {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_BARE;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SEVEN with str, str2 and str3 first, then the int str1 as text, then str4 to
     * str6. reportSubtitleOffset forwards here unchanged.
     */
    public static void reportSevenEvent(String str, int str1, String str2, String str3, String str4, String str5, String str6) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_SEVEN;

        String temp1 = str;
        String temp2 = str2;
        String temp3 = str3;
        String temp4 = "" + str1;
        String temp5 = str4;
        String temp6 = str5;
        String temp7 = str6;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        EventReporter.sendParams(params);
    }

    // The third argument is not reported.
    public static void reportFiveEvent(int str, String str1, String str2, String str3, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_FIVE;

        // The int and the strings are converted with "" +, so a null string is sent as "null".
        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp4 = "" + str3;
        String temp5 = "" + str4;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUAD_TEXT with four raw strings in argument order.
     */
    public static void reportQuadText(String str, String str1, String str2, String str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUAD_TEXT;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SIX_TEXT with str2 put before str1; the others follow in parameter order.
     */
    public static void reportSixText(String str, String str1, String str2, String str3, String str4, String str5) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_SIX_TEXT;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PAIR_FIVE with both strings raw.
     */
    public static void reportPairFive(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_PAIR_FIVE;
        String temp1 = str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends the EVENT_QUAD_TEXT name with six strings, putting str5 between str2 and str3.
     */
    public static void reportSixTextB(String str, String str1, String str2, String str3, String str4, String str5) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUAD_TEXT;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_FIVE_TEXT with str2 put before str1, all raw.
     */
    public static void reportFiveText(String str, String str1, String str2, String str3, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_FIVE_TEXT;

        String temp1 = str;
        String temp2 = str2;
        String temp3 = str1;
        String temp4 = str3;
        String temp5 = str4;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TEXT_ONE with one raw string.
     */
    public static void reportTextOne(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TEXT_ONE;
        String temp1 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SINGLE_CODE with one raw string. reportTripleCode and reportQuintCode use the
     * same name with more fields.
     */
    public static void reportSingleCode(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_SINGLE_CODE;
        String temp2 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SINGLE_CODE_B with one raw string.
     */
    public static void reportSingleCodeB(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_SINGLE_CODE_B;
        String temp2 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SINGLE_CODE_C with one raw string.
     */
    public static void reportSingleCodeC(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_SINGLE_CODE_C;
        String temp2 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * EVENT_SINGLE_CODE with three raw strings in argument order.
     */
    public static void reportTripleCode(String str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_SINGLE_CODE;
        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_CODE with the int as text.
     */
    public static void reportIntCode(int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_CODE;
        String temp3 = "" + str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Final step for every event from this class. It applies the sending gate, normalizes nulls,
     * logs a short entry and posts the map asynchronously through ApiService, ignoring the reply.
     */
    public static void sendParams(Map<String, String> params) {
        // When DataSource.isDowbload() is false the map is dropped: nothing is appended here,
        // nulls are not replaced and no request is made.
        if (!DataSource.isDowbload()){
            return;
        }
        // Nulls must be replaced before posting. Doing it here covers every caller, including
        // values they put raw.
        fillNullValues(params);
        String funcId;
        try {
            // Reads the event name back. If the key is absent, get returns null, the replace is
            // skipped and "null" is appended.
            funcId = params.get(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(funcId)) {
                // Strips the prefix for the log entry only; the map keeps the full name for the
                // request. With EVENT_PREFIX "p", an event "p_open" at 42 s appends "open,42,".
                funcId = funcId.replace(ConfigKeys.EVENT_PREFIX + "_", "");
            }
            AppState.EMPTY_STRING += (funcId + "," +
                    (System.currentTimeMillis() / 1000L) + ",");
        } catch (Exception e) {
        }
        // Both callbacks are empty, so the caller learns nothing about success or failure and
        // nothing is retried here.
        ApiService.postMap(params, new StatusListener() {
            @Override
            public void onMessageReceived(int code, String message) {

            }

            @Override
            public void onCodeReceived(int code, String messageCode) {

            }
        });
    }

    /**
     * EVENT_SINGLE_CODE with five raw strings, putting str4 right after str1 and before str2 and
     * str3.
     */
    public static void reportQuintCode(String str, String str1, String str2, String str3, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_SINGLE_CODE;

        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        String temp4 = str3;
        String temp5 = str4;


        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_SINGLE_Q with one raw string.
     */
    public static void reportSingleQ(String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_SINGLE_Q;
        String temp1 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TRIPLE_INT with three ints as text followed by the raw string.
     */
    public static void reportTripleInt(int str1, int str2, int str3, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_TRIPLE_INT;
        String temp1 = "" + str1;
        String temp2 = "" + str2;
        String temp3 = "" + str3;
        String temp4 = str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_ELEVEN_FIELDS with eleven raw strings, putting str6 before str5. reportCast and
     * reportCastEvent forward here unchanged.
     */
    public static void reportElevenFields(String str, String str1, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_ELEVEN_FIELDS;

        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        String temp4 = str3;
        String temp5 = str4;
        String temp6 = str6;
        String temp7 = str5;
        String temp8 = str7;
        String temp9 = str8;
        String temp10 = str9;
        String temp11 = str10;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_DATA with str6 and str5 via "" +, then the three ints, then str2 and str1 raw.
     * Its log entry uses the EVENT_RECORD id with str6, not the EVENT_DATA name.
     */
    public static void reportDataEvent(String str6, String str5, int str4, int str3, String str2, String str1, int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_DATA;

        String temp1 = "" + str6;
        String temp2 = "" + str5;
        String temp3 = "" + str4;
        String temp4 = "" + str3;
        String temp6 = "" + str;
        String temp7 = str2;
        String temp8 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);

        String funcId = StringConstants.EVENT_RECORD.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        AppState.EMPTY_STRING += (funcId + "," + str6
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * EVENT_TRIPLE_INT with three ints, a raw string and a final int as text.
     */
    public static void reportIntTriple(int str, int str1, int str2, String str3, int str4) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TRIPLE_INT;

        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;
        String temp4 = str3;
        String temp5 = "" + str4;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUAD_CODE with four raw strings in argument order.
     */
    public static void reportQuadCode(String str, String str1, String str2, String str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUAD_CODE;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_DATA starting with the int str7, then str9 and str8, the remaining values as
     * text, and str1 raw last. The log entry uses the EVENT_RECORD id with str9.
     */
    public static void reportRecordCount(String str9, String str8, int str7, int str6, String str5, String str4, int str3, int str2, String str1, int str) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_DATA;
        String temp1 = "" + str7;
        String temp2 = "" + str9;
        String temp3 = "" + str8;
        String temp4 = "" + str6;
        String temp5 = "" + str5;
        String temp6 = "" + str4;
        String temp7 = "" + str3;
        String temp8 = "" + str2;
        String temp9 = "" + str;
        String temp10 = str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        // Log id from EVENT_RECORD although the event sent is EVENT_DATA.
        String funcId = StringConstants.EVENT_RECORD.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        AppState.EMPTY_STRING += (funcId + "," + str9
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * Sends the EVENT_TRIPLE_INT name with str, the int and str2 via "" +, then str3 and str4 raw.
     */
    public static void reportStringEvent(String str, int str1, String str2, String str3, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TRIPLE_INT;

        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;
        String temp4 = str3;
        String temp5 = str4;


        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_ID_TEXT with the int and both strings via "" +, so nulls are sent as "null".
     */
    public static void reportIdText(int str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_ID_TEXT;

        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_DATA with twelve fields, all via "" +, so none stays null. The int str7 is put
     * first, and the log entry again uses the EVENT_RECORD id with str9.
     */
    public static void reportLargeRecord(String str9, String str8, int str7, int str6, String str5, String str4, int str3, int str2, String str1, int str, int str10, int str11) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_DATA;
        String temp1 = "" + str7;
        String temp2 = "" + str9;
        String temp3 = "" + str8;
        String temp4 = "" + str6;
        String temp5 = "" + str5;
        String temp6 = "" + str4;
        String temp7 = "" + str3;
        String temp8 = "" + str2;
        String temp9 = "" + str1;
        String temp10 = "" + str;
        String temp11 = "" + str10;
        String temp12 = "" + str11;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        String funcId = StringConstants.EVENT_RECORD.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        AppState.EMPTY_STRING += (funcId + "," + str9
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_PAIR_SIX with both strings raw.
     */
    public static void reportPairSix(String str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_PAIR_SIX;
        String temp1 = str;
        String temp2 = str1;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_QUAD with four ints as text.
     */
    public static void reportIntQuad(int str1, int str2, int str3, int str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_QUAD;
        String temp1 = "" + str1;
        String temp2 = "" + str2;
        String temp3 = "" + str3;
        String temp4 = "" + str4;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_DATA beginning with the int str5, then str7 and str6, twelve fields via "" + and
     * str8 raw last. The log entry uses the EVENT_RECORD id with str7.
     */
    public static void reportRecordBig(String str7, String str6, int str5, int str4, String str3, String str2, int str12, int str11, String str, int str10, int str9, String str8, int str1) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_DATA;
        String temp1 = "" + str5;
        String temp2 = "" + str7;
        String temp3 = "" + str6;
        String temp4 = "" + str4;
        String temp5 = "" + str3;
        String temp6 = "" + str2;
        String temp7 = "" + str12;
        String temp8 = "" + str11;
        String temp9 = "" + str;
        String temp10 = "" + str10;
        String temp11 = "" + str9;
        String temp12 = "" + str1;
        String temp13 = str8;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp13);
        String funcId = StringConstants.EVENT_RECORD.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        AppState.EMPTY_STRING += (funcId + "," + str7
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TRIPLE_CODE_B with three raw strings.
     */
    public static void reportTripleCodeB(String str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TRIPLE_CODE_B;

        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUINT_CODE_B with five raw strings in parameter order.
     */
    public static void reportQuintCodeB(String str4, String str3, String str2, String str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUINT_CODE_B;

        String temp1 = str4;
        String temp2 = str3;
        String temp3 = str2;
        String temp5 = str1;
        String temp6 = str;


        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_DATA with eight converted fields, seven raw strings, the int str10, the login
     * state and whether the share target is installed. Its log entry, unlike the other data
     * senders, uses the EVENT_DATA id with str8.
     */
    public static void reportLargeRecordB(String str8, String str7, int str6, int str5, String str4, String str3, int str12, int str11, String str2, String str1, int str10, String str, String str9, String str13, String str14) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_DATA;
        String temp1 = "" + str6;
        String temp2 = "" + str8;
        String temp3 = "" + str7;
        String temp4 = "" + str5;
        String temp5 = "" + str4;
        String temp6 = "" + str3;
        String temp7 = "" + str12;
        String temp8 = "" + str11;
        String temp15 = "" + str10;
        // Here a logged-in user is "1" and a guest "2", the reverse of reportVipState and
        // reportLoginEvent, so that mapping does not carry over to this field.
        String temp16 = UserSession.isLoggedIn() ? "1" : "2";
        // "1" when the share target is installed and "0" otherwise; paid flags are not checked
        // here.
        String temp17 = "0";
        if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())){
            temp17 = "1";
        }

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str13);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str14);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp15);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp16);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp17);
        // The log id is derived from EVENT_DATA, matching the event name sent.
        String funcId = StringConstants.EVENT_DATA.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        AppState.EMPTY_STRING += (funcId + "," + str8
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_PAIR_C with two ints as text. reportIntTripleC uses the same name with three
     * ints.
     */
    public static void reportIntPairC(int str1, int str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_PAIR_C;
        String temp1 = "" + str1;
        String temp2 = "" + str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_LONG_WITH_TEXT with eight raw strings around the long str3, which becomes text
     * without loss.
     */
    public static void reportLongWithText(String str8, String str7, String str6, String str5, String str4, long str3, String str2, String str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_LONG_WITH_TEXT;

        String temp1 = str8;
        String temp2 = str7;
        String temp3 = str6;
        String temp4 = str5;
        String temp5 = str4;
        String temp6 = "" + str3;
        String temp7 = str2;
        String temp8 = str1;
        String temp9 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_HUGE with twenty-one fields, every one through "" +. A long such as 5000000000L
     * is sent as "5000000000", and a null string as "null".
     */
    public static void reportHugeEvent(String str, String str1, String str2, String str3, int str4, long str5, int str6, long str7, long str8, long str9, long str10, long str11, long str12, String str13, long str14, long str15, String str16, long str17, long str18, long str19, int str20, long str21) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_HUGE;

        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;
        String temp4 = "" + str3;
        String temp5 = "" + str4;
        String temp6 = "" + str5;
        String temp7 = "" + str6;
        String temp8 = "" + str7;
        String temp9 = "" + str8;
        String temp10 = "" + str9;
        String temp11 = "" + str10;
        String temp12 = "" + str11;
        String temp13 = "" + str12;
        String temp14 = "" + str13;
        String temp15 = "" + str14;
        String temp16 = "" + str15;
        String temp17 = "" + str16;
        String temp18 = "" + str17;
        String temp19 = "" + str18;
        String temp20 = "" + str19;
        String temp21 = "" + str20;
        String temp22 = "" + str21;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp13);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp14);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp15);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp16);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp17);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp18);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp19);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp20);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp21);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp22);
        EventReporter.sendParams(params);
    }

    /**
     * EVENT_INT_PAIR_C again, here with three ints as text.
     */
    public static void reportIntTripleC(int str, int str1, int str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_PAIR_C;
        String temp3 = "" + str;
        String temp4 = "" + str1;
        String temp5 = "" + str2;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUAD_TEXT_B with four raw strings.
     */
    public static void reportQuadTextB(String str, String str1, String str2, String str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUAD_TEXT_B;

        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        String temp4 = str3;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_RECORD_FULL with seventeen fields: ints and the first four strings via "" +,
     * str8 to str5 raw. The log entry uses the EVENT_RECORD id with str16.
     */
    public static void reportRecordFull(int str17, String str16, String str15, String str14, String str13, int str12, int str11, int str10, int str9, String str8, String str7, String str6, String str5, int str4, int str3, int str2, int str1) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_RECORD_FULL;
        String temp1 = "" + str17;
        String temp2 = "" + str16;
        String temp3 = "" + str15;
        String temp4 = "" + str14;
        String temp5 = "" + str13;
        String temp6 = "" + str12;
        String temp7 = "" + str11;
        String temp8 = "" + str10;
        String temp9 = "" + str9;
        String temp10 = str8;
        String temp11 = str7;
        String temp12 = str6;
        String temp13 = str5;
        String temp14 = "" + str4;
        String temp15 = "" + str3;
        String temp16 = "" + str2;
        String temp17 = "" + str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp13);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp14);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp15);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp16);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp17);
        String funcId = StringConstants.EVENT_RECORD.replace(ConfigKeys.EVENT_PREFIX + "_", "");
        AppState.EMPTY_STRING += (funcId + "," + str16
                + "," + (System.currentTimeMillis() / 1000L) + ",");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_PAIR_D with two ints as text.
     */
    public static void reportIntPairD(int str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_PAIR_D;
        String temp1 = "" + str;
        String temp2 = "" + str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TRIPLE_TEXT_B with three raw strings.
     */
    public static void reportTripleTextB(String str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TRIPLE_TEXT_B;

        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_TRIPLE with three ints as text. reportQuadMixed uses the same name with an
     * added string.
     */
    public static void reportIntTripleC2(int str, int str1, int str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_TRIPLE;
        String temp3 = "" + str;
        String temp4 = "" + str1;
        String temp5 = "" + str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_SINGLE with the int as text.
     */
    public static void reportIntSingle(int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_SINGLE;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str);
        EventReporter.sendParams(params);
    }

    // Replaces null values with empty strings before sending.
    private static void fillNullValues(Map<String, String> params) {
        if (params == null || params.size() <= 0) {
            return;
        }
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> i = iterator.next();
            if (i.getValue() == null) {
                // setValue on the entry writes through to the map, so the caller's map is changed
                // in place and no copy is built. Keys are left untouched, even a null one.
                i.setValue("");
            }
        }
    }

    /**
     * EVENT_INT_TRIPLE with three ints and str via "" +, so a null str is sent as "null".
     */
    public static void reportQuadMixed(int str3, int str2, int str1, String str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_TRIPLE;
        String temp1 = "" + str3;
        String temp2 = "" + str2;
        String temp3 = "" + str1;
        String temp4 = "" + str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TRIPLE_TEXT_C with three raw strings.
     */
    public static void reportTripleTextC(String str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TRIPLE_TEXT_C;

        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_COMPOUND with str put twice, then str1 to str4 raw and the rest via "" +.
     * reportDownloadResult forwards here unchanged.
     */
    public static void reportCompound(String str, String str1, String str2, String str3, String str4, int str5, int str6, String str7, String str8, String str9, String str10) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_COMPOUND;
        String temp1 = str;
        String temp2 = str;
        String temp3 = str1;
        String temp4 = str2;
        String temp5 = str3;
        String temp6 = str4;
        String temp7 = "" + str5;
        String temp8 = "" + str6;
        String temp9 = "" + str7;
        String temp10 = "" + str8;
        String temp11 = "" + str9;
        String temp12 = "" + str10;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_TEXT with the int as text and str1 raw. Several later methods reuse this
     * name with more fields.
     */
    public static void reportIntText(int str, String str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_TEXT;
        String temp1 = "" + str;
        String temp2 = str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TRIPLE_TEXT_D with three raw strings.
     */
    public static void reportTripleTextD(String str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TRIPLE_TEXT_D;

        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Same entries as reportCompound plus str11 raw at the end, under the same EVENT_COMPOUND
     * name.
     */
    public static void reportCompoundB(String str, String str1, String str2, String str3, String str4, int str5, int str6, String str7, String str8, String str9, String str10, String str11) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_COMPOUND;
        String temp1 = str;
        String temp2 = str;
        String temp3 = str1;
        String temp4 = str2;
        String temp5 = str3;
        String temp6 = str4;
        String temp7 = "" + str5;
        String temp8 = "" + str6;
        String temp9 = "" + str7;
        String temp10 = "" + str8;
        String temp11 = "" + str9;
        String temp12 = "" + str10;
        String temp13 = str11;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp13);
        EventReporter.sendParams(params);
    }

    /**
     * EVENT_INT_TEXT with the int as text and two raw strings.
     */
    public static void reportIntTextB(int str, String str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_INT_TEXT;
        String temp1 = "" + str;
        String temp2 = str1;
        String temp3 = str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * EVENT_INT_TEXT with the int str5 first, str6 before str7, str4 via "" + and the final int
     * str last.
     */
    public static void reportRecordMixed(String str7, String str6, int str5, String str4, String str3, String str2, String str1, int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_TEXT;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), "" + str);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_ONLY with the int as text.
     */
    public static void reportIntOnly(int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_ONLY;
        String temp1 = "" + str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_ONLY_B with the int as text.
     */
    public static void reportIntOnlyB(int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_ONLY_B;
        String temp1 = "" + str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        EventReporter.sendParams(params);
    }

    /**
     * EVENT_INT_TEXT with ten fields, putting str before str1 and the int str9 last.
     */
    public static void reportRecordTen(String str7, String str6, int str5, String str4, String str3, String str2, String str1, String str, String str8, int str9) {

        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_TEXT;
        String temp1 = "" + str5;
        String temp2 = str6;
        String temp3 = str7;
        String temp4 = "" + str4;
        String temp5 = str3;
        String temp6 = str2;
        String temp7 = str;
        String temp8 = str1;
        String temp9 = str8;
        String temp10 = "" + str9;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);

        EventReporter.sendParams(params);
    }

    /**
     * EVENT_INT_TEXT with thirteen fields. The int str5 comes first and str6 precedes str7; the
     * rest follow in parameter order.
     */
    public static void reportRecordThirteen(String str7, String str6, int str5, String str4, String str3, String str2, String str1, String str, String str8, String str9, String str10, String str11, String str12) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_TEXT;

        String temp1 = "" + str5;
        String temp2 = str6;
        String temp3 = str7;
        String temp4 = "" + str4;
        String temp5 = str3;
        String temp6 = str2;
        String temp7 = str1;
        String temp8 = str;
        String temp9 = str8;
        String temp10 = str9;
        String temp11 = str10;
        String temp12 = str11;
        String temp13 = str12;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp13);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_PAIR_E with two ints as text.
     */
    public static void reportIntPairE(int str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_PAIR_E;
        String temp1 = "" + str;
        String temp2 = "" + str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUAD_ORDERED in the order str2, str1, str3, str.
     */
    public static void reportQuadOrdered(String str, String str1, String str2, String str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUAD_ORDERED;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TWELVE with all twelve arguments via "" +, so nulls are sent as "null".
     */
    public static void reportTwelve(String str, String str1, String str2, int str3, String str4, int str5, int str6, String str7, String str8, String str9, String str10, String str11) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_TWELVE;
        String temp2 = "" + str;
        String temp3 = "" + str1;
        String temp4 = "" + str2;
        String temp5 = "" + str3;
        String temp6 = "" + str4;
        String temp7 = "" + str5;
        String temp8 = "" + str6;
        String temp9 = "" + str7;
        String temp10 = "" + str8;
        String temp11 = "" + str9;
        String temp12 = "" + str10;
        String temp14 = "" + str11;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp6);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp9);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp10);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp11);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp12);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp14);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_PAIR_F with two ints as text.
     */
    public static void reportIntPairF(int str, int str1) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_PAIR_F;
        String temp1 = "" + str;
        String temp2 = "" + str1;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_INT_TEXT with two ints and str2 via "" +.
     */
    public static void reportIntIntText(int str, int str1, String str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_INT_TEXT;
        String temp1 = "" + str;
        String temp2 = "" + str1;
        String temp3 = "" + str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_TRIPLE_D with str1 put before str, then str2.
     */
    public static void reportIntTripleD(int str, int str1, int str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_TRIPLE_D;
        String temp3 = "" + str1;
        String temp4 = "" + str;
        String temp5 = "" + str2;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUINT_A with five raw strings and "2" when the share target package is
     * installed, else "1", checked through ResourceUtil's context.
     */
    public static void reportQuintWithE(String str, String str1, String str2, String str3, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUINT_A;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}),
                ShareIntents.isAppInstalled(ResourceUtil.getContext(), ShareIntents.getShareTargetPackage()) ? "2" : "1");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUINT_B putting str4 right after str, then str1 to str3.
     */
    public static void reportQuintB(String str, String str1, String str2, String str3, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUINT_B;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), str3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUAD_B with four raw strings and the same "2"/"1" share-target value as
     * reportQuintWithE.
     */
    public static void reportQuadWithE(String str, String str1, String str2, String str3) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUAD_B;
        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        String temp4 = str3;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}),
                ShareIntents.isAppInstalled(ResourceUtil.getContext(), ShareIntents.getShareTargetPackage()) ? "2" : "1");
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_INT_SINGLE_B with the int as text.
     */
    public static void reportIntSingleB(int str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_INT_SINGLE_B;
        String temp1 = "" + str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_TEXT_TO_APP with one raw string; it builds the common fields from
     * App.getAppContext() instead of the instance's application context.
     */
    public static void reportTextToApp(String str) {
        Map<String, String> params = buildCommonParams(App.getAppContext());
        String temp0 = StringConstants.EVENT_TEXT_TO_APP;
        String temp1 = str;
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        EventReporter.sendParams(params);
    }

    /**
     * EVENT_TIMED with only two strings and an int, so it shares a name with reportTimedEvent but
     * carries fewer fields.
     */
    public static void reportTripleMixed(String str, String str1, int str2) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_TIMED;

        String temp1 = str;
        String temp2 = str1;
        String temp3 = "" + str2;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_QUINT_C with five raw strings.
     */
    public static void reportQuintC(String str, String str1, String str2, String str3, String str4) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);
        String temp0 = StringConstants.EVENT_QUINT_C;
        String temp1 = str;
        String temp2 = str1;
        String temp3 = str2;
        String temp4 = str3;
        String temp5 = str4;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        EventReporter.sendParams(params);
    }

    /**
     * Sends EVENT_STATUS with a launch count from SpCache, the int str2, a rooted flag ("1" or
     * "0"), the int str1, the stored status, the advertising id from ScreenUtil and the long str.
     */
    public static void reportLongStats(int str2, int str1, long str) {
        Context context = App.getInstance().getApplicationContext();
        Map<String, String> params = buildCommonParams(context);

        String temp0 = StringConstants.EVENT_STATUS;
        // SpCache returns an Object, which is cast to Integer and unboxed; 1 is passed as the
        // default.
        int registrationCount = (Integer) SpCache.getSpValue(App.getInstance(), PrefKeys.keyLaunchCount, 1);
        String temp1 = "" + registrationCount;
        String temp2 = "" + str2;
        String temp3 = ScreenUtil.isRooted() ? "1" : "0";
        String temp4 = "" + str1;
        String temp5 = PreferenceUtils.getString2(ResourceUtil.getContext(),
                PrefKeys.keyStatus, "0");
        String temp7 = ScreenUtil.getAdId(App.getAppContext());
        String temp8 = "" + str;

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp0);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp1);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp2);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp3);

        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp4);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp5);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp7);
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), temp8);
        EventReporter.sendParams(params);
    }

    public static void reportUnusedInt(int str) {
    }

    public static void reportUnusedPair(String str, String str1) {
    }

    public static void reportUnusedIntPair(int str, int str1) {
    }

    public static void reportUnused() {
    }

    public static void reportUnusedSecond() {
    }

    public static void reportUnusedTriple(String str, String str1, String str2) {
    }

    public static void reportUnusedText(String str) {
    }

    public static void reportUnusedTextSecond(String str) {
    }

    public static void reportUnusedThird() {
    }

    public static void reportUnusedFourth() {
    }

    public static void reportUnusedIntPairSecond(int str, int str1) {
    }

    public static void reportUnusedIntSecond(int str) {
    }

    public static void reportUnusedTextThird(String str) {
    }

    // Sends an event and its fields the way the report methods above do.
    private static void sendEvent(String event, Object... values) {
        // Builds the same common fields as the report methods, so events sent through here carry
        // the same device and preference data.
        Map<String, String> params = buildCommonParams(App.getInstance().getApplicationContext());
        // The name is built at call time from basePrefix and the caller's text, not taken from a
        // StringConstants field.
        params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}), StringConstants.basePrefix + event);
        // Each value gets the key from ByteTextUtil.decode with its index appended, starting at 0.
        // reportClick("a", "b", 7) puts "a", "b" and "7" under suffixes 0, 1 and 2, and a null
        // value becomes "null".
        for (int i = 0; i < values.length; i++) {
            params.put(ByteTextUtil.decode(new byte[]{}, new byte[]{}) + i, "" + values[i]);
        }
        EventReporter.sendParams(params);
    }

    /**
     * Sends the given name with no numbered values, only the common fields.
     */
    public static void track(String event) {
        sendEvent(event);
    }

    /**
     * Both int overloads of report send the name "report"; only the count of numbered values
     * differs.
     */
    public static void report(int str) {
        sendEvent("report", str);
    }

    public static void report(int str, int str1) {
        sendEvent("report", str, str1);
    }

    /**
     * The eight-string overload forwards to reportEightFields, so it sends EVENT_FIELD_PAIR, not
     * "report".
     */
    public static void report(String str, String str1, String str2, String str3, String str4, String str5, String str6, String str7) {
        reportEightFields(str, str1, str2, str3, str4, str5, str6, str7);
    }

    /**
     * One numbered value, the string str, under the name "about_click".
     */
    public static void reportAboutClick(String str) {
        sendEvent("about_click", str);
    }

    /**
     * No values beyond the common fields.
     */
    public static void reportAboutShown() {
        sendEvent("about_shown");
    }

    /**
     * Forwards all eleven strings to reportElevenFields; reportCastEvent does the same.
     */
    public static void reportCast(String str, String str1, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
        reportElevenFields(str, str1, str2, str3, str4, str5, str6, str7, str8, str9, str10);
    }

    public static void reportCastEvent(String str, String str1, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
        reportElevenFields(str, str1, str2, str3, str4, str5, str6, str7, str8, str9, str10);
    }

    /**
     * Sends "cast_switch" with two numbered values.
     */
    public static void reportCastSwitch(String str, String str1) {
        sendEvent("cast_switch", str, str1);
    }

    /**
     * Both reportClick overloads send "click", with three or five numbered values; the int str2
     * becomes text.
     */
    public static void reportClick(String str, String str1, int str2) {
        sendEvent("click", str, str1, str2);
    }

    public static void reportClick(String str, String str1, String str2, String str3, String str4) {
        sendEvent("click", str, str1, str2, str3, str4);
    }

    public static void reportCommentPoint(String str, String str1, String str2, String str3, String str4) {
        sendEvent("comment_point", str, str1, str2, str3, str4);
    }

    /**
     * Only the name and common fields.
     */
    public static void reportDailyActive() {
        sendEvent("daily_active");
    }

    public static void reportDeepLink(String str, String str1, String str2) {
        sendEvent("deep_link", str, str1, str2);
    }

    public static void reportDeviceSearch(String str, String str1, String str2, String str3) {
        sendEvent("device_search", str, str1, str2, str3);
    }

    /**
     * Two ints as numbered values 0 and 1.
     */
    public static void reportDownloadAction(int str, int str1) {
        sendEvent("download_action", str, str1);
    }

    public static void reportDownloadCount(int str, int str1) {
        sendEvent("download_count", str, str1);
    }

    /**
     * Forwards to reportCompound, which sends str twice.
     */
    public static void reportDownloadResult(String str, String str1, String str2, String str3, String str4, int str5, int str6, String str7, String str8, String str9, String str10) {
        reportCompound(str, str1, str2, str3, str4, str5, str6, str7, str8, str9, str10);
    }

    public static void reportEntryClick(int str, int str1) {
        sendEvent("entry_click", str, str1);
    }

    /**
     * Shares the name "event" with logEvent; they differ in value count and types.
     */
    public static void reportEvent(int str, int str1, String str2) {
        sendEvent("event", str, str1, str2);
    }

    /**
     * Forwards the eight strings to reportEightFields and EVENT_FIELD_PAIR.
     */
    public static void reportEvent(String str, String str1, String str2, String str3, String str4, String str5, String str6, String str7) {
        reportEightFields(str, str1, str2, str3, str4, str5, str6, str7);
    }

    /**
     * Only the name and common fields, like track with a fixed name.
     */
    public static void reportFirstInstall() {
        sendEvent("first_install");
    }

    public static void reportHistoryClick(int str, int str1) {
        sendEvent("history_click", str, str1);
    }

    public static void reportInterstitialShow(int str) {
        sendEvent("interstitial_show", str);
    }

    public static void reportLockDialog(String str, String str1, String str2, String str3) {
        sendEvent("lock_dialog", str, str1, str2, str3);
    }

    /**
     * Three ints as numbered values. reportModeSwitchFail adds a string under another name.
     */
    public static void reportModeSwitch(int str, int str1, int str2) {
        sendEvent("mode_switch", str, str1, str2);
    }

    public static void reportModeSwitchFail(int str, int str1, int str2, String str3) {
        sendEvent("mode_switch_fail", str, str1, str2, str3);
    }

    public static void reportMovieClick(int str, String str1, String str2) {
        sendEvent("movie_click", str, str1, str2);
    }

    /**
     * The eight-string reportMovieClick forwards to reportEightFields, while the int overload uses
     * sendEvent.
     */
    public static void reportMovieClick(String str, String str1, String str2, String str3, String str4, String str5, String str6, String str7) {
        reportEightFields(str, str1, str2, str3, str4, str5, str6, str7);
    }

    public static void reportMovieOpen(int str, String str1, String str2) {
        sendEvent("movie_open", str, str1, str2);
    }

    public static void reportNoticeOpen(int str, int str1) {
        sendEvent("notice_open", str, str1);
    }

    public static void reportPageClick(String str, String str1) {
        sendEvent("page_click", str, str1);
    }

    /**
     * Forwards in order to reportPlaybackExtended, so str3 is the text that has '&' replaced with
     * spaces and str9 is sent via "" +.
     */
    public static void reportPlayEvent(int str, String str1, int str2, String str3, int str4, int str5, int str6, String str7, int str8, String str9) {
        reportPlaybackExtended(str, str1, str2, str3, str4, str5, str6, str7, str8, str9);
    }

    public static void reportPopupClick(int str, int str1) {
        sendEvent("popup_click", str, str1);
    }

    public static void reportPopupShow(int str) {
        sendEvent("popup_show", str);
    }

    public static void reportPushClick(String str, String str1, String str2, String str3, String str4) {
        sendEvent("push_click", str, str1, str2, str3, str4);
    }

    /**
     * A string and an int as numbered values 0 and 1.
     */
    public static void reportRegionTag(String str, int str1) {
        sendEvent("region_tag", str, str1);
    }

    public static void reportRegisterAction(String str, int str1, String str2, String str3, String str4) {
        sendEvent("register_action", str, str1, str2, str3, str4);
    }

    public static void reportRegisterShow(String str, String str1) {
        sendEvent("register_show", str, str1);
    }

    public static void reportRemindClick(int str, int str1) {
        sendEvent("remind_click", str, str1);
    }

    // A report goes to the analytics address, and its own time is not reported, so that a report
    // does not start another.
    public static void reportRequestTime(String str, String str1, String str2) {
        // A null str skips the check and is sent, appearing as "null" among the numbered values.
        if (str != null && str.startsWith(NetClient.getStoredUserInfo())) {
            return;
        }
        sendEvent("request_time", str, str1, str2);
    }

    /**
     * Both search overloads send "search", with six or eight numbered values.
     */
    public static void reportSearch(int str, String str1, String str2, String str3, String str4, int str5) {
        sendEvent("search", str, str1, str2, str3, str4, str5);
    }

    public static void reportSearch(int str, String str1, String str2, int str3, int str4, String str5, int str6, int str7) {
        sendEvent("search", str, str1, str2, str3, str4, str5, str6, str7);
    }

    /**
     * Forwards in order to reportPlayback, so str3 is the text that has '&' replaced and the fixed
     * "5" and "3" are added.
     */
    public static void reportSearchClick(int str, String str1, int str2, String str3, int str4, int str5, int str6, String str7, int str8) {
        reportPlayback(str, str1, str2, str3, str4, str5, str6, str7, str8);
    }

    public static void reportShare(String str) {
        sendEvent("share", str);
    }

    public static void reportShow(String str, String str1, String str2, String str3) {
        sendEvent("show", str, str1, str2, str3);
    }

    /**
     * Forwards unchanged to reportSevenEvent and EVENT_SEVEN.
     */
    public static void reportSubtitleOffset(String str, int str1, String str2, String str3, String str4, String str5, String str6) {
        reportSevenEvent(str, str1, str2, str3, str4, str5, str6);
    }

    public static void reportTagEvent(String str, String str1) {
        sendEvent("tag_event", str, str1);
    }

    public static void reportThirdPartyLogin(String str, String str1, String str2) {
        sendEvent("third_party_login", str, str1, str2);
    }

    public static void reportTopicError(String str) {
        sendEvent("topic_error", str);
    }

    public static void reportUnlock(String str, String str1, String str2, String str3) {
        sendEvent("unlock", str, str1, str2, str3);
    }

    /**
     * Sends "event" with two numbered strings, the same name as reportEvent(int, int, String).
     */
    public static void logEvent(String str, String str1) {
        sendEvent("event", str, str1);
    }

    /**
     * Two ints under "remove_ad_click"; logRemoveAdShow sends one int.
     */
    public static void logRemoveAdClick(int str, int str1) {
        sendEvent("remove_ad_click", str, str1);
    }

    public static void logRemoveAdShow(int str) {
        sendEvent("remove_ad_show", str);
    }

    public static void reportActionEvent(int str, int str1) {
        sendEvent("action_event", str, str1);
    }

    public static void reportAdEvent(int str) {
        sendEvent("ad_event", str);
    }

    public static void reportAdShow(int str) {
        sendEvent("ad_show", str);
    }

    public static void reportDisplayEvent(int str) {
        sendEvent("display_event", str);
    }

    public static void reportHybridEvent(String str) {
        sendEvent("hybrid_event", str);
    }

    public static void reportPushEvent(String str, String str1, String str2, String str3, String str4) {
        sendEvent("push_event", str, str1, str2, str3, str4);
    }

    public static void reportSourceEvent(String str) {
        sendEvent("source_event", str);
    }

    /**
     * A string, an int and three strings as numbered values 0 to 4.
     */
    public static void reportLoginClick(String str, int str1, String str2, String str3, String str4) {
        sendEvent("login_click", str, str1, str2, str3, str4);
    }

    public static void reportLoginResult(String str, String str1, String str2) {
        sendEvent("login_result", str, str1, str2);
    }

    public static void reportLoginShow(String str, String str1) {
        sendEvent("login_show", str, str1);
    }

    /**
     * Five numbered strings under "chart_show"; pointChartTabClick sends six under its own name.
     */
    public static void pointChartShow(String str, String str1, String str2, String str3, String str4) {
        sendEvent("chart_show", str, str1, str2, str3, str4);
    }

    public static void pointChartTabClick(String str, String str1, String str2, String str3, String str4, String str5) {
        sendEvent("chart_tab_click", str, str1, str2, str3, str4, str5);
    }
}
