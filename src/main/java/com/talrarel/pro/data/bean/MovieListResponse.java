/*
 * Models a listing response: data holds a FilterOptions of six FilterItem lists and a list of
 * SearchResultBean.SearchMovieDetailBean2 entries, any of which may be null when not filled.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieListResponse implements Serializable {

    public MovieListData data;

    public static class MovieListData implements Serializable {

        public FilterOptions filter;
        /**
         * Shares its element type with SearchResponseBean.DataBean.ainfo, so a change to that
         * class affects both responses.
         */
        public List<SearchResultBean.SearchMovieDetailBean2> list;
    }

    public static class FilterOptions implements Serializable {

        public List<FilterItem> type;
        public List<FilterItem> genres;
        public List<FilterItem> year;
        public List<FilterItem> season;
        public List<FilterItem> lang_type;
        public List<FilterItem> order_by;
    }
}
