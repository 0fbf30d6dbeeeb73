package com.calsafen.jiyyo.model;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.TagJiyyo;
import com.DaldaNia.VMPatient;
import com.calsafen.jiyyo.care_provider.bean.IsFollowBean;
import com.calsafen.jiyyo.care_provider.bean.MainConsulantantBean;
import com.calsafen.jiyyo.localApiData.APILocaldb;
import com.calsafen.jiyyo.localApiData.LocalAPIDataModel;
import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.bean.PagedResponse;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.utility.ProviderApi;
import com.calsafen.jiyyo.utility.RetrofitFactory;
import com.calsafen.jiyyo.views.App;
import com.callback.ResponseCallback;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.BlackholeHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network calls for patient, doctor and content data. Except for callAPIForPatientDataReturn,
 * results never come back as return values. Each response is posted as an Event on the default
 * EventBus: a per-call code on success and -1 for every error. An offline call returns with no
 * event at all.
 */
public class PatientsManager extends InternetUtils {
    private static final String TAG = "PatientsManager";
    /**
     * Shared by the family, patient, search and OPD loaders and by the cache reader. It holds
     * whichever response was parsed last, so read it only while handling that call's own event.
     */
    public List<MyPatientsBean> myPatientsBeanArrayList = new ArrayList<>();
    public List<MyPatientsBean> myConnectionsBeanArrayList = new ArrayList<>();
    private String messageResponse;
    /**
     * The last context passed in. The cache tasks open the database and preferences through it, so
     * it must be set before they execute.
     */
    Context mContext;
    List<MyPatientsBean> mresultArray;

