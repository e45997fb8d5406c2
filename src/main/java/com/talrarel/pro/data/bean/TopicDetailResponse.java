/*
 * Describes one topic: its list of movie entries, a screen filter, a description, a browser string
 * and counts, all reached through getData.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class TopicDetailResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> ainfo;
        private MovieOrTvScreenResponse.MovieOrTVScreenBean2 alist_filter;
        private String desc;
        private String browser;
        /**
         * total is an int, so it reads 0 when the reply leaves it out. The public cover4 and the
         * three int counts below have no getters and are read directly.
         */
        private int total;
        public String cover4;
        public int movies;
        public int series;
        public int others;

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getAinfo() {
            return ainfo;
        }

        public MovieOrTvScreenResponse.MovieOrTVScreenBean2 getAlist_filter() {
            return alist_filter;
        }

        public String getDesc() {
            return desc;
        }

        public String getBrowser() {
            return browser;
        }

        public int getTotal() {
            return total;
        }
    }
}
