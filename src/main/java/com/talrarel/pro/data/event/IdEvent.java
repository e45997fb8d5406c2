/*
 * Wraps one String id, which may be null; no check is made.
 */
package com.talrarel.pro.data.event;

public class IdEvent {
    public String id;

    public IdEvent(String id) {
        this.id = id;
    }
}
