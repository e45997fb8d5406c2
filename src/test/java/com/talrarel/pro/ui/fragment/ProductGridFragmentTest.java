/*
 * Checks that the ranking tab inside SubpageTabsFragment fills its list from a server reply. A JDK
 * HttpServer on a loopback port sends the same JSON to every request, and ConfigKeys.BASE_URL is
 * pointed at it. The tabs fragment is then added to a bare activity. waitFor keeps polling until a
 * ProductGridFragment child has rows, and the test then expects exactly the three rows of the
 * reply's inner list.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;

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
public class ProductGridFragmentTest {

    @Test
    public void rankingTabListsTheRowsOfTheSubpageReply() throws Exception {
        // The reply has one subpage entry and a nested data.list of three items. The assertion
        // expects the size of that list, 3, so adding or removing an item here changes the
        // expected count.
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{\"subpage\":[{\"title\":\"Top\",\"order\":\"1\"}],"
                + "\"data\":{\"list\":[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"},{\"id\":\"3\",\"title\":\"C\"}]}}}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which getAddress reads back when building the
        // base URL. A backlog of 0 means the default backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so any endpoint the fragments call gets this same
        // body.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            // BASE_URL is a static field. It is set before any fragment is created so that their
            // requests reach this server, and the test does not restore it afterwards.
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            SubpageTabsFragment tabs = SubpageTabsFragment.newInstance(7);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();

            // Each step is null-checked because the child fragment, its view and its adapter only
            // appear after the looper runs. The wait ends as soon as any rows arrive, and the next
            // line checks their exact number.
            waitFor(() -> ranking(tabs) != null && ranking(tabs).rcyv != null
                    && ranking(tabs).rcyv.getAdapter() != null && ranking(tabs).rcyv.getAdapter().getItemCount() > 0);
            assertEquals(3, ranking(tabs).rcyv.getAdapter().getItemCount());
        } finally {
            // stop(0) runs in finally so the server is shut down without delay even when an
            // assertion fails.
            server.stop(0);
        }
    }

    /**
     * Returns the first ProductGridFragment among the tab fragment's children, or null if none has
     * been added yet.
     */
    private static ProductGridFragment ranking(SubpageTabsFragment tabs) {
        for (Fragment child : tabs.getChildFragmentManager().getFragments()) {
            if (child instanceof ProductGridFragment) return (ProductGridFragment) child;
        }
        return null;
    }

    /**
     * Polls up to 200 times. Each round sleeps 20 ms of real time so the server thread can answer,
     * then advances the paused main looper by 100 ms so that posted callbacks run. That is at most
     * about 4 s of real time and 20 s of looper time, and the final assertTrue fails the test if
     * the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
