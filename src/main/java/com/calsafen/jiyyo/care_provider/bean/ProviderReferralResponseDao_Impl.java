/*
 * Stores ProviderReferralResponse rows in SQLite through Room. The constructor prepares three
 * reusable statements, insert-or-replace, update by id and delete-all, while each read builds a
 * pooled query per call. Writes run in a transaction that commits only when the statement finishes
 * without throwing. Both reads turn rows into objects through one shared converter, which fills
 * only the columns the result actually has. Values are bound by position, so the column order in
 * the SQL strings, the bind calls and the converter's setters must change together.
 */
package com.calsafen.jiyyo.care_provider.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the provider's referrals in the referralsData table of DAOAccessHandler. Inserts replace
 * the row with the same id; update rewrites the row with the value's id.
 */
public final class ProviderReferralResponseDao_Impl implements ProviderReferralResponseDao {
  /**
   * The database every statement and query runs against, and the owner of the transactions.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once here and reused by both insert methods.
   */
  private final EntityInsertionAdapter<ProviderReferralResponse> __insertionAdapterOfProviderReferralResponse;

  /**
   * Prepared once here and used by update().
   */
  private final EntityDeletionOrUpdateAdapter<ProviderReferralResponse> __updateAdapterOfProviderReferralResponse;

  /**
   * Shared by every deleteAll call; acquire and release hand the compiled statement out and back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProviderReferralResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Turns one ProviderReferralResponse into an INSERT by binding its getters into the
    // placeholders of createQuery.
    this.__insertionAdapterOfProviderReferralResponse = new EntityInsertionAdapter<ProviderReferralResponse>(__db) {
      @Override
      public String createQuery() {
        // 116 columns and 116 placeholders. OR REPLACE first removes any stored row the new one
        // would clash with on a unique or primary-key constraint, so inserting a referral that is
        // already stored overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `referralsData` (`appId`,`deviceId`,`ipAddress`,`deviceInfo`,`sessionId`,`lat`,`lon`,`key`,`period`,`id`,`uid`,`customUid`,`patientName`,`patientSex`,`patientAge`,`patientPhoneNumber`,`patientAgeString`,`encryptedData`,`doctorIdn`,`doctorName`,`eventId`,`patientAgeStringOriginal`,`doctorOrDepartment`,`connectionStatus`,`customCreated`,`creationDate`,`patientRemark`,`patientEmail`,`patientAddress`,`status`,`addedByIdn`,`addedByName`,`groupId`,`patientType`,`loginProfileId`,`userName`,`parentRecordId`,`connectionReason`,`billings`,`source`,`primaryRecord`,`referredByIdn`,`referredByName`,`diagnosisHistory`,`medicalSymptoms`,`diagnosisHistoryStr`,`medicalSymptomsStr`,`visits`,`image`,`relationship`,`profileImageUrl`,`providerId`,`referredById`,`paymentMode`,`opdDate`,`nextAppointmentDateStr`,`includeAppointment`,`appointmentType`,`presTreatStr`,`generalNotes`,`doctorPatientMapping`,`referralType`,`referredToIdn`,`referredToName`,`referredToDoctor`,`reasonForReferral`,`referredToURL`,`referredFromURL`,`referralInvoiceType`,`invoiceStatus`,`invoiceAmount`,`invoiceUrl`,`paymentMethod`,`transactionId`,`orderId`,`paymentRemark`,`recordType`,`opdRecordId`,`referredToMobileNumber`,`referredByMobileNumber`,`reviewedPending`,`patientCondition`,`patientConditionColorBG`,`patientConditionColorText`,`recordUpdated`,`smsDisabled`,`referredByAppUser`,`referredToAppUser`,`referredByUserId`,`referredToUserId`,`lastPrescriptionDate`,`lastConsultationDate`,`newUpdate`,`lastConsultationStatus`,`overrideTiming`,`primaryReferredToName`,`primaryReferredToIdn`,`assignedToMedicalOfficer`,`postConsultationType`,`postConsultationStatus`,`isVideoCallTried`,`prescriptionNotRequired`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderReferralResponse value) {
        // Position 1 is appId, the first column in the list. Each nullable text getter binds SQL
        // NULL when it returns null, never an empty string, so null survives a round trip.
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        // Positions 2 to 8 are deviceId, ipAddress, deviceInfo, sessionId, lat, lon and key, in
        // that order; lat and lon are stored as text, not numbers.
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIpAddress());
        }
        if (value.getDeviceInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceInfo());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSessionId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLon());
        }
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKey());
        }
        // period is bound as a number with no null branch, unlike the text columns around it.
        stmt.bindLong(9, value.getPeriod());
        // id at position 10 is also what the update statement matches on, so two objects with the
        // same id map to one row.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        // Positions 11 to 17 are uid, customUid, patientName, patientSex, patientAge,
        // patientPhoneNumber and patientAgeString; patientAge is stored as text.
        if (value.getUid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUid());
        }
        if (value.getCustomUid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomUid());
        }
        if (value.getPatientName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPatientName());
        }
        if (value.getPatientSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPatientSex());
        }
        if (value.getPatientAge() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPatientAge());
        }
        if (value.getPatientPhoneNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPatientPhoneNumber());
        }
        if (value.getPatientAgeString() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPatientAgeString());
        }
        // Booleans are stored as 1 or 0: encryptedData true binds 1, false binds 0, and there is
        // no NULL case.
        final int _tmp_0;
        _tmp_0 = value.isEncryptedData() ? 1 : 0;
        stmt.bindLong(18, _tmp_0);
        // Positions 19 to 23 are doctorIdn, doctorName, eventId, patientAgeStringOriginal and
        // doctorOrDepartment.
        if (value.getDoctorIdn() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDoctorIdn());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDoctorName());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEventId());
        }
        if (value.getPatientAgeStringOriginal() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPatientAgeStringOriginal());
        }
        if (value.getDoctorOrDepartment() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDoctorOrDepartment());
        }
        // Positions 24 to 29 are connectionStatus, customCreated, creationDate, patientRemark,
        // patientEmail and patientAddress; creationDate is a plain string, not passed through
        // TimestampConverter as created and updated are.
        if (value.getConnectionStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getConnectionStatus());
        }
        if (value.getCustomCreated() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCustomCreated());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreationDate());
        }
        if (value.getPatientRemark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPatientRemark());
        }
        if (value.getPatientEmail() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPatientEmail());
        }
        if (value.getPatientAddress() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPatientAddress());
        }
        // Positions 30 to 37 are status, addedByIdn, addedByName, groupId, patientType,
        // loginProfileId, userName and parentRecordId.
        if (value.getStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStatus());
        }
        if (value.getAddedByIdn() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAddedByIdn());
        }
        if (value.getAddedByName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAddedByName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getGroupId());
        }
        if (value.getPatientType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPatientType());
        }
        if (value.getLoginProfileId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLoginProfileId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUserName());
        }
        if (value.getParentRecordId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getParentRecordId());
        }
        // Positions 38 to 40 are connectionReason, billings and source; billings is a single text
        // value.
        if (value.getConnectionReason() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getConnectionReason());
        }
        if (value.getBillings() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getBillings());
        }
        if (value.getSource() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSource());
        }
        // primaryRecord at 41, stored as 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isPrimaryRecord() ? 1 : 0;
        stmt.bindLong(41, _tmp_1);
        // Positions 42 to 47 are referredByIdn, referredByName, diagnosisHistory, medicalSymptoms,
        // diagnosisHistoryStr and medicalSymptomsStr; each plain and Str pair is stored as two
        // separate text columns.
        if (value.getReferredByIdn() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getReferredByIdn());
        }
        if (value.getReferredByName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getReferredByName());
        }
        if (value.getDiagnosisHistory() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDiagnosisHistory());
        }
        if (value.getMedicalSymptoms() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMedicalSymptoms());
        }
        if (value.getDiagnosisHistoryStr() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDiagnosisHistoryStr());
        }
        if (value.getMedicalSymptomsStr() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMedicalSymptomsStr());
        }
        // visits at 48 is bound as a number with no null branch.
        stmt.bindLong(48, value.getVisits());
        // Positions 49 to 56 are image, relationship, profileImageUrl, providerId, referredById,
        // paymentMode, opdDate and nextAppointmentDateStr; both dates here are plain text.
        if (value.getImage() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getImage());
        }
        if (value.getRelationship() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRelationship());
        }
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getProfileImageUrl());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getProviderId());
        }
        if (value.getReferredById() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getReferredById());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getPaymentMode());
        }
        if (value.getOpdDate() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getOpdDate());
        }
        if (value.getNextAppointmentDateStr() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getNextAppointmentDateStr());
        }
        // includeAppointment at 57, stored as 1 or 0.
        final int _tmp_2;
        _tmp_2 = value.isIncludeAppointment() ? 1 : 0;
        stmt.bindLong(57, _tmp_2);
        // Positions 58 to 61 are appointmentType, presTreatStr, generalNotes and
        // doctorPatientMapping.
        if (value.getAppointmentType() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAppointmentType());
        }
        if (value.getPresTreatStr() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getPresTreatStr());
        }
        if (value.getGeneralNotes() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getGeneralNotes());
        }
        if (value.getDoctorPatientMapping() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getDoctorPatientMapping());
        }
        // Positions 62 to 68 are referralType, referredToIdn, referredToName, referredToDoctor,
        // reasonForReferral, referredToURL and referredFromURL; referredToIdn is the column
        // getNumberOfRows and findIncomingReferralsByReferredToIdn filter on.
        if (value.getReferralType() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getReferralType());
        }
        if (value.getReferredToIdn() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getReferredToIdn());
        }
        if (value.getReferredToName() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getReferredToName());
        }
        if (value.getReferredToDoctor() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getReferredToDoctor());
        }
        if (value.getReasonForReferral() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getReasonForReferral());
        }
        if (value.getReferredToURL() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getReferredToURL());
        }
        if (value.getReferredFromURL() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getReferredFromURL());
        }
        // Positions 69 to 76 are referralInvoiceType, invoiceStatus, invoiceAmount, invoiceUrl,
        // paymentMethod, transactionId, orderId and paymentRemark; invoiceAmount is stored as
        // text.
        if (value.getReferralInvoiceType() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getReferralInvoiceType());
        }
        if (value.getInvoiceStatus() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getInvoiceStatus());
        }
        if (value.getInvoiceAmount() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getInvoiceAmount());
        }
        if (value.getInvoiceUrl() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getInvoiceUrl());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getPaymentMethod());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getTransactionId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getOrderId());
        }
        if (value.getPaymentRemark() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getPaymentRemark());
        }
        // Positions 77 to 80 are recordType, opdRecordId, referredToMobileNumber and
        // referredByMobileNumber.
        if (value.getRecordType() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getRecordType());
        }
        if (value.getOpdRecordId() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getOpdRecordId());
        }
        if (value.getReferredToMobileNumber() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getReferredToMobileNumber());
        }
        if (value.getReferredByMobileNumber() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getReferredByMobileNumber());
        }
        // reviewedPending at 81, stored as 1 or 0.
        final int _tmp_3;
        _tmp_3 = value.isReviewedPending() ? 1 : 0;
        stmt.bindLong(81, _tmp_3);
        // Positions 82 to 84 are patientCondition and its two colour strings, background then
        // text.
        if (value.getPatientCondition() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getPatientCondition());
        }
        if (value.getPatientConditionColorBG() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getPatientConditionColorBG());
        }
        if (value.getPatientConditionColorText() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getPatientConditionColorText());
        }
        // Positions 85 to 88 are four flags, recordUpdated, smsDisabled, referredByAppUser and
        // referredToAppUser, each stored as 1 or 0.
        final int _tmp_4;
        _tmp_4 = value.isRecordUpdated() ? 1 : 0;
        stmt.bindLong(85, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSmsDisabled() ? 1 : 0;
        stmt.bindLong(86, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isReferredByAppUser() ? 1 : 0;
        stmt.bindLong(87, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isReferredToAppUser() ? 1 : 0;
        stmt.bindLong(88, _tmp_7);
        // Positions 89 and 90 are referredByUserId and referredToUserId.
        if (value.getReferredByUserId() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getReferredByUserId());
        }
        if (value.getReferredToUserId() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.getReferredToUserId());
        }
        // Dates pass through TimestampConverter.dateToTimestamp and are stored as text; when it
        // returns null the column is bound NULL. Positions 91 and 92 are lastPrescriptionDate and
        // lastConsultationDate.
        final String _tmp_8;
        _tmp_8 = TimestampConverter.dateToTimestamp(value.getLastPrescriptionDate());
        if (_tmp_8 == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = TimestampConverter.dateToTimestamp(value.getLastConsultationDate());
        if (_tmp_9 == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, _tmp_9);
        }
        // Positions 93 and 94 are newUpdate and lastConsultationStatus, both text.
        if (value.getNewUpdate() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.getNewUpdate());
        }
        if (value.getLastConsultationStatus() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.getLastConsultationStatus());
        }
        // overrideTiming at 95, stored as 1 or 0.
        final int _tmp_10;
        _tmp_10 = value.isOverrideTiming() ? 1 : 0;
        stmt.bindLong(95, _tmp_10);
        // Positions 96 and 97 are primaryReferredToName and primaryReferredToIdn.
        if (value.getPrimaryReferredToName() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.getPrimaryReferredToName());
        }
        if (value.getPrimaryReferredToIdn() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.getPrimaryReferredToIdn());
        }
        // assignedToMedicalOfficer at 98, stored as 1 or 0.
        final int _tmp_11;
        _tmp_11 = value.isAssignedToMedicalOfficer() ? 1 : 0;
        stmt.bindLong(98, _tmp_11);
        // Positions 99 and 100 are postConsultationType and postConsultationStatus.
        if (value.getPostConsultationType() == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.getPostConsultationType());
        }
        if (value.getPostConsultationStatus() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.getPostConsultationStatus());
        }
        // Positions 101 and 102 are the flags isVideoCallTried and prescriptionNotRequired; the
        // first column keeps its "is" prefix in the table.
        final int _tmp_12;
        _tmp_12 = value.isVideoCallTried() ? 1 : 0;
        stmt.bindLong(101, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isPrescriptionNotRequired() ? 1 : 0;
        stmt.bindLong(102, _tmp_13);
        // created and updated at 103 and 104 take the same date-to-text path as the dates above.
        final String _tmp_14;
        _tmp_14 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_14 == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_15 == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, _tmp_15);
        }
        // errorMsgFromServer at 105, text or NULL.
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.getErrorMsgFromServer());
        }
        // syncedOn at 106, converted like the other Date fields.
        final String _tmp_16;
        _tmp_16 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_16 == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, _tmp_16);
        }
        // recordStatus at 107, text or NULL.
        if (value.getRecordStatus() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.getRecordStatus());
        }
        // Positions 108 to 111 are the flags isSyncedWithServer, isSyncedWithNearByDevices,
        // editedOffline and createdOffline.
        final int _tmp_17;
        _tmp_17 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(108, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(109, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(110, _tmp_19);
        final int _tmp_20;
        _tmp_20 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(111, _tmp_20);
        // applicationMode at 112, text or NULL.
        if (value.getApplicationMode() == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindString(112, value.getApplicationMode());
        }
        // Positions 113 to 115 are the flags originOffline, sourceWifiDirect and
        // sendOverWifiDirect.
        final int _tmp_21;
        _tmp_21 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(113, _tmp_21);
        final int _tmp_22;
        _tmp_22 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(114, _tmp_22);
        final int _tmp_23;
        _tmp_23 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(115, _tmp_23);
        // event is the 116th and last column. A new column has to be added to the SQL column list,
        // the placeholders and these positions together, or every later value lands in the wrong
        // column.
        stmt.bindLong(116, value.getEvent());
      }
    };
    // Turns one ProviderReferralResponse into an UPDATE of the row that has its id.
    this.__updateAdapterOfProviderReferralResponse = new EntityDeletionOrUpdateAdapter<ProviderReferralResponse>(__db) {
      @Override
      public String createQuery() {
        // Sets all 116 columns by position and matches on id through a 117th placeholder. OR ABORT
        // makes a constraint violation fail the statement; it throws, setTransactionSuccessful is
        // skipped, and update() rolls back. A value whose id matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `referralsData` SET `appId` = ?,`deviceId` = ?,`ipAddress` = ?,`deviceInfo` = ?,`sessionId` = ?,`lat` = ?,`lon` = ?,`key` = ?,`period` = ?,`id` = ?,`uid` = ?,`customUid` = ?,`patientName` = ?,`patientSex` = ?,`patientAge` = ?,`patientPhoneNumber` = ?,`patientAgeString` = ?,`encryptedData` = ?,`doctorIdn` = ?,`doctorName` = ?,`eventId` = ?,`patientAgeStringOriginal` = ?,`doctorOrDepartment` = ?,`connectionStatus` = ?,`customCreated` = ?,`creationDate` = ?,`patientRemark` = ?,`patientEmail` = ?,`patientAddress` = ?,`status` = ?,`addedByIdn` = ?,`addedByName` = ?,`groupId` = ?,`patientType` = ?,`loginProfileId` = ?,`userName` = ?,`parentRecordId` = ?,`connectionReason` = ?,`billings` = ?,`source` = ?,`primaryRecord` = ?,`referredByIdn` = ?,`referredByName` = ?,`diagnosisHistory` = ?,`medicalSymptoms` = ?,`diagnosisHistoryStr` = ?,`medicalSymptomsStr` = ?,`visits` = ?,`image` = ?,`relationship` = ?,`profileImageUrl` = ?,`providerId` = ?,`referredById` = ?,`paymentMode` = ?,`opdDate` = ?,`nextAppointmentDateStr` = ?,`includeAppointment` = ?,`appointmentType` = ?,`presTreatStr` = ?,`generalNotes` = ?,`doctorPatientMapping` = ?,`referralType` = ?,`referredToIdn` = ?,`referredToName` = ?,`referredToDoctor` = ?,`reasonForReferral` = ?,`referredToURL` = ?,`referredFromURL` = ?,`referralInvoiceType` = ?,`invoiceStatus` = ?,`invoiceAmount` = ?,`invoiceUrl` = ?,`paymentMethod` = ?,`transactionId` = ?,`orderId` = ?,`paymentRemark` = ?,`recordType` = ?,`opdRecordId` = ?,`referredToMobileNumber` = ?,`referredByMobileNumber` = ?,`reviewedPending` = ?,`patientCondition` = ?,`patientConditionColorBG` = ?,`patientConditionColorText` = ?,`recordUpdated` = ?,`smsDisabled` = ?,`referredByAppUser` = ?,`referredToAppUser` = ?,`referredByUserId` = ?,`referredToUserId` = ?,`lastPrescriptionDate` = ?,`lastConsultationDate` = ?,`newUpdate` = ?,`lastConsultationStatus` = ?,`overrideTiming` = ?,`primaryReferredToName` = ?,`primaryReferredToIdn` = ?,`assignedToMedicalOfficer` = ?,`postConsultationType` = ?,`postConsultationStatus` = ?,`isVideoCallTried` = ?,`prescriptionNotRequired` = ?,`created` = ?,`updated` = ?,`errorMsgFromServer` = ?,`syncedOn` = ?,`recordStatus` = ?,`isSyncedWithServer` = ?,`isSyncedWithNearByDevices` = ?,`editedOffline` = ?,`createdOffline` = ?,`applicationMode` = ?,`originOffline` = ?,`sourceWifiDirect` = ?,`sendOverWifiDirect` = ?,`event` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderReferralResponse value) {
        // Positions 1 to 116 are bound exactly as in the insert adapter, so the SET list lines up
        // with the same getters.
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIpAddress());
        }
        if (value.getDeviceInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceInfo());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSessionId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLon());
        }
        if (value.getKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKey());
        }
        // period at 9 and id at 10, as in the insert; id is written back unchanged because the
        // WHERE clause selects the row by that same id.
        stmt.bindLong(9, value.getPeriod());
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUid());
        }
        if (value.getCustomUid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomUid());
        }
        if (value.getPatientName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPatientName());
        }
        if (value.getPatientSex() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPatientSex());
        }
        if (value.getPatientAge() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPatientAge());
        }
        if (value.getPatientPhoneNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPatientPhoneNumber());
        }
        if (value.getPatientAgeString() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPatientAgeString());
        }
        // encryptedData at 18 is stored as 1 or 0, as in the insert.
        final int _tmp_0;
        _tmp_0 = value.isEncryptedData() ? 1 : 0;
        stmt.bindLong(18, _tmp_0);
        if (value.getDoctorIdn() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDoctorIdn());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDoctorName());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEventId());
        }
        if (value.getPatientAgeStringOriginal() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPatientAgeStringOriginal());
        }
        if (value.getDoctorOrDepartment() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDoctorOrDepartment());
        }
        if (value.getConnectionStatus() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getConnectionStatus());
        }
        if (value.getCustomCreated() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCustomCreated());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreationDate());
        }
        if (value.getPatientRemark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPatientRemark());
        }
        if (value.getPatientEmail() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPatientEmail());
        }
        if (value.getPatientAddress() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPatientAddress());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStatus());
        }
        if (value.getAddedByIdn() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAddedByIdn());
        }
        if (value.getAddedByName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAddedByName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getGroupId());
        }
        if (value.getPatientType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPatientType());
        }
        if (value.getLoginProfileId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLoginProfileId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUserName());
        }
        if (value.getParentRecordId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getParentRecordId());
        }
        if (value.getConnectionReason() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getConnectionReason());
        }
        if (value.getBillings() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getBillings());
        }
        if (value.getSource() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSource());
        }
        // primaryRecord at 41, the second boolean, as 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isPrimaryRecord() ? 1 : 0;
        stmt.bindLong(41, _tmp_1);
        if (value.getReferredByIdn() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getReferredByIdn());
        }
        if (value.getReferredByName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getReferredByName());
        }
        if (value.getDiagnosisHistory() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDiagnosisHistory());
        }
        if (value.getMedicalSymptoms() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getMedicalSymptoms());
        }
        if (value.getDiagnosisHistoryStr() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getDiagnosisHistoryStr());
        }
        if (value.getMedicalSymptomsStr() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMedicalSymptomsStr());
        }
        // visits at 48 is bound as a number with no null branch.
        stmt.bindLong(48, value.getVisits());
        if (value.getImage() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getImage());
        }
        if (value.getRelationship() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRelationship());
        }
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getProfileImageUrl());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getProviderId());
        }
        if (value.getReferredById() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getReferredById());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getPaymentMode());
        }
        if (value.getOpdDate() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getOpdDate());
        }
        if (value.getNextAppointmentDateStr() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getNextAppointmentDateStr());
        }
        // includeAppointment at 57 is stored as 1 or 0.
        final int _tmp_2;
        _tmp_2 = value.isIncludeAppointment() ? 1 : 0;
        stmt.bindLong(57, _tmp_2);
        if (value.getAppointmentType() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAppointmentType());
        }
        if (value.getPresTreatStr() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getPresTreatStr());
        }
        if (value.getGeneralNotes() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getGeneralNotes());
        }
        if (value.getDoctorPatientMapping() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getDoctorPatientMapping());
        }
        if (value.getReferralType() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getReferralType());
        }
        if (value.getReferredToIdn() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getReferredToIdn());
        }
        if (value.getReferredToName() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getReferredToName());
        }
        if (value.getReferredToDoctor() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getReferredToDoctor());
        }
        if (value.getReasonForReferral() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getReasonForReferral());
        }
        if (value.getReferredToURL() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getReferredToURL());
        }
        if (value.getReferredFromURL() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getReferredFromURL());
        }
        if (value.getReferralInvoiceType() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getReferralInvoiceType());
        }
        if (value.getInvoiceStatus() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getInvoiceStatus());
        }
        if (value.getInvoiceAmount() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getInvoiceAmount());
        }
        if (value.getInvoiceUrl() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getInvoiceUrl());
        }
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getPaymentMethod());
        }
        if (value.getTransactionId() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getTransactionId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getOrderId());
        }
        if (value.getPaymentRemark() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getPaymentRemark());
        }
        if (value.getRecordType() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getRecordType());
        }
        if (value.getOpdRecordId() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getOpdRecordId());
        }
        if (value.getReferredToMobileNumber() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindString(79, value.getReferredToMobileNumber());
        }
        if (value.getReferredByMobileNumber() == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.getReferredByMobileNumber());
        }
        // reviewedPending at 81 is stored as 1 or 0, followed by the condition texts at 82 to 84.
        final int _tmp_3;
        _tmp_3 = value.isReviewedPending() ? 1 : 0;
        stmt.bindLong(81, _tmp_3);
        if (value.getPatientCondition() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getPatientCondition());
        }
        if (value.getPatientConditionColorBG() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getPatientConditionColorBG());
        }
        if (value.getPatientConditionColorText() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getPatientConditionColorText());
        }
        final int _tmp_4;
        _tmp_4 = value.isRecordUpdated() ? 1 : 0;
        stmt.bindLong(85, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSmsDisabled() ? 1 : 0;
        stmt.bindLong(86, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isReferredByAppUser() ? 1 : 0;
        stmt.bindLong(87, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isReferredToAppUser() ? 1 : 0;
        stmt.bindLong(88, _tmp_7);
        if (value.getReferredByUserId() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getReferredByUserId());
        }
        if (value.getReferredToUserId() == null) {
          stmt.bindNull(90);
        } else {
          stmt.bindString(90, value.getReferredToUserId());
        }
        // The four Date fields in the update go through the same converter as the insert, so both
        // statements store dates in one text form.
        final String _tmp_8;
        _tmp_8 = TimestampConverter.dateToTimestamp(value.getLastPrescriptionDate());
        if (_tmp_8 == null) {
          stmt.bindNull(91);
        } else {
          stmt.bindString(91, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = TimestampConverter.dateToTimestamp(value.getLastConsultationDate());
        if (_tmp_9 == null) {
          stmt.bindNull(92);
        } else {
          stmt.bindString(92, _tmp_9);
        }
        if (value.getNewUpdate() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.getNewUpdate());
        }
        if (value.getLastConsultationStatus() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.getLastConsultationStatus());
        }
        final int _tmp_10;
        _tmp_10 = value.isOverrideTiming() ? 1 : 0;
        stmt.bindLong(95, _tmp_10);
        if (value.getPrimaryReferredToName() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.getPrimaryReferredToName());
        }
        if (value.getPrimaryReferredToIdn() == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.getPrimaryReferredToIdn());
        }
        final int _tmp_11;
        _tmp_11 = value.isAssignedToMedicalOfficer() ? 1 : 0;
        stmt.bindLong(98, _tmp_11);
        if (value.getPostConsultationType() == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.getPostConsultationType());
        }
        if (value.getPostConsultationStatus() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.getPostConsultationStatus());
        }
        final int _tmp_12;
        _tmp_12 = value.isVideoCallTried() ? 1 : 0;
        stmt.bindLong(101, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isPrescriptionNotRequired() ? 1 : 0;
        stmt.bindLong(102, _tmp_13);
        final String _tmp_14;
        _tmp_14 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_14 == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_15 == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindString(104, _tmp_15);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.getErrorMsgFromServer());
        }
        final String _tmp_16;
        _tmp_16 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_16 == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, _tmp_16);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.getRecordStatus());
        }
        final int _tmp_17;
        _tmp_17 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(108, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(109, _tmp_18);
        final int _tmp_19;
        _tmp_19 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(110, _tmp_19);
        final int _tmp_20;
        _tmp_20 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(111, _tmp_20);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindString(112, value.getApplicationMode());
        }
        final int _tmp_21;
        _tmp_21 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(113, _tmp_21);
        final int _tmp_22;
        _tmp_22 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(114, _tmp_22);
        final int _tmp_23;
        _tmp_23 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(115, _tmp_23);
        // event fills position 116, the last SET column.
        stmt.bindLong(116, value.getEvent());
        // Position 117 fills WHERE `id` = ?. A null id binds NULL, and `id = NULL` is never true
        // in SQL, so such a value updates no row.
        if (value.getId() == null) {
          stmt.bindNull(117);
        } else {
          stmt.bindString(117, value.getId());
        }
      }
    };
    // No placeholders, so the one compiled statement is reused as is on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM referralsData";
      }
    };
  }

  /**
   * Every stored referral.
   */
  @Override
  public List<ProviderReferralResponse> getAllLocalData() {
    // No WHERE and no ORDER BY, so every row comes back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM referralsData";
    // Taken from Room's query pool with zero arguments and returned by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<ProviderReferralResponse> _result = new ArrayList<ProviderReferralResponse>(_cursor.getCount());
      // Each row is turned into a new ProviderReferralResponse by the shared converter.
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalsafenJiyyoCareProviderBeanProviderReferralResponse(_cursor));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps them from leaking when
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empties the table.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE; it goes back in finally whether or not the delete
    // succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // Wrapped in a transaction, so a failure leaves the table as it was.
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which this method does not pass on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; after an exception it rolls back.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long insert(final ProviderReferralResponse questionerResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE and returns the rowid SQLite reports for the written row.
      long _result = __insertionAdapterOfProviderReferralResponse.insertAndReturnId(questionerResponse);
      __db.setTransactionSuccessful();
      // The value is returned inside try, but the commit in finally happens before the caller sees
      // it.
      return _result;
    } finally {
      // Ends the transaction; a throwing insert never reached setTransactionSuccessful, so nothing
      // is stored.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ProviderReferralResponse... questionerResponses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given referrals go in within one transaction: if any insert throws, none of them is
      // kept.
      __insertionAdapterOfProviderReferralResponse.insert(questionerResponses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProviderReferralResponse questionerResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the value and runs the UPDATE; the returned count of changed rows is not
      // passed on.
      __updateAdapterOfProviderReferralResponse.handle(questionerResponse);
      __db.setTransactionSuccessful();
    } finally {
      // Commits the update, or rolls it back when OR ABORT or anything else threw.
      __db.endTransaction();
    }
  }

