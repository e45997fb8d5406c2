/*
 * Holds the network layer's shared constants: request parameter keys, decoded values and server
 * URLs, broadcast event and action names, subscription product ids and configuration key names.
 * Each VALUE_ and URL field is computed by StringResources.decode when the class first
 * initializes, in declaration order, and is fixed from then on. Only overridableValue and BASE_URL
 * can be assigned, and getConfigValue reads the former at call time. getPrimaryUrl and
 * getBackupUrl choose between a normal and an alternate decoded URL from the current AppState on
 * every call.
 */
package com.talrarel.pro.network;

import android.text.TextUtils;

import com.talrarel.pro.config.AppState;
import com.talrarel.pro.util.StringResources;

public class ConfigKeys {
    public static final String PARAM_KEY_01 = "";
    public static final String PARAM_KEY_02 = "";
    public static final String PARAM_KEY_03 = "";
    public static final String PARAM_KEY_04 = "";
    public static final String PARAM_KEY_05 = "";
    public static final String PARAM_KEY_06 = "";
    public static final String PARAM_KEY_07 = "";
    public static final String PARAM_KEY_08 = "";
    public static final String PARAM_KEY_09 = "";
    public static final String PARAM_KEY_10 = "";
    public static final String PARAM_KEY_11 = "";
    public static final String PARAM_KEY_12 = "";
    public static final String PARAM_KEY_13 = "";
    public static final String PARAM_KEY_14 = "";
    public static final String PARAM_KEY_15 = "";
    public static final String PARAM_KEY_MID = "mid";
    public static final String PARAM_KEY_16 = "";
    public static final String PARAM_KEY_17 = "";
    public static final String PARAM_KEY_18 = "";
    public static final String PARAM_KEY_19 = "";
    public static final String PARAM_KEY_20 = "";
    public static final String PARAM_KEY_21 = "";
    /**
     * Kept as a String, so a status code must be compared as text with equals, not as an int.
     */
    public static final String CODE_406 = "406";
    /**
     * Each decode call runs once during class initialization, and its result stays fixed for the
     * life of the process because the fields are static final.
     */
    public static final String VALUE_01 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_02 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_03 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_04 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_05 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_06 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_07 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_08 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_09 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_10 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_11 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_12 = StringResources.decode(new byte[]{}, new byte[]{});
    // Not final, may be reassigned at runtime
    public static String overridableValue = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_13 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_14 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_15 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_16 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_17 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_18 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_19 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_20 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_21 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_22 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_23 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_24 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_25 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_26 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_27 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_28 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_29 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_30 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_31 = StringResources.decode(new byte[]{}, new byte[]{});
    /**
     * The normal and alternate endpoints; read them through getPrimaryUrl and getBackupUrl so that
     * the AppState check picks the right one.
     */
    public static final String PRIMARY_URL = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String BACKUP_URL = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String PRIMARY_URL_ALT = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String BACKUP_URL_ALT = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_32 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_33 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_34 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_35 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_36 = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_37 = StringResources.decode(new byte[0], new byte[]{});
    public static final String VALUE_38 = StringResources.decode(new byte[]{}, new byte[]{});

    // Address of the API server; a setting that points at this machine (tests may replace it).
    public static String BASE_URL = "http://127.0.0.1:8080/";
    /**
     * Computed once from BASE_URL at class initialization, so a later assignment to BASE_URL
     * leaves these URLs unchanged; the trailing slash on BASE_URL is what separates the host part
     * from privacy and terms.
     */
    public static final String PRIVACY_URL = BASE_URL + "privacy";
    /**
     * Each alias holds the same string, so PRIVACY_POLICY_URL always equals PRIVACY_URL, and both
     * terms aliases always equal TERMS_URL.
     */
    public static final String PRIVACY_POLICY_URL = PRIVACY_URL;
    public static final String TERMS_URL = BASE_URL + "terms";
    public static final String TERMS_OF_SERVICE_URL = TERMS_URL;
    public static final String USER_AGREEMENT_URL = TERMS_URL;
    /**
     * Copies BASE_URL's value at initialization and, unlike BASE_URL, cannot be reassigned
     * afterwards.
     */
    public static final String URL = BASE_URL;

    public static final String EVENT_PREFIX = "app";
    /**
     * Distinct ints that tell a saved deep link from a dynamic one; any new type needs a value
     * other than 1 and 2.
     */
    public static final int DEEP_LINK_TYPE_SAVED = 1;
    public static final int DEEP_LINK_TYPE_DYNAMIC = 2;

    /**
     * These literals are compile-time constants, so Java copies them into every class that uses
     * them, and a changed value only takes effect once those classes are rebuilt.
     */
    public static final String ACTION_NOTIFY_RESULT = "ACTION_NOTIFY_RESULT";
    public static final String ACTION_VIEW_TASK = "ACTION_VIEW_TASK";
    public static final String interstitialLoadedEvent = "interstitialLoadedEvent";

