/*
 * Wraps one int, mCount, passed in through the only constructor.
 */
package com.talrarel.pro.data.event;

public class CountEvent {
    public int mCount;

    public CountEvent(int mCount) {
        this.mCount = mCount;
    }
}
