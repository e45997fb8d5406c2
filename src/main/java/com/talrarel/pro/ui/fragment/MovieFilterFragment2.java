/*
 * Shows a paged list of movie or TV results that can be narrowed by five filters: sort order,
 * genre, release, country and type. onActivityCreated reads the arguments and then runs initView,
 * which builds the list adapter, the five filter adapters and one AnchoredPopup; loadData needs
 * all of these, so it must come after. Each filter header opens the popup with its own adapter.
 * Picking an option stores its id in a filter field, resets page to 1 and calls loadData, which
 * sends every filter to ApiService.submitTask. Each reply reloads the filter options through
 * setSelectData and adds result rows to dataList through setDataNotify.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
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
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

public class MovieFilterFragment2 extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Popup anchored to ll_filter that holds mHeaderViewFilter. initView creates it once per view,
     * loadData dismisses it when a load starts, and onDestroyView sets it to null so the next view
     * gets a new one.
     */
    AnchoredPopup instance;

    @BindView(R.id.dCDU)
    LinearLayout ll_sort;
    @BindView(R.id.dKUc)
    TextView tv_sort;
    @BindView(R.id.dneW)
    ImageView iv_sort;

    @BindView(R.id.daiJ)
    LinearLayout ll_genres;
    @BindView(R.id.dLHi)
    ImageView iv_genres;
    @BindView(R.id.djoN)
    TextView tv_genres;

    @BindView(R.id.dChw)
    LinearLayout ll_release;
    @BindView(R.id.dMTB)
    ImageView iv_release;
    @BindView(R.id.dFgK)
    TextView tv_release;

    @BindView(R.id.dobn)
    LinearLayout ll_country;
    @BindView(R.id.dJzd)
    ImageView iv_country;
    @BindView(R.id.dodd)
    TextView tv_country;

    @BindView(R.id.dLAS)
    LinearLayout ll_type;
    @BindView(R.id.diVV)
    ImageView iv_type;
    @BindView(R.id.dEoj)
    TextView tv_type;

    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.dlds)
    View ly_progress;

    @BindView(R.id.dASQ)
    View ly_no_data;

    @BindView(R.id.diRQ)
    RecyclerView rcyv;

    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ddpc)
    LinearLayout ll_filter;
    /**
     * These two lists are not bound by ButterKnife; initView finds them inside mHeaderViewFilter.
     * rv_filter_one is a vertical list used for sort and type, and rv_filter_three is a
     * three-column grid used for genre, release and country.
     */
    RecyclerView rv_filter_one;
    RecyclerView rv_filter_three;

    private View mHeaderViewFilter;
    private int mpageType;
    private String tabName;
    private String listID;
    private MovieListAdapter mVerAdapter;
    /**
     * Option adapters, one per filter: mAdapterCountry for country, mdapter2 for sort order,
     * mdapter5 for type, mdapter3 for release and mdapter4 for genre. Their lists come from
     * setSelectData on every successful reply.
     */
    private SelectableAdapter mAdapterCountry;
    private SearchAdapter2 mdapter2;
    private SearchAdapter2 mdapter5;
    private SelectableAdapter mdapter3;
    private SelectableAdapter mdapter4;

    private List<HomePageData> dataList;
    /**
     * load becomes true on the first loadData, so lazyLoad fetches only once. viewCreated is set
     * in onActivityCreated just before initView, so lazyLoad never reaches the views too early.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Current filter ids. Each one is sent to submitTask and copied into MovieListAdapter2's
     * static fields. type, cntyno, pubdate and genre start at "100" and orderby at "1". initView
     * then overwrites type from mpageType, and onActivityCreated may overwrite genre from the
     * arguments.
     */
    private String type = "100";
    private String cntyno = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    /**
     * The page number starts at 1. A filter change, refresh or retry sets it back to 1, and
     * onLoadMore adds one. A failed request subtracts one, so the failed page is asked for again.
     * Each request asks for page_size = 30 items.
     */
    private int page = 1;
    private int page_size = 30;
    /**
     * Read from the arguments. When true, onActivityCreated loads at once instead of waiting for
     * lazyLoad. loadData clears it.
     */
    private boolean forceLoad;
    /**
     * Body of the last successful reply; setSelectData reads its filter lists from here.
     */
    private MovieOrTvScreenResponse.MovieOrTVScreenBean1 alldata;
    /**
     * Set by toSubscribeEvents and released in onDestroyView.
     */
    private Subscription subscription;

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.s18trousseau_ratings;
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(false, true);
        }
    }

    /**
     * Stops the load-more spinner. hasMore decides whether the footer may ask for more pages. The
     * null check skips all of this when the layout is not bound.
     */
    private void finishLoadMore(boolean hasMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (hasMore) {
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
     * Must run after the arguments are read, because it uses genre, mpageType, tabName and listID.
     * It must also run before any loadData, because loads use the adapters, dataList and the
     * popup.
     */
    private void initView() {
        toSubscribeEvents();
        // The type header is made visible only when no non-empty genre argument replaced the
        // default "100". Otherwise it keeps the visibility set in its layout.
        if (TextUtils.equals(genre, "100")) {
            ll_type.setVisibility(View.VISIBLE);
        }
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.c22selected_preferred, null);
        rv_filter_one = mHeaderViewFilter.findViewById(R.id.dmDK);
        rv_filter_three = mHeaderViewFilter.findViewById(R.id.dctW);

        // Default header labels. setSelectData shows the same string ids again whenever the "100"
        // option is the selected one.
        tv_sort.setText(StringResources.getInstance().getString(406));
        tv_genres.setText(StringResources.getInstance().getString(432));
        tv_release.setText(StringResources.getInstance().getString(576));
        tv_country.setText(StringResources.getInstance().getString(678));
        tv_type.setText(StringResources.getInstance().getString(768));

        // Maps the page type to a type filter: 1 or 3 gives "1", 2 gives "2", anything else gives
        // "100". For example, pageType 3 sends type "1". MovieListAdapter receives the value held
        // at this moment; a later reassignment of the field does not change the string already
        // passed to it.
        if (mpageType == 1 || mpageType == 3) {
            type = "1";
        } else if (mpageType == 2) {
            type = "2";
        } else {
            type = "100";
        }
        // This list is shared with mVerAdapter. setDataNotify adds rows to it, loadData clears it
        // on page 1, and the rx event handler removes rows from it.
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);
        mVerAdapter = new MovieListAdapter(getActivity(), type, tabName, listID);
        mVerAdapter.setDatas(dataList);
        rcyv.setAdapter(mVerAdapter);


        mAdapterCountry = new SelectableAdapter(getContext());
        mdapter2 = new SearchAdapter2(getContext());
        mdapter5 = new SearchAdapter2(getContext());
        mdapter3 = new SelectableAdapter(getContext());
        mdapter4 = new SelectableAdapter(getContext());

        LinearLayoutManager layoutMan1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_filter_one.setLayoutManager(layoutMan1);


        GridLayoutManager layoutMan3 = new GridLayoutManager(getActivity(), 3);
        rv_filter_three.setLayoutManager(layoutMan3);


        // Only one popup is built per view. Its dismiss listener returns every header's arrow and
        // text color to normal.
        if (instance == null) {
            instance = new AnchoredPopup(mHeaderViewFilter, ll_filter);
            instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    resetTvIv();
                }
            });
        }

        // Every header click follows the same steps: highlight its own label and arrow, put its
        // adapter into one of the two lists, hide the other list, then show the popup. Type and
        // sort use the vertical list.
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setTextColor(getResources().getColor(R.color.ago));
                iv_type.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.l8inline_been));
                rv_filter_one.setVisibility(View.VISIBLE);
                rv_filter_three.setVisibility(View.GONE);
                rv_filter_one.setAdapter(mdapter5);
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
        // Genre, release and country put their adapters into the three-column grid instead.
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
        ll_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_country.setTextColor(getResources().getColor(R.color.ago));
                iv_country.setImageDrawable(AppCompatResources.getDrawable(ResourceUtil.getAppContext(), R.drawable.l8inline_been));
                rv_filter_three.setAdapter(mAdapterCountry);
                rv_filter_three.setVisibility(View.VISIBLE);
                rv_filter_one.setVisibility(View.GONE);
                if (instance != null) {
                    instance.showAnchored();
                }
            }
        });
        // A tap on the popup content outside the lists hides both lists but leaves the popup open.
        mHeaderViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_filter_one.setVisibility(View.GONE);
                rv_filter_three.setVisibility(View.GONE);
            }
        });
        // Every option listener works the same way. It stores item.id in its filter field, resets
        // page to 1 and reloads with scroll-to-top on and reporting off. Setting cntyno after page
        // here does not change the result.
        mAdapterCountry.setItemClickLister(new SelectableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                page = 1;
                cntyno = item.id;
                loadData(true, false);
            }
        });
        mdapter5.setItemClickLister(new SearchAdapter2.OnItemSelectListener() {
            @Override
            public void onItemSelected(FilterItem item) {
                type = item.id;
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
     * scrollToTop moves the list back to the first row after a non-empty reply. reportEvent turns
     * on EventReporter timing reports; it is true only for the first lazy or forced load and for
     * retry.
     */
    private void loadData( final boolean scrollToTop, final boolean reportEvent) {
        // Start time for the elapsed milliseconds sent in each report.
        final long startTime = System.currentTimeMillis();
        load = true;
        forceLoad = false;
        // Publishes the current filters as static fields on MovieListAdapter2 before the request
        // goes out, so that class reads the same values the request uses.
        MovieListAdapter2.ORDERBY = orderby;
        MovieListAdapter2.COUNTRY = cntyno;
        MovieListAdapter2.RELEASE = pubdate;
        MovieListAdapter2.GENRES = genre;
        MovieListAdapter2.TYPE = type;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Closes any open filter popup as soon as a pick starts a load.
        if (instance != null) {
            instance.dismiss();
        }

        ApiService.submitTask(orderby, type, genre, pubdate, page, page_size, cntyno, 0, new StatusListener() {
            @Override
            public void onMessageReceived(int errcode, String data) {
                // Runs on a reply. It clears the progress view and both spinners first, and allows
                // more pages by default; the empty-result branch turns that off again.
                long use = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // Page 1 replaces the list, and later pages add to it. For example, a refresh
                // after three pages clears all earlier rows before the new ones are added.
                if (page == 1) {
                    dataList.clear();
                }
                // If the body does not parse or has no data, the list is left as it is, and report
                // code "3" is sent when reporting is on.
                MovieOrTvScreenResponse screenResponse = JsonUtils.fromJson2(data, MovieOrTvScreenResponse.class);
                if (screenResponse != null && screenResponse.data != null) {
                    // Report codes used here: "1" for a usable reply, "3" for an empty or
                    // unparsable body, "2" for errcode -2 and "4" with the message for any other
                    // error. Reports are sent only when reportEvent is set and tabName is not
                    // empty.
                    if (reportEvent && !TextUtils.isEmpty(tabName)) {
                        EventReporter.reportRunStatus("1", "", tabName, use+"");
                    }
                    // setSelectData runs on every usable reply, before the rows are added, so the
                    // filter options and header labels follow the server's current lists.
                    alldata = screenResponse.data;
                    setSelectData();
                    List<SearchResultBean.SearchMovieDetailBean2> mInfos = screenResponse.data.minfo;
                    if (mInfos != null && mInfos.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        setDataNotify(screenResponse.data.minfo);
                        if (scrollToTop) {
                            rcyv.scrollToPosition(0);
                        }
                    } else {
                        // An empty reply shows the no-data view only on page 1. On later pages it
                        // leaves the existing rows in place and tells the footer there are no more
                        // pages. setDataNotify(null) still notifies the adapters, so a cleared
                        // page 1 is shown as empty.
                        if (page == 1) {
                            ly_no_data.setVisibility(View.VISIBLE);
                        } else {
                            ly_no_data.setVisibility(View.GONE);
                        }
                        finishLoadMore(false);
                        setDataNotify(null);
                    }
                } else if (reportEvent && !TextUtils.isEmpty(tabName)) {
                    EventReporter.reportRunStatus("3", "", tabName, use+"");
                }
            }

            @Override
            public void onCodeReceived(int errcode, String errmsg) {
                if (reportEvent && !TextUtils.isEmpty(tabName)) {
                    long use = System.currentTimeMillis() - startTime;
                    if (errcode == -2) {
                        EventReporter.reportRunStatus("2", "", tabName, use+"");
                    } else {
                        EventReporter.reportRunStatus("4", errmsg, tabName, use+"");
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
     * Arguments are read back in onActivityCreated. This variant sets no tabName or listID, so
     * tabName stays null, TextUtils.isEmpty treats it as empty, and no reports are sent.
     */
    public static MovieFilterFragment2 newInstance(int pageType, boolean forceLoad, String genre) {
        Bundle args = new Bundle();
        args.putInt(StringResources.decrypt(new byte[]{}, new byte[]{}), pageType);
        args.putBoolean(StringResources.decrypt(new byte[]{}, new byte[]{}), forceLoad);
        args.putString(StringResources.decrypt(new byte[]{}, new byte[]{}), genre);

        MovieFilterFragment2 fragment = new MovieFilterFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant that also carries tabName, which turns on reporting, and listID, which is passed to
     * MovieListAdapter.
     */
    public static MovieFilterFragment2 newInstance(int pageType, String genre, String tabName, String listID, boolean forceLoad) {
        Bundle args = new Bundle();
        args.putInt(StringResources.decrypt(new byte[]{}, new byte[]{}), pageType);
        args.putString(StringResources.decrypt(new byte[]{}, new byte[]{}), genre);
        args.putString(StringResources.decrypt(new byte[]{}, new byte[]{}), tabName);
        args.putString(StringResources.decrypt(new byte[]{}, new byte[]{}), listID);
        args.putBoolean(StringResources.decrypt(new byte[]{}, new byte[]{}), forceLoad);

        MovieFilterFragment2 fragment = new MovieFilterFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from the popup's dismiss listener. It returns every header's arrow drawable and text
     * color to normal, not just the header that opened the popup.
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
     * Adds rows for one page. On page 1 with at least nine results, it adds a type-7 row with the
     * first nine, then a type-2 row with no data, then a type-7 row with the rest; 30 results
     * become 9, the type-2 row and 21. With fewer than nine on page 1, say 5, it adds one type-7
     * row of 5 and then the type-2 row. Every later page adds one type-7 row.
     */
    private void setDataNotify(List<SearchResultBean.SearchMovieDetailBean2> mInfos) {
        if (mInfos != null) {
            if (page == 1) {
                if (mInfos.size() >= 9) {
                    HomePageData e = new HomePageData();
                    e.type = 7;
                    e.SearchData = new ArrayList<>();
                    e.SearchData.addAll(mInfos.subList(0, 9));
                    dataList.add(e);

                    HomePageData e1 = new HomePageData();
                    e1.type = 2;
                    dataList.add(e1);

                    HomePageData e2 = new HomePageData();
                    e2.type = 7;
                    e2.SearchData = new ArrayList<>();
                    e2.SearchData.addAll(mInfos.subList(9, mInfos.size()));
                    dataList.add(e2);
                } else {
                    HomePageData e = new HomePageData();
                    e.type = 7;
                    e.SearchData = new ArrayList<>();
                    e.SearchData.addAll(mInfos);
                    dataList.add(e);

                    HomePageData e1 = new HomePageData();
                    e1.type = 2;
                    dataList.add(e1);
                }
            } else {
                HomePageData e = new HomePageData();
                e.type = 7;
                e.SearchData = new ArrayList<>();
                e.SearchData.addAll(mInfos);
                dataList.add(e);
            }
        }

        // Runs even when mInfos is null. The five filter adapters are notified here because
        // setSelectData has just given them new lists.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mAdapterCountry.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
        mdapter5.notifyDataSetChanged();
    }

    /**
     * For each filter list, finds the first option whose id equals the current field, marks it
     * selected and puts its title on the header; the "100" option shows the default label instead.
     * It expects the reply to carry a filter object with all five lists, because the loops use
     * them directly.
     */
    private void setSelectData() {
        MovieOrTvScreenResponse.MovieOrTVScreenBean2 filter = alldata.filter;
        List<FilterItem> country = filter.country;
        for (FilterItem l : country) {
            if (l.id.equals(cntyno)) {
                if (TextUtils.equals(l.id, "100")) {
                    tv_country.setText(StringResources.getInstance().getString(678));
                } else {
                    tv_country.setText(l.title);
                }
                l.isselect = true;
                break;
            }
        }
        // The local variables type, orderby and genre hide the fields of the same name, so the
        // comparisons use this.type, this.orderby and this.genre.
        List<FilterItem> type = filter.type;
        for (FilterItem l : type) {
            if (l.id.equals(this.type)) {
                if (TextUtils.equals(l.id, "100")) {
                    tv_type.setText(StringResources.getInstance().getString(768));
                } else {
                    tv_type.setText(l.title);
                }
                l.isselect = true;
                break;
            }
        }

        // The sort header always shows the matched option's title; unlike the other four filters,
        // it has no default-label case.
        List<FilterItem> orderby = filter.orderby;
        for (FilterItem l : orderby) {
            if (l.id.equals(this.orderby)) {
                l.isselect = true;
                tv_sort.setText(l.title);
                break;
            }
        }

        List<FilterItem> pub = filter.pub;
        for (FilterItem l : pub) {
            if (l.id.equals(pubdate)) {
                l.isselect = true;
                if (TextUtils.equals(l.id, "100")) {
                    tv_release.setText(StringResources.getInstance().getString(576));
                } else {
                    tv_release.setText(l.title);
                }
                break;
            }
        }

        List<FilterItem> genre = filter.genre;
        for (FilterItem l : genre) {
            if (l.id.equals(this.genre)) {
                l.isselect = true;
                if (TextUtils.equals(l.id, "100")) {
                    tv_genres.setText(StringResources.getInstance().getString(432));
                } else {
                    tv_genres.setText(l.title);
                }
                break;
            }
        }

        // Hands each list to its adapter; each header click then puts the right adapter into a
        // popup list.
        mAdapterCountry.setDatas(country);
        mdapter2.setDatas(orderby);
        mdapter3.setDatas(pub);
        mdapter4.setDatas(genre);
        mdapter5.setDatas(type);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers only when not already registered; onDestroyView unregisters.
        if (!com.talrarel.pro.util.EventBus.getDefault().isRegistered(this)) {
            com.talrarel.pro.util.EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            mpageType = getArguments().getInt(StringResources.decrypt(new byte[]{}, new byte[]{}));
            // genre is replaced only by a non-empty argument, so a missing or empty value keeps
            // "100".
            if (!TextUtils.isEmpty(getArguments().getString(StringResources.decrypt(new byte[]{}, new byte[]{})))) {
                genre = getArguments().getString(StringResources.decrypt(new byte[]{}, new byte[]{}));
            }
            tabName = getArguments().getString(StringResources.decrypt(new byte[]{}, new byte[]{}));
            listID = getArguments().getString(StringResources.decrypt(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringResources.decrypt(new byte[]{}, new byte[]{}));
        }
        // Order matters here: viewCreated lets lazyLoad run, initView builds the views and
        // adapters, and only then may a forced load start.
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(false, true);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.talrarel.pro.util.EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        instance = null;
    }

    @Subscribe
    public void onEvent(String event) {
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()) {
            if (TextUtils.equals(event, PrefKeys.EVENT_SCROLL_TOP_REFRESH)) {
                if (rcyv != null) {
                    rcyv.scrollToPosition(0);
                    smartRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout j) {
        page++;
        loadData(false, false);

    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout j) {
        page = 1;
        loadData(false, false);
    }

    @OnClick(R.id.dEYj)
    public void retryClick() {
        page = 1;
        loadData(true, true);
    }

    /**
     * Called at the start of initView, so each view subscribes once, and onDestroyView cancels it.
     * For a ClickPositionEvent, it removes the row at that position only when the position is
     * inside dataList. Only the shared list is changed here; mVerAdapter holds the same list.
     */
    public void toSubscribeEvents() {
        subscription = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null) {
                    if (o instanceof ClickPositionEvent) {
                        ClickPositionEvent event = (ClickPositionEvent) o;
                        if (dataList != null && dataList.size() > event.position) {
                            dataList.remove(event.position);
                        }
                    }
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }
}
