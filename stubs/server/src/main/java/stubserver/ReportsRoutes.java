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
        // Team-wise sale: per posted team its sale and target value in the month of the sale seed, with its
        // growth over last month's and last year's sale (GOLM, GOLY).
        s.post("dashboard/quantative/sale/teamWise", call -> {
            call.user();
            int year = Integer.parseInt(call.query("year")), month = Integer.parseInt(call.query("month"));
            JsonArray sales = new JsonArray();
            for (JsonElement id : call.fields().getAsJsonArray("teamIds")) {
                JsonObject team = null;
                for (Object[] r : SaleDetailRoutes.REP_SALES) {
                    if ((int) r[13] != id.getAsInt() || (int) r[2] != year || (int) r[3] != month) continue;
                    if (team == null) {
                        team = new JsonObject();
                        team.addProperty("TeamId", (int) r[13]);
                        team.addProperty("TeamName", (String) r[14]);
                        team.addProperty("SaleValue", 0);
                        team.addProperty("TargetValue", 0);
                        team.addProperty("LastMonthSaleValue", 0);
                        team.addProperty("LastYearSaleValue", 0);
                        sales.add(team);
                    }
                    team.addProperty("SaleValue", team.get("SaleValue").getAsInt() + (int) r[8]);
                    team.addProperty("TargetValue", team.get("TargetValue").getAsInt() + (int) r[9]);
                    team.addProperty("Achievement", team.get("SaleValue").getAsDouble() * 100 / team.get("TargetValue").getAsDouble());
                    team.addProperty("LastMonthSaleValue", team.get("LastMonthSaleValue").getAsInt() + (int) r[10]);
                    team.addProperty("LastYearSaleValue", team.get("LastYearSaleValue").getAsInt() + (int) r[11]);
                    team.addProperty("Golm", SaleDetailRoutes.growth(team.get("LastMonthSaleValue").getAsDouble(), team.get("SaleValue").getAsDouble()));
                    team.addProperty("Goly", SaleDetailRoutes.growth(team.get("LastYearSaleValue").getAsDouble(), team.get("SaleValue").getAsDouble()));
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Response", StubServer.message("OK", null));
            reply.put("TeamWiseSales", sales);
            return StubServer.Reply.ok(reply);
        });
        registerSaleReports(s);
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

        // Work plan detail: the company's work plan events of the posted employees between StartDate
        // and EndDate (yyyy-MM-dd), grouped by day; event type -1 is all, others match MeetingTypeId.
        s.post("reports/events/all", call -> {
            call.user();
            JsonObject body = call.fields();
            String from = body.get("StartDate").getAsString(), to = body.get("EndDate").getAsString();
            List<String> employees = strings(body.getAsJsonArray("Employees"));
            List<String> types = strings(body.getAsJsonArray("EventTypes"));
            return eventsByDay(call, (event, date) -> employees.contains(event.get("EmployeeId").getAsString()) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0
                    && (types.contains("-1") || types.contains(event.get("MeetingTypeId").getAsString())));
        });

        // Call KPIs (the /ut form is the first load of the screen; both answer alike).
        s.get("reports/call/kpi", ReportsRoutes::callKpi);
        s.get("reports/call/kpi/ut", ReportsRoutes::callKpi);

        // Sale summary: units sold per product between startDate and endDate (yyyy-MM-dd), for the
        // employee (spo) or the whole company's sale (sm, a sales manager's view).
        s.get("reports/spo/salesummary", call -> saleSummary(call, true));
        s.get("reports/sm/salesummary", call -> saleSummary(call, false));

        // Stock filter lookups: the teams and distributors of the employee asked.
        s.get("lookups/type/stock", call -> {
            call.user();
            JsonArray data = new JsonArray();
            for (JsonElement e : reports(call, "StockLookups")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("EmployeeId").getAsString().equals(call.query("employee"))) data.add(row);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // Distributor stock: the chosen distributors' and teams' stock as of the posted date (the
        // latest count on or before it), grouped by brand.
        s.post("reports/v2/stock", call -> {
            call.user();
            JsonObject body = call.fields();
            String date = body.get("Date").getAsString();
            List<String> distributors = strings(body.getAsJsonArray("Distributors"));
            List<String> teams = strings(body.getAsJsonArray("Teams"));
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonElement e : reports(call, "Stock")) {
                JsonObject row = e.getAsJsonObject();
                if (!distributors.contains(row.get("Distributor").getAsString())
                        || !teams.contains(row.get("Team").getAsString())
                        || row.get("Date").getAsString().compareTo(date) > 0) continue;
                String key = row.get("Distributor").getAsString() + "/" + row.get("ProductReferenceId").getAsString();
                JsonObject seen = latest.get(key);
                if (seen == null || seen.get("Date").getAsString().compareTo(row.get("Date").getAsString()) < 0) latest.put(key, row);
            }
            Map<Integer, JsonObject> brands = new LinkedHashMap<>();
            for (JsonObject row : latest.values()) {
                JsonObject brand = brands.computeIfAbsent(row.get("BrandId").getAsInt(), id -> {
                    JsonObject b = new JsonObject();
                    b.addProperty("BrandId", id);
                    b.add("BrandName", row.get("BrandName"));
                    b.add("Stock", new JsonArray());
                    return b;
                });
                JsonObject item = new JsonObject();
                for (String f : new String[]{"ProductName", "ProductReferenceId", "StockUnits", "StockValue"}) item.add(f, row.get(f));
                brand.getAsJsonArray("Stock").add(item);
            }
            JsonArray data = new JsonArray();
            brands.values().forEach(data::add);
            return StubServer.Reply.ok(okData(data));
        });

        SaleDetailRoutes.register(s);

        // Doctor-wise sale: each synced chemist within radius metres of the doctor's place
        // (location=…, among the synced doctors' places) with its BrickSales of the product
        // (product=…, a synced ProductId) between startdate and enddate; chemists that sold none are left out.
        s.get("reports/doctorwise/sale", call -> {
            call.user();
            JsonObject lists = SyncRoutes.lists(s.data, call.client);
            JsonObject place = null;
            for (JsonElement d : StubData.list(lists, "Doctors")) {
                for (JsonElement l : StubData.list(d.getAsJsonObject(), "Locations")) {
                    if (l.getAsJsonObject().get("LocationId").getAsString().equals(call.query("location"))) place = l.getAsJsonObject();
                }
            }
            String product = null;
            for (JsonElement p : StubData.list(lists, "Products")) {
                if (p.getAsJsonObject().get("ProductId").getAsString().equals(call.query("product"))) product = p.getAsJsonObject().get("ProductReferenceId").getAsString();
            }
            if (place == null || product == null) {
                return StubServer.Reply.ok(Map.of("Response", StubServer.message("No record", "No place " + call.query("location") + " or product " + call.query("product"))));
            }
            double radius = Double.parseDouble(call.query("radius"));
            String from = call.query("startdate"), to = call.query("enddate");
            JsonArray data = new JsonArray();
            for (JsonElement c : StubData.list(lists, "Chemists")) {
                JsonObject chemist = c.getAsJsonObject();
                double lat = chemist.get("Latitude").getAsDouble(), lng = chemist.get("Longitude").getAsDouble();
                if (metres(place.get("Latitude").getAsDouble(), place.get("Longitude").getAsDouble(), lat, lng) > radius) continue;
                int units = 0;
                double value = 0;
                for (JsonElement e : reportLists(s, call, "BrickSales")) {
                    JsonObject row = e.getAsJsonObject();
                    String date = row.get("Date").getAsString();
                    if (row.get("ChemistId").getAsString().equals(chemist.get("ChemistId").getAsString()) && row.get("ProductReferenceId").getAsString().equals(product)
                            && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                        units += row.get("SaleUnits").getAsInt();
                        value += row.get("SaleValue").getAsDouble();
                    }
                }
                if (units == 0) continue;
                JsonObject sale = new JsonObject();
                sale.add("ChemistId", chemist.get("ChemistId"));
                sale.add("ChemistName", chemist.get("ChemistName"));
                sale.add("ChemistAddress", chemist.get("Address"));
                sale.addProperty("ChemistLatitude", lat);
                sale.addProperty("ChemistLongitude", lng);
                sale.addProperty("SoldItemQuantity", units);
                sale.addProperty("SoldUnitPrice", value / units);
                sale.addProperty("SoldItemNetAmount", value);
                data.add(sale);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // An obligation's chemists' sale ({Employee, repId, Data: [{ChemistId}], Doctor}): each posted
        // chemist's BrickSales units of each synced product, month by month, with the product's unit
        // price (ItemValue, which the rows show as such), under the doctor posted.
        s.post("Reports/GetProductWiseSaleByDoctorChemist", call -> {
            call.user();
            JsonObject body = call.fields(), lists = SyncRoutes.lists(s.data, call.client), doctor = new JsonObject();
            for (JsonElement d : StubData.list(lists, "Doctors")) {
                if (d.getAsJsonObject().get("ReferenceId").getAsString().equals(body.get("Doctor").getAsString())) doctor = d.getAsJsonObject();
            }
            Map<String, JsonObject> sales = new LinkedHashMap<>();
            for (JsonElement c : body.getAsJsonArray("Data")) {
                for (JsonElement e : reportLists(s, call, "BrickSales")) {
                    JsonObject row = e.getAsJsonObject();
                    if (!row.get("ChemistId").getAsString().equals(c.getAsJsonObject().get("ChemistId").getAsString())) continue;
                    for (JsonElement p : StubData.list(lists, "Products")) {
                        JsonObject product = p.getAsJsonObject();
                        if (!product.get("ProductReferenceId").getAsString().equals(row.get("ProductReferenceId").getAsString())) continue;
                        String month = java.time.LocalDate.parse(row.get("Date").getAsString()).format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.ENGLISH));
                        JsonObject doctorOf = doctor;
                        JsonObject sale = sales.computeIfAbsent(row.get("ChemistId").getAsString() + "/" + product.get("ProductId").getAsString() + "/" + month, k -> {
                            JsonObject o = new JsonObject();
                            o.add("DoctorName", doctorOf.get("Name"));
                            o.add("DoctorReferenceId", body.get("Doctor"));
                            o.addProperty("Month", month);
                            o.add("ProductId", product.get("ProductId"));
                            o.add("ProductName", product.get("ProductName"));
                            o.add("ChemistId", row.get("ChemistId"));
                            o.add("ChemistName", row.get("ChemistName"));
                            o.addProperty("ItemUnits", 0);
                            o.add("ItemValue", product.get("ProductPrice"));
                            return o;
                        });
                        sale.addProperty("ItemUnits", sale.get("ItemUnits").getAsInt() + row.get("SaleUnits").getAsInt());
                    }
                }
            }
            JsonArray data = new JsonArray();
            sales.values().forEach(data::add);
            return StubServer.Reply.ok(okData(data));
        });
    }

    /** The distance in metres between two points on the earth (haversine). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Call KPIs of the employees asked between startdate and enddate: the server's calls counted
     * and averaged over the days of the range, with the EDA and slide views per brand.
     */
    static StubServer.Reply callKpi(StubServer.Call call) {
        call.user();
        List<String> employees = values(call, "employee");
        String from = call.query("startdate"), to = call.query("enddate");
        long days = Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(from), java.time.LocalDate.parse(to)) + 1);
        int planned = 0, plannedDone = 0, unplannedDone = 0, eda = 0, slides = 0, minutes = 0;
        Map<Integer, JsonObject> edaByBrand = new LinkedHashMap<>(), slidesByBrand = new LinkedHashMap<>();
        for (JsonElement e : reports(call, "Calls")) {
            JsonObject c = e.getAsJsonObject();
            String date = c.get("Date").getAsString();
            if (!employees.contains(c.get("EmployeeId").getAsString()) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            boolean isPlanned = c.get("Planned").getAsBoolean(), done = c.get("Done").getAsBoolean();
            if (isPlanned) planned++;
            if (!done) continue;
            if (isPlanned) plannedDone++; else unplannedDone++;
            minutes += c.get("Minutes").getAsInt();
            eda += c.get("Eda").getAsInt();
            slides += c.get("Slides").getAsInt();
            brandCount(edaByBrand, c, "ViewedEda", "AverageViewedEdaPerDay", c.get("Eda").getAsInt(), days);
            brandCount(slidesByBrand, c, "ViewedSlides", "AverageViewedSlidesPerDay", c.get("Slides").getAsInt(), days);
        }
        int done = plannedDone + unplannedDone;
        JsonObject kpi = new JsonObject();
        kpi.addProperty("TotalPlannedCalls", planned);
        kpi.addProperty("AveragePlannedCallsPerDay", (double) planned / days);
        kpi.addProperty("PlannedCallsDone", plannedDone);
        kpi.addProperty("UnPlannedCallsDone", unplannedDone);
        kpi.addProperty("AveragePlannedCallsDonePerDay", (double) plannedDone / days);
        kpi.addProperty("AverageUnPlannedCallsDonePerDay", (double) unplannedDone / days);
        kpi.addProperty("AverageCallsDonePerDay", (double) done / days);
        kpi.addProperty("TotalCallsDone", done);
        kpi.addProperty("TotalEdaViewed", eda);
        kpi.addProperty("AverageEdaViewedPerDay", (double) eda / days);
        kpi.addProperty("TotalSlideViewed", slides);
        kpi.addProperty("AverageSlideViewedPerDay", (double) slides / days);
        kpi.addProperty("AverageTimePerCall", String.valueOf(done == 0 ? 0 : minutes / done));
        kpi.addProperty("AverageTimePerEda", String.valueOf(eda == 0 ? 0 : minutes / eda));
        kpi.addProperty("AverageTimePerSlide", String.valueOf(slides == 0 ? 0 : minutes / slides));
        JsonArray edaDetails = new JsonArray(), slideDetails = new JsonArray();
        edaByBrand.values().forEach(edaDetails::add);
        slidesByBrand.values().forEach(slideDetails::add);
        kpi.add("EdaDetails", edaDetails);
        kpi.add("SlideDetails", slideDetails);
        return StubServer.Reply.ok(okData(kpi));
    }

    static void brandCount(Map<Integer, JsonObject> byBrand, JsonObject call, String countName, String averageName, int count, long days) {
        JsonObject b = byBrand.computeIfAbsent(call.get("BrandId").getAsInt(), id -> {
            JsonObject o = new JsonObject();
            o.addProperty("BrandId", id);
            o.add("BrandName", call.get("BrandName"));
            o.addProperty(countName, 0);
            return o;
        });
        int total = b.get(countName).getAsInt() + count;
        b.addProperty(countName, total);
        b.addProperty(averageName, (double) total / days);
    }

    /**
     * The company's work plan events that pass the test (given each event and its MeetingDate), grouped by
     * day in the order first met: {MeetingDate, Events: [the report's fields of each, with its employee's name]}.
     */
    static StubServer.Reply eventsByDay(StubServer.Call call, java.util.function.BiPredicate<JsonObject, String> test) {
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonElement e : StubData.list(call.company(), "WorkPlans")) {
            JsonObject event = e.getAsJsonObject();
            String date = event.get("MeetingDate").getAsString();
            if (!test.test(event, date)) continue;
            JsonObject day = days.computeIfAbsent(date, d -> {
                JsonObject o = new JsonObject();
                o.addProperty("MeetingDate", d);
                o.add("Events", new JsonArray());
                return o;
            });
            JsonObject row = new JsonObject();
            for (String f : new String[]{"EventType", "DoctorName", "LocationName", "EmployeeId", "MeetingDate", "MeetingType", "Status", "EventId"}) row.add(f, event.get(f));
            row.add("LocationId", event.get("DoctorLocationId"));
            for (JsonElement u : StubData.list(call.company(), "Users")) {
                if (!u.getAsJsonObject().get("employee_id").getAsString().equals(event.get("EmployeeId").getAsString())) continue;
                row.add("EmployeeName", u.getAsJsonObject().get("employee_name"));
                row.add("Designation", u.getAsJsonObject().get("designation_name"));
            }
            day.getAsJsonArray("Events").add(row);
        }
        JsonArray data = new JsonArray();
        days.values().forEach(data::add);
        return StubServer.Reply.ok(okData(data));
    }

    static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) array.forEach(e -> out.add(e.getAsString()));
        return out;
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

    /** The sale detail and consumption reports (reports helper, round 5). */
    static final class SaleDetailRoutes {
        /**
         * Sale seed: employee, name, year, month, brand id, brand, SKU id, SKU, sale, target, last month's
         * and last year's sale, territory, team id, team.
         */
        static final Object[][] REP_SALES = {
                {1001, "Sara Malik", 2026, 11, "1", "Cardiol", "P-11", "Cardiol 10mg", 150000, 200000, 120000, 100000, "T-101", 1, "Cardio"},
                {1101, "Hamza Iqbal", 2026, 11, "1", "Cardiol", "P-11", "Cardiol 10mg", 50000, 50000, 50000, 40000, "T-111", 1, "Cardio"},
                {1001, "Sara Malik", 2026, 11, "2", "Neurex", "P-21", "Neurex 5mg", 20000, 40000, 10000, 0, "T-101", 2, "Neuro"},
                {1001, "Sara Malik", 2026, 10, "1", "Cardiol", "P-11", "Cardiol 10mg", 90000, 100000, 80000, 70000, "T-101", 1, "Cardio"},
        };

        static final String CONTACT_POINTS = "["
                + "{\"EmployeeId\": 1001, \"EmployeeReferenceId\": \"E1001\", \"EmployeeName\": \"Sara Malik\", \"TerritoryCode\": \"T-101\", \"MeetingDate\": \"2026-11-03\", \"ContactPointName\": \"Gulberg Chowk\", \"PlanTime\": \"2026-11-03 09:00:00\", \"ExecutionTime\": \"2026-11-03 09:10:00\", \"Latitude\": 31.52, \"Longitude\": 74.35},"
                + "{\"EmployeeId\": 1001, \"EmployeeReferenceId\": \"E1001\", \"EmployeeName\": \"Sara Malik\", \"TerritoryCode\": \"T-101\", \"MeetingDate\": \"2026-11-20\", \"ContactPointName\": \"Model Town Park\", \"PlanTime\": \"2026-11-20 10:00:00\", \"ExecutionTime\": \"2026-11-20 10:05:00\", \"Latitude\": 31.48, \"Longitude\": 74.32},"
                + "{\"EmployeeId\": 1101, \"EmployeeReferenceId\": \"E1101\", \"EmployeeName\": \"Hamza Iqbal\", \"TerritoryCode\": \"T-111\", \"MeetingDate\": \"2026-11-04\", \"ContactPointName\": \"Liberty Market\", \"PlanTime\": \"2026-11-04 11:00:00\", \"ExecutionTime\": \"2026-11-04 11:20:00\", \"Latitude\": 31.51, \"Longitude\": 74.34}]";

        static final String SUGGESTIONS = "{\"Data\": ["
                + "{\"EmployeeId\": 1101, \"Date\": \"2026-11-12\", \"DateTime\": \"2026-11-12 10:00\", \"Address\": \"22 Ferozepur Road\", \"Area\": \"Gulberg\", \"BrickId\": 21, \"EmployeeName\": \"Hamza Iqbal\", \"EmployeeReferenceId\": \"E1101\", \"FinalApprovalDone\": false, \"LocationId\": 0, \"LocationName\": \"Iqbal Medical Centre\", \"RepName\": \"Hamza Iqbal\", \"Status\": \"PENDING\", \"DoctorName\": \"Dr. Kamran Ali\", \"DoctorReferenceId\": \"\", \"Remarks\": \"\", \"SuggestId\": 901},"
                + "{\"EmployeeId\": 1101, \"Date\": \"2026-11-25\", \"DateTime\": \"2026-11-25 10:00\", \"Address\": \"3 Mall Road\", \"Area\": \"Mall\", \"BrickId\": 22, \"EmployeeName\": \"Hamza Iqbal\", \"EmployeeReferenceId\": \"E1101\", \"FinalApprovalDone\": false, \"LocationId\": 0, \"LocationName\": \"Mall Road Clinic\", \"RepName\": \"Hamza Iqbal\", \"Status\": \"PENDING\", \"DoctorName\": \"\", \"DoctorReferenceId\": \"\", \"Remarks\": \"\", \"SuggestId\": 903}],"
                + "\"SuggestedDoctors\": [{\"EmployeeId\": 1101, \"Date\": \"2026-11-14\", \"DateTime\": \"2026-11-14 12:00\", \"DoctorName\": \"Dr. Kamran Ali\", \"EmployeeName\": \"Hamza Iqbal\", \"EmployeeReferenceId\": \"E1101\", \"FinalApprovalDone\": false, \"Qualification\": \"MBBS\", \"ReferenceId\": \"\", \"RepName\": \"Hamza Iqbal\", \"Specialty\": \"Cardiology\", \"Status\": \"PENDING\", \"SuggestId\": 902}]}";

        static void register(StubServer s) {
            // Rep-wise sale: per brand (or SKU) the asked employees' sale in the month (mtd) or the
            // year up to it (ytd); one item a page, NextUrl names the next page. Team-wise: the same
            // per team, posted.
            for (String flag : new String[]{"brand", "sku"}) {
                for (String criteria : new String[]{"mtd", "ytd"}) {
                    s.get("reports/sale/" + flag + "/" + criteria, call -> repWiseSale(call, flag.equals("brand"), criteria.equals("mtd")));
                    s.post("reports/v2.2/sale/" + flag + "/" + criteria, call -> teamSale(call, flag.equals("brand"), criteria.equals("mtd")));
                }
            }

            // Contact points: the posted Employees' contact point visits between FromDate and ToDate.
            s.post("reports/cp/report", call -> {
                call.user();
                JsonObject body = call.fields();
                List<String> employees = strings(body.getAsJsonArray("Employees"));
                JsonArray data = new JsonArray();
                for (JsonElement e : StubServer.GSON.fromJson(CONTACT_POINTS, JsonArray.class)) {
                    JsonObject row = e.getAsJsonObject();
                    String date = row.get("MeetingDate").getAsString();
                    if (employees.contains(row.get("EmployeeId").getAsString()) && date.compareTo(body.get("FromDate").getAsString()) >= 0
                            && date.compareTo(body.get("ToDate").getAsString()) <= 0) data.add(row);
                }
                return StubServer.Reply.ok(okData(data));
            });

            // Gifts the employee may give, and one gift's movements (IN to, OUT from the employees
            // asked, at the locations asked if any).
            s.get("callevents/allgifts", call -> {
                call.user();
                JsonObject gift = new JsonObject();
                gift.addProperty("GiftAndGiveawaysId", 801);
                gift.addProperty("GiftName", "Cardiol pen");
                gift.addProperty("GiftDescription", "Branded pen");
                gift.addProperty("Brand", "Cardiol");
                gift.addProperty("ReferenceId", "G-801");
                gift.addProperty("EstimatedValuePerUnit", 30.0);
                return StubServer.Reply.ok(okData(List.of(gift)));
            });
            s.get("reports/consumption/gifts", call -> consumption(call, "801".equals(call.query("giftid")), null));

            // One sample product's movements this month (startdate to enddate) for the employees asked.
            s.get("reports/consumption/samples", call -> consumption(call, "601".equals(call.query("productid")), call.query("startdate")));

            // Interaction history: the work plan events of the posted Employees at the posted
            // Locations between StartDate and EndDate, grouped by day.
            s.post("reports/events/interaction", call -> {
                call.user();
                JsonObject body = call.fields();
                List<String> employees = strings(body.getAsJsonArray("Employees")), locations = strings(body.getAsJsonArray("Locations"));
                String from = body.get("StartDate").getAsString(), to = body.get("EndDate").getAsString();
                return eventsByDay(call, (event, date) -> employees.contains(event.get("EmployeeId").getAsString())
                        && locations.contains(event.get("DoctorLocationId").getAsString()) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0);
            });

            // Pending doctor and location suggestions of the employees asked, made between startdate and enddate.
            s.get("doctors/PendingDoctorAndLocation", call -> {
                call.user();
                List<String> employees = values(call, "employee");
                String from = call.query("startdate"), to = call.query("enddate");
                JsonObject seed = StubServer.GSON.fromJson(SUGGESTIONS, JsonObject.class);
                Map<String, Object> reply = okData(null);
                for (String list : new String[]{"Data", "SuggestedDoctors"}) {
                    JsonArray out = new JsonArray();
                    for (JsonElement e : seed.getAsJsonArray(list)) {
                        JsonObject row = e.getAsJsonObject();
                        String date = row.get("Date").getAsString();
                        if (employees.contains(row.get("EmployeeId").getAsString()) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) out.add(row);
                    }
                    reply.put(list, out);
                }
                return StubServer.Reply.ok(reply);
            });
        }

        static StubServer.Reply repWiseSale(StubServer.Call call, boolean brand, boolean monthOnly) {
            call.user();
            List<String> employees = values(call, "employee");
            List<JsonObject> all = saleItems(r -> employees.contains(String.valueOf(r[0])), brand, monthOnly,
                    Integer.parseInt(call.query("year")), Integer.parseInt(call.query("month")));
            int page = call.query("page") == null ? 0 : Integer.parseInt(call.query("page"));
            Map<String, Object> reply = okData(all.isEmpty() ? new JsonArray() : List.of(all.get(page)));
            if (page + 1 < all.size()) {
                String uri = call.exchange.getRequestURI().toString().replaceAll("&page=\\d+", "");
                reply.put("NextUrl", "http://127.0.0.1:" + call.exchange.getLocalAddress().getPort() + uri + "&page=" + (page + 1));
            }
            return StubServer.Reply.ok(reply);
        }

        /** Team-wise sale: the posted Team's brands (or SKUs) sold in the posted TerritoryCodes (none: the whole team). */
        static StubServer.Reply teamSale(StubServer.Call call, boolean brand, boolean monthOnly) {
            call.user();
            JsonObject body = call.fields();
            int team = body.get("Team").getAsInt();
            List<String> territories = strings(body.getAsJsonArray("TerritoryCodes"));
            List<JsonObject> items = saleItems(r -> (int) r[13] == team && (territories.isEmpty() || territories.contains((String) r[12])), brand, monthOnly,
                    body.get("Year").getAsInt(), body.get("Month").getAsInt());
            JsonArray data = new JsonArray();
            if (!items.isEmpty()) {
                JsonObject total = saleFigures(null, 0, 0, 0, 0);
                JsonArray sold = new JsonArray();
                String name = "";
                for (Object[] r : REP_SALES) if ((int) r[13] == team) name = (String) r[14];
                for (JsonObject item : items) {
                    sold.add(item);
                    JsonObject t = item.getAsJsonObject("Total");
                    addFigures(total, t);
                }
                JsonObject teamData = new JsonObject();
                teamData.addProperty("TeamId", String.valueOf(team));
                teamData.addProperty("TeamName", name);
                teamData.add("ItemsSale", sold);
                teamData.add("Total", total);
                data.add(teamData);
            }
            return StubServer.Reply.ok(okData(data));
        }

        /** Per brand (or SKU) the seed rows kept: each employee's sale and the item's total. */
        static List<JsonObject> saleItems(java.util.function.Predicate<Object[]> keep, boolean brand, boolean monthOnly, int year, int month) {
            Map<String, JsonObject> items = new LinkedHashMap<>();
            for (Object[] r : REP_SALES) {
                if (!keep.test(r) || (int) r[2] != year || (monthOnly ? (int) r[3] != month : (int) r[3] > month)) continue;
                JsonObject item = items.computeIfAbsent((String) r[brand ? 4 : 6], k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("ItemId", k);
                    o.addProperty("ItemName", (String) r[brand ? 5 : 7]);
                    o.add("Sales", new JsonArray());
                    o.add("Total", saleFigures(null, 0, 0, 0, 0));
                    return o;
                });
                JsonObject rep = null;
                for (JsonElement e : item.getAsJsonArray("Sales")) {
                    if (e.getAsJsonObject().get("EmployeeName").getAsString().equals(r[1])) rep = e.getAsJsonObject();
                }
                if (rep == null) item.getAsJsonArray("Sales").add(rep = saleFigures((String) r[1], 0, 0, 0, 0));
                JsonObject row = saleFigures(null, (int) r[8], (int) r[9], (int) r[10], (int) r[11]);
                addFigures(rep, row);
                addFigures(item.getAsJsonObject("Total"), row);
            }
            return new ArrayList<>(items.values());
        }

        static void addFigures(JsonObject into, JsonObject more) {
            double sale = into.get("SaleValue").getAsDouble() + more.get("SaleValue").getAsDouble();
            double target = into.get("TargetValue").getAsDouble() + more.get("TargetValue").getAsDouble();
            into.addProperty("SaleValue", sale);
            into.addProperty("TargetValue", target);
            into.addProperty("TargetAchievement", target == 0 ? 0 : sale * 100 / target);
            for (String f : new String[]{"LastMonthSaleValue", "LastYearSaleValue"}) into.addProperty(f, into.get(f).getAsDouble() + more.get(f).getAsDouble());
            into.addProperty("Golm", growth(into.get("LastMonthSaleValue").getAsDouble(), sale));
            into.addProperty("Goly", growth(into.get("LastYearSaleValue").getAsDouble(), sale));
        }

        /**
         * Movements of the gift or sample asked (known: the seed's item), of the employees and
         * locations asked; since (a sample report's start date): only this month's, the seed's
         * this-month rows being dated the 1st and its older ones a month before.
         */
        static StubServer.Reply consumption(StubServer.Call call, boolean known, String since) {
            call.user();
            List<String> employees = values(call, "employee"), locations = values(call, "location");
            String thisMonth = java.time.LocalDate.now().withDayOfMonth(1).toString(), before = java.time.LocalDate.now().withDayOfMonth(1).minusMonths(1).toString();
            Object[][] seed = {
                    {1001, "Sara Malik", "E1001", 7001, "Dr. Amina Qureshi", "City Heart Clinic", thisMonth, "OUT", 4},
                    {1001, "Sara Malik", "E1001", 0, "", "", before, "IN", 20},
                    {1002, "Omar Farooq", "E1002", 7001, "Dr. Amina Qureshi", "City Heart Clinic", thisMonth, "OUT", 2},
                    {1101, "Hamza Iqbal", "E1101", 7001, "Dr. Amina Qureshi", "City Heart Clinic", java.time.LocalDate.now().toString(), "OUT", 1},
            };
            JsonArray inventory = new JsonArray();
            for (Object[] r : seed) {
                if (!known || !employees.contains(String.valueOf(r[0])) || (!locations.isEmpty() && !locations.contains(String.valueOf(r[3])))
                        || (since != null && ((String) r[6]).compareTo(since) < 0)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("EmployeeName", (String) r[1]);
                row.addProperty("EmployeeReferenceId", (String) r[2]);
                row.addProperty("DoctorName", (String) r[4]);
                row.addProperty("LocationName", (String) r[5]);
                row.addProperty("Date", (String) r[6]);
                row.addProperty("InventoryType", (String) r[7]);
                row.addProperty("Quantity", (int) r[8]);
                inventory.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty(since == null ? "GiftName" : "ProductName", since == null ? "Cardiol pen" : "Cardiol 10mg");
            data.add("Inventory", inventory);
            return StubServer.Reply.ok(okData(data));
        }

        static JsonObject saleFigures(String employee, double sale, double target, double lastMonth, double lastYear) {
            JsonObject o = new JsonObject();
            if (employee != null) o.addProperty("EmployeeName", employee);
            o.addProperty("SaleValue", sale);
            o.addProperty("TargetValue", target);
            o.addProperty("TargetAchievement", target == 0 ? 0 : sale * 100 / target);
            o.addProperty("LastMonthSaleValue", lastMonth);
            o.addProperty("LastYearSaleValue", lastYear);
            o.addProperty("Golm", growth(lastMonth, sale));
            o.addProperty("Goly", growth(lastYear, sale));
            return o;
        }

        /** Growth in whole percent over an older sale, as the brand strip works out its GOLM and GOLY. */
        static int growth(double older, double current) {
            return older != 0 && current != 0 ? (int) ((current - older) * 100 / older) : (int) Math.round(current - older);
        }
    }

    /** The company's list under the seed root's ReportLists.<client>.name (empty when it holds none). */
    static JsonArray reportLists(StubServer s, StubServer.Call call, String name) {
        JsonObject all = s.data.root.has("ReportLists") ? s.data.root.getAsJsonObject("ReportLists") : new JsonObject();
        if (!all.has(call.client)) return new JsonArray();
        return StubData.list(all.getAsJsonObject(call.client), name);
    }

    /** Obligation, brick/chemist, deviation, comparison, expense, tracking and grade reports. */
    static void registerSaleReports(StubServer s) {
        // Obligation sale history: the employee's obligations created in month/year, each with its
        // products, chemists and the chemists' monthly sale of them; doctor=… narrows to those doctors.
        s.get("obligation/obligations/sale", call -> {
            call.user();
            List<String> doctors = values(call, "doctor");
            String month = String.format("%s-%02d", call.query("year"), Integer.parseInt(call.query("month")));
            JsonArray data = new JsonArray();
            for (JsonElement e : reportLists(s, call, "ObligationSales")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject obligation = row.getAsJsonObject("Obligation");
                if (!row.remove("EmployeeId").getAsString().equals(call.query("employee"))
                        || !obligation.get("CreatedAt").getAsString().startsWith(month)
                        || !(doctors.isEmpty() || doctors.contains(obligation.get("DoctorReferenceId").getAsString()))) continue;
                data.add(row);
            }
            return StubServer.Reply.ok(okData(data));
        });

        // One logged call's detail, by its event id (callevent=) or its event key (key=).
        s.get("reports/interaction/detail", call -> eventDetail(s, call, "EventId", call.query("callevent")));
        s.get("reports/detail/loggedevent", call -> eventDetail(s, call, "EventKey", call.query("key")));

        // Brick-wise / chemist-wise sale: the posted employees', teams' and distributors' sale between
        // StartDate and EndDate, per distributor, then per brick (or chemist), then per product.
        s.post("reports/brickwisesale", call -> brickChemistSale(s, call, "Brick"));
        s.post("reports/chemistwisesale", call -> brickChemistSale(s, call, "Chemist"));

        // Sample consignments sent to the employee (newest first as seeded), one's products, and
        // the employee's receipt: confirmed, or rejected with a reason.
        s.get("products/sample/intransit", call -> {
            call.user();
            JsonArray data = new JsonArray();
            for (JsonElement e : reportLists(s, call, "SampleConsignments")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (!c.remove("EmployeeId").getAsString().equals(call.query("employee"))) continue;
                c.remove("Items");
                data.add(c);
            }
            return StubServer.Reply.ok(okData(data));
        });
        s.get("products/sample/intransit/detail", call -> {
            call.user();
            JsonObject consignment = consignment(s, call, call.query("employee"), call.query("Consignment"));
            JsonArray data = new JsonArray();
            if (consignment != null) {
                for (JsonElement e : consignment.getAsJsonArray("Items")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.add("TerritoryCode", consignment.get("TerritoryCode"));
                    item.add("ShipmentAddress", consignment.get("ShipmentAddress"));
                    data.add(item);
                }
            }
            Map<String, Object> response = StubServer.message("OK", null);
            response.put("IsAllowed", consignment != null && consignment.get("Status").getAsString().equals("INTRANSIT"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("Response", response);
            reply.put("Data", data);
            return StubServer.Reply.ok(reply);
        });
        s.post("products/sample/receiving", call -> {
            call.user();
            JsonObject body = call.fields();
            JsonObject consignment = consignment(s, call, body.get("EmployeeId").getAsString(), body.get("ConsignmentNumber").getAsString());
            if (consignment == null || !consignment.get("Status").getAsString().equals("INTRANSIT")) {
                return StubServer.Reply.ok(StubServer.message("Consignment is not in transit", null));
            }
            boolean rejected = body.get("isRejected").getAsBoolean();
            consignment.addProperty("Status", rejected ? "REJECTED" : "CONFIRMED");
            consignment.addProperty("DisplayStatus", rejected ? "Rejected" : "Received");
            consignment.add("Reason", body.get("Reason"));
            return StubServer.Reply.ok(StubServer.message("OK", null));
        });

        // Sale comparison: the product's units per area in the current and the previous period (of
        // the employee when one is named), with the difference in percent of the previous units.
        s.get("reports/salecomparison", call -> {
            call.user();
            String employee = call.query("employee");
            Map<String, JsonObject> areas = new LinkedHashMap<>();
            int current = 0, previous = 0;
            for (JsonElement e : reportLists(s, call, "AreaSales")) {
                JsonObject row = e.getAsJsonObject();
                String date = row.get("Date").getAsString();
                boolean inCurrent = date.compareTo(call.query("currentdatestart")) >= 0 && date.compareTo(call.query("currentdateend")) <= 0;
                boolean inPrevious = date.compareTo(call.query("previousdatestart")) >= 0 && date.compareTo(call.query("previousdateend")) <= 0;
                if (!row.get("ProductId").getAsString().equals(call.query("product")) || (employee != null && !row.get("EmployeeId").getAsString().equals(employee))
                        || !(inCurrent || inPrevious)) continue;
                JsonObject area = areas.computeIfAbsent(row.get("AreaId").getAsString(), id -> {
                    JsonObject o = new JsonObject();
                    o.add("AreaId", row.get("AreaId"));
                    o.add("AreaName", row.get("AreaName"));
                    for (String f : new String[]{"CurrentSoldUnits", "CurrentSaleAmount", "PreviousSoldUnits", "PreviousSaleAmount"}) o.addProperty(f, 0);
                    return o;
                });
                String period = inCurrent ? "Current" : "Previous";
                area.addProperty(period + "SoldUnits", area.get(period + "SoldUnits").getAsInt() + row.get("Units").getAsInt());
                area.addProperty(period + "SaleAmount", area.get(period + "SaleAmount").getAsDouble() + row.get("Amount").getAsDouble());
                if (inCurrent) current += row.get("Units").getAsInt(); else previous += row.get("Units").getAsInt();
            }
            JsonArray data = new JsonArray();
            for (JsonObject area : areas.values()) {
                area.addProperty("Difference", percent(area.get("CurrentSoldUnits").getAsInt(), area.get("PreviousSoldUnits").getAsInt()));
                data.add(area);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("CurrentSoldUnits", current);
            summary.addProperty("PreviousSoldUnits", previous);
            summary.addProperty("Difference", percent(current, previous));
            Map<String, Object> reply = new LinkedHashMap<>(okData(data));
            reply.put("Summary", summary);
            return StubServer.Reply.ok(reply);
        });

        // Visit deviation: the posted employees' doctors of StartDate's month, visited (any actual
        // visit) or not, per employee, with a per-grade summary.
        s.post("reports/v2/visit/deviation", call -> {
            call.user();
            JsonObject body = call.fields();
            String month = body.get("StartDate").getAsString().substring(0, 7);
            List<String> employees = strings(body.getAsJsonArray("Employees"));
            Map<String, JsonObject> byEmployee = new LinkedHashMap<>();
            Map<String, int[]> grades = new LinkedHashMap<>();
            int visited = 0, total = 0;
            for (JsonElement e : reportLists(s, call, "VisitDeviations")) {
                JsonObject row = e.getAsJsonObject();
                if (!employees.contains(row.get("EmployeeId").getAsString()) || !row.get("Month").getAsString().equals(month)) continue;
                JsonObject employee = byEmployee.computeIfAbsent(row.get("EmployeeId").getAsString(), id -> {
                    JsonObject o = new JsonObject();
                    o.add("EmployeeName", row.get("EmployeeName"));
                    o.add("EmployeeReferenceId", row.get("EmployeeReferenceId"));
                    o.add("Visited", new JsonArray());
                    o.add("NonVisited", new JsonArray());
                    return o;
                });
                JsonObject doctor = row.deepCopy();
                for (String f : new String[]{"EmployeeId", "EmployeeName", "EmployeeReferenceId", "Month"}) doctor.remove(f);
                boolean seen = row.get("ActualVisits").getAsInt() > 0;
                employee.getAsJsonArray(seen ? "Visited" : "NonVisited").add(doctor);
                int[] g = grades.computeIfAbsent(row.get("Grade").getAsString(), k -> new int[2]);
                g[0]++;
                total++;
                if (seen) { g[1]++; visited++; }
            }
            JsonArray gradeSummary = new JsonArray();
            grades.forEach((grade, g) -> {
                JsonObject o = new JsonObject();
                o.addProperty("Grade", grade);
                o.addProperty("TotalDoctors", g[0]);
                o.addProperty("Visited", g[1]);
                o.addProperty("NonVisited", g[0] - g[1]);
                o.addProperty("Coverage", 100.0 * g[1] / g[0]);
                gradeSummary.add(o);
            });
            JsonObject summary = new JsonObject();
            summary.addProperty("TotalDoctors", total);
            summary.addProperty("Visited", visited);
            summary.addProperty("NonVisited", total - visited);
            summary.addProperty("Coverage", total == 0 ? 0.0 : 100.0 * visited / total);
            summary.add("GradeSummary", gradeSummary);
            JsonArray data = new JsonArray();
            byEmployee.values().forEach(data::add);
            Map<String, Object> reply = new LinkedHashMap<>(okData(data));
            reply.put("Summary", summary);
            return StubServer.Reply.ok(reply);
        });
    }

    static StubServer.Reply eventDetail(StubServer s, StubServer.Call call, String field, String value) {
        call.user();
        for (JsonElement e : reportLists(s, call, "EventDetails")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return StubServer.Reply.ok(okData(e.getAsJsonObject().get("Data")));
        }
        return StubServer.Reply.ok(Map.of("Response", StubServer.message("No record", "No event " + value)));
    }

    static StubServer.Reply brickChemistSale(StubServer s, StubServer.Call call, String by) {
        call.user();
        JsonObject body = call.fields();
        String from = body.get("StartDate").getAsString(), to = body.get("EndDate").getAsString();
        List<String> employees = strings(body.getAsJsonArray("Employees"));
        List<String> teams = strings(body.getAsJsonArray("Teams"));
        List<String> distributors = strings(body.getAsJsonArray("Distributors"));
        Map<String, JsonObject> byDistributor = new LinkedHashMap<>();
        Map<String, JsonObject> items = new LinkedHashMap<>();
        Map<String, JsonObject> products = new LinkedHashMap<>();
        for (JsonElement e : reportLists(s, call, "BrickSales")) {
            JsonObject row = e.getAsJsonObject();
            String date = row.get("Date").getAsString();
            if (!employees.contains(row.get("EmployeeId").getAsString()) || !teams.contains(row.get("Team").getAsString())
                    || !distributors.contains(row.get("Distributor").getAsString()) || date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
            JsonObject distributor = byDistributor.computeIfAbsent(row.get("Distributor").getAsString(), d -> {
                JsonObject o = new JsonObject();
                o.add("DistributorId", row.get("DistributorId"));
                o.add("DistributorName", row.get("DistributorName"));
                o.add("BrickChemistSaleData", new JsonArray());
                return o;
            });
            String itemKey = row.get("Distributor").getAsString() + "/" + row.get(by + "Id").getAsString();
            JsonObject item = items.computeIfAbsent(itemKey, k -> {
                JsonObject o = new JsonObject();
                o.add("ItemId", row.get(by + "Id"));
                o.add("ItemName", row.get(by + "Name"));
                if (by.equals("Chemist")) o.add("ItemDetail", row.get("ChemistAddress"));
                o.add("ProductSaleData", new JsonArray());
                distributor.getAsJsonArray("BrickChemistSaleData").add(o);
                return o;
            });
            JsonObject product = products.computeIfAbsent(itemKey + "/" + row.get("ProductReferenceId").getAsString() + "/" + row.get("EmployeeId").getAsString(), k -> {
                JsonObject o = new JsonObject();
                o.add("ProductName", row.get("ProductName"));
                o.add("ProductReferenceId", row.get("ProductReferenceId"));
                JsonObject rep = FragmentsRoutes.userBy(call, "employee_id", row.get("EmployeeId").getAsString());
                o.add("EmployeeName", rep.get("employee_name"));
                o.add("EmployeeReferenceId", rep.get("employee_reference_id"));
                o.add("TerritoryCode", rep.get("territory_code"));
                o.add("TeamName", rep.get("team_name"));
                o.addProperty("SaleUnits", 0.0);
                o.addProperty("SaleValue", 0.0);
                item.getAsJsonArray("ProductSaleData").add(o);
                return o;
            });
            product.addProperty("SaleUnits", product.get("SaleUnits").getAsDouble() + row.get("SaleUnits").getAsDouble());
            product.addProperty("SaleValue", product.get("SaleValue").getAsDouble() + row.get("SaleValue").getAsDouble());
        }
        JsonArray data = new JsonArray();
        byDistributor.values().forEach(data::add);
        return StubServer.Reply.ok(okData(data));
    }

    /** The change from previous to current in whole percent of previous (100 when nothing was sold before). */
    static int percent(int current, int previous) {
        return previous == 0 ? (current == 0 ? 0 : 100) : (int) ((current - previous) * 100L / previous);
    }

    static JsonObject consignment(StubServer s, StubServer.Call call, String employee, String number) {
        for (JsonElement e : reportLists(s, call, "SampleConsignments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("EmployeeId").getAsString().equals(employee) && c.get("ConsignmentNumber").getAsString().equals(number)) return c;
        }
        return null;
    }
}
