package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.data.event.PlayPositionEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import com.talrarel.pro.data.event.AdPositionEvent;

@RunWith(RobolectricTestRunner.class)
public class FeedTabFragmentTest {

    @Test
    public void removeEventAtTheLastRowKeepsTheRowsForTheNextPage() throws Exception {
        // One section: page 1 gives its title, its list and the page's closing row; later pages the title and list.
        byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"data_type\":\"1\",\"name\":\"Row\",\"secname\":\"s\",\"display_type\":\"2\",\"data\":[]}]}"
                .getBytes(StandardCharsets.UTF_8);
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
            FeedTabFragment fragment = FeedTabFragment.newInstance("", true, "Sec_T", null, "");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() == 3);

            // A remove-ad tap on another list posts the position of its title row: here the last row.
            EventBus.getDefault().post(new PlayPositionEvent(2));
            shadowOf(Looper.getMainLooper()).idle();

            fragment.onLoadMore(fragment.smartRefreshLayout);
            waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() != 3);
            assertEquals(5, fragment.recyclerView.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedLoadMoreIsAskedForAgainWithTheSamePage() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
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
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            FeedTabFragment fragment = FeedTabFragment.newInstance("", true, "Sec_T", null, "");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            waitFor(() -> fragment.btnRetry.getVisibility() == View.VISIBLE);

            // Two failed load-mores both ask for page 2 (the page is the first value sent).
            for (int attempt = 1; attempt <= 2; attempt++) {
                int sent = requests.size();
                fragment.smartRefreshLayout.onNestedScroll(fragment.recyclerView, 0, 0, 0, 10);
                waitFor(() -> requests.size() > sent && fragment.btnRetry.getVisibility() == View.VISIBLE);
                assertTrue(requests.get(sent).startsWith("=2&"));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void recreatedViewDropsARemovedAdRowOnce() throws Exception {
        // One section: page 1 gives its title, its list and the page's closing row; later pages the title and list.
        byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"data_type\":\"1\",\"name\":\"Row\",\"secname\":\"s\",\"display_type\":\"2\",\"data\":[]}]}"
                .getBytes(StandardCharsets.UTF_8);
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
            FeedTabFragment fragment = FeedTabFragment.newInstance("", true, "Sec_T", null, "");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() == 3);
            host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            fragment.onRefresh(fragment.smartRefreshLayout);
            waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() == 3);

            // The ad in the first row of this list (ad location 5) was removed.
            EventBus.getInstance().post(new AdPositionEvent(0, 5));
            shadowOf(Looper.getMainLooper()).idle();
            fragment.onLoadMore(fragment.smartRefreshLayout);
            waitFor(() -> fragment.ly_progress.getVisibility() == View.GONE);
            assertEquals(4, fragment.recyclerView.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void topicSectionsAndASectionWithoutDisplayTypeAreLaidOut() throws Exception {
        // Topic lists (data types 5 and 11) and a row of titles with no display type.
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":["
                + "{\"data_type\":\"5\",\"name\":\"Topics\",\"secname\":\"s\",\"display_type\":\"2\",\"data\":[{\"id\":\"7\",\"name\":\"One\"}]},"
                + "{\"data_type\":\"11\",\"name\":\"More topics\",\"secname\":\"t\",\"data\":[{\"id\":\"8\",\"name\":\"Two\"}]},"
                + "{\"data_type\":\"1\",\"name\":\"Row\",\"secname\":\"r\",\"data\":[]}]}").getBytes(StandardCharsets.UTF_8);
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
            FeedTabFragment fragment = FeedTabFragment.newInstance("", true, "Sec_T", null, "");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Title, topics, topics, ad, title, row.
            waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() == 6);
            for (int position : new int[]{1, 2, 5}) {
                fragment.recyclerView.scrollToPosition(position);
                waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(position) != null);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void favouriteTapOnAListEntryInTheGridSavesIt() throws Exception {
        // A grid section (display type 1) whose only entry opens a list (open type 1).
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":[{\"data_type\":\"1\",\"name\":\"Grid\",\"secname\":\"s\",\"display_type\":\"1\","
                + "\"data\":[{\"movies_20\":[{\"id\":\"7\",\"title\":\"A list\",\"open_type\":\"1\"}]}]}]}").getBytes(StandardCharsets.UTF_8);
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
            FeedTabFragment fragment = FeedTabFragment.newInstance("", true, "Sec_T", null, "");
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(1) != null);
            RecyclerView grid = fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.diRQ);
            waitFor(() -> grid.getChildCount() == 1);

            MovieDataManager2.getInstance().deleteFavorites(MovieDataManager2.getInstance().getFavorites());
            grid.getChildAt(0).findViewById(R.id.dncz).performClick();
            assertEquals(1, MovieDataManager2.getInstance().getFavorites().size());
        } finally {
            MovieDataManager2.getInstance().deleteFavorites(MovieDataManager2.getInstance().getFavorites());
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
