/*
 * Shows a sale report grouped by team, then by item, with optional per-representative sale rows
 * under each item. onCreate reads intent extras and the shared SelectionStore selection to build
 * representative names and territory codes, then setupHeader starts loading. For the "teamWise"
 * flag a single POST returns every team at once. For any other flag fetchReport posts one request
 * per team, starting the next request from the previous response, and each result is appended to
 * teamSales. After each load, updateTotals fills the summary header and populate turns teamSales
 * into rows for the adapter. The representative and sort pickers and the menu action rebuild the
 * rows from teamSales and share selectedEmployee, isFiltered and sortAscending.
 */
package com.belrarix.mrep.screens.reports

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.reports.teamwisesaledetail.TeamsWiseSalesAdapter
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.ReportSaleWiseResponse
import com.belrarix.mrep.deserialize.TeamWiseNewResponse
import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData
import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails.ReportData.SalesInformation
import com.belrarix.mrep.model.ReportsApiModel.TeamWiseSaleDetails
import com.belrarix.mrep.model.ReportsApiModel.TeamWiseSaleDetails.TeamData
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.BaseActivity
import com.belrarix.mrep.screens.fragments.SaleReportDetailFragment
import com.belrarix.mrep.serialize.DashBoardData
import com.belrarix.mrep.serialize.PostHistoryEvent.HistoryEvents
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.SortItems
import com.belrarix.mrep.util.UniqueIdUtil
import dialogs.ListPickerDialog
import json.JsonParser
import network.ApiRequest
import network.NetworkAccess
import network.ServerUrls
import rows.FooterRow
import rows.ItemRow
import rows.RowItem
import rows.SalesRow
import rows.TeamRow
import rows.TotalRow
import selection.SelectionStore
import java.text.MessageFormat
import java.util.Locale
import kotlin.math.roundToInt

class TeamSaleDetail : BaseActivity() {

    @BindView(R.id.linear_layout_root)
    @SuppressLint("NonConstantResourceId")
    lateinit var mLinearLayoutRoot: LinearLayout

