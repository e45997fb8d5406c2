/*
 * Shows one tab of a home feed as a two-column staggered list, fetching pages from a server and
 * flattening each response into HomePageData rows for HomeFeedAdapter. newInstance packs the tab's
 * URL, name, background color, form params and a force-load flag into arguments. onActivityCreated
 * reads them back, builds the list in initview, and loads at once only when forced; otherwise
 * lazyLoad starts the first load. Pull-to-refresh resets page to 1, load-more raises it, and a
 * failed request steps it back. Taps on a section's "more" control fetch extra items into that one
 * row, and bus events can scroll to top, redraw or remove rows.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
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
import com.talrarel.pro.util.ListUtils;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import com.talrarel.pro.util.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as its own refresh, load-more and adapter more-click listener, so the paging state in page,
 * dataList and the adapter is all held by this one instance.
 */
public class TabListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeFeedAdapter.OnMoreClickListener {
    public static final String TAG = "";
    Unbinder unBind;
    @BindView(R.id.dJBf)
    RelativeLayout rootView;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.diRQ)
    CustomRecyclerView rcyv;
    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.dlds)
    View ly_progress;
    /**
     * One-based page index sent with each request. onRefresh and retryClick set it to 1,
     * onLoadMore adds 1, and a failure above page 1 subtracts 1, so the next load-more asks for
     * the same page again.
     */
    private int page = 1;
    /**
     * Number of sections asked for per request, sent unchanged with every page.
     */
    private int pagesize = 30;
    private HomeFeedAdapter radioAdapter;
    private String tabUrl, tabName, mBgColor;
    /**
     * Flat row list given to the adapter. It is created in initview, cleared by the success
     * callback only when page is 1, appended to by dealWithData, and has rows removed by the bus
     * handlers.
     */
    private List<HomePageData> dataList;
    /**
     * Set at the start of every loadData so lazyLoad starts at most one automatic first load;
     * refresh, load-more and retry call loadData directly and ignore this flag.
     */
    private boolean load = false;
    /**
     * Stays false until onActivityCreated has bound the views and built the adapter, which
     * loadData and its callback need, so lazyLoad cannot load earlier.
     */
    private boolean viewCreated = false;

    /**
     * When true, onActivityCreated loads immediately instead of waiting for lazyLoad; loadData
     * clears it.
     */
    private boolean forceLoad;
    /**
     * Marks that no title row has been added yet in the current first-page build. The first title
     * row gets type -3 and later ones type 3; dealWithData resets the flag only when page is 1.
     */
    private boolean firstTitle = true;
    private ArrayList<FormBean.Params> mParams;
    /**
     * Kept so onDestroyView can cancel the bus stream started in toSubscribeEvents.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.q17ignored_front, container, false);
        // Binds the @BindView fields to this inflated layout and keeps the returned Unbinder in
        // unBind.
        unBind = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The registration check stops a repeated onActivityCreated from registering twice;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        // Each getString passes the current field as its default, so a key missing from the
        // arguments keeps the value newInstance already set on the field.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResources.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
            tabUrl = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), tabUrl);
            mBgColor = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), mBgColor);
            // getSerializable gives null for a missing key, and mParams is then sent with the
            // request as it is.
            mParams = (ArrayList<FormBean.Params>) getArguments()
                    .getSerializable(StringResources.decode(new byte[]{}, new byte[]{}));
        }
        // Must run before any loadData, because it creates dataList and radioAdapter, which the
        // request callback uses.
        initview();
        if (forceLoad) {
            loadData(true);
        }
    }

    /**
     * Turns one response page into rows appended to dataList, then redraws the adapter. On page 1
     * a shortcut row of type 11 is added when shortcuts exist. A section whose secname matches the
     * decoded name becomes a banner row inserted at index 0. Other sections with data_type "1" to
     * "11" become an optional title row plus a content row. Sections with data_type "4" are
     * dropped when the KEY_HIDE_DATA_TYPE_4 preference is true.
     */
    private void dealWithData(MovieListResponse2 vidoesBean) {
        // Page 1 rows go into a list the callback has just cleared, so the shortcut row and the
        // spacer logic below apply only to a fresh list.
        if (page == 1) {
            firstTitle = true;
            boolean needCate = vidoesBean.getShortcut() != null && vidoesBean.getShortcut().size() > 0;
            if (needCate) {
                HomePageData aveItem = new HomePageData();
                aveItem.type = 11;
                aveItem.smallTagsData = vidoesBean.getShortcut();
                dataList.add(aveItem);
            }
        }
        List<MovieListResponse2.DataBeanX> arr = vidoesBean.getData();
        for (int i = 0; i < arr.size(); i++) {
            HomePageData item;
            MovieListResponse2.DataBeanX observeModel = vidoesBean.getData().get(i);
            if (TextUtils.equals(observeModel.getSecname(), StringResources.decode(new byte[]{}, new byte[]{}))) {
                item = new HomePageData();
                // With fewer than 3 items the banner is type 4 and keeps the list as it is. With 3
                // or 4 items it is type -4 and uses extendList with argument 1; with 5 or more,
                // argument 2. For example, 4 items give type -4 and argument 1.
                if (observeModel.getData().size() < 3) {
                    item.type = 4;
                    item.bannerData = observeModel.getData();
                } else {
                    item.type = -4;
                    if (observeModel.getData().size() < 5) {
                        item.bannerData = ListUtils.extendList(observeModel.getData(), 1);
                    } else {
                        item.bannerData = ListUtils.extendList(observeModel.getData(), 2);
                    }
                }

                item.data_type = observeModel.getData_type();
                item.videoType = observeModel.getInfo_type();
                item.secname = observeModel.getSecname();
                item.secdisplayname = observeModel.getName();
                // Inserting at 0 puts the banner above every existing row, including the shortcut
                // row and rows from earlier pages when it arrives on a later page.
                dataList.add(0, item);
            } else {
                // The empty branch skips the whole section, spacer logic included; a hidden type-4
                // section at index 1 on page 1 therefore adds no spacer.
                if (PreferenceUtils.getBoolean(mActivity, PrefKeys.KEY_HIDE_DATA_TYPE_4, false) && TextUtils
                        .equals(observeModel.getData_type(), "4")) {
                } else {
                    // Only data_type "1" through "11" produce rows. Any other value adds nothing
                    // for this section, but the spacer check below still runs for it.
                    if (TextUtils.equals("1", observeModel.getData_type()) || TextUtils
                            .equals("2", observeModel.getData_type()) || TextUtils
                            .equals("3", observeModel.getData_type()) || TextUtils
                            .equals("4", observeModel.getData_type()) || TextUtils
                            .equals("5", observeModel.getData_type()) || TextUtils
                            .equals("6", observeModel.getData_type()) || TextUtils
                            .equals("7", observeModel.getData_type()) || TextUtils
                            .equals("8", observeModel.getData_type()) || TextUtils
                            .equals("9", observeModel.getData_type()) || TextUtils
                            .equals("10", observeModel.getData_type()) || TextUtils
                            .equals("11", observeModel.getData_type())) {
                        // Types 7, 9, 10 and 11 get only a content row. Every other accepted type
                        // gets a title row first.
                        if (!(TextUtils.equals("7", observeModel.getData_type()) || TextUtils
                                .equals("9", observeModel.getData_type()) || TextUtils
                                .equals("10", observeModel.getData_type()) || TextUtils
                                .equals("11", observeModel.getData_type()))) {
                            item = new HomePageData();
                            // For example, sections of types 1, 7 and 2 on page 1 give title rows
                            // -3 for the first section and 3 for the third; the type-7 section
                            // gets none.
                            if (firstTitle) {
                                firstTitle = false;
                                item.type = -3;
                            } else {
                                item.type = 3;
                            }
                            item.mlist_id = observeModel.getPlaylist_key();
                            item.videoType = observeModel.getInfo_type();
                            item.data_type = observeModel.getData_type();
                            item.secdisplayname = observeModel.getName();
                            item.secname = observeModel.getSecname();
                            item.open_mode = observeModel.getOpen_mode();
                            // moreTitle is filled only when seeall is exactly "1"; otherwise it
                            // keeps its default.
                            if (TextUtils.equals("1", observeModel.getSeeall())) {
                                item.moreTitle = observeModel.getSeeall_value();
                            }
                            dataList.add(item);
                        }
                        // Content row, type 0, carrying the section's cover, links, subtitle and
                        // identifiers for the adapter.
                        item = new HomePageData();
                        item.type = 0;
                        item.total = observeModel.getTotal();
                        item.cover = observeModel.getCover();
                        item.link1 = observeModel.getLink1();
                        item.link2 = observeModel.getLink2();
                        item.subtitle = observeModel.getSubtitle();
                        item.open_mode = observeModel.getOpen_mode();
                        item.mlist_id = observeModel.getPlaylist_key();
                        item.secdisplayname = observeModel.getName();
                        item.secname = observeModel.getSecname();
                        item.videoType = observeModel.getInfo_type();
                        if (TextUtils.equals("1", observeModel.getSeeall())) {
                            item.moreTitle = observeModel.getSeeall_value();
                        }
                        item.display_type = observeModel.getDisplay_type();
                        item.data_type = observeModel.getData_type();
                        // When the section has data, the first entry's A20 list, if non-empty,
                        // becomes featureData and sets filter_no to its size. data_charts are used
                        // only when data is null or empty.
                        if (observeModel.getData() != null && observeModel.getData().size() > 0) {
                            if (observeModel.getData().get(0).getA20() != null && observeModel
                                    .getData().get(0).getA20().size() > 0) {
                                item.featureData = observeModel.getData().get(0).getA20();
                                item.filter_no = item.featureData.size();
                            }
                        } else if (observeModel.getData_charts() != null && observeModel
                                .getData_charts().size() > 0) {
                            item.featureChartsData = observeModel.getData_charts();
                        }
                        // Types 5, 9 and 11 also take the full data list as bannerData, and
                        // filter_no is overwritten with its size. For example, type 5 with 6
                        // entries whose first holds 3 A20 items ends with filter_no 6.
                        if (TextUtils.equals(observeModel.getData_type(), "5") ||
                                TextUtils.equals(observeModel.getData_type(), "9") ||
                                TextUtils.equals(observeModel.getData_type(), "11")
                        ) {
                            item.bannerData = observeModel.getData();
                            if (item.bannerData != null) {
                                item.filter_no = item.bannerData.size();
                            }
                        }
                        // The more-click handlers later set this to "0" once the section has no
                        // more items to fetch.
                        item.moreflag = observeModel.getMoreflag();
                        dataList.add(item);
                    }
                    // On the first page a spacer item follows the second section (or the only one)
                    if (page == 1) {
                        // The spacer is added at these indices even when that section produced no
                        // rows because its data_type is outside "1" to "11".
                        if (vidoesBean.getData().size() >= 2 && i == 1) {
                            item = new HomePageData();
                            item.type = 2;
                            dataList.add(item);
                        } else if (vidoesBean.getData().size() < 2 && vidoesBean.getData().size() - 1 == i) {
                            item = new HomePageData();
                            item.type = 2;
                            dataList.add(item);
                        }
                    }
                }
            }
        }
        // The quota check runs once per first-page load, not on later pages.
        if (page == 1)
            ShareUtils.checkQuota(getContext());
        setDataNotify();
    }

    /**
     * Passes dataList to the adapter, scrolls the list by one pixel, then redraws every row. A
     * full notify is used because dealWithData can insert at index 0, which shifts the positions
     * of existing rows.
     */
    private void setDataNotify() {

        radioAdapter.setDatas(dataList);
        rcyv.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();

    }

    /**
     * Ends the pull-to-refresh animation if the layout is bound; both request callbacks call it.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Always ends the load-more animation; with data false it also marks that there is no more
     * data, so the footer stops asking for pages.
     */
    private void finishLoadMore(boolean data) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!data) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Raises page before loading. isMore is false, so no run status is reported for these loads.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Back to the first page; the success callback clears dataList before rows are added
        // again.
        page = 1;
        loadData(false);
    }

    /**
     * Subscribes to bus events, applies the tab background, attaches the refresh listeners, and
     * sets up a two-column vertical staggered grid. The grid keeps up to 300 off-screen views and
     * uses its own view pool. The adapter gets tabName and the background color, or white when
     * none is set.
     */
    private void initview() {
        toSubscribeEvents();
        // Color.parseColor throws IllegalArgumentException for text it cannot parse; only null or
        // empty text is skipped here.
        if (!TextUtils.isEmpty(mBgColor))
            rootView.setBackgroundColor(Color.parseColor(mBgColor));
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rcyv.setRecycledViewPool(pool);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rcyv.setLayoutManager(manager);
        radioAdapter = new HomeFeedAdapter(mActivity, 0, tabName,
                TextUtils.isEmpty(mBgColor) ? Color.WHITE : Color.parseColor(mBgColor), 5);
        radioAdapter.setOnMoreClick(this);
        rcyv.setAdapter(radioAdapter);

    }

    /**
     * BaseFragment's lazy-load hook. It starts the first load only once the views exist and no
     * load has started yet.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    /**
     * Clears forceLoad, shows the progress view, hides retry, and requests the current page.
     * isMore is true only for the first load and retry, and it decides only whether EventReporter
     * is called; paging is driven by page.
     */
    private void loadData(final boolean isMore) {

        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        long publicTime = System.currentTimeMillis();
        // The timestamp is sent in whole seconds; for example, 12,345 ms becomes "12".
        long currentTime = publicTime / 1000;
        ApiService.submitFormWithParams(tabUrl, mParams, page, pagesize, currentTime + "",
                new StatusListener() {
                    @Override
                    public void onMessageReceived(int code, String data) {
                        // Elapsed milliseconds since the request started, used only in the
                        // run-status reports.
                        long timeConsuming = System.currentTimeMillis() - startTime;
                        ly_progress.setVisibility(View.GONE);
                        finishRefresh();
                        // This ends the load-more spinner; if the page turns out empty, the second
                        // call below also sets no-more-data.
                        finishLoadMore(true);
                        // Old rows are cleared only after a successful first-page response, so a
                        // failed refresh leaves them in place.
                        if (page == 1) {
                            dataList.clear();
                        }
                        MovieListResponse2 vidoesBean = JsonUtils
                                .fromJson2(data, MovieListResponse2.class);
                        // A response that cannot be parsed or has no sections stops here without
                        // calling dealWithData; page is not stepped back, and status "3" is
                        // reported for isMore loads.
                        if (vidoesBean == null || vidoesBean.getData() == null || vidoesBean
                                .getData().size() <= 0) {
                            finishLoadMore(false);
                            if (isMore) {
                                EventReporter
                                        .reportRunStatus("3", "",
                                                tabName, timeConsuming + "");
                            }
                            return;
                        }
                        if (isMore) {
                            EventReporter
                                    .reportRunStatus("1", "", tabName,
                                            timeConsuming + "");
                        }
                        dealWithData(vidoesBean);

                    }

                    // Failure path. For isMore loads, error code -2 is reported as "2" and any
                    // other code as "4" with errorData. The views are then reset and retry is
                    // shown. dataList is left untouched, and page steps back so load-more repeats
                    // it; for example, failing on page 3 leaves page at 2.
                    @Override
                    public void onCodeReceived(int errorCode, String errorData) {
                        if (isMore) {
                            long timeConsuming = System.currentTimeMillis() - startTime;
                            if (errorCode == -2) {
                                EventReporter
                                        .reportRunStatus("2", "",
                                                tabName, timeConsuming + "");
                            } else {
                                EventReporter
                                        .reportRunStatus("4",
                                                errorData, tabName, timeConsuming + "");

                            }

                        }
                        ly_progress.setVisibility(View.GONE);
                        finishRefresh();
                        finishLoadMore(true);
                        if (btnRetry != null) {
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                        if (page > 1) {
                            page--;
                        }
                    }
                }
        );
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated and the Rx subscription made in
        // initview, both of which run again when the view is recreated.
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Puts every value into the arguments and also sets tabUrl, tabName and mBgColor directly.
     * forceLoad and the params reach the instance only through the arguments, in
     * onActivityCreated.
     */
    public static TabListFragment newInstance(String tabUrl, boolean forceLoad, String tabName,
            ArrayList<FormBean.Params> params, String mBgColor) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), tabUrl);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), mBgColor);
        bundle.putSerializable(StringResources.decode(new byte[]{}, new byte[]{}), params);
        TabListFragment fragment = new TabListFragment();
        fragment.setArguments(bundle);
        fragment.tabUrl = tabUrl;
        fragment.tabName = tabName;
        fragment.mBgColor = mBgColor;
        return fragment;
    }

    /**
     * Fetches more items into one section row in place. The branches are tried in order and the
     * first match on videoType wins; the second branch also needs mlist_id "1". Each request sends
     * the row's page, a count (4 for empty videoType, 9 otherwise), mlist_id and filter_no. A row
     * matching no branch does nothing.
     */
    @Override
    public void onClick(HomePageData feedItem, int position) {
        if (TextUtils.equals(feedItem.videoType, StringResources.decode(new byte[]{}, new byte[]{}))) {
            ApiService.fetchPageList(feedItem.page, 9, feedItem.mlist_id, feedItem.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String data) {

                    MoreDataResponse response = JsonUtils.fromJson2(data, MoreDataResponse.class);
                    if (response != null && response.getData() != null) {
                        // page advances on any parsed response before the emptiness check; for
                        // example, a row on page 1 asks for page 2 next time.
                        feedItem.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20Beans = response.getData().getStars_info();
                        // An empty result marks the row as exhausted and redraws it without adding
                        // items.
                        if (movies20Beans.size() == 0) {
                            feedItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        // stars_info entries are converted with BeanConvertUtils.toDataBeans
                        // before joining bannerData; the other branches append to featureData.
                        feedItem.bannerData.addAll(BeanConvertUtils.toDataBeans(movies20Beans));
                        // The row is marked done only when the server total equals the list size
                        // exactly; for example, a total of 20 reached as 9+9+2 sets moreflag to
                        // "0" on the third fetch.
                        if (response.getData().getTotal() == feedItem.bannerData.size())
                            feedItem.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int errorCode, String errorData) {
                    // On failure the row is only redrawn; its page and items stay as they were, so
                    // the next tap asks for the same page.
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(feedItem.videoType, StringResources.decode(new byte[]{}, new byte[]{})) && TextUtils.equals(feedItem.mlist_id, "1")) {
            ApiService.fetchCommentPage(feedItem.page, 9, feedItem.mlist_id, feedItem.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String data) {

                    MoreDataResponse response = JsonUtils.fromJson2(data, MoreDataResponse.class);
                    if (response != null && response.getData() != null) {
                        feedItem.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20Beans = response.getData().getMovies_info();
                        if (movies20Beans.size() == 0) {
                            feedItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        feedItem.featureData.addAll(movies20Beans);
                        if (response.getData().getTotal() == feedItem.featureData.size())
                            feedItem.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int errorCode, String errorData) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(feedItem.videoType, StringResources.decode(new byte[]{}, new byte[]{}))) {
            ApiService.fetchPageRange(feedItem.page, 9, feedItem.mlist_id, feedItem.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String data) {

                    MoreDataResponse response = JsonUtils.fromJson2(data, MoreDataResponse.class);
                    if (response != null && response.getData() != null) {
                        feedItem.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20Beans = response.getData().getMovies_info();
                        if (movies20Beans.size() == 0) {
                            feedItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        feedItem.featureData.addAll(movies20Beans);
                        if (response.getData().getTotal() == feedItem.featureData.size())
                            feedItem.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int errorCode, String errorData) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(feedItem.videoType, "")) {
            // Asks for 4 items per fetch, unlike the 9 used by the other branches.
            ApiService.fetchMessages(feedItem.page, 4, feedItem.mlist_id, feedItem.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String data) {

                    MoreDataResponse response = JsonUtils.fromJson2(data, MoreDataResponse.class);
                    if (response != null && response.getData() != null) {
                        feedItem.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20Beans = response.getData().getMovies_info();
                        if (movies20Beans.size() == 0) {
                            feedItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        feedItem.featureData.addAll(movies20Beans);
                        if (response.getData().getTotal() == feedItem.featureData.size())
                            feedItem.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int errorCode, String errorData) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        } else if (TextUtils.equals(feedItem.videoType, StringResources.decode(new byte[]{}, new byte[]{}))) {
            // Takes tvshow_info from the response, where the branches above use stars_info or
            // movies_info.
            ApiService.fetchDetailPage(feedItem.page, 9, feedItem.mlist_id, feedItem.filter_no, new StatusListener() {
                @Override
                public void onMessageReceived(int code, String data) {

                    MoreDataResponse response = JsonUtils.fromJson2(data, MoreDataResponse.class);
                    if (response != null && response.getData() != null) {
                        feedItem.page++;
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20Beans = response.getData().getTvshow_info();
                        if (movies20Beans.size() == 0) {
                            feedItem.moreflag = "0";
                            radioAdapter.notifyItemChanged(position);
                            return;
                        }
                        feedItem.featureData.addAll(movies20Beans);
                        if (response.getData().getTotal() == feedItem.featureData.size())
                            feedItem.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void onCodeReceived(int errorCode, String errorData) {
                    if (radioAdapter != null) {
                        radioAdapter.notifyItemChanged(position);
                    }
                }
            });
        }
    }

    @OnClick(R.id.dEYj)
    public void retryClick() {
        page = 1;
        loadData(true);
    }

    @Subscribe
    public void onEvent(String event) {

        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, PrefKeys.EVENT_SCROLL_TO_TOP)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Subscribes on the main thread to the app's Rx bus, and reacts only while this fragment
     * reports visible. PlayPositionEvent removes two rows and AdPositionEvent with adLocation 5
     * removes one. An event whose text matches the decoded string redraws every row.
     */
    public void toSubscribeEvents() {
        subscription = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event == null) {
                            return;
                        }
                        if (getUserVisibleHint()) {
                            if (event instanceof PlayPositionEvent) {
                                PlayPositionEvent event1 = (PlayPositionEvent) event;
                                if (dataList != null) {
                                    // The check needs a row after the position. For example, with
                                    // 5 rows and position 3 both removals succeed, while position
                                    // 4 is ignored.
                                    if (dataList.size() > event1.position + 1) {
                                        // drops the item at the position and the one that followed it
                                        dataList.remove(event1.position);
                                        dataList.remove(event1.position);
                                    }
                                }
                            } else if (TextUtils.equals(event.toString(), StringResources.decode(new byte[]{}, new byte[]{}))) {
                                if (radioAdapter != null)
                                    radioAdapter.notifyDataSetChanged();
                            } else if (event instanceof AdPositionEvent) {
                                AdPositionEvent adPositionEvent = (AdPositionEvent) event;
                                // Only ad events with adLocation 5 concern this list; the others
                                // return early.
                                if (adPositionEvent.adLocation != 5) {
                                    return;
                                }
                                if (dataList != null) {
                                    // Removes a row only when the position is inside the list, so
                                    // an out-of-range position is ignored.
                                    if (dataList.size() > adPositionEvent.position) {
                                        dataList.remove(adPositionEvent.position);
                                    }
                                }
                            }
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }
}
