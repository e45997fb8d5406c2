/*
 * Carries one push notice as twenty-three private fields, all Strings except the int type. Getters
 * and setters cover the fields read and changed here, while id, fb_update_time, TTid, eps_num,
 * pid, sid, songname, type, push_type and word are set-only. getNewData gives an independent copy:
 * since every field is a String or an int, the shallow copy from clone shares nothing mutable, so
 * setters on the copy leave the original unchanged.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class PushNoticeBean implements Serializable, Cloneable {

    private String id;
    private String title;
    private String text;
    private String url;
    private String flag;
    private String from;
    private String ctype;
    private String mid;
    private String mname;
    private String eid;
    private String jobid;
    private String fb_Id;
    private String fb_update_time;
    private String TTid;
    private String TTname;
    private String TTeps;
    private String eps_num;
    private String pid;
    private String sid;
    private String songname;
    /**
     * Reads 0 until setType is called; it is the only int field here.
     */
    private int type;
    private String push_type;
    private String word;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getFb_Id() {
        return fb_Id;
    }

    public void setFb_Id(String fb_Id) {
        this.fb_Id = fb_Id;
    }

    public void setFb_update_time(String fb_update_time) {
        this.fb_update_time = fb_update_time;
    }

    public void setTTid(String TTid) {
        this.TTid = TTid;
    }

    public String getTTname() {
        return TTname;
    }

    public void setTTname(String TTname) {
        this.TTname = TTname;
    }

    public String getTTeps() {
        return TTeps;
    }

    public void setTTeps(String TTeps) {
        this.TTeps = TTeps;
    }

    public void setEps_num(String eps_num) {
        this.eps_num = eps_num;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSongname(String songname) {
        this.songname = songname;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * A copy of this notice, for another episode of the same title.
     */
    public PushNoticeBean getNewData() {
        // Object.clone copies every field value into a new object of the same class without
        // running a constructor; it is protected, so the call works here inside the class.
        try {
            return (PushNoticeBean) clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable, so reaching it means that contract
            // was broken; AssertionError keeps the method free of a checked exception.
            throw new AssertionError(e);
        }
    }
}
