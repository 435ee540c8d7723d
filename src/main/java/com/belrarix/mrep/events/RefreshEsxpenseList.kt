package com.belrarix.mrep.events

/**
 * Expenses changed: masterId 0 reloads the list, another id drops that entry.
 */
class RefreshEsxpenseList(val masterId: Int)
