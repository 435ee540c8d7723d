package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.CreatePlannedEvent;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.belrarix.mrep.screens.events.PlannedEventsList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** Home's "Work Plan": a rep picks a day on the calendar, adds a late-arrival plan and it is kept for that day. */
@RunWith(RobolectricTestRunner.class)
public class PlanEventTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        JsonObject settings = server.data.companyByCode("DEMO12").getAsJsonObject("ValueSettings");
        settings.addProperty("EnableAddWorkPlan", true);
        settings.addProperty("AddWorkPlanMinVersion", 0);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void plansALateArrivalForADay() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        EventType.DataBean late = new EventType.DataBean();
        late.setValue("63");
        late.setName("Late / Half Day");
        new LookupDao().saveLookUpsByCategory(Collections.singletonList(late), "Event Type", true);

        StubRun.drawer(home, 29);
        PlannedEventsCalendar calendar = StubRun.next(home, PlannedEventsCalendar.class);
        LocalDate day = LocalDate.now().plusDays(1);
        StubRun.shows(calendar, "");
        dayView(calendar.getWindow().getDecorView(), String.valueOf(day.getDayOfMonth())).performClick();
        PlannedEventsList list = StubRun.next(calendar, PlannedEventsList.class);
        list.findViewById(R.id.fab).performClick();
        CreatePlannedEvent form = StubRun.next(list, CreatePlannedEvent.class);

        form.findViewById(R.id.button_proceed).performClick(); // no event type yet: refused on the screen
        assertEquals(form.getString(R.string.event_type_required), String.valueOf(((TextInputLayout) form.findViewById(R.id.text_input_layout_event_type)).getError()));
        StubRun.settle(100);
        form.findViewById(R.id.edit_text_event_type).performClick();
        StubRun.pick("Late / Half Day");
        setTime(form, R.id.edit_text_time_From, 9);
        setTime(form, R.id.edit_text_time_to, 11);
        StubRun.type(form, R.id.edit_text_notes, "Clinic opens late");
        StubRun.settle(100);
        form.findViewById(R.id.button_proceed).performClick();

        StubRun.waitFor("the form to close", form::isFinishing);
        List<WorkPlan> plans = (List) AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(day.toString(), true);
        assertEquals(1, plans.size());
        assertEquals(63, plans.get(0).getMeetingTypeId());
        assertEquals("Clinic opens late", plans.get(0).getDescription());
    }

    private static void setTime(CreatePlannedEvent form, int field, int hour) {
        StubRun.settle(100); // a tap right after another is dropped (debounced)
        form.findViewById(field).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View dayView(View v, String text) {
        if (v instanceof CheckedTextView && v.isShown() && text.equals(((CheckedTextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = dayView(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