    // Every login screen posts its own name when a login completes; the listeners read LOGIN_SUCCESS
    // and EVENT_LOGIN, and EVENT_USER_UPDATED or ACCOUNT_CHANGED.
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    /**
     * These aliases hold the very same string as LOGIN_SUCCESS, so a listener filtering on any one
     * of them also receives posts made under the others; a login event that must be told apart
     * needs its own literal, as EVENT_FORCED_LOGIN_SUCCESS has.
     */
    public static final String EVENT_LOGIN_SUCCESS = LOGIN_SUCCESS;
    public static final String LOGIN_FINISHED = LOGIN_SUCCESS;
    public static final String EVENT_LOGIN = LOGIN_SUCCESS;
    public static final String EVENT_USER_UPDATED = "EVENT_USER_UPDATED";
    /**
     * Same string as EVENT_USER_UPDATED, so the two names are interchangeable.
     */
    public static final String ACCOUNT_CHANGED = EVENT_USER_UPDATED;
    public static final String LOGIN_SUCCESS_EXTRA = "LOGIN_SUCCESS_EXTRA";
    public static final String EVENT_FORCED_LOGIN_SUCCESS = "EVENT_FORCED_LOGIN_SUCCESS";
    public static final String LOGIN_FINISHED_TYPE_THREE = "LOGIN_FINISHED_TYPE_THREE";
    public static final String EVENT_SIGN_UP_DONE = "EVENT_SIGN_UP_DONE";
    public static final String EVENT_USER_INFO = "EVENT_USER_INFO";
    public static final String USER_INFO_UPDATED = "USER_INFO_UPDATED";
    public static final String LOGOUT_SUCCESS = "LOGOUT_SUCCESS";
    public static final String PURCHASE_SUCCESS = "PURCHASE_SUCCESS";
    public static final String PRIVILEGE_CHANGED = "PRIVILEGE_CHANGED";
    public static final String EVENT_GUIDE_REFRESH_1 = "EVENT_GUIDE_REFRESH_1";
    public static final String EVENT_GUIDE_REFRESH_2 = "EVENT_GUIDE_REFRESH_2";
    public static final String EVENT_SHOW_INTERSTITIAL = "EVENT_SHOW_INTERSTITIAL";
    public static final String EVENT_SHOW_PREMIUM = "EVENT_SHOW_PREMIUM";
    public static final String SUB_CHANGE_EVENT = "SUB_CHANGE_EVENT";
    public static final String SUB_UPDATE_EVENT = "SUB_UPDATE_EVENT";
    public static final String SUB_VERIFY_EVENT = "SUB_VERIFY_EVENT";

    /**
     * Product id literals, each distinct, so a lookup by id resolves to exactly one tier.
     */
    public static final String SKU_WEEK = "sku_week";
    public static final String SKU_MONTH = "sku_month";
    public static final String SKU_MONTH_2 = "sku_month_2";
    public static final String SKU_MONTH_3 = "sku_month_3";
    public static final String SKU_MONTH_4 = "sku_month_4";
    public static final String SKU_YEAR = "sku_year";
    public static final String SKU_YEAR_2 = "sku_year_2";
    public static final String SKU_YEAR_3 = "sku_year_3";
    public static final String SKU_OTHER_1 = "sku_other_1";
    public static final String SKU_OTHER_2 = "sku_other_2";
    public static final String SKU_OTHER_3 = "sku_other_3";
    public static final String SKU_LEVEL_1 = "sku_level_1";
    public static final String SKU_LEVEL_2 = "sku_level_2";
    public static final String SKU_LEVEL_3 = "sku_level_3";
    public static final String SKU_LEVEL_4 = "sku_level_4";
    public static final String SKU_LEVEL_5 = "sku_level_5";
    public static final String SKU_LEVEL_6 = "sku_level_6";

    /**
     * Each value is its own name, so these serve as keys for looking up a setting rather than
     * holding the setting itself.
     */
    public static final String GOOGLE_CLIENT_ID = "GOOGLE_CLIENT_ID";
    public static final String KOCHAVA_GUID = "KOCHAVA_GUID";
    public static final String interstitialUnitId = "interstitialUnitId";
    public static final String rewardedUnitId = "rewardedUnitId";
    public static final String defaultBundleId = "defaultBundleId";

    /**
     * Returns the field's value at the moment of the call, so it sees any reassignment made
     * earlier; the final constants above can never change this way.
     */
    public static String getConfigValue() {
        return overridableValue;
    }

    /**
     * Runs the decode on every call instead of keeping the result in a static field.
     */
    public static String getSecret() {
        return StringResources.decode(new byte[]{}, new byte[]{});
    }

    // The alternate URL applies once the state is ready and the server flag is not "1"
    public static String getPrimaryUrl() {
        // TextUtils.equals treats null as unequal to "1", so a ready state with no server URL also
        // selects the alternate; for example, isPriceReady true with getServerUrl "1" returns
        // PRIMARY_URL, and with "2" returns PRIMARY_URL_ALT. AppState.getInstance is called twice
        // on each call.
        if (AppState.getInstance().isPriceReady() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
            return PRIMARY_URL_ALT;
        }
        return PRIMARY_URL;
    }

    // The alternate URL applies once the state is ready and the server flag is not "1"
    public static String getBackupUrl() {
        // Same test as getPrimaryUrl; keep the two conditions identical so that primary and backup
        // always come from the same set, either both alternate or both normal.
        if (AppState.getInstance().isPriceReady() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
            return BACKUP_URL_ALT;
        }
        return BACKUP_URL;
    }
}
