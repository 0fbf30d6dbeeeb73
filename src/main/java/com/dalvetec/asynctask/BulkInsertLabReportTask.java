package com.dalvetec.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.DaldaNia.Model.BaseDBModel;
import com.DaldaNia.VMLab;
import com.DaldaNia.dao.LabReportDAO;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.google.gson.JsonObject;
import com.dalvetec.service.LabService;

import java.util.Date;
import java.util.List;

/**
 * Uploads each lab report, then stores it locally with the outcome recorded on it.
 */
public class BulkInsertLabReportTask extends AsyncTask<List<LabReport>, Void, Boolean> {

    private LabReportDAO dao;
    private Context context;


    public BulkInsertLabReportTask(LabReportDAO dao, Context context) {
        this.dao = dao;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(List<LabReport>... lists) {
        // Do insert
        Boolean isSync;
        // Only the first list argument is read.
        List<LabReport> labReports = lists[0];
        for (LabReport labReport: labReports) {
            // Any exception ends the batch with false, and reports later in the list wait for
            // another run.
            try {
                JsonObject response = LabService.getInstance().syncAddLabReportToServer(labReport, context);
                if(response.get("success").getAsBoolean()) {
                    markParamsAsSynced(labReport);
                    new VMLab(context).clearOfflineFlagsLabReport(labReport.getId(),
                            true, false);
                } else {
                    String message = "Not synced! Something went wrong!";
                    markParamsAsNotSynced(message, labReport);
                }

                // Stored on both branches so the not-synced mark persists. This uses insert, where
                // the bill task uses insertOrUpdate.
                dao.insert(labReport);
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
