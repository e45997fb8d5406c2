// Stand-in for Glide's DiskCacheStrategy: b keeps downloads in the cache folder, NONE fetches again.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy b = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);

    public final boolean cacheSource;

    private DiskCacheStrategy(boolean cacheSource) {
        this.cacheSource = cacheSource;
    }
}
