package com.belrarix.mrep.exoplayer;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.App;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Plays the PlaybackSource in its intent (see ActivityLauncher.buildPlayerIntent), reading cached
 * downloads first. The position is kept across stop/start except for live streams.
 */
public class PlayerActivity extends AppCompatActivity {
    private SurfaceView surfaceView;
    private ExoPlayer player;
    private long startPosition = C.TIME_UNSET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        String name = getIntent().getStringExtra(PlaybackSource.EXTRA_NAME);
        if (name != null) {
            setTitle(name);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    private void initializePlayer() {
        MediaItem mediaItem = PlaybackSource.toMediaItem(getIntent());
        if (mediaItem == null) {
            Toast.makeText(this, R.string.exo_nothing_to_play, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setTunnelingEnabled(getIntent().getBooleanExtra("tunneling", false)));
        player = new ExoPlayer.Builder(this,
                App.videoPlayer.buildMediaItem(getIntent().getBooleanExtra("prefer_extension_decoders", false)))
                .setMediaSourceFactory(new DefaultMediaSourceFactory(App.videoPlayer.buildDataSourceFactory()))
                .setTrackSelector(trackSelector)
                .build();
        player.setVideoSurfaceView(surfaceView);
        player.setMediaItem(mediaItem);
        if (startPosition != C.TIME_UNSET && !getIntent().getBooleanExtra(PlaybackSource.EXTRA_IS_LIVE, false)) {
            player.seekTo(startPosition);
        }
        player.setPlayWhenReady(true);
        player.prepare();
    }

    private void releasePlayer() {
        if (player != null) {
            startPosition = player.getContentPosition();
            player.release();
            player = null;
        }
    }
}
