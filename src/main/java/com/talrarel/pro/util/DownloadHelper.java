/*
 * Turns a stored movie or TV-episode record into a download. It looks the record up in the LiteOrm
 * database and fills in the URL, type and format. It then builds a folder and file name under app
 * storage, packs them into a VideoDownloadInfo and starts DownloadService with it. Finally it
 * writes the record back and posts a refresh event on EventBus. One shared instance holds the
 * system DownloadManager and an optional progress dialog, and failures inside the download methods
 * are caught and shown as a toast with the exception message.
 */
package com.talrarel.pro.util;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.bean.DownVideoBean;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.dservice.mservice.DownloadService;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.dservice.mservice.VideoDownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class DownloadHelper {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DownloadHelper instance;
    DownloadManager downloadManager;
    private Context context;
    private ProgressDialog progressDialog;

    /**
     * Keeps whichever context reached getInstance first for the life of the process.
     */
    private DownloadHelper(Context context) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Passes the download description as an intent extra with the new-task action. On Android 8.0
     * (API 26) and later the service is started as a foreground service, which must call
     * startForeground soon after starting or the system stops it.
     */
    private static void startDownloadService(Context context, VideoDownloadInfo videoDownloadInfo) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(ByteTextUtil.decode(new byte[]{}, new byte[]{}), videoDownloadInfo);
        intent.setAction("ACTION_NEW_TASK");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Only the first call creates the instance, so contexts passed on later calls are ignored. The
     * second null check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true if either of two separately stored flags is set: the KEY_VIP preference or the
     * KEY_IS_VIP value in SpCache. Both default to false when absent.
     */
    public static boolean isVip(Context context) {
        if (PreferenceUtils.getBoolean2(context, AppConstants.KEY_VIP, false)) {
            return true;
        }
        if (((Boolean) SpCache.getSpValue(context, AppConstants.KEY_IS_VIP, false)).booleanValue()) {
            return true;
        }
        return false;
    }

    /**
     * mkdirs can fail without throwing, so callers check exists() afterwards.
     */
    private void createDirectory(String str) {
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Only hides the dialog; the instance is kept so showLoadingDialog can show it again.
     */
    private void dismissDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Writes the record with SQLite's REPLACE conflict resolution, so a constraint clash
     * overwrites the existing row instead of failing.
     */
    private void updateMovieTask(DownloadItem downloadItem) {
        LiteOrmHelper.getInstance().update(downloadItem, ConflictAlgorithm.Replace);
    }

    /**
     * Same replace-on-conflict write as updateMovieTask, for TV-episode records.
     */
    private void updateTvTask(DownloadTask downloadTask) {
        LiteOrmHelper.getInstance().update(downloadTask, ConflictAlgorithm.Replace);
    }

    private void saveOrUpdateVideoInfo(DownVideoBean downVideoBean) {
        DataBase liteOrm = LiteOrmHelper.getInstance();
        // Scans every stored DownVideoBean in order and stops at the first one with the same
        // YouTube id. With no match, the bean is written exactly as given.
        ArrayList query = liteOrm.query(DownVideoBean.class);
        for (int i = 0; i < query.size(); i++) {
            DownVideoBean downVideoBean2 = (DownVideoBean) query.get(i);
            if (downVideoBean2.getYoutubeId().equals(downVideoBean.getYoutubeId())) {
                // Reuse the stored row so the update replaces it
                downVideoBean.id = downVideoBean2.id;
                downVideoBean.error_Analytical_Info = downVideoBean2.error_Analytical_Info;
                break;
            }
        }
        liteOrm.update(downVideoBean, ConflictAlgorithm.Replace);
    }

    /**
     * Uses str as the title (sanitized for paths, stored raw as the file name), str2 as the mid of
     * an existing DownloadItem, str3 as the file extension and str4 as the download URL. Example:
     * if sanitize gives "Foo", str3 is "mp4" and the movie id is "42", the folder is the private
     * download path plus /Foo_MP4/ and the file name is 42_Movie_Foo.mp4.
     */
    public void downloadMovie(Context context, String str, String str2, String str3, String str4) {
        try {
            String sanitize = MovieDataManager2.getInstance().sanitize(str);
            String sanitize2 = MovieDataManager2.getInstance().sanitize(str);
            String str5 = sanitize + "." + str3;
            String str6 = sanitize + "." + str3;
            String upperCase = str3 != null ? str3.toUpperCase() : "";
            // get(0) throws when no DownloadItem has this mid; the catch below turns that into a
            // toast, and nothing is saved.
            DownloadItem downloadItem = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadItem.class).whereIn("mid", str2)).get(0);
            downloadItem.setFileName(str);
            if (str2 != null) {
                downloadItem.setMovie_id(str2);
            }
            if (str3 != null) {
                downloadItem.setVideoType(str3);
            }
            downloadItem.setDownUrl("" + str4);
            downloadItem.type = 3;
            downloadItem.videoFormat = 1;
            String str7 = "/" + sanitize2 + "_" + upperCase + "/";
            // Without mounted external storage the record is still saved with the new URL and
            // type, but no folder, address or download service is set up.
            if (StorageUtils.isExternalStorageMounted()) {
                File file = new File(StorageUtils.getPrivateDownloadPath(context) + str7);
                createDirectory(file.getAbsolutePath());
                // If the folder could not be created, the method returns before saving the record
                // or posting the refresh event.
                if (!file.exists()) {
                    return;
                }
                VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo();
                videoDownloadInfo.url = str4;
                videoDownloadInfo.path = file.getAbsolutePath();
                videoDownloadInfo.name = downloadItem.getMovie_id() + "_Movie_" + str6;
                videoDownloadInfo.posterUrl = downloadItem.downPosterUrl;
                videoDownloadInfo.movieId = downloadItem.getMovie_id();
                videoDownloadInfo.isAudio = false;
                videoDownloadInfo.videoType = downloadItem.getVideoType();
                videoDownloadInfo.type = 3;
                videoDownloadInfo.videoFrom = 0;
                // The stored address is the full target path: folder, slash, then file name.
                downloadItem.setAddress(videoDownloadInfo.path + "/" + videoDownloadInfo.name);
                downloadItem.path = videoDownloadInfo.path;
                // Items with a nonzero videofrom are only marked with type 6 and status 8 and
                // saved; no service is started for them.
                if (downloadItem.videofrom != 0) {
                    downloadItem.type = 6;
                    downloadItem.setDownStatus(8);
                } else {
                    startDownloadService(context, videoDownloadInfo);
                }
            }
            // Sits after the storage branch so the record is saved whether or not a download was
            // started.
            updateMovieTask(downloadItem);
            EventBus.getDefault().post("REFRESH_MYLOCAL");
        } catch (Exception e) {
            ToastUtils.showToast(ResourceUtil.getContext(), e.getMessage());
        }
    }

    /**
     * Works like downloadMovie but for a DownloadTask, where str2 selects the task, str is the
     * episode title, str3 the extension and str4 the URL. The folder sits under the private data
     * path, inside a subfolder named after the task's listTitle. The file name joins list id, TV
     * id, listTitle and the episode file name with "&&" separators, so the service receives all
     * four in one string. Unlike downloadMovie, it starts the service whenever the folder exists.
     */
    public void downloadTvEpisode(Context context, String str, String str2, String str3, String str4) {
        try {
            LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadItem.class).whereIn("", str2));
            DataBase liteOrm = LiteOrmHelper.getInstance();
            // get(0) throws if no task matches, which the catch reports as a toast.
            DownloadTask downloadTask = liteOrm.query(QueryBuilder.create(DownloadTask.class).whereIn("", str2)).get(0);
            String str5 = "";
            Pattern compile = Pattern.compile(str5);
            String replaceAll = compile.matcher(str).replaceAll(str5);
            downloadTask.listTitle = compile.matcher(downloadTask.listTitle).replaceAll(str5);
            String replaceAll2 = compile.matcher(str).replaceAll(str5);
            String str6 = replaceAll + "." + str3;
            if (str3 != null) {
                str5 = str3.toUpperCase();
            }
            downloadTask.setFileName(str);
            if (str2 != null) {
                downloadTask.setTvId(str2);
            }
            if (str3 != null) {
                downloadTask.setVideoType(str3);
            }
            downloadTask.setDownUrl("" + str4);
            downloadTask.type = 3;
            downloadTask.videoFormat = 1;
            String str8 = "/" + replaceAll2 + "_" + str5 + "/";
            if (StorageUtils.isExternalStorageMounted()) {
                File file = new File(StorageUtils.getPrivateDataPath(context) + "/" + downloadTask.listTitle + str8);
                createDirectory(file.getAbsolutePath());
                if (!file.exists()) {
                    return;
                }
                VideoDownloadInfo videoDownloadInfo = new VideoDownloadInfo();
                videoDownloadInfo.url = str4;
                videoDownloadInfo.path = file.getAbsolutePath();
                videoDownloadInfo.name = downloadTask.getList_id() + "&&" + downloadTask.getTvId() + "&&" + downloadTask.listTitle + "&&" + str6;
                videoDownloadInfo.movieId = downloadTask.getTvId();
                videoDownloadInfo.isAudio = false;
                videoDownloadInfo.videoType = downloadTask.getVideoType();
                videoDownloadInfo.type = 3;
                // Episode downloads pass videoFrom 1, where downloadMovie passes 0.
                videoDownloadInfo.videoFrom = 1;
                videoDownloadInfo.posterUrl = downloadTask.downPosterUrl;
                downloadTask.setAddress(videoDownloadInfo.path + "/" + videoDownloadInfo.name);
                downloadTask.path = videoDownloadInfo.path;
                startDownloadService(context, videoDownloadInfo);
            }
            updateTvTask(downloadTask);
            EventBus.getDefault().post("REFRESH_MYLOCAL");
        } catch (Exception e) {
            ToastUtils.showToast(ResourceUtil.getContext(), e.getMessage());
        }
    }

    /**
     * The first call builds an indeterminate dialog bound to the given context. Back can cancel it
     * but a touch outside cannot, and the cancel listener does nothing. Later calls reshow that
     * same dialog and ignore the context argument.
     */
    protected void showLoadingDialog(Context context) {
        if (this.progressDialog == null) {
            ProgressDialog show = ProgressDialog.show(context, "Loading...", "Please wait...", true, true);
            this.progressDialog = show;
            show.setCanceledOnTouchOutside(false);
            this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            return;
        }
        this.progressDialog.show();
    }
}
