package com.dalvetec.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.DaldaNia.Model.BaseDBModel;
import com.DaldaNia.VMLab;
import com.DaldaNia.dao.LabBillDAO;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.google.gson.JsonObject;
import com.dalvetec.service.LabService;

import java.util.Date;
import java.util.List;

/**
 * Uploads each lab bill and then writes it back locally with its sync state, whether or not the
 * upload succeeded.
 */
public class BulkInsertLabBillTask extends AsyncTask<List<Bill>, Void, Boolean> {

    private LabBillDAO labBillDAO;
    private Context context;


    public BulkInsertLabBillTask(LabBillDAO labBillDAO, Context context) {
        this.labBillDAO = labBillDAO;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(List<Bill>... lists) {
        // Do insert
        Boolean isSync;
        // Only the first list argument is read.
        List<Bill> bills = lists[0];
        for (Bill bill: bills) {
            // Any exception ends the whole batch with false. Bills written earlier in the loop
            // stay written.
            try {
                JsonObject response = LabService.getInstance().syncAddLabBillToServer(bill, context);
                if(response.get("success").getAsBoolean()) {
                    markParamsAsSynced(bill);
                    // Offline flags are cleared both on this object and through VMLab for the
                    // stored row.
                    new VMLab(context).clearOfflineFlagsLabBill(bill.getId(),
                            true, false);
                } else {
                    String message = "Not synced! Something went wrong!";
                    markParamsAsNotSynced(message, bill);
                }

                // Runs on both branches, so a rejected bill keeps its not-synced mark and message.
                labBillDAO.insertOrUpdate(new Bill[]{bill});
            } catch (Exception e) {
                e.printStackTrace();
                isSync = false;
                return isSync;
            }
        }

        isSync = true;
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
