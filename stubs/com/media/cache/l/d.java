// Stand-in for the media cache's utilities (l = set the cache key: the file name, under the
// cache folder, of the video to serve next).
package com.media.cache.l;

public class d {
    private static String key;

    public static void l(String cacheKey) {
        key = cacheKey;
    }

    public static String key() {
        return key;
    }
}
