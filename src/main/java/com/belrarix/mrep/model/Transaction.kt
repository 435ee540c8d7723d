package com.belrarix.mrep.model

/**
 * One product line of an order being booked; TransactionDao stores it as a row of table
 * Transaction. All lines of one order share transactionCode.
 */
data class Transaction(
    var transactionId: String? = null,
    var transactionCode: String? = null,
    var productId: String? = null,
    var productName: String? = null,
    var quantity: Int = 0,
    var customerId: Int = 0,
    var customerName: String? = null,
    var isShort: Boolean = false,
    var isOtc: Boolean = false,
    var regionId: Int = 0,
    var regionName: String? = null,
    var unitPrice: Double = 0.0
)
