/*
 * The reply's data block holds mostly int settings, plus strings, two longs, an AdInfo under
 * airplay, a string list, a YoutubePatterns and a HeadLinkBean. DataBean2 declares no fields.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public int brand_ad;
        public int cmdbtn;
        public int xcd_availble;
        public int playlist_reg;
        public int banner_ad_secs;
        public int mreward;
        public int mbanner_secs;
        public int myd;
        public int ad_play_sec;
        public int line_sw_sec;
        public int play_lock_tlimit;
        public String c1;
        public String tel1;
        public long k5;
        public long k12;
        public AdInfo airplay;
        public List<String> s1;
        public YoutubePatterns whale_regular;
        public int inter_screen_ad_secs;
        public HeadLinkBean head_link;
        public int preload;
    }

    public static class DataBean2 implements Serializable {
    }

    /**
     * HeadLinkBean wraps a single string and is reached through DataBean.head_link.
     */
    public static class HeadLinkBean implements Serializable {

        public String link_3;
    }
}
