// Stand-in for the player engine's local proxy cache. It serves a video from the local media
// cache (com.media.cache) when the file is there, else from its address.
package com.android.player;

public class ProxyCache {
    public interface CacheListener {
        void onCacheAvailable(ProxyCache cache, String url);

        void onCacheCompleted(ProxyCache cache);

        void onCacheProgress(ProxyCache cache, int percent, long cachedSize);

        void onCacheSpeedChanged(ProxyCache cache, float speed);

        void onCacheError(ProxyCache cache, String message);
    }
}
