package com.belrarix.mrep.screens

import com.belrarix.mrep.database.AppDb

/**
 * Counts pending calls in the local database.
 */
private suspend fun pendingCallsCountTask() = AppDb.getInstance().pendingCallDao().count()
