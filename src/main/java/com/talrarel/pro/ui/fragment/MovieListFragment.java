/*
 * Shows one of two movie pages, chosen by the filterPage argument: a section list fetched from a
 * URL path with form parameters, or a paged movie list narrowed by six rows of filter options.
 * onCreate reads filterPage, then onViewCreated sets up the filter page (initView) and
 * onActivityCreated sets up the section page (initListView); each returns early for the other
 * page. A first load runs at setup when forceLoad is set, or later from lazyLoad once the view
 * exists and nothing has loaded yet. Both pages share the page counter and the load flags, and
 * each response is split into adapter items and pushed to the list.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.bean.MovieListResponse;
import com.talrarel.pro.data.bean.FilterItem;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.data.bean.HomePageData;
import com.talrarel.pro.data.bean.HomeSection;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.FormBean;
import com.talrarel.pro.data.bean.SearchResponseBean;
import com.talrarel.pro.data.event.ChangePositionEvent;
import com.talrarel.pro.ui.adapter.HomeListAdapter;
import com.talrarel.pro.ui.adapter.TitleTabAdapter;
import com.talrarel.pro.ui.adapter.MovieListAdapter;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Registers itself with SmartRefreshLayout as both the pull-to-refresh and the load-more listener,
 * so onRefresh and onLoadMore below drive paging.
 */
