/*
 * Describes a theme by its title, icon, link, style and previews, which come as a list plus one
 * extra string; isSelect marks the chosen theme.
 */
package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.List;

/**
 * One theme, stored by LiteOrm in table themes under its id.
 */
@Table("themes")
public class ThemeBean implements Serializable {

    /**
     * With BY_MYSELF, LiteOrm does not generate the key, so id must be set before a theme is
     * saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public String id;
    public String title;
    public String vp;
    public String icon;
    public String link;
    public String style;
    public List<String> preview;
    public String preview2;
    public boolean isSelect;
}
