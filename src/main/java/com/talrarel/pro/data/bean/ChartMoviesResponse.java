/*
 * Wraps one list of movie entries of the shared Movies20Bean type, read through getData.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChartMoviesResponse implements Serializable {

    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> data;

    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }
}
