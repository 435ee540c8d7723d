/*
 * Pager adapter that gives one MonthView per calendar month between a minimum and a maximum day.
 * Positions come from a MonthRange built by createRangeIndex. The range maps a month to its
 * position and back. The base adapter uses it to create pages through getItem and to find a page's
 * position again from its start day.
 */
package com.belrarix.materialcalendarview;

import java.util.List;

class MonthPagerAdapter extends CalendarPagerAdapter<MonthView> {

    private List<DayDecorator> decorators;
    private int showOtherDates;

    MonthPagerAdapter(MaterialCalendarView mcv, List<DayDecorator> decorators, int showOtherDates) {
        super(mcv);
        this.decorators = decorators;
        this.showOtherDates = showOtherDates;
    }

    @Override
    protected int getItemPosition(MonthView object) {
        CalendarDay current = object.getStartDay();
        return getRangeIndex().indexOf(current);
    }

    @Override
    protected boolean isViewFromObject(Object object) {
        return object instanceof MonthView;
    }

    @Override
    protected MonthView instantiateItem(int position) {
        // The first day of week is read from the calendar view at the moment each page is created.
        return new MonthView(mcv, getItem(position), mcv.getFirstDayOfWeek(), decorators, showOtherDates);
    }

    @Override
    protected CalendarRange createRangeIndex(CalendarDay min, CalendarDay max) {
        return new MonthRange(min, max);
    }

    /**
     * Provides positions based on month edges
     */
    public static class MonthRange implements CalendarRange {

        private final CalendarDay firstMonth;
        private final int monthCount;

        private n.h_2<CalendarDay> cache = new n.h_2<>();

        public MonthRange(CalendarDay firstViewDay, CalendarDay lastViewDay) {
            // Both ends are moved to day 1 of their month, so any day inside a month yields the
            // same index.
            this.firstMonth = CalendarDay.from(firstViewDay.getYear(), firstViewDay.getMonth(), 1);
            CalendarDay endMonth = CalendarDay.from(lastViewDay.getYear(), lastViewDay.getMonth(), 1);

            this.monthCount = indexOf(endMonth) + 1;
        }

        @Override
        public int indexOf(CalendarDay day) {
            int yearDiff = day.getYear() - firstMonth.getYear();
            int monthDiff = day.getMonth() - firstMonth.getMonth();
            // Example: first month 10 and a day in month 1 of the next year give 1 * 12 + (1 - 10)
            // = 3.
            return yearDiff * 12 + monthDiff;
        }


        @Override
        public CalendarDay getItem(int position) {
            // Each result is stored under its position after it is built, so later calls for that
            // position return the same object.
            CalendarDay cached = cache.f(position);
            if(cached != null) {
                return cached;
            }

            int monthOffset = position / 12;
            int yearOffset = position % 12;
            int year = firstMonth.getYear() + monthOffset;
            int month = firstMonth.getMonth() + yearOffset;
            // Example: first month 10 and position 14 give offsets 1 and 2, which make month 12;
            // that wraps to month 0 of the following year.
            if (month >= 12) {
                year += 1;
                month -= 12;
            }
            CalendarDay toReturn = CalendarDay.from(year, month, 1);
            cache.m(position, toReturn);
            return toReturn;
        }

        @Override
        public int getCount() {
            return monthCount;
        }
    }
}
