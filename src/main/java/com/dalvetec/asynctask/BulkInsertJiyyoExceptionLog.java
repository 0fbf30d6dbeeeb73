package com.dalvetec.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.DaldaNia.Model.BaseDBModel;
import com.DaldaNia.Model.JiyyoExceptionLog;
import com.DaldaNia.dao.JiyyoExceptionLogDAO;
import com.google.gson.JsonObject;
import com.dalvetec.service.JiyyoExceptionLogService;

import java.util.Date;
import java.util.List;

/**
 * Sends each queued log to the server. Logs that were sent are deleted locally, and rejected ones
 * are stored again, marked not synced.
 */
public class BulkInsertJiyyoExceptionLog extends AsyncTask<List<JiyyoExceptionLog>, Void, Boolean> {

    private Context context;
    private JiyyoExceptionLogDAO jiyyoExceptionLogDAO;

    public BulkInsertJiyyoExceptionLog(Context context, JiyyoExceptionLogDAO jiyyoExceptionLogDAO) {
        this.context = context;
        this.jiyyoExceptionLogDAO = jiyyoExceptionLogDAO;
    }

    @Override
    protected Boolean doInBackground(List<JiyyoExceptionLog>... lists) {
        Boolean isSync;
        // Only the first list is read, and any further lists passed to execute are ignored.
        List<JiyyoExceptionLog> jiyyoExceptionLogs = lists[0];
        for (JiyyoExceptionLog jiyyoExceptionLog: jiyyoExceptionLogs) {
            // Any exception stops the loop and returns false, so logs after the failing one are
            // not tried in this run.
            try {
                JsonObject response = JiyyoExceptionLogService.getInstance().sync(jiyyoExceptionLog, context);
                if (response.get("success").getAsBoolean()) {
                    jiyyoExceptionLogDAO.deleteById(jiyyoExceptionLog.getId());
                } else {
                    String message = "Not synced! Something went wrong!";

                    markParamsAsNotSynced(message, jiyyoExceptionLog);
                    jiyyoExceptionLogDAO.insert(jiyyoExceptionLog);
                }
            } catch (Exception e) {
                e.printStackTrace();
                isSync = false;
                return isSync;
            }
        }

        isSync = true;
        return isSync;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
    }

    private void markParamsAsNotSynced(String message , BaseDBModel ...params) {
        for(BaseDBModel obj : params) {
            obj.markAsNotSynced(new Date(), message);
        }
    }
}
