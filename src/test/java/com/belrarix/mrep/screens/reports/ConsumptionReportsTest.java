package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.screens.events.EventOperations;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Gift and sample consumption and the interaction history, for a signed-in manager. */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionReportsTest {
    private StubServer server;

    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = ReportsServer.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClassName("com.belrarix.mrep", screen.getName())).setup().get();
    }

    private static List<String> shown(Activity a) {
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    @Test
    public void giftConsumptionListsTheGiftsMovementsOfTheRep() {
        GiftAndGiveawaysConsumptionFilter filter = ReportsServer.drawer(home, 16, GiftAndGiveawaysConsumptionFilter.class);
        // No gift yet: the filter refuses.
        filter.findViewById(R.id.button_proceed).performClick();
        assertEquals(filter.getString(R.string.gift_requird),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_gift)).getError()));

        StubRun.waitFor("the gifts", () -> filter.findViewById(R.id.edit_text_gift).hasOnClickListeners());
        filter.findViewById(R.id.edit_text_gift).performClick();
        StubRun.pick("Cardiol pen");
        ReportsServer.pickRepresentatives(filter, filter.findViewById(R.id.edit_text_representative), "Sara Malik");
        filter.findViewById(R.id.button_proceed).performClick();

        GiftAndGiveawaysConsumption report = StubRun.next(filter, GiftAndGiveawaysConsumption.class);
        // Sara's two movements of the pen; Omar's stays out.
        String thisMonth = LocalDate.now().withDayOfMonth(1).toString();
        StubRun.waitFor("the movements", () -> shown(report).contains(thisMonth));
        assertTrue(shown(report).toString(), shown(report).contains(LocalDate.now().withDayOfMonth(1).minusMonths(1).toString()));
        assertFalse(shown(report).toString(), String.join(" ", shown(report)).contains("Omar Farooq"));
    }

    @Test
    public void sampleConsumptionListsThisMonthsMovementsOfTheProduct() {
        SampleConsumptionFilter filter = ReportsServer.drawer(home, 68, SampleConsumptionFilter.class);
        StubRun.waitFor("the products", () -> filter.findViewById(R.id.progress_bar_product).getVisibility() == View.GONE);
        filter.findViewById(R.id.edit_text_product).performClick();
        StubRun.pick("Cardiol 10mg");
        // No representative yet: the filter refuses.
        filter.findViewById(R.id.button_proceed).performClick();
        assertEquals(filter.getString(R.string.representative_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_representative)).getError()));
        ReportsServer.pickRepresentatives(filter, filter.findViewById(R.id.edit_text_representative), "Sara Malik");
        filter.findViewById(R.id.button_proceed).performClick();

        SampleConsumption report = StubRun.next(filter, SampleConsumption.class);
        // This month's issue to Dr. Amina Qureshi; last month's receipt stays out.
        StubRun.waitFor("the movements", () -> shown(report).contains(LocalDate.now().withDayOfMonth(1).toString()));
        assertFalse(shown(report).toString(), shown(report).contains(LocalDate.now().withDayOfMonth(1).minusMonths(1).toString()));
    }

    @Test
    public void interactionHistoryListsTheRepsCallsOnTheEventsDoctor() {
        WorkPlan plan = new WorkPlan();
        plan.setEventKey("WP-1001-2");
        plan.setMeetingDate("2026-01-12");
        plan.setMeetingTypeId(1);
        plan.setEventType("PLANNED");
        plan.setDoctorName("Bilal Ahmed");
        plan.setDoctorLocationId(302);
        plan.setLocationName("City Hospital");
        EventOperations hub = open(EventOperations.class, new Intent().putExtra("workPlan", plan).putExtra("date", "2026-01-12"));
        hub.findViewById(R.id.btn_interaction_history).performClick();

        InteractionHistoryFilter filter = StubRun.next(hub, InteractionHistoryFilter.class);
        filter.findViewById(R.id.edit_text_year).performClick();
        StubRun.pick("2025-26");
        filter.findViewById(R.id.edit_text_month).performClick();
        StubRun.pick("January");
        // Sara's whole team ticked: Sara and Hamza.
        ReportsServer.pickRepresentatives(filter, filter.findViewById(R.id.edit_text_representative), "Sara Malik");
        filter.findViewById(R.id.button_proceed).performClick();

        InteractionHistory history = StubRun.next(filter, InteractionHistory.class);
        // Sara's call of the 12th on Bilal Ahmed; her call on Amna Riaz the same day is another doctor's.
        StubRun.waitFor("the calls", () -> shown(history).contains("Dr. Bilal Ahmed @City Hospital"));
        assertFalse(shown(history).toString(), shown(history).contains("Dr. Amna Riaz @Riaz Clinic"));
    }
}
