package com.calsafen.jiyyo.care_provider.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponseDao;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponseDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database with a single table, `referralsData`, reached through one lazily created DAO. The
 * CREATE statement, the column map in onValidateSchema and the hash string must all change
 * together.
 */
@SuppressWarnings("unchecked")
public final class DAOAccessHandler_Impl extends DAOAccessHandler {
  /**
   * Volatile is required by the double-checked locking in providerReferralResponseDao(). Without
   * it, another thread could see a non-null reference to a DAO whose construction it cannot yet
   * observe as finished.
   */
  private volatile ProviderReferralResponseDao _providerReferralResponseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the callback is the same literal written into room_master_table in
    // createAllTables. A schema change that updates one but not the other leaves the two out of
    // step.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column here must appear with the same name and type in the map built in
        // onValidateSchema, or validation reports a mismatch. The INTEGER NOT NULL columns are
        // exactly the entries there whose third argument is true. IF NOT EXISTS makes a repeat run
        // leave an existing table and its rows alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `referralsData` (`appId` TEXT, `deviceId` TEXT, `ipAddress` TEXT, `deviceInfo` TEXT, `sessionId` TEXT, `lat` TEXT, `lon` TEXT, `key` TEXT, `period` INTEGER NOT NULL, `id` TEXT NOT NULL, `uid` TEXT, `customUid` TEXT, `patientName` TEXT, `patientSex` TEXT, `patientAge` TEXT, `patientPhoneNumber` TEXT, `patientAgeString` TEXT, `encryptedData` INTEGER NOT NULL, `doctorIdn` TEXT, `doctorName` TEXT, `eventId` TEXT, `patientAgeStringOriginal` TEXT, `doctorOrDepartment` TEXT, `connectionStatus` TEXT, `customCreated` TEXT, `creationDate` TEXT, `patientRemark` TEXT, `patientEmail` TEXT, `patientAddress` TEXT, `status` TEXT, `addedByIdn` TEXT, `addedByName` TEXT, `groupId` TEXT, `patientType` TEXT, `loginProfileId` TEXT, `userName` TEXT, `parentRecordId` TEXT, `connectionReason` TEXT, `billings` TEXT, `source` TEXT, `primaryRecord` INTEGER NOT NULL, `referredByIdn` TEXT, `referredByName` TEXT, `diagnosisHistory` TEXT, `medicalSymptoms` TEXT, `diagnosisHistoryStr` TEXT, `medicalSymptomsStr` TEXT, `visits` INTEGER NOT NULL, `image` TEXT, `relationship` TEXT, `profileImageUrl` TEXT, `providerId` TEXT, `referredById` TEXT, `paymentMode` TEXT, `opdDate` TEXT, `nextAppointmentDateStr` TEXT, `includeAppointment` INTEGER NOT NULL, `appointmentType` TEXT, `presTreatStr` TEXT, `generalNotes` TEXT, `doctorPatientMapping` TEXT, `referralType` TEXT, `referredToIdn` TEXT, `referredToName` TEXT, `referredToDoctor` TEXT, `reasonForReferral` TEXT, `referredToURL` TEXT, `referredFromURL` TEXT, `referralInvoiceType` TEXT, `invoiceStatus` TEXT, `invoiceAmount` TEXT, `invoiceUrl` TEXT, `paymentMethod` TEXT, `transactionId` TEXT, `orderId` TEXT, `paymentRemark` TEXT, `recordType` TEXT, `opdRecordId` TEXT, `referredToMobileNumber` TEXT, `referredByMobileNumber` TEXT, `reviewedPending` INTEGER NOT NULL, `patientCondition` TEXT, `patientConditionColorBG` TEXT, `patientConditionColorText` TEXT, `recordUpdated` INTEGER NOT NULL, `smsDisabled` INTEGER NOT NULL, `referredByAppUser` INTEGER NOT NULL, `referredToAppUser` INTEGER NOT NULL, `referredByUserId` TEXT, `referredToUserId` TEXT, `lastPrescriptionDate` TEXT, `lastConsultationDate` TEXT, `newUpdate` TEXT, `lastConsultationStatus` TEXT, `overrideTiming` INTEGER NOT NULL, `primaryReferredToName` TEXT, `primaryReferredToIdn` TEXT, `assignedToMedicalOfficer` INTEGER NOT NULL, `postConsultationType` TEXT, `postConsultationStatus` TEXT, `isVideoCallTried` INTEGER NOT NULL, `prescriptionNotRequired` INTEGER NOT NULL, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The id column is the primary key, so the fixed id in the next statement always addresses
        // the same row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the existing row on a key conflict, so the table never
        // holds more than one row. The literal must match the one passed after the callback.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e4895130b0a7d48ed15e620aee37813')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `referralsData`");
        // Callbacks may be absent, so every loop over them is guarded. The size is read once, so a
        // callback added during the loop is not visited.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Listeners hear of the destructive change only after the table is gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Tables are created in createAllTables; this hook only forwards the event to registered
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before invalidation tracking starts and before user
        // callbacks run. A callback that uses the database therefore already sees it set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of `referralsData` and compares it with what is read from
      // the opened file. A mismatch returns false with both descriptions in the message; a match
      // returns true with no message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // 116 is the number of columns put below. HashMap rounds this to 128 buckets with a resize
        // threshold of 96, so filling all 116 entries causes one resize. The map's contents are
        // unaffected.
        final HashMap<String, TableInfo.Column> _columnsReferralsData = new HashMap<String, TableInfo.Column>(116);
        _columnsReferralsData.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("deviceInfo", new TableInfo.Column("deviceInfo", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
        // Id is the only entry with 1 in the fourth argument, in line with PRIMARY KEY(`id`) in
        // the CREATE statement.
        _columnsReferralsData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsReferralsData.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("customUid", new TableInfo.Column("customUid", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientName", new TableInfo.Column("patientName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientSex", new TableInfo.Column("patientSex", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAge", new TableInfo.Column("patientAge", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientPhoneNumber", new TableInfo.Column("patientPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAgeString", new TableInfo.Column("patientAgeString", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("encryptedData", new TableInfo.Column("encryptedData", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("doctorIdn", new TableInfo.Column("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAgeStringOriginal", new TableInfo.Column("patientAgeStringOriginal", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorOrDepartment", new TableInfo.Column("doctorOrDepartment", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("connectionStatus", new TableInfo.Column("connectionStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("customCreated", new TableInfo.Column("customCreated", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientRemark", new TableInfo.Column("patientRemark", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientEmail", new TableInfo.Column("patientEmail", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAddress", new TableInfo.Column("patientAddress", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("addedByIdn", new TableInfo.Column("addedByIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("addedByName", new TableInfo.Column("addedByName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientType", new TableInfo.Column("patientType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("loginProfileId", new TableInfo.Column("loginProfileId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("parentRecordId", new TableInfo.Column("parentRecordId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("connectionReason", new TableInfo.Column("connectionReason", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("billings", new TableInfo.Column("billings", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("primaryRecord", new TableInfo.Column("primaryRecord", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByIdn", new TableInfo.Column("referredByIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredByName", new TableInfo.Column("referredByName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("diagnosisHistory", new TableInfo.Column("diagnosisHistory", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("medicalSymptoms", new TableInfo.Column("medicalSymptoms", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("diagnosisHistoryStr", new TableInfo.Column("diagnosisHistoryStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("medicalSymptomsStr", new TableInfo.Column("medicalSymptomsStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("visits", new TableInfo.Column("visits", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("profileImageUrl", new TableInfo.Column("profileImageUrl", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredById", new TableInfo.Column("referredById", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentMode", new TableInfo.Column("paymentMode", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("opdDate", new TableInfo.Column("opdDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("nextAppointmentDateStr", new TableInfo.Column("nextAppointmentDateStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("includeAppointment", new TableInfo.Column("includeAppointment", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("appointmentType", new TableInfo.Column("appointmentType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("presTreatStr", new TableInfo.Column("presTreatStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("generalNotes", new TableInfo.Column("generalNotes", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorPatientMapping", new TableInfo.Column("doctorPatientMapping", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referralType", new TableInfo.Column("referralType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToIdn", new TableInfo.Column("referredToIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToName", new TableInfo.Column("referredToName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToDoctor", new TableInfo.Column("referredToDoctor", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("reasonForReferral", new TableInfo.Column("reasonForReferral", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToURL", new TableInfo.Column("referredToURL", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredFromURL", new TableInfo.Column("referredFromURL", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referralInvoiceType", new TableInfo.Column("referralInvoiceType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceStatus", new TableInfo.Column("invoiceStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceAmount", new TableInfo.Column("invoiceAmount", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceUrl", new TableInfo.Column("invoiceUrl", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentRemark", new TableInfo.Column("paymentRemark", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordType", new TableInfo.Column("recordType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("opdRecordId", new TableInfo.Column("opdRecordId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToMobileNumber", new TableInfo.Column("referredToMobileNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredByMobileNumber", new TableInfo.Column("referredByMobileNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("reviewedPending", new TableInfo.Column("reviewedPending", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("patientCondition", new TableInfo.Column("patientCondition", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientConditionColorBG", new TableInfo.Column("patientConditionColorBG", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientConditionColorText", new TableInfo.Column("patientConditionColorText", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordUpdated", new TableInfo.Column("recordUpdated", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("smsDisabled", new TableInfo.Column("smsDisabled", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByAppUser", new TableInfo.Column("referredByAppUser", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredToAppUser", new TableInfo.Column("referredToAppUser", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByUserId", new TableInfo.Column("referredByUserId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToUserId", new TableInfo.Column("referredToUserId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastPrescriptionDate", new TableInfo.Column("lastPrescriptionDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastConsultationDate", new TableInfo.Column("lastConsultationDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("newUpdate", new TableInfo.Column("newUpdate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastConsultationStatus", new TableInfo.Column("lastConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("overrideTiming", new TableInfo.Column("overrideTiming", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("primaryReferredToName", new TableInfo.Column("primaryReferredToName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("primaryReferredToIdn", new TableInfo.Column("primaryReferredToIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("assignedToMedicalOfficer", new TableInfo.Column("assignedToMedicalOfficer", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("postConsultationType", new TableInfo.Column("postConsultationType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("postConsultationStatus", new TableInfo.Column("postConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("isVideoCallTried", new TableInfo.Column("isVideoCallTried", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("prescriptionNotRequired", new TableInfo.Column("prescriptionNotRequired", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysReferralsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReferralsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReferralsData = new TableInfo("referralsData", _columnsReferralsData, _foreignKeysReferralsData, _indicesReferralsData);
        final TableInfo _existingReferralsData = TableInfo.read(_db, "referralsData");
        // Any difference in columns, types, nullability or key between the expected and found
        // descriptions ends validation here.
        if (!_infoReferralsData.equals(_existingReferralsData)) {
          // The message names the entity class, then prints the expected and found descriptions
          // for comparison.
          return new RoomOpenHelper.ValidationResult(false, "referralsData(com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse).\n"
                  + " Expected:\n" + _infoReferralsData + "\n"
                  + " Found:\n" + _existingReferralsData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "0e4895130b0a7d48ed15e620aee37813", "9c04a06610816ab238fd92e9fff987b1");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * No shadow tables or views exist, so both maps stay empty. The table name passed must match the
   * name used in the CREATE statement, or changes to it go untracked.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "referralsData");
  }

  /**
   * Removes every row but keeps the table and its schema. The call is rejected on the main thread
   * before any database work starts.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a transaction means a failure part-way leaves no rows removed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `referralsData`");
      super.setTransactionSuccessful();
    } finally {
      // Everything in this block runs even when the DELETE throws. An exception raised here
      // replaces the one from the try block.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, which is why it comes only after
      // endTransaction. The guard below decides whether it runs at all.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so the space freed by the DELETE is released.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily creates one DAO per database instance. The fast path returns the volatile field without
   * locking.
   */
  @Override
  public ProviderReferralResponseDao providerReferralResponseDao() {
    if (_providerReferralResponseDao != null) {
      return _providerReferralResponseDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null create only one DAO.
        if(_providerReferralResponseDao == null) {
          _providerReferralResponseDao = new ProviderReferralResponseDao_Impl(this);
        }
        return _providerReferralResponseDao;
      }
    }
  }
}
