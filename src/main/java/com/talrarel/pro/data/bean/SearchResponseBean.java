/*
 * Wraps a DataBean whose ainfo list uses the same SearchMovieDetailBean2 type as MovieListResponse
 * listings.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResponseBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<SearchResultBean.SearchMovieDetailBean2> ainfo;
    }
}
