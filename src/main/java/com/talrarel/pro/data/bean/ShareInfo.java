/*
 * Carries a status string and a DataBean of share settings, both read only through getters, since
 * the class has no setters or constructor.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holds twenty strings in link and text pairs, one pair per share option, with the lock pairs
     * numbered 1 and 2 in their text names. Nothing in the code sets them, so each keeps whatever
     * a deserializer writes into the field, and a missing key leaves null.
     */
    public static class DataBean implements Serializable {

        private String app_link;
        private String app_text;
        private String appm_link;
        private String appm_text;
        private String app7_link;
        private String app7_text;
        private String appm7_link;
        private String appm7_text;
        private String mlink;
        private String mtext;
        private String mlocklink;
        private String mlockText1;
        private String ttlink;
        private String tttext;
        private String ttlocklink;
        private String ttlockText2;
        private String song_link;
        private String song_text;
        private String topic_link;
        private String topic_text;

        public String getApp_link() {
            return app_link;
        }

        public String getApp_text() {
            return app_text;
        }

        public String getAppm_link() {
            return appm_link;
        }

        public String getAppm_text() {
            return appm_text;
        }

        public String getApp7_link() {
            return app7_link;
        }

        public String getApp7_text() {
            return app7_text;
        }

        public String getAppm7_link() {
            return appm7_link;
        }

        public String getAppm7_text() {
            return appm7_text;
        }

        public String getMlink() {
            return mlink;
        }

        public String getMtext() {
            return mtext;
        }

        public String getMlocklink() {
            return mlocklink;
        }

        /**
         * This getter has a lowercase letter right after get, unlike most getters here, and so
         * does getttlockText2; callers must use both names as written.
         */
        public String getmlockText1() {
            return mlockText1;
        }

        public String getTtlink() {
            return ttlink;
        }

        public String getTttext() {
            return tttext;
        }

        public String getTtlocklink() {
            return ttlocklink;
        }

        public String getttlockText2() {
            return ttlockText2;
        }

        public String getSong_link() {
            return song_link;
        }

        public String getSong_text() {
            return song_text;
        }

        public String getTopic_link() {
            return topic_link;
        }

        public String getTopic_text() {
            return topic_text;
        }
    }
}
