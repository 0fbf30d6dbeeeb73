/*
 * Part of the stand-in server (see StandInServer): appointments and reminders, the
 * jws/scheduled/events/... paths that ScheduleController calls. Reminders and appointments are kept
 * in the table "scheduledEvents", one row per record as the app sent it, with the id the server gives.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class ScheduleEndpoints {

    static final String TABLE = "scheduledEvents";

    private ScheduleEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/scheduled/events/saveRecord", call -> save(server, call.json()));
        server.on("jws/scheduled/events/addAppointmentByPatient", call -> save(server, call.json()));
        server.on("jws/scheduled/events/addAppointmentByProvider", call -> save(server, call.json()));

        // Reminders of a user: the records whose userId matches, nested one level deep.
        server.on("jws/scheduled/events/getScheduledEventsForUser", call -> {
            String userId = text(call.json(), "userId");
            return StandInServer.Reply.ok(nested(select(server, "Reminder", "userId", userId, null, null)));
        });
        // A patient's appointments.
        server.on("jws/scheduled/events/getAppointmentsForPatient", call -> {
            String patientId = text(call.json(), "patientId");
            return StandInServer.Reply.ok(nested(select(server, "Appointment", "patientId", patientId, null, null)));
        });
        // A patient's appointments with one provider (providerId in the body is the provider asked
        // about; when it is absent, all of the patient's appointments).
        server.on("jws/scheduled/events/getAppointmentsForPatientByProvider", call -> {
            JsonObject body = call.json();
            return StandInServer.Reply.ok(nested(select(server, "Appointment", "patientId", text(body, "patientId"),
                    "providerId", text(body, "providerId"))));
        });
        // The times already booked with a provider on a date.
        server.on("jws/scheduled/events/getBookedAppointmentSlots", call -> {
            JsonObject body = call.json();
            JsonArray slots = new JsonArray();
            for (JsonObject row : select(server, "Appointment", "providerId", text(body, "providerId"),
                    "date", text(body, "date"))) {
                String time = text(row, "time");
                if (time != null && !time.isEmpty()) {
                    slots.add(time);
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", text(body, "date"));
            day.add("slots", slots);
            JsonArray payload = new JsonArray();
            payload.add(day);
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/scheduled/events/deleteRecord", call -> {
            String id = text(call.json(), "id");
            List<JsonObject> rows = server.table(TABLE);
            boolean removed;
            synchronized (rows) {
                removed = rows.removeIf(r -> id != null && id.equals(text(r, "id")));
            }
            if (!removed) {
                return StandInServer.Reply.refused("No record with id " + id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            JsonArray message = new JsonArray();
            message.add("Record deleted");
            o.add("message", message);
            return new StandInServer.Reply(200, o.toString());
        });
    }

    /**
     * Stores the record. The week days come as one comma-separated text with a slot per day
     * ("weekDaysStr"); they are kept as the list of days chosen ("weekDays"), as the app reads them
     * back. An appointment without a patient id is for the booking user's own patient record (a
     * new patient gets a new id); it carries its provider's name. A record sent with its id (an edit)
     * replaces the stored one. The reply's payload is the stored record.
     */
    private static StandInServer.Reply save(StandInServer server, JsonObject body) {
        JsonObject row = body.deepCopy();
        String id = text(body, "id");
        if (id == null || id.isEmpty()) {
            row.addProperty("id", UUID.randomUUID().toString());
        }
        JsonArray weekDays = new JsonArray();
        String days = text(body, "weekDaysStr");
        if (days != null) {
            for (String d : days.split(",")) {
                if (!d.trim().isEmpty()) {
                    weekDays.add(d.trim());
                }
            }
        }
        row.add("weekDays", weekDays);
        if ("Appointment".equals(text(body, "recordType")) && text(body, "patientId") == null) {
            JsonObject user = account(server, text(body, "userId"));
            row.addProperty("patientId", user != null && !"".equals(text(user, "patientId")) ? text(user, "patientId")
                    : UUID.randomUUID().toString());
        }
        JsonObject provider = account(server, text(body, "providerId"));
        if (provider != null) {
            row.addProperty("providerName", text(provider, "name"));
        }
        List<JsonObject> rows = server.table(TABLE);
        synchronized (rows) {
            if (id != null && !id.isEmpty() && !rows.removeIf(r -> id.equals(text(r, "id")))) {
                return StandInServer.Reply.refused("No record with id " + id);
            }
            rows.add(row);
        }
        JsonArray payload = new JsonArray();
        payload.add(row.deepCopy());
        return StandInServer.Reply.ok(payload);
    }

    /** The account (table "accounts") whose id, userId or idn is the given one. */
    static JsonObject account(StandInServer server, String id) {
        List<JsonObject> rows = server.table("accounts");
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (id != null && (id.equals(text(r, "id")) || id.equals(text(r, "userId")) || id.equals(text(r, "idn")))) {
                    return r.deepCopy();
                }
            }
        }
        return null;
    }

    private static List<JsonObject> select(StandInServer server, String recordType, String key, String value,
                                           String key2, String value2) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = server.table(TABLE);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (!recordType.equals(text(r, "recordType"))) {
                    continue;
                }
                if (value != null && !value.equals(text(r, key))) {
                    continue;
                }
                if (key2 != null && value2 != null && !value2.equals(text(r, key2))) {
                    continue;
                }
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    private static JsonArray nested(List<JsonObject> rows) {
        JsonArray inner = new JsonArray();
        for (JsonObject r : rows) {
            inner.add(r);
        }
        JsonArray payload = new JsonArray();
        payload.add(inner);
        return payload;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
