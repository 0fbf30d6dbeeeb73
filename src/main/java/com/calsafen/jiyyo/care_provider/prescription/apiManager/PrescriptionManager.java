package com.calsafen.jiyyo.care_provider.prescription.apiManager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.DaldaNia.VMLab;
import com.DaldaNia.VMPrescriptions;
import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.calsafen.jiyyo.model.HelpageMedicines;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.pharmacyoffline.VMPharmacy;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
 * Client for the prescription endpoints. Each call first checks connectivity. Some calls fall back
 * to local storage; the rest only hide the progress view and return. Online, each call posts a
 * JSON body and reports through EventBus: a call-specific code with the raw response text on
 * success, or -1 with the server's message or a generic text otherwise. On the network path the
 * progress view is only handed to AppUtils.reportError, never hidden directly.
 */
public class PrescriptionManager extends InternetUtils {
    private static final String TAG = "PrescriptionManager";
    private Gson gson;
    /**
     * Public and filled only by the online path of getAllInventoryMedicinesHelpage. Each
     * successful load replaces it.
     */
    public List<HelpageMedicines> helpageMedicines = new ArrayList<>();
    int iloc;


    public PrescriptionManager() {
    }

    public void createPrescription(final Context context, final List list,
                                   JSONObject json, final CircularProgressView progressView, String recordType) throws JSONException, java.io.UnsupportedEncodingException {
        // This call has no local fallback. Offline it hides the spinner and returns without
        // posting any event, so the prescription is not stored anywhere.
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }

