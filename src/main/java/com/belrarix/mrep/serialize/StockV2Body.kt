/*
 * Carries one required date string plus distributor and team string lists.
 */
package com.belrarix.mrep.serialize

import java.util.ArrayList

data class StockV2Body(
    val Date: String,
    val Distributors: ArrayList<String>,
    val Teams: ArrayList<String>
)
