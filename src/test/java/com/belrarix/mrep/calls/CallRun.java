package com.belrarix.mrep.calls;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.PromotionalContents;
import com.belrarix.mrep.screens.events.CreatePlannedEvent;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.screens.events.FinishingEventLog;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.belrarix.mrep.screens.events.PlannedDoctors;
import com.belrarix.mrep.screens.events.PlannedEventsList;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer;

/** What the call tests share: the stub server, the rep signed in, today's plans, Home's Work Plan and Today's Events. */
final class CallRun {
    private CallRun() {}

    /** The stub server, the device's clock taken from the network. */
    static StubServer start() throws Exception {
        StubServer server = StubRun.startServer();
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        return server;
    }

    /** The stub server with DEMO12's "Add Work Plan" on. */
    static StubServer startPlanning() throws Exception {
        StubServer server = start();
        JsonObject settings = server.data.companyByCode("DEMO12").getAsJsonObject("ValueSettings");
        settings.addProperty("EnableAddWorkPlan", true);
        settings.addProperty("AddWorkPlanMinVersion", 0);
        return server;
    }

    /** The stub server with GPS on; anywhere: radius mode 0, a call is taken wherever the rep stands. */
    static StubServer startCalls(boolean anywhere) throws Exception {
        StubServer server = start();
        if (anywhere) server.data.companyByCode("DEMO12").getAsJsonObject("ValueSettings").addProperty("PopUpRadiusRestriction", 0);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return server;
    }

    /** A plan of Amna Riaz at Riaz Clinic on the day, added to DEMO12's "WorkPlans" on the server (returned). */
    static JsonArray serverPlan(StubServer server, String key, int id, LocalDate day) {
        JsonArray plans = server.data.companyByCode("DEMO12").getAsJsonArray("WorkPlans");
        plans.add(JsonParser.parseString("{EventKey:'" + key + "',EventId:" + id + ",EmployeeId:1001,EmployeeReferenceId:'E1001',MeetingDate:'" + day
                + "',MeetingTypeId:1,MeetingType:'Doctor Call',EventType:'PLANNED',Status:'NOT HAPPENED',DoctorName:'Amna Riaz',"
                + "DoctorReferenceId:'D-2001',DoctorLocationId:301,LocationName:'Riaz Clinic',StartTime:'10:00',EndTime:'10:30',RowStatus:1}"));
        return plans;
    }

