/*
 * Single-method callback that hands an int result back to its caller.
 */
package com.talrarel.pro.util;

public interface IntCallback {
    void onResult(int result);
}
