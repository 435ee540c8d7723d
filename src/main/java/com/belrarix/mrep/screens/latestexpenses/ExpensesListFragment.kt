package com.belrarix.mrep.screens.latestexpenses

import androidx.fragment.app.Fragment

/**
 * Base of the expense list screens shown in FrameActivity (ReportExpenseList). Whether the list
 * was opened from another screen travels in the arguments under isFromKey
 * (ActivityLauncher.openFrameWithExpenseFlag).
 */
abstract class ExpensesListFragment : Fragment() {

    companion object {
        @get:JvmName("getIsFromKey")
        val isFromKey = "isFrom"
    }
}
