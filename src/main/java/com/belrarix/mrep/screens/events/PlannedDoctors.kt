/*
 * Lets the user pick doctors or chemists from the calls of a set of representatives on one date,
 * and hands the chosen calls and employees back to the caller. onCreate reads the intent extras
 * and builds teamKeys and teamIds, then loads the data. Corporate calls are fetched from the
 * server; every other meeting type is read from the local database through VisitDeviationLoader.
 * Both paths end in showVisitDeviations, which flattens the per-employee reports into header and
 * call rows for PlannedDoctorsVisitDeviationAdapter and pre-selects calls. reportData keeps the
 * last loaded result so the search bar can filter it. The refresh action runs DeviationSync, which
 * pages two endpoints into the database, records the sync date and then reloads the list.
 */
package com.belrarix.mrep.screens.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.android.material.snackbar.Snackbar
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.planneddoctors.PlannedDoctorsVisitDeviationAdapter
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.PlannedDoctorResponse
import com.belrarix.mrep.deserialize.ResponseCoverageApi
import com.belrarix.mrep.model.EventType
import com.belrarix.mrep.model.ReportsApiModel
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.model.WorkPlanApiModel
import com.belrarix.mrep.screens.BaseActivity
import com.belrarix.mrep.serialize.RequestPlannedDoctor
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.ViewUtils

import prefs.AppPrefs

import listitems.CallItem
import listitems.EmployeeHeaderItem
import listitems.LastCallItem
import listitems.VisitItem

import network.NetworkAccess
import network.ServerUrls

import bolts.Task

import filter.FilterAdapter

import json.JsonParser

import app.dao.VisitDeviationReports

import java.io.Serializable
import java.text.MessageFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Expects the intent extras "Representatives" (required), "Date" as yyyy-MM-dd, "MeetingTypeId",
 * "Timing", "TeamId" and "SingleSelection". On proceed it returns "SelectedDoctors" and
 * "SelectedEmployees" with RESULT_OK.
 */
class PlannedDoctors : BaseActivity() {

    /**
     * Anchor for every Snackbar on this screen; its width is also copied to the search field.
     */
    @BindView(R.id.root)
    @JvmField
    var mRoot: LinearLayout? = null

    /**
     * Loading turns the spinner on. Each completion path turns it off again: an empty result does
     * it directly, and a non-empty one does it in the UI runnable posted by showVisitDeviations.
     */
    @BindView(R.id.swipe_refresh_layout)
    @JvmField
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    @BindView(R.id.recycler_view)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    /**
     * Filled by updateHeaderTexts with the selected date.
     */
    @BindView(R.id.text_view_date)
    @JvmField
    var mTextViewDate: TextView? = null

    /**
     * Filled by updateHeaderTexts with the date stored by the last completed sync.
     */
    @BindView(R.id.text_view_last_update)
    @JvmField
    var mTextViewLastUpdate: TextView? = null



    /**
     * Created empty in setupRecycler. It holds the selection state that showVisitDeviations feeds
     * (selected employees, selected calls, call counts) and that proceedWithSelection reads back.
     */
    private var visitDeviationAdapter: PlannedDoctorsVisitDeviationAdapter? = null
    private var coverageData: MutableList<ResponseCoverageApi.CoverageData> = ArrayList()
    private var visitItems: MutableList< VisitItem> =
        ArrayList()

    /**
     * Assigned by showSearchBar from the action bar's custom view; stays null until the search bar
     * has been shown once.
     */
    private var searchEditText: EditText? = null
    /**
     * Assigned in onPrepareOptionsMenu. showSearchBar and hideSearchBar dereference it with !!, so
     * the menu must be prepared before either runs.
     */
    private var searchMenuItem: MenuItem? = null
    private var searchActive = false
    /**
     * Read from the intent. When true, showVisitDeviations skips all automatic pre-selection, and
     * the adapter receives the same flag at construction.
     */
    private var singleSelection = false
    /**
     * Set when the user confirms a sync and cleared in onSyncFinished, so a second refresh tap
     * during a running sync does nothing.
     */
    private var isSyncing = false

    /**
     * Chooses the loading path (corporate goes to the server, other types to the database),
     * whether the filter layout is shown, and the chemist title.
     */
    private var meetingTypeId = 0
    /**
     * Last non-empty result of a load. The search watcher filters this list, and search results
     * are never stored back into it, so each keystroke filters the full data.
     */
    private var reportData: List<ReportsApiModel.VisitDeviation.ReportData>? = null

    private var representatives: MutableList< SingleItem> =
        ArrayList()
    /**
     * Must be assigned in onCreate before setupRecycler runs, because updateHeaderTexts reads it
     * there.
     */
    private lateinit var selectedDate: DateTime

    private var timing: String? = null
    private var teamId: String? = null
    private val typeHeader = 1
    private val typeCall = 4
    /**
     * Besides its own section, this value is the size threshold inside limitItems for every
     * caller.
     */
    private val cityLimit = 6
    private val frequencyLimit = 6
    private var cityExpanded = false
    private var frequencyExpanded = false
    private var zoneExpanded = false
    private var planningExpanded = false
    private var coverageExpanded = false
    private var brickExpanded = false
    private val pageSize = 2
    private val pageStep = 2
    private val zoneLimit = 6
    private val brickLimit = 4
    /**
     * Public flag checked when the drawer opens. If true, onDrawerOpened realigns the filter
     * adapters and then resets it to false.
     */
    var filterApplied = false
    private var selectionDirty = false
    private var selectionCommitted = false
    /**
     * Row list from the last unfiltered face-to-face load. Clear All puts this list back into the
     * adapter.
     */
    private var allCallItems: MutableList<VisitItem> = ArrayList()
    /**
     * Each filter section keeps three lists. The Items list is the full set of options, the
     * DisplayItems list is the options tied to the applied filter, and the Selection list is the
     * last committed choice. onDrawerOpened compares the sizes of the last two to decide what to
     * restore.
     */
    private var zoneItems: MutableList<SingleItem> = ArrayList()
    private var cityItems: MutableList<SingleItem> = ArrayList()
    private var cityAdapter: FilterAdapter? = null
    private var frequencyItems: MutableList<SingleItem> = ArrayList()
    private var frequencyAdapter: FilterAdapter? = null
    private var planningItems: MutableList<SingleItem> = ArrayList()
    private var planningAdapter: FilterAdapter? = null
    private var coverageItems: MutableList<SingleItem> = ArrayList()
    private var coverageAdapter: FilterAdapter? = null
    private var frequencyDisplayItems: MutableList<SingleItem> = ArrayList()
    private var zoneAdapter: FilterAdapter? = null
    private var zoneSelection: MutableList<SingleItem> = ArrayList()
    private var citySelection: MutableList<SingleItem> = ArrayList()
    private var frequencySelection: MutableList<SingleItem> = ArrayList()
    private var planningSelection: MutableList<SingleItem> = ArrayList()
    private var coverageSelection: MutableList<SingleItem> = ArrayList()
    private var zoneDisplayItems: MutableList<SingleItem> = ArrayList()
    private var cityDisplayItems: MutableList<SingleItem> = ArrayList()
    private var planningDisplayItems: MutableList<SingleItem> = ArrayList()
    private var coverageDisplayItems: MutableList<SingleItem> = ArrayList()
    private var categoryItems: MutableList<SingleItem> = ArrayList()
    private var categorySelection: MutableList<SingleItem> = ArrayList()
    private var brickSelection: MutableList<SingleItem> = ArrayList()
    private var brickDisplayItems: MutableList<SingleItem> = ArrayList()
    /**
     * teamKeys and teamIds are filled in the same loop from representatives, so equal indices
     * belong to the same representative. Keys are passed as employee ids; ids go to the server
     * request and the DAO.
     */
    private val teamKeys = ArrayList< String >()
    private val teamIds = ArrayList< Int >()

