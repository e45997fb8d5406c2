/*
 * Read-only entry with a list of img2 strings and the strings api1, dp, resolution and sword.
 * Nothing in the class sets them, and ModeResponse's Tab1Bean holds a list of these entries.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ModeItem implements Serializable {

    private List<String> img2;
    private String api1;
    private String dp;
    private String resolution;
    private String sword;

    public List<String> getImg2() {
        return img2;
    }

    public String getApi1() {
        return api1;
    }

    public String getDp() {
        return dp;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSword() {
        return sword;
    }
}
