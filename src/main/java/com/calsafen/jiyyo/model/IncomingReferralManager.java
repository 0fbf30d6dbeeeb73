package com.calsafen.jiyyo.model;

import android.content.Context;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.Referral;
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
 * Fetches referral lists and reports the outcome on the default EventBus. It posts 1001 once
 * referralBeanArrayList is filled and -1 with a message otherwise. Subscribers should read the
 * list only after 1001 arrives.
 */
public class IncomingReferralManager extends InternetUtils {


    private static final String TAG = "IncomingReferralManager";


    /**
     * Both requests share this list, and each successful parse replaces it, so whichever response
     * arrives last decides its contents.
     */
    public ArrayList<Referral> referralBeanArrayList = new ArrayList<>();

    /**
     * A null referredByIdn selects the endpoint keyed by the receiving IDN alone.
     */
    public void incomingReferral(final Context context, final String referredToIdn,
                                 final String referredByIdn) throws JSONException, java.io.UnsupportedEncodingException {

        // Without a connection this returns at once: no request is sent, no event is posted, and
        // the list keeps its previous contents.
        if (isInternetNotAvailable(context)) {
            return;
        }

        final String METHOD = "jws/referral/referredToIdn";
        final String METHOD2 = "jws/referral/referredToIdnByIdn";

        final App app = (App) context.getApplicationContext();

        JSONObject params = new JSONObject();
        params.put("deviceId", "YOUR_DEVICE_ID");
        params.put("appId", "YOUR_APP_ID");
        params.put("sessionId", "12345");
        params.put("lat", app.defaultLatitude);
        params.put("lon", app.defaultLongitude);
        // The receiving side is always taken from the stored "idn" preference.
        params.put("referredToIdn", DoctorPrefs.getString(context, "idn"));
        params.put("referredByIdn", referredByIdn);
        params.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity entity = new StringEntity(params.toString());

        String url = ApiUrls.buildUrl(context, METHOD);
        // With a referring IDN the lookup filters by both ends of the referral
        if (referredByIdn != null) {
            url = ApiUrls.buildUrl(context, METHOD2);
        }

        ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                // A success response with no body posts no event, so subscribers get no answer.
                if (bytes != null) {

                    // Decoded with the platform charset, which is UTF-8 on Android.
                    String responseString = new String(bytes);

                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        boolean success = jsonObject.getBoolean("success");

                        if (success) {

                            // Only the first inner array of the payload holds referrals, and later
                            // ones are ignored. A missing payload, or one with nothing at index 0,
                            // throws and ends in the generic -1 event.
                            JSONArray jsonArray = jsonObject.getJSONArray("payload");
                            JSONArray jsonArray2 = jsonArray.getJSONArray(0);

                            // The new list is swapped in before parsing, so a record that fails
                            // mid-loop leaves a partial list. For example, if the third object
                            // lacks "status", two referrals stay in the list and -1 is posted.
                            referralBeanArrayList = new ArrayList<>();

                            for (int i1 = 0; i1 < jsonArray2.length(); i1++) {

                                JSONObject obj = jsonArray2.getJSONObject(i1);
                                // Every key read below is required, because getString throws when
                                // one is missing.
                                String ID = obj.getString("id");
                                String patientName = obj.getString("patientName");
                                String referralType = obj.getString("referralType");
                                String patientPhoneNumber = obj.getString("patientPhoneNumber");
                                String referredToIdn = obj.getString("referredToIdn");
                                String referredToName = obj.getString("referredToName");
                                String referredToDoctor = obj.getString("referredToDoctor");
                                String referredByIdn = obj.getString("referredByIdn");
                                String referredByName = obj.getString("referredByName");
                                String creationDate = obj.getString("creationDate");
                                String reasonForReferral = obj.getString("reasonForReferral");
                                // The server's "status" key feeds patientStatus.
                                String patientStatus = obj.getString("status");
                                String patientSex = obj.getString("patientSex");
                                String patientAge = obj.getString("patientAge");
                                String patientAgeString = obj.getString("patientAgeString");
                                String referredToURL = obj.getString("referredToURL");
                                String referredFromURL = obj.getString("referredFromURL");
                                String referralComments = obj.getString("referralComments");

                                Referral referral = new Referral();
                                referral.setId(ID);
                                referral.setPatientName(patientName);
                                referral.setReferralType(referralType);
                                referral.setPatientPhoneNumber(patientPhoneNumber);
                                referral.setReferredToIdn(referredToIdn);
                                referral.setReferredToName(referredToName);
                                referral.setReferredToDoctor(referredToDoctor);
                                referral.setReferredByIdn(referredByIdn);
                                referral.setReferredByName(referredByName);
                                referral.setCreationDate(creationDate);
                                referral.setReasonForReferral(reasonForReferral);
                                referral.setPatientSex(patientSex);
                                referral.setPatientStatus(patientStatus);
                                referral.setPatientAge(patientAge);
                                AppUtils.ageWithUnit(patientAge, patientAgeString);
                                referral.setPatientAgeString(patientAgeString);
                                referral.setReferredToURL(referredToURL);
                                referral.setReferredFromURL(referredFromURL);
                                referral.setReferralComments(referralComments);

                                referralBeanArrayList.add(referral);

                            }

                            // Posted only after the whole list is built. If "message" is missing
                            // here, the catch posts -1 even though the list is already filled.
                            Event event = new Event(1001, jsonObject.getString("message"));
                            EventBus.getDefault().post(event);

                        } else {

                            // Passes on the server's own message. A missing "message" here also
                            // falls into the catch.
                            Event event = new Event(-1, jsonObject.getString("message"));
                            EventBus.getDefault().post(event);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        Event event = new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example");
                        EventBus.getDefault().post(event);
                    }
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                // Only failures that carry a body are reported. The error event is posted for
                // every failure, with or without a body.
                if (bytes != null) {
                    String err = new String(bytes);
                    AppUtils.reportApiError(context, err);
                }

                Event event = new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example");
                EventBus.getDefault().post(event);

            }
        });

    }

    /**
     * Lists the referrals sent by the stored "idn". It parses and posts events the same way as
     * incomingReferral and writes into the same list, so if both run at once only the later
     * response is kept.
     */
    public void outgoingReferral(final Context context) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) {
            return;
        }

        final String METHOD = "jws/referral/referredByIdn";

        final App app = ((App) context.getApplicationContext());

        JSONObject params = new JSONObject();
        params.put("deviceId", "YOUR_DEVICE_ID");
        params.put("appId", "YOUR_APP_ID");
        params.put("sessionId", "12345");
        params.put("lat", app.defaultLatitude);
        params.put("lon", app.defaultLongitude);
        params.put("referredByIdn", DoctorPrefs.getString(context, "idn"));
        params.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity entity = new StringEntity(params.toString());

        ApiClient.postJson(context, ApiUrls.buildUrl(context, METHOD), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                if (bytes != null) {

                    String responseString = new String(bytes);

                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        boolean success = jsonObject.getBoolean("success");

                        if (success) {

                            JSONArray jsonArray = jsonObject.getJSONArray("payload");
                            // Same rule as for incoming referrals: only the first inner array is
                            // read, and a missing or empty payload ends in -1.
                            JSONArray jsonArray2 = jsonArray.getJSONArray(0);

                            // Replaced before parsing, so a failure mid-loop leaves a partial list
                            // behind the -1 event.
                            referralBeanArrayList = new ArrayList<>();

                            for (int i1 = 0; i1 < jsonArray2.length(); i1++) {

                                JSONObject obj = jsonArray2.getJSONObject(i1);
                                // Every key read below is required, and any missing one sends
                                // control to the catch.
                                String ID = obj.getString("id");
                                String patientName = obj.getString("patientName");
                                String referralType = obj.getString("referralType");
                                String patientPhoneNumber = obj.getString("patientPhoneNumber");
                                String referredToIdn = obj.getString("referredToIdn");
                                String referredToName = obj.getString("referredToName");
                                String referredToDoctor = obj.getString("referredToDoctor");
                                String referredByIdn = obj.getString("referredByIdn");
                                String referredByName = obj.getString("referredByName");
                                String creationDate = obj.getString("creationDate");
                                String reasonForReferral = obj.getString("reasonForReferral");
                                String patientStatus = obj.getString("status");
                                String patientSex = obj.getString("patientSex");
                                String patientAge = obj.getString("patientAge");
                                String patientAgeString = obj.getString("patientAgeString");
                                String referredToURL = obj.getString("referredToURL");
                                String referredFromURL = obj.getString("referredFromURL");
                                String referralComments = obj.getString("referralComments");

                                Referral referral = new Referral();
                                referral.setId(ID);
                                referral.setPatientName(patientName);
                                referral.setReferralType(referralType);
                                referral.setPatientPhoneNumber(patientPhoneNumber);
                                referral.setReferredToIdn(referredToIdn);
                                referral.setReferredToName(referredToName);
                                referral.setReferredToDoctor(referredToDoctor);
                                referral.setReferredByIdn(referredByIdn);
                                referral.setReferredByName(referredByName);
                                referral.setCreationDate(creationDate);
                                referral.setReasonForReferral(reasonForReferral);
                                referral.setPatientSex(patientSex);
                                referral.setPatientStatus(patientStatus);
                                referral.setPatientAge(patientAge);
                                AppUtils.ageWithUnit(patientAge, patientAgeString);
                                referral.setPatientAgeString(patientAgeString);
                                referral.setReferredToURL(referredToURL);
                                referral.setReferredFromURL(referredFromURL);
                                referral.setReferralComments(referralComments);

                                referralBeanArrayList.add(referral);

                            }

                            // A missing "message" here posts -1 even though the list is already
                            // filled.
                            Event event = new Event(1001, jsonObject.getString("message"));
                            EventBus.getDefault().post(event);

                        } else {

                            Event event = new Event(-1, jsonObject.getString("message"));
                            EventBus.getDefault().post(event);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);

                        Event event = new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example");
                        EventBus.getDefault().post(event);
                    }
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                // As with incoming referrals, the error event is posted for every failure.
                if (bytes != null) {
                    String err = new String(bytes);
                    AppUtils.reportApiError(context, err);
                }

                Event event = new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example");
                EventBus.getDefault().post(event);

            }
        });

    }
}
