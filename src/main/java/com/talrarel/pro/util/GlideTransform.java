/*
 * A Glide transformation that scales the source to cover the target size, centres it and paints it
 * with rounded corners into a pooled bitmap. All instances count as equal and share one cache key,
 * which lets Glide reuse cached results across them.
 */
package com.talrarel.pro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to the requested size from its centre and rounds its corners.
 */
public class GlideTransform extends BitmapTransformation {

    private static final byte[] ID = "com.talrarel.pro.util.GlideTransform".getBytes(StandardCharsets.UTF_8);
    private static final float RADIUS_FRACTION = 0.06f;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // The larger factor covers both sides and lets the overflow be cut off, e.g. 200x100 into
        // 100x100 gives scale 1, dx -50 and dy 0.
        float scale = Math.max(outWidth / (float) source.getWidth(), outHeight / (float) source.getHeight());
        float dx = (outWidth - source.getWidth() * scale) / 2f;
        float dy = (outHeight - source.getHeight() * scale) / 2f;

        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // The radius is 6% of the shorter side, e.g. 6 px on a 100x100 output.
        float radius = Math.min(outWidth, outHeight) * RADIUS_FRACTION;
        new Canvas(result).drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideTransform;
    }

    @Override
    public int hashCode() {
        return GlideTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // These bytes name the output in the disk cache, so they must change if the drawing
        // changes, or old cached images will be served.
        messageDigest.update(ID);
    }
}
