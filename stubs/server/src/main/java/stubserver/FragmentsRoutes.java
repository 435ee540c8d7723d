// Stands in for the fragments' part of the company's server: field-force payments, doctor activities,
// the GDP and month KPI figures, the daily sale trend, the account report, solution
// transactions, obligations, employee-wise expenses and doctor-chemist mappings. It answers from the
// company's records in stubs/server/data.json and keeps what the app posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StartRoutes.string;
import static stubserver.StubServer.message;
import static stubserver.StubServer.okData;

final class FragmentsRoutes {
    private FragmentsRoutes() {}

    static void register(StubServer s) {
        // Gifts sent to the employee, one group per gift with its pending/received/rejected counts;
        // the employee's receipt of one ({Id, EmployeeId, isRejected 1|0, Reason}) while it is pending.
        s.get("callevents/giftngiveawayTracking", call -> {
            call.user();
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : StubData.list(call.company(), "GiftConsignments")) {
                JsonObject c = e.getAsJsonObject();
                if (!string(c, "EmployeeId").equals(call.query("employee"))) continue;
                JsonObject g = groups.computeIfAbsent(string(c, "GiftId"), k -> {
                    JsonObject n = new JsonObject();
                    for (String f : new String[]{"GiftId", "GiftName", "TerritoryName"}) n.add(f, c.get(f));
                    for (String f : new String[]{"TotalPending", "TotalApproved", "TotalRejected"}) n.addProperty(f, 0);
                    n.add("Gifts", new JsonArray());
                    return n;
                });
                String total = "PENDING".equals(string(c, "Status")) ? "TotalPending" : "CONFIRMED".equals(string(c, "Status")) ? "TotalApproved" : "TotalRejected";
                g.addProperty(total, g.get(total).getAsInt() + 1);
                g.getAsJsonArray("Gifts").add(c);
            }
            JsonArray data = new JsonArray();
            groups.values().forEach(data::add);
            return StubServer.Reply.ok(okData(data));
        });
        s.post("callevents/giftngiveaway/received", call -> {
            call.user();
            JsonObject f = call.fields();
            JsonObject c = byKey(StubData.list(call.company(), "GiftConsignments"), "Id", string(f, "Id"));
            if (c == null || !string(c, "EmployeeId").equals(string(f, "EmployeeId")) || !"PENDING".equals(string(c, "Status"))) {
                return StubServer.Reply.ok(message("Gift is not pending", string(f, "Id")));
            }
            String status = f.get("isRejected").getAsInt() == 1 ? "REJECTED" : "CONFIRMED";
            c.addProperty("Status", status);
            c.addProperty("DisplayStatus", status);
            c.addProperty("ActionDate", java.time.LocalDate.now().toString());
            c.add("Reason", f.get("Reason"));
            return StubServer.Reply.ok(message("OK", null));
        });

        // Field-force payments received by the employee in a month, or one payment by id.
        s.get("obligation/GetDoctorActivityExpenseSuggestion", call -> {
            call.user();
            JsonArray all = StubData.list(call.company(), "FieldForcePayments");
            if (call.query("id") != null) return StubServer.Reply.ok(okData(one(byId(all, call.query("id")))));
            return StubServer.Reply.ok(okData(forMonth(all, call, "PaymentDate")));
        });

        // {AddedBy, Employee (receiver's reference id), PaymentDate, Amount, PaymentType, Notes}; answered with a bare {Message}, as the form reads it.
        s.post("obligation/PostFieldForceExpense", call -> {
            call.user();
            JsonObject f = call.fields();
            JsonObject sender = userBy(call, "employee_id", string(f, "AddedBy"));
            JsonObject receiver = userBy(call, "employee_reference_id", string(f, "Employee"));
            if (sender == null || receiver == null) {
                return StubServer.Reply.ok(message("Unknown employee", string(f, "Employee")));
            }
            JsonArray all = StubData.list(call.company(), "FieldForcePayments");
            JsonObject p = new JsonObject();
            p.addProperty("Id", nextId(call));
            p.addProperty("EmployeeId", receiver.get("employee_id").getAsInt());
            p.addProperty("PaymentType", paymentType(call, string(f, "PaymentType")));
            p.addProperty("Amount", f.get("Amount").getAsDouble());
            p.addProperty("PaymentDate", string(f, "PaymentDate"));
            p.addProperty("SenderCode", string(sender, "employee_reference_id"));
            p.addProperty("SenderName", string(sender, "employee_name"));
            p.addProperty("SenderDesignation", string(sender, "designation_name"));
            p.addProperty("SenderNotes", string(f, "Notes"));
            p.addProperty("IsReceived", false);
            all.add(p);
            return StubServer.Reply.ok(message("OK", null));
        });

