package com.DaldaNia;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.DaldaNia.Model.BaseWrapper;
import com.DaldaNia.Model.ClearFlagModel;
import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.ModelPrescriptionItems;
import com.DaldaNia.dao.PrescriptionDAO;
import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacy.MedicineBillItemModel;
import com.calsafen.jiyyo.pharmacyoffline.GeneratedBillsDAO;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.calsafen.jiyyo.utility.PrescriptionHelper;
import com.bellador.WifiDirectMessageManager;
import com.google.gson.reflect.TypeToken;
import com.dalvetec.asynctask.BulkInsertPrescriptionTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts one AsyncTask per operation, so every public method returns before the database work is
 * done. Results come back as EventBus events keyed by number. Changes started on this device are
 * also sent to peers through WifiDirectMessageManager.
 */
public class RepoPrescriptions {
    private static final String TAG = "ModelPrescription";
    private PrescriptionDAO dao;
    private GeneratedBillsDAO pharmacyDao;
    private Context context;

    public RepoPrescriptions(Context applicationContext) {
        DBJiyyoRoom db = DBJiyyoRoom.getInstance(applicationContext);
        this.dao = db.prescriptionDAO();
        this.pharmacyDao = db.generatedBillsDAO();
        context = applicationContext;
    }

    /**
     * Adjusts a stored prescription's pharmacy-bill flag and the patient's new-update flag after
     * an offline insert or update. Only rows of type "Prescription" are handled, and the type must
     * be non-null. It is called from doInBackground, so these DAO calls stay off the main thread.
     */
    private static void updatePatientAndPrescription(ModelPrescription modelPrescription, Context context, GeneratedBillsDAO pharmacyDao, PrescriptionDAO dao) {
        //Check if prescription has pending pharmacy bills.
        if (modelPrescription.getType().equalsIgnoreCase("Prescription")) {
            if (PrescriptionHelper.hasUnbilledMedicine(modelPrescription)) {
                // 52352: offline prescription update event
                if (modelPrescription.getEvent() == 52352) {
                    Log.d("DataSetup", "updatePatientAndPrescription setPharmacyBillGeneratedAsyncTask UPDATE_PRESCRIPTION_OFFLINE");
                    // Only an update (52352) resets the flag to false. On insert the stored value
                    // is kept as it came in, but the patient is still marked with "Prescription"
                    // below.
                    dao.setPharmacyBillGenerated(modelPrescription.getId(), false);
                }
                new VMPatient(context, null).setNewUpdateFlag(modelPrescription.getPatientId(), "Prescription");
            } else {
                Log.d("DataSetup", "updatePatientAndPrescription setPharmacyBillGeneratedAsyncTask UPDATE_PRESCRIPTION_OFFLINE");
                // This must run before the counts below. Otherwise this prescription would still
                // count as waiting for a bill when deciding whether the patient's flag can be
                // cleared.
                dao.setPharmacyBillGenerated(modelPrescription.getId(), true);
                if (modelPrescription.getEvent() == 52352) {
                    int countPrescriptions = dao.getCountPrescriptionPharmacyBillNotGenerated(modelPrescription.getPatientId());
                    int countPharmacyBills = pharmacyDao.getCountNotDispensedPharmacyBills(modelPrescription.getPatientId());
                    Log.d("Prescription", "updatePatientAndPrescription countPrescriptions : " + countPrescriptions + ", countPharmacyBills : " + countPharmacyBills);
                    // The patient flag is cleared only when nothing is pending on either side: no
                    // prescription without a pharmacy bill and no undispensed pharmacy bill. On
                    // insert the flag is never cleared here.
                    if (countPharmacyBills == 0 && countPrescriptions == 0) {
                        //Unset new update flag.
                        new VMPatient(context, null).setNewUpdateFlag(modelPrescription.getPatientId(), "");
                    }
                }
            }

        }
    }

    /**
     * Builds a copy meant to be saved as a new prescription. Id, type and event are not copied,
     * and both dates are set to today. Dispensing, lab billing and pharmacy billing state all
     * start cleared, and item ids are reset through PrescriptionHelper.
     */
    private static ModelPrescription duplicatePrescription(ModelPrescription modelPrescription) {
        if (modelPrescription == null) {
            throw new RuntimeException("Prescription not found!");
        }
        ModelPrescription d = new ModelPrescription();
        d.setAddedBy(modelPrescription.getAddedBy());
        d.setInstruction(modelPrescription.getInstruction());
        d.setPatientId(modelPrescription.getPatientId());
        d.setPrescriptionId(modelPrescription.getPrescriptionId());
        d.setPrescriptionItems(modelPrescription.getPrescriptionItems());
        List<ModelPrescriptionItems> items = d.getPrescriptionItems();
        PrescriptionHelper.resetItemIds(items);
        d.setPrescriptionItems(items);
        d.setProviderId(modelPrescription.getProviderId());
        d.setSenderId(modelPrescription.getSenderId());
        d.setVisibility(modelPrescription.getVisibility());
        d.setUpdated(DateUtilsJiyyo.getTodaysDate());
        d.setCreated(DateUtilsJiyyo.getTodaysDate());
        d.setDiagnosisStr(modelPrescription.getDiagnosisStr());
        d.setSysmptomsStr(modelPrescription.getSysmptomsStr());
        d.setMedicineDispened(false);
        d.setRecordType(modelPrescription.getRecordType());
        d.setTemplateIds(modelPrescription.getTemplateIds());
        d.setPharmacyBillGenerated(false);
        d.setPharmacyBillId(null);
        d.setLabBillId(null);
        d.setLabBillingDone(false);
        return d;
    }

