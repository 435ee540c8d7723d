package com.belrarix.mrep.screens.latestexpenses

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.expense.ExpenseSummaryAltItem
import app.expense.ExpenseSummaryItem
import app.ui.binding.ExpenseListBinding
import app.ui.binding.ReportExpenseListBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.expenses.newexpenses.ExpensesAdaptor
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.ResponseExpenseSummary
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.fragments.BaseFragment
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dialogs.ListPickerDialog

/**
 * List of expense summaries (one row per logged expense) with their status totals. Subclasses
 * say which expenses to fetch in loadData and hand the reply to onResponse. A row opens the
 * logged expense read-only, or for approval when the screen was opened with isFromKey.
 */
abstract class ExpensesListFragment : BaseFragment(), ExpensesAdaptor.ItemClickListener {

    /**
     * This screen's own layout. Set in onCreateView and cleared in onDestroyView; a subclass
     * with its own layout leaves it null and passes its binding to init instead.
     */
    var _binding: ExpenseListBinding? = null

    var swipe: SwipeRefreshLayout? = null
    var list: RecyclerView? = null
    var fab: FloatingActionButton? = null
    var empty: View? = null
    var textViewMonth: TextView? = null
    var differenceTotalView: TextView? = null
    private var approvedTotalView: TextView? = null
    private var pendingTotalView: TextView? = null
    private var rejectedTotalView: TextView? = null
    private var grandTotalView: TextView? = null

    var mAdapter: ExpensesAdaptor? = null
    var mListRepresentatives: List<SingleItem>? = null
    protected var mFiltered = false
    protected var mMenu: Menu? = null

    /**
     * Status codes to fetch; null asks for every status.
     */
    open val status: List<String>?
        get() = null

    /**
     * Fetches the list; addHeader shows the progress dialog while it runs.
     */
    protected abstract fun loadData(addHeader: Boolean)

    /**
     * Called once the views are wired and before the first loadData, for a subclass to fill its
     * header. Does nothing here.
     */
    open fun load() {
    }

    /**
     * With a null reportBinding the views come from this fragment's own binding, which
     * onCreateView inflates just before calling this.
     */
    fun init(reportBinding: ReportExpenseListBinding?) {
        if (reportBinding == null) {
            swipe = _binding?.listing?.swipeRefresh
            list = _binding?.listing?.list
            fab = _binding?.listing?.fab
            empty = _binding?.listing?.empty
            textViewMonth = _binding?.textViewMonth
            approvedTotalView = _binding?.textViewApprovedTotal
            pendingTotalView = _binding?.textViewPendingTotal
            rejectedTotalView = _binding?.textViewRejectedTotal
            grandTotalView = _binding?.grandTotal
        } else {
            swipe = reportBinding.mainList.swipeRefresh
            list = reportBinding.mainList.list
            fab = reportBinding.mainList.fab
            empty = reportBinding.mainList.empty
            textViewMonth = reportBinding.expenseDetails.textViewMonth
            differenceTotalView = reportBinding.differenceTotalView
            approvedTotalView = reportBinding.textViewApprovedTotal
            pendingTotalView = reportBinding.textViewPendingTotal
            rejectedTotalView = reportBinding.textViewRejectedTotal
            grandTotalView = reportBinding.grandTotal
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = ExpenseListBinding.inflate(inflater, container, false)
        init(null)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list?.layoutManager = LinearLayoutManager(context)
        fab?.hide()
        differenceTotalView?.visibility = View.GONE
        swipe?.setOnRefreshListener {
            swipe?.isRefreshing = false
            loadData(true)
        }
        load()
        loadData(true)
    }

    /**
     * Shows the rows of an "OK" reply and records the reply's message on the history event;
     * any other reply shows a message. A null reply (network or parse failure) changes nothing.
     */
    fun onResponse(response: ResponseExpenseSummary?, event: PostHistoryEvent.HistoryEvents) {
        if (response == null) return
        if (response.response?.message.equals("OK")) {
            event.response = response.response?.message
            AppDb.getInstance().historyEventDao().update(event)

            val rows = response.data.orEmpty()
            // The last row is wrapped as ExpenseSummaryAltItem, every other one as
            // ExpenseSummaryItem.
            val items = ArrayList<ExpenseSummaryItem>()
            rows.forEachIndexed { index, row ->
                items.add(if (index == rows.size - 1) ExpenseSummaryAltItem(row) else ExpenseSummaryItem(row))
            }
            mAdapter = ExpensesAdaptor(items)
            mAdapter?.setItemClickListener(this)
            mAdapter?.setTotalsListener { pending, rejected, approved, total ->
                showTotals(pending, rejected, approved, total)
            }
            mAdapter?.setEmptyView(empty)
            list?.adapter = mAdapter
            showTotals(
                response.totalPending ?: 0.0, response.totalRejected ?: 0.0,
                response.totalApproved ?: 0.0, response.totalAmount ?: 0.0
            )

            // One picker entry per employee name, for the representative filter.
            mListRepresentatives = rows.map { SingleItem(it.EmployeeId, it.employeeName) }
                .distinctBy { it.title }
        } else {
            AppUtils.showMessage(context, "A problem occurred, Please try again")
            event.response = response.response?.errorDetail
            AppDb.getInstance().historyEventDao().update(event)
        }
    }

    private fun showTotals(pending: Double, rejected: Double, approved: Double, total: Double) {
        pendingTotalView?.text = AppUtils.formatAmount(pending)
        rejectedTotalView?.text = AppUtils.formatAmount(rejected)
        approvedTotalView?.text = AppUtils.formatAmount(approved)
        grandTotalView?.text = AppUtils.formatAmount(total)
        // The difference is what was claimed but not approved.
        differenceTotalView?.text = AppUtils.formatAmount(total - approved)
    }

    /**
     * Narrows the list to one representative; the first menu item (clear filter) is shown while
     * a filter is on. With one representative or fewer there is nothing to choose.
     */
    fun showRepresentativesDialog(menu: Menu?) {
        if (mListRepresentatives == null || mListRepresentatives!!.size <= 1) {
            return
        }
        val dialog = ListPickerDialog(context)
        dialog.setOnItemSelectedListener { _, item ->
            if (item != null && mAdapter != null) {
                mAdapter?.setEmployeeNameFilter(item.title)
                menu?.getItem(0)?.isVisible = true
                mFiltered = true
            }
        }
        dialog.show(mListRepresentatives, "CHOOSE REPRESENTATIVE", false)
    }

    /**
     * 0 is a row click: it opens the logged expense. Delete and check clicks (1) are not handled
     * here.
     */
    override fun onItemClick(item: ResponseExpenseSummary.DataItem?, position: Int) {
        if (position != 0 || item?.logId == null) return
        ActivityLauncher.openFrameWithStatusFlag(
            context, getString(R.string.expense_details), CreateExpenseFragment.TAG,
            item.logId, item.status, arguments?.getBoolean(isFromKey) ?: false
        )
    }

    private var mProgressDialog: ProgressDialog? = null

    protected fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.setMessage("Loading...")
        }
        mProgressDialog?.show()
    }

    protected fun dismissDialog() {
        mProgressDialog?.dismiss()
    }

    companion object {
        /**
         * Key of the flag that the list was opened for approval (ActivityLauncher sets it).
         */
        @get:JvmName("getIsFromKey")
        val isFromKey = "isFrom"
    }
}
