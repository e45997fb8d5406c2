/*
 * Records one episode download as a LiteOrm row, identified for callers by tvId and list_id rather
 * than by a movie id. Its fields cover the source URLs, the local file location, the live state
 * (downStatus, progress, totalSize, loadingLength, speed) and an isSelect flag. setData merges a
 * newer snapshot of the same download into this instance. Unlike DownloadItem, it exposes getters
 * for progress, size, loaded length and speed, and it can both read and write Spare3.
 */
package com.talrarel.pro.data.bean;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One episode download, stored by LiteOrm in table downtvbean. The row id is generated on insert.
 */
@Table("downtvbean")
public class DownloadTask implements Serializable {

    /**
     * With AUTO_INCREMENT, LiteOrm fills id when the row is inserted, so an instance that has not
     * been saved reads 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String local_address;
    public String path;
    public String local_poster_address;
    public String error_Analytical_Info;
    public long totalSize;
    /**
     * progress, loadingLength and totalSize are separate fields, and nothing here computes one
     * from another, so they must be updated together to stay consistent.
     */
    public int progress;
    public long loadingLength;
    public long speed;
    public String fileName;
    public String title;
    public String listTitle;
    public String downUrl;
    public String downPosterUrl;
    public int downStatus;
    public int type;
    public int videoFormat;
    public int videofrom;
    public String videoType;
    public String tvId;
    public String list_id;
    public String isPlayv_myflxt;
    public boolean isRead;
    public boolean isSelect;
    public int playingType;
    public String isPlayv_720p;
    public String isPlayv_360p;
    public int isPlayNowUrlType;

    public String stringSpare1;
    public String stringSpare2;
    public String stringSpare3;
    public String stringSpare4;

    public long Spare1;
    public long Spare2;
    public long Spare3;
    public long Spare4;

    /**
     * Takes the progress of a fresher copy of the same download: status, sizes, speed and where
     * the file is.
     */
    public void setData(DownloadTask task) {
        // Only the state and file-location fields are taken; id, tvId, list_id, title and the URLs
        // stay as they are. A null task throws NullPointerException on this first read, before
        // anything is changed.
        downStatus = task.downStatus;
        progress = task.progress;
        totalSize = task.totalSize;
        loadingLength = task.loadingLength;
        speed = task.speed;
        local_address = task.local_address;
        path = task.path;
        fileName = task.fileName;
        // The error is copied as it is, null included, so a newer copy with no error clears the
        // stored one.
        error_Analytical_Info = task.error_Analytical_Info;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getType() {
        return type;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Never returns null: a null or empty local_address yields "".
     */
    public String getAddress() {
        // TextUtils.isEmpty treats null and "" alike, so both cases fall through to the empty
        // string.
        if (!TextUtils.isEmpty(local_address)) {
            return local_address;
        }
        return "";
    }

    public void setAddress(String address) {
        this.local_address = address;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public long getSpeed() {
        return speed;
    }

    public String getStringSpare1() {
        return stringSpare1;
    }

    public void setSpare1(long Spare1) {
        this.Spare1 = Spare1;
    }

    public long getSpare3() {
        return Spare3;
    }

    /**
     * Spare3 can be both set and read here, while DownloadItem only reads it.
     */
    public void setSpare3(long Spare3) {
        this.Spare3 = Spare3;
    }
}
