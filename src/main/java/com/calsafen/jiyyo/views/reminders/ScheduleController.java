package com.calsafen.jiyyo.views.reminders;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Reminder;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.App;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the schedule requests and reports every result as an Event with a numeric id. -1 always
 * means failure and carries a user-facing message.
 */
public class ScheduleController extends InternetUtils {

    private Activity activity;
    private ArrayList<Reminder> items;
    private ProgressBar progressBar;

    /**
     * progressBar may be null; every use below checks for it first.
     */
    public ScheduleController(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.items = new ArrayList<>();
    }

    public void getPatientAppointments (String userId ) throws JSONException, UnsupportedEncodingException {
        // userId fills both the userId and patientId fields. providerId is null, so org.json
        // leaves that key out of the body.
        fetchAppointments(ApiUrls.buildUrl (activity,"jws/scheduled/events/getAppointmentsForPatient"), 1026,userId, userId,null);
    }

    /**
     * The arguments shift one slot when passed on. providerId becomes the request's userId, userId
     * becomes patientId, and forProviderId becomes providerId.
     */
    public void getProviderAppointments (String providerId, String userId , String forProviderId) throws JSONException, UnsupportedEncodingException {
            fetchAppointments(ApiUrls.buildUrl (activity,"jws/scheduled/events/getAppointmentsForPatientByProvider"), 1028,providerId, userId,forProviderId);
    }

    /**
     * eventBus is the Event id used for a successful reply: 1026 for patients, 1028 for providers.
     */
    public void fetchAppointments (String url, int eventBus, String userId, String patientId, String forProviderId ) throws JSONException, UnsupportedEncodingException {

        // With no connection the method returns before the bar is shown, and no event is sent, so
        // callers get no reply.
        if (InternetUtils.isInternetNotAvailable(activity)) return;

        JSONObject jsonObject = new JSONObject();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        App app = (App) activity.getApplication().getApplicationContext();


        jsonObject.put("deviceId", "ChrAndChrAndChr30519268");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", 30.7046);
        jsonObject.put("lon", 76.7179);
        jsonObject.put("userId", userId);
        jsonObject.put("patientId", patientId);
        jsonObject.put("providerId", forProviderId);
        Log.e("APIs", url);
        Log.e("requestBody", jsonObject.toString());


        StringEntity requestEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(activity.getApplication(), url, requestEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // A success reply with a null body is dropped the same way: no bar change and no
                // event.
                if (bytes != null) {
                    String response = new String(bytes);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Log.e("success-", "success-" + response);

                    try {
                        // The raw response goes out unparsed; listeners for 1026 or 1028 must
                        // parse it themselves. A failure while building the Event is reported and
                        // turned into -1.
                        EventBus.getDefault().post(new Event(eventBus, response));
                    } catch (Exception e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A failure with no body does nothing: the bar stays visible and no -1 event is
                // sent. A timeout without a response ends up here.
                if (bytes != null) {
                    Log.e("failure-", "failure-" + new String(bytes));
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    // Every failure with a body maps to the same -1 event and message, whatever
                    // the status code.
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                }
            }
        });

    }

