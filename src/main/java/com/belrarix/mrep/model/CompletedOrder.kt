package com.belrarix.mrep.model

/** One customer's booked order as TransactionDao.getCompletedOrders sums it up. */
data class CompletedOrder(
    var bookingDate: String? = null,
    var customerId: Int = 0,
    var customerName: String? = null,
    var items: Int = 0,
    var status: String? = null,
    var value: Double = 0.0
)
