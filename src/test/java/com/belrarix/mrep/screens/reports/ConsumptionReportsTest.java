package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Gift and sample consumption and the interaction history, for a signed-in manager. */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionReportsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> shown(Activity a) {
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    @Test
    public void giftConsumptionListsTheGiftsMovementsOfTheRep() {
        GiftAndGiveawaysConsumptionFilter filter = ReportsServer.drawer(ReportsServer.signIn(), 16, GiftAndGiveawaysConsumptionFilter.class);
        // No gift yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(filter.getString(R.string.gift_requird),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_gift)).getError()));

        StubRun.waitFor("the gifts", () -> filter.findViewById(R.id.edit_text_gift).hasOnClickListeners());
        ReportsServer.tap(filter, R.id.edit_text_gift, filter.getString(R.string.gift));
        StubRun.pick("Cardiol pen");
        ReportsServer.pickRepresentatives(filter, ReportsServer.sized(filter, R.id.edit_text_representative, filter.getString(R.string.representative)), "Sara Malik");
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        GiftAndGiveawaysConsumption report = StubRun.next(filter, GiftAndGiveawaysConsumption.class);
        // Sara's two movements of the pen; Omar's stays out.
        String thisMonth = LocalDate.now().withDayOfMonth(1).toString();
        StubRun.waitFor("the movements", () -> shown(report).contains(thisMonth));
        assertTrue(shown(report).toString(), shown(report).contains(LocalDate.now().withDayOfMonth(1).minusMonths(1).toString()));
        assertFalse(shown(report).toString(), String.join(" ", shown(report)).contains("Omar Farooq"));
        // Hamza's issue too: the representative filter keeps his alone.
        keepsHamzaAlone(report);
    }

    @Test
    public void sampleConsumptionListsThisMonthsMovementsOfTheProduct() {
        SampleConsumptionFilter filter = ReportsServer.drawer(ReportsServer.signIn(), 73, SampleConsumptionFilter.class);
        StubRun.waitFor("the products", () -> filter.findViewById(R.id.progress_bar_product).getVisibility() == View.GONE);
        ReportsServer.tap(filter, R.id.edit_text_product, filter.getString(R.string.product));
        StubRun.pick("Cardiol 10mg");
        // No representative yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(filter.getString(R.string.representative_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_representative)).getError()));
        ReportsServer.pickRepresentatives(filter, ReportsServer.sized(filter, R.id.edit_text_representative, filter.getString(R.string.representative)), "Sara Malik");
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        SampleConsumption report = StubRun.next(filter, SampleConsumption.class);
        // This month's issue to Dr. Amina Qureshi; last month's receipt stays out.
        StubRun.waitFor("the movements", () -> shown(report).contains(LocalDate.now().withDayOfMonth(1).toString()));
        assertFalse(shown(report).toString(), shown(report).contains(LocalDate.now().withDayOfMonth(1).minusMonths(1).toString()));
        // Hamza's issue too: the representative filter keeps his alone.
        keepsHamzaAlone(report);
    }

    @Test
    public void interactionHistoryListsTheTeamsCallsOnTheEventsDoctor() {
        // Today's plan on Bilal Ahmed at City Hospital, stored as the day's sync does; its hub opens his history.
        Home home = ReportsServer.signIn();
        WorkPlan plan = new WorkPlan();
        plan.setEventKey("WP-1001-9");
        plan.setMeetingDate(LocalDate.now().toString());
        plan.setMeetingTypeId(1);
        plan.setMeetingType("Doctor Call");
        plan.setEventType("PLANNED");
        plan.setStatus("NOT HAPPENED");
        plan.setDoctorName("Bilal Ahmed");
        plan.setDoctorLocationId(302);
        plan.setLocationName("City Hospital");
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
        TodayEventsList today = ReportsServer.drawer(home, 30, TodayEventsList.class);
        StubRun.waitFor("today's plan", () -> StubRun.shows(today, "City Hospital"));
        View row = StubRun.findText(today.getWindow().getDecorView(), "City Hospital");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        EventOperations hub = StubRun.next(today, EventOperations.class);
        hub.findViewById(R.id.btn_interaction_history).performClick();

        InteractionHistoryFilter filter = StubRun.next(hub, InteractionHistoryFilter.class);
        ReportsServer.tap(filter, R.id.edit_text_year, filter.getString(R.string.reports_year));
        StubRun.pick("2025-26");
        ReportsServer.tap(filter, R.id.edit_text_month, filter.getString(R.string.month));
        StubRun.pick("January");
        // No representative yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(filter.getString(R.string.representative_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_representative)).getError()));
        // Sara's whole team ticked: Sara and Hamza.
        ReportsServer.pickRepresentatives(filter, ReportsServer.sized(filter, R.id.edit_text_representative, filter.getString(R.string.representative)), "Sara Malik");
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        InteractionHistory history = StubRun.next(filter, InteractionHistory.class);
        // Sara's call of the 12th on Bilal Ahmed; her call on Amna Riaz the same day is another doctor's.
        StubRun.waitFor("the calls", () -> shown(history).contains("Dr. Bilal Ahmed @City Hospital"));
        assertFalse(shown(history).toString(), shown(history).contains("Dr. Amna Riaz @Riaz Clinic"));
        // The day's header holds its date only: the work plan's counts it never fills stay out of sight.
        assertFalse(history.findViewById(R.id.text_view_total_planned_calls).isShown());
        // Hamza's call on him of the 13th too: the representative filter keeps his day alone.
        assertTrue(shown(history).toString(), shown(history).contains("Tuesday, 13 January, 2026"));
        StubRun.tapShown(history.findViewById(R.id.image_view_employee_list), history.getString(R.string.choose_representative));
        StubRun.pick("Hamza Iqbal");
        StubRun.waitFor("Hamza's day alone", () -> !ReportsServer.shown(history).contains("Monday, 12 January, 2026"));
        assertTrue(ReportsServer.shown(history).toString(), ReportsServer.shown(history).contains("Tuesday, 13 January, 2026"));
    }

    /** The report's representative filter, tapped as shown, picks Hamza Iqbal: his issue stays, Sara Malik's go. */
    private static void keepsHamzaAlone(android.app.Activity report) {
        View list = report.findViewById(R.id.recycler_view);
        StubRun.waitFor("Hamza's issue", () -> String.join(" ", ReportsServer.texts(list)).contains("Hamza Iqbal"));
        StubRun.tapShown(report.findViewById(R.id.image_view_employee_list), report.getString(R.string.choose_representative));
        StubRun.pick("Hamza Iqbal");
        StubRun.waitFor("Hamza's alone", () -> !String.join(" ", ReportsServer.texts(list)).contains("Sara Malik"));
        assertTrue(ReportsServer.texts(list).toString(), String.join(" ", ReportsServer.texts(list)).contains("Hamza Iqbal"));
    }
}
