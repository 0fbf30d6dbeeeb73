/*
 * Part of the stand-in server (see StandInServer): notifications and push registration, the
 * jws/notifications/..., jws/providers/{register,deregister,reset}Notification and
 * jws/profile/updateRegistrationTokenById paths that NotificationManager calls. Notifications are the
 * rows of "notifications" (what other parts' endpoints, or a test, put there for a receiver); push
 * registrations are the rows of "pushRegistrations", one per user id.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NotificationEndpoints {

    static final String TABLE = "notifications";

    private NotificationEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/notifications/getAllNotifications", call -> list(server, call.json()));
        server.on("jws/notifications/getAllNotificationsPatient", call -> list(server, call.json()));
        server.on("jws/notifications/getNewNotificationsCount", call -> count(server, call.json()));
        server.on("jws/notifications/getNewNotificationsCountPatient", call -> count(server, call.json()));

        server.on("jws/notifications/updateNotificationStatus", call -> {
            JsonObject body = call.json();
            String status = ScheduleEndpoints.text(body, "status");
            if (status == null || status.isEmpty()) {
                return StandInServer.Reply.refused("status is required");
            }
            return setStatus(server, ScheduleEndpoints.text(body, "id"), status)
                    ? done("Notification updated") : StandInServer.Reply.refused("No such notification");
        });
        server.on("jws/notifications/deleteNotification", call -> {
            String id = ScheduleEndpoints.text(call.json(), "id");
            List<JsonObject> rows = server.table(TABLE);
            boolean removed;
            synchronized (rows) {
                removed = rows.removeIf(r -> id != null && id.equals(ScheduleEndpoints.text(r, "id")));
            }
            return removed ? done("Notification deleted") : StandInServer.Reply.refused("No such notification");
        });
        server.on("jws/notifications/markAllNotificationsAsViewed", call -> {
            JsonElement ids = call.json().get("notificationIds");
            if (ids == null || !ids.isJsonArray()) {
                return StandInServer.Reply.refused("notificationIds is required");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                setStatus(server, id.getAsString(), "Viewed");
            }
            return done("Notifications marked as viewed");
        });

        // Push registration: the device's token and whether the user wants notifications.
        server.on("jws/providers/registerNotification", call -> register(server, call.json(), "fcmRegId"));
        server.on("jws/providers/resetNotification", call -> register(server, call.json(), "fcmRegId"));
        server.on("jws/profile/updateRegistrationTokenById", call -> register(server, call.json(), "pushyRegistrationToken"));
        server.on("jws/providers/deregisterNotification", call -> {
            JsonObject body = call.json();
            JsonObject reg = registration(server, ScheduleEndpoints.text(body, "id"));
            if (reg == null) {
                return StandInServer.Reply.refused("No registration for this user");
            }
            String token = ScheduleEndpoints.text(body, "fcmRegId");
            if (token == null || token.equals(ScheduleEndpoints.text(reg, "fcmRegId"))) {
                reg.remove("fcmRegId");
            }
            reg.addProperty("loginStatus", "LoggedOut");
            return done("Device deregistered");
        });
    }

    /** A receiver's notifications, newest first, at most "count" of them when it is a number. */
    private static StandInServer.Reply list(StandInServer server, JsonObject body) {
        String receiverId = ScheduleEndpoints.text(body, "receiverId");
        if (receiverId == null || receiverId.isEmpty()) {
            return StandInServer.Reply.refused("receiverId is required");
        }
        int max = Integer.MAX_VALUE;
        String count = ScheduleEndpoints.text(body, "count");
        if (count != null && count.matches("\\d+") && Integer.parseInt(count) > 0) {
            max = Integer.parseInt(count);
        }
        JsonObject reg = registration(server, receiverId);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : rows(server)) {
            if (receiverId.equals(ScheduleEndpoints.text(n, "receiverId"))) {
                // The receiver's push token, as the server sends it with each notification.
                n.addProperty("fcmRegID", reg == null || ScheduleEndpoints.text(reg, "fcmRegId") == null ? ""
                        : ScheduleEndpoints.text(reg, "fcmRegId"));
                mine.add(0, n);
            }
        }
        JsonArray inner = new JsonArray();
        for (int i = 0; i < mine.size() && i < max; i++) {
            inner.add(mine.get(i));
        }
        JsonArray payload = new JsonArray();
        payload.add(inner);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", inner.size() + " notifications");
        o.add("payload", payload);
        return new StandInServer.Reply(200, o.toString());
    }

    /** How many of a receiver's notifications are still unread ("Sent" or "Pending"). */
    private static StandInServer.Reply count(StandInServer server, JsonObject body) {
        String receiverId = ScheduleEndpoints.text(body, "receiverId");
        if (receiverId == null || receiverId.isEmpty()) {
            return StandInServer.Reply.refused("receiverId is required");
        }
        int unread = 0;
        for (JsonObject n : rows(server)) {
            String status = ScheduleEndpoints.text(n, "status");
            if (receiverId.equals(ScheduleEndpoints.text(n, "receiverId"))
                    && ("Sent".equalsIgnoreCase(status) || "Pending".equalsIgnoreCase(status))) {
                unread++;
            }
        }
        JsonArray payload = new JsonArray();
        payload.add(unread);
        return StandInServer.Reply.ok(payload);
    }

    private static StandInServer.Reply register(StandInServer server, JsonObject body, String tokenKey) {
        String id = ScheduleEndpoints.text(body, "id");
        if (id == null || id.isEmpty()) {
            return StandInServer.Reply.refused("id is required");
        }
        JsonObject reg = registration(server, id);
        if (reg == null) {
            reg = new JsonObject();
            reg.addProperty("id", id);
            server.table("pushRegistrations").add(reg);
        }
        for (String key : body.keySet()) {
            if (!key.equals(tokenKey)) {
                reg.add(key, body.get(key).deepCopy());
            }
        }
        String token = ScheduleEndpoints.text(body, tokenKey);
        if (token != null) {
            reg.addProperty("fcmRegId", token);
        }
        return done("Registration saved");
    }

    private static JsonObject registration(StandInServer server, String id) {
        List<JsonObject> rows = server.table("pushRegistrations");
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (id != null && id.equals(ScheduleEndpoints.text(r, "id"))) {
                    return r;
                }
            }
        }
        return null;
    }

    private static boolean setStatus(StandInServer server, String id, String status) {
        List<JsonObject> rows = server.table(TABLE);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (id != null && id.equals(ScheduleEndpoints.text(r, "id"))) {
                    r.addProperty("status", status);
                    r.addProperty("updated", System.currentTimeMillis());
                    return true;
                }
            }
        }
        return false;
    }

    private static List<JsonObject> rows(StandInServer server) {
        List<JsonObject> rows = server.table(TABLE);
        List<JsonObject> out = new ArrayList<>();
        synchronized (rows) {
            for (JsonObject r : rows) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    private static StandInServer.Reply done(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("payload", new JsonArray());
        return new StandInServer.Reply(200, o.toString());
    }
}
