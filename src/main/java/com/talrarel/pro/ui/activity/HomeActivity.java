/*
 * Runs the app's main screen: a ViewPager of tab fragments under a bottom bar, built in one of two
 * layouts picked by DataSource.isDowbload(). When it returns true the pager gets five pages, and
 * when it returns false an "examine" bar is shown over an empty pager. onCreate runs a fixed
 * sequence of startup work: billing queries, Cast wiring, Kochava attribution, remote ad, theme
 * and share configuration, deep-link lookups, receivers, download recovery and ad SDK setup.
 * Several of these write results into AppState, SpCache or PreferenceUtils for other screens.
 * Later changes arrive through the EventBus stream handled in subscribeEvents, and tab taps,
 * swipes and theme changes all repaint through synSelect and initTabPos.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.MRAIDPolicy;
import com.android.billingclient.api.a0;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.r;
import com.android.billingclient.api.v;
import com.android.billingclient.api.z;
import com.android.player.engine.PlayerConfig;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hdl.m3u8.f.b;
import com.kochava.tracker.events.Events;
import com.litesuits.orm.db.DataBase;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity4;
import com.talrarel.pro.manager.BroadcastHelper;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.billing.SubscriptionFlowImpl;
import com.talrarel.pro.billing.SubscriptionManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.AppRepository;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.BannerBean;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.bean.ModeResponse;
import com.talrarel.pro.data.bean.NoticeResponse;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.data.bean.PlayList;
import com.talrarel.pro.data.bean.PointBean;
import com.talrarel.pro.data.bean.PushNoticeBean;
import com.talrarel.pro.data.bean.ShareConfigResponse;
import com.talrarel.pro.data.bean.ThemeResponse;
import com.talrarel.pro.data.bean.PlayHistory;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.data.event.CountEvent;
import com.talrarel.pro.data.event.DownloadEvent;
import com.talrarel.pro.data.event.LoginEvent;
import com.talrarel.pro.data.event.LogoutEvent;
import com.talrarel.pro.data.event.PlayingStateEvent;
import com.talrarel.pro.data.event.ProductEvent;
import com.talrarel.pro.data.event.StateFlagEvent;
import com.talrarel.pro.data.event.SwitchEvent;
import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.receiver.NetworkChangeReceiver;
import com.talrarel.pro.receiver.ReceiverKeys;
import com.talrarel.pro.receiver.HomeRedPointReceiver;
import com.talrarel.pro.ui.adapter.HomePagerAdapter;
import com.talrarel.pro.ui.dialogs.CodeGiftDialog;
import com.talrarel.pro.ui.dialogs.DeepLinkDialog;
import com.talrarel.pro.ui.dialogs.DownloadingDialog;
import com.talrarel.pro.ui.dialogs.NoticeDialog;
import com.talrarel.pro.ui.dialogs.Prize777Dialog;
import com.talrarel.pro.ui.dialogs.ProductPromoDialog;
import com.talrarel.pro.ui.dialogs.UpgradeDialog;
import com.talrarel.pro.ui.fragment.FeaturedFragment;
import com.talrarel.pro.ui.fragment.HistoryFragment;
import com.talrarel.pro.ui.fragment.HomeFragment;
import com.talrarel.pro.ui.fragment.PurchaseFragment;
import com.talrarel.pro.ui.fragment.PurchaseFragment2;
import com.talrarel.pro.ui.fragment.SubpageTabsFragment;
import com.talrarel.pro.ui.notifications.NotificationHelper;
import com.talrarel.pro.ui.widget.CustomBadgeView;
import com.talrarel.pro.ui.widget.MainViewPager;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ContextHandler;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PushActionHandler;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ToastUtils;
import com.talrarel.pro.util.WindowFlagUtils;
import com.talrarel.pro.util.chromecast.PromoPopups;

import io.github.leonhover.theme.ThemeViewEntities;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import me.jessyan.autosize.AutoSizeCompat;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Main activity; several static fields are read and written by other classes, and static values
 * survive recreate() while instance fields are rebuilt.
 */
public class HomeActivity extends BaseActivity4 {

    /**
     * Set true in onResume and false in onPause, so other code can check whether this screen is
     * currently in front.
     */
    public static boolean isForeground = false;
    /**
     * Holds the decoded extra read from the last intent in initNavitaion; a non-empty value makes
     * the pager jump to its last page.
     */
    String fromTools;
    /**
     * Filled from head_link.link_3 of the ad configuration in getAdTimeTimes; it keeps its
     * previous value when the server sends no link_3.
     */
    public static String type_video;
    private String TAG = HomeActivity.class.getSimpleName();
    /**
     * Broadcast action name registered in initReceiver; HomeWatcherReceiver compares incoming
     * actions against it to trigger the prize dialog after recreate().
     */
    public static String Refresh_UI = StringResources.decode(new byte[]{}, new byte[]{});
    /**
     * ButterKnife fills these fields from the layout ids; initToolbar and initHomepages use them
     * right after super.onCreate returns, so binding has to be done by then.
     */
    @BindView(R.id.dlWG)
    View ll_botton_view;
    /**
     * Bottom tab whose id getNormalId maps to page 0, the FeaturedFragment.
     */
    @BindView(R.id.dcyH)
    RelativeLayout mRlTv;
    /**
     * Badge icon of the page-1 tab; initNormalSelect swaps its drawable between the selected and
     * unselected image ids.
     */
    @BindView(R.id.ddfj)
    CustomBadgeView action_br;
    /**
     * Bottom tab whose id getNormalId maps to page 2, the HistoryFragment.
     */
    @BindView(R.id.dfQd)
    RelativeLayout rl_comment;
    /**
     * Bottom tab whose id getNormalId maps to page 1, the SubpageTabsFragment.
     */
    @BindView(R.id.dKqk)
    RelativeLayout rl_br;
    @BindView(R.id.dfnj)
    CustomBadgeView iv_serach_image;
    @BindView(R.id.dCiu)
    CustomBadgeView action_tv;
    @BindView(R.id.dFED)
    TextView tv_remove;
    @BindView(R.id.dCzQ)
    TextView tv_tv;
    @BindView(R.id.dJNZ)
    TextView tv_br;
    /**
     * Bottom bar used in normal mode; initNormalPage shows it and initExaminePage hides it, so
     * only one of the two bars is visible.
     */
    @BindView(R.id.dbZk)
    LinearLayout ll_normal;
    @BindView(R.id.dgDD)
    CustomBadgeView me_2;
    @BindView(R.id.dGSm)
    TextView tv_comment;
    /**
     * First tab of the examine bar; getExamineId maps it to position 0.
     */
    @BindView(R.id.dgSB)
    LinearLayout ll_home_examine1;
    /**
     * Second tab of the examine bar; getExamineId maps it to position 1.
     */
    @BindView(R.id.dgsG)
    LinearLayout ll_home_examine2;
    @BindView(R.id.dJjh)
    CustomBadgeView action_comment;
    @BindView(R.id.dBTb)
    TextView tv_home_examine1;
    @BindView(R.id.dBTN)
    TextView tv_home_examine2;
    /**
     * Bottom bar used in examine mode, the counterpart of ll_normal.
     */
    @BindView(R.id.dIXX)
    LinearLayout ll_examine;
    @BindView(R.id.dEvp)
    ImageView action_home_examine1;
    @BindView(R.id.ddnY)
    ImageView action_home_examine2;
    @BindView(R.id.dCrF)
    ImageView action_home_movie;
    /**
     * Red-dot badge on the "me" tab; events in subscribeEvents show it, and opening the "me" tab,
     * the message entry or logging out hide it.
     */
    @BindView(R.id.dbVu)
    TextView tvMeDownedNew;
    /**
     * Static page index written by every onPageSelected; click handlers read it to decide which
     * report codes to send.
     */
    public static int currentIndex = 0;
    /**
     * Not bound by ButterKnife; initToolbar looks it up, so it stays null until initToolbar runs
     * and initHomepages must come after that.
     */
    public Toolbar toolbar;
    /**
     * Id and name of the history entry last opened from the resume banner, set inside the
     * tv_record_go click handler before the player is started.
     */
    String cId;
    String cName;
    @BindView(R.id.dEYj)
    Button btn_retry;
    @BindView(R.id.dMXm)
    ImageView ivMine;
    /**
     * Resume-playback banner; showHistoryRecord makes it visible, and it is hidden on a tap or 10
     * seconds after each onResume by postDelayRecord.
     */
    @BindView(R.id.dMIl)
    RelativeLayout fl_record;
    @BindView(R.id.dNYw)
    CustomBadgeView iv_share;
    @BindView(R.id.dBKX)
    TextView tv_home_movie;
    @BindView(R.id.dHsf)
    TextView tv_main_search;
    @BindView(R.id.dgIB)
    TextView tv_mine;
    /**
     * Search entry in the toolbar; each page change hides it first and initNormalTabPos shows it
     * again for pages 0 to 2.
     */
    @BindView(R.id.dduH)
    LinearLayout tv_movie_gosearch;
    @BindView(R.id.dibU)
    LinearLayout iv_movie_screen;
    @BindView(R.id.dijg)
    RelativeLayout rl_home_movie;
    /**
     * Container of the Cast button; getAdTimeTimes hides it together with mMediaRouteButton when
     * the config value k12 equals 1.
     */
    @BindView(R.id.dlGN)
    RelativeLayout rl_home_cast;
    /**
     * "Me" tab; getNormalId maps it to page 3 and also clears the red dot when it is tapped.
     */
    @BindView(R.id.dKkh)
    RelativeLayout ll_me;
    /**
     * Background behind the pages; tabs 0 and 2 load an image into it while tabs 1, 3 and 4 paint
     * it with the theme background colour.
     */
    @BindView(R.id.dkkE)
    RelativeLayout rl_main_bg;
    @BindView(R.id.dLLx)
    TextView tv_filter;
    /**
     * Public so other classes can switch pages; its adapter is replaced each time initNormalPage
     * or initExaminePage runs.
     */
    @BindView(R.id.djQE)
    public MainViewPager mViewPager;
    @BindView(R.id.dnmk)
    TextView tv_message_size;
    /**
     * "Go" button of the resume banner; its click listener is attached in showHistoryRecord only
     * when there is history to show.
     */
    @BindView(R.id.dldf)
    TextView tv_record_go;
    @BindView(R.id.dBQL)
    TextView tv_record_txt;

    @BindView(R.id.dLVF)
    LinearLayout mIvIconTask;

    @BindView(R.id.dJXq)
    RelativeLayout mLlSetting;

    @BindView(R.id.djBW)
    public TextView title;
    /**
     * Set when the settings screen is opened from the setting icon and cleared again in onResume.
     */
    private boolean isClickSetting = false;
    /**
     * Red-point receiver registered in initRedPointReceiver and unregistered in onDestroy through
     * unregRedPointReceiver.
     */
    HomeRedPointReceiver receiver;
    /**
     * Receives system-dialog closes and the Refresh_UI action; registered in initReceiver and
     * unregistered in onDestroy.
     */
    private HomeWatcherReceiver homeWatcherReceiver;
    /**
     * Receives screen on/off and connectivity broadcasts; registered in initReceiver and
     * unregistered in onDestroy.
     */
    private NetworkChangeReceiver netWorkReceiver;
    /**
     * Timer that polls for attribution data in getKochavaAgain; kept in a field so the tick
     * handler can cancel it once data arrives.
     */
    private CountDownTimer countDownTimer;
    /**
     * Position of the previous bottom-tab tap; onAction compares against it before overwriting it
     * to detect a second tap on the same tab.
     */
    private int currentId = 0;
    /**
     * The page fragments are cached in fields so rerunning initNormalPage reuses existing
     * instances instead of creating new ones.
     */
    private SubpageTabsFragment categoryFragment;
    private PurchaseFragment2 removeADFragment;
    private PurchaseFragment removeADFragment2;
    private FeaturedFragment carToonFragment;
    private HistoryFragment topicFragment;
    private HomeFragment myMusicFragment;

    @BindView(R.id.dGVQ)
    TextView tv_setting;

    @BindView(R.id.daKf)
    ImageView action_setting;

    @BindView(R.id.dJfS)
    CustomBadgeView action_remove;

    @BindView(R.id.dAkB)
    ImageView iv_icon_setting;

    @BindView(R.id.dNil)
    RelativeLayout mRlRight;

    @BindView(R.id.dMkB)
    CustomBadgeView iv_movie_tv_history;

    @BindView(R.id.dKEa)
    CustomBadgeView iv_code_gift;

    @BindView(R.id.dlKS)
    MediaRouteButton mMediaRouteButton;

    @BindView(R.id.dEQp)
    ImageView iv_icon_adtime;

    private boolean feedbackIsShow = false;
    /**
     * Keeps growing with every changeSearchTags call; the modulo in that method turns it into a
     * valid index into the tag list.
     */
    private int tagIndex = 0;
    /**
     * Payment status and product taken from WindowFlagUtils.getPaymentStatus in getShareData and
     * passed into ProductPromoDialog; u_product is refreshed on a ProductEvent.
     */
    private String u_status = "0";
    private String u_product = "";
    /**
     * Read once when the activity object is built; reports send 1 when notifications are enabled
     * and 2 when they are not.
     */
    private boolean notificationEnabled = NetworkUtils.isNotificationEnabled(ResourceUtil.getContext());
    /**
     * Promotion dialog from getShareData, kept so guide-refresh and product events can update its
     * status while it exists.
     */
    private ProductPromoDialog guideNewAppDialog;

    @BindView(R.id.dCNV)
    FrameLayout fl_notice;
    @BindView(R.id.dgGc)
    CustomBadgeView iv_icon_message;

    private boolean isPlaying = false;

