/*
 * Bundles an int type with one SearchCartoonBean title and one topic group; either payload may be
 * null.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ResultItem implements Serializable {

    public int type;
    public SearchCartoonBean.SearceAllSearchMovieDetail mdData;
    public SearchCartoonBean.TopicData topicdata;
}
