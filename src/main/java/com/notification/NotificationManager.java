package com.notification;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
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
 * Wraps the notification endpoints. Each call sends a JSON body and returns at once. Results
 * arrive later, in the response callbacks, as Events on the default EventBus with an integer code.
 * When there is no connection, or a response has no body, no Event is posted at all, so a listener
 * must not wait on one.
 */
public class NotificationManager extends InternetUtils{

    private static final String TAG = NotificationManager.class.getSimpleName();

    public ArrayList<Notification> notificationList = new ArrayList<>();

    /**
     * Parses one notification row. Every getString key here is required: a missing key throws
     * JSONException, and the caller treats that row as a failure. "updated" and "payload" are the
     * only optional parts.
     */
    public static final Notification getNotificationPayload(JSONObject jObj) throws JSONException {
        Notification notification = new Notification();
        notification.setId(jObj.getString("id"));
        notification.setReceiverId(jObj.getString("receiverId"));
        notification.setSenderId(jObj.getString("senderId"));
        notification.setNotificationType(jObj.getString("notificationType"));
        notification.setMessage(jObj.getString("message"));
        notification.setStatus(jObj.getString("status"));
        notification.setFcmRegID(jObj.getString("fcmRegID"));
        String newDate = "";
        // "updated" is read as a long and turned into text, for example 42 becomes "42". If it is
        // missing or not numeric, updated becomes "" and parsing goes on.
        try {
            newDate = "" + jObj.getLong("updated");
        }catch (Exception e){
            e.printStackTrace();
        }
        notification.setUpdated(newDate);
        notification.setSenderName(jObj.getString("senderName"));
        notification.setProfileImageUrl(jObj.getString("profileImageUrl"));
        notification.setCreationDate(jObj.getString("creationDate"));
        // The payload is all or nothing. setPayload runs only after all six fields are read, so if
        // one key is missing or payloadType or componentType is not an int, the notification keeps
        // no payload at all.
        try {
            JSONObject payloadObj = jObj.getJSONObject("payload");
            if (payloadObj != null) {
                NotificationPayload payload = new NotificationPayload();
                payload.setRecordId(payloadObj.getString("recordId"));
                payload.setCommentId(payloadObj.getString("commentId"));
                payload.setScreenId(payloadObj.getString("screenId"));
                payload.setRecordType(payloadObj.getString("recordType"));
                payload.setPayloadType(payloadObj.getInt("payloadType"));
                payload.setComponentType(payloadObj.getInt("componentType"));

                notification.setPayload(payload);
            }
        }catch (Exception e){
            // the payload is optional
        }

        return notification;
    }

    public void getAllNotifications(final Context context, String count) throws JSONException, java.io.UnsupportedEncodingException {
        getAllNotifications(context, count, "jws/notifications/getAllNotifications", 2);
    }

    public void getAllNotificationsPatient(final Context context, String count) throws JSONException, java.io.UnsupportedEncodingException {
        getAllNotifications(context, count, "jws/notifications/getAllNotificationsPatient", 2003);
    }

    /**
     * Shared by the doctor list (code 2) and the patient list (code 2003). The code tells
     * listeners which list was filled. count is sent to the server as a string.
     */
    public void getAllNotifications(final Context context, String count, String apiMethod,
                                     final int handlerCode) throws JSONException, java.io.UnsupportedEncodingException {

        // Returns without posting any Event, so the UI gets no result for this call.
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        JSONObject jObj = new JSONObject();
        jObj.put("receiverId", DoctorPrefs.getString(context, "USERID"));
        jObj.put("count", count);
        jObj.put("deviceId", "SafiOSSafAppSaf65714982");
        jObj.put("appId", "YOUR_APP_ID");
        jObj.put("sessionId", "12345");

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context,apiMethod), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A success with a null body is dropped silently, with no Event.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        boolean isSuccess = jsonData.getBoolean("success");

