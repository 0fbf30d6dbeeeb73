package com.DaldaNia;

import android.content.Context;
import android.os.AsyncTask;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.JiyyoExceptionLog;
import com.DaldaNia.dao.JiyyoExceptionLogDAO;
import com.dalvetec.asynctask.BulkInsertJiyyoExceptionLog;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class RepoJiyyoExceptionLog extends RepoBase {
    private static final String TAG = "JiyyoExceptionLog";
    private JiyyoExceptionLogDAO jiyyoExceptionLogDAO;

    public RepoJiyyoExceptionLog(Context context) {
        super(context);
        this.jiyyoExceptionLogDAO = this.dbJiyyoRoom.jiyyoExceptionLogDAO();
    }

    public void insertJiyyoExceptionLog(JiyyoExceptionLog log, boolean originOffline, boolean sourceWifiDirect) {
        // Exception entries always use this fixed event code; other events go through insertLog.
        insertLog(log, 541543, originOffline, sourceWifiDirect);
    }

    public void insertLog(JiyyoExceptionLog log, int event, boolean originOffline, boolean sourceWifiDirect) {
        log.setEvent(event);
        log.setOriginOffline(originOffline);
        log.setSourceWifiDirect(sourceWifiDirect);
        // Every entry written here is marked as created offline, whatever originOffline says.
        log.setCreatedOffline(true);
        // Created and updated both start as today's date.
        log.setCreated(DateUtilsJiyyo.getTodaysDate());
        log.setUpdated(DateUtilsJiyyo.getTodaysDate());
        // The row is written off the calling thread, so this method returns before the insert
        // finishes.
        new InsertAsyncTask(getContext(), this.jiyyoExceptionLogDAO).execute(new JiyyoExceptionLog[] {log});
    }

    public void syncOfflineRecords() throws ExecutionException {
      try {
         List<JiyyoExceptionLog> list = this.jiyyoExceptionLogDAO.getAllOfflineRecordsForSync();
         // The bulk upload runs asynchronously, so its failures are not caught by this try block.
         new BulkInsertJiyyoExceptionLog(this.getContext(), this.jiyyoExceptionLogDAO).execute(new List[]{list});
      } catch (Exception e) {
         // Any failure, including unchecked ones, is rethrown as the checked ExecutionException.
         throw new ExecutionException(e);
      }
    }

    private static class InsertAsyncTask extends AsyncTask<JiyyoExceptionLog, Void, JiyyoExceptionLog> {
        private Context context;
        private JiyyoExceptionLogDAO jiyyoExceptionLogDAO;

        private InsertAsyncTask(Context context, JiyyoExceptionLogDAO jiyyoExceptionLogDAO) {
            this.context = context;
            this.jiyyoExceptionLogDAO = jiyyoExceptionLogDAO;
        }

        @Override
        protected JiyyoExceptionLog doInBackground(JiyyoExceptionLog... logs) {
            // Only the first element is inserted; insertLog always passes exactly one.
            this.jiyyoExceptionLogDAO.insert(logs[0]);
            return logs[0];
        }

        @Override
        protected void onPostExecute(JiyyoExceptionLog log) {
            if (log.isOriginOffline())
                log.isSourceWifiDirect();
        }
    }
}
