package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.util.ViewUtils;

import java.util.ArrayList;
import java.util.Locale;

import kk.a_2;
import kk.b_2;

public class CallLogCalendar extends BaseActivity {

    @BindView(R.id.text_view_status_happened)
    TextView mTextViewStatusHappened;
    @BindView(R.id.text_view_status_not_happened)
    TextView mTextViewStatusNotHappened;
    @BindView(R.id.text_view_status_task)
    TextView mTextViewStatusTask;
    private MaterialCalendarView calendarView;
    private b_2 dateFormat;
    private b_2 monthFormat;

    /**
     * Both patterns use the English locale, so month names and digits do not follow the device
     * language.
     */
    public CallLogCalendar() {
        dateFormat = a_2.b("yyyy-MM-dd").s(Locale.ENGLISH);
        monthFormat = a_2.b("MMMM yyyy").s(Locale.ENGLISH);
    }

    public void setupCalendar() {
        // Null when the launching intent has no "CallEvents" extra.
        ArrayList calendarEvents = getIntent().getParcelableArrayListExtra("CallEvents");
        calendarView = findViewById(R.id.material_calendar_view);
        // Each day tile is 85 dp tall.
        calendarView.setTileHeightDp(85);
        calendarView.setTopbarVisible(false);
        calendarView.state().edit().setMinimumDate(fk.b_2.m0().C()).commit();
        calendarView.setTypeface(ViewUtils.getTypeface(this, ViewUtils.DEFAULT_FONT));
        calendarView.setDayLabels(calendarEvents);

        calendarView.setOnDateChangedListener(new MaterialCalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                fk.b_2 selectedDay = new fk.b_2(date.getDate().getTime());
                if (selectedDay.v(fk.b_2.m0())) {
                    startActivity(
                            new Intent(
                                    CallLogCalendar.this,
                                    TodayEventsList.class
                            )
                                    .putExtra("date", dateFormat.g(date.getDate().getTime()))
                                    .putExtra("showEvents", "HAPPENED")
                    );
                }
            }
        });

        calendarView.setOnMonthChangedListener(new MaterialCalendarView.OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                getSupportActionBar().setSubtitle(monthFormat.g(date.getDate().getTime()));
                copySubtitle(CallLogCalendar.this);
            }
        });

        calendarView.setSelectedDate(fk.b_2.m0().C());
        ViewUtils.styleLabel(mTextViewStatusHappened);
        ViewUtils.styleLabel(mTextViewStatusNotHappened);
        ViewUtils.styleLabel(mTextViewStatusTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_log_calendar);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        toolbar.setSubtitle(monthFormat.h(fk.b_2.m0()));
        toolbar.setTitle("Call Log");
        copySubtitle(this);
        setupCalendar();
    }
}
