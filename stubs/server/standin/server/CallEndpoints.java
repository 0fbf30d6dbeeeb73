/*
 * Part of the stand-in server (see StandInServer): calls, the paths that CallManager,
 * GetProfileManager.sendNotificationsVideoCallNew and DeclineCallWorker call.
 * - jws/videoCallingLog/...: video call logs, table "videoCallingLog", one row per saved call.
 * - jws/remoteOPDTransaction/...: remote consultation transactions, table "remoteOPDTransaction"; the
 *   call-detail updates are kept in table "callDetails" and change the callStatus of the matching
 *   transactions, and the lastConsultationStatus of the patient's record (table "patients") and, when
 *   Completed, of the referral a referral's call names (updateCallDetailsReferral's patientId, table
 *   "referrals").
 * - jws/exotel/call/outgoingCallConnect: a phone call through the call bridge, table "exotelCalls".
 * - jws/notifications/videoCall*New: call notifications to the other user, table "videoCallNotifications".
 * - jws/support/videocalling/getUserIdByIdn: the user id (userId) of the account of the query's idn.
 * Lists come back the way CallManager reads them: payload is an array whose first element is the array
 * of records.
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
import java.util.UUID;

final class CallEndpoints {

    static final String CALL_LOGS = "videoCallingLog";
    static final String TRANSACTIONS = "remoteOPDTransaction";
    static final String BRIDGE_CALLS = "exotelCalls";
    static final String CALL_NOTIFICATIONS = "videoCallNotifications";
    static final String CALL_DETAILS = "callDetails";

    private CallEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/videoCallingLog/saveRecord", call -> {
            JsonObject row = call.json();
            row.addProperty("id", UUID.randomUUID().toString());
            row.addProperty("created", now());
            row.addProperty("savedBy", call.query.get("userId"));
            server.table(CALL_LOGS).add(row);
            return StandInServer.Reply.ok(row.deepCopy());
        });
        server.on("jws/videoCallingLog/getAllRecords", call ->
                StandInServer.Reply.ok(nested(select(server.table(CALL_LOGS), null, null))));
        server.on("jws/videoCallingLog/getRecordsByRemoteOpdTxnId", call ->
                StandInServer.Reply.ok(nested(select(server.table(CALL_LOGS), "remoteOpdTxnId", call.query.get("remoteOpdTxnId")))));
        // The calls of a record in which the user took part, as caller or receiver.
        server.on("jws/videoCallingLog/getCallLogsByPatientId", call -> {
            String userId = call.query.get("userId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : select(server.table(CALL_LOGS), "recordId", call.query.get("recordId"))) {
                if (userId == null || userId.equals(text(row, "callerId")) || userId.equals(text(row, "receiverId"))) {
                    rows.add(row);
                }
            }
            return StandInServer.Reply.ok(nested(rows));
        });

        server.on("jws/remoteOPDTransaction/saveRecord", call -> {
            JsonObject body = call.json();
            JsonObject row = body.deepCopy();
            row.addProperty("id", UUID.randomUUID().toString());
            row.addProperty("created", now());
            row.addProperty("startTimeStr", text(body, "startTime"));
            // The record keeps paid as a flag; "Pending" (or nothing) is unpaid.
            String paid = text(body, "paidStatus");
            row.addProperty("paidStatus", paid != null && !paid.isEmpty() && !"Pending".equalsIgnoreCase(paid));
            // The fee is split by the percentages the app sends: the referring doctor's cut, the
            // facilitator's cut, and the rest for the consulting doctor.
            double fee = number(body, "consultationFee");
            int sourceEarning = (int) Math.round(fee * number(body, "percentageCutSender") / 100.0);
            int jiyyoEarning = (int) Math.round(fee * number(body, "percentageCutFacilitator") / 100.0);
            row.addProperty("consultationFee", (int) Math.round(fee));
            row.addProperty("sourceEarning", sourceEarning);
            row.addProperty("jiyyoEarning", jiyyoEarning);
            row.addProperty("providerEarning", (int) Math.round(fee) - sourceEarning - jiyyoEarning);
            server.table(TRANSACTIONS).add(row);
            return StandInServer.Reply.ok(row.deepCopy());
        });
        // A user's transactions (as consulting or referring doctor) with a call status.
        server.on("jws/remoteOPDTransaction/getRecordsByUserIdAndCallStatus", call -> {
            String callStatus = call.query.get("callStatus");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : ofUser(server, call.query.get("userId"))) {
                if (callStatus == null || callStatus.equalsIgnoreCase(text(row, "callStatus"))) {
                    rows.add(row);
                }
            }
            return StandInServer.Reply.ok(nested(rows));
        });
        // A user's paid or unpaid ("Pending") transactions, optionally for one patient and caller type.
        server.on("jws/remoteOPDTransaction/getRecordsByUserIdAndPaidStatus", call -> {
            String paidStatus = call.query.get("paidStatus");
            String patientId = call.query.get("patientId");
            String callerType = call.query.get("callerType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : ofUser(server, call.query.get("userId"))) {
                boolean paid = row.has("paidStatus") && row.get("paidStatus").getAsBoolean();
                if (paidStatus != null && "Pending".equalsIgnoreCase(paidStatus) == paid) {
                    continue;
                }
                if (patientId != null && !patientId.equals(text(row, "patientId"))) {
                    continue;
                }
                if (callerType != null && !callerType.equalsIgnoreCase(text(row, "callerType"))) {
                    continue;
                }
                rows.add(row);
            }
            return StandInServer.Reply.ok(nested(rows));
        });
        server.on("jws/remoteOPDTransaction/getRecordsByPatientId", call ->
                StandInServer.Reply.ok(nested(select(server.table(TRANSACTIONS), "patientId", call.query.get("patientId")))));
        // The end of an OPD call: the call status of the provider's transactions with the patient.
        server.on("jws/remoteOPDTransaction/updateCallDetails", call -> updateCallStatus(server, call.json()));
        // The end of a referral call: patientId carries the referral record id.
        server.on("jws/remoteOPDTransaction/updateCallDetailsReferral", call -> updateCallStatus(server, call.json()));

        server.on("jws/exotel/call/outgoingCallConnect", call -> {
            JsonObject row = call.json();
            if (text(row, "fromNumber") == null || text(row, "toNumber") == null) {
                return StandInServer.Reply.refused("Both phone numbers are needed");
            }
            row.addProperty("id", UUID.randomUUID().toString());
            row.addProperty("created", now());
            server.table(BRIDGE_CALLS).add(row);
            return StandInServer.Reply.ok(row.deepCopy());
        });

        server.on("jws/support/videocalling/getUserIdByIdn", call -> {
            for (JsonObject account : select(server.table(AccountsEndpoints.ACCOUNTS), "idn", call.query.get("idn"))) {
                JsonObject user = new JsonObject();
                user.addProperty("userId", text(account, "id"));
                user.addProperty("idn", text(account, "idn"));
                JsonArray payload = new JsonArray();
                payload.add(user);
                return StandInServer.Reply.ok(payload);
            }
            return StandInServer.Reply.refused("No user of this idn");
        });

        for (String path : new String[]{
                "jws/notifications/videoCallNotificationProviderToPatientNew",
                "jws/notifications/videoCallNotificationPatientToProviderNew",
                "jws/notifications/videoCallNotificationProviderToProivderNew"}) {
            server.on(path, call -> {
                JsonObject row = call.json();
                if (text(row, "receiverId") == null) {
                    return StandInServer.Reply.refused("No receiver for the notification");
                }
                row.addProperty("path", call.path);
                row.addProperty("created", now());
                server.table(CALL_NOTIFICATIONS).add(row);
                return StandInServer.Reply.ok(row.deepCopy());
            });
        }
    }

    private static StandInServer.Reply updateCallStatus(StandInServer server, JsonObject body) {
        String providerId = text(body, "providerId");
        String patientId = text(body, "patientId");
        int updated = 0;
        List<JsonObject> rows = server.table(TRANSACTIONS);
        synchronized (rows) {
            for (JsonObject row : rows) {
                boolean sameProvider = providerId != null
                        && (providerId.equals(text(row, "providerId")) || providerId.equals(text(row, "sourceId")));
                if (sameProvider && patientId != null && patientId.equals(text(row, "patientId"))) {
                    row.addProperty("callStatus", text(body, "callStatus"));
                    row.addProperty("callMedium", text(body, "callMedium"));
                    updated++;
                }
            }
        }
        // the patient's record keeps the status of its last consultation; a referral, once its call is Completed
        boolean completed = "Completed".equalsIgnoreCase(text(body, "callStatus"));
        for (String table : completed ? new String[]{"patients", "referrals"} : new String[]{"patients"}) {
            List<JsonObject> records = server.table(table);
            synchronized (records) {
                for (JsonObject record : records) {
                    if (patientId != null && patientId.equals(text(record, "id"))) {
                        record.addProperty("lastConsultationStatus", text(body, "callStatus"));
                    }
                }
            }
        }
        JsonObject record = body.deepCopy();
        record.addProperty("created", now());
        server.table(CALL_DETAILS).add(record);
        JsonObject payload = new JsonObject();
        payload.addProperty("updated", updated);
        return StandInServer.Reply.ok(payload);
    }

    /** The transactions in which the user is the consulting or the referring doctor. */
    private static List<JsonObject> ofUser(StandInServer server, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : select(server.table(TRANSACTIONS), null, null)) {
            if (userId == null || userId.equals(text(row, "providerId")) || userId.equals(text(row, "sourceId"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Copies of the rows whose field equals value (all rows when field is null). */
    private static List<JsonObject> select(List<JsonObject> rows, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (field == null || (value != null && value.equals(text(row, field)))) {
                    out.add(row.deepCopy());
                }
            }
        }
        return out;
    }

    private static JsonArray nested(List<JsonObject> rows) {
        JsonArray inner = new JsonArray();
        for (JsonObject row : rows) {
            inner.add(row);
        }
        JsonArray payload = new JsonArray();
        payload.add(inner);
        return payload;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
