package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * A title in the watch history list, stored by LiteOrm in table moviehistory with movieId in column "mid".
 */
@Table("moviehistory")
public class FavoriteBean implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String title;
    public String postUrl;
    public int videofrom;
    public Date savedate;
}
