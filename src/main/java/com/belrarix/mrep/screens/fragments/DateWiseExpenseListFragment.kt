package com.belrarix.mrep.screens.fragments

import androidx.fragment.app.Fragment

/**
 * One employee's expenses day by day, shown in FrameActivity (ActivityLauncher
 * .openDateWiseExpenseList). Its arguments carry the keys below: isFrom (opened from another list)
 * and the employee's id.
 */
class DateWiseExpenseListFragment : Fragment() {

    companion object {
        val TAG: String = DateWiseExpenseListFragment::class.java.name
        @get:JvmName("getIsFromKey")
        val isFromKey = "isFrom"
        val selfIdKey = "selfId"
    }
}
