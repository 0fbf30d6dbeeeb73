package com.calsafen.jiyyo.care_provider.model;

import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.care_provider.pojo_class.BaseResponse;
import com.calsafen.jiyyo.model.DBDoctor;
import com.calsafen.jiyyo.model.ProfileManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

// Sends care-provider profile requests to the server and posts the results on the event bus
public class ProviderProfileManager extends InternetUtils {
    /**
     * The log tag is taken from ProfileManager, so entries from this class appear under that name.
     */
    private static final String TAG = ProfileManager.class.getSimpleName();
    private Gson gson;
    /**
     * Holds the last response parsed by viewProfile. It is overwritten on every successful
     * callback.
     */
    public BaseResponse baseResponse;

    // by this the user sends request to the server to create a profile of the user
    public void createProfile(final Context context, String USERID) throws JSONException, java.io.UnsupportedEncodingException {

        // Returns before building the request and without posting any event, so callers get no
        // callback when offline.
        if (isInternetNotAvailable(context)) return;
        App app = ((App) context.getApplicationContext());
        DBDoctor repo = new DBDoctor(context);
        JSONObject requestParam = new JSONObject();
        // The literal and the int are concatenated as text. The same device id is sent in the
        // viewProfile query, so change both together.
        String devId = "SafiOSSafAppSaf" + 65714982;
        requestParam.put("deviceId", devId);
        requestParam.put("appId", "YOUR_APP_ID");
        requestParam.put("sessionId", "12345");
        requestParam.put("lat", app.defaultLatitude);

        requestParam.put("lon", app.defaultLongitude);
        // userId and id are both read from the stored USERID preference, not from the USERID
        // argument.
        requestParam.put("userId", DoctorPrefs.getString(context, "USERID"));
        requestParam.put("type", DoctorPrefs.getString(context, "ProfileType"));

        requestParam.put("name", DoctorPrefs.getString(context, "uName"));
        requestParam.put("id", DoctorPrefs.getString(context, "USERID"));
        requestParam.put("idn", DoctorPrefs.getString(context, "idn"));



        requestParam.put("gender", "");
        requestParam.put("emailId", DoctorPrefs.getString(context, "USERNAME"));
        requestParam.put("website", "");
        JSONObject perDetail = new JSONObject();
        perDetail.put("name", DoctorPrefs.getString(context, "uName"));
        perDetail.put("address", DoctorPrefs.getString(context, "ADDRESS"));
        perDetail.put("city", DoctorPrefs.getString(context, "city"));

        perDetail.put("zipCode", "");
        // personalDetail always sends lat and lon as 0.0. The top-level lat and lon come from the
        // App defaults.
        perDetail.put("lat", 0.0);

        perDetail.put("lon", 0.0);
        perDetail.put("location", "");


        requestParam.put("personalDetail", perDetail);


        JSONArray contactNum = new JSONArray();

        JSONObject mob = new JSONObject();
        mob.put("type", "Mobile");
        mob.put("number", DoctorPrefs.getString(context, "PHONENUMBER"));


        JSONObject land = new JSONObject();
        land.put("type", "LandLine");

        land.put("number", DoctorPrefs.getString(context, "landline"));


        // Mobile is always at index 0 and landline at index 1. Both entries are sent even when
        // their numbers are empty.
        contactNum.put(0, mob);
        contactNum.put(1, land);
        requestParam.put("contactNumbers", contactNum);
        //contactnumbers array ends here


        //openinghours array starts here
        JSONArray openingHr = new JSONArray();
        // Days go in at fixed indexes 0 (Monday) to 6 (Sunday). JSONArray.put(index, value) fills
        // any skipped index with null, so keep the indexes contiguous when adding or removing
        // days.
        JSONObject mon = new JSONObject();
        mon.put("day", "Monday");

        String monTime = DoctorPrefs.getString(context, "mondayFirst");
        // A non-empty stored time must contain a colon. "09:30" gives startHour "09" and startMin
        // "30" as strings, but a value with no colon makes split(":")[1] throw
        // ArrayIndexOutOfBoundsException, which this method does not catch.
        if (!monTime.isEmpty()) {
            mon.put("startHour", monTime.split(":")[0]);

            mon.put("startMin", monTime.split(":")[1]);

        } else {
            // An empty time still writes both keys as empty strings, so every day object carries
            // the same set of fields.
            mon.put("startHour", "");

            mon.put("startMin", "");


        }

        String monTime1 = DoctorPrefs.getString(context, "mondaySec");
        if (!monTime1.isEmpty()) {
            mon.put("endHour", monTime1.split(":")[0]);

            mon.put("endMin", monTime1.split(":")[1]);

        } else {
            mon.put("endHour", "");
            mon.put("endMin", "");

        }

        mon.put("timeZone", "");

        mon.put("status", "");

        mon.put("comments", "");

        openingHr.put(0, mon);
        JSONObject tue = new JSONObject();
        tue.put("day", "Tuesday");

        String tueTime = DoctorPrefs.getString(context, "tuesdayFirst");
        if (!tueTime.isEmpty()) {
            tue.put("startHour", tueTime.split(":")[0]);

            tue.put("startMin", tueTime.split(":")[1]);

        } else {
            tue.put("startHour", "");
            tue.put("startMin", "");

        }

        String tueTime1 = DoctorPrefs.getString(context, "tuesdaySec");
        if (!tueTime1.isEmpty()) {
            tue.put("endHour", tueTime1.split(":")[0]);

            tue.put("endMin", tueTime1.split(":")[1]);

        } else {
            tue.put("endHour", "");
            tue.put("endMin", "");

        }

        tue.put("timeZone", "");

        tue.put("status", "");

        tue.put("comments", "");

        openingHr.put(1, tue);

        JSONObject wed = new JSONObject();
        wed.put("day", "Wednesday");

        String WedTime = DoctorPrefs.getString(context, "wednesdayFirst");
        if (!WedTime.isEmpty()) {
            wed.put("startHour", WedTime.split(":")[0]);

            wed.put("startMin", WedTime.split(":")[1]);

        } else {
            wed.put("startHour", "");
            wed.put("startMin", "");

        }

        String wedTime1 = DoctorPrefs.getString(context, "wednesdaySec");
        if (!wedTime1.isEmpty()) {
            wed.put("endHour", wedTime1.split(":")[0]);

            wed.put("endMin", wedTime1.split(":")[1]);
        } else {
            wed.put("endHour", "");
            wed.put("endMin", "");

        }

        wed.put("timeZone", "");
        wed.put("status", "");
        wed.put("comments", "");
        openingHr.put(2, wed);

        JSONObject thu = new JSONObject();
        thu.put("day", "Thursday");

        String thuTime = DoctorPrefs.getString(context, "thursdayFirst");
        if (!thuTime.isEmpty()) {
            thu.put("startHour", thuTime.split(":")[0]);

            thu.put("startMin", thuTime.split(":")[1]);

        } else {
            thu.put("startHour", "");
            thu.put("startMin", "");

        }

        String thuTime1 = DoctorPrefs.getString(context, "thursdaySec");
        if (!thuTime1.isEmpty()) {
            thu.put("endHour", thuTime1.split(":")[0]);

            thu.put("endMin", thuTime1.split(":")[1]);

        } else {
            thu.put("endHour", "");
            thu.put("endMin", "");

        }

        thu.put("timeZone", "");

        thu.put("status", "");

        thu.put("comments", "");

        openingHr.put(3, thu);

        JSONObject fri = new JSONObject();
        fri.put("day", "Friday");

        String friTime = DoctorPrefs.getString(context, "fridayFirst");
        if (!friTime.isEmpty()) {
            fri.put("startHour", friTime.split(":")[0]);

            fri.put("startMin", friTime.split(":")[1]);

        } else {
            fri.put("startHour", "");
            fri.put("startMin", "");

        }

        String friTime1 = DoctorPrefs.getString(context, "fridaySec");
        if (!friTime1.isEmpty()) {
            fri.put("endHour", friTime1.split(":")[0]);

            fri.put("endMin", friTime1.split(":")[1]);

        } else {
            fri.put("endHour", "");
            fri.put("endMin", "");

        }

        fri.put("timeZone", "");

        fri.put("status", "");

        fri.put("comments", "");

        openingHr.put(4, fri);

        JSONObject sat = new JSONObject();
        sat.put("day", "Saturday");

        String satTime = DoctorPrefs.getString(context, "saturdayFirst");
        if (!satTime.isEmpty()) {
            sat.put("startHour", satTime.split(":")[0]);
            sat.put("startMin", satTime.split(":")[1]);

        } else {
            sat.put("startHour", "");
            sat.put("startMin", "");
        }

        String satTime1 = DoctorPrefs.getString(context, "saturdaySec");
        if (!satTime1.isEmpty()) {
            sat.put("endHour", satTime1.split(":")[0]);

            sat.put("endMin", satTime1.split(":")[1]);

        } else {
            sat.put("endHour", "");
            sat.put("endMin", "");

        }

        sat.put("timeZone", "");

        sat.put("status", "");

        sat.put("comments", "");

        openingHr.put(5, sat);

        JSONObject sun = new JSONObject();
        sun.put("day", "Sunday");

        String sunTime = DoctorPrefs.getString(context, "sundayFirst");
        if (!sunTime.isEmpty()) {
            sun.put("startHour", sunTime.split(":")[0]);

            sun.put("startMin", sunTime.split(":")[1]);

        } else {
            sun.put("startHour", "");
            sun.put("startMin", "");

        }

        String sunTime1 = DoctorPrefs.getString(context, "sundaySec");
        if (!sunTime1.isEmpty()) {
            sun.put("endHour", sunTime1.split(":")[0]);

            sun.put("endMin", sunTime1.split(":")[1]);

        } else {
            sun.put("endHour", "");
            sun.put("endMin", "");

        }
        sun.put("timeZone", "");

        sun.put("status", "");

        sun.put("comments", "");

        openingHr.put(6, sun);

        requestParam.put("openingHours", openingHr);


        // Lists from the repository are copied in their stored order. An empty list still sends
        // the key with an empty array.
        ArrayList<String> specialityList = repo.getList("speciality");
        JSONArray speciality = new JSONArray();
        for (int i = 0; i < specialityList.size(); i++) {
            speciality.put(i, specialityList.get(i));

        }
        requestParam.put("specialities", speciality);

        ArrayList<String> historyList = repo.getList("history");
        JSONArray history = new JSONArray();
        for (int i = 0; i < historyList.size(); i++) {
            history.put(i, historyList.get(i));

        }
        requestParam.put("history", history);

        ArrayList<String> affliation = repo.getList("affiliation");
        JSONArray affliationArray = new JSONArray();

        for (int i = 0; i < affliation.size(); i++) {
            affliationArray.put(i, affliation.get(i));

        }

        requestParam.put("affiliations", affliationArray);

        requestParam.put("yearEstablish", DoctorPrefs.getString(context, "since"));


        ArrayList<String> insurance = repo.getList("insurance");
        JSONArray insuranceArray = new JSONArray();
        for (int i = 0; i < insurance.size(); i++) {
            insuranceArray.put(i, insurance.get(i));

        }
        requestParam.put("insuranceTieUps", insuranceArray);


        // This logs the full request, including name, email and phone numbers.
        Log.i("create profile", requestParam.toString());
        StringEntity entity = new StringEntity(requestParam.toString());
        // The header is added before postJson so this request is sent as JSON.
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/createprofile"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null body posts nothing, so listeners get no event for that request.
                if (responseBody != null) {

                    String json = new String(responseBody);
                    JSONObject jsnobject;
                    try {
                        jsnobject = new JSONObject(json);

                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean, so such a response ends in the generic error event.
                        if (jsnobject.getBoolean("success")) {
                            // Only the first payload element is forwarded, as JSON text. A missing
                            // or empty payload posts no event at all.
                            JSONArray jsonArray = jsnobject.optJSONArray("payload");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                EventBus.getDefault().post(new Event(1001, jsonArray.get(0).toString()));
                            }
                        } else {
                            // A missing "message" key also throws JSONException and falls through
                            // to the catch.
                            EventBus.getDefault().post(new Event(-1, jsnobject.getString("message")));
                        }

                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider-app.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] error_response, Throwable e) {
                // An event is posted only when the failure carries a body. Otherwise listeners
                // hear nothing.
                if (error_response != null) {
                    String response = new String(error_response);
                    Log.e("onFailure", "failure-" + response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider-app.example"));
                }
            }
        });
    }

    /**
     * Posts 54658 when the server reports success. A server refusal posts -1 with the server's
     * message, and parse or transport errors post 52110, so listeners can tell these cases apart.
     */
    public void requestPassword(final Context context, String userName) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) return;

        gson = new Gson();
        JSONObject requestParam = new JSONObject();
        requestParam.put("userName", userName);
        StringEntity entity = new StringEntity(requestParam.toString());
        Log.e("ERROR", entity.toString());

        // userName is sent both in the JSON body and in the query string.
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/sendPasswordViaSms?userName=" + userName),entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {

                    String json = new String(responseBody);
                    JSONObject jsnobject;
                    try {
                        jsnobject = new JSONObject(json);
                        if (jsnobject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(54658, ""));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsnobject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@provider-app.example"));
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] error_response, Throwable e) {
                if (error_response != null) {
                    String response = new String(error_response);
                    EventBus.getDefault().post(new Event(52110, "Something went wrong. Please try again. If problem persists please contact us info@provider-app.example"));
                }
            }
        });
    }

    /**
     * id and the stored ProfileType are the only query values that vary. All the others are fixed
     * literals.
     */
    public void viewProfile(final Context context, String entityId, String id) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) return;

        // The GET carries an empty entity. All parameters travel in the query string.
        StringEntity entity = new StringEntity("");
        gson = new GsonBuilder().create();

        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/provider/providerprofileDB") +
                "?deviceId=" + "SafiOSSafAppSaf" + 65714982 +
                "&appId=YOUR_APP_ID" +
                "&sessionId=" + "12345" +
                "&ipAddress=" + "12.11" +
                "&lat=" + "0.0" +
                "&lon=" + "0.0" +
                "&deviceInfo=Android" +
                "&radius=" + "20" +
                "&id=" + id +
                "&providerType=" + DoctorPrefs.getString(context, "ProfileType") +
                "&entityId=" + "11", entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsnobject = new JSONObject(json);
                        // The body is parsed into a JSONObject before Gson so that malformed text
                        // raises JSONException and reaches the catch below. Gson's own parse
                        // errors are not JSONExceptions.
                        baseResponse = gson.fromJson(jsnobject.toString(), BaseResponse.class);
                        if (baseResponse.getSuccess()) {
                            if (baseResponse.getPayload() != null && baseResponse.getPayload().size() > 0) {
                                // Only a non-null first payload element is forwarded, with code
                                // 1023.
                                if (baseResponse.getPayload().get(0) != null)
                                    EventBus.getDefault().post(new Event(1023, baseResponse.getPayload().get(0).toString()));
                            }

                        } else {
                            // The message arrives as a list, and only its first entry reaches
                            // listeners.
                            EventBus.getDefault().post(new Event(-1, baseResponse.getMessage().get(0)));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider-app.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] error_response, Throwable e) {
                if (error_response != null) {
                    String response = new String(error_response);
                    Log.d("onFailure", "failure- Get Provider profile" + response);
                    // Reports with no throwable, since this callback only has the failure body to
                    // go on.
                    AppUtils.reportError(null, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider-app.example"));
                }
            }
        });


    }


}
