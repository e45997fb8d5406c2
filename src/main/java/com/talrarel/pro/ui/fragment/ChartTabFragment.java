/*
 * Shows a chart channel as a row of sub-tabs over a ViewPager, with one ChartListFragment page per
 * entry of the SubBean list. newInstance stores its inputs both in the argument Bundle and in
 * fields. onActivityCreated reads the arguments back, using the field values as defaults, and
 * builds the pages at once when forceLoad is set; otherwise lazyLoad builds them later.
 * initTabView opens the page whose sid matches subId, hands that page the preloaded movie list,
 * and reports the show event and later page changes through EventReporter.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseLazyFragment;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.ChartConfigResponse;
import com.talrarel.pro.ui.activity.ChannelDetailActivity;
import com.talrarel.pro.ui.adapter.SearchPagerAdapter;
import com.talrarel.pro.util.LangUtil;
import com.talrarel.pro.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: ChartTabFragment
 * 主要是列表部分的数据
 */
public class ChartTabFragment extends BaseLazyFragment {
    @BindView(R.id.dfED)
    TabLayout mTabLayout;
    @BindView(R.id.djQE)
    ViewPager mViewPager;
    @BindView(R.id.defm)
    FrameLayout fl_loading;
    @BindView(R.id.dlds)
    LinearLayout ly_progress;
    @BindView(R.id.dEYj)
    Button btn_retry;
    @BindView(R.id.doCn)
    TextView tv_see_all_top;
    @BindView(R.id.dcUu)
    ImageView iv_tr;
    @BindView(R.id.dLQW)
    ImageView iv_close_tab;
    /**
     * Preloaded movies for the sub-tab matching subId; newInstance assigns this field directly and
     * onActivityCreated does not read it back from the arguments.
     */
    private ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> mListData;
    /**
     * Sub-tab definitions, assigned only from the arguments in onActivityCreated, so initTabView
     * builds no pages until that has run.
     */
    private ArrayList<ChartConfigResponse.ConfBean.SubBean> mSubData;
    /**
     * When true, onActivityCreated builds the tabs right away instead of waiting for lazyLoad;
     * initTabView resets it to false.
     */
    private boolean forceLoad;
    //该通道对应的标签的id
    private String subId;
    //进入该通道对应的底tab的id
    private String parentId;
    //进入通道的方式
    private String source;

    private String tabName;
    /**
     * Title of the selected sub-tab, updated on every page selection and sent with the show and
     * click events.
     */
    private String chartName;
    // frgaments
    ArrayList<Fragment> frags = new ArrayList<>();
    // titles
    private List<String> titles = new ArrayList<>();

    /**
     * Set by initTabView so that a later lazyLoad does not build the pages a second time.
     */
    private boolean load = false;
    /**
     * Set in onActivityCreated; until then lazyLoad does nothing, because the arguments have not
     * been read and mSubData is still empty.
     */
    private boolean viewCreated = false;

    /**
     * tabId becomes parentId and id names the sub-tab to open first. The values go into the Bundle
     * so they can be read back in onActivityCreated, and into fields so they are usable before
     * then; subData reaches the fragment only through the Bundle.
     */
    public static ChartTabFragment newInstance(String source, String tabName, String tabId, String id,
                                               boolean forceLoad, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> listData, ArrayList<ChartConfigResponse.ConfBean.SubBean> subData) {

        Bundle args = new Bundle();
        args.putString(LangUtil.decode(new byte[]{}, new byte[]{}), tabId);
        args.putString(LangUtil.decode(new byte[]{}, new byte[]{}), id);
        args.putString(LangUtil.decode(new byte[]{}, new byte[]{}), source);
        args.putString(LangUtil.decode(new byte[]{}, new byte[]{}), tabName);
        args.putBoolean(LangUtil.decode(new byte[]{}, new byte[]{}), forceLoad);
        args.putSerializable(LangUtil.decode(new byte[]{}, new byte[]{}), listData);
        args.putSerializable(LangUtil.decode(new byte[]{}, new byte[]{}), subData);
        ChartTabFragment fragment = new ChartTabFragment();
        fragment.setArguments(args);
        fragment.parentId = tabId;
        fragment.subId = id;
        fragment.source = source;
        fragment.tabName = tabName;
        fragment.forceLoad = forceLoad;
        fragment.mListData = listData;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k25billows_path;//包含subChartListFragment
    }

