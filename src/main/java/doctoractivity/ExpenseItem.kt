/*
 * An activity item whose row type is TYPE_EXPENSES instead of ITEM.
 */
package doctoractivity

import com.belrarix.mrep.deserialize.DoctorActivityListResponse

class ExpenseItem(expenseData: DoctorActivityListResponse.DataItem) : ActivityItem(expenseData) {

    override val viewType: Int
        get() = TYPE_EXPENSES
}
