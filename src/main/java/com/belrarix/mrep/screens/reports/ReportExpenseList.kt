/*
 * Shows expense summaries for a range of days in one month, using filters from the fragment
 * arguments and the shared representative selection. onCreate reads the month, year, day range and
 * statuses from the arguments and builds the representative code and name collections.
 * onViewCreated writes the month header and the representative names into the view. loadData
 * builds a JSON request from the same fields and logs it to the local database as a history event.
 * It then posts the request on a background task and passes the parsed reply to onResponse on the
 * UI thread.
 */
package com.belrarix.mrep.screens.reports

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ReportExpenseListBinding
import dialogs.ListPickerDialog
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.ResponseExpenseSummary
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.latestexpenses.ExpensesListFragment
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestReportExpenses
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import network.NetworkAccess
import network.ServerUrls
import bolts.Task
import selection.SelectionStore
import json.JsonParser
import java.text.MessageFormat
import org.joda.time.DateTime

class ReportExpenseList : ExpensesListFragment() {
    /**
     * A missing key gives 0, but a null arguments bundle leaves these fields null, and loadData
     * unwraps them with !!.
     */
    private var mMonth: Int? = 0
    private var mYear: Int? = 0
    private var mStartDay: Int? = 0
    private var mEndDay: Int? = 0
    private var mMonthFormatted: String? = null

    private var mStatusList: List<SingleItem>? = null

    /**
     * The codes are sent in the request in the order they are added. The names go into a set, so a
     * repeated title shows only once in the header.
     */
    private val mListRepresentativesCodes = ArrayList<String>()
    private val mListRepresentativesNames = HashSet<String>()

    private var mDateFilter: List<SingleItem> = ArrayList()
    private val mListDates = ArrayList<SingleItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val bundle = arguments

        mMonth = bundle?.getInt("Month", 0)
        mYear = bundle?.getInt("Year", 0)
        mStartDay = bundle?.getInt("StartDay", 0)
        mEndDay = bundle?.getInt("EndDay", 0)

        mMonthFormatted = bundle?.getString("MonthFormatted")

        mListRepresentatives = SelectionStore.selection.representatives
        mStatusList = bundle?.getParcelableArrayList(KEY_STATUS)

        val representatives = SelectionStore.selection.representatives

        // Codes are collected only when representatives are selected and representative items exist
        if (mListRepresentatives != null && mListRepresentatives?.size != 0 && (representatives != null && representatives.size != 0)) {
            for (item in representatives) {
                // title!! throws if a selected representative has no title.
                mListRepresentativesNames.add(item.title!!)
                mListRepresentativesCodes.add(item.value.toString())
            }
            addChildRepresentative()
        }
    }

    /**
     * Adds the value of every item in mListRepresentatives to the codes. Callers must check that
     * list is non-null first, as onCreate does.
     */
    private fun addChildRepresentative() {
        for (item in mListRepresentatives!!) {
            mListRepresentativesCodes.add(item.value.toString())
        }
    }


    var bindingChild: ReportExpenseListBinding? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        mMenu = menu
        inflater.inflate(R.menu.menu_expense_list_report, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored in bindingChild and passed to the inherited init. onDestroyView
        // clears both references.
        init(ReportExpenseListBinding.inflate(inflater, container, false).also { bindingChild = it })
        return bindingChild?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both the inherited binding and this class's binding are dropped, so no binding stays
        // reachable from the fragment after its view is destroyed.
        _binding = null
        bindingChild = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Here the sort-ascending item clears an active filter and hides the first menu item. It
        // reports the event as handled even when no filter was on.
        if (item.itemId == R.id.action_sort_ascending) {
            if (mFiltered) {
                mFiltered = false
                mMenu?.getItem(0)?.setVisible(false)
                mAdapter?.clearFilters()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The days come from mListDates, and the multi-select result replaces mDateFilter.
     */
    private fun showDatesDialog() {
        val listPicker = ListPickerDialog(context)
        listPicker.setOnItemsSelectedListener { _, selectedItems -> mDateFilter = selectedItems }

        listPicker.showMulti(mListDates, "CHOOSE DAYS")
    }

    /**
     * Maps each status item to its referenceId. The result is null when no statuses were passed
     * in, and a null referenceId throws.
     */
    override val status: List<String>?
        get() {
            if (mStatusList != null) {
                val status = ArrayList<String>()

                for (item in mStatusList!!) {
                    status.add(item.referenceId!!)
                }
                return status
            }
            return null
        }

    /**
     * Left empty, because this fragment fetches its data through loadData.
     */
    override fun load() {
    }

    /**
     * addHeader only decides whether a progress dialog is shown. The continuation dismisses the
     * dialog whatever the result.
     */
    public override fun loadData(addHeader: Boolean) {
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

            // Both dates are midnight of the start and end days, written as yyyy-MM-dd, so day 5
            // becomes 05. Joda months start at 1, so a month of 0 throws here.
            val requestLevelCodes = DateTime(mYear!!, mMonth!!, mStartDay!!, 0, 0).toString("yyyy-MM-dd")
            val requestLevelCodesEnd = DateTime(mYear!!, mMonth!!, mEndDay!!, 0, 0).toString("yyyy-MM-dd")
            // mStatusList must be non-null at this point.
            val statuses = SingleItem.convertRefToList(mStatusList!!)

            val parameters = JsonParser().toJson(
                RequestReportExpenses(
                    requestLevelCodes,
                    statuses, mListRepresentativesCodes, requestLevelCodesEnd
                )
            )

            history.apiName=(apiName)
            history.params=(parameters)

            // The history row is written before the network call, so it is kept even when the post
            // or the parsing fails.
            AppDb.getInstance().historyEventDao().insert(history)

            val response = NetworkAccess.postData(App.getAppContext(), apiName, parameters)
            // A parse error is printed, and the block then yields null.
            try {
                return@callInBackground JsonParser().fromJson(response.response, ResponseExpenseSummary::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }.continueWith({ task ->
            val responseWrapper: ResponseExpenseSummary? = task.result
            // This runs on the UI thread. task.result is null both when parsing failed and when
            // the background block threw, so onResponse must accept null.
            dismissDialog()
            onResponse(responseWrapper, history)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingChild?.expenseDetails?.mainEmployeeView?.visibility = View.GONE

        differenceTotalView?.visibility = View.VISIBLE
        // The header reads, for example, Month: <name> (1 to 15). mMonthFormatted is inserted into
        // the HTML without escaping.
        textViewMonth?.setText(
            Html.fromHtml(
                "Month: <b><u>$mMonthFormatted</u></b> ($mStartDay to $mEndDay)")
        )
        val str: String = MessageFormat.format(
            "Representative(s): {0}",
            TextUtils.join(", ", mListRepresentativesNames)
        )
        bindingChild?.expenseDetails?.textViewRepresentatives?.text = str

        // Tapping the names opens the inherited representatives dialog with the current menu.
        bindingChild?.expenseDetails?.textViewRepresentatives?.setOnClickListener { showRepresentativesDialog(mMenu) }
    }

    companion object {
        val TAG: String = ReportExpenseList::class.java.name
        /**
         * Arguments key for the parcelable status list that onCreate reads.
         */
        val KEY_STATUS = "statuses"

    }
}
