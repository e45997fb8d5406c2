/*
 * Prepares WebView data storage for each process on Android P and later. setWebViewDataSuffix
 * finds the current process name and gives processes other than the main one their own WebView
 * data directory suffix. It then calls releaseWebViewLock, which checks that directory's
 * webview_data.lock file and deletes and recreates it when another holder keeps it locked.
 * Failures are caught and printed rather than thrown.
 */
package com.talrarel.pro.util.webview;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class WebViewDataHelper {
    /**
     * Creates the file only when exist is true and the file is missing. Callers pass the result of
     * a delete, so the file is recreated only after a successful delete.
     */
    public static void ensureFile(File file, boolean exist) {
        try {
            if (exist && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds this process's name by matching its pid in the running processes list. Returns null
     * for a null context or when no entry matches.
     */
    public static String getCurrentProcessName(Context context) {
        if (context == null) return null;

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == android.os.Process.myPid()) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Must run before the process first uses a WebView, because the suffix cannot be set after
     * that. In the main process, whose name equals the package, the suffix stays "" and only the
     * lock is checked. In another process, for example one named pkg:remote, the suffix becomes
     * "_pkg:remote".
     */
    public static void setWebViewDataSuffix(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            String suffix = "";
            String processName = getCurrentProcessName(context);

            if (!TextUtils.equals(context.getPackageName(), processName)) {
                // If the name could not be found, null differs from the package name, so this
                // branch still runs and the package name becomes the suffix.
                if (TextUtils.isEmpty(processName)) processName = context.getPackageName();
                WebView.setDataDirectorySuffix(processName);
                suffix = "_" + processName;
            }
            //释放锁
            releaseWebViewLock(context, suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static void releaseWebViewLock(Context context, String suffix) {
        // With suffix "_pkg:remote" the path is
        // <dataDir>/app_webview_pkg:remote/webview_data.lock; with "" it is
        // <dataDir>/app_webview/webview_data.lock.
        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + suffix + "/webview_data.lock";
        File file = new File(path);
        if (!file.exists()) return;

        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
            // tryLock returns null when another process holds the lock. If this call gets the
            // lock, it releases it at once and keeps the file.
            FileLock fileLock = randomAccessFile.getChannel().tryLock();
            if (fileLock != null) {
                fileLock.close();
            } else {
                ensureFile(file, file.delete());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any error the file is deleted if it exists, and recreated only when that delete
            // succeeded.
            ensureFile(file, file.exists() && file.delete());
        }
    }
}