    static Home signIn() {
        return StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    /** The "Event Type" lookups as the sync stores them, from value, name pairs. */
    static void eventTypes(String... valuesAndNames) {
        List<EventType.DataBean> types = new ArrayList<>();
        for (int i = 0; i < valuesAndNames.length; i += 2) {
            EventType.DataBean t = new EventType.DataBean();
            t.setValue(valuesAndNames[i]);
            t.setName(valuesAndNames[i + 1]);
            types.add(t);
        }
        new LookupDao().saveLookUpsByCategory(types, "Event Type", true);
    }

    /** Today's planned, not yet happened event (doctor and place may be null). */
    static WorkPlan todaysPlan(String key, int typeId, String type, String doctor, String place) {
        WorkPlan plan = new WorkPlan();
        plan.setEventKey(key);
        plan.setMeetingDate(LocalDate.now().toString());
        plan.setMeetingTypeId(typeId);
        plan.setMeetingType(type);
        plan.setEventType("PLANNED");
        plan.setStatus("NOT HAPPENED");
        plan.setDoctorName(doctor);
        plan.setLocationName(place);
        return plan;
    }

    /** Stores the plan as the day's sync does, the rep standing at 31.52, 74.35. */
    static void seed(WorkPlan plan) {
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
        StubRun.fix(31.52, 74.35);
    }

    /** Today's Events opened from Home's drawer, once it lists the text, and the row showing it tapped. */
    static TodayEventsList openToday(Home home, String text) {
        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        StubRun.waitFor("today's " + text, () -> StubRun.shows(today, text));
        row(today.findViewById(R.id.recycler_view), text).performClick();
        return today;
    }

    /** Today's plan (key) of Amna Riaz at Riaz Clinic of the type, seeded with its event type and opened as openLog does. */
    static LogCallEvent openTodaysLog(Home home, String key, int typeId, String type) {
        seed(todaysPlan(key, typeId, type, "Amna Riaz", "Riaz Clinic"));
        eventTypes(String.valueOf(typeId), type);
        return openLog(home, "Riaz Clinic");
    }

    /** Today's event at the place opened and logged from its hub: the call log screen. */
    static LogCallEvent openLog(Home home, String place) {
        EventOperations hub = StubRun.next(openToday(home, place), EventOperations.class);
        hub.findViewById(R.id.btn_log_event).performClick();
        return StubRun.next(hub, LogCallEvent.class);
    }

    /** The met call ended from its log, its finishing screen saved and the end-call dialog closed: back on today's list. */
    static void endMetCall(LogCallEvent log) {
        StubRun.tapShown(log.findViewById(R.id.btn_end_call), log.getString(R.string.end_call));
        FinishingEventLog finish = StubRun.next(log, FinishingEventLog.class);
        StubRun.settle(100);
        StubRun.tapShown(finish.findViewById(R.id.btn_save), finish.getString(R.string.save));
        StubRun.waitFor("the end-call dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_follow_up) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.next(finish, TodayEventsList.class);
    }

    /** Home's Work Plan calendar. */
    static PlannedEventsCalendar calendar(Home home) {
        StubRun.drawer(home, 29);
        return StubRun.next(home, PlannedEventsCalendar.class);
    }

    /** The day tapped on the Work Plan calendar and a plan added from its list: the plan form. */
    static CreatePlannedEvent openPlanForm(Home home, LocalDate day) {
        PlannedEventsCalendar calendar = calendar(home);
        StubRun.shows(calendar, "");
        day(calendar.getWindow().getDecorView(), day).performClick();
        PlannedEventsList list = StubRun.next(calendar, PlannedEventsList.class);
        list.findViewById(R.id.fab).performClick();
        return StubRun.next(list, CreatePlannedEvent.class);
    }

    /** A morning planned visit to Dr. Bilal Ahmed saved from the day's plan form, once the form has closed. */
    static void planVisit(Home home, LocalDate day) {
        CreatePlannedEvent form = openPlanForm(home, day);
        tap(form.findViewById(R.id.edit_text_event_type));
        StubRun.pick("Planned Visit");
        tap(form.findViewById(R.id.edit_text_timings));
        StubRun.pick("Morning");
        tap(form.findViewById(R.id.edit_text_doctor));
        PlannedDoctors doctors = StubRun.next(form, PlannedDoctors.class);
        StubRun.waitFor("the rep's doctors", () -> StubRun.shows(doctors, "Dr. Bilal Ahmed"));
        row(doctors.findViewById(R.id.recycler_view), "Dr. Bilal Ahmed").findViewById(R.id.check_box_selection).performClick();
        shadowOf(doctors).clickMenuItem(R.id.proceed);
        shadowOf(form).receiveResult(doctors.getIntent(), Activity.RESULT_OK, shadowOf(doctors).getResultIntent());
        tap(form.findViewById(R.id.button_proceed));
        StubRun.waitFor("the form to close", form::isFinishing);
    }

    /** The calendar's shown cell of the date's day of month, or null. */
    static View day(View root, LocalDate date) {
        String text = String.valueOf(date.getDayOfMonth());
        return find(root, v -> v instanceof CheckedTextView && v.isShown() && text.equals(((CheckedTextView) v).getText().toString()));
    }

    /** The list's row (a direct child of the list) that shows the text. */
    static View row(View list, String text) {
        View row = StubRun.findText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** The first view under v that passes the test, or null. */
    static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The call log's first detailing row, added by its Add button, with the product picked. */
    static View detailed(LogCallEvent log, String product) {
        StubRun.tapShown(log.findViewById(R.id.button_add_detailing_products), log.getString(R.string.add));
        View detailing = ((ViewGroup) log.findViewById(R.id.linear_layout_detailing_products)).getChildAt(0);
        tap(detailing.findViewById(R.id.edit_text_product));
        StubRun.pick(product);
        return detailing;
    }

    /** The call's presentations (EDA), opened from its log, once the deck's thumbnail tapped there has started its viewer. */
    static PromotionalContents deckOpened(LogCallEvent log, String deck) {
        StubRun.tapShown(log.findViewById(R.id.button_eda_all), log.getString(R.string.eda));
        PromotionalContents contents = StubRun.next(log, PromotionalContents.class);
        StubRun.waitFor("the deck", () -> StubRun.shows(contents, deck));
        row(contents.findViewById(R.id.recycler_view), deck).findViewById(R.id.image_view_presentation_thumbnail).performClick();
        StubRun.waitFor("the viewer", () -> shadowOf(contents).peekNextStartedActivityForResult() != null);
        return contents;
    }

    static void tap(View v) {
        StubRun.settle(100); // a tap right after another is dropped (debounced)
        v.performClick();
    }

    /** Selects the day in the calendar's month, long-presses it and picks the item of its popup menu. */
    static void choose(PlannedEventsCalendar calendar, LocalDate date, String item) throws Exception {
        MaterialCalendarView view = calendar.findViewById(R.id.material_calendar_view);
        CalendarDay day = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        view.setCurrentDate(day);
        view.setSelectedDate(day);
        StubRun.settle(1000); // a day in another year loads that year's plans
        View cell = day(view, date);
        assertNotNull("day " + date, cell);
        int[] at = new int[2], me = new int[2];
        cell.getLocationOnScreen(at);
        view.getLocationOnScreen(me);
        float x = at[0] - me[0] + cell.getWidth() / 2f, y = at[1] - me[1] + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        StubRun.settle(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        ListView menu = popupList(item);
        assertNotNull("popup menu with " + item, menu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (StubRun.containsText(row, item)) {
                menu.performItemClick(row, i, menu.getAdapter().getItemId(i));
                break;
            }
        }
        StubRun.settle(500);
    }

    /** The list of the latest window (a popup's) that shows the item. */
    @SuppressWarnings("unchecked")
    private static ListView popupList(String item) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field f = global.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> roots = (List<View>) f.get(global.getMethod("getInstance").invoke(null));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View list = find(roots.get(i), v -> v instanceof ListView);
            if (list != null && StubRun.containsText(list, item)) return (ListView) list;
        }
        return null;
    }
}
