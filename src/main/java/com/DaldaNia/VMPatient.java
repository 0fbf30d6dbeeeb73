package com.DaldaNia;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.DaldaNia.Model.Attachments;
import com.DaldaNia.Model.ClearFlagModel;
import com.DaldaNia.Model.Comments;
import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.TagJiyyo;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.DateHelper;
import com.calsafen.jiyyo.utility.CodeGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ViewModel that parses patient, comment and attachment JSON and passes the results to
 * RepoPatients.
 */
public class VMPatient  extends ViewModel {

    private RepoPatients repo;
    private Context context;
    private Map<String, byte[]> imagePathAndBitmapVal;
    private List<PatientInfo> patients;

    public VMPatient(Context context, String patientId) {
        repo = new RepoPatients(context,patientId);
        this.context=context;

    }


    /**
     * When the bitmap is ready, it is written as a JPEG named after the patient id under the
     * app's private files directory. The folder is created if missing. The resulting path is then
     * saved on the patient.
     */
    private void saveRemoteImageToLocal(Context context, final String imageUrl, final PatientInfo patientInfo  ) {

             Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            //save to a file
                            String mPath = context.getFilesDir() + "/jiyyoCompressed/images";
                            File dir = new File(mPath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            String fileName = patientInfo.getId() + ".jpg";

                            File file1 = new File(mPath + fileName);
                            if (file1.exists()) return;

                            File file = new File(dir, fileName);

                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // Quality 30 out of 100 gives up image detail for smaller files.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
                                out.flush();
                                out.close();
                            } catch (Exception e) {
                                Log.e("VMPatient", "saveRemoteImageToLocal", e);
                                file.delete();
                                return;
                            }

                            patientInfo.setLocalProfileImageUrl(file.toString());
                            repo.updateDaldaNiaImage(patientInfo,false,false,0);

                        }
                    });
    }

    public void clearOfflineFlags(String id, boolean originOffline, boolean sourceWifiDirect) {
        ClearFlagModel clearFlagModel =new ClearFlagModel();
        clearFlagModel.setId(id);
        clearFlagModel.setOriginOffline(originOffline);
        clearFlagModel.setSourceWifiDirect(sourceWifiDirect);
        repo.clearOfflineFlags(clearFlagModel);
    }


    public void incrementRevisitFlag(String prescriptionId, String patentId, boolean originOffline, boolean sourceWifiDirect) {
        Log.d("VMPatient", "incrementRevisitFlag");
        repo.incrementRevisitFlag(prescriptionId, patentId,originOffline,sourceWifiDirect);
    }

    public void delete(PatientInfo patients) {
        repo.deletePatient(patients);


    }


    public void setLastPrescriptionDate(String patientId, Date created) {
        repo.setLastPrescriptionDate(patientId,created);
    }


    public void setNewUpdateFlag(String patientId, String newUpdateFlag) {
        repo.setNewUpdateFlag(patientId,newUpdateFlag);
    }

    /**
     * updated is always overwritten with the current date before the repository call.
     */
    public void updatePatientOffline(final PatientInfo patientDetails, boolean originOffline, boolean sourceWifiDirect) {
        final Date todaysDate = DateHelper.getCurrentDate();
        patientDetails.setUpdated(todaysDate);
        repo.updatePatient(patientDetails, originOffline,sourceWifiDirect);
    }
    public void updatePatientImage(final PatientInfo patientDetails, boolean originOffline, boolean sourceWifiDirect) {

        repo.updatePatientImage(patientDetails, originOffline,sourceWifiDirect, 60052);
    }


    public void getPatients(String searchText, int page, int pageSize, String sortBy, boolean isLocal) {
        repo.getPatients(searchText,page,pageSize,sortBy, isLocal);
    }

    public void getPatientInfoById(String patientId) {
        repo.getPatientDetails(patientId);
    }


    /**
     * Shortcut that always passes sourceWifiDirect as false.
     */
    public PatientInfo insert(JSONObject jsonObject, String entityId, int networkResultCode,boolean localOrigin) throws JSONException {
        return insert(jsonObject,entityId,networkResultCode,localOrigin,false);
    }

    public void getPatientCount(String searchText, String sortBy, boolean isLocal) {
        repo.getPatientCount(searchText,sortBy,isLocal);
    }

    /**
     * networkResultCode picks what the JSON holds: 2 is one patient added offline, 3 is one
     * attachment and 1 is a server page of patients. Any other code does nothing.
     */
    public PatientInfo insert(JSONObject jsonObject, String localUUUID, int networkResultCode, boolean originOffline, boolean sourceWifiDirect) throws JSONException {

        switch (networkResultCode){
            case 2: // single patient added offline
                PatientInfo patientInfo = AppUtils.createGson().fromJson(jsonObject.toString(), PatientInfo.class);
                Log.d("AddPatient", "DoctorIdn : " + patientInfo.getDoctorIdn() + " addedbyIdn : " + patientInfo.getAddedByIdn() + " assignedToIdn : " + patientInfo.getAssignedToIdn());
                if (StringUtils.isEmpty(patientInfo.getId()))
                        patientInfo.setId(localUUUID);
                final Date patientCreationDate = DateUtilsJiyyo.getTodaysDate();
                patientInfo.setCreated(patientCreationDate);
                patientInfo.setUpdated(patientCreationDate);
                patientInfo.setLocalProfileImageUrl(patientInfo.getProfileImageUrl());;
                try {
                    patientInfo.setBitMapImageData(patientInfo.getBitMapImageData());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Created and updated share one timestamp, so creationDate and updationDate hold
                // the same string, formatted as day, short month, year and 12-hour time.
                String creationDate = DateUtilsJiyyo.convertUnixTimestampIST(patientInfo.getCreated().getTime(), "dd-MMM-yyyy hh:mm a");
                patientInfo.setCreationDate(creationDate);
                patientInfo.setUpdationDate(creationDate);

                if (StringUtils.isEmpty(patientInfo.getUid())){
                    String genActId = CodeGenerator.generateCode();
                    patientInfo.setUid(genActId);
                }

                if (StringUtils.isEmpty(patientInfo.getRecordStatus())){
                    patientInfo.setRecordStatus("Active");
                }
                patientInfo.setCreatedOffline(true);
                // The patient is stored before the tags and comments are read. If those arrays
                // then fail to parse, the JSONException leaves this method but the patient stays
                // stored.
                this.repo.insertPatient(patientInfo, originOffline,sourceWifiDirect);
                if (jsonObject.has("tags"))

                    for (int i = 0; i <= jsonObject.getJSONArray("tags").length() - 1; i++) {

                        TagJiyyo tagsid = AppUtils.createGson().fromJson(jsonObject.getJSONArray("tags").get(i).toString(), TagJiyyo.class);

                    }
                if (jsonObject.has("comments"))

                    for (int i = 0; i <= jsonObject.getJSONArray("comments").length() - 1; i++) {


                        Comments comments = new Gson().fromJson(jsonObject.getJSONArray("comments").get(i).toString(), Comments.class);
                        jsonObject.getJSONArray("comments").get(i).toString();
                        // Comments are linked to localUUUID rather than to any id read from the
                        // JSON. Each comment gets the current time as created and updated.
                        comments.setPatientID(localUUUID );
                        comments.setCreated(DateHelper.getCurrentDate());
                        comments.setUpdated(DateHelper.getCurrentDate());


                        this.repo.insertComments(comments);

                    }
                break;
            case 3: // file attachment added offline
                Attachments attachmentObj = AppUtils.createGson().fromJson(jsonObject.toString(), Attachments.class);
                attachmentObj.setPatientID(attachmentObj.getPatientID());
                // A null file path throws here. Document tags are always reset to empty.
                if (!attachmentObj.getFilePath().isEmpty())
                    attachmentObj.setFilePath(attachmentObj.getFilePath());
                attachmentObj.setName(attachmentObj.getName());
                attachmentObj.setDocumentTags("");
                attachmentObj.setCreated(DateHelper.getCurrentDate());
                attachmentObj.setUpdated(DateHelper.getCurrentDate());
                this.repo.insertAttachments(attachmentObj);
                break;
            case 1: // full patient list from the server payload
                try{
                        // Each patient in the first payload array is stored with both offline
                        // flags cleared. Any failure stops the loop and is only logged, so
                        // patients stored before it stay stored.
                        for (int i = 0; i <= jsonObject.getJSONArray("payload").getJSONArray(0).length() - 1; i++) {

                        JSONArray patients = jsonObject.getJSONArray("payload").getJSONArray(0);
                        PatientInfo patientInfoVal = AppUtils.createGson().fromJson(patients.get(i).toString(), PatientInfo.class);
                            patientInfoVal.setId(patientInfoVal.getId());
                            if (StringUtils.isEmpty(patientInfoVal.getRecordStatus())){
                                patientInfoVal.setRecordStatus("Active");
                            }
                            patientInfoVal.setCreatedOffline(false);
                            patientInfoVal.setEditedOffline(false);
                        this.repo.insertPatient(patientInfoVal, originOffline);

                    }
                }catch (Exception e){

                    try{
                        e.printStackTrace();
                    }catch(Exception es){
                        es.printStackTrace();
                    }


                }
                break;
        }

        return null;
    }

}
