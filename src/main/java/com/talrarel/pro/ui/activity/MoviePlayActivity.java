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
import com.talrarel.pro.mvc.view.LoadMoreFooterView;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.adapter.PlayDetailAdapter;
import com.talrarel.pro.ui.dialogs.UnlockVideoDialog;
import com.talrarel.pro.ui.dialogs.PremiumPromoDialog;
import com.talrarel.pro.ui.dialogs.MovieSubtitleDialog;
import com.talrarel.pro.ui.fragment.CommentDetailFragment;
import com.talrarel.pro.ui.fragment.DetailEpisodesFragment;
import com.talrarel.pro.ui.fragment.MovieDetailFragment;
import com.talrarel.pro.ui.popwindow.ShareTargetPopup;
import com.talrarel.pro.ui.popwindow.comment.LoginPopup;
import com.talrarel.pro.ui.popwindow.comment.ReplyInputDialog;
import com.talrarel.pro.ui.widget.DownloadTextView;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.AudioFocusManager;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.CommentInputView;
import com.talrarel.pro.view.MarqueeTextView;
import com.talrarel.pro.view.videogesture.CenterIndicatorView;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import com.talrarel.pro.view.videogesture.BrightnessHelper;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {
    private Context context = MoviePlayActivity.this;
    private PlayDetailAdapter playDetailAdapter;
    protected static final int PROGRESS_LOOP_INTERVAL = 500;
    public static int selectPlayingServerType = 2;
    public EpisodeAdapter mAdapter;
    @BindView(R.id.ddbn)
    RecyclerView m_detail_rv;

    private String ori_type = "1";
    private VideoPlayer player;
    @BindView(R.id.dcZH)
    StyledPlayerView player_view;//播放控件

    @BindView(R.id.dcLf)
    View view_progress_bar;      //手势拖动进度条
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;

    @BindView(R.id.dmXu)
    View view_progress_bar_multi_line;    //手势拖动进度条，有弹幕使用
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;
    @BindView(R.id.dIqj)
    ThemeImageView startOrStop;    //竖版全屏
    @BindView(R.id.dIIm)
    ThemeImageView startOrStopLand;//横版全屏
    @BindView(R.id.dePs)
    VideoGestureLayout ly_VG;        //手势控制面板
    LinearLayout ly_movie_info;
    @BindView(R.id.dbqN)
    LinearLayout ly_top_icon_all_view;             //很多图标，直接显示
    @BindView(R.id.dlPu)
    LinearLayout ly_button;              //竖版全屏控制面板区域
    @BindView(R.id.dCcO)
    LinearLayout ly_button_land;         //横版全屏控制面板区域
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
    private MovieDetailFragment detailFragment;
    DetailEpisodesFragment detailEpisodesDataFragment;
    private CommentDetailFragment movieHCommentFragment;

    private String upLoadMovieUrl = "";
    private boolean isLockMovie = false;

    @BindView(R.id.dhhn)
    ThemeImageView adj_player_state;
    @BindView(R.id.dawu)
    ThemeImageView adj_player_fast_forward;  //快进
    @BindView(R.id.dKSO)
    ThemeImageView adj_player_retreat_quickly;  //快退

    private WindowManager.LayoutParams mLayoutParams;
    private BrightnessHelper mBrightnessHelper;
    private float brightness = 1.0f;

    private long contentPosition;
    private int localParsingmSource;

    private String martist;
    private String mfmunctionName;

    private boolean localParsingIsOpen = true;

    private boolean isClickHome;//是否点击home键，离开当前页面，默认值false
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

    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    @BindView(R.id.deEp)
    TextView tv_subtitle;//字幕按钮

    //shareFlag
    private boolean shareStatus;
    //broadcast
    private HomeKeyReceiver mHomeKeyReceiver;

    private String subtitle_language;

    //local adresss
    private String subtitlePath;
    private SubtitleInfoBean SubittleInfoBean;
    private String MOVIE_SUBTITLE;
    /************************* chromecast ***********************/
    private CastContext mCastContext;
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

    private PremiumPromoDialog serverChooseDialog;

    @BindView(R.id.dmSf) //竖版，换源按钮
            TextView tv_play_type;
    @BindView(R.id.dLkt)
    LinearLayout ly_sub_cc;
    @BindView(R.id.dBrL)
    LinearLayout ly_sub_submit;
    @BindView(R.id.dATl)//倍数按钮
    TextView tv_x_speed;

    private boolean isClickPlayPause = false;

    private boolean isRecyclerScroll;

    private MovieDetailBean2 movieTVHomeBean; //包含的 服务器 season list
    private MovieTvSeriesDetailBean movieTVSeriesMyflixerDetailBean;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;

    //追加了 数据 用来播放下一个视频
    private List<EpisodeBean> next2Player = new ArrayList<EpisodeBean>();

    private boolean isFirstShow = true;

    private MovieShareBean movieShareBean;

    private int process = 0;
    public boolean isOpenToolsDialog = false;
    private boolean isPlayAndD = false;
    private int P_AND_D_CODE = 456;
    private UnlockVideoDialog unLockVideoDialog;
    private boolean is_LocComm = false;
    private boolean isToolsOut = false;
    private int trynum = 3;
    private int movie_type;
    private long stayTime;

    private String movie_id;
    private String season_id;
    private String for_movielist_id;
    private String subLink = "";
    private String watch_id;

    private int page_load;
    private int page_type;
    private String lockTvId;

    private String mUseragent;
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
    private AudioManager mAudioManager;

    private int maxVolume = 0, oldVolume = 0; //最大音量，当前音量
    private long newProgress = 0, oldProgress = 0; //当前进度，上一次进度
    private float mPlaySpeed = 1.0f;
    private long openTime;

    private boolean playWhenReady;
    private int playUrlType;

    private String mtitle;
    private String nowPlayingUrl;
    private String pipPlayUrl;
    private boolean isPIPMode;

    private MovieData mdatabean = new MovieData();

    String nowSeason;
    private String currentPlayTTID;
    private String clickShareUnlockType;

    private boolean isClickPip;

    private boolean mScheudle = false;

    //计时器
    private Handler controllerTimerHandler;
    private ShareTargetPopup browsePop;

    private LinearLayout.LayoutParams rl_playerview_container_layoutParams;

    AudioFocusManager audioFocusManager;
    @BindView(R.id.dEYj)
    Button btn_retry;
    private int click_playing_Type;
    private int commentTopPos;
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
    private View footerView;
    private String gWord;
    @BindView(R.id.dddo)
    FrameLayout h_comment_layout;
    private View headerView;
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
    private boolean isLoginRes;
    private boolean isReportInputPoint;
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
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.dHmU)
    public LinearLayout ll_container;
    private boolean loadSubtitleStatus;
    private LoginPopup loginDetailPop;
    private int loginFrom;
    private View ly_click_detail;
    private int mSource;
    @BindView(R.id.dCEv)
    TabLayout mTabLayout;
    private long mUnxtime;
    private Window mWindow;
    @BindView(R.id.dnsI)
    CommentInputView m_comment_q;
    private int m_featured;
    private int m_s;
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
    protected Disposable progressUpdateReactor;
    @BindView(R.id.dFhI)
    View progress_adjustment;
    @BindView(R.id.dHMk)
    public RelativeLayout rl_playerview_container;
    private boolean shareDialogFlag;
    private long showTime;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dJyR)
    LoadMoreFooterView smfooter;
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
    private long waiting_len;
    private String mRootId = "";
    String seasonname = "";
    boolean isShowAlreadyText = false;
    private int isShowPlayType = 0;
    private boolean isSHowNODub = false;
    private boolean isShowTypeC = false;
    private boolean isEndingTimeTypeC = false;
    String title = "";
    private String floatStatus = "1";
    int mItemHeight = 0;
    int mItemImgHeight = 0;
    private boolean clickServiceType = false;
    boolean mVideoCached = false;
    boolean isFirstDecoderFailed = false;
    private int mPercent = 0;
    private ProxyCache.CacheListener mOnLocalProxyCacheListener = new ProxyCache.CacheListener() {
        @Override
        public void onCacheAvailable(ProxyCache cache, String url) {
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
        private long lastTime = 0L;
        private long transferredBytes = 0L;

        @Override
        public void onBytesTransferred(DataSource source, DataSpec spec, boolean isNetwork, int bytesTransferred) {
            transferredBytes += (long) bytesTransferred;
            long time = new Date().getTime();
            long last = lastTime;
            if (last == 0L) {
                lastTime = time;
                transferredBytes = 0L;
            } else if (time - last > 1000L) {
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
    private long total_len = 0L;
    private long STATE_READY_time = 0L;
    private long STATE_BUFFERING_time = 0L;
    private long STATE_BUFFERING_time2 = 0L;
    private boolean isBUffeRing = false;
    private boolean isShowPop3 = false;
    private long BUFFERING_NUM = 0L;
    private boolean setCC = false;
    private boolean isSetHistory = false;
    private int tempPlayProgress = 0;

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

    private class MovieData {
        private String movieTitle;
        private String firstText;
        private int mSource;
        private int episodeIndex;
    }

}
