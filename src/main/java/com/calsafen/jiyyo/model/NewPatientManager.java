package com.calsafen.jiyyo.model;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.VMPatient;
import com.calsafen.jiyyo.care_provider.model.BulkSmsModel;
import com.calsafen.jiyyo.care_provider.model.MyContacts;
import com.calsafen.jiyyo.care_provider.model.VitalSaveModel;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireDatabase;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.DoctorBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Referral;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiConstants;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.melvaLin.PatientLocaldb;
import com.payment.model.ResultResponse;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the patient, OTP, vitals, fingerprint and home-page server calls. No method returns a
 * result; each one reports its outcome by posting an Event on the default EventBus, so callers
 * must subscribe before they call. The event code is how subscribers tell the call and its outcome
 * apart. Most calls post -1 or 52110 on failure, and each has its own code for success.
 */
public class NewPatientManager extends InternetUtils {
    private static final String TAG = "NewPatientManager";
    /**
     * This list is not written anywhere in this class.
     */
    public ArrayList<Referral> incomingRefBeanArrayList = new ArrayList<>();
    /**
     * Filled by search(). Each successful search assigns a new list instead of clearing the old
     * one. A caller that kept the earlier reference therefore still sees the earlier results.
     */
    public ArrayList<DoctorBean> hospitalArrayList = new ArrayList<>();
    /**
     * Reassigned by several methods before they serialize. No state carries over from one call to
     * the next.
     */
    private Gson gson;
    /**
     * Assigned only in syncOfflinePatient's success path. It is read on background threads by that
     * callback and by both AsyncTask classes below. A later sync overwrites it, so a task uses
     * whichever context was stored last.
     */
    Context mContext;

    /**
     * Posts a new OPD patient. Every CommentBean must have at least one attachment, because get(0)
     * is called on each list. A null comments list throws NullPointerException. An empty list
     * sends "comments" as an empty array. On success subscribers get 1001 with the first entry of
     * the server's message array. On rejection they get -1 with the server message.
     */
    public void newPatient(final Context context, String patientAgeString, String patientName, String patientSex, String patientAge, String patientPhone,
                           String patientAddress, String patientRemark, String doctorIdnip, ArrayList<CommentBean> comments, String doctor, String doctorName) throws JSONException, java.io.UnsupportedEncodingException {

        // Returns before anything is built when the base-class check reports no connection. This
        // method posts no event of its own in that case.
        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) return;

        App app = (App) context.getApplicationContext();

        // The device, app and session values are fixed literals sent on every call. Only lat and
        // lon come from the App instance, so a cast failure occurs if the application object is
        // not an App.
        JSONObject j = new JSONObject();
        j.put("deviceId", "SafiOSSafAppSaf65714982");
        j.put("appId", "YOUR_APP_ID");
        j.put("sessionId", "12345");
        j.put("lat", app.defaultLatitude);
        j.put("lon", app.defaultLongitude);

        j.put("patientName", patientName);
        j.put("patientSex", patientSex);
        j.put("patientAge", patientAge);
        j.put("patientAgeString", patientAgeString);
        j.put("patientAddress", patientAddress);
        j.put("patientRemark", patientRemark);
        j.put("patientPhoneNumber", patientPhone);
        j.put("doctorIdn", doctorIdnip);
        j.put("doctorOrDepartment", doctor);
        j.put("referredByName", doctorName);
        j.put("customUid", "123");
        j.put("customCreated", "20/07/2018");
        j.put("paymentMode", "Cash");

