/*
 * Models a listing whose data holds a MovieFilter with type and topic FilterItem lists, plus a
 * list of the Movies20Bean entries defined in MovieListResponse2.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListResponse3 implements Serializable {

    public MovieData data;

    public static class MovieData implements Serializable {

        public MovieFilter filter;
        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list;
    }

    public static class MovieFilter implements Serializable {

        public List<FilterItem> type;
        public List<FilterItem> topic;
    }
}
