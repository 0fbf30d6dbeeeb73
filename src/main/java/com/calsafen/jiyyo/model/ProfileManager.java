package com.calsafen.jiyyo.model;

import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.ProfileBean;
import com.calsafen.jiyyo.model.bean.WorkingTimingBean;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.App;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile requests to the provider endpoints. Results never come back as return values: every
 * outcome is posted on the default EventBus as an Event with code 1001 (id returned), 1003
 * (profile loaded) or -1 (error message).
 */
public class ProfileManager extends InternetUtils {

    private static final String TAG = "ProfileManager";
    /**
     * Holds the profile from the last successful viewProfile call. It stays null until then, and a
     * failed or unparsable response leaves the previous value in place.
     */
    public ProfileBean profileBean;

    /**
     * Builds the full provider profile from DoctorPrefs and the local DBDoctor lists, then posts
     * it as JSON. Preference values go out as stored strings, and the server receives every key
     * even when the value is empty.
     */
    public void createProfile(final Context context, String idn) throws JSONException, java.io.UnsupportedEncodingException {
        // When offline, the method returns before any request and posts no Event, so a screen
        // waiting on the bus hears nothing.
        if(isInternetNotAvailable(context)){
            return;
        }

        App app = (App) context.getApplicationContext();

        DBDoctor db = new DBDoctor(context);
        JSONObject jObject = new JSONObject();
        jObject.put("deviceId", "YOUR_DEVICE_ID");
        jObject.put("appId","YOUR_APP_ID");
        jObject.put("sessionId", "12345");
        // The top-level coordinates come from the App defaults, while personalDetail below always
        // sends 0.0.
        jObject.put("lat", app.defaultLatitude);
        jObject.put("lon", app.defaultLongitude);
        // "userId" and "id" are both filled from the same USERID preference.
        jObject.put("userId", DoctorPrefs.getString(context,"USERID"));
        jObject.put("type",DoctorPrefs.getString(context,"ProfileType"));
        jObject.put("name", DoctorPrefs.getString(context,"uName"));
        jObject.put("id", DoctorPrefs.getString(context,"USERID"));
        jObject.put("idn", DoctorPrefs.getString(context,"idn"));
        jObject.put("gender", "");
        jObject.put("emailId", DoctorPrefs.getString(context,"USERNAME"));
        jObject.put("website", "");

        JSONObject personalDetail = new JSONObject();
        personalDetail.put("name", DoctorPrefs.getString(context,"uName"));
        personalDetail.put("address", DoctorPrefs.getString(context,"ADDRESS"));
        personalDetail.put("city", DoctorPrefs.getString(context,"city"));
        personalDetail.put("zipCode", ""); // NA
        personalDetail.put("lat", 0.0); // NA
        personalDetail.put("lon", 0.0); // NA
        personalDetail.put("location", ""); // NA
        jObject.put("personalDetail", personalDetail);

        // The mobile number must stay at index 0 and the landline at index 1. viewProfile reads
        // contactNumbers back by those same positions.
        JSONArray contactNumberArr = new JSONArray();
        JSONObject mobile = new JSONObject();
        mobile.put("type", "Mobile");
        mobile.put("number", DoctorPrefs.getString(context,"PHONENUMBER"));
        JSONObject landline = new JSONObject();
        landline.put("type", "LandLine");
        landline.put("number", DoctorPrefs.getString(context,"landline"));
        contactNumberArr.put(0,mobile);
        contactNumberArr.put(1, landline);

        jObject.put("contactNumbers", contactNumberArr);


        // This holds one entry per weekday, Monday to Sunday. Each entry always carries all ten
        // keys, so a day with no stored time still appears, with empty strings.
        JSONArray openingHoursArr = new JSONArray();
        JSONObject mondayObj = new JSONObject();
        mondayObj.put("day","Monday");

        // Stored times are expected as "hours:minutes". For example, "09:30" sends startHour "09"
        // and startMin "30" as strings, keeping the leading zero. A non-empty value with no colon
        // makes index 1 throw ArrayIndexOutOfBoundsException. That is not a JSONException, so it
        // leaves createProfile unchecked.
        String mfa = DoctorPrefs.getString(context,"mondayFirst");
        if(!mfa.isEmpty()) {
            mondayObj.put("startHour", mfa.split(":")[0]);
            mondayObj.put("startMin", mfa.split(":")[1]);

        }else{
            // When the time is not set, the keys are still sent, with empty strings rather than
            // being left out.
            mondayObj.put("startHour", "");
            mondayObj.put("startMin", "");

        }

        // The "Sec" preference supplies the end of the day's hours and follows the same
        // "hours:minutes" rule as the start value.
        String mfb = DoctorPrefs.getString(context,"mondaySec");
        if(!mfb.isEmpty()) {
            mondayObj.put("endHour", mfb.split(":")[0]);
            mondayObj.put("endMin", mfb.split(":")[1]);
        }else{
            mondayObj.put("endHour", "");
            mondayObj.put("endMin", "");
        }

        mondayObj.put("timeZone", "");
        mondayObj.put("status", "");
        mondayObj.put("comments", "");


        JSONObject tuesdayObj = new JSONObject();
        tuesdayObj.put("day","Tuesday");
        String tfa = DoctorPrefs.getString(context,"tuesdayFirst");

        if(!tfa.isEmpty()) {
            tuesdayObj.put("startHour", tfa.split(":")[0]);
            tuesdayObj.put("startMin", tfa.split(":")[1]);
        }else{
            tuesdayObj.put("startHour", "");
            tuesdayObj.put("startMin", "");
        }


        String tfb = DoctorPrefs.getString(context,"tuesdaySec");
        if(!tfb.isEmpty()){
            tuesdayObj.put("endHour", tfb.split(":")[0]);
            tuesdayObj.put("endMin", tfb.split(":")[1]);

        }else{
            tuesdayObj.put("endHour", "");
            tuesdayObj.put("endMin", "");


        }

        tuesdayObj.put("timeZone", "");
        tuesdayObj.put("status", "");
        tuesdayObj.put("comments", "");

        JSONObject wednesdayObj = new JSONObject();
        wednesdayObj.put("day","Wednesday");
        String wfa = DoctorPrefs.getString(context,"wednesdayFirst");

        if(!wfa.isEmpty()) {
            wednesdayObj.put("startHour", wfa.split(":")[0]);
            wednesdayObj.put("startMin", wfa.split(":")[1]);
        }else{
            wednesdayObj.put("startHour", "");
            wednesdayObj.put("startMin", "");
        }


        String wfb = DoctorPrefs.getString(context,"wednesdaySec");
        if(!wfb.isEmpty()){
            wednesdayObj.put("endHour", wfb.split(":")[0]);
            wednesdayObj.put("endMin", wfb.split(":")[1]);

        }else{

            wednesdayObj.put("endHour", "");
            wednesdayObj.put("endMin", "");


        }

        wednesdayObj.put("timeZone", "");
        wednesdayObj.put("status", "");
        wednesdayObj.put("comments", "");

        JSONObject thrusdayObj = new JSONObject();
        thrusdayObj.put("day","Thursday");
        String thfa = DoctorPrefs.getString(context,"thursdayFirst");

        if(!thfa.isEmpty()) {
            thrusdayObj.put("startHour", thfa.split(":")[0]);
            thrusdayObj.put("startMin", thfa.split(":")[1]);
        }else{
            thrusdayObj.put("startHour", "");
            thrusdayObj.put("startMin", "");
        }


        String thfb = DoctorPrefs.getString(context,"thursdaySec");
        if(!thfb.isEmpty()){
            thrusdayObj.put("endHour", thfb.split(":")[0]);
            thrusdayObj.put("endMin", thfb.split(":")[1]);

        }else{

            thrusdayObj.put("endHour", "");
            thrusdayObj.put("endMin", "");


        }

        thrusdayObj.put("timeZone", "");
        thrusdayObj.put("status", "");
        thrusdayObj.put("comments", "");

        JSONObject fridayObj = new JSONObject();
        fridayObj.put("day","Friday");
        String ffa = DoctorPrefs.getString(context,"fridayFirst");

        if(!ffa.isEmpty()) {
            fridayObj.put("startHour", ffa.split(":")[0]);
            fridayObj.put("startMin", ffa.split(":")[1]);
        }else{
            fridayObj.put("startHour", "");
            fridayObj.put("startMin", "");
        }


        String ffb = DoctorPrefs.getString(context,"fridaySec");
        if(!ffb.isEmpty()){
            fridayObj.put("endHour", ffb.split(":")[0]);
            fridayObj.put("endMin", ffb.split(":")[1]);

        }else{

            fridayObj.put("endHour", "");
            fridayObj.put("endMin", "");


        }

        fridayObj.put("timeZone", "");
        fridayObj.put("status", "");
        fridayObj.put("comments", "");


        JSONObject saturdayObj = new JSONObject();
        saturdayObj.put("day","Saturday");
        String sfa = DoctorPrefs.getString(context,"saturdayFirst");

        if(!sfa.isEmpty()) {
            saturdayObj.put("startHour", sfa.split(":")[0]);
            saturdayObj.put("startMin", sfa.split(":")[1]);
        }else{
            saturdayObj.put("startHour", "");
            saturdayObj.put("startMin", "");
        }


        String sfb = DoctorPrefs.getString(context,"saturdaySec");
        if(!sfb.isEmpty()){
            saturdayObj.put("endHour", sfb.split(":")[0]);
            saturdayObj.put("endMin", sfb.split(":")[1]);

        }else{

            saturdayObj.put("endHour", "");
            saturdayObj.put("endMin", "");


        }

        saturdayObj.put("timeZone", "");
        saturdayObj.put("status", "");
        saturdayObj.put("comments", "");


        JSONObject sunObj = new JSONObject();
        sunObj.put("day","Sunday");

        String sunfa = DoctorPrefs.getString(context,"sundayFirst");

        if(!sunfa.isEmpty()) {
            sunObj.put("startHour", sunfa.split(":")[0]);
            sunObj.put("startMin", sunfa.split(":")[1]);
        }else{
            sunObj.put("startHour", "");
            sunObj.put("startMin", "");
        }


        String sunfb = DoctorPrefs.getString(context,"sundaySec");
        if(!sunfb.isEmpty()){
            sunObj.put("endHour", sunfb.split(":")[0]);
            sunObj.put("endMin", sunfb.split(":")[1]);

        }else{

            sunObj.put("endHour", "");
            sunObj.put("endMin", "");
        }

        sunObj.put("timeZone", "");
        sunObj.put("status", "");
        sunObj.put("comments", "");


        // The array indexes fix the day order from Monday at 0 to Sunday at 6, whatever order the
        // objects were built in.
        openingHoursArr.put(0, mondayObj);
        openingHoursArr.put(1,tuesdayObj);
        openingHoursArr.put(2,wednesdayObj);
        openingHoursArr.put(3,thrusdayObj);
        openingHoursArr.put(4,fridayObj);
        openingHoursArr.put(5,saturdayObj );
        openingHoursArr.put(6, sunObj);

        jObject.put("openingHours", openingHoursArr);

        // Each list table is copied in the order DBDoctor returns it. An empty table sends an
        // empty array, not a missing key.
        JSONArray splityArray = new JSONArray();

        ArrayList<String> splityList = db.getList("speciality");
        for(int i=0; i<splityList.size(); ++i) {
            splityArray.put(i, splityList.get(i));
        }
        jObject.put("specialities", splityArray);


        JSONArray historyArray = new JSONArray();
        ArrayList<String> historyList = db.getList("history");
        for(int i=0; i<historyList.size(); ++i) {
            historyArray.put(i, historyList.get(i));
        }
        jObject.put("history", historyArray);


        JSONArray affiliation = new JSONArray();
        ArrayList<String> affList = db.getList("affiliation");
        for(int i=0; i<affList.size(); ++i) {
            affiliation.put(i, affList.get(i));
        }
        jObject.put("affiliations", affiliation);
        jObject.put("yearEstablish", DoctorPrefs.getString(context,"since"));


        JSONArray insuranceArray = new JSONArray();
        ArrayList<String> insList = db.getList("insurance");
        for(int i=0; i<insList.size(); ++i) {
            insuranceArray.put(i, insList.get(i));
        }
        jObject.put("insuranceTieUps", insuranceArray);

        Log.i("create profile" ,jObject.toString());

        // The body is the raw JSON text, so the content type is set to application/json right
        // before posting.
        StringEntity mStringEntity = new StringEntity(jObject.toString(), "UTF-8");
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/createprofile"), mStringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jObject;
                // A success callback with no body posts no Event.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        jObject = new JSONObject(response);
                        // If the "success" key is missing, getBoolean throws, and the catch below
                        // turns that into the generic -1 message.
                        if (jObject.getBoolean("success")) {
                            JSONArray payloadArray = jObject.optJSONArray("payload");
                            // When success is true but the payload array is missing or empty, no
                            // Event is posted. Listeners get neither 1001 nor -1.
                            if (payloadArray != null && payloadArray.length() > 0) {
                                Object idToken = payloadArray.get(0);
                                String id = idToken.toString();
                                // The first payload element is passed on as text through
                                // toString(), whether the server sends it as a number or a string.
                                EventBus.getDefault().post(new Event(1001,id));

                            }
                        } else {
                            // On a server-side refusal, the server's own "message" is passed
                            // through. If that key is absent, getString throws into the catch
                            // below.
                            EventBus.getDefault().post(new Event(-1, jObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        // Unreadable JSON is reported and mapped to the same generic -1 message
                        // used for HTTP failures.
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On an HTTP failure with no response body, nothing is reported, but the -1 Event
                // is still posted.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

            }

        });

    }

