package com.DaldaNia;

import android.os.Build;

import androidx.room.RoomDatabase;
import androidx.room.k_2;
import androidx.room.s.g_2;

import com.DaldaNia.dao.AttachementsDAO;
import com.DaldaNia.dao.AttachementsDAO_Impl;
import com.DaldaNia.dao.CommentsDAO;
import com.DaldaNia.dao.CommentsDAO_Impl;
import com.DaldaNia.dao.DiagnoseDAO;
import com.DaldaNia.dao.DiagnoseDAO_Impl;
import com.DaldaNia.dao.DoctorDAO;
import com.DaldaNia.dao.DoctorDAO_Impl;
import com.DaldaNia.dao.IncomingReferralsDao;
import com.DaldaNia.dao.IncomingReferralsDao_Impl;
import com.DaldaNia.dao.JiyyoExceptionLogDAO;
import com.DaldaNia.dao.JiyyoExceptionLogDAO_Impl;
import com.DaldaNia.dao.LabBillDAO;
import com.DaldaNia.dao.LabBillDAO_Impl;
import com.DaldaNia.dao.LabReportDAO;
import com.DaldaNia.dao.LabReportDAO_Impl;
import com.DaldaNia.dao.OutgoingReferralsDao;
import com.DaldaNia.dao.OutgoingReferralsDao_Impl;
import com.DaldaNia.dao.PatientDAO;
import com.DaldaNia.dao.PatientDAO_Impl;
import com.DaldaNia.dao.PrescriptionDAO;
import com.DaldaNia.dao.PrescriptionDAO_Impl;
import com.DaldaNia.dao.SymptomsDAO;
import com.DaldaNia.dao.SymptomsDAO_Impl;
import com.DaldaNia.dao.TagsDAO;
import com.DaldaNia.dao.TagsDAO_Impl;
import com.calsafen.jiyyo.pharmacyoffline.GeneratedBillsDAO;
import com.calsafen.jiyyo.pharmacyoffline.GeneratedBillsDAO_Impl;
import com.calsafen.jiyyo.pharmacyoffline.LocalInventoryDAO;
import com.calsafen.jiyyo.pharmacyoffline.LocalInventoryDAO_Impl;

