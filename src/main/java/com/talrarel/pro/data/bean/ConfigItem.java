/*
 * Carries a reply made of a DataBean with two int counters and a list of DataBean3 entries, each
 * holding strings for text, type, color, icon, skin and val. DataBean3 is the only type here with
 * setters, for text, type and color, so its entries can be edited in code as well as read.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ConfigItem implements Serializable {

    private DataBean data;
    /**
     * The item list of the reply; getItemData() and getItemList() both read it.
     */
    private List<DataBean3> itemList;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this bean's own list.
     */
    public List<DataBean3> getItemData() {
        return itemList;
    }

    public List<DataBean3> getItemList() {
        return itemList;
    }

    /**
     * cnts and cur_cnts are primitive ints, so each reads 0 when nothing has set it.
     */
    public static class DataBean implements Serializable {

        private int cnts;
        private int cur_cnts;

        public int getCnts() {
            return cnts;
        }

        public int getCur_cnts() {
            return cur_cnts;
        }
    }

    public static class DataBean3 implements Serializable {

        private String text;
        private String type;
        private String color;
        private String icon;
        private String skin;
        private String val;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIcon() {
            return icon;
        }

        public String getSkin() {
            return skin;
        }

        public String getVal() {
            return val;
        }
    }
}
