package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.PromotionalContentsApiModel;
import com.belrarix.mrep.screens.CallLogPresentation;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.PromotionalContents;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.serialize.CallLog;
import com.daimajia.slider.library.SliderLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

/** Home's "Presentations": the company's presentations listed under their brand. */
@RunWith(RobolectricTestRunner.class)
public class PresentationsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = CallRun.startCalls(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsPresentationsByBrand() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.drawer(home, 28);
        PromotionalContents contents = StubRun.next(home, PromotionalContents.class);

        StubRun.waitFor("the presentation", () -> StubRun.shows(contents, "Cardiol launch deck"));
        assertTrue(StubRun.shows(contents, "Cardiol"));
    }

    /** A call's picture deck, opened from its EDA list: the slide menu's arrows move the slides, and other presentations open and close. */
    @Test
    public void movesThroughTheSlidesAndOpensOtherPresentations() throws Exception {
        PromotionalContents contents = CallRun.deckOpened(deckCall(), "Cardiol launch deck");
        Intent show = shadowOf(contents).getNextStartedActivityForResult().intent;
        assertEquals(CallLogPresentation.class.getName(), show.getComponent().getClassName());
        CallLogPresentation deck = Robolectric.buildActivity(CallLogPresentation.class, show).setup().get();
        SliderLayout slider = deck.findViewById(R.id.slider);
        assertEquals(0, slider.getCurrentPosition());

        StubRun.tapShown(deck.findViewById(R.id.image_view_forward), deck.getString(R.string.calls_next_slide));
        StubRun.settle(500);
        assertEquals(1, slider.getCurrentPosition());
        StubRun.tapShown(deck.findViewById(R.id.image_view_back), deck.getString(R.string.calls_previous_slide));
        StubRun.settle(500);
        assertEquals(0, slider.getCurrentPosition());

        StubRun.tapShown(deck.findViewById(R.id.image_view_other_contents), deck.getString(R.string.calls_other_presentations));
        assertTrue(deck.findViewById(R.id.view_other_slides_view).isShown());
        StubRun.tapShown(deck.findViewById(R.id.image_view_close), deck.getString(R.string.close_image_label));
        assertFalse(deck.findViewById(R.id.view_other_slides_view).isShown());
        assertTrue(deck.findViewById(R.id.image_view_forward).isShown());
    }

    /** A slide watched twice (about 2 s, then slide 2, then 1.5 s more): the logged call's first entry of slide 1 carries both viewings. */
    @Test
    public void keepsBothViewingsOfASlideWatchedTwice() throws Exception {
        // the deck's brand is Cardiol 10mg's, so its result details that product
        server.data.companyByCode("DEMO12").getAsJsonArray("Contents").get(0).getAsJsonObject().addProperty("BrandId", 51);
        LogCallEvent log = deckCall();
        PromotionalContents contents = CallRun.deckOpened(log, "Cardiol launch deck");
        CallLogPresentation deck = Robolectric.buildActivity(CallLogPresentation.class, shadowOf(contents).getNextStartedActivity()).setup().get();

        StubRun.settle(4000);
        StubRun.tapShown(deck.findViewById(R.id.image_view_forward), deck.getString(R.string.calls_next_slide));
        StubRun.settle(1000);
        StubRun.tapShown(deck.findViewById(R.id.image_view_back), deck.getString(R.string.calls_previous_slide));
        StubRun.settle(3000);
        StubRun.tapShown(deck.findViewById(R.id.button_finish), "Finish");
        StubRun.tapText(deck.getWindow().getDecorView(), deck.getString(R.string.yes));
        shadowOf(contents).receiveResult(deck.getIntent(), shadowOf(deck).getResultCode(), shadowOf(deck).getResultIntent());
        shadowOf(log).receiveResult(contents.getIntent(), shadowOf(contents).getResultCode(), shadowOf(contents).getResultIntent());
        CallRun.tap(log.findViewById(R.id.edit_text_person));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        StubRun.settle(100);
        CallRun.endMetCall(log);

        List<CallLog.LoggedPresentation> slides = AppDb.getInstance().callLogDao().loadPendingCallLogs(null).get(0).getLoggedPresentations();
        assertEquals(0, slides.get(0).getSlideIndex());
        assertEquals(0, slides.get(2).getSlideIndex());
        // settle passes half its time on the wall clock the slide timers read: 2 s, then 1.5 s
        assertTrue(slides.get(0).getWatchedDuration() + " ms", slides.get(0).getWatchedDuration() >= 3500);
        assertEquals(0, slides.get(2).getWatchedDuration());
        // Home's sync sends the same watch time to the server
        StubRun.tapShown(home.mLinearLayoutSyncMenu, home.getString(R.string.sync));
        JsonObject lists = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo");
        StubRun.waitFor("the upload", () -> lists.has("CallLogs"));
        assertEquals(slides.get(0).getWatchedDuration(), lists.getAsJsonArray("CallLogs").get(0).getAsJsonObject()
                .getAsJsonArray("LoggedPresentations").get(0).getAsJsonObject().get("WatchedDuration").getAsLong());
    }

    /** Today's planned visit opened for logging, the deck's slides as pictures: the call log screen. */
    private LogCallEvent deckCall() throws Exception {
        server.data.companyByCode("DEMO12").getAsJsonArray("Contents").get(0).getAsJsonObject()
                .getAsJsonArray("Presentations").get(0).getAsJsonObject().addProperty("Type", "Image");
        home = CallRun.signIn();
        LogCallEvent log = CallRun.openTodaysLog(home, "WP-DECK-1", 1, "Planned Visit");
        // the deck's three slides as an earlier download left them: their page rows and pictures
        for (int i = 0; i < 3; i++) {
            PromotionalContentsApiModel.Page page = new Gson().fromJson("{SlideKey:'P-CARDIOL-1-" + i + "',SlideNumber:" + i
                    + ",SlideName:'Part " + i + "',FileLink:'http://127.0.0.1/slide" + i + ".png',Type:'Image'}", PromotionalContentsApiModel.Page.class);
            File png = PromotionalContents.Companion.slideImageFile("P-CARDIOL-1", page.getSlideCode());
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            page.setLocalPath(png.getAbsolutePath());
            AppDb.getInstance().pageDao().savePage(1, "P-CARDIOL-1", 3, page);
        }
        StubRun.settle(500);
        return log;
    }
}
