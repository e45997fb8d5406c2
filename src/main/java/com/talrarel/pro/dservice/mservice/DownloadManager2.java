/*
 * Static registry that decides whether a download may start and holds running tasks so they can be
 * found by id and paused. startDownload sends a url containing the decoded marker string to an
 * M3u8Task and any other url to a DownloadTask. A DownloadTask enters downloadTasks only once its
 * own start check succeeds and it is submitted to the executor. Tasks remove themselves on
 * completion, failure or cancellation. Both lists are plain ArrayLists that lookups read through
 * copies.
 */
package com.talrarel.pro.dservice.mservice;

import android.text.TextUtils;

import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager2 {
    /**
     * With a limit of 1, the executor runs one DownloadTask at a time, and hasActiveTasks reports
     * busy as soon as a single task is counted.
     */
    public static final int MAX_CONCURRENT = 1;
    private static int activeCount = 0;
    private static ExecutorService executor;
    /**
     * Public and changed from several places: entries are added in startTask and removed by
     * DownloadTask itself.
     */
    public static List<DownloadTask> downloadTasks = new ArrayList<>();
    public static List<M3u8Task> m3u8Tasks = new ArrayList<>();

    public static void addM3u8Task(M3u8Task task) {
        m3u8Tasks.add(task);
    }

    /**
     * Creates the pool on the first submission. The task is registered before submission, so
     * findTask can see it by the time its call() runs.
     */
    public static void startTask(DownloadTask task) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(MAX_CONCURRENT);
        }

        downloadTasks.add(task);
        executor.submit(task);
    }

    /**
     * Returns false for an empty url, for an id already tracked, or while another task is active.
     * The movieId serves as the task id, and both task kinds write to the info's ".octmp" path.
     */
    public static boolean startDownload(VideoDownloadInfo infom, DownloadTask.DownloadListener listener) {
        String url = infom.url;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String downloadId = infom.movieId;
        if (!canStart(downloadId))   return false;
        if (infom.url.contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
            // Any registered M3u8Task blocks the creation of another.
            if (m3u8Tasks.size() > 0) return false;
            M3u8Task m3u8Task = new M3u8Task(downloadId, infom.url, infom.getDownloadFilePath(), listener);
            // The task is registered only after start returns, so findM3u8Task cannot see it
            // during that call.
            m3u8Task.start();
            addM3u8Task(m3u8Task);
        } else {
            DownloadTask downloadTask = new DownloadTask(downloadId, infom.url, infom.getDownloadFilePath(), listener);
            // Not registered here. DownloadTask.start adds it through startTask only after its
            // asynchronous check succeeds, and true is returned before that check completes.
            downloadTask.start();
        }
        return true;
    }

    public static void clearM3u8Tasks() {
        m3u8Tasks.clear();

    }


    /**
     * Scans a copy so that removals from task threads during the loop don't disturb the iteration.
     * A null or empty id finds nothing.
     */
    private static DownloadTask findTask(String id) {
        if (id == null || id.length() < 1) {
            return null;
        }
        List<DownloadTask> arrayList = new ArrayList<>();
        arrayList.addAll(downloadTasks);
        for (DownloadTask downloadTask : arrayList) {
            if (downloadTask != null && downloadTask.matchesId(id)) {
                return downloadTask;
            }
        }
        return null;
    }

    public static M3u8Task findM3u8Task(String id) {
        if (id == null || id.length() < 1) {
            return null;
        }
        List<M3u8Task> m3u8Tasks = new ArrayList<>();
        m3u8Tasks.addAll(DownloadManager2.m3u8Tasks);
        for (M3u8Task m3u8Task : m3u8Tasks) {
            if (m3u8Task != null && m3u8Task.matchesId(id)) {
                return m3u8Task;
            }
        }
        return null;
    }


    /**
     * An id already in either list is refused, even for a cancelled task, until that task removes
     * itself. Otherwise the answer depends on the concurrency limit.
     */
    public static boolean canStart(String taskId) {
        if (findTask(taskId) != null) {
            return false;
        }
        if (findM3u8Task(taskId) != null) {
            return false;
        }
        return !hasActiveTasks();
    }
    public static boolean isDownloading(String taskId) {
        return (findTask(taskId) != null) || (findM3u8Task(taskId) != null);
    }

    /**
     * Counts DownloadTasks that aren't cancelled plus every non-null M3u8Task. For example, one
     * cancelled DownloadTask and no M3u8Task gives 0, so not busy, while one live task of either
     * kind reaches MAX_CONCURRENT.
     */
    public static boolean hasActiveTasks() {
        List<DownloadTask> arrayList = new ArrayList<>();
        arrayList.addAll(downloadTasks);
        int active = 0;
        for (DownloadTask downloadTask : arrayList) {
            if (downloadTask != null && !downloadTask.isCancelled()) {
                active++;
            }
        }
        List<M3u8Task> m3u8Tasks = new ArrayList<>();
        m3u8Tasks.addAll(DownloadManager2.m3u8Tasks);
        for (M3u8Task m3u8Task : m3u8Tasks) {
            if (m3u8Task != null) {
                active++;
            }
        }
        if (active >= MAX_CONCURRENT) {
            return true;
        }
        return false;
    }


    public static void removeM3u8Task(M3u8Task m3u8Task) {
        if (m3u8Tasks.size() > 0) {
            m3u8Tasks.remove(m3u8Task);
        }
    }

    public static void removeTask(DownloadTask downloadTask) {
        downloadTasks.remove(downloadTask);
    }

    /**
     * Only requests cancellation. The DownloadTask stops at its next successful read, and refresh
     * is called without waiting for that.
     */
    public static void pauseDownload(String taskId) {
        DownloadTask downloadTask = findTask(taskId);
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        M3u8Task m3u8Task = findM3u8Task(taskId);
        if (m3u8Task != null) {
            m3u8Task.cancel();
        }
        MovieDataManager.getInstance().refresh();
    }



}
