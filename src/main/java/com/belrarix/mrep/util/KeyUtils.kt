/*
 * Loads the native library "keys" on first use, exposing three external functions.
 */
package com.belrarix.mrep.util

class KeyUtils {
    companion object {
        init {
            System.loadLibrary("keys")
        }

        external fun getApiPassword(): String?

        external fun getApiPassword1(): String?
        external fun getUserName(): String?
    }
}
