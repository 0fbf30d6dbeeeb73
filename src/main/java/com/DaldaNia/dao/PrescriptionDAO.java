package com.DaldaNia.dao;

import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.ModelPrescriptionItems;
import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import com.dalvetec.dao.BaseDAO;

import java.util.List;

/**
 * delete is overloaded for ModelPrescription and ModelPrescriptionItems, so the argument's static
 * type decides which runs.
 */
public interface PrescriptionDAO extends BaseDAO<ModelPrescription> {
    void insertPrescription(ModelPrescription prescription);

    void insertPrescriptionItem(ModelPrescriptionItems prescriptionItem);

    void insertProviderProfile(ProviderProfile prescription);

    void update(ModelPrescription prescription);

    void delete(ModelPrescription prescription);

    public void delete(ModelPrescriptionItems pojoPrescription);

    void markPrescriptionDeleted(String id);

    List<ModelPrescription> getOfflinePrescriptions();

    List<ModelPrescriptionItems> getOfflinePrescriptionItems(String providerId);

    List<ModelPrescriptionItems> getPrescriptionItems(String presId);

    /**
     * Takes the item id first and the prescription id second, which is the reverse of
     * setTestResultValue.
     */
    void deletePrescriptionItems(String prescriptionItemId,String prescriptionId);

    void deleteAllPrescriptionItems(String prescriptionId);

    /**
     * Five String parameters follow the ID, so a swapped argument still compiles. Callers must
     * keep this order.
     */
    int updatePrescription(String prescriptionID, String patientId, String diagnosis, String notes, String push);

    int getCountPendingRecordsForSync(String providerId);

    int getCountPrescriptionPharmacyBillNotGenerated(String providerId);

    List<ModelPrescription> getAllPrescriptions(String activeStatus, String patientId, String providerId);

    List<ModelPrescription> getAllPrescriptionsTemplates(String patientName, String mobileNumber);

    public String getTopPrescriptionTimeStamp(String providerId, int limit);

    public ProviderProfile getProviderProfile(String id);

    public int setMedicineDispened(String id, boolean medicineDispened);

    public int setLabBillingDone(String id, boolean labBillingDone);

    public int setPharmacyBillGenerated(String id, boolean pharmacyBillGenerated);

    /**
     * Overload that also stores a billId alongside the flag.
     */
    public int setPharmacyBillGenerated(String id, boolean pharmacyBillGenerated, String billId);

    public int setLabBillId(String id, String labBillId);

    public void clearOfflineFlags(String id);

    ModelPrescription getPrescription(String id);

    /**
     * Takes an array of ids, so one call can fetch several prescriptions.
     */
    List<ModelPrescription> getPrescriptions(String[] prescriptionIds);

    public   void deletePrescriptionItemsNotInPrescription(String prescriptionID, List<String> itemIds);

    public int updateBillItemIdForPrescriptionItem(String id, String itemId, String billItemId);

    public  void setTestResultValue(String prescriptionId,String prescriptionItemId,String testResult);

}
