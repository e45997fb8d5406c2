/*
 * Builds a home list with a header, a downloads section and, when allowed, a trending section, and
 * keeps the downloads entry updated as downloads progress. Each resume runs loadTrindingData,
 * which may fetch trending data once and then calls initData. initData loads cached download items
 * off the main thread, and setData and loadData rebuild Datalist and dataList on the main thread
 * before handing them to the adapter. Message events from the download side either start a reload
 * or patch the first entry in place. A MovieHomeEvent stores the movie and opens the unlock
 * dialog, and a later result with request code 256 queues a download for that stored movie.
 */
package com.talrarel.pro.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.R;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.cache.CacheManager;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.bean.ShowPage;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.HomeSection;
import com.talrarel.pro.data.bean.CategoryBean;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.event.MovieHomeEvent;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.MovieDetailActivity;
import com.talrarel.pro.ui.adapter.HomeAdapter;
import com.talrarel.pro.ui.dialogs.VipAdDialog;
import com.talrarel.pro.ui.popwindow.ShareTargetPopup;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HomeTrendingFragment extends BaseFragment {
    /**
     * Sections handed to the adapter; loadData clears and rebuilds this list each time.
     */
    private java.util.List<HomeSection> dataList = new java.util.ArrayList();
    /**
     * At most one synthesized entry built from a non-type-6 task, always in slot 0 when present,
     * followed by every cached item that has a type-6 task; the update methods treat an empty
     * movie id in slot 0 as that synthesized entry.
     */
    private java.util.List<DownloadItem> Datalist = new java.util.ArrayList();
    @BindView(R.id.dABm)
    RecyclerView rcyv;
    private Context context;
    private HomeAdapter madapter;
    @BindView(R.id.dJRs)
    FrameLayout fl_eps_info;
    @BindView(R.id.ddKf)
    LinearLayout control_progress_bar;
    @BindView(R.id.dEYj)
    Button btn_retry;
    private boolean isCheck = false;
    private com.talrarel.pro.data.bean.ShowPage movieTreadingBean;
    private VipAdDialog unLockVideoDialog;
    private ShareTargetPopup moviePopup;
    /**
     * Movie from the latest MovieHomeEvent, read again in onActivityResult to build the download.
     */
    private MovieListResponse2.DataBeanX.DataBean.Movies20Bean currentDBean;
    /**
     * Reads the disk cache on a worker thread, then sorts and calls setData on the main thread, so
     * Datalist and the adapter are only changed on the UI thread.
     */
    private void initData() {
        ThreadUtils.executeAsync(new java.lang.Runnable() {
            public void run() {
                final java.util.List<DownloadItem> list = CacheManager.loadValidItems();
                ThreadUtils.runOnMainThread(new java.lang.Runnable() {
                    public void run() {
                        CacheManager.sortByFileTime(list);
                        setData(list);
                    }
                });
            }
        });
    }
    private void initview() {
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // The context field must already be set, which onViewCreated does before calling initview.
        madapter = new HomeAdapter(context);
        madapter.setOnMoreClick(new HomeAdapter.OnHomeClickListener() {
            @Override
            public void onItemClick(ShowPage.ShowItem itemMdata) {
                // Reports the click before opening the detail screen for the chosen trending item.
                EventReporter.reportLoginEvent(9, itemMdata.getId(), itemMdata.getTitle());
                MovieDetailActivity.StartMyActivity(getActivity(),itemMdata.getId());
            }

            @Override
            public void onClick(CategoryBean itemMdata, int tag) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(manager);
        rcyv.setAdapter(madapter);

        // Fills the list as soon as the view exists; onResume then loads it again through
        // loadTrindingData.
        initData();
    }
    private void loadData() {
        dataList.clear();
        // Type 0 is the header section and type 1 wraps Datalist; the adapter receives them in
        // that order, with the optional type-2 trending section last.
        HomeSection hsection = new HomeSection();
        hsection.type=0;

        HomeSection section = new HomeSection();

        section.type=1;
        section.dlData = Datalist;

        dataList.add(hsection);
        dataList.add(section);

        // The trending section is shown only when the list is empty or starts with a type-6 item
        if (Datalist.size() > 0 ? Datalist.get(0).type == 6 : true){
            // Stays null until a banner fetch parses successfully, so the trending section is left
            // out until then.
            if(movieTreadingBean != null){
                List<com.talrarel.pro.data.bean.ShowPage.ShowItem> data = movieTreadingBean.data;
                if(data != null && data.size() > 0){
                    HomeSection  section3 = new HomeSection();
                    section3.type=2;
                    section3.MData = movieTreadingBean.data;
                    dataList.add(section3);
                }
            }
        }
        madapter.setDatas(dataList);
        madapter.notifyDataSetChanged();
    }
    /**
     * Reads a stored string first; when it is empty, the network is skipped and only downloads are
     * reloaded. When trending data is already held, it is reused. Otherwise the banner is fetched,
     * and both callbacks call initData, so downloads refresh whether the fetch succeeds or fails.
     */
    private void loadTrindingData() {
        String bannerContent = PreferenceUtils.getString2(ResourceUtil.getContext(), StringResources.decode(new byte[]{}, new byte[]{}), "");
        if(TextUtils.isEmpty(bannerContent)){
            initData();
             return;
        }
        TextUtils.equals(bannerContent,"");
        if(movieTreadingBean != null) {
            initData();
            return;
        }
        ApiService.fetchBanner(new StatusListener() {
            @Override
            public void onCodeReceived(int ret, String msg) {
                initData();
                System.out.println("");
            }
            @Override
            public void onMessageReceived(int ret, String data) {
                // Kept in the field, so later resumes take the early return above and do not fetch
                // again.
                movieTreadingBean = JsonUtils.fromJson2(data, com.talrarel.pro.data.bean.ShowPage.class);
                initData();
            }
        });
    }
    /**
     * Runs two passes over the sorted cache. Example: A has tasks [type 6], and B has tasks [type
     * 3, type 6]. The first pass skips A, builds one entry from B's type-3 task and stops. The
     * second pass adds A and then B, giving [synthesized, A, B].
     */
    private void setData(java.util.List<DownloadItem> list) {
        Datalist.clear();
        for (DownloadItem item : list) {
            if(Datalist.size()>0){
                break;
            }
            java.util.List<com.talrarel.pro.data.bean.DownloadTask> Tlist = com.talrarel.pro.dservice.mservice.MovieDataManager.getInstance().findItemsByList(item.getMovie_id());
            for (DownloadTask mTask : Tlist
            ) {
                if(Datalist.size()>0){
                    break;
                }
                // Only the first non-type-6 task is copied; its title, poster, progress and status
                // are taken, but not its movie id.
                if(mTask.type != 6 && Datalist.size()==0){
                    DownloadItem data = new DownloadItem();
                    data.title = mTask.title;
                    data.downPosterUrl = mTask.downPosterUrl;
                    data.setProgress(mTask.getProgress());
                    data.setDownStatus(mTask.getDownStatus());
                    Datalist.add(data);
                }
            }
        }
        for (DownloadItem Vitem : list) {
            java.util.List<com.talrarel.pro.data.bean.DownloadTask> Tlist = com.talrarel.pro.dservice.mservice.MovieDataManager.getInstance().findItemsByList(Vitem.getMovie_id());
            for (DownloadTask mTask : Tlist
            ) {
                // An item is added once, even when several of its tasks are type 6, because of the
                // break.
                if(mTask.type == 6){
                    Datalist.add(Vitem);
                    break;
                }
            }
        }
        loadData();
    }
    /**
     * When no synthesized entry sits in slot 0, this only starts an async reload, and the check
     * below sees the current list, so nothing is patched on this call. Otherwise it copies size,
     * progress, status, speed and poster from the info into slot 0 and marks it type 3.
     */
    private void upDataUi(VideoDownloadInfo obj) {
        VideoDownloadInfo t=obj;
        if(t==null){
            return;
        }
        if(Datalist.size()==0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id())){
            initData();
        }
        if(Datalist.size() > 0){
            if(TextUtils.isEmpty(Datalist.get(0).getMovie_id())){
                DownloadItem item = Datalist.get(0);
                item.setType(3);
                item.setTotalSize(obj.totalSize);
                item.setProgress(obj.progress);
                item.setDownStatus(obj.status);
                item.loadingLength = obj.loadingLength;
                item.speed = obj.speed;
                item.downPosterUrl = obj.posterUrl;
                try {
                    if (obj.videoFrom == 0) {
                        // Source 0 keeps only the last segment after splitting on the decoded
                        // separator.
                        String[] temp = obj.name.split(StringResources.decode(new byte[]{}, new byte[]{}));
                        item.title = temp[temp.length - 1];
                    } else {
                        // Other sources join the last two segments with nothing between them:
                        // "Show&&S1&&E2" gives "S1E2".
                        String[] temp = obj.name.split("&&");
                        item.title = temp[temp.length - 2] + temp[temp.length - 1];
                    }
                } catch (Exception e) {
                    item.title = "";
                }
                // Posting defers the adapter update to the view's message queue instead of running
                // it inside the event callback.
                rcyv.post(new Runnable() {
                    @Override
                    public void run() {
                        madapter.upItemData(item);
                    }
                });
            }
        }
    }
    /**
     * Same patching as upDataUi, except the status is always set to 2, the adapter is updated at
     * once, and the titles are joined with "-": "Show&&S1&&E2" gives "S1-E2".
     */
    private void upDateProgress(VideoDownloadInfo obj){
        VideoDownloadInfo t = obj;
        if(t==null){
            return;
        }
        if(Datalist.size()==0 || !TextUtils.isEmpty(Datalist.get(0).getMovie_id())){
            initData();
        }
        if(Datalist.size() > 0){
            if(TextUtils.isEmpty(Datalist.get(0).getMovie_id())){
                DownloadItem it = Datalist.get(0);
                it.setType(3);
                it.setTotalSize(obj.totalSize);
                it.setProgress(obj.progress);
                it.setDownStatus(2);
                it.loadingLength = obj.loadingLength;
                it.speed = obj.speed;
                it.downPosterUrl = obj.posterUrl;
                try {
                    if (obj.videoFrom == 0) {
                        String[] temp = obj.name.split(StringResources.decode(new byte[]{}, new byte[]{}));
                        it.title = temp[temp.length - 1];
                    } else {
                        String[] temp = obj.name.split("&&");
                        it.title = temp[temp.length - 2] + "-" + temp[temp.length - 1];
                    }
                } catch (Exception e) {
                    it.title = "";
                }
                madapter.upItemData(it);
            }
        }
    }
    /**
     * Ignores events once the host activity is gone and handles only messages with arg1 1002.
     * Codes -2, -1 and 5 reload, 16 updates progress, and 6, 7, 8, 17 and 18 patch the entry; any
     * other code is ignored.
     */
    @Subscribe
    public void onEvent(Message msg) {
        if (!ResourceUtil.isActivityAlive(getActivity())) {
            return;
        }
        if(msg != null && msg.arg1 == 1002){
            switch (msg.what) {
                case -2:
                    initData();
                    break;
                case -1:
                    initData();
                    break;
                case 5:
                    initData();
                    break;
                case 6:
                    upDataUi((VideoDownloadInfo)msg.obj);
                    break;
                case 7:
                    upDataUi((VideoDownloadInfo)msg.obj);
                    break;
                case 8:
                    upDataUi((VideoDownloadInfo)msg.obj);
                    break;
                case 16:
                    upDateProgress((VideoDownloadInfo)msg.obj);
                    break;
                case 17:
                    upDataUi((VideoDownloadInfo)msg.obj);
                    break;
                case 18:
                    upDataUi((VideoDownloadInfo)msg.obj);
                    break;
            }
        }
    }
    /**
     * For request code 256 with a stored movie, builds a download item and passes it to
     * MovieDataManager2. Colons become spaces only in the file name, so "Alien: Covenant" gives
     * "Alien  Covenant", while the title keeps the colon.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256) {
            if (currentDBean != null) {
                DownloadItem item = new DownloadItem();
                item.setMovie_id(currentDBean.getId());
                item.videofrom = 0;
                item.setVideoType(StringResources.decode(new byte[]{}, new byte[]{}));
                item.downPosterUrl = currentDBean.getCover();
                String name = currentDBean.getTitle();
                if (name.contains(":")) {
                    item.setFileName(name.replace(":", " "));
                } else {
                    item.setFileName(name);
                }
                item.setTitle(currentDBean.getTitle());
                MovieDataManager2.getInstance().addDownload(item, context);
            }
        }
    }
    @Override
    protected void setViewText() {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e11item_smartly;
    }

    @Override
    protected void lazyLoad() {

    }
    /**
     * Runs on the main thread. Refresh and login events only redraw the list; a MovieHomeEvent
     * stores the movie before the dialog opens, so onActivityResult can use it.
     */
    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            public void call(Object event) {
                // Compares with equals, so the event must be equal to the stored refresh key and
                // not merely the same type.
                if (event.equals(PrefKeys.REFRESH_EVENT)) {
                    madapter.notifyDataSetChanged();
                } else if (event instanceof MovieHomeEvent) {
                    currentDBean = ((MovieHomeEvent) event).movieHomeBean;
                    showLockDialog(currentDBean);
                } else if (event instanceof com.talrarel.pro.data.event.LoginEvent) {
                    madapter.notifyDataSetChanged();
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }
    /**
     * Registration is checked first because the view can be created again while the fragment stays
     * registered.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!com.talrarel.pro.util.EventBus.getDefault().isRegistered(this)) {
            com.talrarel.pro.util.EventBus.getDefault().register(this);
        }
        context = getActivity();
        initview();
    }
    /**
     * Unregisters in onDestroy, matching the view-time registration, so Message events keep
     * arriving while only the view is torn down.
     */
    public void onDestroy() {
        super.onDestroy();
        com.talrarel.pro.util.EventBus.getDefault().unregister(this);
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Reloads trending data and downloads on every resume. The adapter null check covers a resume
     * that happens before initview has built it.
     */
    public void onResume() {
        super.onResume();
        loadTrindingData();
        if((Boolean) SpCache.getSpValue(context, PrefKeys.KEY_ON_RESUME, false)){
            if(madapter != null) {
                madapter.setisonResume(true);
            }
        }
    }
    /**
     * Returns early while the unlock dialog or the share popup is showing, so repeated
     * MovieHomeEvents cannot stack windows.
     */
    public void showLockDialog(final MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie) {

        if (this.unLockVideoDialog != null && this.unLockVideoDialog.isShowing()) {
            return;
        }

        if (this.moviePopup != null && this.moviePopup.isShowing()) {
            return;
        }

        this.unLockVideoDialog = new VipAdDialog(this.mActivity, "2", movie.getTitle(), movie.getId(), new VipAdDialog.Listener() {

            @Override
            public void onVipConfirmed() {

            }

            @Override
            public void onSubmitConfirmed() {
                // Asks for the share text; the popup is created in the callback and kept in
                // moviePopup, which the guard above checks.
                ShareUtils.fetchLockMessage(HomeTrendingFragment.this.mActivity, StringResources.decode(new byte[]{}, new byte[]{}), movie.getId(),
                        movie.getTitle(),
                        new ShareUtils.TextCallback() {
                            @Override
                            public void onTextReady(String text, String title) {
                                moviePopup = new ShareTargetPopup(HomeTrendingFragment.this.mActivity, text, title);
                            }
                        });
            }
        }, this.getResources().getConfiguration().orientation);
        this.unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog is reported as a billing event for this movie.
                EventReporter.reportBillingEvent("2", movie.getId(), movie.getTitle(), "3");
            }
        });
        this.unLockVideoDialog.show();
    }

}
