package com.calsafen.jiyyo.model;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.DaldaNia.Model.ProviderReferralResponseOutGoing;
import com.DaldaNia.VMIncomingAndOutgoingReferral;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.DoctorBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.ApiClient;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ApiUrls;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.views.App;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Issues referral, search, upload and document requests. Results are never returned; every outcome
 * is posted as an Event on the default EventBus, and listeners tell requests apart by the numeric
 * code. Error paths post code -1 with a message. When there is no connection, a method returns
 * without posting anything.
 */
public class NewReferralManager extends InternetUtils{
    private static final String TAG = "NewReferralManager";
    public Context mContext;
    /**
     * A successful search replaces this with a new list rather than clearing it, so a reference
     * taken before a search keeps the old results.
     */
    public ArrayList<DoctorBean> hospitalArrayList = new ArrayList<>();
    /**
     * Filled on a background thread by FetchReferralTarget and read by newReferral(Context,
     * ArrayList, JSONObject) to find phone numbers for the referred doctor.
     */
    public List<ManageReferralTargetPojoClass> referralList = new ArrayList<>();

    /**
     * Runs a provider search and posts 1015 once hospitalArrayList holds the results. An empty
     * result or a response with success false posts -1 with the server message.
     */
    public void search(final Context context, String source, String query) throws java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        App app = (App) context.getApplicationContext();
        JSONObject jsonParams = new JSONObject();
        Log.e("Query", "" + query);
        String lat ="";
        String lon="";
            // Only a positive coordinate is sent. Zero or a negative value falls back to the fixed
            // value below, and latitude and longitude are checked separately.
            if (app.defaultLatitude > 0) {
                lat = "" + app.defaultLatitude;
            }else{
                lat = "30.7398";
            }
            if (app.defaultLongitude > 0) {
                lon = "" + app.defaultLongitude;
            }else{
                lon = "76.7827";
            }

