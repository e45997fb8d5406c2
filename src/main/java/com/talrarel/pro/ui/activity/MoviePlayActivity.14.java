package com.talrarel.pro.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ui.dialogs.UnlockVideoDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ActivityStack;
import com.talrarel.pro.util.AudioFocusManager;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.ContextHandler;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.TimeFormatter;
import com.talrarel.pro.view.MarqueeTextView;
import com.talrarel.pro.view.videogesture.BrightnessHelper;
import com.talrarel.pro.view.videogesture.CenterIndicatorView;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;

// Movie playback screen.
public class MoviePlayActivity extends BaseActivity2 implements Player.Listener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        VideoGestureLayout.VideoGestureListener,
        VideoGestureLayout.VideoLockGestureListener {
    private String ori_type = "1";
    private int oldVolume = 0;
    private long newProgress = 0;
    private long oldProgress = 0;
    private float brightness = 1.0f;
    private WindowManager.LayoutParams mLayoutParams;
    private BrightnessHelper mBrightnessHelper;

    @BindView(R.id.dhom)
    CenterIndicatorView scl;
    private boolean mScheudle = false;
    private float mPlaySpeed = 1.0f;
    private boolean isPlayAndD = false;
    private boolean is_LocComm = false;
    private String mRootId = "";

    String title = "";
    private boolean isClickPlayPause = false;
    private boolean isFirstShowVideo = false;

    private boolean fromPip = false;

    @BindView(R.id.dePs)
    VideoGestureLayout ly_VG;

    @BindView(R.id.dGnz)
    ThemeImageView iv_pip;

    @BindView(R.id.ddoC)
    ImageView next_player;

    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;

    @BindView(R.id.deOD)
    ImageView iv_back;

    @BindView(R.id.dfCn)
    ImageView iv_back2;

    @BindView(R.id.dfXY)
    TextView end_time;

    @BindView(R.id.dGSC)
    TextView end_time_land;

    @BindView(R.id.dNuM)
    TextView tv_title2;

    @BindView(R.id.deEp)
    TextView tv_subtitle;

    @BindView(R.id.dDKO)
    SeekBar progressSeekBar;

    @BindView(R.id.ddqZ)
    SeekBar progressSeekBarLand;

    @BindView(R.id.dmBx)
    SeekBar progressSeekBarPip;


    @BindView(R.id.dJtg)
    TextView progressCurrentTime;


    @BindView(R.id.dBbG)
    LinearLayout ly_power_view;

    @BindView(R.id.dbrJ)
    LinearLayout ly_screen_da;

    @BindView(R.id.dEEp)
    TextView tv_playing_speed;

    private AudioManager mAudioManager;
    int jiange_data = (Integer) SpCache.getSpValue(ResourceUtil.getContext(),
            PrefKeys.KEY_JIANGE_DATA, 0);

    @BindView(R.id.dHMk)
    public RelativeLayout rl_playerview_container;

    private LinearLayout.LayoutParams rl_playerview_container_layoutParams;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    private Context context = this;
    AudioFocusManager audioFocusManager;

    @BindView(R.id.dBzn)
    MarqueeTextView tv_paomadeng;

    private String martist;
    private String movie_id;
    private String season_id;
    private String watch_id;
    private int mSource;
    private int movie_type;
    private String mtitle;
    private String for_movielist_id;
    private boolean shareStatus;
    private boolean shareDialogFlag;
    private String pipPlayUrl;

    @BindView(R.id.dezt)
    View view_line;

    @BindView(R.id.dFhI)
    View progress_adjustment;

    @BindView(R.id.dcLf)
    View view_progress_bar;

    @BindView(R.id.dmXu)
    View view_progress_bar_multi_line;

    @BindView(R.id.dHmU)
    public LinearLayout ll_container;

    @BindView(R.id.dMzY)
    RelativeLayout rl_banner_all;

    @BindView(R.id.dfzw)
    TextView tv_episodes;

    @BindView(R.id.dATl)
    TextView tv_x_speed;

    private boolean isClickHome;
    private boolean isPIPMode;
    private HomeKeyReceiver mHomeKeyReceiver;
    private String nowPlayingUrl;
    private int click_playing_Type;
    private boolean isClickPip;
    boolean isScreenLockStatus;
    private int clickPipType = 0;
    private com.android.player.b player;
    private int process;
    private UnlockVideoDialog unLockVideoDialog;
    private long waiting_len;
    private float x3clickSP = 1.0f;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private boolean isSeekBarTo = false;

    // Enters picture-in-picture when the home key closes the system dialogs.
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                if (!isToolsOut && TextUtils.equals(reason, ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    isClickHome = true;
                    enterPicInPic("2");
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            ori_type = "2";
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                if (!isClickPip && !isPIPMode){
                    SubscribeGuideActivity.start(context);
                }
                ly_VG.setOpenScale(true);
                ivScreenLock.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.GONE);
                ly_screen_da.setVisibility(View.GONE);
                iv_back.setVisibility(View.GONE);
                iv_back2.setVisibility(View.VISIBLE);
                tv_x_speed.setVisibility(View.VISIBLE);
                tv_episodes.setVisibility(View.VISIBLE);
                next_player.setVisibility(View.VISIBLE);
                iv_pip.setVisibility(View.GONE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!AppState.getInstance().hasPaidFlags()){
                            tv_paomadeng.setVisibility(View.VISIBLE);
                            tv_paomadeng.setContent(AppState.getInstance().channel);
                        }
                    }
                },60000);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rl_playerview_container.setLayoutParams(lp);
                ll_container.setLayoutParams(lp);

                view_progress_bar.setVisibility(View.GONE);
                view_progress_bar_multi_line.setVisibility(View.VISIBLE);
                view_progress_bar_multi_line.setLayoutParams(rlParamsLand_view_progress_bar_multi_line);
                setSubTitleLocation(1);
                setSubTitleLocation2();
                progress_adjustment.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = rl_banner_all.getLayoutParams();
                layoutParams.width = getMyWindowWidth() / 2;
                rl_banner_all.setLayoutParams(layoutParams);
                rl_banner_all.setVisibility(View.VISIBLE);
                tv_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                goneSystemUi();
                hideControl();
                ly_power_view.setVisibility(View.VISIBLE);
                setPowerType();
                setScale(false);
                BannerAdManager.getInstance().pauseListenerBanner();
            } else {
                //竖屏
                ly_power_view.setVisibility(View.GONE);
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    iv_pip.setVisibility(View.VISIBLE);
                }
                ori_type = "1";
                ivScreenLock.setVisibility(View.GONE);
                tv_x_speed.setVisibility(View.GONE);
                tv_episodes.setVisibility(View.GONE);
                next_player.setVisibility(View.GONE);
                tv_paomadeng.setVisibility(View.GONE);
                tv_paomadeng.stopRoll();
                isScreenLockStatus = false;
                ivScreenLock.setMyImageDrawable(113);
                tv_title2.setVisibility(View.GONE);
                ly_screen_da.setVisibility(View.VISIBLE);
                iv_back.setVisibility(View.VISIBLE);
                iv_back2.setVisibility(View.INVISIBLE);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rl_playerview_container_layoutParams.height);
                ll_container.setLayoutParams(lp);
                rl_playerview_container.setLayoutParams(lp);

                view_progress_bar_multi_line.setVisibility(View.GONE);
                view_progress_bar.setVisibility(View.VISIBLE);
                view_progress_bar.setLayoutParams(rlParamsPor_view_progress_bar);
                setSubTitleLocation(1);
                setSubTitleLocation2();
                progress_adjustment.setVisibility(View.GONE);
                visibleSystemUi();
                closeNativeAd3();
                rl_banner_all.setVisibility(View.GONE);
                tv_subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                closeNativeAd();
                setScale(true);
                BannerAdManager.getInstance().resumeListenerBanner();
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ActivityStack.getInstance().finishActivity(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        ActivityStack.getInstance().addActivity(ByteTextUtil.decode(new byte[]{}, new byte[]{}), this);

        movie_id = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        watch_id = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        season_id = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        mSource = getIntent().getIntExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), 0);
        movie_type = getIntent().getIntExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), 0);
        mtitle = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        for_movielist_id = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        pipPlayUrl = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        martist = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        isFirstShowVideo = getIntent().getBooleanExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), false);
        shareStatus = getIntent().getBooleanExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), false);
        shareDialogFlag = getIntent().getBooleanExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), false);
        fromPip = getIntent().getBooleanExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), false);
        isPlayAndD = getIntent().getBooleanExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), false);
        mScheudle = getIntent().getBooleanExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), false);
        mPlaySpeed = getIntent().getFloatExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), 1.0f);
        is_LocComm = getIntent().getBooleanExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), false);
        mRootId = getIntent().getStringExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        initView();
        process = 1;
        AppState.getInstance().vipFlag = true;
        loadDetail();
        initRewarded();
        // The stored interval is in seconds; default to 30 s
        if (jiange_data == 0) {
            jiange_data = 30000;
        } else {
            jiange_data = jiange_data *1000;
        }
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mHomeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(mHomeKeyReceiver, intentFilter);
        waiting_len = System.currentTimeMillis();
        showControl();
        regAudioFocusListener();
        initChromecast();
        initHCommentLayout();
        Log.d("PIPIN", "onCreate");
    }
    @Override
    protected void onDestroy() {
        saveHistoryTime2(false);
        super.onDestroy();
        mSubtitleEngine.destroy();
        stopProgressLoop();
        releasePlayer();
        mSubtitleEngine.destroy();
        RewardedAdManager.rewardedShowing = false;
        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
        }
        if (audioFocusManager != null) {
            audioFocusManager.abandonAudioFocus();
        }
        descryAdLister();
        Log.d("PIPIN", "onDestroy");
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
        if (isPlaying()) {
            isClickPlayPause = true;
            click_playing_Type = 1;
            onVideoPlayPause();
        } else {
            onVideoPlayStart();
        }
    }

    @Override
    public void onDown(MotionEvent e) {
        if (player != null){
            oldProgress = player.o().getContentPosition();
        }
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;
        // -1 means the window follows the system brightness
        if (brightness == -1) {
            brightness = mBrightnessHelper.getBrightness() / 255f;

        }
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {
        controllerTimer();
        isSeekBarTo = true;
        saveHistoryTime(false);
    }

    @Override
    public void onEndLongPress(MotionEvent e) {
        tv_playing_speed.setVisibility(View.GONE);
        setPlaySpeed(x3clickSP);
    }

    @Override
    public void onFF_REWGesture(MotionEvent e2, MotionEvent e1, float distanceX, float distanceY) {
        isSeekBarTo = true;
        float mOffset = e1.getX() - e2.getX();
        if (mOffset > 5) {
            scl.setMyImageDrawable(120);
            newProgress = (long) (oldProgress + mOffset * 500);
            if (player != null && newProgress > player.getDuration()) {
                newProgress = player.getDuration();
            }
        } else if (mOffset < -5) {
            scl.setMyImageDrawable(105);
            newProgress = (long) (oldProgress + mOffset * 500);
            if (newProgress < 0) {
                newProgress = 0;
            }
        }
        if (player != null){
            isSeekBarTo = true;
            progressSeekBar.setProgress((int) newProgress);
            progressSeekBarLand.setProgress((int) newProgress);
            player.seekTo(newProgress);
            String s = TimeFormatter.formatTime(newProgress/1000);
            progressCurrentTime.setText(s);
            if (TextUtils.equals("1", ori_type)) {
                scl.setTvProgress(s + "/" + end_time.getText());
            } else if (TextUtils.equals("2", ori_type)) {
                scl.setTvProgress(s + "/" + end_time_land.getText());
            }
            scl.setProgressVisibility(View.GONE);
            scl.show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isScreenLockStatus) {
                if (ivScreenLock != null) {
                    ivScreenLock.setVisibility(View.VISIBLE);
                }
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tv_playing_speed.setTextSize(15f);
        } else {
            tv_playing_speed.setTextSize(10f);
        }
        tv_playing_speed.setVisibility(View.VISIBLE);
        x3clickSP = mPlaySpeed;
        setPlaySpeed(3.0f);
    }



    @Override
    protected void onPause() {
        super.onPause();
        if (!isClickHome && !isClickPip){
            onVideoPlayPause();
        }
        sendTimePoint(1L);
        Log.d("PIPIN", "onPause");
    }
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            progressSeekBarPip.setVisibility(View.VISIBLE);
            closeNativeAd();
            isPIPMode = true;
        } else {
            isPIPMode = false;
            progressSeekBarPip.setVisibility(View.GONE);
            if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
                unLockVideoDialog.dismiss();
            }
            if (clickPipType == 0)
            {
                ContextHandler.getInstance(App.getAppContext()).post(new Runnable(){
                    @Override
                    public void run() {
                        if (App.currentActivity != null && isClickHome) {
                            startMyActivity(App.currentActivity, movie_id, season_id, watch_id, title, movie_type, mSource, martist, for_movielist_id, true,
                                    shareStatus, shareDialogFlag, true, nowPlayingUrl, isPlayAndD, mPlaySpeed, false, false, mRootId);
                            finish();
                        }
                        if (InterstitialAdManager2.getInstance().tryShowAd(App.getAppContext(), null)) {
                            EventReporter.report(8);
                        }
                    }
                });
            }
            isClickPip = false;
            isClickHome = false;
        }
    }
}
