/*
 * Shows one month's expense summary per employee and lets an approver select rows and approve or
 * reject them for that month. onCreate picks the month and registers on the EventBus. onCreateView
 * inflates the binding and init wires the views, then onActivityCreated sets up the list and calls
 * loadData. loadData logs a history event, fetches the summary on a background thread and passes
 * it to onResponse on the UI thread, which rebuilds dataItems, the adapter and the representative
 * list. Row clicks and the select-all box edit the isSeleted flags and the shared ids list, which
 * onApprovaed and onRejected send through onActionManager; a successful action reloads the list.
 */
package com.belrarix.mrep.screens.fragments

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.reflect.TypeToken
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.expenses.employeeExpenses.EmployeeWiseExpenseAdapter
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.AppValueSettingsResponse
import com.belrarix.mrep.deserialize.RequestExpenseApproval
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.deserialize.ResponseEmployeeExpenseSummary
import com.belrarix.mrep.events.RefreshEsxpenseList
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.latestexpenses.CreateExpenseFragment
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import app.ui.binding.EmployeeWiseExpenseListBinding
import app.ui.binding.ReportExpenseListBinding
import dialogs.ListPickerDialog
import expense.PrimaryExpenseItem
import expense.SecondaryExpenseItem
import network.ServerUrls
import network.NetworkAccess
import bolts.Task
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.whiteelephant.monthpicker.MonthPickerDialog
import org.joda.time.DateTime

/**
 * Acts as its adapter's click listener, so onItemClick receives both row opens and selection
 * toggles.
 */
