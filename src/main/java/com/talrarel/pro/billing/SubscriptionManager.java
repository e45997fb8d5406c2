/*
 * Keeps one shared billing client and the latest list of r objects, reports purchases to the app
 * server through ApiService, and applies the server's reply to UserSession, AppState and EventBus
 * subscribers. getInstance builds the instance and billingClient together on first use and
 * registers a listener that hands each incoming r to processPurchase. processPurchase posts the
 * item to the server, stores it through savePurchases and, for some items, calls billingClient.a.
 * The static purchases list written by savePurchases is what getActivePurchase and getActiveSku
 * read, so those only reflect what was last saved. checkSubscription, refreshStatus,
 * applyVerifyResult and restorePurchases share one pattern: parse a ServerResponse, copy data2
 * into AppState, copy the first data entry into the user, then report an order event. restore,
 * loadProduct and checkTrialEligibility query products through billingClient and answer through
 * the listener interfaces declared at the end.
 */
package com.talrarel.pro.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.a0;
import com.android.billingclient.api.b0;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s;
import com.android.billingclient.api.u;
import com.android.billingclient.api.v;
import com.android.billingclient.api.z;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Events;
import com.talrarel.pro.base.App;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.PurchaseRecord;
import com.talrarel.pro.data.bean.ServerResponse;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.data.event.ExitEvent;
import com.talrarel.pro.data.event.LoginEvent;
import com.talrarel.pro.data.event.RefreshEvent;
import com.talrarel.pro.data.event.ReloadEvent;
import com.talrarel.pro.data.event.VerifyEvent;
import com.talrarel.pro.mvc.model.UserInfo;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Only getInstance both creates the instance and assigns billingClient, so an object built
 * directly with the package-private constructor relies on getInstance having run earlier before
 * any billing call works.
 */
public class SubscriptionManager implements SubscriptionFlow {
    /**
     * Shared by every instance and by all static helpers. It stays null until the first
     * getInstance call, and methods that guard on it skip their work and never call their listener
     * while it is null.
     */
    static com.android.billingclient.api.d billingClient;
    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static SubscriptionManager instance;
    /**
     * Written by purchase (as an empty string) and by purchaseWithAccount (as the caller's
     * account) before the billing flow starts. processPurchase reads it later when it submits the
     * result, so the server receives the value from whichever of those two ran most recently.
     */
    private static String accountId;
    /**
     * Mirrors the list last given to savePurchases. Element 0 is what getActivePurchase and
     * getActiveSku treat as current, and both return their empty value while the list is empty.
     */
    private static List<r> purchases = new ArrayList<>();
    /**
     * The context is held through a WeakReference, so this long-lived manager does not by itself
     * keep that context from being collected.
     */
    WeakReference<Context> contextRef;
    /**
     * productId, trialPeriod, hasProduct and queried are working state for checkTrialEligibility.
     * They live on the shared instance, so a second call started before the first finishes
     * overwrites them.
     */
    String productId;
    String trialPeriod;
    boolean hasProduct = false;
    boolean queried = false;

    /**
     * Package-private; getInstance passes App.getInstance() here, so the weak reference points at
     * the application object in that path.
     */
    SubscriptionManager(Context ctx) {
        contextRef = new WeakReference<>(ctx);
    }

    /**
     * Replaces the stored purchase state with the given list. For a non-empty list, each element's
     * d() string is parsed into a PurchaseRecord and the records are saved as JSON under
     * PrefKeys.PURCHASE_LIST. Null or an empty list stores an empty string instead, so
     * PURCHASE_LIST is empty exactly when the in-memory list is. The parameter shadows the static
     * field, which is why the field is written through the class name.
     */
    public static void savePurchases(List<r> purchases) {
        if (purchases != null && purchases.size() > 0) {
            List<PurchaseRecord> records = new ArrayList<>();
            for (int i = 0; i < purchases.size(); i++) {
                PurchaseRecord record = JsonUtils.fromJson2(purchases.get(i).d(), PurchaseRecord.class);
                records.add(record);
            }
            String json = JsonUtils.listToJson(records);
            PreferenceUtils.putString2(App.getInstance(), PrefKeys.PURCHASE_LIST, json);

            // This is clear-then-add. If the argument is the same object as the static field, as
            // returned by getPurchases, clear empties it first and addAll then copies nothing, so
            // both end up empty.
            SubscriptionManager.purchases.clear();
            SubscriptionManager.purchases.addAll(purchases);
        } else {
            PreferenceUtils.putString2(App.getInstance(), PrefKeys.PURCHASE_LIST, "");
            SubscriptionManager.purchases.clear();
        }
    }

    /**
     * Handles one r delivered to the listener registered in getInstance. Unless isFeatureSupported
     * returns true, it does four things in order. It reports the item to the server with accountId
     * and the previously stored purchase JSON, applies the reply through applyVerifyResult,
     * replaces the saved purchase state with just this item, and calls billingClient.a for items
     * whose g() is 1 and m() is false.
     */
    private static void processPurchase(r purchase) {

        // When isFeatureSupported returns true, nothing below runs: there is no server submit, no
        // savePurchases call and no billingClient.a call.
        if (getInstance().isFeatureSupported()) {
            return;
        }

        PurchaseRecord record = JsonUtils.fromJson2(purchase.d(), PurchaseRecord.class);
        List<PurchaseRecord> records = new ArrayList<>();
        records.add(record);

        // Read before savePurchases runs below, so the value sent is the JSON of the previous
        // purchase state and does not yet contain this item. For a first purchase it is the empty
        // string.
        String productId = PreferenceUtils.getString2(App.getInstance(), PrefKeys.PURCHASE_LIST, "");
        // The current item is sent separately as the one-element JSON list built just above.
        // Errors reported through onCodeReceived are ignored, so a failed submit leaves user and
        // VIP state untouched.
        ApiService.submitTestOptions(UserSession.getUser().uid, accountId, productId, JsonUtils.listToJson(records), new StatusListener() {
            @Override
            public void onCodeReceived(int response_code, String error_message) {

            }

            @Override
            public void onMessageReceived(int response_code, String string) {
                // A reply that does not parse to a ServerResponse is dropped silently. A parsed
                // reply is applied with pid 0, which is the value the resulting VerifyEvent
                // carries.
                ServerResponse response = JsonUtils.fromJson2(string, ServerResponse.class);
                if (response != null) {
                    applyVerifyResult(response, 0);
                }
            }
        });
        // This runs right after the submit is started, not after its reply. By the time the reply
        // is applied, the saved state and the static purchases list already hold only this item.
        List<r> list = new ArrayList<>();
        list.add(purchase);
        savePurchases(list);


        // Passed to billingClient.a below. When it reports code 0, it queries "subs" again and
        // reports each returned r through EventReporter; other codes do nothing.
        com.android.billingclient.api.c billingClientStateListener = new com.android.billingclient.api.c() {
            @Override
            public void e(@NonNull h_2 responseCode) {
                if (responseCode.b() == 0) {

                    if (billingClient != null) {
                        billingClient.n("subs", new u() {
                            @Override
                            public void a(@NonNull h_2 result, @NonNull List<r> purchases) {
                                if (purchases.size() > 0) {
                                    for (int i = 0; i < purchases.size(); i++) {
                                        r purchase = purchases.get(i);
                                        // The arguments are the first entry of l(), the fixed
                                        // values 1 and 3, h(), and 1 or 2 depending on n(). l()
                                        // must be non-empty, since its element 0 is read without a
                                        // check.
                                        EventReporter.reportPurchaseEvent(purchase.l().get(0), 1, 3, purchase.h(), purchase.n() ? 1 : 2);
                                    }
                                }
                            }
                        });

                    }
                }
                System.out.println();
            }
        };

        // acknowledge a purchased item that is not acknowledged yet
        if (purchase.g() == 1) {
            // Both conditions must hold for billingClient.a to be called; otherwise the listener
            // above is built but never used.
            if (!purchase.m()) {
                com.android.billingclient.api.b acknowledgePurchaseParams =
                        com.android.billingclient.api.b.b().b(purchase.i()).a();
                billingClient.a(acknowledgePurchaseParams, billingClientStateListener);
            }
        }
    }

