/*
 * Builds the search screen: up to 10 stored search keywords shown as tags, above a tabbed pager
 * whose only page is a HotwordFragment. onViewCreated reads the source code from the activity
 * intent, fills the history, requests trending keywords, sets up the pager and reports a screen
 * event. Tapping a tag reports it and forwards its text to the TagClickListener with type 5. The
 * clear button wipes the stored keywords and redraws the history.
 */
package com.talrarel.pro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.TrendingBean;
import com.talrarel.pro.data.bean.SearchKeyword;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.ui.adapter.FragmentTabsAdapter;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ToastUtils;
import com.talrarel.pro.view.FlowTagLayout;
import com.talrarel.pro.view.CustomViewPager;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFragment extends BaseFragment {
	@BindView(R.id.dEDn)
	FlowTagLayout flowLayout;
	@BindView(R.id.dbHM)
	LinearLayout llHistory;
	@BindView(R.id.dDcH)
	LinearLayout ly_tab_bg;
	@BindView(R.id.diOM)
	TextView tv_h_title;
	@BindView(R.id.ddDk)
	TextView tv_history;
	@BindView(R.id.daJo)
	ImageView tv_jiantou;
	@BindView(R.id.dcly)
	ScrollView scroll_view;

	@BindView(R.id.dfED)
	TabLayout mTabLayout;
	@BindView(R.id.djQE)
	CustomViewPager mViewPager;
	@BindView(R.id.dNyy)
	ThemeImageView tv_clears;
	@BindView(R.id.dJdS)
	ThemeImageView iv_search_bottom_msg;
	/**
	 * Holds at most 10 keywords shown as tags. It is created in initHistory and must be non-null
	 * for getHistory, which clears it without a check.
	 */
	List<SearchKeyword> historyLists;
	ArrayList<Fragment> frags = new ArrayList<>();
	private String[] titles;
	private HotwordFragment hotwordFragment;
	private TagClickListener listener;
	private int mSource;

	@Override
	protected void lazyLoad() {

	}

	/**
	 * Shows one of two toasts depending on whether the store reported success, then redraws
	 * through getHistory, which hides the section once nothing is stored.
	 */
	private void clearHitory() {
		if (MovieDataManager2.getInstance().clearSearchKeywords()) {
			ToastUtils.showToast(getActivity(), StringResources.getInstance().getString(398));
		} else {
			ToastUtils.showToast(getActivity(), StringResources.getInstance().getString(343));
		}
		getHistory();
	}

	/**
	 * After a successful delete, rebuilds the list from the store, keeping the first 10 in stored
	 * order. getHistory then rebuilds it in reversed order. The toast is skipped when the fragment
	 * is detached.
	 */
	private void deleteHistory(SearchKeyword item) {
		if (MovieDataManager2.getInstance().deleteSearchKeyword(item)) {
			List<SearchKeyword> dbdata = MovieDataManager2.getInstance().getSearchKeywords();
			if (historyLists == null || dbdata == null || dbdata.size() <= 0) {
				toShowHistory(false);
			} else {
				toShowHistory(true);
				historyLists.clear();
				if (dbdata.size() >= 10) {
					for (int i = 0; i < 10; i++) {
						historyLists.add(dbdata.get(i));
					}
				} else {
					historyLists.addAll(dbdata);
				}
				getHistory();
			}
			if (isAdded()) {
				ToastUtils.showToast(getActivity(), StringResources.getInstance().getString(282));
			}
		}
	}

	/**
	 * Error codes go to onFailedToast. A body that does not parse into TrendingBean is dropped
	 * without notice.
	 */
	private void getDatas() {
		ApiService.fetchRecommend(new StatusListener() {
			@Override
			public void onCodeReceived(int code, String errmsg) {
				onFailedToast(errmsg);
			}

			@Override
			public void onMessageReceived(int code, String json) {
				TrendingBean trendingBean = JsonUtils.fromJson2(json, TrendingBean.class);
				if (trendingBean != null) {
					onloadSuccess(trendingBean);
				}
			}
		});
	}

	private void getHistory() {
		// Reset to 0, the same value the expand arrow sets, so the new labels are laid out
		// uncollapsed before the delayed two-line check below.
		flowLayout.setMaxLines(0);
		List<SearchKeyword> dbdata = MovieDataManager2.getInstance().getSearchKeywords();
		if (dbdata == null || dbdata.size() <= 0) {
			toShowHistory(false);
		} else {
			toShowHistory(true);
			historyLists.clear();
			// Reverses the stored order in place and keeps the first 10: stored keywords k1 to k14
			// become k14 down to k5. When nothing is stored, historyLists keeps its previous
			// entries, but the section is hidden.
			Collections.reverse(dbdata);
			if (dbdata.size() >= 10) {
				for (int i = 0; i < 10; i++) {
					historyLists.add(dbdata.get(i));
				}
			} else {
				historyLists.addAll(dbdata);
			}
		}
		List<String> dates = new ArrayList<>();
		for (int i = 0; i < historyLists.size(); i++) {
			dates.add(historyLists.get(i).getText());
		}
		flowLayout.setLabels(dates);

		flowLayout.setOnLabelClickListener(new FlowTagLayout.OnLabelClickListener() {
			@Override
			public void onLabelClick(TextView parent, Object data, int position) {
				String clickKey = parent.getText().toString();
				// The event is reported even with no listener. The shared search_text_type is set
				// only when a listener will receive the tag.
				EventReporter.reportPositionEvent(6, mSource, clickKey + "", -1,
						5);
				if (listener != null) {
					SearchFragment2.search_text_type = 5;
					listener.onTagClickListener(clickKey, 5);
				}

			}
		});

		// Once laid out, collapse the tags to two lines and place the expand arrow below them
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The 500 ms delay lets the tags lay out so that getLines is known. The null check
				// covers a view that was unbound in the meantime.
				if (flowLayout != null && flowLayout.getLines() > 2) {
					flowLayout.setMaxLines(2);
					tv_jiantou.setVisibility(View.VISIBLE);
					ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv_jiantou.getLayoutParams();
					mlp.height = flowLayout.getChildAt(0).getMeasuredHeight();
					// The arrow takes the height of the first tag, and its top margin grows by
					// that height. With a 40 px tag and a 10 px margin, the arrow becomes 40 px
					// high at a 50 px margin, one row lower.
					mlp.setMargins(mlp.leftMargin, mlp.height + mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
					tv_jiantou.setLayoutParams(mlp);

				}
			}
		}, 500);

		tv_jiantou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Expanding removes the line limit and hides the arrow until the next getHistory
				// collapses the tags again.
				flowLayout.setMaxLines(0);
				tv_jiantou.setVisibility(View.INVISIBLE);
				EventReporter.reportPositionEvent(14, mSource, "", -1,
						0);
			}
		});
	}

	private void initHistory() {
		historyLists = new ArrayList<>();
		getHistory();
	}

	private void initView() {
		// The hot-word fragment and the titles are created only once and reused if the view is
		// rebuilt. On first creation, setshowData runs before the child view exists, so
		// HotwordFragment.loadData returns at its null check.
		if (hotwordFragment == null) {
			String title1 = StringResources.decode(new byte[]{}, new byte[]{});
			String title2 = StringResources.decode(new byte[]{}, new byte[]{});
			String title3 = StringResources.decode(new byte[]{}, new byte[]{});
			hotwordFragment = new HotwordFragment(listener,StringResources.decode(new byte[]{}, new byte[]{}));
			titles = new String[]{title1, title2, title3};
			frags.add(hotwordFragment);
		}

		FragmentTabsAdapter adapter = new FragmentTabsAdapter(getChildFragmentManager(), frags, titles);
		hotwordFragment.setshowData();
		mViewPager.setAdapter(adapter);
		mTabLayout.setupWithViewPager(mViewPager);

		// Keeps up to 5 pages on each side alive, so the hot-word page is not destroyed when tabs
		// change.
		mViewPager.setOffscreenPageLimit(5);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// Returning to the first tab rebinds the hot-word list, from its cache once
				// loaded, and reports event 15.
				if (i == 0) {
					hotwordFragment.setshowData();
					EventReporter.reportPositionEvent(15, mSource, "",-1,0);
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	public static SearchFragment newInstance() {
		SearchFragment fragment = new SearchFragment();
		return fragment;
	}

	private void onFailedToast(String errmsg) {
		if (isAdded()) {
			ToastUtils.showToast(getActivity(), "" + errmsg);
		}
	}

	/**
	 * Collects trending keywords only when at least 3 exist, capped at 10: 7 entries give all 7,
	 * and 12 give the first 10.
	 */
	private void onloadSuccess(TrendingBean trendingBean) {
		if (trendingBean != null) {
			List<TrendingBean.MovieSearchHotBean2> hotBean = trendingBean.data.trending;
			if (hotBean != null && hotBean.size() >= 3) {
				List<String> datas = new ArrayList<>();
				if (hotBean.size() >= 10) {
					for (int i = 0; i < 10; i++) {
						datas.add(hotBean.get(i).key_word);
					}
				} else {
					for (int i = 0; i < hotBean.size(); i++) {
						datas.add(hotBean.get(i).key_word);
					}
				}
			}
		}

	}

	/**
	 * Hiding uses GONE so the history block and the tab background take no space. Showing leaves
	 * the arrow INVISIBLE until the delayed check in getHistory decides it is needed.
	 */
	private void toShowHistory(boolean isShow) {
		if (isShow) {
			llHistory.setVisibility(View.VISIBLE);
			flowLayout.setVisibility(View.VISIBLE);
			tv_jiantou.setVisibility(View.INVISIBLE);
			ly_tab_bg.setVisibility(View.VISIBLE);
		} else {
			llHistory.setVisibility(View.GONE);
			flowLayout.setVisibility(View.GONE);
			tv_jiantou.setVisibility(View.GONE);
			ly_tab_bg.setVisibility(View.GONE);
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.c10titles_checking;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
	}

	@OnClick(R.id.dNyy)
	public void onClickListener(View v) {
		switch (v.getId()) {
			case R.id.dNyy:
				//清空搜索历史标签
				tv_jiantou.setVisibility(View.GONE);
				clearHitory();
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mSource = getActivity().getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 0);
		initHistory();
		getDatas();
		initView();
		// A missing source code falls back to 1 for the screen event.
		if (mSource != 0){
			EventReporter.reportMessageEvent(mSource,"");
		}else {
			EventReporter.reportMessageEvent(1,"");
		}

	}

	/**
	 * Must be called before onViewCreated, because initView passes the current value to
	 * HotwordFragment only once. History taps read this field when they happen.
	 */
	public void setListener(TagClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected void setViewText() {
		tv_clears.setMyImageDrawable(118);
		tv_h_title.setText(StringResources.getInstance().getString(330));
		tv_history.setText(StringResources.getInstance().getString(284));
		iv_search_bottom_msg.setMyImageDrawable(358);
		if (d.l() == 0 || d.l() == 1){
			iv_search_bottom_msg.setVisibility(View.GONE);
		}else {
			iv_search_bottom_msg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Receives the tapped text and a type code; history tags pass 5.
	 */
	public interface TagClickListener {
		void onTagClickListener(String content, int type);
	}
}
