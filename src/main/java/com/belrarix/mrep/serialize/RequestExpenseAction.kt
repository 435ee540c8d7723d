/*
 * Expense action payload without SerializedName, so its keys are the property names as written;
 * the status constants differ in letter case.
 */
package com.belrarix.mrep.serialize

data class RequestExpenseAction(var status: String? = null, var employee: Int? = null, var masterId: Int? = null, var Comments: String? = null) {
    companion object {
        val ACTION_DELETED = "deleted"
        val ACTION_REJECTED = "Rejected"
        val ACTION_APPROVED = "Approved"
    }
}
