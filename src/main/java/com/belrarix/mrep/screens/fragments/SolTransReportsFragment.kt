/*
 * Shows a solution-transactions report for a date range passed in the fragment arguments, with row
 * count and receivable and received totals. onCreate reads the range, onCreateView inflates the
 * binding, and onActivityCreated wires the list and calls loadData on a fresh start. loadData logs
 * a history event, fetches and parses the report in the background, then hands the result to
 * onResponse on the UI thread. onResponse fills the adapter, the totals and the representative
 * list. A menu item and the representative dialog then switch between sorting and territory
 * filtering through the shared mFiltered flag.
 */
package com.belrarix.mrep.screens.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SolTransListBinding
import dialogs.ListPickerDialog
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.reports.SolTransAdapter
import com.belrarix.mrep.adapters.reports.SolTransGroupItem
import com.belrarix.mrep.adapters.reports.SolTransItem
import com.belrarix.mrep.adapters.reports.SolTransItemBase
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.SolTransListResponse
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import bolts.Task
import network.NetworkAccess
import network.ServerUrls
import json.JsonParser
import org.joda.time.DateTime

open class SolTransReportsFragment : BaseFragment() {
    private var _binding: SolTransListBinding? = null
    /**
     * Non-null accessor over _binding, valid only once onCreateView has assigned it; reading it
     * earlier throws a NullPointerException.
     */
    private val binding: SolTransListBinding get() = _binding!!

    private var mFromMonth = 0
    private var mFromYear = 0
    private var mStartDay = 0

    private var mToMonth = 0
    private var mToYear = 0
    private var mEndDay = 0
    private var mMonthFormatted: String? = null
    var mListRepresentatives: List<SingleItem>? = null
    private var mEmployeeFilter: String? = null
    private var mMenu: Menu? = null
    /**
     * While true, the first menu item clears the territory filter instead of flipping the sort
     * order.
     */
    protected var mFiltered = false

    /**
     * The adapter reports totals as (count, receivable, received), while update takes (count,
     * received, receivable), so the last two arguments are swapped on purpose.
     */
    val mAdapter: SolTransAdapter = object : SolTransAdapter() {
        override fun updateTotals(count: Int, receivable: Double, received: Double) {
            update(count, received, receivable)
        }
    }

    /**
     * Starts true, so the first sort tap flips it to false and sorts by invoice date descending.
     */
    private var sorting = true


    fun update(count: Int, received: Double, receivable: Double) {
        binding.textViewCount.text = count.toString()
        binding.textViewReceivable.text = AppUtils.formatAmount(receivable)
        binding.textViewReceived.text = AppUtils.formatAmount(received)
    }

    private fun handleMonthView() {
        binding.textViewMonth.text = getString(R.string.month_var, mMonthFormatted)

        // The employee-list icon opens the representative picker with the menu captured in
        // onCreateOptionsMenu.
        binding.imageViewEmployeeList.visibility = View.VISIBLE
        binding.imageViewEmployeeList.setOnClickListener { view: View? ->
            showRepresentativesDialog(
                mMenu
            )
        }
    }


