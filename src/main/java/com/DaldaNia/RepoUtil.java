package com.DaldaNia;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.DaldaNia.dao.LabBillDAO;
import com.DaldaNia.dao.LabReportDAO;
import com.DaldaNia.dao.PatientDAO;
import com.DaldaNia.dao.PrescriptionDAO;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.pharmacyoffline.GeneratedBillsDAO;

import org.greenrobot.eventbus.EventBus;

public class RepoUtil {
    private Context context;
    private static final String TAG="RepoUtil";
    private LabBillDAO labBillDAO;
    private LabReportDAO labReportDAO;
    private GeneratedBillsDAO pharamcyDAO;
    private PatientDAO patientDAO;
    private PrescriptionDAO prescriptionDAO;

    /**
     * All five DAOs come from the DBJiyyoRoom instance for this context and are handed to each
     * counting task.
     */
    public RepoUtil(Context context) {
        this.context = context;
        DBJiyyoRoom db = DBJiyyoRoom.getInstance(context);
        labBillDAO = db.labBillsDAO();
        labReportDAO = db.labReportDao();
        patientDAO = db.patientDao();
        pharamcyDAO = db.generatedBillsDAO();
        prescriptionDAO = db.prescriptionDAO();

    }

    /**
     * patientId is used only for the patient count; providerId is used for the prescription, lab
     * bill, lab report and pharmacy counts. The event code is sent back unchanged in the posted
     * Event.
     */
    public void countPendingRecordsForSync(String patientId, String providerId,int event) {
        new CountPendingRecordsForSync(context, labBillDAO, labReportDAO, pharamcyDAO, patientDAO, prescriptionDAO,event).execute(patientId, providerId);
    }

    /**
     * Static so the task keeps no reference to the enclosing RepoUtil; it gets every DAO it needs
     * through its constructor.
     */
    private static class CountPendingRecordsForSync extends AsyncTask<String, Void, Integer> {
        private Context context;
        private LabBillDAO labBillDAO;
        private LabReportDAO labReportDAO;
        private GeneratedBillsDAO pharamcyDAO;
        private PatientDAO patientDAO;
        private PrescriptionDAO prescriptionDAO;
        private int event;

        private CountPendingRecordsForSync(Context context, LabBillDAO labBillDAO,
                                           LabReportDAO labReportDAO, GeneratedBillsDAO pharamcyDAO,
                                           PatientDAO patientDAO, PrescriptionDAO prescriptionDAO,int event) {
            this.context = context;
            this.labBillDAO = labBillDAO;
            this.labReportDAO = labReportDAO;
            this.pharamcyDAO = pharamcyDAO;
            this.patientDAO = patientDAO;
            this.prescriptionDAO = prescriptionDAO;
            this.event=event;
        }

        /**
         * values[0] must be patientId and values[1] providerId, matching the order given to
         * execute. The result is the sum of five counts, e.g. 2 patient + 0 + 1 + 0 + 3 = 6.
         */
        @Override
        protected Integer doInBackground(String... values) {

            return patientDAO.getCountPendingRecordsForSync(values[0]) +
                    prescriptionDAO.getCountPendingRecordsForSync(values[1]) +
                    labBillDAO.getCountPendingRecordsForSync(values[1]) +
                    labReportDAO.getCountPendingRecordsForSync(values[1]) +
                    pharamcyDAO.getCountPendingRecordsForSync(values[1]);
        }

        /**
         * Runs on the main thread once the counts finish and posts the total with the caller's
         * event code on the default EventBus.
         */
        @Override
        protected void onPostExecute(Integer count) {
            Log.d(TAG, "onPostExecute: "+count);
            EventBus.getDefault().post(new Event(event,count));
        }
    }


}
