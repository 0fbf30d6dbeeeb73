package com.calsafen.jiyyo.model;

import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.WeighingRecord;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.App;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Issues the waste-collection requests and reports each outcome as an Event on the default
 * EventBus. Parsed records land in wasteCollectionsBeans, and provider names for filtering land in
 * providerSpinnerList.
 */
public class WasteCollectionsManager extends InternetUtils {
    private static final String TAG = "WasteCollectionsManager";
    public ArrayList<WeighingRecord> wasteCollectionsBeans = new ArrayList<>();
    public ArrayList<String> providerSpinnerList = new ArrayList<>();

    /**
     * Builds one record from a server object. The eleven fields read first are required: a missing
     * key throws JSONException up to the caller. The fields after them are optional, and a missing
     * one just leaves its setter uncalled.
     */
    private static WeighingRecord getBean(JSONObject jsObj) throws JSONException {
        WeighingRecord wsr = new WeighingRecord();
        wsr.setId(jsObj.getString("id"));
        wsr.setCollectorId(jsObj.getString("collectorId"));
        wsr.setCollectorUid(jsObj.getString("collectorUid"));
        wsr.setCollectorName(jsObj.getString("collectorName"));
        wsr.setProviderId(jsObj.getString("providerId"));
        wsr.setProviderUid(jsObj.getString("providerUid"));
        wsr.setProviderName(jsObj.getString("providerName"));
        wsr.setWeight(jsObj.getString("weight"));
        wsr.setComments(jsObj.getString("comments"));
        wsr.setCreationDate(jsObj.getString("creationDate"));
        wsr.setRecordType(jsObj.getString("recordType"));
        try {
            wsr.setHcfBMWUID(jsObj.getString("hcfBMWUID"));
        }catch (Exception e){

        }
        try {
            wsr.setHcfUID(jsObj.getString("hcfUID"));
        }catch (Exception e){

        }
        try {
            wsr.setStickerUID(jsObj.getString("stickerUID"));
        }catch (Exception e){

        }
        try {
            String weighingScale=jsObj.getString("weighingScale");
            Log.d("WasteCollection ","Scale "+weighingScale);
            // A value for which StringUtils.isEmpty returns true, or the literal text "null" in any letter case,
            // is stored as "Manual".
            wsr.setWeighingScale(StringUtils.isEmpty(weighingScale)||"null".equalsIgnoreCase(weighingScale) ? "Manual" : weighingScale);
            Log.d("WasteCollection ","Scale 2 "+wsr.getWeighingScale());
        }catch (Exception e){
            wsr.setWeighingScale("Manual");
        }
        // getDouble also throws when the value is not numeric, so such a lat or lon keeps the
        // record's default.
        try {
            wsr.setLat(jsObj.getDouble("lat"));

        }catch (Exception e){

        }
        try {
            wsr.setLon(jsObj.getDouble("lon"));

        }catch (Exception e){

        }
        return wsr;
    }

    /**
     * Six fixed records with only a provider name and coordinates set. Every other field keeps its
     * default.
     */
    public static final List<WeighingRecord> getDummyData() {
        List<WeighingRecord> wasteCollectionModelList = new ArrayList<>();
        WeighingRecord model = new WeighingRecord();
        model.setProviderName("Provider 1");
        model.setLat(30.6571287);
        model.setLon(76.7489758);
        WeighingRecord model1 = new WeighingRecord();
        model1.setProviderName("Provider 2");
        model1.setLat(30.6576087);
        model1.setLon(76.7480208);

        WeighingRecord model2 = new WeighingRecord();
        model2.setProviderName("Provider 3");
        model2.setLat(30.6586517);
        model2.setLon(76.7461108);

        WeighingRecord model3 = new WeighingRecord();
        model3.setProviderName("Provider 4");
        model3.setLat(30.6591777);
        model3.setLon(76.7504778);

        WeighingRecord model4 = new WeighingRecord();
        model4.setProviderName("Provider 5");
        model4.setLat(30.6583467);
        model4.setLon(76.7477948);

        WeighingRecord model5 = new WeighingRecord();
        model5.setProviderName("Provider 6");
        model5.setLat(30.6590147);
        model5.setLon(76.7699568);


        wasteCollectionModelList.add(model);
        wasteCollectionModelList.add(model1);
        wasteCollectionModelList.add(model2);
        wasteCollectionModelList.add(model3);
        wasteCollectionModelList.add(model4);
        wasteCollectionModelList.add(model5);
        return wasteCollectionModelList;
    }

