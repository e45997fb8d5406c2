/*
 * Wraps a single int position in a public field set by its constructor.
 */
package com.talrarel.pro.data.event;

public class ChangePositionEvent {
    public int position;

    public ChangePositionEvent(int position) {
        this.position = position;
    }
}
