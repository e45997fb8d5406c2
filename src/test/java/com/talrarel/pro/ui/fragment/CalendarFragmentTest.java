package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Three past dates (one row of the date strip), so today's date is not in the list.
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":[{\"date\":\"19990101\"},"
                + "{\"date\":\"19990102\"},{\"date\":\"19990103\"}]}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void datesWithoutTodayEndTheSpinner() throws Exception {
        CalendarFragment fragment = show(false);
        assertEquals(View.GONE, fragment.ly_progress.getVisibility());
    }

    @Test
    public void loadingTheDatesAgainDoesNotRepeatThem() throws Exception {
        CalendarFragment fragment = show(true);
        fragment.btnRetry.performClick();
        idle(20);
        assertEquals(1, fragment.rcyv_data.getAdapter().getItemCount());
    }

    private static CalendarFragment show(boolean forceLoad) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CalendarFragment fragment = CalendarFragment.newInstance(forceLoad, "zoro_T");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int step = 0; step < 200 && fragment.rcyv_data.getAdapter().getItemCount() == 0; step++) {
            idle(1);
        }
        idle(20);
        return fragment;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
