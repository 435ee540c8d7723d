package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.WorkPlan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Collections;

import stubserver.StubServer;

/** A camp patient's answers, logged as a camp event's Log Patient button opens the form, and the patient list. */
@RunWith(RobolectricTestRunner.class)
public class CampFragmentsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // camp activities (meeting type 66) log patients for companies 25 and 19; calls taken anywhere
        server.data.companyByCode("DEMO12").addProperty("Id", 25);
        server.data.companyByCode("DEMO12").getAsJsonObject("ValueSettings").addProperty("PopUpRadiusRestriction", 0);
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPatientsAnswersAreKeptForTheEventAndListed() {
        QuestionsCoachingResponse.DataItem question = new QuestionsCoachingResponse.DataItem();
        question.setQuestionId(9101);
        question.setCampType(5);
        question.setQuestionTypeName("OPEN_TEXT");
        question.setLabel("Blood pressure");
        question.setVisibleIndex(1);
        question.setMandatory(true);
        AppDb.getInstance().questionDao().insertCoachingQuestions(Collections.singletonList(question));
        // today's camp at a doctor's clinic, logged from Today's Events: its call log's Log Patient button
        WorkPlan camp = new WorkPlan();
        camp.setEventKey("WP-CAMP-1");
        camp.setMeetingDate(LocalDate.now().toString());
        camp.setMeetingTypeId(66);
        camp.setMeetingType("Activity/Camp");
        camp.setEventType("PLANNED");
        camp.setStatus("NOT HAPPENED");
        camp.setDoctorName("Amna Riaz");
        camp.setLocationName("Riaz Clinic");
        camp.setCampType(5);
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(camp);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StubRun.fix(31.52, 74.35);
        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        StubRun.waitFor("today's camp", () -> StubRun.shows(today, "Riaz Clinic"));
        RecyclerView events = today.findViewById(R.id.recycler_view);
        for (int i = 0; i < events.getChildCount(); i++) {
            if (StubRun.findText(events.getChildAt(i), "Riaz Clinic") != null) events.getChildAt(i).performClick();
        }
        EventOperations hub = StubRun.next(today, EventOperations.class);
        hub.findViewById(R.id.btn_log_event).performClick();
        LogCallEvent log = StubRun.next(hub, LogCallEvent.class);
        StubRun.waitFor("the Log Patient button", () -> log.findViewById(R.id.btn_add_patient).isShown());
        log.findViewById(R.id.btn_add_patient).performClick();
        FrameActivity form = StubRun.next(log, FrameActivity.class);
        StubRun.waitFor("the question", () -> form.findViewById(R.id.edit_text_answer) != null);

        form.findViewById(R.id.button_proceed).performClick();
        // a mandatory question left empty keeps the answers back
        assertEquals(0, answers().size());
        ((EditText) form.findViewById(R.id.edit_text_answer)).setText("130/85");
        form.findViewById(R.id.button_proceed).performClick();
        assertEquals(Collections.singletonList("9101 130/85 1"), answers());

        shadowOf(form).clickMenuItem(R.id.action_list);
        FrameActivity patients = StubRun.next(form, FrameActivity.class);
        DashboardFragmentsTest.waitForText(patients, "Answer: 130/85");
        assertTrue(DashboardFragmentsTest.texts(patients.getWindow().getDecorView()).contains("Q: Blood pressure"));
    }

    /** The event's stored answers as "question answer thread". */
    private static java.util.List<String> answers() {
        java.util.List<String> rows = new java.util.ArrayList<>();
        try (Cursor c = AppDb.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT QuestionId, answerText, TId FROM CampChoices WHERE EventKey = ?", new Object[]{"WP-CAMP-1"})) {
            while (c.moveToNext()) rows.add(c.getInt(0) + " " + c.getString(1) + " " + c.getInt(2));
        }
        return rows;
    }
}
