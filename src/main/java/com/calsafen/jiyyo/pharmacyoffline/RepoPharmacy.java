package com.calsafen.jiyyo.pharmacyoffline;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.DaldaNia.DBJiyyoRoom;
import com.DaldaNia.Model.ClearFlagModel;
import com.DaldaNia.VMPrescriptions;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.calsafen.jiyyo.pharmacyoffline.model.HelpageMedicinesPh;
import com.bellador.WifiDirectMessageManager;
import com.dalvetec.asynctask.BulkInsertPharmacyBillTask;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * Repository for offline pharmacy bills and local inventory. Each write runs on its own AsyncTask
 * and reports back through EventBus and, for locally made changes, through
 * WifiDirectMessageManager.
 */
public class RepoPharmacy {
    private static final String TAG = "PharmacyBill";
    private LiveData<BillViewModelOffline> Gbill;
    private Context context;
    private GeneratedBillsDAO generatedBillsDAO;
    private LocalInventoryDAO localInventoryDAO;

    /**
     * The bill LiveData is bound to this uid once, here. getBill() returns that same instance for
     * the life of the repository.
     */
    public RepoPharmacy(Context application,String uid) {
        DBJiyyoRoom dBinstance = DBJiyyoRoom.getInstance(application);
        this.generatedBillsDAO = dBinstance.generatedBillsDAO();
        this.localInventoryDAO = dBinstance.localInventoryDAO();
        Gbill = generatedBillsDAO.getBill(uid);
        context =application;
    }

    public void getInventoryMedicines() {

    }

    public void GetAllBillsOffline(String patientId) {
        new GetAllBillsAsyncTask(generatedBillsDAO).execute(patientId);
    }

    public void clearOfflineFlags(ClearFlagModel clearFlagModel) {
        new ClearOfflineFlagsAsyncTask(context,generatedBillsDAO).execute(clearFlagModel);
    }

    public void fetchLocalInventory(String id) {
        new FetchLocalInventoryAsyncTask(context,localInventoryDAO).execute(id);
    }

    public LiveData<BillViewModelOffline> getBill() {
        return Gbill;
    }

    /**
     * Flags and event code are set before execute because onPostExecute reads them back to decide
     * whether to notify and broadcast.
     */
    public void insertGeneratedBill(BillViewModelOffline bill,boolean originOffline,boolean sourceWifiDirect) {
        bill.setOriginOffline(originOffline);
        bill.setEvent(541571);
        bill.setSourceWifiDirect(sourceWifiDirect);
        new InsertPharmacyBillAsyncTask(context,generatedBillsDAO).execute(bill);
    }

    /**
     * Pass a bill whose status is already set; the task persists only getStatus() for getId().
     */
    public void markBillAsFree(BillViewModelOffline bill,boolean originOffline,boolean sourceWifiDirect) {
        bill.setOriginOffline(originOffline);
        bill.setSourceWifiDirect(sourceWifiDirect);
        bill.setEvent(655121);
        new MarkBillAsFreeAsyncTask(context,generatedBillsDAO).execute(bill);
    }

    public void insertLocalInventory(HelpageMedicinesPh helpageMedicinesPh,boolean originOffline) {
        helpageMedicinesPh.setOriginOffline(originOffline);
        new InsertLocalInventory(localInventoryDAO).execute(helpageMedicinesPh);
    }

    /**
     * Runs the query on the calling thread and starts one BulkInsertPharmacyBillTask per bill. A
     * null list does nothing. Any failure is reported, then rethrown wrapped in
     * ExecutionException.
     */
    public void syncOfflinePharmacyBills() throws ExecutionException {
        try {
            List<BillViewModelOffline> bills = generatedBillsDAO.getOfflinePharmacyBills();
            if(bills != null){
                for (BillViewModelOffline bill : bills) {
                    Log.d("Pharmacy", "bill : " + bill);
                    new BulkInsertPharmacyBillTask(generatedBillsDAO, context).execute(bill);
                }
            }

        }catch (Exception e){
            AppUtils.reportError(e, context, null);
            throw new ExecutionException(e);
        }

    }

    /**
     * Uses the same event code as insertGeneratedBill, so listeners cannot tell an update from an
     * insert by code alone.
     */
    public void updateGeneratedBillBoolen(BillViewModelOffline bill,boolean originOffline,boolean sourceWifiDirect) {
        bill.setOriginOffline(originOffline);
        bill.setSourceWifiDirect(sourceWifiDirect);
        bill.setEvent(541571);
        new UpdateBillModelAsyncTask(generatedBillsDAO).execute(bill);
    }

    public void updateLocalInventory(HelpageMedicinesPh helpageMedicinesPh,boolean originOffline) {
        helpageMedicinesPh.setOriginOffline(originOffline);
        new UpdateLocalInventory(localInventoryDAO).execute(helpageMedicinesPh);
    }

