/*
 * Shows the current employee's GDP scheme statistics: sales and achievement as five-segment bars,
 * plus a score and call, coverage, planning and plan-deviation values. When the view is created,
 * and when the refresh menu item is chosen, load starts a coroutine on a main-thread scope. That
 * coroutine fetches the stats on the IO dispatcher and parses them with Gson. When the server
 * message is OK, the parsed data goes into mGDPSalesAch. The main coroutine then reads that shared
 * field to rebuild both segment containers and fill the text views. The scope is recreated in
 * onViewCreated and cancelled in onDestroyView, so a load started for one view is cancelled along
 * with it.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.GDPSalesAchResponse
import com.belrarix.mrep.ui.gdp.SegmentedItem
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.RetryBackoff
import com.belrarix.mrep.util.SpanUtils
import com.belrarix.mrep.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import com.google.gson.Gson

class GDPFragment : Fragment() {

    companion object {
        /**
         * Holds the fully qualified class name, taken from the class at runtime.
         */
        val TAG: String = GDPFragment::class.java.name
    }

    /**
     * All the lateinit views below are filled by ButterKnife.bind in onCreateView, and reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.achieve_segment_container)
    lateinit var achieveSegmentContainer: LinearLayout

    @BindView(R.id.achieve_target_value)
    lateinit var achieveTargetValue: TextView

    @BindView(R.id.call_avg_bar)
    lateinit var callAvgBar: ProgressBar

    @BindView(R.id.call_customer_bar)
    lateinit var callCustomerBar: ProgressBar

    @BindView(R.id.call_exe_bar)
    lateinit var callExeBar: ProgressBar

    @BindView(R.id.call_planing_bar)
    lateinit var callPlaningBar: ProgressBar

    @BindView(R.id.call_sales_bar)
    lateinit var callSalesBar: ProgressBar

    @BindView(R.id.sale_segment_container)
    lateinit var saleSegmentContainer: LinearLayout

    @BindView(R.id.sale_value)
    lateinit var saleValue: TextView

    @BindView(R.id.text_view_calls_ach_value)
    lateinit var textViewCallsAchValue: TextView

    @BindView(R.id.text_view_calls_done_value)
    lateinit var textViewCallsDoneValue: TextView

    @BindView(R.id.text_view_calls_target)
    lateinit var textViewCallsTarget: TextView

    @BindView(R.id.text_view_calls_value_target)
    lateinit var textViewCallsValueTarget: TextView

    @BindView(R.id.text_view_coverage_ach_value)
    lateinit var textViewCoverageAchValue: TextView

    @BindView(R.id.text_view_covered_done_value)
    lateinit var textViewCoveredDoneValue: TextView

    @BindView(R.id.text_view_customer_target)
    lateinit var textViewCustomerTarget: TextView

    @BindView(R.id.text_view_customer_value_target)
    lateinit var textViewCustomerValueTarget: TextView

    @BindView(R.id.text_view_exe_coverage_value)
    lateinit var textViewExeCoverageValue: TextView

    @BindView(R.id.text_view_exe_exe_value)
    lateinit var textViewExeExeValue: TextView

    @BindView(R.id.text_view_plan_exe_ach_value)
    lateinit var textViewPlanExeAchValue: TextView

    @BindView(R.id.text_view_planing_target)
    lateinit var textViewPlaningTarget: TextView

    @BindView(R.id.text_view_planned_target)
    lateinit var textViewPlannedTarget: TextView

    @BindView(R.id.text_view_planned_value_target)
    lateinit var textViewPlannedValueTarget: TextView

    @BindView(R.id.text_view_planning_ach_value)
    lateinit var textViewPlanningAchValue: TextView

    @BindView(R.id.text_view_planning_coverage_value)
    lateinit var textViewPlanningCoverageValue: TextView

    @BindView(R.id.text_view_planning_planned_value)
    lateinit var textViewPlanningPlannedValue: TextView

    @BindView(R.id.text_view_planning_value_target)
    lateinit var textViewPlanningValueTarget: TextView

    @BindView(R.id.text_view_points_calls_value)
    lateinit var textViewPointsCallsValue: TextView

    @BindView(R.id.text_view_points_coverage_value)
    lateinit var textViewPointsCoverageValue: TextView

    @BindView(R.id.text_view_total_label)
    lateinit var textViewTotal: TextView

    /**
     * Holds the last data whose response message was OK. It is written on the IO dispatcher in
     * fetchSalesAch and read on the main thread after await. A failed refresh leaves the previous
     * value in place.
     */
    private var mGDPSalesAch: GDPSalesAchResponse.Data? = null

    /**
     * The view lifecycle owns this scope: it is cancelled in onDestroyView and replaced in
     * onViewCreated.
     */
    private var viewScope = CoroutineScope(Dispatchers.Main)

    /**
     * Builds the label string, a space, and then the score drawn as large text in the medium
     * typeface. For example, 42 becomes the label followed by a larger 42.
     */
    private fun formatGdpScore(score: Int?): CharSequence {
        val scoreStr = score.toString()
        return TextUtils.concat(
            getString(R.string.gdp_score), " ",
            SpanUtils.applyTypeface(
                context,
                SpanUtils.largeText(scoreStr),
                ViewUtils.getTypeface(
                    context, ViewUtils.FONT_MEDIUM
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_today_events_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_gd, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Refresh reloads with useCache false, which is passed on to NetworkAccess.getWithCache.
        // The first load in onViewCreated passes true instead.
        if (item.itemId == R.id.refresh) {
            load(false)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows a score of 0 until the first load replaces it.
        textViewTotal.text = formatGdpScore(0)

        // A new scope is needed because the previous view's scope was cancelled, and a coroutine
        // launched in a cancelled scope is cancelled at once.
        viewScope = CoroutineScope(Dispatchers.Main)
        load(true)
    }

    override fun onDestroyView() {
        viewScope.cancel()
        super.onDestroyView()
    }

    /**
     * Returns the server's message string, or the localized error text if the request, the parsing
     * or any field access throws. The caller treats only the exact string OK as success.
     */
    private suspend fun fetchSalesAch(useCache: Boolean) = withContext(Dispatchers.IO) {
        try {
            // The stats URL is the base URL plus a query for the signed-in user's employee id.
            val path = ServerUrls.getBaseUrl(App.getAppContext()) + "gdpscheme/stats?employee=" +
                    AppSettings.getCurrentUser().employeeId
            val networkResponse = NetworkAccess.getWithCache(path, useCache)
            val response = Gson().fromJson(
                networkResponse.response,
                GDPSalesAchResponse::class.java
            )
            // Only an OK message updates mGDPSalesAch, so the caller can rely on the field holding
            // fresh data whenever it sees OK.
            if (TextUtils.equals(response.response.message, "OK")) {
                mGDPSalesAch = response.data
            }
            response.response.message
        } catch (e: Exception) {
            App.getAppContext().getString(R.string.error_occurred)
        }
    }

    /**
     * Loading the sales and achievement block is currently the only step load performs.
     */
    private fun load(useCache: Boolean) {
        loadSalesAch(useCache)

    }

    /**
     * Runs on the main dispatcher, so every view update below happens on the UI thread, while the
     * network work runs in the async block.
     */
    private fun loadSalesAch(useCache: Boolean) = viewScope
        .launch {
            // The progress bar stays visible until the last line of this coroutine, whether the
            // load succeeds, fails or throws.
            callSalesBar.visibility = View.VISIBLE

            val deferred = async(Dispatchers.IO) {
                fetchSalesAch(useCache)
            }
            try {
                val response = deferred.await()
                if (TextUtils.equals(response, "OK")) {
                    /*Load sales data*/
                    val sales = mGDPSalesAch?.saleValue?.toLong()!!
                    var lastMonth = 0L
                    val stepsBlock =
                        RetryBackoff(sales, 5)
                    // Old segments are removed first so that a refresh does not append a second
                    // set of five.
                    saleSegmentContainer.removeAllViews()
                    var nextItem = 1
                    // Adds exactly five segments. Each segment receives the total, its own
                    // cumulative bound (delay times its index) and the previous bound. For
                    // example, with a delay of 200, the segments receive (200, 0), (400, 200) and
                    // so on up to (1000, 800).
                    while (true) {
                        val currentItem = stepsBlock.delay * nextItem
                        saleSegmentContainer.addView(
                            SegmentedItem(
                                context!!,
                                sales,
                                currentItem,
                                lastMonth
                            ).getRootView()
                        )

                        /* set lastMonth for calculation next item*/
                        lastMonth = currentItem

                        if (nextItem == 5) {
                            break
                        }
                        nextItem++
                    }

                    saleValue.text = AppUtils.formatAmount(sales)

                    /*Set Achievement*/
                    val achievements = mGDPSalesAch?.achievement?.toLong()!!

                    // The previous bound is reset so the achievement bar starts from zero rather
                    // than from the last sales bound.
                    lastMonth = 0L
                    // Same five-step split as sales, but with the extra true flag, which is also
                    // passed to each SegmentedItem below.
                    val achievement = RetryBackoff(
                        achievements,
                        5,
                        true
                    )
                    achieveSegmentContainer.removeAllViews()
                    nextItem = 1
                    while (true) {
                        val currentItem = achievement.delay * nextItem
                        achieveSegmentContainer.addView(
                            SegmentedItem(
                                context!!,
                                achievements,
                                currentItem,
                                lastMonth,
                                true
                            ).getRootView()
                        )

                        /* set lastMonth for calculation next item*/
                        lastMonth = currentItem

                        if (nextItem == 5) {
                            break
                        }
                        nextItem++
                    }

                    /*Set Score*/
                    textViewTotal.text = formatGdpScore(mGDPSalesAch?.masterScore?.toInt())
                    achieveTargetValue.text = AppUtils.formatAmount(achievements)

                    // Each percentage value is converted with toLong before gaining a percent
                    // sign. Each points value is shown as the plain converted number.
                    textViewCallsAchValue.text = mGDPSalesAch?.callCoverage?.toLong().toString() + "%"
                    textViewPointsCallsValue.text =
                        mGDPSalesAch?.callAveragePoints?.toLong().toString()

                    textViewCoverageAchValue.text =
                        mGDPSalesAch?.customerCoverage?.toLong().toString() + "%"
                    textViewPointsCoverageValue.text =
                        mGDPSalesAch?.customerCoveragePoints?.toLong().toString()

                    textViewPlanningAchValue.text =
                        mGDPSalesAch?.workPlanningPercentage?.toLong().toString() + "%"
                    textViewPlanningCoverageValue.text =
                        mGDPSalesAch?.workPlanningPoints?.toLong().toString()

                    textViewPlanExeAchValue.text =
                        mGDPSalesAch?.planDeviationPercentage?.toLong().toString() + "%"
                    textViewExeCoverageValue.text =
                        mGDPSalesAch?.planDeviationPoints?.toLong().toString()

                } else {
                    // On failure, the message returned by fetchSalesAch is shown as is. This is
                    // either the server's non-OK message or the localized error text.
                    AppUtils.showMessage(context, response)
                }

            } catch (e: Exception) {
                // Any exception raised while awaiting or drawing is only logged. The views already
                // updated keep their new values.
                e.printStackTrace()
            }

            callSalesBar.visibility = View.GONE
        }
}