    public void clearOfflineFlags(ClearFlagModel model) {
        new ClearOfflineFlagsAsyncTask(context, dao).execute(model);
    }

    public void deleteDeletedPrescriptionItems(String prescriptionId, List<ModelPrescriptionItems> includedItemIds) {
        DeletePrescriptionItemsWrapper wrapper = new DeletePrescriptionItemsWrapper();
        wrapper.setPrescriptionID(prescriptionId);
        wrapper.setOriginOffline(true);
        wrapper.setSourceWifiDirect(false);

        // With a null or empty list no task runs, so nothing is deleted and peers are not told.
        // Only the item ids are passed on, not the items themselves.
        if (includedItemIds != null && !includedItemIds.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (ModelPrescriptionItems mpi : includedItemIds) {
                ids.add(mpi.getId());
            }
            wrapper.setIncludedItemIds(ids);
            new DeleteDeletedModelPrescriptionItemsAsyncTask(context, dao).execute(wrapper);
        }
    }

    public void deletePrescription(String id, boolean originOffline, boolean isSourceWifi) {
        ModelPrescription modelPrescription = new ModelPrescription();
        modelPrescription.setId(id);
        // 52381: offline prescription delete event
        modelPrescription.setEvent(52381);
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        new DeletePrescriptionAsyncTask(context, dao, pharmacyDao).execute(modelPrescription);
    }

    public void getAllPrescriptionTemplates(String providerId) {
        new GetPrescriptionTemplatesAsyncTask(context, dao).execute(providerId);
    }

    /**
     * The task reads patientId as its first argument and providerId as its second, so both must be
     * passed.
     */
    public void getAllPrescriptions(String patientId, String providerId) {
        new GetPrescriptionsAsyncTask(dao).execute(patientId, providerId);
    }

    /**
     * The ids are passed to the task as a String array, and the merged result is posted under
     * 54191.
     */
    public void getCombinedPrescriptionTemplates(ArrayList<String> ids) {
        Log.d("CombinePrescription", "getCombinedPrescriptionTemplates : " + ids);
        new GetCombinedTemplatesAsyncTask(context, dao).execute(AppUtils.toStringArray(ids));
    }

    public void getPrescription(String pid) {
        new GetPrescriptionAsyncTask(context, dao).execute(pid);
    }

    /**
     * Posts a new unsaved copy of the prescription under 523711; nothing is written to the
     * database.
     */
    public void getRepeatPrescription(String pid) {
        new GetDuplicatePrescriptionAsyncTask(context, dao).execute(pid);
    }

    /**
     * The default insert event is 52351, one of the two codes that send PRESCRIPTION_ADD to peers.
     */
    public void insertPrescription(ModelPrescription modelPrescription, boolean originOffline, boolean isSourceWifi) {
        insertPrescription(modelPrescription, originOffline, 52351, isSourceWifi);
    }

    public void insertPrescriptionItem(ModelPrescriptionItems prescriptionItem) {
        new InsertPrescriptionItemAsyncTask(context, dao).execute(prescriptionItem);
    }

    public void insertProviderProfile(ProviderProfile profile) {
        new InsertProviderProfileAsyncTask(context, dao).execute(profile);
    }

    void setLabBillId(String id, String labBillId, boolean originOffline, boolean isSourceWifi) {
        Log.d("Prescription", "setLabBillId id : " + id + ", labBillId : " + labBillId);
        ModelPrescription modelPrescription = new ModelPrescription();
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        modelPrescription.setId(id);
        modelPrescription.setLabBillId(labBillId);
        // A null id starts no task, so nothing is stored and peers get no message.
        if (id != null) {
            new setLabBillIdAsyncTask(context, dao).execute(modelPrescription);
        }
    }

    void setLabBillingDone(String prescriptionId, boolean labBillingDone, boolean originOffline, boolean isSourceWifi) {
        Log.d("Prescription", "setLabBillingDone id : " + prescriptionId + ", labBillingDone : " + labBillingDone);
        ModelPrescription modelPrescription = new ModelPrescription();
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        modelPrescription.setId(prescriptionId);
        modelPrescription.setLabBillingDone(labBillingDone);
        new setLabBillingDoneAsyncTask(context, dao).execute(modelPrescription);
    }

