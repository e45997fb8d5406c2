/*
 * Wraps a DataBean whose single resolution string stays null until assigned.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ResolutionBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String resolution;
    }
}
