/*
 * Part of the stand-in server (see StandInServer): lab, the jws/labTestBill, jws/labReport,
 * jws/labTest and jws/jssLabReport paths that LabRemoteClient and ProviderApi.getLabTests call, and
 * the share link the lab's dashboard asks for (jws/data/getShortUrlDoctorApp, table "shortUrls").
 * The offline upload (BulkInsertLabBillTask) sends a bill changed offline to createTestBill again,
 * with its id; the stored bill takes its status and paid amount. A bill made offline (from a
 * prescription) keeps its id and is for the stored patient of its patientId.
 * A created bill is a row of "labBills"; each of its items (one test) gets a row of "labReports"
 * (for the bill's patientId), Pending and without an id until the lab saves the results, which
 * gives the report its id (the app's own, for results entered offline). The offline upload
 * (BulkInsertLabReportTask) sends such a report to createLabReport with applicationMode offline and
 * its status, which the stored report takes. The
 * lab's test list ("labTests": id, testId, labTestTitle) and the result templates ("labTemplates":
 * testId, testConstituents) are set up on the lab's portal, not in the app, so a test or a run
 * puts them in those tables.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

final class LabEndpoints {

    static final String BILLS = "labBills";
    static final String REPORTS = "labReports";
    static final String TESTS = "labTests";
    static final String TEMPLATES = "labTemplates";

    private LabEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/labTestBill/createTestBill", call -> {
            JsonObject bill = call.json();
            // A stored bill the app changed offline comes back (applicationMode offline) with its id:
            // the stored one takes its state.
            JsonObject edited = find(server.table(BILLS), "id", text(bill, "id"));
            if (edited != null && "offline".equals(text(bill, "applicationMode"))) {
                for (String key : new String[]{"billStatus", "paidAmount", "cancelStatus", "recordStatus"}) {
                    if (bill.has(key)) {
                        edited.add(key, bill.get(key));
                    }
                }
                edited.addProperty("updated", now());
                JsonObject updated = new JsonObject();
                updated.addProperty("id", text(edited, "id"));
                JsonArray payload = new JsonArray();
                payload.add(updated);
                return StandInServer.Reply.ok(payload);
            }
            JsonObject patient = bill.has("patientDetails") && bill.get("patientDetails").isJsonObject()
                    ? bill.getAsJsonObject("patientDetails") : null;
            JsonObject stored = find(server.table(OpdEndpoints.PATIENTS), "id", text(bill, "patientId"));
            if (patient == null && stored != null) {
                patient = stored.deepCopy();
                bill.add("patientDetails", patient);
            }
            JsonElement items = bill.get("billItems");
            if (patient == null || blank(text(patient, "patientName"))) {
                return StandInServer.Reply.refused("Patient name is required");
            }
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                return StandInServer.Reply.refused("At least one test is required");
            }
            String now = now();
            if (blank(text(bill, "id"))) {
                bill.addProperty("id", UUID.randomUUID().toString());
            }
            bill.addProperty("uid", "LB" + (server.table(BILLS).size() + 1001));
            bill.addProperty("created", now);
            bill.addProperty("updated", now);
            if (blank(text(bill, "billStatus"))) {
                bill.addProperty("billStatus", "Unpaid");
            }
            double total = 0;
            double totalTax = 0;
            double totalDiscount = 0;
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (blank(text(item, "id"))) {
                    item.addProperty("id", UUID.randomUUID().toString());
                }
                item.addProperty("billUId", text(bill, "uid"));
                item.addProperty("created", now);
                // discount and tax are the percentages the lab typed; amount is what the app made of them
                double cost = number(item, "cost");
                double discount = Math.round(cost * number(item, "discount")) / 100.0;
                total += number(item, "amount");
                totalTax += Math.round((cost - discount) * number(item, "tax")) / 100.0;
                totalDiscount += discount;
            }
            bill.addProperty("total", total);
            bill.addProperty("totalTax", totalTax);
            bill.addProperty("totalDiscount", totalDiscount);
            if (!bill.has("paidAmount") || bill.get("paidAmount").isJsonNull()) {
                bill.addProperty("paidAmount", 0.0);
            }
            if (!bill.has("addedByDetails") || bill.get("addedByDetails").isJsonNull()) {
                bill.add("addedByDetails", addedBy(server, text(bill, "userId")));
            }
            server.table(BILLS).add(bill);
            // One report per test on the bill, waiting for its results.
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject report = new JsonObject();
                report.addProperty("billItemId", text(item, "id"));
                report.addProperty("billId", text(bill, "id"));
                report.addProperty("billUId", text(bill, "uid"));
                report.addProperty("userId", text(bill, "userId"));
                report.addProperty("testName", text(item, "itemName"));
                report.addProperty("labTestId", text(item, "itemId"));
                report.addProperty("templateId", text(item, "testTemplateId"));
                report.addProperty("patientId", text(bill, "patientId"));
                report.addProperty("status", "Pending");
                report.addProperty("reportGenerated", false);
                report.add("patientDetails", patient.deepCopy());
                if (bill.has("addedByDetails")) {
                    report.add("addedByDetails", bill.get("addedByDetails").deepCopy());
                    // the lab as a stored report names it (VMLab.insertAllReportsinLocal keeps labDetails)
                    report.add("labDetails", bill.get("addedByDetails").deepCopy());
                }
                report.addProperty("created", now);
                server.table(REPORTS).add(report);
            }
            JsonObject created = new JsonObject();
            created.addProperty("id", text(bill, "id"));
            JsonArray payload = new JsonArray();
            payload.add(created);
            return StandInServer.Reply.ok(payload);
        });

        server.on("jws/labTestBill/getAllBillsByPage", call ->
                page(rowsOf(server.table(BILLS), "userId", call.query.get("userId"), null), call));

        server.on("jws/labTestBill/viewTestBill", call -> {
            JsonObject bill = find(server.table(BILLS), "id", call.query.get("billId"));
            if (bill == null) {
                return StandInServer.Reply.refused("No such bill");
            }
            JsonArray payload = new JsonArray();
            payload.add(bill.deepCopy());
            return StandInServer.Reply.ok(payload);
        });

        // A bill is paid with the amount given, or marked free when isFreeTest is true.
        server.on("jws/labTestBill/markBillAsPaid", call -> {
            JsonObject bill = find(server.table(BILLS), "id", call.query.get("billId"));
            if (bill == null) {
                return StandInServer.Reply.refused("No such bill");
            }
            boolean free = Boolean.parseBoolean(call.query.get("isFreeTest"));
            bill.addProperty("paidAmount", free ? 0.0 : parse(call.query.get("paidAmount")));
            bill.addProperty("paymentMode", call.query.get("paymentMode"));
            bill.addProperty("billStatus", free ? "Free" : "Paid");
            bill.addProperty("updated", now());
            JsonArray payload = new JsonArray();
            payload.add(bill.deepCopy());
            return StandInServer.Reply.ok(payload);
        });

        server.on("jws/labReport/viewAllReportsByUserIdAndPage", call ->
                page(rowsOf(server.table(REPORTS), "userId", call.query.get("userId"), null), call));

        server.on("jws/labReport/viewAllPendingReportsByUserIdAndPage", call ->
                page(rowsOf(server.table(REPORTS), "userId", call.query.get("userId"), "Pending"), call));

        server.on("jws/labReport/viewLabReportByBillItemId", call -> {
            JsonObject report = find(server.table(REPORTS), "billItemId", call.query.get("billItemId"));
            if (report == null) {
                return StandInServer.Reply.refused("No report for this test");
            }
            JsonArray payload = new JsonArray();
            payload.add(report.deepCopy());
            return StandInServer.Reply.ok(payload);
        });

        // The results of one test: the report gets its id and the values entered.
        server.on("jws/labReport/createLabReport", call -> {
            JsonObject body = call.json();
            JsonObject report = find(server.table(REPORTS), "billItemId", text(body, "billItemId"));
            if (report == null) {
                return StandInServer.Reply.refused("No such test on a bill");
            }
            JsonElement testItems = body.get("testItems");
            if (testItems == null || !testItems.isJsonArray() || testItems.getAsJsonArray().size() == 0) {
                return StandInServer.Reply.refused("Test results are required");
            }
            if (blank(text(report, "id"))) {
                report.addProperty("id", blank(text(body, "id")) ? UUID.randomUUID().toString() : text(body, "id"));
            }
            // a report the app changed offline comes back (applicationMode offline) with its status
            if ("offline".equals(text(body, "applicationMode")) && !blank(text(body, "status"))) {
                report.addProperty("status", text(body, "status"));
            }
            report.add("testItems", testItems.deepCopy());
            report.addProperty("patientId", text(body, "patientId"));
            report.addProperty("saveAsTemplate", body.has("saveAsTemplate") && body.get("saveAsTemplate").getAsBoolean());
            report.addProperty("reportGenerated", true);
            report.addProperty("resultOn", now());
            report.addProperty("updated", now());
            JsonObject created = new JsonObject();
            created.addProperty("id", text(report, "id"));
            JsonArray payload = new JsonArray();
            payload.add(created);
            return StandInServer.Reply.ok(payload);
        });

        server.on("jws/labReport/updateReportStatus", call -> {
            JsonObject report = find(server.table(REPORTS), "id", call.query.get("reportId"));
            if (report == null) {
                return StandInServer.Reply.refused("No such report");
            }
            String status = call.query.get("status");
            if (!"Ready".equalsIgnoreCase(status) && !"Pending".equalsIgnoreCase(status)) {
                return StandInServer.Reply.refused("A report is Ready or Pending");
            }
            report.addProperty("status", status);
            report.addProperty("updated", now());
            JsonArray payload = new JsonArray();
            payload.add(report.deepCopy());
            return StandInServer.Reply.ok(payload);
        });

        // The lab's tests, nested one level deep, for the bill screen's suggestions and the cache.
        StandInServer.Endpoint tests = call -> {
            JsonArray payload = new JsonArray();
            payload.add(StandInServer.array(rowsOf(server.table(TESTS), "userId", call.query.get("userId"), null)));
            return StandInServer.Reply.ok(payload);
        };
        server.on("jws/labTest/getTestsListByPage", tests);
        server.on("jws/labTest/getTestsList", tests);

        // The dashboard's share link: the long link is kept under a short code; payload [short link].
        server.on("jws/data/getShortUrlDoctorApp", call -> {
            JsonObject link = new JsonObject();
            link.addProperty("code", Integer.toString(server.table("shortUrls").size() + 1, 36));
            link.addProperty("url", call.query.get("url"));
            server.table("shortUrls").add(link);
            JsonArray payload = new JsonArray();
            payload.add(server.baseUrl() + "s/" + text(link, "code"));
            return StandInServer.Reply.ok(payload);
        });

        server.on("jws/jssLabReport/loadReportTemplate", call -> {
            JsonObject template = find(server.table(TEMPLATES), "testId", call.query.get("testId"));
            if (template == null) {
                return StandInServer.Reply.refused("No template for this test");
            }
            JsonArray payload = new JsonArray();
            payload.add(template.deepCopy());
            return StandInServer.Reply.ok(payload);
        });
    }

    /** The lab that adds the bill, from its account, in the shape AddedByDetails reads. */
    private static JsonObject addedBy(StandInServer server, String userId) {
        JsonObject lab = find(server.table("accounts"), "id", userId);
        JsonObject details = new JsonObject();
        details.addProperty("id", userId);
        if (lab != null) {
            JsonObject personal = new JsonObject();
            personal.addProperty("name", text(lab, "name"));
            details.add("personalDetail", personal);
            details.addProperty("emailId", text(lab, "email"));
            JsonObject number = new JsonObject();
            number.addProperty("type", "mobile");
            number.addProperty("number", text(lab, "mobile"));
            JsonArray numbers = new JsonArray();
            numbers.add(number);
            details.add("contactNumbers", numbers);
        }
        return details;
    }

    /** The rows whose key matches value (all rows when value is empty), with the status asked for. */
    private static List<JsonObject> rowsOf(List<JsonObject> table, String key, String value, String status) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (table) {
            for (JsonObject row : table) {
                if ((blank(value) || value.equals(text(row, key)))
                        && (status == null || status.equalsIgnoreCase(text(row, "status")))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** One page (pageNumber counts from 0) nested one level deep, with the count of all rows. */
    private static StandInServer.Reply page(List<JsonObject> rows, StandInServer.Call call) {
        int size = (int) parse(call.query.get("maxResults"));
        int number = (int) parse(call.query.get("pageNumber"));
        if (size <= 0) {
            size = rows.size();
        }
        int from = Math.min(rows.size(), Math.max(0, number) * size);
        int to = Math.min(rows.size(), from + size);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        JsonArray payload = new JsonArray();
        payload.add(StandInServer.array(rows.subList(from, to)));
        reply.add("payload", payload);
        reply.addProperty("totalRecords", rows.size());
        reply.addProperty("pageNumber", number);
        reply.addProperty("pageSize", size);
        reply.addProperty("startIndex", from);
        reply.addProperty("endIndex", to);
        reply.addProperty("resultCount", to - from);
        return new StandInServer.Reply(200, reply.toString());
    }

    static JsonObject find(List<JsonObject> table, String key, String value) {
        if (blank(value)) {
            return null;
        }
        synchronized (table) {
            for (JsonObject row : table) {
                if (value.equals(text(row, key))) {
                    return row;
                }
            }
        }
        return null;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double number(JsonObject o, String key) {
        return parse(text(o, key));
    }

    static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The time now as Gson reads it into a Date (ISO 8601, UTC). */
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
