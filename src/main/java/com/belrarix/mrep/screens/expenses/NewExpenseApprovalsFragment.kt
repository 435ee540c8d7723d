/*
 * Shows a month's pending expense approvals as a three-level expandable list and lets the user
 * approve or reject the selected dates. loadData fetches and parses on a Bolts background task,
 * then builds an employee → date → detail tree and installs a fresh ExpenseApprovalAdapter on the
 * UI thread. OnItemSelect events show or hide the accept/reject button bar based on the adapter's
 * date selections. Accept and reject send those selection keys through SaveApprovalTask, which
 * turns the shared progress dialog into a result alert and reloads the same month. mMonthYear is
 * shared by refresh, the month picker and the post-save reload, and showProgressDialog must run
 * before the result dialogs have anything to change.
 */
package com.belrarix.mrep.screens.expenses

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.expense.approval.ExpenseApprovalAdapter
import bolts.Continuation
import bolts.Task
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.multilevelview.models.RecyclerViewItem
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ExpensesApprovalLevelWiseResponse
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.dialogs.InputRemarksDialog
import com.belrarix.mrep.events.OnItemSelect
import com.belrarix.mrep.serialize.ExpenceApprovelRequest
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.whiteelephant.monthpicker.MonthPickerDialog
import app.ui.binding.ExpenseApprovalsBinding
import network.ApiRequestTask
import network.NetworkAccess
import network.ServerUrls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime

class NewExpenseApprovalsFragment : Fragment() {
    var binding: ExpenseApprovalsBinding? = null
    /**
     * Month being shown; it starts at the current date, and only its year and month reach the
     * request URL.
     */
    private var mMonthYear: DateTime = DateTime.now()
    /**
     * Replaced by each showProgressDialog call; showErrorDialog and showSuccessMessage change
     * whichever instance was created last, and do nothing while it is null.
     */
    var mProgressDialog: SweetAlertDialog? = null
    /**
     * Replaced on every successful load and null until the first one, so selection reads before
     * then yield null.
     */
    var adapter: ExpenseApprovalAdapter? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; every binding access is a null-checked call for that reason.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        binding = ExpenseApprovalsBinding.inflate(inflater, viewGroup, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: OnItemSelect) {
        AppUtils.log(event.javaClass.name)
        // The event's payload is not read; the bar is visible only when the adapter holds at least
        // one selected date key.
        val selectedItems = adapter?.getDateSelections()?.keys()?.toList()
        binding?.btnLayout?.visibility =
            if (selectedItems?.isNotEmpty() == true) View.VISIBLE else View.GONE

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.multiLevelListView?.layoutManager = LinearLayoutManager(view.context)
        binding?.multiLevelListView?.setToggleItemOnClick(false)
        binding?.multiLevelListView?.setAccordion(false)
        binding?.swipe?.setOnRefreshListener {
            // Clearing selections and posting OnItemSelect makes onEvent hide the button bar
            // before the list is reloaded.
            adapter?.clearSelections()
            EventBus.getDefault().post(OnItemSelect(false));
            loadData(mMonthYear.year, mMonthYear.monthOfYear)
        }
        binding?.buttonAccept?.setOnClickListener {
            showProgressDialog()
            val employeeID = AppSettings.getCurrentUser().employeeId
            val designationLevel = AppSettings.getCurrentUser().designationLevel
            // Approval uses status "A" with empty remarks, sending the keys of the adapter's
            // date-selection map along with the current user's employee id and designation level.
            val dates = adapter?.getDateSelections()?.keys()?.toList()
            onAction(ExpenceApprovelRequest("A", "", designationLevel, dates as List<String>, employeeID))
        }
        binding?.buttonReject?.setOnClickListener {
            // Rejection first asks for remarks; the progress dialog and the "R" request start only
            // once the dialog's listener returns the text.
            val dialog = InputRemarksDialog(requireContext(), getString(R.string.comments), false)
            dialog.setListener { remarksDialog: Dialog?, remarks: String ->
                remarksDialog?.dismiss()
                showProgressDialog()
                val employeeID = AppSettings.getCurrentUser().employeeId
                val designationLevel = AppSettings.getCurrentUser().designationLevel
                val dates = adapter?.getDateSelections()?.keys()?.toList()
                onAction(ExpenceApprovelRequest("R", remarks, designationLevel, dates as List<String>, employeeID))
            }
            dialog.show()
        }
        handleMonthView()
        binding?.selectAll?.setOnClickListener {
            // The checkbox is forced to mirror the adapter's isExpanded flag: a set flag means
            // clear everything through resetData, otherwise every item in adapter.data is
            // selected.
            if (adapter?.isExpanded == true) {
                adapter?.isExpanded = false
                binding?.selectAll?.isChecked = false
                adapter?.resetData()
            } else {
                adapter?.isExpanded = true
                binding?.selectAll?.isChecked = true
                adapter?.data?.let { adapter?.selectAll(it) }
            }
        }
        loadData(mMonthYear.year, mMonthYear.monthOfYear)
    }

