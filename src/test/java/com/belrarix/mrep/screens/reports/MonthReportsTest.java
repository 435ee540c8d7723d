package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.reports.fragments.BrickSaleFilterFragment;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import selection.SelectionState;
import selection.SelectionStore;
import stubserver.StubServer;

/** The reports a signed-in user opens from month filters (fiscal years from the first full sync). */
@RunWith(RobolectricTestRunner.class)
public class MonthReportsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the synced fiscal years", () -> !AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "").isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> shown(Activity a) {
        StubRun.shows(a, "");
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    /** Hands the picked representative back to the filter's 789 request, as the hierarchy picker does. */
    private static void pickRepresentative(Activity host, View field, SingleItem rep) {
        field.performClick();
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        ArrayList<SingleItem> picked = new ArrayList<>(List.of(rep));
        SelectionStore.INSTANCE.setSelection(new SelectionState(picked, picked, picked));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, picker.intent);
    }

    @Test
    public void brickWiseSaleOfTheDayRange() {
        Bundle brickWise = new Bundle();
        brickWise.putBoolean(BrickSaleFilterFragment.Companion.getKeyType(), true);
        ActivityLauncher.openFrameWithBundle(home, "Brick Wise Sale", BrickSaleFilterFragment.Companion.getTag(), brickWise);
        FrameActivity frame = StubRun.next(home, FrameActivity.class);
        // The user's one distributor and team are taken by themselves.
        StubRun.waitFor("the distributor", () -> shown(frame).contains("Lahore Pharma Distributors"));

        frame.findViewById(R.id.edit_text_year).performClick();
        StubRun.pick("2026-27");
        frame.findViewById(R.id.edit_text_month).performClick();
        StubRun.pick("November");
        // No representative yet: the filter refuses.
        frame.findViewById(R.id.button_proceed).performClick();
        assertEquals(frame.getString(R.string.Representative_required),
                String.valueOf(((TextInputLayout) frame.findViewById(R.id.text_input_layout_representative)).getError()));

        pickRepresentative(frame, frame.findViewById(R.id.edit_text_representative), new SingleItem(1001, "Sara Malik"));
        frame.findViewById(R.id.button_proceed).performClick();

        // Days 10-20 of November, per brick: Gulberg-1 and Model Town-2; the 25th's Johar Town stays out.
        StubRun.waitFor("the bricks' sale", () -> shown(frame).contains("Gulberg-1"));
        List<String> shown = shown(frame);
        assertTrue(shown.toString(), shown.contains("Model Town-2"));
        assertFalse(shown.toString(), shown.contains("Johar Town") || shown.contains("Green Pharmacy"));
    }

    @Test
    public void visitDeviationSplitsTheMonthsDoctors() {
        VisitDeviationFilter filter = Robolectric.buildActivity(VisitDeviationFilter.class).setup().get();
        // No month yet: the filter refuses.
        filter.findViewById(R.id.button_proceed).performClick();
        assertEquals(filter.getString(R.string.month_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_month)).getError()));

        filter.findViewById(R.id.edit_text_year).performClick();
        StubRun.pick("2026-27");
        filter.findViewById(R.id.edit_text_month).performClick();
        StubRun.pick("November");
        pickRepresentative(filter, filter.findViewById(R.id.edit_text_representative), new SingleItem(1001, "Sara Malik"));
        filter.findViewById(R.id.button_proceed).performClick();

        VisitDeviation deviation = StubRun.next(filter, VisitDeviation.class);
        // November: Dr. Amina Qureshi visited, Dr. Bilal Ahmed not; October's doctor and Omar's stay out.
        StubRun.waitFor("the month's doctors", () -> shown(deviation).toString().contains("Dr. Bilal Ahmed"));
        List<String> shown = shown(deviation);
        assertTrue(shown.toString(), shown.toString().contains("Dr. Amina Qureshi"));
        assertEquals("V: 1, NV: 1", String.valueOf(deviation.getSupportActionBar().getSubtitle()));
        assertFalse(shown.toString(), shown.toString().contains("Dr. Kamran Ali") || shown.toString().contains("Dr. Hina Raza"));
    }

    @Test
    public void expensesDetailListsTheDayRangesExpenses() {
        ExpensesDetailFilter filter = Robolectric.buildActivity(ExpensesDetailFilter.class).setup().get();
        filter.findViewById(R.id.edit_text_year).performClick();
        StubRun.pick("2026-27");
        filter.findViewById(R.id.edit_text_month).performClick();
        StubRun.pick("December");
        // No representative yet: the filter refuses.
        filter.findViewById(R.id.button_proceed).performClick();
        assertEquals(filter.getString(R.string.representative_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_representative)).getError()));
        pickRepresentative(filter, filter.findViewById(R.id.edit_text_representative), new SingleItem(1002, "Omar Farooq"));
        filter.findViewById(R.id.button_proceed).performClick();

        // Days 10-20 of December, every status: Omar's pending day in Kasur.
        FrameActivity frame = StubRun.next(filter, FrameActivity.class);
        StubRun.waitFor("the expenses", () -> shown(frame).contains("Kasur calls"));
    }
}
