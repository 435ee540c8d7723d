package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.CreatePlannedEvent;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** Home's "Work Plan": a rep picks a day on the calendar, adds a late-arrival plan and it is kept for that day. */
@RunWith(RobolectricTestRunner.class)
public class PlanEventTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CallRun.startPlanning();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void plansALateArrivalForADay() {
        Home home = CallRun.signIn();
        CallRun.eventTypes("63", "Late / Half Day");

        LocalDate day = LocalDate.now().plusDays(1);
        CreatePlannedEvent form = CallRun.openPlanForm(home, day);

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
}
