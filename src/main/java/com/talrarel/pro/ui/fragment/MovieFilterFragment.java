/*
 * Shows a paged movie list filtered by two choices, a type and a topic, each picked from a
 * horizontal tab row in the list header. loadData sends the current type, topic, page size and
 * page to ApiService.submitPairRecord. On success, setSelectData feeds the response's filter lists
 * to both tab adapters, and setDataNotify appends the movies into one section kept in dataList.
 * The page is reset to 1 when a tab is picked or retry is pressed, raised by onLoadMore, and
 * lowered again when a later page fails. A second copy of the header can be pinned over the list,
 * and both copies share the same two adapters.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.MovieListResponse3;
import com.talrarel.pro.data.bean.HomePageData;
import com.talrarel.pro.data.bean.MovieOrTvScreenResponse;
import com.talrarel.pro.data.bean.FilterItem;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.ui.adapter.MovieListAdapter;
import com.talrarel.pro.ui.adapter.TitleTabAdapter;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MovieFilterFragment extends BaseLazyFragment implements OnLoadMoreListener {

    /**
     * Set by every loadData call; lazyLoad checks it together with viewCreated so a first load
     * runs only once.
     */
    private boolean load = false;
    private boolean viewCreated = false;
    /**
     * Comes from the arguments in onViewCreated and defaults to true; loadData clears it before
     * each request.
     */
    private boolean forceLoad = true;
    /**
     * True from finger down or move until finger up on the list; the scroll listener uses it to
     * drop the pinned filter copy only on scrolls the user drives.
     */
    boolean isRecyclerScroll = false;

    /**
     * After the first successful page this holds one section, whose featureData grows with each
     * later page; it is cleared when a page 1 response arrives.
     */
    private List<HomePageData> dataList;
    private MovieListAdapter mVerAdapter;
    private TitleTabAdapter mdapter2;
    private TitleTabAdapter mdapter3;

    private MovieOrTvScreenResponse.MovieOrTVScreenBean2 currentBean;
    /**
     * Data of the last successful response; setSelectData reads its filter lists.
     */
    private MovieListResponse3.MovieData alldata;
    /**
     * Pages are 1-based; 1 means replace the list, anything higher means append.
     */
    private int page = 1;// 起始页
    private int page_size = 40;// 条数

    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.diRQ)
    RecyclerView recyclerView;

    @BindView(R.id.dlds)
    View ly_progress;

    @BindView(R.id.dEYj)
    Button btnRetry;

    @BindView(R.id.dASQ)
    View ly_no_data;

    @BindView(R.id.dFqm)
    TextView tv_f_show;

    @BindView(R.id.deVh)
    View tv_f_show_v;

    @BindView(R.id.dgWg)
    RelativeLayout ll_filter_new;


    /**
     * mHeaderView scrolls with the list as the adapter header; mHeaderViewFilter is a separate
     * inflation of the same layout that ll_filter_new can show above the list.
     */
    private View mHeaderView, mHeaderViewFilter;

    RecyclerView rv_g1, rv_g1_f;
    RecyclerView rv_g2, rv_g2_f;
    String type = "1";
    String topic = "101";
    //当前所选项
    public static String g1Title, g2Title;

    private String source;

    /**
     * Ends the load-more animation; hasMore false marks no more data so the footer stops asking
     * for pages, and true reopens it.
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


    private void initView() {
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.n25activity_body, null);
        mHeaderViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.n25activity_body, null);
        mHeaderViewFilter.setVisibility(View.VISIBLE);
        rv_g1 = mHeaderView.findViewById(R.id.dGvq);
        rv_g2 = mHeaderView.findViewById(R.id.dDdy);
        rv_g1_f = mHeaderViewFilter.findViewById(R.id.dGvq);
        rv_g2_f = mHeaderViewFilter.findViewById(R.id.dDdy);
        // Two parts of the scrolling header are hidden; the pinned copy keeps them.
        mHeaderView.findViewById(R.id.dNgo).setVisibility(View.GONE);//去掉
        mHeaderView.findViewById(R.id.dJvL).setVisibility(View.GONE);
        dataList = new ArrayList<>();
        // Pull-to-refresh is off; pages arrive only through load-more.
        smartRefreshLayout.setEnableRefresh(false);//触摸刷新
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);
        mVerAdapter = new MovieListAdapter(getActivity(), "1", "", "");
        mVerAdapter.setItemClickLister(new MovieListAdapter.ItemListener() {
            @Override
            public void onItemClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean) {
                EventReporter.reportDetailedEvent("2", type, 3, topic, bean.getId(), bean.getTitle());
            }

            @Override
            public void onSearchItemClick(SearchResultBean.SearchMovieDetailBean2 searchBean) {

            }
        });
        // setDataNotify passes dataList to the adapter again after every change.
        mVerAdapter.setDatas(dataList);
        mVerAdapter.setHeaderView(mHeaderView);
        recyclerView.setAdapter(mVerAdapter);

        mdapter2 = new TitleTabAdapter(getContext());
        mdapter3 = new TitleTabAdapter(getContext());

        rv_g1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g1_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_g2_f.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Each adapter is attached to both the scrolling row and its pinned twin, so a selection
        // or data change shows in both headers.
        rv_g1.setAdapter(mdapter2);
        rv_g2.setAdapter(mdapter3);

        rv_g1_f.setAdapter(mdapter2);
        rv_g2_f.setAdapter(mdapter3);


        mdapter2.setItemClickLister(new TitleTabAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(FilterItem bean) {
                // A new type restarts at page 1, and the page 1 response clears the old list;
                // loadData(false) leaves the scroll position alone.
                type = bean.id;
                page = 1;
                loadData(false);
                EventReporter.reportDetailedEvent("2", type, 13, topic, bean.getId(), bean.getTitle());
            }
        });

        mdapter3.setItemClickLister(new TitleTabAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(FilterItem bean) {
                topic = bean.id;
                page = 1;
                loadData(false);
                EventReporter.reportDetailedEvent("2", type, 13, topic, bean.getId(), bean.getTitle());
            }
        });

        /* 监听recycle 是否手动滚动 */

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the RecyclerView still handle the touch and scroll
                // normally.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    isRecyclerScroll = true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    isRecyclerScroll = false;
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Past position 0 the current type and topic titles show as a bar with its
                    // companion view; at position 0 both are hidden again.
                    if (firstVisibleItemPosition >= 1) {
                        tv_f_show.setText(g1Title + "" + g2Title);
                        tv_f_show.setVisibility(View.VISIBLE);
                        tv_f_show_v.setVisibility(View.VISIBLE);
                    } else {
                        tv_f_show.setVisibility(View.GONE);
                        tv_f_show_v.setVisibility(View.GONE);
                    }
                    // Only scrolls the user drives remove the pinned filter copy; scrollToPosition
                    // calls leave it.
                    if (isRecyclerScroll) {
                        ll_filter_new.removeView(mHeaderViewFilter);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });


        ll_filter_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示    切换到recycler最父本层  保证 最上层展示
                ll_filter_new.removeView(mHeaderViewFilter);
                ll_filter_new.addView(mHeaderViewFilter);
                //吸顶 隐藏
                tv_f_show.setVisibility(View.GONE);
                tv_f_show_v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With reselect true the pinned copy is dropped and the list jumps to the top after a success;
     * every call shown here passes false.
     */
    private void loadData(final boolean reselect) {

        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);


        ApiService.submitPairRecord(type, topic, page_size, page, new StatusListener() {
            @Override
            public void onMessageReceived(int requestCode, String result) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                // Reopens load-more by default; the empty branch below closes it with false.
                finishLoadMore(true);
                if (page == 1) {
                    dataList.clear();
                }
                MovieListResponse3 movieReceived = JsonUtils.fromJson2(result, MovieListResponse3.class);
                // An empty response shows the no-data view only on page 1; on later pages it just
                // ends paging, and page keeps the requested number.
                if (movieReceived == null || movieReceived.data == null) {
                    //空
                    if (page == 1) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ly_no_data.setVisibility(View.GONE);
                    }
                    finishLoadMore(false);
                    setDataNotify(null);
                } else {
                    ly_no_data.setVisibility(View.GONE);
                    alldata = movieReceived.data;
                    // Runs before setDataNotify so the tab adapters hold the new filter lists
                    // before they are redrawn.
                    setSelectData();
                    setDataNotify(movieReceived.data.list);
                }
                if (reselect) {
                    ll_filter_new.removeView(mHeaderViewFilter);
                    recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onCodeReceived(int requestCode, String code) {
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                finishRefresh();
                finishLoadMore(true);
                // A failed later page is rolled back so the next load-more asks for it again, e.g.
                // page 3 fails, page becomes 2, next onLoadMore requests 3; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * @param forceLoad 是否强制加载
     * @param source    来源
     */
    public static MovieFilterFragment newInstance(boolean forceLoad, String source) {
        // Both values are read back from the arguments in onViewCreated.
        Bundle args = new Bundle();

        args.putString(ByteTextUtil.decode(new byte[]{}, new byte[]{}), source);
        args.putBoolean(ByteTextUtil.decode(new byte[]{}, new byte[]{}), forceLoad);
        MovieFilterFragment fragment = new MovieFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On page 1 a new section is built from the movies; later pages append to dataList.get(0), so
     * they rely on the page 1 section being there. With null, the data stays as it is and
     * everything is still redrawn.
     */
    private void setDataNotify(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20Beans) {
        if (movies20Beans != null) {
            if (page == 1) {
                //首次创建
                HomePageData movieSection1 = new HomePageData();
                movieSection1.type = 8;
                movieSection1.featureData = new ArrayList<>();
                movieSection1.featureData.addAll(movies20Beans);
                dataList.add(movieSection1);
            } else {
                dataList.get(0).featureData.addAll(movies20Beans);
            }
        }

        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
    }

    /**
     * Expects alldata.filter and both of its lists to be present; the first item whose id matches
     * type or topic is marked selected and gives its title, and with no match the title keeps its
     * old value.
     */
    private void setSelectData() {
        MovieListResponse3.MovieFilter movieFilter = alldata.filter;
        List<FilterItem> typelist = movieFilter.type;
        for (FilterItem bean : typelist) {
            if (bean.id.equals(type)) {
                g1Title = bean.title;
                bean.isselect = true;
                break;
            }
        }
        List<FilterItem> topiclist = movieFilter.topic;
        for (FilterItem bean : topiclist) {
            if (bean.id.equals(topic)) {
                g2Title = bean.title;
                bean.isselect = true;
                break;
            }
        }
        mdapter2.setDatas(movieFilter.type);
        mdapter3.setDatas(movieFilter.topic);
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.o0data_common;
    }

    /**
     * Covers fragments created with forceLoad false: the first load happens here once the view
     * exists; the event is reported on every call.
     */
    @Override
    protected void lazyLoad() {
        //首次执行
        if (viewCreated && !load) {
            loadData(false);
        }
        EventReporter.reportSingleValue("2");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only when this fragment and its parent are both visible and the tag is the
     * scroll-to-top event.
     */
    @Subscribe
    public void onEvent(String tag) {
        //如果在前台
        if (getParentFragment().getUserVisibleHint() && getUserVisibleHint() && TextUtils.equals(tag, PrefKeys.EVENT_SCROLL_TO_TOP)) {
            //回到最顶
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * The page is raised before the request; onCodeReceived lowers it again if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
            source = getArguments().getString(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(false);
        }
    }


    /**
     * Retry always restarts from page 1.
     */
    @OnClick(R.id.dEYj)
    public void retryClick() {
        page = 1;
        loadData(false);
    }

    /**
     * Redraws the tab rows on becoming visible; the mdapter2 null check skips calls that arrive
     * before initView has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mdapter2 != null) {
            mdapter2.notifyDataSetChanged();
            mdapter3.notifyDataSetChanged();
        }
    }
}
