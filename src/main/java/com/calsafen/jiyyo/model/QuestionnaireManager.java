package com.calsafen.jiyyo.model;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.room.Room;

import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireDatabase;
import com.calsafen.jiyyo.localQuestionnaireData.LocalQuestionnaireDataModel;
import com.calsafen.jiyyo.localQuestionnaireData.QuestionnaireLocaldb;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.App;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends questionnaire requests and reports every outcome as an Event on the default EventBus,
 * where the event code tells subscribers which request finished. -1 is the shared code for a
 * generic failure. The last getQuestionnaires response is cached in the Room database
 * "localquestionnaireDatabase".
 */
public class QuestionnaireManager extends InternetUtils {

    private static final String TAG =LoginManager.class.getSimpleName();
    /**
     * Set by the get* methods before the background tasks read it.
     */
    Context mContext;

    public void callSaveQuestionnaireAnswer(Context context,
                                            String patientId,
                                            String providerId,
                                            int localId,
                                            String projectCode,
                                            String state,
                                            String status,
                                            String answerJsonString) throws JSONException {
        String api = getAPI_SAVE_QUESTIONNAIRE_ANSWER_FOR_PATIENT(context);
        Log.e("API", api);
        // The third argument tells the connectivity check whether this path is in ApiUrls' allowed
        // set. callSaveUpdateAPI checks connectivity again with the one-argument form.
        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath(api))) {
            return;
        }
        // id is passed as null. JSONObject.put with a null value removes the key, so the saved
        // body carries no "id" field.
        callSaveUpdateAPI(context, ApiUrls.buildUrl(context, api), 2336, patientId,
                providerId, localId, projectCode, state, status, answerJsonString, null);
    }

    public void callGenerateDataFileAPI(Context context,
                                        String providerId,
                                        String projectCode,
                                        String state) throws JSONException, java.io.UnsupportedEncodingException {
        if (isInternetNotAvailable(context)) {
            return;
        }
        String api = callGENERATE_QUESTIONNAIRES_ANSWER_FILE(context);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("providerId", providerId);
        jsonObject.put("projectCode", projectCode);
        jsonObject.put("state", state);
        //add idn here
        jsonObject.put("idn",DoctorPrefs.getString(context,"idn"));
        //add user id here
        jsonObject.put("userId",DoctorPrefs.getString(context,"USERID"));
        StringEntity entity = new StringEntity(jsonObject.toString());

        ApiClient.postJson(context, ApiUrls.buildUrl(context, api), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without a boolean "success" throws JSONException and is reported
                        // as the generic 2341 error.
                        if (jsonObject.getBoolean("success")) {
                            EventBus.getDefault().post(new Event(2340, response));
                        } else {
                            // success=false posts the 2341 failure code with the server message.
                            EventBus.getDefault().post(new Event(2341, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(2341, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            // As in the other handlers, a failure with a null body still posts the failure code.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    AppUtils.reportApiError(context, "API Failed : " + api + " : " + new String(bytes));
                }
                EventBus.getDefault().post(new Event(2341, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }

    /**
     * SUCCESS_CODE is the event code posted when the server reports success. Every failure path
     * here posts -1 instead.
     */
    private void callSaveUpdateAPI(Context context, String api, final int SUCCESS_CODE,
                                   final String patientId, String providerId,
                                   final int localId, final String projectCode, String state,
                                   String status, String answerJsonString, String id) throws JSONException {
        if (isInternetNotAvailable(context)) {
            return;
        }
        App applicationContext = (App) context.getApplicationContext();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patientId", patientId);
        jsonObject.put("providerId", providerId);
        // localId is sent as a string; for example, 7 becomes "7".
        jsonObject.put("localId", "" + localId);
        jsonObject.put("projectCode", projectCode);
        jsonObject.put("state", state);
        jsonObject.put("status", status);
        jsonObject.put("answerJsonString", answerJsonString);
        jsonObject.put("id", id);

        //add idn here
        jsonObject.put("idn",DoctorPrefs.getString(context,"idn"));
        //add user id here
        jsonObject.put("userId",DoctorPrefs.getString(context,"USERID"));


        StringEntity entity = new StringEntity(jsonObject.toString(), ContentType.APPLICATION_JSON);

        ApiClient.postJson(context, api, entity, new AsyncHttpResponseHandler() {
            // A failure with no response body still posts -1, but reports no API error.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    String response = new String(bytes);
                    AppUtils.reportApiError(context, "API Failed : " + api + " : " + response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                if (bytes != null) {
                    String response = new String(bytes);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {

                            // The success event is posted before the sync flag is written, so
                            // subscribers may act before the local rows are marked.
                            EventBus.getDefault().post(new Event(SUCCESS_CODE, response));
                            // Room queries are kept off the main thread, so the flag update runs
                            // through AsyncTask.execute.
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionnaireDatabase.getDatabase(context).questionnaireDao()
                                            .updateSyncWithPatientId("true", patientId, providerId, projectCode);
                                }
                            });

                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    /**
     * When the path check reports no connection, the request is skipped and the cached response is
     * posted on 2334 instead.
     */
    public void getAllQuestionnaires(Context context,String providerId,CircularProgressView circularProgressView) throws JSONException, java.io.UnsupportedEncodingException {
        String api = getAPI_GET_ALL_QUESTIONNAIRES(context);
        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath(api))) {
            // Must be set before the task starts, because doInBackground builds the database from
            // mContext.
            mContext=context;
            Log.d("Offline","Fetching questionnaire from local db");
            new FetchLocalQuestionnaire().execute();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("providerId", providerId);
        StringEntity entity = new StringEntity(jsonObject.toString());

        ApiClient.get(context, ApiUrls.buildUrl(context, api), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String data = new String(bytes);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        Log.d("Online", "response : " + data);
                        if (jsonObject.getBoolean("success")) {
                            // Set before InsertQuestionnaireResponse runs, since that task builds
                            // its database from mContext.
                            mContext = context;
                            Log.d("Online", "response : " + data);
                            LocalQuestionnaireDataModel localQuestionnaireDataModel = new LocalQuestionnaireDataModel(data);
                            new InsertQuestionnaireResponse().execute(localQuestionnaireDataModel);

                            // Posted right after the insert task is started, so subscribers may
                            // get the data before it is written locally. The offline fallback uses
                            // the same code 2334.
                            EventBus.getDefault().post(new Event(2334, "", data));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, circularProgressView);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    String response = new String(bytes);
                    AppUtils.reportApiError(context, "API Failed : " + api + " : " + response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });

    }

    public void getAllQuestionnairesAnswer(String patientId, Context context, CircularProgressView circularProgressView) throws JSONException, java.io.UnsupportedEncodingException {
        String api = getAPI_GET_ALL_QUESTIONNAIRES_ANSWER_BY_PATIENT(context);
        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath(api))) {
            mContext=context;
            // Offline, this only hides the spinner and posts no event. getAllQuestionnaires, by
            // contrast, falls back to cached data.
            if (circularProgressView!=null)
            circularProgressView.setVisibility(View.GONE);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("patientId", patientId);

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, api), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    String response = new String(bytes);
                    AppUtils.reportApiError(context, "API Failed : " + api + " : " + response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                if (bytes != null) {
                    String response = new String(bytes);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            mContext = context;
                            Log.d("Questionnaire", "Response : getAllQuestionnairesAnswer : response = " + response);
                            // The success code depends on the activity type; see
                            // getHandlerCode_GET_ALL_QUESTIONNAIRES_ANSWER_BY_PATIENT.
                            EventBus.getDefault().post(new Event(getHandlerCode_GET_ALL_QUESTIONNAIRES_ANSWER_BY_PATIENT(context), "", response));
                        } else {
                            EventBus.getDefault().post(new Event(2339, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }
        });
    }

    public void getICMRUsers(Context context, CircularProgressView circularProgressView)
 throws java.io.UnsupportedEncodingException {
        String api = getAPI_GET_ICMR_USERS(context);
        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath(api))) {
            // Offline, no event is posted; only the spinner is hidden.
            mContext=context;
            if (circularProgressView!=null)
                    circularProgressView.setVisibility(View.GONE);
            return;
        }
        // This request sends an empty JSON object as its body.
        JSONObject jsonObject = new JSONObject();

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.get(context, ApiUrls.buildUrl(context, api), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String data = new String(bytes);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        Log.d("Online", "response : " + data);
                        if (jsonObject.getBoolean("success")) {
                            mContext = context;

                            EventBus.getDefault().post(new Event(2344, "", data));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, circularProgressView);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    String response = new String(bytes);
                    AppUtils.reportApiError(context, "API Failed : " + api + " : " + response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }

    public void getLabForm(Context context, CircularProgressView circularProgressView)
 throws java.io.UnsupportedEncodingException {
        String api = getAPI_GET_LAB_FORM(context);
        if (isInternetNotAvailable(context, true, ApiUrls.isAllowedPath(api))) {
            // Offline, no event is posted and the cached lab form in DoctorPrefs is left as it is.
            mContext=context;
            if (circularProgressView!=null)
                circularProgressView.setVisibility(View.GONE);
            return;
        }
        JSONObject jsonObject = new JSONObject();

        StringEntity entity = new StringEntity(jsonObject.toString());
        ApiClient.get(context, ApiUrls.buildUrl(context, api), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String data = new String(bytes);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        Log.d("Online", "response : " + data);
                        if (jsonObject.getBoolean("success")) {
                            mContext = context;
                            Log.d("LabForm","Lab Form jsonObject " + jsonObject.toString());
                            // Only the first payload element is stored, and only when the array is
                            // non-empty. Otherwise the saved ICMR_LAB_FORM_JSON keeps its previous
                            // value. A missing "payload" key throws and ends as event -1.
                            if (jsonObject.getJSONArray("payload").length()>0 &&
                                    !StringUtils.isBlank(jsonObject.getJSONArray("payload").getJSONObject(0).toString()))
                            {  String labForm= jsonObject.getJSONArray("payload").getJSONObject(0).toString();
                                Log.d("LabForm",labForm);
                                DoctorPrefs.saveString(context, "ICMR_LAB_FORM_JSON",labForm);
                            }
                            // 2345 is posted whether or not a lab form was saved.
                            EventBus.getDefault().post(new Event(2345, "", data));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, circularProgressView);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (bytes != null) {
                    String response = new String(bytes);
                    AppUtils.reportApiError(context, "API Failed : " + api + " : " + response);
                }
                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@support.example"));
            }
        });
    }

    /**
     * Reads the cached questionnaire response on a background thread and posts it on 2334, the
     * same code as the online result.
     */
    private class FetchLocalQuestionnaire extends AsyncTask<LocalQuestionnaireDataModel,LocalQuestionnaireDataModel,LocalQuestionnaireDataModel>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LocalQuestionnaireDataModel doInBackground(LocalQuestionnaireDataModel... localquestionnaireldbModels) {
            QuestionnaireLocaldb questionnaireLocaldb= Room.databaseBuilder(mContext, QuestionnaireLocaldb.class,
                    "localquestionnaireDatabase")
                    .fallbackToDestructiveMigration()
                    .build();
            try {
                // Only row 1 is read, matching the single row that InsertQuestionnaireResponse
                // writes. An empty table or any exception yields null.
                if(!questionnaireLocaldb.daoAccessLocalQuestionnaire().getNumberOfRows().equals("0")) {
                    LocalQuestionnaireDataModel localQuestionnaireDataModel = questionnaireLocaldb.daoAccessLocalQuestionnaire().getRow(1);
                    Log.d("Offline", " localQuestionnaireDataModel  : "+ localQuestionnaireDataModel.toString());
                    return  localQuestionnaireDataModel;
                }
                return null;
            }catch (Exception e)
            {
                AppUtils.reportError(e,mContext,null);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(LocalQuestionnaireDataModel... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(LocalQuestionnaireDataModel  localQuestionnaireDataModel) {
            super.onPostExecute(localQuestionnaireDataModel);
            String data="";
            // A null result still posts 2334, carrying an empty string. Subscribers therefore get
            // the same code online and offline and must handle empty data.
            if (localQuestionnaireDataModel!=null)
            data= localQuestionnaireDataModel.getQuestionnaire();
            Log.d("Offline","response : "+ data);
            EventBus.getDefault().post(new Event(2334, "", data));
        }
    }

    /**
     * Writes the first model in params into the single cached row. Any further models are ignored,
     * and no result is returned.
     */
    private class InsertQuestionnaireResponse extends AsyncTask<LocalQuestionnaireDataModel,LocalQuestionnaireDataModel,LocalQuestionnaireDataModel> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LocalQuestionnaireDataModel doInBackground(LocalQuestionnaireDataModel... localquestionnaireldbModels) {
            QuestionnaireLocaldb questionnaireLocaldb= Room.databaseBuilder(mContext, QuestionnaireLocaldb.class,
                    "localquestionnaireDatabase")
                    .fallbackToDestructiveMigration()
                    .build();
            try {
                // The cache holds one questionnaire response at row 1. Any existing row is
                // overwritten in place, and a new row is inserted only into an empty table.
                // getNumberOfRows is compared as the string "0".
                if(!questionnaireLocaldb.daoAccessLocalQuestionnaire().getNumberOfRows().equals("0"))
                    questionnaireLocaldb.daoAccessLocalQuestionnaire().UpdateRow(localquestionnaireldbModels[0].getQuestionnaire(),1);
                else
                    questionnaireLocaldb.daoAccessLocalQuestionnaire().insertLocalQuestionnaire(localquestionnaireldbModels[0]);
            }catch (Exception e)
            {
                // If the count or the update throws, the payload is inserted instead. An exception
                // from this insert is not caught here, but finally still closes the database.
                questionnaireLocaldb.daoAccessLocalQuestionnaire().insertLocalQuestionnaire(localquestionnaireldbModels[0]);
                AppUtils.reportError(e,mContext,null);
            }finally {
                // Each run builds its own database instance, so it is closed here whatever the
                // outcome.
                questionnaireLocaldb.close();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(LocalQuestionnaireDataModel... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(LocalQuestionnaireDataModel  localQuestionnaireDataModel) {
            super.onPostExecute(localQuestionnaireDataModel);
        }
    }

    /**
     * Reads the same row 1 as FetchLocalQuestionnaire and posts 2334, the questionnaire code,
     * rather than an answers code.
     */
    private class FetchLocalQuestionnaireAnswer extends AsyncTask<LocalQuestionnaireDataModel,LocalQuestionnaireDataModel,LocalQuestionnaireDataModel>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LocalQuestionnaireDataModel doInBackground(LocalQuestionnaireDataModel... localquestionnaireldbModels) {
            QuestionnaireLocaldb questionnaireLocaldb= Room.databaseBuilder(mContext, QuestionnaireLocaldb.class,
                    "localquestionnaireDatabase")
                    .fallbackToDestructiveMigration()
                    .build();
            try {
                if(!questionnaireLocaldb.daoAccessLocalQuestionnaire().getNumberOfRows().equals("0")) {
                    LocalQuestionnaireDataModel localQuestionnaireDataModel = questionnaireLocaldb.daoAccessLocalQuestionnaire().getRow(1);
                    Log.d("Offline", " localQuestionnaireDataModel  : "+ localQuestionnaireDataModel.toString());
                    return  localQuestionnaireDataModel;
                }
                return null;
            }catch (Exception e)
            {
                AppUtils.reportError(e,mContext,null);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(LocalQuestionnaireDataModel... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(LocalQuestionnaireDataModel  localQuestionnaireDataModel) {
            super.onPostExecute(localQuestionnaireDataModel);
            String data="";
            if (localQuestionnaireDataModel!=null)
                data= localQuestionnaireDataModel.getQuestionnaire();
            Log.d("Offline","response : "+ data);
            EventBus.getDefault().post(new Event(2334, "", data));
        }
    }

    public interface OnQuestionnaireEventListener {
        void OnSuccessListener();

        void OnCancelListener(String msg);
    }

    /**
     * Like the other path choosers, this casts context to Activity, so callers must pass an
     * Activity context. Any other Context throws ClassCastException before a request is made.
     */
    private String getAPI_GET_ALL_QUESTIONNAIRES_ANSWER_BY_PATIENT(Context context) {
        String api = null;
        if (AppUtils.isIcmrUserActivity((Activity) context)) {
            api = "jws/icmrquestionnaire/getQuestionnaireAnswers";
        } else {
            api = "jws/data/questionnaire/getQuestionnaireAnswers";
        }
        return api;
    }

    private String getAPI_GET_ALL_QUESTIONNAIRES(Context context) {
        String api = null;
        if (AppUtils.isIcmrUserActivity((Activity) context)) {
            api = "jws/icmrquestionnaire/getQuestionnaires";
        } else {
            api = "jws/data/questionnaire/getQuestionnaires";
        }
        return api;
    }

    private String callGENERATE_QUESTIONNAIRES_ANSWER_FILE(Context context) {
        String api = null;
        if (AppUtils.isIcmrUserActivity((Activity) context)) {
            api = "jws/icmrquestionnaire/generateDataFile";
        } else {
            api = "jws/data/questionnaire/generateDataFile";
        }
        return api;
    }

    private String getAPI_SAVE_QUESTIONNAIRE_ANSWER_FOR_PATIENT(Context context) {
        String api = null;
        if (AppUtils.isIcmrUserActivity((Activity) context)) {
            api = "jws/icmrquestionnaire/saveQuestionnaireAnswers";
        } else {
            api = "jws/data/questionnaire/saveQuestionnaireAnswers";
        }
        return api;
    }

    /**
     * The answers list goes out on 2338 from the ICMR activity and on 2342 otherwise. A
     * success=false reply always uses 2339, whichever branch was taken, so subscribers must listen
     * for both codes.
     */
    private int getHandlerCode_GET_ALL_QUESTIONNAIRES_ANSWER_BY_PATIENT(Context context) {
        int code = 0;
        if (AppUtils.isIcmrUserActivity((Activity) context)) {
            code = 2338;
        } else {
            code = 2342;
        }
        return code;
    }

    private String getAPI_GET_ICMR_USERS(Context context) {
        String api = "";
        return api;
    }

    /**
     * Always returns the ICMR path, whatever the activity type, unlike the other path choosers.
     */
    private String getAPI_GET_LAB_FORM(Context context) {
        String api = "";
            api = "jws/icmrquestionnaire/getLabForm";
        return api;
    }

}
