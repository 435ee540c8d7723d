package com.belrarix.mrep.screens

import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.toMultipartBody
import logging.AppLogger
import network.ApiClient
import retrofit2.Response as HttpResponse
import org.joda.time.DateTime

/**
 * Upload errors are not caught here and propagate to the caller.
 */
internal suspend fun uploadFilesTask(home: Home): HttpResponse<Response> {

    return home.run {
        // The name joins company id, employee id and the formatted time, e.g. Compnayid-5
        // E.Id-12-<time>.txt.
        val file = AppLogger.createLogFile(this, "Compnayid-${AppSettings.getCompanyId()} E.Id-${AppSettings.getCurrentUser().employeeId}-${DateUtils.formatFileTimestamp(DateTime.now())}.txt")
        val client = ApiClient.getInstance()
        val name = file.name
        val body = file.toMultipartBody()
        client.uploadFile(name, body)
    }

}
