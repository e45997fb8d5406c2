/*
 * Holds one int position in a public, non-final field.
 */
package com.talrarel.pro.data.event;

public class ScrollPositionEvent {
    public int position;

    public ScrollPositionEvent(int position) {
        this.position = position;
    }
}
