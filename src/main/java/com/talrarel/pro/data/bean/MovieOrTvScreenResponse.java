/*
 * Response shape for a filter screen: status and msg, plus data holding filter option groups and
 * two result lists.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieOrTvScreenResponse implements Serializable {

    public int status;
    public String msg;
    public MovieOrTVScreenBean1 data;

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * MovieOrTvScreenResponse instance.
     */
    public class MovieOrTVScreenBean1 implements Serializable {

        public String data_type;
        public MovieOrTVScreenBean2 filter;
        public MovieOrTVScreenBean2 filter_tt;
        public List<SearchResultBean.SearchMovieDetailBean2> ainfo;
        public List<SearchResultBean.SearchMovieDetailBean2> minfo;

    }

    public class MovieOrTVScreenBean2 implements Serializable {
        public List<FilterItem> type;
        public List<FilterItem> genre;
        public List<FilterItem> country;
        public List<FilterItem> pub;
        public List<FilterItem> orderby;
        public List<FilterItem> g2;
    }
}
