package com.belrarix.mrep.model

/** One live GPS point taken by LocationService; the time is "yyyy-MM-dd HH:mm:ss". */
data class LiveLatLong(
    var dateTime: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
