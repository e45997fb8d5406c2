/*
 * Holds an int status and a DataBean of settings. DataBean has two public ints, prize_video_time
 * and search_union, and four tab beans. Tab1Bean carries a msg and a list of ModeItem, Tab5Bean
 * and Tab7Bean each hold one resolution string, and Tab9Bean holds resolution together with
 * resolution_tmp, resolution_tmp_tt, morder and torder.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ModeResponse implements Serializable {

    /**
     * status is a primitive int, so it reads 0 when nothing has set it.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public int prize_video_time;
        public int search_union;
        /**
         * The tab beans are private with getters only, while the two int fields above are public
         * and can be written directly.
         */
        private DataBean.Tab1Bean tab1;
        private DataBean.Tab5Bean tab5;
        private DataBean.Tab7Bean tab7;
        private DataBean.Tab9Bean tab9;

        public DataBean.Tab1Bean getTab1() {
            return tab1;
        }

        public DataBean.Tab5Bean getTab5() {
            return tab5;
        }

        public DataBean.Tab7Bean getTab7() {
            return tab7;
        }

        public DataBean.Tab9Bean getTab9() {
            return tab9;
        }

        public static class Tab1Bean implements Serializable {

            private String msg;
            private List<ModeItem> data;

            public String getMsg() {
                return msg;
            }

            public List<ModeItem> getData() {
                return data;
            }
        }

        public static class Tab5Bean implements Serializable {

            public String resolution;
        }

        public static class Tab7Bean implements Serializable {

            public String resolution;
        }

        public static class Tab9Bean implements Serializable {

            public String resolution;
            public String resolution_tmp;
            public String resolution_tmp_tt;
            public String morder;
            public String torder;
        }
    }
}
