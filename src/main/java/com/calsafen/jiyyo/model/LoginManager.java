/*
 * Wraps the provider app's account endpoints: login, signup, OTP, password change, token
 * encryption, availability, release settings and tracker records. Requests go through ApiClient
 * or, for state and district lookups, a Retrofit ProviderApi, and outcomes reach the UI as Event
 * objects on the default EventBus, each tagged with an integer code. A login the server accepts is
 * parsed by processLoginResponse into DoctorPrefs keys and cached in a Room table with a bcrypt
 * hash of the password. A later login without a connection replays that cached reply once the
 * typed password matches the hash. Account-specific preference JSON from login or a later fetch is
 * merged into row 1 of a separate Room database by background tasks that read the mContext field,
 * which login and resendOTP set, so one of them must run on the same instance first.
 */
package com.calsafen.jiyyo.model;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Debug;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Medicines;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Test;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.care_provider.pojo_class.Location;
import com.calsafen.jiyyo.localApiData.APILocaldb;
import com.calsafen.jiyyo.localApiData.LocalAPIDataModel;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ReferralForm;
import com.calsafen.jiyyo.model.patientLocaldb.PatientLocaldb;
import com.calsafen.jiyyo.model.patientLocaldb.PatientRecord;
import com.calsafen.jiyyo.model.patientLocaldb.ResponseEnvelope;
import com.calsafen.jiyyo.model.patientLocaldb.UserLoginDataModel;
import com.calsafen.jiyyo.model.patientLocaldb.UserLoginRequest;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.callback.BaseCallback;
import com.calsafen.jiyyo.utility.ProviderApi;
import com.calsafen.jiyyo.utility.RetrofitFactory;
import com.calsafen.jiyyo.views.App;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls the inherited connectivity check statically. Request methods that use it return at once,
 * sending and posting nothing, when it reports no connection. login is the exception: there it
 * switches to the cached offline path. resendOTP and the four Retrofit lookups never check and
 * always send.
 */
public class LoginManager extends InternetUtils {
    private static final String TAG = "LoginManager";

    /**
     * Offline-login inputs. login copies the typed username and password here before starting
     * FetchApiResponse, which looks up the cached row by userName and checks passwordCheck against
     * the stored bcrypt hash. mapData also hashes passwordCheck into its result, so it must hold
     * the password when mapData runs.
     */
    String userName, passwordCheck;
    /**
     * rows keeps the last account-specific JSON text sent by AccountSpecificData.
     */
    String rows, userView;
    /**
     * The Context used by the AsyncTask classes and by the blank and refused branches of
     * processLoginResponse. login and resendOTP set it, so those paths rely on one of them having
     * run on this instance.
     */
    Context mContext;
    String deviceId;
    Context contextTemp;

    /**
     * Normalises the profile type sent at signup. "Clinic" and "Nursing Home" become "Hospital",
     * "Student" becomes "Researcher", and any other value, including null or "", is returned
     * unchanged. The comparison is case-sensitive, so "clinic" passes through as it is.
     */
    private String mapProfileType(String profileType) {
        if (profileType != null && profileType.length() > 0) {
            if (profileType.equals("Clinic") || profileType.equals("Nursing Home")) {
                profileType = "Hospital";
            } else if (profileType.equals("Student")) {
                profileType = "Researcher";
            }
        }
        return profileType;
    }