    companion object {
        // @JvmField exposes this as a plain static field to Java code; it is a var, so it can be
        // reassigned.
        @JvmField
        var requestCode = 458
    }


    /**
     * The arrow icons toggle each filter section between its collapsed and expanded list, and they
     * swap between the down and up drawables.
     */
    @BindView(R.id.img_doc_zone_arrow)
    @JvmField
    var mZoneArrow: ImageView? = null

    @BindView(R.id.img_doc_city_arrow)
    @JvmField
    var mCityArrow: ImageView? = null

    @BindView(R.id.img_doc_frequency_arrow)
    @JvmField
    var mFrequencyArrow: ImageView? = null

    @BindView(R.id.img_doc_planning_arrow)
    @JvmField
    var mPlanningArrow: ImageView? = null

    @BindView(R.id.img_doc_coverage_arrow)
    @JvmField
    var mCoverageArrow: ImageView? = null

    @BindView(R.id.img_doc_brick_arrow)
    @JvmField
    var mBrickArrow: ImageView? = null

    /**
     * One list per filter section, each driven by a FilterAdapter.
     */
    @BindView(R.id.doc_zone_rv)
    @JvmField
    var  mZoneRV: RecyclerView? = null

    @BindView(R.id.doc_city_rw)
    @JvmField
    var  mBaseTownRV: RecyclerView? = null

    @BindView(R.id.doc_frequency_rv)
    @JvmField
    var  mFrequencyRV: RecyclerView? = null

    @BindView(R.id.doc_planning_rw)
    @JvmField
    var  mPlanningRV: RecyclerView? = null

    @BindView(R.id.doc_coverage_rw)
    @JvmField
    var  mCoverageRV: RecyclerView? = null

    @BindView(R.id.doc_brick_rw)
    @JvmField
    var  mBrickRV: RecyclerView? = null

    @BindView(R.id.cityLayout)
    @JvmField
    var  mCityLayout: ConstraintLayout? = null

    @BindView(R.id.brickLayout)
    @JvmField
    var  mBrickLayout: ConstraintLayout? = null

    @BindView(R.id.progress_bar_doc_city)
    @JvmField
    var  progressBarDocCity: ProgressBar? = null

    @BindView(R.id.progress_bar_doc_zone)
    @JvmField
    var  progressBarDocZone: ProgressBar? = null

    @BindView(R.id.progress_bar_doc_brick)
    @JvmField
    var  mProgressBarDocBrick: ProgressBar? = null

    @BindView(R.id.progress_bar)
    @JvmField
    var  mProgressBar: ProgressBar? = null

    /**
     * setupRecycler locks it closed, which blocks swipe gestures. openDrawer calls from the filter
     * menu action can still open it.
     */
    @BindView(R.id.drawer_layout)
    @JvmField
    var  filtersDrawer: DrawerLayout? = null

    /**
     * Resets every filter section and restores allCallItems; the listener is set in onCreate.
     */
    @BindView(R.id.button_filter_clear)
    @JvmField
    var  mButtonClearAll: Button? = null

    @BindView(R.id.button_filter_apply)
    @JvmField
    var  mButtonApplyFilter: Button? = null

    @BindView(R.id.filters)
    @JvmField
    var filterLayout: LinearLayout? = null


    /**
     * Together with the brick heading, arrow and list, this view is shown or hidden in onCreate by
     * an AppSettings flag.
     */
    @BindView(R.id.brick_view)
    @JvmField
    var  mBrickview: View? = null

    @BindView(R.id.text_doc_brick)
    @JvmField
    var  mBrickHeading: TextView? = null


    private val maxResults = 99999
    private val planned = "PLANNED"
    private val unplanned = "UNPLANNED"
    private val covered = "COVERED"
    private val uncovered = "UNCOVERED"
    private val others = "OTHERS"
    private var brickItems: MutableList< SingleItem> =
        ArrayList()
    private var brickAdapter: FilterAdapter?= null
    private val typeEmployee = 5
    private val typeContent = 6
    private val typeEmpty = 7


    /**
     * Returns a new list, so the adapter never holds the caller's list. For example, with 8 items
     * and limit 4 it returns the first 4; with 3 items and limit 4 it returns all 3.
     */
    private fun limitItems(list: List< SingleItem>, limit: Int): List< SingleItem> {
        val result: MutableList< SingleItem> = ArrayList()
        // The threshold is always cityLimit (6), not the limit argument. A list of 5 with limit 4
        // therefore falls to the else branch and returns all 5.
        if (list.size  >= cityLimit) {
            for (i in 0 until limit) {
                result.add(list[i])
            }
        } else {
            result.addAll(list)
        }
        return result
    }

    /**
     * Runs once from onCreate after selectedDate and meetingTypeId are set. The adapter is built
     * with the singleSelection value current at this moment.
     */
    private fun setupRecycler() {
        mRecyclerView!!.layoutManager = LinearLayoutManager(this)
        updateHeaderTexts()
        visitDeviationAdapter = PlannedDoctorsVisitDeviationAdapter(ArrayList(), singleSelection)
        mRecyclerView!!.adapter = visitDeviationAdapter
        filtersDrawer!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The filter panel content is visible only for face-to-face calls; every other meeting
        // type hides it.
        if (EventType.isFTFCall(meetingTypeId)) {
            filterLayout!!.visibility = View.VISIBLE
        } else {
            filterLayout!!.visibility = View.GONE
        }
    }

