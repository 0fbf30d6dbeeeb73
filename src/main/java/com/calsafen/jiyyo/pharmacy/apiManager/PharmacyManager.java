package com.calsafen.jiyyo.pharmacy.apiManager;

import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.pharmacy.MedicineBillItemModel;
import com.calsafen.jiyyo.pharmacyoffline.VMPharmacy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request reports its outcome through EventBus, not a return value. Every error path posts an
 * Event with -1 and a message, and each success posts its own event code.
 */
public class PharmacyManager extends InternetUtils {

    private Gson gson;

    public interface OnPharmacyEventListener {
        void OnCancelListener(String message);

        void OnSuccessListener();
    }

    public void savePharmacyBill(final Context context, String patientName, String patientUid, ArrayList<MedicineBillItemModel> mBillItems,
                                 String doctorUid, String patientUId, String prescriptionId, String userId) throws JSONException, java.io.UnsupportedEncodingException {

        // The returned flag is ignored here, so the bill is still stored offline or posted when no
        // connection is reported; only the methods that return early on it skip the request.
        isInternetNotAvailable(context);

        gson = new Gson();
        JSONObject params = new JSONObject();
        params.put("doctorId", doctorUid);
        params.put("doctorName", DoctorPrefs.getString(context, "NAME"));
        params.put("patientId", patientUId);
        params.put("prescriptionId", prescriptionId);
        params.put("userId", userId);
        params.put("status", "Unpaid");

        Log.e("requestParams", params.toString());

        // Offline and online payloads differ. Offline, billItems is a JSON string and the bill
        // also gets patientName, patientUid, a generated id and pharmacyBillGenerated. Online,
        // billItems is a nested array and none of those four keys are sent.
        if (AppUtils.isOfflineMode(context)) {
            // Offline: the bill is stored locally instead of being sent to the server
            String billItem = gson.toJson(mBillItems, new TypeToken<ArrayList<MedicineBillItemModel>>() {
            }.getType());
            // Parsing the serialized list back into a JSONArray makes it a JSON value rather than
            // a string. If parsing fails, the JSONException escapes this method instead of being
            // posted as an error event.
            JSONArray jArray = new JSONArray(billItem);
            String billItems = jArray.toString();
            params.put("billItems", billItems);
            params.put("patientName", patientName);
            params.put("patientUid", patientUid);
            params.put("id", AppUtils.generateShortId());
            params.put("pharmacyBillGenerated", true);
            new VMPharmacy(context, "").insertPharmacyBill(params, 1, true, false);
        } else {
            String billItem = gson.toJson(mBillItems, new TypeToken<ArrayList<MedicineBillItemModel>>() {
            }.getType());
            JSONArray jArray = new JSONArray(billItem);
            params.put("billItems", jArray);

            StringEntity entity = new StringEntity(params.toString());

            ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/inventory/addBill"), entity, new AsyncHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // An error event is posted for every failure, whether or not it carries a body.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                    }
                    EventBus.getDefault().post(
                        new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                    );
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);

                        try {
                            JSONObject resObject = new JSONObject(response);
                            // A response without a boolean "success" throws here and is reported
                            // through the catch block as the generic error.
                            if (resObject.getBoolean("success")) {

                                // The new bill id is read from the first payload element. An empty
                                // payload or a missing id throws JSONException, which ends in the
                                // generic error event rather than a success.
                                String billId = resObject.getJSONArray("payload").getJSONObject(0).getString("id");

                                EventBus.getDefault().post(
                                    new Event(54157, billId)
                                );
                            } else EventBus.getDefault().post(
                                new Event(-1, resObject.getString("message"))
                            );
                        } catch (JSONException e) {
                            AppUtils.reportError(e, context, null);
                            EventBus.getDefault().post(
                                new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                            );
                        }
                    }
                }
            });
        }
    }

    public void editPharmacyBill(final Context context, List mBillItems, String billId, String patientUid) throws JSONException, java.io.UnsupportedEncodingException {

        // There is no offline branch, so an edit is always posted to the server, whatever this
        // check returns.
        isInternetNotAvailable(context);

        gson = new Gson();
        JSONObject params = new JSONObject();
        params.put("id", billId);
        // doctorId and userId are both filled from the stored USERID, not from arguments.
        params.put("doctorId", DoctorPrefs.getString(context, "USERID"));
        params.put("doctorName", DoctorPrefs.getString(context, "NAME"));
        params.put("patientId", patientUid);
        params.put("userId", DoctorPrefs.getString(context, "USERID"));
        params.put("status", "Unpaid");
        // The raw List is serialized with the ArrayList<MedicineBillItemModel> type, so its
        // elements are expected to be MedicineBillItemModel instances.
        String billItem = gson.toJson(mBillItems, new TypeToken<ArrayList<MedicineBillItemModel>>() {
        }.getType());
        JSONArray jArray = new JSONArray(billItem);
        params.put("billItems", jArray);


        Log.e("requestParams", params.toString());
        StringEntity entity = new StringEntity(params.toString());

        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/inventory/editBill"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(
                    new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                );
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);

                    try {
                        JSONObject resObject = new JSONObject(response);
                        if (resObject.getBoolean("success")) {

                            EventBus.getDefault().post(
                                new Event(677121, "")
                            );

                        } else EventBus.getDefault().post(
                            new Event(-1, resObject.getString("message"))
                        );
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(
                            new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                        );
                    }
                }
            }
        });
    }

    public void viewPharmacyBill(final Context context, String billId) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        // The request body is empty; userId and the bill id travel only in the query string.
        StringEntity entity = new StringEntity("");

        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/inventory/viewBill?" +
            "userId=" + DoctorPrefs.getString(context, "USERID") +
            "&id=" + billId), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(
                    new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                );
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject resObject = new JSONObject(response);
                        if (resObject.getBoolean("success")) {

                            // The whole raw response is posted, so subscribers parse the bill
                            // themselves.
                            EventBus.getDefault().post(
                                new Event(65511, response)
                            );

                        } else EventBus.getDefault().post(
                            new Event(-1, resObject.getString("message"))
                        );

                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(
                            new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                        );
                    }
                }
            }
        });
    }

    public void dispenseMedicineForFree(final Context context, String billId) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        StringEntity entity = new StringEntity("");

        // A free dispense is recorded as a paid bill with amount 0, payment mode "none" and
        // isFreeMed=true.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/inventory/markBillAsPaid?" +
            "billId=" + billId +
            "&paidAmount=" + 0 +
            "&paymentMode=" + "none" +
            "&isFreeMed=" + true
        ), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(
                    new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                );
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject resObject = new JSONObject(response);
                        if (resObject.getBoolean("success")) {

                            EventBus.getDefault().post(
                                new Event(65512, response)
                            );

                        } else EventBus.getDefault().post(
                            new Event(-1, resObject.getString("message"))
                        );

                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(
                            new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                        );
                    }
                }
            }
        });
    }

    public void deleteBill(final Context context, String billId, final OnPharmacyEventListener listener) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        StringEntity entity = new StringEntity("");

        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/inventory/deleteBill?" +
            "userId=" + DoctorPrefs.getString(context, "USERID") +
            "&id=" + billId), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(
                    new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                );
                if (listener != null) listener.OnCancelListener("Something went wrong. Please try again. If problem persists please contact us info@clinic.example");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);

                    try {
                        JSONObject resObject = new JSONObject(response);
                        if (resObject.getBoolean("success")) {

                            // The listener is called before the event is posted, and only when it
                            // is non-null.
                            if (listener != null) listener.OnSuccessListener();

                            EventBus.getDefault().post(
                                new Event(56484, response)
                            );

                        } else {

                            // The message is read once for the listener and once for the event. If
                            // it is missing, the listener has already been skipped and the catch
                            // block posts the generic error.
                            if (listener != null) listener.OnCancelListener(resObject.getString("message"));

                            EventBus.getDefault().post(
                                new Event(-1, resObject.getString("message"))
                            );
                        }
                    } catch (JSONException e) {
                        // On a parse error the listener gets the cancel callback, and, unlike the other
                        // methods, the error is not passed to AppUtils.reportError.
                        if (listener != null) listener.OnCancelListener("Something went wrong. Please try again. If problem persists please contact us info@clinic.example");
                        EventBus.getDefault().post(
                            new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                        );
                    }
                }
            }
        });
    }

    public void getAllPharmacyBillsForProvider(final Context context, String userId, int pageNumber, int maxResult,
                                               boolean firstIteration, String lastRecordTimestamp) throws JSONException, java.io.UnsupportedEncodingException {


        if (isInternetNotAvailable(context)) return;

        JSONObject params = new JSONObject();
        params.put("userId", userId);

        StringEntity entity = new StringEntity(params.toString());

        String url;
        // lastRecordTimestamp is appended only when it is non-null and non-empty; otherwise only
        // pageNumber and maxResults select the page.
        if (lastRecordTimestamp != null && !lastRecordTimestamp.isEmpty()) {
            url = ApiUrls.buildUrl(context, "/jws/inventory/getAllBillsByPage?" +
                "userId=" + userId +
                "&pageNumber=" + pageNumber +
                "&maxResults=" + maxResult + "&lastRecordTimestamp=" + lastRecordTimestamp);
        } else {
            url = ApiUrls.buildUrl(context, "/jws/inventory/getAllBillsByPage?" +
                "userId=" + userId +
                "&pageNumber=" + pageNumber +
                "&maxResults=" + maxResult);
        }

        // The userId is sent both in the query string and in the JSON entity passed to this GET
        // call.
        ApiClient.get(context, url, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(
                    new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                );
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject resObject = new JSONObject(response);
                        if (resObject.getBoolean("success")) {

                            // totalRecords is read before checking firstIteration, so a response
                            // without it fails even on later pages.
                            int count = resObject.getInt("totalRecords");

                            // The first iteration only reports the total count; later pages are stored locally
                            if (!firstIteration) {
                                // Bills sit in the first element of payload, which is itself an
                                // array.
                                JSONArray jsonArray = resObject.getJSONArray("payload").getJSONArray(0);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // A new VMPharmacy is created for each bill. Every stored page
                                    // runs this loop once per record, so a page of 20 bills means
                                    // 20 inserts.
                                    new VMPharmacy(context, "").insertPharmacyBill(jsonObject, 2, false, false);
                                }
                            }

                            // A first iteration posts the total count as a string, for example
                            // "57". Later iterations post an empty-string event once the page has
                            // been inserted.
                            if (firstIteration) {
                                EventBus.getDefault().post(
                                    new Event(4569, String.valueOf(count))
                                );
                            } else {
                                EventBus.getDefault().post(
                                    new Event(15479, "")
                                );
                            }
                        } else
                            EventBus.getDefault().post(
                                new Event(-1, resObject.getString("message"))
                            );
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(
                            new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                        );
                    }
                }
            }
        });
    }

    public void getAllBills(final Context context, String userId, String patientId) throws JSONException, java.io.UnsupportedEncodingException {


        if (isInternetNotAvailable(context)) return;

        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("patientId", patientId);

        StringEntity entity = new StringEntity(params.toString());
        // userId and patientId are sent both in the query string and in the JSON body.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/inventory/viewBills?userId=" + userId + "&patientId=" + patientId), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(
                    new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                );
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject resObject = new JSONObject(response);
                        if (resObject.getBoolean("success")) {

                            // Only the first payload element is forwarded, as a JSON array string.
                            JSONArray jsonArray = resObject.getJSONArray("payload").getJSONArray(0);

                            EventBus.getDefault().post(
                                new Event(58487, jsonArray.toString())
                            );

                        } else EventBus.getDefault().post(
                            new Event(-1, resObject.getString("message"))
                        );

                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(
                            new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example")
                        );
                    }
                }
            }
        });
    }
}
