/*
 * Builds a tab bar over a ViewPager whose pages are chosen by the server. loadData calls
 * ApiService.fetchSimple; on success initView reads each subpage's order, "1" to "4", to pick
 * which fragment to create, with the subpage title as its tab. Only the page at index 0 is told to
 * load at creation; the rest are left to load later. While the request runs, a loading frame
 * covers the view, and a failure swaps its spinner for a retry button. On becoming visible, the
 * hint is passed down to the child pages and the tab colors are reread from the theme.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.data.bean.ProductResponse;
import com.talrarel.pro.data.bean.SubpageListResponse;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.ui.adapter.SearchPagerAdapter;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class SubpageTabsFragment extends BaseLazyFragment {

    /**
     * Set on the first loadData so onViewCreated does not request again when the view is
     * recreated.
     */
    private boolean load = false;

    /**
     * frags and titles are handed together to SearchPagerAdapter.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ProductGridFragment rankingFragment;
    private MovieListFragment genreFragment;
    private MovieFilterFragment movieFilterFragment;
    private VersionListFragment topicFragment;

    @BindView(R.id.dfED)
    TabLayout mTabLayout;

    @BindView(R.id.djQE)
    ViewPager mViewPager;

    @BindView(R.id.dEYj)
    Button btn_retry;

    @BindView(R.id.dlds)
    LinearLayout ly_progress;

    @BindView(R.id.defm)
    FrameLayout fl_loading;


    private void initClick() {
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    /**
     * Each subpage adds its title, and a known order adds one fragment, which is also kept in a
     * field for setUserVisibleHint.
     */
    private void initView(List<SubpageListResponse.SubpageItem> subpage, ProductResponse.ProductData rankingData) {
        for (int i = 0; i < subpage.size(); i++) {
            titles.add(subpage.get(i).title);
            boolean first = true;
            switch (subpage.get(i).order) {
                case "1":
                    // The flag is true only at index 0, so only the first visible page loads at
                    // once; the others wait for their own lazy load.
                    first = i == 0;
                    // The ranking page gets the ranking data that came with the same response, so
                    // it can show it without its own request.
                    rankingFragment = ProductGridFragment.newInstance(first, 0, rankingData);
                    frags.add(rankingFragment);
                    break;
                case "2":
                    first = i == 0;
                    genreFragment = MovieListFragment.newInstance(first, "");
                    frags.add(genreFragment);
                    break;
                case "3":
                    first = i == 0;
                    movieFilterFragment = MovieFilterFragment.newInstance(first, "");
                    frags.add(movieFilterFragment);
                    break;
                case "4":
                    first = i == 0;
                    topicFragment = VersionListFragment.newInstance(first, "");
                    frags.add(topicFragment);
                    break;
            }
        }
        SearchPagerAdapter mAdapter = new SearchPagerAdapter(getChildFragmentManager(), frags, titles);
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the tabs added above.
        mTabLayout.setupWithViewPager(mViewPager);
        // The limit equals the page count, so every page stays alive and keeps its loaded list
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadData() {

        load = true;
        // The frame and spinner cover the view until a response arrives; the retry button is
        // hidden while a request is in flight.
        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.VISIBLE);
        btn_retry.setVisibility(View.GONE);

        ApiService.fetchSimple(new StatusListener() {

            private List<SubpageListResponse.SubpageItem> subpageList;

            @Override
            public void onMessageReceived(int requestCode, String result) {
                fl_loading.setVisibility(View.GONE);
                ly_progress.setVisibility(View.GONE);
                SubpageListResponse subpageResponse = JsonUtils.fromJson2(result, SubpageListResponse.class);
                // An empty or missing subpage list only hides the loading views; no tabs and no
                // retry button are shown.
                if (subpageResponse == null || subpageResponse.data == null || subpageResponse.data.subpage == null || subpageResponse.data.subpage.size() <= 0) {
                } else {
                    subpageList = subpageResponse.data.subpage;
                    initView(subpageList, subpageResponse.data.data);
                }
            }

            @Override
            public void onCodeReceived(int requestCode, String code) {
                // A failure leaves the frame visible but swaps the spinner for the retry button,
                // whose click runs loadData again.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    public static SubpageTabsFragment newInstance(int index) {
        Bundle args = new Bundle();
        SubpageTabsFragment fragment = new SubpageTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.r20request_atlanta;
    }

    /**
     * Nothing loads here; the request starts from onViewCreated.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initClick();
        if (!load) {
            loadData();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only true is passed down, so child pages are told when this page shows but not when it
        // hides; the theme colors are reread so the tabs follow the current theme.
        if (isVisibleToUser) {
            if (rankingFragment != null) {
                rankingFragment.setUserVisibleHint(isVisibleToUser);
            }
            if (genreFragment != null) {
                genreFragment.setUserVisibleHint(isVisibleToUser);
            }
            if (movieFilterFragment != null) {
                movieFilterFragment.setUserVisibleHint(isVisibleToUser);
            }
            if (topicFragment != null) {
                topicFragment.setUserVisibleHint(isVisibleToUser);
            }
            if (mTabLayout != null) {
                mTabLayout.setSelectedTabIndicatorColor(ResourceUtil.getAttrColor(getActivity(), R.attr.theme_m_tab_indicator_color));
                mTabLayout.setTabTextColors(ResourceUtil.getAttrColor(getActivity(), R.attr.theme_m_text_color_hint), ResourceUtil.getAttrColor(getActivity(), R.attr.theme_m_text_color));
            }
        }
    }

}
