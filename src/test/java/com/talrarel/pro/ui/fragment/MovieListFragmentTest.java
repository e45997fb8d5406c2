/*
 * Four tests of MovieListFragment, which the code creates in two shapes: a section list from the
 * four-argument newInstance and a genre page from the two-argument one, the latter also appearing
 * as a child page of SubpageTabsFragment. Each test points ConfigKeys.BASE_URL at a local
 * HttpServer; REPLY serves both the tab list and the genre page's filters and titles, while the
 * retry test answers status 500 inside the JSON and records each decoded request. They check the
 * filter rows and grid layout, that failed refreshes and load-mores finish and retry page 2, that
 * a rebuilt section list drops a removed row once, and that a genre page survives activity
 * recreation.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import com.talrarel.pro.data.event.ChangePositionEvent;
import com.talrarel.pro.util.EventBus;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MovieListFragmentTest {

    // One reply for both requests (their paths are hidden): the category tab's page list with a
    // genre tab (order 2), and the genre page's filters and titles.
    private static final String FILTERS = "[{\"id\":\"100\",\"title\":\"All\"},{\"id\":\"4\",\"title\":\"X\"},{\"id\":\"1\",\"title\":\"Y\"}]";
    /**
     * REPLY holds one subpage with order 2, six filter lists that are each FILTERS with its three
     * entries, and a list of two titles; the same body answers every request.
     */
    private static final String REPLY = "{\"status\":200,\"msg\":\"ok\",\"data\":{"
            + "\"subpage\":[{\"title\":\"Genre\",\"order\":\"2\"}],"
            + "\"filter\":{\"type\":" + FILTERS + ",\"genres\":" + FILTERS + ",\"year\":" + FILTERS
            + ",\"season\":" + FILTERS + ",\"lang_type\":" + FILTERS + ",\"order_by\":" + FILTERS + "},"
            + "\"list\":[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"}]}}";

    @Test
    public void genreTabOpensTheFilterPageWithItsSixFilterRowsAndTheGrid() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = REPLY.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            SubpageTabsFragment tabs = SubpageTabsFragment.newInstance(7);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
            MovieListFragment genre = null;
            // Polled by hand because the genre page is a child fragment that appears only after
            // the tab list arrives; the loop ends once it exists and its rv_type adapter has
            // entries, and after 200 rounds without that genre may still be null and the next loop
            // throws.
            for (int step = 0; step < 200 && (genre == null || genre.rv_type == null || genre.rv_type.getAdapter().getItemCount() == 0); step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Rescans the tab fragment's child manager each round, keeping the last
                // MovieListFragment found.
                for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
                    if (page instanceof MovieListFragment) genre = (MovieListFragment) page;
                }
            }
            // Each of the six filter RecyclerViews must hold FILTERS' three entries.
            for (RecyclerView row : new RecyclerView[]{genre.rv_type, genre.rv_genres, genre.rv_gender,
                    genre.rv_release, genre.rv_country, genre.rv_popular}) {
                assertEquals(3, row.getAdapter().getItemCount());
            }
            // The header with the filter rows, the grid of titles and the ad row after it.
            assertEquals(3, genre.rcyv.getAdapter().getItemCount());
            assertTrue(genre.rcyv.getHeight() > 0);
            // A positive height and more than one child show the list was laid out and bound past
            // its header on the fixed-size screen.
            assertTrue(genre.rcyv.getChildCount() > 1);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedRefreshAndLoadMoreFinishAndTheNextLoadMoreAsksForTheSamePage() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        byte[] reply = "{\"status\":500,\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MovieListFragment list = MovieListFragment.newInstance("", true, "Tab", null);
            // The genre page is created up front but added only once the section list checks are
            // done.
            MovieListFragment genre = MovieListFragment.newInstance(true, "1");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
            // The first load fails against the 500 reply, so the visible retry button marks its
            // end.
            waitFor(() -> list.btnRetry.getVisibility() == View.VISIBLE);

            // The section list: a failed pull-to-refresh ends, so the next one can start.
            int before = requests.size();
            // autoRefresh returns true only when it starts a refresh, so the second true below
            // shows the first failed refresh was finished.
            assertTrue(list.smartRefreshLayout.autoRefresh());
            waitFor(() -> requests.size() > before && list.btnRetry.getVisibility() == View.VISIBLE);
            assertTrue(list.smartRefreshLayout.autoRefresh());
            waitFor(() -> requests.size() > before + 1 && list.btnRetry.getVisibility() == View.VISIBLE);

            // A failed load-more of page 2 ends, and the next one asks for page 2 again, on the
            // section list (the page first) and on the genre page (page size 30, then the page).
            loadMoreTwiceAsksForPage2(list, requests, "=2&=30&");
            // replace removes the section list, so the nested scroll in the helper reaches only
            // the genre page; the shared request list keeps growing, which the helper handles by
            // noting its size before each attempt.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, genre).commitNow();
            waitFor(() -> genre.btnRetry.getVisibility() == View.VISIBLE);
            // The genre page's request sends its values in the other order, with the page size
            // first and the page second.
            loadMoreTwiceAsksForPage2(genre, requests, "=30&=2&");
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void recreatedSectionListDropsARemovedRowOnce() throws Exception {
        // Every page: two titles (page 1 lists them and the row after them).
        byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":{\"ainfo\":[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"}]}}"
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MovieListFragment fragment = MovieListFragment.newInstance("", true, "Tab", null);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The first reply's two titles are listed before the view is rebuilt.
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 2);
            host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            // After detach and attach rebuild the view, onRefresh reloads page 1 and the wait
            // checks the count is 2, not doubled.
            fragment.onRefresh(fragment.smartRefreshLayout);
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 2);

            // The first row was removed.
            EventBus.getInstance().post(new ChangePositionEvent(0));
            // Runs the main looper so the ChangePositionEvent is handled before the load-more.
            shadowOf(Looper.getMainLooper()).idle();
            fragment.onLoadMore(fragment.smartRefreshLayout);
            // The expected count stays at 2, so the load-more's end is detected by ly_progress
            // turning GONE.
            waitFor(() -> fragment.ly_progress.getVisibility() == View.GONE);
            assertEquals(2, fragment.rcyv.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void genrePageComesBackAsTheGenrePageWhenItsActivityIsRecreated() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = REPLY.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // An ActivityController is kept because recreate must be called on it later.
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
            controller.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MovieListFragment.newInstance(false, "")).commitNow();
            // recreate destroys the activity and builds a new one that restores its fragments from
            // saved state, so the fragment must be looked up again in the new manager.
            controller.recreate();
            // The cast fails if the restored fragment at android.R.id.content is not a
            // MovieListFragment.
            MovieListFragment genre = (MovieListFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
            // ly_progress turning GONE marks the restored page's load as finished before its
            // filter rows are read.
            waitFor(() -> genre.ly_progress.getVisibility() == View.GONE);
            // The genre page's filter rows, filled from the reply.
            assertEquals(3, genre.rv_type.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Runs two load-mores on the given page through a nested scroll on its rcyv, and for each
     * checks that the first request sent after the scroll starts with start; with every reply
     * failing, a match both times means the failure did not advance the page.
     */
    private static void loadMoreTwiceAsksForPage2(MovieListFragment page, List<String> requests, String start) throws InterruptedException {
        for (int attempt = 1; attempt <= 2; attempt++) {
            int sent = requests.size();
            page.smartRefreshLayout.onNestedScroll(page.rcyv, 0, 0, 0, 10);
            waitFor(() -> requests.size() > sent && page.btnRetry.getVisibility() == View.VISIBLE);
            assertTrue(requests.get(sent).startsWith(start));
        }
    }

    /**
     * Up to 200 rounds of a 20 ms sleep and 100 ms of looper time before the final assertion.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
