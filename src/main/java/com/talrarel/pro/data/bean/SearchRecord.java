/*
 * Holds twelve private strings and one public string, finished. The key id and the other private
 * fields are read through getters, fid is write-only through setFid, and finished is read and
 * written directly. No setter exists for id, so it must be filled by deserialization or reflection
 * before LiteOrm can save under BY_MYSELF.
 */
package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A title shown from search, stored by LiteOrm in table searchrecord with its id in column "mid".
 */
@Table("searchrecord")
public class SearchRecord implements Serializable {

    /**
     * LiteOrm does not generate this key, so each record needs its own id; two records with the
     * same id cannot be kept as separate rows.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("mid")
    private String id;
    private String title;
    private String cover;
    private String type;
    private String eid;
    private String eps;
    private String sub;
    private String dub;
    private String quality;
    private String age;
    private String ep;
    public String finished;
    /**
     * Set-only in this class: setFid writes it and no getter reads it back.
     */
    private String fid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getType() {
        return type;
    }

    public String getEid() {
        return eid;
    }

    public String getEps() {
        return eps;
    }

    public String getSub() {
        return sub;
    }

    public String getDub() {
        return dub;
    }

    public String getQuality() {
        return quality;
    }

    public String getAge() {
        return age;
    }

    public String getEp() {
        return ep;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
