// Stands in for the expense part of the company's server: the grades and towns an expense form loads,
// the travelling expenses it posts, their listing by date and the approvals tree. It answers from the
// company's records in stubs/server/data.json and keeps what the app posts.
package stubserver;

import com.belrarix.mrep.model.EventType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;

import static stubserver.StartRoutes.string;
import static stubserver.StubServer.message;
import static stubserver.StubServer.okData;

final class ExpensesRoutes {
    private ExpensesRoutes() {}

    static void register(StubServer s) {
        // The employee's expense grades, and each date of startDate..endDate (yyyy-MM-dd) on which he has done calls
        // (his work plans HAPPENED): the day's meeting type, whether one of its calls is face to face (EventType.isFTFCall,
        // of the logged meeting type where a log was uploaded) and whether it is a Sunday (the weekend); with his grade
        // (his record's grade_id) and the town he last visited.
        s.get("expenses/grading", call -> {
            JsonObject u = call.user();
            Map<String, Object> reply = okData(StubData.list(call.company(), "ExpenseGrades"));
            String from = call.query("startDate"), to = call.query("endDate");
            Map<String, JsonObject> days = new java.util.TreeMap<>();
            for (JsonObject c : doneCalls(call.company(), string(u, "employee_id"))) {
                String date = CallsRoutes.day(c);
                boolean faceToFace = EventType.isFTFCall(c.get(c.has("LoggedMeetingTypeId") ? "LoggedMeetingTypeId" : "MeetingTypeId").getAsInt());
                // the day's first call names it, unless a later one is face to face and it isn't
                if (date.compareTo(from) < 0 || date.compareTo(to) > 0
                        || days.containsKey(date) && (days.get(date).get("HasFaceToFace").getAsBoolean() || !faceToFace)) continue;
                JsonObject day = new JsonObject();
                day.addProperty("EventType", string(c, "MeetingType"));
                day.addProperty("MeetingDate", date);
                day.addProperty("HasFaceToFace", faceToFace);
                day.addProperty("IsWeekend", LocalDate.parse(date).getDayOfWeek() == DayOfWeek.SUNDAY);
                days.put(date, day);
            }
            reply.put("EventDate", days.values());
            reply.put("GradeId", u.get("grade_id").getAsInt());
            reply.put("LastVisitedTownId", lastTown(call.company(), string(u, "employee_id"), from));
            return StubServer.Reply.ok(reply);
        });

        // The employee's working days, each date of his work plans with a call done except Sundays (the weekend),
        // in date order: VisitTypee "2" (outstation) when a call of the day was in a city other than his base
        // towns (ExpenseTowns INITIAL), else "1" (local).
        s.get("callevents/datewise/working", call -> {
            call.user();
            java.util.Set<String> base = new java.util.HashSet<>();
            for (JsonElement t : StubData.list(call.company(), "ExpenseTowns")) {
                if ("INITIAL".equals(string(t.getAsJsonObject(), "Type"))) base.add(string(t.getAsJsonObject(), "TownId"));
            }
            Map<String, String> types = new java.util.TreeMap<>();
            for (JsonObject c : doneCalls(call.company(), call.query("employee"))) {
                String date = CallsRoutes.day(c), city = string(c, "CityId");
                if (LocalDate.parse(date).getDayOfWeek() == DayOfWeek.SUNDAY) continue;
                types.merge(date, city.isEmpty() || city.equals("0") || base.contains(city) ? "1" : "2", (a, b) -> a.equals("2") ? a : b);
            }
            JsonObject user = FragmentsRoutes.userBy(call, "employee_id", call.query("employee"));
            JsonArray days = new JsonArray();
            types.forEach((date, type) -> {
                JsonObject day = new JsonObject();
                day.addProperty("MeetingDate", date);
                day.add("EmployeeId", user.get("employee_id"));
                day.add("EmployeeName", user.get("employee_name"));
                day.addProperty("VisitTypee", type);
                days.add(day);
            });
            return StubServer.Reply.ok(okData(days));
        });

        // The employee's base towns (INITIAL) and the towns of his calls (CALL).
        s.get("expenses/towns", call -> {
            call.user();
            return StubServer.Reply.ok(okData(StubData.list(call.company(), "ExpenseTowns")));
        });

        // A travelling expense (Expenses.ExpenseData); it waits for approval.
        s.post("expenses/post/travelling", call -> {
            call.user();
            JsonObject e = call.fields().deepCopy();
            JsonArray all = StubData.list(call.company(), "TravellingExpenses");
            e.addProperty("MasterId", all.size() + 1);
            e.addProperty("Status", "Pending");
            all.add(e);
            return StubServer.Reply.ok(message("OK", null));
        });
        // The expenses of the posted Employees between StartDate and EndDate (yyyy-MM-dd), one row each with
        // its towns named from the company's ExpenseTowns (the app posts their TownId only), of the posted
        // ExpenseStatuses (A, P, R) when the report asks for some; the asker acts on his team's pending ones.
        // With the rows' claimed, pending, approved and rejected totals.
        s.post("reports/expenses/all", call -> {
            JsonObject u = call.user();
            JsonObject f = call.fields();
            String from = f.get("StartDate").getAsString(), to = f.get("EndDate").getAsString();
            JsonArray rows = new JsonArray();
            double claimed = 0, pending = 0, approved = 0, rejected = 0;
            for (JsonElement e : StubData.list(call.company(), "TravellingExpenses")) {
                JsonObject x = e.getAsJsonObject();
                String start = x.get("StartDate").getAsString();
                if (start.compareTo(from) < 0 || start.compareTo(to) > 0) continue;
                boolean asked = false;
                for (JsonElement id : f.getAsJsonArray("Employees")) asked |= id.getAsString().equals(x.get("EmployeeId").getAsString());
                if (!asked) continue;
                String status = x.get("Status").getAsString().substring(0, 1);
                if (f.has("ExpenseStatuses") && !f.getAsJsonArray("ExpenseStatuses").contains(new JsonPrimitive(status))) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"StartDate", "EndDate", "Coverage", "EmployeeId", "Comments"}) row.add(k, x.get(k));
                JsonObject user = FragmentsRoutes.userBy(call, "employee_id", x.get("EmployeeId").getAsString());
                row.add("EmployeeName", user.get("employee_name"));
                row.add("DesignationName", user.get("designation_name"));
                row.add("TerritoryCode", user.get("territory_code"));
                row.addProperty("Status", x.get("Status").getAsString().substring(0, 1));
                row.add("LogId", x.get("MasterId"));
                row.addProperty("ClaimedAmount", amount(x));
                row.addProperty("TotalAmount", "Approved".equals(x.get("Status").getAsString()) ? amount(x) : 0.0);
                StringBuilder towns = new StringBuilder();
                for (JsonElement t : StubData.list(x, "Towns")) towns.append(towns.length() > 0 ? ", " : "").append(townName(call.company(), t.getAsJsonObject().get("TownId").getAsString()));
                row.addProperty("Towns", towns.toString());
                row.addProperty("TakeAction", "Pending".equals(x.get("Status").getAsString()) && manages(call.company(), u, x.get("EmployeeId").getAsString()));
                claimed += amount(x);
                // the strip's totals, as the list sums its rows: pending and rejected days by their claim, approved by their approved amount
                if ("P".equals(status)) pending += amount(x);
                if ("A".equals(status)) approved += row.get("TotalAmount").getAsDouble();
                if ("R".equals(status)) rejected += amount(x);
                rows.add(row);
            }
            Map<String, Object> reply = okData(rows);
            reply.put("TotalClaimedExpenses", claimed);
            reply.put("TotalPending", pending);
            reply.put("TotalApproved", approved);
            reply.put("TotalRejected", rejected);
            return StubServer.Reply.ok(reply);
        });

        // One logged expense as it was posted, with its towns' names and its allowances named from the company's grades.
        s.get("expenses/get/travelling", call -> {
            call.user();
            for (JsonElement e : StubData.list(call.company(), "TravellingExpenses")) {
                if (!e.getAsJsonObject().get("MasterId").getAsString().equals(call.query("masterId"))) continue;
                JsonObject x = e.getAsJsonObject().deepCopy();
                for (JsonElement a : StubData.list(x, "Allowances")) name(call.company(), a.getAsJsonObject(), null);
                for (JsonElement t : StubData.list(x, "Towns")) {
                    t.getAsJsonObject().addProperty("TownName", townName(call.company(), t.getAsJsonObject().get("TownId").getAsString()));
                    for (JsonElement a : StubData.list(t.getAsJsonObject(), "Allowances")) name(call.company(), a.getAsJsonObject(), "TOWN EXPENSE");
                }
                return StubServer.Reply.ok(okData(x));
            }
            return StubServer.Reply.ok(message("Expense not found", call.query("masterId")));
        });

        // {status, employee, masterId, Comments}: an approver accepts or rejects a logged expense of his team.
        s.post("expenses/approval", call -> {
            JsonObject u = call.user();
            JsonObject f = call.fields();
            for (JsonElement e : StubData.list(call.company(), "TravellingExpenses")) {
                JsonObject x = e.getAsJsonObject();
                if (!x.get("MasterId").getAsString().equals(f.get("masterId").getAsString())) continue;
                if (!manages(call.company(), u, x.get("EmployeeId").getAsString())) return StubServer.Reply.ok(message("Not your team's expense", null));
                x.addProperty("Status", f.get("status").getAsString());
                x.add("ApprovedBy", f.get("employee"));
                return StubServer.Reply.ok(message("OK", null));
            }
            return StubServer.Reply.ok(message("Expense not found", null));
        });

        // The pending expenses of the month (date=yyyy-M-01) of the employees under the one asked, as the
        // approvals tree reads them: employee with his month's calls and total, then his days.
        s.get("expenses/get/approval", call -> {
            call.user();
            String month = month(call.query("date"));
            java.util.Set<String> team = team(call.company(), call.query("employee"));
            Map<String, JsonObject> employees = new java.util.LinkedHashMap<>();
            for (JsonElement e : StubData.list(call.company(), "TravellingExpenses")) {
                JsonObject x = e.getAsJsonObject();
                if (!"Pending".equals(x.get("Status").getAsString()) || !x.get("StartDate").getAsString().startsWith(month)
                        || x.get("EmployeeId").getAsString().equals(call.query("employee")) || !team.contains(x.get("EmployeeId").getAsString())) continue;
                JsonObject employee = employees.computeIfAbsent(x.get("EmployeeId").getAsString(), id -> {
                    JsonObject o = new JsonObject();
                    for (JsonElement u : StubData.list(call.company(), "Users")) {
                        JsonObject user = u.getAsJsonObject();
                        if (!user.get("employee_id").getAsString().equals(id)) continue;
                        o.add("EmployeeId", user.get("employee_id"));
                        o.add("EmployeeReferenceId", user.get("employee_reference_id"));
                        o.add("EmployeeName", user.get("employee_name"));
                        o.add("TerritoryCode", user.get("territory_code"));
                        o.add("Designation", user.get("designation_name"));
                    }
                    calls(call.company(), id, month + "-01", month + "-31", o, APPROVAL_CALLS);
                    o.addProperty("TotalAmount", 0.0);
                    o.add("DateWiseApprovals", new JsonArray());
                    return o;
                });
                JsonObject day = new JsonObject();
                day.addProperty("MasterId", x.get("MasterId").getAsString());
                for (String k : new String[]{"EmployeeId", "StartDate", "EndDate", "Coverage"}) day.add(k, x.get(k));
                day.addProperty("TotalAmount", amount(x));
                calls(call.company(), x.get("EmployeeId").getAsString(), x.get("StartDate").getAsString(), x.get("EndDate").getAsString(), day, APPROVAL_CALLS);
                employee.addProperty("TotalAmount", employee.get("TotalAmount").getAsDouble() + amount(x));
                employee.getAsJsonArray("DateWiseApprovals").add(day);
            }
            return StubServer.Reply.ok(okData(employees.values()));
        });

        // {Status "A"/"R", Comments, Level, MasterIds, employee}: the approver closes the selected days of his team.
        s.post("expenses/save/approval", call -> {
            JsonObject u = call.user();
            JsonObject f = call.fields();
            String status = "A".equals(f.get("Status").getAsString()) ? "Approved" : "Rejected";
            for (JsonElement id : f.getAsJsonArray("MasterIds")) {
                for (JsonElement e : StubData.list(call.company(), "TravellingExpenses")) {
                    JsonObject x = e.getAsJsonObject();
                    if (!x.get("MasterId").getAsString().equals(id.getAsString()) || !manages(call.company(), u, x.get("EmployeeId").getAsString())) continue;
                    x.addProperty("Status", status);
                    x.add("ApprovedBy", f.get("employee"));
                    x.add("ApprovalComments", f.get("Comments"));
                }
            }
            return StubServer.Reply.ok(message("OK", null));
        });

        // {StartDate, EndDate, Employees, EventTypes}: an expense day's calls, as the work plan report lists them.
        s.post("reports/expense/events/all", call -> {
            call.user();
            JsonObject body = call.fields();
            String from = body.get("StartDate").getAsString(), to = body.get("EndDate").getAsString();
            java.util.List<String> employees = ReportsRoutes.strings(body.getAsJsonArray("Employees"));
            java.util.List<String> types = ReportsRoutes.strings(body.getAsJsonArray("EventTypes"));
            return ReportsRoutes.eventsByDay(call, (event, date) -> employees.contains(event.get("EmployeeId").getAsString())
                    && date.compareTo(from) >= 0 && date.compareTo(to) <= 0
                    && (types.contains("-1") || types.contains(event.get("MeetingTypeId").getAsString())));
        });
    }

    /** The call counts' names in the approvals tree: planned, planned done, unplanned done, done, not done, done at a place, done elsewhere. */
    static final String[] APPROVAL_CALLS = {"TotalPlannedCalls", "PlannedHappenedCall", "UnPlanedHappenedCall", "TotalHappenedCall", "TotalUnHappedCall", "OnCall", "OffCall"};

    /** The employee's work plan calls from..to (yyyy-MM-dd), counted into row under the seven names (as APPROVAL_CALLS). */
    static void calls(JsonObject company, String employee, String from, String to, JsonObject row, String... names) {
        int[] n = new int[7];
        for (JsonElement e : StubData.list(company, "WorkPlans")) {
            JsonObject c = e.getAsJsonObject();
            String date = string(c, "MeetingDate");
            if (!string(c, "EmployeeId").equals(employee) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            boolean planned = "PLANNED".equals(string(c, "EventType")), done = "HAPPENED".equals(string(c, "Status"));
            boolean atPlace = !string(c, "DoctorLocationId").isEmpty();
            int[] add = {planned ? 1 : 0, planned && done ? 1 : 0, !planned && done ? 1 : 0, done ? 1 : 0,
                    "NOT HAPPENED".equals(string(c, "Status")) ? 1 : 0, done && atPlace ? 1 : 0, done && !atPlace ? 1 : 0};
            for (int i = 0; i < 7; i++) n[i] += add[i];
        }
        for (int i = 0; i < 7; i++) row.addProperty(names[i], n[i]);
    }

    /** The employee and everyone below him in the company's team tree, himself first. */
    static java.util.Set<String> team(JsonObject company, String employee) {
        java.util.Set<String> ids = new java.util.LinkedHashSet<>(java.util.List.of(employee));
        for (JsonObject m : ScreensBRoutes.below(company, Integer.parseInt(employee))) ids.add(m.get("EmployeeId").getAsString());
        return ids;
    }

    /** Whether the employee is below the signed-in user, whose approval his expenses wait for. */
    static boolean manages(JsonObject company, JsonObject user, String employee) {
        return !user.get("employee_id").getAsString().equals(employee) && team(company, user.get("employee_id").getAsString()).contains(employee);
    }

    /** yyyy-MM of a query date=yyyy-M-01. */
    static String month(String date) {
        String[] ym = String.valueOf(date).split("-");
        return String.format("%s-%02d", ym[0], Integer.parseInt(ym[1]));
    }

    /** The employee's work plan calls that were done (HAPPENED), the ones the app posts included. */
    static java.util.List<JsonObject> doneCalls(JsonObject company, String employee) {
        java.util.List<JsonObject> done = new java.util.ArrayList<>();
        for (JsonElement e : StubData.list(company, "WorkPlans")) {
            JsonObject c = e.getAsJsonObject();
            if (string(c, "EmployeeId").equals(employee) && "HAPPENED".equals(string(c, "Status"))) done.add(c);
        }
        return done;
    }

    /**
     * The last town of the employee's latest posted day that ends before the date (yyyy-MM-dd; by EndDate, of two the
     * later posted), else his first base town (INITIAL).
     */
    static int lastTown(JsonObject company, String employee, String before) {
        JsonObject latest = null;
        for (JsonElement e : StubData.list(company, "TravellingExpenses")) {
            JsonObject x = e.getAsJsonObject();
            if (string(x, "EmployeeId").equals(employee) && !StubData.list(x, "Towns").isEmpty() && string(x, "EndDate").compareTo(before) < 0
                    && (latest == null || string(x, "EndDate").compareTo(string(latest, "EndDate")) >= 0)) latest = x;
        }
        if (latest != null) {
            JsonArray towns = StubData.list(latest, "Towns");
            return towns.get(towns.size() - 1).getAsJsonObject().get("TownId").getAsInt();
        }
        for (JsonElement t : StubData.list(company, "ExpenseTowns")) {
            if ("INITIAL".equals(string(t.getAsJsonObject(), "Type"))) return t.getAsJsonObject().get("TownId").getAsInt();
        }
        return 0;
    }

    /** The name of the company's expense town of that TownId. */
    static String townName(JsonObject company, String townId) {
        for (JsonElement t : StubData.list(company, "ExpenseTowns")) {
            if (t.getAsJsonObject().get("TownId").getAsString().equals(townId)) return t.getAsJsonObject().get("TownName").getAsString();
        }
        return "";
    }

    /**
     * A logged allowance (by the ExpenseId the app posts) named from the company's grade of that id: its code, name,
     * kind and unit rate, with nothing cut by an approver; its Type the town's (category) or the ExpenseTypes' category.
     */
    static void name(JsonObject company, JsonObject allowance, String category) {
        for (JsonElement g : StubData.list(company, "ExpenseGrades")) {
            JsonObject grade = g.getAsJsonObject();
            if (grade.get("ExpenseId").getAsInt() != allowance.get("ExpenseId").getAsInt()) continue;
            allowance.add("ExpenseCode", grade.get("ExpenseCode"));
            allowance.add("ExpenseName", grade.get("Name"));
            allowance.add("AllowanceTypeName", grade.get("AllowanceType"));
            allowance.add("AmountPerUnit", grade.get("AllowanceValuePerUnit"));
            if (!allowance.has("ClaimedUnits")) { allowance.addProperty("ClaimedUnits", 0); allowance.addProperty("ClaimedAmount", 0); }
            for (JsonElement t : StubData.list(company, "ExpenseTypes")) {
                JsonObject type = t.getAsJsonObject();
                if (category == null && type.get("ExpenseCode").getAsInt() == grade.get("ExpenseCode").getAsInt()) category = type.get("Category").getAsString();
            }
            allowance.addProperty("Type", category);
        }
    }

    /** What an expense claims: its allowances and its towns' allowances. */
    static double amount(JsonObject expense) {
        double total = 0;
        for (JsonElement a : StubData.list(expense, "Allowances")) total += a.getAsJsonObject().get("Amount").getAsDouble();
        for (JsonElement t : StubData.list(expense, "Towns")) {
            for (JsonElement a : StubData.list(t.getAsJsonObject(), "Allowances")) total += a.getAsJsonObject().get("Amount").getAsDouble();
        }
        return total;
    }
}
