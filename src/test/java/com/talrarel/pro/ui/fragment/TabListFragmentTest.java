/*
 * Exercises TabListFragment's list through a rebuilt view, an event-driven removal and failed
 * load-mores, each against a local HTTP server. The first test answers with two sections, detaches
 * and reattaches the fragment, refreshes, posts a PlayPositionEvent for position 0, and checks the
 * count after a load-more. The second test fails every request with status 500 and checks that two
 * scroll-started load-mores both send page 2 as the first value.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.data.event.PlayPositionEvent;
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
public class TabListFragmentTest {

    @Test
    public void recreatedViewDropsARemovedSectionOnce() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Two sections with empty data arrays. The fragment shows 5 adapter items for them, the
        // number both waits expect.
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":["
                + "{\"name\":\"Top\",\"secname\":\"top\",\"data_type\":\"1\",\"display_type\":\"1\",\"data\":[]},"
                + "{\"name\":\"New\",\"secname\":\"new\",\"data_type\":\"1\",\"display_type\":\"1\",\"data\":[]}]}")
                .getBytes(StandardCharsets.UTF_8);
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
            TabListFragment fragment = TabListFragment.newInstance("", true, "zoro_Top", null, null);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 5);
            // Detach and attach destroy and rebuild the fragment's view while the same instance
            // lives on. The refresh that follows reloads into the new view, and the wait expects
            // the same 5 rather than a doubled count.
            host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            fragment.onRefresh(fragment.smartRefreshLayout);
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 5);

            // The first section (its title and its row) was removed from the list.
            EventBus.getInstance().post(new PlayPositionEvent(0));
            // idle lets the posted event's main-thread work finish before the load-more starts.
            shadowOf(Looper.getMainLooper()).idle();
            fragment.onLoadMore(fragment.smartRefreshLayout);
            // A GONE ly_progress is taken as the sign that the load-more has finished.
            waitFor(() -> fragment.ly_progress.getVisibility() == View.GONE);
            // 7 is the count expected when the removed section is taken out only once, after the
            // load-more has added the reply again.
            assertEquals(7, fragment.rcyv.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedLoadMoreIsAskedForAgainWithTheSamePage() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Every request fails through a JSON status of 500, sent over HTTP 200.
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
            TabListFragment fragment = TabListFragment.newInstance("", true, "zoro_Top", null, null);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The first load fails, so the retry button shows before any load-more is tried.
            waitFor(() -> fragment.btnRetry.getVisibility() == View.VISIBLE);

            // Two failed load-mores both ask for page 2 (the page is the first value sent).
            for (int attempt = 1; attempt <= 2; attempt++) {
                // sent marks where this attempt's requests begin, so the wait and the assertion
                // look only at the request this scroll caused.
                int sent = requests.size();
                // Passes 10 px of unconsumed vertical scroll, as a drag past the end of the list
                // would. This reaches load-more through the layout instead of calling onLoadMore
                // directly.
                fragment.smartRefreshLayout.onNestedScroll(fragment.rcyv, 0, 0, 0, 10);
                waitFor(() -> requests.size() > sent && fragment.btnRetry.getVisibility() == View.VISIBLE);
                // Both attempts must start with "=2&", so a failed attempt leaves the next page at
                // 2.
                assertTrue(requests.get(sent).startsWith("=2&"));
            }
        } finally {
            server.stop(0);
        }
    }

    /**
     * Same polling helper: up to 200 rounds of a 20 ms sleep plus 100 ms of looper time, and then
     * a hard assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
