/*
 * Records one movie download as a LiteOrm row. It holds what is fetched (downUrl, downPosterUrl),
 * where the file lands (local_address, path, fileName) and the live state (downStatus, progress,
 * totalSize, loadingLength, speed). setData folds a newer snapshot of the same download into this
 * instance: it copies the state and location and keeps the identity and descriptive fields.
 * getTvId matches the accessor of the same name on DownloadTask, and the spare string and long
 * columns are stored as plain public fields.
 */
package com.talrarel.pro.data.bean;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One movie download, stored by LiteOrm in table downmoviebean and looked up by movie_id in
 * column "mid". The row id is generated on insert.
 */
@Table("downmoviebean")
public class DownloadItem implements Serializable {

    /**
     * With AUTO_INCREMENT, LiteOrm assigns id when the row is inserted, so a new instance reads 0
     * until then.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String local_address;
    public String path;
    public String local_poster_address;
    public String error_Analytical_Info;
    public long totalSize;
    /**
     * progress is kept apart from loadingLength and totalSize, and nothing here derives one from
     * the others, so whoever updates them has to keep them consistent.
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
    /**
     * Stored in column "mid" rather than under the field name, so queries by movie id must use
     * "mid".
     */
    @Column("mid")
    public String movie_id;
    public String list_id;
    public String isPlayv_myflxt;
    public boolean isRead;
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
    public void setData(DownloadItem item) {
        // id, movie_id, title, the URLs and type are not copied, so this row keeps its identity. A
        // null item throws NullPointerException here before any field changes.
        downStatus = item.downStatus;
        progress = item.progress;
        totalSize = item.totalSize;
        loadingLength = item.loadingLength;
        speed = item.speed;
        local_address = item.local_address;
        path = item.path;
        fileName = item.fileName;
        // The error is copied even when it is null, so a cleared error on the newer copy also
        // clears it here.
        error_Analytical_Info = item.error_Analytical_Info;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    /**
     * A movie download has no separate episode id, so this is the movie_id.
     */
    public String getTvId() {
        return movie_id;
    }

    public String getList_id() {
        return list_id;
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
        if (!TextUtils.isEmpty(local_address)) {
            return local_address;
        }
        return "";
    }

    public void setAddress(String address) {
        this.local_address = address;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setSpare1(long Spare1) {
        this.Spare1 = Spare1;
    }

    /**
     * Spare3 has no setter in this class, but the field is public and can be written directly.
     */
    public long getSpare3() {
        return Spare3;
    }
}
