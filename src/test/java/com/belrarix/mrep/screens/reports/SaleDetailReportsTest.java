package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The sale detail reports: a signed-in manager picks month, criteria and representatives; the report shows the server's sale. */
@RunWith(RobolectricTestRunner.class)
public class SaleDetailReportsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    private void signIn() {
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the synced fiscal years", () -> !AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "").isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> filter, String flag) {
        Intent intent = new Intent().setClassName("com.belrarix.mrep", filter.getName()).putExtra("Flag", flag);
        return Robolectric.buildActivity(filter, intent).setup().get();
    }

    /** A figure of the grand total strip below the rows (the rows reuse its ids). */
    private static TextView total(Activity a, int id) {
        ViewGroup screen = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.linear_layout_root) return screen.getChildAt(i).findViewById(id);
        }
        return null;
    }

    private static List<String> shown(Activity a) {
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    @Test
    public void repWiseBrandSaleTotalsThePickedRepsMonth() {
        signIn();
        RepWiseSaleDetailFilter filter = open(RepWiseSaleDetailFilter.class, "brand");
        filter.findViewById(R.id.edit_text_year).performClick();
        StubRun.pick("2026-27");
        filter.findViewById(R.id.edit_text_month).performClick();
        StubRun.pick("November");
        // No representative yet: the filter refuses.
        filter.findViewById(R.id.button_proceed).performClick();
        assertEquals(filter.getString(R.string.representative_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_representative)).getError()));

        ReportsServer.pickRepresentatives(filter, filter.findViewById(R.id.edit_text_representative),
                new SingleItem(1001, "Sara Malik"), new SingleItem(1101, "Hamza Iqbal"));
        filter.findViewById(R.id.button_proceed).performClick();

        BrandAndSkuSaleDetail detail = StubRun.next(filter, BrandAndSkuSaleDetail.class);
        // Both brands of November, one page each: Cardiol 200,000 of 250,000 and Neurex 20,000 of 40,000.
        StubRun.waitFor("both pages", () -> shown(detail).contains("Neurex"));
        assertTrue(shown(detail).toString(), shown(detail).contains("Cardiol"));
        assertEquals("220,000", total(detail, R.id.text_view_sale).getText().toString());
        assertEquals("290,000", total(detail, R.id.text_view_target).getText().toString());
    }

    @Test
    public void teamWiseBrandSaleOfAnAllTeamsUserTakesTheTeamTreesReps() {
        // Sara works for all teams: her teams come selected and her representatives from the territory tree.
        server.data.companyByCode("DEMO12").getAsJsonArray("Users").get(0).getAsJsonObject().addProperty("team_name", "All Teams");
        signIn();
        ActivityLauncher.openTeamWiseSaleDetailFilter(home, "brand");
        TeamWiseSaleDetailFilter filter = StubRun.next(home, TeamWiseSaleDetailFilter.class);
        StubRun.waitFor("the team", () -> "Cardio".equals(((TextView) filter.findViewById(R.id.edit_text_team_representative)).getText().toString()));
        filter.findViewById(R.id.edit_text_year).performClick();
        StubRun.pick("2026-27");
        filter.findViewById(R.id.edit_text_month).performClick();
        StubRun.pick("November");
        StubRun.waitFor("the territory tree", () -> org.robolectric.util.ReflectionHelpers.getField(filter, "treeView") != null);
        filter.findViewById(R.id.button_proceed).performClick();

        TeamSaleDetail detail = StubRun.next(filter, TeamSaleDetail.class);
        // Cardio's November sale by the tree's Sara and Hamza; Neuro's Neurex is not the team's.
        StubRun.waitFor("the team's sale", () -> shown(detail).contains("Cardiol"));
        assertFalse(shown(detail).toString(), shown(detail).contains("Neurex"));
        assertTrue(shown(detail).toString(), String.join(" ", shown(detail)).contains("Hamza Iqbal"));
        assertEquals("200,000", total(detail, R.id.text_view_sale).getText().toString());
    }
}
