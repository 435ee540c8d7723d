/*
 * Pairs a TownsItem with an integer type, and both values are required and non-null.
 */
package com.belrarix.mrep.deserialize

data class ExpenseData(
    val townItem: TownsItem,
    val type : Int
)
