/*
 * Mutable chemist record with identity, address, brick, distributor and coordinates.
 */
package com.belrarix.mrep.model

/**
 * Every field defaults to null, so ChemistModel() is valid and latitude may be set without
 * longitude.
 */
data class ChemistModel(
    var chemistId: Int? = null,
    var chemistName: String? = null,
    var chemistReference:String? = null,
    var chemistAddress:String? = null,
    var brickName:String? = null,
    var distributorId:Int? = null,
    var distributorName:String? = null,
    var latitude : Double? = null,
    var longitude : Double? = null
    )