        // {Employee, Id, Comments, IsReceived}: the receiver acknowledges (or refuses) a payment.
        s.post("obligation/Acknowledgement", call -> {
            JsonObject u = call.user();
            JsonObject f = call.fields();
            JsonObject p = byId(StubData.list(call.company(), "FieldForcePayments"), string(f, "Id"));
            if (p == null) return StubServer.Reply.ok(message("Payment not found", string(f, "Id")));
            if (!string(p, "EmployeeId").equals(string(u, "employee_id"))) {
                return StubServer.Reply.ok(message("Not your payment", string(f, "Id")));
            }
            boolean received = f.has("IsReceived") && f.get("IsReceived").getAsBoolean();
            p.addProperty("IsReceived", received);
            p.addProperty("Status", received ? "Received" : "Rejected");
            p.addProperty("ReceiverNotes", string(f, "Comments"));
            return StubServer.Reply.ok(message("OK", null));
        });

        // Doctor activities of the employee in a month, or one by id.
        s.get("obligation/GetDoctorActivity", call -> {
            call.user();
            JsonArray all = StubData.list(call.company(), "DoctorActivities");
            if (call.query("id") != null) return StubServer.Reply.ok(okData(one(byId(all, call.query("id")))));
            return StubServer.Reply.ok(allowed(forMonth(all, call, "ActivityDate")));
        });

