/*
 * Wraps a DataBean that splits its results into three lists, movies_info, tvshow_info and
 * stars_info, all of the shared Movies20Bean type, plus an int total. total is its own field, so
 * it is not computed from the sizes of the lists here.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class MoreDataResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies_info;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tvshow_info;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars_info;
        /**
         * total is a primitive int, so it reads 0 when it is not set.
         */
        private int total;

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getMovies_info() {
            return movies_info;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getTvshow_info() {
            return tvshow_info;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getStars_info() {
            return stars_info;
        }

        public int getTotal() {
            return total;
        }
    }
}
