/*
 * Builds the request body that reports a list of API call history records, which Gson serializes
 * using the annotated JSON names. Each record captures the API, screen, employee, params, response
 * and OS. It also captures the device id and coordinates, read from app helpers at the moment the
 * record is constructed. updateKeyAndResponse is then called to stamp the record with a new unique
 * key, the response and the current time.
 */
package com.belrarix.mrep.serialize

import com.google.gson.annotations.SerializedName
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import location.LocationHelper

/**
 * With no annotation, the list is serialized under the property name "data".
 */
data class PostHistoryEvent(
        val data: List<HistoryEvents>
) {
    /**
     * The default values in the primary constructor and the secondary constructor both read the
     * device id and location when the object is created, not when it is serialized.
     */
    data class HistoryEvents(
            @SerializedName("KEY")
            var key: String? = null,
            @SerializedName("ApiName")
            var apiName: String? = null,
            @SerializedName("ScreenName")
            var screenName: String? = null,
            @SerializedName("EmployeeId")
            var employeeId: Int? = null,
            @SerializedName("Params")
            var params: String? = null,
            @SerializedName("Response")
            var response: String? = null,
            @SerializedName("OS")
            var os: String? = null,
            @SerializedName("Timing")
            var timing: String? = null,
            @SerializedName("DeviceId")
            var deviceId: String? = AppUtils.getDeviceId(App.getAppContext()),
            @SerializedName("Latitude")
            var lat: Double? = LocationHelper.getLatitude(),
            @SerializedName("Longitude")
            var lng: Double? = LocationHelper.getLongitude()
    ) {
        // Fills device id and current location automatically
        constructor(
                key: String? = null,
                apiName: String? = null,
                screenName: String? = null,
                employeeId: Int? = null,
                params: String? = null,
                response: String? = null,
                os: String? = null,
                timing: String? = null
        ) : this(key, apiName, screenName, employeeId, params, response, os, timing,
                AppUtils.getDeviceId(App.getAppContext()), LocationHelper.getLatitude(), LocationHelper.getLongitude())

        /**
         * Every call replaces key with a newly generated id, so calling this twice on one record
         * gives it two different keys. It also overwrites timing with the current formatted time.
         */
        fun updateKeyAndResponse(response: String?) {
            key = UniqueIdUtil.newUuid()
            this.response = response
            timing = DateUtils.formatNow()
        }
    }
}
