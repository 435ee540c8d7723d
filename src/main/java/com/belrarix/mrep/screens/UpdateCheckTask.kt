package com.belrarix.mrep.screens

import sync.AppSettings

/**
 * Updates settings through the shared AppSettings instance.
 */
private suspend fun updateCheckTask() = AppSettings.instance.updateSettings()
