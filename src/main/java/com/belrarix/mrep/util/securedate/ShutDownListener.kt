/*
 * Runs a long-lived service whose only job is to hold a receiver for reboot and shutdown
 * broadcasts. The receiver is registered in onCreate and unregistered in onDestroy, the
 * companion's running flag tracks that lifetime, and start launches the service.
 */
package com.belrarix.mrep.util.securedate

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.belrarix.mrep.util.AppUtils

class ShutDownListener : Service() {

    private val receiver = ShutDownReciever()

    override fun onCreate() {
        super.onCreate()
        registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_REBOOT)
            addAction(Intent.ACTION_SHUTDOWN)
        })
        AppUtils.log("shutdown : start")
        running = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which registers
        // the receiver again.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        AppUtils.log("shutdown : destroy")
        running = false
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        var running: Boolean = false
            private set

        fun start(context: Context) {
            try {
                // Start failures are swallowed, so callers must read running to know whether the
                // service is up.
                context.startService(Intent(context, ShutDownListener::class.java))
            } catch (ignored: Exception) {
            }
        }
    }
}
