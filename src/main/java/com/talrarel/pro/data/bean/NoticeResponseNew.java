/*
 * Defines the message-box row type that LiteOrm stores. The outer class has no fields; DataBean
 * holds sixteen strings including its key, three ints and a boolean. Getters expose most fields,
 * while setters exist only for flag, jobid, push_time, unread, commentReadStatus and select, the
 * values plain code may change after loading. It is a separate type from NoticeResponse.DataBean
 * despite the shared name and the push_time and unread fields.
 */
package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class NoticeResponseNew implements Serializable {

    /**
     * One message-box notice, stored by LiteOrm in table noticenew under its id.
     */
    @Table("noticenew")
    public static class DataBean implements Serializable {

        private String aid;
        private String v_id;
        private String a_type;
        private String uid;
        private String uname;
        private String cover;
        private String title;
        private String TTname;
        private String url;
        private String content;
        private String content1;
        /**
         * date is an unparsed String, separate from the int push_time.
         */
        private String date;
        private String root_id;
        private String flag;
        private String jobid;
        private int push_time;
        private int unread;
        /**
         * Set-only here: setCommentReadStatus writes it and no getter reads it back in this class.
         */
        private int commentReadStatus;
        /**
         * A boolean that is false on a new object; isSelect and setSelect read and toggle it.
         */
        private boolean select;
        /**
         * Declared last but still the key: BY_MYSELF leaves assigning id to the caller, and id has
         * no setter, so it must be filled by deserialization or reflection before saving.
         */
        @PrimaryKey(AssignType.BY_MYSELF)
        private String id;

        public String getAid() {
            return aid;
        }

        public String getV_id() {
            return v_id;
        }

        public String getA_type() {
            return a_type;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getTTname() {
            return TTname;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getContent1() {
            return content1;
        }

        public String getDate() {
            return date;
        }

        public String getRoot_id() {
            return root_id;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getJobid() {
            return jobid;
        }

        public void setJobid(String jobid) {
            this.jobid = jobid;
        }

        public int getPush_time() {
            return push_time;
        }

        /**
         * push_time is an int, so a long cast in wraps above 2147483647; for example 2147483648L
         * becomes -2147483648.
         */
        public void setPush_time(int push_time) {
            this.push_time = push_time;
        }

        public int getUnread() {
            return unread;
        }

        /**
         * No range check; any int, negative included, is stored as given.
         */
        public void setUnread(int unread) {
            this.unread = unread;
        }

        public void setCommentReadStatus(int commentReadStatus) {
            this.commentReadStatus = commentReadStatus;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }
    }
}
