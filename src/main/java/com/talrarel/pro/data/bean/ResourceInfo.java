/*
 * Wraps a DataBean of six public strings, three named by resolution and three others; each is null
 * until assigned, so check before use.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ResourceInfo implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String v_1080p;
        public String v_720p;
        public String v_360p;
        public String mflx_fast;
        public String mflx_vid;
        public String cflink;
    }
}
