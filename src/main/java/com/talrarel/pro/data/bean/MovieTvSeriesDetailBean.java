/*
 * Declares no members; instances carry no data and serialize with no fields.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class MovieTvSeriesDetailBean implements Serializable {
}
