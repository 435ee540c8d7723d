package com.belrarix.mrep.screens

import com.belrarix.mrep.util.AppUtils
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sync.CallLogSync

internal suspend fun syncCallsTask(incremental:Boolean, home: Home) {

    home.run {

        // Sync errors are logged and handled, so the follow-up refresh below always runs.
        try {
            AppLogger.log("HOME","Call Sync ")
            // The inverse of incremental is passed to syncCallLogs.
            CallLogSync.syncCallLogs(!incremental)
            CallLogSync.syncHistoryEvents()
        } catch (e: Exception) {
            AppLogger.error("HOME","excep", e)
            AppUtils.logException(e)
        }

        // The follow-up refresh runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            syncCallsFollowUpTask(home)
        }
    }

}
