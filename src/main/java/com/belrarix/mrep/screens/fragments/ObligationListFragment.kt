/*
 * Shows one month's obligation summary as a filterable list, lets the user add obligations of
 * several types through floating buttons, and lets them open or delete an entry. onCreate reads
 * the mode flags and registers on EventBus. onActivityCreated wires the views and calls loadData,
 * which fetches and parses the summary off the UI thread and hands it to onResponse to build a
 * fresh adapter. The month, the representative filter and the status checkboxes are kept in fields
 * and reapplied each time the list reloads. A delete posts to the approval endpoint, and on
 * success a RefreshObligationList event makes this same fragment reload.
 */
package com.belrarix.mrep.screens.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ObligationListBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import com.google.gson.reflect.TypeToken
import com.belrarix.mrep.adapters.obligations.ObligationAdaptor
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.database.LookupDao
import com.belrarix.mrep.deserialize.ObligationListItem
import com.belrarix.mrep.deserialize.ObligationListResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.events.RefreshObligationList
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestObligationAction
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import com.whiteelephant.monthpicker.MonthPickerDialog
import dialogs.ListPickerDialog
import json.JsonParser
import network.NetworkAccess
import network.ServerUrls
import prefs.AppPrefs
import model.ObligationFooterRow
import model.ObligationRow
import bolts.Task
import java.lang.reflect.Type
import org.joda.time.DateTime

