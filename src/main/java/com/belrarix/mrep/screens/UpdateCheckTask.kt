package com.belrarix.mrep.screens

import sync.AppSettings

/**
 * Updates settings through the shared AppSettings instance.
 */
internal suspend fun updateCheckTask() = AppSettings.instance.updateSettings()
