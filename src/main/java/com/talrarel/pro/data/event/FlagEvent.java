/*
 * Wraps an int flag with no range check; any int value is accepted.
 */
package com.talrarel.pro.data.event;

public class FlagEvent {
    public int flag;

    public FlagEvent(int flag) {
        this.flag = flag;
    }
}
