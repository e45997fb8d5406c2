/*
 * Widens StatusListener with a third callback that also carries a response snippet.
 */
package com.talrarel.pro.network;

public interface ExtendedStatusListener extends StatusListener {
    void onResponse(int state, String messageA, String responseSnippet);
}
