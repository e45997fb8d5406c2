package com.talrarel.pro.util;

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

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void requestTimeReportsDoNotStartMoreRequestsInNormalMode() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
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
            for (int step = 0; step < 150; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            int sent = reports.get();
            assertTrue("no analytics report was sent", sent > 0);
            for (int step = 0; step < 50; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue("reports kept coming: " + sent + " then " + reports.get(), reports.get() < sent + 5);
        } finally {
            server.stop(0);
        }
    }
}
