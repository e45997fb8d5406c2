/*
 * Carries a single String in a public field named bean.
 */
package com.talrarel.pro.data.event;

public class TextEvent {
    public String bean;

    public TextEvent(String bean) {
        this.bean = bean;
    }
}