    /**
     * The instruction field carries the approved report and the prescription id field carries the
     * item id. Peers receive them under those field names in toString.
     */
    void setLabResultValue(String approvedReport, String itemId, String billId, boolean originOffline, boolean isSourceWifi) {
        ModelPrescription modelPrescription = new ModelPrescription();
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setLabBillId(billId);
        modelPrescription.setInstruction(approvedReport);
        modelPrescription.setPrescriptionId(itemId);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        new setLabResultValue(context, dao).execute(modelPrescription);
    }

    void setMedicineDispened(String id, boolean medicineDispened, boolean originOffline, boolean isSourceWifi) {
        Log.d("Prescription", "setMedicineDispened id : " + id + ", medicineDispened : " + medicineDispened);
        ModelPrescription modelPrescription = new ModelPrescription();
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setId(id);
        modelPrescription.setMedicineDispened(medicineDispened);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        new setMedicineDispenedAsyncTask(context, dao).execute(modelPrescription);
    }

    void setPharmacyBillGenerated(String id, boolean pharmacyBillGenerated, String pharmacyBillId, boolean originOffline, boolean isSourceWifi, boolean isNewPharmacyBill) {
        Log.d("Prescription", "getCombinedPrescriptionTemplates id : " + id + ", pharmacyBillGenerated : " + pharmacyBillGenerated + ", pharmacyBillId : " + pharmacyBillId);
        ModelPrescription modelPrescription = new ModelPrescription();
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setId(id);
        modelPrescription.setPharmacyBillGenerated(pharmacyBillGenerated);
        modelPrescription.setPharmacyBillId(pharmacyBillId);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        new setPharmacyBillGeneratedAsyncTask(context, dao, pharmacyDao).execute(modelPrescription);
    }

    /**
     * The offline rows are read on the calling thread; only the bulk insert runs as a task. Any
     * failure while reading them or starting the task is rethrown as ExecutionException.
     */
    public void syncOfflinePrescriptions() throws ExecutionException {
        try {
            List<ModelPrescription> offlinePrescriptions = dao.getOfflinePrescriptions();
            new BulkInsertPrescriptionTask(dao, context).execute(offlinePrescriptions);
        } catch (Exception e) {
            throw new ExecutionException(e);
        }
    }

    public void unsetNewUpdateFlag(Context context, String patientId, boolean originOffline, boolean isSourceWifi) {
        ModelPrescription modelPrescription = new ModelPrescription();
        modelPrescription.setPatientId(patientId);
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        new UnSetNewUpdateFlag(context, dao, pharmacyDao, patientId).execute(modelPrescription);
    }

    public void updatePrescription(ModelPrescription modelPrescription, boolean originOffline, boolean isSourceWifi) {
        updatePrescription(modelPrescription, originOffline, 52352, isSourceWifi);
    }

    /**
     * Parses a wrapper in the JSON form produced by its toString. Marking it as coming from Wi-Fi
     * Direct stops the task from sending it back out to peers.
     */
    public void deleteDeletedPrescriptionItems(String message) {
        DeletePrescriptionItemsWrapper p = AppUtils.createGson().fromJson(message, DeletePrescriptionItemsWrapper.class);
        p.setOriginOffline(true);
        p.setSourceWifiDirect(true);
        new DeleteDeletedModelPrescriptionItemsAsyncTask(context, dao).execute(p);
    }

    /**
     * Sets the routing flags and event on the passed object itself. The task later reads them to
     * decide whether peers are notified.
     */
    public void updatePrescription(ModelPrescription modelPrescription, boolean originOffline, int event, boolean isSourceWifi) {
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        modelPrescription.setEvent(event);
        new updatePrescriptionAsyncTask(context, dao, pharmacyDao).execute(modelPrescription);
    }

    public void insertPrescription(ModelPrescription modelPrescription, boolean originOffline, int event, boolean isSourceWifi) {
        modelPrescription.setOriginOffline(originOffline);
        modelPrescription.setSourceWifiDirect(isSourceWifi);
        modelPrescription.setEvent(event);
        new InsertPrescriptionAsyncTask(context, dao, pharmacyDao).execute(modelPrescription);
    }

    /**
     * Inserts with the Wi-Fi Direct source flag set to false.
     */
    public void insertPrescription(ModelPrescription modelPrescription, boolean originOffline, int event) {
        insertPrescription(modelPrescription, originOffline, event, false);
    }

    /**
     * Same as the four-argument overload above, with the int and boolean arguments in the other
     * order.
     */
    public void insertPrescription(ModelPrescription modelPrescription, boolean originOffline, boolean isSourceWifi, int event) {
        insertPrescription(modelPrescription, originOffline, event, isSourceWifi);
    }

