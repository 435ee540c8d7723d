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
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.EventFilterBinding;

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

    /** The figure's label, the view before it, reads its word; both are shown. */
    private static void worded(Activity a, int figure, String word) {
        View v = a.findViewById(figure);
        ViewGroup row = (ViewGroup) v.getParent();
        TextView label = (TextView) row.getChildAt(row.indexOfChild(v) - 1);
        assertTrue(word, v.isShown() && label.isShown() && word.equals(label.getText().toString()));
    }

    /** Home's first full sync stores the fiscal years the month filters list. */
    private static void syncedFiscalYears() {
        StubRun.waitFor("the synced fiscal years", () -> !AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "").isEmpty());
    }

    @Test
    public void callKpiCountsTheMonthsCallsInTheDayRange() {
        syncedFiscalYears();
        CallKpiFilter filter = open(8, CallKpiFilter.class);
        EventFilterBinding f = filter.binding.content.filter;
        // No month yet: the filter refuses.
        f.buttonProceed.performClick();
        assertEquals(filter.getString(R.string.month_required), String.valueOf(f.textInputLayoutMonth.getError()));

        f.editTextYear.performClick();
        StubRun.pick("2026-27");
        f.editTextMonth.performClick();
        StubRun.pick("November");
        // Sara's whole team ticked: the field names them all.
        ReportsServer.pickRepresentatives(filter, f.editTextRepresentative, "Sara Malik");
        assertEquals("Sara Malik, Hamza Iqbal", f.editTextRepresentative.getText().toString());
        f.buttonProceed.performClick();

        CallKpi kpi = StubRun.next(filter, CallKpi.class);
        // Days 10-20 of November: Sara's two planned calls, one of them done.
        StubRun.waitFor("the KPIs", () -> shown(kpi).contains("MTD: 2"));
        assertTrue(shown(kpi).toString(), shown(kpi).contains("MTD: 1"));
        assertTrue(shown(kpi).toString(), shown(kpi).contains("November, 2026 (10 to 20)"));

        // Two representatives: their picker's icon is shown. A tap on the EDA label opens the EDA views per brand.
        ReportsServer.sized(kpi, R.id.image_view_employee_list, kpi.getString(R.string.reports_representatives));
        // A reload from that picker which the server refuses keeps the KPIs shown, and the details behind them.
        server.get("reports/call/kpi", call -> StubServer.Reply.ok(Map.of("Response", StubServer.message("Service unavailable", null))));
        StubRun.tapShown(kpi.findViewById(R.id.image_view_employee_list), kpi.getString(R.string.reports_representatives));
        StubRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), kpi.getString(android.R.string.ok));
        StubRun.waitFor("the refusal", () -> "Service unavailable".equals(ShadowToast.getTextOfLatestToast()));
        StubRun.finger(ReportsServer.sized(kpi, R.id.text_view_total_eda_viewed_label, kpi.getString(R.string.eda_viewed)));
        EdaDetail eda = StubRun.next(kpi, EdaDetail.class);
        StubRun.waitFor("the brands", () -> shown(eda).contains("Cardiol"));
        worded(eda, R.id.text_view_today_eda_value, "Viewed today");
        worded(eda, R.id.text_view_mtd_eda_value, "Viewed this month");
        worded(eda, R.id.text_view_daily_average_eda_value, "Average viewed per day");
    }

    @Test
    public void workPlanDetailListsTheDaysEvents() {
        syncedFiscalYears();
        WorkPlanDetailFilter filter = open(9, WorkPlanDetailFilter.class);
        ReportsServer.sized(filter, R.id.edit_text_event_type, filter.getString(R.string.event_type));
        // No month yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(filter.getString(R.string.month_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_month)).getError()));

        ReportsServer.tap(filter, R.id.edit_text_year, filter.getString(R.string.reports_year));
        StubRun.pick("2025-26");
        ReportsServer.tap(filter, R.id.edit_text_month, filter.getString(R.string.month));
        StubRun.pick("January");
        ReportsServer.pickRepresentatives(filter, ReportsServer.sized(filter, R.id.edit_text_representative, filter.getString(R.string.representative)), "Sara Malik");
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        WorkPlanDetail detail = StubRun.next(filter, WorkPlanDetail.class);
        // Days 10-20 of January: Sara's events of the 12th, of every event type.
        StubRun.waitFor("the day's events", () -> shown(detail).contains("Amna Riaz @Riaz Clinic"));
        List<String> shown = shown(detail);
        assertTrue(shown.toString(), shown.contains("Monday, 12 January, 2026") && shown.contains("Rep. Sara Malik"));
        // The day's counts, each under its name.
        worded(detail, R.id.text_view_total_planned_calls, "Total planned");
        worded(detail, R.id.text_view_planned_calls_done, "Planned done");
        worded(detail, R.id.text_view_unplanned_calls_done, "Unplanned done");
        worded(detail, R.id.text_view_not_happened_calls, "Not happened");
        worded(detail, R.id.text_view_total_calls_done, "Total done");
        StubRun.tapShown(detail.findViewById(R.id.action_sort_ascending), detail.getString(R.string.sort_ascending_descending));

        // Reversed, Hamza's call of the 13th comes first: the representative filter keeps his day alone.
        StubRun.waitFor("the 13th first", () -> shown(detail).contains("Tuesday, 13 January, 2026"));
        StubRun.tapShown(detail.findViewById(R.id.image_view_employee_list), detail.getString(R.string.choose_representative));
        StubRun.pick("Hamza Iqbal");
        StubRun.waitFor("Hamza's day alone", () -> !shown(detail).contains("Monday, 12 January, 2026"));
        assertTrue(shown(detail).toString(), shown(detail).contains("Tuesday, 13 January, 2026"));
        // The filter removed, the designation filter keeps the Medical Rep's (Sara's) day alone.
        StubRun.tapShown(detail.findViewById(R.id.action_sort_ascending), detail.getString(R.string.remove_filter));
        StubRun.tapShown(detail.findViewById(R.id.image_view_designation_list), detail.getString(R.string.choose_designation));
        StubRun.pick("Medical Rep");
        StubRun.waitFor("Sara's day alone", () -> !shown(detail).contains("Tuesday, 13 January, 2026"));
        assertTrue(shown(detail).toString(), shown(detail).contains("Monday, 12 January, 2026"));
    }
}
