package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.TeamSaleItemDetailActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The sale detail reports: a signed-in manager picks month, criteria and representatives; the report shows the server's sale. */
@RunWith(RobolectricTestRunner.class)
public class SaleDetailReportsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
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
        RepWiseSaleDetailFilter filter = ReportsServer.drawer(ReportsServer.signIn(), 10, RepWiseSaleDetailFilter.class);
        ReportsServer.tap(filter, R.id.edit_text_year, filter.getString(R.string.reports_year));
        StubRun.pick("2026-27");
        ReportsServer.tap(filter, R.id.edit_text_month, filter.getString(R.string.month));
        StubRun.pick("November");
        // No representative yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(filter.getString(R.string.representative_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_representative)).getError()));

        // Sara's whole team: Sara and Hamza.
        ReportsServer.pickRepresentatives(filter, ReportsServer.sized(filter, R.id.edit_text_representative, filter.getString(R.string.representative)), "Sara Malik");
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        BrandAndSkuSaleDetail detail = StubRun.next(filter, BrandAndSkuSaleDetail.class);
        // Both brands of November, one page each: Cardiol 200,000 of 250,000 and Neurex 20,000 of 40,000.
        StubRun.waitFor("both pages", () -> shown(detail).contains("Neurex"));
        assertTrue(shown(detail).toString(), shown(detail).contains("Cardiol"));
        assertEquals("220,000", total(detail, R.id.text_view_sale).getText().toString());
        assertEquals("290,000", total(detail, R.id.text_view_target).getText().toString());
        // The figures are named: in the strip under the list and in each brand's total row.
        View strip = (View) total(detail, R.id.text_view_sale).getParent().getParent();
        assertTrue(StubRun.findText(strip, detail.getString(R.string.target)).isShown() && StubRun.findText(strip, detail.getString(R.string.reports_sale)).isShown());
        assertTrue(total(detail, R.id.text_view_golm).getText().toString().startsWith("GOLM: "));
        assertEquals(2, java.util.Collections.frequency(ReportsServer.texts(detail.findViewById(R.id.recycler_view)), detail.getString(R.string.reports_sale)));
        // Cardiol's growth over last month and last year: 200,000 on 170,000 and 140,000.
        List<String> rows = ReportsServer.texts(detail.findViewById(R.id.recycler_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("17", "42")));
    }

    @Test
    public void teamWiseSaleTotalsTheTeamsMonth() {
        TeamWiseSaleDetailFilter filter = ReportsServer.drawer(ReportsServer.signIn(), 6, TeamWiseSaleDetailFilter.class);
        // The user's one team is taken by itself.
        StubRun.waitFor("the team", () -> "Cardio".equals(((TextView) filter.findViewById(R.id.edit_text_team_representative)).getText().toString()));
        ReportsServer.sized(filter, R.id.edit_text_team_representative, filter.getString(R.string.team));
        // No month yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(View.VISIBLE, filter.findViewById(R.id.text_view_error_month).getVisibility());
        ReportsServer.tap(filter, R.id.edit_text_year, filter.getString(R.string.reports_year));
        StubRun.pick("2026-27");
        ReportsServer.tap(filter, R.id.edit_text_month, filter.getString(R.string.month));
        StubRun.pick("November");
        ReportsServer.tap(filter, R.id.radio_button_value, filter.getString(R.string.value));
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        TeamSaleDetail detail = StubRun.next(filter, TeamSaleDetail.class);
        // Cardio's November sale by Sara and Hamza: 200,000 of 250,000; Neuro's Neurex is another team's.
        StubRun.waitFor("the team's sale", () -> shown(detail).contains("Cardio"));
        assertEquals("200,000", total(detail, R.id.text_view_sale).getText().toString());
        assertEquals("250,000", total(detail, R.id.text_view_target).getText().toString());
        assertTrue(StubRun.findText((View) total(detail, R.id.text_view_sale).getParent().getParent(), detail.getString(R.string.reports_sale)).isShown());
        // The team's growth over last month and last year: 200,000 on 170,000 and 140,000.
        assertTrue(shown(detail).toString(), shown(detail).containsAll(List.of("17%", "42%")));

        // The grand total strip tapped: the team's figures on their own screen.
        String achievement = total(detail, R.id.text_view_achievement).getText().toString();
        View strip = total(detail, R.id.text_view_sale);
        while (strip.getId() != R.id.linear_layout_root) strip = (View) strip.getParent();
        strip.performClick();
        TeamSaleItemDetailActivity figures = StubRun.next(detail, TeamSaleItemDetailActivity.class);
        StubRun.settle(100);
        assertTrue(StubRun.shows(figures, "200,000"));
        assertTrue(StubRun.shows(figures, "250,000"));
        assertTrue(achievement, StubRun.shows(figures, achievement));

        // Sorted by sale, the team stays listed.
        StubRun.tapShown(detail.findViewById(R.id.image_view_filter), detail.getString(R.string.filter));
        StubRun.pick(detail.getString(R.string.high_to_low_sale));
        StubRun.layOut(detail.getWindow().getDecorView());
        assertTrue(ReportsServer.texts(detail.findViewById(R.id.recycler_view)).toString(),
                ReportsServer.texts(detail.findViewById(R.id.recycler_view)).contains("Cardio"));

        // A sale with a share of a percent, 213,750 of 250,000: its achievement opens its figures too.
        server.post("dashboard/quantative/sale/teamWise", call -> StubServer.Reply.ok(Map.of("Response", StubServer.message("OK", null),
                "TeamWiseSales", JsonParser.parseString("[{TeamId: 1, TeamName: 'Cardio', SaleValue: 213750, TargetValue: 250000}]"))));
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        TeamSaleDetail share = StubRun.next(filter, TeamSaleDetail.class);
        StubRun.waitFor("the sale", () -> shown(share).contains("85.5%"));
        strip = total(share, R.id.text_view_sale);
        while (strip.getId() != R.id.linear_layout_root) strip = (View) strip.getParent();
        strip.performClick();
        StubRun.settle(100);
        assertTrue(StubRun.shows(StubRun.next(share, TeamSaleItemDetailActivity.class), "85.5%"));
    }
}
