// Stand-in for xUtils3's HttpManager: real HTTP with HttpURLConnection on a background thread. GET puts the
// parameters in the query string, POST sends them as a url-encoded form, both in the order added. With a save
// path set, the body is downloaded to that file (the result is the File), else the result is the body text.
// The callbacks come on the main looper.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HttpManager {

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "xutils-http");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * This returns nothing, so callers get no handle to cancel with and onCancelled is never
     * called, whereas xUtils3's get returns a Callback.Cancelable.
     */
    public <T> void get(RequestParams params, Callback.CommonCallback<T> callback) {
        request(HttpMethod.GET, params, callback);
    }

    @SuppressWarnings("unchecked")
    public <T> void request(final HttpMethod method, final RequestParams params, final Callback.CommonCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Callback.ProgressCallback<T> progress = callback instanceof Callback.ProgressCallback
                ? (Callback.ProgressCallback<T>) callback : null;
        if (progress != null) {
            main.post(progress::onWaiting);
        }
        POOL.execute(() -> {
            if (progress != null) {
                main.post(progress::onStarted);
            }
            Object result = null;
            Throwable error = null;
            try {
                result = send(method, params, progress, main);
            } catch (Throwable e) {
                error = e;
            }
            final Object value = result;
            final Throwable failure = error;
            main.post(() -> {
                if (failure == null) {
                    try {
                        callback.onSuccess((T) value);
                    } catch (Throwable e) {
                        callback.onError(e, true);
                    }
                } else {
                    callback.onError(failure, false);
                }
                callback.onFinished();
            });
        });
    }

    private static Object send(HttpMethod method, RequestParams params, final Callback.ProgressCallback<?> progress,
                               Handler main) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.params.size(); i++) {
            KeyValue param = params.params.get(i);
            String value = param.getValueStr();
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(param.key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        }
        String url = params.uri;
        if (method == HttpMethod.GET && form.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(params.connectTimeout);
            // The read timeout is fixed at 15 s here, whereas xUtils3 takes it from RequestParams,
            // which can set it.
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code >= 300) {
                // A status of 300 or more fails with a plain IOException here, whereas xUtils3
                // reports it as its HttpException, which carries the code.
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + ": " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                if (params.saveFilePath == null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    copy(in, bytes, 0, null, main);
                    return bytes.toString("UTF-8");
                }
                File file = new File(params.saveFilePath);
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                File temp = new File(file.getPath() + ".tmp");
                try (OutputStream out = new FileOutputStream(temp)) {
                    copy(in, out, connection.getContentLengthLong(), progress, main);
                }
                if ((file.exists() && !file.delete()) || !temp.renameTo(file)) {
                    throw new IOException("cannot save " + file);
                }
                return file;
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Copies the body, telling the progress callback at most every 300 ms and once at the end. */
    private static void copy(InputStream in, OutputStream out, final long total,
                             final Callback.ProgressCallback<?> progress, Handler main) throws IOException {
        byte[] buffer = new byte[8192];
        long current = 0;
        long last = System.nanoTime();
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            current += n;
            long now = System.nanoTime();
            if (progress != null && now - last >= 300_000_000L) {
                last = now;
                final long loaded = current;
                main.post(() -> progress.onLoading(total, loaded, true));
            }
        }
        if (progress != null) {
            final long loaded = current;
            main.post(() -> progress.onLoading(total, loaded, true));
        }
    }
}
