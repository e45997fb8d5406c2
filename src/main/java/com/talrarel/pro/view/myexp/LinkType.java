/*
 * Three constants distinguishing a link, a mention and a self reference.
 */
package com.talrarel.pro.view.myexp;

public enum LinkType {

    LINK_TYPE, MENTION_TYPE, SELF
}
