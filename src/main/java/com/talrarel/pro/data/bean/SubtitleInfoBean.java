/*
 * Holds a list of subtitle entries. Each entry has language names, two subtitle strings, forward
 * and delay values in double and int pairs, and an isSclect flag.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class SubtitleInfoBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<MovieSubittleInfoBean2> subtitle;
    }

    public static class MovieSubittleInfoBean2 implements Serializable {

        public String lang;
        public String l_short;
        public String l_display;
        public String t_name;
        public String sub;
        public String sub1;
        public double mflx_forward;
        public int mflx_delay;
        public double m123_forward;
        public int m123_delay;
        public boolean isSclect;
    }
}
