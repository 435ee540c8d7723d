package com.belrarix.mrep.calls;

import static org.junit.Assert.assertTrue;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.PromotionalContents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Home's "Presentations": the company's presentations listed under their brand. */
@RunWith(RobolectricTestRunner.class)
public class PresentationsTest {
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
    public void listsPresentationsByBrand() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.drawer(home, 28);
        PromotionalContents contents = StubRun.next(home, PromotionalContents.class);

        StubRun.waitFor("the presentation", () -> StubRun.shows(contents, "Cardiol launch deck"));
        assertTrue(StubRun.shows(contents, "Cardiol"));
    }
}
