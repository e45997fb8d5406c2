package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.CommentItem;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.data.bean.comment.CommentListResponse;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.mvc.view.ClassicsFooter;
import com.talrarel.pro.ui.adapter.PlayDetailAdapter;
import com.talrarel.pro.ui.dialogs.ResourceDialog;
import com.talrarel.pro.ui.fragment.CommentDetailFragment;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.NetworkUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.view.CommentQueueView;
import com.talrarel.pro.view.videogesture.VideoGestureView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.w;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener,View.OnClickListener,
        VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener{

    private  Context context = this;
    private MovieShareBean movieShareBean;
    private PlayDetailAdapter playDetailAdapter;
    private MovieDetailBean2 movieTVHomeBean;
    @BindView(R.id.ddKf)
    ProgressBar control_progress_bar;
    @BindView(R.id.dmSf)
    TextView tv_play_type;

    @BindView(R.id.dEYj)
    Button btn_retry;

    //Chromecast
    private String chromecastCDNOrToUrl = "";

    private String movie_id;
    private String season_id;
    private String mRootId = "";
    public static int selectPlayingServerType  = 2;

    @BindView(R.id.dcZS)
    TextView tv_progress_message;
    @BindView(R.id.dhqf)
    TextView tv_h_comment_count;
    @BindView(R.id.dLZc)
    TextView tv_h_current_text;
    @BindView(R.id.dGlX)
    TextView tv_vpn_show_desc;
    @BindView(R.id.dnsI)
    CommentQueueView m_comment_q;
    @BindView(R.id.dJyR)
    ClassicsFooter smfooter;
    private long mUnxtime;

    private CommentDetailFragment movieHCommentFragment;

    private String commentCount = "0";//Total number of comments

    private int mPage = 1;//Paging

    private String gWord;

    @BindView(R.id.dGef)
    TextView tv_comment_count;

    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movieTVSeasonBean4;

    private List<EpisodeBean> next2Player = new ArrayList<>();

    private String cSelectType = "2";

    List<String> showCommentFlagList = new ArrayList<>();

    String title = "";
    private long is_local = 0;

    private List<CommentItem> mDTypeList = new ArrayList<>();

    private int page_type;

    private View footerView;

    private LinearLayout ly_server_all;

    private TextView tv_server1;
    private TextView tv_server2;

    // Collects the cast URLs episode after episode, then hands the list to the callback
    private void getCastCDNUrl2(String seasonIds, List<String> castUrls, int index, CastUrlCallback callback) {
        // The timestamp is sent as whole seconds since the epoch, e.g. 1,234,567 ms becomes
        // "1234".
        com.talrarel.pro.data.DataSource.z_link(seasonIds, "" + System.currentTimeMillis() / 1000L, new ICallback2<MovieShareBean>() {
            @Override
            public void onSuccessful(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response != null && response.body() != null) {
                    MovieShareBean movieShareBean = response.body();
                    String url = "";
                    // The ost6 link is taken only when server type 1 is selected. Otherwise dub6
                    // is used if present.
                    if (movieShareBean != null && movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.ost6) && selectPlayingServerType == 1) {
                        url = movieShareBean.data.ost6;
                    } else if (movieShareBean != null && movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                        url = movieShareBean.data.dub6;
                    }
                    // Falls back to whichever link exists. When data is null, or both links are
                    // empty, an empty string is still added, so the list gets one entry per
                    // successful response.
                    if (TextUtils.isEmpty(url) && movieShareBean.data != null) {
                        if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {
                            url = movieShareBean.data.dub6;
                        } else {
                            url = movieShareBean.data.ost6;
                        }
                    }
                    castUrls.add(url);
                    // At most three links are gathered. Started with index 0, the calls fetch
                    // seasonIds, then next2Player[0] at index 1, then next2Player[1] at index 2.
                    // With an empty next2Player only one link is returned.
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
                // A failure ends the chain early and hands back whatever links were collected so
                // far.
                callback.onListReceived(castUrls);
            }
        });
    }

    private interface CastUrlCallback {
        void onListReceived(java.util.List<String> castUrls);

        void onTextReceived(String castUrl);
    }

    private long link_len = 0;

    private void getCdnToken(String seasonIds) {
        // Holds the start time in milliseconds here. The success callback of getMovieInfo
        // overwrites it with the elapsed whole seconds.
        link_len = new Date().getTime();
        mUnxtime = System.currentTimeMillis()/1000;
        getMovieInfo(seasonIds,""+mUnxtime);
    }

    private void getCommentList(boolean hStatus) {
        // hStatus true means a full refresh: the word list is reloaded and page 1 rebuilds the
        // list.
        ApiService.submitComment("3", "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id,mRootId,mPage, cSelectType, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                dismissProgressDialog();
                finishLoadMore();
            }

            @Override
            public void onMessageReceived(int code, String result) {
                dismissProgressDialog();
                finishLoadMore();
                CommentListResponse response = JsonUtils.fromJson2(result, CommentListResponse.class);
                if (response != null && response.getData().getListData() != null && response.getData().getWord() != null
                && 0 < response.getData().getWord().size()) {
                    if (hStatus) {
                        showCommentFlagList = response.getData().getWord();
                        // Shuffles the word list from the response in place, so the first word
                        // shown differs between loads.
                        Collections.shuffle(showCommentFlagList);
                        gWord = showCommentFlagList.get(0);
                        tv_h_current_text.setText(gWord);
                        m_comment_q.startWithList(showCommentFlagList);
                    }
                } else {
                    // Used when there is no response, no list data, or no words.
                    m_comment_q.startWithText(StringResources.getInstance().getString(1258));
                    tv_h_current_text.setText(StringResources.getInstance().getString(1258));
                }

                if (mPage == 1 && hStatus) {
                    //Clear Comments
                    cleanComment();

                    //Remove the previous item of type 10
                    CommentItem p10 = null;
                    for (CommentItem item : mDTypeList) {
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

                    // The footer is attached again on a refresh. It is removed once comment items
                    // arrive.
                    if (footerView != null && playDetailAdapter.getFooterView() == null) {
                        playDetailAdapter.setFooterView(footerView);
                    }

                    playDetailAdapter.setDatas(mDTypeList, movieTVHomeBean.data.ep, movie_id,
                            season_id,""+ movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId,
                            movieTVHomeBean.data.unixt);
                    playDetailAdapter.notifyDataSetChanged();
                }
                if (response == null
                        || response.getData().getListData() == null
                        || response.getData().getListData().size() <= 0) {
                    if (movieHCommentFragment != null) {
                        movieHCommentFragment.noMoreData();
                    }
                    smfooter.setNoMoreData(true);
                    return;
                }
                // The type-10 entry goes before this page's comments, so it heads the list.
                if (mPage == 1 && hStatus){
                    CommentItem p = new CommentItem();
                    p.data_type = cSelectType;
                    p.mtype = 10;
                    mDTypeList.add(p);
                }
                commentCount = response.getData().getLen();
                tv_comment_count.setText(commentCount);
                tv_h_comment_count.setText(commentCount);

                playDetailAdapter.removeFooterView();

                // Every received item is given mtype 6, whatever type the server sent.
                for ( CommentItem item : response.getData().getListData()){
                    item.mtype = 6;
                }
                mDTypeList.addAll(response.getData().getListData());

                // An end marker (mtype -30) is added when a short page arrives and the total is
                // not a multiple of 20. Example: total 45, page 3 returns 5 items, and 45 % 20 =
                // 5, so the marker is added. Total 40 never gets one. commentCount must be numeric
                // text, or parseInt throws.
                if (response.getData().getListData().size() < 20
                        && !TextUtils.isEmpty(commentCount) && (Integer.parseInt(commentCount) % 20) != 0) {
                    CommentItem lItem = new CommentItem();
                    lItem.mtype = -30;
                    mDTypeList.add(lItem);
                }

                notifyHCommentData(showCommentFlagList, hStatus, false);

                playDetailAdapter.setDatas(
                        mDTypeList, movieTVHomeBean.data.ep, movie_id,
                        season_id,""+ movieTVSeriesMyflixerDetailEPSBeanNew3.id, mRootId,
                        movieTVHomeBean.data.unixt);
                playDetailAdapter.notifyDataSetChanged();
            }
        });
    }

    private boolean getDubLock() {
        return (movieTVHomeBean.data.k2 == 1);
    }

    /**
     * Returns the free value of the current episode when the dub lock is on, matching ids as
     * strings across all eps_dict groups. The first match wins. Returns 0 when there is no current
     * episode, the lock is off, or no id matches.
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

    private MediaInfo getMediaInfo(EpisodeBean episodeBean, String url) {
        // Metadata type 1. The subtitle is set only when both the season text and the episode are
        // present. The image is added only when the cover is non-empty.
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

    private void getMovieInfo(String bean, String mUnxtime) {
        AppState bSp = AppState.getInstance();
        // For users without paid flags, on titles with k3 == 1, an active tunnel interface shows
        // the notice, reports it, and stops before any link is requested.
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
        
        // The saved server preference defaults to 1 when the dub lock is on and to 2 otherwise.
        // selectPlayingServerType is static, so the value is shared by every instance of this
        // activity.
        if(movieTVHomeBean != null && movieTVHomeBean.data != null
        && getDubLock()) {
            selectPlayingServerType = (int) com.talrarel.pro.util.SpCache.getSpValue(this, PrefKeys.PLAY_SERVER_TYPE, 1);
        } else {
            selectPlayingServerType = (int) com.talrarel.pro.util.SpCache.getSpValue(this, PrefKeys.PLAY_SERVER_TYPE, 2);
        }
        com.talrarel.pro.data.DataSource.z_link(bean, mUnxtime, new ICallback2<MovieShareBean>() {
            @Override
            public void onFail(Call<MovieShareBean> call, Throwable t) {

                ponitSh(0);

                control_progress_bar.setVisibility(View.GONE);
                tv_progress_message.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccessful(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response != null && response.body() != null) {
                    // The elapsed time is computed before the stale-response check, so it is set
                    // even for responses that are then dropped.
                    long nows = new Date().getTime();
                    link_len = (nows-link_len)/1000;
                    // Drops responses for an episode other than the current one, so a slower
                    // earlier request cannot replace the link of a later selection.
                    if (!TextUtils.equals(bean,"" + movieTVSeriesMyflixerDetailEPSBeanNew3.id)) {
                        return;
                    }
                    movieShareBean = response.body();

                    // For local items the cast link prefers ost6 over dub6. If both are empty, the
                    // previous cast link is kept.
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

                    tv_server1.setVisibility(View.GONE);
                    tv_server2.setVisibility(View.GONE);
                    if (movieShareBean != null && movieShareBean.data != null) {

                        tv_server1.setVisibility(View.VISIBLE);
                        tv_server2.setVisibility(View.VISIBLE);

                        if (TextUtils.isEmpty(movieShareBean.data.ost6)) {
                            setServiceIsShow(StringResources.getInstance().getString(804));
                        }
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
                            // Moves the selection onto a server that has a link. 0 becomes 2 if
                            // dub6 exists, else 1. 1 becomes 2 when ost6 is empty. Any other value
                            // becomes 1 when dub6 is empty.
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
                            // With no link at all, retry is offered and this method returns before
                            // comments are reloaded.
                            if (TextUtils.isEmpty(movieShareBean.data.ost6)
                            && TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                control_progress_bar.setVisibility(View.GONE);
                                tv_progress_message.setVisibility(View.GONE);
                                btn_retry.setVisibility(View.VISIBLE);
                                long ret = System.currentTimeMillis();

                                // k5 is in seconds and is scaled to milliseconds. The first dialog
                                // is shown when k5 lies within the last hour and at most 10
                                // minutes ahead. Example: now 5,000,000 ms and k5 2,000 gives
                                // 3,000,000 ≤ 3,600,000, so showNoResourceDialog runs. With k5
                                // 1,000 the gap is 4,000,000, so ResourceDialog is shown instead.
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
                        setLockTvStatus(movie_id);
                        // Comments restart from page 1 for the episode just loaded.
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

    private Disposable getProgressReactor() {
        // Runs on a 500 ms period, and results are delivered on the Android main thread.
        // isProgressLoopRunning() is the gate, and triggerProgressUpdate() is the work done for
        // each passing value. The caller keeps the returned Disposable.
        return w.I2(500, TimeUnit.MILLISECONDS)
                .A3(AndroidSchedulers.mainThread())
                .J1(new Predicate<Long>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        return isProgressLoopRunning();
                    }
                })
                .d5(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        triggerProgressUpdate();
                    }
                });
    }


}
