/*
 * Serializable description of one video download. It is sent to DownloadService as an Intent extra
 * and used by DownloadManager2 to start a task; its fields are public and set directly.
 */
package com.talrarel.pro.dservice.mservice;

import java.io.Serializable;

public class VideoDownloadInfo implements Serializable {
    public String path;
    public String url;
    public String name;
    /**
     * Serves as the task id in DownloadManager2.startDownload.
     */
    public String movieId;
    public int type;
    public int videoFrom;
    public String videoType;
    public long totalSize;
    public long speed;
    public long loadingLength;
    public int progress;
    public long currentTime;
    public String errorinfo;
    public int status;
    public String posterUrl;



    public boolean isAudio = false;

    public VideoDownloadInfo(String fileName, String url, String filePath) {
        this.url = url;
        this.name = fileName;
        this.path = filePath;
    }

    public String getCashFilePath() {
        return path + "/" + name;
    }

    /**
     * Location written while downloading: "/dl" and "ep1" give "/dl/ep1.octmp". getCashFilePath is
     * the same path without the suffix.
     */
    public String getDownloadFilePath() {
        return path + "/" + name + ".octmp";
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }





    public VideoDownloadInfo() {

    }
}
