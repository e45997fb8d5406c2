/*
 * Callback that delivers one int result to its listener.
 */
package com.talrarel.pro.listener;

public interface IntCallback {
    void onResult(int v);
}
