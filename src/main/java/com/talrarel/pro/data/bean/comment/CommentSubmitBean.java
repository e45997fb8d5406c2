/*
 * Wraps a single CommentBean under data, readable only through a getter.
 */
package com.talrarel.pro.data.bean.comment;

import java.io.Serializable;

public class CommentSubmitBean implements Serializable {

    private CommentBean data;

    public CommentBean getData() {
        return data;
    }
}
