/*
 * Wraps a single int position passed to its constructor.
 */
package com.talrarel.pro.data.event;

public class SelectPositionEvent {
    public int position;

    public SelectPositionEvent(int position) {
        this.position = position;
    }
}
