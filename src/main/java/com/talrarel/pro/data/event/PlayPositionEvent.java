/*
 * Wraps an int position; the constructor is the only place it is set here.
 */
package com.talrarel.pro.data.event;

public class PlayPositionEvent {
    public int position;

    public PlayPositionEvent(int position) {
        this.position = position;
    }
}
