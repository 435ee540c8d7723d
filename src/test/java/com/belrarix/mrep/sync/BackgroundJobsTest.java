package com.belrarix.mrep.sync;

import static org.junit.Assert.assertEquals;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.services.MyFirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShadowFirebaseInstanceId;
import stubserver.StubServer;

/** What the app sends in the background once the user is signed in. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        StubRun.startWorkManager();
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    private JsonArray list(String name) {
        JsonObject lists = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo");
        if (!lists.has(name)) lists.add(name, new JsonArray());
        return lists.getAsJsonArray(name);
    }

    @Test
    public void newPushTokenReachesTheServerWithTheUser() {
        ShadowFirebaseInstanceId.token = "fcm-token-2";
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-2");

        JsonArray tokens = list("FcmTokens");
        StubRun.waitFor("the token upload", () -> tokens.size() > 0);
        JsonObject sent = tokens.get(0).getAsJsonObject();
        assertEquals("fcm-token-2", sent.get("Token").getAsString());
        assertEquals(1001, sent.get("EmployeeId").getAsInt());
    }
}
