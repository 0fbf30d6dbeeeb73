/*
 * Part of the stand-in server (see StandInServer): prescriptions, the paths PrescriptionManager
 * calls to write, list, open and delete a patient's prescriptions.
 * - jws/prescription/createPrescription: the prescription the body gives, kept in table
 *   "prescriptions" with an id and its creation date; the reply's payload is [prescription].
 * - jws/prescription/getAllPrescriptions: the prescriptions of the body's providerId and patientId
 *   (and recordType, when given), newest first, in the shape BasePrescription reads: payload is an
 *   array whose first element is the array of prescriptions.
 * - jws/prescription/getPrescription: the prescription with the body's id, payload [prescription] as
 *   PrescriptionResponse reads it.
 * - jws/prescription/deletePrescription: removes the prescription with the body's id.
 * - jws/prescription/editPrescription: the body replaces the stored prescription with its id.
 * - jws/prescription/repeatPrescription: a copy of the prescription with a new id and today's date.
 * - jws/prescription/add|edit|deletePrescriptionItem: the item (by its id) in the prescriptionItems
 *   of the prescription named by prescriptionId; an added item without an id and uid is given them.
 * - jws/prescription/updateSymptoms, updateDiagnosis, updateInstruction, renameTemplate: the one
 *   field (sysmptomsStr, diagnosisStr, instruction, templateName) of the prescription with the id.
 * - jws/prescription/getAllTemplates: the providerId's templates (the rows with a templateName),
 *   payload [[templates]]; getCombinedTemplate: one prescription joining the templateIds' symptoms,
 *   diagnoses, instructions and items, payload [combined].
 * - jws/prescription/getAllPrescriptionsByProvider: the providerId's prescriptions, page pageNumber
 *   of maxResults, payload [[page]] with totalRecords.
 * - jws/prescription/prescriptionCount: a view (isViewed) adds one to prescriptionViewCount.
 * - jws/prescription/downloadPrescription?id=: the prescription as a one-page PDF listing its
 *   patient, symptoms, diagnosis, items and instruction.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class PrescriptionEndpoints {

    static final String PRESCRIPTIONS = "prescriptions";

    private PrescriptionEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/prescription/createPrescription", call -> {
            JsonObject row = call.json().deepCopy();
            if (text(row, "id") == null || text(row, "id").isEmpty()) {
                row.addProperty("id", UUID.randomUUID().toString());
            }
            row.addProperty("creationDate", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()));
            if (row.has("prescriptionItems") && row.get("prescriptionItems").isJsonArray()) {
                for (JsonElement item : row.getAsJsonArray("prescriptionItems")) {
                    withId(item.getAsJsonObject());
                }
            }
            server.table(PRESCRIPTIONS).add(row);
            JsonArray payload = new JsonArray();
            payload.add(row.deepCopy());
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/prescription/getAllPrescriptions", call -> {
            JsonObject body = call.json();
            String recordType = text(body, "recordType");
            JsonArray inner = new JsonArray();
            List<JsonObject> rows = server.table(PRESCRIPTIONS);
            List<JsonObject> found = new ArrayList<>();
            synchronized (rows) {
                for (JsonObject row : rows) {
                    if (same(body, row, "providerId") && same(body, row, "patientId")
                            && (recordType == null || recordType.isEmpty() || recordType.equals(text(row, "recordType")))) {
                        found.add(row.deepCopy());
                    }
                }
            }
            Collections.reverse(found);
            for (JsonObject row : found) {
                inner.add(row);
            }
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/prescription/getPrescription", call -> {
            String id = text(call.json(), "id");
            List<JsonObject> rows = server.table(PRESCRIPTIONS);
            synchronized (rows) {
                for (JsonObject row : rows) {
                    if (id != null && id.equals(text(row, "id"))) {
                        JsonArray payload = new JsonArray();
                        payload.add(row.deepCopy());
                        return StandInServer.Reply.ok(payload);
                    }
                }
            }
            return StandInServer.Reply.refused("No prescription " + id);
        });
        server.on("jws/prescription/deletePrescription", call -> {
            String id = text(call.json(), "id");
            List<JsonObject> rows = server.table(PRESCRIPTIONS);
            synchronized (rows) {
                for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
                    if (id != null && id.equals(text(it.next(), "id"))) {
                        it.remove();
                        return StandInServer.Reply.ok(new JsonArray());
                    }
                }
            }
            return StandInServer.Reply.refused("No prescription " + id);
        });
        server.on("jws/prescription/editPrescription", call -> change(server, call.json(), "id", row -> {
            JsonObject body = call.json();
            body.remove("creationDate");
            for (String key : body.keySet()) {
                row.add(key, body.get(key));
            }
        }));
        server.on("jws/prescription/repeatPrescription", call -> {
            JsonObject found = find(server, text(call.json(), "id"));
            if (found == null) {
                return StandInServer.Reply.refused("No prescription " + text(call.json(), "id"));
            }
            JsonObject copy = found.deepCopy();
            copy.addProperty("id", UUID.randomUUID().toString());
            copy.addProperty("creationDate", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()));
            server.table(PRESCRIPTIONS).add(copy);
            JsonArray payload = new JsonArray();
            payload.add(copy.deepCopy());
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/prescription/addPrescriptionItem", call -> change(server, call.json(), "prescriptionId",
                row -> items(row).add(withId(item(call.json())))));
        server.on("jws/prescription/editPrescriptionItem", call -> change(server, call.json(), "prescriptionId", row -> {
            JsonArray items = items(row);
            for (int i = 0; i < items.size(); i++) {
                if (same(call.json(), items.get(i).getAsJsonObject(), "id")) {
                    items.set(i, item(call.json()));
                }
            }
        }));
        server.on("jws/prescription/deletePrescriptionItem", call -> change(server, call.json(), "prescriptionId", row -> {
            JsonArray items = items(row);
            for (int i = items.size() - 1; i >= 0; i--) {
                if (same(call.json(), items.get(i).getAsJsonObject(), "id")) {
                    items.remove(i);
                }
            }
        }));
        field(server, "updateSymptoms", "sysmptomsStr");
        field(server, "updateDiagnosis", "diagnosisStr");
        field(server, "updateInstruction", "instruction");
        field(server, "renameTemplate", "templateName");
        server.on("jws/prescription/getAllTemplates", call -> {
            JsonArray inner = new JsonArray();
            for (JsonObject row : rows(server, call.json(), true)) {
                inner.add(row);
            }
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/prescription/getCombinedTemplate", call -> {
            JsonObject combined = new JsonObject();
            JsonArray items = new JsonArray();
            List<String> symptoms = new ArrayList<>();
            List<String> diagnoses = new ArrayList<>();
            List<String> instructions = new ArrayList<>();
            JsonArray ids = call.json().getAsJsonArray("templateIds");
            for (JsonElement id : ids) {
                JsonObject template = find(server, id.getAsString());
                if (template == null) {
                    return StandInServer.Reply.refused("No template " + id.getAsString());
                }
                items.addAll(items(template.deepCopy()));
                join(symptoms, text(template, "sysmptomsStr"));
                join(diagnoses, text(template, "diagnosisStr"));
                join(instructions, text(template, "instruction"));
            }
            combined.addProperty("sysmptomsStr", String.join(",", symptoms));
            combined.addProperty("diagnosisStr", String.join(",", diagnoses));
            combined.addProperty("instruction", String.join(" ", instructions));
            combined.add("prescriptionItems", items);
            combined.add("templateIds", ids);
            JsonArray payload = new JsonArray();
            payload.add(combined);
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/prescription/getAllPrescriptionsByProvider", call -> {
            JsonObject body = call.json();
            List<JsonObject> found = rows(server, body, false);
            int size = body.has("maxResults") ? body.get("maxResults").getAsInt() : found.size();
            int from = Math.min(found.size(), (body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 0) * size);
            JsonArray inner = new JsonArray();
            for (JsonObject row : found.subList(from, Math.min(found.size(), from + size))) {
                inner.add(row);
            }
            JsonArray payload = new JsonArray();
            payload.add(inner);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("totalRecords", found.size());
            o.add("payload", payload);
            return new StandInServer.Reply(200, o.toString());
        });
        server.on("jws/prescription/prescriptionCount", call -> change(server, call.json(), "id", row -> {
            if ("true".equalsIgnoreCase(text(call.json(), "isViewed"))) {
                row.addProperty("prescriptionViewCount", (row.has("prescriptionViewCount") ? row.get("prescriptionViewCount").getAsInt() : 0) + 1);
            }
        }));
        server.on("jws/prescription/downloadPrescription", call -> {
            JsonObject row = find(server, call.query.get("id"));
            if (row == null) {
                return new StandInServer.Reply(404, "");
            }
            List<String> lines = new ArrayList<>();
            JsonElement patient = row.get("patientDetails");
            if (patient != null && patient.isJsonObject() && text(patient.getAsJsonObject(), "patientName") != null) {
                lines.add("Patient: " + text(patient.getAsJsonObject(), "patientName"));
            }
            lines.add("Symptoms: " + String.valueOf(text(row, "sysmptomsStr")));
            lines.add("Diagnosis: " + String.valueOf(text(row, "diagnosisStr")));
            for (JsonElement item : items(row)) {
                lines.add(text(item.getAsJsonObject(), "itemType") + ": " + text(item.getAsJsonObject(), "itemName")
                        + " " + String.valueOf(text(item.getAsJsonObject(), "instruction")));
            }
            lines.add("Instruction: " + String.valueOf(text(row, "instruction")));
            return new StandInServer.Reply(200, pdf(lines));
        });
    }

    /** One field of a prescription set from the same key of the body. */
    private static void field(StandInServer server, String path, String key) {
        server.on("jws/prescription/" + path, call -> change(server, call.json(), "id", row -> row.add(key, call.json().get(key))));
    }

    private interface Change {
        void apply(JsonObject row);
    }

    /** Applies a change to the prescription whose id the body gives under idKey; payload [row]. */
    private static StandInServer.Reply change(StandInServer server, JsonObject body, String idKey, Change change) {
        List<JsonObject> rows = server.table(PRESCRIPTIONS);
        synchronized (rows) {
            JsonObject row = find(server, text(body, idKey));
            if (row == null) {
                return StandInServer.Reply.refused("No prescription " + text(body, idKey));
            }
            change.apply(row);
            JsonArray payload = new JsonArray();
            payload.add(row.deepCopy());
            return StandInServer.Reply.ok(payload);
        }
    }

    private static JsonObject find(StandInServer server, String id) {
        List<JsonObject> rows = server.table(PRESCRIPTIONS);
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (id != null && id.equals(text(row, "id"))) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The providerId's templates or prescriptions, newest first. */
    private static List<JsonObject> rows(StandInServer server, JsonObject body, boolean templates) {
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> rows = server.table(PRESCRIPTIONS);
        synchronized (rows) {
            for (JsonObject row : rows) {
                String name = text(row, "templateName");
                if (same(body, row, "providerId") && templates == (name != null && !name.isEmpty())) {
                    found.add(row.deepCopy());
                }
            }
        }
        Collections.reverse(found);
        return found;
    }

    private static JsonArray items(JsonObject row) {
        if (!row.has("prescriptionItems") || !row.get("prescriptionItems").isJsonArray()) {
            row.add("prescriptionItems", new JsonArray());
        }
        return row.getAsJsonArray("prescriptionItems");
    }

    /** The item a call sends, without the prescription's own keys. */
    private static JsonObject item(JsonObject body) {
        JsonObject item = body.deepCopy();
        item.remove("prescriptionId");
        item.remove("recordType");
        return item;
    }

    /** An item without them is given an id and a uid (the key the app's Room table keeps items under). */
    private static JsonObject withId(JsonObject item) {
        for (String key : new String[]{"id", "uid"}) {
            if (text(item, key) == null || text(item, key).isEmpty()) {
                item.addProperty(key, UUID.randomUUID().toString());
            }
        }
        return item;
    }

    private static void join(List<String> into, String commaList) {
        if (commaList != null) {
            for (String s : commaList.split(",")) {
                if (!s.trim().isEmpty() && !into.contains(s.trim())) {
                    into.add(s.trim());
                }
            }
        }
    }

    /** A one-page PDF with one line of Helvetica text for each line. */
    private static String pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString();
    }

    private static boolean same(JsonObject body, JsonObject row, String key) {
        String wanted = text(body, key);
        return wanted == null || wanted.equals(text(row, key));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
