package com.belrarix.mrep.events

/**
 * Nights of one expense type added (or, with remove, taken off) for a trip date.
 */
class NightsCount(val nights: Int, private val remove: Boolean, val type: Int, val date: org.joda.time.DateTime?) {
    fun shouldRemove(): Boolean = remove
}
