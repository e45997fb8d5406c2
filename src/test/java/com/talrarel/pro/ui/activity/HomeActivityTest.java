package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.core.content.ContextCompat;

import com.talrarel.pro.R;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void bottomBarSelectsPagesAndBackReturnsToFirst() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(app, PrefKeys.FILTER_STATE, "1");
        HomeActivity.startMyActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, home.mViewPager.getAdapter().getCount());
        assertEquals(0, home.mViewPager.getCurrentItem());

        View[] tabs = {home.mRlTv, home.rl_br, home.rl_comment, home.ll_me, home.findViewById(R.id.dfbC)};
        for (int page = tabs.length - 1; page >= 0; page--) {
            tabs[page].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, home.mViewPager.getCurrentItem());
        }

        tabs[2].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.onBackPressed();
        assertEquals(0, home.mViewPager.getCurrentItem());
    }

    @Test
    public void themePickedOnTheThemeScreenShowsOnTheOpenHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(app, PrefKeys.FILTER_STATE, "1");
        HomeActivity.startMyActivity(app);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        ThemeSelectActivity.startMyActivity(home.get(), "");
        home.pause().stop();
        ActivityController<ThemeSelectActivity> themes = Robolectric.buildActivity(ThemeSelectActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        System.gc();
        themes.get().findViewById(R.id.ly_dark_view).performClick();
        themes.pause().stop().destroy();
        home.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ContextCompat.getColor(app, R.color.dark_tab_out), home.get().tv_mine.getCurrentTextColor());
    }
}
