package com.belrarix.mrep.screens.fragments

import android.content.Context
import android.os.Bundle
import bolts.Task
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.ResponseExpenseSummary
import com.belrarix.mrep.screens.latestexpenses.ExpensesListFragment
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestReportExpenses
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import json.JsonParser
import network.NetworkAccess
import network.ServerUrls
import org.joda.time.DateTime

/**
 * One employee's expenses of one month, date by date, opened from a row of
 * EmployeeWiseExpenseListFragment. Rows are fetched like the expense report, for this employee and
 * every day of the month; with isFromKey set a row opens the expense for approval.
 */
class DateWiseExpenseListFragment : ExpensesListFragment() {

    private var selfId = 0
    private var mMonthYear: DateTime = DateTime.now()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            selfId = args.getInt(selfIdKey, 0)
            mMonthYear = DateTime.now().withDayOfMonth(1)
                .withYear(args.getInt(KEY_YEAR, mMonthYear.year))
                .withMonthOfYear(args.getInt(KEY_MONTH, mMonthYear.monthOfYear))
        }
    }

    override fun load() {
        textViewMonth?.text = AppUtils.formatMonthYear(context, DateUtils.formatMonthYear(mMonthYear))
    }

    override fun loadData(addHeader: Boolean) {
        if (addHeader) {
            showProgressDialog()
        }
        val history = PostHistoryEvent.HistoryEvents(
            UniqueIdUtil.newUuid(),
            "",
            supportTitle,
            AppUtils.getLoginData().employeeId,
            "",
            null,
            "Android - 2.9.41",
            DateUtils.formatNow()
        )

        Task.callInBackground {
            val apiName: String = ServerUrls.getBaseUrl(context) + "reports/expenses/all"
            val start = mMonthYear.withDayOfMonth(1)
            val end = start.dayOfMonth().withMaximumValue()
            val parameters = JsonParser().toJson(
                RequestReportExpenses(
                    start.toString("yyyy-MM-dd"), null,
                    listOf(selfId.toString()), end.toString("yyyy-MM-dd")
                )
            )
            history.apiName = apiName
            history.params = parameters
            AppDb.getInstance().historyEventDao().insert(history)

            val response = NetworkAccess.postData(App.getAppContext(), apiName, parameters)
            try {
                return@callInBackground JsonParser().fromJson(response.response, ResponseExpenseSummary::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }.continueWith({ task ->
            dismissDialog()
            onResponse(task.result, history)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    companion object {
        val TAG: String = DateWiseExpenseListFragment::class.java.name

        @get:JvmName("getIsFromKey")
        val isFromKey: String = ExpensesListFragment.isFromKey

        /** Key of the employee whose expenses are listed. */
        val selfIdKey: String = "selfId"

        private const val KEY_MONTH = "Month"
        private const val KEY_YEAR = "Year"

        @JvmStatic
        fun startList(context: Context, isFrom: Boolean, employeeId: Int, month: DateTime) {
            val bundle = Bundle()
            bundle.putBoolean(isFromKey, isFrom)
            bundle.putInt(selfIdKey, employeeId)
            bundle.putInt(KEY_MONTH, month.monthOfYear)
            bundle.putInt(KEY_YEAR, month.year)
            ActivityLauncher.openFrameWithBundle(context, context.getString(R.string.expenses), TAG, bundle)
        }
    }
}
