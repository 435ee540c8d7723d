package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.screens.events.FinishingEventLog;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.Persons;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;

import stubserver.StubServer;

/**
 * A met call: the rep details a product, gives a sample and a gift, ends the call, answers the
 * product's feedback question (refused while unanswered) and saves; the call waits in the database as the upload reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class MetCallTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        server.data.companyByCode("DEMO12").getAsJsonObject("ValueSettings").addProperty("PopUpRadiusRestriction", 0);
        server.data.companyByCode("DEMO12").getAsJsonArray("Contents").add(JsonParser.parseString(
                "{ContentId:2,BrandId:51,BrandName:'Cardiol',Stage:'Launch',Presentations:[],Attachments:[],Questions:[{ContentId:2,"
                + "QuestionId:501,QuestionStatement:'Will the doctor try it?',QuestionType:'S',Choices:["
                + "{QuestionId:501,ChoiceId:901,ChoiceText:'Yes'},{QuestionId:501,ChoiceId:902,ChoiceText:'No'}]}]}"));
        Context app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logsAMetCallWithProductsSamplesAndGifts() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        WorkPlan plan = new WorkPlan();
        plan.setEventKey("WP-MET-1");
        plan.setMeetingDate(LocalDate.now().toString());
        plan.setMeetingTypeId(1);
        plan.setMeetingType("Planned Visit");
        plan.setEventType("PLANNED");
        plan.setStatus("NOT HAPPENED");
        plan.setDoctorName("Amna Riaz");
        plan.setLocationName("Riaz Clinic");
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
        EventType.DataBean visit = new EventType.DataBean();
        visit.setValue("1");
        visit.setName("Planned Visit");
        new LookupDao().saveLookUpsByCategory(Collections.singletonList(visit), "Event Type", true);
        Persons.DataBean manager = new Persons.DataBean();
        manager.setEmployeeReferenceId("E2001");
        manager.setFullName("Nadia Khan");
        AppDb.getInstance().getPersonDao().insertPersonRows(Collections.singletonList(manager));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.52);
        fix.setLongitude(74.35);
        Home.setCurrentLocation(fix);

        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        StubRun.waitFor("today's plan", () -> StubRun.shows(today, "Riaz Clinic"));
        View row = StubRun.findText(today.findViewById(R.id.recycler_view), "Riaz Clinic");
        while (row.getParent() != today.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        row.performClick();
        EventOperations hub = StubRun.next(today, EventOperations.class);
        hub.findViewById(R.id.btn_log_event).performClick();
        LogCallEvent log = StubRun.next(hub, LogCallEvent.class);
        StubRun.settle(500);

        log.findViewById(R.id.button_add_detailing_products).performClick();
        View detailing = ((ViewGroup) log.findViewById(R.id.linear_layout_detailing_products)).getChildAt(0);
        tap(detailing.findViewById(R.id.edit_text_product));
        StubRun.pick("Cardiol 10mg");
        assertEquals("Launch", ((EditText) detailing.findViewById(R.id.edit_text_stage)).getText().toString());
        ((Spinner) detailing.findViewById(R.id.spinner_call_choices)).setSelection(0); // "Will prescribe"
        tap(log.findViewById(R.id.btn_add_product));
        View sample = ((ViewGroup) log.findViewById(R.id.linear_layout_sampling)).getChildAt(0);
        tap(sample.findViewById(R.id.edit_text_product));
        StubRun.pick("Cardiol 10mg");
        ((EditText) sample.findViewById(R.id.edit_text_quantity)).setText("3");
        tap(log.findViewById(R.id.btn_add_gift));
        View gift = ((ViewGroup) log.findViewById(R.id.linear_layout_gifts)).getChildAt(0);
        tap(gift.findViewById(R.id.edit_text_product));
        StubRun.pick("Cardiol pen");
        ((EditText) gift.findViewById(R.id.edit_text_quantity)).setText("2");
        tap(log.findViewById(R.id.edit_text_person));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        tap(log.findViewById(R.id.btn_end_call));

        FinishingEventLog finish = StubRun.next(log, FinishingEventLog.class);
        tap(finish.findViewById(R.id.btn_save)); // the feedback question unanswered: refused
        StubRun.waitFor("the refusal", () -> finish.getString(R.string.please_complete_feedback).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDb.getInstance().callLogDao().loadPendingCallLogs(null).isEmpty());
        ((RadioButton) StubRun.findText(finish.findViewById(R.id.linear_layout_questions), "Yes")).setChecked(true);
        StubRun.type(finish, R.id.edit_text_notes, "Keen on the new strength");
        tap(finish.findViewById(R.id.btn_save));
        StubRun.waitFor("the end-call dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_follow_up) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.next(finish, TodayEventsList.class);

        CallLog saved = AppDb.getInstance().callLogDao().loadPendingCallLogs(null).get(0);
        assertEquals("WP-MET-1", saved.getEventKey());
        assertEquals("Keen on the new strength", saved.getComments());
        assertEquals("P-601", saved.getContents().get(0).getProductReferencedId());
        assertEquals(3, saved.getSampleItems().get(0).getQuantity());
        assertEquals(2, saved.getGiftAndGiveawaysItems().get(0).getQuantity());
        assertEquals(Collections.singletonList(901), saved.getContents().get(0).getFeedback().get(0).getChoices());
    }

    private static void tap(View v) {
        StubRun.settle(100); // a tap right after another is dropped (debounced)
        v.performClick();
    }
}
