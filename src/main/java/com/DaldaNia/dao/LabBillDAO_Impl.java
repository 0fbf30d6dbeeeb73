package com.DaldaNia.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.DaldaNia.ConverterBillItem;
import com.DaldaNia.TimestampConverter;
import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.pharmacyoffline.Converters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the labBills table, plus one insert into providerprofile. Each write runs in its
 * own transaction and commits only if its statement completes. Each read is a single query that
 * maps every labBills column onto a new Bill.
 */
public final class LabBillDAO_Impl implements LabBillDAO {
  /**
   * All adapters and shared statements are bound to this database, and every transaction begins
   * and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Bill rows with replace on conflict; insert and insertOrUpdate both use it.
   */
  private final EntityInsertionAdapter<Bill> __insertionAdapterOfAllLabBillsPayload;

  private final EntityInsertionAdapter<ProviderProfile> __insertionAdapterOfProviderProfile;

  /**
   * Removes a row by the Bill's id; no other field takes part.
   */
  private final EntityDeletionOrUpdateAdapter<Bill> __deletionAdapterOfAllLabBillsPayload;

  /**
   * Rewrites every column of the row whose id matches the Bill's id.
   */
  private final EntityDeletionOrUpdateAdapter<Bill> __updateAdapterOfAllLabBillsPayload;

