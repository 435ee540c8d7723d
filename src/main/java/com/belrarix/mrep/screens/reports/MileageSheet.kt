/*
 * Shows a travelling-mileage report for the representatives picked earlier, read from
 * SelectionStore, as a list grouped by base town. onCreate turns the selection into display names
 * and employee query pairs, then setupViews fetches the report through loadMileage. The server
 * data is kept in reportRows and passed to displayRows, which flattens it into header, entry and
 * closing rows for MileageSheetAdapter. The toolbar search filters reportRows by destination on
 * each keystroke and feeds the result back through displayRows with the typed text to highlight.
 */
package com.belrarix.mrep.screens.reports

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.reports.mileage.MileageSheetAdapter
import com.belrarix.mrep.model.ReportsApiModel
import com.belrarix.mrep.model.ReportsApiModel.TravellingMileage.ReportData
import com.belrarix.mrep.screens.BaseActivity
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.ViewUtils
import json.JsonParser
import network.ApiRequest
import network.NetworkAccess
import network.ServerUrls
import app.mileage.report.HeaderRow
import app.mileage.report.MileageEntryRow
import app.mileage.report.MileageTotalRow
import app.mileage.report.ReportRow
import selection.SelectionStore
import java.text.MessageFormat
import java.util.ArrayList
import java.util.HashSet

class MileageSheet : BaseActivity() {
    /**
     * Unfiltered server data for every town; each search filters from this list, so filtering
     * never narrows an already-filtered result.
     */
    private var reportRows: List<ReportData> = ArrayList()
    private lateinit var searchInput: EditText
    private var searchActive = false
    private lateinit var searchMenuItem: MenuItem
    /**
     * A set, so two representatives with the same title show once, and the joined order follows
     * the set's iteration order, not the selection order.
     */
    private val representatives = HashSet<String>()
    /**
     * Only the first part lacks the leading "&", so joining with an empty separator yields a valid
     * query string.
     */
    private val employeeQueries = ArrayList<String>()
    /**
     * Stays null until the first displayRows call, which creates it; later calls reuse it.
     */
    private var adapter: MileageSheetAdapter? = null

