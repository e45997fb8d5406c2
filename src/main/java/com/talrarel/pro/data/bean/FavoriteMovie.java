/*
 * Persists a favourite together with its display strings (dub, sub, quality, age, finished, ep,
 * eps_cnts), a listId and a save date. Because movieId is the primary key, the table holds at most
 * one row per movieId.
 */
package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * A favourite title, stored by LiteOrm in table moviefavorite with movieId in column "mid".
 */
@Table("moviefavorite")
public class FavoriteMovie implements Serializable {

    /**
     * With BY_MYSELF, LiteOrm leaves key assignment to the caller, so movieId must be filled in
     * before the record is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String title;
    public String postUrl;
    public int videofrom;
    public String dub;
    public String sub;
    public String quality;
    public String age;
    public String finished;
    public String ep;
    public String eps_cnts;
    public String listId;
    public Date savedate;

    public String getMovieId() {
        return movieId;
    }

    public String getTitle() {
        return title;
    }
}
