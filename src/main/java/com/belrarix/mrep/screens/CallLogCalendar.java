package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.belrarix.materialcalendarview.r_2;
import com.belrarix.materialcalendarview.s_2;
import com.belrarix.mrep.R;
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
    private DateTimeFormatter dateFormat;
    private DateTimeFormatter monthFormat;

    /**
     * Both patterns use the English locale, so month names and digits do not follow the device
     * language.
     */
    public CallLogCalendar() {
        dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
        monthFormat = DateTimeFormat.forPattern("MMMM yyyy").withLocale(Locale.ENGLISH);
    }

    public void setupCalendar() {
        // Null when the launching intent has no "CallEvents" extra.
        ArrayList calendarEvents = getIntent().getParcelableArrayListExtra("CallEvents");
        calendarView = findViewById(R.id.material_calendar_view);
        // Each day tile is 85 dp tall.
        calendarView.setTileHeightDp(85);
        calendarView.setTopbarVisible(false);
        calendarView.O().f().k(DateTime.now().toDate()).f();
        calendarView.setTypeface(ViewUtils.getTypeface(this, ViewUtils.DEFAULT_FONT));
        calendarView.setDayLabels(calendarEvents);

        calendarView.setOnDateChangedListener(new r_2() {
            @Override
            public void a(MaterialCalendarView widget, com.belrarix.materialcalendarview.b_2 date, boolean selected) {
                DateTime selectedDay = new DateTime(date.f().getTime());
                if (selectedDay.isBefore(DateTime.now())) {
                    startActivity(
                            new Intent(
                                    CallLogCalendar.this,
                                    TodayEventsList.class
                            )
                                    .putExtra("date", dateFormat.print(date.f().getTime()))
                                    .putExtra("showEvents", "HAPPENED")
                    );
                }
            }
        });

        calendarView.setOnMonthChangedListener(new s_2() {
            @Override
            public void a(MaterialCalendarView widget, com.belrarix.materialcalendarview.b_2 date, boolean selected) {
                getSupportActionBar().D(monthFormat.print(date.f().getTime()));
                copySubtitle(CallLogCalendar.this);
            }
        });

        calendarView.setSelectedDate(DateTime.now().toDate());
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
        toolbar.setSubtitle(monthFormat.print(DateTime.now()));
        toolbar.setTitle("Call Log");
        copySubtitle(this);
        setupCalendar();
    }
}
