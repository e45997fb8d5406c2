/*
 * Carries one boolean, isPlaying, fixed by the constructor argument.
 */
package com.talrarel.pro.data.event;

public class PlayingStateEvent {
    public boolean isPlaying;

    public PlayingStateEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
