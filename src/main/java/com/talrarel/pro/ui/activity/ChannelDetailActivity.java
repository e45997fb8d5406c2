/*
 * Shows one channel as a collapsing header with a cover image over a tab strip and a pager of
 * ChartTabFragment pages, one page per conf entry the server returns. onCreate reads three values
 * from the launching Intent, wires the back, search and retry buttons, then calls loadData. On a
 * parsed response that has both data and conf, loadData hides the loading overlay, loads the cover
 * and calls initTabView. initTabView builds the index-aligned fragment and title lists, selects
 * the tab whose id equals id1, and gives only that tab the preloaded movie list. The static
 * tabName and tabId track the selected tab for event reports, and onDestroy resets them to empty
 * strings.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.ChannelDetailResponse;
import com.talrarel.pro.ui.adapter.SearchPagerAdapter;
import com.talrarel.pro.ui.fragment.ChartTabFragment;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelDetailActivity extends BaseActivity2 {

    /**
     * Static, so every instance of this activity shares one pair. initTabView and onPageSelected
     * write them, the search click report reads them, and onDestroy resets them. They are null
     * until first set, so a search tap before the first load succeeds reports null values.
     */
    public static String tabName, tabId;
    @BindView(R.id.deOD)
    ImageView iv_back;

    @BindView(R.id.dfOi)
    ImageView iv_back_black;

    @BindView(R.id.dEYj)
    Button btn_retry;
    @BindView(R.id.dgsl)
    TabLayout mTabLayout;
    @BindView(R.id.djQE)
    ViewPager mViewPager;
    @BindView(R.id.dGwW)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.dhlw)
    TextView tv_bar_title;
    @BindView(R.id.dcEK)
    ImageView iv_big_cover;
    @BindView(R.id.dlds)
    LinearLayout ly_progress;
    @BindView(R.id.defm)
    FrameLayout fl_loading;
    @BindView(R.id.dCcm)
    ThemeImageView iv_search;

    @BindView(R.id.dBEE)
    ThemeImageView iv_search_black;

    /**
     * id1 is the tab id to preselect and, together with id2, the argument pair of the channel
     * request. source is only passed on to every ChartTabFragment.
     */
    String id1, source, id2;
    /**
     * frags and titles stay index-aligned: entry i of each comes from confs.get(i), and
     * SearchPagerAdapter receives both lists.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * The parameter order is source, id1, id2, but the extras are put in a different order. Only
     * the keys matter, and they must match the keys onCreate reads back.
     */
    public static void startActivity(Context context, String source, String id1, String id2) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), id2);
        intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), id1);
        context.startActivity(intent);
    }

    public String getId1() {
        return id1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound by
        // the time it returns.
        id1 = getIntent().getStringExtra(StringResources.decrypt(new byte[]{}, new byte[]{}));
        id2 = getIntent().getStringExtra(StringResources.decrypt(new byte[]{}, new byte[]{}));
        source = getIntent().getStringExtra(StringResources.decrypt(new byte[]{}, new byte[]{}));
        iv_back.setOnClickListener((view) -> {
            onBackPressed();
        });
        iv_back_black.setOnClickListener((view) -> {
            onBackPressed();
        });
        iv_search.setOnClickListener((view) -> {
            // Reports the search tap with the current static tab pair before opening the search
            // page.
            EventReporter.reportSixText("4", tabId, tabName, "", "", "");
            ActivityNavigator.startSearchPage(ChannelDetailActivity.this, 11);
        });
        // Retry reruns the same request. Both failure paths in loadData make this button visible.
        btn_retry.setOnClickListener((btn) -> {
            loadData();
        });
        loadData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.w12refreshing_duration;
    }

    @Override
    protected void configTheme(io.github.leonhover.theme.a theme) {
        ThemeStore.registerThemeStyles(theme);
        theme.r(R.attr.colorPrimary);
        theme.u(true);
    }

    @Override
    protected void setViewText() {
        iv_search.setMyImageDrawable(311);
        iv_search_black.setMyImageDrawable(314);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onThemeChangeType() {
        // The null check covers a theme change arriving before the tab layout is bound. Unselected
        // tabs get the hint color and the selected tab gets the text color.
        if (mTabLayout != null) {
            mTabLayout.setSelectedTabIndicatorColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_tab_indicator_color));
            mTabLayout.setTabTextColors(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color_hint),
                    ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color));
        }
    }

    private void loadData() {

        // onCodeReceived is the failure callback and onMessageReceived delivers the raw JSON body.
        ApiService.sendVerifyCode(id1, id2, new StatusListener() {
            @Override
            public void onCodeReceived(int errorType, String errorMessage) {
                // On failure the overlay stays visible, but its progress indicator is swapped for
                // the retry button.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMessageReceived(int caseNumber, String message) {
                ChannelDetailResponse response = JsonUtils.fromJson2(message, ChannelDetailResponse.class);
                // Success needs all three: a parsed object, non-null data and non-null conf.
                // Anything else shows the same retry state, and the overlay is left as it was.
                if (response != null && response.getData() != null && response.getConf() != null) {
                    fl_loading.setVisibility(View.GONE);
                    ImageLoader.loadUrlAsBitmapOptional(ChannelDetailActivity.this, iv_big_cover, response.getBgcover(), R.drawable.d14logout_credential);
                    initTabView(response.getConf(), response.getData());
                } else {
                    ly_progress.setVisibility(View.GONE);
                    btn_retry.setVisibility(View.VISIBLE);
                }
            }
        });

        // Cross-fades two icon sets as the header collapses. For example, a scroll range of 300
        // and an offset of -150 give percent 0.5, so every view here sits at alpha 0.5. An offset
        // of -300 gives 1: the cover, the light back icon and the light search icon vanish, while
        // the title and the black icons are fully shown.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
//                0表示全部展开 1表示全部折叠
                float percent = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                iv_big_cover.setAlpha(1 - percent);
                tv_bar_title.setAlpha(percent);
                iv_back.setAlpha(1 - percent);
                iv_back_black.setAlpha(percent);
                iv_search.setAlpha(1 - percent);
                iv_search_black.setAlpha(percent);
            }
        });


    }

    /**
     * 初始化分类tab
     */
    private void initTabView(List<ChannelDetailResponse.ConfBean> confs, ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data) {
        //设置fragment数据
        int pos = 0;
        // For each conf the title is appended. The tab whose id equals id1 gets id1, id2, true and
        // the preloaded data. Every other tab gets its own id, an empty id2, the flag i == 0 and
        // null data. If no id matches, pos stays 0. If ids repeat, pos ends on the last match.
        if (confs != null && confs.size() > 0) {

            for (int i = 0; i < confs.size(); i++) {
                titles.add(confs.get(i).getTitle());

                if (TextUtils.equals(id1, confs.get(i).getId())) {
                    frags.add(ChartTabFragment.newInstance(source, confs.get(i).getTitle(), id1, id2, true, data, confs.get(i).getSub()));
                    pos = i;
                } else {
                    frags.add(ChartTabFragment.newInstance(source, confs.get(i).getTitle(), confs.get(i).getId(), "", i == 0, null, confs.get(i).getSub()));
                }
            }
        }
        // The adapter is built only after the lists are filled, because it receives both of them.
        SearchPagerAdapter adapter = new SearchPagerAdapter(getSupportFragmentManager(), frags, titles);

        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }

        mViewPager.setAdapter(adapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // Setting the limit to the tab count keeps every page's fragment alive once it is created.
        // For example, with 5 tabs the limit is 5, which covers the at most 4 other pages any page
        // has.
        mViewPager.setOffscreenPageLimit(titles.size());
        // The page listener is attached only after setCurrentItem(pos), so the initial selection
        // fires no onPageSelected and no report. The static pair is set here directly instead.
        if (confs != null && confs.size() > 0) {
            ChannelDetailActivity.tabName = confs.get(pos).getTitle();
            ChannelDetailActivity.tabId = confs.get(pos).getId();
        }
        mViewPager.setCurrentItem(pos);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getSub().get(0) throws when a conf has an empty or null sub list, and the catch
                // swallows that. Because the static pair is assigned first, it still updates when
                // the report fails.
                try {
                    if (confs != null && confs.size() >= position) {
                        ChannelDetailActivity.tabName = (confs.get(position).getTitle());
                        ChannelDetailActivity.tabId = (confs.get(position).getId());
                        EventReporter.reportSixText("1", tabId, tabName, confs.get(position).getSub().get(0).getSid(), confs.get(position).getSub().get(0).getTitle(), "");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        // The shared tab pair is reset to empty strings, not null, when this instance is
        // destroyed.
        super.onDestroy();
        ChannelDetailActivity.tabName = "";
        ChannelDetailActivity.tabId = "";
    }
}
