package com.talrarel.pro.ui.activity;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.core.account.UserSession;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.ui.adapter.PlayDetailAdapter;
import com.talrarel.pro.ui.adapter.EpisodeListAdapter;
import com.talrarel.pro.ui.fragment.CommentDetailFragment;
import com.talrarel.pro.ui.fragment.DetailEpisodesDataFragment;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.QuickCommentView;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import com.talrarel.pro.view.videogesture.BrightnessHelper;

import io.github.leonhover.theme.ThemeViewEntities;
import java.util.Date;
import java.util.Iterator;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener  {

    @BindView(R.id.dawu)
    ThemeImageView adj_player_fast_forward;
    @BindView(R.id.dKSO)
    ThemeImageView adj_player_retreat_quickly;
    @BindView(R.id.dhhn)
    ThemeImageView adj_player_state;
    @BindView(R.id.dEYj)
    Button btn_retry;
    DetailEpisodesDataFragment detailEpisodesDataFragment;
    @BindView(R.id.dDyd)
    LinearLayout fl_comment_btn;
    @BindView(R.id.ddkx)
    FrameLayout fl_h_c;
    private String gWord;
    @BindView(R.id.dddo)
    FrameLayout h_comment_layout;
    private View headerView;
    @BindView(R.id.degE)
    RelativeLayout ib_rl;
    @BindView(R.id.dFaP)
    RelativeLayout ib_rl_fake;
    @BindView(R.id.dkAE)
    RelativeLayout ib_rl_share;
    @BindView(R.id.deWD)
    ImageView ib_save_favorite;
    @BindView(R.id.dgHS)
    ThemeImageView iv1;
    @BindView(R.id.dgiI)
    ThemeImageView iv2;
    @BindView(R.id.dIld)
    ThemeImageView iv3;
    @BindView(R.id.dgGl)
    ThemeImageView iv4;
    @BindView(R.id.dLSt)
    ThemeImageView ivScreenLock;
    @BindView(R.id.deOD)
    ImageView iv_back;
    @BindView(R.id.dfCn)
    ImageView iv_back2;
    @BindView(R.id.dJZt)
    ImageView iv_banner_close;
    @BindView(R.id.dfej)
    ImageView iv_comment_header;
    ThemeImageView iv_d_save;
    ThemeImageView iv_feedback;
    @BindView(R.id.dfrH)
    ThemeImageView iv_first_in_play;
    @BindView(R.id.dkQS)
    ThemeImageView iv_movie_more;
    @BindView(R.id.deap)
    ThemeImageView iv_movie_subtitle;
    @BindView(R.id.dJuQ)
    ImageView iv_native_close;
    @BindView(R.id.dGnz)
    ThemeImageView iv_pip;
    @BindView(R.id.djGV)
    ImageView iv_remove_ad;
    @BindView(R.id.dHCI)
    ThemeImageView iv_show_comment;
    @BindView(R.id.diKG)
    ThemeImageView iv_stop_show;
    @BindView(R.id.dihH)
    ThemeImageView iv_vipPlayer_bg;
    private LinearLayoutManager linearLayoutManager;
    private int localParsingmSource;
    @BindView(R.id.dePs)
    VideoGestureLayout ly_VG;
    @BindView(R.id.dGbk)
    LinearLayout ly_ad_top;
    @BindView(R.id.dlPu)
    LinearLayout ly_button;
    @BindView(R.id.dCcO)
    LinearLayout ly_button_land;
    private View ly_click_detail;
    LinearLayout ly_movie_info;
    @BindView(R.id.dbrJ)
    LinearLayout ly_screen_da;
    private LinearLayout ly_server_all;
    @BindView(R.id.dBrL)
    LinearLayout ly_sub_submit;
    private AudioManager mAudioManager;   //音量管理
    private BrightnessHelper mBrightnessHelper; //音量亮度调节帮助类
    private WindowManager.LayoutParams mLayoutParams; //获取WindowManager窗口的布局参数
    private int mSource;
    private Window mWindow;
    @BindView(R.id.dnsI)
    QuickCommentView m_comment_q;
    @BindView(R.id.ddbn)
    RecyclerView m_detail_rv;
    private CommentDetailFragment movieHCommentFragment;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    @BindView(R.id.ddoC)
    ImageView next_player;
    private String nowPlayingUrl;
    private PlayDetailAdapter playDetailAdapter;
    @BindView(R.id.dDKO)
    SeekBar progressSeekBar;
    @BindView(R.id.ddqZ)
    SeekBar progressSeekBarLand;
    @BindView(R.id.dmBx)
    SeekBar progressSeekBarPip;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar_multi_line;
    @BindView(R.id.dHMk)
    public RelativeLayout rl_playerview_container;
    private LinearLayout.LayoutParams rl_playerview_container_layoutParams;
    private boolean shareStatus;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dIqj)
    ThemeImageView startOrStop;
    @BindView(R.id.dIIm)
    ThemeImageView startOrStopLand;
    @BindView(R.id.dLZc)
    TextView tv_h_current_text;
    TextView tv_header_fav;
    @BindView(R.id.dcZS)
    TextView tv_progress_message;
    private MovieData mdatabean = new MovieData();
    private boolean setCC = false;
    private int if_success = 3;
    private long cache_len = 0L;

    /**
     * The listener is set before loading starts, so callbacks from this load reach it.
     */
    private void initRewarded() {
        //广告设置
        RewardedAdManager.getInstance().setRewardListener(adlistener4,this);

        RewardedAdManager.getInstance().loadRewardedAd(this);
    }

    private void initView() {
        // Pull-to-refresh is turned off.
        smartRefreshLayout.setEnableRefresh(false);
        // The user avatar is loaded only for a logged-in user.
        if (UserSession.isLoggedIn()) {
            ImageLoader.loadImage(context, iv_comment_header, UserSession.getUserInfo().user_face, R.drawable.q15pompous_front);
        }
        // The header is inflated without a parent, so the adapter can attach it as its header
        // view.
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
        // The flag is set every time this view is built, not only on the first time.
        PreferenceUtils.putBoolean(ResourceUtil.getAppContext(), PrefKeys.PLAY_DETAIL_OPENED, true);
        iv_feedback.setMyImageDrawable(282);
        ly_movie_info = (LinearLayout) headerView.findViewById(R.id.dkkL);
        ly_click_detail = headerView.findViewById(R.id.djCQ);
        tv_more_info = (TextView) headerView.findViewById(R.id.ddMP);

        // 价格: 月度有价格时才显示年度价格
        VipProductInfo.PriceData2 data = AppState.getInstance().getPriceInfo();
        // The annual price is shown only when the monthly price is present. Otherwise both price
        // parts are passed as empty strings.
        if (data != null && data.month != null && !TextUtils.isEmpty(data.month.price)) {
            StorageUtils.monthPriceText = data.month.currency + data.month.price;
            AdInfo year = data.year;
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

        // A VIP never sees the top ad, whatever isShowTopAd returns.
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
        // The landscape progress bar keeps the portrait height but spans the full width at the
        // bottom, with a 5px bottom gap. The multi-line bar below gets no gap.
        rlParamsLand_view_progress_bar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rlParamsPor_view_progress_bar.height);
        rlParamsLand_view_progress_bar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar.setMargins(0, 0, 0, 5);
        rlParamsPor_view_progress_bar_multi_line = (RelativeLayout.LayoutParams) view_progress_bar_multi_line.getLayoutParams();
        rlParamsLand_view_progress_bar_multi_line = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                rlParamsPor_view_progress_bar_multi_line.height);
        rlParamsLand_view_progress_bar_multi_line.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar_multi_line.setMargins(0, 0, 0, 0);

        ly_VG.setVideoGestureListener(this);
        // "audio" is the value of Context.AUDIO_SERVICE. The volume range comes from the music
        // stream, which is the one video playback uses.
        mAudioManager = (AudioManager) getSystemService("audio");
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        // This keeps the window's own brightness. A value of -1 means it follows the system
        // setting.
        brightness = mLayoutParams.screenBrightness;

        // The picture-in-picture button is only ever made visible here, on devices that report the
        // feature.
        if (getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            iv_pip.setVisibility(View.VISIBLE);
        }
        // When sharing is active, the remove-ad button is hidden.
        if (shareStatus) {
            iv_remove_ad.setVisibility(View.GONE);
        }
        setSubTitleLocation(0);

        // Integer math runs left to right and truncates at each step. For a 1080 px wide screen:
        // (1080 - 180) / 3 = 300, then 300 * 268 = 80400, then 80400 / 182 = 441 px. So the poster
        // height is 441, and the item height adds 65dp for the text below it.
        mItemImgHeight = (ScreenUtil.getScreenWidth(context) - 180) / 3 * 268 / 182;
        mItemHeight = mItemImgHeight + (int) ScreenUtil.dp2px(context, 65.0F);
        playDetailAdapter = new PlayDetailAdapter(this, "" + mSource, mItemHeight, mItemImgHeight, "3");
        playDetailAdapter.setHeaderView(headerView);
        playDetailAdapter.setOnMoreClick(new EpisodeListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(EpisodeBean episode, int position) {
                // The field is read when the click happens, since the fragment may not exist yet
                // when this listener is set.
                DetailEpisodesDataFragment detailEpisodesDataFragment = MoviePlayActivity.this.detailEpisodesDataFragment;
                if (detailEpisodesDataFragment != null) {
                    detailEpisodesDataFragment.goDownload(episode);
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        m_detail_rv.setLayoutManager(linearLayoutManager);
        m_detail_rv.setAdapter(playDetailAdapter);

        m_comment_q.removeUnderLine();
        m_comment_q.setOnItemChangeClickListener(new QuickCommentView.OnItemChangeClickListener() {
            @Override
            public void onItem(int position, TextView view) {
                gWord = view.getText().toString();
            }
        });
        m_comment_q.setOnItemClickListener(new QuickCommentView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView view) {
                // Tapping a quick comment acts the same as tapping the comment button.
                fl_comment_btn.performClick();
            }
        });
    }

    /**
     * This is true only when the dub lock is on and the current episode is marked lock == 1. It is
     * false when there is no current episode or detail data, or when the episode's id is not found
     * in any eps_dict group.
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
                // The ids are compared as strings. Every group is searched, and the first match
                // with the same id decides the result.
                for (EpisodeBean item : movieTVHomeBean.data.eps_dict.get(key)){
                    if (TextUtils.equals(""+item.id ,eps_id)){
                        return item.lock==1;
                    }
                }
            }
        }
        return false;
    }

    String commentSource = "1";
    private void  initHCommentLayout() {
        iv_show_comment.setMyImageDrawable(338);
        fl_h_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPoint(114);
                if (h_comment_layout.getVisibility()==View.VISIBLE){
                    hideHCommentLayout(0);
                }else {
                    // The source becomes "4" only when the panel is opened from this button.
                    // Opening it through the current-text view keeps the previous value.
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
                // The panel is made visible first, so the reply popup opens over an open comment
                // list.
                showReplyEditPop(tv_h_current_text.getText().toString(),113);
            }
        });

        // The comment fragment is created once, for the episode that is current at that moment.
        // Later calls reuse it, and only its listener is set again.
        try {
            if (movieHCommentFragment==null){

                // This throws if there is no current episode yet. The catch below then ends setup
                // with no fragment and no listener.
                movieHCommentFragment = CommentDetailFragment.newInstance(""+movieTVSeriesMyflixerDetailEPSBeanNew3.id,"3");
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.dddo, movieHCommentFragment);
                // commitAllowingStateLoss lets this run after the activity's state has been saved.
                // The transaction may then be lost if the activity is recreated.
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
                    // The submitted text is stored before the comment button's click runs.
                    gWord = w;
                    fl_comment_btn.performClick();
                }

                @Override
                public void onCloseClick() {
                    hideHCommentLayout(0);
                }
            });

        }catch (Exception e){
            System.out.println();
        }

    }

    private void initPlayer(String x4_real,String movieEpisode,int sourceType){
        onVideoPlayStart();
        // The position of the old stream is saved before the player is released and the fields
        // below are overwritten.
        saveHistoryTime(false);
        // The activity can be finishing by the time the callbacks above return. In that case
        // nothing is reset or started.
        if (isFinishing()) return;
        iv_stop_show.setVisibility(View.GONE);
        startOrStop.setMyImageDrawable(114);
        startOrStopLand.setMyImageDrawable(114);
        adj_player_state.setMyImageDrawable(114);
        releasePlayer();
        tv_progress_message.setText(StringResources.getInstance().getText(342));
        iv_stop_show.setVisibility(View.GONE);
        // This is the wall-clock start time of this load, in milliseconds.
        cache_len = new Date().getTime();
        if_success = 3;

        // A second check follows releasePlayer, so a finishing activity never builds a new player.
        if (isFinishing()) return;
        
        // With no episode text, the title and episode index are cleared to "" and 0. Otherwise
        // both come from the current values.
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

        // This is reset for every new stream.
        setCC = false;


        // With an empty url the old player stays released and no new one is built. The title
        // fields above are still updated.
        if (!TextUtils.isEmpty(x4_real)){
            initExoPlayer(x4_real);
        }

    }

}
