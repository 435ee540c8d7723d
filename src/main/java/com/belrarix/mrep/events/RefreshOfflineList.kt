package com.belrarix.mrep.events

/**
 * Refresh offline list
 */
class RefreshOfflineList()
