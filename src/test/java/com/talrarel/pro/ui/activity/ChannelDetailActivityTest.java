/*
 * Opens ChannelDetailActivity against a local server and checks which views are left visible once
 * the reply is handled. A reply with empty data and conf arrays must hide both the loading frame
 * and the retry button. A reply with no data key must show retry and hide ly_progress. Each test
 * waits by alternating real sleeps, which let the server thread answer, with virtual looper time,
 * which runs the screen's callbacks.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class ChannelDetailActivityTest {

    @Test
    public void channelPageWithAnEmptyTabListShowsItsPageNotTheRetryButton() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"bgcover\":\"\",\"data\":[],\"conf\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The two trailing nulls are passed as they stand, and the started intent is replayed
            // into the screen.
            ChannelDetailActivity.startActivity(from, "1", null, null);
            ChannelDetailActivity channel = Robolectric.buildActivity(ChannelDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // Waits while the screen is still loading and retry has not appeared, for up to 200
            // rounds: about 4 s of real time and 20 s of looper time. Either outcome ends the
            // wait, and the asserts below decide.
            for (int step = 0; step < 200 && channel.fl_loading.getVisibility() == View.VISIBLE && channel.btn_retry.getVisibility() != View.VISIBLE; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // One more idle runs anything the last round posted before the visibilities are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, channel.fl_loading.getVisibility());
            assertEquals(View.GONE, channel.btn_retry.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void channelReplyWithoutDataShowsTheRetryButton() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply has status 200 but no data key.
            byte[] reply = "{\"status\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ChannelDetailActivity.startActivity(from, "1", null, null);
            ChannelDetailActivity channel = Robolectric.buildActivity(ChannelDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // Only the retry button ends this wait. After 200 rounds the assert below reports the
            // failure.
            for (int step = 0; step < 200 && channel.btn_retry.getVisibility() != View.VISIBLE; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(View.VISIBLE, channel.btn_retry.getVisibility());
            // The progress view must be hidden too, so the screen does not show it next to the
            // retry button.
            assertEquals(View.GONE, channel.ly_progress.getVisibility());
        } finally {
            server.stop(0);
        }
    }
}
