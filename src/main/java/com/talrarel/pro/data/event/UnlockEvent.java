/*
 * An event with no fields, so its type alone is the signal.
 */
package com.talrarel.pro.data.event;

public class UnlockEvent {
}
