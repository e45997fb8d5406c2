/*
 * Connects the object held in hlsDownloader to the DownloadTask.DownloadListener interface and to
 * DownloadManager2's registry. start configures that object with savePath and begins work with a
 * callback. The completed and total counts the callback passes to c are kept in fields and sent
 * with each later progress report. Success, error and cancel each remove the task from
 * DownloadManager2.m3u8Tasks; success and error also report status 0 or 4.
 */
package com.talrarel.pro.dservice.mservice;

import android.text.TextUtils;

import com.talrarel.pro.base.App;

public class M3u8Task {
    private String taskId;
    private String url;
    private String savePath;
    private com.hdl.m3u8.b hlsDownloader;
    private DownloadTask.DownloadListener listener;

    private int completedSegments;
    private int totalSegments;
    private String pendingTag = null;
    private boolean started = false;
    private long elapsedMillis = 0;


    public M3u8Task(String taskId, String url, String path, DownloadTask.DownloadListener listener) {
        this.url = url;
        this.taskId = taskId;
        this.savePath = path;
        this.listener = listener;
        // One downloader object per task, created with the task id.
        hlsDownloader = new com.hdl.m3u8.b(taskId);
    }

    private void notifyStatus(int status, String error) {
        DownloadTask.DownloadListener cb;
        if (listener != null) {
            cb = listener;
            cb.onStatusChanged(taskId, status, error);
        }
    }

    /**
     * Reorders the arguments so the listener's total and current receive the total and completed
     * counts rather than byte lengths, unlike DownloadTask. size goes in as delta.
     */
    private void notifyProgress(long completed, long total, long size) {
        DownloadTask.DownloadListener cb;
        if (listener != null) {
            cb = listener;
            cb.onProgress(taskId, total, completed, size);
        }
    }

    public boolean matchesId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return taskId.equals(id);
    }


    public void start() {
        // savePath goes to both A and z before m starts the work with the application context and
        // the url.
        hlsDownloader.A(savePath);
        hlsDownloader.z(savePath);
        hlsDownloader.m(App.getAppContext(), this.url, new com.hdl.m3u8.e.d() {


            @Override
            public void onStart() {

            }

            @Override
            public void a(long ts) {

                // Forwards progress only while hlsDownloader.v() returns true, using the counts
                // last stored by c, which are still 0 before c's first call.
                if (!(!hlsDownloader.v())) {
                    notifyProgress(completedSegments, totalSegments, ts);
                }
            }

            @Override
            public void c(long length, int completed, int total) {
                completedSegments = completed;
                totalSegments = total;
            }

            @Override
            public void onSuccess() {
                DownloadManager2.removeM3u8Task(M3u8Task.this);
                notifyStatus(0, null);
            }

            @Override
            public void onError(Throwable tr) {
                DownloadManager2.removeM3u8Task(M3u8Task.this);
                notifyStatus(4, tr.getMessage());
            }
        });
    }
    /**
     * Deregisters before calling D and reports no status to the listener.
     */
    public void cancel() {
        if (hlsDownloader != null) {
            DownloadManager2.removeM3u8Task(this);
            hlsDownloader.D();
        }
    }
}
