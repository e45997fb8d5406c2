/*
 * The outer class has no fields; its nested MovieHomeBean2 holds four public strings, with rate
 * kept as text rather than a number.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class MovieHomeBean implements Serializable {

    public static class MovieHomeBean2 implements Serializable {

        public String id;
        public String title;
        public String cover;
        public String rate;
    }
}
