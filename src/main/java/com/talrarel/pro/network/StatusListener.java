/*
 * Callbacks that pair an int state with either a message or a code string.
 */
package com.talrarel.pro.network;

public interface StatusListener {
    void onMessageReceived(int state, String message);

    void onCodeReceived(int state, String code);
}