    private fun handleMonthView() {
        binding?.textViewMonth?.text =
            AppUtils.formatMonthYear(context, DateUtils.formatMonthYear(mMonthYear))
        binding?.textViewMonth?.setOnClickListener {
            showDatePickerDialog()
        }
    }

    private fun onAction(request: ExpenceApprovelRequest) {
        val url: String =
            ServerUrls.getBaseUrl(requireContext()) + "expenses/save/approval"
        val serialize = Gson().toJson(request, ExpenceApprovelRequest::class.java)

        SaveApprovalTask(
            url,
            serialize,
            this,
            request,
            requireContext(),
            getString(R.string.working_on_your_request)
        ).execute()

    }

    /**
     * MonthPickerDialog months are zero-based while Joda's are one-based, so picking March gives m
     * = 2 and withMonthOfYear(3); the initial month is shifted back by one. The day comes from
     * today's date, and Joda clamps it, so the 31st becomes the last day of a shorter month. Years
     * run from 1990 to the current year.
     */
    private fun showDatePickerDialog() {
        MonthPickerDialog.Builder(
            context,
            { m: Int, year: Int ->
                mMonthYear = DateTime.now().withMonthOfYear(m + 1).withYear(year)
                binding?.textViewMonth?.text = AppUtils.formatMonthYear(
                    context, DateUtils.formatMonthYear(
                        mMonthYear
                    )
                )
                loadData(mMonthYear.year, mMonthYear.monthOfYear)
            },
            mMonthYear.year,
            mMonthYear.monthOfYear - 1
        ).setMinYear(1990).setMaxYear(DateTime.now().year).setTitle("Select Month").build().show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(year: Int, month: Int) {
        // When offline only a message is shown and the current list stays as it is.
        if (AppUtils.isNetworkAvailable(App.getAppContext())) {
            // The button bar and select-all are reset because the adapter, and with it every
            // selection, is about to be replaced.
            binding?.btnLayout?.visibility = View.GONE
            binding?.swipe?.isRefreshing = true
            binding?.selectAll?.isChecked = false
            Task.callInBackground<ExpensesApprovalLevelWiseResponse> {
                val currentUser = AppSettings.getCurrentUser()
                // The month is not zero-padded, so March 2024 produces date=2024-3-01.
                val response = NetworkAccess.get(
                    ServerUrls.getBaseUrl(App.getAppContext()) + "expenses/get/approval?employee=" + currentUser.employeeId + "&date=" + year + "-" + month + "-01&level=" + currentUser.designationLevel
                )
                // If the request or the parse throws, the task faults, task.result reads null and
                // the error branch below runs.
                Gson().fromJson(
                    response.response, ExpensesApprovalLevelWiseResponse::class.java
                )
            }.continueWith(object : Continuation<ExpensesApprovalLevelWiseResponse, Void?> {
                // Runs on the main thread because Task.UI_THREAD_EXECUTOR is passed to
                // continueWith.
                override fun then(task: Task<ExpensesApprovalLevelWiseResponse>): Void? {
                    val response = task.result
                    // Success means a non-null body whose inner response message equals "OK"
                    // exactly.
                    if (response != null && TextUtils.equals(
                            response.response?.message, "OK"
                        )
                    ) {
                        val data = response.data
                        val multILevelData = arrayListOf<RecyclerViewItem>()
                        var size = 0
                        // Build the tree: employee (level 0) -> date (level 1) -> approval detail (level 2)
                        data?.forEach { item ->
                            item?.level = 0
                            // Node keys concatenate down the tree: employee "E12" in territory
                            // "T3" gives "E12T3", and its date node for "2024-03-01" becomes
                            // "E12T32024-03-01".
                            item?.key = "${item?.employeeId}${item?.territoryCode}"
                            val dateWiseApprovals = item?.dateWiseApprovals
                            // An employee without date approvals is still added, as a childless
                            // level-0 row.
                            if (item != null && !dateWiseApprovals.isNullOrEmpty()) {
                                val dateWiseApprovalsChildren = arrayListOf<RecyclerViewItem?>()
                                for (dateWiseApproval in item.dateWiseApprovals) {
                                    dateWiseApproval?.level = 1
                                    dateWiseApproval?.key = item.key + dateWiseApproval?.startDate
                                    val approvalDetailJsonList = dateWiseApproval?.approvalDetailJsonList
                                    // A date without detail rows is still added, as a childless
                                    // level-1 row.
                                    if (dateWiseApproval != null && !approvalDetailJsonList.isNullOrEmpty()) {
                                        val approvalLevelWiseChildren = arrayListOf<RecyclerViewItem?>()
                                        dateWiseApproval.approvalDetailJsonList?.forEach {
                                            it?.level = 2
                                            approvalLevelWiseChildren.add(it)
                                        }
                                        dateWiseApproval.addChildren(approvalLevelWiseChildren)
                                    }
                                    dateWiseApprovalsChildren.add(dateWiseApproval)
                                }
                                // size counts level-1 date rows across all employees: employees
                                // with 3 and 2 dates give 5, which is stored as a string in
                                // selectedKey.
                                size += dateWiseApprovalsChildren.size
                                item.addChildren(dateWiseApprovalsChildren)
                            }
                            multILevelData.add(item!!)
                        }
                        try {
                            // A new adapter is built on every load. If the view is gone, binding!!
                            // throws, and the catch swallows it and hides the list.
                            adapter = ExpenseApprovalAdapter(multILevelData, binding?.multiLevelListView!!)
                            binding?.multiLevelListView?.adapter = adapter
                            adapter?.selectedKey = size.toString()
                            adapter?.clearSelections()
                            adapter?.notifyDataSetChanged()
                            binding?.multiLevelListView?.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            binding?.multiLevelListView?.visibility = View.GONE
                        }

                    } else {
                        // The fragment may be detached when the response arrives, so the message
                        // is skipped without a context.
                        if (context != null) {
                            AppUtils.showMessage(context, getString(R.string.error_occurred))
                        }
                        binding?.multiLevelListView?.visibility = View.GONE
                    }
                    // The refresh spinner stops on both the success and the error branch.
                    binding?.swipe?.isRefreshing = false
                    return null

                }
            }, Task.UI_THREAD_EXECUTOR)
        } else {
            AppUtils.showMessage(
                requireContext(), getString(R.string.error_msg_internet)
            )
        }
    }

    /**
     * Keeps the fragment and the original request so onResponse can pick the message from the
     * request status and reload the month shown when the save finishes.
     */
    class SaveApprovalTask(
        url: String,
        body: String,
        private val fragment: NewExpenseApprovalsFragment,
        private val request: ExpenceApprovelRequest,
        context: Context,
        title: String
    ) : ApiRequestTask(
        context, url, body, title
    ) {
        override fun onResponse(internalResponse: InternalResponse) {
            try {
                val json = Gson().fromJson(
                    internalResponse.response, Response::class.java
                )
                // The save counts as successful only when the second component of the parsed
                // Response equals "OK".
                if (json.component2() == "OK") {
                    fragment.showSuccessMessage(
                        if (request.status == "A") fragment.getString(R.string.approved_expense) else fragment.getString(
                            R.string.rejected_expense
                        )
                    )
                    // Selections are cleared before reloading; loadData then hides the button bar
                    // and swaps in a new adapter.
                    fragment.adapter?.clearSelections()
                    fragment.loadData(fragment.mMonthYear.year, fragment.mMonthYear.monthOfYear)
                } else {
                    fragment.showErrorDialog(fragment.getString(R.string.error_occurred))
                }
            } catch (e: Exception) {
                // Malformed JSON or a null parse result lands here, is shown as the generic error
                // and is logged.
                fragment.showErrorDialog(fragment.getString(R.string.error_occurred))
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Turns the open progress dialog into an error alert in place instead of opening a second
     * dialog.
     */
    fun showErrorDialog(message: String) {
        mProgressDialog?.setTitleText(getString(R.string.app_name))
        mProgressDialog?.setContentText(message)
        mProgressDialog?.setConfirmText(getString(R.string.ok))
        mProgressDialog?.setConfirmClickListener(null)
        mProgressDialog?.changeAlertType(SweetAlertDialog.ERROR_TYPE)
    }

    fun showProgressDialog() {
        // A new non-cancellable dialog is created for each request, so the user cannot close it
        // while the save is in progress.
        mProgressDialog = SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.setTitle(getString(R.string.app_name))
        mProgressDialog?.setTitleText(getString(R.string.loading))
        mProgressDialog?.progressHelper?.circleRadius = 80
        mProgressDialog?.show()
    }

    /**
     * Turns the open progress dialog into a success alert whose confirm button dismisses it.
     */
    fun showSuccessMessage(message: String) {
        mProgressDialog?.setTitleText(getString(R.string.app_name))
        mProgressDialog?.setContentText(message)
        mProgressDialog?.setConfirmText(getString(R.string.ok))
        mProgressDialog?.setConfirmClickListener { dialog: SweetAlertDialog ->
            dialog.dismiss()
        }
        mProgressDialog?.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
    }

    companion object {
        private val TAG: String = NewExpenseApprovalsFragment::class.java.name

        /**
         * Opens the screen through ActivityLauncher, using the class name in TAG as the
         * identifier.
         */
        fun openApprovalReport(context: Context) {
            ActivityLauncher.openFrame(
                context, "Expense Approval", NewExpenseApprovalsFragment.getTag()
            )
        }

        @JvmStatic
        fun newInstance(): NewExpenseApprovalsFragment {
            // An empty arguments bundle is attached; nothing in this class reads arguments.
            val expenseApprovalFragment = NewExpenseApprovalsFragment()
            expenseApprovalFragment.arguments = Bundle()
            return expenseApprovalFragment
        }

        fun getTag(): String {
            return TAG
        }
    }
}
