/*
 * Part of the stand-in server (see StandInServer): fingerprint capture and match,
 * jws/rest/secure/biometric/user/{capture,match}, as NewPatientManager sends and reads them. A capture
 * keeps the user's templates in the table "fingerprints"; a match finds the user whose ISO template is
 * the one sent (the stand-in compares templates for equality, where the real server matches minutiae).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class BiometricEndpoints {

    static final String FINGERPRINTS = "fingerprints";

    private BiometricEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/rest/secure/biometric/user/capture", call -> {
            JsonObject in = call.json();
            String userId = text(in, "userId");
            String iso = text(in, "base64EncodeISOImage").trim();
            if (userId.isEmpty() || iso.isEmpty()) {
                return StandInServer.Reply.refused("A fingerprint capture needs the user and the ISO template");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("base64EncodeISOImage", iso);
            row.addProperty("base64EncodeWsgImageData", text(in, "base64EncodeWsgImageData"));
            List<JsonObject> rows = server.table(FINGERPRINTS);
            synchronized (rows) {
                rows.removeIf(r -> userId.equals(text(r, "userId")));
                rows.add(row);
            }
            JsonArray payload = new JsonArray();
            JsonObject saved = new JsonObject();
            saved.addProperty("userId", userId);
            payload.add(saved);
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/rest/secure/biometric/user/match", call -> {
            String iso = text(call.json(), "base64EncodeISOImage").trim();
            List<JsonObject> rows = server.table(FINGERPRINTS);
            synchronized (rows) {
                for (JsonObject r : rows) {
                    if (!iso.isEmpty() && iso.equals(text(r, "base64EncodeISOImage"))) {
                        JsonArray payload = new JsonArray();
                        JsonObject match = new JsonObject();
                        match.addProperty("userId", text(r, "userId"));
                        payload.add(match);
                        return StandInServer.Reply.ok(payload);
                    }
                }
            }
            return StandInServer.Reply.refused("No matching fingerprint found");
        });
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
