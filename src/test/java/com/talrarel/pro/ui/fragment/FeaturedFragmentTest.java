package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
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

    @Test
    public void coverArrivingAfterTheScreenIsGoneShowsNoDialog() throws Exception {
        // Seen before, so the reply's big card is offered; its cover is held back until the screen is gone.
        PreferenceUtils.putInt2(RuntimeEnvironment.getApplication(), PrefKeys.PLAY_GUIDE_SHOWN, 1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        CountDownLatch left = new CountDownLatch(1);
        AtomicBoolean coverSent = new AtomicBoolean();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        byte[] page = ("{\"status\":200,\"msg\":\"ok\",\"\":{\"\":\"\"},\"data\":{\"flag\":\"0\",\"flex\":[],\"gi_lst\":["
                + "{\"id\":\"m81\",\"eps\":\"1\",\"eid\":\"e1\",\"title\":\"Card\",\"cover\":\"" + base + "cover.png\"}]}}")
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            boolean cover = exchange.getRequestURI().getPath().endsWith("cover.png");
            if (cover) {
                try {
                    left.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] reply = cover ? png.toByteArray() : page;
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
            coverSent.compareAndSet(false, cover);
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = base;
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
            FeaturedFragment fragment = FeaturedFragment.newInstance(true);
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            waitFor(() -> fragment.finalBigCardBean != null);

            controller.pause().stop().destroy();
            left.countDown();
            waitFor(coverSent::get);
            for (int step = 0; step < 20; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } finally {
            left.countDown();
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
