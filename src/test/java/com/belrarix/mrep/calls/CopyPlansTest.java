package com.belrarix.mrep.calls;

import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** Work Plan calendar: a day's plans copied (long press, Copy) and pasted onto a later day (long press, Paste). */
@RunWith(RobolectricTestRunner.class)
public class CopyPlansTest {
    private static final LocalDate FROM = LocalDate.now().plusDays(6), TO = FROM.plusDays(1);
    private StubServer server;
    private JsonArray plans;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        plans = server.data.companyByCode("DEMO12").getAsJsonArray("WorkPlans");
        plans.add(JsonParser.parseString("{EventKey:'WP-COPY-1',EventId:701,EmployeeId:1001,EmployeeReferenceId:'E1001',MeetingDate:'" + FROM
                + "',MeetingTypeId:1,MeetingType:'Doctor Call',EventType:'PLANNED',Status:'NOT HAPPENED',DoctorName:'Amna Riaz',"
                + "DoctorReferenceId:'D-2001',DoctorLocationId:301,LocationName:'Riaz Clinic',StartTime:'10:00',EndTime:'10:30',RowStatus:1}"));
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pastesADaysPlansOntoAnotherDay() throws Exception {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.drawer(home, 29);
        PlannedEventsCalendar calendar = StubRun.next(home, PlannedEventsCalendar.class);
        StubRun.waitFor("the year's plans", () -> server.log.contains("GET callevents/status"));
        StubRun.settle(1000);

        choose(calendar, FROM, "Copy");
        choose(calendar, TO, "Paste");

        StubRun.waitFor("the plan copied on the server", () -> {
            for (JsonElement p : plans) {
                if (p.getAsJsonObject().get("MeetingDate").getAsString().equals(TO.toString())
                        && p.getAsJsonObject().get("DoctorName").getAsString().equals("Amna Riaz")) return true;
            }
            return false;
        });
    }

    /** Selects the day in the calendar's month, long-presses it and picks the item of its popup menu. */
    private static void choose(PlannedEventsCalendar calendar, LocalDate date, String item) throws Exception {
        MaterialCalendarView view = calendar.findViewById(R.id.material_calendar_view);
        CalendarDay day = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        view.setCurrentDate(day);
        view.setSelectedDate(day);
        StubRun.settle(1000); // a day in another year loads that year's plans
        View cell = find(view, String.valueOf(date.getDayOfMonth()));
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

    @SuppressWarnings("unchecked")
    private static ListView popupList(String item) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = global.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> roots = (List<View>) f.get(instance);
        for (int i = roots.size() - 1; i >= 0; i--) {
            ListView list = findList(roots.get(i));
            if (list != null && StubRun.containsText(list, item)) return list;
        }
        return null;
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v instanceof CheckedTextView && v.isShown() && text.equals(((CheckedTextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
