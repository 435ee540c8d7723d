/*
 * Read-only pairing of a type code and an id; equality compares both.
 */
package com.belrarix.mrep.events

data class RemovingObject(val type: Int, val id: Int)
