package com.belrarix.mrep.model

/** The on-site and nearby radii of a practice place, in metres. */
data class PracticePlaceRadius(
    var onRadius: Int? = null,
    var nearRadius: Int? = null
)
