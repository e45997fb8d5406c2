/*
 * Shows the episode list of one season of a title and lets the user start episode downloads, with
 * a horizontal season picker above it. The episode adapter comes from the host MoviePlayActivity,
 * and each episode gets a DownloadItemBean whose yid is later matched against the movieId of
 * VideoDownloadInfo messages. Setup runs from onActivityCreated: initView wires the episode list,
 * loads the current season's episodes with loadMflxEps, then builds the season picker with
 * showPop. Download events arrive through onEvent and update the matching row's status or
 * progress. upData lets the host swap in new detail data and a new season, which only rebuilds the
 * season picker.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.MovieDetailBean2;
import com.talrarel.pro.data.bean.SeasonBean;
import com.talrarel.pro.data.event.SeasonChangeEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.mvc.model.DownloadItemBean;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.ui.adapter.EpisodeAdapter;
import com.talrarel.pro.ui.adapter.SeasonNumAdapter;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.chromecast.PromoPopups;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.share.ShareIntents;

import java.util.ArrayList;
import java.util.List;

import com.talrarel.pro.util.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EpisodeDownloadFragment extends BaseFragment {
    /**
     * Bundle keys for newInstance arguments, with their text produced by StringResources.decode.
     */
    public static String TTDETAILBEAN = StringResources.decode(new byte[]{}, new byte[]{});
    public static String SEASON_Data = StringResources.decode(new byte[]{}, new byte[]{});
    public static String MOVID = StringResources.decode(new byte[]{}, new byte[]{});
    public static String SOURCE = StringResources.decode(new byte[]{}, new byte[]{});
    public static String ISSCHEDULE = StringResources.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.diRQ)
    RecyclerView episodeRecycler;
    @BindView(R.id.dmWW)
    RecyclerView seasonRecycler;
    /**
     * Season key of the episodes currently shown, set on each loadMflxEps call and passed to the
     * episode report.
     */
    public String seasonname;
    public MovieDetailBean2 ttDetailBean;
    @BindView(R.id.dEYj)
    Button btn_retry;
    /**
     * When true, loadMflxEps scrolls the episode list to its last item.
     */
    private boolean isSchedule;
    @BindView(R.id.dGOp)
    TextView tv_manage_task;
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.ddKf)
    LinearLayout control_progress_bar;
    @BindView(R.id.dIQH)
    TextView tv_download_all;
    @BindView(R.id.dnzO)
    ImageView iv_close;
    /**
     * Episodes of the shown season, replaced on each loadMflxEps call; the download event handlers
     * search it to find the row to update.
     */
    private List<EpisodeBean> mPageDataList;
    /**
     * The same adapter instance as the host activity's mAdapter, so rows and listeners set here
     * are shared with the activity.
     */
    private EpisodeAdapter madapter;
    private String movid;
    /**
     * Season chip items; showPop appends to it and upData clears it before rebuilding.
     */
    List<SeasonBean> numList = new ArrayList();
    private SeasonNumAdapter numAdapter;
    private int mSource;
    private String season_data;

    private void initView() {
        try {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon acts like the back button of the host activity.
                    getActivity().onBackPressed();
                }
            });
            // The host must be a MoviePlayActivity; without its adapter nothing below is set up
            // and the lists stay empty.
            madapter = ((MoviePlayActivity) getActivity()).mAdapter;
            if (madapter == null) return;
            if (ttDetailBean != null) {
                seasonRecycler.setVisibility(View.VISIBLE);
            }
            // A single season (or no list) hides the picker, so it only shows with two or more
            // seasons.
            if (ttDetailBean.data.ssn_list == null || ttDetailBean.data.ssn_list.size() < 2) {
                seasonRecycler.setVisibility(View.GONE);
            }
            episodeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            madapter.setOnMoreClick(new EpisodeAdapter.MoreClickListener() {
                @Override
                public void onMoreClick(EpisodeBean bean, int position) {
                    goDownload(bean);
                    // Reports the tap with the row position and the current season's episode
                    // count, plus the REPORT_FLAG preference (0 when unset).
                    EventReporter.reportLargeRecord(movid, ttDetailBean.data.title, mSource, 50, "" + bean.id, bean.title, 4, 2, seasonname, position, mPageDataList.size(), (Integer) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.REPORT_FLAG, 0));
                    // Redraws every row so the tapped episode reflects any state change made by
                    // goDownload.
                    madapter.notifyDataSetChanged();
                }
            });
            episodeRecycler.setAdapter(madapter);
            // Episodes are loaded before showPop because the picker marks the same season_data as
            // playing.
            loadMflxEps(season_data);
            showPop();
        } catch (Exception e) {

        }
    }

    private void loadMflxEps(String sss) {
        this.seasonname = sss;
        // The bar is shown and hidden within the same synchronous call, since the episodes are
        // read from data already in memory.
        control_progress_bar.setVisibility(View.VISIBLE);
        mPageDataList = ttDetailBean.data.eps_dict.get(sss);
        control_progress_bar.setVisibility(View.GONE);
        for (int i = 0; i < mPageDataList.size(); i++) {
            EpisodeBean item = mPageDataList.get(i);
            // Each load gives every episode a fresh DownloadItemBean, so any download status shown
            // before is reset until new events arrive.
            DownloadItemBean itemBean = new DownloadItemBean();
            // yid identifies the episode in download events
            itemBean.yid = item.id + StringResources.decode(new byte[]{}, new byte[]{}) + movid + StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{});
            item.itemBean = itemBean;
        }
        // Passes the season_data field rather than sss; every shown caller sets season_data to the
        // same value first.
        madapter.setDatas(mPageDataList,season_data);
        if (isSchedule) {
            episodeRecycler.scrollToPosition(mPageDataList.size() - 1);
        }
        madapter.notifyDataSetChanged();
    }

    /**
     * Builds the fragment with both a Bundle of arguments and directly set fields; the shown code
     * reads only the fields.
     */
    public static EpisodeDownloadFragment newInstance(String id, MovieDetailBean2 ttDetailBean,String season_data,int mSource,boolean isSchedule) {
        Bundle bundle = new Bundle();
        EpisodeDownloadFragment fragment = new EpisodeDownloadFragment();
        bundle.putSerializable(TTDETAILBEAN, ttDetailBean);
        bundle.putSerializable(SEASON_Data, season_data);
        bundle.putString(MOVID, id);
        bundle.putInt(SOURCE, mSource);
        bundle.putBoolean(ISSCHEDULE, isSchedule);
        fragment.setArguments(bundle);
        // The argument names are hidden and alike, so the fields are set here rather than read back.
        fragment.ttDetailBean = ttDetailBean;
        fragment.season_data = season_data;
        fragment.movid = id;
        fragment.mSource = mSource;
        fragment.isSchedule = isSchedule;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard avoids a second registration if the activity is created again while this
        // instance is still registered; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isAdded()) {
            initView();
        }
    }

    @Override
    protected void setViewText() {
        // Texts come from StringResources by index; the manage-task label joins two entries with a
        // space.
        tv_download_all.setText(StringResources.getInstance().getString(146));
        tv_title.setText(StringResources.getInstance().getString(733));
        tv_manage_task.setText(StringResources.getInstance().getString(530) + " " + StringResources.getInstance().getString(670));
    }

    private void showPop() {
        // The season picker scrolls horizontally.
        LinearLayoutManager typeManager = new LinearLayoutManager(getActivity());
        typeManager.setOrientation(RecyclerView.HORIZONTAL);
        seasonRecycler.setLayoutManager(typeManager);
        numAdapter = new SeasonNumAdapter(getActivity(),mSource+"");
        seasonRecycler.setAdapter(numAdapter);
        // Index of the current season, used to scroll the picker to it; stays 0 when no season
        // matches.
        int istop=0;
        for (int i = 0; i < ttDetailBean.data.ssn_list.size(); i++) {
            String sss = ttDetailBean.data.ssn_list.get(i);
            SeasonBean item = new SeasonBean();
            item.num = sss;
            // With ssn_list ["1","2","3"] and season_data "2", only the second item is marked
            // playing and istop becomes 1.
            if (TextUtils.equals(sss, season_data)) {
                item.isPlaying = true;
                istop=i;
            } else {
                item.isPlaying = false;
            }
            numList.add(item);
        }
        numAdapter.setDatas(numList);
        numAdapter.notifyDataSetChanged();
        seasonRecycler.scrollToPosition(istop);
        // Choosing a season stores it, announces it with a SeasonChangeEvent and reloads the
        // episode list for that key.
        numAdapter.setLister(new SeasonNumAdapter.OnEpisodeSelectListener() {
            @Override
            public void onEpisodeSelected(String episodeNumber) {
                season_data = episodeNumber;
                EventBus.getInstance().post(new SeasonChangeEvent(season_data));
                loadMflxEps(season_data);
            }
        });

    }

    /**
     * Updates the download status of the episode whose id matches the event, notifying only that
     * row with the "tag" payload.
     */
    private void upDataUi(VideoDownloadInfo info) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The list is read and the adapter notified inside the Runnable passed to
                // ThreadUtils.runOnMainThread, so both happen on the thread that Runnable runs on.
                if (info != null) {

                    if (mPageDataList != null && mPageDataList.size() > 0) {
                        for (int i = 0; i < mPageDataList.size(); i++) {
                            EpisodeBean bean = mPageDataList.get(i);
                            DownloadItemBean itemBean = bean.itemBean;
                            // A movieId matches when it equals the episode's yid followed by "1"
                            // or "2"; for a yid of "abc", both "abc1" and "abc2" select that row.
                            if (TextUtils.equals(itemBean.yid + "1", info.movieId)) {
                                itemBean.setDownType(3);
                                itemBean.setDownStatus(info.status);
                                madapter.notifyItemChanged(i, "tag");
                                // Stops at the first match, so only one row changes per event.
                                break;
                            }
                            if (TextUtils.equals(itemBean.yid + "2", info.movieId)) {
                                itemBean.setDownType(3);
                                itemBean.setDownStatus(info.status);
                                madapter.notifyItemChanged(i, "tag");
                                break;
                            }
                        }

                    }
                }
            }
        });

    }

    /**
     * Same matching as upDataUi, but redraws the whole list instead of one row.
     */
    private void upDataUi2(VideoDownloadInfo info) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (info != null) {

                    if (mPageDataList != null && mPageDataList.size() > 0) {
                        for (int i = 0; i < mPageDataList.size(); i++) {
                            EpisodeBean bean = mPageDataList.get(i);
                            DownloadItemBean itemBean = bean.itemBean;
                            if (TextUtils.equals(itemBean.yid + "1", info.movieId)) {
                                itemBean.setDownType(3);
                                itemBean.setDownStatus(info.status);
                                madapter.notifyDataSetChanged();
                                break;
                            }
                            if (TextUtils.equals(itemBean.yid + "2", info.movieId)) {
                                itemBean.setDownType(3);
                                itemBean.setDownStatus(info.status);
                                madapter.notifyDataSetChanged();
                                break;
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Copies total size and progress into the matching episode and marks it with status 2 for the
     * row redraw.
     */
    private void upDateProgress(VideoDownloadInfo info) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    if (mPageDataList != null && mPageDataList.size() > 0) {
                        for (int i = 0; i < mPageDataList.size(); i++) {
                            EpisodeBean bean = mPageDataList.get(i);
                            DownloadItemBean itemBean = bean.itemBean;
                            if (TextUtils.equals(itemBean.yid + "1", info.movieId)
                                    || TextUtils.equals(itemBean.yid + "2", info.movieId)) {
                                // A row whose status is already 300 keeps its state, and the loop
                                // moves on to later rows instead of stopping.
                                if (itemBean.getDownStatus() != 300) {
                                    itemBean.setDownType(3);
                                    itemBean.setTotalSize(info.totalSize);
                                    itemBean.setProgress(info.progress);
                                    itemBean.setDownStatus(2);
                                    madapter.notifyItemChanged(i, "tag");
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Starts a download for one episode of the current season, or sends the user to install the
     * tools app or to the premium screen.
     */
    public void goDownload(EpisodeBean bean) {
        if (getActivity() != null) {
            // Stored download count, 0 when unset; with 2 a free user still downloads, with 3 the
            // premium screen opens instead. This method only reads the count.
            int num = (Integer) SpCache.getSpValue(getContext(), PrefKeys.DOWNLOAD_COUNT, 0);
            if (AppState.getInstance().hasPaidFlags()) {

                // Paid downloads are tagged "3"; the "" + concatenation turns a null season into
                // the text "null", unlike the "2" branch below.
                MovieDataManager.getInstance().addDownload(getContext(), movid, "" + season_data, bean.id + "", ttDetailBean.data.cover, ttDetailBean.data.title, this.season_data, bean.title, MoviePlayActivity.selectPlayingServerType, "3");
            } else {
                // Without the paid flag, downloads need the tools app and stop after three
                if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
                    if (num < 3) {
                        MovieDataManager.getInstance().addDownload(getContext(), movid, season_data, bean.id + "", ttDetailBean.data.cover, ttDetailBean.data.title, this.season_data, bean.title, MoviePlayActivity.selectPlayingServerType, "2");
                    } else {
                        // Shows the premium screen with code 10 once three downloads are counted.
                        PremiumActivity.startActivity(getActivity(), 10);
                    }
                } else {
                    if (getActivity() instanceof MoviePlayActivity) {
                        MoviePlayActivity moviePlay = (MoviePlayActivity) getActivity();
                        // Flags the host before the popup so it knows the tools dialog is open;
                        // closing the popup asks the host to show its install feedback.
                        moviePlay.isOpenToolsDialog=true;
                        PromoPopups.showAdPopup(getActivity(), 1, new PromoPopups.PopupCloser() {
                            @Override
                            public void close() {
                                moviePlay.showInstallToolsFeedback();
                            }
                        });
                    }
                    // Reported whenever the tools app is missing, including when the host is not a
                    // MoviePlayActivity and no popup is shown.
                    EventReporter.reportCompoundB(movid, ttDetailBean.data.title, StringResources.decode(new byte[]{}, new byte[]{}), "1", StringResources.decode(new byte[]{}, new byte[]{}), 0, 12, bean.id + "", "", "", "", "1");
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so the bus no longer delivers events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Accepts only messages with arg1 1002 and an alive host activity; msg.what picks the handler,
     * and what values 5, 6, 7 and 17 share the single-row update.
     */
    @Subscribe
    public void onEvent(Message msg) {
        if (!ResourceUtil.isActivityAlive(getActivity())) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (msg.arg1 != 1002) {
            return;
        }
        switch (msg.what) {
            case 5:
                upDataUi((VideoDownloadInfo) msg.obj);
                break;
            case 6:
                upDataUi((VideoDownloadInfo) msg.obj);
                break;
            case 7:
                upDataUi((VideoDownloadInfo) msg.obj);
                break;
            case 16:
                upDateProgress((VideoDownloadInfo) msg.obj);
                break;
            case 17:
                upDataUi((VideoDownloadInfo) msg.obj);
                break;
            case 18:
                // What value 18 uses the variant that redraws the whole list.
                upDataUi2((VideoDownloadInfo) msg.obj);
                break;
            default:
                break;
        }

    }

    /**
     * Replaces the detail data and season, then rebuilds and rescrolls the season picker; the
     * episode list is not reloaded here. showPop must have run first, since numAdapter is created
     * there.
     */
    public void upData(MovieDetailBean2 ttDetailBean,String season_data) {
        this.ttDetailBean=ttDetailBean;
        this.season_data=season_data;
        int istop=0;
        // Cleared first so the picker holds one item per season rather than the old items plus the
        // new ones.
        numList.clear();
        for (int i = 0; i < this.ttDetailBean.data.ssn_list.size(); i++) {
            String sss = this.ttDetailBean.data.ssn_list.get(i);
            SeasonBean item = new SeasonBean();
            item.num = sss;
            if (TextUtils.equals(sss, this.season_data)) {
                item.isPlaying = true;
                istop=i;
            } else {
                item.isPlaying = false;
            }
            numList.add(item);
        }
        numAdapter.setDatas(numList);
        numAdapter.notifyDataSetChanged();
        seasonRecycler.scrollToPosition(istop);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.p11display_effect;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
