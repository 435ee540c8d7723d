package com.belrarix.mrep.downloadmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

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

    /** A download whose connection drops midway leaves no file, so the presentation still counts as not downloaded. */
    @Test
    public void aBrokenDownloadLeavesNoFile() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = socket.accept()) {
                    client.getInputStream().read(new byte[4096]);
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nPK\3\4\0\r\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException ignored) {
                }
            }).start();
            Application app = RuntimeEnvironment.getApplication();
            File file = new File(app.getFilesDir(), "P1");
            String url = "http://127.0.0.1:" + socket.getLocalPort() + "/P1.zip";
            assertTrue(MyAppDownloadService.Companion.enqueue(app, new DownloadLink(url, file.getPath(), "P1")));
            Robolectric.buildService(MyAppDownloadService.class, new Intent()).create().startCommand(0, 1);

            for (int i = 0; i < 200 && MyAppDownloadService.Companion.isUrlQueued(url); i++) Thread.sleep(50);
            assertFalse(MyAppDownloadService.Companion.isUrlQueued(url));
            assertFalse(file.exists());
        }
    }
}
