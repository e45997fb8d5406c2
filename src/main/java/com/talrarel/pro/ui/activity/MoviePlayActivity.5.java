package com.talrarel.pro.ui.activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.player.PlayerOptions;
import com.android.player.PlayerType;
import com.android.player.VideoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.ListItem;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.mvc.model.ItemBean;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.adapter.PlayDetailAdapter;
import com.talrarel.pro.ui.fragment.DetailEpisodesFragment;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.view.videogesture.VideoGestureHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener
        , SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureHelper.VideoGestureListener, VideoGestureHelper.VideoLockGestureListener {

    private Context context = this;

    @BindView(R.id.dcZH)
    StyledPlayerView player_view;//Exoplayer

    @BindView(R.id.ddbn)
    RecyclerView m_detail_rv;
    private MovieDetailBean2 movieTVHomeBean;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;//当前播放的剧集
    private String movieTVSeasonBean4;//当前播放季
    private String movie_id;
    private String mRootId = "";

    private String mUseragent;

    private VideoPlayer player;

    private int mSource;
    @BindView(R.id.dCEv)
    TabLayout mTabLayout;

    @BindView(R.id.ddKf)
    ProgressBar control_progress_bar;//加载丢列滚动

    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;//上下拉刷新

    @BindView(R.id.deLt)
    LinearLayout control_progress_bar2;

    @BindView(R.id.dfrH)
    ThemeImageView iv_first_in_play;

    private boolean isRecyclerScroll;

    private String season_id;

    DetailEpisodesFragment detailEpisodesDataFragment; //集数,简介fragment

    private String[] titles;//集数,简介

    @BindView(R.id.dHkv)
    TextView tv_subscribe;//历史记录显示
    @BindView(R.id.djUE)
    ThemeImageView iv_subscribe;//历史记录图片显示
    @BindView(R.id.deWD)
    ImageView ib_save_favorite;//收藏图片
    @BindView(R.id.dDyd)
    LinearLayout fl_comment_btn;//评论

    private View footerView;
    ThemeImageView iv_d_save;
    private LinearLayoutManager linearLayoutManager;
    LinearLayout ly_movie_info;
    public EpisodeAdapter mAdapter;
    private PlayDetailAdapter playDetailAdapter;
    TextView tv_header_fav;
    TextView tv_movie_info1;
    TextView tv_title;
    String seasonname = "";
    String title = "";

    private String mtitle;

    private boolean mScheudle = false;

    private float mPlaySpeed = 1.0f;

    private boolean isPlayAndD = false;
    private boolean is_LocComm = false;
    private String floatStatus = "1";

    boolean mVideoCached = false;

    boolean isFirstDecoderFailed = false;

    private List<ListItem> mDTypeList = new ArrayList<>();

    private int mPage = 1;//评论分页

    String commentSource = "1";
    boolean isLayoutChanges = true;//是否进行布局改变
    boolean isReportChangeTab = true;

    private int lastCurrentPosition = 0;//可见

    long showCommentCurrentTime = 0;//设置评论展现的时间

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

    private int commentTopPos;

    private void initDetailDataFragment(MovieDetailBean2 movieDetailBean) {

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
        for (int i = 0; i < epsList.size(); i++) {
            EpisodeBean episodeBean = epsList.get(i);
            ItemBean mIB = new ItemBean();
            String yid = episodeBean.id + StringResources.decode(new byte[]{}, new byte[]{}) + movie_id
                    + StringResources.decode(new byte[]{}, new byte[]{})
                    + StringResources.decode(new byte[]{}, new byte[]{});
            mIB.yid = yid;
            episodeBean.itemBean = mIB;
        }

        if (mAdapter == null) {
            mAdapter = new EpisodeAdapter(context, movieDetailBean, movie_id, movieTVSeasonBean4);
        }

        loadMflxEps(epsList, movieTVSeasonBean4, movieTVSeasonBean4, true);

        //集数
        ListItem lit1 = new ListItem();
        lit1.mtype = 101;
        mDTypeList.add(lit1);

        ListItem lit2 = new ListItem();
        lit2.epsList = epsList;
        lit2.mtype = 1;
        mDTypeList.add(lit2);


        ListItem lit3;
        if (movieDetailBean.list != null && movieDetailBean.list.size() == 1) {
            //加载相关电影,添加header
            for (MovieDetailBean2.ExtraSection data : movieDetailBean.list) {
                lit3 = new ListItem();
                lit3.zData = data;
                lit3.mtype = 2;
                mDTypeList.add(lit3);
            }

            ListItem lit = new ListItem();
            lit.mtype = 3;
            mDTypeList.add(lit);
        } else if (movieDetailBean.list != null && movieDetailBean.list.size() == 2) {
            //加载相关电影,添加header
            for (MovieDetailBean2.ExtraSection data : movieDetailBean.list) {

                lit3 = new ListItem();
                lit3.zData = data;
                lit3.mtype = 2;
                mDTypeList.add(lit3);
            }

            ListItem lit = new ListItem();
            lit.mtype = 3;
            mDTypeList.add(lit);
        } else if (movieDetailBean.list != null && movieDetailBean.list.size() > 2) {
            //加载相关电影,添加header
            for (int i = 0; i < movieDetailBean.list.size(); i++) {
                MovieDetailBean2.ExtraSection data = movieDetailBean.list.get(i);
                if (i == 2) {
                    ListItem lit_plugin = new ListItem();
                    lit_plugin.mtype = 3;
                    mDTypeList.add(lit_plugin);
                }

                lit3 = new ListItem();
                lit3.zData = data;
                lit3.mtype = 2;
                mDTypeList.add(lit3);
            }
        }

        if (detailEpisodesDataFragment == null) {
            detailEpisodesDataFragment = DetailEpisodesFragment
                    .newInstance(movie_id, movieDetailBean, movieTVSeasonBean4, mSource, mScheudle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dJRs, detailEpisodesDataFragment);
            transaction.commitAllowingStateLoss();
        }

        playDetailAdapter.setOnCommentSelectTypeListener(new PlayDetailAdapter.OnCommentSelectTypeListener() {
            @Override
            public void onSelect(String type) {
                onChangeCommentType(type);
            }
        });

        ListItem lit_plugin;
        playDetailAdapter.setClickLister(new PlayDetailAdapter.EpisodeListener() {
            @Override
            public void onPointClick(int pos) {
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

        lit_plugin = new ListItem();
        lit_plugin.mtype = -3;
        mDTypeList.add(lit_plugin);

        commentTopPos = mDTypeList.size();

        footerView = LayoutInflater.from(context).inflate(R.layout.z16diplomats_uses, null);
        ThemeImageView img = footerView.findViewById(R.id.dDTm);
        img.setMyImageDrawable(350);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playDetailAdapter.setFooterView(footerView);

        playDetailAdapter.setDatas(mDTypeList, movieDetailBean.data.ep, movie_id, season_id, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId, movieTVHomeBean.data.unixt);
        playDetailAdapter.notifyDataSetChanged();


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

                if (recyclerView.canScrollVertically(1) && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    isLayoutChanges = true;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastCurrentPosition = linearLayoutManager.findLastVisibleItemPosition();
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
                    if (downloadTask.type != 6) {
                        mVideoCached = true;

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
                                List<MediaCodecInfo> reverseList = new ArrayList<>(decoderInfos);
                                Collections.reverse(reverseList);
                                return reverseList;
                            } else {
                                return decoderInfos;
                            }
                        }
                    });
        } else {
            renderersFactory = new DefaultRenderersFactory(context.getApplicationContext()).setEnableDecoderFallback(true);

        }


        player = new VideoPlayer(this, PlayerType.EXO_PLAYER, videoOptions, transferlister, mUseragent, renderersFactory);
        if (iv_first_in_play != null && iv_first_in_play.getVisibility() == View.VISIBLE) {
            player.getExoPlayer().setPlayWhenReady(false);
        } else {
            player.getExoPlayer().setPlayWhenReady(true);
        }


        player_view.setPlayer(player.getExoPlayer());

        player.setEventListener(this);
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

}
