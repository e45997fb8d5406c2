/*
 * Nests one Serializable type with no fields inside a class that also has no fields.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class MovieDetailResponse implements Serializable {

    public static class MovieTVSeriesMyflixerDetailEPSBean2 implements Serializable {
    }
}
