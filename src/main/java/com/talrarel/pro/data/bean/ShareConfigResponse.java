/*
 * Models a response whose data holds two load strings, a region_tag, one D2Bean and two
 * GdNstllBean fields, gd_nstll and upgrade, which share a type but are separate fields. Every
 * field is private with a getter; the only setters are setU_product and setU_status on
 * GdNstllBean, so those two strings are the values plain code can change after loading.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ShareConfigResponse implements Serializable {

    /**
     * getData returns null when data was not filled; check it before reading the nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String load1;
        private String load2;
        private String region_tag;
        /**
         * d2, gd_nstll and upgrade may each be null independently, so check each before use.
         */
        private DataBean.D2Bean d2;
        private DataBean.GdNstllBean gd_nstll;
        private DataBean.GdNstllBean upgrade;

        public String getLoad1() {
            return load1;
        }

        public String getLoad2() {
            return load2;
        }

        public String getRegion_tag() {
            return region_tag;
        }

        public DataBean.D2Bean getD2() {
            return d2;
        }

        public DataBean.GdNstllBean getGd_nstll() {
            return gd_nstll;
        }

        public DataBean.GdNstllBean getUpgrade() {
            return upgrade;
        }

        /**
         * Holds an int status and nine strings, all read through getters only.
         */
        public static class D2Bean implements Serializable {

            /**
             * Reads 0 until assigned, so a missing status and a status of 0 look the same.
             */
            private int status;
            private String k1;
            private String s1;
            private String a1;
            private String l1;
            private String b1;
            private String b2;
            private String t1;
            private String t2;
            private String t3;

            public int getStatus() {
                return status;
            }

            public String getK1() {
                return k1;
            }

            public String getS1() {
                return s1;
            }

            public String getA1() {
                return a1;
            }

            public String getL1() {
                return l1;
            }

            public String getB1() {
                return b1;
            }

            public String getB2() {
                return b2;
            }

            public String getT1() {
                return t1;
            }

            public String getT2() {
                return t2;
            }

            public String getT3() {
                return t3;
            }
        }

        /**
         * Holds an int status and ten strings; gd_nstll and upgrade both use this type, so a
         * change to its fields changes the shape of both.
         */
        public static class GdNstllBean implements Serializable {

            private int status;
            private String k1;
            private String a1;
            private String l1;
            private String title;
            private String text;
            private String t3;
            private String t4;
            private String update;
            /**
             * u_product and u_status can be overwritten after loading; setting them on gd_nstll
             * leaves upgrade untouched unless both fields refer to the same object.
             */
            private String u_product;
            /**
             * u_status is text while status is an int; they are separate fields and nothing here
             * keeps them in step.
             */
            private String u_status;

            public int getStatus() {
                return status;
            }

            public String getK1() {
                return k1;
            }

            public String getA1() {
                return a1;
            }

            public String getL1() {
                return l1;
            }

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }

            public String getT3() {
                return t3;
            }

            public String getT4() {
                return t4;
            }

            public String getUpdate() {
                return update;
            }

            public String getU_product() {
                return u_product;
            }

            /**
             * Accepts any string, null included; nothing here validates it.
             */
            public void setU_product(String u_product) {
                this.u_product = u_product;
            }

            public String getU_status() {
                return u_status;
            }

            public void setU_status(String u_status) {
                this.u_status = u_status;
            }
        }
    }
}
