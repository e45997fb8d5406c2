/*
 * A paged, filterable movie and TV list that sits inside a parent fragment. loadData sends the
 * four filter ids (type, sort order, release, genre) and the page number to ApiService.submitItem.
 * Each response refills the option lists of the four popup adapters and adds result rows to
 * dataList, which MovieListAdapter displays. Refresh, retry and any filter choice reset page to 1;
 * load-more increments it, and a failed request rolls it back. initView must run before any
 * loadData call, because loading touches the views, the adapters and the popup that initView
 * creates.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.bean.MovieOrTvScreenResponse;
import com.talrarel.pro.data.bean.HomePageData;
import com.talrarel.pro.data.bean.FilterItem;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.data.event.ClickPositionEvent;
import com.talrarel.pro.ui.adapter.SelectableAdapter;
import com.talrarel.pro.ui.adapter.MovieListAdapter;
import com.talrarel.pro.ui.adapter.MovieListAdapter2;
import com.talrarel.pro.ui.adapter.SearchAdapter2;
import com.talrarel.pro.ui.popwindow.AnchoredPopup;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import com.talrarel.pro.util.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The list is loaded by lazyLoad, by onActivityCreated when forceLoad is set, or by user actions.
 * Results also come back through the StatusListener callbacks, which share page, the filter ids
 * and dataList with every other method here.
 */
