/*
 * Exercises HomeActivity under Robolectric in five areas: bottom-bar page switching with back
 * navigation, a theme change made while the screen is stopped, the resume banner driven by a saved
 * play record and a string table file, the share button's loading dialog on an error reply, and a
 * launch with an extra on the intent. Most tests set PrefKeys.FILTER_STATE to "1" and start the
 * screen through startMyActivity, then replay the recorded intent into Robolectric. The network
 * test points BASE_URL at a local server and uses waitFor, which polls a condition by mixing real
 * sleeps with virtual looper time.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.ui.popwindow.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.core.content.ContextCompat;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.LanguageUtil;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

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

        // The tab views are listed in page order, so tabs[i] must select page i. The last one is
        // looked up by id.
        View[] tabs = {home.mRlTv, home.rl_br, home.rl_comment, home.ll_me, home.findViewById(R.id.dfbC)};
        // Clicking from the last tab down to the first means every click moves the pager away from
        // the page it was on.
        for (int page = tabs.length - 1; page >= 0; page--) {
            tabs[page].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, home.mViewPager.getCurrentItem());
        }

        tabs[2].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from page 2 must bring the pager to page 0.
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
        // Home is paused and stopped before the theme screen is built, as when another screen
        // covers it. The theme change therefore has to reach it through the restart and resume
        // below.
        home.pause().stop();
        ActivityController<ThemeSelectActivity> themes = Robolectric.buildActivity(ThemeSelectActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        System.gc();
        themes.get().findViewById(R.id.ly_dark_view).performClick();
        // The theme screen is destroyed before home comes back, so home must pick up the dark
        // theme on its own restart. The mine label's colour is then compared with dark_tab_out.
        themes.pause().stop().destroy();
        home.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ContextCompat.getColor(app, R.color.dark_tab_out), home.get().tv_mine.getCurrentTextColor());
    }

    @Test
    public void resumeBannerPlaysTheLatestMovie() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(app, PrefKeys.FILTER_STATE, "1");
        // A downloaded string table whose resume banner text (entry 703) is set.
        String dir = StorageUtils.getDownloadFilePath() + File.separator + LanguageUtil.getLanguageCode(app) + File.separator;
        String file = LanguageUtil.getLanguageCode(app) + AppShareUtils.getLanguage2() + ".txt";
        StringBuilder table = new StringBuilder("{\"data\":[");
        // The 703 empty entries fill indices 0 to 702, so the banner text lands at index 703.
        for (int i = 0; i < 703; i++) table.append("\"\",");
        FileUtil.writeFile(table + "\"Go on with %s\"]}", dir, file);
        // Loading and then applying makes the new table take effect before HomeActivity is built.
        StringResources.getInstance().loadStrings();
        StringResources.getInstance().applyStrings();
        try {
            DownloadItem2 movie = new DownloadItem2();
            movie.movieId = "m7";
            movie.title = "Movie M";
            MovieDataManager2.getInstance().savePlayRecord(movie, false, false);
            HomeActivity.startMyActivity(app);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, home.fl_record.getVisibility());

            home.tv_record_go.performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            // A null intent becomes a null class name, so a missing start fails the assert instead
            // of throwing.
            assertEquals(MoviePlayActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        } finally {
            // Clears the record table, then writes, reloads and applies an empty string table, so
            // later tests see neither the record nor the banner text.
            LiteOrmHelper.getInstance().deleteAll(DownloadItem2.class);
            FileUtil.writeFile("{\"data\":[]}", dir, file);
            StringResources.getInstance().loadStrings();
            StringResources.getInstance().applyStrings();
        }
    }

    @Test
    public void shareButtonClosesItsLoadingDialogWhenTheReplyIsAnError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // HTTP code 200 with JSON status 500, so the dialog must close on the app's error
            // path.
            byte[] reply = "{\"status\":500,\"msg\":\"x\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Application app = RuntimeEnvironment.getApplication();
            PreferenceUtils.putString(app, PrefKeys.FILTER_STATE, "1");
            HomeActivity.startMyActivity(app);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            home.findViewById(R.id.dNYw).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            // The dialog must be a LoadingDialog that is already showing after the click. waitFor
            // then gives the reply time to close it.
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            waitFor(() -> !loading.isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void toolsExtraInReviewModeOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity.startMyActivity(app);
        // FILTER_STATE is not set by this test, and the extra is added to the recorded intent
        // before it is replayed. The screen must stay open, not finish.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
    }

    /**
     * Runs up to 200 rounds of 20 ms real sleep and 100 ms of looper time, about 4 s real and 20 s
     * virtual, and ends early once the condition holds. The final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
