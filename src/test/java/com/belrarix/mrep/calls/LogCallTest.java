package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.belrarix.mrep.screens.DoctorsListDialog;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.FinishingEventLog;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.Persons;
import com.belrarix.mrep.serialize.Reasons;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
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

    /**
     * A chemist call's detailed product marked available with its quantity and sales duration, and an other-brand row
     * (brand, doctor picked from the doctors list, whose one location fills in, packs), and a second row cleared by its
     * Clear button once the rep says yes: the saved call carries them all, and only the first row.
     */
    @Test
    public void logsAChemistCallWithAvailabilityAndAnOtherBrand() throws Exception {
        Home home = CallRun.signIn();
        LogCallEvent log = CallRun.openTodaysLog(home, "WP-CHEMIST-1", 79, "Chemist Call");
        StubRun.settle(500);
        View detailing = CallRun.detailed(log, "Cardiol 10mg");
        StubRun.settle(100);
        assertTrue(StubRun.findText(detailing, log.getString(R.string.product_availability)).isShown()); // the Yes/No's word
        StubRun.tapShown(detailing.findViewById(R.id.radio_button_yes), "Yes");
        StubRun.shown(detailing.findViewById(R.id.edit_text_available_qty), log.getString(R.string.quantity_label));
        StubRun.type(log, R.id.edit_text_available_qty, "12");
        StubRun.tapShown(detailing.findViewById(R.id.radio_weekly), "Weekly");
        StubRun.tapShown(detailing.findViewById(R.id.btn_add_brands), "Add brand");
        View row = ((ViewGroup) detailing.findViewById(R.id.linear_layout_brands)).getChildAt(0);
        StubRun.shown(row.findViewById(R.id.edit_text_brand), log.getString(R.string.brand));
        StubRun.type(log, R.id.edit_text_brand, "Cardix");
        StubRun.settle(100);
        StubRun.tapShown(row.findViewById(R.id.edit_text_doctor), log.getString(R.string.doctor));
        ShadowActivity.IntentForResult request = shadowOf(log).getNextStartedActivityForResult();
        DoctorsListDialog doctors = Robolectric.buildActivity(DoctorsListDialog.class, request.intent).setup().get();
        StubRun.waitFor("the rep's doctors", () -> StubRun.shows(doctors, "D-5001"));
        View doctor = StubRun.findText(doctors.getWindow().getDecorView(), "D-5001");
        while (!doctor.hasOnClickListeners()) doctor = (View) doctor.getParent();
        doctor.performClick();
        shadowOf(log).receiveResult(request.intent, shadowOf(doctors).getResultCode(), shadowOf(doctors).getResultIntent());
        StubRun.shown(row.findViewById(R.id.edit_text_location), log.getString(R.string.location));
        assertEquals("City Heart Clinic", ((EditText) row.findViewById(R.id.edit_text_location)).getText().toString());
        StubRun.shown(row.findViewById(R.id.edit_text_packs), log.getString(R.string.number_packs));
        StubRun.type(log, R.id.edit_text_packs, "4");
        StubRun.tapShown(detailing.findViewById(R.id.btn_add_brands), "Add brand");
        ViewGroup brands = detailing.findViewById(R.id.linear_layout_brands);
        StubRun.settle(100);
        StubRun.tapShown(brands.getChildAt(1).findViewById(R.id.image_view_clear), log.getString(R.string.clear));
        StubRun.waitFor("the question", () -> log.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action) != null);
        log.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick(); // "Yes"
        assertEquals(1, brands.getChildCount());
        CallRun.tap(log.findViewById(R.id.edit_text_person));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        CallRun.tap(log.findViewById(R.id.btn_end_call));
        FinishingEventLog finish = StubRun.next(log, FinishingEventLog.class);
        CallRun.tap(finish.findViewById(R.id.btn_save));
        StubRun.waitFor("the end-call dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_follow_up) != null);

        CallLog saved = AppDb.getInstance().callLogDao().loadPendingCallLogs(null).get(0);
        assertTrue(saved.getContents().get(0).isAvailability());
        assertEquals(12, saved.getContents().get(0).getQuantity());
        assertEquals(1, saved.getOpenBrands().size());
        CallLog.BrandsItem brand = saved.getOpenBrands().get(0);
        assertEquals("Cardix", brand.getBrand());
        assertEquals(7001, brand.getLocationId()); // Dr. Amina Qureshi's City Heart Clinic
        assertEquals(4, brand.getNoPacks());
        assertEquals("2", brand.getSalesTrend());
    }
}
