/*
 * Stores the playback state of one title next to its display data. The state is an int
 * playProgress and a long totalPlayProgress; the display data covers the sName, eName, rate and
 * eps_cnts strings, a listId and a save date. Because movieId is the primary key, the table holds
 * at most one row per movieId.
 */
package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * Play record of one title, stored by LiteOrm in table movietvhistory with movieId in column "mid".
 */
@Table("movietvhistory")
public class DownloadItem2 implements Serializable {

    /**
     * With BY_MYSELF, LiteOrm does not generate this key, so movieId must be set before the record
     * is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String title;
    public String postUrl;
    public int videofrom;
    public String listId;
    public String eps_cnts;
    public String sName;
    public String eName;
    public String rate;
    public int playProgress;
    public long totalPlayProgress;
    public Date savedate;
    public boolean isSelect;

    public String getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }
}
