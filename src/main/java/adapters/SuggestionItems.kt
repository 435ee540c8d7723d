package adapters

import app.adapter.ListItem
import com.belrarix.mrep.deserialize.DLSuggestionResponse

/*
 * Rows of the doctor/location suggestion list (DLSuggestionsFragment, SuggestionsAdapter): a
 * section header, then per date a date row and that date's suggestions, the last one of the date
 * as a Last* row.
 */

/** Heading above the suggested locations. */
class LocationsHeaderItem(val title: String) : ListItem() {
    override val viewType: Int
        get() = SuggestionsAdapter.TYPE_HEADER
}

/** Heading above the suggested doctors. */
class DoctorsHeaderItem(val title: String) : ListItem() {
    override val viewType: Int
        get() = SuggestionsAdapter.TYPE_HEADER
}

/** Date (yyyy-MM-dd) of the location suggestions below it. */
class LocationDateItem(val title: String) : ListItem() {
    override val viewType: Int
        get() = SuggestionsAdapter.TYPE_DATE
}

/** Date (yyyy-MM-dd) of the doctor suggestions below it. */
class DoctorDateItem(val title: String) : ListItem() {
    override val viewType: Int
        get() = SuggestionsAdapter.TYPE_DATE
}

open class DoctorItem(val suggestedDoctor: DLSuggestionResponse.SuggestedDoctor) : ListItem() {
    override val viewType: Int
        get() = SuggestionsAdapter.TYPE_DOCTOR

    override val payload: Any?
        get() = suggestedDoctor
}

/** The last doctor of its date. */
class LastDoctorItem(suggestedDoctor: DLSuggestionResponse.SuggestedDoctor) : DoctorItem(suggestedDoctor) {
    override val viewType: Int
        get() = SuggestionsAdapter.TYPE_LAST_DOCTOR
}

open class LocationItem(val suggestedLocation: DLSuggestionResponse.SuggestedLocation) : ListItem() {
    override val viewType: Int
        get() = SuggestionsAdapter.TYPE_LOCATION

    override val payload: Any?
        get() = suggestedLocation
}

/** The last location of its date. */
class LastLocationItem(suggestedLocation: DLSuggestionResponse.SuggestedLocation) : LocationItem(suggestedLocation) {
    override val viewType: Int
        get() = SuggestionsAdapter.TYPE_LAST_LOCATION
}