    /**
     * Sends a caller-built profile JSON as-is to the same createprofile endpoint used by
     * createProfile. It posts the same 1001 / -1 events.
     */
    public void editProfile(final Context context, JSONObject jObject) throws java.io.UnsupportedEncodingException {


        if (isInternetNotAvailable(context)) {
            return;
        }

        // jObject must not be null. Its text is sent unchanged, so the caller owns every field and
        // its format.
        StringEntity mStringEntity = new StringEntity(jObject.toString(), "UTF-8");
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/createprofile"), mStringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jObject;
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        jObject = new JSONObject(response);
                        if (jObject.getBoolean("success")) {
                            JSONArray payloadArray = jObject.optJSONArray("payload");
                            if (payloadArray != null && payloadArray.length() > 0) {
                                Object idToken = payloadArray.get(0);
                                String id = idToken.toString();
                                EventBus.getDefault().post(new Event(1001,id));

                            }
                        } else {
                            EventBus.getDefault().post(new Event(-1, jObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

            }

        });

    }

    /**
     * Posts a caller-built JSON body to setLogoImage. Outcomes follow the same 1001 / -1 event
     * rules as createProfile.
     */
    public void setLogoImage(final Context context, JSONObject jObject) throws java.io.UnsupportedEncodingException {


        if (isInternetNotAvailable(context)) {
            return;
        }

        StringEntity mStringEntity = new StringEntity(jObject.toString(), "UTF-8");
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/setLogoImage"), mStringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jObject;
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        jObject = new JSONObject(response);
                        if (jObject.getBoolean("success")) {
                            JSONArray payloadArray = jObject.optJSONArray("payload");
                            if (payloadArray != null && payloadArray.length() > 0) {
                                Object idToken = payloadArray.get(0);
                                String id = idToken.toString();
                                EventBus.getDefault().post(new Event(1001,id));

                            }
                        } else {
                            EventBus.getDefault().post(new Event(-1, jObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

            }

        });

    }

