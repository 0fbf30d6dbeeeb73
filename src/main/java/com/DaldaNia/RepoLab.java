package com.DaldaNia;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.DaldaNia.Model.ClearFlagModel;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.dao.LabBillDAO;
import com.DaldaNia.dao.LabReportDAO;
import com.DaldaNia.dao.PatientDAO;
import com.DaldaNia.dao.PrescriptionDAO;
import com.calsafen.jiyyo.lab.model.bill.AddedByDetails;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.model.bill.BillItem;
import com.calsafen.jiyyo.lab.model.bill.PatientDetails;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.lab.report.TestItem;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.bellador.WifiDirectMessageManager;
import com.google.gson.Gson;
import com.dalvetec.asynctask.BulkInsertLabBillTask;
import com.dalvetec.asynctask.BulkInsertLabReportTask;
import org.greenrobot.eventbus.EventBus;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Lab bills and reports are stored in Room here, and each write or read runs in its own AsyncTask.
 * Results go out on the EventBus, and local writes are relayed through WifiDirectMessageManager.
 */
public class RepoLab {
    private static final String TAG = "LabBill";

    private LabBillDAO labBillDAO;
    private PrescriptionDAO prescriptionDAO;
    private LabReportDAO labReportDAO;
    private Context context;
    private PatientDAO patientDAO;

    /**
     * All four DAOs come from the same DBJiyyoRoom.getInstance(context) call. The context is kept
     * and passed to every task that reports errors or relays messages.
     */
    public RepoLab(Context context) {
        DBJiyyoRoom db = DBJiyyoRoom.getInstance(context);
        labBillDAO = db.labBillsDAO();
        labReportDAO = db.labReportDao();
        prescriptionDAO = db.prescriptionDAO();
        this.context = context;
        patientDAO = db.patientDao();
    }

