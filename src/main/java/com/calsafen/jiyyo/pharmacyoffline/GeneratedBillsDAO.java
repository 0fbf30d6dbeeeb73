package com.calsafen.jiyyo.pharmacyoffline;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.dalvetec.dao.BaseDAO;

import java.util.List;

/**
 * pharmacyOfflineBillStatus tracks sync state using the values NO_OFFLINE, OFFLINE_INSERTED,
 * OFFLINE_UPDATED and DELETED.
 */
@Dao
public interface GeneratedBillsDAO extends BaseDAO<BillViewModelOffline> {

    /**
     * Resets only this user's OFFLINE_INSERTED rows. OFFLINE_UPDATED and DELETED rows keep their
     * status.
     */
    @Query(value = "UPDATE BillViewModelOffline SET pharmacyOfflineBillStatus = 'NO_OFFLINE'" +
            " WHERE pharmacyOfflineBillStatus = 'OFFLINE_INSERTED' AND userId =:userId")
    void clearOfflineFlags(String userId);

    @Query(value = "UPDATE BillViewModelOffline SET pharmacyOfflineBillStatus =:pharmacyOfflineBillStatus" +
            " WHERE id = :id")
    void updatePharmacyBillStatus(String id, String pharmacyOfflineBillStatus);

    /**
     * Soft delete: the row stays in the table until delete() runs.
     */
    @Query(value = "UPDATE BillViewModelOffline SET pharmacyOfflineBillStatus = 'DELETED' where id = :id")
    void markPharmacyBillDeleted(String id);

    @Delete
    void delete(BillViewModelOffline billViewModel);

    @Update
    void update(BillViewModelOffline billViewModel);

    /**
     * REPLACE means inserting an existing primary key overwrites the whole stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BillViewModelOffline billViewModel);

    /**
     * Returns the latest of the limit earliest updationTime values. For example, times 1,2,3,4
     * with limit 2 give 2. An empty table gives null, and in SQLite a negative limit means no
     * limit.
     */
    @Query(value = "SELECT  max(updationTime) FROM (SELECT updationTime FROM BillViewModelOffline ORDER BY updationTime LIMIT :limit)")
    String getTopBillUpdationDate(int limit);

    @Query(value = "SELECT * FROM BillViewModelOffline where id = :billId")
    LiveData<BillViewModelOffline> getBill(String billId);

    /**
     * Covers every user and includes DELETED rows.
     */
    @Query(value = "SELECT * FROM BillViewModelOffline where pharmacyOfflineBillStatus != 'NO_OFFLINE'")
    List<BillViewModelOffline> getOfflinePharmacyBills();

    /**
     * SQLite stores booleans as 0 and 1. Soft-deleted and DRAFT bills are excluded from the count.
     */
    @Query(value = "SELECT COUNT(*) FROM BillViewModelOffline WHERE medicineDispened = 0" +
            " AND status != 'DRAFT' AND pharmacyBillGenerated=1 AND userId =:userId" +
            " AND pharmacyOfflineBillStatus != 'DELETED'")
    int getCountNotDispensedPharmacyBills(String userId);

    @Query(value = "SELECT * FROM BillViewModelOffline where userId =:userId ORDER BY creationDate DESC")
    List<BillViewModelOffline> getAllBillsForPatient(String userId);

    @Query(value = "SELECT COUNT(*) FROM BillViewModelOffline WHERE userId = :userId AND (pharmacyOfflineBillStatus = 'OFFLINE_INSERTED'" +
            " OR pharmacyOfflineBillStatus = 'OFFLINE_UPDATED' OR pharmacyOfflineBillStatus = 'DELETED')")
    int getCountPendingRecordsForSync(String userId);

    @Query(value = "SELECT * FROM BillViewModelOffline where id =:id")
    BillViewModelOffline getPharmacyBill(String id);

    @Query(value = "SELECT * FROM BillViewModelOffline")
    List<BillViewModelOffline> getAllBills();


}
