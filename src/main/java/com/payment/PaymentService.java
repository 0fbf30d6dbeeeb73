package com.payment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.care_provider.bean.PaymentModel;
import com.calsafen.jiyyo.care_provider.bean.UserBalanceBean;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.utility.ProviderApi;
import com.calsafen.jiyyo.utility.RetrofitFactory;
import com.calsafen.jiyyo.views.App;
import com.callback.BaseCallback;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.payment.model.Order;
import com.payment.model.OrderResponse;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the payment endpoints. Results never come back as return values; each call reports by
 * posting an Event on the default EventBus. Code -1 carries an error message
 * (fetchWalletTransactions uses 15476 instead). Every networked method returns at once, posting
 * nothing, when isInternetNotAvailable says the device is offline.
 */
public class PaymentService extends InternetUtils {

    /**
     * fetchPayments replaces this list with a new one each time the server reports success. It is
     * not appended to, so earlier entries are dropped.
     */
    public ArrayList<PaymentDetail> payments=new ArrayList<>();

    public boolean enabled;


    /**
     * amount, billingName, created, orderId and paymentMode are required. If any is missing,
     * getString throws JSONException and the caller's whole parse stops.
     */
    private PaymentDetail parsePayment(JSONObject pt) throws JSONException {
        PaymentDetail pdt = new PaymentDetail();
        pdt.setAmount(pt.getString("amount"));
        pdt.setBillerName(pt.getString("billingName"));
        pdt.setDate(pt.getString("created"));
        pdt.setOrderId(pt.getString("orderId"));
        // When orderStatus is absent, status is left unset. When it is present, anything other
        // than the exact, case-sensitive "Success" is stored as "Failed".
        if (pt.has("orderStatus")) {
            if (pt.getString("orderStatus") != null && pt.getString("orderStatus").equals("Success"))
                pdt.setStatus("Success");
            else
                pdt.setStatus("Failed");
        }
        pdt.setPaymentMode(pt.getString("paymentMode"));
        return pdt;
    }

    public void createRazorPayOrder(final Context context, final int amount) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        JSONObject obj = new JSONObject();
        obj.put("amount", amount);
        StringEntity entity = new StringEntity(obj.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        // The amount goes both in the query string and in the JSON body, even though this is a
        // GET.
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/payment/createRazorPayOrder?amount="+amount), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    String result = new String(response);
                    Log.e("ERRORCHECK", "4");
                    try {
                        Type type = new TypeToken<OrderResponse>() {
                        }.getType();
                        Gson gson = new Gson();
                        OrderResponse orderResponse = gson.fromJson(result, type);
                        // When success is false, nothing is posted, so a subscriber waiting for
                        // 52498 or -1 gets no event.
                        if (orderResponse.getSuccess()) {
                            // If payload is empty, get(0) throws. The catch below turns that into
                            // the generic error event.
                            Order order = orderResponse.getPayload().get(0);
                            if (order != null) {
                                String orderId=order.getId();
                                EventBus.getDefault().post(new Event(52498, orderId));
                            } else {
                                EventBus.getDefault().post(new Event(-1, orderResponse.getErrorCode()));
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                // The error event is posted only when the failure carries a response body. A
                // failure with no body, such as a timeout, posts nothing.
                if (response != null) {
                    String result = new String(response);
                    Log.e("ERRORCHECK", "3");
                    AppUtils.reportApiError(context, result);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }
            }
        });
    }

