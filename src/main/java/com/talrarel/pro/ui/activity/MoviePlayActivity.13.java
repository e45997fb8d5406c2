package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.facebook.CallbackManager;
import com.google.android.exoplayer2.Player;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.HistoryBean;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.adapter.PlayDetailAdapter;
import com.talrarel.pro.ui.dialogs.UnlockDialog;
import com.talrarel.pro.ui.fragment.DetailEpisodesFragment;
import com.talrarel.pro.ui.popwindow.EpisodeListPopup;
import com.talrarel.pro.ui.popwindow.comment.LoginPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.videogesture.CenterIndicatorView;
import com.talrarel.pro.view.videogesture.VideoGestureView;
import io.reactivex.disposables.Disposable;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {

    private Context context = this;
    public static int selectPlayingServerType = 2;

    @BindView(R.id.dEYj)
    Button btn_retry;
    private String clickShareUnlockType;
    private int click_playing_Type;
    @BindView(R.id.deLt)
    LinearLayout control_progress_bar2;
    DetailEpisodesFragment detailEpisodesDataFragment;
    @BindView(R.id.dDyd)
    LinearLayout fl_comment_btn;
    @BindView(R.id.dfJD)
    FrameLayout fl_container_board;
    @BindView(R.id.dfHP)
    FrameLayout fl_detail_info;
    @BindView(R.id.dJRs)
    FrameLayout fl_eps_info;
    @BindView(R.id.dDfC)
    View ic_remind_server;
    @BindView(R.id.dgZZ)
    View ic_remind_server2;
    private boolean isClickChromeCast;
    private boolean isClickPip;
    private boolean isLoginRes;
    private boolean isPIPMode;
    boolean isScreenLockStatus;
    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;
    @BindView(R.id.dJZt)
    ImageView iv_banner_close;
    @BindView(R.id.dfrH)
    ThemeImageView iv_first_in_play;
    @BindView(R.id.dePs)
    VideoGestureView ly_VG;
    public EpisodeAdapter mAdapter;

    private WindowManager.LayoutParams mLayoutParams;
    private Window mWindow;

    private MovieDetailBean2 movieTVHomeBean;
    private String movieTVSeasonBean4;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movie_id;
    private String mtitle;
    String nowSeason;
    private int playUrlType;
    private VideoPlayer player;
    private int process;
    @BindView(R.id.dkSt)
    RelativeLayout rl_control;
    @BindView(R.id.dhom)
    CenterIndicatorView scl;
    @BindView(R.id.ddcl)
    TextView tv_remind_click;
    private TextView tv_server1;
    private TextView tv_server2;
    @BindView(R.id.dBgC)
    View view_cover;
    private PlayDataBean mdatabean = new PlayDataBean();
    private float brightness = 1.0F;
    private boolean isPlayAndD = false;
    String seasonname = "";
    String title = "";
    private boolean isClickPlayPause = false;
    private int P_AND_D_CODE = 456;
    private long total_len = 0L;
    private boolean isFirstShowVideo = false;
    boolean isshow = false;
    private String lname = "0";

    private int mSource;
    private boolean isClickHome;

    private PlayDetailAdapter playDetailAdapter;
    private LoginPopup loginDetailPop;
    private UnlockDialog unLockVideoDialog;

    protected Disposable progressUpdateReactor;

    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }

    private CallbackManager myCallbackManager;

    @Override
    protected void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        if (myCallbackManager != null) {
            myCallbackManager.onActivityResult(i2, i3, intent);
        }

        if (UserSession.isLoggedIn() && i2 == 111) {
            isLoginRes = true;
            return;
        }

        if (i2 == LoginPopup.REQUEST_LOGIN) {
            if (loginDetailPop != null) {
                if (UserSession.isLoggedIn()) {
                    loginDetailPop.dismiss();
                } else {
                    loginDetailPop.onLoginResult(intent);
                }
            }
            return;
        }
        if (i2 == 256) {
            if (TextUtils.equals(clickShareUnlockType, "1")) {
                setUnLockType();
            } else if (TextUtils.equals(clickShareUnlockType, "3")) {
                isClickChromeCast = true;
                chromecastResume();
                loadRemoteMedia(false);
            }
            if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
                unLockVideoDialog.dismiss();
            }
            return;
        }

        if (i2 == 132) {
            showNormalAwardVideo();
        } else if (i2 == P_AND_D_CODE) {
            if (AppState.getInstance().hasPaidFlags()) {
                startP_And_D();
            }
        } else if (i2 == 230) {
            if (playDetailAdapter != null) {
                playDetailAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (fl_container_board.getVisibility() == View.VISIBLE) {
            fl_container_board.setVisibility(View.GONE);
            view_cover.setVisibility(View.GONE);
            return;
        }

        if (fl_detail_info != null && fl_detail_info.getVisibility() == View.VISIBLE) {
            fl_detail_info.setVisibility(View.GONE);
            return;
        }

        if (fl_eps_info != null && fl_eps_info.getVisibility() == View.VISIBLE) {
            fl_eps_info.setVisibility(View.GONE);
            return;
        }

        if (iv_first_in_play != null && iv_first_in_play.getVisibility() == View.VISIBLE) {
            iv_first_in_play.setVisibility(View.GONE);
            PreferenceUtils.putBoolean(ResourceUtil.getAppContext(), PrefKeys.FIRST_PLAY_GUIDE_SHOWN, true);
            return;
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            saveHistoryTime(false);
            hideHCommentLayout(1);
        } else {
            // The rating dialog, when shown, finishes the back navigation once it is dismissed
            isshow = ShowRate(() -> {
                if (isshow) {
                    super$onBackPressed();
                    EventReporter.track(StringResources.fromBytes(new byte[]{}, new byte[]{}));
                    if (isClickHome) {
                        ActivityNavigator.openMainTask(MoviePlayActivity.this);
                        isClickHome = false;
                    }
                }
            });

            if (isshow) {
                return;
            }

            super.onBackPressed();
            EventReporter.track(StringResources.fromBytes(new byte[]{}, new byte[]{}));
            if (isClickHome) {
                ActivityNavigator.openMainTask(MoviePlayActivity.this);
                isClickHome = false;
            }
        }
    }


    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        float deltaY = e1.getY() - e2.getY();
        // 计算新的亮度值
        float newBrightness = brightness + deltaY / ly_VG.getHeight();

        // 将亮度值限制在0到1之间
        newBrightness = newBrightness < 0 ? 0 : (newBrightness > 1 ? 1 : newBrightness);

        // 设置亮度
        mLayoutParams.screenBrightness = newBrightness;
        mWindow.setAttributes(mLayoutParams);


        int progress = (int) (newBrightness * 100);
        scl.setProgress(progress);
        scl.setTvProgress(progress + "%");
        scl.setMyImageDrawable(122);
        scl.show();


    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.dKyx:
                case R.id.dBSn:
                    saveFav(51);
                    break;
                case R.id.dhhn:
                case R.id.dCcO:
                case R.id.dlPu:
                    if (player != null) {
                        if (isPlaying()) {
                            click_playing_Type = 1;
                            sendPoint(2);
                            onVideoPlayPause();
                        } else {
                            click_playing_Type = 0;
                            sendPoint(3);
                            onVideoPlayStart();
                        }
                    }
                    break;
                case R.id.deWD:
                    saveFav(7);
                    break;
                case R.id.dGbk:
                    sendPoint(65);
                    PlayerLauncher.startActivity(context, 13);
                    break;
                case R.id.deOD:
                case R.id.dfCn:
                    sendPoint(1);
                    onBackPressed();
                    break;
                case R.id.dJir:
                case R.id.dcAz:
                    goFeedBack(PageType.FEEDBACK);
                    break;
                case R.id.degE:
                    controllerTimer();
                    showCastDialog();
                    EventReporter.reportSingleQ("1");
                    break;
                case R.id.diKG:
                    if (player != null) {
                        click_playing_Type = 0;
                        sendPoint(3);
                        onVideoPlayStart();
                        closeNativeAd();
                    }
                    break;
                case R.id.dmSf:
                    selectPlayingServerType = (selectPlayingServerType == 1) ? 2 : 1;

                    if (selectPlayingServerType == 1) {
                        lname = StringResources.instance().getString(804);
                    } else {
                        lname = StringResources.instance().getString(796);
                    }
                    clickService(lname, selectPlayingServerType);
                    break;
                case R.id.dfrH:
                    iv_first_in_play.setVisibility(View.GONE);
                    onVideoPlayStart();
                    PreferenceUtils.putBoolean(ResourceUtil.getAppContext(), PrefKeys.FIRST_PLAY_GUIDE_SHOWN, true);
                    break;
                case R.id.dkAE:
                    controllerTimer();
                    goShare(8);
                    break;
                case R.id.dfej:
                    if (UserSession.isLoggedIn()) {
                        fl_comment_btn.performClick();
                    } else {
                        showLoginDialog("18", 0);
                    }
                    break;
                case R.id.dfzw:
                    if (mAdapter != null) {
                        sendPoint(33);
                        sendTimePoint(2);
                        rl_control.setVisibility(View.GONE);
                        setSubTitleLocation(0);
                        if (detailEpisodesDataFragment != null) {
                            nowSeason = detailEpisodesDataFragment.seasonname;
                        } else {
                            nowSeason = movieTVSeasonBean4;
                        }
                        EpisodeListPopup epis = new EpisodeListPopup(this, movie_id);
                        epis.show(nowSeason, movieTVHomeBean.data.ssn_list, movieTVHomeBean.data.eps_dict, mAdapter.getDatas(), new EpisodeListPopup.EpisodeSelectCallback() {
                            @Override
                            public void onEpisodeSelected(String seasonKey, List<EpisodeBean> epiList, EpisodeBean episode, int index) {
                                movieTVSeasonBean4 = seasonKey;
                                movieTVSeriesMyflixerDetailEPSBeanNew3 = episode;
                                closeLink();
                                sendPoint(34);
                                isPlayAndD = false;
                                setNext2PlayerData(epiList, index);
                                setEpsItemClick(index, movieTVHomeBean, epiList);
                            }

                            @Override
                            public void onPanelReset() {
                                sendPoint(37);
                            }
                        });
                    }
                    break;
                case R.id.dLSt:
                    controllerTimer();
                    if (isScreenLockStatus) {
                        isScreenLockStatus = false;
                        ivScreenLock.setMyImageDrawable(113);
                        rl_control.setVisibility(View.VISIBLE);
                        setSubTitleLocation(1);
                        ly_VG.setVideoGestureListener(this);
                        ly_VG.setVideoLockGestureListener(null);
                    } else {
                        isScreenLockStatus = true;
                        ivScreenLock.setMyImageDrawable(107);
                        rl_control.setVisibility(View.GONE);
                        setSubTitleLocation(0);
                        ly_VG.setVideoGestureListener(null);
                        ly_VG.setVideoLockGestureListener(this);
                    }
                    break;
                case R.id.deap:
                    controllerTimer();
                    setSubTitleLocation(0);
                    sendPoint(11);
                    if (total_len != 0) {
                        control_progress_bar2.setVisibility(View.VISIBLE);
                        subtitleSetting(true);
                    }
                    break;
                case R.id.dJZt:
                    iv_banner_close.setVisibility(View.GONE);
                    closeNativeAd3();
                    break;
                case R.id.daSV:
                    clickService(tv_server2.getText().toString(), 2);
                    break;
                case R.id.daUG:
                    clickService(tv_server1.getText().toString(), 1);
                    break;
                case R.id.dBgC:
                    onBackPressed();
                    break;
                case R.id.dJuQ:
                    showNativeAdRemoveView();
                    break;
                case R.id.dGnz:
                    if (!isPIPMode) {
                        isClickPip = true;
                    }
                    controllerTimer();
                    EventReporter.reportRecordCount(movie_id, title, mSource, 31,
                            movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id) : "", "", 5, 0, "", (Integer) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.PLAY_REPORT_FLAG, 0));
                    enterPicInPic("1");
                    break;
                case R.id.dEcn:
                    ic_remind_server2.setVisibility(View.GONE);
                    break;
                case R.id.dEYj:
                    btn_retry.setVisibility(View.GONE);
                    playUrlType = 0;
                    process = 2;

                    if (movieTVSeriesMyflixerDetailEPSBeanNew3 != null) {
                        loadData(movieTVSeasonBean4, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVSeriesMyflixerDetailEPSBeanNew3.title);
                    } else {
                        isFirstShowVideo = false;
                        loadDetail();
                    }
                    break;
                case R.id.dFaP:
                    controllerTimer();
                    showCastDialog();
                    EventReporter.reportSingleQ("2");
                    break;
                case R.id.dcZH:
                    if (isScreenLockStatus) {
                        showScreenControl();
                    } else if (ClickGuard.isDoubleClick(500L)) {
                        if (isPlaying()) {
                            isClickPlayPause = true;
                            onVideoPlayPause();
                        } else {
                            onVideoPlayStart();
                        }
                    } else {
                        showControl();
                    }
                    break;
                case R.id.dATl:
                    showXSpeedDialog();
                    break;
                case R.id.ddoC:
                    setNextOnePlayer(mdatabean);
                    break;
                case R.id.dawu:
                    progressAdjustment(1, 10);
                    EventReporter.reportRecordCount(movie_id, title, mSource, 71,
                            movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id) : "", "", 5, 0, "", (Integer) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.PLAY_REPORT_FLAG, 0));
                    break;
                case R.id.dKSO:
                    progressAdjustment(2, -10);
                    EventReporter.reportRecordCount(movie_id, title, mSource, 70,
                            movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id) : "", "", 5, 0, "", (Integer) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.PLAY_REPORT_FLAG, 0));
                    break;
                case R.id.ddue:
                    ic_remind_server.setVisibility(View.GONE);
                    tv_remind_click.getText().toString();
                    EventReporter.reportIntPairD(2, 8);
                    break;
                case R.id.ddcl:
                    tv_remind_click.getText().toString();
                    PlayerLauncher.startActivity(context, 5);
                    EventReporter.reportIntPairD(1, 3);
                    break;
                case R.id.dGto:
                    PlayerLauncher.startActivity(MoviePlayActivity.this, 3);
                    EventReporter.reportRecordCount(movie_id, title, mSource, 32,
                            movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id) : "", mtitle, 5, 0, lname, (Integer) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.PLAY_REPORT_FLAG, 0));
                    break;
                case R.id.dBrL:
                    if (NetworkUtils.isConnected(this)) {
                        saveSub();
                    } else {
                        showNoticeDialog();
                    }
                    break;
                case R.id.dkQS:
                    controllerTimer();
                    sendPoint(67);
                    showDlDialog();
                    break;
                case R.id.ddMP:
                    sendPoint(55);
                    if (movieTVHomeBean != null) {
                        showDetailPage(movieTVHomeBean);
                    }
                    break;
                case R.id.dHLj:
                    ly_VG.setTargetScale(1f);
                    HistoryBean historyBean = MovieDataManager.getInstance().findHistory(movie_id);
                    historyBean.FlotSpare1 = 1.0f;
                    MovieDataManager.getInstance().saveHistory(historyBean, false, false);
                    break;
                case R.id.dbrJ:
                    sendPoint(5);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    saveHistoryTime(false);
                    break;
            }
        } catch (Exception e) {
            long currentTimeMillis = System.currentTimeMillis();
        }
    }

}
