// Stand-in for the player engine's base player (shrunk name b; o() = the ExoPlayer it drives).
package com.android.player;

import com.google.android.exoplayer2.ExoPlayer;

public class b {
    protected final ExoPlayer exoPlayer;

    protected b(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public ExoPlayer o() {
        return exoPlayer;
    }

    public long getDuration() {
        return exoPlayer.getDuration();
    }

    public void seekTo(long positionMs) {
        exoPlayer.seekTo(positionMs);
    }
}