    public void updateMedicineQuantity(BillViewModelOffline bill,boolean originOffline,boolean sourceWifiDirect) {
        bill.setOriginOffline(originOffline);
        bill.setSourceWifiDirect(sourceWifiDirect);
        bill.setEvent(677121);
        new UpdateMedicineQuantityAsyncTask(context,generatedBillsDAO).execute(bill);
    }


    /**
     * Loads every bill for one patient in the background and posts the list on the main thread.
     */
    private static class GetAllBillsAsyncTask extends AsyncTask<String,Void, List<BillViewModelOffline>> {

        private GeneratedBillsDAO dao;

        private GetAllBillsAsyncTask(GeneratedBillsDAO dao) {
            this.dao = dao;
        }

        @Override
        protected List<BillViewModelOffline> doInBackground(String...IDs) {
            // Only the first id is used; extra varargs are ignored.
            return dao.getAllBillsForPatient(IDs[0]);
        }

        @Override
        protected void onPostExecute(List<BillViewModelOffline> billViewModelOffline) {
            Log.d(TAG, "onPostExecute: " + billViewModelOffline.size());
            EventBus.getDefault().post(new Event(2548, billViewModelOffline,""));
        }
    }

    /**
     * Inserts a bill. Side effects follow only for bills made locally, not for bills received from
     * a peer.
     */
    private static class InsertPharmacyBillAsyncTask extends AsyncTask<BillViewModelOffline, Void, BillViewModelOffline> {

        private GeneratedBillsDAO dao;
        private Context context;

        private InsertPharmacyBillAsyncTask(Context context,GeneratedBillsDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected BillViewModelOffline doInBackground(BillViewModelOffline... displayNotes) {
            dao.insert(displayNotes[0]);
            return displayNotes[0];
        }

        @Override
        protected void onPostExecute(BillViewModelOffline note) {
            // Skipping bills that came over Wifi Direct keeps a peer's bill from being marked and
            // sent back out again.
            if(note.isOriginOffline() && !note.isSourceWifiDirect()) {
                EventBus.getDefault().post(new Event(note.getEvent(), note.toString()));
                // Records on the prescription that a bill now exists for it.
                new VMPrescriptions(context).setPharmacyBillGenerated(note.getPrescriptionId(),true,note.getId(),true,false,false);
                WifiDirectMessageManager.sendMessage(1, "PHARMACY_BILL_ADD", note.toString(), context);
            }
        }
    }

    /**
     * Updates the whole bill row. Posts the event when originOffline is set, even if the bill came
     * over Wifi Direct; nothing is sent to peers.
     */
    private static class UpdateBillModelAsyncTask extends AsyncTask<BillViewModelOffline, Void, BillViewModelOffline> {

        private GeneratedBillsDAO noteDao;

        private UpdateBillModelAsyncTask(GeneratedBillsDAO noteDao) {
            this.noteDao = noteDao;
        }

        @Override
        protected BillViewModelOffline doInBackground(BillViewModelOffline... displayNotes) {
            noteDao.update(displayNotes[0]);
            return displayNotes[0];
        }

        @Override
        protected void onPostExecute(BillViewModelOffline note) {
            Log.d(TAG, "onPostExecute: " + note);
            if(note.isOriginOffline()) {
                EventBus.getDefault().post(new Event(note.getEvent(), note.toString()));
            }
        }
    }

    /**
     * Inserts one inventory item. The event is posted only when originOffline is set; there is no
     * Wifi Direct check or broadcast.
     */
    private static class InsertLocalInventory extends AsyncTask<HelpageMedicinesPh, Void, HelpageMedicinesPh> {

        private LocalInventoryDAO noteDao;

        private InsertLocalInventory(LocalInventoryDAO noteDao) {
            this.noteDao = noteDao;
        }

        @Override
        protected HelpageMedicinesPh doInBackground(HelpageMedicinesPh... helpageMedicinesPhs) {
            noteDao.insert(helpageMedicinesPhs[0]);
            return helpageMedicinesPhs[0];
        }

        @Override
        protected void onPostExecute(HelpageMedicinesPh note) {
            Log.d(TAG, "InsertLocalInventory onPostExecute: " + note);
            if(note.isOriginOffline()) {
                EventBus.getDefault().post(new Event(541573, "Inventory Saved", note.toString()));
            }
        }
    }

    /**
     * Same as InsertLocalInventory but updates the existing row.
     */
    private static class UpdateLocalInventory extends AsyncTask<HelpageMedicinesPh, Void, HelpageMedicinesPh> {

        private LocalInventoryDAO noteDao;

        private UpdateLocalInventory(LocalInventoryDAO noteDao) {
            this.noteDao = noteDao;
        }

        @Override
        protected HelpageMedicinesPh doInBackground(HelpageMedicinesPh... helpageMedicinesPhs) {
            noteDao.update(helpageMedicinesPhs[0]);
            return helpageMedicinesPhs[0];
        }

