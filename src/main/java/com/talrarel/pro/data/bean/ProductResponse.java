/*
 * Wraps a ProductData whose list holds ProductItem entries of id, title and cover strings; the
 * list may be null when not filled.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ProductResponse implements Serializable {

    public ProductData data;

    public static class ProductData implements Serializable {

        public List<ProductItem> list;
    }

    public static class ProductItem implements Serializable {

        public String id;
        public String title;
        public String cover;
    }
}
