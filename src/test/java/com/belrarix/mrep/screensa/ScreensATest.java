package com.belrarix.mrep.screensa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.CallLogCalendar;
import com.belrarix.mrep.screens.ContentFiles;
import com.belrarix.mrep.screens.Deviation;
import com.belrarix.mrep.screens.DirectOrderBooking;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.materialcalendarview.DayDecorator;
import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Drawer screens of part A–D: call-log calendar, content files, direct order, call deviation. */
@RunWith(RobolectricTestRunner.class)
public class ScreensATest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    @Test
    public void callLogCalendarOpensYesterdaysEvents() throws Exception {
        // A call logged yesterday and not yet uploaded, as the call screens keep it.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        WorkPlan plan = new WorkPlan();
        plan.setEventKey("WP-LOCAL-1");
        plan.setMeetingDate(yesterday.toString());
        plan.setMeetingTypeId(1);
        plan.setEventType("PLANNED");
        plan.setStatus("HAPPENED");
        plan.setDoctorName("Amna Riaz");
        plan.setDoctorReferenceId("D-5009");
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);

        StubRun.drawer(home, 32);
        CallLogCalendar calendar = StubRun.next(home, CallLogCalendar.class);
        // The drawer hands the calendar the call events: yesterday's label is the happened call.
        List<DayDecorator> days = calendar.getIntent().getParcelableArrayListExtra("CallEvents");
        assertEquals(1, days.size());
        CalendarDay day = CalendarDay.from(yesterday.toDate());
        assertEquals(day, CalendarDay.from(days.get(0).getDate()));
        assertEquals(1, days.get(0).getEvents().size());
        assertEquals("Amna Riaz", days.get(0).getEvents().get(0).getName());
        assertEquals(calendar.getColor(R.color.colorPrimary), days.get(0).getEvents().get(0).getColor());
        MaterialCalendarView view = calendar.findViewById(R.id.material_calendar_view);
        // on the 1st, yesterday is on last month's page, a swipe back
        if (day.getMonth() != CalendarDay.today().getMonth()) view.goToPrevious();
        StubRun.settle(200);
        // Yesterday is an enabled day (the calendar ends today); a tap opens its happened calls.
        StubRun.tapShown(dayOf(view, day), String.valueOf(day.getDay()));
        // The day's list opens (its own toolbar under a theme without an action bar) with the call.
        TodayEventsList list = StubRun.next(calendar, TodayEventsList.class);
        assertEquals(yesterday.toString(), list.getIntent().getStringExtra("date"));
        assertEquals("HAPPENED", list.getIntent().getStringExtra("showEvents"));
        assertEquals(yesterday.toString("EEEE, dd MMMM yyyy"), ((TextView) list.findViewById(R.id.text_view_date)).getText().toString());
        StubRun.waitFor("the call", () -> StubRun.shows(list, "D-5009-Dr. Amna Riaz"));
    }

    @Test
    public void contentFilesOpenTheDownloadsFolder() {
        home.onNavigationItemSelected(new RoboMenuItem(41));
        ContentFiles files = StubRun.next(home, ContentFiles.class);
        shadowOf(files).clickMenuItem(R.id.action_open_folder);
        Intent opened = shadowOf(files).getNextStartedActivity();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, opened.getAction());
    }

    @Test
    public void directOrderAddsABlankFormPerTap() {
        home.onNavigationItemSelected(new RoboMenuItem(45));
        DirectOrderBooking booking = StubRun.next(home, DirectOrderBooking.class);
        StubRun.tapShown(booking.findViewById(R.id.fab), booking.getString(R.string.add_booking_form_label));
        StubRun.tapShown(booking.findViewById(R.id.fab), booking.getString(R.string.add_booking_form_label));
        assertEquals(2, ((LinearLayout) booking.findViewById(R.id.linear_layout)).getChildCount());
        assertTrue(StubRun.containsText(booking.findViewById(R.id.linear_layout), booking.getString(R.string.booking_form_label)));
    }

    @Test
    public void deviationsOfAPickedMonthAndTheirComplianceFilter() {
        StubRun.drawer(home, 58);
        Deviation deviation = StubRun.next(home, Deviation.class);
        pickMonth(deviation, 5, 2025);
        StubRun.waitFor("the deviations", () -> StubRun.shows(deviation, "Dr. Hina Raza"));
        assertTrue(StubRun.shows(deviation, "Dr. Amir Khan"));

        // All bands start ticked, as the list starts unfiltered; only the visits under 50 % compliance.
        assertTrue(((CheckBox) deviation.findViewById(R.id.check_box_good)).isChecked() && ((CheckBox) deviation.findViewById(R.id.check_box_bad)).isChecked());
        StubRun.tapShown(deviation.findViewById(R.id.check_box_good), ">= 90%");
        StubRun.tapShown(deviation.findViewById(R.id.check_box_normal), "50 - 89%");
        assertTrue(StubRun.shows(deviation, "Dr. Hina Raza"));
        assertFalse(StubRun.shows(deviation, "Dr. Amir Khan"));

        // A month without deviations shows none.
        pickMonth(deviation, 6, 2025);
        StubRun.waitFor("the empty month", () -> !StubRun.shows(deviation, "Dr. Hina Raza"));
    }

    /** The month picked in the deviation screen's month picker. */
    private static void pickMonth(Deviation deviation, int month, int year) {
        StubRun.tapShown(deviation.findViewById(R.id.edit_text_month), deviation.getString(R.string.month));
        StubRun.settle(200);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(month);
        wheels.get(1).setValue(year);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void collect(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) found.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
    }

    /** The calendar's tile of a day (the library's DayView, a CheckedTextView that knows its date). */
    private static View dayOf(View v, CalendarDay day) throws Exception {
        if (v instanceof CheckedTextView && v.isShown()) {
            Method date = v.getClass().getMethod("getDate");
            date.setAccessible(true);
            if (day.equals(date.invoke(v))) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = dayOf(((ViewGroup) v).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }
}
