/*
 * DataBean holds the top-level list. Each HistoryItem carries an id, a title, a j_title, a cover,
 * an int len and its own list of HistoryItem, so items can nest to any depth.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryData implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<HistoryItem> list;
    }

    public static class HistoryItem implements Serializable {

        public String id;
        public String title;
        public String j_title;
        public String cover;
        public int len;
        public List<HistoryItem> list;
    }
}
