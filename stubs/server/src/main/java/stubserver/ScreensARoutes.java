// Stands in for the company server's part behind the screens A–D: visit deviations, follow-up
// schedules, the doctor and location forms (new, edit, approve, reject, delete), the new-SPO
// approval and the obligation form. It answers from the company's records in data.json and keeps
// what the app posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StartRoutes.string;
import static stubserver.StubServer.message;
import static stubserver.StubServer.okData;

final class ScreensARoutes {
    private ScreensARoutes() {}

    static void register(StubServer s) {
        // Planned against actual visits of an employee's doctors in one month.
        s.get("callevents/deviationbyfreq", call -> {
            call.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : where(call.company(), "Deviations", "EmployeeId", call.query("employee"))) {
                JsonObject d = e.getAsJsonObject();
                if (string(d, "Month").equals(call.query("month")) && string(d, "Year").equals(call.query("year"))) out.add(d);
            }
            return StubServer.Reply.ok(okData(out));
        });

        // The doctor and location forms: each request is kept with the employee who sent it; an
        // empty request is refused with the message the forms show.
        for (String route : new String[]{"doctors/add", "doctors/Save/Doctor", "doctors/reject/doctor",
                "doctors/UpdateDoctorFrequency", "doctors/updatedoctorgrade", "doctors/savedoctorandlocation",
                "doctors/doctorlocationapproval", "doctors/new/location", "doctors/save/location",
                "doctors/reject/location", "doctors/delete/location", "doctors/UpdateLocationBaseTown",
                "doctors/DeleteTerritoryDoctorMapping", "doctors/UpdateLocationFrequency", "save/spodoctor"}) {
            s.post(route, call -> keep(call, "DoctorRequests"));
        }

        // A follow-up visit the rep schedules, and the ones already scheduled for a day.
        s.post("callevents/post/schedule", call -> keep(call, "Schedules"));
        s.get("callevents/schedules", call -> {
            JsonObject u = call.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Schedules")) {
                JsonObject r = e.getAsJsonObject();
                if (string(r, "EmployeeId").equals(string(u, "employee_id"))
                        && string(r.getAsJsonObject("Body"), "MeetingDate").startsWith(String.valueOf(call.query("date")))) {
                    out.add(r.get("Body"));
                }
            }
            return StubServer.Reply.ok(okData(out));
        });

        // A doctor by reference id or PMDC number, from the doctors the company's sync serves (the
        // validation host's PMDC lookup searches every company's).
        s.get("doctors/get", call -> {
            call.user();
            return StubServer.Reply.ok(okData(doctorsMatching(s.data, call.client, call.query("code"))));
        });
        s.get("mrep/pmdcv1", call -> StubServer.Reply.ok(okData(doctorsMatching(s.data, null, call.query("pmdc")))));

        // One obligation's detail for the obligation form, and what its representative received
        // (signature, picture, remarks).
        s.get("obligation/detail", call -> {
            call.user();
            JsonArray found = where(call.company(), "ObligationDetails", "ObligationId", call.query("id"));
            return StubServer.Reply.ok(found.size() == 0 ? message("No record found", call.query("id")) : okData(found.get(0)));
        });
        s.post("obligation/receiving", call -> keep(call, "ObligationReceivings"));

        // The last step of a new SPO's approval: employee, company, mobile number and region shares.
        s.post("save/commitapproval", call -> {
            call.user();
            JsonObject f = call.fields();
            if (string(f, "MobileNumber").length() != 13 || !f.has("AssignedAreas") || f.getAsJsonArray("AssignedAreas").size() == 0) {
                return StubServer.Reply.ok(message("Mobile number and at least one area are required", null));
            }
            StubData.list(call.company(), "CommittedApprovals").add(f);
            return StubServer.Reply.ok(message("OK", null));
        });

        // UpdateFenviNix: a doctor's grade for a product, set or (IsDeleted) dropped in the grades the sync serves.
        s.post("doctors/save/productgrade", call -> {
            call.user();
            JsonObject f = call.fields();
            if (string(f, "DoctorReferenceId").isEmpty() || string(f, "ProductReferenceId").isEmpty()) {
                return StubServer.Reply.ok(message("Doctor and product are required", null));
            }
            JsonArray grades = StubData.list(SyncRoutes.lists(s.data, call.client), "ProductGrades");
            for (java.util.Iterator<JsonElement> it = grades.iterator(); it.hasNext(); ) {
                JsonObject g = it.next().getAsJsonObject();
                if (string(g, "DoctorReferenceId").equals(string(f, "DoctorReferenceId")) && string(g, "ProductReferenceId").equals(string(f, "ProductReferenceId"))) it.remove();
            }
            if (!f.has("IsDeleted") || !f.get("IsDeleted").getAsBoolean()) {
                JsonObject g = new JsonObject();
                for (String k : new String[]{"DoctorReferenceId", "ProductReferenceId", "ProductName", "GradeId", "Grade"}) g.add(k, f.get(k));
                grades.add(g);
            }
            return StubServer.Reply.ok(message("OK", null));
        });
    }

    /** Keeps the posted object under the company's list {@code name} with the sender and route. */
    static StubServer.Reply keep(StubServer.Call call, String name) {
        JsonObject u = call.user();
        JsonObject body = call.body.trim().startsWith("{") ? call.fields() : new JsonObject();
        if (body.size() == 0) return StubServer.Reply.ok(message("Nothing to save", "The request was empty"));
        JsonObject r = new JsonObject();
        r.addProperty("Route", call.route);
        r.addProperty("EmployeeId", string(u, "employee_id"));
        r.add("Body", body);
        StubData.list(call.company(), name).add(r);
        return StubServer.Reply.ok(message("OK", null));
    }

    /** The sync's doctors (of one client, or of all when null) whose ReferenceId or PmdcNumber is code. */
    static JsonArray doctorsMatching(StubData data, String client, String code) {
        JsonArray out = new JsonArray();
        JsonObject lists = data.root.has("SyncLists") ? data.root.getAsJsonObject("SyncLists") : new JsonObject();
        for (String c : lists.keySet()) {
            if (client != null && !client.equals(c)) continue;
            for (JsonElement e : StubData.list(lists.getAsJsonObject(c), "Doctors")) {
                JsonObject d = e.getAsJsonObject();
                if (code != null && (code.equalsIgnoreCase(string(d, "ReferenceId")) || code.equalsIgnoreCase(string(d, "PmdcNumber")))) out.add(d);
            }
        }
        return out;
    }

    /** The members of company's list {@code name} whose {@code key} equals {@code value} (as text). */
    static JsonArray where(JsonObject company, String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubData.list(company, name)) {
            if (string(e.getAsJsonObject(), key).equals(String.valueOf(value))) out.add(e);
        }
        return out;
    }
}
