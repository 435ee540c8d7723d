package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Mileage sheet: from Home's drawer for the representatives picked, and from the new expense form for the user. */
@RunWith(RobolectricTestRunner.class)
public class MileageSheetTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drawersSheetShowsThePickedTeamsTowns() throws Exception {
        StubRun.drawer(home, 36);
        MileageSheetFilter filter = StubRun.next(home, MileageSheetFilter.class);
        // No representative yet: the filter refuses.
        ReportsServer.refuses(filter, R.id.text_input_layout_representative, "Representative required!");

        // Sara ticked with her team in the hierarchy picker.
        ReportsServer.pickRepresentatives(filter, filter.findViewById(R.id.edit_text_representative), "Sara Malik");

        // Sara's base town and destinations; Omar's, outside her team, not.
        List<String> shown = ReportsServer.report(filter, MileageSheet.class, sheet -> sheet.mRecyclerView, "Kasur");
        assertTrue(shown.toString(), shown.contains("Lahore"));
        assertFalse(shown.toString(), shown.contains("Khanewal"));
    }

    @Test
    public void newExpensesMileageSheetShowsTheUsersTowns() {
        StubRun.drawer(home, 35);
        FrameActivity tracker = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the month's summary", () -> server.log.contains("GET expenses/summaryv3"));
        StubRun.settle(300);
        tracker.findViewById(R.id.fab).performClick();
        FrameActivity form = StubRun.next(tracker, FrameActivity.class);

        shadowOf(form).clickMenuItem(R.id.action_millage);
        MileageSheet sheet = StubRun.next(form, MileageSheet.class);
        StubRun.waitFor("the user's towns", () -> ReportsServer.texts(sheet.mRecyclerView).contains("Kasur"));
        assertTrue(ReportsServer.texts(sheet.mRecyclerView).contains("Lahore"));
    }
}