    /**
     * goSearchMovie skips its search report when this equals 6 and resets it to 1 after each
     * search.
     */
    private int quickSearchSource = 1;
    /**
     * Overlay placed over the Cast button; chromecastResume shows it for unpaid users once the
     * cast count reaches the threshold, and tapping it opens CastActivity with code 22.
     */
    @BindView(R.id.dkFs)
    View view_chromecast_cover;

    /**
     * Stays null when Google Play services are unavailable, which makes chromecastResume and
     * chromecastPause skip all Cast listener work.
     */
    private CastContext mCastContext;
    /**
     * Current Cast session, kept up to date by SessionListener and looked up again in
     * chromecastResume when it is null.
     */
    private CastSession mCastSession;
    private CastStateListener mCastStateListener;

    /**
     * Maps an intent action to the runnable that handles it; initNavitaion fills it and
     * loadEverything runs the entry for the current action.
     */
    Map<String, Runnable> navigationMap = new HashMap<>();
    /**
     * Starts playback of the playlist carried by the launching intent, using the extras and type
     * that initNavitaion stored; it does nothing without a playlist extra.
     */
    Runnable navigateplaying = new Runnable() {
        @Override
        public void run() {
            if (extras != null) {
                ActivityNavigator.postPlayRequest(HomeActivity.this, extras, type, -2, false, 114, 1, null);
            }
        }
    };
    /**
     * The action, playlist and type of the last intent seen by initNavitaion, read later by the
     * navigation runnables.
     */
    String action;
    PlayList extras;
    int type;
    Runnable navigatemsgBox = new Runnable() {
        @Override
        public void run() {
            ActivityNavigator.openSplashPage(HomeActivity.this);
        }
    };
    /**
     * Selects the first page that is a HomeFragment, which is index 3 in normal mode; in examine
     * mode pages is never filled, so nothing changes.
     */
    Runnable navigateDing = new Runnable() {
        @Override
        public void run() {
            if (HomeActivity.this.pages != null && HomeActivity.this.pages.size() > 0) {
                for (int a = 0; a < HomeActivity.this.pages.size(); a++) {
                    if (HomeActivity.this.pages.get(a) instanceof HomeFragment) {
                        HomeActivity.this.mViewPager.setCurrentItem(a, false);
                        return;
                    }
                }
            }
        }
    };
    /**
     * Static so the values survive the recreate() that HomeWatcherReceiver triggers; the next
     * instance's onResume sees show777, clears it and shows the prize dialog with showtype.
     */
    private static boolean show777 = false;
    private static int showtype = 0;
    /**
     * Kept so a second tap on the gift icon does not open another dialog while one is still
     * showing.
     */
    CodeGiftDialog dialog;

    /**
     * Newest movie and TV history entries picked by showHistoryRecord; recordFlag records which
     * one the banner shows, 1 for movie and 2 for TV.
     */
    DownloadItem2 movieHistoryBean = null;
    PlayHistory tvHistoryBean = null;
    int recordFlag = 0;//1 mv; 2 tv

    /**
     * Source code passed to every mode-switch report in loadBusinessMode.
     */
    private int movie_switch_source = 1;

    /**
     * loadBusinessMode compares the server's tab resolution strings against this field, and
     * equality turns the matching flag on.
     */
    private String RESS_S = "";

    /**
     * Time of the last back press that showed the exit toast, used for the two-second double-press
     * window.
     */
    private long mPreTime;

    /**
     * Download service handed over by the binder; mBound tracks whether the connection is live.
     */
    private DownloadService mService;
    private boolean mBound = false;
    /**
     * Page list for the normal layout; it stays null in examine mode, so every use checks it or
     * depends on normal mode having been built.
     */
    private List<Fragment> pages;
    /**
     * Set inside the AppLovin initialisation callback; showInterstitialAD does not try to show an
     * ad until it is true.
     */
    private boolean isInItAd = false;

    /**
     * After binding, the connection keeps the service reference and immediately tries to promote
     * the service to the foreground.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(@NonNull final ComponentName arg0,
                                       @NonNull final IBinder service) {
            final DownloadService.LocalBinder binder =
                    (DownloadService.LocalBinder) service;

            mService = binder.getService();
            mBound = true;
            bringServiceToForeground();
        }

        @Override
        public void onServiceDisconnected(final ComponentName arg0) {
            mBound = false;
        }
    };

    /**
     * Facebook callback manager created in onCreate; onActivityResult forwards every result to it.
     */
    private CallbackManager callbackManager;
    /**
     * Billing client built in initGooglePay and reused by the nested callbacks there.
     */
    com.android.billingclient.api.d billingClient;


    /**
     * 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, which allows starting the activity from a
     * context that is not itself an activity.
     */
    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Runs on a background thread: for each signing certificate of this package it computes a
     * SHA-1 digest (the "SHA" alias), Base64-encodes it with default flags and writes it to the
     * error log.
     */
    public static void getkey(Activity context) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(ResourceUtil.getPackageName(), PackageManager.GET_SIGNATURES);
                    for (Signature signature : info.signatures) {
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        Log.e("KeyHash:", Base64.encodeToString(md.digest(), 0));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Tracks the current Cast session; on start, resume and end it updates mCastSession and calls
     * invalidateOptionsMenu so the menu is rebuilt.
     */
    private class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Clears the field only when the ended session is the one held, so an unrelated
            // session ending does not drop the current one.
            if (session == mCastSession) {
                mCastSession = null;
            }
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            mCastSession = session;
            invalidateOptionsMenu();
        }

