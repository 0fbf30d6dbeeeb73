/*
 * Part of the stand-in server (see StandInServer): the doctor's patients, the jws/patient/opd/...
 * paths that PatientsManager, NewPatientManager and GetProfileManager call for them.
 * - Patients are the rows of "patients" (the patient side reads the same rows): addPatient stores the
 *   body with a new id, uid and creationDate; editPatient, updatePatientImage and changeConnectionStatus
 *   change the row of the body's id; deletePatient removes it.
 * - getAllPatientsByDoctor, getPatientsByDoctor, searchPatient, getConnectionsByDoctor list the rows
 *   the doctor (body idn/doctorIdn/providerIdn) added or is the doctor of, filtered by the body's
 *   opdDate (M/d/yyyy: the patient's date of addition) and query (name, phone or uid), a page of them
 *   (pageNumber from 0, maxResults), as {success, message, totalRecords, payload: [[rows]]}.
 * - Records and notes are the rows of "comments" (patientRecordId the patient's id); symptoms and
 *   diagnoses the rows of "symptoms" and "diagnoses". getPatientDetails answers the patient's row with
 *   them (comments, medicalSymptoms, diagnosisHistory) as payload [patient], message an array; addComment,
 *   addComments and editComment answer the same.
 * - Vitals are the rows of "vitals": jws/patient/vitals/saveRecord stores the body's vitals for its patient,
 *   updateRecord replaces those of the row id, deleteRecord removes it, getRecords answers the patient's
 *   rows, newest first, as payload [[rows]].
 * - Messages between a doctor and a patient are the rows of "messages": sendMessagePatient (the doctor's,
 *   fromIdn; with sendInvitation, the connection SMS) and sendMessageProviderByPatient (the patient's, toIdn the doctor); getMessagesBetween-
 *   ProviderAndPatient answers the doctor's thread with the patient, oldest first, the doctor's own on
 *   the right and the patient's on the left: payload [{messages: [...]}].
 * - jws/accountHierarchy/getAccountUsers: the accounts (table "accounts") that are the id's own or
 *   have it as parentId.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class OpdEndpoints {

    static final String PATIENTS = "patients";
    static final String COMMENTS = "comments";
    static final String SYMPTOMS = "symptoms";
    static final String DIAGNOSES = "diagnoses";
    static final String MESSAGES = "messages";
    static final String VITALS = "vitals";

    private OpdEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/patient/opd/addPatient", call -> {
            JsonObject body = call.json();
            if (blank(text(body, "patientName"))) {
                return StandInServer.Reply.refused("Patient name is required");
            }
            JsonObject patient = body.deepCopy();
            patient.remove("comments");
            patient.addProperty("id", UUID.randomUUID().toString());
            patient.addProperty("uid", String.valueOf(100000 + server.table(PATIENTS).size()));
            patient.addProperty("creationDate", now("MMM dd, yyyy hh:mm:ss a"));
            patient.addProperty("created", now("yyyy-MM-dd HH:mm:ss.SSS"));
            server.table(PATIENTS).add(patient);
            JsonElement comments = body.get("comments");
            if (comments != null && comments.isJsonArray()) {
                for (JsonElement c : comments.getAsJsonArray()) {
                    if (c.isJsonObject()) {
                        addComment(server, patient, c.getAsJsonObject());
                    }
                }
            }
            return withMessage(details(server, patient), "Patient added successfully");
        });

        server.on("jws/patient/opd/editPatient", call -> {
            JsonObject body = call.json();
            JsonObject patient = find(server.table(PATIENTS), text(body, "id"));
            if (patient == null) {
                return StandInServer.Reply.refused("No such patient");
            }
            for (String key : body.keySet()) {
                if (!key.equals("id") && !key.equals("comments") && !key.equals("idn")) {
                    patient.add(key, body.get(key).deepCopy());
                }
            }
            return withMessage(details(server, patient), "Patient updated successfully");
        });

        server.on("jws/patient/opd/updatePatientImage", call -> change(server, call.json(), "profileImageUrl", "profileImageUrl"));
        server.on("jws/patient/opd/changeConnectionStatus", call -> change(server, call.json(), "connectionStatus", "connectionStatus"));

        server.on("jws/patient/opd/deletePatient", call -> {
            String id = text(call.json(), "id");
            boolean removed = remove(server.table(PATIENTS), id);
            return removed ? StandInServer.Reply.ok(new JsonArray()) : StandInServer.Reply.refused("No such patient");
        });

        server.on("jws/patient/opd/getAllPatientsByDoctor", call -> list(server, call.json(), false));
        server.on("jws/patient/opd/getPatientsByDoctor", call -> list(server, call.json(), false));
        server.on("jws/patient/opd/searchPatient", call -> list(server, call.json(), false));
        server.on("jws/patient/opd/getConnectionsByDoctor", call -> list(server, call.json(), true));

        server.on("jws/patient/opd/getPatientDetails", call -> {
            JsonObject patient = patient(server, text(call.json(), "id"));
            if (patient == null) {
                return StandInServer.Reply.refused("No record found");
            }
            return withMessage(details(server, patient), "Patient details");
        });

        // A note or record with a flat body: its text and attachments, for the patient recordId.
        server.on("jws/patient/opd/addComment", call -> {
            JsonObject body = call.json();
            JsonObject patient = patient(server, text(body, "recordId"));
            if (patient == null) {
                return StandInServer.Reply.refused("No such patient");
            }
            addComment(server, patient, body);
            return withMessage(details(server, patient), "Comment has been added.");
        });

        // Several notes or records at once, under "comments", for the patient recordId.
        server.on("jws/patient/opd/addComments", call -> {
            JsonObject body = call.json();
            JsonObject patient = patient(server, text(body, "recordId"));
            JsonElement comments = body.get("comments");
            if (patient == null || comments == null || !comments.isJsonArray()) {
                return StandInServer.Reply.refused("No such patient");
            }
            for (JsonElement c : comments.getAsJsonArray()) {
                JsonObject comment = c.getAsJsonObject().deepCopy();
                if (!comment.has("idn")) {
                    comment.addProperty("idn", text(body, "idn"));
                }
                addComment(server, patient, comment);
            }
            return withMessage(details(server, patient), "Record added successfully.");
        });

        // A note's new text, for the comment id of the patient recordId.
        server.on("jws/patient/opd/editComment", call -> {
            JsonObject body = call.json();
            JsonObject patient = patient(server, text(body, "recordId"));
            JsonObject comment = find(server.table(COMMENTS), text(body, "id"));
            if (patient == null || comment == null || blank(text(body, "comment"))) {
                return StandInServer.Reply.refused("No such record");
            }
            comment.addProperty("comment", text(body, "comment"));
            comment.addProperty("updated", now("yyyy-MM-dd HH:mm:ss.SSS"));
            return withMessage(details(server, patient), "Record updated successfully");
        });

        server.on("jws/patient/opd/deleteComment", call -> {
            JsonObject body = call.json();
            boolean removed = remove(server.table(COMMENTS), text(body, "id"));
            return removed ? StandInServer.Reply.ok(new JsonArray()) : StandInServer.Reply.refused("No such record");
        });

        server.on("jws/patient/opd/addSymptoms", call -> addItem(server, call.json(), SYMPTOMS));
        server.on("jws/patient/opd/addDiagnosis", call -> addItem(server, call.json(), DIAGNOSES));
        server.on("jws/patient/opd/deleteSymptoms", call -> deleteItem(server, call.json(), SYMPTOMS));
        server.on("jws/patient/opd/deleteDiagnosis", call -> deleteItem(server, call.json(), DIAGNOSES));

        server.on("jws/patient/vitals/saveRecord", call -> {
            JsonObject body = call.json();
            if (blank(text(body, "patientId")) || !body.has("vitals")) {
                return StandInServer.Reply.refused("A patient and the vitals are required");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", UUID.randomUUID().toString());
            row.addProperty("patientId", text(body, "patientId"));
            row.addProperty("providerId", text(body, "providerId"));
            row.addProperty("created", now("yyyy-MM-dd HH:mm:ss.SSS"));
            row.addProperty("creationDate", now("MMM dd, yyyy hh:mm:ss a"));
            row.add("vitals", body.get("vitals").deepCopy());
            server.table(VITALS).add(row);
            return StandInServer.Reply.ok(new JsonArray());
        });
        server.on("jws/patient/vitals/updateRecord", call -> {
            JsonObject body = call.json();
            JsonObject row = find(server.table(VITALS), text(body, "id"));
            if (row == null || !body.has("vitals")) {
                return StandInServer.Reply.refused("No such vitals record");
            }
            row.add("vitals", body.get("vitals").deepCopy());
            row.addProperty("updated", now("yyyy-MM-dd HH:mm:ss.SSS"));
            return StandInServer.Reply.ok(new JsonArray());
        });
        server.on("jws/patient/vitals/deleteRecord", call -> deleteItem(server, call.json(), VITALS));
        server.on("jws/patient/vitals/getRecords", call -> {
            JsonArray rows = rowsOf(server, VITALS, "patientId", text(call.json(), "patientId"));
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                newestFirst.add(rows.get(i));
            }
            JsonArray payload = new JsonArray();
            payload.add(newestFirst);
            return StandInServer.Reply.ok(payload);
        });

        server.on("jws/messages/sendMessagePatient", call -> message(server, call.json(), text(call.json(), "fromIdn"), true));
        server.on("jws/messages/sendMessageProviderByPatient", call -> message(server, call.json(), text(call.json(), "toIdn"), false));

        server.on("jws/messages/getMessagesBetweenProviderAndPatient", call -> {
            JsonObject body = call.json();
            String doctor = text(body, "fromIdn");
            String patient = text(body, "patientId");
            JsonArray messages = new JsonArray();
            List<JsonObject> rows = server.table(MESSAGES);
            synchronized (rows) {
                for (JsonObject m : rows) {
                    if (doctor != null && doctor.equals(text(m, "doctorIdn")) && patient != null && patient.equals(text(m, "patientId"))) {
                        JsonObject shown = m.deepCopy();
                        shown.addProperty("alignment", doctor.equals(text(m, "fromIdn")) ? "Right" : "Left");
                        messages.add(shown);
                    }
                }
            }
            JsonObject conversation = new JsonObject();
            conversation.add("messages", messages);
            JsonArray payload = new JsonArray();
            payload.add(conversation);
            return StandInServer.Reply.ok(payload);
        });

        server.on("jws/accountHierarchy/getAccountUsers", call -> {
            String id = call.query.get("id");
            JsonArray users = new JsonArray();
            List<JsonObject> accounts = server.table("accounts");
            synchronized (accounts) {
                for (JsonObject a : accounts) {
                    if (id != null && (id.equals(text(a, "id")) || id.equals(text(a, "parentId")))) {
                        JsonObject user = new JsonObject();
                        user.addProperty("id", text(a, "id"));
                        user.addProperty("idn", text(a, "idn"));
                        user.addProperty("name", text(a, "name"));
                        users.add(user);
                    }
                }
            }
            JsonArray payload = new JsonArray();
            payload.add(users);
            return StandInServer.Reply.ok(payload);
        });
    }

    /** A message of the thread between the doctor and the body's patient, from the doctor or to it. */
    private static StandInServer.Reply message(StandInServer server, JsonObject body, String doctor, boolean fromDoctor) {
        if (blank(doctor) || blank(text(body, "patientId")) || blank(text(body, "comment"))) {
            return StandInServer.Reply.refused("Please enter message");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("patientId", text(body, "patientId"));
        m.addProperty("doctorIdn", doctor);
        m.addProperty("fromIdn", fromDoctor ? doctor : text(body, "idn"));
        m.addProperty("toIdn", fromDoctor ? text(body, "patientId") : doctor);
        m.addProperty("fromUserId", text(body, "userId"));
        m.addProperty("patientType", text(body, "patientType"));
        m.addProperty("comment", text(body, "comment"));
        m.addProperty("messageType", fromDoctor ? "ProviderToPatient" : "PatientToProvider");
        if (body.has("sendInvitation")) {
            m.addProperty("sendInvitation", body.get("sendInvitation").getAsBoolean());
        }
        JsonObject from = fromDoctor ? byKey(server.table("accounts"), "idn", doctor) : find(server.table(PATIENTS), text(body, "patientId"));
        m.addProperty("fromName", from == null ? "" : text(from, fromDoctor ? "name" : "patientName"));
        m.addProperty("creationDate", now("MMM dd, yyyy hh:mm:ss a"));
        server.table(MESSAGES).add(m);
        JsonArray payload = new JsonArray();
        payload.add(m.deepCopy());
        return StandInServer.Reply.ok(payload);
    }

    /** The doctor's patients: a page of the rows that match the body, newest first. */
    private static StandInServer.Reply list(StandInServer server, JsonObject body, boolean connectionsOnly) {
        String doctor = first(text(body, "doctorIdn"), text(body, "idn"), text(body, "providerIdn"));
        String user = first(text(body, "userId"), text(body, "providerId"));
        String query = text(body, "query");
        String day = day(text(body, "opdDate"), "M/d/yyyy");
        List<JsonObject> matches = new ArrayList<>();
        List<JsonObject> rows = server.table(PATIENTS);
        synchronized (rows) {
            for (JsonObject p : rows) {
                boolean mine = doctor != null && (doctor.equals(text(p, "doctorIdn")) || doctor.equals(text(p, "addedByIdn")))
                        || user != null && user.equals(text(p, "addedById"));
                if (!mine || connectionsOnly && blank(text(p, "connectionStatus"))) {
                    continue;
                }
                if (day != null && !day.equals(opdDay(p))) {
                    continue;
                }
                if (!blank(query) && !contains(p, query)) {
                    continue;
                }
                matches.add(0, p.deepCopy());
            }
        }
        int size = body.has("maxResults") ? body.get("maxResults").getAsInt() : matches.size();
        int page = body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 0;
        JsonArray inner = new JsonArray();
        for (int i = page * size; i < matches.size() && i < (page + 1) * size; i++) {
            inner.add(matches.get(i));
        }
        JsonArray payload = new JsonArray();
        payload.add(inner);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", matches.size() + " patients");
        o.addProperty("totalRecords", matches.size());
        o.add("payload", payload);
        return new StandInServer.Reply(200, o.toString());
    }

    private static boolean contains(JsonObject p, String query) {
        String q = query.toLowerCase(Locale.ROOT);
        for (String key : new String[]{"patientName", "patientPhoneNumber", "uid"}) {
            String v = text(p, key);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    /** The day the patient came to the OPD: the date of addition given, else the day it was stored. */
    private static String opdDay(JsonObject p) {
        String given = day(text(p, "customCreated"), "dd/MM/yyyy");
        return given != null ? given : day(text(p, "creationDate"), "MMM dd, yyyy hh:mm:ss a");
    }

    private static String day(String date, String pattern) {
        if (blank(date)) {
            return null;
        }
        try {
            Date d = new SimpleDateFormat(pattern, Locale.US).parse(date);
            return new SimpleDateFormat("yyyyMMdd", Locale.US).format(d);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Sets one field of the patient the body's id names to the body's value. */
    private static StandInServer.Reply change(StandInServer server, JsonObject body, String from, String to) {
        JsonObject patient = find(server.table(PATIENTS), text(body, "id"));
        if (patient == null) {
            return StandInServer.Reply.refused("No such patient");
        }
        patient.addProperty(to, text(body, from));
        JsonArray payload = new JsonArray();
        payload.add(patient.deepCopy());
        return StandInServer.Reply.ok(payload);
    }

    private static void addComment(StandInServer server, JsonObject patient, JsonObject in) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", UUID.randomUUID().toString());
        comment.addProperty("patientRecordId", text(patient, "id"));
        for (String key : new String[]{"idn", "name", "status", "comment", "revisit"}) {
            if (in.has(key) && !in.get(key).isJsonNull()) {
                comment.add(key, in.get(key).deepCopy());
            }
        }
        comment.addProperty("fromUserId", text(in, "userId"));
        comment.addProperty("created", now("yyyy-MM-dd HH:mm:ss.SSS"));
        comment.addProperty("creationDate", now("MMM dd, yyyy hh:mm:ss a"));
        JsonArray attachments = new JsonArray();
        JsonElement given = in.get("attachments");
        if (given != null && given.isJsonArray()) {
            for (JsonElement a : given.getAsJsonArray()) {
                if (a.isJsonObject()) {
                    JsonObject attachment = a.getAsJsonObject().deepCopy();
                    attachment.addProperty("created", text(comment, "created"));
                    attachment.addProperty("creationDate", text(comment, "creationDate"));
                    attachments.add(attachment);
                }
            }
        }
        comment.add("attachments", attachments);
        server.table(COMMENTS).add(comment);
    }

    /** A symptom or diagnosis for the body's patient: its tags, shown joined. */
    private static StandInServer.Reply addItem(StandInServer server, JsonObject body, String table) {
        JsonElement tags = body.get("tags");
        if (find(server.table(PATIENTS), text(body, "patientId")) == null || tags == null || !tags.isJsonArray()
                || tags.getAsJsonArray().size() == 0) {
            return StandInServer.Reply.refused("A patient and at least one entry are required");
        }
        JsonObject item = blank(text(body, "id")) ? null : find(server.table(table), text(body, "id"));
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", UUID.randomUUID().toString());
            item.addProperty("creationDate", now("MMM dd, yyyy hh:mm:ss a"));
            server.table(table).add(item);
        }
        item.addProperty("patientId", text(body, "patientId"));
        item.addProperty("idn", text(body, "idn"));
        item.addProperty("providerId", text(body, "idn"));
        item.add("tags", tags.deepCopy());
        List<String> words = new ArrayList<>();
        for (JsonElement t : tags.getAsJsonArray()) {
            words.add(t.getAsString());
        }
        item.addProperty("displayStr", String.join(", ", words));
        item.addProperty("description", String.join(", ", words));
        JsonArray payload = new JsonArray();
        payload.add(item.deepCopy());
        return StandInServer.Reply.ok(payload);
    }

    private static StandInServer.Reply deleteItem(StandInServer server, JsonObject body, String table) {
        return remove(server.table(table), text(body, "id")) ? StandInServer.Reply.ok(new JsonArray())
                : StandInServer.Reply.refused("No such entry");
    }

    /** The patient's row with its notes and records, symptoms and diagnoses. */
    static JsonObject details(StandInServer server, JsonObject patient) {
        JsonObject p = patient.deepCopy();
        String id = text(patient, "id");
        p.add("comments", rowsOf(server, COMMENTS, "patientRecordId", id));
        p.add("medicalSymptoms", rowsOf(server, SYMPTOMS, "patientId", id));
        p.add("diagnosisHistory", rowsOf(server, DIAGNOSES, "patientId", id));
        return p;
    }

    private static JsonArray rowsOf(StandInServer server, String table, String key, String id) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = server.table(table);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (id != null && id.equals(text(r, key))) {
                    out.add(r.deepCopy());
                }
            }
        }
        return out;
    }

    /** {"success": true, "message": [message], "payload": [row]}: the message as the array the app reads. */
    private static StandInServer.Reply withMessage(JsonObject row, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        JsonArray m = new JsonArray();
        m.add(message);
        o.add("message", m);
        JsonArray payload = new JsonArray();
        payload.add(row);
        o.add("payload", payload);
        return new StandInServer.Reply(200, o.toString());
    }

    /**
     * The patient of the id, as the records paths (getPatientDetails, addComment, addComments, editComment)
     * know it: its row of "patients", else a patient account's own (its patientId: the patient signed in
     * with no family member chosen).
     */
    static JsonObject patient(StandInServer server, String id) {
        JsonObject patient = find(server.table(PATIENTS), id);
        JsonObject account = patient != null || blank(id) ? null : byKey(server.table("accounts"), "patientId", id);
        if (account != null) {
            patient = new JsonObject();
            patient.addProperty("id", id);
            patient.addProperty("patientName", text(account, "name"));
            patient.addProperty("patientPhoneNumber", text(account, "mobile"));
        }
        return patient;
    }

    static JsonObject find(List<JsonObject> rows, String id) {
        return byKey(rows, "id", id);
    }

    private static JsonObject byKey(List<JsonObject> rows, String key, String value) {
        if (value == null) {
            return null;
        }
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (value.equals(text(r, key))) {
                    return r;
                }
            }
        }
        return null;
    }

    private static boolean remove(List<JsonObject> rows, String id) {
        synchronized (rows) {
            return id != null && rows.removeIf(r -> id.equals(text(r, "id")));
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static String first(String... values) {
        for (String v : values) {
            if (!blank(v)) {
                return v;
            }
        }
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
