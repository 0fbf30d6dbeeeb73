/*
 * Keeps outgoing referral records in one SQLite table through Room and offers one insert path,
 * paged and filtered reads, counts and deletes. Writes take a ProviderReferralResponseOutGoing and
 * bind its fields by position into a single INSERT OR REPLACE held by an insertion adapter. Reads
 * run SELECT * and rebuild each row as a ProviderReferralResponse in __readRow, matching columns
 * by name. The constructor builds the adapter and two reusable delete statements, which later
 * calls borrow and give back. Every public method checks for a suspending transaction before
 * running SQL, writes run inside a transaction, and each count method applies the same filter as
 * the list method beside it.
 */
package com.DaldaNia.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.Model.ProviderReferralResponseOutGoing;
import com.DaldaNia.TimestampConverter;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of OutgoingReferralsDao over the OutgoingreferralsData table of
 * JiyyoHIMSDB. A referral stored again under the same id replaces the old row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutgoingReferralsDao_Impl implements OutgoingReferralsDao {
  // Database that runs every statement here; it also supplies the transaction calls and the
  // suspending-transaction check used by each public method.
  private final RoomDatabase __db;

  // Holds the insert SQL and the binding of one entity to it; insertOutgoingReferrals calls its
  // insert, which borrows the compiled statement, fills it through bind below, runs it and hands
  // the statement back for reuse.
  private final EntityInsertionAdapter<ProviderReferralResponseOutGoing> __insertionAdapterOfProviderReferralResponseOutGoing;

  // Reusable statement that empties the table; deleteAllRows pairs each acquire with a release so
  // the same compiled statement serves later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  // Reusable statement that removes rows by id; its single parameter is bound again on every
  // deleteSingleRow call before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleRow;

  // Only wires objects together: each holder keeps its SQL text, and nothing runs against the
  // database until one of the methods below is called.
  public OutgoingReferralsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls bind once per inserted entity; bind sets every parameter from 1 to 116, so
    // no placeholder is left without a value.
    this.__insertionAdapterOfProviderReferralResponseOutGoing = new EntityInsertionAdapter<ProviderReferralResponseOutGoing>(__db) {
      @Override
      public String createQuery() {
        // The column list and bind must stay in step, because the nth column takes parameter n:
        // appId is 1, period 9, id 10, encryptedData 18 and event 116. Adding or moving a column
        // means changing this list, the placeholder count and the bind indexes together, since one
        // slip shifts every later value into the wrong column. OR REPLACE turns a clash on a
        // unique or primary key into a delete of the old row followed by an insert of the new one.
        return "INSERT OR REPLACE INTO `OutgoingreferralsData` (`appId`,`deviceId`,`ipAddress`,`deviceInfo`,`sessionId`,`lat`,`lon`,`key`,`period`,`id`,`uid`,`customUid`,`patientName`,`patientSex`,`patientAge`,`patientPhoneNumber`,`patientAgeString`,`encryptedData`,`doctorIdn`,`doctorName`,`eventId`,`patientAgeStringOriginal`,`doctorOrDepartment`,`connectionStatus`,`customCreated`,`creationDate`,`patientRemark`,`patientEmail`,`patientAddress`,`status`,`addedByIdn`,`addedByName`,`groupId`,`patientType`,`loginProfileId`,`userName`,`parentRecordId`,`connectionReason`,`billings`,`source`,`primaryRecord`,`referredByIdn`,`referredByName`,`diagnosisHistory`,`medicalSymptoms`,`diagnosisHistoryStr`,`medicalSymptomsStr`,`visits`,`image`,`relationship`,`profileImageUrl`,`providerId`,`referredById`,`paymentMode`,`opdDate`,`nextAppointmentDateStr`,`includeAppointment`,`appointmentType`,`presTreatStr`,`generalNotes`,`doctorPatientMapping`,`referralType`,`referredToIdn`,`referredToName`,`referredToDoctor`,`reasonForReferral`,`referredToURL`,`referredFromURL`,`referralInvoiceType`,`invoiceStatus`,`invoiceAmount`,`invoiceUrl`,`paymentMethod`,`transactionId`,`orderId`,`paymentRemark`,`recordType`,`opdRecordId`,`referredToMobileNumber`,`referredByMobileNumber`,`reviewedPending`,`patientCondition`,`patientConditionColorBG`,`patientConditionColorText`,`recordUpdated`,`smsDisabled`,`referredByAppUser`,`referredToAppUser`,`referredByUserId`,`referredToUserId`,`lastPrescriptionDate`,`lastConsultationDate`,`newUpdate`,`lastConsultationStatus`,`overrideTiming`,`primaryReferredToName`,`primaryReferredToIdn`,`assignedToMedicalOfficer`,`postConsultationType`,`postConsultationStatus`,`isVideoCallTried`,`prescriptionNotRequired`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, ProviderReferralResponseOutGoing value) {
        // Nullable text fields all follow this pattern: a null getter result goes to bindNull so
        // the column holds SQL NULL, otherwise bindString stores the text, so bindString is never
        // handed null.
        if (value.getAppId() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, value.getAppId());
        }
        if (value.getDeviceId() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.getDeviceId());
        }
        if (value.getIpAddress() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, value.getIpAddress());
        }
        if (value.getDeviceInfo() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.getDeviceInfo());
        }
        if (value.getSessionId() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getSessionId());
        }
        if (value.getLat() == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.getLat());
        }
        if (value.getLon() == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, value.getLon());
        }
        if (value.getKey() == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, value.getKey());
        }
        // Numeric field bound with bindLong and no null branch, so the column always receives a
        // number; __readRow reads it back with getInt.
        _stmt.bindLong(9, value.getPeriod());
        if (value.getId() == null) {
          _stmt.bindNull(10);
        } else {
          _stmt.bindString(10, value.getId());
        }
        if (value.getUid() == null) {
          _stmt.bindNull(11);
        } else {
          _stmt.bindString(11, value.getUid());
        }
        if (value.getCustomUid() == null) {
          _stmt.bindNull(12);
        } else {
          _stmt.bindString(12, value.getCustomUid());
        }
        if (value.getPatientName() == null) {
          _stmt.bindNull(13);
        } else {
          _stmt.bindString(13, value.getPatientName());
        }
        if (value.getPatientSex() == null) {
          _stmt.bindNull(14);
        } else {
          _stmt.bindString(14, value.getPatientSex());
        }
        if (value.getPatientAge() == null) {
          _stmt.bindNull(15);
        } else {
          _stmt.bindString(15, value.getPatientAge());
        }
        if (value.getPatientPhoneNumber() == null) {
          _stmt.bindNull(16);
        } else {
          _stmt.bindString(16, value.getPatientPhoneNumber());
        }
        if (value.getPatientAgeString() == null) {
          _stmt.bindNull(17);
        } else {
          _stmt.bindString(17, value.getPatientAgeString());
        }
        // Flags are stored as integers: true becomes 1 and false becomes 0, and __readRow maps any
        // nonzero value back to true, so a stored 1 returns as true.
        _stmt.bindLong(18, value.isEncryptedData() ? 1 : 0);
        if (value.getDoctorIdn() == null) {
          _stmt.bindNull(19);
        } else {
          _stmt.bindString(19, value.getDoctorIdn());
        }
        if (value.getDoctorName() == null) {
          _stmt.bindNull(20);
        } else {
          _stmt.bindString(20, value.getDoctorName());
        }
        if (value.getEventId() == null) {
          _stmt.bindNull(21);
        } else {
          _stmt.bindString(21, value.getEventId());
        }
        if (value.getPatientAgeStringOriginal() == null) {
          _stmt.bindNull(22);
        } else {
          _stmt.bindString(22, value.getPatientAgeStringOriginal());
        }
        if (value.getDoctorOrDepartment() == null) {
          _stmt.bindNull(23);
        } else {
          _stmt.bindString(23, value.getDoctorOrDepartment());
        }
        if (value.getConnectionStatus() == null) {
          _stmt.bindNull(24);
        } else {
          _stmt.bindString(24, value.getConnectionStatus());
        }
        if (value.getCustomCreated() == null) {
          _stmt.bindNull(25);
        } else {
          _stmt.bindString(25, value.getCustomCreated());
        }
        if (value.getCreationDate() == null) {
          _stmt.bindNull(26);
        } else {
          _stmt.bindString(26, value.getCreationDate());
        }
        if (value.getPatientRemark() == null) {
          _stmt.bindNull(27);
        } else {
          _stmt.bindString(27, value.getPatientRemark());
        }
        if (value.getPatientEmail() == null) {
          _stmt.bindNull(28);
        } else {
          _stmt.bindString(28, value.getPatientEmail());
        }
        if (value.getPatientAddress() == null) {
          _stmt.bindNull(29);
        } else {
          _stmt.bindString(29, value.getPatientAddress());
        }
        if (value.getStatus() == null) {
          _stmt.bindNull(30);
        } else {
          _stmt.bindString(30, value.getStatus());
        }
        if (value.getAddedByIdn() == null) {
          _stmt.bindNull(31);
        } else {
          _stmt.bindString(31, value.getAddedByIdn());
        }
        if (value.getAddedByName() == null) {
          _stmt.bindNull(32);
        } else {
          _stmt.bindString(32, value.getAddedByName());
        }
        if (value.getGroupId() == null) {
          _stmt.bindNull(33);
        } else {
          _stmt.bindString(33, value.getGroupId());
        }
        if (value.getPatientType() == null) {
          _stmt.bindNull(34);
        } else {
          _stmt.bindString(34, value.getPatientType());
        }
        if (value.getLoginProfileId() == null) {
          _stmt.bindNull(35);
        } else {
          _stmt.bindString(35, value.getLoginProfileId());
        }
        if (value.getUserName() == null) {
          _stmt.bindNull(36);
        } else {
          _stmt.bindString(36, value.getUserName());
        }
        if (value.getParentRecordId() == null) {
          _stmt.bindNull(37);
        } else {
          _stmt.bindString(37, value.getParentRecordId());
        }
        if (value.getConnectionReason() == null) {
          _stmt.bindNull(38);
        } else {
          _stmt.bindString(38, value.getConnectionReason());
        }
        if (value.getBillings() == null) {
          _stmt.bindNull(39);
        } else {
          _stmt.bindString(39, value.getBillings());
        }
        if (value.getSource() == null) {
          _stmt.bindNull(40);
        } else {
          _stmt.bindString(40, value.getSource());
        }
        // Same 1 or 0 encoding as encryptedData; this flag sits at parameter 41, between source at
        // 40 and referredByIdn at 42.
        _stmt.bindLong(41, value.isPrimaryRecord() ? 1 : 0);
        if (value.getReferredByIdn() == null) {
          _stmt.bindNull(42);
        } else {
          _stmt.bindString(42, value.getReferredByIdn());
        }
        if (value.getReferredByName() == null) {
          _stmt.bindNull(43);
        } else {
          _stmt.bindString(43, value.getReferredByName());
        }
        if (value.getDiagnosisHistory() == null) {
          _stmt.bindNull(44);
        } else {
          _stmt.bindString(44, value.getDiagnosisHistory());
        }
        if (value.getMedicalSymptoms() == null) {
          _stmt.bindNull(45);
        } else {
          _stmt.bindString(45, value.getMedicalSymptoms());
        }
        if (value.getDiagnosisHistoryStr() == null) {
          _stmt.bindNull(46);
        } else {
          _stmt.bindString(46, value.getDiagnosisHistoryStr());
        }
        if (value.getMedicalSymptomsStr() == null) {
          _stmt.bindNull(47);
        } else {
          _stmt.bindString(47, value.getMedicalSymptomsStr());
        }
        // visits is bound as a number with no null branch, the same way as period.
        _stmt.bindLong(48, value.getVisits());
        if (value.getImage() == null) {
          _stmt.bindNull(49);
        } else {
          _stmt.bindString(49, value.getImage());
        }
        if (value.getRelationship() == null) {
          _stmt.bindNull(50);
        } else {
          _stmt.bindString(50, value.getRelationship());
        }
        if (value.getProfileImageUrl() == null) {
          _stmt.bindNull(51);
        } else {
          _stmt.bindString(51, value.getProfileImageUrl());
        }
        if (value.getProviderId() == null) {
          _stmt.bindNull(52);
        } else {
          _stmt.bindString(52, value.getProviderId());
        }
        if (value.getReferredById() == null) {
          _stmt.bindNull(53);
        } else {
          _stmt.bindString(53, value.getReferredById());
        }
        if (value.getPaymentMode() == null) {
          _stmt.bindNull(54);
        } else {
          _stmt.bindString(54, value.getPaymentMode());
        }
        if (value.getOpdDate() == null) {
          _stmt.bindNull(55);
        } else {
          _stmt.bindString(55, value.getOpdDate());
        }
        if (value.getNextAppointmentDateStr() == null) {
          _stmt.bindNull(56);
        } else {
          _stmt.bindString(56, value.getNextAppointmentDateStr());
        }
        _stmt.bindLong(57, value.isIncludeAppointment() ? 1 : 0);
        if (value.getAppointmentType() == null) {
          _stmt.bindNull(58);
        } else {
          _stmt.bindString(58, value.getAppointmentType());
        }
        if (value.getPresTreatStr() == null) {
          _stmt.bindNull(59);
        } else {
          _stmt.bindString(59, value.getPresTreatStr());
        }
        if (value.getGeneralNotes() == null) {
          _stmt.bindNull(60);
        } else {
          _stmt.bindString(60, value.getGeneralNotes());
        }
        if (value.getDoctorPatientMapping() == null) {
          _stmt.bindNull(61);
        } else {
          _stmt.bindString(61, value.getDoctorPatientMapping());
        }
        if (value.getReferralType() == null) {
          _stmt.bindNull(62);
        } else {
          _stmt.bindString(62, value.getReferralType());
        }
        if (value.getReferredToIdn() == null) {
          _stmt.bindNull(63);
        } else {
          _stmt.bindString(63, value.getReferredToIdn());
        }
        if (value.getReferredToName() == null) {
          _stmt.bindNull(64);
        } else {
          _stmt.bindString(64, value.getReferredToName());
        }
        if (value.getReferredToDoctor() == null) {
          _stmt.bindNull(65);
        } else {
          _stmt.bindString(65, value.getReferredToDoctor());
        }
        if (value.getReasonForReferral() == null) {
          _stmt.bindNull(66);
        } else {
          _stmt.bindString(66, value.getReasonForReferral());
        }
        if (value.getReferredToURL() == null) {
          _stmt.bindNull(67);
        } else {
          _stmt.bindString(67, value.getReferredToURL());
        }
        if (value.getReferredFromURL() == null) {
          _stmt.bindNull(68);
        } else {
          _stmt.bindString(68, value.getReferredFromURL());
        }
        if (value.getReferralInvoiceType() == null) {
          _stmt.bindNull(69);
        } else {
          _stmt.bindString(69, value.getReferralInvoiceType());
        }
        if (value.getInvoiceStatus() == null) {
          _stmt.bindNull(70);
        } else {
          _stmt.bindString(70, value.getInvoiceStatus());
        }
        if (value.getInvoiceAmount() == null) {
          _stmt.bindNull(71);
        } else {
          _stmt.bindString(71, value.getInvoiceAmount());
        }
        if (value.getInvoiceUrl() == null) {
          _stmt.bindNull(72);
        } else {
          _stmt.bindString(72, value.getInvoiceUrl());
        }
        if (value.getPaymentMethod() == null) {
          _stmt.bindNull(73);
        } else {
          _stmt.bindString(73, value.getPaymentMethod());
        }
        if (value.getTransactionId() == null) {
          _stmt.bindNull(74);
        } else {
          _stmt.bindString(74, value.getTransactionId());
        }
        if (value.getOrderId() == null) {
          _stmt.bindNull(75);
        } else {
          _stmt.bindString(75, value.getOrderId());
        }
        if (value.getPaymentRemark() == null) {
          _stmt.bindNull(76);
        } else {
          _stmt.bindString(76, value.getPaymentRemark());
        }
        if (value.getRecordType() == null) {
          _stmt.bindNull(77);
        } else {
          _stmt.bindString(77, value.getRecordType());
        }
        if (value.getOpdRecordId() == null) {
          _stmt.bindNull(78);
        } else {
          _stmt.bindString(78, value.getOpdRecordId());
        }
        if (value.getReferredToMobileNumber() == null) {
          _stmt.bindNull(79);
        } else {
          _stmt.bindString(79, value.getReferredToMobileNumber());
        }
        if (value.getReferredByMobileNumber() == null) {
          _stmt.bindNull(80);
        } else {
          _stmt.bindString(80, value.getReferredByMobileNumber());
        }
        _stmt.bindLong(81, value.isReviewedPending() ? 1 : 0);
        if (value.getPatientCondition() == null) {
          _stmt.bindNull(82);
        } else {
          _stmt.bindString(82, value.getPatientCondition());
        }
        if (value.getPatientConditionColorBG() == null) {
          _stmt.bindNull(83);
        } else {
          _stmt.bindString(83, value.getPatientConditionColorBG());
        }
        if (value.getPatientConditionColorText() == null) {
          _stmt.bindNull(84);
        } else {
          _stmt.bindString(84, value.getPatientConditionColorText());
        }
        _stmt.bindLong(85, value.isRecordUpdated() ? 1 : 0);
        _stmt.bindLong(86, value.isSmsDisabled() ? 1 : 0);
        _stmt.bindLong(87, value.isReferredByAppUser() ? 1 : 0);
        _stmt.bindLong(88, value.isReferredToAppUser() ? 1 : 0);
        if (value.getReferredByUserId() == null) {
          _stmt.bindNull(89);
        } else {
          _stmt.bindString(89, value.getReferredByUserId());
        }
        if (value.getReferredToUserId() == null) {
          _stmt.bindNull(90);
        } else {
          _stmt.bindString(90, value.getReferredToUserId());
        }
        // Date fields go through TimestampConverter.dateToTimestamp into a text column; the result
        // is kept in a local so the converter runs once per field, and a null result is written as
        // SQL NULL. __readRow applies fromTimestamp to the same column when the row is read.
        final String _tmpLastPrescriptionDate = TimestampConverter.dateToTimestamp(value.getLastPrescriptionDate());
        if (_tmpLastPrescriptionDate == null) {
          _stmt.bindNull(91);
        } else {
          _stmt.bindString(91, _tmpLastPrescriptionDate);
        }
        final String _tmpLastConsultationDate = TimestampConverter.dateToTimestamp(value.getLastConsultationDate());
        if (_tmpLastConsultationDate == null) {
          _stmt.bindNull(92);
        } else {
          _stmt.bindString(92, _tmpLastConsultationDate);
        }
        if (value.getNewUpdate() == null) {
          _stmt.bindNull(93);
        } else {
          _stmt.bindString(93, value.getNewUpdate());
        }
        if (value.getLastConsultationStatus() == null) {
          _stmt.bindNull(94);
        } else {
          _stmt.bindString(94, value.getLastConsultationStatus());
        }
        _stmt.bindLong(95, value.isOverrideTiming() ? 1 : 0);
        if (value.getPrimaryReferredToName() == null) {
          _stmt.bindNull(96);
        } else {
          _stmt.bindString(96, value.getPrimaryReferredToName());
        }
        if (value.getPrimaryReferredToIdn() == null) {
          _stmt.bindNull(97);
        } else {
          _stmt.bindString(97, value.getPrimaryReferredToIdn());
        }
        _stmt.bindLong(98, value.isAssignedToMedicalOfficer() ? 1 : 0);
        if (value.getPostConsultationType() == null) {
          _stmt.bindNull(99);
        } else {
          _stmt.bindString(99, value.getPostConsultationType());
        }
        if (value.getPostConsultationStatus() == null) {
          _stmt.bindNull(100);
        } else {
          _stmt.bindString(100, value.getPostConsultationStatus());
        }
        _stmt.bindLong(101, value.isVideoCallTried() ? 1 : 0);
        _stmt.bindLong(102, value.isPrescriptionNotRequired() ? 1 : 0);
        // created and updated use the same date-to-text conversion as the two dates above, at
        // parameters 103 and 104.
        final String _tmpCreated = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmpCreated == null) {
          _stmt.bindNull(103);
        } else {
          _stmt.bindString(103, _tmpCreated);
        }
        final String _tmpUpdated = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmpUpdated == null) {
          _stmt.bindNull(104);
        } else {
          _stmt.bindString(104, _tmpUpdated);
        }
        if (value.getErrorMsgFromServer() == null) {
          _stmt.bindNull(105);
        } else {
          _stmt.bindString(105, value.getErrorMsgFromServer());
        }
        // syncedOn is converted the same way; the text stored here is what fromTimestamp must
        // parse when the row is read back.
        final String _tmpSyncedOn = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmpSyncedOn == null) {
          _stmt.bindNull(106);
        } else {
          _stmt.bindString(106, _tmpSyncedOn);
        }
        if (value.getRecordStatus() == null) {
          _stmt.bindNull(107);
        } else {
          _stmt.bindString(107, value.getRecordStatus());
        }
        // Four sync and offline flags, each stored as 1 or 0; the first two columns keep the is
        // prefix in their names, and __readRow looks them up by exactly those names.
        _stmt.bindLong(108, value.isSyncedWithServer() ? 1 : 0);
        _stmt.bindLong(109, value.isSyncedWithNearByDevices() ? 1 : 0);
        _stmt.bindLong(110, value.isEditedOffline() ? 1 : 0);
        _stmt.bindLong(111, value.isCreatedOffline() ? 1 : 0);
        if (value.getApplicationMode() == null) {
          _stmt.bindNull(112);
        } else {
          _stmt.bindString(112, value.getApplicationMode());
        }
        _stmt.bindLong(113, value.isOriginOffline() ? 1 : 0);
        _stmt.bindLong(114, value.isSourceWifiDirect() ? 1 : 0);
        _stmt.bindLong(115, value.isSendOverWifiDirect() ? 1 : 0);
        // event fills the last placeholder, 116; a column added after it would need parameter 117
        // and one more placeholder in the SQL.
        _stmt.bindLong(116, value.getEvent());
      }
    };
    // Takes no parameters, so the one statement is reused as it is on every deleteAllRows call.
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM OutgoingreferralsData";
      }
    };
    // The id parameter is bound per call; a value that matches no row's id deletes nothing and
    // raises no error.
    this.__preparedStmtOfDeleteSingleRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM OutgoingreferralsData WHERE id = ?";
      }
    };
  }

  @Override
  public void insertOutgoingReferrals(final ProviderReferralResponseOutGoing providerReferralResponseOutGoing) {
    // Room throws here if the call comes from inside a suspending transaction, where this blocking
    // write is not allowed.
    __db.assertNotSuspendingTransaction();
    // Order matters: begin, insert, mark successful, then end in finally. If the insert throws,
    // setTransactionSuccessful is skipped, endTransaction rolls the insert back, and the exception
    // leaves the method.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProviderReferralResponseOutGoing.insert(providerReferralResponseOutGoing);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed before the method
      // returns or throws.
      __db.endTransaction();
    }
  }

  // Example: limit 20 and offset 40 skip the 40 newest rows and return up to the next 20; an
  // offset past the end gives an empty list. creationDate is stored as text, so DESC compares
  // strings, and rows read as newest first only when the stored format sorts as text in time
  // order.
  @Override
  public List<ProviderReferralResponse> getOutgoingReferrals(final int limit, final int offset) {
    // One page, newest first, read back as ProviderReferralResponse (the columns are the same).
    final String _sql = "SELECT * FROM OutgoingreferralsData ORDER BY creationDate DESC LIMIT ? OFFSET ?";
    // Borrows a pooled query with two parameter slots; the release in finally hands it back, and
    // it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, limit);
    _statement.bindLong(2, offset);
    // Same suspending-transaction check as the insert; it comes after binding but before the query
    // touches the database.
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor is read on this thread and closed
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count; with no matching rows the method returns an empty list,
      // never null.
      final List<ProviderReferralResponse> _result = new ArrayList<ProviderReferralResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // moveToNext places the cursor on each row in turn and __readRow copies that row into a
        // new object, so the list keeps the query's order.
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // With a null searchString, '%' || NULL || '%' is NULL in SQLite and LIKE against NULL never
  // matches, so the result is an empty list. An empty string gives '%%', which matches every row
  // whose patientName or referredToName is not NULL. SQLite LIKE ignores case for ASCII letters,
  // and a % or _ inside searchString acts as a wildcard. For example, "ab" matches a patientName
  // of "Dabc".
  @Override
  public List<ProviderReferralResponse> getOutgoingReferrals(final int limit, final int offset, final String searchString) {
    // One page of the referrals whose patient or referred-to doctor name contains searchString.
    final String _sql = "SELECT * FROM OutgoingreferralsData WHERE (patientName LIKE '%' || ? || '%' OR referredToName LIKE '%' || ? || '%') ORDER BY creationDate DESC LIMIT ? OFFSET ?";
    // The SQL uses the text twice, so the same value is bound at slots 1 and 2, with limit and
    // offset at 3 and 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (searchString == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, searchString);
    }
    if (searchString == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, searchString);
    }
    // limit and offset work as in the unfiltered page query but count only matching rows, so
    // offset 20 skips the 20 newest matches.
    _statement.bindLong(3, limit);
    _statement.bindLong(4, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProviderReferralResponse> _result = new ArrayList<ProviderReferralResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getOutgoingReferralsCount() {
    // All stored outgoing referrals.
    final String _sql = "SELECT COUNT(*) FROM OutgoingreferralsData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) returns exactly one row even for an empty table, giving 0 there; the fallback 0
      // applies only if the cursor has no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The doctorName value is matched against both patientName and referredToName, exactly as in the
  // search query, so totals and pages agree: 45 matches at limit 20 need offsets 0, 20 and 40. A
  // null argument counts 0 rows for the same NULL-concatenation reason as the search.
  @Override
  public int getOutgoingReferralsCount(final String doctorName) {
    // The referrals the search of the same text lists.
    final String _sql = "SELECT COUNT(*) FROM OutgoingreferralsData WHERE (patientName LIKE '%' || ? || '%' OR referredToName LIKE '%' || ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (doctorName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, doctorName);
    }
    if (doctorName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, doctorName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllRows() {
    // The check and the acquire happen before the transaction opens; the release comes after
    // endTransaction in finally, so the statement goes back to its holder on success or failure.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRows.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; executeUpdateDelete returns the number of rows
      // removed, but that number is dropped, so callers cannot tell an empty table from a full
      // one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRows.release(_stmt);
    }
  }

  @Override
  public void deleteSingleRow(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleRow.acquire();
    // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // Removes only rows whose id equals the argument; the affected count is dropped, as in
      // deleteAllRows, and a failure rolls the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleRow.release(_stmt);
    }
  }

  // Builds one ProviderReferralResponse from the current cursor row; the caller positions the
  // cursor and closes it. Columns are found by name with getColumnIndexOrThrow, which throws
  // IllegalArgumentException when a name is not in the result, so a renamed column fails here
  // instead of reading the wrong value. Because lookup is by name, column order in the SELECT does
  // not matter here, unlike the positional insert. Indexes are looked up again for every row.
  private ProviderReferralResponse __readRow(Cursor _cursor) {
    final ProviderReferralResponse _item = new ProviderReferralResponse();
    _item.setAppId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "appId")));
    _item.setDeviceId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId")));
    _item.setIpAddress(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress")));
    _item.setDeviceInfo(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo")));
    _item.setSessionId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId")));
    _item.setLat(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lat")));
    _item.setLon(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lon")));
    _item.setKey(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "key")));
    // period is read with getInt, so only a value within the int range comes back unchanged;
    // visits and event are read the same way.
    _item.setPeriod(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "period")));
    _item.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _item.setUid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
    _item.setCustomUid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "customUid")));
    // patientName is one of the two columns the search and filtered count match against.
    _item.setPatientName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientName")));
    _item.setPatientSex(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex")));
    _item.setPatientAge(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge")));
    _item.setPatientPhoneNumber(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber")));
    _item.setPatientAgeString(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString")));
    // Any nonzero stored value reads as true, so the 1 written by bind returns true and 0 returns
    // false.
    _item.setEncryptedData(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedData")) != 0);
    _item.setDoctorIdn(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn")));
    _item.setDoctorName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName")));
    _item.setEventId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "eventId")));
    _item.setPatientAgeStringOriginal(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeStringOriginal")));
    _item.setDoctorOrDepartment(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment")));
    _item.setConnectionStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus")));
    _item.setCustomCreated(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "customCreated")));
    // creationDate comes back as the raw text that the page queries sort on.
    _item.setCreationDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate")));
    _item.setPatientRemark(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark")));
    _item.setPatientEmail(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientEmail")));
    _item.setPatientAddress(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress")));
    _item.setStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status")));
    _item.setAddedByIdn(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn")));
    _item.setAddedByName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName")));
    _item.setGroupId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "groupId")));
    _item.setPatientType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientType")));
    _item.setLoginProfileId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "loginProfileId")));
    _item.setUserName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userName")));
    _item.setParentRecordId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parentRecordId")));
    _item.setConnectionReason(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "connectionReason")));
    _item.setBillings(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "billings")));
    _item.setSource(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "source")));
    _item.setPrimaryRecord(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord")) != 0);
    _item.setReferredByIdn(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn")));
    _item.setReferredByName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName")));
    _item.setDiagnosisHistory(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisHistory")));
    _item.setMedicalSymptoms(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "medicalSymptoms")));
    _item.setDiagnosisHistoryStr(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisHistoryStr")));
    _item.setMedicalSymptomsStr(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "medicalSymptomsStr")));
    _item.setVisits(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "visits")));
    _item.setImage(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "image")));
    _item.setRelationship(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "relationship")));
    _item.setProfileImageUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl")));
    _item.setProviderId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "providerId")));
    _item.setReferredById(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredById")));
    _item.setPaymentMode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode")));
    _item.setOpdDate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "opdDate")));
    _item.setNextAppointmentDateStr(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nextAppointmentDateStr")));
    _item.setIncludeAppointment(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "includeAppointment")) != 0);
    _item.setAppointmentType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentType")));
    _item.setPresTreatStr(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "presTreatStr")));
    _item.setGeneralNotes(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "generalNotes")));
    _item.setDoctorPatientMapping(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "doctorPatientMapping")));
    _item.setReferralType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referralType")));
    _item.setReferredToIdn(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn")));
    // referredToName is the second column the search and filtered count match against.
    _item.setReferredToName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName")));
    _item.setReferredToDoctor(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor")));
    _item.setReasonForReferral(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral")));
    _item.setReferredToURL(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL")));
    _item.setReferredFromURL(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL")));
    _item.setReferralInvoiceType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referralInvoiceType")));
    _item.setInvoiceStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceStatus")));
    _item.setInvoiceAmount(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceAmount")));
    _item.setInvoiceUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceUrl")));
    _item.setPaymentMethod(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod")));
    _item.setTransactionId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId")));
    _item.setOrderId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "orderId")));
    _item.setPaymentRemark(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRemark")));
    _item.setRecordType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "recordType")));
    _item.setOpdRecordId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "opdRecordId")));
    _item.setReferredToMobileNumber(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredToMobileNumber")));
    _item.setReferredByMobileNumber(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredByMobileNumber")));
    _item.setReviewedPending(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "reviewedPending")) != 0);
    _item.setPatientCondition(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition")));
    _item.setPatientConditionColorBG(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG")));
    _item.setPatientConditionColorText(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText")));
    _item.setRecordUpdated(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "recordUpdated")) != 0);
    _item.setSmsDisabled(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "smsDisabled")) != 0);
    _item.setReferredByAppUser(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser")) != 0);
    _item.setReferredToAppUser(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser")) != 0);
    _item.setReferredByUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId")));
    _item.setReferredToUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId")));
    // Date columns are turned back from text with TimestampConverter.fromTimestamp, the
    // counterpart of dateToTimestamp in bind, so a value round-trips only when both use the same
    // text form.
    _item.setLastPrescriptionDate(TimestampConverter.fromTimestamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate"))));
    _item.setLastConsultationDate(TimestampConverter.fromTimestamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsultationDate"))));
    _item.setNewUpdate(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate")));
    _item.setLastConsultationStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastConsultationStatus")));
    _item.setOverrideTiming(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "overrideTiming")) != 0);
    _item.setPrimaryReferredToName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "primaryReferredToName")));
    _item.setPrimaryReferredToIdn(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "primaryReferredToIdn")));
    _item.setAssignedToMedicalOfficer(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToMedicalOfficer")) != 0);
    _item.setPostConsultationType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "postConsultationType")));
    _item.setPostConsultationStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "postConsultationStatus")));
    // The column isVideoCallTried feeds setVideoCallTried: the stored name keeps the is prefix
    // while the setter leaves it out, and the lookup string must match the column exactly.
    _item.setVideoCallTried(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoCallTried")) != 0);
    _item.setPrescriptionNotRequired(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "prescriptionNotRequired")) != 0);
    _item.setCreated(TimestampConverter.fromTimestamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "created"))));
    _item.setUpdated(TimestampConverter.fromTimestamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "updated"))));
    _item.setErrorMsgFromServer(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer")));
    _item.setSyncedOn(TimestampConverter.fromTimestamp(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn"))));
    _item.setRecordStatus(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus")));
    // The two sync columns pair the same way, with the is prefix in the column name only; the
    // offline flags that follow have no prefix.
    _item.setSyncedWithServer(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer")) != 0);
    _item.setSyncedWithNearByDevices(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices")) != 0);
    _item.setEditedOffline(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline")) != 0);
    _item.setCreatedOffline(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline")) != 0);
    _item.setApplicationMode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode")));
    _item.setOriginOffline(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline")) != 0);
    _item.setSourceWifiDirect(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect")) != 0);
    _item.setSendOverWifiDirect(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect")) != 0);
    // event is the last column written by bind and the last field filled here, so the returned
    // object carries every column the insert wrote.
    _item.setEvent(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "event")));
    return _item;
  }
}
