/*
 * Declares a sub-entry made of an sid and a title. The two outer classes add no fields and only
 * hold SubBean, which ChannelDetailResponse sections reuse.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ChartConfigResponse implements Serializable {

    public static class ConfBean implements Serializable {

        public static class SubBean implements Serializable {

            private String sid;
            private String title;

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
