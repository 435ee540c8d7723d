/*
 * Month page of the calendar that builds a fixed grid of six weeks of seven day views, starting
 * from the first view day. It uses the first view day's month to decide which cells belong to the
 * shown month.
 */
package com.belrarix.materialcalendarview;

import android.annotation.SuppressLint;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

@SuppressLint("ViewConstructor")
class MonthView extends CalendarPagerView {

    public MonthView(MaterialCalendarView mcv,
                     CalendarDay firstViewDay,
                     int firstDayOfWeek,
                     List<DayDecorator> decorators,
                     int showOtherDates) {
        super(mcv, firstViewDay, firstDayOfWeek, decorators, showOtherDates);
    }

    @Override
    protected void buildDays(Collection<DayView> dayViews,
                             Calendar tempWorkingCalendar,
                             int firstDayOfWeek) {
        // six weeks of seven days each
        for(int r = 0; r < 6; r++) {
            for (int i = 0; i < 7; i++) {
                addDayView(dayViews, tempWorkingCalendar, firstDayOfWeek);
            }
        }
    }

    @Override
    protected boolean isSameMonth(CalendarDay day) {
        // Only the month number is compared, so a day with the same month in another year also
        // counts.
        return day.getMonth() == getFirstViewDay().getMonth();
    }

    @Override
    protected int getRows() {
        return 7;
    }

    public CalendarDay getStartDay() {
        return getFirstViewDay();
    }
}