    /**
     * Adds s only once, keeping first-seen order, and returns it unchanged so the call can be used
     * inline.
     */
    public String addToList(String s) {
        if (!providerSpinnerList.contains(s)) {
            providerSpinnerList.add(s);
        }
        return s;
    }


    public void saveWasteCollectionRecord(final Context context, String providerUid, String providerName, String collectorId,
                                          String weight, String comments, String recordType, double lat, double lon, String date, String time,
                                          String hcfUid, String stickerUid, String hcfBmwUid,String weighingScale) throws JSONException, UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) {
            return;
        }

        final App app = (App) context.getApplicationContext();

        JSONObject jsObj = new JSONObject();
        jsObj.put("deviceId", "YOUR_DEVICE_ID");
        jsObj.put("appId", "YOUR_APP_ID");
        jsObj.put("sessionId", "12345");
        jsObj.put("lat", app.defaultLatitude);
        jsObj.put("lon", app.defaultLongitude);
        jsObj.put("providerUid", providerUid);
        jsObj.put("providerName", providerName);
        jsObj.put("collectorId", collectorId);
        jsObj.put("weight", weight);
        jsObj.put("comments", comments);
        jsObj.put("recordType", recordType);
        jsObj.put("date", recordType);
        jsObj.put("time", recordType);
        // lat and lon were already put from the app defaults. JSONObject.put replaces an existing
        // key, so the request carries the lat and lon arguments.
        jsObj.put("lat", lat);
        jsObj.put("lon", lon);
        jsObj.put("dateStr", date);
        jsObj.put("timeStr", time);
        jsObj.put("hcfUID", hcfUid);
        jsObj.put("stickerUID", stickerUid);
        jsObj.put("hcfBMWUID", hcfBmwUid);
        jsObj.put("weighingScale", weighingScale);


        Log.e("WasteCollection","Api called");

        StringEntity entity = new StringEntity(jsObj.toString());
        String path = ApiUrls.buildUrl(context, "jws/manage/collection/saveRecord");

        ApiClient.postJson(context, path, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure that has no response body also posts the generic error event, as in
                // the other requests in this class.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
                } else {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject postJsonObj=new JSONObject(response);
                        boolean success=postJsonObj.getBoolean("success");
                        if (success) {
                            // On success, "message" must be an array and its first element is
                            // posted. On failure it is read as plain text. A plain-text message on
                            // success throws and ends in the generic error event.
                            JSONArray jsonArray=postJsonObj.getJSONArray("message");
                            String message= jsonArray.getString(0);
                            EventBus.getDefault().post(new Event(1018, message));
                        } else {
                            String message=postJsonObj.getString("message");
                            EventBus.getDefault().post(new Event(-1, message));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);

                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
                    }
                }
            }
        });

    }

    /**
     * Loads the records of the provider whose id is stored under "USERID". It posts 1016 once
     * wasteCollectionsBeans has been replaced.
     */
    public void getCollectionRecordsForProvider(final Context context) throws JSONException, UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            return;
        }

        final App app = (App) context.getApplicationContext();

        JSONObject jsObj = new JSONObject();
        jsObj.put("deviceId", "YOUR_DEVICE_ID");
        jsObj.put("appId", "YOUR_APP_ID");
        jsObj.put("sessionId", "12345");
        jsObj.put("lat", app.defaultLatitude);
        jsObj.put("lon", app.defaultLongitude);
        jsObj.put("providerId", DoctorPrefs.getString(context, "USERID"));

        StringEntity entity = new StringEntity(jsObj.toString());
        String path = ApiUrls.buildUrl(context, "jws/manage/collection/getCollectionRecordsForProvider");

        ApiClient.postJson(context, path, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject post_responseObj = new JSONObject(response);
                        boolean success = post_responseObj.getBoolean("success");

                        if (success) {

                            JSONArray jsonArray = post_responseObj.getJSONArray("payload");
                            // Only the first inner array of the two-dimensional payload is read.
                            // An empty outer array throws and yields the generic error event.
                            JSONArray payloadArray = jsonArray.getJSONArray(0);
                            // The list is replaced, not cleared, so a holder of the old list keeps
                            // the old records. If getBean throws midway, the new list keeps only
                            // the records parsed before it.
                            wasteCollectionsBeans = new ArrayList<WeighingRecord>();
                            for (int k = 0; k < payloadArray.length(); k++) {
                                JSONObject jsObj = payloadArray.getJSONObject(k);
                                wasteCollectionsBeans.add(getBean(jsObj));
                            }
                            String message = post_responseObj.getString("message");
                            EventBus.getDefault().post(new Event(1016, message));
                        } else {
                            String message = post_responseObj.getString("message");
                            EventBus.getDefault().post(new Event(-1, message));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);

                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
                    }
                }
            }
        });

    }


    /**
     * Works like getCollectionRecordsForProvider but is keyed by collectorId. It also rebuilds
     * providerSpinnerList for filtering.
     */
    public void getCollectionRecordsForCollector(final Context context) throws JSONException, UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            return;
        }

        final App app = (App) context.getApplicationContext();

        JSONObject jsObj = new JSONObject();
        jsObj.put("deviceId", "YOUR_DEVICE_ID");
        jsObj.put("appId", "YOUR_APP_ID");
        jsObj.put("sessionId", "12345");
        jsObj.put("lat", app.defaultLatitude);
        jsObj.put("lon", app.defaultLongitude);
        jsObj.put("collectorId", DoctorPrefs.getString(context, "USERID"));

        StringEntity entity = new StringEntity(jsObj.toString());
        String path = ApiUrls.buildUrl(context, "jws/manage/collection/getCollectionRecordsForCollector");

        ApiClient.postJson(context, path, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String response = new String(responseBody);
                    // The list is reset before parsing, so a parse failure or an unsuccessful
                    // response leaves it as just "All". "All" always comes first.
                    providerSpinnerList.clear();
                    providerSpinnerList.add("All");
                    try {
                        JSONObject post_responseObj = new JSONObject(response);
                        boolean success = post_responseObj.getBoolean("success");

                        if (success) {

                            JSONArray jsonArray = post_responseObj.getJSONArray("payload");
                            JSONArray payloadArray = jsonArray.getJSONArray(0);// success, message, [2-dimensional array], so taking [0]
                            wasteCollectionsBeans = new ArrayList<WeighingRecord>();
                            for (int k = 0; k < payloadArray.length(); k++) {
                                JSONObject jsObj = payloadArray.getJSONObject(k);
                                wasteCollectionsBeans.add(getBean(jsObj));
                                // Names pass through addToList, so each provider appears once, in
                                // the order of its first record.
                                addToList(getBean(jsObj).getProviderName());
                            }
                            String message = post_responseObj.getString("message");
                            EventBus.getDefault().post(new Event(1017, message));
                        } else {
                            String message = post_responseObj.getString("message");
                            EventBus.getDefault().post(new Event(-1, message));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);

                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
                    }
                }
            }
        });

    }

    /**
     * Only a rejection is reported: success false posts 12023 with the server message, while
     * success true posts nothing. Unlike the other requests, no device, session or location fields
     * are sent.
     */
    public void checkUsedSticker(final Context context, String stickerUid) throws JSONException, UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) {
            return;
        }

        JSONObject jsObj = new JSONObject();
        jsObj.put("collectorId", DoctorPrefs.getString(context, "USERID"));
        jsObj.put("stickerUID", stickerUid);

        StringEntity entity = new StringEntity(jsObj.toString());
        String path = ApiUrls.buildUrl(context, "jws/manage/collection/checkUsedSticker");

        ApiClient.postJson(context, path, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject postJsonObj=new JSONObject(response);
                        boolean success=postJsonObj.getBoolean("success");
                        if (!success) {
                            String message=postJsonObj.getString("message");
                            EventBus.getDefault().post(new Event(12023, message));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);

                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
                    }
                }
            }
        });

    }

    /**
     * Deletes the record with the given id on behalf of the user stored under "USERID". It posts
     * 1044 on success and -1 with the server message otherwise.
     */
    public void deleteWaste(final Context context, String id) throws JSONException, UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) {
            return;
        }

        final App app = (App) context.getApplicationContext();

        JSONObject jsObj = new JSONObject();
        jsObj.put("deviceId", "YOUR_DEVICE_ID");
        jsObj.put("appId", "YOUR_APP_ID");
        jsObj.put("sessionId", "12345");
        jsObj.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsObj.put("lat", app.defaultLatitude);
        jsObj.put("lon", app.defaultLongitude);
        jsObj.put("id", id);

        StringEntity entity = new StringEntity(jsObj.toString());
        String path = ApiUrls.buildUrl(context, "jws/manage/collection/deleteRecord");

        ApiClient.postJson(context, path, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject post_responseObj = new JSONObject(response);
                        boolean success = post_responseObj.getBoolean("success");

                        if (success) {

                            String message = post_responseObj.getString("message");
                            EventBus.getDefault().post(new Event(1044, message));
                        } else {
                            String message = post_responseObj.getString("message");
                            EventBus.getDefault().post(new Event(-1, message));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.logException(context, e);

                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@mail.example"));
                    }
                }
            }
        });

    }

}
