package com.talrarel.pro.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.talrarel.pro.base.BaseActivity2;

/**
 * Plays a stream address straight away with ExoPlayer and its own controls: the player menu's
 * "other player" entries open it with the playing address and the movie's name as title.
 */
public class UrlPlayActivity extends BaseActivity2 {

    private ExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("movieName"));
        StyledPlayerView playerView = new StyledPlayerView(this);
        setContentView(playerView);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("playUrl")));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
