package com.belrarix.mrep.model

/**
 * State codes: 0 means success, -1 failure, -5 that nothing was done.
 */
data class TaskStates(val state: Int) {
    companion object {
        val STATE_OK = 0
        val STATE_NOT_OK = -1
        val STATE_NO_ACTION = -5
    }
}
