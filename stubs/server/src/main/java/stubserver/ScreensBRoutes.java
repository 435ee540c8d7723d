// Stands in for the company server's paths behind the team, task, message, order and obligation
// screens: the down hierarchy of an employee and the members below one, tracked positions, messages,
// tasks (summary, detail, posting, the doctors, persons and areas they are tagged with), regions, customers
// and products for order booking, obligation and interaction detail, and access approval requests.
// It answers from the company's records ("TeamMembers", "Messages", "Tasks", "Doctors", "Localities",
// "Regions", "Customers", "Products", "Tracking", "Obligations", "Interactions", "ProductStages", "Notifications", "SuggestedDoctors", "SuggestedLocations") and
// keeps what the app posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StartRoutes.string;
import static stubserver.StubServer.message;
import static stubserver.StubServer.okData;

final class ScreensBRoutes {
    private ScreensBRoutes() {}

    static void register(StubServer s) {
        // The employee and everyone below, as one tree (the "cw" tree is the same company-wide view).
        StubServer.Handler tree = call -> {
            call.user();
            JsonObject me = member(call, intQuery(call, "employee"));
            if (me == null) return StubServer.Reply.ok(Map.of("Response", message("No hierarchy found", call.query("employee"))));
            JsonArray data = new JsonArray();
            data.add(node(call.company(), me, 0));
            return StubServer.Reply.ok(okData(data));
        };
        s.get("team/le/territories/tree", tree);
        s.get("team/le/territories/cw/tree", tree);

        // The members one or more levels below the employee, as persons to tag.
        s.get("team/teamlevelmembers/lower", call -> {
            call.user();
            JsonArray data = new JsonArray();
            for (JsonObject m : below(call.company(), intQuery(call, "employee"))) {
                JsonObject p = new JsonObject();
                p.addProperty("FullName", string(m, "EmployeeName"));
                p.addProperty("EmployeeReferenceId", string(m, "EmployeeReferenceId"));
                p.addProperty("TerritoryCode", string(m, "TerritoryCode"));
                p.addProperty("Designation", string(m, "Designation"));
                p.addProperty("DesignationId", string(m, "DesignationId"));
                p.addProperty("TeamReferenceId", string(m, "TeamReferenceId"));
                data.add(p);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // The last positions of the employee and of the members below.
        s.get("reports/user/tracking", call -> {
            call.user();
            int employee = intQuery(call, "employee");
            List<Integer> ids = new ArrayList<>();
            ids.add(employee);
            for (JsonObject m : below(call.company(), employee)) ids.add(m.get("EmployeeId").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Tracking")) {
                if (ids.contains(e.getAsJsonObject().get("EmployeeId").getAsInt())) data.add(e);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // The messages sent to the employee.
        s.get("reports/Message", call -> {
            call.user();
            int employee = intQuery(call, "employee");
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Messages")) {
                if (e.getAsJsonObject().get("EmployeeId").getAsInt() == employee) data.add(e);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // The tasks the employee (by reference id) has posted, one summary row each.
        s.get("task/summary", call -> {
            call.user();
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!string(t, "EmployeeReferenceId").equals(call.query("employee"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("Flag", string(t, "TagWith"));
                row.addProperty("TaggedByName", string(t, "TaggedByName"));
                row.addProperty("ValidFrom", string(t, "ValidFrom"));
                row.addProperty("ValidUpto", string(t, "ValidUpto"));
                data.add(row);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // A task tagged to persons; it must name its poster, its mode and at least one person.
        s.post("task/post", call -> {
            JsonObject user = call.user();
            JsonObject t = call.fields();
            JsonArray persons = t.has("TaggedPersons") && t.get("TaggedPersons").isJsonArray() ? t.getAsJsonArray("TaggedPersons") : new JsonArray();
            if (string(t, "EmployeeReferenceId").isEmpty() || string(t, "TagWith").isEmpty() || persons.isEmpty()) {
                return StubServer.Reply.ok(Map.of("Status", "Task is incomplete"));
            }
            t.addProperty("TaggedByName", string(user, "employee_name"));
            synchronized (s.data) { StubData.list(call.company(), "Tasks").add(t); }
            return StubServer.Reply.ok(Map.of("Status", "OK"));
        });

        // The doctors of the employee's territory with their practice locations.
        s.get("doctors/all/locations", call -> {
            JsonObject user = call.user();
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Doctors")) {
                JsonObject d = e.getAsJsonObject();
                if (!string(d, "TerritoryCode").equals(string(user, "territory_code"))) continue;
                JsonObject doctor = new JsonObject();
                doctor.addProperty("ReferenceId", string(d, "ReferenceId"));
                doctor.addProperty("Name", string(d, "Name"));
                doctor.add("Locations", d.get("Locations"));
                data.add(doctor);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // The localities of the territories of the given employees (employee=E1&employee=E2...).
        s.get("lookups/type/area", call -> {
            call.user();
            List<String> territories = new ArrayList<>();
            for (String ref : queryValues(call, "employee")) {
                JsonObject m = memberByReference(call.company(), ref);
                if (m != null) territories.add(string(m, "TerritoryCode"));
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Localities")) {
                JsonObject l = e.getAsJsonObject();
                if (!territories.contains(string(l, "TerritoryCode"))) continue;
                data.add(StubServer.GSON.toJsonTree(StartRoutes.lookup(string(l, "Name"), string(l, "Value"))));
            }
            return StubServer.Reply.ok(okData(data));
        });

        // Order booking: the company's regions, its customers (of one region or all) and products.
        s.get("lookup/sporegions", call -> {
            call.user();
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Regions")) {
                JsonObject r = new JsonObject();
                r.addProperty("RegionId", string(e.getAsJsonObject(), "Value"));
                r.addProperty("RegionName", string(e.getAsJsonObject(), "Name"));
                data.add(r);
            }
            return StubServer.Reply.ok(data);
        });
        s.get("get/customers", call -> {
            call.user();
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Customers")) {
                if (string(e.getAsJsonObject(), "RegionId").equals(call.query("sporegion"))) data.add(e);
            }
            return StubServer.Reply.ok(data);
        });
        s.get("portal/allcustomers", call -> {
            call.user();
            return StubServer.Reply.ok(StubData.list(call.company(), "Customers"));
        });
        s.get("get/products", call -> {
            call.user();
            JsonArray data = new JsonArray();
            for (JsonElement b : StubData.list(call.company(), "Products")) {
                for (JsonElement e : StubData.list(b.getAsJsonObject(), "Products")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject product = new JsonObject();
                    product.addProperty("ProductId", string(p, "ProductReferenceId"));
                    product.addProperty("ProductName", string(p, "ProductName"));
                    product.addProperty("CompanyName", string(call.company(), "Name"));
                    product.addProperty("UnitPrice", Double.parseDouble(string(p, "ProductPrice")));
                    product.addProperty("IsShort", p.has("IsShort") && p.get("IsShort").getAsBoolean());
                    product.addProperty("IsOtc", p.has("IsOtc") && p.get("IsOtc").getAsBoolean());
                    data.add(product);
                }
            }
            return StubServer.Reply.ok(data);
        });

        // One obligation (by call event) with its products' last-month sales.
        s.get("callevents/obligation/detail", call -> {
            call.user();
            JsonObject o = find(StubData.list(call.company(), "Obligations"), "EventId", call.query("callevent"));
            if (o == null) return StubServer.Reply.ok(Map.of("Response", message("Obligation not found", call.query("callevent"))));
            return StubServer.Reply.ok(okData(o));
        });

        // A product's sales around a location between two dates (yyyy-MM-dd).
        s.get("callevents/obligation/detail/sale", call -> {
            call.user();
            JsonArray sales = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Obligations")) {
                JsonObject o = e.getAsJsonObject();
                if (!string(o, "DoctorLocationId").equals(call.query("location"))) continue;
                for (JsonElement p : StubData.list(o, "Products")) {
                    if (!string(p.getAsJsonObject(), "DistributorProductReferenceId").equals(call.query("product"))) continue;
                    for (JsonElement sale : StubData.list(p.getAsJsonObject(), "LastMonthSale")) {
                        String date = string(sale.getAsJsonObject(), "TransactionDate");
                        if (date.compareTo(call.query("oDate")) >= 0 && date.compareTo(call.query("cDate")) <= 0) sales.add(sale);
                    }
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Response", message(sales.isEmpty() ? "No sales found" : "OK", null));
            reply.put("LastMonthSale", sales);
            return StubServer.Reply.ok(reply);
        });

        // The employee's interactions at one location in one month (month and year numbers).
        s.get("callevents/interaction/summary", call -> {
            call.user();
            String month = String.format("%s-%02d", call.query("year"), intQuery(call, "month"));
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Interactions")) {
                JsonObject i = e.getAsJsonObject();
                if (string(i, "EmployeeId").equals(call.query("employee")) && string(i, "DoctorLocationId").equals(call.query("location"))
                        && string(i, "CheckInTime").startsWith(month)) data.add(i);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // The sale stage of each product detailed to a doctor.
        s.get("callevents/stage", call -> {
            call.user();
            JsonArray data = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "ProductStages")) {
                if (string(e.getAsJsonObject(), "DoctorReferenceId").equals(call.query("doctor"))) data.add(e);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // The employee's notifications, one page (page 1 holds them all, later pages are empty).
        s.get("reports/pendingNotification", call -> {
            call.user();
            JsonArray data = new JsonArray();
            if (intQuery(call, "page") == 1) {
                for (JsonElement e : StubData.list(call.company(), "Notifications")) {
                    if (string(e.getAsJsonObject(), "ReceiverId").equals(call.query("employee"))) data.add(e);
                }
            }
            return StubServer.Reply.ok(okData(data));
        });

        // The count of the employee's unread (sent, StatusId 1) notifications, as Home shows it.
        s.get("reports/notificationCount", call -> {
            call.user();
            int unread = 0;
            for (JsonElement e : StubData.list(call.company(), "Notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (string(n, "ReceiverId").equals(call.query("employee")) && n.get("StatusId").getAsInt() == 1) unread++;
            }
            Map<String, Object> reply = okData(new JsonArray());
            reply.put("Counter", unread);
            return StubServer.Reply.ok(reply);
        });

        // Status changes of notifications (received 4, done 5, removed 8), a list of {EmployeeId, FcmId, StatusId}.
        s.post("doctors/save/notificationstatusV2", call -> {
            call.user();
            JsonArray changes = call.bodyAs(JsonArray.class);
            synchronized (s.data) {
                for (JsonElement c : changes) {
                    JsonObject n = find(StubData.list(call.company(), "Notifications"), "Id", string(c.getAsJsonObject(), "FcmId"));
                    if (n != null) n.addProperty("StatusId", c.getAsJsonObject().get("StatusId").getAsInt());
                }
            }
            return StubServer.Reply.ok(message("OK", null));
        });

        // One suggested doctor (by suggest id) as a reviewer opens it; an empty list once it is decided.
        s.get("doctors/suggestion", call -> {
            call.user();
            JsonArray data = new JsonArray();
            JsonObject d = find(StubData.list(call.company(), "SuggestedDoctors"), "SuggestId", call.query("id"));
            if (d != null) {
                JsonObject row = d.deepCopy();
                row.remove("Specialty");
                row.addProperty("SpecialtyName", string(d, "Specialty"));
                row.addProperty("EditById", string(d, "EmployeeId"));
                JsonArray tagging = new JsonArray();
                tagging.add(d.get("EmployeeId"));
                row.add("TaggingWith", tagging);
                data.add(row);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // A new user's approval request, kept for the company; the reply names the support number.
        s.post("save/spoapproval", call -> {
            JsonObject f = call.fields();
            JsonObject c = s.data.companyById(string(f, "CompanyId"));
            Map<String, Object> reply = new LinkedHashMap<>();
            if (c == null || StartRoutes.deleted(c)) {
                reply.put("Status", "Error");
                reply.put("ResponseMessage", "No company holds this id.");
                return StubServer.Reply.ok(reply);
            }
            synchronized (s.data) { StubData.list(c, "ApprovalRequests").add(f); }
            String number = string(c, "SupportNumber");
            reply.put("Status", "OK");
            reply.put("ResponseMessage", "Your request for " + string(f, "FullName") + " has been received. For help call " + number + ".");
            reply.put("SupportNumber", number);
            return StubServer.Reply.ok(reply);
        });

        // The items of one task the employee posted (found by its summary row: mode and valid
        // dates), each with what it is tagged with.
        s.get("task/detail", call -> {
            call.user();
            for (JsonElement e : StubData.list(call.company(), "Tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!string(t, "EmployeeReferenceId").equals(call.query("employee")) || !string(t, "TagWith").equals(call.query("flag"))
                        || !string(t, "ValidFrom").equals(call.query("validFrom")) || !string(t, "ValidUpto").equals(call.query("validUpto"))) continue;
                JsonArray data = new JsonArray();
                for (JsonElement i : StubData.list(t, "TaskItems")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Title", string(i.getAsJsonObject(), "Title"));
                    item.addProperty("Type", string(i.getAsJsonObject(), "Type"));
                    item.add("DetailItems", StubData.list(i.getAsJsonObject(), "TaskDetail"));
                    JsonObject tag = new JsonObject();
                    tag.addProperty("TagInformation", string(t, "TagWith"));
                    item.add("TagInformation", tag);
                    data.add(item);
                }
                return StubServer.Reply.ok(okData(data));
            }
            return StubServer.Reply.ok(Map.of("Response", message("Task not found", call.query("flag"))));
        });
    }

    /** A member's hierarchy row with everyone below as its Children. */
    private static JsonObject node(JsonObject company, JsonObject member, int level) {
        JsonObject row = member.deepCopy();
        row.remove("ManagerId");
        row.addProperty("TreeNodeLevel", level);
        JsonArray children = new JsonArray();
        for (JsonElement e : StubData.list(company, "TeamMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("ManagerId") && !m.get("ManagerId").isJsonNull() && m.get("ManagerId").getAsInt() == member.get("EmployeeId").getAsInt()) {
                children.add(node(company, m, level + 1));
            }
        }
        row.add("Children", children);
        return row;
    }

    /** Every member below the employee, depth first. */
    static List<JsonObject> below(JsonObject company, int employee) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubData.list(company, "TeamMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("ManagerId") && !m.get("ManagerId").isJsonNull() && m.get("ManagerId").getAsInt() == employee) {
                out.add(m);
                out.addAll(below(company, m.get("EmployeeId").getAsInt()));
            }
        }
        return out;
    }

    private static JsonObject member(StubServer.Call call, int employee) {
        return find(StubData.list(call.company(), "TeamMembers"), "EmployeeId", String.valueOf(employee));
    }

    private static JsonObject memberByReference(JsonObject company, String reference) {
        return find(StubData.list(company, "TeamMembers"), "EmployeeReferenceId", reference);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (string(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int intQuery(StubServer.Call call, String name) {
        try {
            return Integer.parseInt(call.query(name));
        } catch (RuntimeException e) {
            throw new StubServer.Refusal(400, message("Invalid " + name, call.query(name)));
        }
    }

    /** Every value of a query parameter that may repeat. */
    private static List<String> queryValues(StubServer.Call call, String name) {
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

    /** One suggested location (by suggest id) as a reviewer opens it (route in SyncRoutes). */
    static StubServer.Reply suggestedLocation(StubServer.Call call) {
        call.user();
        JsonArray data = new JsonArray();
        JsonObject l = find(StubData.list(call.company(), "SuggestedLocations"), "SuggestId", call.query("suggestId"));
        if (l != null) {
            JsonObject row = l.deepCopy();
            row.addProperty("EditById", string(l, "EmployeeId"));
            JsonArray tagging = new JsonArray();
            tagging.add(l.get("EmployeeId"));
            row.add("TaggingWith", tagging);
            data.add(row);
        }
        return StubServer.Reply.ok(okData(data));
    }
}
