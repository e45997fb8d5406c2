/*
 * Keeps one ExoPlayer SimpleCache for video data in an ExoCache folder under the app's cache
 * directory, evicting the least recently used content beyond MAX_CACHE_SIZE. clearCache empties
 * that folder in both the external and internal cache locations and resets the SP_KEY preference.
 */
package com.talrarel.pro.util;

import android.os.Environment;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.talrarel.pro.base.App;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VideoCacheManager {
    public static String TAG = "ExoCacheTool";
    /**
     * 524288000 bytes is 500 × 1024 × 1024, that is 500 MiB.
     */
    public static long MAX_CACHE_SIZE = 524288000;
    public static String SP_KEY = "CacheSpKey";
    private static SimpleCache cache;
    public static String CACHE_DIR_NAME = "ExoCache";
    private static Map<String, String> stringCache = new HashMap();
    private static Map<String, Integer> integerCache = new HashMap();

    /**
     * Clears both candidate folders because getCacheDirectory may have used either one, depending
     * on whether external storage was mounted at the time.
     */
    public static void clearCache() {
        File externalCacheDir = App.getAppContext().getExternalCacheDir();
        if (externalCacheDir != null) {
            deleteRecursively(externalCacheDir.getAbsolutePath() + File.separator + CACHE_DIR_NAME);
        }
        deleteRecursively(App.getAppContext().getCacheDir().getAbsolutePath() + File.separator + CACHE_DIR_NAME);
        PreferenceUtils.putString2(App.getAppContext(), SP_KEY, "");
    }

    /**
     * Deletes the folder's contents, emptying each subfolder before deleting it, but keeps the
     * folder itself. Returns false only when the path does not exist.
     */
    private static boolean deleteRecursively(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return false;
        }
        for (String str2 : file.list()) {
            File file2 = new File(str, str2);
            if (file2.isDirectory()) {
                deleteRecursively(file2.getAbsolutePath());
                file2.delete();
            } else {
                file2.delete();
            }
        }
        return true;
    }

    // Prefers external cache storage when it is mounted
    private static File getCacheDirectory() {
        String str;
        // The string "mounted" equals Environment.MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals("mounted")) {
            str = App.getAppContext().getExternalCacheDir().getAbsolutePath() + File.separator + CACHE_DIR_NAME;
        } else {
            str = App.getAppContext().getCacheDir().getAbsolutePath() + File.separator + CACHE_DIR_NAME;
        }
        File file2 = new File(str);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return file2;
    }

    /**
     * Created lazily on the first call and reused afterwards. ExoPlayer allows only one
     * SimpleCache per folder, so every caller must go through this method rather than building its
     * own.
     */
    public static SimpleCache getSimpleCache() {
        if (cache == null) {
            File cacheDirectory = getCacheDirectory();
            cache = new SimpleCache(cacheDirectory, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE));
        }
        return cache;
    }
}
