/*
 * Outer holder with no fields of its own, nesting a serializable bean with a star name and a cover
 * string.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class CastBean implements Serializable {

    public static class MovieTVSeriesMyflixerDetailBean3 implements Serializable {

        public String star_name;
        public String cover;
    }
}