    open fun loadData(refresh: Boolean) {
        // Only refresh calls show the spinner; the continuation always hides it again.
        if (refresh) binding.baseList.swipeRefresh.isRefreshing = true

        // The same event object is given its API URL in the background task and its outcome in
        // onResponse, so one history row follows the whole request.
        val historyEvent = PostHistoryEvent.HistoryEvents(
            UniqueIdUtil.newUuid(),
            "",
            supportTitle,
            AppUtils.getLoginData().employeeId, null, null, "Android - 2.9.41", DateUtils.formatNow()
        )

        Task
            .callInBackground {
                // Missing arguments leave the date fields at 0, which DateTime rejects as a month
                // or day; the task then faults and the error message is shown.
                val startDate = DateTime(mFromYear, mFromMonth, mStartDay, 0, 0).toString("yyyy-MM-dd")
                val endDate = DateTime(mToYear, mToMonth, mEndDay, 0, 0).toString("yyyy-MM-dd")

                // Raw API Url
                val apiUrl =
                    ServerUrls.getBaseUrl(context) +
                            "reports/solution/transactions?employee=" + AppUtils.getLoginData().employeeId + "&TerritoryCode=" + AppUtils.getLoginData().territoryCode + "&startdate=" + startDate + "&enddate=" + endDate
                // The event is inserted before the network call, so even a request that fails is
                // logged, and the later update in onResponse has a row to change.
                historyEvent.apiName = apiUrl
                AppDb.getInstance()
                    .historyEventDao().insert(historyEvent)

                // This call sits outside the try, so if it throws, the task faults; only parse
                // errors are caught below.
                val response = NetworkAccess.get(apiUrl)
                try {
                    return@callInBackground JsonParser().fromJson(
                        response.response,
                        SolTransListResponse::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()

                    // A null result is not treated as a fault: onResponse receives it and returns
                    // without showing any message.
                    return@callInBackground null
                }
            }
            .continueWith({ listState ->
                val response = listState.result
                // Runs on the UI thread through UI_THREAD_EXECUTOR, so views can be touched here.
                binding.baseList.swipeRefresh.isRefreshing = false
                if (listState.isFaulted) {
                    AppUtils.showMessage(context, "A problem occurred, Please try again")
                } else {
                    onResponse(response, historyEvent)
                }
                // The continuation's own result is unused.
                null
            }, Task.UI_THREAD_EXECUTOR)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pull-to-refresh is off, so the spinner is driven only from loadData.
        binding.baseList.swipeRefresh.isEnabled = false
        binding.baseList.list.setLayoutManager(LinearLayoutManager(context))
        binding.baseList.list.setAdapter(mAdapter)
        mAdapter.setEmptyView(binding.baseList.empty)
        handleMonthView()
        // Data is fetched only on a fresh creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) loadData(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            mFromMonth = arguments.getInt("Month", 0)
            mFromYear = arguments.getInt("Year", 0)

            mToMonth = arguments.getInt("EndMonth", 0)
            mToYear = arguments.getInt("EndYear", 0)
            mStartDay = arguments.getInt("StartDay", 0)
            mEndDay = arguments.getInt("EndDay", 0)
            mMonthFormatted = arguments.getString("MonthFormatted")
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_sale_detail_report, menu)
        // Kept for onOptionsItemSelected and the representative dialog, which change the first
        // item's icon.
        mMenu = menu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SolTransListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // One menu item does two jobs: it clears an active filter, and otherwise it toggles the
        // sort direction.
        if (id == R.id.action_view_all) {
            if (mFiltered) {
                mFiltered = false
                mMenu!!.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp)
                mMenu!!.getItem(0).setTitle(R.string.sort_ascending_descending)

                // A null text removes the adapter's filter.
                mAdapter.applyTextFilter(null)
                return true
            }
            sorting = !sorting
            if (sorting) sortAsc() else sortDsc()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    private fun sortAsc() = mAdapter.sortByInvoiceDate(true)

    private fun sortDsc() = mAdapter.sortByInvoiceDate(false)

    fun onResponse(
        soltranListResponse: SolTransListResponse?,
        historyEvents: PostHistoryEvent.HistoryEvents
    ) {
        if (soltranListResponse == null) return
        // A null message compares unequal, so a response without a message takes the error branch.
        if (soltranListResponse.response?.message.equals("OK")) {
            historyEvents.response = soltranListResponse.response?.message
            AppDb.getInstance().historyEventDao().update(historyEvents)

            // -_-_-_-_-_-_-_-_-_-_-_-_-_-_-  Payment Parsing -_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-
            var receivable = 0.0
            var received = 0.0

            // _-_-_- Payment
            val items = soltranListResponse.data!!.mapIndexed { index, item ->
                receivable += item.netReceivable ?: 0.0
                received += item.amountReceived ?: 0.0
                if (index == soltranListResponse.data!!.size - 1) SolTransGroupItem(item) else SolTransItem(item)
            } as List<SolTransItem>

            // One entry per territory code
            this.mListRepresentatives = soltranListResponse.data?.mapIndexed { index, item ->
                SingleItem(index, item.territoryCode)
            }?.distinctBy { item -> item.title } as List<SingleItem>?

            mAdapter.setItems(items, true)
            // The count covers every row, including the final group item.
            update(items.size, received, receivable)
            mAdapter.refresh()
        } else {
            AppUtils.showMessage(context, "A problem occurred, Please try again")
            historyEvents.response = soltranListResponse.response?.errorDetail
            AppDb.getInstance().historyEventDao().update(historyEvents)
        }
    }

    fun showRepresentativesDialog(menu: Menu?) {
        // Skips the picker when there is exactly one territory; a null list still opens the
        // dialog.
        if (mListRepresentatives != null && mListRepresentatives?.size == 1) return
        val dialog = ListPickerDialog(context)
        dialog.setOnItemSelectedListener { dialog1: DialogInterface?, item: SingleItem? ->
            if (item == null) return@setOnItemSelectedListener
            mEmployeeFilter = item.title
            // Filters the adapter rows by the chosen territory code text.
            mAdapter.applyTextFilter(item.title)
            if (menu?.getItem(0) != null) {
                // Swaps in the remove icon and sets mFiltered, so the next tap on that item clears
                // the filter.
                menu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp)
            }
            menu?.getItem(0)?.isVisible = true
            mFiltered = true
        }
        dialog.show(mListRepresentatives, "CHOOSE REPRESENTATIVE", true)
    }
    companion object {
        /**
         * The class name serves as the frame tag handed to ActivityLauncher in applyFilters.
         */
        private val TAG: String = SolTransReportsFragment::class.java.name
        private const val LAST_MONTH_DATE: Int = 5

        fun getTag(): String {
            return TAG
        }

        @JvmStatic
        fun newInstance(): SolTransReportsFragment {
            return SolTransReportsFragment()
        }

        @JvmStatic
        fun applyFilters(context: Context, bundle: Bundle?) {
            ActivityLauncher.openFrameWithBundle(
                context,
                context.getString(R.string.account_details),
                getTag(),
                bundle
            )
        }
    }
}
