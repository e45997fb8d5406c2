// Stand-in for Glide's BitmapPool: get(width, height, config) gives a cleared bitmap to draw into.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);
}
