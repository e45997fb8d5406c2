/*
 * Carries a PlayList and optionally a Song; the one-argument constructor leaves song null, so
 * receivers must check it.
 */
package com.talrarel.pro.data.event;

import com.talrarel.pro.data.bean.Song;
import com.talrarel.pro.data.bean.PlayList;

public class PlayListSongEvent {
    public PlayList playList;
    public Song song;

    public PlayListSongEvent(PlayList playList) {
        this.playList = playList;
    }

    public PlayListSongEvent(PlayList playList, Song song) {
        this.playList = playList;
        this.song = song;
    }
}