    private static class ClearOfflineFlagsAsyncTask extends AsyncTask<ClearFlagModel, Void, ClearFlagModel> {
        private PrescriptionDAO dao;
        private Context context;

        private ClearOfflineFlagsAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected ClearFlagModel doInBackground(ClearFlagModel... clearFlagModels) {
            dao.clearOfflineFlags(clearFlagModels[0].getId());
            return clearFlagModels[0];
        }

        @Override
        protected void onPostExecute(ClearFlagModel clearFlagModel) {
            // Only the Wi-Fi Direct source is checked here, not the offline origin. Any clear
            // started on this device is therefore sent to peers.
            if (!clearFlagModel.isSourceWifiDirect()) {
                WifiDirectMessageManager.sendMessage(1, "CLEAR_PRESCRIPTION_TABLE_FLAG", clearFlagModel.getId(), context);
            }
        }
    }

    public static class DeletedPrescriptionItemsAsyncTask extends AsyncTask<String, Void, Void> {
        private PrescriptionDAO dao;
        private Context context;

        private DeletedPrescriptionItemsAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected Void doInBackground(String... p) {
            dao.deletePrescriptionItems(p[0], p[1]);
            return null;
        }
    }

    class DeletePrescriptionItemsWrapper extends BaseWrapper {
        private String prescriptionID;
        private List<String> includedItemIds;

        public List<String> getIncludedItemIds() {
            return includedItemIds;
        }

        public String getPrescriptionID() {
            return prescriptionID;
        }

        public void setIncludedItemIds(List<String> includedItemIds) {
            this.includedItemIds = includedItemIds;
        }

        public void setPrescriptionID(String prescriptionID) {
            this.prescriptionID = prescriptionID;
        }

        /**
         * This JSON is what peers receive and what deleteDeletedPrescriptionItems(String) parses
         * back, so the field names must stay the same on both ends.
         */
        @Override
        public String toString() {
            return AppUtils.createGson().toJson(this);
        }
    }

    public static class UnSetNewUpdateFlag extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private Context context;
        private PrescriptionDAO prescriptionDAO;
        private GeneratedBillsDAO pharmacyDao;
        private String id;