                        if (isSuccess) {
                            // the rows are the first element of the payload array
                            JSONArray rows = jsonData.getJSONArray("payload").getJSONArray(0);
                            // The old list is replaced, not cleared, so a reference taken earlier
                            // keeps the previous rows. If one row fails to parse, the loop stops
                            // and this field keeps only the rows parsed before it, and -1 is
                            // posted.
                            notificationList = new ArrayList<>();
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject rowObj = rows.getJSONObject(i);
                                Notification notification = getNotificationPayload(rowObj);
                                notificationList.add(notification);
                            }
                            // This is posted only after the loop fills notificationList, so a
                            // listener on handlerCode can read the whole list.
                            EventBus.getDefault().post(new Event(handlerCode, jsonData.getString("message")));

                        } else {
                            // Code -1 means the server answered with success false; its own
                            // message is passed on.
                            EventBus.getDefault().post(new Event(-1, jsonData.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e,context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure with no body posts nothing, so timeouts and dropped connections reach
                // no listener.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);


                    EventBus.getDefault().post(new Event(-1,"Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }
        });
    }

    public void getNewNotificationsCount(final Context context) throws JSONException, java.io.UnsupportedEncodingException {
        getNewNotificationsCount(context, "jws/notifications/getNewNotificationsCount", 2001);
    }

    public void getNewNotificationsCountPatient(final Context context) throws JSONException, java.io.UnsupportedEncodingException {
        getNewNotificationsCount(context, "jws/notifications/getNewNotificationsCountPatient", 2002);
    }

    /**
     * Shared by the doctor count (code 2001) and the patient count (code 2002). On success the
     * Event message is the count as text, not a server message.
     */
    public void getNewNotificationsCount(final Context context, String apiMethod, final int handlerCode) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath(apiMethod))) {
            return;
        }

        JSONObject jObj = new JSONObject();
        jObj.put("receiverId", DoctorPrefs.getString(context, "USERID"));
        jObj.put("deviceId", "SafiOSSafAppSaf65714982");
        jObj.put("appId", "YOUR_APP_ID");
        jObj.put("sessionId", "12345");

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context,apiMethod), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        boolean isSuccess = jsonData.getBoolean("success");

                        if (isSuccess) {
                            // If the count is missing or not an int, "0" is posted under
                            // handlerCode as if it were a real count. For example, a payload of
                            // [5] posts "5".
                            String countToPass = "0";
                            try{
                                JSONArray countObject = jsonData.getJSONArray("payload");
                                // getInt also accepts a numeric string, so a payload of ["5"]
                                // still yields 5.
                                Integer countInt = countObject.getInt(0);
                                countToPass = new String(countInt.toString());

                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new Event(handlerCode, countToPass));

                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonData.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e,context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {

                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }
        });
    }

    /**
     * Posts 6 on success and 11 on any failure. markAllNotificationsAsViewed also uses 11 for
     * failure, so a listener on 11 cannot tell which call failed.
     */
    public void updateNotificationStatus(final Context context, String id, final String status) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context, false)) {
            return;
        }

        JSONObject jObj = new JSONObject();
        jObj.put("id", id);
        jObj.put("status", status);

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/notifications/updateNotificationStatus"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        boolean isSuccess = jsonData.getBoolean("success");

                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(6, jsonData.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(11, jsonData.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context,e);
                        EventBus.getDefault().post(new Event(11, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                    EventBus.getDefault().post(new Event(11, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }
        });
    }

    public void markNotificationAsClicked(final Context context, String id) throws JSONException, java.io.UnsupportedEncodingException {
        // The status is sent as the exact string "Clicked".
        updateNotificationStatus(context, id, "Clicked");
    }

    /**
     * Posts 5 on success and 10 on failure. enableNotification also posts 10 on failure.
     */
    public void deleteNotification(final Context context, String id) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        JSONObject jObj = new JSONObject();
        jObj.put("id", id);

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context,"jws/notifications/deleteNotification"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        boolean isSuccess = jsonData.getBoolean("success");

                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(5, jsonData.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(10, jsonData.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context,e);
                        EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    // Here the event is posted before handleErrorResponse. In the other handlers
                    // of this class the order is the other way round.
                    EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);
                }
            }
        });
    }

    /**
     * The ids are sent as one JSON array under "notificationIds". Success posts 7; failure posts
     * 11, the same code used by updateNotificationStatus.
     */
    public void markAllNotificationsAsViewed(final Context context, List<String> ids) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context, false)) {
            return;
        }

        JSONObject jObj = new JSONObject();
        jObj.put("notificationIds", new JSONArray(ids));

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context,"jws/notifications/markAllNotificationsAsViewed"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        boolean isSuccess = jsonData.getBoolean("success");

                        if (isSuccess) {
                            EventBus.getDefault().post(new Event(7, jsonData.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(11, jsonData.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context,e);
                        EventBus.getDefault().post(new Event(11, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                    EventBus.getDefault().post(new Event(11, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }
        });
    }

    /**
     * Registers this device's push token for the stored USERID. Nothing is posted on either
     * outcome; only a failure with a body is passed to handleErrorResponse.
     */
    public void saveDeviceToken(final Context context) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) {
            return;
        }
        // Copies the stored "fcmRegID" value into the "deviceId" pref before it is read, so the
        // body carries the latest token. The JSON "deviceId" field is a different value, taken
        // from AppUtils.getDeviceId.
        DoctorPrefs.copyString(context, "fcmRegID", "deviceId");


        JSONObject jObj = new JSONObject();
        jObj.put("fcmRegId", DoctorPrefs.getString(context, "deviceId"));
        jObj.put("id", DoctorPrefs.getString(context, "USERID"));
        jObj.put("deviceId", AppUtils.getDeviceId(context));

        // loginStatus follows whether a USERID is stored. If the lookup or isEmpty throws, the
        // catch still sets a status, so the request is always sent with one.
        try{
            if(DoctorPrefs.getString(context, "USERID").isEmpty()){
                jObj.put("loginStatus", "LoggedOut");
            }
            else {
                jObj.put("loginStatus", "LoggedIn");
            }
            Log.e("SaveToken", DoctorPrefs.getString(context, "deviceId"));

        }

        catch(Exception e )
        {
            jObj.put("loginStatus", "loggedin");
            e.printStackTrace();
        }


        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context,"jws/providers/registerNotification"), entity, new AsyncHttpResponseHandler() {

            // Intentionally empty: registration success needs no follow-up here.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                }
            }
        });
    }

    /**
     * Deregisters the token held in the "deviceId" pref for the given appType. The result is only
     * logged or passed to handleErrorResponse, and no Event is posted.
     */
    public void removeDeviceToken(final Context context, String appType) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) {
            return;
        }
        DoctorPrefs.copyString(context, "fcmRegID", "deviceId");


        JSONObject jObj = new JSONObject();
        jObj.put("fcmRegId", DoctorPrefs.getString(context, "deviceId"));
        jObj.put("id", DoctorPrefs.getString(context, "USERID"));
        jObj.put("deviceId", AppUtils.getDeviceId(context));
        jObj.put("appType", appType);

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context,"jws/providers/deregisterNotification"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {

                    Log.e("checkcheck", "DeRegistered");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                }
            }
        });
    }

    /**
     * Like removeDeviceToken, but it deregisters the token passed in. This lets an older token be
     * removed after the stored one has changed.
     */
    public void removeOldDeviceToken(final Context context, String appType, String fcmToken) throws
            JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) {
            return;
        }
        // The pref copy still runs here even though the body sends the caller's fcmToken instead
        // of the stored one.
        DoctorPrefs.copyString(context, "fcmRegID", "deviceId");


        JSONObject jObj = new JSONObject();
        jObj.put("fcmRegId", fcmToken);
        jObj.put("id", DoctorPrefs.getString(context, "USERID"));
        jObj.put("deviceId", AppUtils.getDeviceId(context));
        jObj.put("appType", appType);

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context,"jws/providers/deregisterNotification"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {

                    Log.e("checkcheck", "DeRegistered");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                }
            }
        });
    }

    /**
     * Sends a filter of referralCount less than 50. The result is only logged, and no Event or
     * stored data comes from it.
     */
    public void getAllEclinci(final Context context) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) {
            return;
        }


        JSONObject jObj = new JSONObject();
        jObj.put("key", "referralCount");
        jObj.put("operator", "lt");
        jObj.put("value", "50");

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context,"jws/providers/getAllEClinicOperatorsWithFilter?ownerUserId=5e8b28bd27a3de2c20cb7f26"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        boolean isSuccess = jsonData.getBoolean("success");

                        if (isSuccess) {
                            Log.e("ERRORCHECKTOKEN", String.valueOf(isSuccess));

                        }

                    } catch (JSONException e) {
                        AppUtils.reportError(e,context, null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                }
            }
        });
    }


    /**
     * Uses PUT, unlike the other calls in this class, which use POST. Nothing is posted to
     * listeners.
     */
    public void savePushyToken(final Context context, String token) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) {
            return;
        }


        JSONObject jObj = new JSONObject();
        jObj.put("id", DoctorPrefs.getString(context, "USERID"));
        jObj.put("pushyRegistrationToken", token);

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.putJson(context, ApiUrls.buildUrl(context,"jws/profile/updateRegistrationTokenById"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        boolean isSuccess = jsonData.getBoolean("success");

                        if (isSuccess) {
                            Log.e("ERRORCHECKTOKEN", String.valueOf(isSuccess));

                        }

                    } catch (JSONException e) {
                        AppUtils.reportError(e,context, null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                }
            }
        });
    }

    /**
     * A success posts no Event; only a failure with a body posts code 10.
     */
    public void enableNotification(final Context context, final boolean isNotificationOn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        JSONObject jObj = new JSONObject();
        jObj.put("id", DoctorPrefs.getString(context, "USERID"));
        jObj.put("enableNotification", isNotificationOn);

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context,ApiUrls.buildUrl(context,"jws/providers/resetNotification"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(response);


                        boolean isSuccess = jsonData.getBoolean("success");

                        if (isSuccess) {
                            DoctorPrefs.saveBoolean(context, "notification",!isNotificationOn);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context,e);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.handleErrorResponse(context, response);

                    EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }
        });
    }

    /**
     * Uses the same registerNotification endpoint as saveDeviceToken, but with an
     * enableNotification body. A reply with success false is passed to handleErrorResponse here,
     * unlike the other methods.
     */
    public void turnOnOffNotifications(final Context context, boolean isTurnOn) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/patient/opd/addPatient"))) {
            return;
        }
        JSONObject jObj = new JSONObject();
        jObj.put("id", DoctorPrefs.getString(context, "USERID"));
        jObj.put("enableNotification", isTurnOn);

        StringEntity entity = new StringEntity(jObj.toString());

        ApiClient.postJson(context,ApiUrls.buildUrl(context,"jws/providers/registerNotification"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    try {
                        JSONObject jsonData = new JSONObject(content);
                        boolean isSuccess = jsonData.getBoolean("success");
                        if (isSuccess) {
                            Log.d(TAG, "success-" + content);
                        } else {
                            AppUtils.handleErrorResponse(context, content);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context,e);
                    }catch (Exception e){
                        AppUtils.logException(context,e);

                    }

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    AppUtils.handleErrorResponse(context, content);

                    // The user sees a toast only when the failure has a body. Nothing is shown or
                    // posted when there is none.
                    Toast.makeText(context, "There is a problem, Please contact us at info@support.example", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