    /**
     * Posts the account-specific JSON (rows) for the given id to saveAccountSpecificData. The
     * server's success flag is only logged, so subscribers receive an Event only when the request
     * fails with a response body.
     */
    public void AccountSpecificData(final Context context, String rows, String id) throws JSONException, java.io.UnsupportedEncodingException {
        // Without a connection the method returns silently: nothing is sent and no Event is
        // posted.
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("accountSpecificDataJson", rows);
        this.rows = rows;
        // StringEntity(String) is declared to throw UnsupportedEncodingException, which is why
        // this method and its siblings declare it.
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/saveAccountSpecificData"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                // Failures are reported only when the server returned a body. A failure with a
                // null body, such as a connection error, reports nothing and posts no Event.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(result);
                        // A success:false reply is only logged. No Event is posted on either
                        // outcome of this branch.
                        if (json.getBoolean("success")) {
                            Log.d(TAG, "messsage-success");
                        } else {
                            Log.d(TAG, "message-failure");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Fetches the saved account-specific JSON for id and mirrors it into row 1 of
     * "localJsonDatabase". It also posts code 454648 with the first payload string, so subscribers
     * get the data without waiting for the database write.
     */
    public void AccountSpecificDataSaveToLocal(final Context context, String id) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        // The GET helper still takes an entity, so an empty one is passed. The id is concatenated
        // into the query string as given.
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/providers/getAccountSpecificData?id=" + id), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);

                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(result);
                        // Only a reply with success true is mirrored locally. The first element of
                        // the payload array is the JSON text that is stored and posted.
                        if (json.getBoolean("success")) {
                            JSONArray payloadObj = json.getJSONArray("payload");
                            // Room rejects queries on the main thread by default, so the database
                            // work runs on AsyncTask's executor. As a result, the Event posted
                            // below can arrive before this write has finished.
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    RoomDatabase.Builder builder = Room.databaseBuilder
                                            (context, DatabaseLocalSymptoms.class,
                                                    "localJsonDatabase");

                                    // With destructive migration, Room drops and recreates the
                                    // database when its schema version changes, instead of failing
                                    // to build. The cached preferences are lost in that case.
                                    builder.fallbackToDestructiveMigration();
                                    DatabaseLocalSymptoms databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
                                    try {
                                        // The first payload element is itself JSON text. It is
                                        // parsed here only to test for "creationDate", which
                                        // decides whether the text is a whole
                                        // PreferencesDataJsonModel (with dates and provider id) or
                                        // just its items part.
                                        JSONObject jsonObject1 = new JSONObject(payloadObj.getString(0));
                                        if (jsonObject1.has("creationDate")) {
                                            PreferencesDataJsonModel preferencesDataJsonModel = new Gson().fromJson(payloadObj.getString(0), PreferencesDataJsonModel.class);
                                            // getRows() returns the row count as text. "0" means
                                            // the table is empty, so the first write is an insert
                                            // and later writes update row 1.
                                            if (databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                                                if (preferencesDataJsonModel != null) {
                                                    // On first insert the model is rebuilt with today's
                                                    // date for both date fields and with the provider id
                                                    // from the saved USERID preference. The server's own
                                                    // dates and provider id are therefore not kept.
                                                    preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModel.getPreferencesDataJsonModelItems(), AppUtils.todayDateString(), AppUtils.todayDateString(),DoctorPrefs.getString(mContext,"USERID"));
                                                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                                                }
                                            } else {
                                                // When a row already exists, only the items part is
                                                // re-serialised with Gson and written into row 1.
                                                // The stored dates and provider id stay as they
                                                // were.
                                                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModel.getPreferencesDataJsonModelItems(), PreferencesDataJsonModelItem.class), 1);
                                            }
                                        } else {
                                            // Without "creationDate" the payload is read as a bare
                                            // items object. On first insert it is wrapped in a new
                                            // model carrying today's date and the saved USERID.
                                            PreferencesDataJsonModelItem preferencesDataJsonModelItem = new Gson().fromJson(payloadObj.getString(0), PreferencesDataJsonModelItem.class);
                                            if (databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                                                if (preferencesDataJsonModelItem != null) {
                                                    PreferencesDataJsonModel preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, AppUtils.todayDateString(), AppUtils.todayDateString(),DoctorPrefs.getString(mContext,"USERID"));
                                                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                                                }
                                            } else {
                                                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Parse or database failures inside this background block
                                        // are only printed. They do not change the Event posted
                                        // below, which is queued independently of the write.
                                        e.printStackTrace();
                                    }
                                }
                            });

                            // Posted right after the write is scheduled. A subscriber that reads
                            // "localJsonDatabase" at once may still see the old row 1.
                            EventBus.getDefault().post(new Event(454648, payloadObj.getString(0)));
                        } else {
                            // A reply with success false posts code -1 with the literal text
                            // "error", not a server message.
                            EventBus.getDefault().post(new Event(-1, "error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                    }
                }
            }
        });
    }


    /**
     * Sends the new password with the USERNAME saved at login to changepassword. Success posts
     * 99909 with the first payload string. A refused change posts -1 with a fixed message.
     */
    public void ChangePassword(final Context context, String password) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // USERNAME is written by processLoginResponse, so this request carries a real username
        // only after a successful login on this device.
        jsonObject.put("username", DoctorPrefs.getString(context, "USERNAME"));
        jsonObject.put("password", password);
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/changepassword"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getBoolean("success")) {
                            JSONArray payloadObj = json.getJSONArray("payload");
                            // payload[0] is posted as text. An empty payload array throws
                            // JSONException, which is reported and posts nothing.
                            String verification = payloadObj.getString(0);
                            EventBus.getDefault().post(new Event(99909, verification));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Problem Changing password contact info@support.example"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Asks the server to encrypt plainText. For three handler codes the returned token is stored
     * in a preference before it is posted under the same code. Example: handler 847845 saves the
     * token as ENCRYPTED_DEVICE_ID and posts Event(847845, token). Any other handler only posts.
     */
    public void encryptData(final Context context, String plainText, final int handler) throws java.io.UnsupportedEncodingException {
        // plainText is concatenated into the query string as given, so callers must pass text that
        // needs no URL escaping. The URL is built before the connectivity check, but nothing is
        // sent when that check fails.
        String url = ApiUrls.buildUrl(context, "jws/encryption/encryptWebToken") + "?plainText=" + plainText;
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        // The inner catch handles malformed JSON by reporting only, with no Event.
                        // Any other exception reaches the outer catch, which reports and also
                        // posts code -1.
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getBoolean("success")) {
                                JSONArray payloadObj = json.getJSONArray("payload");
                                String verification = payloadObj.getString(0);
                                // These are independent ifs, but the three codes differ, so at
                                // most one preference is written for a given reply.
                                if (handler == 847145) {
                                    DoctorPrefs.saveString(context, "REFERRER_TOKEN", verification);
                                }
                                if (handler == 847845) {
                                    DoctorPrefs.saveString(context, "ENCRYPTED_DEVICE_ID", verification);
                                }
                                if (handler == 847146) {
                                    DoctorPrefs.saveString(context, "REFERRER_TOKEN_DOCTOR_CODE", verification);
                                }
                                // Posted for every handler value, so subscribers must filter on
                                // the code they passed in.
                                EventBus.getDefault().post(new Event(handler, verification));
                            } else {
                                // On success false nothing is posted, so a caller waiting for its
                                // handler code gets no reply at all.
                                Log.e("TEST ID", "Error Do Something");
                            }
                        } catch (JSONException e) {
                            AppUtils.reportException(context, e);
                        }
                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }


    /**
     * Decrypts a base64 token through decryptWebToken. Success posts 99910 with the decoded text,
     * success false posts 471445, and a failure with a body posts -1.
     */
    public void decryptData(final Context context, String plainText) throws java.io.UnsupportedEncodingException {
        // The argument is sent as the encodedBase64Text query parameter, concatenated into the URL
        // as given.
        String url = ApiUrls.buildUrl(context, "jws/encryption/decryptWebToken") + "?encodedBase64Text=" + plainText;
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getBoolean("success")) {
                                JSONArray payloadObj = json.getJSONArray("payload");
                                String verification = payloadObj.getString(0);
                                EventBus.getDefault().post(new Event(99910, verification));
                            } else {
                                EventBus.getDefault().post(new Event(471445, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                            }
                        } catch (JSONException e) {
                            AppUtils.reportException(context, e);
                        }
                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Sends the same request as decryptData but posts 14578 on success and -1 for both refusal and
     * failure, so subscribers can tell the two flows apart by code.
     */
    public void decryptDataQrcode(final Context context, String plainText) throws java.io.UnsupportedEncodingException {
        String url = ApiUrls.buildUrl(context, "jws/encryption/decryptWebToken") + "?encodedBase64Text=" + plainText;
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getBoolean("success")) {
                                JSONArray payloadObj = json.getJSONArray("payload");
                                String verification = payloadObj.getString(0);
                                EventBus.getDefault().post(new Event(14578, verification));
                            } else {
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppUtils.reportException(context, e);
                        }
                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Turns patient verification on or off for the saved USERID. The local
     * patientVerificationEnabled preference changes, and code 3577 is posted with an enabled or
     * disabled message, only after the server confirms.
     */
    public void enableVerification(final Context context, boolean patientVerificationEnabled) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("patientVerificationEnabled", patientVerificationEnabled);
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/setPatientVerification"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    // Unlike most methods in this class, a failure here posts code 10 instead of
                    // -1.
                    EventBus.getDefault().post(new Event(10, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    Log.e("Check", result);
                    try {
                        JSONObject json = new JSONObject(result);
                        // If success is false, nothing is saved and nothing is posted. A malformed
                        // reply is only reported.
                        if (json.getBoolean("success")) {
                            // The stored value comes from the method argument, not from the reply,
                            // so it matches what was requested.
                            DoctorPrefs.saveBoolean(context, "patientVerificationEnabled", patientVerificationEnabled);
                            if (patientVerificationEnabled) {
                                EventBus.getDefault().post(new Event(3577, "Patient verification enabled successfully"));
                            } else {
                                EventBus.getDefault().post(new Event(3577, "Patient verification disabled successfully"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Requests a password-reset link for emailId. Success posts 1006 with the server's message.
     * Refusal posts -1 with the first payload string. An unparseable reply posts -1 with a generic
     * text.
     */
    public void forgotPassword(final Context context, String emailId) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        // emailId travels in the query string as given, and the POST body is empty.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/forgotPasswordLink") + "?emailId=" + emailId, new StringEntity(""), new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(1006, json.getString("message")));
                        } else {
                            JSONArray payloadObj = json.getJSONArray("payload");
                            String verification = payloadObj.getString(0);
                            EventBus.getDefault().post(new Event(-1, verification));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        e.printStackTrace();
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Logs in over the network when reachable, otherwise replays the last cached login for
     * username after a bcrypt check. Both paths end in processLoginResponse, which saves the
     * profile to DoctorPrefs and posts 44157 on success or -1 on failure. The otp argument is sent
     * only on the online path.
     */
    public void login(final Context context, String deviceId, final String username, final String password, String otp) throws JSONException, java.io.UnsupportedEncodingException {
        // Set first, because processLoginResponse's error branches and the AsyncTask classes read
        // mContext rather than a parameter.
        this.mContext = context;
        // This overload of the connectivity check is also given whether ApiUrls allows the login
        // path. When it reports the network as unavailable, the cached response is used instead of
        // calling the server.
        if (InternetUtils.isInternetNotAvailable(context, true, ApiUrls.isAllowedPath("jws/providers/loginProvider"))) {
            Log.d("ICMR", "Checking for offline mode");
            /* Offline mode: the password is checked against the stored hash
             * and the cached login response is reused. */
            passwordCheck=password;
            // The credentials go into fields because FetchApiResponse takes no arguments and reads
            // them from the enclosing instance.
            userName=username;
            contextTemp=context;
            // Runs the Room lookup off the main thread. The password check and replay then happen
            // in onPostExecute on the main thread.
            new FetchApiResponse().execute();
        } else {
            // The cast requires the application class to be App. Its default latitude and
            // longitude are sent with the login.
            App application = (App) context.getApplicationContext();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", deviceId);
            // appId and sessionId are constant strings sent with every login request.
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("sessionId", "12345");
            jsonObject.put("lat", application.defaultLatitude);
            jsonObject.put("lon", application.defaultLongitude);
            jsonObject.put("username", username);
            jsonObject.put("password", password);
            jsonObject.put("otp", otp);
            jsonObject.put("deviceInfo", AppUtils.deviceInfo());
            StringEntity entity = new StringEntity(jsonObject.toString());
            String url = ApiUrls.buildUrl(context, "jws/providers/loginProvider");
            Log.d("ICMR", "Calling API " + url);
            // As elsewhere, a failure is shown to the user only when the server returned a body.
            ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {
                @Override
                public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        AppUtils.reportApiError(context, response);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String result = new String(responseBody);
                        // processLoginResponse runs before caching. Preferences are therefore
                        // written and 44157 posted even if the caching step below fails.
                        int returnCode = processLoginResponse(result, context);
                        Log.d("ICMR", "Response " + returnCode);
                        // Only a reply that processLoginResponse accepted (return value 1) is
                        // cached. A refused login never overwrites an earlier good cache entry.
                        if (returnCode == 1) {
                            try {
                                // A fresh salt is drawn for each login, so the stored hash changes
                                // every time even for the same password. The offline path
                                // therefore has to use BCrypt.checkpw rather than compare hashes.
                                String hashed = org.mindrot.jbcrypt.BCrypt.hashpw(password, org.mindrot.jbcrypt.BCrypt.gensalt());
                                // The raw response bytes are stored unchanged so the offline path
                                // can feed them back into processLoginResponse. "123456" is the
                                // same API id that FetchApiResponse and InsertApiResponse use, so
                                // all three must stay identical.
                                LocalAPIDataModel localAPIDataModel = new LocalAPIDataModel("123456", "LOGIN", responseBody, hashed, username);
                                new InsertApiResponse().execute(localAPIDataModel);
                                AppUtils.isIcmrUser(context, username);
                            } catch (Exception ex) {
                                // A failure while hashing or scheduling the cache posts -1, even
                                // though the login itself has already posted 44157.
                                Log.d("ICMR", "Response " + ex.getMessage());
                                AppUtils.reportError(ex, context, null);
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Offline login. In the background it loads the cached login response and password hash for
     * userName from "localApiDatabase". Then, on the main thread, it checks passwordCheck against
     * the hash and, on a match, replays the cached response through processLoginResponse.
     */
    private class FetchApiResponse extends AsyncTask<String, String, String> {
        /**
         * Written only by doInBackground. It stays null when no cached row exists or the lookup
         * throws.
         */
        String hash;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            // The Room instance is built from mContext, so login must have set that field before
            // this task starts.
            RoomDatabase.Builder builder = Room.databaseBuilder
                    (mContext, APILocaldb.class,"localApiDatabase");
            builder.fallbackToDestructiveMigration();
            APILocaldb apiLocaldb;
            apiLocaldb = (APILocaldb) builder.build();
            byte[] apiResponse;
            String bytesAsString = "";
            try {
                // Reading happens only when the table has rows and the stored response for this
                // username is non-null. Otherwise the result is "" and hash stays unset. The same
                // username lookup is repeated for the response and the hash.
                if(!apiLocaldb.daoAccessLocalApiData().getRows().equalsIgnoreCase("0") && apiLocaldb.daoAccessLocalApiData().getResponseForUsername(userName, "123456").getApiResponse()!=null) {
                    apiResponse = apiLocaldb.daoAccessLocalApiData().getResponseForUsername(userName, "123456").getApiResponse();
                    bytesAsString = new String(apiResponse);
                    hash = apiLocaldb.daoAccessLocalApiData().getResponseForUsername(userName, "123456").getPasswordHash();
                }
            }catch (Exception e) {
                // Errors are reported but not posted. onPostExecute then decides using whatever
                // hash was read before the failure.
                AppUtils.reportError(e, mContext, null);
                }
              return bytesAsString;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If the password hash is empty show login password incorrect
            if (AppUtils.isBlank(hash)) {
                // With no cached hash there is nothing to verify against. The mode is switched
                // back to "Online" and the user sees the incorrect-password message.
                DoctorPrefs.saveString(mContext, "APPLICATION_MODE", "Online");
                EventBus.getDefault().post(new Event(-1, mContext.getString(R.string.incorrect_login_password)));
                // else if the provided password matches the stored hash
            } else if (org.mindrot.jbcrypt.BCrypt.checkpw(passwordCheck, hash)) {
                // process the cached login response
                processLoginResponse(s, mContext);
            } else {
                // if hash does not match show prompt for incorrect password
                EventBus.getDefault().post(new Event(-1, mContext.getString(R.string.incorrect_login_password)));
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Builds a UserLoginDataModel for the patient login table from a raw login reply. It reads
     * payload[0], decodes the base64 image, fills a PatientRecord with "" defaults for optional
     * keys, and wraps the record in one-element envelope lists. A missing required key or any
     * other failure is reported and returns null.
     */
    public UserLoginDataModel mapData(Context context,String payloadObject, String responseString){

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            JSONArray payloadObj = jsonObject.getJSONArray("payload");
            // Only payload[0] is used. An empty payload array throws, and the method returns null.
            JSONObject innerobj = payloadObj.getJSONObject(0);
            boolean success = jsonObject.getBoolean("success");
            String message = jsonObject.getString("message");
            String userId = innerobj.getString("userId");
            String userType = innerobj.getString("userType");
            String loginUserName = innerobj.getString("userName");
            String idn = innerobj.getString("idn");
            String profileType = innerobj.getString("profileType");
            String image = innerobj.getString("image");
            // Base64.decode throws IllegalArgumentException on malformed input, which the outer
            // catch turns into a null result.
            final byte[] imageData = Base64.decode(image, Base64.DEFAULT);
            String phoneNumber = innerobj.getString("phoneNumber");
            String name = innerobj.getString("name");
            String profileStatus = innerobj.getString("profileStatus");
            String patientId= innerobj.getString("patientId");
            // Each optional key follows one pattern: start from "", try to read the key, and keep
            // "" if it is missing.
            String gender="";
             try {
                gender = innerobj.getString("gender");
            }catch (Exception j){
                Log.d(TAG, "gender not loaded");
                gender = "";
            }
            String profilePic="";
            try {
                profilePic = innerobj.getString("profileImageUrl");
            }catch (JSONException j){
                profilePic="";
            }
            String diagnosisStr = "";
            String symptomStr="";
            // diagnosis and symptoms are read together. If diagnosis parses but symptoms is
            // missing, diagnosisStr keeps its value while symptomStr is reset to "".
            try {

                JSONObject diagnosis = innerobj.getJSONObject("diagnosis");
                diagnosisStr = diagnosis.toString();
                JSONArray symptoms = innerobj.getJSONArray("symptoms");
                symptomStr = symptoms.toString();

            }catch (Exception j){
                Log.d(TAG, "Diagnosis or Symptoms not loaded");
                symptomStr = "";
            }
            String fcmRegID = "";
            try {
                fcmRegID = innerobj.getString("fcmRegID");
            }catch (Exception j){
                Log.d(TAG, "fcmRegID not loaded");
                fcmRegID = "";
            }
            String projectCode = "";
            try {
                projectCode = innerobj.getString("projectCode");
            }catch (Exception j){
                Log.d(TAG, "projectCode not loaded");
                projectCode = "";
            }
            // The record carries a request object whose fields are all null.
            UserLoginRequest userLoginRequest = new UserLoginRequest(null, null,null,null,null);
            String accountSpecificData="";
            try {
                accountSpecificData= innerobj.getString("accountSpecificDataJson");
                Toast.makeText( context, "account specifcic data : "+accountSpecificData, Toast.LENGTH_SHORT).show();
                // The account JSON is also merged into the local preferences database by
                // InsertData in the background. If the key is missing, the merge is skipped and
                // the error is reported with a null context.
                new InsertData().execute(accountSpecificData);
            }catch (Exception j){
                Log.d(TAG, "Accountdata not loaded");
                AppUtils.reportError(j,null,null);
            }
            // The constructor is positional: "Login" and "Pending" are constant values and the
            // unused slots are null or "". Any change to PatientRecord's parameter order must be
            // matched here.
            PatientRecord patientRecord = new PatientRecord(null, userId,"","","",null,null,userType,loginUserName,userLoginRequest,idn,profileType,"Login",imageData,phoneNumber,"Pending",deviceId,name,null,null,profileStatus,null, null,patientId,null,null,gender,profilePic,diagnosisStr,symptomStr,null,null,accountSpecificData,fcmRegID,projectCode, null);
            List<PatientRecord> list = new ArrayList<>();
            list.add(patientRecord);
            // The envelope stores the success flag as text, so true becomes "true".
            ResponseEnvelope dataModel = new ResponseEnvelope("" + success, message, 1, 0, 0,list);
            List<ResponseEnvelope> listData = new ArrayList<>();
            listData.add(dataModel);
            // The model keeps the constant 1, a fresh bcrypt hash of passwordCheck, the payload
            // object and the raw response. The raw response is what processOfflineLoginResponse
            // later hands back to processLoginResponse.
            return new UserLoginDataModel(1,listData, org.mindrot.jbcrypt.BCrypt.hashpw(passwordCheck, org.mindrot.jbcrypt.BCrypt.gensalt()),payloadObject,responseString);
        }catch (Exception e){
            AppUtils.reportError(e, mContext, null);
            return null;
        }


    }

    /**
     * Parses a login reply. When success is true, it writes the profile from payload[0] into
     * DoctorPrefs, queues a merge of the account preferences, chooses SELECTED_USER_VIEW, posts
     * 44157 and returns 1. A blank reply switches APPLICATION_MODE to "Online" and posts the
     * incorrect-password message. A success false reply posts the same message. Any exception
     * posts -1 with a generic text. All three of those cases return 0. Both the online and offline
     * login paths call it.
     */
    public int processLoginResponse( String result, Context context){

        try {

            // The blank and success-false branches use mContext, not the context argument, so
            // login must have set mContext beforehand.
            if (AppUtils.isBlank(result)) {
                DoctorPrefs.saveString(mContext, "APPLICATION_MODE", "Online");
                EventBus.getDefault().post(new Event(-1, mContext.getString(R.string.incorrect_login_password)));
            }else {

                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getBoolean("success")) {
                    JSONArray payloadObj = jsonObject.getJSONArray("payload");
                    JSONObject innerobj = payloadObj.getJSONObject(0);
                    // The whole payload object is saved as userResponse before any field is read.
                    // It is therefore stored even when a required key below is missing and the
                    // method fails.
                    DoctorPrefs.saveString(context, "userResponse", innerobj.toString());
                    // Required keys: a missing userId, userType, userName, chapterId, qrCodeUrl,
                    // doctorPid, profileStatus, image, phoneNumber, name, idn, profileType or
                    // patientId throws. The method then takes the generic -1 path without writing
                    // the other preferences.
                    String userId = innerobj.getString("userId");
                    String userType = innerobj.getString("userType");
                    String loginUserName = innerobj.getString("userName");
                    String chapterId = innerobj.getString("chapterId");
                    String qrCodeUrl = innerobj.getString("qrCodeUrl");
                    String doctorPid = innerobj.getString("doctorPid");
                    String profileStatus = innerobj.getString("profileStatus");
                    String projectCode ="";
                    try {
                        projectCode = innerobj.getString("projectCode");
                    }catch (Exception e){
                        Log.d(TAG, "projectCode not loaded");
                        projectCode = "";
                    }
                    // profileImageUrl is tested with has() instead of a try/catch; when it is
                    // absent, profilePic stays "".
                    String profilePic = "";
                    if(innerobj.has("profileImageUrl"))
                        profilePic = innerobj.getString("profileImageUrl");
                    final byte[] image = Base64.decode(innerobj.getString("image"), Base64.DEFAULT);
                    String phoneNumber = innerobj.getString("phoneNumber");
                    String name = innerobj.getString("name");
                    String idn = innerobj.getString("idn");
                    String profileType = innerobj.getString("profileType");
                    String patientId = innerobj.getString("patientId");
                    // profileSubType is optional and defaults to "".
                    String profileSubType = "";
                    try {
                        profileSubType = innerobj.getString("profileSubType");
                    }catch (Exception j){
                        Log.d(TAG, "gender not loaded");
                        profileSubType = "";
                    }

                    String gender="";
                    try {
                        gender = innerobj.getString("gender");
                    }catch (Exception j){
                        Log.d(TAG, "gender not loaded");
                        gender = "";
                    }

                    String diagnosisStr = "";
                    String symptomStr="";
                    try {

                        JSONObject diagnosis = innerobj.getJSONObject("diagnosis");
                        diagnosisStr = diagnosis.toString();
                        JSONArray symptoms = innerobj.getJSONArray("symptoms");
                        symptomStr = symptoms.toString();
                    }catch (Exception j){
                        Log.d(TAG, "Diagnosis or Symptoms not loaded");
                        symptomStr = "";
                    }
                    // fcmRegID stays "" when absent; the value is only logged when present.
                    String fcmRegID = "";
                    try {
                        fcmRegID = innerobj.getString("fcmRegID");
                        Log.d(TAG, fcmRegID);
                    }catch (Exception j){
                        Log.d("zx ", "fcmRegID not loaded");
                    }
                    // doctorType stays "" when absent.
                    String  doctorType = "";
                    try {
                        doctorType = innerobj.getString("doctorType");
                        Log.d(TAG, doctorType);
                    }catch (Exception j){
                        Log.d("doctorType ", doctorType);
                    }
                    String accountSpecificData="";
                    try {
                        // Queued for a background merge into row 1 of the local preferences
                        // database. If the key is missing, the merge is skipped and the error is
                        // reported.
                        accountSpecificData= innerobj.getString("accountSpecificDataJson");
                        new addJsonIntoLocal().execute(accountSpecificData);

                    }catch (Exception j){
                        Log.d(TAG, "Account data not loaded");
                        AppUtils.reportError(j,context,null);
                    }

                    // Defaults when keys are absent: notificationEnabled true,
                    // patientVerificationEnabled false, consultationFee 0.0 and city "".
                    Boolean notificationEnabled = true;
                    try {
                        notificationEnabled =  innerobj.getBoolean("notificationEnabled");
                    }catch (Exception j){
                        Log.d(TAG, "notificationEnabled not loaded");
                    }

                    Boolean patientVerificationEnabled = false;
                    try {
                        patientVerificationEnabled =  innerobj.getBoolean("patientVerificationEnabled");
                    }catch (Exception j){
                        Log.d(TAG, "notificationEnabled not loaded");
                    }

                    // dashboard is read only so that its absence is logged; its value is not kept.
                    try {
                        innerobj.getString("dashboard");
                    }catch (Exception j){
                        Log.d(TAG, "dashboard not loaded");
                    }

                    Double consultationFee = 0.0;
                    try {
                        consultationFee =  innerobj.getDouble("consultationFee");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String city;
                    try {
                        city= innerobj.getString("city");
                    } catch (Exception e) {
                        e.printStackTrace();
                        city = "";
                    }
                    // Nothing below runs unless every required key parsed. A failed parse
                    // therefore leaves the previous values of these preferences in place, apart
                    // from userResponse.
                    DoctorPrefs.saveString(context, "CHAPTERS_ID", chapterId);
                    DoctorPrefs.saveString(context, "city", city);
                    DoctorPrefs.saveString(context, "doctorType", doctorType);
                    DoctorPrefs.saveString(context, "fcmRegID", fcmRegID);
                    DoctorPrefs.saveString(context, "USERNAME", loginUserName);
                    DoctorPrefs.saveString(context, "USERID", userId);
                    DoctorPrefs.saveString(context, "USERTYPE", userType);
                    DoctorPrefs.saveString(context, "PROFILESTATUS", profileStatus);
                    // The image is stored as Arrays.toString text rather than base64. For example,
                    // bytes {1, 2} become "[1, 2]".
                    DoctorPrefs.saveString(context, "user_pic", Arrays.toString(image));
                    DoctorPrefs.saveString(context, "user_pic_url", profilePic);
                    // The logged-in user's own patient id, name, picture and gender are saved both
                    // as the selected patient and as the primary patient. Several of these keys
                    // end in a space, so readers must use exactly the same string.
                    DoctorPrefs.saveString(context,"SELECTED_PATIENT_ID",patientId);
                    DoctorPrefs.saveString(context,"SELECTED_PATIENT_NAME",name);
                    DoctorPrefs.saveString(context, "patient_pic_url", profilePic);
                    DoctorPrefs.saveString(context,"SELECTED_PATIENT_GENDER ",gender);
                    // String.valueOf of the default fee gives "0.0" when no fee was sent.
                    DoctorPrefs.saveString(context, "PROVIDER_CONSULTATION_FEE", String.valueOf(consultationFee));
                    DoctorPrefs.saveString(context, "PHONENUMBER", phoneNumber);
                    DoctorPrefs.saveString(context, "NAME", name);
                    DoctorPrefs.saveString(context, "QRCODEURL", qrCodeUrl);
                    DoctorPrefs.saveString(context, "DOCTORCODE", doctorPid);
                    DoctorPrefs.saveString(context, "GENDER",gender);
                    DoctorPrefs.saveString(context, "ProfileType",profileType);
                    DoctorPrefs.saveString(context, "ProfileSubType",profileSubType);
                    DoctorPrefs.saveString(context, "idn",idn);
                    DoctorPrefs.saveString(context,"PRIMARY_PATIENT_ID ",patientId);
                    DoctorPrefs.saveString(context,"PRIMARY_PATIENT_NAME ",name);
                    DoctorPrefs.saveString(context, "PRIMARY_PATIENT_PIC_URL ", profilePic);
                    DoctorPrefs.saveString(context, "PRIMARY_PATIENT_USER_NAME ", loginUserName);
                    DoctorPrefs.saveString(context, "PRIMARY_PATIENT_GENDER ", gender);
                    DoctorPrefs.saveString(context, "DIAGNOSIS_TYPE", diagnosisStr);
                    DoctorPrefs.saveString(context, "SYMPTOMS_TYPE", symptomStr);
                    DoctorPrefs.saveBoolean(context, "NOTIFICATION_ON", notificationEnabled);
                    DoctorPrefs.saveBoolean(context, "patientVerificationEnabled", patientVerificationEnabled);
                    DoctorPrefs.saveString(context, "projectcode",projectCode);
                    // View choice, first match wins: an existing SELECTED_USER_VIEW is reapplied;
                    // otherwise Collector and Researcher get "OPD"; otherwise the account
                    // settings' userView if it is not blank; otherwise "telmed". The first and
                    // last branches cast context to Activity, so a non-Activity context throws
                    // there, posts -1 and returns 0.
                    if (!(DoctorPrefs.getString(context, "SELECTED_USER_VIEW").isEmpty())) {
                        AppUtils.saveSelectedUserView((Activity) context, DoctorPrefs.getString(context, "SELECTED_USER_VIEW"));
                    } else if ("Collector".equalsIgnoreCase(profileType)) {
                        DoctorPrefs.saveString(context, "SELECTED_USER_VIEW", "OPD");
                    } else if ("Researcher".equalsIgnoreCase(profileType)) {
                        DoctorPrefs.saveString(context, "SELECTED_USER_VIEW", "OPD");
                    } else if (!AppUtils.isBlank(accountUserView(accountSpecificData))) {
                        // accountUserView is evaluated twice, once for the test and once for the
                        // value. For example, account JSON
                        // {"preferencesSetting":{"userView":"IPD"}} saves "IPD" when no view was
                        // stored and the profile is neither Collector nor Researcher.
                        AppUtils.saveSelectedUserView(context, accountUserView(accountSpecificData));
                    } else {
                        AppUtils.saveSelectedUserView((Activity) context, "telmed");
                    }
                    // The Event text is a fixed string; subscribers recognise success by code
                    // 44157.
                    EventBus.getDefault().post(new Event(44157, "\"[\"Login Successful\"]\""));
                    return 1;
                } else {

                    // A refused login is shown as an incorrect login or password, using mContext's
                    // string resources.
                    EventBus.getDefault().post(new Event(-1, mContext.getString(R.string.incorrect_login_password)));
                    return 0;
                }
            }
        }catch(Exception e){
            AppUtils.reportError(e, context, null);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
        }
         // Reached after the catch, so every exception path returns 0.
         return 0;
    }

    /** The view the account's saved settings choose (preferencesSetting "userView"), or "". */
    private static String accountUserView(String accountSpecificData) {
        // A missing preferencesSetting object, or text that is not JSON, throws; the catch maps
        // that to "" as well, so callers need only a blank check.
        try {
            return new JSONObject(accountSpecificData).getJSONObject("preferencesSetting").optString("userView");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Replays a stored UserLoginDataModel. It first indexes the first envelope and that envelope's
     * first record, so empty lists throw here. It then processes the stored raw response exactly
     * as it would an online reply.
     */
    public int processOfflineLoginResponse(UserLoginDataModel data, Context context){
        List<ResponseEnvelope> dataModels = data.getResponseDataModels();
        ResponseEnvelope envelope = dataModels.get(0);
        List<PatientRecord> records = envelope.getItems();
        PatientRecord record = records.get(0);
        return processLoginResponse(data.getResponse(), context);
    }

    /**
     * Reports whether this app's process is in the foreground by scanning the running processes
     * for one named after the package with importance IMPORTANCE_FOREGROUND.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            // The system-service lookup uses the application context taken from the first
            // argument.
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses can return null; that case counts as not in the foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only a process whose name equals the package name counts, so a secondary process
                // whose name has a ":suffix" never matches.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Starts ForegroundCheckTask and waits on get(), so the calling thread blocks until the check
     * completes. Any exception, including an interruption, yields false.
     */
    public boolean appState(Context context) {
        boolean value = false;
        try {
            value = new ForegroundCheckTask().execute(context).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public void setDoctorAvailability(final Context context, boolean available, int availableDuration) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity entity = new StringEntity("");
        ApiClient.addHeader("Content-Type", "application/json");
        // Example: USERID "u1", available true and availableDuration 2 give
        // markAvailability?userId=u1&available=true&offlineHours=2, sent with an empty body.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/providers/markAvailability?userId=" + DoctorPrefs.getString(context, "USERID") + "&available=" + available + "&offlineHours=" + availableDuration), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                // Failures are reported, but no Event is posted, so subscribers are not told.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    Log.e("checkAppIS", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("success")) {
                            // The notification appears only when the server accepts the change,
                            // the app is not in the foreground, and the doctor is going online.
                            // Going offline never notifies.
                            if (!appState(context)) {
                                if (available) {
                                    createNotification("Hi, " + DoctorPrefs.getString(context, "NAME"), context);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Created lazily by the first createNotification call and reused by later calls on this
     * instance.
     */
    private NotificationManager notifManager;

    /**
     * Shows the "Doctor Online" notification, which opens ProviderDashboardActivity. On Android O
     * and later it makes sure channel "4492" exists with high importance and vibration. Earlier
     * versions set the priority on the notification itself. The fixed NOTIFY_ID means each call
     * replaces the previous notification instead of adding another.
     */
    public void createNotification(String aMessage, Context context) {
        final int NOTIFY_ID = 4492; // ID of notification
        String id = "4492"; // default_channel_id
        String title = "Doctor Online"; // Default Channel
        Intent intent;
        PendingIntent pendingIntent;
        NotificationCompat.Builder builder;
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = notifManager.getNotificationChannel(id);
            // Recreating an existing channel does not change its settings, so the channel is
            // created only when missing. Later edits to its importance or vibration here do not
            // reach devices that already have the channel.
            if (mChannel == null) {
                mChannel = new NotificationChannel(id, title, importance);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(context, id);
            intent = new Intent(context, ProviderDashboardActivity.class);
            // NEW_TASK allows the activity to be started from a non-activity context. SINGLE_TOP
            // and REORDER_TO_FRONT bring an existing dashboard forward instead of stacking a new
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            builder.setContentTitle(aMessage)                            // required
                    .setSmallIcon(R.mipmap.doctor_app_new_icon)      // required
                    .setContentText("your availability status has been changed to online now") // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(aMessage)
                    .setOngoing(false)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Before O, NotificationCompat ignores the channel id, and the heads-up level comes
            // from setPriority.
            builder = new NotificationCompat.Builder(context, id);
            intent = new Intent(context, ProviderDashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            builder.setContentTitle(aMessage)                            // required
                    .setSmallIcon(R.mipmap.doctor_app_new_icon)      // required
                    .setContentText("your availability status has been changed to online now") // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(aMessage)
                    .setOngoing(false)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
        }
        Notification notification = builder.build();
        notifManager.notify(NOTIFY_ID, notification);
    }


    /**
     * Checks an OTP for the mobile number. The server's message is posted as 7248 on success or
     * 7249 on refusal. An unparseable reply posts -1.
     */
    public void verifyOtp(final Context context, String mobileNumber, String otp) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", mobileNumber);
        jsonObject.put("otp", otp);
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/verifyOTP"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getBoolean("success")) {
                            String verification = json.getString("message");
                            EventBus.getDefault().post(new Event(7248, verification));
                        } else {
                            String verification = json.getString("message");
                            EventBus.getDefault().post(new Event(7249, verification));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        e.printStackTrace();
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Asks for a new OTP for the mobile number. Success posts 1375 with the server's message.
     * Refusal posts 7249, the same code verifyOtp uses for refusal.
     */
    public void resendOtp(final Context context, String mobileNumber) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", mobileNumber);
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/patient/opd/generateOTP"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getBoolean("success")) {
                            String verification = json.getString("message");
                            EventBus.getDefault().post(new Event(1375, verification));
                        } else {
                            String verification = json.getString("message");
                            EventBus.getDefault().post(new Event(7249, verification));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        e.printStackTrace();
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Copies the arguments into a ReferralForm and passes it to register(Context, ReferralForm),
     * which reads each field back under a signup JSON key. The two methods share this pairing of
     * setters and getters, so they must change together.
     */
    public void register(final Context context, String patientName, String patientAge, String patientSex, String patientStatus, String patientPhoneNumber, String referredByName, String referredFromURL, String doctorPhoneNumber,
                         String password, String referralType, String referredToIdn, String referredToURL, String referredToDoctor, String referralComments, String reasonForReferral, String referredByIdn, String creationDate, String patientAgeString) throws JSONException, java.io.UnsupportedEncodingException {
        ReferralForm registerBean = new ReferralForm();
        registerBean.setCreationDate(patientName);
        registerBean.setPatientAge(patientStatus);
        registerBean.setPatientStatus(password);
        registerBean.setPatientSex(doctorPhoneNumber);
        registerBean.setId(patientSex);
        registerBean.setReferralComments(referredToIdn);
        registerBean.setReferredByIdn(referredToDoctor);
        registerBean.setReasonForReferral(referralType);
        registerBean.setReferralType(referredToURL);
        registerBean.setReferredFromURL(reasonForReferral);
        registerBean.setPatientAgeString(patientPhoneNumber);
        registerBean.setPatientPhoneNumber(referredByName);
        registerBean.setPatientName(referredFromURL);
        registerBean.setReferredByName(referralComments);
        registerBean.setDoctorPhoneNumber(patientAge);
        // referredToIdn is the value stored through setReferralComments, which the other overload
        // sends as profileType. When it equals "Collector" (ignoring case), creationDate is
        // carried in ReferredToName and sent as collectorType.
        if (referredToIdn.equalsIgnoreCase("Collector")) {
            registerBean.setReferredToName(creationDate);
        }
        // The device description from AppUtils travels in ReferredToIdn and is sent as
        // deviceInfoStr.
        registerBean.setReferredToIdn(AppUtils.deviceInfo());
        registerBean.setReferredToDoctor(referredByIdn);
        registerBean.setReferredToURL(patientAgeString);
        register(context, registerBean);
    }

    /**
     * Requests another OTP for mobileNumber with a GET to resendOTP, without a connectivity check.
     * Here the reply's message is a JSON array. Its first element is posted as 5968 on success or
     * -1 on refusal. Any parse failure, including a message that is not an array, posts -1 with a
     * generic text.
     */
    public void resendOTP(final Context context, String mobileNumber) throws java.io.UnsupportedEncodingException {
        // Sets mContext, as login does, so the class's background work can use this context.
        this.mContext = context;
        App application = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        StringEntity entity = new StringEntity(jsonObject.toString());

        String url = ApiUrls.buildUrl(context, "jws/providers/resendOTP") + "?mobileNumber=" + mobileNumber;
        Log.d("ICMR", "Calling API " + url);
        ApiClient.get(context, url, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("success")) {
                            // Unlike verifyOtp and resendOtp, this endpoint's message is read as
                            // an array, not a string.
                            JSONArray payloadObj = jsonObject.getJSONArray("message");
                            String verification = payloadObj.getString(0);
                            EventBus.getDefault().post(new Event(5968, verification));
                        } else {
                            JSONArray payloadObj = jsonObject.getJSONArray("message");
                            String verification = payloadObj.getString(0);
                            EventBus.getDefault().post(new Event(-1, verification));
                        }

                    } catch (Exception e) {
                        Log.d("ICMR", "Response " + e.getMessage());
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Sends the signup body to jws/providers/signup. On success it saves the username, posts 1001
     * with the new userId, and immediately logs in with the same username and password. A refusal
     * posts -1 with the first element of the message array. Parse errors post -1 with a generic
     * text.
     */
    public void register(final Context context, final ReferralForm registerBean) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App application = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", registerBean.getCreationDate());
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        try {
            // Saved coordinates are used only when the LAT text is longer than two characters,
            // such as "12.9". Shorter values send 0.0 for both. An exception here leaves lat and
            // lon out of the body.
            if (DoctorPrefs.getString(context, "LAT").length() > 2) {
                jsonObject.put("lat", DoctorPrefs.getString(context, "LAT"));
                jsonObject.put("lon", DoctorPrefs.getString(context, "LON"));
            } else {
                jsonObject.put("lat", 0.0);
                jsonObject.put("lon", 0.0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The profile type is normalised here, so "Student" is sent as "Researcher". The Collector
        // test below and the view choice after signup still use the value before mapping.
        jsonObject.put("profileType", mapProfileType(registerBean.getReferralComments()));
        jsonObject.put("reasonForJoining", registerBean.getReasonForReferral());
        jsonObject.put("phoneNumber", registerBean.getPatientStatus());
        jsonObject.put("reasonText", registerBean.getReasonForReferral());
        jsonObject.put("name", registerBean.getPatientSex());
        jsonObject.put("city", registerBean.getPatientAge());
        jsonObject.put("stateName", registerBean.getPatientAgeString());
        jsonObject.put("districtName", registerBean.getPatientPhoneNumber());
        jsonObject.put("pinCode", registerBean.getPatientName());
        jsonObject.put("userName", registerBean.getDoctorPhoneNumber());
        jsonObject.put("password", registerBean.getId());
        jsonObject.put("referrer", registerBean.getReferralType());
        jsonObject.put("projectCode", registerBean.getReferredByIdn());
        jsonObject.put("token", registerBean.getReferredByName());
        jsonObject.put("chapterId", registerBean.getReferredToURL());
        jsonObject.put("registrationPid", registerBean.getReferredFromURL());
        jsonObject.put("sourcePage", registerBean.getReferredToDoctor());
        jsonObject.put("deviceInfoStr", registerBean.getReferredToIdn());
        jsonObject.put("fcmRegId", DoctorPrefs.getString(context, "deviceId"));
        // getReferralComments must not be null at this point, because equalsIgnoreCase is called
        // on it before any request is sent.
        if (registerBean.getReferralComments().equalsIgnoreCase("Collector")) {
            jsonObject.put("collectorType", registerBean.getReferredToName());
        }
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/signup"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getBoolean("success")) {
                            JSONArray payloadObjArray = json.getJSONArray("payload");
                            JSONObject payloadObj = payloadObjArray.getJSONObject(0);
                            // The new userId comes from the userId field of payload[0].
                            String verification = payloadObj.getString("userId");
                            DoctorPrefs.saveString(context, "usernamemain", registerBean.getDoctorPhoneNumber());
                            EventBus.getDefault().post(new Event(1001, verification));
                            // The saved view changes only if one already exists. Collector and
                            // Researcher get "OPD", and everyone else has it cleared to "" so that
                            // processLoginResponse chooses a view afresh during the login below.
                            if (!(DoctorPrefs.getString(context, "SELECTED_USER_VIEW").equals(""))) {
                                if ("Collector".equalsIgnoreCase(registerBean.getReferralComments())) {
                                    DoctorPrefs.saveString(context, "SELECTED_USER_VIEW", "OPD");
                                } else if ("Researcher".equalsIgnoreCase(registerBean.getReferralComments())) {
                                    DoctorPrefs.saveString(context, "SELECTED_USER_VIEW", "OPD");
                                } else {
                                    DoctorPrefs.saveString(context, "SELECTED_USER_VIEW", "");
                                }
                            }
                            // The follow-up login uses the LoginManager from
                            // ModelManager.getInstance(). The same userName and password sent in
                            // the signup body are reused with an empty OTP, and the login's own
                            // 44157 or -1 Event follows the 1001 above.
                            ModelManager.getInstance().getLoginManager().login(context, deviceId, registerBean.getDoctorPhoneNumber(), registerBean.getId(), "");
                        } else {
                            // A refusal carries its reason as the first element of the message
                            // array.
                            JSONArray payloadObjArray = json.getJSONArray("message");
                            String verification = payloadObjArray.getString(0);
                            EventBus.getDefault().post(new Event(-1, verification));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));

                    }
                }
            }
        });
    }


    /**
     * Fetches the referral targets for the saved USERID and posts the whole raw reply as 51564,
     * leaving parsing to the subscriber. Refusal posts -1 with the server's message.
     */
    public void getReferralTargetsData(final Context context) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/providers/getUserReferralTargets?userId=" + DoctorPrefs.getString(context, "USERID")), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("success")) {
                            // The complete JSON text, not just the payload, is the Event value.
                            EventBus.getDefault().post(new Event(51564, result));
                        } else {
                            String verification = jsonObject.getString("message");
                            EventBus.getDefault().post(new Event(-1, verification));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Loads every state name through Retrofit against AppUtils.getBaseUrl() and posts the list as
     * 54789 with a true flag.
     */
    public void getAutocompleteState(final Context context) {
        RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class).getAllStates().enqueue(new BaseCallback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                List<String> body = response.body();
                Log.e("ERRORCHECK", "body" + response.body() + "code" + response.code() + "errorcode" + response.errorBody() + "isSuccess" + response.isSuccessful());
                // Posted even for non-2xx replies, where Retrofit's body() is null, so subscribers
                // must handle a null list.
                EventBus.getDefault().post(new Event(54789, true, body));
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable error) {
                // Network failures are left to BaseCallback, and no Event is posted here.
                super.onFailure(call, error);
            }
        });
    }

    /**
     * Same as getAutocompleteState but filtered by the key prefix. Because both post code 54789, a
     * subscriber cannot tell a full list from a filtered one.
     */
    public void getfilterState(final Context context, String key) {
        RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class).getStatesByPrefix("application/json", key).enqueue(new BaseCallback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                List<String> body = response.body();
                Log.e("ERRORCHECK", "body" + response.body() + "code" + response.code() + "errorcode" + response.errorBody() + "isSuccess" + response.isSuccessful());
                EventBus.getDefault().post(new Event(54789, true, body));
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable error) {
                super.onFailure(call, error);
            }
        });
    }

    /**
     * District counterpart of getAutocompleteState; it posts the full district list as 4245.
     */
    public void getAutocompletedistrict(final Context context) {
        RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class).getAllDistricts().enqueue(new BaseCallback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                List<String> body = response.body();
                Log.e("ERRORCHECK", "body" + response.body() + "code" + response.code() + "errorcode" + response.errorBody() + "isSuccess" + response.isSuccessful());
                EventBus.getDefault().post(new Event(4245, true, body));
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable error) {
                super.onFailure(call, error);
            }
        });
    }
    /**
     * Prefix-filtered district lookup, also posted as 4245, with the same null-body case on
     * unsuccessful replies.
     */
    public void getfilterdistrict(final Context context, String key) {
        RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class).getDistrictsByPrefix("application/json",key).enqueue(new BaseCallback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                List<String> body = response.body();
                Log.e("ERRORCHECK", "body" + response.body() + "code" + response.code() + "errorcode" + response.errorBody() + "isSuccess" + response.isSuccessful());
                EventBus.getDefault().post(new Event(4245, true, body));
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable error) {
                super.onFailure(call, error);
            }
        });
    }


    /**
     * Reads the provider release settings. payload[0] must be an array whose first two elements
     * are saved as "aapupdate" and "appupdatemandatory"; the message is then posted as 54447.
     */
    public void getProviderAppReleaseSettings(final Context context) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/app/settings/getProviderAppReleaseSettings"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray payloadObj = jsonObject.getJSONArray("payload");
                            // Example: payload [["X", true]] stores "X" and "true". An inner array
                            // with fewer than two elements throws, which is reported and posted as
                            // -1.
                            JSONArray innerArray = payloadObj.getJSONArray(0);
                            DoctorPrefs.saveString(context,"aapupdate",innerArray.get(0).toString());
                            DoctorPrefs.saveString(context,"appupdatemandatory",innerArray.get(1).toString());
                            String verification = jsonObject.getString("message");
                            EventBus.getDefault().post(new Event(54447, verification));
                        } else {
                            String verification = jsonObject.getString("message");
                            EventBus.getDefault().post(new Event(7249, verification));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Patient counterpart of getProviderAppReleaseSettings. It writes the same two preference
     * keys, so whichever of the two replies arrives last decides their values. It posts 45368 on
     * success.
     */
    public void getPatientAppReleaseSettings(final Context context) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, "/jws/app/settings/getPatientAppReleaseSettings"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray payloadObj = jsonObject.getJSONArray("payload");
                            JSONArray innerArray = payloadObj.getJSONArray(0);
                            DoctorPrefs.saveString(context,"aapupdate",innerArray.get(0).toString());
                            DoctorPrefs.saveString(context,"appupdatemandatory",innerArray.get(1).toString());
                            String verification = jsonObject.getString("message");
                            EventBus.getDefault().post(new Event(45368, verification));
                        } else {
                            String verification = jsonObject.getString("message");
                            EventBus.getDefault().post(new Event(7249, verification));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Tells the tracker which app type is active for this device and user. The reply is only
     * logged, and no Event is posted in any case.
     */
    public void checkAppInstallationStatus(final Context context, String mainView) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", AppUtils.getDeviceId(context));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("appType", mainView);
        // fcmId comes from the "deviceId" preference, while the deviceId field comes from
        // AppUtils.getDeviceId.
        jsonObject.put("fcmId", DoctorPrefs.getString(context, "deviceId"));
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/app/tracker/updateActiveAppResponse"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    Log.e("checkAppIS", result);
                }
            }
        });
    }


    /**
     * Sends a tracker record for this install. With no saved USERID the record says "Installed"
     * with the caller's loginStatus. Otherwise it says "Registered" and "LoggedIn", and the
     * loginStatus argument is ignored. Success posts 59872.
     */
    public void saveUserRecord(Context context, String appType, String loginStatus, String mainView) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", AppUtils.getDeviceId(context));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        if ((DoctorPrefs.getString(context, "USERID")).isEmpty()) {
            jsonObject.put("appStatus", "Installed");
            jsonObject.put("loginStatus", loginStatus);
        } else {
            jsonObject.put("appStatus", "Registered");
            jsonObject.put("loginStatus", "LoggedIn");
        }
        jsonObject.put("appType", appType);
        jsonObject.put("deviceInfoStr", AppUtils.deviceInfo());
        jsonObject.put("deviceName", android.os.Build.BRAND + " " + Build.MODEL);
        jsonObject.put("ipAddress", AppUtils.getLocalIpAddress(true));
        jsonObject.put("referrerCode", DoctorPrefs.getString(context, PreferenceKeys.REFERRER_CODE));
        jsonObject.put("fcmId", DoctorPrefs.getString(context, "deviceId"));
        try {
            // A location is added only when LAT is longer than two characters. It is serialised as
            // a Point whose coordinates list is [lat, lon] in that order. A non-numeric LAT or LON
            // throws, and the record is then sent without a location.
            if (DoctorPrefs.getString(context, "LAT").length() > 2) {
                Location location = new Location();
                List<Double> integers;
                integers = new ArrayList<>();
                integers.add(Double.valueOf(DoctorPrefs.getString(context, "LAT")));
                integers.add(Double.valueOf(DoctorPrefs.getString(context, "LON")));
                location.setCoordinates(integers);
                location.setType("Point");
                JSONObject jsonObject1 = new JSONObject(AppUtils.stripQuotes(new Gson().toJson(location)));
                jsonObject.put("location", jsonObject1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/app/tracker/saveRecord"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);

                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    Log.e("ERRORCHECK", result);
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(59872, "recordSaved"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                    }
                }
            }
        });
    }

    /**
     * Uploads a video-call log together with its checkpoint number. The text must parse as a JSON
     * object, otherwise JSONException reaches the caller before any request. 7248 and 7249 carry
     * the server's message for success and refusal.
     */
    public void saveVideoCallLogs(final Context context, String callLogJson, int checkPoint) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // throws if the payload is not a JSON object
        new JSONObject(callLogJson);
        // The text itself, not the parsed object, is stored here, so it is sent as an escaped JSON
        // string value.
        jsonObject.put("jsonResponse", callLogJson);
        jsonObject.put("checkpoint", checkPoint);
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/notifications/saveVideoCallLogs"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String result = new String(responseBody);
                    Log.e("ERRORCHECKPAYMENT", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getBoolean("success")) {
                            String verification = jsonObject.getString("message");
                            EventBus.getDefault().post(new Event(7248, verification));
                        } else {
                            String verification = jsonObject.getString("message");
                            EventBus.getDefault().post(new Event(7249, verification));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        e.printStackTrace();
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * Background merge of the account JSON from mapData into row 1 of "localJsonDatabase". An
     * empty table receives the parsed model when its providerId equals the saved USERID, otherwise
     * a default model built from AppUtils.defaultCaptureSettings and empty lists. A non-empty
     * table has row 1's items replaced by the parsed items, or by defaults when the text is 8
     * characters or shorter or fails to parse.
     */
    private class InsertData extends AsyncTask<String, String,String> {
        ArrayList<String> symptoms;
        LinkedHashMap<String, String> diagnosis;
        ArrayList<Medicines> medicinesList;
        ArrayList<Test> testTempList;
        ArrayList<BillingItems> billingItemsList;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        /**
         * Holds row 1's stored JSON, read back after a default model is written; it is not
         * returned.
         */
        String myjson;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private HashMap<String, String> preferencesSetting;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so these empty defaults
            // exist for every branch below.
            symptoms = new ArrayList<>();
            diagnosis = new LinkedHashMap<>();
            medicinesList = new ArrayList<>();
            testTempList = new ArrayList<>();
            billingItemsList = new ArrayList<>();
            preferencesSetting = AppUtils.defaultCaptureSettings();
        }

        @Override
        protected String doInBackground(String... strings) {
            Calendar today = Calendar.getInstance();
            Date todayDate = today.getTime();
            // The pattern gives a two-digit day, the full month name in the default locale, and a
            // four-digit year, separated by hyphens.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMMM-yyyy");
            String todayDateString = formatter.format(todayDate);
            RoomDatabase.Builder builder = Room.databaseBuilder
                    (mContext, DatabaseLocalSymptoms.class,
                            "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();
            preferencesDataJsonModel=new Gson().fromJson(strings[0],PreferencesDataJsonModel.class);
            if(databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")){
                try {
                    if (preferencesDataJsonModel != null) {
                        String providerId = preferencesDataJsonModel.getProviderId();
                            if(strings[0].isEmpty() || strings[0]==null || providerId==null || !providerId.equals(DoctorPrefs.getString(mContext,"USERID"))){
                                preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(symptoms, billingItemsList, diagnosis, medicinesList, testTempList, preferencesSetting,new ArrayList<>());
                                preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, todayDateString, todayDateString, DoctorPrefs.getString(mContext, "USERID"));
                                databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                                myjson = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                            }else {
                                preferencesDataJsonModel=new Gson().fromJson(strings[0],PreferencesDataJsonModel.class);
                                databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                            }
                    }
                }catch (Exception e){
                    preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(symptoms, billingItemsList, diagnosis, medicinesList, testTempList, preferencesSetting,new ArrayList<>());
                    preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, todayDateString, todayDateString, DoctorPrefs.getString(mContext, "USERID"));
                    databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                    myjson = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                    AppUtils.reportError(e,mContext,null);
                }
            }else{
               if(!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")){
                    try {
                        // Example: "{}" has 2 characters, so it takes the default branch. Longer
                        // text is parsed, and its items are written to row 1 whether or not its
                        // providerId matches USERID.
                        if(strings[0].length()>8) {
                            preferencesDataJsonModel = new Gson().fromJson(strings[0], PreferencesDataJsonModel.class);
                            String providerId = preferencesDataJsonModel.getProviderId();
                            if(providerId!=null && providerId.equals(DoctorPrefs.getString(mContext,"USERID"))) {
                                preferencesDataJsonModelItem = preferencesDataJsonModel.getPreferencesDataJsonModelItems();
                                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class),1);
                            }else {
                                preferencesDataJsonModelItem = preferencesDataJsonModel.getPreferencesDataJsonModelItems();
                                databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class),1);
                            }
                        }else {
                            preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(symptoms, billingItemsList, diagnosis, medicinesList, testTempList, preferencesSetting,new ArrayList<>());
                            preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, todayDateString, todayDateString, DoctorPrefs.getString(mContext, "USERID"));
                            databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class),1);
                            myjson = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                        }
                    }catch (Exception e){
                        preferencesDataJsonModelItem = new PreferencesDataJsonModelItem(symptoms, billingItemsList, diagnosis, medicinesList, testTempList, preferencesSetting,new ArrayList<>());
                        preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, todayDateString, todayDateString, DoctorPrefs.getString(mContext, "USERID"));
                        databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class),1);
                        myjson = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);
                        AppUtils.reportError(e,mContext,null);
                    }
                }

            }


            // Each run builds its own Room instance, so it is closed here once the merge is done.
            databaseLocalSymptoms.close();
            return strings[0];
        }
        @Override
        protected void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }


    /**
     * Performs the same merge as the block in AccountSpecificDataSaveToLocal and is used by
     * processLoginResponse. A "creationDate" key marks a full model; otherwise the text is a
     * single items object. An empty table gets a new row stamped with today's date and the saved
     * USERID, while a non-empty table has only row 1's items replaced. Errors are only printed.
     */
    private class addJsonIntoLocal extends AsyncTask<String, String, String> {
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            RoomDatabase.Builder builder = Room.databaseBuilder
                    (mContext, DatabaseLocalSymptoms.class,
                            "localJsonDatabase");
            builder.fallbackToDestructiveMigration();
            databaseLocalSymptoms = (DatabaseLocalSymptoms) builder.build();

            try {
                JSONObject jsonObject = new JSONObject(strings[0]);
                // Requires the text to parse as a JSON object first; anything else throws, is
                // printed, and leaves the database unchanged.
                if (jsonObject.has("creationDate")) {
                    preferencesDataJsonModel = new Gson().fromJson(strings[0], PreferencesDataJsonModel.class);
                    if (databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                        if (preferencesDataJsonModel != null) {
                            preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModel.getPreferencesDataJsonModelItems(), AppUtils.todayDateString(), AppUtils.todayDateString(),DoctorPrefs.getString(mContext,"USERID"));
                            databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                        }
                    } else {
                        databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModel.getPreferencesDataJsonModelItems(), PreferencesDataJsonModelItem.class), 1);
                    }
                } else {
                    preferencesDataJsonModelItem = new Gson().fromJson(strings[0], PreferencesDataJsonModelItem.class);
                    if (databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {
                        if (preferencesDataJsonModelItem != null) {
                            preferencesDataJsonModel = new PreferencesDataJsonModel(preferencesDataJsonModelItem, AppUtils.todayDateString(), AppUtils.todayDateString(),DoctorPrefs.getString(mContext,"USERID"));
                            databaseLocalSymptoms.daoAccessSymptoms().insertSingleSymptom(preferencesDataJsonModel);
                        }
                    } else {
                        databaseLocalSymptoms.daoAccessSymptoms().updateRow(new Gson().toJson(preferencesDataJsonModelItem, PreferencesDataJsonModelItem.class), 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            databaseLocalSymptoms.close();
            return null;
        }

        @Override
        protected void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }


    /**
     * Upserts the cached login for one username under API id "123456" in "localApiDatabase". An
     * existing row (doesExist returns 1) is updated in place with the new response bytes and hash;
     * otherwise a new row is inserted. Failures are reported, not posted.
     */
    private class InsertApiResponse extends AsyncTask<LocalAPIDataModel, LocalAPIDataModel,LocalAPIDataModel> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected LocalAPIDataModel doInBackground(LocalAPIDataModel... localAPIDataModel) {
            RoomDatabase.Builder builder = Room.databaseBuilder
                    (mContext, APILocaldb.class,"localApiDatabase");
            builder.fallbackToDestructiveMigration();
            APILocaldb apiLocaldb;
            apiLocaldb = (APILocaldb) builder.build();
            try{

                // The row key is the pair of username and "123456", so each username keeps exactly
                // one cached login.
                if (apiLocaldb.daoAccessLocalApiData().doesExist(localAPIDataModel[0].getUsername(), "123456") == 1) {
                    apiLocaldb.daoAccessLocalApiData().updateSpecificLocalApiDatabase(localAPIDataModel[0].getApiId(),localAPIDataModel[0].getApiName(),localAPIDataModel[0].getApiResponse(),localAPIDataModel[0].getPasswordHash(),localAPIDataModel[0].getUsername());
                } else {
                    apiLocaldb.daoAccessLocalApiData().insertLocalApi(localAPIDataModel[0]);
                }
            }catch (Exception e){
                AppUtils.reportError(e, mContext, null);
            }
            return null;
        }
        @Override
        protected void onPostExecute(LocalAPIDataModel localAPIDataModel) {
            super.onPostExecute(localAPIDataModel);
        }
        @Override
        protected void onProgressUpdate(LocalAPIDataModel... localAPIDataModel) {
            super.onProgressUpdate(localAPIDataModel);
        }
    }

    /**
     * Stores a UserLoginDataModel in "localPatientDatabase". When the table already has rows, row
     * 1 is updated; when it is empty, the model is inserted. The finally block closes the database
     * whether or not these steps succeed.
     */
    public class InsertPatientData extends AsyncTask<UserLoginDataModel, UserLoginDataModel,UserLoginDataModel> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected UserLoginDataModel doInBackground(UserLoginDataModel... record) {
            Debug.waitForDebugger();

            RoomDatabase.Builder builder = Room.databaseBuilder
                    (mContext, PatientLocaldb.class,"localPatientDatabase");
            builder.fallbackToDestructiveMigration();
            PatientLocaldb patientLocaldb;
            patientLocaldb = (PatientLocaldb) builder.build();
            try{
                if(!patientLocaldb.getUserLoginDao().getRows().equals("0")){
                    // Passes only the response list, serialised by Gson, and the payload object,
                    // keyed to row 1.
                    patientLocaldb.getUserLoginDao().updatePayload(new Gson().toJson(record[0].getResponseDataModels()),record[0].getPayloadObject(),1);
                }else {
                    patientLocaldb.getUserLoginDao().insert(record[0]);
                }

            }catch (Exception e){
                // If the count or the update throws, it falls back to inserting the model and then
                // reports the original error.
                patientLocaldb.getUserLoginDao().insert(record[0]);
                AppUtils.reportError(e, mContext, null);
            }finally {
                patientLocaldb.close();
            }
            return null;
        }
        @Override
        protected void onPostExecute(UserLoginDataModel userLoginDatamodel) {
            super.onPostExecute(userLoginDatamodel);
        }
        @Override
        protected void onProgressUpdate(UserLoginDataModel... records) {
            super.onProgressUpdate(records);
        }
    }
}
