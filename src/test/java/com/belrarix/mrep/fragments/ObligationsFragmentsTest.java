package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.fragments.ObligationListFragment;
import com.belrarix.mrep.util.ActivityLauncher;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The obligations list: the user's own by month, and those waiting for his approval. */
@RunWith(RobolectricTestRunner.class)
public class ObligationsFragmentsTest {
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

    private FrameActivity open(boolean approvals) {
        ActivityLauncher.openObligationList(home, "Obligations", ObligationListFragment.Companion.getTAG(), approvals);
        return StubRun.next(home, FrameActivity.class);
    }

    private boolean hasObligation(String id) {
        for (JsonElement e : server.data.companyByCode("DEMO12").getAsJsonArray("Obligations")) {
            if (e.getAsJsonObject().has("ObligationId") && id.equals(e.getAsJsonObject().get("ObligationId").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void ownPendingObligationOfAPickedMonthIsDeleted() {
        FrameActivity screen = open(false);
        screen.findViewById(R.id.text_view_month).performClick();
        DashboardFragmentsTest.pickMonth(10, 2026);
        screen.findViewById(R.id.checkbox_pending).performClick();
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("the November obligation", () -> StubRun.findText(list, "D-601 - Dr. Saima Noor") != null);
        assertTrue(server.log.contains("GET obligation/summary"));

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        StubRun.waitFor("the deletion", () -> "Obligation deleted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(hasObligation("2"));
    }

    @Test
    public void approvalsListOthersPendingObligations() {
        FrameActivity screen = open(true);
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("the pending obligation", () -> StubRun.findText(list, "D-602 - Dr. Kashif Raza") != null);
        assertEquals(View.GONE, screen.findViewById(R.id.main_check).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
