package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * Stored by LiteOrm in table episoderecord with movieId in column "mid".
 */
@Table("episoderecord")
public class EpisodeRecord implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    private String movieId;

    public String getMovieId() {
        return movieId;
    }
}
