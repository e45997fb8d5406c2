/*
 * Shows a two-column grid of hot search words for one type, fetched once through ApiService and
 * then served from the parsed HotwordBean. The parent passes the type and a tag listener to the
 * constructor. onActivityCreated reads the source code from the activity intent, builds the
 * adapter and calls loadData. Retry clicks, the refresh callbacks and the parent's setshowData all
 * go through loadData, which only uses the network while no response has been parsed. When the
 * type is "pop", a successful response also replaces the shared search-history list in
 * StorageUtils.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.HotwordBean;
import com.talrarel.pro.ui.adapter.RankingAdapter;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.view.GridManager;

import java.util.List;

public class HotwordFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
	/**
	 * Left package-private because HotwordFragment_ViewBinding assigns these fields directly. They
	 * are null before binding and after unbind, which is why the network callbacks null-check
	 * them.
	 */
	@BindView(R.id.dABm) RecyclerView rcyv;
	@BindView(R.id.dEYj) Button btnRetry;
	@BindView(R.id.deje) SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.dcnf) TextView tvProgress;
	@BindView(R.id.dlds) LinearLayout ly_progress;
	private RankingAdapter mVerAdapter;
	private int page = 1;
	private int page_size = 30;
	private boolean forceLoad;
	private List<String> dataList;
	private boolean load = false;
	private boolean viewCreated = false;
	private int mSource;
	private SearchFragment.TagClickListener lister;
	private String mPtype;
	/**
	 * Response cache: null until onMessageReceived parses a body. Once it is non-null, loadData
	 * skips the network.
	 */
	private HotwordBean hotwordBean;
	public HotwordFragment() {}

	/**
	 * The parent creates the page with this constructor. If Android re-creates the fragment
	 * through the empty constructor, lister and mPtype stay null.
	 */
	public HotwordFragment(SearchFragment.TagClickListener lister,String ptype){
		this.lister = lister;
		this.mPtype = ptype;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.o18message_back;
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected void setViewText() {

	}

	private void finishLoadMore(boolean hasMoreDatas) {
		if (smartRefreshLayout != null) {
			smartRefreshLayout.finishLoadMore();
			if (!hasMoreDatas) {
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
	 * Pull-to-refresh and load-more are both switched off here. The adapter receives mSource, so
	 * onActivityCreated must read it before calling this method.
	 */
	private void initView() {
		smartRefreshLayout.setOnRefreshListener(this);
		smartRefreshLayout.setEnableLoadMore(false);
		smartRefreshLayout.setEnableRefresh(false);
		GridManager linearLayoutManager = new GridManager(getActivity(),
				2);
		rcyv.setLayoutManager(linearLayoutManager);

		mVerAdapter = new RankingAdapter(getActivity(),mPtype,lister,mSource);

		rcyv.setAdapter(mVerAdapter);
		mVerAdapter.notifyDataSetChanged();
	}

	/**
	 * With a cached bean it only rebinds the list. Otherwise it shows the progress layout, hides
	 * retry and fetches. A failed request leaves the cache null, so the next retry fetches again.
	 */
	private void loadData(){

		// Views are null before binding, so a call from the parent before this fragment's view
		// exists does nothing.
		if (ly_progress == null || ly_progress == null)
		return;
		// Data already loaded once: only refresh the adapter
		if (hotwordBean !=null){
			if (hotwordBean!=null && hotwordBean.data!=null && hotwordBean.data.size()>0){
				mVerAdapter.setDatas(hotwordBean.data);
				mVerAdapter.notifyDataSetChanged();
			}
			return;
		}
		ly_progress.setVisibility(View.VISIBLE);
		btnRetry.setVisibility(View.GONE);
		ApiService.fetchHotwords(mPtype, new StatusListener() {
			@Override
			public void onCodeReceived(int code, String errmsg) {
				if (ly_progress != null) {
					ly_progress.setVisibility(View.GONE);
				}
				finishRefresh();
				finishLoadMore(true);
				if (btnRetry != null) {
					btnRetry.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onMessageReceived(int code, String msg) {
				finishRefresh();
				finishLoadMore(true);
				if (ly_progress != null) {
					ly_progress.setVisibility(View.GONE);
				}
				// Assigned before the size check, so even an empty data list counts as loaded and
				// later calls will not fetch again.
				hotwordBean = JsonUtils.fromJson2(msg, HotwordBean.class);
				if (hotwordBean!=null && hotwordBean.data!=null && hotwordBean.data.size()>0){
					mVerAdapter.setDatas(hotwordBean.data);
					mVerAdapter.notifyDataSetChanged();
					// historyNames gets each title inserted at index 0 and is never cleared here.
					// Titles A, B, C therefore land at its front as C, B, A, while searchHistory
					// holds A, B, C.
					if (TextUtils.equals(mPtype,"pop")){
						StorageUtils.searchHistory.clear();
						for (HotwordBean.HotwordItem item: hotwordBean.data){
							StorageUtils.searchHistory.add(item.title);
							StorageUtils.historyNames.add(0,item.title);
						}
					}

				}
			}
		});

	}


	@Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reads the source code from the host activity's intent, defaulting to 0. initView must
		// run before loadData, because the cached path calls mVerAdapter directly.
		mSource = getActivity().getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
		viewCreated = true;
		initView();
		loadData();
	}





	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
		page ++;
		loadData();
	}


	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		page = 1;
		loadData();
	}

	@OnClick(R.id.dEYj)
	public void retryClick() {
		page = 1;
		loadData();
	}

	public void setshowData(){
		loadData();
	}
}
