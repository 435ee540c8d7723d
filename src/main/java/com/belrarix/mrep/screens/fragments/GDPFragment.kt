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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls

class GDPFragment : Fragment() {

    companion object {
        val TAG: String = GDPFragment::class.java.name
    }

    @BindView
    lateinit var achieveSegmentContainer: LinearLayout

    @BindView
    lateinit var achieveTargetValue: TextView

    @BindView
    lateinit var callAvgBar: ProgressBar

    @BindView
    lateinit var callCustomerBar: ProgressBar

    @BindView
    lateinit var callExeBar: ProgressBar

    @BindView
    lateinit var callPlaningBar: ProgressBar

    @BindView
    lateinit var callSalesBar: ProgressBar

    @BindView
    lateinit var saleSegmentContainer: LinearLayout

    @BindView
    lateinit var saleValue: TextView

    @BindView
    lateinit var textViewCallsAchValue: TextView

    @BindView
    lateinit var textViewCallsDoneValue: TextView

    @BindView
    lateinit var textViewCallsTarget: TextView

    @BindView
    lateinit var textViewCallsValueTarget: TextView

    @BindView
    lateinit var textViewCoverageAchValue: TextView

    @BindView
    lateinit var textViewCoveredDoneValue: TextView

    @BindView
    lateinit var textViewCustomerTarget: TextView

    @BindView
    lateinit var textViewCustomerValueTarget: TextView

    @BindView
    lateinit var textViewExeCoverageValue: TextView

    @BindView
    lateinit var textViewExeExeValue: TextView

    @BindView
    lateinit var textViewPlanExeAchValue: TextView

    @BindView
    lateinit var textViewPlaningTarget: TextView

    @BindView
    lateinit var textViewPlannedTarget: TextView

    @BindView
    lateinit var textViewPlannedValueTarget: TextView

    @BindView
    lateinit var textViewPlanningAchValue: TextView

    @BindView
    lateinit var textViewPlanningCoverageValue: TextView

    @BindView
    lateinit var textViewPlanningPlannedValue: TextView

    @BindView
    lateinit var textViewPlanningValueTarget: TextView

    @BindView
    lateinit var textViewPointsCallsValue: TextView

    @BindView
    lateinit var textViewPointsCoverageValue: TextView

    @BindView
    lateinit var textViewTotal: TextView

    private var mGDPSalesAch: GDPSalesAchResponse.Data? = null

    /**
     * The localized label, a space, then the score in large bold text.
     */
    private fun formatGdpScore(score: Int?): CharSequence {
        val scoreStr = score.toString()
        return TextUtils.concat(
            getString(R.string.gdp_score), " ",
            SpanUtils.applyTypeface(
                context,
                SpanUtils.largeText(scoreStr),
                ViewUtils.getTypeface(
                    context, ViewUtils.TYPEFACE_BOLD
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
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
        // Binding must happen before any @BindView field is read. Reading a lateinit field before
        // it is set throws.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The refresh item comes from menu_today_events_list, inflated in onCreateOptionsMenu.
        if (item.itemId == R.id.refresh) {
            load(false)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows a score of 0 until the first load finishes.
        textViewTotal.text = formatGdpScore(0)

        load(true)
    }

    /**
     * Runs on the IO dispatcher. It returns the server's message, or the error_occurred string if
     * anything throws. mGDPSalesAch is replaced only when the message is "OK", so a failed call
     * keeps the last good data.
     */
    private suspend fun fetchSalesAch(useCache: Boolean) = withContext(Dispatchers.IO) {
        try {
            val path = ServerUrls.getBaseUrl(App.getAppContext()) + "gdpscheme/stats?employee=" +
                    AppSettings.getCurrentUser().employeeId
            val networkResponse = NetworkAccess.getWithCache(path, useCache)
            val response = xb.f().i(
                networkResponse.response,
                GDPSalesAchResponse::class.java
            )
            // The caller checks this same "OK" string, so both checks must use the same literal.
            if (TextUtils.equals(response.response.message, "OK")) {
                mGDPSalesAch = response.data
            }
            response.response.message
        } catch (e: Exception) {
            getString(R.string.error_occurred)
        }
    }

    /**
     * Only the sales and achievement stats are loaded here. Refresh passes false for useCache and
     * the first load passes true.
     */
    private fun load(useCache: Boolean) {
        loadSalesAch(useCache)

    }

    /**
     * Shows the progress bar, fetches off the main thread, then fills the views on Main. The bar
     * is hidden on every path, because the catch below handles all exceptions.
     */
    private fun loadSalesAch(useCache: Boolean) = CoroutineScope(Dispatchers.Main)
        .launch {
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
                    // Clears the old segments so a refresh does not add five more each time.
                    saleSegmentContainer.removeAllViews()
                    var nextItem = 1
                    while (true) {
                        // Segment n ends at getDelay() * n and starts at the previous segment's
                        // end. If getDelay() returns 200, the bounds are 0-200, 200-400, and so on
                        // up to 800-1000.
                        val currentItem = stepsBlock.getDelay() * nextItem
                        saleSegmentContainer.addView(
                            SegmentedItem(
                                context!!,
                                sales,
                                currentItem,
                                lastMonth
                            ).rootView
                        )

                        /* set lastMonth for calculation next item*/
                        lastMonth = currentItem

                        // Exactly five segments are built, matching the 5 passed to RetryBackoff.
                        if (nextItem == 5) {
                            break
                        }
                        nextItem++
                    }

                    saleValue.text = AppUtils.formatAmount(sales)

                    /*Set Achievement*/
                    val achievements = mGDPSalesAch?.achievement?.toLong()!!

                    // Reset so the first achievement segment starts at zero and not where the last
                    // sales segment ended.
                    lastMonth = 0L
                    val achievement = RetryBackoff(
                        achievements,
                        5,
                        true
                    )
                    achieveSegmentContainer.removeAllViews()
                    nextItem = 1
                    while (true) {
                        val currentItem = achievement.getDelay() * nextItem
                        achieveSegmentContainer.addView(
                            SegmentedItem(
                                context!!,
                                achievements,
                                currentItem,
                                lastMonth,
                                true
                            ).rootView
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
                    // Shows the server's non-OK message, or the error_occurred text returned by
                    // fetchSalesAch.
                    AppUtils.showMessage(context, response)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            callSalesBar.visibility = View.GONE
        }
}
