package com.belrarix.mrep.exoplayer;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.App;

import java.util.List;

/**
 * Runs the presentation video downloads of App.videoPlayer's download manager, in the foreground
 * with a progress notification on the "download_channel" channel.
 */
public class ExoDownloadService extends DownloadService {

    private static final int FOREGROUND_NOTIFICATION_ID = 7001;
    private static final String CHANNEL_ID = "download_channel";

    public ExoDownloadService() {
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
                R.string.calls_download_channel_name, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return App.videoPlayer.getDownloadManager();
    }

    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        int progress = 0;
        int running = 0;
        for (Download download : downloads) {
            if (download.state == Download.STATE_DOWNLOADING) {
                running++;
                progress += (int) download.getPercentDownloaded();
            }
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.calls_download_channel_name))
                .setProgress(100, running == 0 ? 0 : progress / running, running == 0)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }
}
