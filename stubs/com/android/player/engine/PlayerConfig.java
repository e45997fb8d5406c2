// Stand-in for the player engine's PlayerConfig: settings the app hands to the engine.
package com.android.player.engine;

public class PlayerConfig {
    public static int preload;
}
