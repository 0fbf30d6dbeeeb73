package com.calsafen.jiyyo.pharmacyoffline;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.TimestampConverter;
import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SQLite access to the pharmacyBills table. Inserts, updates and hard deletes take whole
 * BillViewModelOffline objects. Soft deletes, status changes and flag resets are single-row UPDATE
 * statements keyed by id. Every write runs in its own transaction.
 */
public final class GeneratedBillsDAO_Impl implements GeneratedBillsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BillViewModelOffline> __insertionAdapterOfBillViewModelOffline;

  private final EntityDeletionOrUpdateAdapter<BillViewModelOffline> __deletionAdapterOfBillViewModelOffline;

  private final EntityDeletionOrUpdateAdapter<BillViewModelOffline> __updateAdapterOfBillViewModelOffline;

  private final SharedSQLiteStatement __preparedStmtOfMarkPharmacyBillDeleted;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePharmacyBillStatus;

  private final SharedSQLiteStatement __preparedStmtOfClearOfflineFlags;

  /**
   * All write statements are built once here and reused for every call on this instance.
   */
  public GeneratedBillsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillViewModelOffline = new EntityInsertionAdapter<BillViewModelOffline>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when the new row clashes with an existing unique key, that row is
        // deleted and this one is written in full. All 35 columns, including the offline and sync
        // flags, take the values of the passed object, so nothing is merged. The column order here
        // fixes the bind indexes 1 to 35 used below.
        return "INSERT OR REPLACE INTO `pharmacyBills` (`id`,`prescriptionId`,`patientId`,`patientName`,`patientUid`,`paymentMode`,`creationDate`,`billItems`,`userId`,`totalTax`,`uid`,`doctorName`,`pharmacyBillGenerated`,`medicineDispened`,`total`,`paidDate`,`doctorId`,`totalDiscount`,`paidAmount`,`balanceAmount`,`status`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillViewModelOffline value) {
        // bindString does not take null, so every nullable text column is written as SQL NULL
        // through bindNull instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrescriptionId());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        if (value.getPatientName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPatientName());
        }
        if (value.getPatientUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatientUid());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentMode());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreationDate());
        }
        if (value.getBillItems() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBillItems());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getTotalTax() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalTax());
        }
        if (value.getUid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUid());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDoctorName());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 and 0. The readers map any non-zero value back to
        // true.
        _tmp = value.isPharmacyBillGenerated() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMedicineDispened() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getTotal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTotal());
        }
        if (value.getPaidDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaidDate());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDoctorId());
        }
        if (value.getTotalDiscount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTotalDiscount());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaidAmount());
        }
        if (value.getBalanceAmount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBalanceAmount());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStatus());
        }
        final String _tmp_2;
        // Dates go through TimestampConverter and are stored as text. When it returns null, the
        // column is written as NULL.
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_3);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getErrorMsgFromServer());
        }
        final String _tmp_4;
        _tmp_4 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRecordStatus());
        }
        final int _tmp_5;
        _tmp_5 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(29, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(30, _tmp_8);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getApplicationMode());
        }
        final int _tmp_9;
        _tmp_9 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(32, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(33, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(34, _tmp_11);
        // event is bound as an integer with no null branch, so a value is always written.
        stmt.bindLong(35, value.getEvent());
      }
    };
    this.__deletionAdapterOfBillViewModelOffline = new EntityDeletionOrUpdateAdapter<BillViewModelOffline>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pharmacyBills` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillViewModelOffline value) {
        // Rows are removed by id only. A null id binds NULL, which never equals any id, so nothing
        // is deleted. This removes the row for good, unlike markPharmacyBillDeleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBillViewModelOffline = new EntityDeletionOrUpdateAdapter<BillViewModelOffline>(__db) {
      @Override
      public String createQuery() {
        // There are 36 placeholders. Positions 1 to 35 set every column in the same order as the
        // insert, and 36 is the WHERE id. OR ABORT makes a constraint clash throw and undo this
        // statement. A bill whose id is not in the table updates zero rows without error.
        return "UPDATE OR ABORT `pharmacyBills` SET `id` = ?,`prescriptionId` = ?,`patientId` = ?,`patientName` = ?,`patientUid` = ?,`paymentMode` = ?,`creationDate` = ?,`billItems` = ?,`userId` = ?,`totalTax` = ?,`uid` = ?,`doctorName` = ?,`pharmacyBillGenerated` = ?,`medicineDispened` = ?,`total` = ?,`paidDate` = ?,`doctorId` = ?,`totalDiscount` = ?,`paidAmount` = ?,`balanceAmount` = ?,`status` = ?,`created` = ?,`updated` = ?,`errorMsgFromServer` = ?,`syncedOn` = ?,`recordStatus` = ?,`isSyncedWithServer` = ?,`isSyncedWithNearByDevices` = ?,`editedOffline` = ?,`createdOffline` = ?,`applicationMode` = ?,`originOffline` = ?,`sourceWifiDirect` = ?,`sendOverWifiDirect` = ?,`event` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillViewModelOffline value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrescriptionId());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        if (value.getPatientName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPatientName());
        }
        if (value.getPatientUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatientUid());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentMode());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreationDate());
        }
        if (value.getBillItems() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBillItems());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getTotalTax() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalTax());
        }
        if (value.getUid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUid());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDoctorName());
        }
        final int _tmp;
        _tmp = value.isPharmacyBillGenerated() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isMedicineDispened() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getTotal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTotal());
        }
        if (value.getPaidDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaidDate());
        }
        if (value.getDoctorId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDoctorId());
        }
        if (value.getTotalDiscount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTotalDiscount());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaidAmount());
        }
        if (value.getBalanceAmount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBalanceAmount());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStatus());
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_3 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_3);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getErrorMsgFromServer());
        }
        final String _tmp_4;
        _tmp_4 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRecordStatus());
        }
        final int _tmp_5;
        _tmp_5 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(29, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(30, _tmp_8);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getApplicationMode());
        }
        final int _tmp_9;
        _tmp_9 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(32, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(33, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(34, _tmp_11);
        stmt.bindLong(35, value.getEvent());
        // Index 36 binds the id a second time for the WHERE clause, so the row is found by the
        // object's current id. A null id matches nothing.
        if (value.getId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getId());
        }
      }
    };
    this.__preparedStmtOfMarkPharmacyBillDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete. The row stays in the table with recordStatus 'Deleted', so every query that
        // filters on recordStatus != 'Deleted' hides it, while getAllBills and
        // getCountPendingRecordsForSync still see it. Setting editedOffline=1 keeps the deletion
        // in the pending count. A null billId binds NULL, and `id = NULL` matches no row, so
        // nothing changes.
        final String _query = "UPDATE pharmacyBills SET recordStatus= 'Deleted', editedOffline=1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePharmacyBillStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and 2 is the id. The binds in updatePharmacyBillStatus
        // must keep that order, or the id would be written into status. editedOffline=1 makes the
        // change count as pending.
        final String _query = "UPDATE pharmacyBills SET status =? ,editedOffline=1  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearOfflineFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears both offline flags so the bill drops out of getOfflinePharmacyBills and the
        // pending count. status, recordStatus and isSyncedWithServer are left as they are.
        final String _query = "UPDATE pharmacyBills SET editedOffline=0, createdOffline=0  WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BillViewModelOffline billViewModelOffline) {
    // Refuses to run inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillViewModelOffline.insert(billViewModelOffline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final BillViewModelOffline... billViewModelOfflines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects go in one transaction, so either every row is written or, if one insert
      // throws, none is. An empty array writes nothing. Each row uses INSERT OR REPLACE, so
      // existing bills are overwritten rather than merged.
      __insertionAdapterOfBillViewModelOffline.insert(billViewModelOfflines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BillViewModelOffline billViewModelOffline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id through the DELETE statement above. An object whose id is not in the table
      // changes nothing.
      __deletionAdapterOfBillViewModelOffline.handle(billViewModelOffline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BillViewModelOffline billViewModelOffline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes every column of the object over the row with the same id. See the UPDATE statement
      // for the null-id and missing-row cases.
      __updateAdapterOfBillViewModelOffline.handle(billViewModelOffline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markPharmacyBillDeleted(final String billId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It is bound before the transaction opens and
    // released in finally, so it is handed back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPharmacyBillDeleted.acquire();
    int _argIndex = 1;
    if (billId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billId);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the update back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkPharmacyBillDeleted.release(_stmt);
    }
  }

  @Override
  public void updatePharmacyBillStatus(final String billId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePharmacyBillStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // Index 2 is the id in the WHERE clause; status took index 1 above.
    _argIndex = 2;
    if (billId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePharmacyBillStatus.release(_stmt);
    }
  }

  @Override
  public void clearOfflineFlags(final String billId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOfflineFlags.acquire();
    int _argIndex = 1;
    if (billId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOfflineFlags.release(_stmt);
    }
  }

  @Override
  public BillViewModelOffline getPharmacyBill(final String billId) {
    // When recordStatus is NULL, `recordStatus != 'Deleted'` evaluates to NULL rather than true. A
    // row whose recordStatus was never set is therefore hidden here just like a deleted one. A
    // null billId matches no row, so the method returns null.
    final String _sql = "Select * from pharmacyBills WHERE id =? and recordStatus != 'Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (billId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so SELECT * must return all 35 columns named
      // here. Resolving the indexes once avoids a name lookup per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paidDate");
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final BillViewModelOffline _result;
      // Only the first matching row is mapped. With no match, or a soft-deleted bill, the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new BillViewModelOffline();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setPrescriptionId(_cursor.getString(_cursorIndexOfPrescriptionId));
        _result.setPatientId(_cursor.getString(_cursorIndexOfPatientId));
        _result.setPatientName(_cursor.getString(_cursorIndexOfPatientName));
        _result.setPatientUid(_cursor.getString(_cursorIndexOfPatientUid));
        _result.setPaymentMode(_cursor.getString(_cursorIndexOfPaymentMode));
        _result.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _result.setBillItems(_cursor.getString(_cursorIndexOfBillItems));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setTotalTax(_cursor.getString(_cursorIndexOfTotalTax));
        _result.setUid(_cursor.getString(_cursorIndexOfUid));
        _result.setDoctorName(_cursor.getString(_cursorIndexOfDoctorName));
        final int _tmp;
        // Any non-zero integer reads back as true, the inverse of the 1 or 0 written by the bind
        // methods.
        _tmp = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _result.setPharmacyBillGenerated(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _result.setMedicineDispened(_tmp_1 != 0);
        _result.setTotal(_cursor.getString(_cursorIndexOfTotal));
        _result.setPaidDate(_cursor.getString(_cursorIndexOfPaidDate));
        _result.setDoctorId(_cursor.getString(_cursorIndexOfDoctorId));
        _result.setTotalDiscount(_cursor.getString(_cursorIndexOfTotalDiscount));
        _result.setPaidAmount(_cursor.getString(_cursorIndexOfPaidAmount));
        _result.setBalanceAmount(_cursor.getString(_cursorIndexOfBalanceAmount));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final String _tmp_2;
        // Date columns are read as text and turned back into dates by
        // TimestampConverter.fromTimestamp, the inverse of dateToTimestamp in the binders.
        _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
        _result.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
        _result.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
        _result.setErrorMsgFromServer(_cursor.getString(_cursorIndexOfErrorMsgFromServer));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
        _result.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
        _result.setRecordStatus(_cursor.getString(_cursorIndexOfRecordStatus));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _result.setSyncedWithServer(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _result.setSyncedWithNearByDevices(_tmp_6 != 0);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _result.setEditedOffline(_tmp_7 != 0);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _result.setCreatedOffline(_tmp_8 != 0);
        _result.setApplicationMode(_cursor.getString(_cursorIndexOfApplicationMode));
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _result.setOriginOffline(_tmp_9 != 0);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _result.setSourceWifiDirect(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _result.setSendOverWifiDirect(_tmp_11 != 0);
        _result.setEvent(_cursor.getInt(_cursorIndexOfEvent));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query object even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<BillViewModelOffline> getBill(final String billId) {
    final String _sql = "Select * from pharmacyBills WHERE id =? and recordStatus != 'Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (billId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billId);
    }
    // While the LiveData is observed, the query runs again each time the pharmacyBills table
    // changes. The false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pharmacyBills"}, false, new Callable<BillViewModelOffline>() {
      @Override
      public BillViewModelOffline call() throws Exception {
        // The statement is not released after this cursor closes, because call() runs again on
        // every table change and needs the same bound id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
          final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
          final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
          final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
          final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paidDate");
          final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
          final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
          final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
          final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
          final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
          final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
          final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
          final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
          final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
          final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
          final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
          final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
          final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final BillViewModelOffline _result;
          // Every run builds a fresh object, or null once the bill is missing or soft-deleted.
          if(_cursor.moveToFirst()) {
            _result = new BillViewModelOffline();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setPrescriptionId(_cursor.getString(_cursorIndexOfPrescriptionId));
            _result.setPatientId(_cursor.getString(_cursorIndexOfPatientId));
            _result.setPatientName(_cursor.getString(_cursorIndexOfPatientName));
            _result.setPatientUid(_cursor.getString(_cursorIndexOfPatientUid));
            _result.setPaymentMode(_cursor.getString(_cursorIndexOfPaymentMode));
            _result.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
            _result.setBillItems(_cursor.getString(_cursorIndexOfBillItems));
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setTotalTax(_cursor.getString(_cursorIndexOfTotalTax));
            _result.setUid(_cursor.getString(_cursorIndexOfUid));
            _result.setDoctorName(_cursor.getString(_cursorIndexOfDoctorName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
            _result.setPharmacyBillGenerated(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineDispened);
            _result.setMedicineDispened(_tmp_1 != 0);
            _result.setTotal(_cursor.getString(_cursorIndexOfTotal));
            _result.setPaidDate(_cursor.getString(_cursorIndexOfPaidDate));
            _result.setDoctorId(_cursor.getString(_cursorIndexOfDoctorId));
            _result.setTotalDiscount(_cursor.getString(_cursorIndexOfTotalDiscount));
            _result.setPaidAmount(_cursor.getString(_cursorIndexOfPaidAmount));
            _result.setBalanceAmount(_cursor.getString(_cursorIndexOfBalanceAmount));
            _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
            _result.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
            _result.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
            _result.setErrorMsgFromServer(_cursor.getString(_cursorIndexOfErrorMsgFromServer));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
            _result.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
            _result.setRecordStatus(_cursor.getString(_cursorIndexOfRecordStatus));
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
            _result.setSyncedWithServer(_tmp_5 != 0);
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
            _result.setSyncedWithNearByDevices(_tmp_6 != 0);
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
            _result.setEditedOffline(_tmp_7 != 0);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
            _result.setCreatedOffline(_tmp_8 != 0);
            _result.setApplicationMode(_cursor.getString(_cursorIndexOfApplicationMode));
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
            _result.setOriginOffline(_tmp_9 != 0);
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
            _result.setSourceWifiDirect(_tmp_10 != 0);
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
            _result.setSendOverWifiDirect(_tmp_11 != 0);
            _result.setEvent(_cursor.getInt(_cursorIndexOfEvent));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement must live as long as the callable, so it is released only when the
      // callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BillViewModelOffline> getOfflinePharmacyBills() {
    // Returns rows still flagged createdOffline or editedOffline, leaving out soft-deleted ones. A
    // bill marked deleted is not in this list even though getCountPendingRecordsForSync counts it.
    // Rows with NULL recordStatus are left out as well.
    final String _sql = "Select * from pharmacyBills where (createdOffline=1 or editedOffline=1) and recordStatus != 'Deleted' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paidDate");
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<BillViewModelOffline> _result = new ArrayList<BillViewModelOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillViewModelOffline _item;
        _item = new BillViewModelOffline();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setPrescriptionId(_cursor.getString(_cursorIndexOfPrescriptionId));
        _item.setPatientId(_cursor.getString(_cursorIndexOfPatientId));
        _item.setPatientName(_cursor.getString(_cursorIndexOfPatientName));
        _item.setPatientUid(_cursor.getString(_cursorIndexOfPatientUid));
        _item.setPaymentMode(_cursor.getString(_cursorIndexOfPaymentMode));
        _item.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setBillItems(_cursor.getString(_cursorIndexOfBillItems));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setTotalTax(_cursor.getString(_cursorIndexOfTotalTax));
        _item.setUid(_cursor.getString(_cursorIndexOfUid));
        _item.setDoctorName(_cursor.getString(_cursorIndexOfDoctorName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _item.setPharmacyBillGenerated(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _item.setMedicineDispened(_tmp_1 != 0);
        _item.setTotal(_cursor.getString(_cursorIndexOfTotal));
        _item.setPaidDate(_cursor.getString(_cursorIndexOfPaidDate));
        _item.setDoctorId(_cursor.getString(_cursorIndexOfDoctorId));
        _item.setTotalDiscount(_cursor.getString(_cursorIndexOfTotalDiscount));
        _item.setPaidAmount(_cursor.getString(_cursorIndexOfPaidAmount));
        _item.setBalanceAmount(_cursor.getString(_cursorIndexOfBalanceAmount));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
        _item.setErrorMsgFromServer(_cursor.getString(_cursorIndexOfErrorMsgFromServer));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
        _item.setRecordStatus(_cursor.getString(_cursorIndexOfRecordStatus));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _item.setSyncedWithServer(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _item.setSyncedWithNearByDevices(_tmp_6 != 0);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _item.setEditedOffline(_tmp_7 != 0);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _item.setCreatedOffline(_tmp_8 != 0);
        _item.setApplicationMode(_cursor.getString(_cursorIndexOfApplicationMode));
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _item.setOriginOffline(_tmp_9 != 0);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _item.setSourceWifiDirect(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _item.setSendOverWifiDirect(_tmp_11 != 0);
        _item.setEvent(_cursor.getInt(_cursorIndexOfEvent));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillViewModelOffline> getAllBills() {
    // Returns every row, including soft-deleted bills and those of all users and patients.
    final String _sql = "Select * from pharmacyBills";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paidDate");
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final List<BillViewModelOffline> _result = new ArrayList<BillViewModelOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillViewModelOffline _item;
        _item = new BillViewModelOffline();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setPrescriptionId(_cursor.getString(_cursorIndexOfPrescriptionId));
        _item.setPatientId(_cursor.getString(_cursorIndexOfPatientId));
        _item.setPatientName(_cursor.getString(_cursorIndexOfPatientName));
        _item.setPatientUid(_cursor.getString(_cursorIndexOfPatientUid));
        _item.setPaymentMode(_cursor.getString(_cursorIndexOfPaymentMode));
        _item.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setBillItems(_cursor.getString(_cursorIndexOfBillItems));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setTotalTax(_cursor.getString(_cursorIndexOfTotalTax));
        _item.setUid(_cursor.getString(_cursorIndexOfUid));
        _item.setDoctorName(_cursor.getString(_cursorIndexOfDoctorName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _item.setPharmacyBillGenerated(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _item.setMedicineDispened(_tmp_1 != 0);
        _item.setTotal(_cursor.getString(_cursorIndexOfTotal));
        _item.setPaidDate(_cursor.getString(_cursorIndexOfPaidDate));
        _item.setDoctorId(_cursor.getString(_cursorIndexOfDoctorId));
        _item.setTotalDiscount(_cursor.getString(_cursorIndexOfTotalDiscount));
        _item.setPaidAmount(_cursor.getString(_cursorIndexOfPaidAmount));
        _item.setBalanceAmount(_cursor.getString(_cursorIndexOfBalanceAmount));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
        _item.setErrorMsgFromServer(_cursor.getString(_cursorIndexOfErrorMsgFromServer));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
        _item.setRecordStatus(_cursor.getString(_cursorIndexOfRecordStatus));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _item.setSyncedWithServer(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _item.setSyncedWithNearByDevices(_tmp_6 != 0);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _item.setEditedOffline(_tmp_7 != 0);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _item.setCreatedOffline(_tmp_8 != 0);
        _item.setApplicationMode(_cursor.getString(_cursorIndexOfApplicationMode));
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _item.setOriginOffline(_tmp_9 != 0);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _item.setSourceWifiDirect(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _item.setSendOverWifiDirect(_tmp_11 != 0);
        _item.setEvent(_cursor.getInt(_cursorIndexOfEvent));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillViewModelOffline> getAllBillsForPatient(final String patientId) {
    // Hides soft-deleted bills and rows with NULL recordStatus. A null patientId matches nothing
    // and yields an empty list.
    final String _sql = "Select * from pharmacyBills where patientId=? and recordStatus!='Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientUid = CursorUtil.getColumnIndexOrThrow(_cursor, "patientUid");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfPaidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "paidDate");
      final int _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorId");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final List<BillViewModelOffline> _result = new ArrayList<BillViewModelOffline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillViewModelOffline _item;
        _item = new BillViewModelOffline();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setPrescriptionId(_cursor.getString(_cursorIndexOfPrescriptionId));
        _item.setPatientId(_cursor.getString(_cursorIndexOfPatientId));
        _item.setPatientName(_cursor.getString(_cursorIndexOfPatientName));
        _item.setPatientUid(_cursor.getString(_cursorIndexOfPatientUid));
        _item.setPaymentMode(_cursor.getString(_cursorIndexOfPaymentMode));
        _item.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setBillItems(_cursor.getString(_cursorIndexOfBillItems));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setTotalTax(_cursor.getString(_cursorIndexOfTotalTax));
        _item.setUid(_cursor.getString(_cursorIndexOfUid));
        _item.setDoctorName(_cursor.getString(_cursorIndexOfDoctorName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _item.setPharmacyBillGenerated(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _item.setMedicineDispened(_tmp_1 != 0);
        _item.setTotal(_cursor.getString(_cursorIndexOfTotal));
        _item.setPaidDate(_cursor.getString(_cursorIndexOfPaidDate));
        _item.setDoctorId(_cursor.getString(_cursorIndexOfDoctorId));
        _item.setTotalDiscount(_cursor.getString(_cursorIndexOfTotalDiscount));
        _item.setPaidAmount(_cursor.getString(_cursorIndexOfPaidAmount));
        _item.setBalanceAmount(_cursor.getString(_cursorIndexOfBalanceAmount));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
        _item.setErrorMsgFromServer(_cursor.getString(_cursorIndexOfErrorMsgFromServer));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
        _item.setRecordStatus(_cursor.getString(_cursorIndexOfRecordStatus));
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _item.setSyncedWithServer(_tmp_5 != 0);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _item.setSyncedWithNearByDevices(_tmp_6 != 0);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _item.setEditedOffline(_tmp_7 != 0);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _item.setCreatedOffline(_tmp_8 != 0);
        _item.setApplicationMode(_cursor.getString(_cursorIndexOfApplicationMode));
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _item.setOriginOffline(_tmp_9 != 0);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _item.setSourceWifiDirect(_tmp_10 != 0);
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _item.setSendOverWifiDirect(_tmp_11 != 0);
        _item.setEvent(_cursor.getInt(_cursorIndexOfEvent));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountNotDispensedPharmacyBills(final String patientId) {
    // Counts rows whose status is anything other than 'Free'. Rows with NULL status, like rows
    // with NULL recordStatus, fail the != test and are not counted. COUNT(id) also skips rows with
    // a NULL id.
    final String _sql = "SELECT COUNT(id) FROM pharmacyBills WHERE status!='Free' and patientId=? and recordStatus != 'Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the 0 branch only covers a cursor that returns
      // none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountPendingRecordsForSync(final String userId) {
    // Unlike getOfflinePharmacyBills, this count has no recordStatus filter, so soft-deleted rows
    // still flagged editedOffline=1 are included. It is limited to one userId, and a null userId
    // counts 0.
    final String _sql = "SELECT COUNT(id) FROM pharmacyBills WHERE (createdOffline=1 or editedOffline=1) and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTopBillUpdationDate(final int defaultCount) {
    // created is stored as the text returned by TimestampConverter.dateToTimestamp, so rows are
    // ordered by that string. In descending order SQLite puts NULL created values last. Only the
    // first row is read, so any defaultCount of 1 or more gives the same result. A defaultCount of
    // 0 returns no rows and thus null, while a negative LIMIT means no limit in SQLite.
    final String _sql = "Select created from pharmacyBills ORDER BY created desc LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // defaultCount becomes the LIMIT value.
    _statement.bindLong(_argIndex, defaultCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty table gives null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