public class MovieListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Bound by MovieListFragment_ViewBinding and set back to null by its unbind, which is why
     * network callbacks null-check these views before use.
     */
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.dlds)
    View ly_progress;
    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.dASQ)
    View ly_no_data;
    @BindView(R.id.dFqm)
    TextView tv_f_show;//线悬浮顶部文字显示
    /**
     * Shown and hidden together with tv_f_show as the header scrolls in and out of view.
     */
    @BindView(R.id.deVh)
    View tv_f_show_v;
    /**
     * Container for the floating copy of the filter header: a click adds mHeaderViewFilter to it,
     * and a touch-driven scroll removes it again.
     */
    @BindView(R.id.dgWg)
    RelativeLayout ll_filter_new;

    /**
     * Filter rows inside mHeaderView, the copy that scrolls with the list as its header.
     */
    RecyclerView rv_type, rv_genres, rv_gender, rv_release, rv_country, rv_popular;
    /**
     * The same six rows inside mHeaderViewFilter, the copy shown in ll_filter_new.
     */
    RecyclerView rv_type_f, rv_genres_f, rv_gender_f, rv_release_f, rv_country_f, rv_popular_f;

    /**
     * Set at the start of every load and never cleared in this class, so lazyLoad starts at most
     * one load per instance.
     */
    private boolean load = false;
    /**
     * Set only after the views are set up, so lazyLoad never loads into unbound views.
     */
    private boolean viewCreated = false;
    /**
     * Asks for a load as soon as setup finishes; both loadData overloads clear it so it fires
     * once.
     */
    private boolean forceLoad;
    private String urlPath;
    private String tabName;
    private String source;
    // Set by newInstance(boolean, String), which also keeps it in the arguments for a recreated
    // fragment: the genre page with its filter rows. The other newInstance makes the section list page.
    private boolean filterPage;
    private List<HomePageData> dataList;
    private List<HomeSection> sectionList;
    private HomeListAdapter mHomeAdapter;
    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP on the list, which lets the scroll
     * listener tell a finger scroll from a programmatic one.
     */
    boolean isRecyclerScroll = false;
    /**
     * Data of the last successful filter-page response; setSelectData reads its filter option
     * lists.
     */
    private MovieListResponse.MovieListData alldata;
    /**
     * Adapters for the filter rows, in the order type, genres, year, season, lang_type and
     * order_by, matching the lists setSelectData hands them.
     */
    private TitleTabAdapter mdapter1, mdapter2, mdapter3, mdapter4, mdapter5, mdapter6;

    private View mHeaderView;
    private View mHeaderViewFilter;

    /**
     * Titles of the selected options, set in setSelectData and joined into tv_f_show; cCity holds
     * the year title, cOrder the season, cPub the lang_type and cGenre the order_by title.
     */
    String cType, cCity, cPub, cOrder, cGenre;


    private MovieListAdapter mVerAdapter;

    /**
     * Current filter ids sent with every filter-page request; each is replaced by the id of the
     * option clicked in its row.
     */
    private String type = "100";//分类
    private String genres = "100";//题材
    private String year = "100";
    private String season = "100";
    private String lang_type = "4";
    private String order_by = "1";

    /**
     * One-based page number shared by both pages: refresh, retry and a filter click reset it to 1,
     * load-more increments it before requesting, and a failed request for page 2 or later
     * decrements it, so after page 3 fails the counter is back at 2 and the next load-more asks
     * for 3 again.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Form parameters passed unchanged to fetchWithParams on every section-page request.
     */
    private ArrayList<FormBean.Params> mParams;
    /**
     * Rx subscription made by toSubscribeEvents; onDestroyView ends it.
     */
    private Subscription subscription;

    /**
     * Hidden by initListView on the section page.
     */
    @BindView(R.id.ddpc)
    LinearLayout ll_filter;


    /**
     * On the filter page it loads without scrolling to the top and reports an event on every call,
     * even when no load starts; on the section page it loads with status reporting.
     */
    @Override
    protected void lazyLoad() {
        if (filterPage) {
            if (viewCreated && !load) {
                loadData(false, true);
            }
            EventReporter.reportSingleValue("1");
            return;
        }
        if (viewCreated && !load) {
            loadData(true);
        }
    }

    @Override
    protected void setViewText() {

    }

    /**
     * filterPage is read here, before any view callback, because getLayoutId, onViewCreated and
     * onActivityCreated all branch on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterPage = getArguments() != null && getArguments().getBoolean("filterPage");

    }

    /**
     * Section-page setup; the filter page returns at once because onViewCreated has already set it
     * up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (filterPage) {
            return;
        }
        // The check keeps a second registration from happening if this callback runs again for the
        // same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps what newInstance
            // stored in the field.
            urlPath = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), urlPath);
            tabName = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
            mParams = (ArrayList<FormBean.Params>) getArguments().getSerializable(StringResources.decode(new byte[]{}, new byte[]{}));
        }
        // Set before initListView and the forced load so lazyLoad can take over later loads.
        viewCreated = true;
        initListView();
        if (forceLoad) {
            loadData(true);
        }
    }

    /**
     * The layout may already be unbound when a response arrives, hence the null check.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Passing false also marks that there is no more data, so the footer stops offering load-more.
     */
    private void finishLoadMore(boolean loadDataFinish) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!loadDataFinish) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Subscribes to position events before building sectionList, then gives the empty list to
     * HomeListAdapter; the load callbacks fill it and notify the adapter.
     */
    private void initListView() {
        toSubscribeEvents();
        sectionList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeAdapter = new HomeListAdapter(getActivity(), "1", tabName);
        mHomeAdapter.setDatas(sectionList);
        rcyv.setAdapter(mHomeAdapter);
        ll_filter.setVisibility(View.GONE);
    }

    /**
     * Inflates the filter header layout twice: one copy scrolls as the list header, the other can
     * float in ll_filter_new, and each copy's six rows share one adapter per row.
     */
    private void initView() {
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.n25activity_body, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.n25activity_body, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_type = mHeaderView.findViewById(R.id.dFfG);
        rv_genres = mHeaderView.findViewById(R.id.dcqH);
        rv_gender = mHeaderView.findViewById(R.id.dGvq);
        rv_release = mHeaderView.findViewById(R.id.dDdy);
        rv_country = mHeaderView.findViewById(R.id.dNgo);
        rv_popular = mHeaderView.findViewById(R.id.dJvL);

        rv_type_f = mHeaderViewFilter.findViewById(R.id.dFfG);
        rv_genres_f = mHeaderViewFilter.findViewById(R.id.dcqH);
        rv_gender_f = mHeaderViewFilter.findViewById(R.id.dGvq);
        rv_release_f = mHeaderViewFilter.findViewById(R.id.dDdy);
        rv_country_f = mHeaderViewFilter.findViewById(R.id.dNgo);
        rv_popular_f = mHeaderViewFilter.findViewById(R.id.dJvL);

        dataList = new ArrayList<HomePageData>();
        // Pull-to-refresh is turned off here, so this page only pages forward through load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);

        // The adapter gets the type id current at creation time, the initial one, and is not
        // updated when the filter changes.
        mVerAdapter = new MovieListAdapter(getActivity(), type, "", "");
        mVerAdapter.setItemClickLister(new MovieListAdapter.ItemListener() {
            @Override
            public void onSearchItemClick(SearchResultBean.SearchMovieDetailBean2 data) {
                // Reports the item along with the current order_by, type, year, season and
                // lang_type values.
                EventReporter.reportFullEvent("1", data.id, 3, data.title,
                        order_by, type, year, season, lang_type);
            }

            @Override
            public void onItemClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {

            }

        });
        // The adapter holds the same dataList instance that setDataNotify appends to and the
        // success callback clears.
        mVerAdapter.setDatas(dataList);
        // The header takes adapter position 0, so the scroll listener treats a first visible
        // position of 1 or more as header scrolled away.
        mVerAdapter.setHeaderView(mHeaderView);
        rcyv.setAdapter(mVerAdapter);

        // The list header and the floating filter bar share the same adapters
        mdapter1 = new TitleTabAdapter(getContext());
        mdapter2 = new TitleTabAdapter(getContext());
        mdapter3 = new TitleTabAdapter(getContext());
        mdapter4 = new TitleTabAdapter(getContext());
        mdapter5 = new TitleTabAdapter(getContext());
        mdapter6 = new TitleTabAdapter(getContext());

        rv_gender.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_genres.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_release.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_country.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_popular.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        rv_type_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_genres_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_gender_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_release_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_country_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_popular_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Because each adapter serves both copies, a click in either copy runs the same listener
        // and both copies show the same selection.
        rv_type.setAdapter(mdapter1);
        rv_genres.setAdapter(mdapter2);
        rv_gender.setAdapter(mdapter3);
        rv_release.setAdapter(mdapter4);
        rv_country.setAdapter(mdapter5);
        rv_popular.setAdapter(mdapter6);

        rv_type_f.setAdapter(mdapter1);
        rv_genres_f.setAdapter(mdapter2);
        rv_gender_f.setAdapter(mdapter3);
        rv_release_f.setAdapter(mdapter4);
        rv_country_f.setAdapter(mdapter5);
        rv_popular_f.setAdapter(mdapter6);

        // Each row listener stores the clicked option id in its filter field, restarts from page
        // 1, reloads and scrolls to the top, then reports the new filter set; the six listeners
        // differ only in the field they write.
        mdapter1.setItemClickLister(new TitleTabAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(FilterItem temp) {

                type = temp.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportFullEvent("1", "", 12, "", order_by, type, year, season, lang_type);
            }

        });
        mdapter2.setItemClickLister(new TitleTabAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(FilterItem temp) {
                genres = temp.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportFullEvent("1", "", 12, "", order_by, type, year, season, lang_type);
            }

        });
        mdapter3.setItemClickLister(new TitleTabAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(FilterItem temp) {
                year = temp.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportFullEvent("1", "", 12, "", order_by, type, year, season, lang_type);
            }

        });
        mdapter4.setItemClickLister(new TitleTabAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(FilterItem temp) {
                season = temp.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportFullEvent("1", "", 12, "", order_by, type, year, season, lang_type);
            }

        });
        mdapter5.setItemClickLister(new TitleTabAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(FilterItem temp) {
                lang_type = temp.id;
                page = 1;
                loadData(true, false);
                EventReporter.reportFullEvent("1", "", 12, "", order_by, type, year, season, lang_type);
            }
        });
        mdapter6.setItemClickLister(new TitleTabAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(FilterItem temp) {
                page = 1;
                order_by = temp.id;
                loadData(true, false);
                EventReporter.reportFullEvent("1", "", 12, "", order_by, type, year, season, lang_type);
            }
        });

        rcyv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning false below leaves the touch to the RecyclerView, so scrolling and
                // clicks still work.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN ||
                        motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;
            }
        });
        rcyv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
                    // Once the header is scrolled away, show the selected filters in the top bar
                    if (firstVisibleItemPosition >= 1) {
                        // Plain string concatenation in this order: cType, cGenre (order_by
                        // title), cPub (lang_type), cCity (year) and cOrder (season).
                        tv_f_show.setText(cType + "" + cGenre + "" + cPub + "" + cCity + "" + cOrder);
                        tv_f_show.setVisibility(View.VISIBLE);
                        tv_f_show_v.setVisibility(View.VISIBLE);

                    } else {
                        tv_f_show.setVisibility(View.GONE);
                        tv_f_show_v.setVisibility(View.GONE);
                    }

                    // Only a finger scroll closes the floating filter; scrollToPosition from a
                    // filter click or onEvent leaves it open.
                    if (isRecyclerScroll) {
                        ll_filter_new.removeView(mHeaderViewFilter);
                    }
                }


            }
        });

        ll_filter_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing first is needed because a View can have only one parent, and addView on
                // a view that still has one throws IllegalStateException.
                ll_filter_new.removeView(mHeaderViewFilter);
                ll_filter_new.addView(mHeaderViewFilter);
                tv_f_show.setVisibility(View.GONE);
                tv_f_show_v.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Section-page load: requests the current page for urlPath with mParams and, when reportStats
     * is true, reports the outcome with its duration in milliseconds measured from startTime.
     */
    private void loadData(final boolean reportStats) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        ApiService.fetchWithParams(urlPath, mParams, page, page_size, new StatusListener() {

            @Override
            public void onMessageReceived(int code, String message) {
                long duration = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Clearing before parsing makes a page-1 result replace the sections rather than
                // append to them.
                if (page == 1) {
                    sectionList.clear();
                }
                SearchResponseBean searchResponseBean = JsonUtils.fromJson(message, SearchResponseBean.class);
                if (searchResponseBean != null && searchResponseBean.data != null) {
                    if (reportStats) {
                        EventReporter.reportRunStatus("1", "", tabName, "" + duration);
                    }
                    // An empty or missing ainfo only stops paging; ly_no_data is not shown on this
                    // page.
                    if (searchResponseBean.data.ainfo != null && searchResponseBean.data.ainfo.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        setListDataNotify(searchResponseBean.data.ainfo);
                    } else {
                        finishLoadMore(false);
                    }
                } else {
                    // A body that does not parse, or has no data, is reported with status 3.
                    if (reportStats) {
                        EventReporter.reportRunStatus("3", "", tabName, "" + duration);
                    }
                }
            }

            @Override
            public void onCodeReceived(int code, String message) {
                if (reportStats) {
                    long duration = System.currentTimeMillis() - startTime;
                    // Code -2 is reported as status 2; any other code is reported as status 4
                    // along with its message.
                    if (code == -2) {
                        EventReporter.reportRunStatus("2", "", tabName, "" + duration);
                    } else {
                        EventReporter.reportRunStatus("4", message, tabName, "" + duration);
                    }
                }
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                finishRefresh();
                finishLoadMore(true);
                // Rolls the counter back so the failed page is requested again by the next
                // load-more.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * @param isAutoLoadData      进来自动去加载数据
     */
    public static MovieListFragment newInstance(String url, boolean isAutoLoadData, String tabName, ArrayList<FormBean.Params> mSearchParamsBeans) {
        // No filterPage flag is stored, so onCreate leaves it false and this instance becomes the
        // section page.
        Bundle args = new Bundle();
        args.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), isAutoLoadData);
        args.putString(StringResources.decode(new byte[]{}, new byte[]{}), url);
        args.putString(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
        args.putSerializable(StringResources.decode(new byte[]{}, new byte[]{}), mSearchParamsBeans);
        MovieListFragment fragment = new MovieListFragment();
        fragment.setArguments(args);
        // The values are handed on in the fields too; a recreated fragment reads them back from the
        // arguments in onActivityCreated.
        fragment.forceLoad = isAutoLoadData;
        fragment.urlPath = url;
        fragment.tabName = tabName;
        fragment.mParams = mSearchParamsBeans;
        return fragment;
    }


    /**
     * Filter-page load: sends the six filter ids with page and page_size, and scrolls to the top
     * after a non-empty result only when isScrollToTop is true (filter clicks and retry).
     */
    private void loadData(boolean isScrollToTop, boolean isShowProgress) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        ApiService.submitExtendedRecord(type, genres, year, season, lang_type, order_by, page_size, page, new StatusListener() {
            @Override
            public void onCodeReceived(int status, String result) {
                // Failure shows the retry button and, for page 2 or later, rolls the counter back,
                // as the section-page load does.
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
                if (ly_progress != null)
                    ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (page > 1)
                    page--;
            }

            @Override
            public void onMessageReceived(int status, String result) {
                // The header is shown again on every successful response.
                if (mHeaderView != null)
                    mHeaderView.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (page == 1)
                    dataList.clear();

                // Responses that fail to parse, or have no data, leave the list and the filter
                // rows untouched.
                MovieListResponse baseBean = JsonUtils.fromJson2(result, MovieListResponse.class);
                if (baseBean != null && baseBean.data != null) {
                    // setSelectData runs on every successful response, load-more pages included,
                    // and gives the rows the option lists from that response.
                    alldata = baseBean.data;
                    setSelectData();


                    if (baseBean != null && baseBean.data != null && baseBean.data.list != null && baseBean.data.list.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        setDataNotify(baseBean.data.list);
                        if (isScrollToTop) {
                            rcyv.scrollToPosition(0);
                        }
                    } else {
                        // ly_no_data appears only when the first page is empty; an empty later
                        // page just ends paging, and setDataNotify(null) still refreshes the
                        // adapters so the new filter options show.
                        if (page == 1) {
                            ly_no_data.setVisibility(View.VISIBLE);
                        } else {
                            ly_no_data.setVisibility(View.GONE);
                        }
                        finishLoadMore(false);
                        setDataNotify(null);
                    }



                }
            }
        });
    }

    /**
     * 更新UI
     */
    private void setListDataNotify(List<SearchResultBean.SearchMovieDetailBean2> mSearchMoviceDetailBean) {
        // On page 1 the first six results form a type-7 section, then comes a type-2 section, then
        // a type-7 section with the rest; with 20 results that gives [6], [type 2], [14], and with
        // exactly 6 the last section is empty. Fewer than six gives [n], [type 2]. Later pages are
        // appended to the third section when there are exactly three sections, so 20 more makes it
        // 34; otherwise they become a new type-7 section. A null list changes nothing but still
        // refreshes the adapter.
        if (mSearchMoviceDetailBean != null) {
            if (page == 1) {
                if (mSearchMoviceDetailBean.size() >= 6) {
                    HomeSection listItemBean = new HomeSection();
                    listItemBean.type = 7;
                    listItemBean.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    listItemBean.SearchData.addAll(mSearchMoviceDetailBean.subList(0, 6));
                    sectionList.add(listItemBean);

                    HomeSection listItemBean2 = new HomeSection();
                    listItemBean2.type = 2;
                    sectionList.add(listItemBean2);

                    HomeSection listItemBean3 = new HomeSection();
                    listItemBean3.type = 7;
                    listItemBean3.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    listItemBean3.SearchData.addAll(mSearchMoviceDetailBean.subList(6, mSearchMoviceDetailBean.size()));
                    sectionList.add(listItemBean3);
                } else {
                    HomeSection listItemBean = new HomeSection();
                    listItemBean.type = 7;
                    listItemBean.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    listItemBean.SearchData.addAll(mSearchMoviceDetailBean);
                    sectionList.add(listItemBean);

                    HomeSection listItemBean2 = new HomeSection();
                    listItemBean2.type = 2;
                    sectionList.add(listItemBean2);
                }
            } else {
                if (sectionList.size() == 3) {
                    HomeSection listItemBean = sectionList.get(2);
                    listItemBean.SearchData.addAll(mSearchMoviceDetailBean);
                } else {
                    HomeSection listItemBean = new HomeSection();
                    listItemBean.type = 7;
                    listItemBean.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    listItemBean.SearchData.addAll(mSearchMoviceDetailBean);
                    sectionList.add(listItemBean);
                }
            }
        }
        mHomeAdapter.setDatas(sectionList);
        mHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Later pages always become a new type-9 item, so 30 results on page 1 give [9], [type 2],
     * [21], and 30 more on page 2 add a separate [30].
     */
    private void setDataNotify(List<SearchResultBean.SearchMovieDetailBean2> list) {
        if (list != null) {
            if (page == 1) {
                // On the first page an item of type 2 follows the first nine results
                if (list.size() >= 9) {
                    HomePageData item1 = new HomePageData();
                    item1.type = 9;
                    item1.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    item1.SearchData.addAll(list.subList(0, 9));
                    dataList.add(item1);

                    HomePageData item4 = new HomePageData();
                    item4.type = 2;
                    dataList.add(item4);

                    HomePageData item5 = new HomePageData();
                    item5.type = 9;
                    item5.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    item5.SearchData.addAll(list.subList(9, list.size()));
                    dataList.add(item5);
                } else {
                    HomePageData item1 = new HomePageData();
                    item1.type = 9;
                    item1.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    item1.SearchData.addAll(list);
                    dataList.add(item1);

                    HomePageData item4 = new HomePageData();
                    item4.type = 2;
                    dataList.add(item4);
                }
            } else {
                HomePageData item5 = new HomePageData();
                item5.type = 9;
                item5.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                item5.SearchData.addAll(list);
                dataList.add(item5);
            }
        }

        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        // The filter row adapters are refreshed here as well, so the isselect flags and option
        // lists from setSelectData appear in both header copies.
        mdapter5.notifyDataSetChanged();
        mdapter1.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
        mdapter6.notifyDataSetChanged();
    }


    /**
     * Builds the filter page; onViewCreated reads forceLoad and source back from these arguments,
     * and the filterPage flag lets onCreate restore the page choice for a recreated fragment.
     */
    public static MovieListFragment newInstance(boolean forceLoad, String source) {
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextUtil.decode(new byte[]{}, new byte[]{}), source);
        bundle.putBoolean(ByteTextUtil.decode(new byte[]{}, new byte[]{}), forceLoad);
        MovieListFragment movieListFragment = new MovieListFragment();
        bundle.putBoolean("filterPage", true);
        movieListFragment.setArguments(bundle);
        movieListFragment.filterPage = true;
        return movieListFragment;
    }

    @Override
    protected int getLayoutId() {
        // Relies on filterPage having been read in onCreate.
        return filterPage ? R.layout.e9morsels_counter : R.layout.s18trousseau_ratings;
    }

    @OnClick(R.id.dEYj)
    public void retryClick() {
        // Retry always starts over from page 1; the filter page also scrolls back to the top.
        page = 1;
        if (filterPage) {
            loadData(true, true);
            return;
        }
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消订阅
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Filter-page setup; it registers with the greenrobot EventBus so onEvent receives string
     * events, then reads forceLoad and source from the arguments, builds the views and loads if
     * forceLoad is set.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!filterPage) {
            return;
        }
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(false, true);
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Acts only when the parent fragment and this one are both marked visible and the event
        // equals SCROLL_TO_TOP_REFRESH; rcyv is null-checked because the views may already be
        // unbound.
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(event, PrefKeys.SCROLL_TO_TOP_REFRESH)) {
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 接收删除列表项的事件
     */
    public void toSubscribeEvents() {
        // Events are delivered on the main thread; a ChangePositionEvent removes the section at
        // its position when that position is below the list size, so an out-of-range position
        // leaves the list unchanged.
        subscription = EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (null != event) {
                            if (event instanceof ChangePositionEvent) {
                                ChangePositionEvent changePositionEvent = (ChangePositionEvent) event;
                                if (sectionList != null && sectionList.size() > changePositionEvent.position) {
                                    sectionList.remove(changePositionEvent.position);
                                }
                            }
                        }
                    }
                })
                .subscribe(EventBus.defaultSubscriber());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // All six adapters are created together in initView, so a non-null mdapter1 means the
            // rest exist; on the section page they stay null and nothing is refreshed.
            if (mdapter1 != null) {
                mdapter1.notifyDataSetChanged();
                mdapter2.notifyDataSetChanged();
                mdapter3.notifyDataSetChanged();
                mdapter4.notifyDataSetChanged();
                mdapter5.notifyDataSetChanged();
                mdapter6.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is advanced before the request, and a failed request rolls it back.
        page++;
        if (filterPage) {
            loadData(false, false);
            return;
        }
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the section page from page 1 without status reports.
        page = 1;
        loadData(false);
    }

    /**
     * In each row, the first option whose id equals the current filter value is marked selected
     * and its title stored, and the loop stops at that match; with no match, the title from the
     * previous response is kept. It expects alldata.filter and all six of its lists to be
     * non-null.
     */
    private void setSelectData() {
        MovieListResponse.FilterOptions filter = alldata.filter;
        for (FilterItem item : filter.type) {
            if (item.id.equals(type)) {
                cType = item.title;
                item.isselect = true;
                break;
            }

        }
        for (FilterItem item : filter.genres) {
            if (item.id.equals(genres)) {
                cType = item.title;
                item.isselect = true;
                break;
            }
        }
        for (FilterItem item : filter.year) {
            if (item.id.equals(year)) {
                cCity = item.title;
                item.isselect = true;
                break;
            }

        }
        for (FilterItem item : filter.season) {
            if (item.id.equals(season)) {
                item.isselect = true;
                cOrder = item.title;
                break;
            }
        }
        for (FilterItem item : filter.lang_type) {
            if (item.id.equals(lang_type)) {
                item.isselect = true;
                cPub = item.title;
                break;
            }
        }
        for (FilterItem item : filter.order_by) {
            if (item.id.equals(order_by)) {
                item.isselect = true;
                cGenre = item.title;
                break;
            }
        }

        // The rows get the new lists from this response, so the flags set above are the ones the
        // adapters show.
        mdapter1.setDatas(filter.type);
        mdapter2.setDatas(filter.genres);
        mdapter3.setDatas(filter.year);
        mdapter4.setDatas(filter.season);
        mdapter5.setDatas(filter.lang_type);
        mdapter6.setDatas(filter.order_by);
    }
}
