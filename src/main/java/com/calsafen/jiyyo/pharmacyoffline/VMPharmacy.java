package com.calsafen.jiyyo.pharmacyoffline;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.DaldaNia.Model.ClearFlagModel;
import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.RepoPatients;
import com.DaldaNia.RepoPrescriptions;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.pharmacy.MedicineBillItemModel;
import com.calsafen.jiyyo.pharmacy.models.BillViewModel;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.calsafen.jiyyo.pharmacyoffline.model.HelpageMedicinesPh;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ViewModel that turns incoming JSON into offline bill and inventory rows and forwards them to
 * RepoPharmacy.
 */
public class VMPharmacy extends ViewModel {
    private RepoPharmacy repo;
    private RepoPrescriptions repoPrescriptions;
    private LiveData<BillViewModelOffline> bills;
    private RepoPatients repoPatients;

    public VMPharmacy(Context context, String uid) {
        repo = new RepoPharmacy(context,uid);
        bills = repo.getBill();
        repoPatients = new RepoPatients(context,uid);
        repoPrescriptions = new RepoPrescriptions(context);
    }

    /**
     * Type 1 is JSON already shaped as BillViewModelOffline. Type 2 is a BillViewModel mapped
     * field by field. Any other Type inserts nothing.
     */
    public void insertPharmacyBill(JSONObject archive,int Type,boolean originOffline,boolean sourceWifiDirect) {
        Log.d("logo", archive.toString());

        BillViewModelOffline bill;

        switch (Type){
            case 1:
                bill = AppUtils.createGson().fromJson(archive.toString(), BillViewModelOffline.class);
                // Both timestamps are set to today, replacing whatever the JSON carried.
                bill.setCreated(DateUtilsJiyyo.getTodaysDate());
                bill.setUpdated(DateUtilsJiyyo.getTodaysDate());
                bill.setCreatedOffline(true);

                repo.insertGeneratedBill(bill,originOffline,sourceWifiDirect);
                break;

            case 2:
                BillViewModel model =  AppUtils.createGson().fromJson(archive.toString(), BillViewModel.class);
                bill = new BillViewModelOffline();

                // Bill items are stored as one JSON string. A null list becomes the text "null".
                bill.setBillItems(fromArrayList(model.getBillItems()));
                bill.setId(model.getId());
                bill.setDoctorId(model.getDoctorId());
                bill.setPatientId(model.getPatientId());
                bill.setPrescriptionId(model.getPrescriptionId());
                bill.setUserId(model.getUserId());


                // If the date does not parse, created stays unset and the insert still goes ahead.
                try {
                    bill.setCreated(DateUtilsJiyyo.convertStringToDateNew(model.getCreated()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bill.setPharmacyBillGenerated(model.isPharmacyBillGenerated());
                bill.setMedicineDispened(model.isMedicineDispened());
                bill.setStatus(model.getStatus());
                bill.setCreatedOffline(model.isCreatedOffline());
                bill.setEditedOffline(model.isEditedOffline());
                bill.setApplicationMode(model.getApplicationMode());
                // The payload must include patient details, or these calls fail.
                bill.setPatientUid(model.getPatientDetails().getUid());
                bill.setPatientName(model.getPatientDetails().getPatientName());
                // This overrides the createdOffline value copied from the model above, so Type 2
                // bills are always stored as not created offline.
                bill.setCreatedOffline(false);

                repo.insertGeneratedBill(bill,originOffline,sourceWifiDirect);
                break;
        }
    }
    public static String fromArrayList(List<MedicineBillItemModel> bills)
    {
        Gson gson = new Gson();
        String json = gson.toJson(bills);
        return json;
    }

    /**
     * Returns null and updates nothing unless Type is 1.
     */
    public BillViewModelOffline updatePharmacyBill(JSONObject archive,int Type,boolean originOffline,boolean sourceWifiDirect) {
        Log.d("logo", archive.toString());

        BillViewModelOffline bill = null;

        switch (Type){
            case 1:
                bill = AppUtils.createGson().fromJson(archive.toString(), BillViewModelOffline.class);
                bill.setEditedOffline(true);
                repo.updateGeneratedBillBoolen(bill,originOffline,sourceWifiDirect);
                break;
        }

        return bill;
    }
    /**
     * Status and dispensed flag are set here. The repository then persists only the status, and
     * the dispensed flag travels in the event and peer message.
     */
    public void markBillAsFree(BillViewModelOffline bill,boolean originOffline,boolean sourceWifiDirect) {
        bill.setStatus("Free");
        bill.setMedicineDispened(true);
        repo.markBillAsFree(bill,originOffline,sourceWifiDirect);
    }

    public LiveData<BillViewModelOffline> getBill() {
        return bills;
    }

    /**
     * Every array element must be a JSON object, or JSONException stops the loop. Items before it
     * are already queued for insert. Each item gets its own insert task, with no ordering
     * guarantee between them.
     */
    public void insertLocalInventory(JSONArray jsonArray,boolean originOffline) throws JSONException {
        for(int i=0;i<jsonArray.length();i++) {
            JSONObject jsonObject =  jsonArray.getJSONObject(i);
            HelpageMedicinesPh medicinesPh = AppUtils.createGson().fromJson(jsonObject.toString(), HelpageMedicinesPh.class);
            medicinesPh.setId(medicinesPh.getId());
            medicinesPh.setInventoryItemName(medicinesPh.getInventoryItemName());
            medicinesPh.setInventoryItemType(medicinesPh.getInventoryItemType());
            medicinesPh.setItemQuantity(medicinesPh.getItemQuantity());
            medicinesPh.setStrength(medicinesPh.getStrength());
            repo.insertLocalInventory(medicinesPh,originOffline);
        }
    }

    public void fetchLocalInventoryMedicines(String id) {
        repo.fetchLocalInventory(id);
    }

    public void updateLocalInventory(HelpageMedicinesPh medicinesPh,boolean originOffline) {
        repo.updateLocalInventory(medicinesPh,originOffline);
    }

    public void getAllBillsOffline(String patientId) {
        repo.GetAllBillsOffline(patientId);
    }

    public void updateMedicineQuantity(BillViewModelOffline bill,boolean originOffline,boolean sourceWifiDirect) {
        repo.updateMedicineQuantity(bill,originOffline,sourceWifiDirect);
    }

    /**
     * originOffline is stored on the model, but only sourceWifiDirect affects what the task does.
     */
    public void clearOfflineFlags(String id,boolean originOffline,boolean sourceWifiDirect) {
        ClearFlagModel model = new ClearFlagModel();
        model.setId(id);
        model.setOriginOffline(originOffline);
        model.setSourceWifiDirect(sourceWifiDirect);
        repo.clearOfflineFlags(model);
    }
}
