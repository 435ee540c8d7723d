package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.downloadmanager.MyAppDownloadService;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.HtmlEdaActivity;
import com.belrarix.mrep.screens.PromotionalContents;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer;

/**
 * The presentations of one brand and stage, opened from a call's detailed product, are downloaded when the rep
 * refreshes the list (inside a call it shows what is on the device).
 */
@RunWith(RobolectricTestRunner.class)
public class PresentationDownloadTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CallRun.startCalls(true);
        // the Cardiol deck under the brand of the synced Cardiol 10mg
        server.data.companyByCode("DEMO12").getAsJsonArray("Contents").get(0).getAsJsonObject().addProperty("BrandId", 51);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsTheBrandStagePdf() throws Exception {
        Home home = CallRun.signIn();
        LogCallEvent log = CallRun.openTodaysLog(home, "WP-DL-1", 1, "Planned Visit");
        StubRun.settle(500);
        View detailing = CallRun.detailed(log, "Cardiol 10mg");
        assertEquals("Launch", ((EditText) detailing.findViewById(R.id.edit_text_stage)).getText().toString());
        StubRun.settle(100);
        StubRun.tapShown(detailing.findViewById(R.id.image_view_content_files), log.getString(R.string.presentations));
        PromotionalContents contents = StubRun.next(log, PromotionalContents.class);
        assertEquals(51, contents.getIntent().getIntExtra("Brand", -1));
        assertEquals("Launch", contents.getIntent().getStringExtra("Stage"));
        StubRun.waitFor("the deck", () -> StubRun.shows(contents, "Cardiol launch deck"));
        shadowOf(contents).clickMenuItem(R.id.action_refresh);
        StubRun.tapText(contents.getWindow().getDecorView(), contents.getString(R.string.yes));
        StubRun.waitFor("the download choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        StubRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), contents.getString(R.string.only_missing));

        File pdf = new File(contents.getFilesDir(), ".gPresentations/pdf/cardiol.pdf");
        StubRun.waitFor("the PDF on disk", () -> pdf.length() > 0);
        String preparing = contents.getString(R.string.preparing_);
        StubRun.waitFor("the row marked downloaded", () -> !StubRun.shows(contents, preparing));
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).startsWith("%PDF"));
        assertTrue(StubRun.shows(contents, "Cardiol launch deck"));
        assertFalse(StubRun.shows(contents, "Neurox reminder deck"));
        assertFalse(new File(pdf.getParentFile(), "neurox.pdf").exists());
    }

    /**
     * An HTML presentation whose archive an earlier download left on the device: tapped, it is unpacked (its page in a
     * folder the archive names no entry for) and opens.
     */
    @Test
    public void unpacksAndOpensADownloadedHtmlArchive() throws Exception {
        server.data.companyByCode("DEMO12").getAsJsonArray("Contents").get(0).getAsJsonObject().add("Presentations", JsonParser.parseString(
                "[{PresentationCode:'P-HTML-1',PresentationName:'Cardiol story',Type:'Html',Attachments:[{SlideNumber:0,SlideKey:'S1',SlideName:'Intro'}]}]"));
        File archive = PromotionalContents.Companion.presentationFile("P-HTML-1", null);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("story/index.html"));
            zip.write("<html><body>Cardiol</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        PromotionalContents contents = openCardiolStory("WP-DL-2");
        CallRun.row(contents.findViewById(R.id.recycler_view), "Cardiol story").findViewById(R.id.image_view_presentation_thumbnail).performClick();

        // the viewer's intent only: a viewer made here would leave FileProvider's roots (kept for the JVM) on this test's folders
        StubRun.waitFor("the viewer", () -> shadowOf(contents).peekNextStartedActivity() != null);
        Intent eda = shadowOf(contents).getNextStartedActivity();
        assertEquals(HtmlEdaActivity.class.getName(), eda.getComponent().getClassName());
        File index = new File(PromotionalContents.Companion.presentationHtmlDir("P-HTML-1"), "story/index.html");
        assertEquals(index.getAbsolutePath(), eda.getStringExtra(HtmlEdaActivity.LINK));
        assertFalse(archive.exists());
    }

    /** An HTML presentation whose download breaks off midway leaves no archive, so it still counts as not downloaded. */
    @Test
    public void aBrokenDownloadLeavesNoArchive() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = socket.accept()) {
                    client.getInputStream().read(new byte[4096]);
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nPK\3\4\0\r\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException ignored) {
                }
            }).start();
            String url = "http://127.0.0.1:" + socket.getLocalPort() + "/story.zip";
            server.data.companyByCode("DEMO12").getAsJsonArray("Contents").get(0).getAsJsonObject().add("Presentations", JsonParser.parseString(
                    "[{PresentationCode:'P-HTML-1',PresentationName:'Cardiol story',Type:'Html',Attachments:[{SlideNumber:0,SlideKey:'S1',SlideName:'Intro',FileLink:'" + url + "'}]}]"));
            PromotionalContents contents = openCardiolStory("WP-DL-3");
            shadowOf(contents).clickMenuItem(R.id.action_refresh);
            StubRun.tapText(contents.getWindow().getDecorView(), contents.getString(R.string.yes));
            StubRun.waitFor("the download choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            StubRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), contents.getString(R.string.only_missing));

            // the service runs from the intent the screen started (Robolectric runs no started service by itself)
            Predicate<Intent> download = i -> MyAppDownloadService.class.getName().equals(i.getComponent().getClassName());
            StubRun.waitFor("the download service", () -> shadowOf(contents).getAllStartedServices().stream().anyMatch(download));
            Robolectric.buildService(MyAppDownloadService.class, shadowOf(contents).getAllStartedServices().stream().filter(download).findFirst().get())
                    .create().startCommand(0, 1);
            StubRun.waitFor("the download to end", () -> !MyAppDownloadService.Companion.isUrlQueued(url));
            assertFalse(PromotionalContents.Companion.presentationFile("P-HTML-1", null).exists());
        }
    }

    /** Opens the presentations of today's log's detailed Cardiol 10mg, where the Cardiol story is listed. */
    private static PromotionalContents openCardiolStory(String workPlanKey) {
        Home home = CallRun.signIn();
        LogCallEvent log = CallRun.openTodaysLog(home, workPlanKey, 1, "Planned Visit");
        StubRun.settle(500);
        View detailing = CallRun.detailed(log, "Cardiol 10mg");
        StubRun.settle(100);
        StubRun.tapShown(detailing.findViewById(R.id.image_view_content_files), log.getString(R.string.presentations));
        PromotionalContents contents = StubRun.next(log, PromotionalContents.class);
        StubRun.waitFor("the presentation", () -> StubRun.shows(contents, "Cardiol story"));
        return contents;
    }
}
