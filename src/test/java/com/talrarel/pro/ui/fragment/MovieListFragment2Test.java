/*
 * Three tests of MovieListFragment2 in a bare AppCompatActivity, against a local HttpServer that
 * tells page requests from others by whether the decoded body starts with "=&=&=" and answers the
 * rest with a bare success reply. They cover a load-more retried after a failed page, a removed ad
 * row after the view is rebuilt, and a tap beside the posters in the favourites row. Favourites
 * are saved through the MovieDataManager2 singleton before the tests that use them and deleted in
 * finally, so they do not carry into later tests. waitFor alternates real sleeps with main-looper
 * time.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.event.AdPositionEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.ClickGuard;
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

@RunWith(RobolectricTestRunner.class)
public class MovieListFragment2Test {

    // One section (its title row and its row of titles) on every page.
    private static final String PAGE = "{\"status\":200,\"msg\":\"ok\",\"pagecnt\":1,\"total\":5,\"data\":["
            + "{\"data_type\":\"1\",\"secname\":\"s\",\"name\":\"Row\",\"data\":[]}]}";

    @Test
    public void loadMoreAfterAFailedOneAsksForPageTwoAndAddsItsSectionWithoutTheFavouritesAgain() throws Exception {
        // A saved favourite is present when page 1 loads; the count check at the end shows the
        // load-more does not add it a second time.
        FavoriteMovie movie = new FavoriteMovie();
        movie.movieId = "101";
        movie.title = "Saved One";
        MovieDataManager2.getInstance().saveFavorite(movie, false, false);
        // The page requests (the history and search word are empty, then the page) in order:
        // page 1 succeeds, page 2 fails once, then succeeds.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String answer = "{\"status\":200,\"msg\":\"ok\"}";
            // Only page requests are recorded and counted, so other requests do not shift which
            // call gets the failure.
            if (body.startsWith("=&=&=")) {
                requests.add(body);
                // After the add, a size of 2 marks the second page request, the first load-more,
                // which gets the 500 reply; the first and third get PAGE.
                answer = requests.size() == 2 ? "{\"status\":500,\"msg\":\"busy\"}" : PAGE;
            }
            byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MovieListFragment2 fragment = MovieListFragment2.newInstance(true, null, null);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The adapter is checked for null first because it may not be set before the first
            // page arrives.
            waitFor(() -> fragment.rcyv.getAdapter() != null && fragment.rcyv.getAdapter().getItemCount() > 0);
            // The first page's row count, including whatever the saved favourite adds, is the base
            // for the final check.
            int firstPage = fragment.rcyv.getAdapter().getItemCount();

            fragment.onLoadMore(fragment.smartRefreshLayout);
            // Waiting on exactly 2 requests and ly_progress turning GONE means the failed
            // load-more has fully ended before the next one starts.
            waitFor(() -> requests.size() == 2 && fragment.ly_progress.getVisibility() == View.GONE);
            fragment.onLoadMore(fragment.smartRefreshLayout);
            waitFor(() -> requests.size() == 3 && fragment.ly_progress.getVisibility() == View.GONE);

            assertTrue(requests.get(1).startsWith("=&=&=2&"));
            // Both load-mores ask for page 2, so the failed one did not move the page counter on.
            assertTrue(requests.get(2).startsWith("=&=&=2&"));
            // PAGE holds one section, its title row and its row of titles, so the successful
            // load-more adds 2 rows, with nothing for the favourites or the failed attempt.
            assertEquals(firstPage + 2, fragment.rcyv.getAdapter().getItemCount());
        } finally {
            MovieDataManager2.getInstance().deleteFavorites(MovieDataManager2.getInstance().getFavorites());
            server.stop(0);
        }
    }

    @Test
    public void recreatedViewDropsARemovedAdRowOnce() throws Exception {
        // PAGE with its row of titles shown as a row (display type 2).
        String page = "{\"status\":200,\"msg\":\"ok\",\"pagecnt\":1,\"total\":5,\"data\":["
                + "{\"data_type\":\"1\",\"secname\":\"s\",\"name\":\"Row\",\"display_type\":\"2\",\"data\":[]}]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] reply = (body.startsWith("=&=&=") ? page : "{\"status\":200,\"msg\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MovieListFragment2 fragment = MovieListFragment2.newInstance(true, null, null);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // The first page with this reply gives 4 rows.
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 4);
            host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            // onRefresh is called directly after the view is rebuilt to load page 1 again, and the
            // wait checks the count is 4 again and not doubled.
            fragment.onRefresh(fragment.smartRefreshLayout);
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 4);

            // The ad in the first row of this list (ad location 2) was removed.
            EventBus.getInstance().post(new AdPositionEvent(0, 2));
            // Runs the main looper so the AdPositionEvent is handled before the load-more.
            shadowOf(Looper.getMainLooper()).idle();
            fragment.onLoadMore(fragment.smartRefreshLayout);
            // ly_progress turning GONE marks the load-more's end, after which the count must be 5.
            waitFor(() -> fragment.ly_progress.getVisibility() == View.GONE);
            assertEquals(5, fragment.rcyv.getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aTapOnTheFavouritesRowOutsideThePostersOpensNothing() throws Exception {
        // Two favourites are saved so the favourites row has something to show.
        for (String id : new String[]{"101", "102"}) {
            FavoriteMovie movie = new FavoriteMovie();
            movie.movieId = id;
            movie.title = "Saved " + id;
            MovieDataManager2.getInstance().saveFavorite(movie, false, false);
        }
        String page = "{\"status\":200,\"msg\":\"ok\",\"pagecnt\":1,\"total\":5,\"data\":["
                + "{\"data_type\":\"1\",\"secname\":\"s\",\"name\":\"Row\",\"display_type\":\"2\",\"data\":[]}]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] reply = (body.startsWith("=&=&=") ? page : "{\"status\":200,\"msg\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MovieListFragment2 fragment = MovieListFragment2.newInstance(true, null, null);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // With two favourites saved, the first page gives 6 rows.
            waitFor(() -> fragment.rcyv.getAdapter().getItemCount() == 6);
            int row = 0;
            // Scans for the first row whose view type is 105, relying on one being present among
            // the 6 rows.
            while (fragment.rcyv.getAdapter().getItemViewType(row) != 105) {
                row++;
            }
            int favouritesRow = row;
            fragment.rcyv.scrollToPosition(favouritesRow);
            // scrollToPosition only requests the scroll; the wait lets layout run until that row's
            // holder is bound.
            waitFor(() -> fragment.rcyv.findViewHolderForAdapterPosition(favouritesRow) != null);
            // The favourites row carries a nested RecyclerView diRQ.
            RecyclerView favourites = fragment.rcyv.findViewHolderForAdapterPosition(favouritesRow).itemView.findViewById(R.id.diRQ);
            // Waits until it has exactly one child, so getChildAt(0) below has a view to click.
            waitFor(() -> favourites.getChildCount() == 1);

            // A tap on the row of two saved titles, not on a poster, well after any earlier guarded tap.
            ClickGuard.isFastClick();
            // Under Robolectric SystemClock.sleep moves the emulated clock forward, so this tap
            // lands 600 ms after the guard call above and is not dropped as a fast repeat.
            SystemClock.sleep(600);
            favourites.getChildAt(0).performClick();
            // No started activity recorded on the host means the tap outside the posters opened
            // nothing.
            assertNull(shadowOf(host).getNextStartedActivity());
        } finally {
            MovieDataManager2.getInstance().deleteFavorites(MovieDataManager2.getInstance().getFavorites());
            server.stop(0);
        }
    }

    /**
     * Up to 200 rounds of a 20 ms sleep and 100 ms of looper time before the final assertion.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
