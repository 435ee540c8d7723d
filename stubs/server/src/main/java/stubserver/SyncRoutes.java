// Stands in for the company server's lists that the app's full sync (sync.FullSync) downloads into its
// database: doctors and their clinics, chemists, products, areas, lookups, team, holidays, gift and
// sample stock, questions, pending suggestions (today's planned calls: CallsRoutes). Each list is seeded per company under
// "SyncLists" → <client> → <list> in stubs/server/data.json; the work plan info comes from the user's record.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.okData;

final class SyncRoutes {
    private SyncRoutes() {}

    /** Lists answered as {"Response": {"Message": "OK"}, "Data": [...]}: route → list name. */
    static final Map<String, String> DATA_LISTS = new LinkedHashMap<>();
    /** Lists answered as a bare JSON array (the app parses these without a message). */
    static final Map<String, String> BARE_LISTS = new LinkedHashMap<>();

    static {
        DATA_LISTS.put("callevents/giftngiveaways", "Gifts");
        DATA_LISTS.put("callevents/giftngiveaways-stock", "GiftsStock");
        DATA_LISTS.put("products/sample/stock/position", "SampleStock");
        DATA_LISTS.put("chemists/all", "Chemists");
        DATA_LISTS.put("doctors/list", "Doctors");
        DATA_LISTS.put("doctors/list/c", "DoctorsC");
        DATA_LISTS.put("team/all/territories", "Territories");
        DATA_LISTS.put("team/allmembers", "TeamMembers");
        DATA_LISTS.put("doctors/employeemapping", "EmployeeMapping");
        DATA_LISTS.put("lookups/type/nmreasons", "NotMetReasons");
        DATA_LISTS.put("lookups/type/eventtiming", "EventTimings");
        DATA_LISTS.put("lookups/type/callevents", "CallEventTypes");
        DATA_LISTS.put("lookups/type/specialties", "Specialties");
        DATA_LISTS.put("lookups/type/allteams", "AllTeams");
        DATA_LISTS.put("lookups/type/my/distributor", "Distributors");
        DATA_LISTS.put("lookups/type/qualifications", "Qualifications");
        DATA_LISTS.put("lookups/type/city", "Cities");
        DATA_LISTS.put("lookups/types/common", "CommonLookups");
        DATA_LISTS.put("callevents/GetQuestions", "CampQuestions");
        DATA_LISTS.put("callevents/GetCoachingQuestions", "CoachingQuestions");
        DATA_LISTS.put("callevents/contactpoints", "ContactPoints");
        DATA_LISTS.put("doctors/clinics", "Clinics");
        DATA_LISTS.put("doctors/clinics/common", "CommonClinics");
        DATA_LISTS.put("doctors/clinics/mapping", "ClinicMappings");
        DATA_LISTS.put("doctors/coverage/status", "Coverage");
        DATA_LISTS.put("doctors/working", "DoctorsWorking");
        DATA_LISTS.put("doctors/frequency", "DoctorFrequency");
        DATA_LISTS.put("doctors/suggests/pending/doctor", "PendingDoctorSuggests");
        DATA_LISTS.put("doctors/suggests/pending/location", "PendingLocationSuggests");
        DATA_LISTS.put("doctors/added/pending/location", "PendingLocations");
        DATA_LISTS.put("lookups/fiscalyear", "FiscalYears");
        DATA_LISTS.put("lookups/geztedholidays", "Holidays");
        BARE_LISTS.put("areas/all", "Areas");
        BARE_LISTS.put("areas/all/v2", "BrickAreas");
        BARE_LISTS.put("products/all", "Products");
    }

