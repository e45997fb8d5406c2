package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * A searched word, stored by LiteOrm in table searchkeyword with the word as key.
 */
@Table("searchkeyword")
public class SearchKeyword implements Serializable {

    @PrimaryKey(AssignType.BY_MYSELF)
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
