/*
 * Requests music-stream focus when a callback is set and maps later focus changes onto that
 * callback's play and pause; abandonAudioFocus gives the focus back.
 */
package com.talrarel.pro.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio focus for the player: losing it pauses, getting it back plays again.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private AudioFocusCallback callback;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Sets the callback and asks for the focus.
     */
    public void setCallback(AudioFocusCallback callback) {
        // The callback is stored before the request so that a change delivered right after it
        // finds a target.
        this.callback = callback;
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void abandonAudioFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (callback == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            callback.play();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            callback.pause();
        }
    }

    public interface AudioFocusCallback {
        void pause();

        void play();
    }
}
