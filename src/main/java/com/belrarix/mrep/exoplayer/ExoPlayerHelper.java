package com.belrarix.mrep.exoplayer;

import android.content.Context;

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
import com.belrarix.mrep.util.App;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The app's one video player setup (App.videoPlayer): a download cache for presentation videos, the
 * download manager that fills it, the controller that tracks those downloads, and the renderers a
 * player uses. Everything but the context is built on first use.
 */
public class ExoPlayerHelper {

    private static final String DOWNLOAD_DIRECTORY = ".gPresentations/videos";

    private Context context;
    private DatabaseProvider databaseProvider;
    private Cache downloadCache;
    private DownloadManager downloadManager;
    private ExoPlayerController controller;

    /**
     * Called from App.onCreate, once the application context can be had.
     */
    public void init() {
        context = App.getAppContext();
    }

    /**
     * The renderers for a player or for preparing a download; extension decoders are preferred
     * when asked for and used when present otherwise.
     */
    public RenderersFactory buildRenderersFactory(boolean preferExtensionDecoders) {
        return new DefaultRenderersFactory(context)
                .setExtensionRendererMode(preferExtensionDecoders
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    /**
     * Reads from the download cache first and from the network for anything not cached.
     */
    public DataSource.Factory buildDataSourceFactory() {
        DataSource.Factory upstream = new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory());
        return new CacheDataSource.Factory()
                .setCache(getDownloadCache())
                .setUpstreamDataSourceFactory(upstream)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    public synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context, getDatabaseProvider(), getDownloadCache(),
                    new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2));
        }
        return downloadManager;
    }

    public synchronized ExoPlayerController getController() {
        if (controller == null) {
            controller = new ExoPlayerController(context, getDownloadManager());
        }
        return controller;
    }

    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File directory = new File(context.getFilesDir(), DOWNLOAD_DIRECTORY);
            downloadCache = new SimpleCache(directory, new NoOpCacheEvictor(), getDatabaseProvider());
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