  /**
   * Shared statements are compiled once and reused. A caller acquires one, binds its id and must
   * release it when done, or the statement stays held.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeBillStatus;

  private final SharedSQLiteStatement __preparedStmtOfMarkLabBillDeleted;

  private final SharedSQLiteStatement __preparedStmtOfClearOfflineFlags;

  /**
   * Nothing runs against the database here. The adapters and shared statements only hold their SQL
   * until first use.
   */
  public LabBillDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllLabBillsPayload = new EntityInsertionAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a Bill whose key is already stored replaces the whole row. Every
        // column then takes the value on the passed object, including editedOffline,
        // createdOffline, the sync flags and recordStatus, and nothing from the old row survives.
        // The 33 column names here must stay in the same order as the indexes bound in bind below,
        // or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `labBills` (`id`,`uid`,`patientId`,`doctorName`,`billItems`,`totalTax`,`totalDiscount`,`total`,`userId`,`paidAmount`,`paymentMode`,`billStatus`,`cancelStatus`,`patientCreated`,`addedById`,`updatedById`,`prescriptionId`,`patientDetailsString`,`addedByDetailsString`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoctorName());
        }
        // A null converter result is stored as NULL. The readers pass the stored string, possibly
        // null, to ConverterBillItem.fromString, so the two conversions must stay inverse to each
        // other for bill items to survive a round trip.
        final String _tmp = ConverterBillItem.fromArrayList(value.getBillItems());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Amounts are nullable Doubles. NULL is bound rather than 0 so a missing amount stays
        // distinct from zero, and the readers check isNull before getDouble for the same reason.
        if (value.getTotalTax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getTotalTax());
        }
        if (value.getTotalDiscount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalDiscount());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotal());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPaidAmount());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaymentMode());
        }
        if (value.getBillStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBillStatus());
        }
        final Integer _tmp_1;
        if (value.getCancelStatus() == null) {
          _tmp_1 = null;
        } else {
          // cancelStatus is a nullable Boolean kept in three states: NULL, 1 for true and 0 for
          // false. The readers check isNull before getInt, so an unset value comes back as null,
          // not false.
          _tmp_1 = value.getCancelStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getPatientCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPatientCreated());
        }
        if (value.getAddedById() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddedById());
        }
        if (value.getUpdatedById() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedById());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrescriptionId());
        }
        if (value.getPatientDetailsString() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPatientDetailsString());
        }
        if (value.getAddedByDetailsString() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAddedByDetailsString());
        }
        // Dates are stored as the strings TimestampConverter.dateToTimestamp returns and are read
        // back through fromTimestamp. The ORDER BY updated queries compare these stored values, so
        // changing that string format changes the sort order.
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getErrorMsgFromServer());
        }
        final String _tmp_4 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_4);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRecordStatus());
        }
        // The sync and offline flags are primitive booleans, so they are always written as 0 or 1
        // and never as NULL. On reading, any non-zero value counts as true.
        final int _tmp_5 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final int _tmp_8 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(28, _tmp_8);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getApplicationMode());
        }
        final int _tmp_9 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(30, _tmp_9);
        final int _tmp_10 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(31, _tmp_10);
        final int _tmp_11 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(32, _tmp_11);
        // event is a primitive int and is always written; there is no NULL case.
        stmt.bindLong(33, value.getEvent());
      }
    };
    this.__insertionAdapterOfProviderProfile = new EntityInsertionAdapter<ProviderProfile>(__db) {
      @Override
      public String createQuery() {
        // Writes to the separate providerprofile table with the same replace-on-conflict rule, so
        // a stored profile with the same key is fully overwritten. The 32 column names must stay
        // aligned with the bind indexes below.
        return "INSERT OR REPLACE INTO `providerprofile` (`type`,`bannerImageUrl`,`localBannerImageUrl`,`logoImageUrl`,`localLogoImageUrl`,`id`,`providerId`,`title`,`emailId`,`jssId`,`description`,`userId`,`barCodeImageUrl`,`website`,`consultationFee`,`registrationNumber`,`yearEstablish`,`idn`,`signatureImageUrl`,`feeVisiblePrescription`,`historyStr`,`name`,`gender`,`address`,`city`,`zipCode`,`lat`,`lon`,`location`,`workingHours`,`qualification`,`mobileNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderProfile value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getBannerImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBannerImageUrl());
        }
        if (value.getLocalBannerImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalBannerImageUrl());
        }
        if (value.getLogoImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoImageUrl());
        }
        if (value.getLocalLogoImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalLogoImageUrl());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProviderId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmailId());
        }
        if (value.getJssId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getJssId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
        if (value.getBarCodeImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBarCodeImageUrl());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWebsite());
        }
        if (value.getConsultationFee() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConsultationFee());
        }
        if (value.getRegistrationNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRegistrationNumber());
        }
        if (value.getYearEstablish() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getYearEstablish());
        }
        if (value.getIdn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIdn());
        }
        if (value.getSignatureImageUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSignatureImageUrl());
        }
        // feeVisiblePrescription is a primitive boolean and is always stored as 0 or 1.
        final int _tmp = value.isFeeVisiblePrescription() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        // historyStr is stored as a single string from Converters.fromList; a null result is
        // stored as NULL.
        final String _tmp_1 = Converters.fromList(value.getHistoryStr());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGender());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCity());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getZipCode());
        }
        if (value.getLat() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLon());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocation());
        }
        if (value.getWorkingHours() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getWorkingHours());
        }
        if (value.getQualification() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getQualification());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMobileNumber());
        }
      }
    };
    this.__deletionAdapterOfAllLabBillsPayload = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; every other field of the passed Bill is ignored, and a null id
        // deletes nothing. This removes the row for good, whereas markLabBillDeleted keeps it.
        return "DELETE FROM `labBills` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAllLabBillsPayload = new EntityDeletionOrUpdateAdapter<Bill>(__db) {
      @Override
      public String createQuery() {
        // The SET list binds 33 values and the WHERE clause a 34th, all from the same object. The
        // row is matched by its own id, and id is rewritten to the same value. A Bill whose id is
        // not stored changes nothing and raises no error. OR ABORT turns a constraint violation
        // into an exception, which leaves update without setTransactionSuccessful, so the
        // transaction rolls back.
        return "UPDATE OR ABORT `labBills` SET `id` = ?,`uid` = ?,`patientId` = ?,`doctorName` = ?,`billItems` = ?,`totalTax` = ?,`totalDiscount` = ?,`total` = ?,`userId` = ?,`paidAmount` = ?,`paymentMode` = ?,`billStatus` = ?,`cancelStatus` = ?,`patientCreated` = ?,`addedById` = ?,`updatedById` = ?,`prescriptionId` = ?,`patientDetailsString` = ?,`addedByDetailsString` = ?,`created` = ?,`updated` = ?,`errorMsgFromServer` = ?,`syncedOn` = ?,`recordStatus` = ?,`isSyncedWithServer` = ?,`isSyncedWithNearByDevices` = ?,`editedOffline` = ?,`createdOffline` = ?,`applicationMode` = ?,`originOffline` = ?,`sourceWifiDirect` = ?,`sendOverWifiDirect` = ?,`event` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bill value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoctorName());
        }
        final String _tmp = ConverterBillItem.fromArrayList(value.getBillItems());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getTotalTax() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getTotalTax());
        }
        if (value.getTotalDiscount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getTotalDiscount());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getTotal());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getPaidAmount());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaymentMode());
        }
        if (value.getBillStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBillStatus());
        }
        final Integer _tmp_1;
        if (value.getCancelStatus() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCancelStatus() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getPatientCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPatientCreated());
        }
        if (value.getAddedById() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddedById());
        }
        if (value.getUpdatedById() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedById());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrescriptionId());
        }
        if (value.getPatientDetailsString() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPatientDetailsString());
        }
        if (value.getAddedByDetailsString() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAddedByDetailsString());
        }
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final String _tmp_3 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_3);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getErrorMsgFromServer());
        }
        final String _tmp_4 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_4);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRecordStatus());
        }
        final int _tmp_5 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        final int _tmp_8 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(28, _tmp_8);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getApplicationMode());
        }
        final int _tmp_9 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(30, _tmp_9);
        final int _tmp_10 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(31, _tmp_10);
        final int _tmp_11 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(32, _tmp_11);
        stmt.bindLong(33, value.getEvent());
        // Index 34 is the WHERE id and repeats index 1, so the row is found by the id it already
        // has. A null id matches no row, because SQL equality with NULL is never true.
        if (value.getId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getId());
        }
      }
    };
    this.__preparedStmtOfChangeBillStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the bill 'Free' and raises editedOffline, so the row enters the set read by
        // getOfflineLabBillList and counted by getCountPendingRecordsForSync. All other columns,
        // including updated, keep their values.
        final String _query = "UPDATE labBills SET billStatus= 'Free', editedOffline=1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkLabBillDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a soft delete. The row stays in labBills with recordStatus 'Deleted', and
        // editedOffline is set so the change is still picked up as pending.
        // getBillPayloadByPrescriptionId skips such rows. getAllBillsPayload,
        // getOfflineLabBillList, getBillPayload and both counts still include them.
        final String _query = "UPDATE labBills SET recordStatus= 'Deleted', editedOffline=1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearOfflineFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the row out of both pending queries. It touches only these two flags;
        // isSyncedWithServer, syncedOn and errorMsgFromServer keep their values.
        final String _query = "UPDATE labBills SET editedOffline=0, createdOffline=0  WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Bill bill) {
    // Room fails fast here if this blocking call is made while a suspending transaction is active
    // on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAllLabBillsPayload.insert(bill);
      // Reached only if the insert did not throw. endTransaction in finally then commits; without
      // this flag it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final Bill... apts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so either every Bill is written or, on a failure,
      // none is. An empty array writes nothing. If two Bills in the array share a key, the later
      // one replaces the earlier.
      __insertionAdapterOfAllLabBillsPayload.insert(apts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProviderProfile(final ProviderProfile provider) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any stored profile with the same key; all 32 columns take the values of the
      // passed object.
      __insertionAdapterOfProviderProfile.insert(provider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Bill bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Bill whose id is not stored is not an error; the affected-row count from handle is
      // dropped.
      __deletionAdapterOfAllLabBillsPayload.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Bill bill) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so the caller is not told whether any row
      // matched.
      __updateAdapterOfAllLabBillsPayload.handle(bill);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void changeBillStatus(final String billId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins. Beginning and ending the
    // transaction do not touch the binding.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeBillStatus.acquire();
    int _argIndex = 1;
    // A null billId binds NULL, and id = NULL matches no row, so the call then changes nothing.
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
      // release runs after endTransaction and inside finally, so the shared statement is handed
      // back for reuse even when the update throws.
      __preparedStmtOfChangeBillStatus.release(_stmt);
    }
  }

  @Override
  public void markLabBillDeleted(final String billId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkLabBillDeleted.acquire();
    int _argIndex = 1;
    // As in changeBillStatus, a null billId matches no row and nothing is marked.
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
      __preparedStmtOfMarkLabBillDeleted.release(_stmt);
    }
  }

  @Override
  public void clearOfflineFlags(final String billId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOfflineFlags.acquire();
    int _argIndex = 1;
    // A null billId clears nothing, since id = NULL matches no row.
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
  public List<Bill> getAllBillsPayload(final int limit, final int offset) {
    // Pages through bills by the updated column, newest first. With limit 20 and offset 40 it
    // returns the 41st to 60th rows of that order. A negative limit removes the upper bound in
    // SQLite. Rows with NULL updated sort last in descending order. Rows sharing one updated value
    // have no defined relative order from one call to the next. Soft-deleted rows are included.
    final String _sql = "Select * from labBills ORDER BY updated desc LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit and offset are bound as integers in this order, matching LIMIT ? OFFSET ? in the SQL.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
      // result. Every column named here must exist in labBills for Select * to map.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfBillStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billStatus");
      final int _cursorIndexOfCancelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelStatus");
      final int _cursorIndexOfPatientCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCreated");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPatientDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDetailsString");
      final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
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
      // The list is sized to the row count up front. No matching rows give an empty list, never
      // null.
      final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bill _item;
        _item = new Bill();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBillItems);
        _item.setBillItems(ConverterBillItem.fromString(_tmp));
        final Double _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        }
        _item.setTotalTax(_tmpTotalTax);
        final Double _tmpTotalDiscount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmpTotalDiscount = null;
        } else {
          _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _item.setTotalDiscount(_tmpTotalDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Double _tmpPaidAmount;
        if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
          _tmpPaidAmount = null;
        } else {
          _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        }
        _item.setPaidAmount(_tmpPaidAmount);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpBillStatus;
        _tmpBillStatus = _cursor.getString(_cursorIndexOfBillStatus);
        _item.setBillStatus(_tmpBillStatus);
        final Boolean _tmpCancelStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCancelStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCancelStatus);
        }
        _tmpCancelStatus = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setCancelStatus(_tmpCancelStatus);
        final String _tmpPatientCreated;
        _tmpPatientCreated = _cursor.getString(_cursorIndexOfPatientCreated);
        _item.setPatientCreated(_tmpPatientCreated);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _item.setAddedById(_tmpAddedById);
        final String _tmpUpdatedById;
        _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
        _item.setUpdatedById(_tmpUpdatedById);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _item.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpPatientDetailsString;
        _tmpPatientDetailsString = _cursor.getString(_cursorIndexOfPatientDetailsString);
        _item.setPatientDetailsString(_tmpPatientDetailsString);
        final String _tmpAddedByDetailsString;
        _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
        _item.setAddedByDetailsString(_tmpAddedByDetailsString);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_5 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_6 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_7 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_8 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_9 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_10 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_11 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item.setEvent(_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released inside finally, so both happen on a
      // normal return and when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Bill> getOfflineLabBillList() {
    // Returns every row still flagged for sending, whatever its recordStatus, so soft-deleted
    // bills are included. The query sets no order.
    final String _sql = "Select * from labBills where createdOffline=1 or editedOffline=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfBillStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billStatus");
      final int _cursorIndexOfCancelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelStatus");
      final int _cursorIndexOfPatientCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCreated");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPatientDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDetailsString");
      final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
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
      // Same column mapping as getAllBillsPayload. A table with no flagged rows gives an empty
      // list.
      final List<Bill> _result = new ArrayList<Bill>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bill _item;
        _item = new Bill();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBillItems);
        _item.setBillItems(ConverterBillItem.fromString(_tmp));
        final Double _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        }
        _item.setTotalTax(_tmpTotalTax);
        final Double _tmpTotalDiscount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmpTotalDiscount = null;
        } else {
          _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _item.setTotalDiscount(_tmpTotalDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Double _tmpPaidAmount;
        if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
          _tmpPaidAmount = null;
        } else {
          _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        }
        _item.setPaidAmount(_tmpPaidAmount);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpBillStatus;
        _tmpBillStatus = _cursor.getString(_cursorIndexOfBillStatus);
        _item.setBillStatus(_tmpBillStatus);
        final Boolean _tmpCancelStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCancelStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCancelStatus);
        }
        _tmpCancelStatus = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setCancelStatus(_tmpCancelStatus);
        final String _tmpPatientCreated;
        _tmpPatientCreated = _cursor.getString(_cursorIndexOfPatientCreated);
        _item.setPatientCreated(_tmpPatientCreated);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _item.setAddedById(_tmpAddedById);
        final String _tmpUpdatedById;
        _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
        _item.setUpdatedById(_tmpUpdatedById);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _item.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpPatientDetailsString;
        _tmpPatientDetailsString = _cursor.getString(_cursorIndexOfPatientDetailsString);
        _item.setPatientDetailsString(_tmpPatientDetailsString);
        final String _tmpAddedByDetailsString;
        _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
        _item.setAddedByDetailsString(_tmpAddedByDetailsString);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_5 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_6 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_7 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_8 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_9 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_10 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_11 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item.setEvent(_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountPendingRecordsForSync(final String userId) {
    // COUNT(id) skips rows whose id is NULL. Example: for one user with rows flagged
    // (createdOffline=1, editedOffline=0), (0,1) and (0,0), the result is 2. A null userId yields
    // 0, since userId=NULL never matches.
    final String _sql = "SELECT COUNT(id) FROM labBills WHERE (createdOffline=1 or editedOffline=1) and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound as text; a null value binds NULL and the count becomes 0.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query without GROUP BY returns exactly one row, so the first row always holds the
      // count.
      if (_cursor.moveToFirst()) {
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
  public int getAllLabBillsCount() {
    // COUNT(id) rather than COUNT(*), so rows with a NULL id are not counted. Rows soft-deleted
    // through markLabBillDeleted are counted.
    final String _sql = "SELECT COUNT(id) from labBills";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
  public Bill getBillPayload(final String billId) {
    // Returns null when no row matches, including when billId is null. Soft-deleted rows are still
    // returned.
    final String _sql = "Select * from labBills WHERE id=? ";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfBillStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billStatus");
      final int _cursorIndexOfCancelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelStatus");
      final int _cursorIndexOfPatientCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCreated");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPatientDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDetailsString");
      final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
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
      final Bill _result;
      // Only the first row is mapped. Any further rows the cursor holds are ignored.
      if (_cursor.moveToFirst()) {
        _result = new Bill();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _result.setPatientId(_tmpPatientId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _result.setDoctorName(_tmpDoctorName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBillItems);
        _result.setBillItems(ConverterBillItem.fromString(_tmp));
        final Double _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        }
        _result.setTotalTax(_tmpTotalTax);
        final Double _tmpTotalDiscount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmpTotalDiscount = null;
        } else {
          _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _result.setTotalDiscount(_tmpTotalDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final Double _tmpPaidAmount;
        if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
          _tmpPaidAmount = null;
        } else {
          _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        }
        _result.setPaidAmount(_tmpPaidAmount);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _result.setPaymentMode(_tmpPaymentMode);
        final String _tmpBillStatus;
        _tmpBillStatus = _cursor.getString(_cursorIndexOfBillStatus);
        _result.setBillStatus(_tmpBillStatus);
        final Boolean _tmpCancelStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCancelStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCancelStatus);
        }
        _tmpCancelStatus = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setCancelStatus(_tmpCancelStatus);
        final String _tmpPatientCreated;
        _tmpPatientCreated = _cursor.getString(_cursorIndexOfPatientCreated);
        _result.setPatientCreated(_tmpPatientCreated);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _result.setAddedById(_tmpAddedById);
        final String _tmpUpdatedById;
        _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
        _result.setUpdatedById(_tmpUpdatedById);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _result.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpPatientDetailsString;
        _tmpPatientDetailsString = _cursor.getString(_cursorIndexOfPatientDetailsString);
        _result.setPatientDetailsString(_tmpPatientDetailsString);
        final String _tmpAddedByDetailsString;
        _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
        _result.setAddedByDetailsString(_tmpAddedByDetailsString);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
        _result.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
        _result.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _result.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
        _result.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _result.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_5 != 0;
        _result.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_6 != 0;
        _result.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_7 != 0;
        _result.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_8 != 0;
        _result.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _result.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_9 != 0;
        _result.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_10 != 0;
        _result.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_11 != 0;
        _result.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _result.setEvent(_tmpEvent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Bill getBillPayloadByPrescriptionId(final String prescriptionId) {
    // A row whose recordStatus is NULL is left out too, because NULL != 'Deleted' is not true in
    // SQL. With no ORDER BY, the query does not fix which row comes first when several live bills
    // share one prescriptionId.
    final String _sql = "Select * from labBills WHERE prescriptionId=? and recordStatus!='Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null prescriptionId binds NULL, which matches no row, so the method returns null.
    if (prescriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prescriptionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfBillItems = CursorUtil.getColumnIndexOrThrow(_cursor, "billItems");
      final int _cursorIndexOfTotalTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTax");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDiscount");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfBillStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "billStatus");
      final int _cursorIndexOfCancelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelStatus");
      final int _cursorIndexOfPatientCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCreated");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedById");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfPatientDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientDetailsString");
      final int _cursorIndexOfAddedByDetailsString = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByDetailsString");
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
      final Bill _result;
      // Only the first matching live row is mapped; null is returned when none is found.
      if (_cursor.moveToFirst()) {
        _result = new Bill();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _result.setPatientId(_tmpPatientId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _result.setDoctorName(_tmpDoctorName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBillItems);
        _result.setBillItems(ConverterBillItem.fromString(_tmp));
        final Double _tmpTotalTax;
        if (_cursor.isNull(_cursorIndexOfTotalTax)) {
          _tmpTotalTax = null;
        } else {
          _tmpTotalTax = _cursor.getDouble(_cursorIndexOfTotalTax);
        }
        _result.setTotalTax(_tmpTotalTax);
        final Double _tmpTotalDiscount;
        if (_cursor.isNull(_cursorIndexOfTotalDiscount)) {
          _tmpTotalDiscount = null;
        } else {
          _tmpTotalDiscount = _cursor.getDouble(_cursorIndexOfTotalDiscount);
        }
        _result.setTotalDiscount(_tmpTotalDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final Double _tmpPaidAmount;
        if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
          _tmpPaidAmount = null;
        } else {
          _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        }
        _result.setPaidAmount(_tmpPaidAmount);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _result.setPaymentMode(_tmpPaymentMode);
        final String _tmpBillStatus;
        _tmpBillStatus = _cursor.getString(_cursorIndexOfBillStatus);
        _result.setBillStatus(_tmpBillStatus);
        final Boolean _tmpCancelStatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCancelStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCancelStatus);
        }
        _tmpCancelStatus = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setCancelStatus(_tmpCancelStatus);
        final String _tmpPatientCreated;
        _tmpPatientCreated = _cursor.getString(_cursorIndexOfPatientCreated);
        _result.setPatientCreated(_tmpPatientCreated);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _result.setAddedById(_tmpAddedById);
        final String _tmpUpdatedById;
        _tmpUpdatedById = _cursor.getString(_cursorIndexOfUpdatedById);
        _result.setUpdatedById(_tmpUpdatedById);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _result.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpPatientDetailsString;
        _tmpPatientDetailsString = _cursor.getString(_cursorIndexOfPatientDetailsString);
        _result.setPatientDetailsString(_tmpPatientDetailsString);
        final String _tmpAddedByDetailsString;
        _tmpAddedByDetailsString = _cursor.getString(_cursorIndexOfAddedByDetailsString);
        _result.setAddedByDetailsString(_tmpAddedByDetailsString);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreated);
        _result.setCreated(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUpdated);
        _result.setUpdated(TimestampConverter.fromTimestamp(_tmp_3));
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _result.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncedOn);
        _result.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_4));
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _result.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_5 != 0;
        _result.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_6 != 0;
        _result.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_7 != 0;
        _result.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_8 != 0;
        _result.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _result.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_9 != 0;
        _result.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_10 != 0;
        _result.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_11 != 0;
        _result.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _result.setEvent(_tmpEvent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTopBillUpdationDate(final int limit) {
    // Only the first row is read, so any limit of 1 or more gives the same result, and a limit of
    // 0 gives null. The result is the stored updated string of the row with the greatest updated
    // value, returned as is without TimestampConverter.
    final String _sql = "Select updated from labBills ORDER BY updated desc LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as an integer; a negative value removes the upper bound, which does not
    // change the result because only the first row is read.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public String getPrescriptionIdFromLabBill(final String labBillId) {
    final String _sql = "Select prescriptionId from labBills where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null labBillId matches no row, so null is returned.
    if (labBillId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labBillId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no bill has this id and when the bill's prescriptionId is NULL.
      // Callers cannot tell the two cases apart from the result.
      if (_cursor.moveToFirst()) {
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
