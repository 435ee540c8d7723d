package com.belrarix.mrep.screens.reports;

import static com.belrarix.mrep.screens.reports.ReportsServer.shown;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.model.SingleItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Event detail: a done call tapped in the day's work plan shows what was logged on it. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {
    private ReportsServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new ReportsServer("E1001", "rep-pass-1");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void doneCallOfTheDayShowsItsLog() {
        // The day's work plan as an allowance day opens it: one day, one representative, every event type.
        ArrayList<SingleItem> sara = new ArrayList<>(List.of(new SingleItem(1001, "Sara Malik")));
        WorkPlanDetail plan = ReportsServer.open(caller -> WorkPlanDetail.open(caller, 1, 2026, 12, 12, "2026-01-12", sara, sara,
                new ArrayList<>(WorkPlanDetailFilter.allEventTypeItems())), WorkPlanDetail.class);
        StubRun.waitFor("the day's events", () -> shown(plan).contains("Bilal Ahmed @City Hospital"));

        // The planned call not yet done opens nothing; the done one opens its detail.
        View row = StubRun.findText(plan.getWindow().getDecorView(), "Amna Riaz @Riaz Clinic");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        row = StubRun.findText(plan.getWindow().getDecorView(), "Bilal Ahmed @City Hospital");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        EventDetail detail = StubRun.next(plan, EventDetail.class);
        StubRun.waitFor("the call's log", () -> shown(detail).contains("Bilal Ahmed"));
        List<String> shown = shown(detail);
        assertTrue(shown.toString(), shown.contains("Notes: Asked for trial packs"));
        assertTrue(shown.toString(), shown.contains("Happened at: Monday, January 12 2026, 11:05AM"));
        assertTrue(shown.toString(), shown.contains("1)  Cardiol pen - Qty: 2"));
        assertTrue(shown.toString(), shown.contains("1)  P-601 - Cardiol 10mg - Qty: 3"));
        assertTrue(shown.toString(), shown.contains("Cardiol launch deck") && shown.contains("5/6"));
    }
}
