/*
 * Uploads all stored FakeGpsLog rows as one JSON list and deletes them from FakeGpsStore when the
 * server replies with message OK. startSync runs this on an IO coroutine, and a synchronized flag
 * allows only one upload at a time.
 */
package sync

import com.google.gson.reflect.TypeToken
import com.belrarix.mrep.model.DashboardApiModel
import com.belrarix.mrep.serialize.FakeGpsLog
import com.belrarix.mrep.util.App
import db.FakeGpsStore
import json.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls

class FakeGpsSync {
    companion object {
        @Volatile
        private var syncing = false

        val isSyncing: Boolean
            get() = syncing

        @Synchronized
        fun setSyncing(syncing: Boolean) {
            this.syncing = syncing
        }

        /**
         * Checking and setting under the class lock means only one of two concurrent startSync
         * calls gets true.
         */
        @Synchronized
        private fun tryStartSyncing(): Boolean {
            if (syncing) return false
            syncing = true
            return true
        }

        private suspend fun updateInBackground() = withContext(Dispatchers.IO) {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/AddFakeLocation"
            try {
                // fetch current points unsynced
                val all = FakeGpsStore.getAll()
                if (all.isEmpty()) {
                    setSyncing(false)
                    return@withContext
                }

                // network
                val responses = NetworkAccess.postData(
                    App.getAppContext(), url,
                    JsonParser().toJson(all, TypeToken.getParameterized(List::class.java, FakeGpsLog::class.java).type)
                )
                val response = JsonParser().fromJson(
                    responses.response,
                    DashboardApiModel.DashboardTargets.Response::class.java
                )
                // Only the sent snapshot is deleted, so logs stored during the upload wait for the
                // next sync; any other message keeps every row.
                if (response.message == "OK")
                    FakeGpsStore.delete(all)
                setSyncing(false)
            } catch (e: Exception) {
                // Clearing here stops a failed upload or parse from leaving the flag set.
                setSyncing(false)
            }
        }

        fun startSync(): Job {
            return CoroutineScope(Dispatchers.IO).launch {
                // A call made while syncing returns a Job that completes without uploading.
                if (!tryStartSyncing()) return@launch
                updateInBackground()
            }
        }
    }
}
