/*
 * Part of the stand-in server (see StandInServer): P5 prescriptions, the paths PrescriptionManager
 * calls to write, list, open and delete a patient's prescriptions.
 * - jws/prescription/createPrescription: the prescription the body gives, kept in table
 *   "prescriptions" with an id and its creation date; the reply's payload is [prescription].
 * - jws/prescription/getAllPrescriptions: the prescriptions of the body's providerId and patientId
 *   (and recordType, when given), newest first, in the shape BasePrescription reads: payload is an
 *   array whose first element is the array of prescriptions.
 * - jws/prescription/getPrescription: the prescription with the body's id, payload [prescription] as
 *   PrescriptionResponse reads it.
 * - jws/prescription/deletePrescription: removes the prescription with the body's id.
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
