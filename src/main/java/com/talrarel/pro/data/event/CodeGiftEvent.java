/*
 * An event object holding only a public int flag, which the poster sets after construction.
 */
package com.talrarel.pro.data.event;

public class CodeGiftEvent {

    public int flag;
}
