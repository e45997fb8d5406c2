/*
 * Exercises TopicMovieActivity against a local HttpServer whose replies each test shapes. The
 * cases are a three-title page, a title lacking m_type_2, a collected topic, replies with status
 * 500, and a reply that lacks data until a flag is set. Every test points ConfigKeys.BASE_URL at
 * its server and starts the activity from a plain activity's recorded intent. It then polls the
 * main looper, with waitFor or an inline loop of the same form, until the list or the retry button
 * reaches the awaited state. Each server is stopped in finally.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.data.bean.MediaListItem;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.network.ConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The fixed 360 by 760 dp screen gives the list a known size, which the height and child-count
 * checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TopicMovieActivityTest {

    @Test
    public void topicPageListsItsTitlesInTheSpaceBelowTheHeader() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply is built inside the handler, so every request gets the same three titles;
            // only the first title has no rate.
            byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{\"desc\":\"D\",\"movies\":3,"
                    + "\"ainfo\":[{\"id\":\"1\",\"title\":\"A\",\"m_type_2\":\"1\"},{\"id\":\"2\",\"title\":\"B\",\"rate\":\"8.0\",\"m_type_2\":\"1\"},{\"id\":\"3\",\"title\":\"C\",\"rate\":\"8.0\",\"m_type_2\":\"1\"}]}}")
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
            TopicMovieActivity.startMyActivity(from, "Topic", "7", "1", "1", "1", "tab");
            Intent intent = shadowOf(from).getNextStartedActivity();
            TopicMovieActivity topic = Robolectric.buildActivity(TopicMovieActivity.class, intent).setup().get();
            // Up to 200 steps of 20 ms real sleep and 100 ms of looper time let the request finish
            // and its result post to the main thread.
            for (int step = 0; step < 200 && topic.rvMovieTv.getAdapter().getItemCount() < 3; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // A final idle lets layout run, so the RecyclerView has a height and laid-out children
            // to count.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, topic.rvMovieTv.getAdapter().getItemCount());
            assertTrue(topic.rvMovieTv.getHeight() > 0);
            assertTrue(topic.rvMovieTv.getChildCount() > 0);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void titleWithoutASecondTypeIsListed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{\"desc\":\"D\",\"movies\":1,"
                    + "\"ainfo\":[{\"id\":\"1\",\"title\":\"A\",\"rate\":\"8.0\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            TopicMovieActivity.startMyActivity(from, "7", "Topic", "1", "1", "1", "tab");
            TopicMovieActivity topic = Robolectric.buildActivity(TopicMovieActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            waitFor(() -> topic.rvMovieTv.getAdapter().getItemCount() == 1);
            shadowOf(Looper.getMainLooper()).idle();
            // A child count of 1 requires the single title without m_type_2 to be both counted by
            // the adapter and laid out as a row.
            assertEquals(1, topic.rvMovieTv.getChildCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void collectedTopicKeepsItsDescriptionAndViewCount() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{\"desc\":\"Best films\",\"browser\":\"1520\",\"total\":1,\"movies\":1,"
                    + "\"ainfo\":[{\"id\":\"1\",\"title\":\"A\",\"rate\":\"8.0\",\"m_type_2\":\"1\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // Clearing MediaListItem rows before and after the test keeps stored.size() a count of
            // this click alone.
            LiteOrmHelper.getInstance().deleteAll(MediaListItem.class);
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            TopicMovieActivity.startMyActivity(from, "t9", "Topic", "1", "1", "1", "tab");
            TopicMovieActivity topic = Robolectric.buildActivity(TopicMovieActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // The click waits until the page's one title has loaded, so the reply carrying desc
            // and browser has been handled first.
            for (int step = 0; step < 200 && topic.rvMovieTv.getAdapter().getItemCount() < 1; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            topic.iv_top_collected.performClick();
            List<MediaListItem> stored = LiteOrmHelper.getInstance().query(MediaListItem.class);
            assertEquals(1, stored.size());
            assertEquals("Best films", stored.get(0).desc);
            assertEquals("1520", stored.get(0).browser);
        } finally {
            server.stop(0);
            LiteOrmHelper.getInstance().deleteAll(MediaListItem.class);
        }
    }

    @Test
    public void failedLoadMoreIsAskedForAgainWithTheSamePage() throws Exception {
        // A thread-safe list is used because the handler appends on the server's thread while the
        // test reads on its own. Each entry is a request body URL-decoded to plain text.
        List<String> requests = new CopyOnWriteArrayList<>();
        // Every request, the first load included, gets status 500, so each load ends in the error
        // state.
        byte[] reply = "{\"status\":500,\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            TopicMovieActivity.startMyActivity(from, "7", "Topic", "1", "1", "1", "tab");
            TopicMovieActivity topic = Robolectric.buildActivity(TopicMovieActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            // The failed first load is awaited, so both load-more attempts start from the error
            // state.
            waitFor(() -> topic.btnRetry.getVisibility() == View.VISIBLE);

            // Two failed load-mores both ask for page 2 (topic 7, sort 2, then the page).
            for (int attempt = 1; attempt <= 2; attempt++) {
                // sent marks where this attempt's requests begin, so requests.get(sent) is the
                // first body sent after the scroll.
                int sent = requests.size();
                // An unconsumed downward nested scroll of 10 px on the list asks the refresh
                // layout to load more.
                topic.smartRefreshLayout.onNestedScroll(topic.rvMovieTv, 0, 0, 0, 10);
                // Waiting for both a new request and the retry button makes sure this attempt has
                // failed before the next one starts.
                waitFor(() -> requests.size() > sent && topic.btnRetry.getVisibility() == View.VISIBLE);
                assertTrue(requests.get(sent).startsWith("=7&=2&=2&"));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void retryAfterAReplyWithoutDataShowsTheList() throws Exception {
        // An AtomicBoolean is used because the handler reads it on the server's thread. While
        // false the reply is status 200 with no data; once true it carries one title.
        AtomicBoolean up = new AtomicBoolean(false);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = (up.get() ? "{\"status\":200,\"msg\":\"ok\",\"data\":{\"ainfo\":[{\"id\":\"1\",\"title\":\"A\",\"m_type_2\":\"1\"}]}}"
                    : "{\"status\":200,\"msg\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            TopicMovieActivity.startMyActivity(from, "7", "Topic", "1", "1", "1", "tab");
            TopicMovieActivity topic = Robolectric.buildActivity(TopicMovieActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            waitFor(() -> topic.btnRetry.getVisibility() == View.VISIBLE);
            // The flag flips only after the first, data-less reply has shown the retry button, so
            // the retry click is what fetches the title.
            up.set(true);
            topic.btnRetry.performClick();
            // Both conditions are awaited, because the item count alone does not show that the
            // progress view has been hidden.
            waitFor(() -> topic.rvMovieTv.getAdapter().getItemCount() == 1 && topic.lyProgress.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, topic.rvMovieTv.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Polls up to 200 times, each step a 20 ms real sleep plus 100 ms of main-looper time, and
     * stops early once the condition holds. The final assertTrue checks the condition once more,
     * so a wait that runs out fails the test instead of returning quietly.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
