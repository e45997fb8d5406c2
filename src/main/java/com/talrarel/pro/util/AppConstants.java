package com.talrarel.pro.util;

/**
 * Preference keys, extras and event names that are not hidden. A key shares the value of the
 * PrefKeys name that the code writes when it reads the same setting under this name.
 */
public class AppConstants {

    // Read for the signature list that HomeActivity stores from the share config reply.
    public static final String SIGNATURE_LIST_KEY = PrefKeys.CONFIG_LIST;
    // The subtitle switch the player writes here and reads back as PrefKeys.SUBTITLE_SWITCH.
    public static final String SUBTITLE_SWITCH = PrefKeys.SUBTITLE_SWITCH;
    // The link stored from the product guide reply, opened from the purchase page.
    public static final String KEY_JUMP_URL = PrefKeys.GUIDE_LINK;
    // The purchases SubscriptionManager stores, checked by the purchase page.
    public static final String KEY_PURCHASE_PRODUCT = PrefKeys.PURCHASE_LIST;
    // Set when the theme list grows; the new-theme dot reads it as PrefKeys.NEW_THEME.
    public static final String THEME_LIST_CHANGED = PrefKeys.NEW_THEME;
    // Cleared when the message list opens; read for the message dot.
    public static final String KEY_MESSAGE_NOTIFIED = PrefKeys.NEW_NOTICE_FLAG;
    // Set per item when the player unlocks it; read back with the item id.
    public static final String MOVIE_UNLOCKED = PrefKeys.UNLOCK_TV;
    // The day the lock tip was shown; DateTimeUtils.isNewDay compares it with today.
    public static final String LOCK_TIP_DATE = "LOCK_TIP_DATE";
    public static final String KEY_LAST_DATE = LOCK_TIP_DATE;

    public static final String LOCK_TIP_COUNT = "LOCK_TIP_COUNT";
    public static final String KEY_TOOLS_TRIAL = "KEY_TOOLS_TRIAL";
    public static final String KEY_TOOLS_TIP_COUNT = "KEY_TOOLS_TIP_COUNT";
    public static final String KEY_FIRST_CODE_GIFT = "KEY_FIRST_CODE_GIFT";
    public static final String KEY_DOUBLE_BILL_TIP = "KEY_DOUBLE_BILL_TIP";
    public static final String KEY_AD_TIME = "KEY_AD_TIME";
    public static final String KEY_CAST_COUNT = "KEY_CAST_COUNT";
    public static final String KEY_DOWNLOAD_COUNT = "KEY_DOWNLOAD_COUNT";
    public static final String KEY_AD_REPORT_FLAG = "KEY_AD_REPORT_FLAG";
    public static final String KEY_AD_REPORT_SWITCH = "KEY_AD_REPORT_SWITCH";
    public static final String KEY_AD_SHOW_MODE = "KEY_AD_SHOW_MODE";
    public static final String KEY_VIP = "KEY_VIP";
    public static final String KEY_IS_VIP = "KEY_IS_VIP";
    public static final String KEY_HIDE_FAMILY_PLAN = "KEY_HIDE_FAMILY_PLAN";
    public static final String KEY_SHOW_WELCOME = "KEY_SHOW_WELCOME";
    public static final String KEY_THEME_RED_SHOWN = "KEY_THEME_RED_SHOWN";
    public static final String KEY_REMOVE_ADS_SHOWN = "KEY_REMOVE_ADS_SHOWN";
    public static final String FEATURED_DIALOG_SHOWN = "FEATURED_DIALOG_SHOWN";
    public static final String SHARE_PREF_KEY = "SHARE_PREF_KEY";
    public static final String EXTRA_OPEN_FROM = "EXTRA_OPEN_FROM";
    public static final String MAIN_ACTION = "com.talrarel.pro.MAIN_ACTION";
    public static final String EVENT_RELOAD_PRICE = "EVENT_RELOAD_PRICE";
}
