package com.belrarix.mrep.screens.reports;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import network.ServerUrls;
import stubserver.StubServer;

/** The stub server for the report tests, with one of its users signed in as the app's user. */
final class ReportsServer {
    final StubServer server;
    final LoginResponse.DataBean user;

    ReportsServer(String userName, String password) throws Exception {
        server = StubServer.fromDefaultFiles();
        server.start(0);
        JsonObject company = server.data.companyByCode("DEMO12");
        String base = server.serviceUrl(company);
        // The token endpoint answers the user's row with its access token, as at log in.
        HttpURLConnection c = (HttpURLConnection) new URL(base.replace("/api/", "/token")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("User", System.getProperty("mrep.keys.userName"));
        c.setRequestProperty("Password", System.getProperty("mrep.keys.apiPassword"));
        try (OutputStream os = c.getOutputStream()) {
            os.write(("grant_type=password&username=" + userName + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        user = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), LoginResponse.DataBean.class);
        AppUtils.saveWorkPlan(user);
        ServerUrls.setBaseUrl(base);
    }

    void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
