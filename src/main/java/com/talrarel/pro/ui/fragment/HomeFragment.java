/*
 * Builds the home screen: a view pager whose only page is a HomeTrendingFragment, a header that
 * switches between a login prompt and the signed-in user's name and avatar, a storage usage bar,
 * message and theme badges, and a banner ad. onViewCreated calls initview to wire the click
 * listeners and the pager. onResume and setUserVisibleHint(true) both refresh the header through
 * checkLoginStatus, and that method always ends with showStripFunction. setUserVisibleHint also
 * shows or pauses the banner and reloads storage figures. subscribeEvents updates the user name or
 * the banner from bus events, and the public setMessage and setThemeRed methods let the host
 * toggle badges.
 */
package com.talrarel.pro.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.event.LoginEvent;
import com.talrarel.pro.data.event.CountEvent;
import com.talrarel.pro.data.event.EventItem;
import com.talrarel.pro.mvc.model.UserInfo;
import com.talrarel.pro.ui.activity.ThemeSelectActivity;
import com.talrarel.pro.ui.activity.SubscriptionActivity;
import com.talrarel.pro.ui.activity.FamilyPlanActivity;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.ui.adapter.SearchPagerAdapter;
import com.talrarel.pro.ui.widget.HomeViewPager;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.AppConstants;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.view.CircleImageView;

