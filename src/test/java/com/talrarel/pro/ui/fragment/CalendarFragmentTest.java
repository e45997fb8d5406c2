/*
 * Tests CalendarFragment against a local HttpServer that is started before each test and stopped
 * after it. The server answers a request naming 19990101 or 19990102 with a one-show list for that
 * date and counts it in listReplies; any other request gets the three-date list. show attaches a
 * fragment to a fresh activity and waits for the dates, while idle advances the main looper. The
 * tests check the spinner, a reload of the dates and two quick date taps.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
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
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    private HttpServer server;
    /**
     * This is an instance field, so JUnit's new instance per test starts each count at zero. It is
     * atomic because the server thread increments it.
     */
    private final AtomicInteger listReplies = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Three past dates (one row of the date strip), so today's date is not in the list.
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":[{\"date\":\"19990101\"},"
                + "{\"date\":\"19990102\"},{\"date\":\"19990103\"}]}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A list request carries its date: each date answers with one show of its own.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = reply;
            // If a body named both dates, the later one would win and the count would rise by two.
            // For 19990102, the show's id is charAt(7), which is "2", and its title is the date.
            for (String date : new String[]{"19990101", "19990102"}) {
                if (body.contains(date)) {
                    answer = ("{\"status\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"" + date.charAt(7)
                            + "\",\"title\":\"" + date + "\"}]}").getBytes(StandardCharsets.UTF_8);
                    listReplies.incrementAndGet();
                }
            }
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Set here so that every test's fragment requests reach this server.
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
        // Three dates fill one row of the strip, so a count of 1 after the retry means the reload
        // replaced that row instead of adding a second one.
        idle(20);
        assertEquals(1, fragment.rcyv_data.getAdapter().getItemCount());
    }

    @Test
    public void aSecondDateTappedBeforeTheFirstListArrivesShowsOnlyItsOwnList() throws Exception {
        CalendarFragment fragment = show(false);
        View row = fragment.rcyv_data.findViewHolderForAdapterPosition(0).itemView;
        // Both taps come before the main looper runs again, so before the first date's reply is handled.
        row.findViewById(R.id.dhnY).performClick();
        row.findViewById(R.id.dhpJ).performClick();
        // Waits until both dates' list replies have been served, then idles so their handling runs
        // on the main looper.
        for (int step = 0; step < 200 && listReplies.get() < 2; step++) {
            idle(1);
        }
        idle(20);
        assertEquals(1, fragment.rcyv.getAdapter().getItemCount());
        // The list is expected to hold only the 19990102 show, even though replies for both dates
        // were served.
        assertEquals("19990102", fragment.dataList.get(0).getTitle());
    }

    /**
     * commitNow attaches the fragment at once, so its views exist before polling begins. The loop
     * waits for the date list, then 20 more idles let the remaining posted work finish.
     */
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

    /**
     * Each step sleeps 20 ms of real time for the server and network threads, then advances the
     * main looper 100 ms to run what they posted.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
