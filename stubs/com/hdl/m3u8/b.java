// Stand-in for the m3u8 downloader: reads the playlist over HTTP (following a master playlist to
// its first variant), fetches every segment in order and joins them into a temporary file at z's
// path + ".tmp", which becomes the save file (A) once all segments are in. Runs on its own
// thread; D() stops it.
package com.hdl.m3u8;

import android.content.Context;

import com.hdl.m3u8.e.d;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class b {
    private final String taskId;
    private String saveFile;
    private String tempPath;
    private volatile boolean running;

    public b(String taskId) {
        this.taskId = taskId;
    }

    public void A(String saveFile) {
        this.saveFile = saveFile;
    }

    public void z(String tempPath) {
        this.tempPath = tempPath;
    }

    public boolean v() {
        return running;
    }

    public void D() {
        running = false;
    }

    public void m(Context context, String url, d listener) {
        running = true;
        new Thread(() -> {
            try {
                listener.onStart();
                URL playlist = new URL(url);
                List<URL> segments = uris(playlist);
                if (!segments.isEmpty() && segments.get(0).getPath().endsWith(".m3u8")) {
                    segments = uris(segments.get(0));
                }
                File out = new File(saveFile);
                File temp = new File((tempPath != null ? tempPath : saveFile) + ".tmp");
                temp.getParentFile().mkdirs();
                long downloaded = 0;
                try (OutputStream os = new FileOutputStream(temp)) {
                    for (int i = 0; i < segments.size() && running; i++) {
                        byte[] segment = read(segments.get(i));
                        os.write(segment);
                        downloaded += segment.length;
                        listener.c(downloaded, i + 1, segments.size());
                        listener.a(downloaded);
                    }
                }
                if (!running) {
                    temp.delete();
                    return;
                }
                out.delete();
                if (!temp.renameTo(out)) {
                    throw new IOException("Cannot save " + out);
                }
                running = false;
                listener.onSuccess();
            } catch (Exception e) {
                running = false;
                listener.onError(e);
            }
        }, "m3u8-" + taskId).start();
    }

    /** The URIs a playlist lists (segments, or variants of a master playlist), made absolute. */
    private static List<URL> uris(URL playlist) throws IOException {
        List<URL> list = new ArrayList<>();
        for (String line : new String(read(playlist), StandardCharsets.UTF_8).split("\n")) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                list.add(new URL(playlist, line));
            }
        }
        return list;
    }

    private static byte[] read(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream is = connection.getInputStream()) {
                copy(is, bytes);
            }
            return bytes.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static long copy(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = is.read(buffer)) != -1; total += n) {
            os.write(buffer, 0, n);
        }
        return total;
    }
}
