package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.TeamMemberOperations;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Doctor-wise sale: from a planned visit's hub, the chemists near the doctor's place with their sale of a product. */
@RunWith(RobolectricTestRunner.class)
public class DoctorWiseSaleTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    @Test
    public void visitsDoctorWiseSaleListsTheNearChemistsSale() throws Exception {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        // Today's visit of Dr. Bilal Ahmed at Care Hospital (one of the synced doctors' places), as the day's sync stores it.
        WorkPlan plan = new WorkPlan();
        plan.setEventKey("WP-1001-9");
        plan.setMeetingDate(LocalDate.now().toString());
        plan.setMeetingTypeId(1);
        plan.setMeetingType("Planned Visit");
        plan.setEventType("PLANNED");
        plan.setStatus("NOT HAPPENED");
        plan.setDoctorName("Dr. Bilal Ahmed");
        plan.setDoctorReferenceId("D-5002");
        plan.setDoctorLocationId(7002);
        plan.setLocationName("Care Hospital");
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        StubRun.waitFor("today's visit", () -> StubRun.shows(today, "Care Hospital"));
        View row = StubRun.findText(today.findViewById(R.id.recycler_view), "Care Hospital");
        while (row.getParent() != today.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        row.performClick();
        EventOperations hub = StubRun.next(today, EventOperations.class);
        hub.findViewById(R.id.button_doctor_wise_sale).performClick();
        DoctorWiseSaleFilter filter = StubRun.next(hub, DoctorWiseSaleFilter.class);
        assertEquals("Dr. Bilal Ahmed @Care Hospital", ((EditText) filter.findViewById(R.id.edit_text_doctor)).getText().toString());

        // No product yet: the filter refuses.
        ReportsServer.refuses(filter, R.id.text_input_layout_product, filter.getString(R.string.product_required));

        StubRun.tapShown(filter.findViewById(R.id.edit_text_product), filter.getString(R.string.dws_product));
        StubRun.waitFor("the products", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        StubRun.pick("Cardiol 10mg");
        // The seeds' sales are of November 2026; days after today stay out of the picker.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
        pickDate(filter, R.id.edit_text_from_date, 2026, 11, 1);
        pickDate(filter, R.id.edit_text_to_date, 2026, 11, 30);
        StubRun.type(filter, R.id.edit_text_radius, "1000");
        // The refusal's error lines stay; the form scrolls to a whole Proceed.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        // Life Medicos, some 130 m away, sold 25; Green Pharmacy, some 4 km away, is outside the radius.
        DoctorWiseSale sale = StubRun.next(filter, DoctorWiseSale.class);
        StubRun.waitFor("the chemists", () -> ReportsServer.texts(sale.mRecyclerView).contains("Life Medicos"));
        List<String> shown = ReportsServer.texts(sale.mRecyclerView);
        assertTrue(shown.toString(), shown.contains("Quantity: 25") && shown.contains("Value (PKR): 6,250"));
        assertFalse(shown.toString(), shown.contains("Green Pharmacy"));
        // The screen's map fragment gets the report's helper, which shows it on each load (no Play services here, so
        // nothing is drawn).
        assertTrue(sale.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        View map = sale.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        map.setVisibility(View.GONE);
        StubRun.pullToRefresh(sale.findViewById(R.id.swipe_refresh_layout));
        StubRun.waitFor("the map shown again", () -> map.getVisibility() == View.VISIBLE);
    }

    @Test
    public void drawersDoctorWiseSaleOffersTheSyncedDoctorsPlaces() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.drawer(home, 2);
        DoctorWiseSaleFilter filter = StubRun.next(home, DoctorWiseSaleFilter.class);
        // Nothing chosen: refused, with an error line under each of the five fields.
        ReportsServer.refuses(filter, R.id.text_input_layout_doctor, filter.getString(R.string.doctor_required));
        StubRun.tapShown(filter.findViewById(R.id.edit_text_doctor), filter.getString(R.string.dws_doctor));
        StubRun.waitFor("the doctors", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        StubRun.pick("D-5002 - Dr. Bilal Ahmed");
        assertEquals("D-5002 - Dr. Bilal Ahmed @Care Hospital", ((EditText) filter.findViewById(R.id.edit_text_doctor)).getText().toString());
        // Proceed, under the error lines, is still reached whole.
        ReportsServer.sized(filter, R.id.button_proceed, filter.getString(R.string.proceed));
    }

    @Test
    public void teamMembersDoctorWiseSaleOffersTheMembersDoctorsPlaces() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        TeamMemberOperations member = StubRun.teamMember(home, "Hamza Iqbal");
        StubRun.settle(200);
        StubRun.tapShown(member.findViewById(R.id.sale_report), "Sale");
        DoctorWiseSaleFilter filter = StubRun.next(member, DoctorWiseSaleFilter.class);
        filter.findViewById(R.id.edit_text_doctor).performClick();
        StubRun.waitFor("the doctors", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Hamza Iqbal's territory (T-111) is mapped to Dr. Amina Qureshi's clinic only, not the user's Dr. Bilal Ahmed.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StubRun.layOut(picker);
        List<String> offered = ReportsServer.texts(picker);
        assertFalse(offered.toString(), offered.contains("D-5002 - Dr. Bilal Ahmed"));
        StubRun.pick("D-5001 - Dr. Amina Qureshi");
        assertEquals("D-5001 - Dr. Amina Qureshi @City Heart Clinic", ((EditText) filter.findViewById(R.id.edit_text_doctor)).getText().toString());
    }

    @Test
    public void aDatePickerOpenWhenTheScreenTurnsClosesAndOpensAgain() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.drawer(home, 2);
        ActivityController<DoctorWiseSaleFilter> screen = Robolectric.buildActivity(DoctorWiseSaleFilter.class, shadowOf(home).getNextStartedActivity()).setup();
        screen.get().findViewById(R.id.edit_text_from_date).performClick();
        StubRun.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        screen.recreate();
        pickDate(screen.get(), R.id.edit_text_from_date, 2024, 11, 1);
        assertEquals("01 Nov, 2024", ((EditText) screen.get().findViewById(R.id.edit_text_from_date)).getText().toString());
    }

    private static void pickDate(DoctorWiseSaleFilter filter, int field, int year, int month, int day) {
        filter.findViewById(field).performClick();
        StubRun.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.settle(100);
    }
}
