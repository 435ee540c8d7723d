package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.DoctorDetail;
import com.belrarix.mrep.screens.DoctorsList;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.ManageDoctor;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Doctor grade history: the doctor form's grades link lists the product grades the full sync stored. */
@RunWith(RobolectricTestRunner.class)
public class DoctorGradesTest {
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

    private static List<String> shown(Activity a) {
        StubRun.shows(a, "");
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    @Test
    public void gradesOfTheDoctorFromTheForm() throws Exception {
        // The drawer's doctors list, its first doctor's detail (Dr. Amina Qureshi), then its edit form.
        StubRun.drawer(home, 1);
        DoctorsList list = StubRun.next(home, DoctorsList.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StubRun.waitFor("the doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        StubRun.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        DoctorDetail detail = StubRun.next(list, DoctorDetail.class);
        detail.findViewById(R.id.image_view_edit).performClick();
        ManageDoctor form = StubRun.next(detail, ManageDoctor.class);

        form.findViewById(R.id.grades).performClick();
        FrameActivity grades = StubRun.next(form, FrameActivity.class);
        StubRun.waitFor("the doctor's grades", () -> shown(grades).contains("P-602 - Gastrin 20mg"));
        List<String> shown = shown(grades);
        assertTrue(shown.toString(), shown.contains("P-601 - Cardiol 10mg") && shown.contains(grades.getString(R.string.grade) + ": B"));
        // Another doctor's grade stays out.
        assertFalse(shown.toString(), shown.contains(grades.getString(R.string.grade) + ": C"));
    }
}
