/*
 * An event object holding only a public int flag, which the poster sets after construction.
 */
package com.talrarel.pro.data.event;

public class ProductEvent {

    public int flag;
}
