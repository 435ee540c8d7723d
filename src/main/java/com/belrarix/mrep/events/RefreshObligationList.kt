package com.belrarix.mrep.events

/**
 * Obligations changed; the list reloads.
 */
class RefreshObligationList
