/*
 * Part of the stand-in server (see StandInServer): referrals, the paths NewReferralManager,
 * ProviderReferralManager, IncomingReferralManager and GetProfileManager.getReferralDetails call.
 * - jws/referral/refer: a new referral, kept in table "referrals" with an id and its creation time;
 *   the reply's payload is the stored referral, as NewReferralManager reads it (payload[0]).
 *   The records sent with it (referralComments) become its comments, each with an id and date. The
 *   two doctors' user ids (referredByUserId, referredToUserId) are those of the accounts of their idns,
 *   which makes them app users (referredByAppUser, referredToAppUser).
 * - jws/referral/referredToIdn and receivedPatients: the referrals sent to the body's referredToIdn;
 *   referredToIdnByIdn: those from the body's referredByIdn to its referredToIdn; referredByIdn and
 *   referredPatients: the referrals the body's referredByIdn sent. Lists come back newest first, as
 *   the managers read them: payload is an array whose first element is the array of referrals, one
 *   page of them when the body gives pageNumber (from 0) and maxResults. A referral keeps its
 *   creationDate as "yyyy-MM-dd HH:mm:ss", as the inbox reads it; the outbox's paths (referredByIdn,
 *   referredPatients, and the refer, reRefer and reassignReferralApp replies the outbox caches) answer it as
 *   the outbox reads it, "dd-MMM-yyyy hh:mm a" in India's time (outboxDates).
 * - jws/referral/getReferralDetails: the referral whose id the body gives, payload [referral].
 * - jws/referral/markAsReviewed: the referral of the body's id is marked reviewed (reviewed, no longer
 *   recordUpdated); jws/referral/reRefer: it is sent again (status and lastConsultationStatus Pending,
 *   the consultationType and overrideTiming sent, reReferCount up by one); payload [referral] and
 *   message [what was done], as NewReferralManager.reReferral reads them. An unknown id is refused.
 * - jws/referral/editReferral: the fields the body sends replace the stored referral's (its records, sent
 *   as referralComments, are added to its comments); jws/referral/deleteReferral removes it.
 * - jws/referral/reassignReferralApp: the referral of the body's referralId goes to the doctor of
 *   newAssigneeUserIdn (forwarded or reassigned, as the body's action says, by its userId).
 * - jws/referral/sendReferralComment: the body's comment is added to the comments of the referral its
 *   patientId names, by the doctor of its fromIdn and userId; getCommentsBetweenProviders answers that
 *   referral's comments as one conversation, payload [{messages}], each message with its author's name,
 *   on the Right for the doctor of the body's idn and on the Left for the other; editReferralComment
 *   (the body's message) and deleteReferralComment change or remove the comment of the body's id.
 * - jws/referral/updatePostConsultation: the referral of the body's id gets the post-consultation status
 *   the body sends (and its prescriptionId); one not yet marked becomes a follow-up (postConsultationType
 *   "PostConsultation"). jws/referral/getPostConsultFollowups: the follow-ups (referrals with a
 *   postConsultationType) sent to the doctor of the query's userId, those whose patient name, number or
 *   address holds the query's query when it gives one, one page (pageNumber from 0, maxResults), newest
 *   first, payload [[referral]] with their number in totalRecords.
 * - jws/analytics/referral/getReferralSourceToMetrics: who refers to the body's referredToIdn, counted
 *   from the stored referrals (registerSources).
 * - jws/provider/searchRefer: the accounts (table "accounts", other than patients) whose name holds the
 *   query, payload [[target]] with the fields NewReferralManager.search reads (imageUrls null for a
 *   doctor with no picture); none is a refusal.
 * - jws/referral/addReferralComment: the body's referralComments (a record's text and attachments) are
 *   added to the comments of the referral its id names, by the doctor of its idn and userId; the reply
 *   says success, as GetProfileManager.addComment reads it (an unknown referral: success false).
 * - jws/referral/editComment and deleteComment (the reports tab): the comment of the body's id on the referral
 *   its recordId names gets the body's comment, or is removed; the reply says success, with a message.
 * - jws/document/addDocument: a document (the consent to a referral's video call) kept in table "documents";
 *   jws/document/getConsentForm: the newest "Consent Form" document of the body's patientId (the referral),
 *   payload [document] with its description; none is a refusal.
 * - jws/providers/getUserReferralTargets: the targets in the account-specific data saved with the account
 *   userId names (its accountSpecificDataJson, the item alone or inside its model), each with the
 *   availability and fee its doctor set (the account's "available", "consultationFee"), payload
 *   [{referralTargetPojoClasses}].
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class ReferralEndpoints {

    static final String REFERRALS = "referrals";

    private ReferralEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/referral/refer", call -> {
            JsonObject row = call.json().deepCopy();
            if (isEmpty(text(row, "referredToIdn")) && isEmpty(text(row, "referredToName"))) {
                JsonObject refusal = new JsonObject();
                refusal.addProperty("success", false);
                JsonArray message = new JsonArray();
                message.add("No doctor / hospital to refer to");
                refusal.add("message", message);
                return new StandInServer.Reply(200, refusal.toString());
            }
            if (text(row, "id") == null || text(row, "id").isEmpty()) {
                row.addProperty("id", UUID.randomUUID().toString());
            }
            row.addProperty("creationDate", now());
            if (text(row, "status") == null) {
                row.addProperty("status", "Pending");
            }
            JsonArray comments = new JsonArray();
            if (row.has("referralComments") && row.get("referralComments").isJsonArray()) {
                for (JsonElement sent : row.getAsJsonArray("referralComments")) {
                    comments.add(comment(sent.getAsJsonObject(), text(row, "referredByIdn"), text(row, "referredById"), text(row, "id")));
                }
            }
            row.add("comments", comments);
            userIds(server, row);
            server.table(REFERRALS).add(row);
            JsonArray payload = new JsonArray();
            payload.add(row.deepCopy());
            return outboxDates(StandInServer.Reply.ok(payload));
        });
        StandInServer.Endpoint received = call -> {
            JsonObject body = call.json();
            return StandInServer.Reply.ok(nested(body, select(server.table(REFERRALS), "referredToIdn", text(body, "referredToIdn"), null, null)));
        };
        server.on("jws/referral/referredToIdn", received);
        server.on("jws/referral/receivedPatients", received);
        server.on("jws/referral/referredToIdnByIdn", call -> {
            JsonObject body = call.json();
            return StandInServer.Reply.ok(nested(body, select(server.table(REFERRALS), "referredToIdn", text(body, "referredToIdn"),
                    "referredByIdn", text(body, "referredByIdn"))));
        });
        StandInServer.Endpoint sent = call -> {
            JsonObject body = call.json();
            return outboxDates(StandInServer.Reply.ok(nested(body, select(server.table(REFERRALS), "referredByIdn", text(body, "referredByIdn"), null, null))));
        };
        server.on("jws/referral/referredByIdn", sent);
        server.on("jws/referral/referredPatients", sent);
        server.on("jws/referral/markAsReviewed", call -> update(server, call.json(), "Referral marked as reviewed", row -> {
            row.addProperty("reviewed", true);
            row.addProperty("recordUpdated", false);
        }));
        server.on("jws/referral/reRefer", call -> outboxDates(update(server, call.json(), "Referral sent again", row -> {
            JsonObject body = call.json();
            row.addProperty("status", "Pending");
            row.addProperty("lastConsultationStatus", "Pending");
            row.add("consultationType", body.get("consultationType"));
            row.add("overrideTiming", body.get("overrideTiming"));
            row.addProperty("reReferCount", (row.has("reReferCount") ? row.get("reReferCount").getAsInt() : 0) + 1);
            row.addProperty("reReferDate", now());
        })));
        server.on("jws/referral/editReferral", call -> update(server, call.json(), "Referral updated", row -> {
            JsonObject body = call.json();
            for (String key : body.keySet()) {
                if (!key.equals("id") && !key.equals("referralComments")) {
                    row.add(key, body.get(key));
                }
            }
            if (body.has("referralComments")) {
                for (JsonElement record : body.getAsJsonArray("referralComments")) {
                    row.getAsJsonArray("comments").add(comment(record.getAsJsonObject(), text(row, "referredByIdn"), text(row, "referredById"), text(row, "id")));
                }
            }
        }));
        server.on("jws/referral/deleteReferral", call -> {
            StandInServer.Reply reply = update(server, call.json(), "Referral deleted", row -> { });
            String id = text(call.json(), "id");
            server.table(REFERRALS).removeIf(row -> id != null && id.equals(text(row, "id")));
            return reply;
        });
        server.on("jws/referral/reassignReferralApp", call -> {
            JsonObject body = call.json();
            String to = text(body, "newAssigneeUserIdn");
            JsonObject target = null;
            for (JsonObject account : select(server.table("accounts"), "idn", to, null, null)) {
                target = account;
            }
            if (target == null) {
                return StandInServer.Reply.refused("No doctor " + to);
            }
            JsonObject byId = new JsonObject();
            byId.add("id", body.get("referralId"));
            String name = text(target, "name");
            return outboxDates(update(server, byId, "Referral " + text(body, "action"), row -> {
                row.addProperty("previousReferredToIdn", text(row, "referredToIdn"));
                row.addProperty("referredToIdn", to);
                row.addProperty("referredToName", name);
                row.add("reassignAction", body.get("action"));
                row.add("reassignedBy", body.get("userId"));
                userIds(server, row);
            }));
        });
        server.on("jws/referral/sendReferralComment", call -> {
            JsonObject body = call.json();
            JsonObject byId = new JsonObject();
            byId.add("id", body.get("patientId"));
            String name = null;
            for (JsonObject account : select(server.table("accounts"), "id", text(body, "userId"), null, null)) {
                name = text(account, "name");
            }
            String author = name;
            return update(server, byId, "Comment added", row -> {
                JsonObject c = comment(body, text(body, "fromIdn"), text(body, "userId"), text(row, "id"));
                c.addProperty("fromName", author);
                row.getAsJsonArray("comments").add(c);
            });
        });
        server.on("jws/referral/getCommentsBetweenProviders", call -> {
            JsonObject body = call.json();
            JsonArray messages = new JsonArray();
            for (JsonObject row : select(server.table(REFERRALS), "id", text(body, "patientId"), null, null)) {
                for (JsonElement e : row.getAsJsonArray("comments")) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    String by = text(m, "fromIdn") != null ? text(m, "fromIdn") : text(m, "idn");
                    m.addProperty("alignment", by != null && by.equals(text(body, "idn")) ? "Right" : "Left");
                    messages.add(m);
                }
            }
            JsonObject conversation = new JsonObject();
            conversation.add("messages", messages);
            JsonArray payload = new JsonArray();
            payload.add(conversation);
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/referral/editReferralComment", call -> comments(server, call.json(), "Comment updated",
                (list, i) -> list.get(i).getAsJsonObject().add("comment", call.json().get("message"))));
        server.on("jws/referral/deleteReferralComment", call -> comments(server, call.json(), "Comment deleted",
                (list, i) -> list.remove(i)));
        server.on("jws/referral/updatePostConsultation", call -> update(server, call.json(), "Post-consultation status changed", row -> {
            row.add("postConsultationStatus", call.json().get("status"));
            row.add("prescriptionId", call.json().get("prescriptionId"));
            if (isEmpty(text(row, "postConsultationType"))) {
                row.addProperty("postConsultationType", "PostConsultation");
            }
        }));
        server.on("jws/referral/getPostConsultFollowups", call -> {
            List<JsonObject> rows = select(server.table(REFERRALS), "referredToUserId", call.query.get("userId"), null, null);
            rows.removeIf(row -> isEmpty(text(row, "postConsultationType")));
            String query = call.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            rows.removeIf(row -> !(orEmpty(text(row, "patientName")) + " " + orEmpty(text(row, "phoneNumber"))
                    + " " + orEmpty(text(row, "patientAddress"))).toLowerCase(Locale.ROOT).contains(query));
            JsonObject page = new JsonObject();
            page.addProperty("pageNumber", Integer.parseInt(call.query.getOrDefault("pageNumber", "0")));
            page.addProperty("maxResults", Integer.parseInt(call.query.getOrDefault("maxResults", String.valueOf(Math.max(1, rows.size())))));
            JsonObject reply = com.google.gson.JsonParser.parseString(StandInServer.Reply.ok(nested(page, rows)).body).getAsJsonObject();
            reply.addProperty("totalRecords", rows.size());
            return new StandInServer.Reply(200, reply.toString());
        });
        server.on("jws/provider/searchRefer", call -> searchRefer(server, call));
        server.on("jws/providers/getUserReferralTargets", call -> referralTargets(server, call));
        server.on("jws/referral/getReferralDetails", call -> {
            String id = text(call.json(), "id");
            JsonArray payload = new JsonArray();
            for (JsonObject row : select(server.table(REFERRALS), "id", id, null, null)) {
                payload.add(row);
            }
            return payload.size() == 0 ? StandInServer.Reply.refused("No referral " + id) : StandInServer.Reply.ok(payload);
        });
        // records and notes attached to a referral (the reports tab, the stethoscope, the call screens)
        server.on("jws/referral/addReferralComment", call -> {
            JsonObject body = call.json();
            String name = null;
            for (JsonObject account : select(server.table("accounts"), "id", text(body, "userId"), null, null)) {
                name = text(account, "name");
            }
            String author = name;
            return update(server, body, "Comment added", row -> {
                if (body.has("referralComments") && body.get("referralComments").isJsonArray()) {
                    for (JsonElement record : body.getAsJsonArray("referralComments")) {
                        JsonObject c = comment(record.getAsJsonObject(), text(body, "idn"), text(body, "userId"), text(row, "id"));
                        c.addProperty("fromIdn", text(body, "idn"));
                        c.addProperty("fromName", author);
                        row.getAsJsonArray("comments").add(c);
                    }
                }
            });
        });
        // a record's text changed or the record removed in the reports tab (the body's recordId is the referral)
        server.on("jws/referral/editComment", call -> comments(server, onReferral(call.json()), "Comment has been saved",
                (list, i) -> list.get(i).getAsJsonObject().add("comment", call.json().get("comment"))));
        server.on("jws/referral/deleteComment", call -> comments(server, onReferral(call.json()), "Record deleted",
                (list, i) -> list.remove(i)));
        // the consent a referrer agrees to before a video call on a referral (its patientId), read by the call screens
        server.on("jws/document/addDocument", call -> {
            JsonObject document = call.json().deepCopy();
            document.addProperty("id", UUID.randomUUID().toString());
            document.addProperty("creationDate", now());
            server.table("documents").add(document);
            JsonArray payload = new JsonArray();
            payload.add(document.deepCopy());
            return withMessage(StandInServer.Reply.ok(payload), "Document added");
        });
        server.on("jws/document/getConsentForm", call -> {
            JsonArray payload = new JsonArray();
            for (JsonObject document : select(server.table("documents"), "patientId", text(call.json(), "patientId"), "documentType", "Consent Form")) {
                payload.add(document);
                break;
            }
            return payload.size() == 0 ? StandInServer.Reply.refused("No consent form for " + text(call.json(), "patientId"))
                    : StandInServer.Reply.ok(payload);
        });
        registerSources(server);
    }

    /** The body of a reports-tab call, whose recordId names the referral, as comments() reads it. */
    private static JsonObject onReferral(JsonObject body) {
        JsonObject b = body.deepCopy();
        b.add("patientId", body.get("recordId"));
        return b;
    }

    /**
     * jws/analytics/referral/getReferralSourceToMetrics: who refers to the body's referredToIdn, worked
     * out from the stored referrals: one source per referring doctor (referredByIdn) with the number of
     * referrals they sent (total), their name, and the details of their account when they have one
     * (userId, appUser, phoneNumber, title, address, profileImageUrl, null when they have no picture, as
     * the list reads it); most referrals first, payload [[source]], as ProviderReferralSourcesManager
     * reads it. One source's referrals are the inbox's referredToIdnByIdn.
     */
    private static void registerSources(StandInServer server) {
        server.on("jws/analytics/referral/getReferralSourceToMetrics", call -> {
            java.util.Map<String, JsonObject> sources = new java.util.LinkedHashMap<>();
            for (JsonObject row : select(server.table(REFERRALS), "referredToIdn", text(call.json(), "referredToIdn"), null, null)) {
                String by = orEmpty(text(row, "referredByIdn"));
                JsonObject source = sources.computeIfAbsent(by, idn -> source(server, idn, orEmpty(text(row, "referredByName"))));
                source.addProperty("total", source.get("total").getAsInt() + 1);
            }
            List<JsonObject> ranked = new ArrayList<>(sources.values());
            ranked.sort((x, y) -> y.get("total").getAsInt() - x.get("total").getAsInt());
            JsonArray inner = new JsonArray();
            ranked.forEach(inner::add);
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return withMessage(StandInServer.Reply.ok(payload), ranked.size() + " referral sources");
        });
    }

    /** A referral source with no referrals counted yet: the doctor of the idn, as their account gives them. */
    private static JsonObject source(StandInServer server, String idn, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("referredByIdn", idn);
        o.addProperty("referredByName", name);
        JsonObject referredBy = new JsonObject();
        referredBy.addProperty("referredByIdn", idn);
        referredBy.addProperty("referredByName", name);
        o.add("referredBy", referredBy);
        o.addProperty("total", 0);
        o.addProperty("appUser", false);
        o.add("profileImageUrl", com.google.gson.JsonNull.INSTANCE);
        for (JsonObject a : select(server.table("accounts"), "idn", idn, null, null)) {
            o.add("userId", a.get("id"));
            o.addProperty("appUser", true);
            o.addProperty("phoneNumber", orEmpty(text(a, "mobile")));
            o.addProperty("title", orEmpty(text(a, "title")));
            o.addProperty("address", orEmpty(text(a, "city")));
            if (text(a, "profileImageUrl") != null) {
                o.add("profileImageUrl", a.get("profileImageUrl"));
            }
        }
        return o;
    }

    /** Changes the comment of the body's id on the referral its patientId names; the message as text. */
    private static StandInServer.Reply comments(StandInServer server, JsonObject body, String done,
                                                java.util.function.ObjIntConsumer<JsonArray> change) {
        JsonObject byId = new JsonObject();
        byId.add("id", body.get("patientId"));
        boolean[] found = new boolean[1];
        update(server, byId, done, row -> {
            JsonArray list = row.getAsJsonArray("comments");
            for (int i = 0; i < list.size(); i++) {
                if (text(body, "id") != null && text(body, "id").equals(text(list.get(i).getAsJsonObject(), "id"))) {
                    change.accept(list, i);
                    found[0] = true;
                    return;
                }
            }
        });
        JsonObject reply = new JsonObject();
        reply.addProperty("success", found[0]);
        reply.addProperty("message", found[0] ? done : "No comment " + text(body, "id"));
        return new StandInServer.Reply(200, reply.toString());
    }

    /** The user ids of the accounts the referral's two idns name; those doctors use the app. */
    private static void userIds(StandInServer server, JsonObject row) {
        for (JsonObject account : select(server.table("accounts"), null, null, null, null)) {
            if (text(account, "idn") != null && text(account, "idn").equals(text(row, "referredByIdn"))) {
                row.add("referredByUserId", account.get("id"));
                row.addProperty("referredByAppUser", true);
            }
            if (text(account, "idn") != null && text(account, "idn").equals(text(row, "referredToIdn"))) {
                row.add("referredToUserId", account.get("id"));
                row.addProperty("referredToAppUser", true);
            }
        }
    }

    private static StandInServer.Reply searchRefer(StandInServer server, StandInServer.Call call) {
        String query = call.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        List<JsonObject> accounts = server.table("accounts");
        synchronized (accounts) {
            for (JsonObject a : accounts) {
                String name = text(a, "name");
                String role = text(a, "role") != null ? text(a, "role") : text(a, "profileType");
                if (name == null || text(a, "idn") == null || "patient".equalsIgnoreCase(role)
                        || query.isEmpty() || !name.toLowerCase(Locale.ROOT).contains(query)) {
                    continue;
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", text(a, "id") != null ? text(a, "id") : text(a, "idn"));
                t.addProperty("idn", text(a, "idn"));
                t.addProperty("name", name);
                t.addProperty("formattedAddress", orEmpty(text(a, "city")));
                t.addProperty("distance", "");
                t.addProperty("score", "");
                t.addProperty("type", isEmpty(text(a, "profileType")) ? "Doctor" : text(a, "profileType"));
                t.addProperty("rating", text(a, "rating") != null ? text(a, "rating") : "0");
                t.addProperty("title", orEmpty(text(a, "title")));
                t.addProperty("workingTiming", orEmpty(text(a, "workingTiming")));
                t.add("imageUrls", isEmpty(text(a, "profileImageUrl")) ? com.google.gson.JsonNull.INSTANCE : a.get("profileImageUrl"));
                if (a.has("consultationFee")) {
                    t.add("consultationFee", a.get("consultationFee"));
                }
                t.add("speciality", a.has("speciality") && a.get("speciality").isJsonArray() ? a.get("speciality") : new JsonArray());
                found.add(t);
            }
        }
        if (found.size() == 0) {
            return StandInServer.Reply.refused("No doctor or hospital found for " + query);
        }
        JsonArray payload = new JsonArray();
        payload.add(found);
        return withMessage(StandInServer.Reply.ok(payload), found.size() + " found");
    }

    private static StandInServer.Reply referralTargets(StandInServer server, StandInServer.Call call) {
        JsonObject targets = new JsonObject();
        targets.add("referralTargetPojoClasses", new JsonArray());
        for (JsonObject row : select(server.table("accounts"), "id", call.query.get("userId"), null, null)) {
            if (text(row, "accountSpecificDataJson") == null) {
                break;
            }
            JsonObject data = com.google.gson.JsonParser.parseString(text(row, "accountSpecificDataJson")).getAsJsonObject();
            if (data.has("preferencesDataJsonModelItems")) {
                // saved as the app keeps it in Room: the item inside its model
                data = data.getAsJsonObject("preferencesDataJsonModelItems");
            }
            if (data.has("referralTargetPojoClasses")) {
                targets.add("referralTargetPojoClasses", data.get("referralTargetPojoClasses"));
            }
            // a target doctor's availability and fee are theirs now (jws/providers/markAvailability, their profile)
            for (JsonElement target : targets.getAsJsonArray("referralTargetPojoClasses")) {
                for (JsonObject doctor : select(server.table("accounts"), "idn", text(target.getAsJsonObject(), "doctoridn"), null, null)) {
                    for (String key : new String[]{"available", "consultationFee"}) {
                        if (doctor.has(key)) {
                            target.getAsJsonObject().add(key, doctor.get(key));
                        }
                    }
                }
            }
            break;
        }
        JsonArray payload = new JsonArray();
        payload.add(targets);
        return StandInServer.Reply.ok(payload);
    }

    /** Changes the stored referral the body's id names; replies with it and the message as an array. */
    private static StandInServer.Reply update(StandInServer server, JsonObject body, String done,
                                              java.util.function.Consumer<JsonObject> change) {
        String id = text(body, "id");
        JsonObject reply = new JsonObject();
        JsonArray message = new JsonArray();
        JsonArray payload = new JsonArray();
        List<JsonObject> rows = server.table(REFERRALS);
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (id != null && id.equals(text(row, "id"))) {
                    change.accept(row);
                    payload.add(row.deepCopy());
                }
            }
        }
        reply.addProperty("success", payload.size() > 0);
        message.add(payload.size() > 0 ? done : "No referral " + id);
        reply.add("message", message);
        reply.add("payload", payload);
        return new StandInServer.Reply(200, reply.toString());
    }

    /**
     * The reply's referrals (payload [referral] or [[referral]]) with their creationDate as the outbox
     * reads it: the app's display format "dd-MMM-yyyy hh:mm a" in India's time, which the outbox rows'
     * reassign rule parses (ProviderOutGoingFragment.isReassignReady) and which these replies put in the
     * outgoing cache. The inbox's readers (the reminder check, the next page's lastRecordTimestamp) read
     * the stored "yyyy-MM-dd HH:mm:ss", so the other paths answer that.
     */
    private static StandInServer.Reply outboxDates(StandInServer.Reply reply) {
        JsonObject o = com.google.gson.JsonParser.parseString(reply.body).getAsJsonObject();
        if (!o.has("payload") || !o.get("payload").isJsonArray()) {
            return reply;
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("payload")) {
            if (e.isJsonArray()) {
                e.getAsJsonArray().forEach(rows::add);
            } else {
                rows.add(e);
            }
        }
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        SimpleDateFormat shown = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
        shown.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        for (JsonElement e : rows) {
            String created = e.isJsonObject() ? text(e.getAsJsonObject(), "creationDate") : null;
            if (created == null) {
                continue;
            }
            try {
                e.getAsJsonObject().addProperty("creationDate", shown.format(stored.parse(created)));
            } catch (java.text.ParseException notStoredHere) {
                // a date a test gave in another form is answered as it is
            }
        }
        return new StandInServer.Reply(reply.status, o.toString());
    }

    /** A reply with a "message" too, for the parsers that read one on success. */
    private static StandInServer.Reply withMessage(StandInServer.Reply reply, String message) {
        JsonObject o = com.google.gson.JsonParser.parseString(reply.body).getAsJsonObject();
        o.addProperty("message", message);
        return new StandInServer.Reply(reply.status, o.toString());
    }

    /** A comment on a referral as the details read it (ReferralComment): what was sent, with its id and date. */
    static JsonObject comment(JsonObject sent, String idn, String userId, String referralId) {
        JsonObject c = sent.deepCopy();
        c.addProperty("id", UUID.randomUUID().toString());
        if (text(c, "idn") == null) {
            c.addProperty("idn", idn);
        }
        c.addProperty("fromUserId", userId);
        c.addProperty("patientRecordId", referralId);
        c.addProperty("creationDate", now());
        c.addProperty("created", now());
        return c;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Copies of the rows whose fields match (a null field is not checked), newest first. */
    private static List<JsonObject> select(List<JsonObject> rows, String field, String value, String field2, String value2) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (rows) {
            for (JsonObject row : rows) {
                if ((field == null || value != null && value.equals(text(row, field)))
                        && (field2 == null || value2 != null && value2.equals(text(row, field2)))) {
                    out.add(row.deepCopy());
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** The page the body's pageNumber (from 0) and maxResults pick, when it gives them; with a
     *  lastRecordTimestamp only the referrals created after it. */
    private static JsonArray nested(JsonObject body, List<JsonObject> rows) {
        String after = text(body, "lastRecordTimestamp");
        if (after != null) {
            rows.removeIf(row -> text(row, "creationDate") == null || text(row, "creationDate").compareTo(after) <= 0);
        }
        int size = body.has("maxResults") ? body.get("maxResults").getAsInt() : rows.size();
        int from = body.has("pageNumber") ? body.get("pageNumber").getAsInt() * size : 0;
        JsonArray inner = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            inner.add(rows.get(i));
        }
        JsonArray outer = new JsonArray();
        outer.add(inner);
        return outer;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
