/*
 * Runs the launch screen: onCreate sets up the image loader and a 20-second progress timer,
 * records install, daily-open and advertising-ID data, then starts a status request and a
 * business-mode request. The business-mode reply is saved into AppState, SpCache and
 * PreferenceUtils. The language step then reads a cached strings file or downloads it, and
 * gotoMain opens the next screen and finishes this one. A failed business-mode request goes
 * straight to gotoMain, and a failed language download is retried once before doing the same. The
 * timer drives the progress bar until setProgressBarValue cancels it and fills the bar.
 */
package com.talrarel.pro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.billing.SubscriptionFlowImpl;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.ModeItem;
import com.talrarel.pro.data.bean.ModeResponse;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.LanguageUtil;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ActivityNavigator;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class SplashActivity extends BaseActivity2 {
    /**
     * Set to the wall-clock time in milliseconds before any other work in onCreate; static and
     * public, so it can still be read after this activity is gone.
     */
    public static long startAPTime = 0;
    /**
     * Shows the cover image that check777Status loads from the stored cover URL.
     */
    @BindView(R.id.dIpt)
    ImageView iv_cover;
    /**
     * The countdown timer moves it from 0 to 100, and setProgressBarValue forces it to 100.
     */
    @BindView(R.id.dKCf)
    ProgressBar pb_splash;

    private String TAG = SplashActivity.class.getSimpleName();

/**
 * Compared with several resolution fields of the business-mode reply; a match turns the related
 * flag on.
 */
private String RESS_S ="15712*174";

    /**
     * Created and started in initCountDownTimer, and cancelled by setProgressBarValue and
     * onDestroy so no tick reaches the bar after that.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.z16cruise_interface;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Failed language downloads so far: at 0 a failure retries once, above 0 it gives up and opens
     * the next screen.
     */
    int getLanguageRetryCount = 0;

    @Override
    protected String pageName() {
        return null;
    }



    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a theme) {
        // The shared styles are registered before the two theme calls below.
        ThemeStore.registerThemeStyles(theme);
        theme.r(R.attr.colorPrimary);
        theme.u(true);
    }

    /**
     * Loads the stored cover image only when the cover switch preference is 1,
     * DataSource.isDowbload() is true and more than a day has passed since registration.
     */
    private void check777Status() {
        int isSwitch = PreferenceUtils.getInt(SplashActivity.this, PrefKeys.COVER_SWITCH, 0);
        if (isSwitch == 1 && DataSource.isDowbload()) {
            long currDate = System.currentTimeMillis();
            // Treated as seconds, hence the multiply by 1000 below: regDate 1,000,000 becomes
            // 1,000,000,000 ms, and the image loads once the current time is more than 86,400,000
            // ms past that.
            long regDate = ScreenUtil.getRegisterTime();

            // show the cover image only once a day has passed since registration
            if ((currDate - (regDate * 1000)) > (1000L * 60 * 60 * 24)) {
                ImageLoader.load(this, iv_cover, PreferenceUtils.getString(SplashActivity.this, PrefKeys.COVER_URL, ""));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAPTime = System.currentTimeMillis();
        // The image loader singleton is initialised before check777Status and the network
        // callbacks run.
        initNewPlayer();
        initCountDownTimer();
        // Both App flags are reset on each launch; onDestroy sets splashDestroyed back to true.
        App.splashHandled = false;
        App.splashDestroyed = false;

        // Starts as an old user; the install-time check below turns this off when no install time
        // is stored yet.
        AppState.getInstance().oldUser = true;
        SubscriptionFlowImpl.getInstance().hasPendingLaunch = false;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        check777Status();

        // 0 means no install time is stored, so this is the first launch; the first-install event
        // also needs the referrer flag to be 0.
        installTime = (long) SpCache.getSpValue(App.getApp(), PrefKeys.INSTALL_TIME, 0L);
        int is_google_install_refer = (int) SpCache.getSpValue(App.getApp(), PrefKeys.INSTALL_REFERRER_FLAG, 0);
        if (installTime == 0 && is_google_install_refer == 0) {
            EventReporter.reportFirstInstall();


        }
        if (installTime == 0) {
            // Storing the current time makes later launches read a non-zero value and keep oldUser
            // true.
            SpCache.putSpValue(App.getApp(), PrefKeys.INSTALL_TIME, System.currentTimeMillis());
            AppState.getInstance().oldUser = false;

        }

        // The day is the year times 1000 plus the day of the year. The event fires whenever it
        // differs from the stored value, which defaults to -1.
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        if ((int) SpCache.getSpValue(App.getApp(), PrefKeys.LAST_OPEN_DAY, -1) != today) {

            EventReporter.reportDailyActive();


            // Storing today's value makes the event fire at most once per day value.
            SpCache.putSpValue(App.getApp(), PrefKeys.LAST_OPEN_DAY, today);
        }
        // Runs on a background thread, and its only result is the preference it writes.
        getIdfaInfo();

        // This request's callbacks lead to the next screen, while the status request below only
        // records a point.
        loadBusinessMode();
        // The endpoint is given in encoded form and decoded by StringResources. The reply content
        // is ignored: a body records point 1, an error code records point 2.
        ApiService.request(StringResources.decode(new byte[]{126, 58, 98, 62, 101, 116, 57, 97, 97, 57, 97, 96, 113, 33, 121, 41, 122, 43, 56, 45, 121, 35, 57}, new byte[]{22, 78}), new StatusListener() {


            @Override
            public void onCodeReceived(int code, String msg) {
                setPointData(2);
            }

            @Override
            public void onMessageReceived(int code, String body) {
                setPointData(1);
            }
        });


    }


    /**
     * Stores the advertising ID only when Google Play services report SUCCESS.
     * getAdvertisingIdInfo blocks, so it runs off the main thread, and any exception is only
     * printed so the launch carries on.
     */
    private void getIdfaInfo() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    int ret = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(SplashActivity.this);
                    if (ret == ConnectionResult.SUCCESS) {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ResourceUtil.getContext());
                        if (adInfo != null) {
                            final String id = adInfo.getId();
                            PreferenceUtils.putString(App.getContext(), PrefKeys.ADVERTISING_ID, id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * The timer runs 20 s with 100 ms ticks, and progress = 100 - remaining/200: 20,000 ms left
     * gives 0, 10,000 ms gives 50 and 0 ms gives 100.
     */
    private void initCountDownTimer() {
        pb_splash.setMax(100);
        countDownTimer = new CountDownTimer(20 * 1000, 100) {
            @Override
            public void onTick(final long millisUntilFinished) {
                final int progress = 100 - (int) (millisUntilFinished / 200);
                // The value is set on the UI thread through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pb_splash.setProgress(progress);
                    }
                });
            }

            @Override
            public void onFinish() {
                pb_splash.setProgress(100);
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Sets the legacy merge sort system property and initialises the Universal Image Loader
     * singleton with a default configuration for the application context.
     */
    private void initNewPlayer() {
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(App.getContext())
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);
    }

    /**
     * Cancels the timer first so a late tick cannot lower the bar again, fills the bar to 100,
     * then hides it 200 ms later.
     */
    private void setProgressBarValue() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (pb_splash != null) {
            pb_splash.setProgress(100);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pb_splash.setVisibility(View.GONE);
                }
            }, 200);

        }

    }

    /**
     * Loads and applies the string resources, then opens HomeActivity when DataSource.isDowbload()
     * is false, or the main screen with this intent's extras and data when it is true, and
     * finishes. Several callbacks reach it. The work runs on the UI thread, and an exception
     * anywhere in the block skips finish() and is swallowed.
     */
    private synchronized void gotoMain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringResources.getInstance().loadStrings();
                    StringResources.getInstance().applyStrings();
                    if (!DataSource.isDowbload()) {
                        HomeActivity.startMyActivity(SplashActivity.this);
                    } else {
                        ActivityNavigator.startMainWithData(SplashActivity.this, getIntent().getExtras(), getIntent().getData());
                    }
                    finish();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Looks for a cached strings file at download path/C/CS.txt, where C is the language code and
     * S is getLanguage2(). A non-empty file goes straight to gotoMain; otherwise the strings are
     * downloaded and written to that same path.
     */
    private void getLanguageStringData() {

        final String dirPath = StorageUtils.getDownloadFilePath() + File.separator + LanguageUtil.getLanguageCode(ResourceUtil.getContext()) + File.separator;
        final String filename = LanguageUtil.getLanguageCode(ResourceUtil.getContext()) + AppShareUtils.getLanguage2() + ".txt";
        String temp = FileUtil.readFile(new File(dirPath + filename));

        if (TextUtils.isEmpty(temp)) {

            ApiService.fetchLanguageStrings(new StatusListener() {
                @Override
                public void onCodeReceived(int code, String msg) {
                    // Reports the failure with 3 as its first argument. The first failure raises
                    // the counter and retries; the next one opens the next screen without
                    // downloaded strings.
                    EventReporter.reportIntTripleC(3, 3, movie_switch_source);
                    if (getLanguageRetryCount > 0) {
                        gotoMain();
                        dismissProgressDialog();
                    } else {
                        getLanguageRetryCount++;
                        getLanguageStringData();
                    }

                }

                @Override
                public void onMessageReceived(final int code, final String body) {


                    // Reports 1 for a non-empty body and 2 for an empty one. In both cases the
                    // body is written to the cache path and the strings are reloaded before
                    // gotoMain.
                    if (!TextUtils.isEmpty(body)) {
                        EventReporter.reportIntTripleC(1, 3, movie_switch_source);
                    } else {
                        EventReporter.reportIntTripleC(2, 3, movie_switch_source);
                    }
                    dismissProgressDialog();

                    FileUtil.writeFile(body, dirPath, filename);
                    StringResources.getInstance().loadStrings();
                    gotoMain();
                }
            });

        } else {
            gotoMain();
        }

    }


    /**
     * Only ever 1 in this class; passed as the third argument of each EventReporter call here.
     */
    private int movie_switch_source = 1;

    /**
     * Read from SpCache in onCreate and 0 until the first launch stores a value.
     */
    long installTime = 0;

    /**
     * Sends the stored attribution data, or "0" when none is stored, and applies the reply. A
     * failure calls setProgressBarValue and then gotoMain, and a reply always ends with
     * setProgressBarValue.
     */
    private void loadBusinessMode() {
        ApiService.fetchBusinessMode((String) SpCache.getSpValue(this, PrefKeys.ATTRIBUTION_DATA, "0"), new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                setProgressBarValue();
                EventReporter.reportIntTripleC(3, 1, movie_switch_source);
                gotoMain();
            }

            @Override
            public void onMessageReceived(final int code, final String body) {
                // A null parse result is handled like a non-200 status.
                ModeResponse modeResponse = JsonUtils.fromJson2(body, ModeResponse.class);
                // Settings and the language step run only for status 200 with non-null data;
                // otherwise the next screen opens at once. The progress bar is completed either way.
                if (modeResponse != null && modeResponse.getStatus() == 200) {
                    if (modeResponse != null && modeResponse.getData() != null) {

                        if (modeResponse.getData() != null) {
                            SpCache.putSpValue(SplashActivity.this, PrefKeys.PRIZE_VIDEO_TIME, modeResponse.getData().prize_video_time);
                        }
                        AppState.getInstance().searchUnion = modeResponse.getData().search_union;

                        // Tab7 is enabled exactly when its resolution equals RESS_S, and a missing
                        // tab7 leaves AppState unchanged.
                        if (modeResponse.getData().getTab7() != null) {
                            if (modeResponse.getData().getTab7().resolution.equals(RESS_S)) {
                                AppState.getInstance().setTab7Enabled(true);
                            } else {
                                AppState.getInstance().setTab7Enabled(false);
                            }
                        }

                        if (modeResponse.getData().getTab5() != null) {
                            int isMW4 = 0;
                            if (modeResponse.getData().getTab5().resolution.equals(RESS_S)) {
                                isMW4 = 1;
                            }

                            // The stored 0/1 value is written only when it differs.
                            if (isMW4 != (int) SpCache.getSpValue(SplashActivity.this, PrefKeys.TAB5_FLAG, 0)) {
                                SpCache.putSpValue(SplashActivity.this, PrefKeys.TAB5_FLAG, isMW4);
                            }
                        }
                        if (modeResponse.getData().getTab9() != null) {
                            AppState.getInstance().setTab9(modeResponse.getData().getTab9());
                        }
                        if (modeResponse.getData().getTab9() != null) {
                            boolean isPlatformAdFlag = modeResponse.getData().getTab9().resolution.equals(RESS_S);
                            AppState.getInstance().keyA = modeResponse.getData().getTab9().resolution;
                            boolean isPlatformAdFlag2 = modeResponse.getData().getTab9().resolution_tmp.equals(RESS_S);
                            // Sets the 0/1 channel switch that is saved below the paid-flag block.
                            boolean minimize_id = (modeResponse.getData().getTab9().resolution_tmp_tt.equals(RESS_S));
                            int isminimize_plar = 0;
                            if (minimize_id) {
                                isminimize_plar = 1;
                            }
                            // PAID_SWITCH defaults to false, so a fresh install takes this branch
                            // and reports 1 or 2 depending on the outcome.
                            if (!(boolean) SpCache.getSpValue(SplashActivity.this, PrefKeys.PAID_SWITCH, false)) {


                                // Enabling needs resolution and resolution_tmp both to match, and
                                // the paid flag to be unset.
                                if (isPlatformAdFlag && isPlatformAdFlag2 && !AppState.getInstance().isPaidFlag()) {
                                    EventReporter.reportIntTripleC(1, 2, movie_switch_source);
                                    AppState.getInstance().setPaidFlag(true);
                                    SpCache.putSpValue(SplashActivity.this, PrefKeys.PAID_SWITCH, true);
                                } else {
                                    EventReporter.reportIntTripleC(2, 2, movie_switch_source);
                                    AppState.getInstance().setPaidFlag(false);
                                    SpCache.putSpValue(SplashActivity.this, PrefKeys.PAID_SWITCH, false);
                                }
                            } else {
                                // Once the switch is stored as true, only a non-matching
                                // resolution_tmp clears it; resolution alone no longer matters.
                                if (!isPlatformAdFlag2) {
                                    AppState.getInstance().setPaidFlag(false);
                                    SpCache.putSpValue(SplashActivity.this, PrefKeys.PAID_SWITCH, false);
                                }
                            }
                            if (isminimize_plar != (int) SpCache.getSpValue(SplashActivity.this, PrefKeys.TAB9_CHANNEL_SWITCH, 0)) {
                                SpCache.putSpValue(SplashActivity.this, PrefKeys.TAB9_CHANNEL_SWITCH, isminimize_plar);
                            }
                        }



                        // Only the first tab1 item is used. Its resolution and sword go into
                        // AppState on every successful reply.
                        if (modeResponse.getData().getTab1() != null && modeResponse.getData().getTab1().getData() != null && !modeResponse.getData().getTab1().getData().isEmpty()) {
                            String resolution = modeResponse.getData().getTab1().getData().get(0).getResolution();
                            ModeItem modeItem = modeResponse.getData().getTab1().getData().get(0);
                            AppState.getInstance().keyB = resolution;
                            AppState.getInstance().currentKey =modeResponse.getData().getTab1().getData().get(0).getSword();

                            // Once FILTER_FLAG is true this block is skipped on later launches, so
                            // the filter state stays "1". Until then a non-match stores "3" and
                            // reports tab1's message.
                            if (!PreferenceUtils.getBoolean(SplashActivity.this, PrefKeys.FILTER_FLAG, false)) {
                                boolean isFilterFlag = modeResponse.getData().getTab1().getData().get(0).getResolution().equals(RESS_S);
                                String tab1Resolution = modeResponse.getData().getTab1().getData().get(0).getResolution();
                                PreferenceUtils.putString(SplashActivity.this, PrefKeys.TAB1_RESOLUTION, tab1Resolution);
                                if (isFilterFlag) {
                                    EventReporter.reportIntTripleC(1, 1, movie_switch_source);
                                    PreferenceUtils.putBoolean(SplashActivity.this, PrefKeys.FILTER_FLAG, true);

                                    PreferenceUtils.putString(SplashActivity.this, PrefKeys.FILTER_STATE, "1");
                                } else {
                                    PreferenceUtils.putString(SplashActivity.this, PrefKeys.FILTER_STATE, "3");
                                    EventReporter.reportQuadMixed(2, 1, movie_switch_source, modeResponse.getData().getTab1().getMsg());
                                }

                            }
                            if (DataSource.isDowbload()) {
                                // Index 2 needs at least 3 entries and indexes 4 and 5 need at
                                // least 6, hence size > 2 and > 5. A list of 4 stores only item 2.
                                if (modeItem.getImg2() != null && modeItem.getImg2().size() > 2) {

                                    PreferenceUtils.putString(App.getContext(), PrefKeys.IMG2_ITEM_2, modeItem.getImg2().get(2));

                                    if (modeItem.getImg2().size() > 5) {

                                        PreferenceUtils.putString(App.getContext(), PrefKeys.IMG2_ITEM_4, modeItem.getImg2().get(4));
                                        PreferenceUtils.putString(App.getContext(), PrefKeys.IMG2_ITEM_5, modeItem.getImg2().get(5));

                                    }
                                }

                                // An empty or null API1 or DP value leaves the stored value as it
                                // was.
                                if (!TextUtils.isEmpty(modeItem.getApi1())) {

                                    PreferenceUtils.putString(App.getContext(), PrefKeys.API1, modeItem.getApi1());
                                }
                                if (!TextUtils.isEmpty(modeItem.getDp())) {
                                    PreferenceUtils.putString(App.getContext(), PrefKeys.DP, modeItem.getDp());

                                }
                            }

                        }
                        // Runs after all settings are saved and ends in gotoMain on every path.
                        getLanguageStringData();
                    } else {
                        gotoMain();
                    }
                } else {
                    gotoMain();
                }
                // Reached after every branch of the reply, success or not.
                setProgressBarValue();
            }
        });
    }

    /**
     * Counts splash launches and reports the previous launch's battery status, code and time. It
     * then stores this launch's values for the next report, so the first report sends the defaults
     * 0, 0 and 0. Any exception is swallowed.
     */
    private void setPointData(int code) {

        try {
            int times = (int) SpCache.getSpValue(App.getApp(), PrefKeys.SPLASH_COUNT, 0);
            SpCache.putSpValue(App.getApp(), PrefKeys.SPLASH_COUNT, times + 1);
            int batteryStatus = ScreenUtil.getBatteryStatus(this);
            // status 0 is reported as 6, 1..5 as they are, anything else as 0
            switch (batteryStatus) {
                case 0:
                    batteryStatus = 6;
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    break;
                default:
                    batteryStatus = 0;
            }
            long lastTimes = (long) SpCache.getSpValue(App.getApp(), PrefKeys.LAST_POINT_TIME, 0L);
            int lastCode = (int) SpCache.getSpValue(App.getApp(), PrefKeys.LAST_POINT_CODE, 0);
            int lastBatteryStatus = (int) SpCache.getSpValue(App.getApp(), PrefKeys.LAST_BATTERY_STATUS, 0);
            // Sent before the puts below overwrite the stored values.
            EventReporter.reportLongStats(lastBatteryStatus, lastCode, lastTimes);
            long curTimes = new Date().getTime();
            SpCache.putSpValue(App.getApp(), PrefKeys.LAST_BATTERY_STATUS, batteryStatus);
            SpCache.putSpValue(App.getApp(), PrefKeys.LAST_POINT_TIME, curTimes);
            SpCache.putSpValue(App.getApp(), PrefKeys.LAST_POINT_CODE, code);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, and the timer is cancelled so it cannot tick after the
        // activity is gone.
        App.splashDestroyed = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
