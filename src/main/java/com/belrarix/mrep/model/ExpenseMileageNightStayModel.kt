/*
 * Mutable dated mileage entry; null means unset, not zero or false.
 */
package com.belrarix.mrep.model

class ExpenseMileageNightStayModel {
    var date: String? = null
    var distance: Int? = null
    var isNightStay: Boolean? = null
}
