/*
 * Each member carries uid, face, master and name as strings with getters only. FamilyPlanActivity
 * copies the public data list straight into its member list.
 */
package com.talrarel.pro.mvc.model;

import java.io.Serializable;
import java.util.List;

/**
 * The accounts of one family plan.
 */
public class UserResponse implements Serializable {

    public List<Data> data;

    public static class Data implements Serializable {

        private String uid;
        private String face;
        private String master;
        private String name;

        public String getUid() {
            return uid;
        }

        public String getFace() {
            return face;
        }

        public String getMaster() {
            return master;
        }

        public String getName() {
            return name;
        }
    }
}