    /**
     * Test items are stored as one JSON string. With Gson an empty list becomes "[]" and a null
     * list becomes "null".
     */
    public static String fromArrayList(List<TestItem> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * The bill's offline flags are cleared by id. The id alone is relayed unless the model says it
     * came over Wi-Fi Direct.
     */
    public void clearOfflineFlagsLabBill(ClearFlagModel clearFlagModel) {
        new ClearOfflineFlagsLabBillAsyncTask(context,labBillDAO).execute(clearFlagModel);
    }

    public void clearOfflineFlagsLabReport(ClearFlagModel clearFlagModel) {
        new CearOfflineFlagsLabReportAsyncTask(context,labReportDAO).execute(clearFlagModel);
    }

    /**
     * limit and offset go to the DAO unchanged. The result arrives as event 51547.
     */
    public void getAllBills(int limit, int offset) {
        new GetAllBillsAsyncTask(context,labBillDAO, patientDAO, limit, offset).execute();
    }

    /**
     * getPendingOnly chooses the pending query or the full query. Both are paged the same way and
     * post event 71367.
     */
    public void getAllReports(boolean getPendingOnly, int limit, int offset) {
        new GetAllReportsAsyncTask(labReportDAO, patientDAO, getPendingOnly, limit, offset).execute();
    }

    /**
     * The bill is posted as event 51541. It is posted even when it is null.
     */
    public void getBillDetails(String billId) {
        new GetBillAsyncTask(labBillDAO,patientDAO ,billId).execute();
    }

    /**
     * Bill counts and report counts both post event 4565, so a subscriber receives both under the
     * same code.
     */
    public void getLabBillsCount() {
        new GetLabBillsCountAsyncTask(labBillDAO).execute();
    }

    public void getLabReportCount(boolean pendingOnly) {
        new GetLabReportsCountAsyncTask(labReportDAO,pendingOnly).execute();
    }

    /**
     * The id is passed through as a bill item id, which is the key getReportPayload looks up.
     */
    public void getReportDetails(String reportId) {
        new GetReportAsyncTask(labReportDAO, patientDAO, reportId).execute();
    }

    /**
     * These flags decide what onPostExecute does. Only a bill with originOffline true and
     * sourceWifiDirect false posts its event, updates the prescription link and is relayed over
     * Wi-Fi Direct. The fromOnline argument is stored as originOffline.
     */
    public void insertLabBill(Bill bill,boolean fromOnline, int event, boolean sourceWifiDirect) {
        bill.setEvent(event);
        bill.setOriginOffline(fromOnline);
        bill.setSourceWifiDirect(sourceWifiDirect);
        new InsertLabBillAsyncTask(labBillDAO, prescriptionDAO, context).execute(bill);
    }

    /**
     * This uses the fixed event code 541572, the same code the three-flag
     * updateDeleteLabBillByPrescription uses.
     */
    public void insertLabBillInLocal(Bill bill,boolean fromOnline, boolean resolveSourceWifiDirect) {
        insertLabBill(bill,fromOnline,541572,resolveSourceWifiDirect);
    }

    /**
     * This uses the fixed event code 541573.
     */
    public void insertLabReport(LabReport labReport, boolean offline, boolean resolveSourceWifiDirect) {
        insertUpdateLabReports(labReport,offline,541573,resolveSourceWifiDirect);
    }
    /**
     * The offline argument becomes originOffline and so decides whether the saved report is
     * announced and relayed.
     */
    public void insertUpdateLabReports(LabReport labReport, boolean offline, int event, boolean resolveSourceWifiDirect) {
        labReport.setOriginOffline(offline);
        labReport.setEvent(event);
        labReport.setSourceWifiDirect(resolveSourceWifiDirect);
        new InsertAllReportsAsyncTask(labReportDAO,context).execute(labReport);
    }

    /**
     * A throwaway report carries only the bill item id and the two flags. Every report with that
     * bill item id is marked deleted.
     */
    public void markReportAsDeletedByBillId(String billItemId, boolean fromOnline, boolean sourceWifiDirect) {
        LabReport labReport = new LabReport();
        labReport.setBillItemId(billItemId);
        labReport.setSourceWifiDirect(sourceWifiDirect);
        labReport.setOriginOffline(fromOnline);
        new markReportAsDeletedByBillId(labReportDAO,context).execute(labReport);
    }

    /**
     * The offline bills are read on the calling thread, and only the bulk insert runs as a task.
     * Any failure in either step is rethrown wrapped in ExecutionException.
     */
    public void syncOfflineLabBills() throws ExecutionException {
        try {
            List<Bill> offlineBills = labBillDAO.getOfflineLabBillList();
            new BulkInsertLabBillTask(labBillDAO, context).execute(offlineBills);
        } catch (Exception e) {
            throw new ExecutionException(e);
        }
    }

    /**
     * This works the same way as syncOfflineLabBills, but for reports.
     */
    public void syncOfflineLabReports() throws ExecutionException {
        try {
            List<LabReport> offlineReports = labReportDAO.getOfflineLabReportList();
            new BulkInsertLabReportTask(labReportDAO, context).execute(offlineReports);
        } catch (Exception e) {
            throw new ExecutionException(e);
        }
    }

    /**
     * Only the id reaches the DAO. The flags affect only whether the change is posted and relayed.
     */
    public void updateBillStatus(String billId, boolean fromOnline, boolean sourceWifiDirect) {
        Bill bill = new Bill();
        bill.setId(billId);
        bill.setSourceWifiDirect(sourceWifiDirect);
        bill.setOriginOffline(fromOnline);
        new updateBillStatus(labBillDAO,context).execute(bill);
    }

    /**
     * The overload below takes the event before the two flags, so the order of the arguments
     * differs between the two.
     */
    public void updateDeleteLabBillByPrescription(Bill bill ,boolean fromOnline, boolean sourceWifiDirect) {
         updateDeleteLabBillByPrescription(bill, 541572,fromOnline,sourceWifiDirect);
    }

    /**
     * newStatus is written as given for the report with this id.
     */
    public void updateReportStatusToReadyOrPending(String newStatus, String id, boolean fromOnline, boolean sourceWifiDirect) {
        LabReport report = new LabReport();
        report.setId(id);
        report.setStatus(newStatus);
        report.setSourceWifiDirect(sourceWifiDirect);
        report.setOriginOffline(fromOnline);
        new updateReportStatusToReadyOrPending(labReportDAO,context).execute(report);

    }

    /**
     * The update is keyed by billId and labTestId, not by report id.
     */
    public void updateStatusAndItems(String newStatus, String billId, List<TestItem> testItems, String labTestId, boolean fromOnline, boolean sourceWifiDirect) {
        LabReport report = new LabReport();
        report.setLabTestId(labTestId);
        report.setStatus(newStatus);
        report.setBillId(billId);
        report.setTestItems(testItems);
        report.setSourceWifiDirect(sourceWifiDirect);
        report.setOriginOffline(fromOnline);
        new updateLabReport(labReportDAO,context).execute(report);
    }

    /**
     * If a bill already exists for the prescription, it is merged. Otherwise the bill is inserted
     * and linked to the prescription.
     */
    public  void updateDeleteLabBillByPrescription(Bill labBill, int event, boolean creeatedFromJoiningServer, boolean sourceWifiDirect){
        labBill.setEvent(event);
        labBill.setSourceWifiDirect(sourceWifiDirect);
        labBill.setOriginOffline(creeatedFromJoiningServer);
        new updateDeleteLabBillByPrescription(labBillDAO,labReportDAO,prescriptionDAO,context).execute(labBill);
    }

    /**
     * Loads one page of bills and attaches the added-by and patient details to each bill.
     */
    private static class GetAllBillsAsyncTask extends AsyncTask<String, Void,List< Bill>> {
        private LabBillDAO dao;
        private PatientDAO patientDAO;
        private int limit;
        private int offset;
        private Context context;

        private GetAllBillsAsyncTask(Context context,LabBillDAO dao,PatientDAO patientDAO, int limit, int offset) {
            this.dao = dao;
            this.patientDAO = patientDAO;
            this.context = context;
            this.limit = limit;
            this.offset = offset;
        }

        @Override
        protected List<Bill> doInBackground(String... params) {
            List<Bill> billList = dao.getAllBillsPayload(limit, offset);

            for (Bill item: billList) {
                // Each bill has its own try, so a bill whose patient lookup fails stays in the
                // list without patient details. The error is reported through AppUtils.
                try {
                    // Gson returns null for a null JSON string, so a bill without added-by data
                    // gets null details rather than an exception.
                    item.setAddedByDetails(new Gson().fromJson(item.getAddedByDetailsString(), AddedByDetails.class));
                    PatientInfo patientInfo = patientDAO.getAllPatientDetails(item.getPatientId());

                    PatientDetails patientDetails = new PatientDetails();
                    if (item != null) {
                        patientDetails.setId(patientInfo.getId());
                        patientDetails.setUid(patientInfo.getUid());
                        patientDetails.setPatientName(patientInfo.getPatientName());
                        patientDetails.setPatientAge(patientInfo.getPatientAge());
                        patientDetails.setPatientAgeString(patientInfo.getPatientAgeString());
                        patientDetails.setPatientSex(patientInfo.getPatientSex());
                        patientDetails.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
                        patientDetails.setVisits(AppUtils.parseIntOrDefault(patientInfo.getVisits(), 0));
                        patientDetails.setDoctorIdn(patientInfo.getDoctorIdn());
                        patientDetails.setDoctorOrDepartment(patientInfo.getDoctorOrDepartment());
                        patientDetails.setProfileImageUrl(patientInfo.getProfileImageUrl());
                        patientDetails.setAddedByIdn(patientInfo.getAddedByIdn());

                        item.setPatientDetails(patientDetails);
                    }
                }catch (Exception e){
                    AppUtils.reportError(e,context,null);
                }
            }

            return billList;
        }

        @Override
        protected void onPostExecute(List< Bill> items) {
            Log.d(TAG, "onPostExecute: " + items.size());
            EventBus.getDefault().post(new Event(51547,items,0));
        }
    }

    /**
     * This works like GetAllBillsAsyncTask, but failures are only printed.
     */
    private static class GetAllReportsAsyncTask extends AsyncTask<String, Void,List<LabReport>> {
        private LabReportDAO dao;
        private PatientDAO patientDAO;
        private int limit;
        private int offset;
        boolean pendingOnly = false;

        private GetAllReportsAsyncTask(LabReportDAO dao, PatientDAO patientDAO, boolean pendingOnly, int limit, int offset) {
            this.dao = dao;
            this.patientDAO = patientDAO;
            this.limit = limit;
            this.offset = offset;
            this.pendingOnly = pendingOnly;
        }

        @Override
        protected List<LabReport> doInBackground(String... params) {
            List<LabReport> reportList = new ArrayList<>();

            // The list set here replaces the empty list created above. Both branches use the same
            // paging.
            if (pendingOnly) {
                reportList = dao.getAllPendingReportsPayload(limit, offset);
            } else {
                reportList = dao.getAllReportsPayload(limit, offset);
            }

            for (LabReport item: reportList) {
                try {
                    item.setAddedByDetails(new Gson().fromJson(item.getAddedByDetailsString(), AddedByDetails.class));
                    PatientInfo patientInfo = patientDAO.getAllPatientDetails(item.getPatientId());

                    PatientDetails patientDetails = new PatientDetails();
                    patientDetails.setId(patientInfo.getId());
                    patientDetails.setUid(patientInfo.getUid());
                    patientDetails.setPatientName(patientInfo.getPatientName());
                    patientDetails.setPatientAge(patientInfo.getPatientAge());
                    patientDetails.setPatientAgeString(patientInfo.getPatientAgeString());
                    patientDetails.setPatientSex(patientInfo.getPatientSex());
                    patientDetails.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
                    patientDetails.setVisits(AppUtils.parseIntOrDefault(patientInfo.getVisits(), 0));
                    patientDetails.setDoctorIdn(patientInfo.getDoctorIdn());
                    patientDetails.setDoctorOrDepartment(patientInfo.getDoctorOrDepartment());
                    patientDetails.setProfileImageUrl(patientInfo.getProfileImageUrl());
                    patientDetails.setAddedByIdn(patientInfo.getAddedByIdn());

                    item.setPatientDetails(patientDetails);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            return reportList;
        }

        @Override
        protected void onPostExecute(List<LabReport> items) {
            Log.d(TAG, "onPostExecute: " + items.size());
            EventBus.getDefault().post(new Event(items, 71367));
        }
    }

    /**
     * This loads every pending report with no limit or offset, and posts the same event 71367 as
     * the paged task.
     */
    private static class GetAllPendingReportsAsyncTask extends AsyncTask<String, Void,List<LabReport>> {
        private LabReportDAO dao;
        private PatientDAO patientDAO;

        private GetAllPendingReportsAsyncTask(LabReportDAO dao, PatientDAO patientDAO) {
            this.dao = dao;
            this.patientDAO = patientDAO;
        }

        @Override
        protected List<LabReport> doInBackground(String... params) {
            List<LabReport> reportList = dao.getAllPendingReportsPayload();

            for (LabReport item: reportList) {
                try {
                    item.setAddedByDetails(new Gson().fromJson(item.getAddedByDetailsString(), AddedByDetails.class));
                    PatientInfo patientInfo = patientDAO.getAllPatientDetails(item.getPatientId());

                    PatientDetails patientDetails = new PatientDetails();
                    patientDetails.setId(patientInfo.getId());
                    patientDetails.setUid(patientInfo.getUid());
                    patientDetails.setPatientName(patientInfo.getPatientName());
                    patientDetails.setPatientAge(patientInfo.getPatientAge());
                    patientDetails.setPatientAgeString(patientInfo.getPatientAgeString());
                    patientDetails.setPatientSex(patientInfo.getPatientSex());
                    patientDetails.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
                    patientDetails.setVisits(AppUtils.parseIntOrDefault(patientInfo.getVisits(), 0));
                    patientDetails.setDoctorIdn(patientInfo.getDoctorIdn());
                    patientDetails.setDoctorOrDepartment(patientInfo.getDoctorOrDepartment());
                    patientDetails.setProfileImageUrl(patientInfo.getProfileImageUrl());
                    patientDetails.setAddedByIdn(patientInfo.getAddedByIdn());

                    item.setPatientDetails(patientDetails);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            return reportList;
        }

        @Override
        protected void onPostExecute(List<LabReport> items) {
            Log.d(TAG, "onPostExecute: " + items.size());
            EventBus.getDefault().post(new Event(items, 71367));
        }
    }

    /**
     * Stores the bill. If the bill originated offline, it is also linked to its prescription.
     */
    private static class InsertLabBillAsyncTask extends AsyncTask<Bill, Void, Bill> {
        private LabBillDAO dao;
        private PrescriptionDAO prescriptionDAO;
        private Context context;

        private InsertLabBillAsyncTask(LabBillDAO dao, PrescriptionDAO prescriptionDAO,Context context) {
            this.dao = dao;
            this.prescriptionDAO = prescriptionDAO;
            this.context = context;
        }

        @Override
        protected Bill doInBackground(Bill... bill) {
            // When this check on the id holds, the task throws before anything is written, and the
            // exception escapes doInBackground.
            if(StringUtils.isEmpty(bill[0].getId())){
                throw new RuntimeException("Bill can not be saved, id is null");
            }
            dao.insert(bill[0]);
            // The prescription link is written only for bills flagged originOffline. Unlike the
            // merge task, a bill without this flag is stored unlinked.
            if(bill[0].isOriginOffline() && bill[0].getPrescriptionId() != null && bill[0].getId() != null){
                prescriptionDAO.setLabBillId(bill[0].getPrescriptionId(), bill[0].getId());
            }
            return bill[0];
        }

        @Override
        protected void onPostExecute(Bill bill) {
            Log.d(TAG, "onPostExecute: " +bill);
            // Wi-Fi Direct bills stop here, so they are stored but never posted or relayed again.
            if(bill.isOriginOffline() && !bill.isSourceWifiDirect()){
                EventBus.getDefault().post(new Event(bill.getEvent(),bill.toString()));
                VMPrescriptions vmPrescriptions = new VMPrescriptions(context);
                // After the DAO update, the prescription link is also passed through
                // VMPrescriptions.
                vmPrescriptions.setLabBillId(bill.getPrescriptionId(),bill.getId(),true,false);
                WifiDirectMessageManager.sendMessage(1, "LAB_BILL_ADD",bill.toString(),context);
            }
        }
    }

    /**
     * Inserts a report and then reloads it, so the caller gets the stored version.
     */
    private static class InsertAllReportsAsyncTask extends AsyncTask<LabReport, Void, LabReport> {
        private LabReportDAO dao;
        private Context context;

        private InsertAllReportsAsyncTask(LabReportDAO dao, Context context) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected LabReport doInBackground(LabReport... labReports) {
            dao.insert(labReports[0]);
            // The reload is by bill item id, and onPostExecute reads its flags and event from this
            // reloaded row rather than from the object passed in.
            return dao.getReportPayload(labReports[0].getBillItemId());
        }

        @Override
        protected void onPostExecute(LabReport labReport) {
            Log.d(TAG, "onPostExecute: " + labReport);
            if(labReport.isOriginOffline() && !labReport.isSourceWifiDirect()){
                EventBus.getDefault().post(new Event(labReport.getEvent(),"Saved", labReport.toString()));
                WifiDirectMessageManager.sendMessage(1, "LAB_REPORT_ADD" , labReport.toString(),context);
            }
        }
    }

    /**
     * Counts all lab bills. The count is posted as a string.
     */
    private static class GetLabBillsCountAsyncTask extends AsyncTask<String, Void, Integer> {
        private LabBillDAO dao;

        private GetLabBillsCountAsyncTask(LabBillDAO dao) {
            this.dao = dao;
        }

        @Override
        protected Integer doInBackground(String... params) {
            return dao.getAllLabBillsCount();
        }

        @Override
        protected void onPostExecute(Integer count) {
            Log.d("", "onPostExecute: " + count);
            EventBus.getDefault().post(new Event(4565, String.valueOf(count)));
        }
    }

    /**
     * pendingOnly chooses between the pending count and the full count. Both post event 4565.
     */
    private static class GetLabReportsCountAsyncTask extends AsyncTask<String, Void, Integer> {
        private LabReportDAO labReportDAO;
        private boolean pendingOnly;
        private GetLabReportsCountAsyncTask(LabReportDAO dao,boolean pendingOnly) {
            this.labReportDAO = dao;
            this.pendingOnly = pendingOnly;
        }

        @Override
        protected Integer doInBackground(String... params) {
            if(pendingOnly)
                return labReportDAO.getAllPendingLabReportsCount();
            else
                return labReportDAO.getAllLabReportsCount();
        }

        @Override
        protected void onPostExecute(Integer count) {
            Log.d("", "onPostExecute: " +count);
            EventBus.getDefault().post(new Event(4565, String.valueOf(count)));
        }
    }

    private static class GetBillAsyncTask extends AsyncTask<String, Void, Bill> {
        private LabBillDAO dao;
        private PatientDAO patientDAO;
        private String billId;

        private GetBillAsyncTask(LabBillDAO dao,PatientDAO patientDAO, String billId) {
            this.dao = dao;
            this.patientDAO = patientDAO;
            this.billId = billId;
        }

        @Override
        protected Bill doInBackground(String... params) {
            // Room returns null when no row matches. The first call in the try then fails, the
            // error is printed, and a null bill is posted.
            Bill labBill = dao.getBillPayload(billId);

            try {
                labBill.setAddedByDetails(new Gson().fromJson(labBill.getAddedByDetailsString(), AddedByDetails.class));
                PatientInfo patientInfo = patientDAO.getAllPatientDetails(labBill.getPatientId());

                PatientDetails patientDetails = new PatientDetails();
                patientDetails.setId(patientInfo.getId());
                patientDetails.setUid(patientInfo.getUid());
                patientDetails.setPatientName(patientInfo.getPatientName());
                patientDetails.setPatientAge(patientInfo.getPatientAge());
                patientDetails.setPatientAgeString(patientInfo.getPatientAgeString());
                patientDetails.setPatientSex(patientInfo.getPatientSex());
                patientDetails.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
                patientDetails.setVisits(AppUtils.parseIntOrDefault(patientInfo.getVisits(), 0));
                patientDetails.setDoctorIdn(patientInfo.getDoctorIdn());
                patientDetails.setDoctorOrDepartment(patientInfo.getDoctorOrDepartment());
                patientDetails.setProfileImageUrl(patientInfo.getProfileImageUrl());
                patientDetails.setAddedByIdn(patientInfo.getAddedByIdn());

                labBill.setPatientDetails(patientDetails);

            }catch (Exception e){
                e.printStackTrace();
            }

            return labBill;
        }

        @Override
        protected void onPostExecute(Bill bill) {
            EventBus.getDefault().post(new Event(51541,bill,0));
        }
    }

    /**
     * Looks up one report by bill item id and attaches the added-by and patient details.
     */
    private static class GetReportAsyncTask extends AsyncTask<String, Void, LabReport> {

        private LabReportDAO dao;
        private PatientDAO patientDAO;
        private String billItemId;

        private GetReportAsyncTask(LabReportDAO dao, PatientDAO patientDAO, String billItemId) {
            this.dao = dao;
            this.patientDAO = patientDAO;
            this.billItemId = billItemId;
        }

        @Override
        protected LabReport doInBackground(String... params) {
            LabReport labReport = dao.getReportPayload(billItemId);

            try {
                labReport.setAddedByDetails(new Gson().fromJson(labReport.getAddedByDetailsString(), AddedByDetails.class));
                PatientInfo patientInfo = patientDAO.getAllPatientDetails(labReport.getPatientId());

                PatientDetails patientDetails = new PatientDetails();
                patientDetails.setId(patientInfo.getId());
                patientDetails.setUid(patientInfo.getUid());
                patientDetails.setPatientName(patientInfo.getPatientName());
                patientDetails.setPatientAge(patientInfo.getPatientAge());
                patientDetails.setPatientAgeString(patientInfo.getPatientAgeString());
                patientDetails.setPatientSex(patientInfo.getPatientSex());
                patientDetails.setPatientPhoneNumber(patientInfo.getPatientPhoneNumber());
                patientDetails.setVisits(AppUtils.parseIntOrDefault(patientInfo.getVisits(), 0));
                patientDetails.setDoctorIdn(patientInfo.getDoctorIdn());
                patientDetails.setDoctorOrDepartment(patientInfo.getDoctorOrDepartment());
                patientDetails.setProfileImageUrl(patientInfo.getProfileImageUrl());
                patientDetails.setAddedByIdn(patientInfo.getAddedByIdn());

                labReport.setPatientDetails(patientDetails);

            }catch (Exception e){
                e.printStackTrace();
            }

            return labReport;
        }

        @Override
        protected void onPostExecute(LabReport labReport) {
            // Reports use event 51541, the same code as a single bill, but through the constructor
            // without the trailing 0.
            EventBus.getDefault().post(new Event(51541,labReport));
        }
    }

    /**
     * Changes a bill's status by id. It posts 1458 and relays only for a bill that originated
     * offline and did not come over Wi-Fi Direct.
     */
    private static class updateBillStatus extends AsyncTask<Bill, Void, Bill> {
        private LabBillDAO dao;
        private Context context;

        private updateBillStatus(LabBillDAO dao, Context context) {
            this.dao = dao;
            this.context = context;
        }


        @Override
        protected Bill doInBackground(Bill... labBills) {
                dao.changeBillStatus(labBills[0].getId());
            return labBills[0];
        }

        @Override
        protected void onPostExecute(Bill items) {
            if(items.isOriginOffline() && !items.isSourceWifiDirect()){
            EventBus.getDefault().post(new Event(1458, ""));
                WifiDirectMessageManager.sendMessage(1, "LAB_BILL_UPDATE_STATUS", items.toString(),context);
            }
        }
    }

    /**
     * Writes the given status for the report id. It posts 8712 and relays under the same flag
     * rule.
     */
    private static class updateReportStatusToReadyOrPending extends AsyncTask<LabReport, Void, LabReport> {

        private LabReportDAO dao;
        private Context context;

        private updateReportStatusToReadyOrPending(LabReportDAO dao, Context context) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected LabReport doInBackground(LabReport... labReports) {
            dao.updateReportStatusToReadyOrPending(labReports[0].getStatus(), labReports[0].getId());
            return labReports[0];
        }

        @Override
        protected void onPostExecute(LabReport labReport) {
            if(labReport.isOriginOffline() && !labReport.isSourceWifiDirect()){
                EventBus.getDefault().post(new Event(8712, ""));
                WifiDirectMessageManager.sendMessage(1, "LAB_REPORT_UPDATE_STATUS", labReport.toString() ,context);
            }
        }
    }

    /**
     * Replaces the status and test items of the report matched by bill id and lab test id.
     */
    private static class updateLabReport extends AsyncTask<LabReport, String, LabReport> {

        private LabReportDAO dao;
        private Context context;

        private updateLabReport(LabReportDAO dao, Context context) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected LabReport doInBackground(LabReport... labReports) {
            // A new short id is generated on every call and passed with the update.
            dao.updateStatusAndItems(labReports[0].getStatus(),
                    labReports[0].getBillId(),
                    RepoLab.fromArrayList(labReports[0].getTestItems()),
                    labReports[0].getLabTestId(),
                    AppUtils.generateShortId());
            return labReports[0];
        }

        @Override
        protected void onPostExecute(LabReport labReport) {
            if(labReport.isOriginOffline()&& !labReport.isSourceWifiDirect()){
                EventBus.getDefault().post(new Event(1329,""));
                WifiDirectMessageManager.sendMessage(1, "LAB_REPORT_UPDATE_ITEMS", labReport.toString(),context);
            }
        }
    }

    /**
     * Either merges the new bill into the bill already linked to its prescription or inserts it as
     * new. Either way, the stored bill is returned.
     */
    private static class updateDeleteLabBillByPrescription extends AsyncTask<Bill, Void, Bill> {

        private LabBillDAO billDAO;
        private LabReportDAO labReportDAO;
        private PrescriptionDAO prescriptionDAO;
        private Context context;

        private updateDeleteLabBillByPrescription(LabBillDAO labBillDAO, LabReportDAO labReportDAO, PrescriptionDAO prescriptionDAO, Context context) {
            this.billDAO = labBillDAO;
            this.context = context;
            this.labReportDAO = labReportDAO;
            this.prescriptionDAO = prescriptionDAO;
        }

        @Override
        protected Bill doInBackground(Bill... labBills) {
            Bill newBill = labBills[0];
            // A bill already linked to this prescription is merged with the new items instead of inserting a second one
            Bill oldBill = billDAO.getBillPayloadByPrescriptionId(labBills[0].getPrescriptionId());
            if(oldBill != null) {
                Log.d(TAG, "updating existing Bill : " + oldBill);
                // The merged bill is marked as edited offline and takes the update value from the
                // new bill.
                oldBill.setEditedOffline(true);
                oldBill.setUpdated(newBill.getUpdated());

                List<BillItem> newBillItems = newBill.getBillItems();

                // The removed items are worked out against the old bill before the merge, because
                // afterwards the old items are no longer there to compare.
                List<String> removedBillItemIds = VMLab.getRemoveBillItemsForDeletedPrescriptionItems(context,oldBill,newBillItems);

                // These reports are marked deleted before the id check below, so a throw there
                // leaves the marks in place.
                for (String id: removedBillItemIds) {
                    labReportDAO.markReportAsDeletedByBillId(id);
                }

                if (StringUtils.isEmpty(oldBill.getId())) {
                    throw new RuntimeException("Bill can not be saved, id is null");
                }

                // The merge result, not oldBill, is what is saved and returned.
                Bill updatedBill = VMLab.addUpdateNewBillItemsToExistingBill(context, oldBill, newBillItems);
                billDAO.update(updatedBill);
                updatedBill.setEvent(newBill.getEvent());
                updatedBill.setOriginOffline(newBill.isOriginOffline());
                updatedBill.setSourceWifiDirect(newBill.isSourceWifiDirect());

                return updatedBill;
            }else {
                Log.d(TAG, "Adding a new bill Item");
                // The new bill is checked the same way as in InsertLabBillAsyncTask, before
                // anything is inserted.
                if(StringUtils.isEmpty(labBills[0].getId())){
                    throw new RuntimeException("Bill can not be saved, id is null");
                }
                billDAO.insert(labBills[0]);
                // Here the prescription link is written whatever the originOffline flag is. The
                // merge branch writes no link, because the bill was found through that link.
                if(labBills[0].getPrescriptionId() != null && labBills[0].getId() != null){
                    prescriptionDAO.setLabBillId(labBills[0].getPrescriptionId(), labBills[0].getId());
                }
                return labBills[0];
            }

        }

        @Override
        protected void onPostExecute(Bill bill) {
            Log.d(TAG, "billItem : test : " + bill.getBillItems() + ", createdOffline : " + bill.isCreatedOffline());

            // The bill's event is posted and the local reports are created only for a bill that
            // originated offline and did not come over Wi-Fi Direct.
            if (bill.isOriginOffline() && !bill.isSourceWifiDirect()) {
                EventBus.getDefault().post(new Event(bill.getEvent(), bill.toString()));
                List<BillItem> billItems = bill.getBillItems();

                if (billItems != null && !billItems.isEmpty()) {
                    // A local report is requested for every item of the returned bill, including
                    // items that were already on the old bill. An empty or null item list creates
                    // none.
                    for (BillItem billItem : billItems) {
                        Log.d(TAG, "billItem : test : " + billItem + ", createdOffline " + billItem.isCreatedOffline());

                            VMLab vmLab = new VMLab(context);

                            vmLab.insertReportInLocal(
                                    context,
                                    bill.getUserId(), bill.getPatientId(),billItem.getTestReportId(),
                                    billItem.getItemId(),billItem.getItemName(),
                                    bill.getId(),bill.getUid(), billItem.getId(),
                                    true,false);
                    }
                }

                // The bill is relayed after the report inserts have been requested.
                WifiDirectMessageManager.sendMessage(1, "LAB_BILL_UPDATE", bill.toString(), context);
            }
        }
    }

    /**
     * Marks the reports for one bill item as deleted. Nothing is posted on the EventBus; the
     * change is only relayed.
     */
    private static class markReportAsDeletedByBillId extends AsyncTask<LabReport, Void, LabReport> {

        private LabReportDAO dao;
        private Context context;

        private markReportAsDeletedByBillId(LabReportDAO dao, Context context) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected LabReport doInBackground(LabReport... labReports) {
            dao.markReportAsDeletedByBillId(labReports[0].getBillItemId());
            return labReports[0];
        }

        @Override
        protected void onPostExecute(LabReport labReport) {
            if(labReport.isOriginOffline()&& !labReport.isSourceWifiDirect()){
                WifiDirectMessageManager.sendMessage(1, "LAB_REPORT_DELETE", labReport.toString(),context);
            }
        }
    }

    /**
     * Clears the offline flags of the report with this id.
     */
    private static class CearOfflineFlagsLabReportAsyncTask extends AsyncTask<ClearFlagModel, Void, ClearFlagModel> {

        private LabReportDAO dao;
        private Context context;

        private CearOfflineFlagsLabReportAsyncTask(Context context, LabReportDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected ClearFlagModel doInBackground(ClearFlagModel... labReports) {
            dao.clearOfflineFlags(labReports[0].getId());
            return labReports[0];
        }

        @Override
        protected void onPostExecute(ClearFlagModel labReport) {
            // Only the Wi-Fi Direct flag is checked here, not originOffline, and just the id is
            // sent.
            if(!labReport.isSourceWifiDirect()){
                WifiDirectMessageManager.sendMessage(1,"CLEAR_LAB_REPORT_TABLE_FLAG", labReport.getId(),context);
            }
        }
    }

    private static class ClearOfflineFlagsLabBillAsyncTask extends AsyncTask<ClearFlagModel, Void, ClearFlagModel> {

        private LabBillDAO dao;
        private Context context;

        private ClearOfflineFlagsLabBillAsyncTask(Context context, LabBillDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected ClearFlagModel doInBackground(ClearFlagModel... labReports) {
            dao.clearOfflineFlags(labReports[0].getId());
            return labReports[0];
        }

        @Override
        protected void onPostExecute(ClearFlagModel labReport) {
            if(!labReport.isSourceWifiDirect()){
                WifiDirectMessageManager.sendMessage(1,"CLEAR_LAB_BILL_TABLE_FLAG", labReport.getId(),context);
            }
        }
    }
}
