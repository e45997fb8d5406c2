// Stand-in for Connect SDK's MediaPlayer capability of a TV (this fork's LaunchListener adds
// onError2/onError3).
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaPlayer {
    MediaPlayer getMediaPlayer();

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    void getMediaInfo(MediaInfoListener listener);

    class MediaLaunchObject {
    }

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
        void onError2();

        void onError3();
    }

    interface MediaInfoListener extends ResponseListener<MediaInfo> {
    }
}
