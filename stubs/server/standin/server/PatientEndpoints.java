/*
 * Part of the stand-in server (see StandInServer): the patient side, the paths NewPatientManager,
 * PatientsManager, GetProfileManager, ProviderProfileManager and DoctorSearchFragment call.
 * Doctors are the rows of table "accounts" whose role is doctor (or, with no role, profileType
 * Provider); a patient may add any provider (doctor, lab, ...), listed under its doctorType, else
 * its role. The fields a doctor's row may carry beyond the account's own: title, gender,
 * speciality, city, chapterId, keywords, doctorCode (else its idn is its code), consultationFee,
 * address, profileImageUrl (a picture nobody gave is answered null, as the app takes a missing one).
 * - jws/data/getHomePageData: payload [{config: the rows of "homePageConfig"}], each row a group
 *   {label, configKey, data: [items]} as an administrator stores it; jws/data/getOffers and
 *   getChapters: payload [the rows of "offers" / "chapters"].
 * - jws/providers/setCity: the body's city onto the account of its id.
 * - jws/data/getConsultatingDoctors, searchConsultingDoctors: the doctors whose speciality, city,
 *   chapter (groupId) and keyword (any word of it in the speciality, keywords, name or title) match
 *   the query's non-empty values, payload [[doctor]]; jws/provider/searchClientSideHome: the
 *   providers of the query's type whose name, title or speciality holds the query, payload
 *   [{searchResults: [...]}], each with its connection status to the query's patientId.
 * - jws/provider/providerprofileDB: the profile of the doctor of the query's id (or idn), with the
 *   qualifications the doctor's profile stored (ProviderEndpoints' createprofile) and the row's
 *   expertiseHtml (the server's HTML of the doctor's lists) when it has them, and the contact
 *   numbers that profile stored, else the account's mobile number.
 * - jws/patient/opd/getDoctorByDoctorCode: payload [{name, gender, title, mainImage}] or refused;
 *   addDoctorToPatientByDoctorCode, addDoctorToPatient: a row of "doctorConnections"
 *   {patientId, doctorIdn, connectionStatus Accepted, connectionReason}, which is the reply's
 *   payload; addPatientToConnection: the same from providerId and existingPatientId, the row also
 *   keeping the body's patientUserName.
 * - jws/patient/opd/getMyDoctorsForPatient (the body's id, a patient) and getMyDoctors (the body's
 *   groupId, the patients of "patients" of that group, none for a blank one): payload [[doctor with
 *   its patients]].
 * - jws/patient/opd/getDoctorWithPatientDetails: that connected doctor as in the lists above, with
 *   patientDetails, the stored patient (table "patients") or its id, with its records (as
 *   getAllMedicalRecordsForPatient); refused when not connected.
 * - jws/remoteOPDTransaction/isFollowupTxn: payload ["true"] when the patient paid the provider a
 *   consultation (table "remoteOPDTransaction") within the doctor's freeFollowupPeriod (days), else
 *   ["false"].
 * - jws/data/getPatientChatMessages: payload [the rows of "patientChatMessages"], the messages a
 *   patient may pick; jws/messages/getMessagesBetweenPatientAndProvider: payload [{messages}], the
 *   rows of "messages" (as OpdEndpoints stores them) between the body's patientId and doctor
 *   (toIdn, else fromIdn), the patient's own on the right.
 * - jws/aftercare/getInstructionsList: payload [[the rows of "afterCare" for the body's patientId]], each
 *   {id, providerId, providerName, providerImageUrl (from the doctor's account), title, createdDate};
 *   jws/aftercare/getDetails: payload [{medicalInstructions, providerPhoneNumber}] of the row of the
 *   body's id, each instruction with every field the detail screen reads (blank when not stored), an
 *   unknown id refused. A doctor's after-care row: {id, patientId, providerId (the doctor's id or idn),
 *   title, createdDate, medicalInstructions: [{title, note, description, frequency, duration, type
 *   (General, Precaution, DangerousSign, Reminder, Appointment), priority, reminderDays,
 *   appointmentDate, appointmentTime, attachment}]}; no screen of the app stores one.
 * - jws/data/getShortUrlPatientApp: the shared link (the user's referral link) kept under a new short
 *   code in table "shortUrls", as LabEndpoints keeps the doctor app's; payload [short link].
 * - jws/app/tracker/getUserAppInstallReferrals: the installs referred by the user of the query's
 *   userName (the accounts whose referrer, as the sign-up from a shared link stores it, is that
 *   user's e-mail or mobile), or by the query's deviceId for a guest: payload [{appInstallReferrals:
 *   [{id, deviceId, deviceName, locationStr, creationDate, earning}], totalInstalls, totalEarnings}],
 *   an install's earning being its account's referralEarning (what the server credited; 0 if none).
 * - jws/patient/opd/getPatientsByGroupId: payload [[the rows of "patients" of the body's groupId]]
 *   (none for a blank group).
 * - jws/patient/opd/getAllMedicalRecordsForPatient: payload [the patient of the body's id (a family member,
 *   or the patient's own id, OpdEndpoints.patient) with its records (comments, as OpdEndpoints stores
 *   them)], empty for an unknown patient.
 * - jws/patient/opd/shareRecords: a row of "sharedRecords" {recordId, patientId, patientUserId,
 *   providerIdn (the body's idn), providerId} for each of the body's recordIds; refused for none.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PatientEndpoints {

    static final String ACCOUNTS = "accounts";
    static final String CONNECTIONS = "doctorConnections";
    static final String PATIENTS = "patients";
    static final String AFTER_CARE = "afterCare";

    private PatientEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/data/getHomePageData", call -> {
            JsonObject home = new JsonObject();
            home.add("config", StandInServer.array(server.table("homePageConfig")));
            JsonArray payload = new JsonArray();
            payload.add(home);
            return ok(payload);
        });
        server.on("jws/data/getOffers", call -> ok(nested(rows(server.table("offers")))));
        server.on("jws/data/getChapters", call -> ok(nested(rows(server.table("chapters")))));
        server.on("jws/providers/setCity", call -> {
            JsonObject body = call.json();
            JsonObject account = find(server.table(ACCOUNTS), "id", text(body, "id"));
            if (account == null) {
                return StandInServer.Reply.refused("No user " + text(body, "id"));
            }
            account.addProperty("city", text(body, "city"));
            return ok(messages("City saved"));
        });

        StandInServer.Endpoint consulting = call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject doctor : doctors(server)) {
                if (has(doctor, "speciality", call.query.get("speciality")) && has(doctor, "chapterId", call.query.get("groupId"))
                        && (blank(call.query.get("city")) || call.query.get("city").equalsIgnoreCase(text(doctor, "city")))
                        && anyWord(doctor, call.query.get("keyword"))) {
                    found.add(target(doctor));
                }
            }
            return ok(nested(found));
        };
        server.on("jws/data/getConsultatingDoctors", consulting);
        server.on("jws/data/searchConsultingDoctors", consulting);
        server.on("jws/provider/searchClientSideHome", call -> {
            String query = call.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            JsonArray results = new JsonArray();
            String type = call.query.get("type");
            for (JsonObject doctor : providers(server, false)) {
                if (!blank(type) && !type.equalsIgnoreCase(kind(doctor))) {
                    continue;
                }
                String all = (text(doctor, "name") + " " + text(doctor, "title") + " " + text(doctor, "speciality")).toLowerCase(Locale.ROOT);
                if (!query.isEmpty() && all.contains(query)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", text(doctor, "id"));
                    row.addProperty("idn", text(doctor, "idn"));
                    row.addProperty("n", text(doctor, "name"));
                    row.addProperty("tl", text(doctor, "title"));
                    row.addProperty("f", text(doctor, "address"));
                    row.add("mi", picture(doctor));
                    row.addProperty("ep", text(doctor, "experience"));
                    JsonArray numbers = new JsonArray();
                    numbers.add(text(doctor, "mobile"));
                    row.addProperty("cn", numbers.toString());
                    JsonObject connection = connection(server, call.query.get("patientId"), text(doctor, "idn"));
                    row.add("con", connection == null ? com.google.gson.JsonNull.INSTANCE : connection.get("connectionStatus"));
                    row.addProperty("cf", number(text(doctor, "consultationFee")));
                    results.add(row);
                }
            }
            JsonObject page = new JsonObject();
            page.add("searchResults", results);
            JsonArray payload = new JsonArray();
            payload.add(page);
            return ok(payload);
        });
        server.on("jws/provider/providerprofileDB", call -> {
            JsonObject doctor = doctor(server, call.query.get("id"));
            if (doctor == null) {
                return StandInServer.Reply.refused("No profile found");
            }
            JsonObject profile = profile(doctor);
            JsonObject stored = find(server.table("profiles"), "idn", text(doctor, "idn"));
            if (stored != null && stored.has("qualifications")) {
                profile.add("qualifications", stored.get("qualifications"));
            }
            if (stored != null && stored.has("contactNumbers")) {
                profile.add("contactNumbers", stored.get("contactNumbers"));
            } else {
                JsonObject mobile = new JsonObject();
                mobile.addProperty("type", "Mobile");
                mobile.addProperty("number", text(doctor, "mobile"));
                JsonArray numbers = new JsonArray();
                numbers.add(mobile);
                profile.add("contactNumbers", numbers);
            }
            if (doctor.has("expertiseHtml")) {
                profile.addProperty("expertiseHtml", text(doctor, "expertiseHtml"));
            }
            JsonArray payload = new JsonArray();
            payload.add(profile);
            return ok(payload);
        });

        server.on("jws/patient/opd/getDoctorByDoctorCode", call -> {
            JsonObject doctor = byCode(server, text(call.json(), "doctorCode"));
            if (doctor == null) {
                return StandInServer.Reply.refused("No doctor with this code");
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", text(doctor, "name"));
            row.addProperty("gender", text(doctor, "gender"));
            row.addProperty("title", text(doctor, "title"));
            row.add("mainImage", picture(doctor));
            JsonArray payload = new JsonArray();
            payload.add(row);
            return ok(payload);
        });
        server.on("jws/patient/opd/addDoctorToPatientByDoctorCode", call -> {
            JsonObject body = call.json();
            return connect(server, text(body, "id"), byCode(server, text(body, "doctorCode")), text(body, "connectionReason"));
        });
        server.on("jws/patient/opd/addDoctorToPatient", call -> {
            JsonObject body = call.json();
            return connect(server, text(body, "id"), doctor(server, text(body, "doctorIdn")), text(body, "connectionReason"));
        });
        server.on("jws/patient/opd/addPatientToConnection", call -> {
            JsonObject body = call.json();
            JsonObject doctor = doctor(server, text(body, "providerId"));
            StandInServer.Reply reply = connect(server, text(body, "existingPatientId"), doctor, "");
            JsonObject row = doctor == null ? null : connection(server, text(body, "existingPatientId"), text(doctor, "idn"));
            if (row != null) {
                row.addProperty("patientUserName", text(body, "patientUserName"));
            }
            return reply;
        });
        server.on("jws/patient/opd/getMyDoctorsForPatient", call -> {
            List<String> patientIds = new ArrayList<>();
            patientIds.add(text(call.json(), "id"));
            return ok(nested(myDoctors(server, patientIds)));
        });
        server.on("jws/patient/opd/getMyDoctors", call -> {
            List<String> patientIds = new ArrayList<>();
            for (JsonObject patient : select(server.table(PATIENTS), "groupId", text(call.json(), "groupId"))) {
                if (!blank(text(patient, "groupId"))) {
                    patientIds.add(text(patient, "id"));
                }
            }
            return ok(nested(myDoctors(server, patientIds)));
        });
        server.on("jws/patient/opd/getDoctorWithPatientDetails", call -> {
            JsonObject body = call.json();
            List<String> patientIds = new ArrayList<>();
            patientIds.add(text(body, "id"));
            JsonArray payload = new JsonArray();
            for (JsonObject row : myDoctors(server, patientIds)) {
                if (text(row, "doctorIdn").equals(text(body, "doctorIdn"))) {
                    JsonObject patient = find(server.table(PATIENTS), "id", text(body, "id"));
                    if (patient == null) {
                        patient = new JsonObject();
                        patient.addProperty("id", text(body, "id"));
                    }
                    row.add("patientDetails", OpdEndpoints.details(server, patient));
                    payload.add(row);
                }
            }
            return payload.size() == 0 ? StandInServer.Reply.refused("This doctor is not connected") : ok(payload);
        });
        server.on("jws/remoteOPDTransaction/isFollowupTxn", call -> {
            JsonObject doctor = doctor(server, call.query.get("providerId"));
            double days = doctor == null ? 0 : number(text(doctor, "freeFollowupPeriod"));
            boolean followup = false;
            for (JsonObject txn : select(server.table("remoteOPDTransaction"), "patientId", call.query.get("patientId"))) {
                String provider = text(txn, "providerId");
                if (doctor != null && (provider.equals(text(doctor, "id")) || provider.equals(text(doctor, "idn")))
                        && "true".equals(text(txn, "paidStatus")) && withinDays(text(txn, "created"), days)) {
                    followup = true;
                }
            }
            JsonArray payload = new JsonArray();
            payload.add(String.valueOf(followup));
            return ok(payload);
        });
        server.on("jws/data/getPatientChatMessages", call -> ok(nested(rows(server.table("patientChatMessages")))));
        server.on("jws/messages/getMessagesBetweenPatientAndProvider", call -> {
            JsonObject body = call.json();
            String doctorIdn = blank(text(body, "toIdn")) ? text(body, "fromIdn") : text(body, "toIdn");
            JsonArray messages = new JsonArray();
            for (JsonObject message : select(server.table("messages"), "patientId", text(body, "patientId"))) {
                if (text(message, "doctorIdn").equals(doctorIdn)) {
                    JsonObject shown = message.deepCopy();
                    shown.addProperty("alignment", text(message, "fromIdn").equals(doctorIdn) ? "Left" : "Right");
                    messages.add(shown);
                }
            }
            JsonObject conversation = new JsonObject();
            conversation.add("messages", messages);
            JsonArray payload = new JsonArray();
            payload.add(conversation);
            return ok(payload);
        });
        server.on("jws/patient/opd/getAllMedicalRecordsForPatient", call -> {
            JsonObject patient = OpdEndpoints.patient(server, text(call.json(), "id"));
            JsonArray payload = new JsonArray();
            if (patient != null) {
                payload.add(OpdEndpoints.details(server, patient));
            }
            return ok(payload);
        });
        server.on("jws/patient/opd/shareRecords", call -> {
            JsonObject body = call.json();
            if (!body.has("recordIds") || body.getAsJsonArray("recordIds").size() == 0) {
                return StandInServer.Reply.refused("No records to share");
            }
            for (com.google.gson.JsonElement id : body.getAsJsonArray("recordIds")) {
                JsonObject shared = new JsonObject();
                shared.addProperty("recordId", id.getAsString());
                shared.addProperty("patientId", text(body, "patientId"));
                shared.addProperty("patientUserId", text(body, "patientUserId"));
                shared.addProperty("providerIdn", text(body, "idn"));
                shared.addProperty("providerId", text(body, "providerId"));
                server.table("sharedRecords").add(shared);
            }
            return ok(messages("Records shared"));
        });
        server.on("jws/aftercare/getInstructionsList", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject care : select(server.table(AFTER_CARE), "patientId", text(call.json(), "patientId"))) {
                JsonObject doctor = doctor(server, text(care, "providerId"));
                JsonObject row = new JsonObject();
                row.addProperty("id", text(care, "id"));
                row.addProperty("providerId", text(care, "providerId"));
                row.addProperty("providerName", doctor == null ? "" : text(doctor, "name"));
                row.add("providerImageUrl", doctor == null ? com.google.gson.JsonNull.INSTANCE : picture(doctor));
                row.addProperty("title", text(care, "title"));
                row.addProperty("createdDate", text(care, "createdDate"));
                list.add(row);
            }
            return ok(nested(list));
        });
        server.on("jws/aftercare/getDetails", call -> {
            JsonObject care = find(server.table(AFTER_CARE), "id", text(call.json(), "id"));
            if (care == null) {
                return StandInServer.Reply.refused("No after-care instructions found");
            }
            JsonArray instructions = new JsonArray();
            if (care.has("medicalInstructions")) {
                for (com.google.gson.JsonElement stored : care.getAsJsonArray("medicalInstructions")) {
                    JsonObject item = filled(stored.getAsJsonObject(), "title", "note", "description", "frequency", "duration",
                            "type", "priority", "reminderDays", "appointmentDate", "appointmentTime");
                    item.add("attachment", filled(item.has("attachment") && item.get("attachment").isJsonObject()
                                    ? item.getAsJsonObject("attachment") : new JsonObject(),
                            "name", "filePath", "documentTags", "iconUrl", "created", "updated", "creationDate"));
                    instructions.add(item);
                }
            }
            JsonObject doctor = doctor(server, text(care, "providerId"));
            JsonObject details = new JsonObject();
            details.addProperty("id", text(care, "id"));
            details.addProperty("title", text(care, "title"));
            details.add("medicalInstructions", instructions);
            details.addProperty("providerPhoneNumber", doctor == null ? "" : text(doctor, "mobile"));
            JsonArray payload = new JsonArray();
            payload.add(details);
            return ok(payload);
        });
        server.on("jws/data/getShortUrlPatientApp", call -> {
            JsonObject link = new JsonObject();
            List<JsonObject> links = server.table("shortUrls");
            synchronized (links) {
                link.addProperty("code", Integer.toString(links.size() + 1, 36));
                link.addProperty("url", call.query.get("url"));
                links.add(link);
            }
            JsonArray payload = new JsonArray();
            payload.add(server.baseUrl() + "s/" + text(link, "code"));
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/app/tracker/getUserAppInstallReferrals", call -> {
            List<String> referrers = new ArrayList<>();
            String userName = call.query.get("userName");
            if (blank(userName)) {
                referrers.add(call.query.getOrDefault("deviceId", ""));
            } else {
                JsonObject user = AccountsEndpoints.find(server, userName);
                if (user == null) {
                    return StandInServer.Reply.refused("No user " + userName);
                }
                referrers.add(text(user, "email"));
                referrers.add(text(user, "mobile"));
            }
            JsonArray installs = new JsonArray();
            double earnings = 0;
            for (JsonObject account : rows(server.table(ACCOUNTS))) {
                String referrer = text(account, "referrer");
                if (!blank(referrer) && referrers.stream().anyMatch(referrer::equalsIgnoreCase)) {
                    JsonObject install = new JsonObject();
                    install.addProperty("id", text(account, "id"));
                    for (String field : new String[]{"deviceId", "deviceName", "locationStr"}) {
                        install.add(field, blank(text(account, field)) ? com.google.gson.JsonNull.INSTANCE : account.get(field));
                    }
                    install.addProperty("creationDate", text(account, "created"));
                    double earning = number(text(account, "referralEarning"));
                    install.addProperty("earning", earning);
                    earnings += earning;
                    installs.add(install);
                }
            }
            JsonObject history = new JsonObject();
            history.add("appInstallReferrals", installs);
            history.addProperty("totalInstalls", installs.size());
            history.addProperty("totalEarnings", earnings);
            JsonArray payload = new JsonArray();
            payload.add(history);
            return ok(payload);
        });
        server.on("jws/patient/opd/getPatientsByGroupId", call -> {
            String group = text(call.json(), "groupId");
            return ok(nested(blank(group) ? new ArrayList<>() : select(server.table(PATIENTS), "groupId", group)));
        });
    }

    /** The doctors connected to any of the patients, each with those patients' connections. */
    private static List<JsonObject> myDoctors(StandInServer server, List<String> patientIds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject doctor : providers(server, false)) {
            JsonArray patients = new JsonArray();
            for (String patientId : patientIds) {
                JsonObject connection = connection(server, patientId, text(doctor, "idn"));
                if (connection != null) {
                    JsonObject patient = new JsonObject();
                    patient.addProperty("id", patientId);
                    JsonObject stored = find(server.table(PATIENTS), "id", patientId);
                    patient.addProperty("patientName", stored == null ? "" : text(stored, "patientName"));
                    patient.addProperty("connectionStatus", text(connection, "connectionStatus"));
                    patients.add(patient);
                }
            }
            if (patients.size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("type", kind(doctor));
                row.addProperty("fee", text(doctor, "consultationFee"));
                row.addProperty("doctorId", text(doctor, "id"));
                row.addProperty("doctorName", text(doctor, "name"));
                row.addProperty("doctorAddress", text(doctor, "address"));
                row.addProperty("doctorTitle", text(doctor, "title"));
                row.addProperty("doctorIdn", text(doctor, "idn"));
                row.addProperty("providerId", text(doctor, "id"));
                row.addProperty("doctorSpeciality", text(doctor, "speciality"));
                row.addProperty("gender", text(doctor, "gender"));
                row.add("profileImageUrl", picture(doctor));
                row.addProperty("phoneNumber", text(doctor, "mobile"));
                row.add("patients", patients);
                out.add(row);
            }
        }
        return out;
    }

    private static StandInServer.Reply connect(StandInServer server, String patientId, JsonObject doctor, String reason) {
        if (doctor == null) {
            return StandInServer.Reply.refused("No doctor found with this code");
        }
        if (blank(patientId)) {
            return StandInServer.Reply.refused("No patient selected");
        }
        JsonObject row = connection(server, patientId, text(doctor, "idn"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("patientId", patientId);
            row.addProperty("doctorIdn", text(doctor, "idn"));
            row.addProperty("doctorId", text(doctor, "id"));
            server.table(CONNECTIONS).add(row);
        }
        row.addProperty("connectionStatus", "Accepted");
        row.addProperty("connectionReason", reason);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("message", messages("Doctor added successfully"));
        JsonArray payload = new JsonArray();
        payload.add(row);
        reply.add("payload", payload);
        return new StandInServer.Reply(200, reply.toString());
    }

    private static JsonObject connection(StandInServer server, String patientId, String doctorIdn) {
        return find(server.table(CONNECTIONS), "patientId", patientId, "doctorIdn", doctorIdn);
    }

    /** A doctor as the patient's doctor lists read it (ManageReferralTargetPojoClass). */
    private static JsonObject target(JsonObject doctor) {
        JsonObject row = new JsonObject();
        row.addProperty("id", text(doctor, "id"));
        row.addProperty("userId", text(doctor, "id"));
        row.addProperty("doctoridn", text(doctor, "idn"));
        row.addProperty("name", text(doctor, "name"));
        row.addProperty("title", text(doctor, "title"));
        row.addProperty("speciality", text(doctor, "speciality"));
        row.addProperty("doctorType", kind(doctor));
        row.addProperty("address", text(doctor, "address"));
        row.addProperty("consultationFee", text(doctor, "consultationFee"));
        row.add("mainImage", picture(doctor));
        row.addProperty("number", text(doctor, "mobile"));
        row.addProperty("experience", text(doctor, "experience"));
        row.addProperty("degree", text(doctor, "degree"));
        row.addProperty("available", doctor.has("available") && doctor.get("available").getAsBoolean());
        return row;
    }

    /** A doctor's profile as PatientProviderProfileViewActivity reads it (Payload). */
    private static JsonObject profile(JsonObject doctor) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "idn", "name", "title", "city", "gender", "address", "description", "consultationFee"}) {
            row.addProperty(field, text(doctor, field));
        }
        row.addProperty("userId", text(doctor, "id"));
        row.addProperty("emailId", text(doctor, "email"));
        row.addProperty("type", kind(doctor));
        JsonArray specialities = new JsonArray();
        for (String speciality : text(doctor, "speciality").split(",")) {
            if (!speciality.trim().isEmpty()) {
                specialities.add(speciality.trim());
            }
        }
        row.add("specialities", specialities);
        JsonObject personal = new JsonObject();
        for (String field : new String[]{"name", "address", "gender", "city"}) {
            personal.addProperty(field, text(doctor, field));
        }
        personal.addProperty("mobileNumber", text(doctor, "mobile"));
        row.add("personalDetail", personal);
        return row;
    }

    /** The provider's picture, null when it has none. */
    private static com.google.gson.JsonElement picture(JsonObject provider) {
        return blank(text(provider, "profileImageUrl")) ? com.google.gson.JsonNull.INSTANCE : provider.get("profileImageUrl");
    }

    private static List<JsonObject> doctors(StandInServer server) {
        return providers(server, true);
    }

    /** The doctors, or (doctorsOnly false) every account but a patient's: doctors, labs, hospitals. */
    private static List<JsonObject> providers(StandInServer server, boolean doctorsOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(server.table(ACCOUNTS))) {
            if (doctorsOnly ? "Doctor".equals(kind(row)) : !"patient".equalsIgnoreCase(text(row, "role")) && !"Patient".equalsIgnoreCase(text(row, "profileType"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The tab of the patient's providers a provider is listed under: its doctorType, else by role. */
    private static String kind(JsonObject provider) {
        if (!blank(text(provider, "doctorType"))) {
            return text(provider, "doctorType");
        }
        String role = text(provider, "role");
        return "doctor".equalsIgnoreCase(role) || role.isEmpty() && "Provider".equalsIgnoreCase(text(provider, "profileType")) ? "Doctor"
                : "lab".equalsIgnoreCase(role) ? "Lab" : role;
    }

    /** The provider whose id or idn is the value. */
    private static JsonObject doctor(StandInServer server, String idOrIdn) {
        for (JsonObject doctor : providers(server, false)) {
            if (!blank(idOrIdn) && (idOrIdn.equals(text(doctor, "id")) || idOrIdn.equals(text(doctor, "idn")))) {
                return doctor;
            }
        }
        return null;
    }

    private static JsonObject byCode(StandInServer server, String code) {
        for (JsonObject doctor : providers(server, false)) {
            String own = blank(text(doctor, "doctorCode")) ? text(doctor, "idn") : text(doctor, "doctorCode");
            if (!blank(code) && code.trim().equalsIgnoreCase(own)) {
                return doctor;
            }
        }
        return null;
    }

    /** An empty wanted value matches all; else the field's comma-separated values hold it. */
    private static boolean has(JsonObject row, String field, String wanted) {
        if (blank(wanted)) {
            return true;
        }
        for (String value : text(row, field).split(",")) {
            if (value.trim().equalsIgnoreCase(wanted.trim())) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyWord(JsonObject doctor, String keyword) {
        if (blank(keyword)) {
            return true;
        }
        String all = (text(doctor, "speciality") + " " + text(doctor, "keywords") + " " + text(doctor, "name") + " " + text(doctor, "title"))
                .toLowerCase(Locale.ROOT);
        for (String word : keyword.toLowerCase(Locale.ROOT).split("[,\\s]+")) {
            if (!word.isEmpty() && all.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> rows(List<JsonObject> table) {
        synchronized (table) {
            return new ArrayList<>(table);
        }
    }

    private static List<JsonObject> select(List<JsonObject> table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(text(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> table, String field, String value) {
        List<JsonObject> found = select(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject find(List<JsonObject> table, String field, String value, String field2, String value2) {
        for (JsonObject row : select(table, field, value)) {
            if (text(row, field2).equals(value2)) {
                return row;
            }
        }
        return null;
    }

    /** A copy of the row with each of the fields, "" where it has none. */
    private static JsonObject filled(JsonObject row, String... fields) {
        JsonObject copy = row.deepCopy();
        for (String field : fields) {
            copy.addProperty(field, text(row, field));
        }
        return copy;
    }

    /** payload [[rows]], as the list readers take it. */
    private static JsonArray nested(List<JsonObject> rows) {
        JsonArray payload = new JsonArray();
        payload.add(StandInServer.array(rows));
        return payload;
    }

    private static JsonArray messages(String message) {
        JsonArray a = new JsonArray();
        a.add(message);
        return a;
    }

    /** {"success": true, "message": [..], "payload": payload}: the readers take the message too. */
    private static StandInServer.Reply ok(JsonArray payload) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("message", messages("Success"));
        o.add("payload", payload);
        return new StandInServer.Reply(200, o.toString());
    }

    /** Whether a time "yyyy-MM-dd HH:mm:ss" lies within the last days. */
    private static boolean withinDays(String time, double days) {
        try {
            long then = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
            return System.currentTimeMillis() - then <= days * 24 * 3600 * 1000;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value);
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
