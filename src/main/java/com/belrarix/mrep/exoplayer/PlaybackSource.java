package com.belrarix.mrep.exoplayer;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;

/** What PlayerActivity plays; written into the player intent's extras. */
public abstract class PlaybackSource {
    static final String EXTRA_NAME = "name";
    static final String EXTRA_URI = "uri";
    static final String EXTRA_EXTENSION = "extension";
    static final String EXTRA_IS_LIVE = "is_live";
    static final String EXTRA_DRM_SCHEME = "drm_scheme";
    static final String EXTRA_DRM_LICENSE_URL = "drm_license_url";
    static final String EXTRA_SUBTITLE_URI = "subtitle_uri";
    static final String EXTRA_SUBTITLE_MIME_TYPE = "subtitle_mime_type";

    public final String name;

    PlaybackSource(String name) {
        this.name = name;
    }

    public abstract void applyTo(Intent intent);

    /** One media uri; every argument but uri may be null (or false). */
    public static class UriSource extends PlaybackSource {
        public final Uri uri;
        public final String extension;
        public final boolean isLive;
        public final String drmScheme;
        public final String drmLicenseUrl;
        public final Uri subtitleUri;
        public final String subtitleMimeType;

        public UriSource(String name, Uri uri, String extension, boolean isLive, String drmScheme,
                         String drmLicenseUrl, Uri subtitleUri, String subtitleMimeType) {
            super(name);
            this.uri = uri;
            this.extension = extension;
            this.isLive = isLive;
            this.drmScheme = drmScheme;
            this.drmLicenseUrl = drmLicenseUrl;
            this.subtitleUri = subtitleUri;
            this.subtitleMimeType = subtitleMimeType;
        }

        @Override
        public void applyTo(Intent intent) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.putExtra(EXTRA_NAME, name);
            intent.putExtra(EXTRA_URI, uri);
            intent.putExtra(EXTRA_EXTENSION, extension);
            intent.putExtra(EXTRA_IS_LIVE, isLive);
            intent.putExtra(EXTRA_DRM_SCHEME, drmScheme);
            intent.putExtra(EXTRA_DRM_LICENSE_URL, drmLicenseUrl);
            intent.putExtra(EXTRA_SUBTITLE_URI, subtitleUri);
            intent.putExtra(EXTRA_SUBTITLE_MIME_TYPE, subtitleMimeType);
        }
    }

    /** The media item applyTo described, or null when the intent names no uri. */
    static MediaItem toMediaItem(Intent intent) {
        Uri uri = intent.getParcelableExtra(EXTRA_URI);
        if (uri == null) {
            uri = intent.getData();
        }
        if (uri == null) {
            return null;
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(uri);
        String extension = intent.getStringExtra(EXTRA_EXTENSION);
        if (extension != null) {
            item.setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentTypeForExtension(extension)));
        }
        String drmScheme = intent.getStringExtra(EXTRA_DRM_SCHEME);
        if (drmScheme != null && Util.getDrmUuid(drmScheme) != null) {
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(Util.getDrmUuid(drmScheme))
                    .setLicenseUri(intent.getStringExtra(EXTRA_DRM_LICENSE_URL)).build());
        }
        Uri subtitleUri = intent.getParcelableExtra(EXTRA_SUBTITLE_URI);
        if (subtitleUri != null) {
            item.setSubtitleConfigurations(Collections.singletonList(
                    new MediaItem.SubtitleConfiguration.Builder(subtitleUri)
                            .setMimeType(intent.getStringExtra(EXTRA_SUBTITLE_MIME_TYPE)).build()));
        }
        return item.build();
    }
}
