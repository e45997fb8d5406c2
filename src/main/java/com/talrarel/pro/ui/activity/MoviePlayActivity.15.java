package com.talrarel.pro.ui.activity;

import android.media.AudioManager;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.dialogs.MovieSubtitleDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TimeFormatter;
import com.talrarel.pro.util.WindowFlagUtils;
import com.talrarel.pro.view.RestoreClickSpan;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import java.util.Date;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {

    @BindView(R.id.ddFw)
    View player_mask;
    boolean isScreenLockStatus;
    @BindView(R.id.diAp)
    ThemeImageView iv_screen_da;
    @BindView(R.id.dGnz)
    ThemeImageView iv_pip;
    @BindView(R.id.dgZZ)
    View ic_remind_server2;
    @BindView(R.id.dfrH)
    ThemeImageView iv_first_in_play;
    @BindView(R.id.diLd)
    ThemeImageView ib_share;
    @BindView(R.id.dmOw)
    ThemeImageView ib_tv_fake;
    @BindView(R.id.dMDI)
    ThemeImageView ib_tv;
    @BindView(R.id.dKSO)
    ThemeImageView adj_player_retreat_quickly;
    @BindView(R.id.dawu)
    ThemeImageView adj_player_fast_forward;
    @BindView(R.id.dhhn)
    ThemeImageView adj_player_state;
    @BindView(R.id.deap)
    ThemeImageView iv_movie_subtitle;
    @BindView(R.id.diKG)
    ThemeImageView iv_stop_show;
    @BindView(R.id.dEYj)
    Button btn_retry;
    @BindView(R.id.dkQS)
    ThemeImageView iv_movie_more;
    @BindView(R.id.dkSt)
    RelativeLayout rl_control;
    @BindView(R.id.ddKf)
    ProgressBar control_progress_bar;
    @BindView(R.id.dJtg)
    TextView progressCurrentTime;
    @BindView(R.id.dMJe)
    TextView progressCurrentTimeLand;
    @BindView(R.id.dcZS)
    TextView tv_progress_message;
    @BindView(R.id.dHfX)
    TextView tv_progress_message2;
    @BindView(R.id.dIJO)
    TextView tv_no_dub_title;
    @BindView(R.id.diNm)
    TextView tv_no_dub_desc1;
    @BindView(R.id.diNC)
    TextView tv_no_dub_desc2;

    @BindView(R.id.dipj)
    ThemeImageView iv_s_top_bg;
    @BindView(R.id.dHLj)
    TextView tv_scale;
    private VideoPlayer player;
    private AudioManager mAudioManager;
    private int maxVolume = 0;
    private int oldVolume = 0;

    @BindView(R.id.dGSC)
    TextView end_time_land;
    @BindView(R.id.dfXY)
    TextView end_time;
    /**
     * 横屏播放/暂停按钮
     */
    @BindView(R.id.dIIm)
    ThemeImageView startOrStopLand;

    @BindView(R.id.dIqj)
    ThemeImageView startOrStop;

    @BindView(R.id.dDKO)
    SeekBar progressSeekBar;
    @BindView(R.id.ddqZ)
    SeekBar progressSeekBarLand;

    @BindView(R.id.dePs)
    VideoGestureLayout ly_VG;

    @BindView(R.id.dfzw)
    TextView tv_episodes;
    @BindView(R.id.dCPq)
    TextView tv_episodes_main;

    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;

    //字幕选择对话框
    MovieSubtitleDialog movieSubtitleDialog;
    private String mRootId = "";
    //播放的电影信息
    private MovieDetailBean2 movieTVHomeBean;
    private String mtitle;
    private int mSource;
    public EpisodeAdapter mAdapter;
    private int page_type;
    private String movie_id;

    private long openTime;

    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;

    String seasonname = "";

    boolean isShowAlreadyText = false;
    String title = "";

    private boolean isClickPlayPause = false;
    private int page_load;
    private int process;
    private boolean isToolsOut = false;

    private boolean clickServiceType = false;

    boolean mVideoCached = false;//播放的是缓存的数据还是远程的数据

    boolean isFirstDecoderFailed = false;


    private long total_len = 0;
    private long waiting_len;
    private long cache_len = 0;
    private long is_local = 0;
    private long firsttime = -1;
    private long firsttime2 = -1;
    private long lagtimes = 0;
    private long lagtimes_server = 0;
    private long STATE_READY_time = 0;
    private long STATE_BUFFERING_time = 0;
    private long STATE_BUFFERING_time2 = 0;
    private boolean isBUffeRing = false;
    private long BUFFERING_NUM = 0;

    private String ori_type = "1";

    @BindView(R.id.dCEv)
    TabLayout mTabLayout;

    private boolean isSetHistory = false;

    @BindView(R.id.dihH)
    ThemeImageView iv_vipPlayer_bg;


    private boolean isClickHome;//点击电源键和搬到后台
    private boolean isClickPip;//点击画中画
    private boolean isPIPMode;//画中画模式

    private boolean isLockMovie;

    private int click_playing_Type;


    private boolean isFirstShowVideo = false;//是否第一次播放成功

    //是否播放第三方ad
    private boolean isiVideoAdShowing = true;

    @BindView(R.id.dfOc)
    RelativeLayout ll_ad_stop_view;

    //0代表没有点击画中画按钮直接返回，1代表了点击画中画按钮
    private int clickPipType = 0;

    private boolean isFirstPlayer = true;


    private boolean isSeekBarTo = false;

    private int play_type = 1;//1代表非seekTo,2代表seekTo

    private int if_success = 3;//1代表成功，0代表失败,3代表没有结果

    private int localParsingmSource;

    public static int selectPlayingServerType = 2;

    private MovieData mdatabean = new MovieData();

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING://缓冲中
                if (AppState.getInstance()
                        .hasPaidFlags()) {
                    tv_progress_message.setVisibility(View.GONE);
                } else {
                    tv_progress_message.setVisibility(View.VISIBLE);
                }
                isBUffeRing = true;
                control_progress_bar.setVisibility(View.VISIBLE);
                tv_progress_message2.setVisibility(View.VISIBLE);
                btn_retry.setVisibility(View.GONE);
                if (isFirstPlayer) {
                    firsttime = System.currentTimeMillis();
                    firsttime2 = System.currentTimeMillis();
                }

                STATE_BUFFERING_time = System.currentTimeMillis();
                boolean isbuff = STATE_BUFFERING_time - STATE_READY_time > 500;//判断这次的进入idle是否正常，小于500为正常
                //1用户seekTo 导致的缓冲属于正常。 2切换过集和服务器导致的缓冲都不记录。  3第一次播放不记录
                if (!isSeekBarTo && !isFirstPlayer && isbuff && !clickServiceType) {
                    STATE_BUFFERING_time2 = System.currentTimeMillis();
                    if (localParsingmSource == 1 || localParsingmSource == 5) {
                        lagtimes += 1;
                    } else if (localParsingmSource == 8) {
                        lagtimes_server += 1;
                    }
                }
                //判断是否超过500毫秒
                long buff_time = STATE_BUFFERING_time - STATE_READY_time;
                boolean isLong = buff_time > 500;//只收集超过500毫秒的卡顿
                if (!isSeekBarTo && !isFirstPlayer && isbuff && !clickServiceType && isLong) {
                    BUFFERING_NUM++;
                }
                //重置Ready时间
                STATE_READY_time = 0;
                break;
            case Player.STATE_READY:
                isBUffeRing = false;
                iv_vipPlayer_bg.setVisibility(View.GONE);
                STATE_READY_time = System.currentTimeMillis();
                STATE_BUFFERING_time2 = 0;
                if (clickServiceType) {
                    clickServiceType = false;
                }
                boolean isbuff2 = STATE_READY_time - STATE_BUFFERING_time > 10000;

                if (ScreenUtil.getBufferPopRatio() > 2.0f && STATE_BUFFERING_time > 0 && !isSeekBarTo && (isbuff2 || BUFFERING_NUM >= 3)) {
                    BUFFERING_NUM = 0;
                    showPlayWhileownloadingPOP();
                }
                STATE_BUFFERING_time = 0;
                player_mask.setVisibility(View.GONE);
                control_progress_bar.setVisibility(View.GONE);
                tv_progress_message.setVisibility(View.GONE);
                tv_progress_message2.setVisibility(View.INVISIBLE);
                btn_retry.setVisibility(View.GONE);
                startProgressLoop();
                if (isFirstPlayer) {
                    isFirstPlayer = false;
                    waiting_len = System.currentTimeMillis() - waiting_len;
                    firsttime = (System.currentTimeMillis() - firsttime) / 1000;
                    firsttime2 = System.currentTimeMillis() - firsttime2;
                }
                //获取视频时长
                if (player != null) {
                    final long totalTime = player.getDuration();
                    long currentPlayTimePosition = player.getExoPlayer().getContentPosition();

                    long totalTimeTemp = totalTime / 1000;
                    String total = TimeFormatter.format(totalTimeTemp);
                    end_time.setText(total);
                    end_time_land.setText(total);
                    setHistoryProgress(mdatabean);
                    if (!isFirstShowVideo) {
                        isFirstShowVideo = true;
                    }
                    if (if_success == 3) {
                        if_success = 1;
                        cache_len = (new Date().getTime() - cache_len) / 1000;
                    }
                    long total_len2 = totalTime / 1000;
                    total_len = total_len2;

                    if ((!isClickPip && !isPIPMode && !ResourceUtil.isForeground(this)) || !isiVideoAdShowing) {
                        onVideoPlayPause();
                    }
                    showColView(0);
                    if (ResourceUtil.isForeground(this) && !isShowAlreadyText && isPlaying()) {
                        if (mVideoCached) {
                            showAlreadyText(true);
                        } else if (is_local == 1) {
                            showAlreadyText(false);

                        }
                    }
                }
                if (isSeekBarTo) {
                    isSeekBarTo = false;
                }

                if (!isClickPip && !isPIPMode) {
                    rl_control.setVisibility(View.VISIBLE);
                }
                controllerTimer();
                movieLinkShare(mdatabean);
                showpop3();
                break;
            case Player.STATE_ENDED: {
                stopProgressLoop();
                setNextOnePlayer(mdatabean);
            }
            break;

        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String exceptionError = error.getCause() != null ? error.getCause().getMessage() : error.getMessage();
        if (!isFirstDecoderFailed && !TextUtils.isEmpty(exceptionError) && (exceptionError.contains(StringResources.decode(new byte[]{},
                new byte[]{})) || exceptionError.contains(StringResources.decode(new byte[]{},
                new byte[]{})))) {
            isFirstDecoderFailed = true;
            if (mdatabean != null && !TextUtils.isEmpty(mdatabean.firstText)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initPlayer(mdatabean.movieTitle, mdatabean.firstText, selectPlayingServerType);
                    }
                });
            }
            return;
        }


        clickServiceType = true;
        EventReporter.reportLargeEvent(movie_id, page_type + "", "6", exceptionError, localParsingmSource + "", "", 6,
                StringResources.decode(new byte[]{}, new byte[]{}), mdatabean.firstText, process, page_load, mdatabean.movieTitle, selectPlayingServerType);
        control_progress_bar.setVisibility(View.GONE);

        tv_progress_message.setVisibility(View.GONE);
        showRetryBt();
    }

    private class MovieData {
        private String firstText;
        private String movieTitle;
        private int episodeIndex;
        private int sourceType;
    }


    @Override
    public void onSingleLockTapGesture(MotionEvent me) {
        showScreenControl();
    }

    @Override
    public void onSingleTapGesture(MotionEvent me) {
        if (isScreenLockStatus) {
            showScreenControl();
        } else {
            showControl();
        }
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e, float distanceX, float distanceY) {

        //获取ly可滑动视图的高度
        int height = ly_VG.getHeight();
        //获取音量变化量
        float alpha = (e1.getY() - e.getY()) / (float) (height * 0.5 / (double) maxVolume);

        int show_next = (int) (alpha + oldVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, show_next, AudioManager.FLAG_SHOW_UI);
    }

    @Override
    protected void onStop() {
        super.onStop();
        chromecastPause();
        if (!isClickHome) {
            if (!isClickPip) {
                onVideoPlayPause();
            }
        }
        if (isPIPMode) {
            isSetHistory = false;
            clickPipType = 1;
            finish();
        }
        stopAd();
        saveHistoryTime(false);
        Log.d("PIPIN", "onStop");
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        chromecastResume();
        if (AppState.getInstance().hasPaidFlags()) {
            isLockMovie = false;
        }
        openTime = new Date().getTime();
        if (click_playing_Type != 1) {
            if (isiVideoAdShowing) {
                onVideoPlayStart();
            }
        }
        isToolsOut = false;
        showPremFlag();
        startAd();
        Log.d("PIPIN", "onResume");
    }

    @Override
    public void onScaleEnd() {
        saveHistoryTime(false);
    }


    @Override
    protected void onThemeChangeType() {
        List<View> entites = getThemeViewEntities();
        for (View view : entites) {
            if (view instanceof ThemeImageView) {
                ((ThemeImageView) view).refresh();
            }
        }
        if (mTabLayout != null) {
            mTabLayout.setSelectedTabIndicatorColor(ResourceUtil.getThemeColor(this, R.attr.theme_m_text_color));
            mTabLayout.setTabTextColors(ResourceUtil.getThemeColor(this, R.attr.theme_m_text_color_hint), ResourceUtil.getThemeColor(this, R.attr.theme_m_text_color));
        }
    }


    public void onVideoPlayPause() {
        if (player != null) {

            WindowFlagUtils.clearKeepScreenOn(this);
            stopProgressLoop();//销毁计时器
            iv_stop_show.setVisibility(View.VISIBLE);
            if (player != null) {
                player.pause();
                startOrStop.setMyImageDrawable(115);
                startOrStopLand.setMyImageDrawable(115);
                adj_player_state.setImageDrawable(null);

                if (isClickPlayPause) {
                    showAD2(ll_ad_stop_view);
                }
            }

        }
        saveHistoryTime(false);
    }

    public void onVideoPlayStart() {
        WindowFlagUtils.keepScreenOn(this);
        startProgressLoop();//开始计时器
        isClickPlayPause = false;
        isiVideoAdShowing = true;
        closeNativeAd();
        if (AppState.getInstance().limitCount == 1) {
            if (isiVideoAdShowing) {
                if (player != null) {
                    iv_stop_show.setVisibility(View.GONE);
                    player.start();
                    startOrStop.setMyImageDrawable(114);
                    startOrStopLand.setMyImageDrawable(114);
                    adj_player_state.setMyImageDrawable(114);
                }
            } else {

                showAdRewarded();
                if (player != null) {
                    iv_stop_show.setVisibility(View.GONE);
                    player.start();
                    startOrStop.setMyImageDrawable(114);
                    startOrStopLand.setMyImageDrawable(114);
                    adj_player_state.setMyImageDrawable(114);
                }
            }
        } else {
            if (player != null) {
                iv_stop_show.setVisibility(View.GONE);
                player.start();
                startOrStop.setMyImageDrawable(114);
                startOrStopLand.setMyImageDrawable(114);
                adj_player_state.setMyImageDrawable(114);
            }
        }
    }


    /**
     * 调整播放进度
     *
     * @param flag        1代表快进秒数，2代表后退秒数
     * @param changeValue 改变数值
     */
    public void progressAdjustment(int flag, int changeValue) {
        long targetValue;
        //获取当前的进度
        long current = 0;
        isSeekBarTo = true;
        if (player != null) {
            current = player.getExoPlayer().getContentPosition();
        }
        if (flag == 1) {
            targetValue = current + changeValue * 1000;
            if (player != null) {
                if (targetValue > player.getDuration()) {
                    targetValue = player.getDuration();
                }
            }
        } else if (flag == 2) {
            long tempValue = current + changeValue * 1000;
            if (tempValue >= 0) {
                targetValue = tempValue;
            } else {
                targetValue = 0;
            }
        } else {
            targetValue = 0;
        }
        if (player != null) {
            progressSeekBar.setProgress((int) targetValue);
            progressSeekBarLand.setProgress((int) targetValue);
            player.seekTo(targetValue);

            long targetTime = targetValue / 1000;
            String targetTimeS = TimeFormatter.format(targetTime);
            progressCurrentTime.setText(targetTimeS);
        }
        //强制隐藏操作栏
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                    rl_control.setVisibility(View.GONE);
                    setSubTitleLocation(0);
                }
                if (ivScreenLock.getVisibility() == View.VISIBLE) {
                    ivScreenLock.setVisibility(View.GONE);
                }
            }
        }, 1500);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //如果不是用户拖动
        if (!fromUser)
            return;
        long targetTime = progress / 1000;
        String targetTimeS = TimeFormatter.format(targetTime);
        progressCurrentTime.setText(targetTimeS);
        progressCurrentTimeLand.setText(targetTimeS);
        controllerTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        play_type = 2;
        isSeekBarTo = true;
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
        if (movieSubtitleDialog != null) {
            movieSubtitleDialog.updateProgress(seekBar.getProgress());
        }
        saveHistoryTime(false);
        controllerTimer();
    }

    public void sendPoint(int mSource2) {
        try {
            int totlaSource = 0;
            if (mAdapter != null) {
                totlaSource = mAdapter.getCount();
            }
            EventReporter.reportRecordBig(movie_id, movieTVHomeBean.data.title, mSource, mSource2, movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "", mtitle, 5, 2, seasonname, totlaSource, movieTVHomeBean.data.ssn_list.size(),
                    ori_type, (Integer) SpCache.get(ResourceUtil.getContext(), PrefKeys.POINT_FLAG, 0));
        } catch (Exception e) {

        }

    }

    public void sendCommentPointClNew(int type, String id) {
        if (mRootId != null && !TextUtils.isEmpty(mRootId)) {
            if (TextUtils.equals(id, mRootId)) {
                EventReporter.reportCommentPoint(UserSession.isLogin() ? "1" : "2", "2", movie_id, title, "" + type);
            }
        }
    }

    @Override
    protected void setViewText() {
        iv_screen_da.setMyImageDrawable(304);
        iv_pip.setMyImageDrawable(293);//画中画
        ib_share.setMyImageDrawable(295);
        ib_tv_fake.setMyImageDrawable(305);
        iv_first_in_play.setMyImageDrawable(157);
        ib_tv.setMyImageDrawable(172);
        adj_player_retreat_quickly.setMyImageDrawable(133);
        adj_player_fast_forward.setMyImageDrawable(123);
        adj_player_state.setMyImageDrawable(114);
        iv_movie_subtitle.setMyImageDrawable(333);
        iv_stop_show.setMyImageDrawable(137);
        iv_movie_more.setMyImageDrawable(21);
        iv_vipPlayer_bg.setMyImageDrawable(81);
        ivScreenLock.setMyImageDrawable(113);

        startOrStop.setMyImageDrawable(114);
        startOrStopLand.setMyImageDrawable(114);
        iv_s_top_bg.setMyImageDrawable(348);
        getThemeViewEntities().add(iv_s_top_bg);
        getThemeViewEntities().add(mTabLayout);

        tv_episodes.setText(StringResources.getInstance().getString(733));
        tv_episodes_main.setText(StringResources.getInstance().getString(733));

        tv_playing_speed.setText(StringResources.getInstance().getString(844));
        tv_no_dub_title.setText(StringResources.getInstance().getString(1566));
        tv_no_dub_desc1.setText(StringResources.getInstance().getString(1575));
        tv_no_dub_desc2.setText(StringResources.getInstance().getString(1574));
        tv_on_dub_more.setText(StringResources.getInstance().getString(1578));
        tv_on_dub_continue.setText(StringResources.getInstance().getString(1577));
        tv_scale.setText(StringResources.getInstance().getString(1576));

        String text = StringResources.getInstance().getString(801);
        String str = StringResources.getInstance().getString(803);
        String content = String.format(text, str);
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new RestoreClickSpan(ResourceUtil.getContext(), "", new RestoreClickSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                startP_And_D();
                EventReporter.reportRemindClick(1, 8);
                ic_remind_server2.setVisibility(View.GONE);
            }
        }), content.indexOf(str), content.indexOf(str) + str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_remind_click2.setMovementMethod(LinkMovementMethod.getInstance());
        tv_remind_click2.setHighlightColor(getResources().getColor(R.color.abS));
        tv_remind_click2.setText(spannableString);

        tv_vpn_show_desc.setText(StringResources.getInstance().getString(1881));

    }

    public void showEpsPage() {
        try {
            if (fl_eps_info != null) {
                fl_eps_info.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }


}
