/*
 * Shows one tab's feed as a paged, two-column staggered list that is filled from a form request to
 * the tab's URL. newInstance puts the URL, force flag, name, color and params into the arguments,
 * and onActivityCreated reads them back. It then builds the list and either loads at once or waits
 * for lazyLoad. Each response is turned into a flat list of HomePageData rows and passed whole to
 * HomeFeedAdapter. Pull-to-refresh, load-more and retry move the shared page counter, while "more"
 * clicks inside a section page through that section on its own. Two event channels scroll the
 * visible tab to the top, redraw it, or remove rows by position.
 */
package com.talrarel.pro.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.HomePageData;
import com.talrarel.pro.data.bean.FormBean;
import com.talrarel.pro.data.bean.MoreDataResponse;
import com.talrarel.pro.data.event.PlayPositionEvent;
import com.talrarel.pro.data.event.AdPositionEvent;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.ui.adapter.HomeFeedAdapter;
import com.talrarel.pro.ui.widget.CustomRecyclerView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 按tab地址分页加载列表数据的fragment
 */
public class FeedTabFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeFeedAdapter.OnMoreClickListener {
    public static final String TAG = "";
    /**
     * Binding created in onCreateView; the views below stay null until then, and initview runs
     * later from onActivityCreated, so they are bound by the time it touches them.
     */
    Unbinder unBind;
    @BindView(R.id.diRQ)
    CustomRecyclerView recyclerView;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.dJBf)
    RelativeLayout rootView;
    @BindView(R.id.dlds)
    View ly_progress;
    /**
     * Created in initview; setDataNotify hands it the whole dataList after every successful load.
     */
    private HomeFeedAdapter radioAdapter;
    /**
     * Flat row list shown by the adapter: a page-1 response clears it before rebuilding, later
     * pages append, and the Rx event handlers remove rows from it by index.
     */
    private List<HomePageData> dataList;

    /**
     * One-based page sent with each request: onLoadMore raises it before the request, refresh and
     * retry reset it to 1, and a failed request lowers it again when above 1.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Read from the arguments; when true the first load starts in onActivityCreated instead of
     * waiting for lazyLoad. loadData clears it.
     */
    private boolean forceLoad;
    /**
     * Set by the first loadData so lazyLoad starts at most one load; later loads come only from
     * refresh, load-more, retry or forceLoad.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated, so a lazyLoad call that comes before the views are set up does
     * nothing.
     */
    private boolean viewCreated = false;
    /**
     * Marks the next section header as the first one, which gets type -3 instead of 3. It is reset
     * only for page 1, so headers appended from later pages get type 3.
     */
    private boolean firstTitle = true;
    private boolean isFirstShow = true;

    private String tabName;
    private String tabUrl;
    private String mBgColor;
    /**
     * Form parameters sent with every list request; only the arguments carry them, and
     * onActivityCreated reads them back.
     */
    private ArrayList<FormBean.Params> mParams;
    /**
     * Rx subscription from toSubscribeEvents; onDestroyView unsubscribes it.
     */
    private Subscription subscription;

    /**
     * Values go into the Bundle, which the fragment system keeps across re-creation. They are also
     * set straight on the fields, and onActivityCreated passes those fields as defaults when it
     * reads the Bundle back. Keys come from StringResources.decode and must match the ones used
     * for reading.
     */
    public static FeedTabFragment newInstance(String url, boolean force, String text, ArrayList<FormBean.Params> params, String colorStr) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), force);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), colorStr);
        bundle.putSerializable(StringResources.decode(new byte[]{}, new byte[]{}), params);
        FeedTabFragment tabFragment = new FeedTabFragment();
        tabFragment.setArguments(bundle);
        tabFragment.tabUrl = url;
        tabFragment.tabName = text;
        tabFragment.mBgColor = colorStr;
        return tabFragment;
    }

    @Override
    public void setViewText() {
    }

    /**
     * Starts a load only after onActivityCreated has prepared the views and before any load has
     * run; after that, load stays true and this does nothing.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The registration check keeps a second call from registering this instance again;
        // onDestroyView unregisters it.
        if (!com.talrarel.pro.util.EventBus.getDefault().isRegistered(this))
            com.talrarel.pro.util.EventBus.getDefault().register(this);
        viewCreated = true;
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResources.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
            tabUrl = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), tabUrl);
            mBgColor = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), mBgColor);
            mParams = (ArrayList<FormBean.Params>) getArguments().getSerializable(StringResources.decode(new byte[]{}, new byte[]{}));
        }
        // initview has to run before loadData: loadData uses the progress view and retry button,
        // and its callback fills dataList and the adapter that initview creates.
        initview();
        if (forceLoad)
            loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment must; ButterKnife then fills
        // the annotated view fields from this view.
        View view = inflater.inflate(R.layout.q17ignored_front, container, false);
        unBind = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Starts the Rx subscription, applies the optional background color, and sets up the
     * two-column list with the adapter. Color.parseColor throws IllegalArgumentException for a
     * color string it cannot parse.
     */
    private void initview() {
        toSubscribeEvents();
        if (!TextUtils.isEmpty(mBgColor)) rootView.setBackgroundColor(Color.parseColor(mBgColor));
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView.setFocusableInTouchMode(false);//禁用recycleview的焦点
        recyclerView.setFocusable(false);//禁用recycleview的焦点
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views attached to the cache, so scrolling back shows
        // them without rebinding.
        recyclerView.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // A private pool that keeps at most 5 spare holders of view type 101; other view types use
        // the pool's default limit.
        recycledViewPool.setMaxRecycledViews(101, 5);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter gets the same background color as the root view, or white when no color was
        // given.
        radioAdapter = new HomeFeedAdapter(mActivity, 0, tabName,
                TextUtils.isEmpty(mBgColor) ? Color.WHITE : Color.parseColor(mBgColor), 5);
        radioAdapter.setOnMoreClick(this);
        recyclerView.setAdapter(radioAdapter);

    }

    @Override
    public void onDestroyView() {
        // Unregistering and unsubscribing here stops both event channels from reaching this
        // fragment after its views are gone.
        super.onDestroyView();
        com.talrarel.pro.util.EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when both the parent fragment and this tab are marked visible to the user, so
        // only the tab on screen reacts to a shared scroll-to-top event.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            // 回到顶部并刷新
            if (TextUtils.equals(event, PrefKeys.eventScrollTop)) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    // autoRefresh makes the layout call onRefresh, which resets page to 1 and
                    // reloads.
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The page is raised before the request. If it fails, onCodeReceived lowers it, so the
        // next load-more asks for the same page again. For example, a failed page 3 sets page back
        // to 2, and the next load-more requests 3.
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Page 1 makes the callback clear dataList before adding rows. Refreshes pass false, so
        // they are not reported to EventReporter.
        page = 1;
        loadData(false);
    }

    @OnClick(R.id.dEYj)
    public void retryClick() {
        // Retry starts again from page 1 and reports its outcome, like the first load.
        page = 1;
        loadData(true);
    }

    /**
     * reportEvent decides whether the outcome and response time go to EventReporter. Only the
     * first load and retries pass true.
     */
    private void loadData(boolean reportEvent) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        // Request time in whole seconds, sent as a string; for example 12345678 ms becomes
        // "12345".
        long serverTime = currentTimeMillis / 1000L;
        ApiService.submitFormWithParams(tabUrl, mParams, page, pagesize, serverTime + "", new StatusListener() {
            @Override
            public void onMessageReceived(int code, String message) {
                final long responseTime = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                // Both indicators are closed whatever started the load, since one callback serves
                // refresh, load-more and first load.
                finishRefresh();
                finishLoadMore(true);
                // dataList is cleared only when page 1 arrives, so the old rows stay in the list
                // until the response has come back.
                if (page == 1) dataList.clear();
                MovieListResponse2 response = JsonUtils.fromJson2(message, MovieListResponse2.class);
                // A response that fails to parse or has no rows counts as empty. It is reported as
                // status "1" when rows exist and "3" when not, and setNoMoreData(true) stops the
                // footer from offering further loads.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    if (reportEvent)
                        EventReporter.reportRunStatus("1", "", tabName, responseTime + "");
                    dealWithData(response);
                } else {
                    finishLoadMore(false);
                    if (reportEvent)
                        EventReporter.reportRunStatus("3", "", tabName, responseTime + "");
                }
            }

            @Override
            public void onCodeReceived(int code, String msg) {
                // Code -2 is reported as status "2" with no message, and any other code as "4"
                // with the server message.
                if (reportEvent) {
                    long finalt = System.currentTimeMillis() - startTime;
                    if (code == -2)
                        EventReporter.reportRunStatus("2", "", tabName, finalt + "");
                    else
                        EventReporter.reportRunStatus("4", msg, tabName, finalt + "");
                }
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
                // Puts back the page that onLoadMore raised so it can be asked for again; page 1
                // is left as is.
                if (page > 1)
                    page--;
            }
        });

    }

    /**
     * Always closes the load-more footer; passing false also marks the list as having no more
     * data.
     */
    private void finishLoadMore(boolean ishav) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!ishav)
                smartRefreshLayout.setNoMoreData(true);
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Turns one response into rows. On page 1 a shortcut row (type 11) comes first. A row whose
     * secname matches a fixed StringResources key becomes a banner (type 4) at index 0. Rows with
     * data_type "1" to "11" add an optional header and a content row (type 0), and page 1 also
     * gets a type 2 row. For example, a page 1 with shortcuts and rows of data_type "1", "7", "3"
     * gives types 11, -3, 0, 0, 2, 3, 0.
     */
    private void dealWithData(MovieListResponse2 response) {
        if (page == 1) {
            firstTitle = true;
            if (response.getShortcut() != null && response.getShortcut().size() > 0) {
                HomePageData sectionBean = new HomePageData();
                sectionBean.type = 11;
                sectionBean.smallTagsData = response.getShortcut();
                dataList.add(sectionBean);
            }
        }
        for (int i = 0; i < response.getData().size(); i++) {
            MovieListResponse2.DataBeanX dataBeanX = response.getData().get(i);
            if (TextUtils.equals(dataBeanX.getSecname(), StringResources.decode(new byte[]{}, new byte[]{}))) {
                HomePageData sectionBean = new HomePageData();
                sectionBean.type = 4;
                sectionBean.videoType = dataBeanX.getInfo_type();
                sectionBean.data_type=dataBeanX.getData_type();
                sectionBean.secname = dataBeanX.getSecname();
                sectionBean.secdisplayname = dataBeanX.getName();
                sectionBean.bannerData = dataBeanX.getData();
                //轮播图置顶
                dataList.add(0, sectionBean);
                // continue skips the type 2 step below, so when the row at index 1 is a banner,
                // page 1 gets no type 2 row.
                continue;
            }
            //开关打开时不展示data_type==4的数据
            if (PreferenceUtils.getBoolean(mActivity, PrefKeys.keyHideType4, false)
                    && TextUtils.equals(dataBeanX.getData_type(), "4")) continue;


            // 只有这些data_type 才展示
            if (TextUtils.equals("1", dataBeanX.getData_type()) || TextUtils.equals("2", dataBeanX.getData_type()) ||
                    TextUtils.equals("3", dataBeanX.getData_type()) ||
                    TextUtils.equals("4", dataBeanX.getData_type()) || TextUtils.equals("5", dataBeanX.getData_type()) ||
                    TextUtils.equals("6", dataBeanX.getData_type()) || TextUtils.equals("7", dataBeanX.getData_type()) ||
                    TextUtils.equals("8", dataBeanX.getData_type()) || TextUtils.equals("9", dataBeanX.getData_type())
                    || TextUtils.equals("10", dataBeanX.getData_type()) || TextUtils.equals("11", dataBeanX.getData_type())) {
                //这几种数据类型不展示头部数据
                if (!TextUtils.equals("7", dataBeanX.getData_type()) && !TextUtils.equals("9", dataBeanX.getData_type()) &&
                        !TextUtils.equals("10", dataBeanX.getData_type()) &&
                        !TextUtils.equals("11", dataBeanX.getData_type())) {
                    // Only the first header since the last page-1 load is type -3. It and the
                    // content row after it copy the playlist key, info type and names. The "see
                    // all" text is copied only when seeall is "1".
                    HomePageData sectionBean = new HomePageData();
                    if (firstTitle) {
                        firstTitle = false;
                        sectionBean.type = -3;
                    } else {
                        sectionBean.type = 3;
                    }
                    sectionBean.mlist_id = dataBeanX.getPlaylist_key();
                    sectionBean.videoType = dataBeanX.getInfo_type();
                    sectionBean.data_type=dataBeanX.getData_type();
                    sectionBean.secdisplayname = dataBeanX.getName();
                    sectionBean.secname = dataBeanX.getSecname();
                    sectionBean.open_mode = dataBeanX.getOpen_mode();
                    if (TextUtils.equals("1", dataBeanX.getSeeall()))
                        sectionBean.moreTitle = dataBeanX.getSeeall_value();
                    dataList.add(sectionBean);
                }
                HomePageData sectionBean = new HomePageData();
                sectionBean.type = 0;
                sectionBean.total = dataBeanX.getTotal();
                sectionBean.cover = dataBeanX.getCover();
                sectionBean.link1 = dataBeanX.getLink1();
                sectionBean.link2 = dataBeanX.getLink2();
                sectionBean.subtitle = dataBeanX.getSubtitle();
                sectionBean.open_mode = dataBeanX.getOpen_mode();
                sectionBean.mlist_id = dataBeanX.getPlaylist_key();
                sectionBean.secdisplayname = dataBeanX.getName();
                sectionBean.secname = dataBeanX.getSecname();
                sectionBean.videoType = dataBeanX.getInfo_type();
                if (TextUtils.equals("1", dataBeanX.getSeeall()))
                    sectionBean.moreTitle = dataBeanX.getSeeall_value();
                sectionBean.display_type = dataBeanX.getDisplay_type();
                sectionBean.data_type=dataBeanX.getData_type();
                // Feature items come from the first data entry's tvshow_info, else from its
                // movies_20, and filter_no records how many there were. Chart data is used only
                // when data is empty.
                if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
                    if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
                        sectionBean.featureData = dataBeanX.getData().get(0).getTvshow_info();
                        sectionBean.filter_no = sectionBean.featureData.size();
                    } else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
                        sectionBean.featureData = dataBeanX.getData().get(0).getMovies_20();
                        sectionBean.filter_no = sectionBean.featureData.size();
                    }
                } else if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
                    //chart列表
                    sectionBean.featureChartsData = dataBeanX.getData_charts();
                }
                // Types 5, 9 and 11 also keep the whole data list as bannerData, and filter_no is
                // overwritten with its size.
                if (TextUtils.equals(dataBeanX.getData_type(), "5") || TextUtils.equals(dataBeanX.getData_type(), "9")
                        ||TextUtils.equals(dataBeanX.getData_type(), "11")) {
                    sectionBean.bannerData = dataBeanX.getData();
                    if (dataBeanX.getData() != null)
                        sectionBean.filter_no = dataBeanX.getData().size();
                }
                sectionBean.moreflag = dataBeanX.getMoreflag();// 显示、隐藏“更多”的标志
                dataList.add(sectionBean);
            }
            // Page 1 only: the type 2 row goes after the second response row when there are two or
            // more, or after the only row when there is one. Rows that were skipped or hidden
            // still count for the index, and a banner or hidden row at index 1 means no type 2
            // row.
            if (page == 1) {
                if (response.getData().size() >= 2 && i == 1) {
                    HomePageData sectionBean1 = new HomePageData();
                    sectionBean1.type = 2;
                    dataList.add(sectionBean1);
                } else if (response.getData().size() < 2 && response.getData().size() - 1 == i) {
                    HomePageData sectionBean2 = new HomePageData();
                    sectionBean2.type = 2;
                    dataList.add(sectionBean2);
                }
            }
        }
        setDataNotify();
    }

    /**
     * Hands the adapter the rebuilt list and scrolls by one pixel, then redraws the whole list
     * with notifyDataSetChanged.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        recyclerView.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
        isFirstShow = false;
    }

    // 按分区类型加载下一页数据并刷新对应条目
    @Override
    public void onClick(HomePageData sectionBean, int position) {
        // Picks the paging endpoint and the list to extend from the section's videoType. Branches
        // are checked in order and the first match wins, so the second branch takes its videoType
        // only when mlist_id is "1". Each call asks for 9 items, except the empty-videoType
        // branch, which asks for 4. Each one passes the section's own page counter and the
        // filter_no set in dealWithData.
        if (TextUtils.equals(sectionBean.videoType, StringResources.decode(new byte[]{}, new byte[]{}))) {
            ApiService.fetchPageList(sectionBean.page, 9, sectionBean.mlist_id, sectionBean.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String response) {
                    MoreDataResponse newdetailBean = JsonUtils.fromJson2(response, MoreDataResponse.class);
                    if (newdetailBean != null && newdetailBean.getData() != null) {
                        // The section page moves up on any parsed response, even an empty one, and
                        // never on failure.
                        sectionBean.page++;
                        // Items from stars_info are converted by BeanConvertUtils and appended to
                        // bannerData. moreflag becomes "0" once the list length equals the server
                        // total, e.g. 18 held plus 9 received against a total of 27.
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> infoBeans = newdetailBean.getData().getStars_info();
                        // An empty page sets moreflag to "0" without waiting for the total to
                        // match, then redraws the item.
                        if (infoBeans.size() == 0) {
                            sectionBean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        sectionBean.bannerData.addAll(BeanConvertUtils.toDataBeans(infoBeans));
                        if (newdetailBean.getData().getTotal() == sectionBean.bannerData.size())
                            sectionBean.moreflag = "0"; //No more data available !
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int code, String msg) {
                    // Failure leaves the data and section page as they are and only redraws the
                    // clicked item.
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(sectionBean.videoType, StringResources.decode(new byte[]{}, new byte[]{}))
                && TextUtils.equals(sectionBean.mlist_id, "1")) {
            // Same flow as above, but movies_info items go straight into featureData.
            ApiService.fetchCommentPage(sectionBean.page, 9, sectionBean.mlist_id, sectionBean.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String response) {
                    MoreDataResponse newdetailBean = JsonUtils.fromJson2(response, MoreDataResponse.class);
                    if (newdetailBean != null && newdetailBean.getData() != null) {
                        sectionBean.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> infoBeans = newdetailBean.getData().getMovies_info();
                        if (infoBeans.size() == 0) {
                            sectionBean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        sectionBean.featureData.addAll(infoBeans);
                        if (newdetailBean.getData().getTotal() == sectionBean.featureData.size())
                            sectionBean.moreflag = "0"; //No more data available !
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int code, String msg) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(sectionBean.videoType, StringResources.decode(new byte[]{}, new byte[]{}))) {
            // Same flow with fetchPageRange: movies_info items go into featureData.
            ApiService.fetchPageRange(sectionBean.page, 9, sectionBean.mlist_id, sectionBean.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String response) {
                    MoreDataResponse newdetailBean = JsonUtils.fromJson2(response, MoreDataResponse.class);
                    if (newdetailBean != null && newdetailBean.getData() != null) {
                        sectionBean.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> infoBeans = newdetailBean.getData().getMovies_info();
                        if (infoBeans.size() == 0) {
                            sectionBean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        sectionBean.featureData.addAll(infoBeans);
                        if (newdetailBean.getData().getTotal() == sectionBean.featureData.size())
                            sectionBean.moreflag = "0"; //No more data available !
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int code, String msg) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(sectionBean.videoType, "")) {
            // Sections with an empty videoType page by 4 through fetchMessages, adding movies_info
            // to featureData.
            ApiService.fetchMessages(sectionBean.page, 4, sectionBean.mlist_id, sectionBean.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String response) {
                    MoreDataResponse newdetailBean = JsonUtils.fromJson2(response, MoreDataResponse.class);
                    if (newdetailBean != null && newdetailBean.getData() != null) {
                        sectionBean.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> infoBeans = newdetailBean.getData().getMovies_info();
                        if (infoBeans.size() == 0) {
                            sectionBean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        sectionBean.featureData.addAll(infoBeans);
                        if (newdetailBean.getData().getTotal() == sectionBean.featureData.size())
                            sectionBean.moreflag = "0"; //No more data available !
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int code, String msg) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        } else if (TextUtils.equals(sectionBean.videoType, StringResources.decode(new byte[]{}, new byte[]{}))) {
            // Same flow with fetchDetailPage, but the tvshow_info list is appended to featureData.
            ApiService.fetchDetailPage(sectionBean.page, 9, sectionBean.mlist_id, sectionBean.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String response) {
                    MoreDataResponse newdetailBean = JsonUtils.fromJson2(response, MoreDataResponse.class);
                    if (newdetailBean != null && newdetailBean.getData() != null) {
                        sectionBean.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> infoBeans = newdetailBean.getData().getTvshow_info();
                        if (infoBeans.size() == 0) {
                            sectionBean.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        sectionBean.featureData.addAll(infoBeans);
                        if (newdetailBean.getData().getTotal() == sectionBean.featureData.size())
                            sectionBean.moreflag = "0"; //No more data available !
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int code, String msg) {
                    if (radioAdapter != null)
                        radioAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only calls the base class; the visibility flag it sets is what onEvent and the Rx
        // handler check.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void toSubscribeEvents() {
        //接收事件
        subscription = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o == null || !getUserVisibleHint()) return;
                if (o instanceof PlayPositionEvent) {
                    PlayPositionEvent event = (PlayPositionEvent) o;
                    // Removes two neighbouring rows at the event position, because the second
                    // remove takes the row that slid into that index. It needs at least position +
                    // 2 rows; for example, with 10 rows and position 3 the original rows 3 and 4
                    // go.
                    if (dataList != null && dataList.size() > event.position + 1) {
                        dataList.remove(event.position);
                        dataList.remove(event.position);
                    }
                } else if (TextUtils.equals(o.toString(), StringResources.decode(new byte[]{}, new byte[]{}))) {
                    if (radioAdapter != null)
                        radioAdapter.notifyDataSetChanged();
                } else if (o instanceof AdPositionEvent) {
                    AdPositionEvent event = (AdPositionEvent) o;
                    //只有 ad_location =5 广告，所在fragment才需要接收事件
                    if (event.adLocation != 5) return;
                    // Removes the one row at the event position, only when that index exists in
                    // dataList.
                    if (dataList != null && dataList.size() > event.position) {
                        dataList.remove(event.position); //删除广告数据
                    }
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }
}
