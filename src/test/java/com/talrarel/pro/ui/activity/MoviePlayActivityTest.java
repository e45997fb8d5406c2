/*
 * Robolectric tests of MoviePlayActivity, plus one HomeActivity-to-CastActivity check, run at a
 * w360dp-h760dp screen size. Most tests start a local HttpServer whose single handler picks a
 * canned reply by path prefix or form body, set ConfigKeys.BASE_URL to it, and launch the player
 * from the Intent that ActivityNavigator.startPlayerAndFinish started. Replies arrive on other
 * threads, so the helpers waitFor and settle alternate idling the main looper with real sleeps,
 * and hasText searches a view tree for a shown TextView. Servers, activity controllers, the login
 * and the GoogleSignInHelper instance are torn down or cleared in finally blocks.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.data.bean.LoginResult;
import com.talrarel.pro.mvc.model.UserInfo;
import com.talrarel.pro.network.ConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.GoogleSignInHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MoviePlayActivityTest {

    @Test
    public void failedDetailRequestShowsRetry() throws Exception {
        // Closing the socket at the end of the block leaves nothing listening on that port, so
        // every request the player sends fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // With BASE_URL on the closed port, the test only expects the retry button to show and the
        // progress bar to be gone.
        ActivityNavigator.startPlayerAndFinish(from, "", "", "1", 0, 0, "", 0, "", "", false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        MoviePlayActivity play = Robolectric.buildActivity(MoviePlayActivity.class, intent).setup().get();
        waitFor(() -> play.btn_retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, play.btn_retry.getVisibility());
        assertEquals(View.GONE, play.control_progress_bar.getVisibility());
    }

    @Test
    public void tappedTitleLoadsPlaysShowsCommentsAndSubtitleAndGoesToTheNextEpisode() throws Exception {
        // Records every request URI as the server sees it, path plus query, so the asserts can
        // check which endpoints were hit and with what id.
        List<String> requests = new CopyOnWriteArrayList<>();
        // Holds the media handler open. It is counted down once the player is closed, and again in
        // finally in case the test fails first.
        CountDownLatch done = new CountDownLatch(1);
        // A cached pool lets the media exchange keep a thread blocked while the link, comment and
        // subtitle requests are still served. With HttpServer's default executor, exchanges run
        // one at a time on the server's own thread.
        ExecutorService threads = Executors.newCachedThreadPool();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Creating the server with port 0 already binds a free port, so base is known here and can
        // be put into replies before start.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            requests.add(path);
            byte[] reply;
            // Replies are chosen by path prefix. The z_link reply points dub6 at this server's
            // media.wav, and the catch-all reply points the subtitle entry at sub.zip.
            if (path.startsWith("/zdetail")) {
                reply = json("{\"data\":{\"title\":\"Show T\",\"ssn_list\":[\"1\"],"
                        + "\"eps_dict\":{\"1\":[{\"id\":11,\"title\":\"E1\"},{\"id\":12,\"title\":\"E2\"}]}}}");
            } else if (path.startsWith("/z_link")) {
                reply = json("{\"data\":{\"dub6\":\"" + base + "media.wav\",\"ost6\":\"\"}}");
            } else if (path.startsWith("/media.wav")) {
                // Five seconds of sound (more than the player buffers before it plays), then the
                // stream stays open: the episode plays on and does not end.
                exchange.sendResponseHeaders(200, 0);
                OutputStream out = exchange.getResponseBody();
                out.write(wav());
                out.flush();
                try {
                    // Blocks this handler's thread until the test counts down, keeping the audio
                    // stream open. An interrupt from shutdownNow ends the wait the same way.
                    done.await();
                } catch (InterruptedException ignored) {
                }
                exchange.close();
                return;
            } else if (path.startsWith("/sub.zip")) {
                // One cue spanning the first ten minutes, so it is on screen at whatever playback
                // position the check happens.
                reply = zip("e11.srt", "1\n00:00:00,000 --> 00:10:00,000\nHello cue\n\n");
            } else {
                // The comment list and the subtitle list (their paths are hidden, so one reply serves both).
                reply = json("{\"status\":200,\"msg\":\"ok\",\"data\":{\"len\":\"1\",\"word\":[\"Nice\"],"
                        + "\"listData\":[{\"id\":\"c1\",\"content\":\"Great show\",\"uname\":\"ann\"}],"
                        + "\"subtitle\":[{\"lang\":\"English\",\"l_short\":\"en\",\"l_display\":\"English\","
                        + "\"t_name\":\"e11.srt\",\"sub\":\"" + base + "sub.zip\"}]}}");
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.setExecutor(threads);
        server.start();
        ActivityController<MoviePlayActivity> controller = null;
        try {
            ConfigKeys.BASE_URL = base;
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.startPlayerAndFinish(from, "77", "", "", 1, 1, "Show T", 5, "", "", false);
            controller = Robolectric.buildActivity(MoviePlayActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            MoviePlayActivity play = controller.get();

            // The cue from the zip appearing comes after the detail, link, media and subtitle
            // requests, so the request asserts below run once it is seen. The wait is capped at 20
            // seconds.
            waitFor(() -> "Hello cue".contentEquals(play.tv_subtitle.getText()));
            assertTrue(requests.contains("/zdetail?id=77"));
            // Only the prefix is checked; the rest of the z_link query is left open.
            assertTrue(requests.stream().anyMatch(r -> r.startsWith("/z_link?id=11&")));
            assertTrue(requests.contains("/media.wav"));
            assertEquals("Show T", play.tv_title.getText().toString());
            assertEquals("Hello cue", play.tv_subtitle.getText().toString());
            // Scrolling to position 1 lays out the episode row. The loop finds its holder by
            // simple class name and keeps the last match, which is then checked with EventBus.
            play.m_detail_rv.scrollToPosition(1);
            shadowOf(Looper.getMainLooper()).idle();
            Object episodeRow = null;
            for (int i = 0; i < play.m_detail_rv.getChildCount(); i++) {
                Object holder = play.m_detail_rv.getChildViewHolder(play.m_detail_rv.getChildAt(i));
                if (holder.getClass().getSimpleName().equals("EpisodeListHolder")) {
                    episodeRow = holder;
                }
            }
            // The episode row hears download news while the player lives.
            assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(episodeRow));

            // Tab 1 switches the list under the player to comments, served by the catch-all reply.
            play.mTabLayout.getTabAt(1).view.performClick();
            waitFor(() -> hasText(play.m_detail_rv, "Great show"));
            assertTrue(hasText(play.m_detail_rv, "Great show"));
            // The count shows the reply's len field, "1".
            assertEquals("1", play.tv_comment_count.getText().toString());

            // A long press on the comment opens its menu, not the reply box as well.
            View comment = play.m_detail_rv.findViewById(R.id.dLny);
            // A down and an up with the same down time, separated by a second of looper time, form
            // one long press at (5, 5) inside the comment view.
            long down = SystemClock.uptimeMillis();
            comment.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            comment.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // No fragment tagged "input" shows the reply box stayed closed after the long press.
            assertNull(play.getSupportFragmentManager().findFragmentByTag("input"));

            // After the R.id.ddoC click, the test expects a link request for episode 12 and
            // tv_title2 ending with "E2", the second episode in the detail reply.
            play.findViewById(R.id.ddoC).performClick();
            waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("/z_link?id=12&")));
            assertTrue(play.tv_title2.getText().toString().endsWith("E2"));

            play.onBackPressed();
            assertTrue(play.isFinishing());
            // Once the player is closed, the episode row no longer listens.
            done.countDown();
            // Destroying the activity is what must unregister the episode row. The controller is
            // set to null so the finally block does not destroy it a second time.
            controller.pause().stop().destroy();
            controller = null;
            assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(episodeRow));
        } finally {
            // Counting down a latch that is already at zero changes nothing. This releases the
            // media thread only when the test failed before the earlier count-down.
            done.countDown();
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            // The comment menu's sign-in prompt keeps the player as its sign-in activity.
            ReflectionHelpers.setStaticField(GoogleSignInHelper.class, "instance", null);
            server.stop(0);
            // shutdownNow interrupts any handler still waiting on the latch. The handler ignores
            // the interrupt and closes its exchange.
            threads.shutdownNow();
        }
    }

    @Test
    public void failedCommentLoadMoreIsAskedForAgainWithTheSamePage() throws Exception {
        // Holds only the decoded bodies that start with the episode-11 comment-list prefix. The
        // other failing requests are not counted.
        List<String> comments = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            // The body is URL-decoded first, so the prefix checks compare plain text.
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] reply;
            if (path.startsWith("/zdetail")) {
                reply = json("{\"data\":{\"title\":\"Show T\",\"ssn_list\":[\"1\"],"
                        + "\"eps_dict\":{\"1\":[{\"id\":11,\"title\":\"E1\"}]}}}");
            } else if (path.startsWith("/z_link")) {
                reply = json("{\"data\":{\"dub6\":\"" + base + "media.wav\",\"ost6\":\"\"}}");
            } else {
                // The comment list of episode 11 (type 3, episode, then the page) fails, as does the rest.
                if (body.startsWith("=3&=11&")) {
                    comments.add(body);
                }
                // Every other request gets HTTP 200 with status 500 in the JSON, a failure
                // reported in the payload.
                reply = json("{\"status\":500,\"msg\":\"busy\"}");
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        ActivityController<MoviePlayActivity> controller = null;
        try {
            ConfigKeys.BASE_URL = base;
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.startPlayerAndFinish(from, "77", "", "", 1, 1, "Show T", 5, "", "", false);
            controller = Robolectric.buildActivity(MoviePlayActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            MoviePlayActivity play = controller.get();
            // The first comment page is asked for once on launch. settle then gives the failure
            // time to be handled before the page field is checked for 1.
            waitFor(() -> comments.size() == 1);
            settle();
            assertTrue(comments.get(0).startsWith("=3&=11&=1&"));

            // Scrolled to the end of the list, two failed load-mores both ask for page 2.
            play.m_detail_rv.scrollBy(0, 100000);
            // After the scroll to the end, idling lets the list finish layout, so the next nested
            // scroll acts at the bottom edge.
            shadowOf(Looper.getMainLooper()).idle();
            for (int attempt = 1; attempt <= 2; attempt++) {
                int sent = comments.size();
                // A nested scroll with 10 px of unconsumed downward motion, reported to
                // smartRefreshLayout, imitates dragging past the end, which asks for more.
                play.smartRefreshLayout.onNestedScroll(play.m_detail_rv, 0, 0, 0, 10);
                // sent is read again on each attempt, so each wait expects one new request. Both
                // must ask for page 2, showing that a failed load-more does not move the page on.
                waitFor(() -> comments.size() > sent);
                settle();
                assertTrue(comments.get(sent).startsWith("=3&=11&=2&"));
            }
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop(0);
        }
    }

    @Test
    public void replyToACommentWithNoRepliesShowsUnderItInBothCommentLists() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            byte[] reply;
            if (path.startsWith("/zdetail")) {
                reply = json("{\"data\":{\"title\":\"Show T\",\"ssn_list\":[\"1\"],"
                        + "\"eps_dict\":{\"1\":[{\"id\":11,\"title\":\"E1\"}]}}}");
            } else if (path.startsWith("/z_link")) {
                reply = json("{\"data\":{\"dub6\":\"" + base + "media.wav\",\"ost6\":\"\"}}");
            } else if (body.contains("Reply ")) {
                String text = body.contains("Reply A") ? "Reply A" : "Reply B";
                reply = json("{\"status\":200,\"data\":{\"id\":\"r1\",\"uname\":\"bob\",\"content\":\"" + text + "\"}}");
            } else {
                // Two comments with len "2", so tv_comment_count reads "2" once this list has
                // loaded.
                reply = json("{\"status\":200,\"msg\":\"ok\",\"data\":{\"len\":\"2\",\"word\":[\"Nice\"],\"listData\":["
                        + "{\"id\":\"c1\",\"content\":\"Great show\",\"uname\":\"ann\"},"
                        + "{\"id\":\"c2\",\"content\":\"Fine show\",\"uname\":\"cid\"}]}}");
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        ActivityController<MoviePlayActivity> controller = null;
        try {
            ConfigKeys.BASE_URL = base;
            // A login with uid "u1" is saved before the player starts. UserSession.logout in
            // finally clears it.
            LoginResult login = new LoginResult();
            login.data = new LoginResult.DataBean();
            login.data.uid = "u1";
            UserSession.saveLogin(login, new UserInfo());
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.startPlayerAndFinish(from, "77", "", "", 1, 1, "Show T", 5, "", "", false);
            controller = Robolectric.buildActivity(MoviePlayActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            MoviePlayActivity play = controller.get();
            // Waits for the count under the player before switching to the comment tab and waiting
            // for its rows.
            waitFor(() -> "2".contentEquals(play.tv_comment_count.getText()));
            play.mTabLayout.getTabAt(1).view.performClick();
            waitFor(() -> hasText(play.m_detail_rv, "Great show"));

            // The first comment is answered in the list under the player.
            sendReply(play, play.m_detail_rv, "Great show", "Reply A");
            waitFor(() -> hasText(play.m_detail_rv, "Reply A"));
            assertTrue(hasText(play.m_detail_rv, "Reply A"));

            // The second one in the side panel.
            play.fl_h_c.performClick();
            // The list R.id.djdl inside this panel is scrolled to position 2, and the test then
            // waits for "Fine show" to be shown there.
            ViewGroup panel = play.h_comment_layout;
            ((RecyclerView) panel.findViewById(R.id.djdl)).scrollToPosition(2);
            waitFor(() -> hasText(panel, "Fine show"));
            sendReply(play, panel.findViewById(R.id.djdl), "Fine show", "Reply B");
            waitFor(() -> hasText(panel, "Reply B"));
            assertTrue(hasText(panel, "Reply B"));
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            UserSession.logout(false);
            server.stop(0);
        }
    }

    /**
     * Clicks R.id.dGkJ in each direct child of list that shows comment, then idles so the "input"
     * fragment is attached. It types text into reply_input and clicks reply_send. If no row
     * matched, findFragmentByTag returns null and getView throws, so callers wait for the comment
     * to be shown first.
     */
    private static void sendReply(MoviePlayActivity play, ViewGroup list, String comment, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), comment)) {
                list.getChildAt(i).findViewById(R.id.dGkJ).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        View box = play.getSupportFragmentManager().findFragmentByTag("input").getView();
        ((TextView) box.findViewById(R.id.reply_input)).setText(text);
        box.findViewById(R.id.reply_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void castIconInTheExamineToolbarOpensTheCastScreen() {
        // The home screen is started from the application context, and the Intent it started is
        // used to build HomeActivity.
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity.startMyActivity(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ivMine click is expected to start CastActivity, checked by component class name.
        home.ivMine.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CastActivity.class.getName(), next.getComponent().getClassName());

        CastActivity cast = Robolectric.buildActivity(CastActivity.class, next).setup().get();
        // Ten seconds of looper time run before tv_no_device is expected to be visible.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, cast.tv_no_device.getVisibility());
    }

    /**
     * Gives up silently after 20 seconds of wall time even if the condition never holds, so
     * callers assert afterwards to report the failure. The real sleep lets server and network
     * threads progress, and idle runs the results they post to the main looper.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
    }

    /**
     * Runs a fixed 20 rounds, about a second of wall time plus looper idling, for work with no
     * condition to wait on, such as handling a failed response.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
    }

    /**
     * Depth-first search for an exact match through contentEquals. A matching TextView counts only
     * when isShown holds, so text in a hidden view or inside a hidden parent is not found.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Plain UTF-8 bytes. It is also used for the ASCII chunk tags in the WAV header.
     */
    private static byte[] json(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    // A mono 16-bit PCM WAV that says it is long and holds five seconds.
    private static byte[] wav() {
        // A 44-byte header plus 80000 data bytes. At 8000 samples per second, mono and 16-bit, the
        // byte rate is 16000, so 80000 bytes last 80000 / 16000 = 5 seconds. Both size fields give
        // 0x7fff0000, far more than is sent.
        ByteBuffer buffer = ByteBuffer.allocate(44 + 80000).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(json("RIFF")).putInt(0x7fff0000).put(json("WAVEfmt ")).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put(json("data")).putInt(0x7fff0000);
        return buffer.array();
    }

    /**
     * Builds a zip holding one entry, name, with text as UTF-8. The stream is closed before
     * toByteArray so the central directory is written.
     */
    private static byte[] zip(String name, String text) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(json(text));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
