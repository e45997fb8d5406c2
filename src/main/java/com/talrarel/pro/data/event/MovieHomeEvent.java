/*
 * Wraps the same nested Movies20Bean type as MovieBeanEvent, under the field name movieHomeBean.
 */
package com.talrarel.pro.data.event;

import com.talrarel.pro.data.bean.MovieListResponse2;

public class MovieHomeEvent {
    public MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieHomeBean;

    public MovieHomeEvent(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movieHomeBean) {
        this.movieHomeBean = movieHomeBean;
    }
}
