/*
 * Holds process-wide app state in one lazily created instance: remote config values kept in public
 * fields for the current run, in-memory flags such as paid, locked and ad-shown, and accessors
 * that read and write persisted preferences through SpCache and PreferenceUtils. Paid status is
 * worked out on each call from the stored flags and the stored type string, so the persisted
 * values, not the fields, decide it. Setters that grant a privilege also reset the F, G and H
 * counters to 3. Code checks compare in-memory keys at once and also ask the server, which unlocks
 * and broadcasts a UI refresh when its resolution matches.
 */
package com.talrarel.pro.config;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talrarel.pro.base.App;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.BannerBean;
import com.talrarel.pro.data.bean.ModeResponse;
import com.talrarel.pro.data.bean.ResolutionBean;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.data.bean.YoutubePatterns;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;

import java.util.List;

public class AppState {
    public static String EMPTY_STRING = "";

    public String moreOrder = "0";
    public List<List<String>> tagGroups;
    /**
     * Both intervals are in seconds: 15 * 60 = 900 and 3 * 60 = 180.
     */
    public long maxIntervalSeconds = 15 * 60;
    public long minIntervalSeconds = 3 * 60;
    public int limitCount = 0;
    public int countBase = 0;
    public int maxRetry = 10;
    public int maxCount = 10;
    public int cacheTtl = 360;
    public int initialCount = 0;
    public int retryLimit = 3;
    public String typeOne = "1";
    public String typeTwo = "2";
    public String typeZero = "0";

    public boolean enabled = true;

    public List<String> items;
    private boolean lockedFlag = false;
    private boolean adShown = false;
    private boolean paidFlag = false;
    public boolean vipFlag = false;
    public String channel;
    public long lastTime;
    private boolean loaded = false;
    public String keyA;
    /**
     * verifySecondCode compares keyA with expectedKeyA, and verifyFirstCode compares keyB with
     * expectedKeyB; both expected values start empty.
     */
    public String expectedKeyA = "";
    public String keyB;
    public String expectedKeyB = "";
    public List<String> tags;
    public String source;
    public String[] keywords;
    public String currentKey;
    public long duration;
    /**
     * Compared with the server reply in handleResolutionResult and stored under RESOLUTION on a
     * match.
     */
    public String expectedResolution = "";
    private boolean bypassFlag = false;
    private int resumeCounter = 0;
    private int pauseCounter = 0;

    public List<BannerBean.DataBean2> banners;

    public int selectedIndex;
    public ModeResponse.DataBean.Tab9Bean tab9;
    public boolean ready = true;
    public boolean pending = false;

    private String simpleName = AppState.class.getSimpleName();

    private long pauseTime;
    private long resumeTime;

    public YoutubePatterns config;

    // Values of the mode and config replies, kept for this run.
    public boolean oldUser;
    public int searchUnion;
    public int firstAdType;
    public String subscriptionType;
    public boolean released;
    public boolean interstitialReady;
    public int xcdAvailable;
    public int playlistReg;
    public int bannerAdSecs;
    public int mReward;
    public int mBannerSecs;
    public int myd;
    public int adPlaySec;
    public int lineSwitchSec;
    public int playLockTimeLimit;
    public String c1Config;
    public String tel1Config;
    public long k5Millis;
    public boolean guideAllowed;
    public String guideConfig;
    private boolean subscribed;
    private boolean playing;
    private boolean brandAd;
    private boolean cmdButton;
    private boolean tab7Enabled;
    private boolean popupEnabled;
    private boolean extendedLimit;
    private boolean appmLinks;

    private AppState() {

    }

    private void recordResumeTime(Activity activity) {
        if (activity == null) {
            return;
        }
        resumeTime = System.currentTimeMillis();
    }

