/*
 * Holds one int position, given at construction and exposed as a public field.
 */
package com.talrarel.pro.data.event;

public class DeletePositionEvent {
    public int position;

    public DeletePositionEvent(int position) {
        this.position = position;
    }
}
