// Stands in for the call-logging part of the company's server: the work plans of a day and of a year
// (schedulesv2, status) and of today (sync/todayplannedcalls), copying a day's plans (copycalls), deleting plans (delete/list), brick
// visits by day (status/brick), presentations (contentsv2) and their files (contentfiles), camp logs
// and products. Plans are the company's "WorkPlans", seeded from data.json, with the plans the app
// uploads through SyncRoutes' callevents/post/events; presentations, camp logs and products are read from "Contents", "CampLogs" and "Products".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stubserver.StartRoutes.string;
import static stubserver.StubServer.message;
import static stubserver.StubServer.okData;

final class CallsRoutes {
    private CallsRoutes() {}

    static void register(StubServer s) {
        // The employee's plans for one day (MeetingDate yyyy-MM-dd).
        s.get("callevents/schedulesv2", call -> {
            call.user();
            return StubServer.Reply.ok(okData(plans(call, p -> day(p).equals(call.query("date")))));
        });

        // The employee's plans of today, which the full sync and a VISIT push store on the device.
        s.get("callevents/sync/todayplannedcalls", call -> {
            call.user();
            return StubServer.Reply.ok(okData(plans(call, p -> day(p).equals(java.time.LocalDate.now().toString()))));
        });

        // The employee's plans grouped by day, for one year or for all.
        s.get("callevents/status", call -> {
            call.user();
            String year = call.query("year");
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonElement e : plans(call, p -> year == null || day(p).startsWith(year + "-"))) {
                JsonObject p = e.getAsJsonObject();
                JsonObject event = new JsonObject();
                event.addProperty("DoctorName", string(p, "DoctorName"));
                event.add("EventId", p.get("EventId"));
                event.addProperty("EventKey", string(p, "EventKey"));
                event.addProperty("Status", string(p, "Status"));
                days.computeIfAbsent(day(p), k -> new JsonArray()).add(event);
            }
            JsonArray data = new JsonArray();
            days.forEach((date, events) -> {
                JsonObject o = new JsonObject();
                o.addProperty("MeetingDate", date);
                o.add("Events", events);
                data.add(o);
            });
            return StubServer.Reply.ok(okData(data));
        });

