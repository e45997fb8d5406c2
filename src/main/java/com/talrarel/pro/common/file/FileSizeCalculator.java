package com.talrarel.pro.common.file;

import java.io.File;

public class FileSizeCalculator {

    /**
     * Bytes taken by the file, or by everything under the folder.
     */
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
