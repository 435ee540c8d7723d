package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.TeamMemberOperations;
import com.belrarix.mrep.util.DateUtils;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The figures screens: the GDP card, a member's month KPI and a team sale's detail. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentsTest {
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

    /** Waits until the activity's window shows text. */
    static void waitForText(Activity screen, String text) {
        try {
            StubRun.waitFor(text, () -> texts(screen.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; on screen: " + texts(screen.getWindow().getDecorView()), e);
        }
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void gdpCardShowsTheScoreAndPoints() {
        home.findViewById(R.id.cardView).performClick();
        FrameActivity gdp = StubRun.next(home, FrameActivity.class);
        waitForText(gdp, "91%");
        String shown = texts(gdp.getWindow().getDecorView());
        assertTrue(shown, shown.contains(gdp.getString(R.string.gdp_score) + " 72"));
        assertTrue(shown, shown.contains("84%"));
        assertTrue(server.log.contains("GET gdpscheme/stats"));
        // The sale of 1,250,000 over five bars of 300,000 each: four full, the last 50,000 of its 300,000.
        ViewGroup bars = gdp.findViewById(R.id.sale_segment_container);
        StubRun.waitFor("the sale bars", () -> bars.getChildCount() == 5);
        List<Integer> filled = new ArrayList<>();
        for (int i = 0; i < 5; i++) filled.add(((ProgressBar) bars.getChildAt(i).findViewById(R.id.progress_view)).getProgress());
        assertEquals("[100, 100, 100, 100, 16]", filled.toString());
    }
    @Test
    public void monthKpiShowsThePickedMonthOfATeamMember() {
        TeamMemberOperations member = StubRun.teamMember(home, "Hamza Iqbal");
        StubRun.finger(StubRun.shown(member.findViewById(R.id.doctor_list2), member.getString(R.string.kpi)));
        FrameActivity kpi = StubRun.next(member, FrameActivity.class);
        waitForText(kpi, "E1101 - Hamza Iqbal");

        // The user picks November 2026 in the month picker.
        StubRun.tapShown(kpi.findViewById(R.id.text_view_date_value), "Month: " + DateUtils.formatMonthYear(DateTime.now()));
        pickMonth(10, 2026);
        waitForText(kpi, "940,000");
        String shown = texts(kpi.getWindow().getDecorView());
        // Each figure beside its word: the target, its achievement, the calls not happened and the doctor counts.
        assertTrue(shown, shown.contains(kpi.getString(R.string.total_target) + "\n1,000,000\n"));
        assertTrue(shown, shown.contains(kpi.getString(R.string.target_achievement) + "\n94%\n"));
        assertTrue(shown, shown.contains(kpi.getString(R.string.not_happened) + "\n12\n"));
        assertTrue(shown, shown.contains(kpi.getString(R.string.words_target_doctors) + "\n120\n" + kpi.getString(R.string.words_planned_doctors) + "\n115\n"
                + kpi.getString(R.string.words_covered_doctors) + "\n108\n" + kpi.getString(R.string.words_uncovered_doctors) + "\n12\n"));
        assertTrue(shown, shown.contains("157\n"));
        // The month's calls per day, absent days and field days, each under its own label.
        assertTrue(shown, shown.contains(kpi.getString(R.string.reports_kpi_calls_per_day) + "\n7\n" + kpi.getString(R.string.reports_kpi_absent_days) + "\n1\n"
                + kpi.getString(R.string.reports_kpi_field_days) + "\n22\n"));
        assertTrue(server.log.contains("GET dashboard/kpi"));
    }

    /** Sets the month picker on screen to month (0 for January) and year, and presses OK. */
    static void pickMonth(int month, int year) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        pickers(picker.getWindow().getDecorView()).get(0).setValue(month);
        pickers(picker.getWindow().getDecorView()).get(1).setValue(year);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // a dialog's button click reaches its listener through the main looper
        StubRun.settle(100);
    }

    private static List<NumberPicker> pickers(View v) {
        List<NumberPicker> out = new ArrayList<>();
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(pickers(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
