package com.belrarix.mrep.events

/**
 * Asks the planned calls list whether the day has calls; answered with [CpQuery].
 */
class Query
