/*
 * WorkManager worker that, on each run, builds one handler per notification kind and passes each
 * the application context and the job's input data. The handlers are only constructed and are not
 * used afterwards here. doWork then returns success, unless a constructor throws, in which case
 * the exception leaves doWork.
 */
package com.belrarix.mrep.services

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import notify.handlers.DoctorNotificationHandler
import notify.handlers.LocationNotificationHandler
import handlers.ProductNotificationHandler
import handlers.ReminderNotificationHandler
import handlers.SyncNotificationHandler
import handlers.TargetNotificationHandler
import handlers.VisitNotificationHandler

class MyWorker(private val appContext: Context, private val workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

    companion object {}

    override fun doWork(): Result {
        Log.d("MyWorker", "Performing long running task in scheduled job")
        // This one input data object is shared by every handler below.
        val data = workerParams.inputData
        val locationHandler = LocationNotificationHandler(appContext, data)
        // This handler takes the data first and the context second, unlike the others.
        val doctorHandler = DoctorNotificationHandler(data,appContext)
        val productHandler = ProductNotificationHandler(appContext, data)
        val visitHandler = VisitNotificationHandler(appContext,data)
        val syncHandler = SyncNotificationHandler(appContext,data)
        val targetHandler = TargetNotificationHandler(appContext, data)
        val reminderHandler = ReminderNotificationHandler(appContext, data)
        // Success is reported without checking anything the handlers did.
        return Result.success()
    }
}
