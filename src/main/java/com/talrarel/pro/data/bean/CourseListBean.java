/*
 * Wraps a list of items under data. Each item has id, aid, vid, title, content, uname and face
 * strings and a long ctime. The nested HistoryData here is a separate type from the top-level
 * HistoryData class.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class CourseListBean implements Serializable {

    public HistoryData data;

    public static class HistoryData implements Serializable {

        public List<HistoryItem> list;
    }

    public static class HistoryItem implements Serializable {

        public String id;
        public String aid;
        public String vid;
        public String title;
        public String content;
        public String uname;
        public String face;
        public long ctime;
    }
}
