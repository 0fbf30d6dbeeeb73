/*
 * Part of the stand-in server (see StandInServer): P3 the doctor's own account, the jws/providers/...
 * paths LoginManager calls from the dashboard and from SettingsActivity. Each changes the doctor's row
 * of "accounts" (AccountsEndpoints), found by the user id the app sends:
 * - markAvailability (query userId, available, offlineHours): the row's "available" and "offlineHours".
 * - setPatientVerification (body id, patientVerificationEnabled): the row's "patientVerificationEnabled".
 * - saveAccountSpecificData (body id, accountSpecificDataJson): the row's "accountSpecificDataJson",
 *   which the next sign-in answers (AccountsEndpoints' login payload); getAccountSpecificData (query id)
 *   answers it as payload [json].
 * - The doctor's profile is the row of "profiles" with the doctor's idn: createprofile (the edit form's
 *   body) replaces it, keeping its id, and answers payload [id]; providerprofileDB and providerNprofile
 *   (query id = idn) answer payload [profile], a doctor with none saved the profile made from the
 *   account (name, gender, city, mobile, e-mail).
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

        server.on("jws/providers/createprofile", call -> {
            JsonObject body = call.json();
            JsonObject old = profile(server, AccountsEndpoints.text(body, "idn"));
            if (old == null) {
                return StandInServer.Reply.refused("No such doctor");
            }
            JsonObject profile = body.deepCopy();
            profile.addProperty("id", AccountsEndpoints.text(old, "id"));
            List<JsonObject> rows = server.table("profiles");
            rows.remove(old);
            rows.add(profile);
            JsonArray payload = new JsonArray();
            payload.add(AccountsEndpoints.text(old, "id"));
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/provider/providerprofileDB", call -> viewProfile(server, call));
        server.on("jws/provider/providerNprofile", call -> viewProfile(server, call));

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

    /** The stored profile of the doctor with the idn; the one made from the account when none is stored. */
    private static JsonObject profile(StandInServer server, String idn) {
        List<JsonObject> rows = server.table("profiles");
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (idn != null && idn.equals(AccountsEndpoints.text(r, "idn"))) {
                    return r;
                }
            }
        }
        List<JsonObject> accounts = server.table("accounts");
        synchronized (accounts) {
            for (JsonObject a : accounts) {
                if (idn != null && idn.equals(AccountsEndpoints.text(a, "idn"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", "P" + idn);
                    p.addProperty("idn", idn);
                    p.addProperty("userId", AccountsEndpoints.text(a, "id"));
                    p.addProperty("emailId", AccountsEndpoints.text(a, "email"));
                    JsonObject personal = new JsonObject();
                    personal.addProperty("name", AccountsEndpoints.text(a, "name"));
                    personal.addProperty("gender", AccountsEndpoints.text(a, "gender"));
                    personal.addProperty("city", AccountsEndpoints.text(a, "city"));
                    personal.addProperty("address", AccountsEndpoints.text(a, "address"));
                    p.add("personalDetail", personal);
                    JsonObject mobile = new JsonObject();
                    mobile.addProperty("type", "Mobile");
                    mobile.addProperty("number", AccountsEndpoints.text(a, "mobile"));
                    JsonArray numbers = new JsonArray();
                    numbers.add(mobile);
                    p.add("contactNumbers", numbers);
                    return p;
                }
            }
        }
        return null;
    }

    private static StandInServer.Reply viewProfile(StandInServer server, StandInServer.Call call) {
        JsonObject profile = profile(server, call.query.get("id"));
        if (profile == null) {
            return StandInServer.Reply.refused("No profile found");
        }
        JsonArray payload = new JsonArray();
        payload.add(profile);
        return StandInServer.Reply.ok(payload);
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
