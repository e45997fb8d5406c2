/*
 * Shows a paged list of history items fetched with ApiService.updateStatus inside a
 * pull-to-refresh layout. Loading starts in onViewCreated when the forceLoad argument is true, or
 * in lazyLoad once the view exists. Refresh and retry reset to page 1, load-more moves to the next
 * page, and a failed request steps the page back. Page 1 replaces the shown items and later pages
 * are appended. Item and title taps are only reported as events.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.bean.HistoryData;
import com.talrarel.pro.ui.adapter.HistoryAdapter;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class VersionListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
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

    /**
     * Read from the arguments in onViewCreated and cleared by every loadData call.
     */
    private boolean forceLoad = true;
    private boolean load = false;
    /**
     * Set only after initView, so lazyLoad cannot start a request before the views are bound.
     */
    private boolean viewCreated = false;

    private HistoryAdapter mVerAdapter;
    private List<HistoryData.HistoryItem> mDataList = new ArrayList<>();
    /**
     * Page numbers start at 1, and each request asks for mPageSize items.
     */
    private int mPage = 1;
    private int mPageSize = 40;

    /**
     * Stores type and forceLoad in the arguments; this class reads back only the forceLoad value.
     */
    public static VersionListFragment newInstance(boolean forceLoad, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringResources.decode(new byte[]{}, new byte[]{}), type);
        bundle.putBoolean(StringResources.decode(new byte[]{}, new byte[]{}), forceLoad);
        VersionListFragment versionListFragment = new VersionListFragment();
        versionListFragment.setArguments(bundle);
        return versionListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n23fetched_trigger;
    }

    @Override
    protected void setViewText() {
    }



    /**
     * Loads only once the view exists; the report is sent on every call.
     */
    @Override
    protected void lazyLoad() {
        if (viewCreated && !load)
            loadData(true);
        EventReporter.reportSingleValue("4");
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        forceLoad = getArguments().getBoolean(StringResources.decode(new byte[]{}, new byte[]{}));
        initView();
        viewCreated = true;
        if (forceLoad) {
            loadData(true);
        }

    }

    /**
     * The list never takes focus, keeps up to 300 item views off screen, and uses its own recycled
     * view pool.
     */
    private void initView() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rcyv.setLayoutManager(linearLayoutManager);
        mVerAdapter = new HistoryAdapter(mActivity);
        // Taps only send report events; no navigation starts here.
        mVerAdapter.setItemClickLister(new HistoryAdapter.HistoryClickListener() {
            @Override
            public void onItemSelected(HistoryData.HistoryItem historyItem) {
                EventReporter.reportTimedEvent("4", "", 3, historyItem.id, historyItem.title);
            }

            @Override
            public void onTitleClicked(String titles) {
                EventReporter.reportTimedEvent("4", titles, 14, "", "");
            }
        });
        rcyv.setAdapter(mVerAdapter);

    }

    /**
     * Resetting to page 1 before the fetch makes setData replace the list rather than append to
     * it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        loadData(false);
    }

    /**
     * The page is advanced before the request, and onCodeReceived steps it back on failure. For
     * example, if page 3 fails, mPage returns to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        loadData(false);
    }

    /**
     * Clears the forceLoad field, shows progress, hides retry and requests page mPage. Both
     * callbacks hide progress and end any refresh or load-more animation.
     */
    private void loadData(boolean forceLoad) {
        this.forceLoad = false;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        ApiService.updateStatus(mPage, mPageSize,new StatusListener() {

            @Override
            public void onCodeReceived(int i, String url) {
                ly_progress.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
                finishRefresh();
                finishLoadMore(true);
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onMessageReceived(int i, String json) {
                ly_progress.setVisibility(View.GONE);
                btnRetry.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);

                // A missing or empty list returns before setData, so the items shown stay as they
                // were and mPage is not stepped back. For example, an empty page 4 leaves mPage at
                // 4, and the next load-more asks for page 5.
                HistoryData domainDataModel = JsonUtils.fromJson2(json, HistoryData.class);
                if (domainDataModel == null)
                    return;
                if (domainDataModel.data == null)
                    return;
                if (domainDataModel.data.list == null)
                    return;
                if (domainDataModel.data.list.size() <= 0)
                    return;


                setData(domainDataModel.data.list);
            }
        });
    }

    /**
     * Retry always restarts from the first page.
     */
    @OnClick({R.id.dEYj})
    public void retryClick() {
        mPage = 1;
        loadData(true);
    }

    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * setNoMoreData runs only when haveData is false, which stops further load-more requests.
     */
    private void finishLoadMore(boolean haveData) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            if (!haveData)
                smartRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * The same mDataList instance is passed to the adapter every time; page 1 empties it before
     * adding, and other pages add to its end.
     */
    private void setData(List<HistoryData.HistoryItem> newData) {
        if (mPage == 1) {
            mDataList.clear();
            mDataList.addAll(newData);
        } else {
            mDataList.addAll(newData);
        }
        mVerAdapter.setDatas(mDataList);
        mVerAdapter.notifyDataSetChanged();
    }

    /**
     * Becoming visible redraws the list if initView has already built the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (mVerAdapter != null) {
                mVerAdapter.notifyDataSetChanged();
            }

        }

    }

}
