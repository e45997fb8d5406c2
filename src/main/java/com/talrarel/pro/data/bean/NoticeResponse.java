/*
 * The outer class has no fields and only scopes DataBean, the row type; DataBean has just two
 * accessors, so id arrives through reflection.
 */
package com.talrarel.pro.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class NoticeResponse implements Serializable {

    /**
     * One system notice, stored by LiteOrm in table notice under its id.
     */
    @Table("notice")
    public static class DataBean implements Serializable {

        /**
         * BY_MYSELF means no generator assigns this key, so each notice must arrive with its own
         * distinct id before saving.
         */
        @PrimaryKey(AssignType.BY_MYSELF)
        private String id;
        private int unread;
        private int push_time;

        /**
         * The only setter, so unread is the one value plain code can change; push_time is
         * read-only.
         */
        public void setUnread(int unread) {
            this.unread = unread;
        }

        public int getPush_time() {
            return push_time;
        }
    }
}
