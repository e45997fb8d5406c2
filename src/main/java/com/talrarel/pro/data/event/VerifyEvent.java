/*
 * An event carrying the int code passed to its constructor.
 */
package com.talrarel.pro.data.event;

public class VerifyEvent {

    public int code;

    public VerifyEvent(int code) {
        this.code = code;
    }
}