    @BindView(R.id.text_view_representatives)
    lateinit var mTextViewRepresentatives: TextView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    companion object {

        /**
         * Takes no extras; the report reads its input from SelectionStore, which must be set
         * before this is called.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MileageSheet::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mileage_sheet)
        ButterKnife.bind(this)
        setupToolbar(super.findViewById<Toolbar>(R.id.toolbar), true)

        val records = SelectionStore.selection.selectedRepresentatives
        // With nothing selected it returns before setupViews, so no request is made and the
        // refresh listener is never attached.
        if (records == null || records.size == 0)
            return
        // For employee values 5 and 9 this adds "employee=5" and "&employee=9", which loadMileage
        // joins into "employee=5&employee=9".
        for (i in records.withIndex()) {
            representatives.add(i.value.title!!)
            if (i.index == 0)
                employeeQueries.add("employee=" + i.value.value)
            else
                employeeQueries.add("&employee=" + i.value.value)
        }

        setupViews()
    }

    private fun setupViews() {
        mTextViewRepresentatives.text = MessageFormat.format("Representative(s): {0}", TextUtils.join(", ", representatives))
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(this@MileageSheet)
        // A pull to refresh reloads and shows every row with empty highlight text, dropping any
        // filter typed before.
        mSwipeRefreshLayout.setOnRefreshListener { loadMileage() }
        loadMileage()
    }

    /**
     * Shows the refresh spinner until a response, an error or a parse exception clears it; each
     * path below resets it.
     */
    private fun loadMileage() {
        mSwipeRefreshLayout.isRefreshing = true
        object : ApiRequest(this@MileageSheet, true, false) {
            override fun onResponse(result: String, isFresh: Boolean) {
                try {
                    AppUtils.log("Millage Sheet JSON: $result")
                    val apiModel = JsonParser().fromJson(result, ReportsApiModel.TravellingMileage::class.java)

                    // A message other than "OK" leaves the previous list untouched and only shows
                    // the toast.
                    if (!TextUtils.equals(apiModel!!.response!!.message, "OK")) {
                        mSwipeRefreshLayout.isRefreshing = false
                        Toast.makeText(this@MileageSheet, "Millage Sheet will be available shortly.", Toast.LENGTH_LONG).show()
                        return
                    }
                    // Stored before display so a later search filters the fresh data.
                    reportRows = apiModel.data
                    displayRows(reportRows, "")
                    mSwipeRefreshLayout.isRefreshing = false
                } catch (e: Exception) {
                    AppUtils.logException(e)
                    mSwipeRefreshLayout.isRefreshing = false
                }

            }

            override fun onError(reason: String) {
                mSwipeRefreshLayout.isRefreshing = false
                // The failure reason is passed on as text for session handling.
                NetworkAccess.checkSessionMessage(this@MileageSheet, reason)
            }
        }.execute(ServerUrls.getBaseUrl(this) + "reports/mileage?" + TextUtils.join("", employeeQueries), "DayWiseCalls")
    }

    /**
     * Builds the flat row list town by town. Towns with null or empty mileage get no rows at all.
     * For a town with entries a, b, c the rows are Header, Entry(a), Entry(b), Total(c); with one
     * entry a they are Header, Total(a). Because each kept town adds at least one entry, the
     * removeAt below always removes that town's last entry and never its header.
     */
    private fun displayRows(records: List<ReportData?>?, searchText: String?) {
        val items = ArrayList<ReportRow?>()
        for (i in records!!.indices) {
            if (records[i]!!.mileage == null || records[i]!!.mileage.size == 0)
                continue
            items.add(HeaderRow(records[i]!!.baseTown))
            for (j in records[i]!!.mileage.indices)
                items.add(MileageEntryRow(records[i]!!.mileage[j], records[i]!!.baseTown))
            // The last entry of each town is shown as its closing row instead
            items.removeAt(items.size - 1)
            items.add(MileageTotalRow(records[i]!!.mileage[records[i]!!.mileage.size - 1], records[i]!!.baseTown))
        }
        // The highlight text is only set on an existing adapter, so the first display, which is
        // always from loadMileage with "", has none.
        if (adapter == null) {
            adapter = MileageSheetAdapter(items)
            mRecyclerView.adapter = adapter
        } else {
            adapter!!.setTextToHighlight(searchText)
            adapter!!.setItems(items)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_areas, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search action toggles, so the same item opens and closes the bar.
        if (item.itemId == R.id.action_search) {
            if (searchActive)
                closeSearch()
            else
                openSearch()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Cached here because openSearch and closeSearch change its icon; the menu must be
        // prepared before either runs.
        searchMenuItem = menu.findItem(R.id.action_search)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Clearing the text fires the watcher added in openSearch, which redraws every row
     * unhighlighted. Any exception along the way is logged instead of thrown.
     */
    private fun closeSearch() {
        try {
            supportActionBar!!.setDisplayShowCustomEnabled(false)
            searchMenuItem.setIcon(android.R.drawable.ic_menu_search)
            searchActive = false
            searchInput.setText("")
            hideKeyboard()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }

    /**
     * Each call inflates a new search bar, so searchInput and its watcher are replaced, not
     * reused. Without an action bar nothing changes and searchActive stays false.
     */
    private fun openSearch() {
        val supportActionBar = supportActionBar ?: return
        supportActionBar.setDisplayShowCustomEnabled(true)
        supportActionBar.setCustomView(R.layout.layout_search_bar)
        searchInput = supportActionBar.customView.findViewById<EditText>(R.id.edit_text_search)!!
        ViewUtils.attachClearIcon(searchInput)
        // Matches the bar to the root view's width so it fills the toolbar.
        searchInput.width = findViewById<View>(R.id.root)!!.width
        searchInput.requestFocus()
        showKeyboard(searchInput)
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Before data arrives, typing does nothing.
                if (reportRows.size != 0) {
                    val filtered = ArrayList<ReportData>()
                    for (i in reportRows.indices) {
                        if (reportRows[i].mileage == null || reportRows[i].mileage.size == 0)
                            continue
                        var reportData: ReportData? = null
                        for (j in reportRows[i].mileage.indices) {
                            // Match is a case-insensitive substring of the destination; empty text
                            // matches every entry, which restores the full list.
                            if (reportRows[i].mileage[j].destination!!.lowercase().contains(s.toString().lowercase())) {
                                if (reportData == null) {
                                    reportData = ReportData()
                                    reportData.baseTown = reportRows[i].baseTown
                                    reportData.mileage = ArrayList()
                                }
                                reportData.mileage.add(reportRows[i].mileage[j])
                            }
                        }
                        // Towns with no matching entry are left out, so no header appears for
                        // them.
                        if (reportData != null)
                            filtered.add(reportData)
                    }
                    // displayRows turns each town's last matching entry into its closing row, so
                    // with matches b and c the town shows Entry(b) and Total(c).
                    displayRows(filtered, s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        searchMenuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel)
        searchActive = true
    }
}
