package com.belrarix.mrep.screensa;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.MarkAttendance;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

/** Marking attendance at a contact point, from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    @Test
    public void attendanceAtAPickedContactPointIsStored() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the contact points", () -> !AppDb.getInstance().contactPointDao().getAllContactPointModels().isEmpty());
        home.onNavigationItemSelected(new RoboMenuItem(31));
        MarkAttendance attendance = StubRun.next(home, MarkAttendance.class);
        StubRun.fix(31.5497, 74.3436);
        StubRun.settle(500);

        // Confirming without a contact point is refused on the screen.
        attendance.findViewById(R.id.button_confirm).performClick();
        TextInputLayout cp = attendance.findViewById(R.id.text_input_layout_contact_point);
        assertEquals(attendance.getString(R.string.cp_required), String.valueOf(cp.getError()));

        // Absent asks the leave type and reason, each with its word.
        StubRun.tapShown(StubRun.findText(attendance.findViewById(R.id.dynamic_drawable_group), attendance.getString(R.string.attendance_absent)), attendance.getString(R.string.attendance_absent));
        StubRun.shown(attendance.findViewById(R.id.edit_text_leaves), attendance.getString(R.string.leave_type));
        StubRun.shown(attendance.findViewById(R.id.edit_text_reason), attendance.getString(R.string.reason));
        StubRun.tapShown(StubRun.findText(attendance.findViewById(R.id.dynamic_drawable_group), attendance.getString(R.string.attendance_present)), attendance.getString(R.string.attendance_present));

        StubRun.tapShown(attendance.findViewById(R.id.edit_text_contact_point), attendance.getString(R.string.contact_point));
        StubRun.pick("Gulberg Office");
        StubRun.shown(attendance.findViewById(R.id.edit_text_contact_point), attendance.getString(R.string.contact_point));
        attendance.findViewById(R.id.button_confirm).performClick();
        StubRun.waitFor("the screen to close", attendance::isFinishing);
        try (Cursor row = AppDb.getInstance().query("SELECT ContactPoint FROM Attendance", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(801, row.getInt(0));
        }
    }
}