    @BindView(R.id.recycler_view)
    @SuppressLint("NonConstantResourceId")
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.swipe_refresh_layout)
    @SuppressLint("NonConstantResourceId")
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.text_view_golm)
    @SuppressLint("NonConstantResourceId")
    lateinit var mTextViewGolm: TextView

    @BindView(R.id.text_view_goly)
    @SuppressLint("NonConstantResourceId")
    lateinit var mTextViewGoly: TextView

    @BindView(R.id.text_view_representatives)
    @SuppressLint("NonConstantResourceId")
    lateinit var mTextViewRepresentatives: TextView

    @BindView(R.id.text_view_criteria)
    @SuppressLint("NonConstantResourceId")
    lateinit var mTextViewCriteria: TextView

    @BindView(R.id.text_view_target)
    @SuppressLint("NonConstantResourceId")
    lateinit var mTextViewTarget: TextView

    @BindView(R.id.text_view_sale)
    @SuppressLint("NonConstantResourceId")
    lateinit var mTextViewSale: TextView

    @BindView(R.id.text_view_achievement)
    @SuppressLint("NonConstantResourceId")
    lateinit var mTextViewAchievement: TextView

    /**
     * Created on the first populate call and reused afterwards, when only its items and employee
     * label are replaced.
     */
    private var adapter: TeamsWiseSalesAdapter? = null

    /**
     * Assigned in onCreateOptionsMenu. Item 0 switches between "sort" and "remove filter", so the
     * menu must exist before a picker or the menu action touches it, or lateinit access throws.
     */
    private lateinit var menu: Menu
    /**
     * "brand" and "teamWise" pick their own titles and any other value gets the SKU title.
     * "teamWise" also selects the dashboard endpoint and hides the GOLM/GOLY header lines.
     */
    private var flag: String? = null
    /**
     * Set once a representative is picked, so the next menu action clears the filter instead of
     * toggling the view.
     */
    private var isFiltered = false
    /**
     * Passed to populate as isAssent: true shows the per-representative SalesRows under each item,
     * false collapses each item to its total.
     */
    private var sortAscending = false

    /**
     * Recomputed in updateTotals and read by the summary click listener when it is tapped, so the
     * detail screen gets the latest values.
     */
    private var golmPercent = 0
    private var goly = 0
    /**
     * Cursor into teams for the per-team request chain. Each nextReferenceId call moves it forward
     * by one.
     */
    private var index = 0
    private var month = 0
    private var year = 0
    private var criteria: String? = null
    private var criteriaSale: String? = null
    private var saleType: String? = null
    private var representatives: List<SingleItem> = java.util.ArrayList()
    private var teams: List<SingleItem> = java.util.ArrayList()
    /**
     * Joined with ", " for the representatives header line.
     */
    private val representativeNames = java.util.ArrayList<String>()
    /**
     * Holds query fragments where only the first lacks the ampersand, e.g. values 7 and 9 give
     * "employee=7" and "&employee=9".
     */
    private val employeeParams: MutableList<String> = java.util.ArrayList()
    /**
     * Every team result received so far. It is the source for totals, filtering and sorting, and
     * populate sorts it in place.
     */
    private val teamSales: MutableList<TeamData> = java.util.ArrayList()
    /**
     * Sort code handed to the SortItems comparators. The sort picker replaces it with the picked
     * item's value.
     */
    private var sortType: Int = SortItems.getHighToLowSaleCode()
    /**
     * Empty means no representative filter is active. Otherwise it holds the picked
     * representative's title.
     */
    private var selectedEmployee: String = ""
    /**
     * One request object is refilled by every fetchReport call. Only the team id differs between
     * the chained requests.
     */
    private var reportRequest = ReportSaleWiseResponse()
    /**
     * Territory codes sent with each report request, taken from each representative's
     * description2.
     */
    private var territoryCodes: MutableList<String> = java.util.ArrayList()
    private var yearLabel: String = ""
    private var startDate: String = ""
    private var endDate: String = ""
    private var representativeClickListener = View.OnClickListener { view: View? -> openDropDownRepresentativeMenu() }
    private var filterClickListener = View.OnClickListener { view: View? -> openDropDownFilterMenu() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_and_sku_sale_detail)
        ButterKnife.bind(this)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), true)

        // Every extra read here is fixed for the life of the screen. Month and Year default to 0
        // when absent.
        flag = intent.getStringExtra("Flag")
        criteriaSale = intent.getStringExtra("CriteriaSale")
        val title = if (TextUtils.equals(flag, "brand")) getString(R.string.brand_wise_sale)
        else if(TextUtils.equals(flag, "teamWise")) getString(R.string.team_wise_sale)
        else  getString(R.string.sku_wise_sale)

        setTitleSpan(this@TeamSaleDetail, title)

        criteria = intent.getStringExtra("Criteria")
        saleType = intent.getStringExtra("saleType")
        // Both lists below come from the same shared selection, with an empty list when none is
        // set.
        representatives = SelectionStore.selection.representatives ?: java.util.ArrayList()
        val employees = SelectionStore.selection.representatives ?: java.util.ArrayList()

        year = intent.getIntExtra("Year", 0)
        month = intent.getIntExtra("Month", 0)
        yearLabel = intent.getStringExtra("YearLabel") ?: ""
        startDate = intent.getStringExtra("StartDate") ?: ""
        endDate = intent.getStringExtra("EndDate") ?: ""
        // The Teams extra is required: the !! throws if it is missing.
        teams = intent.getParcelableArrayListExtra<SingleItem>("Teams")!!

        // With no representatives, onCreate stops here, so no header text, listeners or network
        // load are set up.
        if (representatives.isEmpty() || employees.isEmpty()) return

        // Collects names, territory codes and the employee query fragments in one pass. The
        // counter only decides whether a fragment gets the leading "&".
        var i = 0
        for (employee in employees) {
            representativeNames.add(employee.title)
            if (employee.description2?.isNotEmpty() == true) {
                territoryCodes.add(employee.description2!!)
            }

            if (i == 0) employeeParams.add("employee=" + employee.value)
            else employeeParams.add("&employee=" + employee.value)

            i++
        }

        // Adds any description2 not yet collected. The first loop adds codes without checking for
        // duplicates, so only this pass skips repeats.
        for (employee in representatives as ArrayList<SingleItem>) {
            if (employee.description2?.isNotEmpty() == true && !territoryCodes.contains(employee.description2.toString())) {
                territoryCodes.add(employee.description2.toString())
            }
        }

        // Runs last so the header and the first fetch use the values gathered above.
        setupHeader()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sale_detail_report, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While filtered, the action clears the filter and shows the full data expanded. Otherwise
        // it toggles between expanded and collapsed rows.
        if (item.itemId == R.id.action_view_all) {
            if (isFiltered) {
                sortAscending = true
                isFiltered = false
                menu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp)
                menu.getItem(0).setTitle(R.string.sort_ascending_descending)
                selectedEmployee = ""
                // teamSales is passed directly, so the sort inside populate reorders the stored
                // data too.
                populate(teamSales, sortAscending, selectedEmployee, false)
                return true
            }

            sortAscending = !sortAscending
            selectedEmployee = ""
            populate(teamSales, sortAscending, selectedEmployee, false)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Flattens teams into rows: a TeamRow, then for each item an ItemRow, optional SalesRows and a
     * TotalRow. A FooterRow goes last when the caller reports that more team requests are pending.
     */
    private fun populate(
        data: MutableList<TeamData>,
        isAssent: Boolean,
        employeeName: String,
        hasFooter: Boolean
    ) {
        try {
            val items: MutableList<RowItem> = ArrayList<RowItem>()

            // The sort works in place on the caller's list and on the nested lists below, so later
            // pickers start from the last order used.
            data.sortWith { data1: TeamData, data2: TeamData ->
                SortItems.compareTeams(data1, data2, sortType)
            }

            for (teamData in data) {
                items.add(TeamRow(teamData.teamId, teamData.teamName, teamData.total))

                teamData.itemsSale.sortWith { data1: ReportData, data2: ReportData ->
                    SortItems.compareTotals(
                        data1.total,
                        data2.total,
                        sortType
                    )
                }

                for (brand in teamData.itemsSale) {
                    // Items with no sales information produce no rows at all, not even a total.
                    if (brand.salesInformation == null || brand.salesInformation.size == 0) continue

                    items.add(ItemRow(brand.itemId, brand.itemName))

                    // Collapsed view hides the total's header. Expanded view with one
                    // representative and no filter also hides it and skips SalesRows, since that
                    // single row would repeat the total. For example, expanded with three
                    // representatives gives three SalesRows (the first flagged) and a total with
                    // its header.
                    var singleItemHideHeader = !isAssent
                    if (isAssent) {
                        if (brand.salesInformation.size <= 1 && TextUtils.isEmpty(employeeName)) {
                            singleItemHideHeader = true
                        } else {
                            brand.salesInformation.sortWith { data1: SalesInformation, data2: SalesInformation ->
                                SortItems.compareSalesInformation(data1, data2, sortType)
                            }

                            for ((index, saleInformation) in brand.salesInformation.withIndex()) {
                                items.add(SalesRow(saleInformation, index == 0))
                            }
                        }
                    }

                    val total = brand.total
                    // The Total object is shared with the filtered copies built by the pickers, so
                    // this flag is rewritten on every populate.
                    total.isHideTotalHeader = singleItemHideHeader

                    items.add(TotalRow(total, brand.itemName))
                }
            }

            if (hasFooter) {
                items.add(FooterRow())
            }

            // The local copy shadows the field. The first call builds the adapter with the flag,
            // and later calls replace its items and employee label.
            var adapter = adapter
            if (adapter == null) {
                adapter = TeamsWiseSalesAdapter(items, flag)
                this@TeamSaleDetail.adapter = adapter
                mRecyclerView.adapter = adapter
            } else {
                adapter.setEmployeeLabel(employeeName)
                adapter.items = items
            }
            mSwipeRefreshLayout.isRefreshing = false
        } catch (ex: Exception) {
            // On any failure the error is only logged and the previous rows stay on screen.
            AppUtils.logException(ex)
        }
    }

    /**
     * Sums all team totals for the header. Achievement is sale divided by target times 100: sale
     * 750 and target 1000 give 75%.
     */
    private fun updateTotals() {
        var achievement = 0.0
        var target = 0.0
        var saleValue = 0.0
        var lastMonthValue = 0.0
        var lastYearValue = 0.0
        golmPercent = 0
        goly = 0
        try {
            for (teamData in teamSales) {
                saleValue += teamData.total.saleValue
                target += teamData.total.targetValue
                lastMonthValue += teamData.total.lastMonthSaleValue
                lastYearValue += teamData.total.lastYearSaleValue
            }

            // Leaves achievement at 0 when either sum is zero, which avoids dividing by zero.
            if (saleValue != 0.0 && target != 0.0) {
                achievement = (saleValue / target) * 100
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
            return
        }

        try {
            mTextViewTarget.text = AppUtils.formatAmount(target)
            mTextViewSale.text = AppUtils.formatAmount(saleValue)
            mTextViewAchievement.text =
                MessageFormat.format("{0}%", AppUtils.formatAmount(achievement))

            // For "teamWise" both values are forced to 0; fetchTeamWise also sets the last-month
            // and last-year values to 0.
            golmPercent = if (TextUtils.equals(flag, "teamWise"))  0 else percentChange(lastMonthValue, saleValue)
            goly = if (TextUtils.equals(flag, "teamWise")) 0 else percentChange(lastYearValue, saleValue)

            // API 24+ requires the flags overload of Html.fromHtml. Older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTextViewGolm.text =
                    Html.fromHtml(
                        getString(R.string.golm_1_s, MessageFormat.format("{0}%", golmPercent)),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                mTextViewGoly.text =
                    Html.fromHtml(
                        getString(R.string.goly_1_s, MessageFormat.format("{0}%", goly)),
                        Html.FROM_HTML_MODE_LEGACY
                    )
            } else {
                mTextViewGolm.text =
                    Html.fromHtml(getString(R.string.golm_1_s, MessageFormat.format("{0}%", golmPercent)))
                mTextViewGoly.text =
                    Html.fromHtml(getString(R.string.goly_1_s, MessageFormat.format("{0}%", goly)))
            }

            mTextViewGolm.visibility = if (TextUtils.equals(flag, "teamWise")) View.GONE else View.VISIBLE
            mTextViewGoly.visibility = if (TextUtils.equals(flag, "teamWise")) View.GONE else View.VISIBLE

            mLinearLayoutRoot.visibility = View.VISIBLE
            // The listener is set again on every updateTotals. It passes the formatted header
            // strings rather than the raw sums, and reads golm and goly when the tap happens.
            mLinearLayoutRoot.setOnClickListener { view: View? ->
                val target1 = mTextViewTarget.text.toString()
                val sale1 = mTextViewSale.text.toString()
                val achievement1 = mTextViewAchievement.text.toString()
                ActivityLauncher.openTeamSaleItemDetail(
                    this,
                    target1,
                    sale1,
                    achievement1,
                    golmPercent.toString(),
                    goly.toString(),
                    getString(R.string.grand_total),
                    flag,
                    SaleReportDetailFragment.TYPE_GRAND_TOTAL
                )
            }
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    private fun hasMoreItems(): Boolean {
        // True while index is still inside teams, i.e. at least one team has not been requested
        // yet.
        return teams.size > index
    }

    /**
     * Returns the current team's referenceId and then advances, or "" once every team has been
     * consumed.
     */
    private fun nextReferenceId(): String {
        if (!hasMoreItems()) return ""

        val referenceId = teams[index].referenceId
        ++index

        return referenceId
    }

    private fun buildReportUrl(): String {
        // The path ends with the flag and then the criteria as two segments, e.g.
        // "…/sale/brand/ytd".
        return ServerUrls.getBaseUrl(this) + "reports/v2.2/sale/" + flag + "/" + criteria
    }

    // Logcat truncates long entries, so the message is written in chunks.
    fun logLong(customTag:String, message:String) {
        // Splits the message into 5000-character pieces. A 12000-character message logs as 0–5000,
        // 5000–10000 and 10000–12000, and coerceAtMost keeps the last end within the length.
        val max_str_length = 5000
        var i = 0
        while (i < message.length) {
            val j = i + max_str_length
            val result = message.substring(i, j.coerceAtMost(message.length))
            Log.d(customTag, result)
            i = j
        }
    }

    private fun teamWiseUrl(): String {
        // Employee id comes from the signed-in user, and month and year from the intent extras.
        return ServerUrls.getBaseUrl(this) + "dashboard/quantative/sale/teamWise?employee=" +
                (AppSettings.getCurrentUser().employeeId) +  "&month=" + (month) + "&year=" + (year)
    }

    /**
     * A null referenceId becomes 0. A non-numeric one makes toInt throw, which propagates to the
     * caller.
     */
    private fun getTeamIds(): ArrayList<Int> {
        val teamIds = ArrayList<Int>()
        for (listItem in teams) {
            val referenceID = listItem.referenceId
            teamIds.add(if (referenceID != null) referenceID.toInt() else 0)
        }

        return teamIds
    }

    private fun setupHeader() {
        // In MessageFormat, '' prints a single apostrophe, so the text reads "label: period -
        // (month name'year)". The period is year-to-date only for "ytd" and month-to-date
        // otherwise.
        mTextViewCriteria
            .text = (MessageFormat
            .format(getString(R.string.time_criteria) + ": {0} - ({1}''{2})",
                if (TextUtils.equals(criteria, "ytd")) getString(R.string.year_to_date) else getString(R.string.month_to_date),
                AppUtils.getMonthName(month), year.toString()))

        mTextViewRepresentatives.text = (getString(R.string.representatives_var, TextUtils.join(", ", representativeNames)))
        mTextViewRepresentatives.setOnClickListener(representativeClickListener)

        findViewById<View>(R.id.image_view_employee_list).setOnClickListener(representativeClickListener)
        findViewById<View>(R.id.image_view_filter).setOnClickListener(filterClickListener)

        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Pulling to refresh is disabled; the layout only shows progress through isRefreshing.
        mSwipeRefreshLayout.isEnabled = false

        mSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        // Cleared before the first request because every response appends to this list.
        teamSales.clear()
        if (TextUtils.equals(flag, "teamWise")) fetchTeamWise(teamWiseUrl())
        else fetchReport(buildReportUrl(), true)
    }

    private fun fetchReport(url: String, isRefreshing: Boolean) {
        // Every field is set again on each call, but only the team changes between the chained
        // requests.
        reportRequest.setTerritoryCodes(territoryCodes)
        reportRequest.setValue(TextUtils.equals(criteriaSale, "value"))
        reportRequest.setMonth(month)
        reportRequest.setYear(year)
        reportRequest.setYearLabel(yearLabel)
        reportRequest.setEndDate(endDate)
        reportRequest.setStartDate(startDate)
        reportRequest.setSaleType(saleType)
        // Takes the next team and advances index, so each call requests exactly one team. Three
        // teams mean three posts, with index going from 0 to 3.
        reportRequest.setTeam(nextReferenceId().toInt())
        reportRequest.setEmployeeId(AppSettings.getCurrentUser().employeeId)
        reportRequest.setDesigLevel(AppSettings.getCurrentUser().designationLevel)

        val json = JsonParser().toJson(reportRequest)

        logLong("reportSaleWiseResponse",json)

        // The first call shows the spinner. Chained calls pass false, and the footer row shows
        // that more data is coming.
        mSwipeRefreshLayout.isRefreshing = isRefreshing

        // The event is stored before the post and updated from the response with the message or
        // error detail. The onError path leaves it without a response.
        val historyEvent = HistoryEvents(
            UniqueIdUtil.newUuid(), url, titleText,
            AppUtils.getLoginData().employeeId, null, null,
            "Android - 2.9.41", DateUtils.formatNow()
        )

        AppDb.getInstance().historyEventDao().insert(historyEvent)

        object : ApiRequest(this, true, false) {
            override fun onResponse(response: String, isFresh: Boolean) {
                try {
                    AppUtils.log("Rep Wise Sale Detail JSON: $response")

                    val reportSaleWiseResponse = JsonParser()
                        .fromJson(
                            response,
                            TeamWiseSaleDetails::class.java
                        )
                    // A non-OK reply shows a toast, re-renders the teams gathered so far without a
                    // footer, and starts no further requests, which ends the chain.
                    if (!TextUtils.equals(reportSaleWiseResponse.response.message, "OK")) {
                        mSwipeRefreshLayout.isRefreshing = false
                        Toast.makeText(
                            this@TeamSaleDetail,
                            getString(R.string.sale_detail_available_shortly),
                            Toast.LENGTH_LONG
                        ).show()

                        selectedEmployee = ""
                        populate(teamSales, false, selectedEmployee, false)
                        historyEvent.response = reportSaleWiseResponse.response.errorDetail
                        AppDb.getInstance().historyEventDao().update(historyEvent)
                        return
                    }

                    historyEvent.response = reportSaleWiseResponse.response.message
                    AppDb.getInstance().historyEventDao().update(historyEvent)
                    // Appends this team's rows, and totals are then summed over all teams received
                    // so far.
                    teamSales.addAll(reportSaleWiseResponse.data)
                    updateTotals()
                    mSwipeRefreshLayout.isRefreshing = false

                    // Checked after nextReferenceId has already advanced, so the footer shows
                    // while teams remain and the last response renders without it.
                    val hasMore = hasMoreItems()

                    selectedEmployee = ""
                    populate(teamSales, false, selectedEmployee, hasMore)

                    // The next team is requested only after this one has been handled, so
                    // responses arrive and are appended in team order.
                    if (hasMore) fetchReport(buildReportUrl(), false)
                } catch (ex: Exception) {
                    AppUtils.logException(ex)
                    mSwipeRefreshLayout.isRefreshing = false
                }
            }

            override fun onError(message: String) {
                // A network error stops the chain; no further team is requested.
                mSwipeRefreshLayout.isRefreshing = false
                NetworkAccess.checkSessionMessage(this@TeamSaleDetail, message)
            }
        }.post(url, json, "RepWiseSaleDetail")
    }

    /**
     * Sends all team ids in one request, and the response holds one summary per team with no item
     * breakdown.
     */
    private fun fetchTeamWise(url: String) {
        mSwipeRefreshLayout.isRefreshing = true

        val json = JsonParser().toJson(DashBoardData(getTeamIds()))

        val historyEvent = HistoryEvents(
            UniqueIdUtil.newUuid(), url, titleText,
            AppUtils.getLoginData().employeeId, null, null,
            "Android - 2.9.41", DateUtils.formatNow()
        )

        AppDb.getInstance().historyEventDao().insert(historyEvent)

        object : ApiRequest(this, true, false) {
            override fun onResponse(response: String, isFresh: Boolean) {
                try {
                    AppUtils.log("Team Wise Sale Detail JSON: $response")

                    val teamWiseNewResponse = JsonParser()
                        .fromJson(
                            response,
                            TeamWiseNewResponse::class.java
                        )
                    // A missing response block counts as not OK, since TextUtils.equals(null,
                    // "OK") is false.
                    if (!TextUtils.equals(teamWiseNewResponse.response?.message, "OK")) {
                        mSwipeRefreshLayout.isRefreshing = false
                        Toast.makeText(
                            this@TeamSaleDetail,
                            getString(R.string.sale_detail_available_shortly),
                            Toast.LENGTH_LONG
                        ).show()

                        selectedEmployee = ""
                        populate(teamSales, false, selectedEmployee, false)
                        historyEvent.response = teamWiseNewResponse.response?.errorDetail
                        AppDb.getInstance().historyEventDao().update(historyEvent)
                        return
                    }

                    historyEvent.response = teamWiseNewResponse.response?.message
                    AppDb.getInstance().historyEventDao().update(historyEvent)

                    // This response replaces the list rather than appending to it.
                    teamSales.clear()
                    // Maps each summary to a TeamData with an empty item list, so populate emits
                    // only a TeamRow per team. Units are used when saleType is "unit" and values
                    // otherwise. Missing numbers become 0 and GOLM/GOLY are truncated with toInt.
                    teamWiseNewResponse.teamWiseSales?.forEach{
                        val total = ReportData.Total()
                        total.golm = it?.golm?.toInt() ?: 0
                        total.goly = it?.goly?.toInt() ?:0
                        total.saleValue =
                            (if (TextUtils.equals(saleType, "unit"))
                                it?.saleUnits
                            else
                                it?.saleValue) ?: 0.0
                        total.targetValue =
                            (if (TextUtils.equals(saleType, "unit"))
                                it?.targetUnits
                            else
                                it?.targetValue) ?: 0.0
                        total.targetAchievement = it?.achievement ?: 0.0
                        total.lastMonthSaleValue = 0.0
                        total.lastYearSaleValue = 0.0

                        // A missing team id becomes "" and a missing name becomes "".
                        teamSales.add(TeamData(
                            it?.teamId?.toString() ?: "",
                            it?.teamName ?: "",
                            ArrayList(),
                            total)
                        )
                    }
                    updateTotals()
                    mSwipeRefreshLayout.isRefreshing = false

                    selectedEmployee = ""
                    populate(teamSales, false, selectedEmployee, false)
                } catch (ex: Exception) {
                    AppUtils.logException(ex)
                    mSwipeRefreshLayout.isRefreshing = false
                }
            }

            override fun onError(message: String) {
                mSwipeRefreshLayout.isRefreshing = false
                NetworkAccess.checkSessionMessage(this@TeamSaleDetail, message)
            }
        }.post(url, json, "RepWiseSaleDetail")
    }

    private fun percentChange(lastMonthValue: Double, saleValue: Double): Int {
        // When both values are nonzero the result is a percentage truncated toward zero: last 200
        // and sale 250 give 25. When either is zero the rounded raw difference is returned
        // instead: last 0 and sale 500 give 500, last 300 and sale 0 give -300.
        return if (lastMonthValue != 0.0 && saleValue != 0.0) ((100 * (saleValue - lastMonthValue)) / lastMonthValue).toInt() else (saleValue - lastMonthValue).roundToInt()
    }

    private fun openDropDownRepresentativeMenu() {
        // With a single representative there is nothing to pick, so no dialog opens.
        if (representatives.size == 1) return

        val dialog = ListPickerDialog(this)
        // Builds copies that keep only the picked representative's rows. Items and teams with no
        // match are dropped, and each copy keeps the original Total object.
        dialog.setOnItemSelectedListener { dialogInterface: DialogInterface?, item: SingleItem? ->
            if (item != null && teamSales.size != 0) {
                val filteredSales = ArrayList<TeamData>()

                for (teamData in teamSales) {
                    val filteredBrands = ArrayList<ReportData>()
                    var teamDataFiltered: TeamData? = null

                    for (brand in teamData.itemsSale) {
                        if (brand.salesInformation == null || brand.salesInformation.size == 0) continue

                        var brandFiltered: ReportData? = null
                        for (information in brand.salesInformation) {
                            // When AppSettings.isCompany14() is true, only the trimmed text before
                            // the first "-" is compared, so "ABC - 12" matches a title "ABC".
                            val employeeName =
                                if (!AppSettings.isCompany14()) information.employeeName
                                else information.employeeName?.substringBefore("-")?.trim()

                            if (TextUtils.equals(employeeName, item.title)) {
                                if (brandFiltered == null) {
                                    brandFiltered = ReportData()
                                    brandFiltered.itemId = brand.itemId
                                    brandFiltered.itemName = brand.itemName
                                    brandFiltered.total = brand.total
                                    brandFiltered.salesInformation = ArrayList()
                                }

                                brandFiltered.salesInformation.add(information)
                            }
                        }

                        if (brandFiltered != null) {
                            filteredBrands.add(brandFiltered)
                            if (teamDataFiltered == null) {
                                // Made once per team around the filteredBrands list itself, so
                                // items added to that list later still appear in the team.
                                teamDataFiltered = TeamData(
                                    teamData.teamId,
                                    teamData.teamName,
                                    filteredBrands,
                                    teamData.total
                                )
                            }
                        }
                    }

                    if (teamDataFiltered != null) {
                        filteredSales.add(teamDataFiltered)
                    }
                }

                // Picking a representative forces the expanded view so their individual rows are
                // visible.
                sortAscending = true
                selectedEmployee = item.title
                populate(filteredSales, true, selectedEmployee, false)

                // Item 0 becomes the remove-filter action, and isFiltered makes the next tap clear
                // the filter.
                menu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp)
                menu.getItem(0).setTitle(getString(R.string.remove_filter))

                isFiltered = true
            }
        }

        dialog.show(representatives, getString(R.string.choose_representative_upper), true)
    }

    private fun openDropDownFilterMenu() {
        val dialog = ListPickerDialog(this)
        dialog.setOnItemSelectedListener { dialogInterface: DialogInterface?, item: SingleItem? ->
            if (item != null) {
                // The picked item's value is the sort code used by SortItems. The !! throws if it
                // is null.
                sortType = item.value!!

                // Re-sorting keeps the current representative filter. Items without sales
                // information are dropped either way.
                val filteredSales = java.util.ArrayList<TeamData>()

                for (teamData in teamSales) {
                    val filtered = ArrayList<ReportData>()
                    var teamDataFiltered: TeamData? = null

                    for (brand in teamData.itemsSale) {
                        if (brand.salesInformation == null || brand.salesInformation.size == 0) continue

                        var brandFiltered: ReportData? = null

                        for (information in brand.salesInformation) {
                            // Keeps the current representative filter when re-sorting. Names are
                            // compared the same way as in the representative picker.
                            val employeeName =
                                if (!AppSettings.isCompany14()) information.employeeName
                                else information.employeeName?.substringBefore("-")?.trim()
                            if (TextUtils.isEmpty(selectedEmployee)
                                || TextUtils.equals(employeeName, selectedEmployee)
                            ) {
                                if (brandFiltered == null) {
                                    brandFiltered = ReportData()
                                    brandFiltered.itemId = brand.itemId
                                    brandFiltered.itemName = brand.itemName
                                    brandFiltered.total = brand.total
                                    brandFiltered.salesInformation = java.util.ArrayList()
                                }

                                brandFiltered.salesInformation.add(information)
                            }
                        }

                        if (brandFiltered != null) {
                            filtered.add(brandFiltered)

                            if (teamDataFiltered == null) teamDataFiltered = TeamData(
                                teamData.teamId,
                                teamData.teamName,
                                filtered,
                                teamData.total
                            )
                        }
                    }

                    // A team with no matching rows is kept whole only when no representative
                    // filter is active. Under a filter it is left out.
                    if (teamDataFiltered != null) {
                        filteredSales.add(teamDataFiltered)
                    } else if (TextUtils.isEmpty(selectedEmployee)) {
                        filteredSales.add(teamData)
                    }
                }

                // Keeps the current expanded or collapsed mode, so the picker changes only order
                // and not layout.
                populate(filteredSales, sortAscending, selectedEmployee, false)
            }
        }

        // The title is uppercased with Locale.ROOT so the result does not depend on the device
        // locale's casing rules.
        dialog.show(
            SortItems.buildSortItems(this), getString(R.string.choose_sorting)
                .uppercase(Locale.ROOT), true
        )
    }
}
