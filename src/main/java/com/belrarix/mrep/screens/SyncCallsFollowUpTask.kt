package com.belrarix.mrep.screens

/**
 * Refreshes pending calls on the home screen after a call sync.
 */
internal suspend fun syncCallsFollowUpTask(home: Home) { home.refreshPendingCalls() }
