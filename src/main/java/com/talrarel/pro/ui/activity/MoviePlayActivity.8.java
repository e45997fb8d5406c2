package com.talrarel.pro.ui.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.core.account.UserSession;
import com.talrarel.pro.core.helper.ThreadPool;
import com.talrarel.pro.core.helper.ToastHelper;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.FavoriteBean;
import com.talrarel.pro.data.bean.HistoryBean;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.CommentItem;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.fragment.CommentDetailFragment;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.AudioFocusManager;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;
import java.util.ArrayList;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureLayout.VideoGestureListener, VideoGestureLayout.VideoLockGestureListener {

    public static int selectPlayingServerType = 2;
    AudioFocusManager audioFocusManager;
    @BindView(R.id.deWD)
    ImageView ib_save_favorite;
    ThemeImageView iv_d_save;
    @BindView(R.id.djUE)
    ThemeImageView iv_subscribe;
    private int localParsingmSource;
    @BindView(R.id.dePs)
    VideoGestureLayout ly_VG;
    public EpisodeAdapter mAdapter;
    private int mSource;
    private int m_featured;
    private int m_s;
    private CommentDetailFragment movieHCommentFragment;
    private MovieDetailBean2 movieTVHomeBean;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movie_id;
    private String mtitle;
    private long openTime;
    private int page_load;
    private int page_type;
    private com.android.player.VideoPlayer player;
    private int process;
    @BindView(R.id.dDKO)
    SeekBar progressSeekBar;
    private String season_id;
    private long stayTime;
    @BindView(R.id.dGef)
    TextView tv_comment_count;
    @BindView(R.id.dhqf)
    TextView tv_h_comment_count;
    TextView tv_header_fav;
    @BindView(R.id.dHkv)
    TextView tv_subscribe;
    private String ori_type = "1";
    private String mRootId = "";
    private boolean isSHowNODub = false;
    String title = "";
    private String floatStatus = "1";
    private long total_len = 0;
    private String upLoadMovieUrl = "";
    private boolean setCC = false;
    private int tempPlayProgress = 0;
    private boolean fromPip = false;
    //字幕信息
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private int if_success = 3;
    private long link_len = 0;
    private long m123_len = 0;
    private long flixer_len = 0;
    private long server_len = 0;
    private long cache_len = 0;

    private String lname = "0";
    private long is_local = 0;

    private long firsttime = -1, firsttime2 = -1;

    private long lagtimes = 0;
    private long lagtimes_server = 0;
    private int if_first = 0;

    private List<CommentItem> mDTypeList = new ArrayList<>();
    private int mPage = 1;
    String commentSource = "1";
    long showCommentCurrentTime = 0;
    private String commentCount = "0";
    boolean audioFocusChangeBeforePlayerState = false;
    private String cSelectType = "2";

    /**
     * 播放链接信息
     */
    private class MovieData {

        private String linkId;

        private String movieUrl;

        private int episodeIndex;

        private int sourceType;

    }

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

    private void notifyHCommentData(List<String> list, boolean showTips, boolean isLoadMore) {
        if (movieHCommentFragment != null) {
            List commentList = new ArrayList<>();
            for (CommentItem item : mDTypeList) {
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

    private void onChangeCommentType(String cSelectType) {
        showProgressDialog(0, false);
        this.cSelectType = cSelectType;
        mPage = 1;
        List removeList = new ArrayList<>();
        for (CommentItem item : mDTypeList) {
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
        if (audioFocusManager == null) {
            audioFocusManager = new AudioFocusManager(this);
        }
        audioFocusManager.setCallback(new AudioFocusManager.AudioFocusCallback() {
            @Override
            public void pause() {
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

    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
        mSubtitleEngine.destroy();
    }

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
                ToastHelper.showImageToast(StringResources.getInstance().getString(1403), isFavorite);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 在后台线程保存播放进度
     */
    private void saveHistoryTime(boolean isSave) {
        ThreadPool.runOnBackground(new Runnable() {
            @Override
            public void run() {
                tempPlayProgress = progressSeekBar.getProgress();
                if (progressSeekBar.getProgress() > 0) {
                    HistoryBean history = MovieDataManager.getInstance().findHistory(movie_id);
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

    private void saveHistoryTime2(boolean isSave) {

        tempPlayProgress = progressSeekBar.getProgress();
        if (progressSeekBar.getProgress() > 0) {

            HistoryBean history = MovieDataManager.getInstance().findHistory(movie_id);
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
}
