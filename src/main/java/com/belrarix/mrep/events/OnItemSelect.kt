/*
 * Data holder for one mutable selection flag, compared by value.
 */
package com.belrarix.mrep.events

data class OnItemSelect(var selected :Boolean)
