/*
 * Drives SearchActivity against a local HTTP server that records or holds back requests. The first
 * test opens search through ActivityNavigator, taps the first hot word and then submits typed
 * text, checking that each word starts some decoded request body. The second test holds the
 * hot-words reply on a latch until text has been typed, then checks that the adapter captured
 * earlier still receives the one hot word. The third test submits a search, detaches and
 * reattaches the results page, and checks that its pager adapter reports one page.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.ui.activity.SearchActivity;
import com.talrarel.pro.util.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SearchFragment2Test {

    @Test
    public void hotWordTapAndTypedWordReachTheSearchRequest() throws Exception {
        // CopyOnWriteArrayList is used because the server's handler thread appends to it while the
        // test thread reads it inside waitFor.
        List<String> requests = new CopyOnWriteArrayList<>();
        // The same one-item array answers every endpoint. Its title "Hotword" is what the first
        // hot-word row shows and what the tap must send.
        byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"title\":\"Hotword\",\"order\":1}]}".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Bodies are URL-decoded before they are stored, so the later checks compare plain
            // text such as "typed words" rather than its encoded form.
            requests.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // Robolectric records the started intent instead of launching it. The next line takes
            // that intent, and the activity is then built from it so that its extras reach
            // SearchActivity.
            ActivityNavigator.startSearchPageWithWord(home, 13, "home hint");
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();

            RecyclerView[] hotwords = new RecyclerView[1];
            // The one-element array lets the lambda hand the found view back to the test. The wait
            // also needs a bound view holder at position 0, which only exists once the list has
            // been laid out with the reply.
            waitFor(() -> (hotwords[0] = search.findViewById(R.id.dABm)) != null
                    && hotwords[0].findViewHolderForAdapterPosition(0) != null);
            hotwords[0].findViewHolderForAdapterPosition(0).itemView.performClick();
            // startsWith is used because the body may carry more fields after the ones
            // searchRequest builds.
            waitFor(() -> requests.stream().anyMatch(body -> body.startsWith(searchRequest("Hotword"))));

            EditText box = search.findViewById(R.id.djfb);
            box.setText("typed words");
            // Calling onEditorAction with IME_ACTION_SEARCH plays the part of the keyboard's
            // search key.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitFor(() -> requests.stream().anyMatch(body -> body.startsWith(searchRequest("typed words"))));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void typingBeforeTheHotWordsArriveKeepsThemForTheList() throws Exception {
        // The latch keeps the handler from replying until the test counts it down. The 10 s
        // timeout lets the handler finish by itself if the test never does.
        CountDownLatch answer = new CountDownLatch(1);
        byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"title\":\"Hotword\",\"order\":1}]}".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and still sends the reply, so the request always
                // completes.
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            RecyclerView[] hotwords = new RecyclerView[1];
            waitFor(() -> (hotwords[0] = search.findViewById(R.id.dABm)) != null);
            // The adapter is captured before typing so that the final check looks at this same
            // adapter object after the page swap.
            RecyclerView.Adapter<?> list = hotwords[0].getAdapter();

            // Typing swaps the hot words page for the suggestions page before the reply comes.
            ((EditText) search.findViewById(R.id.djfb)).setText("t");
            // idle runs the main-thread work caused by the text change before the server is
            // released, so that the typing really happens first.
            shadowOf(Looper.getMainLooper()).idle();
            answer.countDown();
            // One item is the single hot word in the reply.
            waitFor(() -> list.getItemCount() == 1);
        } finally {
            // Counting down again releases a handler that is still waiting when the test failed
            // early. Counting down a latch that is already at zero has no effect.
            answer.countDown();
            server.stop(0);
        }
    }

    @Test
    public void resultsPageShownAgainHasOnePagePerTitle() throws Exception {
        // An empty data array is enough here, because the test counts pages and not results.
        byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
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
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            EditText box = search.findViewById(R.id.djfb);
            box.setText("typed words");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the first fragment of the activity's manager and then its child manager, where
            // the results page is expected to be. If the structure differs, get(0) or the cast
            // throws.
            FragmentManager results = search.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
            SearchResultFragment2 page = (SearchResultFragment2) results.getFragments().get(0);

            // The page's view goes and comes back while the fragment stays.
            results.beginTransaction().detach(page).commitNow();
            results.beginTransaction().attach(page).commitNow();
            // After the view is rebuilt, exactly one page is expected, matching the single title.
            assertEquals(1, page.mViewPager.getAdapter().getCount());
        } finally {
            server.stop(0);
        }
    }

    /** The search results request: the word, page 1 and the constant 2 (ApiService.fetchPaged). */
    private static String searchRequest(String word) {
        // For example, searchRequest("typed words") gives "=typed words&=1&=2&".
        return "=" + word + "&=1&=2&";
    }

    /**
     * Same polling helper as in the other tests: up to 200 rounds of a 20 ms sleep plus 100 ms of
     * looper time, and then a hard assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
