/*
 * Wraps one response payload: a DataBean with a source string, an int logout that reads 0 until
 * assigned, and a HashMap of string pairs.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.HashMap;

public class MovieDetailResult implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String source;
        public int logout;
        public HashMap<String, String> mheader;
    }
}
