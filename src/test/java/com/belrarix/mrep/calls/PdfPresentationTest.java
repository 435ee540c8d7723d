package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.PromotionalContentsApiModel;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.PromotionalContents;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.filereaderpicker.PdfViewerActivity;
import com.belrarix.mrep.util.ParcelHolder;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubserver.StubServer;

/** A downloaded PDF presentation shown during a call, from the call's EDA list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfPresentationTest.NoPdfRenderer.class)
public class PdfPresentationTest {
    private StubServer server;

    /**
     * The platform's PdfRenderer has no JVM build (with java.io opened, ParcelFileDescriptor.detachFd
     * ends in a NoSuchMethodError of libcore's FileDescriptor): it fails here as for a file it cannot read.
     */
    @Implements(PdfRenderer.class)
    public static class NoPdfRenderer {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            throw new IOException("no PdfRenderer on the JVM");
        }
    }

    @Before
    public void setUp() throws Exception {
        server = CallRun.startCalls(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensTheDownloadedPdfForTheCall() throws Exception {
        Home home = CallRun.signIn();
        LogCallEvent log = CallRun.openTodaysLog(home, "WP-1001-1", 1, "Planned Visit");
        // the brand's deck as an earlier download left it: its page row and a two-page file
        PromotionalContentsApiModel.Page page = new Gson().fromJson("{SlideKey:'P-CARDIOL-1-1',SlideNumber:0,SlideName:'Deck',"
                + "FileLink:'http://127.0.0.1/callevents/contentfiles/cardiol.pdf',Type:'Pdf'}", PromotionalContentsApiModel.Page.class);
        AppDb.getInstance().pageDao().savePage(1, "P-CARDIOL-1", 1, page);
        File pdf = PromotionalContents.Companion.pdfFile(page.getDownloadLink());
        pdf.getParentFile().mkdirs();
        Files.writeString(pdf.toPath(), "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]>>endobj\n4 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n");

        StubRun.settle(500);
        PromotionalContents contents = CallRun.deckOpened(log, "Cardiol launch deck");
        Intent show = shadowOf(contents).getNextStartedActivityForResult().intent;
        assertEquals(PdfViewerActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), show.getStringExtra("FILE_PATH"));
        assertEquals("WP-1001-1", show.getStringExtra("EventId"));

        // Robolectric cannot open the file, so no page is shown or timed: the viewer counts pages with the
        // platform's PdfRenderer, which fails here (NoPdfRenderer), and the library's
        // pdfium has no JVM build (its load ends in onError). The viewer is left as a user cancels it;
        // its result reaches the call through the list.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, show).setup().get(); // the intent the list started
        viewer.onBackPressed();
        StubRun.settle(100);
        StubRun.tapText(viewer.getWindow().getDecorView(), viewer.getString(R.string.yes));
        shadowOf(contents).receiveResult(show, Activity.RESULT_OK, shadowOf(viewer).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(contents).getResultCode());
        ParcelHolder logged = shadowOf(contents).getResultIntent().getParcelableExtra("LoggedPresentations");
        assertEquals("WP-1001-1", logged.getHeader().getName());
    }
}
