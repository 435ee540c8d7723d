package com.belrarix.mrep.events

/**
 * Refreshes the work plan
 */
class RefreshWorkPlanEvent {
}
