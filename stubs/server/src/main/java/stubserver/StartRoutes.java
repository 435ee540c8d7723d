// Stands in for the start's part of the company's server and of the validation host: company code
// validation, server time / account state, value settings, the token endpoint, menus, app settings,
// the access request with its lookups, tutorials and password change.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.message;
import static stubserver.StubServer.okData;

final class StartRoutes {
    private StartRoutes() {}

    static void register(StubServer s) {
        StubData d = s.data;

        // Validation host: {CompanyCode, DeviceId} -> the company's service URL, or a refusal.
        s.post("auth/validation/mrepv1", call -> {
            JsonObject c = d.companyByCode(string(call.fields(), "CompanyCode"));
            Map<String, Object> reply = new LinkedHashMap<>();
            if (c == null || deleted(c)) {
                reply.put("Response", message("Invalid company code", "No company holds this code"));
                return StubServer.Reply.ok(reply);
            }
            reply.put("CompanyId", c.get("Id").getAsInt());
            reply.put("LogoUrl", string(c, "LogoUrl"));
            reply.put("ServiceUrl", s.serviceUrl(c));
            reply.put("SslHash", string(c, "SslHash"));
            reply.put("Response", message("OK", null));
            return StubServer.Reply.ok(reply);
        });

        // Validation host: the server's clock, or DELETED for a company it no longer holds.
        s.get("auth/time", call -> {
            JsonObject c = call.query("company") == null ? null : d.companyById(call.query("company"));
            Map<String, Object> reply = message(c == null || deleted(c) ? "DELETED" : "OK", null);
            reply.put("TakenTime", LocalDateTime.now().toString());
            return StubServer.Reply.ok(reply);
        });

        // Validation host: the company's value settings, asked by company name or code.
        s.get("auth/settings", call -> {
            String name = call.query("company");
            JsonObject c = null;
            for (JsonElement e : d.companies()) {
                JsonObject o = e.getAsJsonObject();
                if (name != null && (name.equalsIgnoreCase(string(o, "Name")) || name.equalsIgnoreCase(string(o, "Code")))) c = o;
            }
            if (c == null) return StubServer.Reply.ok(Map.of("Response", message("Invalid company", name)));
            return StubServer.Reply.ok(okData(c.get("ValueSettings")));
        });

        // Company service, outside api/: OAuth-style password grant, form or JSON body.
        s.post("token", call -> {
            JsonObject f = call.fields();
            JsonObject c = call.company();
            JsonObject u = d.user(c, string(f, "username"));
            if (u == null || !string(u, "password").equals(string(f, "password"))) {
                return new StubServer.Reply(400, error("invalid_grant", "The user name or password is incorrect."));
            }
            String tCode = string(f, "territory_code");
            if (!tCode.isEmpty() && !tCode.equalsIgnoreCase(string(u, "territory_code"))) {
                return new StubServer.Reply(400, error("invalid_grant", "The territory code is incorrect."));
            }
            JsonObject reply = u.deepCopy();
            reply.remove("username");
            reply.remove("password");
            reply.addProperty("access_token", s.issueToken(u));
            reply.addProperty("token_type", "bearer");
            return StubServer.Reply.ok(reply);
        });

        // The drawer and dashboard menus the company holds, for the token's own employee.
        s.get("reports/usermenuv1", call -> {
            JsonObject u = call.user();
            if (!string(u, "employee_id").equals(call.query("employee"))) {
                return StubServer.Reply.ok(Map.of("Response", message("Invalid employee", call.query("employee"))));
            }
            JsonObject menu = call.company().getAsJsonObject("Menu");
            Map<String, Object> reply = okData(menu.get("Data"));
            reply.put("DashboardData", menu.get("DashboardData"));
            return StubServer.Reply.ok(reply);
        });

        s.get("lookups/appsetting", call -> {
            call.user();
            return StubServer.Reply.ok(okData(StubData.list(call.company(), "AppSettings")));
        });

        // Before login: every company that takes access requests, as lookups.
        s.get("lookups/companies", call -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonElement e : d.companies()) {
                JsonObject c = e.getAsJsonObject();
                if (!deleted(c)) out.add(lookup(string(c, "Name"), string(c, "Id")));
            }
            return StubServer.Reply.ok(out);
        });

        // Before login: a company's designations, teams and regions, for the access request.
        s.get("lookups/designations", call -> StubServer.Reply.ok(lookups(d, call, "Designations")));
        s.get("lookups/teams", call -> StubServer.Reply.ok(lookups(d, call, "Teams")));
        s.get("lookups/regions", call -> StubServer.Reply.ok(lookups(d, call, "Regions")));

        // Keeps the request; the reply names the support number to call.
        s.post("authentications/access", call -> {
            JsonObject f = call.fields();
            JsonObject c = d.companyById(string(f, "CompanyId"));
            Map<String, Object> reply = new LinkedHashMap<>();
            if (c == null || deleted(c)) {
                reply.put("Error", "Unknown company");
                reply.put("Message", "No company holds this id.");
                return StubServer.Reply.ok(reply);
            }
            StubData.list(c, "AccessRequests").add(f);
            String number = string(c, "SupportNumber");
            reply.put("Message", "Your request for employee " + string(f, "EmployeeId")
                    + " has been received. For help call " + number + ".");
            reply.put("SupportNumber", number);
            return StubServer.Reply.ok(reply);
        });

        s.get("reports/tutorials", call -> {
            call.user();
            return StubServer.Reply.ok(okData(StubData.list(call.company(), "Tutorials")));
        });

        // Home's cards: the month's sale, target and GOLM/GOLY of the user (the company's MonthKpi
        // record), stamped with the server's time, which the app keeps for its clock check.
        s.get("dashboard/targets", call -> {
            Map<String, Object> data = null;
            for (JsonObject k : month(call, "MonthKpi")) {
                data = new LinkedHashMap<>();
                for (String f : new String[] {"SaleOfTheMonth", "TargetOfTheMonth", "TargetAchievement", "GolmValue", "GolyValue", "SaleDate"}) {
                    if (k.has(f)) data.put(f, k.get(f));
                }
            }
            Map<String, Object> reply = okData(data);
            ((Map<String, Object>) reply.get("Response")).put("TakenTime",
                    OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
            return StubServer.Reply.ok(reply);
        });

        // Home's cards: the month's doctor/chemist coverage, visits and expenses of the user.
        s.get("dashboard/coverage", call -> {
            List<JsonObject> rows = month(call, "MonthCoverage");
            return StubServer.Reply.ok(okData(rows.isEmpty() ? null : rows.get(0)));
        });

        // {TerritoryCode, UserId, Password, NewPassword, DeviceId}: the old password must match.
        s.post("auth/changepassword", call -> {
            JsonObject owner = call.user();
            JsonObject f = call.fields();
            JsonObject u = d.user(call.company(), string(f, "UserId"));
            if (u != owner || !string(u, "password").equals(string(f, "Password"))) {
                return StubServer.Reply.ok(message("Current password is incorrect", "Password mismatch"));
            }
            u.addProperty("password", string(f, "NewPassword"));
            return StubServer.Reply.ok(message("OK", null));
        });
    }

    static boolean deleted(JsonObject company) {
        return company.has("Deleted") && company.get("Deleted").getAsBoolean();
    }

    /** The company's records of a kind for the asked employee, year and month. */
    private static List<JsonObject> month(StubServer.Call call, String member) {
        call.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubData.list(call.company(), member)) {
            JsonObject k = e.getAsJsonObject();
            if (string(k, "EmployeeId").equals(call.query("employee")) && string(k, "Year").equals(call.query("year"))
                    && string(k, "Month").equals(call.query("month"))) out.add(k);
        }
        return out;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Map<String, String> lookup(String name, String value) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("Name", name);
        m.put("Value", value);
        return m;
    }

    private static List<Map<String, String>> lookups(StubData d, StubServer.Call call, String member) {
        JsonObject c = d.companyById(String.valueOf(call.query("company")));
        List<Map<String, String>> out = new ArrayList<>();
        if (c == null) return out;
        for (JsonElement e : StubData.list(c, member)) {
            JsonObject o = e.getAsJsonObject();
            out.add(lookup(string(o, "Name"), string(o, "Value")));
        }
        return out;
    }

    private static Map<String, String> error(String error, String description) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("error_description", description);
        return m;
    }
}