        @Override
        protected void onPostExecute(HelpageMedicinesPh note) {
            Log.d(TAG, "onPostExecute: " + note);
            if(note.isOriginOffline()) {
                EventBus.getDefault().post(new Event(541573, "Inventory Saved", note.toString()));
            }
        }
    }


    private static class FetchLocalInventoryAsyncTask extends AsyncTask<String,Void, List<HelpageMedicinesPh>> {

        private LocalInventoryDAO noteDao;
        private Context context;

        private FetchLocalInventoryAsyncTask(Context context,LocalInventoryDAO noteDao) {
            this.noteDao = noteDao;
            this.context = context;
        }

        @Override
        protected List<HelpageMedicinesPh> doInBackground(String...IDs) {
            // Only the first id is used.
            return noteDao.getLocalInventory(IDs[0]);
        }

        @Override
        protected void onPostExecute(List<HelpageMedicinesPh> helpageMedicinesPhs) {
            Log.d(TAG, "FetchLocalInventoryAsyncTask onPostExecute: " + helpageMedicinesPhs);
            // The list is posted as its toString() text, not as the list object.
            EventBus.getDefault().post(new Event(43581, helpageMedicinesPhs.toString()));

        }
    }


    /**
     * Writes only the status column for the bill's id. Other fields changed on the object are not
     * stored by this task, though they appear in the posted event and peer message through
     * toString().
     */
    private static class MarkBillAsFreeAsyncTask extends AsyncTask<BillViewModelOffline,Void, BillViewModelOffline> {

        private GeneratedBillsDAO noteDao;
        private Context context;

        private MarkBillAsFreeAsyncTask(Context context,GeneratedBillsDAO noteDao) {
            this.noteDao = noteDao;
            this.context = context;
        }

        @Override
        protected BillViewModelOffline doInBackground(BillViewModelOffline...bills) {
            noteDao.updatePharmacyBillStatus(bills[0].getId(),bills[0].getStatus());
            return bills[0];
        }

        @Override
        protected void onPostExecute(BillViewModelOffline bill) {
            Log.d(TAG, "MarkBillAsFreeAsyncTask onPostExecute: " + bill);
            // Prescription flags are changed and peers told only for local, non-peer changes, so a
            // dispense received over Wifi Direct is not re-sent.
            if(bill.isOriginOffline() && !bill.isSourceWifiDirect()) {
                new VMPrescriptions(context).unsetNewUpdateFlag(context,bill.getPatientId(),true,false);
                new VMPrescriptions(context).setMedicineDispened(bill.getPrescriptionId(),true,true,false);
                EventBus.getDefault().post(new Event(bill.getEvent(), bill.toString()));
                WifiDirectMessageManager.sendMessage(1, "PRESCRIPTION_PHARMACY_BILL_DISPENSED", bill.toString(), context);
            }

        }

    }

    /**
     * Replaces the whole bill row, then posts and broadcasts for local, non-peer changes only.
     */
    private static class UpdateMedicineQuantityAsyncTask extends AsyncTask<BillViewModelOffline,Void, BillViewModelOffline> {

        private GeneratedBillsDAO noteDao;
        private Context context;

        private UpdateMedicineQuantityAsyncTask(Context context,GeneratedBillsDAO noteDao) {
            this.noteDao = noteDao;
            this.context = context;
        }

        @Override
        protected BillViewModelOffline doInBackground(BillViewModelOffline...bills) {
            noteDao.update(bills[0]);
            return bills[0];
        }

        @Override
        protected void onPostExecute(BillViewModelOffline bill) {
            // The log tag text names MarkBillAsFreeAsyncTask although this is the quantity update.
            Log.d(TAG, "MarkBillAsFreeAsyncTask onPostExecute: " + bill);
            if(bill.isOriginOffline() && !bill.isSourceWifiDirect()) {
                EventBus.getDefault().post(new Event(bill.getEvent(), bill.toString()));
                WifiDirectMessageManager.sendMessage(1, "MEDCINE_QUANTITY_UPDATE", bill.toString(), context);
            }
        }

    }

    /**
     * Clears the offline flags for one bill id. Only sourceWifiDirect decides whether peers are
     * told; originOffline is not checked.
     */
    private static class ClearOfflineFlagsAsyncTask extends AsyncTask<ClearFlagModel, Void,ClearFlagModel> {

        private GeneratedBillsDAO dao;
        private Context context;

        private ClearOfflineFlagsAsyncTask(Context context,GeneratedBillsDAO dao) {
            this.dao = dao;
            this.context = context;
        }

        @Override
        protected ClearFlagModel doInBackground(ClearFlagModel... displayNotes) {
            dao.clearOfflineFlags(displayNotes[0].getId());
            return displayNotes[0];
        }

        @Override
        protected void onPostExecute(ClearFlagModel model) {
            if(!model.isSourceWifiDirect()) {
                WifiDirectMessageManager.sendMessage(1, "CLEAR_PHARMACY_BILL_TABLE_FLAG", model.getId(), context);
            }
        }
    }

}
