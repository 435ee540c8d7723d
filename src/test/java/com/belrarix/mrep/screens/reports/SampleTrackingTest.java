package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.fragments.SampleTackingDetailFragment;
import com.belrarix.mrep.screens.fragments.SampleTackingListFragment;
import com.google.gson.JsonElement;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Sample tracking: the consignments sent to the user, one's products, and its receipt sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class SampleTrackingTest {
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
        StubRun.shows(a, "");
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    private String status(String consignment) {
        for (JsonElement e : server.data.root.getAsJsonObject("ReportLists").getAsJsonObject("demo").getAsJsonArray("SampleConsignments")) {
            if (e.getAsJsonObject().get("ConsignmentNumber").getAsString().equals(consignment)) return e.getAsJsonObject().get("Status").getAsString();
        }
        return null;
    }

    @Test
    public void consignmentInTransitIsConfirmed() {
        FrameActivity frame = ReportsServer.drawer(ReportsServer.signIn(), 70, FrameActivity.class);
        // The user's consignments; Omar's stays out.
        StubRun.waitFor("the consignments", () -> shown(frame).contains("Consignment: C-7001"));
        assertTrue(shown(frame).toString(), shown(frame).contains("Consignment: C-6901"));
        assertFalse(shown(frame).toString(), shown(frame).contains("Consignment: C-7002"));

        View row = StubRun.findText(frame.getWindow().getDecorView(), "Consignment: C-7001");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        StubRun.waitFor("the consignment's products", () -> shown(frame).contains("P-602 - Gastrin 20mg"));
        assertTrue(frame.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SampleTackingDetailFragment);

        // A rejection needs a reason.
        frame.findViewById(R.id.button_delete_sample).performClick();
        assertEquals(frame.getString(R.string.reject_notes), String.valueOf(((TextView) frame.findViewById(R.id.notes_sample)).getError()));
        StubRun.settle(50); // the buttons take one tap at a time
        frame.findViewById(R.id.button_save_sample).performClick();
        StubRun.waitFor("the receipt", () -> "CONFIRMED".equals(status("C-7001")));
        StubRun.waitFor("the list again", () -> frame.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SampleTackingListFragment);
    }
}
