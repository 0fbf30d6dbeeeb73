/*
 * Part of the stand-in server (see StandInServer): P15 offline sync, the alert and exception-log
 * upload jws/data/sendAlert (RepoJiyyoExceptionLog's bulk upload and AppUtils.sendAlert). Each alert
 * is kept in the table "alerts" as the app sent it.
 */
package standin.server;

import com.google.gson.JsonObject;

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
    }
}