class EmployeeWiseExpenseListFragment : BaseFragment(), EmployeeWiseExpenseAdapter.ItemClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding returns null once the view is
     * destroyed.
     */
    var _binding: EmployeeWiseExpenseListBinding? = null

    val binding: EmployeeWiseExpenseListBinding?
        get() = _binding

    /**
     * Read from arguments in onCreate and dereferenced with !! in onActivityCreated,
     * handleMonthView and onResponse, so the fragment must be created with an arguments Bundle.
     */
    var isFromApprovals: Boolean? = null
    var isFromReports: Boolean? = null

    /**
     * Set to true in showRepresentativesDialog once a representative filter is applied.
     */
    protected var mFiltered = false
    private var mEmployeeFilter: String? = null
    protected var mMenu: Menu? = null
    var selectLayout: ConstraintLayout? = null
    /**
     * Copied from the server's isAllowed flag on each successful load; it shows the select layout
     * and, in onItemClick, lifts the limit on how many rows can be selected.
     */
    var isAMultiple: Boolean = false

    var viewEmployeeList: View? = null
    var empty: View? = null
    var selectAll: CheckBox? = null

    var btn_approved: Button? = null
    var btn_rejected: Button? = null
    var editTextComments: EditText? = null
    var textViewMonth: TextView? = null

    var grandTotals: Double = 0.0

    var totalClaimedExpenses: Double? = 0.0

    var pendingTotal: Double = 0.0
    var approvedTotal: Double = 0.0
    var rejectedTotal: Double = 0.0
    var differenceTotal: Double = 0.0

    /**
     * The month shown and queried; only its year and month reach the server, so the day part does
     * not affect requests.
     */
    private var mMonthYear = DateTime.now()

    var versionFlag = true
    /**
     * Has side effects: it rewrites versionFlag and isAllowedLayout visibility on every read.
     * Returns true when no settings are stored, when adding is disabled, or when adding is enabled but
     * addExpensesMinVersion is above the installed version code (e.g. min 50, installed 48 gives
     * true). Otherwise it returns false.
     */
    private val isAllowed: Boolean
        get() {
            versionFlag = true

            val prefs = AppUtils.getPrefs(App.getAppContext())
            val appValueSettings = prefs.getString("app.valueSettings", "")
            if (!appValueSettings!!.isEmpty()) {
                val gson = Gson()
                val type = ValueSettingsTypeToken().type
                val valueSettingsResponse =
                    gson.fromJson(appValueSettings, AppValueSettingsResponse::class.java)
                val setting = valueSettingsResponse.data
                // Stored settings must carry data with enableAddExpenses set, since both are
                // dereferenced with !! here.
                versionFlag = setting?.enableAddExpenses!!
                if (versionFlag) {
                    // If addExpensesMinVersion is null the check is skipped and versionFlag keeps
                    // the true it got from enableAddExpenses, so the getter returns true and
                    // leaves the layout unchanged.
                    if (setting.enableAddExpenses != null && setting.addExpensesMinVersion != null) {
                        val appVersion = AppUtils.getVersionCode(context)
                        if (setting.addExpensesMinVersion!! > appVersion) {
                            isAllowedLayout?.visibility = View.GONE
                            versionFlag = true
                        } else {
                            versionFlag = false
                            isAllowedLayout?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    versionFlag = true
                    isAllowedLayout?.visibility = View.GONE
                }
            }
            return versionFlag
        }

    /**
     * Shown when adding an expense is blocked, either by the fab click or by the isAllowed getter.
     */
    var isAllowedLayout: ConstraintLayout? = null

    /**
     * Binds the view fields from the fragment's own binding when one exists, otherwise from
     * reportBinding's mainList. The report branch attaches no button, comment or select-all
     * listeners.
     */
    fun init(reportBinding: ReportExpenseListBinding?) {
        if (binding != null) {
            swipe = binding?.listing?.swipeRefresh
            list = binding?.listing?.list
            fab = binding?.listing?.fab
            empty = binding?.listing?.empty
            isAllowedLayout = binding?.isAllowedLayout
            textViewMonth = binding?.textViewMonth
            editTextComments = binding?.editTextComments
            btn_approved = binding?.buttonAccept
            btn_rejected = binding?.buttonReject
            selectAll = binding?.selectAll
            selectLayout = binding?.selectLayout

            // Both buttons act only when at least one employee id is selected; otherwise they show
            // the select_expense message.
            btn_rejected?.setOnClickListener(View.OnClickListener {
                if (ids.size > 0) {
                    onRejected()
                } else {
                    AppUtils.showMessage(activity, getString(R.string.select_expense))
                }
            })

            btn_approved?.setOnClickListener(View.OnClickListener {
                if (ids.size > 0) {
                    onApprovaed()
                } else {
                    AppUtils.showMessage(activity, getString(R.string.select_expense))
                }
            })

            // Clears the error that onRejected puts on the comments field once the user types
            // something.
            editTextComments?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        editTextComments?.error = null
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // The isChecked field, not the checkbox state, decides the action and flips on each
            // click: true selects, false clears.
            selectAll?.setOnClickListener {
                if (isChecked == true){

                    // Selection rebuilds ids from scratch and marks only rows with takeAction
                    // true. The adapter then gets just those rows, so rows without takeAction drop
                    // out of the list until the next click clears the selection.
                    ids.clear()
                    var items : MutableList<ResponseEmployeeExpenseSummary.DataItem> = mutableListOf()
                    selectAll?.isChecked = true

                    for (dataItem in dataItems) {
                        if (dataItem.takeAction == true) {
                            dataItem.isSeleted = true
                            items.add(dataItem)
                            ids.add(dataItem.employeeId!!)
                        }
                    }
                    // The last row is wrapped as SecondaryExpenseItem and all earlier rows as
                    // PrimaryExpenseItem; three rows give Primary, Primary, Secondary. The same
                    // wrapping recurs wherever the adapter is refreshed.
                    var expenseItems : MutableList<PrimaryExpenseItem> = mutableListOf()
                    items.forEachIndexed { index, dataItem ->
                        if(index == items.size-1){
                            expenseItems.add(SecondaryExpenseItem(dataItem))
                        } else {
                            expenseItems.add(PrimaryExpenseItem(dataItem))
                        }
                    }

                    isChecked = false
                    mAdapter?.updateItems(expenseItems)

                }  else {
                    // Clearing unmarks every row and hands the full dataItems list back to the
                    // adapter.
                    selectAll?.isChecked = false
                    var items : MutableList<ResponseEmployeeExpenseSummary.DataItem> = mutableListOf()
                    for (dataItem in dataItems) {
                        dataItem.isSeleted = false
                        items.add(dataItem)
                    }

                    ids.clear()
                    var expenseItems : MutableList<PrimaryExpenseItem> = mutableListOf()

                    items.forEachIndexed { index, dataItem ->
                        if(index == items.size-1){
                            expenseItems.add(SecondaryExpenseItem(dataItem))
                        } else {
                            expenseItems.add(PrimaryExpenseItem(dataItem))
                        }
                    }
                    isChecked = true
                    mAdapter?.updateItems(expenseItems)

                }
            }
        } else {
            swipe = reportBinding?.mainList?.swipeRefresh
            list = reportBinding?.mainList?.list
            fab = reportBinding?.mainList?.fab
            empty = reportBinding?.mainList?.empty
        }
    }

    var mAdapter: EmployeeWiseExpenseAdapter? = null
    var mListRepresentatives: List<SingleItem>? = null
    /**
     * Rows from the last successful load, replaced in onResponse. Selection lives in their
     * isSeleted flags, which row clicks and select-all change in place.
     */
    var dataItems : MutableList<ResponseEmployeeExpenseSummary.DataItem> = mutableListOf()
    /**
     * Employee ids of the selected rows, sent unchanged in approval and rejection requests;
     * cleared on each load and on each select-all click.
     */
    var ids : MutableList<Int> = mutableListOf()
    /**
     * The next select-all action: true means the next click selects, false means it clears.
     */
    var isChecked: Boolean = true


    /**
     * Swipe-to-refresh is turned off, so loads happen only here, after a month pick, after a
     * successful action or on a RefreshEsxpenseList event with masterId 0.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        swipe?.isEnabled = false
        isAllowedLayout?.visibility = View.GONE
        list?.layoutManager = LinearLayoutManager(context)
        isAllowedLayout?.visibility = View.GONE
        // The add button appears only when neither approvals nor reports opened the fragment. A
        // click opens CreateExpenseFragment when isAllowed is false and otherwise shows
        // isAllowedLayout.
        if (!isFromApprovals!! && !isFromReports!!) {
            fab?.show()
            fab?.setOnClickListener(View.OnClickListener {
                if (!this.isAllowed) {
                    isAllowedLayout?.visibility = View.GONE
                    ActivityLauncher.openFrameTitled(
                        context, getString(R.string.log_expense),
                        CreateExpenseFragment.TAG
                    )
                } else {
                    isAllowedLayout?.visibility = View.VISIBLE
                }
            })
        }
        viewEmployeeList?.setOnClickListener { view: View? ->
            showRepresentativesDialog(
                mMenu
            )
        }
        // The representative picker is shown only for approvals or reports, and hidden when
        // exactly one representative is known.
        viewEmployeeList?.visibility =
            if ((isFromApprovals!! || isFromReports!!) && !(mListRepresentatives != null && mListRepresentatives!!.size == 1)) View.VISIBLE else View.GONE
        handleMonthView()
        loadData(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean gives false for a missing key, so a Bundle with only KEY_FROM_REPORTS still
        // sets isFromApprovals to false; with no Bundle both flags stay null.
        if (arguments != null) {
            isFromApprovals = arguments!!.getBoolean(KEY_FROM_APPROVAL)
            isFromReports = arguments!!.getBoolean(KEY_FROM_REPORTS)
        }
        // Early in a month the previous month is shown: on day 5 or before it steps back one
        // month, and from day 6 on the current month stays.
        if (mMonthYear.dayOfMonth().get() <= LAST_MONTH_DATE) {
            mMonthYear = mMonthYear.minusMonths(1)
        }
        // Paired with the unregister call in onDestroy; onEvent depends on this registration, so
        // keep the two in the same lifecycle pair.
        EventBus.getDefault().register(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // init runs after the binding is set, so it takes the binding branch rather than the
        // report one.
        _binding = EmployeeWiseExpenseListBinding.inflate(inflater, container, false)
        init(null)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reports hide the month label but keep its space (INVISIBLE); elsewhere the label shows
     * mMonthYear and opens the month picker on tap.
     */
    private fun handleMonthView() {
        if (isFromReports!!) {
            textViewMonth?.visibility = View.INVISIBLE
        } else {
            val text = DateUtils.formatMonthYear(mMonthYear)
            val monthYea = AppUtils.formatMonthYear(context, text)
            textViewMonth?.text = monthYea
            textViewMonth?.setOnClickListener(View.OnClickListener { v -> showDatePickerDialog() })
        }
    }

    private fun showDatePickerDialog() {

        // The picker's month is zero-based, hence the +1 when storing it. The new value keeps
        // today's day and time, which getData ignores because it sends only year and month. Years
        // before 1990 or after the current year cannot be chosen.
        MonthPickerDialog.Builder(
            context,
            { selectedMonth, selectedYear ->
                mMonthYear = DateTime.now()
                    .withMonthOfYear(selectedMonth + 1)
                    .withYear(selectedYear)
                textViewMonth?.text =
                    AppUtils.formatMonthYear(context, DateUtils.formatMonthYear(mMonthYear))
                loadData(true)
            },
            mMonthYear.getYear(), mMonthYear.getMonthOfYear()-CreateExpenseFragment.getAllowedMonths()
        )
            .setMinYear(1990)
            .setMaxYear(DateTime.now().getYear())
            .setTitle("Select Month")
            .build()
            .show()


    }

    /**
     * Each call records a history event with a fresh UUID, the screen title and the logged-in
     * employee id. getData adds the URL and stores the event, and onResponse later saves the
     * server's message into it.
     */
    fun loadData(showProgress: Boolean) {
        if (showProgress) {
            showProgressDialog()
        }
        val event = PostHistoryEvent.HistoryEvents(
            UniqueIdUtil.newUuid(),
            "",
            supportTitle,
            AppUtils.getLoginData().employeeId,
            null,
            null,
            "Android - 2.9.42",
            DateUtils.formatNow()
        )

        // getData runs off the main thread and the continuation runs on the UI thread, where the
        // dialog is dismissed before the result is applied. A null result ends there with no
        // message.
        Task.callInBackground { getData(event) }.continueWith({ task ->
            val response = task.getResult()
            dismissDialog()
            onResponse(response, event)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Builds the summary URL from the logged-in employee, the first day of mMonthYear's month and
     * the designation level. The month is not zero-padded, so year Y and March give date=Y-3-01.
     */
    private fun getData(event: PostHistoryEvent.HistoryEvents): ResponseEmployeeExpenseSummary? {
        var gson: Gson?=null
        var url: String?
        url =
            ServerUrls.getBaseUrl(context) + "expenses/summaryv3?employee=" + AppUtils.getLoginData().employeeId + "&date=" + mMonthYear.getYear() + "-" + mMonthYear.getMonthOfYear() + "-01" + "&designLevel=" + AppUtils.getLoginData().designationLevel

        event.apiName = url

        // The event is stored before the network call, so the request is recorded even when its
        // reply cannot be parsed.
        AppDb.getInstance().historyEventDao().insert(event)

        val result = NetworkAccess.get(url)

        // Any parse failure is printed and returns null, which onResponse treats as no result.
        return try {
            gson = Gson()
            gson.fromJson(result.response,
                ResponseEmployeeExpenseSummary::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Acts only on a non-null response whose message equals OK. Any other message shows a generic
     * error and saves that message to the history event, and a null response changes nothing.
     */
    fun onResponse(
        response: ResponseEmployeeExpenseSummary?,
        event: PostHistoryEvent.HistoryEvents
    ) {
        if (response != null) {
            if (response.response?.message.equals("OK")) {
                event.response = response.response?.message
                AppDb.getInstance().historyEventDao().update(event)


                val employeeId = AppSettings.getCurrentUser().employeeId

                // The server decides whether several rows may be selected. selectLayout is shown
                // when it allows that and is not hidden again here.
                isAMultiple = response.response?.isAllowed!!

                if(isAMultiple){
                    selectLayout?.visibility = View.VISIBLE
                }

                var resList : List<ResponseEmployeeExpenseSummary.DataItem?>? = null

                if (isFromApprovals!!){
                    // Approvers do not see their own expenses
                    resList = response.data?.filter { dataItem ->
                        !(dataItem != null && dataItem.employeeId != null && dataItem.employeeId == employeeId)
                    }

                } else {
                    resList = response.data

                }

                // The old selection is dropped together with the rows, so ids never refers to rows
                // from an earlier load. dataItems then becomes the filtered list itself through a
                // cast.
                dataItems.clear()
                ids.clear()
                dataItems = resList as MutableList<ResponseEmployeeExpenseSummary.DataItem>
                // With no rows the approve and reject buttons are hidden.
                if (dataItems.isEmpty()){
                    btn_approved?.visibility=View.GONE
                    btn_rejected?.visibility = View.GONE
                } else {
                    btn_approved?.visibility = View.VISIBLE
                    btn_rejected?.visibility = View.VISIBLE
                }

                var expenseItems : MutableList<PrimaryExpenseItem> = mutableListOf()
                resList.forEachIndexed { index, dataItem ->
                    if(index == resList.size-1){
                        expenseItems.add(SecondaryExpenseItem(dataItem!!))
                    } else {
                        expenseItems.add(PrimaryExpenseItem(dataItem!!))
                    }
                }

                // A new adapter is built on every load from the freshly wrapped rows and the
                // server's multiple-selection flag.
                mAdapter = EmployeeWiseExpenseAdapter(expenseItems, true, isAMultiple)


                // Picker entries carry employeeId, employeeName and the designation. Entries with
                // a title already seen are dropped and the first one is kept, so repeated titles
                // give a single entry.
                val listRepresentatives = ArrayList<SingleItem>()
                for (item in resList) {
                    listRepresentatives.add(
                        SingleItem(
                            item?.employeeId!!,
                            item.employeeName,
                            "Destination: " + item.designation
                        )
                    )
                }
                val uunique = java.util.HashSet<String?>()
                val uniquesList = ArrayList<SingleItem>()
                for (value in listRepresentatives) {
                    if (uunique.add(value.title)) {
                        uniquesList.add(value)
                    }
                }

                mListRepresentatives = uniquesList

                mAdapter?.setItemClickListener(this)
                mAdapter?.setEmptyView(empty)
                list?.adapter = mAdapter
            } else {
                AppUtils.showMessage(context, "A problem occurred, Please try again")
                event.response = response.response?.message
                AppDb.getInstance().historyEventDao().update(event)
            }
        }

    }

    var mProgressDialog: ProgressDialog? = null
    /**
     * The dialog is built once and reused. It cannot be cancelled by the back key or an outside
     * touch, so it stays until dismissDialog runs.
     */
    protected fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
            mProgressDialog!!.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.setMessage("Loading...")
        }
        mProgressDialog?.show()
    }



    protected fun dismissDialog() {
        mProgressDialog?.dismiss()
    }

    /**
     * Sends the request in the background, then on the UI thread hides the dialog and passes the
     * result with request.employee to the Response overload of onResponse.
     */
    fun onActionManager(request: RequestExpenseApproval) {
        showProgressDialog()
        Task.callInBackground { doActionManagerCall(request) }.continueWith({ task ->
            val response = task.getResult()
            dismissDialog()
            onResponse(response, request.employee)
            null
        }, Task.UI_THREAD_EXECUTOR)

    }

    /**
     * Posts the request as JSON to expenses/approvalv3; a reply that cannot be parsed into
     * Response yields null.
     */
    private fun doActionManagerCall(request: RequestExpenseApproval): Response? {
        val url = ServerUrls.getBaseUrl(App.getAppContext()) + "expenses/approvalv3"
        val serializedData = Gson().toJson(request, RequestExpenseApproval::class.java)
        val result = NetworkAccess.postData(App.getAppContext(), url, serializedData)

        var gson: Gson? = null

        return try {
            gson = Gson()
            gson.fromJson(result.response , Response::class.java)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * successFlag shows the server message, or a fallback, and reloads the list, which also clears
     * the selection. A failure shows the message and keeps the selection. Only a null response
     * posts RefreshEsxpenseList with masterId, which must then be non-null; this fragment's own
     * onEvent also receives it.
     */
    fun onResponse(response: Response?, masterId: Int?) {
        if (response != null) {
            if (response.successFlag) {
                AppUtils.showMessage(
                    context,
                    if (response.message != null) response.message else "A problem occurred, try again."
                )
                loadData(true)
            } else {
                AppUtils.showMessage(
                    context,
                    if (response.message != null) response.message else "A problem occurred, try again."
                )
            }
            return
        }
        EventBus.getDefault().post(RefreshEsxpenseList(masterId!!))


    }

    fun onApprovaed() {
        // Argument order must match the RequestExpenseApproval constructor: status, the month of
        // mMonthYear, scope, approver id, the year of mMonthYear, comments, selected ids, designation
        // level.
        val request = RequestExpenseApproval(
            "Approved", mMonthYear.getMonthOfYear(), "MonthWise",
            AppSettings.getCurrentUser().employeeId,
            mMonthYear.getYear(), editTextComments?.text.toString(), ids, AppSettings.getCurrentUser().designationLevel
        )

        onActionManager(request)
    }

    /**
     * Rejection requires a comment. With an empty field it shows reject_notes, marks the field
     * with an error and sends nothing; approval has no such check.
     */
    fun onRejected() {
        if (editTextComments?.text.toString().isEmpty()) {
            AppUtils.showMessage(activity, getString(R.string.reject_notes))
            editTextComments?.error = getString(R.string.reject_notes)
            return
        }

        // Arguments follow the same order as in onApprovaed, with the status Rejected.
        val request = RequestExpenseApproval(
            "Rejected",
            mMonthYear.getMonthOfYear(),
            "MonthWise",
            AppSettings.getCurrentUser().employeeId,
            mMonthYear.getYear(),
            editTextComments?.text.toString(),
            ids,
            AppSettings.getCurrentUser().designationLevel
        )

        onActionManager(request)
    }

    fun removeFromList(masterId: Int) {

    }

    /**
     * masterId 0 reloads without the progress dialog; any other id goes to removeFromList.
     */
    @Subscribe
    fun onEvent(event: RefreshEsxpenseList) {
        if (event.masterId == 0) {
            loadData(false)
        } else {
            removeFromList(event.masterId)
        }
    }

    private class ValueSettingsTypeToken : TypeToken<AppValueSettingsResponse.Data>()

    /**
     * Does nothing when exactly one representative exists. Picking an entry shows only rows whose
     * employeeName equals its title, makes the first menu item visible and marks the list as
     * filtered. A pick is ignored before the first load creates an adapter, and dataItems stays
     * whole, so selection still sees every row.
     */
    fun showRepresentativesDialog(menu: Menu?) {
        if (mListRepresentatives != null && mListRepresentatives!!.size == 1) {
            return
        }
        val dialog = ListPickerDialog(context)
        dialog.setOnItemSelectedListener { di, item ->
            if (item != null) {
                if (mAdapter != null) {
                    mEmployeeFilter = item.title
                    val filterItem = menu?.getItem(0)
                    filterItem?.isVisible = true
                    mFiltered = true
                    val filtered = dataItems.filter { dataItem -> dataItem.employeeName == mEmployeeFilter }
                    var expenseItems : MutableList<PrimaryExpenseItem> = mutableListOf()
                    filtered.forEachIndexed { index, dataItem ->
                        if(index == filtered.size-1){
                            expenseItems.add(SecondaryExpenseItem(dataItem))
                        } else {
                            expenseItems.add(PrimaryExpenseItem(dataItem))
                        }
                    }
                    mAdapter?.updateItems(expenseItems)
                }

            }
        }
        dialog.show(mListRepresentatives, "CHOOSE REPRESENTATIVE", true)
    }

    /**
     * which 0 opens the employee's date-wise list for mMonthYear and passes on the approvals flag.
     * which 1 toggles selection of every actionable row that shares the clicked employeeId.
     */
    override fun onItemClick(item: ResponseEmployeeExpenseSummary.DataItem?, which: Int) {
        if (which == 0){ // Open the employee's date-wise expenses

            DateWiseExpenseListFragment.startList(context!!, isFromApprovals!!, item?.employeeId!!, mMonthYear)

        } else if (which == 1){ // Toggle selection

            // Without multiple selection a click is ignored once ids holds more than one id; with
            // multiple selection there is no limit.
            if (isAMultiple || ids.size <= 1 ){

                // Selecting marks the matching actionable rows and adds their ids, while rows
                // without takeAction stay unselected. Every row is passed back to the adapter.
                if (!item?.isSeleted!!){

                    var items : MutableList<ResponseEmployeeExpenseSummary.DataItem> = mutableListOf()

                    for (dataItem in dataItems) {

                        if (item.employeeId == dataItem.employeeId && dataItem.takeAction == true) {
                            dataItem.isSeleted = true
                            ids.add(dataItem.employeeId!!)
                        }
                        items.add(dataItem)

                    }

                    var expenseItems : MutableList<PrimaryExpenseItem> = mutableListOf()
                    items.forEachIndexed { index, dataItem ->
                        if(index == items.size-1){
                            expenseItems.add(SecondaryExpenseItem(dataItem))
                        } else {
                            expenseItems.add(PrimaryExpenseItem(dataItem))
                        }

                    }

                    // With a single row, selecting it also ticks the select-all box.
                    if (dataItems.size == 1){
                        selectAll?.isChecked = true
                    }

                    mAdapter?.updateItems(expenseItems)

                } else {

                    // Deselecting clears the matching rows, removes the clicked id once for each
                    // matching row and unticks select-all.
                    var items : MutableList<ResponseEmployeeExpenseSummary.DataItem> = mutableListOf()

                    for (dataItem in dataItems) {

                        if (item.employeeId == dataItem.employeeId && dataItem.takeAction == true) {
                            dataItem.isSeleted = false
                            ids.remove(item.employeeId)
                            selectAll?.isChecked = false
                        }
                        items.add(dataItem)

                    }

                    var expenseItems : MutableList<PrimaryExpenseItem> = mutableListOf()
                    items.forEachIndexed { index, dataItem ->
                        if(index == items.size-1){
                            expenseItems.add(SecondaryExpenseItem(dataItem))
                        } else {
                            expenseItems.add(PrimaryExpenseItem(dataItem))
                        }

                    }

                    mAdapter?.updateItems(expenseItems)
                }

            } else {
                return
            }
        }
    }

    /**
     * Assigned in init from whichever binding supplied the list views.
     */
    var list: RecyclerView? = null
    var swipe: SwipeRefreshLayout? = null
    var fab: FloatingActionButton? = null

    companion object {
        /**
         * Day-of-month cutoff used by onCreate to decide when to default to the previous month.
         */
        private val LAST_MONTH_DATE = 5

        const val KEY_FROM_APPROVAL = "isFrom"

        @JvmStatic
        val KEY_FROM_REPORTS: String = "isFromReport"

        val TAG: String = EmployeeWiseExpenseListFragment::class.java.name

        @JvmStatic
        fun newInstance(): EmployeeWiseExpenseListFragment {
            return EmployeeWiseExpenseListFragment()
        }

        /**
         * Opens this fragment only for reports, with KEY_FROM_REPORTS set to true; with false it
         * does nothing. The Bundle has no KEY_FROM_APPROVAL, so isFromApprovals reads as false.
         */
        @JvmStatic
        fun startExpenseList(context: Context, isFromReports: Boolean) {
            if (isFromReports) {
                ActivityLauncher.openFrameWithBundle(
                    context,
                    "Employee Wise Expense List",
                    TAG,
                    Bundle().apply { putBoolean(KEY_FROM_REPORTS, isFromReports) }
                )
            }
        }
    }


}
