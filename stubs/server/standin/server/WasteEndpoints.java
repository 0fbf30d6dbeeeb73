/*
 * Part of the stand-in server (see StandInServer): biomedical waste collection,
 * jws/manage/collection/{saveRecord,getCollectionRecordsForCollector,getCollectionRecordsForProvider,
 * checkUsedSticker,deleteRecord}, as WasteCollectionsManager sends and reads them. Each saved record is
 * kept in the table "wasteRecords" in the shape WasteCollectionsManager.getBean parses.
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

final class WasteEndpoints {

    static final String RECORDS = "wasteRecords";

    private WasteEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/manage/collection/saveRecord", call -> {
            JsonObject in = call.json();
            if (text(in, "providerUid").isEmpty()) {
                return StandInServer.Reply.refused("Please scan the bar code.");
            }
            if (text(in, "weight").isEmpty()) {
                return StandInServer.Reply.refused("Please enter the weight.");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", UUID.randomUUID().toString());
            record.addProperty("collectorId", text(in, "collectorId"));
            record.addProperty("collectorUid", text(in, "collectorId"));
            // the app sends the collector's id alone; the server knows the collector's name
            record.addProperty("collectorName", name(server, text(in, "collectorId")));
            // the scanned sticker names the provider by its UID, which is its id here
            record.addProperty("providerId", text(in, "providerUid"));
            record.addProperty("providerUid", text(in, "providerUid"));
            record.addProperty("providerName", text(in, "providerName"));
            record.addProperty("weight", text(in, "weight"));
            record.addProperty("comments", text(in, "comments"));
            // the server stamps the record when it stores it: "date time", as the lists split it
            record.addProperty("creationDate", new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH).format(new Date()));
            record.addProperty("dateStr", text(in, "dateStr"));
            record.addProperty("timeStr", text(in, "timeStr"));
            record.addProperty("recordType", text(in, "recordType"));
            record.addProperty("hcfUID", text(in, "hcfUID"));
            record.addProperty("stickerUID", text(in, "stickerUID"));
            record.addProperty("hcfBMWUID", text(in, "hcfBMWUID"));
            record.addProperty("weighingScale", text(in, "weighingScale"));
            copy(in, record, "lat");
            copy(in, record, "lon");
            server.table(RECORDS).add(record);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            JsonArray message = new JsonArray();
            message.add("Collection record saved successfully");
            reply.add("message", message);
            reply.add("payload", record.deepCopy());
            return new StandInServer.Reply(200, reply.toString());
        });
        server.on("jws/manage/collection/getCollectionRecordsForCollector",
                call -> records(server, "collectorId", text(call.json(), "collectorId")));
        server.on("jws/manage/collection/getCollectionRecordsForProvider",
                call -> records(server, "providerId", text(call.json(), "providerId")));
        server.on("jws/manage/collection/checkUsedSticker", call -> {
            String sticker = text(call.json(), "stickerUID");
            List<JsonObject> rows = server.table(RECORDS);
            synchronized (rows) {
                for (JsonObject r : rows) {
                    if (!sticker.isEmpty() && sticker.equals(text(r, "stickerUID"))) {
                        return StandInServer.Reply.refused("This sticker has already been used. Please scan a new sticker.");
                    }
                }
            }
            return listReply("Sticker not used yet", new JsonArray());
        });
        server.on("jws/manage/collection/deleteRecord", call -> {
            JsonObject in = call.json();
            String id = text(in, "id");
            String user = text(in, "userId");
            List<JsonObject> rows = server.table(RECORDS);
            synchronized (rows) {
                for (JsonObject r : rows) {
                    if (id.equals(text(r, "id"))
                            && (user.equals(text(r, "collectorId")) || user.equals(text(r, "providerId")))) {
                        rows.remove(r);
                        return listReply("Record deleted successfully", new JsonArray());
                    }
                }
            }
            return StandInServer.Reply.refused("No such record");
        });
    }

    /** {"success": true, "message": ..., "payload": [[records whose key is value]]} */
    private static StandInServer.Reply records(StandInServer server, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> rows = server.table(RECORDS);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (!value.isEmpty() && value.equals(text(r, key))) {
                    found.add(r);
                }
            }
        }
        JsonArray payload = new JsonArray();
        payload.add(StandInServer.array(found));
        return listReply(found.size() + " records", payload);
    }

    private static StandInServer.Reply listReply(String message, JsonArray payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        reply.add("payload", payload);
        return new StandInServer.Reply(200, reply.toString());
    }

    /** The name of the account with the id, or "". */
    private static String name(StandInServer server, String id) {
        List<JsonObject> rows = server.table(AccountsEndpoints.ACCOUNTS);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (id.equals(text(r, "id"))) {
                    return text(r, "name");
                }
            }
        }
        return "";
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        if (from.has(key)) {
            to.add(key, from.get(key).deepCopy());
        }
    }
}
