/*
 * Holds one page of show items in the public data list; every item field is a string, read mostly
 * through getters.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ShowPage implements Serializable {

    public List<ShowItem> data;

    public static class ShowItem implements Serializable {

        private String id;
        private String title;
        private String cover;
        private String rate;
        private String sub;
        private String dub;
        private String quality;
        private String age_flag;
        private String ep_state;
        private String new_flag;
        /**
         * finished is public and has no getter, and rate is the only field with a setter, so
         * callers can replace the rating after loading.
         */
        public String finished;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getSub() {
            return sub;
        }

        public String getDub() {
            return dub;
        }

        public String getQuality() {
            return quality;
        }

        public String getAge_flag() {
            return age_flag;
        }

        public String getEp_state() {
            return ep_state;
        }

        public String getNew_flag() {
            return new_flag;
        }
    }
}
