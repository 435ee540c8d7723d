package com.belrarix.mrep.screens

import com.belrarix.mrep.database.AppDb

/**
 * Reads dashboard data from the shared database instance.
 */
internal suspend fun dashboardDataTask() = AppDb.getInstance().dashboardDao().getDashboardData()
