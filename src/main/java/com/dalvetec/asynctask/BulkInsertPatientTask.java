package com.dalvetec.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.DaldaNia.Model.BaseDBModel;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.VMPatient;
import com.DaldaNia.dao.PatientDAO;
import com.google.gson.JsonObject;
import com.dalvetec.service.PatientService;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Uploads offline OPD patients one at a time and saves each one back with its sync result.
 */
public class BulkInsertPatientTask extends AsyncTask<List<PatientInfo>, Void, Boolean> {
    private PatientDAO patientDAO;
    private Context context;

    public BulkInsertPatientTask(PatientDAO patientDAO, Context context) {
        this.patientDAO = patientDAO;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(List<PatientInfo>... lists) {
        // Do insert
        JsonObject response;
        Boolean isSync = true;
        // Only the first list is read.
        List<PatientInfo> patientInfos = lists[0];
        for (PatientInfo patientInfo: patientInfos) {
            // Only IOException is caught here. It stops the batch and returns false, and other
            // exceptions are not caught in this method.
            try {
                response = PatientService.getInstance().syncAddNewOPDPatientToServer(patientInfo, context);
                if(response.get("success").getAsBoolean()) {
                    markParamsAsSynced(patientInfo);

                    new VMPatient(context, null)
                            .clearOfflineFlags(patientInfo.getId(),
                                    true, false);
                } else {
                    // The not-synced note comes from the response instead of from a fixed string.
                    markParamsAsNotSynced(response.get("message").getAsString(), patientInfo);
                }

                // Saved on both branches, so a rejected patient keeps its not-synced mark.
                patientDAO.insertOrUpdate(new PatientInfo[]{patientInfo});
            } catch (IOException e) {
                e.printStackTrace();
                isSync = false;
                return isSync;
            }
        }

        return isSync;
    }


    private void markParamsAsSynced(BaseDBModel ...params) {
        for(BaseDBModel obj : params) {
            obj.markAsSynced(new Date());
            obj.setCreatedOffline(false);
            obj.setEditedOffline(false);
        }
    }

    private void markParamsAsNotSynced(String message , BaseDBModel ...params) {
        for(BaseDBModel obj : params) {
            obj.markAsNotSynced(new Date(), message);
        }
    }
}
