package com.belrarix.mrep.exoplayer;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Util;

/**
 * What PlayerActivity is asked to play, written into its intent by applyTo.
 */
public abstract class PlaybackSource {

    static final String EXTRA_NAME = "name";
    static final String EXTRA_URI = "uri";
    static final String EXTRA_EXTENSION = "extension";

    public abstract void applyTo(Intent intent);

    /**
     * The media item PlayerActivity plays from an intent applyTo wrote; null without an address. An
     * extension of a streaming format (mpd, m3u8, ism) names its type.
     */
    public static MediaItem toMediaItem(Intent intent) {
        String uri = intent.getStringExtra(EXTRA_URI);
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(uri));
        String extension = intent.getStringExtra(EXTRA_EXTENSION);
        if (!TextUtils.isEmpty(extension)) {
            item.setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentTypeForExtension(extension)));
        }
        return item.build();
    }

    /**
     * One media address with its optional display name and file extension (for an address that
     * does not tell the format). The player here plays plain files: the live flag, DRM scheme, ad
     * tag, stereo mode and subtitle address callers may give are not used.
     */
    public static class UriSource extends PlaybackSource {
        private final String name;
        private final Uri uri;
        private final String extension;

        public UriSource(String name, Uri uri, String extension, boolean isLive, String drmScheme,
                         String adTagUri, String sphericalStereoMode, String subtitleUri) {
            this.name = name;
            this.uri = uri;
            this.extension = extension;
        }

        @Override
        public void applyTo(Intent intent) {
            intent.putExtra(EXTRA_NAME, name);
            intent.putExtra(EXTRA_URI, uri == null ? null : uri.toString());
            intent.putExtra(EXTRA_EXTENSION, extension);
        }
    }
}
