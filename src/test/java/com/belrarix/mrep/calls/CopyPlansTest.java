package com.belrarix.mrep.calls;

import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        server = CallRun.start();
        plans = CallRun.serverPlan(server, "WP-COPY-1", 701, FROM);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pastesADaysPlansOntoAnotherDay() throws Exception {
        PlannedEventsCalendar calendar = CallRun.calendar(CallRun.signIn());
        StubRun.waitFor("the year's plans", () -> server.log.contains("GET callevents/status"));
        StubRun.settle(1000);

        choose(calendar, FROM, "Copy");
        choose(calendar, TO, "Paste");

        StubRun.waitFor("the plan copied on the server", () -> plans.asList().stream().map(JsonObject.class::cast).anyMatch(p ->
                p.get("MeetingDate").getAsString().equals(TO.toString()) && p.get("DoctorName").getAsString().equals("Amna Riaz")));
    }

    /** Selects the day in the calendar's month, long-presses it and picks the item of its popup menu. */
    private static void choose(PlannedEventsCalendar calendar, LocalDate date, String item) throws Exception {
        MaterialCalendarView view = calendar.findViewById(R.id.material_calendar_view);
        CalendarDay day = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        view.setCurrentDate(day);
        view.setSelectedDate(day);
        StubRun.settle(1000); // a day in another year loads that year's plans
        View cell = CallRun.day(view, date);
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
            View list = CallRun.find(roots.get(i), v -> v instanceof ListView);
            if (list != null && StubRun.containsText(list, item)) return (ListView) list;
        }
        return null;
    }
}
