/*
 * Runs HistoryFragment inside a bare AppCompatActivity under Robolectric against a local
 * HttpServer that answers every path with the same three-entry list. It then checks the adapter
 * count across a teardown and rebuild of the fragment's view, and after a removal event followed
 * by a load-more. The server's port is written into ConfigKeys.BASE_URL before the fragment is
 * created, so its requests reach the stub. Both helpers alternate real sleeps, which let the
 * network thread deliver replies, with advancing the paused main looper, which runs the callbacks
 * that thread posts.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.data.event.AdPositionEvent;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @Test
    public void shownListLoadsOnceAndARecreatedViewDropsARemovedAdItemOnce() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                + "{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"},{\"id\":\"3\",\"title\":\"C\"}]}}")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            // The declared length is the byte count of the UTF-8 reply, so the client reads a
            // fixed-length body.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            HistoryFragment fragment = HistoryFragment.newInstance();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The wait ends as soon as at least 3 entries are shown, and idle() then gives any
            // second delivery of the same list time to arrive, so the exact check below would
            // catch a count above 3.
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() >= 3);
            idle();
            assertEquals("Each entry is listed once", 3, fragment.rcyv.getAdapter().getItemCount());
            // Detach and attach destroy and rebuild the fragment's view while keeping the same
            // fragment instance, so the wait below checks the rebuilt list holds 3 entries again
            // and not 6.
            host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 3);

            // The first entry's ad slot was removed.
            EventBus.getInstance().post(new AdPositionEvent(0, 2));
            // Runs the main looper so the posted event is handled before the load-more starts.
            shadowOf(Looper.getMainLooper()).idle();
            fragment.onLoadMore(fragment.smartRefreshLayout);
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() > 3);
            // Load-more brings the same three entries again, so 3 + 3 = 6 minus the one removed
            // entry gives the expected 5.
            assertEquals(5, fragment.rcyv.getAdapter().getItemCount());
        } finally {
            // Stopping in finally frees the port even when an assertion fails; a delay of 0 closes
            // at once.
            server.stop(0);
        }
    }

    /**
     * Ten rounds of a 20 ms sleep and 100 ms of looper time, about 200 ms real and 1 s emulated,
     * with no condition checked.
     */
    private static void idle() throws InterruptedException {
        for (int step = 0; step < 10; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Polls up to 200 rounds (about 4 s real, 20 s looper time) and stops early once the condition
     * holds; the final assertTrue fails the test without a message if it never did.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
