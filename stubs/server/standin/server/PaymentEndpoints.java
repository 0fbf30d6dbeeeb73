/*
 * Part of the stand-in server (see StandInServer): payments and wallet, the jws/payment/... paths
 * that PaymentService, the wallet screen and the payment fragment call, and jws/savequestions.
 * Orders are kept in "razorpayOrders", payments in "payments", wallet movements in
 * "walletTransactions". The wallet keeps paise, as the app shows it (it divides by 100).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(StandInServer server) {
        // An order for the amount in the query (paise), as checkout opens it.
        server.on("jws/payment/createRazorPayOrder", call -> {
            String amount = call.query.get("amount");
            if (amount == null) {
                amount = ScheduleEndpoints.text(call.json(), "amount");
            }
            if (amount == null || !amount.matches("\\d+") || Long.parseLong(amount) <= 0) {
                return StandInServer.Reply.refused("A positive amount is required");
            }
            JsonObject order = new JsonObject();
            // In this stub the order id is made locally from the first 14 hex digits of a random
            // UUID, and no order is created at Razorpay, whose Checkout takes only the ids of
            // orders created through its Orders API.
            order.addProperty("id", "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
            order.addProperty("amount", Long.parseLong(amount));
            order.addProperty("currency", "INR");
            order.addProperty("status", "created");
            server.table("razorpayOrders").add(order);
            JsonArray payload = new JsonArray();
            payload.add(order.deepCopy());
            return StandInServer.Reply.ok(payload);
        });

        // A payment as the app reports it. A successful wallet payment credits the payer's wallet.
        server.on("jws/payment/savePayment", call -> {
            JsonObject body = call.json();
            String userId = ScheduleEndpoints.text(body, "userId");
            String orderId = ScheduleEndpoints.text(body, "orderId");
            if (userId == null || orderId == null) {
                return refusedList("userId and orderId are required");
            }
            JsonObject payment = body.deepCopy();
            payment.addProperty("id", UUID.randomUUID().toString());
            payment.addProperty("created", now());
            if (!payment.has("billingName")) {
                payment.addProperty("billingName", userId);
            }
            if (!payment.has("paymentMode")) {
                payment.addProperty("paymentMode", ScheduleEndpoints.text(body, "paymentGateway") == null ? ""
                        : ScheduleEndpoints.text(body, "paymentGateway"));
            }
            server.table("payments").add(payment);
            if ("Success".equals(ScheduleEndpoints.text(body, "orderStatus"))
                    && "Wallet".equalsIgnoreCase(ScheduleEndpoints.text(body, "paymentType"))) {
                // A wallet recharge's amount comes in rupees.
                long paise = Math.round(number(body, "amount") * 100);
                addWalletTransaction(server, userId, paise, "Credit", "Wallet recharge", "Razorpay",
                        ScheduleEndpoints.text(body, "paymentGatewayPaymentID"), null, "Recharge");
            }
            JsonArray payload = new JsonArray();
            payload.add(orderId);
            return StandInServer.Reply.ok(payload);
        });

        // Whether the order was paid: a successful payment with that order id.
        server.on("jws/payment/getPaymentStatus", call -> {
            String orderId = call.query.get("orderId");
            for (JsonObject p : rows(server, "payments")) {
                if (orderId != null && orderId.equals(ScheduleEndpoints.text(p, "orderId"))
                        && "Success".equals(ScheduleEndpoints.text(p, "orderStatus"))) {
                    JsonArray payload = new JsonArray();
                    payload.add(p);
                    return StandInServer.Reply.ok(payload);
                }
            }
            return StandInServer.Reply.refused("No payment for order " + orderId);
        });

        // A user's payments, nested one level deep.
        server.on("jws/payment/getPayments", call -> {
            String userId = ScheduleEndpoints.text(call.json(), "userId");
            JsonArray inner = new JsonArray();
            for (JsonObject p : rows(server, "payments")) {
                if (userId != null && userId.equals(ScheduleEndpoints.text(p, "userId"))) {
                    inner.add(p);
                }
            }
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return reply(payload, "Payments loaded");
        });

        // The balance is what the user's wallet movements add up to.
        server.on("jws/payment/getAccountBalance", call -> {
            String userId = call.query.get("userId");
            if (userId == null || userId.isEmpty()) {
                return refusedList("userId is required");
            }
            JsonObject account = new JsonObject();
            account.addProperty("userId", userId);
            account.addProperty("accountBalance", balance(server, userId));
            account.add("senderFeeMap", new JsonObject());
            account.addProperty("paymentPlan", "");
            JsonArray payload = new JsonArray();
            payload.add(account);
            return StandInServer.Reply.ok(payload);
        });

        // A user's wallet movements, newest first, nested one level deep.
        server.on("jws/payment/getWalletTransactions", call -> {
            String userId = call.query.get("userId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : rows(server, "walletTransactions")) {
                if (userId != null && userId.equals(ScheduleEndpoints.text(t, "userId"))) {
                    mine.add(0, t);
                }
            }
            JsonArray inner = new JsonArray();
            mine.forEach(inner::add);
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return reply(payload, "Transactions loaded");
        });

        // A movement the app records itself (paying a consultation from the wallet, a refund).
        server.on("jws/payment/saveWalletTransaction", call -> {
            JsonObject body = call.json();
            String userId = ScheduleEndpoints.text(body, "userId");
            String type = ScheduleEndpoints.text(body, "transactionType");
            if (userId == null || !("Credit".equalsIgnoreCase(type) || "Debit".equalsIgnoreCase(type))) {
                return StandInServer.Reply.refused("userId and a Credit or Debit transactionType are required");
            }
            long amount = Math.round(number(body, "amount"));
            if ("Debit".equalsIgnoreCase(type) && balance(server, userId) < amount) {
                return StandInServer.Reply.refused("Insufficient wallet balance");
            }
            JsonObject t = addWalletTransaction(server, userId, amount, type, ScheduleEndpoints.text(body, "transactionName"),
                    ScheduleEndpoints.text(body, "paymentMode"), null, ScheduleEndpoints.text(body, "remoteConsultTxnId"),
                    ScheduleEndpoints.text(body, "transactionSource"));
            t.addProperty("providerId", ScheduleEndpoints.text(body, "providerId"));
            t.addProperty("doctorType", ScheduleEndpoints.text(body, "doctorType"));
            return reply(new JsonArray(), "Transaction saved");
        });

        // A user's bank account for payouts: one a user, kept in "bankAccounts".
        server.on("jws/payment/getBankAccountInfo", call -> {
            JsonObject account = bankAccount(server, call.query.get("userId"), null);
            if (account == null) {
                return StandInServer.Reply.refused("No bank account saved");
            }
            JsonArray payload = new JsonArray();
            payload.add(account.deepCopy());
            return reply(payload, "Bank account loaded");
        });
        server.on("jws/payment/saveBankAccountInfo", call -> {
            JsonObject body = call.json();
            if (ScheduleEndpoints.text(body, "userId") == null || ScheduleEndpoints.text(body, "accountNumber") == null) {
                return StandInServer.Reply.refused("userId and accountNumber are required");
            }
            if (bankAccount(server, ScheduleEndpoints.text(body, "userId"), null) != null) {
                return StandInServer.Reply.refused("A bank account is already saved");
            }
            JsonObject account = body.deepCopy();
            account.addProperty("id", UUID.randomUUID().toString());
            server.table("bankAccounts").add(account);
            return reply(new JsonArray(), "Bank account saved");
        });
        server.on("jws/payment/updateBankAccountInfo", call -> {
            JsonObject body = call.json();
            JsonObject account = bankAccount(server, ScheduleEndpoints.text(body, "userId"), ScheduleEndpoints.text(body, "id"));
            if (account == null) {
                return StandInServer.Reply.refused("No such bank account");
            }
            for (String key : body.keySet()) {
                account.add(key, body.get(key).deepCopy());
            }
            return reply(new JsonArray(), "Bank account updated");
        });
        server.on("jws/payment/deleteBankAccountInfo", call -> {
            JsonObject account = bankAccount(server, null, ScheduleEndpoints.text(call.json(), "id"));
            if (account == null) {
                return StandInServer.Reply.refused("No such bank account");
            }
            server.table("bankAccounts").remove(account);
            return reply(new JsonArray(), "Bank account deleted");
        });

        server.on("jws/savequestions", call -> {
            JsonObject q = call.json().deepCopy();
            q.addProperty("id", UUID.randomUUID().toString());
            server.table("questions").add(q);
            JsonArray inner = new JsonArray();
            inner.add(q.deepCopy());
            JsonArray payload = new JsonArray();
            payload.add(inner);
            return StandInServer.Reply.ok(payload);
        });
    }

    private static JsonObject addWalletTransaction(StandInServer server, String userId, long amount, String type,
                                                   String name, String mode, String paymentTxnId,
                                                   String remoteConsultTxnId, String source) {
        long starting = balance(server, userId);
        long closing = "Credit".equalsIgnoreCase(type) ? starting + amount : starting - amount;
        JsonObject t = new JsonObject();
        t.addProperty("id", UUID.randomUUID().toString());
        t.addProperty("userId", userId);
        t.addProperty("amount", amount);
        t.addProperty("transactionType", "Credit".equalsIgnoreCase(type) ? "Credit" : "Debit");
        t.addProperty("transactionName", name);
        t.addProperty("transactionMode", mode);
        t.addProperty("paymentMode", mode);
        t.addProperty("paymentTxnId", paymentTxnId);
        t.addProperty("remoteConsultTxnId", remoteConsultTxnId);
        t.addProperty("transactionSource", source);
        t.addProperty("startingBalance", starting);
        t.addProperty("closingBalance", closing);
        String created = now();
        t.addProperty("created", created);
        t.addProperty("createdStr", created);
        server.table("walletTransactions").add(t);
        return t;
    }

    /** The stored account (not a copy) of the user and/or with the id; null when none. */
    private static JsonObject bankAccount(StandInServer server, String userId, String id) {
        List<JsonObject> rows = server.table("bankAccounts");
        synchronized (rows) {
            for (JsonObject r : rows) {
                if ((userId == null || userId.equals(ScheduleEndpoints.text(r, "userId")))
                        && (id == null || id.equals(ScheduleEndpoints.text(r, "id")))) {
                    return r;
                }
            }
        }
        return null;
    }

    private static long balance(StandInServer server, String userId) {
        long sum = 0;
        for (JsonObject t : rows(server, "walletTransactions")) {
            if (userId.equals(ScheduleEndpoints.text(t, "userId"))) {
                long amount = t.get("amount").getAsLong();
                sum += "Credit".equals(ScheduleEndpoints.text(t, "transactionType")) ? amount : -amount;
            }
        }
        return sum;
    }

    private static List<JsonObject> rows(StandInServer server, String table) {
        List<JsonObject> rows = server.table(table);
        List<JsonObject> out = new ArrayList<>();
        synchronized (rows) {
            for (JsonObject r : rows) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * {"success": false, "message": [message]}: the replies that the app also reads through
     * Retrofit beans, whose message is a list.
     */
    private static StandInServer.Reply refusedList(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        JsonArray m = new JsonArray();
        m.add(message);
        o.add("message", m);
        return new StandInServer.Reply(200, o.toString());
    }

    /** {"success": true, "message": message, "payload": payload} */
    private static StandInServer.Reply reply(JsonArray payload, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("payload", payload);
        return new StandInServer.Reply(200, o.toString());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
