/*
 * Robolectric test of the subscription guide flow against a local HttpServer. The server answers
 * the first request with the guide reply and every later one with a status list. BASE_URL is
 * pointed at the server, and requestDataAndOpen is called from a bare activity. The test passes if
 * the next activity started is RemoveAdActivity. The polling loop idles the main looper and
 * sleeps, giving results posted back to the main thread a chance to run, for up to 10 seconds.
 */
package com.talrarel.pro.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.ui.activity.RemoveAdActivity;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionFlowImplTest {

    @Test
    public void guideReplyThatAllowsTheGuideOpensTheOfferPage() throws Exception {
        byte[] guide = "{\"status\":200,\"msg\":\"ok\",\"data\":{\"k2\":[1,0],\"k12\":\"1\",\"k13\":\"1\"}}"
                .getBytes(StandardCharsets.UTF_8);
        byte[] status = "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"value\":0,\"val\":0}]}"
                .getBytes(StandardCharsets.UTF_8);
        // Counts requests so that only the first gets the guide reply, whatever the paths are.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back from getAddress when
        // BASE_URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = requests.getAndIncrement() == 0 ? guide : status;
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            // Stores the same FILTER_STATE value that the start notes use for the home screen's
            // normal mode, before the flow reads it.
            PreferenceUtils.putString(home, PrefKeys.FILTER_STATE, "1");

            SubscriptionFlowImpl.getInstance().requestDataAndOpen(home, false, true);
            Intent next = null;
            long end = System.currentTimeMillis() + 10000;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                SystemClock.sleep(50);
                next = shadowOf(home).getNextStartedActivity();
            }
            // The message is shown when the 10 seconds pass and no activity was started.
            assertNotNull("the guide reply opened nothing", next);
            assertEquals(RemoveAdActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
