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
