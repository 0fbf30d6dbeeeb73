package com.DaldaNia.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.ModelPrescriptionItems;
import com.DaldaNia.TimestampConverter;
import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import com.calsafen.jiyyo.pharmacyoffline.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data access for the prescriptions, prescriptionItem and providerprofile tables. Each write runs
 * in its own transaction unless the caller already holds one. Each read closes its cursor before
 * returning, so the returned objects and lists are detached from the database.
 */
public final class PrescriptionDAO_Impl implements PrescriptionDAO {
  private final RoomDatabase __db;

  /**
   * ABORT variant, used only by insert(): a key already stored makes it throw.
   */
  private final EntityInsertionAdapter<ModelPrescription> __insertionAdapterOfModelPrescription;

  /**
   * REPLACE variant, used by insertOrUpdate and insertPrescription: a key already stored is
   * overwritten.
   */
  private final EntityInsertionAdapter<ModelPrescription> __insertionAdapterOfModelPrescription_1;

  private final EntityInsertionAdapter<ModelPrescriptionItems> __insertionAdapterOfModelPrescriptionItems;

  private final EntityInsertionAdapter<ProviderProfile> __insertionAdapterOfProviderProfile;

  private final EntityDeletionOrUpdateAdapter<ModelPrescription> __deletionAdapterOfModelPrescription;

  private final EntityDeletionOrUpdateAdapter<ModelPrescriptionItems> __deletionAdapterOfModelPrescriptionItems;

  /**
   * Full-row UPDATE OR REPLACE keyed on id, used by update().
   */
  private final EntityDeletionOrUpdateAdapter<ModelPrescription> __updateAdapterOfModelPrescription;

