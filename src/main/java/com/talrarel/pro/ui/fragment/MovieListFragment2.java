/*
 * Shows one tab's home feed as a two-column staggered list. The feed is built from a preloaded
 * MovieListResponse2 or fetched page by page, and falls back to a separately paged screen list
 * once the feed's reported page count and total match. Refresh, load-more, the retry button and a
 * scroll-to-top event reset or advance the page counters and then call loadData, which picks the
 * source. dealWithData and dealWithData2 turn responses into HomePageData rows in the shared
 * dataList, and setDataNotify hands that list to HomeFeedAdapter. loadData touches bound views and
 * dataList, so it needs onActivityCreated to have run initview first; section "more" clicks fetch
 * extra items into a single row in place.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.MovieOrTvScreenResponse;
import com.talrarel.pro.data.bean.HomePageData;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.bean.MovieChunkResponse;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.data.event.AdPositionEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.adapter.HomeFeedAdapter;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.ui.widget.CustomRecyclerView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ListUtils;
import com.talrarel.pro.util.BeanConvertUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.talrarel.pro.util.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements SmartRefreshLayout's refresh and load-more listeners and the adapter's more-click
 * callback, so all paging input arrives through this class's own methods.
 */
public class MovieListFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, HomeFeedAdapter.OnMoreClickListener {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rcyv)
    CustomRecyclerView rcyv;
    @BindView(R.id.ly_progress)
    View ly_progress;
    @BindView(R.id.iv_bg_pro)
    ThemeImageView iv_bg_pro;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    private HomeFeedAdapter radioAdapter;
    /**
     * Feed handed in by newInstance. While it is non-null, loadData renders it without a network
     * call; refresh, load-more and scroll-to-top clear it so later loads go to the network.
     */
    private MovieListResponse2 mMovieHomeBean;



    Unbinder unBind;
    /**
     * Page of the main feed for fetchSearch. It starts at 1, onLoadMore raises it, a failed
     * request lowers it again, and refresh and retry reset it. Page 1 also decides when dataList
     * is cleared and head rows are added.
     */
    private int page = 1;
    private int pagesize = 30;
    /**
     * Page of the fallback list from getScreenList; it advances only after a successful
     * dealWithData2 and is reset together with page.
     */
    private int rPage = 1;
    private int rPageSize = 30;
    private String tabName;
    /**
     * Set by the first loadData and never cleared, so lazyLoad starts at most one load.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated before initview, so lazyLoad cannot run before the bound views and
     * dataList exist.
     */
    private boolean viewCreated = false;
    /**
     * Marks that the next section header is the first one, which gets type -3 instead of 3; reset
     * only when dealWithData handles page 1.
     */
    private boolean firstTitle = true;
    /**
     * Rows given to the adapter. Created in initview and cleared only on a successful page-1
     * fetchSearch; otherwise rows are only added or inserted.
     */
    private List<HomePageData> dataList;
    /**
     * When true, onActivityCreated loads at once instead of waiting for lazyLoad; loadData clears
     * it.
     */
    private boolean forceLoad;
    /**
     * Page count and total from the last feed response, with -1 meaning not yet known. When both
     * are known and equal, loadData switches to the fallback list; for example pagecnt 5 and total
     * 5 send the next load to getScreenList.
     */
    private int mPagecnt = -1;
    private int mTotal = -1;
    /**
     * Handle from toSubscribeEvents, unsubscribed in onDestroyView.
     */
    private Subscription subscription;

    /**
     * The bean goes into the arguments bundle and also straight into the field. onActivityCreated
     * reads it back from the arguments, which Android keeps when it recreates the fragment.
     */
    public static MovieListFragment2 newInstance(boolean forceLoad, MovieListResponse2 homeBean, String tabName) {
        Bundle args = new Bundle();
        args.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(StringResources.decode(new byte[]{}, new byte[]{}), homeBean);
        args.putString(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
        MovieListFragment2 fragment = new MovieListFragment2();
        fragment.setArguments(args);
        fragment.mMovieHomeBean = homeBean;
        return fragment;
    }

    /**
     * Only inflates and binds; unBind holds the ButterKnife binding, and setup that needs the
     * views waits for onActivityCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_movie_list2, container, false);
        unBind = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Loads only if the view is set up and nothing has loaded yet; any later call does nothing.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guarded so that repeated onActivityCreated calls register this fragment only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewCreated = true;
        // Arguments overwrite forceLoad, tabName and the bean set by newInstance; a stored object
        // of another type leaves mMovieHomeBean as it was.
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResources.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}));
            Serializable homeBean = getArguments().getSerializable(StringResources.decode(new byte[]{}, new byte[]{}));
            if (homeBean instanceof MovieListResponse2) {
                mMovieHomeBean = (MovieListResponse2) homeBean;
            }
        }
        // The background placeholder stays visible until a response or the preloaded bean has been
        // handled.
        iv_bg_pro.setVisibility(View.VISIBLE);
        initview();
        // With forceLoad false, the first load waits for lazyLoad.
        if (forceLoad) {
            loadData();
        }

    }


    /**
     * 注册订阅事件
     */
    public void toSubscribeEvents() {
        // Each event on the shared Rx stream is handled on the main thread, and subscription keeps
        // the handle so onDestroyView can stop it.
        subscription = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object result) {
                if (result == null) {
                    return;
                }
                // Events are ignored while the fragment is not visible to the user.
                if (getUserVisibleHint()) {
                    // A string equal to the decoded constant rebinds every row.
                    if (TextUtils.equals(result.toString(), StringResources.decode(new byte[]{}, new byte[]{}))) {
                        if (null != radioAdapter) {
                            radioAdapter.notifyDataSetChanged();
                        }
                    } else if (result instanceof AdPositionEvent) {
                        AdPositionEvent adPositionEvent = (AdPositionEvent) result;
                        // Only adLocation 2 concerns this list.
                        if (adPositionEvent.adLocation != 2) {
                            return;
                        }
                        // Bounds check: position 4 needs at least five rows, otherwise nothing is
                        // removed.
                        if (dataList != null && dataList.size() > adPositionEvent.position) {
                            dataList.remove(adPositionEvent.position);
                        }
                    }
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }

    /**
     * Creates the event subscription and an empty dataList, routes refresh and load-more to this
     * fragment, and attaches HomeFeedAdapter to a two-column vertical staggered grid.
     */
    private void initview() {
        toSubscribeEvents();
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
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcyv.setLayoutManager(layoutManager);
        radioAdapter = new HomeFeedAdapter(mActivity, 0, tabName, 2);
        radioAdapter.setOnMoreClick(this);
        rcyv.setAdapter(radioAdapter);
    }

    /**
     * Picks the source: the preloaded bean if present, the fallback screen list once the main feed
     * is used up, otherwise the current fetchSearch page. Both network paths hide the progress
     * views and end the refresh and load-more animations in their success and failure callbacks.
     */
    private void loadData() {
        load = true;
        // Setting load and clearing forceLoad first keeps lazyLoad from starting a second load.
        forceLoad = false;
        // Preloaded data is rendered synchronously, without showing the progress view.
        if (mMovieHomeBean != null) {
            iv_bg_pro.setVisibility(View.GONE);
            dealWithData(mMovieHomeBean);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Equal, known values from the last dealWithData mean the main feed has nothing further,
        // so this request uses getScreenList with rPage instead of page.
        if (mPagecnt == mTotal && mPagecnt != -1) {
            ApiService.getScreenList("1", "100", "100", rPage, rPageSize, "100", new StatusListener() {
                @Override
                public void onCodeReceived(int code, String msg) {
                    ly_progress.setVisibility(View.GONE);
                    iv_bg_pro.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (null != btnRetry && page == 1) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onMessageReceived(int code, String msg) {
                    ly_progress.setVisibility(View.GONE);
                    iv_bg_pro.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    // A response that fails to parse, or lacks data or ainfo, leaves the list
                    // unchanged.
                    MovieOrTvScreenResponse searchInfoResponse = JsonUtils.fromJson(msg, MovieOrTvScreenResponse.class);
                    if (null != searchInfoResponse) {
                        MovieOrTvScreenResponse.MovieOrTVScreenBean1 temp = searchInfoResponse.data;
                        if (temp != null) {
                            List<SearchResultBean.SearchMovieDetailBean2> searchMovieDetailBeans = temp.ainfo;
                            if (searchMovieDetailBeans != null) {
                                dealWithData2(searchMovieDetailBeans);
                            }
                        }
                    }
                }
            });
        } else {
            // videoId takes the first qualifying history id and videoIds a comma-separated list of
            // all qualifying ids; with no qualifying history both stay empty when sent to
            // fetchSearch.
            String videoId = "";
            String videoIds = "";
            ArrayList<DownloadItem2> historyList = BeanConvertUtils.toDownloadItems(MovieDataManager.getInstance().getHistory());
            if (historyList != null && historyList.size() > 0) {
                BeanConvertUtils.sort(historyList);
                //只取播放进度超过一分钟的记录
                for (DownloadItem2 data : historyList) {
                    if (data.playProgress > 60 * 1000) {
                        if (TextUtils.isEmpty(videoId)) {
                            videoId = data.movieId;
                            videoIds = data.movieId + ",";
                        } else {
                            // No comma is appended for an id equal to the last history entry's id.
                            // Example: qualifying A, B, C with C last in history gives "A,B,C"; if
                            // the last entry is D and did not qualify, the result is "A,B,C,".
                            if (TextUtils.equals(data.movieId, historyList.get(historyList.size() - 1).movieId)) {
                                videoIds += data.movieId;
                            } else {
                                videoIds += (data.movieId + ",");
                            }
                        }
                    }

                }
            }
            ApiService.fetchSearch(videoId, videoIds, page, pagesize, new StatusListener() {
                @Override
                public void onCodeReceived(int code, String msg) {
                    ly_progress.setVisibility(View.GONE);
                    iv_bg_pro.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (null != btnRetry && page == 1) {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again.
                    if (page > 1) {
                        page--;
                    }

                }

                @Override
                public void onMessageReceived(int code, String msg) {
                    ly_progress.setVisibility(View.GONE);
                    iv_bg_pro.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    // Rows are cleared only once the first page has arrived, so a failed refresh
                    // keeps the old rows.
                    if (page == 1) {
                        dataList.clear();
                    }
                    MovieListResponse2 searchInfoResponse = JsonUtils.fromJson(msg, MovieListResponse2.class);
                    // An empty or unparsable page ends paging, because finishLoadMore(false) sets
                    // the no-more-data state.
                    if (null != searchInfoResponse && searchInfoResponse.getData() != null && searchInfoResponse.getData().size() > 0) {
                        dealWithData(searchInfoResponse);
                    } else {
                        finishLoadMore(false);
                    }

                }
            });
        }
    }

    /**
     * Turns a feed page into rows and records pagecnt and total for loadData's choice of source.
     * Page 1 first adds a type 11 shortcut row when shortcuts exist, then a type 9 row. Each
     * section becomes either a banner inserted at index 0 or a header plus a type 0 content row;
     * page 1 also gets a type 2 row and the favorites block. It ends with setDataNotify.
     */
    private void dealWithData(MovieListResponse2 searchInfoResponse) {
        mPagecnt = searchInfoResponse.getPagecnt();
        mTotal = searchInfoResponse.getTotal();
        if (page == 1) {
            firstTitle = true;
            if (searchInfoResponse.getShortcut() != null && searchInfoResponse.getShortcut().size() > 0) {
                HomePageData homeItemTop = new HomePageData();
                homeItemTop.type = 11;
                homeItemTop.smallTagsData = searchInfoResponse.getShortcut();
                dataList.add(homeItemTop);
            }
            HomePageData homeItem = new HomePageData();
            homeItem.type = 9;
            dataList.add(homeItem);
        }
        for (int i = 0; i < searchInfoResponse.getData().size(); i++) {
            MovieListResponse2.DataBeanX bean = searchInfoResponse.getData().get(i);
            HomePageData homeItemBanner;
            // Sections whose secname matches the decoded constant become banner rows, put at index
            // 0 ahead of everything already in the list.
            if (TextUtils.equals(bean.getSecname(), StringResources.decode(new byte[]{}, new byte[]{}))) {
                homeItemBanner = new HomePageData();
                // Fewer than 3 items stay as a type 4 banner. With 3 or 4 items the banner is type
                // -4 and extended with argument 1; with 5 or more it uses argument 2. For example,
                // 4 items give type -4 and extendList(data, 1).
                if (bean.getData().size() < 3) {
                    homeItemBanner.type = 4;
                    homeItemBanner.bannerData = bean.getData();

                } else {
                    homeItemBanner.type = -4;
                    if (bean.getData().size() < 5) {
                        homeItemBanner.bannerData = ListUtils.extendList(bean.getData(), 1);
                    } else {
                        homeItemBanner.bannerData = ListUtils.extendList(bean.getData(), 2);
                    }
                }
                homeItemBanner.data_type = bean.getData_type();
                homeItemBanner.videoType = bean.getInfo_type();
                homeItemBanner.secname = bean.getSecname();
                homeItemBanner.secdisplayname = bean.getName();
                dataList.add(0, homeItemBanner);

            } else if (!PreferenceUtils.getBoolean(mActivity, PrefKeys.KEY_HIDE_TYPE_4, false) || !TextUtils.equals(bean.getData_type(), "4")) {

                // Only the listed data types produce rows; a section of another type adds nothing
                // here but still reaches the type 2 check below.
                if (TextUtils.equals("1", bean.getData_type()) || TextUtils.equals("2", bean.getData_type()) || TextUtils.equals("3", bean.getData_type()) || TextUtils.equals("4", bean.getData_type()) || TextUtils.equals("5", bean.getData_type()) || TextUtils.equals("6", bean.getData_type())
                        || TextUtils.equals("7", bean.getData_type()) || TextUtils.equals("8", bean.getData_type()) || TextUtils.equals("9", bean.getData_type()) || TextUtils.equals("10", bean.getData_type()) || TextUtils.equals("102", bean.getData_type()) || TextUtils.equals("103", bean.getData_type())
                        || TextUtils.equals("104", bean.getData_type())) {
                    // Types 7, 9, 10 and 104 get no header row; every other accepted type gets a
                    // header before its content row.
                    if (!TextUtils.equals("7", bean.getData_type()) && !TextUtils.equals("9", bean.getData_type()) && !TextUtils.equals("10", bean.getData_type()) && !TextUtils.equals("104", bean.getData_type())) {
                        HomePageData homeItemFeature1 = new HomePageData();
                        homeItemFeature1.mlist_id = bean.getPlaylist_key();
                        if (firstTitle) {
                            firstTitle = false;
                            homeItemFeature1.type = -3;//标题2
                        } else {
                            homeItemFeature1.type = 3;//标题
                        }

                        homeItemFeature1.videoType = bean.getInfo_type();
                        homeItemFeature1.data_type = bean.getData_type();
                        homeItemFeature1.secdisplayname = bean.getName();
                        homeItemFeature1.secname = bean.getSecname();
                        homeItemFeature1.open_mode = bean.getOpen_mode();
                        if (TextUtils.equals("1", bean.getSeeall())) {
                            homeItemFeature1.moreTitle = bean.getSeeall_value();
                        }
                        dataList.add(homeItemFeature1);
                    }


                    HomePageData homeItemFeature = new HomePageData();
                    homeItemFeature.type = 0;
                    homeItemFeature.total = bean.getTotal();

                    homeItemFeature.cover = bean.getCover();
                    homeItemFeature.open_mode = bean.getOpen_mode();
                    homeItemFeature.mlist_id = bean.getPlaylist_key();
                    homeItemFeature.secdisplayname = bean.getName();
                    homeItemFeature.secname = bean.getSecname();
                    homeItemFeature.videoType = bean.getInfo_type();
                    if (TextUtils.equals("1", bean.getSeeall())) {
                        homeItemFeature.moreTitle = bean.getSeeall_value();
                    }
                    homeItemFeature.display_type = bean.getDisplay_type();
                    homeItemFeature.data_type = bean.getData_type();
                    // Items come from the a20 list of the first data entry, and filter_no records
                    // their count for the more-request in onClick. When data is null or empty,
                    // chart data is used instead.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (bean.getData().get(0).getA20() != null && bean.getData().get(0).getA20().size() > 0) {
                            homeItemFeature.featureData = bean.getData().get(0).getA20();
                            homeItemFeature.filter_no = homeItemFeature.featureData.size();
                        }


                    } else {
                        if (bean.getData_charts() != null && bean.getData_charts().size() > 0) {
                            homeItemFeature.featureChartsData = bean.getData_charts();

                        }

                    }
                    // For types 5, 9, 102 and 104, the whole data list is also kept as bannerData
                    // and filter_no is overwritten with its size.
                    if (TextUtils.equals(bean.getData_type(), "5") || TextUtils.equals(bean.getData_type(), "9") || TextUtils.equals(bean.getData_type(), "102") || TextUtils.equals(bean.getData_type(), "104")) {
                        homeItemFeature.bannerData = bean.getData();
                        if (homeItemFeature.bannerData != null) {
                            homeItemFeature.filter_no = homeItemFeature.bannerData.size();
                        }

                    }
                    // For type 103, the first entry's a20 movies are also saved through
                    // MovieDataManager.
                    if (TextUtils.equals(bean.getData_type(), "103")) {
                        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies = bean.getData().get(0).getA20();
                        MovieDataManager.getInstance().saveMovies(movies);

                    }
                    homeItemFeature.moreflag = bean.getMoreflag();
                    dataList.add(homeItemFeature);
                }
                // On page 1 one type 2 row is added, only for sections that reached this branch.
                // It follows the second section (index 1) when the page has two or more, or the
                // only section when there is one; for example, with 3 sections it comes right
                // after i = 1.
                if (page == 1) {
                    if (searchInfoResponse.getData().size() >= 2 && i == 1) {
                        HomePageData homeItemFeature = new HomePageData();
                        homeItemFeature.type = 2;
                        dataList.add(homeItemFeature);
                    } else if (searchInfoResponse.getData().size() < 2 && searchInfoResponse.getData().size() - 1 == i) {
                        HomePageData homeItemFeature = new HomePageData();
                        homeItemFeature.type = 2;
                        dataList.add(homeItemFeature);
                    }
                }

            }
        }
        ArrayList<FavoriteMovie> collects = MovieDataManager2.getInstance().getFavorites();
        // Page 1 shows up to 20 favorites: a type 105 row and a type 3 header, both inserted at
        // index 2. The header is inserted second, so it lands before the favorites row; with no
        // banner, rows [11, 9, …] become [11, 9, header, favorites, …].
        if (page == 1 && collects != null && collects.size() > 0) {
            ArrayList<FavoriteMovie> collectsTemp = new ArrayList<>();
            for (int z = 0; z < collects.size(); z++) {
                if (z < 20) {
                    collectsTemp.add(collects.get(z));
                }
            }
            HomePageData homeItem = new HomePageData();
            homeItem.type = 105;//我的收藏列表
            homeItem.favorData = collectsTemp;
            dataList.add(2, homeItem);
            HomePageData homeItem2 = new HomePageData();
            homeItem2.mlist_id = "0";
            homeItem2.type = 3;
            homeItem2.videoType = StringResources.decode(new byte[]{}, new byte[]{});
            homeItem2.data_type = "0";
            homeItem2.secdisplayname = StringResources.getInstance().getString(1950);
            homeItem2.secname = StringResources.getInstance().getString(1950);
            homeItem2.open_mode = StringResources.decode(new byte[]{}, new byte[]{});
            homeItem2.moreTitle = StringResources.decode(new byte[]{}, new byte[]{});
            dataList.add(2, homeItem2);
        }


        if (page == 1) {
            ShareUtils.checkQuota(getContext());
            UserSession.setPlayState(0);
        }
        setDataNotify();
    }

    /**
     * Adds fallback results converted to rows. On rPage 1 a type 3 header comes first, and with
     * more than 5 results a data_type "101" row goes at index 4. rPage advances only here, after
     * the rows are shown.
     */
    private void dealWithData2(List<SearchResultBean.SearchMovieDetailBean2> searchMovieDetailBeans) {
        ArrayList<HomePageData> homeItems3 = BeanConvertUtils.toHomeItems(searchMovieDetailBeans);
        if (rPage == 1) {
            HomePageData homeItem3 = new HomePageData();
            homeItem3.open_mode = "100";
            homeItem3.type = 3;
            homeItem3.secdisplayname = StringResources.getInstance().getString(734);
            dataList.add(homeItem3);

        }
        int count = homeItems3.size();
        if (rPage == 1 && count > 5) {
            HomePageData homeItemBanner = new HomePageData();
            homeItemBanner.data_type = "101";
            homeItems3.add(4, homeItemBanner);
        }

        //每隔10条插入一个类型为101的条目
        for (int i = 0; i <= count; i++) {
            // i runs up to count, the result count before any insertion, so rows go in at 10, 20
            // and so on up to count, each shifting later rows. Example: on rPage 1 with count 12,
            // the insert at 4 makes 13 items, then one more at index 10 gives 14.
            if (i % 10 == 0 && i != 0) {
                HomePageData homeItemBanner = new HomePageData();
                homeItemBanner.data_type = "101";
                homeItems3.add(i, homeItemBanner);
            }
        }
        dataList.addAll(homeItems3);
        setDataNotify();
        rPage++;
    }

    /**
     * Null-checked so it can be called when the layout is not bound.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * hasData false also sets the layout's no-more-data state.
     */
    private void finishLoadMore(boolean hasData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!hasData) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }

    }


    /**
     * Hands the whole dataList to the adapter and rebinds every row, after scrolling the list by
     * one pixel.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        rcyv.scrollBy(0, 1);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes both event registrations made in onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Adds the background image to HomeActivity's theme view list; with any other host activity
     * nothing happens.
     */
    @Override
    public void setViewText() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getThemeViewEntities().add(iv_bg_pro);
        }
    }

    /**
     * Restarts from the first main page and resets fallback paging. Unlike onRefresh it keeps
     * mMovieHomeBean, so a preloaded bean still set is used again.
     */
    @OnClick(R.id.btn_retry)
    public void retryClick() {
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the preloaded bean makes the reload fetch page 1 from the network.
        mMovieHomeBean = null;
        page = 1;
        rPage = 1;
        mPagecnt = -1;
        mTotal = -1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mMovieHomeBean = null;
        // page advances even while the fallback list is active, where loadData uses rPage instead.
        page++;
        loadData();
    }

    /**
     * Fetches 9 more items for one section row at item.page and appends them to item.featureData,
     * with item.page advancing on any parsed response. moreflag becomes "0" when nothing comes
     * back or the count reaches the reported total, e.g. total 27 with 18 shown plus 9 new. A
     * failure only rebinds the row.
     */
    @Override
    public void onClick(HomePageData item, int position) {
        ApiService.getPlaylistMore(item.page, 9, item.mlist_id, item.filter_no, new StatusListener() {
            @Override
            public void onMessageReceived(int code, String msg) {
                MovieChunkResponse searchInfoResponse = JsonUtils.fromJson(msg, MovieChunkResponse.class);
                if (searchInfoResponse != null && searchInfoResponse.getData() != null) {
                    item.page++;
                    List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> beans = searchInfoResponse.getData().getAinfo();
                    if (beans.size() == 0) {
                        item.moreflag = "0";
                        radioAdapter.notifyItemChanged(position);
                        return;
                    }
                    item.featureData.addAll(beans);
                    if (searchInfoResponse.getData().getTotal() == item.featureData.size()) {
                        item.moreflag = "0";
                    }
                    radioAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onCodeReceived(int code, String msg) {
                if (null != radioAdapter) {
                    radioAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(String tag) {
        // Acts only when this fragment and its parent are both visible. A scroll-to-top tag clears
        // the preloaded bean, jumps to the top and starts a refresh, which reaches onRefresh.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(tag, PrefKeys.EVENT_SCROLL_TOP)) {
                if (rcyv != null) {
                    mMovieHomeBean = null;
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }

    }

    /**
     * Rebinds all rows whenever the fragment becomes visible; before initview there is no adapter
     * and nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (radioAdapter != null) {
                radioAdapter.notifyDataSetChanged();
            }

        }
    }
}
