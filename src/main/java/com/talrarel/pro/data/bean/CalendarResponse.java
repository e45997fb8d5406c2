/*
 * List of calendar days, each with three read-only date strings and one settable select flag.
 * getData() returns the held list itself, which is null when none was set.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class CalendarResponse implements Serializable {

    private List<CalendarDay> data;

    public List<CalendarDay> getData() {
        return data;
    }

    public static class CalendarDay implements Serializable {

        private String date;
        private String date_month;
        private String date_week;
        private boolean select;

        public String getDate() {
            return date;
        }

        public String getDate_month() {
            return date_month;
        }

        public String getDate_week() {
            return date_week;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * select is the only field with a setter; the date strings keep the values the object was
         * built with.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
