package com.belrarix.mrep.exoplayer;

import android.content.Context;

import com.belrarix.mrep.util.App;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The app-wide video pieces: the download cache, the download manager and the controller that
 * tracks which videos are cached. App creates one and calls init() in onCreate; the heavy parts
 * are made on first use.
 */
public class ExoPlayerHelper {
    private static final String DOWNLOAD_DIR = "videos";

    private Context context;
    private DatabaseProvider databaseProvider;
    private Cache downloadCache;
    private DownloadManager downloadManager;
    private ExoPlayerController controller;

    public void init() {
        context = App.getAppContext();
    }

    /**
     * Renderers for playing and for preparing downloads; extension decoders come first when
     * preferred (and present).
     */
    public RenderersFactory buildMediaItem(boolean preferExtensionDecoders) {
        return new DefaultRenderersFactory(context).setExtensionRendererMode(preferExtensionDecoders
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    /** Reads cached (downloaded) media first and goes to the network for the rest. */
    public DataSource.Factory buildDataSourceFactory() {
        return new CacheDataSource.Factory()
                .setCache(getDownloadCache())
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory()))
                .setCacheWriteDataSinkFactory(null);
    }

    public synchronized ExoPlayerController getController() {
        if (controller == null) {
            controller = new ExoPlayerController(context, buildDataSourceFactory(), getDownloadManager());
        }
        return controller;
    }

    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context, getDatabaseProvider(), getDownloadCache(),
                    new DefaultHttpDataSource.Factory(), Runnable::run);
        }
        return downloadManager;
    }

    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            downloadCache = new SimpleCache(new File(context.getFilesDir(), DOWNLOAD_DIR),
                    new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    private synchronized DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }
}
