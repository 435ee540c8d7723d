/*
 * Shows a modal month calendar in a dialog that lets the user pick one day inside a computed range
 * and reports it through DateSelectionListener. show() resets minDate from startDate and calls
 * formulateDate to narrow minDate and maxDate. Only then does it wire the listeners and decorators
 * that read that pair, so formulateDate must run before anything else reads the range. Visits are
 * split by visitType into two decorators that colour their days. A tap on an in-range day closes
 * the dialog and passes the matching visit's type back.
 */
package com.belrarix.mrep.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.belrarix.materialcalendarview.MaterialCalendarView
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.CallEventDateWiseWorkingResponse
import com.belrarix.mrep.screens.latestexpenses.CreateExpenseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.format.DateTimeFormat

class CalendarDatePicker(
    private val context: Context,
    private val startDate: DateTime,
    private val allowPast: Boolean?,
    private val title: String,
    private val visits: List<CallEventDateWiseWorkingResponse.DataItem>?,
    private val listener: DateSelectionListener,
) {
    /**
     * Both bounds are rewritten by show() and formulateDate before any use; the initial
     * current-time values only give the fields a starting value.
     */
    private var minDate: DateTime = DateTime()
    private var maxDate: DateTime = DateTime()
    /**
     * Prints the month caption shown in place of the hidden top bar: a full English month name
     * followed by the four-digit year.
     */
    private val monthFormatter = DateTimeFormat.forPattern("MMMM yyyy").withLocale(
        Locale.ENGLISH
    )

    // Computes the selectable range and applies it to the calendar.
    private fun formulateDate(calendarView: MaterialCalendarView, allowPast: Boolean) {
        // With past dates allowed, the range ends the day before startDate. When startDate's day
        // of month exceeds CreateExpenseFragment.getMinLastMonthDay(), the range starts on the 1st
        // of the same month; otherwise it starts on the 1st of the month getAllowedMonths() months
        // earlier. Example: day 20 with a threshold below 20 gives days 1 to 19 of that month. Day
        // 3 with a threshold of 3 or more and two allowed months runs from the 1st two months back
        // to day 2.
        if (allowPast) {
            maxDate = minDate
            if (minDate.get(DateTimeFieldType.dayOfMonth()) > CreateExpenseFragment.getMinLastMonthDay()) {
                maxDate = minDate.minusDays(1)
                minDate = minDate.withField(DateTimeFieldType.dayOfMonth(), 1)
            } else {
                minDate = minDate.minusMonths(CreateExpenseFragment.getAllowedMonths()).withField(DateTimeFieldType.dayOfMonth(), 1)
                maxDate = maxDate.minusDays(1)
            }
        } else {
            // Without past dates the range starts at startDate and ends on the earlier of
            // yesterday and startDate, because a yesterday after startDate is pulled back to it.
            maxDate = DateTime.now().minusDays(1)
            if (maxDate.isAfter(minDate)) {
                maxDate = minDate
            }
        }
        // Joda months run 1 to 12 while CalendarDay.from takes zero-based months, hence the minus
        // one in both bounds; weeks start on Monday and each page shows one month.
        calendarView.state().edit()
            .setFirstDayOfWeek(Calendar.MONDAY)
            .setMinimumDate(
                CalendarDay.from(
                    minDate.getYear(),
                    minDate.getMonthOfYear() - 1,
                    minDate.getDayOfMonth()
                )
            )
            .setMaximumDate(
                CalendarDay.from(
                    maxDate.getYear(),
                    maxDate.getMonthOfYear() - 1,
                    maxDate.getDayOfMonth()
                )
            )
            .setCalendarDisplayMode(CalendarMode.MONTHS)
            .commit()
    }

    /**
     * Returns true when a visit of type "1" has a meetingDate between the range start and the
     * given day. Those items need a non-null meetingDate in yyyy-MM-dd form, because the !! and
     * parse throw otherwise.
     */
    @SuppressLint("SimpleDateFormat")
    fun isVisitDay(day: CalendarDay): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd")
        var selectedVisit: CallEventDateWiseWorkingResponse.DataItem? = null
        for (item in visits.orEmpty()) {
            if (item.visitType == "1") {
                if (CalendarDay.from(format.parse(item.meetingDate!!))
                        .isInRange(CalendarDay.from(minDate.toDate()), day)
                ) {
                    selectedVisit = item
                    break
                }
            }
        }
        return selectedVisit != null
    }

    fun show() {
        // Resetting from startDate on each call keeps repeated show() calls from stacking the
        // shifts formulateDate applies to minDate.
        minDate = startDate
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the dialog; only the close button or a valid
        // pick dismisses it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_background))
        dialog.setContentView(R.layout.custom_date_picker_layout)
        val calendarView = dialog.findViewById<MaterialCalendarView>(R.id.material_calendar_view)
        // With the built-in header and swiping off, tvMonth carries the caption and months change
        // only through the arrow buttons, which check the range first.
        calendarView.setTopbarVisible(false)
        calendarView.setTypeface(ViewUtils.getTypeface(context, ViewUtils.DEFAULT_FONT))
        calendarView.setPagingEnabled(false)
        val tvTitle = dialog.findViewById<TextView>(R.id.title_text)
        tvTitle.text = title
        val tvMonth = dialog.findViewById<TextView>(R.id.text_view_celender_month)
        // A null allowPast is treated as false here, and the bounds must be computed before
        // defaultDate and the decorators read them.
        formulateDate(calendarView, allowPast ?: false)
        // The calendar opens on the last allowed day when past dates are allowed, otherwise on the
        // first allowed day.
        val defaultDate = if (allowPast == true) maxDate else minDate
        calendarView.currentDate = CalendarDay.from(defaultDate.getYear(), defaultDate.getMonthOfYear() - 1, defaultDate.getDayOfMonth())
        tvMonth.text = monthFormatter.print(calendarView.currentDate.date.time)
        // Taps outside the range are ignored. The visit check runs only when allowPast is exactly
        // false, so a null allowPast skips it; a hit shows an error and keeps the dialog open.
        calendarView.setOnDateChangedListener { widget: MaterialCalendarView?, date: CalendarDay?, selected: Boolean ->
            val day = CalendarDay.from(date!!.date)
            if (day.isInRange(CalendarDay.from(minDate.toDate()), CalendarDay.from(maxDate.toDate()))) {
                if (allowPast == false) {
                    if (isVisitDay(day)) {
                        AppUtils.showMessage(
                            App.getAppContext(),
                            context.getString(R.string.error_local_day_include_in_outside_expense_range)
                        )
                        return@setOnDateChangedListener
                    }
                }
                // The dialog closes before the listener runs. The first visit whose meetingDate
                // string equals the picked day supplies the type, or an empty string when none
                // matches.
                dialog.dismiss()
                val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date.date)
                var selectedVisit: CallEventDateWiseWorkingResponse.DataItem? = null
                for (item in visits.orEmpty()) {
                    if (item.meetingDate == dateStr) {
                        selectedVisit = item
                        break
                    }
                }
                listener.onDateSelected(date.date, selectedVisit?.visitType ?: "")
            }
        }
        // Keeps the caption in step whenever the page changes, including after goToPrevious and
        // goToNext.
        calendarView.setOnMonthChangedListener { _, date: CalendarDay? ->
            tvMonth.text = monthFormatter.print(date!!.date.time)
        }
        dialog.findViewById<ImageView>(R.id.pre_button).setOnClickListener {
            val currentDate = DateTime(calendarView.currentDate.date.time)
            val currentDay = CalendarDay.from(
                currentDate.getYear(),
                currentDate.getMonthOfYear() - 1,
                currentDate.getDayOfMonth()
            )
            val min = CalendarDay.from(
                minDate.getYear(),
                minDate.getMonthOfYear() - 1,
                minDate.getDayOfMonth()
            )
            val max = CalendarDay.from(
                maxDate.getYear(),
                maxDate.getMonthOfYear() - 1,
                maxDate.getDayOfMonth()
            )
            // Stepping back is allowed only while the shown date is in the range or after its end,
            // so paging stops once the shown date is before minDate.
            if (currentDay.isInRange(min, max) || currentDay.isAfter(max)) {
                calendarView.goToPrevious()
                tvMonth.text = monthFormatter.print(
                    DateTime(
                        calendarView.currentDate?.date?.time
                    )
                )
            }
        }
        dialog.findViewById<ImageView>(R.id.post_button).setOnClickListener {
            val currentDate = DateTime(calendarView.currentDate.date.time)
            val currentDay = CalendarDay.from(
                currentDate.getYear(),
                currentDate.getMonthOfYear(),
                currentDate.getDayOfMonth()
            )
            val min = CalendarDay.from(
                minDate.getYear(),
                minDate.getMonthOfYear() - 1,
                minDate.getDayOfMonth()
            )
            val max = CalendarDay.from(
                maxDate.getYear(),
                maxDate.getMonthOfYear() - 1,
                maxDate.getDayOfMonth()
            )
            // The comparison day is the next month's (CalendarDay counts months from 0). Going forward
            // is allowed only while it is in the range or before it, so navigation cannot run past the end.
            if (currentDay.isInRange(min, max) || currentDay.isBefore(min)) {
                calendarView.goToNext()
                tvMonth.text = monthFormatter.print(
                    DateTime(
                        calendarView.currentDate?.date?.time
                    )
                )
            }
        }
        dialog.findViewById<ImageView>(R.id.close_button).setOnClickListener { dialog.dismiss() }
        // Groups visits by visitType in first-seen order. With null visits no map is built and
        // both decorated lists end up empty.
        val visitMap: LinkedHashMap<String?, MutableList<CallEventDateWiseWorkingResponse.DataItem>>? =
            if (visits == null) null
            else LinkedHashMap()
        val visitDays: MutableList<CallEventDateWiseWorkingResponse.DataItem>
        if (visitMap != null) {
            for (item in visits!!) {
                var list = visitMap[item.visitType]
                if (list == null) {
                    list = ArrayList()
                    visitMap[item.visitType] = list
                }
                list.add(item)
            }
        }
        // Type "1" days get the primary oval and type "2" days the brown one; other types are
        // grouped but not drawn. The decorators keep the bounds as they are at this point.
        visitDays = visitMap?.get("1") ?: ArrayList()
        val secondVisitDays: MutableList<CallEventDateWiseWorkingResponse.DataItem> = visitMap?.get("2") ?: ArrayList()
        calendarView.addDecorators(
            PrimaryDayDecorator(context, visitDays, minDate, maxDate),
            BrownDayDecorator(context, secondVisitDays, minDate, maxDate)
        )
        dialog.show()
    }

    /**
     * Draws a brown oval with white text on in-range days that have a visit in its own list.
     */
    inner class BrownDayDecorator(
        private val context: Context,
        private val visits: List<CallEventDateWiseWorkingResponse.DataItem>,
        private val minDate: DateTime,
        private val maxDate: DateTime
    ) : DayViewDecorator {
        private val calendar: Calendar = Calendar.getInstance()

        @SuppressLint("UseCompatLoadingForDrawables")
        private val dayDrawable: Drawable

        init {
            dayDrawable = ContextCompat.getDrawable(context, R.drawable.ic_oval_brown)!!
        }

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(dayDrawable)
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)))
        }

        @SuppressLint("SimpleDateFormat")
        override fun shouldDecorate(day: CalendarDay): Boolean {
            AppUtils.log("Day = $day")
            // The one Calendar is reused on every call to turn the day into a yyyy-MM-dd string,
            // which must equal a meetingDate exactly.
            day.copyTo(calendar)
            val dayStr = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
            if (day.isInRange(CalendarDay.from(minDate.toDate()), CalendarDay.from(maxDate.toDate()))) {
                if (hasVisitOn(dayStr, visits)) {
                    return true
                }
            }
            return false
        }

        /**
         * Stops at the first exact string match; an empty list gives false.
         */
        fun hasVisitOn(date: String, visits: List<CallEventDateWiseWorkingResponse.DataItem>): Boolean {
            for (item in visits) {
                if (item.meetingDate == date) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Matches days the same way as BrownDayDecorator but draws the primary-coloured oval.
     */
    inner class PrimaryDayDecorator(
        private val context: Context,
        private val visits: List<CallEventDateWiseWorkingResponse.DataItem>,
        private val minDate: DateTime,
        private val maxDate: DateTime
    ) : DayViewDecorator {
        private val calendar: Calendar = Calendar.getInstance()

        @SuppressLint("UseCompatLoadingForDrawables")
        private val dayDrawable: Drawable

        init {
            dayDrawable = ContextCompat.getDrawable(context, R.drawable.ic_oval_primary)!!
        }

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(dayDrawable)
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)))
        }

        @SuppressLint("SimpleDateFormat")
        override fun shouldDecorate(day: CalendarDay): Boolean {
            AppUtils.log("Day = $day")
            day.copyTo(calendar)
            val dayStr = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
            if (day.isInRange(CalendarDay.from(minDate.toDate()), CalendarDay.from(maxDate.toDate()))) {
                if (hasVisitOn(dayStr, visits)) {
                    return true
                }
            }
            return false
        }

        fun hasVisitOn(date: String, visits: List<CallEventDateWiseWorkingResponse.DataItem>): Boolean {
            for (item in visits) {
                if (item.meetingDate == date) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Receives the picked date and the matching visit's type, which is an empty string when no
     * visit falls on that day.
     */
    interface DateSelectionListener {
        fun onDateSelected(date: Date?, visitType: String?)
    }
}