        // Only comments.get(0) supplies idn, name and status. patientRemark, not the bean's own
        // text, becomes the comment body. Each outer pass rebuilds the attachment slots from every
        // comment and writes the same object to index 0. comments_parent therefore ends with one
        // element whenever the list is non-empty.
        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        // For n comments the inner loop runs n times per outer pass, so n*n iterations in total.
        // With 3 comments that is 9 passes over the same data.
        for (int i = 0; i < comments.size(); i++) {
            if (i == 0) {
                comment = new JSONObject();
                attachments = new JSONArray();
                comment.put("idn", comments.get(i).getIdn());
                comment.put("name", comments.get(i).getName());
                comment.put("status", comments.get(i).getStatus());
                comment.put("comment", patientRemark);
            }
            for (int j1 = 0; j1 < comments.size(); j1++) {
                if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                    JSONObject attachment = new JSONObject();
                    // k is one-based, so the comment at index 2 produces the name "Report_3".
                    int k = j1 + 1;
                    attachment.put("name", "Report_" + k);
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                    attachments.put(j1, attachment);
                }
                // A later put at the same index j1 replaces the entry from the check above. Slot
                // j1 ends up holding the named attachment whenever its filePath is non-empty.
                if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                    JSONObject attachment = new JSONObject();
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                        attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                    } else {
                        // The fallback name is always "Report_1", whatever the position of the
                        // comment.
                        attachment.put("name", "Report_1");
                    }
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                    attachments.put(j1, attachment);
                }

            }
            comment.put("attachments", attachments);
            comments_parent.put(0, comment);
        }
        j.put("comments", comments_parent);


        // The body is sent as the JSONObject's compact string form.
        StringEntity requestPackage = new StringEntity(j.toString());


        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addPatient"),
                requestPackage,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android. An empty or null success body posts no event.
                        if (responseBody != null) {
                            String returnResponseString = new String(responseBody);
                            try {
                                JSONObject jsonObject = new JSONObject(returnResponseString);
                                if (jsonObject.getBoolean("success")) {
                                    // A success reply must carry "message" as an array. If it is a
                                    // plain string, getJSONArray throws, and the catch below posts
                                    // the generic -1 message instead.
                                    EventBus.getDefault().post(new Event(1001, jsonObject.getJSONArray("message").getString(0)));
                                } else {
                                    // On Android, getString coerces any non-null value to text. An
                                    // array-valued message arrives here as its JSON form.
                                    EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppUtils.reportException(context, e);
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failure with no response body posts nothing, so a subscriber waiting
                        // for this call gets no event at all. Server error bodies are reported
                        // through AppUtils before the generic -1 event.
                        if (responseBody != null) {
                            String errorResponse = new String(responseBody);
                            AppUtils.reportApiError(context, errorResponse);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                        }
                    }
                });

    }

    /**
     * Edits an existing patient, including the assignedTo fields. This is the only edit method
     * with an offline fallback. The patient JSON is built before the connectivity check so the
     * offline branch can receive the same object. "idn" is taken from the stored USERID
     * preference, not from a parameter. The event contract is the same as newPatient.
     */
    public void editNewPatient(final Context context, String assignedToIdn, String assignedToId, String assignedToName, String id, String patientAgeString,
                               String patientName, String patientSex, String patientAge, String patientPhone, String patientAddress, String patientRemark,
                               String doctorIdn, ArrayList<CommentBean> comments, String groupId, String username, String doctor, String doctorName,
                               String profileImageUrl) throws JSONException, java.io.UnsupportedEncodingException {

        App app = (App) context.getApplicationContext();

        JSONObject j = new JSONObject();
        j.put("deviceId", "SafiOSSafAppSaf65714982");
        j.put("appId", "YOUR_APP_ID");
        j.put("sessionId", "12345");
        j.put("lat", app.defaultLatitude);
        j.put("lon", app.defaultLongitude);
        j.put("patientName", patientName);
        j.put("patientSex", patientSex);
        j.put("patientAge", patientAge);
        j.put("patientAgeString", patientAgeString);
        j.put("patientAddress", patientAddress);
        j.put("patientRemark", patientRemark);
        j.put("patientPhoneNumber", patientPhone);
        j.put("doctorIdn", doctorIdn);
        j.put("groupId", groupId);
        j.put("id", id);
        j.put("idn", DoctorPrefs.getString(context, "USERID"));
        j.put("profileType", "Patient");
        j.put("profileImageUrl", profileImageUrl);
        j.put("patientType", "Patient");
        j.put("userName", username);
        j.put("assignedToIdn", assignedToIdn);
        j.put("assignedToId", assignedToId);
        j.put("assignedToName", assignedToName);
        j.put("doctorOrDepartment", doctor);
        j.put("referredByName", doctorName);

        // Same comment-building rules as newPatient: only the first bean's idn, name and status
        // are used, and patientRemark is the text. The result holds one comment at index 0, and
        // every bean needs a first attachment.
        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        for (int i = 0; i < comments.size(); i++) {
            if (i == 0) {
                comment = new JSONObject();
                attachments = new JSONArray();
                comment.put("idn", comments.get(i).getIdn());
                comment.put("name", comments.get(i).getName());
                comment.put("status", comments.get(i).getStatus());
                comment.put("comment", patientRemark);
            }
            for (int j1 = 0; j1 < comments.size(); j1++) {
                if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                    JSONObject attachment = new JSONObject();
                    // Example: the second comment, j1 = 1, is named "Report_2".
                    int k = j1 + 1;
                    attachment.put("name", "Report_" + k);
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                    attachments.put(j1, attachment);
                }
                if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                    JSONObject attachment = new JSONObject();
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                        attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                    } else {
                        attachment.put("name", "Report_1");
                    }
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                    attachments.put(j1, attachment);
                }

            }
            comment.put("attachments", attachments);
            comments_parent.put(0, comment);
        }
        j.put("comments", comments_parent);

        // The entity is created before the check. Without a connection it is simply discarded, and
        // j itself is what goes to the offline store.
        StringEntity requestPackage = new StringEntity(j.toString());

        // Without a connection the edit is stored locally instead
        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath("jws/patient/opd/editPatient"))) {
            // Passes the same comments and upload as true. updatePatientOffline also writes into
            // this same j, because it does not copy the object.
            updatePatientOffline(context, j, comments, true, false);
            return;
        }

        // Reached only with a connection. The endpoint is the same one used by the other
        // editNewPatient overload and by editPatientProfile.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/editPatient"),
                requestPackage,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String returnResponseString = new String(responseBody);
                            try {
                                JSONObject jsonObject = new JSONObject(returnResponseString);
                                if (jsonObject.getBoolean("success")) {
                                    // 1001 carries the first message entry, as in newPatient.
                                    EventBus.getDefault().post(new Event(1001, jsonObject.getJSONArray("message").getString(0)));
                                } else {
                                    EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppUtils.reportException(context, e);
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // No event is posted when the failure has no body.
                        if (responseBody != null) {
                            String errorResponse = new String(responseBody);
                            AppUtils.reportApiError(context, errorResponse);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                        }
                    }
                });

    }

    /**
     * Same edit as the overload above but without the assignedTo fields. It uses the plain
     * connectivity check, so without a connection it returns with nothing stored locally and
     * nothing posted here.
     */
    public void editNewPatient(final Context context, String id, String patientAgeString, String patientName, String patientSex, String patientAge,
                               String patientPhone, String patientAddress, String patientRemark, String doctorIdn, ArrayList<CommentBean> comments,
                               String groupId, String username, String doctor, String doctorName, String profileImageUrl) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        App app = (App) context.getApplicationContext();

        JSONObject j = new JSONObject();
        j.put("deviceId", "SafiOSSafAppSaf65714982");
        j.put("appId", "YOUR_APP_ID");
        j.put("sessionId", "12345");
        j.put("lat", app.defaultLatitude);
        j.put("lon", app.defaultLongitude);
        j.put("patientName", patientName);
        j.put("patientSex", patientSex);
        j.put("patientAge", patientAge);
        j.put("patientAgeString", patientAgeString);
        j.put("patientAddress", patientAddress);
        j.put("patientRemark", patientRemark);
        j.put("patientPhoneNumber", patientPhone);
        j.put("doctorIdn", doctorIdn);
        j.put("groupId", groupId);
        j.put("id", id);
        // The editing user's id comes from preferences. A missing preference value is sent as
        // whatever getString returns.
        j.put("idn", DoctorPrefs.getString(context, "USERID"));
        j.put("profileType", "Patient");
        j.put("profileImageUrl", profileImageUrl);
        j.put("patientType", "Patient");
        j.put("userName", username);
        j.put("doctorOrDepartment", doctor);
        j.put("referredByName", doctorName);

        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        // Same single-comment, index-0 layout as in newPatient. A null comments list throws here.
        for (int i = 0; i < comments.size(); i++) {
            if (i == 0) {
                comment = new JSONObject();
                attachments = new JSONArray();
                comment.put("idn", comments.get(i).getIdn());
                comment.put("name", comments.get(i).getName());
                comment.put("status", comments.get(i).getStatus());
                comment.put("comment", patientRemark);
            }
            for (int j1 = 0; j1 < comments.size(); j1++) {
                if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                    JSONObject attachment = new JSONObject();
                    // Example: the first comment, j1 = 0, is named "Report_1".
                    int k = j1 + 1;
                    attachment.put("name", "Report_" + k);
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                    attachments.put(j1, attachment);
                }
                if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                    JSONObject attachment = new JSONObject();
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                        attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                    } else {
                        attachment.put("name", "Report_1");
                    }
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                    attachments.put(j1, attachment);
                }

            }
            comment.put("attachments", attachments);
            comments_parent.put(0, comment);
        }
        j.put("comments", comments_parent);

        StringEntity requestPackage = new StringEntity(j.toString());


        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/editPatient"),
                requestPackage,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        {
                            if (responseBody != null) {
                                String returnResponseString = new String(responseBody);
                                try {
                                    JSONObject jsonObject = new JSONObject(returnResponseString);
                                    if (jsonObject.getBoolean("success")) {
                                        EventBus.getDefault().post(new Event(1001, jsonObject.getJSONArray("message").getString(0)));
                                    } else {
                                        EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    AppUtils.reportException(context, e);
                                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A bodiless failure posts no event.
                        if (responseBody != null) {
                            String errorResponse = new String(responseBody);
                            AppUtils.reportApiError(context, errorResponse);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                        }
                    }
                });

    }

    /**
     * Updates profile fields such as relationship, city, paymentMode and insuranceProvider through
     * the same editPatient endpoint. It sends no patientRemark and no doctor fields. Results use
     * the 1001 / -1 contract.
     */
    public void editPatientProfile(final Context context, String id, String patientName, String patientSex, String patientAge, String patientAgeString,
                                   String patientPhone, String patientAddress, ArrayList<CommentBean> comments, String groupId, String profileImageUrl,
                                   String relationship, String paymentMode, String insuranceProvider, String city) throws JSONException, java.io.UnsupportedEncodingException {

        // The plain connectivity check is used here, with no offline fallback.
        if (isInternetNotAvailable(context)) return;

        App app = (App) context.getApplicationContext();

        JSONObject j = new JSONObject();
        j.put("deviceId", "SafiOSSafAppSaf65714982");
        j.put("appId", "YOUR_APP_ID");
        j.put("sessionId", "12345");
        j.put("lat", app.defaultLatitude);
        j.put("lon", app.defaultLongitude);

        j.put("patientName", patientName);
        j.put("patientSex", patientSex);
        j.put("patientAge", patientAge);
        j.put("patientAgeString", patientAgeString);
        j.put("patientAddress", patientAddress);
        j.put("patientPhoneNumber", patientPhone);
        j.put("groupId", groupId);
        j.put("id", id);
        j.put("idn", DoctorPrefs.getString(context, "USERID"));
        j.put("profileType", "Patient");
        j.put("patientType", "Patient");
        j.put("profileImageUrl", profileImageUrl);
        j.put("relationship", relationship);
        j.put("city", city);
        j.put("paymentMode", paymentMode);
        j.put("insuranceProvider", insuranceProvider);



        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        // Unlike the other builders, the comment object here gets no "comment" text. Only idn,
        // name, status and attachments are set.
        for (int i = 0; i < comments.size(); i++) {
            if (i == 0) {
                comment = new JSONObject();
                attachments = new JSONArray();
                comment.put("idn", comments.get(i).getIdn());
                comment.put("name", comments.get(i).getName());
                comment.put("status", comments.get(i).getStatus());
            }
            for (int j1 = 0; j1 < comments.size(); j1++) {
                if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                    JSONObject attachment = new JSONObject();
                    // k is j1 plus one. Example: j1 = 4 gives "Report_5".
                    int k = j1 + 1;
                    attachment.put("name", "Report_" + k);
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                    attachments.put(j1, attachment);
                }
                if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                    JSONObject attachment = new JSONObject();
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                        attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                    } else {
                        attachment.put("name", "Report_1");
                    }
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                    attachments.put(j1, attachment);
                }

            }
            comment.put("attachments", attachments);
            comments_parent.put(0, comment);
        }

        // An empty comments list still sends "comments" as an empty array.
        j.put("comments", comments_parent);

        StringEntity requestPackage = new StringEntity(j.toString());


        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/editPatient"),
                requestPackage,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        {
                            // Same parse rules as newPatient. A success reply needs "message" as
                            // an array.
                            if (responseBody != null) {
                                String returnResponseString = new String(responseBody);
                                try {
                                    JSONObject jsonObject = new JSONObject(returnResponseString);
                                    if (jsonObject.getBoolean("success")) {
                                        EventBus.getDefault().post(new Event(1001, jsonObject.getJSONArray("message").getString(0)));
                                    } else {
                                        EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    AppUtils.reportException(context, e);
                                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A bodiless failure posts no event.
                        if (responseBody != null) {
                            String errorResponse = new String(responseBody);
                            AppUtils.reportApiError(context, errorResponse);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                        }
                    }
                });

    }

    /**
     * A shorter overload that passes null for profileImageUrl, relationship, paymentMode and
     * insuranceProvider. On Android, JSONObject.put with a null value removes the key, so those
     * four fields are absent from the request body.
     */
    public void addNewPatient(final Context context, String patientAgeString, String patientName, String patientSex, String patientAge, String patientPhone,
                              String patientAddress, String patientRemark, String doctorIdn, ArrayList<CommentBean> comments, String groupId, String username) throws JSONException, java.io.UnsupportedEncodingException {
        addNewPatient(context, patientAgeString, patientName, patientSex, patientAge, patientPhone,
                patientAddress, patientRemark, doctorIdn, comments, groupId,
                username, null, null, null, null);
    }

    /**
     * Adds a patient under a group and user name. It uses the same path-aware connectivity check
     * as newPatient and the same 1001 / -1 events.
     */
    public void addNewPatient(final Context context, String patientAgeString, String patientName, String patientSex, String patientAge, String patientPhone,
                              String patientAddress, String patientRemark, String doctorIdn, ArrayList<CommentBean> comments, String groupId,
                              String username, String profileImageUrl,  String relationship, String paymentMode, String insuranceProvider) throws JSONException, java.io.UnsupportedEncodingException {

        // The path string passed to isAllowedPath must match the one posted below, or the two can
        // disagree about which call is being checked.
        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) return;

        App app = (App) context.getApplicationContext();

        // Unlike newPatient, no customUid, customCreated, doctorOrDepartment or referredByName
        // keys are sent.
        JSONObject j = new JSONObject();
        j.put("deviceId", "SafiOSSafAppSaf65714982");
        j.put("appId", "YOUR_APP_ID");
        j.put("sessionId", "12345");
        j.put("lat", app.defaultLatitude);
        j.put("lon", app.defaultLongitude);
        j.put("patientName", patientName);
        j.put("patientSex", patientSex);
        j.put("patientAge", patientAge);
        j.put("patientAgeString", patientAgeString);
        j.put("patientAddress", patientAddress);
        j.put("patientRemark", patientRemark);
        j.put("patientPhoneNumber", patientPhone);

        j.put("doctorIdn", doctorIdn);
        j.put("groupId", groupId);
        j.put("profileType", "Patient");
        j.put("patientType", "Patient");
        j.put("userName", username);
        // Any of these four may be null, which removes the key instead of sending JSON null.
        j.put("profileImageUrl", profileImageUrl);
        j.put("relationship", relationship);
        j.put("paymentMode", paymentMode);
        j.put("insuranceProvider", insuranceProvider);



        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        // The comment text is patientRemark, and the result has one comment at index 0. Each bean
        // must have a first attachment.
        for (int i = 0; i < comments.size(); i++) {
            if (i == 0) {
                comment = new JSONObject();
                attachments = new JSONArray();
                comment.put("idn", comments.get(i).getIdn());
                comment.put("name", comments.get(i).getName());
                comment.put("status", comments.get(i).getStatus());
                comment.put("comment", patientRemark);
            }
            for (int j1 = 0; j1 < comments.size(); j1++) {
                if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                    JSONObject attachment = new JSONObject();
                    int k = j1 + 1;
                    // Example: comment index 1 gives "Report_2".
                    attachment.put("name", "Report_" + k);
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                    attachments.put(j1, attachment);
                }
                if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                    JSONObject attachment = new JSONObject();
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                        attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                    } else {
                        attachment.put("name", "Report_1");
                    }
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                    attachments.put(j1, attachment);
                }

            }
            comment.put("attachments", attachments);
            comments_parent.put(0, comment);
        }

        j.put("comments", comments_parent);

        StringEntity requestPackage = new StringEntity(j.toString());


        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addPatient"),
                requestPackage,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String returnResponseString = new String(responseBody);
                            try {
                                JSONObject jsonObject = new JSONObject(returnResponseString);
                                if (jsonObject.getBoolean("success")) {
                                    // The first message entry becomes the 1001 payload.
                                    EventBus.getDefault().post(new Event(1001, jsonObject.getJSONArray("message").getString(0)));
                                } else {
                                    EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppUtils.reportException(context, e);
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // No event is posted for a failure without a body.
                        if (responseBody != null) {
                            String errorResponse = new String(responseBody);
                            AppUtils.reportApiError(context, errorResponse);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                        }
                    }
                });

    }

    /**
     * Searches providers for a query. Results are stored in hospitalArrayList and announced with
     * 1001 carrying the server message. An empty result posts -1 with the server message even
     * though the server reported success.
     */
    public void search(Context context, String type, String query) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) return;

        App app = (App) context.getApplicationContext();

        // This object stays empty. The GET carries its parameters in the query string, and the
        // entity only fills the ApiClient.get signature.
        JSONObject j = new JSONObject();

        Log.e("Query", "" + query);
        StringEntity requestpackage = new StringEntity(j.toString());
        // The query is URL-encoded and placed in the URL before the fixed device, location and
        // browser parameters.
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/provider/searchRefer") + "?query=" + URLEncoder.encode(query, "UTF-8") +
                        "&deviceId=123021_nile&appId=YOUR_APP_ID&sessionId=12345&lat="
                        + app.defaultLatitude + "&lon=" + app.defaultLongitude +
                        "&ipAddress=203.0.113.53&deviceInfo=Samsung&osType=Android&deviceType=chrome&model=6.0&browser=chrome",
                requestpackage, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String returnResponseString = new String(responseBody);
                            try {
                                JSONObject jsonObject1 = new JSONObject(returnResponseString);
                                if (jsonObject1.getBoolean("success")) {
                                    JSONArray payload = jsonObject1.getJSONArray("payload");
                                    // The contacts are the first element of payload, which is
                                    // itself an array. A payload that is not nested this way
                                    // throws and falls into the generic error.
                                    JSONArray contacts = payload.getJSONArray(0);
                                    // Replaced before parsing. A JSONException part-way through
                                    // leaves a partly filled list as well as posting the -1 event.
                                    hospitalArrayList = new ArrayList<>();
                                    if (contacts.length() == 0) {
                                        EventBus.getDefault().post(new Event(-1, jsonObject1.getString("message")));
                                    } else {
                                        for (int i = 0; i < contacts.length(); i++) {
                                            JSONObject jsonObject = contacts.getJSONObject(i);
                                            // Every field is read with getString. One missing key
                                            // aborts the whole parse rather than skipping that
                                            // contact.
                                            String Id = jsonObject.getString("id");
                                            String Idn = jsonObject.getString("idn");
                                            String Name = jsonObject.getString("name");
                                            String Address = jsonObject.getString("formattedAddress");
                                            String Distance = jsonObject.getString("distance");
                                            String Score = jsonObject.getString("score");
                                            String Type = jsonObject.getString("type");
                                            String Rating = jsonObject.getString("rating");

                                            DoctorBean doctorBean1 = new DoctorBean();
                                            doctorBean1.setId(Id);
                                            doctorBean1.setIdn(Idn);
                                            doctorBean1.setFormattedAddress(Address);
                                            doctorBean1.setDistance(Distance);
                                            doctorBean1.setScore(Score);
                                            doctorBean1.setType(Type);
                                            doctorBean1.setRating(Rating);
                                            doctorBean1.setName(Name);

                                            hospitalArrayList.add(doctorBean1);

                                        }

                                        // Posted only after every contact has been added, so
                                        // subscribers can read hospitalArrayList at this point.
                                        EventBus.getDefault().post(new Event(1001, jsonObject1.getString("message")));
                                    }


                                } else {
                                    EventBus.getDefault().post(new Event(-1, jsonObject1.getString("message")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AppUtils.reportException(context, e);
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                            }
                        }
                    }

                    // A bodiless failure posts no event.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        if (responseBody != null) {
                            String errorResponse = new String(responseBody);
                            AppUtils.reportApiError(context, errorResponse);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                        }
                    }
                });
    }

    /**
     * Requests a login OTP for a user name. Success posts 78977 with the payload array as a JSON
     * string. A server rejection posts -1. A parse failure or an HTTP failure with a body posts
     * 52110.
     */
    public void getLoginOtp(final Context context, String phone) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        // The entity is empty because the parameters travel in the URL.
        StringEntity requestpackage = new StringEntity("");
        Log.e("ERRORCHECK", ApiUrls.buildUrl(context, "/jws/providers/getOtpCode?userName=" + phone));
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/providers/getOtpCode?userName=" + phone), requestpackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject1 = new JSONObject(returnResponseString);
                        if (jsonObject1.getBoolean("success")) {
                            JSONArray payload = jsonObject1.getJSONArray("payload");
                            // Subscribers receive the whole payload array as text and must parse
                            // it themselves.
                            EventBus.getDefault().post(new Event(78977, payload.toString()));


                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject1.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Unlike the patient calls, no API error is reported here. Only the event is
                // posted.
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Requests a registration OTP. Both phone and code are placed in the URL unchanged, with code
     * sent as the "name" parameter. Success posts 78985 with the payload's string form. Rejection
     * posts -1 with the first message entry.
     */
    public void getRegistrationOTP(final Context context, String phone, String code) throws java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context))
            return;
        StringEntity requestpackage = new StringEntity("");
        Log.e("ERRORCHECK", ApiUrls.buildUrl(context, "jws/providers/sendRegistrationOTP?phoneNumber=" + phone + "&name=" + code));
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/providers/sendRegistrationOTP?phoneNumber=" + phone + "&name=" + code), requestpackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {

                        // An empty body posts no event at all.
                        if (!returnResponseString.isEmpty()) {
                            Gson gson = new Gson();
                            ResultResponse responseModel = gson.fromJson(returnResponseString, new TypeToken<ResultResponse>() {
                            }.getType());

                            if (responseModel.isSuccess()) {
                                EventBus.getDefault().post(new Event(78985, responseModel.getPayload().toString()));
                            } else {
                                // The message list must be non-empty and its first entry a String.
                                // Otherwise the cast or get throws and the broad catch posts
                                // 52110.
                                EventBus.getDefault().post(new Event(-1, (String) responseModel.getMessage().get(0)));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Stores a city for the current user, whose id comes from the USERID preference. Success posts
     * 5289 with an empty message.
     */
    public void saveCity(Context context, String city) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;
        gson = new Gson();

        JSONObject j = new JSONObject();
        j.put("id", DoctorPrefs.getString(context, "USERID"));
        j.put("city", city);

        StringEntity requestPackage = new StringEntity(j.toString());

        Log.e("ERROR", requestPackage.toString());
        // The body is a JSON object with only id and city.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/setCity"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(5289, ""));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        // Parse failures and HTTP failures both post 52110. Only a server
                        // rejection posts -1.
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Posts contacts in bulk. The raw list is serialized with an ArrayList<MyContacts> type token,
     * so its elements are expected to be MyContacts. The request body is a top-level JSON array,
     * not an object. Success posts 457141. Rejection and errors post 52110.
     */
    public void sendBulkConnectionsRequests(Context context, ArrayList myContactsArrayList) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        gson = new Gson();

        Type json2JavaType = new TypeToken<ArrayList<MyContacts>>() {
        }.getType();
        String json = gson.toJson(myContactsArrayList, json2JavaType);
        // The Gson output is re-parsed only to obtain a JSONArray. The text sent is that array's
        // toString.
        JSONArray jsonArray = new JSONArray(json);

        StringEntity requestPackage = new StringEntity(jsonArray.toString());

        Log.e("ERROR", jsonArray.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/patient/opd/addPatientBulkForConnection"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(457141, ""));
                        } else {
                            EventBus.getDefault().post(new Event(52110, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Saves a set of vitals for a patient on behalf of the current provider. vitalList is
     * serialized as ArrayList<VitalSaveModel> and nested under "vitals". Success posts 45785, and
     * everything else posts 52110.
     */
    public void savePatientVitals(Context context, String patientId, List vitalList) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        gson = new Gson();

        JSONObject j = new JSONObject();
        j.put("patientId", patientId);
        // The provider id comes from the USERID preference.
        j.put("providerId", DoctorPrefs.getString(context, "USERID"));

        Type json2JavaType = new TypeToken<ArrayList<VitalSaveModel>>() {
        }.getType();
        String json = gson.toJson(vitalList, json2JavaType);
        JSONArray jsonArray = new JSONArray(json);

        j.put("vitals", jsonArray);

        StringEntity requestPackage = new StringEntity(j.toString());

        Log.e("ERROR", requestPackage.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/patient/vitals/saveRecord"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(45785, ""));
                        } else {
                            EventBus.getDefault().post(new Event(52110, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Fetches the vitals records for a patient. Success posts 45784 with the first element of
     * payload, which must itself be an array, as JSON text.
     */
    public void getPatientVitalsDetails(Context context, String patientId) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        JSONObject j = new JSONObject();
        j.put("patientId", patientId);

        StringEntity requestPackage = new StringEntity(j.toString());


        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/patient/vitals/getRecords"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            // If the payload is empty or its first element is not an array,
                            // getJSONArray throws and the 52110 error event is posted.
                            JSONArray contacts = jsonObject.getJSONArray("payload").getJSONArray(0);

                            EventBus.getDefault().post(new Event(45784, contacts.toString()));
                        } else {
                            EventBus.getDefault().post(new Event(52110, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Uploads fingerprint images for a user id. The two strings are placed into the body as given
     * under their base64 key names. A successful upload posts 79316 (the OPD list tags the row) and
     * 79315 (the add-patient screen opens the new patient); a rejection posts -1.
     */
    public void saveFingerprintData(Context context, String userIdn, String wsqImageData, String isoImageWsgImageData) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        JSONObject j = new JSONObject();
        j.put("userId", userIdn);
        j.put("base64EncodeWsgImageData", wsqImageData);
        j.put("base64EncodeISOImage", isoImageWsgImageData);

        StringEntity requestPackage = new StringEntity(j.toString());


        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/rest/secure/biometric/user/capture"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (!jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(79316, userIdn));
                            EventBus.getDefault().post(new Event(79315, userIdn));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Lists the accounts under the current user. Success posts 15154 with the first payload array
     * as JSON text. A server rejection posts 741586, while parse and HTTP failures post -1.
     */
    public void getAllUserAccounts(Context context) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        StringEntity requestpackage = new StringEntity("");

        // The user id is appended to the URL from the USERID preference.
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/accountHierarchy/getAccountUsers?id=" + DoctorPrefs.getString(context, "USERID")), requestpackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray contacts = jsonObject.getJSONArray("payload").getJSONArray(0);

                            EventBus.getDefault().post(new Event(15154, contacts.toString()));
                        } else {
                            EventBus.getDefault().post(new Event(741586, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Matches fingerprint images against stored ones. On success the first payload object's userId
     * is posted under 79319, and a rejection posts 741586. A payload without an object at index 0,
     * or one with no userId, falls into the -1 error path.
     */
    public void matchFingerprintData(Context context, String wsqImageData, String isoImageWsgImageData) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        JSONObject j = new JSONObject();
        j.put("base64EncodeWsgImageData", wsqImageData);
        j.put("base64EncodeISOImage", isoImageWsgImageData);

        StringEntity requestPackage = new StringEntity(j.toString());


        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/rest/secure/biometric/user/match"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            JSONObject payload = jsonObject.getJSONArray("payload").getJSONObject(0);
                            EventBus.getDefault().post(new Event(79319, payload.getString("userId")));

                        } else {
                            EventBus.getDefault().post(new Event(741586, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Loads home-page configuration. For the "PatientApp" app name, compared ignoring case, the
     * notification, share text and share image settings are saved, and the caller's APPCONSTANT is
     * posted. Any other app name saves prescription contact details and app config, then always
     * posts 34324. AppUsed must be non-null: equalsIgnoreCase runs inside the callback, and a
     * NullPointerException there is not caught by the JSONException handler.
     */
    public void getHomePageData(final Context context, String AppUsed, String phoneNumber, final int APPCONSTANT) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        StringEntity requestpackage = new StringEntity("");
        Log.e("ERRORCHECK", ApiUrls.buildUrl(context, "jws/data/getHomePageData?appName=" + AppUsed + "&userId=" + phoneNumber));
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/data/getHomePageData?appName=" + AppUsed + "&userId=" + phoneNumber), requestpackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            if (AppUsed.equalsIgnoreCase("PatientApp")) {
                                // The full response text is handed to each saver. Each one is
                                // expected to read the part it needs.
                                AppUtils.saveNotificationSettingsImage(context, returnResponseString);
                                AppUtils.saveShareAppDescription(context, returnResponseString);
                                AppUtils.saveShareAppImage(context, returnResponseString);
                                // The whole response string is the event payload in both branches.
                                EventBus.getDefault().post(new Event(APPCONSTANT, returnResponseString));
                            } else {
                                AppUtils.savePrescriptionContactDetails(context, returnResponseString);
                                AppUtils.saveAppConfig(context, returnResponseString);
                                EventBus.getDefault().post(new Event(34324, returnResponseString));
                            }

                        } else {
                            // A server rejection posts 52110 with the server message, the same
                            // code as parse and HTTP failures.
                            EventBus.getDefault().post(new Event(52110, jsonObject.getString("message")));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));


                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Deletes one vitals record by id. Success posts 45787, and every failure posts 52110.
     */
    public void deleteVitalsDetails(Context context, String id) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        JSONObject j = new JSONObject();
        j.put("id", id);

        StringEntity requestPackage = new StringEntity(j.toString());


        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/patient/vitals/deleteRecord"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(45787, ""));
                        } else {
                            EventBus.getDefault().post(new Event(52110, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Replaces an existing vitals record. It takes the same body as savePatientVitals plus the
     * record id. Success posts 45786, and every failure posts 52110.
     */
    public void updatePatientVitals(Context context, String id, String patientId, List vitalList) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        gson = new Gson();

        JSONObject j = new JSONObject();
        j.put("id", id);
        j.put("patientId", patientId);
        j.put("providerId", DoctorPrefs.getString(context, "USERID"));

        Type json2JavaType = new TypeToken<ArrayList<VitalSaveModel>>() {
        }.getType();
        // The list is serialized as VitalSaveModel items, matching savePatientVitals.
        String json = gson.toJson(vitalList, json2JavaType);
        JSONArray jsonArray = new JSONArray(json);

        j.put("vitals", jsonArray);

        StringEntity requestPackage = new StringEntity(j.toString());

        Log.e("ERROR", requestPackage.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/patient/vitals/updateRecord"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(45786, ""));
                        } else {
                            EventBus.getDefault().post(new Event(52110, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Fetches install referrals for a device. userName is added only when a user id is stored.
     * Otherwise the device id alone is sent. Success posts 31234 with the whole response text.
     */
    public void getUserInstallsReferrals(final Context context, String imei_Number, String mobileNumber) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        StringEntity requestpackage = new StringEntity("");

        // The choice between the two URLs is made when the call is issued, not when the response
        // arrives.
        ApiClient.get(context, ApiUrls.buildUrl(context, AppUtils.hasUserId(context) ? "jws/app/tracker/getUserAppInstallReferrals?deviceId="
                + imei_Number + "&userName=" + mobileNumber : "jws/app/tracker/getUserAppInstallReferrals?deviceId=" + imei_Number), requestpackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {

                            EventBus.getDefault().post(new Event(31234, returnResponseString));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Posts a connection-request SMS batch. The body is the BulkSmsModel serialized by
     * AppUtils.createGson(), not by the gson field assigned just above. Success posts 412147, and
     * rejection and errors post 52110.
     */
    public void sendBulkPatientAppLinkSMS(Context context, BulkSmsModel patientsList) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        gson = new Gson();

        StringEntity requestPackage = new StringEntity(AppUtils.createGson().toJson(patientsList));

        Log.e("ERROR", AppUtils.createGson().toJson(patientsList));
        Log.e("ERROR", ApiUrls.buildUrl(context, "jws/patient/opd/sendPatientConnectionRequest"));
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/sendPatientConnectionRequest"), requestPackage, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String returnResponseString = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(returnResponseString);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(412147, ""));
                        } else {
                            EventBus.getDefault().post(new Event(52110, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                }
            }
        });
    }

    /**
     * Uploads a patient that was first saved locally. On success it links the local questionnaire
     * rows to the new server id and deletes the local patient row. context must be an Activity
     * because of the cast below, otherwise a ClassCastException is thrown before anything is
     * posted. jsonObject is modified in place. A success posts no event; only HTTP failures with a
     * body post -1.
     */
    public void syncOfflinePatient(final Context context, JSONObject jsonObject, ArrayList<CommentBean> comments, final String details_list_local_unique_id) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) return;

        // j is the caller's object, not a copy. The comments and clientCode written below stay on
        // it after the call.
        JSONObject j = jsonObject;
        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        // Unlike the online builders, the comment text here is the first bean's own comment. It
        // keeps the single-comment, index-0 layout and still needs a first attachment on every
        // bean.
        for (int i = 0; i < comments.size(); i++) {
            if (i == 0) {
                comment = new JSONObject();
                attachments = new JSONArray();
                comment.put("idn", comments.get(i).getIdn());
                comment.put("name", comments.get(i).getName());
                comment.put("status", comments.get(i).getStatus());
                comment.put("comment", comments.get(i).getComment());
            }
            for (int j1 = 0; j1 < comments.size(); j1++) {
                if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                    JSONObject attachment = new JSONObject();
                    int k = j1 + 1;
                    // Example: the third comment gives "Report_3".
                    attachment.put("name", "Report_" + k);
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                    attachments.put(j1, attachment);
                }
                if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                    JSONObject attachment = new JSONObject();
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                        attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                    } else {
                        attachment.put("name", "Report_1");
                    }
                    attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                    attachments.put(j1, attachment);
                }

            }
            comment.put("attachments", attachments);
            comments_parent.put(0, comment);
        }

        j.put("comments", comments_parent);
        // Users without a client code get no clientCode key at all, because putting null removes
        // the key.
        j.put("clientCode", AppUtils.isClientCodeUser((Activity) context) ? "ICMR" : null);

        StringEntity requestPackage = new StringEntity(j.toString());

        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addPatient"),
                requestPackage,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String returnResponseString = new String(responseBody);
                            try {
                                JSONObject jsonObject1 = new JSONObject(returnResponseString);
                                if (jsonObject1.getBoolean("success")) {
                                    JSONArray payload = jsonObject1.getJSONArray("payload");
                                    // An empty payload only logs. The local patient row is kept,
                                    // so the same record remains available for a later sync.
                                    if (payload.length() > 0) {
                                        JSONObject newPayload = payload.getJSONObject(0);
                                        final String id = newPayload.getString("id");

                                        // The background runnable below uses mContext for the
                                        // questionnaire database but uses context directly for the
                                        // patient database.
                                        mContext = context;
                                        // Link the local questionnaire rows to the server id and drop the local patient copy
                                        AsyncTask.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The questionnaire rows are relinked before the
                                                // local patient row is deleted. If the update
                                                // throws, the delete never runs and the local
                                                // patient is not lost.
                                                QuestionnaireDatabase.getDatabase(mContext).questionnaireDao().updateLocalRow(id, details_list_local_unique_id);
                                                // The database is opened on the AsyncTask executor
                                                // because Room rejects main-thread queries by
                                                // default. A new builder is created on every
                                                // successful sync.
                                                RoomDatabase.Builder builder = Room.databaseBuilder(context, PatientLocaldb.class, "localPatientdb");
                                                builder.fallbackToDestructiveMigration();
                                                PatientLocaldb patientLocaldb = (PatientLocaldb) builder.build();
                                                patientLocaldb.daoAccessLocalPatientData().deleteSingleRow(details_list_local_unique_id);
                                            }
                                        });

                                    } else {
                                        Log.e("error: ", "Some error has occurred. Please try later.");
                                    }
                                } else {
                                    // A server rejection only logs. No event is posted and the
                                    // local row is kept.
                                    Log.e("another error: ", "Some error has occurred. Please try later.");
                                }
                            } catch (JSONException e) {
                                // Parse errors are reported without posting any event.
                                AppUtils.reportError(e, context, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                        // A bodiless failure posts nothing and leaves the local row in place.
                        if (responseBody != null) {
                            String errorResponse = new String(responseBody);
                            AppUtils.reportApiError(context, errorResponse);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                        }
                    }
                });

    }

    /**
     * Adds an OPD patient from a prepared JSON object. In offline mode it stores the patient
     * locally under a newly generated short id and posts no event. Otherwise it posts to the
     * server and emits 6005 with the new server id. This method makes no connectivity check of its
     * own. A null comments list is allowed and results in an empty "comments" array.
     */
    public void addNewOpdPatient(final Context context, JSONObject jsonObject, ArrayList<CommentBean> comments) throws JSONException, java.io.UnsupportedEncodingException {

        // j aliases the caller's object, so the caller sees the added comments key.
        JSONObject j = jsonObject;
        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                if (i == 0) {
                    comment = new JSONObject();
                    attachments = new JSONArray();
                    comment.put("idn", comments.get(i).getIdn());
                    comment.put("name", comments.get(i).getName());
                    comment.put("status", comments.get(i).getStatus());
                    // The bean's own comment text is used, as in syncOfflinePatient.
                    comment.put("comment", comments.get(i).getComment());
                }
                for (int j1 = 0; j1 < comments.size(); j1++) {
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                        JSONObject attachment = new JSONObject();
                        int k = j1 + 1;
                        // Example: j1 = 0 gives "Report_1" and j1 = 1 gives "Report_2".
                        attachment.put("name", "Report_" + k);
                        attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                        attachments.put(j1, attachment);
                    }
                    if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                        JSONObject attachment = new JSONObject();
                        if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                            attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                        } else {
                            attachment.put("name", "Report_1");
                        }
                        attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                        attachments.put(j1, attachment);
                    }

                }
                comment.put("attachments", attachments);
                comments_parent.put(0, comment);
            }
        }

        j.put("comments", comments_parent);

        Log.d(ApiConstants.TAG, j.toString());

        // The mode check comes after the comments are built, so local and server copies carry the
        // same comments array.
        if (AppUtils.isOfflineMode(context)) {
            VMPatient vmPatient = new VMPatient(context, null);
            // A fresh id is generated for every call. Repeating the call offline stores separate
            // local patients.
            String patientId = AppUtils.generateShortId();
            Log.d("Alex 1", "Insert Patient offline");
            vmPatient.insert(j, patientId, 2, true);
        } else {
            StringEntity requestPackage = new StringEntity(j.toString());
            ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/addPatient"),
                    requestPackage,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            if (responseBody != null) {
                                String returnResponseString = new String(responseBody);
                                try {
                                    JSONObject jsonObject1 = new JSONObject(returnResponseString);
                                    if (jsonObject1.getBoolean("success")) {

                                        JSONArray payload = jsonObject1.getJSONArray("payload");
                                        // A success with an empty payload is still reported to
                                        // subscribers as -1.
                                        if (payload.length() > 0) {
                                            JSONObject newPayload = payload.getJSONObject(0);
                                            String id = newPayload.getString("id");
                                            EventBus.getDefault().post(new Event(6005, id));
                                        } else {
                                            EventBus.getDefault().post(new Event(-1, "Some error has occurred. Please try later."));
                                        }
                                    } else {
                                        EventBus.getDefault().post(new Event(-1, jsonObject1.getString("message")));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    AppUtils.reportException(context, e);
                                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // A bodiless failure posts no event.
                            if (responseBody != null) {
                                String errorResponse = new String(responseBody);
                                AppUtils.reportApiError(context, errorResponse);
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@clinicapp.example"));
                            }
                        }
                    });
        }
    }

    /**
     * Stores a patient received as JSON under the "id" it already carries. This happens only in
     * offline mode; otherwise the method just adds the comments key to the caller's object.
     * jsonObject must contain "id" as a String, or j.get throws JSONException or the cast throws
     * ClassCastException. No event is posted either way.
     */
    public void addNewOpdPatientWifiDirect(final Context context, JSONObject jsonObject, ArrayList<CommentBean> comments) throws JSONException {


        // j is the caller's object, not a copy.
        JSONObject j = jsonObject;
        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                if (i == 0) {
                    comment = new JSONObject();
                    attachments = new JSONArray();
                    comment.put("idn", comments.get(i).getIdn());
                    comment.put("name", comments.get(i).getName());
                    comment.put("status", comments.get(i).getStatus());
                    comment.put("comment", comments.get(i).getComment());
                }
                for (int j1 = 0; j1 < comments.size(); j1++) {
                    // Same single-comment layout as addNewOpdPatient. Null comments gives an empty
                    // array.
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                        JSONObject attachment = new JSONObject();
                        int k = j1 + 1;
                        // Example: comment index 3 gives "Report_4".
                        attachment.put("name", "Report_" + k);
                        attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                        attachments.put(j1, attachment);
                    }
                    if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                        JSONObject attachment = new JSONObject();
                        if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                            attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                        } else {
                            attachment.put("name", "Report_1");
                        }
                        attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                        attachments.put(j1, attachment);
                    }

                }
                comment.put("attachments", attachments);
                comments_parent.put(0, comment);
            }
        }

        j.put("comments", comments_parent);

        Log.d(ApiConstants.TAG, j.toString());

        if (AppUtils.isOfflineMode(context)) {
            new VMPatient(context, null).insert(j, (String) j.get("id"), 2, true, true);
        }
    }

    /**
     * Applies an edit to the locally stored patient in offline mode. The JSON is converted to
     * PatientInfo through AppUtils.createGson(), so its keys must match PatientInfo's field names.
     * In other modes it only writes comments into the caller's object and stores nothing. upload
     * and skipUploadCheck are passed through to VMPatient unchanged.
     */
    public void updatePatientOffline(Context context, JSONObject jsonObject, ArrayList<CommentBean> comments, boolean upload, boolean skipUploadCheck) throws JSONException {

        // The "comments" key is always rewritten on the caller's object, including when comments
        // is null.
        JSONObject j = jsonObject;
        JSONArray comments_parent = new JSONArray();
        JSONObject comment = new JSONObject();
        JSONArray attachments = null;
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                if (i == 0) {
                    comment = new JSONObject();
                    attachments = new JSONArray();
                    comment.put("idn", comments.get(i).getIdn());
                    comment.put("name", comments.get(i).getName());
                    comment.put("status", comments.get(i).getStatus());
                    comment.put("comment", comments.get(i).getComment());
                }
                for (int j1 = 0; j1 < comments.size(); j1++) {
                    if (!"".equals(comments.get(j1).getAttachments().get(0).getPath())) {
                        JSONObject attachment = new JSONObject();
                        int k = j1 + 1;
                        // Example: j1 = 2 gives "Report_3".
                        attachment.put("name", "Report_" + k);
                        attachment.put("filePath", comments.get(j1).getAttachments().get(0));
                        attachments.put(j1, attachment);
                    }
                    if (!("".equals(comments.get(j1).getAttachments().get(0).getPath()))) {
                        JSONObject attachment = new JSONObject();
                        if (!"".equals(comments.get(j1).getAttachments().get(0).getName())) {
                            attachment.put("name", comments.get(j1).getAttachments().get(0).getName());
                        } else {
                            attachment.put("name", "Report_1");
                        }
                        attachment.put("filePath", comments.get(j1).getAttachments().get(0).getPath());
                        attachments.put(j1, attachment);
                    }

                }
                comment.put("attachments", attachments);
                comments_parent.put(0, comment);
            }
        }

        j.put("comments", comments_parent);

        Log.d(ApiConstants.TAG, j.toString());

        if (AppUtils.isOfflineMode(context)) {
            // This is the only write in this method, and it happens only in offline mode.
            new VMPatient(context, null).updatePatientOffline(AppUtils.createGson().fromJson(j.toString(), PatientInfo.class), upload, skipUploadCheck);
        }
    }

    /**
     * Runs updateDataSync("false", strings[1]) off the main thread. execute() needs at least two
     * strings, because index 1 is read and index 0 is ignored. mContext must already be set, or
     * getDatabase receives null.
     */
    private class UpdateLocalQuestionnaireSyncstatus extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // strings[1] is the same key that syncOfflinePatient passes as the local unique id to
            // updateLocalRow.
            QuestionnaireDatabase.getDatabase(mContext).questionnaireDao().updateDataSync("false", strings[1]);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Runs three questionnaire updates in order: link to the new id, clearId, then mark synced.
     * strings[0] is the id and strings[1] is the local key, matching the argument order of
     * updateLocalRow in syncOfflinePatient. mContext must be set before execute().
     */
    private class UpdateLocalQuestionnaire extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The link step runs before clearId, and clearId runs before the synced flag is set.
            // Both later calls use the same strings[0] and strings[1] as this one.
            QuestionnaireDatabase.getDatabase(mContext).questionnaireDao().updateLocalRow(strings[0], strings[1]);
            QuestionnaireDatabase.getDatabase(mContext).questionnaireDao().clearId("", strings[0]);
            // The sync flag is set last, so a failure in either earlier call leaves the rows
            // unmarked.
            QuestionnaireDatabase.getDatabase(mContext).questionnaireDao().updateDataSync("true", strings[1]);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

}
