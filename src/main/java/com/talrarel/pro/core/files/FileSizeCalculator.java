package com.talrarel.pro.core.files;

import java.io.File;

/**
 * Size of a file, or of everything under a folder, in bytes.
 */
public class FileSizeCalculator {

    public static long calculateSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += calculateSize(child);
            }
        }
        return size;
    }
}
