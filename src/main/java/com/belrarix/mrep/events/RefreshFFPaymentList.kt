package com.belrarix.mrep.events

/**
 * Field force payments changed: masterId 0 reloads the list, another id drops that entry.
 */
class RefreshFFPaymentList @JvmOverloads constructor(val masterId: Int = 0)
