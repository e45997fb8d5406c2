/*
 * Runs the episode playback screen. It loads a title's detail, chooses a season and an episode,
 * asks z_link for that episode's links, and hands the chosen URL to an ExoPlayer-based
 * VideoPlayer. Below the player, a list shows episodes, related sections and paged comments. The
 * usual path is loadDetail, initData, initDetailDataFragment, loadMflxEps, loadData, getCdnToken,
 * getMovieInfo, ParsingControl, initPlayer and then initExoPlayer; the player's READY state starts
 * a 500 ms loop that drives the seek bars, subtitles, history and ad timing. Most methods share
 * movieTVHomeBean, movieShareBean, the current episode movieTVSeriesMyflixerDetailEPSBeanNew3 and
 * the static selectPlayingServerType, so anything that reads them must run after the network
 * callbacks that fill them.
 */
package com.talrarel.pro.ui.activity;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.android.player.ProxyCache;
import com.android.player.VideoPlayer;
import com.facebook.CallbackManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.SubtitleInfoBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.data.bean.MovieTvSeriesDetailBean;
import com.talrarel.pro.mvc.view.AppClassicsFooter;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.adapter.CommentAdapter;
import com.talrarel.pro.ui.dialogs.VipUnlockDialog;
import com.talrarel.pro.ui.dialogs.PremiumPromoDialog;
import com.talrarel.pro.ui.dialogs.MovieSubtitleDialog;
import com.talrarel.pro.ui.fragment.CommentDetailFragment;
import com.talrarel.pro.ui.fragment.EpisodeDownloadFragment;
import com.talrarel.pro.ui.fragment.MovieDetailFragment;
import com.talrarel.pro.ui.popwindow.ShareTargetPopup;
import com.talrarel.pro.ui.popwindow.comment.LoginPopup;
import com.talrarel.pro.ui.popwindow.comment.ReplyInputDialog;
import com.talrarel.pro.ui.widget.DownloadTextView;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.AudioFocusManager;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.MarqueeTextView;
import com.talrarel.pro.view.videogesture.CenterIndicatorView;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import com.talrarel.pro.view.videogesture.BrightnessHelper;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import pl.droidsonroids.gif.GifImageView;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Rational;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.PlayHistory;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.data.event.ScrollPositionEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.AppShareUtils;
import java.util.HashMap;
import retrofit2.Call;
import retrofit2.Response;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.comment.CommentListResponse;
import com.talrarel.pro.ui.dialogs.ResourceDialog;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.ScreenUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.talrarel.pro.base.App;
import com.talrarel.pro.network.FileCallback;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.dialogs.CastAppChooserDialog;
import com.talrarel.pro.ui.popwindow.DropDownPopup;
import com.talrarel.pro.util.MyAnimationUtils;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.AppConstants;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.DisplayUtils;
import com.talrarel.pro.util.chromecast.PromoPopups;
import java.io.File;
import java.io.IOException;
import android.view.MotionEvent;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import com.android.player.PlayerOptions;
import com.android.player.PlayerType;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talrarel.pro.data.bean.comment.CommentBean;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.mvc.model.DownloadItemBean;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.ui.adapter.EpisodeListAdapter;
import com.talrarel.pro.util.ImageLoader;
import io.github.leonhover.theme.ThemeViewEntities;
import java.util.Iterator;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.litesuits.orm.db.DataBase;
import com.talrarel.pro.util.chromecast.CastExpandedActivity;
import com.talrarel.pro.helper.ToastUtils;
import java.util.Comparator;
import android.content.res.Configuration;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.FavoriteBean;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import com.google.android.exoplayer2.PlaybackParameters;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.DateTimeUtils;
import java.text.DecimalFormat;
import java.util.Set;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.ads.InterstitialAdManager2;
import com.talrarel.pro.billing.SubscriptionFlowImpl;
import com.talrarel.pro.ui.dialogs.ToolbarDialog;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.EmoticonHelper;
import com.talrarel.pro.ui.dialogs.ContentImageDialog;
import com.talrarel.pro.ui.dialogs.BindAccountDialog;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.util.ContextHandler;
import com.talrarel.pro.util.NetworkUtils;
import android.content.DialogInterface;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.view.SrtView.SrtPlayer;
import com.talrarel.pro.ui.popwindow.EpisodeListPopup;
import com.talrarel.pro.util.ClickGuard;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import com.talrarel.pro.manager.ActivityStack;
import com.talrarel.pro.util.ByteTextUtil;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import com.google.android.exoplayer2.PlaybackException;
import com.talrarel.pro.util.WindowFlagUtils;
import com.talrarel.pro.view.RestoreClickSpan;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.data.bean.comment.CommentSubmitBean;
import com.talrarel.pro.data.event.LoginEvent;
import com.talrarel.pro.data.event.CommentChangedEvent;
import com.talrarel.pro.data.event.IdEvent;
import com.talrarel.pro.data.event.UnlockEvent;
import com.talrarel.pro.data.event.SeasonEvent;
import com.talrarel.pro.data.event.SeasonBeansEvent;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The activity is itself the listener for the player, the three seek bars, every click registered
 * in initView and the gesture layout. All of those callbacks therefore land in methods of this one
 * class and read and write the same fields.
 */
