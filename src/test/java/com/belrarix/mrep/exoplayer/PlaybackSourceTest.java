package com.belrarix.mrep.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The player intent ActivityLauncher builds from a UriSource is what PlayerActivity plays (PlaybackSource.toMediaItem). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackSourceTest {
    @Test
    public void uriSourceReachesThePlayerAsMediaItem() {
        Uri uri = Uri.parse("http://127.0.0.1/videos/intro.mp4");
        Intent intent = new Intent();
        new PlaybackSource.UriSource(null, uri, null, false, null, null, null, null).applyTo(intent);

        MediaItem item = PlaybackSource.toMediaItem(intent);
        assertEquals(uri, item.localConfiguration.uri);
        assertNull(item.localConfiguration.mimeType);
        assertNull(item.localConfiguration.drmConfiguration);
    }

    @Test
    public void extensionNamesTheStreamType() {
        Intent intent = new Intent();
        new PlaybackSource.UriSource("Talk", Uri.parse("http://127.0.0.1/v/manifest"), "mpd", false, null, null, null, null)
                .applyTo(intent);
        assertEquals(MimeTypes.APPLICATION_MPD, PlaybackSource.toMediaItem(intent).localConfiguration.mimeType);
    }

    @Test
    public void intentWithoutUriPlaysNothing() {
        assertNull(PlaybackSource.toMediaItem(new Intent()));
    }
}
