/*
 * Serializable record of an ad entry whose fields are all strings; BannerBean's data block holds
 * one under airplay.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class AdInfo implements Serializable {

    public String name;
    public String logo;
    public String l1;
    public String l2;
    public String bundleid;
    public String price;
    public String unitPrice;
    public String currency;
    public String d1;
    public String h1;
    public String h2;
    public String y1;
    public String t1;
}
