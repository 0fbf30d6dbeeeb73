package com.calsafen.jiyyo.care_provider.model;

import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.care_provider.bean.ProviderReferralsSourcesResponse;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads referral-source metrics for the current idn and reports through EventBus. On success it
 * posts 1001 with the server message once referralBeanArrayList is filled; otherwise it posts -1
 * with an error message.
 */
public class ProviderReferralSourcesManager extends InternetUtils {

    private static final String TAG = "ProviderReferralSourcesManager";
    public ArrayList<ProviderReferralsSourcesResponse> referralBeanArrayList = new ArrayList<>();
    private Gson gson;

    public void referralSources(Context context) throws JSONException, java.io.UnsupportedEncodingException {

        if (isInternetNotAvailable(context)) {
            return;
        }

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        // Assigned before the request and read inside the callback. A second call made before the
        // first one answers replaces the instance for both callbacks, with the same configuration.
        gson = new GsonBuilder().create();

        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        jsonObject.put("referredToIdn", DoctorPrefs.getString(context, "idn"));

        StringEntity entity = new StringEntity(jsonObject.toString());

        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/analytics/referral/getReferralSourceToMetrics"), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    try {
                        JSONObject response = new JSONObject(responseText);
                        boolean success = response.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = response.getJSONArray("payload");
                            // payload must hold the record array as its first element. An empty
                            // payload ends in the error event.
                            JSONArray userArray = jsonArray.getJSONArray(0);
                            // A new list replaces the old one rather than being cleared, and a
                            // failure partway through leaves a partial list.
                            referralBeanArrayList = new ArrayList<>();
                            for (int users = 0; users < userArray.length(); users++) {
                                ProviderReferralsSourcesResponse user = gson.fromJson (userArray.getJSONObject(users).toString(), ProviderReferralsSourcesResponse.class);
                                referralBeanArrayList.add(user);
                            }
                            EventBus.getDefault().post(new Event(1001, response.getString("message")));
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
                // The error event is posted for every failure, with or without a body.
                if (responseBody != null) {
                    String responseText = new String(responseBody);
                    Log.d("onFailure", "failure-" + responseText);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });

    }
}
