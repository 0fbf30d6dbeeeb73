/*
 * Defines the on-device SQLite schema behind the abstract database class and hands out its DAO
 * objects. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and
 * validate 17 tables, then passes it to the configured helper factory. The CREATE statements in
 * createAllTables, the expected TableInfo blocks in onValidateSchema, the table list in
 * createInvalidationTracker and the DELETE statements in clearAllTables all name the same 17
 * tables, so a schema change must touch every one of them. The identity hash written into
 * room_master_table must equal the one handed to RoomOpenHelper. Each DAO accessor builds its
 * implementation once, on first use, and caches it in a volatile field.
 */
package com.DaldaNia;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.os.Build;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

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

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class: all members act on state inherited from RoomDatabase (mDatabase,
 * mCallbacks, the open helper and the invalidation tracker), and that state is filled in by the
 * callbacks defined in createOpenHelper. The annotation only silences unchecked and deprecation
 * compiler warnings for the whole class and has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DBJiyyoRoom_Impl extends DBJiyyoRoom {
  // Each DAO field below starts null and is written at most once, by its accessor, while holding
  // the database monitor. volatile lets a thread that reads the field without taking the lock (the
  // fast path in every accessor) see a fully built object. Because all fifteen accessors lock the
  // same object, creating one DAO briefly blocks the first-time creation of any other.
  private volatile DoctorDAO _doctorDAO;

  // Backs outgoingReferralsDao(). It is cached separately from _incomingReferralsDao, so building
  // one of the two referral DAOs never builds the other.
  private volatile OutgoingReferralsDao _outgoingReferralsDao;

  private volatile PrescriptionDAO _prescriptionDAO;

  private volatile JiyyoExceptionLogDAO _jiyyoExceptionLogDAO;

  private volatile SymptomsDAO _symptomsDAO;

  // Backs localInventoryDAO(). Its interface and implementation come from a different package than
  // most DAOs here, but it follows the same build-once rule.
  private volatile LocalInventoryDAO _localInventoryDAO;

  // Backs labReportDao(). The accessor's spelling differs in case from this field and its type, so
  // search by the accessor name when tracing callers.
  private volatile LabReportDAO _labReportDAO;

  // Backs patientDao(), which also differs in case from the field and type names.
  private volatile PatientDAO _patientDAO;

  private volatile TagsDAO _tagsDAO;

  // Backs labBillsDAO(). Note the plural accessor name paired with this singular field and type.
  private volatile LabBillDAO _labBillDAO;

  // Backs incomingReferralsDao(). It is independent of _outgoingReferralsDao; each has its own
  // null check and its own constructor call.
  private volatile IncomingReferralsDao _incomingReferralsDao;

  // Backs generatedBillsDAO(). It is imported from the same package as the local inventory DAO,
  // and the caching rule is the same as for every other field here.
  private volatile GeneratedBillsDAO _generatedBillsDAO;

  private volatile AttachementsDAO _attachementsDAO;

  private volatile CommentsDAO _commentsDAO;

  private volatile DiagnoseDAO _diagnoseDAO;

  // RoomDatabase calls this during initialisation with the builder's configuration. It builds the
  // schema callbacks, packs them with the context and file name into a
  // SupportSQLiteOpenHelper.Configuration, and lets the configured factory create the helper.
  // Nothing touches the disk here: tables are created, migrated or validated only when the helper
  // first opens a connection, and then the delegate methods below run on that connection.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(29) sets the schema version that the helper compares with the on-disk version when
    // it decides between create, upgrade or downgrade. The two strings after the delegate's
    // closing brace are the identity hash and a legacy hash. On open, RoomOpenHelper reads
    // room_master_table and refuses a file whose stored hash matches neither, so the first string
    // must stay identical to the literal inserted at the end of createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(29) {
      // Runs for a file that has no schema yet, and again after dropAllTables during a destructive
      // rebuild. Every statement uses IF NOT EXISTS, so a table or index that already exists is
      // skipped instead of raising an error. Column lists, types, NOT NULL flags, keys and index
      // names written here must match the expectations in onValidateSchema exactly, or the schema
      // check rejects the file.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Root of the patient graph: doctors, comments, tags and attachments all point at
        // patients.id with ON DELETE CASCADE. Once onOpen has enabled foreign keys, removing one
        // patient row also removes its rows in those four tables. Flags such as
        // isSyncedWithServer, editedOffline and event are INTEGER NOT NULL, so inserts must supply
        // them. balanceAmount is this table's only REAL column and bitMapImageData its only BLOB.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `patients` (`id` TEXT NOT NULL, `uid` TEXT, `creationDate` TEXT, `updationDate` TEXT, `modifiedAt` TEXT, `patientName` TEXT, `referralType` TEXT, `patientPhoneNumber` TEXT, `doctorIdn` TEXT, `referredToIdn` TEXT, `groupId` TEXT, `doctorName` TEXT, `referredToName` TEXT, `referredToDoctor` TEXT, `referredByIdn` TEXT, `referredByName` TEXT, `reasonForReferral` TEXT, `status` TEXT, `economicStatus` TEXT, `patientSex` TEXT, `patientAge` TEXT, `patientAgeString` TEXT, `patientAddress` TEXT, `patientRemark` TEXT, `primaryRecord` TEXT, `patientCondition` TEXT, `referredToURL` TEXT, `referredFromURL` TEXT, `addedById` TEXT, `addedByIdn` TEXT, `addedByName` TEXT, `patientType` TEXT, `visits` TEXT, `relationship` TEXT, `paymentMode` TEXT, `insuranceProvider` TEXT, `doctorOrDepartment` TEXT, `profileImageUrl` TEXT, `connectionStatus` TEXT, `balanceAmount` REAL, `patientConditionColorBG` TEXT, `patientConditionColorText` TEXT, `referredByAppUser` INTEGER NOT NULL, `referredToAppUser` INTEGER NOT NULL, `referredByUserId` TEXT, `referredToUserId` TEXT, `assignedToIdn` TEXT, `assignedToId` TEXT, `assignedToName` TEXT, `lastPrescriptionDate` TEXT, `newUpdate` TEXT, `localProfileImageUrl` TEXT, `bitMapImageData` BLOB, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // doctors.patientId may be NULL, because SQLite does not check a NULL foreign key column.
        // A non-NULL value must name an existing patients.id when the row is written. ON UPDATE NO
        // ACTION means that changing a patient's id while doctors rows still point at it fails the
        // constraint; patientId is not rewritten.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctors` (`id` TEXT NOT NULL, `doctorIdn` TEXT, `created` TEXT, `updated` TEXT, `doctorName` TEXT, `doctorTitle` TEXT, `doctorAddress` TEXT, `doctorSpeciality` TEXT, `patientId` TEXT, `status` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The foreign key column here is spelled patientID, unlike patientId in doctors and tags.
        // SQL ignores the case, but onValidateSchema matches column names as written, so keep this
        // spelling in both places. revisit is a nullable INTEGER, so a row may leave it NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `idn` TEXT, `name` TEXT, `status` TEXT, `comment` TEXT, `visibility` TEXT, `addedBy` TEXT, `fromUserId` TEXT, `toUserId` TEXT, `revisit` INTEGER, `patientRecordId` TEXT, `type` TEXT, `patientID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`patientID`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // diagnose has no foreign key, so its patientId is a plain column: deleting a patient
        // leaves these rows in place, unlike the four cascading tables. Its timestamps are
        // created_at and modified_at, not the created and updated pair used by most other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diagnose` (`id` TEXT NOT NULL, `created_at` TEXT, `modified_at` TEXT, `providerId` TEXT, `description` TEXT, `patientId` TEXT, `idn` TEXT, `displayStr` TEXT, `creationDate` TEXT, PRIMARY KEY(`id`))");
        // symptom has the same nine columns and types as diagnose and no foreign key either. A
        // change meant for both tables has to be made on each CREATE statement and on each
        // expected block in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `symptom` (`id` TEXT NOT NULL, `created_at` TEXT, `modified_at` TEXT, `providerId` TEXT, `description` TEXT, `patientId` TEXT, `idn` TEXT, `displayStr` TEXT, `creationDate` TEXT, PRIMARY KEY(`id`))");
        // order is an SQL keyword, so it works as a column name only because it is quoted. Any
        // hand-written query against tags must quote it the same way. It is INTEGER NOT NULL, so
        // every insert needs a value. patientId comes first in the column list, but the key is id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`patientId` TEXT, `id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `type` TEXT, `name` TEXT, `description` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`patientId`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // attachments rows cascade away with their patient through patientID. filePath and iconUrl
        // are plain TEXT, and the cascade only deletes database rows, so whatever those strings
        // refer to is not touched by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` TEXT NOT NULL, `created` TEXT, `updated` TEXT, `name` TEXT, `documentTags` TEXT, `iconUrl` TEXT, `filePath` TEXT, `creationDate` TEXT, `patientID` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`patientID`) REFERENCES `patients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Parent of prescriptionItem, whose rows follow prescriptions.id on both update and
        // delete. Thirteen columns here are INTEGER NOT NULL, among them defaultTemplate,
        // encryptedData, labBillingDone and the sync flags, so inserts must give all of them.
        // pageNumber and maxResults are stored as ordinary TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prescriptions` (`pageNumber` TEXT, `maxResults` TEXT, `id` TEXT NOT NULL, `type` TEXT, `defaultTemplate` INTEGER NOT NULL, `templateName` TEXT, `patientId` TEXT, `providerId` TEXT, `senderId` TEXT, `instruction` TEXT, `encryptedData` INTEGER NOT NULL, `visibility` TEXT, `addedBy` TEXT, `prescriptionId` TEXT, `diagnosisStr` TEXT, `sysmptomsStr` TEXT, `barCodeImageUrl` TEXT, `recordType` TEXT, `pharmacyBillGenerated` INTEGER NOT NULL, `medicineDispened` INTEGER NOT NULL, `pharmacyBillId` TEXT, `labBillId` TEXT, `labBillingDone` INTEGER NOT NULL, `phamramcyBillingStatus` TEXT, `creationDate` TEXT, `updationDate` TEXT, `prescriptionTitle` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Index on providerId alone. It and the composite index below are both listed among the
        // expected prescriptions indices, so dropping or renaming either one here without changing
        // onValidateSchema makes the schema check fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_prescriptions_providerId` ON `prescriptions` (`providerId`)");
        // Composite index over providerId, type and recordStatus, in that order. SQLite can use it
        // for filters on providerId, on providerId plus type, or on all three columns, but not for
        // type or recordStatus on their own.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_prescriptions_providerId_type_recordStatus` ON `prescriptions` (`providerId`, `type`, `recordStatus`)");
        // providerprofile is keyed by providerId, which is NOT NULL, while id is an ordinary
        // nullable column. A plain insert with a providerId that already exists violates the key.
        // The table has no foreign keys and none of the shared sync columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `providerprofile` (`type` TEXT, `bannerImageUrl` TEXT, `localBannerImageUrl` TEXT, `logoImageUrl` TEXT, `localLogoImageUrl` TEXT, `id` TEXT, `providerId` TEXT NOT NULL, `title` TEXT, `emailId` TEXT, `jssId` TEXT, `description` TEXT, `userId` TEXT, `barCodeImageUrl` TEXT, `website` TEXT, `consultationFee` TEXT, `registrationNumber` TEXT, `yearEstablish` TEXT, `idn` TEXT, `signatureImageUrl` TEXT, `feeVisiblePrescription` INTEGER NOT NULL, `historyStr` TEXT, `name` TEXT, `gender` TEXT, `address` TEXT, `city` TEXT, `zipCode` TEXT, `lat` TEXT, `lon` TEXT, `location` TEXT, `workingHours` TEXT, `qualification` TEXT, `mobileNumber` TEXT, PRIMARY KEY(`providerId`))");
        // labReports is keyed by billId, not id. billId is the NOT NULL primary key and id may be
        // NULL, so at most one report row can exist for each billId. saveAsTemplate and
        // reportGenerated are nullable INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `labReports` (`id` TEXT, `patientId` TEXT, `type` TEXT, `templateId` TEXT, `templateName` TEXT, `labTestId` TEXT, `testName` TEXT, `billUId` TEXT, `billId` TEXT NOT NULL, `billItemId` TEXT, `result` TEXT, `userId` TEXT, `addedById` TEXT, `updatedById` TEXT, `reportingTime` TEXT, `sampleCollectionTime` TEXT, `resultOn` TEXT, `visitNumber` TEXT, `status` TEXT, `saveAsTemplate` INTEGER, `reportGenerated` INTEGER, `testItems` TEXT, `addedByDetailsString` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`billId`))");
        // Keyed by uid. prescriptionID references prescriptions.id with CASCADE on both update and
        // delete: changing a prescription's id rewrites its items' prescriptionID, and deleting a
        // prescription deletes its items, provided foreign keys are on. A non-NULL prescriptionID
        // must name an existing prescription when the row is written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prescriptionItem` (`uid` TEXT NOT NULL, `id` TEXT, `inventoryId` TEXT, `itemId` TEXT, `itemType` TEXT, `itemName` TEXT, `itemSubType` TEXT, `dose` TEXT, `frequency` TEXT, `occurrences` TEXT, `period` TEXT, `instruction` TEXT, `instruction1` TEXT, `instruction2` TEXT, `instruction3` TEXT, `cost` TEXT, `setUpReminder` INTEGER NOT NULL, `reminderId` TEXT, `providerId` TEXT, `providerName` TEXT, `providerPhone` TEXT, `providerAddress` TEXT, `billItemId` TEXT, `prescriptionID` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`prescriptionID`) REFERENCES `prescriptions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Supports lookups of items by prescriptionID. A cascade from prescriptions also has to
        // find the matching child rows, and an index on the child column lets SQLite do that
        // without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_prescriptionItem_prescriptionID` ON `prescriptionItem` (`prescriptionID`)");
        // Composite index over prescriptionID then recordStatus. Both index names on this table
        // must match the ones listed for prescriptionItem in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_prescriptionItem_prescriptionID_recordStatus` ON `prescriptionItem` (`prescriptionID`, `recordStatus`)");
        // The money fields totalTax, totalDiscount, total and paidAmount are REAL here, and
        // cancelStatus is a nullable INTEGER. There are no foreign keys: patientId and
        // prescriptionId are plain TEXT, so deleting a patient or a prescription leaves lab bills
        // in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `labBills` (`id` TEXT NOT NULL, `uid` TEXT, `patientId` TEXT, `doctorName` TEXT, `billItems` TEXT, `totalTax` REAL, `totalDiscount` REAL, `total` REAL, `userId` TEXT, `paidAmount` REAL, `paymentMode` TEXT, `billStatus` TEXT, `cancelStatus` INTEGER, `patientCreated` TEXT, `addedById` TEXT, `updatedById` TEXT, `prescriptionId` TEXT, `patientDetailsString` TEXT, `addedByDetailsString` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike labBills, every amount column here (totalTax, total, totalDiscount, paidAmount,
        // balanceAmount) is TEXT. Comparing two such columns in SQL is therefore textual: for
        // example '9' sorts after '10'. pharmacyBillGenerated and medicineDispened are INTEGER NOT
        // NULL, the same names and types that prescriptions carries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pharmacyBills` (`id` TEXT NOT NULL, `prescriptionId` TEXT, `patientId` TEXT, `patientName` TEXT, `patientUid` TEXT, `paymentMode` TEXT, `creationDate` TEXT, `billItems` TEXT, `userId` TEXT, `totalTax` TEXT, `uid` TEXT, `doctorName` TEXT, `pharmacyBillGenerated` INTEGER NOT NULL, `medicineDispened` INTEGER NOT NULL, `total` TEXT, `paidDate` TEXT, `doctorId` TEXT, `totalDiscount` TEXT, `paidAmount` TEXT, `balanceAmount` TEXT, `status` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // itemQuantity is INTEGER NOT NULL, so every inventory row has a count. ex1 and ex2 are
        // free TEXT columns. The row is keyed by id and ends with the shared sync columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `localInventory` (`id` TEXT NOT NULL, `inventoryItemName` TEXT, `inventoryItemType` TEXT, `itemQuantity` INTEGER NOT NULL, `addedByUserId` TEXT, `strength` TEXT, `ex1` TEXT, `ex2` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The smallest table that carries the shared trailing block. After id, subject and message
        // come the fourteen columns from created to event. These also end patients, prescriptions,
        // labReports, prescriptionItem, both bill tables, localInventory and both referral tables,
        // with the same types and NOT NULL flags in every one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JiyyoExceptionLog` (`id` TEXT NOT NULL, `subject` TEXT, `message` TEXT, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The widest table, with 116 columns, keyed by id, with no foreign keys or indices. Its
        // column list matches OutgoingreferralsData, except that here isVideoCallTried and
        // prescriptionNotRequired have no DEFAULT. An insert that leaves them out therefore fails
        // the NOT NULL check. The expected column maps in onValidateSchema mirror this difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `referralsData` (`appId` TEXT, `deviceId` TEXT, `ipAddress` TEXT, `deviceInfo` TEXT, `sessionId` TEXT, `lat` TEXT, `lon` TEXT, `key` TEXT, `period` INTEGER NOT NULL, `id` TEXT NOT NULL, `uid` TEXT, `customUid` TEXT, `patientName` TEXT, `patientSex` TEXT, `patientAge` TEXT, `patientPhoneNumber` TEXT, `patientAgeString` TEXT, `encryptedData` INTEGER NOT NULL, `doctorIdn` TEXT, `doctorName` TEXT, `eventId` TEXT, `patientAgeStringOriginal` TEXT, `doctorOrDepartment` TEXT, `connectionStatus` TEXT, `customCreated` TEXT, `creationDate` TEXT, `patientRemark` TEXT, `patientEmail` TEXT, `patientAddress` TEXT, `status` TEXT, `addedByIdn` TEXT, `addedByName` TEXT, `groupId` TEXT, `patientType` TEXT, `loginProfileId` TEXT, `userName` TEXT, `parentRecordId` TEXT, `connectionReason` TEXT, `billings` TEXT, `source` TEXT, `primaryRecord` INTEGER NOT NULL, `referredByIdn` TEXT, `referredByName` TEXT, `diagnosisHistory` TEXT, `medicalSymptoms` TEXT, `diagnosisHistoryStr` TEXT, `medicalSymptomsStr` TEXT, `visits` INTEGER NOT NULL, `image` TEXT, `relationship` TEXT, `profileImageUrl` TEXT, `providerId` TEXT, `referredById` TEXT, `paymentMode` TEXT, `opdDate` TEXT, `nextAppointmentDateStr` TEXT, `includeAppointment` INTEGER NOT NULL, `appointmentType` TEXT, `presTreatStr` TEXT, `generalNotes` TEXT, `doctorPatientMapping` TEXT, `referralType` TEXT, `referredToIdn` TEXT, `referredToName` TEXT, `referredToDoctor` TEXT, `reasonForReferral` TEXT, `referredToURL` TEXT, `referredFromURL` TEXT, `referralInvoiceType` TEXT, `invoiceStatus` TEXT, `invoiceAmount` TEXT, `invoiceUrl` TEXT, `paymentMethod` TEXT, `transactionId` TEXT, `orderId` TEXT, `paymentRemark` TEXT, `recordType` TEXT, `opdRecordId` TEXT, `referredToMobileNumber` TEXT, `referredByMobileNumber` TEXT, `reviewedPending` INTEGER NOT NULL, `patientCondition` TEXT, `patientConditionColorBG` TEXT, `patientConditionColorText` TEXT, `recordUpdated` INTEGER NOT NULL, `smsDisabled` INTEGER NOT NULL, `referredByAppUser` INTEGER NOT NULL, `referredToAppUser` INTEGER NOT NULL, `referredByUserId` TEXT, `referredToUserId` TEXT, `lastPrescriptionDate` TEXT, `lastConsultationDate` TEXT, `newUpdate` TEXT, `lastConsultationStatus` TEXT, `overrideTiming` INTEGER NOT NULL, `primaryReferredToName` TEXT, `primaryReferredToIdn` TEXT, `assignedToMedicalOfficer` INTEGER NOT NULL, `postConsultationType` TEXT, `postConsultationStatus` TEXT, `isVideoCallTried` INTEGER NOT NULL, `prescriptionNotRequired` INTEGER NOT NULL, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as referralsData, but isVideoCallTried and prescriptionNotRequired carry
        // DEFAULT false, so an insert that leaves them out gets the declared default instead of a
        // NOT NULL failure. The default text is also part of the expected schema (the matching
        // Column entries pass "false"), so it must change in both places together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutgoingreferralsData` (`appId` TEXT, `deviceId` TEXT, `ipAddress` TEXT, `deviceInfo` TEXT, `sessionId` TEXT, `lat` TEXT, `lon` TEXT, `key` TEXT, `period` INTEGER NOT NULL, `id` TEXT NOT NULL, `uid` TEXT, `customUid` TEXT, `patientName` TEXT, `patientSex` TEXT, `patientAge` TEXT, `patientPhoneNumber` TEXT, `patientAgeString` TEXT, `encryptedData` INTEGER NOT NULL, `doctorIdn` TEXT, `doctorName` TEXT, `eventId` TEXT, `patientAgeStringOriginal` TEXT, `doctorOrDepartment` TEXT, `connectionStatus` TEXT, `customCreated` TEXT, `creationDate` TEXT, `patientRemark` TEXT, `patientEmail` TEXT, `patientAddress` TEXT, `status` TEXT, `addedByIdn` TEXT, `addedByName` TEXT, `groupId` TEXT, `patientType` TEXT, `loginProfileId` TEXT, `userName` TEXT, `parentRecordId` TEXT, `connectionReason` TEXT, `billings` TEXT, `source` TEXT, `primaryRecord` INTEGER NOT NULL, `referredByIdn` TEXT, `referredByName` TEXT, `diagnosisHistory` TEXT, `medicalSymptoms` TEXT, `diagnosisHistoryStr` TEXT, `medicalSymptomsStr` TEXT, `visits` INTEGER NOT NULL, `image` TEXT, `relationship` TEXT, `profileImageUrl` TEXT, `providerId` TEXT, `referredById` TEXT, `paymentMode` TEXT, `opdDate` TEXT, `nextAppointmentDateStr` TEXT, `includeAppointment` INTEGER NOT NULL, `appointmentType` TEXT, `presTreatStr` TEXT, `generalNotes` TEXT, `doctorPatientMapping` TEXT, `referralType` TEXT, `referredToIdn` TEXT, `referredToName` TEXT, `referredToDoctor` TEXT, `reasonForReferral` TEXT, `referredToURL` TEXT, `referredFromURL` TEXT, `referralInvoiceType` TEXT, `invoiceStatus` TEXT, `invoiceAmount` TEXT, `invoiceUrl` TEXT, `paymentMethod` TEXT, `transactionId` TEXT, `orderId` TEXT, `paymentRemark` TEXT, `recordType` TEXT, `opdRecordId` TEXT, `referredToMobileNumber` TEXT, `referredByMobileNumber` TEXT, `reviewedPending` INTEGER NOT NULL, `patientCondition` TEXT, `patientConditionColorBG` TEXT, `patientConditionColorText` TEXT, `recordUpdated` INTEGER NOT NULL, `smsDisabled` INTEGER NOT NULL, `referredByAppUser` INTEGER NOT NULL, `referredToAppUser` INTEGER NOT NULL, `referredByUserId` TEXT, `referredToUserId` TEXT, `lastPrescriptionDate` TEXT, `lastConsultationDate` TEXT, `newUpdate` TEXT, `lastConsultationStatus` TEXT, `overrideTiming` INTEGER NOT NULL, `primaryReferredToName` TEXT, `primaryReferredToIdn` TEXT, `assignedToMedicalOfficer` INTEGER NOT NULL, `postConsultationType` TEXT, `postConsultationStatus` TEXT, `isVideoCallTried` INTEGER NOT NULL DEFAULT false, `prescriptionNotRequired` INTEGER NOT NULL DEFAULT false, `created` TEXT, `updated` TEXT, `errorMsgFromServer` TEXT, `syncedOn` TEXT, `recordStatus` TEXT, `isSyncedWithServer` INTEGER NOT NULL, `isSyncedWithNearByDevices` INTEGER NOT NULL, `editedOffline` INTEGER NOT NULL, `createdOffline` INTEGER NOT NULL, `applicationMode` TEXT, `originOffline` INTEGER NOT NULL, `sourceWifiDirect` INTEGER NOT NULL, `sendOverWifiDirect` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table read by RoomOpenHelper, not an entity. It is left out of
        // dropAllTables, clearAllTables and the invalidation tracker list, so its row survives
        // when data is cleared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row for that key, so writing it again
        // overwrites rather than adds. The hash literal must equal the identity hash given to
        // RoomOpenHelper after the delegate, otherwise the next open reports an integrity
        // mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a80309ec5fca8ab7035eadbaa316746')");
      }

      // Used when the schema has to be rebuilt destructively, for example when no migration path
      // covers the version change and the builder allows falling back to recreation. It drops
      // every entity table, losing all their data, and then notifies callbacks. RoomOpenHelper
      // follows it with createAllTables. room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drops follow the same order as the creates. Each uses IF EXISTS, so a table missing
        // from an older or damaged file is skipped instead of aborting the rebuild partway
        // through.
        _db.execSQL("DROP TABLE IF EXISTS `patients`");
        _db.execSQL("DROP TABLE IF EXISTS `doctors`");
        _db.execSQL("DROP TABLE IF EXISTS `comments`");
        _db.execSQL("DROP TABLE IF EXISTS `diagnose`");
        _db.execSQL("DROP TABLE IF EXISTS `symptom`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `prescriptions`");
        _db.execSQL("DROP TABLE IF EXISTS `providerprofile`");
        _db.execSQL("DROP TABLE IF EXISTS `labReports`");
        _db.execSQL("DROP TABLE IF EXISTS `prescriptionItem`");
        _db.execSQL("DROP TABLE IF EXISTS `labBills`");
        _db.execSQL("DROP TABLE IF EXISTS `pharmacyBills`");
        _db.execSQL("DROP TABLE IF EXISTS `localInventory`");
        _db.execSQL("DROP TABLE IF EXISTS `JiyyoExceptionLog`");
        _db.execSQL("DROP TABLE IF EXISTS `referralsData`");
        _db.execSQL("DROP TABLE IF EXISTS `OutgoingreferralsData`");
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder, and the
        // check covers a null list. After the drops, each callback receives onDestructiveMigration
        // with the same connection, in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs when the file is first created, after createAllTables has built the tables. It only
      // forwards to the builder's callbacks, in list order, so a callback that seeds rows here
      // writes into tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null guard lets the create path work when no builder callbacks were registered; an
        // empty list simply runs no iterations.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs each time the helper opens the file, after any create or migration has finished. The
      // order matters. mDatabase is set first, so RoomDatabase methods used later see the live
      // connection. Foreign keys are switched on before anything else writes. The invalidation
      // tracker is prepared before the builder callbacks get control.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the inherited field; other RoomDatabase operations on this
        // object work through it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker on this connection, so that writes to the tables listed in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Builder callbacks run last, so the connection they receive already has foreign keys
        // enabled and tracking set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes full-text sync triggers
      // from the file so migrations can change tables. No FTS entity appears in this schema, which
      // matches the empty shadow-table map in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Works on the same connection the migrations will use, so the removal is visible to them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the live file against the schema this class expects, table by table, in the same
      // order as createAllTables. For each table it builds the expected TableInfo from hand-listed
      // columns, foreign keys and indices, reads the real one with TableInfo.read, and compares
      // the two. The first mismatch returns an invalid result, and RoomOpenHelper turns that into
      // an exception. So a migration that leaves even one column's type or NOT NULL flag wrong
      // stops the database from opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the number of columns put below: 67 here, the same count as
        // in the patients CREATE statement. Every later map is sized the same way, for example 10
        // for doctors and 116 for each referral table.
        final HashMap<String, TableInfo.Column> _columnsPatients = new HashMap<String, TableInfo.Column>(67);
        // Column arguments are name, affinity, NOT NULL flag, position in the primary key (1 for
        // the only key column, 0 for every other), default value text (null when none is declared)
        // and a marker for where the definition came from. id here is (true, 1) because it is the
        // NOT NULL primary key.
        _columnsPatients.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPatients.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsPatients.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsPatients.put("updationDate", new TableInfo.Column("updationDate", "TEXT", false, 0, null, 1));
        _columnsPatients.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientName", new TableInfo.Column("patientName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referralType", new TableInfo.Column("referralType", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientPhoneNumber", new TableInfo.Column("patientPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsPatients.put("doctorIdn", new TableInfo.Column("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToIdn", new TableInfo.Column("referredToIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsPatients.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToName", new TableInfo.Column("referredToName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToDoctor", new TableInfo.Column("referredToDoctor", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredByIdn", new TableInfo.Column("referredByIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredByName", new TableInfo.Column("referredByName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("reasonForReferral", new TableInfo.Column("reasonForReferral", "TEXT", false, 0, null, 1));
        _columnsPatients.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsPatients.put("economicStatus", new TableInfo.Column("economicStatus", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientSex", new TableInfo.Column("patientSex", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientAge", new TableInfo.Column("patientAge", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientAgeString", new TableInfo.Column("patientAgeString", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientAddress", new TableInfo.Column("patientAddress", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientRemark", new TableInfo.Column("patientRemark", "TEXT", false, 0, null, 1));
        _columnsPatients.put("primaryRecord", new TableInfo.Column("primaryRecord", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientCondition", new TableInfo.Column("patientCondition", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToURL", new TableInfo.Column("referredToURL", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredFromURL", new TableInfo.Column("referredFromURL", "TEXT", false, 0, null, 1));
        _columnsPatients.put("addedById", new TableInfo.Column("addedById", "TEXT", false, 0, null, 1));
        _columnsPatients.put("addedByIdn", new TableInfo.Column("addedByIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("addedByName", new TableInfo.Column("addedByName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientType", new TableInfo.Column("patientType", "TEXT", false, 0, null, 1));
        _columnsPatients.put("visits", new TableInfo.Column("visits", "TEXT", false, 0, null, 1));
        _columnsPatients.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, 1));
        _columnsPatients.put("paymentMode", new TableInfo.Column("paymentMode", "TEXT", false, 0, null, 1));
        _columnsPatients.put("insuranceProvider", new TableInfo.Column("insuranceProvider", "TEXT", false, 0, null, 1));
        _columnsPatients.put("doctorOrDepartment", new TableInfo.Column("doctorOrDepartment", "TEXT", false, 0, null, 1));
        _columnsPatients.put("profileImageUrl", new TableInfo.Column("profileImageUrl", "TEXT", false, 0, null, 1));
        _columnsPatients.put("connectionStatus", new TableInfo.Column("connectionStatus", "TEXT", false, 0, null, 1));
        _columnsPatients.put("balanceAmount", new TableInfo.Column("balanceAmount", "REAL", false, 0, null, 1));
        _columnsPatients.put("patientConditionColorBG", new TableInfo.Column("patientConditionColorBG", "TEXT", false, 0, null, 1));
        _columnsPatients.put("patientConditionColorText", new TableInfo.Column("patientConditionColorText", "TEXT", false, 0, null, 1));
        // referredByAppUser and referredToAppUser are the first NOT NULL columns after id in
        // patients. The flag must stay true to match their INTEGER NOT NULL declaration.
        _columnsPatients.put("referredByAppUser", new TableInfo.Column("referredByAppUser", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("referredToAppUser", new TableInfo.Column("referredToAppUser", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("referredByUserId", new TableInfo.Column("referredByUserId", "TEXT", false, 0, null, 1));
        _columnsPatients.put("referredToUserId", new TableInfo.Column("referredToUserId", "TEXT", false, 0, null, 1));
        _columnsPatients.put("assignedToIdn", new TableInfo.Column("assignedToIdn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("assignedToId", new TableInfo.Column("assignedToId", "TEXT", false, 0, null, 1));
        _columnsPatients.put("assignedToName", new TableInfo.Column("assignedToName", "TEXT", false, 0, null, 1));
        _columnsPatients.put("lastPrescriptionDate", new TableInfo.Column("lastPrescriptionDate", "TEXT", false, 0, null, 1));
        _columnsPatients.put("newUpdate", new TableInfo.Column("newUpdate", "TEXT", false, 0, null, 1));
        _columnsPatients.put("localProfileImageUrl", new TableInfo.Column("localProfileImageUrl", "TEXT", false, 0, null, 1));
        // The BLOB affinity for bitMapImageData must match the CREATE statement. Changing the type
        // in only one of the two places fails validation.
        _columnsPatients.put("bitMapImageData", new TableInfo.Column("bitMapImageData", "BLOB", false, 0, null, 1));
        _columnsPatients.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsPatients.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsPatients.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsPatients.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsPatients.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        // The sync flags from here to event are NOT NULL INTEGER in every table that carries them.
        // The same seven true entries recur in each of those tables' blocks below.
        _columnsPatients.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsPatients.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPatients.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        // patients has neither foreign keys nor indices of its own, so both sets are empty. The
        // keys that point at patients belong to the child tables' entries.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPatients = new HashSet<TableInfo.Index>(0);
        // The expected TableInfo bundles name, columns, foreign keys and indices. Its equals is
        // what decides whether the table passes.
        final TableInfo _infoPatients = new TableInfo("patients", _columnsPatients, _foreignKeysPatients, _indicesPatients);
        // TableInfo.read queries this connection for the table's real columns, foreign keys and
        // indices. For a table missing from the file it yields an info with no columns, which then
        // fails the comparison.
        final TableInfo _existingPatients = TableInfo.read(_db, "patients");
        // equals compares the table name, the columns, the foreign keys and, when both sides carry
        // them, the indices. One differing attribute, such as a single NOT NULL flag, fails the
        // whole table.
        if (! _infoPatients.equals(_existingPatients)) {
          // Returns at the first bad table, so later tables are not checked in that pass. The
          // message names the table and its entity class, then prints both sides, and it is the
          // text a developer sees in the exception RoomOpenHelper throws.
          return new RoomOpenHelper.ValidationResult(false, "patients(com.DaldaNia.Model.PatientInfo).\n"
                  + " Expected:\n" + _infoPatients + "\n"
                  + " Found:\n" + _existingPatients);
        }
        // doctors expects ten columns and one foreign key, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDoctors = new HashMap<String, TableInfo.Column>(10);
        _columnsDoctors.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDoctors.put("doctorIdn", new TableInfo.Column("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("doctorTitle", new TableInfo.Column("doctorTitle", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("doctorAddress", new TableInfo.Column("doctorAddress", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("doctorSpeciality", new TableInfo.Column("doctorSpeciality", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsDoctors.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDoctors = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. So ("CASCADE", "NO ACTION") means
        // cascade on delete and no action on update, which is the reverse of the clause order in
        // the CREATE text.
        _foreignKeysDoctors.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.asList("patientId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDoctors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDoctors = new TableInfo("doctors", _columnsDoctors, _foreignKeysDoctors, _indicesDoctors);
        final TableInfo _existingDoctors = TableInfo.read(_db, "doctors");
        if (! _infoDoctors.equals(_existingDoctors)) {
          return new RoomOpenHelper.ValidationResult(false, "doctors(com.DaldaNia.Model.DoctorDetails).\n"
                  + " Expected:\n" + _infoDoctors + "\n"
                  + " Found:\n" + _existingDoctors);
        }
        final HashMap<String, TableInfo.Column> _columnsComments = new HashMap<String, TableInfo.Column>(15);
        _columnsComments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsComments.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsComments.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsComments.put("idn", new TableInfo.Column("idn", "TEXT", false, 0, null, 1));
        _columnsComments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsComments.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsComments.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        _columnsComments.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, 1));
        _columnsComments.put("addedBy", new TableInfo.Column("addedBy", "TEXT", false, 0, null, 1));
        _columnsComments.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0, null, 1));
        _columnsComments.put("toUserId", new TableInfo.Column("toUserId", "TEXT", false, 0, null, 1));
        _columnsComments.put("revisit", new TableInfo.Column("revisit", "INTEGER", false, 0, null, 1));
        _columnsComments.put("patientRecordId", new TableInfo.Column("patientRecordId", "TEXT", false, 0, null, 1));
        _columnsComments.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsComments.put("patientID", new TableInfo.Column("patientID", "TEXT", false, 0, null, 1));
        // The expected key uses patientID with a capital D, exactly as the comments CREATE
        // statement spells it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysComments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysComments.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.asList("patientID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComments = new TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments);
        final TableInfo _existingComments = TableInfo.read(_db, "comments");
        if (! _infoComments.equals(_existingComments)) {
          return new RoomOpenHelper.ValidationResult(false, "comments(com.DaldaNia.Model.Comments).\n"
                  + " Expected:\n" + _infoComments + "\n"
                  + " Found:\n" + _existingComments);
        }
        // diagnose and symptom below expect identical column maps and no foreign keys or indices;
        // only the table name and the message differ.
        final HashMap<String, TableInfo.Column> _columnsDiagnose = new HashMap<String, TableInfo.Column>(9);
        _columnsDiagnose.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDiagnose.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("modified_at", new TableInfo.Column("modified_at", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("idn", new TableInfo.Column("idn", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("displayStr", new TableInfo.Column("displayStr", "TEXT", false, 0, null, 1));
        _columnsDiagnose.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiagnose = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiagnose = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiagnose = new TableInfo("diagnose", _columnsDiagnose, _foreignKeysDiagnose, _indicesDiagnose);
        final TableInfo _existingDiagnose = TableInfo.read(_db, "diagnose");
        if (! _infoDiagnose.equals(_existingDiagnose)) {
          return new RoomOpenHelper.ValidationResult(false, "diagnose(com.DaldaNia.Model.Diagnose).\n"
                  + " Expected:\n" + _infoDiagnose + "\n"
                  + " Found:\n" + _existingDiagnose);
        }
        // symptom's expected block copies diagnose's column for column. A column added to one
        // entity and not the other leads to different blocks here.
        final HashMap<String, TableInfo.Column> _columnsSymptom = new HashMap<String, TableInfo.Column>(9);
        _columnsSymptom.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSymptom.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("modified_at", new TableInfo.Column("modified_at", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("idn", new TableInfo.Column("idn", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("displayStr", new TableInfo.Column("displayStr", "TEXT", false, 0, null, 1));
        _columnsSymptom.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSymptom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSymptom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSymptom = new TableInfo("symptom", _columnsSymptom, _foreignKeysSymptom, _indicesSymptom);
        final TableInfo _existingSymptom = TableInfo.read(_db, "symptom");
        if (! _infoSymptom.equals(_existingSymptom)) {
          return new RoomOpenHelper.ValidationResult(false, "symptom(com.DaldaNia.Model.Symptoms).\n"
                  + " Expected:\n" + _infoSymptom + "\n"
                  + " Found:\n" + _existingSymptom);
        }
        // Entries follow the CREATE order, with patientId before id. HashMap order does not affect
        // the comparison, but keeping the same order makes side-by-side reading easier.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(8);
        _columnsTags.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTags.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsTags.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsTags.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTags.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        // The keyword column is named without quotes here, because these strings are compared with
        // names read back from the database rather than parsed as SQL.
        _columnsTags.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTags.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.asList("patientId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (! _infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.DaldaNia.Model.TagJiyyo).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // attachments expects a single cascading foreign key on patientID, the same shape as
        // comments.
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(9);
        _columnsAttachments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAttachments.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("documentTags", new TableInfo.Column("documentTags", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("patientID", new TableInfo.Column("patientID", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachments.add(new TableInfo.ForeignKey("patients", "CASCADE", "NO ACTION", Arrays.asList("patientID"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final TableInfo _existingAttachments = TableInfo.read(_db, "attachments");
        if (! _infoAttachments.equals(_existingAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "attachments(com.DaldaNia.Model.Attachments).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        // prescriptions has no foreign key of its own but two expected indices. Its parent-child
        // link is declared on prescriptionItem's entry.
        final HashMap<String, TableInfo.Column> _columnsPrescriptions = new HashMap<String, TableInfo.Column>(41);
        _columnsPrescriptions.put("pageNumber", new TableInfo.Column("pageNumber", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("maxResults", new TableInfo.Column("maxResults", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPrescriptions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("defaultTemplate", new TableInfo.Column("defaultTemplate", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("templateName", new TableInfo.Column("templateName", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("encryptedData", new TableInfo.Column("encryptedData", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("addedBy", new TableInfo.Column("addedBy", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("prescriptionId", new TableInfo.Column("prescriptionId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("diagnosisStr", new TableInfo.Column("diagnosisStr", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("sysmptomsStr", new TableInfo.Column("sysmptomsStr", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("barCodeImageUrl", new TableInfo.Column("barCodeImageUrl", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("recordType", new TableInfo.Column("recordType", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("pharmacyBillGenerated", new TableInfo.Column("pharmacyBillGenerated", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("medicineDispened", new TableInfo.Column("medicineDispened", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("pharmacyBillId", new TableInfo.Column("pharmacyBillId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("labBillId", new TableInfo.Column("labBillId", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("labBillingDone", new TableInfo.Column("labBillingDone", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("phamramcyBillingStatus", new TableInfo.Column("phamramcyBillingStatus", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("updationDate", new TableInfo.Column("updationDate", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("prescriptionTitle", new TableInfo.Column("prescriptionTitle", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsPrescriptions.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPrescriptions.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrescriptions = new HashSet<TableInfo.ForeignKey>(0);
        // Index entries give the name, a uniqueness flag and an ordered column list. false marks
        // both indices as non-unique, matching CREATE INDEX without UNIQUE, and each column order
        // must match its index definition exactly.
        final HashSet<TableInfo.Index> _indicesPrescriptions = new HashSet<TableInfo.Index>(2);
        _indicesPrescriptions.add(new TableInfo.Index("index_prescriptions_providerId", false, Arrays.asList("providerId")));
        _indicesPrescriptions.add(new TableInfo.Index("index_prescriptions_providerId_type_recordStatus", false, Arrays.asList("providerId","type","recordStatus")));
        final TableInfo _infoPrescriptions = new TableInfo("prescriptions", _columnsPrescriptions, _foreignKeysPrescriptions, _indicesPrescriptions);
        final TableInfo _existingPrescriptions = TableInfo.read(_db, "prescriptions");
        if (! _infoPrescriptions.equals(_existingPrescriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "prescriptions(com.DaldaNia.Model.ModelPrescription).\n"
                  + " Expected:\n" + _infoPrescriptions + "\n"
                  + " Found:\n" + _existingPrescriptions);
        }
        // providerprofile expects providerId as the key (true, 1) and id as an ordinary nullable
        // column (false, 0), matching PRIMARY KEY(providerId).
        final HashMap<String, TableInfo.Column> _columnsProviderprofile = new HashMap<String, TableInfo.Column>(32);
        _columnsProviderprofile.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("bannerImageUrl", new TableInfo.Column("bannerImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("localBannerImageUrl", new TableInfo.Column("localBannerImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("logoImageUrl", new TableInfo.Column("logoImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("localLogoImageUrl", new TableInfo.Column("localLogoImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("providerId", new TableInfo.Column("providerId", "TEXT", true, 1, null, 1));
        _columnsProviderprofile.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("emailId", new TableInfo.Column("emailId", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("jssId", new TableInfo.Column("jssId", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("barCodeImageUrl", new TableInfo.Column("barCodeImageUrl", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("consultationFee", new TableInfo.Column("consultationFee", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("registrationNumber", new TableInfo.Column("registrationNumber", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("yearEstablish", new TableInfo.Column("yearEstablish", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("idn", new TableInfo.Column("idn", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("signatureImageUrl", new TableInfo.Column("signatureImageUrl", "TEXT", false, 0, null, 1));
        // feeVisiblePrescription is this table's only NOT NULL column apart from the key.
        _columnsProviderprofile.put("feeVisiblePrescription", new TableInfo.Column("feeVisiblePrescription", "INTEGER", true, 0, null, 1));
        _columnsProviderprofile.put("historyStr", new TableInfo.Column("historyStr", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("workingHours", new TableInfo.Column("workingHours", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("qualification", new TableInfo.Column("qualification", "TEXT", false, 0, null, 1));
        _columnsProviderprofile.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProviderprofile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProviderprofile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProviderprofile = new TableInfo("providerprofile", _columnsProviderprofile, _foreignKeysProviderprofile, _indicesProviderprofile);
        final TableInfo _existingProviderprofile = TableInfo.read(_db, "providerprofile");
        if (! _infoProviderprofile.equals(_existingProviderprofile)) {
          return new RoomOpenHelper.ValidationResult(false, "providerprofile(com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile).\n"
                  + " Expected:\n" + _infoProviderprofile + "\n"
                  + " Found:\n" + _existingProviderprofile);
        }
        // labReports expects billId as the key and no foreign keys or indices. Its last fourteen
        // columns repeat the shared block from created to event.
        final HashMap<String, TableInfo.Column> _columnsLabReports = new HashMap<String, TableInfo.Column>(37);
        _columnsLabReports.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("templateId", new TableInfo.Column("templateId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("templateName", new TableInfo.Column("templateName", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("labTestId", new TableInfo.Column("labTestId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("testName", new TableInfo.Column("testName", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("billUId", new TableInfo.Column("billUId", "TEXT", false, 0, null, 1));
        // billId is (true, 1) while id above is (false, 0). This mirrors PRIMARY KEY(billId) with
        // billId NOT NULL.
        _columnsLabReports.put("billId", new TableInfo.Column("billId", "TEXT", true, 1, null, 1));
        _columnsLabReports.put("billItemId", new TableInfo.Column("billItemId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("addedById", new TableInfo.Column("addedById", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("updatedById", new TableInfo.Column("updatedById", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("reportingTime", new TableInfo.Column("reportingTime", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("sampleCollectionTime", new TableInfo.Column("sampleCollectionTime", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("resultOn", new TableInfo.Column("resultOn", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("visitNumber", new TableInfo.Column("visitNumber", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // saveAsTemplate and reportGenerated are nullable INTEGER columns here, unlike the NOT
        // NULL sync flags in the same table.
        _columnsLabReports.put("saveAsTemplate", new TableInfo.Column("saveAsTemplate", "INTEGER", false, 0, null, 1));
        _columnsLabReports.put("reportGenerated", new TableInfo.Column("reportGenerated", "INTEGER", false, 0, null, 1));
        _columnsLabReports.put("testItems", new TableInfo.Column("testItems", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("addedByDetailsString", new TableInfo.Column("addedByDetailsString", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsLabReports.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLabReports.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabReports = new TableInfo("labReports", _columnsLabReports, _foreignKeysLabReports, _indicesLabReports);
        final TableInfo _existingLabReports = TableInfo.read(_db, "labReports");
        if (! _infoLabReports.equals(_existingLabReports)) {
          return new RoomOpenHelper.ValidationResult(false, "labReports(com.calsafen.jiyyo.lab.models.allReportsModel.PayloadLabReports).\n"
                  + " Expected:\n" + _infoLabReports + "\n"
                  + " Found:\n" + _existingLabReports);
        }
        // The expected key is uid; id, itemId and inventoryId are plain nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPrescriptionItem = new HashMap<String, TableInfo.Column>(38);
        _columnsPrescriptionItem.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsPrescriptionItem.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("inventoryId", new TableInfo.Column("inventoryId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("itemId", new TableInfo.Column("itemId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("itemSubType", new TableInfo.Column("itemSubType", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("dose", new TableInfo.Column("dose", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("occurrences", new TableInfo.Column("occurrences", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("instruction1", new TableInfo.Column("instruction1", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("instruction2", new TableInfo.Column("instruction2", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("instruction3", new TableInfo.Column("instruction3", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("cost", new TableInfo.Column("cost", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("setUpReminder", new TableInfo.Column("setUpReminder", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("reminderId", new TableInfo.Column("reminderId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("providerName", new TableInfo.Column("providerName", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("providerPhone", new TableInfo.Column("providerPhone", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("providerAddress", new TableInfo.Column("providerAddress", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("billItemId", new TableInfo.Column("billItemId", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("prescriptionID", new TableInfo.Column("prescriptionID", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsPrescriptionItem.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPrescriptionItem.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrescriptionItem = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are CASCADE here, the only foreign key in this schema that cascades on
        // update. The CREATE statement must say ON UPDATE CASCADE ON DELETE CASCADE for this entry
        // to match.
        _foreignKeysPrescriptionItem.add(new TableInfo.ForeignKey("prescriptions", "CASCADE", "CASCADE", Arrays.asList("prescriptionID"), Arrays.asList("id")));
        // Two expected indices on prescriptionID, one on that column alone and one with
        // recordStatus, matching the two CREATE INDEX statements that follow the table.
        final HashSet<TableInfo.Index> _indicesPrescriptionItem = new HashSet<TableInfo.Index>(2);
        _indicesPrescriptionItem.add(new TableInfo.Index("index_prescriptionItem_prescriptionID", false, Arrays.asList("prescriptionID")));
        _indicesPrescriptionItem.add(new TableInfo.Index("index_prescriptionItem_prescriptionID_recordStatus", false, Arrays.asList("prescriptionID","recordStatus")));
        final TableInfo _infoPrescriptionItem = new TableInfo("prescriptionItem", _columnsPrescriptionItem, _foreignKeysPrescriptionItem, _indicesPrescriptionItem);
        final TableInfo _existingPrescriptionItem = TableInfo.read(_db, "prescriptionItem");
        if (! _infoPrescriptionItem.equals(_existingPrescriptionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "prescriptionItem(com.DaldaNia.Model.ModelPrescriptionItems).\n"
                  + " Expected:\n" + _infoPrescriptionItem + "\n"
                  + " Found:\n" + _existingPrescriptionItem);
        }
        // labBills expects four REAL columns (totalTax, totalDiscount, total, paidAmount) and a
        // nullable cancelStatus, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsLabBills = new HashMap<String, TableInfo.Column>(33);
        _columnsLabBills.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLabBills.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("billItems", new TableInfo.Column("billItems", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("totalTax", new TableInfo.Column("totalTax", "REAL", false, 0, null, 1));
        _columnsLabBills.put("totalDiscount", new TableInfo.Column("totalDiscount", "REAL", false, 0, null, 1));
        _columnsLabBills.put("total", new TableInfo.Column("total", "REAL", false, 0, null, 1));
        _columnsLabBills.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("paidAmount", new TableInfo.Column("paidAmount", "REAL", false, 0, null, 1));
        _columnsLabBills.put("paymentMode", new TableInfo.Column("paymentMode", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("billStatus", new TableInfo.Column("billStatus", "TEXT", false, 0, null, 1));
        // cancelStatus is INTEGER with the NOT NULL flag false, so NULL is an allowed stored
        // value.
        _columnsLabBills.put("cancelStatus", new TableInfo.Column("cancelStatus", "INTEGER", false, 0, null, 1));
        _columnsLabBills.put("patientCreated", new TableInfo.Column("patientCreated", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("addedById", new TableInfo.Column("addedById", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("updatedById", new TableInfo.Column("updatedById", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("prescriptionId", new TableInfo.Column("prescriptionId", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("patientDetailsString", new TableInfo.Column("patientDetailsString", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("addedByDetailsString", new TableInfo.Column("addedByDetailsString", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsLabBills.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLabBills.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabBills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabBills = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabBills = new TableInfo("labBills", _columnsLabBills, _foreignKeysLabBills, _indicesLabBills);
        final TableInfo _existingLabBills = TableInfo.read(_db, "labBills");
        if (! _infoLabBills.equals(_existingLabBills)) {
          return new RoomOpenHelper.ValidationResult(false, "labBills(com.calsafen.jiyyo.lab.models.allBillsModel.AllLabBillsPayload).\n"
                  + " Expected:\n" + _infoLabBills + "\n"
                  + " Found:\n" + _existingLabBills);
        }
        // The expected amount columns here are TEXT. SQLite cannot change a column's type in
        // place, so changing this affinity would take a migration that rebuilds the table before
        // these expectations could match.
        final HashMap<String, TableInfo.Column> _columnsPharmacyBills = new HashMap<String, TableInfo.Column>(35);
        _columnsPharmacyBills.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPharmacyBills.put("prescriptionId", new TableInfo.Column("prescriptionId", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("patientId", new TableInfo.Column("patientId", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("patientName", new TableInfo.Column("patientName", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("patientUid", new TableInfo.Column("patientUid", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("paymentMode", new TableInfo.Column("paymentMode", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("billItems", new TableInfo.Column("billItems", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("totalTax", new TableInfo.Column("totalTax", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, 1));
        // pharmacyBillGenerated and medicineDispened are expected NOT NULL here, as in
        // prescriptions.
        _columnsPharmacyBills.put("pharmacyBillGenerated", new TableInfo.Column("pharmacyBillGenerated", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("medicineDispened", new TableInfo.Column("medicineDispened", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("paidDate", new TableInfo.Column("paidDate", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("doctorId", new TableInfo.Column("doctorId", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("totalDiscount", new TableInfo.Column("totalDiscount", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("paidAmount", new TableInfo.Column("paidAmount", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("balanceAmount", new TableInfo.Column("balanceAmount", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsPharmacyBills.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsPharmacyBills.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPharmacyBills = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPharmacyBills = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPharmacyBills = new TableInfo("pharmacyBills", _columnsPharmacyBills, _foreignKeysPharmacyBills, _indicesPharmacyBills);
        final TableInfo _existingPharmacyBills = TableInfo.read(_db, "pharmacyBills");
        if (! _infoPharmacyBills.equals(_existingPharmacyBills)) {
          return new RoomOpenHelper.ValidationResult(false, "pharmacyBills(com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline).\n"
                  + " Expected:\n" + _infoPharmacyBills + "\n"
                  + " Found:\n" + _existingPharmacyBills);
        }
        // localInventory expects 22 columns, with itemQuantity among the NOT NULL entries.
        final HashMap<String, TableInfo.Column> _columnsLocalInventory = new HashMap<String, TableInfo.Column>(22);
        _columnsLocalInventory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLocalInventory.put("inventoryItemName", new TableInfo.Column("inventoryItemName", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("inventoryItemType", new TableInfo.Column("inventoryItemType", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("itemQuantity", new TableInfo.Column("itemQuantity", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("addedByUserId", new TableInfo.Column("addedByUserId", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("strength", new TableInfo.Column("strength", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("ex1", new TableInfo.Column("ex1", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("ex2", new TableInfo.Column("ex2", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsLocalInventory.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsLocalInventory.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalInventory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalInventory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalInventory = new TableInfo("localInventory", _columnsLocalInventory, _foreignKeysLocalInventory, _indicesLocalInventory);
        final TableInfo _existingLocalInventory = TableInfo.read(_db, "localInventory");
        if (! _infoLocalInventory.equals(_existingLocalInventory)) {
          return new RoomOpenHelper.ValidationResult(false, "localInventory(com.calsafen.jiyyo.pharmacyoffline.model.HelpageMedicinesPh).\n"
                  + " Expected:\n" + _infoLocalInventory + "\n"
                  + " Found:\n" + _existingLocalInventory);
        }
        // The log table expects 17 columns: id, subject, message and the fourteen shared sync
        // columns.
        final HashMap<String, TableInfo.Column> _columnsJiyyoExceptionLog = new HashMap<String, TableInfo.Column>(17);
        _columnsJiyyoExceptionLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsJiyyoExceptionLog.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsJiyyoExceptionLog.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsJiyyoExceptionLog.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJiyyoExceptionLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJiyyoExceptionLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJiyyoExceptionLog = new TableInfo("JiyyoExceptionLog", _columnsJiyyoExceptionLog, _foreignKeysJiyyoExceptionLog, _indicesJiyyoExceptionLog);
        final TableInfo _existingJiyyoExceptionLog = TableInfo.read(_db, "JiyyoExceptionLog");
        if (! _infoJiyyoExceptionLog.equals(_existingJiyyoExceptionLog)) {
          return new RoomOpenHelper.ValidationResult(false, "JiyyoExceptionLog(com.DaldaNia.Model.JiyyoExceptionLog).\n"
                  + " Expected:\n" + _infoJiyyoExceptionLog + "\n"
                  + " Found:\n" + _existingJiyyoExceptionLog);
        }
        // The 116 expected columns for referralsData carry no default values, including
        // isVideoCallTried and prescriptionNotRequired, matching its CREATE statement.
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
        // No default for these two flags in this table, in contrast with the matching entries in
        // the outgoing table's block.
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysReferralsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReferralsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReferralsData = new TableInfo("referralsData", _columnsReferralsData, _foreignKeysReferralsData, _indicesReferralsData);
        final TableInfo _existingReferralsData = TableInfo.read(_db, "referralsData");
        if (! _infoReferralsData.equals(_existingReferralsData)) {
          return new RoomOpenHelper.ValidationResult(false, "referralsData(com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse).\n"
                  + " Expected:\n" + _infoReferralsData + "\n"
                  + " Found:\n" + _existingReferralsData);
        }
        // The outgoing referral block repeats the referralsData column set; the only difference
        // lies in the two default values further down.
        final HashMap<String, TableInfo.Column> _columnsOutgoingreferralsData = new HashMap<String, TableInfo.Column>(116);
        _columnsOutgoingreferralsData.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("deviceInfo", new TableInfo.Column("deviceInfo", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("period", new TableInfo.Column("period", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOutgoingreferralsData.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("customUid", new TableInfo.Column("customUid", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientName", new TableInfo.Column("patientName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientSex", new TableInfo.Column("patientSex", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientAge", new TableInfo.Column("patientAge", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientPhoneNumber", new TableInfo.Column("patientPhoneNumber", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientAgeString", new TableInfo.Column("patientAgeString", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("encryptedData", new TableInfo.Column("encryptedData", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("doctorIdn", new TableInfo.Column("doctorIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientAgeStringOriginal", new TableInfo.Column("patientAgeStringOriginal", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("doctorOrDepartment", new TableInfo.Column("doctorOrDepartment", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("connectionStatus", new TableInfo.Column("connectionStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("customCreated", new TableInfo.Column("customCreated", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientRemark", new TableInfo.Column("patientRemark", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientEmail", new TableInfo.Column("patientEmail", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientAddress", new TableInfo.Column("patientAddress", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("addedByIdn", new TableInfo.Column("addedByIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("addedByName", new TableInfo.Column("addedByName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientType", new TableInfo.Column("patientType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("loginProfileId", new TableInfo.Column("loginProfileId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("parentRecordId", new TableInfo.Column("parentRecordId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("connectionReason", new TableInfo.Column("connectionReason", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("billings", new TableInfo.Column("billings", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("primaryRecord", new TableInfo.Column("primaryRecord", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByIdn", new TableInfo.Column("referredByIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByName", new TableInfo.Column("referredByName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("diagnosisHistory", new TableInfo.Column("diagnosisHistory", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("medicalSymptoms", new TableInfo.Column("medicalSymptoms", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("diagnosisHistoryStr", new TableInfo.Column("diagnosisHistoryStr", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("medicalSymptomsStr", new TableInfo.Column("medicalSymptomsStr", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("visits", new TableInfo.Column("visits", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("profileImageUrl", new TableInfo.Column("profileImageUrl", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredById", new TableInfo.Column("referredById", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("paymentMode", new TableInfo.Column("paymentMode", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("opdDate", new TableInfo.Column("opdDate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("nextAppointmentDateStr", new TableInfo.Column("nextAppointmentDateStr", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("includeAppointment", new TableInfo.Column("includeAppointment", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("appointmentType", new TableInfo.Column("appointmentType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("presTreatStr", new TableInfo.Column("presTreatStr", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("generalNotes", new TableInfo.Column("generalNotes", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("doctorPatientMapping", new TableInfo.Column("doctorPatientMapping", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referralType", new TableInfo.Column("referralType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToIdn", new TableInfo.Column("referredToIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToName", new TableInfo.Column("referredToName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToDoctor", new TableInfo.Column("referredToDoctor", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("reasonForReferral", new TableInfo.Column("reasonForReferral", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToURL", new TableInfo.Column("referredToURL", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredFromURL", new TableInfo.Column("referredFromURL", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referralInvoiceType", new TableInfo.Column("referralInvoiceType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("invoiceStatus", new TableInfo.Column("invoiceStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("invoiceAmount", new TableInfo.Column("invoiceAmount", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("invoiceUrl", new TableInfo.Column("invoiceUrl", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("paymentRemark", new TableInfo.Column("paymentRemark", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("recordType", new TableInfo.Column("recordType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("opdRecordId", new TableInfo.Column("opdRecordId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToMobileNumber", new TableInfo.Column("referredToMobileNumber", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByMobileNumber", new TableInfo.Column("referredByMobileNumber", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("reviewedPending", new TableInfo.Column("reviewedPending", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientCondition", new TableInfo.Column("patientCondition", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientConditionColorBG", new TableInfo.Column("patientConditionColorBG", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("patientConditionColorText", new TableInfo.Column("patientConditionColorText", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("recordUpdated", new TableInfo.Column("recordUpdated", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("smsDisabled", new TableInfo.Column("smsDisabled", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByAppUser", new TableInfo.Column("referredByAppUser", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToAppUser", new TableInfo.Column("referredToAppUser", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredByUserId", new TableInfo.Column("referredByUserId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("referredToUserId", new TableInfo.Column("referredToUserId", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lastPrescriptionDate", new TableInfo.Column("lastPrescriptionDate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lastConsultationDate", new TableInfo.Column("lastConsultationDate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("newUpdate", new TableInfo.Column("newUpdate", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("lastConsultationStatus", new TableInfo.Column("lastConsultationStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("overrideTiming", new TableInfo.Column("overrideTiming", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("primaryReferredToName", new TableInfo.Column("primaryReferredToName", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("primaryReferredToIdn", new TableInfo.Column("primaryReferredToIdn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("assignedToMedicalOfficer", new TableInfo.Column("assignedToMedicalOfficer", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("postConsultationType", new TableInfo.Column("postConsultationType", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("postConsultationStatus", new TableInfo.Column("postConsultationStatus", "TEXT", false, 0, null, 1));
        // The default text "false" is part of the expected column, mirroring DEFAULT false in the
        // CREATE statement. Removing the default from only one side can make the comparison fail.
        _columnsOutgoingreferralsData.put("isVideoCallTried", new TableInfo.Column("isVideoCallTried", "INTEGER", true, 0, "false", 1));
        _columnsOutgoingreferralsData.put("prescriptionNotRequired", new TableInfo.Column("prescriptionNotRequired", "INTEGER", true, 0, "false", 1));
        _columnsOutgoingreferralsData.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("errorMsgFromServer", new TableInfo.Column("errorMsgFromServer", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("syncedOn", new TableInfo.Column("syncedOn", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("recordStatus", new TableInfo.Column("recordStatus", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("isSyncedWithServer", new TableInfo.Column("isSyncedWithServer", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("isSyncedWithNearByDevices", new TableInfo.Column("isSyncedWithNearByDevices", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("editedOffline", new TableInfo.Column("editedOffline", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("createdOffline", new TableInfo.Column("createdOffline", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("applicationMode", new TableInfo.Column("applicationMode", "TEXT", false, 0, null, 1));
        _columnsOutgoingreferralsData.put("originOffline", new TableInfo.Column("originOffline", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("sourceWifiDirect", new TableInfo.Column("sourceWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("sendOverWifiDirect", new TableInfo.Column("sendOverWifiDirect", "INTEGER", true, 0, null, 1));
        _columnsOutgoingreferralsData.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutgoingreferralsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutgoingreferralsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutgoingreferralsData = new TableInfo("OutgoingreferralsData", _columnsOutgoingreferralsData, _foreignKeysOutgoingreferralsData, _indicesOutgoingreferralsData);
        final TableInfo _existingOutgoingreferralsData = TableInfo.read(_db, "OutgoingreferralsData");
        if (! _infoOutgoingreferralsData.equals(_existingOutgoingreferralsData)) {
          return new RoomOpenHelper.ValidationResult(false, "OutgoingreferralsData(com.DaldaNia.Model.ProviderReferralResponseOutGoing).\n"
                  + " Expected:\n" + _infoOutgoingreferralsData + "\n"
                  + " Found:\n" + _existingOutgoingreferralsData);
        }
        // Reached only when all 17 comparisons pass; a valid result needs no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Does nothing after migrations. There is no step here that recreates the triggers removed
      // in onPreMigrate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "0a80309ec5fca8ab7035eadbaa316746", "33834dd7b2554ffb1643f065419be4a8");
    // The builder is seeded with the context carried in the Room configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // config.name is the database file name. A null name makes the helper open an in-memory
    // database instead of a file.
    _sqliteConfigBuilder.name(config.name);
    // The RoomOpenHelper becomes the open callback, so create, upgrade, downgrade and open events
    // on the file are routed into the delegate above.
    _sqliteConfigBuilder.callback(_openCallback);
    // Freezes context, name and callback into the configuration the factory expects.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the builder; it decides how connections are actually opened. The
    // returned helper is kept by RoomDatabase and reached later through getOpenHelper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Sets up change tracking for the entity tables, so observers registered on table names are told
  // when those tables are written.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty map: no table has an FTS shadow table whose changes must be reported under another
    // name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty map: no database views exist, so no view needs mapping to the tables it reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly. A table missing from this list could not
    // be observed, so writes to it would not notify observers. All 17 entity tables are listed,
    // and room_master_table is not.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "patients","doctors","comments","diagnose","symptom","tags","attachments","prescriptions","providerprofile","labReports","prescriptionItem","labBills","pharmacyBills","localInventory","JiyyoExceptionLog","referralsData","OutgoingreferralsData");
  }

  // Removes every row from all entity tables in one transaction, keeping the schema and
  // room_master_table. Afterwards it checkpoints the log and may compact the file.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless the builder allowed main-thread queries; clearing
    // followed by VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferred foreign keys are used from API 21 (LOLLIPOP) onward. For example, SDK_INT 19 gives
    // false and takes the disable-then-restore path, while SDK_INT 29 gives true.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys can only be changed outside a transaction, so the older path turns
      // enforcement off before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction, so they commit together or roll back together.
      super.beginTransaction();
      // defer_foreign_keys postpones constraint checks until commit and resets itself when the
      // transaction ends, so nothing here has to switch it back.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deletes run in the order of createAllTables, parents before children. With enforcement on,
      // the cascades from patients and prescriptions already empty their child rows. Any remaining
      // check happens at commit, when every table is empty.
      _db.execSQL("DELETE FROM `patients`");
      _db.execSQL("DELETE FROM `doctors`");
      _db.execSQL("DELETE FROM `comments`");
      _db.execSQL("DELETE FROM `diagnose`");
      _db.execSQL("DELETE FROM `symptom`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `attachments`");
      // Deleting prescriptions before prescriptionItem is fine on both paths: with enforcement on,
      // the items go by cascade, and with it off nothing is checked.
      _db.execSQL("DELETE FROM `prescriptions`");
      _db.execSQL("DELETE FROM `providerprofile`");
      _db.execSQL("DELETE FROM `labReports`");
      _db.execSQL("DELETE FROM `prescriptionItem`");
      _db.execSQL("DELETE FROM `labBills`");
      _db.execSQL("DELETE FROM `pharmacyBills`");
      _db.execSQL("DELETE FROM `localInventory`");
      // The log table is cleared like every other entity table, so rows in it do not survive this
      // call.
      _db.execSQL("DELETE FROM `JiyyoExceptionLog`");
      _db.execSQL("DELETE FROM `referralsData`");
      _db.execSQL("DELETE FROM `OutgoingreferralsData`");
      // Marks success only after all 17 deletes. An exception before this point makes
      // endTransaction roll back, and the finally block still runs.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped if an outer transaction is still open
      // on this connection. Otherwise it rebuilds the file to release the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The first caller finds the field null, takes the lock, builds
  // DoctorDAO_Impl bound to this database and stores it. If a second thread arrives meanwhile, it
  // waits on the lock, then sees the stored object and returns it. Later calls return the cached
  // object without locking.
  @Override
  public DoctorDAO doctorDAO() {
    // Fast path without locking; it depends on the field being volatile to see a fully built
    // object.
    if (_doctorDAO != null) {
      return _doctorDAO;
    } else {
      // Locks on the database object itself, the same monitor every accessor here uses.
      synchronized(this) {
        // Re-checks under the lock, because another thread may have built the DAO between the
        // first check and acquiring the monitor.
        if(_doctorDAO == null) {
          // The implementation gets this database, so its queries run on this object's connection
          // and tracker.
          _doctorDAO = new DoctorDAO_Impl(this);
        }
        // Returning inside the lock gives the value just written or the one another thread stored
        // earlier; both are the same single instance.
        return _doctorDAO;
      }
    }
  }

  // Same build-once pattern, for the outgoing referral DAO. The object lives as long as this
  // database instance.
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

  // Builds PrescriptionDAO_Impl once and then reuses it. Callers on any thread receive the same
  // object.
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

  // Lazily builds the log DAO, with the shared lock and the recheck before construction.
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

  // Symptom DAO accessor. A null field on entry is the only case that takes the lock.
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

  // Lazily builds LocalInventoryDAO_Impl under the database monitor.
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

  // The accessor spelled labReportDao fills _labReportDAO; the pattern matches doctorDAO above.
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

  // patientDao caches PatientDAO_Impl in _patientDAO after the first call.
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

  // Tags DAO accessor, built once and then served from the volatile field.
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

  // labBillsDAO returns the single LabBillDAO_Impl held in _labBillDAO.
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

  // Incoming referral DAO accessor, independent of the outgoing one above.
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

  // Builds GeneratedBillsDAO_Impl on first use; later calls skip the lock.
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

  // Attachments DAO accessor with the same check-lock-recheck sequence.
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

  // Comments DAO accessor, cached in _commentsDAO for the life of this database object.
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

  // The last accessor, for diagnose. Like the others, it constructs at most one implementation per
  // database instance.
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
