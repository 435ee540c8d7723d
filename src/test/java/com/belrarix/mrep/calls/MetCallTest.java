package com.belrarix.mrep.calls;

import static com.belrarix.mrep.calls.CallRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.HtmlEdaActivity;
import com.belrarix.mrep.screens.PromotionalContents;
import com.belrarix.mrep.screens.events.FinishingEventLog;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.Persons;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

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
        server = CallRun.startCalls(true);
        // Cardiol 10mg's brand, content 3 (the seed's Neurox is content 2, and the presentation list finds a content by its id)
        server.data.companyByCode("DEMO12").getAsJsonArray("Contents").add(JsonParser.parseString(
                "{ContentId:3,BrandId:51,BrandName:'Cardiol',Stage:'Launch',Presentations:[],Attachments:[],Questions:[{ContentId:3,"
                + "QuestionId:501,QuestionStatement:'Will the doctor try it?',QuestionType:'S',Choices:["
                + "{QuestionId:501,ChoiceId:901,ChoiceText:'Yes'},{QuestionId:501,ChoiceId:902,ChoiceText:'No'}]}]}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logsAMetCallWithProductsSamplesAndGifts() {
        LogCallEvent log = openCall();

        tapAdd(log, R.id.button_add_detailing_products, R.string.detailing);
        View detailing = ((ViewGroup) log.findViewById(R.id.linear_layout_detailing_products)).getChildAt(0);
        tap(detailing.findViewById(R.id.edit_text_product));
        StubRun.pick("Cardiol 10mg");
        assertEquals("Launch", ((EditText) detailing.findViewById(R.id.edit_text_stage)).getText().toString());
        // Filled, the product and its stage keep their words.
        StubRun.shown(detailing.findViewById(R.id.edit_text_product), log.getString(R.string.product));
        StubRun.shown(detailing.findViewById(R.id.edit_text_stage), log.getString(R.string.stage));
        ((Spinner) detailing.findViewById(R.id.spinner_call_choices)).setSelection(0); // "Will prescribe"
        tapAdd(log, R.id.btn_add_product, R.string.samples);
        View sample = ((ViewGroup) log.findViewById(R.id.linear_layout_sampling)).getChildAt(0);
        tap(sample.findViewById(R.id.edit_text_product));
        StubRun.pick("Cardiol 10mg");
        ((EditText) sample.findViewById(R.id.edit_text_quantity)).setText("3");
        StubRun.shown(sample.findViewById(R.id.edit_text_quantity), log.getString(R.string.quantity_label));
        tapAdd(log, R.id.btn_add_gift, R.string.gifts);
        View gift = ((ViewGroup) log.findViewById(R.id.linear_layout_gifts)).getChildAt(0);
        tap(gift.findViewById(R.id.edit_text_product));
        StubRun.pick("Cardiol pen");
        ((EditText) gift.findViewById(R.id.edit_text_quantity)).setText("2");
        StubRun.shown(gift.findViewById(R.id.edit_text_quantity), log.getString(R.string.quantity_label));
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

    /** A sample row whose product is picked again while its quantity is filled keeps the row and the new product. */
    @Test
    public void aSampleRowKeepsTheProductPickedAgain() {
        JsonArray stock = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("SampleStock");
        JsonObject gastrin = stock.get(0).getAsJsonObject().deepCopy();
        gastrin.addProperty("ProductId", 602);
        gastrin.addProperty("ProductName", "Gastrin 20mg");
        gastrin.addProperty("ProductReferenceId", "P-602");
        stock.add(gastrin);
        LogCallEvent log = openCall();
        tapAdd(log, R.id.btn_add_product, R.string.samples);
        ViewGroup samples = log.findViewById(R.id.linear_layout_sampling);
        View sample = samples.getChildAt(0);
        tap(sample.findViewById(R.id.edit_text_product));
        StubRun.pick("Cardiol 10mg");
        ((EditText) sample.findViewById(R.id.edit_text_quantity)).setText("3");
        tap(sample.findViewById(R.id.edit_text_product));
        StubRun.pick("Gastrin 20mg");
        assertEquals(1, samples.getChildCount());
        assertEquals("Gastrin 20mg", ((EditText) sample.findViewById(R.id.edit_text_product)).getText().toString());
    }

    /** Saved after a refused save, the end-call dialog closed by back and Save tapped again: the call keeps one end location. */
    @Test
    public void keepsOneEndLocationWhenSavedAgain() {
        LogCallEvent log = openCall();
        CallRun.detailed(log, "Cardiol 10mg");
        tap(log.findViewById(R.id.edit_text_person));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        tap(log.findViewById(R.id.btn_end_call));
        FinishingEventLog finish = StubRun.next(log, FinishingEventLog.class);
        int start = finish.getIntent().getParcelableArrayListExtra("location").size();
        tap(finish.findViewById(R.id.btn_save)); // unanswered: refused
        StubRun.waitFor("the refusal", () -> finish.getString(R.string.please_complete_feedback).equals(ShadowToast.getTextOfLatestToast()));
        ((RadioButton) StubRun.findText(finish.findViewById(R.id.linear_layout_questions), "Yes")).setChecked(true);
        tap(finish.findViewById(R.id.btn_save));
        StubRun.waitFor("the end-call dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_follow_up) != null);
        ShadowDialog.getLatestDialog().cancel();
        tap(finish.findViewById(R.id.btn_save));
        StubRun.settle(500); // the location check runs in the background,
        StubRun.settle(500); // its result on the main looper

        assertEquals(start + 1, AppDb.getInstance().callLogDao().loadPendingCallLogs(null).get(0).getLocations().size());
    }

    /** The row's Add tapped, once scrolled into the window beside its label, which reads whole. */
    private static void tapAdd(LogCallEvent log, int add, int label) {
        View button = StubRun.shown(log.findViewById(add), log.getString(R.string.add));
        TextView word = (TextView) StubRun.findText((View) button.getParent(), log.getString(label));
        assertTrue(word.getText() + " is " + word.getWidth() + " px", word.isShown() && word.getWidth() >= word.getPaint().measureText(word.getText().toString()));
        StubRun.settle(100); // a tap right after another is dropped (debounced)
        StubRun.tapShown(button, log.getString(R.string.add));
    }

    /**
     * A downloaded HTML presentation shown from the call's EDA list (the list's viewer result reaches the call under 7758):
     * each slide's time is kept with the call.
     */
    @Test
    public void keepsTheSlideTimesOfAnHtmlPresentation() throws Exception {
        JsonArray contents = server.data.companyByCode("DEMO12").getAsJsonArray("Contents");
        contents.get(contents.size() - 1).getAsJsonObject().add("Presentations", JsonParser.parseString("[{PresentationCode:'P-HTML-1',"
                + "PresentationName:'Cardiol story',Type:'Html',Attachments:[{SlideNumber:0,SlideKey:'S1',SlideName:'Intro'},{SlideNumber:1,SlideKey:'S2',SlideName:'Dosage'}]}]"));
        LogCallEvent log = openCall();
        // the presentation as an earlier download left it, unzipped
        File index = new File(PromotionalContents.Companion.presentationHtmlDir("P-HTML-1"), "P-HTML-1/index.html");
        index.getParentFile().mkdirs();
        Files.writeString(index.toPath(), "<html><body>Cardiol</body></html>");
        StubRun.tapShown(log.findViewById(R.id.button_eda_all), log.getString(R.string.eda));
        PromotionalContents list = StubRun.next(log, PromotionalContents.class);
        assertEquals("WP-MET-1", list.getIntent().getStringExtra("EventId"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StubRun.waitFor("the presentations", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the call's brand comes last
        StubRun.waitFor("the presentation", () -> StubRun.shows(list, "Cardiol story"));
        CallRun.row(list.findViewById(R.id.recycler_view), "Cardiol story").findViewById(R.id.image_view_presentation_thumbnail).performClick();
        HtmlEdaActivity eda = StubRun.next(list, HtmlEdaActivity.class);
        StubRun.settle(300);
        eda.MrepSlider("S1", "S2"); // the page script turns to slide 2
        StubRun.settle(300);
        eda.findViewById(R.id.close_button).performClick();
        StubRun.settle(100);
        StubRun.tapText(eda.getWindow().getDecorView(), eda.getString(R.string.yes));
        shadowOf(list).receiveResult(eda.getIntent(), shadowOf(eda).getResultCode(), shadowOf(eda).getResultIntent());
        assertTrue(list.isFinishing());
        shadowOf(log).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        View detailing = ((ViewGroup) log.findViewById(R.id.linear_layout_detailing_products)).getChildAt(0);
        assertEquals("Cardiol 10mg", ((EditText) detailing.findViewById(R.id.edit_text_product)).getText().toString());
        tap(log.findViewById(R.id.edit_text_person));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        tap(log.findViewById(R.id.btn_end_call));
        finish(StubRun.next(log, FinishingEventLog.class));

        List<CallLog.LoggedPresentation> slides = AppDb.getInstance().callLogDao().loadPendingCallLogs(null).get(0).getLoggedPresentations();
        assertEquals(2, slides.size());
        assertEquals("S1", slides.get(0).getSlideCode());
        assertTrue(slides.get(0).getWatchedDuration() > 0);
        assertEquals("S2", slides.get(1).getSlideCode());
        assertTrue(slides.get(1).getWatchedDuration() > 0);
    }

    /** Signed in, today's planned visit opened from Today's Events and its hub: the call log screen. */
    private static LogCallEvent openCall() {
        Home home = CallRun.signIn();
        CallRun.seed(CallRun.todaysPlan("WP-MET-1", 1, "Planned Visit", "Amna Riaz", "Riaz Clinic"));
        CallRun.eventTypes("1", "Planned Visit");
        Persons.DataBean manager = new Persons.DataBean();
        manager.setEmployeeReferenceId("E2001");
        manager.setFullName("Nadia Khan");
        AppDb.getInstance().getPersonDao().insertPersonRows(Collections.singletonList(manager));
        LogCallEvent log = CallRun.openLog(home, "Riaz Clinic");
        StubRun.settle(500);
        return log;
    }

    /** Answers the feedback question, saves and ends the call. */
    private static void finish(FinishingEventLog finish) {
        ((RadioButton) StubRun.findText(finish.findViewById(R.id.linear_layout_questions), "Yes")).setChecked(true);
        tap(finish.findViewById(R.id.btn_save));
        StubRun.waitFor("the end-call dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_follow_up) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.next(finish, TodayEventsList.class);
    }}