    public void fetchAccountBalance(final Context context, String userId, final boolean fetchUserBalance) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        // With fetchUserBalance set, the userId argument is ignored and the stored USERID is used
        // instead.
        if(fetchUserBalance)
            userId = DoctorPrefs.getString(context, "USERID");
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/payment/getAccountBalance?userId="+userId), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    String result = new String(response);
                    // Call JSON Parser here
                    JSONObject payments;
                    try {
                        payments = new JSONObject(result);
                        if(payments.getBoolean("success")){
                            // senderfeemap is saved for any user. paymentplan and
                            // userbalancestring are saved only for the signed-in user's own
                            // balance.
                            DoctorPrefs.saveString(context, "senderfeemap", String.valueOf(payments.getJSONArray("payload").getJSONObject(0).getString("senderFeeMap")));
                            if(fetchUserBalance) {
                                // The balance event is posted before paymentplan and
                                // userbalancestring are written. A subscriber reading those
                                // preferences while handling it must not count on them being
                                // updated yet.
                                EventBus.getDefault().post(new Event(254112, String.valueOf(payments.getJSONArray("payload").getJSONObject(0).getString("accountBalance"))));
                                DoctorPrefs.saveString(context, "paymentplan", String.valueOf(payments.getJSONArray("payload").getJSONObject(0).getString("paymentPlan")));
                                DoctorPrefs.saveString(context, "userbalancestring", String.valueOf(payments.getJSONArray("payload").getJSONObject(0).getString("accountBalance")));
                            }
                            else
                                EventBus.getDefault().post(new Event(254177, result));
                        }else{
                            EventBus.getDefault().post(new Event(-1, payments.getString("message")));
                        }

                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                if (response != null) {
                    String result = new String(response);
                    AppUtils.reportApiError(context, result);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }
            }
        });
    }

    /**
     * Same contract as fetchAccountBalance, with the same event codes and preference keys, but
     * made through the Retrofit ProviderApi and parsed into UserBalanceBean.
     */
    public void fetchUserBalance(final Context context, String userId, final boolean fetchUserBalance){
        if (InternetUtils.isInternetNotAvailable(context))
            return;
        if(fetchUserBalance)
            userId = DoctorPrefs.getString(context, "USERID");

        Call<UserBalanceBean> call = RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class).getAccountBalance(userId);
        call.enqueue(new BaseCallback<UserBalanceBean>() {

            @Override
            public void onFailure(Call<UserBalanceBean> call, Throwable t) {
                super.onFailure(call, t);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
            }

            @Override
            public void onResponse(Call<UserBalanceBean> call, Response<UserBalanceBean> response) {

                // Needs both an HTTP 2xx and the body's own success flag. Anything else takes the
                // error branch.
                if(response.isSuccessful() && response.body() != null && response.body().isSuccess()){
                    // This is Gson's serialization of the parsed bean, not the server's original
                    // text, so it holds only the fields UserBalanceBean maps.
                    String result = new Gson().toJson(response.body());
                    DoctorPrefs.saveString(context, "senderfeemap", String.valueOf(response.body().getPayload().get(0).getSenderFeeMap()));
                    if(fetchUserBalance) {
                        // Appending "" turns the balance into its string form for the event
                        // payload.
                        EventBus.getDefault().post(new Event(254112, response.body().getPayload().get(0).getAccountBalance() + ""));
                        DoctorPrefs.saveString(context, "paymentplan", response.body().getPayload().get(0).getPaymentPlan());
                        DoctorPrefs.saveString(context, "userbalancestring", String.valueOf(response.body().getPayload().get(0).getAccountBalance()));
                    }
                    else
                        EventBus.getDefault().post(new Event(254177, result));
                }else if(response.body() == null){
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                }else{
                    EventBus.getDefault().post(new Event(-1, response.body().getMessage().get(0)));
                }
            }
        });


    }

    /**
     * Posts the stored USERID as the body. On success, subscribers get 1457841 with the server
     * message and should read the payments field after it.
     */
    public void fetchPayments(final Context context) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        App app=(App) context.getApplicationContext();
        JSONObject obj = new JSONObject();
        obj.put("userId", DoctorPrefs.getString(context, "USERID"));
        StringEntity entity = new StringEntity(obj.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/payment/getPayments"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    String result = new String(response);
                    // Call JSON Parser here
                    JSONObject payments;
                    try {
                        payments = new JSONObject(result);
                        if(payments.getBoolean("success")){
                            JSONArray array=payments.getJSONArray("payload");
                            // The payload's first element is itself the array of payment objects,
                            // one level deeper than the payload.
                            JSONArray payList=array.getJSONArray(0);
                            // The new list is assigned before the loop. If an entry fails to
                            // parse, payments keeps the entries added so far and the error event
                            // is posted.
                            PaymentService.this.payments=new ArrayList<>();
                            for(int i=0;i<payList.length();i++){
                                JSONObject pt=payList.getJSONObject(i);
                                PaymentService.this.payments.add(parsePayment(pt));
                            }
                            EventBus.getDefault().post(new Event(1457841, payments.getString("message")));
                        }else{
                            EventBus.getDefault().post(new Event(-1, payments.getString("message")));
                        }

                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                if (response != null) {
                    String result = new String(response);
                    AppUtils.reportApiError(context, result);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }
            }
        });
    }
    /**
     * On success, posts 254114 with the first payload array as JSON text. Every failure path posts
     * 15476, never -1.
     */
    public void fetchWalletTransactions(final Context context) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/payment/getWalletTransactions?userId="+DoctorPrefs.getString(context,"USERID")), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    String result = new String(response);
                    // Call JSON Parser here
                    JSONObject payments;
                    try {
                        payments = new JSONObject(result);
                        if(payments.getBoolean("success")){
                            JSONArray array=payments.getJSONArray("payload");
                            JSONArray switchList=array.getJSONArray(0);

                            EventBus.getDefault().post(new Event(254114, switchList.toString()));
                        }else{
                            EventBus.getDefault().post(new Event(15476, payments.getString("message")));
                        }

                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(15476, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                if (response != null) {
                    String result = new String(response);
                    AppUtils.reportApiError(context, result);
                    EventBus.getDefault().post(new Event(15476, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }
            }
        });
    }

    /**
     * Records a gateway failure through the shared PaymentManager, not through this instance.
     * orderId is always the literal "Dummy" and orderStatus always "Failure". Exceptions are
     * reported and swallowed, so the caller never sees them.
     */
    public void reportPaymentFailure(Activity context, String errorDescription, int errorCode, int amount){
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
            jsonObject.put("orderId","Dummy");
            jsonObject.put("amount", amount);
            jsonObject.put("paymentGateway","RazorPay");
            jsonObject.put("paymentGatewayErrorCode", errorCode);
            jsonObject.put("paymentGatewayErrorDesc",errorDescription);
            jsonObject.put("orderStatus","Failure");

            ModelManager.getInstance().getPaymentManager().savePayment(context, jsonObject);
        }catch (Exception e){
            e.printStackTrace();
            AppUtils.reportException(context, e);
        }
    }

    /**
     * object must hold orderId and an int amount. Otherwise JSONException is thrown before any
     * request is built. Checkpoints 6 and 7 are logged before the request is queued and 8 to 12 as
     * the response is handled, so the last label logged for an order shows how far this call got.
     */
    public void verifyPayment(final Context context, JSONObject object, FirebaseFirestore firestore) throws JSONException {
        AppUtils.logPaymentCheckpoint(firestore, object.getString("orderId"),
                object.getInt("amount"),"6","Success");
        // The JSON is mapped onto PaymentModel by field name. Keys with no matching field are
        // dropped by Gson.
        Call<StringListResponse> call = RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class).savePayment(new Gson().fromJson(object.toString(), PaymentModel.class));
        AppUtils.logPaymentCheckpoint(firestore, object.getString("orderId"),
                object.getInt("amount"),"7","Success");
        call.enqueue(new BaseCallback<StringListResponse>() {

            @Override
            public void onFailure(Call<StringListResponse> call, Throwable t) {
                super.onFailure(call, t);
                try {
                    AppUtils.logPaymentCheckpoint(firestore, object.getString("orderId"),
                            object.getInt("amount"),"onFailure retrofit","Success");
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // A transport failure is only reported and logged. No Event is posted, so
                // subscribers hear nothing.
                AppUtils.reportError(t, context, null);
            }

            @Override
            public void onResponse(Call<StringListResponse> call, Response<StringListResponse> response) {
                Log.e("ERRORCHECK", "body"+String.valueOf(response.body())+"code"+response.code()+"errorcode"+response.errorBody()+"isSuccess"+response.isSuccessful());
                try {
                    AppUtils.logPaymentCheckpoint(firestore, object.getString("orderId"),
                            object.getInt("amount"),"8","Success");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // A non-2xx response posts no event. Only checkpoint 8 is logged for it.
                if (response.isSuccessful()) {
                    try {
                        AppUtils.logPaymentCheckpoint(firestore, object.getString("orderId"),
                                object.getInt("amount"),"9","Success");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    if (response.body().getSuccess()) {
                        try {
                            AppUtils.logPaymentCheckpoint(firestore, object.getString("orderId"),
                                    object.getInt("amount"),"10","Success");
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        // Success is announced as 1457841 with an empty string only when the
                        // payload has at least one entry. A successful response with an empty
                        // payload posts nothing.
                        if (response.body().getPayload().size() > 0) {
                            try {
                                AppUtils.logPaymentCheckpoint(firestore, object.getString("orderId"),
                                        object.getInt("amount"),"11","Success");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new Event(1457841, ""));
                        }
                    } else {
                        // getMessage().get(0) can throw if the body or the list is missing or
                        // empty. The outer catch reports that instead of letting it escape the
                        // callback.
                        try {
                            try {
                                AppUtils.logPaymentCheckpoint(firestore, object.getString("orderId"),
                                        object.getInt("amount"), "12", "Success");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new Event(-1, response.body().getMessage().get(0)));
                        }catch (Exception e){
                            AppUtils.reportError(e, context, null);
                        }

                    }
                }
            }
        });
    }

    /**
     * On success with a non-empty payload, posts 1457841 carrying payload[0] as a string. This is
     * the same code fetchPayments and verifyPayment use, so subscribers cannot tell from the code
     * alone which call it came from.
     */
    public void savePayment(final Context context, JSONObject jsonObject) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/payment/savePayment"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    String result = new String(response);
                    Log.e("ERRORCHECK", "4");
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getBoolean("success")) {
                            // optJSONArray returns null when payload is absent or not an array.
                            // Then no event is posted even though success was true.
                            JSONArray payload=obj.optJSONArray("payload");
                            if(payload!=null&&payload.length()>0) {
                                Log.e("ERRORCHECK", "5");
                                String orderId=payload.get(0).toString();
                                EventBus.getDefault().post(new Event(1457841,orderId));
                            }
                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                if (response != null) {
                    String result = new String(response);
                    Log.e("ERRORCHECK", "3");
                    AppUtils.reportApiError(context, result);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }
            }
        });
    }

    /**
     * Always sends the same fixed question with profileType "doctor" and language "hindi". A
     * successful save is only logged; no event is posted.
     */
    public void saveDoctorQuestion(final Context context) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        JSONObject obj = new JSONObject();
        String question = "नमस्ते रमेश इस तरफ";
        // Re-reads the UTF-8 bytes as ISO-8859-1, which turns each byte into its own char. A
        // Devanagari letter takes three UTF-8 bytes, so a 5-letter word becomes 15 chars. The
        // receiver gets the original text back only by encoding those chars as ISO-8859-1 and
        // decoding the bytes as UTF-8.
        String encodedQuestion = new String(question.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        obj.put("question", encodedQuestion);
        obj.put("profileType", "doctor");
        obj.put("language", "hindi");
        StringEntity entity = new StringEntity(obj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/savequestions"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    String result = new String(response);
                    Log.e("ERRORCHECK", "4");
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getBoolean("success")) {
                            JSONArray payload=obj.getJSONArray("payload");
                            // getJSONArray throws rather than returning null when the first
                            // payload element is not an array. That lands in the catch and posts
                            // the generic error.
                            JSONArray object = payload.getJSONArray(0);
                            if(object!=null)
                                Log.e("ERRORCHECKSAVEQUESTIONS", "5");
                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                if (response != null) {
                    String result = new String(response);
                    Log.e("ERRORCHECK", "3");
                    AppUtils.reportApiError(context, result);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }
            }
        });
    }


    /**
     * Every argument is sent as given, including nulls. On success, posts 254113 with the server
     * message. A server-side refusal posts -1 with its message.
     */
    public void saveWalletTransaction(final Context context, String userId, double amount, String transactionName, String transactionType, String paymentMode, String remoteTxnId, String doctorType, String txnSrc, String providerId ) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        App app=(App) context.getApplicationContext();
        JSONObject obj = new JSONObject();
        obj.put("userId", userId);
        obj.put("amount", amount);
        obj.put("providerId", providerId);
        obj.put("transactionName", transactionName);
        obj.put("transactionType", transactionType);
        obj.put("transactionSource", txnSrc);
        obj.put("doctorType", doctorType);
        obj.put("paymentMode", paymentMode);
        obj.put("remoteConsultTxnId", remoteTxnId);
        // The JSON body is sent without the explicit Content-Type header that createRazorPayOrder
        // and savePayment add.
        StringEntity entity = new StringEntity(obj.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/payment/saveWalletTransaction"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (response != null) {
                    String result = new String(response);
                    JSONObject obj;
                    try {
                        obj = new JSONObject(result);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(254113, obj.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable e) {
                if (response != null) {
                    String result = new String(response);
                    AppUtils.reportApiError(context, result);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }
            }
        });

    }

}
