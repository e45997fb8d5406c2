/*
 * Movie summary row stored through LiteOrm in table t16 and shown in a multi-type list adapter.
 */
package com.talrarel.pro.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("t16")
public class MovieSummary implements Serializable,MultiItemEntity {

    public static final String COLUMN_MOVIEID="mid";

    /**
     * The key is assigned by the caller, not generated, so id must be set before saving.
     * COLUMN_MOVIEID names its column for queries.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    @Column(COLUMN_MOVIEID)
    public String id;
    public String dub;
    public String sub;
    public String age;
    public String title;
    public String rate;
    public String cover;
    public String quality;
    public String title_2;

    public String new_flag;
    public String ep;
    public String finished;


    @Override
    public int getItemType() {
        return 0;
    }
}