  /**
   * Backs the three-argument setPharmacyBillGenerated, which also writes pharmacyBillId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPharmacyBillGenerated;

  /**
   * Backs the two-argument setPharmacyBillGenerated, which leaves pharmacyBillId as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPharmacyBillGenerated_1;

  private final SharedSQLiteStatement __preparedStmtOfSetMedicineDispened;

  private final SharedSQLiteStatement __preparedStmtOfSetLabBillId;

  private final SharedSQLiteStatement __preparedStmtOfSetLabBillingDone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBillItemIdForPrescriptionItem;

  private final SharedSQLiteStatement __preparedStmtOfMarkPrescriptionDeleted;

  private final SharedSQLiteStatement __preparedStmtOfDeletePrescriptionItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPrescriptionItems;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePrescription;

  private final SharedSQLiteStatement __preparedStmtOfClearOfflineFlags;

  private final SharedSQLiteStatement __preparedStmtOfSetTestResultValue;

  /**
   * Builds every adapter and shared statement once for this database. Each compiles its SQL on
   * first use and is reused afterwards.
   */
  public PrescriptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelPrescription = new EntityInsertionAdapter<ModelPrescription>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that collides with a stored key raises a constraint error. The
        // statement's own changes are undone and the exception propagates to insert(), whose
        // transaction then rolls back.
        return "INSERT OR ABORT INTO `prescriptions` (`pageNumber`,`maxResults`,`id`,`type`,`defaultTemplate`,`templateName`,`patientId`,`providerId`,`senderId`,`instruction`,`encryptedData`,`visibility`,`addedBy`,`prescriptionId`,`diagnosisStr`,`sysmptomsStr`,`barCodeImageUrl`,`recordType`,`pharmacyBillGenerated`,`medicineDispened`,`pharmacyBillId`,`labBillId`,`labBillingDone`,`phamramcyBillingStatus`,`creationDate`,`updationDate`,`prescriptionTitle`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelPrescription value) {
        // Placeholder numbers follow the column list in createQuery one for one: 41 columns to
        // indexes 1 to 41. Adding, removing or reordering a column means renumbering every bind
        // after it.
        if (value.getPageNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageNumber());
        }
        if (value.getMaxResults() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaxResults());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // Booleans are stored as 1 or 0. The readers turn any non-zero integer back into true.
        final int _tmp;
        _tmp = value.isDefaultTemplate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTemplateName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemplateName());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatientId());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProviderId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderId());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInstruction());
        }
        final int _tmp_1;
        _tmp_1 = value.isEncryptedData() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getVisibility() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVisibility());
        }
        if (value.getAddedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddedBy());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrescriptionId());
        }
        if (value.getDiagnosisStr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiagnosisStr());
        }
        if (value.getSysmptomsStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSysmptomsStr());
        }
        if (value.getBarCodeImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBarCodeImageUrl());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRecordType());
        }
        final int _tmp_2;
        _tmp_2 = value.isPharmacyBillGenerated() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMedicineDispened() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getPharmacyBillId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPharmacyBillId());
        }
        if (value.getLabBillId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLabBillId());
        }
        final int _tmp_4;
        _tmp_4 = value.isLabBillingDone() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getPhamramcyBillingStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhamramcyBillingStatus());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreationDate());
        }
        if (value.getUpdationDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpdationDate());
        }
        if (value.getPrescriptionTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPrescriptionTitle());
        }
        // Dates go through TimestampConverter and are stored as text. A null result from the
        // converter is bound as NULL.
        final String _tmp_5 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
        final String _tmp_6 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_6 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_6);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getErrorMsgFromServer());
        }
        final String _tmp_7 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_7 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_7);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRecordStatus());
        }
        final int _tmp_8;
        _tmp_8 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(34, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(35, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(36, _tmp_11);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getApplicationMode());
        }
        final int _tmp_12;
        _tmp_12 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(38, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(39, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(40, _tmp_14);
        // event is the only column bound without a null branch. It is read back with getInt.
        stmt.bindLong(41, value.getEvent());
      }
    };
    this.__insertionAdapterOfModelPrescription_1 = new EntityInsertionAdapter<ModelPrescription>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a colliding row and inserts the new one in its place. Every column is
        // overwritten from the passed object, including editedOffline, createdOffline and the bill
        // flags.
        return "INSERT OR REPLACE INTO `prescriptions` (`pageNumber`,`maxResults`,`id`,`type`,`defaultTemplate`,`templateName`,`patientId`,`providerId`,`senderId`,`instruction`,`encryptedData`,`visibility`,`addedBy`,`prescriptionId`,`diagnosisStr`,`sysmptomsStr`,`barCodeImageUrl`,`recordType`,`pharmacyBillGenerated`,`medicineDispened`,`pharmacyBillId`,`labBillId`,`labBillingDone`,`phamramcyBillingStatus`,`creationDate`,`updationDate`,`prescriptionTitle`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelPrescription value) {
        // Same column order and binding as the ABORT adapter. Only the conflict clause in
        // createQuery differs, so both must change together.
        if (value.getPageNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageNumber());
        }
        if (value.getMaxResults() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaxResults());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        final int _tmp;
        _tmp = value.isDefaultTemplate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTemplateName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemplateName());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatientId());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProviderId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderId());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInstruction());
        }
        final int _tmp_1;
        _tmp_1 = value.isEncryptedData() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getVisibility() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVisibility());
        }
        if (value.getAddedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddedBy());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrescriptionId());
        }
        if (value.getDiagnosisStr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiagnosisStr());
        }
        if (value.getSysmptomsStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSysmptomsStr());
        }
        if (value.getBarCodeImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBarCodeImageUrl());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRecordType());
        }
        final int _tmp_2;
        _tmp_2 = value.isPharmacyBillGenerated() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMedicineDispened() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getPharmacyBillId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPharmacyBillId());
        }
        if (value.getLabBillId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLabBillId());
        }
        final int _tmp_4;
        _tmp_4 = value.isLabBillingDone() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getPhamramcyBillingStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhamramcyBillingStatus());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreationDate());
        }
        if (value.getUpdationDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpdationDate());
        }
        if (value.getPrescriptionTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPrescriptionTitle());
        }
        final String _tmp_5 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
        final String _tmp_6 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_6 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_6);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getErrorMsgFromServer());
        }
        final String _tmp_7 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_7 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_7);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRecordStatus());
        }
        final int _tmp_8;
        _tmp_8 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(34, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(35, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(36, _tmp_11);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getApplicationMode());
        }
        final int _tmp_12;
        _tmp_12 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(38, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(39, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(40, _tmp_14);
        stmt.bindLong(41, value.getEvent());
      }
    };
    this.__insertionAdapterOfModelPrescriptionItems = new EntityInsertionAdapter<ModelPrescriptionItems>(__db) {
      @Override
      public String createQuery() {
        // REPLACE into prescriptionItem. The delete adapter keys items by uid, so an insert with a
        // stored uid replaces that item wholesale.
        return "INSERT OR REPLACE INTO `prescriptionItem` (`uid`,`id`,`inventoryId`,`itemId`,`itemType`,`itemName`,`itemSubType`,`dose`,`frequency`,`occurrences`,`period`,`instruction`,`instruction1`,`instruction2`,`instruction3`,`cost`,`setUpReminder`,`reminderId`,`providerId`,`providerName`,`providerPhone`,`providerAddress`,`billItemId`,`prescriptionID`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelPrescriptionItems value) {
        // uid is placeholder 1, and the 38 placeholders follow the column list in order. The
        // column and placeholder counts must stay equal.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getInventoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInventoryId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemId());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemType());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemName());
        }
        if (value.getItemSubType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemSubType());
        }
        if (value.getDose() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDose());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFrequency());
        }
        if (value.getOccurrences() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOccurrences());
        }
        if (value.getPeriod() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPeriod());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstruction());
        }
        if (value.getInstruction1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstruction1());
        }
        if (value.getInstruction2() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstruction2());
        }
        if (value.getInstruction3() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInstruction3());
        }
        if (value.getCost() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCost());
        }
        final int _tmp;
        _tmp = value.isSetUpReminder() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getReminderId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReminderId());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProviderId());
        }
        if (value.getProviderName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProviderName());
        }
        if (value.getProviderPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProviderPhone());
        }
        if (value.getProviderAddress() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProviderAddress());
        }
        if (value.getBillItemId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBillItemId());
        }
        if (value.getPrescriptionID() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPrescriptionID());
        }
        // Item dates use the same converter as prescription dates, so both tables store them in
        // one format.
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getErrorMsgFromServer());
        }
        final String _tmp_3 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_3);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRecordStatus());
        }
        final int _tmp_4;
        _tmp_4 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(32, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(33, _tmp_7);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getApplicationMode());
        }
        final int _tmp_8;
        _tmp_8 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(35, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(36, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(37, _tmp_10);
        // event is bound without a null branch, as in the prescription adapters.
        stmt.bindLong(38, value.getEvent());
      }
    };
    this.__insertionAdapterOfProviderProfile = new EntityInsertionAdapter<ProviderProfile>(__db) {
      @Override
      public String createQuery() {
        // REPLACE into providerprofile: 32 columns, 32 placeholders, bound in list order.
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
        final int _tmp;
        // feeVisiblePrescription is the only boolean in this table, stored as 1 or 0.
        _tmp = value.isFeeVisiblePrescription() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        // The history list is flattened to one string by Converters.fromList. A null result is
        // bound as NULL.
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
    // delete() removes the row outright, unlike markPrescriptionDeleted, which keeps it with
    // recordStatus 'Deleted'.
    this.__deletionAdapterOfModelPrescription = new EntityDeletionOrUpdateAdapter<ModelPrescription>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `prescriptions` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelPrescription value) {
        // A null id turns the statement into WHERE id = NULL, which matches no row, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Item deletion keys on uid, not on the item id used by the SQL deletes further down.
    this.__deletionAdapterOfModelPrescriptionItems = new EntityDeletionOrUpdateAdapter<ModelPrescriptionItems>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `prescriptionItem` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelPrescriptionItems value) {
        // Items are deleted by uid alone; id and prescriptionID play no part. A null uid deletes
        // nothing.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
      }
    };
    // Full-row update keyed on id. Every column is written from the object, so fields left unset
    // on it overwrite stored values.
    this.__updateAdapterOfModelPrescription = new EntityDeletionOrUpdateAdapter<ModelPrescription>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE also applies to this UPDATE. If the new values collide with another row on a
        // unique constraint, that other row is deleted instead of the update failing.
        return "UPDATE OR REPLACE `prescriptions` SET `pageNumber` = ?,`maxResults` = ?,`id` = ?,`type` = ?,`defaultTemplate` = ?,`templateName` = ?,`patientId` = ?,`providerId` = ?,`senderId` = ?,`instruction` = ?,`encryptedData` = ?,`visibility` = ?,`addedBy` = ?,`prescriptionId` = ?,`diagnosisStr` = ?,`sysmptomsStr` = ?,`barCodeImageUrl` = ?,`recordType` = ?,`pharmacyBillGenerated` = ?,`medicineDispened` = ?,`pharmacyBillId` = ?,`labBillId` = ?,`labBillingDone` = ?,`phamramcyBillingStatus` = ?,`creationDate` = ?,`updationDate` = ?,`prescriptionTitle` = ?,`created` = ?,`updated` = ?,`errorMsgFromServer` = ?,`syncedOn` = ?,`recordStatus` = ?,`isSyncedWithServer` = ?,`isSyncedWithNearByDevices` = ?,`editedOffline` = ?,`createdOffline` = ?,`applicationMode` = ?,`originOffline` = ?,`sourceWifiDirect` = ?,`sendOverWifiDirect` = ?,`event` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelPrescription value) {
        // Indexes 1 to 41 mirror the insert adapters' column order. Index 42 is added for the
        // WHERE clause.
        if (value.getPageNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageNumber());
        }
        if (value.getMaxResults() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaxResults());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        final int _tmp;
        _tmp = value.isDefaultTemplate() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getTemplateName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemplateName());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatientId());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProviderId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderId());
        }
        if (value.getInstruction() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInstruction());
        }
        final int _tmp_1;
        _tmp_1 = value.isEncryptedData() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getVisibility() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVisibility());
        }
        if (value.getAddedBy() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddedBy());
        }
        if (value.getPrescriptionId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrescriptionId());
        }
        if (value.getDiagnosisStr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiagnosisStr());
        }
        if (value.getSysmptomsStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSysmptomsStr());
        }
        if (value.getBarCodeImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBarCodeImageUrl());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRecordType());
        }
        final int _tmp_2;
        _tmp_2 = value.isPharmacyBillGenerated() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMedicineDispened() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        if (value.getPharmacyBillId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPharmacyBillId());
        }
        if (value.getLabBillId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLabBillId());
        }
        final int _tmp_4;
        _tmp_4 = value.isLabBillingDone() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        if (value.getPhamramcyBillingStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhamramcyBillingStatus());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreationDate());
        }
        if (value.getUpdationDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpdationDate());
        }
        if (value.getPrescriptionTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPrescriptionTitle());
        }
        final String _tmp_5 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
        final String _tmp_6 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_6 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_6);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getErrorMsgFromServer());
        }
        final String _tmp_7 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_7 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_7);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRecordStatus());
        }
        final int _tmp_8;
        _tmp_8 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(34, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(35, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(36, _tmp_11);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getApplicationMode());
        }
        final int _tmp_12;
        _tmp_12 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(38, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(39, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(40, _tmp_14);
        stmt.bindLong(41, value.getEvent());
        // Index 42 is the WHERE id, so the row is found by the object's current id. Index 3 writes
        // that same value back, which means this update never changes a row's id. A null id
        // matches no row and nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getId());
        }
      }
    };
    this.__preparedStmtOfSetPharmacyBillGenerated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides the flag, this writes the bill id and sets editedOffline. The row then appears
        // in getOfflinePrescriptions until clearOfflineFlags runs for it.
        final String _query = "UPDATE prescriptions SET pharmacyBillGenerated= ? , pharmacyBillId=?, editedOffline=1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetPharmacyBillGenerated_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This form leaves pharmacyBillId as stored; only the flag and editedOffline change.
        final String _query = "UPDATE prescriptions SET pharmacyBillGenerated= ? , editedOffline=1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMedicineDispened = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the bill and lab setters, this statement does not set editedOffline. A change
        // made only through it does not put the row into getOfflinePrescriptions.
        final String _query = "UPDATE prescriptions SET medicineDispened= ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLabBillId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null labBillId is written as NULL, clearing the stored lab bill id. editedOffline is
        // set either way.
        final String _query = "UPDATE prescriptions SET labBillId= ?, editedOffline=1  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetLabBillingDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets editedOffline alongside the flag, so the row appears in getOfflinePrescriptions.
        final String _query = "UPDATE prescriptions SET labBillingDone= ?, editedOffline=1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBillItemIdForPrescriptionItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows match on the item's id together with prescriptionID; uid is not used. Every item
        // row with that pair is updated, and the item's editedOffline stays as stored.
        final String _query = "UPDATE prescriptionItem SET billItemId= ? WHERE id = ? and prescriptionID =?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkPrescriptionDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a soft delete. The row stays in the table with recordStatus 'Deleted' and
        // editedOffline=1. Queries filtering on recordStatus != 'Deleted' hide it, but
        // getOfflinePrescriptions has no such filter and still returns it.
        final String _query = "UPDATE prescriptions SET recordStatus= 'Deleted', editedOffline=1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePrescriptionItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hard delete of the item rows matching both keys; the parent prescription row is
        // untouched.
        final String _query = "DELETE FROM prescriptionItem WHERE prescriptionID = ? and id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPrescriptionItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item of the prescription regardless of recordStatus. The prescription row
        // itself stays.
        final String _query = "DELETE FROM prescriptionItem WHERE prescriptionID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only these four text columns change, and a null argument writes NULL over the stored
        // value. editedOffline is set, so the edited row appears in getOfflinePrescriptions.
        final String _query = "UPDATE prescriptions SET instruction= ?, diagnosisStr=?, sysmptomsStr=?,  updationDate=? , editedOffline=1  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearOfflineFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the two flags that getOfflinePrescriptions selects on. syncedOn,
        // isSyncedWithServer and the other sync columns are left as stored.
        final String _query = "UPDATE prescriptions SET editedOffline=0, createdOffline=0  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetTestResultValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so prescriptionId here is the prescriptionID
        // column. Rows match on itemId, not on id or uid, so every item of that prescription
        // sharing the itemId receives the value.
        final String _query = "UPDATE prescriptionItem SET instruction3=?  WHERE prescriptionId = ? and itemId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ModelPrescription prescription) {
    // Throws if called from a coroutine context inherited from a suspending Room transaction,
    // instead of letting this blocking call wait on that transaction.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction, this one nests inside it and only the outermost
    // endTransaction commits.
    __db.beginTransaction();
    try {
      // On a duplicate key the ABORT insert throws. setTransactionSuccessful is skipped, so
      // endTransaction rolls back.
      __insertionAdapterOfModelPrescription.insert(prescription);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; after any exception it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(ModelPrescription... prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects are written in one transaction, so if any row fails none of them remain. An
      // empty array writes nothing.
      __insertionAdapterOfModelPrescription_1.insert(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPrescription(ModelPrescription prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same REPLACE adapter as insertOrUpdate, applied to one object. A stored row with the same
      // key is replaced whole.
      __insertionAdapterOfModelPrescription_1.insert(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPrescriptionItem(ModelPrescriptionItems prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE: an item whose key is already stored is overwritten column for column.
      __insertionAdapterOfModelPrescriptionItems.insert(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProviderProfile(ProviderProfile providerProfile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE: a profile colliding with a stored one has all 32 columns overwritten.
      __insertionAdapterOfProviderProfile.insert(providerProfile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ModelPrescription prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A prescription that is not stored, or has a null id, makes this a no-op. Only the
      // prescriptions table is touched.
      __deletionAdapterOfModelPrescription.handle(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ModelPrescriptionItems prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the item row by its uid. Other items of the same prescription stay.
      __deletionAdapterOfModelPrescriptionItems.handle(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ModelPrescription prescription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is dropped here. An object whose
      // id is not stored updates nothing and raises no error.
      __updateAdapterOfModelPrescription.handle(prescription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed: 0 when no row has this id or the id is null.
   */
  @Override
  public int setPharmacyBillGenerated(String id, boolean pharmacyBillGenerated, String pharmacyBillId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one if another caller holds it.
    // The statement must come back through release, which is done in finally so it returns even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPharmacyBillGenerated.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = pharmacyBillGenerated ? 1 : 0;
    // Binding follows the placeholder order in the SQL: flag, then bill id, then row id. That is
    // not the order of the method's parameters.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (pharmacyBillId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pharmacyBillId);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which goes back to the caller. A
      // count of 0 is not treated as an error.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // release runs after endTransaction on every path. If a statement were never released, the
      // cached one would stay locked and each later call would compile a fresh one.
      __preparedStmtOfSetPharmacyBillGenerated.release(_stmt);
    }
  }

  /**
   * Same flag update without touching the bill id. Returns the changed-row count, 0 for an unknown
   * or null id.
   */
  @Override
  public int setPharmacyBillGenerated(String id, boolean pharmacyBillGenerated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPharmacyBillGenerated_1.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = pharmacyBillGenerated ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPharmacyBillGenerated_1.release(_stmt);
    }
  }

  /**
   * Returns the changed-row count, 0 for an unknown or null id. The offline flags are not touched.
   */
  @Override
  public int setMedicineDispened(String id, boolean medicineDispened) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMedicineDispened.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = medicineDispened ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMedicineDispened.release(_stmt);
    }
  }

  /**
   * Returns the changed-row count. The row is marked editedOffline whether the new id is null or
   * not.
   */
  @Override
  public int setLabBillId(String id, String labBillId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLabBillId.acquire();
    int _argIndex = 1;
    if (labBillId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, labBillId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLabBillId.release(_stmt);
    }
  }

  /**
   * Returns the changed-row count, 0 for an unknown or null id. The row is marked editedOffline.
   */
  @Override
  public int setLabBillingDone(String id, boolean labBillingDone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLabBillingDone.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = labBillingDone ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLabBillingDone.release(_stmt);
    }
  }

  /**
   * Returns the number of item rows changed, which can exceed 1 when several rows share the id and
   * prescriptionID pair.
   */
  @Override
  public int updateBillItemIdForPrescriptionItem(String prescriptionId, String id,
      String billItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBillItemIdForPrescriptionItem.acquire();
    // Binding follows the SQL: billItemId first, then the item id, then prescriptionId. This is
    // the reverse of the parameter order.
    int _argIndex = 1;
    if (billItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, billItemId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    if (prescriptionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prescriptionId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBillItemIdForPrescriptionItem.release(_stmt);
    }
  }

  /**
   * Soft delete only. The item rows of this prescription keep their recordStatus.
   */
  @Override
  public void markPrescriptionDeleted(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPrescriptionDeleted.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so an unknown or null id passes without notice.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkPrescriptionDeleted.release(_stmt);
    }
  }

  /**
   * Both keys must match. A null in either binds NULL, which equals nothing, so nothing is
   * deleted.
   */
  @Override
  public void deletePrescriptionItems(String prescriptionId, String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrescriptionItems.acquire();
    int _argIndex = 1;
    if (prescriptionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prescriptionId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded. A pair that matches nothing, or a null in either key,
      // removes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePrescriptionItems.release(_stmt);
    }
  }

  @Override
  public void deleteAllPrescriptionItems(String prescriptionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPrescriptionItems.acquire();
    int _argIndex = 1;
    if (prescriptionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prescriptionId);
    }
    __db.beginTransaction();
    try {
      // The count is discarded. A prescription with no items, or a null id, removes nothing and
      // raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPrescriptionItems.release(_stmt);
    }
  }

  /**
   * Keeps only the listed items of a prescription and removes every other item row of it.
   */
  @Override
  public void deletePrescriptionItemsNotInPrescription(String prescriptionId, List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text depends on the list size, so it cannot be a shared statement and is compiled on
    // every call. For example, ids ["a","b"] give "DELETE FROM prescriptionItem WHERE
    // prescriptionID = ? and id not in (?,?)". The prescription id binds to 1, "a" to 2 and "b" to
    // 3.
    _stringBuilder.append("DELETE FROM prescriptionItem WHERE prescriptionID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id not in (");
    // An empty list produces "id not in ()". SQLite accepts that and treats it as true for every
    // row, so every item of the prescription is deleted. A null list throws here, before any SQL
    // runs.
    final int _inputSize = ids.size();
    // Each list element takes one bound parameter, so the list size counts against SQLite's limit
    // on host parameters per statement.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled on every call, because its SQL varies with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholder 1 is the prescription id; the list items start at index 2.
    if (prescriptionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prescriptionId);
    }
    _argIndex = 2;
    // A null element makes NOT IN yield NULL instead of true for every id missing from the list.
    // While the list holds a null, no row is deleted at all.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Runs in its own transaction, so the delete is all or nothing for the rows it matches.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the changed-row count, 0 for an unknown or null id.
   */
  @Override
  public int updatePrescription(String id, String instruction, String diagnosisStr,
      String sysmptomsStr, String updationDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrescription.acquire();
    // id comes first among the parameters but binds last, to index 5, because the WHERE clause
    // ends the statement.
    int _argIndex = 1;
    if (instruction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instruction);
    }
    _argIndex = 2;
    if (diagnosisStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, diagnosisStr);
    }
    _argIndex = 3;
    if (sysmptomsStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sysmptomsStr);
    }
    _argIndex = 4;
    if (updationDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updationDate);
    }
    _argIndex = 5;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePrescription.release(_stmt);
    }
  }

  /**
   * Resets the offline flags of one prescription. Its items' flags are not touched.
   */
  @Override
  public void clearOfflineFlags(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOfflineFlags.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The count is discarded, so calling this for an id that is not stored has no effect and no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOfflineFlags.release(_stmt);
    }
  }

  /**
   * Writes instruction3 of the matching item rows. A null value clears it.
   */
  @Override
  public void setTestResultValue(String instruction3, String prescriptionId, String itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTestResultValue.acquire();
    // The value binds first because its placeholder comes first in the SET clause; the two keys
    // follow.
    int _argIndex = 1;
    if (instruction3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instruction3);
    }
    _argIndex = 2;
    if (prescriptionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, prescriptionId);
    }
    _argIndex = 3;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      // The count is discarded, so a key pair that matches nothing passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetTestResultValue.release(_stmt);
    }
  }

  /**
   * Reads one provider profile, or null if none is stored for this providerId.
   */
  @Override
  public ProviderProfile getProviderProfile(String providerId) {
    final String _sql = "SELECT * FROM providerprofile WHERE providerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory. null: the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before rows are read. getColumnIndexOrThrow
      // throws if the table lacks a column, so a schema missing one fails before any row is
      // mapped.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImageUrl");
      final int _cursorIndexOfLocalBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localBannerImageUrl");
      final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoImageUrl");
      final int _cursorIndexOfLocalLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localLogoImageUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfJssId = CursorUtil.getColumnIndexOrThrow(_cursor, "jssId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBarCodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeImageUrl");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
      final int _cursorIndexOfConsultationFee = CursorUtil.getColumnIndexOrThrow(_cursor, "consultationFee");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
      final int _cursorIndexOfYearEstablish = CursorUtil.getColumnIndexOrThrow(_cursor, "yearEstablish");
      final int _cursorIndexOfIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
      final int _cursorIndexOfSignatureImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureImageUrl");
      final int _cursorIndexOfFeeVisiblePrescription = CursorUtil.getColumnIndexOrThrow(_cursor, "feeVisiblePrescription");
      final int _cursorIndexOfHistoryStr = CursorUtil.getColumnIndexOrThrow(_cursor, "historyStr");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfWorkingHours = CursorUtil.getColumnIndexOrThrow(_cursor, "workingHours");
      final int _cursorIndexOfQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "qualification");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final ProviderProfile _result;
      // Only the first matching row is read and there is no ORDER BY. If several profiles share a
      // providerId, which one is returned is not fixed. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new ProviderProfile();
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpBannerImageUrl;
        _tmpBannerImageUrl = _cursor.getString(_cursorIndexOfBannerImageUrl);
        _result.setBannerImageUrl(_tmpBannerImageUrl);
        final String _tmpLocalBannerImageUrl;
        _tmpLocalBannerImageUrl = _cursor.getString(_cursorIndexOfLocalBannerImageUrl);
        _result.setLocalBannerImageUrl(_tmpLocalBannerImageUrl);
        final String _tmpLogoImageUrl;
        _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
        _result.setLogoImageUrl(_tmpLogoImageUrl);
        final String _tmpLocalLogoImageUrl;
        _tmpLocalLogoImageUrl = _cursor.getString(_cursorIndexOfLocalLogoImageUrl);
        _result.setLocalLogoImageUrl(_tmpLocalLogoImageUrl);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        _result.setProviderId(_tmpProviderId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpEmailId;
        _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        _result.setEmailId(_tmpEmailId);
        final String _tmpJssId;
        _tmpJssId = _cursor.getString(_cursorIndexOfJssId);
        _result.setJssId(_tmpJssId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpBarCodeImageUrl;
        _tmpBarCodeImageUrl = _cursor.getString(_cursorIndexOfBarCodeImageUrl);
        _result.setBarCodeImageUrl(_tmpBarCodeImageUrl);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        _result.setWebsite(_tmpWebsite);
        final String _tmpConsultationFee;
        _tmpConsultationFee = _cursor.getString(_cursorIndexOfConsultationFee);
        _result.setConsultationFee(_tmpConsultationFee);
        final String _tmpRegistrationNumber;
        _tmpRegistrationNumber = _cursor.getString(_cursorIndexOfRegistrationNumber);
        _result.setRegistrationNumber(_tmpRegistrationNumber);
        final String _tmpYearEstablish;
        _tmpYearEstablish = _cursor.getString(_cursorIndexOfYearEstablish);
        _result.setYearEstablish(_tmpYearEstablish);
        final String _tmpIdn;
        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
        _result.setIdn(_tmpIdn);
        final String _tmpSignatureImageUrl;
        _tmpSignatureImageUrl = _cursor.getString(_cursorIndexOfSignatureImageUrl);
        _result.setSignatureImageUrl(_tmpSignatureImageUrl);
        final boolean _tmpFeeVisiblePrescription;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeeVisiblePrescription);
        // Any non-zero stored integer reads as true.
        _tmpFeeVisiblePrescription = _tmp != 0;
        _result.setFeeVisiblePrescription(_tmpFeeVisiblePrescription);
        final ArrayList<String> _tmpHistoryStr;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHistoryStr);
        // historyStr is stored as one text value and rebuilt into a list by
        // Converters.listFromString, the reverse of fromList on insert.
        _tmpHistoryStr = Converters.listFromString(_tmp_1);
        _result.setHistoryStr(_tmpHistoryStr);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpZipCode;
        _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
        _result.setZipCode(_tmpZipCode);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _result.setLat(_tmpLat);
        final String _tmpLon;
        _tmpLon = _cursor.getString(_cursorIndexOfLon);
        _result.setLon(_tmpLon);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
        final String _tmpWorkingHours;
        _tmpWorkingHours = _cursor.getString(_cursorIndexOfWorkingHours);
        _result.setWorkingHours(_tmpWorkingHours);
        final String _tmpQualification;
        _tmpQualification = _cursor.getString(_cursorIndexOfQualification);
        _result.setQualification(_tmpQualification);
        final String _tmpMobileNumber;
        _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.setMobileNumber(_tmpMobileNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object happen in finally, so neither leaks if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all items of the prescription, soft-deleted ones included, as an empty list when there
   * are none.
   */
  @Override
  public List<ModelPrescriptionItems> getOfflinePrescriptionItems(String prescriptionId) {
    // This query has no recordStatus filter, unlike getPrescriptionItems, so items marked
    // 'Deleted' are returned as well.
    final String _sql = "SELECT * FROM prescriptionItem WHERE prescriptionID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prescriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prescriptionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name, so the order of columns in the table does not matter here;
      // only their names do.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfItemSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSubType");
      final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfOccurrences = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrences");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfInstruction1 = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction1");
      final int _cursorIndexOfInstruction2 = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction2");
      final int _cursorIndexOfInstruction3 = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction3");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSetUpReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "setUpReminder");
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "providerName");
      final int _cursorIndexOfProviderPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "providerPhone");
      final int _cursorIndexOfProviderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "providerAddress");
      final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
      final int _cursorIndexOfPrescriptionID = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionID");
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
      // Sized to the row count so the list never grows while filling. An unmatched id gives an
      // empty list, never null.
      final List<ModelPrescriptionItems> _result = new ArrayList<ModelPrescriptionItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelPrescriptionItems _item;
        _item = new ModelPrescriptionItems();
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpInventoryId;
        _tmpInventoryId = _cursor.getString(_cursorIndexOfInventoryId);
        _item.setInventoryId(_tmpInventoryId);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpItemSubType;
        _tmpItemSubType = _cursor.getString(_cursorIndexOfItemSubType);
        _item.setItemSubType(_tmpItemSubType);
        final String _tmpDose;
        _tmpDose = _cursor.getString(_cursorIndexOfDose);
        _item.setDose(_tmpDose);
        final String _tmpFrequency;
        _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        _item.setFrequency(_tmpFrequency);
        final String _tmpOccurrences;
        _tmpOccurrences = _cursor.getString(_cursorIndexOfOccurrences);
        _item.setOccurrences(_tmpOccurrences);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item.setInstruction(_tmpInstruction);
        final String _tmpInstruction1;
        _tmpInstruction1 = _cursor.getString(_cursorIndexOfInstruction1);
        _item.setInstruction1(_tmpInstruction1);
        final String _tmpInstruction2;
        _tmpInstruction2 = _cursor.getString(_cursorIndexOfInstruction2);
        _item.setInstruction2(_tmpInstruction2);
        final String _tmpInstruction3;
        _tmpInstruction3 = _cursor.getString(_cursorIndexOfInstruction3);
        _item.setInstruction3(_tmpInstruction3);
        final String _tmpCost;
        _tmpCost = _cursor.getString(_cursorIndexOfCost);
        _item.setCost(_tmpCost);
        final boolean _tmpSetUpReminder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSetUpReminder);
        // A stored 0 gives false and any other integer gives true.
        _tmpSetUpReminder = _tmp != 0;
        _item.setSetUpReminder(_tmpSetUpReminder);
        final String _tmpReminderId;
        _tmpReminderId = _cursor.getString(_cursorIndexOfReminderId);
        _item.setReminderId(_tmpReminderId);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        _item.setProviderId(_tmpProviderId);
        final String _tmpProviderName;
        _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
        _item.setProviderName(_tmpProviderName);
        final String _tmpProviderPhone;
        _tmpProviderPhone = _cursor.getString(_cursorIndexOfProviderPhone);
        _item.setProviderPhone(_tmpProviderPhone);
        final String _tmpProviderAddress;
        _tmpProviderAddress = _cursor.getString(_cursorIndexOfProviderAddress);
        _item.setProviderAddress(_tmpProviderAddress);
        final String _tmpBillItemId;
        _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
        _item.setBillItemId(_tmpBillItemId);
        final String _tmpPrescriptionID;
        _tmpPrescriptionID = _cursor.getString(_cursorIndexOfPrescriptionID);
        _item.setPrescriptionID(_tmpPrescriptionID);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmpCreated;
        // Stored text goes back through TimestampConverter.fromTimestamp, the reverse of
        // dateToTimestamp used when binding.
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setCreated(_tmpCreated);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSyncedOn);
        final Date _tmpSyncedOn;
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_3);
        _item.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_4 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_5 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_6 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_7 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_8 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_9 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_10 != 0;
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

  /**
   * Returns the items of the prescription that are not marked 'Deleted', as an empty list when
   * there are none.
   */
  @Override
  public List<ModelPrescriptionItems> getPrescriptionItems(String prescriptionId) {
    // Items marked 'Deleted' are left out, and so are items whose recordStatus is NULL, since NULL
    // != 'Deleted' is not true.
    final String _sql = "SELECT * FROM prescriptionItem WHERE prescriptionID = ? and recordStatus != 'Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prescriptionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prescriptionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInventoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfItemSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSubType");
      final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfOccurrences = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrences");
      final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfInstruction1 = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction1");
      final int _cursorIndexOfInstruction2 = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction2");
      final int _cursorIndexOfInstruction3 = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction3");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfSetUpReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "setUpReminder");
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "providerName");
      final int _cursorIndexOfProviderPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "providerPhone");
      final int _cursorIndexOfProviderAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "providerAddress");
      final int _cursorIndexOfBillItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "billItemId");
      final int _cursorIndexOfPrescriptionID = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionID");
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
      // Sized to the row count. No matching items gives an empty list, never null.
      final List<ModelPrescriptionItems> _result = new ArrayList<ModelPrescriptionItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelPrescriptionItems _item;
        _item = new ModelPrescriptionItems();
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpInventoryId;
        _tmpInventoryId = _cursor.getString(_cursorIndexOfInventoryId);
        _item.setInventoryId(_tmpInventoryId);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        _item.setItemType(_tmpItemType);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpItemSubType;
        _tmpItemSubType = _cursor.getString(_cursorIndexOfItemSubType);
        _item.setItemSubType(_tmpItemSubType);
        final String _tmpDose;
        _tmpDose = _cursor.getString(_cursorIndexOfDose);
        _item.setDose(_tmpDose);
        final String _tmpFrequency;
        _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        _item.setFrequency(_tmpFrequency);
        final String _tmpOccurrences;
        _tmpOccurrences = _cursor.getString(_cursorIndexOfOccurrences);
        _item.setOccurrences(_tmpOccurrences);
        final String _tmpPeriod;
        _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
        _item.setPeriod(_tmpPeriod);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item.setInstruction(_tmpInstruction);
        final String _tmpInstruction1;
        _tmpInstruction1 = _cursor.getString(_cursorIndexOfInstruction1);
        _item.setInstruction1(_tmpInstruction1);
        final String _tmpInstruction2;
        _tmpInstruction2 = _cursor.getString(_cursorIndexOfInstruction2);
        _item.setInstruction2(_tmpInstruction2);
        final String _tmpInstruction3;
        _tmpInstruction3 = _cursor.getString(_cursorIndexOfInstruction3);
        _item.setInstruction3(_tmpInstruction3);
        final String _tmpCost;
        _tmpCost = _cursor.getString(_cursorIndexOfCost);
        _item.setCost(_tmpCost);
        final boolean _tmpSetUpReminder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSetUpReminder);
        _tmpSetUpReminder = _tmp != 0;
        _item.setSetUpReminder(_tmpSetUpReminder);
        final String _tmpReminderId;
        _tmpReminderId = _cursor.getString(_cursorIndexOfReminderId);
        _item.setReminderId(_tmpReminderId);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        _item.setProviderId(_tmpProviderId);
        final String _tmpProviderName;
        _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
        _item.setProviderName(_tmpProviderName);
        final String _tmpProviderPhone;
        _tmpProviderPhone = _cursor.getString(_cursorIndexOfProviderPhone);
        _item.setProviderPhone(_tmpProviderPhone);
        final String _tmpProviderAddress;
        _tmpProviderAddress = _cursor.getString(_cursorIndexOfProviderAddress);
        _item.setProviderAddress(_tmpProviderAddress);
        final String _tmpBillItemId;
        _tmpBillItemId = _cursor.getString(_cursorIndexOfBillItemId);
        _item.setBillItemId(_tmpBillItemId);
        final String _tmpPrescriptionID;
        _tmpPrescriptionID = _cursor.getString(_cursorIndexOfPrescriptionID);
        _item.setPrescriptionID(_tmpPrescriptionID);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmpCreated;
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setCreated(_tmpCreated);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSyncedOn);
        final Date _tmpSyncedOn;
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_3);
        _item.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_4 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_5 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_6 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_7 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_8 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_9 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_10 != 0;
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

  /**
   * Reads one prescription by id, skipping soft-deleted rows.
   */
  @Override
  public ModelPrescription getPrescription(String id) {
    // Returns null when no row has this id, and also when the row is marked 'Deleted' or has a
    // NULL recordStatus. In SQL, NULL != 'Deleted' is not true.
    final String _sql = "SELECT * FROM prescriptions WHERE id = ? and recordStatus != 'Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfMaxResults = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResults");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTemplate");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedData");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfDiagnosisStr = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisStr");
      final int _cursorIndexOfSysmptomsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sysmptomsStr");
      final int _cursorIndexOfBarCodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeImageUrl");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfPharmacyBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillId");
      final int _cursorIndexOfLabBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillId");
      final int _cursorIndexOfLabBillingDone = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillingDone");
      final int _cursorIndexOfPhamramcyBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "phamramcyBillingStatus");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfPrescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionTitle");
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
      final ModelPrescription _result;
      // Only the first row is mapped; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ModelPrescription();
        final String _tmpPageNumber;
        _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        _result.setPageNumber(_tmpPageNumber);
        final String _tmpMaxResults;
        _tmpMaxResults = _cursor.getString(_cursorIndexOfMaxResults);
        _result.setMaxResults(_tmpMaxResults);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpDefaultTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultTemplate);
        _tmpDefaultTemplate = _tmp != 0;
        _result.setDefaultTemplate(_tmpDefaultTemplate);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        _result.setTemplateName(_tmpTemplateName);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _result.setPatientId(_tmpPatientId);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        _result.setProviderId(_tmpProviderId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _result.setSenderId(_tmpSenderId);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _result.setInstruction(_tmpInstruction);
        final boolean _tmpEncryptedData;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEncryptedData);
        _tmpEncryptedData = _tmp_1 != 0;
        _result.setEncryptedData(_tmpEncryptedData);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _result.setVisibility(_tmpVisibility);
        final String _tmpAddedBy;
        _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
        _result.setAddedBy(_tmpAddedBy);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _result.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpDiagnosisStr;
        _tmpDiagnosisStr = _cursor.getString(_cursorIndexOfDiagnosisStr);
        _result.setDiagnosisStr(_tmpDiagnosisStr);
        final String _tmpSysmptomsStr;
        _tmpSysmptomsStr = _cursor.getString(_cursorIndexOfSysmptomsStr);
        _result.setSysmptomsStr(_tmpSysmptomsStr);
        final String _tmpBarCodeImageUrl;
        _tmpBarCodeImageUrl = _cursor.getString(_cursorIndexOfBarCodeImageUrl);
        _result.setBarCodeImageUrl(_tmpBarCodeImageUrl);
        final String _tmpRecordType;
        _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final boolean _tmpPharmacyBillGenerated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _tmpPharmacyBillGenerated = _tmp_2 != 0;
        _result.setPharmacyBillGenerated(_tmpPharmacyBillGenerated);
        final boolean _tmpMedicineDispened;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _tmpMedicineDispened = _tmp_3 != 0;
        _result.setMedicineDispened(_tmpMedicineDispened);
        final String _tmpPharmacyBillId;
        _tmpPharmacyBillId = _cursor.getString(_cursorIndexOfPharmacyBillId);
        _result.setPharmacyBillId(_tmpPharmacyBillId);
        final String _tmpLabBillId;
        _tmpLabBillId = _cursor.getString(_cursorIndexOfLabBillId);
        _result.setLabBillId(_tmpLabBillId);
        final boolean _tmpLabBillingDone;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLabBillingDone);
        _tmpLabBillingDone = _tmp_4 != 0;
        _result.setLabBillingDone(_tmpLabBillingDone);
        final String _tmpPhamramcyBillingStatus;
        _tmpPhamramcyBillingStatus = _cursor.getString(_cursorIndexOfPhamramcyBillingStatus);
        _result.setPhamramcyBillingStatus(_tmpPhamramcyBillingStatus);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _result.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _result.setUpdationDate(_tmpUpdationDate);
        final String _tmpPrescriptionTitle;
        _tmpPrescriptionTitle = _cursor.getString(_cursorIndexOfPrescriptionTitle);
        _result.setPrescriptionTitle(_tmpPrescriptionTitle);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmpCreated;
        // Created, updated and syncedOn are the three columns that go through TimestampConverter;
        // the text dates creationDate and updationDate are copied as stored.
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_5);
        _result.setCreated(_tmpCreated);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_6);
        _result.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _result.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSyncedOn);
        final Date _tmpSyncedOn;
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_7);
        _result.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _result.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_8 != 0;
        _result.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_9 != 0;
        _result.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_10 != 0;
        _result.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_11 != 0;
        _result.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _result.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_12 != 0;
        _result.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_13 != 0;
        _result.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_14 != 0;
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

  /**
   * Fetches several prescriptions by id in one query and skips rows marked 'Deleted'. The result
   * follows SQLite's row order, not the array order. An id listed twice still returns its row
   * once.
   */
  @Override
  public List<ModelPrescription> getPrescriptions(String[] prescriptionId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select ");
    _stringBuilder.append("*");
    // The array is matched against the id column, not the prescriptionId column, whatever the
    // parameter is called.
    _stringBuilder.append(" from prescriptions WHERE id IN(");
    // A null array throws here. An empty array yields "IN()", which SQLite accepts and matches
    // nothing, so the result is an empty list.
    final int _inputSize = prescriptionId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and recordStatus != 'Deleted' ");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only placeholders, so the argument count equals the array size. For
    // example, three ids give "IN(?,?,?)" and three bindings at indexes 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element takes the next index, starting at 1. A null element is bound as NULL, which IN
    // never matches.
    for (String _item : prescriptionId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfMaxResults = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResults");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTemplate");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedData");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfDiagnosisStr = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisStr");
      final int _cursorIndexOfSysmptomsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sysmptomsStr");
      final int _cursorIndexOfBarCodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeImageUrl");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfPharmacyBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillId");
      final int _cursorIndexOfLabBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillId");
      final int _cursorIndexOfLabBillingDone = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillingDone");
      final int _cursorIndexOfPhamramcyBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "phamramcyBillingStatus");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfPrescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionTitle");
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
      // Sized to the number of rows found, which can be smaller than the array when ids are
      // missing, soft-deleted or repeated.
      final List<ModelPrescription> _result = new ArrayList<ModelPrescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelPrescription _item_1;
        _item_1 = new ModelPrescription();
        final String _tmpPageNumber;
        _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        _item_1.setPageNumber(_tmpPageNumber);
        final String _tmpMaxResults;
        _tmpMaxResults = _cursor.getString(_cursorIndexOfMaxResults);
        _item_1.setMaxResults(_tmpMaxResults);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final boolean _tmpDefaultTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultTemplate);
        _tmpDefaultTemplate = _tmp != 0;
        _item_1.setDefaultTemplate(_tmpDefaultTemplate);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        _item_1.setTemplateName(_tmpTemplateName);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item_1.setPatientId(_tmpPatientId);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        _item_1.setProviderId(_tmpProviderId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item_1.setSenderId(_tmpSenderId);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item_1.setInstruction(_tmpInstruction);
        final boolean _tmpEncryptedData;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEncryptedData);
        _tmpEncryptedData = _tmp_1 != 0;
        _item_1.setEncryptedData(_tmpEncryptedData);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _item_1.setVisibility(_tmpVisibility);
        final String _tmpAddedBy;
        _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
        _item_1.setAddedBy(_tmpAddedBy);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _item_1.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpDiagnosisStr;
        _tmpDiagnosisStr = _cursor.getString(_cursorIndexOfDiagnosisStr);
        _item_1.setDiagnosisStr(_tmpDiagnosisStr);
        final String _tmpSysmptomsStr;
        _tmpSysmptomsStr = _cursor.getString(_cursorIndexOfSysmptomsStr);
        _item_1.setSysmptomsStr(_tmpSysmptomsStr);
        final String _tmpBarCodeImageUrl;
        _tmpBarCodeImageUrl = _cursor.getString(_cursorIndexOfBarCodeImageUrl);
        _item_1.setBarCodeImageUrl(_tmpBarCodeImageUrl);
        final String _tmpRecordType;
        _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        _item_1.setRecordType(_tmpRecordType);
        final boolean _tmpPharmacyBillGenerated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _tmpPharmacyBillGenerated = _tmp_2 != 0;
        _item_1.setPharmacyBillGenerated(_tmpPharmacyBillGenerated);
        final boolean _tmpMedicineDispened;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _tmpMedicineDispened = _tmp_3 != 0;
        _item_1.setMedicineDispened(_tmpMedicineDispened);
        final String _tmpPharmacyBillId;
        _tmpPharmacyBillId = _cursor.getString(_cursorIndexOfPharmacyBillId);
        _item_1.setPharmacyBillId(_tmpPharmacyBillId);
        final String _tmpLabBillId;
        _tmpLabBillId = _cursor.getString(_cursorIndexOfLabBillId);
        _item_1.setLabBillId(_tmpLabBillId);
        final boolean _tmpLabBillingDone;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLabBillingDone);
        _tmpLabBillingDone = _tmp_4 != 0;
        _item_1.setLabBillingDone(_tmpLabBillingDone);
        final String _tmpPhamramcyBillingStatus;
        _tmpPhamramcyBillingStatus = _cursor.getString(_cursorIndexOfPhamramcyBillingStatus);
        _item_1.setPhamramcyBillingStatus(_tmpPhamramcyBillingStatus);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item_1.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item_1.setUpdationDate(_tmpUpdationDate);
        final String _tmpPrescriptionTitle;
        _tmpPrescriptionTitle = _cursor.getString(_cursorIndexOfPrescriptionTitle);
        _item_1.setPrescriptionTitle(_tmpPrescriptionTitle);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmpCreated;
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_5);
        _item_1.setCreated(_tmpCreated);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_6);
        _item_1.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item_1.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSyncedOn);
        final Date _tmpSyncedOn;
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_7);
        _item_1.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item_1.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_8 != 0;
        _item_1.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_9 != 0;
        _item_1.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_10 != 0;
        _item_1.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_11 != 0;
        _item_1.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item_1.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_12 != 0;
        _item_1.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_13 != 0;
        _item_1.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_14 != 0;
        _item_1.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item_1.setEvent(_tmpEvent);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns prescriptions with pending offline changes. No argument narrows it by provider or
   * patient.
   */
  @Override
  public List<ModelPrescription> getOfflinePrescriptions() {
    // Selects every row of type 'Prescription' that has either offline flag set, across all
    // providers and patients. Rows marked 'Deleted' are included, so soft deletes appear here too.
    // Rows of any other type are never returned, flagged or not.
    final String _sql = "Select * from prescriptions where type='Prescription' and (editedOffline=1 or createdOffline =1) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfMaxResults = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResults");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTemplate");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedData");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfDiagnosisStr = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisStr");
      final int _cursorIndexOfSysmptomsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sysmptomsStr");
      final int _cursorIndexOfBarCodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeImageUrl");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfPharmacyBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillId");
      final int _cursorIndexOfLabBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillId");
      final int _cursorIndexOfLabBillingDone = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillingDone");
      final int _cursorIndexOfPhamramcyBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "phamramcyBillingStatus");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfPrescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionTitle");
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
      // Sized to the row count. Nothing pending gives an empty list.
      final List<ModelPrescription> _result = new ArrayList<ModelPrescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelPrescription _item;
        _item = new ModelPrescription();
        final String _tmpPageNumber;
        _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        _item.setPageNumber(_tmpPageNumber);
        final String _tmpMaxResults;
        _tmpMaxResults = _cursor.getString(_cursorIndexOfMaxResults);
        _item.setMaxResults(_tmpMaxResults);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpDefaultTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultTemplate);
        _tmpDefaultTemplate = _tmp != 0;
        _item.setDefaultTemplate(_tmpDefaultTemplate);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        _item.setTemplateName(_tmpTemplateName);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        _item.setProviderId(_tmpProviderId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item.setInstruction(_tmpInstruction);
        final boolean _tmpEncryptedData;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEncryptedData);
        _tmpEncryptedData = _tmp_1 != 0;
        _item.setEncryptedData(_tmpEncryptedData);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _item.setVisibility(_tmpVisibility);
        final String _tmpAddedBy;
        _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
        _item.setAddedBy(_tmpAddedBy);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _item.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpDiagnosisStr;
        _tmpDiagnosisStr = _cursor.getString(_cursorIndexOfDiagnosisStr);
        _item.setDiagnosisStr(_tmpDiagnosisStr);
        final String _tmpSysmptomsStr;
        _tmpSysmptomsStr = _cursor.getString(_cursorIndexOfSysmptomsStr);
        _item.setSysmptomsStr(_tmpSysmptomsStr);
        final String _tmpBarCodeImageUrl;
        _tmpBarCodeImageUrl = _cursor.getString(_cursorIndexOfBarCodeImageUrl);
        _item.setBarCodeImageUrl(_tmpBarCodeImageUrl);
        final String _tmpRecordType;
        _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        _item.setRecordType(_tmpRecordType);
        final boolean _tmpPharmacyBillGenerated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _tmpPharmacyBillGenerated = _tmp_2 != 0;
        _item.setPharmacyBillGenerated(_tmpPharmacyBillGenerated);
        final boolean _tmpMedicineDispened;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _tmpMedicineDispened = _tmp_3 != 0;
        _item.setMedicineDispened(_tmpMedicineDispened);
        final String _tmpPharmacyBillId;
        _tmpPharmacyBillId = _cursor.getString(_cursorIndexOfPharmacyBillId);
        _item.setPharmacyBillId(_tmpPharmacyBillId);
        final String _tmpLabBillId;
        _tmpLabBillId = _cursor.getString(_cursorIndexOfLabBillId);
        _item.setLabBillId(_tmpLabBillId);
        final boolean _tmpLabBillingDone;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLabBillingDone);
        _tmpLabBillingDone = _tmp_4 != 0;
        _item.setLabBillingDone(_tmpLabBillingDone);
        final String _tmpPhamramcyBillingStatus;
        _tmpPhamramcyBillingStatus = _cursor.getString(_cursorIndexOfPhamramcyBillingStatus);
        _item.setPhamramcyBillingStatus(_tmpPhamramcyBillingStatus);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item.setUpdationDate(_tmpUpdationDate);
        final String _tmpPrescriptionTitle;
        _tmpPrescriptionTitle = _cursor.getString(_cursorIndexOfPrescriptionTitle);
        _item.setPrescriptionTitle(_tmpPrescriptionTitle);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmpCreated;
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_5);
        _item.setCreated(_tmpCreated);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_6);
        _item.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSyncedOn);
        final Date _tmpSyncedOn;
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_7);
        _item.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_8 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_9 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_10 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_11 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_12 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_13 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_14 != 0;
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

  /**
   * Lists one patient's prescriptions of a type for one provider, newest first.
   */
  @Override
  public List<ModelPrescription> getAllPrescriptions(String providerId, String patientId,
      String type) {
    // All three filters use '=', so a null argument matches nothing and the list is empty. Rows
    // come newest first by the stored updated value.
    final String _sql = "Select * from prescriptions WHERE providerId = ? and patientId = ? and type = ? and recordStatus != 'Deleted' ORDER BY updated desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    _argIndex = 2;
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfMaxResults = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResults");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTemplate");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedData");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfDiagnosisStr = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisStr");
      final int _cursorIndexOfSysmptomsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sysmptomsStr");
      final int _cursorIndexOfBarCodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeImageUrl");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfPharmacyBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillId");
      final int _cursorIndexOfLabBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillId");
      final int _cursorIndexOfLabBillingDone = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillingDone");
      final int _cursorIndexOfPhamramcyBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "phamramcyBillingStatus");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfPrescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionTitle");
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
      // Sized to the row count. An empty list means no live row matched all three filters.
      final List<ModelPrescription> _result = new ArrayList<ModelPrescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelPrescription _item_1;
        _item_1 = new ModelPrescription();
        final String _tmpPageNumber;
        _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        _item_1.setPageNumber(_tmpPageNumber);
        final String _tmpMaxResults;
        _tmpMaxResults = _cursor.getString(_cursorIndexOfMaxResults);
        _item_1.setMaxResults(_tmpMaxResults);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final boolean _tmpDefaultTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultTemplate);
        _tmpDefaultTemplate = _tmp != 0;
        _item_1.setDefaultTemplate(_tmpDefaultTemplate);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        _item_1.setTemplateName(_tmpTemplateName);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item_1.setPatientId(_tmpPatientId);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        _item_1.setProviderId(_tmpProviderId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item_1.setSenderId(_tmpSenderId);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item_1.setInstruction(_tmpInstruction);
        final boolean _tmpEncryptedData;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEncryptedData);
        _tmpEncryptedData = _tmp_1 != 0;
        _item_1.setEncryptedData(_tmpEncryptedData);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _item_1.setVisibility(_tmpVisibility);
        final String _tmpAddedBy;
        _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
        _item_1.setAddedBy(_tmpAddedBy);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _item_1.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpDiagnosisStr;
        _tmpDiagnosisStr = _cursor.getString(_cursorIndexOfDiagnosisStr);
        _item_1.setDiagnosisStr(_tmpDiagnosisStr);
        final String _tmpSysmptomsStr;
        _tmpSysmptomsStr = _cursor.getString(_cursorIndexOfSysmptomsStr);
        _item_1.setSysmptomsStr(_tmpSysmptomsStr);
        final String _tmpBarCodeImageUrl;
        _tmpBarCodeImageUrl = _cursor.getString(_cursorIndexOfBarCodeImageUrl);
        _item_1.setBarCodeImageUrl(_tmpBarCodeImageUrl);
        final String _tmpRecordType;
        _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        _item_1.setRecordType(_tmpRecordType);
        final boolean _tmpPharmacyBillGenerated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _tmpPharmacyBillGenerated = _tmp_2 != 0;
        _item_1.setPharmacyBillGenerated(_tmpPharmacyBillGenerated);
        final boolean _tmpMedicineDispened;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _tmpMedicineDispened = _tmp_3 != 0;
        _item_1.setMedicineDispened(_tmpMedicineDispened);
        final String _tmpPharmacyBillId;
        _tmpPharmacyBillId = _cursor.getString(_cursorIndexOfPharmacyBillId);
        _item_1.setPharmacyBillId(_tmpPharmacyBillId);
        final String _tmpLabBillId;
        _tmpLabBillId = _cursor.getString(_cursorIndexOfLabBillId);
        _item_1.setLabBillId(_tmpLabBillId);
        final boolean _tmpLabBillingDone;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLabBillingDone);
        _tmpLabBillingDone = _tmp_4 != 0;
        _item_1.setLabBillingDone(_tmpLabBillingDone);
        final String _tmpPhamramcyBillingStatus;
        _tmpPhamramcyBillingStatus = _cursor.getString(_cursorIndexOfPhamramcyBillingStatus);
        _item_1.setPhamramcyBillingStatus(_tmpPhamramcyBillingStatus);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item_1.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item_1.setUpdationDate(_tmpUpdationDate);
        final String _tmpPrescriptionTitle;
        _tmpPrescriptionTitle = _cursor.getString(_cursorIndexOfPrescriptionTitle);
        _item_1.setPrescriptionTitle(_tmpPrescriptionTitle);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmpCreated;
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_5);
        _item_1.setCreated(_tmpCreated);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_6);
        _item_1.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item_1.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSyncedOn);
        final Date _tmpSyncedOn;
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_7);
        _item_1.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item_1.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_8 != 0;
        _item_1.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_9 != 0;
        _item_1.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_10 != 0;
        _item_1.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_11 != 0;
        _item_1.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item_1.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_12 != 0;
        _item_1.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_13 != 0;
        _item_1.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_14 != 0;
        _item_1.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item_1.setEvent(_tmpEvent);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a provider's prescriptions of a type, patient ignored, ordered by template name.
   */
  @Override
  public List<ModelPrescription> getAllPrescriptionsTemplates(String providerId, String type) {
    // Sorted by templateName ascending. SQLite orders NULL before any text, so unnamed rows come
    // first.
    final String _sql = "Select * from prescriptions WHERE providerId = ? and type = ? and recordStatus != 'Deleted' ORDER BY templateName asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfMaxResults = CursorUtil.getColumnIndexOrThrow(_cursor, "maxResults");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDefaultTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTemplate");
      final int _cursorIndexOfTemplateName = CursorUtil.getColumnIndexOrThrow(_cursor, "templateName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedData");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
      final int _cursorIndexOfPrescriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionId");
      final int _cursorIndexOfDiagnosisStr = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisStr");
      final int _cursorIndexOfSysmptomsStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sysmptomsStr");
      final int _cursorIndexOfBarCodeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barCodeImageUrl");
      final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
      final int _cursorIndexOfPharmacyBillGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillGenerated");
      final int _cursorIndexOfMedicineDispened = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineDispened");
      final int _cursorIndexOfPharmacyBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacyBillId");
      final int _cursorIndexOfLabBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillId");
      final int _cursorIndexOfLabBillingDone = CursorUtil.getColumnIndexOrThrow(_cursor, "labBillingDone");
      final int _cursorIndexOfPhamramcyBillingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "phamramcyBillingStatus");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfPrescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionTitle");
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
      // Sized to the row count. An empty list means no live row matched both filters.
      final List<ModelPrescription> _result = new ArrayList<ModelPrescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelPrescription _item;
        _item = new ModelPrescription();
        final String _tmpPageNumber;
        _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        _item.setPageNumber(_tmpPageNumber);
        final String _tmpMaxResults;
        _tmpMaxResults = _cursor.getString(_cursorIndexOfMaxResults);
        _item.setMaxResults(_tmpMaxResults);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpDefaultTemplate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultTemplate);
        _tmpDefaultTemplate = _tmp != 0;
        _item.setDefaultTemplate(_tmpDefaultTemplate);
        final String _tmpTemplateName;
        _tmpTemplateName = _cursor.getString(_cursorIndexOfTemplateName);
        _item.setTemplateName(_tmpTemplateName);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        _item.setProviderId(_tmpProviderId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final String _tmpInstruction;
        _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        _item.setInstruction(_tmpInstruction);
        final boolean _tmpEncryptedData;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEncryptedData);
        _tmpEncryptedData = _tmp_1 != 0;
        _item.setEncryptedData(_tmpEncryptedData);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _item.setVisibility(_tmpVisibility);
        final String _tmpAddedBy;
        _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
        _item.setAddedBy(_tmpAddedBy);
        final String _tmpPrescriptionId;
        _tmpPrescriptionId = _cursor.getString(_cursorIndexOfPrescriptionId);
        _item.setPrescriptionId(_tmpPrescriptionId);
        final String _tmpDiagnosisStr;
        _tmpDiagnosisStr = _cursor.getString(_cursorIndexOfDiagnosisStr);
        _item.setDiagnosisStr(_tmpDiagnosisStr);
        final String _tmpSysmptomsStr;
        _tmpSysmptomsStr = _cursor.getString(_cursorIndexOfSysmptomsStr);
        _item.setSysmptomsStr(_tmpSysmptomsStr);
        final String _tmpBarCodeImageUrl;
        _tmpBarCodeImageUrl = _cursor.getString(_cursorIndexOfBarCodeImageUrl);
        _item.setBarCodeImageUrl(_tmpBarCodeImageUrl);
        final String _tmpRecordType;
        _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
        _item.setRecordType(_tmpRecordType);
        final boolean _tmpPharmacyBillGenerated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPharmacyBillGenerated);
        _tmpPharmacyBillGenerated = _tmp_2 != 0;
        _item.setPharmacyBillGenerated(_tmpPharmacyBillGenerated);
        final boolean _tmpMedicineDispened;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMedicineDispened);
        _tmpMedicineDispened = _tmp_3 != 0;
        _item.setMedicineDispened(_tmpMedicineDispened);
        final String _tmpPharmacyBillId;
        _tmpPharmacyBillId = _cursor.getString(_cursorIndexOfPharmacyBillId);
        _item.setPharmacyBillId(_tmpPharmacyBillId);
        final String _tmpLabBillId;
        _tmpLabBillId = _cursor.getString(_cursorIndexOfLabBillId);
        _item.setLabBillId(_tmpLabBillId);
        final boolean _tmpLabBillingDone;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLabBillingDone);
        _tmpLabBillingDone = _tmp_4 != 0;
        _item.setLabBillingDone(_tmpLabBillingDone);
        final String _tmpPhamramcyBillingStatus;
        _tmpPhamramcyBillingStatus = _cursor.getString(_cursorIndexOfPhamramcyBillingStatus);
        _item.setPhamramcyBillingStatus(_tmpPhamramcyBillingStatus);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item.setUpdationDate(_tmpUpdationDate);
        final String _tmpPrescriptionTitle;
        _tmpPrescriptionTitle = _cursor.getString(_cursorIndexOfPrescriptionTitle);
        _item.setPrescriptionTitle(_tmpPrescriptionTitle);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmpCreated;
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_5);
        _item.setCreated(_tmpCreated);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_6);
        _item.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfSyncedOn);
        final Date _tmpSyncedOn;
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_7);
        _item.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_8 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_9 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_10 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_11 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_12 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_13 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_14 != 0;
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

  /**
   * Counts prescriptions carrying an offline flag, binding the argument against providerId.
   */
  @Override
  public int getCountPendingRecordsForSync(String id) {
    final String _sql = "SELECT COUNT(id) FROM prescriptions WHERE (createdOffline=1 or editedOffline=1) and providerId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument named id binds to the providerId placeholder.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT without GROUP BY always yields exactly one row, so moveToFirst succeeds and a query
      // with no matches gives 0. COUNT(id) skips rows whose id is NULL.
      if (_cursor.moveToFirst()) {
        // The count is the first and only column of the single row.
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

  /**
   * Counts a patient's live prescriptions whose pharmacy bill flag is 0.
   */
  @Override
  public int getCountPrescriptionPharmacyBillNotGenerated(String patientId) {
    // Only rows with the flag stored as 0 are counted. Soft-deleted rows are excluded, and so are
    // rows whose recordStatus is NULL.
    final String _sql = "SELECT COUNT(id) FROM prescriptions WHERE pharmacyBillGenerated=0 and patientId=? and recordStatus != 'Deleted'";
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
      if (_cursor.moveToFirst()) {
        // The count is the first and only column. No matching rows give 0.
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

  /**
   * Returns the stored updated text of the newest matching prescription, or null.
   */
  @Override
  public String getTopPrescriptionTimeStamp(String providerId, int limit) {
    // Only the first row is read, giving the largest updated value among the provider's rows not
    // marked 'Deleted'. Under desc, NULLs sort last, so a NULL value comes back only when every
    // matched row has one. With no matched row the method returns null.
    final String _sql = "Select updated from prescriptions WHERE providerId = ? and recordStatus != 'Deleted' ORDER BY updated desc LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    _argIndex = 2;
    // Bound as an integer with bindLong, unlike the text arguments bound above.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // updated is the only selected column. It comes back as the stored text, without going
        // through TimestampConverter.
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