    /**
     * Applies a verify reply from the server to local state and reports it. Data2, when present,
     * is copied into AppState first. The first element of getData() then decides logout or VIP, is
     * copied into the current UserInfo, and drives an order event and a VerifyEvent carrying pid.
     * getData() must be non-null and non-empty, because element 0 is read without a check.
     */
    private static void applyVerifyResult(ServerResponse response, int pid) {

        int v = 0;
        String startTime = "0";
        String trialTime = "0";
        String purchaseState = "1";
        String cacheId = "";

        List<ServerResponse.Data> dataList = response.getData();
        // v is always 0 here, so only the first data entry is ever used. A null entry skips
        // everything after the data2 block.
        ServerResponse.Data purchaseData = dataList.get(v);

        // This block runs before the logout check, so AppState takes the data2 values even when
        // the same reply logs the user out.
        if (response.getData2() != null) {
            cacheId = response.getData2().getPid();
            trialTime = response.getData2().getT1();
            startTime = response.getData2().getStartTime();
            purchaseState = (response.getData2().getValue() == 1) ? "1" : "2";
            AppState.getInstance().setCachedUrl(response.getData2().getPid());
            AppState.getInstance().setAgreed(response.getData2().getValue() == 1);
            AppState.getInstance().setServerUrl(response.getData2().getT1());
        }

        if (purchaseData != null) {
            // A logout flag of 1 ends processing right after UserSession.logout(true). The VIP
            // flag, user fields, codes, order event and VerifyEvent are all skipped.
            if (purchaseData.getLogout() == 1) {
                UserSession.logout(true);
                return;
            }
            // VIP is granted when either value or val equals 1; for example, value 0 with val 1
            // still gives true.
            boolean value = purchaseData.getValue() == 1 || purchaseData.getVal() == 1;
            AppState.getInstance().setVipPrivilege(value);
            UserInfo info = UserSession.getUser();
            info.fid = purchaseData.getFid();
            info.master = purchaseData.getMaster();
            info.val = purchaseData.getVal();
            info.pid = purchaseData.getPid();
            info.sub = purchaseData.getSub();
            info.bb = purchaseData.isBb();
            info.app_id = purchaseData.getApp_id();
            info.shelf = purchaseData.getShelf();
            info.app_os = purchaseData.getApp_os();
            info.brand_uid = purchaseData.getUid();
            info.brand_mail = purchaseData.getMail();
            info.app_name = purchaseData.getApp_name();
            info.tbu = purchaseData.isTbu();
            info.ubt = purchaseData.isUbt();
            info.expires_date_ms = purchaseData.getExpires_date_ms();

            String c1 = purchaseData.getC1();
            String c2 = purchaseData.getC2();
            String c3 = purchaseData.getC3();
            String startTimeMillis = purchaseData.getStartTimeMillis();
            // the codes are stored only once
            if (!TextUtils.isEmpty(c1) && !TextUtils.isEmpty(c2) && !TextUtils.equals(c1, "0")) {
                // Reached only when c1 and c2 are non-empty and c1 is not "0"; c3 may be empty.
                // The three are joined with "##", so c1 "5", c2 "7" and an empty c3 are stored as
                // "5##7##". Once a non-empty value is stored, later replies are ignored.
                String cached = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.SERVER_CODES, "");
                if (TextUtils.isEmpty(cached)) {
                    String s = c1 + "##" + c2 + "##" + c3;
                    PreferenceUtils.putString2(App.getAppContext(), PrefKeys.SERVER_CODES, s);
                }
            }
            // Saves the UserInfo returned by UserSession.getUser() after its fields were set
            // above.
            UserSession.saveUser(null, info);

            // getActivePurchase reads element 0 of the static purchases list; coming from
            // processPurchase, that is the item just saved. With no active purchase, the renew
            // state stays 2 and s stays "0".
            r activePurchase = getInstance().getActivePurchase();
            String s = "0";
            int renewState = 2;
            if (activePurchase != null) {
                renewState = activePurchase.n() ? 1 : 2;
                s = "" + activePurchase.h();
            }

            // p is "2" unless value equals 1. In that case it is "3" when data2's T1 was "2" and
            // "1" otherwise. With no data2, trialTime keeps its "0" default and gives "1".
            String p = "2";
            if (purchaseData.getValue() == 1) {
                p = TextUtils.equals(trialTime, "2")? "3" : "1";
            }

            // Without paid flags the start time is always "0". With them, the server's startTime
            // is kept unless it is empty or "0". In that case startTimeMillis is used if it is
            // non-empty and not "0", otherwise s. Example: startTime "0", startTimeMillis "" and s
            // "12345" give "12345".
            if (AppState.getInstance().hasPaidFlags()) {
                if (TextUtils.isEmpty(startTime) || TextUtils.equals(startTime, "0")) {
                    if (!TextUtils.isEmpty(startTimeMillis) && !TextUtils.equals(startTimeMillis, "0")) {
                        startTime = startTimeMillis;
                    }  else {
                        if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "0")) {
                            startTime = s;
                        } else {
                            startTime = "0";
                        }
                    }
                }
            } else {
                startTime = "0";
            }
            // Unlike checkSubscription and refreshStatus, the sixth argument here is simply "1" or
            // "2" from val, without the trialTime mapping. The twelfth is "1" only when both tbu
            // and ubt are false.
            EventReporter.reportOrderEvent(purchaseData.getPid(), AppState.getInstance().hasPaidFlags() ? 1 : 2, 4, AppState.getInstance().isTrialFlag() ? "1" : "2", p, purchaseData.getVal() == 1? "1" : "2", purchaseData.getMaster(), purchaseData.getFid(), UserSession.getUser().email, startTime, renewState, !purchaseData.isTbu() && !purchaseData.isUbt()? "1" : "2", cacheId, purchaseState);

            // Posted only on the non-logout path, after the user has been saved, so subscribers
            // read the updated state.
            EventBus.getInstance().post(new VerifyEvent(pid));
        }
    }

    /**
     * Creates the instance and billingClient together on the first call. The listener passed to
     * the builder runs for each r in a list delivered with code 0: it sends two analytics events,
     * sets the trial flag and hands the item to processPurchase. A null list or any other code is
     * ignored.
     */
    public static SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager(App.getInstance());

            billingClient = com.android.billingclient.api.d.i(App.getInstance())
                    .c(new v() {
                        @Override
                        public void d(@NonNull h_2 billingResult, @Nullable List<r> list) {
                            if (billingResult.b() == 0 && list != null) {
                                for (r purchase : list) {
                                    // Failures in either analytics call are swallowed, so the
                                    // trial flag and processPurchase still run for the item.
                                    try {
                                        Events.getInstance().send(StringResources.decode(new byte[]{}, new byte[]{}));
                                        FirebaseAnalytics.getInstance(App.getAppContext()).b(StringResources.decode(new byte[]{}, new byte[]{}), null);
                                    } catch (Exception e) {

                                    }
                                    // Set for every delivered item before processPurchase,
                                    // whatever the server later replies.
                                    AppState.getInstance().setTrialFlag(true);
                                    processPurchase(purchase);
                                }
                            }
                        }
                    }).b().a();

        }
        return instance;
    }

    /**
     * Builds a display label from a period string: one digit count at index 1 and a unit character
     * at index 2. The count chooses plural or singular wording; a count of 2 gives "2" followed by
     * the plural suffix. Empty input gives "", and a unit matching no branch also gives "". A
     * string shorter than three characters throws StringIndexOutOfBoundsException, and a non-digit
     * at index 1 throws NumberFormatException from Integer.valueOf.
     */
    final String formatPeriod(String period) {
        if (TextUtils.isEmpty(period))
            return "";
        // Only one character is taken as the count, so a multi-digit count is read as its first
        // digit alone.
        char count = period.charAt(1);
        char t = period.charAt(2);
        String label = String.valueOf(count);
        int n = Integer.valueOf(label);

        String typeText = "";
        if (TextUtils.equals("" + t, "")) {
            typeText = label + (n > 1 ? " days" : "st day");
        } else if (TextUtils.equals("" + t, "")) {
            typeText = label + (n > 1 ? " months" : "st month");
        } else if (TextUtils.equals("" + t, "")) {
            typeText = label + (n > 1 ? " years" : "st year");
        } else if (TextUtils.equals("" + t, "")) {
            typeText = label + (n > 1 ? " weeks" : "");
        }
        return typeText;
    }

    /**
     * Maps the unit character at index 2 to a StringResources text, or to "" when none matches.
     * There is no empty check here, so callers must pass a string of at least three characters.
     */
    final String getPeriodUnit(String period) {
        char t = period.charAt(2);
        String text = "";
        if (TextUtils.equals("" + t, "")) {
            text = StringResources.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + t, "")) {
            text = StringResources.decode(new byte[]{}, new byte[]{});
        } else if (TextUtils.equals("" + t, "")) {
            text = StringResources.decode(new byte[]{}, new byte[]{});
        }
        return text;
    }

    /**
     * Parses the same way as formatPeriod but expresses the length in days, using 30 per month,
     * 365 per year and 7 per week. A count of 2 gives "60 Days" in the month branch and "14 Days"
     * in the week branch. Empty input gives "".
     */
    final String formatFreeDays(String period) {
        if (TextUtils.isEmpty(period))
            return "";
        char count = period.charAt(1);
        char t = period.charAt(2);
        String label = String.valueOf(count);
        int n = Integer.valueOf(label);

        String typeText = "";
        if (TextUtils.equals("" + t, "")) {
            typeText = label + (n > 1 ? " Days" : "st day");
        } else if (TextUtils.equals("" + t, "")) {
            typeText = n * 30 + " Days";
        } else if (TextUtils.equals("" + t, "")) {
            typeText = n * 365 + " Days";
        } else if (TextUtils.equals("" + t, "")) {
            typeText = n * 7 + " Days";
        }
        return typeText;
    }


    /**
     * Returns true when b() of the result of billingClient.e("fff") is 0; processPurchase returns
     * early on true. Requires getInstance to have created billingClient.
     */
    public boolean isFeatureSupported() {
        return billingClient.e("fff").b() == 0;
    }

    /**
     * Sends the stored purchase JSON and the token to the server and applies the reply as
     * applyVerifyResult does, adding ReloadEvent, ExitEvent and RefreshEvent. An error code leads
     * to callback.onFailure. Any message leads to onSuccess, including one that does not parse,
     * except a logout reply, which returns first.
     */
    public void checkSubscription(String token, ResultCallback callback) {
        // This is the JSON saved by savePurchases, or an empty string when it last received an
        // empty list.
        String productId = PreferenceUtils.getString2(App.getInstance(), PrefKeys.PURCHASE_LIST, "");
        ApiService.submitProfile(UserSession.getUser().uid, productId, "", "1", "0", token, new StatusListener() {
            @Override
            public void onCodeReceived(int response_code, String error_message) {
                if (callback != null) {
                    callback.onFailure();
                }

            }

            @Override
            public void onMessageReceived(int response_code, String string) {
                String purchaseState = "1";
                ServerResponse response = JsonUtils.fromJson2(string, ServerResponse.class);
                if (response != null) {
                    int state = 2;
                    String startTime = "0";
                    String trialTime = "0";
                    String cacheId = "";
                    String refreshFlag = "0";
                    // Data2 is copied into AppState before the logout check, and its F1 is kept in
                    // refreshFlag for the RefreshEvent below.
                    if (response.getData2() != null) {
                        cacheId = response.getData2().getPid();
                        trialTime = response.getData2().getT1();
                        startTime = response.getData2().getStartTime();
                        refreshFlag = response.getData2().getF1();

                        purchaseState = (response.getData2().getValue() == 1) ? "1" : "2";
                        AppState.getInstance().setCachedUrl(response.getData2().getPid());
                        AppState.getInstance().setAgreed(response.getData2().getValue() == 1);
                        AppState.getInstance().setServerUrl(response.getData2().getT1());
                    }

                    // Assumes getData() is non-null and non-empty; only entry 0 is used.
                    ServerResponse.Data data = response.getData().get(0);
                    if (data != null) {

                        if (data.getLogout() == 1) {
                            UserSession.logout(true);
                            return;
                        }

                        boolean value = data.getValue() == 1 || data.getVal() == 1;
                        AppState.getInstance().setVipPrivilege(value);

                        UserInfo info = UserSession.getUser();
                        info.fid = data.getFid();
                        info.master = data.getMaster();
                        info.val = data.getVal();
                        info.pid = data.getPid();
                        info.sub = data.getSub();
                        info.bb = data.isBb();
                        info.app_id = data.getApp_id();
                        info.shelf = data.getShelf();
                        info.app_os = data.getApp_os();
                        info.brand_uid = data.getUid();
                        info.brand_mail = data.getMail();
                        info.app_name = data.getApp_name();
                        info.tbu = data.isTbu();
                        info.ubt = data.isUbt();
                        info.expires_date_ms = data.getExpires_date_ms();
                        String startTimeMillis = data.getStartTimeMillis();
                        UserSession.saveUser(null, info);

                        // Posted right after the user is saved and before the order event is
                        // built.
                        EventBus.getInstance().post(new ReloadEvent());
                        r activePurchase = getInstance().getActivePurchase();
                        String s = "0";
                        if (activePurchase != null) {
                            state = activePurchase.n() ? 1 : 2;
                            s = "" + activePurchase.h();
                            // ExitEvent requires all four of: a logged-in session, n() true on the
                            // active purchase (state 1), data2 T1 equal to "2", and val 1. With no
                            // active purchase it is never posted.
                            if (UserSession.isLoggedIn()) {
                                if (state == 1 && TextUtils.equals(trialTime, "2") && data.getVal() == 1) {
                                    EventBus.getInstance().post(new ExitEvent());
                                }
                            }
                        }
                        // An F1 of "1" in data2 triggers RefreshEvent; without data2, refreshFlag
                        // stays "0".
                        if (TextUtils.equals(refreshFlag, "1")) {
                            EventBus.getInstance().post(new RefreshEvent());
                        }
                        String p = "2";
                        if (data.getValue() == 1) {
                            p = TextUtils.equals(trialTime, "2")? "3" : "1";
                        }
                        // With val 1, v follows trialTime: "1" maps to "1", "2" to "3", and
                        // anything else to "2". With val other than 1, v is "2".
                        String v = "2";
                        if (data.getVal() == 1) {
                            if (TextUtils.equals(trialTime, "1")) {
                                v = "1";
                            } else if (TextUtils.equals(trialTime, "2")) {
                                v = "3";
                            } else {
                                v = "2";
                            }
                        }

                        // Same start-time fallback as in applyVerifyResult, with s taken from h()
                        // of the active purchase, or "0" when there is none.
                        if (AppState.getInstance().hasPaidFlags()) {
                            if (TextUtils.isEmpty(startTime) || TextUtils.equals(startTime, "0")) {
                                if (!TextUtils.isEmpty(startTimeMillis) && !TextUtils.equals(startTimeMillis, "0")) {
                                    startTime = startTimeMillis;
                                } else {
                                    if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "0")) {
                                        startTime = s;
                                    } else {
                                        startTime = "0";
                                    }
                                }
                            }
                        } else {
                            startTime = "0";
                        }
                        // The twelfth argument is "1" only when both tbu and ubt are false, and
                        // state stays 2 without an active purchase.
                        EventReporter.reportOrderEvent(data.getPid(), AppState.getInstance().hasPaidFlags() ? 1 : 2, 4, AppState.getInstance().isTrialFlag() ? "1" : "2", p, v, data.getMaster(), data.getFid(), UserSession.getUser().email, startTime, state, !data.isTbu() && !data.isUbt()? "1" : "2", cacheId, purchaseState);
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Opens a StringResources URL through ScreenUtil and reports success at once. No billingClient
     * call is made, and what happens on that page is not observed.
     */
    @Override
    public void subscribe(Activity activity, String productId, ResultListener listener) {

        ScreenUtil.openUrl(activity, StringResources.decode(new byte[]{}, new byte[]{}));

        if (listener != null) {
            listener.onSuccess(Boolean.TRUE);
        }
    }

    @Override
    public void showSubscribeDialog(Activity activity, String productId, ResultListener listener) {

    }

    /**
     * Starts a billing flow for the PriceData in obj. A null or finishing activity, or a null obj,
     * returns without calling the listener. obj must be a VipProductInfo.PriceData, or the cast
     * throws ClassCastException.
     */
    @Override
    public void purchase(Activity activity, String productId, Object obj, ResultListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (obj == null) {
            return;
        }
        // Clearing accountId here means processPurchase submits an empty account for purchases
        // started through this method.
        accountId = "";
        VipProductInfo.PriceData priceData  = (VipProductInfo.PriceData) obj;
        if (priceData.getSkuDetails() != null) {

            // an active subscription is replaced by the new one
            String sku = getInstance().getActiveSku();
            // getActiveSku returns i() of element 0 of the static purchases list, or "" when it is
            // empty. A non-empty value selects the second parameter set, built through g.d with
            // that value. Otherwise the flow gets only the item's details.
            if (!TextUtils.isEmpty(sku)) {
                g.d updateParams = g.d
                        .a()
                        .c(sku)
                        .e(5)
                        .a();
                g billingFlowParams = g
                        .a()
                        .g(updateParams)
                        .f(priceData.getSkuDetails())
                        .a();
                billingClient.g(activity, billingFlowParams);
            } else {
                g billingFlowParams = g
                        .a()
                        .f(priceData.getSkuDetails())
                        .a();
                billingClient.g(activity, billingFlowParams);
            }
        }

        // Called after the flow is launched, or at once when getSkuDetails is null and no flow is
        // launched, so success here does not mean anything was bought. Results arrive through the
        // listener set up in getInstance.
        if (listener != null) {
            listener.onSuccess(Boolean.TRUE);
        }
    }

    /**
     * Builds a VipProductInfo.Data with week, month, year and trial plans. It fills prices and
     * details from a product query, decides whether the trial plan is shown, and delivers the
     * result through listener.onSuccess. A failure before the product loop ends with
     * listener.onFinish(null). If billingClient is null, the listener is never called.
     */
    @Override
    public void restore(ResultListener listener) {

        VipProductInfo.Data login = new VipProductInfo.Data();
        // getSelectedSku falls back to SKU_MONTH when nothing matches, so sku is never null here.
        String sku = getSelectedSku();

        VipProductInfo.PriceData weeklyPlan = new VipProductInfo.PriceData();
        weeklyPlan.setId(ConfigKeys.SKU_WEEK);
        weeklyPlan.setpType("0");
        login.setWeek(weeklyPlan);

        VipProductInfo.PriceData monthlyPlan = new VipProductInfo.PriceData();
        // The selected SKU replaces the default month or year id only when it contains the
        // StringResources text tested here. The same tests build the query list below, so the ids
        // and the query stay aligned.
        if (sku.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
            monthlyPlan.setId(sku);
        } else {
            monthlyPlan.setId(ConfigKeys.SKU_MONTH);
        }

        monthlyPlan.setpType("0");
        login.setMonth(monthlyPlan);

        VipProductInfo.PriceData yearlyPlan = new VipProductInfo.PriceData();
        if (sku.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
            yearlyPlan.setId(sku);
        } else {
            yearlyPlan.setId(ConfigKeys.SKU_YEAR);
        }

        yearlyPlan.setpType("0");
        login.setYear(yearlyPlan);

        // The trial plan starts hidden ("0") and is only shown when the loop below finds a
        // qualifying product.
        VipProductInfo.PriceData freeTrialPlan = new VipProductInfo.PriceData();
        freeTrialPlan.setShow("0");
        freeTrialPlan.setpType("0");
        login.setTrail(freeTrialPlan);


        if (billingClient != null) {
            billingClient.q(new f() {
                // Shared by the nested callbacks: it is written in the product loop and read in
                // both purchase checks afterwards.
                String pid = "";
                @Override
                public void b(@NonNull h_2 responseCode) {
                    if (responseCode.b() == 0) {

                        List<String> skuList = new ArrayList<>();
                        skuList.add(ConfigKeys.SKU_WEEK);
                        if (sku.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            skuList.add(sku);
                        } else {
                            skuList.add(ConfigKeys.SKU_MONTH);
                        }
                        if (sku.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            skuList.add(sku);
                        } else {
                            skuList.add(ConfigKeys.SKU_YEAR);
                        }
                        // These three SKUs are queried but not mapped to week, month or year
                        // below; they can still become the trial offer.
                        skuList.add(ConfigKeys.SKU_OTHER_1);
                        skuList.add(ConfigKeys.SKU_OTHER_3);
                        skuList.add(ConfigKeys.SKU_OTHER_2);
                        a0.a params = a0.c();
                        params.b(skuList).c("subs");
                        billingClient.o(params.a(), new b0() {
                            @Override
                            public void c(@NonNull h_2 billingResult, @Nullable List<z> list) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty or null list ends with onFinish(null), and no
                                        // purchase query follows.
                                        if (list != null && list.size() > 0) {
                                            for (z item : list) {
                                                // Plans are matched by n() against the SKU
                                                // constants, and month and year each accept several
                                                // alternatives. A later match overwrites the price
                                                // and details of an earlier one.
                                                if (TextUtils.equals(item.n(), ConfigKeys.SKU_WEEK)) {
                                                    weeklyPlan.setPrice(item.k());
                                                    weeklyPlan.setSkuDetails(item);
                                                } else if (TextUtils.equals(item.n(), ConfigKeys.SKU_MONTH) ||
                                                        TextUtils.equals(item.n(), ConfigKeys.SKU_MONTH_2) ||
                                                        TextUtils.equals(item.n(), ConfigKeys.SKU_MONTH_3) ||
                                                        TextUtils.equals(item.n(), ConfigKeys.SKU_MONTH_4)) {
                                                    monthlyPlan.setPrice(item.k());
                                                    monthlyPlan.setSkuDetails(item);
                                                } else if (TextUtils.equals(item.n(), ConfigKeys.SKU_YEAR) ||
                                                        TextUtils.equals(item.n(), ConfigKeys.SKU_YEAR_2) ||
                                                        TextUtils.equals(item.n(), ConfigKeys.SKU_YEAR_3)) {
                                                    yearlyPlan.setPrice(item.k());
                                                    yearlyPlan.setSkuDetails(item);
                                                }
                                                String freePeriod = item.g();
                                                String price = item.d();
                                                String period = item.o();
                                                String freeText = formatPeriod(freePeriod);
                                                // a product with a free trial becomes the trial offer
                                                if (!TextUtils.isEmpty(freePeriod) && !item.n().contains("family")) {
                                                    // Any item with a non-empty g() and an n() without
                                                    // "family" qualifies. Later qualifying items
                                                    // overwrite earlier ones, so the last one in the
                                                    // list becomes the trial offer and pid holds its id.
                                                    // cntNew is the price joined with the formatPeriod
                                                    // label by "##".
                                                    pid = item.n();
                                                    freeTrialPlan.setCntNew(price + "##" + freeText);
                                                    freeTrialPlan.setName(getPeriodUnit(period));
                                                    freeTrialPlan.setId(item.n());
                                                    freeTrialPlan.setSkuDetails(item);
                                                    freeTrialPlan.setShow("1");
                                                    freeTrialPlan.setPrice(item.k());
                                                }
                                            }

                                            // In the second step, the trial flag follows whether
                                            // "subs" returns any r, and the trial plan is hidden
                                            // again when one of them matches pid.
                                            billingClient.n("subs", new u() {
                                                @Override
                                                public void a(@NonNull h_2 result, @NonNull List<r> purchases) {
                                                    ThreadUtils.runOnMainThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (purchases.size() > 0) {
                                                                AppState.getInstance().setTrialFlag(true);
                                                                for (int i = 0; i < purchases.size(); i++) {
                                                                    String p = purchases.get(i).l().get(0);
                                                                    // An empty pid means no qualifying product was
                                                                    // found; in that case any existing r hides the trial
                                                                    // plan.
                                                                    if (TextUtils.equals(pid, p) || TextUtils.isEmpty(pid)) {
                                                                        freeTrialPlan.setShow("0");
                                                                    }
                                                                }
                                                            } else {
                                                                AppState.getInstance().setTrialFlag(false);
                                                            }

                                                            // In the third step, records from loadActiveProducts
                                                            // get the same pid check, and only after it does the
                                                            // listener receive the assembled Data.
                                                            loadActiveProducts(new ProductsCallback() {
                                                                @Override
                                                                public void onProducts(List<PurchaseRecord> records) {
                                                                    // loadActiveProducts always passes a list it created
                                                                    // itself, so this guard passes whenever that
                                                                    // callback runs.
                                                                    if (records != null) {
                                                                        for (PurchaseRecord record : records) {
                                                                            String p = record.getProductId();
                                                                            if (TextUtils.equals(pid, p) || TextUtils.isEmpty(pid)) {
                                                                                freeTrialPlan.setShow("0");
                                                                            }
                                                                        }
                                                                        if (listener != null) {
                                                                            listener.onSuccess(login);
                                                                        }
                                                                    }
                                                                }
                                                            });

                                                        }
                                                    });
                                                }
                                            });

                                        } else {
                                            if (listener != null) {
                                                listener.onFinish(null);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        if (listener != null) {
                            listener.onFinish(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect also ends with onFinish(null), the same as a failed setup.
                    if (listener != null) {
                        listener.onFinish(null);
                    }
                }
            });
        }
    }

    /**
     * Reloads purchases through billingClient.n, saves them, and sends the fresh purchase JSON to
     * the server. The reply is applied as in checkSubscription, but LoginEvent is posted instead
     * of ReloadEvent. listener.onSuccess receives whether value or val is 1. An error code gives
     * onFinish with its message, and a disconnect gives onFinish with a StringResources text. A
     * null, unparsable or logout reply reaches no listener method.
     */
    @Override
    public void refreshStatus(ResultListener listener) {
        if (billingClient != null) {
            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 responseCode) {
                    // Runs the "subs" query whatever code the connection callback received.
                    billingClient.n("subs", new u() {
                        @Override
                        public void a(@NonNull h_2 billingResult, @NonNull List<r> list) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppState.getInstance().setTrialFlag(list.size() > 0);
                                    // update purchase records
                                    savePurchases(list);

                                    // Read after savePurchases, so unlike processPurchase the
                                    // server receives the list just returned by the query; an
                                    // empty result sends an empty string.
                                    String productId = PreferenceUtils.getString2(App.getInstance(), PrefKeys.PURCHASE_LIST, "");
                                    ApiService.submitProfile(UserSession.getUser().uid, productId, "", "1", "0", "0", new StatusListener() {
                                        @Override
                                        public void onCodeReceived(int response_code, String error_message) {
                                            if (listener != null) {
                                                listener.onFinish(error_message);
                                            }

                                        }

                                        @Override
                                        public void onMessageReceived(int response_code, String string) {
                                            ServerResponse response = JsonUtils.fromJson2(string, ServerResponse.class);
                                            if (response != null) {
                                                String purchaseState = "1";
                                                int state = 2;
                                                String startTime = "0";
                                                String trialTime = "0";
                                                String cacheId = "";
                                                String refreshFlag = "0";
                                                if (response.getData2() != null) {
                                                    cacheId = response.getData2().getPid();
                                                    trialTime = response.getData2().getT1();
                                                    startTime = response.getData2().getStartTime();
                                                    refreshFlag = response.getData2().getF1();

                                                    purchaseState = (response.getData2().getValue() == 1) ? "1" : "2";
                                                    AppState.getInstance().setCachedUrl(response.getData2().getPid());
                                                    AppState.getInstance().setAgreed(response.getData2().getValue() == 1);
                                                    AppState.getInstance().setServerUrl(response.getData2().getT1());
                                                }

                                                // As in the other handlers, getData() must hold at
                                                // least one entry.
                                                ServerResponse.Data data = response.getData().get(0);
                                                if (data != null) {

                                                    if (data.getLogout() == 1) {
                                                        UserSession.logout(true);
                                                        return;
                                                    }

                                                    boolean value = data.getValue() == 1 || data.getVal() == 1;
                                                    AppState.getInstance().setVipPrivilege(value);

                                                    UserInfo info = UserSession.getUser();
                                                    info.fid = data.getFid();
                                                    info.master = data.getMaster();
                                                    info.val = data.getVal();
                                                    info.pid = data.getPid();
                                                    info.sub = data.getSub();
                                                    info.bb = data.isBb();
                                                    info.app_id = data.getApp_id();
                                                    info.shelf = data.getShelf();
                                                    info.app_os = data.getApp_os();
                                                    info.brand_uid = data.getUid();
                                                    info.brand_mail = data.getMail();
                                                    info.app_name = data.getApp_name();
                                                    info.tbu = data.isTbu();
                                                    info.ubt = data.isUbt();
                                                    info.expires_date_ms = data.getExpires_date_ms();
                                                    String startTimeMillis = data.getStartTimeMillis();
                                                    UserSession.saveUser(null, info);

                                                    EventBus.getInstance().post(new LoginEvent());
                                                    // getActivePurchase now reads the list saved moments
                                                    // ago, so state and s reflect the fresh query.
                                                    r activePurchase = getActivePurchase();
                                                    String s = "";
                                                    if (activePurchase != null) {
                                                        state = activePurchase.n() ? 1 : 2;
                                                        s = "" + activePurchase.h();
                                                        if (UserSession.isLoggedIn()) {
                                                            if (state == 1 && TextUtils.equals(trialTime, "2") && data.getVal() == 1) {
                                                                EventBus.getInstance().post(new ExitEvent());
                                                            }
                                                        }
                                                    } else {
                                                        s = "0";
                                                    }
                                                    if (TextUtils.equals(refreshFlag, "1")) {
                                                        EventBus.getInstance().post(new RefreshEvent());
                                                    }

                                                    String p = "2";
                                                    if (data.getValue() == 1) {
                                                        p = TextUtils.equals(trialTime, "2")? "3" : "1";
                                                    }
                                                    String v = "2";
                                                    if (data.getVal() == 1) {
                                                        if (TextUtils.equals(trialTime, "1")) {
                                                            v = "1";
                                                        } else if (TextUtils.equals(trialTime, "2")) {
                                                            v = "3";
                                                        } else {
                                                            v = "2";
                                                        }
                                                    }
                                                    if (AppState.getInstance().hasPaidFlags()) {
                                                        if (TextUtils.isEmpty(startTime) || TextUtils.equals(startTime, "0")) {
                                                            if (!TextUtils.isEmpty(startTimeMillis) && !TextUtils.equals(startTimeMillis, "0")) {
                                                                startTime = startTimeMillis;
                                                            }  else {
                                                                if (!TextUtils.isEmpty(s) && !TextUtils.equals(s, "0")) {
                                                                    startTime = s;
                                                                } else {
                                                                    startTime = "0";
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        startTime = "0";
                                                    }
                                                    EventReporter.reportOrderEvent(data.getPid(), AppState.getInstance().hasPaidFlags() ? 1 : 2, 4, AppState.getInstance().isTrialFlag() ? "1" : "2", p, v, data.getMaster(), data.getFid(), UserSession.getUser().email, startTime, state, !data.isTbu() && !data.isUbt()? "1" : "2", cacheId, purchaseState);

                                                    // Reached only on the non-logout path with a
                                                    // non-null data entry; the value passed matches the
                                                    // VIP flag set above.
                                                    if (listener != null) {
                                                        listener.onSuccess(data.getValue() == 1 || data.getVal() == 1);
                                                    }
                                                    // Set only on this success path; the error,
                                                    // disconnect and logout paths leave the flag as it
                                                    // was.
                                                    App.isNetworkCheckEnabled = true;
                                                }
                                            }
                                        }
                                    });

                                }
                            });
                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onFinish(StringResources.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Asks the server to re-check the stored purchases and applies the reply through
     * applyVerifyResult with pid 1. Returns at once, without calling the callback, when no user is
     * logged in. onSuccess needs the first entry to have both tbu and ubt true. An error code, or
     * a reply missing either flag, gives onFailure.
     */
    public void restorePurchases(ResultCallback callback) {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        String productId = PreferenceUtils.getString2(App.getInstance(), PrefKeys.PURCHASE_LIST, "");
        ApiService.submitSimple(UserSession.getUser().uid, productId, new StatusListener() {
            @Override
            public void onCodeReceived(int response_code, String error_message) {
                if (callback != null) {
                    callback.onFailure();
                }

            }

            @Override
            public void onMessageReceived(int response_code, String string) {
                ServerResponse response = JsonUtils.fromJson2(string, ServerResponse.class);
                if (response != null) {
                    // applyVerifyResult may log the user out and return early, but the tbu and ubt
                    // check below still runs on the same reply.
                    applyVerifyResult(response, 1);

                    // A parsed reply without data never reaches the callback, and getData() must
                    // hold an entry here as well.
                    if (callback != null && response.getData() != null) {
                        if (response.getData().get(0).isTbu() && response.getData().get(0).isUbt()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads records through billingClient.l with "subs" and delivers them as PurchaseRecord
     * objects parsed from each element's b() string. A setup code other than 0, or a disconnect,
     * delivers the empty list instead. listener must not be null, since it is called without a
     * check. When billingClient is null, it is never called.
     */
    public void loadActiveProducts(ProductsCallback listener) {
        if (billingClient != null) {
            // Created once per call and shared by all three callback paths, so every path hands
            // back this same list object.
            List<PurchaseRecord> list = new ArrayList<>();
            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 setupResult) {
                    if (setupResult.b() == 0) {
                        billingClient.l("subs", new com.android.billingclient.api.t() {
                            @Override
                            public void f(@NonNull h_2 result, @Nullable List<s> tmp) {
                                // Parsing and delivery on the success path run on the main thread
                                // through ThreadUtils.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tmp != null && tmp.size() > 0) {
                                            for (int i = 0; i < tmp.size(); i++) {
                                                s record = tmp.get(i);
                                                String json = record.b();
                                                PurchaseRecord purchaseRecord = JsonUtils.fromJson2(json, PurchaseRecord.class);
                                                list.add(purchaseRecord);
                                            }
                                        }
                                        listener.onProducts(list);
                                    }
                                });

                            }
                        });

                    } else {
                        listener.onProducts(list);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    listener.onProducts(list);
                }
            });
        }
    }

    /**
     * Same flow as purchase, but stores account in accountId, so processPurchase later submits it
     * with the result of this flow.
     */
    public void purchaseWithAccount(Activity activity, String productId, Object obj, String account, ResultListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (obj == null) {
            return;
        }
        accountId = account;
        VipProductInfo.PriceData priceData  = (VipProductInfo.PriceData) obj;
        if (priceData.getSkuDetails() != null) {

            // an active subscription is replaced by the new one
            String sku = getInstance().getActiveSku();
            if (!TextUtils.isEmpty(sku)) {
                g.d updateParams = g.d
                        .a()
                        .c(sku)
                        .e(5)
                        .a();
                g billingFlowParams = g
                        .a()
                        .g(updateParams)
                        .f(priceData.getSkuDetails())
                        .a();
                billingClient.g(activity, billingFlowParams);
            } else {
                g billingFlowParams = g
                        .a()
                        .f(priceData.getSkuDetails())
                        .a();
                billingClient.g(activity, billingFlowParams);
            }
        }

        if (listener != null) {
            listener.onSuccess(Boolean.TRUE);

        }
    }

    /**
     * Queries "subs" through billingClient.n and passes the r list to listener.onSuccess on the
     * main thread. The trial flag is set to whether that list is non-empty. A disconnect reports
     * onFinish with a StringResources text, and the connection code is not checked before the
     * query.
     */
    public void loadSubscriptionList(ResultListener listener) {
        if (billingClient != null) {
            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 responseCode) {
                    billingClient.n("subs", new u() {
                        @Override
                        public void a(@NonNull h_2 result, @NonNull List<r> list) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppState.getInstance().setTrialFlag(list.size() > 0);

                                    if (listener != null) {
                                        listener.onSuccess(list);
                                    }
                                }
                            });

                        }
                    });
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onFinish(StringResources.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
    }

    /**
     * Maps the plan name saved under PrefKeys.SELECTED_PLAN to a SKU constant by comparing it in
     * order with StringResources texts. The first match wins, and no match, including an unset
     * preference, gives SKU_MONTH.
     */
    public String getSelectedSku() {
        String selectedSku = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.SELECTED_PLAN, "");
        String sku = ConfigKeys.SKU_MONTH;
        if (TextUtils.equals(selectedSku, StringResources.decode(new byte[]{}, new byte[]{}))) {
            sku = ConfigKeys.SKU_YEAR;
        } else if (TextUtils.equals(selectedSku, StringResources.decode(new byte[]{}, new byte[]{}))) {
            sku = ConfigKeys.SKU_YEAR_2;
        } else if (TextUtils.equals(selectedSku, StringResources.decode(new byte[]{}, new byte[]{}))) {
            sku = ConfigKeys.SKU_YEAR_3;
        } else if (TextUtils.equals(selectedSku, StringResources.decode(new byte[]{}, new byte[]{}))) {
            sku = ConfigKeys.SKU_MONTH_4;
        } else if (TextUtils.equals(selectedSku, StringResources.decode(new byte[]{}, new byte[]{}))) {
            sku = ConfigKeys.SKU_MONTH;
        } else if (TextUtils.equals(selectedSku, StringResources.decode(new byte[]{}, new byte[]{}))) {
            sku = ConfigKeys.SKU_MONTH_2;
        } else if (TextUtils.equals(selectedSku, StringResources.decode(new byte[]{}, new byte[]{}))) {
            sku = ConfigKeys.SKU_MONTH_3;
        }
        return sku;
    }

    /**
     * Queries one product id and returns a PriceData filled from the result: free days, price
     * text, unit name, id, details, shown flag "1" and price. A setup failure, a disconnect or a
     * null list gives onFinish(null). If billingClient is null, no listener method is called.
     */
    public void loadProduct(String productId, ResultListener listener) {
        VipProductInfo.PriceData priceData = new VipProductInfo.PriceData();
        // Set before the query, so an empty result list still returns a PriceData with the
        // requested id but none of the other fields set.
        priceData.setId(productId);
        if (billingClient != null) {
            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 responseCode) {

                    if (responseCode.b() == 0) {
                        List<String> skuList = new ArrayList<>();
                        skuList.add(productId);
                        a0.a params = a0.c();
                        params.b(skuList).c("subs");
                        billingClient.o(params.a(), new b0() {
                            @Override
                            public void c(@NonNull h_2 billingResult, @Nullable List<z> list) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (list != null) {
                                            // Each item overwrites every field, so with several
                                            // items the last one wins.
                                            for (z item : list) {
                                                String freePeriod = item.g();
                                                String price = item.d();
                                                String period = item.o();
                                                String days = item.b();

                                                // b() is formatted with formatFreeDays and g() with
                                                // formatPeriod. Both return "" for empty input, but
                                                // a non-empty value shorter than three characters
                                                // throws inside this main-thread task.
                                                String daysText = formatFreeDays(days);
                                                String freeText = formatPeriod(freePeriod);
                                                priceData.setFreeDays(daysText);
                                                priceData.setCntNew(price + "##" + freeText);
                                                priceData.setName(getPeriodUnit(period));
                                                priceData.setId(item.n());
                                                priceData.setSkuDetails(item);
                                                priceData.setShow("1");
                                                priceData.setPrice(item.k());
                                            }

                                            if (listener != null) {
                                                listener.onSuccess(priceData);
                                            }
                                        } else {
                                            if (listener != null) {
                                                listener.onFinish(null);
                                            }
                                        }
                                    }
                                });

                            }
                        });
                    } else {
                        if (listener != null) {
                            listener.onFinish(null);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (listener != null) {
                        listener.onFinish(null);
                    }
                }
            });
        }
    }

    /**
     * Reports through listener.onResult whether a free trial should be offered for the selected
     * plan. A connection failure, a disconnect or an empty product list gives true, and a product
     * without a trial period gives false. Otherwise the answer is true unless loadActiveProducts
     * returns a record with the same product id. listener must not be null, and nothing is
     * reported when billingClient is null.
     */
    public void checkTrialEligibility(BoolCallback listener) {
        hasProduct = false;
        queried = false;
        // Resolved once before connecting, so the query list and the match below use the same SKU.
        final String sku = getSelectedSku();
        if (billingClient != null) {
            billingClient.q(new f() {
                @Override
                public void b(@NonNull h_2 responseCode) {

                    if (responseCode.b() == 0) {
                        List<String> skuList = new ArrayList<>();
                        skuList.add(ConfigKeys.SKU_WEEK);
                        if (sku.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            skuList.add(sku);
                        } else {
                            skuList.add(ConfigKeys.SKU_MONTH);
                        }
                        if (sku.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                            skuList.add(sku);
                        } else {
                            skuList.add(ConfigKeys.SKU_YEAR);
                        }
                        a0.a params = a0.c();
                        params.b(skuList).c("subs");
                        billingClient.o(params.a(), new b0() {
                            @Override
                            public void c(@NonNull h_2 billingResult, @Nullable List<z> list) {
                                // This callback calls the listener directly, not through
                                // ThreadUtils.runOnMainThread; only the loadActiveProducts path
                                // below arrives on the main thread.
                                if (list == null || list.size() == 0) {
                                    listener.onResult(true);
                                    return;
                                }
                                // productId and trialPeriod are overwritten on each pass, and the
                                // loop stops early only at an item that has a trial and equals
                                // sku. Otherwise they keep the last item's values. For items A
                                // with a trial and B without, neither equal to sku, trialPeriod
                                // ends empty and the result is false.
                                for (int i = 0; i < list.size(); i++) {
                                    z item = list.get(i);
                                    productId = item.n();
                                    trialPeriod = item.g();
                                    if (!TextUtils.isEmpty(trialPeriod)) {
                                        if (TextUtils.equals(productId, sku)) {
                                            break;
                                        }
                                    }
                                }
                                // a trial is only offered if the product was never bought before
                                if (!TextUtils.isEmpty(trialPeriod)) {
                                    queried = true;
                                    // The answer now depends on whether the id left in productId
                                    // appears among the loaded records.
                                    loadActiveProducts(new ProductsCallback() {
                                        @Override
                                        public void onProducts(List<PurchaseRecord> records) {
                                            // An empty record list means nothing matching was
                                            // found, so the trial is offered.
                                            if (records.size() > 0) {
                                                for (int i = 0; i < records.size(); i++) {
                                                    String p = records.get(i).getProductId();
                                                    if (productId.equals(p)) {
                                                        hasProduct = true;
                                                        break;
                                                    }
                                                }
                                                // hasProduct was reset at the start of this method,
                                                // so only a match in this record list makes the
                                                // answer false.
                                                listener.onResult(!hasProduct);
                                            } else {
                                                listener.onResult(true);
                                            }

                                        }
                                    });
                                } else {
                                    listener.onResult(false);
                                }
                            }
                        });
                    } else {
                        // A setup failure and a disconnect both answer true, so the trial stays
                        // offered when products cannot be checked.
                        listener.onResult(true);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    System.out.println();
                    listener.onResult(true);
                }
            });
        }
    }

    /**
     * Returns element 0 of the static purchases list, or null when it is empty. The list is only
     * as recent as the last savePurchases call.
     */
    public r getActivePurchase() {
        if (purchases.size() < 1) {
            return null;
        }
        return purchases.get(0);
    }

    /**
     * Returns i() of element 0, or "" when the list is empty. purchase and purchaseWithAccount
     * treat an empty result as no active subscription to replace.
     */
    public String getActiveSku() {
        if (purchases.size() < 1) {
            return "";
        }
        return purchases.get(0).i();
    }

    /**
     * Returns the static list itself, so changes made by a caller alter what getActivePurchase and
     * getActiveSku see.
     */
    public List<r> getPurchases() {
        return purchases;
    }

    @Override
    public void showOfferDialog(Activity activity, String productId, ResultListener listener) {

    }

    /**
     * Two-outcome callback for checkSubscription and restorePurchases; some paths, such as a
     * logout reply or no logged-in user, call neither method.
     */
    public interface ResultCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Receives the records from loadActiveProducts; the list may be empty but is never null.
     */
    public interface ProductsCallback {
        void onProducts(List<PurchaseRecord> records);
    }

    /**
     * Receives the trial eligibility answer from checkTrialEligibility.
     */
    public interface BoolCallback {
        void onResult(boolean ok);
    }
}