        /**
         * A new session sends a cast report and shows the premium nudge popup on top of this
         * activity.
         */
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            EventReporter.reportCast("1", "", "", "2", "2", "1", "", "1", "", "", "");
            mCastSession = session;
            invalidateOptionsMenu();
            PromoPopups.showPremiumNudge(HomeActivity.this);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }

    /**
     * One listener instance, so chromecastPause removes the same object that chromecastResume
     * added.
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener = new SessionListener();

    /**
     * BIND_IMPORTANT raises the service's priority while bound; the connection callback fills
     * mService once binding completes.
     */
    private void bindWithService() {
        bindService(new Intent(this, DownloadService.class), connection, Context.BIND_IMPORTANT);
    }

    /**
     * Acts only when the bound service reports it is not running: it starts the service with
     * action FOREGROUND_SERVICE, which ContextCompat routes to startForegroundService on Android O
     * and later, then asks the service to move to the foreground.
     */
    private void bringServiceToForeground() {
        if (mService != null
                && !mService.isRunning()) {
            Intent intent = new Intent(HomeActivity.this,
                    DownloadService.class);
            intent.setAction("FOREGROUND_SERVICE");
            ContextCompat.startForegroundService(HomeActivity.this, intent);
            mService.moveToForeground();
        }
    }

    /**
     * Registers the app's theme styles on the builder supplied by the theme library before the
     * base activity applies it.
     */
    @Override
    protected void configTheme(io.github.leonhover.theme.a themeBuilder) {
        ThemeStore.registerThemeStyles(themeBuilder);
        themeBuilder.u(true);
    }

    /**
     * Stores the region tag and reports it with the notification flag (1 enabled, 2 not), or
     * reports "0" when the tag is empty. It then builds a topic name from a decoded prefix plus
     * the tag with '-' replaced by '_', so a tag "pt-BR" ends in "pt_BR".
     */
    private void dealWithFCMSub(ShareConfigResponse shareConfig) {
        try {
            if (!TextUtils.isEmpty(shareConfig.getData().getRegion_tag())) {
                PreferenceUtils.putString(ResourceUtil.getContext(), StringResources.decode(new byte[]{}, new byte[]{}),
                        shareConfig.getData().getRegion_tag());
                EventReporter.reportRegionTag(shareConfig.getData().getRegion_tag(), notificationEnabled ? 1 : 2);
            } else {
                EventReporter.reportRegionTag("0", notificationEnabled ? 1 : 2);
            }
            // A null region tag appends nothing, leaving only the decoded prefix; any exception,
            // such as missing data, is swallowed.
            subscription_theme(StringResources.decode(new byte[]{}, new byte[]{})
                    + (shareConfig.getData().getRegion_tag() == null ? ""
                    : shareConfig.getData().getRegion_tag().replace("-", "_")));
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the ad configuration; on an error code the interstitial interval is reset to 0, and
     * on success each field is copied into AppState and local storage for the ad and player code
     * to read.
     */
    private void getAdTimeTimes() {
        ApiService.getAdConfig(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String desc) {
                SpCache.put(HomeActivity.this, PrefKeys.INTER_SCREEN_AD_SECS, 0);
            }

            @Override
            public void onMessageReceived(int code, String body) {
                BannerBean.DataBean data = JsonUtils.fromJson(body, BannerBean.class).data;
                if (data != null) {
                    // Only 1 turns the brand-ad flag on; any other value turns it off.
                    if (data.brand_ad == 1) {
                        AppState.getInstance().setBrandAd(true);
                    } else {
                        AppState.getInstance().setBrandAd(false);
                    }
                    // Only 0 turns the command button off; any other value turns it on.
                    if (data.cmdbtn == 0) {
                        AppState.getInstance().setCmdButton(false);
                    } else {
                        AppState.getInstance().setCmdButton(true);
                    }
                    AppState.getInstance().xcdAvailable = data.xcd_availble;
                    AppState.getInstance().playlistReg = data.playlist_reg;
                    AppState.getInstance().bannerAdSecs = data.banner_ad_secs;
                    AppState.getInstance().mReward = data.mreward;
                    AppState.getInstance().mBannerSecs = data.mbanner_secs;
                    AppState.getInstance().myd = data.myd;
                    AppState.getInstance().adPlaySec = data.ad_play_sec;
                    AppState.getInstance().lineSwitchSec = data.line_sw_sec;
                    AppState.getInstance().playLockTimeLimit = data.play_lock_tlimit;
                    AppState.getInstance().c1Config = data.c1;
                    AppState.getInstance().tel1Config = data.tel1;
                    // The server sends k5 in seconds and AppState stores milliseconds, so a value
                    // of 5 becomes 5000.
                    AppState.getInstance().k5Millis = data.k5 * 1000L;
                    // k12 equal to 1 hides the Cast entry and button, and the report sends "1" for
                    // hidden and "2" for shown.
                    if (data.k12 == 1L) {
                        rl_home_cast.setVisibility(View.GONE);
                        mMediaRouteButton.setVisibility(View.GONE);
                    } else {
                        rl_home_cast.setVisibility(View.VISIBLE);
                        mMediaRouteButton.setVisibility(View.VISIBLE);
                    }
                    EventReporter.reportCastSwitch("1", data.k12 == 1L ? "1" : "2");
                    AdInfo airplay = data.airplay;
                    // The airplay config is stored as JSON only when it names a bundle id;
                    // otherwise the stored value is overwritten with an empty string so an earlier
                    // config does not linger.
                    if (airplay != null && !TextUtils.isEmpty(airplay.bundleid)) {
                        String airplayJson = JsonUtils.toJson2(data.airplay);
                        PreferenceUtils.putString(App.getAppContext(), PrefKeys.AIRPLAY_CONFIG, airplayJson);
                    } else {
                        PreferenceUtils.putString(App.getAppContext(), PrefKeys.AIRPLAY_CONFIG, "");
                    }
                    List<String> configList = data.s1;
                    // A non-empty s1 list is passed to b.f under CONFIG_LIST and then the warning
                    // dialog is shown again; an empty or missing list leaves both untouched.
                    if (configList != null && configList.size() > 0) {
                        b.f(HomeActivity.this, PrefKeys.CONFIG_LIST, data.s1);
                        AppShareUtils.showWarningDialog(HomeActivity.this);
                    }
                    if (data.whale_regular != null) {
                        AppState.getInstance().setWhaleRegular(data.whale_regular);
                    }
                    // The interstitial interval comes straight from the config here, while the
                    // error path above forces it to 0.
                    SpCache.put(HomeActivity.this, PrefKeys.INTER_SCREEN_AD_SECS, data.inter_screen_ad_secs);
                    BannerBean.HeadLinkBean head_link = data.head_link;
                    if (head_link != null) {
                        String link_3 = head_link.link_3;
                        if (link_3 != null) {
                            type_video = link_3;
                        }
                    }
                    // Copies the preload setting into the player engine's static configuration.
                    PlayerConfig.preload = data.preload;
                }
            }
        });
    }

    /**
     * Starts the business-mode request only when DataSource.isDowbload() is false;
     * loadBusinessMode repeats the same check itself.
     */
    private void getDLInfo() {
        if (!DataSource.isDowbload()) {
            loadBusinessMode();
        }
    }

    /**
     * Maps the two examine tabs to positions 0 and 1; any other view keeps the position passed in,
     * which is 0 from onAction.
     */
    private int getExamineId(View view, int position) {
        int id = view.getId();
        if (id != R.id.dgSB) {
            if (id == R.id.dgsG) {
                position = 1;
            }
        } else {
            position = 0;
        }
        return position;
    }

    /**
     * Maps the five normal-bar tab ids to pages 0 to 4, matching the page order built in
     * initNormalPage; an unknown id returns the passed position unchanged.
     */
    private int getNormalId(View view, int position) {
        switch (view.getId()) {
            case R.id.dKkh:
                position = 3;
                tvMeDownedNew.setVisibility(View.GONE);
                break;
            case R.id.dKqk:
                position = 1;
                break;
            case R.id.dcyH:
                position = 0;
                break;
            case R.id.dfQd:
                position = 2;
                break;
            case R.id.dfbC:
                position = 4;
                break;
            default:
                break;
        }
        return position;
    }

    /**
     * Two separate jobs: a one-time notice migration, and a first-hour check that decides whether
     * LAST_MESSAGE_TIME is reset to 0. Any exception aborts the remaining steps silently.
     */
    private void getMessageData() {
        try {
            if (PreferenceUtils.getBoolean(ResourceUtil.getContext(), PrefKeys.FIRST_NOTICE_LOAD, true)) {
                // Converts old notices to the new type capped at 30: a list of 45 keeps its first
                // 30, and a list of 30 keeps all 30.
                AppRepository.getInstance().noticeList().map(new Func1<List<NoticeResponse.DataBean>, List<NoticeResponseNew.DataBean>>() {
                    @Override
                    public List<NoticeResponseNew.DataBean> call(List<NoticeResponse.DataBean> list) {
                        List<NoticeResponseNew.DataBean> notices = new ArrayList<>();
                        if (list != null) {
                            if (list.size() >= 31) {
                                notices.addAll(BeanConvertUtils.toNoticeBeans(list.subList(0, 30)));
                            } else {
                                notices.addAll(BeanConvertUtils.toNoticeBeans(list));
                            }
                        }
                        return notices;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<NoticeResponseNew.DataBean>>() {
                    // The new list is inserted only when non-empty; the old table is deleted and
                    // the flag cleared only in this success callback, so a failed load is retried
                    // on the next start.
                    @Override
                    public void call(List<NoticeResponseNew.DataBean> list) {
                        if (list.size() > 0) {
                            AppRepository.getInstance().insertNoticesNew(list).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }
                        LiteOrmHelper.getInstance().deleteAll(NoticeResponse.DataBean.class);
                        PreferenceUtils.putBoolean(ResourceUtil.getContext(), PrefKeys.FIRST_NOTICE_LOAD, false);
                    }
                });
            }
            // Within 3,600,000 ms (one hour) of first open, the first check only clears
            // FIRST_HOUR_CHECK and returns; later calls, or calls after the hour, reset
            // LAST_MESSAGE_TIME to 0.
            long firstOpenTime = ScreenUtil.getFirstOpenTime();
            if (System.currentTimeMillis() - firstOpenTime < 3600000L
                    && PreferenceUtils.getBoolean(ResourceUtil.getContext(), PrefKeys.FIRST_HOUR_CHECK, true)) {
                PreferenceUtils.putBoolean(ResourceUtil.getContext(), PrefKeys.FIRST_HOUR_CHECK, false);
                return;
            }
            PreferenceUtils.putLong(this, PrefKeys.LAST_MESSAGE_TIME, 0L);
            long firstOpenSeconds = ScreenUtil.getFirstOpenTime() / 1000L;
        } catch (Exception e) {
        }
    }

    /**
     * Copies each recognised bundle key into a PushNoticeBean; TYPE is read as an int and the rest
     * as strings. Unknown keys are ignored and a failure on one key is swallowed, so the other
     * keys still get copied.
     */
    private PushNoticeBean getPushBean(Bundle bundle) {
        PushNoticeBean pushBean = new PushNoticeBean();
        for (String key : bundle.keySet()) {
            if (key != null) {
                try {
                    if (key.equals(ReceiverKeys.FLAG)) {
                        pushBean.setFlag(bundle.getString(ReceiverKeys.FLAG));
                    }
                    if (key.equals(ReceiverKeys.PID)) {
                        pushBean.setPid(bundle.getString(ReceiverKeys.PID));
                    }
                    if (key.equals(ReceiverKeys.SID)) {
                        pushBean.setSid(bundle.getString(ReceiverKeys.SID));
                    }
                    if (key.equals(ReceiverKeys.SONG_NAME)) {
                        pushBean.setSongname(bundle.getString(ReceiverKeys.SONG_NAME));
                    }
                    if (key.equals(ReceiverKeys.TYPE)) {
                        pushBean.setType(bundle.getInt(ReceiverKeys.TYPE));
                    }
                    if (key.equals(ReceiverKeys.PUSH_TYPE)) {
                        pushBean.setPush_type(bundle.getString(ReceiverKeys.PUSH_TYPE));
                    }
                    if (key.equals(ReceiverKeys.WORD)) {
                        pushBean.setWord(bundle.getString(ReceiverKeys.WORD));
                    }
                    if (key.equals(ReceiverKeys.URL)) {
                        pushBean.setUrl(bundle.getString(ReceiverKeys.URL));
                    }
                    if (key.equals(ReceiverKeys.MID)) {
                        pushBean.setMid(bundle.getString(ReceiverKeys.MID));
                    }
                    if (key.equals(ReceiverKeys.MNAME)) {
                        pushBean.setMname(bundle.getString(ReceiverKeys.MNAME));
                    }
                    if (key.equals(ReceiverKeys.TT_ID)) {
                        pushBean.setTTid(bundle.getString(ReceiverKeys.TT_ID));
                    }
                    if (key.equals(ReceiverKeys.TT_EPS)) {
                        pushBean.setTTeps(bundle.getString(ReceiverKeys.TT_EPS));
                    }
                    if (key.equals(ReceiverKeys.TT_NAME)) {
                        pushBean.setTTname(bundle.getString(ReceiverKeys.TT_NAME));
                    }
                    if (key.equals(ReceiverKeys.JOB_ID)) {
                        pushBean.setJobid(bundle.getString(ReceiverKeys.JOB_ID));
                    }
                    if (key.equals(ReceiverKeys.TEXT)) {
                        pushBean.setText(bundle.getString(ReceiverKeys.TEXT));
                    }
                    if (key.equals(ReceiverKeys.ID)) {
                        pushBean.setId(bundle.getString(ReceiverKeys.ID));
                    }
                    if (key.equals(ReceiverKeys.TITLE)) {
                        pushBean.setTitle(bundle.getString(ReceiverKeys.TITLE));
                    }
                } catch (Exception e) {
                }
            }
        }
        return pushBean;
    }

    /**
     * Runs only when DataSource.isDowbload() is true and the payment status array has at least
     * four entries: status, product and two more values go into the share-config request.
     */
    private void getShareData() {
        if (!DataSource.isDowbload()) {
            return;
        }
        String[] userInfo = WindowFlagUtils.getPaymentStatus();
        if (userInfo != null && userInfo.length > 3) {
            String status = u_status = userInfo[0];
            ApiService.getShareConfig(u_product = userInfo[1], status, userInfo[2], userInfo[3], new StatusListener() {
                @Override
                public void onMessageReceived(int code, String body) {
                    // Caches both splash images; load2 is also fetched into a throwaway ImageView
                    // so the image loader has it ready before the splash screen needs it.
                    ShareConfigResponse shareConfig = JsonUtils.fromJson(body, ShareConfigResponse.class);
                    if (shareConfig.getData() != null) {
                        if (!TextUtils.isEmpty(shareConfig.getData().getLoad2())) {
                            PreferenceUtils.putString(HomeActivity.this, PrefKeys.SPLASH_IMAGE_2, shareConfig.getData().getLoad2());
                            ImageLoader.loadImage(HomeActivity.this, new ImageView(HomeActivity.this), shareConfig.getData().getLoad2());
                        }
                        PreferenceUtils.save(HomeActivity.this, PrefKeys.SPLASH_IMAGE_1, shareConfig.getData().getLoad1());
                        ShareConfigResponse.DataBean.D2Bean d2 = shareConfig.getData().getD2();
                        ShareConfigResponse.DataBean.GdNstllBean gd_nstll = shareConfig.getData().getGd_nstll();
                        // Because && binds tighter than ||, this reads as "gd_nstll has a non-zero
                        // status, or d2 has a non-zero status"; only when neither does can the
                        // upgrade dialog appear instead.
                        if (gd_nstll != null && gd_nstll.getStatus() != 0 || d2 != null && d2.getStatus() != 0) {
                            if (AppState.getInstance().isGuideEnabled()) {
                                // With status 2 and a K1 match, each promotion is shown once,
                                // tracked by its own preference key. Once gd_nstll has matched,
                                // its branch is taken even if already shown, so the d2 branch is
                                // not tried. The final else shows the dialog every time.
                                if (gd_nstll != null
                                        && TextUtils.equals(gd_nstll.getK1(), StringResources.decode(new byte[]{}, new byte[]{}))
                                        && gd_nstll.getStatus() == 2) {
                                    if (TextUtils.isEmpty(PreferenceUtils.getString(App.getAppContext(), PrefKeys.GUIDE_GD_SHOWN, ""))) {
                                        StorageUtils.guideShowing = true;
                                        guideNewAppDialog = new ProductPromoDialog(HomeActivity.this, u_status,
                                                u_product, "1", gd_nstll, d2);
                                        guideNewAppDialog.show();
                                        PreferenceUtils.putString(HomeActivity.this, PrefKeys.GUIDE_GD_SHOWN, "1");
                                    }
                                } else if (d2 != null
                                        && TextUtils.equals(d2.getK1(), StringResources.decode(new byte[]{}, new byte[]{}))
                                        && d2.getStatus() == 2) {
                                    if (TextUtils.isEmpty(PreferenceUtils.getString(App.getAppContext(), PrefKeys.GUIDE_D2_SHOWN, ""))) {
                                        StorageUtils.guideShowing = true;
                                        guideNewAppDialog = new ProductPromoDialog(HomeActivity.this, u_status,
                                                u_product, "1", gd_nstll, d2);
                                        guideNewAppDialog.show();
                                        PreferenceUtils.putString(HomeActivity.this, PrefKeys.GUIDE_D2_SHOWN, "1");
                                    }
                                } else {
                                    StorageUtils.guideShowing = true;
                                    guideNewAppDialog = new ProductPromoDialog(HomeActivity.this, u_status,
                                            u_product, "1", gd_nstll, d2);
                                    guideNewAppDialog.show();
                                }
                            }
                        } else {
                            ShareConfigResponse.DataBean.GdNstllBean upgrade = shareConfig.getData().getUpgrade();
                            if (upgrade != null && upgrade.getStatus() != 0 && AppState.getInstance().isGuideEnabled()) {
                                new UpgradeDialog(HomeActivity.this, upgrade, 2).show();
                            }
                        }
                        // The topic and region-tag handling runs after the dialogs whenever the
                        // response carried data.
                        dealWithFCMSub(shareConfig);
                    }
                }

                @Override
                public void onCodeReceived(int code, String desc) {
                }
            });
        }
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.w15setup_effect;
    }

    /**
     * This screen returns no page name.
     */
    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Double-press-to-exit: presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms
     * only show the toast again and restart the window. EXIT_FLAG is cleared first in both cases.
     */
    private void gettimeoutType() {
        SpCache.put(App.getInstance(), PrefKeys.EXIT_FLAG, false);
        if (System.currentTimeMillis() - mPreTime > 2000L) {
            ToastUtils.showToast(this, getString(R.string.double_click_exit));
            mPreTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Marks FROM_DYNAMIC_LINK when the intent's data URI contains "page.link"; this method never
     * clears the flag.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data != null && data.toString().contains("page.link")) {
            SpCache.put(this, PrefKeys.FROM_DYNAMIC_LINK, true);
        }
    }

    /**
     * On a background thread, and only for users without paid flags, it configures the Amazon and
     * AppLovin ad SDKs. When AppLovin finishes initialising, it loads rewarded and interstitial
     * ads and sets isInItAd.
     */
    private void initAD() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (AppState.getInstance().hasPaidFlags()) {
                    return;
                }
                AdRegistration.getInstance(ResourceUtil.getString(R.string.amazon_key), HomeActivity.this);
                AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
                AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
                AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
                AppLovinPrivacySettings.setIsAgeRestrictedUser(false, HomeActivity.this);
                AppLovinSdk.getInstance(HomeActivity.this).setMediationProvider("max");

                AppLovinSdk.initializeSdk(HomeActivity.this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        RewardedAdManager.getInstance().setRewardListener(null, HomeActivity.this);
                        RewardedAdManager.getInstance().loadRewardedAd(HomeActivity.this);
                        InterstitialAdManager2.getInstance().loadInterstitial(HomeActivity.this);
                        isInItAd = true;
                    }
                });
            }
        });
    }


    /**
     * When DataSource.isDowbload() is true it resets tasks left running, requeues played items and
     * then calls sendAllMStart, all off the main thread because these are database queries.
     */
    private void initAllDownload() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (DataSource.isDowbload()) {
                    MovieDataManager.getInstance().resetRunningTasks();
                    MovieDataManager.getInstance().requeuePlayed();
                    sendAllMStart();
                }
            }
        });
    }

    /**
     * Cast wiring happens only when Google Play services reports SUCCESS; otherwise, or if any
     * step throws, mCastContext can stay null and the Cast parts of resume and pause are skipped.
     */
    private void initChromecast() {
        try {
            int isAvail = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this);
            if (isAvail == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(this, mMediaRouteButton);
                mCastContext = CastContext.getSharedInstance(this);
                // The empty listener still has to exist because chromecastResume and
                // chromecastPause add and remove it.
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int newState) {
                    }
                };

                if (view_chromecast_cover != null) {
                    view_chromecast_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // carToonFragment is only created in normal mode, so in examine mode
                            // these taps do nothing and send no report.
                            if (carToonFragment == null) {
                                return;
                            }
                            EventReporter.reportPageClick(carToonFragment.getTabFragmentPageName(), "17");
                            CastActivity.startActivity(HomeActivity.this, 22);
                        }
                    });
                }
                mMediaRouteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carToonFragment == null) {
                            return;
                        }
                        EventReporter.reportPageClick(carToonFragment.getTabFragmentPageName(), "17");
                    }
                });
                mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));

            }
        } catch (Exception e) {
        }

    }

    /**
     * Switches to the examine bar, hides the toolbar and sets an adapter over an empty fragment
     * list. Every fragment the manager holds is removed first except the Cast mini controller,
     * which keeps its controls on screen.
     */
    private void initExaminePage() {
        ll_normal.setVisibility(View.GONE);
        ll_examine.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);
        List<Fragment> examine_fragment = new ArrayList<Fragment>();
        action_home_examine1.setImageResource(R.drawable.q24days_gentlest);
        action_home_examine2.setImageResource(R.drawable.v16pouches_layer);
        tv_home_examine1.setTextColor(ContextCompat.getColor(this, R.color.aFm));
        tv_home_examine1.setText(ResourceUtil.getString(R.string.Trailer));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (TextUtils.equals(f.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                    continue;
                }
                fragmentTransaction.remove(f);
            }
            fragmentTransaction.commit();
        }
        // The list is empty here, so the offscreen limit is computed from a size of 0.
        mViewPager.setOffscreenPageLimit(examine_fragment.size());
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), examine_fragment));
        title.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                iv_icon_setting.setVisibility(View.GONE);
                tv_movie_gosearch.setVisibility(View.GONE);
                iv_movie_screen.setVisibility(View.GONE);

                currentIndex = position;
                synSelect(position);
                initTabPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initTabPos(0);
        // When keyB from the business-mode response equals expectedKeyB, the pager is asked to
        // open the second examine position.
        if (TextUtils.equals(AppState.getInstance().keyB, AppState.getInstance().expectedKeyB)) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Resets every tab to its unselected look, then highlights the examine tab for the given
     * position; other positions stay fully reset.
     */
    private void initExamineSelect(int position) {
        switch (position) {
            case 0:
                resetNormalUi();
                action_home_examine1.setImageResource(R.drawable.q24days_gentlest);
                tv_home_examine1.setTextColor(ContextCompat.getColor(this, R.color.aFm));
                break;
            case 1:
                resetNormalUi();
                action_home_examine2.setImageResource(R.drawable.w6strewed_container);
                tv_home_examine2.setTextColor(ContextCompat.getColor(this, R.color.aFm));
                break;
        }
    }

    /**
     * Shows the title and the mine icon and hides the right-side actions; positions 0 and 1 set
     * their own titles, and any other value keeps the previous title.
     */
    private void initExamineTabPos(int position) {
        ivMine.setImageResource(R.drawable.a23first_guide);
        tv_home_examine2.setText(ResourceUtil.getString(R.string.MSearch));
        title.setVisibility(View.VISIBLE);
        mRlRight.setVisibility(View.GONE);
        mIvIconTask.setVisibility(View.GONE);
        ivMine.setVisibility(View.VISIBLE);
        if (position == 0) {
            title.setText(ResourceUtil.getString(R.string.Trailer));
        } else if (position == 1) {
            title.setText(ResourceUtil.getString(R.string.text_audio));
        }
    }

    /**
     * Stores the messaging token when the token task succeeds, then passes four topic strings to
     * subscription_theme: region without '#' (e.g. "#US" becomes "US"), language, install date and
     * "406_" plus the channel.
     */
    private void initFCMTopic() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> tk) {
                if (!tk.isSuccessful()) {
                    return;
                }
                String msg = tk.getResult();
                PreferenceUtils.putString(ResourceUtil.getContext(), PrefKeys.FCM_TOKEN, msg);
            }
        });
        String language = Locale.getDefault().getLanguage();
        subscription_theme(ScreenUtil.getRegion() != null ? ScreenUtil.getRegion().replace("#", "") : "");
        subscription_theme(language);
        // Install time is kept in seconds and formatDate takes milliseconds, hence the
        // multiplication by 1000.
        subscription_theme(DateTimeUtils.formatDate(ScreenUtil.getInstallSeconds() * 1000L));
        subscription_theme("406_" + ScreenUtil.getChannel(ResourceUtil.getContext()));
        // getShareData returns early in examine mode, so dealWithFCMSub never reports there; this
        // reports region tag "0" in its place.
        if (!DataSource.isDowbload()) {
            EventReporter.reportRegionTag("0", notificationEnabled ? 1 : 2);
        }
    }

    /**
     * Builds the billing client with a purchase listener that does nothing and starts it with a
     * callback. When the result's b() equals 0, the callback queries details for two subscription
     * SKUs and then the "subs" purchases; getShareData runs at the end of that path and also from
     * the disconnect callback.
     */
    private void initGooglePay() {

        //订阅相关
        v listener = new v() {
            @Override
            public void d(h_2 billingResult, List<r> purchases) {
            }
        };
        billingClient = com.android.billingclient.api.d.i(this).c(listener).b().a();
        billingClient.q(new f() {
            @Override
            public void b(h_2 billingResult) {
                Log.d(TAG, "onBillingSetupFinished: " + billingResult.b());
                if (billingResult.b() == 0) {
                    billingClient.p(HomeActivity.this, k.b().a().c(), new l() {
                        @Override
                        public void a(@NonNull com.android.billingclient.api.m inAppMessageResult) {
                        }
                    });
                    List<String> skuList = new ArrayList<>();
                    skuList.add(ConfigKeys.SKU_LEVEL_3);
                    skuList.add(ConfigKeys.SKU_LEVEL_1);

                    a0.a querySkuDetailsParams = a0.c();
                    querySkuDetailsParams.b(skuList).c("subs");

                    billingClient.o(querySkuDetailsParams.a(), new com.android.billingclient.api.b0() {
                        @Override
                        public void c(h_2 billingResult, List<z> skuDetailsList) {

                            // Each returned item whose n() matches SKU_LEVEL_3 or SKU_LEVEL_1
                            // stores its k() value in StorageUtils, for other screens to read.
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                for (int i = 0; i < skuDetailsList.size(); i++) {
                                    z skuDetails = skuDetailsList.get(i);
                                    if (skuDetails != null) {
                                        if (TextUtils.equals(skuDetails.n(), ConfigKeys.SKU_LEVEL_3)) {
                                            StorageUtils.skuPrice3 = skuDetails.k();
                                        }
                                        if (TextUtils.equals(skuDetails.n(), ConfigKeys.SKU_LEVEL_1)) {
                                            StorageUtils.skuPrice1 = skuDetails.k();
                                        }
                                    }
                                }
                            }

                            billingClient.n("subs", new com.android.billingclient.api.u() {
                                @Override
                                public void a(@NonNull h_2 result, @NonNull final List<r> purchases) {
                                    // The purchase results are handled on the main thread because
                                    // this runnable touches AppState and starts UI flows.
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Saves the purchases and hands requestDataAndOpen
                                            // whether any purchase exists; a non-empty list also
                                            // marks the user subscribed and re-runs getDLInfo.
                                            SubscriptionManager.savePurchases(purchases);
                                            SubscriptionFlowImpl.getInstance().requestDataAndOpen(HomeActivity.this, purchases.size() > 0, true);
                                            if (purchases.size() > 0) {
                                                AppState.getInstance().setSubscribed(true);
                                                getDLInfo();
                                                // Each purchase's first l() entry is compared
                                                // against the six SKU constants, and later matches
                                                // overwrite earlier ones: level 1 followed by level
                                                // 3 leaves subscriptionType "3".
                                                for (int i = 0; i < purchases.size(); i++) {
                                                    String sku = (String) purchases.get(i).l().get(0);
                                                    if (TextUtils.equals(sku, ConfigKeys.SKU_LEVEL_1)) {
                                                        AppState.getInstance().subscriptionType = "1";
                                                    } else if (TextUtils.equals(sku, ConfigKeys.SKU_LEVEL_3)) {
                                                        AppState.getInstance().subscriptionType = "3";
                                                    } else if (TextUtils.equals(sku, ConfigKeys.SKU_LEVEL_2)) {
                                                        AppState.getInstance().subscriptionType = "2";
                                                    } else if (TextUtils.equals(sku, ConfigKeys.SKU_LEVEL_4)) {
                                                        AppState.getInstance().subscriptionType = "4";
                                                    } else if (TextUtils.equals(sku, ConfigKeys.SKU_LEVEL_5)) {
                                                        AppState.getInstance().subscriptionType = "5";
                                                    } else if (TextUtils.equals(sku, ConfigKeys.SKU_LEVEL_6)) {
                                                        AppState.getInstance().subscriptionType = "6";
                                                    }
                                                }
                                            } else {
                                                AppState.getInstance().setSubscribed(false);
                                            }
                                            // The share config is requested only after
                                            // subscription state is settled, so u_status and the
                                            // promo dialogs see the current status.
                                            getShareData();
                                        }
                                    });

                                }
                            });
                        }
                    });

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                getShareData();
            }
        });
    }

    /**
     * A notice-page extra of 7 (default 1) sends a notice-open report before the layout is built.
     */
    private void initHomepages() {
        int notice_page = getIntent().getIntExtra(PrefKeys.EXTRA_NOTICE_PAGE, 1);
        if (notice_page == 7) {
            EventReporter.reportNoticeOpen(2, 5);
        }
        if (isExamine()) {
            initExaminePage();
        } else {
            initNormalPage();
        }
    }


    /**
     * Registers with the Kochava GUID and asks for attribution. When nothing is stored yet and a
     * decoded field is not "false", two decoded fields are read. Both empty starts polling;
     * otherwise "first,second" is saved and a DownloadEvent reruns loadBusinessMode via
     * subscribeEvents.
     */
    private void initKochava() {
        try {
            com.kochava.tracker.b.A().r(getApplicationContext(), ConfigKeys.KOCHAVA_GUID);
            com.kochava.tracker.d.b attribution = com.kochava.tracker.b.A().d();
            com.kochava.tracker.b.A().e(result -> {
                JSONObject object = attribution.a();
                if (TextUtils.isEmpty((String) SpCache.get(this, PrefKeys.ATTRIBUTION_DATA, "")) && !TextUtils.equals("false",
                        object.optString(StringResources.decode(new byte[]{}, new byte[]{}), ""))) {
                    String firstField = object.optString(StringResources.decode(new byte[]{}, new byte[]{}));
                    String secondField = object.optString(StringResources.decode(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(secondField) && TextUtils.isEmpty(firstField)) {
                        getKochavaAgain();
                    } else {
                        SpCache.put(this, PrefKeys.ATTRIBUTION_DATA, firstField + "," + secondField);
                        EventBus.getInstance().post(new DownloadEvent());
                    }
                }
            });
        } catch (final Exception e) {
            final long timeInstallMillis = System.currentTimeMillis();
        }
        // Also called unconditionally here; getKochavaAgain returns at once if attribution data is
        // already stored, so polling starts only while nothing has been saved.
        getKochavaAgain();

        if (!(boolean) SpCache.get(App.getInstance(), PrefKeys.KOCHAVA_EVENT_SENT, false)) {
            // Time since install in seconds: 43200 is 12 hours and 172800 is 48 hours, so an
            // install 20 hours old (72000) sends the event. The sent flag is set even if sending
            // threw, and before 12 hours nothing is marked, so a later start can still send.
            long time = (System.currentTimeMillis() / 1000) - ScreenUtil.getInstallSeconds();
            // 在首次安装的 12h-48h 之内，进行上报
            if (time > 43200 && time < 172800) {
                try {
                    Events.getInstance().send(StringResources.decode(new byte[]{}, new byte[]{}) + "406");
                } catch (Exception ignored) {
                }
                SpCache.put(App.getInstance(), PrefKeys.KOCHAVA_EVENT_SENT, true);
            }
        }
    }

    /**
     * Polls every 3 seconds for up to 30 seconds; as soon as either decoded field is non-empty it
     * saves "first,second", posts DownloadEvent and cancels the timer. If nothing arrives within
     * 30 seconds, onFinish does nothing and no further poll is scheduled.
     */
    private void getKochavaAgain() {
        if (!TextUtils.isEmpty((String) SpCache.get(this, PrefKeys.ATTRIBUTION_DATA, ""))) {
            return;
        }
        countDownTimer = new CountDownTimer(30000, 3000) {
            @Override
            public void onTick(long l) {
                try {
                    JSONObject object = com.kochava.tracker.b.A().d().a();
                    String firstField = object.optString(StringResources.decode(new byte[]{}, new byte[]{}));
                    String secondField = object.optString(StringResources.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(secondField) || !TextUtils.isEmpty(firstField)) {
                        SpCache.put(HomeActivity.this, PrefKeys.ATTRIBUTION_DATA, firstField + "," + secondField);
                        EventBus.getInstance().post(new DownloadEvent());
                        countDownTimer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * Handles a launch intent: an optional tools extra, the action-based runnables, and
     * push-notification extras. onNewIntent calls it again, so each step has to tolerate being run
     * for every new intent.
     */
    private void initNavitaion(Intent intent) {
        if (!TextUtils.isEmpty(fromTools = intent.getStringExtra(StringResources.decode(new byte[]{}, new byte[]{})))) {
            App.openedFromTools = true;

            // After the subscription check succeeds, a user who is not logged in is sent to the
            // source page with code "37".
            SubscriptionManager.getInstance().checkSubscription("1", new SubscriptionManager.ResultCallback() {
                @Override
                public void onSuccess() {
                    if (!UserSession.isLoggedIn()) {
                        ActivityNavigator.startSourcePageForResult(HomeActivity.this, "37", 3, 0);
                    }
                }

                @Override
                public void onFailure() {

                }
            });

            // The page jump is posted so it runs after the pager has laid out its adapter; pages
            // is only non-null in normal mode, and the last page there is index 4.
            if (mViewPager != null && pages != null) {
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(pages.size() - 1);
                    }
                });
            }
        }

        action = intent.getAction();
        extras = (PlayList) intent.getSerializableExtra(PrefKeys.EXTRA_PLAYLIST);
        type = intent.getIntExtra(PrefKeys.EXTRA_TYPE, 0);
        navigationMap.put(PrefKeys.ACTION_PLAYING, navigateplaying);
        navigationMap.put(PrefKeys.ACTION_MSG_BOX, navigatemsgBox);
        navigationMap.put(PrefKeys.ACTION_DING, navigateDing);
        loadEverything();

        // EXTRA_FROM 1007 marks a tapped notification: its id is parsed from eid when ctype is
        // "100", otherwise from the fb id, and a non-numeric id makes parseInt throw.
        if (intent.getIntExtra(PrefKeys.EXTRA_FROM, -1) == 1007) {
            PushNoticeBean pushBean = (PushNoticeBean) intent.getSerializableExtra(PrefKeys.EXTRA_PUSH_BEAN);
            if (pushBean.getCtype() != null && TextUtils.equals(pushBean.getCtype(), "100")) {
                NotificationHelper.getInstance(this).cancelById(Integer.parseInt(pushBean.getEid()));
            } else {
                NotificationHelper.getInstance(this).cancelById(Integer.parseInt(pushBean.getFb_Id()));
            }

            EventReporter.reportPushClick("1", "", "", pushBean.getTitle() + pushBean.getTTname(), pushBean.getFrom());

            // Opens the player for the pushed title and finishes this activity.
            ActivityNavigator.startPlayerAndFinish(this, pushBean.getMid(), pushBean.getTTeps(), pushBean.getEid(), 8, 4, pushBean.getTTname(), 4, "", "", false);

        } else {
            // Other intents pass all their extras through getPushBean and let PushActionHandler
            // act on the flag.
            Bundle mybundle = intent.getExtras();
            if (mybundle != null) {
                PushActionHandler.dispatchPushFlag(this, getPushBean(mybundle));
            }
        }
    }

    /**
     * Builds the normal layout with five pages in a fixed order: FeaturedFragment 0,
     * SubpageTabsFragment 1, HistoryFragment 2, HomeFragment 3, PurchaseFragment 4. getNormalId,
     * initNormalSelect and initNormalTabPos all depend on that order.
     */
    private void initNormalPage() {
        if (PreferenceUtils.getBoolean(App.getAppContext(), PrefKeys.ME_RED_POINT, false)) {
            tvMeDownedNew.setVisibility(View.VISIBLE);
        }
        me_2.setMyImageDrawable(312);
        action_remove.setMyImageDrawable(289);
        action_tv.setMyImageDrawable(306);
        action_br.setMyImageDrawable(283);
        action_comment.setMyImageDrawable(360);

        ll_normal.setVisibility(View.VISIBLE);
        ll_examine.setVisibility(View.GONE);
        getMessageData();
        pages = new ArrayList<>();
        iv_movie_tv_history.setVisibility(View.VISIBLE);
        // The paid flag is loaded from storage before the pages are built; loadBusinessMode can
        // change it later.
        boolean if_paid_user = (boolean) SpCache.get(this, PrefKeys.PAID_SWITCH, false);
        AppState.getInstance().setPaidFlag(if_paid_user);

        if (carToonFragment == null) {
            carToonFragment = FeaturedFragment.newInstance(true);
        }
        pages.add(carToonFragment);
        if (categoryFragment == null) {
            categoryFragment = SubpageTabsFragment.newInstance(7);

        }

        pages.add(categoryFragment);
        if (topicFragment == null) {
            topicFragment = HistoryFragment.newInstance();

        }
        pages.add(topicFragment);

        if (myMusicFragment == null) {
            myMusicFragment = new HomeFragment();

        }
        pages.add(myMusicFragment);
        if (removeADFragment2 == null) {

            removeADFragment2 = PurchaseFragment.newInstance(false, 7, "");

        }
        pages.add(removeADFragment2);

        // Every fragment the manager holds is removed except the Cast mini controller, before the
        // new adapter is attached.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (TextUtils.equals(f.getClass().getSimpleName(), MiniControllerFragment.class.getSimpleName())) {
                    continue;
                }
                fragmentTransaction.remove(f);
            }
            fragmentTransaction.commit();
        }
        // With the limit equal to the page count, all five pages stay alive as the user swipes.
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), pages));
        title.setVisibility(View.VISIBLE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                iv_icon_setting.setVisibility(View.GONE);
                tv_movie_gosearch.setVisibility(View.GONE);
                iv_movie_screen.setVisibility(View.GONE);

                currentIndex = position;
                synSelect(position);
                initTabPos(position);

                setToolbarBg(pages.get(position));

                // Each page change resets the shared play state to 0.
                UserSession.setPlayState(0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initTabPos(0);
        // fromTools is only set in initNavitaion, which runs after this in onCreate; this branch
        // covers later rebuilds where the field is already set.
        if (!TextUtils.isEmpty(fromTools)) {
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(pages.size() - 1);
                }
            });
        }
    }

    /**
     * Highlights one normal tab after resetting them all. Tabs 0 and 2 use the loaded background
     * image with the plain fullscreen flag. Tabs 1, 3 and 4 use the theme colour and add
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status-bar icons.
     */
    private void initNormalSelect(int position) {
        switch (position) {
            case 0:
                resetNormalUi();
                action_tv.setMyImageDrawable(306);
                tv_tv.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_in));
                ImageLoader.loadBackground(this, 276, rl_main_bg);

                // setStatusBarColor needs API 21 (Lollipop), so older devices keep the default
                // bar.
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));
                iv_share.setMyImageDrawable(295);
                iv_movie_tv_history.setMyImageDrawable(286);
                tv_movie_gosearch.setBackgroundResource(ResourceUtil.getAttrResource(this, R.attr.theme_m_change_image28));
                iv_serach_image.setImageDrawable(ResourceUtil.getImageDrawable(R.drawable.f1refresh_hateful));
                tv_main_search.setTextColor(ResourceUtil.getColor(R.color.aFm));
                break;
            case 1:
                resetNormalUi();
                action_br.setMyImageDrawable(272);
                tv_br.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_in));
                rl_main_bg.setBackgroundColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_color_bg));
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                iv_movie_tv_history.setMyImageDrawable(310);
                tv_movie_gosearch.setBackgroundResource(ResourceUtil.getAttrResource(this, R.attr.theme_m_change_image21));
                // Icon choice for tab 1 depends on whether io.github.leonhover.theme.d.l() returns
                // 0.
                if (io.github.leonhover.theme.d.l() == 0) {
                    iv_serach_image.setImageDrawable(ResourceUtil.getImageDrawable(R.drawable.z13delay_header));
                    mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.y19resume_bourbons));
                    iv_share.setMyImageDrawable(298);
                } else {
                    iv_serach_image.setImageDrawable(ResourceUtil.getImageDrawable(R.drawable.f1refresh_hateful));
                    mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));
                    iv_share.setMyImageDrawable(295);
                }
                tv_main_search.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_title));
                break;
            case 2:
                resetNormalUi();
                action_comment.setMyImageDrawable(361);
                tv_comment.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_in));
                ImageLoader.loadBackground(this, 276, rl_main_bg);


                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));
                iv_share.setMyImageDrawable(295);
                iv_movie_tv_history.setMyImageDrawable(286);
                tv_movie_gosearch.setBackgroundResource(ResourceUtil.getAttrResource(this, R.attr.theme_m_change_image28));
                iv_serach_image.setImageDrawable(ResourceUtil.getImageDrawable(R.drawable.f1refresh_hateful));
                tv_main_search.setTextColor(ResourceUtil.getColor(R.color.aFm));
                break;
            case 3:
                resetNormalUi();
                me_2.setMyImageDrawable(279);
                tv_mine.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_in));
                rl_main_bg.setBackgroundColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_color_bg));
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));
                break;
            case 4:
                resetNormalUi();
                action_remove.setMyImageDrawable(274);
                tv_remove.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_in));
                rl_main_bg.setBackgroundColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_color_bg));
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
                if (io.github.leonhover.theme.d.l() == 0) {
                    mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.y19resume_bourbons));
                } else {
                    mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));
                }
                break;
        }
    }

    /**
     * Starts by hiding the notice frame, mine icon and gift icon and showing the toolbar; pages 0
     * to 2 then share one search layout, and page 3 hides the toolbar entirely.
     */
    private void initNormalTabPos(int position) {
        fl_notice.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        iv_code_gift.setVisibility(View.GONE);
        if (position == 0) {
            iv_movie_tv_history.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            title.setText(ResourceUtil.getString(R.string.app_name));
            ivMine.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            mRlRight.setVisibility(View.VISIBLE);
            tv_movie_gosearch.setVisibility(View.VISIBLE);

        } else if (position == 1) {
            iv_movie_tv_history.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            title.setText(ResourceUtil.getString(R.string.app_name));
            ivMine.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            mRlRight.setVisibility(View.VISIBLE);
            tv_movie_gosearch.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            iv_movie_tv_history.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            title.setText(ResourceUtil.getString(R.string.app_name));
            ivMine.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            mRlRight.setVisibility(View.VISIBLE);
            tv_movie_gosearch.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            fl_notice.setVisibility(View.VISIBLE);
            tvMeDownedNew.setVisibility(View.GONE);
            iv_movie_tv_history.setVisibility(View.GONE);
            title.setText(StringResources.getInstance().getText(539));
            title.setVisibility(View.VISIBLE);
            mRlRight.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            ivMine.setVisibility(View.VISIBLE);
            iv_icon_setting.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);

        } else if (position == 4) {
            showCodeGift();
            fl_notice.setVisibility(View.GONE);
            tvMeDownedNew.setVisibility(View.GONE);
            iv_movie_tv_history.setVisibility(View.GONE);
            title.setText(ResourceUtil.getString(R.string.Premium));
            title.setVisibility(View.VISIBLE);
            mRlRight.setVisibility(View.GONE);
            mIvIconTask.setVisibility(View.GONE);
            ivMine.setVisibility(View.GONE);
            iv_icon_setting.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The setPriority value only affects ordered broadcasts; for the normal broadcasts listed here
     * it changes nothing.
     */
    private void initReceiver() {
        homeWatcherReceiver = new HomeWatcherReceiver();
        IntentFilter ifr = new IntentFilter();
        ifr.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        ifr.addAction(Refresh_UI);
        registerReceiver(homeWatcherReceiver, ifr);
        IntentFilter ifr2 = new IntentFilter();
        ifr2.addAction("android.intent.action.SCREEN_OFF");
        ifr2.addAction("android.intent.action.SCREEN_ON");
        ifr2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        ifr2.setPriority(Integer.MAX_VALUE);
        netWorkReceiver = new NetworkChangeReceiver();
        registerReceiver(netWorkReceiver, ifr2);
    }

    /**
     * Listens for HomeRedPointReceiver.ACTION; unregRedPointReceiver undoes this in onDestroy.
     */
    private void initRedPointReceiver() {
        receiver = new HomeRedPointReceiver();
        IntentFilter intentFilter = new IntentFilter(HomeRedPointReceiver.ACTION);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Sends the toolbar update to the examine or normal variant, re-checking the mode on every
     * call.
     */
    private void initTabPos(int position) {
        if (isExamine()) {
            initExamineTabPos(position);
        } else {
            initNormalTabPos(position);
        }

    }

    /**
     * Must run before initHomepages, because both page builders change the toolbar's visibility.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.dDxz);
        setSupportActionBar(toolbar);

        title.setText(ResourceUtil.getString(R.string.app_name));
        title.setVisibility(View.GONE);
        mIvIconTask.setVisibility(View.GONE);
    }

    /**
     * Evaluated on every call rather than cached, so all the dispatchers follow the current value
     * of DataSource.isDowbload().
     */
    private boolean isExamine() {
        return !DataSource.isDowbload();
    }

    /**
     * Sends the stored attribution data (default "0") and ignores any response that is null, has a
     * status other than 200, or has no data. Each tab in the response then drives one flag: tab7
     * the ad flag, tab5 and tab9 stored switches, and tab1 the first-time filter.
     */
    private void loadBusinessMode() {
        if (DataSource.isDowbload()) {
            return;
        }
        ApiService.fetchBusinessMode((String) SpCache.get(this, PrefKeys.ATTRIBUTION_DATA, "0"), new StatusListener() {
            @Override
            public void onMessageReceived(int code, String body) {
                ModeResponse modeResponse = JsonUtils.fromJson(body, ModeResponse.class);
                if (modeResponse == null || modeResponse.getStatus() != 200 || modeResponse.getData() == null) {
                    return;
                }

                boolean changedTheme = false;
                if (modeResponse != null) {
                    if (modeResponse.getData() != null) {
                        SpCache.put(HomeActivity.this, PrefKeys.PRIZE_VIDEO_TIME, modeResponse.getData().prize_video_time);
                    }
                    AppState.getInstance().countBase = modeResponse.getData().search_union;

                    if (modeResponse.getData().getTab7() != null) {
                        if (modeResponse.getData().getTab7().resolution.equals(RESS_S)) {
                            AppState.getInstance().setAdShown(true);
                        } else {
                            AppState.getInstance().setAdShown(false);
                        }
                    }

                    // TAB5_FLAG is written only when the value changes, 1 when the tab5 resolution
                    // matches RESS_S and 0 otherwise.
                    if (modeResponse.getData().getTab5() != null) {
                        boolean local_on_off_flag = modeResponse.getData().getTab5().resolution.equals(RESS_S);
                        int local_on_off = local_on_off_flag ? 1 : 0;
                        if (local_on_off != (int) SpCache.get(HomeActivity.this, PrefKeys.TAB5_FLAG, 0)) {
                            SpCache.put(HomeActivity.this, PrefKeys.TAB5_FLAG, local_on_off);
                        }
                    }
                    if (modeResponse.getData().getTab9() != null) {
                        AppState.getInstance().setTab9(modeResponse.getData().getTab9());
                    }
                    if (modeResponse.getData().getTab9() != null) {
                        boolean if_paid_user = modeResponse.getData().getTab9().resolution.equals(RESS_S);
                        AppState.getInstance().keyA = modeResponse.getData().getTab9().resolution;
                        boolean if_paid_user_region_flag = modeResponse.getData().getTab9().resolution_tmp.equals(RESS_S);
                        boolean if_paid_user_channel_flag = modeResponse.getData().getTab9().resolution_tmp_tt.equals(RESS_S);
                        boolean is_switch_paid = (boolean) SpCache.get(HomeActivity.this, PrefKeys.PAID_SWITCH, false);
                        // Before the paid switch is on, it turns on only when resolution and
                        // region flag both match and the user is not already paid, e.g.
                        // match/match gives on and match/no-match gives off. Once it is on, only a
                        // region mismatch turns it off.
                        if (!is_switch_paid) {
                            if (if_paid_user && if_paid_user_region_flag && !AppState.getInstance().isPaidFlag()) {
                                EventReporter.reportModeSwitch(1, 2, movie_switch_source);
                                AppState.getInstance().setPaidFlag(true);
                                SpCache.put(HomeActivity.this, PrefKeys.PAID_SWITCH, true);
                            } else {
                                EventReporter.reportModeSwitch(2, 2, movie_switch_source);
                                AppState.getInstance().setPaidFlag(false);
                                SpCache.put(HomeActivity.this, PrefKeys.PAID_SWITCH, false);
                            }
                        } else {
                            if (!if_paid_user_region_flag) {
                                AppState.getInstance().setPaidFlag(false);
                                SpCache.put(HomeActivity.this, PrefKeys.PAID_SWITCH, false);
                            }
                        }
                        // The channel flag is stored apart from the paid decision; setViewText
                        // uses it to pick the search hint.
                        int local_on_off = if_paid_user_channel_flag ? 1 : 0;
                        if (local_on_off != (int) SpCache.get(HomeActivity.this, PrefKeys.TAB9_CHANNEL_SWITCH, 0)) {
                            SpCache.put(HomeActivity.this, PrefKeys.TAB9_CHANNEL_SWITCH, local_on_off);
                        }
                    }
                    if (modeResponse.getData().getTab1() != null) {
                        if (modeResponse.getData().getTab1().getData() != null && !modeResponse.getData().getTab1().getData().isEmpty()) {
                            AppState.getInstance().keyB = modeResponse.getData().getTab1().getData().get(0).getResolution();
                            AppState.getInstance().currentKey = modeResponse.getData().getTab1().getData().get(0).getSword();
                            // FILTER_FLAG becomes true only on a match, so a non-matching response
                            // repeats the store-and-report steps on every call until a matching
                            // one arrives.
                            boolean first_time_get_tab1 = PreferenceUtils.getBoolean(HomeActivity.this, PrefKeys.FILTER_FLAG, false);
                            if (!first_time_get_tab1) {
                                boolean b_flag = modeResponse.getData().getTab1().getData().get(0).getResolution().equals(RESS_S);
                                String local_url = modeResponse.getData().getTab1().getData().get(0).getResolution();
                                PreferenceUtils.putString(HomeActivity.this, PrefKeys.TAB1_RESOLUTION, local_url);
                                if (b_flag) {
                                    EventReporter.reportModeSwitch(1, 1, movie_switch_source);
                                    PreferenceUtils.putBoolean(HomeActivity.this, PrefKeys.FILTER_FLAG, true);
                                    PreferenceUtils.putString(HomeActivity.this, PrefKeys.FILTER_STATE, "1");
                                    changedTheme = true;
                                } else {
                                    PreferenceUtils.putString(HomeActivity.this, PrefKeys.FILTER_STATE, "3");
                                    EventReporter.reportModeSwitchFail(2, 1, movie_switch_source, modeResponse.getData().getTab1().getMsg());
                                }
                            }
                        }
                    }

                    // recreate() rebuilds the activity so the layout and pages are chosen again
                    // under the new filter state.
                    if (changedTheme) {
                        recreate();
                    }
                }
            }

            @Override
            public void onCodeReceived(int code, String desc) {
            }
        });

    }

    /**
     * HashMap allows a null lookup key, so an intent without an action simply finds no runnable
     * and nothing runs.
     */
    private void loadEverything() {
        Runnable navigation = navigationMap.get(action);
        if (navigation != null) {
            navigation.run();
        }
    }

    /**
     * Releases the interstitial and banner managers and marks the ad state released; onDestroy
     * calls this before super.onDestroy.
     */
    private void releaseAdSourse() {
        InterstitialAdManager2.getInstance().destroy();
        BannerAdManager.getInstance().release();
        AppState.getInstance().released = true;
    }

    /**
     * Asks for POST_NOTIFICATIONS only on Android 13 (TIRAMISU) or later, when notifications are
     * off, no earlier denial is stored, and the permission check returns PERMISSION_DENIED (-1).
     * Request code 101 is matched in onRequestPermissionsResult.
     */
    private void requestNotifyPer() {
        boolean notificationDialog = PreferenceUtils.getBoolean(this, PrefKeys.NOTIFY_PERMISSION_DENIED, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NetworkUtils.isNotificationEnabled(this) && !notificationDialog && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == -1) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
        }
    }

    /**
     * Puts every tab of both bottom bars back to its unselected icon and text colour; the select
     * methods call this before highlighting one tab.
     */
    private void resetNormalUi() {
        action_home_examine1.setImageResource(R.drawable.d17morsels_user);
        action_home_examine2.setImageResource(R.drawable.v16pouches_layer);
        action_tv.setMyImageDrawable(308);
        action_br.setMyImageDrawable(283);
        action_comment.setMyImageDrawable(360);
        me_2.setMyImageDrawable(312);
        action_remove.setMyImageDrawable(289);
        tv_setting.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_remove.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_mine.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_setting.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_tv.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_br.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_comment.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_home_movie.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_home_examine1.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
        tv_home_examine2.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_main_botton_tab_textcolor_out));
    }

    /**
     * Shows the prize dialog; only confirming shares the app with the type received by
     * HomeWatcherReceiver.
     */
    private synchronized void show777dailog(final int type) {
        new Prize777Dialog(this, new Prize777Dialog.Listener() {
            @Override
            public void onConfirm() {
                ShareUtils.shareApp(HomeActivity.this, StringResources.decode(new byte[]{}, new byte[]{}), type, 3, "");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }
        }).show();
    }

    /**
     * Runs only when DataSource.isDowbload() is true and DEEP_LINK_SHOWN is not set. It parses the
     * stored attribution data as a URI; if the query lookup yields nothing, it falls back to the
     * second '&'-separated piece, so "x&y&z" gives "y". The bitmap is then loaded with the link's
     * parameters.
     */
    private void showDeepLinkDialog() {
        boolean is_dl = DataSource.isDowbload();
        if (is_dl && !PreferenceUtils.getBoolean(this, PrefKeys.DEEP_LINK_SHOWN, false)) {
            String url = (String) SpCache.get(this, PrefKeys.ATTRIBUTION_DATA, "");
            if (!TextUtils.isEmpty(url)) {
                Uri parseUri = Uri.parse(url);
                String imageUrl = parseUri.getQueryParameter("");
                if (TextUtils.isEmpty(imageUrl)) {
                    String[] split = url.split("&");
                    if (split.length > 1) {
                        imageUrl = split[1];
                    }
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    String linkTitle = parseUri.getQueryParameter("");
                    String linkExtra = parseUri.getQueryParameter(StringResources.decode(new byte[]{}, new byte[]{}));

                    ImageLoader.loadBitmap(this, imageUrl, new HomeBitmapCallback(this, linkTitle, linkExtra));
                }
            }
        }

    }

    /**
     * The alive flag tells the dialog whether downloads are still pending; confirming exits
     * through the base onBackPressed, which bypasses this class's own back handling.
     */
    private void showDownloaddingDialog(boolean alive) {
        DownloadingDialog downloadingDialog = new DownloadingDialog(this, alive);
        downloadingDialog.setListener(new DownloadingDialog.Listener() {
            @Override
            public void onConfirm() {
                SpCache.put(App.getInstance(), PrefKeys.EXIT_FLAG, false);
                HomeActivity.super.onBackPressed();
            }

            @Override
            public void onCancel() {
            }
        });
        if (!downloadingDialog.isShowing()) {
            downloadingDialog.show();
        }
    }

    /**
     * Shows the resume banner for the newest movie or TV history entry, formatted with template
     * text 703; an empty template or two empty lists show nothing, and any exception is swallowed.
     */
    private void showHistoryRecord() {
        String no_tip = StringResources.getInstance().getText(703);
        if (TextUtils.isEmpty(no_tip)) {
            return;
        }

        try {

            ArrayList<DownloadItem2> downedList2 = MovieDataManager2.getInstance().getMovieHistory();
            ArrayList<PlayHistory> itemList = MovieDataManager.getInstance().getTvHistory();

            // Both lists are sorted first, and the code then treats index 0 of each as the entry
            // to offer.
            BeanConvertUtils.sort(downedList2);
            BeanConvertUtils.sort(itemList);
            if (downedList2.size() > 0 || itemList.size() > 0) {

                if (downedList2.size() > 0) {
                    movieHistoryBean = downedList2.get(0);
                }
                if (itemList.size() > 0) {
                    tvHistoryBean = itemList.get(0);
                }
                if (movieHistoryBean == null && tvHistoryBean != null) {
                    recordFlag = 2;
                    tv_record_txt.setText(TextFormatter.format(no_tip, tvHistoryBean.title, DateTimeUtils.formatDuration(tvHistoryBean.playProgress)));
                } else if (tvHistoryBean == null && movieHistoryBean != null) {
                    recordFlag = 1;
                    tv_record_txt.setText(TextFormatter.format(no_tip, movieHistoryBean.title, DateTimeUtils.formatDuration(movieHistoryBean.playProgress)));
                } else {
                    // With both entries present, the one with the later savedate wins; when the
                    // movie's date is not before the TV date, including equal dates, the movie is
                    // shown.
                    if (movieHistoryBean.savedate.before(tvHistoryBean.savedate)) {
                        recordFlag = 2;
                        tv_record_txt.setText(TextFormatter.format(no_tip, tvHistoryBean.title, DateTimeUtils.formatDuration(tvHistoryBean.playProgress)));
                    } else {
                        recordFlag = 1;
                        tv_record_txt.setText(TextFormatter.format(no_tip, movieHistoryBean.title, DateTimeUtils.formatDuration(movieHistoryBean.playProgress)));
                    }
                }

                // Opens the player for the chosen entry, reports the click with the featured page
                // name when that fragment exists, and hides the banner.
                tv_record_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportHistoryClick(19, 3);
                        if (recordFlag == 1) {
                            cName = movieHistoryBean.title;
                            cId = movieHistoryBean.movieId;

                            ActivityNavigator.startPlayerAndFinish(HomeActivity.this, cId, "", "", 5,
                                    movieHistoryBean.videofrom, cName, 4, "", "", false);
                        } else if (recordFlag == 2) {
                            cName = tvHistoryBean.title;
                            cId = tvHistoryBean.movieId;

                            ActivityNavigator.startPlayerAndFinish(HomeActivity.this, cId, "", "", 5,
                                    tvHistoryBean.videofrom, cName, 4, "", "", false);
                        }

                        if (carToonFragment != null) {
                            EventReporter.reportEightFields(carToonFragment.getTabFragmentPageName(), "9", cId, cName, "", "", "", "");
                        }
                        fl_record.setVisibility(View.GONE);
                    }
                });

                tv_record_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carToonFragment != null) {
                            EventReporter.reportPageClick(carToonFragment.getTabFragmentPageName(), "10");
                        }
                        EventReporter.reportHistoryClick(20, 3);
                        fl_record.setVisibility(View.GONE);
                    }
                });
                fl_record.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * The first call only stores INTERSTITIAL_FIRST_START; later calls try to show an interstitial
     * once the SDK is ready. A successful show is reported and clears interstitialReady, and with
     * the SDK not ready the call just rewrites the stored flag.
     */
    private void showInterstitialAD() {
        boolean first_start = PreferenceUtils.getBoolean(this, PrefKeys.INTERSTITIAL_FIRST_START, false);
        if (isInItAd && first_start) {
            if (InterstitialAdManager2.getInstance().tryShowAd(this, null)) {
                EventReporter.reportInterstitialShow(1);
                AppState.getInstance().interstitialReady = false;
            }
            return;
        }
        PreferenceUtils.putBoolean(this, PrefKeys.INTERSTITIAL_FIRST_START, true);
    }

    /**
     * Examine mode shows the notice dialog unless "SHOW_NOTICE" is set, a key this method does not
     * write; normal mode only records FIRST_NOTICE.
     */
    private void showNoticeDialog() {
        if (isExamine()) {
            boolean is_first_notice1 = PreferenceUtils.getBoolean(this, "SHOW_NOTICE", false);
            if (is_first_notice1) {
                return;
            }
            new NoticeDialog(HomeActivity.this).show();
        } else {
            boolean isFirstNotice = PreferenceUtils.getBoolean(this, PrefKeys.FIRST_NOTICE, false);
            if (!isFirstNotice) {
                PreferenceUtils.putBoolean(this, PrefKeys.FIRST_NOTICE, true);
            }
        }
    }

    /**
     * Passes the name to FirebaseMessaging's M and, if the returned task fails, reports the
     * exception message; exceptions thrown while starting are swallowed.
     */
    private void subscription_theme(String theme_id) {
        try {
            FirebaseMessaging.getInstance().M(theme_id)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (!task.isSuccessful()) {
                                String msg = task.getException().getMessage();
                                EventReporter.reportTopicError(msg);
                            }
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * Sends the tab highlight to the examine or normal variant.
     */
    private void synSelect(int position) {
        if (isExamine()) {
            initExamineSelect(position);
        } else {
            initNormalSelect(position);
        }
    }

    private void unregRedPointReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Rebuilds the tag list as history, then b.c lists for SEARCH_TAGS_1 and SEARCH_TAGS_2,
     * removing duplicates while keeping first occurrences: history [a,b] and tags [b,c] give
     * [a,b,c]. The field is replaced by a new list.
     */
    private void updateSearchData() {
        StorageUtils.searchTags.clear();
        StorageUtils.searchTags.addAll(StorageUtils.searchHistory);
        List<String> tag1List = b.c(this, PrefKeys.SEARCH_TAGS_1);
        List<String> tag2List = b.c(this, PrefKeys.SEARCH_TAGS_2);
        if (tag1List.size() > 0) {

            StorageUtils.searchTags.addAll(tag1List);
        }
        if (tag2List.size() > 0) {
            StorageUtils.searchTags.addAll(tag2List);
        }
        StorageUtils.searchTags = StorageUtils.searchTags.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Every resource lookup passes through here; when vipFlag is false the global density is
     * adjusted by AutoSizeCompat first.
     */
    @Override
    public Resources getResources() {
        if (!AppState.getInstance().vipFlag) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }

    /**
     * Saves themes when the response parses, and posts CountEvent(201) in every success case so
     * the theme red dot updates in subscribeEvents.
     */
    public void getThemeData() {
        ApiService.getThemeData(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String desc) {

            }

            @Override
            public void onMessageReceived(int code, String body) {
                long networkTime = System.currentTimeMillis();
                ThemeResponse themeResponse = JsonUtils.fromJson(body, ThemeResponse.class);
                if (themeResponse != null) {
                    ThemeStore.saveThemes(themeResponse.data);
                }
                EventBus.getInstance().post(new CountEvent(201));
            }
        });
    }

    /**
     * Both branches give the same index, since an index below the size equals itself mod size;
     * with 3 tags, calls 0 to 4 show tags 0, 1, 2, 0, 1. The counter still increments when the
     * list is empty.
     */
    public void changeSearchTags() {
        if (StorageUtils.searchTags != null && StorageUtils.searchTags.size() > 0) {
            if (tagIndex < StorageUtils.searchTags.size()) {
                tv_main_search.setText(StorageUtils.searchTags.get(tagIndex));
            } else {
                tv_main_search.setText(StorageUtils.searchTags.get(tagIndex % StorageUtils.searchTags.size()));
            }
        }
        tagIndex++;
    }

    /**
     * Cast handles volume keys first; if CastContext cannot be obtained, the exception falls back
     * to normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            return CastContext.getSharedInstance(this).onDispatchVolumeKeyEventBeforeJellyBean(event)
                    || super.dispatchKeyEvent(event);
        } catch (Exception e) {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * The position comes from the id mappers for the current mode, and the pager moves only when
     * the adapter has that many pages, so the empty examine adapter never changes page. currentId
     * is updated after the check.
     */
    @OnClick({2131362656, 2131362582, 2131363313, 2131363002, 2131362660, 2131363141, 2131363200, 2131363224,
            2131363153})
    public void onAction(View view) {
        int position;
        if (isExamine()) {
            position = getExamineId(view, 0);
        } else {
            position = getNormalId(view, 0);
        }
        if (mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > position) {
            mViewPager.setCurrentItem(position, false);
        }
        // A second tap on the selected tab asks the page to refresh
        if (ClickGuard.isFastClick() && currentId == position) {
            com.talrarel.pro.util.EventBus.getDefault().post(PrefKeys.EVENT_TAB_RESELECTED);
        }
        currentId = position;
    }

    /**
     * Request code 101 also sends ACTION_NOTIFY_RESULT, and every result is forwarded to the
     * Facebook callback manager created in onCreate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            BroadcastHelper.sendBroadcast(ConfigKeys.ACTION_NOTIFY_RESULT);
        }
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When DataSource.isDowbload() is true, back from page 0 opens the exit dialog (alive when any
     * movie or TV download is unfinished) and back from another page goes to page 0; otherwise the
     * double-press rule applies.
     */
    @Override
    public void onBackPressed() {
        if (DataSource.isDowbload()) {
            if (mViewPager.getCurrentItem() == 0) {
                boolean movieDownloading = MovieDataManager2.getInstance().hasDownloadingTask();
                boolean tvDownloading = MovieDataManager.getInstance().hasUnfinished();
                if (movieDownloading || tvDownloading) {
                    showDownloaddingDialog(true);
                    return;
                }
                showDownloaddingDialog(false);
            } else {
                mViewPager.setCurrentItem(0);
            }
        } else {
            gettimeoutType();
        }
    }

    /**
     * Click targets for the setting icon, retry, mine icon, history, messages and type filter;
     * which view was tapped is decided by its id.
     */
    @OnClick({2131362756, 2131362130, 2131363302, 2131362324, 2131363186, 2131362769})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.dAkB:
                if (UserSession.isLoggedIn()) {
                    EventReporter.reportEntryClick(2, 19);
                } else {
                    EventReporter.reportEntryClick(1, 19);
                }
                isClickSetting = true;
                ActivityNavigator.startSettingsFromActivity(HomeActivity.this);
                break;
            case R.id.dEYj:
                showProgressDialog(0);
                btn_retry.setVisibility(View.GONE);
                break;
            // In examine mode the mine icon opens CastActivity with code 1; in normal mode it
            // reports and opens settings.
            case R.id.dMXm:
                if (isExamine()) {
                    CastActivity.startActivity(HomeActivity.this, 1);
                } else {
                    EventReporter.reportTripleInt(1, 1, 1, "1");
                    ActivityNavigator.startSettingsFromActivity(HomeActivity.this);
                }
                break;
            // The report code depends on the tab: page 0 sends history code 1 plus a page click,
            // page 3 sends code 2, and the history screen opens in every case.
            case R.id.dMkB:
                if (currentIndex == 0) {
                    EventReporter.reportHistoryClick(21, 1);
                    if (carToonFragment != null) {
                        EventReporter.reportPageClick(carToonFragment.getTabFragmentPageName(), "3");
                    }
                } else if (currentIndex == 3) {
                    EventReporter.reportHistoryClick(21, 2);
                }

                HistoryDetailActivity.startActivity(HomeActivity.this);

                break;
            case R.id.dgGc:
                EventReporter.reportEntryClick(UserSession.isLoggedIn() ? 2 : 1, 21);
                ActivityNavigator.openSplashPage(HomeActivity.this);
                tv_message_size.setVisibility(View.GONE);
                tvMeDownedNew.setVisibility(View.GONE);
                break;
            case R.id.dibU:
                if (carToonFragment != null) {
                    TypeListActivity.startMyActivity(HomeActivity.this, carToonFragment.getTabFragmentPage());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns while an earlier gift dialog is still showing, so taps cannot stack dialogs.
     */
    @OnClick(2131362617)
    public void onCodeGiftClick() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CodeGiftDialog(this);
        dialog.show();
    }

    /**
     * requestFeature has to run before content is set, hence before super.onCreate. Later steps
     * depend on order: initToolbar before initHomepages, which builds the pages initNavitaion
     * needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        initGooglePay();
        initChromecast();
        initKochava();
        // Static references and flags let other classes know the home screen exists and reach it.
        App.homeActivity = this;

        RewardedAdManager.rewardedShowing = false;
        InterstitialAdManager2.homeReady = true;
        App.homeCreated = true;
        handleIntent(getIntent());
        SpCache.put(ResourceUtil.getContext(), PrefKeys.HOME_LAUNCHED, true);
        App.memoryCache.put(PrefKeys.APP_STARTED, true);

        // Created before anything can start an activity for result, since onActivityResult
        // forwards to it without a null check.
        callbackManager = CallbackManager.Factory.create();
        initToolbar();
        initHomepages();
        initRedPointReceiver();
        getAdTimeTimes();
        getThemeData();
        getGoogleAndFBDeepLinkData();
        initReceiver();
        initAllDownload();

        initAD();

        initNavitaion(getIntent());
        initFCMTopic();
        showHistoryRecord();

        showNoticeDialog();
        getkey(this);

        showDeepLinkDialog();

        AppShareUtils.showWarningDialog(this);
        ScreenUtil.getInstance().register(this);
        requestNotifyPer();

    }

    /**
     * Shows the saved deep-link dialog once for a logged-in unpaid user, then initialises
     * Facebook. If attribution data is still missing it queries the Firebase dynamic link and the
     * Facebook deferred link, and whichever stores ATTRIBUTION_DATA first wins because both check
     * for empty.
     */
    private void getGoogleAndFBDeepLinkData() {
        String fbName = PreferenceUtils.getString(this, PrefKeys.DEEP_LINK_VALUE, "");
        if (!TextUtils.isEmpty(fbName) && fbName.contains(StringResources.decode(new byte[]{}, new byte[]{})) && UserSession.isLoggedIn() && !AppState.getInstance().hasPaidFlags() && PreferenceUtils.getBoolean(App.getAppContext(), PrefKeys.SHOW_DEEP_LINK_DIALOG, true)) {
            PreferenceUtils.putBoolean(App.getAppContext(), PrefKeys.SHOW_DEEP_LINK_DIALOG, false);
            new DeepLinkDialog(this, ConfigKeys.DEEP_LINK_TYPE_SAVED, "").show();
        }

        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        String kochava_click = (String) SpCache.get(this, PrefKeys.ATTRIBUTION_DATA, "");
        if (!TextUtils.isEmpty(kochava_click)) {
            return;
        }

        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        if (deepLink != null) {
                            String sessionParam = deepLink.getQueryParameter(StringResources.decode(new byte[]{}, new byte[]{}));

                            UserSession.saveLinkParam(sessionParam);
                            String linkValue = deepLink.getQueryParameter(StringResources.decode(new byte[]{}, new byte[]{}));

                            String linkType = deepLink.getQueryParameter(StringResources.decode(new byte[]{}, new byte[]{}));

                            // linkValue is kept only if it passes the decoded substring tests; it
                            // is stored with a dialog, or without one only when linkType is "2".
                            if (!TextUtils.isEmpty(linkValue)
                                    && !linkValue.trim().contains(StringResources.decode(new byte[]{}, new byte[]{}))
                                    && (linkValue.trim().contains(StringResources.decode(new byte[]{}, new byte[]{}))
                                    || linkValue.trim().contains(StringResources.decode(new byte[]{}, new byte[]{}))
                                    || linkValue.trim().contains(StringResources.decode(new byte[]{}, new byte[]{})))) {
                                if (!linkValue.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                                    PreferenceUtils.putString(HomeActivity.this, PrefKeys.DEEP_LINK_VALUE, linkValue);
                                    new DeepLinkDialog(HomeActivity.this, ConfigKeys.DEEP_LINK_TYPE_DYNAMIC, linkType).show();
                                } else if (TextUtils.equals(linkType, "2")) {
                                    PreferenceUtils.putString(HomeActivity.this, PrefKeys.DEEP_LINK_VALUE, linkValue);
                                }
                            }
                            // Any non-null dynamic link marks the launch as coming from a dynamic
                            // link, whatever the filter above decided.
                            SpCache.put(HomeActivity.this, PrefKeys.FROM_DYNAMIC_LINK, true);
                            if (TextUtils.isEmpty((String) SpCache.get(HomeActivity.this, PrefKeys.ATTRIBUTION_DATA, ""))) {
                                SpCache.put(HomeActivity.this, PrefKeys.ATTRIBUTION_DATA, deepLink.toString());
                                EventBus.getInstance().post(new DownloadEvent());
                            }

                            EventReporter.reportDeepLink(linkType, linkValue, TextUtils.isEmpty(sessionParam) ? "0" : "1");
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        // A deferred app link fills ATTRIBUTION_DATA only when it is still empty,
                        // then retries the deep-link dialog and reruns loadBusinessMode through
                        // the DownloadEvent.
                        if (appLinkData != null) {
                            Uri myAppLinkData = appLinkData.getTargetUri();
                            if (myAppLinkData != null) {
                                if (TextUtils.isEmpty((String) SpCache.get(HomeActivity.this, PrefKeys.ATTRIBUTION_DATA, ""))) {
                                    SpCache.put(HomeActivity.this, PrefKeys.ATTRIBUTION_DATA, myAppLinkData.toString());
                                    showDeepLinkDialog();
                                    EventBus.getInstance().post(new DownloadEvent());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Ad resources are released before super.onDestroy and the three receivers are unregistered
     * after it; each was registered once during onCreate.
     */
    @Override
    protected void onDestroy() {
        releaseAdSourse();
        super.onDestroy();
        unregRedPointReceiver();

        if (netWorkReceiver != null) {
            unregisterReceiver(netWorkReceiver);
        }

        if (homeWatcherReceiver != null) {
            unregisterReceiver(homeWatcherReceiver);
        }


    }

    /**
     * Only the share icon is handled: on page 0 it also sends a page-click report, then shares
     * using a decoded string and reports the share.
     */
    @OnClick(2131362808)
    public void onMainClick(View view) {
        if (view.getId() == R.id.dNYw) {
            if (currentIndex == 0) {
                if (carToonFragment != null) {
                    EventReporter.reportPageClick(carToonFragment.getTabFragmentPageName(), "2");
                }
            }
            ShareUtils.shareSong(this, StringResources.decode(new byte[]{}, new byte[]{}), "", 3, "");
            EventReporter.reportShare("1");
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * A tab index extra above 0 that passes the child-count check switches page without animation,
     * and 0 leaves the page as it is; then the full navigation runs again for the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        if (intent != null) {
            int indx = intent.getIntExtra(PrefKeys.EXTRA_TAB_INDEX, 0);
            if (indx < mViewPager.getChildCount()) {
                if (indx != 0) {
                    mViewPager.setCurrentItem(indx, false);
                }
            }
        }
        initNavitaion(intent);
    }

    @Override
    protected void onPause() {
        // Cast listeners are removed before the foreground flag drops, mirroring onResume.
        chromecastPause();
        isForeground = false;
        super.onPause();
    }

    /**
     * Denial is stored only when the results array is exactly one PERMISSION_DENIED entry; an
     * empty array, as from a cancelled request, stores nothing, so the request can appear again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int[] desire = {PackageManager.PERMISSION_DENIED};
        if (requestCode == 101) {
            if (Arrays.equals(grantResults, desire)) {
                PreferenceUtils.putBoolean(this, PrefKeys.NOTIFY_PERMISSION_DENIED, true);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * On each resume it posts a decoded event while page 0 is current and schedules the banner
     * timeout. It also shows a prize dialog handed over across recreate() and refreshes the search
     * hint.
     */
    @Override
    protected void onResume() {
        chromecastResume();
        isForeground = true;
        super.onResume();
        if (isClickSetting) {
            isClickSetting = false;
        }
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 0) {
                EventBus.getInstance().post(StringResources.decode(new byte[]{}, new byte[]{}));
            }
        }
        postDelayRecord();
        if (show777) {
            show777 = false;
            show777dailog(showtype);
        }
        updateSearchData();
        changeSearchTags();
    }

    /**
     * Removes the same listener objects that chromecastResume adds, so callbacks stop while the
     * screen is paused.
     */
    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    /**
     * The cover threshold is 3 casts when isTypeOne() is true and 10 otherwise: with count 5 the
     * cover appears only in the first case and only for unpaid users. Below the threshold its
     * visibility is left unchanged.
     */
    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(HomeActivity.this).getSessionManager().getCurrentCastSession();
            }
        }
        int count = (int) SpCache.get(ResourceUtil.getContext(), PrefKeys.CAST_COUNT, 0);
        if (count >= (AppState.getInstance().isTypeOne() ? 3 : 10)) {

            if (!AppState.getInstance().hasPaidFlags()) {

                view_chromecast_cover.setVisibility(View.VISIBLE);
            } else {

                view_chromecast_cover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reapplies theme-dependent images after a theme switch: the Cast icon on page 3, the five
     * badge views, the page-0 background, then the highlight for the current page.
     */
    @Override
    protected void onThemeChangeType() {

        if (mViewPager.getCurrentItem() == 3) {
            if (mMediaRouteButton != null && io.github.leonhover.theme.d.l() == 0) {
                mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.y19resume_bourbons));
            } else if (mMediaRouteButton != null) {
                mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));
            }
        }
        ThemeViewEntities viewEntities = getThemeViewEntities();
        viewEntities.add(action_br);
        viewEntities.add(action_tv);
        viewEntities.add(me_2);
        viewEntities.add(action_remove);
        viewEntities.add(action_comment);
        for (View view : (Iterable<View>) viewEntities) {
            if (view instanceof CustomBadgeView) {
                ((CustomBadgeView) view).refresh();
            }
        }

        if (mViewPager != null && mViewPager.getCurrentItem() == 0) {
            ImageLoader.loadBackground(this, 276, rl_main_bg);
        }

        resetNormalUi();
        initNormalSelect(mViewPager.getCurrentItem());
    }

    /**
     * Sends ACTION_VIEW_TASK as a broadcast for whichever receiver handles the task view.
     */
    @OnClick(2131362974)
    public void onViewTask() {
        BroadcastHelper.sendBroadcast(ConfigKeys.ACTION_VIEW_TASK);
    }

    /**
     * Opens page 1 only when the featured fragment exists, that is, in normal mode.
     */
    public void openMovieOrTv(int index) {
        if (carToonFragment != null) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Hides the resume banner 10,000 ms later if it is still showing; each onResume schedules
     * another such check.
     */
    public void postDelayRecord() {
        ContextHandler.getInstance(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fl_record != null && fl_record.getVisibility() != View.GONE) {
                    fl_record.setVisibility(View.GONE);
                }
            }
        }, 10000);
    }

    /**
     * Runs on the background thread from initAllDownload because it queries both download tables.
     * When a pending item is found it starts DownloadService with action ALL_START, in the
     * foreground on Android O and later, and then binds to it.
     */
    public void sendAllMStart() {
        DataBase db = LiteOrmHelper.getInstance();
        List<DownloadItem> itemList = db.query(DownloadItem.class);
        List<DownloadTask> taskList = db.query(DownloadTask.class);

        // Restart the service when any type-3 download has not reached status 8
        boolean sendIntent = false;
        for (DownloadItem item : itemList) {
            if (item.type == 3 && item.downStatus != 8) {
                sendIntent = true;
                break;
            }
        }
        for (DownloadTask task : taskList) {
            if (task.type == 3 && task.downStatus != 8) {
                sendIntent = true;
                break;
            }
        }
        if (sendIntent) {
            Intent startButton = new Intent(HomeActivity.this, DownloadService.class);
            startButton.setAction("ALL_START");
            startButton.putExtra("myDloadType", "ALL_STOP");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(startButton);
            } else {
                startService(startButton);
            }
            bindWithService();
        }

    }

    /**
     * Sets tab and button labels from StringResources ids; a stored TAB9_CHANNEL_SWITCH of 1 picks
     * search hint 1341 instead of 195.
     */
    @Override
    protected void setViewText() {
        iv_code_gift.setMyImageDrawable(270);
        ImageLoader.loadBackground(this, 276, rl_main_bg);
        iv_icon_message.setMyImageDrawable(125);
        iv_share.setMyImageDrawable(295);
        iv_movie_tv_history.setMyImageDrawable(286);
        tv_setting.setText(StringResources.getInstance().getText(718));
        tv_mine.setText(StringResources.getInstance().getText(539));
        tv_tv.setText(StringResources.getInstance().getText(802));
        tv_br.setText(StringResources.getInstance().getText(1419));
        tv_filter.setText(StringResources.getInstance().getText(252));
        tv_comment.setText(StringResources.getInstance().getText(1296));
        int ress = (int) SpCache.get(HomeActivity.this, PrefKeys.TAB9_CHANNEL_SWITCH, 0);
        if (ress == 1) {
            tv_home_movie.setText(StringResources.getInstance().getText(764));
            tv_main_search.setText(StringResources.getInstance().getText(1341));
        } else {
            tv_main_search.setText(StringResources.getInstance().getText(195));
            tv_home_movie.setText(StringResources.getInstance().getText(764));
        }
        tv_record_go.setText(StringResources.getInstance().getText(702));
    }

    /**
     * The stored value holds an expiry in seconds after "##"; the icon shows while that expiry is
     * after now, e.g. "x##500" shows at 400 s and hides at 600 s. A value without "##" throws and
     * is swallowed, leaving visibility unchanged.
     */
    public void showCodeGift() {
        try {
            String giftInfo = PreferenceUtils.getString(App.getAppContext(), PrefKeys.CODE_GIFT_INFO, "");
            if (TextUtils.isEmpty(giftInfo)) {
                iv_code_gift.setVisibility(View.GONE);
                return;
            }
            long timeOut = Long.parseLong(giftInfo.split("##")[1]);
            if (timeOut > System.currentTimeMillis() / 1000) {
                iv_code_gift.setVisibility(View.VISIBLE);
            } else {
                iv_code_gift.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Handles every EventBus object on the main thread; each branch matches by type or by equality
     * with a key constant, and anything unmatched is ignored.
     */
    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {


                if (o instanceof PlayingStateEvent) {
                    return;
                }

                if (o instanceof CountEvent) {
                    int count = ((CountEvent) o).mCount;

                    // Count 0 shows the red dot and the message marker only for logged-in users,
                    // with both preferences defaulting to true here; 201 follows the new-theme
                    // preference, and any other count shows the dot with that number.
                    if (count == 0) {
                        boolean notice = PreferenceUtils.getBoolean(App.getAppContext(), PrefKeys.ME_RED_POINT, true);
                        boolean isLogin = UserSession.isLoggedIn();
                        if (notice && isLogin) {
                            tvMeDownedNew.setVisibility(View.VISIBLE);
                        }
                        boolean clcik = PreferenceUtils.getBoolean(App.getAppContext(), PrefKeys.MESSAGE_RED_POINT, true);
                        if (clcik && isLogin && myMusicFragment != null) {
                            myMusicFragment.setMessageVis("");
                        }
                    } else if (count == 201) {
                        boolean isNewTheme = PreferenceUtils.getBoolean(ResourceUtil.getContext(), PrefKeys.NEW_THEME, true);
                        if (isNewTheme) {
                            tvMeDownedNew.setVisibility(View.VISIBLE);
                        } else {
                            tvMeDownedNew.setVisibility(View.GONE);
                        }
                        if (myMusicFragment != null) {
                            myMusicFragment.setThemeRedVis(isNewTheme);
                        }
                    } else {
                        tvMeDownedNew.setVisibility(View.VISIBLE);
                        if (myMusicFragment != null) {
                            myMusicFragment.setMessageVis("" + count);
                        }
                    }
                    return;
                } else if (o instanceof LogoutEvent) {
                    tvMeDownedNew.setVisibility(View.GONE);
                    if (myMusicFragment != null) {
                        myMusicFragment.setMessageGone();
                    }
                } else if (o.equals(PrefKeys.EVENT_RED_POINT)) {
                    // The red-point event and PointBean hide the dot while page 2 is current and
                    // show it on any other page.
                    if (mViewPager != null && mViewPager.getCurrentItem() == 2) {
                        tvMeDownedNew.setVisibility(View.GONE);
                    } else {
                        tvMeDownedNew.setVisibility(View.VISIBLE);
                    }
                } else if (o instanceof PointBean) {
                    PointBean bean = (PointBean) o;
                    if (bean.isHasPoint()) {
                        if (mViewPager != null && mViewPager.getCurrentItem() == 2) {
                            tvMeDownedNew.setVisibility(View.GONE);
                        } else {
                            tvMeDownedNew.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (o instanceof SwitchEvent) {
                    changeSearchTags();
                } else if (o instanceof DownloadEvent) {
                    loadBusinessMode();
                } else if (o.equals(ConfigKeys.EVENT_SHOW_INTERSTITIAL)) {
                    showInterstitialAD();
                } else if (o.equals(ConfigKeys.EVENT_GUIDE_REFRESH_1) || o.equals(ConfigKeys.EVENT_GUIDE_REFRESH_2)) {
                    if (guideNewAppDialog != null) {
                        guideNewAppDialog.updateStatus("2", UserSession.getUser().pn);
                    }
                } else if (o instanceof ProductEvent) {
                    if (guideNewAppDialog != null) {
                        int flag = ((ProductEvent) o).flag;
                        if (flag == 1) {
                            r mPurchase = SubscriptionManager.getInstance().getActivePurchase();
                            if (mPurchase != null) {
                                u_product = (String) mPurchase.f().get(0);
                            }
                            guideNewAppDialog.updateStatus("2", u_product);
                        }
                    }
                } else if (o instanceof LoginEvent) {
                    if (!UserSession.isLoggedIn() && AppState.getInstance().isEnabled()) {
                        ActivityNavigator.startSourcePageForResult(HomeActivity.this, "37", 3, 0);
                    }
                } else if (o.equals(ConfigKeys.EVENT_SHOW_PREMIUM)
                        || (o instanceof String && TextUtils.equals((String) o, PrefKeys.GO_PREMIUM_PAGE))) {
                    if (mViewPager != null) {
                        mViewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                mViewPager.setCurrentItem(pages.size() - 1);
                            }
                        });
                    }
                } else if (o instanceof StateFlagEvent) {
                    App.stateFlag = false;
                    showInterstitialAD();
                }

            }
        }).subscribe(EventBus.defaultSubscriber());
    }

    private void setToolbarBg(Fragment fragment) {
    }


    /**
     * Opens search with the hint text as the word: type 13 when the current page is a
     * FeaturedFragment, 5 for other pages, 0 without a HomePagerAdapter. The search report sends
     * source 5 from page 0 with the featured fragment, otherwise 3.
     */
    @OnClick(2131363051)
    public void goSearchMovie() {
        UserSession.setPlayState(0);
        int currentItem = mViewPager.getCurrentItem();
        int source = 0;

        PagerAdapter adapter = mViewPager.getAdapter();
        int type = 0;
        if (adapter != null) {
            if (adapter instanceof HomePagerAdapter) {
                if (((HomePagerAdapter) adapter).getItem(currentItem) instanceof FeaturedFragment) {
                    type = 13;
                } else {
                    type = 5;
                }
            } else {
                type = 0;
            }
        }
        ActivityNavigator.startSearchPageWithWord(this, type, tv_main_search.getText().toString());
        source = 3;
        if (currentIndex == 0 && carToonFragment != null) {
            EventReporter.reportPageClick(carToonFragment.getTabFragmentPageName(), "1");
            source = 5;
        }

        if (quickSearchSource != 6) {
            EventReporter.reportSearch(2, "", "", "", "", source);
        }
        quickSearchSource = 1;

    }

    /**
     * Inner class so it can read the static handoff fields and call the activity's recreate().
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        private final String EXTRA_KEY = StringResources.decode(new byte[]{}, new byte[]{});
        private final String EXPECTED_VALUE = StringResources.decode(new byte[]{}, new byte[]{});

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra(EXTRA_KEY);
                TextUtils.equals(EXPECTED_VALUE, reason);
            } else if (TextUtils.equals(Refresh_UI, action)) {
                if (showtype == 0) {
                    showtype = intent.getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
                    show777 = true;
                    recreate();
                }
            }

        }
    }

}
