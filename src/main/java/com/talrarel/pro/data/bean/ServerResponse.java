/*
 * Wraps two payloads, a list of Data records and one Data2, each read through getters with no
 * setters, so values come from reflection such as deserialization. Data holds three ints, fifteen
 * strings and three booleans; Data2 holds an int value and four strings. Values whose names
 * suggest times, such as expires_date_ms, startTimeMillis and startTime, are Strings, so callers
 * parse them before any arithmetic.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ServerResponse implements Serializable {

    /**
     * getData returns this list itself or null; nothing here substitutes an empty list.
     */
    private List<Data> data;
    private Data2 data2;

    public List<Data> getData() {
        return data;
    }

    public Data2 getData2() {
        return data2;
    }

    public static class Data implements Serializable {

        /**
         * val and value are separate ints; each reads 0 until assigned.
         */
        private int val;
        private int value;
        private int logout;
        private String fid;
        private String master;
        private String pid;
        private String uid;
        private String sub;
        private String mail;
        private String shelf;
        private String app_id;
        private String app_name;
        private String app_os;
        /**
         * A String, not a long: Long.parseLong("1500") gives 1500, while null or non-digit text
         * throws NumberFormatException, so guard the parse.
         */
        private String expires_date_ms;
        private String startTimeMillis;
        private String c1;
        private String c2;
        private String c3;
        /**
         * Three booleans that read false until assigned.
         */
        private boolean bb;
        private boolean tbu;
        private boolean ubt;

        public int getVal() {
            return val;
        }

        public int getValue() {
            return value;
        }

        public int getLogout() {
            return logout;
        }

        public String getFid() {
            return fid;
        }

        public String getMaster() {
            return master;
        }

        public String getPid() {
            return pid;
        }

        public String getUid() {
            return uid;
        }

        public String getSub() {
            return sub;
        }

        public String getMail() {
            return mail;
        }

        public String getShelf() {
            return shelf;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getApp_name() {
            return app_name;
        }

        public String getApp_os() {
            return app_os;
        }

        public String getExpires_date_ms() {
            return expires_date_ms;
        }

        public String getStartTimeMillis() {
            return startTimeMillis;
        }

        public String getC1() {
            return c1;
        }

        public String getC2() {
            return c2;
        }

        public String getC3() {
            return c3;
        }

        public boolean isBb() {
            return bb;
        }

        public boolean isTbu() {
            return tbu;
        }

        public boolean isUbt() {
            return ubt;
        }
    }

    /**
     * Reuses the names value and pid from Data but is a separate type; changing one does not
     * affect the other.
     */
    public static class Data2 implements Serializable {

        private int value;
        private String pid;
        private String t1;
        private String f1;
        /**
         * Kept as a String and null when not filled; parse it before use as a number.
         */
        private String startTime;

        public int getValue() {
            return value;
        }

        public String getPid() {
            return pid;
        }

        public String getT1() {
            return t1;
        }

        public String getF1() {
            return f1;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
