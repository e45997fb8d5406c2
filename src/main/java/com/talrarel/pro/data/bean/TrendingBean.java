/*
 * Holds the trending search keywords, each wrapped in an object with a single key_word string.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class TrendingBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<MovieSearchHotBean2> trending;
    }

    public static class MovieSearchHotBean2 implements Serializable {

        public String key_word;
    }
}
