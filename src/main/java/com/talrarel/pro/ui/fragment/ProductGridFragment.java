/*
 * Shows products in a two-column grid with pull-to-refresh. The data comes either from the
 * ProductData passed to newInstance or from ApiService.fetchDefault. onViewCreated restores the
 * arguments, builds the grid and loads at once if the load flag was set; otherwise lazyLoad starts
 * the first load once the view exists. The first load shows the passed-in data without a request,
 * and later refreshes go to the network. Both paths end in setMData, and load-more never fetches a
 * page.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.ProductResponse;
import com.talrarel.pro.ui.adapter.ProductGridAdapter;
import com.talrarel.pro.ui.widget.CustomRecyclerView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.EventReporter;

import java.io.Serializable;
import java.util.List;

public class ProductGridFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.deje)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set by every loadData call, so lazyLoad starts at most one load of its own.
     */
    private boolean load = false;
    /**
     * Keeps lazyLoad from touching views before onViewCreated has bound and set them up.
     */
    private boolean viewCreated = false;
    private boolean isLoadData;
    private ProductGridAdapter madapter;
    @BindView(R.id.diRQ)
    CustomRecyclerView rcyv;
    @BindView(R.id.dlds)
    View ly_progress;
    @BindView(R.id.dEYj)
    Button btnRetry;
    /**
     * Set by newInstance and again from the arguments in onViewCreated, so a fragment rebuilt from
     * its bundle still has the data.
     */
    private ProductResponse.ProductData mData;
    /**
     * Makes the passed-in data a one-time shortcut; after the first load, every call goes to the
     * network.
     */
    private boolean isFirstIn = true;

    public ProductGridFragment() {
    }

    /**
     * hasdata false also marks the footer as having no more data, which stops any further
     * load-more triggers.
     */
    private void finishLoadMore(boolean hasdata) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!hasdata) {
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
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Up to 300 off-screen items are kept without rebinding; nested scrolling is off, so the
        // surrounding layout handles the scrolling.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcyv.setLayoutManager(gridLayoutManager);
        madapter = new ProductGridAdapter(getActivity(), "");
        rcyv.setAdapter(madapter);

        // Retrying always reaches the network, because by then isFirstIn has been cleared.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.h0refreshes_attributes;
    }

    @Override
    protected void setViewText() {

    }

    private void loadData() {
        load = true;

        // 首次进入时优先使用传入的数据
        if (mData != null && isFirstIn) {
            isFirstIn = false;
            setMData(mData.list);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        ApiService.fetchDefault(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                finishRefresh();
                ly_progress.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMessageReceived(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();

                // A null response or data, or an empty list, leaves the grid as it was, with the
                // retry button hidden.
                ProductResponse responseModel = JsonUtils.fromJson2(msg, ProductResponse.class);
                if (responseModel != null) {
                    if (responseModel.data != null) {
                        if (responseModel.data.list != null && responseModel.data.list.size() > 0) {
                            setMData(responseModel.data.list);
                        }
                    }
                }

            }
        });
    }

    /**
     * data is stored serialized in the bundle and also set on the field directly, so the first
     * load does not depend on reading the bundle back.
     */
    public static ProductGridFragment newInstance(boolean load, int layoutId, ProductResponse.ProductData data) {

        Bundle bundle = new Bundle();
        bundle.putInt(StringResources.getText(new byte[]{}, new byte[]{}), layoutId);
        bundle.putSerializable(StringResources.getText(new byte[]{}, new byte[]{}), data);
        bundle.putBoolean(StringResources.getText(new byte[]{}, new byte[]{}), load);
        ProductGridFragment fragment = new ProductGridFragment();
        fragment.setArguments(bundle);
        fragment.mData = data;
        return fragment;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging is not requested; the footer is closed and marked as having no more data.
        finishLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This assumes the arguments exist, as they do for an instance made by newInstance; the
        // instanceof check also rejects a null value.
        isLoadData = getArguments().getBoolean(StringResources.getText(new byte[]{}, new byte[]{}));
        Serializable data = getArguments().getSerializable(StringResources.getText(new byte[]{}, new byte[]{}));
        if (data instanceof ProductResponse.ProductData) {
            mData = (ProductResponse.ProductData) data;
        }

        initView();

        viewCreated = true;
        if (isLoadData) {
            loadData();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {
        // A load starts only once the view exists and nothing has loaded yet; the event is
        // reported on every call either way.
        if (viewCreated) {
            if (!load) {
                loadData();
            }
        }
        EventReporter.reportSingleValue("3");
    }


    /**
     * Replaces the adapter's data and redraws the whole grid.
     */
    private void setMData(List<ProductResponse.ProductItem> datamList) {
        madapter.setDatas(datamList);
        madapter.notifyDataSetChanged();
    }
}
