/*
 * Declares one collected entry inside two outer classes that have no fields: aid_id and ast_id
 * strings, a title, a cover, a ttype string and an int cnt.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class CollectListResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class Tab1Bean implements Serializable {

            public String aid_id;
            public String ast_id;
            public String title;
            public String cover;
            public String ttype;
            public int cnt;
        }
    }
}