        // Pending doctor activities of the other employees, for an approver.
        s.get("obligation/GetDoctorActivityApprovals", call -> {
            JsonObject u = call.user();
            if (u.get("designation_level").getAsInt() < 2) return StubServer.Reply.ok(allowed(new JsonArray()));
            JsonArray out = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "DoctorActivities")) {
                JsonObject a = e.getAsJsonObject();
                if (!string(a, "EmployeeId").equals(call.query("employee")) && "Pending".equals(string(a, "Status"))) out.add(a);
            }
            return StubServer.Reply.ok(allowed(out));
        });

        // A new doctor activity (RequestDoctorActivity); it waits for approval. The reply is read as a bare status.
        s.post("obligation/PostDoctorActivity", call -> {
            JsonObject u = call.user();
            JsonObject f = call.fields();
            JsonArray all = StubData.list(call.company(), "DoctorActivities");
            // With an Id it adds the post-activity details (and the picture) to that activity.
            JsonObject done = f.has("Id") && !f.get("Id").isJsonNull() ? byId(all, string(f, "Id")) : null;
            if (done != null) {
                for (String k : new String[]{"PostActivityActualAmount", "PostActivityReferenceNumber", "PostActivityVendorName", "PostActivityAddressName"}) done.add(k, f.get(k));
                done.addProperty("HasImage", f.has("ImageBase64") && !string(f, "ImageBase64").isEmpty());
                return StubServer.Reply.ok(message("OK", null));
            }
            JsonObject a = f.deepCopy();
            a.remove("ImageBase64");
            a.addProperty("Id", nextId(call));
            a.addProperty("EmployeeId", u.get("employee_id").getAsInt());
            a.addProperty("EmployeeName", string(u, "employee_name"));
            a.addProperty("TerritoryCode", string(u, "territory_code"));
            a.addProperty("Designation", string(u, "designation_name"));
            a.addProperty("Status", "Pending");
            // As the list reads it: the type's name (typed, or the company's lookup 60) and the day shown.
            a.addProperty("ActivityType", f.has("CustomActivityType") ? string(f, "CustomActivityType") : activityType(s.data, call, string(f, "ActivityTypeId")));
            a.addProperty("CustomDateTime", java.time.LocalDate.parse(string(f, "ActivityDate"))
                    .format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", java.util.Locale.ENGLISH)));
            all.add(a);
            return StubServer.Reply.ok(message("OK", null));
        });

        // {Status, Employee, Comments, Id}: "deleted" drops an own activity or sent payment; Approved and
        // Rejected close another employee's activity.
        s.post("obligation/PostDoctorActivityApproval", call -> {
            call.user();
            JsonObject f = call.fields();
            String id = string(f, "Id");
            String status = string(f, "Status");
            JsonArray activities = StubData.list(call.company(), "DoctorActivities");
            if ("deleted".equalsIgnoreCase(status)) {
                if (remove(activities, id) || remove(StubData.list(call.company(), "FieldForcePayments"), id)) {
                    return StubServer.Reply.ok(message("OK", null));
                }
                return StubServer.Reply.ok(message("Record not found", id));
            }
            JsonObject a = byId(activities, id);
            if (a == null) return StubServer.Reply.ok(message("Record not found", id));
            a.addProperty("Status", status);
            a.addProperty("Comments", string(f, "Comments"));
            return StubServer.Reply.ok(message("OK", null));
        });

        // The GDP scheme figures the company holds for the employee.
        s.get("gdpscheme/stats", call -> {
            call.user();
            JsonArray stats = forEmployee(call, "GdpStats");
            return StubServer.Reply.ok(okData(stats.size() == 0 ? null : stats.get(0)));
        });

        // The month's KPI of an employee (own or a team member).
        s.get("dashboard/kpi", call -> {
            call.user();
            for (JsonElement e : StubData.list(call.company(), "MonthKpi")) {
                JsonObject k = e.getAsJsonObject();
                if (string(k, "EmployeeId").equals(call.query("employee")) && string(k, "Year").equals(call.query("year"))
                        && string(k, "Month").equals(call.query("month"))) return StubServer.Reply.ok(okData(k));
            }
            return StubServer.Reply.ok(okData(null));
        });

        // The team's daily sale trend as it stood on a date: the latest figures up to that day.
        s.get("reports/dailysaletrend", call -> {
            call.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "DailySaleTrend")) {
                JsonObject t = e.getAsJsonObject();
                String dated = string(t.getAsJsonObject("SaleData"), "Dated");
                if (call.query("date") == null || dated.substring(0, 10).compareTo(call.query("date")) <= 0) out.add(t);
            }
            return StubServer.Reply.ok(okData(out));
        });

        // The month's account report: the opening balance, receipts and payments, and their rows.
        s.get("obligation/GetAccountDetailReport", call -> {
            call.user();
            JsonObject c = call.company();
            JsonArray rows = new JsonArray();
            double receipts = 0, payments = 0;
            for (JsonElement e : forMonth(StubData.list(c, "FieldForcePayments"), call, "PaymentDate")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("Id", p.get("Id").getAsInt());
                r.addProperty("EmployeeId", p.get("EmployeeId").getAsInt());
                r.addProperty("ActivityName", string(p, "PaymentType"));
                r.addProperty("PaymentDate", string(p, "PaymentDate"));
                r.addProperty("Amount", p.get("Amount").getAsDouble());
                r.addProperty("PaymentSuggestId", p.get("Id").getAsInt());
                r.addProperty("IsReceived", p.has("IsReceived") && p.get("IsReceived").getAsBoolean());
                if (r.get("IsReceived").getAsBoolean()) receipts += p.get("Amount").getAsDouble();
                rows.add(r);
            }
            for (JsonElement e : forMonth(StubData.list(c, "DoctorActivities"), call, "ActivityDate")) {
                JsonObject a = e.getAsJsonObject();
                if (!"Approved".equals(string(a, "Status"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("Id", a.get("Id").getAsInt());
                r.addProperty("EmployeeId", a.get("EmployeeId").getAsInt());
                r.addProperty("ActivityName", string(a, "ActivityType"));
                r.addProperty("PaymentDate", string(a, "ActivityDate"));
                r.addProperty("Amount", a.get("ActivityAmount").getAsDouble());
                r.addProperty("DoctorActivityId", a.get("Id").getAsInt());
                payments += a.get("ActivityAmount").getAsDouble();
                rows.add(r);
            }
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("EmployeeId", call.query("employee"));
            summary.put("OpeningBalance", 0.0);
            summary.put("TotalReciepts", receipts);
            summary.put("TotalPayments", payments);
            summary.put("AvailableBalance", receipts - payments);
            Map<String, Object> reply = okData(rows);
            reply.put("Summary", summary);
            return StubServer.Reply.ok(reply);
        });

        // Invoices of a date range with what was received against them.
        s.get("reports/solution/transactions", call -> {
            call.user();
            JsonArray out = new JsonArray();
            String from = String.valueOf(call.query("startdate")), to = String.valueOf(call.query("enddate"));
            for (JsonElement e : StubData.list(call.company(), "SolutionTransactions")) {
                JsonObject t = e.getAsJsonObject();
                String date = string(t, "InvoiceDate");
                if (date.compareTo(from) >= 0 && date.substring(0, Math.min(10, date.length())).compareTo(to) <= 0) out.add(t);
            }
            return StubServer.Reply.ok(okData(out));
        });

        // The month's obligations of the employee, or those pending with an approver.
        s.get("obligation/summary", call -> {
            call.user();
            return StubServer.Reply.ok(okData(forMonth(StubData.list(call.company(), "Obligations"), call, "CreationDate")));
        });
        s.get("obligation/summary/pending", call -> {
            call.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : StubData.list(call.company(), "Obligations")) {
                JsonObject o = e.getAsJsonObject();
                if (string(o, "Status").startsWith("P") && !string(o, "EmployeeId").equals(call.query("employee"))) out.add(o);
            }
            return StubServer.Reply.ok(okData(out));
        });
        // The obligation form's pickers: the company's obligation types and business objectives ({Name, Value}).
        s.get("lookups/type/obligation", call -> {
            call.user();
            return StubServer.Reply.ok(okData(StubData.list(call.company(), "ObligationTypes")));
        });
        s.get("lookups/type/businessobjectives", call -> {
            call.user();
            return StubServer.Reply.ok(okData(StubData.list(call.company(), "BusinessObjectives")));
        });
        // A new obligation (serialize.DoctorObligation), kept as posted in the list record of the month of its
        // CreationDate: pending, with the doctor of its place (LocationId) among the synced doctors.
        s.post("obligation/post", call -> {
            JsonObject u = call.user();
            JsonObject f = call.fields();
            JsonArray obligations = StubData.list(call.company(), "Obligations");
            JsonObject doctor = null, place = null;
            for (JsonElement d : StubData.list(SyncRoutes.lists(s.data, call.client), "Doctors")) {
                for (JsonElement l : StubData.list(d.getAsJsonObject(), "Locations")) {
                    if (string(l.getAsJsonObject(), "LocationId").equals(string(f, "LocationId"))) { doctor = d.getAsJsonObject(); place = l.getAsJsonObject(); }
                }
            }
            int id = 0;
            for (JsonElement e : obligations) id = Math.max(id, e.getAsJsonObject().has("ObligationId") ? e.getAsJsonObject().get("ObligationId").getAsInt() : 0);
            f.addProperty("ObligationId", id + 1);
            f.addProperty("EmployeeName", string(u, "employee_name"));
            f.addProperty("DesignationName", string(u, "designation_name"));
            f.addProperty("DoctorName", string(doctor, "Name"));
            f.addProperty("DoctorReferenceId", string(doctor, "ReferenceId"));
            f.addProperty("LocationName", string(place, "LocationName"));
            f.addProperty("ExpectedDate", string(f, "ObligationDate"));
            f.addProperty("Status", "P");
            obligations.add(f);
            return StubServer.Reply.ok(message("OK", null));
        });
        // [{Status (D deletes, A approves, R rejects), ApprovedBy, ObligationId, ApprovalNote}].
        s.post("obligation/approval", call -> {
            call.user();
            JsonArray obligations = StubData.list(call.company(), "Obligations");
            for (JsonElement e : call.bodyAs(JsonArray.class)) {
                JsonObject action = e.getAsJsonObject();
                JsonObject o = byKey(obligations, "ObligationId", string(action, "ObligationId"));
                if (o == null) return StubServer.Reply.ok(message("Obligation not found", string(action, "ObligationId")));
                if ("D".equals(string(action, "Status"))) obligations.remove(o);
                else {
                    // The decision and its note, in the list and in the obligation's detail.
                    o.addProperty("Status", string(action, "Status"));
                    o.add("ApprovalNotes", action.get("ApprovalNote"));
                    JsonObject detail = byKey(StubData.list(call.company(), "ObligationDetails"), "ObligationId", string(action, "ObligationId"));
                    if (detail != null) detail.addProperty("Status", string(action, "Status"));
                }
            }
            return StubServer.Reply.ok(message("OK", null));
        });

        // The company's expense heads, fixed and sub expenses, and the purposes an expense may name.
        s.get("lookups/type/expense", call -> {
            call.user();
            Map<String, Object> reply = okData(StubData.list(call.company(), "ExpenseTypes"));
            reply.put("ExpensePurpose", StubData.list(call.company(), "ExpensePurposes"));
            return StubServer.Reply.ok(reply);
        });

        // Employee-wise expense summary of a month (date=yyyy-M-01) from the posted expenses of the employee
        // asked and those under him; approvals close the pending days of selected employees under the approver.
        s.get("expenses/summaryv3", call -> {
            JsonObject u = call.user();
            String month = ExpensesRoutes.month(call.query("date"));
            JsonArray out = new JsonArray();
            for (String id : ExpensesRoutes.team(call.company(), call.query("employee"))) {
                java.util.List<JsonObject> expenses = ofMonth(call, id, month);
                if (expenses.isEmpty()) continue;
                Map<String, Double> sums = new LinkedHashMap<>();
                for (String status : new String[]{"Pending", "Approved", "Rejected"}) sums.put(status, 0.0);
                for (JsonObject x : expenses) sums.merge(string(x, "Status"), ExpensesRoutes.amount(x), Double::sum);
                JsonObject user = userBy(call, "employee_id", id);
                JsonObject x = new JsonObject();
                x.addProperty("EmployeeId", user.get("employee_id").getAsInt());
                x.add("EmployeeName", user.get("employee_name"));
                x.add("EmpCode", user.get("employee_reference_id"));
                x.add("Designation", user.get("designation_name"));
                x.add("TerritoryCode", user.get("territory_code"));
                x.add("Team", user.get("team_name"));
                JsonObject member = byKey(StubData.list(call.company(), "TeamMembers"), "EmployeeId", id);
                JsonObject manager = member == null ? null : byKey(StubData.list(call.company(), "TeamMembers"), "EmployeeId", string(member, "ManagerId"));
                if (manager != null) x.add("FirstLineManager", manager.get("EmployeeName"));
                x.addProperty("TakeAction", sums.get("Pending") > 0 && ExpensesRoutes.manages(call.company(), u, id));
                x.addProperty("ShowSmSection", false);
                for (String status : sums.keySet()) x.addProperty("Manager" + status + "Expense", sums.get(status));
                ExpensesRoutes.calls(call.company(), id, month + "-01", month + "-31", x, "TotalPlannedCalls", "PlannedDoneCalls",
                        "UnPlannedDoneCalls", "TotalDoneCalls", "TotalUnHappenedCalls", "OnPlaceCalls", "OffPlaceCalls");
                out.add(x);
            }
            Map<String, Object> response = message("OK", null);
            response.put("IsAllowed", u.get("designation_level").getAsInt() > 1);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Response", response);
            reply.put("Data", out);
            return StubServer.Reply.ok(reply);
        });
        s.post("expenses/approvalv3", call -> {
            JsonObject u = call.user();
            JsonObject f = call.fields();
            int done = 0;
            for (JsonElement id : f.getAsJsonArray("Ids")) {
                if (!ExpensesRoutes.manages(call.company(), u, id.getAsString())) continue;
                for (JsonObject x : ofMonth(call, id.getAsString(), String.format("%s-%02d", string(f, "Year"), f.get("Month").getAsInt()))) {
                    if (!"Pending".equals(string(x, "Status"))) continue;
                    x.addProperty("Status", string(f, "Status"));
                    x.add("ApprovedBy", f.get("Employee"));
                    x.add("ApprovalComments", f.get("Comments"));
                    done++;
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("SuccessFlag", done > 0);
            reply.put("Message", done > 0 ? "Expenses " + string(f, "Status").toLowerCase() + " successfully." : "Nothing to update.");
            return StubServer.Reply.ok(reply);
        });

        // Doctors and places suggested by the team and not yet decided; a level-1 employee sees only his own.
        s.get("doctors/getPendingDoctorAndLocation", call -> {
            JsonObject u = call.user();
            Map<String, Object> reply = okData(suggested(call, u, "SuggestedLocations"));
            reply.put("SuggestedDoctors", suggested(call, u, "SuggestedDoctors"));
            return StubServer.Reply.ok(reply);
        });

        // The employee's done notifications, one page (page 1 holds them all, later pages are empty).
        s.get("reports/oldNotification", call -> {
            call.user();
            JsonArray data = new JsonArray();
            if ("1".equals(call.query("page"))) {
                for (JsonElement e : StubData.list(call.company(), "OldNotifications")) {
                    if (string(e.getAsJsonObject(), "ReceiverId").equals(call.query("employee"))) data.add(e);
                }
            }
            return StubServer.Reply.ok(okData(data));
        });

        // Distributors with their chemists, for mapping chemists to a doctor's place.
        s.get("obligation/get/chemists", call -> {
            call.user();
            return StubServer.Reply.ok(okData(StubData.list(call.company(), "Distributors")));
        });

        // The chemists mapped to a location, and adding or removing them ({UserId, DeviceId,
        // LocationId, Chemists, Remarks}).
        s.get("doctors/mapping/chemists", call -> {
            call.user();
            return StubServer.Reply.ok(okData(mapped(call, call.query("location"))));
        });
        s.post("doctors/add/mapping/chemists", call -> {
            call.user();
            JsonObject f = call.fields();
            JsonArray mapped = mapped(call, string(f, "LocationId"));
            for (JsonElement id : f.getAsJsonArray("Chemists")) {
                JsonObject chemist = chemist(call, id.getAsString());
                if (chemist != null && byKey(mapped, "ChemistId", id.getAsString()) == null) mapped.add(chemist);
            }
            return StubServer.Reply.ok(message("OK", null));
        });
        s.post("doctors/remove/mapping/chemists", call -> {
            call.user();
            JsonObject f = call.fields();
            JsonArray mapped = mapped(call, string(f, "LocationId"));
            for (JsonElement id : f.getAsJsonArray("Chemists")) {
                for (Iterator<JsonElement> it = mapped.iterator(); it.hasNext(); ) {
                    if (string(it.next().getAsJsonObject(), "ChemistId").equals(id.getAsString())) it.remove();
                }
            }
            return StubServer.Reply.ok(message("OK", null));
        });

        // A chemist assigned to representatives at a map point ({ChemistId, UserId, Employees,
        // Latitude, Longitude}), kept as posted under the company's ChemistAssignments.
        s.post("chemists/assign", call -> {
            call.user();
            StubData.list(call.company(), "ChemistAssignments").add(call.fields());
            return StubServer.Reply.ok(message("OK", null));
        });
    }

    /** The reply of the doctor activity lists: their Response also says whether adding is allowed. */
    private static Map<String, Object> allowed(JsonArray data) {
        Map<String, Object> response = message("OK", null);
        response.put("IsAllowed", true);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Response", response);
        reply.put("Data", data);
        return reply;
    }

    /** The employee's posted expenses starting in the month (yyyy-MM). */
    private static java.util.List<JsonObject> ofMonth(StubServer.Call call, String employee, String month) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : StubData.list(call.company(), "TravellingExpenses")) {
            JsonObject x = e.getAsJsonObject();
            if (string(x, "EmployeeId").equals(employee) && string(x, "StartDate").startsWith(month)) out.add(x);
        }
        return out;
    }

    /** {"Response": {"Message": …}} for replies read as a status only. */
    /** The employee's records of the month (query employee, month, year) by a yyyy-MM-dd date member. */
    private static JsonArray forMonth(JsonArray all, StubServer.Call call, String dateMember) {
        JsonArray out = new JsonArray();
        String month = call.query("month") == null ? null : String.format("%s-%02d", call.query("year"), Integer.parseInt(call.query("month")));
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (!string(o, "EmployeeId").equals(call.query("employee"))) continue;
            if (month != null && !string(o, dateMember).startsWith(month)) continue;
            out.add(o);
        }
        return out;
    }

    private static JsonArray forEmployee(StubServer.Call call, String member) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubData.list(call.company(), member)) {
            if (string(e.getAsJsonObject(), "EmployeeId").equals(call.query("employee"))) out.add(e);
        }
        return out;
    }

    private static JsonArray suggested(StubServer.Call call, JsonObject user, String member) {
        if (user.get("designation_level").getAsInt() > 1) return StubData.list(call.company(), member);
        return forEmployee(call, member);
    }

    private static JsonObject byId(JsonArray all, String id) {
        return byKey(all, "Id", id);
    }

    private static JsonObject byKey(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (string(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean remove(JsonArray all, String id) {
        for (Iterator<JsonElement> it = all.iterator(); it.hasNext(); ) {
            if (string(it.next().getAsJsonObject(), "Id").equals(id)) { it.remove(); return true; }
        }
        return false;
    }

    /** The name of a doctor activity type id among the synced common lookups (category 60), else the id. */
    private static String activityType(StubData d, StubServer.Call call, String id) {
        for (JsonElement c : StubData.list(SyncRoutes.lists(d, call.client), "CommonLookups")) {
            if (!string(c.getAsJsonObject(), "CategoryId").equals("60")) continue;
            JsonObject t = byKey(c.getAsJsonObject().getAsJsonArray("LookupValues"), "Value", id);
            if (t != null) return string(t, "Name");
        }
        return id;
    }

    /** Payments and doctor activities share one delete path, so their ids never overlap. */
    private static int nextId(StubServer.Call call) {
        int max = 0;
        for (String member : new String[]{"FieldForcePayments", "DoctorActivities"}) {
            for (JsonElement e : StubData.list(call.company(), member)) max = Math.max(max, e.getAsJsonObject().get("Id").getAsInt());
        }
        return max + 1;
    }

    /** A record asked for by id goes out as a one-row list, as the list replies do. */
    private static JsonArray one(JsonObject record) {
        JsonArray out = new JsonArray();
        if (record != null) out.add(record);
        return out;
    }

    static JsonObject userBy(StubServer.Call call, String member, String value) {
        for (JsonElement e : StubData.list(call.company(), "Users")) {
            if (string(e.getAsJsonObject(), member).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The name of a payment type id from the company's "PaymentTypes" lookups, else the id. */
    private static String paymentType(StubServer.Call call, String id) {
        JsonObject t = byKey(StubData.list(call.company(), "PaymentTypes"), "Value", id);
        return t == null ? id : string(t, "Name");
    }

    private static JsonArray mapped(StubServer.Call call, String locationId) {
        JsonObject mappings = call.company().has("ChemistMappings") ? call.company().getAsJsonObject("ChemistMappings") : null;
        if (mappings == null) {
            mappings = new JsonObject();
            call.company().add("ChemistMappings", mappings);
        }
        return StubData.list(mappings, String.valueOf(locationId));
    }

    private static JsonObject chemist(StubServer.Call call, String chemistId) {
        for (JsonElement d : StubData.list(call.company(), "Distributors")) {
            JsonObject distributor = d.getAsJsonObject();
            for (JsonElement c : StubData.list(distributor, "Chemists")) {
                JsonObject ch = c.getAsJsonObject();
                if (string(ch, "ChemistId").equals(chemistId)) {
                    JsonObject item = ch.deepCopy();
                    item.addProperty("DistributorId", distributor.get("DistributorId").getAsInt());
                    item.addProperty("DistributorName", string(distributor, "DistributorName"));
                    return item;
                }
            }
        }
        return null;
    }
}
