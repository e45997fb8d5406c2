/*
 * Wraps the notice list and reuses NoticeResponseNew.DataBean as the item type, so this reply and
 * NoticeResponseNew share one notice shape.
 */
package com.talrarel.pro.data.bean.comment;

import com.talrarel.pro.data.bean.NoticeResponseNew;

import java.io.Serializable;
import java.util.List;

public class NoticeResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<NoticeResponseNew.DataBean> list;

        public List<NoticeResponseNew.DataBean> getList() {
            return list;
        }
    }
}
