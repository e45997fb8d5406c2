/*
 * Shows the user's collection in two swipeable tabs and reports usage counts for analytics.
 * onCreate hides ly_all, then initView builds two CollectionFragment pages into a
 * FragmentTabsAdapter, links the TabLayout to the ViewPager, and reports each page switch through
 * EventReporter. sendPoint runs once per creation and reports favorites split by source, plus the
 * history and media list sizes. onResume reloads the banner into banner_container each time the
 * screen returns, and the back button reports a click before calling onBackPressed.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.data.bean.FavoriteBean;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.MediaListItem;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.adapter.FragmentTabsAdapter;
import com.talrarel.pro.ui.fragment.CollectionFragment;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

import java.util.ArrayList;

/**
 * Shows the user's collections as two swipeable tabs, each one a CollectionFragment, plus a
 * banner container.
 */
public class CollectionActivity extends BaseActivity2  {


    /**
     * onCreate uses these bound views right after super.onCreate, so they must already be bound by
     * then or setVisibility throws a NullPointerException.
     */
    @BindView(R.id.dkpA)
    LinearLayout ly_all;

    @BindView(R.id.dCEv)
    TabLayout mTabLayout;
    @BindView(R.id.dDvn)
    ViewPager mViewPager;
    @BindView(R.id.djBW)
    TextView toolbar_title;
    @BindView(R.id.dDus)
    LinearLayout banner_container;

    /**
     * The order of frags must match titles: index i in both arrays is the same tab and the same
     * ViewPager position used in onPageSelected.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    private CollectionFragment myCollectionFragment1;
    private CollectionFragment myCollectionFragment3;

    @Override
    protected int getLayoutId() {
        return R.layout.z5service_generous;
    }

    @Override
    protected void setViewText() {
        toolbar_title.setText(StringResources.getInstance().getString(805));
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Filled in initView; its length sets how many tabs are added (two here).
     */
    private String[] titles;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ly_all.setVisibility(View.GONE);
        initView();

        // Called only from onCreate, so the counts are reported once per activity creation, not on
        // every resume.
        sendPoint();
    }

    private void initView() {
        String title_1 = StringResources.getInstance().getString(802);
        myCollectionFragment1 = CollectionFragment.newInstance(0);

        String title_2 = StringResources.getInstance().getString(706);
        // The second tab uses CollectionFragment.newInstance(2), not 1, so the tab position and
        // the fragment argument differ.
        myCollectionFragment3 = CollectionFragment.newInstance(2);

        titles = new String[]{title_1,title_2};
        frags.add(myCollectionFragment1);
        frags.add(myCollectionFragment3);
        FragmentTabsAdapter mFragmentTabsAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), frags, titles);
        // These tabs are added by hand, but setupWithViewPager below rebuilds the tab list from
        // the adapter's page titles, so the labels the user sees come from the adapter.
        for (int i = 0; i < titles.length;i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]));
        }
        mViewPager.setAdapter(mFragmentTabsAdapter);
        /**
         * 将两者进行关联
         */
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 (the first fragment) reports id 5 and position 1 (the second) reports
                // id 6.
                if (position == 0) {
                    EventReporter.reportIdText(5, "","");

                } else if (position == 1) {
                    EventReporter.reportIdText(6, "","");


                }else if (position == 2) {
                    EventReporter.reportIdText(7, "","");

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CollectionActivity.class));
    }

    @OnClick({R.id.deOD})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deOD://返回
                // The click is reported before onBackPressed, so it is recorded even though the
                // activity closes.
                EventReporter.reportIntIntText(1, 2,"");

                onBackPressed();
                break;

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again each time the screen comes back
        // to the foreground.
        BannerAdManager.getInstance().showBanner(banner_container,this);
    }

    private void sendPoint() {
        ArrayList<FavoriteMovie> dataBeans = MovieDataManager2.getInstance().getFavorites();

        int tsBeansSize = 0, mvBeansSize = 0;
        // A favorite whose videofrom is 0 counts toward tsBeansSize and any other value counts
        // toward mvBeansSize; for example, videofrom values 0, 2, 0 give ts=2 and mv=1.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).videofrom == 0) {
                tsBeansSize++;
            } else {
                mvBeansSize++;
            }
        }
        ArrayList<FavoriteBean> favoriteBeans = MovieDataManager2.getInstance().getHistory();
        ArrayList<MediaListItem> mediaItemArrayList = MovieDataManager2.getInstance().getMediaList();
        // Arguments in order: ts favorites, other favorites, history size, media list size.
        EventReporter.reportIntQuad(tsBeansSize,mvBeansSize,favoriteBeans.size(),mediaItemArrayList.size());


    }

    @Override
    protected void configTheme(a theme) {
        ThemeStore.registerThemeStyles(theme);
        theme.u(true);
    }

    @Override
    protected void onThemeChangeType() {

    }
}
