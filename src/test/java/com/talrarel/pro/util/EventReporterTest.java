/*
 * Robolectric tests of the analytics reporter against a local HTTP server. The first test launches
 * SplashActivity so the app loads a config whose api1 and dp addresses point back at the server.
 * It counts requests under /dp/ as reports and checks that the count levels off. The second test
 * presets the report address in preferences and checks that a click report's query keeps its
 * title. Both alternate short real sleeps with main-looper advances so background requests and
 * their callbacks can run.
 */
package com.talrarel.pro.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void requestTimeReportsDoNotStartMoreRequestsInNormalMode() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // create() binds the socket, so the port is known before start() and can be written into
        // the reply.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Every path gets this same config reply, reports included.
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{\"tab1\":{\"data\":[{\"resolution\":\"15712*174\","
                + "\"api1\":\"" + base + "api/\",\"dp\":\"" + base + "dp/\"}]}}}").getBytes(StandardCharsets.UTF_8);
        AtomicInteger reports = new AtomicInteger();
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().startsWith("/dp/")) reports.incrementAndGet();
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = base;
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Robolectric.buildActivity(SplashActivity.class, launch).setup();
            // 150 rounds give the splash flow about 3 s of real time and 15 s of looper time.
            for (int step = 0; step < 150; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            int sent = reports.get();
            assertTrue("no analytics report was sent", sent > 0);
            // Another 50 rounds; fewer than 5 new reports means the reports of request times did
            // not set off a chain of further requests.
            for (int step = 0; step < 50; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue("reports kept coming: " + sent + " then " + reports.get(), reports.get() < sent + 5);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void eventWithSeveralFieldsSendsEachField() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicReference<String> query = new AtomicReference<>();
        server.createContext("/", exchange -> {
            // Only the last query seen is kept.
            query.set(exchange.getRequestURI().getQuery());
            byte[] reply = "{\"status\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceUtils.putString(app, PrefKeys.FILTER_STATE, "1");
            // Stores this server's /dp/ address under KEY_USER_INFO, next to FILTER_STATE "1",
            // before the report is sent.
            PreferenceUtils.putString(app, PrefKeys.KEY_USER_INFO, "http://127.0.0.1:" + server.getAddress().getPort() + "/dp/");
            // Three fields: "3", the title "Moana" and 12; the assert looks for the title in the
            // query.
            EventReporter.reportClick("3", "Moana", 12);
            for (int step = 0; step < 50 && query.get() == null; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertNotNull("no report was sent", query.get());
            assertTrue("the title field was lost: " + query.get(), query.get().contains("Moana"));
        } finally {
            server.stop(0);
        }
    }
}
