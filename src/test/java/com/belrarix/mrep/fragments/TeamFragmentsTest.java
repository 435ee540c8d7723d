package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.MyTeam;
import com.belrarix.mrep.screens.TeamMemberOperations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A manager's own member screen with his team tree. */
@RunWith(RobolectricTestRunner.class)
public class TeamFragmentsTest {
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
    public void memberOperationsShowTheProfileAndOpenTreeMembers() {
        StubRun.drawer(home, 25);
        MyTeam team = StubRun.next(home, MyTeam.class);
        ViewGroup tree = team.findViewById(R.id.swipe_refresh_layout);
        StubRun.waitFor("the tree", () -> StubRun.containsText(tree, "Sara Malik"));
        // the members the full sync keeps are what a tap looks up
        StubRun.waitFor("the synced members", () -> AppDb.getInstance().teamMemberDao().getTeamMemberById(1001).getEmployeeName() != null);
        StubRun.tapText(tree, "Sara Malik");
        TeamMemberOperations member = StubRun.next(team, TeamMemberOperations.class);
        String shown = DashboardFragmentsTest.texts(member.getWindow().getDecorView());
        assertTrue(shown, shown.contains("ID: E1001"));

        // The team tree under the profile opens a member's own screen on a tap.
        ViewGroup members = member.findViewById(R.id.list);
        StubRun.waitFor("the team tree", () -> StubRun.findText(members, "Sara Malik") != null);
        StubRun.tapText(members, "Sara Malik");
        TeamMemberOperations next = StubRun.next(member, TeamMemberOperations.class);
        DashboardFragmentsTest.waitForText(next, "Team: Cardio");
    }
}
