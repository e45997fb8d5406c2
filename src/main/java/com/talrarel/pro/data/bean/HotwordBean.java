/*
 * Wraps a list of entries, each a title string with an int order.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class HotwordBean implements Serializable {

    public List<HotwordItem> data;

    public static class HotwordItem implements Serializable {

        public String title;
        public int order;
    }
}
