/*
 * Lists the episodes of one season of a series, each with a download action, above a horizontal
 * season selector that switches which season is listed. newInstance sets the detail bean, season,
 * id and source on the fragment. onActivityCreated registers for bus events and calls initView,
 * which wires both adapters and fills the list from the detail bean's eps_dict with no network
 * call. Tapping an episode runs goDownload, which queues a download, opens the premium screen or
 * shows a promo popup, depending on paid flags, an installed-app check and a stored download
 * count. Download updates arrive as bus Messages in onEvent and are applied on the main thread to
 * the row whose id matches.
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
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.ui.adapter.DownloadListAdapter2;
import com.talrarel.pro.ui.adapter.SeasonNumAdapter;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.chromecast.PromoPopups;

import java.util.ArrayList;
import java.util.List;

import com.talrarel.pro.util.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EpisodeListFragment extends BaseFragment {

    /**
     * Keys for the arguments Bundle built in newInstance; nothing in this class reads the
     * arguments back.
     */
    public static String TTDETAILBEAN = StringResources.decode(new byte[]{}, new byte[]{});
    public static String SEASON_Data = StringResources.decode(new byte[]{}, new byte[]{});
    public static String MOVID = StringResources.decode(new byte[]{}, new byte[]{});
    public static String SOURCE = StringResources.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.dmWW)
    RecyclerView h_rcyv;
    @BindView(R.id.dIQH)
    TextView tv_download_all;
    @BindView(R.id.dGOp)
    TextView tv_manage_task;
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dnzO)
    ImageView iv_close;
    @BindView(R.id.ddKf)
    LinearLayout control_progress_bar;
    @BindView(R.id.dEYj)
    Button btn_retry;
    private DownloadListAdapter2 madapter;
    public String seasonname;
    private SeasonNumAdapter numAdapter;
    /**
     * Source code from newInstance, forwarded to event reports and, as a string, to
     * SeasonNumAdapter.
     */
    private int mSource;
    /**
     * Optional callback, run when the close icon is tapped before the activity's back press.
     */
    private CloseListener closeLister;
    /**
     * 剧集列表
     */
    private List<EpisodeBean> mPageDataList;
    /**
     * Last episode passed to goDownload; it is stored before any paid or quota check, so it is set
     * even when no download is queued.
     */
    public EpisodeBean currentDownBean;

    public interface CloseListener {
        void close();
    }

    /**
     * The arguments Bundle and the direct field assignments carry the same values; initView and
     * the other methods use the fields.
     */
    public static EpisodeListFragment newInstance(String movid, MovieDetailBean2 ttDetailBean, String season_data, int source) {
        Bundle bundle = new Bundle();
        EpisodeListFragment introductoryFragment = new EpisodeListFragment();
        bundle.putSerializable(TTDETAILBEAN, ttDetailBean);
        bundle.putSerializable(SEASON_Data, season_data);
        bundle.putString(MOVID, movid);
        bundle.putInt(SOURCE, source);
        introductoryFragment.setArguments(bundle);
        // The argument names are hidden and alike, so the fields are set here rather than read back.
        introductoryFragment.ttDetailBean = ttDetailBean;
        introductoryFragment.season_data = season_data;
        introductoryFragment.movid = movid;
        introductoryFragment.mSource = source;
        return introductoryFragment;
    }

    /**
     * Source of all list data: data.ssn_list gives the season names for the selector, and
     * data.eps_dict maps a season name to its episodes.
     */
    public MovieDetailBean2 ttDetailBean;
    /**
     * Name of the selected season; the season selector changes it before reloading the list.
     */
    private String season_data;
    private String movid;

    @Override
    protected int getLayoutId() {
        return R.layout.p11display_effect;
    }


    /**
     * Labels come from StringResources by index, and the manage label joins two entries with a
     * space.
     */
    @Override
    protected void setViewText() {
        tv_download_all.setText(StringResources.getInstance().getText(146));
        tv_title.setText(StringResources.getInstance().getText(733));
        tv_manage_task.setText(StringResources.getInstance().getText(530) + " " + StringResources.getInstance().getText(670));
    }

    /**
     * Registration comes before the isAdded check, so a fragment that returns early still gets bus
     * events until onDestroy unregisters it; onEvent checks that the activity is alive before
     * doing anything.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!isAdded())
            return;
        initView();
    }

    private void initView() {
        try {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, then the back press runs whether or not a
                    // listener is set.
                    if (closeLister != null) {
                        closeLister.close();
                    }
                    getActivity().onBackPressed();
                }
            });
            madapter = new DownloadListAdapter2(getActivity(), ttDetailBean, movid, season_data);
            if (madapter == null)
                return;
            if (ttDetailBean != null)
                h_rcyv.setVisibility(View.VISIBLE);
            // the season selector is only shown for more than one season
            if (ttDetailBean.data.ssn_list == null || ttDetailBean.data.ssn_list.size() < 2) {
                h_rcyv.setVisibility(View.GONE);
            }

            rcyv.setLayoutManager(new LinearLayoutManager(getActivity()));


            // A tap tries the download, reports the tap with the row position and the season's
            // episode count, and then redraws every row.
            madapter.setOnMoreClick(new DownloadListAdapter2.OnMoreClickListener() {

                @Override
                public void onMoreClick(EpisodeBean curDownBean, int position) {
                    goDownload(curDownBean);
                    // The last report field is the stored play count, read from SpCache with a
                    // default of 0.
                    EventReporter.reportLargeRecord(movid, ttDetailBean.data.title, mSource, 50, curDownBean.id + "", curDownBean.title, 4, 2, seasonname, position, mPageDataList.size(), (Integer) SpCache.get(ResourceUtil.getContext(), PrefKeys.PLAY_COUNT_KEY, 0));
                    madapter.notifyDataSetChanged();
                }
            });
            rcyv.setAdapter(madapter);
            loadMflxEps(season_data);
            showPop();

        } catch (Exception e) {

        }

    }

    /**
     * Episodes come straight from eps_dict for the given season. Each episode gets a new
     * DownloadItemBean whose yid starts with the episode id followed by movid. The update handlers
     * match a download to a row when its movieId equals yid plus "1" or yid plus "2"; for example,
     * if yid is Y, a download with movieId Y2 updates that row.
     */
    private void loadMflxEps(String season) {
        seasonname = season;
        // The lookup is synchronous, so the progress bar is hidden again before the next frame is
        // drawn.
        control_progress_bar.setVisibility(View.VISIBLE);

        mPageDataList = ttDetailBean.data.eps_dict.get(season);
        control_progress_bar.setVisibility(View.GONE);
        for (int i = 0; i < mPageDataList.size(); i++) {
            EpisodeBean detailEpisodeBean = mPageDataList.get(i);
            DownloadItemBean itemBean = new DownloadItemBean();
            itemBean.yid = detailEpisodeBean.id + StringResources.decode(new byte[]{}, new byte[]{}) + movid + StringResources.decode(new byte[]{}, new byte[]{}) + StringResources.decode(new byte[]{}, new byte[]{});
            // A fresh item bean replaces any earlier one, so status and progress shown for these
            // episodes start over each time the season is loaded.
            detailEpisodeBean.itemBean = itemBean;
        }
        // Both callers pass season_data, so the adapter gets the same season that was looked up.
        madapter.setDatas(mPageDataList, season_data);
        madapter.notifyDataSetChanged();
    }

    /**
     * Builds one SeasonBean per name in ssn_list, marks the entry equal to season_data as playing,
     * and scrolls to it. For example, with seasons "1", "2", "3" and season_data "2", index 1 is
     * marked and scrolled into view. If no name matches, nothing is marked and the list scrolls to
     * index 0.
     */
    private void showPop() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        h_rcyv.setLayoutManager(linearLayoutManager);
        numAdapter = new SeasonNumAdapter(getActivity(), mSource + "");
        h_rcyv.setAdapter(numAdapter);
        int selectRowIndex = 0;

        for (int i = 0; i < ttDetailBean.data.ssn_list.size(); i++) {

            String num = ttDetailBean.data.ssn_list.get(i);


            SeasonBean numBean = new SeasonBean();
            numBean.num = num;
            if (TextUtils.equals(num, season_data)) {
                selectRowIndex = i;
                numBean.isPlaying = true;
            } else {
                numBean.isPlaying = false;
            }
            numList.add(numBean);
        }

        numAdapter.setDatas(numList);
        numAdapter.notifyDataSetChanged();
        h_rcyv.scrollToPosition(selectRowIndex);
        // Choosing a season updates season_data first, because loadMflxEps hands season_data to
        // the adapter. It then posts SeasonChangeEvent for other listeners and reloads the episode
        // list.
        numAdapter.setLister(new SeasonNumAdapter.OnEpisodeSelectListener() {
            @Override
            public void onEpisodeSelected(String season) {
                season_data = season;
                EventBus.getInstance().post(new SeasonChangeEvent(season_data));
                loadMflxEps(season_data);
            }
        });
    }

    /**
     * Backing list for the season selector, filled by showPop.
     */
    List<SeasonBean> numList = new ArrayList<>();

    /**
     * Paid users get the download queued with a final argument of "3". Otherwise, if the share
     * target app is installed, the download is queued with "2" while the stored download count is
     * below 3; at 3 or more the premium screen opens with code 10. For example, a count of 2
     * downloads and a count of 3 opens premium. Without that app, an ad popup with an empty close
     * callback is shown and reported. The count is only read in this method.
     */
    private void goDownload(EpisodeBean curDownBean) {
        EventReporter.reportLoginEvent(9, movid + "_" + curDownBean.id, ttDetailBean.data.title);
        // The event above is reported even when the fragment is no longer attached to an activity.
        if (getActivity() == null)
            return;


        currentDownBean = curDownBean;

        int download_num = (Integer) SpCache.get(getContext(), PrefKeys.DOWNLOAD_COUNT_KEY, 0);

        if (AppState.getInstance().hasPaidFlags()) {

            MovieDataManager.getInstance().addDownload(getContext(), movid, "" + season_data, curDownBean.id + "",
                    ttDetailBean.data.cover, ttDetailBean.data.title, season_data, curDownBean.title, MoviePlayActivity.selectPlayingServerType, "3");
        } else if (ShareIntents.isAppInstalled(App.getAppContext(), ShareIntents.getShareTargetPackage())) {
            if (download_num < 3) {

                MovieDataManager.getInstance().addDownload(getContext(), movid, season_data, curDownBean.id + "",
                        ttDetailBean.data.cover, ttDetailBean.data.title, season_data, curDownBean.title, MoviePlayActivity.selectPlayingServerType, "2");
            } else {
                PremiumActivity.startActivity(getActivity(), 10);
            }
        } else {
            PromoPopups.showAdPopup(getActivity(), 1, new PromoPopups.PopupCloser() {
                @Override
                public void close() {
                }
            });
            EventReporter.reportCompoundB(movid, ttDetailBean.data.title, StringResources.decode(new byte[]{}, new byte[]{}), "1", StringResources.decode(new byte[]{}, new byte[]{}), 0, 12, curDownBean.id + "", "", "", "", "1");
        }
    }

    /**
     * Only messages with arg1 1002 are handled. A what of 5, 6, 7 or 17 updates one row's status,
     * 16 updates progress, and 18 updates status and redraws the whole list. message.obj is cast
     * to VideoDownloadInfo, so any other payload type throws ClassCastException.
     */
    @Subscribe
    public void onEvent(Message message) {

        if (!ResourceUtil.isActivityAlive(getActivity()) || message == null)
            return;
        switch (message.arg1) {
            case 1002:
                switch (message.what) {
                    case 5:
                        VideoDownloadInfo info1 = (VideoDownloadInfo) message.obj;

                        upDataUi(info1); //视频信息刷新
                        break;
                    case 6:
                        VideoDownloadInfo info2 = (VideoDownloadInfo) message.obj;
                        upDataUi(info2); //视频信息刷新
                        break;
                    case 7:
                        VideoDownloadInfo info3 = (VideoDownloadInfo) message.obj;
                        upDataUi(info3); //视频信息刷新
                        break;
                    case 16:
                        VideoDownloadInfo info4 = (VideoDownloadInfo) message.obj;
                        upDateProgress(info4);//进行时刷新
                        break;
                    case 17:
                        VideoDownloadInfo info5 = (VideoDownloadInfo) message.obj;
                        upDataUi(info5);
                        break;
                    case 18:
                        VideoDownloadInfo info6 = (VideoDownloadInfo) message.obj;
                        upDataUi2(info6);
                        break;
                    default:
                        break;
                }
                break;
            default:
        }
    }

    /**
     * Empty, because initView fills the list from the detail bean.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Pairs with the registration in onActivityCreated, so no bus events reach the fragment after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收下载进度变化事件，刷新详情
     */


    private void upDataUi(final VideoDownloadInfo info) {
        // The work is posted to the main thread because it changes item beans and the adapter.
        // Only the first row whose yid plus "1" or "2" equals info.movieId is updated: its down
        // type is set to 3, the download status is copied, and just that row is redrawn with the
        // "tag" payload.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (info == null)
                    return;
                if (mPageDataList == null)
                    return;
                if (mPageDataList.size() <= 0)
                    return;
                for (int i = 0; i < mPageDataList.size(); i++) {
                    EpisodeBean item = mPageDataList.get(i);
                    DownloadItemBean itemBean = item.itemBean;
                    if (TextUtils.equals(itemBean.yid + "1", info.movieId) || TextUtils.equals(itemBean.yid + "2", info.movieId)) {
                        itemBean.setDownType(3);
                        itemBean.setDownStatus(info.status);
                        madapter.notifyItemChanged(i, "tag");
                        return;
                    }
                }
            }
        });

    }

    /**
     * Uses the same row match and field updates as upDataUi, but redraws the whole list rather
     * than one row.
     */
    private void upDataUi2(final VideoDownloadInfo info) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (info == null)
                    return;
                if (mPageDataList == null)
                    return;
                if (mPageDataList.size() <= 0)
                    return;
                for (int i = 0; i < mPageDataList.size(); i++) {
                    EpisodeBean item = mPageDataList.get(i);
                    DownloadItemBean itemBean = item.itemBean;
                    if (TextUtils.equals(itemBean.yid + "1", info.movieId) || TextUtils.equals(itemBean.yid + "2", info.movieId)) {
                        itemBean.setDownType(3);
                        itemBean.setDownStatus(info.status);
                        madapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });

    }

    /**
     * Uses the same row match, but skips rows whose status is already 300. For a matching row it
     * copies total size and progress, forces status 2, and redraws only that row.
     */
    private void upDateProgress(final VideoDownloadInfo info) {
        /**
         * 进度刷新
         */
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (info == null)
                    return;
                if (mPageDataList == null)
                    return;
                if (mPageDataList.size() <= 0)
                    return;
                for (int i = 0; i < mPageDataList.size(); i++) {

                    EpisodeBean item = mPageDataList.get(i);
                    DownloadItemBean itemBean = item.itemBean;
                    if ((TextUtils.equals(itemBean.yid + "1", info.movieId) ||
                            TextUtils.equals(itemBean.yid + "2", info.movieId)) && itemBean.getDownStatus() != 300) {
                        itemBean.setDownType(3);
                        itemBean.setTotalSize(info.totalSize);
                        itemBean.setProgress(info.progress);
                        itemBean.setDownStatus(2);
                        madapter.notifyItemChanged(i, "tag");
                        return;
                    }
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
