/*
 * Collects the filter for a report: a representative, plus either one month of a fiscal year
 * narrowed with a day-range slider, or an explicit from and to date. Fiscal years come from JSON
 * cached in preferences. Picking a year fills the month list, and picking a month resets the
 * slider. The pickers and the slider all write the shared fields month, year, startDay, endDay,
 * endMonth and endYear. applyFilter checks the visible fields in order, stores the chosen
 * representatives in SelectionStore and hands a Bundle of the range to onFilterApplied, which
 * subclasses override.
 */
package com.belrarix.mrep.screens.reports

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker

import androidx.appcompat.widget.Toolbar

import app.ui.binding.CallKpiFilterBinding

import dialogs.ListPickerDialog

import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.LoginResponse
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.BaseActivity
import com.belrarix.mrep.screens.EmployeeDownHierarchy
import com.belrarix.mrep.serialize.GetFiscalYearsResponse
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.OptionLists
import com.belrarix.mrep.util.SeekBarRangedView


import selection.SelectionState
import selection.SelectionStore

import com.google.gson.Gson

import java.text.DecimalFormat
import java.text.MessageFormat
import java.util.Calendar
import org.joda.time.DateTime

/**
 * Subclasses change its behaviour only through isRepresentativeRequired and onFilterApplied.
 * Everything else runs from onCreate and the click handlers.
 */
open class ReportFilterActivity : BaseActivity() {
    lateinit var binding: CallKpiFilterBinding

    /**
     * Starts false, but onCreate reads the "OnlyMonth" extra with a default of true, so month mode
     * is used whenever that extra is absent.
     */
    private var onlyMonth = false
    /**
     * month and year are 1-based start values shared by both modes. In month mode they come from
     * the month picker, and in date mode from the start date picker.
     */
    private var month = 0
    private var year = 0
    private var startDay = 0
    /**
     * Only the end date picker sets endMonth and endYear. In month mode applyFilter ignores them
     * and reuses month and year instead.
     */
    private var endMonth = 0
    private var endYear = 0
    private var endDay = 0

    /**
     * For a designation-level-1 user this is prefilled with that user. Otherwise it is replaced
     * from SelectionStore when the hierarchy screen returns.
     */
    private var selectedEmployees: ArrayList<SingleItem> = ArrayList()
    /**
     * Nullable because onActivityResult assigns the store's representatives directly, without a
     * fallback.
     */
    private var selectedEmployeeGroup: ArrayList<SingleItem>? = ArrayList()
    /**
     * Built once in onCreate. Each item carries only a title, which onYearSelected matches against
     * yearLabel.
     */
    private var yearItems: MutableList<SingleItem>? = ArrayList()
    /**
     * Rebuilt on every year selection, and empty until a year has been picked.
     */
    private var monthItems: MutableList<SingleItem>? = ArrayList()
    private var selectedYear: String = ""
    private var fiscalStartDate: String = ""
    private var selectedEndDate: String = ""

    /**
     * Stays an empty response unless cached JSON is found. onYearSelected searches its data.
     */
    private var fiscalYears = GetFiscalYearsResponse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar and every filter view are touched below.
        binding = CallKpiFilterBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        val toolbar: Toolbar = binding.toolbar
        setupToolbar(toolbar, true)

        if (intent != null) {
            onlyMonth = intent.getBooleanExtra("OnlyMonth", true)
        }

