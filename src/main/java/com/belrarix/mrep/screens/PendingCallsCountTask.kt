package com.belrarix.mrep.screens

import com.belrarix.mrep.database.AppDb

/**
 * Counts pending calls in the local database.
 */
internal suspend fun pendingCallsCountTask() = AppDb.getInstance().workPlanDao.countPendingRecords()
