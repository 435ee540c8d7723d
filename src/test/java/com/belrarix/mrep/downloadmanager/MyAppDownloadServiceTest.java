package com.belrarix.mrep.downloadmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The download service goes foreground on a channel it has created (the channel was never created). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyAppDownloadServiceTest {

    @Test
    public void goesForegroundOnItsOwnChannel() {
        MyAppDownloadService service = Robolectric.buildService(MyAppDownloadService.class).create().get();

        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertEquals("download_channel", shown.getChannelId());
    }
}