    @Override
    protected void lazyLoad() {
        // Builds the pages only when the fragment has been set up and initTabView has not already
        // run, whether from here or from a forced load.
        if (viewCreated) {
            // 如果已经加载过数据就不请求了
            if (!load) {
                initTabView();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getArguments() != null) {
            // Each read falls back to the value newInstance put in the field, so a missing key
            // keeps that value.
            parentId = getArguments().getString(LangUtil.decode(new byte[]{}, new byte[]{}), parentId);
            subId = getArguments().getString(LangUtil.decode(new byte[]{}, new byte[]{}), subId);
            source = getArguments().getString(LangUtil.decode(new byte[]{}, new byte[]{}), source);
            tabName = getArguments().getString(LangUtil.decode(new byte[]{}, new byte[]{}), tabName);
            forceLoad = getArguments().getBoolean(LangUtil.decode(new byte[]{}, new byte[]{}), forceLoad);
            mSubData = (ArrayList<ChartConfigResponse.ConfBean.SubBean>) getArguments().getSerializable(LangUtil.decode(new byte[]{}, new byte[]{}));
        }
        // A forced load skips the lazy path, so the pages exist before the fragment is first
        // shown.
        if (forceLoad) {
            initTabView();
        }
    }


    /**
     * Marks the fragment as loaded, hides the loading overlay and, when sub-tabs exist, builds one
     * page per sub-tab, selects the matching one and wires up page-change reporting, then sets up
     * the close button and the show event.
     */
    private void initTabView() {
        load = true;//标记已经加载
        forceLoad = false;
        fl_loading.setVisibility(View.GONE);

        //标签
        if (mSubData != null && mSubData.size() > 0) {
            // ind stays 0 when no sid matches subId, so the first sub-tab is opened.
            int ind = 0;
            for (int i = 0; i < mSubData.size(); i++) {
                titles.add(mSubData.get(i).getTitle());
                // The matching sub-tab gets mListData and a true flag; every other sub-tab gets no
                // data and a flag that is true only for the first. Example: sids a, b, c with
                // subId b give ind 1, page 0 flagged true with no data, page 1 with mListData, and
                // page 2 flagged false.
                if (TextUtils.equals(subId, mSubData.get(i).getSid())) {
                    //预加载一下点击进来这个fragment里的数据
                    frags.add(ChartListFragment.newInstance(mSubData.get(i).getTitle(), parentId, mSubData.get(i).getSid(), true, mListData, 1));
                    ind = i;

                } else {
                    frags.add(ChartListFragment.newInstance(mSubData.get(i).getTitle(), parentId, mSubData.get(i).getSid(), i == 0, null, 1));
                }


            }
            SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), frags, titles);
            //设置tab名称
            for (int y = 0; y < titles.size(); y++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(y)));
            }

            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // Keeps every page alive, so a page is not destroyed when the user swipes away and
            // back.
            mViewPager.setOffscreenPageLimit(mSubData.size());
            chartName = mSubData.get(ind).getTitle();
            // When nothing matched, subId is replaced by the first sub-tab's sid, so events name
            // the page that is actually shown.
            subId = mSubData.get(ind).getSid();
            // Selected before the listener is added, so the opening page is not reported as a tab
            // click.
            mViewPager.setCurrentItem(ind);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int positions) {
                    if (mSubData != null && mSubData.size() >= positions) {
                        subId = mSubData.get(positions).getSid();
                        chartName = mSubData.get(positions).getTitle();
                        // The click event takes its tab id and name from ChannelDetailActivity's
                        // static fields, not from parentId and tabName.
                        EventReporter.pointChartTabClick("2", ChannelDetailActivity.tabId, ChannelDetailActivity.tabName, subId, chartName, "");

                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }


        tv_see_all_top.setVisibility(View.GONE);
        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });


        // The show event is sent when the host ChannelDetailActivity's getId1 equals parentId. If
        // the cast or call throws, for another host type or no activity, it is sent anyway, so it
        // is held back only for a ChannelDetailActivity with a different id.
        try {
            if (TextUtils.equals(((ChannelDetailActivity) getActivity()).getId1(), parentId)) {
                pointShowSh();
            }
        } catch (Exception e) {

            pointShowSh();

        }

    }

    /**
     * 数据点
     */
    private void pointShowSh() {
        // Sends the current subId and chartName, which initTabView sets before calling this.
        EventReporter.pointChartShow(source, parentId, tabName, subId, chartName);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void setViewText() {
        // The label is filled in although initTabView hides this view.
        tv_see_all_top.setText(LangUtil.getInstance().getText(238));
    }

}
