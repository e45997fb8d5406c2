/*
 * The outer class has no fields and only scopes SearchMovieDetailBean2, a flat title entry of
 * fourteen public strings and an int data_type, reused by MovieListResponse and
 * SearchResponseBean.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class SearchResultBean implements Serializable {

    public static class SearchMovieDetailBean2 implements Serializable {

        public String id;
        public String title;
        public String cover;
        public String rate;
        public String sub;
        public String dub;
        public String quality;
        public String age;
        public String finished;
        public String ep;
        public String new_flag;
        public String m_type_2;
        public String ss_eps;
        public String pub_date;
        public int data_type;
    }
}
