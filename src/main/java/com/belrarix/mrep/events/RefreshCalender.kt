package com.belrarix.mrep.events

/**
 * The planned calls changed; calendars reload.
 */
class RefreshCalender
