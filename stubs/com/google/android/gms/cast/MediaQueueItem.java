// Stand-in for Google Cast's MediaQueueItem.
package com.google.android.gms.cast;

/**
 * The values are only stored. Cast's MediaQueueItem has getters such as getMedia and getAutoplay.
 */
public class MediaQueueItem {
    private final MediaInfo media;
    private final boolean autoplay;
    private final double preloadTime;

    private MediaQueueItem(Builder builder) {
        media = builder.media;
        autoplay = builder.autoplay;
        preloadTime = builder.preloadTime;
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay = true;
        private double preloadTime;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            this.preloadTime = preloadTime;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(this);
        }
    }
}