        // The body is always "{}", because nothing is put into jsonParams. Every parameter goes in
        // the query string.
        StringEntity entity = new StringEntity(jsonParams.toString());
        String url = ApiUrls.buildUrl(context, "jws/provider/searchRefer") + "?" +
                "query=" + java.net.URLEncoder.encode(query, "UTF-8") + "&" +
                "deviceId=123021_nile&" +
                "appId=YOUR_APP_ID&" +
                "sessionId=12345&" +
                "lat=" + lat + "&" +
                "lon=" + lon + "&" +
                "ipAddress=203.0.113.53&" +
                "deviceInfo=Samsung&" +
                "osType=Android&" +
                "deviceType=chrome&" +
                "model=6.0&" +
                "browser=chrome";
        ApiClient.get(context, url, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray payloadArray = jsonObject.getJSONArray("payload");
                            // The payload must be an array whose first element is itself the array
                            // of results. Any other shape throws JSONException and ends in the
                            // generic -1 event.
                            payloadArray = payloadArray.getJSONArray(0);
                            // The list is reset before the empty check, so an empty result leaves
                            // it empty rather than holding the previous search.
                            hospitalArrayList = new ArrayList<>();
                            if (payloadArray.length() == 0) {
                                EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                                return;
                            }
                            
                            for (int i = 0; i < payloadArray.length(); i++) {
                                JSONObject finalObj = payloadArray.getJSONObject(i);
                                // These fields are required. A single missing field throws and
                                // abandons the rest of the response, posting -1 while
                                // hospitalArrayList keeps the beans added so far.
                                String id = finalObj.getString("id");
                                String idn = finalObj.getString("idn");
                                String name = finalObj.getString("name");
                                String formattedAddress = finalObj.getString("formattedAddress");
                                String distance = finalObj.getString("distance");
                                String score = finalObj.getString("score");
                                String type = finalObj.getString("type");
                                String rating = finalObj.getString("rating");
                                String title = finalObj.getString("title");
                                // The fields from here on are optional. A missing string becomes
                                // "". A missing consultationFee gives NaN, which is stored as
                                // "NaN", while 250 is stored as "250.0".
                                String workingTiming = finalObj.optString("workingTiming");
                                Double consultFeeDouble = finalObj.optDouble("consultationFee");
                                JSONArray specialities = finalObj.optJSONArray("speciality");
                                String hosPosition = finalObj.optString("position");
                                String hosImage = finalObj.optString("imageUrls");

                                // Specialities are joined with a trailing comma:
                                // ["Cardiology","ENT"] becomes "Cardiology,ENT,". A missing or
                                // empty array becomes "".
                                StringBuilder commaSepSpeciality = null;
                                if (specialities != null && specialities.length() > 0) {
                                    commaSepSpeciality = new StringBuilder();
                                    for (int j = 0; j < specialities.length(); j++) {
                                        commaSepSpeciality.append(specialities.get(j)).append(",");
                                    }
                                }

                                DoctorBean bean = new DoctorBean();
                                bean.setId(id);
                                bean.setIdn(idn);
                                bean.setFormattedAddress(formattedAddress);
                                bean.setDistance(distance);
                                bean.setScore(score);
                                bean.setType(type);
                                bean.setRating(rating);
                                bean.setName(name);
                                bean.setTitle(title);
                                bean.setWorkingTimming(workingTiming);
                                bean.setConsultationFee("" + consultFeeDouble);
                                bean.setSpeciality(commaSepSpeciality != null ? commaSepSpeciality.toString() : "");
                                bean.setPosition(hosPosition);
                                bean.setMainImage(hosImage);

                                hospitalArrayList.add(bean);
                            }
                            // Posted only after every result has been added, so listeners see the
                            // complete list.
                            EventBus.getDefault().post(new Event(1015, jsonObject.getString("message")));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        e.printStackTrace();
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure with no response body posts nothing, so listeners receive no event for
                // it.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                }
            }
        });
    }

    /**
     * Adds comments and the referred doctor's phone numbers to the caller's mainJson, then posts
     * it to the refer endpoint. mainJson is changed in place, so after this call the caller's
     * object also holds referralComments and, when a target matches, phoneNumbers. On success the
     * returned referral is also stored locally as an outgoing referral.
     */
    public void newReferral(final Context context, ArrayList<CommentBean> comments, JSONObject mainJson) {
        // Checked exceptions such as JSONException are rethrown through sneakyThrow, so this
        // method needs no throws clause.
        try {
        mContext = context;
        // Starts loading referral targets from the local database. referralList is replaced only
        // when that load finishes.
        AsyncTask<String, Void, String> fetchTask = new FetchReferralTarget().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        try {
            // Waits for the background load to finish filling referralList before the phone-number
            // lookup below reads it.
            fetchTask.get();
        }catch (Exception e){

        }

        // This check runs after the local load has started, so the load goes ahead even when
        // nothing is sent.
        if (InternetUtils.isInternetNotAvailable(context)) return;
            JSONArray jsonArray_comments = new JSONArray();
            JSONObject jsonObject_comment = new JSONObject();
            JSONArray jsonArray_attachment = null;

            // Builds one JSON object per comment, in list order, each with its own attachments
            // array. An empty list sends an empty referralComments array.
            for (int i = 0; i < comments.size(); i++) {
                    jsonObject_comment = new JSONObject();
                    jsonArray_attachment = new JSONArray();

                    jsonObject_comment.put("idn", comments.get(i).getIdn());
                    jsonObject_comment.put("name", comments.get(i).getName());
                    jsonObject_comment.put("status", comments.get(i).getStatus());
                    jsonObject_comment.put("comment", comments.get(i).getComment());

                for (int j = 0; j < comments.get(i).getAttachments().size(); j++) {
                    if (!"".equals(comments.get(i).getAttachments().get(j).getPath())) {
                        JSONObject jsonObject_attachment = new JSONObject();
                        jsonObject_attachment.put("name", "Report_" + (j + 1));
                        jsonObject_attachment.put("filePath", comments.get(i).getAttachments().get(j).getPath());
                        jsonArray_attachment.put(j, jsonObject_attachment);
                    }
                }
                jsonObject_comment.put("attachments", jsonArray_attachment);

                jsonArray_comments.put(i, jsonObject_comment);
            }

            mainJson.put("referralComments", jsonArray_comments);

            // phoneNumbers is written for every target whose name matches referredToDoctor,
            // ignoring case. With duplicate names the last match wins. With no match, phoneNumbers
            // is not added at all.
            for (int i=0;i<referralList.size();i++){

                // Read only when referralList is non-empty. If mainJson lacks referredToDoctor,
                // this throws and the exception is rethrown unchecked.
                String referredToDoctor = mainJson.getString("referredToDoctor");

                if(referralList.get(i).getName().equalsIgnoreCase(referredToDoctor)){

                    List<String> mobileNumbers = referralList.get(i).getMobileNumber();
                    JSONArray mobileNumberJsonarray = new JSONArray();
                    try {
                        // A target without a number list still sends phoneNumbers as an empty
                        // array.
                        if(mobileNumbers != null){
                            for(int j =0;j<mobileNumbers.size();j++){
                                try {
                                    mobileNumberJsonarray.put(j, mobileNumbers.get(j));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }catch (Exception e){

                    }


                    mainJson.put("phoneNumbers",mobileNumberJsonarray);

                }

            }

            StringEntity entity = new StringEntity(mainJson.toString());
            ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/refer"), entity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    if (responseBody != null) {
                        String response = new String(responseBody);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // The success event goes out before the payload is parsed. If
                                // parsing fails afterwards, a -1 event follows the 1106.
                                EventBus.getDefault().post(new Event(1106, "Referral Added Successfully!"));
                                JSONArray payloadArray = jsonObject.getJSONArray("payload");

                                // Only the first payload element is stored as the new outgoing
                                // referral.
                                JSONObject data = payloadArray.getJSONObject(0);
                                Gson gson = AppUtils.createGson();
                                ProviderReferralResponseOutGoing provider = gson.fromJson(data.toString(), ProviderReferralResponseOutGoing.class);
                                VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(context);
                                vmIncomingAndOutgoingReferral.insertOutgoingReferral(provider);

                            } else {
                                try{
                                    // 15456 carries the first message and the
                                    // overrideTimingAllowed flag from the first payload item. If
                                    // the payload or the flag is missing, the catch below sends
                                    // false instead.
                                    EventBus.getDefault().post(new Event(15456, jsonObject.getJSONArray("message").getString(0), jsonObject.getJSONArray("payload").getJSONObject(0).getBoolean("overrideTimingAllowed")));
                                }catch (Exception e){
                                    // If message is not an array, this throws out of the catch
                                    // into the outer JSONException handler, which posts the
                                    // generic -1.
                                    EventBus.getDefault().post(new Event(15456, jsonObject.getJSONArray("message").getString(0), false));
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            AppUtils.reportException(context, e);
                            e.printStackTrace();
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        AppUtils.reportApiError(context, response);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            });
        } catch (Throwable e) {
            // Declared as a throw so the compiler knows control ends here. The original exception
            // type reaches the caller unchanged.
            throw sneakyThrow(e);
        }
    }


    //Fetch referral target locally
    private class FetchReferralTarget extends AsyncTask<String, Void, String> {

        private List<String> tempList = new ArrayList<>();
        private List<ManageReferralTargetPojoClass> temp;
        private DatabaseLocalSymptoms databaseLocalSymptoms;
        private PreferencesDataJsonModel preferencesDataJsonModel;
        private PreferencesDataJsonModelItem preferencesDataJsonModelItem;
        private String myjsonString = "";
        private String noRows;

        // Override this method to perform a computation on a background thread.
        @Override
        protected String doInBackground(String... params) {
            try {
                RoomDatabase.Builder<DatabaseLocalSymptoms> builder = Room.databaseBuilder(mContext, DatabaseLocalSymptoms.class, "localJsonDatabase");
                builder.fallbackToDestructiveMigration();
                databaseLocalSymptoms = builder.build();
                noRows = databaseLocalSymptoms.daoAccessSymptoms().getRows();
                // An empty table, reported as the string "0", leaves referralList unchanged. A
                // null from getRows throws here and is reported by the outer catch.
                if (!databaseLocalSymptoms.daoAccessSymptoms().getRows().equals("0")) {

                    // Only the entry stored under key 1 is read.
                    myjsonString = databaseLocalSymptoms.daoAccessSymptoms().getPreferencesDataJson(1);

                    Gson gson = new Gson();
                    preferencesDataJsonModelItem = gson.fromJson(myjsonString, PreferencesDataJsonModelItem.class);

                    try {
                        temp = preferencesDataJsonModelItem.getReferralTargetPojoClasses();
                        // Copied into a new list so later changes to the parsed model do not reach
                        // referralList. A null target list throws here, is reported, and leaves
                        // the previous referralList in place.
                        referralList = new ArrayList<>(temp);

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.reportException(mContext, e);

                    }

                }

                databaseLocalSymptoms.close();

            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.reportException(mContext, e);

            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * Builds the referral body from separate fields and posts 1106 on success. Failures post -1
     * with the first server message. Unlike newReferral(Context, ArrayList, JSONObject), nothing
     * is stored locally.
     */
    public void newReferral(final Context context, String patientAgeString, String patientName,
                            String patientSex, String patientEmail, String patientAge,
                            String referralType, String patientPhoneNumber, String referredToIdn,
                            String referredToName, String referredToDoctor,
                            String referredByIdn, String referredByName,
                            String reasonForReferral, String patientRemark, ArrayList<CommentBean> comments,
                            String patientCondition)
            throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) return;
        App app = (App) context.getApplicationContext();
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("deviceId", "SafiOSSafAppSaf65714982");
        jsonParams.put("appId", "YOUR_APP_ID");
        jsonParams.put("sessionId", "12345");
        // Coordinates are sent as stored, with no fallback, so zero is sent when no default is
        // set.
        jsonParams.put("lat", app.defaultLatitude);
        jsonParams.put("lon", app.defaultLongitude);
        jsonParams.put("patientName", patientName);
        jsonParams.put("patientSex", patientSex);
        jsonParams.put("patientEmail", patientEmail);
        jsonParams.put("patientAge", patientAge);
        jsonParams.put("patientAgeString", patientAgeString);
        jsonParams.put("referralType", referralType);
        jsonParams.put("patientPhoneNumber", patientPhoneNumber);
        jsonParams.put("referredByIdn", referredByIdn);
        jsonParams.put("referredByName", referredByName);
        jsonParams.put("reasonForReferral", reasonForReferral);
        jsonParams.put("referredToIdn", referredToIdn);
        jsonParams.put("referredToName", referredToName);
        jsonParams.put("referredToDoctor", referredToDoctor);
        jsonParams.put("patientRemark", patientRemark);
        jsonParams.put("patientCondition", patientCondition);

        JSONArray jsonArray_comments = new JSONArray();
        JSONObject jsonObject_comment = new JSONObject();
        JSONArray jsonArray_attachment = null;

        // All comments collapse into one entry at index 0. Its idn, name and status come from the
        // first comment, and its text is patientRemark. An empty list sends an empty
        // referralComments array.
        for (int i = 0; i < comments.size(); i++) {
            if (i == 0) {
                jsonObject_comment = new JSONObject();
                jsonArray_attachment = new JSONArray();

                jsonObject_comment.put("idn", comments.get(i).getIdn());
                jsonObject_comment.put("name", comments.get(i).getName());
                jsonObject_comment.put("status", comments.get(i).getStatus());
                // The comment text is patientRemark, not the first comment's own text.
                jsonObject_comment.put("comment", patientRemark);
            }

            for (int j = 0; j < comments.size(); j++) {
                if (!"".equals(comments.get(j).getAttachments().get(0).getPath())) {
                    JSONObject jsonObject_attachment = new JSONObject();
                    jsonObject_attachment.put("name", "Report_" + (j + 1));
                    jsonObject_attachment.put("filePath", comments.get(j).getAttachments().get(0));
                    jsonArray_attachment.put(j, jsonObject_attachment);
                }

                // When the first attachment has a file path, this entry replaces the one written
                // at the same index j just above.
                if (!"".equals(comments.get(j).getAttachments().get(0).getPath())) {
                    JSONObject jsonObject_attachment = new JSONObject();
                    if (!"".equals(comments.get(j).getAttachments().get(0).getName())) {
                        jsonObject_attachment.put("name", comments.get(j).getAttachments().get(0).getName());
                    } else {
                        // Used when the attachment has no file name.
                        jsonObject_attachment.put("name", "Report_1");
                    }
                    jsonObject_attachment.put("filePath", comments.get(j).getAttachments().get(0).getPath());
                    jsonArray_attachment.put(j, jsonObject_attachment);
                }
            }
            jsonObject_comment.put("attachments", jsonArray_attachment);

            // Always index 0, so each pass overwrites the same single entry.
            jsonArray_comments.put(0, jsonObject_comment);
        }
        jsonParams.put("referralComments", jsonArray_comments);

        StringEntity entity = new StringEntity(jsonParams.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/refer"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            EventBus.getDefault().post(new Event(1106, "Referral Added Successfully!"));
                        } else {
                            // message must be an array here. A plain string throws and ends in the
                            // generic -1.
                            EventBus.getDefault().post(new Event(-1, jsonObject.getJSONArray("message").getString(0)));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        e.printStackTrace();
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                }
            }
        });
    }

    /**
     * Same body as newReferral with the referral id added. On success it posts 1001 with the first
     * server message. 1001 is also used by uploadPic, so listeners need their own context to tell
     * the two apart.
     */
    public void editReferral(final Context context, String id, String patientAgeString, String patientName,
                             String patientSex, String patientEmail, String patientAge,
                             String referralType, String patientPhoneNumber, String referredToIdn,
                             String referredToName, String referredToDoctor,
                             String referredByIdn, String referredByName,
                             String reasonForReferral, String patientRemark, ArrayList<CommentBean> comments,
                             String patientCondition)
            throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) return;
        App app = (App) context.getApplicationContext();
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("deviceId", "SafiOSSafAppSaf65714982");
        jsonParams.put("appId", "YOUR_APP_ID");
        jsonParams.put("sessionId", "12345");
        jsonParams.put("lat", app.defaultLatitude);
        jsonParams.put("lon", app.defaultLongitude);
        jsonParams.put("patientName", patientName);
        jsonParams.put("patientSex", patientSex);
        jsonParams.put("patientEmail", patientEmail);
        jsonParams.put("patientAge", patientAge);
        jsonParams.put("patientAgeString", patientAgeString);
        jsonParams.put("referralType", referralType);
        jsonParams.put("patientPhoneNumber", patientPhoneNumber);
        jsonParams.put("referredByIdn", referredByIdn);
        jsonParams.put("referredByName", referredByName);
        jsonParams.put("reasonForReferral", reasonForReferral);
        jsonParams.put("referredToIdn", referredToIdn);
        jsonParams.put("referredToName", referredToName);
        jsonParams.put("referredToDoctor", referredToDoctor);
        jsonParams.put("patientRemark", patientRemark);
        jsonParams.put("id", id);
        jsonParams.put("patientCondition",patientCondition);

        JSONArray jsonArray_comments = new JSONArray();
        JSONObject jsonObject_comment = new JSONObject();
        JSONArray jsonArray_attachment = null;

        for (int i = 0; i < comments.size(); i++) {
            if (i == 0) {
                jsonObject_comment = new JSONObject();
                jsonArray_attachment = new JSONArray();

                jsonObject_comment.put("idn", comments.get(i).getIdn());
                jsonObject_comment.put("name", comments.get(i).getName());
                jsonObject_comment.put("status", comments.get(i).getStatus());
                jsonObject_comment.put("comment", patientRemark);
            }

            for (int j = 0; j < comments.size(); j++) {
                if (!"".equals(comments.get(j).getAttachments().get(0).getPath())) {
                    JSONObject jsonObject_attachment = new JSONObject();
                    // Entries from this block are named File plus a zero-based index: File0, File1
                    // and so on.
                    jsonObject_attachment.put("name", "File" + j);
                    jsonObject_attachment.put("filePath", comments.get(j).getAttachments().get(0));
                    jsonArray_attachment.put(j, jsonObject_attachment);
                }
                    if (!"".equals(comments.get(j).getAttachments().get(0).getPath())) {
                        JSONObject jsonObject_attachment = new JSONObject();
                        if (!"".equals(comments.get(j).getAttachments().get(0).getName())) {
                            jsonObject_attachment.put("name", comments.get(j).getAttachments().get(0).getName());
                        } else {
                            // Used when the attachment has no file name.
                            jsonObject_attachment.put("name", "File0");
                        }
                        jsonObject_attachment.put("filePath", comments.get(j).getAttachments().get(0).getPath());
                        jsonArray_attachment.put(j, jsonObject_attachment);
                    }
            }
            jsonObject_comment.put("attachments", jsonArray_attachment);

            jsonArray_comments.put(0, jsonObject_comment);
        }
        jsonParams.put("referralComments", jsonArray_comments);

        StringEntity entity = new StringEntity(jsonParams.toString());
        ApiClient.postJson(context, ApiUrls.buildUrl(context, "jws/referral/editReferral"), entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            EventBus.getDefault().post(new Event(1001, jsonObject.getJSONArray("message").getString(0)));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getJSONArray("message").getString(0)));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        e.printStackTrace();
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                }
            }
        });
    }

    /**
     * Resends the referral identified by chatId. serviceThroughPortal is sent as
     * deductAmountOnReferral.
     */
    public void reReferral(final Context context, String chatId, boolean overrideTiming, String consultationType, boolean serviceThroughPortal)
            throws JSONException, java.io.UnsupportedEncodingException {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        JSONObject object = new JSONObject();
        object.put("id", chatId);
        object.put("overrideTiming", overrideTiming);
        object.put("consultationType", consultationType);
        object.put("deductAmountOnReferral", serviceThroughPortal);

        StringEntity entity = new StringEntity(object.toString());
        String url = ApiUrls.buildUrl(context, "/jws/referral/reRefer");
        ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray payload = jsonObject.getJSONArray("payload");
                            String id = jsonObject.getJSONArray("message").getString(0);
                            // The event is posted before the local outgoing record for chatId is
                            // replaced with the returned payload.
                            EventBus.getDefault().post(new Event(75288, id));
                            AppUtils.replaceOutgoingReferralFromJson(context, payload, chatId);
                        } else {
                            // Unlike newReferral, there is no fallback here. A payload without
                            // overrideTimingAllowed throws and posts the generic -1 instead of
                            // 15456.
                            EventBus.getDefault().post(new Event(15456, jsonObject.getJSONArray("message").getString(0), jsonObject.getJSONArray("payload").getJSONObject(0).getBoolean("overrideTimingAllowed")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // Unlike the search and referral calls, this failure is not passed to
                    // reportApiError.
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                }
            }
        });
    }

    /**
     * The loader is hidden here only when there is no connection. Otherwise hiding it is left to
     * whoever handles the posted event.
     */
    public void addVideoConstantDataItem(final Context context, String userId,
                                        final String patientId, final String description,
                                        String consultationType, String documentType, final CircularProgressView loader)
            throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
            return;
        }

        JSONObject jsonParams = new JSONObject();
        jsonParams.put("userId", userId);
        jsonParams.put("patientId", patientId);
        jsonParams.put("description", description);
        // consultationType is sent as both name and documentType, and the documentType argument is
        // sent as providerId.
        jsonParams.put("name", consultationType);
        jsonParams.put("documentType", consultationType);
        jsonParams.put("providerId", documentType);


        StringEntity entity = new StringEntity(jsonParams.toString());
        String api = ApiUrls.buildUrl(context, "/jws/document/addDocument");
        ApiClient.postJson(context, api, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");

                        if (success) {
                            // 52390 carries the whole raw response text, not a parsed field.
                            EventBus.getDefault().post(new Event(52390, response));
                        } else {
                            // On this endpoint message is read as a plain string.
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUtils.reportException(context, e);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                }
            }
        });
    }
    /**
     * Posts 52340 with the description of the first payload item. An empty payload throws and
     * posts the generic -1. The loader is hidden only when there is no connection.
     */
    public void getAllVideoConstantData(final Context context, String userId,
                                        final String patientId, final CircularProgressView loader)
            throws JSONException, java.io.UnsupportedEncodingException {

        if (InternetUtils.isInternetNotAvailable(context)) {
            if (loader != null) {
                loader.setVisibility(View.GONE);
            }
            return;
        }

        JSONObject jsonParams = new JSONObject();
        jsonParams.put("userId", userId);
        jsonParams.put("patientId", patientId);

        StringEntity entity = new StringEntity(jsonParams.toString());
        String api = ApiUrls.buildUrl(context, "/jws/document/getConsentForm");
        ApiClient.postJson(context, api, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");

                        if (success) {
                            JSONArray payloadArray = jsonObject.getJSONArray("payload");
                            JSONObject finalObj = payloadArray.getJSONObject(0);

                            String description = finalObj.getString("description");
                            EventBus.getDefault().post(new Event(52340, description));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportError(e, context, null);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                }
            }
        });
    }

    /**
     * Reassigns a referral. newAssigneeUserId is sent as newAssigneeUserIdn. fromReferral must not
     * be null, because it is compared when the response arrives. Checked exceptions are rethrown
     * unchecked.
     */
    public void reAssignReferral(final Context context, String referralId, String newAssigneeUserId,
                                 final String action, String userId, final String fromReferral){
        try {
            if (InternetUtils.isInternetNotAvailable(context)) return;
            JSONObject object = new JSONObject();
            object.put("referralId", referralId);
            object.put("newAssigneeUserIdn", newAssigneeUserId);
            object.put("action", action);
            object.put("userId", userId);

            StringEntity entity = new StringEntity(object.toString());
            String url = ApiUrls.buildUrl(context, "/jws/referral/reassignReferralApp");
            ApiClient.postJson(context, url, entity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // Only "Outgoing", in any case, updates the local outgoing record
                                // and then posts 75251. Any other value posts 75252 with no local
                                // change.
                                if (fromReferral.equalsIgnoreCase("Outgoing")){
                                    JSONArray payload = jsonObject.getJSONArray("payload");
                                    AppUtils.replaceOutgoingReferralFromJson(context, payload, referralId);
                                    EventBus.getDefault().post(new Event(75251, referralId));
                                }else{
                                    EventBus.getDefault().post(new Event(75252, referralId));
                                }
                            } else {
                                EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                            }
                        } catch (JSONException e) {
                            AppUtils.reportError(e, context, null);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            });
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Uploads a profile picture. On success it saves the returned URL under "user_pic" and posts
     * 1001 with it.
     */
    public void uploadPic(final Context context, File file) {
        if (InternetUtils.isInternetNotAvailable(context)) return;
        RequestParams rp = new RequestParams();
        rp.put("userId", DoctorPrefs.getString(context, "USERID"));
        // An unreadable file is reported, and the request is still sent without a file part.
        try {
            rp.put("file", file);
        } catch (FileNotFoundException e) {
            AppUtils.reportException(context, e);
        }
        ApiClient.getWithParams(context, ApiUrls.buildUrl(context, "jws/filecontroller/uploadFile"), rp, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            JSONArray payloadArray = jsonObject.getJSONArray("payload");
                            // The first payload element must be a JSON string holding the uploaded
                            // file's URL.
                            String url = (String) payloadArray.get(0);
                            DoctorPrefs.saveString(context, "user_pic", url);
                            EventBus.getDefault().post(new Event(1001, url));
                        } else {
                            EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                        }
                    } catch (JSONException e) {
                        AppUtils.reportException(context, e);
                        e.printStackTrace();
                        EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    AppUtils.reportApiError(context, response);
                    EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                }
            }
        });
    }

    /**
     * Uploads a file and posts 1002 with the returned URL. Nothing is saved to preferences. The
     * loader is hidden here only when there is no connection.
     */
    public void uploadFile(final Context context, String filePath, final CircularProgressView pdLoading) throws java.io.FileNotFoundException {
        if (InternetUtils.isInternetNotAvailable(context)) {
            if (pdLoading != null) {
                pdLoading.setVisibility(View.GONE);
            }
            return;
        }
        RequestParams rp = new RequestParams();
        rp.put("userId", DoctorPrefs.getString(context, "USERID"));
        rp.put("file", new File(filePath));
        ApiClient.getWithParams(context, ApiUrls.buildUrl(context, "jws/filecontroller/uploadFile"), rp,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean success = jsonObject.getBoolean("success");
                                if (success) {
                                    JSONArray payloadArray = jsonObject.getJSONArray("payload");
                                    String url = (String) payloadArray.get(0);
                                    EventBus.getDefault().post(new Event(1002, url));
                                } else {
                                    EventBus.getDefault().post(new Event(-1, jsonObject.getString("message")));
                                }
                            } catch (JSONException e) {
                                AppUtils.reportException(context, e);
                                e.printStackTrace();
                                EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            AppUtils.reportApiError(context, response);
                            EventBus.getDefault().post(new Event(-1, "Something went wrong. Please try again. If problem persists please contact us info@provider.example"));
                        }
                    }
                });
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