public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {
    /**
     * This activity, kept in a field so that anonymous listeners, dialogs and toasts below can
     * pass it wherever a Context is needed.
     */
    private Context context = MoviePlayActivity.this;
    /**
     * Adapter of the detail list m_detail_rv, created in initView. Every row it shows comes from
     * mDTypeList, and the mtype of each row is set in initDetailDataFragment, getCommentList or
     * submitComment.
     */
    private CommentAdapter playDetailAdapter;
    protected static final int PROGRESS_LOOP_INTERVAL = 500;
    /**
     * Static, so the value outlives this instance and is still there when startMyActivity opens a
     * new one. ParsingControl treats 1 as "prefer ost6" and any other value as "prefer dub6".
     * getMovieInfo reloads it from PrefKeys.PLAY_SERVER_TYPE before every link request, defaulting
     * to 1 when getDubLock is true and to 2 otherwise.
     */
    public static int selectPlayingServerType = 2;
    /**
     * Episode adapter for the chosen season, created once in initDetailDataFragment. Its
     * getDatas() list is the order that setNextOnePlayer and setNext_player walk, and ponitSh
     * reports its size.
     */
    public EpisodeAdapter mAdapter;
    /**
     * Butter Knife binds each annotated view field when the layout from getLayoutId is inflated,
     * which happens before onCreate calls initView.
     */
    @BindView(R.id.ddbn)
    RecyclerView m_detail_rv;

    /**
     * Orientation marker sent with events and read by the layout helpers: "1" means portrait and
     * "2" landscape. onConfigurationChanged first sets "2", then resets it to "1" on the portrait
     * branch. moveToCurrentPos does nothing while it is "2".
     */
    private String ori_type = "1";
    /**
     * Current player. It is null before initExoPlayer and again after releasePlayer, which is why
     * almost every use checks it first.
     */
    private VideoPlayer player;
    @BindView(R.id.dcZH)
    StyledPlayerView player_view;//播放控件

    @BindView(R.id.dcLf)
    View view_progress_bar;      //手势拖动进度条
    /**
     * Portrait layout params of view_progress_bar, read from the inflated layout in initView.
     */
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    /**
     * Landscape copy built in initView with the same height, aligned to the parent bottom with a 5
     * px bottom margin.
     */
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;

    @BindView(R.id.dmXu)
    View view_progress_bar_multi_line;    //手势拖动进度条，有弹幕使用
    /**
     * Portrait params of the multi-line progress bar. They are read from the layout in initView
     * and reapplied when the screen returns to portrait.
     */
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar_multi_line;
    /**
     * Landscape params of the multi-line bar, pinned to the parent bottom with no margin.
     * onConfigurationChanged applies them when the screen turns landscape.
     */
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;
    @BindView(R.id.dIqj)
    ThemeImageView startOrStop;    //竖版全屏
    @BindView(R.id.dIIm)
    ThemeImageView startOrStopLand;//横版全屏
    @BindView(R.id.dePs)
    VideoGestureLayout ly_VG;        //手势控制面板
    /**
     * No binding annotation here: this and the other unannotated header fields are looked up in
     * headerView by initView, because they belong to the list header rather than to the activity
     * layout.
     */
    LinearLayout ly_movie_info;
    @BindView(R.id.dbqN)
    LinearLayout ly_top_icon_all_view;             //很多图标，直接显示
    @BindView(R.id.dlPu)
    LinearLayout ly_button;              //竖版全屏控制面板区域
    @BindView(R.id.dCcO)
    LinearLayout ly_button_land;         //横版全屏控制面板区域
    /**
     * Row holding the two server labels. getMovieInfo sets its visibility from which links exist
     * and from the lock flags. setDubLockType, showCastDialog, showpop3 and startVideoAd require
     * it to be visible before they apply the dub lock.
     */
    private LinearLayout ly_server_all;  //竖版全屏控制面板区域 包含一键换源按钮
    @BindView(R.id.dfzw)
    TextView tv_episodes;           //竖版全屏控制面板区域 中间
    @BindView(R.id.dCPq)
    TextView tv_episodes_main;           //竖版  非全屏控制面板区域 选集
    TextView tv_title;
    @BindView(R.id.dNuM)
    TextView tv_title2;
    @BindView(R.id.dBbG)
    LinearLayout ly_power_view;
    @BindView(R.id.dbrJ)
    LinearLayout ly_screen_da;
    @BindView(R.id.ddKf)
    ProgressBar control_progress_bar;//非全屏进度条
    @BindView(R.id.deLt)
    LinearLayout control_progress_bar2;//加载进度条
    @BindView(R.id.ddFw)
    View player_mask;
    @BindView(R.id.dezt)
    View view_line;

    @BindView(R.id.dIJO)
    TextView tv_no_dub_title;
    @BindView(R.id.diNm)
    TextView tv_no_dub_desc1;
    @BindView(R.id.diNC)
    TextView tv_no_dub_desc2;
    @BindView(R.id.dmpb)
    LinearLayout ly_no_dub_view;

    @BindView(R.id.deap)
    ThemeImageView iv_movie_subtitle;
    @BindView(R.id.dGAM)
    ImageView iv_movie_subtitle_line;

    @BindView(R.id.dNlO)
    GifImageView iv_center4;
    @BindView(R.id.diKG)
    ThemeImageView iv_stop_show;
    /**
     * Subtitle panel built by subtitleSetting. loadData drops it for each new episode. While it
     * exists, the progress loop and the seek handler send it the current position.
     */
    MovieSubtitleDialog movieSubtitleDialog;
    @BindView(R.id.dhom)
    CenterIndicatorView scl;

    @BindView(R.id.ddoC)
    ImageView next_player;
    @BindView(R.id.dbGz)
    TextView tv_now_time;
    @BindView(R.id.dbge)
    TextView tv_pm_context;
    TextView tv_movie_info1;

    @BindView(R.id.dHkv)
    TextView tv_subscribe;
    @BindView(R.id.djzd)
    TextView tv_go_rm_ad;
    @BindView(R.id.deWX)
    TextView tv_up_time;
    @BindView(R.id.dBzn)
    MarqueeTextView tv_paomadeng;
    @BindView(R.id.ddkx)
    FrameLayout fl_h_c;
    @BindView(R.id.dfHP)
    FrameLayout fl_detail_info;

    @BindView(R.id.ddWG)
    RelativeLayout rl_botton_view;

    @BindView(R.id.diLd)
    ThemeImageView ib_share;
    @BindView(R.id.deOD)
    ImageView iv_back;
    @BindView(R.id.dfCn)
    ImageView iv_back2;
    @BindView(R.id.djVB)
    ImageView iv_float_back;
    @BindView(R.id.dkAE)
    RelativeLayout ib_rl_share;
    @BindView(R.id.dFaP)
    RelativeLayout ib_rl_fake;
    @BindView(R.id.dmOw)
    ThemeImageView ib_tv_fake;
    @BindView(R.id.deWD)
    ImageView ib_save_favorite;

    @BindView(R.id.dkSt)
    RelativeLayout rl_control;

    @BindView(R.id.dfOc)
    RelativeLayout ll_ad_stop_view; //底部广告区域 关闭按钮

    @BindView(R.id.dihH)
    ThemeImageView iv_vipPlayer_bg; //ip警告 背景
    /**
     * Child fragments are each created once and placed with commitAllowingStateLoss, so the
     * transaction is still accepted after the activity state has been saved.
     */
    private MovieDetailFragment detailFragment;
    EpisodeDownloadFragment detailEpisodesDataFragment;
    private CommentDetailFragment movieHCommentFragment;

    /**
     * Last link URL handled by movieLinkShare, which skips repeats of the same URL. loadData sets
     * it to the local file path or to pipPlayUrl.
     */
    private String upLoadMovieUrl = "";
    /**
     * Set by setLockTvStatus when the detail flag pl is "1" and no unlock flag is stored for the
     * title. startVideoAd then shows the lock dialog once playback passes cacheTtl seconds.
     * setUnLockType clears it, and so does onResume for users with paid flags.
     */
    private boolean isLockMovie = false;

    @BindView(R.id.dhhn)
    ThemeImageView adj_player_state;
    @BindView(R.id.dawu)
    ThemeImageView adj_player_fast_forward;  //快进
    @BindView(R.id.dKSO)
    ThemeImageView adj_player_retreat_quickly;  //快退

    /**
     * Window attributes changed by the brightness gesture. brightness holds the level the gesture
     * starts from and is refreshed in onDown.
     */
    private WindowManager.LayoutParams mLayoutParams;
    private BrightnessHelper mBrightnessHelper;
    private float brightness = 1.0f;

    /**
     * Latest content position in ms, refreshed by every progress tick. In landscape setDubLockType
     * compares it, in seconds, with the episode's free time.
     */
    private long contentPosition;
    /**
     * ParsingControl sets this to 8. Buffering stalls count in lagtimes for 1 or 5 and in
     * lagtimes_server for 8. The subtitle offset choice and the subtitle report key also read 1
     * and 5.
     */
    private int localParsingmSource;

    private String martist;
    private String mfmunctionName;

    private boolean localParsingIsOpen = true;

    /**
     * When set, onPause and onStop leave playback running for picture-in-picture, and leaving PiP
     * or pressing back reopens the main task. The home-key receiver sets it; those paths clear it.
     */
    private boolean isClickHome;//是否点击home键，离开当前页面，默认值false
    /**
     * isClickChromeCast is set after the unlock result for type "3", and from then on
     * gotoChromecast casts for type-zero users. isClickEspToChromecast is set on each episode or
     * server choice so that showChromeCastColView sends the new stream to a connected device once,
     * then clears it.
     */
    private boolean isClickChromeCast, isClickEspToChromecast;

    @BindView(R.id.dMzY)
    RelativeLayout rl_banner_all;
    @BindView(R.id.dKvr)
    LinearLayout rl_native_all;

    @BindView(R.id.dJuQ)
    ImageView iv_native_close;
    @BindView(R.id.dJZt)
    ImageView iv_banner_close;

    @BindView(R.id.djGV)
    ImageView iv_remove_ad; //退广告 ic

    @BindView(R.id.dJZK)
    LinearLayout ll_adcontainer;
    @BindView(R.id.dgGl)
    ThemeImageView iv4;

    @BindView(R.id.dCAD)
    RelativeLayout layout_new_remove;
    @BindView(R.id.dmRH) //点击关闭广告
            ThemeImageView iv_botton_close;

    /**
     * Built lazily by enterPicInPic and reused on later entries, with the aspect ratio set again
     * each time.
     */
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    @BindView(R.id.deEp)
    TextView tv_subtitle;//字幕按钮

    //shareFlag
    private boolean shareStatus;
    //broadcast
    private HomeKeyReceiver mHomeKeyReceiver;

    /**
     * Label of the subtitle track chosen earlier, read from PrefKeys.SUBTITLE_LANGUAGE.
     * loadSubTitleInfo picks a track whose l_display equals it before falling back to the app
     * language.
     */
    private String subtitle_language;

    //local adresss
    private String subtitlePath;
    /**
     * Parsed subtitle list for the current episode. null makes subtitleSetting fetch the list
     * before it can open the panel. loadData clears it for every episode.
     */
    private SubtitleInfoBean SubittleInfoBean;
    /**
     * Preference key built by getSubtitleData from the request key and the track language. The
     * user's manual offset is stored under it, and the server's offset under a key derived from
     * it.
     */
    private String MOVIE_SUBTITLE;
    /************************* chromecast ***********************/
    private CastContext mCastContext;
    /**
     * Cast objects are filled only by initChromecast, and only when Play services report success,
     * so each use checks for null. chromecastPause clears mCastSession and chromecastResume reads
     * it again.
     */
    private CastSession mCastSession;
    private SessionManager mSessionManager;
    private CastStateListener mCastStateListener;

    @BindView(R.id.dlKS)
    MediaRouteButton mMediaRouteButton;//是否支持投屏
    @BindView(R.id.dkfF)
    MediaRouteButton media_route_cover_button;
    @BindView(R.id.dayK)
    RelativeLayout rl_chromecast_cover;
    @BindView(R.id.dkFs)
    View view_chromecast_cover;


    @BindView(R.id.diDB)
    ImageView tv_prem_cast;//投屏小图标
    @BindView(R.id.difQ)
    ImageView tv_prem_cast_fake;//投屏小图标

    @BindView(R.id.dnRO)
    ImageView tv_prem;  //竖屏选择服务器
    @BindView(R.id.dAgk)
    RelativeLayout ly_bottom_prem_link;

    /**
     * Premium prompt built by setDubLockType. While it is showing, another lock check returns true
     * without building a second one.
     */
    private PremiumPromoDialog serverChooseDialog;

    @BindView(R.id.dmSf) //竖版，换源按钮
            TextView tv_play_type;
    @BindView(R.id.dLkt)
    LinearLayout ly_sub_cc;
    @BindView(R.id.dBrL)
    LinearLayout ly_sub_submit;
    @BindView(R.id.dATl)//倍数按钮
    TextView tv_x_speed;

    /**
     * Set when the user pauses by double tap, so that onVideoPlayPause shows the pause MREC only
     * for a user pause. Cleared on every start.
     */
    private boolean isClickPlayPause = false;

    /**
     * True after a finger touches the list. The scroll listener updates the tabs only while it is
     * set, so scrolls started by moveToCurrentPos do not move the tabs. A tab click clears it.
     */
    private boolean isRecyclerScroll;

    /**
     * Detail response from zdetail: seasons, episode map, cover, lock flags and the user agent.
     * Most methods read it without a check, so they must run after loadDetail succeeds.
     */
    private MovieDetailBean2 movieTVHomeBean; //包含的 服务器 season list
    /**
     * Declared here but never assigned or read in this class.
     */
    private MovieTvSeriesDetailBean movieTVSeriesMyflixerDetailBean;
    /**
     * Episode now playing. Its id keys the link request, the comment list and the history. Late
     * link responses for any other id are dropped.
     */
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;

    //追加了 数据 用来播放下一个视频
    private List<EpisodeBean> next2Player = new ArrayList<EpisodeBean>();

    private boolean isFirstShow = true;

    /**
     * Latest z_link response for the current episode. ParsingControl picks ost6 or dub6 from it,
     * and the lock prompt replays it.
     */
    private MovieShareBean movieShareBean;

    /**
     * 1 after onCreate and 2 after a retry click; sent with the link and error reports.
     */
    private int process = 0;
    /**
     * Set when the tools promo popup opens from download, play-while-downloading or cast.
     */
    public boolean isOpenToolsDialog = false;
    /**
     * Play-while-downloading mode. It comes from the intent or from startP_And_D, and it makes
     * initExoPlayer look for a matching download task so playback can go through the cache.
     * setEpsItemClick and episode changes turn it off.
     */
    private boolean isPlayAndD = false;
    /**
     * Request code for the premium page opened by startP_And_D. onActivityResult retries
     * startP_And_D with it once paid flags are present.
     */
    private int P_AND_D_CODE = 456;
    /**
     * Unlock dialog from showLockDialog. A second one is never stacked, and leaving PiP dismisses
     * it.
     */
    private VipUnlockDialog unLockVideoDialog;
    /**
     * Intent flag. When set, initDetailDataFragment opens on the comments tab and scrolls there.
     */
    private boolean is_LocComm = false;
    private boolean isToolsOut = false;
    /**
     * Set to 3 when a local file is missing; nothing in this class reads it.
     */
    private int trynum = 3;
    private int movie_type;
    private long stayTime;

    /**
     * Intent values. movie_id keys history, favourites, downloads and every report. watch_id is
     * the episode to open first, and season_id is the season hint and the comment context.
     */
    private String movie_id;
    private String season_id;
    private String for_movielist_id;
    private String subLink = "";
    private String watch_id;

    /**
     * page_type is 2 while a downloaded file plays and 1 otherwise. getMovieInfo hides the server
     * row for 2.
     */
    private int page_load;
    private int page_type;
    /**
     * Title id saved by setLockTvStatus, so that setUnLockType can store the unlock flag for it.
     */
    private String lockTvId;

    /**
     * User agent from the detail response, passed to each new VideoPlayer.
     */
    private String mUseragent;
    /**
     * Created for each login popup so that onActivityResult can forward social-login results.
     */
    private CallbackManager myCallbackManager;

    @BindView(R.id.dipj)
    ThemeImageView iv_s_top_bg; //横版顶部背景
    @BindView(R.id.dGbk)
    LinearLayout ly_ad_top;

    @BindView(R.id.diXa)
    TextView tv_float_remove; //浮动窗口去广告
    @BindView(R.id.dndx)
    TextView tv_float_timer;  //浮动窗口 计时器
    @BindView(R.id.dKff)
    TextView tv_float_txt;     //浮动窗口文字

    @BindView(R.id.dhqf)
    TextView tv_h_comment_count;
    @BindView(R.id.dGef)
    TextView tv_comment_count;
    /**
     * Used by the volume gesture. maxVolume is read once in initView.
     */
    private AudioManager mAudioManager;

    /**
     * Baselines taken in onDown: the volume at touch, and the player position from which a
     * horizontal drag measures its seek.
     */
    private int maxVolume = 0, oldVolume = 0; //最大音量，当前音量
    private long newProgress = 0, oldProgress = 0; //当前进度，上一次进度
    /**
     * Speed reapplied to every new player. It starts from the intent and changes with
     * setPlaySpeed.
     */
    private float mPlaySpeed = 1.0f;
    /**
     * Start time of the current stay, set in onResume. sendTimePoint measures from it and resets
     * it.
     */
    private long openTime;

    private boolean playWhenReady;
    /**
     * ParsingControl sets 10, a retry click sets 0, and the subtitle offset choice looks for 7 or
     * 8.
     */
    private int playUrlType;

    /**
     * Series title. loadData keeps only the fourth part when splitToList returns four parts.
     */
    private String mtitle;
    /**
     * URL handed to the player last. It is shared with casting, the external player options and a
     * PiP restart.
     */
    private String nowPlayingUrl;
    /**
     * URL passed in by a PiP restart. loadData reuses it as upLoadMovieUrl when fromPip is set.
     */
    private String pipPlayUrl;
    /**
     * Follows onPictureInPictureModeChanged. While true, the progress loop keeps the controls and
     * subtitles hidden and startVideoAd shows no ads.
     */
    private boolean isPIPMode;

    /**
     * Describes the current link. initPlayer puts the URL in movieTitle, the episode id in
     * firstText, the parsing source in episodeIndex and the server type in sourceType. The history
     * seek, the next-episode step and the decoder retry all read it.
     */
    private MovieData mdatabean = new MovieData();

    /**
     * Season chosen in the episode popup, taken from the episode fragment when one exists.
     */
    String nowSeason;
    private String currentPlayTTID;
    /**
     * Lock type of the last showLockDialog. The result for request 256 unlocks the title for "1"
     * and starts casting for "3".
     */
    private String clickShareUnlockType;

    /**
     * Set when the PiP button starts PiP, so that pause, stop and landscape handling know the user
     * asked for it. Cleared on leaving PiP.
     */
    private boolean isClickPip;

    /**
     * Intent flag. Without a watch_id, loadMflxEps starts on the last episode; it is also passed
     * to the episode fragment.
     */
    private boolean mScheudle = false;

    //计时器
    private Handler controllerTimerHandler;
    private ShareTargetPopup browsePop;

    /**
     * Original player container params, saved in initView so that portrait mode can restore their
     * height.
     */
    private LinearLayout.LayoutParams rl_playerview_container_layoutParams;

    /**
     * Pauses on focus loss and resumes only if playback was running when focus was lost.
     */
    AudioFocusManager audioFocusManager;
    @BindView(R.id.dEYj)
    Button btn_retry;
    /**
     * 1 after a user pause and 0 after a user resume. onResume, the reward callback and the
     * subtitle panel do not restart playback while it is 1.
     */
    private int click_playing_Type;
    /**
     * Index in mDTypeList of the first row after the -3 row, computed once in
     * initDetailDataFragment. The comments tab scrolls there, and new comments are inserted
     * relative to it.
     */
    private int commentTopPos;
    /**
     * Subtitle offset in ms passed to the subtitle engine. getSubtitleData loads it and the panel
     * buttons move it in 500 ms steps.
     */
    private long currentTime;
    @BindView(R.id.dfXY)
    TextView end_time;
    @BindView(R.id.dGSC)
    TextView end_time_land;
    @BindView(R.id.dDyd)
    LinearLayout fl_comment_btn;
    @BindView(R.id.dfJD)
    FrameLayout fl_container_board;
    @BindView(R.id.dJRs)
    FrameLayout fl_eps_info;
    /**
     * List footer shown while there are no comments. getCommentList removes it once comments
     * arrive and restores it on a page-1 refresh.
     */
    private View footerView;
    /**
     * Current hint phrase from the comment words or the marquee, used as the default hint when the
     * reply input opens.
     */
    private String gWord;
    @BindView(R.id.dddo)
    FrameLayout h_comment_layout;
    /**
     * Header inflated in initView. It holds the title, info, favourite, feedback and server rows.
     */
    private View headerView;
    /**
     * Hint sent with the reply-input report and the submit report, then cleared.
     */
    private String hitTxt;
    @BindView(R.id.dDqY)
    RelativeLayout ib_chromecast;
    @BindView(R.id.degE)
    RelativeLayout ib_rl;
    @BindView(R.id.dMDI)
    ThemeImageView ib_tv;
    @BindView(R.id.dDfC)
    View ic_remind_server;
    @BindView(R.id.dgZZ)
    View ic_remind_server2;
    @BindView(R.id.dnbY)
    View ic_remind_server3;
    /**
     * Set when request 111 returns with the user logged in. The next LoginEvent then calls
     * gotoDLAN once.
     */
    private boolean isLoginRes;
    /**
     * Lets showReplyEditPop report only the first text change of each input dialog.
     */
    private boolean isReportInputPoint;
    /**
     * While the screen is locked, gestures go to the lock listener, taps only show the lock icon
     * and back is swallowed.
     */
    boolean isScreenLockStatus;
    @BindView(R.id.dgHS)
    ThemeImageView iv1;
    @BindView(R.id.dgiI)
    ThemeImageView iv2;
    @BindView(R.id.dIld)
    ThemeImageView iv3;
    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;
    @BindView(R.id.dfej)
    ImageView iv_comment_header;
    ThemeImageView iv_d_save;
    ThemeImageView iv_feedback;
    @BindView(R.id.dfrH)
    ThemeImageView iv_first_in_play;
    @BindView(R.id.dkQS)
    ThemeImageView iv_movie_more;
    @BindView(R.id.dGnz)
    ThemeImageView iv_pip;
    @BindView(R.id.dgAr)
    ThemeImageView iv_power;
    @BindView(R.id.ddue)
    ImageView iv_remind_server_close;
    @BindView(R.id.dEcn)
    ImageView iv_remind_server_close2;
    @BindView(R.id.diAp)
    ThemeImageView iv_screen_da;
    @BindView(R.id.dHCI)
    ThemeImageView iv_show_comment;
    @BindView(R.id.djUE)
    ThemeImageView iv_subscribe;
    /**
     * Layout manager of the detail list. Tab sync and moveToCurrentPos read positions from it.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.dHmU)
    public LinearLayout ll_container;
    /**
     * Becomes true once the subtitle engine has prepared a list. The panel's dismiss handler
     * reports and saves the offset only when it is true.
     */
    private boolean loadSubtitleStatus;
    private LoginPopup loginDetailPop;
    /**
     * Which pending action resumes after a successful login: 0 submits the stored comment text,
     * and 1 to 3 submit the reply levels held by the adapter.
     */
    private int loginFrom;
    private View ly_click_detail;
    /**
     * Entry source from the intent, attached to most reports.
     */
    private int mSource;
    @BindView(R.id.dCEv)
    TabLayout mTabLayout;
    /**
     * Seconds timestamp sent with the current link request.
     */
    private long mUnxtime;
    private Window mWindow;
    @BindView(R.id.dnsI)
    MarqueeTextView m_comment_q;
    /**
     * ponitSh sets these to 1 when a related section title matches, and sends them with the play
     * report.
     */
    private int m_featured;
    private int m_s;
    /**
     * Key of the current season in eps_dict and ssn_list, chosen by loadDetail and changed by
     * episode or season choices.
     */
    private String movieTVSeasonBean4;
    private ReplyInputDialog popComment;
    @BindView(R.id.dJtg)
    TextView progressCurrentTime;
    @BindView(R.id.dMJe)
    TextView progressCurrentTimeLand;
    @BindView(R.id.dDKO)
    SeekBar progressSeekBar;
    @BindView(R.id.ddqZ)
    SeekBar progressSeekBarLand;
    @BindView(R.id.dmBx)
    SeekBar progressSeekBarPip;
    /**
     * Subscription of the 500 ms progress loop. Non-null and not disposed means the loop is
     * running.
     */
    protected Disposable progressUpdateReactor;
    @BindView(R.id.dFhI)
    View progress_adjustment;
    @BindView(R.id.dHMk)
    public RelativeLayout rl_playerview_container;
    private boolean shareDialogFlag;
    /**
     * Time of the last reward. Rewarded ads are offered only after jiange_data ms have passed
     * since it.
     */
    private long showTime;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dJyR)
    AppClassicsFooter smfooter;
    private String[] split;
    private String[] titles;
    @BindView(R.id.dDap)
    DownloadTextView tv_already_down;
    @BindView(R.id.dLZc)
    TextView tv_h_current_text;
    TextView tv_header_fav;
    TextView tv_header_feedback;
    TextView tv_more_info;
    @BindView(R.id.dEdj)
    TextView tv_on_dub_continue;
    @BindView(R.id.dHIx)
    TextView tv_on_dub_more;
    @BindView(R.id.dAZy)
    TextView tv_play_chromecast;
    @BindView(R.id.dEEp)
    TextView tv_playing_speed;
    @BindView(R.id.dcOU)
    ImageView tv_prem_cast_chrome;
    @BindView(R.id.dHUq)
    TextView tv_prem_title1;
    @BindView(R.id.dHvZ)
    TextView tv_prem_title2;
    @BindView(R.id.dHVj)
    TextView tv_prem_title3;
    @BindView(R.id.dHTu)
    TextView tv_prem_title4;
    @BindView(R.id.dLMs)
    TextView tv_price_only;
    @BindView(R.id.dcZS)
    TextView tv_progress_message;
    @BindView(R.id.dHfX)
    TextView tv_progress_message2;
    @BindView(R.id.ddcl)
    TextView tv_remind_click;
    @BindView(R.id.dEIM)
    TextView tv_remind_click2;
    @BindView(R.id.dEHv)
    TextView tv_remind_click3;
    @BindView(R.id.dIdk)
    TextView tv_remind_click3_1;
    @BindView(R.id.dNPW)
    TextView tv_remind_desc;
    @BindView(R.id.dDgc)
    TextView tv_resolution_land;
    @BindView(R.id.dHLj)
    TextView tv_scale;
    private TextView tv_server1;
    private TextView tv_server2;
    private TextView tv_server2_trial;
    @BindView(R.id.dGlX)
    TextView tv_vpn_show_desc;
    public boolean unLockDown;
    @BindView(R.id.dBgC)
    View view_cover;
    /**
     * Set to the creation time in onCreate, then turned into elapsed ms at the first READY.
     */
    private long waiting_len;
    /**
     * Root comment id from the intent. Episode switches clear it; it changes where a new comment
     * is inserted and is sent with comment reports.
     */
    private String mRootId = "";
    String seasonname = "";
    boolean isShowAlreadyText = false;
    /**
     * 1 after ParsingControl ends on dub6, 0 after it ends on ost6. When the next pick falls back
     * to ost6 while this is still 1 and the detail flag k1 is "1", the no-dub overlay may appear.
     */
    private int isShowPlayType = 0;
    /**
     * True when showNoDubDialog took over. ParsingControl then does not start a player, and
     * ponitSh reports server 3.
     */
    private boolean isSHowNODub = false;
    /**
     * While false, setDubLockType decides the lock level from saved history. Once true, it uses
     * the live contentPosition instead, and the level-2 prompt is not shown again.
     */
    private boolean isShowTypeC = false;
    private boolean isEndingTimeTypeC = false;
    String title = "";
    /**
     * "1" when showFirstAD shows the remove-ad prompt, otherwise "2"; reported by ponitSh.
     */
    private String floatStatus = "1";
    /**
     * Row heights for the related lists, computed in initView from the screen width.
     */
    int mItemHeight = 0;
    int mItemImgHeight = 0;
    /**
     * Set after a server switch or a player error, so that buffering in that period is not counted
     * as a stall. Cleared at the next READY.
     */
    private boolean clickServiceType = false;
    /**
     * Set by initExoPlayer when a matching download task exists and is not type 6. The progress
     * loop then shows mPercent instead of the buffered percentage as secondary progress.
     */
    boolean mVideoCached = false;
    /**
     * After the first matching decoder error, the player is rebuilt once with the avc decoder
     * order reversed. loadData resets it for each episode.
     */
    boolean isFirstDecoderFailed = false;
    /**
     * Cache progress from 0 to 100 reported by the proxy cache.
     */
    private int mPercent = 0;
    /**
     * Used only for cached play-while-downloading. When the proxy reports an address the player is
     * pointed at it and prepared; progress and completion only update mPercent.
     */
    private ProxyCache.CacheListener mOnLocalProxyCacheListener = new ProxyCache.CacheListener() {
        @Override
        public void onCacheAvailable(ProxyCache cache, String url) {
            // A bad URI or a prepare failure is only printed, which leaves the loading state on
            // screen.
            try {
                Uri uri = Uri.parse(url);
                player.setMediaUri(context, uri);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCacheCompleted(ProxyCache cache) {
            // Completion is pinned at 100 so the secondary bar reaches the end even if the last
            // progress report was lower.
            mPercent = 100;
        }

        @Override
        public void onCacheProgress(ProxyCache cache, int percent, long cachedSize) {
            mPercent = percent;
        }

        @Override
        public void onCacheSpeedChanged(ProxyCache cache, float speed) {}

        @Override
        public void onCacheError(ProxyCache cache, String message) {}
    };
    //统计每秒传输的字节数并显示网速
    TransferListener transferlister = new TransferListener() {
        // Sampling state of the speed meter below. transferredBytes gathers bytes since lastTime,
        // and lastTime 0 means no sample has started.
        private long lastTime = 0L;
        private long transferredBytes = 0L;

        @Override
        public void onBytesTransferred(DataSource source, DataSpec spec, boolean isNetwork, int bytesTransferred) {
            // Every chunk is added first. The first call only starts the clock and drops its
            // bytes. After more than 1000 ms the total is shown and the window restarts. Example:
            // 300 KB arriving over 1.2 s is shown as 300 KB, because the count is not divided by
            // the window length.
            transferredBytes += (long) bytesTransferred;
            long time = new Date().getTime();
            long last = lastTime;
            if (last == 0L) {
                lastTime = time;
                transferredBytes = 0L;
            } else if (time - last > 1000L) {
                // The total is copied into a final local because the listener may run on a loader
                // thread. The TextView is only touched inside runOnUiThread.
                final long bytes = transferredBytes;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String speed = ResourceUtil.formatBytes(bytes) + "";
                        tv_progress_message2.setText(speed);
                    }
                });
                lastTime = time;
                transferredBytes = 0L;
            }
        }

        @Override
        public void onTransferEnd(DataSource source, DataSpec spec, boolean isNetwork) {}

        @Override
        public void onTransferInitializing(DataSource source, DataSpec spec, boolean isNetwork) {}

        @Override
        public void onTransferStart(DataSource source, DataSpec spec, boolean isNetwork) {}
    };
    /**
     * Duration in seconds, set at READY. 0 means no link is ready, and the subtitle button does
     * nothing until it changes.
     */
    private long total_len = 0L;
    /**
     * Timestamps for stall detection. READY stores its time; buffering compares against it and
     * then zeroes it, so a later READY can measure how long buffering lasted.
     */
    private long STATE_READY_time = 0L;
    private long STATE_BUFFERING_time = 0L;
    private long STATE_BUFFERING_time2 = 0L;
    /**
     * Set while the player is buffering and cleared at READY.
     */
    private boolean isBUffeRing = false;
    /**
     * showpop3 shows its reminder only once per activity.
     */
    private boolean isShowPop3 = false;
    /**
     * Count of stalls longer than 500 ms. At 3 or more, with a buffer ratio above 2, the next
     * READY shows the play-while-downloading reminder and resets the count.
     */
    private long BUFFERING_NUM = 0L;
    /**
     * Makes movieLinkShare load subtitle info once per link. initPlayer resets it for each new
     * link.
     */
    private boolean setCC = false;
    /**
     * Makes setHistoryProgress seek at most once per link. Server switches and PiP stops reset it,
     * and the type-3 lock choice sets it to skip the seek.
     */
    private boolean isSetHistory = false;
    /**
     * Seek bar progress copied by the save methods. It is the cast start point when no player
     * exists, and the resume point for logged-out users.
     */
    private int tempPlayProgress = 0;

    /**
     * Read in seconds when the field is initialized, and turned into ms in onCreate.
     */
    int jiange_data = (Integer) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.JIANGE_DATA, 0);
    /**
     * Source tag reported with comment stay time: "1" from scrolling, "2" from the tab, "3" from
     * the comment button, "4" from the landscape panel.
     */
    String commentSource = "1";
    /**
     * Language reported with subtitle offsets, replaced by the l_short of the track the user
     * picks.
     */
    String cc_lang = AppShareUtils.getLanguage2();
    /**
     * Subtitle switch. When false, the subtitle text stays hidden and shares are sent without a
     * subtitle link.
     */
    boolean cc_switch = true;
    /**
     * First-buffer stamps. firsttime becomes seconds and firsttime2 ms at the first READY;
     * sendTimePoint resets both to -1.
     */
    private long firsttime2 = -1;
    /**
     * Playback seconds at which an ad was already shown. The loop ticks twice a second, so without
     * this map the same second could trigger twice. setNext_player clears it.
     */
    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();
    /**
     * Intent flag. When true, loadDetail picks the last season and loadMflxEps takes the episode
     * from history. The first READY sets it.
     */
    private boolean isFirstShowVideo = false;
    /**
     * Set for an activity reopened from PiP. It skips the first-show episode logic and the play
     * report.
     */
    private boolean fromPip = false;
    /**
     * False while a rewarded ad plays. A READY in that state pauses, and the reward callback or
     * onVideoPlayStart sets it back.
     */
    private boolean isiVideoAdShowing = true;
    /**
     * Rewarded-ad listener registered in initRewarded.
     */
    MaxRewardedAdListener adlistener4 = new MaxRewardedAdListener() {
        @Override
        public void onAdHidden(MaxAd ad) {
            // When an ad closes, the flag is cleared, the next ad is loaded at once and event 28
            // is posted on the app event bus.
            RewardedAdManager.rewardedShowing = false;
            RewardedAdManager.getInstance().loadRewardedAd(MoviePlayActivity.this);
            EventBus.getInstance().post(new ScrollPositionEvent(28));
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            // The reward time gates the next rewarded offer. Playback resumes unless the user had
            // paused it.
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
    /**
     * Listener for the second banner in ll_adcontainer.
     */
    MaxAdViewAdListener adlistener3 = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // The close icon needs both flags. showAD3 checks the same condition, so whichever of
            // show and load happens last reveals it.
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
    /**
     * Reset by closeNativeAd3, so a new showAD3 waits for a fresh load before it shows the close
     * icon.
     */
    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;
    MaxAdViewAdListener adlistener2 = new MaxAdViewAdListener() {
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            // Remembered so that later showAD2 calls resume the already loaded MREC.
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
    /**
     * Result of ShowRate in onBackPressed. The dialog callback finishes navigation only while it
     * is true.
     */
    boolean isshow = false;
    /**
     * Draft reply text kept between dialog openings. After a login it is submitted automatically
     * when loginFrom is 0.
     */
    private String currentCommentTxt = "";
    /**
     * Comment list type sent with each page request. The comment header row stores it as
     * data_type.
     */
    private String cSelectType = "2";
    /**
     * Report timings. link_len is set to a start time and becomes seconds on success, and
     * cache_len does the same between initPlayer and the first READY.
     */
    private long link_len = 0, m123_len = 0, flixer_len = 0, server_len = 0, cache_len = 0;
    private long firsttime = -1, lagtimes = 0;
    /**
     * Stall counts for the current episode. loadData and sendTimePoint reset them.
     */
    private long lagtimes_server = 0;
    /**
     * setHistoryProgress sets 2 when it resumed saved progress and 1 when it started fresh;
     * reported.
     */
    private int if_first = 0;
    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
    /**
     * 1 once subtitle info loads. 2 after a 404 with a specific message while a toast was
     * requested.
     */
    private int subtitleIsHave = 0;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    /**
     * True until the first READY of each episode. Buffering before that is not counted as a stall.
     */
    private boolean isFirstPlayer = true;
    /**
     * Set by every seek, so that the buffering a seek causes is not counted as a stall. Cleared at
     * READY.
     */
    private boolean isSeekBarTo = false;
    private int play_type = 1;
    /**
     * 3 until the first READY of a link, then 1.
     */
    private int if_success = 3;
    /**
     * Name of the current server, set by setServerLink and sent with reports.
     */
    private String lname = "0";
    private long is_back = 0;
    /**
     * 1 while a downloaded file plays and 2 while streaming. Casting, sharing and the
     * external-player options use chromecastCDNOrToUrl instead of nowPlayingUrl when it is 1.
     */
    private long is_local = 0;
    /**
     * Countdown shown on the remove-ad prompt, starting at 5.
     */
    int countDownTime = 5;
    /**
     * Comment page number. It goes up before a load-more request and back down when the request
     * fails.
     */
    private int mPage = 1;
    boolean isLayoutChanges = true;
    /**
     * Lets the scroll listener report entering the comment area once, until the list scrolls back
     * above it.
     */
    boolean isReportChangeTab = true;
    /**
     * Last visible row, used to decide whether the reply input must scroll the list to the
     * comments.
     */
    private int lastCurrentPosition = 0;
    /**
     * Start of the current stay in the comment area. 0 means no stay is being timed.
     */
    long showCommentCurrentTime = 0;
    /**
     * Comment total as text from the server. setCommentCount and submitComment adjust it locally.
     */
    private String commentCount = "0";
    /**
     * Whether playback was running when audio focus was lost, so focus regain resumes only then.
     */
    boolean audioFocusChangeBeforePlayerState = false;
    private SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();
    /**
     * Streaming URL kept while a downloaded file plays, so casting and sharing still have a
     * network address.
     */
    private String chromecastCDNOrToUrl = "";
    private boolean isShowNoResourceDialog = false;
    /**
     * Hint words from the last page-1 comment response, shuffled, for the marquees.
     */
    List<String> showCommentFlagList = new ArrayList<>();
    /**
     * Speed in use before a long press, restored when the press ends.
     */
    private float x3clickSP = 1.0f;
    /**
     * Set to 1 when onStop finishes the activity in PiP, so that the PiP exit handler does not
     * reopen the page.
     */
    private int clickPipType = 0;
    /**
     * Rows of the detail list, kept in order: episode and related rows first, then the -3 row, the
     * comment header and the comments.
     */
    private List<CommentBean> mDTypeList = new ArrayList<>();
    // Hides the screen lock and the player controls
    Runnable rn = new Runnable() {
        @Override
        public void run() {
            if (ivScreenLock != null && ivScreenLock.getVisibility() == View.VISIBLE) {
                ivScreenLock.setVisibility(View.GONE);
            }
            if (rl_control != null && rl_control.getVisibility() == View.VISIBLE) {
                rl_control.setVisibility(View.GONE);
                // Subtitles drop back to the low margin once the controls no longer cover them.
                setSubTitleLocation(0);
            }
        }
    };

    /**
     * Callback for cast URL lookups. getCastCDNUrl answers through onTextReceived with one URL, or
     * "" on failure. getCastCDNUrl2 and get2Player answer through onListReceived with the URLs
     * collected in next2Player order.
     */
    private interface CastUrlCallback {
        void onTextReceived(String text);

        void onListReceived(List<String> list);
    }

    /**
     * Chooses which link of a z_link response to play and starts the player. parsingmSource 1
     * prefers ost6, any other value prefers dub6, and an empty choice falls back to the other
     * link. Example: with source 2, an empty dub6 and a non-empty ost6, ost6 is played, and
     * because isShowPlayType was just set to 1 a k1 of "1" lets showNoDubDialog run.
     */
    private void ParsingControl(String cdnUrl, MovieShareBean movieShareBean, int parsingmSource) {
        // Reset on every call, so only this call's overlay decision counts.
        isSHowNODub = false;
        String serverName;
        String parsingUrl = "";
        if (movieShareBean != null && movieShareBean.data != null) {
            // The ost6 branch can raise the no-dub overlay only when dub6 is empty and the
            // previous pick was dub6.
            if (parsingmSource == 1) {
                parsingUrl = movieShareBean.data.ost6;
                serverName = StringResources.getInstance().getString(804);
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
            // Fallback when the preferred link is empty. If both links are empty, parsingUrl stays
            // empty and initPlayer skips creating a player.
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
            // If the overlay took over, playback waits for its continue button, which calls this
            // method again.
            if (!isSHowNODub) {
                setServerLink(serverName, false);
                // These are set before initPlayer because initPlayer copies localParsingmSource
                // into mdatabean.
                playUrlType = 10;
                localParsingmSource = 8;
                initPlayer(parsingUrl, cdnUrl, parsingmSource);
            }
        } else {
            // With no usable response, the spinner gives way to the retry button.
            control_progress_bar.setVisibility(View.GONE);
            tv_progress_message.setVisibility(View.GONE);
            btn_retry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the current episode to server type 1 or 2 and fetches the links again. Type 2
     * requires a dub6 link, and may instead show the premium prompt and pause playback.
     */
    private void clickService(String serverName, int selectPlayingServerType) {
        // Cleared so that the saved position is applied again once the new link reaches READY.
        isSetHistory = false;
        if (selectPlayingServerType == 2) {
            if (movieShareBean == null) {
                return;
            }
            if (movieShareBean.data == null || TextUtils.isEmpty(movieShareBean.data.dub6)) {
                return;
            }
            // A true result means the premium prompt took over. The static server type is not yet
            // changed at this point, so the old choice remains until the prompt decides.
            if (setDubLockType("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, movieShareBean,
                    selectPlayingServerType, 1)) {
                onVideoPlayPause();
                return;
            }
        }
        // Stored only after the lock check passes, then persisted so the choice outlives this
        // page.
        MoviePlayActivity.selectPlayingServerType = selectPlayingServerType;
        if (selectPlayingServerType == 1) {
            tv_play_type.setText(StringResources.getInstance().getString(804));
            ly_sub_cc.setVisibility(View.VISIBLE);
        } else {
            tv_play_type.setText(StringResources.getInstance().getString(796));
        }
        SpCache.putSpValue(this, PrefKeys.SELECT_PLAYING_SERVER_TYPE, MoviePlayActivity.selectPlayingServerType);
        // The restart needs the adapter and a link response, which shows the detail and a link are
        // already loaded.
        if (mAdapter != null && movieShareBean != null && movieShareBean.data != null) {
            clickServiceType = true;
            tv_progress_message2.setVisibility(View.INVISIBLE);
            setServerLink(serverName, true);
            EventReporter.reportRecordCount(movie_id, title, mSource, 30,
                    movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id : "",
                    mtitle, 5, 0, "service6",
                    (Integer) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.SELECT_PLAYING_SERVER_TYPE, 0));
            // The old player is released before the new request, so two streams never play
            // together.
            closeLink();
            localParsingIsOpen = true;
            // Lets a connected cast device receive the new stream once the link returns.
            isClickEspToChromecast = true;
            getCdnToken("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id);
        }
    }

    /**
     * Tears down the current player and shows the loading state. total_len goes back to 0, so the
     * subtitle button stays idle until the next READY.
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

    /**
     * Hides the pause MREC and tells the ad manager to close it.
     */
    private void closeNativeAd() {
        BannerAdManager.getInstance().closeNativeBanner();
        rl_native_all.setVisibility(View.GONE);
    }

    /**
     * Removes the second banner and resets both flags, so that a later showAD3 waits for a fresh
     * load.
     */
    private void closeNativeAd3() {
        BannerAdManager.getInstance().closeBanner();
        ll_adcontainer.removeAllViews();
        iv_banner_close.setVisibility(View.GONE);
        banner3Loaded = false;
        banner3Showed = false;
    }

    /**
     * Shows the rating dialog only when at least two history entries were watched past half their
     * length. Example: entries at 3000 of 5000 and 4000 of 5000 count, while 1000 of 5000 does
     * not, so two counted entries show the dialog. Fewer than two history entries return false at
     * once.
     */
    private boolean ShowRate(ShareUtils.DismissCallback callback) {

        ArrayList<PlayHistory> m_lists = MovieDataManager.getInstance().getHistory();
        if (m_lists == null || m_lists.size() < 2) return false;
        int time = 0;
        for (PlayHistory bean : m_lists) {
            if (time >= 2) {
                break;
            }
            long totalTime = bean.totalPlayProgress;
            long positsion = bean.playProgress;
            // totalTime 0 is skipped, so the ratio never divides by zero.
            if (totalTime > 0 && positsion / (float) totalTime > 0.5) {
                time += 1;
            }
        }
        if (time >= 2) {
            return ShareUtils.showDialog(this, callback);
        }
        return false;

    }

    /**
     * Queues a download of the current episode with its season, cover, title and server type. It
     * does nothing until both the detail and the current episode are known.
     */
    private void addDTask(String epsId) {
        if (movieTVSeriesMyflixerDetailEPSBeanNew3 == null || movieTVHomeBean == null) return;
        MovieDataManager.getInstance().addDownload(this, movie_id,
                movieTVSeasonBean4,
                movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVHomeBean.data.cover, mtitle, movieTVSeasonBean4, movieTVSeriesMyflixerDetailEPSBeanNew3.title, selectPlayingServerType, epsId);

    }

    /**
     * Writes a history entry for the title. eps_cnts takes the season key, which loadDetail later
     * matches against ssn_list to reopen that season, and listId takes the episode id. Exceptions
     * are swallowed so a missing detail does not stop loadData.
     */
    private void AddHistoryData(String historyPosition, String movieId, String eId) {
        try {
            PlayHistory bean = new PlayHistory();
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
     * Listeners are added only when no session is cached. chromecastPause clears mCastSession, so
     * each resume after a pause attaches them once again.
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

    /**
     * Runs from onStop. Clearing mCastSession here lets the next chromecastResume attach the
     * listeners again.
     */
    private void chromecastPause() {
        // Remove the listener we added
        if (mCastContext != null && mSessionManager != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            mCastSession = null;
        }
    }

    /**
     * Removes comment rows (6) and end rows (-30) before page 1 is rebuilt. Episode, related and
     * header rows stay.
     */
    private void cleanComment() {
        List<CommentBean> needRemove = new ArrayList<>();
        for (CommentBean bean : mDTypeList) {
            if (bean.mtype == -30 || bean.mtype == 6) {
                needRemove.add(bean);
            }
        }
        mDTypeList.removeAll(needRemove);
    }

    /**
     * Ends the load-more spinner whether the request succeeded or failed.
     */
    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void controllerTimer() {
        // Hides the controls five seconds after the last interaction
        if (controllerTimerHandler == null) {
            controllerTimerHandler = new Handler();
            controllerTimerHandler.postDelayed(rn, 5000);
        } else {
            // Removing before posting restarts the 5 s countdown instead of adding a second
            // pending hide.
            controllerTimerHandler.removeCallbacks(rn);
            controllerTimerHandler.postDelayed(rn, 5000);
        }
    }

    /**
     * Called from onDestroy. Ads are paused, each ad kind is released, and the listener fields are
     * dropped.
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
     * Starts the chain that collects cast URLs for the episodes in next2Player. With no following
     * episode, the callback receives an empty list at once.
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
     * Asks z_link for one episode and answers with the URL to cast: ost6 for server 1 when
     * present, otherwise dub6, then whichever is non-empty. A failure answers "".
     */
    private void getCastCDNUrl(String eid, CastUrlCallback callback) {
        showProgressDialog(0);
        com.talrarel.pro.data.DataSource.z_link(eid, "" + System.currentTimeMillis() / 1000, new ICallback2<MovieShareBean>() {
            @Override
            public void onFail(Call<MovieShareBean> call, Throwable t) {
                callback.onTextReceived("");
            }

            @Override
            public void onSuccessful(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response != null && response.body() != null) {
                    MovieShareBean movieShareBean = response.body();
                    String castUrl;
                    // Example: with server 2, ost6 set and dub6 empty, the first check fails, the
                    // second finds no dub6, and the fallback below picks ost6.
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
                    callback.onTextReceived(castUrl);
                }
            }
        });
    }

    /**
     * Enters system picture-in-picture at 16:9 and returns true when it does. A player that
     * reports no duration yet returns false, and exceptions also return false.
     */
    private boolean enterPicInPic(String from_type) {
        try {
            if (player != null && player.getDuration() <= 0) {
                return false;
            }
            // Progress is saved before the window shrinks, because PiP can end with the activity
            // being finished.
            saveHistoryTime(false);
            // 画中画功能
            PackageManager packageManager = getPackageManager();
            boolean systemPip = false;
            // PiP params need API 26, and the device must also report the feature.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                systemPip = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
                if (systemPip) {
                    EventReporter.reportSingleCodeB(from_type);
                    if (mPictureInPictureParamsBuilder == null) {
                        mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                    }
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

    // Collects the cast URLs episode after episode, then hands the list to the callback
    private void getCastCDNUrl2(String seasonIds, List<String> castUrls, int index, CastUrlCallback callback) {
        // index is the position in next2Player for the next request. Example: with two following
        // episodes, episode 0 is fetched (index 1), then episode 1 (index 2), and the list of two
        // goes out. A failure sends what was collected so far. Empty URLs are kept so that
        // positions stay aligned with next2Player.
        com.talrarel.pro.data.DataSource.z_link(seasonIds, "" + System.currentTimeMillis() / 1000L, new ICallback2<MovieShareBean>() {
            @Override
            public void onSuccessful(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response != null && response.body() != null) {
                    MovieShareBean movieShareBean = response.body();
                    String url = "";
                    if (movieShareBean != null && movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.ost6) && selectPlayingServerType == 1) {
                        url = movieShareBean.data.ost6;
                    } else if (movieShareBean != null && movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                        url = movieShareBean.data.dub6;
                    }
                    if (TextUtils.isEmpty(url) && movieShareBean.data != null) {
                        if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {
                            url = movieShareBean.data.dub6;
                        } else {
                            url = movieShareBean.data.ost6;
                        }
                    }
                    castUrls.add(url);
                    if (index == 2){
                        callback.onListReceived(castUrls);
                    } else if (index < 2 && next2Player.size() > index) {
                        getCastCDNUrl2("" + next2Player.get(index).id ,castUrls,index+1,callback);
                    } else {
                        callback.onListReceived(castUrls);
                    }
                }
            }

            @Override
            public void onFail(Call<MovieShareBean> call, Throwable t) {
                callback.onListReceived(castUrls);
            }
        });
    }

    /**
     * Stamps the request start in ms, which becomes seconds on success. The seconds timestamp is
     * sent with the link request.
     */
    private void getCdnToken(String seasonIds) {
        link_len = new Date().getTime();
        mUnxtime = System.currentTimeMillis()/1000;
        getMovieInfo(seasonIds,""+mUnxtime);
    }

    /**
     * Loads one comment page for the current episode. hStatus true rebuilds page 1 and refreshes
     * the hint words. false appends a page, as load-more and a type change do.
     */
    private void getCommentList(boolean hStatus) {
        ApiService.submitComment("3", "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id,mRootId,mPage, cSelectType, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                // A failure undoes the page increment, so the same page is requested next time.
                dismissProgressDialog();
                finishLoadMore();
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onMessageReceived(int code, String result) {
                dismissProgressDialog();
                finishLoadMore();
                CommentListResponse response = JsonUtils.fromJson2(result, CommentListResponse.class);
                // Hint words are used only when the response has both a list and at least one
                // word. Otherwise a fixed hint is shown.
                if (response != null && response.getData().getListData() != null && response.getData().getWord() != null
                && 0 < response.getData().getWord().size()) {
                    if (hStatus) {
                        showCommentFlagList = response.getData().getWord();
                        Collections.shuffle(showCommentFlagList);
                        gWord = showCommentFlagList.get(0);
                        tv_h_current_text.setText(gWord);
                        m_comment_q.startWithList(showCommentFlagList);
                    }
                } else {
                    m_comment_q.startWithText(StringResources.getInstance().getString(1258));
                    tv_h_current_text.setText(StringResources.getInstance().getString(1258));
                }

                // On a page-1 rebuild the old comments and header are removed first, so a new
                // header can be appended after the fixed rows.
                if (mPage == 1 && hStatus) {
                    //Clear Comments
                    cleanComment();

                    //Remove the previous item of type 10
                    CommentBean p10 = null;
                    for (CommentBean item : mDTypeList) {
                        if (item.mtype == 10) {
                            p10 = item;
                            break;
                        }
                    }
                    if (p10 != null) {
                        mDTypeList.remove(p10);
                    }

                    commentCount = response.getData().getLen();
                    tv_comment_count.setText(commentCount);
                    tv_h_comment_count.setText(commentCount);

                    // The footer is restored here and removed again below as soon as comments
                    // arrive.
                    if (footerView != null && playDetailAdapter.getFooterView() == null) {
                        playDetailAdapter.setFooterView(footerView);
                    }

                    playDetailAdapter.setDatas(mDTypeList, movieTVHomeBean.data.ep, movie_id,
                            season_id,""+ movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId,
                            movieTVHomeBean.data.unixt);
                    playDetailAdapter.notifyDataSetChanged();
                }
                // An empty page marks no more data and returns before a header is added, so an
                // episode without comments shows no comment header.
                if (response == null
                        || response.getData().getListData() == null
                        || response.getData().getListData().size() <= 0) {
                    if (movieHCommentFragment != null) {
                        movieHCommentFragment.noMoreData();
                    }
                    smfooter.setNoMoreData(true);
                    return;
                }
                // The header row is added once per rebuild, right after the fixed rows, at index
                // commentTopPos.
                if (mPage == 1 && hStatus){
                    CommentBean p = new CommentBean();
                    p.data_type = cSelectType;
                    p.mtype = 10;
                    mDTypeList.add(p);
                }
                commentCount = response.getData().getLen();
                tv_comment_count.setText(commentCount);
                tv_h_comment_count.setText(commentCount);

                playDetailAdapter.removeFooterView();

                // Server comments become mtype 6 so the adapter and notifyHCommentData treat them
                // as comment rows.
                for ( CommentBean item : response.getData().getListData()){
                    item.mtype = 6;
                }
                mDTypeList.addAll(response.getData().getListData());

                // An end row is added when the page is short and the total is not a multiple of
                // 20. Example: a total of 45 and a third page of 5 gives 45 % 20 = 5, so an end
                // row is added. A full page of 20 adds none.
                if (response.getData().getListData().size() < 20
                        && !TextUtils.isEmpty(commentCount) && (Integer.parseInt(commentCount) % 20) != 0) {
                    CommentBean lItem = new CommentBean();
                    lItem.mtype = -30;
                    mDTypeList.add(lItem);
                }

                // The landscape panel gets the same comment rows.
                notifyHCommentData(showCommentFlagList, hStatus, false);

                playDetailAdapter.setDatas(
                        mDTypeList, movieTVHomeBean.data.ep, movie_id,
                        season_id,""+ movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId,
                        movieTVHomeBean.data.unixt);
                playDetailAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Lock switch from the detail. It needs movieTVHomeBean.data to be non-null.
     */
    private boolean getDubLock() {
        return (movieTVHomeBean.data.k2 == 1);
    }

    /**
     * Free seconds of the current episode. The episode is looked up across all seasons, and the
     * method returns 0 when the title has no dub lock or the episode is not found. Example: free
     * 300 makes the lock text show 300 / 60 = 5 minutes.
     */
    private long getDUBEpsLockTime() {
        if (movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
            return 0;
        }
        String eps_id = "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id;
        long free_time = 0;
        if (movieTVHomeBean != null  && movieTVHomeBean.data != null && getDubLock()) {
            for (String key : movieTVHomeBean.data.eps_dict.keySet()) {
                List<EpisodeBean> episodeBeans = movieTVHomeBean.data.eps_dict.get(key);
                for (EpisodeBean e : episodeBeans) {
                    if (TextUtils.equals("" + e.id, eps_id)) {
                        return e.free;
                    }
                }
            }
        }
        return free_time;
    }

    /**
     * Builds the cast entry for one episode: this page's title, a subtitle of season plus episode
     * title, the cover image when present, and a buffered stream type.
     */
    private MediaInfo getMediaInfo(EpisodeBean episodeBean, String url) {
        MediaMetadata mediaMetadata = new MediaMetadata(1);
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        if (movieTVSeasonBean4 != null && episodeBean != null) {
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, movieTVSeasonBean4 + " " + episodeBean.title);
        }
        if (movieTVHomeBean != null && movieTVHomeBean.data != null
        && !TextUtils.isEmpty(movieTVHomeBean.data.cover)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(movieTVHomeBean.data.cover)));
        }
        return  new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(StringResources.decode(new byte[]{48, 19, 33, 15, 56, 0, 48, 23, 56, 12, 63, 76, 41, 78, 60, 19, 52, 4, 36, 17, 61}, new byte[]{81, 99}))
                .setMetadata(mediaMetadata)
                .build();
    }

    /**
     * Requests the links of one episode, then sets up the server row, the lock prompt and
     * playback. For unpaid users, a title with k3 == 1 stops here while a tunnel interface is up,
     * showing the notice and sending a report.
     */
    private void getMovieInfo(String bean, String mUnxtime) {
        AppState bSp = AppState.getInstance();
        if(!bSp.hasPaidFlags()){
            if (movieTVHomeBean != null
            && movieTVHomeBean.data != null
            && movieTVHomeBean.data.k3 == 1) {
                if (NetworkUtils.hasTunnelInterface()) {
                    tv_vpn_show_desc.setVisibility(View.VISIBLE);

                    //Report the VPN notice
                    EventReporter.reportQuadWithE("4",movie_id,bean,movieTVHomeBean.data.title);
                    return;
                } else {
                    tv_vpn_show_desc.setVisibility(View.GONE);
                }
            }
        }
        
        // The preferred server comes back from preferences before each request, and the response
        // below then adjusts it.
        if(movieTVHomeBean != null && movieTVHomeBean.data != null
        && getDubLock()) {
            selectPlayingServerType = (int) com.talrarel.pro.util.SpCache.getSpValue(this, PrefKeys.PLAY_SERVER_TYPE, 1);
        } else {
            selectPlayingServerType = (int) com.talrarel.pro.util.SpCache.getSpValue(this, PrefKeys.PLAY_SERVER_TYPE, 2);
        }
        com.talrarel.pro.data.DataSource.z_link(bean, mUnxtime, new ICallback2<MovieShareBean>() {
            @Override
            public void onFail(Call<MovieShareBean> call, Throwable t) {

                // A failed request is reported and leaves the retry button on screen.
                ponitSh(0);

                control_progress_bar.setVisibility(View.GONE);
                tv_progress_message.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccessful(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response != null && response.body() != null) {
                    long nows = new Date().getTime();
                    // link_len held the start time and now becomes seconds spent.
                    link_len = (nows-link_len)/1000;
                    // A response for an episode that is no longer current is dropped, so a quick
                    // episode change cannot play the wrong links.
                    if (!TextUtils.equals(bean,"" + movieTVSeriesMyflixerDetailEPSBeanNew3.id)) {
                        return;
                    }
                    movieShareBean = response.body();

                    // While a local file plays, the response only supplies a network URL for
                    // casting and sharing.
                    if(movieShareBean != null
                            && movieShareBean.data != null
                            && is_local == 1) {
                        if (!TextUtils.isEmpty(movieShareBean.data.ost6)) {
                            chromecastCDNOrToUrl = movieShareBean.data.ost6;
                        } else if(movieShareBean != null
                                && movieShareBean.data != null
                                && !TextUtils.isEmpty(movieShareBean.data.dub6)){
                            chromecastCDNOrToUrl = movieShareBean.data.dub6;
                        }
                        if (!TextUtils.isEmpty(chromecastCDNOrToUrl)){
                            showColView(1);
                        }
                    }

                    // Both labels are hidden until the response is known. Then both are shown, and
                    // setServiceIsShow hides the one whose link is empty.
                    tv_server1.setVisibility(View.GONE);
                    tv_server2.setVisibility(View.GONE);
                    if (movieShareBean != null && movieShareBean.data != null) {

                        tv_server1.setVisibility(View.VISIBLE);
                        tv_server2.setVisibility(View.VISIBLE);

                        if (TextUtils.isEmpty(movieShareBean.data.ost6)) {
                            setServiceIsShow(StringResources.getInstance().getString(804));
                        }
                        // The switch button appears only when both links exist.
                        if (!TextUtils.isEmpty(movieShareBean.data.dub6)
                                && !TextUtils.isEmpty(movieShareBean.data.ost6)) {
                            tv_play_type.setVisibility(View.VISIBLE);
                        } else {
                            tv_play_type.setVisibility(View.GONE);
                        }
                        //Page type 2 does not show the server selection
                        if (page_type == 2){
                            ly_server_all.setVisibility(View.GONE);
                        }else {
                            // The selected server is moved to one that has a link. Example: a
                            // saved 1 with an empty ost6 becomes 2, a saved 2 with an empty dub6
                            // becomes 1, and 0 takes 2 when dub6 exists.
                            if (selectPlayingServerType == 0) {
                                if (movieShareBean != null
                                && movieShareBean.data != null
                                && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                    selectPlayingServerType = 2;
                                } else {
                                    selectPlayingServerType = 1;
                                }
                            } else if (selectPlayingServerType == 1) {
                                if (movieShareBean != null
                                && movieShareBean.data != null
                                && TextUtils.isEmpty(movieShareBean.data.ost6)) {
                                    selectPlayingServerType = 2;
                                }
                            } else {
                                if (movieShareBean != null
                                && movieShareBean.data != null
                                && TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                    selectPlayingServerType = 1;
                                }
                            }
                            boolean isLock = false;
                            if (movieShareBean != null && movieShareBean.data != null) {
                                // Without the dub lock, the row is shown only when both links
                                // exist. With the lock, the detail's dub flag decides.
                                if (!getDubLock()) {
                                    if (TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                        setServiceIsShow(StringResources.getInstance().getString(796));
                                    }
                                    if (!TextUtils.isEmpty(movieShareBean.data.ost6)
                                    && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                        ly_server_all.setVisibility(View.VISIBLE);
                                    } else {
                                        ly_server_all.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (TextUtils.equals(movieTVHomeBean.data.dub, "1")) {
                                        ly_server_all.setVisibility(View.VISIBLE);
                                        if (TextUtils.isEmpty(movieShareBean.data.ost6)) {
                                            setServiceIsShow(StringResources.getInstance().getString(804));
                                        }
                                    } else {
                                        ly_server_all.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ly_server_all.setVisibility(View.VISIBLE);
                            }
                            if (selectPlayingServerType == 1) {
                                tv_play_type.setText(StringResources.getInstance().getString(804));
                            } else {
                                tv_play_type.setText(StringResources.getInstance().getString(796));;
                            }
                            // With no link at all, the dialog depends on k5, read as seconds.
                            // Example: a k5 30 minutes ago is within the hour, so the no-resource
                            // dialog appears; one 2 hours ago shows ResourceDialog instead. A k5
                            // more than 10 minutes ahead also shows ResourceDialog.
                            if (TextUtils.isEmpty(movieShareBean.data.ost6)
                            && TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                control_progress_bar.setVisibility(View.GONE);
                                tv_progress_message.setVisibility(View.GONE);
                                btn_retry.setVisibility(View.VISIBLE);
                                long ret = System.currentTimeMillis();

                                long data_unix = movieShareBean.data.k5;
                                data_unix = data_unix * 1000;
                                if (ret - data_unix <= 3600 * 1000
                                && data_unix <= ret + 10 * 60 * 1000) {
                                    showNoResourceDialog();
                                } else {
                                    new ResourceDialog(context).show();
                                }
                                return;
                            } else if (setDubLockType(bean, movieShareBean, selectPlayingServerType,0)) {
                                isLock = true;
                            }
                            if (!isLock) {
                                ParsingControl(bean, movieShareBean, selectPlayingServerType);
                            }
                        }
                        // Lock state and the first comment page are refreshed after every link
                        // response, local playback included.
                        setLockTvStatus(movie_id);
                        mPage = 1;
                        getCommentList(true);
                    }
                }
            }
        });
    }

    private int getMyWindowHeight() {
        return ScreenUtil.getWindowHeight(this);
    }

    private int getMyWindowWidth() {
        return ScreenUtil.getWindowWidth(this);
    }

    /**
     * Emits every 500 ms on the main thread and calls triggerProgressUpdate. Ticks pass only while
     * progressUpdateReactor is live.
     */
    private Disposable getProgressReactor() {
        return Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        return isProgressLoopRunning();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        triggerProgressUpdate();
                    }
                });
    }

    /**
     * The theme page returns with request 230, and onActivityResult then refreshes the detail
     * list.
     */
    private void goSelectTheme(int lockFlag) {
        sendPoint(lockFlag);
        ThemeSelectActivity.startMyActivity(this, 230, "2");
    }

    /**
     * Opens the feedback page with movie_id and the episode id joined by "_", using "0" when no
     * episode is set.
     */
    private void goFeedBack(PageType feedback) {
        String episode_id = movieTVSeriesMyflixerDetailEPSBeanNew3 == null ? "0" : movieTVSeriesMyflixerDetailEPSBeanNew3.id + "";
        sendPoint(60);
        Intent intent = new Intent(context, PageContainerActivity.class);
        intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), movie_id + "_" + episode_id);
        intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, feedback.getValue());
        context.startActivity(intent);
    }

    /**
     * Sends the user to the share-target app when it is installed, otherwise to the link built
     * from the auth info. App.ready is cleared before leaving, and the bottom prompt is hidden.
     */
    private void goTools() {
        if (ShareIntents.isAppInstalled(this, ShareIntents.getShareTargetPackage())) {
            App.ready = false;
            ShareIntents.shareWithCode(this, "1", mSource);
        } else {
            AdInfo authInfo = AppState.getInstance().getAuthInfo();
            if (authInfo != null) {
                App.ready = false;
                String appRunLinkFromConfig = AppShareUtils.buildShareLink(authInfo.l1, authInfo.bundleid, "2", authInfo.l2, "1", mSource);
                StorageUtils.openUri(this, appRunLinkFromConfig);
            }
        }
        rl_botton_view.setVisibility(View.GONE);
    }

    /**
     * Paid users always queue the download. Unpaid users with the share-target app installed may
     * queue while KEY_DOWNLOAD_COUNT is below 3 and are sent to the premium page after that.
     * Without that app, the promo popup opens.
     */
    private void goDownload(int lockFlag) {
        sendPoint(lockFlag);
        int download_open_time = (int) SpCache.getSpValue(context, AppConstants.KEY_DOWNLOAD_COUNT, 0);

        if (AppState.getInstance().hasPaidFlags()) {
            addDTask("3");
        } else {
            if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                if (download_open_time < 3) {
                    addDTask("2");
                } else {
                    PremiumActivity.startActivity(this, 10);
                }
            } else {
                isOpenToolsDialog = true;
                PromoPopups.showAdPopup(this, 1, new PromoPopups.PopupCloser() {
                    @Override
                    public void close() {
                        showInstallToolsFeedback();
                    }
                });
                EventReporter.reportCompoundB(movie_id, title, StringResources.decrypt(new byte[]{}, new byte[]{}), "1", StringResources.decrypt(new byte[]{}, new byte[]{}), 0, 12, mdatabean.firstText, "", "", "", "1");
            }
        }
    }

    /**
     * Without auth info, a dropdown offers two external-player modes and a cast-app chooser. With
     * auth info, installed tools receive the episode details through a share, otherwise a promo
     * popup opens. Every option uses chromecastCDNOrToUrl for local playback and nowPlayingUrl
     * otherwise.
     */
    private void gotoDLAN() {
        if (AppState.getInstance().getAuthInfo() == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.l21indefinite_weakens, null);
            PopupWindow popupWindow = new DropDownPopup(-160, inflate, ib_tv).getPopupWindow();


            TextView tv_use_other_use = inflate.findViewById(R.id.dmKT);
            tv_use_other_use.setText(StringResources.getInstance().getString(977));
            tv_use_other_use.setOnClickListener(v -> {
                EventReporter.reportRecordCount(movie_id, title, mSource, 73, "", "", 5, 0, "", (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0));

                ActivityNavigator.startVideoPlayer(this, is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl, title, movie_id, 0);
                popupWindow.dismiss();
            });

            TextView tv_hd_player = inflate.findViewById(R.id.deqr);
            tv_hd_player.setText(StringResources.getInstance().getString(991));
            tv_hd_player.setOnClickListener(v -> {
                EventReporter.reportRecordCount(movie_id, title, mSource, 74, "", "", 5, 0, "", (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0));

                ActivityNavigator.startVideoPlayer(this, is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl, title, movie_id, 1);
                popupWindow.dismiss();
            });

            TextView tv_cast_to_tv = inflate.findViewById(R.id.dHSW);
            tv_cast_to_tv.setText(StringResources.getInstance().getString(1077));
            tv_cast_to_tv.setOnClickListener(v -> {
                EventReporter.reportRecordCount(movie_id, title, mSource, 78, "", "", 5, 0, "", (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0));
                CastAppChooserDialog castAppChooserDialog = new CastAppChooserDialog(this, is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl, movie_id, title, mSource);
                castAppChooserDialog.show();
                popupWindow.dismiss();
            });
        } else {
            boolean isInstalled = ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage());
            if (isInstalled) {
                // Keeps the home-key receiver from entering PiP while the user switches to the
                // other app. onResume clears it.
                isToolsOut = true;
                getCastCDNUrl(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", new CastUrlCallback() {
                    @Override
                    public void onTextReceived(String url) {
                        dismissProgressDialog();
                        String movieBackedrop = "";
                        if (movieTVHomeBean != null && movieTVHomeBean.data != null && !TextUtils.isEmpty(movieTVHomeBean.data.cover)) {
                            movieBackedrop = movieTVHomeBean.data.cover + "";
                        }
                        if (subLink == null) {
                            subLink = "";
                        }
                        // If the lookup returned nothing, the URL already in use is shared
                        // instead.
                        if (TextUtils.isEmpty(url)) {
                            ShareIntents.shareWithDetails(MoviePlayActivity.this, title, movie_id, "", movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl, StringResources.decrypt(new byte[]{}, new byte[]{}), movieBackedrop, cc_switch ? subLink : "");
                        } else {
                            ShareIntents.shareWithDetails(MoviePlayActivity.this, title, movie_id, "", movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", url, StringResources.decrypt(new byte[]{}, new byte[]{}), movieBackedrop, cc_switch ? subLink : "");
                        }
                    }

                    @Override
                    public void onListReceived(List<String> urls) {
                    }
                });
            } else {
                isOpenToolsDialog = true;
                if (TextUtils.isEmpty(subLink)) {
                    subLink = "";
                }
                PromoPopups.showPromoPopup(this, nowPlayingUrl, title, movie_id, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", cc_switch ? subLink : "", movieTVHomeBean.data.cover);
            }
        }
    }

    /**
     * Runs on every progress tick, so controls or subtitles shown by a stray tap disappear again
     * while in PiP.
     */
    private void hideControl() {
        if (isPIPMode) {
            tv_subtitle.setVisibility(View.GONE);
            ivScreenLock.setVisibility(View.GONE);
            rl_control.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up casting only when Play services report success. The route buttons, the shared
     * CastContext and a state listener are created here, and chromecastResume attaches the
     * listeners. Any exception is swallowed, so devices without casting still play.
     */
    private void initChromecast() {
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), media_route_cover_button);
                mCastContext = CastContext.getSharedInstance(this);
                mSessionManager = mCastContext.getSessionManager();
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int newState) {
                        // The route button appears once any cast state other than "no devices" is
                        // reported.
                        if (newState != CastState.NO_DEVICES_AVAILABLE) {
                            mMediaRouteButton.setVisibility(View.VISIBLE);
                        }
                    }
                };
                mMediaRouteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int adtime = (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0);
                        EventReporter.reportRecordCount(movie_id, title, mSource, 14, "", "", 5, 0, "", adtime);
                    }
                });
                mMediaRouteButton.setRemoteIndicatorDrawable(ResourceUtil.getDrawable(R.drawable.g24loading_inhale));

                if (tv_play_chromecast != null) {
                    tv_play_chromecast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int adtime = (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_AD_TIME, 0);
                            EventReporter.reportRecordCount(movie_id, title, mSource, 72, "", "", 5, 0, "", adtime);

                            gotoChromecast(false);

                        }
                    });
                }

                // When the page opens while a session is already connected, the local progress bar
                // and background are hidden.
                if (mSessionManager.getCurrentCastSession() != null) {
                    if (mSessionManager.getCurrentCastSession().isConnected() && view_progress_bar != null) {
                        view_progress_bar.setVisibility(View.GONE);
                        iv_vipPlayer_bg.setVisibility(View.GONE);
                    }
                }

                if (view_chromecast_cover != null) {
                    view_chromecast_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PremiumActivity.startActivity(MoviePlayActivity.this, 22);
                        }
                    });
                }

            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Makes subtitle track t ready and hands it to setSubtitle. If the file is already in the
     * download folder, the offset is the sum of the user's saved adjustment and the saved server
     * offset. Otherwise the zip is downloaded, unzipped and the server offset is computed and
     * stored.
     */
    private void getSubtitleData(SubtitleInfoBean.MovieSubittleInfoBean2 t, final boolean isShow, String key) {
        subtitlePath = StorageUtils.getDownloadDirPath() + File.separator + t.t_name;
        MOVIE_SUBTITLE = key + t.lang;
        File tempFile = new File(StorageUtils.getDownloadDirPath() + File.separator + t.t_name);
        if (tempFile.exists()) {
            long currentTime1 = PreferenceUtils.getLong2(getApplicationContext(), MOVIE_SUBTITLE, 0);
            long currentTime2 = PreferenceUtils.getLong2(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
            currentTime = currentTime2 + currentTime1;
            setSubtitle(isShow);
        } else {
            // The zip goes to the cache folder: under the .srt's own name in the download folder, unzipping would overwrite and then delete it.
            ApiService.requestWithListener(t.sub, getCacheDir().getAbsolutePath() + File.separator + t.t_name + StringResources.decrypt(new byte[]{}, new byte[]{}), new FileCallback() {
                @Override
                public void onSuccess(File subfile) {
                    try {
                        FileUtil.unzipFile(subfile.getAbsolutePath(), StorageUtils.getDownloadDirPath(), true);
                        // The subtitle offset (in seconds) depends on the playback source
                        boolean isMflix = localParsingmSource == 5 || localParsingmSource == 1 && (playUrlType == 7 || playUrlType == 8);
                        // Positive forward values play as they are and delay values are negated,
                        // in seconds, before becoming ms. Example: an m123_delay of 2.5 gives
                        // -2500 ms.
                        double subtitleses;
                        if (isMflix) {
                            if (t.mflx_forward > 0) {
                                subtitleses = t.mflx_forward;
                            } else if (t.mflx_delay > 0) {
                                subtitleses = -t.mflx_delay;
                            } else {
                                subtitleses = 0;
                            }
                        } else {
                            if (t.m123_forward > 0) {
                                subtitleses = t.m123_forward;
                            } else if (t.m123_delay > 0) {
                                subtitleses = -t.m123_delay;
                            } else {
                                subtitleses = 0;
                            }
                        }
                        currentTime = (long) (subtitleses * 1000);
                        PreferenceUtils.putLong2(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), currentTime);
                        setSubtitle(isShow);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A failed download only hides the loading bar, and no subtitle is shown.
                    if (control_progress_bar2 != null) {
                        control_progress_bar2.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Closes the landscape comment panel and ends the comment stay timing. isloading 0 animates
     * the player from 3/5 of the width back to full and hides the panel afterwards; any other
     * value does both at once. Example: on a 1080 px screen the player grows from 648 to 1080 px.
     */
    private void hideHCommentLayout(int isloading) {
        sentPointCommentLen();
        tv_title2.setVisibility(View.VISIBLE);
        tv_h_current_text.setVisibility(View.VISIBLE);

        fl_h_c.setVisibility(View.VISIBLE);

        goneSystemUi();
        if (isloading == 0) {
            int dispalyWidth = (DisplayUtils.getScreenWidth(this)) / 5;
            MyAnimationUtils.animateWidth(rl_playerview_container, dispalyWidth * 3, DisplayUtils.getScreenWidth(this), value -> {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -1);
                rl_playerview_container.setLayoutParams(layoutParams1);
                h_comment_layout.setVisibility(View.GONE);
            });
        } else {
            h_comment_layout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -1);
            rl_playerview_container.setLayoutParams(layoutParams1);
        }

    }

    private void goShare(int lockFlag) {
        sendPoint(lockFlag);
        ShareUtils.shareLink(this, StringResources.decrypt(new byte[]{}, new byte[]{}), movie_id, title, 3);
    }

    /**
     * Hides the remove-ad reminder 8 s later if it is still visible.
     */
    private void goneTime() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ic_remind_server.getVisibility() == View.VISIBLE) {
                    ic_remind_server.setVisibility(View.GONE);
                }
            }
        }, 8000);
    }

    /**
     * Paid users cast at once. Type-zero users cast only after the type-"3" unlock, and see the
     * lock dialog otherwise. Everyone else casts while KEY_CAST_COUNT is below 3 and is sent to
     * the premium page after that.
     */
    private void gotoChromecast(boolean isChromecasting) {
        if (AppState.getInstance().hasPaidFlags()) {
            loadRemoteMedia(isChromecasting);
        } else {
            if (AppState.getInstance().isTypeZero()) {
                if (isClickChromeCast) {
                    loadRemoteMedia(isChromecasting);
                } else {
                    showLockDialog("3");
                }
            } else {

                int adTimes = (int) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_CAST_COUNT, 0);
                if (adTimes < 3) {
                    loadRemoteMedia(isChromecasting);
                } else {
                    PremiumActivity.startActivity(this, 22);
                }
            }
        }
    }

    /**
     * Shows the title header and sets the favourite and subscribe states. showFirstAD runs first,
     * may show a prompt or an ad, and returns the status reported later. The episode and comment
     * list is then built by initDetailDataFragment.
     */
    private void initData(MovieDetailBean2 movieDetailBean) {
        floatStatus = showFirstAD();
        if (TextUtils.isEmpty(mtitle)) mtitle = movieDetailBean.data.title;
        ly_movie_info.setVisibility(View.VISIBLE);
        title = movieDetailBean.data.title;
        tv_title.setText(title);
        String info = movieDetailBean.data.ep + "/" + movieDetailBean.data.pub_date + "/" + movieDetailBean.data.genres + "/" + movieDetailBean.data.z_type;
        if (TextUtils.isEmpty(info)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        tv_movie_info1.setText(info);
        boolean isFavorite = MovieDataManager2.getInstance().isInCollection(movie_id + StringResources.decode(new byte[]{}, new byte[]{}) + "3");
        ib_save_favorite.setSelected(isFavorite);
        if (isFavorite) {
            iv_d_save.setMyImageDrawable(249);
            tv_header_fav.setText(StringResources.getInstance().getString(1949));
        } else {
            tv_header_fav.setText(StringResources.getInstance().getString(805));
            iv_d_save.setMyImageDrawable(248);
        }
        control_progress_bar2.setVisibility(View.GONE);
        String movieTVSeriesMyflixerDetailDataBeanNew = movie_id + StringResources.decode(new byte[]{}, new byte[]{}) + "3";
        if (MovieDataManager2.getInstance().isInHistory(movieTVSeriesMyflixerDetailDataBeanNew)) {
            tv_subscribe.setText(StringResources.getInstance().getString(735));
            iv_subscribe.setMyImageDrawable(18);

        } else {
            tv_subscribe.setText(StringResources.getInstance().getString(735));
            iv_subscribe.setMyImageDrawable(125);
        }
        //加载详情数据
        initDetailDataFragment(movieDetailBean);
    }

    /**
     * Builds the rows of the detail list and starts the first episode. Starting from an empty
     * list, the rows are 101, the episode row (1), related sections (2) with a plugin row (3)
     * after the second, and the -3 row. Example: four sections give 101, 1, 2, 2, 3, 2, 2, -3, so
     * commentTopPos is 8.
     */
    private void initDetailDataFragment(MovieDetailBean2 movieDetailBean) {

        // Tabs are added before the data checks, so they exist even when the method returns early.
        titles = new String[]{StringResources.getInstance().getString(1240), StringResources.getInstance().getString(1296)};
        for (int i = 0; i < titles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]));
        }

        if (movieDetailBean == null || movieDetailBean.data == null) {
            return;
        }

        if (movieDetailBean.data.eps_dict == null || movieDetailBean.data.eps_dict.size() < 1) {
            return;
        }

        List<EpisodeBean> epsList = movieDetailBean.data.eps_dict.get(movieTVSeasonBean4);

        control_progress_bar.setVisibility(View.GONE);
        // Each episode gets a DownloadItemBean whose yid is built from the episode and title ids,
        // for the download state shown in its row.
        for (int i = 0; i < epsList.size(); i++) {
            EpisodeBean episodeBean = epsList.get(i);
            DownloadItemBean mIB = new DownloadItemBean();
            String yid = episodeBean.id + StringResources.decode(new byte[]{}, new byte[]{}) + movie_id
                    + StringResources.decode(new byte[]{}, new byte[]{})
                    + StringResources.decode(new byte[]{}, new byte[]{});
            mIB.yid = yid;
            episodeBean.itemBean = mIB;
        }

        // The adapter is created once; later seasons reuse it with new data.
        if (mAdapter == null) {
            mAdapter = new EpisodeAdapter(context, movieDetailBean, movie_id, movieTVSeasonBean4);
        }

        // This call chooses the current episode and, through loadData, requests its links.
        loadMflxEps(epsList, movieTVSeasonBean4, movieTVSeasonBean4, true);

        //集数
        CommentBean lit1 = new CommentBean();
        lit1.mtype = 101;
        mDTypeList.add(lit1);

        CommentBean lit2 = new CommentBean();
        lit2.epsList = epsList;
        lit2.mtype = 1;
        mDTypeList.add(lit2);


        CommentBean lit3;
        // With one or two sections, the plugin row goes after all of them. With more, it is
        // inserted before the third.
        if (movieDetailBean.list != null && movieDetailBean.list.size() == 1) {
            //加载相关电影,添加header
            for (MovieDetailBean2.ExtraSection data : movieDetailBean.list) {
                lit3 = new CommentBean();
                lit3.zData = data;
                lit3.mtype = 2;
                mDTypeList.add(lit3);
            }

            CommentBean lit = new CommentBean();
            lit.mtype = 3;
            mDTypeList.add(lit);
        } else if (movieDetailBean.list != null && movieDetailBean.list.size() == 2) {
            //加载相关电影,添加header
            for (MovieDetailBean2.ExtraSection data : movieDetailBean.list) {

                lit3 = new CommentBean();
                lit3.zData = data;
                lit3.mtype = 2;
                mDTypeList.add(lit3);
            }

            CommentBean lit = new CommentBean();
            lit.mtype = 3;
            mDTypeList.add(lit);
        } else if (movieDetailBean.list != null && movieDetailBean.list.size() > 2) {
            //加载相关电影,添加header
            for (int i = 0; i < movieDetailBean.list.size(); i++) {
                MovieDetailBean2.ExtraSection data = movieDetailBean.list.get(i);
                if (i == 2) {
                    CommentBean lit_plugin = new CommentBean();
                    lit_plugin.mtype = 3;
                    mDTypeList.add(lit_plugin);
                }

                lit3 = new CommentBean();
                lit3.zData = data;
                lit3.mtype = 2;
                mDTypeList.add(lit3);
            }
        }

        // The episode fragment is added only once, and later updates go through its upData.
        if (detailEpisodesDataFragment == null) {
            detailEpisodesDataFragment = EpisodeDownloadFragment
                    .newInstance(movie_id, movieDetailBean, movieTVSeasonBean4, mSource, mScheudle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dJRs, detailEpisodesDataFragment);
            transaction.commitAllowingStateLoss();
        }

        playDetailAdapter.setOnCommentSelectTypeListener(new CommentAdapter.OnCommentSelectTypeListener() {
            @Override
            public void onSelect(String type) {
                onChangeCommentType(type);
            }
        });

        CommentBean lit_plugin;
        playDetailAdapter.setClickLister(new CommentAdapter.OnEpisodeActionListener() {
            @Override
            public void onAction(int pos) {
                sendPoint(pos);
            }

            @Override
            public void onEpisodeClick(int pos, List<EpisodeBean> epsList) {
                sendPoint(10);
                setEpsItemClick(pos, movieDetailBean, epsList);
            }
        });

        try {
            mAdapter.setOnItemClickListener(new EpisodeAdapter.EpisodeClickListener() {
                @Override
                public void onItemClick(int position) {
                    sendPoint(126);
                    if (detailEpisodesDataFragment != null) {
                        movieTVSeasonBean4 = detailEpisodesDataFragment.seasonname;
                    }
                    setEpsItemClick(position, movieDetailBean, mAdapter.getDatas());
                }
            });
        } catch (Exception e) {
        }
        initHCommentLayout();
        //拓展评论
        fl_comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentSource = "3";
                showReplyEditPop("", 85);
            }
        });

        lit_plugin = new CommentBean();
        lit_plugin.mtype = -3;
        mDTypeList.add(lit_plugin);

        // Recorded after the -3 row, so it is the index where the comment header will sit.
        commentTopPos = mDTypeList.size();

        footerView = LayoutInflater.from(context).inflate(R.layout.z16diplomats_uses, null);
        ThemeImageView img = footerView.findViewById(R.id.dDTm);
        img.setMyImageDrawable(350);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playDetailAdapter.setFooterView(footerView);

        playDetailAdapter.setDatas(mDTypeList, movieDetailBean.data.ep, movie_id, season_id, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId, movieTVHomeBean.data.unixt);
        playDetailAdapter.notifyDataSetChanged();


        // Load-more appends the next page without rebuilding.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                mPage++;

                getCommentList(false);
            }
        });

        m_detail_rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isRecyclerScroll = true;
                }
                return false;
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isRecyclerScroll = false;
                if (tab.getPosition() == 0) {
                    moveToCurrentPos(m_detail_rv, linearLayoutManager, 0);
                    sentPointCommentLen();

                } else {
                    commentSource = "2";
                    //点击评论tab,记录时长
                    if (showCommentCurrentTime == 0) {
                        showCommentCurrentTime = System.currentTimeMillis();
                    }
                    sendPoint(87);
                    moveToCurrentPos(m_detail_rv, linearLayoutManager, commentTopPos);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                isRecyclerScroll = false;
                if (tab.getPosition() == 0) {
                    moveToCurrentPos(m_detail_rv, linearLayoutManager, 0);
                } else {
                    moveToCurrentPos(m_detail_rv, linearLayoutManager, commentTopPos);
                }
            }
        });

        m_detail_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // Marks that the layout may have changed once the list is back at its top.
                if (recyclerView.canScrollVertically(1) && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    isLayoutChanges = true;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastCurrentPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Tabs follow only scrolls the user started. Leaving the comment area ends its
                // stay timing, and entering it reports once and starts timing.
                if (isRecyclerScroll) {
                    if (lastCurrentPosition < commentTopPos) {
                        sentPointCommentLen();
                    }

                    if (linearLayoutManager.findFirstVisibleItemPosition() < commentTopPos - 1) {
                        isReportChangeTab = true;
                        mTabLayout.setScrollPosition(0, 0f, true, true);
                    } else {
                        commentSource = "1";

                        if (isReportChangeTab) {
                            isReportChangeTab = false;

                            sendPoint(112);

                        }

                        //滑动评论tab,记录时长
                        if (showCommentCurrentTime == 0) {
                            showCommentCurrentTime = System.currentTimeMillis();
                        }

                        mTabLayout.setScrollPosition(1, 0f, true, true);

                    }
                }
            }
        });

        // An intent request to open at the comments selects the last tab and scrolls to the
        // header.
        if (is_LocComm && movieDetailBean != null && titles != null && titles.length > 0) {
            commentSource = "2";
            //点击评论tab,记录时长
            if (showCommentCurrentTime == 0) {
                showCommentCurrentTime = System.currentTimeMillis();
            }
            mTabLayout.getTabAt(titles.length - 1).select();
            moveToCurrentPos(m_detail_rv, linearLayoutManager, commentTopPos);
        }


    }


    /**
     * Creates a new VideoPlayer for playUrl and starts loading it. In play-while-downloading mode
     * a matching download task switches it to the caching proxy. After a decoder failure the avc
     * decoders are tried in reverse order. The current speed is reapplied at the end.
     */
    private void initExoPlayer(String playUrl) {
        final PlayerOptions videoOptions = new PlayerOptions("");

        try {
            if (isPlayAndD) {
                List<DownloadTask> downloadList = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadTask.class).whereIn("",
                        movieTVSeriesMyflixerDetailEPSBeanNew3.id + StringResources.decode(new byte[]{}, new byte[]{})
                        + movie_id + StringResources.decode(new byte[]{}, new byte[]{})
                        + StringResources.decode(new byte[]{}, new byte[]{})));
                if (downloadList != null && downloadList.size() > 0) {
                    DownloadTask downloadTask = downloadList.get(0);
                    // Type-6 tasks are excluded here; loadData plays those from local_address.
                    if (downloadTask.type != 6) {
                        mVideoCached = true;

                        // With no stored path, the cache key is built from the title, season and
                        // episode. With a path, the last two segments are used. Example:
                        // ".../A/B.mp4" gives "A/B.mp4".
                        if (TextUtils.isEmpty(downloadTask.path)) {
                            String gs = playUrl.contains(StringResources.decode(new byte[]{}, new byte[]{}))
                                    ? StringResources.decode(new byte[]{}, new byte[]{})
                                    : StringResources.decode(new byte[]{}, new byte[]{});
                            String fkey = MovieDataManager2.getInstance().sanitize(mtitle + "/" + movieTVSeasonBean4 + " - " + movieTVSeriesMyflixerDetailEPSBeanNew3.title);
                            String gs1 = gs.toUpperCase();
                            MovieDataManager2.getInstance().initImageCache(fkey + "_" + gs1, 1);
                        } else {
                            String add = "";
                            String[] s = downloadTask.path.split("/");
                            add = s[s.length - 2];
                            String name = s[s.length - 1];
                            String fkey = add + "/" + name;
                            MovieDataManager2.getInstance().initImageCache(add + "/" + name, 2);
                        }
                    } else {
                        mVideoCached = false;
                    }

                } else {
                    mVideoCached = false;
                }

                videoOptions.setCached(mVideoCached);
            } else {
                videoOptions.setCached(false);
            }

        } catch (Exception e) {
            // Any failure in the lookup falls back to plain streaming.
            mVideoCached = false;
            videoOptions.setCached(false);
        }

        DefaultRenderersFactory renderersFactory;
        if (isFirstDecoderFailed) {
            renderersFactory = new DefaultRenderersFactory(context.getApplicationContext())
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                    .setMediaCodecSelector(new MediaCodecSelector() {
                        @Override
                        public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
                            List<MediaCodecInfo> decoderInfos =
                                    MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
                            // Change the firsrt decoder of AVCODEC_TYPE_H264 failed, play.
                            if ("video/avc".equals(mimeType)) {
                                // Reversing the list puts the decoder that failed first at the
                                // end, so ExoPlayer tries the others first.
                                List<MediaCodecInfo> reverseList = new ArrayList<>(decoderInfos);
                                Collections.reverse(reverseList);
                                return reverseList;
                            } else {
                                return decoderInfos;
                            }
                        }
                    });
        } else {
            // Normal case: ExoPlayer's decoder fallback stays enabled.
            renderersFactory = new DefaultRenderersFactory(context.getApplicationContext()).setEnableDecoderFallback(true);

        }


        player = new VideoPlayer(this, PlayerType.EXO_PLAYER, videoOptions, transferlister, mUseragent, renderersFactory);
        // While the first-play guide is visible the player stays paused. Clicking the guide starts
        // it.
        if (iv_first_in_play != null && iv_first_in_play.getVisibility() == View.VISIBLE) {
            player.getExoPlayer().setPlayWhenReady(false);
        } else {
            player.getExoPlayer().setPlayWhenReady(true);
        }


        player_view.setPlayer(player.getExoPlayer());

        player.setEventListener(this);
        // Only a cached task streams through the proxy; otherwise the URL is loaded directly.
        if (isPlayAndD) {
            if (mVideoCached) {
                player.setCacheListener(mOnLocalProxyCacheListener);
                player.playCached(playUrl);
            } else {
                try {
                    Uri mp4VideoUri = Uri.parse(playUrl);
                    player.setSource(this, mp4VideoUri);
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            mVideoCached = false;

            try {

                Uri mp4VideoUri = Uri.parse(playUrl);
                player.setSource(this, mp4VideoUri);
                player.prepare();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setPlaySpeed(mPlaySpeed);
    }

    /**
     * Registers the reward listener and preloads an ad, so one can be shown at the first chance.
     */
    private void initRewarded() {
        //广告设置
        RewardedAdManager.getInstance().setRewardListener(adlistener4,this);

        RewardedAdManager.getInstance().loadRewardedAd(this);
    }

    /**
     * Runs once from onCreate before loadDetail, because the network callbacks expect the header
     * views, the adapter and the click listeners to exist. It also prepares the layout params for
     * both orientations, the gesture listener, audio and brightness.
     */
    private void initView() {
        smartRefreshLayout.setEnableRefresh(false);
        if (UserSession.isLoggedIn()) {
            ImageLoader.loadImage(context, iv_comment_header, UserSession.getUserInfo().user_face, R.drawable.q15pompous_front);
        }
        headerView = LayoutInflater.from(this).inflate(R.layout.j8agent_expounded, null);
        iv1.setMyImageDrawable(368);
        iv2.setMyImageDrawable(367);
        iv3.setMyImageDrawable(370);
        iv4.setMyImageDrawable(369);
        tv_movie_info1 = (TextView) headerView.findViewById(R.id.dfaJ);
        tv_title = (TextView) headerView.findViewById(R.id.dgjy);
        iv_feedback = (ThemeImageView) headerView.findViewById(R.id.dJir);
        iv_d_save = (ThemeImageView) headerView.findViewById(R.id.dKyx);
        tv_header_fav = (TextView) headerView.findViewById(R.id.dBSn);
        tv_header_feedback = (TextView) headerView.findViewById(R.id.dcAz);
        tv_header_feedback.setText(StringResources.getInstance().getText(317));
        PreferenceUtils.putBoolean(ResourceUtil.getAppContext(), PrefKeys.PLAY_DETAIL_OPENED, true);
        iv_feedback.setMyImageDrawable(282);
        ly_movie_info = (LinearLayout) headerView.findViewById(R.id.dkkL);
        ly_click_detail = headerView.findViewById(R.id.djCQ);
        tv_more_info = (TextView) headerView.findViewById(R.id.ddMP);

        // 价格: 月度有价格时才显示年度价格
        VipProductInfo.PriceData2 data = AppState.getInstance().getPriceInfo();
        if (data != null && data.month != null && !TextUtils.isEmpty(data.month.price)) {
            StorageUtils.monthPriceText = data.month.currency + data.month.price;
            AdInfo year = data.year;
            // The yearly price is shown per day by setPrice.
            setPrice(year.unitPrice, year.currency);
        } else {
            setPrice("", "");
        }

        tv_server1 = (TextView) headerView.findViewById(R.id.daUG);
        tv_server2 = (TextView) headerView.findViewById(R.id.daSV);
        tv_server2_trial = (TextView) headerView.findViewById(R.id.ddMI);
        ly_server_all = (LinearLayout) headerView.findViewById(R.id.djeU);
        ((TextView) headerView.findViewById(R.id.dFUR)).setText(StringResources.getInstance().getText(480));
        tv_server1.setText(StringResources.getInstance().getText(804));
        tv_server2.setText(StringResources.getInstance().getText(796));

        ThemeViewEntities themeViewEntities = getThemeViewEntities();
        if (themeViewEntities != null) {
            themeViewEntities.add(iv_feedback);
            themeViewEntities.add(iv_d_save);
        }

        tv_float_txt.setText(StringResources.getInstance().getText(773));
        tv_float_remove.setText(StringResources.getInstance().getText(550));
        tv_prem_title1.setText(StringResources.getInstance().getText(1914));
        tv_prem_title2.setText(StringResources.getInstance().getText(1915));
        tv_prem_title3.setText(StringResources.getInstance().getText(1917));
        tv_prem_title4.setText(StringResources.getInstance().getText(1925));
        tv_go_rm_ad.setText(StringResources.getInstance().getText(785));

        if (AppState.getInstance().hasPaidFlags()) {
            ly_ad_top.setVisibility(View.GONE);
            iv_vipPlayer_bg.setVisibility(View.VISIBLE);
        } else {
            iv_vipPlayer_bg.setVisibility(View.GONE);
            if (AppState.getInstance().isShowTopAd()) {
                ly_ad_top.setVisibility(View.VISIBLE);
            } else {
                ly_ad_top.setVisibility(View.GONE);
            }
        }

        progressSeekBar.setOnSeekBarChangeListener(this);
        progressSeekBarLand.setOnSeekBarChangeListener(this);
        progressSeekBarPip.setOnSeekBarChangeListener(this);
        ly_screen_da.setVisibility(View.VISIBLE);
        ly_button.setVisibility(View.VISIBLE);
        ly_screen_da.setOnClickListener(this);
        iv_d_save.setOnClickListener(this);
        tv_header_fav.setOnClickListener(this);
        iv_feedback.setOnClickListener(this);
        tv_header_feedback.setOnClickListener(this);
        iv_comment_header.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_back2.setOnClickListener(this);
        ly_button.setOnClickListener(this);
        ly_button_land.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        ib_save_favorite.setOnClickListener(this);
        ib_rl_share.setOnClickListener(this);
        iv_banner_close.setOnClickListener(this);
        iv_native_close.setOnClickListener(this);
        ivScreenLock.setOnClickListener(this);
        ib_rl.setOnClickListener(this);
        tv_server1.setOnClickListener(this);
        tv_server2.setOnClickListener(this);
        ib_rl_fake.setOnClickListener(this);
        tv_remind_click.setOnClickListener(this);
        iv_pip.setOnClickListener(this);
        iv_remove_ad.setOnClickListener(this);
        ly_click_detail.setOnClickListener(this);
        tv_x_speed.setOnClickListener(this);
        iv_stop_show.setOnClickListener(this);
        iv_movie_subtitle.setOnClickListener(this);
        iv_movie_more.setOnClickListener(this);
        tv_episodes.setOnClickListener(this);
        ly_sub_submit.setOnClickListener(this);
        view_cover.setOnClickListener(this);
        next_player.setOnClickListener(this);
        ly_ad_top.setOnClickListener(this);
        tv_play_type.setOnClickListener(this);
        adj_player_fast_forward.setOnClickListener(this);
        adj_player_state.setOnClickListener(this);
        adj_player_retreat_quickly.setOnClickListener(this);
        tv_more_info.setOnClickListener(this);
        iv_first_in_play.setOnClickListener(this);
        tv_scale.setOnClickListener(this);

        // 横屏时进度条贴底显示
        rl_playerview_container_layoutParams = (LinearLayout.LayoutParams) rl_playerview_container.getLayoutParams();
        rlParamsPor_view_progress_bar = (RelativeLayout.LayoutParams) view_progress_bar.getLayoutParams();
        rlParamsLand_view_progress_bar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rlParamsPor_view_progress_bar.height);
        rlParamsLand_view_progress_bar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar.setMargins(0, 0, 0, 5);
        rlParamsPor_view_progress_bar_multi_line = (RelativeLayout.LayoutParams) view_progress_bar_multi_line.getLayoutParams();
        rlParamsLand_view_progress_bar_multi_line = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                rlParamsPor_view_progress_bar_multi_line.height);
        rlParamsLand_view_progress_bar_multi_line.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar_multi_line.setMargins(0, 0, 0, 0);

        ly_VG.setVideoGestureListener(this);
        // "audio" is the value of Context.AUDIO_SERVICE.
        mAudioManager = (AudioManager) getSystemService("audio");
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        // A screenBrightness of -1 means the window follows the system; onDown replaces it with
        // the system level.
        brightness = mLayoutParams.screenBrightness;

        if (getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            iv_pip.setVisibility(View.VISIBLE);
        }
        if (shareStatus) {
            iv_remove_ad.setVisibility(View.GONE);
        }
        setSubTitleLocation(0);

        // Poster and row heights for three columns. Example: a 1080 px width gives (900 / 3) * 268
        // / 182 = 441 px for the image, plus 65 dp for the text.
        mItemImgHeight = (ScreenUtil.getScreenWidth(context) - 180) / 3 * 268 / 182;
        mItemHeight = mItemImgHeight + (int) ScreenUtil.dp2px(context, 65.0F);
        playDetailAdapter = new CommentAdapter(this, "" + mSource, mItemHeight, mItemImgHeight, "3");
        playDetailAdapter.setHeaderView(headerView);
        playDetailAdapter.setOnMoreClick(new EpisodeListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(EpisodeBean episode, int position) {
                EpisodeDownloadFragment detailEpisodesDataFragment = MoviePlayActivity.this.detailEpisodesDataFragment;
                if (detailEpisodesDataFragment != null) {
                    detailEpisodesDataFragment.goDownload(episode);
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        m_detail_rv.setLayoutManager(linearLayoutManager);
        m_detail_rv.setAdapter(playDetailAdapter);

        // Tapping a hint in the marquee keeps it as gWord and opens the comment button's input.
        m_comment_q.removeUnderLine();
        m_comment_q.setOnItemChangeClickListener(new MarqueeTextView.OnItemChangeClickListener() {
            @Override
            public void onItem(int position, TextView view) {
                gWord = view.getText().toString();
            }
        });
        m_comment_q.setOnItemClickListener(new MarqueeTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView view) {
                fl_comment_btn.performClick();
            }
        });
    }

    /**
     * True when the title has the dub lock and the current episode's lock value is 1. It returns
     * false before detail or an episode exists.
     */
    private boolean isLockEpsDUB(){
        if (movieTVSeriesMyflixerDetailEPSBeanNew3==null) return false;
        String eps_id = ""+movieTVSeriesMyflixerDetailEPSBeanNew3.id;

        if (movieTVHomeBean!=null && movieTVHomeBean.data!=null){
            if (!getDubLock()) return false;
            Iterator<String> it = movieTVHomeBean.data.eps_dict.keySet().iterator();
            String key = "";
            while (it.hasNext()) {
                key = it.next();
                for (EpisodeBean item : movieTVHomeBean.data.eps_dict.get(key)){
                    if (TextUtils.equals(""+item.id ,eps_id)){
                        return item.lock==1;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Wires the landscape comment panel: the toggle button, the hint text that opens input, and
     * the panel fragment, created once. Errors while building the fragment are swallowed.
     */
    private void  initHCommentLayout() {
        iv_show_comment.setMyImageDrawable(338);
        fl_h_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPoint(114);
                if (h_comment_layout.getVisibility()==View.VISIBLE){
                    hideHCommentLayout(0);
                }else {
                    commentSource = "4";
                    showHCommentLayout();
                }
            }
        });

        tv_h_current_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (h_comment_layout.getVisibility()==View.GONE){
                    showHCommentLayout();
                }
                // The hint text opens the panel if it is closed, then opens the reply input with
                // that text as its hint.
                showReplyEditPop(tv_h_current_text.getText().toString(),113);
            }
        });

        try {
            if (movieHCommentFragment==null){

                movieHCommentFragment = CommentDetailFragment.newInstance(""+movieTVSeriesMyflixerDetailEPSBeanNew3.id,"3");
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.dddo, movieHCommentFragment);
                transaction.commitAllowingStateLoss();

            }
            movieHCommentFragment.setOnDetailListener(new CommentDetailFragment.OnDetailListener() {
                @Override
                public void onHeaderClick() {
                    iv_comment_header.performClick();
                }
                @Override
                public void onCommentSelected(String w) {
                    onChangeCommentType(w);
                }

                @Override
                public void onCommentSubmit(String w) {
                    gWord = w;
                    fl_comment_btn.performClick();
                }

                @Override
                public void onCloseClick() {
                    hideHCommentLayout(0);
                }
            });

        }catch (Exception e){
        }

    }

    /**
     * Starts a new link: it saves progress, releases the old player, records the link in mdatabean
     * and builds a player when x4_real is not empty. isFinishing is checked twice, so nothing is
     * built after the page starts closing.
     */
    private void initPlayer(String x4_real,String movieEpisode,int sourceType){
        onVideoPlayStart();
        saveHistoryTime(false);
        if (isFinishing()) return;
        iv_stop_show.setVisibility(View.GONE);
        startOrStop.setMyImageDrawable(114);
        startOrStopLand.setMyImageDrawable(114);
        adj_player_state.setMyImageDrawable(114);
        releasePlayer();
        tv_progress_message.setText(StringResources.getInstance().getText(342));
        iv_stop_show.setVisibility(View.GONE);
        cache_len = new Date().getTime();
        if_success = 3;

        if (isFinishing()) return;
        
        // With no episode id, movieTitle is cleared, and setNextOnePlayer then does nothing.
        if (TextUtils.isEmpty(movieEpisode)){
            mdatabean.movieTitle = "";
            mdatabean.episodeIndex= 0;
        }else {
            mdatabean.movieTitle = x4_real;
            mdatabean.episodeIndex= localParsingmSource;
        }


        mdatabean.firstText = movieEpisode;

        mdatabean.sourceType = sourceType;

        nowPlayingUrl = x4_real;

        // Reset so that the next READY loads the subtitle info for this link.
        setCC = false;


        if (!TextUtils.isEmpty(x4_real)){
            initExoPlayer(x4_real);
        }

    }

    /**
     * Fetches the subtitle list for sub_url and, if the switch is on, loads one track. A track
     * matching the saved label is preferred, then one whose l_short matches the app language.
     * showMsg true means failures are reported with a toast.
     */
    private void loadSubTitleInfo(boolean showMsg, String sub_url) {

        cc_switch = (boolean) SpCache.getSpValue(MoviePlayActivity.this, PrefKeys.SUBTITLE_SWITCH, true);
        subtitle_language = (String) SpCache.getSpValue(MoviePlayActivity.this, PrefKeys.SUBTITLE_LANGUAGE, "");

        ApiService.fetchPairB(sub_url, "3", new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                control_progress_bar2.setVisibility(View.GONE);
                tv_subtitle.setVisibility(View.GONE);
                iv_movie_subtitle.setMyImageDrawable(328);
                if (showMsg) {
                    if (code == 404 && msg.equals(StringResources.decode(new byte[]{}, new byte[]{}))) {
                        subtitleIsHave = 2;
                        ToastUtils.showShortToast(StringResources.getInstance().getString(278));
                    } else {
                        ToastUtils.showShortToast(StringResources.getInstance().getString(466));
                    }
                }

            }

            @Override
            public void onMessageReceived(int code, String msg) {
                subtitleIsHave = 1;

                SubittleInfoBean = JsonUtils.fromJson2(msg, SubtitleInfoBean.class);

                try {
                    class SubtitleComparator implements Comparator<SubtitleInfoBean.MovieSubittleInfoBean2> {
                        public int compare(SubtitleInfoBean.MovieSubittleInfoBean2 emp1, SubtitleInfoBean.MovieSubittleInfoBean2 emp2) {
                            int flag = emp1.l_display.compareTo(emp2.l_display);
                            if (flag > 0) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    }
                    // Tracks are sorted by l_display, and a sort failure leaves the server order.
                    Collections.sort(SubittleInfoBean.data.subtitle, new SubtitleComparator());

                } catch (Exception e) {

                }


                if (cc_switch) {


                    String cc_language = AppShareUtils.getLanguage2();
                    SubtitleInfoBean.MovieSubittleInfoBean2 cc_temp = null;
                    for (SubtitleInfoBean.MovieSubittleInfoBean2 sub : SubittleInfoBean.data.subtitle) {
                        //优先选择用户选中的字幕
                        if (!sub.isSclect && !TextUtils.isEmpty(subtitle_language) && TextUtils.equals(subtitle_language, sub.l_display)) {
                            cc_temp = sub; //找到了字幕，就不需要遍历完了
                            subLink = sub.sub1;
                            break;
                        }
                    }

                    if (cc_temp == null) {
                        //第二步选择字幕为用户选择language的字幕
                        for (SubtitleInfoBean.MovieSubittleInfoBean2 sub : SubittleInfoBean.data.subtitle) {
                            if (sub.isSclect) {
                                continue;
                            }
                            if (sub.l_short != null && sub.l_short.equals(cc_language)) {
                                subLink = sub.sub1;
                                cc_temp = sub; //找到了字幕，就不需要遍历完了
                                break;
                            }
                            if (sub.l_short != null && sub.l_short.equals(AppShareUtils.getLanguage2())) {
                                subLink = sub.sub1;
                                cc_temp = sub;
                                continue;
                            }

                            if (control_progress_bar2 != null) {
                                control_progress_bar2.setVisibility(View.GONE);
                            }

                        }
                    }
                    if (cc_temp != null) { //找到了字幕，就设置字幕
                        // The chosen track is marked selected and its file is fetched or reused.
                        cc_temp.isSclect = true;
                        getSubtitleData(cc_temp, showMsg, sub_url);
                    }

                }
            }
        });
    }


    /**
     * 加载成功的影视数据
     */
    private void loadData(final String season_id, String TTID, String movieTVName) {
        // Resets per-episode state, writes history, then chooses between a downloaded file and
        // streaming. The download lookup tries server 1 first and then server 2, leaving the
        // static type on the one it found. An existing type-6 file plays at once, and the links
        // are still requested for casting and the server row.
        currentPlayTTID = TTID;
        lagtimes = 0;
        lagtimes_server = 0;
        isFirstPlayer = true;
        movieSubtitleDialog = null;
        SubittleInfoBean = null;
        isFirstDecoderFailed = false;
        List<String> strings = MovieDataManager.getInstance().splitToList(mtitle);

        // Only a title that splits into exactly four parts is shortened to its fourth part.
        if (strings.size() == 4) {
            mtitle = strings.get(3);
        }

        AddHistoryData(season_id, TTID, movieTVName);
        tv_title2.setText(mtitle + " " + movieTVName);
        DataBase liteOrm = LiteOrmHelper.getInstance();

        //先找要不要取本地的视频播放
        selectPlayingServerType = 1;
        ArrayList<DownloadTask> downloadTasks = liteOrm.query(QueryBuilder.create(DownloadTask.class).whereIn("", TTID + StringResources.decode(new byte[]{}, new byte[]{}) + movie_id + StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{}) + selectPlayingServerType));
        if (downloadTasks == null || downloadTasks.size() < 1) {
            selectPlayingServerType = 2;
            downloadTasks = liteOrm.query(QueryBuilder.create(DownloadTask.class).whereIn("", TTID + StringResources.decode(new byte[]{}, new byte[]{}) + movie_id + StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{}) + selectPlayingServerType));
        }

        if (downloadTasks != null && downloadTasks.size() > 0 && downloadTasks.get(0).type == 6) {
            String loc_url = downloadTasks.get(0).local_address;
            File portraitFile = new File(loc_url);
            // A missing file falls back to streaming, with is_local 2.
            if (portraitFile.exists()) {
                tv_title2.setText(movieTVName);
                this.page_type = 2;
                upLoadMovieUrl = loc_url;
                this.control_progress_bar.setVisibility(View.GONE);
                this.is_local = 1;
                initPlayer(loc_url, TTID, selectPlayingServerType);
                getCdnToken(TTID);
            } else {
                this.page_type = 1;
                this.control_progress_bar.setVisibility(View.VISIBLE);
                this.tv_progress_message.setVisibility(View.VISIBLE);
                this.btn_retry.setVisibility(View.GONE);
                trynum = 3;
                is_local = 2;
                getCdnToken(TTID);
            }
        } else {

            // A PiP restart shows no loading bar while the links are requested.
            if (fromPip && !TextUtils.isEmpty(pipPlayUrl)) {
                this.page_type = 1;
                upLoadMovieUrl = pipPlayUrl;
                this.control_progress_bar.setVisibility(View.GONE);
                is_local = 2;
                getCdnToken(TTID);

            } else {
                this.page_type = 1;
                this.control_progress_bar.setVisibility(View.VISIBLE);
                this.tv_progress_message.setVisibility(View.VISIBLE);
                this.btn_retry.setVisibility(View.GONE);
                is_local = 2;
                getCdnToken(TTID);
            }

        }

    }

    /**
     * Fetches the title detail and picks a season. On failure, loadData still runs with the
     * intent's episode so a link request can go out.
     */
    private void loadDetail() {
        this.control_progress_bar.setVisibility(View.VISIBLE);
        this.btn_retry.setVisibility(View.GONE);
        com.talrarel.pro.data.DataSource.zdetail(movie_id, new ICallback2<MovieDetailBean2>() {

            @Override
            public void onFail(Call<MovieDetailBean2> call, Throwable t) {
                control_progress_bar.setVisibility(View.GONE);
                showRetryBt();
                tv_progress_message.setVisibility(View.GONE);
                loadData(season_id, watch_id, mtitle);
            }

            @Override
            public void onSuccessful(Call<MovieDetailBean2> call, Response<MovieDetailBean2> response) {
                if (response != null && response.body() != null) {
                    movieTVHomeBean = response.body();
                    if (movieTVHomeBean.data != null && movieTVHomeBean.data.ssn_list != null && movieTVHomeBean.data.ssn_list.size() > 0) {

                        mUseragent = movieTVHomeBean.data.ua;
                        List<String> ssn_list = movieTVHomeBean.data.ssn_list;

                        PlayHistory mLastHistoryBean = MovieDataManager.getInstance().findHistory(movie_id);
                        // First-show entries take the last season. Otherwise the season holding
                        // watch_id is searched; season_id is consulted only if that search throws;
                        // otherwise the history's season or the last one is used.
                        if (isFirstShowVideo && !fromPip) {
                            movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                        } else {
                            if (!TextUtils.isEmpty(watch_id)) {

                                try {
                                    for (String bean : movieTVHomeBean.data.eps_dict.keySet()) {
                                        for (EpisodeBean episodeBean : movieTVHomeBean.data.eps_dict.get(bean)) {
                                            if (TextUtils.equals("" + episodeBean.id, watch_id)) {
                                                movieTVSeasonBean4 = bean;
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    if (!TextUtils.isEmpty(season_id)) {
                                        for (String s : ssn_list) {
                                            if (s.contains(season_id)) {
                                                movieTVSeasonBean4 = s;
                                                break;
                                            }
                                        }
                                    } else {
                                        if (mLastHistoryBean != null && !TextUtils.isEmpty(mLastHistoryBean.eps_cnts)) {

                                            for (String s : ssn_list) {
                                                if (TextUtils.equals(s, mLastHistoryBean.eps_cnts)) {
                                                    movieTVSeasonBean4 = s;
                                                    break;
                                                }
                                            }
                                        } else {
                                            movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                                        }

                                    }
                                }
                            } else {

                                if (mLastHistoryBean != null && !TextUtils.isEmpty(mLastHistoryBean.eps_cnts)) {

                                    for (String s : ssn_list) {
                                        if (TextUtils.equals(s, mLastHistoryBean.eps_cnts)) {
                                            movieTVSeasonBean4 = s;
                                            break;
                                        }
                                    }
                                } else {
                                    movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                                }
                            }

                        }
                        // If nothing matched, the last season is used, so initData always receives
                        // a season key.
                        if (movieTVSeasonBean4 == null) {
                            movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                        }
                        initData(movieTVHomeBean);
                    }
                }
            }

        });

    }


    /**
     * Chooses the current episode of a season list and starts loading it. In the first-show branch
     * the episode is taken from history and only highlighted; loadData runs only in the other
     * branch, which uses watch_id, then the last episode for mScheudle, then history, then the
     * first episode.
     */
    private void loadMflxEps(List<EpisodeBean> episodeBeans, String next_eps, String season_name, boolean isSuceess) {
        this.seasonname = season_name;
        if (isSuceess && episodeBeans != null) {

            if (isFirstShowVideo && !fromPip) {
                //找到播放的集数
                PlayHistory mLastHistoryBean2 = MovieDataManager.getInstance().findHistory(movie_id);

                for (EpisodeBean episodeBean : episodeBeans) {

                    if (TextUtils.equals("" + episodeBean.id, mLastHistoryBean2.listId)) {
                        movieTVSeriesMyflixerDetailEPSBeanNew3 = episodeBean;
                        episodeBean.isPlaying = true;
                        break;
                    }
                }

            } else {
                PlayHistory mLastHistoryBean2 = MovieDataManager.getInstance().findHistory(movie_id);
                //根据上个页面传来的集数定位

                if (!TextUtils.isEmpty(watch_id)) {
                    // watch_id is honoured only while no episode is set, so later season events do
                    // not jump back to it.
                    if (movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
                        for (EpisodeBean episodeBean : episodeBeans) {
                            if (TextUtils.equals("" + episodeBean.id, watch_id)) {
                                movieTVSeriesMyflixerDetailEPSBeanNew3 = episodeBean;
                                episodeBean.isPlaying = true;
                                break;
                            }
                        }
                    }
                } else if (mScheudle) {

                    //直接播放最后一集
                    movieTVSeriesMyflixerDetailEPSBeanNew3 = episodeBeans.get(episodeBeans.size() - 1);
                } else if (mLastHistoryBean2 != null && !TextUtils.isEmpty(mLastHistoryBean2.listId)) {

                    for (EpisodeBean episodeBean : episodeBeans) {
                        if (TextUtils.equals("" + episodeBean.id, mLastHistoryBean2.listId)) {
                            movieTVSeriesMyflixerDetailEPSBeanNew3 = episodeBean;
                            episodeBean.isPlaying = true;
                            break;
                        }
                    }
                } else {
                    movieTVSeriesMyflixerDetailEPSBeanNew3 = episodeBeans.get(0);
                }
                if (movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
                    movieTVSeriesMyflixerDetailEPSBeanNew3 = episodeBeans.get(0);
                }
                movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
                setNext2PlayerData(episodeBeans, 0);
                loadData(movieTVSeasonBean4, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVSeriesMyflixerDetailEPSBeanNew3.title);

                if (isFirstShow && !fromPip) {
                    isFirstShow = false;
                }
            }

            if (this.mAdapter != null) {
                this.mAdapter.notifyDataSetChanged();
            }

        } else {
            // A failed or empty season shows the retry button.
            this.control_progress_bar.setVisibility(View.GONE);
            showRetryBt();
            tv_progress_message.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls the list so the row at currentPos sits at the top. It is posted so it runs after
     * pending layout, and it does nothing in landscape.
     */
    private void moveToCurrentPos(RecyclerView recyclerView, LinearLayoutManager layoutManager, int currentPos) {
        if (TextUtils.equals(ori_type, "2")) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // 此种方法可以滚动到指定的位置
                recyclerView.scrollToPosition(currentPos);
                layoutManager.scrollToPositionWithOffset(currentPos, 0);
            }
        });
    }


    /**
     * Sends the current episode and up to two following ones to the connected cast device as an
     * autoplay queue. It starts from the player position, from tempPlayProgress without a player,
     * or from 0 when reset is true. It returns without casting if there is no URL, session or
     * remote client.
     */
    private void loadRemoteMedia(boolean reset) {

        get2Player(new CastUrlCallback() {
            @Override
            public void onListReceived(List<String> urls) {
                String url;
                if (is_local == 1) {
                    url = chromecastCDNOrToUrl;
                } else {
                    url = nowPlayingUrl;
                }

                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (mCastSession == null) {
                    return;
                }
                RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();

                if (remoteMediaClient == null) {
                    return;
                }

                long time = 0;

                if (player == null) {
                    time = tempPlayProgress;

                } else {
                    time = player.getCurrentPosition();
                }
                if (reset) {
                    time = 0;
                }

                // The callback opens the expanded cast screen on the first status update and then
                // unregisters, so it opens only once per load.
                remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
                    @Override
                    public void onStatusUpdated() {
                        Intent intent = new Intent(MoviePlayActivity.this, CastExpandedActivity.class);
                        startActivity(intent);
                        remoteMediaClient.unregisterCallback(this);
                    }

                });

                MediaInfo mediaInfo = getMediaInfo(movieTVSeriesMyflixerDetailEPSBeanNew3, url);

                MediaQueueItem mediaItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(20)
                        .build();
                //放在仓库里
                MediaQueueData.Builder mediaQueueDataBuilder = new MediaQueueData.Builder();
                //mediaItem添加到队列数据中
                ArrayList<MediaQueueItem> mediaQueueItems = new ArrayList<>();
                mediaQueueItems.add(mediaItem);

                if (urls != null && urls.size() > 0) {

                    for (int i = 0; i < urls.size(); i++) {
                        String url1 = urls.get(i);
                        if (!TextUtils.isEmpty(url1)) {
                            // URL i belongs to next2Player element i, because the collector keeps
                            // one entry per episode in order.
                            EpisodeBean episodeBean = next2Player.get(i);
                            MediaInfo mediaInfo1 = getMediaInfo(episodeBean, url1);

                            MediaQueueItem mediaItem1 = new MediaQueueItem.Builder(mediaInfo1).setAutoplay(true).setPreloadTime(20)
                                    .build();
                            mediaQueueItems.add(mediaItem1);
                        }
                    }
                }

                mediaQueueDataBuilder.setItems(mediaQueueItems);

                MediaLoadRequestData build = new MediaLoadRequestData
                        .Builder()
                        .setQueueData(mediaQueueDataBuilder.build())//数据仓库添加到队列请求中
                        .setAutoplay(Boolean.TRUE)
                        .setCurrentTime(time)
                        .build();

                remoteMediaClient.load(build);

            }

            @Override
            public void onTextReceived(String url) {

            }
        });

    }

    /**
     * Called at each READY. It loads subtitle info once per link and reports each distinct link
     * URL once. Zoom is restored through setScale(false).
     */
    private void movieLinkShare(MovieData data) {
        setScale(false);
        if (!setCC) {
            loadSubTitleInfo(false, data.linkId);
            setCC = true;
        }
        if (TextUtils.isEmpty(data.movieUrl)) {
            return;
        }
        if (upLoadMovieUrl != null && upLoadMovieUrl.equals(data.movieUrl)) {
            return;
        }
        String linkLabel = StringResources.getText(new byte[]{}, new byte[]{});
        upLoadMovieUrl = data.movieUrl;
        EventReporter.reportLargeEvent(movie_id, "" + page_type, "6", StringResources.getText(new byte[]{}, new byte[]{}),
                "" + localParsingmSource, "", 0, linkLabel, data.linkId, process, page_load, data.movieUrl, selectPlayingServerType);
    }

    /**
     * Sends the header, comment and end rows to the landscape panel and stamps the header with the
     * current list type. showTips also restarts the panel's hint marquee.
     */
    private void notifyHCommentData(List<String> list, boolean showTips, boolean isLoadMore) {
        if (movieHCommentFragment != null) {
            List commentList = new ArrayList<>();
            for (CommentBean item : mDTypeList) {
                int mtype = item.mtype;
                if (mtype != 10 && mtype != 6 && mtype != -30) {
                    continue;
                }
                if (item.mtype == 10) {
                    item.data_type = cSelectType;
                }
                commentList.add(item);
            }
            movieHCommentFragment.setCommentListData(commentList, isLoadMore, movie_id, season_id,
                    "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id);
            movieHCommentFragment.tv_comment_count.setText(commentCount);
            if (showTips) {
                if (list.size() > 0) {
                    movieHCommentFragment.m_comment_q.startWithList(list);
                } else {
                    movieHCommentFragment.m_comment_q.startWithText(StringResources.getInstance().getString(1258));
                }
            }
        }
    }

    /**
     * Keeps the header and fixed rows, drops comments and end rows, then requests page 1 of the
     * new type as an append, so the header and count are not rebuilt.
     */
    private void onChangeCommentType(String cSelectType) {
        showProgressDialog(0, false);
        this.cSelectType = cSelectType;
        mPage = 1;
        List removeList = new ArrayList<>();
        for (CommentBean item : mDTypeList) {
            int mtype = item.mtype;
            if (mtype != 6 && mtype != -30) {
                continue;
            }
            removeList.add(item);
        }
        mDTypeList.removeAll(removeList);
        getCommentList(false);
    }

    /**
     * 上报播放统计
     */
    private void ponitSh(int p) {

        // Sends the play report. Related-section flags are set from section titles, and server 3
        // is reported when the no-dub overlay took over. PiP restarts and a missing adapter skip
        // the report, and errors are ignored.
        if (movieTVHomeBean != null) {
            List<MovieDetailBean2.ExtraSection> extraSectionList = movieTVHomeBean.list;
            if (extraSectionList != null && extraSectionList.size() > 0) {
                for (MovieDetailBean2.ExtraSection extraSection : movieTVHomeBean.list) {
                    if (TextUtils.equals(extraSection.title, StringResources.getText(new byte[]{}, new byte[]{}))) {
                        m_s = 1;
                    }
                    if (TextUtils.equals(extraSection.title, StringResources.getText(new byte[]{}, new byte[]{}))) {
                        m_featured = 1;
                    }
                }
            }
        }

        int server;
        if (isSHowNODub) {
            server = 3;
        } else {
            server = selectPlayingServerType;
        }
        try {
            if (!fromPip && mAdapter != null) {
                EventReporter.reportRecordFull(mSource, movie_id, movieTVHomeBean.data.title, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVSeriesMyflixerDetailEPSBeanNew3.title, 5,
                        mAdapter.getDatas().size(), movieTVHomeBean.data.ssn_list.size(), 2, "2", "", "", floatStatus, p, server, m_s, m_featured);
            }
            if ((mRootId != null && !TextUtils.isEmpty(mRootId))) {
                EventReporter.reportQuadTextB(UserSession.isLoggedIn() ? "1" : "2", "2", movie_id, title);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 音频焦点监听
     */
    private void regAudioFocusListener() {
        // The manager is kept across calls and only its callback is replaced.
        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusManager(this);
        }
        audioFocusManager.setCallback(new AudioFocusManager.AudioFocusCallback() {
            @Override
            public void pause() {
                // Playback state is captured before pausing, so that regaining focus resumes only
                // what was playing.
                audioFocusChangeBeforePlayerState = isPlaying();
                if (audioFocusChangeBeforePlayerState) {
                    onVideoPlayPause();
                }
            }

            @Override
            public void play() {
                if (audioFocusChangeBeforePlayerState) {
                    onVideoPlayStart();
                }
            }
        });
    }

    /**
     * The listener is removed before stop, so state changes from stopping do not reach
     * onPlaybackStateChanged. The subtitle engine is torn down with the player.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
        mSubtitleEngine.destroy();
    }

    /**
     * Saves the title as a favourite, then reads the membership back; that result decides the
     * icon, the label and the report sent. A refresh event goes out when the title is a favourite,
     * and a toast shows when it is not. Errors are ignored.
     */
    private void saveFav(int FavoritesAndSubscribe) {

        try {

            FavoriteMovie favorite = new FavoriteMovie();

            favorite.videofrom = 3;
            favorite.movieId = movie_id + StringResources.getText(new byte[]{}, new byte[]{}) + favorite.videofrom;
            favorite.postUrl = movieTVHomeBean.data.cover;
            favorite.title = movieTVHomeBean.data.title;
            favorite.dub = movieTVHomeBean.data.dub;
            MovieDataManager2.getInstance().saveFavorite(favorite, true, false);

            boolean isFavorite = MovieDataManager2.getInstance().isInCollection(favorite.movieId);
            if (isFavorite) {
                sendPoint(FavoritesAndSubscribe);
                PreferenceUtils.putBoolean2(MoviePlayActivity.this, PrefKeys.KEY_FAVORITE, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.KEY_HISTORY, true);
                EventBus.getDefault().post(PrefKeys.EVENT_REFRESH);
            } else {
                sendPoint(9);
            }

            ib_save_favorite.setSelected(isFavorite);
            if (isFavorite) {
                iv_d_save.setMyImageDrawable(249);
                tv_header_fav.setText(StringResources.getInstance().getString(1949));
            } else {
                tv_header_fav.setText(StringResources.getInstance().getString(805));
                iv_d_save.setMyImageDrawable(248);
                ToastUtils.showImageToast(StringResources.getInstance().getString(1403), isFavorite);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 在后台线程保存播放进度
     */
    private void saveHistoryTime(boolean isSave) {
        // Copies seek bar progress into the title's history on a background thread. Nothing is
        // written at progress 0, so an unstarted episode does not overwrite the saved position. In
        // landscape, a zoom above 1 is stored as it is and a zoom below 1 as 1. isSave sets
        // Spare1, which showNoDubDialog checks.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                tempPlayProgress = progressSeekBar.getProgress();
                if (progressSeekBar.getProgress() > 0) {
                    PlayHistory history = MovieDataManager.getInstance().findHistory(movie_id);
                    if (history != null) {
                        history.playProgress = progressSeekBar.getProgress();
                        history.totalPlayProgress = progressSeekBar.getMax();
                        if (isSave) {
                            history.Spare1 = 1;
                        }
                        float scaleNum = ly_VG.getScaleNum();
                        if (scaleNum > 1 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            history.FlotSpare1 = scaleNum;
                        } else if (scaleNum < 1 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            history.FlotSpare1 = 1;
                        }

                        history.Spare2 = selectPlayingServerType;
                        MovieDataManager.getInstance().saveHistory(history, false, false);
                    }
                }
            }
        });
    }

    /**
     * Same as saveHistoryTime but on the calling thread, with a different flag passed to
     * saveHistory. onDestroy uses it before teardown.
     */
    private void saveHistoryTime2(boolean isSave) {

        tempPlayProgress = progressSeekBar.getProgress();
        if (progressSeekBar.getProgress() > 0) {

            PlayHistory history = MovieDataManager.getInstance().findHistory(movie_id);
            if (history != null) {
                history.playProgress = progressSeekBar.getProgress();
                history.totalPlayProgress = progressSeekBar.getMax();
                if (isSave) {
                    history.Spare1 = 1;
                }
                float scaleNum = ly_VG.getScaleNum();
                if (scaleNum > 1 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    history.FlotSpare1 = scaleNum;
                } else if (scaleNum < 1 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    history.FlotSpare1 = 1;
                }

                history.Spare2 = selectPlayingServerType;
                MovieDataManager.getInstance().saveHistory(history, true, false);
            }
        }
    }

    /**
     * Adds the title to the subscribed list (videofrom 2). The report depends on whether it was
     * already there, and the icon on whether it is there afterwards.
     */
    private void saveSub() {
        try {

            FavoriteBean favorite = new FavoriteBean();

            favorite.videofrom = 2;
            favorite.movieId = movie_id + StringResources.getText(new byte[]{}, new byte[]{}) + favorite.videofrom;
            favorite.postUrl = movieTVHomeBean.data.cover;
            favorite.title = movieTVHomeBean.data.title;

            if (MovieDataManager2.getInstance().isInHistory(favorite.movieId)) {
                sendPoint(36);
            } else {
                sendPoint(35);
            }
            MovieDataManager2.getInstance().saveHistory(favorite, true, false);
            if (MovieDataManager2.getInstance().isInHistory(favorite.movieId)) {
                tv_subscribe.setText(StringResources.getInstance().getString(735));
                iv_subscribe.setMyImageDrawable(18);
                PreferenceUtils.putBoolean2(MoviePlayActivity.this, PrefKeys.KEY_FAVORITE, true);
                EventBus.getDefault().post(PrefKeys.EVENT_REFRESH);

            } else {
                tv_subscribe.setText(StringResources.getInstance().getString(735));
                iv_subscribe.setMyImageDrawable(125);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 上报停留时长
     */
    private void sendTimePoint(long playPosition) {
        // Reports seconds since openTime and resets the counters, so each stretch is reported
        // once. Nothing is sent without an episode or when the stay is 0.
        stayTime = 0;
        long seconds = (System.currentTimeMillis() - openTime) / 1000;
        stayTime = seconds;
        if (seconds < 0) {
            stayTime = Math.abs(seconds);
        }
        if (stayTime < 0) {
            stayTime = Math.abs(stayTime);
        }
        if (movieTVSeriesMyflixerDetailEPSBeanNew3 != null && stayTime != 0) {
            EventReporter.reportHugeEvent(movie_id, title, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id,
                    movieTVSeriesMyflixerDetailEPSBeanNew3.title, 4, stayTime, if_success, total_len, link_len,
                    m123_len, flixer_len, server_len, cache_len, lname, playPosition, is_local, "" + mSource,
                    firsttime, lagtimes, lagtimes_server, if_first, firsttime);
            firsttime = -1;
            firsttime2 = -1;
            openTime = 0;
            lagtimes = 0;
            lagtimes_server = 0;
        }
    }

    /**
     * 上报评论区停留时长
     */
    private void sentPointCommentLen() {
        // Reports the seconds spent in the comment area when the episode has comments, ignoring
        // stays under 1 s. The timer is reset in every case. Example: 4500 ms is reported as 4.
        if (showCommentCurrentTime == 0) {
            return;
        }
        if (!TextUtils.isEmpty(commentCount) && !TextUtils.equals(commentCount, "0")) {
            long duration = System.currentTimeMillis() - showCommentCurrentTime;
            if (duration < 1000) {
                showCommentCurrentTime = 0;
                return;
            }
            EventReporter.reportLongWithText(movie_id, mtitle,
                    movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id : "",
                    "", "4", duration / 1000, ori_type, commentSource, TextUtils.isEmpty(mRootId) ? "2" : "1");
            showCommentCurrentTime = 0;
            return;
        }
        showCommentCurrentTime = 0;
    }

    /**
     * Adds delta to the text count, or starts at "1" when it is empty, and updates all three count
     * labels.
     */
    private void setCommentCount(int delta) {
        if (!TextUtils.isEmpty(commentCount)) {
            commentCount = "" + (Integer.parseInt(commentCount) + delta);
        } else {
            commentCount = "1";
        }
        tv_comment_count.setText(commentCount);
        tv_h_comment_count.setText(commentCount);
        if (movieHCommentFragment != null) {
            movieHCommentFragment.tv_comment_count.setText(commentCount);
        }
    }



    // Shows the trial state of the dubbed server and, for locked episodes, the premium prompt.
    // Returns true when the prompt takes over starting playback.
    private boolean setDubLockType(String listId1, MovieShareBean movieShareBean1, int type,int fromA) {

        // The switch button shows the name of the server passed in as type.
        if(type==1){

            tv_play_type.setText(StringResources.getInstance().getString(804));
        }else{
            tv_play_type.setText(StringResources.getInstance().getString(796));
        }

        // Strike-through is cleared first and set again below only when there is no dub6.
        tv_server2.getPaint().setFlags(0);

        int isLock = 0;
        // Everything below needs the dub lock and a visible server row with server 1 showing.
        // Otherwise only the report is sent and false is returned.
        if (movieTVHomeBean != null && movieTVHomeBean.data != null && getDubLock() && ly_server_all.getVisibility() == View.VISIBLE&&tv_server1.getVisibility()==View.VISIBLE) {

            if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {

                tv_server2_trial.setBackgroundResource(R.drawable.bg_trial_available);
                tv_server2_trial.setTextColor(ResourceUtil.getColor(R.color.trial_available_text));

                if (AppState.getInstance().hasPaidFlags()) {

                    tv_server2_trial.setText(StringResources.getInstance().getString(1831));
                    ponitSh(2);
                } else {

                    // Trial label for unpaid users: now is in seconds, and data.free is compared
                    // with the time since ScreenUtil.getStartTime. Example: free 600 with 400 s
                    // elapsed shows the trial text.
                    long now = System.currentTimeMillis() / 1000;

                    if (now - ScreenUtil.getStartTime() < movieTVHomeBean.data.free) {

                        tv_server2_trial.setText(StringResources.getInstance().getString(1629));
                        ponitSh(1);
                    } else {

                        tv_server2_trial.setText(StringResources.getInstance().getString(1831));
                        ponitSh(2);
                    }
                }
            } else {
                tv_server2_trial.setBackgroundResource(R.drawable.bg_trial_unavailable);
                tv_server2_trial.setTextColor(ResourceUtil.getColor(R.color.trial_unavailable_text));
                tv_server2_trial.setText(StringResources.getInstance().getString(1846));
                ponitSh(3);

                tv_server2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tv_server2_trial.setVisibility(View.VISIBLE);

            tv_remind_click3.setText(TextFormatter.format(StringResources.getInstance().getString(1876), (getDUBEpsLockTime() / 60L) + ""));
            tv_remind_click3_1.setText(StringResources.getInstance().getString(1871));
            tv_remind_click3_1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_remind_click3_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    PremiumActivity.startActivity(context, 0);
                }
            });

            // Lock levels for an unpaid user on a locked episode of server 2: 1 when the episode
            // has no free time, 2 while the saved or current position is within the free time, 3
            // once it is past it. Example: free 300 with history at 420000 ms gives 420 > 300, so
            // level 3; at 120000 ms, level 2.
            if (!AppState.getInstance().hasPaidFlags()) {

                if (type==2&&isLockEpsDUB()) {



                    if (getDUBEpsLockTime() == 0) {

                        if (mdatabean.firstText == null || TextUtils.equals(mdatabean.firstText, listId1)) {

                            isLock = 1;
                        }
                        if (mdatabean.firstText == null || TextUtils.equals(mdatabean.firstText, listId1)) {

                            isLock = 1;
                        }

                    } else if (getDUBEpsLockTime() != 0) {


                        if (!isShowTypeC) {


                            PlayHistory playHistory = MovieDataManager.getInstance().findHistory(movie_id);

                            if (playHistory == null || !playHistory.listId.equals(listId1)||playHistory.playProgress <= 0||getDUBEpsLockTime()>=playHistory.playProgress/1000 ) {

                                isLock = 2;
                            } else {

                                // the saved progress is already past the free part
                                isLock = 3;
                                isShowTypeC = true;
                            }
                        } else {


                            if (contentPosition <= 0 || contentPosition / 1000 <= getDUBEpsLockTime() ) {

                                isLock = 2;
                            } else {

                                isLock = 3;
                            }
                        }
                    }


                    // A prompt already on screen counts as locked, so no second one is created.
                    if (this.serverChooseDialog != null && this.serverChooseDialog.isShowing()) {

                        return true;
                    }
                    // onClose: type 2 plays the dub6 server, type 3 does the same but skips the
                    // history seek, and any other type falls back to ost6. With fromA 1 (from
                    // clickService), the current player is resumed instead of parsing again.
                    this.serverChooseDialog = new PremiumPromoDialog(this, movieTVHomeBean.data.text
                            , movie_id, new PremiumPromoDialog.PremiumPromoListener() {
                        @Override
                        public void onClose(int type) {

                            if (type == 0) {

                                EventReporter.reportQuintWithE("1", "1",movie_id, listId1, movieTVHomeBean.data.title);
                            } else if (type == 1) {

                                EventReporter.reportQuintWithE("2", "3",movie_id, listId1, movieTVHomeBean.data.title);

                            } else if (type == 2) {


                                EventReporter.reportQuintWithE("3", "5",movie_id, listId1, movieTVHomeBean.data.title);
                            } else {

                                EventReporter.reportQuintWithE("2", "3",movie_id, listId1, movieTVHomeBean.data.title);
                            }

                            if (type == 2) {

                                ParsingControl(listId1, movieShareBean1,2);


                                SpCache.putSpValue(context, PrefKeys.SELECT_PLAYING_SERVER_TYPE, 2);
                                selectPlayingServerType = 2;

                                if(fromA==1){

                                    onVideoPlayStart();
                                }
                            } else if (type == 3) {

                                isSetHistory = true;

                                ParsingControl(listId1, movieShareBean1,2);

                                SpCache.putSpValue(context, PrefKeys.SELECT_PLAYING_SERVER_TYPE, 2);
                                selectPlayingServerType = 2;

                                onVideoPlayStart();
                            } else {


                                if(fromA==1){

                                    onVideoPlayStart();
                                }else{

                                    ParsingControl(listId1, movieShareBean1,1);
                                }

                                SpCache.putSpValue(context, PrefKeys.SELECT_PLAYING_SERVER_TYPE, 1);
                                selectPlayingServerType = 1;
                            }
                        }

                        @Override
                        public void onGetPrem(int type) {

                            if (type == 0) {

                                EventReporter.reportQuintWithE("1", "2",movie_id, listId1, movieTVHomeBean.data.title);
                            } else if (type == 1) {

                                EventReporter.reportQuintWithE("2", "4",movie_id, listId1, movieTVHomeBean.data.title);
                            } else if (type == 2) {

                                EventReporter.reportQuintWithE("3", "6", movie_id, listId1, movieTVHomeBean.data.title);
                            } else {

                                EventReporter.reportQuintWithE("2", "4", movie_id, listId1, movieTVHomeBean.data.title);
                            }

                            AdInfo adInfo = AppState.getInstance().getAuthInfo();
                            if (adInfo != null) {

                                tv_pm_context.setText(TextFormatter.format(StringResources.getInstance().getString(1696), adInfo.name)
                                );
                            } else {

                                tv_pm_context.setText(TextFormatter.format(StringResources.getInstance().getString(1696), "")
                                );
                            }

                            showBottonDialog();
                        }

                        @Override
                        public void onGetMorePrem(int type) {

                            int requestCode = 57;

                            if (type == 0) {

                                requestCode = 56;
                                EventReporter.reportQuintWithE("1", "7",movie_id, listId1, movieTVHomeBean.data.title);
                            } else if (type == 1) {

                                requestCode = 57;
                                EventReporter.reportQuintWithE("2", "7",movie_id, listId1, movieTVHomeBean.data.title);
                            } else if (type == 2) {

                                requestCode = 58;
                                EventReporter.reportQuintWithE("3", "7",movie_id, listId1, movieTVHomeBean.data.title);
                            } else {

                                requestCode = 57;
                                EventReporter.reportQuintWithE("2", "7",movie_id, listId1, movieTVHomeBean.data.title);
                            }

                            PremiumActivity.startActivity(context, requestCode);

                            SpCache.putSpValue(context, PrefKeys.SELECT_PLAYING_SERVER_TYPE, 1);
                            selectPlayingServerType = 1;

                            if(fromA==1){

                                onVideoPlayStart();
                            }else{

                                ParsingControl(listId1, movieShareBean1,1);
                            }
                        }
                    }, getResources().getConfiguration().orientation, isLock, (getDUBEpsLockTime() / 60L) + ""
                    );

                    // Level 2 is shown only once. From then on isShowTypeC makes later checks use
                    // the live position.
                    if (isLock == 2 && !isShowTypeC) {

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }

                        isShowTypeC = true;
                        this.serverChooseDialog.show();


                        EventReporter.reportQuadWithE("3",  movie_id,listId1, movieTVHomeBean.data.title);


                        return true;
                    } else if (isLock != 2) {

                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                        this.serverChooseDialog.show();


                        if (isLock == 0) {

                            EventReporter.reportQuadWithE("1",  movie_id,listId1, movieTVHomeBean.data.title);
                        } else if (isLock == 1) {

                            EventReporter.reportQuadWithE("2",  movie_id,listId1, movieTVHomeBean.data.title);
                        }

                        return true;
                    }
                }
            }
        } else {


            ponitSh(0);
        }

        return false;
    }

    /**
     * Switches to episode pos of list. It may show a rewarded ad, resets the cast URL, closes the
     * link and reports the stay, then marks the episode as playing in every season. It refreshes
     * the lists, resets play-while-downloading and the root comment, and loads the links.
     */
    private void setEpsItemClick(final int pos, final MovieDetailBean2 movieTVHomeBean, final List<EpisodeBean> list) {

        showAdRewarded();


        // Lets a connected cast session receive the new episode once its links arrive.
        isClickEspToChromecast=true;


        chromecastCDNOrToUrl = "";

        rl_chromecast_cover.setVisibility(View.GONE);



        closeLink();


        sendTimePoint(2);

        movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(pos);
        movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;


        // All flags are cleared before the new one is set, so only one episode is marked even
        // across seasons.
        Set<String> set = movieTVHomeBean.data.eps_dict.keySet();
        for (String string : set) {
            List<EpisodeBean> movieTVSeriesMyflixerDetailEPSBeans = movieTVHomeBean.data.eps_dict.get(string);
            for (EpisodeBean i : movieTVSeriesMyflixerDetailEPSBeans
            ) {

                i.isPlaying = false;
            }
        }

        for (String string : set) {
            List<EpisodeBean> movieTVSeriesMyflixerDetailEPSBeans = movieTVHomeBean.data.eps_dict.get(string);

            for (EpisodeBean i : movieTVSeriesMyflixerDetailEPSBeans
            ) {

                if (TextUtils.equals("" + i.id, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id)) {


                    i.isPlaying = true;
                }
            }
        }



        if (detailEpisodesDataFragment != null) {
            detailEpisodesDataFragment.upData(movieTVHomeBean,movieTVSeasonBean4);
        }


        mAdapter.notifyDataSetChanged();


        setNext2PlayerData(list, pos);




        isPlayAndD = false;
        mRootId = "";


        loadData(movieTVSeasonBean4, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, movieTVSeriesMyflixerDetailEPSBeanNew3.title);



        // Row 1 is the episode row built in initDetailDataFragment; it gets the current season's
        // list.
        if(mDTypeList!=null&&mDTypeList.size()>1){

            mDTypeList.get(1).epsList=movieTVHomeBean.data.eps_dict.get(movieTVSeasonBean4);
            playDetailAdapter.setDatas(mDTypeList,movieTVHomeBean.data.ep,movie_id,season_id,movieTVSeriesMyflixerDetailEPSBeanNew3.id+"",mRootId,this.movieTVHomeBean.data.unixt);

            playDetailAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Seeks to the saved position once per link, only when the saved episode equals the one now
     * playing. With the type-two setting, logged-out users resume from the in-session
     * tempPlayProgress instead. if_first records whether a resume happened.
     */
    private void setHistoryProgress(MovieData data) {


        if (AppState.getInstance().isTypeTwo()) {


            if (UserSession.isLoggedIn()) {


                if (!isSetHistory) {


                    PlayHistory playHistory = MovieDataManager.getInstance().findHistory(movie_id);

                    if (playHistory != null && playHistory.listId.equals(data.firstText)) {

                        if (playHistory.playProgress > 0) {

                            if (player != null) {

                                isSeekBarTo = true;

                                player.seekTo(playHistory.playProgress);
                            }
                            if_first =2;
                        }else{

                            if_first = 1;
                        }
                    }else{

                        if_first = 1;
                    }
                    isSetHistory = true;
                }

            } else {

                if (!isSetHistory) {

                    if (tempPlayProgress > 0) {

                        if (player != null) {

                            isSeekBarTo = true;

                            player.seekTo(tempPlayProgress);
                        }
                        if_first = 2;
                    }else{

                        if_first = 1;
                    }



                    isSetHistory = true;
                }
            }
        } else {


            if (!isSetHistory) {


                PlayHistory playHistory = MovieDataManager.getInstance().findHistory(movie_id);

                if (playHistory != null && playHistory.listId.equals(data.firstText)) {

                    if (playHistory.playProgress > 0) {

                        if (player != null) {

                            isSeekBarTo = true;

                            player.seekTo(playHistory.playProgress);
                        }
                        if_first = 2;
                    }else{


                        if_first = 1;
                    }
                }else{


                    if_first = 1;
                }

                isSetHistory = true;
            }
        }
    }




    /**
     * Locks the title for unpaid users when pl is "1" and no unlock flag is stored. Paid users
     * keep whatever state they had, and onResume clears it for them.
     */
    private void setLockTvStatus(String id) {

        lockTvId = id;

        if (!AppState.getInstance().hasPaidFlags()) {

            if (TextUtils.equals(movieTVHomeBean.data.pl, "1")&&!PreferenceUtils.getBoolean2(this, PrefKeys.TV_UNLOCK_PREFIX + id, false)) {


                isLockMovie = true;
            } else {


                isLockMovie = false;
            }
        }
    }


    /**
     * Records the server name for reports, optionally saves progress, and highlights the label
     * whose text equals chooseTitle.
     */
    private void setServerLink(String chooseTitle, boolean isSaveTime) {

        lname = chooseTitle;

        if (isSaveTime) {

            saveHistoryTime(false);
        }
        tv_progress_message.setVisibility(View.VISIBLE);
        tv_progress_message.setText(StringResources.getInstance().getString(516));
        tv_server1.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
        tv_server2.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));

        String localizedServer1Title = tv_server1.getText().toString();
        String localizedServer2Title = tv_server2.getText().toString();

        if (chooseTitle.equals(localizedServer1Title)) {
            tv_server1.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_tab_indicator_color));
        }

        if (chooseTitle.equals(localizedServer2Title)) {
            tv_server2.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_tab_indicator_color));
        }


    }

    /**
     * Keeps at most the two items after pos, for the cast queue. Example: with five items and pos
     * 3, only index 4 is kept; with pos 1, indexes 2 and 3.
     */
    private void setNext2PlayerData(List<EpisodeBean> list, int pos) {

        next2Player.clear();

        for (int i = 0; i < list.size(); i++) {

            if (i == pos + 1) {


                next2Player.add(list.get(i));
            } else if (i == pos + 2) {


                next2Player.add(list.get(i));
            }
        }
    }


    // Moves on to the episode after the current one, wrapping around to the first.
    private void setNextOnePlayer(MovieData data) {

        // The current episode is found by data.firstText. Example: with 10 episodes, index 4 moves
        // to 5 and index 9 wraps to 0. An id that is not found also gives 0.
        if (mAdapter != null&&!TextUtils.isEmpty(data.firstText)&&!TextUtils.isEmpty(data.movieTitle)) {
            int nextPosition = 0;
            List<EpisodeBean> list = mAdapter.getDatas();

            for (int i = 0; i < list.size(); i++) {

                EpisodeBean bean = list.get(i);

                if (data.firstText.equals("" + bean.id)) {

                    if (i != list.size() - 1) {

                        nextPosition = i + 1;
                        break;
                    } else {

                        nextPosition = 0;
                        break;
                    }
                }
            }

            for (int i = 0; i < list.size(); i++) {

                list.get(i).isPlaying = false;
            }

            mAdapter.getDatas().get(nextPosition).isPlaying = true;

            mAdapter.notifyDataSetChanged();

            setNext_player(nextPosition);

        }
    }

    /**
     * Makes the episode at nextPosition current and stops the player, then hands over to
     * setEpsItemClick for the reload. It needs an existing player.
     */
    private void setNext_player(int nextPosition) {

        if (mAdapter != null && player != null) {



            startVideoAdtime.clear();




            List<EpisodeBean> list = mAdapter.getDatas();

            movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(nextPosition);

            String nextEPSId = "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id;




            player.stop();


            setNext2PlayerData(list, nextPosition);




            isPlayAndD = false;


            setEpsItemClick(nextPosition, movieTVHomeBean, list);
        }
    }

    /**
     * Applies the speed with pitch 1 and stores it, so the next player starts at the same speed.
     * It does nothing without a player.
     */
    private void setPlaySpeed(float speed) {

        if (player != null) {

            tv_x_speed.setText(speed + "X");

            mPlaySpeed = speed;

            PlaybackParameters parameters = new PlaybackParameters(speed, 1F);

            player.getExoPlayer().setPlaybackParameters(parameters);
        }
    }



    /**
     * Sets the battery icon in bands of 20 percent and hides the battery view at 0.
     */
    private void setPowerType() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            int power = Integer.parseInt(ScreenUtil.getBatteryLevel(this));
            tv_now_time.setText(DateTimeUtils.formatDateDefault(System.currentTimeMillis()));

            if (power == 0) {

                ly_power_view.setVisibility(View.GONE);
            } else if (power > 0 && power < 20) {

                iv_power.setMyImageDrawable(58);
            } else if (power >= 20 && power < 40) {
                iv_power.setMyImageDrawable(19);
            } else if (power >= 40 && power < 60) {
                iv_power.setMyImageDrawable(160);
            } else if (power >= 60 && power < 80) {
                iv_power.setMyImageDrawable(5);
            } else if (power >= 80) {
                iv_power.setMyImageDrawable(95);
            }
        }else{

            ly_power_view.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after 500 ms so the new layout is in place. true resets zoom to 1 and turns zooming
     * off; false restores the saved zoom while still in landscape.
     */
    private void setScale(boolean isLandscape) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLandscape) {

                    ly_VG.setTargetScale(1.0f);

                    ly_VG.setOpenScale(false);

                } else {

                    PlayHistory playHistory = MovieDataManager.getInstance().findHistory(movie_id);

                    if (playHistory != null&&playHistory.FlotSpare1 != 0&&getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {



                        ly_VG.setTargetScale(playHistory.FlotSpare1);
                    }
                }
            }
        }, 500);
    }

    /**
     * Shows the yearly price per day with two decimals. Example: "29.99" gives 29.99 / 365, shown
     * as cur + "0.08". A k1 of "0" shows fixed text instead, and a bad number hides the view.
     */
    private void setPrice(String s, String cur) {

        if (TextUtils.isEmpty(s)) {

            tv_price_only.setVisibility(View.GONE);
        } else {

            try {

                float shareTimes = 365;
                float price = Float.valueOf(s);
                float priceDay = price / shareTimes;

                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                String priceDayStr = decimalFormat.format(priceDay);

                VipProductInfo.PriceData2 priceData = AppState.getInstance().getPriceInfo();

                if (priceData != null && priceData.k1 != null && TextUtils.equals(priceData.k1, "0")) {

                    tv_price_only.setText(StringResources.getInstance().getString(1927));
                } else {

                    tv_price_only.setText(String.format(StringResources.getInstance().getString(783), cur + priceDayStr));
                }
            } catch (Exception e) {

                tv_price_only.setVisibility(View.GONE);
            }
        }
    }


    /**
     * With the isPaid flag in landscape, a close control is laid over the ad area; otherwise the
     * ad closes at once.
     */
    private void showNativeAdRemoveView() {
        if (AppState.getInstance().isPaid()) {
            if (TextUtils.equals("2", ori_type)) {
                AdUtils.addCloseView(this, ll_ad_stop_view, ll_ad_stop_view.getWidth(), ll_ad_stop_view.getHeight(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeNativeAd();
                    }
                });
            }
        } else {
            closeNativeAd();
        }
    }

    /**
     * Chooses the cast cover or the normal controls. While a local file plays with a known network
     * URL, types 1 and 2 keep the normal view. Type 0 during local playback leaves the view
     * unchanged. Otherwise a connected session shows the cover.
     */
    private void showColView(int type) {
        if (is_local == 1) {
            if (type == 0) {
                return;
            } else if (type == 1) {
                if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                    showNormalColView();
                    return;
                }
            } else if (type == 2) {
                if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                    showNormalColView();
                    ly_server_all.setVisibility(View.INVISIBLE);
                    if (!isClickPip && !isPIPMode) {
                        showControl();
                    }
                    return;
                }
            }
        }
        if (mCastSession != null && mCastSession.isConnected()) {
            showChromeCastColView();
        } else {
            showNormalColView();
        }
    }

    /**
     * Covers the player while casting and pauses local playback. When an episode or server was
     * just chosen, that stream is sent to the device once.
     */
    private void showChromeCastColView() {
        rl_chromecast_cover.setVisibility(View.VISIBLE);
        view_progress_bar.setVisibility(View.GONE);
        iv_vipPlayer_bg.setVisibility(View.GONE);
        onVideoPlayPause();
        if (isClickEspToChromecast){
            isClickEspToChromecast = false;
            gotoChromecast(true);
        }
    }

    /**
     * Hides the server label whose text equals servicename.
     */
    private void setServiceIsShow(String servicename) {
        String tv1 = tv_server1.getText().toString();
        String tv2 = tv_server2.getText().toString();
        if (servicename.equals(tv1)) {
            tv_server1.setVisibility(View.GONE);
        }
        if (servicename.equals(tv2)) {
            tv_server2.setVisibility(View.GONE);
        }
    }


    /**
     * 0 puts subtitles 10 dp from the bottom. 1 lifts them above the controls: 45 dp in portrait,
     * 75 dp in landscape.
     */
    private void setSubTitleLocation(int type) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_subtitle.getLayoutParams();
        if (type == 0) {
            marginLayoutParams.setMargins(0, 0, 0, ResourceUtil.dp2px(this, 10));
        } else if (type == 1) {
            if (TextUtils.equals("1", ori_type)) {
                marginLayoutParams.setMargins(0, 0, 0, ResourceUtil.dp2px(this, 45));
            } else if (TextUtils.equals("2", ori_type)) {
                marginLayoutParams.setMargins(0, 0, 0, ResourceUtil.dp2px(this, 75));
            }
        }
        tv_subtitle.setLayoutParams(marginLayoutParams);
    }

    /**
     * Places the speed text 5 dp from the top in portrait and 50 dp in landscape.
     */
    private void setSubTitleLocation2() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_progress_message2.getLayoutParams();
        if (TextUtils.equals("1", ori_type)) {
            marginLayoutParams.setMargins(0, ResourceUtil.dp2px(this, 5), 0, 0);
        } else if (TextUtils.equals("2", ori_type)) {
            marginLayoutParams.setMargins(0, ResourceUtil.dp2px(this, 50), 0, 0);
        }
        tv_progress_message2.setLayoutParams(marginLayoutParams);
    }

    /**
     * Attaches the subtitle engine to the current player and file. When it is prepared, the list
     * is kept for the panel and the offset is applied. Changes show text only while cc_switch is
     * on and PiP is off. isForceOpen also opens the panel.
     */
    private void setSubtitle(boolean isForceOpen) {
        mSubtitleEngine.b(player.getMediaPlayer());
        mSubtitleEngine.setSubtitlePath(subtitlePath);
        mSubtitleEngine.setOnSubtitlePreparedListener(new com.avery.subtitle.c.b() {
            @Override
            public void a(@Nullable List<com.avery.subtitle.i.c> list) {
                mSubtitleEngine.start();
                mSubtitles.clear();
                mSubtitles.addAll(list);
                loadSubtitleStatus = true;
                // The panel receives the list only once a link is ready.
                if (MoviePlayActivity.this.movieSubtitleDialog != null && player != null && total_len != 0) {
                    MoviePlayActivity.this.movieSubtitleDialog.setSubtitleData(mSubtitles, 0);
                }
                mSubtitleEngine.u(currentTime);
            }
        });

        mSubtitleEngine.setOnSubtitleChangeListener(new com.avery.subtitle.c.a() {
            @Override
            public void c(@Nullable com.avery.subtitle.i.c subtitle) {
                if (cc_switch&&!isPIPMode) {
                    if (subtitle != null && !TextUtils.isEmpty(subtitle.f)) {
                        tv_subtitle.setVisibility(View.VISIBLE);
                        tv_subtitle.setText(subtitle.f);
                    } else {
                        tv_subtitle.setVisibility(View.GONE);
                        tv_subtitle.setText("");
                    }
                } else {
                    tv_subtitle.setVisibility(View.GONE);
                }
            }
        });

        if (isForceOpen) {
            subtitleSetting(true);
        }
    }


    /**
     * Stores the unlock flag for lockTvId and counts the unlock.
     */
    private void setUnLockType() {
        isLockMovie = false;
        PreferenceUtils.putBoolean2(context, PrefKeys.UNLOCK_TV + lockTvId, true);
        int i = PreferenceUtils.getInt2(context, PrefKeys.UNLOCK_COUNT, 0);
        PreferenceUtils.putInt2(context, PrefKeys.UNLOCK_COUNT, i + 1);
    }

    /**
     * Shows the MREC only in landscape and only for unpaid users, resuming it if it already
     * loaded.
     */
    private void showAD2(RelativeLayout ll_ad_native) {
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (AppState.getInstance().hasPaidFlags()) {
                return;
            }
            iv_native_close.setVisibility(View.VISIBLE);
            rl_native_all.setVisibility(View.VISIBLE);
            BannerAdManager.getInstance().showListenerMrec(ll_ad_native, this, adlistener2);
            if (isOkBannnerNative) {
                BannerAdManager.getInstance().resumeListenerMrec();
            }
        }
    }

    /**
     * Shows the second banner for unpaid users. The close icon appears once the ad has also
     * loaded.
     */
    private void showAD3() {
        if (AppState.getInstance().hasPaidFlags()) {
            return;
        }
        banner3Showed = true;
        BannerAdManager.getInstance().showSecondBanner(ll_adcontainer, this, adlistener3);
        if (banner3Showed && banner3Loaded && iv_banner_close.getVisibility() == View.GONE) {
            iv_banner_close.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Offers an ad for unpaid users when rewards are not switched off and more than jiange_data ms
     * have passed since the last reward. With limitCount 1, a ready rewarded ad pauses playback
     * and shows; if none is ready, one is loaded. Otherwise an interstitial is tried.
     */
    private void showAdRewarded() {
        if (AppState.getInstance().hasPaidFlags()) {
            return;
        }
        if (PreferenceUtils.getBoolean2(ResourceUtil.getAppContext(), PrefKeys.REWARD_AD_OFF, false)) return;
        long mShowTime = System.currentTimeMillis() - showTime;
        if (mShowTime > jiange_data) {
            if (AppState.getInstance().limitCount == 1) {
                if (RewardedAdManager.getInstance().isRewardedReady(this)) {
                    isiVideoAdShowing = false;
                    onVideoPlayPause();
                    RewardedAdManager.getInstance().showRewardedAd(this);
                    EventReporter.reportIntSingleB(8);
                } else {
                    RewardedAdManager.getInstance().loadRewardedAd(this);
                }
            } else {
                InterstitialAdManager2.getInstance().tryShowAd(ResourceUtil.getAppContext(), null);
            }
        }
    }

    /**
     * Types a note saying the video comes from the download or cache, then hides it 3 s after
     * typing ends.
     */
    private void showAlreadyText(boolean isMoviedownload) {
        isShowAlreadyText = true;
        tv_already_down.setVisibility(View.VISIBLE);
        if (isMoviedownload) {
            tv_already_down.start(StringResources.getInstance().getText(772));
        } else {
            tv_already_down.start(StringResources.getInstance().getText(191));
        }
        tv_already_down.setOnTypeViewListener(new DownloadTextView.OnTypeViewListener() {
            @Override
            public void onTypeFinished() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tv_already_down != null) {
                            tv_already_down.setVisibility(View.GONE);
                        }

                    }
                }, 3000);
            }
        });
    }

    /**
     * Shows the tools prompt with either the guide GIF or the app promo. If it is still visible 5
     * s later, goTools runs as if it had been clicked.
     */
    private void showBottonDialog() {
        if (SubscriptionFlowImpl.getInstance().toolGuide!=null){
            iv_center4.setVisibility(View.VISIBLE);
            ly_bottom_prem_link.setVisibility(View.GONE);
            EmoticonHelper.loadGifInto(iv_center4, SubscriptionFlowImpl.getInstance().toolGuide.getGif());
        }else {
            iv_center4.setVisibility(View.GONE);
            ly_bottom_prem_link.setVisibility(View.VISIBLE);
            ThemeImageView iv_logo = findViewById(R.id.dedF);
            ThemeImageView iv_image = findViewById(R.id.dliw);
            TextView tv_name = findViewById(R.id.dblZ);
            TextView tv_content = findViewById(R.id.daXk);
            AdInfo authInfo = AppState.getInstance().getAuthInfo();
            if (authInfo != null) {
                tv_content.setText(authInfo.name);
                ImageLoader.loadUrlAsBitmapWithPlaceholder(this, iv_logo, authInfo.logo);
                iv_image.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.y24publish_hangman));
                tv_name.setText(ResourceUtil.getString(R.string.app_name));
            }
        }

        iv_botton_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_botton_view.setVisibility(View.GONE);
            }
        });
        rl_botton_view.setVisibility(View.VISIBLE);
        rl_botton_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rl_botton_view.getVisibility() == View.VISIBLE) {
                    goTools();
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rl_botton_view.getVisibility() == View.VISIBLE) {
                    goTools();
                }
            }
        }, 5000);
    }

    /**
     * Unpaid users on a locked server 2 with free time go to the premium page when the server row
     * is visible. Everyone else gets the cast options.
     */
    private void showCastDialog() {
        if (selectPlayingServerType == 2 && !AppState.getInstance().hasPaidFlags()) {
            if (isLockEpsDUB() && getDUBEpsLockTime() != 0) {
                if (ly_server_all.getVisibility() == View.VISIBLE && tv_server1.getVisibility() == View.VISIBLE) {
                    PremiumActivity.startActivity(context, 0);
                    return;
                }
            }
        }
        gotoDLAN();
    }

    /**
     * Toggles the controls and moves the subtitles with them. In landscape it also toggles the
     * lock icon and refreshes the battery. Showing restarts the 5 s hide timer.
     */
    private void showControl() {
        if (rl_control.getVisibility() == View.VISIBLE) {
            rl_control.setVisibility(View.GONE);
            setSubTitleLocation(0);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivScreenLock.setVisibility(View.GONE);
            }
        } else {
            rl_control.setVisibility(View.VISIBLE);
            setSubTitleLocation(1);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ivScreenLock.setVisibility(View.VISIBLE);
                ly_power_view.setVisibility(View.VISIBLE);
                setPowerType();
            } else {
                ly_power_view.setVisibility(View.GONE);
            }
            controllerTimer();
        }
    }

    /**
     * Adds the detail fragment once and shows its container. Back hides it again.
     */
    private void showDetailPage(MovieDetailBean2 detailBean) {
        try {
            if (detailFragment == null) {
                detailFragment = MovieDetailFragment.newInstance(detailBean);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.dfHP, detailFragment);
                ft.commitAllowingStateLoss();
            }
            if (fl_detail_info != null) {
                fl_detail_info.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the more-options dialog sized to the player height and passes the orientation as 1 or
     * 2 (Configuration.ORIENTATION_LANDSCAPE is 2). Each option restarts the hide timer.
     */
    private void showDlDialog() {
        int orientation = this.getResources().getConfiguration().orientation;
        int ORI = 1;
        if (orientation == 2) {
            ORI = 2;
        }
        ViewGroup.LayoutParams layoutParams = rl_playerview_container.getLayoutParams();
        ToolbarDialog dl = new ToolbarDialog(this, new ToolbarDialog.ToolbarListener() {
            @Override
            public void onRemoveAds() {
                MoviePlayActivity.this.controllerTimer();
                PremiumActivity.startActivity(MoviePlayActivity.this, 3);
                EventReporter.reportRecordCount(movie_id, title, mSource, 32, "", "", 5, 0, StringResources.decode(new byte[]{}, new byte[]{}), (int) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.REPORT_EXTRA, 0));
            }

            @Override
            public void onFavorite() {
                MoviePlayActivity.this.controllerTimer();
                MoviePlayActivity.this.saveFav(7);
            }

            @Override
            public void onDownload() {
                MoviePlayActivity.this.controllerTimer();
                MoviePlayActivity.this.goDownload(68);
            }

            @Override
            public void onDownloadAndPlay() {
                MoviePlayActivity.this.controllerTimer();
                MoviePlayActivity.this.sendPoint(69);
                MoviePlayActivity.this.startP_And_D();
            }

            @Override
            public void onCancel() {
            }
        }, ORI, layoutParams.height, movie_id + StringResources.decode(new byte[]{}, new byte[]{}) + "2", isPlayAndD);
        dl.show();
    }

    // Returns "1" while the remove-ad prompt is counting down, "2" otherwise.
    private String showFirstAD() {
        // Only the firstAdType 1 path, for unpaid users, can show the prompt. Example: the skip
        // counter starts at 3, so the first three calls only count it down to 0. After that the
        // prompt shows once per title, and later calls show an ad directly.
        try {
            if (AppState.getInstance().firstAdType == 1 && !AppState.getInstance().hasPaidFlags()) {
                if (PreferenceUtils.getInt2(context, PrefKeys.FIRST_AD_SKIP_COUNT, 3) > 0) {
                    PreferenceUtils.putInt2(context, PrefKeys.FIRST_AD_SKIP_COUNT, PreferenceUtils.getInt2(context, PrefKeys.FIRST_AD_SKIP_COUNT, 3) - 1);
                    return "2";
                }
                if (PreferenceUtils.getBoolean2(context, PrefKeys.FIRST_AD_SHOWN + movie_id, false)) {
                    showNormalAwardVideo();
                    return "2";
                }
                PreferenceUtils.putBoolean2(context, PrefKeys.FIRST_AD_SHOWN + movie_id, true);
                layout_new_remove.setVisibility(View.VISIBLE);
                tv_float_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendPoint(64);
                        layout_new_remove.setVisibility(View.GONE);
                        PremiumActivity.startActivity(MoviePlayActivity.this, 8, movie_id, 132);
                    }
                });
                // Five-second countdown. If the prompt is still up at the end, an ad is shown and
                // the prompt hides.
                new CountDownTimer(5000, 1000) {
                    @Override
                    public void onFinish() {
                        if (layout_new_remove.getVisibility() == View.VISIBLE && !isFinishing()) {
                            showNormalAwardVideo();
                        }
                        layout_new_remove.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_float_timer.setText(countDownTime-- + "");
                    }
                }.start();
                return "1";
            }
            showNormalAwardVideo();
            return "2";
        } catch (Exception e) {
            showNormalAwardVideo();
            return "2";
        }
    }

    /**
     * Opens the landscape comment panel and starts timing the stay. The player shrinks to 3/5 of
     * the width and the panel takes 2/5. Example: on 1080 px, 648 and 432.
     */
    private void showHCommentLayout() {
        showCommentCurrentTime = System.currentTimeMillis();
        rl_control.setVisibility(View.GONE);
        setSubTitleLocation(0);
        ivScreenLock.setVisibility(View.GONE);

        tv_title2.setVisibility(View.GONE);
        tv_h_current_text.setVisibility(View.GONE);
        fl_h_c.setVisibility(View.GONE);
        visibleSystemUi();
        h_comment_layout.setVisibility(View.VISIBLE);
        int width = DisplayUtils.getScreenWidth(this) / 5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        ll_container.setLayoutParams(layoutParams);
        MyAnimationUtils.animateWidth(rl_playerview_container, DisplayUtils.getScreenWidth(this), width * 3, null);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width * 2, -1);
        h_comment_layout.setLayoutParams(layoutParams2);
        notifyHCommentData(null, false, false);
    }

    /**
     * Wires the no-dub overlay. It is shown only when a history entry exists and Spare1 is not 1.
     * saveHistoryTime(true) then marks Spare1, but only when the seek bar is past 0. Continue
     * replays ParsingControl with the same arguments.
     */
    private boolean showNoDubDialog(String notice, MovieShareBean mMovieShareBeanList, int type) {
        PlayHistory findHistoryBean = MovieDataManager.getInstance().findHistory(movie_id);
        tv_on_dub_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumActivity.startActivity(context, mSource);
                sendPoint(152);
            }
        });
        tv_on_dub_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ly_no_dub_view.setVisibility(View.GONE);
                ParsingControl(notice, mMovieShareBeanList, type);
                sendPoint(151);
            }
        });
        // An empty click listener consumes taps, so they do not reach the player under the
        // overlay.
        ly_no_dub_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (findHistoryBean != null && findHistoryBean.Spare1 != 1) {
            ly_no_dub_view.setVisibility(View.VISIBLE);
            saveHistoryTime(true);
            return true;
        }
        return false;
    }

    /**
     * Shows the retry button and the no-resource dialog, and records whether the dialog is on
     * screen.
     */
    private void showNoResourceDialog() {
        ly_server_all.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
        control_progress_bar.setVisibility(View.GONE);
        tv_progress_message.setVisibility(View.GONE);
        new ContentImageDialog(this, new ContentImageDialog.Listener() {
            @Override
            public void onShown() {
                isShowNoResourceDialog = true;
            }

            @Override
            public void onClose() {
                isShowNoResourceDialog = false;
             }
        }).show();
    }

    /**
     * Posted to the app handler. With limitCount 1, a ready rewarded ad is shown and an
     * interstitial is tried otherwise. Any other limit tries an interstitial.
     */
    private void showNormalAwardVideo() {
        ContextHandler.getInstance(ResourceUtil.getContext()).post(new Runnable() {
            @Override
            public void run() {
                if (AppState.getInstance().limitCount == 1) {
                    if (RewardedAdManager.getInstance().isRewardedReady(MoviePlayActivity.this)) {
                        isiVideoAdShowing = false;
                        RewardedAdManager.getInstance().showRewardedAd(MoviePlayActivity.this);
                        EventReporter.reportIntSingleB(8);
                    } else {
                        InterstitialAdManager2.getInstance().tryShowAd(ResourceUtil.getContext(), null);
                    }
                } else {
                    InterstitialAdManager2.getInstance().tryShowAd(ResourceUtil.getContext(), null);
                }
            }
        });
    }

    /**
     * Restores the normal controls after casting. Auth info picks which cast button variant
     * appears, and PiP is offered only in portrait.
     */
    private void showNormalColView() {
        rl_chromecast_cover.setVisibility(View.GONE);
        showProgreesSeekBar();
        ib_rl_share.setVisibility(View.VISIBLE);
        ib_rl.setVisibility(View.VISIBLE);
        if (AppState.getInstance().getAuthInfo() != null) {
            ib_chromecast.setVisibility(View.GONE);
            ib_rl_fake.setVisibility(View.VISIBLE);
        } else {
            ib_chromecast.setVisibility(View.VISIBLE);
            ib_rl_fake.setVisibility(View.GONE);
        }
        iv_movie_subtitle.setVisibility(View.VISIBLE);
        boolean showSubTitles = (Boolean) SpCache.getSpValue(this, PrefKeys.SUBTITLE_SWITCH, Boolean.TRUE);
        if (showSubTitles) {
            iv_movie_subtitle.setMyImageDrawable(334);
        }
        iv_movie_more.setVisibility(View.VISIBLE);
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                iv_pip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Confirming the dialog subscribes and opens network settings. Both choices are reported with
     * the login state.
     */
    private void showNoticeDialog() {
        BindAccountDialog dialog = new BindAccountDialog(this,
                StringResources.getInstance().getString(705),
                StringResources.getInstance().getString(701), "", new BindAccountDialog.FireTvFailListener() {
            @Override
            public void onCancel() {
                int userType = UserSession.isLoggedIn() ? 2 : 1;
                EventReporter.reportIntPair(userType, 23);
            }

            @Override
            public void onConfirm() {
                int userType = UserSession.isLoggedIn() ? 2 : 1;
                EventReporter.reportIntPair(userType, 22);
                saveSub();
                NetworkUtils.openNetworkSettings(ResourceUtil.getContext());
            }
        });
        dialog.setMessage(StringResources.getInstance().getString(713));
        dialog.show();
    }

    //Landscape reminder about playing while downloading, hidden after 10 seconds
    private void showPlayWhileownloadingPOP() {
        // Appears only with the isPaid flag and while the remove-ad reminder is hidden.
        if (!AppState.getInstance().isPaid()) return;
        if (ic_remind_server.getVisibility() == View.VISIBLE) return;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iv_remind_server_close2.setOnClickListener(this);
            EventReporter.reportIntSingle(8);
            ic_remind_server2.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ic_remind_server2.setVisibility(View.GONE);
                }
            }, 10 * 1000);
        }
    }

    /**
     * Shows the premium badges once the usage counts reach 3 for type one or 10 otherwise, each
     * only with the isPaid flag. It also shows the controls and updates the cast cover. Errors are
     * ignored.
     */
    private void showPremFlag() {
        try {
            int adsNum = (int) SpCache.getSpValue(context, PrefKeys.PLAY_DOWNLOAD_USE_COUNT, 0);
            int needAdsNum = AppState.getInstance().isTypeOne() ? 3 : 10;
            if (adsNum < needAdsNum) {
                tv_prem.setVisibility(View.INVISIBLE);
            } else {
                if (AppState.getInstance().isPaid()) {
                    tv_prem.setVisibility(View.VISIBLE);
                } else {
                    tv_prem.setVisibility(View.INVISIBLE);
                }
            }
            int castChromeNum = (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.CHROMECAST_USE_COUNT, 0);
            int dubNum = AppState.getInstance().isTypeOne() ? 3 : 10;
            if (castChromeNum < dubNum) {
                tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
                tv_prem_cast_fake.setVisibility(View.INVISIBLE);
            } else {
                if (AppState.getInstance().hasPaidFlags()) {
                    view_chromecast_cover.setVisibility(View.GONE);
                } else {
                    view_chromecast_cover.setVisibility(View.VISIBLE);
                }
                if (AppState.getInstance().isPaid()) {
                    tv_prem_cast_chrome.setVisibility(View.VISIBLE);
                    tv_prem_cast_fake.setVisibility(View.VISIBLE);
                } else {
                    tv_prem_cast_chrome.setVisibility(View.INVISIBLE);
                    tv_prem_cast_fake.setVisibility(View.INVISIBLE);
                }
            }
            int readNum = (int) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.CAST_USE_COUNT, 0);
            int readDubNum = AppState.getInstance().isTypeOne() ? 3 : 10;
            if (readNum < readDubNum) {
                tv_prem_cast.setVisibility(View.INVISIBLE);
            } else {
                if (AppState.getInstance().isPaid()) {
                    tv_prem_cast.setVisibility(View.VISIBLE);
                } else {
                    tv_prem_cast.setVisibility(View.INVISIBLE);
                }
            }
            rl_control.setVisibility(View.VISIBLE);
            controllerTimer();
            if (TextUtils.isEmpty(nowPlayingUrl)) return;
            if (mCastSession != null && mCastSession.isConnected()) {
                // URLs containing the app's package name get the cast cover only after
                // isClickChromeCast. Other URLs get it whenever a session is connected.
                if (nowPlayingUrl.contains(ResourceUtil.getContext().getPackageName())) {
                    if (isClickChromeCast) {
                        rl_chromecast_cover.setVisibility(View.VISIBLE);
                        view_progress_bar.setVisibility(View.GONE);
                        iv_vipPlayer_bg.setVisibility(View.GONE);
                        onVideoPlayPause();
                    }
                } else {
                    rl_chromecast_cover.setVisibility(View.VISIBLE);
                    view_progress_bar.setVisibility(View.GONE);
                    iv_vipPlayer_bg.setVisibility(View.GONE);
                    onVideoPlayPause();
                }
            } else {
                rl_chromecast_cover.setVisibility(View.GONE);
                showProgreesSeekBar();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the progress bar that fits the current orientation.
     */
    private void showProgreesSeekBar() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view_progress_bar_multi_line.setVisibility(View.VISIBLE);
        } else {
            view_progress_bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the remove-ad reminder in landscape every (maxIntervalSeconds - maxRetry) seconds of
     * playback. Example: 600 and 10 give 590 s, 1180 s and so on. It requires the isPaid flag.
     */
    private void showRemoveView(long playBackTime) {
        if (!AppState.getInstance().isPaid()) return;
        long intervalTime = playBackTime % (AppState.getInstance().maxIntervalSeconds - AppState.getInstance().maxRetry);
        long currentRetryTimes = AppState.getInstance().maxRetry;
        if (playBackTime > 0 && intervalTime == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                String val = StringResources.getInstance().getString(760) + "" + currentRetryTimes + "";
                showControl();
                ic_remind_server.setVisibility(View.VISIBLE);
                EventReporter.reportIntSingle(3);
                EventReporter.reportIntPairC(5, 1);
                tv_remind_desc.setText(val);
                tv_remind_click.setText(StringResources.getInstance().getString(761));
                goneTime();
            }
        }
    }

    /**
     * Opens the reply input with the given hint, or with gWord or a fixed text. A logged-out
     * submit keeps the draft and opens login. The list is scrolled to the comments if it is above
     * them.
     */
    private void showReplyEditPop(String hitText, final int episode) {
        isReportInputPoint = true;
        if (TextUtils.isEmpty(hitText)) {
            hitTxt = TextUtils.isEmpty(gWord) ? StringResources.getInstance().getString(1258) : gWord;
        } else {
            hitTxt = hitText;
        }
        sendPoint(episode, "", hitTxt);
        popComment = new ReplyInputDialog(hitTxt, currentCommentTxt, new ReplyInputDialog.InputListener() {
            @Override
            public void onTextChanged(String text) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    sendPoint(122);
                }
                currentCommentTxt = text;
            }

            @Override
            public void onSubmit(String text) {
                if (UserSession.isLoggedIn()) {
                    currentCommentTxt = "";
                    submitComment(text);
                } else {
                    showLoginDialog("18", 0);
                }

            }
        });
        popComment.show(getSupportFragmentManager(), "input");
        if (lastCurrentPosition < commentTopPos) {
            moveToCurrentPos(m_detail_rv, linearLayoutManager, commentTopPos);
            mTabLayout.setScrollPosition(1, 0, true, true);
        }
    }

    private void showRetryBt() {
        btn_retry.setVisibility(View.VISIBLE);
    }


    /**
     * While the screen is locked, a tap toggles the lock icon and restarts the hide timer.
     */
    private void showScreenControl() {
        if (ivScreenLock.getVisibility() == View.VISIBLE) {
            ivScreenLock.setVisibility(View.GONE);
        } else {
            ivScreenLock.setVisibility(View.VISIBLE);
            controllerTimer();
        }
    }

    //Playback speed panel
    private void showXSpeedDialog() {
        // The current speed is highlighted. Every speed except 1.0 requires paid flags and
        // otherwise opens the premium page. Closing restores immersive mode.
        View contentView = LayoutInflater.from(this).inflate(R.layout.n23surety_body, null);
        final PopupWindow popupWindow = new CenteredPopup(contentView, null).getPopupWindow();
        LinearLayout rl_cancel = contentView.findViewById(R.id.diDo);
        TextView tv_xTow = contentView.findViewById(R.id.dNTh);
        TextView tv_xOnePointFive = contentView.findViewById(R.id.dkhp);
        TextView tv_xOnePointTwentyFive = contentView.findViewById(R.id.dljf);
        TextView tv_xItem = contentView.findViewById(R.id.dnHj);
        TextView tv_xZeroPointSeventyFive = contentView.findViewById(R.id.dILS);

        if (mPlaySpeed == 1.0f) {
            tv_xItem.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 2.0f) {
            tv_xTow.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 1.5f) {
            tv_xOnePointFive.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 1.25f) {
            tv_xOnePointTwentyFive.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 0.75f) {
            tv_xZeroPointSeventyFive.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));
        }

        rl_cancel.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        tv_xTow.setOnClickListener((view -> {
            if (AppState.getInstance().hasPaidFlags()) {
                setPlaySpeed(2.0f);
            } else {
                PremiumActivity.startActivity(context, 0);
            }
            popupWindow.dismiss();
        }));
        tv_xOnePointFive.setOnClickListener((view -> {
            if (AppState.getInstance().hasPaidFlags()) {
                setPlaySpeed(1.5f);
            } else {
                PremiumActivity.startActivity(context, 0);
            }
            popupWindow.dismiss();
        }));
        tv_xOnePointTwentyFive.setOnClickListener((view -> {
            if (AppState.getInstance().hasPaidFlags()) {
                setPlaySpeed(1.25f);
            } else {
                PremiumActivity.startActivity(context, 0);
            }
            popupWindow.dismiss();
        }));
        tv_xItem.setOnClickListener((view -> {
            setPlaySpeed(1.0f);
            popupWindow.dismiss();
        }));
        tv_xZeroPointSeventyFive.setOnClickListener((view -> {
            if (AppState.getInstance().hasPaidFlags()) {
                setPlaySpeed(0.75f);
            } else {
                PremiumActivity.startActivity(context, 0);
            }
            popupWindow.dismiss();
        }));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                goneSystemUi();
            }
        });
    }


    /**
     * Shows the dub free-time reminder for 10 s, once, and only on a locked server 2 with free
     * time while server 1 is selectable.
     */
    private void showpop3() {
        if (selectPlayingServerType != 2) return;
        if (!isLockEpsDUB() || getDUBEpsLockTime() <= 0) return;
        if (isShowPop3) return;
        if (ly_server_all.getVisibility() != View.VISIBLE) return;
        if (tv_server1.getVisibility() != View.VISIBLE) return;
        PlayHistory historyBean = MovieDataManager.getInstance().findHistory(movie_id);
        // Already watched past the locked part of this list: skip the reminder
        if (historyBean != null && historyBean.listId.equals(mdatabean.firstText) && historyBean.playProgress > 0
                && getDUBEpsLockTime() > historyBean.playProgress) {
            isShowPop3 = true;
            return;
        }
        ic_remind_server3.setVisibility(View.VISIBLE);
        ly_top_icon_all_view.setVisibility(View.GONE);
        isShowPop3 = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ic_remind_server3.setVisibility(View.GONE);
                ly_top_icon_all_view.setVisibility(View.VISIBLE);
            }
        }, 10 * 1000);

    }

    /**
     * Landscape resumes the MREC and the second banner; portrait resumes the main banner.
     */
    private void startAd() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            BannerAdManager.getInstance().resumeListenerMrec();
            BannerAdManager.getInstance().resumeSecondBanner();
        } else {
            BannerAdManager.getInstance().resumeListenerBanner();
        }
    }


    /**
     * Starts a new player page with the given extras and finishes the caller when it is this
     * activity, so only one player page remains.
     */
    public static void startMyActivity(Context mContext, String imgUrl, String movie_companyName, String mlis_id, String mSearchWord, int mEpisode, int mencode, String mtitleName, String mHitText, boolean mIsHideOther, boolean isShowDesc, boolean isFormSearch, boolean mIsDefaultHistory, String mSelectedServer, boolean mIsDubServer, float ratio, boolean mIsEnableAutoPlay, boolean mIsFromSearchTabSearch, String tvSeeds) {
        Intent intent = new Intent(mContext, MoviePlayActivity.class);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), movie_companyName);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mlis_id);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mencode);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mSearchWord);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mEpisode);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mHitText);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mtitleName);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsHideOther);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), isShowDesc);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), isFormSearch);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsDefaultHistory);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mSelectedServer);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsDubServer);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), ratio);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsEnableAutoPlay);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), mIsFromSearchTabSearch);
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), tvSeeds);
        // The names are hidden and alike, so only the last value put reaches onCreate: the title's id, which the detail request needs.
        intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), imgUrl);
        mContext.startActivity(intent);
        if (mContext instanceof MoviePlayActivity) {
            ((MoviePlayActivity) mContext).finish();
        }
    }

    /**
     * Turns on play-while-downloading once. It starts the download and requests the links again so
     * initExoPlayer can use the cache. Paid users go ahead, as do users with the share-target app
     * while PLAY_DOWNLOAD_USE_COUNT is below 10. Others get the premium page for a result, or the
     * promo popup.
     */
    private void startP_And_D() {
        if (isPlayAndD) {
            return;
        }
        try {
            boolean isAuthorized = AppState.getInstance().hasPaidFlags();
            int userEnabled = (int) SpCache.getSpValue(context, PrefKeys.PLAY_DOWNLOAD_USE_COUNT, 0);
            if (isAuthorized) {
                isPlayAndD = true;
                isShowAlreadyText = false;
                goDownload(61);
                getCdnToken(mdatabean.firstText);
            } else if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                if (userEnabled < 10) {
                    isPlayAndD = true;
                    isShowAlreadyText = false;
                    goDownload(61);
                    getCdnToken(mdatabean.firstText);
                } else {
                    Intent intent = new Intent(this, PremiumActivity.class);
                    intent.putExtra(StringResources.fromBytes(new byte[]{}, new byte[]{}), 16);
                    startActivityForResult(intent, P_AND_D_CODE);
                }
            } else {
                isOpenToolsDialog = true;
                PromoPopups.showAdPopup(this, 1, new PromoPopups.PopupCloser() {
                    @Override
                    public void close() {
                        showInstallToolsFeedback();
                    }
                });
                EventReporter.reportCompoundB(movie_id, title, StringResources.fromBytes(new byte[]{}, new byte[]{}), "1", StringResources.fromBytes(new byte[]{}, new byte[]{}), 0, 12, mdatabean.firstText, "", "", "", "1");
            }

        } catch (Exception e) {
        }
    }

     @Override
     protected void configTheme(io.github.leonhover.theme.a myTheme) {
         ThemeStore.registerThemeStyles(myTheme);
         myTheme.u(true);
     }

     /**
      * Opens the subtitle panel when the list is known, or fetches the list otherwise. No second
      * panel is built while one is showing. The panel can switch tracks, toggle subtitles, shift
      * the offset, reset it and send feedback.
      */
     private void subtitleSetting(boolean isLand) {
        if(SubittleInfoBean!=null&&SubittleInfoBean.data.subtitle!=null&&SubittleInfoBean.data.subtitle.size()>0){
            control_progress_bar2.setVisibility(View.GONE);
            int orientation = getResources().getConfiguration().orientation;
            int myorientation = 1;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏显示
                myorientation = 2;
            }
            ViewGroup.LayoutParams lp = rl_playerview_container.getLayoutParams();
            if(movieSubtitleDialog!=null&&movieSubtitleDialog.isShowing()) {

            }else {
                cc_switch = (boolean) SpCache.get(MoviePlayActivity.this, AppConstants.SUBTITLE_SWITCH, true);

                // Choosing the "off" entry disables subtitles. Any other entry loads that track
                // and turns them on. Either choice is saved and the panel closes.
                movieSubtitleDialog = new MovieSubtitleDialog(MoviePlayActivity.this,cc_switch,mdatabean.movieId,title,myorientation, SubittleInfoBean.data.subtitle, lp.height, new MovieSubtitleDialog.OnSubtitleSelectListener() {
                    @Override
                    public void onSubtitleSelected(SubtitleInfoBean.MovieSubittleInfoBean2 subtitle) {
                        if (subtitle != null) {
                            mSubtitles.clear();
                            String loadOffString = context.getResources().getString(R.string.submit_off);
                            if (TextUtils.equals(subtitle.lang,loadOffString)) {
                                cc_switch = false;
                                tv_subtitle.setText("");
                                tv_subtitle.setVisibility(View.GONE);//及隐藏自定义字幕
                                iv_movie_subtitle.setMyImageDrawable(333);
                            } else {
                                //切换字幕时保存字幕语言
                                cc_lang = subtitle.l_short;
                                cc_switch = true;
                                getSubtitleData(subtitle,false , mdatabean.movieId);
                                tv_subtitle.setVisibility(View.VISIBLE);//显示自定义字幕
                                iv_movie_subtitle.setMyImageDrawable(334);
                            }
                            subLink = subtitle.sub1;
                            SpCache.put(context, AppConstants.SUBTITLE_SWITCH, cc_switch);
                            loadSubtitleStatus = false;
                            movieSubtitleDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            goneSystemUi();
                        }              
                    }

                    @Override
                    public void onSwitchChanged(boolean isChecked) {
                        cc_switch = isChecked;
                        SpCache.put(context, AppConstants.SUBTITLE_SWITCH, cc_switch);
                        if(cc_switch) {
                            iv_movie_subtitle.setMyImageDrawable(334);
                            tv_subtitle.setVisibility(View.VISIBLE);//显示自定义字幕
                            EventReporter.reportFiveFields(6,mdatabean.movieId,title,"","",4);
                            //字幕开启
                        }else{
                            iv_movie_subtitle.setMyImageDrawable(333);
                            tv_subtitle.setVisibility(View.GONE);//及隐藏自定义字幕
                            EventReporter.reportFiveFields(5,mdatabean.movieId,title,"","",4);
                            //字幕关闭
                        }                   
                    }
                }, 2);
                movieSubtitleDialog.show();
                // The panel starts at the player position plus the offset, or at 0 before a link
                // is ready.
                long cu_time = player!=null&&total_len != 0?player.getCurrentPosition()+currentTime : 0;//获取当前时间
                movieSubtitleDialog.setSubtitles(mSubtitles, cu_time);//加载自定义字幕
                movieSubtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            goneSystemUi();
                        }
                    }
                });
                movieSubtitleDialog.setOnPlayClickListener(new SrtPlayer.OnPlayClickListener() {
                    @Override
                    public void onPause() {
                        if(player!=null)
                            onVideoPlayPause();
                    }
                    @Override
                    public boolean onPlayClick(long progress){
                        if(player!=null) {
                            if(progress!=-100) {
                                // Any value other than -100 sets the offset so the picked line
                                // lines up with the current position. Playback then resumes unless
                                // the user had paused it.
                                currentTime = progress - player.playbackInfo().getContentPosition();
                                mSubtitleEngine.u(currentTime);
                                if(currentTime > 0) {
                                    ToastUtils.show(getApplicationContext(),String.format(StringResources.getInstance().getString(435),String.format("", Math.abs((double) currentTime/1000))+""));
                                }else{
                                    ToastUtils.show(getApplicationContext(),String.format(StringResources.getInstance().getString(326),String.format("", Math.abs((double) currentTime/1000))+""));
                                }
                            }
                            if(isPlaying()||click_playing_Type == 1){
                                
                            }else {
                                onVideoPlayStart();//双击字幕穿透播放
                            }
                            return true;
                        }else {
                            return false;
                        }
                    }
                });
                movieSubtitleDialog.setOnRewindLargeClickListener(v -> {
                    // Large and small steps both move the offset by 500 ms. The toast shows the
                    // change relative to the stored server offset.
                    currentTime = currentTime - 500;
                    mSubtitleEngine.u(currentTime);
                    long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    String capText = String.format("", Math.abs((double) currentTime1/1000));
                    if(currentTime1 > 0) {
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(405),capText+""));
                    }else{
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(572),capText+""));
                    }
                });
                movieSubtitleDialog.setOnForwardLargeClickListener(v -> {
                    currentTime = currentTime + 500;
                    mSubtitleEngine.u(currentTime);
                    long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    String capText = String.format("", Math.abs((double) currentTime1/1000));
                    if(currentTime1 > 0) {
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(650),capText+""));
                    }else{
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(456),capText+""));
                    }
                });
                movieSubtitleDialog.setOnRewindSmallClickListener(v -> {
                    currentTime = currentTime - 500;
                    mSubtitleEngine.u(currentTime);
                    long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    String capText = String.format("", Math.abs((double) currentTime1/1000));
                    if(currentTime1 > 0) {
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(405),capText+""));
                    }else{
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(572),capText+""));
                    }
                });
                movieSubtitleDialog.setOnForwardSmallClickListener(v -> {
                    currentTime = currentTime + 500;
                    mSubtitleEngine.u(currentTime);
                    long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    String capText = String.format("", Math.abs((double) currentTime1/1000));
                    if(currentTime1 > 0) {
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(650),capText+""));
                    }else{
                        ToastUtils.show(ResourceUtil.getContext(),String.format(StringResources.getInstance().getString(456),capText+""));
                    }
                });
                movieSubtitleDialog.setOnResetClickListener(v -> {
                    // Reset returns to the stored server offset and clears the saved user
                    // adjustment.
                    currentTime = PreferenceUtils.getLong(getApplicationContext(),MOVIE_SUBTITLE+ StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                    mSubtitleEngine.u(currentTime);
                    PreferenceUtils.putLong(getApplicationContext(), MOVIE_SUBTITLE, 0);
                    ToastUtils.show(ResourceUtil.getContext(),StringResources.getInstance().getString(620));
                });
                movieSubtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Report key by source: 4 for source 5, 6 for source 1 with URL type 7 or
                        // 8, 5 for other source 1 links, 3 for all others.
                        int pagekey = 5;
                        if(localParsingmSource == 5) {
                            pagekey = 4;
                        }else if(localParsingmSource == 1) {
                            if(playUrlType == 7||playUrlType == 8){
                                pagekey = 6;
                            }else{
                                pagekey = 5;
                            }                          
                        }else{
                            pagekey = 3;
                        }
                        if(loadSubtitleStatus) {
                            long currentTime1 = currentTime - PreferenceUtils.getLong(getApplicationContext(), MOVIE_SUBTITLE + StringResources.decrypt(new byte[]{}, new byte[]{}), 0);
                            String capText = String.format("", Math.abs((double) currentTime1 / 1000));//计算字幕时间
                            if (currentTime1 == 0) {
                                EventReporter.reportSubtitleOffset(title, 4, mdatabean.movieId, capText, "3", pagekey + "",cc_lang);                    //未调整
                            } else if (currentTime1 > 0) {
                                EventReporter.reportSubtitleOffset(title, 4, mdatabean.movieId, capText, "1", pagekey + "",cc_lang);
                            } else {
                                EventReporter.reportSubtitleOffset(title, 4, mdatabean.movieId, capText, "2", pagekey + "",cc_lang);
                            }
                            // The user's part of the offset is stored under MOVIE_SUBTITLE, and
                            // getSubtitleData adds it back to the server part next time.
                            PreferenceUtils.putLong(getApplicationContext(), MOVIE_SUBTITLE, currentTime1);
                        }
                    }
                });
                movieSubtitleDialog.setOnFeedbackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pagekey = 5;
                        if(localParsingmSource == 5) {
                            pagekey = 4;
                        }else if(localParsingmSource == 1) {
                            if(playUrlType == 7||playUrlType == 8){
                                pagekey =6;
                            }else{
                                pagekey =5;
                            }
                        }else{
                            pagekey = 3;
                        }                  
                        ActivityNavigator.startSubtitleFeedback(context,title,movie_id,pagekey,cc_lang);
                        movieSubtitleDialog.dismiss();
                    }
                });
            }
        }else{//此处去获取字幕
            if (mdatabean != null && !TextUtils.isEmpty(mdatabean.movieId)) {
                loadSubTitleInfo(isLand , mdatabean.movieId );
            }              
        }
    }

     private class PlayDataBean {
        private String movieId;
        private int type;
        private String name;
        private int index;
    }

     /**
      * Runs every tick with the position in seconds. It applies the title lock after cacheTtl,
      * pauses at the end of the dub free time, and times rewarded or interstitial ads every
      * maxIntervalSeconds. In landscape it shows the second banner every minIntervalSeconds. Each
      * step that shows something returns early.
      */
     private void startVideoAd(long ssclg) {//es 秒
         if(isLockMovie){//视频已锁，提示用户开会员
             if( ssclg >= AppState.getInstance().cacheTtl) {
                 boolean is_lock = PreferenceUtils.getBoolean(this, AppConstants.MOVIE_UNLOCKED+movie_id, false);
                 if(!is_lock) {
                     // On a new day the daily counter resets and the lock dialog shows.
                     if (DateTimeUtils.isNewDay()) {//新的一天
                         PreferenceUtils.putInt(context, AppConstants.LOCK_TIP_COUNT, 0);
                         showLockDialog("1");
                         onVideoPlayPause();
                         PreferenceUtils.putString(App.getAppContext(), AppConstants.LOCK_TIP_DATE, DateTimeUtils.formatDateFallback(System.currentTimeMillis()));
                         return;
                     } else {
                         if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
                         } else {
                             int videoTipCountToday = PreferenceUtils.getInt(context, AppConstants.LOCK_TIP_COUNT, 0);//今日广告提示次数
                             if (videoTipCountToday < 2) {//今日2次以内
                                 showLockDialog("1");
                                 onVideoPlayPause();
                                 return;
                             }
                         }
                     }
                 }
             }
         }
         // Past the free time on a locked server 2, playback pauses and setDubLockType decides
         // whether the prompt takes over.
         if( ssclg > getDUBEpsLockTime() && selectPlayingServerType==2&&!AppState.getInstance().hasPaidFlags()&& isLockEpsDUB()&&getDUBEpsLockTime()!=0&&ly_server_all.getVisibility()==View.VISIBLE&&tv_server1.getVisibility()==View.VISIBLE) {
             onVideoPlayPause();
             if(setDubLockType(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",movieShareBean,selectPlayingServerType,0))
                 return;
         }
         //观看次时间后每隔 m 秒出现广告，最小间隔时间n
         if(isPIPMode){
                 return;
         }

         // Example: with maxIntervalSeconds 300, second 600 gives 0 and can trigger an ad. The map
         // then blocks the second tick within that same second.
         long umd_ms = ssclg % AppState.getInstance().maxIntervalSeconds;
         if (AppState.getInstance().limitCount == 1) {
             if (RewardedAdManager.getInstance().isRewardedReady(this)) {
                 showRemoveView(ssclg);
             }
             Long startVideoAdtime1 = startVideoAdtime.get(ssclg);
             if (ssclg > 0 && umd_ms == 0 &&  System.currentTimeMillis()-showTime  > jiange_data  && startVideoAdtime1 == null) {
                 if (RewardedAdManager.getInstance().isRewardedReady(this)) {
                     startVideoAdtime.put(ssclg, ssclg);
                     showAdRewarded();
                     return;
                 } else {
                     RewardedAdManager.getInstance().loadRewardedAd(this);
                 }
             }
         } else {
             Long startVideoAdtime1 = startVideoAdtime.get(ssclg);
             if (ssclg > 0 && umd_ms == 0 && startVideoAdtime1 == null) {//每隔 m 秒展示插屏广告
                 if (InterstitialAdManager2.getInstance().tryShowAd(ResourceUtil.getContext(), null)) {
                     startVideoAdtime.put(ssclg, ssclg);
                     return;
                 }
             }
         }

         long umi = AppState.getInstance().minIntervalSeconds;
         // Example: with minIntervalSeconds 120, seconds 120 and 240 give 0 and 180 gives 60, so
         // the banner comes every 120 s.
         long uxsual = ssclg<=umi?ssclg%umi:(ssclg-umi)%AppState.getInstance().minIntervalSeconds;
         if( ssclg > 0 && uxsual==0&&iv_banner_close.getVisibility()==View.GONE) {
             if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE)
                showAD3();

         }
     }

    /**
     * Pauses all three ad views while the page is not visible.
     */
    private void stopAd() {
        BannerAdManager.getInstance().pauseListenerBanner();
        BannerAdManager.getInstance().pauseListenerMrec();
        BannerAdManager.getInstance().pauseSecondBanner();
    }

     public boolean isPlaying() {
         return player!=null&&player.isPlaying();
     }

     /**
      * Appends the next comment page, as the list's own load-more does.
      */
     public void getMoreHCommentData() {
         mPage++;
         getCommentList(false);
     }

     public void goneSystemUi() {
         getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                 // Hide the nav bar and status bar
                 | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                 | View.SYSTEM_UI_FLAG_FULLSCREEN);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
     }

    /**
     * One tick of the progress loop: it updates the times, the three seek bars, the secondary
     * progress, the subtitle engine and the ad timing. Example: a duration of 600000 ms with 40
     * percent buffered puts the secondary bar at 240000; with cache at 25 percent it is at 150000.
     */
    private void triggerProgressUpdate() {
        
        if(player!=null) {
            long contenttime = player.getCurrentPosition();
            if (movieSubtitleDialog != null)
                movieSubtitleDialog.updateProgress(contenttime + currentTime);
            long currentPosition = player.playbackInfo().getBufferedPercentage();
            contentPosition = player.playbackInfo().getContentPosition();
            long duration = player.getDuration();
            String startTime = DateTimeUtils.formatClock(contentPosition / 1000);
            progressCurrentTime.setText(startTime);
            progressCurrentTimeLand.setText(startTime);

            progressSeekBar.setMax((int) duration);
            progressSeekBarLand.setMax((int) duration);
            progressSeekBarPip.setMax((int) duration);

            progressSeekBar.setProgress((int) contentPosition);
            progressSeekBarLand.setProgress((int) contentPosition);
            progressSeekBarPip.setProgress((int) contentPosition);
            if (mVideoCached) {
                progressSeekBar.setSecondaryProgress((int) ((long) mPercent * duration / 100));
                progressSeekBarLand.setSecondaryProgress((int) ((long) mPercent * duration / 100));
                progressSeekBarPip.setSecondaryProgress((int) ((long) mPercent * duration / 100));
            } else {
                progressSeekBar.setSecondaryProgress((int) (duration * currentPosition / 100));
                progressSeekBarLand.setSecondaryProgress((int) (duration * currentPosition / 100));
                progressSeekBarPip.setSecondaryProgress((int) (duration * currentPosition / 100));
            }
            hideControl();

            if (mSubtitleEngine != null && player!=null) {
                mSubtitleEngine.v(isPlaying(), player.getCurrentPosition());
            }
            startVideoAd(contentPosition / 1000);
        }
    }

    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }

    /**
     * 111 records a login for the next LoginEvent. The login request passes its result on to the
     * popup. 256 finishes an unlock or casting step. 132 shows an ad, P_AND_D_CODE retries
     * play-while-downloading, and 230 refreshes the list.
     */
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

        if (i2 == LoginPopup.REQUEST_CODE) {
            if (loginDetailPop != null) {
                if (UserSession.isLoggedIn()) {
                    loginDetailPop.dismiss();
                } else {
                    loginDetailPop.handleGoogleSignInResult(intent);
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

    /**
     * Each press closes one overlay: board, detail, episodes, then the first-play guide. Landscape
     * returns to portrait. Portrait may show the rating dialog, which then finishes the
     * navigation.
     */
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
                // Runs when the rating dialog closes and completes the back step the dialog held.
                if (isshow) {
                    MoviePlayActivity.super.onBackPressed();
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

        // Dragging up brightens, and a drag the full height of the layout changes brightness by
        // 1.0, clamped to 0..1. Example: a height of 1000, a drag of 250 up and a start of 0.4
        // give 0.65, shown as 65%.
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

    /**
     * Routes every click registered in initView by view id. Any exception in a handler is
     * swallowed.
     */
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
                    // Play and pause buttons record whether the user paused, so that resume logic
                    // elsewhere respects it.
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
                    PremiumActivity.startActivity(context, 13);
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
                    // Toggles between the two servers and lets clickService check the lock before
                    // switching.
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
                    // The subtitle panel opens only once a link is ready.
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
                    // Taps on the player: when locked, the lock icon is toggled; a second tap
                    // within 500 ms toggles play; a single tap toggles the controls.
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
                    PremiumActivity.startActivity(context, 5);
                    EventReporter.reportIntPairD(1, 3);
                    break;
                case R.id.dGto:
                    PremiumActivity.startActivity(MoviePlayActivity.this, 3);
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
                    // Resets zoom to 1 and saves it to history.
                    ly_VG.setTargetScale(1f);
                    PlayHistory historyBean = MovieDataManager.getInstance().findHistory(movie_id);
                    historyBean.FlotSpare1 = 1.0f;
                    MovieDataManager.getInstance().saveHistory(historyBean, false, false);
                    break;
                case R.id.dbrJ:
                    sendPoint(5);
                    // Sensor landscape lets either landscape side be used.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    saveHistoryTime(false);
                    break;
            }
        } catch (Exception e) {
            long currentTimeMillis = System.currentTimeMillis();
        }
    }


    /**
     * Rebuilds the layout for the new orientation. Landscape goes full screen with a bottom
     * progress bar, lock icon, speed, episodes, ads and saved zoom. Portrait restores the saved
     * container height, the PiP button and the system bars, and closes the landscape ads.
     */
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

                // Unpaid users see the channel marquee after 60 s in landscape.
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
                // The landscape banner area takes half the window width.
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


    /**
     * Reads the intent extras, builds the views, then starts loadDetail and preloads a rewarded
     * ad. The ad interval is converted to ms, and the home-key receiver, audio focus and casting
     * are set up. Any earlier player page is finished first, so only one is open.
     */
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
            String s = DateTimeUtils.formatClock(newProgress/1000);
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

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            // Buffering shows the loading state and, after the first READY, counts stalls. Seeks
            // and server switches are excluded. Only gaps of more than 500 ms since the last READY
            // are counted.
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
                // A READY that ends more than 10 s of buffering, or 3 counted stalls, can show the
                // reminder when the buffer ratio is above 2.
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
                // The progress loop starts only once frames are ready.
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
                    String total = DateTimeUtils.formatClock(totalTimeTemp);
                    end_time.setText(total);
                    end_time_land.setText(total);
                    // The duration is shown, history progress is applied once, and the first-ready
                    // timings are recorded.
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

                    // Playback is paused if the page is in the background outside PiP, or while a
                    // rewarded ad is showing.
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
                // At the end of an episode the loop stops and the next episode plays, wrapping to
                // the first.
                stopProgressLoop();
                setNextOnePlayer(mdatabean);
            }
            break;

        }
    }

    /**
     * The first error whose message matches either of two fragments rebuilds the player once with
     * a different decoder order. Other errors are reported, the retry button shows and the
     * buffering that follows is not counted.
     */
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

    /**
     * Half the layout height covers the full volume range. Example: a height of 800 and a maximum
     * of 15 give about 26.7 px per step, so an 80 px drag up adds 3.
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e, float distanceX, float distanceY) {

        //获取ly可滑动视图的高度
        int height = ly_VG.getHeight();
        //获取音量变化量
        float alpha = (e1.getY() - e.getY()) / (float) (height * 0.5 / (double) maxVolume);

        int show_next = (int) (alpha + oldVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, show_next, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * Detaches the cast listeners, pauses unless home or PiP is active, and saves progress.
     * Closing the PiP window finishes the activity, with clickPipType 1 so that the PiP exit
     * handler does not reopen it.
     */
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

    /**
     * Reattaches casting, clears the title lock for paid users and restarts the stay timer.
     * Playback resumes unless the user paused it or an ad is showing.
     */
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


    /**
     * Clears keep-screen-on, stops the loop and pauses. The MREC shows only for a user pause.
     * Progress is saved even without a player.
     */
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

    /**
     * Keeps the screen on, restarts the loop, closes the MREC and starts the player when one
     * exists.
     */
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
        // Example: at 5000 ms a rewind of 10 gives -5000, clamped to 0. A forward jump past the
        // duration stops at the duration. The controls hide 1.5 s later.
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
            String targetTimeS = DateTimeUtils.formatClock(targetTime);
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

    /**
     * Only user drags update the time labels; the seek itself happens on release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //如果不是用户拖动
        if (!fromUser)
            return;
        long targetTime = progress / 1000;
        String targetTimeS = DateTimeUtils.formatClock(targetTime);
        progressCurrentTime.setText(targetTimeS);
        progressCurrentTimeLand.setText(targetTimeS);
        controllerTimer();
    }

    /**
     * On release: seek, update the subtitle panel, save progress and restart the hide timer.
     */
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

    /**
     * Sends a click report with title, episode and season data. Failures, such as before detail
     * loads, are ignored.
     */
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

    /**
     * Sets localized texts and icons. The reminder text gets a clickable span that starts
     * play-while-downloading.
     */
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

    @Override
    protected int getLayoutId() {
        return R.layout.m17close_logged;
    }

    /**
     * Keeps the lock type for the result handler and shows the dialog. Nothing new opens while the
     * dialog or share popup is showing.
     */
    public void showLockDialog(String s) {
       clickShareUnlockType = s;
        if (unLockVideoDialog!=null&&unLockVideoDialog.isShowing()){
            return;
        }
       if (browsePop!=null&&browsePop.isShowing()){
           return;
       }
        unLockVideoDialog = new VipUnlockDialog(this, s,mtitle,movie_id,
                new VipUnlockDialog.VipListener() {
                    @Override
                    public void onVipSubmit() {
                        if (TextUtils.equals(s, "3")){
                            return;
                        }else {
                           PremiumActivity.startActivity(context,6);
                        }
                    }

                    @Override
                    public void onShare() {
                        if (null != movieTVHomeBean && null != movieTVHomeBean.data.share) {
                            String url = movieTVHomeBean.data.share + StringResources.decode(new byte[]{}, new byte[]{}) + movie_id + StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{}) + title.replace(" ", "_");
                            String string = TextFormatter.format(movieTVHomeBean.data.text, title);
                            browsePop = new ShareTargetPopup(MoviePlayActivity.this, string, url);
                        }
                    }
                }, getResources().getConfiguration().orientation);
        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.reportUnlock(s, movie_id, title, "3");
            }
        });
        unLockVideoDialog.show();
    }

    /**
     * A fresh callback manager per popup receives social-login results through onActivityResult.
     */
    public void showLoginDialog(String title1, int type) {
        this.loginFrom = type;
        myCallbackManager = CallbackManager.Factory.create();
        loginDetailPop = new LoginPopup(this,myCallbackManager);
        loginDetailPop.showPopup(title1);
    }

    /**
     * The old subscription is disposed first, so only one loop ticks.
     */
    protected void startProgressLoop() {
        Disposable reactor = progressUpdateReactor;
        if (reactor != null) {
            reactor.dispose();
        }
        progressUpdateReactor = getProgressReactor();
    }

    protected void stopProgressLoop() {
        Disposable reactor = progressUpdateReactor;
        if(reactor != null) {
            reactor.dispose();
        }
        progressUpdateReactor = null;
    }

    /**
     * Posts the comment and inserts it locally. A first comment adds the header if missing, then
     * appends. Otherwise it goes right after the header, one row lower when mRootId is set.
     * Example: with commentTopPos 6, the new comment lands at 7.
     */
    public void submitComment(String content) {
        sendPoint(90, "", hitTxt);
        hitTxt = "";
        ApiService.submitFiveFields("3", UserSession.getToken(), "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, content, UserSession.getUser().user_name,
                new StatusListener() {
                    @Override
                    public void onMessageReceived(int code, String result) {
                        CommentSubmitBean response = JsonUtils.fromJson(result, CommentSubmitBean.class);
                        if (response != null) {
                            EventBus.getInstance().post(new CommentChangedEvent(1, null));
                            playDetailAdapter.removeFooterView();
                            CommentBean data = response.getData();
                            data.mtype = 6;
                            if (TextUtils.isEmpty(commentCount) || TextUtils.equals(commentCount, "0")) {
                                // first comment: add the comment header item if it is missing
                                CommentBean header = null;
                                for (CommentBean item : mDTypeList) {
                                    if (item.mtype == 10) {
                                        header = item;
                                        break;
                                    }
                                }
                                if (header == null) {
                                    CommentBean newHeader = new CommentBean();
                                    newHeader.data_type = cSelectType;
                                    newHeader.mtype = 10;
                                    mDTypeList.add(newHeader);
                                }
                                mDTypeList.add(data);
                            } else if (TextUtils.isEmpty(mRootId)) {
                                mDTypeList.add(commentTopPos + 1, data);
                            } else {
                                mDTypeList.add(commentTopPos + 2, data);
                            }
                            playDetailAdapter.setDatas(mDTypeList, movieTVHomeBean.data.ep, movie_id, season_id,
                                    "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId, movieTVHomeBean.data.unixt);
                            playDetailAdapter.notifyDataSetChanged();
                            mTabLayout.setScrollPosition(1, 0.0F, true);
                            moveToCurrentPos(m_detail_rv, linearLayoutManager, commentTopPos);
                            notifyHCommentData(null, false, true);
                            ToastUtils.show(StringResources.getInstance().getString(1247));
                        }
                    }

                    @Override
                    public void onCodeReceived(int code, String result) {
                    }
                });
    }

    /**
     * Handles app events on the main thread: season changes, season lists, unlocks, logins that
     * resume a pending action, comment count changes and comment reloads.
     */
    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance()
                .toObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object t) {
                        if (t instanceof SeasonEvent) {
                            SeasonEvent myEvent = (SeasonEvent) t;
                            movieTVSeasonBean4 = myEvent.bean;
                            sendPoint(12);
                        } else if (t instanceof SeasonBeansEvent) {
                            SeasonBeansEvent myEvent = (SeasonBeansEvent) t;
                            loadMflxEps(myEvent.bean, myEvent.season_id, myEvent.season_id, myEvent.status);
                        } else if (t instanceof UnlockEvent) {
                            setUnLockType();
                        } else if (t instanceof LoginEvent) {
                            if (isLoginRes){
                                isLoginRes = false;
                                gotoDLAN();
                            }
                        }else if (t.equals(ConfigKeys.LOGIN_SUCCESS)||t.equals(ConfigKeys.ACCOUNT_CHANGED)){
                            ImageLoader.loadUrlRounded(context,iv_comment_header,UserSession.getUser().user_face,R.drawable.q15pompous_front);
                            if (!TextUtils.isEmpty(currentCommentTxt)&&loginFrom == 0){
                                submitComment(currentCommentTxt);
                                currentCommentTxt = "";
                            }else if (loginFrom == 1&&playDetailAdapter!=null){
                                //回复一级
                                playDetailAdapter.submitLoginReplyData();
                            }else if (loginFrom == 2&&playDetailAdapter!=null&&playDetailAdapter.replyListPop!=null){
                                //回复二级
                                playDetailAdapter.replyListPop.submitLoginReply();
                            }else if (loginFrom == 3&&playDetailAdapter!=null&&playDetailAdapter.replyListPop!=null&&playDetailAdapter.replyListPop.replyAdapter!=null){
                                //回复三级
                                playDetailAdapter.replyListPop.replyAdapter.submitLoginReplyData();
                            }
                            if (loginDetailPop!=null){
                                loginDetailPop.dismiss();
                            }

                        }else if (t instanceof CommentChangedEvent) {
                            int count = ((CommentChangedEvent) t).count;
                            setCommentCount(count);
                        }else if (t instanceof IdEvent){
                            IdEvent idEvent = (IdEvent) t;
                            mPage = 1;
                            getCommentList(true);
                        }
                    }
                })
                .subscribe(EventBus.defaultSubscriber());

    }

    /**
     * Leaves full screen and shows the system bars.
     */
    public void visibleSystemUi(){
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void showInstallToolsFeedback() {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Sends a report with the current duration and position in seconds, or "0" when no duration is
     * known.
     */
    public void sendPoint(int i,String point,String point2) {
        String duration = "0";
        String position = "0";
        if (player != null && player.getDuration() > 0) {
            duration = player.getDuration() / 1000 + "";
            position = player.getCurrentPosition() / 1000 + "";
        }
        EventReporter.reportLargeRecordB(movie_id, title, mSource,i, "", "", 5,subtitleIsHave, "", ori_type, 0, point, point2,duration, position);
    }

    /**
     * A started session turns the screen to portrait, saves progress and casts. An ended session
     * restores the normal view and resumes local playback.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            isClickEspToChromecast = false;
            showColView(1);
            onVideoPlayStart();
        }

        @Override
        public void onSessionEnding(@NonNull CastSession arg0) {
        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession arg0, int arg1) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {

        }

        @Override
        public void onSessionResuming(@NonNull CastSession arg0, @NonNull String arg1) {

        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
            EventReporter.reportCast("1", movie_id, title, "2", "2", "2","",error+"",nowPlayingUrl,"","");
        }

        @Override
        public void onSessionStarted(CastSession session, String arg1) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                saveHistoryTime(false);
            }
            EventReporter.reportCast("1", movie_id, title, "2", "2", "1","","1",nowPlayingUrl,"","");

            mCastSession = session;
            gotoChromecast(false);
            PromoPopups.showPremiumNudge(MoviePlayActivity.this);
        }

        @Override
        public void onSessionStarting(@NonNull CastSession arg0) {
        }

        @Override
        public void onSessionSuspended(@NonNull CastSession arg0, int arg1) {
        }

    }

    /**
     * Enters PiP when the system-dialog broadcast carries the matching reason, unless the user
     * just left for the tools app.
     */
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String systemDialogReason = intent.getStringExtra(StringResources.decrypt(new byte[]{}, new byte[]{}));
                if (!isToolsOut && TextUtils.equals(systemDialogReason, StringResources.decrypt(new byte[]{}, new byte[]{}))) {
                    isClickHome = true;
                    enterPicInPic("2");
                }
            }
        }
    }

    /**
     * Current link record filled by initPlayer and read by history, next-episode and retry logic.
     */
    private class MovieData {
        private String movieTitle;
        private String firstText;
        private int mSource;
        private int episodeIndex;
        private int sourceType;
        private String linkId;
        private String movieUrl;
        private String movieId;
    }

}
