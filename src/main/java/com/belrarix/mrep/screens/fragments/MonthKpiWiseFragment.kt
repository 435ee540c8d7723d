/*
 * Shows one employee's KPI dashboard for a chosen month: sales against target, month-to-date
 * progress, call counts and doctor coverage. loadData resets the two gauges and fetches the
 * month's JSON off the main thread through NetworkAccess.getCachedOrNetwork. Gson parses it, and
 * onResponse fills the views. The selected month lives in mMonthYear and the last good payload in
 * dashBoardData. The month picker changes the first and reloads, while the trade toggle, shown
 * only for company 17, re-renders the sales block from the second without a new request.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentKpiMonthBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.KpiData
import com.belrarix.mrep.deserialize.ResponseMonthKpi
import com.belrarix.mrep.deserialize.TeamMember
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.whiteelephant.monthpicker.MonthPickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import com.google.gson.Gson
import org.joda.time.DateTime

class MonthKpiWiseFragment : Fragment() {
    private var binding: FragmentKpiMonthBinding? = null

    /**
     * Team member read from the arguments in onCreate; its employeeId goes into the request URL
     * and its reference id and name into the header.
     */
    private var mTeam: TeamMember.Data? = null
    /**
     * Month being shown; the init block sets it to the current date, so the first load covers the
     * current month, and only its year and month are sent to the server.
     */
    private var mMonthYear: DateTime
    /**
     * Last payload accepted by onResponse, kept so the trade toggle can redraw the sales figures
     * without fetching again; it stays null until a first successful load.
     */
    private var dashBoardData: KpiData? = null

    init {
        mMonthYear = DateTime.now()
    }

    /**
     * Gauges drop to zero first, so values from the previous month never sit beside a new month's
     * figures while the request runs.
     */
    private fun loadData() {
        binding?.gaugeViewGolm?.setTargetValue(0f)
        binding?.gaugeViewGoly?.setTargetValue(0f)
        // Runs on the main thread, so the progress bar and onResponse touch views safely;
        // fetchData does the blocking work on IO.
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.progressBarLoading?.visibility = View.VISIBLE
            val kpi: ResponseMonthKpi? = fetchData()
            binding?.progressBarLoading?.visibility = View.GONE
            onResponse(kpi)
        }
    }

    /**
     * Returns null on any parse exception, which onResponse reports as the generic error message.
     */
    private suspend fun fetchData(): ResponseMonthKpi? {
        return withContext(Dispatchers.IO) {
            var baseUrl = ServerUrls.getBaseUrl(context)
            // Joda months are 1-based, so March is sent as month=3; if mTeam is null, Kotlin
            // string concatenation writes employee=null into the URL.
            baseUrl += ("dashboard/kpi?employee=" + mTeam?.employeeId + "&year=" + mMonthYear
                .getYear().toString() + "&month=" + mMonthYear.getMonthOfYear().toString())

            val internalResponse = NetworkAccess.getCachedOrNetwork(baseUrl)

            try {
                Gson().fromJson(
                    internalResponse.response, ResponseMonthKpi::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Success requires both a parsed object and a response message of exactly "OK"; any other
     * outcome falls through to the error message at the bottom.
     */
    private fun onResponse(kpiResponse: ResponseMonthKpi?) {
        if (kpiResponse != null && TextUtils.equals(kpiResponse.response?.message, "OK")) {
            val data = kpiResponse.data
            if (data != null) {
                // The toggle picks trade or institutional figures where it is shown (company 17);
                // elsewhere the figures are trade.
                val isTrade = binding?.tradeToggle?.visibility != View.VISIBLE || binding?.tradeToggle?.isChecked == true
                // Cached before rendering so a later toggle change can reuse this payload.
                dashBoardData = data
                updateSaleTitle()
                updateDashBoardSaleUi(data, isTrade)

                // calls done
                binding?.textViewTotalCallsLabel?.text = getString(
                    R.string.month_s_calls_var, DateUtils.toMonthName(mMonthYear)
                )

                // For the institutional case these calls override whatever updateDashBoardSaleUi
                // left on the gauges; a missing value shows as 0.
                binding?.gaugeViewGolm?.setTargetValue(
                    if (isTrade == true) (data.golmValue?.toFloat() ?: 0f) else (data.iGolmValue?.toFloat() ?: 0f)
                )
                binding?.gaugeViewGoly?.setTargetValue(
                    if (isTrade == true) (data.golyValue?.toFloat() ?: 0f) else (data.iGolyValue?.toFloat() ?: 0f)
                )



                // For trade figures this block writes the same sale, target and achievement values
                // updateDashBoardSaleUi already set, and leaves the gauges on golmValue and
                // golyValue; saleOfTheMonth, targetOfTheMonth and targetAchievement must be
                // non-null or a NullPointerException is thrown.
                if (isTrade) {
                binding?.textViewMonthlySaleValue?.text = AppUtils.formatAmount(
                    data.saleOfTheMonth!!.toLong()
                )

                binding?.textViewTotalTarget?.text = AppUtils.formatAmount(
                    data.targetOfTheMonth!!.toLong()
                )

                binding?.textViewTargetAchievement?.text = String.format(
                    "%s%%", AppUtils.getRoundValueTo0Decimal(
                        data.targetAchievement!!
                    )
                )
                binding?.progressBarTargetAchievement?.progress = AppUtils.getRoundValueTo0Decimal(
                    data.targetAchievement!!
                ).toInt()

                binding?.gaugeViewGolm?.setTargetValue(data.golmValue?.toFloat() ?: 0f)
                binding?.gaugeViewGoly?.setTargetValue(data.golyValue?.toFloat() ?: 0f)
                }

                // calls done information
                binding?.textViewTotalCallsDoneValue?.text = data.totalDone.toString()
                binding?.textViewTotalPlannedCallsValue?.text = data.totalPlanned.toString()
                binding?.textViewTotalUnplannedCallsValue?.text = data.unplannedDone.toString()
                binding?.textViewTotalPlannedCallsDoneValue?.text = data.plannedDone.toString()
                // Calls planned but not made: 40 planned and 32 planned done gives 8; both counts
                // must be non-null.
                binding?.textViewNotHappenedCalls?.text = (
                        data.totalPlanned!! - data.plannedDone!!).toString()
                binding?.textViewAverageTimePerCallValue?.text = data.averageCallsPerDay.toString()
                binding?.textViewAverageTimePerEdaValue?.text = data.averageFieldDays.toString()
                binding?.textViewAverageTimePerSlideValue?.text = data.absentDays.toString()
                binding?.progressBarDoctorCoverage?.progress = data.doctorCoverage ?: 0
                binding?.textViewTargetDoctors?.text = data.targetDoctors?.toString()
                binding?.textViewPlannedDoctors?.text = data.plannedDoctors?.toString()
                binding?.textViewCoveredDoctors?.text = data.coveredDoctors.toString()
                binding?.textViewDoctorsUnCoverage?.text = data.uncoveredDoctors.toString()
            }
            // An OK response with no data returns here silently, leaving the views as they were.
            return
        }
        // The server's message is preferred whenever a response object exists; the default text is
        // used only when parsing failed or the response block is absent.
        var err: String? = "An error occurred, Try gain!"
        if (kpiResponse != null && kpiResponse.response != null) {
            err = kpiResponse.response?.message
        }
        AppUtils.showMessage(context, err)
    }

    private fun showDatePickerDialog() {
        // The picker's month is one lower than the month stored in mMonthYear. It gets
        // getMonthOfYear() - 1 on the way in and month + 1 on the way out, so picker month 0 is
        // stored as 1.
        MonthPickerDialog.Builder(context, { month: Int, year: Int ->
            mMonthYear = DateTime.now()
                .withMonthOfYear(month + 1)
                .withYear(year)
            // The date label is refreshed before reloading so it matches the month whose data is
            // being fetched.
            binding?.textViewDateValue?.text = AppUtils.formatMonthYear(
                context, DateUtils.formatMonthYear(mMonthYear)
            )
            loadData()
        }, mMonthYear.getYear(), mMonthYear.getMonthOfYear() - 1).setMinYear(1990)
            .setMaxYear(DateTime.now().getYear()).setTitle("Select Month").build().show()
    }

    /**
     * Draws the sales block for either trade (saleOfTheMonth, targetOfTheMonth) or institutional
     * (iSaleOfTheMonth, iTargetOfTheMonth) figures, and is called both from onResponse and from
     * the toggle listener.
     */
    private fun updateDashBoardSaleUi(data: KpiData, trade: Boolean) {
        binding?.textViewMonthlySaleValue?.text =
            AppUtils.formatAmount(if (trade) data.saleOfTheMonth!!.toLong() else data.iSaleOfTheMonth!!)
        binding?.textViewTotalTarget?.text =
            AppUtils.formatAmount(if (trade) data.targetOfTheMonth!!.toLong() else data.iTargetOfTheMonth!!)

        val achievement = if (trade) data.targetAchievement else data.iTargetAchievement
        binding?.textViewTargetAchievement?.text =
            String.format("%s%%", AppUtils.getRoundValueTo0Decimal(achievement!!))
        binding?.progressBarTargetAchievement?.progress =
            AppUtils.getRoundValueTo0Decimal(achievement!!).toInt()

        if (trade) {
            if (AppSettings.isCompany17() || AppSettings.isCompany25()) {
                // Month-to-date target is the monthly target scaled by the share of time gone:
                // target 200000 with timeGone "50%" gives 100000, and a sale of 80000 then shows
                // 80%; timeGone must be non-null here.
                val DailyTotalTarget =
                    data.targetOfTheMonth!! * (data.timeGone!!
                        .replace("%", "").toFloat() / 100)
                binding?.textViewDailyTotalTarget?.text =
                    AppUtils.formatAmount(DailyTotalTarget.toLong())
                // A target that truncates to 0 shows "0%" instead of dividing by it.
                if (DailyTotalTarget.toInt() == 0) {
                    binding?.textViewDailyTargetAchievement?.text = "0%"
                } else {
                    binding?.textViewDailyTargetAchievement?.text =
                        String.format(
                            "%s%%", AppUtils.getRoundValueTo0Decimal(
                                data.saleOfTheMonth!!.toDouble() /
                                        (data.targetOfTheMonth!! *
                                                (data.timeGone!!
                                                    .replace("%", "").toFloat() / 100))
                                        * 100
                            )
                        )
                }

                binding?.gaugeViewGolm?.setTargetValue((if (data.golmValue != null) data.golmValue!! else 0).toFloat())
                binding?.gaugeViewGoly?.setTargetValue((if (data.golyValue != null) data.golyValue!! else 0).toFloat())
            }

            // The achievement row is shown when the value is missing or at most 500 and hidden
            // above that, e.g. 620 hides it; this overrides the visibility set in onViewCreated on
            // every render.
            val mtd = data.mtdTargetAchievement
            binding?.targetAch?.visibility =
                if (mtd == null || mtd <= 500) View.VISIBLE else View.GONE
            binding?.progressBarDailyTargetAchievement?.progress = mtd?.toInt() ?: 0
            if (data.timeGone != null) {
                updateTimeGone(data.timeGone)
            }
        } else {
            // With no institutional month-to-date target both daily fields read zero; for
            // companies other than 17 and 25 with a non-null value they are left untouched.
            if (data.iMtdTargetValue == null) {
                binding?.textViewDailyTotalTarget?.text = "0"
                binding?.textViewDailyTargetAchievement?.text = "0%"
            } else if (AppSettings.isCompany17() || AppSettings.isCompany25()) {
                val DailyTotalTarget =
                    data.iMtdTargetValue!! * (data.timeGone!!
                        .replace("%", "").toFloat() / 100)
                binding?.textViewDailyTotalTarget?.text =
                    AppUtils.formatAmount(DailyTotalTarget.toLong())
                if (DailyTotalTarget.toInt() == 0) {
                    binding?.textViewDailyTargetAchievement?.text = "0%"
                } else {
                    binding?.textViewDailyTargetAchievement?.text =
                        String.format(
                            "%s%%", AppUtils.getRoundValueTo0Decimal(
                                data.iSaleOfTheMonth!!.toDouble() /
                                        (data.iMtdTargetValue!! *
                                                (data.timeGone!!
                                                    .replace("%", "").toFloat() / 100))
                                        * 100
                            )
                        )
                }

                binding?.gaugeViewGolm?.setTargetValue((if (data.iGolmValue != null) data.iGolmValue!! else 0).toFloat())
                binding?.gaugeViewGoly?.setTargetValue((if (data.iGolyValue != null) data.iGolyValue!! else 0).toFloat())
            }

            // Like the trade branch, this reads mtdTargetAchievement for the achievement row and
            // its progress bar.
            val mtd = data.mtdTargetAchievement
            binding?.targetAch?.visibility =
                if (mtd == null || mtd <= 500) View.VISIBLE else View.GONE
            binding?.progressBarDailyTargetAchievement?.progress = mtd?.toInt() ?: 0
            if (data.timeGone != null) {
                updateTimeGone(data.timeGone)
            }
        }
    }

    /**
     * Does nothing when the toggle is hidden, so only company 17 gets the trade or institutional
     * label.
     */
    private fun updateSaleTitle() {
        if (binding?.tradeToggle?.visibility != View.VISIBLE) {
            return
        }
        binding?.textViewMonthlySaleLabel?.text = getString(
            if (binding?.tradeToggle?.isChecked == true) R.string.sales_information_trade else R.string.sales_information_inst
        )
    }

    private fun updateTimeGone(timeGone: String?) {
        if (timeGone == null) {
            return
        }
        try {
            // "85%" becomes 85 and "85.5%" becomes 85.5. A non-numeric value throws and is
            // swallowed, which leaves the row as it was.
            val timeGoneValue = timeGone.replace("%", "").toFloat()
            // Values of 1001 or more leave the row unchanged, and nothing here hides it again, so
            // a row shown for one month stays visible after later loads.
            if (!TextUtils.isEmpty(timeGone) && timeGoneValue < 1001) {
                binding?.timeGoneAch?.visibility = View.VISIBLE
                binding?.timeGoneValue?.text = timeGone
                binding?.progressBarTimeGoneAchievement?.progress = timeGoneValue.toInt()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The first load is started here, after onViewCreated has set the toggle's visibility, which
     * onResponse reads to choose trade or institutional figures.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = getArguments()
        if (arguments != null) {
            // Without arguments mTeam stays null, the header shows "null - null" and the request
            // carries employee=null.
            mTeam = arguments.getParcelable(KEY_USER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKpiMonthBinding.inflate(inflater, container, false)
        return binding?.getRootView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later writes from a still-running load or listener no-ops,
        // since every access goes through the nullable binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.textViewDateValue?.text = AppUtils.formatMonthYear(
            context, DateUtils.formatMonthYear(mMonthYear)
        )
        binding?.textViewDateValue?.setOnClickListener { v: View ->
            this.showDatePickerDialog()
        }
        binding?.textViewName?.text =
            mTeam?.employeeReferenceId.toString() + " - " + mTeam?.employeeName

        // calls done
        binding?.textViewTotalCallsLabel?.text = getString(
            R.string.month_s_calls_var, DateUtils.toMonthName(mMonthYear)
        )
        // Initial visibility only; each render in updateDashBoardSaleUi resets it from the
        // month-to-date achievement.
        binding?.targetAch?.visibility =
            if (AppSettings.isCompany17()) View.VISIBLE else View.GONE
        binding?.tradeToggle?.visibility =
            if (AppSettings.isCompany17()) View.VISIBLE else View.GONE
        // Redraws only the sales block from the cached payload using the new checked state; before
        // any successful load dashBoardData is null and the switch does nothing.
        binding?.tradeToggle?.setOnCheckedChangeListener { button, isChecked ->
            val data = dashBoardData
            if (data != null) {
                updateSaleTitle()
                updateDashBoardSaleUi(data, isChecked)
            }
        }
    }

    companion object {
        val fragmentName: String = MonthKpiWiseFragment::class.java.name
        /**
         * Argument key under which the caller passes the TeamMember.Data parcelable read in
         * onCreate.
         */
        const val KEY_USER: String = "mData"
    }
}
