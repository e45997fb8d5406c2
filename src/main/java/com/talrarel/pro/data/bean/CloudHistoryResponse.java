/*
 * Declares one history entry inside two outer classes that have no fields: aid and vid strings, a
 * title, a cover, an int pltime and a long dtime.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class CloudHistoryResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class Tab1Bean implements Serializable {

            public String aid;
            public String vid;
            public String title;
            public String cover;
            public int pltime;
            public long dtime;
        }
    }
}
