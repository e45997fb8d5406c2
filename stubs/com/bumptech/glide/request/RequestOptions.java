// Stand-in for Glide's RequestOptions: placeholder, error and fallback images, transformations and
// the disk cache choice. C() is a shrunk option (memory cache), which this stand-in does not keep.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {
    public int placeholder;
    public int error;
    public int fallback;
    public DiskCacheStrategy diskCacheStrategy;
    public final List<BitmapTransformation> transformations = new ArrayList<>();

    public static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        RequestOptions options = new RequestOptions();
        options.transformations.add(transformation);
        return options;
    }

    public RequestOptions C() {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public void apply(RequestOptions other) {
        if (other.placeholder != 0) placeholder = other.placeholder;
        if (other.error != 0) error = other.error;
        if (other.fallback != 0) fallback = other.fallback;
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        transformations.addAll(other.transformations);
    }
}