import io.github.leonhover.theme.ThemeViewEntities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 首页Tabs
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Parallel lists handed to SearchPagerAdapter: index i of frags is the page whose tab title is
     * titles.get(i), so both must always be filled together.
     */
    ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Bound by id in HomeFragment_ViewBinding and set to null again on unbind, which is why
     * several methods below null-check views or swallow exceptions.
     */
    @BindView(R.id.dfED)
    TabLayout mTabLayout;

    @BindView(R.id.djQE)
    HomeViewPager mViewPager;
    @BindView(R.id.dhgz)
    ThemeImageView iv_message;
    @BindView(R.id.dDwE)
    ThemeImageView iv_setting;
    @BindView(R.id.dJir)
    ThemeImageView iv_feedback;
    @BindView(R.id.djXb)
    ThemeImageView iv_theme;
    @BindView(R.id.dbIL)
    View view_div;
    @BindView(R.id.dnmk)
    TextView tv_message_size;//圆点
    @BindView(R.id.dBLj)
    TextView tv_message_size_count;//数字
    @BindView(R.id.dDus)
    LinearLayout banner_container;
    @BindView(R.id.dhME)
    LinearLayout ll_login;
    @BindView(R.id.dFrV)
    TextView tv_login;
    @BindView(R.id.djve)
    LinearLayout ly_login_success_view;
    @BindView(R.id.dkKk)
    CircleImageView iv_login_header;
    @BindView(R.id.dIUw)
    CircleImageView iv_user_head;
    @BindView(R.id.djgM)
    TextView tv_login_name;
    @BindView(R.id.dGwW)
    AppBarLayout mAppbarLayout;

    @BindView(R.id.dHZS)
    TextView tv_used;
    @BindView(R.id.dkNP)
    TextView tv_available;
    @BindView(R.id.dfxC)
    ProgressBar down_progress;
    @BindView(R.id.ddSm)
    TextView tv_used_title;
    @BindView(R.id.dEVD)
    TextView tv_available_title;
    @BindView(R.id.dKlt)
    TextView tv_family_plan;

    @BindView(R.id.dnpF)
    FrameLayout fl_guide;//引导
    @BindView(R.id.dJam)
    LinearLayout ll_continue;//继续

    @BindView(R.id.dhFe)
    TextView tv_unLock;
    @BindView(R.id.dkDV)
    TextView tv_3;
    @BindView(R.id.dkEC)
    TextView tv_2;
    @BindView(R.id.dkfe)
    TextView tv_1;
    @BindView(R.id.dnEM)
    TextView tv_g_title;
    @BindView(R.id.dnrl)
    TextView tv_theme_red;//主题小红点

    /**
     * Set the first time the guide is shown to a logged-out user, so that guide event is reported
     * at most once per fragment instance.
     */
    private boolean isReport;

    private List<String> titles = new ArrayList<>();

    /**
     * The single pager page; it also receives activity results carrying request code 256.
     */
    HomeTrendingFragment contentFragment;

    /**
     * The header toggle is skipped entirely when ll_login is null, but showStripFunction still
     * runs; it goes last because in the type-two state it hides both header views again,
     * overriding what this block set.
     */
    private void checkLoginStatus() {
        if (ll_login != null) {
            if (UserSession.isLoggedIn()) {
                UserInfo userInfo = UserSession.getUserInfo();
                ll_login.setVisibility(View.GONE);
                if (ly_login_success_view != null)
                    ly_login_success_view.setVisibility(View.VISIBLE);
                if (iv_user_head != null)
                    iv_user_head.setVisibility(View.VISIBLE);
                if (tv_login_name != null)
                    tv_login_name.setText(userInfo.user_name);
                // Both avatars load the same user_face URL, so the large header and the small
                // collapsed avatar always show one image.
                ImageLoader.loadUrlBitmapNoFade(getActivity(), iv_login_header, userInfo.user_face, R.drawable.q15pompous_front);
                ImageLoader.loadUrlBitmapNoFade(getActivity(), iv_user_head, userInfo.user_face, R.drawable.q15pompous_front);
            } else {
                ll_login.setVisibility(View.VISIBLE);
                if (ly_login_success_view != null)
                    ly_login_success_view.setVisibility(View.GONE);
                if (iv_user_head != null)
                    iv_user_head.setVisibility(View.GONE);
                // Clears the name so a previous user's name does not stay in the hidden view after
                // logout.
                if (tv_login_name != null)
                    tv_login_name.setText("");
            }
        }
        showStripFunction();
    }

    /**
     * Must run after the views are bound, because it dereferences them without null checks;
     * onViewCreated calls it after super.
     */
    private void initview() {
        tv_login.setOnClickListener(this);
        iv_user_head.setOnClickListener(this);
        iv_login_header.setOnClickListener(this);
        tv_family_plan.setOnClickListener(this);
        ll_continue.setOnClickListener(this);
        iv_feedback.setOnClickListener(this);
        iv_theme.setOnClickListener(this);
        contentFragment = new HomeTrendingFragment();

        // Clearing first keeps a repeated call from adding a second copy of the page and title.
        frags.clear();
        titles.clear();
        frags.add(contentFragment);
        titles.add(StringResources.getInstance().getString(9));

        SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), frags, titles);

        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }

        // With one page frags.size() is 1, so the tab strip is hidden and only the pager shows.
        if (frags.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // The limit equals the page count, so every page stays alive instead of being recreated
        // when off screen.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 0 reports log type 43 and any other index reports 44.
                if (i == 0) {
                    EventReporter.reportLogType(43);
                } else {
                    EventReporter.reportLogType(44);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //消息消除
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first reported value is 2 when logged in and 1 when logged out, with 21 in
                // both cases. After navigating, only the dot badge is hidden; the count badge is
                // left as it was.
                if (UserSession.isLoggedIn()) {
                    EventReporter.reportIntPair(2, 21);
                } else {
                    EventReporter.reportIntPair(1, 21);
                }
                ActivityNavigator.openSplashPage(getActivity());
                tv_message_size.setVisibility(View.GONE);
                EventReporter.reportLogType(41);
            }
        });
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportLogType(42);
                ActivityNavigator.startSettingsFromActivity(getActivity());
            }
        });

        // Crossfades the two avatars while the app bar collapses. f = |offset| / total scroll
        // range; for a range of 200 and an offset of -50, f is 0.25, so the large header gets
        // alpha 0.75 and the small avatar 0.25. Logged-out users get no fade.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int vOff) {
                if (UserSession.isLoggedIn()) {
                    float f = (float) Math.abs(vOff) / appBarLayout.getTotalScrollRange();
                    iv_login_header.setAlpha(1.0f - f);
                    iv_user_head.setAlpha(f);
                }
            }
        });
    }

    /**
     * Hides the family plan entry when the cached flag is true, but never makes it visible again
     * here. In the type-two state it hides both login views and shows the guide only to logged-out
     * users.
     */
    private void showStripFunction() {
        // getSpValue returns an Object, cast to Boolean with false as the default; the Boolean is
        // unboxed in the condition below.
        Boolean hideFamilyPlan = (Boolean) SpCache.getSpValue(ResourceUtil.getContext(), AppConstants.KEY_HIDE_FAMILY_PLAN, false);
        if (hideFamilyPlan && tv_family_plan != null) {
            tv_family_plan.setVisibility(View.GONE);
        }
        if (AppState.getInstance().isTypeTwo()) {
            if (ly_login_success_view != null)
                ly_login_success_view.setVisibility(View.GONE);
            if (ll_login != null)
                ll_login.setVisibility(View.GONE);
            if (fl_guide != null) {
                if (UserSession.isLoggedIn()) {
                    fl_guide.setVisibility(View.GONE);
                } else {
                    // report the guide display only once
                    if (!isReport) {
                        isReport = true;
                        EventReporter.reportSingleField("6");
                    }
                    fl_guide.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 256 is forwarded to the trending page; every other result is dropped.
        if (requestCode == 256) {
            if (contentFragment != null)
                contentFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v17sensitive_animation;
    }

    /**
     * The ids match bound fields: dIUw and dkKk are the two avatars and share a branch, dFrV is
     * tv_login, dKlt tv_family_plan, dJam ll_continue, dJir iv_feedback and djXb iv_theme.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dIUw:
            case R.id.dkKk:
                // A logged-in tap opens the subscription page with 0; a logged-out tap goes to the
                // same source page as the login text, with "2".
                if (UserSession.isLoggedIn()) {
                    EventReporter.reportLogType(12);
                    SubscriptionActivity.startActivity(mActivity, 0);
                } else {
                    EventReporter.reportLogType(11);
                    ActivityNavigator.startSourcePage(getActivity(), "2");
                }
                break;
            // Same destination and log type as a logged-out avatar tap, but here the event is
            // reported after navigating.
            case R.id.dFrV:
                ActivityNavigator.startSourcePage(getActivity(), "2");
                EventReporter.reportLogType(11);
                break;
            case R.id.dKlt:
                EventReporter.reportLogType(13);
                FamilyPlanActivity.startActivity(getActivity(), "2");
                break;
            // ll_continue sits inside the guide frame; it reports the pair ("6", "1") and opens
            // the source page with "14".
            case R.id.dJam:
                EventReporter.reportPair("6", "1");
                ActivityNavigator.startSourcePage(getActivity(), "14");
                break;
            case R.id.dJir:
                ActivityNavigator.startFeedbackPage(getActivity());
                break;
            case R.id.djXb:
                EventReporter.reportLogType(19);
                ThemeSelectActivity.startMyActivity(getActivity(), "1");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login state each time the fragment resumes, so a login or logout done in
        // another activity shows on return.
        checkLoginStatus();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
        // The key defaults to true, so the count event is also posted when the key has never been
        // stored.
        if (PreferenceUtils.getBoolean2(getContext(), AppConstants.KEY_SHOW_WELCOME, true)) {
            EventBus.getInstance().post(new CountEvent(201));
        }
    }

    /**
     * Works in GB from StatFs block counts, and only while external storage is mounted; otherwise
     * the views keep their previous text. For a block size of 4096, 16,777,216 blocks and
     * 8,388,608 available, total is 64 GB, available 32 GB, used 32 GB and per 50.
     */
    public void readSDCard() {
        String state = android.os.Environment.getExternalStorageState();
        if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
            //得到SD卡的目录
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            //总容量
            float allSD = (blockCount * blockSize) / 1024f / 1024f / 1024f;
            //可以用的
            float allablae = (availCount * blockSize) / 1024f / 1024f / 1024f;
            float usedSize = allSD - allablae;
            // The int cast truncates, so 49.9 percent shows as 49.
            int per = (int) ((usedSize / allSD) * 100);
            // Any exception from the views, for example after they were unbound, is swallowed and
            // the display keeps its old values.
            try {
                down_progress.setProgress(per);
                TextFormatter.format("%.2f", allSD);
                String used = TextFormatter.format("%.2f", usedSize);
                String ablae = TextFormatter.format("%.2f", allablae);
                // Values carry two leading spaces and a "GB" suffix, e.g. "  32.00GB".
                tv_used.setText("  " + used + "GB");
                tv_available.setText("  " + ablae + "GB");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Hides both the dot badge and the count badge.
     */
    public void setMessageGone() {
        try {
            tv_message_size.setVisibility(View.GONE);
            tv_message_size_count.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * An empty or "0" count shows the plain dot; any other string shows the count view with that
     * text, e.g. "5". Neither branch hides the other badge, so callers use setMessageGone to
     * reset.
     */
    public void setMessageVis(String count) {
        try {
            if (TextUtils.isEmpty(count) || TextUtils.equals(count, "0")) {
                tv_message_size.setVisibility(View.VISIBLE);
            } else {
                tv_message_size_count.setVisibility(View.VISIBLE);
                tv_message_size_count.setText(count);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the small theme dot when b is true and hides it otherwise, ignoring failures from an
     * unbound view.
     */
    public void setThemeRedVis(boolean b) {
        try {
            if (b) {
                tv_theme_red.setVisibility(View.VISIBLE);
            } else {
                tv_theme_red.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * On becoming visible: banner, state report, storage figures, header refresh, then badges. On
     * becoming hidden, the banner is paused only when both the activity and the container still
     * exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null)
                BannerAdManager.getInstance().showBanner(banner_container, getActivity());
            EventReporter.reportLogTypeState();
            readSDCard();
            checkLoginStatus();
            // Written as false on every visible call, before the message badge check.
            PreferenceUtils.putBoolean2(App.getAppContext(), AppConstants.KEY_THEME_RED_SHOWN, false);
            if (PreferenceUtils.getBoolean2(App.getAppContext(), AppConstants.KEY_MESSAGE_NOTIFIED, false)) {//消息小红点
                if (UserSession.isLoggedIn()) {
                    // The empty string selects the plain dot branch of setMessageVis rather than a
                    // count.
                    setMessageVis("");
                }
            }
        } else if (getActivity() != null && banner_container != null) {
            BannerAdManager.getInstance().pauseBanner();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The four icons are added to HomeActivity's ThemeViewEntities only when hosted there; they
     * still get their drawables, and the texts are still set, under any other host.
     */
    @Override
    protected void setViewText() {
        if (getActivity() instanceof HomeActivity) {
            ThemeViewEntities themeViewEntities = ((HomeActivity) getActivity()).getThemeViewEntities();
            themeViewEntities.add(iv_message);
            themeViewEntities.add(iv_setting);
            themeViewEntities.add(iv_feedback);
            themeViewEntities.add(iv_theme);
        }
        iv_theme.setMyImageDrawable(320);
        iv_message.setMyImageDrawable(287);
        iv_setting.setMyImageDrawable(285);
        iv_feedback.setMyImageDrawable(282);
        tv_login.setText(StringResources.getInstance().getString(231));
        tv_used_title.setText(StringResources.getInstance().getString(502));
        tv_available_title.setText(StringResources.getInstance().getString(414));
        tv_unLock.setText(StringResources.getInstance().getString(906));
        tv_3.setText(StringResources.getInstance().getString(909));
        tv_2.setText(StringResources.getInstance().getString(913));
        tv_1.setText(StringResources.getInstance().getString(910));
        tv_g_title.setText(StringResources.getInstance().getString(911));
    }

    /**
     * Events are handled on the main thread. An EventItem only updates the shown name and returns
     * early; a LoginEvent re-shows the banner; every other type is ignored. The Subscription is
     * returned to BaseFragment.
     */
    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object item) {
                        if (item instanceof EventItem) {
                            String user_name = ((EventItem) item).getUserInfo().user_name;
                            tv_login_name.setText(user_name);
                            return;
                        }
                        if (item instanceof LoginEvent) {
                            if (getActivity() != null)
                                BannerAdManager.getInstance().showBanner(banner_container, getActivity());
                        }
                    }
                }).subscribe(EventBus.defaultSubscriber());
    }
}
