package com.belrarix.mrep.events

/**
 * The app should go back to its home screen.
 */
class RestartApp
