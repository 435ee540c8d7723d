package com.belrarix.mrep.events

/**
 * Daily allowances added (or, with remove, taken off).
 */
class DailyAllowanceCount(val dailyAllowance: Int, private val remove: Boolean) {
    fun shouldRemove(): Boolean = remove
}
