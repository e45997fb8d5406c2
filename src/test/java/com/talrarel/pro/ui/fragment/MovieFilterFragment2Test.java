/*
 * Three Robolectric tests of MovieFilterFragment2, each hosted in a bare AppCompatActivity and
 * pointed at a local HttpServer through ConfigKeys.BASE_URL. The first answers every request with
 * status 500 inside the JSON and records each URL-decoded request body, then checks that failed
 * refreshes and load-mores finish and that the retry after a failed load-more asks for the same
 * page. The other two answer with empty filters and two titles, rebuild the view by detach and
 * attach, then check the list after a ClickPositionEvent and that the sort popup holds the rebuilt
 * view's rv_filter_one. waitFor sleeps for the network thread and advances the main looper to run
 * its callbacks.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.data.event.ClickPositionEvent;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MovieFilterFragment2Test {

    @Test
    public void failedRefreshAndLoadMoreFinishAndTheNextLoadMoreAsksForTheSamePage() throws Exception {
        // A CopyOnWriteArrayList because the server's handler thread appends while the test thread
        // reads the size and entries.
        List<String> requests = new CopyOnWriteArrayList<>();
        // HTTP 200 with a status of 500 inside the JSON, so the failure is the one reported in the
        // reply body rather than a transport error.
        byte[] reply = "{\"status\":500,\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each body is read whole and URL-decoded so the assertions can match plain values;
            // readAllBytes needs Java 9 or later.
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
            MovieFilterFragment2 fragment = MovieFilterFragment2.newInstance(0, "100", null, null, false);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The first load fails against the 500 reply, so the retry button becoming visible
            // marks that the initial load has ended.
            waitFor(() -> fragment.btnRetry.getVisibility() == View.VISIBLE);

            // A failed pull-to-refresh ends, so the next one can start.
            int before = requests.size();
            // autoRefresh returns true only when it starts a refresh, so the second call below
            // succeeding shows the first failed refresh was finished.
            assertTrue(fragment.smartRefreshLayout.autoRefresh());
            waitFor(() -> requests.size() > before && fragment.btnRetry.getVisibility() == View.VISIBLE);
            assertTrue(fragment.smartRefreshLayout.autoRefresh());
            // Each wait needs one more request than before plus the retry button, so a refresh
            // that never sends a request cannot satisfy it.
            waitFor(() -> requests.size() > before + 1 && fragment.btnRetry.getVisibility() == View.VISIBLE);

            // A failed load-more of page 2 ends, and the next one asks for page 2 again
            // (sort 1, type 100, genre 100, year 100, then the page).
            for (int attempt = 1; attempt <= 2; attempt++) {
                int sent = requests.size();
                // A nested scroll with 10 px of unconsumed downward scroll pulls past the list end
                // and lets the layout start load-more itself, so a load-more left unfinished by
                // the previous failure would block this one.
                fragment.smartRefreshLayout.onNestedScroll(fragment.rcyv, 0, 0, 0, 10);
                waitFor(() -> requests.size() > sent && fragment.btnRetry.getVisibility() == View.VISIBLE);
                // Both attempts must ask for page 2; a page counter moved on by the failed attempt
                // would make the second one ask for page 3.
                assertTrue(requests.get(sent).startsWith("=1&=100&=100&=100&=2&"));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void recreatedViewDropsAClickedRowOnce() throws Exception {
        // Every page: empty filters and two titles (page 1 lists them and the row after them).
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{"
                + "\"filter\":{\"type\":[],\"genre\":[],\"country\":[],\"pub\":[],\"orderby\":[],\"g2\":[]},"
                + "\"minfo\":[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"}]}}")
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
            MovieFilterFragment2 fragment = MovieFilterFragment2.newInstance(0, "100", null, null, true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The two titles of the first reply are listed before the view is rebuilt.
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 2);
            // Detach and attach destroy and rebuild the fragment's view but keep the instance and
            // its data, so the wait below checks the rebuilt list still holds 2 rows.
            host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 2);

            // The first row was clicked away.
            EventBus.getInstance().post(new ClickPositionEvent(0));
            // Runs the main looper so the click event is handled before the load-more starts.
            shadowOf(Looper.getMainLooper()).idle();
            fragment.onLoadMore(fragment.smartRefreshLayout);
            // The expected count stays at 2, so completion is detected by ly_progress turning GONE
            // rather than by a change in the count.
            waitFor(() -> fragment.ly_progress.getVisibility() == View.GONE);
            assertEquals(2, fragment.rcyv.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void recreatedViewShowsItsOwnSortListInThePopup() throws Exception {
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{"
                + "\"filter\":{\"type\":[],\"genre\":[],\"country\":[],\"pub\":[],\"orderby\":[],\"g2\":[]},"
                + "\"minfo\":[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"}]}}")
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
            MovieFilterFragment2 fragment = MovieFilterFragment2.newInstance(0, "100", null, null, true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 2);
            host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 2);

            // Clicking ll_sort opens the popup, and idling runs the posted work that shows it.
            fragment.ll_sort.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The shadow application records the most recently shown PopupWindow.
            PopupWindow popup = shadowOf(host.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // assertSame checks identity: the dmDK view inside the popup must be the rv_filter_one
            // of the rebuilt view, not an instance left from the destroyed one.
            assertSame(fragment.rv_filter_one, popup.getContentView().findViewById(R.id.dmDK));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Polls up to 200 rounds of a 20 ms sleep and 100 ms of looper time, then asserts the
     * condition, failing the test if it never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
