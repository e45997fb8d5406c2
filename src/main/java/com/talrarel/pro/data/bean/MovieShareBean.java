/*
 * Wraps a DataBean of two public strings and one long, which reads 0 until assigned.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class MovieShareBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String dub6;
        public String ost6;
        public long k5;
    }
}
