package com.belrarix.mrep.exoplayer;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import logging.AppLogger;

/**
 * Keeps track of the presentation videos downloaded into the player's cache and starts new
 * downloads through ExoDownloadService. Listeners hear of every change, e.g. to redraw a list.
 */
public class ExoPlayerController {

    public interface Listener {
        void onMediaUpdated();
    }

    private final Context context;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final HashMap<Uri, Download> downloads = new HashMap<>();

    public ExoPlayerController(Context context, DownloadManager downloadManager) {
        this.context = context.getApplicationContext();
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                downloads.put(download.request.uri, download);
                notifyListeners();
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.uri);
                notifyListeners();
            }
        });
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            AppLogger.error("ExoPlayerController", "Failed to load the stored downloads", e);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * True once the whole video at this address is in the cache.
     */
    public boolean isCached(Uri uri) {
        Download download = downloads.get(uri);
        return download != null && download.state == Download.STATE_COMPLETED;
    }

    /**
     * Queues the video for download unless it is already queued, running or done; the name is kept
     * with the download.
     */
    public void startDownload(FragmentManager fragmentManager, String name, Uri uri, String extension,
                              RenderersFactory renderersFactory) {
        Download download = downloads.get(uri);
        if (download != null && download.state != Download.STATE_FAILED) {
            return;
        }
        DownloadRequest request = new DownloadRequest.Builder(uri.toString(), uri)
                .setData(Util.getUtf8Bytes(name == null ? "" : name))
                .build();
        DownloadService.sendAddDownload(context, ExoDownloadService.class, request, false);
    }

    private void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onMediaUpdated();
        }
    }
}
