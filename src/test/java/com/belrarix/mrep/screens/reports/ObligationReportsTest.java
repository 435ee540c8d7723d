package com.belrarix.mrep.screens.reports;

import static com.belrarix.mrep.screens.reports.ReportsServer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.reports.fragments.ObligationHistoryListFragment;
import com.belrarix.mrep.screens.reports.fragments.ObligationSaleDetailFragment;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Obligation sale history: month and year on the filter, the month's obligations, one's sale detail and chart. */
@RunWith(RobolectricTestRunner.class)
public class ObligationReportsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void historyListsTheMonthsObligationsAndChartsOnesSale() {
        FrameActivity frame = ReportsServer.drawer(ReportsServer.signIn(), 67, FrameActivity.class);
        // The filter needs no choice (month and year start at the current ones).

        ReportsServer.tap(frame, R.id.edit_text_year, frame.getString(R.string.reports_year));
        StubRun.pick("2023");
        ReportsServer.tap(frame, R.id.edit_text_month, frame.getString(R.string.month));
        StubRun.pick("November");
        ReportsServer.tap(frame, R.id.button_proceed, frame.getString(R.string.proceed));

        // November 2023: Sara's obligation on Dr. Amina Qureshi; October's and Omar's stay out.
        StubRun.waitFor("the month's obligations", () -> shown(frame).contains("D-5001 - Dr. Amina Qureshi"));
        assertFalse(shown(frame).toString(), shown(frame).contains("D-5002 - Dr. Bilal Ahmed"));

        ObligationHistoryListFragment history = (ObligationHistoryListFragment) frame.getSupportFragmentManager().findFragmentById(R.id.container);
        history.list.getChildAt(0).performClick();
        StubRun.waitFor("the sale detail", () -> frame.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ObligationSaleDetailFragment);
        ObligationSaleDetailFragment detail = (ObligationSaleDetailFragment) frame.getSupportFragmentManager().findFragmentById(R.id.container);
        StubRun.waitFor("the chart", () -> detail.mChart.getData() != null);
        assertTrue(shown(frame).toString(), shown(frame).contains("C-301 - Green Pharmacy"));
        // Green Pharmacy's September and October units of Cardiol 10mg, one point a month.
        List<Entry> points = detail.mChart.getData().getDataSets().get(0).getValues();
        assertEquals(2, points.size());
        assertEquals(40f, points.get(0).getY(), 0f);
        assertEquals(55f, points.get(1).getY(), 0f);
    }
}
