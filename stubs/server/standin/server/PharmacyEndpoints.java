/*
 * Part of the stand-in server (see StandInServer): pharmacy, the jws/inventory/... paths that
 * PharmacyManager and PrescriptionManager.getAllInventoryMedicinesHelpage call. A bill is a row of
 * "pharmacyBills": the medicines with quantity and unit price, the totals worked out from them, and
 * the customer's details taken from the row of "patients" whose id matches the bill's patient, when
 * some other part has stored it. Dispensing (marking a bill paid or free) takes the quantities off
 * the rows of "inventory" the items name (by id, else by item name). A medicine the app bills at no
 * price is priced from its inventory row; the prescription billed is marked so (its items get the
 * bill's item ids), and dispensed when its bill is. The inventory itself (id, inventoryItemName,
 * itemQuantity, unitPrice, addedByUserId) is kept on the pharmacy's portal, not in the app, so a
 * test or a run puts it in that table.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

final class PharmacyEndpoints {

    static final String BILLS = "pharmacyBills";
    static final String INVENTORY = "inventory";
    static final String PATIENTS = "patients";

    private PharmacyEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/inventory/addBill", call -> {
            JsonObject body = call.json();
            if (LabEndpoints.blank(LabEndpoints.text(body, "patientId"))) {
                return StandInServer.Reply.refused("A customer is required");
            }
            JsonElement items = body.get("billItems");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                return StandInServer.Reply.refused("At least one medicine is required");
            }
            JsonObject bill = new JsonObject();
            for (String key : new String[]{"doctorId", "doctorName", "patientId", "prescriptionId", "userId", "status"}) {
                bill.addProperty(key, LabEndpoints.text(body, key));
            }
            if (LabEndpoints.blank(LabEndpoints.text(bill, "status"))) {
                bill.addProperty("status", "Unpaid");
            }
            String now = LabEndpoints.now();
            bill.addProperty("id", UUID.randomUUID().toString());
            bill.addProperty("uid", "PB" + (server.table(BILLS).size() + 1001));
            bill.addProperty("creationDate", now);
            bill.addProperty("created", now);
            bill.addProperty("paidAmount", 0);
            bill.addProperty("medicineDispened", false);
            bill.addProperty("pharmacyBillGenerated", true);
            bill.add("patientDetails", patientDetails(server, body));
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject stock = stock(server, e.getAsJsonObject());
                if (stock != null && LabEndpoints.number(e.getAsJsonObject(), "unitPrice") == 0) {
                    e.getAsJsonObject().addProperty("unitPrice", (int) LabEndpoints.number(stock, "unitPrice"));
                }
            }
            items(bill, items.getAsJsonArray());
            server.table(BILLS).add(bill);
            billed(server, bill);
            JsonObject created = new JsonObject();
            created.addProperty("id", LabEndpoints.text(bill, "id"));
            JsonArray payload = new JsonArray();
            payload.add(created);
            return StandInServer.Reply.ok(payload);
        });

        // New quantities or prices for an unpaid bill's medicines.
        server.on("jws/inventory/editBill", call -> {
            JsonObject body = call.json();
            JsonObject bill = LabEndpoints.find(server.table(BILLS), "id", LabEndpoints.text(body, "id"));
            if (bill == null) {
                return StandInServer.Reply.refused("No such bill");
            }
            if (!"Unpaid".equalsIgnoreCase(LabEndpoints.text(bill, "status"))) {
                return StandInServer.Reply.refused("Only an unpaid bill can be edited");
            }
            JsonElement items = body.get("billItems");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                return StandInServer.Reply.refused("At least one medicine is required");
            }
            items(bill, items.getAsJsonArray());
            bill.addProperty("updated", LabEndpoints.now());
            JsonArray payload = new JsonArray();
            payload.add(bill.deepCopy());
            return StandInServer.Reply.ok(payload);
        });

        // One bill, read by the screen as a BillResponse (its message is a list).
        server.on("jws/inventory/viewBill", call -> {
            JsonObject bill = LabEndpoints.find(server.table(BILLS), "id", call.query.get("id"));
            if (bill == null) {
                return StandInServer.Reply.refused("No such bill");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            JsonArray message = new JsonArray();
            message.add("Bill loaded");
            reply.add("message", message);
            JsonArray payload = new JsonArray();
            payload.add(bill.deepCopy());
            reply.add("payload", payload);
            reply.addProperty("resultCount", 1);
            return new StandInServer.Reply(200, reply.toString());
        });

        // A customer's bills, nested one level deep.
        server.on("jws/inventory/viewBills", call -> {
            String patientId = call.query.get("patientId");
            String userId = call.query.get("userId");
            JsonArray inner = new JsonArray();
            for (JsonObject bill : rows(server)) {
                if (patientId != null && patientId.equals(LabEndpoints.text(bill, "patientId"))
                        && (LabEndpoints.blank(userId) || userId.equals(LabEndpoints.text(bill, "userId")))) {
                    inner.add(bill.deepCopy());
                }
            }
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return StandInServer.Reply.ok(payload);
        });

        // Paid (or free, isFreeMed=true) bills are dispensed: the stock goes down by what they hold.
        server.on("jws/inventory/markBillAsPaid", call -> {
            JsonObject bill = LabEndpoints.find(server.table(BILLS), "id", call.query.get("billId"));
            if (bill == null) {
                return StandInServer.Reply.refused("No such bill");
            }
            if (bill.get("medicineDispened").getAsBoolean()) {
                return StandInServer.Reply.refused("The medicines of this bill were dispensed already");
            }
            boolean free = Boolean.parseBoolean(call.query.get("isFreeMed"));
            double paid = free ? 0 : LabEndpoints.parse(call.query.get("paidAmount"));
            bill.addProperty("paidAmount", paid);
            bill.addProperty("balanceAmount", free ? 0 : LabEndpoints.number(bill, "total") - paid);
            bill.addProperty("paymentMode", call.query.get("paymentMode"));
            bill.addProperty("paidDate", LabEndpoints.now());
            bill.addProperty("status", free ? "Free" : "Paid");
            bill.addProperty("medicineDispened", true);
            JsonObject prescription = LabEndpoints.find(server.table(PrescriptionEndpoints.PRESCRIPTIONS), "id", LabEndpoints.text(bill, "prescriptionId"));
            if (prescription != null) {
                prescription.addProperty("medicineDispened", true);
            }
            for (JsonElement e : bill.getAsJsonArray("billItems")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject stock = stock(server, item);
                if (stock != null) {
                    int left = (int) LabEndpoints.number(stock, "itemQuantity") - (int) LabEndpoints.number(item, "quantity");
                    stock.addProperty("itemQuantity", Math.max(0, left));
                }
            }
            JsonArray payload = new JsonArray();
            payload.add(bill.deepCopy());
            return StandInServer.Reply.ok(payload);
        });

        server.on("jws/inventory/deleteBill", call -> {
            String id = call.query.get("id");
            List<JsonObject> table = server.table(BILLS);
            synchronized (table) {
                for (Iterator<JsonObject> it = table.iterator(); it.hasNext(); ) {
                    JsonObject bill = it.next();
                    if (id != null && id.equals(LabEndpoints.text(bill, "id"))) {
                        if (bill.get("medicineDispened").getAsBoolean()) {
                            return StandInServer.Reply.refused("A dispensed bill cannot be deleted");
                        }
                        it.remove();
                        JsonObject deleted = new JsonObject();
                        deleted.addProperty("id", id);
                        JsonArray payload = new JsonArray();
                        payload.add(deleted);
                        return StandInServer.Reply.ok(payload);
                    }
                }
            }
            return StandInServer.Reply.refused("No such bill");
        });

        // The pharmacy's bills page by page (pageNumber counts from 0), for the offline download.
        server.on("jws/inventory/getAllBillsByPage", call -> {
            String userId = call.query.get("userId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject bill : rows(server)) {
                if (LabEndpoints.blank(userId) || userId.equals(LabEndpoints.text(bill, "userId"))) {
                    mine.add(bill);
                }
            }
            int size = (int) LabEndpoints.parse(call.query.get("maxResults"));
            int number = (int) LabEndpoints.parse(call.query.get("pageNumber"));
            if (size <= 0) {
                size = mine.size();
            }
            int from = Math.min(mine.size(), Math.max(0, number) * size);
            int to = Math.min(mine.size(), from + size);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            JsonArray payload = new JsonArray();
            payload.add(StandInServer.array(mine.subList(from, to)));
            reply.add("payload", payload);
            reply.addProperty("totalRecords", mine.size());
            return new StandInServer.Reply(200, reply.toString());
        });

        // The pharmacy's own stock: the rows its user added.
        server.on("jws/inventory/getAllInventory", call -> {
            String userId = call.query.get("userId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject row : copy(server.table(INVENTORY))) {
                if (LabEndpoints.blank(LabEndpoints.text(row, "addedByUserId")) || LabEndpoints.text(row, "addedByUserId").equals(userId)) {
                    mine.add(row);
                }
            }
            JsonArray payload = new JsonArray();
            payload.add(StandInServer.array(mine));
            return StandInServer.Reply.ok(payload);
        });
    }

    /** The inventory row a bill item names: by its item id (the inventory id), else by its name. */
    private static JsonObject stock(StandInServer server, JsonObject item) {
        String id = LabEndpoints.text(item, "itemId");
        JsonObject row = LabEndpoints.blank(id) ? null : LabEndpoints.find(server.table(INVENTORY), "id", id);
        String name = String.valueOf(LabEndpoints.text(item, "itemName")).trim();
        for (JsonObject stock : row == null ? copy(server.table(INVENTORY)) : new ArrayList<JsonObject>()) {
            if (name.equalsIgnoreCase(String.valueOf(LabEndpoints.text(stock, "inventoryItemName")).trim())) {
                return stock;
            }
        }
        return row;
    }

    /** The prescription the bill was made from now has its bill, and each billed item its bill item. */
    private static void billed(StandInServer server, JsonObject bill) {
        JsonObject prescription = LabEndpoints.find(server.table(PrescriptionEndpoints.PRESCRIPTIONS), "id", LabEndpoints.text(bill, "prescriptionId"));
        if (prescription == null) {
            return;
        }
        prescription.addProperty("pharmacyBillGenerated", true);
        prescription.addProperty("pharmacyBillId", LabEndpoints.text(bill, "id"));
        JsonElement lines = prescription.get("prescriptionItems");
        for (JsonElement e : lines != null && lines.isJsonArray() ? lines.getAsJsonArray() : new JsonArray()) {
            for (JsonElement b : bill.getAsJsonArray("billItems")) {
                String itemId = LabEndpoints.text(e.getAsJsonObject(), "id");
                if (itemId != null && itemId.equals(LabEndpoints.text(b.getAsJsonObject(), "prescriptionItemId"))) {
                    e.getAsJsonObject().addProperty("billItemId", LabEndpoints.text(b.getAsJsonObject(), "id"));
                }
            }
        }
    }

    private static List<JsonObject> rows(StandInServer server) {
        return copy(server.table(BILLS));
    }

    private static List<JsonObject> copy(List<JsonObject> table) {
        synchronized (table) {
            return new ArrayList<>(table);
        }
    }

    /** The bill's lines and its totals: each line costs quantity x unit price, plus tax, less discount. */
    private static void items(JsonObject bill, JsonArray items) {
        double total = 0;
        double tax = 0;
        double discount = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (LabEndpoints.blank(LabEndpoints.text(item, "id"))) {
                item.addProperty("id", UUID.randomUUID().toString());
            }
            double lineTax = LabEndpoints.number(item, "tax");
            double lineDiscount = LabEndpoints.number(item, "discount");
            total += LabEndpoints.number(item, "quantity") * LabEndpoints.number(item, "unitPrice") + lineTax - lineDiscount;
            tax += lineTax;
            discount += lineDiscount;
            lines.add(item);
        }
        bill.add("billItems", lines);
        bill.addProperty("total", total);
        bill.addProperty("totalTax", tax);
        bill.addProperty("totalDiscount", discount);
        bill.addProperty("balanceAmount", total - LabEndpoints.number(bill, "paidAmount"));
    }

    /** The customer as another part stored it, else what the bill itself says of them. */
    private static JsonObject patientDetails(StandInServer server, JsonObject body) {
        JsonObject stored = LabEndpoints.find(server.table(PATIENTS), "id", LabEndpoints.text(body, "patientId"));
        JsonObject details = stored != null ? stored.deepCopy() : new JsonObject();
        details.addProperty("id", LabEndpoints.text(body, "patientId"));
        if (!details.has("patientName") && body.has("patientName")) {
            details.addProperty("patientName", LabEndpoints.text(body, "patientName"));
        }
        if (!details.has("uid") && body.has("patientUid")) {
            details.addProperty("uid", LabEndpoints.text(body, "patientUid"));
        }
        return details;
    }
}
