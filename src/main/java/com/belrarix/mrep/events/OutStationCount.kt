package com.belrarix.mrep.events

/**
 * Out-station allowances added (or, with remove, taken off).
 */
class OutStationCount(val outStations: Int, private val remove: Boolean) {
    fun shouldRemove(): Boolean = remove
}
