/*
 * Robolectric tests of the download path, each with a local HttpServer on a free port that
 * BASE_URL or the task URL points to. One carries a queued movie through DownloadListActivity and
 * DownloadService to a stored file. One stores an episode whose link reply has empty data and
 * expects type 5. One shows that after an empty 204 link reply, a second refresh still sends a new
 * link request. Two expect DownloadTask to fail on a cut-off body and on a 404. waitFor drives the
 * main looper between polls so callbacks posted from worker threads run, and each test stops its
 * server in finally.
 */
package com.talrarel.pro.dservice.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.ui.activity.DownloadListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoDownloaderTest {

    @Test
    public void queuedMovieIsTransferredByTheService() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The port is bound by create, so base is known here and can be written into the JSON
        // reply the handler serves.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Replies by path: the playlist names one 4-second segment, seg0.ts; any .ts path
            // returns the segment bytes; every other path gets JSON whose ost6 field points at
            // v/movie.m3u8 on this server.
            String body = path.endsWith(".m3u8") ? "#EXTM3U\n#EXTINF:4,\nseg0.ts\n"
                    : path.endsWith(".ts") ? "MOVIE-BYTES"
                    : "{\"status\":200,\"msg\":\"ok\",\"data\":{\"ost6\":\"" + base + "v/movie.m3u8\"}}";
            byte[] reply = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = base;
            // Makes external storage read as mounted for the download code before the item is
            // queued.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Application app = RuntimeEnvironment.getApplication();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // Clearing the table means stored(), which reads row 0, returns this test's item.
            LiteOrmHelper.getInstance().deleteAll(DownloadItem.class);
            DownloadItem item = new DownloadItem();
            item.setMovie_id("101");
            item.videofrom = 0;
            item.setVideoType("");
            item.setFileName("Movie One");
            item.setTitle("Movie One");
            assertTrue(MovieDataManager2.getInstance().addDownload(item, from));

            // Robolectric only records started activities, so the screen is built by hand from the
            // recorded intent, and it then starts the service.
            DownloadListActivity.startMyActivity(from, 0);
            Robolectric.buildActivity(DownloadListActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            waitFor(() -> shadowOf(app).peekNextStartedService() != null);
            Intent task = shadowOf(app).getNextStartedService();
            assertEquals("ACTION_NEW_TASK", task.getAction());
            // Started services are only recorded too, so the test creates DownloadService with
            // that intent and delivers startCommand with flags 0 and startId 1.
            Robolectric.buildService(DownloadService.class, task).create().startCommand(0, 1);

            // Polls the stored row until downStatus is 8, then expects type 3 and a file at
            // getAddress holding exactly the single segment's bytes.
            waitFor(() -> stored().downStatus == 8);
            assertEquals(3, stored().type);
            assertEquals("MOVIE-BYTES", new String(Files.readAllBytes(Paths.get(stored().getAddress())), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void episodeWhoseLinkReplyHasNoAudioIsStoredAsFailed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request, the link request included, gets status 200 with an empty data object.
            byte[] reply = "{\"status\":200,\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            LiteOrmHelper.getInstance().deleteAll(com.talrarel.pro.data.bean.DownloadTask.class);
            assertTrue(MovieDataManager.getInstance().addDownload(from, "301", "1", "11", "", "Show One", "1", "Episode One", 0, "3"));

            // Polls until the first stored DownloadTask row has type 5.
            waitFor(() -> LiteOrmHelper.getInstance().query(com.talrarel.pro.data.bean.DownloadTask.class).get(0).type == 5);
        } finally {
            server.stop(0);
            // Both tables are cleared in finally so later tests start with no rows.
            LiteOrmHelper.getInstance().deleteAll(com.talrarel.pro.data.bean.DownloadTask.class);
            LiteOrmHelper.getInstance().deleteAll(DownloadItem.class);
        }
    }

    @Test
    public void emptyLinkReplyLeavesTheMovieQueueFree() throws Exception {
        AtomicInteger linkRequests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only link requests are counted; the 204 with length -1 sends no body at all.
            if (exchange.getRequestURI().getPath().endsWith("z_link")) linkRequests.incrementAndGet();
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            LiteOrmHelper.getInstance().deleteAll(DownloadItem.class);
            DownloadItem item = new DownloadItem();
            item.setMovie_id("102");
            item.setVideoType("");
            item.setFileName("Movie Two");
            item.setTitle("Movie Two");
            assertTrue(MovieDataManager2.getInstance().addDownload(item, from));

            // Each refresh must send a new link request, so reaching 2 shows that the empty first
            // reply did not leave the queue stuck.
            MovieDataManager.getInstance().refresh();
            waitFor(() -> linkRequests.get() >= 1);
            MovieDataManager.getInstance().refresh();
            waitFor(() -> linkRequests.get() >= 2);
        } finally {
            server.stop(0);
            LiteOrmHelper.getInstance().deleteAll(DownloadItem.class);
        }
    }

    @Test
    public void downloadCutOffBetweenChunksIsReportedAsFailed() throws Exception {
        // A declared length of 0 makes HttpServer send a chunked body; five bytes go out and then
        // the handler throws, cutting the transfer off mid-body.
        assertEquals(DownloadTask.STATUS_FAILED, downloadStatus(exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("BYTES".getBytes(StandardCharsets.UTF_8));
            exchange.getResponseBody().flush();
            throw new IOException("cut off");
        }));
    }

    @Test
    public void downloadOfAMissingFileIsReportedAsFailed() throws Exception {
        assertEquals(DownloadTask.STATUS_FAILED, downloadStatus(exchange -> {
            byte[] reply = "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }));
    }

    /**
     * Runs one DownloadTask against the given handler, then returns the first status it reports
     * after checking that the task has left downloadTasks.
     */
    private static int downloadStatus(HttpHandler handler) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        try {
            // A thread-safe list, because the listener may add statuses from the download thread
            // while waitFor reads it.
            List<Integer> statuses = new CopyOnWriteArrayList<>();
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "movie.mp4");
            // Deletes any file left by an earlier run so the download starts from nothing.
            file.delete();
            DownloadTask task = new DownloadTask("401", "http://127.0.0.1:" + server.getAddress().getPort() + "/movie.mp4",
                    file.getPath(), new DownloadTask.DownloadListener() {
                @Override
                public void onStatusChanged(String taskId, int status, String error) {
                    statuses.add(status);
                }

                @Override
                public void onProgress(String taskId, long total, long current, long delta) {
                }
            });
            DownloadManager2.startTask(task);
            waitFor(() -> !statuses.isEmpty());
            assertFalse(DownloadManager2.downloadTasks.contains(task));
            return statuses.get(0);
        } finally {
            server.stop(0);
        }
    }

    private static DownloadItem stored() {
        return LiteOrmHelper.getInstance().query(DownloadItem.class).get(0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each 20 ms of real sleep plus 100 ms of main-looper time, about 4
        // seconds of sleep in all; the final assert fails if the condition never held.
        for (int step = 0; step < 200 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
