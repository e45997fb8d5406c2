package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

/**
 * A collected list or topic, stored by LiteOrm in table medialist with movieId in column "mid".
 */
@Table("medialist")
public class MediaListItem implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    public String movieId;
    public String title;
    public String postUrl;
    public String desc;
    public String browser;
    public String data_type;
    public String info_type_2;
    public int total;
    public int videofrom;
    public Date savedate;

    public String getMovieId() {
        return movieId;
    }
}
