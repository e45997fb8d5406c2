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
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.bean.MovieListResponse;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.ListItem;
import com.talrarel.pro.data.bean.FilterItem;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.ui.adapter.TitleTabAdapter;
import com.talrarel.pro.ui.adapter.MovieListAdapter;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.AppConstants;
import com.talrarel.pro.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.l;

public class MovieListFragment extends BaseFragment implements OnLoadMoreListener {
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
    @BindView(R.id.deVh)
    View tv_f_show_v;
    @BindView(R.id.dgWg)
    RelativeLayout ll_filter_new;

    RecyclerView rv_type, rv_genres, rv_gender, rv_release, rv_country, rv_popular;
    RecyclerView rv_type_f, rv_genres_f, rv_gender_f, rv_release_f, rv_country_f, rv_popular_f;

    private boolean load = false;
    private boolean viewCreated = false;
    private boolean forceLoad = true;
    private String source;
    private List<ListItem> dataList;
    boolean isRecyclerScroll = false;
    private MovieListResponse.MovieListData alldata;
    private TitleTabAdapter mdapter1, mdapter2, mdapter3, mdapter4, mdapter5, mdapter6;

    private View mHeaderView;
    private View mHeaderViewFilter;

    String cType, cCity, cPub, cOrder, cGenre;


    private MovieListAdapter mVerAdapter;

    private String type = "100";//分类
    private String genres = "100";//题材
    private String year = "100";
    private String season = "100";
    private String lang_type = "4";
    private String order_by = "1";

    private int page = 1;
    private int page_size = 30;


    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(false, true);
        }
        EventReporter.reportSingleValue("1");
    }

    @Override
    protected void setViewText() {

    }

    private void finishRefresh() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
    }

    private void finishLoadMore(boolean isHasNext) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (isHasNext) {
                smartRefreshLayout.setNoMoreData(false);
            } else {
                smartRefreshLayout.setNoMoreData(true);
            }

        }
    }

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

        dataList = new ArrayList<ListItem>();
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(linearLayoutManager);

        mVerAdapter = new MovieListAdapter(getActivity(), type, "", "");
        mVerAdapter.setItemClickLister(new MovieListAdapter.ItemListener() {
            @Override
            public void onItemClick(SearchResultBean.SearchMovieDetailBean2 data) {
                EventReporter.reportFullEvent("1", data.id, 3, data.title,
                        order_by, type, year, season, lang_type);
            }

            @Override
            public void onSecondaryClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {

            }

        });
        mVerAdapter.setDatas(dataList);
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
                        tv_f_show.setText(cType + "" + cGenre + "" + cPub + "" + cCity + "" + cOrder);
                        tv_f_show.setVisibility(View.VISIBLE);
                        tv_f_show_v.setVisibility(View.VISIBLE);

                    } else {
                        tv_f_show.setVisibility(View.GONE);
                        tv_f_show_v.setVisibility(View.GONE);
                    }

                    if (isRecyclerScroll) {
                        ll_filter_new.removeView(mHeaderViewFilter);
                    }
                }


            }
        });

        ll_filter_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_filter_new.removeView(mHeaderViewFilter);
                ll_filter_new.addView(mHeaderViewFilter);
                tv_f_show.setVisibility(View.GONE);
                tv_f_show_v.setVisibility(View.GONE);
            }
        });

    }


    private void loadData(boolean isScrollToTop, boolean isShowProgress) {
        System.currentTimeMillis();
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);

        ApiService.submitExtendedRecord(type, genres, year, season, lang_type, order_by, page_size, page, new StatusListener() {
            @Override
            public void onCodeReceived(int status, String result) {
                if (btnRetry != null)
                    btnRetry.setVisibility(View.VISIBLE);
                if (ly_progress != null)
                    ly_progress.setVisibility(View.GONE);
            }

            @Override
            public void onMessageReceived(int status, String result) {
                if (mHeaderView != null)
                    mHeaderView.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (page == 1)
                    dataList.clear();

                MovieListResponse baseBean = JsonUtils.fromJson2(result, MovieListResponse.class);
                if (baseBean != null && baseBean.data != null) {
                    alldata = baseBean.data;
                    setSelectData();


                    if (baseBean != null && baseBean.data != null && baseBean.data.list != null && baseBean.data.list.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        setDataNotify(baseBean.data.list);
                        if (isScrollToTop) {
                            rcyv.scrollToPosition(0);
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
        });
    }

    private void setDataNotify(List<SearchResultBean.SearchMovieDetailBean2> list) {
        if (list != null) {
            if (page == 1) {
                // On the first page an item of type 2 follows the first nine results
                if (list.size() >= 9) {
                    ListItem item1 = new ListItem();
                    item1.type = 9;
                    item1.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    item1.SearchData.addAll(list.subList(0, 9));
                    dataList.add(item1);

                    ListItem item4 = new ListItem();
                    item4.type = 2;
                    dataList.add(item4);

                    ListItem item5 = new ListItem();
                    item5.type = 9;
                    item5.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    item5.SearchData.addAll(list.subList(9, list.size()));
                    dataList.add(item5);
                } else {
                    ListItem item1 = new ListItem();
                    item1.type = 9;
                    item1.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    item1.SearchData.addAll(list);
                    dataList.add(item1);

                    ListItem item4 = new ListItem();
                    item4.type = 2;
                    dataList.add(item4);
                }
            } else {
                ListItem item5 = new ListItem();
                item5.type = 9;
                item5.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                item5.SearchData.addAll(list);
                dataList.add(item5);
            }
        }

        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
        mdapter5.notifyDataSetChanged();
        mdapter1.notifyDataSetChanged();
        mdapter2.notifyDataSetChanged();
        mdapter3.notifyDataSetChanged();
        mdapter4.notifyDataSetChanged();
        mdapter6.notifyDataSetChanged();
    }


    public static MovieListFragment newInstance(boolean forceLoad, String source) {
        Bundle bundle = new Bundle();
        bundle.putString(ByteTextUtil.decode(new byte[]{}, new byte[]{}), source);
        bundle.putBoolean(ByteTextUtil.decode(new byte[]{}, new byte[]{}), forceLoad);
        MovieListFragment movieListFragment = new MovieListFragment();
        movieListFragment.setArguments(bundle);
        return movieListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e9morsels_counter;
    }

    @OnClick(R.id.dEYj)
    public void retryClick() {
        page = 1;
        loadData(true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.c.f().A(this);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!org.greenrobot.eventbus.c.f().o(this)) {
            org.greenrobot.eventbus.c.f().v(this);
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

    @l
    public void onEvent(String event) {
        if (!getParentFragment().getUserVisibleHint() || !getUserVisibleHint()) {
            return;
        }
        if (TextUtils.equals(event, AppConstants.TAB_REFRESH_EVENT)) {
            if (rcyv != null) {
                rcyv.scrollToPosition(0);
                smartRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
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
        page++;
        loadData(false, false);
    }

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

        mdapter1.setDatas(filter.type);
        mdapter2.setDatas(filter.genres);
        mdapter3.setDatas(filter.year);
        mdapter4.setDatas(filter.season);
        mdapter5.setDatas(filter.lang_type);
        mdapter6.setDatas(filter.order_by);
    }
}
