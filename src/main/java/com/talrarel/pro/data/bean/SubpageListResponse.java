/*
 * Pairs a product's ProductResponse.ProductData with its list of subpages, each subpage holding a
 * title and an order kept as strings.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class SubpageListResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public ProductResponse.ProductData data;
        public List<SubpageItem> subpage;
    }

    public static class SubpageItem implements Serializable {

        public String title;
        public String order;
    }
}
