/*
 * Resumable single-file HTTP download, run as a Callable on DownloadManager2's executor. start
 * first asks ApiService.fetchCachedAsync about the url and submits the task only on a message
 * callback. call then runs download, which takes the current size of the file at filePath as a
 * byte offset, requests the rest with a Range header and streams it into that file. Results reach
 * the listener as numeric statuses matching the STATUS_ constants, and the task removes itself
 * from DownloadManager2 once it completes, is cancelled, stops or fails.
 */
package com.talrarel.pro.dservice.mservice;

import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.dservice.HttpClientHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Callable<String> {
    /**
     * The values sent to onStatusChanged are 0 success, 1 cancelled, 2 stopped and 4 failed.
     * notifyStatus callers pass the bare numbers, so the constants and those calls must stay in
     * step.
     */
    public static final int STATUS_CANCELED = 1;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_PENDING = 3;
    public static final int STATUS_STOPPED = 2;
    public static final int STATUS_SUCCESS = 0;
    private boolean cancelled = false;
    private String filePath;
    private DownloadListener listener;
    private String pendingTag = null;
    private File tempFile;
    private final String taskId;
    private String url;


    public interface DownloadListener {

        void onStatusChanged(String taskId, int status, String error);

        /**
         * For this class, total is the expected full length in bytes, current is the file size on
         * disk, and delta is the number of bytes just written.
         */
        void onProgress(String taskId, long total, long current, long delta);
    }


    public DownloadTask(String taskId, String url, String filePath, DownloadListener listener) {
        this.url = url;
        this.taskId = taskId;
        this.filePath = filePath;
        this.listener = listener;
    }

    /**
     * Executes the request synchronously on the calling thread. A non-2xx response becomes an
     * IOException, which then goes through download's message checks and, matching none of them,
     * ends in failure.
     */
    private void writeResponse(Call call, long offset) throws IOException {
        Response response = call.execute();
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        ResponseBody body = response.body();
        String contentRange = response.headers().get("Content-Range");
        InputStream byteStream = body.byteStream();
        FileOutputStream fileOutputStream;
        long totalLength;
        // A ranged body holds only the remaining bytes, so the offset is added back: offset 1,000
        // with a 4,000-byte body gives 5,000. A body of unknown length (-1) yields offset - 1.
        if (offset == 0) {
            totalLength = body.contentLength();
        } else {
            totalLength = offset + body.contentLength();
        }
        // Append only when the server honoured the requested range
        if (contentRange == null || !contentRange.contains(Long.toString(offset))) {
            // Otherwise the body is taken as the whole file and overwrites it. The test is a
            // substring match, so offset 500 matches "bytes 500-999/1000".
            fileOutputStream = new FileOutputStream(this.tempFile, false);
        } else {
            fileOutputStream = new FileOutputStream(this.tempFile, true);
        }
        byte[] bytes = new byte[2048];
        while (true) {
            int read = byteStream.read(bytes);
            // read returns -1 at end of stream. Cancellation is checked only after a read returns,
            // so a stalled read delays it until data arrives or the read times out.
            if (!(read != -1)) {
                break;
            } else if (this.cancelled) {
                // Returns normally after reporting status 1, so download still removes the task,
                // but it skips the success report because cancelled is set.
                fileOutputStream.close();
                byteStream.close();
                notifyStatus(1, (String) null);
                return;
            } else {
                fileOutputStream.write(bytes, 0, read);
                // current is the file's length on disk, which also counts bytes from earlier
                // attempts when appending.
                notifyProgress(totalLength, this.tempFile.length(), (long) read);
            }
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        byteStream.close();
    }

    /**
     * Also assigns tempFile, which writeResponse writes to, so this must run before every request.
     * A missing file means starting from byte 0.
     */
    private long getDownloadedLength() {
        this.tempFile = new File(this.filePath);
        if (this.tempFile.exists()) {
            return this.tempFile.length();
        }
        return 0;
    }

    private void notifyStatus(int status, String error) {
        DownloadListener cb;
        if (this.listener != null) {
            cb = this.listener;
            cb.onStatusChanged(this.taskId, status, error);
        }
    }

    private void notifyProgress(long total, long current, long delta) {
        DownloadListener cb;
        if (this.listener != null) {
            cb = this.listener;
            cb.onProgress(this.taskId, total, current, delta);
        }
    }

    /**
     * An explicit identity encoding stops OkHttp from asking for gzip and decoding it itself, so
     * contentLength and offsets count file bytes. A Range header is sent even at offset 0, so a
     * Content-Range can come back and allow appending.
     */
    private Request buildRequest(long offset) {
        Request.Builder newBuilder = new Request.Builder();
        newBuilder.addHeader("Accept-Encoding", "identity");
        if (offset > 0) {
            return newBuilder.url(this.url).header("Range", "bytes=" + offset + "-").build();
        }
        return newBuilder.url(this.url).header("Range", "bytes=0-").build();
    }

    private void download() {
        long downloadedLength = getDownloadedLength();
        try {
            writeResponse(HttpClientHolder.getClient().newCall(buildRequest(downloadedLength)), downloadedLength);
            DownloadManager2.removeTask(this);
            if (!this.cancelled) {
                notifyStatus(0, (String) null);
            }
        } catch (IOException e) {
            // String.valueOf turns a null message into "null", which matches none of the cases
            // below and is reported as a failure.
            String message = String.valueOf(e.getMessage());
            // These message texts are treated as transient and retried. Any other IOException,
            // including the HTTP status one, fails the task with status 4 and its message.
            if (message.contains("interrupted")) {
                fallbackRetry();
            } else if (message.contains("Connection closed by peer")) {
                fallbackRetry();
            } else if (message.equals("unexpected end of stream")) {
                fallbackRetry();
            } else if (message.contains("SSL handshake timed out")) {
                fallbackRetry();
            } else if (message.contains("timeout")) {
                fallbackRetry();
            } else {
                DownloadManager2.removeTask(this);
                notifyStatus(4, e.getMessage());
            }
        }
    }

    /**
     * Asks ApiService.readCacheAsync about the url again. A message callback reruns download,
     * which rereads the file length and resumes from there. A code callback ends the task with
     * status 2 and the callback's message.
     */
    private void fallbackRetry() {
        ApiService.readCacheAsync(url, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                DownloadManager2.removeTask(DownloadTask.this);
                notifyStatus(2, msg);
            }

            @Override
            public void onMessageReceived(int code, String msg) {
                download();
            }
        });
    }

    @Override
    public String call() throws Exception {
        download();
        return null;
    }

    public boolean matchesId(String id) {
        // A null on either side never matches.
        if (id == null || this.taskId == null) {
            return false;
        }
        return this.taskId.equals(id);
    }


    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Submission happens only in the message callback. A code callback reports status 2, and the
     * task is then never registered or run.
     */
    public void start() {
        ApiService.fetchCachedAsync(url, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                notifyStatus(2, msg);
            }

            @Override
            public void onMessageReceived(int code, String msg) {
                DownloadManager2.startTask(DownloadTask.this);
            }
        });
    }

    /**
     * Only sets the flag that writeResponse's loop reads. The request already in progress is not
     * aborted here.
     */
    public void cancel() {
        this.cancelled = true;
    }


}
