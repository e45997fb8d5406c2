/*
 * Holds an int res, defaulting to 0, and a String id, defaulting to null, with plain accessors.
 */
package com.talrarel.pro.data.bean.comment;

public class CommentResult {

    private int res;
    private String id;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