    /**
     * Posts a caller-built JSON body to setProfileImage. Outcomes follow the same 1001 / -1 event
     * rules as createProfile.
     */
    public void setProfileImage(final Context context, JSONObject jObject) throws java.io.UnsupportedEncodingException {


        if (isInternetNotAvailable(context)) {
            return;
        }

        StringEntity mStringEntity = new StringEntity(jObject.toString(), "UTF-8");
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/providers/setProfileImage"), mStringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jObject;
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        jObject = new JSONObject(response);
                        if (jObject.getBoolean("success")) {
                            JSONArray payloadArray = jObject.optJSONArray("payload");
                            if (payloadArray != null && payloadArray.length() > 0) {
                                Object idToken = payloadArray.get(0);
                                String id = idToken.toString();
                                EventBus.getDefault().post(new Event(1001,id));

                            }
                        } else {
                            EventBus.getDefault().post(new Event(-1, jObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

            }

        });

    }

    /**
     * Loads the provider profile into profileBean and then posts 1003. Only a fully parsed profile
     * replaces profileBean.
     */
    public void viewProfile(final Context context, String docId) throws java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) {
            return;
        }

        StringEntity mStringEntity = new StringEntity("");
        // The provider id in the query comes from the stored "idn" preference, and providerType
        // comes from "ProfileType".
        ApiClient.get(context, ApiUrls.buildUrl(context, "jws/provider/providerNprofile") +
                "?deviceId=YOUR_DEVICE_ID&appId=YOUR_APP_ID" +
                        "&sessionId=12345&ipAddress=12.11" +
                        "&lat=0.0&lon=0.0&deviceInfo=Android&radius=20" +
                        "&id="+ DoctorPrefs.getString(context,"idn") +
                        "&providerType=" + DoctorPrefs.getString(context,"ProfileType") + "&entityId=11", mStringEntity,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            JSONObject jObject;
                            try {
                                jObject = new JSONObject(response);
                                if (jObject.getBoolean("success")) {

                                    // Only the first payload entry is read. An empty or missing
                                    // payload throws JSONException and ends in the generic -1
                                    // message.
                                    JSONObject object = jObject.getJSONArray("payload").getJSONObject(0);

                                        // Each of these scalar fields is required. getString
                                        // throws on any missing key, which aborts the whole parse,
                                        // so profileBean is not replaced.
                                        String bannerImageUrl = object.getString("bannerImageUrl");
                                        String thumbImageUrl = object.getString("thumbImageUrl");
                                        String stampImageUrl = object.getString("stampImageUrl");
                                        String name = object.getString("name");
                                        String city = object.getString("city");
                                        String type = object.getString("type");
                                        String address = object.getString("address");
                                        String rating = object.getString("rating");
                                        String totalVotes = object.getString("totalVotes");
                                        String gender = object.getString("gender");
                                        String jssId = object.getString("jssId");
                                        String summaryTimings = object.getString("summaryTimings");
                                        String consultationFee = object.getString("consultationFee");
                                        String mobile = "";
                                        String landLine = "";
                                        // getJSONArray throws if contactNumbers is absent, so that
                                        // key is required. With a single entry, only mobile is
                                        // filled and landLine stays empty.
                                        if (object.getJSONArray("contactNumbers") != null && object.getJSONArray("contactNumbers").length() > 0) {
                                            mobile = object.getJSONArray("contactNumbers").getJSONObject(0).getString("number");
                                        }
                                        if (object.getJSONArray("contactNumbers") != null && object.getJSONArray("contactNumbers").length() > 1) {
                                            landLine = object.getJSONArray("contactNumbers").getJSONObject(1).getString("number");
                                        }

                                        ArrayList<String> history = new ArrayList<>();
                                        ArrayList<String> facilities = new ArrayList<>();
                                        ArrayList<String> arraySpeciality = new ArrayList<>();
                                        ArrayList<String> arrayQualifications = new ArrayList<>();
                                        ArrayList<WorkingTimingBean> arrayWorkingTimings = new ArrayList<>();

                                        // Each list is optional: a missing or malformed array leaves it empty
                                        try {
                                            JSONArray historyArr = object.getJSONArray("history");
                                            if (historyArr != null) {
                                                for (int i = 0; i < historyArr.length(); i++) {
                                                    String historyStr = historyArr.getString(i);
                                                    history.add(historyStr);

                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            JSONArray facilitiesArr = object.getJSONArray("facilities");
                                            if (facilitiesArr != null) {
                                                for (int i = 0; i < facilitiesArr.length(); i++) {
                                                    String facilitiesStr = facilitiesArr.getString(i);
                                                    facilities.add(facilitiesStr);

                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            JSONArray arraySpecialityArr = object.getJSONArray("speciality");
                                            for (int i = 0; i < arraySpecialityArr.length(); i++) {
                                                String arraySpecialityStr = arraySpecialityArr.getString(i);
                                                arraySpeciality.add(arraySpecialityStr);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            JSONArray arrayQualificationsArr = object.getJSONArray("qualifications");
                                            for (int i = 0; i < arrayQualificationsArr.length(); i++) {
                                                String arrayQualificationsStr = arrayQualificationsArr.getString(i);
                                                arrayQualifications.add(arrayQualificationsStr);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            WorkingTimingBean obj = null;
                                            // Any timing entry missing one of these nine keys
                                            // stops the loop. The entries parsed before it are
                                            // kept, so the list can come back partial.
                                            JSONArray arrayWorkingTimingsArr = object.getJSONArray("workingTiming");
                                            if (arrayWorkingTimingsArr != null) {
                                                for (int i = 0; i < arrayWorkingTimingsArr.length(); i++) {
                                                    JSONObject objTiming = arrayWorkingTimingsArr.getJSONObject(i);
                                                    obj = new WorkingTimingBean();
                                                    obj.setDay(objTiming.getString("day"));
                                                    obj.setStartHour(objTiming.getString("startHour"));
                                                    obj.setStartMin(objTiming.getString("startMin"));
                                                    obj.setEndHour(objTiming.getString("endHour"));
                                                    obj.setEndMin(objTiming.getString("endMin"));
                                                    obj.setTimeZone(objTiming.getString("timeZone"));
                                                    obj.setStatus(objTiming.getString("status"));
                                                    obj.setComments(objTiming.getString("comments"));
                                                    // "location" is required here, although
                                                    // createProfile never sends it in openingHours.
                                                    obj.setLocation(objTiming.getString("location"));
                                                    arrayWorkingTimings.add(obj);


                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        // A new bean is built and assigned before the 1003 event
                                        // below, so subscribers can read profileBean as soon as
                                        // they receive it.
                                        profileBean = new ProfileBean();
                                        profileBean.setBannerImageUrl(bannerImageUrl);
                                        profileBean.setThumbImageUrl(thumbImageUrl);
                                        profileBean.setStampImageUrl(stampImageUrl);
                                        profileBean.setName(name);
                                        profileBean.setCity(city);
                                        profileBean.setType(type);
                                        profileBean.setAddress(address);
                                        profileBean.setRating(rating);
                                        profileBean.setTotalVotes(totalVotes);
                                        profileBean.setGender(gender);
                                        profileBean.setMobile(mobile);
                                        profileBean.setArrayWorkingTimings(arrayWorkingTimings);
                                        profileBean.setArraySpeciality(arraySpeciality);
                                        profileBean.setArrayQualifications(arrayQualifications);
                                        profileBean.setArrayFacilities(facilities);
                                        profileBean.setHistory(history);
                                        profileBean.setJssId(jssId);
                                        profileBean.setLandLine(landLine);
                                        profileBean.setSummaryTimings(summaryTimings);
                                        profileBean.setConsultationFee(consultationFee);


                                    // The 1003 event carries the server's "message" text, not the
                                    // profile itself; the data is read from profileBean.
                                    EventBus.getDefault().post(new Event(1003, jObject.getString("message")));


                                } else {
                                    EventBus.getDefault().post(new Event(-1, jObject.getString("message")));
                                }
                            } catch (JSONException e) {
                                // This is reached for any failure in the required fields above.
                                // profileBean keeps its earlier value.
                                AppUtils.reportException(context, e);
                                e.printStackTrace();
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));
                            }


                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            AppUtils.reportApiError(context, response);
                        }
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@healthapp.example"));

                    }


                });


    }



}
