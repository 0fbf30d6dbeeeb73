/*
 * Part of the stand-in server (see StandInServer): P3 the doctor's own account, the jws/providers/...
 * paths LoginManager calls from the dashboard and from SettingsActivity. Each changes the doctor's row
 * of "accounts" (AccountsEndpoints), found by the user id the app sends:
 * - markAvailability (query userId, available, offlineHours): the row's "available" and "offlineHours".
 * - setPatientVerification (body id, patientVerificationEnabled): the row's "patientVerificationEnabled".
 * - saveAccountSpecificData (body id, accountSpecificDataJson): the row's "accountSpecificDataJson",
 *   which the next sign-in answers (AccountsEndpoints' login payload); getAccountSpecificData (query id)
 *   answers it as payload [json].
 * An unknown user id is refused.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class ProviderEndpoints {

    private ProviderEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/providers/markAvailability", call -> {
            JsonObject account = account(server, call.query.get("userId"));
            if (account == null) {
                return StandInServer.Reply.refused("No such user");
            }
            account.addProperty("available", Boolean.parseBoolean(call.query.get("available")));
            account.addProperty("offlineHours", call.query.get("offlineHours"));
            return StandInServer.Reply.ok(new JsonArray());
        });

        server.on("jws/providers/setPatientVerification", call -> {
            JsonObject body = call.json();
            JsonObject account = account(server, AccountsEndpoints.text(body, "id"));
            if (account == null) {
                return StandInServer.Reply.refused("No such user");
            }
            account.addProperty("patientVerificationEnabled", body.get("patientVerificationEnabled").getAsBoolean());
            return StandInServer.Reply.ok(new JsonArray());
        });

        server.on("jws/providers/saveAccountSpecificData", call -> {
            JsonObject body = call.json();
            JsonObject account = account(server, AccountsEndpoints.text(body, "id"));
            if (account == null) {
                return StandInServer.Reply.refused("No such user");
            }
            account.addProperty("accountSpecificDataJson", AccountsEndpoints.text(body, "accountSpecificDataJson"));
            return StandInServer.Reply.ok(new JsonArray());
        });

        server.on("jws/providers/getAccountSpecificData", call -> {
            JsonObject account = account(server, call.query.get("id"));
            if (account == null || !account.has("accountSpecificDataJson")) {
                return StandInServer.Reply.refused("No data saved");
            }
            JsonArray payload = new JsonArray();
            payload.add(AccountsEndpoints.text(account, "accountSpecificDataJson"));
            return StandInServer.Reply.ok(payload);
        });
    }

    /** The row of "accounts" whose id is the user id, or null. */
    static JsonObject account(StandInServer server, String userId) {
        List<JsonObject> rows = server.table("accounts");
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (userId != null && userId.equals(AccountsEndpoints.text(r, "id"))) {
                    return r;
                }
            }
        }
        return null;
    }
}
