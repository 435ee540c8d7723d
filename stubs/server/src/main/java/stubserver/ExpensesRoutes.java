// Stands in for the expense part of the company's server: the grades and towns an expense form loads,
// the travelling expenses it posts, their listing by date and the approvals tree. It answers from the
// company's records in stubs/server/data.json and keeps what the app posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;

import static stubserver.StubServer.message;
import static stubserver.StubServer.okData;

final class ExpensesRoutes {
    private ExpensesRoutes() {}

    static void register(StubServer s) {
        // The employee's expense grades, and each day of startDate..endDate (yyyy-MM-dd) as a working day.
        s.get("expenses/grading", call -> {
            call.user();
            Map<String, Object> reply = okData(StubData.list(call.company(), "ExpenseGrades"));
            JsonArray days = new JsonArray();
            for (LocalDate d = LocalDate.parse(call.query("startDate")); !d.isAfter(LocalDate.parse(call.query("endDate"))); d = d.plusDays(1)) {
                JsonObject day = new JsonObject();
                day.addProperty("EventType", "Doctor Call");
                day.addProperty("MeetingDate", d.toString());
                day.addProperty("HasFaceToFace", true);
                day.addProperty("IsWeekend", d.getDayOfWeek() == DayOfWeek.SUNDAY);
                days.add(day);
            }
            reply.put("EventDate", days);
            reply.put("GradeId", 3);
            reply.put("LastVisitedTownId", 11);
            return StubServer.Reply.ok(reply);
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
    }
}
