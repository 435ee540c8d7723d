package com.belrarix.mrep.screens

import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.FileParts
import com.belrarix.mrep.util.currentUser
import com.belrarix.mrep.util.getCompanyId
import ec.f_2
import fk.b_2
import network.ApiClient
import retrofit2.Response as HttpResponse

/**
 * Upload errors are not caught here and propagate to the caller.
 */
internal suspend fun uploadFilesTask(home: Home): HttpResponse<Response> {

    return home.run {
        // The name joins company id, employee id and the formatted time, e.g. Compnayid-5
        // E.Id-12-<time>.txt.
        val file = f_2.m(this, "Compnayid-${getCompanyId()} E.Id-${currentUser.employeeId}-${DateUtils.formatTimestamp(b_2.m0())}.txt")
        val client = ApiClient.create()
        val name = file.name
        val body = FileParts.createPart(file)
        client.upload(name, body)
    }

}
