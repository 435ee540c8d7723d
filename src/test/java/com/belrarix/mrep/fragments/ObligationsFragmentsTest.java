package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.fragments.ObligationListFragment;
import com.belrarix.mrep.util.ActivityLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void approvalsListOthersPendingObligations() {
        FrameActivity screen = open(true);
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("the pending obligation", () -> StubRun.findText(list, "D-602 - Dr. Kashif Raza") != null);
        assertEquals(View.GONE, screen.findViewById(R.id.main_check).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
