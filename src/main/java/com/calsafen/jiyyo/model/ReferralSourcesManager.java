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
 * Fetches the referral sources for the doctor stored under "idn" and posts the outcome on the
 * default EventBus. Parsed entries land in referralBeanArrayList.
 */
public class ReferralSourcesManager extends InternetUtils {

    private static final String TAG = "ReferralSourcesManager";
    public ArrayList<Referral> referralBeanArrayList = new ArrayList<>();

    public void referralSources(final Context context) throws JSONException, java.io.UnsupportedEncodingException {

        // With no connection the method returns without sending a request or posting any event.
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
        jsObj.put("referredToIdn", DoctorPrefs.getString(context, "idn"));

        StringEntity entity = new StringEntity(jsObj.toString());
        String path = ApiUrls.buildUrl(context, "/jws/analytics/referral/getReferralSourceToMetrics");

        ApiClient.postJson(context, path, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The error event is posted for every failure, with or without a body.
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
                        // {"success":true, "message":"", "payload":[[]]}
                        JSONObject post_responseObj = new JSONObject(response);
                        boolean success = post_responseObj.getBoolean("success");
                        if (success) {
                            JSONArray jsonArray = post_responseObj.getJSONArray("payload");
                            // The payload is an array of arrays, and only the first inner array is
                            // read. An empty outer array makes getJSONArray(0) throw, which ends
                            // in the generic error event.
                            JSONArray payload = jsonArray.getJSONArray(0); // ****** 0 to treat 2D array ******
                            String referredByIdn;
                            String referredByName;
                            String total;
                            String phoneNumber;
                            // A fresh list is assigned rather than the old one cleared, so anyone
                            // holding the previous reference keeps the previous results.
                            referralBeanArrayList = new ArrayList<Referral>();
                            for (int i = 0; i < payload.length(); i++) {
                                JSONObject object = payload.getJSONObject(i);
                                referredByIdn = object.getString("referredByIdn");
                                referredByName = object.getString("referredByName");
                                total = object.getString("total");
                                phoneNumber = object.getString("phoneNumber");
                                Referral referralBean = new Referral();
                                referralBean.setReferredByIdn(referredByIdn);
                                referralBean.setReferredByName(referredByName);
                                // The count is stored as display text, e.g. "12" becomes "12
                                // Patients".
                                referralBean.setTotal(total + " Patients");
                                referralBean.setDoctorPhoneNumber(phoneNumber);
                                referralBeanArrayList.add(referralBean);
                            }
                            String message = post_responseObj.getString("message");
                            // Posted only after the loop has filled the list, so a subscriber
                            // reacting to 1001 reads the complete list.
                            EventBus.getDefault().post(new Event(1001, message));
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
