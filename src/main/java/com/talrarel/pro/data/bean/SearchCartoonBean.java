/*
 * Models a search response: data holds related words, a list of SearceAllSearchMovieDetail titles
 * and one TopicData, whose own list holds TopicItem entries. All fields are public, and each list
 * may be null when not filled.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCartoonBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public List<String> rltd_word;
        public List<SearceAllSearchMovieDetail> list;
        public TopicData topic;
    }

    public static class SearceAllSearchMovieDetail implements Serializable {

        public String id;
        public String title;
        public String title_2;
        public String cover;
        public String sub;
        public String dub;
        public String quality;
        public String age;
        public String m_type;
        public String pub_date;
        public String tags;
        public String board;
        public String eps_cnts;
        /**
         * data_type, best, medit and vp are ints that read 0 until assigned, so 0 and absent look
         * the same.
         */
        public int data_type;
        public int best;
        public int medit;
        public int vp;
        /**
         * The element type comes from MovieDetailBean, so serializing a title with a non-null
         * eps_list needs that type to be Serializable too.
         */
        public List<MovieDetailBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
    }

    public static class TopicData implements Serializable {

        public String id;
        public String title;
        public int vp;
        public List<TopicItem> list;
    }

    public static class TopicItem implements Serializable {

        public String id;
        public String title;
        public String cover;
        public int vp;
        public int r18;
    }
}
