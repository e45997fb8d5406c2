/*
 * Wraps a list of ListItem entries. Each entry has id, title, cover, eps, type and time strings
 * and an int order. Only time and order can be written; every other field is private with a getter
 * only.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ListResponse implements Serializable {

    private List<ListItem> data;

    public List<ListItem> getData() {
        return data;
    }

    public static class ListItem implements Serializable {

        private String id;
        private String title;
        private String cover;
        private String eps;
        private String type;
        private String time;
        private int order;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getEps() {
            return eps;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        /**
         * Replaces the stored time string in place, so later calls to getTime return the new
         * value.
         */
        public void setTime(String time) {
            this.time = time;
        }

        /**
         * order has a setter but no getter, so it can be written here but not read back through
         * this class.
         */
        public void setOrder(int order) {
            this.order = order;
        }
    }
}
