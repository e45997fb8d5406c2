/*
 * Holds the state of one download as a flat, serializable record that screens can read without
 * knowing where it came from. The two main setData overloads copy most fields from a DownloadTask
 * or a DownloadItem and keep a reference to that source in ttBean or mBean. The third overload
 * copies only file-location fields from another record. Movie and TV ids share one accessor pair
 * that picks the field by videofrom, so videofrom must be set before those accessors are used.
 */
package com.talrarel.pro.data.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class DownloadRecord implements Serializable{

    public int id;
    public String local_address;
    public String path;
    public String local_poster_address;
    public String error_Analytical_Info;
    public long totalSize;
    /**
     * Starts at 0, so a record that was never filled reports no progress; both source overloads of
     * setData overwrite it.
     */
    public int progress = 0;
    public long loadingLength;
    public long speed;
    public String fileName;
    public String title;
    public String downUrl;
    public String downPosterUrl;
    public int downStatus;
    public int type;
    public int videoFormat;
    /**
     * Defaults to 0, which makes getTvId, setTvId, getMovie_id and setMovie_id use movie_id until
     * a source or a caller assigns another value.
     */
    public int videofrom = 0;
    public String videoType;
    public String tvId;
    public String list_id;
    public String movie_id;
    public String isPlayv_myflxt;
    public boolean isRead;
    public int playingType;
    public String isPlayv_720p;
    public String isPlayv_360p;

    public int isPlayNowUrlType;
    /**
     * Holds the last DownloadTask passed to setData. Loading a DownloadItem does not clear it, so
     * ttBean and mBean can both be set at once.
     */
    public DownloadTask ttBean;
    public DownloadItem mBean;

    public boolean isSelect;

    public long listId;

    public String getStringSpare1() {
        return stringSpare1;
    }

    public void setStringSpare1(String stringSpare1) {
        this.stringSpare1 = stringSpare1;
    }

    public String getStringSpare2() {
        return stringSpare2;
    }

    public void setStringSpare2(String stringSpare2) {
        this.stringSpare2 = stringSpare2;
    }

    public String getStringSpare3() {
        return stringSpare3;
    }

    public void setStringSpare3(String stringSpare3) {
        this.stringSpare3 = stringSpare3;
    }

    public String getStringSpare4() {
        return stringSpare4;
    }

    public void setStringSpare4(String stringSpare4) {
        this.stringSpare4 = stringSpare4;
    }

    public String listTitle;
    public String stringSpare1;
    public String stringSpare2;
    public String stringSpare3;
    public String stringSpare4;

    public long Spare1;
    public long Spare2;
    public long Spare3;
    public long Spare4;

    /**
     * Copies the task's values, including list_id, tvId, listTitle and the spare values, and keeps
     * the task in ttBean. A null task throws NullPointerException, because its fields are read
     * directly.
     */
    public void setData(DownloadTask ttBean){
        this.ttBean = ttBean;
        id = ttBean.id;
        local_address = ttBean.local_address;
        path = ttBean.path;
        local_poster_address= ttBean.local_poster_address;
        error_Analytical_Info= ttBean.error_Analytical_Info;
        totalSize = ttBean.totalSize;
        progress = ttBean.progress;
        loadingLength = ttBean.loadingLength;
        speed = ttBean.speed;
        fileName = ttBean.fileName;
        title = ttBean.title;
        downUrl = ttBean.downUrl;
        downPosterUrl= ttBean.downPosterUrl;
        downStatus = ttBean.downStatus;
        type = ttBean.type;
        videoFormat = ttBean.videoFormat;
        videofrom = ttBean.videofrom;
        videoType = ttBean.videoType;
        tvId = ttBean.tvId;
        list_id = ttBean.list_id;
        // movie_id is taken from list_id, so this must run after list_id is assigned. For example,
        // a task with list_id "12" leaves both list_id and movie_id as "12".
        movie_id=list_id;
        isPlayv_myflxt= ttBean.isPlayv_myflxt;
        isRead = ttBean.isRead;
        playingType= ttBean.playingType;
        isPlayv_720p= ttBean.isPlayv_720p;
        isPlayv_360p= ttBean.isPlayv_360p;
        isPlayNowUrlType= ttBean.isPlayNowUrlType;

        listTitle = ttBean.listTitle;

        Spare1 = ttBean.Spare1;
        Spare2 = ttBean.Spare2;
        Spare3 = ttBean.Spare3;
        Spare4 = ttBean.Spare4;
        stringSpare1 = ttBean.stringSpare1;
        stringSpare2 = ttBean.stringSpare2;
        stringSpare3 = ttBean.stringSpare3;
        stringSpare4 = ttBean.stringSpare4;

    }
    /**
     * Copies the same values as the task overload except tvId, list_id and listTitle, which keep
     * whatever this record already held. movie_id comes from the item's own movie_id. A null item
     * throws NullPointerException.
     */
    public void setData(DownloadItem mBean){
        this.mBean = mBean;
        id = mBean.id;
        local_address = mBean.local_address;
        path = mBean.path;
        local_poster_address= mBean.local_poster_address;
        error_Analytical_Info= mBean.error_Analytical_Info;
        totalSize = mBean.totalSize;
        progress = mBean.progress;
        loadingLength= mBean.loadingLength;
        speed = mBean.speed;
        fileName = mBean.fileName;
        title = mBean.title;
        downUrl = mBean.downUrl;
        downPosterUrl= mBean.downPosterUrl;
        downStatus = mBean.downStatus;
        type = mBean.type;
        videoFormat = mBean.videoFormat;
        videofrom = mBean.videofrom;
        videoType = mBean.videoType;
        movie_id = mBean.movie_id;
        isPlayv_myflxt= mBean.isPlayv_myflxt;
        isRead = mBean.isRead;
        playingType= mBean.playingType;
        isPlayv_720p= mBean.isPlayv_720p;
        isPlayv_360p= mBean.isPlayv_360p;
        isPlayNowUrlType= mBean.isPlayNowUrlType;
        Spare1 = mBean.Spare1;
        Spare2 = mBean.Spare2;
        Spare3 = mBean.Spare3;
        Spare4 = mBean.Spare4;
        stringSpare1 = mBean.stringSpare1;
        stringSpare2 = mBean.stringSpare2;
        stringSpare3 = mBean.stringSpare3;
        stringSpare4 = mBean.stringSpare4;
    }

    /**
     * Copies only local_address, path, fileName, type and videoFormat from another record. Status,
     * progress, ids and the ttBean/mBean references are left untouched. A null argument throws
     * NullPointerException.
     */
    public void setData(DownloadRecord mBean){
        local_address = mBean.local_address;
        path = mBean.path;
        fileName = mBean.fileName;
        type = mBean.type;
        videoFormat = mBean.videoFormat;
    }


    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getType() {
        return type;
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

    // videofrom 为 0 时 id 存在 movie_id，否则存在 tvId
    public String getTvId() {
        // Same routing as getMovie_id. With videofrom 1, for example, it returns tvId even when
        // movie_id also holds a value.
        if (videofrom==0){
            return movie_id;
        }else {
            return tvId;
        }
    }

    /**
     * Writes into movie_id or tvId according to the current videofrom, so changing videofrom
     * afterwards changes what is read back. Set "42" with videofrom 0, then set videofrom to 1,
     * and getTvId returns tvId instead of "42".
     */
    public void setTvId(String movie_id) {
        if (videofrom==0){
            this.movie_id = movie_id;
        }else {
            this.tvId = movie_id;
        }
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    /**
     * Identical to getTvId; both names read the field chosen by videofrom.
     */
    public String getMovie_id() {
        if (videofrom==0){
            return movie_id;
        }else {
            return tvId;
        }
    }

    /**
     * Identical to setTvId, including its need for videofrom to be set first.
     */
    public void setMovie_id(String movie_id) {
        if (videofrom==0){
            this.movie_id = movie_id;
        }else {
            this.tvId = movie_id;
        }
    }
    /**
     * Returns local_address when it has text and otherwise an empty string, so callers never get
     * null; both null and "" yield "".
     */
    public String getAddress() {
        if (!TextUtils.isEmpty(local_address)){
            return local_address ;
        }
        return "";
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getError_Analytical_Info() {
        return error_Analytical_Info;
    }

    public void setError_Analytical_Info(String error_Analytical_Info) {
        this.error_Analytical_Info = error_Analytical_Info;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getSpare1() {
        return Spare1;
    }

    public void setSpare1(long Spare1) {
        this.Spare1 = Spare1;
    }

    public long getSpare2() {
        return Spare2;
    }

    public void setSpare2(long Spare2) {
        this.Spare2 = Spare2;
    }
    public long getSpare3() {
        return Spare3;
    }

    public void setSpare3(long Spare3) {
        this.Spare3 = Spare3;
    }
    public long getSpare4() {
        return Spare4;
    }

    public void setSpare4(long Spare4) {
        this.Spare4 = Spare4;
    }


}
