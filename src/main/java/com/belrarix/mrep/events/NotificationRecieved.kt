package com.belrarix.mrep.events

/**
 * A notification changed state (or a new one arrived, with no id); lists of notifications refresh.
 */
class NotificationRecieved @JvmOverloads constructor(val fcmId: Int = 0, val statusId: Int = 0)