    /**
     * Creates a reminder and reports event 1020 on success. recordType is always "Reminder", and
     * entityType is always "OPD".
     */
    public void saveReminder(String text, String date, String time, String repeat, String repeatSchedule,
                             String repeatPeriod, String occurrences, String providerId, String userId,
                             String forProviderId, String nothing1, String nothing2, String editReminderText, String weekDaysString) throws JSONException, UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(activity)) return;

        JSONObject jsonObject = new JSONObject();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }


        jsonObject.put("deviceId", "ChrAndChrAndChr30519268");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", 30.7398);
        jsonObject.put("lon", 76.7827);

        jsonObject.put("text", text);
        jsonObject.put("date", date);
        // A time of null, or "select" in any letter case, goes out as an empty string rather than
        // being left out of the body.
        if (time == null || time.equalsIgnoreCase("select")) {
            jsonObject.put("time", "");
        } else {
            jsonObject.put("time", time);
        }
        // Only the exact text "true" becomes boolean true. "True", "yes" or null all send false.
        if(repeat!=null && repeat.equals("true")){
            jsonObject.put("repeat", true);
        }else {
            jsonObject.put("repeat", false);
        }
        jsonObject.put("repeatSchedule", repeatSchedule);
        jsonObject.put("repeatPeriod", repeatPeriod);

        jsonObject.put("weekDaysStr", weekDaysString);
        jsonObject.put("occurrences", occurrences);

        jsonObject.put("providerId", providerId);
        jsonObject.put("userId", userId);
        jsonObject.put("forProviderId", forProviderId);
        jsonObject.put("recordType", "Reminder");
        // Same rule as repeat: only the exact text "true" gives true.
        if(editReminderText!=null && editReminderText.equals("true")){
            jsonObject.put("editReminderText", true);
        }else {
            jsonObject.put("editReminderText", false);
        }

        jsonObject.put("entityType", "OPD");

        Log.e("requestBody", jsonObject.toString());


        StringEntity requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
        ApiClient.postJson(activity, ApiUrls.buildUrl (activity,"jws/scheduled/events/saveRecord"), requestEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    Log.e("success-", "success-" + response);

                    try {
                        // The reply is parsed only to check that it is JSON; its fields are never
                        // read. A body that is not JSON goes to the -1 path instead of 1020.
                        JSONObject obj = new JSONObject(response);

                        Toast toast = Toast.makeText(activity, "Your record saved successfully", Toast.LENGTH_SHORT);
                        toast.show();
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Sent only after the reply parsed as JSON; the toast shows before it.
                        EventBus.getDefault().post(new Event(1020, "Your record saved successfully"));

                    } catch (JSONException e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    } catch (Exception e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    Log.e("failure-", "failure-" + new String(bytes));
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                }
            }
        });

    }



    /**
     * Returns the live list itself, not a copy. It stays empty until a loadReminders reply has
     * been handled.
     */
    public ArrayList<Reminder> getItems() {
        return items;
    }

    /**
     * Fills items asynchronously, so items is still unchanged when this method returns.
     */
    public void loadReminders(String userId, RecyclerView recyclerView) throws JSONException, UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(activity)) return;

        JSONObject jsonObject = new JSONObject();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        App app = (App) activity.getApplication().getApplicationContext();

        jsonObject.put("deviceId", "ChrAndChrAndChr30519268");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", 30.7046);
        jsonObject.put("lon", 76.7179);
        jsonObject.put("userId", userId);
        Log.e("APIs.All_REMINDER", "jws/scheduled/events/getScheduledEventsForUser");
        Log.e("requestBody", jsonObject.toString());


        StringEntity requestEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(activity.getApplication(), ApiUrls.buildUrl (activity,"jws/scheduled/events/getScheduledEventsForUser"), requestEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Log.e("success-", "success-" + response);

                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray jsonArray = obj.getJSONArray("payload");
                        Log.e("jsonArray", String.valueOf(jsonArray));

                        // Only the first inner array of "payload" is read, so the server must nest
                        // the records one level deep. An empty payload throws JSONException here
                        // and ends in the -1 event.
                        JSONArray jsonArrayInside1 = jsonArray.getJSONArray(0);
                        Log.e("jsonArray1", String.valueOf(jsonArrayInside1));

                        items.clear();
                        for (int position = 0; position < jsonArrayInside1.length(); position++) {
                            // Declared per entry: a field missing from an entry keeps its default value
                            String id = null;
                            String providerId = null;
                            String forProviderId = "";
                            String userId = "";
                            String text = null;
                            String date = "";
                            String time = "";
                            String repeat = null;
                            String editReminderText = "";
                            String repeatSchedule = "";
                            String repeatPeriod = "";
                            String weekDaysString = "";
                            String occurrences = "";
                            String entityType = "OPD";
                            String recordType = "Reminder";

                            JSONObject explrObject = null;
                            explrObject = jsonArrayInside1.getJSONObject(position);

                             try {
                                id = explrObject.getString("id");
                                Log.e("id", id);
                            } catch (Exception e) {

                            }
                            try {
                                providerId = explrObject.getString("providerId");
                                Log.e("providerId", providerId);
                            } catch (Exception e) {

                            }

                            try {
                                userId = explrObject.getString("userId");
                                Log.e("userId", userId);
                            } catch (Exception e) {

                            }
                            try {
                                forProviderId = explrObject.getString("forProviderId");
                                Log.e("forProviderId", forProviderId);
                            } catch (Exception e) {

                            }
                            try {
                                text = explrObject.getString("text");
                                Log.e("text", text);
                            } catch (Exception e) {

                            }

                            try {
                                date = explrObject.getString("date");
                                Log.e("date", date);
                            } catch (Exception e) {

                            }
                            try {
                                time = explrObject.getString("time");
                                Log.e("time", time);
                            } catch (Exception e) {

                            }
                            try {
                                repeat = explrObject.getString("repeat");
                                Log.e("repeat", repeat);
                            } catch (Exception e) {

                            }

                            try {
                                editReminderText = explrObject.getString("editReminderText");
                                Log.e("editReminderText", editReminderText);
                            } catch (Exception e) {

                            }


                            try {
                                repeatSchedule = explrObject.getString("repeatSchedule");
                                Log.e("repeatSchedule", repeatSchedule);
                            } catch (Exception e) {

                            }

                            try {
                                repeatPeriod = explrObject.getString("repeatPeriod");
                                Log.e("repeatPeriod", repeatPeriod);
                            } catch (Exception e) {

                            }
                            try {
                                // weekDays arrives as a JSON array and is kept as that array's
                                // JSON text. saveReminder and updateReminder send the same text
                                // back as "weekDaysStr".
                                weekDaysString = explrObject.getJSONArray("weekDays").toString();
                                Log.e("weekDays", weekDaysString);
                            } catch (Exception e) {

                            }
                            try {
                                occurrences = explrObject.getString("occurrences");
                                Log.e("occurrences", occurrences);
                            } catch (Exception e) {

                            }
                            try {
                                recordType = explrObject.getString("recordType");
                                Log.e("recordType", recordType);
                            } catch (Exception e) {

                            }
                            try {
                                entityType = explrObject.getString("entityType");
                                Log.e("entityType", entityType);
                            } catch (Exception e) {

                            }





                            // Each entry is appended to items, which is cleared before the loop,
                            // so calling this again does not list reminders twice.
                            items.add(new Reminder(id, null, providerId, userId, forProviderId,
                                    text, date, time, repeat, editReminderText, repeatSchedule, repeatPeriod, weekDaysString,
                                    occurrences, recordType, entityType,null));
                        }
                        // A single 1021 event is sent after all entries are added, also when the
                        // inner array is empty.
                        EventBus.getDefault().post(new Event(1021, "Your Reminders loaded successfully"));

                    } catch (JSONException e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    } catch (Exception e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable t) {
                if (bytes != null) {
                    Log.e("failure-", "failure-" + new String(bytes));
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                }
            }
        });

    }


    /**
     * Reached only from the confirm button in showDeleteConfirmation. Success is announced as
     * event 1019 carrying the first entry of the reply's "message" array.
     */
    private void deleteRecord(Context context, final String id) throws JSONException, UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(activity)) return;

        JSONObject jsonObject = new JSONObject();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        App app = (App) context.getApplicationContext();

        jsonObject.put("deviceId", "ChrAndChrAndChr30519268");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", 30.7046);
        jsonObject.put("lon", 76.7179);
        jsonObject.put("id", id);

        Log.e("requestBody", jsonObject.toString());

        StringEntity requestEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/scheduled/events/deleteRecord"), requestEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Log.e("success-", "success-" + response);

                    try {
                        JSONObject obj = new JSONObject(response);
                        // getString turns any JSON value into text, so a boolean true and the
                        // string "true" both match. Any other value shows no toast and sends a -1
                        // event.
                        if (obj.getString("success").equals("true")) {
                            JSONArray jsonArray = obj.getJSONArray("message");
                            // Throws JSONException if "message" is missing or empty, before the
                            // toast shows.
                            String message = jsonArray.getString(0);
                            Toast toast = Toast.makeText(activity, "Your record deleted", Toast.LENGTH_SHORT);
                            toast.show();
                            EventBus.getDefault().post(new Event(1019, message));
                        } else {
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                        }

                    } catch (JSONException e) {
                        // A parse failure here is reported and sent as a -1 event.
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    Log.e("failure-", "failure-" + new String(bytes));
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));

                }
            }
        });

    }

    public void showDeleteConfirmation(final String id, String alertMessage) {
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View customView2 = inflater.inflate(R.layout.custom_delete_particular_reminder_item_page, null);

        alertDialogBuilder2.setView(customView2);

        final AlertDialog alertDailog2 = alertDialogBuilder2.show();

        TextView message = customView2.findViewById(R.id.messageDeletion);
        TextView infoTitleTextView = customView2.findViewById(R.id.infoTitleTextView);
        TextView buttonText = customView2.findViewById(R.id.buttonText);

        message.setText(alertMessage);
        // Title and button text depend on the message wording. A message containing neither
        // "appointment?" nor "picture?" keeps the layout's own texts.
        if (alertMessage.contains("appointment?")) {
            infoTitleTextView.setText("Cancel appointment");
            buttonText.setText("Yes");
        }
        else if(alertMessage.contains("picture?")){
            infoTitleTextView.setText("Remove profile pic");
            buttonText.setText("Yes");
        }
        RelativeLayout cancel = (RelativeLayout) customView2.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = (RelativeLayout) customView2.findViewById(R.id.closeButton);
        RelativeLayout deleteReminderButton = (RelativeLayout) customView2.findViewById(R.id.deleteReminderButton);

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDailog2.dismiss();
            }
        });

         /*Add click listener on Ok button*/
        deleteReminderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // A message about a picture never reaches the server. It only sends 1349 and
                    // leaves the removal to whoever listens for that event.
                    if (alertMessage.contains("picture?")) {
                        EventBus.getDefault().post(new Event(1349, ""));
                    } else {
                        // The request runs against the application context, but its toast still
                        // uses the stored activity.
                        deleteRecord(activity.getApplication(), id);
                    }


                } catch (JSONException e) {
                    AppUtils.reportError(e, activity, null);

                } catch (UnsupportedEncodingException e) {
                    AppUtils.reportError(e, activity, null);

                }


                // The dialog closes as soon as the request is started, whatever happens to it. The
                // outcome arrives later as event 1019 or -1.
                alertDailog2.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDailog2.dismiss();
            }
        });
    }




    public void updateReminder(String id, String text, String date, String time, String repeat, String repeatSchedule,
                               String repeatPeriod, String occurrences, String providerId, String userId,
                               String forProviderId, String nothing1, String nothing2, String editReminderText, String weekDaysString) throws JSONException, UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(activity)) return;

        // This method never shows or hides progressBar, so the bar stays in whatever state earlier
        // calls left it.
        JSONObject jsonObject = new JSONObject();

        App app = (App) activity.getApplication().getApplicationContext();
        // The id is what sets this request apart from saveReminder, which posts to the same
        // saveRecord endpoint without one.
        jsonObject.put("id", id);
        jsonObject.put("deviceId", "ChrAndChrAndChr30519268");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", 30.7398);
        jsonObject.put("lon", 76.7827);
        jsonObject.put("text", text);
        jsonObject.put("date", date);
        if (time == null || time.equalsIgnoreCase("select")) {
            jsonObject.put("time", "");
        } else {
            jsonObject.put("time", time);
        }
        if(repeat!=null && repeat.equals("true")){
            jsonObject.put("repeat", true);
        }else {
            jsonObject.put("repeat", false);
        }
        jsonObject.put("repeatSchedule", repeatSchedule);
        jsonObject.put("repeatPeriod", repeatPeriod);
        jsonObject.put("weekDaysStr", weekDaysString);
        jsonObject.put("occurrences", occurrences);

        jsonObject.put("providerId", providerId);
        jsonObject.put("userId", userId);
        jsonObject.put("forProviderId", forProviderId);
        jsonObject.put("recordType", "Reminder");
        if(editReminderText!=null && editReminderText.equals("true")){
            jsonObject.put("editReminderText", true);
        }else {
            jsonObject.put("editReminderText", false);
        }
        jsonObject.put("entityType", "OPD");

        Log.e("requestBody", jsonObject.toString());


        StringEntity requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
        ApiClient.postJson(activity.getApplication(), ApiUrls.buildUrl (activity,"jws/scheduled/events/saveRecord"), requestEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    Log.e("success-", "success-" + response);

                    try {
                        JSONObject obj = new JSONObject(response);

                        Toast toast = Toast.makeText(activity, "Your record saved successfully", Toast.LENGTH_SHORT);
                        toast.show();
                        // Saving and updating both answer with 1020, so a listener cannot tell
                        // from the event which one finished.
                        EventBus.getDefault().post(new Event(1020, "Your record saved successfully"));

                    } catch (JSONException e) {
                        // As in saveReminder, both a malformed reply and any other exception end
                        // in the same -1 event.
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    } catch (Exception e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The progress bar is not touched here, matching the success path of this method.
                if (bytes != null) {
                    Log.e("failure-", "failure-" + new String(bytes));
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                }
            }
        });

    }

    /**
     * Posts with bookedBy "Patient" and reports event 1024.
     */
    public void addAppointmentByPatient(String text, String date, String time, String repeat, String repeatSchedule,
                                        String repeatPeriod, String occurrences, String providerId, String userId,
                                        String forProviderId,String patientId, String editReminderText, String weekDaysString, String connectionStatus, String providerPatientId, String idn, String bookingType, String notes) throws JSONException, UnsupportedEncodingException {

        postAppointment(ApiUrls.buildUrl (activity,"jws/scheduled/events/addAppointmentByPatient"), 1024, text, date, time, repeat, repeatSchedule,
                repeatPeriod, occurrences, providerId, userId, forProviderId, patientId, editReminderText, weekDaysString, connectionStatus, providerPatientId, idn, bookingType, notes,"Patient");
    }

    /**
     * Posts with bookedBy "Provider" and reports event 1025. Name, gender, ages and phone number
     * go into patientData.
     */
    public void addAppointmentByProvider(String text, String date, String time, String repeat, String repeatSchedule,
                                         String repeatPeriod, String occurrences, String providerId, String userId,
                                         String forProviderId,String patientId, String editReminderText, String weekDaysString, String connectionStatus
            , String providerPatientId, String idn, String bookingType, String notes, String name, String gender, String age, String ageString, String phoneNumber) throws JSONException, UnsupportedEncodingException {

        postAppointmentDetails(ApiUrls.buildUrl (activity,"jws/scheduled/events/addAppointmentByProvider"), 1025, text, date, time, repeat, repeatSchedule,
                repeatPeriod, occurrences, providerId, userId, forProviderId, patientId, editReminderText, weekDaysString, connectionStatus, providerPatientId, idn, bookingType, notes, "Provider"
                ,name,gender,age,ageString,phoneNumber);
    }


    /**
     * The patient path has no patient details, so the five patientData values are passed as null.
     */
    public void postAppointment(String postUrl, int ev, String text, String date, String time, String repeat,
                                String repeatSchedule, String repeatPeriod, String occurrences, String providerId,
                                String userId, String forProviderId,String patientId, String editReminderText, String weekDaysString, String connectionStatus, String providerPatientId, String idn, String bookingType, String notes,String bookedBy) throws JSONException, UnsupportedEncodingException {

        postAppointmentDetails (postUrl,ev, text, date, time, repeat, repeatSchedule,repeatPeriod, occurrences,
                providerId,userId, forProviderId,patientId, editReminderText,weekDaysString,connectionStatus,providerPatientId,idn,bookingType,notes,bookedBy, null ,null ,null ,null , null);
    }

    /**
     * Shared body builder for both kinds of booking. recordType is always "Appointment", and
     * entityType is always "OPD".
     */
    public void postAppointmentDetails(String postUrl, int ev, String text, String date, String time, String repeat,
                                       String repeatSchedule, String repeatPeriod, String occurrences, String providerId,
                                       String userId, String forProviderId,String patientId, String editReminderText,
                                       String weekDaysString, String connectionStatus, String providerPatientId, String idn, String bookingType, String notes,
                                       String bookedBy, String name, String gender, String age, String ageString, final String phoneNumber) throws JSONException, UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(activity)) return;

        JSONObject jsonObject = new JSONObject();

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        jsonObject.put("deviceId", "ChrAndChrAndChr30519268");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", 30.7398);
        jsonObject.put("lon", 76.7827);

        jsonObject.put("text", text);
        jsonObject.put("date", date);
        if (time == null || time.equalsIgnoreCase("select")) {
            jsonObject.put("time", "");
        } else {
            jsonObject.put("time", time);
        }
        if(repeat!=null && repeat.equals("true")){
            jsonObject.put("repeat", true);
        }else {
            jsonObject.put("repeat", false);
        }
        jsonObject.put("repeatSchedule", repeatSchedule);
        jsonObject.put("repeatPeriod", repeatPeriod);

        jsonObject.put("weekDaysStr", weekDaysString);
        jsonObject.put("occurrences", occurrences);

        jsonObject.put("providerId", providerId);
        jsonObject.put("userId", userId);
        jsonObject.put("forProviderId", forProviderId);
        jsonObject.put("recordType", "Appointment");

        jsonObject.put("patientId", patientId);
        jsonObject.put("connectionStatus", connectionStatus);
        jsonObject.put("providerPatientId", providerPatientId);
        jsonObject.put("providerIdn", idn);
        jsonObject.put("bookingType", bookingType);
        jsonObject.put("bookedBy",bookedBy);
        jsonObject.put("recordType", "Appointment");
        jsonObject.put("notes", notes);
        // patientData is always attached. On the patient path all five values are null, and
        // org.json's put with a null value removes the key, so the server gets an empty object.
        JSONObject patientDataJsonObject = new JSONObject();
        patientDataJsonObject.put("patientName", name);
        patientDataJsonObject.put("patientSex", gender);
        patientDataJsonObject.put("patientAge", age);
        patientDataJsonObject.put("patientAgeString", ageString);
        patientDataJsonObject.put("patientPhoneNumber", phoneNumber);
        jsonObject.put("patientData", patientDataJsonObject);

        // newPatient goes as the string "true" or "false", not a boolean. It is "true" whenever
        // AppUtils.isBlank reports patientId blank, which the server reads as a new patient.
        if (AppUtils.isBlank(patientId)) {
           jsonObject.put("newPatient", "true");
        } else {
            jsonObject.put("newPatient", "false");
        }

         if(editReminderText!=null && editReminderText.equals("true")){
            jsonObject.put("editReminderText", true);
        }else {
            jsonObject.put("editReminderText", false);
        }
        jsonObject.put("entityType", "OPD");

        String requestBody = jsonObject.toString();
        Log.e("APIs", postUrl);

        JSONObject loggedBody = new JSONObject(requestBody);
        loggedBody.remove("patientData");
        Log.e("requestBody", loggedBody.toString());


        StringEntity requestEntity = new StringEntity(jsonObject.toString(), "UTF-8");
        ApiClient.postJson(activity, postUrl, requestEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    Log.e("success-", "success-" + response);

                    try {
                        JSONObject obj = new JSONObject(response);
                        Toast toast = Toast.makeText(activity, "Your record saved successfully", Toast.LENGTH_SHORT);
                        toast.show();
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // The toast has already shown and the bar is hidden before the payload is
                        // read. A reply without a payload still shows the success toast and then
                        // sends -1.
                        JSONArray jsonArray = obj.getJSONArray("payload");
                        JSONObject payLoadJsonObject = jsonArray.getJSONObject(0);
                        String patientId = payLoadJsonObject.getString("patientId");


                        // ev is 1024 for bookings made by a patient and 1025 for bookings made by
                        // a provider. The event carries the patientId the server returned.
                        EventBus.getDefault().post(new Event(ev, patientId));

                    } catch (JSONException e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    } catch (Exception e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    Log.e("failure-", "failure-" + new String(bytes));
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                }
            }
        });

    }

    /**
     * Asks for the booked slots of one provider on one date and reports them as event 1033.
     */
    public void getBookedAppointmentSlots(Context context, String providerId, String date) throws JSONException, UnsupportedEncodingException {
        fetchSlots(context, ApiUrls.buildUrl (context,"jws/scheduled/events/getBookedAppointmentSlots"), 1033, providerId, date);
    }

    public void fetchSlots(Context context, String postUrl, int ev, String providerId, String date)
            throws JSONException, UnsupportedEncodingException {

        // The network check uses the stored activity, while prefs and the URL use the context
        // argument, so both must be valid.
        if (InternetUtils.isInternetNotAvailable(activity)) return;

        JSONObject jsonObject = new JSONObject();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        App app = (App) activity.getApplication().getApplicationContext();

        jsonObject.put("deviceId", "ChrAndChrAndChr30519268");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", 30.7046);
        jsonObject.put("lon", 76.7179);
        // idn comes from DoctorPrefs under the key "idn", not from an argument. If nothing is
        // stored there, the request carries whatever getString returns for a missing key.
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("date", date);
        jsonObject.put("providerId", providerId);

        Log.e("APIs", postUrl);
        Log.e("requestBody", jsonObject.toString());

        StringEntity requestEntity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(activity.getApplication(), postUrl, requestEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Log.e("success-", "success-" + response);

                    try {
                        // As with appointments, the raw body is passed on unparsed under ev, which
                        // is 1033 from getBookedAppointmentSlots.
                        EventBus.getDefault().post(new Event(ev, response));
                    } catch (Exception e) {
                        AppUtils.reportError(e, activity, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    Log.e("failure-", "failure-" + new String(bytes));
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@company.example"));
                }
            }
        });

    }

    /**
     * id is passed on to changeConnectionStatus unchanged. No request goes out until the confirm
     * button is pressed.
     */
    public void showAcceptConnectionDialog(final Context context,final String id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);

        final View customView2 = inflater.inflate(R.layout.custom_accept_connection_request, null);

        alertDialogBuilder.setView(customView2);

        final AlertDialog alertDailog2 = alertDialogBuilder.show();

        RelativeLayout cancel = (RelativeLayout) customView2.findViewById(R.id.cancelButton);
        RelativeLayout closeButton = (RelativeLayout) customView2.findViewById(R.id.closeButton);
        RelativeLayout deleteReminderButton = (RelativeLayout) customView2.findViewById(R.id.deleteReminderButton);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDailog2.dismiss();
            }
        });

         /*Add click listener on Ok button*/
        deleteReminderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The id is sent with the status "Accepted". Any exception is reported, and
                    // the dialog still closes below.
                    ModelManager.getInstance().getGetProfileManager().changeConnectionStatus(context, id, "Accepted");

                } catch (Exception e) {
                    AppUtils.reportError(e, activity, null);
                }

                // Closes whether or not the status change went through.
                alertDailog2.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDailog2.dismiss();
            }
        });
    }



}
