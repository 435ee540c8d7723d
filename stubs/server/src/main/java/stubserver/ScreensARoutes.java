// Stands in for the company server's part behind the screens A–D: regions and customers for the
// order pickers, doctors' coverage, visit deviations, follow-up schedules, the doctor and location
// forms (new, edit, approve, reject, delete), the new-SPO approval and the obligation form. It
// answers from the company's records in data.json and keeps what the app posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StartRoutes.string;
import static stubserver.StubServer.message;
import static stubserver.StubServer.okData;

final class ScreensARoutes {
    private ScreensARoutes() {}

    static void register(StubServer s) {
        // The regions an SPO can be given: the company's regions as {RegionId, RegionName}.
        s.get("lookup/sporegions", call -> {
            call.user();
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : StubData.list(call.company(), "Regions")) {
                JsonObject r = e.getAsJsonObject();
                Map<String, String> m = new LinkedHashMap<>();
                m.put("RegionId", string(r, "Value"));
                m.put("RegionName", string(r, "Name"));
                out.add(m);
            }
            return StubServer.Reply.ok(out);
        });

        // The customers of one region.
        s.get("get/customers", call -> {
            call.user();
            return StubServer.Reply.ok(where(call.company(), "Customers", "RegionId", call.query("sporegion")));
        });

        // Coverage of the employee's doctors this month.
        s.get("doctors/coverage/status", call -> {
            call.user();
            return StubServer.Reply.ok(okData(where(call.company(), "DoctorCoverage", "EmployeeId", call.query("employee"))));
        });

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
