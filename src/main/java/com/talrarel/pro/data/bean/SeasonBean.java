/*
 * Pairs a num string with an isPlaying flag that is false until set.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class SeasonBean implements Serializable {

    public String num;
    public boolean isPlaying;
}
