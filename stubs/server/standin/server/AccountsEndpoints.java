/*
 * Part of the stand-in server (see StandInServer): accounts and sign-in,
 * jws/providers/{loginProvider,resendOTP,sendRegistrationOTP,signup,forgotPasswordLink,changepassword}, as
 * LoginManager and NewPatientManager send them and reads the replies. Accounts
 * are kept in the table "accounts" (one row each: id, idn, role, profileType, name, mobile, email,
 * password, ...); the OTPs the server issues, as an SMS would bring them, in the table "otps"; the
 * password-reset links it mails, in the table "passwordResets"; the tokens it issues for shared links
 * (jws/encryption/encryptWebToken, answered back by decryptWebToken), in the table "webTokens"; the tokens
 * its invitations to a patient carry (answered back by jws/encryption/decryptUserToken), in "userTokens". The
 * releases an administrator publishes ({app: Patient or Provider, versionCode, mandatory}) are the table
 * "appReleases"; jws/app/settings/get{Patient,Provider}AppReleaseSettings answer the last of the app's.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountsEndpoints {

    public static final String ACCOUNTS = "accounts";
    public static final String OTPS = "otps";
    public static final String RESETS = "passwordResets";
    public static final String WEB_TOKENS = "webTokens";
    public static final String USER_TOKENS = "userTokens";

    private static final AtomicInteger NEXT = new AtomicInteger(1001);
    private static final Random RANDOM = new Random();

    private AccountsEndpoints() {
    }

    static void register(StandInServer server) {
        server.on("jws/providers/loginProvider", call -> {
            JsonObject in = call.json();
            JsonObject account = find(server, text(in, "username"));
            String password = text(in, "password");
            String otp = text(in, "otp");
            boolean passes = account != null && (!password.isEmpty() ? password.equals(text(account, "password"))
                    : !otp.isEmpty() && takeOtp(server, text(account, "mobile"), otp));
            if (!passes) {
                return messageReply(false, "Invalid username or password");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("message", "Login Successful");
            JsonArray payload = new JsonArray();
            payload.add(loginPayload(server, account));
            reply.add("payload", payload);
            return new StandInServer.Reply(200, reply.toString());
        });
        server.on("jws/providers/resendOTP", call -> {
            JsonObject account = find(server, call.query.getOrDefault("mobileNumber", ""));
            if (account == null) {
                return messageReply(false, "This mobile number is not registered with us");
            }
            issueOtp(server, text(account, "mobile"));
            return messageReply(true, "OTP sent to your mobile number");
        });
        server.on("jws/providers/sendRegistrationOTP", call -> {
            String mobile = call.query.getOrDefault("phoneNumber", "");
            if (mobile.length() != 10) {
                return messageReply(false, "Please enter a valid mobile number");
            }
            if (find(server, mobile) != null) {
                return messageReply(false, "This mobile number is already registered");
            }
            // the sign-up screen compares what the user types with the OTP it is given
            JsonArray payload = new JsonArray();
            payload.add(issueOtp(server, mobile));
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.add("message", new JsonArray());
            reply.add("payload", payload);
            return new StandInServer.Reply(200, reply.toString());
        });
        server.on("jws/providers/forgotPasswordLink", call -> {
            JsonObject account = find(server, call.query.getOrDefault("emailId", ""));
            if (account == null || text(account, "email").isEmpty()) {
                JsonObject reply = new JsonObject();
                reply.addProperty("success", false);
                JsonArray payload = new JsonArray();
                payload.add("This email is not registered with us");
                reply.add("payload", payload);
                return new StandInServer.Reply(200, reply.toString());
            }
            JsonObject link = new JsonObject();
            link.addProperty("email", text(account, "email"));
            link.addProperty("token", java.util.UUID.randomUUID().toString());
            server.table(RESETS).add(link);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("message", "A link to reset your password has been sent to " + text(account, "email"));
            return new StandInServer.Reply(200, reply.toString());
        });
        server.on("jws/providers/changepassword", call -> {
            JsonObject in = call.json();
            JsonObject account = find(server, text(in, "username"));
            if (account == null || text(in, "password").isEmpty()) {
                return messageReply(false, "Problem changing password");
            }
            account.addProperty("password", text(in, "password"));
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            JsonArray payload = new JsonArray();
            payload.add("Password changed successfully");
            reply.add("payload", payload);
            return new StandInServer.Reply(200, reply.toString());
        });
        server.on("jws/encryption/encryptWebToken", call -> {
            JsonArray payload = new JsonArray();
            payload.add(issueWebToken(server, call.query.getOrDefault("plainText", "")));
            return StandInServer.Reply.ok(payload);
        });
        server.on("jws/encryption/decryptWebToken", call -> {
            String token = call.query.getOrDefault("encodedBase64Text", "");
            List<JsonObject> rows = server.table(WEB_TOKENS);
            synchronized (rows) {
                for (JsonObject r : rows) {
                    if (token.equals(text(r, "token"))) {
                        JsonArray payload = new JsonArray();
                        payload.add(text(r, "plainText"));
                        return StandInServer.Reply.ok(payload);
                    }
                }
            }
            return StandInServer.Reply.refused("Invalid token");
        });
        server.on("jws/encryption/decryptUserToken", call -> {
            String token = call.query.getOrDefault("encodedBase64Text", "");
            List<JsonObject> rows = server.table(USER_TOKENS);
            synchronized (rows) {
                for (JsonObject r : rows) {
                    if (token.equals(text(r, "token"))) {
                        JsonArray payload = new JsonArray();
                        payload.add(r.deepCopy());
                        return StandInServer.Reply.ok(payload);
                    }
                }
            }
            return StandInServer.Reply.refused("Invalid token");
        });
        for (String app : new String[]{"Patient", "Provider"}) {
            server.on("jws/app/settings/get" + app + "AppReleaseSettings", call -> {
                JsonObject release = null;
                List<JsonObject> rows = server.table("appReleases");
                synchronized (rows) {
                    for (JsonObject r : rows) {
                        if (app.equals(text(r, "app"))) {
                            release = r;
                        }
                    }
                }
                if (release == null) {
                    return StandInServer.Reply.refused("No release published");
                }
                JsonArray settings = new JsonArray();
                settings.add(text(release, "versionCode"));
                settings.add(text(release, "mandatory"));
                JsonArray payload = new JsonArray();
                payload.add(settings);
                JsonObject reply = new JsonObject();
                reply.addProperty("success", true);
                reply.addProperty("message", "Release " + text(release, "versionCode"));
                reply.add("payload", payload);
                return new StandInServer.Reply(200, reply.toString());
            });
        }
        server.on("jws/providers/signup", call -> {
            JsonObject in = call.json();
            String userName = text(in, "userName");
            String mobile = text(in, "phoneNumber");
            if (find(server, userName) != null || find(server, mobile) != null) {
                return messageReply(false, "This user is already registered");
            }
            String profileType = text(in, "profileType");
            JsonObject row = store(server, "Patient".equalsIgnoreCase(profileType) ? "patient"
                    : "Collector".equalsIgnoreCase(profileType) ? "collector" : "doctor", profileType, text(in, "name"), mobile,
                    userName.contains("@") ? userName : "", text(in, "password"));
            for (String key : new String[]{"city", "stateName", "districtName", "pinCode", "referrer", "projectCode",
                    "sourcePage", "collectorType", "reasonForJoining", "token", "chapterId", "registrationPid"}) {
                if (in.has(key)) {
                    row.add(key, in.get(key).deepCopy());
                }
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", text(row, "id"));
            JsonArray payload = new JsonArray();
            payload.add(user);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.add("payload", payload);
            return new StandInServer.Reply(200, reply.toString());
        });
    }

    /**
     * Stores a new account. role is patient, doctor, lab, pharmacist or collector; labs and pharmacists
     * are providers whose saved settings (accountSpecificDataJson) choose the lab or pharmacy view.
     */
    public static JsonObject addAccount(StandInServer server, String role, String name, String mobile, String email,
                                        String password) {
        JsonObject row = store(server, role, "patient".equals(role) ? "Patient" : "collector".equals(role) ? "Collector" : "Provider",
                name, mobile, email, password);
        if ("lab".equals(role) || "pharmacist".equals(role)) {
            JsonObject settings = new JsonObject();
            settings.addProperty("userView", "lab".equals(role) ? "lab" : "pharmacy");
            JsonObject item = new JsonObject();
            item.add("preferencesSetting", settings);
            row.addProperty("accountSpecificDataJson", item.toString());
        }
        return row.deepCopy();
    }

    private static JsonObject store(StandInServer server, String role, String profileType, String name, String mobile,
                                    String email, String password) {
        int n = NEXT.getAndIncrement();
        JsonObject row = new JsonObject();
        row.addProperty("id", "U" + n);
        row.addProperty("idn", String.valueOf(n));
        row.addProperty("role", role);
        row.addProperty("profileType", profileType);
        row.addProperty("profileSubType", "");
        row.addProperty("name", name);
        row.addProperty("mobile", mobile);
        row.addProperty("email", email);
        row.addProperty("password", password);
        row.addProperty("patientId", "patient".equals(role) ? "P" + n : "");
        row.addProperty("doctorCode", "patient".equals(role) ? "" : "D" + n);
        server.table(ACCOUNTS).add(row);
        return row;
    }

    /** A new OTP for the mobile number, as the SMS brings it. */
    public static String issueOtp(StandInServer server, String mobile) {
        String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("otp", otp);
        server.table(OTPS).add(row);
        return otp;
    }

    /** A token the server issues for the text (a user name, a doctor's code) that a shared link carries. */
    public static String issueWebToken(StandInServer server, String plainText) {
        JsonObject row = new JsonObject();
        row.addProperty("token", java.util.UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("plainText", plainText);
        server.table(WEB_TOKENS).add(row);
        return text(row, "token");
    }

    /** A token the server issues for the invitation it sends a patient (name and mobile number) to join. */
    public static String issueUserToken(StandInServer server, String patientName, String mobile) {
        JsonObject row = new JsonObject();
        row.addProperty("token", java.util.UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("patientName", patientName);
        row.addProperty("patientMobileNumber", mobile);
        server.table(USER_TOKENS).add(row);
        return text(row, "token");
    }

    /** The last OTP issued for the mobile number, or "". */
    public static String lastOtp(StandInServer server, String mobile) {
        String otp = "";
        List<JsonObject> rows = server.table(OTPS);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (mobile.equals(text(r, "mobile"))) {
                    otp = text(r, "otp");
                }
            }
        }
        return otp;
    }

    private static boolean takeOtp(StandInServer server, String mobile, String otp) {
        List<JsonObject> rows = server.table(OTPS);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (mobile.equals(text(r, "mobile")) && otp.equals(text(r, "otp"))) {
                    rows.remove(r);
                    return true;
                }
            }
        }
        return false;
    }

    /** The account whose mobile number or e-mail is the user name. */
    static JsonObject find(StandInServer server, String userName) {
        String u = userName.trim();
        if (u.startsWith("+91")) {
            u = u.substring(3);
        }
        List<JsonObject> rows = server.table(ACCOUNTS);
        synchronized (rows) {
            for (JsonObject r : rows) {
                if (!u.isEmpty() && (u.equals(text(r, "mobile")) || u.equalsIgnoreCase(text(r, "email")))) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The user as LoginManager.processLoginResponse reads it. */
    private static JsonObject loginPayload(StandInServer server, JsonObject account) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", text(account, "id"));
        p.addProperty("idn", text(account, "idn"));
        p.addProperty("userType", text(account, "profileType"));
        p.addProperty("userName", text(account, "email").isEmpty() ? text(account, "mobile") : text(account, "email"));
        p.addProperty("chapterId", "");
        p.addProperty("qrCodeUrl", "");
        p.addProperty("doctorPid", text(account, "doctorCode"));
        p.addProperty("profileStatus", "Active");
        p.addProperty("image", "");
        p.addProperty("phoneNumber", text(account, "mobile"));
        p.addProperty("name", text(account, "name"));
        p.addProperty("profileType", text(account, "profileType"));
        p.addProperty("profileSubType", text(account, "profileSubType"));
        p.addProperty("patientId", text(account, "patientId"));
        p.addProperty("gender", text(account, "gender"));
        p.addProperty("city", text(account, "city"));
        p.addProperty("projectCode", text(account, "projectCode"));
        if (account.has("patientVerificationEnabled")) {
            p.add("patientVerificationEnabled", account.get("patientVerificationEnabled"));
        }
        List<JsonObject> regs = server.table("pushRegistrations");
        synchronized (regs) {
            for (JsonObject reg : regs) {
                if (text(account, "id").equals(text(reg, "id")) && reg.has("enableNotification")) {
                    p.add("notificationEnabled", reg.get("enableNotification"));
                }
                if (text(account, "id").equals(text(reg, "id")) && reg.has("fcmRegId")) {
                    // the push token last registered for the user, which the app registers again
                    p.add("fcmRegID", reg.get("fcmRegId"));
                }
            }
        }
        if (account.has("accountSpecificDataJson")) {
            p.addProperty("accountSpecificDataJson", text(account, "accountSpecificDataJson"));
        }
        return p;
    }

    /** {"success": success, "message": [message]}, as the login and OTP callbacks read it. */
    private static StandInServer.Reply messageReply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        JsonArray m = new JsonArray();
        m.add(message);
        reply.add("message", m);
        return new StandInServer.Reply(200, reply.toString());
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
