package com.belrarix.mrep.screens

import sync.CallLogSync

/**
 * Aug events are reloaded before work plan dates are updated.
 */
internal suspend fun onResumeTask() {
    CallLogSync.reloadAugEvents()
    CallLogSync.updateWorkPlanDates()
}
