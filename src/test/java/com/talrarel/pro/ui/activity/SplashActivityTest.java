/*
 * Drives SplashActivity from the app's launcher intent and checks which screen it opens next under
 * three server behaviours: nothing listening, a status-200 reply without data, and a full mode
 * reply from a local HttpServer. Each test points the static ConfigKeys.BASE_URL at its own
 * address before calling startSplash. startSplash builds the activity and polls the application's
 * started-activity queue. The third test also seeds a downloaded string table, checks the stored
 * session and a HomeActivity built from the returned intent, and rewrites the table as empty
 * afterwards.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.network.NetClient;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.LanguageUtil;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensTheHomeScreenWhenTheStartRequestsFail() throws Exception {
        // A port freed right after binding has no listener, so the start requests fail with a
        // refused connection.
        try (ServerSocket closed = new ServerSocket(0)) {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        Intent next = startSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void opensTheHomeScreenOnAModeReplyWithoutData() throws Exception {
        byte[] reply = "{\"status\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back from the server for
        // BASE_URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The declared length matches the body exactly, and closing the stream ends the
            // exchange.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            assertEquals(HomeActivity.class.getName(), startSplash().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void modeReplySetsTheHomeScreenAndItsApiAddressServesLaterRequests() throws Exception {
        // The string table a former start downloaded: entry i reads "s<i>".
        Application app = RuntimeEnvironment.getApplication();
        // The table's path is built from the app's language code and AppShareUtils.getLanguage2(),
        // the same pair the cleanup in finally uses.
        String lang = LanguageUtil.getLanguageCode(app);
        StringBuilder table = new StringBuilder("{\"data\":[\"s0\"");
        // Entries 0 to 1499 are written, so each index below 1500 maps to its own string; index
        // 1341, for example, maps to "s1341".
        for (int i = 1; i < 1500; i++) table.append(",\"s").append(i).append('"');
        FileUtil.writeFile(table + "]}", StorageUtils.getDownloadFilePath() + File.separator + lang + File.separator,
                lang + AppShareUtils.getLanguage2() + ".txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer.create already binds the socket, so the port is known before start and can be
        // placed in the api address inside the reply.
        String api = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        byte[] reply = ("{\"status\":200,\"msg\":\"ok\",\"data\":{\"tab1\":{\"data\":"
                + "[{\"resolution\":\"15712*174\",\"api1\":\"" + api + "\"}]},\"tab9\":{\"resolution\":\"0\","
                + "\"resolution_tmp\":\"0\",\"resolution_tmp_tt\":\"15712*174\"}}}").getBytes(StandardCharsets.UTF_8);
        // An AtomicInteger is used because the handler runs on the server's thread while the test
        // reads the count on its own.
        AtomicInteger posts = new AtomicInteger();
        server.createContext("/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) posts.incrementAndGet();
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Intent next = startSplash();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // getIntExtra falls back to 0, so an intent lacking the extra fails this check instead
            // of passing it.
            assertEquals(1, next.getIntExtra(com.talrarel.pro.util.AppConstants.EXTRA_OPEN_FROM, 0));
            assertEquals(api, NetClient.getStoredSession());
            assertTrue(posts.get() > 0);

            // The home screen it opens: the normal mode's five pages, and the search hint of the reply's tab9.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            assertEquals(5, home.mViewPager.getAdapter().getCount());
            assertEquals("s1341", home.tv_main_search.getText().toString());
        } finally {
            server.stop(0);
            // Leave no table behind for the other tests.
            FileUtil.writeFile("{\"data\":[]}", StorageUtils.getDownloadFilePath() + File.separator + lang + File.separator,
                    lang + AppShareUtils.getLanguage2() + ".txt");
            // Reloading after the empty table is written replaces the "s<i>" strings that
            // StringResources.getInstance() still holds from the seeded file.
            StringResources.getInstance().loadStrings();
            StringResources.getInstance().applyStrings();
        }
    }

    /**
     * Confirms that the launcher intent resolves to SplashActivity, then builds it. For up to 300
     * steps it sleeps 20 ms of real time so background requests can finish, then advances the main
     * looper 100 ms; that is at most 6 s real and 30 s of looper time. It returns the first
     * activity the application was asked to start and fails if none appeared.
     * getNextStartedActivity removes the intent it returns, so each poll sees only later starts.
     */
    private static Intent startSplash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        for (int step = 0; step < 300 && next == null; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash screen opened nothing", next);
        return next;
    }
}
