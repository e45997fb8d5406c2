/*
 * Params pairs a key1 string with a val1 string, both read-only. FeaturedResponse holds lists of
 * these.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class FormBean implements Serializable {

    public static class Params implements Serializable {

        private String key1;
        private String val1;

        public String getKey1() {
            return key1;
        }

        public String getVal1() {
            return val1;
        }
    }
}
