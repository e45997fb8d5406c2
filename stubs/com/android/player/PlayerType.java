// Stand-in for the player engine's PlayerType.
package com.android.player;

public enum PlayerType {
    EXO_PLAYER
}
