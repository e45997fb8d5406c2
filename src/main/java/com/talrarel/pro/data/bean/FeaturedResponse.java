/*
 * Describes a featured reply. DataBean carries a flag string, a list of FlexBean entries and a
 * gi_lst list of SearchRecord items. Each FlexBean holds id, title, api, dp_type and bgcolor
 * strings, a list of FormBean.Params key and value pairs, and a select flag.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeaturedResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String flag;
        private List<DataBean.FlexBean> flex;
        private List<SearchRecord> gi_lst;

        public String getFlag() {
            return flag;
        }

        public List<DataBean.FlexBean> getFlex() {
            return flex;
        }

        public List<SearchRecord> getGi_lst() {
            return gi_lst;
        }

        /**
         * select is the only field here with a setter, so it can be toggled in code while every
         * other field is read-only through this class.
         */
        public static class FlexBean implements Serializable {

            private String id;
            private String title;
            private String api;
            private String dp_type;
            private String bgcolor;
            private ArrayList<FormBean.Params> params;
            private boolean select;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getApi() {
                return api;
            }

            public String getDp_type() {
                return dp_type;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            /**
             * Returns the ArrayList itself, so callers see and can change the bean's own params
             * list.
             */
            public ArrayList<FormBean.Params> getParams() {
                return params;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
