/*
 * Shows a monthly account report for the logged-in employee. The month label opens a picker, and
 * each load fetches that month's report on a background thread, records the request as a history
 * event in the local database, and passes the parsed reply to onResponse on the UI thread.
 * onResponse builds the adapter rows and collects the distinct representatives used by
 * showRepresentativesDialog. mMonthYear is the state shared by handleMonthView, the picker
 * callback and loadData. The fragment is registered with the default EventBus from onCreate to
 * onDestroy and reloads without a dialog on each RefreshEsxpenseList event.
 */
package com.belrarix.mrep.screens.fragments

import bolts.Task
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AccountReportListBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.AccountsReportResponse
import com.belrarix.mrep.events.RefreshEsxpenseList
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import accountreport.items.AccountReportAdapter
import accountreport.items.ExpenseDetailItem
import accountreport.items.ExpenseItem
import accountreport.items.SummaryItem
import network.NetworkAccess
import network.ServerUrls
import dialogs.ListPickerDialog
import com.google.gson.Gson
import org.joda.time.DateTime

open class AccountsReportsFragment : BaseFragment(), AccountReportAdapter.OnItemClickListener {
    val mAdapter = AccountReportAdapter()
    private var _binding: AccountReportListBinding? = null
    /**
     * Starts at the current date; only its month and year are read when building the label, the
     * adapter range and the request.
     */
    private var mMonthYear = DateTime.now()
    /**
     * Created on the first showProgressDialog call and reused after that; onDestroy drops it.
     */
    var mProgressDialog: ProgressDialog? = null
    /**
     * Set to true once a representative is picked in showRepresentativesDialog.
     */
    protected var mFiltered = false
    private var mEmployeeFilter: String? = null
    var isFromReports: Boolean? = null
    /**
     * Stays null until the first "OK" response arrives, then holds one entry per distinct activity
     * name.
     */
    var mListRepresentatives: List<SingleItem?>? = null

    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * The same DateUtils month string sets the visible label, through AppUtils, and the adapter's
     * date range, so the two always agree.
     */
    private fun handleMonthView() {
        val month = DateUtils.formatMonthYear(mMonthYear)
        binding.monthText.text = AppUtils.formatMonthYear(context, month)
        binding.monthText.setOnClickListener {
            showDatePickerDialog()
        }
        mAdapter.setDateRange(month)
    }

    private fun showDatePickerDialog() {
        val yearDialog = com.whiteelephant.monthpicker.MonthPickerDialog.Builder(
            context,
            { selectedMonth, selectedYear ->
                // Save the selected month/year
                mMonthYear = DateTime.now().withMonthOfYear(selectedMonth + 1).withYear(selectedYear)
                val month = DateUtils.formatMonthYear(mMonthYear)
                binding.monthText.text = AppUtils.formatMonthYear(context, month)
                mAdapter.setDateRange(month)
                loadData(true)
            },
            mMonthYear.getYear(),
            mMonthYear.getMonthOfYear() - 1
        ).setMinYear(1990).setMaxYear(DateTime.now().getYear()).setTitle("Select Month").build()
        yearDialog.show()

    }

