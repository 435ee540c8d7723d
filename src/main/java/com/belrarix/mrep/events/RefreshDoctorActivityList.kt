package com.belrarix.mrep.events

/**
 * Doctor activities changed: masterId 0 reloads the list, another id drops that entry.
 */
class RefreshDoctorActivityList @JvmOverloads constructor(val masterId: Int = 0)