        // put replaces any existing recordType, and it writes into the caller's JSONObject, so the
        // caller sees the added key afterwards.
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/createPrescription"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only a failure that carries a response body posts an event. A failure with a
                // null body posts nothing.
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        // Decoded with the platform default charset, which on Android is UTF-8.
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        // getBoolean throws when "success" is missing or not a boolean; org.json
                        // also accepts the strings "true" and "false". A throw goes to the catch
                        // and posts the generic -1 event. A success callback with a null body
                        // posts nothing.
                        if (jsonObject.getBoolean("success")) {
                            // The full response text is passed on under code 5235, so subscribers
                            // parse it again themselves.
                            EventBus.getDefault().post(new Event(5235, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, progressView);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Fetches prescriptions for one provider and patient pair, filtered by recordType on the
     * server side.
     */
    public void getAllPrescription(final Context context, String providerId, String patientId,
                                   final CircularProgressView progressView, String recordType) throws JSONException, java.io.UnsupportedEncodingException {

        // When the check reports no usable connection for this path, the list is read from the
        // local store and the request below is never sent.
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/getAllPrescriptions"))) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            VMPrescriptions vmPrescriptions=new VMPrescriptions(context);
            vmPrescriptions.getAllPrescriptions(providerId,patientId);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("providerId", providerId);
        json.put("patientId", patientId);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        // Of the calls in this class, only this one sets Content-Type explicitly before posting.
        ApiClient.addHeader("Content-Type", "application/json");
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/getAllPrescriptions"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(5234, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Fetches a single prescription by id. The success event 5237 carries the raw response text.
     */
    public void getPrescription(final Context context, String id, final CircularProgressView progressView, String recordType) throws JSONException, java.io.UnsupportedEncodingException {
        // Offline, the prescription with this id is read from the local store instead of the
        // server.
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/getPrescription"))) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            VMPrescriptions vmPrescriptions=new VMPrescriptions(context);
            vmPrescriptions.getPrescription(id);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/getPrescription"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(5237, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Fetches all templates for providerId. The response is also written to the local store.
     */
    public void getAllPrescriptionTemplates(final Context context, String providerId,
                                            final CircularProgressView progressView, String recordType) throws JSONException, java.io.UnsupportedEncodingException {
        // Offline, the provider's templates are read from the local store instead of the server.
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/getAllTemplates"))) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            VMPrescriptions vmPrescriptions=new VMPrescriptions(context);
            vmPrescriptions.getAllPrescriptionTemplates(providerId);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("providerId", providerId);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/getAllTemplates"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        VMPrescriptions vmPrescriptions=new VMPrescriptions(context);
                        // Writes the parsed response to the local store before the success flag is
                        // read.
                        vmPrescriptions.insertPrescription(jsonObject,null,null,false,false);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(5233, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Sends the whole model as JSON plus recordType. The success event is 5743.
     */
    public void editPrescription(final Context context, PrescriptionModel prescription,
                                 final CircularProgressView progressView, String recordType) throws JSONException, java.io.UnsupportedEncodingException {

        // Offline, the edit is applied to both local stores and nothing is sent. recordType is not
        // used on this path.
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/editPrescription"))) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            VMPrescriptions vmPrescriptions=new VMPrescriptions(context);
            // prescription.toString() must yield JSON object text. Otherwise this throws
            // JSONException out of the method before either local store is written.
            vmPrescriptions.updatePrescription(new JSONObject(prescription.toString()),true,false);
            VMLab vmLab=new VMLab(context);
            // The model is parsed a second time, so each local store receives its own JSONObject
            // instance.
            vmLab.updateDeleteBillInLocal(new JSONObject(prescription.toString()),prescription.getId(),true,false);
            return;
        }

        // Same precondition online. recordType is added to this parsed copy only, not to the
        // model.
        JSONObject json = new JSONObject(prescription.toString());
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/editPrescription"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(5743, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }
        });
    }

    /**
     * listener, which may be null, hears the server's answer only when a reply body arrives.
     * Transport failures post the -1 event without calling it.
     */
    public void deletePrescription(final Context context, String id,
                                   final CircularProgressView progressView, String recordType, final OnPrescriptionEventListener listener)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline, the delete is applied to the local store and the method returns. The listener
        // is not called on this path.
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/deletePrescription"))) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            VMPrescriptions vmPrescriptions=new VMPrescriptions(context);
            vmPrescriptions.getDeletePrescription(id,true,false);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/deletePrescription"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            // The listener is told before the EventBus event is posted. If the
                            // listener throws, the event is not posted.
                            if (listener != null)
                                listener.OnSuccessListener();
                            EventBus.getDefault().post(new Event(5238, content));
                        } else {
                            // A reply with success false but no "message" key makes getString
                            // throw before the listener runs. The catch below then posts only the
                            // -1 event with the generic text, and the listener is never told.
                            if (listener != null)
                                listener.OnCancelListener(jsonObject.getString("message"));
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, progressView);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Takes no progress view and sends no recordType, only the id.
     */
    public void repeatPrescription(final Context context, String id)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline, the repeat is built from local data for this id.
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/getCombinedTemplate"))) {
            Log.d("RepeatPrescription",id);
            VMPrescriptions vmPrescriptions=new VMPrescriptions(context);
            vmPrescriptions.getRepeatPrescription(id);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        final StringEntity entity = new StringEntity(json.toString());
        gson = new GsonBuilder().create();
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/repeatPrescription"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(52317, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }
    /**
     * Sends id together with prescriptionId. listener may be null and is called only when a reply
     * body arrives.
     */
    public void deletePrescriptionItem(final Context context, String id, String prescriptionId,
                                       final CircularProgressView progressView, String recordType, final OnPrescriptionEventListener listener)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline there is no local fallback and no event. The listener is not called either.
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("prescriptionId", prescriptionId);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/deletePrescriptionItem"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            if (listener != null)
                                listener.OnSuccessListener();
                            EventBus.getDefault().post(new Event(52314, content));
                        } else {
                            // As in deletePrescription, a missing "message" key throws before
                            // OnCancelListener runs, so only the generic -1 event is posted.
                            if (listener != null)
                                listener.OnCancelListener(jsonObject.getString("message"));
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    public void editPrescriptionItem(final Context context, String id, JSONObject json,
                                     final CircularProgressView progressView, String recordType, final OnPrescriptionEventListener listener)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline there is no local fallback and no event. The listener is not called either.
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }
        // prescriptionId and recordType are written into the caller's JSONObject, replacing any
        // existing values. An object reused for another call carries them along.
        json.put("prescriptionId", id);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/editPrescriptionItem"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            if (listener != null)
                                listener.OnSuccessListener();
                            EventBus.getDefault().post(new Event(52310, content));
                        } else {
                            // A missing "message" key skips the listener and falls through to the
                            // catch.
                            if (listener != null)
                                listener.OnCancelListener(jsonObject.getString("message"));
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, progressView);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    public void addPrescriptionItem(final Context context, String id, JSONObject json,
                                    final CircularProgressView progressView, String recordType, final OnPrescriptionEventListener listener)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline there is no local fallback and no event. The listener is not called either.
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }
        // Same as editPrescriptionItem: the caller's object is changed and keeps prescriptionId
        // and recordType.
        json.put("prescriptionId", id);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/addPrescriptionItem"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            if (listener != null)
                                listener.OnSuccessListener();
                            EventBus.getDefault().post(new Event(5239, content));
                        } else {
                            // A missing "message" key skips the listener and falls through to the
                            // catch.
                            if (listener != null)
                                listener.OnCancelListener(jsonObject.getString("message"));
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    public void renameTemplate(final Context context, String id, String name,
                               final CircularProgressView progressView, String recordType, final OnPrescriptionEventListener listener)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline there is no local fallback and no event. The listener is not called either.
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("templateName", name);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/renameTemplate"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            if (listener != null)
                                listener.OnSuccessListener();
                            EventBus.getDefault().post(new Event(5232, content));
                        } else {
                            // Here a reply with no "message" key still reaches the listener: the
                            // catch below calls OnCancelListener with the generic text. The
                            // sibling methods leave the listener uncalled in that case.
                            if (listener != null)
                                listener.OnCancelListener(jsonObject.getString("message"));
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    if (listener != null)
                        listener.OnCancelListener("Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example");
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    public void updateSymptoms(final Context context, String id, String symptoms,
                               final CircularProgressView progressView, String recordType, final OnPrescriptionEventListener listener)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline there is no local fallback and no event. The listener is not called either.
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("sysmptomsStr", symptoms);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/updateSymptoms"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            if (listener != null)
                                listener.OnSuccessListener();
                            EventBus.getDefault().post(new Event(52311, content));
                        } else {
                            // A missing "message" key skips the listener and falls through to the
                            // catch.
                            if (listener != null)
                                listener.OnCancelListener(jsonObject.getString("message"));
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, progressView);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    public void updateDiagnosis(final Context context, String id, String diagnosis,
                                final CircularProgressView progressView, String recordType, final OnPrescriptionEventListener listener)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline there is no local fallback and no event. The listener is not called either.
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("diagnosisStr", diagnosis);
        json.put("recordType", recordType);

        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/updateDiagnosis"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            if (listener != null)
                                listener.OnSuccessListener();
                            EventBus.getDefault().post(new Event(52312, content));
                        } else {
                            // A missing "message" key skips the listener and falls through to the
                            // catch.
                            if (listener != null)
                                listener.OnCancelListener(jsonObject.getString("message"));
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    public void updateInstruction(final Context context, String id, String instruction,
                                  final CircularProgressView progressView, String recordType, final OnPrescriptionEventListener listener)
            throws JSONException, java.io.UnsupportedEncodingException {
        // Offline there is no local fallback and no event. The listener is not called either.
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("instruction", instruction);
        json.put("recordType", recordType);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/updateInstruction"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            if (listener != null)
                                listener.OnSuccessListener();
                            EventBus.getDefault().post(new Event(52313, content));
                        } else {
                            // A missing "message" key skips the listener and falls through to the
                            // catch.
                            if (listener != null)
                                listener.OnCancelListener(jsonObject.getString("message"));
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, progressView);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Pages through a provider's prescriptions. firstIteration decides both whether this page is
     * written to the local store and which event code is posted. Offline, nothing happens beyond
     * hiding the spinner.
     */
    public void getAllPrescriptionsByProvider(final Context context, String providerId,
                                              final CircularProgressView progressView, int pageNumber, int maxResultsPerPage, final boolean firstIteration, String lastRecordTimestamp) throws JSONException, java.io.UnsupportedEncodingException {
        // Offline, this call neither reads local data nor posts an event. It hides the spinner and
        // returns.
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/getAllPrescriptionsByProvider"))) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            return;
        }
        JSONObject json = new JSONObject();
        json.put("providerId", providerId);
        // pageNumber and maxResults go out as JSON numbers. The server key is "maxResults", not
        // the parameter's name.
        json.put("pageNumber", pageNumber);
        json.put("maxResults", maxResultsPerPage);
        // Null and "" both leave the key out, so the two produce the same request body.
        if(lastRecordTimestamp!=null && !lastRecordTimestamp.isEmpty()){
            json.put("lastRecordTimestamp",lastRecordTimestamp);
        }
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/getAllPrescriptionsByProvider"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        // The first page only reports the total count; later pages are stored locally
                        if (!firstIteration) {
                            VMPrescriptions vmPrescriptions = new VMPrescriptions(context);
                            vmPrescriptions.insertPrescriptionOnline(jsonObject, null, null, false, false);
                        }
                        // A reply whose success flag is false posts no event at all, only a log
                        // line. A paging caller gets no signal for that page.
                        if (jsonObject.getBoolean("success")) {
                            // getInt throws when totalRecords is missing or not a number. That
                            // lands in the catch and posts the generic -1 event, even on the first
                            // iteration.
                            int totalRecords = jsonObject.getInt("totalRecords");
                            // The first call hands back the count as text, e.g. totalRecords 250
                            // becomes "250" under code 4564. Later pages post 5231 with an empty
                            // string, so subscribers can't read page data from that event.
                            if (firstIteration) {
                                EventBus.getDefault().post(new Event(4564, String.valueOf(totalRecords)));
                            }else{
                                EventBus.getDefault().post(new Event(5231, ""));
                            }
                            Log.d("Prescription", "Downloading all prescriptions to local...db");

                        } else {
                            Log.d("Prescription", "No Prescription found for this provider on server");
                        }
                    }
                } catch (JSONException e) {
                    AppUtils.reportError(e, context, null);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Asks for one template combined from several template ids. Offline, the combination is done
     * from local data.
     */
    public void getPrescriptionMerged(final Context context, ArrayList<String> templateIdsList,
                                      final CircularProgressView progressView, String recordType) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/getCombinedTemplate"))) {
            if (progressView != null) progressView.setVisibility(View.GONE);
            // templateIdsList must be non-null: this branch calls toString on it directly.
            Log.d("CombinePrescription", templateIdsList.toString());
            VMPrescriptions vmPrescriptions = new VMPrescriptions(context);
            vmPrescriptions.getCombinedPrescriptionTemplates(templateIdsList);
            return;
        }
        JSONObject json = new JSONObject();
        // Each id becomes a JSON string, e.g. ["t1","t2"] sends {"templateIds":["t1","t2"]}, and
        // an empty list sends []. Unlike most calls here, no recordType is sent.
        json.put("templateIds", new JSONArray(templateIdsList));
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/prescription/getCombinedTemplate"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(5419, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Loads all inventory items for userId. Online, it writes them to local storage, keeps them in
     * helpageMedicines, and posts 4358 with the raw text.
     */
    public void getAllInventoryMedicinesHelpage(final Context context, String userId) throws java.io.UnsupportedEncodingException {
        // Offline, the inventory is read from local storage through VMPharmacy instead.
        // helpageMedicines is left as it was.
        if (InternetUtils.isInternetNotAvailable(context,false,ApiUrls.isAllowedPath("/jws/inventory/getAllInventory"))){
            VMPharmacy vmPharmacy=new VMPharmacy(context,null);
            vmPharmacy.fetchLocalInventoryMedicines(userId);
            return;
        }
        JSONObject json = new JSONObject();
        final StringEntity entity = new StringEntity(json.toString());
        gson = new GsonBuilder().create();
        // userId is concatenated into the query string as given. The request body is an empty JSON
        // object, "{}".
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "/jws/inventory/getAllInventory?userId="+userId), entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    if (bytes != null) {
                        String content = new String(bytes);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {

                            // payload is an array whose first element holds the items. A reply
                            // shaped {"success":true,"payload":[[{...},{...}]]} yields two
                            // medicines. An empty payload array throws here and posts the generic
                            // -1 event.
                            JSONArray jsonArray = jsonObject.getJSONArray("payload").getJSONArray(0);

                            VMPharmacy vmPharmacy = new VMPharmacy(context,"");
                            // The raw array is written to the local inventory before it is parsed
                            // into models, so the local copy is updated even if parsing later
                            // stops partway.
                            vmPharmacy.insertLocalInventory(jsonArray,false);
                            // Parse all inventory medicines

                            helpageMedicines = new ArrayList<>();
                            for (iloc = 0; iloc < jsonArray.length(); iloc++) {
                                HelpageMedicines helpageMedicines1 =
                                        gson.fromJson(jsonArray.getJSONObject(iloc).toString(), HelpageMedicines.class);
                                helpageMedicines.add(helpageMedicines1);
                            }
                            // Posted only after the list is fully built, so a subscriber handling
                            // 4358 can read helpageMedicines and find every parsed item.
                            EventBus.getDefault().post(new Event(4358, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    String content = new String(bytes);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * Offline, this returns without hiding anything or posting an event. Online, it sends userId
     * and appName and posts 5249 with the full response text on success.
     */
    public void getQrCodeImage(final Context context, String userId, String appName) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context, false, ApiUrls.isAllowedPath("jws/prescription/getPrescription"))) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("userId", userId);
        json.put("appName", appName);
        final StringEntity entity = new StringEntity(json.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/data/getHomePageData?"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String content = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (responseBody != null) {
                        String content = new String(responseBody);
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(5249, content));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtils.reportException(context,e);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us support@clinicapp.example"));
                }
            }

        });
    }

    /**
     * OnSuccessListener runs when a reply reports success. OnCancelListener receives the server's
     * "message", or the generic text in renameTemplate's parse-error path. A transport failure
     * never calls either method.
     */
    public interface OnPrescriptionEventListener {
        void OnSuccessListener();

        void OnCancelListener(String msg);
    }
}
