/*
 * Singleton queue that turns DownloadItem requests into started downloads, one at a time.
 * addToQueue and notifyQueueChanged post a message to handler, which takes the head of
 * pendingQueue and passes it to processNext. processNext marks the downloader busy and checks the
 * item's current url with ApiService. It then either enqueues the item as it is or fetches a fresh
 * source through requestPlaySource and resolveDownloadUrl. Every path started by processNext ends
 * in enqueueDownload, which clears the busy flag, hands the item on, and posts the next message,
 * so the queue drains by itself.
 */
package com.talrarel.pro.dservice.mservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrarel.pro.base.App;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ThreadUtils;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.data.DataSource;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.bean.MovieDetailResult;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.data.event.ICallback2;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.DownloadHelper;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class VideoDownloader {
    private static VideoDownloader instance;
    private HashMap<String, String> headers;
    private String sourceUrl;
    /**
     * Taken once, when the singleton is built.
     */
    private Context context = ResourceUtil.getContext();
    private List<DownloadItem> pendingQueue = new ArrayList<>();
    /**
     * False from processNext until enqueueDownload. While it is false, processNext returns at
     * once, so any new branch must still reach enqueueDownload or the queue stops.
     */
    private boolean idle = true;



    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, so the
     * first getInstance call must come from a thread with a Looper. Each what=0 message removes
     * and processes at most one item.
     */
    private Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {
            if (msg.what == 0 && pendingQueue != null && pendingQueue.size() > 0) {
                DownloadItem newTask = pendingQueue.get(0);
                pendingQueue.remove(0);
                processNext(newTask);
            }
        }
    };

    /**
     * Created on first use, with a second null check under the class lock.
     */
    public static VideoDownloader getInstance() {
        if (instance == null) {
            synchronized (VideoDownloader.class) {
                if (instance == null) {
                    instance = new VideoDownloader();
                }
            }
        }
        return instance;
    }


    /**
     * A message callback accepts url as the new downUrl with playingType 4. A code callback
     * re-enqueues the item with its previous url.
     */
    private void resolveDownloadUrl(String url, DownloadItem task) {
        ApiService.fetchCachedAsync(url, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
               retryEnqueue(task,msg);
            }

            @Override
            public void onMessageReceived(int code, String body) {
                task.playingType = 4;
                task.downUrl = url;
                enqueueDownload(task);
            }
        });
    }



    private void fetchPlayInfo(DownloadItem task, String timeStamp) {
        requestPlaySource(task, timeStamp);
    }

    /**
     * Read by resolveSource; when non-empty, that method skips the detail request.
     */
    String cachedSeasonId = "";

    /**
     * Needs a season id taken from the item's list id, and re-enqueues with "no_List_id" when
     * there is none. Otherwise it posts the list id to ApiService; a response whose data carries a
     * source updates the logout state, sourceUrl and headers. Every outcome ends in markNoSeason.
     */
    private void resolveSource(DownloadItem task, String userId) {
        if (!TextUtils.isEmpty(cachedSeasonId)) {
            markNoSeason(task, cachedSeasonId, sourceUrl, userId, headers);
            return;
        }
        String seasonId = extractSeasonId(task.getList_id());
        if (TextUtils.isEmpty(seasonId)) {
            retryEnqueue(task, "no_List_id");
            return;
        }
        ApiService.postWithOptionalUid(extractListId(task.getList_id()), new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                markNoSeason(task,"" , "", userId, headers);
            }

            @Override
            public void onMessageReceived(int code, String body) {
                MovieDetailResult resp = JsonUtils.fromJson2(body, MovieDetailResult.class);
                if (resp != null && resp.data!=null && !TextUtils.isEmpty(resp.data.source)) {
                    UserSession.setLogout(resp.data.logout);
                    sourceUrl = resp.data.source;

                    headers = resp.data.mheader;
                    markNoSeason(task,cachedSeasonId , resp.data.source, userId, headers);
                } else {
                    markNoSeason(task,"" , "", userId, headers);
                }
            }
        });
    }

    /**
     * The Android id result is not kept. The current time in whole seconds becomes the string
     * passed to requestPlaySource as its userId argument.
     */
    private void downloadNow(DownloadItem task) {

        AppShareUtils.getAndroidId(App.getInstance());
        long currentTime = System.currentTimeMillis() / 1000;
        String timeStamp = "" + currentTime;
        fetchPlayInfo(task, timeStamp);
    }


    /**
     * Sets playingType 5 and isPlayNowUrlType 4, then re-enqueues. The other four arguments are
     * not used.
     */
    private void markNoSeason(DownloadItem task, String seasonId, String sourceUrl, String userId, HashMap<String, String> headers) {
        task.playingType = 5;
        task.isPlayNowUrlType = 4;
        retryEnqueue(task, "no_season_Id");
    }

    /**
     * name joins list id, tv id, list title and file name with "&&" and ends with a decoded
     * suffix, e.g. "L1&&T9&&Show&&ep1" before the suffix. movieId takes the tv id, which
     * DownloadManager2 uses as the task id.
     */
    private VideoDownloadInfo toDownloadInfo(DownloadItem task) {
        VideoDownloadInfo info = new VideoDownloadInfo();
        info.status = task.downStatus;
        info.name = task.getList_id() + "&&" + task.getTvId() + "&&" + task.listTitle + "&&" + task.fileName + StringResources.decode(new byte[]{}, new byte[]{});
        info.url = task.downUrl;
        info.movieId = task.getTvId();
        info.path = task.path;
        return info;
    }

    private void enqueueDownload(DownloadItem task) {
        // idle is reset first, so the message posted at the end can start the next item. Status is
        // forced to 300. Type-1 items with a url go to DownloadHelper; all others go to
        // DownloadService with action "STOP_OR_START".
        idle = true;
        VideoDownloadInfo info = toDownloadInfo(task);
        info.status = 300;
        if (task.type == 1 && !TextUtils.isEmpty(task.downUrl)) {
            // A queued movie: DownloadHelper sets up its file and hands it to the service.
            DownloadHelper.getInstance(context).downloadMovie(context, task.fileName, task.getMovie_id(), task.getVideoType(), task.downUrl);
        } else {
            sendServiceIntent("STOP_OR_START", info);
        }
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    private void sendServiceIntent(String action, VideoDownloadInfo info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), info);
        intent.setAction(action);
        // From API 26, startForegroundService is required for starting a service from the
        // background, and that service must then call startForeground promptly or the system stops
        // it.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * errorInfo is not used; the item is enqueued the same way as after a success.
     */
    private void retryEnqueue(DownloadItem task, String errorInfo) {
        enqueueDownload(task);
    }

    /**
     * Duplicates are skipped through List.contains, so DownloadItem's equals decides what counts
     * as one. A notify is posted either way.
     */
    public void addToQueue(DownloadItem task) {
        if (pendingQueue != null && pendingQueue.size() > 0) {
            if (!pendingQueue.contains(task)) {
                pendingQueue.add(task);
            }
        } else {
            pendingQueue.add(task);
        }
        notifyQueueChanged();
    }

    public void processNext(DownloadItem task) {
        if (!idle) {
            return;
        }
        idle = false;
        // A code callback deletes any file at task.path on a background thread and, without
        // waiting for the deletion, fetches a new source through downloadNow. A message callback
        // enqueues the item with its current downUrl.
        ApiService.fetchCachedAsync(task.downUrl, new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                ThreadUtils.executeAsync(new Runnable() {
                    @Override
                    public void run() {
                        if (FileUtil.exists(task.path)) {
                            FileUtil.deleteFile(task.path);
                        }
                    }
                });
                downloadNow(task);
            }

            @Override
            public void onMessageReceived(int code, String body) {
                enqueueDownload(task);
            }
        });
    }

    /**
     * split treats the decoded separator as a regular expression. If it splits input into two or
     * more parts, e.g. "A" and "B", the first part is returned. With no separator the whole input
     * comes back, and empty input gives "".
     */
    public String extractListId(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String[] parts = input.split(StringResources.decode(new byte[]{}, new byte[]{}));
        return parts.length > 1 ? parts[0] : input;
    }

    /**
     * Unlike extractListId, a single part is returned as well, and null input is not checked.
     */
    public String extractTvId(String input) {
        String[] parts = input.split(StringResources.decode(new byte[]{}, new byte[]{}));
        return parts.length > 0 ? parts[0] : input;
    }

    /**
     * Returns the second part, e.g. "B" from "A" and "B", or the whole input when no separator
     * occurs.
     */
    public String extractSeasonId(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String[] parts = input.split(StringResources.decode(new byte[]{}, new byte[]{}));
        return parts.length > 1 ? parts[1] : input;
    }

    /**
     * Keeps group 1 of the last match, e.g. regex "id=(\d+)" on "id=1&id=2" gives "2". It returns
     * "" for a null or empty regex or when nothing matches, and the pattern must contain a
     * capturing group.
     */
    public String extractRegexGroup(String regex, String input) {
        String end = "";
        if (regex != null && !regex.isEmpty()) {
            Matcher matcher = Pattern.compile(regex).matcher(input);
            while (matcher.find()) {
                end = matcher.toMatchResult().group(1);
                System.out.println();
            }
        }
        return end;
    }

    /**
     * userId here is the seconds string from downloadNow. A failure or an empty body re-enqueues
     * the item with "no_REG".
     */
    private void requestPlaySource(DownloadItem task, String userId) {
        DataSource.z_link(extractTvId(task.getTvId()), "" + userId, new ICallback2<MovieShareBean>() {
            @Override
            public void onFail(Call<MovieShareBean> call, Throwable error) {
                retryEnqueue(task, "no_REG");
                System.out.println();
            }

            @Override
            public void onSuccessful(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response != null && response.body() != null) {
                    MovieShareBean bean = response.body();

                    // spare3 chooses the url field: 1 takes only ost6, 2 only dub6, and any other
                    // value prefers ost6 and falls back to dub6. A missing choice re-enqueues the
                    // item. A chosen url sets playingType 6 and isPlayNowUrlType 5 before
                    // resolveDownloadUrl.
                    if (task.getSpare3() == 1) {
                        if (!TextUtils.isEmpty(bean.data.ost6)) {
                            task.playingType = 6;
                            task.isPlayNowUrlType = 5;
                            resolveDownloadUrl(bean.data.ost6, task);
                        } else {
                            retryEnqueue(task , "");
                        }

                    } else if (task.getSpare3() == 2) {
                        if (!TextUtils.isEmpty(bean.data.dub6)) {
                            task.playingType = 6;
                            task.isPlayNowUrlType = 5;
                            resolveDownloadUrl(bean.data.dub6, task);
                        } else {
                            retryEnqueue(task , "");
                        }

                    } else if (!TextUtils.isEmpty(bean.data.ost6)) {
                            task.playingType = 6;
                            task.isPlayNowUrlType = 5;
                            resolveDownloadUrl(bean.data.ost6, task);
                        } else if (!TextUtils.isEmpty(bean.data.dub6)){
                            task.playingType = 6;
                            task.isPlayNowUrlType = 5;
                            resolveDownloadUrl(bean.data.dub6, task);
                        } else {
                            retryEnqueue(task,"");
                        }

                    System.out.println();
                } else {
                    retryEnqueue(task, "no_REG");
                }
            }
        });
    }

    /**
     * Posts a what=0 message, after which the handler pulls one item if the queue has any.
     */
    public void notifyQueueChanged() {
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }
}
