/*
 * Records the current time through ClockValidator each time a reboot or shutdown broadcast
 * arrives.
 */
package com.belrarix.mrep.util.securedate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belrarix.mrep.util.ClockValidator

class ShutDownReciever : BroadcastReceiver() {
    // Fired on reboot or shutdown
    override fun onReceive(context: Context, intent: Intent) {
        ClockValidator.saveCurrentTime()
    }
}
