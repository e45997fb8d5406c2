/*
 * Holds one int position; the field is public and non-final, so holders can change it.
 */
package com.talrarel.pro.data.event;

public class ClickPositionEvent {
    public int position;

    public ClickPositionEvent(int position) {
        this.position = position;
    }
}