    /**
     * Corporate calls require all three arguments to be non-null, since the !! operators throw
     * otherwise. Every other type reads from the database through VisitDeviationLoader, which is
     * handed meetingTypeId and teamIds as well.
     */
    private fun loadVisitDeviations(employees: List< String>?, date: DateTime?, timing: String?) {
        if (EventType.isCorporateCall(meetingTypeId)) {
            loadVisitDeviationsInBackground(employees!!, date!!, timing!!)
            return
        }
        mSwipeRefreshLayout?.isRefreshing = true
        // onLoaded runs on the UI thread. A null or empty result only stops the spinner, so the
        // previous reportData and adapter rows stay on screen.
        object : VisitDeviationLoader() {
            override fun onLoaded(data: List<ReportsApiModel.VisitDeviation.ReportData>?) {
                if (data == null || data.size == 0) {
                    mSwipeRefreshLayout!!.isRefreshing = false
                } else {
                    // Stored before display so the search bar filters this new data.
                    reportData = data
                    showVisitDeviations(data, "", false)
                }
            }
        }.load(employees, date, timing, meetingTypeId, teamIds)
    }

    /**
     * Posts a RequestPlannedDoctor built from the formatted date, the current user's employee id,
     * teamIds, the literal 1, teamId and timing. It then groups the returned call rows by employee
     * in the order of the employees list.
     */
    private fun loadVisitDeviationsInBackground(
        employees: List< String>,
        date: DateTime,
        timing: String
    ) {
        mSwipeRefreshLayout!!.isRefreshing = true
        val task = Task.callInBackground { //API CALL INCASE OF CORPORATE
            //GETTING RESPONSE FROM SERVER
            val apiResponse = NetworkAccess.postData(
                this@PlannedDoctors,
                ServerUrls.getBaseUrl(this@PlannedDoctors) + "callevents/cw/visitdeviation",
                JsonParser().toJson(
                    RequestPlannedDoctor(
                        DateUtils.formatDate(date), AppSettings.getCurrentUser().getEmployeeId(), teamIds,
                        1, teamId, timing
                    )
                )
            )

            //DESERIALIZE RESPONSE
            val visitDeviation =
                JsonParser().fromJson(apiResponse.response, PlannedDoctorResponse::class.java)
            // Only an "OK" message is parsed. The safe calls also let a null body or response fall
            // through to the null result below.
            if (TextUtils.equals(
                    visitDeviation?.response?.message,
                    "OK"
                )
            ) {
                //PARSING RESPONSE
                val reportData: MutableList< ReportsApiModel.VisitDeviation.ReportData> =
                    ArrayList()
                // For each employee key, this collects the rows with a matching reference id. Rows
                // of employees missing from the list are dropped, and employees without rows get
                // no report. For example, employees [A, B] and rows A1, B1, A2 give reports A:[A1,
                // A2] and B:[B1].
                for (s in employees) {
                    val list: MutableList< ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData> =
                        ArrayList()
                    for (data in visitDeviation.data) {
                        if (TextUtils.equals(s, data.getEmployeeReferenceId())) {
                            list.add(data)
                        }
                    }
                    if (!list.isEmpty()) {
                        for (data in list) {
                            // Every server row is marked selected before it reaches the adapter.
                            data.setSelected(true)
                        }
                        // The report's id and name come from the first matching row; all rows in
                        // the list share that id.
                        val report: ReportsApiModel.VisitDeviation.ReportData =
                            ReportsApiModel.VisitDeviation.ReportData(
                                list[0].getEmployeeReferenceId(), list[0].getEmployeeName()
                            )
                        report.setVisited(list)
                        reportData.add(report)
                    }
                }
                return@callInBackground reportData
            } else {
                //RESPONSE FAILED. whenDone STOPS REFRESH ON THE MAIN THREAD
            }
            // A non-OK response ends the task with a null result.
            null
        }
        // The continuation runs on the UI thread. A null result, whether from a non-OK response or
        // a failed task, only stops the spinner.
        task.continueWith({
            // The safe cast turns a result of any other type into null instead of throwing.
            val data = task.getResult() as? MutableList<ReportsApiModel.VisitDeviation.ReportData>
            if (data != null && !data.isEmpty()) {
                // ADD ITEMS TO ADAPTER
                reportData = data
                showVisitDeviations(data, "", false)
            } else {
                mSwipeRefreshLayout!!.isRefreshing = false
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Replaces the action bar with the search layout and attaches a watcher that rebuilds the list
     * from reportData on every text change. It does nothing if there is no action bar.
     */
    private fun showSearchBar() {
        val ab = supportActionBar
        if (ab == null) return
        ab.setDisplayShowCustomEnabled(true)
        ab.setCustomView(R.layout.layout_search_bar)
        searchEditText = ab.customView.findViewById<View>(R.id.edit_text_search) as EditText
        ViewUtils.styleEditText(searchEditText)
        if (searchEditText != null) searchEditText!!.width = mRoot!!.width
        if (searchEditText != null) searchEditText!!.requestFocus()
        showKeyboard(searchEditText)
        if (searchEditText != null) {
            searchEditText!!.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // Until a load has produced data, typing changes nothing.
                    if (reportData != null && reportData!!.size != 0) {
                        val list: MutableList< ReportsApiModel.VisitDeviation.ReportData> =
                            ArrayList()
                        for (report in reportData!!) {
                            // Reports with neither list are skipped. Only visited calls are
                            // searched, so search results never include non-visited calls.
                            if (report.getVisited() == null && report.getNonVisited() == null) continue
                            var data: ReportsApiModel.VisitDeviation.ReportData? = null
                            if (report.getVisited() != null) for (visit in report.getVisited()!!) {
                                // Builds the location text: the name alone when the address is
                                // empty, the address alone when the name is empty, otherwise
                                // "name, address". For example, name "City Clinic" with address
                                // "Main St" gives "City Clinic, Main St". If both are null the
                                // elvis operator yields an empty string.
                                val location =
                                    (if (TextUtils.isEmpty(visit.getLocationAddress())) visit.getLocationName() else if (TextUtils.isEmpty(
                                            visit.getLocationName()
                                        )
                                    ) visit.getLocationAddress() else visit.getLocationName() + ", " + visit.getLocationAddress())
                                        ?: ""
                                // A call matches in any of three ways: its reference id contains
                                // the query (case-sensitive), its doctor name contains it ignoring
                                // case, or its location starts with it ignoring case. An empty
                                // query therefore matches every call that has a doctor name.
                                if ((visit.getDoctorReferenceId() != null && visit.getDoctorReferenceId()!!
                                        .contains(charSequence.toString()))
                                    || (visit.getDoctorName() != null && visit.getDoctorName()
                                        .lowercase(Locale.getDefault())
                                        .contains(charSequence.toString().lowercase(Locale.getDefault())))
                                    || (!location.isEmpty() && location.startsWith(
                                        charSequence.toString(), true
                                    ))
                                ) {
                                    // The per-employee report is created only on the first match,
                                    // so employees with no matching calls are left out of the
                                    // results.
                                    if (data == null) {
                                        data = ReportsApiModel.VisitDeviation.ReportData()
                                        data.setEmployeeName(report.getEmployeeName())
                                        data.setEmployeeReferenceId(report.getEmployeeReferenceId())
                                        data.setVisited(ArrayList())
                                    }
                                    data.getVisited()!!.add(visit)
                                }
                            }
                            if (data != null) {
                                list.add(data)
                            }
                        }
                        // searchCreated = true skips pre-selection and call counts and leaves
                        // allCallItems untouched. The query is passed on for highlighting.
                        showVisitDeviations(list, charSequence.toString(), true)
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {}
            })
        }
        // The search icon becomes a close icon, and the next tap on it calls hideSearchBar.
        searchMenuItem!!.setIcon(android.R.drawable.ic_menu_close_clear_cancel)
        searchActive = true
    }

    private fun proceedWithSelection() {
        // With no adapter or no rows, this returns without setting a result, and the screen stays
        // open.
        if (visitDeviationAdapter == null || visitDeviationAdapter!!.getItemCount() == 0) return
        val visited = visitDeviationAdapter!!.getSelectedItems()
        val employees = visitDeviationAdapter!!.getSelectedEmployees()
        val intent = Intent()
        // Both extras are handed over as Serializable, so the caller reads them back with the same
        // keys.
        intent.putExtra("SelectedDoctors", visited as Serializable)
        intent.putExtra("SelectedEmployees", employees as Serializable)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The guard stops a second sync while one runs. Without a network it offers a retry Snackbar
     * that calls this method again. Otherwise it asks for confirmation, and "Yes" opens a modal
     * progress dialog and starts SyncCompletionTask.
     */
    private fun showSyncPrompt() {
        if (isSyncing) {
            return
        }
        if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
            Snackbar.make(mRoot!!, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.retry)) { v -> showSyncPrompt() }.show()
            return
        }
        val snackBar =
            Snackbar.make(mRoot!!, getString(R.string.ask_sync_now), Snackbar.LENGTH_LONG)
                .setAction(
                    getString(R.string.yes)
                ) { v ->
                    isSyncing = true
                    val mAlertDialog = SweetAlertDialog(
                        this@PlannedDoctors, SweetAlertDialog.PROGRESS_TYPE
                    )
                    // The dialog cannot be dismissed by the user; onSyncFinished dismisses it.
                    mAlertDialog.setCanceledOnTouchOutside(false)
                    mAlertDialog.setCancelable(false)
                    mAlertDialog.setTitle(resources.getString(R.string.app_name))
                    mAlertDialog.setTitleText(getString(R.string.sync_))
                    mAlertDialog.getProgressHelper().setCircleRadius(80)
                    if (mAlertDialog.window != null) {
                        mAlertDialog.window!!.setDimAmount(0.85f)
                    }
                    mAlertDialog.show()
                    // The same dialog is passed both to the constructor and to start. start uses
                    // the parameter for progress and error text, and onSyncFinished uses the field
                    // to dismiss it.
                    val task: SyncCompletionTask =
                        SyncCompletionTask(this@PlannedDoctors, mAlertDialog)
                    task.start(this@PlannedDoctors, mAlertDialog)
                }
        snackBar.show()
    }

    /**
     * Shows the selected date as full month name, two-digit day and four-digit year. The last
     * update comes from the "UpcomingScheduleSync" preference, which DeviationSync writes as
     * yyyy-MM-dd; it is reformatted as MMM-dd'yy, where the doubled quote is a literal apostrophe.
     */
    private fun updateHeaderTexts() {
        try {
            mTextViewDate!!.text = selectedDate.toString("MMMM dd, yyyy")
            // A missing or empty preference shows the n_a string instead of a date.
            val lastRefresh = AppUtils.getPrefs(this).getString("UpcomingScheduleSync", "")
            mTextViewLastUpdate!!.text =
                MessageFormat.format(
                    this@PlannedDoctors.getString(R.string.last_update) + ": {0}", if (lastRefresh.isNullOrEmpty()) this@PlannedDoctors.getString(
                        R.string.n_a
                    ) else DateTime.parse(
                        lastRefresh, DateTimeFormat.forPattern("yyyy-MM-dd")
                    )
                        .toString("MMM-dd''yy")
                )
        } catch (ex: Exception) {
            // A parse or formatting failure is only logged, which can leave the views with their
            // earlier text.
            AppUtils.logException(ex)
        }
    }

    /**
     * Turns each report into one header row, then its visited calls, then its non-visited calls;
     * the final row of each block is a LastCallItem. For example, visited [v1, v2, v3] and
     * non-visited [n1] give: header, Call v1, Call v2, Last v3, Last n1.
     */
    private fun showVisitDeviations(
        data: List<ReportsApiModel.VisitDeviation.ReportData>, query: String, searchCreated: Boolean
    ) {
        val items: MutableList< VisitItem> =
            ArrayList()
        val employeeId = AppSettings.getCurrentUser().employeeReferenceId
        for (report in data) {
            if (report.getVisited() == null && report.getNonVisited() == null) continue
            // Pre-selection applies only outside search and only to employees other than the
            // current user.
            val select = !searchCreated && !TextUtils.equals(
                report.getEmployeeReferenceId(), employeeId
            )
            val header: EmployeeHeaderItem =
                EmployeeHeaderItem(report.getEmployeeName(), report.getEmployeeReferenceId())
            // In multiple-selection mode, the employee header starts selected.
            if (select && !singleSelection) visitDeviationAdapter!!.selectEmployee(header.employeeReferenceId)
            items.add(header)
            if (report.getVisited() != null && report.getVisited()!!.size > 0) {
                // Call counts are recorded only for full loads, so search results never change
                // them.
                if (!searchCreated) visitDeviationAdapter!!.setCallCount(
                    header.employeeReferenceId, report.getVisited()!!.size
                )
                // The loop stops one short of the end because the final visited call becomes a
                // LastCallItem below.
                for (i in 0 until report.getVisited()!!.size - 1) {
                    val d = report.getVisited()!![i]
                    items.add(CallItem(d))
                    if (select && !singleSelection) {
                        visitDeviationAdapter!!.addSelectedCall(d!!.getUniqueKey(), d)
                    }
                }
                val d = report.getVisited()!![report.getVisited()!!.size - 1]
                items.add(LastCallItem(d))
                if (select && !singleSelection) {
                    visitDeviationAdapter!!.addSelectedCall(d!!.getUniqueKey(), d)
                }
            }
            // Non-visited calls are listed but never pre-selected.
            if (report.getNonVisited() != null && report.getNonVisited()!!.size > 0) {
                for (i in 0 until report.getNonVisited()!!.size - 1) {
                    items.add(CallItem(report.getNonVisited()!![i]))
                }
                items.add(LastCallItem(report.getNonVisited()!![report.getNonVisited()!!.size - 1]))
            }
        }
        // runOnUiThread runs immediately when already on the main thread, which is where every
        // shown caller runs.
        runOnUiThread(Runnable {
            visitDeviationAdapter!!.setHighlightText(query)
            visitDeviationAdapter!!.setItems(items)
            mSwipeRefreshLayout!!.isRefreshing = false
        })

        // Only unfiltered face-to-face loads replace allCallItems, so Clear All restores the last
        // full list.
        if(EventType.isFTFCall(meetingTypeId) && !searchCreated)  allCallItems = items
    }

    /**
     * Restores the normal action bar and clears the text. Clearing the text fires the watcher once
     * more with an empty query, so the list is rebuilt through the search path.
     */
    private fun hideSearchBar() {
        try {
            val ab = supportActionBar
            ab?.setDisplayShowCustomEnabled(false)
            searchMenuItem!!.setIcon(R.drawable.ic_search_white_24dp)
            searchActive = false
            searchEditText!!.setText("")
            hideKeyboard()
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * start runs two paged download loops on a background thread. The first stores visit
     * deviations for the current month; the second stores upcoming calls. It then records the sync
     * date and calls onSyncFinished on the UI thread.
     */
    abstract inner class DeviationSync {
        private var page = 1

        fun start(mContext: Context, dialog: SweetAlertDialog?) {
            // Any exception inside the try, including an unparsable response body, shows the error
            // state and is logged.
            val task = Task.callInBackground {
                try {
                    // The year and month of this time pick which month of visit deviations is
                    // requested and stored.
                    val date = AppPrefs.getCurrentTime()
                    val currentUser = AppUtils.getLoginData()
                    page = 1
                    // Requests pages until a page comes back empty or the message is not "OK". For
                    // example, if pages 1 and 2 hold data and page 3 is empty, there are two
                    // inserts, and page == 1 passes true only with the first.
                    while (true) {
                        val requestUrl =
                            ServerUrls.getBaseUrl(this@PlannedDoctors) + "callevents/visitdeviation?year=" + date.year + "&month=" + date.monthOfYear + "&page=" + page + "&employee=" + currentUser.employeeId
                        // Progress text is updated on the UI thread because this loop runs in the
                        // background.
                        this@PlannedDoctors.runOnUiThread {
                            dialog!!.setContentText(
                                getString(
                                    R.string.visit_devision_page_var, page.toString()
                                )
                            )
                        }
                        val apiResponse =
                            NetworkAccess.get(requestUrl)
                        AppUtils.log(
                            requestUrl + " " + apiResponse.response
                        )
                        val visitDeviation = JsonParser().fromJson(apiResponse.response, WorkPlanApiModel.VisitDeviation::class.java)
                        if (TextUtils.equals(
                                visitDeviation.response.message, "OK"
                            )
                        ) {
                            if (visitDeviation.visitDeviationData.size == 0) break

                            AppDb.getInstance().visitDeviationDao().insertVisitDeviations(
                                visitDeviation.visitDeviationData, date.monthOfYear, page == 1
                            )
                            page++
                        } else {
                            // break leaves only this loop; the upcoming-calls loop still runs
                            // afterwards.
                            this@PlannedDoctors.runOnUiThread { showError(dialog) }
                            break
                        }
                    }
                    // page is shared instance state, so it must be reset before the second
                    // endpoint is paged.
                    page = 1
                    while (true) {
                        val requestUrl =
                            ServerUrls.getBaseUrl(this@PlannedDoctors) + "callevents/upcomingcalls?page=" + page + "&employee=" + currentUser.employeeId
                        this@PlannedDoctors.runOnUiThread {
                            dialog!!.setContentText(
                                getString(
                                    R.string.upcoming_schedule_page_var, page
                                )
                            )
                        }
                        val apiResponse =
                            NetworkAccess.get(requestUrl)
                        AppUtils.log(
                            requestUrl + " " + apiResponse.response
                        )
                        val upcomingCalls = JsonParser().fromJson(apiResponse.response, WorkPlanApiModel.UpcomingCalls::class.java)
                        if (TextUtils.equals(
                                upcomingCalls.response.message, "OK"
                            )
                        ) {
                            if (upcomingCalls.getUpcomingCallsData().size == 0) break

                            AppDb.getInstance().callsDao().saveUpcomingCalls(
                                upcomingCalls.getUpcomingCallsData(), page == 1
                            )
                            page++
                        } else {
                            this@PlannedDoctors.runOnUiThread { showError(dialog) }
                            break
                        }
                    }
                    // The sync date is written whenever both loops end without throwing, including
                    // when a loop stopped on a non-"OK" response.
                    val editor = AppUtils.getPrefs(mContext).edit()
                    editor.putString("UpcomingScheduleSync", date.toString("yyyy-MM-dd"))
                    editor.apply()
                } catch (ex: Exception) {
                    this@PlannedDoctors.runOnUiThread { showError(dialog) }
                    AppUtils.logException(ex)
                }
            }
            // onSyncFinished runs on the UI thread however the background work ended, and it
            // always receives true.
            task.continueWith({ onSyncFinished(true) }, Task.UI_THREAD_EXECUTOR)
        }

        protected abstract fun onSyncFinished(siteSelected: Boolean)

        /**
         * Turns the progress dialog into an error alert with an OK button. A null dialog is
         * ignored.
         */
        fun showError(dialog: SweetAlertDialog?) {
            this@PlannedDoctors.runOnUiThread {
                if (dialog != null) {
                    dialog.titleText = getString(R.string.oops_)
                    dialog.setContentText(getString(R.string.server_ded_not_responding))
                    dialog.confirmText = getString(R.string.ok)
                    dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE)
                }
            }
        }
    }

    /**
     * Keeps the activity and its dialog so the finish hook can reach both.
     */
    private inner class SyncCompletionTask(
        activity: PlannedDoctors, dialog: SweetAlertDialog
    )
        : DeviationSync() {
        val activity: PlannedDoctors
        val dialog: SweetAlertDialog

        init {
            this.activity = activity
            this.dialog = dialog
        }

        /**
         * Refreshes the header so it shows the new sync date, reloads with the same team keys,
         * date and timing, clears isSyncing and then dismisses the dialog.
         */
        override fun onSyncFinished(siteSelected: Boolean) {
            activity.updateHeaderTexts()
            activity.loadVisitDeviations(activity.teamKeys, activity.selectedDate, activity.timing)
            activity.isSyncing = false
            dialog.dismissWithAnimation()
        }
    }

    /**
     * A nested class, not an inner one, so every input arrives as a parameter. It picks a database
     * query from the meeting type and the user's designation level, and it delivers the result to
     * onLoaded on the UI thread.
     */
    private abstract class VisitDeviationLoader {
        fun load(employees: List< String>?,
                   date: DateTime?,
            timing: String?,
            meetingTypeId: Int,
            teamIds: ArrayList< Int> ) {
            val task = Task.callInBackground {
                var reportData: MutableList< ReportsApiModel.VisitDeviation.ReportData>? = null
                val currentUser = AppUtils.getLoginData()
                // For chemist calls, level 1 loads the user's chemist calls directly. The restrict
                // flags become 1 or 0 and the month comes from date. Higher levels first group
                // planned calls by employee.
                if (EventType.isChemistCall(meetingTypeId)) {
                    if (currentUser.getDesignationLevel() == 1) {
                        return@callInBackground AppDb.getInstance().callsDao().loadChemistCalls(
                            currentUser, null, if (currentUser.isRestrictPlanEvents()) 1 else 0,
                            if (currentUser.isRestrictNonPlanEvents()) 1 else 0, date!!.monthOfYear, false
                        )
                    } else {
                        val reportData1: List< ReportsApiModel.VisitDeviation.ReportData>? =
                            AppDb.getInstance().callsDao().groupPlannedByEmployee(
                                employees, date, timing
                            )
                        if (reportData1 != null) {
                            reportData = reportData1.toMutableList()
                        }
                        // At levels 2 and 3, the location ids of all grouped calls are collected.
                        // Only the first report of the matching chemist-call query is appended.
                        if (currentUser.getDesignationLevel() == 2 || currentUser.getDesignationLevel() == 3
                        ) {
                            val locations: MutableList< Int> =
                                ArrayList()
                            // reportData must be non-null here; if the DAO returned null, the task
                            // fails and onLoaded receives null.
                            for (vd in reportData!!) {
                                for (data in vd.getVisited()) {
                                    locations.add(data.getLocationId())
                                }
                            }
                            val dao: VisitDeviationReports =
                                AppDb.getInstance().callsDao()
                            val rep: List< ReportsApiModel.VisitDeviation.ReportData>? =
                                dao.loadChemistCalls(
                                    currentUser, locations, 0,
                                    0, date!!.monthOfYear, false
                                )
                            if (rep != null && !rep.isEmpty()) {
                                reportData!!.add(rep[0])
                            }
                        }
                    }
                } else if (EventType.isCoachingEvent(meetingTypeId) && currentUser.getDesignationLevel() > 1) {
                    if (currentUser.getDesignationLevel() == 1) {
                        return@callInBackground AppDb.getInstance().callsDao().loadDoctorCalls(
                            currentUser, null, if (currentUser.isRestrictPlanEvents()) 1 else 0,
                            if (currentUser.isRestrictNonPlanEvents()) 1 else 0, date!!.monthOfYear, true
                        )
                    } else {
                        // Coaching events for levels above 1 group actual calls by employee, with
                        // no appended report.
                        val reportData1: List< ReportsApiModel.VisitDeviation.ReportData>? =
                            AppDb.getInstance().callsDao().groupActualByEmployee(
                                employees, date, timing
                            )
                        if (reportData1 != null) {
                            reportData = reportData1.toMutableList()
                        }
                    }
                } else {
                    // All other meeting types follow the doctor path, which uses the same level-1
                    // and grouping split as the chemist path.
                    if (currentUser.getDesignationLevel() == 1) {
                        return@callInBackground AppDb.getInstance().callsDao().loadDoctorCalls(
                            currentUser, null, if (currentUser.isRestrictPlanEvents()) 1 else 0,
                            if (currentUser.isRestrictNonPlanEvents()) 1 else 0, date!!.monthOfYear, true
                        )
                    } else {
                        val reportData1: List< ReportsApiModel.VisitDeviation.ReportData>? =
                            AppDb.getInstance().callsDao().groupActualByEmployee(
                                employees, date, timing
                            )
                        if (reportData1 != null) {
                            reportData = reportData1.toMutableList()
                        }
                        // At levels 2 and 3, or under certain AppSettings flags, the grouped
                        // calls' locations feed one more doctor-call query. Only its first report
                        // is appended.
                        if (currentUser.getDesignationLevel() == 2 || currentUser.getDesignationLevel() == 3
                            || AppSettings.isCompany19() || AppSettings.isCompany36()
                        ) {
                            val locations: MutableList< Int> =
                                ArrayList()
                            for (vd in reportData!!) {
                                for (data in vd.getVisited()) {
                                    locations.add(data.getLocationId())
                                }
                            }
                            val rep: List< ReportsApiModel.VisitDeviation.ReportData>?
                            val dao: VisitDeviationReports =
                                AppDb.getInstance().callsDao()
                            // Under two AppSettings flags the query is scoped to teamIds;
                            // otherwise it is scoped to the current user.
                            rep = if (AppSettings.isCompany28() || AppSettings.isCompany25()) {
                                dao.loadDoctorCallsForEmployees( teamIds,
                                    currentUser, locations, 0,
                                    0, date!!.monthOfYear, false
                                )
                            } else {
                                dao.loadDoctorCalls(
                                    currentUser, locations, 0,
                                    0, date!!.monthOfYear, false
                                )
                            }
                            if (rep != null && rep.size > 0) {
                                reportData!!.add(rep[0])
                            }
                        }
                    }
                }
                // This is null when the grouping query returned null, which onLoaded treats as
                // empty.
                reportData
            }
            // The unchecked cast passes the task result straight through; a failed task yields
            // null.
            task.continueWith({
                onLoaded(
                    task.getResult() as List<ReportsApiModel.VisitDeviation.ReportData>?
                )
            }, Task.UI_THREAD_EXECUTOR)
        }

        protected abstract fun onLoaded(data: List<ReportsApiModel.VisitDeviation.ReportData>?)
    }

    /**
     * The order matters: the extras and teamKeys/teamIds are set first, then setupRecycler, then
     * the first load, then the listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_planned_doctors)
        ButterKnife.bind(this)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), true)
        // The representatives extra is required; if it is missing, the !! throws.
        representatives = intent.getParcelableArrayListExtra<SingleItem>("Representatives")!!
        val date = intent.getStringExtra("Date")
        meetingTypeId = intent.getIntExtra("MeetingTypeId", 0)
        timing = intent.getStringExtra("Timing")
        teamId = intent.getStringExtra("TeamId")
        singleSelection = intent.getBooleanExtra("SingleSelection", false)
        // Defaults to the current time. A "Date" extra replaces it only when its length is exactly
        // 10, the length of yyyy-MM-dd.
        selectedDate = AppPrefs.getCurrentTime()
        if(EventType.isChemistCall(meetingTypeId)){
            setTitleSpan(this, getString(R.string.planned_chemists))
        }
        if (!TextUtils.isEmpty(date) && date!!.length == 10) {
            selectedDate = DateTime.parse(date, DateTimeFormat.forPattern("yyyy-MM-dd"))!!
        }
        // Both !! operators require every representative to have a reference id and a value.
        for (item in representatives) {
            teamKeys.add(item.getReferenceId()!!)
            teamIds.add(item.getValue()!!)
        }
        setupRecycler()
        loadVisitDeviations(teamKeys, selectedDate, timing)
        // Pull-to-refresh reloads from the same source with the same arguments; it does not run a
        // server sync.
        mSwipeRefreshLayout!!.setOnRefreshListener {
            loadVisitDeviations(
                teamKeys, selectedDate, timing
            )
        }

        if (AppSettings.isCompany6Or27()) {
            mBrickHeading!!.visibility = View.VISIBLE
            mBrickArrow!!.visibility = View.VISIBLE
            mBrickRV!!.visibility = View.VISIBLE
            mBrickview!!.visibility = View.VISIBLE
        }
        else {
            mBrickHeading!!.visibility = View.GONE
            mBrickArrow!!.visibility = View.GONE
            mBrickRV!!.visibility = View.GONE
            mBrickview!!.visibility = View.GONE
        }

        // Expanding shows every zone; collapsing shows at most zoneLimit. For example, 10 zones
        // collapse to the first 6, while 4 zones collapse to all 4. An empty list ignores the tap.
        this.mZoneArrow!!.setOnClickListener { view ->
            if (this.zoneItems.size > 0) {
                if (this.zoneExpanded) {
                    if (this.zoneLimit > this.zoneItems.size) {
                        this.zoneAdapter!!.setItems(limitItems(this.zoneItems, this.zoneItems.size))
                    } else {
                        this.zoneAdapter!!.setItems(limitItems(this.zoneItems, this.zoneLimit))
                    }
                    this.mZoneArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                    this.zoneExpanded = false
                    return@setOnClickListener
                }
                this.zoneAdapter!!.setItems(limitItems(this.zoneItems, this.zoneItems.size))
                this.mZoneArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36)
                this.zoneExpanded = true
            }
        }


        // Works the same way as the zone toggle, with cityLimit as the collapsed size.
        this.mCityArrow!!.setOnClickListener{ view ->
            if (this.cityItems.size > 0) {
                if (this.cityExpanded) {
                    if (this.cityLimit > this.cityItems.size) {
                        this.cityAdapter!!.setItems(limitItems(this.cityItems, this.cityItems.size))
                    } else {
                        this.cityAdapter!!.setItems(limitItems(this.cityItems, this.cityLimit))
                    }
                    this.mCityArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                    this.cityExpanded = false
                    return@setOnClickListener
                }
                this.cityAdapter!!.setItems(limitItems(this.cityItems, this.cityItems.size))
                this.mCityArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36)
                this.cityExpanded = true
            }
        }

        // Collapsing passes brickLimit 4, but limitItems trims only lists of 6 or more. So 8
        // bricks collapse to 4, while 5 bricks stay at 5.
        this.mBrickArrow!!.setOnClickListener { view ->
            if (this.brickItems.size > 0) {
                if (this.brickExpanded) {
                    if (this.brickLimit > this.brickItems.size) {
                        this.brickAdapter!!.setItems(limitItems(this.brickItems, this.brickItems.size))
                    } else {
                        this.brickAdapter!!.setItems(limitItems(this.brickItems, this.brickLimit))
                    }
                    this.mBrickArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                    this.brickExpanded = false
                    return@setOnClickListener
                }
                this.brickAdapter!!.setItems(limitItems(this.brickItems, this.brickItems.size))
                this.mBrickArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36)
                this.brickExpanded = true
            }
        }


        // Both branches hide the arrow after the first tap. The collapsed branch passes the full
        // size, so it still shows every frequency.
        this.mFrequencyArrow!!.setOnClickListener{ view ->
            if (this.frequencyItems.size > 0) {
                if (this.frequencyExpanded) {
                    this.frequencyAdapter?.setItems(limitItems(this.frequencyItems, this.frequencyItems.size))
                    this.mFrequencyArrow?.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                    this.mFrequencyArrow?.setVisibility(View.GONE)
                    this.frequencyExpanded = false
                    return@setOnClickListener
                }
                this.frequencyAdapter?.setItems(this.frequencyItems)
                this.mFrequencyArrow?.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36)
                this.mFrequencyArrow?.setVisibility(View.GONE)
                this.frequencyExpanded = true
            }
        }

        // Works like the frequency toggle: both states show the whole planning list, and the arrow
        // is hidden after a tap.
        this.mPlanningArrow!!.setOnClickListener{ view ->
            if (this.planningItems.size > 0) {
                if (this.planningExpanded) {
                    this.planningAdapter!!.setItems(limitItems(this.planningItems, this.planningItems.size))
                    this.mPlanningArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                    this.mPlanningArrow!!.setVisibility(View.GONE)
                    this.planningExpanded = false
                    return@setOnClickListener
                }
                this.planningAdapter!!.setItems(this.planningItems)
                this.mPlanningArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36)
                this.mPlanningArrow!!.setVisibility(View.GONE)
                this.planningExpanded = true
            }
        }

        // Works like the planning toggle, applied to the coverage list.
        this.mCoverageArrow!!.setOnClickListener{ view ->
            if (this.coverageItems.size > 0) {
                if (this.coverageExpanded) {
                    this.coverageAdapter!!.setItems(limitItems(this.coverageItems, this.coverageItems.size))
                    this.mCoverageArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                    this.mCoverageArrow!!.setVisibility(View.GONE)
                    this.coverageExpanded = false
                    return@setOnClickListener
                }
                this.coverageAdapter!!.setItems(this.coverageItems)
                this.mCoverageArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_36)
                this.mCoverageArrow!!.setVisibility(View.GONE)
                this.coverageExpanded = true
            }
        }
        this.filtersDrawer!!.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
            }

            // Brings the filter lists back in line with the applied or last committed selection
            override fun onDrawerOpened(drawerView: View) {
                // After an apply, each section whose applied options differ in count from the
                // committed selection is reset to the applied options.
                if (filterApplied) {
                    if (zoneDisplayItems.size != zoneSelection.size) {
                        zoneAdapter!!.setItems(zoneDisplayItems)
                    }
                    if (cityDisplayItems.size != citySelection.size) {
                        cityAdapter!!.setItems(cityDisplayItems)
                    }
                    if (brickDisplayItems.size != brickSelection.size) {
                        brickAdapter!!.setItems(brickDisplayItems)
                    }
                    // For each applied frequency item, one pass over frequencyItems copies its
                    // checked state to the entry with the same title. The same pass unchecks every
                    // entry with a different title.
                    if (frequencyDisplayItems.size > 0 && frequencyDisplayItems.size != frequencySelection.size) {
                        for (i in frequencyDisplayItems) {
                            for (j in frequencyItems.indices) {
                                if (i != null) {
                                    if (i.title == frequencyItems[j].title) {
                                        frequencyItems[j].isSelected = i.isSelected
                                        frequencyAdapter!!.setItemChecked(
                                            frequencyItems[j],
                                            i.isSelected
                                        )
                                    } else {
                                        frequencyItems[j].isSelected = false
                                        frequencyAdapter!!.setItemChecked(
                                            frequencyItems[j],
                                            false
                                        )
                                    }
                                }
                            }
                        }
                        // The committed frequency selection becomes the applied list.
                        frequencySelection.clear()
                        frequencySelection.addAll(frequencyDisplayItems)
                        mFrequencyRV!!.visibility = View.VISIBLE
                    } else {
                        // With no applied frequencies, or matching counts, every frequency is
                        // unchecked and the full list is shown.
                        for (i in frequencyItems) {
                            i.isSelected = false
                            frequencyAdapter!!.setItemChecked(
                                i,
                                false
                            )
                        }
                        frequencyAdapter!!.setItems(frequencyItems)
                        frequencySelection.clear()
                        frequencySelection.addAll(frequencyDisplayItems)
                    }

                    if (planningDisplayItems.size != planningSelection.size) {
                        planningAdapter!!.setItems(planningDisplayItems)
                    }
                    if (coverageDisplayItems.size != coverageSelection.size) {
                        coverageAdapter!!.setItems(coverageDisplayItems)
                    }
                    filterApplied = false
                } else {
                    // Without an apply, pending frequency changes are dropped by copying the
                    // committed selection back.
                    if (frequencyDisplayItems.size > 0 && frequencyDisplayItems.size != frequencySelection.size) {
                        frequencyDisplayItems.clear()
                        frequencyDisplayItems.addAll(frequencySelection)
                    }
                }

            }

            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }
        })
        mButtonApplyFilter!!.setOnClickListener{ view -> }
        // Empties every applied list and the category selection. Each section that has options
        // gets its selection cleared and its expanded flag reset. Then the full call list is
        // restored and the drawer closes.
        this.mButtonClearAll!!.setOnClickListener{ view ->
            this.zoneDisplayItems.clear()
            this.cityDisplayItems.clear()
            this.brickDisplayItems.clear()
            this.categorySelection.clear()
            this.frequencyDisplayItems.clear()
            this.planningDisplayItems.clear()
            this.coverageDisplayItems.clear()
            if (this.zoneItems.size > 0) {
                this.zoneSelection.clear()
                // Zone and frequency go back to their collapsed view, using the same sizing as
                // their arrow toggles.
                if(this.zoneLimit > this.zoneItems.size){
                    this.zoneAdapter!!.setItems(limitItems(this.zoneItems, this.zoneItems.size))
                }else{
                    this.zoneAdapter!!.setItems(limitItems(this.zoneItems, this.zoneLimit))
                }
                this.mZoneArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                this.zoneExpanded = false
                this.zoneAdapter!!.notifyDataSetChanged()
            }
            if (this.cityItems.size > 0) {
                this.citySelection.clear()
                // City and brick adapters are given null rather than a list.
                this.cityAdapter!!.setItems(null)
                this.mCityArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                this.cityExpanded = false
                this.cityAdapter!!.notifyDataSetChanged()
            }
            if (this.brickItems.size > 0) {
                this.brickSelection.clear()
                this.brickAdapter!!.setItems(null)
                this.mBrickArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                this.brickExpanded = false
            }
            if (this.frequencyItems.size > 0) {
                this.frequencySelection.clear()
                if(this.frequencyLimit > this.frequencyItems.size){
                    this.frequencyAdapter!!.setItems(limitItems(this.frequencyItems, this.frequencyItems.size))
                }else{
                    this.frequencyAdapter!!.setItems(limitItems(this.frequencyItems, this.frequencyLimit))
                }
                this.mFrequencyArrow!!.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_36)
                this.frequencyExpanded = false
                this.frequencyAdapter!!.notifyDataSetChanged()
            }
            // Planning and coverage keep their current adapter items; only their selection and
            // expanded state are reset.
            if (this.planningItems.size > 0) {
                this.planningSelection.clear()
                this.planningExpanded = false
                this.planningAdapter!!.notifyDataSetChanged()
            }
            if (this.coverageItems.size > 0) {
                this.coverageSelection.clear()
                this.coverageExpanded = false
                this.coverageAdapter!!.notifyDataSetChanged()
            }
            selectionDirty = false
            selectionCommitted = false
            // Safe call: restores the rows of the last unfiltered face-to-face load, which is an
            // empty list if none has happened.
            visitDeviationAdapter?.setItems(allCallItems)
            filtersDrawer!!.closeDrawer(Gravity.RIGHT)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_planned_doctors, menu)
        // For designation level 1, the menu item at index 1 is hidden, so this depends on the item
        // order in menu_planned_doctors.
        if (AppUtils.getLoginData().getDesignationLevel() == 1) {
            menu.getItem(1).isVisible = false
        }
        return true
    }

    /**
     * Each handled action still falls through to the superclass result. Any exception from an
     * action is logged instead of crashing the screen.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        try {
            when (menuItem.itemId) {
                R.id.action_filter -> {
                    // The filter drawer is attached at the right edge, so both open and close use
                    // Gravity.RIGHT.
                    if (filtersDrawer!!.isDrawerOpen(Gravity.RIGHT)) {
                        filtersDrawer!!.closeDrawer(Gravity.RIGHT)
                    } else {
                        filtersDrawer!!.openDrawer(Gravity.RIGHT)
                    }
                }
                R.id.action_search -> {
                    if (searchActive) hideSearchBar() else showSearchBar()
                }
                R.id.proceed -> proceedWithSelection()
                // The refresh action asks before syncing instead of reloading directly.
                R.id.refresh -> showSyncPrompt()
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Captured here for showSearchBar and hideSearchBar, which change its icon.
        searchMenuItem = menu.findItem(R.id.action_search)
        val clearFilter: MenuItem? = menu.findItem(R.id.action_filter)
        // Both branches hide the filter action, so it is hidden for every meeting type.
        if(EventType.isFTFCall(meetingTypeId)){
            clearFilter!!.isVisible = false
        }else {
            clearFilter!!.isVisible = false

        }
        return super.onPrepareOptionsMenu(menu)
    }
}
