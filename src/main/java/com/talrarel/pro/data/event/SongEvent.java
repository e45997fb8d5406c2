/*
 * Holds one Song reference in a public field, possibly null.
 */
package com.talrarel.pro.data.event;

import com.talrarel.pro.data.bean.Song;

public class SongEvent {

    public Song song;

    public SongEvent(Song song) {
        this.song = song;
    }
}
