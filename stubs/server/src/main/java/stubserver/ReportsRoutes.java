package stubserver;

// The company's report paths (reports area): each answers from the company's "Reports" block of
// data.json, keeping only the rows of the employees (and other filters) the request names.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.okData;

final class ReportsRoutes {
    private ReportsRoutes() {}

    static void register(StubServer s) {
        // Mileage sheet: base towns with their destinations and km, for each employee=… asked.
        s.get("reports/mileage", call -> {
            call.user();
            List<String> employees = values(call, "employee");
            JsonArray data = new JsonArray();
            for (JsonElement e : reports(call, "Mileage")) {
                JsonObject row = e.getAsJsonObject();
                if (employees.contains(row.get("EmployeeId").getAsString())) data.add(row);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // Sale summary: units sold per product between startDate and endDate (yyyy-MM-dd), for the
        // employee (spo) or the whole company's sale (sm, a sales manager's view).
        s.get("reports/spo/salesummary", call -> saleSummary(call, true));
        s.get("reports/sm/salesummary", call -> saleSummary(call, false));
    }

    static StubServer.Reply saleSummary(StubServer.Call call, boolean ownOnly) {
        call.user();
        String from = call.query("startDate"), to = call.query("endDate"), employee = call.query("employee");
        Map<String, Integer> units = new LinkedHashMap<>();
        for (JsonElement e : reports(call, "Sales")) {
            JsonObject sale = e.getAsJsonObject();
            String date = sale.get("Date").getAsString();
            if (date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            if (ownOnly && !sale.get("EmployeeId").getAsString().equals(employee)) continue;
            units.merge(sale.get("ProductName").getAsString(), sale.get("Units").getAsInt(), Integer::sum);
        }
        JsonArray data = new JsonArray();
        units.forEach((product, sold) -> {
            JsonObject row = new JsonObject();
            row.addProperty("ProductName", product);
            row.addProperty("SoldUnits", sold);
            data.add(row);
        });
        return StubServer.Reply.ok(okData(data));
    }

    /** The company's list under Reports.name (empty when it holds none). */
    static JsonArray reports(StubServer.Call call, String name) {
        JsonObject company = call.company();
        if (company == null || !company.has("Reports")) return new JsonArray();
        return StubData.list(company.getAsJsonObject("Reports"), name);
    }

    /** Every value of a repeated query parameter (employee=1&employee=2), decoded. */
    static List<String> values(StubServer.Call call, String name) {
        List<String> out = new ArrayList<>();
        String raw = call.exchange.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8).equals(name)) {
                out.add(URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
