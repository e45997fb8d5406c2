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
    public static final String CODE_406 = "406";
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

    public static String getSecret() {
        return StringResources.decode(new byte[]{}, new byte[]{});
    }

    // The alternate URL applies once the state is ready and the server flag is not "1"
    public static String getPrimaryUrl() {
        if (AppState.getInstance().isPriceReady() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
            return PRIMARY_URL_ALT;
        }
        return PRIMARY_URL;
    }

    // The alternate URL applies once the state is ready and the server flag is not "1"
    public static String getBackupUrl() {
        if (AppState.getInstance().isPriceReady() && !TextUtils.equals(AppState.getInstance().getServerUrl(), "1")) {
            return BACKUP_URL_ALT;
        }
        return BACKUP_URL;
    }
}
