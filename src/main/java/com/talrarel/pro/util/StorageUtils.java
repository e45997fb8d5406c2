/*
 * Builds storage paths for download, media and data folders, either under the public external
 * storage root or under the app-specific external directories. As a side effect, it creates the
 * directories and usually a .nomedia marker. The public variants return a path relative to the
 * storage root, while most private variants return an absolute path. The class also holds public
 * mutable static fields that act as app-wide shared state.
 */
package com.talrarel.pro.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.connectsdk.device.ConnectableDevice;
import com.talrarel.pro.data.bean.ConfigItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
    
    public static final String ACCESS_CODE = "3721";
    public static final String PACKAGE_NAME = "com.talrarel.pro";
 
    /**
     * These suffixes and the file name are produced by ByteTextUtil.decode when the class loads.
     * The path builders append them directly to a base path without adding a separator.
     */
    public static final String MEDIA_DIR = ByteTextUtil.decode(new byte[]{}, new byte[]{});

    public static final String DOWNLOAD_DIR = ByteTextUtil.decode(new byte[]{}, new byte[]{});

    public static final String FILES_DIR = ByteTextUtil.decode(new byte[]{}, new byte[]{});

    public static final String EXTERNAL_DIR = ByteTextUtil.decode(new byte[]{}, new byte[]{});

    public static final String FILE_NAME = ByteTextUtil.decode(new byte[]{}, new byte[]{});
    
    /**
     * Public mutable statics that any class can read or overwrite. They hold their values only for
     * the life of the process.
     */
    public static boolean isInitialized = false;

    public static String pendingUrl = "";
    public static String lastPath;
    public static String currentUrl = "";
    /**
     * Null until some caller assigns the connected device.
     */
    public static ConnectableDevice connectedDevice;

    public static String cachedFilePath = "";
    public static List<ConfigItem.DataBean3> recentItems = new ArrayList<>();
    public static List<String> historyNames = new ArrayList<>();
    public static List<String> searchHistory = new ArrayList<>();

    public static String savedToken = "";
    public static String savedSession = "";

    public static boolean guideShowing = false;
    public static String monthPriceText = "";
    public static String skuPrice1 = "";
    public static String skuPrice3 = "";
    public static List<String> searchTags = new ArrayList<>();

    /**
     * Compares against "mounted", the string value of Environment.MEDIA_MOUNTED.
     */
    public static boolean isExternalStorageMounted() {
        String FLAG = "mounted";
        String state = Environment.getExternalStorageState();
        if (state.equals(FLAG)) {
            return true;
        }
        return false;
    }

    /**
     * Creates <storage root>/Download plus DOWNLOAD_DIR, and swallows any failure. It always
     * returns the relative path starting "/Download", whether or not the folder exists.
     */
    public static String getPublicDownloadPath(Context context) {
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File parentFile = new File(basePath + "/" + Environment.DIRECTORY_DOWNLOADS + DOWNLOAD_DIR);
        // A .nomedia file tells the media scanner to skip this folder, so its files stay out of
        // galleries.
        File file = new File(basePath + "/" + Environment.DIRECTORY_DOWNLOADS + DOWNLOAD_DIR + "/.nomedia");
        try {
            if (!parentFile.exists()){
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {

        }
        return "/" + Environment.DIRECTORY_DOWNLOADS + DOWNLOAD_DIR;
    }

    public static String getPrivateDownloadPath(Context context) {
        // getExternalFilesDir is called outside the try, so if it returns null while storage is
        // unavailable, the NullPointerException reaches the caller.
        String basePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File parentFile = new File(basePath + DOWNLOAD_DIR);
        File file = new File(basePath + DOWNLOAD_DIR + "/.nomedia");
        try{
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // On success this returns the absolute path. If creation throws, the catch falls
            // through to the same path string, which may not exist.
            return parentFile.getAbsolutePath();
        } catch (Exception e) {

        }
        return basePath + DOWNLOAD_DIR;
    }

    /**
     * Same steps as getPublicDownloadPath, but with MEDIA_DIR as the suffix.
     */
    public static String getPublicMediaPath(Context context) {
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File parentFile = new File(basePath + "/" + Environment.DIRECTORY_DOWNLOADS + MEDIA_DIR);
        File file = new File(basePath + "/" + Environment.DIRECTORY_DOWNLOADS + MEDIA_DIR + "/.nomedia");
        try{
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {

        }
        return "/" + Environment.DIRECTORY_DOWNLOADS + MEDIA_DIR;
    }

    /**
     * Same steps as getPrivateDownloadPath, but with MEDIA_DIR as the suffix.
     */
    public static String getPrivateMediaPath(Context context) {
        String basePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File parentFile = new File(basePath + MEDIA_DIR);
        File file = new File(basePath + MEDIA_DIR + "/.nomedia");
        try {
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return parentFile.getAbsolutePath();
        } catch (Exception e) {

        }
        return basePath + MEDIA_DIR;
    }
    
    
    public static String getDownloadCachePath(Context context) {
        File cachePath;
        // Uses the app-specific Download folder when storage is mounted or is built in, and the
        // external cache folder otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            cachePath = context.getExternalCacheDir();
        }
        
        try {
            // A null folder makes exists() throw inside the try, and the catch turns that into the
            // MEDIA_DIR return.
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }
            
            if (cachePath != null) {
                return cachePath.getAbsolutePath();
            }
            
            return MEDIA_DIR;
        } catch (Exception e) {
            
        }
        return MEDIA_DIR;
    }

    /**
     * Same selection and fallback as getDownloadCachePath, but it picks the app-specific Movies
     * folder.
     */
    public static String getMoviesPath(Context context) {
        File cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        } else {
            cachePath = context.getExternalCacheDir();
        }

        try {
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }

            if (cachePath != null) {
                return cachePath.getAbsolutePath();
            }

            return MEDIA_DIR;
        } catch (Exception e) {

        }
        return MEDIA_DIR;
    }
    
    /**
     * Creates <storage root> plus MEDIA_DIR, but returns only the MEDIA_DIR suffix, on both
     * success and failure.
     */
    public static String getPublicRootPath(Context context) {
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File parentFile = new File(basePath + MEDIA_DIR);
        try {
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            
            return MEDIA_DIR;
        } catch (Exception e) {
            
        }
        return MEDIA_DIR;
    }
    
    /**
     * No mounted-state check: it goes straight to the external cache folder, and a null folder
     * falls back to MEDIA_DIR through the catch.
     */
    public static String getExternalCachePath(Context context) {
        File cachePath = context.getExternalCacheDir();
        try {
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }
            
            if (cachePath != null) {
                return cachePath.getAbsolutePath();
            }
            
            return MEDIA_DIR;
        } catch (Exception e) {
            
        }
        return MEDIA_DIR;
    }

    /**
     * Same steps as getPrivateDownloadPath, but with FILES_DIR as the suffix.
     */
    public static String getPrivateDataPath(Context context) {
        String basePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File parentFile = new File(basePath + FILES_DIR);
        File file = new File(basePath + FILES_DIR + "/.nomedia");
        try {
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return parentFile.getAbsolutePath();
        } catch (Exception e) {

        }
        return basePath + FILES_DIR;
    }
    
    /**
     * Takes its context from ResourceUtil rather than a parameter. It returns a file path, not a
     * folder, inside the app-specific Download folder.
     */
    public static String getDownloadFilePath() {
        File cachePath = ResourceUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }
            
            if (cachePath != null) {
                return cachePath.getAbsolutePath() + File.separator + FILE_NAME;
            } else {
                return Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/" + Environment.DIRECTORY_DOWNLOADS + FILE_NAME;
            }
            
        } catch (Exception e) {
            // The fallback joins "Download" and FILE_NAME with no separator between them, unlike
            // the main branch, which inserts File.separator.
            return Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/" + Environment.DIRECTORY_DOWNLOADS + FILE_NAME;
        }
    }

    /**
     * Like getDownloadFilePath, but returns the folder itself. Its fallback appends EXTERNAL_DIR
     * instead of FILE_NAME.
     */
    public static String getDownloadDirPath() {
        File cachePath = ResourceUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!cachePath.exists()) {
                cachePath.mkdirs();
            }

            if (cachePath != null) {
                return cachePath.getAbsolutePath();
            } else {
                return Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/" + Environment.DIRECTORY_DOWNLOADS + EXTERNAL_DIR;
            }

        } catch (Exception e) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/" + Environment.DIRECTORY_DOWNLOADS + EXTERNAL_DIR;
        }
    }
    
    /**
     * Opens any URI with ACTION_VIEW and quietly ignores the case where no app can handle it.
     * Other exceptions, and a non-Activity context without NEW_TASK, still reach the caller.
     */
    public static void openUri(Context context, String uri) {
        try {
            Uri videoUri = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, videoUri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
