package com.talrarel.pro.ui.activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.VideoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.core.login.LoginManager;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.data.bean.PlayHistory;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.PlayTypeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.adapter.PlayDetailAdapter;
import com.talrarel.pro.ui.dialogs.PremiumPromoDialog;
import com.talrarel.pro.ui.fragment.DetailEpisodesFragment;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.videogesture.VideoGestureView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MoviePlayActivity extends BaseActivity2
        implements Player.Listener, SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, VideoGestureView.VideoGestureListener,VideoGestureView.VideoLockGestureListener {

    /**
     * The default is 2. setDubLockType switches it to 1 or 2 along with the stored preference.
     */
    public static int selectPlayingServerType = 2;

    /**
     * This is the playback position in milliseconds.
     */
    private long contentPosition;


    private VideoPlayer player;



    private String movie_id;
    private String season_id;


    @BindView(R.id.ly_VG)
    VideoGestureView ly_VG;

    @BindView(R.id.iv_power)
    ThemeImageView iv_power;

    @BindView(R.id.ly_power_view)
    LinearLayout ly_power_view;

    @BindView(R.id.rl_chromecast_cover)
    RelativeLayout rl_chromecast_cover;

    @BindView(R.id.tv_now_time)
    TextView tv_now_time;

    @BindView(R.id.tv_play_type)
    TextView tv_play_type;

    @BindView(R.id.tv_pm_context)
    TextView tv_pm_context;

    @BindView(R.id.tv_price_only)
    TextView tv_price_only;

    @BindView(R.id.tv_progress_message)
    TextView tv_progress_message;

    @BindView(R.id.tv_remind_click3)
    TextView tv_remind_click3;

    @BindView(R.id.tv_remind_click3_1)
    TextView tv_remind_click3_1;

    @BindView(R.id.tv_x_speed)
    TextView tv_x_speed;



    private TextView tv_server1, tv_server2,tv_server2_trial;

    private LinearLayout ly_server_all;



    private MovieDetailBean2 movieTVHomeBean;

    private String movieTVSeasonBean4;

    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;




    public EpisodeAdapter mAdapter;

    private MovieShareBean movieShareBean;

    private Context context = this;



    /**
     * This holds the state of the episode currently playing. firstText is compared with episode
     * ids and with the listId in saved history.
     */
    private class MovieData {
        private String movieTitle;
        private String firstText;
        private int sourceType;
        private int episodeIndex;
    }

    private MovieData mdatabean = new MovieData();

    private PremiumPromoDialog serverChooseDialog;


    private boolean isLockMovie;



    private float mPlaySpeed = 1.0F;

    private boolean isPlayAndD = false;
    private String mRootId = "";


    private List<EpisodeBean> next2Player = new ArrayList<>();



    private boolean isShowTypeC = false;
    private String lockTvId;


    private PlayDetailAdapter playDetailAdapter;

    String title = "";

    private boolean isSetHistory = false;
    private int tempPlayProgress = 0;

    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();

    private boolean isSeekBarTo = false;

    private String lname = "0";

    private int if_first = 0;

    private String chromecastCDNOrToUrl = "";



    // Shows the trial state of the dubbed server and, for locked episodes, the premium prompt.
    // Returns true when the prompt takes over starting playback.
    private boolean setDubLockType(String listId1, MovieShareBean movieShareBean1, int type,int fromA) {

        if(type==1){

            tv_play_type.setText(StringResources.getInstance().getString(804));
        }else{
            tv_play_type.setText(StringResources.getInstance().getString(796));
        }

        tv_server2.getPaint().setFlags(0);

        int isLock = 0;
        // The dub lock only applies when the detail data is loaded and both the server list and
        // server 1 are on screen. In every other case the trial label is reset through the else
        // branch.
        if (movieTVHomeBean != null && movieTVHomeBean.data != null && getDubLock() && ly_server_all.getVisibility() == View.VISIBLE&&tv_server1.getVisibility()==View.VISIBLE) {

            if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {

                tv_server2_trial.setBackgroundResource(R.drawable.bg_trial_available);
                tv_server2_trial.setTextColor(ResourceUtil.getColor(R.color.trial_available_text));

                if (AppState.getInstance().hasPaidFlags()) {

                    tv_server2_trial.setText(StringResources.getInstance().getString(1831));
                    ponitSh(2);
                } else {

                    long now = System.currentTimeMillis() / 1000;

                    // Both sides are in seconds. For example, with free = 600 the trial label
                    // shows for the first 600 s after the start time.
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

            // This converts the lock time from seconds to whole minutes, with truncation. For
            // example, 150 becomes "2".
            tv_remind_click3.setText(TextFormatter.format(StringResources.getInstance().getString(1876), (getDUBEpsLockTime() / 60L) + ""));
            tv_remind_click3_1.setText(StringResources.getInstance().getString(1871));
            tv_remind_click3_1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_remind_click3_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    PaymentActivity.startActivity(context, 0);
                }
            });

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


                        // The first check reads the saved history. Once isShowTypeC is set, later
                        // checks use the live contentPosition instead.
                        if (!isShowTypeC) {


                            PlayHistory playHistory = MovieDataManager.getInstance().findHistory(movie_id);

                            // Saved progress is in milliseconds and the lock time in seconds. Lock
                            // type 2 applies when there is no history for this episode or the
                            // saved point is still inside the free part. For example, a lock time
                            // of 300 and progress of 420000 ms give 420 s, which is past 300, so
                            // the type is 3.
                            if (playHistory == null || !playHistory.listId.equals(listId1)||playHistory.playProgress <= 0||getDUBEpsLockTime()>=playHistory.playProgress/1000 ) {

                                isLock = 2;
                            } else {

                                // the saved progress is already past the free part
                                isLock = 3;
                                isShowTypeC = true;
                            }
                        } else {


                            // contentPosition is in milliseconds, so it is divided by 1000 before
                            // it is compared with the lock time in seconds.
                            if (contentPosition <= 0 || contentPosition / 1000 <= getDUBEpsLockTime() ) {

                                isLock = 2;
                            } else {

                                isLock = 3;
                            }
                        }
                    }


                    // If the prompt is already open, no second dialog is stacked. Returning true
                    // still tells the caller not to start playback.
                    if (this.serverChooseDialog != null && this.serverChooseDialog.isShowing()) {

                        return true;
                    }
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


                                // The static field and the stored preference are always written
                                // together so that they keep the same server choice.
                                SpCache.putSpValue(context, PrefKeys.SELECT_PLAYING_SERVER_TYPE, 2);
                                selectPlayingServerType = 2;

                                if(fromA==1){

                                    onVideoPlayStart();
                                }
                            } else if (type == 3) {

                                // Setting isSetHistory first stops setHistoryProgress from seeking
                                // back to the saved point after the user has chosen this option.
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

                            // The request code depends on the type: 56 for type 0, 58 for type 2,
                            // and 57 for all others.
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

                            PaymentActivity.startActivity(context, requestCode);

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

                    // A type 2 prompt is shown at most once per activity. When isShowTypeC is
                    // already set, neither branch runs and the method returns false, so playback
                    // goes on.
                    if (isLock == 2 && !isShowTypeC) {

                        // Before the dialog is shown, the activity requests portrait. The dialog
                        // was built with the orientation read before this request.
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



    DetailEpisodesFragment detailEpisodesDataFragment;



    private boolean isClickEspToChromecast;

    private void setEpsItemClick(final int pos, final MovieDetailBean2 movieTVHomeBean, final List<EpisodeBean> list) {

        showAdRewarded();


        isClickEspToChromecast=true;


        // The cast URL is cleared so the new episode does not reuse the previous episode's
        // address.
        chromecastCDNOrToUrl = "";

        rl_chromecast_cover.setVisibility(View.GONE);



        closeLink();


        sendTimePoint(2);

        movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(pos);
        movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;


        // Every episode in every season is cleared first and then the chosen id is marked. Doing
        // it in this order leaves only matching episodes flagged.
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

                // Ids are compared as strings. An episode with the same id in another season is
                // also marked as playing.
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
        // mRootId is reset before loadData and before it is passed to the adapter below.
        mRootId = "";


        loadData(movieTVSeasonBean4, "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, movieTVSeriesMyflixerDetailEPSBeanNew3.title);



        // Index 1 of mDTypeList holds the episode list. The size check skips the update when that
        // entry does not exist.
        if(mDTypeList!=null&&mDTypeList.size()>1){

            mDTypeList.get(1).epsList=movieTVHomeBean.data.eps_dict.get(movieTVSeasonBean4);
            playDetailAdapter.setDatas(mDTypeList,movieTVHomeBean.data.ep,movie_id,season_id,movieTVSeriesMyflixerDetailEPSBeanNew3.id+"",mRootId,this.movieTVHomeBean.data.unixt);

            playDetailAdapter.notifyDataSetChanged();
        }
    }



    private List<PlayTypeBean> mDTypeList = new ArrayList<>();



    /**
     * This seeks to the resume point at most once per episode, guarded by isSetHistory. if_first
     * is set to 2 when resuming from a saved point and to 1 when starting from zero.
     */
    private void setHistoryProgress(MovieData data) {


        if (AppState.getInstance().isTypeTwo()) {


            if (LoginManager.isLoggedIn()) {


                if (!isSetHistory) {


                    PlayHistory playHistory = MovieDataManager.getInstance().findHistory(movie_id);

                    // Only history that belongs to this exact episode (firstText) is used. History
                    // from another episode starts playback from zero.
                    if (playHistory != null && playHistory.listId.equals(data.firstText)) {

                        if (playHistory.playProgress > 0) {

                            if (player != null) {

                                // The flag is set before seekTo so the seek listeners can tell
                                // this programmatic jump from a user drag.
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
                    // This is set even when player was null, so no seek happens later for this
                    // episode.
                    isSetHistory = true;
                }

            } else {

                if (!isSetHistory) {

                    // Users who are not logged in resume from the in-memory tempPlayProgress, not
                    // from the stored history.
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




    private void setLockTvStatus(String id) {

        lockTvId = id;

        // For paid users the method leaves isLockMovie unchanged.
        if (!AppState.getInstance().hasPaidFlags()) {

            // The item is locked only when pl is "1" and no unlock flag is stored for this id.
            if (TextUtils.equals(movieTVHomeBean.data.pl, "1")&&!PreferenceUtils.getBoolean2(this, PrefKeys.TV_UNLOCK_PREFIX + id, false)) {


                isLockMovie = true;
            } else {


                isLockMovie = false;
            }
        }
    }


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

        // The chosen server is matched by its localized label text. If neither label matches, both
        // stay in the hint color.
        if (chooseTitle.equals(localizedServer1Title)) {
            tv_server1.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_tab_indicator_color));
        }

        if (chooseTitle.equals(localizedServer2Title)) {
            tv_server2.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_tab_indicator_color));
        }


    }

    /**
     * This keeps up to the two episodes that follow pos. Near the end of the list it keeps fewer.
     * For example, pos 3 in a list of 5 keeps only index 4.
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

        if (mAdapter != null&&!TextUtils.isEmpty(data.firstText)&&!TextUtils.isEmpty(data.movieTitle)) {
            // If the current id is not found in the list, playback moves to position 0.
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

    private void setNext_player(int nextPosition) {

        if (mAdapter != null && player != null) {



            // The ad time map is cleared so the entries from the previous episode do not apply to
            // the next one.
            startVideoAdtime.clear();




            List<EpisodeBean> list = mAdapter.getDatas();

            movieTVSeriesMyflixerDetailEPSBeanNew3 = list.get(nextPosition);

            String nextEPSId = "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id;




            // The current stream is stopped before the new episode is loaded through
            // setEpsItemClick.
            player.stop();


            setNext2PlayerData(list, nextPosition);




            isPlayAndD = false;


            setEpsItemClick(nextPosition, movieTVHomeBean, list);
        }
    }

    private void setPlaySpeed(float speed) {

        if (player != null) {

            tv_x_speed.setText(speed + "X");

            mPlaySpeed = speed;

            // A pitch of 1 keeps the voice pitch unchanged at any speed. If player is null,
            // neither the label nor mPlaySpeed changes.
            PlaybackParameters parameters = new PlaybackParameters(speed, 1F);

            player.getExoPlayer().setPlaybackParameters(parameters);
        }
    }



    private void setPowerType() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            int power = ScreenUtil.getBatteryLevel(this);
            tv_now_time.setText(DateTimeUtils.formatDateDefault(System.currentTimeMillis()));

            // A level of 0 hides the battery view. Other levels map to five icons in bands of 20,
            // and 80 and above share the last icon.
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
     * The work runs 500 ms later, on the thread whose Looper this Handler was created on.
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

                    // The saved scale is applied only when it is nonzero and the configuration
                    // reports landscape at the moment the delayed task runs.
                    if (playHistory != null&&playHistory.FlotSpare1 != 0&&getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {



                        ly_VG.setTargetScale(playHistory.FlotSpare1);
                    }
                }
            }
        }, 500);
    }

    private void setPrice(String s, String cur) {

        if (TextUtils.isEmpty(s)) {

            tv_price_only.setVisibility(View.GONE);
        } else {

            try {

                // The price is treated as yearly and spread over 365 days. For example, "36.50"
                // gives 0.1, which is formatted as "0.10".
                float shareTimes = 365;
                float price = Float.valueOf(s);
                float priceDay = price / shareTimes;

                // "##0.00" always gives two decimals and at least one integer digit. The
                // separators follow the default locale.
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                String priceDayStr = decimalFormat.format(priceDay);

                VipProductInfo.PriceData2 priceData = AppState.getInstance().getPriceInfo();

                // When k1 is "0", a fixed text replaces the per-day price.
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
}
