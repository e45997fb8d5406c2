// Stand-in for Google Cast's MediaQueueData.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

/**
 * The items cannot be read back, unlike with Cast's getItems.
 */
public class MediaQueueData {
    private final List<MediaQueueItem> items;

    private MediaQueueData(List<MediaQueueItem> items) {
        this.items = items;
    }

    public static class Builder {
        private List<MediaQueueItem> items = new ArrayList<>();

        public Builder setItems(List<MediaQueueItem> items) {
            this.items = new ArrayList<>(items);
            return this;
        }

        public MediaQueueData build() {
            return new MediaQueueData(items);
        }
    }
}
