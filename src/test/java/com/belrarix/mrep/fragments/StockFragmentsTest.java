package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.fragments.SampleTackingListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The drawer's sample and gift stock, and the samples sent to the user (their tracking). */
@RunWith(RobolectricTestRunner.class)
public class StockFragmentsTest {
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

    private FrameActivity open(int id) {
        StubRun.drawer(home, id);
        return StubRun.next(home, FrameActivity.class);
    }

    @Test
    public void sampleAndGiftStockShowTheirBalances() throws Exception {
        FrameActivity samples = open(68);
        DashboardFragmentsTest.waitForText(samples, "Cardiol 10mg");
        assertTrue(DashboardFragmentsTest.texts(samples.findViewById(R.id.list)).contains("128"));
        // A reload the server refuses says why, rather than passing the list off as reloaded.
        server.get("products/sample/stock/position", call -> StubServer.Reply.ok(Map.of("Response", StubServer.message("FAILED", "Stock is being updated"))));
        StubRun.pullToRefresh(samples.findViewById(R.id.swipe));
        StubRun.waitFor("the refusal", () -> "Stock is being updated".equals(ShadowToast.getTextOfLatestToast()));

        FrameActivity gifts = open(69);
        DashboardFragmentsTest.waitForText(gifts, "Cardiol pen");
        assertTrue(DashboardFragmentsTest.texts(gifts.findViewById(R.id.list)).contains("65"));
    }

    /** Taps the row that holds the text view v. */
    private static void tapRow(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private String status(String consignment) {
        for (JsonElement e : server.data.root.getAsJsonObject("ReportLists").getAsJsonObject("demo").getAsJsonArray("SampleConsignments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ConsignmentNumber").getAsString().equals(consignment)) return c.get("Status").getAsString();
        }
        return null;
    }

    @Test
    public void aConsignmentInTransitIsRejectedWithAReason() {
        FrameActivity frame = open(70);
        StubRun.waitFor("the consignments", () -> StubRun.shows(frame, "Consignment: C-7001"));
        tapRow(StubRun.findText(frame.getWindow().getDecorView(), "Consignment: C-7001"));
        StubRun.waitFor("the consignment's products", () -> StubRun.shows(frame, "P-602 - Gastrin 20mg"));

        // A rejection needs a reason.
        frame.findViewById(R.id.button_delete_sample).performClick();
        assertEquals(frame.getString(R.string.reject_notes), String.valueOf(((TextView) frame.findViewById(R.id.notes_sample)).getError()));
        StubRun.type(frame, R.id.notes_sample, "Two strips broken");
        StubRun.settle(50); // the buttons take one tap at a time
        frame.findViewById(R.id.button_delete_sample).performClick();
        StubRun.waitFor("the rejection", () -> "REJECTED".equals(status("C-7001")));
        StubRun.waitFor("the list again", () -> frame.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SampleTackingListFragment);
    }

    private String giftStatus(int id) {
        for (JsonElement e : server.data.companyByCode("DEMO12").getAsJsonArray("GiftConsignments")) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) return e.getAsJsonObject().get("Status").getAsString();
        }
        return null;
    }

    @Test
    public void aPendingGiftIsConfirmedFromTheGiftsTracking() {
        FrameActivity frame = open(72);
        StubRun.waitFor("the gift", () -> StubRun.shows(frame, "Pending: 1"));
        tapRow(StubRun.findText(frame.findViewById(R.id.list), "Cardiol pen"));
        // the group opens on its consignments; the pending one can be acted on
        StubRun.waitFor("its consignments", () -> StubRun.shows(frame, frame.getString(R.string.total_unit_var, "20")));
        tapRow(StubRun.findText(frame.findViewById(R.id.list), frame.getString(R.string.total_unit_var, "20")));
        StubRun.waitFor("the gift's receipt", () -> frame.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.belrarix.mrep.screens.fragments.SampleTackingDetailFragment
                && frame.findViewById(R.id.button_save_sample).isShown());
        frame.findViewById(R.id.button_save_sample).performClick();
        StubRun.waitFor("the receipt", () -> "CONFIRMED".equals(giftStatus(9101)));
        assertEquals("PENDING", giftStatus(9201));
    }
}
