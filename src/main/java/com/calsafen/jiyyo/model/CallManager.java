package com.calsafen.jiyyo.model;

import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.care_provider.model.RemoteTransactionModel;
import com.calsafen.jiyyo.care_provider.pojo_class.CallLogsDataModel;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network calls for video call logs and remote OPD transactions. Every request goes through
 * isInternetNotAvailable first. A successful list response refills one of the public lists below
 * before EventBus.getDefault().post is called with an Event, so readers should take the list only
 * after that call.
 */
public class CallManager extends InternetUtils {
    private static final String TAG = "CallManager";
    Context mContext;
    /**
     * Each list field is replaced with a new ArrayList on every refill, never cleared in place.
     * Anyone holding the old reference keeps the old contents and has to read the field again.
     */
    public ArrayList<CallLogsDataModel> callLogsDataModelArrayList = new ArrayList<>();
    public ArrayList<RemoteTransactionModel> remoteLogsDataModelArrayList = new ArrayList<>();
    public ArrayList<RemoteTransactionModel> remoteLogsDataModelArrayListPaid = new ArrayList<>();
    /**
     * This is shared by every GET method and reassigned on each call. The response callbacks read
     * the field, not a local copy, so it must be set before the request is sent.
     */
    private Gson gson;

    /**
     * Builds one JSON body from the arguments and posts it. The body carries no groupId key.
     * org.json drops a key whose value is null, so null arguments are left out of the body rather
     * than sent as JSON null.
     */
    public void saveVideoCallRecord(final Context context, String callerName, String receiverName, String callerId, String receiverId,
                                    String referralRecordId, String recordId, String doctorIdn, String selectedPatientId, String patientRecordId, long callDuration, String callEndReason,
                                    String exception, String recordingVideoFileUrl, String callStartDate, String callEndDate, String imageUrlCaller, String imageUrlReciever,
                                    String callType, String callEndStatus, String remoteOpdTxnId, String currentLocation, String recordName, String recordType, String groupId) throws JSONException, java.io.UnsupportedEncodingException {
        // With no connection the method returns at once. No request is made and no Event is
        // created, so the caller gets no signal at all.
        if (isInternetNotAvailable(context))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("callerName", callerName);
        jsonObject.put("receiverName", receiverName);
        jsonObject.put("callerId", callerId);
        jsonObject.put("receiverId", receiverId);
        jsonObject.put("referralRecordId", referralRecordId);
        jsonObject.put("recordId", recordId);
        jsonObject.put("doctorIdn", doctorIdn);
        jsonObject.put("selectedPatientId", selectedPatientId);
        jsonObject.put("patientRecordId", patientRecordId);
        jsonObject.put("callDuration", callDuration);
        jsonObject.put("callEndReason", callEndReason);
        jsonObject.put("exception", exception);
        jsonObject.put("recordingVideoFileUrl", recordingVideoFileUrl);
        jsonObject.put("callStartDate", callStartDate);
        jsonObject.put("callEndDate", callEndDate);
        jsonObject.put("imageUrlCaller", imageUrlCaller);
        jsonObject.put("imageUrlReciever", imageUrlReciever);
        jsonObject.put("callType", callType);
        jsonObject.put("callEndStatus", callEndStatus);
        jsonObject.put("remoteOpdTxnId", remoteOpdTxnId);
        jsonObject.put("currentLocation", currentLocation);
        jsonObject.put("recordName", recordName);
        jsonObject.put("recordType", recordType);
        jsonObject.put("callerType", callType);
        StringEntity loginEntity = new StringEntity(jsonObject.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/videoCallingLog/saveRecord?userId=" + DoctorPrefs.getString(context, "USERID")), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The error Event is posted for every failure, also one with no body, such as a
                // timeout or refused connection.
                if (responseBody != null) {
                    // This decodes with the platform default charset, which is UTF-8 on Android.
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getBoolean throws when "success" is missing or not a boolean; the catch
                        // below only logs that. When "success" is false nothing happens, so
                        // success is the only outcome that produces an Event.
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(78126, "Record Saved successfully"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Fetches every call log into callLogsDataModelArrayList. getCallLogsByTxnid and getCallLogs
     * fill the same list, so the last response to arrive wins.
     */
    public void getAllUsersCallLogs(final Context context) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity loginEntity = new StringEntity("");
        ApiClient.addHeader("Content-Type", "application/json");
        // This must run before ApiClient.get, because the callback parses with whatever the field
        // holds when the response arrives.
        gson = new GsonBuilder().create();
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/videoCallingLog/getAllRecords"), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray payload = jsonObject.getJSONArray("payload");
                            // The payload is expected to be an array whose first element is itself
                            // the array of records. An empty payload makes getJSONArray(0) throw.
                            // The old list is then kept and no Event is created.
                            JSONArray jsonArray = payload.getJSONArray(0);
                            // The list is replaced before parsing. If a record fails to parse part
                            // way, the field keeps a partly filled list and no Event follows.
                            // Readers could then see fewer records than the server sent.
                            callLogsDataModelArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CallLogsDataModel callLogsDataModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), CallLogsDataModel.class);
                                callLogsDataModelArrayList.add(callLogsDataModel);
                            }
                            EventBus.getDefault().post(new Event(78943, "Call Logs"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Loads remote OPD transactions for a user and call status. "Pending", in any letter case,
     * refills remoteLogsDataModelArrayList. Every other value refills
     * remoteLogsDataModelArrayListPaid.
     */
    public void getTransactionData(final Context context, String userId, String callStatus) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity loginEntity = new StringEntity("");
        ApiClient.addHeader("Content-Type", "application/json");
        gson = new GsonBuilder().create();
        // userId and callStatus are appended to the query without encoding. Values with spaces,
        // '&' or '=' would change the query the server receives.
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/getRecordsByUserIdAndCallStatus?userId=" + userId + "&callStatus=" + callStatus), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/getRecordsByUserIdAndPaidStatus?userId=" + userId + "&callStatus=" + callStatus));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            // callStatus must not be null. It is dereferenced here in the
                            // callback, and the NullPointerException would not be caught by the
                            // JSONException handler.
                            if (callStatus.equalsIgnoreCase("Pending")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("payload").getJSONArray(0);
                                remoteLogsDataModelArrayList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    RemoteTransactionModel callLogsDataModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), RemoteTransactionModel.class);
                                    remoteLogsDataModelArrayList.add(callLogsDataModel);
                                }
                                // The pending branch passes the whole raw response as the Event
                                // text. The paid branch below passes the fixed text "Call Logs"
                                // instead.
                                EventBus.getDefault().post(new Event(74574, response));
                            } else {
                                JSONArray jsonArray = jsonObject.getJSONArray("payload").getJSONArray(0);
                                remoteLogsDataModelArrayListPaid = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    RemoteTransactionModel callLogsDataModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), RemoteTransactionModel.class);
                                    remoteLogsDataModelArrayListPaid.add(callLogsDataModel);
                                }
                                EventBus.getDefault().post(new Event(74576, "Call Logs"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Same split as getTransactionData, keyed on paidStatus: "Pending" in any case fills the
     * pending list, anything else fills the paid list. The request always adds callerType=Patient,
     * and paidStatus must not be null for the same reason as callStatus above.
     */
    public void getTransactionDataWithPatientId(final Context context, String userId, String paidStatus, String patientId) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity loginEntity = new StringEntity("");
        ApiClient.addHeader("Content-Type", "application/json");
        gson = new GsonBuilder().create();
        // None of userId, paidStatus or patientId is URL-encoded, so each must already be valid
        // inside a query string.
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/getRecordsByUserIdAndPaidStatus?userId=" + userId + "&paidStatus=" + paidStatus + "&patientId=" + patientId + "&callerType=" + "Patient"), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/getRecordsByUserIdAndPaidStatus?userId=" + userId + "&paidStatus=" + paidStatus));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            if (paidStatus.equalsIgnoreCase("Pending")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("payload").getJSONArray(0);
                                remoteLogsDataModelArrayList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    RemoteTransactionModel callLogsDataModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), RemoteTransactionModel.class);
                                    remoteLogsDataModelArrayList.add(callLogsDataModel);
                                }
                                EventBus.getDefault().post(new Event(74574, response));
                            } else {
                                JSONArray jsonArray = jsonObject.getJSONArray("payload").getJSONArray(0);
                                remoteLogsDataModelArrayListPaid = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    RemoteTransactionModel callLogsDataModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), RemoteTransactionModel.class);
                                    remoteLogsDataModelArrayListPaid.add(callLogsDataModel);
                                }
                                // Unlike the paid branch of getTransactionData, this passes the
                                // raw response with id 74576. Anything using that id cannot assume
                                // the text is always "Call Logs".
                                EventBus.getDefault().post(new Event(74576, response));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Fills callLogsDataModelArrayList with the logs for one transaction id. It shares that list
     * with getAllUsersCallLogs and getCallLogs and differs only in the Event id, 4551.
     */
    public void getCallLogsByTxnid(final Context context, String remoteOpdTxnId) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity loginEntity = new StringEntity("");
        ApiClient.addHeader("Content-Type", "application/json");
        gson = new GsonBuilder().create();
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/videoCallingLog/getRecordsByRemoteOpdTxnId?remoteOpdTxnId=" + remoteOpdTxnId), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray payload = jsonObject.getJSONArray("payload");
                            JSONArray jsonArray = payload.getJSONArray(0);
                            callLogsDataModelArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CallLogsDataModel callLogsDataModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), CallLogsDataModel.class);
                                callLogsDataModelArrayList.add(callLogsDataModel);
                            }
                            EventBus.getDefault().post(new Event(4551, "Call Logs"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Fills callLogsDataModelArrayList for the stored USERID and the given recordId. The Event id
     * is 78125.
     */
    public void getCallLogs(final Context context, String recordId) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity loginEntity = new StringEntity("");
        ApiClient.addHeader("Content-Type", "application/json");
        gson = new GsonBuilder().create();
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/videoCallingLog/getCallLogsByPatientId?userId=" + DoctorPrefs.getString(context, "USERID") + "&recordId=" + recordId), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray payload = jsonObject.getJSONArray("payload");
                            JSONArray jsonArray = payload.getJSONArray(0);
                            callLogsDataModelArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CallLogsDataModel callLogsDataModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), CallLogsDataModel.class);
                                callLogsDataModelArrayList.add(callLogsDataModel);
                            }
                            EventBus.getDefault().post(new Event(78125, "Call Logs"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Posts call details with recordType fixed to "Opd". Argument order differs from the JSON key
     * order: callMedium comes before callStatus here. Null arguments are dropped from the body
     * rather than sent as null.
     */
    public void updateCallDetails(final Context context, String callMedium, String providerId, String patientId, String callStatus, String action) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("callStatus", callStatus);
        jsonObject.put("callMedium", callMedium);
        jsonObject.put("providerId", providerId);
        jsonObject.put("patientId", patientId);
        jsonObject.put("action", action);
        jsonObject.put("recordType", "Opd");
        StringEntity loginEntity = new StringEntity(jsonObject.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/updateCallDetails"), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(8426, "Record Saved successfully"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    //update referral call details
    public void updateCallDetailsReferral(final Context context, String callStatus, String callMedium, String providerId, String patientId, String videoChannelId) {
        // The whole body sits in a try so that a JSONException from put is rethrown unchanged
        // without a throws clause. Callers can therefore receive a checked exception the signature
        // does not show.
        try {
            if (isInternetNotAvailable(context))
                return;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("callStatus", callStatus);
            jsonObject.put("callMedium", callMedium);
            jsonObject.put("providerId", providerId);
            jsonObject.put("patientId", patientId);
            jsonObject.put("recordType", "Referral");
            jsonObject.put("videoChannelId", videoChannelId);
            // patientId is logged as given. A null value here reaches Log.e before the request is
            // built.
            Log.e("patientId", patientId);
            StringEntity loginEntity = new StringEntity(jsonObject.toString());
            ApiClient.addHeader("Content-Type", "application/json");
            ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/updateCallDetailsReferral"), loginEntity, new AsyncHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        AppUtils.handleErrorResponse(context, response);
                    }
                    EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        Log.e("Check", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {
                                EventBus.getDefault().post(new Event(21567, "Record Saved successfully"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppUtils.logException(context, e);
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            // rethrow never returns, because it always throws. Writing "throw" in front only tells
            // the compiler this branch ends here.
            throw rethrow(throwable);
        }
    }

    /**
     * Posts an outgoing call request with recordType "Opd". The body is built the same way as the
     * other POSTs, so null arguments are omitted.
     */
    public void audioCallPatient(final Context context, String fromNumber, String toNumber, String providerId,  String patientId) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromNumber", fromNumber);
        jsonObject.put("toNumber", toNumber);
        jsonObject.put("providerId", providerId);
        jsonObject.put("patientId",  patientId);
        jsonObject.put("recordType", "Opd");
        StringEntity loginEntity = new StringEntity(jsonObject.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/exotel/call/outgoingCallConnect"), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(12458, "Connecting your call please wait...."));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Something went wrong while contacting patient please contact Medlink"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Posts one remote OPD transaction record. A NaN or infinite consultationFee or
     * walletCreditAmount makes JSONObject.put throw JSONException before any request is made.
     * groupId-style ids and the percentage cuts are sent exactly as given.
     */
    public void saveTransactionData(final Context context, String remoteTxnId, String sourceId, String sourceName,
                                    String providerId, String providerName, double consultationFee, int percentageCutSender, int percentageCutFacilitator, String startTime,
                                    String patientName, String paidStatus, String doctorType, String patientId, String recordType, String callStatus, String consultationType, String callerType,
                                    double walletCreditAmount, String consultantGroupId) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("remoteTxnId", remoteTxnId);
        jsonObject.put("sourceId", sourceId);
        jsonObject.put("sourceName", sourceName);
        jsonObject.put("providerId", providerId);
        jsonObject.put("providerName", providerName);
        jsonObject.put("patientId", patientId);
        jsonObject.put("recordType", recordType);
        jsonObject.put("consultationFee", consultationFee);
        jsonObject.put("doctorType", doctorType);
        // The percentage cuts are ints and are passed through unchanged. For example 20 is sent as
        // the number 20, not 0.2.
        jsonObject.put("percentageCutSender", percentageCutSender);
        jsonObject.put("percentageCutFacilitator", percentageCutFacilitator);
        jsonObject.put("startTime", startTime);
        jsonObject.put("paidStatus", paidStatus);
        jsonObject.put("patientName", patientName);
        jsonObject.put("callStatus", callStatus);
        jsonObject.put("walletCreditAmount", walletCreditAmount);
        jsonObject.put("consultationType", consultationType);
        jsonObject.put("callerType", callerType);
        jsonObject.put("consultantGroupId", consultantGroupId);
        StringEntity loginEntity = new StringEntity(jsonObject.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/saveRecord"), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("ERRORCHECK", "8");
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("ERRORCHECK", "7");
                    Log.e("Check", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(75557, "Record Saved successfully"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Loads all transactions for one patient into remoteLogsDataModelArrayListPaid, with no
     * pending/paid split. It uses Event id 74576 like the paid branches above, so listeners for
     * that id cannot tell which request filled the list.
     */
    public void getSingleRecordTransactionsData(final Context context, String patientId) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity loginEntity = new StringEntity("");
        ApiClient.addHeader("Content-Type", "application/json");
        gson = new GsonBuilder().create();
        // patientId is appended without URL encoding.
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/getRecordsByPatientId?patientId=" + patientId), loginEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
                EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@clinic.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("Check", ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/getRecordsByPatientId?patientId=" + patientId));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray payload = jsonObject.getJSONArray("payload");
                            JSONArray jsonArray = payload.getJSONArray(0);
                            // This overwrites the same paid list that getTransactionData and
                            // getTransactionDataWithPatientId fill, so whichever response arrives
                            // last decides its contents.
                            remoteLogsDataModelArrayListPaid = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                RemoteTransactionModel remoteTransactionModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), RemoteTransactionModel.class);
                                remoteLogsDataModelArrayListPaid.add(remoteTransactionModel);
                            }
                            EventBus.getDefault().post(new Event(74576, "Call Logs"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);
                    }
                }
            }
        });
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked, so any
        // Throwable, checked or not, leaves this method as itself. No wrapper is added.
        throw (T) t;
    }

}