    static void register(StubServer s) {
        StubData d = s.data;
        DATA_LISTS.forEach((route, list) -> s.get(route, call -> StubServer.Reply.ok(okData(page(call, lists(d, call.client), list)))));
        BARE_LISTS.forEach((route, list) -> s.get(route, call -> StubServer.Reply.ok(StubData.list(lists(d, call.client), list))));

        // Product grades of the employee's doctors; the employee id comes in the posted ParamPost.
        s.post("doctors/get/productgrades", call -> StubServer.Reply.ok(okData(StubData.list(lists(d, call.client), "ProductGrades"))));

        // Logged calls and work plans uploaded by the app (CallLoggedData): kept by event key, the calls
        // under the sync lists' "CallLogs", the plans in the company's "WorkPlans" (the one plan list that
        // CallsRoutes' day lists and copies read); a later upload of the same key replaces the earlier one. Each log
        // marks the plan of its key HAPPENED, with the log's meeting type as LoggedMeetingTypeId (Not Met: 6).
        s.post("callevents/post/events", call -> {
            call.user();
            JsonObject posted = call.fields();
            JsonObject lists = lists(d, call.client);
            keep(StubData.list(lists, "CallLogs"), posted, "LoggedCallsData");
            synchronized (d) {
                JsonArray plans = StubData.list(call.company(), "WorkPlans");
                keep(plans, posted, "ScheduleCallsData");
                for (var l : StubData.list(posted, "LoggedCallsData")) {
                    JsonObject log = l.getAsJsonObject();
                    for (var p : plans) {
                        JsonObject plan = p.getAsJsonObject();
                        if (!log.has("EventKey") || !log.get("EventKey").equals(plan.get("EventKey"))) continue;
                        plan.addProperty("Status", "HAPPENED");
                        plan.add("LoggedMeetingTypeId", log.get("MeetingTypeId"));
                    }
                }
            }
            return StubServer.Reply.ok(StubServer.message("OK", null));
        });

        // The user's screen history (PostHistoryEvent {"data": [...]}), appended to "History".
        s.post("reports/save/user/history", call -> {
            call.user();
            JsonObject posted = call.fields();
            if (posted.has("data") && posted.get("data").isJsonArray()) StubData.list(lists(d, call.client), "History").addAll(posted.getAsJsonArray("data"));
            return StubServer.Reply.ok(StubServer.message("OK", null));
        });

        // The device's push token (UpdateFCMToken {Token, EmployeeId, CompanyId, DeviceId}), one per device.
        s.post("fcm/savetoken", call -> {
            JsonObject posted = call.fields();
            JsonArray tokens = StubData.list(lists(d, call.client), "FcmTokens");
            String device = posted.has("DeviceId") ? posted.get("DeviceId").getAsString() : "";
            for (int i = tokens.size() - 1; i >= 0; i--) {
                JsonObject t = tokens.get(i).getAsJsonObject();
                if (t.has("DeviceId") && t.get("DeviceId").getAsString().equals(device)) tokens.remove(i);
            }
            tokens.add(posted);
            return StubServer.Reply.ok(StubServer.message("OK", null));
        });

        // The device's GCM token (GcmTokenInfo {EmployeeId, DeviceId, CompanyId, Token}), kept under "GcmTokens";
        // the app keeps the token as sent only when the reply says SUCCESS.
        s.post("employees/post/gcm", call -> {
            StubData.list(lists(d, call.client), "GcmTokens").add(call.fields());
            return StubServer.Reply.ok(StubServer.message("SUCCESS", null));
        });

        // The zipped databases (multipart "uploadedfile"): the employee and the size received are kept.
        s.post("files/uploadbackup", call -> {
            JsonObject backup = new JsonObject();
            backup.addProperty("Employee", call.query("employee"));
            backup.addProperty("Length", call.body.length());
            StubData.list(lists(d, call.client), "Backups").add(backup);
            Map<String, Object> reply = StubServer.message("OK", null);
            reply.put("UploadedFile", "db.zip");
            return StubServer.Reply.ok(reply);
        });

        // The app's log file (multipart, file name in the query), kept by name and size under "Logs".
        s.post("files/uploadlog", call -> {
            call.user();
            JsonObject log = new JsonObject();
            log.addProperty("FileName", call.query("fileName"));
            log.addProperty("Length", call.body.length());
            StubData.list(lists(d, call.client), "Logs").add(log);
            return StubServer.Reply.ok(StubServer.message("OK", null));
        });

        // One practice place of the company's doctors by location id, as a push about it makes the app refetch it.
        s.get("doctors/clinic", call -> {
            call.user();
            for (var e : StubData.list(lists(d, call.client), "Doctors")) {
                JsonObject doctor = e.getAsJsonObject();
                for (var l : StubData.list(doctor, "Locations")) {
                    JsonObject loc = l.getAsJsonObject();
                    if (!loc.get("LocationId").getAsString().equals(call.query("Id"))) continue;
                    JsonObject place = loc.deepCopy();
                    place.add("Address", loc.get("LocationAddress"));
                    place.addProperty("PracticePlaceId", loc.get("LocationId").getAsInt());
                    place.add("DoctorReferenceId", doctor.get("ReferenceId"));
                    return StubServer.Reply.ok(okData(place));
                }
            }
            return StubServer.Reply.ok(Map.of("Response", StubServer.message("Location not found", call.query("Id"))));
        });

        // Fake-location logs (a JSON list of FakeGpsLog), appended to "FakeGpsLogs".
        s.post("doctors/AddFakeLocation", call -> {
            StubData.list(lists(d, call.client), "FakeGpsLogs").addAll(com.google.gson.JsonParser.parseString(call.body).getAsJsonArray());
            return StubServer.Reply.ok(StubServer.message("OK", null));
        });

        // One location a team member added and is waiting for approval, by its SuggestId among the
        // company's "PendingLocations" (the list the full sync downloads), as a push about it makes the app fetch it;
        // else among the suggestions a reviewer opens.
        s.get("doctors/added/pending/sugestedlocation", call -> {
            call.user();
            JsonArray found = new JsonArray();
            for (var e : StubData.list(lists(d, call.client), "PendingLocations")) {
                JsonObject loc = e.getAsJsonObject();
                if (loc.has("SuggestId") && loc.get("SuggestId").getAsString().equals(call.query("suggestId"))) found.add(loc);
            }
            if (found.size() == 0) return ScreensBRoutes.suggestedLocation(call);
            return StubServer.Reply.ok(okData(found));
        });

        // The user's work plan rules and territory, from the user's record.
        s.get("auth/GetWorkPlanInfo", call -> {
            JsonObject user = userById(d, call.company(), call.query("employee"));
            if (user == null) return StubServer.Reply.ok(Map.of("Response", StubServer.message("Invalid employee", call.query("employee"))));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("EmployeeReferenceId", string(user, "employee_reference_id"));
            info.put("TerritoryCode", string(user, "territory_code"));
            info.put("WorkPlanBasis", string(user, "work_plan_basis"));
            info.put("WorkPlanUploadBefore", string(user, "work_plan_upload_before"));
            info.put("RestrictPlanEvents", user.has("restrict_plan_events") && user.get("restrict_plan_events").getAsBoolean());
            info.put("RestrictNonPlanEvents", user.has("restrict_non_plan_events") && user.get("restrict_non_plan_events").getAsBoolean());
            return StubServer.Reply.ok(okData(info));
        });
    }

