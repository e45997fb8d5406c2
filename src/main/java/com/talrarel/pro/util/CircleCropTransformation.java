/*
 * Makes images round for Glide. transform hands the source bitmap to circleCrop. circleCrop cuts
 * out the centred square, takes a square ARGB_8888 bitmap from Glide's pool (or allocates one),
 * and paints the square onto it as an anti-aliased circle. equals, hashCode and updateDiskCacheKey
 * give every instance the same identity.
 */
package com.talrarel.pro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransformation extends BitmapTransformation {
    /**
     * Filled once by the static block below and fed unchanged into every disk cache key this class
     * produces.
     */
    private static byte[] idBytes;

    static {
        try {
            idBytes = "com.bumptech.glide.transformations.FillSpace".getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String ID = "com.bumptech.glide.transformations.FillSpace";

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal, which matches the constant hashCode below, so Glide
        // treats them as one transformation.
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return 722809441;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                                         int outHeight) {
        // outWidth and outHeight are not passed on, so the side of the result is the shorter side
        // of the source.
        return circleCrop(pool, toTransform);
    }

    // Crops the centred square of the source and draws it as a circle
    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int size = Math.min(source.getWidth(), source.getHeight());

        // For a 400x300 source, size is 300, x is 50 and y is 0, so the middle 300x300 region is
        // kept.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader bitmap is exactly size by size, so a circle of radius size/2 centred at (r,
        // r) maps one to one onto it and CLAMP only affects the edge pixels.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }
}
