package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A cached video, stored by LiteOrm in table downvideobean1. The row id is generated on insert.
 */
@Table("downvideobean1")
public class DownVideoBean implements Serializable {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    private String youtubeId;
    public String error_Analytical_Info;

    public String getYoutubeId() {
        return youtubeId;
    }
}
