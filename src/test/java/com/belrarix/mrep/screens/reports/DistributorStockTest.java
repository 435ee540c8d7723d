package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Distributor stock: the filter takes the user's distributor and team, the report lists their stock by brand. */
@RunWith(RobolectricTestRunner.class)
public class DistributorStockTest {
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
    public void stockOfTheUsersDistributor() throws Exception {
        DistributorStockFilter filter = ReportsServer.drawer(ReportsServer.signIn(), 14, DistributorStockFilter.class);
        // The user has one distributor and one team; the filter takes them by itself.
        EditText distributor = filter.findViewById(R.id.edit_text_distributor);
        StubRun.waitFor("the distributor", () -> distributor.getText().length() > 0);
        assertEquals("Lahore Pharma Distributors", distributor.getText().toString());

        // No date: the filter refuses.
        EditText date = filter.findViewById(R.id.edit_text_date);
        String today = date.getText().toString();
        date.setText("");
        ReportsServer.refuses(filter, R.id.text_input_layout_date, filter.getString(R.string.error_msg_date));
        date.setText(today);

        List<String> shown = ReportsServer.report(filter, DistributorStock.class, stock -> stock.mRecyclerView, "P-11 - Cardiol 10mg");
        assertTrue(shown.toString(), shown.contains("Cardiol"));
        assertTrue(shown.toString(), shown.contains("P-12 - Cardiol 20mg"));
        // Another distributor's stock stays out.
        assertFalse(shown.toString(), shown.toString().contains("Neurex"));
    }
}
