package com.belrarix.mrep.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The drawer's Expense Approvals tree: an approver turns an employee's day down. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseApprovalsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        // the tree opens on Joda's current month; the seeds' pending days are of December 2026
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
    }

    @After
    public void tearDown() {
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    @Test
    public void anApproverRejectsADayWithAReason() {
        StubRun.drawer(home, 65);
        FrameActivity tree = StubRun.next(home, FrameActivity.class);
        RecyclerView list = tree.findViewById(R.id.multi_level_list_view);
        StubRun.waitFor("the employee", () -> { StubRun.shows(tree, ""); return StubRun.findText(list, "Omar Farooq") != null; });
        list.getChildAt(0).findViewById(R.id.down_arrow_image).performClick();
        StubRun.waitFor("his day", () -> { StubRun.shows(tree, ""); return list.getChildCount() > 1; });
        list.getChildAt(1).findViewById(R.id.check_box_select).performClick();
        StubRun.settle(300);
        tree.findViewById(R.id.button_reject).performClick();

        Dialog remarks = ShadowDialog.getLatestDialog();
        // A rejection without a comment stays in the dialog.
        StubRun.tapText(remarks.getWindow().getDecorView(), "Submit");
        assertEquals(tree.getString(R.string.input_cannot_blank),
                String.valueOf(((TextInputLayout) remarks.findViewById(R.id.text_input_layout_comments)).getError()));
        assertFalse(server.log.contains("POST expenses/save/approval"));
        ((EditText) remarks.findViewById(R.id.edit_text_comments)).setText("Miles too high");
        StubRun.settle(50); // the button takes one tap at a time
        StubRun.tapText(remarks.getWindow().getDecorView(), "Submit");

        StubRun.waitFor("the rejection", () -> server.log.contains("POST expenses/save/approval"));
        JsonObject day = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(0).getAsJsonObject();
        StubRun.waitFor("the day rejected", () -> "Rejected".equals(day.get("Status").getAsString()));
        assertEquals("Miles too high", day.get("ApprovalComments").getAsString());
    }
}
