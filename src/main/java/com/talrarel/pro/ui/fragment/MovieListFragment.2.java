package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.talrarel.pro.core.network.RequestCallback;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.ListItemBean;
import com.talrarel.pro.data.bean.SearchParamsBean;
import com.talrarel.pro.data.bean.SearchResponseBean;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.data.event.ChangePositionEvent;
import com.talrarel.pro.ui.adapter.HomeListAdapter;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.RxBus;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

import com.talrarel.pro.util.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MovieListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ddpc)
    LinearLayout ll_filter;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.diRQ)
    RecyclerView rcyv;
    @BindView(R.id.dlds)
    View ly_progress;
    @BindView(R.id.dEYj)
    Button btnRetry;
    @BindView(R.id.dASQ)
    View ly_no_data;

    private HomeListAdapter mVerAdapter;
    private List<ListItemBean> dataList;
    private boolean load = false;
    private boolean forceLoad;
    private String urlPath;
    private String tabName;
    private boolean viewCreated = false;
    private int page = 1;
    private int page_size = 30;
    private ArrayList<SearchParamsBean.Params> mParams;

    @Override
    protected int getLayoutId() {
        return R.layout.s18trousseau_ratings;
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(true);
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            forceLoad = getArguments().getBoolean(StringResources.decode(new byte[]{}, new byte[]{}));
            urlPath = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringResources.decode(new byte[]{}, new byte[]{}));
            mParams = (ArrayList<SearchParamsBean.Params>) getArguments().getSerializable(StringResources.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(true);
        }
    }

    private void initView() {
        toSubscribeEvents();
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setLayoutManager(new LinearLayoutManager(getContext()));
        mVerAdapter = new HomeListAdapter(getActivity(), "1", tabName);
        mVerAdapter.setDatas(dataList);
        rcyv.setAdapter(mVerAdapter);
        ll_filter.setVisibility(View.GONE);
    }

    private void loadData(final boolean reportStats) {
        load = true;
        forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        final long startTime = System.currentTimeMillis();
        ApiService.fetchWithParams(urlPath, mParams, page, page_size, new RequestCallback() {

            @Override
            public void onMessageReceived(int code, String message) {
                long duration = System.currentTimeMillis() - startTime;
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if (page == 1) {
                    dataList.clear();
                }
                SearchResponseBean searchResponseBean = JsonUtils.fromJson(message, SearchResponseBean.class);
                if (searchResponseBean != null && searchResponseBean.data != null) {
                    if (reportStats) {
                        EventReporter.reportRunStatus("1", "", tabName, "" + duration);
                    }
                    if (searchResponseBean.data.ainfo != null && searchResponseBean.data.ainfo.size() > 0) {
                        ly_no_data.setVisibility(View.GONE);
                        setDataNotify(searchResponseBean.data.ainfo);
                    } else {
                        finishLoadMore(false);
                    }
                } else {
                    if (reportStats) {
                        EventReporter.reportRunStatus("3", "", tabName, "" + duration);
                    }
                }
            }

            @Override
            public void onCodeReceived(int code, String message) {
                if (reportStats) {
                    long duration = System.currentTimeMillis() - startTime;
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
                System.out.println();
            }
        });
    }

    /**
     * @param isAutoLoadData      进来自动去加载数据
     */
    public static MovieListFragment newInstance(String url, boolean isAutoLoadData, String tabName, ArrayList<SearchParamsBean.Params> mSearchParamsBeans) {
        Bundle args = new Bundle();
        args.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), isAutoLoadData);
        args.putString(StringResources.decode(new byte[]{}, new byte[]{}), url);
        args.putString(StringResources.decode(new byte[]{}, new byte[]{}), tabName);
        args.putSerializable(StringResources.decode(new byte[]{}, new byte[]{}), mSearchParamsBeans);
        MovieListFragment fragment = new MovieListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新UI
     */
    private void setDataNotify(List<SearchResultBean.SearchMovieDetailBean2> mSearchMoviceDetailBean) {
        if (mSearchMoviceDetailBean != null) {
            if (page == 1) {
                if (mSearchMoviceDetailBean.size() >= 6) {
                    ListItemBean listItemBean = new ListItemBean();
                    listItemBean.type = 7;
                    listItemBean.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    listItemBean.SearchData.addAll(mSearchMoviceDetailBean.subList(0, 6));
                    dataList.add(listItemBean);

                    ListItemBean listItemBean2 = new ListItemBean();
                    listItemBean2.type = 2;
                    dataList.add(listItemBean2);

                    ListItemBean listItemBean3 = new ListItemBean();
                    listItemBean3.type = 7;
                    listItemBean3.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    listItemBean3.SearchData.addAll(mSearchMoviceDetailBean.subList(6, mSearchMoviceDetailBean.size()));
                    dataList.add(listItemBean3);
                } else {
                    ListItemBean listItemBean = new ListItemBean();
                    listItemBean.type = 7;
                    listItemBean.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    listItemBean.SearchData.addAll(mSearchMoviceDetailBean);
                    dataList.add(listItemBean);

                    ListItemBean listItemBean2 = new ListItemBean();
                    listItemBean2.type = 2;
                    dataList.add(listItemBean2);
                }
            } else {
                if (dataList.size() == 3) {
                    ListItemBean listItemBean = dataList.get(2);
                    listItemBean.SearchData.addAll(mSearchMoviceDetailBean);
                } else {
                    ListItemBean listItemBean = new ListItemBean();
                    listItemBean.type = 7;
                    listItemBean.SearchData = new ArrayList<SearchResultBean.SearchMovieDetailBean2>();
                    listItemBean.SearchData.addAll(mSearchMoviceDetailBean);
                    dataList.add(listItemBean);
                }
            }
        }
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadData(false);
    }

    @OnClick(R.id.dEYj)
    public void retryClick() {
        page = 1;
        loadData(true);
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    private void finishLoadMore(boolean loadDataFinish) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!loadDataFinish) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Subscribe
    public void onEvent(String event) {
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
        RxBus.getInstance().asObservable()
                .Y2(AndroidSchedulers.mainThread())
                .g1(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (null != event) {
                            if (event instanceof ChangePositionEvent) {
                                ChangePositionEvent changePositionEvent = (ChangePositionEvent) event;
                                if (dataList != null && dataList.size() > changePositionEvent.position) {
                                    dataList.remove(changePositionEvent.position);
                                }
                            }
                        }
                    }
                })
                .H4(RxBus.getScheduler());

    }



}
