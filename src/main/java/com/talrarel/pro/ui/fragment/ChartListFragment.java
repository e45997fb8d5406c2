/*
 * Shows a paged, vertically scrolling list of chart movies with pull-to-refresh and load-more. The
 * rows come either from a list passed in at creation or from ApiService.submitPagedQuery.
 * newInstance stores its values in a Bundle and also on fields, and onActivityCreated reads them
 * back and sets up the refresh layout and adapter. It loads at once only when forceLoad is set;
 * otherwise lazyLoad does the first load. Refresh and retry reset page to 1, load-more increments
 * it, and all three clear the passed-in list so that loadData queries the server.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.ChartMoviesResponse;
import com.talrarel.pro.ui.adapter.ChartMovieAdapter;
import com.talrarel.pro.util.StringResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChartListFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.dABm)
    RecyclerView rcyv;
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dcnf)
    TextView tvProgress;
    @BindView(R.id.dlds)
    LinearLayout ly_progress;
    @BindView(R.id.dEYj)
    Button btnRetry;
    private ChartMovieAdapter mVerAdapter;
    /**
     * List supplied through newInstance or the arguments; while it is non-null, loadData appends
     * it to dataList instead of querying the server.
     */
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData;
    private String chartName;
    /**
     * When true, onActivityCreated loads immediately instead of waiting for lazyLoad; loadData
     * resets it to false.
     */
    private boolean forceLoad;
    /**
     * Rows shown by the adapter, created in initView; a page-1 response clears it and later pages
     * append to it.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataList;


    /**
     * page is 1-based and moves with refresh, load-more and failures; page_size is sent unchanged
     * with every query.
     */
    private int page = 1,page_size=30;
    /**
     * Set by loadData so that lazyLoad triggers only the first load; nothing in this class resets
     * it.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated; lazyLoad does nothing before then, because dataList and the
     * adapter are only created in initView.
     */
    private boolean viewCreated=false;

    private String category,subCategory;
 private int fromType;
    public ChartListFragment() {
        // Required empty public constructor

    }


    /**
     * Appends the given rows to dataList and hands the whole list to the adapter; nothing is
     * cleared first, so each call adds the rows again.
     */
    private void dealWithData(ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> dataListI) {
        dataList.addAll(dataListI);
        mVerAdapter.setDatas(dataList);
        mVerAdapter.notifyDataSetChanged();

    }


    /**
     * Ends the load-more animation; passing false also marks the list as exhausted so load-more
     * stops triggering. The null check covers callbacks that arrive after unbind has nulled the
     * view fields.
     */
    private void finishLoadMore(boolean pressData) {

        if (smartRefreshLayout!=null) {
            smartRefreshLayout.finishLoadMore();
            if (!pressData) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }


    private void finishRefresh() {

        if (smartRefreshLayout!=null)
        {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Must run before any loadData call: it creates dataList and the adapter that loadData writes
     * to, and registers this fragment as the refresh and load-more listener.
     */
    private void initView() {
        dataList = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcyv.setLayoutManager(layoutManager);
        mVerAdapter = new ChartMovieAdapter(getActivity(),fromType,chartName,subCategory);
        rcyv.setAdapter(mVerAdapter);
    }


    /**
     * Sets load so lazyLoad will not fire again, then either shows the handed-over list or shows
     * the progress layout and requests the current page.
     */
    private void loadData() {
        load = true;
        forceLoad = false;
        // A list handed over in the arguments is shown instead of fetching one
        if (mListData != null) {
            dealWithData(mListData);
        } else {
            ly_progress.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
            ApiService.submitPagedQuery(category,subCategory,page, page_size, new StatusListener() {
                // Failure path: hides progress, ends both animations, shows retry and steps page
                // back, so a failed page 3 leaves page at 2 and the next load-more requests page 3
                // again.
                @Override
                public void onCodeReceived(int statusCode, String desc) {
                    ly_progress.setVisibility(View.GONE);
                    finishRefresh();
                    finishLoadMore(true);
                    if (btnRetry!=null)
                    {
                        btnRetry.setVisibility(View.VISIBLE);
                    }
                    if (page > 1) {
                        page--;
                    }

                }

                // Success path: a page-1 response clears dataList before parsing, later pages
                // append; the adapter is only updated when the parsed data is non-empty.
                @Override
                public void onMessageReceived(int statusCode, String body) {
                    if (page == 1) {
                        dataList.clear();
                    }
                    finishRefresh();
                    finishLoadMore(true);
                    ly_progress.setVisibility(View.GONE);
                    ChartMoviesResponse response = JsonUtils.fromJson2(body, ChartMoviesResponse.class);
                    if (response != null && response.getData() != null && response.getData().size() > 0) {
                        dataList.addAll(response.getData());
                        mVerAdapter.setDatas(dataList);
                        mVerAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }


    /**
     * Puts every value into the arguments Bundle and also sets mListData, category, subCategory
     * and chartName on the instance; forceLoad and fromType reach their fields only through the
     * Bundle in onActivityCreated.
     */
    public static ChartListFragment newInstance(String chartName,String category,String subCategory,boolean forceLoad, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mList,int fromType) {
        Bundle args = new Bundle();
        args.putBoolean(StringResources.decode(new byte[]{},new byte[]{}), forceLoad);
        args.putSerializable(StringResources.decode(new byte[]{},new byte[]{}), mList);
        args.putString(StringResources.decode(new byte[]{},new byte[]{}),subCategory);
        args.putString(StringResources.decode(new byte[]{},new byte[]{}),category);
        args.putString(StringResources.decode(new byte[]{},new byte[]{}),chartName);
        args.putInt(StringResources.decode(new byte[]{},new byte[]{}),fromType);
        ChartListFragment fragment = new ChartListFragment();
        fragment.setArguments(args);
        fragment.mListData = mList;
        fragment.category = category;
        fragment.subCategory = subCategory;
        fragment.chartName = chartName;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o18message_back;
    }

    /**
     * Loads once, and only after onActivityCreated has run; later calls do nothing because load
     * stays true.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated)
        {
            if (!load)
            {
                loadData();
            }
        }
    }



    /**
     * Drops the handed-over list and restarts from page 1, so a retry always queries the server.
     */
    @OnClick(R.id.dEYj)
    public void retryClick() {
        mListData = null;
        page =1;
        loadData();
    }



    /**
     * Reads back the arguments, using the values newInstance set on the fields as defaults for the
     * three strings, then builds the views before the optional immediate load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated=true;

        if (getArguments() != null) {
            Serializable list = getArguments().getSerializable(StringResources.decode(new byte[]{},new byte[]{}));
            // Anything other than an ArrayList under that key leaves mListData unchanged.
            if (list instanceof ArrayList) {
                mListData = (ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>) list;
            }
            forceLoad = getArguments().getBoolean(StringResources.decode(new byte[]{},new byte[]{}));
            category = getArguments().getString(StringResources.decode(new byte[]{},new byte[]{}), category);
            subCategory = getArguments().getString(StringResources.decode(new byte[]{},new byte[]{}), subCategory);

            chartName = getArguments().getString(StringResources.decode(new byte[]{},new byte[]{}), chartName);
            fromType = getArguments().getInt(StringResources.decode(new byte[]{},new byte[]{}));
        }
        initView();
        if (forceLoad) {
            loadData();
        }
    }

    @Override
    protected void setViewText() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }





    /**
     * Moves to the next page; with mListData cleared, loadData fetches from the server and the
     * response is appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        page++;
        loadData();
    }

    /**
     * Restarts at page 1; the response then clears dataList before adding the new rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mListData = null;
        page = 1;
        loadData();

    }



}