open class ObligationListFragment : BaseFragment(), ObligationAdaptor.OnItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws outside that
     * window.
     */
    private var _binding: ObligationListBinding? = null
    private val binding: ObligationListBinding
        get() {
            return _binding!!
        }
    /**
     * Supplies the year and month of the summary request and of the month label; only the month
     * picker changes it.
     */
    private var mMonthYear: DateTime = AppPrefs.getCurrentTime()
    /**
     * Both flags are read from arguments in onCreate. Together they select the mode: with neither
     * set, the add menu is shown and the employee picker is hidden.
     */
    var isFromReports: Boolean? = null
    var isFromApprovals: Boolean? = null
    var mAdapter: ObligationAdaptor? = null
    /**
     * Rebuilt from every successful response and de-duplicated by title; with exactly one entry,
     * the picker button is hidden and the dialog is skipped.
     */
    var mListRepresentatives: List<SingleItem>? = null
    /**
     * mEmployeeFilter and mFiltered outlive the adapter so that onResponse can reapply the filter
     * to the new one after a reload.
     */
    private var mEmployeeFilter: String? = null
    var mProgressDialog: ProgressDialog? = null
    protected var mMenu: Menu? = null
    protected var mFiltered: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ObligationListBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // getBoolean returns false for a missing key, so a bundle without these keys gives the
            // standard mode.
            isFromApprovals = bundle.getBoolean(isFromKey)
            isFromReports = bundle.getBoolean(KEY_FROM_REPORTS)
        }
        EventBus.getDefault().register(this)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstatnceState: Bundle?) {
        super.onActivityCreated(savedInstatnceState)
        binding.listing.swipeRefresh.setEnabled(false)
        binding.listing.list.setLayoutManager(LinearLayoutManager(context))
        if (!isFromApprovals!! && !isFromReports!!) {
            binding.menu.setVisibility(View.VISIBLE)
            handleFabList()
        }
        handleMonthView()
        binding.imageViewEmployeeList.setOnClickListener { v: View? ->
            showRepresentativesDialog(
                mMenu
            )
        }
        // Both branches load the same way and differ only in picker visibility. Before the first
        // response mListRepresentatives is null, so in approval and report modes the picker starts
        // visible.
        if (!isFromApprovals!! && !isFromReports!!) {
            binding.imageViewEmployeeList.setVisibility(View.GONE)
            loadData(true)
            // load attaches the checkbox listeners before any response arrives; they call mAdapter
            // safely, so toggles made earlier only change checkbox state, which status reads when
            // the adapter is built.
            load()
        } else {
            binding.imageViewEmployeeList.setVisibility(
                if (mListRepresentatives != null && mListRepresentatives!!.size == 1) View.GONE else View.VISIBLE
            )
            loadData(true)
            load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onCreate, so events keep arriving while the view is
        // destroyed and rebuilt.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    protected fun showProgressDialog() {
        // The dialog is created once and reused on later loads; it cannot be cancelled, so the
        // user waits for the request to finish.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
                .apply {
                    this.setCancelable(false)
                }
            with(mProgressDialog) {
                this?.setCanceledOnTouchOutside(false)
                this?.setMessage("Loading...")
            }
        }
        mProgressDialog?.show()
    }

    @Subscribe
    fun onEvent(event: RefreshObligationList) {
        // Reloads without the progress dialog, keeping the current month and filters.
        loadData(false)
    }

    fun showRepresentativesDialog(
        menu: Menu?
    ) {
        // With a single representative there is nothing to choose, so no dialog is shown.
        if (mListRepresentatives != null && mListRepresentatives!!.size == 1) {
            return
        }
        val pickerDialog = ListPickerDialog(context)
        pickerDialog.setOnItemSelectedListener { dialogInterface: DialogInterface?, item: SingleItem? ->
            if (item != null && mAdapter != null) {
                mEmployeeFilter = item.title
                mAdapter?.setEmployeeFilter(mEmployeeFilter)
                val clearFilterMenu = menu?.getItem(0)
                clearFilterMenu?.setVisible(true)
                mFiltered = true
            }
        }
        pickerDialog.show(mListRepresentatives, "CHOOSE REPRESENTATIVE", true)
    }

    private fun handleMonthView() {
        binding.textViewMonth.text = AppUtils.formatMonthYear(context, DateUtils.formatMonthYear(mMonthYear))
        binding.textViewMonth.setOnClickListener { v: View? -> showDatePickerDialog() }
    }

    private fun handleFabList() {
        binding.fabOther.setOnClickListener {
            ActivityLauncher.openDoctorObligationTyped(context, TYPE_OTHER, binding.fabOther.labelText.toString())
            binding.menu.close(true)
        }
        // Which add buttons appear depends on the company checks in AppSettings; the chemist
        // discount button is the reverse of the others and appears only for one company.
        binding.fabDiscount.visibility =
            if (AppSettings.isCompany24() || AppSettings.isCompany4()) View.GONE else View.VISIBLE
        binding.fabDiscount.setOnClickListener {
            ActivityLauncher.openDoctorObligationTyped(context, TYPE_DISCOUNT, binding.fabDiscount.labelText.toString())
            binding.menu.close(true)
        }
        binding.fabBonus.visibility =
            if (AppSettings.isCompany24() || AppSettings.isCompany4() || AppSettings.isCompany40()) View.GONE else View.VISIBLE
        binding.fabBonus.setOnClickListener {
            ActivityLauncher.openDoctorObligationTyped(context, TYPE_BONUS, binding.fabBonus.labelText.toString())
            binding.menu.close(true)
        }
        binding.fabChemistDiscount.visibility =
            if (AppSettings.isCompany40()) View.VISIBLE else View.GONE
        binding.fabChemistDiscount.setOnClickListener {
            ActivityLauncher.openDoctorObligationTyped(
                context,
                TYPE_CHEMIST_DISCOUNT,
                binding.fabChemistDiscount.labelText.toString()
            )
            binding.menu.close(true)
        }
        // Runs after the listeners are set; those read labelText at click time, so they pick up
        // the lookup labels set here.
        updateNames()
    }

    private fun showDatePickerDialog() {
        MonthPickerDialog
            .Builder(
                context,
                { selectedMonth, selectedYear ->
                    mMonthYear = AppPrefs.getCurrentTime()
                        .withMonthOfYear(selectedMonth + 1)
                        .withYear(selectedYear)
                    binding.textViewMonth.text = AppUtils.formatMonthYear(context, DateUtils.formatMonthYear(mMonthYear))
                    loadData(true)
                },
                mMonthYear.getYear(),
                mMonthYear.getMonthOfYear() - 1
            )
            .setMinYear(1990)
            .setMaxYear(2030)
            .setTitle("Select Month")
            .build()
            .show()
    }

    /**
     * The history event is created on the calling thread. In the background its apiName is filled
     * and it is inserted before the GET. A parse failure yields null. The continuation runs on the
     * UI thread, dismisses any dialog even when none was shown, and passes the result to
     * onResponse.
     */
    open fun loadData(showDialog: Boolean) {
        if (showDialog) showProgressDialog()
        val responseEvent = PostHistoryEvent.HistoryEvents(
            UniqueIdUtil.newUuid(),
            null,
            supportTitle,
            AppUtils.getLoginData().employeeId,
            null, null,
            "Android - 2.9.41",
            DateUtils.formatNow()
        )
        Task
            .callInBackground {
                // For approvals the path gains "/pending". For March the query carries month=3,
                // since Joda months run 1–12.
                val url = (ServerUrls.getBaseUrl(context)
                        + "obligation/summary"
                        + (if (isFromApprovals!!) "/pending" else "")
                        + "?employee=" + AppUtils.getLoginData().employeeId
                        + "&year=" + mMonthYear.getYear()
                        + "&month=" + mMonthYear.getMonthOfYear()
                        + "&dlevel=" + AppUtils.getLoginData().designationLevel)
                responseEvent.apiName = url
                // Stored before the request, so a call that fails still leaves a record;
                // onResponse later updates it with the server message or error detail.
                AppDb.getInstance().historyEventDao().insert(responseEvent)
                val response = NetworkAccess.get(url)
                try {
                    JsonParser().fromJson(
                        response.response,
                        ObligationListResponse::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A null result makes onResponse do nothing, so no error message is shown for
                    // an unparsable reply.
                    null
                }
            }
            .continueWith({ task ->
                dismissDialog()
                onResponse(task.result, responseEvent)
                null
            }, Task.UI_THREAD_EXECUTOR)
    }

    protected fun dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * Gathers the checked statuses in the fixed order rejected, approved, pending and skips the
     * unchecked ones. With approved and pending checked, the result is [STATUS_APPROVED,
     * STATUS_PENDING].
     */
    open val status: List<String>
        get() {
            val approved =
                if (binding.checkboxApproved.isChecked) ObligationListItem.Constant.STATUS_APPROVED else ""
            val rejected =
                if (binding.checkboxRejected.isChecked) ObligationListItem.Constant.STATUS_REJECTED else ""
            val pending =
                if (binding.checkboxPending.isChecked) ObligationListItem.Constant.STATUS_PENDING else ""
            val fields = ArrayList<String>()
            if (rejected.isNotEmpty()) {
                fields.add(rejected)
            }
            if (approved.isNotEmpty()) {
                fields.add(approved)
            }
            if (pending.isNotEmpty()) {
                fields.add(pending)
            }
            return fields
        }

    open fun load() {
        setCheckBoxListeners()
        // The status checkboxes are hidden in approval mode, but their listeners are still
        // attached.
        binding.mainCheck.visibility =
            if (isFromApprovals!!) View.GONE else View.VISIBLE
    }

    fun onResponse(response: ObligationListResponse?, responseEvent: PostHistoryEvent.HistoryEvents) {
        if (response != null) {
            // A null message fails this equals check and takes the error branch.
            if (response.response?.message.equals("OK")) {
                responseEvent.response = response.response?.message
                AppDb.getInstance().historyEventDao().update(responseEvent)
                // The history update is done first; the return then skips view work when the
                // response arrives after onDestroyView.
                if (_binding == null) return
                val empId = AppSettings.getCurrentUser().employeeId
                // Pending approvals leave out the user's own obligations
                val represntativeList =
                    if (isFromApprovals!!) response.data?.filter { s -> s == null || s.employeeId != empId } else response.data
                // The last row is shown as the footer row
                val listAdapterItems = represntativeList!!.mapIndexed { index, item ->
                    if (index == represntativeList.size - 1) {
                        return@mapIndexed ObligationFooterRow(item!!)
                    }
                    ObligationRow(item!!)
                }
                mAdapter = ObligationAdaptor(listAdapterItems)
                // The last row is still built as a footer row in every mode; only the adapter's
                // footer switch depends on the mode.
                if (!isFromReports!! && !isFromApprovals!!) {
                    mAdapter?.enableFooter()
                } else {
                    mAdapter?.disableFooter()
                }
                val singleItems = represntativeList.map { item ->
                    SingleItem(
                        item?.employeeId!!, item.employeeName, "Destination: " + item.designationName
                    )
                }
                // distinctBy keeps the first item for each title, so repeated employees collapse
                // to one picker entry.
                val uniqueSingleItems = singleItems.distinctBy { it.title }
                mListRepresentatives = uniqueSingleItems
                mAdapter?.setItemClickListener(this)
                mAdapter?.setEmptyView(binding.listing.empty)
                // Applies the current checkbox state, so statuses chosen before the response still
                // filter the new list.
                mAdapter?.addStatusFilters(status)
                if (mFiltered && mEmployeeFilter != null) {
                    mAdapter?.setEmployeeFilter(mEmployeeFilter)
                }
                // Each load replaces the adapter, which is why the filters above are applied again
                // every time.
                binding.listing.list.adapter = mAdapter
            } else {
                AppUtils.showMessage(context, "A problem occurred, Please try again")
                responseEvent.response = response.response?.errorDetail
                AppDb.getInstance().historyEventDao().update(responseEvent)
            }
        }
    }

    private fun updateNames() {
        // Lookup entries whose value matches one of the TYPE_ constants relabel that button;
        // entries with any other value are ignored.
        val items = LookupDao().getItemsByType("29")
        for (item in items) {
            when (item.value) {
                TYPE_OTHER -> binding.fabOther.setLabelText(item.title)
                TYPE_DISCOUNT -> binding.fabDiscount.setLabelText(item.title)
                TYPE_BONUS -> binding.fabBonus.setLabelText(item.title)
                TYPE_CHEMIST_DISCOUNT -> binding.fabChemistDiscount.setLabelText(item.title)
            }
        }
    }

    private fun setCheckBoxListeners() {
        // These listeners change the live adapter's filters in place, with no new request.
        binding.checkboxApproved.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                mAdapter?.addStatusFilter(ObligationListItem.Constant.STATUS_APPROVED)
            } else {
                mAdapter?.removeStatusFilter(ObligationListItem.Constant.STATUS_APPROVED)
            }
        }
        binding.checkboxRejected.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                mAdapter?.addStatusFilter(ObligationListItem.Constant.STATUS_REJECTED)
            } else {
                mAdapter?.removeStatusFilter(ObligationListItem.Constant.STATUS_REJECTED)
            }
        }
        binding.checkboxPending.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                mAdapter?.addStatusFilter(ObligationListItem.Constant.STATUS_PENDING)
            } else {
                mAdapter?.removeStatusFilter(ObligationListItem.Constant.STATUS_PENDING)
            }
        }
    }

    private fun onActionManager(actionList: List<RequestObligationAction>) {
        showProgressDialog()
        Task
            .callInBackground {
                // Uses the application context rather than the fragment's, so the background call
                // does not depend on the fragment still being attached.
                val url = ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/approval"
                val response = NetworkAccess.postData(
                    App.getAppContext(), url,
                    JsonParser().toJson(
                        actionList,
                        type
                    )
                )
                try {
                    JsonParser().fromJson(response.response, Response::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            .continueWith({ task ->
                dismissDialog()
                onResponse(task.result)
                null
            }, Task.UI_THREAD_EXECUTOR)
    }

    private fun onResponse(body: Response?) {
        // Success needs the message "OK". The posted event reaches this fragment's own onEvent,
        // which reloads the list without a dialog.
        if (body != null && TextUtils.equals(body.message, "OK")) {
            EventBus.getDefault().post(RefreshObligationList())
            AppUtils.showMessage(context, "Obligation deleted successfully.")
            return
        }
        // On failure, shows the server's message, or a generic text when the reply could not be
        // parsed.
        AppUtils.showMessage(context, if (body == null) "A problem occurred, try again." else body.message)
    }

    private fun onDelete(obligationId: Int?) {
        // A delete is sent as a one-element action list tagged with the logged-in employee's id.
        val requestObligationAction = RequestObligationAction(
            RequestObligationAction.ACTION_DELETED,
            AppUtils.getLoginData().employeeId,
            obligationId
        )
        onActionManager(listOf(requestObligationAction))
    }

    // Click type 0 opens the obligation, 1 deletes it
    override fun onItemClick(item: ObligationListItem?, clickType: Int) {
        // Click types other than 0 and 1 are ignored.
        when (clickType) {
            0 -> {
                // Opening requires a non-null item and id; the approval flag is passed on to the
                // opened screen.
                val obligationId = item?.obligationId!!
                ActivityLauncher.openDoctorObligation(context, obligationId, isFromApprovals!!)
            }

            1 -> onDelete(item?.obligationId)
        }
    }

    companion object {
        /**
         * TAG is used as the fragment identifier by startExpenseList.
         */
        val TAG: String = ObligationListFragment::class.java.name
        val isFromKey = "isFrom"

        @JvmStatic
        val KEY_FROM_REPORTS = "isFromReport"

        /**
         * The TYPE_ values are both sent to openDoctorObligationTyped and matched against lookup
         * values in updateNames.
         */
        @JvmStatic
        val TYPE_CHEMIST_DISCOUNT = 4

        @JvmStatic
        val TYPE_OTHER = 3

        @JvmStatic
        val TYPE_DISCOUNT = 1

        @JvmStatic
        val TYPE_BONUS = 2

        @JvmStatic
        fun startExpenseList(context: Context, isFromApproval: Boolean) {
            // Only the approval case goes through openFrameWithIsFrom, which carries the flag.
            if (isFromApproval) {
                ActivityLauncher.openFrameWithIsFrom(context, "Expense List", TAG, isFromApproval)
            } else {
                ActivityLauncher.openFrame(context, "Expense List", TAG)
            }
        }

        @JvmStatic
        val type: Type
            get() {
                // The anonymous TypeToken subclass captures List<RequestObligationAction> with its
                // element type, which a plain class literal would lose.
                return object : TypeToken<List<RequestObligationAction>>() {}.type
            }

        @JvmStatic
        fun newInstance(): ObligationListFragment {
            return ObligationListFragment()
        }
    }
}
