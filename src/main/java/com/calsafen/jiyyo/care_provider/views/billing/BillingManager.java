package com.calsafen.jiyyo.care_provider.views.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method sends one billing request and reports the outcome twice: to the optional listener,
 * then as an Event holding a numeric code and either the raw response text or ERROR_MESSAGE. Error
 * events always use code -1.
 */
public class BillingManager extends InternetUtils {


    private static final String TAG = "BillingManager";

    /**
     * Listeners receive this text prefixed with "Error : ". It is also the text of every -1 event.
     */
    private static final String ERROR_MESSAGE = "Something went wrong. Please try again. If problem persists please contact us info@care.example";

    /**
     * Both callbacks run from the response handlers below. OnSuccessListener gets the whole
     * response body as text. OnCancelListener gets a message starting with "Error".
     */
    public interface OnBillingEventListener {
        void OnSuccessListener(String response);

        void OnCancelListener(String errorMessage);
    }

    /**
     * Fetches the bills for recordId. When offline, or when recordId is blank, it returns before
     * building a request, and neither the listener nor subscribers are told.
     */
    public void AllBillViewMethod(final Context context, String recordId, final OnBillingEventListener listener) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;

        if (!AppUtils.isBlank(recordId)) {


            JSONObject jsRequestor = new JSONObject();

            jsRequestor.put("recordId", recordId);
            // If the pref lookup yields null, JSONObject.put drops the key instead of sending
            // null.
            jsRequestor.put("idn", DoctorPrefs.getString(context, "idn"));


            String requestBody = jsRequestor.toString();
            Log.e("APIs.GET_BILLINGS_URL", "jws/patient/opd/getBillings");
            Log.e("requestBody", requestBody);
            StringEntity entity = new StringEntity(jsRequestor.toString());


            // The cast requires an Activity, because its Application is what gets passed on. Any
            // other Context throws ClassCastException here, before anything is sent.
            ApiClient.postJson(((Activity) context).getApplication(),
                    ApiUrls.buildUrl(context,"jws/patient/opd/getBillings"), entity,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // A null body ends the call silently, on success and on failure alike:
                            // there is no listener callback and no event.
                            if (responseBody != null) {
                                String response = new String(responseBody);

                                Log.e("success:", "success-" + response);


                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // throws when the response carries no payload array
                                    JSONArray jsonPayload = jsonObject.getJSONArray("payload");

                                    // Reached only when the body parsed and held a payload array.
                                    // The array itself is never read; listeners get the full
                                    // response text.
                                    if (listener != null) {
                                        listener.OnSuccessListener(response);
                                    }
                                    // The listener runs before the event is raised. If it throws,
                                    // the event is skipped and the catch below calls
                                    // OnCancelListener on that same listener.
                                    EventBus.getDefault().post(new Event(10119, response));
                                } catch (JSONException ex) {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                    }
                                    AppUtils.reportError(ex, context, null);
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                } catch (Exception ex) {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                    }
                                    AppUtils.reportError(ex, context, null);
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // statusCode and error are ignored. Any failure with a body produces
                            // the same generic message.
                            if (responseBody != null) {
                                String response = new String(responseBody);
                                Log.e("failure-", "failure-" + response);
                                if (listener != null) {
                                    listener.OnCancelListener("Error : " + ERROR_MESSAGE);
                                }
                                EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                            }
                        }

                    });
        }
    }

    /**
     * Deletes one item. The single object is wrapped so that billingItems is always a one-element
     * array, e.g. {"recordId":..,"idn":..,"id":..,"billingItems":[item]}. The offline and
     * blank-recordId early returns work as in the fetch.
     */
    public void deleteBillingItem(final Context context, String recordId, String id,JSONObject jsonObjectBillingItem, final OnBillingEventListener listener) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            return;
        }
        if (!AppUtils.isBlank(recordId)) {

            JSONObject jsRequestor = new JSONObject();
            jsRequestor.put("recordId", recordId);
            jsRequestor.put("idn", DoctorPrefs.getString(context, "idn"));
            jsRequestor.put("id",id);
            JSONArray array = new JSONArray();
            array.put(jsonObjectBillingItem);
            jsRequestor.put("billingItems", array);

            String requestBody = jsRequestor.toString();
            Log.e("APIs.GET_BILLINGS_URL", "jws/patient/opd/deleteBillingItem");
            Log.e("requestBody", requestBody);
            StringEntity entity = new StringEntity(jsRequestor.toString());

            // Here context is passed as it is, so any Context works, not only an Activity.
            ApiClient.postJson(context,ApiUrls.buildUrl(context,"jws/patient/opd/deleteBillingItem"), entity,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                String response = new String(responseBody);

                                Log.e("success:", "success-" + response);

                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    // getString throws JSONException when "success" is missing,
                                    // which sends control to the catch. The comparison ignores
                                    // case, so "TRUE" counts. A JSON boolean true also passes,
                                    // because getString coerces it to "true".
                                    if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                        if (listener != null) {
                                            listener.OnSuccessListener(response);
                                        }
                                        EventBus.getDefault().post(new Event(10120, response));
                                    } else {
                                        if (listener != null) {
                                            listener.OnCancelListener("Error : " + ERROR_MESSAGE);
                                        }
                                        EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                    }
                                } catch (JSONException ex) {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                    }
                                    AppUtils.reportError(ex, context, null);
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                } catch (Exception ex) {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                    }
                                    AppUtils.reportError(ex, context, null);
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            if (responseBody != null) {
                                String response = new String(responseBody);
                                Log.e("failure-", "failure-" + response);
                                if (listener != null) {
                                    listener.OnCancelListener("Error : " + ERROR_MESSAGE);
                                }
                                EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                            }
                        }

                    });
        }
    }

    /**
     * Sends jarrayBillingItems exactly as given. An empty array goes out empty, and a null array
     * drops the key. A successful response raises code 10118.
     */
    public void editBillingItem(final Context context, String recordId, String id, JSONArray jarrayBillingItems, final OnBillingEventListener listener) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            return;
        }
        if (!AppUtils.isBlank(recordId)) {

            JSONObject jsRequestor = new JSONObject();
            jsRequestor.put("recordId", recordId);
            jsRequestor.put("idn", DoctorPrefs.getString(context, "idn"));
            jsRequestor.put("id",id);

            jsRequestor.put("billingItems", jarrayBillingItems);

            String requestBody = jsRequestor.toString();
            Log.e("APIs.GET_BILLINGS_URL", "jws/patient/opd/editBillingItem");
            Log.e("requestBody", requestBody);
            StringEntity entity = new StringEntity(jsRequestor.toString());

            // Needs an Activity, for the same reason as in the fetch.
            ApiClient.postJson(((Activity) context).getApplication(),
                    ApiUrls.buildUrl(context,"jws/patient/opd/editBillingItem"), entity,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                String response = new String(responseBody);

                                Log.e("success:", "success-" + response);

                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                        if (listener != null) {
                                            listener.OnSuccessListener(response);
                                        }
                                        EventBus.getDefault().post(new Event(10118, response));
                                    } else {
                                        if (listener != null) {
                                            listener.OnCancelListener("Error :" + ERROR_MESSAGE);
                                        }
                                        EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                    }
                                } catch (JSONException ex) {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                    }
                                    AppUtils.reportError(ex, context, null);
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                } catch (Exception ex) {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                    }
                                    AppUtils.reportError(ex, context, null);
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            if (responseBody != null) {
                                String response = new String(responseBody);
                                Log.e("failure-", "failure-" + response);
                                if (listener != null) {
                                    listener.OnCancelListener("Error : " + ERROR_MESSAGE);
                                }
                                EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                            }
                        }

                    });
        }
    }

    /**
     * The body has the same shape as in edit, and the same Activity requirement applies. A
     * successful response raises code 10121.
     */
    public void addBillingItem(final Context context, String recordId, String id, JSONArray jarrayBillingItems, final OnBillingEventListener listener) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;

        if (!AppUtils.isBlank(recordId)) {


            JSONObject jsRequestor = new JSONObject();

            jsRequestor.put("recordId", recordId);
            jsRequestor.put("idn", DoctorPrefs.getString(context, "idn"));
            jsRequestor.put("id",id);
            jsRequestor.put("billingItems", jarrayBillingItems);

            String requestBody = jsRequestor.toString();
            Log.e("APIs.GET_BILLINGS_URL", "jws/patient/opd/addBillingItem");
            Log.e("requestBody", requestBody);
            StringEntity entity = new StringEntity(jsRequestor.toString());

            ApiClient.postJson(((Activity) context).getApplication(),
                    ApiUrls.buildUrl(context,"jws/patient/opd/addBillingItem"), entity,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                String response = new String(responseBody);

                                Log.e("success:", "success-" + response);



                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                        if (listener != null) {
                                            listener.OnSuccessListener(response);
                                        }
                                        EventBus.getDefault().post(new Event(10121, response));
                                    } else {
                                        if (listener != null) {
                                            listener.OnCancelListener("Error :" + ERROR_MESSAGE);
                                        }
                                        EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                    }
                                } catch (JSONException ex) {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                    }
                                    AppUtils.reportError(ex, context, null);
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                } catch (Exception ex) {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                    }
                                    AppUtils.reportError(ex, context, null);
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            if (responseBody != null) {
                                String response = new String(responseBody);
                                Log.e("failure-", "failure-" + response);
                                if (listener != null) {
                                    listener.OnCancelListener("Error : " + ERROR_MESSAGE);
                                }
                                EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                            }
                        }

                    });
        }
    }

    /**
     * Marks a bill as paid. There is no blank check here, so the request goes out whatever
     * patientId holds. paidAmount is sent as a string. The deviceId, appId and sessionId values
     * are identical on every call.
     */
    public void makePayment(final Context context, String patientId, String id, String paidAmount, String paymentMode, final OnBillingEventListener listener) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;

            JSONObject jsRequestor = new JSONObject();

            jsRequestor.put("deviceId", "sklfslknflksnlkda23411");
            jsRequestor.put("appId", "YOUR_APP_ID");
            jsRequestor.put("sessionId", "12345");
            jsRequestor.put("patientId", patientId);
            jsRequestor.put("id",id);
            // Unlike the other methods, idn comes from the login response object rather than the
            // saved "idn" pref. If that object is null, this line throws before any request is
            // made.
            jsRequestor.put("idn", DoctorPrefs.getProviderLoginResponse(context).getIdn());
            jsRequestor.put("paidAmount",paidAmount);
            jsRequestor.put("paymentMode", paymentMode);

        String requestBody = jsRequestor.toString();
        Log.e("APIs.MARK_BILL_PAID_URL", "jws/patient/opd/markBillAsPaid");
        Log.e("requestBody", requestBody);
        StringEntity entity = new StringEntity(jsRequestor.toString());

        ApiClient.postJson(context,
                ApiUrls.buildUrl(context,"jws/patient/opd/markBillAsPaid"), entity,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String response = new String(responseBody);

                            Log.e("success:", "success-" + response);



                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                                    if (listener != null) {
                                        listener.OnSuccessListener(response);
                                    }
                                    EventBus.getDefault().post(new Event(10218, response));
                                } else {
                                    if (listener != null) {
                                        listener.OnCancelListener("Error :" + ERROR_MESSAGE);
                                    }
                                    EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                                }
                            } catch (JSONException ex) {
                                if (listener != null) {
                                    listener.OnCancelListener("Error : " + ex.getLocalizedMessage());
                                }
                                AppUtils.reportError(ex, context, null);
                                EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            Log.e("failure-", "failure-" + response);
                            if (listener != null) {
                                listener.OnCancelListener("Error : " + ERROR_MESSAGE);
                            }
                            EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                        }
                    }

                });

    }


    /**
     * Requests the bill by GET with an empty entity. The parameters travel in the query string,
     * where id is the saved "idn" pref and providerType is the saved "ProfileType" pref. There is
     * no listener. A failure with a body is passed to reportApiError and raised as a -1 event.
     */
    public void downloadBill(Context context, String recordId, String id) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context))
            return;

        // A blank recordId means no request is sent at all.
        if (!AppUtils.isBlank(recordId)) {


            JSONObject jsRequestor = new JSONObject();

            jsRequestor.put("recordId", recordId);
            jsRequestor.put("idn", DoctorPrefs.getString(context, "idn"));
            jsRequestor.put("id",id);
            StringEntity entity = new StringEntity("");

            ApiClient.get(context,
                    ApiUrls.buildUrl(context,"jws/patient/opd/downloadBill") + "?deviceId=SafiOSSafAppSaf65714982&appId=YOUR_APP_ID&sessionId=12345&ipAddress=12.11&lat=0.0&lon=0.0&deviceInfo=Android&radius=20&id="+DoctorPrefs.getString(context, "idn")+"&providerType="+DoctorPrefs.getString(context, "ProfileType")+"&entityId=11", entity,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                String response = new String(responseBody);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            if (responseBody != null) {
                                String response = new String(responseBody);

                                AppUtils.reportApiError(context, response);
                                EventBus.getDefault().post(new Event(-1, ERROR_MESSAGE));
                            }
                        }

                    });
        }
    }


}
