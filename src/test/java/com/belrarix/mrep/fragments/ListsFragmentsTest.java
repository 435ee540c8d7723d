package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.StubServer;

/** Lists reached from Home's drawer that reload on a pull. */
@RunWith(RobolectricTestRunner.class)
public class ListsFragmentsTest {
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
    public void pendingSuggestionsAreNotRepeatedOnReload() throws Exception {
        StubRun.drawer(home, 23);
        FrameActivity screen = StubRun.next(home, FrameActivity.class);
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("the suggestions", () -> StubRun.findText(list, "Dr. Kamran Ali") != null);
        int rows = list.getAdapter().getItemCount();

        StubRun.pullToRefresh(screen.findViewById(R.id.swipe));
        StubRun.settle(200);
        StubRun.waitFor("the reload", () -> !((SwipeRefreshLayout) screen.findViewById(R.id.swipe)).isRefreshing());
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(2, server.log.stream().filter("GET doctors/getPendingDoctorAndLocation"::equals).count());
    }
}
