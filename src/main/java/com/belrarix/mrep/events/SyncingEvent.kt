package com.belrarix.mrep.events

/**
 * Progress of the full sync: how many lists are done.
 */
class SyncingEvent(val count: Int)