        // The bricks the employee visited or plans to visit, by day ("BrickVisits": EmployeeId,
        // MeetingDate yyyy-MM-dd, Bricks [{BrickName, Status}]), for one year.
        s.get("callevents/status/brick", call -> {
            call.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "BrickVisits")) {
                JsonObject o = e.getAsJsonObject();
                if (string(o, "EmployeeId").equals(call.query("employee")) && string(o, "MeetingDate").startsWith(call.query("year") + "-")) out.add(o);
            }
            return StubServer.Reply.ok(okData(out));
        });

        // Copies the employee's plans of one day onto another as new, not yet happened plans.
        s.get("callevents/copycalls", call -> {
            call.user();
            String to = call.query("pastedate");
            JsonArray copies = new JsonArray();
            for (JsonElement e : plans(call, p -> day(p).equals(call.query("copydate")))) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.addProperty("EventKey", UUID.randomUUID().toString());
                copy.addProperty("MeetingDate", to);
                copy.addProperty("Status", "NOT HAPPENED");
                copies.add(copy);
            }
            JsonArray all = StubData.list(call.company(), "WorkPlans");
            synchronized (s.data) { all.addAll(copies); }
            Map<String, Object> reply = okData(copies);
            reply.put("MissingPracticePlaceFound", false);
            return StubServer.Reply.ok(reply);
        });

        // {"keys": [EventKey, ...], "employee": id}: removes those plans.
        s.post("callevents/delete/list", call -> {
            call.user();
            JsonObject f = call.fields();
            JsonArray all = StubData.list(call.company(), "WorkPlans");
            synchronized (s.data) {
                for (JsonElement key : f.getAsJsonArray("keys")) {
                    for (int i = all.size() - 1; i >= 0; i--) {
                        if (string(all.get(i).getAsJsonObject(), "EventKey").equals(key.getAsString())) all.remove(i);
                    }
                }
            }
            return StubServer.Reply.ok(message("OK", null));
        });

        // The company's presentations and the doctor call choices. A page with a FileName and no
        // FileLink is linked to the file this server builds for it (callevents/contentfiles/<FileName>).
        s.get("callevents/contentsv2", call -> {
            call.user();
            JsonObject c = call.company();
            JsonArray contents = StubData.list(c, "Contents").deepCopy();
            for (JsonObject page : pages(contents)) {
                if (string(page, "FileLink").isEmpty()) page.addProperty("FileLink", s.serviceUrl(c) + FILES + string(page, "FileName"));
            }
            Map<String, Object> reply = okData(contents);
            reply.put("DoctorCallChoices", StubData.list(c, "CallChoices"));
            return StubServer.Reply.ok(reply);
        });

        // Each presentation page's file and its availability check (HEAD, no body), fetched by a
        // plain URL connection without the API's User / Password headers. A PDF page is a one-page
        // PDF built here naming the file.
        for (JsonElement company : s.data.companies()) {
            for (JsonObject page : pages(StubData.list(company.getAsJsonObject(), "Contents"))) {
                String route = FILES + string(page, "FileName");
                if (string(page, "FileName").isEmpty()) continue;
                String file = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                        + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]>>endobj\ntrailer<</Root 1 0 R>>\n% " + string(page, "FileName") + "\n%%EOF\n";
                s.get(route, call -> StubServer.Reply.ok(file));
                s.routes.put("HEAD " + route, call -> StubServer.Reply.ok(""));
                s.open.add(route);
            }
        }

        // The camp and coaching logs the employee took part in on one day (cDate).
        s.get("CampLogger/CampLogger", call -> {
            call.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "CampLogs")) {
                JsonObject o = e.getAsJsonObject();
                if (string(o, "EmployeeId").equals(call.query("employee")) && string(o, "Date").startsWith(String.valueOf(call.query("cDate")))) out.add(o);
            }
            return StubServer.Reply.ok(okData(out));
        });

        // The products the company sells, by brand, with the column labels.
        s.get("products/list", call -> {
            call.user();
            JsonObject c = call.company();
            Map<String, Object> reply = okData(StubData.list(c, "Products"));
            Map<String, String> labels = new LinkedHashMap<>();
            labels.put("ProductName", "Product");
            labels.put("TeamName", "Team");
            labels.put("BrandName", "Brand");
            labels.put("ProductPrice", "Price");
            labels.put("ProductReferenceId", "Code");
            reply.put("Labels", labels);
            return StubServer.Reply.ok(reply);
        });
    }

    static final String FILES = "callevents/contentfiles/";

    /** The pages (Attachments) of every presentation of these contents. */
    private static java.util.List<JsonObject> pages(JsonArray contents) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement content : contents) {
            for (JsonElement p : StubData.list(content.getAsJsonObject(), "Presentations")) {
                for (JsonElement page : StubData.list(p.getAsJsonObject(), "Attachments")) out.add(page.getAsJsonObject());
            }
        }
        return out;
    }

    /** The company's plans of the asked employee that pass the test. */
    private static JsonArray plans(StubServer.Call call, java.util.function.Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubData.list(call.company(), "WorkPlans")) {
            JsonObject p = e.getAsJsonObject();
            if (string(p, "EmployeeId").equals(call.query("employee")) && test.test(p)) out.add(p);
        }
        return out;
    }

    /** The plan's day: MeetingDate up to its first blank ("2025-01-10 10:00" gives "2025-01-10"). */
    static String day(JsonObject plan) {
        String date = string(plan, "MeetingDate");
        int blank = date.indexOf(' ');
        return blank < 0 ? date : date.substring(0, blank);
    }
}