        private UnSetNewUpdateFlag(Context context, PrescriptionDAO prescriptionDAO, GeneratedBillsDAO pharmacyDao, String id) {
            this.context = context;
            this.pharmacyDao = pharmacyDao;
            this.prescriptionDAO = prescriptionDAO;
            this.id = id;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescriptions) {
            // The id given to the constructor is used as the patient id in both counts. The
            // patient's flag is cleared only when both counts are zero.
            int countPrescriptions = prescriptionDAO.getCountPrescriptionPharmacyBillNotGenerated(id);
            int countPharmacyBills = pharmacyDao.getCountNotDispensedPharmacyBills(id);
            if (countPrescriptions == 0 && countPharmacyBills == 0) {
                new VMPatient(context, null).setNewUpdateFlag(id, "");
            }
            return modelPrescriptions[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            super.onPostExecute(modelPrescription);
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                WifiDirectMessageManager.sendMessage(1, "PATIENT_UNSET_NEW_UPDATE", modelPrescription.getPatientId(), context);
            }
        }
    }

    private static class GetCombinedTemplatesAsyncTask extends AsyncTask<String, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private Context context;

        private GetCombinedTemplatesAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected ModelPrescription doInBackground(String... ids) {
            Log.d(TAG, "ids 1 : " + ids[0]);
            Log.d(TAG, "ids 2 : " + ids[0]);
            Log.d(TAG, "ids 3 : " + ids.toString());
            List<ModelPrescription> prescriptions = dao.getPrescriptions(ids);
            for (ModelPrescription ps : prescriptions) {
                Log.d(TAG, "GetCombinedTemplatesAsyncTask doInBackground: " + ps.getId());
                List<ModelPrescriptionItems> items = dao.getPrescriptionItems(ps.getId());
                Log.d(TAG, "GetCombinedTemplatesAsyncTask doInBackground Items : " + prescriptions);
                ps.setPrescriptionItems(items);
            }
            return compbinePrescriptions(prescriptions);
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            Log.d("CombinePrescription", "onPostExecute: " + modelPrescription);
            EventBus.getDefault().post(new Event(54191, modelPrescription));
        }

        /**
         * Merges template rows into one unsaved prescription. Rows with a null id are skipped, and
         * the provider id ends up as that of the last row with an id. Instruction, symptoms and
         * diagnosis are each appended with ", " between entries. A value equal to the text "null",
         * in any letter case, is left out.
         */
        private ModelPrescription compbinePrescriptions(List<ModelPrescription> modelPrescriptions) {
            ModelPrescription p = new ModelPrescription();
            for (ModelPrescription ps : modelPrescriptions) {
                if (ps.getId() != null) {
                    p.setProviderId(ps.getProviderId());
                    p.setEncryptedData(true);
                    if (!(StringUtils.isEmpty(ps.getInstruction()) || "null".equalsIgnoreCase(ps.getInstruction()))) {
                        if (!StringUtils.isEmpty(p.getInstruction())) {
                            p.setInstruction(p.getInstruction() + ", ");
                        }
                        p.setInstruction(p.getInstruction() + ps.getInstruction());
                    }

                    if (!(StringUtils.isEmpty(ps.getSysmptomsStr()) || "null".equalsIgnoreCase(ps.getSysmptomsStr()))) {
                        if (!StringUtils.isEmpty(p.getSysmptomsStr())) {
                            p.setSysmptomsStr(p.getSysmptomsStr() + ", ");
                        }
                        p.setSysmptomsStr(p.getSysmptomsStr() + ps.getSysmptomsStr());
                    }

                    if (!(StringUtils.isEmpty(ps.getDiagnosisStr()) || "null".equalsIgnoreCase(ps.getDiagnosisStr()))) {
                        if (!StringUtils.isEmpty(p.getDiagnosisStr())) {
                            p.setDiagnosisStr(p.getDiagnosisStr() + ", ");
                        }

                        p.setDiagnosisStr(p.getDiagnosisStr() + ps.getDiagnosisStr());
                    }
                    // Items of every row are appended to one list, and the whole list is
                    // renumbered after each append. Earlier items therefore get a new uid and id
                    // again, and no item keeps the id it had in its template. The item objects
                    // loaded for the source rows are the ones that change.
                    List<ModelPrescriptionItems> mpis = p.getPrescriptionItems();
                    if (mpis == null) {
                        mpis = new ArrayList<>();
                    }
                    if (ps.getPrescriptionItems() != null && !ps.getPrescriptionItems().isEmpty()) {
                        mpis.addAll(ps.getPrescriptionItems());
                        for (ModelPrescriptionItems mpi : mpis) {
                            mpi.setUid(AppUtils.generateShortId());
                            mpi.setId(AppUtils.generateShortId());
                        }
                        p.setPrescriptionItems(mpis);
                    }

                }
                Log.d("CombinePrescription", "ps : " + ps.getId());
            }
            return p;
        }

    }

    private static class GetDuplicatePrescriptionAsyncTask extends AsyncTask<String, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private Context context;

        private GetDuplicatePrescriptionAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected ModelPrescription doInBackground(String... pid) {
            Log.d(TAG, " GetPrescriptionAsyncTask doInBackground: " + pid[0]);
            ModelPrescription modelPrescription = dao.getPrescription(pid[0]);
            List<ModelPrescriptionItems> items = dao.getPrescriptionItems(modelPrescription.getId());
            modelPrescription.setPrescriptionItems(items);

            // The copy is built from the row and items just loaded, so it reflects the current
            // stored state.
            return duplicatePrescription(modelPrescription);
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            Log.d(TAG, "GetRepeatPrescriptionAsyncTask : " + modelPrescription);
            EventBus.getDefault().post(new Event(523711, modelPrescription));
        }

    }

    private static class GetPrescriptionAsyncTask extends AsyncTask<String, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private Context context;

        private GetPrescriptionAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected ModelPrescription doInBackground(String... pid) {
            Log.d(TAG, " GetPrescriptionAsyncTask doInBackground: " + pid[0]);
            // pid must name a stored prescription, since its id is read right away.
            ModelPrescription modelPrescription = dao.getPrescription(pid[0]);
            List<ModelPrescriptionItems> items = dao.getPrescriptionItems(modelPrescription.getId());
            modelPrescription.setPrescriptionItems(items);
            modelPrescription.setProviderProfile(dao.getProviderProfile(modelPrescription.getProviderId()));
            PrescriptionHelper.copyPersonalDetail(modelPrescription.getProviderProfile());
            return modelPrescription;
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            Log.d(TAG, "GetPrescriptionAsyncTask : " + modelPrescription);
            List<ModelPrescription> prescriptions = new ArrayList<>();
            // Wrapped in a one-element list before being posted under code 52371.
            prescriptions.add(modelPrescription);
            EventBus.getDefault().post(new Event(52371, prescriptions));
        }
    }

    private static class GetPrescriptionTemplatesAsyncTask extends AsyncTask<String, Void, List<ModelPrescription>> {
        private PrescriptionDAO dao;
        private Context context;

        private GetPrescriptionTemplatesAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected List<ModelPrescription> doInBackground(String... ids) {
            Log.d(TAG, " GetPrescriptionTemplatesAsyncTask doInBackground: " + ids[0]);
            List<ModelPrescription> prescriptions = dao.getAllPrescriptionsTemplates(ids[0], "Template");
            for (ModelPrescription ps : prescriptions) {
                Log.d(TAG, "GetPrescriptionTemplatesAsyncTask doInBackground: " + ps.getId());
                List<ModelPrescriptionItems> items = dao.getPrescriptionItems(ps.getId());
                Log.d(TAG, "GetPrescriptionTemplatesAsyncTask doInBackground Items : " + prescriptions);
                ps.setPrescriptionItems(items);
            }
            return prescriptions;
        }

        @Override
        protected void onPostExecute(List<ModelPrescription> modelPrescriptions) {
            Log.d(TAG, "onPostExecute: " + modelPrescriptions.size());
            EventBus.getDefault().post(new Event(52331, modelPrescriptions));
        }
    }

    private static class GetPrescriptionsAsyncTask extends AsyncTask<String, Void, List<ModelPrescription>> {
        private PrescriptionDAO dao;

        private GetPrescriptionsAsyncTask(PrescriptionDAO noteDao) {
            dao = noteDao;
        }

        @Override
        protected List<ModelPrescription> doInBackground(String... ids) {
            // Items and provider profile are loaded with separate queries for each prescription,
            // so the cost grows with the number of rows.
            List<ModelPrescription> prescriptions = dao.getAllPrescriptions(ids[0], ids[1], "Prescription");
            for (ModelPrescription ps : prescriptions) {
                List<ModelPrescriptionItems> items = dao.getPrescriptionItems(ps.getId());
                ps.setPrescriptionItems(items);
                ps.setProviderProfile(dao.getProviderProfile(ps.getProviderId()));
                PrescriptionHelper.copyPersonalDetail(ps.getProviderProfile());
            }
            return prescriptions;
        }

        @Override
        protected void onPostExecute(List<ModelPrescription> modelPrescriptions) {
            Log.d(TAG, "onPostExecute: " + modelPrescriptions.size());
            EventBus.getDefault().post(new Event(52441, modelPrescriptions));
        }
    }

    private static class setLabBillingDoneAsyncTask extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private Context context;

        private setLabBillingDoneAsyncTask(Context context, PrescriptionDAO noteDao) {
            this.context = context;
            dao = noteDao;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescription) {
            dao.setLabBillingDone(modelPrescription[0].getId(), modelPrescription[0].isLabBillingDone());
            return modelPrescription[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            super.onPostExecute(modelPrescription);
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_REPORT_GENERATED", modelPrescription.toString(), context);
            }
        }
    }

    private static class InsertPrescriptionAsyncTask extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private GeneratedBillsDAO pharmacyDao;
        private Context context;

        private InsertPrescriptionAsyncTask(Context context, PrescriptionDAO noteDao, GeneratedBillsDAO pharmacyDao) {
            dao = noteDao;
            this.pharmacyDao = pharmacyDao;
            this.context = context;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescriptions) {
            dao.insertPrescription(modelPrescriptions[0]);
            // Patient and billing flags are updated only for offline-origin rows of type
            // "Prescription". Rows from other sources are stored without touching the patient.
            if (modelPrescriptions[0].isOriginOffline() && modelPrescriptions[0].getType().equalsIgnoreCase("Prescription")) {
                updatePatientAndPrescription(modelPrescriptions[0], context, pharmacyDao, dao);
                new VMPatient(context, null).setLastPrescriptionDate(modelPrescriptions[0].getPatientId(), DateUtilsJiyyo.getTodaysDate());
            }

            return modelPrescriptions[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            // Changes that arrived over Wi-Fi Direct are applied locally but not sent out again,
            // so a message from a peer is never echoed back. The same check guards the peer
            // message in every task below.
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                EventBus.getDefault().post(new Event(modelPrescription.getEvent(), modelPrescription.toString()));
                // Only these two event codes send PRESCRIPTION_ADD. An insert under any other code
                // is posted on the event bus only.
                if (modelPrescription.getEvent() == 52351 || modelPrescription.getEvent() == 523171) {
                    WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_ADD", modelPrescription.toString(), context);
                }
            }
        }
    }

    private static class updatePrescriptionAsyncTask extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private GeneratedBillsDAO pharmacyDao;
        private Context context;

        private updatePrescriptionAsyncTask(Context context, PrescriptionDAO noteDao, GeneratedBillsDAO pharmacyDao) {
            dao = noteDao;
            this.pharmacyDao = pharmacyDao;
            this.context = context;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescriptions) {
            // Only instruction, diagnosis, symptoms and update date are written here; items and
            // billing fields stay as they are.
            dao.updatePrescription(modelPrescriptions[0].getId(),
                    modelPrescriptions[0].getInstruction(),
                    modelPrescriptions[0].getDiagnosisStr(),
                    modelPrescriptions[0].getSysmptomsStr(),
                    modelPrescriptions[0].getUpdationDate());
            if (modelPrescriptions[0].isOriginOffline() && modelPrescriptions[0].getType().equalsIgnoreCase("Prescription")) {
                // Same rule as on insert: only offline-origin rows of type "Prescription" touch
                // the patient and billing flags.
                updatePatientAndPrescription(modelPrescriptions[0], context, pharmacyDao, dao);
                new VMPatient(context, null).setLastPrescriptionDate(modelPrescriptions[0].getPatientId(), DateUtilsJiyyo.getTodaysDate());
            }
            return modelPrescriptions[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                Log.d(TAG, "InsertPrescriptionAsyncTask onPostExecute: " + modelPrescription);
                EventBus.getDefault().post(new Event(modelPrescription.getEvent(), modelPrescription.toString()));
                // Only the 52352 update event sends PRESCRIPTION_UPDATE to peers. Other event
                // codes are posted on the event bus only.
                if (modelPrescription.getEvent() == 52352) {
                    Log.d(TAG, "updatePrescriptionAsyncTask onPostExecute UPDATE_PRESCRIPTION_OFFLINE: " + modelPrescription);
                    Log.d(TAG, "Update Prescription Sending to wifi direct.....updatePrescriptionAsyncTask");
                    WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_UPDATE", modelPrescription.toString(), context);
                }
            }
        }
    }

    private static class InsertPrescriptionItemAsyncTask extends AsyncTask<ModelPrescriptionItems, Void, ModelPrescriptionItems> {
        private PrescriptionDAO dao;
        private Context context;

        private InsertPrescriptionItemAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected ModelPrescriptionItems doInBackground(ModelPrescriptionItems... ModelPrescriptionItems) {
            dao.insertPrescriptionItem(ModelPrescriptionItems[0]);
            return ModelPrescriptionItems[0];
        }

        @Override
        protected void onPostExecute(ModelPrescriptionItems modelPrescriptionItems) {
            super.onPostExecute(modelPrescriptionItems);
        }
    }

    private static class InsertProviderProfileAsyncTask extends AsyncTask<ProviderProfile, Void, Void> {
        private PrescriptionDAO dao;
        private Context context;

        private InsertProviderProfileAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected Void doInBackground(ProviderProfile... ProviderProfile) {
            dao.insertProviderProfile(ProviderProfile[0]);
            return null;
        }
    }

    private static class setLabBillIdAsyncTask extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private Context context;

        private setLabBillIdAsyncTask(Context context, PrescriptionDAO noteDao) {
            this.context = context;
            dao = noteDao;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescriptions) {
            dao.setLabBillId(modelPrescriptions[0].getId(), modelPrescriptions[0].getLabBillId());
            return modelPrescriptions[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            super.onPostExecute(modelPrescription);
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_LAB_BILL_GENERATED", modelPrescription.toString(), context);
            }
        }
    }

    private static class setLabResultValue extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private Context context;

        private setLabResultValue(Context context, PrescriptionDAO noteDao) {
            this.context = context;
            dao = noteDao;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescriptions) {
            Log.d("DataSetup", "setMedicineDispenedAsyncTask");
            dao.setTestResultValue(modelPrescriptions[0].getInstruction(), modelPrescriptions[0].getPrescriptionId(), modelPrescriptions[0].getLabBillId());
            return modelPrescriptions[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            super.onPostExecute(modelPrescription);
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                WifiDirectMessageManager.sendMessage(1, "SET_LAB_RESULT_VALUE", modelPrescription.toString(), context);
            }
        }
    }

    private static class setMedicineDispenedAsyncTask extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private Context context;

        private setMedicineDispenedAsyncTask(Context context, PrescriptionDAO noteDao) {
            this.context = context;
            dao = noteDao;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescriptions) {
            Log.d("DataSetup", "setMedicineDispenedAsyncTask");
            dao.setMedicineDispened(modelPrescriptions[0].getId(), modelPrescriptions[0].isMedicineDispened());
            return modelPrescriptions[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            super.onPostExecute(modelPrescription);
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                // Only the prescription id is sent here, not the full JSON.
                WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_MEDICINE_DISPENSED", modelPrescription.getId().toString(), context);
            }
        }
    }

    private static class setPharmacyBillGeneratedAsyncTask extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private GeneratedBillsDAO pharmcyDAO;
        private Context context;

        private setPharmacyBillGeneratedAsyncTask(Context context, PrescriptionDAO noteDao, GeneratedBillsDAO dao) {
            this.context = context;
            this.dao = noteDao;
            this.pharmcyDAO = dao;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescriptions) {
            Log.d("DataSetup", "setPharmacyBillGeneratedAsyncTask");
            // Stores the flag and bill id first, then links each prescription item to the bill
            // item that covers it. If there is no bill row for this id, no item is linked. Gson
            // returns null for a null item string, which the check below treats like an empty
            // list.
            dao.setPharmacyBillGenerated(modelPrescriptions[0].getId(), modelPrescriptions[0].isPharmacyBillGenerated(), modelPrescriptions[0].getPharmacyBillId());
            BillViewModelOffline billOffline = pharmcyDAO.getPharmacyBill(modelPrescriptions[0].getPharmacyBillId());
            if (billOffline != null) {
                String strItems = billOffline.getBillItems();
                Type type = new TypeToken<ArrayList<MedicineBillItemModel>>() {
                }.getType();
                List<MedicineBillItemModel> medicineBillItemModels = AppUtils.createGson().fromJson(strItems, type);
                if (medicineBillItemModels != null && !medicineBillItemModels.isEmpty()) {
                    for (MedicineBillItemModel model : medicineBillItemModels) {
                        dao.updateBillItemIdForPrescriptionItem(modelPrescriptions[0].getId(), model.getPrescriptionItemId(), model.getId());
                    }
                }
            }
            return modelPrescriptions[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            super.onPostExecute(modelPrescription);
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_PHARMACY_BILL_GENERATED", modelPrescription.toString(), context);
            }
        }
    }

    public static class DeletePrescriptionAsyncTask extends AsyncTask<ModelPrescription, Void, ModelPrescription> {
        private PrescriptionDAO dao;
        private Context context;
        private GeneratedBillsDAO pharmacyDao;


        private DeletePrescriptionAsyncTask(Context context, PrescriptionDAO noteDao, GeneratedBillsDAO pharmacyDao) {
            dao = noteDao;
            this.context = context;
            this.pharmacyDao = pharmacyDao;
        }

        @Override
        protected ModelPrescription doInBackground(ModelPrescription... modelPrescriptions) {
            if (modelPrescriptions[0].getPatientId() == null) {
                ModelPrescription stored = dao.getPrescription(modelPrescriptions[0].getId());
                if (stored != null) {
                    modelPrescriptions[0].setPatientId(stored.getPatientId());
                }
            }
            // Order matters. Items go first, then the row is marked deleted rather than removed,
            // then it is flagged as billed so it no longer counts as pending in the count that
            // follows.
            dao.deleteAllPrescriptionItems(modelPrescriptions[0].getId());
            dao.markPrescriptionDeleted(modelPrescriptions[0].getId());
            dao.setPharmacyBillGenerated(modelPrescriptions[0].getId(), true);
            // Always true for tasks started by deletePrescription, which sets 52381 before
            // executing.
            if (modelPrescriptions[0].getEvent() == 52381) {
                int countPrescriptions = dao.getCountPrescriptionPharmacyBillNotGenerated(modelPrescriptions[0].getPatientId());
                int countPharmacyBills = pharmacyDao.getCountNotDispensedPharmacyBills(modelPrescriptions[0].getPatientId());
                Log.d("Prescription", "countPrescriptions : " + countPrescriptions + ", countPharmacyBills : " + countPharmacyBills);
                if (countPharmacyBills == 0 && countPrescriptions == 0) {
                    //Unset new update flag.
                    Log.d(TAG, "unSetNewUpdateFlag ");
                    new VMPatient(context, null).setNewUpdateFlag(modelPrescriptions[0].getPatientId(), "");
                }
            }
            return modelPrescriptions[0];
        }

        @Override
        protected void onPostExecute(ModelPrescription modelPrescription) {
            super.onPostExecute(modelPrescription);
            if (modelPrescription.isOriginOffline() && !modelPrescription.isSourceWifiDirect()) {
                Log.d(TAG, "OriginOffline Sending to wifi direct. DeletePrescriptionAsyncTask ..............");
                // Peers receive only the id, while the event bus gets the full JSON.
                WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_DELETE", modelPrescription.getId(), context);
                EventBus.getDefault().post(new Event(modelPrescription.getEvent(), modelPrescription.toString()));
            }
        }
    }

    public static class DeleteDeletedModelPrescriptionItemsAsyncTask extends AsyncTask<DeletePrescriptionItemsWrapper, Void, DeletePrescriptionItemsWrapper> {
        private PrescriptionDAO dao;
        private Context context;

        private DeleteDeletedModelPrescriptionItemsAsyncTask(Context context, PrescriptionDAO noteDao) {
            dao = noteDao;
            this.context = context;
        }

        @Override
        protected DeletePrescriptionItemsWrapper doInBackground(DeletePrescriptionItemsWrapper... modelPrescriptionItems) {
            dao.deletePrescriptionItemsNotInPrescription(modelPrescriptionItems[0].getPrescriptionID(), modelPrescriptionItems[0].getIncludedItemIds());
            return modelPrescriptionItems[0];
        }

        @Override
        protected void onPostExecute(DeletePrescriptionItemsWrapper modelPrescriptionItems) {
            super.onPostExecute(modelPrescriptionItems);
            if (modelPrescriptionItems.isOriginOffline() && !modelPrescriptionItems.isSourceWifiDirect()) {
                Log.d(TAG, "OriginOffline Sending to wifi direct. DeleteDeletedModelPrescriptionItemsAsyncTask ..............");
                WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_DELETE_ITEM_OFFLINE", modelPrescriptionItems.toString(), context);
            }
        }
    }

}