  /**
   * The count as text, as the interface gives it.
   */
  @Override
  public String getNumberOfRows(String referredToIdn) {
    // COUNT(*) always yields exactly one row, so the result is the count as text, e.g. "3" for
    // three matching referrals.
    final String _sql = "SELECT COUNT(*) FROM referralsData WHERE referredToIdn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null IDN binds NULL, and `referredToIdn = NULL` matches nothing, so the count is "0".
    if (referredToIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referredToIdn);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // With COUNT(*) there is always a first row; the null branch only follows the general
      // pattern.
      if (_cursor.moveToFirst()) {
        // The integer count is read with getString, which gives its text form.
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

  /**
   * The referrals sent to this IDN.
   */
  @Override
  public List<ProviderReferralResponse> findIncomingReferralsByReferredToIdn(String referredToIdn) {
    // Same filter as getNumberOfRows, so the size of this list matches that count for the same
    // IDN.
    final String _sql = "SELECT * FROM referralsData WHERE referredToIdn = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null IDN matches no row, giving an empty list instead of the rows whose IDN is NULL.
    if (referredToIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referredToIdn);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the cursor's count; each row is converted like in getAllLocalData.
      final List<ProviderReferralResponse> _result = new ArrayList<ProviderReferralResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCalsafenJiyyoCareProviderBeanProviderReferralResponse(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one referral from the cursor's current row. Every column index is looked up by name,
   * and a field is set only when its index is not -1, so a query selecting fewer columns leaves
   * the other fields at the entity's defaults.
   */
  private ProviderReferralResponse __entityCursorConverter_comCalsafenJiyyoCareProviderBeanProviderReferralResponse(Cursor _cursor) {
    final ProviderReferralResponse _entity = new ProviderReferralResponse();
    // getColumnIndex returns -1 for a column the result does not have.
    final int _cursorIndexOfAppId = _cursor.getColumnIndex("appId");
    final int _cursorIndexOfDeviceId = _cursor.getColumnIndex("deviceId");
    final int _cursorIndexOfIpAddress = _cursor.getColumnIndex("ipAddress");
    final int _cursorIndexOfDeviceInfo = _cursor.getColumnIndex("deviceInfo");
    final int _cursorIndexOfSessionId = _cursor.getColumnIndex("sessionId");
    final int _cursorIndexOfLat = _cursor.getColumnIndex("lat");
    final int _cursorIndexOfLon = _cursor.getColumnIndex("lon");
    final int _cursorIndexOfKey = _cursor.getColumnIndex("key");
    final int _cursorIndexOfPeriod = _cursor.getColumnIndex("period");
    // The id column, the same value the update statement matches on.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfUid = _cursor.getColumnIndex("uid");
    final int _cursorIndexOfCustomUid = _cursor.getColumnIndex("customUid");
    final int _cursorIndexOfPatientName = _cursor.getColumnIndex("patientName");
    final int _cursorIndexOfPatientSex = _cursor.getColumnIndex("patientSex");
    final int _cursorIndexOfPatientAge = _cursor.getColumnIndex("patientAge");
    final int _cursorIndexOfPatientPhoneNumber = _cursor.getColumnIndex("patientPhoneNumber");
    final int _cursorIndexOfPatientAgeString = _cursor.getColumnIndex("patientAgeString");
    final int _cursorIndexOfEncryptedData = _cursor.getColumnIndex("encryptedData");
    final int _cursorIndexOfDoctorIdn = _cursor.getColumnIndex("doctorIdn");
    final int _cursorIndexOfDoctorName = _cursor.getColumnIndex("doctorName");
    final int _cursorIndexOfEventId = _cursor.getColumnIndex("eventId");
    final int _cursorIndexOfPatientAgeStringOriginal = _cursor.getColumnIndex("patientAgeStringOriginal");
    final int _cursorIndexOfDoctorOrDepartment = _cursor.getColumnIndex("doctorOrDepartment");
    final int _cursorIndexOfConnectionStatus = _cursor.getColumnIndex("connectionStatus");
    final int _cursorIndexOfCustomCreated = _cursor.getColumnIndex("customCreated");
    final int _cursorIndexOfCreationDate = _cursor.getColumnIndex("creationDate");
    final int _cursorIndexOfPatientRemark = _cursor.getColumnIndex("patientRemark");
    final int _cursorIndexOfPatientEmail = _cursor.getColumnIndex("patientEmail");
    final int _cursorIndexOfPatientAddress = _cursor.getColumnIndex("patientAddress");
    final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
    final int _cursorIndexOfAddedByIdn = _cursor.getColumnIndex("addedByIdn");
    final int _cursorIndexOfAddedByName = _cursor.getColumnIndex("addedByName");
    final int _cursorIndexOfGroupId = _cursor.getColumnIndex("groupId");
    final int _cursorIndexOfPatientType = _cursor.getColumnIndex("patientType");
    final int _cursorIndexOfLoginProfileId = _cursor.getColumnIndex("loginProfileId");
    final int _cursorIndexOfUserName = _cursor.getColumnIndex("userName");
    final int _cursorIndexOfParentRecordId = _cursor.getColumnIndex("parentRecordId");
    final int _cursorIndexOfConnectionReason = _cursor.getColumnIndex("connectionReason");
    final int _cursorIndexOfBillings = _cursor.getColumnIndex("billings");
    final int _cursorIndexOfSource = _cursor.getColumnIndex("source");
    final int _cursorIndexOfPrimaryRecord = _cursor.getColumnIndex("primaryRecord");
    final int _cursorIndexOfReferredByIdn = _cursor.getColumnIndex("referredByIdn");
    final int _cursorIndexOfReferredByName = _cursor.getColumnIndex("referredByName");
    final int _cursorIndexOfDiagnosisHistory = _cursor.getColumnIndex("diagnosisHistory");
    final int _cursorIndexOfMedicalSymptoms = _cursor.getColumnIndex("medicalSymptoms");
    final int _cursorIndexOfDiagnosisHistoryStr = _cursor.getColumnIndex("diagnosisHistoryStr");
    final int _cursorIndexOfMedicalSymptomsStr = _cursor.getColumnIndex("medicalSymptomsStr");
    final int _cursorIndexOfVisits = _cursor.getColumnIndex("visits");
    final int _cursorIndexOfImage = _cursor.getColumnIndex("image");
    final int _cursorIndexOfRelationship = _cursor.getColumnIndex("relationship");
    final int _cursorIndexOfProfileImageUrl = _cursor.getColumnIndex("profileImageUrl");
    final int _cursorIndexOfProviderId = _cursor.getColumnIndex("providerId");
    final int _cursorIndexOfReferredById = _cursor.getColumnIndex("referredById");
    final int _cursorIndexOfPaymentMode = _cursor.getColumnIndex("paymentMode");
    final int _cursorIndexOfOpdDate = _cursor.getColumnIndex("opdDate");
    final int _cursorIndexOfNextAppointmentDateStr = _cursor.getColumnIndex("nextAppointmentDateStr");
    final int _cursorIndexOfIncludeAppointment = _cursor.getColumnIndex("includeAppointment");
    final int _cursorIndexOfAppointmentType = _cursor.getColumnIndex("appointmentType");
    final int _cursorIndexOfPresTreatStr = _cursor.getColumnIndex("presTreatStr");
    final int _cursorIndexOfGeneralNotes = _cursor.getColumnIndex("generalNotes");
    final int _cursorIndexOfDoctorPatientMapping = _cursor.getColumnIndex("doctorPatientMapping");
    final int _cursorIndexOfReferralType = _cursor.getColumnIndex("referralType");
    // referredToIdn, the column both filtered queries compare against.
    final int _cursorIndexOfReferredToIdn = _cursor.getColumnIndex("referredToIdn");
    final int _cursorIndexOfReferredToName = _cursor.getColumnIndex("referredToName");
    final int _cursorIndexOfReferredToDoctor = _cursor.getColumnIndex("referredToDoctor");
    final int _cursorIndexOfReasonForReferral = _cursor.getColumnIndex("reasonForReferral");
    final int _cursorIndexOfReferredToURL = _cursor.getColumnIndex("referredToURL");
    final int _cursorIndexOfReferredFromURL = _cursor.getColumnIndex("referredFromURL");
    final int _cursorIndexOfReferralInvoiceType = _cursor.getColumnIndex("referralInvoiceType");
    final int _cursorIndexOfInvoiceStatus = _cursor.getColumnIndex("invoiceStatus");
    final int _cursorIndexOfInvoiceAmount = _cursor.getColumnIndex("invoiceAmount");
    final int _cursorIndexOfInvoiceUrl = _cursor.getColumnIndex("invoiceUrl");
    final int _cursorIndexOfPaymentMethod = _cursor.getColumnIndex("paymentMethod");
    final int _cursorIndexOfTransactionId = _cursor.getColumnIndex("transactionId");
    final int _cursorIndexOfOrderId = _cursor.getColumnIndex("orderId");
    final int _cursorIndexOfPaymentRemark = _cursor.getColumnIndex("paymentRemark");
    final int _cursorIndexOfRecordType = _cursor.getColumnIndex("recordType");
    final int _cursorIndexOfOpdRecordId = _cursor.getColumnIndex("opdRecordId");
    final int _cursorIndexOfReferredToMobileNumber = _cursor.getColumnIndex("referredToMobileNumber");
    final int _cursorIndexOfReferredByMobileNumber = _cursor.getColumnIndex("referredByMobileNumber");
    final int _cursorIndexOfReviewedPending = _cursor.getColumnIndex("reviewedPending");
    final int _cursorIndexOfPatientCondition = _cursor.getColumnIndex("patientCondition");
    final int _cursorIndexOfPatientConditionColorBG = _cursor.getColumnIndex("patientConditionColorBG");
    final int _cursorIndexOfPatientConditionColorText = _cursor.getColumnIndex("patientConditionColorText");
    final int _cursorIndexOfRecordUpdated = _cursor.getColumnIndex("recordUpdated");
    final int _cursorIndexOfSmsDisabled = _cursor.getColumnIndex("smsDisabled");
    final int _cursorIndexOfReferredByAppUser = _cursor.getColumnIndex("referredByAppUser");
    final int _cursorIndexOfReferredToAppUser = _cursor.getColumnIndex("referredToAppUser");
    final int _cursorIndexOfReferredByUserId = _cursor.getColumnIndex("referredByUserId");
    final int _cursorIndexOfReferredToUserId = _cursor.getColumnIndex("referredToUserId");
    final int _cursorIndexOfLastPrescriptionDate = _cursor.getColumnIndex("lastPrescriptionDate");
    final int _cursorIndexOfLastConsultationDate = _cursor.getColumnIndex("lastConsultationDate");
    final int _cursorIndexOfNewUpdate = _cursor.getColumnIndex("newUpdate");
    final int _cursorIndexOfLastConsultationStatus = _cursor.getColumnIndex("lastConsultationStatus");
    final int _cursorIndexOfOverrideTiming = _cursor.getColumnIndex("overrideTiming");
    final int _cursorIndexOfPrimaryReferredToName = _cursor.getColumnIndex("primaryReferredToName");
    final int _cursorIndexOfPrimaryReferredToIdn = _cursor.getColumnIndex("primaryReferredToIdn");
    final int _cursorIndexOfAssignedToMedicalOfficer = _cursor.getColumnIndex("assignedToMedicalOfficer");
    final int _cursorIndexOfPostConsultationType = _cursor.getColumnIndex("postConsultationType");
    final int _cursorIndexOfPostConsultationStatus = _cursor.getColumnIndex("postConsultationStatus");
    final int _cursorIndexOfIsVideoCallTried = _cursor.getColumnIndex("isVideoCallTried");
    final int _cursorIndexOfPrescriptionNotRequired = _cursor.getColumnIndex("prescriptionNotRequired");
    final int _cursorIndexOfCreated = _cursor.getColumnIndex("created");
    final int _cursorIndexOfUpdated = _cursor.getColumnIndex("updated");
    final int _cursorIndexOfErrorMsgFromServer = _cursor.getColumnIndex("errorMsgFromServer");
    final int _cursorIndexOfSyncedOn = _cursor.getColumnIndex("syncedOn");
    final int _cursorIndexOfRecordStatus = _cursor.getColumnIndex("recordStatus");
    final int _cursorIndexOfIsSyncedWithServer = _cursor.getColumnIndex("isSyncedWithServer");
    final int _cursorIndexOfIsSyncedWithNearByDevices = _cursor.getColumnIndex("isSyncedWithNearByDevices");
    final int _cursorIndexOfEditedOffline = _cursor.getColumnIndex("editedOffline");
    final int _cursorIndexOfCreatedOffline = _cursor.getColumnIndex("createdOffline");
    final int _cursorIndexOfApplicationMode = _cursor.getColumnIndex("applicationMode");
    final int _cursorIndexOfOriginOffline = _cursor.getColumnIndex("originOffline");
    final int _cursorIndexOfSourceWifiDirect = _cursor.getColumnIndex("sourceWifiDirect");
    final int _cursorIndexOfSendOverWifiDirect = _cursor.getColumnIndex("sendOverWifiDirect");
    final int _cursorIndexOfEvent = _cursor.getColumnIndex("event");
    // A text column that is NULL comes back from getString as null, so nulls bound on insert
    // round-trip as null.
    if (_cursorIndexOfAppId != -1) {
      final String _tmpAppId;
      _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
      _entity.setAppId(_tmpAppId);
    }
    if (_cursorIndexOfDeviceId != -1) {
      final String _tmpDeviceId;
      _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
      _entity.setDeviceId(_tmpDeviceId);
    }
    if (_cursorIndexOfIpAddress != -1) {
      final String _tmpIpAddress;
      _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
      _entity.setIpAddress(_tmpIpAddress);
    }
    if (_cursorIndexOfDeviceInfo != -1) {
      final String _tmpDeviceInfo;
      _tmpDeviceInfo = _cursor.getString(_cursorIndexOfDeviceInfo);
      _entity.setDeviceInfo(_tmpDeviceInfo);
    }
    if (_cursorIndexOfSessionId != -1) {
      final String _tmpSessionId;
      _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
      _entity.setSessionId(_tmpSessionId);
    }
    if (_cursorIndexOfLat != -1) {
      final String _tmpLat;
      _tmpLat = _cursor.getString(_cursorIndexOfLat);
      _entity.setLat(_tmpLat);
    }
    if (_cursorIndexOfLon != -1) {
      final String _tmpLon;
      _tmpLon = _cursor.getString(_cursorIndexOfLon);
      _entity.setLon(_tmpLon);
    }
    if (_cursorIndexOfKey != -1) {
      final String _tmpKey;
      _tmpKey = _cursor.getString(_cursorIndexOfKey);
      _entity.setKey(_tmpKey);
    }
    // period is read as an int.
    if (_cursorIndexOfPeriod != -1) {
      final int _tmpPeriod;
      _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
      _entity.setPeriod(_tmpPeriod);
    }
    // id is read back as text, just as it was bound.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfUid != -1) {
      final String _tmpUid;
      _tmpUid = _cursor.getString(_cursorIndexOfUid);
      _entity.setUid(_tmpUid);
    }
    if (_cursorIndexOfCustomUid != -1) {
      final String _tmpCustomUid;
      _tmpCustomUid = _cursor.getString(_cursorIndexOfCustomUid);
      _entity.setCustomUid(_tmpCustomUid);
    }
    if (_cursorIndexOfPatientName != -1) {
      final String _tmpPatientName;
      _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
      _entity.setPatientName(_tmpPatientName);
    }
    if (_cursorIndexOfPatientSex != -1) {
      final String _tmpPatientSex;
      _tmpPatientSex = _cursor.getString(_cursorIndexOfPatientSex);
      _entity.setPatientSex(_tmpPatientSex);
    }
    if (_cursorIndexOfPatientAge != -1) {
      final String _tmpPatientAge;
      _tmpPatientAge = _cursor.getString(_cursorIndexOfPatientAge);
      _entity.setPatientAge(_tmpPatientAge);
    }
    if (_cursorIndexOfPatientPhoneNumber != -1) {
      final String _tmpPatientPhoneNumber;
      _tmpPatientPhoneNumber = _cursor.getString(_cursorIndexOfPatientPhoneNumber);
      _entity.setPatientPhoneNumber(_tmpPatientPhoneNumber);
    }
    if (_cursorIndexOfPatientAgeString != -1) {
      final String _tmpPatientAgeString;
      _tmpPatientAgeString = _cursor.getString(_cursorIndexOfPatientAgeString);
      _entity.setPatientAgeString(_tmpPatientAgeString);
    }
    // Booleans are read as getInt != 0: the stored 1 becomes true and 0 becomes false.
    if (_cursorIndexOfEncryptedData != -1) {
      final boolean _tmpEncryptedData;
      _tmpEncryptedData = _cursor.getInt(_cursorIndexOfEncryptedData) != 0;
      _entity.setEncryptedData(_tmpEncryptedData);
    }
    if (_cursorIndexOfDoctorIdn != -1) {
      final String _tmpDoctorIdn;
      _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
      _entity.setDoctorIdn(_tmpDoctorIdn);
    }
    if (_cursorIndexOfDoctorName != -1) {
      final String _tmpDoctorName;
      _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
      _entity.setDoctorName(_tmpDoctorName);
    }
    if (_cursorIndexOfEventId != -1) {
      final String _tmpEventId;
      _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
      _entity.setEventId(_tmpEventId);
    }
    if (_cursorIndexOfPatientAgeStringOriginal != -1) {
      final String _tmpPatientAgeStringOriginal;
      _tmpPatientAgeStringOriginal = _cursor.getString(_cursorIndexOfPatientAgeStringOriginal);
      _entity.setPatientAgeStringOriginal(_tmpPatientAgeStringOriginal);
    }
    if (_cursorIndexOfDoctorOrDepartment != -1) {
      final String _tmpDoctorOrDepartment;
      _tmpDoctorOrDepartment = _cursor.getString(_cursorIndexOfDoctorOrDepartment);
      _entity.setDoctorOrDepartment(_tmpDoctorOrDepartment);
    }
    if (_cursorIndexOfConnectionStatus != -1) {
      final String _tmpConnectionStatus;
      _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
      _entity.setConnectionStatus(_tmpConnectionStatus);
    }
    if (_cursorIndexOfCustomCreated != -1) {
      final String _tmpCustomCreated;
      _tmpCustomCreated = _cursor.getString(_cursorIndexOfCustomCreated);
      _entity.setCustomCreated(_tmpCustomCreated);
    }
    // creationDate comes back as plain text, unlike created and updated, which pass through
    // TimestampConverter.
    if (_cursorIndexOfCreationDate != -1) {
      final String _tmpCreationDate;
      _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
      _entity.setCreationDate(_tmpCreationDate);
    }
    if (_cursorIndexOfPatientRemark != -1) {
      final String _tmpPatientRemark;
      _tmpPatientRemark = _cursor.getString(_cursorIndexOfPatientRemark);
      _entity.setPatientRemark(_tmpPatientRemark);
    }
    if (_cursorIndexOfPatientEmail != -1) {
      final String _tmpPatientEmail;
      _tmpPatientEmail = _cursor.getString(_cursorIndexOfPatientEmail);
      _entity.setPatientEmail(_tmpPatientEmail);
    }
    if (_cursorIndexOfPatientAddress != -1) {
      final String _tmpPatientAddress;
      _tmpPatientAddress = _cursor.getString(_cursorIndexOfPatientAddress);
      _entity.setPatientAddress(_tmpPatientAddress);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfAddedByIdn != -1) {
      final String _tmpAddedByIdn;
      _tmpAddedByIdn = _cursor.getString(_cursorIndexOfAddedByIdn);
      _entity.setAddedByIdn(_tmpAddedByIdn);
    }
    if (_cursorIndexOfAddedByName != -1) {
      final String _tmpAddedByName;
      _tmpAddedByName = _cursor.getString(_cursorIndexOfAddedByName);
      _entity.setAddedByName(_tmpAddedByName);
    }
    if (_cursorIndexOfGroupId != -1) {
      final String _tmpGroupId;
      _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
      _entity.setGroupId(_tmpGroupId);
    }
    if (_cursorIndexOfPatientType != -1) {
      final String _tmpPatientType;
      _tmpPatientType = _cursor.getString(_cursorIndexOfPatientType);
      _entity.setPatientType(_tmpPatientType);
    }
    if (_cursorIndexOfLoginProfileId != -1) {
      final String _tmpLoginProfileId;
      _tmpLoginProfileId = _cursor.getString(_cursorIndexOfLoginProfileId);
      _entity.setLoginProfileId(_tmpLoginProfileId);
    }
    if (_cursorIndexOfUserName != -1) {
      final String _tmpUserName;
      _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
      _entity.setUserName(_tmpUserName);
    }
    if (_cursorIndexOfParentRecordId != -1) {
      final String _tmpParentRecordId;
      _tmpParentRecordId = _cursor.getString(_cursorIndexOfParentRecordId);
      _entity.setParentRecordId(_tmpParentRecordId);
    }
    if (_cursorIndexOfConnectionReason != -1) {
      final String _tmpConnectionReason;
      _tmpConnectionReason = _cursor.getString(_cursorIndexOfConnectionReason);
      _entity.setConnectionReason(_tmpConnectionReason);
    }
    if (_cursorIndexOfBillings != -1) {
      final String _tmpBillings;
      _tmpBillings = _cursor.getString(_cursorIndexOfBillings);
      _entity.setBillings(_tmpBillings);
    }
    if (_cursorIndexOfSource != -1) {
      final String _tmpSource;
      _tmpSource = _cursor.getString(_cursorIndexOfSource);
      _entity.setSource(_tmpSource);
    }
    // primaryRecord uses the same nonzero-is-true rule.
    if (_cursorIndexOfPrimaryRecord != -1) {
      final boolean _tmpPrimaryRecord;
      _tmpPrimaryRecord = _cursor.getInt(_cursorIndexOfPrimaryRecord) != 0;
      _entity.setPrimaryRecord(_tmpPrimaryRecord);
    }
    if (_cursorIndexOfReferredByIdn != -1) {
      final String _tmpReferredByIdn;
      _tmpReferredByIdn = _cursor.getString(_cursorIndexOfReferredByIdn);
      _entity.setReferredByIdn(_tmpReferredByIdn);
    }
    if (_cursorIndexOfReferredByName != -1) {
      final String _tmpReferredByName;
      _tmpReferredByName = _cursor.getString(_cursorIndexOfReferredByName);
      _entity.setReferredByName(_tmpReferredByName);
    }
    if (_cursorIndexOfDiagnosisHistory != -1) {
      final String _tmpDiagnosisHistory;
      _tmpDiagnosisHistory = _cursor.getString(_cursorIndexOfDiagnosisHistory);
      _entity.setDiagnosisHistory(_tmpDiagnosisHistory);
    }
    if (_cursorIndexOfMedicalSymptoms != -1) {
      final String _tmpMedicalSymptoms;
      _tmpMedicalSymptoms = _cursor.getString(_cursorIndexOfMedicalSymptoms);
      _entity.setMedicalSymptoms(_tmpMedicalSymptoms);
    }
    if (_cursorIndexOfDiagnosisHistoryStr != -1) {
      final String _tmpDiagnosisHistoryStr;
      _tmpDiagnosisHistoryStr = _cursor.getString(_cursorIndexOfDiagnosisHistoryStr);
      _entity.setDiagnosisHistoryStr(_tmpDiagnosisHistoryStr);
    }
    if (_cursorIndexOfMedicalSymptomsStr != -1) {
      final String _tmpMedicalSymptomsStr;
      _tmpMedicalSymptomsStr = _cursor.getString(_cursorIndexOfMedicalSymptomsStr);
      _entity.setMedicalSymptomsStr(_tmpMedicalSymptomsStr);
    }
    // visits is read as an int, mirroring the bindLong on insert.
    if (_cursorIndexOfVisits != -1) {
      final int _tmpVisits;
      _tmpVisits = _cursor.getInt(_cursorIndexOfVisits);
      _entity.setVisits(_tmpVisits);
    }
    if (_cursorIndexOfImage != -1) {
      final String _tmpImage;
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
      _entity.setImage(_tmpImage);
    }
    if (_cursorIndexOfRelationship != -1) {
      final String _tmpRelationship;
      _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
      _entity.setRelationship(_tmpRelationship);
    }
    if (_cursorIndexOfProfileImageUrl != -1) {
      final String _tmpProfileImageUrl;
      _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
      _entity.setProfileImageUrl(_tmpProfileImageUrl);
    }
    if (_cursorIndexOfProviderId != -1) {
      final String _tmpProviderId;
      _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
      _entity.setProviderId(_tmpProviderId);
    }
    if (_cursorIndexOfReferredById != -1) {
      final String _tmpReferredById;
      _tmpReferredById = _cursor.getString(_cursorIndexOfReferredById);
      _entity.setReferredById(_tmpReferredById);
    }
    if (_cursorIndexOfPaymentMode != -1) {
      final String _tmpPaymentMode;
      _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
      _entity.setPaymentMode(_tmpPaymentMode);
    }
    if (_cursorIndexOfOpdDate != -1) {
      final String _tmpOpdDate;
      _tmpOpdDate = _cursor.getString(_cursorIndexOfOpdDate);
      _entity.setOpdDate(_tmpOpdDate);
    }
    if (_cursorIndexOfNextAppointmentDateStr != -1) {
      final String _tmpNextAppointmentDateStr;
      _tmpNextAppointmentDateStr = _cursor.getString(_cursorIndexOfNextAppointmentDateStr);
      _entity.setNextAppointmentDateStr(_tmpNextAppointmentDateStr);
    }
    // includeAppointment, nonzero read as true.
    if (_cursorIndexOfIncludeAppointment != -1) {
      final boolean _tmpIncludeAppointment;
      _tmpIncludeAppointment = _cursor.getInt(_cursorIndexOfIncludeAppointment) != 0;
      _entity.setIncludeAppointment(_tmpIncludeAppointment);
    }
    if (_cursorIndexOfAppointmentType != -1) {
      final String _tmpAppointmentType;
      _tmpAppointmentType = _cursor.getString(_cursorIndexOfAppointmentType);
      _entity.setAppointmentType(_tmpAppointmentType);
    }
    if (_cursorIndexOfPresTreatStr != -1) {
      final String _tmpPresTreatStr;
      _tmpPresTreatStr = _cursor.getString(_cursorIndexOfPresTreatStr);
      _entity.setPresTreatStr(_tmpPresTreatStr);
    }
    if (_cursorIndexOfGeneralNotes != -1) {
      final String _tmpGeneralNotes;
      _tmpGeneralNotes = _cursor.getString(_cursorIndexOfGeneralNotes);
      _entity.setGeneralNotes(_tmpGeneralNotes);
    }
    if (_cursorIndexOfDoctorPatientMapping != -1) {
      final String _tmpDoctorPatientMapping;
      _tmpDoctorPatientMapping = _cursor.getString(_cursorIndexOfDoctorPatientMapping);
      _entity.setDoctorPatientMapping(_tmpDoctorPatientMapping);
    }
    if (_cursorIndexOfReferralType != -1) {
      final String _tmpReferralType;
      _tmpReferralType = _cursor.getString(_cursorIndexOfReferralType);
      _entity.setReferralType(_tmpReferralType);
    }
    // referredToIdn is set from text like the other identifiers.
    if (_cursorIndexOfReferredToIdn != -1) {
      final String _tmpReferredToIdn;
      _tmpReferredToIdn = _cursor.getString(_cursorIndexOfReferredToIdn);
      _entity.setReferredToIdn(_tmpReferredToIdn);
    }
    if (_cursorIndexOfReferredToName != -1) {
      final String _tmpReferredToName;
      _tmpReferredToName = _cursor.getString(_cursorIndexOfReferredToName);
      _entity.setReferredToName(_tmpReferredToName);
    }
    if (_cursorIndexOfReferredToDoctor != -1) {
      final String _tmpReferredToDoctor;
      _tmpReferredToDoctor = _cursor.getString(_cursorIndexOfReferredToDoctor);
      _entity.setReferredToDoctor(_tmpReferredToDoctor);
    }
    if (_cursorIndexOfReasonForReferral != -1) {
      final String _tmpReasonForReferral;
      _tmpReasonForReferral = _cursor.getString(_cursorIndexOfReasonForReferral);
      _entity.setReasonForReferral(_tmpReasonForReferral);
    }
    if (_cursorIndexOfReferredToURL != -1) {
      final String _tmpReferredToURL;
      _tmpReferredToURL = _cursor.getString(_cursorIndexOfReferredToURL);
      _entity.setReferredToURL(_tmpReferredToURL);
    }
    if (_cursorIndexOfReferredFromURL != -1) {
      final String _tmpReferredFromURL;
      _tmpReferredFromURL = _cursor.getString(_cursorIndexOfReferredFromURL);
      _entity.setReferredFromURL(_tmpReferredFromURL);
    }
    if (_cursorIndexOfReferralInvoiceType != -1) {
      final String _tmpReferralInvoiceType;
      _tmpReferralInvoiceType = _cursor.getString(_cursorIndexOfReferralInvoiceType);
      _entity.setReferralInvoiceType(_tmpReferralInvoiceType);
    }
    if (_cursorIndexOfInvoiceStatus != -1) {
      final String _tmpInvoiceStatus;
      _tmpInvoiceStatus = _cursor.getString(_cursorIndexOfInvoiceStatus);
      _entity.setInvoiceStatus(_tmpInvoiceStatus);
    }
    if (_cursorIndexOfInvoiceAmount != -1) {
      final String _tmpInvoiceAmount;
      _tmpInvoiceAmount = _cursor.getString(_cursorIndexOfInvoiceAmount);
      _entity.setInvoiceAmount(_tmpInvoiceAmount);
    }
    if (_cursorIndexOfInvoiceUrl != -1) {
      final String _tmpInvoiceUrl;
      _tmpInvoiceUrl = _cursor.getString(_cursorIndexOfInvoiceUrl);
      _entity.setInvoiceUrl(_tmpInvoiceUrl);
    }
    if (_cursorIndexOfPaymentMethod != -1) {
      final String _tmpPaymentMethod;
      _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
      _entity.setPaymentMethod(_tmpPaymentMethod);
    }
    if (_cursorIndexOfTransactionId != -1) {
      final String _tmpTransactionId;
      _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
      _entity.setTransactionId(_tmpTransactionId);
    }
    if (_cursorIndexOfOrderId != -1) {
      final String _tmpOrderId;
      _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
      _entity.setOrderId(_tmpOrderId);
    }
    if (_cursorIndexOfPaymentRemark != -1) {
      final String _tmpPaymentRemark;
      _tmpPaymentRemark = _cursor.getString(_cursorIndexOfPaymentRemark);
      _entity.setPaymentRemark(_tmpPaymentRemark);
    }
    if (_cursorIndexOfRecordType != -1) {
      final String _tmpRecordType;
      _tmpRecordType = _cursor.getString(_cursorIndexOfRecordType);
      _entity.setRecordType(_tmpRecordType);
    }
    if (_cursorIndexOfOpdRecordId != -1) {
      final String _tmpOpdRecordId;
      _tmpOpdRecordId = _cursor.getString(_cursorIndexOfOpdRecordId);
      _entity.setOpdRecordId(_tmpOpdRecordId);
    }
    if (_cursorIndexOfReferredToMobileNumber != -1) {
      final String _tmpReferredToMobileNumber;
      _tmpReferredToMobileNumber = _cursor.getString(_cursorIndexOfReferredToMobileNumber);
      _entity.setReferredToMobileNumber(_tmpReferredToMobileNumber);
    }
    if (_cursorIndexOfReferredByMobileNumber != -1) {
      final String _tmpReferredByMobileNumber;
      _tmpReferredByMobileNumber = _cursor.getString(_cursorIndexOfReferredByMobileNumber);
      _entity.setReferredByMobileNumber(_tmpReferredByMobileNumber);
    }
    // reviewedPending, nonzero read as true.
    if (_cursorIndexOfReviewedPending != -1) {
      final boolean _tmpReviewedPending;
      _tmpReviewedPending = _cursor.getInt(_cursorIndexOfReviewedPending) != 0;
      _entity.setReviewedPending(_tmpReviewedPending);
    }
    if (_cursorIndexOfPatientCondition != -1) {
      final String _tmpPatientCondition;
      _tmpPatientCondition = _cursor.getString(_cursorIndexOfPatientCondition);
      _entity.setPatientCondition(_tmpPatientCondition);
    }
    if (_cursorIndexOfPatientConditionColorBG != -1) {
      final String _tmpPatientConditionColorBG;
      _tmpPatientConditionColorBG = _cursor.getString(_cursorIndexOfPatientConditionColorBG);
      _entity.setPatientConditionColorBG(_tmpPatientConditionColorBG);
    }
    if (_cursorIndexOfPatientConditionColorText != -1) {
      final String _tmpPatientConditionColorText;
      _tmpPatientConditionColorText = _cursor.getString(_cursorIndexOfPatientConditionColorText);
      _entity.setPatientConditionColorText(_tmpPatientConditionColorText);
    }
    if (_cursorIndexOfRecordUpdated != -1) {
      final boolean _tmpRecordUpdated;
      _tmpRecordUpdated = _cursor.getInt(_cursorIndexOfRecordUpdated) != 0;
      _entity.setRecordUpdated(_tmpRecordUpdated);
    }
    if (_cursorIndexOfSmsDisabled != -1) {
      final boolean _tmpSmsDisabled;
      _tmpSmsDisabled = _cursor.getInt(_cursorIndexOfSmsDisabled) != 0;
      _entity.setSmsDisabled(_tmpSmsDisabled);
    }
    if (_cursorIndexOfReferredByAppUser != -1) {
      final boolean _tmpReferredByAppUser;
      _tmpReferredByAppUser = _cursor.getInt(_cursorIndexOfReferredByAppUser) != 0;
      _entity.setReferredByAppUser(_tmpReferredByAppUser);
    }
    if (_cursorIndexOfReferredToAppUser != -1) {
      final boolean _tmpReferredToAppUser;
      _tmpReferredToAppUser = _cursor.getInt(_cursorIndexOfReferredToAppUser) != 0;
      _entity.setReferredToAppUser(_tmpReferredToAppUser);
    }
    if (_cursorIndexOfReferredByUserId != -1) {
      final String _tmpReferredByUserId;
      _tmpReferredByUserId = _cursor.getString(_cursorIndexOfReferredByUserId);
      _entity.setReferredByUserId(_tmpReferredByUserId);
    }
    if (_cursorIndexOfReferredToUserId != -1) {
      final String _tmpReferredToUserId;
      _tmpReferredToUserId = _cursor.getString(_cursorIndexOfReferredToUserId);
      _entity.setReferredToUserId(_tmpReferredToUserId);
    }
    // Date columns are read as text and turned back into Date by TimestampConverter.fromTimestamp,
    // the reverse of dateToTimestamp on write.
    if (_cursorIndexOfLastPrescriptionDate != -1) {
      final Date _tmpLastPrescriptionDate;
      _tmpLastPrescriptionDate = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfLastPrescriptionDate));
      _entity.setLastPrescriptionDate(_tmpLastPrescriptionDate);
    }
    if (_cursorIndexOfLastConsultationDate != -1) {
      final Date _tmpLastConsultationDate;
      _tmpLastConsultationDate = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfLastConsultationDate));
      _entity.setLastConsultationDate(_tmpLastConsultationDate);
    }
    if (_cursorIndexOfNewUpdate != -1) {
      final String _tmpNewUpdate;
      _tmpNewUpdate = _cursor.getString(_cursorIndexOfNewUpdate);
      _entity.setNewUpdate(_tmpNewUpdate);
    }
    if (_cursorIndexOfLastConsultationStatus != -1) {
      final String _tmpLastConsultationStatus;
      _tmpLastConsultationStatus = _cursor.getString(_cursorIndexOfLastConsultationStatus);
      _entity.setLastConsultationStatus(_tmpLastConsultationStatus);
    }
    if (_cursorIndexOfOverrideTiming != -1) {
      final boolean _tmpOverrideTiming;
      _tmpOverrideTiming = _cursor.getInt(_cursorIndexOfOverrideTiming) != 0;
      _entity.setOverrideTiming(_tmpOverrideTiming);
    }
    if (_cursorIndexOfPrimaryReferredToName != -1) {
      final String _tmpPrimaryReferredToName;
      _tmpPrimaryReferredToName = _cursor.getString(_cursorIndexOfPrimaryReferredToName);
      _entity.setPrimaryReferredToName(_tmpPrimaryReferredToName);
    }
    if (_cursorIndexOfPrimaryReferredToIdn != -1) {
      final String _tmpPrimaryReferredToIdn;
      _tmpPrimaryReferredToIdn = _cursor.getString(_cursorIndexOfPrimaryReferredToIdn);
      _entity.setPrimaryReferredToIdn(_tmpPrimaryReferredToIdn);
    }
    if (_cursorIndexOfAssignedToMedicalOfficer != -1) {
      final boolean _tmpAssignedToMedicalOfficer;
      _tmpAssignedToMedicalOfficer = _cursor.getInt(_cursorIndexOfAssignedToMedicalOfficer) != 0;
      _entity.setAssignedToMedicalOfficer(_tmpAssignedToMedicalOfficer);
    }
    if (_cursorIndexOfPostConsultationType != -1) {
      final String _tmpPostConsultationType;
      _tmpPostConsultationType = _cursor.getString(_cursorIndexOfPostConsultationType);
      _entity.setPostConsultationType(_tmpPostConsultationType);
    }
    if (_cursorIndexOfPostConsultationStatus != -1) {
      final String _tmpPostConsultationStatus;
      _tmpPostConsultationStatus = _cursor.getString(_cursorIndexOfPostConsultationStatus);
      _entity.setPostConsultationStatus(_tmpPostConsultationStatus);
    }
    // The isVideoCallTried column feeds setVideoCallTried; the setter drops the "is" prefix.
    if (_cursorIndexOfIsVideoCallTried != -1) {
      final boolean _tmpIsVideoCallTried;
      _tmpIsVideoCallTried = _cursor.getInt(_cursorIndexOfIsVideoCallTried) != 0;
      _entity.setVideoCallTried(_tmpIsVideoCallTried);
    }
    if (_cursorIndexOfPrescriptionNotRequired != -1) {
      final boolean _tmpPrescriptionNotRequired;
      _tmpPrescriptionNotRequired = _cursor.getInt(_cursorIndexOfPrescriptionNotRequired) != 0;
      _entity.setPrescriptionNotRequired(_tmpPrescriptionNotRequired);
    }
    // created and updated are converted back from text like the other dates.
    if (_cursorIndexOfCreated != -1) {
      final Date _tmpCreated;
      _tmpCreated = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreated));
      _entity.setCreated(_tmpCreated);
    }
    if (_cursorIndexOfUpdated != -1) {
      final Date _tmpUpdated;
      _tmpUpdated = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated));
      _entity.setUpdated(_tmpUpdated);
    }
    if (_cursorIndexOfErrorMsgFromServer != -1) {
      final String _tmpErrorMsgFromServer;
      _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
      _entity.setErrorMsgFromServer(_tmpErrorMsgFromServer);
    }
    // syncedOn is converted back from its stored text.
    if (_cursorIndexOfSyncedOn != -1) {
      final Date _tmpSyncedOn;
      _tmpSyncedOn = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfSyncedOn));
      _entity.setSyncedOn(_tmpSyncedOn);
    }
    if (_cursorIndexOfRecordStatus != -1) {
      final String _tmpRecordStatus;
      _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
      _entity.setRecordStatus(_tmpRecordStatus);
    }
    // The isSyncedWithServer column feeds setSyncedWithServer, nonzero read as true.
    if (_cursorIndexOfIsSyncedWithServer != -1) {
      final boolean _tmpIsSyncedWithServer;
      _tmpIsSyncedWithServer = _cursor.getInt(_cursorIndexOfIsSyncedWithServer) != 0;
      _entity.setSyncedWithServer(_tmpIsSyncedWithServer);
    }
    if (_cursorIndexOfIsSyncedWithNearByDevices != -1) {
      final boolean _tmpIsSyncedWithNearByDevices;
      _tmpIsSyncedWithNearByDevices = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices) != 0;
      _entity.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
    }
    if (_cursorIndexOfEditedOffline != -1) {
      final boolean _tmpEditedOffline;
      _tmpEditedOffline = _cursor.getInt(_cursorIndexOfEditedOffline) != 0;
      _entity.setEditedOffline(_tmpEditedOffline);
    }
    if (_cursorIndexOfCreatedOffline != -1) {
      final boolean _tmpCreatedOffline;
      _tmpCreatedOffline = _cursor.getInt(_cursorIndexOfCreatedOffline) != 0;
      _entity.setCreatedOffline(_tmpCreatedOffline);
    }
    if (_cursorIndexOfApplicationMode != -1) {
      final String _tmpApplicationMode;
      _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
      _entity.setApplicationMode(_tmpApplicationMode);
    }
    if (_cursorIndexOfOriginOffline != -1) {
      final boolean _tmpOriginOffline;
      _tmpOriginOffline = _cursor.getInt(_cursorIndexOfOriginOffline) != 0;
      _entity.setOriginOffline(_tmpOriginOffline);
    }
    if (_cursorIndexOfSourceWifiDirect != -1) {
      final boolean _tmpSourceWifiDirect;
      _tmpSourceWifiDirect = _cursor.getInt(_cursorIndexOfSourceWifiDirect) != 0;
      _entity.setSourceWifiDirect(_tmpSourceWifiDirect);
    }
    // sendOverWifiDirect, the last flag, nonzero read as true.
    if (_cursorIndexOfSendOverWifiDirect != -1) {
      final boolean _tmpSendOverWifiDirect;
      _tmpSendOverWifiDirect = _cursor.getInt(_cursorIndexOfSendOverWifiDirect) != 0;
      _entity.setSendOverWifiDirect(_tmpSendOverWifiDirect);
    }
    // event, the last column, read as an int.
    if (_cursorIndexOfEvent != -1) {
      final int _tmpEvent;
      _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
      _entity.setEvent(_tmpEvent);
    }
    // The entity holds every column present in the row; any absent column keeps its default.
    return _entity;
  }
}
