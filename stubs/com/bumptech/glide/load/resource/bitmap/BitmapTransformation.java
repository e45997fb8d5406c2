// Stand-in for Glide's BitmapTransformation: a change applied to the loaded bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public abstract class BitmapTransformation {
    /**
     * Every call makes a new bitmap, whereas Glide's pool reuses recycled ones.
     */
    private static final BitmapPool POOL = Bitmap::createBitmap;

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(MessageDigest messageDigest);

    public final Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        return transform(POOL, toTransform, outWidth, outHeight);
    }
}
