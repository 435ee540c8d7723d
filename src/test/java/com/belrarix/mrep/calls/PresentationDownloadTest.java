package com.belrarix.mrep.calls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.PromotionalContents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** The presentations of one brand and stage (as a call's detailed product opens them) are downloaded. */
@RunWith(RobolectricTestRunner.class)
public class PresentationDownloadTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsTheBrandStagePdf() throws Exception {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionalContents.class)
                .putExtra("Brand", 10).putExtra("Stage", "Launch");
        PromotionalContents contents = Robolectric.buildActivity(PromotionalContents.class, intent).setup().get();

        File pdf = new File(contents.getFilesDir(), ".gPresentations/pdf/cardiol.pdf");
        StubRun.waitFor("the PDF on disk", () -> pdf.length() > 0);
        String preparing = contents.getString(R.string.preparing_);
        StubRun.waitFor("the row marked downloaded", () -> !StubRun.shows(contents, preparing));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).startsWith("%PDF"));
        assertTrue(StubRun.shows(contents, "Cardiol launch deck"));
        assertFalse(StubRun.shows(contents, "Neurox reminder deck"));
        assertFalse(new File(pdf.getParentFile(), "neurox.pdf").exists());
    }
}
