/*
 * An event carrying a season string, which its constructor sets.
 */
package com.talrarel.pro.data.event;

public class SeasonChangeEvent {

    public String season;

    public SeasonChangeEvent(String season) {
        this.season = season;
    }
}
