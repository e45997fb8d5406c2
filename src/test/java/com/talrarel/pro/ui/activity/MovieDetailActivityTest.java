/*
 * Robolectric tests that start MovieDetailActivity against a local HttpServer on a free port, with
 * ConfigKeys.BASE_URL pointed at that server. They check how the retry button and progress bar
 * react to failed and successful detail loads. Each test opens the detail screen through
 * StartMyActivity from a plain activity and takes the Intent that call started. It then polls,
 * sleeping on the test thread and idling the main looper, until the expected view state appears or
 * 200 rounds pass. The server is stopped in finally so a failed assertion does not leave the port
 * bound.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.ui.fragment.EpisodeListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {

    @Test
    public void retryButtonReloadsTheDetail() throws Exception {
        // While false, the handler closes the exchange without sending a response, so the first
        // load fails at the connection level. Setting it later lets the retry succeed against the
        // same server.
        AtomicBoolean up = new AtomicBoolean(false);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (!up.get()) {
                exchange.close();
                return;
            }
            // Minimal detail payload: one season "1" holding one episode, id 11, enough for the
            // screen to build its episode list.
            byte[] reply = "{\"data\":{\"title\":\"Show T\",\"ssn_list\":[\"1\"],\"eps_dict\":{\"1\":[{\"id\":11,\"title\":\"E1\"}]}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MovieDetailActivity.StartMyActivity(from, "77");
            MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // The request completes off the main thread, so the test polls. It runs at most 200
            // rounds of 20 ms real sleep plus 100 ms of looper time, and the assertion below
            // reports a timeout.
            for (int step = 0; step < 200 && detail.btn_retry.getVisibility() != View.VISIBLE; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(View.VISIBLE, detail.btn_retry.getVisibility());

            // Set before the click so the reload finds the server answering with the detail
            // payload.
            up.set(true);
            detail.btn_retry.performClick();
            // Success is judged by an EpisodeListFragment being attached in container R.id.dJRs.
            for (int step = 0; step < 200 && detail.getSupportFragmentManager().findFragmentById(R.id.dJRs) == null; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.dJRs) instanceof EpisodeListFragment);
            assertEquals(View.GONE, detail.btn_retry.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void errorStatusShowsTheRetryButton() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends status 500 with no body, which is an HTTP error rather than a
            // dropped connection as in the other test.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            MovieDetailActivity.StartMyActivity(from, "77");
            MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // The progress bar leaving VISIBLE marks the request as handled; the retry button is
            // checked only after that.
            for (int step = 0; step < 200 && detail.control_progress_bar.getVisibility() == View.VISIBLE; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(View.GONE, detail.control_progress_bar.getVisibility());
            assertEquals(View.VISIBLE, detail.btn_retry.getVisibility());
        } finally {
            server.stop(0);
        }
    }
}
