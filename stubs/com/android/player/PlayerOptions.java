// Stand-in for the player engine's PlayerOptions.
package com.android.player;

public class PlayerOptions {
    private boolean cached;

    public PlayerOptions(String name) {
    }

    public PlayerOptions setCached(boolean cached) {
        this.cached = cached;
        return this;
    }
}
