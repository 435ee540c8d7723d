package com.belrarix.mrep.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks the video downloads: which uris are cached (queued, running or done), starts new
 * downloads and tells listeners when the set changes.
 */
public class ExoPlayerController {
    private static final String TAG = "ExoPlayerController";

    public interface Listener {
        void onMediaUpdated();
    }

    private final Context context;
    private final DataSource.Factory dataSourceFactory;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final HashMap<Uri, Download> downloads = new HashMap<>();
    /** Uris whose download request is being prepared, so a repeated call does not send it twice. */
    private final Set<Uri> pending = new HashSet<>();

    ExoPlayerController(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        this.context = context.getApplicationContext();
        this.dataSourceFactory = dataSourceFactory;
        loadDownloads(downloadManager);
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                synchronized (ExoPlayerController.this) {
                    downloads.put(download.request.uri, download);
                    pending.remove(download.request.uri);
                }
                notifyListeners();
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                synchronized (ExoPlayerController.this) {
                    downloads.remove(download.request.uri);
                }
                notifyListeners();
            }
        });
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** True once the download manager holds the uri and it has not failed. */
    public synchronized boolean isCached(Uri uri) {
        Download download = downloads.get(uri);
        return download != null && download.state != Download.STATE_FAILED;
    }

    /**
     * Queues the download of uri with the download service; name is stored with the request.
     * extension, when given, names the media type (e.g. "mpd", "m3u8"); the fragment manager is
     * the caller's, all tracks are downloaded.
     */
    public void startDownload(FragmentManager fragmentManager, String name, Uri uri, String extension,
                              RenderersFactory renderersFactory) {
        synchronized (this) {
            if (isCached(uri) || !pending.add(uri)) {
                return;
            }
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(uri);
        if (extension != null) {
            item.setMimeType(Util.getAdaptiveMimeTypeForContentType(Util.inferContentTypeForExtension(extension)));
        }
        DownloadHelper helper = DownloadHelper.forMediaItem(context, item.build(), renderersFactory, dataSourceFactory);
        helper.prepare(new DownloadHelper.Callback() {
            @Override
            public void onPrepared(DownloadHelper helper) {
                DownloadService.sendAddDownload(context, ExoDownloadService.class,
                        helper.getDownloadRequest(Util.getUtf8Bytes(name == null ? "" : name)), false);
                helper.release();
            }

            @Override
            public void onPrepareError(DownloadHelper helper, IOException e) {
                Log.e(TAG, "Failed to start download", e);
                synchronized (ExoPlayerController.this) {
                    pending.remove(uri);
                }
                helper.release();
            }
        });
    }

    private void loadDownloads(DownloadManager downloadManager) {
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w(TAG, "Failed to query downloads", e);
        }
    }

    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onMediaUpdated();
        }
    }
}
