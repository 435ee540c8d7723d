package com.belrarix.mrep.exoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.belrarix.mrep.model.PromotionalContentsApiModel;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ParcelHolder;

import java.util.ArrayList;

/**
 * Plays one video, from the download cache when it is there. Opened for a call (an "EventId"
 * extra), it returns the watched time as that presentation's log, as the other viewers do.
 */
public class PlayerActivity extends BaseActivity {

    private ExoPlayer player;
    private final ParcelHolder.Entry watched = new ParcelHolder.Entry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(surfaceView);
        setContentView(root);

        Intent intent = getIntent();
        MediaItem item = PlaybackSource.toMediaItem(intent);
        if (item == null) {
            finish();
            return;
        }
        player = new ExoPlayer.Builder(this, App.videoPlayer.buildRenderersFactory(intent.getBooleanExtra("prefer_extension_decoders", false)))
                .setMediaSourceFactory(new DefaultMediaSourceFactory(App.videoPlayer.buildDataSourceFactory()))
                .build();
        player.setVideoSurfaceView(surfaceView);
        player.setMediaItem(item);
        player.prepare();
        player.play();
        watched.getTimer().start();
        watched.setNote(AppUtils.formatTimestamp(watched.getTimer().getStartTime()));
    }

    @Override
    public void onBackPressed() {
        String eventId = getIntent().getStringExtra("EventId");
        if (!TextUtils.isEmpty(eventId)) {
            setResult(RESULT_OK, buildResult(eventId));
        }
        super.onBackPressed();
    }

    /**
     * The presentation's log: one entry holding the time the video was watched.
     */
    private Intent buildResult(String eventId) {
        watched.getTimer().stop();
        watched.setAddress(AppUtils.formatTimestamp(watched.getTimer().getStopTime()));
        watched.setTimestamp(watched.getTimer().getElapsedMillis());
        PromotionalContentsApiModel.ContentData content = getIntent().getParcelableExtra("Content");
        int contentId = -1;
        int brandId = -1;
        String stage = null;
        String presentationCode = null;
        if (content != null) {
            contentId = content.getContentId();
            brandId = content.getBrandId();
            stage = content.getStage();
            presentationCode = content.getPresentations().get(getIntent().getIntExtra("PresentationIndex", 0)).getPresentationCode();
        }
        watched.setTitle(presentationCode);
        ArrayList<ParcelHolder.Entry> items = new ArrayList<>();
        items.add(new ParcelHolder.Entry(watched, 0));
        ParcelHolder loggedPresentations = new ParcelHolder();
        loggedPresentations.setItems(items);
        loggedPresentations.setHeader(new ParcelHolder.Header(eventId, getIntent().getIntExtra("ProductId", -1), contentId, presentationCode));
        return new Intent()
                .putExtra("LoggedPresentations", loggedPresentations)
                .putExtra("PresentedBrand", brandId)
                .putExtra("PresentedStage", stage);
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