    private void recordPauseTime(Activity activity) {
        if (activity == null) {
            return;
        }
        pauseTime = System.currentTimeMillis();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one keeps two threads that both saw null from each creating an instance.
     */
    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    private static AppState instance;


    public boolean isLocked() {
        return lockedFlag;
    }

    public boolean isTypeTwo() {
        return TextUtils.equals(getStoredType(), typeTwo);
    }

    /**
     * True when a counted flag is set or the stored type is "1" or "2"; with no type stored it
     * reads "-1", so only the flags can make it true.
     */
    public boolean isPaid() {
        return getInstance().hasPaidFlags() ||
                TextUtils.equals(getInstance().getStoredType(), typeOne) || TextUtils.equals(getInstance().getStoredType(), typeTwo);
    }

    public boolean hasPaidFlags() {
        boolean trialFlag = (boolean) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.TRIAL_FLAG, Boolean.FALSE);
        boolean vipPrivilege = (boolean) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.VIP_PRIVILEGE, Boolean.FALSE);
        boolean promoEnabled = (boolean) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.PROMO_ENABLED, Boolean.FALSE);
        // Read through PreferenceUtils, the same store that setAgreed and isAgreed use, while the
        // three flags above come from SpCache.
        boolean agreed = PreferenceUtils.getBoolean2(ResourceUtil.getContext(), PrefKeys.AGREED, false);
        // 仅在允许时才计入额外的权限标志
        if (UserSession.allowsExtraPrivileges()) {
            return trialFlag || vipPrivilege || promoEnabled || agreed;
        }
        // Otherwise vip privilege and promo are ignored, so a user with only VIP_PRIVILEGE set
        // gets false here.
        return trialFlag || agreed;

    }


    /**
     * Resets the resume counter and stamps the time; with a null activity the earlier resume time
     * stays.
     */
    public void onActivityResumed(Activity activity) {
        resumeCounter = 0;
        recordResumeTime(activity);
    }

    public void onActivityPaused(Activity activity) {
        pauseCounter = 0;
        recordPauseTime(activity);
    }

    private void handleResolutionResult(String serverKey, Activity activity) {
        // The reply arrives later through the listener, so this returns before any unlock happens.
        ApiService.fetchByToken(serverKey, new StatusListener() {

            @Override
            public void onMessageReceived(int requestCode, String responseBody) {
                ResolutionBean resolutionBean = com.talrarel.pro.helper.JsonUtils.fromJson2(responseBody, ResolutionBean.class);
                // Unlocks only when the reply parses, has a non-empty resolution, and that
                // resolution equals expectedResolution.
                if (resolutionBean != null && resolutionBean.data != null && !TextUtils.isEmpty(resolutionBean.data.resolution) && TextUtils.equals(resolutionBean.data.resolution, expectedResolution)) {
                    // Stores the matched resolution, marks the code verified, sets the in-memory
                    // paid flag and the persisted unlock, then sends Refresh_UI through the
                    // activity.
                    PreferenceUtils.putString2(ResourceUtil.getContext(), PrefKeys.RESOLUTION, expectedResolution);
                    PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.CODE_VERIFIED, true);
                    AppState.getInstance().setPaidFlag(true);
                    SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.UNLOCKED, true);
                    Intent refreshIntent = new Intent();
                    refreshIntent.setAction(HomeActivity.Refresh_UI);
                    refreshIntent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), 2);
                    activity.sendBroadcast(refreshIntent);
                }

            }

            @Override
            public void onCodeReceived(int errorCode, String errorMessage) {

            }
        });
    }

    private String getStoredType() {
        // STORED_TYPE defaults to "-1", which equals none of typeZero, typeOne or typeTwo, so
        // every type check is false until setStoredType runs.
        return (String) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.STORED_TYPE, "-1");
    }

    public void setVerified(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isTypeOne() {
        return TextUtils.equals(getStoredType(), typeOne);
    }

    public boolean isAdShown() {
        return adShown;
    }

    public boolean isTrialFlag() {
        return (boolean) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.TRIAL_FLAG, Boolean.FALSE);
    }

    public boolean isSpecialMode() {
        // Stored as an int; only exactly 1 counts as special mode.
        return ((int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.SPECIAL_MODE, 0)) == 1;
    }

    public void setCachedUrl(String url) {
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.CACHED_URL, url);
    }

    public boolean isUnsupported() {
        return false;
    }

    public void setAgreed(boolean agreed) {
        PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.AGREED, agreed);
        // Granting agreement resets the F, G and H counters to 3; revoking it leaves them as they
        // are.
        if (agreed) {
            resetCounters();
        }
    }

    public boolean isTypeZero() {
        return TextUtils.equals(getStoredType(), typeZero);
    }

    public void setVipPrivilege(boolean state) {
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.VIP_PRIVILEGE, state);
        if (state) {
            resetCounters();
        }
        // Posted on every call, whether the privilege was granted or revoked.
        EventBus.getInstance().post(ConfigKeys.PRIVILEGE_CHANGED);
    }

    /**
     * The server check runs only when an activity is given and finishes later; the return value
     * comes only from the local comparison below.
     */
    public boolean verifyFirstCode(String remoteValue, Activity activity) {
        if (activity != null) {
            handleResolutionResult(remoteValue, activity);
        }

        // Both must match: keyB against expectedKeyB and currentKey against the given value; on
        // success the code is marked verified, paid and unlocked, and VERIFY_MODE is set to "2".
        if (TextUtils.equals(keyB, expectedKeyB) && TextUtils.equals(currentKey, remoteValue)) {
            PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.CODE_VERIFIED, true);
            AppState.getInstance().setPaidFlag(true);
            SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.UNLOCKED, true);
            PreferenceUtils.putString2(activity, PrefKeys.VERIFY_MODE, "2");
            return true;
        }
        return false;
    }

    public boolean verifySecondCode(String hintValue) {
        // Same local check, but against keyA; unlike verifyFirstCode it sets only the paid flag
        // and UNLOCKED, not CODE_VERIFIED or VERIFY_MODE.
        if (TextUtils.equals(keyA, expectedKeyA) && TextUtils.equals(currentKey, hintValue)) {
            AppState.getInstance().setPaidFlag(true);
            SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.UNLOCKED, true);
            return true;
        }
        return false;
    }

    public void setAdShown(boolean shown) {
        adShown = shown;
    }

    public void setLocked(boolean locked) {
        lockedFlag = locked;
    }

    /**
     * In-memory only: isPaid and hasPaidFlags never read this field, only isPaidFlag does.
     */
    public void setPaidFlag(boolean paidFlag) {
        this.paidFlag = paidFlag;
    }

    public void setBypassFlag(boolean bypassFlag) {
        this.bypassFlag = bypassFlag;
    }

    public void setPromoEnabled(boolean state) {
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.PROMO_ENABLED, state);
        if (state) {
            resetCounters();
        }
    }

    public void setStoredType(String type) {
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.STORED_TYPE, type);
    }

    public void setTrialFlag(boolean state) {
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.TRIAL_FLAG, state);
        if (state) {
            resetCounters();
        }
    }

    public void setTab9(ModeResponse.DataBean.Tab9Bean tab9) {
        this.tab9 = tab9;
        // The object is kept even when null, but morder and torder are persisted only when morder
        // is non-empty, so a reply with an empty morder leaves the earlier stored orders.
        if (tab9 != null && !TextUtils.isEmpty(tab9.morder)) {
            SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.MORDER, tab9.morder);
            SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.TORDER, tab9.torder);
        }
    }

    public void setServerUrl(String url) {
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.SERVER_URL, url);
    }

    public void setTagGroups(List<List<String>> tagGroupsFromRemote) {
        this.tagGroups = tagGroupsFromRemote;
    }

    public void incrementCountG() {
        // Read, add one, write back: a stored 3 becomes 4, and an unset count starts from 0 and
        // becomes 1.
        int currentCount = (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_G, 0);
        currentCount++;
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_G, currentCount);
    }

    public void incrementCountH() {
        int currentCount = (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_H, 0);
        currentCount++;
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_H, currentCount);
    }

    public void onActivityStarted(Activity activity) {
        if (activity == null) {
            return;
        }
        // Stamps the resume time on start as well, but unlike onActivityResumed it leaves
        // resumeCounter as it is.
        recordResumeTime(activity);
    }

    public void incrementCountF() {
        int currentCount = (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_F, 0);
        currentCount++;
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_F, currentCount);
    }

    public void resetCounters() {
        // All three counters go to 3, not 0; each privilege setter calls this when it grants.
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_F, 3);
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_G, 3);
        SpCache.putSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_H, 3);
    }

    public AdInfo getAuthInfo() {
        // Returns null when nothing is stored or the JSON fails to parse, so callers must check
        // for null.
        String json = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.AD_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return com.talrarel.pro.helper.JsonUtils.fromJson2(json, AdInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getCachedUrl() {
        return PreferenceUtils.getString2(App.getAppContext(), PrefKeys.CACHED_URL, "");
    }

    public boolean isAgreed() {
        return PreferenceUtils.getBoolean2(ResourceUtil.getContext(), PrefKeys.AGREED, false);
    }

    public boolean isEnabled() {
        return true;
    }

    public VipProductInfo.PriceData2 getPriceInfo() {
        // Same null rules as getAuthInfo: empty storage or a parse failure gives null.
        String json = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.PRICE_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return com.talrarel.pro.helper.JsonUtils.fromJson2(json, VipProductInfo.PriceData2.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isPaidFlag() {
        return paidFlag;
    }

    public ModeResponse.DataBean.Tab9Bean getTab9() {
        return tab9;
    }

    public String getServerUrl() {
        // Defaults to "0" when unset, while getCachedUrl defaults to an empty string.
        return PreferenceUtils.getString2(App.getAppContext(), PrefKeys.SERVER_URL, "0");
    }

    public List<List<String>> getTagGroups() {
        return tagGroups;
    }

    public int getCountG() {
        return (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_G, 0);
    }

    public int getCountH() {
        return (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_H, 0);
    }

    public int getCountF() {
        return (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.COUNT_F, 0);
    }

    public boolean isPriceReady() {
        String status = PreferenceUtils.getString2(ResourceUtil.getContext(), PrefKeys.PRICE_STATUS, "");
        VipProductInfo.PriceData2 priceInfo = getInstance().getPriceInfo();
        // Ready only when PRICE_STATUS is exactly "1" and the stored price JSON parses to a
        // non-null object; status "1" with no stored JSON still gives false.
        return TextUtils.equals(status, "1") && priceInfo != null;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setBrandAd(boolean brandAd) {
        this.brandAd = brandAd;
    }

    // The top ad of the player is the brand ad of the config reply.
    public boolean isShowTopAd() {
        return brandAd;
    }

    public void setCmdButton(boolean cmdButton) {
        this.cmdButton = cmdButton;
    }

    public void setTab7Enabled(boolean tab7Enabled) {
        this.tab7Enabled = tab7Enabled;
    }

    public void setWhaleRegular(YoutubePatterns patterns) {
        this.config = patterns;
    }

    public boolean isGuideEnabled() {
        return guideAllowed;
    }

    /**
     * Called once the guide reply's K12 and K13 are stored; "1" in K13 allows the guide pages.
     */
    public void updateGuide(String config) {
        this.guideConfig = config;
        // The config argument is only kept; it has no effect on guideAllowed.
        this.guideAllowed = TextUtils.equals("1", PreferenceUtils.getString2(App.getAppContext(), PrefKeys.GUIDE_K13, ""));
    }

    public boolean isPopupEnabled() {
        return popupEnabled;
    }

    public boolean hasExtendedLimit() {
        return extendedLimit;
    }

    public boolean useAppmLinks() {
        return appmLinks;
    }

    // The config reply's mreward turns on the rewarded ad before a download.
    public boolean isRewardedEnabled() {
        // Only the value 1 enables it; 0 or any other number, such as 2, leaves it off.
        return mReward == 1;
    }

    /**
     * Delegates to isRewardedEnabled, so the two always agree.
     */
    public boolean shouldShowRewardAd() {
        return isRewardedEnabled();
    }
}
