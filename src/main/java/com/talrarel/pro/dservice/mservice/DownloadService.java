/*
 * Keeps an in-memory queue of downloads and runs at most one at a time through DownloadManager2,
 * with every command arriving through onStartCommand. Each command first changes the waiting list
 * or the current task. Then next() starts the head of the queue or, once nothing is left, leaves
 * the foreground and stops the service. Task callbacks are re-posted to the main looper, the
 * thread that also runs onStartCommand, so current and waiting change on one thread only. Every
 * status change goes through update(), which stores it via MovieDataManager2 and posts it on the
 * EventBus.
 */
package com.talrarel.pro.dservice.mservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.StringResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the downloads one at a time in the foreground. Each intent carries a VideoDownloadInfo and
 * an action; every change is stored and posted as a Message (arg1 1002, what = event, obj = info).
 * Status: 1 waiting, 2 loading, 8 done, 16 failed, 300 paused, 500 no network.
 */
public class DownloadService extends Service implements DownloadTask.DownloadListener {
    private static final int NOTIFICATION_ID = 1002;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new LocalBinder();
    /**
     * Holds the tasks not yet started. enqueue first removes any entry with the same movieId, so
     * each id appears here at most once.
     */
    private final List<VideoDownloadInfo> waiting = new ArrayList<>();
    /**
     * Holds the one running task, or null; callbacks are matched to it by movieId.
     */
    private VideoDownloadInfo current;
    /**
     * Set in moveToForeground and cleared when next() stops the service.
     */
    private boolean running;

    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Uses the app name as both the channel id and the notification title. The channel is created
     * only on Android O and later, the versions that have notification channels.
     */
    public void moveToForeground() {
        String channel = getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.drawable.f21trousseau_tint)
                .setContentTitle(channel)
                .build());
        running = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every command, even one that ends in stopSelf within the same call.
        moveToForeground();
        String action = intent != null ? intent.getAction() : null;
        // The task travels as a serializable extra and is read only when the intent has an action.
        VideoDownloadInfo info = action != null
                ? (VideoDownloadInfo) intent.getSerializableExtra(StringResources.decode(new byte[]{}, new byte[]{})) : null;
        if ("ACTION_NEW_TASK".equals(action)) {
            enqueue(info, false);
        } else if ("STOP_OR_START".equals(action) || "ACTION_STOP_OR_START_TRY".equals(action)) {
            // Works as a toggle: a paused task (300) is queued again at the back, while any other
            // task is stopped, marked paused and posted with event 7.
            if (info.status == 300) {
                enqueue(info, false);
            } else {
                stop(info, 300, 7);
            }
        } else if ("Priority_D".equals(action)) {
            // A different running task is stopped, marked waiting with event 5 and put at the
            // head. The new task is then inserted ahead of it, so the order becomes new, old,
            // rest.
            VideoDownloadInfo playing = current;
            if (playing != null && !TextUtils.isEmpty(info.url) && !TextUtils.equals(playing.movieId, info.movieId)) {
                stop(playing, 1, 5);
                waiting.add(0, playing);
            }
            enqueue(info, true);
        } else if ("DELETE".equals(action)) {
            // Delete keeps the task's own status and uses event -1, so update() skips the status
            // write, unless the status is 16 or 500, but still posts.
            stop(info, info.status, -1);
        } else if ("ALL_START".equals(action) || "ALL_START2".equals(action)) {
            // ALL_START2 also resumes paused tasks, while ALL_START leaves them paused.
            startAll("ALL_START2".equals(action));
        } else if ("ALL_STOP".equals(action)) {
            stopAll(300);
        } else if ("NOTWORK".equals(action)) {
            // Losing the network stops every task with status 500, which update() records as an
            // error.
            stopAll(500);
        }
        // Runs after every action, so a command that leaves nothing queued and nothing running
        // stops the service right away.
        next();
        // Not sticky: if the system kills the service it is not recreated, and the in-memory queue
        // is lost.
        return START_NOT_STICKY;
    }

    // Queues a download that has its address; the user's start-all also takes the paused ones.
    private void startAll(boolean withPaused) {
        // Reads both tables. Only rows of type 3 that are not done (8) are queued: movies with
        // videoFrom 0, and series tasks with videoFrom 1.
        for (DownloadItem item : LiteOrmHelper.getInstance().query(DownloadItem.class)) {
            if (item.type == 3 && item.downStatus != 8 && (withPaused || item.downStatus != 300)) {
                enqueue(toInfo(item.getMovie_id(), 0, item.getAddress(), item.downUrl, item.downPosterUrl), false);
            }
        }
        for (com.talrarel.pro.data.bean.DownloadTask task : LiteOrmHelper.getInstance().query(com.talrarel.pro.data.bean.DownloadTask.class)) {
            if (task.type == 3 && task.downStatus != 8 && (withPaused || task.downStatus != 300)) {
                enqueue(toInfo(task.getTvId(), 1, task.getAddress(), task.downUrl, task.downPosterUrl), false);
            }
        }
    }

    /**
     * Splits the stored address into file name and parent folder; for /a/b/c.mp4 the name is c.mp4
     * and the folder is /a/b.
     */
    private VideoDownloadInfo toInfo(String movieId, int videoFrom, String address, String url, String posterUrl) {
        File file = new File(address);
        VideoDownloadInfo info = new VideoDownloadInfo(file.getName(), url, file.getParent());
        info.movieId = movieId;
        info.videoFrom = videoFrom;
        info.posterUrl = posterUrl;
        return info;
    }

    private void enqueue(VideoDownloadInfo info, boolean first) {
        // Does nothing for a null task, one without a URL, or one already running. A task that is
        // already queued is removed and added again, which also moves it.
        if (info == null || TextUtils.isEmpty(info.url) || (current != null && TextUtils.equals(current.movieId, info.movieId))) {
            return;
        }
        remove(info.movieId);
        // first puts the task at the head; otherwise it goes to the tail.
        waiting.add(first ? 0 : waiting.size(), info);
        update(info, 1, 5);
    }

    private void stop(VideoDownloadInfo info, int status, int event) {
        // Only the running task is paused in DownloadManager2, and clearing current lets next()
        // pick another task.
        if (current != null && TextUtils.equals(current.movieId, info.movieId)) {
            DownloadManager2.pauseDownload(info.movieId);
            current = null;
        }
        remove(info.movieId);
        update(info, status, event);
    }

    private void remove(String movieId) {
        // Walks backward so that each removal does not shift the indices still to be visited.
        for (int i = waiting.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(waiting.get(i).movieId, movieId)) {
                waiting.remove(i);
            }
        }
    }

    private void stopAll(int status) {
        // Works on a copy, because stop() removes entries from waiting during the loop. The
        // running task goes first, so it is paused before the queued ones are marked.
        List<VideoDownloadInfo> all = new ArrayList<>(waiting);
        if (current != null) {
            all.add(0, current);
        }
        for (VideoDownloadInfo info : all) {
            stop(info, status, 18);
        }
    }

    private void next() {
        // A task that fails to start is marked failed (16, event 17) and the loop moves on to the
        // next one, so one bad entry does not stall the queue.
        while (current == null && !waiting.isEmpty()) {
            VideoDownloadInfo info = waiting.remove(0);
            info.currentTime = System.currentTimeMillis();
            // The bytes already on disk become the starting point for the first speed reading in
            // onProgress.
            info.loadingLength = new File(info.getDownloadFilePath()).length();
            if (DownloadManager2.startDownload(info, this)) {
                current = info;
                update(info, 2, 6);
            } else {
                update(info, 16, 17);
            }
        }
        if (current == null && waiting.isEmpty()) {
            stopForeground(true);
            running = false;
            stopSelf();
        }
    }

    private void update(VideoDownloadInfo info, int status, int event) {
        info.status = status;
        // Failures and lost network go to the error store together with errorinfo. Other changes
        // are stored unless event is -1, and every call posts.
        if (status == 16 || status == 500) {
            MovieDataManager2.getInstance().updateDownloadError(info, info.errorinfo);
        } else if (event != -1) {
            MovieDataManager2.getInstance().updateDownloadStatus(info);
        }
        post(event, info);
    }

    private void post(int event, VideoDownloadInfo info) {
        Message message = new Message();
        message.arg1 = 1002;
        message.what = event;
        message.obj = info;
        EventBus.getDefault().post(message);
    }

    @Override
    public void onStatusChanged(final String taskId, final int status, final String error) {
        // Re-posted to the main looper so that current and waiting are only touched there, not on
        // the thread that reports the task.
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoDownloadInfo info = current;
                // Drops callbacks for a task that is no longer current, such as one that was just
                // paused.
                if (info == null || !TextUtils.equals(info.movieId, taskId)) {
                    return;
                }
                if (status == DownloadTask.STATUS_SUCCESS) {
                    // The finished file is renamed from the download path to the cache path before
                    // the task is marked done (8).
                    new File(info.getDownloadFilePath()).renameTo(new File(info.getCashFilePath()));
                    current = null;
                    info.progress = 100;
                    update(info, 8, 8);
                } else if (status != DownloadTask.STATUS_CANCELED) {
                    current = null;
                    info.errorinfo = error;
                    update(info, 16, 17);
                }
                next();
            }
        });
    }

    // Posted at most once a second, with the speed since the last post.
    @Override
    public void onProgress(final String taskId, final long total, final long loaded, long delta) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoDownloadInfo info = current;
                long now = System.currentTimeMillis();
                if (info == null || !TextUtils.equals(info.movieId, taskId) || now - info.currentTime < 1000) {
                    return;
                }
                // Gives the speed in bytes per second since the last reading; 3,000,000 bytes
                // loaded after 1,000,000, over 2,000 ms, gives 1,000,000.
                info.speed = (loaded - info.loadingLength) * 1000 / (now - info.currentTime);
                info.currentTime = now;
                info.totalSize = total;
                info.loadingLength = loaded;
                // Gives the percent rounded down: 250 of 1,000 gives 25, and an unknown total of 0
                // gives 0.
                info.progress = total > 0 ? (int) (loaded * 100 / total) : 0;
                info.status = 2;
                // Event 16 is posted without a database write, so progress lives only in memory
                // until the next status change.
                post(16, info);
            }
        });
    }
}
