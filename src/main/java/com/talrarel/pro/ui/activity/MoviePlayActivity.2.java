package com.talrarel.pro.ui.activity;
import android.app.PictureInPictureParams;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.HistoryBean;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MultiTypeItem;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.data.event.ScrollPositionEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventDispatcher;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {
    @BindView(R.id.dEYj)
    Button btn_retry;
    @BindView(R.id.ddKf)
    ProgressBar control_progress_bar;
    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;
    @BindView(R.id.dJZt)
    ImageView iv_banner_close;
    @BindView(R.id.dJZK)
    LinearLayout ll_adcontainer;
    @BindView(R.id.dLkt)
    LinearLayout ly_sub_cc;
    @BindView(R.id.ddFw)
    View player_mask;
    @BindView(R.id.dkSt)
    RelativeLayout rl_control;
    @BindView(R.id.dKvr)
    LinearLayout rl_native_all;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dmSf)
    TextView tv_play_type;
    @BindView(R.id.dcZS)
    TextView tv_progress_message;
    @BindView(R.id.dHfX)
    TextView tv_progress_message2;
    @BindView(R.id.deEp)
    TextView tv_subtitle;
    public EpisodeAdapter mAdapter;
    /**
     * Read once when the activity object is constructed; later changes to the stored value are not
     * seen. Defaults to 0.
     */
    int jiange_data = (Integer) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.JIANGE_DATA, 0);
    String commentSource = "1";
    /**
     * Static, so the choice outlives this activity. It is also persisted under
     * SELECT_PLAYING_SERVER_TYPE.
     */
    public static int selectPlayingServerType = 2;
    String cc_lang = AppShareUtils.getLanguage2();
    boolean cc_switch = true;
    String title = "";
    private int click_playing_Type;
    private String movie_id;
    private MovieShareBean movieShareBean;
    private MovieDetailBean2 movieTVHomeBean;
    private String movieTVSeasonBean4;
    private List<EpisodeBean> next2Player = new ArrayList<>();
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private int mSource;
    private long firsttime2 = -1;
    private int isShowPlayType = 0;
    private boolean isSHowNODub = false;
    private boolean localParsingIsOpen = true;
    private boolean clickServiceType = false;
    private boolean isSetHistory = false;

    /**
     * Receives the cast URL of one episode or the list of URLs of the next episodes.
     */
    private interface CastUrlCallback {
        void onUrlReceived(String url);

        void onListReceived(List<String> urls);
    }

    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();
    private boolean isFirstShowVideo = false;
    private boolean fromPip = false;
    private boolean isiVideoAdShowing = true;

    MaxRewardedAdListener adlistener4 = new MaxRewardedAdListener() {
        @Override
        public void onAdHidden(MaxAd ad) {
            RewardedAdManager.rewardedShowing = false;
            RewardedAdManager.getInstance().loadRewardedAd(MoviePlayActivity.this);
            EventDispatcher.getInstance().post(new ScrollPositionEvent(28));
        }

        // isiVideoAdShowing is set just before the check, so only click_playing_Type decides.
        // Every branch below calls onVideoPlayStart.
        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            showTime = System.currentTimeMillis();
            isiVideoAdShowing = true;
            if (click_playing_Type != 1 && isiVideoAdShowing) {
                if (AppState.getInstance().isEnabled()) {
                    if (UserSession.isVip()) {
                        onVideoPlayStart();
                    } else {
                        onVideoPlayStart();
                    }
                } else {
                    onVideoPlayStart();
                }
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
        }

        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
        }
    };

    MaxAdViewAdListener adlistener3 = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // The close button appears only once the banner has both loaded and been shown;
            // whichever flag comes second triggers it.
            banner3Loaded = true;
            if (banner3Showed && banner3Loaded && iv_banner_close.getVisibility() == View.GONE) {
                iv_banner_close.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
        }
    };
    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;

    MaxAdViewAdListener adlistener2 = new MaxAdViewAdListener() {
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            error.getWaterfall();
            error.getAdLoadFailureInfo();
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            isOkBannnerNative = true;
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }
    };
    boolean isOkBannnerNative = false;
    boolean isshow = false;

    private void ParsingControl(String cdnUrl, MovieShareBean movieShareBean, int parsingmSource) {
        // Reset first so a dialog shown by an earlier call cannot keep this call from starting the
        // player.
        isSHowNODub = false;
        String serverName;
        String parsingUrl = "";
        if (movieShareBean != null && movieShareBean.data != null) {
            if (parsingmSource == 1) {
                parsingUrl = movieShareBean.data.ost6;
                serverName = StringResources.getInstance().getString(804);
                // isShowPlayType still holds the type picked by the previous call, so the no-dub
                // dialog only appears when the last pick was the dub link and this episode has
                // none.
                if (TextUtils.isEmpty(movieShareBean.data.dub6) && isShowPlayType == 1) {
                    if (movieTVHomeBean != null && TextUtils.equals(movieTVHomeBean.data.k1, "1")) {
                        isSHowNODub = showNoDubDialog(cdnUrl, movieShareBean, parsingmSource);
                    }
                }
                isShowPlayType = 0;
            } else {
                parsingUrl = movieShareBean.data.dub6;
                serverName = StringResources.getInstance().getString(796);
                isShowPlayType = 1;
            }
            // Fallback when the preferred link is empty: use ost6 if present, otherwise dub6. When
            // both are empty, the empty dub6 value still reaches initPlayer.
            if (TextUtils.isEmpty(parsingUrl)) {
                if (!TextUtils.isEmpty(movieShareBean.data.ost6)) {
                    parsingUrl = movieShareBean.data.ost6;
                    if (isShowPlayType == 1) {
                        if (movieTVHomeBean != null && TextUtils.equals(movieTVHomeBean.data.k1, "1")) {
                            isSHowNODub = showNoDubDialog(cdnUrl, movieShareBean, parsingmSource);
                        }
                    }
                    isShowPlayType = 0;
                } else {
                    parsingUrl = movieShareBean.data.dub6;
                    isShowPlayType = 1;
                }
            }
            // When the no-dub dialog was shown, the player is not started here. Note that
            // serverName follows the requested source even when the fallback switched the link.
            if (!isSHowNODub) {
                setServerLink(serverName, false);
                playUrlType = 10;
                localParsingmSource = 8;
                initPlayer(parsingUrl, cdnUrl, parsingmSource);
            }
        } else {
            control_progress_bar.setVisibility(View.GONE);
            tv_progress_message.setVisibility(View.GONE);
            btn_retry.setVisibility(View.VISIBLE);
        }
    }

    private String currentCommentTxt = "";
    private String cSelectType = "2";

    private int playUrlType;
    private int localParsingmSource;
    private boolean isClickEspToChromecast;

    private void clickService(String serverName, int selectPlayingServerType) {
        isSetHistory = false;
        if (selectPlayingServerType == 2) {
            if (movieShareBean == null) {
                return;
            }
            if (movieShareBean.data == null || TextUtils.isEmpty(movieShareBean.data.dub6)) {
                return;
            }
            // Assumes the current episode is non-null. If the lock check returns true, playback
            // pauses and the server type is left unchanged.
            if (setDubLockType("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, movieShareBean,
                    selectPlayingServerType, 1)) {
                onVideoPlayPause();
                return;
            }
        }
        // Only reached once the dub checks pass, so a rejected switch keeps the previous type. The
        // field is static and shared by every instance of this activity.
        MoviePlayActivity.selectPlayingServerType = selectPlayingServerType;
        if (selectPlayingServerType == 1) {
            tv_play_type.setText(StringResources.getInstance().getString(804));
            ly_sub_cc.setVisibility(View.VISIBLE);
        } else {
            tv_play_type.setText(StringResources.getInstance().getString(796));
        }
        SpCache.putSpValue(this, PrefKeys.SELECT_PLAYING_SERVER_TYPE, MoviePlayActivity.selectPlayingServerType);
        if (mAdapter != null && movieShareBean != null && movieShareBean.data != null) {
            clickServiceType = true;
            tv_progress_message2.setVisibility(View.INVISIBLE);
            setServerLink(serverName, true);
            // The last argument reads back the value written just above, so it always matches the
            // new server type.
            EventReporter.reportServerClick(movie_id, title, mSource, 30,
                    movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id : "",
                    mtitle, 5, 0, "service6",
                    (Integer) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.SELECT_PLAYING_SERVER_TYPE, 0));
            // closeLink releases the player and clears localParsingIsOpen. It is set back to true
            // afterwards, before the new token request starts.
            closeLink();
            localParsingIsOpen = true;
            isClickEspToChromecast = true;
            getCdnToken("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id);
        }
    }

    private long total_len = 0;

    /**
     * Returns the screen to its loading state with the mask, spinner and message shown, and clears
     * subtitles and total_len.
     */
    private void closeLink() {
        releasePlayer();
        localParsingIsOpen = false;
         btn_retry.setVisibility(View.GONE);
        player_mask.setVisibility(View.VISIBLE);
        tv_subtitle.setText("");
        tv_subtitle.setVisibility(View.GONE);
        control_progress_bar.setVisibility(View.VISIBLE);
        tv_progress_message.setText(StringResources.getInstance().getString(516));
        total_len = 0;
    }

    private void closeNativeAd() {
        BannerAdManager.getInstance().closeNativeBanner();
        rl_native_all.setVisibility(View.GONE);
    }

    /**
     * Both banner flags are cleared so the close button stays hidden until a new banner loads and
     * is shown again.
     */
    private void closeNativeAd3() {
        BannerAdManager.getInstance().closeBanner();
        ll_adcontainer.removeAllViews();
        iv_banner_close.setVisibility(View.GONE);
        banner3Loaded = false;
        banner3Showed = false;
    }

    /**
     * Returns true only if the rating dialog reports it was shown. This needs at least two history
     * entries watched past half. For example, 3000 of 5000 gives 0.6 and counts, while 2500 of
     * 5000 gives exactly 0.5 and does not.
     */
    private boolean ShowRate(ShareUtils.DismissCallback callback) {

        ArrayList<HistoryBean> m_lists = MovieDataManager.getInstance().getHistory();
        if (m_lists == null || m_lists.size() < 2) return false;
        int time = 0;
        for (HistoryBean bean : m_lists) {
            if (time >= 2) {
                break;
            }
            long totalTime = bean.totalPlayProgress;
            long positsion = bean.playProgress;
            // Entries with no total length are skipped so the ratio never divides by zero.
            if (totalTime > 0 && positsion / (float) totalTime > 0.5) {
                time += 1;
            }
        }
        if (time >= 2) {
            return ShareUtils.showDialog(this, callback);
        }
        return false;

    }

    private void addDTask(String epsId) {
        // Nothing is queued until both the episode and the detail data are available.
        if (movieTVSeriesMyflixerDetailEPSBeanNew3 == null || movieTVHomeBean == null) return;
        MovieDataManager.getInstance().addDownload(this, movie_id,
                movieTVSeasonBean4,
                movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVHomeBean.data.cover, mtitle, movieTVSeasonBean4, movieTVSeriesMyflixerDetailEPSBeanNew3.title, selectPlayingServerType, epsId);

    }

    /**
     * movieId is stored as listId while movieId on the bean comes from the field. Any exception,
     * including a null movieTVHomeBean, is swallowed, so a failed save is silent.
     */
    private void AddHistoryData(String historyPosition, String movieId, String eId) {
        try {
            HistoryBean bean = new HistoryBean();
            bean.movieId = movie_id;
            bean.postUrl = movieTVHomeBean.data.cover;
            bean.title = movieTVHomeBean.data.title;
            bean.videofrom = 3;
            bean.listId = movieId;
            bean.eps_cnts = historyPosition;
            bean.eName = eId;
            MovieDataManager.getInstance().saveHistory(bean, true, false);
        } catch (Exception e) {

        }

    }

    /**
     * Listeners are registered only while no session is held. chromecastPause clears mCastSession,
     * so each resume registers exactly once and repeated resumes do not add duplicates.
     */
    private void chromecastResume() {
        // Get the instance of the cast session manager and add the session
        // listener so we can listen for changes in the state of the cast
        // session.
        if (mCastSession == null && mSessionManager != null) {
            mCastSession = mSessionManager.getCurrentCastSession();
            mCastContext.addCastStateListener(mCastStateListener);
            mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    private void chromecastPause() {
        // Remove the listener we added
        if (mCastContext != null && mSessionManager != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            mCastSession = null;
        }
    }

    private long showTime;

    /**
     * Matches are collected first and removed afterwards, because removing inside the for-each
     * would throw ConcurrentModificationException.
     */
    private void cleanComment() {
        List<MultiTypeItem> needRemove = new ArrayList<>();
        for (MultiTypeItem bean : mDTypeList) {
            if (bean.mtype == -30 || bean.mtype == 6) {
                needRemove.add(bean);
            }
        }
        mDTypeList.removeAll(needRemove);
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Cancelling the pending hide before reposting restarts the five-second countdown instead of
     * queueing a second hide. The Handler binds to the looper of the thread that first calls this.
     */
    private void controllerTimer() {
        // Hides the controls five seconds after the last interaction
        if (controllerTimerHandler == null) {
            controllerTimerHandler = new Handler();
            controllerTimerHandler.postDelayed(rn, 5000);
        } else {
            controllerTimerHandler.removeCallbacks(rn);
            controllerTimerHandler.postDelayed(rn, 5000);
        }
    }

    /**
     * Ad managers are released before the listeners are dropped. The listener fields are null from
     * then on.
     */
    private void descryAdLister() {
        stopAd();
        BannerAdManager.getInstance().releaseNativeAd();
        BannerAdManager.getInstance().releaseBannerAd();
        BannerAdManager.getInstance().releaseBanner3Ad();
        RewardedAdManager.getInstance().destroyAd(this);
        adlistener2 = null;
        adlistener3 = null;
        adlistener4 = null;
    }

    /**
     * Only the first queued next episode is requested. With none queued, the callback receives an
     * empty list at once.
     */
    private void get2Player(CastUrlCallback callback) {
        List<String> urls = new ArrayList<>();
        if (next2Player.size() > 0) {
            getCastCDNUrl2("" + next2Player.get(0).id, urls, 1, callback);
        } else {
            callback.onListReceived(urls);
        }
    }

    /**
     * The request timestamp is in seconds, e.g. 12345678 ms becomes "12345678" / 1000 = 12345. On
     * failure the callback gets an empty string. If the response or its body is null, the callback
     * is never invoked.
     */
    private void getCastCDNUrl(String eid, CastUrlCallback callback) {
        showProgressDialog(0);
        com.talrarel.pro.data.DataSource.z_link(eid, "" + System.currentTimeMillis() / 1000, new ICallback2<MovieShareBean>() {
            @Override
            public void onFail(Call<MovieShareBean> call, Throwable t) {
                callback.onUrlReceived("");
            }

            @Override
            public void onSuccessful(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response != null && response.body() != null) {
                    MovieShareBean movieShareBean = response.body();
                    String castUrl;
                    // ost6 is preferred only for server type 1; otherwise dub6 is used. For
                    // example, with type 2, an empty dub6 and a non-empty ost6, this gives "" and
                    // the block below then falls back to ost6.
                    if (movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.ost6) && selectPlayingServerType == 1) {
                        castUrl = movieShareBean.data.ost6;
                    } else if (movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                        castUrl = movieShareBean.data.dub6;
                    } else {
                        castUrl = "";
                    }
                    if (TextUtils.isEmpty(castUrl) && movieShareBean.data != null) {
                        if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {
                            castUrl = movieShareBean.data.dub6;
                        } else {
                            castUrl = movieShareBean.data.ost6;
                        }
                    }
                    callback.onUrlReceived(castUrl);
                }
            }
        });
    }

    private long link_len = 0, m123_len = 0, flixer_len = 0, server_len = 0, cache_len = 0;
    private long firsttime = -1, lagtimes = 0;
    private long lagtimes_server = 0;
    private int if_first = 0;
    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
    private int subtitleIsHave = 0;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private boolean isFirstPlayer = true;
    private boolean isSeekBarTo = false;
    private int play_type = 1;
    private int if_success = 3;
    private String lname = "0";
    private long is_back = 0;
    private long is_local = 0;
    int countDownTime = 5;
    private int mPage = 1;
    boolean isLayoutChanges = true;
    boolean isReportChangeTab = true;
    private int lastCurrentPosition = 0;
    long showCommentCurrentTime = 0;
    private String commentCount = "0";
    boolean audioFocusChangeBeforePlayerState = false;
    private SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();
    private String chromecastCDNOrToUrl = "";
    private boolean isShowNoResourceDialog = false;
    List<String> showCommentFlagList = new ArrayList<>();

    private VideoPlayer player;
    private CastContext mCastContext;

    private SessionManager mSessionManager;
    private CastSession mCastSession;
    private CastStateListener mCastStateListener;
    private float x3clickSP = 1.0f;

    private int clickPipType = 0;

    /**
     * Returns false when the player reports no duration yet, on devices below API 26 or without
     * the picture-in-picture feature, or if anything throws. The history position is saved before
     * the mode switch.
     */
    private boolean enterPicInPic(String from_type) {
        try {
            // A null player does not stop the attempt; only a known non-positive duration does.
            if (player != null && player.getDuration() <= 0) {
                return false;
            }
            saveHistoryTime(false);
            // 画中画功能
            PackageManager packageManager = getPackageManager();
            boolean systemPip = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                systemPip = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
                if (systemPip) {
                    EventReporter.reportSingleCodeB(from_type);
                    if (mPictureInPictureParamsBuilder == null) {
                        mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                    }
                    // The window ratio is fixed at 16:9 whatever the video's own size.
                    Rational aspectRatio = new Rational(16, 9);
                    mPictureInPictureParamsBuilder.setAspectRatio(aspectRatio);
                    enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());//进入画中画
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    private String mtitle;
    private List<MultiTypeItem> mDTypeList = new ArrayList<>();
    // Hides the screen lock and the player controls
    Runnable rn = new Runnable() {
        @Override
        public void run() {
            if (ivScreenLock != null && ivScreenLock.getVisibility() == View.VISIBLE) {
                ivScreenLock.setVisibility(View.GONE);
            }
            // Subtitles are repositioned only when the controls were actually visible and are
            // being hidden.
            if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                rl_control.setVisibility(View.GONE);
                setSubTitleLocation(0);
            }
        }
    };
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;

    private Handler controllerTimerHandler;
}
