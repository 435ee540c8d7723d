package com.belrarix.mrep.events

/**
 * A doctor location was added or changed; screens showing it reload.
 */
class DoctorLocationUpdateEvent
