/*
 * Checks that SearchResultFragment retries a failed load-more with the same page and then appends
 * that page's rows. The local server records each decoded body that starts with "=word&" and fails
 * the second such search with status 500. It answers other searches with two results, and gives
 * any other request a bare ok. The test loads page 1, calls onLoadMore twice and checks the
 * recorded bodies and the adapter count.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;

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
public class SearchResultFragmentTest {

    /**
     * Each successful page carries two results. The final 5 equals the 3 items of page 1 plus 2
     * more from page 2.
     */
    private static final String RESULTS = "{\"status\":200,\"msg\":\"ok\",\"data\":{\"list\":["
            + "{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"}]}}";

    @Test
    public void loadMoreAfterAFailedOneAsksForPageTwoAndShowsAllItsResults() throws Exception {
        // The search requests in order: page 1 succeeds, page 2 fails once, then succeeds.
        List<String> searches = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String reply = "{\"status\":200,\"msg\":\"ok\"}";
            // Only searches for "word" are counted, so other requests the fragment makes do not
            // change which call fails.
            if (body.startsWith("=word&")) {
                searches.add(body);
                // Call 1 is page 1, call 2 is the first load-more and fails, and call 3 is the
                // retry and succeeds. HTTP stays 200 throughout; only the JSON status marks the
                // failure.
                reply = searches.size() == 2 ? "{\"status\":500,\"msg\":\"busy\"}" : RESULTS;
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            SearchResultFragment fragment = SearchResultFragment.newInstance("0", "word", 0);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Page 1: the first result, a spacer row, then the second result.
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 3);

            fragment.onLoadMore(fragment.smartRefreshLayout);
            // Waits for both the second request and the visible retry button, so the failure has
            // been handled before the next load-more.
            waitFor(() -> searches.size() == 2 && fragment.btnRetry.getVisibility() == View.VISIBLE);
            fragment.onLoadMore(fragment.smartRefreshLayout);
            waitFor(() -> searches.size() == 3 && fragment.ly_progress.getVisibility() == View.GONE);

            // The failed request and the retried one both carry page 2, so the failure did not
            // move the page number forward.
            assertTrue(searches.get(1).startsWith("=word&=2&"));
            assertTrue(searches.get(2).startsWith("=word&=2&"));
            // 5 means page 2's rows were added once, on top of page 1's 3 items.
            assertEquals(5, fragment.rcyv.getAdapter().getItemCount());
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
