package com.calsafen.jiyyo.care_provider.db;

import androidx.room.g_2;
import androidx.room.k_2;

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
  protected f.o.a.c_2 createOpenHelper(androidx.room.a configuration) {
    // The first string after the callback is the same literal written into room_master_table in
    // createAllTables. A schema change that updates one but not the other leaves the two out of
    // step.
    final k_2 _openCallback = new k_2(configuration, new k_2.a(2) {
      @Override
      public void createAllTables(f.o.a.b _db) {
        // Every column here must appear with the same name and type in the map built in
        // onValidateSchema, or validation reports a mismatch. The INTEGER NOT NULL columns are
        // exactly the entries there whose third argument is true. IF NOT EXISTS makes a repeat run
        // leave an existing table and its rows alone.
        _db.B("CREATE TABLE IF NOT EXISTS `referralsData` (`appId` TEXT, `deviceId` TEXT, `ipAddress` TEXT, `deviceInfo` TEXT, `sessionId` TEXT, `lat` TEXT, `lon` TEXT, `key` TEXT, `period` INTEGER NOT NULL, `id` TEXT NOT NULL, `uid` TEXT, `customUid` TEXT, `patientName` TEXT, `patientSex` TEXT, `patientAge` TEXT, `patientPhoneNumber` TEXT, `patientAgeString` TEXT, `encryptedData` INTEGER NOT NULL, `doctorIdn` TEXT, `doctorName` TEXT, `eventId` TEXT, `patientAgeStringOriginal` TEXT, `doctorOrDepartment` TEXT, `connectionStatus` TEXT, `customCreated` TEXT, `creationDate` TEXT, `patientRemark` TEXT, `patientEmail` TEXT, `patientAddress` TEXT, `status` TEXT, `addedByIdn` TEXT, `addedByName` TEXT, `groupId` TEXT, `patientType` TEXT, `loginProfileId` TEXT, `userName` TEXT, `parentRecordId` TEXT, `connectionReason` TEXT, `billings` TEXT, `source` TEXT, `primaryRecord` INTEGER NOT NULL, `referredByIdn` TEXT, `referredByName` TEXT, `diagnosisHistory` TEXT, `medicalSymptoms` TEXT, `diagnosisHistoryStr` TEXT, `medicalSymptomsStr` TEXT, `visits` INTEGER NOT NULL, `image` TEXT, `relationship` TEXT, `profileImageUrl` TEXT, `providerId` TEXT, `referredById` TEXT, `paymentMode` TEXT, `opdDate` TEXT, `nextAppointmentDateStr` TEXT, `includeAppointment` INTEGER NOT NULL, `appointmentType` TEXT, `presTreatStr` TEXT, `generalNotes` TEXT, `doctorPatientMapping` TEXT, `referralType` TEXT, `referredToIdn` TEXT, `referredToName` TEXT, `referredToDoctor` TEXT, `reasonForReferral` TEXT, `referredToURL` TEXT, `referredFromURL` TEXT, `referralInvoiceType` TEXT, `invoiceStatus` TEXT, `invoiceAmount` TEXT, `invoiceUrl` TEXT, `paymentMethod` TEXT, `transactionId` TEXT, `orderId` TEXT, `paymentRemark` TEXT, `recordType` TEXT, `opdRecordId` TEXT, `referredToMobileNumber` TEXT, `referredByMobileNumber` TEXT, `reviewedPending` INTEGER NOT NULL, `patientCondition` TEXT, `patientConditionColorBG` TEXT, `patientConditionColorText` TEXT, `recordUpdated` INTEGER NOT NULL, `smsDisabled` INTEGER NOT NULL, `referredByAppUser` INTEGER NOT NULL, `referredToAppUser` INTEGER NOT NULL, `referredByUserId` TEXT, `referredToUserId` TEXT, `lastPrescriptionDate` TEXT, `lastConsultationDate` TEXT, `newUpdate` TEXT, `lastConsultationStatus` TEXT, `overrideTiming` INTEGER NOT NULL, `primaryReferredToName` TEXT, `primaryReferredToIdn` TEXT, `assignedToMedicalOfficer` INTEGER NOT NULL, `postConsultationType` TEXT, `postConsultationStatus` TEXT, `isVideoCallTried` INTEGER NOT NULL, `prescriptionNotRequired` INTEGER NOT NULL, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The id column is the primary key, so the fixed id in the next statement always addresses
        // the same row.
        _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the existing row on a key conflict, so the table never
        // holds more than one row. The literal must match the one passed after the callback.
        _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e4895130b0a7d48ed15e620aee37813')");
      }

      @Override
      public void dropAllTables(f.o.a.b _db) {
        // Only the data table is dropped; room_master_table stays.
        _db.B("DROP TABLE IF EXISTS `referralsData`");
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
      protected void onCreate(f.o.a.b _db) {
        // Tables are created in createAllTables; this hook only forwards the event to registered
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(f.o.a.b _db) {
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
      public void onPreMigrate(f.o.a.b _db) {
        androidx.room.s.c_2.a(_db);
      }

      // Builds the expected description of `referralsData` and compares it with what is read from
      // the opened file. A mismatch returns false with both descriptions in the message; a match
      // returns true with no message.
      @Override
      protected k_2.b onValidateSchema(f.o.a.b _db) {
        // 116 is the number of columns put below. HashMap rounds this to 128 buckets with a resize
        // threshold of 96, so filling all 116 entries causes one resize. The map's contents are
        // unaffected.
        final HashMap<String, androidx.room.s.g_2.a> _columnsReferralsData = new HashMap<String, androidx.room.s.g_2.a>(116);
        _columnsReferralsData.put("appId", new androidx.room.s.g_2.a("appId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("deviceId", new androidx.room.s.g_2.a("deviceId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("ipAddress", new androidx.room.s.g_2.a("ipAddress", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("deviceInfo", new androidx.room.s.g_2.a("deviceInfo", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("sessionId", new androidx.room.s.g_2.a("sessionId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lat", new androidx.room.s.g_2.a("lat", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lon", new androidx.room.s.g_2.a("lon", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("key", new androidx.room.s.g_2.a("key", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("period", new androidx.room.s.g_2.a("period", "INTEGER", true, 0, null, 1));
        // Id is the only entry with 1 in the fourth argument, in line with PRIMARY KEY(`id`) in
        // the CREATE statement.
        _columnsReferralsData.put("id", new androidx.room.s.g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsReferralsData.put("uid", new androidx.room.s.g_2.a("uid", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("customUid", new androidx.room.s.g_2.a("customUid", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientName", new androidx.room.s.g_2.a("patientName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientSex", new androidx.room.s.g_2.a("patientSex", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAge", new androidx.room.s.g_2.a("patientAge", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientPhoneNumber", new androidx.room.s.g_2.a("patientPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAgeString", new androidx.room.s.g_2.a("patientAgeString", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("encryptedData", new androidx.room.s.g_2.a("encryptedData", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("doctorIdn", new androidx.room.s.g_2.a("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorName", new androidx.room.s.g_2.a("doctorName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("eventId", new androidx.room.s.g_2.a("eventId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAgeStringOriginal", new androidx.room.s.g_2.a("patientAgeStringOriginal", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorOrDepartment", new androidx.room.s.g_2.a("doctorOrDepartment", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("connectionStatus", new androidx.room.s.g_2.a("connectionStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("customCreated", new androidx.room.s.g_2.a("customCreated", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("creationDate", new androidx.room.s.g_2.a("creationDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientRemark", new androidx.room.s.g_2.a("patientRemark", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientEmail", new androidx.room.s.g_2.a("patientEmail", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAddress", new androidx.room.s.g_2.a("patientAddress", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("status", new androidx.room.s.g_2.a("status", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("addedByIdn", new androidx.room.s.g_2.a("addedByIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("addedByName", new androidx.room.s.g_2.a("addedByName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("groupId", new androidx.room.s.g_2.a("groupId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientType", new androidx.room.s.g_2.a("patientType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("loginProfileId", new androidx.room.s.g_2.a("loginProfileId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("userName", new androidx.room.s.g_2.a("userName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("parentRecordId", new androidx.room.s.g_2.a("parentRecordId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("connectionReason", new androidx.room.s.g_2.a("connectionReason", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("billings", new androidx.room.s.g_2.a("billings", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("source", new androidx.room.s.g_2.a("source", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("primaryRecord", new androidx.room.s.g_2.a("primaryRecord", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByIdn", new androidx.room.s.g_2.a("referredByIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredByName", new androidx.room.s.g_2.a("referredByName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("diagnosisHistory", new androidx.room.s.g_2.a("diagnosisHistory", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("medicalSymptoms", new androidx.room.s.g_2.a("medicalSymptoms", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("diagnosisHistoryStr", new androidx.room.s.g_2.a("diagnosisHistoryStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("medicalSymptomsStr", new androidx.room.s.g_2.a("medicalSymptomsStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("visits", new androidx.room.s.g_2.a("visits", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("image", new androidx.room.s.g_2.a("image", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("relationship", new androidx.room.s.g_2.a("relationship", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("profileImageUrl", new androidx.room.s.g_2.a("profileImageUrl", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("providerId", new androidx.room.s.g_2.a("providerId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredById", new androidx.room.s.g_2.a("referredById", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentMode", new androidx.room.s.g_2.a("paymentMode", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("opdDate", new androidx.room.s.g_2.a("opdDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("nextAppointmentDateStr", new androidx.room.s.g_2.a("nextAppointmentDateStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("includeAppointment", new androidx.room.s.g_2.a("includeAppointment", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("appointmentType", new androidx.room.s.g_2.a("appointmentType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("presTreatStr", new androidx.room.s.g_2.a("presTreatStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("generalNotes", new androidx.room.s.g_2.a("generalNotes", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorPatientMapping", new androidx.room.s.g_2.a("doctorPatientMapping", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referralType", new androidx.room.s.g_2.a("referralType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToIdn", new androidx.room.s.g_2.a("referredToIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToName", new androidx.room.s.g_2.a("referredToName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToDoctor", new androidx.room.s.g_2.a("referredToDoctor", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("reasonForReferral", new androidx.room.s.g_2.a("reasonForReferral", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToURL", new androidx.room.s.g_2.a("referredToURL", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredFromURL", new androidx.room.s.g_2.a("referredFromURL", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referralInvoiceType", new androidx.room.s.g_2.a("referralInvoiceType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceStatus", new androidx.room.s.g_2.a("invoiceStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceAmount", new androidx.room.s.g_2.a("invoiceAmount", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceUrl", new androidx.room.s.g_2.a("invoiceUrl", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentMethod", new androidx.room.s.g_2.a("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("transactionId", new androidx.room.s.g_2.a("transactionId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("orderId", new androidx.room.s.g_2.a("orderId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentRemark", new androidx.room.s.g_2.a("paymentRemark", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordType", new androidx.room.s.g_2.a("recordType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("opdRecordId", new androidx.room.s.g_2.a("opdRecordId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToMobileNumber", new androidx.room.s.g_2.a("referredToMobileNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredByMobileNumber", new androidx.room.s.g_2.a("referredByMobileNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("reviewedPending", new androidx.room.s.g_2.a("reviewedPending", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("patientCondition", new androidx.room.s.g_2.a("patientCondition", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientConditionColorBG", new androidx.room.s.g_2.a("patientConditionColorBG", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientConditionColorText", new androidx.room.s.g_2.a("patientConditionColorText", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordUpdated", new androidx.room.s.g_2.a("recordUpdated", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("smsDisabled", new androidx.room.s.g_2.a("smsDisabled", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByAppUser", new androidx.room.s.g_2.a("referredByAppUser", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredToAppUser", new androidx.room.s.g_2.a("referredToAppUser", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByUserId", new androidx.room.s.g_2.a("referredByUserId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToUserId", new androidx.room.s.g_2.a("referredToUserId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastPrescriptionDate", new androidx.room.s.g_2.a("lastPrescriptionDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastConsultationDate", new androidx.room.s.g_2.a("lastConsultationDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("newUpdate", new androidx.room.s.g_2.a("newUpdate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastConsultationStatus", new androidx.room.s.g_2.a("lastConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("overrideTiming", new androidx.room.s.g_2.a("overrideTiming", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("primaryReferredToName", new androidx.room.s.g_2.a("primaryReferredToName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("primaryReferredToIdn", new androidx.room.s.g_2.a("primaryReferredToIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("assignedToMedicalOfficer", new androidx.room.s.g_2.a("assignedToMedicalOfficer", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("postConsultationType", new androidx.room.s.g_2.a("postConsultationType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("postConsultationStatus", new androidx.room.s.g_2.a("postConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("isVideoCallTried", new androidx.room.s.g_2.a("isVideoCallTried", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("prescriptionNotRequired", new androidx.room.s.g_2.a("prescriptionNotRequired", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("created", new androidx.room.s.g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("updated", new androidx.room.s.g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("errorMsgFromServer", new androidx.room.s.g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("syncedOn", new androidx.room.s.g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordStatus", new androidx.room.s.g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("isSyncedWithServer", new androidx.room.s.g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("isSyncedWithNearByDevices", new androidx.room.s.g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("editedOffline", new androidx.room.s.g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("createdOffline", new androidx.room.s.g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("applicationMode", new androidx.room.s.g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("originOffline", new androidx.room.s.g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("sourceWifiDirect", new androidx.room.s.g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("sendOverWifiDirect", new androidx.room.s.g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("event", new androidx.room.s.g_2.a("event", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys and no
        // indices.
        final HashSet<androidx.room.s.g_2.b> _foreignKeysReferralsData = new HashSet<androidx.room.s.g_2.b>(0);
        final HashSet<androidx.room.s.g_2.d_2> _indicesReferralsData = new HashSet<androidx.room.s.g_2.d_2>(0);
        final androidx.room.s.g_2 _infoReferralsData = new androidx.room.s.g_2("referralsData", _columnsReferralsData, _foreignKeysReferralsData, _indicesReferralsData);
        final androidx.room.s.g_2 _existingReferralsData = androidx.room.s.g_2.a(_db, "referralsData");
        // Any difference in columns, types, nullability or key between the expected and found
        // descriptions ends validation here.
        if (!_infoReferralsData.equals(_existingReferralsData)) {
          // The message names the entity class, then prints the expected and found descriptions
          // for comparison.
          return new k_2.b(false, "referralsData(com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse).\n"
                  + " Expected:\n" + _infoReferralsData + "\n"
                  + " Found:\n" + _existingReferralsData);
        }
        return new k_2.b(true, null);
      }

      @Override
      public void onPostMigrate(f.o.a.b _db) {
      }
    }, "0e4895130b0a7d48ed15e620aee37813", "9c04a06610816ab238fd92e9fff987b1");
    final f.o.a.c_2.b.a _sqliteConfigBuilder = f.o.a.c_2.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final f.o.a.c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    return configuration.a.a(_sqliteConfig);
  }

  /**
   * No shadow tables or views exist, so both maps stay empty. The table name passed must match the
   * name used in the CREATE statement, or changes to it go untracked.
   */
  @Override
  protected g_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "referralsData");
  }

  /**
   * Removes every row but keeps the table and its schema. The call is rejected on the main thread
   * before any database work starts.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final f.o.a.b _db = super.getOpenHelper().b();
    try {
      // Deleting inside a transaction means a failure part-way leaves no rows removed.
      super.beginTransaction();
      _db.B("DELETE FROM `referralsData`");
      super.setTransactionSuccessful();
    } finally {
      // Everything in this block runs even when the DELETE throws. An exception raised here
      // replaces the one from the try block.
      super.endTransaction();
      _db.k0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, which is why it comes only after
      // endTransaction. The guard below decides whether it runs at all.
      if (!_db.Q0()) {
        // VACUUM rebuilds the file so the space freed by the DELETE is released.
        _db.B("VACUUM");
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
