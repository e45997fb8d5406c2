/*
 * An event carrying one public string in a field named bean.
 */
package com.talrarel.pro.data.event;

public class SeasonEvent {

    public String bean;
}
