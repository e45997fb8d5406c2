/*
 * Holds the download state of one item keyed by the public yid: a status, a type, a progress value
 * and a total size, each set through setters.
 */
package com.talrarel.pro.mvc.model;

import java.io.Serializable;

public class DownloadItemBean implements Serializable {

    public String yid;
    private int downStatus;
    private int downType;
    private int progress;
    private long totalSize;

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
