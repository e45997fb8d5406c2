/*
 * Callback pair that billing calls use to report a result and then completion.
 */
package com.talrarel.pro.billing;

public interface ResultListener {
    void onSuccess(Object object);
    void onFinish(Object object);
}
