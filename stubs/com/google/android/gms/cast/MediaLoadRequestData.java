// Stand-in for Google Cast's MediaLoadRequestData.
package com.google.android.gms.cast;

/**
 * Holds the queue data, the autoplay flag and the start time, but unlike the Google Cast class it
 * offers no getters to read them back.
 */
public class MediaLoadRequestData {
    private final MediaQueueData queueData;
    private final Boolean autoplay;
    private final long currentTime;

    private MediaLoadRequestData(Builder builder) {
        queueData = builder.queueData;
        autoplay = builder.autoplay;
        currentTime = builder.currentTime;
    }

    public static class Builder {
        private MediaQueueData queueData;
        private Boolean autoplay = Boolean.TRUE;
        private long currentTime;

        public Builder setQueueData(MediaQueueData queueData) {
            this.queueData = queueData;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData(this);
        }
    }
}
