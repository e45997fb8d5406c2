/*
 * Read-only bean of three strings, id, eid and eps. It has no setters, so nothing in the class
 * itself fills them.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class EpisodeUpdate implements Serializable {

    private String id;
    private String eid;
    private String eps;

    public String getId() {
        return id;
    }

    public String getEid() {
        return eid;
    }

    public String getEps() {
        return eps;
    }
}
