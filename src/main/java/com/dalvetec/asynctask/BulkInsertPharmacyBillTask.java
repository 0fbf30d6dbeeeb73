package com.dalvetec.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.DaldaNia.Model.BaseDBModel;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacyoffline.GeneratedBillsDAO;
import com.calsafen.jiyyo.pharmacyoffline.VMPharmacy;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.google.gson.JsonObject;
import com.dalvetec.service.PharmacyService;

import java.io.IOException;
import java.util.Date;

import org.json.JSONException;

/**
 * Syncs a single pharmacy bill, taken from the first argument only. Any other bills passed to
 * execute are ignored.
 */
public class BulkInsertPharmacyBillTask extends AsyncTask<BillViewModelOffline, Void, Boolean> {

    private GeneratedBillsDAO generatedBillsDAO;
    private Context context;

    public BulkInsertPharmacyBillTask(GeneratedBillsDAO generatedBillsDAO, Context context) {
        this.generatedBillsDAO = generatedBillsDAO;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(BillViewModelOffline... billViewModelOfflines) {
        // Do insert
        BillViewModelOffline billViewModelOffline = billViewModelOfflines[0];
        Log.d("Pharmacy", "pharmacy : " + billViewModelOffline);
        // On IOException the bill is neither marked nor saved. A JSONException is also passed to
        // AppUtils.reportError.
        try {
            JsonObject response = PharmacyService.getInstance().syncAddPharmacyBillToServer(billViewModelOffline, context);
            if (response.get("success").getAsBoolean()) {
                markParamsAsSynced(billViewModelOffline);
                new VMPharmacy(context, null).clearOfflineFlags(billViewModelOffline.getId(), true, false);

            } else {
                markParamsAsNotSynced("Not Synced, something went wrong!", billViewModelOffline);
            }
            // Stored on both branches so the sync outcome is persisted.
            generatedBillsDAO.insertOrUpdate(new BillViewModelOffline[]{billViewModelOffline});

        } catch (IOException e) {
            e.printStackTrace();

        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.reportError(e, context, null);
        }

        return true;
    }


    private void markParamsAsSynced(BaseDBModel... params) {
        for (BaseDBModel obj : params) {
            obj.markAsSynced(new Date());
            obj.setCreatedOffline(false);
            obj.setEditedOffline(false);
        }
    }

    private void markParamsAsNotSynced(String message, BaseDBModel... params) {
        for (BaseDBModel obj : params) {
            obj.markAsNotSynced(new Date(), message);
        }
    }
}
