package com.belrarix.mrep.screens

import network.NetworkAccess

/**
 * Fetches url with a timeout value of 7000.
 */
internal suspend fun asyncHttpRequestTask(url: String) = NetworkAccess.getWithTimeout(url,7000)
