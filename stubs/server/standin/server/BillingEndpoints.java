/*
 * Part of the stand-in server (see StandInServer): OPD billing, the jws/patient/opd/... billing
 * paths that the billing screens and BillingManager call. Bills are the rows of "bills": the lines
 * the provider entered, with the totals, payments and balance worked out from them. A bill's patient
 * and provider details are taken from the rows of "patients" and "providers" (or "accounts") whose
 * id matches the bill's record and provider, when some other part has stored them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class BillingEndpoints {

    static final String TABLE = "bills";

    private BillingEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/patient/opd/addBilling", call -> {
            JsonObject body = call.json();
            String recordId = ScheduleEndpoints.text(body, "recordId");
            JsonElement items = body.get("billingItems");
            if (recordId == null || recordId.isEmpty() || items == null || !items.isJsonArray()
                    || items.getAsJsonArray().size() == 0) {
                return StandInServer.Reply.refused("A patient record and at least one billing item are required");
            }
            JsonObject bill = new JsonObject();
            bill.addProperty("id", UUID.randomUUID().toString());
            bill.addProperty("recordId", recordId);
            bill.addProperty("idn", ScheduleEndpoints.text(body, "idn"));
            bill.addProperty("userId", ScheduleEndpoints.text(body, "userId"));
            bill.addProperty("creationDate", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
            JsonArray lines = new JsonArray();
            for (JsonElement e : items.getAsJsonArray()) {
                lines.add(line(e.getAsJsonObject()));
            }
            bill.add("billingItems", lines);
            totals(bill);
            server.table(TABLE).add(bill);
            JsonArray payload = new JsonArray();
            payload.add(view(server, bill));
            return reply(payload, "Bill created");
        });

        // A patient's bills with one provider, nested one level deep.
        server.on("jws/patient/opd/getBillings", call -> {
            JsonObject body = call.json();
            String recordId = ScheduleEndpoints.text(body, "recordId");
            String idn = ScheduleEndpoints.text(body, "idn");
            JsonArray inner = new JsonArray();
            for (JsonObject b : bills(server)) {
                if (recordId != null && recordId.equals(ScheduleEndpoints.text(b, "recordId"))
                        && (idn == null || idn.isEmpty() || idn.equals(ScheduleEndpoints.text(b, "idn")))) {
                    inner.add(view(server, b));
                }
            }
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return reply(payload, "Bills loaded");
        });

        // All of a patient's bills, from every provider, nested one level deep.
        server.on("jws/patient/opd/getBillingsPatient", call -> {
            JsonObject body = call.json();
            String recordId = ScheduleEndpoints.text(body, "recordId");
            String patientId = ScheduleEndpoints.text(body, "patientId");
            JsonArray inner = new JsonArray();
            for (JsonObject b : bills(server)) {
                String r = ScheduleEndpoints.text(b, "recordId");
                if (r != null && (r.equals(recordId) || r.equals(patientId))) {
                    inner.add(view(server, b));
                }
            }
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return reply(payload, "Bills loaded");
        });

        // One bill.
        server.on("jws/patient/opd/getBilling", call -> {
            JsonObject bill = find(server, ScheduleEndpoints.text(call.json(), "id"));
            if (bill == null) {
                return StandInServer.Reply.refused("No such bill");
            }
            JsonArray payload = new JsonArray();
            payload.add(view(server, bill));
            return reply(payload, "Bill loaded");
        });

        server.on("jws/patient/opd/addBillingItem", call -> changeItems(server, call.json(), "add"));
        server.on("jws/patient/opd/editBillingItem", call -> changeItems(server, call.json(), "edit"));
        server.on("jws/patient/opd/deleteBillingItem", call -> changeItems(server, call.json(), "delete"));

        server.on("jws/patient/opd/deleteBilling", call -> {
            String id = ScheduleEndpoints.text(call.json(), "id");
            List<JsonObject> rows = server.table(TABLE);
            boolean removed;
            synchronized (rows) {
                removed = rows.removeIf(b -> id != null && id.equals(ScheduleEndpoints.text(b, "id")));
            }
            return removed ? reply(new JsonArray(), "Bill deleted") : StandInServer.Reply.refused("No such bill");
        });

        // A payment against the bill: what was paid is added (amounts kept as sent, in decimals, not
        // doubles), and the bill is paid once nothing is left to pay.
        server.on("jws/patient/opd/markBillAsPaid", call -> {
            JsonObject body = call.json();
            JsonObject bill = find(server, ScheduleEndpoints.text(body, "id"));
            if (bill == null) {
                return StandInServer.Reply.refused("No such bill");
            }
            BigDecimal paid = number(body, "paidAmount");
            if (paid.signum() <= 0) {
                return StandInServer.Reply.refused("A paid amount is required");
            }
            synchronized (server.table(TABLE)) {
                bill.addProperty("paymentMode", ScheduleEndpoints.text(body, "paymentMode"));
                bill.addProperty("extraPaid", number(bill, "extraPaid").add(paid));
                totals(bill);
            }
            JsonArray payload = new JsonArray();
            payload.add(view(server, bill));
            return reply(payload, "Payment recorded");
        });

        // The bill as a text document.
        server.on("jws/patient/opd/downloadBill", call -> {
            JsonObject bill = find(server, ScheduleEndpoints.text(call.json(), "id"));
            if (bill == null) {
                return StandInServer.Reply.refused("No such bill");
            }
            StringBuilder sb = new StringBuilder("Bill " + ScheduleEndpoints.text(bill, "id") + "\n");
            for (JsonElement e : bill.getAsJsonArray("billingItems")) {
                JsonObject l = e.getAsJsonObject();
                sb.append(ScheduleEndpoints.text(l, "description")).append('\t')
                        .append(ScheduleEndpoints.text(l, "finalAmount")).append('\n');
            }
            sb.append("Total\t").append(ScheduleEndpoints.text(bill, "finalAmountTotal")).append('\n');
            return new StandInServer.Reply(200, new String(sb.toString().getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        });
    }

    /** Adds, edits or deletes lines of a bill, then works its totals out again. */
    private static StandInServer.Reply changeItems(StandInServer server, JsonObject body, String how) {
        JsonObject bill = find(server, ScheduleEndpoints.text(body, "id"));
        JsonElement items = body.get("billingItems");
        if (bill == null && items != null && items.isJsonArray() && items.getAsJsonArray().size() > 0) {
            // the legacy edit screen (EditBillItemActivity) names no bill, only the patient's record and the line
            bill = holding(server, ScheduleEndpoints.text(body, "recordId"),
                    ScheduleEndpoints.text(items.getAsJsonArray().get(0).getAsJsonObject(), "id"));
        }
        if (bill == null) {
            return StandInServer.Reply.refused("No such bill");
        }
        if (items == null || !items.isJsonArray()) {
            return StandInServer.Reply.refused("billingItems is required");
        }
        synchronized (server.table(TABLE)) {
            JsonArray lines = bill.getAsJsonArray("billingItems");
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject given = e.getAsJsonObject();
                String itemId = ScheduleEndpoints.text(given, "id");
                int at = -1;
                for (int i = 0; i < lines.size(); i++) {
                    if (itemId != null && itemId.equals(ScheduleEndpoints.text(lines.get(i).getAsJsonObject(), "id"))) {
                        at = i;
                    }
                }
                if (how.equals("add")) {
                    lines.add(line(given));
                } else if (at < 0) {
                    return StandInServer.Reply.refused("No such billing item");
                } else if (how.equals("edit")) {
                    JsonObject edited = line(given);
                    edited.addProperty("id", itemId);
                    lines.set(at, edited);
                } else {
                    lines.remove(at);
                }
            }
            totals(bill);
        }
        JsonArray payload = new JsonArray();
        payload.add(view(server, bill));
        return reply(payload, "Bill updated");
    }

    /**
     * A bill line: discount and tax are percents, as the app computes a line's balance: the
     * discount comes off the amount, the tax is added on what is left (rounded to two decimals).
     */
    private static JsonObject line(JsonObject given) {
        JsonObject l = new JsonObject();
        String id = ScheduleEndpoints.text(given, "id");
        l.addProperty("id", id == null || id.isEmpty() ? UUID.randomUUID().toString() : id);
        l.addProperty("description", ScheduleEndpoints.text(given, "description") == null ? ""
                : ScheduleEndpoints.text(given, "description"));
        BigDecimal amount = number(given, "amount");
        BigDecimal discount = number(given, "discount");
        BigDecimal tax = number(given, "tax");
        l.addProperty("amount", format(amount));
        l.addProperty("discount", format(discount));
        l.addProperty("tax", format(tax));
        BigDecimal net = amount.subtract(amount.multiply(discount).movePointLeft(2));
        l.addProperty("finalAmount", format(net.add(net.multiply(tax).movePointLeft(2)).setScale(2, RoundingMode.HALF_UP)));
        l.addProperty("paidAmount", format(number(given, "paidAmount")));
        return l;
    }

    /** Sums the lines into the bill's totals, what was paid and what is left. */
    private static void totals(JsonObject bill) {
        BigDecimal amount = BigDecimal.ZERO, discount = BigDecimal.ZERO, tax = BigDecimal.ZERO;
        BigDecimal fin = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        JsonArray lines = bill.getAsJsonArray("billingItems");
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            amount = amount.add(number(l, "amount"));
            discount = discount.add(number(l, "discount"));
            tax = tax.add(number(l, "tax"));
            fin = fin.add(number(l, "finalAmount"));
            paid = paid.add(number(l, "paidAmount"));
        }
        paid = paid.add(number(bill, "extraPaid"));
        BigDecimal balance = fin.subtract(paid).max(BigDecimal.ZERO);
        bill.addProperty("description", lines.size() == 0 ? ""
                : ScheduleEndpoints.text(lines.get(0).getAsJsonObject(), "description"));
        bill.addProperty("amountTotal", format(amount));
        bill.addProperty("discountTotal", format(discount));
        bill.addProperty("taxTotal", format(tax));
        bill.addProperty("finalAmountTotal", format(fin));
        bill.addProperty("paidAmount", new BigDecimal(format(paid)));
        bill.addProperty("balanceAmount", new BigDecimal(format(balance)));
        bill.addProperty("billingStatus", balance.signum() <= 0 && fin.signum() > 0 ? "Paid" : "Unpaid");
    }

    /** The bill as the app reads it, with the patient's and the provider's details. */
    private static JsonObject view(StandInServer server, JsonObject bill) {
        JsonObject v = bill.deepCopy();
        v.remove("extraPaid");
        JsonObject patient = row(server, "patients", ScheduleEndpoints.text(bill, "recordId"));
        JsonObject details = new JsonObject();
        details.addProperty("doctorOrDepartment", value(patient, "doctorOrDepartment"));
        details.addProperty("patientName", value(patient, "patientName"));
        details.addProperty("patientSex", value(patient, "patientSex"));
        details.addProperty("patientAge", value(patient, "patientAge"));
        details.addProperty("patientAgeString", value(patient, "patientAgeString"));
        details.addProperty("patientPhoneNumber", value(patient, "patientPhoneNumber"));
        details.addProperty("patientAddress", value(patient, "patientAddress"));
        details.addProperty("uid", value(patient, "uid"));
        details.addProperty("profileImageUrl", value(patient, "profileImageUrl").isEmpty() ? null : value(patient, "profileImageUrl"));
        v.add("patientDetails", details);
        JsonObject provider = row(server, "providers", ScheduleEndpoints.text(bill, "userId"));
        if (provider == null) {
            provider = row(server, "providers", ScheduleEndpoints.text(bill, "idn"));
        }
        if (provider == null) {
            provider = ScheduleEndpoints.account(server, ScheduleEndpoints.text(bill, "userId"));
        }
        if (provider == null) {
            provider = ScheduleEndpoints.account(server, ScheduleEndpoints.text(bill, "idn"));
        }
        JsonObject info = new JsonObject();
        String role = value(provider, "role");
        // an account's role (doctor, lab) stands for the provider type the patient's bill tabs filter on
        info.addProperty("type", !value(provider, "type").isEmpty() || role.isEmpty() ? value(provider, "type")
                : Character.toUpperCase(role.charAt(0)) + role.substring(1));
        info.addProperty("name", value(provider, "name"));
        info.addProperty("title", value(provider, "title"));
        info.addProperty("address", value(provider, "address"));
        // a provider without a logo has none (null), not an empty address
        info.addProperty("logoImageUrl", value(provider, "logoImageUrl").isEmpty() ? null : value(provider, "logoImageUrl"));
        // the legacy bill list (AllBillActivity) reads the patient's details beside the provider's
        for (String key : new String[] {"doctorOrDepartment", "patientName", "patientSex", "patientAge",
                "patientAgeString", "patientPhoneNumber", "patientAddress", "uid"}) {
            info.add(key, details.get(key));
        }
        v.add("providerProfileBasicInfo", info);
        // the legacy edit screen (EditBillItemActivity) reads each line's status, paid amount and balance
        for (JsonElement e : v.getAsJsonArray("billingItems")) {
            JsonObject l = e.getAsJsonObject();
            BigDecimal left = number(l, "finalAmount").subtract(number(l, "paidAmount")).max(BigDecimal.ZERO);
            l.addProperty("balanceAmount", new BigDecimal(format(left)));
            l.addProperty("billingStatus", left.signum() <= 0 && number(l, "finalAmount").signum() > 0 ? "Paid" : "Unpaid");
        }
        return v;
    }

    private static JsonObject row(StandInServer server, String table, String id) {
        if (id == null || !server.tables.containsKey(table)) {
            return null;
        }
        List<JsonObject> rows = server.table(table);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (id.equals(ScheduleEndpoints.text(r, "id")) || id.equals(ScheduleEndpoints.text(r, "idn"))) {
                    return r.deepCopy();
                }
            }
        }
        return null;
    }

    private static String value(JsonObject o, String key) {
        String v = o == null ? null : ScheduleEndpoints.text(o, key);
        return v == null ? "" : v;
    }

    private static JsonObject find(StandInServer server, String id) {
        List<JsonObject> rows = server.table(TABLE);
        synchronized (rows) {
            for (JsonObject b : rows) {
                if (id != null && id.equals(ScheduleEndpoints.text(b, "id"))) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The bill of the patient's record that holds the line of this id, or null. */
    private static JsonObject holding(StandInServer server, String recordId, String itemId) {
        for (JsonObject b : bills(server)) {
            if (recordId != null && recordId.equals(ScheduleEndpoints.text(b, "recordId"))) {
                for (JsonElement e : b.getAsJsonArray("billingItems")) {
                    if (itemId != null && itemId.equals(ScheduleEndpoints.text(e.getAsJsonObject(), "id"))) {
                        return b;
                    }
                }
            }
        }
        return null;
    }

    private static List<JsonObject> bills(StandInServer server) {
        List<JsonObject> rows = server.table(TABLE);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** An amount as sent, to two decimals. */
    private static BigDecimal number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(e.getAsString().trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException | UnsupportedOperationException ex) {
            return BigDecimal.ZERO;
        }
    }

    private static String format(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    private static StandInServer.Reply reply(JsonArray payload, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("payload", payload);
        return new StandInServer.Reply(200, o.toString());
    }
}