    /** The company's lists: "SyncLists" → client in the seed file, created empty when absent. */
    static synchronized JsonObject lists(StubData d, String client) {
        JsonObject all = d.root.has("SyncLists") ? d.root.getAsJsonObject("SyncLists") : new JsonObject();
        d.root.add("SyncLists", all);
        if (!all.has(client)) all.add(client, new JsonObject());
        return all.getAsJsonObject(client);
    }

    /** Paged lists hold everything on page 1; later pages are empty, which ends the app's paging. */
    private static JsonArray page(StubServer.Call call, JsonObject lists, String list) {
        String p = call.query("page");
        if (p != null && !p.equals("1")) return new JsonArray();
        return StubData.list(lists, list);
    }

    private static synchronized void keep(JsonArray store, JsonObject posted, String member) {
        if (!posted.has(member) || !posted.get(member).isJsonArray()) return;
        for (var e : posted.getAsJsonArray(member)) {
            JsonObject item = e.getAsJsonObject();
            String key = item.has("EventKey") ? item.get("EventKey").getAsString() : null;
            for (int i = store.size() - 1; key != null && i >= 0; i--) {
                JsonObject old = store.get(i).getAsJsonObject();
                if (old.has("EventKey") && key.equals(old.get("EventKey").getAsString())) store.remove(i);
            }
            store.add(item);
        }
    }

    private static JsonObject userById(StubData d, JsonObject company, String employeeId) {
        if (company == null || employeeId == null) return null;
        for (var e : StubData.list(company, "Users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("employee_id") && u.get("employee_id").getAsString().equals(employeeId)) return u;
        }
        return null;
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
