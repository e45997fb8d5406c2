package com.talrarel.pro.core.net;

import com.talrarel.pro.network.StatusListener;

/**
 * A StatusListener told apart as success (the reply's message) and failure (the error code).
 */
public interface RequestCallback extends StatusListener {
    void onSuccess(int state, String message);

    void onFailure(int state, String code);

    @Override
    default void onMessageReceived(int state, String message) {
        onSuccess(state, message);
    }

    @Override
    default void onCodeReceived(int state, String code) {
        onFailure(state, code);
    }
}
