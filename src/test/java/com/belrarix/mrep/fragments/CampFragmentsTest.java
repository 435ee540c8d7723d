package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.fragments.LogQuestionsCampFragment;
import com.belrarix.mrep.util.ActivityLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // what the camp event's Log Patient button opens
        Bundle bundle = new Bundle();
        bundle.putString("Event Type", "WP-CAMP-1");
        bundle.putInt(LogQuestionsCampFragment.Companion.getCampKey(), 5);
        ActivityLauncher.openFrameWithBundle(home, "Log Patient", LogQuestionsCampFragment.Companion.getLogTag(), bundle);
        FrameActivity form = StubRun.next(home, FrameActivity.class);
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
