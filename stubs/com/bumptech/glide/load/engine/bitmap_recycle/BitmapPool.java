// Stand-in for Glide's BitmapPool: f(width, height, config) gives a bitmap to draw into.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap f(int width, int height, Bitmap.Config config);
}
