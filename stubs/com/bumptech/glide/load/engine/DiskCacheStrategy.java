// Stand-in for Glide's DiskCacheStrategy: b keeps downloads in the cache folder, c (none) fetches again.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy b = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy c = new DiskCacheStrategy(false);

    public final boolean cacheSource;

    private DiskCacheStrategy(boolean cacheSource) {
        this.cacheSource = cacheSource;
    }
}