import f.o.a.c_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DBJiyyoRoom_Impl extends DBJiyyoRoom {
  private volatile DoctorDAO _doctorDAO;

  private volatile OutgoingReferralsDao _outgoingReferralsDao;

  private volatile PrescriptionDAO _prescriptionDAO;

  private volatile JiyyoExceptionLogDAO _jiyyoExceptionLogDAO;

  private volatile SymptomsDAO _symptomsDAO;

  private volatile LocalInventoryDAO _localInventoryDAO;

  private volatile LabReportDAO _labReportDAO;

  private volatile PatientDAO _patientDAO;

  private volatile TagsDAO _tagsDAO;

  private volatile LabBillDAO _labBillDAO;

  private volatile IncomingReferralsDao _incomingReferralsDao;

  private volatile GeneratedBillsDAO _generatedBillsDAO;

  private volatile AttachementsDAO _attachementsDAO;

  private volatile CommentsDAO _commentsDAO;

  private volatile DiagnoseDAO _diagnoseDAO;

  @Override
  protected c_2 createOpenHelper(androidx.room.a config) {
    final k_2 _openCallback = new k_2(config, new k_2.a(29) {
      @Override
      public void createAllTables(f.o.a.b _db) {
        _db.B("CREATE TABLE IF NOT EXISTS `patients` (`id` TEXT NOT NULL, `uid` TEXT, `creationDate` TEXT, `updationDate` TEXT, `modifiedAt` TEXT, `patientName` TEXT, `referralType` TEXT, `patientPhoneNumber` TEXT, `doctorIdn` TEXT, `referredToIdn` TEXT, `groupId` TEXT, `doctorName` TEXT, `referredToName` TEXT, `referredToDoctor` TEXT, `referredByIdn` TEXT, `referredByName` TEXT, `reasonForReferral` TEXT, `status` TEXT, `economicStatus` TEXT, `patientSex` TEXT, `patientAge` TEXT, `patientAgeString` TEXT, `patientAddress` TEXT, `patientRemark` TEXT, `primaryRecord` TEXT, `patientCondition` TEXT, `referredToURL` TEXT, `referredFromURL` TEXT, `addedById` TEXT, `addedByIdn` TEXT, `addedByName` TEXT, `patientType` TEXT, `visits` TEXT, `relationship` TEXT, `paymentMode` TEXT, `insuranceProvider` TEXT, `doctorOrDepartment` TEXT, `profileImageUrl` TEXT, `connectionStatus` TEXT, `balanceAmount` REAL, `patientConditionColorBG` TEXT, `patientConditionColorText` TEXT, `referredByAppUser` INTEGER NOT NULL, `referredToAppUser` INTEGER NOT NULL, `referredByUserId` TEXT, `referredToUserId` TEXT, `assignedToIdn` TEXT, `assignedToId` TEXT, `assignedToName` TEXT, `lastPrescriptionDate` TEXT, `newUpdate` TEXT, `localProfileImageUrl` TEXT, `bitMapImageData` BLOB, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS `doctors` (`id` TEXT NOT NULL, `doctorIdn` TEXT, `created` TEXT, `updated` TEXT, `doctorName` TEXT, `doctorTitle` TEXT, `doctorAddress` TEXT, `doctorSpeciality` TEXT, `patientId` TEXT, `status` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.B("CREATE TABLE IF NOT EXISTS `comments` (`id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `idn` TEXT, `name` TEXT, `status` TEXT, `comment` TEXT, `visibility` TEXT, `addedBy` TEXT, `fromUserId` TEXT, `toUserId` TEXT, `revisit` INTEGER, `patientRecordId` TEXT, `type` TEXT, `patientID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`patientID`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.B("CREATE TABLE IF NOT EXISTS `diagnose` (`id` TEXT NOT NULL, `created_at` TEXT, `modified_at` TEXT, `providerId` TEXT, `description` TEXT, `patientId` TEXT, `idn` TEXT, `displayStr` TEXT, `creationDate` TEXT, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS `symptom` (`id` TEXT NOT NULL, `created_at` TEXT, `modified_at` TEXT, `providerId` TEXT, `description` TEXT, `patientId` TEXT, `idn` TEXT, `displayStr` TEXT, `creationDate` TEXT, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS `tags` (`patientId` TEXT, `id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `type` TEXT, `name` TEXT, `description` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.B("CREATE TABLE IF NOT EXISTS `attachments` (`id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `name` TEXT, `documentTags` TEXT, `iconUrl` TEXT, `filePath` TEXT, `creationDate` TEXT, `patientID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`patientID`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.B("CREATE TABLE IF NOT EXISTS `prescriptions` (`pageNumber` TEXT, `maxResults` TEXT, `id` TEXT NOT NULL, `type` TEXT, `defaultTemplate` INTEGER NOT NULL, `templateName` TEXT, `patientId` TEXT, `providerId` TEXT, `senderId` TEXT, `instruction` TEXT, `encryptedData` INTEGER NOT NULL, `visibility` TEXT, `addedBy` TEXT, `prescriptionId` TEXT, `diagnosisStr` TEXT, `sysmptomsStr` TEXT, `barCodeImageUrl` TEXT, `recordType` TEXT, `pharmacyBillGenerated` INTEGER NOT NULL, `medicineDispened` INTEGER NOT NULL, `pharmacyBillId` TEXT, `labBillId` TEXT, `labBillingDone` INTEGER NOT NULL, `phamramcyBillingStatus` TEXT, `creationDate` TEXT, `updationDate` TEXT, `prescriptionTitle` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE INDEX IF NOT EXISTS `index_prescriptions_providerId` ON `prescriptions` (`providerId`)");
        _db.B("CREATE INDEX IF NOT EXISTS `index_prescriptions_providerId_type_recordStatus` ON `prescriptions` (`providerId`, `type`, `recordStatus`)");
        _db.B("CREATE TABLE IF NOT EXISTS `providerprofile` (`type` TEXT, `bannerImageUrl` TEXT, `localBannerImageUrl` TEXT, `logoImageUrl` TEXT, `localLogoImageUrl` TEXT, `id` TEXT, `providerId` TEXT NOT NULL, `title` TEXT, `emailId` TEXT, `jssId` TEXT, `description` TEXT, `userId` TEXT, `barCodeImageUrl` TEXT, `website` TEXT, `consultationFee` TEXT, `registrationNumber` TEXT, `yearEstablish` TEXT, `idn` TEXT, `signatureImageUrl` TEXT, `feeVisiblePrescription` INTEGER NOT NULL, `historyStr` TEXT, `name` TEXT, `gender` TEXT, `address` TEXT, `city` TEXT, `zipCode` TEXT, `lat` TEXT, `lon` TEXT, `location` TEXT, `workingHours` TEXT, `qualification` TEXT, `mobileNumber` TEXT, PRIMARY KEY(`providerId`))");
        _db.B("CREATE TABLE IF NOT EXISTS `labReports` (`id` TEXT, `patientId` TEXT, `type` TEXT, `templateId` TEXT, `templateName` TEXT, `labTestId` TEXT, `testName` TEXT, `billUId` TEXT, `billId` TEXT NOT NULL, `billItemId` TEXT, `result` TEXT, `userId` TEXT, `addedById` TEXT, `updatedById` TEXT, `reportingTime` TEXT, `sampleCollectionTime` TEXT, `resultOn` TEXT, `visitNumber` TEXT, `status` TEXT, `saveAsTemplate` INTEGER, `reportGenerated` INTEGER, `testItems` TEXT, `addedByDetailsString` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`billId`))");
        _db.B("CREATE TABLE IF NOT EXISTS `prescriptionItem` (`uid` TEXT NOT NULL, `id` TEXT, `inventoryId` TEXT, `itemId` TEXT, `itemType` TEXT, `itemName` TEXT, `itemSubType` TEXT, `dose` TEXT, `frequency` TEXT, `occurrences` TEXT, `period` TEXT, `instruction` TEXT, `instruction1` TEXT, `instruction2` TEXT, `instruction3` TEXT, `cost` TEXT, `setUpReminder` INTEGER NOT NULL, `reminderId` TEXT, `providerId` TEXT, `providerName` TEXT, `providerPhone` TEXT, `providerAddress` TEXT, `billItemId` TEXT, `prescriptionID` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`prescriptionID`) REFERENCES `prescriptions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.B("CREATE INDEX IF NOT EXISTS `index_prescriptionItem_prescriptionID` ON `prescriptionItem` (`prescriptionID`)");
        _db.B("CREATE INDEX IF NOT EXISTS `index_prescriptionItem_prescriptionID_recordStatus` ON `prescriptionItem` (`prescriptionID`, `recordStatus`)");
        _db.B("CREATE TABLE IF NOT EXISTS `labBills` (`id` TEXT NOT NULL, `uid` TEXT, `patientId` TEXT, `doctorName` TEXT, `billItems` TEXT, `totalTax` REAL, `totalDiscount` REAL, `total` REAL, `userId` TEXT, `paidAmount` REAL, `paymentMode` TEXT, `billStatus` TEXT, `cancelStatus` INTEGER, `patientCreated` TEXT, `addedById` TEXT, `updatedById` TEXT, `prescriptionId` TEXT, `patientDetailsString` TEXT, `addedByDetailsString` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS `pharmacyBills` (`id` TEXT NOT NULL, `prescriptionId` TEXT, `patientId` TEXT, `patientName` TEXT, `patientUid` TEXT, `paymentMode` TEXT, `creationDate` TEXT, `billItems` TEXT, `userId` TEXT, `totalTax` TEXT, `uid` TEXT, `doctorName` TEXT, `pharmacyBillGenerated` INTEGER NOT NULL, `medicineDispened` INTEGER NOT NULL, `total` TEXT, `paidDate` TEXT, `doctorId` TEXT, `totalDiscount` TEXT, `paidAmount` TEXT, `balanceAmount` TEXT, `status` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS `localInventory` (`id` TEXT NOT NULL, `inventoryItemName` TEXT, `inventoryItemType` TEXT, `itemQuantity` INTEGER NOT NULL, `addedByUserId` TEXT, `strength` TEXT, `ex1` TEXT, `ex2` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS `JiyyoExceptionLog` (`id` TEXT NOT NULL, `subject` TEXT, `message` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS `referralsData` (`appId` TEXT, `deviceId` TEXT, `ipAddress` TEXT, `deviceInfo` TEXT, `sessionId` TEXT, `lat` TEXT, `lon` TEXT, `key` TEXT, `period` INTEGER NOT NULL, `id` TEXT NOT NULL, `uid` TEXT, `customUid` TEXT, `patientName` TEXT, `patientSex` TEXT, `patientAge` TEXT, `patientPhoneNumber` TEXT, `patientAgeString` TEXT, `encryptedData` INTEGER NOT NULL, `doctorIdn` TEXT, `doctorName` TEXT, `eventId` TEXT, `patientAgeStringOriginal` TEXT, `doctorOrDepartment` TEXT, `connectionStatus` TEXT, `customCreated` TEXT, `creationDate` TEXT, `patientRemark` TEXT, `patientEmail` TEXT, `patientAddress` TEXT, `status` TEXT, `addedByIdn` TEXT, `addedByName` TEXT, `groupId` TEXT, `patientType` TEXT, `loginProfileId` TEXT, `userName` TEXT, `parentRecordId` TEXT, `connectionReason` TEXT, `billings` TEXT, `source` TEXT, `primaryRecord` INTEGER NOT NULL, `referredByIdn` TEXT, `referredByName` TEXT, `diagnosisHistory` TEXT, `medicalSymptoms` TEXT, `diagnosisHistoryStr` TEXT, `medicalSymptomsStr` TEXT, `visits` INTEGER NOT NULL, `image` TEXT, `relationship` TEXT, `profileImageUrl` TEXT, `providerId` TEXT, `referredById` TEXT, `paymentMode` TEXT, `opdDate` TEXT, `nextAppointmentDateStr` TEXT, `includeAppointment` INTEGER NOT NULL, `appointmentType` TEXT, `presTreatStr` TEXT, `generalNotes` TEXT, `doctorPatientMapping` TEXT, `referralType` TEXT, `referredToIdn` TEXT, `referredToName` TEXT, `referredToDoctor` TEXT, `reasonForReferral` TEXT, `referredToURL` TEXT, `referredFromURL` TEXT, `referralInvoiceType` TEXT, `invoiceStatus` TEXT, `invoiceAmount` TEXT, `invoiceUrl` TEXT, `paymentMethod` TEXT, `transactionId` TEXT, `orderId` TEXT, `paymentRemark` TEXT, `recordType` TEXT, `opdRecordId` TEXT, `referredToMobileNumber` TEXT, `referredByMobileNumber` TEXT, `reviewedPending` INTEGER NOT NULL, `patientCondition` TEXT, `patientConditionColorBG` TEXT, `patientConditionColorText` TEXT, `recordUpdated` INTEGER NOT NULL, `smsDisabled` INTEGER NOT NULL, `referredByAppUser` INTEGER NOT NULL, `referredToAppUser` INTEGER NOT NULL, `referredByUserId` TEXT, `referredToUserId` TEXT, `lastPrescriptionDate` TEXT, `lastConsultationDate` TEXT, `newUpdate` TEXT, `lastConsultationStatus` TEXT, `overrideTiming` INTEGER NOT NULL, `primaryReferredToName` TEXT, `primaryReferredToIdn` TEXT, `assignedToMedicalOfficer` INTEGER NOT NULL, `postConsultationType` TEXT, `postConsultationStatus` TEXT, `isVideoCallTried` INTEGER NOT NULL, `prescriptionNotRequired` INTEGER NOT NULL, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS `OutgoingreferralsData` (`appId` TEXT, `deviceId` TEXT, `ipAddress` TEXT, `deviceInfo` TEXT, `sessionId` TEXT, `lat` TEXT, `lon` TEXT, `key` TEXT, `period` INTEGER NOT NULL, `id` TEXT NOT NULL, `uid` TEXT, `customUid` TEXT, `patientName` TEXT, `patientSex` TEXT, `patientAge` TEXT, `patientPhoneNumber` TEXT, `patientAgeString` TEXT, `encryptedData` INTEGER NOT NULL, `doctorIdn` TEXT, `doctorName` TEXT, `eventId` TEXT, `patientAgeStringOriginal` TEXT, `doctorOrDepartment` TEXT, `connectionStatus` TEXT, `customCreated` TEXT, `creationDate` TEXT, `patientRemark` TEXT, `patientEmail` TEXT, `patientAddress` TEXT, `status` TEXT, `addedByIdn` TEXT, `addedByName` TEXT, `groupId` TEXT, `patientType` TEXT, `loginProfileId` TEXT, `userName` TEXT, `parentRecordId` TEXT, `connectionReason` TEXT, `billings` TEXT, `source` TEXT, `primaryRecord` INTEGER NOT NULL, `referredByIdn` TEXT, `referredByName` TEXT, `diagnosisHistory` TEXT, `medicalSymptoms` TEXT, `diagnosisHistoryStr` TEXT, `medicalSymptomsStr` TEXT, `visits` INTEGER NOT NULL, `image` TEXT, `relationship` TEXT, `profileImageUrl` TEXT, `providerId` TEXT, `referredById` TEXT, `paymentMode` TEXT, `opdDate` TEXT, `nextAppointmentDateStr` TEXT, `includeAppointment` INTEGER NOT NULL, `appointmentType` TEXT, `presTreatStr` TEXT, `generalNotes` TEXT, `doctorPatientMapping` TEXT, `referralType` TEXT, `referredToIdn` TEXT, `referredToName` TEXT, `referredToDoctor` TEXT, `reasonForReferral` TEXT, `referredToURL` TEXT, `referredFromURL` TEXT, `referralInvoiceType` TEXT, `invoiceStatus` TEXT, `invoiceAmount` TEXT, `invoiceUrl` TEXT, `paymentMethod` TEXT, `transactionId` TEXT, `orderId` TEXT, `paymentRemark` TEXT, `recordType` TEXT, `opdRecordId` TEXT, `referredToMobileNumber` TEXT, `referredByMobileNumber` TEXT, `reviewedPending` INTEGER NOT NULL, `patientCondition` TEXT, `patientConditionColorBG` TEXT, `patientConditionColorText` TEXT, `recordUpdated` INTEGER NOT NULL, `smsDisabled` INTEGER NOT NULL, `referredByAppUser` INTEGER NOT NULL, `referredToAppUser` INTEGER NOT NULL, `referredByUserId` TEXT, `referredToUserId` TEXT, `lastPrescriptionDate` TEXT, `lastConsultationDate` TEXT, `newUpdate` TEXT, `lastConsultationStatus` TEXT, `overrideTiming` INTEGER NOT NULL, `primaryReferredToName` TEXT, `primaryReferredToIdn` TEXT, `assignedToMedicalOfficer` INTEGER NOT NULL, `postConsultationType` TEXT, `postConsultationStatus` TEXT, `isVideoCallTried` INTEGER NOT NULL DEFAULT false, `prescriptionNotRequired` INTEGER NOT NULL DEFAULT false, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a80309ec5fca8ab7035eadbaa316746')");
      }

      @Override
      public void dropAllTables(f.o.a.b _db) {
        _db.B("DROP TABLE IF EXISTS `patients`");
        _db.B("DROP TABLE IF EXISTS `doctors`");
        _db.B("DROP TABLE IF EXISTS `comments`");
        _db.B("DROP TABLE IF EXISTS `diagnose`");
        _db.B("DROP TABLE IF EXISTS `symptom`");
        _db.B("DROP TABLE IF EXISTS `tags`");
        _db.B("DROP TABLE IF EXISTS `attachments`");
        _db.B("DROP TABLE IF EXISTS `prescriptions`");
        _db.B("DROP TABLE IF EXISTS `providerprofile`");
        _db.B("DROP TABLE IF EXISTS `labReports`");
        _db.B("DROP TABLE IF EXISTS `prescriptionItem`");
        _db.B("DROP TABLE IF EXISTS `labBills`");
        _db.B("DROP TABLE IF EXISTS `pharmacyBills`");
        _db.B("DROP TABLE IF EXISTS `localInventory`");
        _db.B("DROP TABLE IF EXISTS `JiyyoExceptionLog`");
        _db.B("DROP TABLE IF EXISTS `referralsData`");
        _db.B("DROP TABLE IF EXISTS `OutgoingreferralsData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(f.o.a.b _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(f.o.a.b _db) {
        mDatabase = _db;
        _db.B("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.b) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(f.o.a.b _db) {
        androidx.room.s.c_2.a(_db);
      }

      @Override
      protected k_2.b onValidateSchema(f.o.a.b _db) {
        final HashMap<String, g_2.a> _columnsPatients = new HashMap<String, g_2.a>(67);
        _columnsPatients.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsPatients.put("uid", new g_2.a("uid", "TEXT", false, 0, null, 1));
        _columnsPatients.put("creationDate", new g_2.a("creationDate", "TEXT", false, 0, null, 1));
        _columnsPatients.put("updationDate", new g_2.a("updationDate", "TEXT", false, 0, null, 1));
        _columnsPatients.put("modifiedAt", new g_2.a("modifiedAt", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientName", new g_2.a("patientName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referralType", new g_2.a("referralType", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientPhoneNumber", new g_2.a("patientPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsPatients.put("doctorIdn", new g_2.a("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToIdn", new g_2.a("referredToIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("groupId", new g_2.a("groupId", "TEXT", false, 0, null, 1));
        _columnsPatients.put("doctorName", new g_2.a("doctorName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToName", new g_2.a("referredToName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToDoctor", new g_2.a("referredToDoctor", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredByIdn", new g_2.a("referredByIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredByName", new g_2.a("referredByName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("reasonForReferral", new g_2.a("reasonForReferral", "TEXT", false, 0, null, 1));
        _columnsPatients.put("status", new g_2.a("status", "TEXT", false, 0, null, 1));
        _columnsPatients.put("economicStatus", new g_2.a("economicStatus", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientSex", new g_2.a("patientSex", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientAge", new g_2.a("patientAge", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientAgeString", new g_2.a("patientAgeString", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientAddress", new g_2.a("patientAddress", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientRemark", new g_2.a("patientRemark", "TEXT", false, 0, null, 1));
        _columnsPatients.put("primaryRecord", new g_2.a("primaryRecord", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientCondition", new g_2.a("patientCondition", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToURL", new g_2.a("referredToURL", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredFromURL", new g_2.a("referredFromURL", "TEXT", false, 0, null, 1));
        _columnsPatients.put("addedById", new g_2.a("addedById", "TEXT", false, 0, null, 1));
        _columnsPatients.put("addedByIdn", new g_2.a("addedByIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("addedByName", new g_2.a("addedByName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientType", new g_2.a("patientType", "TEXT", false, 0, null, 1));
        _columnsPatients.put("visits", new g_2.a("visits", "TEXT", false, 0, null, 1));
        _columnsPatients.put("relationship", new g_2.a("relationship", "TEXT", false, 0, null, 1));
        _columnsPatients.put("paymentMode", new g_2.a("paymentMode", "TEXT", false, 0, null, 1));
        _columnsPatients.put("insuranceProvider", new g_2.a("insuranceProvider", "TEXT", false, 0, null, 1));
        _columnsPatients.put("doctorOrDepartment", new g_2.a("doctorOrDepartment", "TEXT", false, 0, null, 1));
        _columnsPatients.put("profileImageUrl", new g_2.a("profileImageUrl", "TEXT", false, 0, null, 1));
        _columnsPatients.put("connectionStatus", new g_2.a("connectionStatus", "TEXT", false, 0, null, 1));
        _columnsPatients.put("balanceAmount", new g_2.a("balanceAmount", "REAL", false, 0, null, 1));
        _columnsPatients.put("patientConditionColorBG", new g_2.a("patientConditionColorBG", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientConditionColorText", new g_2.a("patientConditionColorText", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredByAppUser", new g_2.a("referredByAppUser", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("referredToAppUser", new g_2.a("referredToAppUser", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("referredByUserId", new g_2.a("referredByUserId", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToUserId", new g_2.a("referredToUserId", "TEXT", false, 0, null, 1));
        _columnsPatients.put("assignedToIdn", new g_2.a("assignedToIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("assignedToId", new g_2.a("assignedToId", "TEXT", false, 0, null, 1));
        _columnsPatients.put("assignedToName", new g_2.a("assignedToName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("lastPrescriptionDate", new g_2.a("lastPrescriptionDate", "TEXT", false, 0, null, 1));
        _columnsPatients.put("newUpdate", new g_2.a("newUpdate", "TEXT", false, 0, null, 1));
        _columnsPatients.put("localProfileImageUrl", new g_2.a("localProfileImageUrl", "TEXT", false, 0, null, 1));
        _columnsPatients.put("bitMapImageData", new g_2.a("bitMapImageData", "BLOB", false, 0, null, 1));
        _columnsPatients.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsPatients.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsPatients.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsPatients.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsPatients.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsPatients.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysPatients = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesPatients = new HashSet<g_2.d_2>(0);
        final g_2 _infoPatients = new g_2("patients", _columnsPatients, _foreignKeysPatients, _indicesPatients);
        final g_2 _existingPatients = g_2.a(_db, "patients");
        if (! _infoPatients.equals(_existingPatients)) {
          return new k_2.b(false, "patients(com.DaldaNia.Model.PatientInfo).\n"
                  + " Expected:\n" + _infoPatients + "\n"
                  + " Found:\n" + _existingPatients);
        }
        final HashMap<String, g_2.a> _columnsDoctors = new HashMap<String, g_2.a>(10);
        _columnsDoctors.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsDoctors.put("doctorIdn", new g_2.a("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("doctorName", new g_2.a("doctorName", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("doctorTitle", new g_2.a("doctorTitle", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("doctorAddress", new g_2.a("doctorAddress", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("doctorSpeciality", new g_2.a("doctorSpeciality", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("patientId", new g_2.a("patientId", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("status", new g_2.a("status", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysDoctors = new HashSet<g_2.b>(1);
        _foreignKeysDoctors.add(new g_2.b("patients", "CASCADE", "NO ACTION", Arrays.asList("patientId"), Arrays.asList("id")));
        final HashSet<g_2.d_2> _indicesDoctors = new HashSet<g_2.d_2>(0);
        final g_2 _infoDoctors = new g_2("doctors", _columnsDoctors, _foreignKeysDoctors, _indicesDoctors);
        final g_2 _existingDoctors = g_2.a(_db, "doctors");
        if (! _infoDoctors.equals(_existingDoctors)) {
          return new k_2.b(false, "doctors(com.DaldaNia.Model.DoctorDetails).\n"
                  + " Expected:\n" + _infoDoctors + "\n"
                  + " Found:\n" + _existingDoctors);
        }
        final HashMap<String, g_2.a> _columnsComments = new HashMap<String, g_2.a>(15);
        _columnsComments.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsComments.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsComments.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsComments.put("idn", new g_2.a("idn", "TEXT", false, 0, null, 1));
        _columnsComments.put("name", new g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsComments.put("status", new g_2.a("status", "TEXT", false, 0, null, 1));
        _columnsComments.put("comment", new g_2.a("comment", "TEXT", false, 0, null, 1));
        _columnsComments.put("visibility", new g_2.a("visibility", "TEXT", false, 0, null, 1));
        _columnsComments.put("addedBy", new g_2.a("addedBy", "TEXT", false, 0, null, 1));
        _columnsComments.put("fromUserId", new g_2.a("fromUserId", "TEXT", false, 0, null, 1));
        _columnsComments.put("toUserId", new g_2.a("toUserId", "TEXT", false, 0, null, 1));
        _columnsComments.put("revisit", new g_2.a("revisit", "INTEGER", false, 0, null, 1));
        _columnsComments.put("patientRecordId", new g_2.a("patientRecordId", "TEXT", false, 0, null, 1));
        _columnsComments.put("type", new g_2.a("type", "TEXT", false, 0, null, 1));
        _columnsComments.put("patientID", new g_2.a("patientID", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysComments = new HashSet<g_2.b>(1);
        _foreignKeysComments.add(new g_2.b("patients", "CASCADE", "NO ACTION", Arrays.asList("patientID"), Arrays.asList("id")));
        final HashSet<g_2.d_2> _indicesComments = new HashSet<g_2.d_2>(0);
        final g_2 _infoComments = new g_2("comments", _columnsComments, _foreignKeysComments, _indicesComments);
        final g_2 _existingComments = g_2.a(_db, "comments");
        if (! _infoComments.equals(_existingComments)) {
          return new k_2.b(false, "comments(com.DaldaNia.Model.Comments).\n"
                  + " Expected:\n" + _infoComments + "\n"
                  + " Found:\n" + _existingComments);
        }
        final HashMap<String, g_2.a> _columnsDiagnose = new HashMap<String, g_2.a>(9);
        _columnsDiagnose.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsDiagnose.put("created_at", new g_2.a("created_at", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("modified_at", new g_2.a("modified_at", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("providerId", new g_2.a("providerId", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("description", new g_2.a("description", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("patientId", new g_2.a("patientId", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("idn", new g_2.a("idn", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("displayStr", new g_2.a("displayStr", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("creationDate", new g_2.a("creationDate", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysDiagnose = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesDiagnose = new HashSet<g_2.d_2>(0);
        final g_2 _infoDiagnose = new g_2("diagnose", _columnsDiagnose, _foreignKeysDiagnose, _indicesDiagnose);
        final g_2 _existingDiagnose = g_2.a(_db, "diagnose");
        if (! _infoDiagnose.equals(_existingDiagnose)) {
          return new k_2.b(false, "diagnose(com.DaldaNia.Model.Diagnose).\n"
                  + " Expected:\n" + _infoDiagnose + "\n"
                  + " Found:\n" + _existingDiagnose);
        }
        final HashMap<String, g_2.a> _columnsSymptom = new HashMap<String, g_2.a>(9);
        _columnsSymptom.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsSymptom.put("created_at", new g_2.a("created_at", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("modified_at", new g_2.a("modified_at", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("providerId", new g_2.a("providerId", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("description", new g_2.a("description", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("patientId", new g_2.a("patientId", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("idn", new g_2.a("idn", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("displayStr", new g_2.a("displayStr", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("creationDate", new g_2.a("creationDate", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysSymptom = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesSymptom = new HashSet<g_2.d_2>(0);
        final g_2 _infoSymptom = new g_2("symptom", _columnsSymptom, _foreignKeysSymptom, _indicesSymptom);
        final g_2 _existingSymptom = g_2.a(_db, "symptom");
        if (! _infoSymptom.equals(_existingSymptom)) {
          return new k_2.b(false, "symptom(com.DaldaNia.Model.Symptoms).\n"
                  + " Expected:\n" + _infoSymptom + "\n"
                  + " Found:\n" + _existingSymptom);
        }
        final HashMap<String, g_2.a> _columnsTags = new HashMap<String, g_2.a>(8);
        _columnsTags.put("patientId", new g_2.a("patientId", "TEXT", false, 0, null, 1));
        _columnsTags.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsTags.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsTags.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsTags.put("type", new g_2.a("type", "TEXT", false, 0, null, 1));
        _columnsTags.put("name", new g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsTags.put("description", new g_2.a("description", "TEXT", false, 0, null, 1));
        _columnsTags.put("order", new g_2.a("order", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysTags = new HashSet<g_2.b>(1);
        _foreignKeysTags.add(new g_2.b("patients", "CASCADE", "NO ACTION", Arrays.asList("patientId"), Arrays.asList("id")));
        final HashSet<g_2.d_2> _indicesTags = new HashSet<g_2.d_2>(0);
        final g_2 _infoTags = new g_2("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final g_2 _existingTags = g_2.a(_db, "tags");
        if (! _infoTags.equals(_existingTags)) {
          return new k_2.b(false, "tags(com.DaldaNia.Model.TagJiyyo).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        final HashMap<String, g_2.a> _columnsAttachments = new HashMap<String, g_2.a>(9);
        _columnsAttachments.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsAttachments.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("name", new g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("documentTags", new g_2.a("documentTags", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("iconUrl", new g_2.a("iconUrl", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("filePath", new g_2.a("filePath", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("creationDate", new g_2.a("creationDate", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("patientID", new g_2.a("patientID", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysAttachments = new HashSet<g_2.b>(1);
        _foreignKeysAttachments.add(new g_2.b("patients", "CASCADE", "NO ACTION", Arrays.asList("patientID"), Arrays.asList("id")));
        final HashSet<g_2.d_2> _indicesAttachments = new HashSet<g_2.d_2>(0);
        final g_2 _infoAttachments = new g_2("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final g_2 _existingAttachments = g_2.a(_db, "attachments");
        if (! _infoAttachments.equals(_existingAttachments)) {
          return new k_2.b(false, "attachments(com.DaldaNia.Model.Attachments).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        final HashMap<String, g_2.a> _columnsPrescriptions = new HashMap<String, g_2.a>(41);
        _columnsPrescriptions.put("pageNumber", new g_2.a("pageNumber", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("maxResults", new g_2.a("maxResults", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsPrescriptions.put("type", new g_2.a("type", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("defaultTemplate", new g_2.a("defaultTemplate", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("templateName", new g_2.a("templateName", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("patientId", new g_2.a("patientId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("providerId", new g_2.a("providerId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("senderId", new g_2.a("senderId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("instruction", new g_2.a("instruction", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("encryptedData", new g_2.a("encryptedData", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("visibility", new g_2.a("visibility", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("addedBy", new g_2.a("addedBy", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("prescriptionId", new g_2.a("prescriptionId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("diagnosisStr", new g_2.a("diagnosisStr", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("sysmptomsStr", new g_2.a("sysmptomsStr", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("barCodeImageUrl", new g_2.a("barCodeImageUrl", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("recordType", new g_2.a("recordType", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("pharmacyBillGenerated", new g_2.a("pharmacyBillGenerated", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("medicineDispened", new g_2.a("medicineDispened", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("pharmacyBillId", new g_2.a("pharmacyBillId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("labBillId", new g_2.a("labBillId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("labBillingDone", new g_2.a("labBillingDone", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("phamramcyBillingStatus", new g_2.a("phamramcyBillingStatus", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("creationDate", new g_2.a("creationDate", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("updationDate", new g_2.a("updationDate", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("prescriptionTitle", new g_2.a("prescriptionTitle", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysPrescriptions = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesPrescriptions = new HashSet<g_2.d_2>(2);
        _indicesPrescriptions.add(new g_2.d_2("index_prescriptions_providerId", false, Arrays.asList("providerId")));
        _indicesPrescriptions.add(new g_2.d_2("index_prescriptions_providerId_type_recordStatus", false, Arrays.asList("providerId","type","recordStatus")));
        final g_2 _infoPrescriptions = new g_2("prescriptions", _columnsPrescriptions, _foreignKeysPrescriptions, _indicesPrescriptions);
        final g_2 _existingPrescriptions = g_2.a(_db, "prescriptions");
        if (! _infoPrescriptions.equals(_existingPrescriptions)) {
          return new k_2.b(false, "prescriptions(com.DaldaNia.Model.ModelPrescription).\n"
                  + " Expected:\n" + _infoPrescriptions + "\n"
                  + " Found:\n" + _existingPrescriptions);
        }
        final HashMap<String, g_2.a> _columnsProviderprofile = new HashMap<String, g_2.a>(32);
        _columnsProviderprofile.put("type", new g_2.a("type", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("bannerImageUrl", new g_2.a("bannerImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("localBannerImageUrl", new g_2.a("localBannerImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("logoImageUrl", new g_2.a("logoImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("localLogoImageUrl", new g_2.a("localLogoImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("id", new g_2.a("id", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("providerId", new g_2.a("providerId", "TEXT", true, 1, null, 1));
        _columnsProviderprofile.put("title", new g_2.a("title", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("emailId", new g_2.a("emailId", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("jssId", new g_2.a("jssId", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("description", new g_2.a("description", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("userId", new g_2.a("userId", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("barCodeImageUrl", new g_2.a("barCodeImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("website", new g_2.a("website", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("consultationFee", new g_2.a("consultationFee", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("registrationNumber", new g_2.a("registrationNumber", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("yearEstablish", new g_2.a("yearEstablish", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("idn", new g_2.a("idn", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("signatureImageUrl", new g_2.a("signatureImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("feeVisiblePrescription", new g_2.a("feeVisiblePrescription", "INTEGER", true, 0, null, 1));
        _columnsProviderprofile.put("historyStr", new g_2.a("historyStr", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("name", new g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("gender", new g_2.a("gender", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("address", new g_2.a("address", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("city", new g_2.a("city", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("zipCode", new g_2.a("zipCode", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("lat", new g_2.a("lat", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("lon", new g_2.a("lon", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("location", new g_2.a("location", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("workingHours", new g_2.a("workingHours", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("qualification", new g_2.a("qualification", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("mobileNumber", new g_2.a("mobileNumber", "TEXT", false, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysProviderprofile = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesProviderprofile = new HashSet<g_2.d_2>(0);
        final g_2 _infoProviderprofile = new g_2("providerprofile", _columnsProviderprofile, _foreignKeysProviderprofile, _indicesProviderprofile);
        final g_2 _existingProviderprofile = g_2.a(_db, "providerprofile");
        if (! _infoProviderprofile.equals(_existingProviderprofile)) {
          return new k_2.b(false, "providerprofile(com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile).\n"
                  + " Expected:\n" + _infoProviderprofile + "\n"
                  + " Found:\n" + _existingProviderprofile);
        }
        final HashMap<String, g_2.a> _columnsLabReports = new HashMap<String, g_2.a>(37);
        _columnsLabReports.put("id", new g_2.a("id", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("patientId", new g_2.a("patientId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("type", new g_2.a("type", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("templateId", new g_2.a("templateId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("templateName", new g_2.a("templateName", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("labTestId", new g_2.a("labTestId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("testName", new g_2.a("testName", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("billUId", new g_2.a("billUId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("billId", new g_2.a("billId", "TEXT", true, 1, null, 1));
        _columnsLabReports.put("billItemId", new g_2.a("billItemId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("result", new g_2.a("result", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("userId", new g_2.a("userId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("addedById", new g_2.a("addedById", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("updatedById", new g_2.a("updatedById", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("reportingTime", new g_2.a("reportingTime", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("sampleCollectionTime", new g_2.a("sampleCollectionTime", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("resultOn", new g_2.a("resultOn", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("visitNumber", new g_2.a("visitNumber", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("status", new g_2.a("status", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("saveAsTemplate", new g_2.a("saveAsTemplate", "INTEGER", false, 0, null, 1));
        _columnsLabReports.put("reportGenerated", new g_2.a("reportGenerated", "INTEGER", false, 0, null, 1));
        _columnsLabReports.put("testItems", new g_2.a("testItems", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("addedByDetailsString", new g_2.a("addedByDetailsString", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysLabReports = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesLabReports = new HashSet<g_2.d_2>(0);
        final g_2 _infoLabReports = new g_2("labReports", _columnsLabReports, _foreignKeysLabReports, _indicesLabReports);
        final g_2 _existingLabReports = g_2.a(_db, "labReports");
        if (! _infoLabReports.equals(_existingLabReports)) {
          return new k_2.b(false, "labReports(com.calsafen.jiyyo.lab.models.allReportsModel.PayloadLabReports).\n"
                  + " Expected:\n" + _infoLabReports + "\n"
                  + " Found:\n" + _existingLabReports);
        }
        final HashMap<String, g_2.a> _columnsPrescriptionItem = new HashMap<String, g_2.a>(38);
        _columnsPrescriptionItem.put("uid", new g_2.a("uid", "TEXT", true, 1, null, 1));
        _columnsPrescriptionItem.put("id", new g_2.a("id", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("inventoryId", new g_2.a("inventoryId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("itemId", new g_2.a("itemId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("itemType", new g_2.a("itemType", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("itemName", new g_2.a("itemName", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("itemSubType", new g_2.a("itemSubType", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("dose", new g_2.a("dose", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("frequency", new g_2.a("frequency", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("occurrences", new g_2.a("occurrences", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("period", new g_2.a("period", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("instruction", new g_2.a("instruction", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("instruction1", new g_2.a("instruction1", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("instruction2", new g_2.a("instruction2", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("instruction3", new g_2.a("instruction3", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("cost", new g_2.a("cost", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("setUpReminder", new g_2.a("setUpReminder", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("reminderId", new g_2.a("reminderId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("providerId", new g_2.a("providerId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("providerName", new g_2.a("providerName", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("providerPhone", new g_2.a("providerPhone", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("providerAddress", new g_2.a("providerAddress", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("billItemId", new g_2.a("billItemId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("prescriptionID", new g_2.a("prescriptionID", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysPrescriptionItem = new HashSet<g_2.b>(1);
        _foreignKeysPrescriptionItem.add(new g_2.b("prescriptions", "CASCADE", "CASCADE", Arrays.asList("prescriptionID"), Arrays.asList("id")));
        final HashSet<g_2.d_2> _indicesPrescriptionItem = new HashSet<g_2.d_2>(2);
        _indicesPrescriptionItem.add(new g_2.d_2("index_prescriptionItem_prescriptionID", false, Arrays.asList("prescriptionID")));
        _indicesPrescriptionItem.add(new g_2.d_2("index_prescriptionItem_prescriptionID_recordStatus", false, Arrays.asList("prescriptionID","recordStatus")));
        final g_2 _infoPrescriptionItem = new g_2("prescriptionItem", _columnsPrescriptionItem, _foreignKeysPrescriptionItem, _indicesPrescriptionItem);
        final g_2 _existingPrescriptionItem = g_2.a(_db, "prescriptionItem");
        if (! _infoPrescriptionItem.equals(_existingPrescriptionItem)) {
          return new k_2.b(false, "prescriptionItem(com.DaldaNia.Model.ModelPrescriptionItems).\n"
                  + " Expected:\n" + _infoPrescriptionItem + "\n"
                  + " Found:\n" + _existingPrescriptionItem);
        }
        final HashMap<String, g_2.a> _columnsLabBills = new HashMap<String, g_2.a>(33);
        _columnsLabBills.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsLabBills.put("uid", new g_2.a("uid", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("patientId", new g_2.a("patientId", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("doctorName", new g_2.a("doctorName", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("billItems", new g_2.a("billItems", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("totalTax", new g_2.a("totalTax", "REAL", false, 0, null, 1));
        _columnsLabBills.put("totalDiscount", new g_2.a("totalDiscount", "REAL", false, 0, null, 1));
        _columnsLabBills.put("total", new g_2.a("total", "REAL", false, 0, null, 1));
        _columnsLabBills.put("userId", new g_2.a("userId", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("paidAmount", new g_2.a("paidAmount", "REAL", false, 0, null, 1));
        _columnsLabBills.put("paymentMode", new g_2.a("paymentMode", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("billStatus", new g_2.a("billStatus", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("cancelStatus", new g_2.a("cancelStatus", "INTEGER", false, 0, null, 1));
        _columnsLabBills.put("patientCreated", new g_2.a("patientCreated", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("addedById", new g_2.a("addedById", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("updatedById", new g_2.a("updatedById", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("prescriptionId", new g_2.a("prescriptionId", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("patientDetailsString", new g_2.a("patientDetailsString", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("addedByDetailsString", new g_2.a("addedByDetailsString", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysLabBills = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesLabBills = new HashSet<g_2.d_2>(0);
        final g_2 _infoLabBills = new g_2("labBills", _columnsLabBills, _foreignKeysLabBills, _indicesLabBills);
        final g_2 _existingLabBills = g_2.a(_db, "labBills");
        if (! _infoLabBills.equals(_existingLabBills)) {
          return new k_2.b(false, "labBills(com.calsafen.jiyyo.lab.models.allBillsModel.AllLabBillsPayload).\n"
                  + " Expected:\n" + _infoLabBills + "\n"
                  + " Found:\n" + _existingLabBills);
        }
        final HashMap<String, g_2.a> _columnsPharmacyBills = new HashMap<String, g_2.a>(35);
        _columnsPharmacyBills.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsPharmacyBills.put("prescriptionId", new g_2.a("prescriptionId", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("patientId", new g_2.a("patientId", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("patientName", new g_2.a("patientName", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("patientUid", new g_2.a("patientUid", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("paymentMode", new g_2.a("paymentMode", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("creationDate", new g_2.a("creationDate", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("billItems", new g_2.a("billItems", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("userId", new g_2.a("userId", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("totalTax", new g_2.a("totalTax", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("uid", new g_2.a("uid", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("doctorName", new g_2.a("doctorName", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("pharmacyBillGenerated", new g_2.a("pharmacyBillGenerated", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("medicineDispened", new g_2.a("medicineDispened", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("total", new g_2.a("total", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("paidDate", new g_2.a("paidDate", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("doctorId", new g_2.a("doctorId", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("totalDiscount", new g_2.a("totalDiscount", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("paidAmount", new g_2.a("paidAmount", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("balanceAmount", new g_2.a("balanceAmount", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("status", new g_2.a("status", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysPharmacyBills = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesPharmacyBills = new HashSet<g_2.d_2>(0);
        final g_2 _infoPharmacyBills = new g_2("pharmacyBills", _columnsPharmacyBills, _foreignKeysPharmacyBills, _indicesPharmacyBills);
        final g_2 _existingPharmacyBills = g_2.a(_db, "pharmacyBills");
        if (! _infoPharmacyBills.equals(_existingPharmacyBills)) {
          return new k_2.b(false, "pharmacyBills(com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline).\n"
                  + " Expected:\n" + _infoPharmacyBills + "\n"
                  + " Found:\n" + _existingPharmacyBills);
        }
        final HashMap<String, g_2.a> _columnsLocalInventory = new HashMap<String, g_2.a>(22);
        _columnsLocalInventory.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsLocalInventory.put("inventoryItemName", new g_2.a("inventoryItemName", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("inventoryItemType", new g_2.a("inventoryItemType", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("itemQuantity", new g_2.a("itemQuantity", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("addedByUserId", new g_2.a("addedByUserId", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("strength", new g_2.a("strength", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("ex1", new g_2.a("ex1", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("ex2", new g_2.a("ex2", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysLocalInventory = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesLocalInventory = new HashSet<g_2.d_2>(0);
        final g_2 _infoLocalInventory = new g_2("localInventory", _columnsLocalInventory, _foreignKeysLocalInventory, _indicesLocalInventory);
        final g_2 _existingLocalInventory = g_2.a(_db, "localInventory");
        if (! _infoLocalInventory.equals(_existingLocalInventory)) {
          return new k_2.b(false, "localInventory(com.calsafen.jiyyo.pharmacyoffline.model.HelpageMedicinesPh).\n"
                  + " Expected:\n" + _infoLocalInventory + "\n"
                  + " Found:\n" + _existingLocalInventory);
        }
        final HashMap<String, g_2.a> _columnsJiyyoExceptionLog = new HashMap<String, g_2.a>(17);
        _columnsJiyyoExceptionLog.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsJiyyoExceptionLog.put("subject", new g_2.a("subject", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("message", new g_2.a("message", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysJiyyoExceptionLog = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesJiyyoExceptionLog = new HashSet<g_2.d_2>(0);
        final g_2 _infoJiyyoExceptionLog = new g_2("JiyyoExceptionLog", _columnsJiyyoExceptionLog, _foreignKeysJiyyoExceptionLog, _indicesJiyyoExceptionLog);
        final g_2 _existingJiyyoExceptionLog = g_2.a(_db, "JiyyoExceptionLog");
        if (! _infoJiyyoExceptionLog.equals(_existingJiyyoExceptionLog)) {
          return new k_2.b(false, "JiyyoExceptionLog(com.DaldaNia.Model.JiyyoExceptionLog).\n"
                  + " Expected:\n" + _infoJiyyoExceptionLog + "\n"
                  + " Found:\n" + _existingJiyyoExceptionLog);
        }
        final HashMap<String, g_2.a> _columnsReferralsData = new HashMap<String, g_2.a>(116);
        _columnsReferralsData.put("appId", new g_2.a("appId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("deviceId", new g_2.a("deviceId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("ipAddress", new g_2.a("ipAddress", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("deviceInfo", new g_2.a("deviceInfo", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("sessionId", new g_2.a("sessionId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lat", new g_2.a("lat", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lon", new g_2.a("lon", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("key", new g_2.a("key", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("period", new g_2.a("period", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsReferralsData.put("uid", new g_2.a("uid", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("customUid", new g_2.a("customUid", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientName", new g_2.a("patientName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientSex", new g_2.a("patientSex", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAge", new g_2.a("patientAge", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientPhoneNumber", new g_2.a("patientPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAgeString", new g_2.a("patientAgeString", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("encryptedData", new g_2.a("encryptedData", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("doctorIdn", new g_2.a("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorName", new g_2.a("doctorName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("eventId", new g_2.a("eventId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAgeStringOriginal", new g_2.a("patientAgeStringOriginal", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorOrDepartment", new g_2.a("doctorOrDepartment", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("connectionStatus", new g_2.a("connectionStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("customCreated", new g_2.a("customCreated", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("creationDate", new g_2.a("creationDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientRemark", new g_2.a("patientRemark", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientEmail", new g_2.a("patientEmail", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientAddress", new g_2.a("patientAddress", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("status", new g_2.a("status", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("addedByIdn", new g_2.a("addedByIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("addedByName", new g_2.a("addedByName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("groupId", new g_2.a("groupId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientType", new g_2.a("patientType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("loginProfileId", new g_2.a("loginProfileId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("userName", new g_2.a("userName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("parentRecordId", new g_2.a("parentRecordId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("connectionReason", new g_2.a("connectionReason", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("billings", new g_2.a("billings", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("source", new g_2.a("source", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("primaryRecord", new g_2.a("primaryRecord", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByIdn", new g_2.a("referredByIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredByName", new g_2.a("referredByName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("diagnosisHistory", new g_2.a("diagnosisHistory", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("medicalSymptoms", new g_2.a("medicalSymptoms", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("diagnosisHistoryStr", new g_2.a("diagnosisHistoryStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("medicalSymptomsStr", new g_2.a("medicalSymptomsStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("visits", new g_2.a("visits", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("image", new g_2.a("image", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("relationship", new g_2.a("relationship", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("profileImageUrl", new g_2.a("profileImageUrl", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("providerId", new g_2.a("providerId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredById", new g_2.a("referredById", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentMode", new g_2.a("paymentMode", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("opdDate", new g_2.a("opdDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("nextAppointmentDateStr", new g_2.a("nextAppointmentDateStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("includeAppointment", new g_2.a("includeAppointment", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("appointmentType", new g_2.a("appointmentType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("presTreatStr", new g_2.a("presTreatStr", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("generalNotes", new g_2.a("generalNotes", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("doctorPatientMapping", new g_2.a("doctorPatientMapping", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referralType", new g_2.a("referralType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToIdn", new g_2.a("referredToIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToName", new g_2.a("referredToName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToDoctor", new g_2.a("referredToDoctor", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("reasonForReferral", new g_2.a("reasonForReferral", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToURL", new g_2.a("referredToURL", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredFromURL", new g_2.a("referredFromURL", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referralInvoiceType", new g_2.a("referralInvoiceType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceStatus", new g_2.a("invoiceStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceAmount", new g_2.a("invoiceAmount", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("invoiceUrl", new g_2.a("invoiceUrl", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentMethod", new g_2.a("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("transactionId", new g_2.a("transactionId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("orderId", new g_2.a("orderId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("paymentRemark", new g_2.a("paymentRemark", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordType", new g_2.a("recordType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("opdRecordId", new g_2.a("opdRecordId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToMobileNumber", new g_2.a("referredToMobileNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredByMobileNumber", new g_2.a("referredByMobileNumber", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("reviewedPending", new g_2.a("reviewedPending", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("patientCondition", new g_2.a("patientCondition", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientConditionColorBG", new g_2.a("patientConditionColorBG", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("patientConditionColorText", new g_2.a("patientConditionColorText", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordUpdated", new g_2.a("recordUpdated", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("smsDisabled", new g_2.a("smsDisabled", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByAppUser", new g_2.a("referredByAppUser", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredToAppUser", new g_2.a("referredToAppUser", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("referredByUserId", new g_2.a("referredByUserId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("referredToUserId", new g_2.a("referredToUserId", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastPrescriptionDate", new g_2.a("lastPrescriptionDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastConsultationDate", new g_2.a("lastConsultationDate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("newUpdate", new g_2.a("newUpdate", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("lastConsultationStatus", new g_2.a("lastConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("overrideTiming", new g_2.a("overrideTiming", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("primaryReferredToName", new g_2.a("primaryReferredToName", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("primaryReferredToIdn", new g_2.a("primaryReferredToIdn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("assignedToMedicalOfficer", new g_2.a("assignedToMedicalOfficer", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("postConsultationType", new g_2.a("postConsultationType", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("postConsultationStatus", new g_2.a("postConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("isVideoCallTried", new g_2.a("isVideoCallTried", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("prescriptionNotRequired", new g_2.a("prescriptionNotRequired", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsReferralsData.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsReferralsData.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysReferralsData = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesReferralsData = new HashSet<g_2.d_2>(0);
        final g_2 _infoReferralsData = new g_2("referralsData", _columnsReferralsData, _foreignKeysReferralsData, _indicesReferralsData);
        final g_2 _existingReferralsData = g_2.a(_db, "referralsData");
        if (! _infoReferralsData.equals(_existingReferralsData)) {
          return new k_2.b(false, "referralsData(com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse).\n"
                  + " Expected:\n" + _infoReferralsData + "\n"
                  + " Found:\n" + _existingReferralsData);
        }
        final HashMap<String, g_2.a> _columnsOutgoingreferralsData = new HashMap<String, g_2.a>(116);
        _columnsOutgoingreferralsData.put("appId", new g_2.a("appId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("deviceId", new g_2.a("deviceId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("ipAddress", new g_2.a("ipAddress", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("deviceInfo", new g_2.a("deviceInfo", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("sessionId", new g_2.a("sessionId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lat", new g_2.a("lat", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lon", new g_2.a("lon", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("key", new g_2.a("key", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("period", new g_2.a("period", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
        _columnsOutgoingreferralsData.put("uid", new g_2.a("uid", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("customUid", new g_2.a("customUid", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientName", new g_2.a("patientName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientSex", new g_2.a("patientSex", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientAge", new g_2.a("patientAge", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientPhoneNumber", new g_2.a("patientPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientAgeString", new g_2.a("patientAgeString", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("encryptedData", new g_2.a("encryptedData", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("doctorIdn", new g_2.a("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("doctorName", new g_2.a("doctorName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("eventId", new g_2.a("eventId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientAgeStringOriginal", new g_2.a("patientAgeStringOriginal", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("doctorOrDepartment", new g_2.a("doctorOrDepartment", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("connectionStatus", new g_2.a("connectionStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("customCreated", new g_2.a("customCreated", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("creationDate", new g_2.a("creationDate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientRemark", new g_2.a("patientRemark", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientEmail", new g_2.a("patientEmail", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientAddress", new g_2.a("patientAddress", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("status", new g_2.a("status", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("addedByIdn", new g_2.a("addedByIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("addedByName", new g_2.a("addedByName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("groupId", new g_2.a("groupId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientType", new g_2.a("patientType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("loginProfileId", new g_2.a("loginProfileId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("userName", new g_2.a("userName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("parentRecordId", new g_2.a("parentRecordId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("connectionReason", new g_2.a("connectionReason", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("billings", new g_2.a("billings", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("source", new g_2.a("source", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("primaryRecord", new g_2.a("primaryRecord", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByIdn", new g_2.a("referredByIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByName", new g_2.a("referredByName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("diagnosisHistory", new g_2.a("diagnosisHistory", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("medicalSymptoms", new g_2.a("medicalSymptoms", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("diagnosisHistoryStr", new g_2.a("diagnosisHistoryStr", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("medicalSymptomsStr", new g_2.a("medicalSymptomsStr", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("visits", new g_2.a("visits", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("image", new g_2.a("image", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("relationship", new g_2.a("relationship", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("profileImageUrl", new g_2.a("profileImageUrl", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("providerId", new g_2.a("providerId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredById", new g_2.a("referredById", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("paymentMode", new g_2.a("paymentMode", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("opdDate", new g_2.a("opdDate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("nextAppointmentDateStr", new g_2.a("nextAppointmentDateStr", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("includeAppointment", new g_2.a("includeAppointment", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("appointmentType", new g_2.a("appointmentType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("presTreatStr", new g_2.a("presTreatStr", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("generalNotes", new g_2.a("generalNotes", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("doctorPatientMapping", new g_2.a("doctorPatientMapping", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referralType", new g_2.a("referralType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToIdn", new g_2.a("referredToIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToName", new g_2.a("referredToName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToDoctor", new g_2.a("referredToDoctor", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("reasonForReferral", new g_2.a("reasonForReferral", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToURL", new g_2.a("referredToURL", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredFromURL", new g_2.a("referredFromURL", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referralInvoiceType", new g_2.a("referralInvoiceType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("invoiceStatus", new g_2.a("invoiceStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("invoiceAmount", new g_2.a("invoiceAmount", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("invoiceUrl", new g_2.a("invoiceUrl", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("paymentMethod", new g_2.a("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("transactionId", new g_2.a("transactionId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("orderId", new g_2.a("orderId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("paymentRemark", new g_2.a("paymentRemark", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("recordType", new g_2.a("recordType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("opdRecordId", new g_2.a("opdRecordId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToMobileNumber", new g_2.a("referredToMobileNumber", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByMobileNumber", new g_2.a("referredByMobileNumber", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("reviewedPending", new g_2.a("reviewedPending", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientCondition", new g_2.a("patientCondition", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientConditionColorBG", new g_2.a("patientConditionColorBG", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientConditionColorText", new g_2.a("patientConditionColorText", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("recordUpdated", new g_2.a("recordUpdated", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("smsDisabled", new g_2.a("smsDisabled", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByAppUser", new g_2.a("referredByAppUser", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToAppUser", new g_2.a("referredToAppUser", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByUserId", new g_2.a("referredByUserId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToUserId", new g_2.a("referredToUserId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lastPrescriptionDate", new g_2.a("lastPrescriptionDate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lastConsultationDate", new g_2.a("lastConsultationDate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("newUpdate", new g_2.a("newUpdate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lastConsultationStatus", new g_2.a("lastConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("overrideTiming", new g_2.a("overrideTiming", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("primaryReferredToName", new g_2.a("primaryReferredToName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("primaryReferredToIdn", new g_2.a("primaryReferredToIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("assignedToMedicalOfficer", new g_2.a("assignedToMedicalOfficer", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("postConsultationType", new g_2.a("postConsultationType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("postConsultationStatus", new g_2.a("postConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("isVideoCallTried", new g_2.a("isVideoCallTried", "INTEGER", true, 0, "false", 1));
        _columnsOutgoingreferralsData.put("prescriptionNotRequired", new g_2.a("prescriptionNotRequired", "INTEGER", true, 0, "false", 1));
        _columnsOutgoingreferralsData.put("created", new g_2.a("created", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("updated", new g_2.a("updated", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("errorMsgFromServer", new g_2.a("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("syncedOn", new g_2.a("syncedOn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("recordStatus", new g_2.a("recordStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("isSyncedWithServer", new g_2.a("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("isSyncedWithNearByDevices", new g_2.a("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("editedOffline", new g_2.a("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("createdOffline", new g_2.a("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("applicationMode", new g_2.a("applicationMode", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("originOffline", new g_2.a("originOffline", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("sourceWifiDirect", new g_2.a("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("sendOverWifiDirect", new g_2.a("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("event", new g_2.a("event", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysOutgoingreferralsData = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesOutgoingreferralsData = new HashSet<g_2.d_2>(0);
        final g_2 _infoOutgoingreferralsData = new g_2("OutgoingreferralsData", _columnsOutgoingreferralsData, _foreignKeysOutgoingreferralsData, _indicesOutgoingreferralsData);
        final g_2 _existingOutgoingreferralsData = g_2.a(_db, "OutgoingreferralsData");
        if (! _infoOutgoingreferralsData.equals(_existingOutgoingreferralsData)) {
          return new k_2.b(false, "OutgoingreferralsData(com.DaldaNia.Model.ProviderReferralResponseOutGoing).\n"
                  + " Expected:\n" + _infoOutgoingreferralsData + "\n"
                  + " Found:\n" + _existingOutgoingreferralsData);
        }
        return new k_2.b(true, null);
      }

      @Override
      public void onPostMigrate(f.o.a.b _db) {
      }
    }, "0a80309ec5fca8ab7035eadbaa316746", "33834dd7b2554ffb1643f065419be4a8");
    final c_2.b.a _sqliteConfigBuilder = c_2.b.a(config.b);
    _sqliteConfigBuilder.c(config.c);
    _sqliteConfigBuilder.b(_openCallback);
    final c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    final c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.g_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.g_2(this, _shadowTablesMap, _viewTables, "patients","doctors","comments","diagnose","symptom","tags","attachments","prescriptions","providerprofile","labReports","prescriptionItem","labBills","pharmacyBills","localInventory","JiyyoExceptionLog","referralsData","OutgoingreferralsData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final f.o.a.b _db = super.getOpenHelper().b();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.B("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.B("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.B("DELETE FROM `patients`");
      _db.B("DELETE FROM `doctors`");
      _db.B("DELETE FROM `comments`");
      _db.B("DELETE FROM `diagnose`");
      _db.B("DELETE FROM `symptom`");
      _db.B("DELETE FROM `tags`");
      _db.B("DELETE FROM `attachments`");
      _db.B("DELETE FROM `prescriptions`");
      _db.B("DELETE FROM `providerprofile`");
      _db.B("DELETE FROM `labReports`");
      _db.B("DELETE FROM `prescriptionItem`");
      _db.B("DELETE FROM `labBills`");
      _db.B("DELETE FROM `pharmacyBills`");
      _db.B("DELETE FROM `localInventory`");
      _db.B("DELETE FROM `JiyyoExceptionLog`");
      _db.B("DELETE FROM `referralsData`");
      _db.B("DELETE FROM `OutgoingreferralsData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.B("PRAGMA foreign_keys = TRUE");
      }
      _db.k0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Q0()) {
        _db.B("VACUUM");
      }
    }
  }

  @Override
  public DoctorDAO doctorDAO() {
    if (_doctorDAO != null) {
      return _doctorDAO;
    } else {
      synchronized(this) {
        if(_doctorDAO == null) {
          _doctorDAO = new DoctorDAO_Impl(this);
        }
        return _doctorDAO;
      }
    }
  }

  @Override
  public OutgoingReferralsDao outgoingReferralsDao() {
    if (_outgoingReferralsDao != null) {
      return _outgoingReferralsDao;
    } else {
      synchronized(this) {
        if(_outgoingReferralsDao == null) {
          _outgoingReferralsDao = new OutgoingReferralsDao_Impl(this);
        }
        return _outgoingReferralsDao;
      }
    }
  }

  @Override
  public PrescriptionDAO prescriptionDAO() {
    if (_prescriptionDAO != null) {
      return _prescriptionDAO;
    } else {
      synchronized(this) {
        if(_prescriptionDAO == null) {
          _prescriptionDAO = new PrescriptionDAO_Impl(this);
        }
        return _prescriptionDAO;
      }
    }
  }

  @Override
  public JiyyoExceptionLogDAO jiyyoExceptionLogDAO() {
    if (_jiyyoExceptionLogDAO != null) {
      return _jiyyoExceptionLogDAO;
    } else {
      synchronized(this) {
        if(_jiyyoExceptionLogDAO == null) {
          _jiyyoExceptionLogDAO = new JiyyoExceptionLogDAO_Impl(this);
        }
        return _jiyyoExceptionLogDAO;
      }
    }
  }

  @Override
  public SymptomsDAO symptomsDAO() {
    if (_symptomsDAO != null) {
      return _symptomsDAO;
    } else {
      synchronized(this) {
        if(_symptomsDAO == null) {
          _symptomsDAO = new SymptomsDAO_Impl(this);
        }
        return _symptomsDAO;
      }
    }
  }

  @Override
  public LocalInventoryDAO localInventoryDAO() {
    if (_localInventoryDAO != null) {
      return _localInventoryDAO;
    } else {
      synchronized(this) {
        if(_localInventoryDAO == null) {
          _localInventoryDAO = new LocalInventoryDAO_Impl(this);
        }
        return _localInventoryDAO;
      }
    }
  }

  @Override
  public LabReportDAO labReportDao() {
    if (_labReportDAO != null) {
      return _labReportDAO;
    } else {
      synchronized(this) {
        if(_labReportDAO == null) {
          _labReportDAO = new LabReportDAO_Impl(this);
        }
        return _labReportDAO;
      }
    }
  }

  @Override
  public PatientDAO patientDao() {
    if (_patientDAO != null) {
      return _patientDAO;
    } else {
      synchronized(this) {
        if(_patientDAO == null) {
          _patientDAO = new PatientDAO_Impl(this);
        }
        return _patientDAO;
      }
    }
  }

  @Override
  public TagsDAO tagsDAO() {
    if (_tagsDAO != null) {
      return _tagsDAO;
    } else {
      synchronized(this) {
        if(_tagsDAO == null) {
          _tagsDAO = new TagsDAO_Impl(this);
        }
        return _tagsDAO;
      }
    }
  }

  @Override
  public LabBillDAO labBillsDAO() {
    if (_labBillDAO != null) {
      return _labBillDAO;
    } else {
      synchronized(this) {
        if(_labBillDAO == null) {
          _labBillDAO = new LabBillDAO_Impl(this);
        }
        return _labBillDAO;
      }
    }
  }

  @Override
  public IncomingReferralsDao incomingReferralsDao() {
    if (_incomingReferralsDao != null) {
      return _incomingReferralsDao;
    } else {
      synchronized(this) {
        if(_incomingReferralsDao == null) {
          _incomingReferralsDao = new IncomingReferralsDao_Impl(this);
        }
        return _incomingReferralsDao;
      }
    }
  }

  @Override
  public GeneratedBillsDAO generatedBillsDAO() {
    if (_generatedBillsDAO != null) {
      return _generatedBillsDAO;
    } else {
      synchronized(this) {
        if(_generatedBillsDAO == null) {
          _generatedBillsDAO = new GeneratedBillsDAO_Impl(this);
        }
        return _generatedBillsDAO;
      }
    }
  }

  @Override
  public AttachementsDAO attachementsDAO() {
    if (_attachementsDAO != null) {
      return _attachementsDAO;
    } else {
      synchronized(this) {
        if(_attachementsDAO == null) {
          _attachementsDAO = new AttachementsDAO_Impl(this);
        }
        return _attachementsDAO;
      }
    }
  }

  @Override
  public CommentsDAO commentsDAO() {
    if (_commentsDAO != null) {
      return _commentsDAO;
    } else {
      synchronized(this) {
        if(_commentsDAO == null) {
          _commentsDAO = new CommentsDAO_Impl(this);
        }
        return _commentsDAO;
      }
    }
  }

  @Override
  public DiagnoseDAO diagnoseDAO() {
    if (_diagnoseDAO != null) {
      return _diagnoseDAO;
    } else {
      synchronized(this) {
        if(_diagnoseDAO == null) {
          _diagnoseDAO = new DiagnoseDAO_Impl(this);
        }
        return _diagnoseDAO;
      }
    }
  }
}
