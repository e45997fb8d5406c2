/*
 * Reply holding a status and a user data block; UserSession.saveLogin takes data.uid as the
 * signed-in id when it is non-empty.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ApiResponse2 implements Serializable {

    public int status;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String fid;
        public String master;
        public int val;
        public String pid;
        public String fav_plid;
        public String appname;
        public String iconlink;
        public String uid;
    }
}