    /**
     * Parses a {success, message, payload} body into resultArray and posts handlerResponseCode
     * with the server message. Returns 1 only on that path. A blank body or success=false posts -1
     * "No record found". A JSON error posts the generic -1 message. Each of these returns 0.
     */
    private int processPatientResponse(Context context, String response, int handlerResponseCode, List<MyPatientsBean> resultArray) {

        try {
            if (!AppUtils.isBlank(response)) {
                JSONObject obj = new JSONObject(response);

                if (obj.getBoolean("success")) {

                    // payload is an array of arrays, and only the first inner array holds rows:
                    // {"payload":[[{..},{..}]]} gives two beans. An empty outer array throws
                    // JSONException, which the catch below handles.
                    JSONArray responseArray = obj.getJSONArray("payload");

                    // Second level response....
                    JSONArray resultsArray = responseArray.getJSONArray(0);

                    // If a row is not a JSON object, processResults throws partway through. Rows
                    // parsed before it stay in resultArray while the catch posts the error event.
                    processResults(context, false, resultsArray, resultArray);

                    messageResponse = obj.getString("message");


                    EventBus.getDefault().post(new Event(handlerResponseCode, obj.getString("message")));
                    return 1;
                } else {
                    EventBus.getDefault().post(new Event(-1, "No record found"));
                }
            } else {
                EventBus.getDefault().post(new Event(-1, "No record found"));
            }


        } catch (JSONException e) {
            AppUtils.reportError(e, context, null);
            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));

        }

        return 0;
    }

    /**
     * Turns each row into a MyPatientsBean and appends it; resultArray is not cleared here. Every
     * key is read in its own try, so a missing or mistyped key keeps its default instead of
     * dropping the row. The defaults are: null for id, nextAppointmentDateStr, the two dates and
     * lastConsultationStatus; "" for the other strings; false for verified; 1 for visits.
     */
    private void processResults(Context context, boolean currentThreadRun, JSONArray resultsArray, List<MyPatientsBean> resultArray) throws JSONException {
        for (int i = 0; i < resultsArray.length(); i++) {

            JSONObject jsonObject = resultsArray.getJSONObject(i);


            // Unlike the other strings, this stays null when the key is missing, and the row is
            // still added.
            String id = null;
            try {
                id = jsonObject.getString("id");
                Log.d("Offline", "id : " + id);
            } catch (Exception e) {
            }


            // getString turns any present value into text: a number 42 becomes "42", and a JSON
            // null becomes the text "null", not "". Only a missing key keeps the "" default. The
            // same holds for every string read below.
            String uid = "";
            try {
                uid = jsonObject.getString("uid");
            } catch (Exception e) {
            }


            String patientName = "";
            try {
                patientName = jsonObject.getString("patientName");
            } catch (Exception e) {
            }

            String patientPhoneNumber = "";
            try {
                patientPhoneNumber = jsonObject.getString("patientPhoneNumber");
            } catch (Exception e) {
            }


            String patientSex = "";
            try {
                patientSex = jsonObject.getString("patientSex");
            } catch (Exception e) {
            }

            String patientAge = "";
            try {
                patientAge = jsonObject.getString("patientAge");
            } catch (Exception e) {
            }

            String patientAgeString = "";
            try {
                patientAgeString = jsonObject.getString("patientAgeString");
            } catch (Exception e) {
            }


            String doctorOrDepartment = "";
            try {
                doctorOrDepartment = jsonObject.getString("doctorOrDepartment");
            } catch (Exception e) {
            }

            String doctorName = "";
            try {
                doctorName = jsonObject.getString("doctorName");
            } catch (Exception e) {
            }
            String balanceAmount = "";
            try {
                balanceAmount = jsonObject.getString("balanceAmount");
            } catch (Exception e) {
            }


            String appointmentTime = "";
            try {
                appointmentTime = jsonObject.getString("appointmentTime");
            } catch (Exception e) {
            }


            String referredByName = "";
            try {
                referredByName = jsonObject.getString("referredByName");
            } catch (Exception e) {
            }

            // A missing newUpdate prints a stack trace, unlike the silent keys above; the value
            // still defaults to "".
            String newUpdate = "";
            try {
                newUpdate = jsonObject.getString("newUpdate");
            } catch (Exception e) {
                e.printStackTrace();
            }


            String patientAddress = "";

            try {
                patientAddress = jsonObject.getString("patientAddress");
            } catch (Exception e) {
            }

            String relationship = "";
            try {
                relationship = jsonObject.getString("relationship");
            } catch (Exception e) {
            }

            String profileImageUrl = "";
            try {
                profileImageUrl = jsonObject.getString("profileImageUrl");
            } catch (Exception e) {
            }

            String patientRemark = "";
            try {
                patientRemark = jsonObject.getString("patientRemark");
            } catch (Exception e) {
            }

            String connectionStatus = "";
            try {
                connectionStatus = jsonObject.getString("connectionStatus");
            } catch (Exception e) {
            }

            String creationDate = "";
            try {
                creationDate = jsonObject.getString("creationDate");
            } catch (Exception e) {
            }
            String updationDate = "";
            try {
                updationDate = jsonObject.getString("updationDate");
            } catch (Exception e) {
            }


            String patientEmail = "";
            try {
                patientEmail = jsonObject.getString("patientEmail");
            } catch (Exception e) {
            }

            // Stays null when absent. Only this string form reaches the bean, because the Date
            // field is set to null further down.
            String nextAppointmentDateStr = null;


            try {
                nextAppointmentDateStr = jsonObject.getString("nextAppointmentDateStr");

            } catch (Exception e) {
            }


            String appointmentType = "";

            try {
                appointmentType = jsonObject.getString("appointmentType");

            } catch (Exception e) {
            }


            String medicalSymptomsStr = "";

            try {
                medicalSymptomsStr = jsonObject.getString("medicalSymptomsStr");

            } catch (Exception e) {
            }


            String economicStatus = "";

            try {
                economicStatus = jsonObject.getString("economicStatus");

            } catch (Exception e) {
            }

            String questionnaireStatusString = "";
            HashMap<String, String> questionnaireStatus = new HashMap<>();

            try {
                // getString returns a nested object's JSON text too, so this works whether the
                // server sends the status as an object or as an encoded string.
                questionnaireStatusString = jsonObject.getString("questionnaireStatus");
                if (!StringUtils.isEmpty(questionnaireStatusString)) {
                    // Passing the raw HashMap.class lets Gson fill the map with whatever JSON
                    // types the values have: numbers become Double, nested objects become maps.
                    // The String,String declaration is not checked at runtime. A present but
                    // unparsable string leaves the empty map.
                    questionnaireStatus = new Gson().fromJson(questionnaireStatusString, HashMap.class);
                }

            } catch (Exception ex) {
            }


            // Tags are parsed one by one. If an element is not an object, the loop stops and the
            // tags already read are kept, so the list can be a prefix of the server's array.
            List<TagJiyyo> tags = new ArrayList<>();
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("tags");
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject object = jsonArray.getJSONObject(j);
                    TagJiyyo tag = new Gson().fromJson(object.toString(), TagJiyyo.class);
                    tags.add(tag);
                }

            } catch (Exception e) {
            }

            // Stays false when the key is missing or not a boolean; getBoolean also accepts the
            // strings "true" and "false".
            boolean verified = false;
            try {
                Boolean verifiedIn = jsonObject.getBoolean("verified");

                verified = verifiedIn != null ? verifiedIn : false;

            } catch (Exception e) {

            }


            // Defaults to 1, not 0, when the key is missing or not numeric. A row without the key
            // therefore counts as one visit.
            int visits = 1;
            try {
                visits = jsonObject.getInt("visits");
            } catch (Exception e) {
            }

            Date lasPrescriptionDate = null;
            try {
                String lasPrescriptionDateStr = jsonObject.getString("lastPrescriptionDate");
                // The pattern uses a 12-hour hour field with an AM/PM marker, and
                // lastConsultationDate uses the same pattern. A missing key prints a stack trace
                // and leaves the date null.
                lasPrescriptionDate = DateUtilsJiyyo.converStringToDate(lasPrescriptionDateStr, "MMM dd, yyyy hh:mm:ss a");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Date lastConsultationDate = null;
            try {
                String lastConsultationDateStr = jsonObject.getString("lastConsultationDate");
                lastConsultationDate = DateUtilsJiyyo.converStringToDate(lastConsultationDateStr, "MMM dd, yyyy hh:mm:ss a");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Null when missing, not "" like most strings here.
            String lastConsultationStatus = null;
            try {
                lastConsultationStatus = jsonObject.getString("lastConsultationStatus");
            } catch (Exception e) {
                e.printStackTrace();
            }

            com.calsafen.jiyyo.model.bean.MyPatientsBean singlePatientsBean = new com.calsafen.jiyyo.model.bean.MyPatientsBean();
            singlePatientsBean.setId(id);
            singlePatientsBean.setUid(uid);
            singlePatientsBean.setPatientName(patientName);
            singlePatientsBean.setPatientPhoneNumber(patientPhoneNumber);

            singlePatientsBean.setCreationDate(creationDate);
            singlePatientsBean.setUpdationDate(updationDate);

            singlePatientsBean.setRemarks(patientRemark);

            singlePatientsBean.setPatientSex(patientSex);

            // Diagnosis is filled from patientRemark as well; no separate diagnosis key is read
            // from the row.
            singlePatientsBean.setDiagnosis(patientRemark);

            singlePatientsBean.setDoctorOrDepartment(doctorOrDepartment);
            singlePatientsBean.setDoctorName(doctorName);

            singlePatientsBean.setReferredByName(referredByName);
            singlePatientsBean.setNewUpdate(newUpdate);

            singlePatientsBean.setPatientAge(patientAge);


            AppUtils.ageWithUnit(patientAge, patientAgeString);
            singlePatientsBean.setPatientAgeString(patientAgeString);
            singlePatientsBean.setPatientEmail(patientEmail);

            singlePatientsBean.setConnectionStatus(connectionStatus);
            singlePatientsBean.setAddress(patientAddress);
            singlePatientsBean.setRelationship(relationship);
            singlePatientsBean.setProfileImageUrl(profileImageUrl);
            singlePatientsBean.setAppointmentType(appointmentType);
            singlePatientsBean.setLastSymptomsStr(medicalSymptomsStr);

            // The Date form is always null here; only the string from nextAppointmentDateStr is
            // kept.
            singlePatientsBean.setNextAppointmentDate(null);
            singlePatientsBean.setNextAppointmentDateStr(nextAppointmentDateStr);
            singlePatientsBean.setAppointmentTime(appointmentTime);
            singlePatientsBean.setQuestionnaireStatus(questionnaireStatus);
            singlePatientsBean.setVerified(verified);
            singlePatientsBean.setVisits(visits);
            singlePatientsBean.setEconomicStatus(economicStatus);
            singlePatientsBean.setTags(tags);

            try {
                // A missing key leaves balanceAmount as "", and Double.valueOf rejects that, so
                // the setter is skipped and the bean keeps its own default. The text "null" is
                // rejected the same way, while "250.50" becomes 250.5.
                Double balanceAmt = Double.valueOf(balanceAmount);
                singlePatientsBean.setBalanceAmount(balanceAmt);

            } catch (Exception e) {
                e.printStackTrace();
            }

            singlePatientsBean.setLastPrescriptionDate(lasPrescriptionDate);
            singlePatientsBean.setLastConsultationDate(lastConsultationDate);
            singlePatientsBean.setLastConsultationStatus(lastConsultationStatus);

            // The bean is appended even when id is null or most keys were missing.
            resultArray.add(singlePatientsBean);

        }

    }

    /**
     * Loads the members of a group into myPatientsBeanArrayList and posts 2057. Sends the app's
     * default coordinates, which the home variant leaves out.
     */
    public synchronized void getFamilyMembers(Context context, String groupId) throws JSONException, java.io.UnsupportedEncodingException {
        String groupInfoUrl = ApiUrls.buildUrl(context,
                "jws/patient/opd/getPatientsByGroupId");

        App app = (App) context.getApplicationContext();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", groupId);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);

        // The list is cleared here and again inside callAPIForPatientData. When offline only this
        // clear runs, so the list ends up empty and no event is posted.
        myPatientsBeanArrayList.clear();

        callAPIForPatientData(context, jsonObject, groupInfoUrl, 2057, myPatientsBeanArrayList);


    }


    /**
     * Same request without lat/lon, answered through callAPIForPatientDataFromHome with code 2058.
     * That path posts no 9589 total-count event.
     */
    public synchronized void getFamilyMembersFromHome(Context context, String groupId) throws JSONException, java.io.UnsupportedEncodingException {
        String groupInfoUrl = ApiUrls.buildUrl(context,
                "jws/patient/opd/getPatientsByGroupId");

        App app = (App) context.getApplicationContext();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", groupId);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        myPatientsBeanArrayList.clear();

        callAPIForPatientDataFromHome(context, jsonObject, groupInfoUrl, 2058, myPatientsBeanArrayList);

    }


    /**
     * Posts the JSON body, fills resultArray from the first inner payload array, then posts
     * handlerResponseCode. When offline it returns at once with no event and leaves resultArray as
     * it was. The lock covers only this setup; the response callbacks run later without it. If two
     * calls on the same list overlap, both responses append to it.
     */
    public synchronized void callAPIForPatientData(final Context context, JSONObject jsonObject, String url, final int handlerResponseCode, final List<MyPatientsBean> resultArray) throws java.io.UnsupportedEncodingException {
        mContext = context;

        if (InternetUtils.isInternetNotAvailable(context)) {

            return;
        }

        // The list is cleared before the request, so readers see it empty until the response has
        // been parsed.
        resultArray.clear();

        ApiClient.postJson(context, url, new StringEntity(jsonObject.toString()), new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                // A failure with no body posts no event, so a caller waiting for its code or -1
                // gets neither. Every onFailure in this class follows the same rule.
                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        final JSONObject obj = new JSONObject(response);

                        boolean isSuccess = obj.getBoolean("success");

                        if (!isSuccess && isSuccess) {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));

                        } else {
                            // If totalRecords is absent, the JSONException is only printed.
                            // processPatientResponse below still runs, so the list event arrives
                            // with no 9589 count event before it.
                            int totalRecords = obj.getInt("totalRecords");
                            // This count event goes out before the list is parsed, so its
                            // subscriber still sees resultArray empty. resultArray was cleared
                            // when the request was sent.
                            EventBus.getDefault().post(new Event(9589, String.valueOf(totalRecords)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This runs even when the block above threw. It parses the same body again and
                    // posts either handlerResponseCode or -1. The assignment also refreshes
                    // mContext for the cache tasks.
                    processPatientResponse(mContext = context, response, handlerResponseCode, resultArray);

                }
            }

        });

    }

    /**
     * Like callAPIForPatientData, but parses inline: it posts no 9589 count event and does not
     * update mContext. On success=false it posts the server's message instead of "No record
     * found".
     */
    public synchronized void callAPIForPatientDataFromHome(final Context context, JSONObject jsonObject, String url, final int handlerResponseCode, final List<MyPatientsBean> resultArray) throws java.io.UnsupportedEncodingException {


        if (InternetUtils.isInternetNotAvailable(context)) {

            return;
        }

        resultArray.clear();

        ApiClient.postJson(context, url, new StringEntity(jsonObject.toString()), new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        final JSONObject obj = new JSONObject(response);

                        if (obj.getBoolean("success")) {

                            JSONArray responseArray = obj.getJSONArray("payload");

                            JSONArray resultsArray = responseArray.getJSONArray(0);


                            // If a row is not an object, the rows before it stay in resultArray
                            // and the catch posts the generic error instead of
                            // handlerResponseCode.
                            processResults(context, true, resultsArray, resultArray);
                            EventBus.getDefault().post(new Event(handlerResponseCode, obj.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                    }

                }
            }

        });

    }


    /**
     * Behaves like callAPIForPatientData: the 9589 count event first, then the list event, and
     * offline it returns with no event.
     */
    public synchronized void callAPIForPatientDataOPDView(final Context context, JSONObject jsonObject, String url, final int handlerResponseCode, final List<MyPatientsBean> resultArray) throws java.io.UnsupportedEncodingException {
        mContext = context;
        if (InternetUtils.isInternetNotAvailable(context)) {

            return;
        }

        resultArray.clear();

        ApiClient.postJson(context, url, new StringEntity(jsonObject.toString()), new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        final JSONObject obj = new JSONObject(response);

                        boolean isSuccess = obj.getBoolean("success");

                        if (!isSuccess && isSuccess) {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));

                        } else {
                            int totalRecords = obj.getInt("totalRecords");
                            EventBus.getDefault().post(new Event(9589, String.valueOf(totalRecords)));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    processPatientResponse(mContext = context, response, handlerResponseCode, resultArray);

                }
            }

        });

    }

    public final List<MyPatientsBean> callAPIForPatientDataReturn(final Context context, JSONObject jsonObject, String url, final List<MyPatientsBean> resultArray) throws java.io.UnsupportedEncodingException {
        // Offline returns a new empty list, so the caller's resultArray keeps its previous
        // contents.
        if (InternetUtils.isInternetNotAvailable(context)) {
            return new ArrayList<>();
        }

        resultArray.clear();

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());
        ApiClient.getSync(context, url, new RequestParams(), new BlackholeHttpResponseHandler() {
            @Override
            public void sendResponseMessage(HttpResponse httpResponse) throws IOException {
                HttpEntity entity = httpResponse.getEntity();
                if (entity != null) {
                    entity.getContent();
                }
            }

        });
        return resultArray;
    }

    /**
     * With firstIteration true, nothing is stored and only the total count is posted as 4561.
     * Otherwise the whole body goes to VMPatient for local storage and 5271 is posted.
     */
    public synchronized void callAPIForPatientDataToInsertInLocal(final Context context, JSONObject jsonObject, String url, boolean firstIteration) throws java.io.UnsupportedEncodingException {
        mContext = context;
        if (InternetUtils.isInternetNotAvailable(context)) {

            return;
        }

        ApiClient.postJson(context, url, new StringEntity(jsonObject.toString()), new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        final JSONObject obj = new JSONObject(response);

                        boolean isSuccess = obj.getBoolean("success");

                        if (!isSuccess) {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));

                        } else {
                            // A missing totalRecords skips both the insert and the event; the
                            // exception is only printed.
                            int totalRecords = obj.getInt("totalRecords");
                            if (!firstIteration) {
                                VMPatient mViewModel = new VMPatient(context, null);
                                // The insert call is made before 5271 is posted.
                                mViewModel.insert(obj, null, 1, false);
                            }

                            if (firstIteration) {
                                EventBus.getDefault().post(new Event(4561, String.valueOf(totalRecords)));

                            } else {
                                EventBus.getDefault().post(new Event(5271, ""));

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

        });

    }

    /**
     * Saves the doctor idns from the first payload page as a JSON array string, e.g. two doctors
     * give ["x","y"]. An empty payload or empty first page saves "" rather than "[]", so readers
     * must accept both.
     */
    private void saveConnectedDoctorsIdnsInPrefrences(Context context, String response) {
        PagedResponse apiPagedResponse = new Gson().fromJson(response, PagedResponse.class);
        if (apiPagedResponse.getPayload().size() > 0 && apiPagedResponse.getPayload().get(0).size() > 0) {
            ArrayList<String> idnArrayList = new ArrayList<>();
            for (int i = 0; i < apiPagedResponse.getPayload().get(0).size(); i++) {
                idnArrayList.add(apiPagedResponse.getPayload().get(0).get(i).getDoctorIdn());
            }
            DoctorPrefs.saveString(context, "LOCAL_SAVED_IDNS", AppUtils.createGson().toJson(idnArrayList));

        } else {
            DoctorPrefs.saveString(context, "LOCAL_SAVED_IDNS", "");
        }

    }

    /**
     * Fills myConnectionsBeanArrayList, not the patient list, and posts 2059; doctorIdn comes from
     * the stored idn preference.
     */
    public void getConnectionsByDoctor(Context context) throws JSONException, java.io.UnsupportedEncodingException {
        String connectionsInfoUrl = ApiUrls.buildUrl(context,
                "jws/patient/opd/getConnectionsByDoctor");
        App app = (App) context.getApplicationContext();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("doctorIdn", DoctorPrefs.getString(context, "idn"));
        myConnectionsBeanArrayList.clear();
        callAPIForPatientData(context, jsonObject, connectionsInfoUrl, 2059, myConnectionsBeanArrayList);
    }

    /**
     * Posts 1001. The list is not cleared here: callAPIForPatientData clears it only when online,
     * so offline the previous patients stay.
     */
    public void getPatientsByDoctor(final Context mContext) throws JSONException, java.io.UnsupportedEncodingException {
        App app = (App) mContext.getApplicationContext();
        String myPatientsInfoUrl = ApiUrls.buildUrl(mContext,
                "jws/patient/opd/getPatientsByDoctor");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("doctorIdn", DoctorPrefs.getString(mContext, "idn"));
        jsonObject.put("idn", DoctorPrefs.getString(mContext, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(mContext, "USERID"));
        this.mContext = mContext;
        callAPIForPatientData(mContext, jsonObject, myPatientsInfoUrl, 1001, myPatientsBeanArrayList);


    }

    /**
     * Loads one date's OPD list page by page into local storage rather than into a list. When
     * offline on an allowed path it only records mContext: no request and no event. mContext must
     * be an Activity because of the clientCode cast.
     */
    public void getPatientsByDoctorByDate(Context mContext, String date, int pageNo, int size, boolean firstIteration, String timestamp) throws JSONException, java.io.UnsupportedEncodingException {
        String myPatientsInfoUrl = ApiUrls.buildUrl(mContext,
                "jws/patient/opd/getPatientsByDoctorByDate");

        App app = (App) mContext.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("pageNumber", pageNo);
        jsonObject.put("maxResults", size);


        jsonObject.put("doctorIdn", DoctorPrefs.getString(mContext, "idn"));
        jsonObject.put("idn", DoctorPrefs.getString(mContext, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(mContext, "USERID"));

        jsonObject.put("opdDate", date);

        // lastRecordTimestamp is sent only when non-empty, so the server sees no key rather than
        // an empty value.
        if (timestamp != null && !timestamp.isEmpty()) {
            jsonObject.put("lastRecordTimestamp", timestamp);
        }
        // JSONObject.put with a null value removes the key, so users who don't match send no
        // clientCode at all.
        jsonObject.put("clientCode", AppUtils.isIcmrUserActivity((Activity) mContext) ? "ICMR" : null);


        if (InternetUtils.isInternetNotAvailable(mContext, true, ApiUrls.isAllowedPath("jws/patient/opd/getPatientsByDoctorByDate"))) {
            this.mContext = mContext;
        } else {
            callAPIForPatientDataToInsertInLocal(mContext, jsonObject, myPatientsInfoUrl, firstIteration);
        }
    }

    /**
     * Posts 1032 into myPatientsBeanArrayList, the same code getAllPatientsByDoctorByDate uses, so
     * a subscriber cannot tell the two apart. context must be an Activity.
     */
    public void getAllPatientsByPharmacist(final Context context, String date, int pageNo, int size, String searchText) throws JSONException, java.io.UnsupportedEncodingException {
        String myPatientsInfoUrl = ApiUrls.buildUrl(context,
                "jws/patient/opd/getAllPatientsByDoctor");

        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("doctorIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        jsonObject.put("opdDate", date);
        jsonObject.put("pageNumber", pageNo);
        jsonObject.put("maxResults", size);
        jsonObject.put("query", searchText);
        jsonObject.put("clientCode", AppUtils.isIcmrUserActivity((Activity) context) ? "ICMR" : null);

        callAPIForPatientData(context, jsonObject, myPatientsInfoUrl, 1032, myPatientsBeanArrayList);
    }

    /**
     * When offline on an allowed path it hides progressView and sends nothing, so progressView
     * must be non-null. Online the view is not touched here, so the subscriber of 1032 or -1 has
     * to hide it.
     */
    public void getAllPatientsByDoctorByDate(Context mContext, String date, int pageNo, int size, String searchText, CircularProgressView progressView) throws JSONException, java.io.UnsupportedEncodingException {
        App app = (App) mContext.getApplicationContext();
        String myPatientsInfoUrl = ApiUrls.buildUrl(mContext,
                "jws/patient/opd/getAllPatientsByDoctor");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("doctorIdn", DoctorPrefs.getString(mContext, "idn"));
        jsonObject.put("idn", DoctorPrefs.getString(mContext, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(mContext, "USERID"));
        jsonObject.put("opdDate", date);
        jsonObject.put("pageNumber", pageNo);
        jsonObject.put("maxResults", size);
        jsonObject.put("query", searchText);

        jsonObject.put("clientCode", AppUtils.isIcmrUserActivity((Activity) mContext) ? "ICMR" : null);

        if (InternetUtils.isInternetNotAvailable(mContext, true, ApiUrls.isAllowedPath("jws/patient/opd/getPatientsByDoctorByDate"))) {
            this.mContext = mContext;
            Log.d("logo", "sentit");
            progressView.setVisibility(View.GONE);
        } else {

            callAPIForPatientDataOPDView(mContext, jsonObject, myPatientsInfoUrl, 1032, myPatientsBeanArrayList);
        }
    }

    /**
     * Posts 138 with the whole body as the message; subscribers parse it themselves.
     */
    public void getAllMedicalRecordsForPatient(Context context, String id) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/getAllMedicalRecordsForPatient");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(138, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }

    /**
     * Posts 134 with the whole body as the message.
     */
    public void getDoctorList(Context context, String groupId) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", groupId);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/getMyDoctors");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(134, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }


    /**
     * Posts 136 with the whole body, then saves the doctor idns from the same body.
     */
    public void getDoctorListForPatient(Context context, String id) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/getMyDoctorsForPatient");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(136, response));
                            // The 136 event is posted before the idns are saved. A subscriber
                            // delivered on this thread during the post still reads the previous
                            // LOCAL_SAVED_IDNS.
                            saveConnectedDoctorsIdnsInPrefrences(context, response);

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }

    /**
     * Posts 137 with the whole body as the message.
     */
    public void getDoctorWithPatientDetails(Context context, String id, String doctorIdn) throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("doctorIdn", doctorIdn);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));


        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/getDoctorWithPatientDetails");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(137, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }

    /**
     * A GET with an empty entity. On success it posts 782356 with the whole body as both message
     * and data.
     */
    public void getOffers(Context context) throws java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity jsonEntity = new StringEntity("");

        String specialUrl = ApiUrls.buildUrl(context, "jws/data/getOffers");

        ApiClient.get(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(782356, response, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }

    /**
     * On success posts 154145 with the whole body as both message and data.
     */
    public void getYoutubeLinks(Context context) throws java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity jsonEntity = new StringEntity("");

        String specialUrl = ApiUrls.buildUrl(context, "jws/data/getSupportInfo");

        ApiClient.get(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(154145, response, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }

    /**
     * The USERID preference is appended to the query as is. On success posts 788956 with the whole
     * body as both message and data.
     */
    public void getChapters(Context context) throws java.io.UnsupportedEncodingException {

        StringEntity jsonEntity = new StringEntity("");

        String groupInfoUrl = ApiUrls.buildUrl(context, "jws/data/getChapters?userId=" + DoctorPrefs.getString(context, "USERID"));

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        ApiClient.get(context, groupInfoUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(788956, response, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }
        });
    }

    /**
     * On success posts 74854 with the whole body as both message and data.
     */
    public void getPatientChatMessages(Context context) throws java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity jsonEntity = new StringEntity("");

        String specialUrl = ApiUrls.buildUrl(context, "/jws/data/getPatientChatMessages");

        ApiClient.get(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(74854, response, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }

    /**
     * Posts 1951 with the server message and the first payload object as JSON text. An empty
     * payload throws, which is reported as the generic -1 error. startDate and endDate go into the
     * query as is, so they must not contain '&', '#' or spaces.
     */
    public void getOPDReporting(Context context, String startDate, String endDate) throws java.io.UnsupportedEncodingException {

        App app = (App) context.getApplicationContext();
        String specialUrl = ApiUrls.buildUrl(context, "jws/analytics/opd/getOPDReporting") + "?userId=" + DoctorPrefs.getString(context, "USERID") + "&startDate=" + startDate + "&endDate=" + endDate;


        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity jsonEntity = new StringEntity("");

        ApiClient.get(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            String jsonResponse = obj.getJSONArray("payload").getJSONObject(0).toString();

                            EventBus.getDefault().post(new Event(1951, obj.getString("message"), jsonResponse));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }
        });
    }

    /**
     * Posts 51234 with the server message and the whole body.
     */
    public void getSpecialConsusltations(Context context) throws java.io.UnsupportedEncodingException {

        String specialUrl = ApiUrls.buildUrl(context, "jws/data/getSpecialConsultations");

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity jsonEntity = new StringEntity("");


        ApiClient.get(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(51234, obj.getString("message"), response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }

    /**
     * Every value, including apiEndpoint, is joined into the URL as is. A keyword with '&' or a
     * space changes the query, and a null argument is sent as the text "null". Posts 51734.
     */
    public void getConsultingDoctors(Context context, final String apiEndpoint, String consultanttype, String doctorType, String speciality, String groudId, String keyword) throws java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }


        StringEntity jsonEntity = new StringEntity("");


        String url = ApiUrls.buildUrl(context, apiEndpoint + "?consultationType=" + consultanttype + "&doctorType=" + doctorType + "&speciality=" + speciality + "&city=" + DoctorPrefs.getString(context, "city") + "&selectedPatientId=" + DoctorPrefs.getString(context, "SELECTED_PATIENT_ID") + "&groupId=" + groudId + "&keyword=" + keyword);


        ApiClient.get(context, url, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(51734, obj.getString("message"), response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }


                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));


                    }

                }
            }

        });

    }

    /**
     * Posts 51734 like getConsultingDoctors. Its data is the body re-serialised from
     * MainConsulantantBean, so any key the bean does not map is not in it.
     */
    public void getConsultingDoctorsRetro(Context context, final String apiEndpoint, String consultanttype, String doctorType, String speciality, String groudId, String keyword) {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        ProviderApi mApi = RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class);
        retrofit2.Call<MainConsulantantBean> call;
        // Only this exact string selects the search call. Any other endpoint, including the same
        // path without the leading slash, uses getConsultingDoctors.
        if (apiEndpoint.equals("/jws/data/searchConsultingDoctors")) {
            call = mApi.searchConsultingDoctors(consultanttype, doctorType, speciality, DoctorPrefs.getString(context, "city"), DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"), groudId, keyword);

        } else {
            call = mApi.getConsultingDoctors(consultanttype, doctorType, speciality, DoctorPrefs.getString(context, "city"), DoctorPrefs.getString(context, "SELECTED_PATIENT_ID"), groudId, keyword);

        }
        call.enqueue(new ResponseCallback<MainConsulantantBean>() {
            @Override
            public void onFailure(retrofit2.Call<MainConsulantantBean> call, Throwable t) {
                super.onFailure(call, t);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
            }

            @Override
            public void onResponse(retrofit2.Call<MainConsulantantBean> call, Response<MainConsulantantBean> response) {
                if (response.isSuccessful() && response.body().getSuccess()) {
                    String res = new Gson().toJson(response.body());
                    // The first message entry becomes the event message.
                    EventBus.getDefault().post(new Event(51734, response.body().getMessage().get(0), res));
                } else {
                    // Any exception while reading the error message falls back to the generic -1
                    // error.
                    try {
                        EventBus.getDefault().post(new Event(-1, response.body().getMessage().get(0)));

                    } catch (Exception e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                    }
                }
            }
        });
    }

    /**
     * Posts 451457 with the first payload element as the transaction id. An empty payload throws
     * and is reported as the generic -1 error. Null ids reach the query as "null".
     */
    public void isFollowupTransaction(Context context, String doctorId, String patientId, String providerType) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity jsonEntity = new StringEntity("");

        String url = ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/isFollowupTxn?providerId=" + doctorId + "&patientId=" + patientId + "&callerType=" + providerType);

        ApiClient.get(context, url, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            String transactionId = obj.getJSONArray("payload").getString(0);
                            EventBus.getDefault().post(new Event(451457, transactionId, response));
                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                    }

                }
            }
        });
    }

    /**
     * Posts the same 451457 code as isFollowupTransaction, with the first payload entry as the
     * transaction id.
     */
    public void isFollowupTransactionRetro(Context context, String doctorId, String patientId, String providerType) {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        ProviderApi mApi = RetrofitFactory.createRetrofit(context, AppUtils.getBaseUrl()).create(ProviderApi.class);
        retrofit2.Call<IsFollowBean> call = mApi.isFollowupTransaction(doctorId, patientId, providerType);
        call.enqueue(new ResponseCallback<IsFollowBean>() {
            @Override
            public void onFailure(retrofit2.Call<IsFollowBean> call, Throwable t) {
                super.onFailure(call, t);
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
            }

            @Override
            public void onResponse(retrofit2.Call<IsFollowBean> call, Response<IsFollowBean> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    String res = new Gson().toJson(response.body());
                    String transactionId = response.body().getPayload().get(0);
                    EventBus.getDefault().post(new Event(451457, transactionId, res));
                } else {
                    try {
                        EventBus.getDefault().post(new Event(-1, response.body().getMessage().get(0)));
                    } catch (Exception e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                    }
                }
            }
        });
    }

    /**
     * Sends providerIdn and providerId where the other patient calls send idn and userId. Posts
     * 1031. The offline check runs before the clear, so offline the old list stays.
     */
    public void searchPatient(Context context, String query) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        String searchUrl = ApiUrls.buildUrl(context, "jws/patient/opd/searchPatient");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", "YOUR_DEVICE_ID");
        jsonObject.put("appId", "YOUR_APP_ID");
        jsonObject.put("sessionId", "12345");
        jsonObject.put("lat", app.defaultLatitude);
        jsonObject.put("lon", app.defaultLongitude);
        jsonObject.put("query", query);
        jsonObject.put("providerIdn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("providerId", DoctorPrefs.getString(context, "USERID"));
        myPatientsBeanArrayList.clear();
        callAPIForPatientData(context, jsonObject, searchUrl, 1031, myPatientsBeanArrayList);
    }

    /**
     * On success posts 1025 with the first payload element as text. success=false posts a fixed
     * prompt, not the server's message.
     */
    public void addOPDPatientDiagnosis(final Context context, JSONObject jsonObject) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/addDiagnosis");
        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {
                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(1025, obj.getJSONArray("payload").get(0).toString()));

                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment information."));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                    }

                }
            }
        });
    }

    /**
     * On success posts 1024 with the first payload element as text. success=false posts the same
     * fixed prompt as the diagnosis call.
     */
    public void addOPDPatientSymptoms(final Context context, JSONObject jsonObject) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/addSymptoms");
        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {
                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(1024, obj.getJSONArray("payload").get(0).toString()));

                        } else {
                            EventBus.getDefault().post(new Event(-1, "Please enter comment information."));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                    }

                }
            }
        });
    }

    public void decryptToken(Context context, String text) throws java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }


        StringEntity jsonEntity = new StringEntity("");

        // text goes into the query as is. Base64 '+', '/' and '=' are not escaped here, so any
        // encoding must happen before this call.
        String url = ApiUrls.buildUrl(context, "jws/encryption/decryptUserToken?encodedBase64Text=" + text + "");

        ApiClient.get(context, url, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            JSONArray resultArray = obj.getJSONArray("payload");
                            // With several payload entries, each one overwrites the same three
                            // keys, so the last entry wins.
                            for (int j = 0; j < resultArray.length(); j++) {
                                JSONObject resultObj = resultArray.getJSONObject(j);

                                DoctorPrefs.saveString(context, "PATIENT_NAME_REFERRER",
                                        resultObj.getString("patientName"));
                                DoctorPrefs.saveString(context, "PATIENT_NUMBER_REFERRER",
                                        resultObj.getString("patientMobileNumber"));
                                DoctorPrefs.saveString(context, "TOKEN64BASE",
                                        resultObj.getString("token"));
                            }
                            // The success event carries an empty message; the body is in the data
                            // field.
                            EventBus.getDefault().post(new Event(457457, "", response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                        }

                    } catch (JSONException e) {
                        // A missing key in an entry is reported but posts no event, and values
                        // saved from earlier entries stay. Other exceptions, handled below, do
                        // post the generic error.
                        AppUtils.reportException(context, e);
                    } catch (Exception e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                    }

                }
            }

        });
    }

    /**
     * Uses the caller's idn rather than the stored one and sends no userId. Posts 201.
     */
    public void deletePatientDiagnosis(final Context context, String value, String idn, String patientId) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }


        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", value);
        jsonObject.put("idn", idn);
        jsonObject.put("patientId", patientId);

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "/jws/patient/opd/deleteDiagnosis");
        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {
                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(201, obj.getJSONArray("payload").get(0).toString()));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));

                    }

                }
            }
        });
    }

    /**
     * Uses the caller's idn rather than the stored one and sends no userId. Posts 200.
     */
    public void deletePatientSymptom(final Context context, String value, String idn, String patientId) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }


        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", value);
        jsonObject.put("idn", idn);
        jsonObject.put("patientId", patientId);

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "/jws/patient/opd/deleteSymptoms");
        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {
                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(200, obj.getJSONArray("payload").get(0).toString()));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));

                    }

                }
            }
        });
    }

    /**
     * Posts 167, the same code deleteReferralRecord uses.
     */
    public void deletePatientRecord(final Context context, String value) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", value);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/deletePatient");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(167, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));

                    }

                }
            }
        });
    }

    /**
     * Posts 167, the same code deletePatientRecord uses.
     */
    public void deleteReferralRecord(final Context context, String value) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", value);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/referral/deleteReferral");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(167, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));

                    }

                }
            }
        });
    }

    /**
     * Posts 169, the same code deleteReferralCommentRecord uses.
     */
    public void deleteCommentRecord(final Context context, String value, String recordId) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", value);
        jsonObject.put("recordId", recordId);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/deleteComment");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(169, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));

                    }

                }
            }
        });
    }


    /**
     * Posts 169, the same code deleteCommentRecord uses.
     */
    public void deleteReferralCommentRecord(final Context context, String value, String recordId) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", value);
        jsonObject.put("recordId", recordId);
        jsonObject.put("idn", DoctorPrefs.getString(context, "idn"));
        jsonObject.put("userId", DoctorPrefs.getString(context, "USERID"));

        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/referral/deleteComment");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(169, response));

                        } else {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));

                    }

                }
            }
        });
    }

    /**
     * A success posts no event; only a failure or success=false is reported.
     */
    public void updatePatientProfileImage(final Context context, String value, String imageUrl) throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        App app = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", value);
        jsonObject.put("profileImageUrl", imageUrl);


        StringEntity jsonEntity = new StringEntity(jsonObject.toString());

        String specialUrl = ApiUrls.buildUrl(context, "jws/patient/opd/updatePatientImage");

        ApiClient.postJson(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {

                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);

                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    try {
                        JSONObject obj = new JSONObject(response);
                        if (!obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));

                    }

                }
            }
        });
    }

    /**
     * callerType is always Patient, and both ids go into the query as is. Posts 54178 with the
     * payload count as the message.
     */
    public void checkAnyPendingConsultation(final Context context, String doctorIdn, String patientIdn) throws java.io.UnsupportedEncodingException {
        String specialUrl = ApiUrls.buildUrl(context, "jws/remoteOPDTransaction/getPendingTxn?providerId=" + doctorIdn + "&patientId=" + patientIdn + "&callerType=Patient");

        if (InternetUtils.isInternetNotAvailable(context)) {
            return;
        }
        StringEntity jsonEntity = new StringEntity("");

        ApiClient.get(context, specialUrl, jsonEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int status, Header[] headers, byte[] errorResponse, Throwable e) {
                if (errorResponse != null) {
                    String responseBody = new String(errorResponse);
                    AppUtils.reportApiError(context, responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);

                    JSONObject obj;
                    try {
                        obj = new JSONObject(response);
                        if (!obj.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(-1, obj.getString("message")));
                            // Returning here keeps the payload step below from running on a failed
                            // or unparsed body.
                            return;
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@helpdesk.example"));
                        return;
                    }

                    // Failures while reading the payload are only logged
                    try {
                        JSONArray paylaod = obj.getJSONArray("payload");
                        // isNull is also true for an index past the end, so an empty payload []
                        // and a payload [null] both report "0". Otherwise the count is the whole
                        // array length: a payload of [{...}, null] still reports "2".
                        if (!paylaod.isNull(0)) {
                            EventBus.getDefault().post(new Event(54178, String.valueOf(paylaod.length()), response));
                        } else {
                            EventBus.getDefault().post(new Event(54178, String.valueOf(0), response));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the cached body stored for the current USERNAME and the handler code passed to
     * execute. It then parses that body into myPatientsBeanArrayList on the main thread. mContext
     * must be set before execute.
     */
    private class FetchApiResponse extends AsyncTask<Integer, String, String> {
        int mHandlerCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Integer... strings) {
            // Stays "" when nothing is cached. processPatientResponse then posts -1 "No record
            // found".
            String responseString = "";
            // The cache key is the code as text, e.g. 1001 becomes "1001".
            mHandlerCode = strings[0];

            // A database is opened for each run and closed in finally, so no handle outlives the
            // task.
            RoomDatabase.Builder<APILocaldb> builder = Room.databaseBuilder(mContext,
                    APILocaldb.class, "localApiDatabase");
            builder.fallbackToDestructiveMigration();
            APILocaldb database = builder.build();

            try {
                int result = database.daoAccessLocalApiData().doesExist(DoctorPrefs.getString(mContext, "USERNAME"), mHandlerCode + "");
                // Only a result of exactly 1 reads the row; any other value leaves responseString
                // empty.
                if (result == 1) {

                    LocalAPIDataModel localAPIDataModel = database.daoAccessLocalApiData().getResponseForUsername(DoctorPrefs.getString(mContext, "USERNAME"), mHandlerCode + "");
                    if (localAPIDataModel != null) {
                        byte[] myBlob = localAPIDataModel.getApiResponse();
                        if (myBlob != null)
                            responseString = new String(myBlob);
                    }

                }
            } catch (Exception e) {
                AppUtils.reportError(e, mContext, null);
                // Any error returns "", which ends the same way as an empty cache.
                return "";
            } finally {
                database.close();

            }

            return responseString;
        }

        @Override
        protected void onPostExecute(String value) {
            super.onPostExecute(value);
            // Cleared on the main thread just before parsing, so the list holds only the cached
            // rows.
            myPatientsBeanArrayList.clear();
            processPatientResponse(mContext, value, mHandlerCode, myPatientsBeanArrayList);

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

        }
    }

    /**
     * Upserts data[0] keyed by the current USERNAME and its apiId: it updates when doesExist
     * returns 1 and inserts otherwise. Only the first argument is used. Errors are reported, and
     * the input is returned anyway.
     */
    private class InsertApiResponse extends AsyncTask<LocalAPIDataModel, LocalAPIDataModel, LocalAPIDataModel> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected LocalAPIDataModel doInBackground(LocalAPIDataModel... data) {
            RoomDatabase.Builder<APILocaldb> builder = Room.databaseBuilder(mContext,
                    APILocaldb.class, "localApiDatabase");
            builder.fallbackToDestructiveMigration();
            APILocaldb database = builder.build();

            try {
                int result = database.daoAccessLocalApiData().doesExist(DoctorPrefs.getString(mContext, "USERNAME"), data[0].getApiId());
                if (result == 1) {
                    database.daoAccessLocalApiData().updateSpecificLocalApiDatabase(data[0].getApiId(), data[0].getApiName(), data[0].getApiResponse(), data[0].getPasswordHash(), data[0].getUsername());
                } else {
                    database.daoAccessLocalApiData().insertLocalApi(data[0]);
                }
            } catch (Exception e) {
                AppUtils.reportError(e, mContext, null);
            } finally {
                database.close();

            }


            return data[0];
        }

        @Override
        protected void onPostExecute(LocalAPIDataModel result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onProgressUpdate(LocalAPIDataModel... values) {
            super.onProgressUpdate(values);

        }
    }

}
