package com.belrarix.mrep.events

/**
 * Answer to [Query]: haveMaxCP when the day has several face-to-face calls, haveCP when it has any.
 */
class CpQuery(private val hasMultipleCalls: Boolean, private val hasCalls: Boolean) {
    fun haveMaxCP(): Boolean = hasMultipleCalls
    fun haveCP(): Boolean = hasCalls
}
