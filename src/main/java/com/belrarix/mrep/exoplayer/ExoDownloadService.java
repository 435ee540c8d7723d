package com.belrarix.mrep.exoplayer;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.App;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

/** Runs the video downloads of the app's download manager, in the foreground while they run. */
public class ExoDownloadService extends DownloadService {
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "download_channel";

    public ExoDownloadService() {
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
                R.string.exo_download_channel, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return App.videoPlayer.getDownloadManager();
    }

    /** No scheduler: downloads waiting for requirements resume only while the app runs. */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        float total = 0;
        int counted = 0;
        for (Download download : downloads) {
            if (download.state == Download.STATE_DOWNLOADING && download.getPercentDownloaded() >= 0) {
                total += download.getPercentDownloaded();
                counted++;
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(getString(R.string.exo_download_channel))
                .setOngoing(true)
                .setShowWhen(false);
        if (counted > 0) {
            builder.setProgress(100, (int) (total / counted), false);
        } else {
            builder.setProgress(0, 0, true);
        }
        return builder.build();
    }
}
