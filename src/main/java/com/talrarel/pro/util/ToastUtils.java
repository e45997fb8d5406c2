/*
 * Shows a short toast with the message and silently drops any exception thrown while creating or
 * showing it.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
