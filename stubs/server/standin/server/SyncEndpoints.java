/*
 * Part of the stand-in server (see StandInServer): offline sync, the alert and exception-log
 * upload jws/data/sendAlert (RepoJiyyoExceptionLog's bulk upload and AppUtils.sendAlert). Each alert
 * is kept in the table "alerts" as the app sent it. jws/patient/opd/getPatientsByDoctorByDate, the
 * first offline download's patients (PatientsManager.getPatientsByDoctorByDate): the rows of "patients"
 * the doctor (body idn) added or is the doctor of, a page of them (pageNumber from 0, maxResults), as
 * {success, totalRecords, payload: [[rows]]}.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SyncEndpoints {

    static final String ALERTS = "alerts";

    private SyncEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/data/sendAlert", call -> {
            JsonObject alert = call.json();
            if (!alert.has("subject")) {
                return StandInServer.Reply.refused("An alert needs a subject");
            }
            server.table(ALERTS).add(alert);
            return StandInServer.Reply.ok(alert);
        });
        server.on("jws/patient/opd/getPatientsByDoctorByDate", call -> {
            JsonObject body = call.json();
            String idn = body.has("idn") ? body.get("idn").getAsString() : "";
            List<JsonObject> mine = new ArrayList<>();
            List<JsonObject> rows = server.table(OpdEndpoints.PATIENTS);
            synchronized (rows) {
                for (JsonObject p : rows) {
                    if (idn.equals(AccountsEndpoints.text(p, "doctorIdn")) || idn.equals(AccountsEndpoints.text(p, "addedByIdn"))) {
                        mine.add(p.deepCopy());
                    }
                }
            }
            int size = body.get("maxResults").getAsInt();
            int page = body.get("pageNumber").getAsInt();
            JsonArray inner = new JsonArray();
            for (int i = page * size; i < mine.size() && i < (page + 1) * size; i++) {
                inner.add(mine.get(i));
            }
            JsonArray payload = new JsonArray();
            payload.add(inner);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("totalRecords", mine.size());
            reply.add("payload", payload);
            return new StandInServer.Reply(200, reply.toString());
        });
    }
}
