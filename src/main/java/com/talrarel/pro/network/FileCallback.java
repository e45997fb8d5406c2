/*
 * Reports an outcome either as a result File or as a failure message.
 */
package com.talrarel.pro.network;

import java.io.File;

public interface FileCallback {
    void onSuccess(File responseFile);

    void onFailed(String msg);
}
