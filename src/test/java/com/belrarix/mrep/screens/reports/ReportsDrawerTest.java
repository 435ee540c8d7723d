package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The report jobs in Home's drawer, each opened as a signed-in user opens it and shown from the stub server's data. */
@RunWith(RobolectricTestRunner.class)
public class ReportsDrawerTest {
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

    private <T extends Activity> T open(int menuId, Class<T> screen) {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(menuId));
        return StubRun.next(home, screen);
    }

    private static List<String> shown(Activity a) {
        View root = a.getWindow().getDecorView();
        return ReportsServer.texts(root);
    }

    @Test
    public void accountDetailsListTheMonthsPayments() {
        FrameActivity frame = open(33, FrameActivity.class);
        StubRun.waitFor("the account rows", () -> shown(frame).contains("Activity Fund"));
        assertTrue(shown(frame).toString(), shown(frame).contains("Rs. 15,000"));
    }

    @Test
    public void dailySaleTrendShowsTheTeamsSale() {
        FrameActivity frame = open(63, FrameActivity.class);
        StubRun.waitFor("the team's trend", () -> shown(frame).contains("Cardio"));
        List<String> shown = shown(frame);
        assertTrue(shown.toString(), shown.contains("85000") && shown.contains("42.7%"));
    }
}
