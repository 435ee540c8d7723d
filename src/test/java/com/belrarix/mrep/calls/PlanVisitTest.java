package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;


import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.serialize.WorkPlan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** Work Plan: a planned visit to a doctor picked from the rep's doctors. */
@RunWith(RobolectricTestRunner.class)
public class PlanVisitTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CallRun.startPlanning();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void plansAVisitToAPickedDoctor() {
        Home home = CallRun.signIn();
        CallRun.eventTypes("1", "Planned Visit");

        LocalDate day = LocalDate.now().plusDays(2);
        CallRun.planVisit(home, day);
        List<WorkPlan> plans = (List) AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(day.toString(), true);
        assertEquals(1, plans.size());
        assertEquals("D-5002", plans.get(0).getDoctorReferenceId());
    }
}