public class FilterListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Set by every loadData call, so lazyLoad starts at most one automatic first load.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated just before initView; lazyLoad does nothing until then.
     */
    private boolean viewCreated = false;

    private String listID;

    /**
     * Current filter ids sent with each request. When the type, release or genre id is "100",
     * setSelectData shows the default string-table label instead of the item title.
     */
    private String typeId = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    /**
     * One-based page number. Refresh, retry and filter changes set it to 1, load-more increments
     * it, and a failed request on a later page decrements it.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Read from the arguments in onActivityCreated and cleared by every loadData call.
     */
    private  boolean forceLoad;

    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.diRQ)
    RecyclerView listRecycler;

    @BindView(R.id.dlds)
    View ly_progress;
    @BindView(R.id.dEYj)
    Button btnRetry;

    @BindView(R.id.dASQ)
    View ly_no_data;

    @BindView(R.id.ddpc)
    LinearLayout ll_filter;
    @BindView(R.id.dCDU)
    LinearLayout ll_sort;
    @BindView(R.id.djoN)
    TextView tv_genres;
    @BindView(R.id.dFgK)
    TextView tv_release;
    @BindView(R.id.dKUc)
    TextView tv_sort;


    /**
     * Not bound by ButterKnife; initView looks these up in the inflated popup content.
     * rv_filter_one holds the sort list and rv_filter_three the grid filters.
     */
    RecyclerView rv_filter_one;
    RecyclerView rv_filter_three;

    @BindView(R.id.daiJ)
    LinearLayout ll_genres;
    @BindView(R.id.dChw)
    LinearLayout ll_release;
    @BindView(R.id.dobn)
    LinearLayout ll_country;
    @BindView(R.id.dLHi)
    ImageView iv_genres;
    @BindView(R.id.dMTB)
    ImageView iv_release;
    @BindView(R.id.dneW)
    ImageView iv_sort;
    @BindView(R.id.dodd)
    TextView tv_country;
    @BindView(R.id.dJzd)
    ImageView iv_country;

    @BindView(R.id.dLAS)
    LinearLayout ll_type;
    @BindView(R.id.dEoj)
    TextView tv_type;
    @BindView(R.id.diVV)
    ImageView iv_type;

    /**
     * Rows shown by mVerAdapter through setDatas. Cleared when a page-1 response arrives, and
     * shortened by ClickPositionEvent in toSubscribeEvents.
     */
    private List<HomePageData> dataList;
    private MovieListAdapter mVerAdapter;

    private View mHeaderViewFilter;
    /**
     * One popup shared by all filter headers; each header swaps which list and adapter it shows.
     * Cleared in onDestroyView so the next initView builds a new one.
     */
    AnchoredPopup instance;
    /**
     * mdapter2 holds sort options, mdapter3 release, mdapter4 genre and mdapter5 type;
     * setSelectData fills all four from the latest response.
     */
    private SearchAdapter2 mdapter2;
    private SelectableAdapter mdapter3;
    private SelectableAdapter mdapter4;

    private SelectableAdapter mdapter5;


    private int mpageType;


    private String tabName;

    /**
     * Data part of the last non-null response; setSelectData reads its filter lists.
     */
    private MovieOrTvScreenResponse.MovieOrTVScreenBean1 alldata;
    private Subscription subscription;



    /**
     * Packs the load flag and list id into the arguments, which onActivityCreated reads back.
     */
    public static FilterListFragment newInstance(boolean forceLoad,String listId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), forceLoad);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), listId);
        FilterListFragment myfragment = new FilterListFragment();
        myfragment.setArguments(bundle);
        return myfragment;
    }

    /**
     * Same as the other factory, with a tab name added; a non-empty tabName turns on timing
     * reports in loadData.
     */
    public static FilterListFragment newInstance(String tabName, String listId, boolean forceLoad) {
        Bundle bundle = new Bundle();
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), listId);
        bundle.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), forceLoad);
        FilterListFragment myfragment = new FilterListFragment();
        myfragment.setArguments(bundle);
        return myfragment;
    }

    /**
     * Ends the load-more animation. true lets the user load more again; false marks that there is
     * no more data. Checked for null before use.
     */
    private void finishLoadMore(boolean yes) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (yes) {
                smartRefreshLayout.setNoMoreData(false);
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Builds the popup content, the list adapter and the four filter adapters, and wires every
     * click. It expects the ButterKnife-bound fields to be set already. The country header is
     * hidden and the type header shown.
     */
    private void initView() {
        toSubscribeEvents();
        ll_country.setVisibility(View.GONE);
        ll_type.setVisibility(View.VISIBLE);
        // Inflated with no parent because the view becomes the content of the anchored popup, not
        // part of this fragment's layout.
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.c22selected_preferred, null);
        rv_filter_one = mHeaderViewFilter.findViewById(R.id.dmDK);
        rv_filter_three = mHeaderViewFilter.findViewById(R.id.dctW);
        tv_sort.setText(StringResources.getInstance().getString(406));
        tv_genres.setText(StringResources.getInstance().getString(432));
        tv_release.setText(StringResources.getInstance().getString(576));

        tv_type.setText(StringResources.getInstance().getString(430));

        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        listRecycler.setLayoutManager(manager);
        mVerAdapter = new MovieListAdapter(getActivity(), typeId, tabName, listID);
        mVerAdapter.setDatas(dataList);
        listRecycler.setAdapter(mVerAdapter);

        //  popwindows + recycle
        mdapter2 = new SearchAdapter2(getContext());
        mdapter5 = new SelectableAdapter(getContext());
        mdapter3 = new SelectableAdapter(getContext());
        mdapter4 = new SelectableAdapter(getContext());
        rv_filter_one.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The popup is made only once per view lifetime. Dismissing it by any route runs
        // resetTvIv, so the highlighted header goes back to its idle look.
        if (instance == null) {
            instance = new AnchoredPopup(mHeaderViewFilter, ll_filter);
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetTvIv();
                }
            });
        }
        // Each header click highlights its own label and arrow, shows the list it needs, hides the
        // other list and opens the popup. Type, release and genre share the three-column grid;
        // sort uses the vertical list.
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setTextColor(getResources().getColor(R.color.ago));
                iv_type.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.l8inline_been));
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_three.setAdapter(mdapter5);
                if (instance != null) {
                    instance.showAnchored();
                }
            }
        });
        ll_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setTextColor(getResources().getColor(R.color.ago));
                iv_sort.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.l8inline_been));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mdapter2);
                if (instance != null) {
                    instance.showAnchored();
                }

            }
        });
        ll_genres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_genres.setTextColor(getResources().getColor(R.color.ago));
                iv_genres.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.l8inline_been));
                rv_filter_three.setAdapter(mdapter4);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null) {
                    instance.showAnchored();
                }

            }
        });
        ll_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_release.setTextColor(getResources().getColor(R.color.ago));
                iv_release.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.l8inline_been));
                rv_filter_three.setAdapter(mdapter3);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null) {
                    instance.showAnchored();
                }

            }
        });
        // A tap on the popup background outside the lists hides both lists; it does not dismiss
        // the popup itself.
        mHeaderViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });


        // Each filter selection stores the chosen id in its field and reloads from page 1,
        // scrolling to the top. The flag is false, so no timing report is sent.
        mdapter5.setItemClickLister(new SelectableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                typeId = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter2.setItemClickLister(new SearchAdapter2.OnItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                orderby = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter3.setItemClickLister(new SelectableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                pubdate = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        mdapter4.setItemClickLister(new SelectableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                genre = item.id;
                page = 1;
                loadData(true, false);
            }
        });
        ll_filter.setVisibility(View.VISIBLE);
    }

    /**
     * Puts all five headers, including the hidden country one, back to the idle arrow and text
     * color, whichever one was highlighted.
     */
    private void resetTvIv() {
        iv_sort.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.e1topics_right));
        iv_genres.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.e1topics_right));
        iv_release.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.e1topics_right));
        iv_country.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.e1topics_right));
        iv_type.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.e1topics_right));
        tv_sort.setTextColor(getResources().getColor(R.color.aHX));
        tv_genres.setTextColor(getResources().getColor(R.color.aHX));
        tv_release.setTextColor(getResources().getColor(R.color.aHX));
        tv_country.setTextColor(getResources().getColor(R.color.aHX));
        tv_type.setTextColor(getResources().getColor(R.color.aHX));
    }


    /**
     * scrollToTop jumps the list to the first row after a non-empty result. flag sends the elapsed
     * time and outcome to EventReporter, but only when tabName is non-empty. The popup is
     * dismissed before the request so the headers reset.
     */
    private void loadData(final boolean scrollToTop, final boolean flag) {
        final long startTime = System.currentTimeMillis();
        load = true;
        forceLoad = false;
        // Copies the current filters into static fields on MovieListAdapter2 before every request,
        // so they match what is being fetched.
        MovieListAdapter2.ORDERBY = orderby;
        MovieListAdapter2.RELEASE = pubdate;
        MovieListAdapter2.GENRES = genre;
        MovieListAdapter2.G2 = typeId;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        if (instance != null) {
            instance.dismiss();
        }
        ApiService.submitItem(orderby, genre, pubdate, page, page_size, typeId,new StatusListener() {
            @Override
            public void onMessageReceived(int type, String json) {
                // Elapsed milliseconds since this loadData call, passed to EventReporter as a
                // string.
                long endTime = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // A page-1 response replaces the rows, so the list is cleared before parsing.
                // Later pages append.
                if (page == 1) {
                    dataList.clear();
                }
                MovieOrTvScreenResponse tvVo = JsonUtils.fromJson2(json, MovieOrTvScreenResponse.class);
                // The first reportRunStatus argument tells the outcomes apart: a null payload, a
                // success, code -2 and any other code each send a different value.
                if (tvVo == null || tvVo.data == null) {
                    if (flag && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportRunStatus("3", "", tabName, "" + endTime);
                    }
                } else {
                    if (flag && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportRunStatus("1", "", tabName, "" + endTime);
                    }
                    // Stored before setSelectData, which reads the filter lists from alldata.
                    alldata = tvVo.data;
                    setSelectData();
                    // A non-empty page adds rows. An empty page shows the no-data view only on
                    // page 1. It then calls finishLoadMore(false) after the earlier
                    // finishLoadMore(true), so the no-more-data state wins. setDataNotify(null)
                    // adds nothing and only refreshes the adapters.
                    if (tvVo.data.ainfo != null && tvVo.data.ainfo.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        setDataNotify(tvVo.data.ainfo);
                        if (scrollToTop) {
                            listRecycler.scrollToPosition(0);
                        }
                    } else {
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

            @Override
            public void onCodeReceived(int type, String json) {
                if (flag && !TextUtils.isEmpty(tabName)) {
                    long endTime = System.currentTimeMillis() - startTime;
                    if (type == -2){
                        EventReporter.reportRunStatus("2", "", tabName, "" + endTime);
                    }else{
                        EventReporter.reportRunStatus("4", json, tabName, "" + endTime);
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
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    /**
     * Turns one page of results into rows. On page 1 with at least 9 items it adds a type-7 row
     * with the first 9, then a type-2 row, then a type-7 row with the rest; 30 items give rows of
     * 9, the type-2 row and 21. With fewer than 9 items it adds one type-7 row followed by the
     * type-2 row. Later pages add a single type-7 row. All five adapters are then notified,
     * including the filter lists refilled by setSelectData.
     */
    private void setDataNotify(List<SearchResultBean.SearchMovieDetailBean2> ainfo) {
        if (ainfo != null) {
            if (page == 1) {
                // With exactly 9 items, the second subList(9, 9) is empty, so the third row holds
                // no items.
                if (ainfo.size() >= 9) {
                    HomePageData temp = new HomePageData();
                    temp.type = 7;
                    temp.SearchData = new ArrayList<>();
                    temp.SearchData.addAll(ainfo.subList(0, 9));
                    dataList.add(temp);
                    HomePageData temp2 = new HomePageData();
                    temp2.type = 2;
                    dataList.add(temp2);
                    HomePageData temp3 = new HomePageData();
                    temp3.type = 7;
                    temp3.SearchData = new ArrayList<>();
                    temp3.SearchData.addAll(ainfo.subList(9, ainfo.size()));
                    dataList.add(temp3);
                } else {
                    HomePageData temp = new HomePageData();
                    temp.type = 7;
                    temp.SearchData = new ArrayList<>();
                    temp.SearchData.addAll(ainfo);
                    dataList.add(temp);
                    HomePageData temp2 = new HomePageData();
                    temp2.type = 2;
                    dataList.add(temp2);
                }
            } else {
                HomePageData temp = new HomePageData();
                temp.type = 7;
                temp.SearchData = new ArrayList<>();
                temp.SearchData.addAll(ainfo);
                dataList.add(temp);
            }
        }
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
        mdapter5.notifyDataSetChanged();
    }

    /**
     * For each of the four filter lists, it flags the item whose id matches the current selection
     * and updates the header text. Type, release and genre show the default label for id "100";
     * sort always shows the item title. If no id matches, the header text stays as it was. The
     * filter object and all four lists must be non-null; a null one throws NullPointerException.
     */
    private void setSelectData() {
        MovieOrTvScreenResponse.MovieOrTVScreenBean2 filter = alldata.filter;
        for (FilterItem item : filter.g2) {
            if (item.id.equals(typeId)) {
                if (TextUtils.equals(item.id, "100")) {
                    tv_type.setText(StringResources.getInstance().getString(430));
                } else {
                    tv_type.setText(item.title);
                }
                item.isselect = true;
                break;
            }
        }
        for (FilterItem item : filter.orderby) {
            if (item.id.equals(orderby)) {
                item.isselect = true;
                tv_sort.setText(item.title);
                break;
            }
        }
        for (FilterItem item : filter.pub) {
            if (item.id.equals(pubdate)) {
                item.isselect = true;
                if (TextUtils.equals(item.id, "100")) {
                    tv_release.setText(StringResources.getInstance().getString(576));
                } else {
                    tv_release.setText(item.title);
                }
                break;
            }
        }
        for (FilterItem item : filter.genre) {
            if (item.id.equals(genre)) {
                item.isselect = true;
                if (TextUtils.equals(item.id, "100")) {
                    tv_genres.setText(StringResources.getInstance().getString(432));
                } else {
                    tv_genres.setText(item.title);
                }
                break;
            }
        }
        // Hands the response's lists to the adapters; setDataNotify then notifies them.
        mdapter2.setDatas(filter.orderby);
        mdapter3.setDatas(filter.pub);
        mdapter4.setDatas(filter.genre);
        mdapter5.setDatas(filter.g2);

    }

    /**
     * Retry reloads from page 1, scrolls to the top, and reports timing.
     */
    @OnClick(R.id.dEYj)
    public void retryClick() {
        page = 1;
        loadData(true,true);
    }

    /**
     * page is incremented before the request; onCodeReceived rolls it back on failure.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page++;
        loadData(false,false);
    }

    /**
     * Pull-to-refresh reloads page 1 without scrolling; the page-1 branch of the response clears
     * the old rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        loadData(false,false);
    }

    /**
     * Runs the first load only after the view exists and only if nothing has loaded yet; a forced
     * load or any user action before this makes it a no-op.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(false, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here: it registers on the event bus, reads the arguments, sets viewCreated,
     * builds the views in initView, and only then loads when forceLoad is set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            tabName = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}));
            listID = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResources.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad){
            loadData(false,true);
        }
    }


    /**
     * Unregisters from the event bus and ends the Rx subscription from toSubscribeEvents. It drops
     * the popup so the next initView makes one tied to new views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        instance = null;
    }

    /**
     * Reacts only when this fragment and its parent are both visible and the string equals
     * EVENT_SCROLL_TOP. It scrolls to the top and starts autoRefresh, which triggers onRefresh.
     * getParentFragment must be non-null here.
     */
    @Subscribe
    public void onEvent(String s) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(s, PrefKeys.EVENT_SCROLL_TOP)) {
            if (listRecycler != null) {
                listRecycler.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.s18trousseau_ratings;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Listens on the Rx event stream on the main thread while this fragment is visible. A
     * ClickPositionEvent removes the row at its position from dataList, and only when that index
     * is in range. The subscription is kept so onDestroyView can cancel it.
     */
    public void toSubscribeEvents() {
        subscription = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o == null || !getUserVisibleHint()) {
                    return;
                }
                if (o instanceof ClickPositionEvent) {
                    ClickPositionEvent event = (ClickPositionEvent) o;
                    if (dataList == null || dataList.size() <= event.position) {
                        return;
                    }
                    dataList.remove(event.position);
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }


}
