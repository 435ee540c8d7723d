/*
 * Wraps one doctor-activity data item for the adapter and reports its row type, which defaults to
 * ITEM.
 */
package doctoractivity

import com.belrarix.mrep.deserialize.DoctorActivityListResponse

open class ActivityItem(expenseData: DoctorActivityListResponse.DataItem) : ItemContent() {

    val dataItem: DoctorActivityListResponse.DataItem = expenseData

    open val viewType: Int
        get() = ITEM
}
