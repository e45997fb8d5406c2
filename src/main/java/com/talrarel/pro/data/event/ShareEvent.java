/*
 * Field-free marker; receivers act on its type alone.
 */
package com.talrarel.pro.data.event;

public class ShareEvent {
}
