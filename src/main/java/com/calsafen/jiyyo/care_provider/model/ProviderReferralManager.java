package com.calsafen.jiyyo.care_provider.model;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.DaldaNia.VMIncomingAndOutgoingReferral;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.care_provider.medical_officer.ProviderMedicalOfficerPatientsResponse;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.App;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jiyyo.lyfe.R;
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
 * Every request runs asynchronously and reports back only through EventBus events. Code -1 always
 * carries a user-facing error message. Depending on the method, a successful response is parsed
 * into the public lists, written to local storage, or posted raw.
 */
public class ProviderReferralManager extends InternetUtils {

    private static final String TAG = "ProviderReferralManager";
    /**
     * These lists are replaced by a new instance on each successful parse and never cleared in
     * place, so a reference taken earlier keeps the older data.
     */
    public List<ProviderReferralResponse> incomingReferralList = new ArrayList<>();
    public List<ProviderMedicalOfficerPatientsResponse> incomingReferralListMO = new ArrayList<>();
    public List<ProviderReferralResponse> outgoingReferralList = new ArrayList<>();
    /**
     * Reassigned on every request. The parsing in this class uses AppUtils.createGson() instead.
     */
    private Gson gson;

    /**
     * url is used as a prefix and the user id is appended to it directly, so url must end exactly
     * where the id value belongs. Example: url "list?userId=", user id "7", pageNo 2 and maxLength
     * 20 give "list?userId=7&pageNumber=2&maxResults=20" before buildUrl.
     */
    public void incomingPatientsForMedicalOfficer(Context context, String url, int pageNo, int maxLength) throws java.io.UnsupportedEncodingException {

        // This method shows its own toast when offline. The other methods in this class just
        // return.
        if (isInternetNotAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
            return;
        }

        StringEntity entity = new StringEntity("");
        ApiClient.get(context, ApiUrls.buildUrl(context, url + DoctorPrefs.getString(context, "USERID") + "&pageNumber=" + pageNo + "&maxResults=" + maxLength), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A successful call with a null body also posts nothing.
                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    try {
                        JSONObject response = new JSONObject(responseText);
                        boolean success = response.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = response.getJSONArray("payload");
                            // payload must be an array whose first element is the record array. An
                            // empty payload makes this throw, which ends in the generic error
                            // event.
                            JSONArray userArray = jsonArray.getJSONArray(0);
                            // A failure partway through the loop leaves the field holding only the
                            // records parsed so far.
                            incomingReferralListMO = new ArrayList<>();
                            for (int users = 0; users < userArray.length(); users++) {
                                ProviderMedicalOfficerPatientsResponse user = AppUtils.createGson().fromJson(userArray.getJSONObject(users).toString(), ProviderMedicalOfficerPatientsResponse.class);
                                incomingReferralListMO.add(user);
                            }
                            // This is read after the list is built, so a missing totalRecords
                            // posts the error event even though the list was already replaced.
                            int totalRecords = response.getInt("totalRecords");
                            // The record count is posted first, then the whole response body.
                            EventBus.getDefault().post(new Event(95897, String.valueOf(totalRecords)));
                            EventBus.getDefault().post(new Event(45582, responseText));
                        } else {
                            EventBus.getDefault().post(new Event(-1, response.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The error event is posted for every failure, with or without a body.
                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    Log.d("onFailure", "failure-" + responseText);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });

    }

    /**
     * lastRecordTimestamp must not be null, and an empty value means the first page. This always
     * requests page 0 with at most 50 records.
     */
    public void incomingReferral(Context context, String URL, String lastRecordTimestamp, String referredByIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) {
            return;
        }

        App app = (App) context.getApplicationContext();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        jsonObject.put("referredToIdn", DoctorPrefs.getString(context, "idn"));
        // With a null referredByIdn, put removes the key, so it is left out of the request.
        jsonObject.put("referredByIdn", referredByIdn);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("pageNumber", 0);
        jsonObject.put("maxResults", 50);

        // This is sent only when non-empty, and the same check later decides how the response is
        // handled.
        if (!lastRecordTimestamp.isEmpty()) {
            jsonObject.put("lastRecordTimestamp", lastRecordTimestamp);
        }

        StringEntity entity = new StringEntity(jsonObject.toString());
        gson = new GsonBuilder().create();

        String url = ApiUrls.buildUrl(context, URL);
        // A non-null referredByIdn replaces the given URL with the referredToIdnByIdn endpoint.
        if (referredByIdn != null) {
            url = ApiUrls.buildUrl(context, "jws/referral/referredToIdnByIdn");
        }


        System.out.println("Request======>" + entity.toString());
        ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    System.out.println("response======>" + responseText);
                    try {
                        JSONObject response = new JSONObject(responseText);
                        boolean success = response.getBoolean("success");
                        if (success) {

                            JSONArray jsonArray = response.getJSONArray("payload");
                            JSONArray userArray = jsonArray.getJSONArray(0);
                            incomingReferralList = new ArrayList<>();
                            for (int users = 0; users < userArray.length(); users++) {
                                ProviderReferralResponse user = AppUtils.createGson().fromJson(userArray.getJSONObject(users).toString(), ProviderReferralResponse.class);
                                incomingReferralList.add(user);
                            }
                            // Later pages are posted raw under 120197. The first page is stored
                            // locally instead, and no success event is posted for it.
                            if (!lastRecordTimestamp.isEmpty()){
                                EventBus.getDefault().post(new Event(120197, responseText));
                            } else {
                                addReferralDataToLocal(context, responseText);
                            }

                        } else {
                            EventBus.getDefault().post(new Event(-1, response.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    Log.d("onFailure", "failure-" + responseText);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }

    /**
     * Same request as incomingReferral, but with a caller-chosen page. The response is posted raw
     * under 120197 and is neither parsed into incomingReferralList nor stored locally.
     */
    public void incomingReferralNew(Context context, String URL, String lastRecordTimestamp, String referredByIdn, int pageNumber) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) {
            return;
        }

        App app = (App) context.getApplicationContext();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        jsonObject.put("referredToIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("referredByIdn", referredByIdn);
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("pageNumber", pageNumber);
        jsonObject.put("maxResults", 50);

        if (!lastRecordTimestamp.isEmpty()) {
            jsonObject.put("lastRecordTimestamp", lastRecordTimestamp);
        }

        StringEntity entity = new StringEntity(jsonObject.toString());
        gson = new GsonBuilder().create();

        String url = ApiUrls.buildUrl(context, URL);
        if (referredByIdn != null) {
            url = ApiUrls.buildUrl(context, "jws/referral/referredToIdnByIdn");
        }


        System.out.println("Request======>" + jsonObject.toString());
        ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    System.out.println("response======>" + responseText);
                    try {
                        JSONObject response = new JSONObject(responseText);
                        boolean success = response.getBoolean("success");
                        if (success) {
                            EventBus.getDefault().post(new Event(120197, responseText));
                        } else {
                            EventBus.getDefault().post(new Event(-1, response.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    Log.d("onFailure", "failure-" + responseText);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }

    /**
     * Posts 6004 with the server message on success.
     */
    public void markAsViewed(Context context, String id) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context, false)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);

        StringEntity entity = new StringEntity(jsonObject.toString());


        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/markAsReviewed"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    try {
                        JSONObject response = new JSONObject(responseText);
                        boolean success = response.getBoolean("success");
                        if (success) {
                            EventBus.getDefault().post(new Event(6004, response.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, response.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    Log.d("onFailure", "failure-" + responseText);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }

    /**
     * Storage errors are printed and swallowed, so callers see neither an event nor an exception.
     */
    private void addReferralDataToLocal(Context context, String responseText) {
        try {
            VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(context);
            vmIncomingAndOutgoingReferral.insertIncomingReferrals(responseText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addOutgoingReferralDataToLocal(Context context, String responseText) {
        try {
            VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(context);
            vmIncomingAndOutgoingReferral.insertOutgoingReferrals(responseText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page 0, with up to 50 referrals made by the current idn. On success the list is
     * replaced and the body is stored locally. No success event is posted, so callers learn of new
     * data only through local storage.
     */
    public void outgoingReferral(Context context, String URL) {
        // Catches anything thrown while building the request, checked exceptions included, and
        // rethrows it unchanged so the method need not declare them. Exceptions thrown later
        // inside the callbacks are not caught here, because those run after this method has
        // returned.
        try {

        if (isInternetNotAvailable(context)) {
            return;
        }

        App app = (App) context.getApplicationContext();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        jsonObject.put("referredByIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("pageNumber", 0);
        jsonObject.put("maxResults", 50);

        StringEntity entity = new StringEntity(jsonObject.toString());
        gson = new GsonBuilder().create();

        String url = ApiUrls.buildUrl(context, URL);

        ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    System.out.println("response======>" + responseText);
                    try {
                        JSONObject response = new JSONObject(responseText);
                        boolean success = response.getBoolean("success");
                        if (success) {

                            JSONArray jsonArray = response.getJSONArray("payload");
                            JSONArray userArray = jsonArray.getJSONArray(0);
                            // A failure partway through the loop leaves a partial list, and the
                            // body is not stored.
                            outgoingReferralList = new ArrayList<>();
                            for (int users = 0; users < userArray.length(); users++) {
                                ProviderReferralResponse user = AppUtils.createGson().fromJson(userArray.getJSONObject(users).toString(), ProviderReferralResponse.class);
                                outgoingReferralList.add(user);
                            }
                            addOutgoingReferralDataToLocal(context,responseText);

                        } else {
                            EventBus.getDefault().post(new Event(-1, response.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    Log.d("onFailure", "failure-" + responseText);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
        } catch(Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler's flow
            // check.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Paged form of outgoingReferral. The body is posted raw under 1202 and is neither parsed nor
     * stored.
     */
    public void outgoingReferralNew(Context context, String URL, int pageNumber) {
        try {

            if (isInternetNotAvailable(context)) {
                return;
            }

            App app = (App) context.getApplicationContext();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", "YOUR_DEVICE_ID");
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("sessionId", "12345");
            jsonObject.put("lat", app.defaultLatitude);
            jsonObject.put("lon", app.defaultLongitude);

            jsonObject.put("referredByIdn", DoctorPrefs.getString(context, "idn"));
            jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
            jsonObject.put("pageNumber", pageNumber);
            jsonObject.put("maxResults", 50);

            StringEntity entity = new StringEntity(jsonObject.toString());
            gson = new GsonBuilder().create();

            String url = ApiUrls.buildUrl(context, URL);

            ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    if (responseBody != null) {
                        String responseText = new String(responseBody);
                        System.out.println("response======>" + responseText);
                        try {
                            JSONObject response = new JSONObject(responseText);
                            boolean success = response.getBoolean("success");
                            if (success) {
                                EventBus.getDefault().post(new Event(1202, responseText));
                            } else {
                                EventBus.getDefault().post(new Event(-1, response.getString("message")));
                            }
                        } catch (JSONException e) {
                            AppUtils.reportException(context, e);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String responseText = new String(responseBody);
                        Log.d("onFailure", "failure-" + responseText);
                    }
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                }
            });
        } catch(Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * With a null prescriptionId, put removes the key, so it is not sent. Posts 54121 with the
     * server message on success.
     */
    public void updatePostConsultationStatus(Context context, String id,String status,String prescriptionId) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context, false)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("status", status);
        jsonObject.put("prescriptionId", prescriptionId);

        StringEntity entity = new StringEntity(jsonObject.toString());


        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/updatePostConsultation"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    try {
                        JSONObject response = new JSONObject(responseText);
                        boolean success = response.getBoolean("success");
                        if (success) {
                            EventBus.getDefault().post(new Event(54121, response.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, response.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    Log.d("onFailure", "failure-" + responseText);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
