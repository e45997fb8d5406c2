/*
 * Wraps a login reply's data, which is a fav_plid string and a uid string.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class LoginResult implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String fav_plid;
        public String uid;
    }
}
