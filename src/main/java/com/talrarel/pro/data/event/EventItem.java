/*
 * Pairs an event string with the user it concerns, given either as a UserInfo or as a header
 * Bitmap. Each constructor fills only one of the two, so the other stays null until its setter is
 * called, and callers must check whichever one they didn't supply.
 */
package com.talrarel.pro.data.event;

import android.graphics.Bitmap;

import com.talrarel.pro.mvc.model.UserInfo;

public class EventItem {

    private String event;
    private Bitmap userHeader;
    private UserInfo userInfo;

    public EventItem(String event, UserInfo userInfo) {
        this.event = event;
        this.userInfo = userInfo;
    }

    public EventItem(String event, Bitmap userHeader) {
        this.event = event;
        this.userHeader = userHeader;
    }

    public String getEvent() {
        return event;
    }

    public Bitmap getUserHeader() {
        return userHeader;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setUserHeader(Bitmap userHeader) {
        this.userHeader = userHeader;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
