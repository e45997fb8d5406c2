/*
 * A flat record of account fields, mostly strings, even for values such as expires_date_ms. val is
 * the only int and bb, tbu and ubt the only booleans, so they read 0 and false when a reply leaves
 * them out.
 */
package com.talrarel.pro.mvc.model;

import java.io.Serializable;

/**
 * The signed-in user and the subscription state the server keeps for the account.
 */
public class UserInfo implements Serializable {

    public String uid;
    public String email;
    public String phone;
    public String user_name;
    public String user_face;
    public String user_gender;
    public String user_birth;
    public String logtype;
    public String msync;
    public String fid;
    public String master;
    public int val;
    public String pid;
    public String pn;
    public String sub;
    public String expires_date_ms;
    public String app_id;
    public String app_name;
    public String app_os;
    public String brand_uid;
    public String brand_mail;
    public String shelf;
    public boolean bb;
    public boolean tbu;
    public boolean ubt;
}
