package com.belrarix.mrep.deserialize

import yb.c_2

/**
 * Both fields may be null. Check data before iterating, since null data differs from an empty
 * list.
 */
data class ObligationListResponse(
    @c_2("Response") val response: Response? = null,
    @c_2("Data") val data: List<ObligationListItem>? = null
)
