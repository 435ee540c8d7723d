/*
 * Runs a foreground service that downloads queued links one at a time to local files and shows
 * percent progress in a single ongoing notification. Callers pass links to the companion's
 * enqueue, which rejects URLs that are already queued or active, adds the link to a shared static
 * queue and asks the system to start the service. A start command takes the next link only when
 * none is active. The download runs in a coroutine on the IO dispatcher and, when it ends, clears
 * the active link and polls the queue again. When the queue is empty the service drops its
 * foreground notification and stops itself.
 */
package com.belrarix.mrep.downloadmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.belrarix.mrep.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyAppDownloadService : Service() {

    private var notificationManager: NotificationManager? = null
    private var fileName: String? = null
    private var job: Job? = null

    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * The same id is used for startForeground, the progress updates and the cancel in onDestroy,
     * so each update replaces the foreground notification instead of adding a new one.
     */
    private val notificationId = 1895

    companion object {
        val extraKey = "mData"

        // Single active link and a queue for more
        private val pendingLinks = LinkedBlockingQueue<DownloadLink>()
        /**
         * Null means no download is running, and that is the condition onStartCommand checks
         * before starting the next link; the duplicate checks read it as well.
         */
        private var currentLink: DownloadLink? = null

        /**
         * This locks the companion object, which is the same lock that onStartCommand and
         * downloadFile take, so a duplicate check and offer cannot interleave with the service
         * taking the next link.
         */
        @Synchronized
        fun enqueue(context: Context, link: DownloadLink): Boolean {
            try {
                // A link with a null url is checked as the empty string.
                val url = link.url ?: ""
                // reject duplicates (queued or active)
                if (isUrlQueued(url)) {
                    return false
                }
                // The link is queued before the start request so that onStartCommand finds it when
                // it polls.
                pendingLinks.offer(link)
                val intent = Intent(context, MyAppDownloadService::class.java).apply {
                    putExtra(extraKey, link)
                }

                // start the service (foreground on O+)
                if (Build.VERSION.SDK_INT >= 26) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (ignored: Exception) {
                // If the start request throws, the link is removed again so it does not wait in a
                // queue that no service is draining.
                pendingLinks.remove(link)
                return false
            }
            // Returns true once the link is queued and the service start was requested.
            return true
        }

        // helpers to check queue
        fun isUrlQueued(url: String): Boolean {
            if (currentLink?.url?.equals(url) == true) return true
            return pendingLinks.any { it.url?.equals(url, ignoreCase = true) == true }
        }

        fun isPresentationCodeQueued(presentationCode: String): Boolean {
            if (currentLink?.presentationCode?.equals(presentationCode) == true) return true
            return pendingLinks.any { it.presentationCode?.equals(presentationCode, ignoreCase = true) == true }
        }


    }

    override fun onCreate() {
        super.onCreate()
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager?.createNotificationChannel(NotificationChannel("download_channel",
                getString(R.string.downloading_notification_text), NotificationManager.IMPORTANCE_LOW))
        }
        // Prepare ongoing notification with indeterminate progress
        notificationBuilder = NotificationCompat.Builder(this, "download_channel")
            .setSmallIcon(R.drawable.baseline_cloud_download_24)
            .setContentTitle(getString(R.string.downloading_notification_text))
            .setContentText("")
            .setProgress(0, 0, true)
            .setOngoing(true)

        notificationBuilder?.let {
            startForeground(notificationId, it.build())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager?.cancel(notificationId)
        // Cancelling the job makes the isActive check in the read loop fail at the next chunk.
        job?.cancel()
        currentLink = null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // If we were re-delivered with new intent extras, they've already been enqueued in companion.
        // If nothing is currently running, start the first pending link.
        synchronized(MyAppDownloadService) {
            // A start that arrives while a download is running only leaves its link in the queue,
            // where it is picked up after the current download finishes.
            if (currentLink == null) {
                startNextLink()
            }
        }
        // The queue lives only in memory, so the service is not recreated after the system kills
        // it.
        return START_NOT_STICKY
    }

    /**
     * Both callers run this under the companion lock.
     */
    private fun startNextLink() {
        val next = pendingLinks.poll()
        if (next != null) {
            currentLink = next
            runLink(next)
        } else {
            // no more links: stop the service
            currentLink = null
            stopSelfSafely()
        }
    }


    private suspend fun downloadFile(link: DownloadLink?) {
        withContext(Dispatchers.IO) {
            var count: Int
            var total: Long = 0
            var connection: HttpURLConnection? = null
            var input: BufferedInputStream? = null
            var output: FileOutputStream? = null
            try {
                val url = URL(link?.url)
                connection = url.openConnection() as HttpURLConnection
                connection.connect()
                // contentLength is -1 when the server sends no length, and in that case progress
                // updates are skipped.
                val fileLength = connection.contentLength

                fileName = link?.filePath
                val outFile = File(fileName)

                input = BufferedInputStream(connection.inputStream)
                output = FileOutputStream(outFile)

                val data = ByteArray(4096)
                while (input.read(data).also { count = it } != -1) {
                    // Returning from withContext here skips the next-link block below, so a
                    // cancelled download does not start the next link, although finally still
                    // closes the streams.
                    if (!isActive) {
                        input.close();
                        return@withContext;
                    }
                    total += count
                    if (fileLength > 0) {
                        // For example, 2,500 of 10,000 bytes gives 25. Because total is a Long,
                        // multiplying it by 100 cannot overflow Int.
                        val progress = (total * 100 / fileLength).toInt()
                        updateProgress(progress)
                    }
                    output.write(data, 0, count)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A partial file would count as downloaded, so a failed download removes the file
                // it opened.
                if (output != null) File(fileName).delete()
            } finally {
                try {
                    output?.close();input?.close();
                } catch (ignored: IOException) {
                }
                connection?.disconnect()
            }

            // when this single download finishes, check for next
            // startNextLink will stop the service if queue empty
            synchronized(MyAppDownloadService) {
                // This runs after both a completed download and a caught failure, so one bad link
                // does not stall the queue.
                currentLink = null
                startNextLink()
            }
        }
    }

    private fun updateProgress(progress: Int) {
        // update percentage only (indeterminate false)
        val nm = notificationManager ?: return
        // A maximum of 100 matches the percentage scale.
        notificationBuilder?.setProgress(100, progress, false)
        notificationBuilder?.setContentText(
            getString(R.string.downloading_notification_text) + " " + progress + "%"
        )
        nm.notify(notificationId, notificationBuilder?.build())
    }

    private fun stopSelfSafely() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
        } catch (ignored: Exception) {
        }
        stopSelf()
    }

    private fun runLink(next: DownloadLink?) {
        // Each link gets its own scope, and job keeps only the latest one, which is what onDestroy
        // cancels.
        job = CoroutineScope(Dispatchers.IO).launch {
            downloadFile(next)
        }
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
