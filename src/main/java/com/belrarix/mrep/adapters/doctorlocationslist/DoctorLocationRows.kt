package com.belrarix.mrep.adapters.doctorlocationslist

import app.adapter.ListItem
import com.belrarix.mrep.deserialize.PendingDocAndLocResponse

/*
 * Rows of the pending doctor/location suggestions (SuggestedDoctorLocationFragment,
 * DoctorLocationAdapter). The view types 2 (doctor) and 4 (location) are the ones the fragment's
 * click handler and RemovingObject.type use.
 */

abstract class ListRow : ListItem()

/** Section heading ("LOCATIONS", "DOCTORS"). */
class HeaderItem(val title: String) : ListRow() {
    override val viewType: Int
        get() = DoctorLocationAdapter.TYPE_HEADER
}

class DoctorItem(val doctor: PendingDocAndLocResponse.SuggestedDoctor) : ListRow() {
    override val viewType: Int
        get() = DoctorLocationAdapter.TYPE_DOCTOR

    override val payload: Any?
        get() = doctor
}

class LocationItem(val location: PendingDocAndLocResponse.SuggestedLocation) : ListRow() {
    override val viewType: Int
        get() = DoctorLocationAdapter.TYPE_LOCATION

    override val payload: Any?
        get() = location
}
