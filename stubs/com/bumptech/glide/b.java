// Stand-in for Glide's entry point under its shrunk name: D(Context) is with(Context).
package com.bumptech.glide;

import android.content.Context;

public class b {
    public static RequestManager D(Context context) {
        return Glide.with(context);
    }
}
