package com.dalvetec.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.DaldaNia.Model.BaseDBModel;
import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.VMPrescriptions;
import com.DaldaNia.dao.PrescriptionDAO;
import com.calsafen.jiyyo.utility.PrescriptionHelper;
import com.google.gson.JsonObject;
import com.dalvetec.service.PrescriptionService;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Uploads offline prescriptions, first attaching each one's items and provider profile from the
 * DAO so the payload carries them.
 */
public class BulkInsertPrescriptionTask extends AsyncTask<List<ModelPrescription>, Void, Boolean> {

    private PrescriptionDAO prescriptionDAO;
    private Context context;

    public BulkInsertPrescriptionTask(PrescriptionDAO prescriptionDAO, Context context) {
        this.prescriptionDAO = prescriptionDAO;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(List<ModelPrescription>... lists) {
        // Do insert
        Boolean isSync;
        // Only the first list is read.
        List<ModelPrescription> modelPrescriptions = lists[0];
        for (ModelPrescription modelPrescription: modelPrescriptions) {
            // Only IOException is handled. It stops the batch with false and leaves later
            // prescriptions for another run.
            try {
                Log.d("Prescription", "Id : " + modelPrescription.getId() + "type  : " + modelPrescription.getType() + ",  mode : " + modelPrescription.getApplicationMode() + " , createdOffline : " + modelPrescription.isCreatedOffline() + ", editedOffline : " + modelPrescription.isEditedOffline());

                // The items and the provider profile must be attached before the upload, because
                // the request is built from this object.
                modelPrescription.setPrescriptionItems(prescriptionDAO
                        .getOfflinePrescriptionItems(modelPrescription.getId()));
                modelPrescription.setProviderProfile(prescriptionDAO
                        .getProviderProfile(modelPrescription.getProviderId()));
                // Runs on the freshly loaded profile, before the prescription is sent.
                PrescriptionHelper.copyPersonalDetail(modelPrescription.getProviderProfile());

                JsonObject response = PrescriptionService.getInstance()
                        .syncAddPrescriptionToServer(modelPrescription, context);
                Log.d("Prescription", "Response : " + response);
                if (response.get("success").getAsBoolean()) {
                    markParamsAsSynced(modelPrescription);
                    new VMPrescriptions(context).clearOfflineFlags(modelPrescription.getId(),
                            true, false);
                } else {
                    String message = "Prescription not synced";
                    markParamsAsNotSynced(message, modelPrescription);
                }
                // Saved on both branches, so a failed prescription keeps its not-synced mark.
                prescriptionDAO.insertOrUpdate(new ModelPrescription[]{modelPrescription});
            } catch (IOException e) {
                e.printStackTrace();
                isSync = false;
                return isSync;
            }
        }
        return true;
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
