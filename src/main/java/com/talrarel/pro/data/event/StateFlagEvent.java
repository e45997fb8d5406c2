/*
 * Wraps an int flag, accepted without any range check.
 */
package com.talrarel.pro.data.event;

public class StateFlagEvent {
    public int flag;

    public StateFlagEvent(int flag) {
        this.flag = flag;
    }
}
