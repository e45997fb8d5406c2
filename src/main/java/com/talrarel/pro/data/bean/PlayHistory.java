/*
 * All fields are public and mutable; movieId is the key the caller sets before saving, since
 * BY_MYSELF assigns nothing, and getMovieId just returns it.
 */
package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * Play position of one title, stored by LiteOrm in table t11 with movieId in column "mid".
 */
@Table("t11")
public class PlayHistory implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String title;
    public String postUrl;
    public int videofrom;
    public String listId;
    public String eps_cnts;
    public String eName;
    /**
     * playProgress is an int while totalPlayProgress is a long, so mixed arithmetic widens to
     * long, and casting the total down wraps above 2147483647.
     */
    public int playProgress;
    public long totalPlayProgress;
    public long Spare1;
    public long Spare2;
    public float FlotSpare1;
    /**
     * Date is mutable and this field is public, so changing the Date object changes this record
     * too.
     */
    public Date savedate;

    public String getMovieId() {
        return movieId;
    }
}
