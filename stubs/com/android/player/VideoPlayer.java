// Stand-in for the player engine's VideoPlayer: a thin wrapper over a real ExoPlayer that loads
// over HTTP with the given user agent and reports transfers to the given listener.
package com.android.player;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;

public class VideoPlayer extends b {
    private ProxyCache.CacheListener cacheListener;

    public VideoPlayer(Activity activity, PlayerType type, PlayerOptions options, TransferListener transferListener,
                       String userAgent, DefaultRenderersFactory renderersFactory) {
        super(new ExoPlayer.Builder(activity, renderersFactory)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(activity,
                        new DefaultHttpDataSource.Factory().setUserAgent(userAgent))
                        .setTransferListener(transferListener)))
                .build());
    }

    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /** The engine's media player, which the subtitle engine follows. */
    public ExoPlayer getMediaPlayer() {
        return exoPlayer;
    }

    /** Buffered percentage and content position of what is playing. */
    public ExoPlayer playbackInfo() {
        return exoPlayer;
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    public void setEventListener(Player.Listener listener) {
        exoPlayer.addListener(listener);
    }

    public void removeListener(Player.Listener listener) {
        exoPlayer.removeListener(listener);
    }

    public void setSource(Context context, Uri uri) {
        exoPlayer.setMediaItem(MediaItem.fromUri(uri));
    }

    public void setMediaUri(Context context, Uri uri) {
        exoPlayer.setMediaItem(MediaItem.fromUri(uri));
    }

    public void setCacheListener(ProxyCache.CacheListener listener) {
        cacheListener = listener;
    }

    /**
     * Plays through the local cache: the cached file when the media cache holds it (then the cache
     * is complete), else the address itself. The listener gets the address to play.
     */
    public void playCached(String url) {
        File file = com.media.cache.f.l().c();
        String playUrl = file != null && file.isFile() ? Uri.fromFile(file).toString() : url;
        if (cacheListener != null) {
            ProxyCache cache = new ProxyCache();
            cacheListener.onCacheAvailable(cache, playUrl);
            if (!playUrl.equals(url)) {
                cacheListener.onCacheCompleted(cache);
            }
        }
    }

    public void prepare() {
        exoPlayer.prepare();
    }

    public void start() {
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
    }

    public void stop() {
        exoPlayer.stop();
    }

    public void release() {
        exoPlayer.release();
    }
}
