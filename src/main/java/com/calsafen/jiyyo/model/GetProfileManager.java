package com.calsafen.jiyyo.model;

import android.content.Context;
import android.util.Log;

import com.DaldaNia.VMPatient;
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity;
import com.calsafen.jiyyo.care_provider.bean.PaymentSuccessResponse;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.EmptyEntry;
import com.calsafen.jiyyo.model.bean.EmptyRecord;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.utility.ProviderApi;
import com.calsafen.jiyyo.utility.RetrofitFactory;
import com.calsafen.jiyyo.views.App;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import com.loopj.android.http.AsyncHttpResponseHandler;

import com.network.Callback;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method sends one request and returns at once; the outcome arrives later as an
 * EventBus Event. The Event carries a code, a message and, for some calls, the raw response.
 * Subscribers route on the code, so changing a code changes who reacts. Most methods stay silent
 * when offline, and most error paths post -1 with a generic message.
 */
public class GetProfileManager extends InternetUtils {
    private static final String TAG = "GetProfileManager";
    HashMap<String, Boolean> statusrt = new HashMap<>();
    private Gson gson;

    public void addComment(Context context, String recordId, String name, String comment, String status, ArrayList<CommentBean> commentBeanList) throws JSONException, java.io.UnsupportedEncodingException {
        // When offline, the method returns at once with no request and no event, so callers get no
        // signal through EventBus.
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", recordId);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        JSONArray referralComments = new JSONArray();
        // A null or empty list still sends exactly one nested comment, built from the arguments
        // and the stored idn. That fallback entry carries no attachments key.
        if (commentBeanList != null && commentBeanList.size() > 0) {
            for (int i = 0; i < commentBeanList.size(); i++) {
                JSONObject commentsJsonObject = new JSONObject();
                JSONArray attachArray = new JSONArray();
                commentsJsonObject.put("idn", commentBeanList.get(i).getIdn());
                commentsJsonObject.put("name", commentBeanList.get(i).getName());
                commentsJsonObject.put("status", commentBeanList.get(i).getStatus());
                // A blank bean comment is sent as an empty string rather than omitted, so the key
                // is always present.
                if (!AppUtils.isBlank(commentBeanList.get(i).getComment())) {
                    commentsJsonObject.put("comment", commentBeanList.get(i).getComment());
                } else {
                    commentsJsonObject.put("comment", "");
                }
                for (int j = 0; commentBeanList.get(i).getAttachments() != null && j < commentBeanList.get(i).getAttachments().size(); j++) {
                    if (commentBeanList.get(i).getAttachments() != null) {
                        if (!"".equals(commentBeanList.get(i).getAttachments().get(j).getPath())) {
                            JSONObject attachJsonObject = new JSONObject();
                            attachJsonObject.put("name", name);
                            attachJsonObject.put("documentTags", name);
                            attachJsonObject.put("localFileId", commentBeanList.get(i).getAttachments().get(j).getLocalFileId());
                            attachJsonObject.put("filePath", commentBeanList.get(i).getAttachments().get(j).getPath());
                            attachArray.put(j, attachJsonObject);
                        }
                    }
                }
                commentsJsonObject.put("attachments", attachArray);
                referralComments.put(i, commentsJsonObject);
            }
        } else {
            JSONObject commentsJsonObject = new JSONObject();
            commentsJsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
            commentsJsonObject.put("name", name);
            commentsJsonObject.put("status", status);
            commentsJsonObject.put("comment", comment);
            referralComments.put(0, commentsJsonObject);
        }
        jsonObject.put("referralComments", referralComments);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/addReferralComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A success callback with a null body posts nothing.
                if (responseBody != null) {
                    // new String(byte[]) decodes with the platform default charset, which is UTF-8
                    // on Android.
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        // getBoolean throws if success is missing or is not a boolean. That lands
                        // in the catch below and posts the generic error.
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            // Code 1005 is shared with editComment, so subscribers cannot tell an
                            // add from an edit by code alone.
                            EventBus.getDefault().post(new Event(1005, "Comment added successfully."));
                        } else {
                            // A success flag of false is reported with this fixed prompt, not with
                            // the server's own message.
                            EventBus.getDefault().post(new Event(-1, "Please enter comment details."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure is announced only when a body came back. A failure with a null body
                // ends without any event, so subscribers hear nothing.
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Adds an OPD comment as a flat body with one attachments array. Attachments with an empty
     * path are left out.
     */
    public void addCommentOPD(Context context, String recordId, String patientId, String comment, String status, String name, CommentBean commentBeanList) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", recordId);
        // The patientId argument is sent under recordId. The patientId key is filled from the
        // stored SELECTED_PATIENT_ID below.
        jsonObject.put("recordId", patientId);
        jsonObject.put("comment", comment);
        jsonObject.put("status", status);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("groupId", DoctorPrefs.getString(context, "USERNAME"));
        jsonObject.put("patientId", DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"));
        JSONArray attachArray = new JSONArray();
        if (commentBeanList != null && commentBeanList.getAttachments() != null) {
            for (int j = 0; j < commentBeanList.getAttachments().size(); j++) {
                if (!"".equals(commentBeanList.getAttachments().get(j).getPath())) {
                    JSONObject attachJsonObject = new JSONObject();
                    if (!"".equals(commentBeanList.getAttachments().get(j).getName())) {
                        attachJsonObject.put("name", commentBeanList.getAttachments().get(j).getName());
                    } else
                        attachJsonObject.put("name", "Report_" + j);
                    attachJsonObject.put("filePath", commentBeanList.getAttachments().get(j).getPath());
                    // Each attachment keeps its list index. org.json pads skipped indexes with
                    // null, so an entry skipped for an empty path that is followed by a kept one
                    // leaves a null at its index.
                    attachArray.put(j, attachJsonObject);
                }
            }
        }
        jsonObject.put("attachments", attachArray);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            // Code 1009 is also posted by both addCommentReport overloads,
                            // addCommentReportPatientApp and editCommentOPD, which attach the raw
                            // response. This is the only 1009 sent without it.
                            EventBus.getDefault().post(new Event(1009, "Comment has been added."));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment information."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * This list overload posts nested comments to opd/addComments. Success posts 1009 with the raw
     * response attached.
     */
    public void addCommentReport(Context context, String id, String recordId, ArrayList<CommentBean> commentBeanList, String comment) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        // Both recordId and id carry the id argument; the recordId argument is sent as patientId a
        // few lines below.
        jsonObject.put("recordId", id);
        jsonObject.put("id", id);
        jsonObject.put("comment", comment);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("groupId", DoctorPrefs.getString(context, "USERNAME"));
        jsonObject.put("patientId", recordId);
        JSONArray referralComments = new JSONArray();
        if (commentBeanList != null && commentBeanList.size() > 0) {
            for (int i = 0; i < commentBeanList.size(); i++) {
                JSONObject commentsJsonObject = new JSONObject();
                JSONArray attachArray = new JSONArray();
                commentsJsonObject.put("idn", commentBeanList.get(i).getIdn());
                commentsJsonObject.put("name", commentBeanList.get(i).getName());
                commentsJsonObject.put("status", commentBeanList.get(i).getStatus());
                if (!AppUtils.isBlank(commentBeanList.get(i).getComment())) {
                    commentsJsonObject.put("comment", commentBeanList.get(i).getComment());
                } else {
                    commentsJsonObject.put("comment", "");
                }
                for (int j = 0; commentBeanList.get(i).getAttachments() != null && j < commentBeanList.get(i).getAttachments().size(); j++) {
                    if (commentBeanList.get(i).getAttachments() != null) {
                        if (!"".equals(commentBeanList.get(i).getAttachments().get(j).getPath())) {
                            JSONObject attachJsonObject = new JSONObject();
                            attachJsonObject.put("name", comment);
                            attachJsonObject.put("documentTags", comment);
                            attachJsonObject.put("filePath", commentBeanList.get(i).getAttachments().get(j).getPath());
                            attachArray.put(j, attachJsonObject);
                        }
                    }
                }
                commentsJsonObject.put("attachments", attachArray);
                referralComments.put(i, commentsJsonObject);
            }
        } else {
            // The fallback entry reuses comment as its name and sends an empty status, because
            // this method takes no name or status.
            JSONObject commentsJsonObject = new JSONObject();
            commentsJsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
            commentsJsonObject.put("name", comment);
            commentsJsonObject.put("status", "");
            commentsJsonObject.put("comment", comment);
            referralComments.put(0, commentsJsonObject);
        }
        jsonObject.put("comments", referralComments);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        // Only the endpoint differs from addCommentReportPatientApp; the body and events are the
        // same.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addComments"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1009, "Record added successfully.", response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment information."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    public void addCommentReportPatientApp(Context context, String id, String recordId, ArrayList<CommentBean> commentBeanList, String comment) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        // As in addCommentReport, id fills both recordId and id, and the recordId argument becomes
        // patientId.
        jsonObject.put("recordId", id);
        jsonObject.put("id", id);
        jsonObject.put("comment", comment);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("groupId", DoctorPrefs.getString(context, "USERNAME"));
        jsonObject.put("patientId", recordId);
        JSONArray referralComments = new JSONArray();
        if (commentBeanList != null && commentBeanList.size() > 0) {
            for (int i = 0; i < commentBeanList.size(); i++) {
                JSONObject commentsJsonObject = new JSONObject();
                JSONArray attachArray = new JSONArray();
                commentsJsonObject.put("idn", commentBeanList.get(i).getIdn());
                commentsJsonObject.put("name", commentBeanList.get(i).getName());
                commentsJsonObject.put("status", commentBeanList.get(i).getStatus());
                if (!AppUtils.isBlank(commentBeanList.get(i).getComment())) {
                    commentsJsonObject.put("comment", commentBeanList.get(i).getComment());
                } else {
                    commentsJsonObject.put("comment", "");
                }
                for (int j = 0; commentBeanList.get(i).getAttachments() != null && j < commentBeanList.get(i).getAttachments().size(); j++) {
                    if (commentBeanList.get(i).getAttachments() != null) {
                        if (!"".equals(commentBeanList.get(i).getAttachments().get(j).getPath())) {
                            JSONObject attachJsonObject = new JSONObject();
                            attachJsonObject.put("name", comment);
                            attachJsonObject.put("documentTags", comment);
                            attachJsonObject.put("filePath", commentBeanList.get(i).getAttachments().get(j).getPath());
                            attachArray.put(j, attachJsonObject);
                        }
                    }
                }
                commentsJsonObject.put("attachments", attachArray);
                referralComments.put(i, commentsJsonObject);
            }
        } else {
            JSONObject commentsJsonObject = new JSONObject();
            commentsJsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
            commentsJsonObject.put("name", comment);
            commentsJsonObject.put("status", "");
            commentsJsonObject.put("comment", comment);
            referralComments.put(0, commentsJsonObject);
        }
        jsonObject.put("comments", referralComments);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        // The same body as the list overload of addCommentReport; only the endpoint differs.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addCommentsPatientApp"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    Log.e("hellovheck", response);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1009, "Record added successfully.", response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment information."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Links a doctor to the patient record over async-http. Success posts 2056, and a refusal
     * shows the server's message.
     */
    public void addDoctorWithPatient(Context context, String id, String doctorIdn) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("doctorIdn", doctorIdn);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addDoctorToPatient"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(2056, "Doctor added successfully"));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Links a doctor to the patient record through Retrofit, with connectionReason set. Success
     * posts 2056, the same as addDoctorWithPatient.
     */
    public void addDoctorWithPatientNew(Context context, String id, String doctorIdn) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("doctorIdn", doctorIdn);
        // connectionReason is fixed to "eConsult" here and in addDoctortoPatient;
        // addDoctorWithPatient sends none.
        jsonObject.put("connectionReason", "eConsult");
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        // This variant goes through Retrofit. Gson maps the JSON built above onto AddPatient, so
        // only keys matching that class's fields reach the request, and Gson drops the rest.
        RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class)
                .addDoctorToPatient(new Gson().fromJson(String.valueOf(jsonObject), AddPatient.class))
                .enqueue(new Callback<PaymentSuccessResponse>() {
                             @Override
                             public void onFailure(Call<PaymentSuccessResponse> call, Throwable t) {
                                 // Transport failures are left to the base Callback; nothing in
                                 // this class posts an event for them.
                                 super.onFailure(call, t);

                             }

                             @Override
                             public void onResponse(Call<PaymentSuccessResponse> call, Response<PaymentSuccessResponse> response) {
                                 if (response.isSuccessful()) {
                                     // This uses the same code, 2056, as addDoctorWithPatient, so
                                     // subscribers handle both paths alike.
                                     EventBus.getDefault().post(new Event(2056, "Doctor added successfully"));
                                 } else {
                                     try {
                                         // The first entry of the body's message list is shown.
                                         // Any exception while reading it is reported, for example
                                         // a null body or an empty list, and then no event is
                                         // posted at all.
                                         EventBus.getDefault().post(new Event(-1, (String) response.body().getMessage().get(0)));
                                     } catch (Exception e) {
                                         AppUtils.reportError(e, context, null);
                                     }
                                 }
                             }
                         }
                );
    }

    /**
     * Links a doctor found by code to the patient record. Success posts 5794.
     */
    public void addDoctortoPatient(Context context, String id, String doctorIdn) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("connectionReason", "eConsult");
        // The doctorIdn argument is sent under doctorCode. Success posts 5794, not the 2056 used
        // by the other add-doctor methods.
        jsonObject.put("doctorCode", doctorIdn);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addDoctorToPatientByDoctorCode"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(5794, "Doctor added successfully"));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Marks a record as revisited by posting a comment with revisit set to true. Success posts
     * 1119 with the raw response.
     */
    public void addPatientRevisit(Context context, String recordId, String comment, String patientId) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            // When offline, this method records the revisit locally through VMPatient and returns,
            // so no request is sent and no event is posted. Online, the same revisit goes to the
            // server instead.
            new VMPatient(context, "").incrementRevisitFlag(recordId, patientId, true, false);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("recordId", recordId);
        jsonObject.put("comment", comment);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("groupId", DoctorPrefs.getString(context, "USERNAME"));
        // org.json removes a key when put is given null, so this line leaves the body with no
        // patientId entry at all rather than a JSON null.
        jsonObject.put("patientId", null);
        jsonObject.put("revisit", true);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1119, "Record added successfully.", response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment information."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Changes the connection status of record id. Success posts 1011, and a refusal shows a fixed
     * prompt.
     */
    public void changeConnectionStatus(Context context, String id, String doctorIdn) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        // The doctorIdn argument carries the new connection status. The doctorIdn key gets the
        // stored idn, the same value that is sent as idn.
        jsonObject.put("doctorIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("connectionStatus", doctorIdn);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/changeConnectionStatus"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1011, "Status has been changed."));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment details."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Deletes bank account info by id. Success posts 21215, and errors post 52110.
     */
    public void deleteBankInfo(Context context, String id) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/payment/deleteBankAccountInfo"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject returnVal = new JSONObject(response);
                        boolean status = returnVal.getBoolean("success");
                        if (status) {
                            // The bank calls use their own codes: 21213 for save, 21214 for update
                            // and 21215 for delete, with 52110 for most errors. Delete posts an
                            // empty message on success.
                            EventBus.getDefault().post(new Event(21215, ""));
                        } else {
                            // A server refusal, a parse error and a transport failure all post
                            // 52110 here; only the text differs.
                            EventBus.getDefault().post(new Event(52110, returnVal.getString("message")));
                        }
                    } catch (JSONException e) {
                        // The stack trace is printed and the exception is also reported, before
                        // the error event is posted.
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Unlike most methods, this failure path does not call reportApiError; the body is
                // read but only the generic event goes out.
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Deletes a referral comment. Success and refusal both show the server's message, with 6002 or
     * -1.
     */
    public void deleteReferralComment(Context context, String fromIdn, String toIdn, String id) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        // The application context must be the App subclass, or this cast throws ClassCastException
        // before any request is built. lat and lon come from its default coordinates.
        App appInstance = (App) context.getApplicationContext();
        JSONObject jsonParam = new JSONObject();
        // These three fixed strings go with every referral request built in this style, alongside
        // the coordinates.
        jsonParam.put("deviceId", "YOUR_DEVICE_ID");
        jsonParam.put("appId", "YOUR_APP_ID");
        jsonParam.put("sessionId", "12345");
        jsonParam.put("lat", appInstance.defaultLatitude);
        jsonParam.put("lon", appInstance.defaultLongitude);
        jsonParam.put("fromIdn", fromIdn);
        // toIdn is sent under the key patientId.
        jsonParam.put("patientId", toIdn);
        jsonParam.put("id", id);
        StringEntity jsEntity = new StringEntity(jsonParam.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/deleteReferralComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            // On success the server's message is shown as it is. A response
                            // without a message key throws, and the generic error is posted
                            // instead.
                            EventBus.getDefault().post(new Event(6002, data.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Edits a referral comment. With beans, the nested entry comes from them; with a null or empty
     * list, it is rebuilt from name, status and comment. The top-level comment and status are sent
     * in both cases. Success posts 1005, the same code as addComment.
     */
    public void editComment(Context context, String id, String recordId, String name, String comment, String status, ArrayList<CommentBean> commentBeanList) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("recordId", recordId);
        jsonObject.put("comment", comment);
        jsonObject.put("status", status);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("groupId", DoctorPrefs.getString(context, "USERNAME"));
        JSONArray referralComments = new JSONArray();
        JSONObject commentsJsonObject = new JSONObject();
        if (commentBeanList != null && commentBeanList.size() > 0) {
            JSONObject commentsJsonObjectInner = null;
            if (commentBeanList.size() > 0) {
                commentsJsonObjectInner = new JSONObject();
                JSONArray attachArray = new JSONArray();
                // Only the first bean supplies idn, name, status and comment. Later beans
                // contribute attachments only.
                commentsJsonObjectInner.put("idn", commentBeanList.get(0).getIdn());
                commentsJsonObjectInner.put("name", commentBeanList.get(0).getName());
                commentsJsonObjectInner.put("status", commentBeanList.get(0).getStatus());
                commentsJsonObjectInner.put("comment", commentBeanList.get(0).getComment());
                for (int i = 0; i < commentBeanList.size(); i++) {
                    if (commentBeanList.get(i).getAttachments() != null && commentBeanList.get(i).getAttachments().size() > 0) {
                        // Each bean contributes at most its first attachment. A bean with a null
                        // or empty attachment list contributes none.
                        if (!"".equals(commentBeanList.get(i).getAttachments().get(0).getPath())) {
                            JSONObject attachJsonObject = new JSONObject();
                            if (!"".equals(commentBeanList.get(i).getAttachments().get(0).getName())) {
                                attachJsonObject.put("name", commentBeanList.get(i).getAttachments().get(0).getName());
                            } else
                                attachJsonObject.put("name", "Report_1");
                            attachJsonObject.put("filePath", commentBeanList.get(i).getAttachments().get(0).getPath());
                            attachArray.put(i, attachJsonObject);
                        }
                    }
                }
                commentsJsonObjectInner.put("attachments", attachArray);
                referralComments.put(0, commentsJsonObjectInner);
            }
        } else {
            commentsJsonObject = new JSONObject();
            JSONArray attachArray = new JSONArray();
            commentsJsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
            commentsJsonObject.put("name", name);
            commentsJsonObject.put("status", status);
            commentsJsonObject.put("comment", comment);
            referralComments.put(0, commentsJsonObject);
        }
        jsonObject.put("referralComments", referralComments);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/editComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1005, "Comment has been Saved."));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment details."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Edits an OPD comment with the same body shape as addCommentOPD, posted to opd/editComment.
     * Success posts 1009 with the raw response.
     */
    public void editCommentOPD(Context context, String id, String recordId, String comment, String status, CommentBean commentBeanList) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("recordId", recordId);
        jsonObject.put("comment", comment);
        jsonObject.put("status", status);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("groupId", DoctorPrefs.getString(context, "USERNAME"));
        jsonObject.put("patientId", DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"));
        JSONArray attachArray = new JSONArray();
        if (commentBeanList != null && commentBeanList.getAttachments() != null) {
            for (int j = 0; j < commentBeanList.getAttachments().size(); j++) {
                if (!"".equals(commentBeanList.getAttachments().get(j).getPath())) {
                    JSONObject attachJsonObject = new JSONObject();
                    if (!"".equals(commentBeanList.getAttachments().get(j).getName())) {
                        attachJsonObject.put("name", commentBeanList.getAttachments().get(j).getName());
                    } else
                        attachJsonObject.put("name", "File" + j);
                    attachJsonObject.put("filePath", commentBeanList.getAttachments().get(j).getPath());
                    // The same index rule as addCommentOPD applies: a skipped entry that is
                    // followed by a kept one leaves a null at its position.
                    attachArray.put(j, attachJsonObject);
                }
            }
        }
        jsonObject.put("attachments", attachArray);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/editComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1009, "Record updated successfully", response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment information."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Edits a referral comment. Success posts 6003 with the server's message.
     */
    public void editReferralComment(Context context, String fromIdn, String toIdn, String id, String comment) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        App appInstance = (App) context.getApplicationContext();
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("deviceId", "YOUR_DEVICE_ID");
        jsonParam.put("appId", "YOUR_APP_ID");
        jsonParam.put("sessionId", "12345");
        jsonParam.put("lat", appInstance.defaultLatitude);
        jsonParam.put("lon", appInstance.defaultLongitude);
        jsonParam.put("fromIdn", fromIdn);
        // As in deleteReferralComment, toIdn goes out as patientId.
        jsonParam.put("patientId", toIdn);
        jsonParam.put("id", id);
        // The edited text is sent under message, not comment.
        jsonParam.put("message", comment);
        StringEntity jsEntity = new StringEntity(jsonParam.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/editReferralComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(6003, data.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Loads bank account info for the stored user. Both outcomes post 21216, as noted below.
     */
    public void getBankAccountDetails(Context context) throws java.io.UnsupportedEncodingException {
        // The URL is built before the connectivity check, and the stored user id is appended to
        // the query string as it is.
        String url = ApiUrls.buildUrl(context, "jws/payment/getBankAccountInfo?userId=" + DoctorPrefs.getString(context, "USERID"));
        if (InternetUtils.isInternetNotAvailable(context)) return;
        StringEntity jsonEntity = new StringEntity("");
        ApiClient.get(context, url, jsonEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject returnVal = new JSONObject(response);
                        boolean status = returnVal.getBoolean("success");
                        if (status) {
                            EventBus.getDefault().post(new Event(21216, returnVal.getString("message"), response));
                        } else {
                            // Success and failure share code 21216. Subscribers tell them apart by
                            // the message: success carries the server message plus the raw
                            // response, and failure carries the text "false" with no response.
                            EventBus.getDefault().post(new Event(21216, String.valueOf(returnVal.getBoolean("success"))));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Looks up a doctor by code. Success posts 4589 with the joined fields, and a refusal posts
     * 7897 with a string resource.
     */
    public void getDoctorDetailsByCode(Context context, String doctorCode) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("doctorCode", doctorCode);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/getDoctorByDoctorCode"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            JSONArray jsonArray = data.getJSONArray("payload");
                            // An empty payload array makes getJSONObject(0) throw. So does a
                            // missing name, gender, title or mainImage key. Either way the catch
                            // below posts the generic error instead of code 4589.
                            JSONObject doctorObj = jsonArray.getJSONObject(0);
                            String name = doctorObj.getString("name");
                            String gender = doctorObj.getString("gender");
                            String title = doctorObj.getString("title");
                            String image = doctorObj.getString("mainImage");
                            // The four fields travel as one string joined by "@@@@". For example,
                            // name "A", gender "F", title "Dr" and image "x.png" become
                            // "A@@@@F@@@@Dr@@@@x.png". Subscribers must split in that order, and a
                            // value that contains the separator shifts the later fields.
                            EventBus.getDefault().post(new Event(4589, name + "@@@@" + gender + "@@@@" + title + "@@@@" + image));
                        } else {
                            EventBus.getDefault().post(new Event(7897, context.getResources().getString(R.string.doctor_error_code)));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Adds a patient to a provider's connections. Success posts 5467.
     */
    public void getPatientConnectionResponse(Context context, String providerId, String patientUsername, String patientId) throws JSONException, java.io.UnsupportedEncodingException {
        // There is no connectivity check here, unlike most methods, so the request is always
        // attempted.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("providerId", providerId);
        jsonObject.put("patientUserName", patientUsername);
        jsonObject.put("existingPatientId", patientId);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/patient/opd/addPatientToConnection"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            // The whole raw response travels as the event message with code 5467.
                            EventBus.getDefault().post(new Event(5467, response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failures are reported but post no event, so subscribers only hear about success,
                // a server refusal or a parse error.
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                }
            }
        });
    }

    public void getPatientDetails(Context context, String patientId, String id, String doctorIdn) throws JSONException, java.io.UnsupportedEncodingException {
        // There is no connectivity check, and only id and doctorIdn reach the body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("doctorIdn", doctorIdn);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/patient/opd/getPatientDoctorCommonId"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            // This posts 1008 with the raw response, the same as the
                            // three-argument overload, so both feed the same subscriber.
                            EventBus.getDefault().post(new Event(1008, response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // As in getPatientConnectionResponse, a transport failure is reported without
                // posting an event.
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                }
            }
        });
    }

    /**
     * Loads referral details. Success posts 1004 with the raw response.
     */
    public void getReferralDetails(Context context, String id, String patientId) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        App appInstance = (App) context.getApplicationContext();
        JSONObject jsonParam = new JSONObject();
        jsonParam.put("deviceId", "YOUR_DEVICE_ID");
        jsonParam.put("appId", "YOUR_APP_ID");
        jsonParam.put("sessionId", "12345");
        jsonParam.put("lat", appInstance.defaultLatitude);
        jsonParam.put("lon", appInstance.defaultLongitude);
        // The patientId argument is sent under the key id.
        jsonParam.put("id", patientId);
        StringEntity jsEntity = new StringEntity(jsonParam.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/getReferralDetails"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            // The raw response is posted with 1004, and subscribers parse it
                            // themselves.
                            EventBus.getDefault().post(new Event(1004, response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Fetches a patient id for the given id and doctorIdn. There is no connectivity check, success
     * posts 8476 with the raw response, and a transport failure posts nothing.
     */
    public void getSelectedPatientId(Context context, String id, String doctorIdn) throws JSONException, java.io.UnsupportedEncodingException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("doctorIdn", doctorIdn);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/patient/opd/getPatientSelectedId"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(8476, response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                }
            }
        });
    }

    /**
     * Fetches a short URL from the endpoint path in url. Success posts 1462 with the URL string.
     */
    public void getShortUrlPatientAndDocApp(Context context, String url) throws java.io.UnsupportedEncodingException {
        // The try exists only to turn the JSONException that put may throw into an undeclared
        // throw, which keeps this signature free of a throws clause.
        try {
            if (InternetUtils.isInternetNotAvailable(context)) return;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", "");
            StringEntity jsEntity = new StringEntity(jsonObject.toString());
            ApiClient.get(context, ApiUrls.buildUrl(context, url), jsEntity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        try {
                            JSONObject data = new JSONObject(response);
                            boolean isSuccess = data.getBoolean("success");
                            if (isSuccess) {
                                JSONArray jsonArray = data.getJSONArray("payload");
                                // The first payload element is read as a string. An empty or
                                // missing array throws and ends in the generic error.
                                String shortUrl = jsonArray.getString(0);
                                EventBus.getDefault().post(new Event(1462, shortUrl));
                            } else {
                                EventBus.getDefault().post(new Event(-1, data.getString("message")));
                            }
                        } catch (JSONException e) {
                            AppUtils.reportError(e, context, null);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String errResponse = new String(responseBody);
                        AppUtils.reportApiError(context, errResponse);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            });
        } catch (JSONException e) {
            // The throw keyword lets the compiler treat this path as ending. The JSONException
            // itself leaves the method unwrapped, so a caller can receive a checked exception that
            // this signature does not declare.
            throw sneakyThrow(e);
        }
    }

    public void getUserIdByIdn(Context context, String idn) throws java.io.UnsupportedEncodingException {
        // Callers read the result from ProviderReferralActivity.userIdByIdn; an earlier lookup's id
        // must not stand in for this one.
        ProviderReferralActivity.userIdByIdn = "";
        if (InternetUtils.isInternetNotAvailable(context)) return;
        StringEntity jsEntity = new StringEntity("");
        // The idn is appended to the query string as it is, and the request body is empty.
        String url = ApiUrls.buildUrl(context, "jws/support/videocalling/getUserIdByIdn?idn=" + idn);

        ApiClient.postJson(context, url, jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);

                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            JSONArray jsonArray = data.getJSONArray("payload");
                            // On success the first payload entry's user id is stored for the
                            // callers, and no event is posted. An empty or missing payload throws
                            // and posts the generic error.
                            JSONObject doctorObj = jsonArray.getJSONObject(0);
                            ProviderReferralActivity.userIdByIdn = doctorObj.getString("userId");
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Saves bank account info for the stored user. Success posts 21213.
     */
    public void saveBankDetailsInfo(Context context, String name, String type, String ifscCode, String accountNo, String person) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("businessName", name);
        jsonObject.put("businessType", type);
        jsonObject.put("branchIFSCCode", ifscCode);
        jsonObject.put("accountNumber", accountNo);
        jsonObject.put("beneficiaryName", person);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        Log.e("ERROR", jsEntity.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/payment/saveBankAccountInfo"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject returnVal = new JSONObject(response);
                        boolean status = returnVal.getBoolean("success");
                        if (status) {
                            EventBus.getDefault().post(new Event(21213, ""));
                        } else {
                            // A server refusal posts 52110 with the server's message, the same
                            // code the error paths use.
                            EventBus.getDefault().post(new Event(52110, returnVal.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Sends a message from the patient to a provider. Success posts 1010.
     */
    public void sendMessageToProviderFromPatient(Context context, String patientId, String patientType, String comment, String providerIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("toIdn", providerIdn);
        jsonObject.put("patientId", patientId);
        jsonObject.put("patientType", patientType);
        jsonObject.put("comment", comment);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/sendMessageProviderByPatient"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            // Code 1010 is shared with sendPatientSMS, so both sends look alike to
                            // subscribers.
                            EventBus.getDefault().post(new Event(1010, "Message has been sent"));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Posts an empty body to url. Success posts 8751 with toOrFrom.
     */
    public void sendNotificationsVideoCall(Context context, String url, String toOrFrom, String patientId) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The body is an empty JSON object, and everything this call needs travels in url.
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, url), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            // toOrFrom is echoed back as the message, so subscribers can tell
                            // which call this result belongs to.
                            EventBus.getDefault().post(new Event(8751, toOrFrom));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Sends a call notification to url. The success code comes from the caller through constant,
     * while failures always use -1. The body and handling match
     * sendNotificationsVideoCallViaPushy.
     */
    public void sendNotificationsVideoCallNew(Context context, String idn, String patientId, int constant, String url, Integer payloadType, Integer componentType, String id) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        // id is sent as payload, patientId as receiverId and idn as callerId.
        jsonObject.put("payload", id);
        // payloadType and componentType are boxed, so put(String, Object) is chosen. A null value drops the key,
        // and the body then lacks payloadType or compnentType.
        jsonObject.put("payloadType", payloadType);
        // The key is sent spelled exactly as written here; renaming it changes the wire format.
        jsonObject.put("compnentType", componentType);
        jsonObject.put("receiverId", patientId);
        jsonObject.put("callerId", idn);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, url), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            Log.e("ERRORCHECK", "API success");
                            EventBus.getDefault().post(new Event(constant, ""));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * The same body and event handling as sendNotificationsVideoCallNew; only the parameter that
     * names the endpoint differs.
     */
    public void sendNotificationsVideoCallViaPushy(Context context, String idn, String patientId, int constant, String text, Integer payloadType, Integer componentType, String id) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("payload", id);
        jsonObject.put("payloadType", payloadType);
        jsonObject.put("compnentType", componentType);
        jsonObject.put("receiverId", patientId);
        jsonObject.put("callerId", idn);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, text), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            Log.e("ERRORCHECK", "API success");
                            EventBus.getDefault().post(new Event(constant, ""));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Sends a message to a patient, with sendInvitation included. Success posts 1010.
     */
    public void sendPatientSMS(Context context, String patientId, String patientType, String comment, boolean sendInvitation) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("patientId", patientId);
        jsonObject.put("patientType", patientType);
        jsonObject.put("comment", comment);
        // sendInvitation goes through put(String, boolean), so the key is always present.
        jsonObject.put("sendInvitation", sendInvitation);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/sendMessagePatient"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1010, "Message has been sent"));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Sends a referral comment. Success posts 6000.
     */
    public void sendReferralComment(Context context, String patientId, String patientType, String doctorIdn, String name) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromIdn", DoctorPrefs.getString(context, "idn"));
        // Both fromIdn and toIdn carry the stored idn, and the name argument is sent as the
        // comment text.
        jsonObject.put("toIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("patientId", patientId);
        jsonObject.put("patientType", patientType);
        jsonObject.put("comment", name);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/sendReferralComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(6000, "Comment has been added Successfully!"));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Sends a message to a provider. Success posts 1007.
     */
    public void sendSMS(Context context, String id, String recordId) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fromIdn", DoctorPrefs.getString(context, "idn"));
        // id is sent as toIdn, and recordId is sent as the message text under comment.
        jsonObject.put("toIdn", id);
        jsonObject.put("comment", recordId);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/sendMessageProvider"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1007, "Message has been sent"));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Shares the listed records with a provider. Success posts 1030, and a refusal shows a fixed
     * text.
     */
    public void shareReports(Context context, String patientUserId, String doctorIdn, List<String> recordIds) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        // The patientUserId argument goes under idn and doctorIdn under providerId. The
        // patientUserId key is filled from the stored USERID.
        jsonObject.put("idn", patientUserId);
        jsonObject.put("providerId", doctorIdn);
        jsonObject.put("patientUserId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("patientId", DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"));
        // JSONArray copies recordIds in list order.
        JSONArray jsonArray = new JSONArray(recordIds);
        jsonObject.put("recordIds", jsonArray);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/shareRecords"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1030, "Your records have been shared."));
                        } else {
                            // A refusal shows this fixed text rather than the server's message.
                            EventBus.getDefault().post(new Event(-1, "Failed to share your records. Please try again!"));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    public void startRecording(Context context, EmptyRecord emptyRecord) {
        // There is no connectivity check, and the outcome is never posted as an event. Failures
        // are left to the base Callback.
        RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class)
                .startCloudRecording(emptyRecord)
                .enqueue(new Callback<Object>() {
                             @Override
                             public void onFailure(Call<Object> call, Throwable t) {
                                 super.onFailure(call, t);
                             }

                             @Override
                             public void onResponse(Call<Object> call, Response<Object> response) {
                                 if (response.isSuccessful()) {
                                     Log.d("asd", "sad");
                                 }
                             }
                         }
                );
    }

    /**
     * Stops the cloud recording. The response is ignored, and failures are left to the base
     * Callback.
     */
    public void stopRecording(Context context, EmptyEntry emptyEntry) {
        RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class)
                .stopCloudRecording(emptyEntry)
                .enqueue(new Callback<Object>() {
                             @Override
                             public void onFailure(Call<Object> call, Throwable t) {
                                 super.onFailure(call, t);
                             }

                             @Override
                             public void onResponse(Call<Object> call, Response<Object> response) {

                             }
                         }
                );
    }

    /**
     * Updates bank account info by id. Success posts 21214.
     */
    public void updateBankInfo(Context context, String id, String name, String type, String ifscCode, String accountNo, String person) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("businessName", name);
        jsonObject.put("businessType", type);
        jsonObject.put("branchIFSCCode", ifscCode);
        jsonObject.put("accountNumber", accountNo);
        jsonObject.put("beneficiaryName", person);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        Log.e("ERROR", jsEntity.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/payment/updateBankAccountInfo"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject returnVal = new JSONObject(response);
                        boolean status = returnVal.getBoolean("success");
                        if (status) {
                            EventBus.getDefault().post(new Event(21214, ""));
                        } else {
                            // A server refusal posts -1 here, while save and delete post 52110.
                            // Parse errors and transport failures still use 52110.
                            EventBus.getDefault().post(new Event(-1, returnVal.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    // As in deleteBankInfo, the failure body is not passed to reportApiError.
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * Fetches patient details by patient_id. Success posts 1008 with the raw response, the same as
     * the four-argument overload.
     */
    public void getPatientDetails(Context context, String patientId, String patient_id) throws JSONException, java.io.UnsupportedEncodingException {

        // The result is not checked; the request is sent either way.
        InternetUtils.isInternetNotAvailable(context);
        // getCommonRequestParams supplies the base object, and the put below replaces any id it
        // already holds.
        JSONObject jsonObject = getCommonRequestParams(context);
        jsonObject.put("id", patient_id);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/getPatientDetails"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1008, response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, data.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });
    }

    /**
     * This single-bean overload posts to opd/addComment, the same endpoint used by addCommentOPD
     * and addPatientRevisit, and reports success as 1009 with the raw response.
     */
    public void addCommentReport(Context context, String id, String recordId, CommentBean commentBeanList, String comment) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("recordId", id);
        // commentBeanList must be non-null, because its comment is read here before the null check
        // further down. The comment argument only feeds attachment names and documentTags, never
        // the body comment.
        jsonObject.put("comment", commentBeanList.getComment());
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("groupId", DoctorPrefs.getString(context, "USERNAME"));
        // The id argument goes out as recordId and the recordId argument as patientId.
        jsonObject.put("patientId", recordId);
        JSONArray attachArray = new JSONArray();
        if (commentBeanList != null && commentBeanList.getAttachments() != null) {
            for (int j = 0; j < commentBeanList.getAttachments().size(); j++) {
                if (!"".equals(commentBeanList.getAttachments().get(j).getPath())) {
                    JSONObject attachJsonObject = new JSONObject();
                    // isBlank also sends whitespace-only names to the fallback, while the path
                    // above is only compared with the empty string.
                    if (!AppUtils.isBlank(commentBeanList.getAttachments().get(j).getName())) {
                        attachJsonObject.put("name", commentBeanList.getAttachments().get(j).getName());
                    } else {
                        // Fallback names follow the list position. With comment "Lab", unnamed
                        // attachments at positions 0 and 2 become "Lab" and "Lab_2".
                        if (j > 0)
                            attachJsonObject.put("name", comment + "_" + j);
                        else
                            attachJsonObject.put("name", comment);
                    }
                    attachJsonObject.put("documentTags", comment);
                    attachJsonObject.put("filePath", commentBeanList.getAttachments().get(j).getPath());
                    attachArray.put(j, attachJsonObject);
                }
            }
        }
        jsonObject.put("attachments", attachArray);
        StringEntity jsEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addComment"), jsEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject data = new JSONObject(response);
                        boolean isSuccess = data.getBoolean("success");
                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(1009, "Record added successfully.", response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment information."));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errResponse = new String(responseBody);
                    AppUtils.reportApiError(context, errResponse);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@company.example"));
                }
            }
        });

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates unchanged. This method never returns normally; its RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) throwable;
    }
}
