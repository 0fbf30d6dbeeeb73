package com.DaldaNia.dao;

import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.dalvetec.dao.BaseDAO;

import java.util.List;

/**
 * Covers Bills and also ProviderProfile inserts. Most lookups and flag changes take a single
 * String id.
 */
public interface LabBillDAO extends BaseDAO<Bill> {
    void insert(Bill lab);

    void insertProviderProfile(ProviderProfile lab);

    void update(Bill lab);
    void delete(Bill lab);

    String getPrescriptionIdFromLabBill(String id);

    void changeBillStatus(String id);
    Bill getBillPayload(String id);

    Bill getBillPayloadByPrescriptionId(String id);
    List<Bill> getOfflineLabBillList();

    void clearOfflineFlags(String id);

    void markLabBillDeleted(String id);

    /**
     * Paged read: an offset plus a page size, both ints. Callers must keep their order.
     */
    List<Bill> getAllBillsPayload(int offsetCount, int pageSize);

    int getCountPendingRecordsForSync(String providerId);

    int getAllLabBillsCount();

    public String getTopBillUpdationDate(int limit);
}
