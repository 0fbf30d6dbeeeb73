/*
 * Part of the stand-in server (see StandInServer): the doctor's own account, the jws/providers/...
 * paths LoginManager calls from the dashboard and from SettingsActivity. Each changes the doctor's row
 * of "accounts" (AccountsEndpoints), found by the user id the app sends:
 * - markAvailability (query userId, available, offlineHours): the row's "available" and "offlineHours".
 * - setPatientVerification (body id, patientVerificationEnabled): the row's "patientVerificationEnabled".
 * - saveAccountSpecificData (body id, accountSpecificDataJson): the row's "accountSpecificDataJson",
 *   which the next sign-in answers (AccountsEndpoints' login payload).
 * - createprofile (the edit form's body, idn the doctor's): kept as the doctor's row of "profiles", and
 *   its name, title, fee, description, address, gender and specialities written to the doctor's account,
 *   which jws/provider/providerprofileDB (PatientEndpoints) and the patients' searches answer from;
 *   answers payload [account id]. A body that leaves keys out (the legacy profile's list screens send
 *   one list each) keeps what was stored under them.
 * - jws/provider/providerNprofile (query id, the doctor's idn): payload [{the account's name, address,
 *   gender, fee, summaryTimings, specialities (speciality), image urls, rating, totalVotes; the stored
 *   profile's type, jssId, city, contactNumbers, history, qualifications, facilities and its openingHours
 *   as workingTiming}], blanks where nothing is stored (an image url null); an unknown idn refused.
 * - jws/analytics/opd/getOPDReporting (query userId, startDate, endDate as dd-MM-yyyy, "null" for no
 *   bound): worked out from the stored rows, from the start of startDate to the end of endDate: the
 *   doctor's patients ("patients" added by or for the doctor's idn, by creationDate) and the bills of
 *   the doctor ("bills" of its userId, by creationDate): what was paid (cash and online by the bill's
 *   paymentMode) and what is pending; as payload [{totalPatients, totalIncome, ...}].
 * - jws/patient/opd/sendPatientConnectionRequest (body providerId, connectionMessage, contacts [{patientName,
 *   patientPhoneNumber, doctorIdn}]): each contact not yet a patient of the doctor (same phone number) is
 *   added to "patients" as the doctor's, invited; none chosen is refused.
 * An unknown user id is refused.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
            JsonObject account = null;
            for (JsonObject a : server.table("accounts")) {
                if (AccountsEndpoints.text(a, "idn").equals(AccountsEndpoints.text(body, "idn"))) {
                    account = a;
                }
            }
            if (account == null || AccountsEndpoints.text(body, "idn").isEmpty()) {
                return StandInServer.Reply.refused("No such doctor");
            }
            JsonObject personal = body.has("personalDetail") ? body.getAsJsonObject("personalDetail") : new JsonObject();
            for (String key : new String[]{"name", "address", "gender"}) {
                if (body.has("personalDetail")) {
                    account.addProperty(key, AccountsEndpoints.text(personal, key));
                }
            }
            for (String key : new String[]{"title", "consultationFee", "description", "summaryTimings", "website"}) {
                if (body.has(key)) {
                    account.addProperty(key, AccountsEndpoints.text(body, key));
                }
            }
            if (body.has("specialities") && body.get("specialities").isJsonArray()) {
                StringBuilder specialities = new StringBuilder();
                for (com.google.gson.JsonElement e : body.getAsJsonArray("specialities")) {
                    specialities.append(specialities.length() == 0 ? "" : ",").append(e.getAsString());
                }
                account.addProperty("speciality", specialities.toString());
            }
            List<JsonObject> rows = server.table("profiles");
            synchronized (rows) {
                JsonObject stored = profile(server, AccountsEndpoints.text(body, "idn"));
                if (stored != null) {
                    stored.entrySet().forEach(e -> {
                        if (!body.has(e.getKey())) {
                            body.add(e.getKey(), e.getValue());
                        }
                    });
                }
                rows.removeIf(r -> AccountsEndpoints.text(r, "idn").equals(AccountsEndpoints.text(body, "idn")));
                rows.add(body);
            }
            JsonArray payload = new JsonArray();
            payload.add(AccountsEndpoints.text(account, "id"));
            return StandInServer.Reply.ok(payload);
        });

        server.on("jws/provider/providerNprofile", call -> {
            String idn = call.query.get("id");
            JsonObject account = null;
            for (JsonObject a : server.table("accounts")) {
                if (idn != null && !idn.isEmpty() && idn.equals(AccountsEndpoints.text(a, "idn"))) {
                    account = a;
                }
            }
            if (account == null) {
                return StandInServer.Reply.refused("No such doctor");
            }
            JsonObject profile = profile(server, idn);
            profile = profile == null ? new JsonObject() : profile;
            JsonObject personal = profile.has("personalDetail") ? profile.getAsJsonObject("personalDetail") : new JsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"name", "address", "rating", "totalVotes", "gender", "summaryTimings", "consultationFee"}) {
                row.addProperty(key, AccountsEndpoints.text(account, key));
            }
            for (String key : new String[]{"bannerImageUrl", "stampImageUrl", "thumbImageUrl"}) {
                String url = AccountsEndpoints.text(account, key.equals("thumbImageUrl") ? "profileImageUrl" : key);
                row.addProperty(key, url.isEmpty() ? null : url);
            }
            row.addProperty("city", personal.has("city") ? AccountsEndpoints.text(personal, "city") : AccountsEndpoints.text(account, "city"));
            row.addProperty("type", AccountsEndpoints.text(profile, "type"));
            row.addProperty("jssId", AccountsEndpoints.text(profile, "jssId"));
            JsonArray numbers = new JsonArray();
            if (profile.has("contactNumbers")) {
                numbers = profile.getAsJsonArray("contactNumbers");
            } else {
                JsonObject mobile = new JsonObject();
                mobile.addProperty("type", "Mobile");
                mobile.addProperty("number", AccountsEndpoints.text(account, "mobile"));
                numbers.add(mobile);
            }
            row.add("contactNumbers", numbers);
            for (String key : new String[]{"history", "qualifications", "facilities"}) {
                row.add(key, profile.has(key) ? profile.get(key) : new JsonArray());
            }
            JsonArray specialities = new JsonArray();
            for (String speciality : AccountsEndpoints.text(account, "speciality").split(",")) {
                if (!speciality.trim().isEmpty()) {
                    specialities.add(speciality.trim());
                }
            }
            row.add("speciality", specialities);
            JsonArray timings = new JsonArray();
            if (profile.has("openingHours")) {
                for (com.google.gson.JsonElement e : profile.getAsJsonArray("openingHours")) {
                    JsonObject day = e.getAsJsonObject(), timing = new JsonObject();
                    for (String key : new String[]{"day", "startHour", "startMin", "endHour", "endMin", "timeZone", "status", "comments", "location"}) {
                        timing.addProperty(key, AccountsEndpoints.text(day, key));
                    }
                    timings.add(timing);
                }
            }
            row.add("workingTiming", timings);
            JsonArray payload = new JsonArray();
            payload.add(row);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("message", "Profile");
            reply.add("payload", payload);
            return new StandInServer.Reply(200, reply.toString());
        });

        server.on("jws/analytics/opd/getOPDReporting", call -> {
            JsonObject account = account(server, call.query.get("userId"));
            if (account == null) {
                return StandInServer.Reply.refused("No such user");
            }
            Date from = date(call.query.get("startDate"), "dd-MM-yyyy", 0);
            Date to = date(call.query.get("endDate"), "dd-MM-yyyy", 24L * 3600 * 1000);
            String idn = AccountsEndpoints.text(account, "idn");
            int patients = 0;
            List<JsonObject> rows = server.table("patients");
            synchronized (rows) {
                for (JsonObject p : rows) {
                    boolean own = idn.equals(AccountsEndpoints.text(p, "doctorIdn")) || idn.equals(AccountsEndpoints.text(p, "addedByIdn"));
                    if (own && within(date(AccountsEndpoints.text(p, "creationDate"), "MMM dd, yyyy hh:mm:ss a", 0), from, to)) {
                        patients++;
                    }
                }
            }
            double income = 0, pending = 0, cash = 0, online = 0;
            List<JsonObject> bills = server.table("bills");
            synchronized (bills) {
                for (JsonObject b : bills) {
                    if (AccountsEndpoints.text(account, "id").equals(AccountsEndpoints.text(b, "userId"))
                            && within(date(AccountsEndpoints.text(b, "creationDate"), "dd-MM-yyyy", 0), from, to)) {
                        double paid = amount(b, "paidAmount");
                        income += paid;
                        pending += amount(b, "balanceAmount");
                        if ("online".equalsIgnoreCase(AccountsEndpoints.text(b, "paymentMode"))) {
                            online += paid;
                        } else if ("cash".equalsIgnoreCase(AccountsEndpoints.text(b, "paymentMode"))) {
                            cash += paid;
                        }
                    }
                }
            }
            JsonObject report = new JsonObject();
            report.addProperty("totalPatients", String.valueOf(patients));
            report.addProperty("totalIncome", String.valueOf(income));
            report.addProperty("pendingPayment", String.valueOf(pending));
            report.addProperty("cashPayment", String.valueOf(cash));
            report.addProperty("onlinePayment", String.valueOf(online));
            report.addProperty("currency", "INR");
            JsonArray payload = new JsonArray();
            payload.add(report);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("message", "OPD report");
            reply.add("payload", payload);
            return new StandInServer.Reply(200, reply.toString());
        });

        server.on("jws/patient/opd/sendPatientConnectionRequest", call -> {
            JsonObject body = call.json();
            JsonObject account = account(server, AccountsEndpoints.text(body, "providerId"));
            if (account == null) {
                return StandInServer.Reply.refused("No such user");
            }
            if (!body.has("contacts") || body.getAsJsonArray("contacts").size() == 0) {
                return StandInServer.Reply.refused("Please select contacts to proceed");
            }
            String idn = AccountsEndpoints.text(account, "idn");
            List<JsonObject> patients = server.table("patients");
            synchronized (patients) {
                for (com.google.gson.JsonElement e : body.getAsJsonArray("contacts")) {
                    JsonObject contact = e.getAsJsonObject();
                    String phone = AccountsEndpoints.text(contact, "patientPhoneNumber");
                    boolean known = false;
                    for (JsonObject p : patients) {
                        known |= phone.equals(AccountsEndpoints.text(p, "patientPhoneNumber")) && idn.equals(AccountsEndpoints.text(p, "doctorIdn"));
                    }
                    if (!known) {
                        JsonObject p = new JsonObject();
                        p.addProperty("id", java.util.UUID.randomUUID().toString());
                        p.addProperty("uid", String.valueOf(300000 + patients.size()));
                        p.addProperty("patientName", AccountsEndpoints.text(contact, "patientName"));
                        p.addProperty("patientPhoneNumber", phone);
                        p.addProperty("doctorIdn", idn);
                        p.addProperty("addedByIdn", idn);
                        p.addProperty("connectionStatus", "Invited");
                        p.addProperty("connectionMessage", AccountsEndpoints.text(body, "connectionMessage"));
                        p.addProperty("creationDate", new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US).format(new Date()));
                        patients.add(p);
                    }
                }
            }
            return StandInServer.Reply.ok(new JsonArray());
        });
    }

    /** The text as a date of the pattern, moved on by shift milliseconds; null when it is none. */
    private static Date date(String text, String pattern, long shift) {
        try {
            return new Date(new SimpleDateFormat(pattern, Locale.US).parse(text).getTime() + shift);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Whether the date is in [from, to); a missing bound does not limit, a missing date is out when bounded. */
    private static boolean within(Date date, Date from, Date to) {
        if (date == null) {
            return from == null && to == null;
        }
        return (from == null || !date.before(from)) && (to == null || date.before(to));
    }

    private static double amount(JsonObject row, String key) {
        try {
            return Double.parseDouble(AccountsEndpoints.text(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The row of "profiles" (what createprofile stored) of the doctor's idn, or null. */
    private static JsonObject profile(StandInServer server, String idn) {
        List<JsonObject> rows = server.table("profiles");
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (idn != null && idn.equals(AccountsEndpoints.text(r, "idn"))) {
                    return r;
                }
            }
        }
        return null;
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
