package com.talrarel.pro.ui.activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.HistoryBean;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.SubtitleInfoBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.dialogs.MovieSubtitleDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.chromecast.CastExpandedActivity;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.android.player.VideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 播放器
 */
public class MoviePlayActivity extends BaseActivity2 implements Player.Listener,SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {


    public static int selectPlayingServerType = 2;
    @BindView(R.id.dEYj)
    Button btn_retry;
    @BindView(R.id.ddKf)
    ProgressBar control_progress_bar;
    @BindView(R.id.deLt)
    LinearLayout control_progress_bar2;
    @BindView(R.id.dNuM)
    TextView tv_title2;
    @BindView(R.id.dcZS)
    TextView tv_progress_message;
    @BindView(R.id.deEp)
    TextView tv_subtitle;
    @BindView(R.id.deap)
    ThemeImageView iv_movie_subtitle;

    private String ori_type = "1";
    private int page_type;
    private String upLoadMovieUrl = "";
    private VideoPlayer player;

    private int tempPlayProgress;

    private String season_id;
    private String watch_id;
    private String mtitle;
    private String movie_id;
    private boolean fromPip;
    private String pipPlayUrl;
    private String movieTVSeasonBean4;
    private String currentPlayTTID;
    private MovieDetailBean2 movieTVHomeBean;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private boolean isFirstShow = true;
    private boolean isFirstShowVideo;
    private boolean mScheudle;
    public EpisodeAdapter mAdapter;
    String seasonname = "";
    private int trynum = 3;
    private List<EpisodeBean> next2Player = new ArrayList<>();

    private String subLink = "";
    boolean isFirstDecoderFailed;
    private SubtitleInfoBean SubittleInfoBean;
    MovieSubtitleDialog movieSubtitleDialog;
    private String mUseragent;
    private long is_local;
    private String nowPlayingUrl;
    private String chromecastCDNOrToUrl = "";
    private long lagtimes = 0;
    private long lagtimes_server = 0;
    boolean cc_switch = true;
    private String subtitle_language;
    private int subtitleIsHave = 0;
    private boolean isFirstPlayer = true;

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
        currentPlayTTID = TTID;
        lagtimes = 0;
        lagtimes_server = 0;
        isFirstPlayer = true;
        movieSubtitleDialog = null;
        SubittleInfoBean = null;
        isFirstDecoderFailed = false;
        List<String> strings = MovieDataManager.getInstance().splitToList(mtitle);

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

    private void loadDetail() {
        this.control_progress_bar.setVisibility(View.VISIBLE);
        this.btn_retry.setVisibility(View.GONE);
        DataSource.zdetail(movie_id, new ICallback2<MovieDetailBean2>() {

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

                        HistoryBean mLastHistoryBean = MovieDataManager.getInstance().findHistory(movie_id);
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
                        if (movieTVSeasonBean4 == null) {
                            movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                        }
                        initData(movieTVHomeBean);
                    }
                }
            }

        });

    }


    private void loadMflxEps(List<EpisodeBean> episodeBeans, String next_eps, String season_name, boolean isSuceess) {
        this.seasonname = season_name;
        if (isSuceess && episodeBeans != null) {

            if (isFirstShowVideo && !fromPip) {
                //找到播放的集数
                HistoryBean mLastHistoryBean2 = MovieDataManager.getInstance().findHistory(movie_id);

                for (EpisodeBean episodeBean : episodeBeans) {

                    if (TextUtils.equals("" + episodeBean.id, mLastHistoryBean2.listId)) {
                        movieTVSeriesMyflixerDetailEPSBeanNew3 = episodeBean;
                        episodeBean.isPlaying = true;
                        break;
                    }
                }

            } else {
                HistoryBean mLastHistoryBean2 = MovieDataManager.getInstance().findHistory(movie_id);
                //根据上个页面传来的集数定位

                if (!TextUtils.isEmpty(watch_id)) {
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
            this.control_progress_bar.setVisibility(View.GONE);
            showRetryBt();
            tv_progress_message.setVisibility(View.GONE);
        }
    }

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

    private CastSession mCastSession;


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


    private interface CastUrlCallback {
        void onTextReceived(String url);

        void onListReceived(List<String> url);
    }
}