    open fun loadData(showDialog: Boolean) {
        if (showDialog)
            showProgressDialog()
        // The history record is built on the calling thread. Its API name is filled in only inside
        // the background task, once the URL is known.
        val postEvent = PostHistoryEvent.HistoryEvents(
            UniqueIdUtil.newUuid(),
            "",
            supportTitle,
            AppUtils.getLoginData().employeeId,
            null,
            null,
            "Android - 2.9.41",
            DateUtils.formatNow()
        )
        // The record is inserted before the network call, so a request is logged even when its
        // reply fails to parse.
        Task.callInBackground<AccountsReportResponse> {
            val month = mMonthYear.getMonthOfYear()
            val path =
                ServerUrls.getBaseUrl(context) + "obligation/GetAccountDetailReport?employee=${AppUtils.getLoginData().employeeId}&TerritoryCode=${AppUtils.getLoginData().territoryCode}&year=${mMonthYear.getYear()}&month=$month"
            postEvent.apiName = path
            AppDb.getInstance().historyEventDao().insert(postEvent)
            val apiResult = NetworkAccess.get(path)
            // Any exception while parsing gives a null result. onResponse ignores null, so the
            // list keeps its old rows, while the dialog is still dismissed.
            try {
                val result =
                    Gson().fromJson(
                        apiResult.response,
                        AccountsReportResponse::class.java
                    )
                return@callInBackground result
            } catch (e: Exception) {
                e.printStackTrace()
                return@callInBackground null
            }
        }.continueWith({
            val response = it.result
            dismissDialog()
            onResponse(response, postEvent)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * The view is rebuilt each time, and data is requested each time, including after a state
     * restore.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pull-to-refresh is off; reloads come only from the month picker and from refresh events.
        binding.baseList.swipeRefresh.isEnabled = false
        binding.baseList.list.layoutManager = LinearLayoutManager(context)
        binding.baseList.list.adapter = mAdapter
        mAdapter.setItemClickListener(this)
        mAdapter.setEmptyView(binding.baseList.empty)
        handleMonthView()
        loadData(true)
        // load runs only on first creation, while loadData above also runs after a state restore.
        if (savedInstanceState == null) {
            load()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so refresh events reach this fragment for its
        // whole lifetime.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_only, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val actionView: SearchView = searchItem.actionView as SearchView
        actionView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(text: String?): Boolean {
                // The adapter is filtered on every keystroke, so submitting needs no extra work.
                mAdapter.filter.filter(text)
                return true
            }

            override fun onQueryTextSubmit(text: String?): Boolean {
                return true
            }
        })
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing the search view restores the full list by filtering with an empty
                // query.
                mAdapter.filter.filter("")
                return true
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setCheckBoxListeners() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AccountReportListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        dismissDialog()
        mProgressDialog = null
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    /**
     * Only a click reported at position 0 with a non-null item navigates. A positive doctor
     * activity id takes precedence over a positive payment suggest id, and neither opens anything
     * otherwise.
     */
    override fun onItemClick(item: AccountsReportResponse.DataItem?, position: Int) {
        if (position == 0 && item != null) {
            if (item.doctorActivityId != null && item.doctorActivityId!! > 0) {
                ActivityLauncher.openFrameWithBundle(
                    requireContext(),
                    getString(R.string.expenses),
                    CreateDoctorActivityFragment.tag,
                    Bundle().also {
                        it.putInt(CreateDoctorActivityFragment.masterIdKey, item.doctorActivityId!!)
                        it.putBoolean(CreateDoctorActivityFragment.fromKey, false)
                    })
            } else if (item.paymentSuggestId != null && item.paymentSuggestId!! > 0) {
                ActivityLauncher.openFrameWithBundle(
                    requireContext(),
                    getString(R.string.ff_payment_detail),
                    FFPaymentsDetailsFragment.getTag(),
                    Bundle().also {
                        it.putInt(FFPaymentsDetailsFragment.getMasterKey(), item.paymentSuggestId!!)
                        it.putBoolean(FFPaymentsDetailsFragment.getFromKey(), false)
                    })
            }
        }
    }

    /**
     * A null response does nothing. A null message fails the "OK" comparison, so it takes the
     * error branch, which stores errorDetail on the history event.
     */
    fun onResponse(response: AccountsReportResponse?, event: PostHistoryEvent.HistoryEvents) {
        if (response != null) {
            if (response.response?.message.equals("OK")) {
                event.response = response.response?.message
                AppDb.getInstance().historyEventDao().update(event)
                AppSettings.getCurrentUser().employeeId
                val resultList = mutableListOf<accountreport.items.ReportItem>()
                val summaryItem = response.summary
                resultList.add(SummaryItem(summaryItem))

                // With three data entries the rows are Summary, Expense, Expense, ExpenseDetail:
                // only the last entry becomes a detail row. With empty data only the summary row
                // remains. A null data list throws here.
                resultList.addAll(response.data!!.mapIndexed { index, item ->
                    if (index == response.data!!.size - 1)
                        ExpenseDetailItem(item)
                    else
                        ExpenseItem(item)
                })


                // Entries are deduplicated by activity name, keeping the first one seen. A null
                // employeeId throws.
                val list =
                    response.data!!.map { SingleItem(it.employeeId!!, it.activityName) }.distinctBy {
                        it.title
                    }
                mListRepresentatives = list

                // The whole row list is replaced on each successful load.
                mAdapter.setItems(resultList, true)
                mAdapter.notifyDataSetChanged()
            } else {
                AppUtils.showMessage(context, "A problem occurred, Please try again")
                event.response = response.response?.errorDetail
                AppDb.getInstance().historyEventDao().update(event)
            }
        }
    }

    open fun load() {
        setCheckBoxListeners()
    }

    /**
     * Reloads quietly, without the progress dialog.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: RefreshEsxpenseList) {
        loadData(false)
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so it stays until
     * dismissDialog runs after the response.
     */
    protected fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.setMessage("Loading...")
        }
        mProgressDialog?.show()
    }

    /**
     * The picker is skipped when there is exactly one representative. A null list still opens the
     * dialog.
     */
    fun showRepresentativesDialog(menu: Menu?) {
        if (mListRepresentatives != null && mListRepresentatives!!.size == 1) {
            return
        }
        ListPickerDialog(context).apply {
            // A pick stores the title as the employee filter, applies it as the adapter's search
            // query, reveals the first menu item and marks the list as filtered. A null pick
            // changes nothing.
            setOnItemSelectedListener { dialog, item ->
                if (item == null) return@setOnItemSelectedListener
                mEmployeeFilter = item.title
                mAdapter.setSearchQuery(item.title)
                val menuItem = menu?.getItem(0)
                menuItem?.isVisible = true
                mFiltered = true
            }
        }.show(mListRepresentatives, "CHOOSE REPRESENTATIVE", true)
    }

    /**
     * Returns an empty list here; subclasses may override it.
     */
    open fun getStatus(): List<String?> {
        return ArrayList()
    }

    /**
     * Only hides the dialog, so showProgressDialog can show the same instance again.
     */
    protected fun dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }


    companion object {
        /**
         * The class name is the tag startList passes to ActivityLauncher.
         */
        private val TAG: String = AccountsReportsFragment::class.java.getName()
        private const val KEY_FROM_APPROVAL = "isFrom"
        private const val KEY_FROM_REPORTS = "isFromReport"
        private const val LAST_MONTH_DATE = 5

        @JvmStatic
        fun startList(context: Context) {
            ActivityLauncher.openFrame(
                context,
                context.getString(R.string.account_details),
                getTag()
            )
        }

        @JvmStatic
        fun newInstance(): AccountsReportsFragment {
            return AccountsReportsFragment()
        }

        @JvmStatic
        fun getKeyFromReports(): String {
            return KEY_FROM_REPORTS
        }

        fun getTag(): String {
            return TAG
        }
    }
}
