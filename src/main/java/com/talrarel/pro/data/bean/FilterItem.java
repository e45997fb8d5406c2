/*
 * One choice with an id, a title and an isselect flag, all public fields.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class FilterItem implements Serializable {

    public String id;
    public String title;
    public boolean isselect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
