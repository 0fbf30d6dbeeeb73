package com.calsafen.jiyyo.model;

import android.content.Context;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MessageBean;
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

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method posts a JSON body to one endpoint and reports the outcome only through
 * EventBus Event objects. Success posts that request's own code, and a handled failure posts -1
 * with a message. Callers get no return value, so a subscriber has to be registered before the
 * call.
 */
public class MessageManager extends InternetUtils {

    private static final String TAG = "MessageManager";

    /**
     * incomingMessages and outgoingMessages replace this list with a new one rather than clearing
     * it, so a reference taken earlier keeps the previous results. Read the field again after
     * event 1001 arrives.
     */
    public ArrayList<MessageBean> messageBeanArrayList = new ArrayList<>();

    public void deleteMessage(final Context context, String id) throws JSONException, java.io.UnsupportedEncodingException {

        // Without connectivity the method returns without posting any event, so a subscriber
        // waiting for a result gets nothing.
        if (InternetUtils.isInternetNotAvailable(context))
            return;

        // The cast requires the application object to be App, which supplies the default
        // coordinates sent as lat and lon.
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("id", id);
        // Delete and edit identify the sender by the "USERID" preference under providerId. The
        // list requests use the "idn" preference instead.
        jsonObject.put("providerId", DoctorPrefs.getString(context, "USERID"));

        // A JSONException thrown while building the body propagates to the caller before any
        // request is sent, and no event is posted for it.
        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/deleteMessage"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A success response with no body posts no event at all.
                if (null != responseBody) {
                    // The body is decoded with the platform default charset.
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getBoolean throws when "success" is missing or not a boolean, and so
                        // does getString when "message" is missing. Both land in the catch below,
                        // which posts the generic -1 event.
                        if (jsonObject.getBoolean("success")) {
                            // Only the server's message text is forwarded for a delete, not the
                            // response body.
                            EventBus.getDefault().post(new Event(1051, jsonObject.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                // Every failure posts the -1 event, whether or not it carries a body.
                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                }

            }
        });
    }

