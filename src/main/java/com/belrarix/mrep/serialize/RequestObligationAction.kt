/*
 * Obligation approval payload whose JSON keys are the capitalized property names; Status takes the
 * companion's single-letter codes.
 */
package com.belrarix.mrep.serialize

data class RequestObligationAction(var Status: String? = null, var ApprovedBy: Int? = null, var ObligationId: Int? = null, var ApprovalNote: String? = null, var IsVisitedDoctor: Boolean? = null) {
    companion object {
        val ACTION_DELETED = "D"
        val ACTION_REJECTED = "R"
        val ACTION_APPROVED = "A"
    }
}
