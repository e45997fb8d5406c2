/*
 * Carries one Movies20Bean, the nested item type of MovieListResponse2, in a public field.
 */
package com.talrarel.pro.data.event;

import com.talrarel.pro.data.bean.MovieListResponse2;

public class MovieBeanEvent {
    public MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean;

    public MovieBeanEvent(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean) {
        this.bean = bean;
    }
}
