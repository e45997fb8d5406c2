/*
 * Serializable record for one file download: where the file is saved and where it comes from, plus
 * progress fields (status, sizes, speed, percentage) that are assigned directly. The two path
 * methods pick their branch by the same tests, and each branch of getDownloadFilePath is the
 * matching getCashFilePath result with ".octmp" appended.
 */
package com.talrarel.pro.dservice;

import java.io.Serializable;

public class DownloadFileInfo implements Serializable {
    public String path;
    public String url;
    public String name;
    public String youtubeId;

    public int status;
    public boolean isAudio = false;
    public long totalSize;
    public long speed;
    public long loadingLength;
    public int progress;
    public long currentTime;
    public String videoType;
    public String errorinfo;
    public int type;

    public DownloadFileInfo(String fileName, String url, String filePath) {
        this.url = url;
        this.name = fileName;
        this.path = filePath;
    }

    /**
     * Joins directory and name with a slash, except in the last branch, where the name is prefixed
     * by youtubeId minus its final three characters. For example, path "/d", youtubeId "abc123"
     * and name "x.mp4" give "/d/abcx.mp4". That branch needs a non-null youtubeId at least three
     * characters long.
     */
    public String getCashFilePath() {
        if(path.contains("")||name.contains("")){
            return path + "/" + name;
        }
        if (path.contains("Podcast")) {
            return path + "/" + name;
        }
        return path + "/" + (youtubeId.substring(0, youtubeId.length() - 3)) + "" + name;
    }

    /**
     * Uses the same branch choice as getCashFilePath with ".octmp" added, so the file being
     * written keeps a name apart from the finished one.
     */
    public String getDownloadFilePath() {
        if(path.contains("")||name.contains("")){
            return path + "/" + name + ".octmp";
        }
        if (path.contains("Podcast")) {
            return path + "/" + name + ".octmp";
        }
        return path + "/" + (youtubeId.substring(0, youtubeId.length() - 3)) + "" + name + ".octmp";
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }


    @Override
    public String toString() {
        return "FileInfo{" +
                "path='" + path + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", youtubeId='" + youtubeId + '\'' +
                ", status=" + status +
                ", totalSize=" + totalSize +
                ", speed=" + speed +
                ", loadingLength=" + loadingLength +
                ", progress=" + progress +
                ", currentTime=" + currentTime +
                '}';
    }

    public DownloadFileInfo() {

    }
}
