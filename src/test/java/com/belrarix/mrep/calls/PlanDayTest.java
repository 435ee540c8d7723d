package com.belrarix.mrep.calls;

import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.BrickEventsCalendar;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.belrarix.mrep.screens.events.PlannedEventsList;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.function.Predicate;

import stubserver.StubServer;

/** Work Plan: a day's plans, ticked all at once in the day list and deleted on the server; the bricks of a day. */
@RunWith(RobolectricTestRunner.class)
public class PlanDayTest {
    private static final LocalDate DAY = LocalDate.now().plusDays(4);
    private StubServer server;
    private JsonArray plans;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        plans = server.data.companyByCode("DEMO12").getAsJsonArray("WorkPlans");
        plans.add(JsonParser.parseString("{EventKey:'WP-DAY-1',EventId:601,EmployeeId:1001,EmployeeReferenceId:'E1001',MeetingDate:'" + DAY
                + "',MeetingTypeId:1,MeetingType:'Doctor Call',EventType:'PLANNED',Status:'NOT HAPPENED',DoctorName:'Amna Riaz',"
                + "DoctorReferenceId:'D-2001',DoctorLocationId:301,LocationName:'Riaz Clinic',StartTime:'10:00',EndTime:'10:30',RowStatus:1}"));
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deletesTheDaysPlans() {
        PlannedEventsCalendar calendar = openCalendar();
        day(calendar, DAY).performClick();
        PlannedEventsList list = StubRun.next(calendar, PlannedEventsList.class);
        StubRun.waitFor("the day's plan", () -> StubRun.shows(list, "Riaz Clinic"));
        shadowOf(list).clickMenuItem(R.id.select_all);
        shadowOf(list).clickMenuItem(R.id.delete);

        StubRun.waitFor("the plan gone from the server", () -> !plans.toString().contains("WP-DAY-1"));
    }

    @Test
    public void showsTheBricksVisitedOnADay() {
        server.data.companyByCode("DEMO12").add("BrickVisits", JsonParser.parseString("[{EmployeeId:1001,MeetingDate:'" + DAY
                + "',Bricks:[{BrickName:'Gulberg-1',Status:'HAPPENED'}]}]"));
        PlannedEventsCalendar calendar = openCalendar();
        shadowOf(calendar).clickMenuItem(R.id.action_bricks_view);
        BrickEventsCalendar bricks = StubRun.next(calendar, BrickEventsCalendar.class);
        StubRun.waitFor("the year's bricks", () -> server.log.contains("GET callevents/status/brick")
                && ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        StubRun.settle(500); // parsed in the background
        StubRun.shows(bricks, "");
        day(bricks, DAY).performClick();

        StubRun.waitFor("the day's bricks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StubRun.containsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gulberg-1"));
    }

    private PlannedEventsCalendar openCalendar() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.drawer(home, 29);
        PlannedEventsCalendar calendar = StubRun.next(home, PlannedEventsCalendar.class);
        StubRun.settle(500);
        StubRun.shows(calendar, "");
        return calendar;
    }

    private static View day(android.app.Activity calendar, LocalDate date) {
        String text = String.valueOf(date.getDayOfMonth());
        return find(calendar.getWindow().getDecorView(), v -> v instanceof CheckedTextView && v.isShown() && text.equals(((CheckedTextView) v).getText().toString()));
    }

    private static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
