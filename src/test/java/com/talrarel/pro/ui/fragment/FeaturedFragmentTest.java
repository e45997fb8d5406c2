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
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FeaturedFragmentTest {

    @Test
    public void tabOfATypeWithNoPageIsLeftOutAndTheOthersKeepTheirTitles() throws Exception {
        // The page data sits under a hidden (empty) name, so the reply carries it under "".
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"\":{\"\":\"\"},\"data\":{\"flag\":\"0\",\"flex\":["
                + "{\"id\":\"6\",\"title\":\"Start\",\"dp_type\":\"6\"},"
                + "{\"id\":\"5\",\"title\":\"Lists\",\"dp_type\":\"5\"}],\"list\":[]}}").getBytes(StandardCharsets.UTF_8);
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
            FeaturedFragment fragment = FeaturedFragment.newInstance(true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            waitFor(() -> fragment.mViewPager.getAdapter() != null);
            assertEquals(1, fragment.mViewPager.getAdapter().getCount());
            assertEquals(1, fragment.mTabLayout.getTabCount());
            assertEquals("Lists", String.valueOf(fragment.mTabLayout.getTabAt(0).getText()));
            assertEquals("zoro_Lists", fragment.getTabFragmentPageName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void replyWithoutDataShowsRetryInsteadOfSpinningForever() throws Exception {
        byte[] reply = "{\"status\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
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
            FeaturedFragment fragment = FeaturedFragment.newInstance(true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

            waitFor(() -> fragment.iv_bg_pro.getVisibility() == View.GONE);
            assertEquals(View.GONE, fragment.ly_progress.getVisibility());
            assertEquals(View.VISIBLE, fragment.btn_retry.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
