/*
 * Holds a detail reply. DataBean carries descriptive strings, several ints and longs, an ssn_list
 * of strings and an eps_dict map from string keys to lists of EpisodeBean. Alongside it is a list
 * of ExtraSection, each with id, title and see strings and a list of Movies20Bean entries.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MovieDetailBean2 implements Serializable {

    public DataBean data;
    public List<ExtraSection> list;

    public static class DataBean implements Serializable {

        public String description;
        public String genres;
        public String pub_date;
        public String z_type;
        public String text;
        public String share;
        public String ua;
        public String k1;
        public int k2;
        public int k3;
        public String pl;
        public int logout;
        public long free;
        public long unixt;
        public List<String> ssn_list;
        /**
         * Each string key maps to its own list of EpisodeBean, so the episodes for one key can be
         * fetched directly without scanning the others.
         */
        public Map<String, List<EpisodeBean>> eps_dict;
        public String title;
        public String cover;
        public String dub;
        public String ep;
    }

    public static class ExtraSection implements Serializable {

        public String id;
        public String title;
        public String see;
        public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list;
    }
}