    public void editMessage(final Context context, String messageId, String message) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context))
            return;

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("providerId", DoctorPrefs.getString(context, "USERID"));

        jsonObject.put("id", messageId);
        jsonObject.put("message", message);

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/editMessage"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (null != responseBody) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            // Edit reports success as 1050, separate from delete's 1051, so one
                            // subscriber can tell the two results apart.
                            EventBus.getDefault().post(new Event(1050, jsonObject.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }

            }
        });
    }


    public void getAllCommentsBetweenProviders(final Context context, String fromIdn, String toIdn, String patientId) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context))
            return;

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        jsonObject.put("fromIdn", fromIdn);
        jsonObject.put("toIdn", toIdn);
        jsonObject.put("patientId", patientId);
        jsonObject.put("receiverType", "Provider");
        // The signed-in user's "idn" preference is sent in addition to the two parties above.
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/getCommentsBetweenProviders"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (null != responseBody) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            // The whole raw response is forwarded under 6001 and the subscriber
                            // parses the comments itself. Nothing is stored on this manager.
                            EventBus.getDefault().post(new Event(6001, json));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }

            }
        });
    }

    public void getAllMessagesBetweenProviders(final Context context, String fromIdn, String toIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context))
            return;

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("fromIdn", fromIdn);
        jsonObject.put("toIdn", toIdn);
        jsonObject.put("receiverType", "Provider");
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/messageBetweenSenderIdnAndRecieverIdn"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (null != responseBody) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {

                            // The raw response is forwarded under 1022, the same value that
                            // getMessagesBetween and getMessagesBetweenReferral take to select
                            // this request.
                            EventBus.getDefault().post(new Event(1022, json));

                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));

                }

            }
        });
    }

    /**
     * Chooses a request by type. Any value other than 1023, 1021 or 1022 sends nothing and posts
     * no event.
     */
    public void getMessagesBetween(Context context, String s, String s1, int type) throws JSONException, java.io.UnsupportedEncodingException {
        if (type == 1023)
            getMessagesBetweenPatientAndProvider(context, s, s1);
        else if (type == 1021)
            getMessagesBetweenProviderAndPatient(context, s, s1);
        else if (type == 1022)
            getAllMessagesBetweenProviders(context, s, s1);
    }

    /**
     * Posts to the same endpoint as getMessagesBetweenPatientAndProvider but sends fromIdn instead
     * of toIdn. Success is reported as 1021.
     */
    public void getMessagesBetweenPatientAndPatient(final Context context, String patientId, String fromIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context))
            return;

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        jsonObject.put("patientId", patientId);
        jsonObject.put("fromIdn", fromIdn);

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/getMessagesBetweenPatientAndProvider"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (null != responseBody) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(1021, json));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                }

            }
        });
    }

    /**
     * Sends patientId with toIdn and forwards the raw response as 1023 on success.
     */
    public void getMessagesBetweenPatientAndProvider(final Context context, String patientId, String toIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context))
            return;

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        jsonObject.put("patientId", patientId);
        jsonObject.put("toIdn", toIdn);

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/getMessagesBetweenPatientAndProvider"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (null != responseBody) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(1023, json));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                }

            }
        });
    }

    /**
     * Sends patientId with fromIdn and reports success as 1021, the same code as
     * getMessagesBetweenPatientAndPatient. A subscriber to 1021 cannot tell these two responses
     * apart by code.
     */
    public void getMessagesBetweenProviderAndPatient(final Context context, String patientId, String fromIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context))
            return;

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        jsonObject.put("patientId", patientId);
        jsonObject.put("fromIdn", fromIdn);

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/getMessagesBetweenProviderAndPatient"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (null != responseBody) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(1021, json));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                }

            }
        });
    }

    /**
     * Type 1022 loads provider-to-provider messages and 6001 loads provider comments. Only the
     * 6001 branch uses patientId, and any other value does nothing.
     */
    public void getMessagesBetweenReferral(Context context, String fromIdn, String toIdn, String patientId, int requestType) throws JSONException, java.io.UnsupportedEncodingException {
        if (requestType == 1022) {
            // The message request is skipped when StringUtils.isEmpty reports toIdn as
            // empty. No event is posted in that case.
            if (!StringUtils.isEmpty(toIdn)) {
                getAllMessagesBetweenProviders(context, fromIdn, toIdn);
            }
        } else if (requestType == 6001) {
            getAllCommentsBetweenProviders(context, fromIdn, toIdn, patientId);
        }
    }

    public void incomingMessages(final Context context, String providerIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context))
            return;

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        // Incoming messages are those addressed to the signed-in user's "idn" preference.
        jsonObject.put("toIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("receiverType", "Provider");

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/messageToIdn"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (null != responseBody) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            // The payload is an array whose first element holds the message
                            // objects, for example {"payload":[[{...},{...}]]}. An empty payload
                            // makes getJSONArray(0) throw, and the generic -1 event is posted
                            // instead.
                            JSONArray jsonArray = jsonObject.getJSONArray("payload");

                            JSONArray payloadArray = jsonArray.getJSONArray(0);

                            // The new list is assigned before the loop. If a message lacks any of
                            // the six fields, the loop stops, the partly filled list stays visible
                            // and the generic -1 event is posted instead of 1001.
                            messageBeanArrayList = new ArrayList<>();

                            for (int i = 0; i < payloadArray.length(); i++) {
                                JSONObject messageObject = payloadArray.getJSONObject(i);
                                String id = messageObject.getString("id");
                                String fromIdn = messageObject.getString("fromIdn");
                                String fromName = messageObject.getString("fromName");
                                String phoneNumber = messageObject.getString("phoneNumber");
                                String creationDate = messageObject.getString("creationDate");
                                String comment = messageObject.getString("comment");

                                MessageBean messageBean = new MessageBean();
                                messageBean.setId(id);
                                messageBean.setName(fromName);
                                messageBean.setIdn(fromIdn);
                                messageBean.setPhoneNumber(phoneNumber);
                                messageBean.setCreationDate(creationDate);
                                messageBean.setMessage(comment);

                                messageBeanArrayList.add(messageBean);
                            }
                            // This is posted only after the loop, so a 1001 subscriber reading
                            // messageBeanArrayList sees every parsed message. The event carries
                            // just the server message, and the data lives in the list.
                            EventBus.getDefault().post(new Event(1001, jsonObject.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                }

            }
        });
    }

    public void outgoingMessages(final Context context, String providerIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context))
            return;

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        // Outgoing messages are those sent from the signed-in user's "idn" preference.
        jsonObject.put("fromIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("receiverType", "Provider");

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/messages/messageFromIdn"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (null != responseBody) {
                    String json = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("payload");
                            JSONArray payloadArray = jsonArray.getJSONArray(0);

                            messageBeanArrayList = new ArrayList<>();

                            for (int i = 0; i < payloadArray.length(); i++) {
                                JSONObject messageObject = payloadArray.getJSONObject(i);
                                String id = messageObject.getString("id");
                                // The recipient's toIdn and toName go into the bean's idn and
                                // name, so one bean shape serves both directions. The bean alone
                                // does not record which direction it came from.
                                String toIdn = messageObject.getString("toIdn");
                                String toName = messageObject.getString("toName");
                                String phoneNumber = messageObject.getString("phoneNumber");
                                String creationDate = messageObject.getString("creationDate");
                                String comment = messageObject.getString("comment");

                                MessageBean messageBean = new MessageBean();
                                messageBean.setId(id);
                                messageBean.setName(toName);
                                messageBean.setIdn(toIdn);
                                messageBean.setPhoneNumber(phoneNumber);
                                messageBean.setCreationDate(creationDate);
                                messageBean.setMessage(comment);

                                messageBeanArrayList.add(messageBean);
                            }
                            // This is the same 1001 code as incomingMessages, and both write the
                            // same list field, so whichever response is handled last decides what
                            // the list holds.
                            EventBus.getDefault().post(new Event(1001, jsonObject.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                if (null == responseBody) {
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                } else {
                    String errorResponse = new String(responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@mail.example"));
                }

            }
        });
    }
}
