/*
 * Describes one page of comments: a length kept as a string, a list of words and the CommentBean
 * entries. Callers reach each of them through getData and then a getter.
 */
package com.talrarel.pro.data.bean.comment;

import java.io.Serializable;
import java.util.List;

public class CommentListResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String len;
        private List<String> word;
        private List<CommentBean> listData;

        public String getLen() {
            return len;
        }

        public List<String> getWord() {
            return word;
        }

        public List<CommentBean> getListData() {
            return listData;
        }
    }
}
