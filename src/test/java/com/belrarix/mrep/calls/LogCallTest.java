package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.Persons;
import com.belrarix.mrep.serialize.Reasons;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.StubServer;

/**
 * Home's "Today's Events": the rep opens today's planned visit, logs it from its hub as "Not Met" with
 * a reason, ends the call and is back on today's list with the visit done.
 */
@RunWith(RobolectricTestRunner.class)
public class LogCallTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CallRun.startCalls(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logsTodaysPlannedVisitAsNotMet() {
        Home home = CallRun.signIn();
        WorkPlan plan = CallRun.todaysPlan("WP-TODAY-1", 1, "Planned Visit", "Amna Riaz", "Riaz Clinic");
        plan.setDoctorReferenceId("D-2001");
        plan.setStartTime("10:00");
        plan.setEndTime("10:30");
        CallRun.seed(plan);
        CallRun.eventTypes("1", "Planned Visit", "6", "Not Met");
        Reasons.DataBean leave = new Reasons.DataBean();
        leave.setValue("3");
        leave.setName("Doctor on leave");
        new LookupDao().saveReasonLookUps(Collections.singletonList(leave));
        Persons.DataBean manager = new Persons.DataBean();
        manager.setEmployeeReferenceId("E2001");
        manager.setFullName("Nadia Khan");
        manager.setDesignation("Area Manager");
        AppDb.getInstance().getPersonDao().insertPersonRows(Collections.singletonList(manager));

        LogCallEvent log = CallRun.openLog(home, "Riaz Clinic");

        assertEquals("Planned Visit", ((EditText) log.findViewById(R.id.edit_text_event_type)).getText().toString());

        log.findViewById(R.id.edit_text_event_type).performClick();
        StubRun.pick("Not Met");
        StubRun.settle(100);
        log.findViewById(R.id.btn_end_call).performClick(); // no reason yet: refused on the screen
        assertEquals(log.getString(R.string.select_reason), String.valueOf(((TextInputLayout) log.findViewById(R.id.text_input_layout_reason)).getError()));
        assertNull(shadowOf(log).peekNextStartedActivity());
        StubRun.settle(100);
        log.findViewById(R.id.edit_text_reason).performClick();
        StubRun.pick("Doctor on leave");
        StubRun.settle(100);
        log.findViewById(R.id.edit_text_person).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        StubRun.settle(100);
        log.findViewById(R.id.btn_end_call).performClick();

        TodayEventsList after = StubRun.next(log, TodayEventsList.class);
        StubRun.waitFor("the visit done", () -> StubRun.shows(after, "HAPPENED"));
    }

    /** A chemist call's detailed product: an other-brand row added (its fields showing their words) and cleared by its Clear button, once the rep says yes. */
    @Test
    public void clearsAnOtherBrandRow() throws Exception {
        Home home = CallRun.signIn();
        CallRun.seed(CallRun.todaysPlan("WP-BRANDS-1", 79, "Chemist Call", "Amna Riaz", "Riaz Clinic"));
        CallRun.eventTypes("79", "Chemist Call");
        LogCallEvent log = CallRun.openLog(home, "Riaz Clinic");
        StubRun.settle(500);
        View detailing = CallRun.detailed(log, "Cardiol 10mg");
        StubRun.settle(100);
        StubRun.tapShown(detailing.findViewById(R.id.btn_add_brands), "Add brand");
        ViewGroup brands = detailing.findViewById(R.id.linear_layout_brands);
        assertEquals(1, brands.getChildCount());
        View row = brands.getChildAt(0);
        StubRun.shown(row.findViewById(R.id.edit_text_brand), log.getString(R.string.brand));
        StubRun.shown(row.findViewById(R.id.edit_text_doctor), log.getString(R.string.doctor));
        StubRun.shown(row.findViewById(R.id.edit_text_packs), log.getString(R.string.number_packs));

        StubRun.settle(100);
        StubRun.tapShown(row.findViewById(R.id.image_view_clear), log.getString(R.string.clear));
        StubRun.waitFor("the question", () -> log.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action) != null);
        log.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick(); // "Yes"
        assertEquals(0, brands.getChildCount());
    }
}
