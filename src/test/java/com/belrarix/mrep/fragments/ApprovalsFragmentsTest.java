package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The drawer's Activity Approvals: an approver turns a team member's doctor activity down. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalsFragmentsTest {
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
    public void anApproverRejectsATeamMembersActivityWithAReason() {
        StubRun.drawer(home, 39);
        FrameActivity approvals = StubRun.next(home, FrameActivity.class);
        RecyclerView list = approvals.findViewById(R.id.list);
        StubRun.waitFor("the pending activity", () -> StubRun.findText(list, "Clinic Setup") != null);
        list.getChildAt(0).performClick();
        FrameActivity detail = StubRun.next(approvals, FrameActivity.class);
        EditText doctor = detail.findViewById(R.id.edit_text_doctor_name);
        StubRun.waitFor("the activity", () -> doctor.getText().toString().endsWith("Dr. Bilal Ahmed"));

        detail.findViewById(R.id.button_reject).performClick();
        Dialog remarks = ShadowDialog.getLatestDialog();
        // A rejection without a reason stays in the dialog.
        StubRun.tapText(remarks.getWindow().getDecorView(), "Submit");
        assertEquals(detail.getString(R.string.input_cannot_blank),
                String.valueOf(((TextInputLayout) remarks.findViewById(R.id.text_input_layout_comments)).getError()));
        ((EditText) remarks.findViewById(R.id.edit_text_comments)).setText("Budget closed");
        StubRun.settle(50); // the button takes one tap at a time
        StubRun.tapText(remarks.getWindow().getDecorView(), "Submit");
        StubRun.waitFor("the rejection", detail::isFinishing);
        JsonObject activity = server.data.companyByCode("DEMO12").getAsJsonArray("DoctorActivities").get(1).getAsJsonObject();
        assertEquals("rejected", activity.get("Status").getAsString());
        assertEquals("Budget closed", activity.get("Comments").getAsString());
    }
}
