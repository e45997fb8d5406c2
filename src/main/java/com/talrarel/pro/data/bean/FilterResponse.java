/*
 * Nests an entry with a title and a select flag inside two classes that have no fields. Unlike
 * FeaturedResponse's FlexBean, this select has no setter.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class FilterResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class FlexBean implements Serializable {

            private String title;
            private boolean select;

            public String getTitle() {
                return title;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
