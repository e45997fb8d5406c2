/*
 * Wraps a DataBean with an int total and an ainfo list of Movies20Bean entries. total is kept as
 * given, not computed from the size of ainfo.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieChunkResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int total;
        private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> ainfo;

        public int getTotal() {
            return total;
        }

        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getAinfo() {
            return ainfo;
        }
    }
}
