/*
 * Three nested types that declare no fields and only implement Serializable.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class FlexResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class FlexBean implements Serializable {
        }
    }
}
