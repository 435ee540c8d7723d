/*
 * Shows the call log as a month calendar. onCreate binds the status labels, sets the toolbar title
 * and a subtitle for the current month, then builds the calendar. Day labels come from the
 * "CallEvents" intent extra, which callEvents builds from the stored calendar events. Picking a
 * past day opens the day's event list filtered to happened events, and moving to another month
 * rewrites the subtitle.
 */
package com.belrarix.mrep.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.materialcalendarview.DayDecorator;
import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.serialize.CalendarEvents;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.util.ViewUtils;

import java.util.ArrayList;
import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;


public class CallLogCalendar extends BaseActivity {

    @BindView(R.id.text_view_status_happened)
    TextView mTextViewStatusHappened;
    @BindView(R.id.text_view_status_not_happened)
    TextView mTextViewStatusNotHappened;
    @BindView(R.id.text_view_status_task)
    TextView mTextViewStatusTask;
    private MaterialCalendarView calendarView;
    /**
     * Formats a day for the "date" extra passed to TodayEventsList.
     */
    private DateTimeFormatter dateFormat;
    /**
     * Formats the month shown as the toolbar subtitle.
     */
    private DateTimeFormatter monthFormat;

    public CallLogCalendar() {
        // Both formatters use a fixed English locale, so month names and digits do not follow the
        // device language.
        dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
        monthFormat = DateTimeFormat.forPattern("MMMM yyyy").withLocale(Locale.ENGLISH);
    }

    /**
     * The call events kept on the device, one label a day, as the "CallEvents" extra carries them:
     * happened ones (status starting with "H") in the primary colour, the others in deep red, as
     * the work-plan calendar labels them.
     */
    public static ArrayList<DayDecorator> callEvents(Context context) {
        ArrayList<DayDecorator> days = new ArrayList<>();
        // One DayDecorator per stored day, each carrying one labelled, coloured event per call
        // that day.
        for (CalendarEvents.DataBean day : AppDb.getInstance().getWorkPlanDao().getCalendarEvents()) {
            ArrayList<DayDecorator.DayEvent> events = new ArrayList<>();
            for (CalendarEvents.DataBean.EventsBean e : day.getEvents()) {
                DayDecorator.DayEvent event = new DayDecorator.DayEvent(e.getDoctorName(),
                        context.getResources().getColor(e.getStatus() != null && e.getStatus().startsWith("H") ? R.color.colorPrimary : R.color.colorDeepRed));
                event.setStatus(e.getStatus());
                events.add(event);
            }
            days.add(new DayDecorator(day.getMeetingDateD(), events));
        }
        return days;
    }

    public void setupCalendar() {
        // Home's drawer puts the device's call events here (callEvents).
        ArrayList calendarEvents = getIntent().getParcelableArrayListExtra("CallEvents");
        calendarView = findViewById(R.id.material_calendar_view);
        // Taller tiles than the default leave room for the day's event labels.
        calendarView.setTileHeightDp(85);
        calendarView.setTopbarVisible(false);
        // Days after today cannot be reached in the calendar.
        calendarView.state().edit().setMaximumDate(DateTime.now().toDate()).commit();
        calendarView.setTypeface(ViewUtils.getTypeface(this, ViewUtils.DEFAULT_FONT));
        calendarView.setDayLabels(calendarEvents);

        calendarView.setOnDateChangedListener(new MaterialCalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                DateTime selectedDay = new DateTime(date.getDate().getTime());
                // Only days before the current moment open the list; other selections do nothing.
                if (selectedDay.isBefore(DateTime.now())) {
                    startActivity(
                            new Intent(
                                    CallLogCalendar.this,
                                    TodayEventsList.class
                            )
                                    .putExtra("date", dateFormat.print(date.getDate().getTime()))
                                    .putExtra("showEvents", "HAPPENED")
                    );
                }
            }
        });

        calendarView.setOnMonthChangedListener(new MaterialCalendarView.OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // The month's name and year replace the subtitle each time the visible month
                // changes.
                getSupportActionBar().setSubtitle(monthFormat.print(date.getDate().getTime()));
                copySubtitle(CallLogCalendar.this);
            }
        });

        // Starts with today selected, which is within the maximum date set above.
        calendarView.setSelectedDate(DateTime.now().toDate());
        ViewUtils.styleLabel(mTextViewStatusHappened);
        ViewUtils.styleLabel(mTextViewStatusNotHappened);
        ViewUtils.styleLabel(mTextViewStatusTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_log_calendar);
        // Binding must come before setupCalendar, which styles the bound status labels.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        toolbar.setSubtitle(monthFormat.print(DateTime.now()));
        toolbar.setTitle("Call Log");
        copySubtitle(this);
        setupCalendar();
    }
}