        // The title extra is read with the key constant from DLSuggestionFilter. A null or empty
        // title leaves the default title in place.
        val title = intent.getStringExtra(DLSuggestionFilter.NEW_SUGGESTION_TYPE)
        if (!title.isNullOrEmpty()) {
            setTitleSpan(this, title)
        }
        // An empty string is the default when nothing is cached, and then parsing and the year
        // list are skipped.
        val fiscalYearsJSON: String? =
            AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "")
        if (!TextUtils.isEmpty(fiscalYearsJSON)) {
            val jsonParser = Gson()
            // Gson throws on malformed JSON. The !! throws if the cached text parses to null.
            fiscalYears = jsonParser.fromJson(fiscalYearsJSON, GetFiscalYearsResponse::class.java)!!
            val dataArrayList = fiscalYears.data
            if (dataArrayList != null) {
                for (singleDataItem in dataArrayList) {
                    val yearItem = SingleItem()
                    yearItem.setTitle(singleDataItem?.yearLabel)

                    yearItems?.add(yearItem)
                }
            }
        }

        // Runs after yearItems is built, so the year picker can be opened straight away.
        initFilters()
    }

    /**
     * Level-1 users cannot change the representative, because initFilters already fixed it to
     * themselves. The text is cleared before the hierarchy screen opens. Request code 789 must
     * match the branch in onActivityResult.
     */
    private fun onRepresentativeClick(logInResponse: LoginResponse.DataBean, view: View) {
        if (logInResponse.designationLevel == 1) return
        binding.content.filter.editTextRepresentative.setText("")
        val intent = Intent(this, EmployeeDownHierarchy::class.java).putExtra(
            "triState",
            false
        )
        startActivityForResult(intent, 789)
    }

    private fun onMonthClick(view: View) {
        showMonthPicker()
    }

    private fun onYearClick(view: View) {
        showYearPicker()
    }

    private fun onApplyClick(view: View) {
        applyFilter()
    }

    private fun onStartDateClick(view: View) {
        showDatePicker(true)
    }

    private fun onEndDateClick(view: View) {
        showDatePicker(false)
    }


    private val isOnlyMonth: Boolean
        get() = onlyMonth

    /**
     * Subclasses return false to hide the representative field, which also skips its check in
     * applyFilter.
     */
    protected open val isRepresentativeRequired: Boolean
        get() = true

    /**
     * DecimalFormat("00") pads month and day to two digits, so month 3 and day 7 become "03" and
     * "07". The year is printed as it is, and the parts are joined with hyphens.
     */
    private fun formatDate(year: Int, mMonth: Int, mDate: Int): String {
        val df = DecimalFormat("00")
        return "$year-${df.format(mMonth)}-${df.format(mDate)}"
    }

    /**
     * applyFilter reads these visibilities to decide which checks apply, so the mode must be set
     * before Apply can be pressed.
     */
    private fun setFilterMode(onlyMonth: Boolean) {
        if (onlyMonth) {
            binding.content.filter.mainFromDate.setVisibility(View.GONE)
            binding.content.filter.mainToDate.setVisibility(View.GONE)
            binding.content.filter.mainSliderView.setVisibility(View.VISIBLE)
            binding.content.filter.mainOnlyMonthView.setVisibility(View.VISIBLE)
        } else {
            binding.content.filter.mainFromDate.setVisibility(View.VISIBLE)
            binding.content.filter.mainToDate.setVisibility(View.VISIBLE)
            binding.content.filter.mainSliderView.setVisibility(View.GONE)
            binding.content.filter.mainOnlyMonthView.setVisibility(View.GONE)
        }
    }

    /**
     * The slider runs from 0 to 100 across the whole month. baseline is the width of one day: in a
     * 31-day month it is 100/31, about 3.226. The day argument only chooses the initial window of
     * about five days on each side.
     */
    private fun updateSeekBarRange(year: Int, month: Int, day: Int) {
        val today = DateTime(year, month, day, 0, 0)
        val monthDays = today.dayOfMonth().withMaximumValue().getDayOfMonth()
        val baseline: Float = 100f / monthDays
        // The previous listener captured the previous month's baseline and date. It is detached
        // here and replaced at the end with one bound to this month.
        binding.content.filter.rangeBar.setOnSeekBarRangedChangeListener(null)
        // With a day of 10 or less the start is pinned to day 1 at position 0. Otherwise it
        // sits 5 below. A value of 15 in a 30-day month starts at day 10, position 33.3.
        if (today.getDayOfMonth() <= 10) {
            binding.content.filter.rangeBar.setSelectedMinValue(0f)
            binding.content.filter.textViewFromDate.setText(
                MessageFormat.format(
                    "FROM: {0} {1}",
                    1,
                    today.toString("MMM, yyyy")
                )
            )
            startDay = 1
        } else {
            binding.content.filter.rangeBar.setSelectedMinValue(baseline * (today.getDayOfMonth() - 5))
            binding.content.filter.textViewFromDate.setText(
                MessageFormat.format(
                    "FROM: {0} {1}",
                    today.getDayOfMonth() - 5,
                    today.toString("MMM, yyyy")
                )
            )
            startDay = today.getDayOfMonth() - 5
        }
        // With a day of 20 or more the end is pinned to monthDays at position 100.
        // Otherwise it sits 5 above. A value of 15 ends at day 20, position 66.7.
        if (today.getDayOfMonth() >= 20) {
            binding.content.filter.rangeBar.setSelectedMaxValue(100f)
            binding.content.filter.textViewToDate.setText(
                MessageFormat.format(
                    "TO: {0} {1}",
                    monthDays,
                    today.toString("MMM, yyyy")
                )
            )
            endDay = monthDays
        } else {
            binding.content.filter.rangeBar.setSelectedMaxValue(baseline * (today.getDayOfMonth() + 5))
            binding.content.filter.textViewToDate.setText(
                MessageFormat.format(
                    "TO: {0} {1}",
                    today.getDayOfMonth() + 5,
                    today.toString("MMM, yyyy")
                )
            )
            endDay = today.getDayOfMonth() + 5
        }

        binding.content.filter.rangeBar.setOnSeekBarRangedChangeListener(object :
            SeekBarRangedView.OnSeekBarRangedChangeListener {
            override fun onChanging(bar: SeekBarRangedView, minValue: Double, maxValue: Double) {
                // Positions convert back to days by rounding value/baseline. In a 31-day month a
                // min of 50 gives 15.5, which rounds to day 16, and a max of 100 gives day 31. Any
                // min below one day's width is clamped to day 1.
                startDay = if (minValue < baseline) 1 else Math.round(minValue / baseline)
                    .toInt()
                endDay = Math.round(maxValue / baseline).toInt()
                binding.content.filter.textViewFromDate.setText(
                    MessageFormat.format("FROM: {0} {1}", startDay, today.toString("MMM, yyyy"))
                )
                // The labels are rebuilt on every drag step with the month and year captured in
                // today.
                binding.content.filter.textViewToDate.setText(
                    MessageFormat.format("TO: {0} {1}", endDay, today.toString("MMM, yyyy"))
                )
            }

            override fun onChanged(bar: SeekBarRangedView, minValue: Double, maxValue: Double) {

            }
        })
    }

    private fun initFilters() {
        // month and year default to the current month, so the month and year check in applyFilter
        // has nonzero values even before any picker is used.
        month = DateTime.now().getMonthOfYear()
        year = DateTime.now().getYear()
        binding.content.filter.mainRep.setVisibility(if (isRepresentativeRequired) View.VISIBLE else View.GONE)
        val logInResponse = AppUtils.getLoginData()
        AppUtils.setButtonColor(binding.content.filter.buttonProceed, resources.getColor(R.color.colorPrimaryDark))
        // A level-1 user becomes the only entry in both representative lists.
        // onRepresentativeClick then refuses to open the hierarchy screen for them.
        if (logInResponse.designationLevel == 1) {
            binding.content.filter.editTextRepresentative.setText(logInResponse.employeeName)
            val representative = SingleItem()
            representative.setValue(logInResponse.employeeId)
            representative.setTitle(logInResponse.employeeName)
            selectedEmployees.add(representative)
            selectedEmployeeGroup!!.add(representative)
        }

        bindClickListeners(logInResponse)

        // In month mode the slider starts around today's day. In date mode the fields stay empty
        // until a date is picked.
        if (isOnlyMonth) {
            setFilterMode(true)
            val today = DateTime.now()
            updateSeekBarRange(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth())
        } else {
            setFilterMode(false)
        }
    }

    /**
     * logInResponse is captured so the representative click can check the designation level.
     */
    private fun bindClickListeners(logInResponse: LoginResponse.DataBean) {
        binding.content.filter.buttonProceed.setOnClickListener { view -> onApplyClick(view) }
        binding.content.filter.editTextMonth.setOnClickListener { view -> onMonthClick(view) }
        binding.content.filter.editTextYear.setOnClickListener { view -> onYearClick(view) }
        binding.content.filter.editTextFromDate.setOnClickListener { view -> onStartDateClick(view) }
        binding.content.filter.editTextToDate.setOnClickListener { view -> onEndDateClick(view) }
        binding.content.filter.editTextRepresentative.setOnClickListener { view ->
            onRepresentativeClick(
                logInResponse,
                view
            )
        }
    }

    private fun showMonthPicker() {
        OptionLists.getMonths(this)
        val picker = ListPickerDialog(this)
        picker.setOnItemSelectedListener { di, item -> onMonthSelected(di, item) }
        // Shows monthItems, the list filled by onYearSelected, so it is empty until a year is
        // chosen.
        picker.show(monthItems, getString(R.string.choose_month), false)
    }

    /**
     * The !! calls throw if the item lacks a brand, value or description. onYearSelected sets all
     * three from the fiscal month data.
     */
    private fun onMonthSelected(di: DialogInterface?, singleItem: SingleItem) {
        binding.content.filter.editTextMonth.setText(singleItem.getTitle())
        year = singleItem.getBrand()!!
        updateSeekBarRange(year, month, 7)
        month = singleItem.getValue()!!
        selectedEndDate = singleItem.getDescription()!!
        // The state after this call is the final one. Day 15 gives startDay 10 and endDay 20, at
        // positions one third and two thirds in a 30-day month.
        updateSeekBarRange(year, month, 15)
    }


    private fun showYearPicker() {
        val picker = ListPickerDialog(this)
        picker.setOnItemSelectedListener { di, item -> onYearSelected(di, item) }
        picker.show(yearItems, getString(R.string.choose_year), false)
    }

    /**
     * The month list and month text are cleared so that no month from a previously chosen year can
     * stay selected.
     */
    private fun onYearSelected(di: DialogInterface?, singleItem: SingleItem) {
        binding.content.filter.editTextYear.setText(singleItem.getTitle())
        selectedYear = singleItem.getTitle()!!
        monthItems?.clear()
        binding.content.filter.editTextMonth.setText("")
        val dataArrayList = fiscalYears.data
        if (dataArrayList != null) {
            for (dataItem in dataArrayList) {
                // Months are appended for every entry whose yearLabel equals the chosen title.
                // Duplicate labels would therefore merge their months into one list.
                if (dataItem?.yearLabel?.equals(singleItem.getTitle()) == true) {
                    // Takes the first month's start date as text.
                    fiscalStartDate = dataItem?.months?.get(0)?.startDate.toString()
                    val monthsItemArrayList = dataItem?.months
                    if (monthsItemArrayList != null) {
                        for (monthsItem in monthsItemArrayList) {
                            val month = SingleItem()
                            month.setTitle(monthsItem?.monthLabel)
                            month.setValue(monthsItem?.month)
                            month.setBrand(monthsItem?.year)
                            month.setDescription(monthsItem?.endDate)
                            monthItems?.add(month)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each check clears its own error once it passes, and the first failing check returns, so at
     * most one field shows an error at a time. Month checks apply only when the month view is
     * visible, and date checks only when the date fields are.
     */
    private fun applyFilter() {
        val mMonth: Int
        val mEndMonth: Int
        val mYear: Int
        val mEndYear: Int
        val mStartDay: Int
        val mEndDay: Int

        if (binding.content.filter.mainOnlyMonthView.visibility == View.VISIBLE) {
            // Month text shorter than three characters counts as not chosen.
            if (binding.content.filter.editTextMonth.getText().length < 3) {
                binding.content.filter.textInputLayoutMonth.setError(getString(R.string.month_required))
                return
            }
        }
        binding.content.filter.textInputLayoutMonth.setError(null)
        if (binding.content.filter.mainOnlyMonthView.visibility == View.VISIBLE) {
            if (binding.content.filter.editTextYear.getText().isEmpty()) {
                binding.content.filter.textInputLayoutYear.setError(getString(R.string.year_required))
                return
            }
        }
        binding.content.filter.textInputLayoutYear.setError(null)
        if (isRepresentativeRequired) {
            if (binding.content.filter.editTextRepresentative.getText().isEmpty()) {
                binding.content.filter.textInputLayoutRepresentative.setError(getString(R.string.Representative_required))
                return
            }
        }
        binding.content.filter.textInputLayoutRepresentative.setError(null)
        if (binding.content.filter.mainOnlyMonthView.visibility == View.VISIBLE) {
            if (month <= 0 || year <= 0) {
                binding.content.filter.textViewError.setVisibility(View.VISIBLE)
                binding.content.filter.textViewError.setText(R.string.month_year_required)

                return
            }
        }
        binding.content.filter.textViewError.setVisibility(View.GONE)
        if (binding.content.filter.mainFromDate.visibility == View.VISIBLE) {
            if (binding.content.filter.editTextFromDate.getText().isEmpty()) {
                binding.content.filter.textInputLayoutFromDate.setError(getString(R.string.date_requird))
                return
            }
        }
        binding.content.filter.textInputLayoutFromDate.setError(null)
        if (binding.content.filter.mainToDate.visibility == View.VISIBLE) {
            // The end date is checked through endMonth and endYear, which only the end date picker
            // sets, rather than through the field text.
            if (endMonth <= 0 || endYear <= 0) {
                binding.content.filter.textInputLayoutToDate.setError(getString(R.string.date_requird))
                return
            }
        }
        binding.content.filter.textInputLayoutToDate.setError(null)
        mStartDay = startDay
        mMonth = month
        mYear = year
        mEndDay = endDay
        // In month mode the range starts and ends in the same month, with the days taken from the
        // slider.
        mEndMonth = if (onlyMonth) month else endMonth
        mEndYear = if (onlyMonth) year else endYear
        val mStartDate = formatDate(mYear, mMonth, mStartDay)
        val mEndDate = formatDate(mEndYear, mEndMonth, mEndDay)
        // The representatives travel through SelectionStore rather than the Bundle.
        SelectionStore.selection = (
            SelectionState(
                selectedEmployees,
                null,
                selectedEmployeeGroup
            )
        )
        val mBundle = Bundle()
        mBundle.putInt("Month", mMonth)
        mBundle.putInt("Year", mYear)
        mBundle.putInt("StartDay", mStartDay)
        mBundle.putInt("EndMonth", mEndMonth)
        mBundle.putInt("EndYear", mEndYear)
        mBundle.putInt("EndDay", mEndDay)
        // In month mode this is the month label, a comma and the year. Otherwise it is the two
        // hyphenated dates joined by " To ".
        mBundle.putString(
            "MonthFormatted",
            if (onlyMonth) binding.content.filter.editTextMonth.getText()
                .toString() + ", " + year else "$mStartDate To $mEndDate"
        )
        mBundle.putString("FStartDay", mStartDate)
        mBundle.putString("FEndDay", mEndDate)
        onFilterApplied(mBundle)
    }

    /**
     * Empty by default. Subclasses receive the finished Bundle here.
     */
    protected open fun onFilterApplied(mBundle: Bundle) {}
    /**
     * startDate decides whether the picked date writes the start fields or the end fields.
     */
    private fun showDatePicker(startDate: Boolean) {
        val newFragment = DoctorWiseSaleFilter.DatePickerFragment()
        newFragment.setOnCreateDialogListener { mBundle ->
            createDatePickerDialog(
                startDate,
                mBundle
            )
        }
        newFragment.show(supportFragmentManager, "datePicker")
    }

    /**
     * Calendar.MONTH is zero-based, as DatePickerDialog expects, so the dialog opens on today.
     */
    private fun createDatePickerDialog(startDate: Boolean, mBundle: Bundle?): Dialog {
        val c = Calendar.getInstance()
        val mYear = c[Calendar.YEAR]
        val mMonth = c[Calendar.MONTH]
        val mDay = c[Calendar.DAY_OF_MONTH]
        return DatePickerDialog(
            this,
            { picker, mYear, mMonth, mDayOfMonth ->
                onDatePicked(
                    startDate,
                    picker,
                    mYear,
                    mMonth,
                    mDayOfMonth
                )
            },
            mYear,
            mMonth,
            mDay
        )
    }

    private fun onDatePicked(
        startDate: Boolean,
        picker: DatePicker?,
        mYear: Int,
        mMonth: Int,
        mDayOfMonth: Int
    ) {
        // DatePicker months are zero-based and Joda months are one-based, so picker month 2
        // becomes month 3.
        val pickerMonth = mMonth + 1
        val pickerDate = DateTime.now().withDate(mYear, pickerMonth, mDayOfMonth)
        // A start date also overwrites month and year, the same fields month mode uses.
        if (startDate) {
            startDay = pickerDate.getDayOfMonth()
            month = pickerDate.getMonthOfYear()
            year = pickerDate.getYear()
            binding.content.filter.editTextFromDate.setText(DateUtils.formatDisplayDate(pickerDate))
        } else {
            endDay = pickerDate.getDayOfMonth()
            endMonth = pickerDate.getMonthOfYear()
            endYear = pickerDate.getYear()
            binding.content.filter.editTextToDate.setText(DateUtils.formatDisplayDate(pickerDate))
        }
    }

    /**
     * Only a RESULT_OK result for request 789 is handled, so a cancelled pick leaves the lists
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                789 -> {
                    // The hierarchy screen hands back its choice through SelectionStore. A null
                    // list becomes empty here, but stays null in selectedEmployeeGroup.
                    selectedEmployees = SelectionStore.selection.representatives ?: ArrayList()
                    selectedEmployeeGroup = SelectionStore.selection.representatives
                    // With nothing chosen, the representative text stays as onRepresentativeClick
                    // cleared it.
                    if (selectedEmployeeGroup == null || selectedEmployeeGroup!!.size == 0) {
                        return
                    }
                    var titles = ArrayList<String?>()
                    for (singleItem in selectedEmployees) {
                        titles.add(singleItem.getTitle())
                    }
                    // The titles are shown joined with ", " in the order they were selected.
                    binding.content.filter.editTextRepresentative.setText(TextUtils.join(", ", titles))
                }
            }
        }
    }

    companion object
}
