package com.DaldaNia.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.Model.Attachments;
import com.DaldaNia.Model.Comments;
import com.DaldaNia.Model.Diagnose;
import com.DaldaNia.Model.DoctorDetails;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.Symptoms;
import com.DaldaNia.Model.TagJiyyo;
import com.DaldaNia.TimestampConverter;
import android.database.Cursor;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO implementation for the local patient store. Each entity type has three statement
 * builders: insert-or-replace, delete by id, and full-row update by id. Six more statements change
 * single patient columns. All of them are built in the constructor against the same database.
 */
public final class PatientDAO_Impl implements PatientDAO {
  /**
   * Every adapter and shared statement gets this same database, so they all write through one
   * connection pool and one transaction scope.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters hold the SQL and the binding for inserts. The compiled statement is reused,
   * and bind runs once per entity, so a list insert does not compile the SQL again for each row.
   */
  private final EntityInsertionAdapter<PatientInfo> __insertionAdapterOfPatientInfo;

  private final EntityInsertionAdapter<DoctorDetails> __insertionAdapterOfDoctorDetails;

  private final EntityInsertionAdapter<Diagnose> __insertionAdapterOfDiagnose;

  private final EntityInsertionAdapter<Comments> __insertionAdapterOfComments;

  private final EntityInsertionAdapter<Attachments> __insertionAdapterOfAttachments;

  private final EntityInsertionAdapter<Symptoms> __insertionAdapterOfSymptoms;

  private final EntityInsertionAdapter<TagJiyyo> __insertionAdapterOfTagJiyyo;

  /**
   * Deletion adapters bind only the primary key. No other field of the passed entity affects which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<PatientInfo> __deletionAdapterOfPatientInfo;

  private final EntityDeletionOrUpdateAdapter<DoctorDetails> __deletionAdapterOfDoctorDetails;

  private final EntityDeletionOrUpdateAdapter<Diagnose> __deletionAdapterOfDiagnose;

  private final EntityDeletionOrUpdateAdapter<Comments> __deletionAdapterOfComments;

  private final EntityDeletionOrUpdateAdapter<Attachments> __deletionAdapterOfAttachments;

  private final EntityDeletionOrUpdateAdapter<Symptoms> __deletionAdapterOfSymptoms;

  private final EntityDeletionOrUpdateAdapter<TagJiyyo> __deletionAdapterOfTagJiyyo;

  /**
   * Update adapters rewrite every mapped column of the row matched by id. Any field left null or
   * default on the entity overwrites the stored value.
   */
  private final EntityDeletionOrUpdateAdapter<PatientInfo> __updateAdapterOfPatientInfo;

  private final EntityDeletionOrUpdateAdapter<DoctorDetails> __updateAdapterOfDoctorDetails;

  private final EntityDeletionOrUpdateAdapter<Diagnose> __updateAdapterOfDiagnose;

  private final EntityDeletionOrUpdateAdapter<Comments> __updateAdapterOfComments;

  private final EntityDeletionOrUpdateAdapter<Attachments> __updateAdapterOfAttachments;

  private final EntityDeletionOrUpdateAdapter<Symptoms> __updateAdapterOfSymptoms;

  private final EntityDeletionOrUpdateAdapter<TagJiyyo> __updateAdapterOfTagJiyyo;

  /**
   * Single-purpose UPDATE statements on the patients table. Each is compiled on first use and then
   * shared. A caller must bind every placeholder again before each execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetLocalImage;

  private final SharedSQLiteStatement __preparedStmtOfSetNewUpdated;

  private final SharedSQLiteStatement __preparedStmtOfSetLastPrescriptionDate;

  private final SharedSQLiteStatement __preparedStmtOfSetVisits;

  private final SharedSQLiteStatement __preparedStmtOfMarkPatientDeleted;

  private final SharedSQLiteStatement __preparedStmtOfClearOfflineFlags;

  /**
   * Nothing runs against the database here. The SQL of each adapter is compiled only when it is
   * first used.
   */
  public PatientDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one PatientInfo into the 67-placeholder INSERT below. Each bind index must equal that
    // column's position in the column list of createQuery. If a field is added, removed or
    // reordered in one place and not the other, values land in the wrong columns, or a placeholder
    // is left unbound.
    this.__insertionAdapterOfPatientInfo = new EntityInsertionAdapter<PatientInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PatientInfo value) {
        // Every nullable reference field follows this pattern: a null binds SQL NULL and a value
        // binds text. A null never becomes an empty string. Placeholders are 1-based, so index 1
        // is the first column, `id`.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUid());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCreationDate());
        }
        if (value.getUpdationDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdationDate());
        }
        if (value.getModifiedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getModifiedAt());
        }
        if (value.getPatientName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPatientName());
        }
        if (value.getReferralType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getReferralType());
        }
        if (value.getPatientPhoneNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPatientPhoneNumber());
        }
        if (value.getDoctorIdn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDoctorIdn());
        }
        if (value.getReferredToIdn() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getReferredToIdn());
        }
        if (value.getGroupId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getGroupId());
        }
        if (value.getDoctorName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDoctorName());
        }
        if (value.getReferredToName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getReferredToName());
        }
        if (value.getReferredToDoctor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getReferredToDoctor());
        }
        if (value.getReferredByIdn() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getReferredByIdn());
        }
        if (value.getReferredByName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getReferredByName());
        }
        if (value.getReasonForReferral() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getReasonForReferral());
        }
        if (value.getStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getStatus());
        }
        if (value.getEconomicStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getEconomicStatus());
        }
        if (value.getPatientSex() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPatientSex());
        }
        if (value.getPatientAge() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getPatientAge());
        }
        if (value.getPatientAgeString() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getPatientAgeString());
        }
        if (value.getPatientAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getPatientAddress());
        }
        if (value.getPatientRemark() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getPatientRemark());
        }
        if (value.getPrimaryRecord() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getPrimaryRecord());
        }
        if (value.getPatientCondition() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getPatientCondition());
        }
        if (value.getReferredToURL() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getReferredToURL());
        }
        if (value.getReferredFromURL() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getReferredFromURL());
        }
        if (value.getAddedById() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getAddedById());
        }
        if (value.getAddedByIdn() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getAddedByIdn());
        }
        if (value.getAddedByName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getAddedByName());
        }
        if (value.getPatientType() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getPatientType());
        }
        if (value.getVisits() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getVisits());
        }
        if (value.getRelationship() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getRelationship());
        }
        if (value.getPaymentMode() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getPaymentMode());
        }
        if (value.getInsuranceProvider() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getInsuranceProvider());
        }
        if (value.getDoctorOrDepartment() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getDoctorOrDepartment());
        }
        if (value.getProfileImageUrl() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getProfileImageUrl());
        }
        if (value.getConnectionStatus() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getConnectionStatus());
        }
        // balanceAmount is a boxed number. Null stays NULL, and any other value is stored as a
        // REAL. Unboxing it without this check would throw on null.
        if (value.getBalanceAmount() == null) {
          statement.bindNull(40);
        } else {
          statement.bindDouble(40, value.getBalanceAmount());
        }
        if (value.getPatientConditionColorBG() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getPatientConditionColorBG());
        }
        if (value.getPatientConditionColorText() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getPatientConditionColorText());
        }
        // Booleans have no SQLite type of their own and are stored as integers: true becomes 1,
        // false becomes 0. Because these getters return primitives, the column is never NULL
        // through this path.
        final int _tmp;
        _tmp = value.isReferredByAppUser() ? 1 : 0;
        statement.bindLong(43, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReferredToAppUser() ? 1 : 0;
        statement.bindLong(44, _tmp_1);
        if (value.getReferredByUserId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, value.getReferredByUserId());
        }
        if (value.getReferredToUserId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, value.getReferredToUserId());
        }
        if (value.getAssignedToIdn() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, value.getAssignedToIdn());
        }
        if (value.getAssignedToId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getAssignedToId());
        }
        if (value.getAssignedToName() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, value.getAssignedToName());
        }
        // Date fields go through TimestampConverter and are stored as text. Whenever the converter
        // returns null, the column gets NULL instead of a string.
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getLastPrescriptionDate());
        if (_tmp_2 == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, _tmp_2);
        }
        if (value.getNewUpdate() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, value.getNewUpdate());
        }
        if (value.getLocalProfileImageUrl() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, value.getLocalProfileImageUrl());
        }
        // The image bytes are stored inline as a BLOB in the patient row. Every insert or replace
        // of a patient writes this whole array again.
        if (value.getBitMapImageData() == null) {
          statement.bindNull(53);
        } else {
          statement.bindBlob(53, value.getBitMapImageData());
        }
        final String _tmp_3 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_3 == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, _tmp_3);
        }
        final String _tmp_4 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_4 == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, _tmp_4);
        }
        if (value.getErrorMsgFromServer() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, value.getErrorMsgFromServer());
        }
        final String _tmp_5 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_5 == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, _tmp_5);
        }
        if (value.getRecordStatus() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, value.getRecordStatus());
        }
        // These four sync and offline flags take the same 1/0 form as the booleans above. The
        // shared statements further down also set editedOffline and createdOffline directly,
        // without loading the entity.
        final int _tmp_6;
        _tmp_6 = value.isSyncedWithServer() ? 1 : 0;
        statement.bindLong(59, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSyncedWithNearByDevices() ? 1 : 0;
        statement.bindLong(60, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isEditedOffline() ? 1 : 0;
        statement.bindLong(61, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isCreatedOffline() ? 1 : 0;
        statement.bindLong(62, _tmp_9);
        if (value.getApplicationMode() == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, value.getApplicationMode());
        }
        final int _tmp_10;
        _tmp_10 = value.isOriginOffline() ? 1 : 0;
        statement.bindLong(64, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isSourceWifiDirect() ? 1 : 0;
        statement.bindLong(65, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isSendOverWifiDirect() ? 1 : 0;
        statement.bindLong(66, _tmp_12);
        // event comes from a primitive getter and is bound with no null branch. The column always
        // gets a number, 0 by default on the Java side.
        statement.bindLong(67, value.getEvent());
      }

      @Override
      public String createQuery() {
        // OR REPLACE: if a row with the same primary key (or another unique value) already exists,
        // SQLite deletes it and inserts this one. The result is a full overwrite, not a merge.
        // Columns appear in the same order as the bind indexes 1 to 67 above.
        return "INSERT OR REPLACE INTO `patients` (`id`,`uid`,`creationDate`,`updationDate`,`modifiedAt`,`patientName`,`referralType`,`patientPhoneNumber`,`doctorIdn`,`referredToIdn`,`groupId`,`doctorName`,`referredToName`,`referredToDoctor`,`referredByIdn`,`referredByName`,`reasonForReferral`,`status`,`economicStatus`,`patientSex`,`patientAge`,`patientAgeString`,`patientAddress`,`patientRemark`,`primaryRecord`,`patientCondition`,`referredToURL`,`referredFromURL`,`addedById`,`addedByIdn`,`addedByName`,`patientType`,`visits`,`relationship`,`paymentMode`,`insuranceProvider`,`doctorOrDepartment`,`profileImageUrl`,`connectionStatus`,`balanceAmount`,`patientConditionColorBG`,`patientConditionColorText`,`referredByAppUser`,`referredToAppUser`,`referredByUserId`,`referredToUserId`,`assignedToIdn`,`assignedToId`,`assignedToName`,`lastPrescriptionDate`,`newUpdate`,`localProfileImageUrl`,`bitMapImageData`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds DoctorDetails into the `doctors` table. Indexes 1 to 10 follow the column list in
    // createQuery.
    this.__insertionAdapterOfDoctorDetails = new EntityInsertionAdapter<DoctorDetails>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DoctorDetails value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getDoctorIdn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDoctorIdn());
        }
        // The entity field read here is getCreation, but the column it fills is `created`. The
        // Java name and the column name differ.
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreation());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (value.getDoctorName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDoctorName());
        }
        if (value.getDoctorTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDoctorTitle());
        }
        if (value.getDoctorAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDoctorAddress());
        }
        if (value.getDoctorSpeciality() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDoctorSpeciality());
        }
        if (value.getPatientId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPatientId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getStatus());
        }
      }

      @Override
      public String createQuery() {
        // Replacing by id overwrites the whole doctor row, including patientId and status.
        return "INSERT OR REPLACE INTO `doctors` (`id`,`doctorIdn`,`created`,`updated`,`doctorName`,`doctorTitle`,`doctorAddress`,`doctorSpeciality`,`patientId`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds Diagnose into `diagnose`. Symptoms has the same nine-column layout but writes to the
    // `symptom` table, so the two adapters must stay separate.
    this.__insertionAdapterOfDiagnose = new EntityInsertionAdapter<Diagnose>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Diagnose value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // createdAt and modifiedAt are Date values converted to text and stored in snake_case
        // columns. creationDate, at index 9, is a separate plain string and is not converted.
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getModifiedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getProviderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProviderId());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getPatientId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPatientId());
        }
        if (value.getIdn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIdn());
        }
        if (value.getDisplayStr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDisplayStr());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreationDate());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `diagnose` (`id`,`created_at`,`modified_at`,`providerId`,`description`,`patientId`,`idn`,`displayStr`,`creationDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds Comments into `comments`. Indexes 1 to 15 follow the column list in createQuery.
    this.__insertionAdapterOfComments = new EntityInsertionAdapter<Comments>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Comments value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getIdn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIdn());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStatus());
        }
        if (value.getComment() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getComment());
        }
        if (value.getVisibility() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVisibility());
        }
        if (value.getAddedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAddedBy());
        }
        if (value.getFromUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getFromUserId());
        }
        if (value.getToUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getToUserId());
        }
        // revisit is a boxed Boolean and keeps three states: null becomes NULL, true becomes 1,
        // false becomes 0. A stored NULL is therefore different from false.
        final Integer _tmp_2;
        if (value.getRevisit() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRevisit() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (value.getPatientRecordId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPatientRecordId());
        }
        if (value.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getType());
        }
        if (value.getPatientID() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPatientID());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `comments` (`id`,`created`,`updated`,`idn`,`name`,`status`,`comment`,`visibility`,`addedBy`,`fromUserId`,`toUserId`,`revisit`,`patientRecordId`,`type`,`patientID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds Attachments into `attachments`. Only the path and metadata are stored here, not the
    // file content.
    this.__insertionAdapterOfAttachments = new EntityInsertionAdapter<Attachments>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Attachments value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getDocumentTags() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDocumentTags());
        }
        if (value.getIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIconUrl());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFilePath());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreationDate());
        }
        if (value.getPatientID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPatientID());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `attachments` (`id`,`created`,`updated`,`name`,`documentTags`,`iconUrl`,`filePath`,`creationDate`,`patientID`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // Same binding as Diagnose: nine columns in the same order, but the target table is `symptom`.
    this.__insertionAdapterOfSymptoms = new EntityInsertionAdapter<Symptoms>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Symptoms value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getModifiedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getProviderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProviderId());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getPatientId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPatientId());
        }
        if (value.getIdn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIdn());
        }
        if (value.getDisplayStr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDisplayStr());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreationDate());
        }
      }

      @Override
      public String createQuery() {
        // The table name is singular, `symptom`, even though the entity class is Symptoms.
        return "INSERT OR REPLACE INTO `symptom` (`id`,`created_at`,`modified_at`,`providerId`,`description`,`patientId`,`idn`,`displayStr`,`creationDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds TagJiyyo into `tags`. Unlike the other tables, patientId comes first and id second, so
    // the indexes here are shifted compared with the other adapters.
    this.__insertionAdapterOfTagJiyyo = new EntityInsertionAdapter<TagJiyyo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, TagJiyyo value) {
        // Index 1 is patientId, not id. The delete and update adapters for this type still key on
        // id.
        if (value.getPatientId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPatientId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        // order comes from a primitive getter and is always bound as an integer, never NULL.
        statement.bindLong(8, value.getOrder());
      }

      @Override
      public String createQuery() {
        // `order` is an SQL keyword, so it must stay in backticks in every statement that names
        // it.
        return "INSERT OR REPLACE INTO `tags` (`patientId`,`id`,`created`,`updated`,`type`,`name`,`description`,`order`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes a patient row by id. This is a real DELETE, not the soft delete done by the
    // markPatientDeleted statement further down.
    this.__deletionAdapterOfPatientInfo = new EntityDeletionOrUpdateAdapter<PatientInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PatientInfo value) {
        // A null id binds NULL. `id = NULL` is never true in SQL, so nothing is deleted and no
        // error is raised. The same holds for every delete and update adapter here.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // Only the matching row is removed. Rows in other tables that point to this patient
        // through patientId are not touched by this statement.
        return "DELETE FROM `patients` WHERE `id` = ?";
      }
    };
    // Deletes a doctor row by id only. Its patientId is not checked.
    this.__deletionAdapterOfDoctorDetails = new EntityDeletionOrUpdateAdapter<DoctorDetails>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DoctorDetails value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `doctors` WHERE `id` = ?";
      }
    };
    // Deletes one diagnose row by id.
    this.__deletionAdapterOfDiagnose = new EntityDeletionOrUpdateAdapter<Diagnose>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Diagnose value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `diagnose` WHERE `id` = ?";
      }
    };
    // Deletes one comment row by id.
    this.__deletionAdapterOfComments = new EntityDeletionOrUpdateAdapter<Comments>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Comments value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `comments` WHERE `id` = ?";
      }
    };
    // Deletes one attachment row by id. Any file at filePath is left on disk, since only the row
    // is removed here.
    this.__deletionAdapterOfAttachments = new EntityDeletionOrUpdateAdapter<Attachments>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Attachments value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `attachments` WHERE `id` = ?";
      }
    };
    // Deletes one row from `symptom` by id.
    this.__deletionAdapterOfSymptoms = new EntityDeletionOrUpdateAdapter<Symptoms>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Symptoms value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `symptom` WHERE `id` = ?";
      }
    };
    // Deletes a tag by id, even though the insert binds patientId first. Tags are not removed by
    // patient here.
    this.__deletionAdapterOfTagJiyyo = new EntityDeletionOrUpdateAdapter<TagJiyyo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, TagJiyyo value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `tags` WHERE `id` = ?";
      }
    };
    // Full-row update of a patient. Indexes 1 to 67 match the SET list, and index 68 is the WHERE
    // id. That makes 68 placeholders in total.
    this.__updateAdapterOfPatientInfo = new EntityDeletionOrUpdateAdapter<PatientInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, PatientInfo value) {
        // `id` is also written in SET, from the same getter as the WHERE key at index 68. The
        // primary key can therefore never change through this adapter.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUid());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCreationDate());
        }
        if (value.getUpdationDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdationDate());
        }
        if (value.getModifiedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getModifiedAt());
        }
        if (value.getPatientName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPatientName());
        }
        if (value.getReferralType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getReferralType());
        }
        if (value.getPatientPhoneNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPatientPhoneNumber());
        }
        if (value.getDoctorIdn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDoctorIdn());
        }
        if (value.getReferredToIdn() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getReferredToIdn());
        }
        if (value.getGroupId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getGroupId());
        }
        if (value.getDoctorName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDoctorName());
        }
        if (value.getReferredToName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getReferredToName());
        }
        if (value.getReferredToDoctor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getReferredToDoctor());
        }
        if (value.getReferredByIdn() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getReferredByIdn());
        }
        if (value.getReferredByName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getReferredByName());
        }
        if (value.getReasonForReferral() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getReasonForReferral());
        }
        if (value.getStatus() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getStatus());
        }
        if (value.getEconomicStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getEconomicStatus());
        }
        if (value.getPatientSex() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getPatientSex());
        }
        if (value.getPatientAge() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getPatientAge());
        }
        if (value.getPatientAgeString() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getPatientAgeString());
        }
        if (value.getPatientAddress() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getPatientAddress());
        }
        if (value.getPatientRemark() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getPatientRemark());
        }
        if (value.getPrimaryRecord() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getPrimaryRecord());
        }
        if (value.getPatientCondition() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getPatientCondition());
        }
        if (value.getReferredToURL() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getReferredToURL());
        }
        if (value.getReferredFromURL() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getReferredFromURL());
        }
        if (value.getAddedById() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getAddedById());
        }
        if (value.getAddedByIdn() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getAddedByIdn());
        }
        if (value.getAddedByName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getAddedByName());
        }
        if (value.getPatientType() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getPatientType());
        }
        if (value.getVisits() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getVisits());
        }
        if (value.getRelationship() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getRelationship());
        }
        if (value.getPaymentMode() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getPaymentMode());
        }
        if (value.getInsuranceProvider() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getInsuranceProvider());
        }
        if (value.getDoctorOrDepartment() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getDoctorOrDepartment());
        }
        if (value.getProfileImageUrl() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getProfileImageUrl());
        }
        if (value.getConnectionStatus() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getConnectionStatus());
        }
        if (value.getBalanceAmount() == null) {
          statement.bindNull(40);
        } else {
          statement.bindDouble(40, value.getBalanceAmount());
        }
        if (value.getPatientConditionColorBG() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getPatientConditionColorBG());
        }
        if (value.getPatientConditionColorText() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getPatientConditionColorText());
        }
        final int _tmp;
        _tmp = value.isReferredByAppUser() ? 1 : 0;
        statement.bindLong(43, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReferredToAppUser() ? 1 : 0;
        statement.bindLong(44, _tmp_1);
        if (value.getReferredByUserId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, value.getReferredByUserId());
        }
        if (value.getReferredToUserId() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, value.getReferredToUserId());
        }
        if (value.getAssignedToIdn() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, value.getAssignedToIdn());
        }
        if (value.getAssignedToId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, value.getAssignedToId());
        }
        if (value.getAssignedToName() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, value.getAssignedToName());
        }
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getLastPrescriptionDate());
        if (_tmp_2 == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, _tmp_2);
        }
        if (value.getNewUpdate() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, value.getNewUpdate());
        }
        if (value.getLocalProfileImageUrl() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, value.getLocalProfileImageUrl());
        }
        // As on insert, the whole image BLOB is written again on every update, even if only one
        // other field changed.
        if (value.getBitMapImageData() == null) {
          statement.bindNull(53);
        } else {
          statement.bindBlob(53, value.getBitMapImageData());
        }
        final String _tmp_3 = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp_3 == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, _tmp_3);
        }
        final String _tmp_4 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_4 == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, _tmp_4);
        }
        if (value.getErrorMsgFromServer() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, value.getErrorMsgFromServer());
        }
        final String _tmp_5 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_5 == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, _tmp_5);
        }
        if (value.getRecordStatus() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, value.getRecordStatus());
        }
        final int _tmp_6;
        _tmp_6 = value.isSyncedWithServer() ? 1 : 0;
        statement.bindLong(59, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSyncedWithNearByDevices() ? 1 : 0;
        statement.bindLong(60, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isEditedOffline() ? 1 : 0;
        statement.bindLong(61, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isCreatedOffline() ? 1 : 0;
        statement.bindLong(62, _tmp_9);
        if (value.getApplicationMode() == null) {
          statement.bindNull(63);
        } else {
          statement.bindString(63, value.getApplicationMode());
        }
        final int _tmp_10;
        _tmp_10 = value.isOriginOffline() ? 1 : 0;
        statement.bindLong(64, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isSourceWifiDirect() ? 1 : 0;
        statement.bindLong(65, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isSendOverWifiDirect() ? 1 : 0;
        statement.bindLong(66, _tmp_12);
        statement.bindLong(67, value.getEvent());
        // The WHERE key is bound last. If this index and the placeholder count in createQuery
        // drift apart, the update targets the wrong row or fails to bind.
        if (value.getId() == null) {
          statement.bindNull(68);
        } else {
          statement.bindString(68, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT: if a constraint is violated, SQLite stops this statement and undoes the
        // changes it made. Changes made earlier in the same transaction stay. If no row has this
        // id, nothing is changed and no row is inserted.
        return "UPDATE OR ABORT `patients` SET `id` = ?,`uid` = ?,`creationDate` = ?,`updationDate` = ?,`modifiedAt` = ?,`patientName` = ?,`referralType` = ?,`patientPhoneNumber` = ?,`doctorIdn` = ?,`referredToIdn` = ?,`groupId` = ?,`doctorName` = ?,`referredToName` = ?,`referredToDoctor` = ?,`referredByIdn` = ?,`referredByName` = ?,`reasonForReferral` = ?,`status` = ?,`economicStatus` = ?,`patientSex` = ?,`patientAge` = ?,`patientAgeString` = ?,`patientAddress` = ?,`patientRemark` = ?,`primaryRecord` = ?,`patientCondition` = ?,`referredToURL` = ?,`referredFromURL` = ?,`addedById` = ?,`addedByIdn` = ?,`addedByName` = ?,`patientType` = ?,`visits` = ?,`relationship` = ?,`paymentMode` = ?,`insuranceProvider` = ?,`doctorOrDepartment` = ?,`profileImageUrl` = ?,`connectionStatus` = ?,`balanceAmount` = ?,`patientConditionColorBG` = ?,`patientConditionColorText` = ?,`referredByAppUser` = ?,`referredToAppUser` = ?,`referredByUserId` = ?,`referredToUserId` = ?,`assignedToIdn` = ?,`assignedToId` = ?,`assignedToName` = ?,`lastPrescriptionDate` = ?,`newUpdate` = ?,`localProfileImageUrl` = ?,`bitMapImageData` = ?,`created` = ?,`updated` = ?,`errorMsgFromServer` = ?,`syncedOn` = ?,`recordStatus` = ?,`isSyncedWithServer` = ?,`isSyncedWithNearByDevices` = ?,`editedOffline` = ?,`createdOffline` = ?,`applicationMode` = ?,`originOffline` = ?,`sourceWifiDirect` = ?,`sendOverWifiDirect` = ?,`event` = ? WHERE `id` = ?";
      }
    };
    // Full-row update of a doctor. Indexes 1 to 10 are the SET values and index 11 is the WHERE
    // id.
    this.__updateAdapterOfDoctorDetails = new EntityDeletionOrUpdateAdapter<DoctorDetails>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, DoctorDetails value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getDoctorIdn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDoctorIdn());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreation());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (value.getDoctorName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDoctorName());
        }
        if (value.getDoctorTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDoctorTitle());
        }
        if (value.getDoctorAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDoctorAddress());
        }
        if (value.getDoctorSpeciality() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDoctorSpeciality());
        }
        if (value.getPatientId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPatientId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getStatus());
        }
        // Same id as index 1. Writing it back leaves the key unchanged.
        if (value.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `doctors` SET `id` = ?,`doctorIdn` = ?,`created` = ?,`updated` = ?,`doctorName` = ?,`doctorTitle` = ?,`doctorAddress` = ?,`doctorSpeciality` = ?,`patientId` = ?,`status` = ? WHERE `id` = ?";
      }
    };
    // Full-row update of a diagnose row. Indexes 1 to 9 are the SET values and index 10 is the
    // WHERE id.
    this.__updateAdapterOfDiagnose = new EntityDeletionOrUpdateAdapter<Diagnose>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Diagnose value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getModifiedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getProviderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProviderId());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getPatientId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPatientId());
        }
        if (value.getIdn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIdn());
        }
        if (value.getDisplayStr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDisplayStr());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreationDate());
        }
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `diagnose` SET `id` = ?,`created_at` = ?,`modified_at` = ?,`providerId` = ?,`description` = ?,`patientId` = ?,`idn` = ?,`displayStr` = ?,`creationDate` = ? WHERE `id` = ?";
      }
    };
    // Full-row update of a comment. Indexes 1 to 15 are the SET values and index 16 is the WHERE
    // id.
    this.__updateAdapterOfComments = new EntityDeletionOrUpdateAdapter<Comments>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Comments value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getIdn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIdn());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStatus());
        }
        if (value.getComment() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getComment());
        }
        if (value.getVisibility() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVisibility());
        }
        if (value.getAddedBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAddedBy());
        }
        if (value.getFromUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getFromUserId());
        }
        if (value.getToUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getToUserId());
        }
        // Keeps the tri-state revisit mapping of the insert. A null entity value clears a stored 1
        // or 0 back to NULL.
        final Integer _tmp_2;
        if (value.getRevisit() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRevisit() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
        if (value.getPatientRecordId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPatientRecordId());
        }
        if (value.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getType());
        }
        if (value.getPatientID() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPatientID());
        }
        if (value.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `comments` SET `id` = ?,`created` = ?,`updated` = ?,`idn` = ?,`name` = ?,`status` = ?,`comment` = ?,`visibility` = ?,`addedBy` = ?,`fromUserId` = ?,`toUserId` = ?,`revisit` = ?,`patientRecordId` = ?,`type` = ?,`patientID` = ? WHERE `id` = ?";
      }
    };
    // Full-row update of an attachment. Indexes 1 to 9 are the SET values and index 10 is the
    // WHERE id.
    this.__updateAdapterOfAttachments = new EntityDeletionOrUpdateAdapter<Attachments>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Attachments value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getDocumentTags() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDocumentTags());
        }
        if (value.getIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIconUrl());
        }
        if (value.getFilePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFilePath());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreationDate());
        }
        if (value.getPatientID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPatientID());
        }
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `attachments` SET `id` = ?,`created` = ?,`updated` = ?,`name` = ?,`documentTags` = ?,`iconUrl` = ?,`filePath` = ?,`creationDate` = ?,`patientID` = ? WHERE `id` = ?";
      }
    };
    // Full-row update of a `symptom` row. Indexes 1 to 9 are the SET values and index 10 is the
    // WHERE id.
    this.__updateAdapterOfSymptoms = new EntityDeletionOrUpdateAdapter<Symptoms>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Symptoms value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getModifiedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getProviderId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProviderId());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getPatientId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPatientId());
        }
        if (value.getIdn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIdn());
        }
        if (value.getDisplayStr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDisplayStr());
        }
        if (value.getCreationDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCreationDate());
        }
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `symptom` SET `id` = ?,`created_at` = ?,`modified_at` = ?,`providerId` = ?,`description` = ?,`patientId` = ?,`idn` = ?,`displayStr` = ?,`creationDate` = ? WHERE `id` = ?";
      }
    };
    // Full-row update of a tag. Indexes 1 to 8 follow the column order of tags, which starts with
    // patientId, and index 9 is the WHERE id.
    this.__updateAdapterOfTagJiyyo = new EntityDeletionOrUpdateAdapter<TagJiyyo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, TagJiyyo value) {
        // patientId is rewritten too, so an update can move a tag from one patient to another.
        if (value.getPatientId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPatientId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        // `order` is always written, so a tag whose order was never set on the entity stores 0.
        statement.bindLong(8, value.getOrder());
        // The WHERE key is id, read from the same getter as index 2.
        if (value.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tags` SET `patientId` = ?,`id` = ?,`created` = ?,`updated` = ?,`type` = ?,`name` = ?,`description` = ?,`order` = ? WHERE `id` = ?";
      }
    };
    // Sets only localProfileImageUrl. Unlike the other shared statements, this one does not touch
    // editedOffline, so the row's offline-edit flag is left as it was.
    this.__preparedStmtOfSetLocalImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new path and placeholder 2 is the patient id. Binding them in the
        // other order matches no row, or the wrong one.
        final String _query = "UPDATE patients SET localProfileImageUrl= ?  WHERE id = ?";
        return _query;
      }
    };
    // Changes one column and marks the row as edited offline in the same statement, so the value
    // and the flag cannot be out of step.
    this.__preparedStmtOfSetNewUpdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is newUpdate and placeholder 2 is the id. editedOffline is set to 1
        // whatever its old value.
        final String _query = "UPDATE patients SET newUpdate= ?, editedOffline=1   WHERE id = ?";
        return _query;
      }
    };
    // Writes lastPrescriptionDate directly, not through the entity. The caller has to bind a value
    // in the same text form that TimestampConverter produces, or it will not match what the
    // adapters store.
    this.__preparedStmtOfSetLastPrescriptionDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the date and placeholder 2 is the id. editedOffline is set to 1
        // together with the date.
        final String _query = "UPDATE patients SET lastPrescriptionDate = ?, editedOffline=1   WHERE id = ?";
        return _query;
      }
    };
    // visits is a text column. The bound value replaces the stored one; nothing here adds to it.
    this.__preparedStmtOfSetVisits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is visits and placeholder 2 is the id. editedOffline is set to 1 together
        // with the new value.
        final String _query = "UPDATE patients SET visits = ? ,editedOffline=1  WHERE id = ?";
        return _query;
      }
    };
    // Soft delete: the row stays in the table with recordStatus set to 'Deleted' and editedOffline
    // set to 1. Reads that should hide such patients must filter on recordStatus themselves.
    this.__preparedStmtOfMarkPatientDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status text is a literal in the SQL, so only the id is bound, at placeholder 1.
        final String _query = "UPDATE patients SET recordStatus= 'Deleted',editedOffline=1   WHERE id = ?";
        return _query;
      }
    };
    // Clears both offline flags for one patient and leaves all other columns alone. Run it after
    // the edited row has been taken care of, or the pending offline change stops being marked.
    this.__preparedStmtOfClearOfflineFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder, the id. Both flags go to 0 even if just one of them was set.
        final String _query = "UPDATE patients SET editedOffline=0, createdOffline=0  WHERE id = ?";
        return _query;
      }
    };
  }


  @Override
  public void clearOfflineFlags(final String doctorIdn) {
    // This is a blocking call. It fails immediately if the current thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOfflineFlags.acquire();
    int _argIndex = 1;
    // A null doctorIdn is bound as SQL NULL rather than left unbound.
    if (doctorIdn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doctorIdn);
    }
    // The update runs in its own transaction. endTransaction commits only if
    // setTransactionSuccessful was reached, so an exception from executeUpdateDelete leaves the
    // table unchanged.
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
  public List<Attachments> getAllAttachments() {
    // Newest first by updated. Rows with equal updated values have no defined order among
    // themselves.
    final String _sql = "Select * from attachments ORDER BY updated desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop. A missing column throws here, before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDocumentTags = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTags");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientID");
      // getCount() only presizes the list. An empty cursor yields an empty list, never null.
      final List<Attachments> _result = new ArrayList<Attachments>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attachments _item;
        _item = new Attachments();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpCreation;
        // created and updated are stored as strings and converted to Date by TimestampConverter.
        // creationDate, read further down, stays a raw string.
        _tmpCreation = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreation));
        _item.setCreated(_tmpCreation);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated));
        _item.setUpdated(_tmpUpdated);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDocumentTags;
        _tmpDocumentTags = _cursor.getString(_cursorIndexOfDocumentTags);
        _item.setDocumentTags(_tmpDocumentTags);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpPatientID;
        _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        _item.setPatientID(_tmpPatientID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attachments> getAllAttachmentsById(final String patientId) {
    // SQLite column names ignore case, so patientId here addresses the patientID column read
    // below. A null patientId is bound as NULL, and patientId = NULL is never true, so the result
    // is then an empty list. There is no ORDER BY, so row order is not defined.
    final String _sql = "SELECT * FROM attachments WHERE patientId = ?";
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
      final int _cursorIndexOfCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDocumentTags = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTags");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientID");
      final List<Attachments> _result = new ArrayList<Attachments>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attachments _item;
        _item = new Attachments();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpCreation;
        _tmpCreation = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreation));
        _item.setCreated(_tmpCreation);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated));
        _item.setUpdated(_tmpUpdated);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDocumentTags;
        _tmpDocumentTags = _cursor.getString(_cursorIndexOfDocumentTags);
        _item.setDocumentTags(_tmpDocumentTags);
        final String _tmpIconUrl;
        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpPatientID;
        _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        _item.setPatientID(_tmpPatientID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Comments> getAllComments() {
    // Newest first by updated, as in getAllAttachments.
    final String _sql = "Select * from comments ORDER BY updated desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfRevisit = CursorUtil.getColumnIndexOrThrow(_cursor, "revisit");
      final int _cursorIndexOfPatientRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRecordId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientID");
      final List<Comments> _result = new ArrayList<Comments>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Comments _item;
        _item = new Comments();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpCreation;
        _tmpCreation = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreation));
        _item.setCreated(_tmpCreation);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated));
        _item.setUpdated(_tmpUpdated);
        final String _tmpIdn;
        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
        _item.setIdn(_tmpIdn);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _item.setVisibility(_tmpVisibility);
        final String _tmpAddedBy;
        _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
        _item.setAddedBy(_tmpAddedBy);
        final String _tmpFromUserId;
        _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        _item.setFromUserId(_tmpFromUserId);
        final String _tmpToUserId;
        _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        _item.setToUserId(_tmpToUserId);
        final Boolean _tmpRevisit;
        final Integer _tmp;
        // revisit is nullable. A NULL column stays null, 0 becomes false, and any other integer
        // becomes true; for example 2 reads as true.
        if (_cursor.isNull(_cursorIndexOfRevisit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRevisit);
        }
        _tmpRevisit = _tmp == null ? null : _tmp != 0;
        _item.setRevisit(_tmpRevisit);
        final String _tmpPatientRecordId;
        _tmpPatientRecordId = _cursor.getString(_cursorIndexOfPatientRecordId);
        _item.setPatientRecordId(_tmpPatientRecordId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPatientID;
        _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        _item.setPatientID(_tmpPatientID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Comments> getAllCommentsById(final String patientId) {
    // Same rules as getAllAttachmentsById. A null patientId gives an empty list, and row order is
    // not defined.
    final String _sql = "SELECT * FROM comments WHERE patientId = ?";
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
      final int _cursorIndexOfCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfRevisit = CursorUtil.getColumnIndexOrThrow(_cursor, "revisit");
      final int _cursorIndexOfPatientRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRecordId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPatientID = CursorUtil.getColumnIndexOrThrow(_cursor, "patientID");
      final List<Comments> _result = new ArrayList<Comments>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Comments _item;
        _item = new Comments();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Date _tmpCreation;
        _tmpCreation = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreation));
        _item.setCreated(_tmpCreation);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated));
        _item.setUpdated(_tmpUpdated);
        final String _tmpIdn;
        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
        _item.setIdn(_tmpIdn);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _item.setVisibility(_tmpVisibility);
        final String _tmpAddedBy;
        _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
        _item.setAddedBy(_tmpAddedBy);
        final String _tmpFromUserId;
        _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        _item.setFromUserId(_tmpFromUserId);
        final String _tmpToUserId;
        _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        _item.setToUserId(_tmpToUserId);
        final Boolean _tmpRevisit;
        final Integer _tmp;
        // Same three-way mapping as getAllComments: NULL stays null, 0 is false, and any non-zero
        // value is true.
        if (_cursor.isNull(_cursorIndexOfRevisit)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRevisit);
        }
        _tmpRevisit = _tmp == null ? null : _tmp != 0;
        _item.setRevisit(_tmpRevisit);
        final String _tmpPatientRecordId;
        _tmpPatientRecordId = _cursor.getString(_cursorIndexOfPatientRecordId);
        _item.setPatientRecordId(_tmpPatientRecordId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPatientID;
        _tmpPatientID = _cursor.getString(_cursorIndexOfPatientID);
        _item.setPatientID(_tmpPatientID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Diagnose>> getAllDiagnose() {
    // Newest first by modified_at. Rows with equal values have no defined order among themselves.
    final String _sql = "Select * from diagnose ORDER BY modified_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever the diagnose table is invalidated. false keeps each run
    // outside a transaction. Only the cursor is closed after each run; the statement is kept for
    // the next run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"diagnose"}, false, new Callable<List<Diagnose>>() {
      @Override
      @Nullable
      public List<Diagnose> call() throws Exception {
        // This runs on Room's query executor, not on the caller's thread. Each refresh builds a
        // new list from a fresh cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
          final int _cursorIndexOfDisplayStr = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStr");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final List<Diagnose> _result = new ArrayList<Diagnose>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Diagnose _item;
            _item = new Diagnose();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Date _tmpCreatedAt;
            _tmpCreatedAt = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setCreatedAt(_tmpCreatedAt);
            final Date _tmpModifiedAt;
            _tmpModifiedAt = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfModifiedAt));
            _item.setModifiedAt(_tmpModifiedAt);
            final String _tmpProviderId;
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
            _item.setProviderId(_tmpProviderId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpPatientId;
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            _item.setPatientId(_tmpPatientId);
            final String _tmpIdn;
            _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
            _item.setIdn(_tmpIdn);
            final String _tmpDisplayStr;
            _tmpDisplayStr = _cursor.getString(_cursorIndexOfDisplayStr);
            _item.setDisplayStr(_tmpDisplayStr);
            final String _tmpCreationDate;
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is reused on every re-run of call(), so it cannot be released at the
      // end of call(). It is released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DoctorDetails>> getAllDoctors() {
    // Newest first by updated.
    final String _sql = "Select * from doctors ORDER BY updated desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same refresh rule as getAllDiagnose, tied to the doctors table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"doctors"}, false, new Callable<List<DoctorDetails>>() {
      @Override
      @Nullable
      public List<DoctorDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
          final int _cursorIndexOfCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
          final int _cursorIndexOfDoctorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorTitle");
          final int _cursorIndexOfDoctorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorAddress");
          final int _cursorIndexOfDoctorSpeciality = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorSpeciality");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<DoctorDetails> _result = new ArrayList<DoctorDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DoctorDetails _item;
            _item = new DoctorDetails();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDoctorIdn;
            _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
            _item.setDoctorIdn(_tmpDoctorIdn);
            final Date _tmpCreation;
            _tmpCreation = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreation));
            _item.setCreation(_tmpCreation);
            final Date _tmpUpdated;
            _tmpUpdated = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated));
            _item.setUpdated(_tmpUpdated);
            final String _tmpDoctorName;
            _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
            _item.setDoctorName(_tmpDoctorName);
            final String _tmpDoctorTitle;
            _tmpDoctorTitle = _cursor.getString(_cursorIndexOfDoctorTitle);
            _item.setDoctorTitle(_tmpDoctorTitle);
            final String _tmpDoctorAddress;
            _tmpDoctorAddress = _cursor.getString(_cursorIndexOfDoctorAddress);
            _item.setDoctorAddress(_tmpDoctorAddress);
            final String _tmpDoctorSpeciality;
            _tmpDoctorSpeciality = _cursor.getString(_cursorIndexOfDoctorSpeciality);
            _item.setDoctorSpeciality(_tmpDoctorSpeciality);
            final String _tmpPatientId;
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            _item.setPatientId(_tmpPatientId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here, not in call(), for the same reason as in getAllDiagnose.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DoctorDetails> getAllDoctorsById(final String patientId) {
    // Same rules as getAllAttachmentsById. A null patientId gives an empty list, and row order is
    // not defined.
    final String _sql = "SELECT * FROM doctors WHERE patientId = ?";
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
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfDoctorTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorTitle");
      final int _cursorIndexOfDoctorAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorAddress");
      final int _cursorIndexOfDoctorSpeciality = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorSpeciality");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<DoctorDetails> _result = new ArrayList<DoctorDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DoctorDetails _item;
        _item = new DoctorDetails();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDoctorIdn;
        _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
        _item.setDoctorIdn(_tmpDoctorIdn);
        final Date _tmpCreation;
        _tmpCreation = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreation));
        _item.setCreation(_tmpCreation);
        final Date _tmpUpdated;
        _tmpUpdated = TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated));
        _item.setUpdated(_tmpUpdated);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorTitle;
        _tmpDoctorTitle = _cursor.getString(_cursorIndexOfDoctorTitle);
        _item.setDoctorTitle(_tmpDoctorTitle);
        final String _tmpDoctorAddress;
        _tmpDoctorAddress = _cursor.getString(_cursorIndexOfDoctorAddress);
        _item.setDoctorAddress(_tmpDoctorAddress);
        final String _tmpDoctorSpeciality;
        _tmpDoctorSpeciality = _cursor.getString(_cursorIndexOfDoctorSpeciality);
        _item.setDoctorSpeciality(_tmpDoctorSpeciality);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAllPatientCount(final String query, final String str) {
    // str fills the five search placeholders (1 to 5) and query fills the sixth, the doctorIdn
    // filter. With str "ab", each LIKE test becomes '%ab%' and matches any value containing "ab",
    // while patientPhoneNumber must equal "ab" exactly. A % or _ inside str also acts as a
    // wildcard, because it is not escaped.
    final String _sql = "SELECT COUNT(id) from patients where (patientName like '%' ||? || '%' or patientAddress like'%' ||? || '%' or patientPhoneNumber =? or uid like '%' ||? || '%' or updationDate like '%' ||? || '%') and doctorIdn =? and recordStatus != 'Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // If str is null, every search test compares against NULL and none can be true, so the count
    // is 0.
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 2;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 3;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 4;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 5;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 6;
    // query is bound to doctorIdn. A null query matches no row, because doctorIdn = NULL is never
    // true.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns exactly one row, so the else branch only covers an empty cursor. The
      // count is read as an int from column 0.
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
  public int getAllPatientCountPharmacy(final String query, final String str) {
    // Same filter and binding order as getAllPatientCount, plus the lastPrescriptionDate test. A
    // row whose lastPrescriptionDate is NULL fails that test, because comparing with NULL yields
    // NULL rather than true. A NULL recordStatus is excluded the same way.
    final String _sql = "SELECT COUNT(id) from patients where (patientName like '%' ||? || '%' or patientAddress like'%' ||? || '%' or patientPhoneNumber =? or uid like '%' ||? || '%' or updationDate like '%' ||? || '%') and doctorIdn =? and recordStatus != 'Deleted' and lastPrescriptionDate!= ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 2;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 3;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 4;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 5;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 6;
    // As in getAllPatientCount, query is the doctorIdn value and a null query gives a count of 0.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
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

  /**
   * Returns the patient with the given id unless its recordStatus is 'Deleted' or NULL. Returns
   * null when nothing matches.
   */
  @Override
  public PatientInfo getAllPatientDetails(final String id) {
    // The recordStatus test also drops rows whose recordStatus is NULL, because in SQL a
    // comparison with NULL is never true. Only rows holding a non-NULL status other than 'Deleted'
    // can match.
    final String _sql = "Select * from patients WHERE id = ? and recordStatus != 'Deleted'";
    // The argument count of 1 must equal the number of ? placeholders in _sql. Adding a
    // placeholder requires raising it and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. "id = NULL" is never true, so a null id always yields a null
    // result and never throws.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This is a blocking read, and the check rejects calls made while a suspending transaction is
    // in progress.
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used as returned and not copied into a window first.
    // Passing null means the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once, before any row is read. Each lookup throws
      // IllegalArgumentException if the column is absent. Because the query is SELECT *, the
      // patients table must contain every column named below, or the method fails before reading
      // any row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.getColumnIndexOrThrow(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate");
      // newUpdate is read as text, not as a flag, unlike the integer columns mapped to booleans
      // below.
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "bitMapImageData");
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
      final PatientInfo _result;
      // Only the first row is mapped; any further matches for the same id are ignored. Without
      // ORDER BY, which of several matching rows comes first is unspecified.
      if (_cursor.moveToFirst()) {
        _result = new PatientInfo();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setUid(_cursor.getString(_cursorIndexOfUid));
        _result.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _result.setUpdationDate(_cursor.getString(_cursorIndexOfUpdationDate));
        _result.setModifiedAt(_cursor.getString(_cursorIndexOfModifiedAt));
        _result.setPatientName(_cursor.getString(_cursorIndexOfPatientName));
        _result.setReferralType(_cursor.getString(_cursorIndexOfReferralType));
        _result.setPatientPhoneNumber(_cursor.getString(_cursorIndexOfPatientPhoneNumber));
        _result.setDoctorIdn(_cursor.getString(_cursorIndexOfDoctorIdn));
        _result.setReferredToIdn(_cursor.getString(_cursorIndexOfReferredToIdn));
        _result.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
        _result.setDoctorName(_cursor.getString(_cursorIndexOfDoctorName));
        _result.setReferredToName(_cursor.getString(_cursorIndexOfReferredToName));
        _result.setReferredToDoctor(_cursor.getString(_cursorIndexOfReferredToDoctor));
        _result.setReferredByIdn(_cursor.getString(_cursorIndexOfReferredByIdn));
        _result.setReferredByName(_cursor.getString(_cursorIndexOfReferredByName));
        _result.setReasonForReferral(_cursor.getString(_cursorIndexOfReasonForReferral));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setEconomicStatus(_cursor.getString(_cursorIndexOfEconomicStatus));
        _result.setPatientSex(_cursor.getString(_cursorIndexOfPatientSex));
        // Age is kept as text, so no numeric conversion or range check happens here.
        _result.setPatientAge(_cursor.getString(_cursorIndexOfPatientAge));
        _result.setPatientAgeString(_cursor.getString(_cursorIndexOfPatientAgeString));
        _result.setPatientAddress(_cursor.getString(_cursorIndexOfPatientAddress));
        _result.setPatientRemark(_cursor.getString(_cursorIndexOfPatientRemark));
        _result.setPrimaryRecord(_cursor.getString(_cursorIndexOfPrimaryRecord));
        _result.setPatientCondition(_cursor.getString(_cursorIndexOfPatientCondition));
        _result.setReferredToURL(_cursor.getString(_cursorIndexOfReferredToURL));
        _result.setReferredFromURL(_cursor.getString(_cursorIndexOfReferredFromURL));
        _result.setAddedById(_cursor.getString(_cursorIndexOfAddedById));
        _result.setAddedByIdn(_cursor.getString(_cursorIndexOfAddedByIdn));
        _result.setAddedByName(_cursor.getString(_cursorIndexOfAddedByName));
        _result.setPatientType(_cursor.getString(_cursorIndexOfPatientType));
        _result.setVisits(_cursor.getString(_cursorIndexOfVisits));
        _result.setRelationship(_cursor.getString(_cursorIndexOfRelationship));
        _result.setPaymentMode(_cursor.getString(_cursorIndexOfPaymentMode));
        _result.setInsuranceProvider(_cursor.getString(_cursorIndexOfInsuranceProvider));
        _result.setDoctorOrDepartment(_cursor.getString(_cursorIndexOfDoctorOrDepartment));
        _result.setProfileImageUrl(_cursor.getString(_cursorIndexOfProfileImageUrl));
        _result.setConnectionStatus(_cursor.getString(_cursorIndexOfConnectionStatus));
        // balanceAmount is the only nullable number in the mapping. A SQL NULL stays null here
        // rather than becoming 0.0, which a plain getDouble would return. A missing balance is
        // therefore distinguishable from a zero balance.
        final Double _tmpBalanceAmount;
        if (_cursor.isNull(_cursorIndexOfBalanceAmount)) {
          _tmpBalanceAmount = null;
        } else {
          _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        }
        _result.setBalanceAmount(_tmpBalanceAmount);
        _result.setPatientConditionColorBG(_cursor.getString(_cursorIndexOfPatientConditionColorBG));
        _result.setPatientConditionColorText(_cursor.getString(_cursorIndexOfPatientConditionColorText));
        // Flags are stored as integers, and any non-zero value counts as true. For example, 1 and
        // 2 give true and 0 gives false. A NULL column reads as 0 through getInt, so it also gives
        // false.
        final boolean _tmpReferredByAppUser;
        _tmpReferredByAppUser = _cursor.getInt(_cursorIndexOfReferredByAppUser) != 0;
        _result.setReferredByAppUser(_tmpReferredByAppUser);
        final boolean _tmpReferredToAppUser;
        _tmpReferredToAppUser = _cursor.getInt(_cursorIndexOfReferredToAppUser) != 0;
        _result.setReferredToAppUser(_tmpReferredToAppUser);
        _result.setReferredByUserId(_cursor.getString(_cursorIndexOfReferredByUserId));
        _result.setReferredToUserId(_cursor.getString(_cursorIndexOfReferredToUserId));
        _result.setAssignedToIdn(_cursor.getString(_cursorIndexOfAssignedToIdn));
        _result.setAssignedToId(_cursor.getString(_cursorIndexOfAssignedToId));
        _result.setAssignedToName(_cursor.getString(_cursorIndexOfAssignedToName));
        // These timestamp columns are read as text and passed through
        // TimestampConverter.fromTimestamp. That converter alone decides what a NULL or
        // unparseable value becomes in the date fields.
        _result.setLastPrescriptionDate(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfLastPrescriptionDate)));
        _result.setNewUpdate(_cursor.getString(_cursorIndexOfNewUpdate));
        _result.setLocalProfileImageUrl(_cursor.getString(_cursorIndexOfLocalProfileImageUrl));
        // The whole image blob is loaded into memory for each row. A NULL column gives a null
        // array.
        _result.setBitMapImageData(_cursor.getBlob(_cursorIndexOfBitMapImageData));
        _result.setCreated(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreated)));
        _result.setUpdated(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated)));
        _result.setErrorMsgFromServer(_cursor.getString(_cursorIndexOfErrorMsgFromServer));
        _result.setSyncedOn(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfSyncedOn)));
        _result.setRecordStatus(_cursor.getString(_cursorIndexOfRecordStatus));
        final boolean _tmpIsSyncedWithServer;
        _tmpIsSyncedWithServer = _cursor.getInt(_cursorIndexOfIsSyncedWithServer) != 0;
        _result.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        _tmpIsSyncedWithNearByDevices = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices) != 0;
        _result.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        _tmpEditedOffline = _cursor.getInt(_cursorIndexOfEditedOffline) != 0;
        _result.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        _tmpCreatedOffline = _cursor.getInt(_cursorIndexOfCreatedOffline) != 0;
        _result.setCreatedOffline(_tmpCreatedOffline);
        _result.setApplicationMode(_cursor.getString(_cursorIndexOfApplicationMode));
        final boolean _tmpOriginOffline;
        _tmpOriginOffline = _cursor.getInt(_cursorIndexOfOriginOffline) != 0;
        _result.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        _tmpSourceWifiDirect = _cursor.getInt(_cursorIndexOfSourceWifiDirect) != 0;
        _result.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        _tmpSendOverWifiDirect = _cursor.getInt(_cursorIndexOfSendOverWifiDirect) != 0;
        _result.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        // event is read with getInt, so a NULL event column becomes 0, with no null case.
        _result.setEvent(_cursor.getInt(_cursorIndexOfEvent));
      } else {
        // No matching row gives null rather than an empty object, so callers must check for null
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs even when column lookup or
      // mapping throws. After release the statement returns to the shared pool and must not be
      // touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every patient row with no status filter, newest update first. An empty table gives an
   * empty list, never null.
   */
  @Override
  public List<PatientInfo> getAllPatients() {
    // Unlike getAllPatientDetails, this query has no recordStatus filter, so rows marked 'Deleted'
    // are returned too. Rows are sorted by the stored text of updated, so the order is only
    // chronological if that text sorts that way. Rows with a NULL updated come last under DESC in
    // SQLite.
    final String _sql = "Select * from patients ORDER BY updated desc";
    // This query has no placeholders, so the argument count is 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column set is required as in getAllPatientDetails, and a missing column fails the
      // whole call before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.getColumnIndexOrThrow(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "bitMapImageData");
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
      // The list is presized to the row count, so adding rows does not trigger regrowth. Zero rows
      // give an empty list.
      final List<PatientInfo> _result = new ArrayList<PatientInfo>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row, including the
      // first, exactly once.
      while (_cursor.moveToNext()) {
        final PatientInfo _item;
        // Each row gets its own PatientInfo instance; no object is shared between list entries.
        _item = new PatientInfo();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setUid(_cursor.getString(_cursorIndexOfUid));
        _item.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setUpdationDate(_cursor.getString(_cursorIndexOfUpdationDate));
        _item.setModifiedAt(_cursor.getString(_cursorIndexOfModifiedAt));
        _item.setPatientName(_cursor.getString(_cursorIndexOfPatientName));
        _item.setReferralType(_cursor.getString(_cursorIndexOfReferralType));
        _item.setPatientPhoneNumber(_cursor.getString(_cursorIndexOfPatientPhoneNumber));
        _item.setDoctorIdn(_cursor.getString(_cursorIndexOfDoctorIdn));
        _item.setReferredToIdn(_cursor.getString(_cursorIndexOfReferredToIdn));
        _item.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
        _item.setDoctorName(_cursor.getString(_cursorIndexOfDoctorName));
        _item.setReferredToName(_cursor.getString(_cursorIndexOfReferredToName));
        _item.setReferredToDoctor(_cursor.getString(_cursorIndexOfReferredToDoctor));
        _item.setReferredByIdn(_cursor.getString(_cursorIndexOfReferredByIdn));
        _item.setReferredByName(_cursor.getString(_cursorIndexOfReferredByName));
        _item.setReasonForReferral(_cursor.getString(_cursorIndexOfReasonForReferral));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setEconomicStatus(_cursor.getString(_cursorIndexOfEconomicStatus));
        _item.setPatientSex(_cursor.getString(_cursorIndexOfPatientSex));
        _item.setPatientAge(_cursor.getString(_cursorIndexOfPatientAge));
        _item.setPatientAgeString(_cursor.getString(_cursorIndexOfPatientAgeString));
        _item.setPatientAddress(_cursor.getString(_cursorIndexOfPatientAddress));
        _item.setPatientRemark(_cursor.getString(_cursorIndexOfPatientRemark));
        _item.setPrimaryRecord(_cursor.getString(_cursorIndexOfPrimaryRecord));
        _item.setPatientCondition(_cursor.getString(_cursorIndexOfPatientCondition));
        _item.setReferredToURL(_cursor.getString(_cursorIndexOfReferredToURL));
        _item.setReferredFromURL(_cursor.getString(_cursorIndexOfReferredFromURL));
        _item.setAddedById(_cursor.getString(_cursorIndexOfAddedById));
        _item.setAddedByIdn(_cursor.getString(_cursorIndexOfAddedByIdn));
        _item.setAddedByName(_cursor.getString(_cursorIndexOfAddedByName));
        _item.setPatientType(_cursor.getString(_cursorIndexOfPatientType));
        _item.setVisits(_cursor.getString(_cursorIndexOfVisits));
        _item.setRelationship(_cursor.getString(_cursorIndexOfRelationship));
        _item.setPaymentMode(_cursor.getString(_cursorIndexOfPaymentMode));
        _item.setInsuranceProvider(_cursor.getString(_cursorIndexOfInsuranceProvider));
        _item.setDoctorOrDepartment(_cursor.getString(_cursorIndexOfDoctorOrDepartment));
        _item.setProfileImageUrl(_cursor.getString(_cursorIndexOfProfileImageUrl));
        _item.setConnectionStatus(_cursor.getString(_cursorIndexOfConnectionStatus));
        // The same null rule as the single-row read applies: a NULL balance stays null, not 0.0.
        final Double _tmpBalanceAmount;
        if (_cursor.isNull(_cursorIndexOfBalanceAmount)) {
          _tmpBalanceAmount = null;
        } else {
          _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        }
        _item.setBalanceAmount(_tmpBalanceAmount);
        _item.setPatientConditionColorBG(_cursor.getString(_cursorIndexOfPatientConditionColorBG));
        _item.setPatientConditionColorText(_cursor.getString(_cursorIndexOfPatientConditionColorText));
        // The same integer-to-flag rule applies: non-zero is true, and 0 or NULL is false.
        final boolean _tmpReferredByAppUser;
        _tmpReferredByAppUser = _cursor.getInt(_cursorIndexOfReferredByAppUser) != 0;
        _item.setReferredByAppUser(_tmpReferredByAppUser);
        final boolean _tmpReferredToAppUser;
        _tmpReferredToAppUser = _cursor.getInt(_cursorIndexOfReferredToAppUser) != 0;
        _item.setReferredToAppUser(_tmpReferredToAppUser);
        _item.setReferredByUserId(_cursor.getString(_cursorIndexOfReferredByUserId));
        _item.setReferredToUserId(_cursor.getString(_cursorIndexOfReferredToUserId));
        _item.setAssignedToIdn(_cursor.getString(_cursorIndexOfAssignedToIdn));
        _item.setAssignedToId(_cursor.getString(_cursorIndexOfAssignedToId));
        _item.setAssignedToName(_cursor.getString(_cursorIndexOfAssignedToName));
        // Dates go through TimestampConverter as in the single-row read, so its handling of NULL
        // or bad text carries over to every list entry.
        _item.setLastPrescriptionDate(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfLastPrescriptionDate)));
        _item.setNewUpdate(_cursor.getString(_cursorIndexOfNewUpdate));
        _item.setLocalProfileImageUrl(_cursor.getString(_cursorIndexOfLocalProfileImageUrl));
        // Image data is loaded per row, so memory use grows with the number of patients that hold
        // a blob.
        _item.setBitMapImageData(_cursor.getBlob(_cursorIndexOfBitMapImageData));
        _item.setCreated(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfCreated)));
        _item.setUpdated(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfUpdated)));
        _item.setErrorMsgFromServer(_cursor.getString(_cursorIndexOfErrorMsgFromServer));
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_cursor.getString(_cursorIndexOfSyncedOn)));
        _item.setRecordStatus(_cursor.getString(_cursorIndexOfRecordStatus));
        final boolean _tmpIsSyncedWithServer;
        _tmpIsSyncedWithServer = _cursor.getInt(_cursorIndexOfIsSyncedWithServer) != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        _tmpIsSyncedWithNearByDevices = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices) != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        _tmpEditedOffline = _cursor.getInt(_cursorIndexOfEditedOffline) != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        _tmpCreatedOffline = _cursor.getInt(_cursorIndexOfCreatedOffline) != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        _item.setApplicationMode(_cursor.getString(_cursorIndexOfApplicationMode));
        final boolean _tmpOriginOffline;
        _tmpOriginOffline = _cursor.getInt(_cursorIndexOfOriginOffline) != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        _tmpSourceWifiDirect = _cursor.getInt(_cursorIndexOfSourceWifiDirect) != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        _tmpSendOverWifiDirect = _cursor.getInt(_cursorIndexOfSendOverWifiDirect) != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        // A NULL event becomes 0 here as well.
        _item.setEvent(_cursor.getInt(_cursorIndexOfEvent));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping a later row throws. In that case the partly built list is
      // discarded and nothing is returned.
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Gets all non-deleted patients added by or assigned to a consultant.
   */
  @Override
  public List<PatientInfo> getAllPatientsConsultant(String addedByIdn, String assignedToIdn) {
    // Both arguments are compared with `=`, and `NULL = NULL` is not true in SQL. A null argument
    // therefore makes its half of the OR match no row, and passing both as null returns an empty
    // list. `recordStatus != 'Deleted'` keeps every other status, but it also drops rows whose
    // recordStatus is NULL. Rows come back newest first by the updated column. That column is read
    // back as a string and converted, so newest first holds only while its stored form sorts in
    // time order.
    final String sql = "Select * from patients where (addedByIdn =? or assignedToIdn=?) and recordStatus != 'Deleted' ORDER BY updated desc";
    // The count given here must equal the number of ? placeholders in sql, which is two. Adding a
    // placeholder to the query without raising this number leaves the statement one slot short.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    // Bind indexes are 1-based, as in SQLite. Index 1 fills the first ?, which is addedByIdn, and
    // index 2 fills the second, which is assignedToIdn. Swapping the indexes would quietly swap
    // which column each argument is matched against.
    int _argIndex = 1;
    // A null argument is bound explicitly as SQL NULL through bindNull rather than passed to
    // bindString. As the query note says, that slot then matches no row.
    if (addedByIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addedByIdn);
    }
    _argIndex = 2;
    if (assignedToIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assignedToIdn);
    }

    // Room check that this blocking read is not being run inside a suspending transaction. It runs
    // before the query so that such a misuse fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The cursor reads rows straight from the query and stays open until the finally block below.
    // Every exit from the mapping code, normal or by exception, passes through that close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each name string must match a patients column name exactly. Every index is fetched once,
      // before the loop, and reused for every row, so the per-row reads below depend only on these
      // ints and not on the column order of `SELECT *`.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.getColumnIndexOrThrow(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "bitMapImageData");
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
      // The list is sized to the row count up front. Zero matching rows gives an empty list, never
      // null.
      final List<PatientInfo> _result = new ArrayList<PatientInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PatientInfo _item;
        // A new PatientInfo is built for each row, so no two items share an instance. Fields are
        // set only through setters, one column at a time.
        _item = new PatientInfo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item.setUpdationDate(_tmpUpdationDate);
        final String _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModifiedAt(_tmpModifiedAt);
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        _item.setPatientName(_tmpPatientName);
        final String _tmpReferralType;
        _tmpReferralType = _cursor.getString(_cursorIndexOfReferralType);
        _item.setReferralType(_tmpReferralType);
        final String _tmpPatientPhoneNumber;
        _tmpPatientPhoneNumber = _cursor.getString(_cursorIndexOfPatientPhoneNumber);
        _item.setPatientPhoneNumber(_tmpPatientPhoneNumber);
        final String _tmpDoctorIdn;
        _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
        _item.setDoctorIdn(_tmpDoctorIdn);
        final String _tmpReferredToIdn;
        _tmpReferredToIdn = _cursor.getString(_cursorIndexOfReferredToIdn);
        _item.setReferredToIdn(_tmpReferredToIdn);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpReferredToName;
        _tmpReferredToName = _cursor.getString(_cursorIndexOfReferredToName);
        _item.setReferredToName(_tmpReferredToName);
        final String _tmpReferredToDoctor;
        _tmpReferredToDoctor = _cursor.getString(_cursorIndexOfReferredToDoctor);
        _item.setReferredToDoctor(_tmpReferredToDoctor);
        final String _tmpReferredByIdn;
        _tmpReferredByIdn = _cursor.getString(_cursorIndexOfReferredByIdn);
        _item.setReferredByIdn(_tmpReferredByIdn);
        final String _tmpReferredByName;
        _tmpReferredByName = _cursor.getString(_cursorIndexOfReferredByName);
        _item.setReferredByName(_tmpReferredByName);
        final String _tmpReasonForReferral;
        _tmpReasonForReferral = _cursor.getString(_cursorIndexOfReasonForReferral);
        _item.setReasonForReferral(_tmpReasonForReferral);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpEconomicStatus;
        _tmpEconomicStatus = _cursor.getString(_cursorIndexOfEconomicStatus);
        _item.setEconomicStatus(_tmpEconomicStatus);
        final String _tmpPatientSex;
        _tmpPatientSex = _cursor.getString(_cursorIndexOfPatientSex);
        _item.setPatientSex(_tmpPatientSex);
        // Age is kept and read as text, so no numeric parsing happens here. A value that is not a
        // number passes through unchanged.
        final String _tmpPatientAge;
        _tmpPatientAge = _cursor.getString(_cursorIndexOfPatientAge);
        _item.setPatientAge(_tmpPatientAge);
        final String _tmpPatientAgeString;
        _tmpPatientAgeString = _cursor.getString(_cursorIndexOfPatientAgeString);
        _item.setPatientAgeString(_tmpPatientAgeString);
        final String _tmpPatientAddress;
        _tmpPatientAddress = _cursor.getString(_cursorIndexOfPatientAddress);
        _item.setPatientAddress(_tmpPatientAddress);
        final String _tmpPatientRemark;
        _tmpPatientRemark = _cursor.getString(_cursorIndexOfPatientRemark);
        _item.setPatientRemark(_tmpPatientRemark);
        final String _tmpPrimaryRecord;
        _tmpPrimaryRecord = _cursor.getString(_cursorIndexOfPrimaryRecord);
        _item.setPrimaryRecord(_tmpPrimaryRecord);
        final String _tmpPatientCondition;
        _tmpPatientCondition = _cursor.getString(_cursorIndexOfPatientCondition);
        _item.setPatientCondition(_tmpPatientCondition);
        final String _tmpReferredToURL;
        _tmpReferredToURL = _cursor.getString(_cursorIndexOfReferredToURL);
        _item.setReferredToURL(_tmpReferredToURL);
        final String _tmpReferredFromURL;
        _tmpReferredFromURL = _cursor.getString(_cursorIndexOfReferredFromURL);
        _item.setReferredFromURL(_tmpReferredFromURL);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _item.setAddedById(_tmpAddedById);
        final String _tmpAddedByIdn;
        _tmpAddedByIdn = _cursor.getString(_cursorIndexOfAddedByIdn);
        _item.setAddedByIdn(_tmpAddedByIdn);
        final String _tmpAddedByName;
        _tmpAddedByName = _cursor.getString(_cursorIndexOfAddedByName);
        _item.setAddedByName(_tmpAddedByName);
        final String _tmpPatientType;
        _tmpPatientType = _cursor.getString(_cursorIndexOfPatientType);
        _item.setPatientType(_tmpPatientType);
        final String _tmpVisits;
        _tmpVisits = _cursor.getString(_cursorIndexOfVisits);
        _item.setVisits(_tmpVisits);
        final String _tmpRelationship;
        _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(_tmpRelationship);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpInsuranceProvider;
        _tmpInsuranceProvider = _cursor.getString(_cursorIndexOfInsuranceProvider);
        _item.setInsuranceProvider(_tmpInsuranceProvider);
        final String _tmpDoctorOrDepartment;
        _tmpDoctorOrDepartment = _cursor.getString(_cursorIndexOfDoctorOrDepartment);
        _item.setDoctorOrDepartment(_tmpDoctorOrDepartment);
        final String _tmpProfileImageUrl;
        _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfileImageUrl(_tmpProfileImageUrl);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        _item.setConnectionStatus(_tmpConnectionStatus);
        final Double _tmpBalanceAmount;
        // getDouble returns a primitive and cannot report a missing value. The NULL check comes
        // first so that an absent balance stays null instead of becoming 0.0. For example, NULL
        // gives null, while a stored 0 gives 0.0.
        if (_cursor.isNull(_cursorIndexOfBalanceAmount)) {
          _tmpBalanceAmount = null;
        } else {
          _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        }
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpPatientConditionColorBG;
        _tmpPatientConditionColorBG = _cursor.getString(_cursorIndexOfPatientConditionColorBG);
        _item.setPatientConditionColorBG(_tmpPatientConditionColorBG);
        final String _tmpPatientConditionColorText;
        _tmpPatientConditionColorText = _cursor.getString(_cursorIndexOfPatientConditionColorText);
        _item.setPatientConditionColorText(_tmpPatientConditionColorText);
        // Flags are stored as integers. Any non-zero value maps to true and only 0 maps to false,
        // so for example 1 or 2 gives true.
        final boolean _tmpReferredByAppUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReferredByAppUser);
        _tmpReferredByAppUser = _tmp != 0;
        _item.setReferredByAppUser(_tmpReferredByAppUser);
        final boolean _tmpReferredToAppUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReferredToAppUser);
        _tmpReferredToAppUser = _tmp_1 != 0;
        _item.setReferredToAppUser(_tmpReferredToAppUser);
        final String _tmpReferredByUserId;
        _tmpReferredByUserId = _cursor.getString(_cursorIndexOfReferredByUserId);
        _item.setReferredByUserId(_tmpReferredByUserId);
        final String _tmpReferredToUserId;
        _tmpReferredToUserId = _cursor.getString(_cursorIndexOfReferredToUserId);
        _item.setReferredToUserId(_tmpReferredToUserId);
        final String _tmpAssignedToIdn;
        _tmpAssignedToIdn = _cursor.getString(_cursorIndexOfAssignedToIdn);
        _item.setAssignedToIdn(_tmpAssignedToIdn);
        final String _tmpAssignedToId;
        _tmpAssignedToId = _cursor.getString(_cursorIndexOfAssignedToId);
        _item.setAssignedToId(_tmpAssignedToId);
        final String _tmpAssignedToName;
        _tmpAssignedToName = _cursor.getString(_cursorIndexOfAssignedToName);
        _item.setAssignedToName(_tmpAssignedToName);
        // Dates are stored as strings and turned into Date by TimestampConverter. The column must
        // hold whatever form that converter reads, and the same conversion applies to created,
        // updated and syncedOn below.
        final Date _tmpLastPrescriptionDate;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastPrescriptionDate);
        _tmpLastPrescriptionDate = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setLastPrescriptionDate(_tmpLastPrescriptionDate);
        final String _tmpNewUpdate;
        _tmpNewUpdate = _cursor.getString(_cursorIndexOfNewUpdate);
        _item.setNewUpdate(_tmpNewUpdate);
        final String _tmpLocalProfileImageUrl;
        _tmpLocalProfileImageUrl = _cursor.getString(_cursorIndexOfLocalProfileImageUrl);
        _item.setLocalProfileImageUrl(_tmpLocalProfileImageUrl);
        // The whole blob is read into each item. Every PatientInfo in the list holds its image
        // bytes in memory for as long as the list is kept.
        final byte[] _tmpBitMapImageData;
        _tmpBitMapImageData = _cursor.getBlob(_cursorIndexOfBitMapImageData);
        _item.setBitMapImageData(_tmpBitMapImageData);
        final Date _tmpCreated;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_3);
        _item.setCreated(_tmpCreated);
        final Date _tmpUpdated;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_4);
        _item.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final Date _tmpSyncedOn;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSyncedOn);
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_5);
        _item.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_6 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_7 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_8 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_9 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_10 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_11 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_12 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        // event is read as a plain int, unlike the flag columns, so its value is passed on as
        // stored rather than collapsed to true or false.
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item.setEvent(_tmpEvent);
        // Each item is added only after all of its fields are set, so the list never holds a
        // half-filled PatientInfo.
        _result.add(_item);
      }
      // List order is the SQL ORDER BY order, newest updated first. Nothing here re-sorts it.
      return _result;
    } finally {
      // This runs both on return and on any exception thrown while mapping a row, so the cursor is
      // always closed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gets non-deleted patients linked to the user as doctor, creator or assignee,
   * leaving out those assigned to one fixed assignee.
   */
  @Override
  public List<PatientInfo> getAllPatientsFullTime(String doctorIdn, String addedByIdn,
      String assignedToIdn) {
    // This query drops three kinds of rows that its javadoc does not mention. The excluded
    // assignee is a literal inside the SQL, so callers cannot change it. In SQL a comparison with
    // NULL is never true, so `assignedToIdn != '...'` also drops every row whose assignedToIdn is
    // NULL, even when doctorIdn or addedByIdn matches. `recordStatus != 'Deleted'` likewise drops
    // rows whose recordStatus is NULL. A null argument matches nothing, as explained at the null
    // bindings below.
    final String sql = "Select * from patients where (doctorIdn =? or addedByIdn =? or assignedToIdn=?) and assignedToIdn!='bhud-barrier-baddi/dental-mhu-baddi' and recordStatus != 'Deleted'  ORDER BY updated desc";
    // Three placeholders: doctorIdn, addedByIdn and assignedToIdn, in that order. This count must
    // track the ? marks in sql.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
    // Indexes 1, 2 and 3 follow the order of the ? marks in the SQL. Reordering the OR terms in
    // the query without reordering these bindings would match each argument against the wrong
    // column.
    int _argIndex = 1;
    // As in getAllPatientsConsultant, a null argument is bound as SQL NULL. That term of the OR
    // then matches nothing, and all three null yields an empty list.
    if (doctorIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorIdn);
    }
    _argIndex = 2;
    if (addedByIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addedByIdn);
    }
    _argIndex = 3;
    if (assignedToIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assignedToIdn);
    }

    // The same check as in getAllPatientsConsultant: this blocking read must not run inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor stays open until the finally block below closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping from here down copy getAllPatientsConsultant field for
      // field. A column change to patients has to be made in both places, or one query will fill
      // PatientInfo differently from the other.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.getColumnIndexOrThrow(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "bitMapImageData");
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
      // The list is presized from the row count. No matching rows gives an empty list, not null.
      final List<PatientInfo> _result = new ArrayList<PatientInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PatientInfo _item;
        _item = new PatientInfo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item.setUpdationDate(_tmpUpdationDate);
        final String _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModifiedAt(_tmpModifiedAt);
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        _item.setPatientName(_tmpPatientName);
        final String _tmpReferralType;
        _tmpReferralType = _cursor.getString(_cursorIndexOfReferralType);
        _item.setReferralType(_tmpReferralType);
        final String _tmpPatientPhoneNumber;
        _tmpPatientPhoneNumber = _cursor.getString(_cursorIndexOfPatientPhoneNumber);
        _item.setPatientPhoneNumber(_tmpPatientPhoneNumber);
        final String _tmpDoctorIdn;
        _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
        _item.setDoctorIdn(_tmpDoctorIdn);
        final String _tmpReferredToIdn;
        _tmpReferredToIdn = _cursor.getString(_cursorIndexOfReferredToIdn);
        _item.setReferredToIdn(_tmpReferredToIdn);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpReferredToName;
        _tmpReferredToName = _cursor.getString(_cursorIndexOfReferredToName);
        _item.setReferredToName(_tmpReferredToName);
        final String _tmpReferredToDoctor;
        _tmpReferredToDoctor = _cursor.getString(_cursorIndexOfReferredToDoctor);
        _item.setReferredToDoctor(_tmpReferredToDoctor);
        final String _tmpReferredByIdn;
        _tmpReferredByIdn = _cursor.getString(_cursorIndexOfReferredByIdn);
        _item.setReferredByIdn(_tmpReferredByIdn);
        final String _tmpReferredByName;
        _tmpReferredByName = _cursor.getString(_cursorIndexOfReferredByName);
        _item.setReferredByName(_tmpReferredByName);
        final String _tmpReasonForReferral;
        _tmpReasonForReferral = _cursor.getString(_cursorIndexOfReasonForReferral);
        _item.setReasonForReferral(_tmpReasonForReferral);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpEconomicStatus;
        _tmpEconomicStatus = _cursor.getString(_cursorIndexOfEconomicStatus);
        _item.setEconomicStatus(_tmpEconomicStatus);
        final String _tmpPatientSex;
        _tmpPatientSex = _cursor.getString(_cursorIndexOfPatientSex);
        _item.setPatientSex(_tmpPatientSex);
        final String _tmpPatientAge;
        _tmpPatientAge = _cursor.getString(_cursorIndexOfPatientAge);
        _item.setPatientAge(_tmpPatientAge);
        final String _tmpPatientAgeString;
        _tmpPatientAgeString = _cursor.getString(_cursorIndexOfPatientAgeString);
        _item.setPatientAgeString(_tmpPatientAgeString);
        final String _tmpPatientAddress;
        _tmpPatientAddress = _cursor.getString(_cursorIndexOfPatientAddress);
        _item.setPatientAddress(_tmpPatientAddress);
        final String _tmpPatientRemark;
        _tmpPatientRemark = _cursor.getString(_cursorIndexOfPatientRemark);
        _item.setPatientRemark(_tmpPatientRemark);
        final String _tmpPrimaryRecord;
        _tmpPrimaryRecord = _cursor.getString(_cursorIndexOfPrimaryRecord);
        _item.setPrimaryRecord(_tmpPrimaryRecord);
        final String _tmpPatientCondition;
        _tmpPatientCondition = _cursor.getString(_cursorIndexOfPatientCondition);
        _item.setPatientCondition(_tmpPatientCondition);
        final String _tmpReferredToURL;
        _tmpReferredToURL = _cursor.getString(_cursorIndexOfReferredToURL);
        _item.setReferredToURL(_tmpReferredToURL);
        final String _tmpReferredFromURL;
        _tmpReferredFromURL = _cursor.getString(_cursorIndexOfReferredFromURL);
        _item.setReferredFromURL(_tmpReferredFromURL);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _item.setAddedById(_tmpAddedById);
        final String _tmpAddedByIdn;
        _tmpAddedByIdn = _cursor.getString(_cursorIndexOfAddedByIdn);
        _item.setAddedByIdn(_tmpAddedByIdn);
        final String _tmpAddedByName;
        _tmpAddedByName = _cursor.getString(_cursorIndexOfAddedByName);
        _item.setAddedByName(_tmpAddedByName);
        final String _tmpPatientType;
        _tmpPatientType = _cursor.getString(_cursorIndexOfPatientType);
        _item.setPatientType(_tmpPatientType);
        final String _tmpVisits;
        _tmpVisits = _cursor.getString(_cursorIndexOfVisits);
        _item.setVisits(_tmpVisits);
        final String _tmpRelationship;
        _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(_tmpRelationship);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpInsuranceProvider;
        _tmpInsuranceProvider = _cursor.getString(_cursorIndexOfInsuranceProvider);
        _item.setInsuranceProvider(_tmpInsuranceProvider);
        final String _tmpDoctorOrDepartment;
        _tmpDoctorOrDepartment = _cursor.getString(_cursorIndexOfDoctorOrDepartment);
        _item.setDoctorOrDepartment(_tmpDoctorOrDepartment);
        final String _tmpProfileImageUrl;
        _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfileImageUrl(_tmpProfileImageUrl);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        _item.setConnectionStatus(_tmpConnectionStatus);
        final Double _tmpBalanceAmount;
        // The NULL check keeps an absent balance as null rather than 0.0, as in the first query.
        if (_cursor.isNull(_cursorIndexOfBalanceAmount)) {
          _tmpBalanceAmount = null;
        } else {
          _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        }
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpPatientConditionColorBG;
        _tmpPatientConditionColorBG = _cursor.getString(_cursorIndexOfPatientConditionColorBG);
        _item.setPatientConditionColorBG(_tmpPatientConditionColorBG);
        final String _tmpPatientConditionColorText;
        _tmpPatientConditionColorText = _cursor.getString(_cursorIndexOfPatientConditionColorText);
        _item.setPatientConditionColorText(_tmpPatientConditionColorText);
        // Integer flags: non-zero is true, 0 is false.
        final boolean _tmpReferredByAppUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReferredByAppUser);
        _tmpReferredByAppUser = _tmp != 0;
        _item.setReferredByAppUser(_tmpReferredByAppUser);
        final boolean _tmpReferredToAppUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReferredToAppUser);
        _tmpReferredToAppUser = _tmp_1 != 0;
        _item.setReferredToAppUser(_tmpReferredToAppUser);
        final String _tmpReferredByUserId;
        _tmpReferredByUserId = _cursor.getString(_cursorIndexOfReferredByUserId);
        _item.setReferredByUserId(_tmpReferredByUserId);
        final String _tmpReferredToUserId;
        _tmpReferredToUserId = _cursor.getString(_cursorIndexOfReferredToUserId);
        _item.setReferredToUserId(_tmpReferredToUserId);
        final String _tmpAssignedToIdn;
        _tmpAssignedToIdn = _cursor.getString(_cursorIndexOfAssignedToIdn);
        _item.setAssignedToIdn(_tmpAssignedToIdn);
        final String _tmpAssignedToId;
        _tmpAssignedToId = _cursor.getString(_cursorIndexOfAssignedToId);
        _item.setAssignedToId(_tmpAssignedToId);
        final String _tmpAssignedToName;
        _tmpAssignedToName = _cursor.getString(_cursorIndexOfAssignedToName);
        _item.setAssignedToName(_tmpAssignedToName);
        // Date columns go through TimestampConverter from their stored string form, the same as in
        // the first query.
        final Date _tmpLastPrescriptionDate;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastPrescriptionDate);
        _tmpLastPrescriptionDate = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setLastPrescriptionDate(_tmpLastPrescriptionDate);
        final String _tmpNewUpdate;
        _tmpNewUpdate = _cursor.getString(_cursorIndexOfNewUpdate);
        _item.setNewUpdate(_tmpNewUpdate);
        final String _tmpLocalProfileImageUrl;
        _tmpLocalProfileImageUrl = _cursor.getString(_cursorIndexOfLocalProfileImageUrl);
        _item.setLocalProfileImageUrl(_tmpLocalProfileImageUrl);
        // Each item carries its full image bytes.
        final byte[] _tmpBitMapImageData;
        _tmpBitMapImageData = _cursor.getBlob(_cursorIndexOfBitMapImageData);
        _item.setBitMapImageData(_tmpBitMapImageData);
        final Date _tmpCreated;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp_3);
        _item.setCreated(_tmpCreated);
        final Date _tmpUpdated;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_4);
        _item.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final Date _tmpSyncedOn;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSyncedOn);
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_5);
        _item.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_6 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_7 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_8 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_9 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_10 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_11 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_12 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item.setEvent(_tmpEvent);
        // The item is added only once all of its fields are set.
        _result.add(_item);
      }
      // The list keeps the SQL order, newest updated first.
      return _result;
    } finally {
      // This runs on both normal return and exception, so the cursor is always closed.
      _cursor.close();
      _statement.release();
    }
  }


  @Override
  public List<PatientInfo> getAllPatientsPharmacy(String doctorIDn, int limit, int offset) {
    // A null doctorIDn binds NULL, and "doctorIdn = NULL" is never true in SQL, so a null id
    // returns an empty list, not every doctor's patients. Rows whose recordStatus or
    // lastPrescriptionDate is NULL are dropped too, because "!=" against NULL is not true.
    final String _sql = "Select * from patients where doctorIdn =? and recordStatus != 'Deleted' and lastPrescriptionDate != '' ORDER BY updated desc LIMIT ? OFFSET ?";
    // The argument count of 3 must match the three "?" placeholders in the SQL above; change both
    // together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes are 1-based and follow placeholder order: doctorIdn, then LIMIT, then OFFSET.
    int _argIndex = 1;
    if (doctorIDn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorIDn);
    }
    _argIndex = 2;
    // Paging example: limit 20 and offset 40 return the 41st to 60th rows in "updated desc" order.
    // SQLite treats a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // This query blocks the calling thread. Room throws here if the call happens inside a
    // suspending transaction, where a blocking read could deadlock.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, so it must be closed in the finally
    // block below. The null argument means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the row loop. A missing column throws
      // IllegalArgumentException before any row is read, so a schema rename fails fast instead of
      // producing half-filled objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.getColumnIndexOrThrow(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "bitMapImageData");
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
      // The list is pre-sized to the row count so it does not regrow while filling; an empty
      // result gives an empty list, never null.
      final List<PatientInfo> _result = new ArrayList<PatientInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatientInfo _item;
        _item = new PatientInfo();
        final String _tmpId;
        // Android's getString returns null for a NULL column, so any of these text fields may be
        // null on the object.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item.setUpdationDate(_tmpUpdationDate);
        final String _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModifiedAt(_tmpModifiedAt);
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        _item.setPatientName(_tmpPatientName);
        final String _tmpReferralType;
        _tmpReferralType = _cursor.getString(_cursorIndexOfReferralType);
        _item.setReferralType(_tmpReferralType);
        final String _tmpPatientPhoneNumber;
        _tmpPatientPhoneNumber = _cursor.getString(_cursorIndexOfPatientPhoneNumber);
        _item.setPatientPhoneNumber(_tmpPatientPhoneNumber);
        final String _tmpDoctorIdn;
        _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
        _item.setDoctorIdn(_tmpDoctorIdn);
        final String _tmpReferredToIdn;
        _tmpReferredToIdn = _cursor.getString(_cursorIndexOfReferredToIdn);
        _item.setReferredToIdn(_tmpReferredToIdn);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpReferredToName;
        _tmpReferredToName = _cursor.getString(_cursorIndexOfReferredToName);
        _item.setReferredToName(_tmpReferredToName);
        final String _tmpReferredToDoctor;
        _tmpReferredToDoctor = _cursor.getString(_cursorIndexOfReferredToDoctor);
        _item.setReferredToDoctor(_tmpReferredToDoctor);
        final String _tmpReferredByIdn;
        _tmpReferredByIdn = _cursor.getString(_cursorIndexOfReferredByIdn);
        _item.setReferredByIdn(_tmpReferredByIdn);
        final String _tmpReferredByName;
        _tmpReferredByName = _cursor.getString(_cursorIndexOfReferredByName);
        _item.setReferredByName(_tmpReferredByName);
        final String _tmpReasonForReferral;
        _tmpReasonForReferral = _cursor.getString(_cursorIndexOfReasonForReferral);
        _item.setReasonForReferral(_tmpReasonForReferral);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpEconomicStatus;
        _tmpEconomicStatus = _cursor.getString(_cursorIndexOfEconomicStatus);
        _item.setEconomicStatus(_tmpEconomicStatus);
        final String _tmpPatientSex;
        _tmpPatientSex = _cursor.getString(_cursorIndexOfPatientSex);
        _item.setPatientSex(_tmpPatientSex);
        final String _tmpPatientAge;
        _tmpPatientAge = _cursor.getString(_cursorIndexOfPatientAge);
        _item.setPatientAge(_tmpPatientAge);
        final String _tmpPatientAgeString;
        _tmpPatientAgeString = _cursor.getString(_cursorIndexOfPatientAgeString);
        _item.setPatientAgeString(_tmpPatientAgeString);
        final String _tmpPatientAddress;
        _tmpPatientAddress = _cursor.getString(_cursorIndexOfPatientAddress);
        _item.setPatientAddress(_tmpPatientAddress);
        final String _tmpPatientRemark;
        _tmpPatientRemark = _cursor.getString(_cursorIndexOfPatientRemark);
        _item.setPatientRemark(_tmpPatientRemark);
        final String _tmpPrimaryRecord;
        _tmpPrimaryRecord = _cursor.getString(_cursorIndexOfPrimaryRecord);
        _item.setPrimaryRecord(_tmpPrimaryRecord);
        final String _tmpPatientCondition;
        _tmpPatientCondition = _cursor.getString(_cursorIndexOfPatientCondition);
        _item.setPatientCondition(_tmpPatientCondition);
        final String _tmpReferredToURL;
        _tmpReferredToURL = _cursor.getString(_cursorIndexOfReferredToURL);
        _item.setReferredToURL(_tmpReferredToURL);
        final String _tmpReferredFromURL;
        _tmpReferredFromURL = _cursor.getString(_cursorIndexOfReferredFromURL);
        _item.setReferredFromURL(_tmpReferredFromURL);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _item.setAddedById(_tmpAddedById);
        final String _tmpAddedByIdn;
        _tmpAddedByIdn = _cursor.getString(_cursorIndexOfAddedByIdn);
        _item.setAddedByIdn(_tmpAddedByIdn);
        final String _tmpAddedByName;
        _tmpAddedByName = _cursor.getString(_cursorIndexOfAddedByName);
        _item.setAddedByName(_tmpAddedByName);
        final String _tmpPatientType;
        _tmpPatientType = _cursor.getString(_cursorIndexOfPatientType);
        _item.setPatientType(_tmpPatientType);
        final String _tmpVisits;
        _tmpVisits = _cursor.getString(_cursorIndexOfVisits);
        _item.setVisits(_tmpVisits);
        final String _tmpRelationship;
        _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(_tmpRelationship);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpInsuranceProvider;
        _tmpInsuranceProvider = _cursor.getString(_cursorIndexOfInsuranceProvider);
        _item.setInsuranceProvider(_tmpInsuranceProvider);
        final String _tmpDoctorOrDepartment;
        _tmpDoctorOrDepartment = _cursor.getString(_cursorIndexOfDoctorOrDepartment);
        _item.setDoctorOrDepartment(_tmpDoctorOrDepartment);
        final String _tmpProfileImageUrl;
        _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfileImageUrl(_tmpProfileImageUrl);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        _item.setConnectionStatus(_tmpConnectionStatus);
        // balanceAmount is the only nullable numeric field. The isNull check keeps a NULL as null
        // instead of letting getDouble turn it into 0.0, so "no balance" stays distinct from a
        // zero balance.
        final Double _tmpBalanceAmount;
        if (_cursor.isNull(_cursorIndexOfBalanceAmount)) {
          _tmpBalanceAmount = null;
        } else {
          _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        }
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpPatientConditionColorBG;
        _tmpPatientConditionColorBG = _cursor.getString(_cursorIndexOfPatientConditionColorBG);
        _item.setPatientConditionColorBG(_tmpPatientConditionColorBG);
        final String _tmpPatientConditionColorText;
        _tmpPatientConditionColorText = _cursor.getString(_cursorIndexOfPatientConditionColorText);
        _item.setPatientConditionColorText(_tmpPatientConditionColorText);
        // Booleans are stored as integers. Any non-zero value reads as true, and a NULL reads as 0
        // and so false.
        final boolean _tmpReferredByAppUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReferredByAppUser);
        _tmpReferredByAppUser = _tmp != 0;
        _item.setReferredByAppUser(_tmpReferredByAppUser);
        final boolean _tmpReferredToAppUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReferredToAppUser);
        _tmpReferredToAppUser = _tmp_1 != 0;
        _item.setReferredToAppUser(_tmpReferredToAppUser);
        final String _tmpReferredByUserId;
        _tmpReferredByUserId = _cursor.getString(_cursorIndexOfReferredByUserId);
        _item.setReferredByUserId(_tmpReferredByUserId);
        final String _tmpReferredToUserId;
        _tmpReferredToUserId = _cursor.getString(_cursorIndexOfReferredToUserId);
        _item.setReferredToUserId(_tmpReferredToUserId);
        final String _tmpAssignedToIdn;
        _tmpAssignedToIdn = _cursor.getString(_cursorIndexOfAssignedToIdn);
        _item.setAssignedToIdn(_tmpAssignedToIdn);
        final String _tmpAssignedToId;
        _tmpAssignedToId = _cursor.getString(_cursorIndexOfAssignedToId);
        _item.setAssignedToId(_tmpAssignedToId);
        final String _tmpAssignedToName;
        _tmpAssignedToName = _cursor.getString(_cursorIndexOfAssignedToName);
        _item.setAssignedToName(_tmpAssignedToName);
        // The column is read as text and turned into a Date by TimestampConverter, so the stored
        // format must be one that converter reads back. The same applies to created, updated and
        // syncedOn.
        final String _tmpLastPrescriptionDate;
        _tmpLastPrescriptionDate = _cursor.getString(_cursorIndexOfLastPrescriptionDate);
        final Date _tmp_2;
        _tmp_2 = TimestampConverter.fromTimestamp(_tmpLastPrescriptionDate);
        _item.setLastPrescriptionDate(_tmp_2);
        final String _tmpNewUpdate;
        _tmpNewUpdate = _cursor.getString(_cursorIndexOfNewUpdate);
        _item.setNewUpdate(_tmpNewUpdate);
        final String _tmpLocalProfileImageUrl;
        _tmpLocalProfileImageUrl = _cursor.getString(_cursorIndexOfLocalProfileImageUrl);
        _item.setLocalProfileImageUrl(_tmpLocalProfileImageUrl);
        final byte[] _tmpBitMapImageData;
        // The blob is set directly on the object without any size check, so large image data is
        // held in memory for every row in the page.
        _tmpBitMapImageData = _cursor.getBlob(_cursorIndexOfBitMapImageData);
        _item.setBitMapImageData(_tmpBitMapImageData);
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmp_3;
        _tmp_3 = TimestampConverter.fromTimestamp(_tmpCreated);
        _item.setCreated(_tmp_3);
        final String _tmpUpdated;
        _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmp_4;
        _tmp_4 = TimestampConverter.fromTimestamp(_tmpUpdated);
        _item.setUpdated(_tmp_4);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmpSyncedOn;
        _tmpSyncedOn = _cursor.getString(_cursorIndexOfSyncedOn);
        final Date _tmp_5;
        _tmp_5 = TimestampConverter.fromTimestamp(_tmpSyncedOn);
        _item.setSyncedOn(_tmp_5);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_6 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_7 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_8 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_9 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_10 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_11 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_12 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        // event is a plain int, so a NULL column reads as 0.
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
   * Returns LiveData that reruns the query whenever Room marks the "symptom" table as changed.
   * Only that table is watched, so writes elsewhere do not refresh it.
   */
  @Override
  public LiveData<List<Symptoms>> getAllSymptoms() {
    // The sort follows the stored modified_at value, not the parsed Date, so the stored format
    // decides the order.
    final String _sql = "Select * from symptom ORDER BY modified_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction. The callable runs on Room's
    // background executor, which is why there is no assertNotSuspendingTransaction check here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"symptom"}, false, new Callable<List<Symptoms>>() {
      @Override
      public List<Symptoms> call() {
        // The same bound statement is reused on every rerun, so only the cursor is closed per run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "idn");
          final int _cursorIndexOfDisplayStr = CursorUtil.getColumnIndexOrThrow(_cursor, "displayStr");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final List<Symptoms> _result = new ArrayList<Symptoms>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Symptoms _item;
            _item = new Symptoms();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final Date _tmp;
            _tmp = TimestampConverter.fromTimestamp(_tmpCreatedAt);
            _item.setCreatedAt(_tmp);
            final String _tmpModifiedAt;
            _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
            final Date _tmp_1;
            _tmp_1 = TimestampConverter.fromTimestamp(_tmpModifiedAt);
            _item.setModifiedAt(_tmp_1);
            final String _tmpProviderId;
            _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
            _item.setProviderId(_tmpProviderId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpPatientId;
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            _item.setPatientId(_tmpPatientId);
            final String _tmpIdn;
            _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
            _item.setIdn(_tmpIdn);
            final String _tmpDisplayStr;
            _tmpDisplayStr = _cursor.getString(_cursorIndexOfDisplayStr);
            _item.setDisplayStr(_tmpDisplayStr);
            final String _tmpCreationDate;
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            _item.setCreationDate(_tmpCreationDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected. Releasing it after
      // the first run would break later reruns triggered by table changes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every tag for every patient, newest "updated" value first; an empty table gives an empty list.
   */
  @Override
  public List<TagJiyyo> getAllTags() {
    final String _sql = "Select * from tags ORDER BY updated desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // "order" is an SQL keyword. It is safe here only because it is used as a cursor column name
      // with SELECT *; naming it in SQL text would need quoting.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<TagJiyyo> _result = new ArrayList<TagJiyyo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // type and name go through the constructor, so they must be read before the object exists.
        // The remaining fields are set afterwards.
        final TagJiyyo _item;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new TagJiyyo(_tmpType,_tmpName);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmp;
        _tmp = TimestampConverter.fromTimestamp(_tmpCreated);
        _item.setCreated(_tmp);
        final String _tmpUpdated;
        _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmp_1;
        _tmp_1 = TimestampConverter.fromTimestamp(_tmpUpdated);
        _item.setUpdated(_tmp_1);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpOrder;
        // A NULL order reads as 0, so untagged ordering cannot be told apart from an explicit 0.
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TagJiyyo> getAllTagsById(String patientId) {
    // There is no ORDER BY, so row order is whatever SQLite returns and may change. A null
    // patientId matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM tags WHERE patientId = ?";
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
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<TagJiyyo> _result = new ArrayList<TagJiyyo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TagJiyyo _item;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new TagJiyyo(_tmpType,_tmpName);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        final Date _tmp;
        _tmp = TimestampConverter.fromTimestamp(_tmpCreated);
        _item.setCreated(_tmp);
        final String _tmpUpdated;
        _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        final Date _tmp_1;
        _tmp_1 = TimestampConverter.fromTimestamp(_tmpUpdated);
        _item.setUpdated(_tmp_1);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountPendingRecordsForSync(String doctorIDn) {
    // Counts rows still waiting to sync, meaning those created or edited offline; the flags are
    // stored as 1 for true. A null doctorIDn gives 0, because "doctorIdn = NULL" never matches.
    final String _sql = "SELECT COUNT(id) FROM patients WHERE (createdOffline=1 or editedOffline=1) and doctorIdn=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorIDn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorIDn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always returns exactly one row. The 0 fallback only covers a
      // cursor that unexpectedly has no rows.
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
  public List<PatientInfo> getOfflinePatientList() {
    final String _sql = "Select * from patients where (createdOffline=1 or editedOffline=1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This throws if the call is made inside a suspending (coroutine) transaction, where a
    // blocking query on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the table's column order. If the table lacks any of these columns, this throws
      // IllegalArgumentException before any row is read. Every column added to the entity needs
      // both a lookup here and a read below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.getColumnIndexOrThrow(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "bitMapImageData");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      // The list is sized from the row count up front. When no patient is flagged as created or
      // edited offline, the method returns an empty list, never null.
      final List<PatientInfo> _result = new ArrayList<PatientInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PatientInfo _item;
        _item = new PatientInfo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item.setUpdationDate(_tmpUpdationDate);
        final String _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModifiedAt(_tmpModifiedAt);
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        _item.setPatientName(_tmpPatientName);
        final String _tmpReferralType;
        _tmpReferralType = _cursor.getString(_cursorIndexOfReferralType);
        _item.setReferralType(_tmpReferralType);
        final String _tmpPatientPhoneNumber;
        _tmpPatientPhoneNumber = _cursor.getString(_cursorIndexOfPatientPhoneNumber);
        _item.setPatientPhoneNumber(_tmpPatientPhoneNumber);
        final String _tmpDoctorIdn;
        _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
        _item.setDoctorIdn(_tmpDoctorIdn);
        final String _tmpReferredToIdn;
        _tmpReferredToIdn = _cursor.getString(_cursorIndexOfReferredToIdn);
        _item.setReferredToIdn(_tmpReferredToIdn);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpReferredToName;
        _tmpReferredToName = _cursor.getString(_cursorIndexOfReferredToName);
        _item.setReferredToName(_tmpReferredToName);
        final String _tmpReferredToDoctor;
        _tmpReferredToDoctor = _cursor.getString(_cursorIndexOfReferredToDoctor);
        _item.setReferredToDoctor(_tmpReferredToDoctor);
        final String _tmpReferredByIdn;
        _tmpReferredByIdn = _cursor.getString(_cursorIndexOfReferredByIdn);
        _item.setReferredByIdn(_tmpReferredByIdn);
        final String _tmpReferredByName;
        _tmpReferredByName = _cursor.getString(_cursorIndexOfReferredByName);
        _item.setReferredByName(_tmpReferredByName);
        final String _tmpReasonForReferral;
        _tmpReasonForReferral = _cursor.getString(_cursorIndexOfReasonForReferral);
        _item.setReasonForReferral(_tmpReasonForReferral);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpEconomicStatus;
        _tmpEconomicStatus = _cursor.getString(_cursorIndexOfEconomicStatus);
        _item.setEconomicStatus(_tmpEconomicStatus);
        final String _tmpPatientSex;
        _tmpPatientSex = _cursor.getString(_cursorIndexOfPatientSex);
        _item.setPatientSex(_tmpPatientSex);
        final String _tmpPatientAge;
        _tmpPatientAge = _cursor.getString(_cursorIndexOfPatientAge);
        _item.setPatientAge(_tmpPatientAge);
        final String _tmpPatientAgeString;
        _tmpPatientAgeString = _cursor.getString(_cursorIndexOfPatientAgeString);
        _item.setPatientAgeString(_tmpPatientAgeString);
        final String _tmpPatientAddress;
        _tmpPatientAddress = _cursor.getString(_cursorIndexOfPatientAddress);
        _item.setPatientAddress(_tmpPatientAddress);
        final String _tmpPatientRemark;
        _tmpPatientRemark = _cursor.getString(_cursorIndexOfPatientRemark);
        _item.setPatientRemark(_tmpPatientRemark);
        final String _tmpPrimaryRecord;
        _tmpPrimaryRecord = _cursor.getString(_cursorIndexOfPrimaryRecord);
        _item.setPrimaryRecord(_tmpPrimaryRecord);
        final String _tmpPatientCondition;
        _tmpPatientCondition = _cursor.getString(_cursorIndexOfPatientCondition);
        _item.setPatientCondition(_tmpPatientCondition);
        final String _tmpReferredToURL;
        _tmpReferredToURL = _cursor.getString(_cursorIndexOfReferredToURL);
        _item.setReferredToURL(_tmpReferredToURL);
        final String _tmpReferredFromURL;
        _tmpReferredFromURL = _cursor.getString(_cursorIndexOfReferredFromURL);
        _item.setReferredFromURL(_tmpReferredFromURL);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _item.setAddedById(_tmpAddedById);
        final String _tmpAddedByIdn;
        _tmpAddedByIdn = _cursor.getString(_cursorIndexOfAddedByIdn);
        _item.setAddedByIdn(_tmpAddedByIdn);
        final String _tmpAddedByName;
        _tmpAddedByName = _cursor.getString(_cursorIndexOfAddedByName);
        _item.setAddedByName(_tmpAddedByName);
        final String _tmpPatientType;
        _tmpPatientType = _cursor.getString(_cursorIndexOfPatientType);
        _item.setPatientType(_tmpPatientType);
        final String _tmpVisits;
        _tmpVisits = _cursor.getString(_cursorIndexOfVisits);
        _item.setVisits(_tmpVisits);
        final String _tmpRelationship;
        _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(_tmpRelationship);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpInsuranceProvider;
        _tmpInsuranceProvider = _cursor.getString(_cursorIndexOfInsuranceProvider);
        _item.setInsuranceProvider(_tmpInsuranceProvider);
        final String _tmpDoctorOrDepartment;
        _tmpDoctorOrDepartment = _cursor.getString(_cursorIndexOfDoctorOrDepartment);
        _item.setDoctorOrDepartment(_tmpDoctorOrDepartment);
        final String _tmpProfileImageUrl;
        _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfileImageUrl(_tmpProfileImageUrl);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        _item.setConnectionStatus(_tmpConnectionStatus);
        final Double _tmpBalanceAmount;
        // A NULL balance has to be checked for before reading, because Cursor.getDouble gives 0.0
        // for NULL. Keeping the value boxed lets callers tell "no balance recorded" apart from a
        // balance of zero.
        if (_cursor.isNull(_cursorIndexOfBalanceAmount)) {
          _tmpBalanceAmount = null;
        } else {
          _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        }
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpPatientConditionColorBG;
        _tmpPatientConditionColorBG = _cursor.getString(_cursorIndexOfPatientConditionColorBG);
        _item.setPatientConditionColorBG(_tmpPatientConditionColorBG);
        final String _tmpPatientConditionColorText;
        _tmpPatientConditionColorText = _cursor.getString(_cursorIndexOfPatientConditionColorText);
        _item.setPatientConditionColorText(_tmpPatientConditionColorText);
        final boolean _tmpReferredByAppUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReferredByAppUser);
        // SQLite has no boolean type, so flags are stored as integers and any nonzero value reads
        // as true. A NULL in one of these columns comes back from getInt as 0, so it silently
        // becomes false rather than failing.
        _tmpReferredByAppUser = _tmp != 0;
        _item.setReferredByAppUser(_tmpReferredByAppUser);
        final boolean _tmpReferredToAppUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReferredToAppUser);
        _tmpReferredToAppUser = _tmp_1 != 0;
        _item.setReferredToAppUser(_tmpReferredToAppUser);
        final String _tmpReferredByUserId;
        _tmpReferredByUserId = _cursor.getString(_cursorIndexOfReferredByUserId);
        _item.setReferredByUserId(_tmpReferredByUserId);
        final String _tmpReferredToUserId;
        _tmpReferredToUserId = _cursor.getString(_cursorIndexOfReferredToUserId);
        _item.setReferredToUserId(_tmpReferredToUserId);
        final String _tmpAssignedToIdn;
        _tmpAssignedToIdn = _cursor.getString(_cursorIndexOfAssignedToIdn);
        _item.setAssignedToIdn(_tmpAssignedToIdn);
        final String _tmpAssignedToId;
        _tmpAssignedToId = _cursor.getString(_cursorIndexOfAssignedToId);
        _item.setAssignedToId(_tmpAssignedToId);
        final String _tmpAssignedToName;
        _tmpAssignedToName = _cursor.getString(_cursorIndexOfAssignedToName);
        _item.setAssignedToName(_tmpAssignedToName);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastPrescriptionDate);
        // Timestamp columns are read as text and turned into objects by
        // TimestampConverter.fromTimestamp. Any change to how these columns are written must stay
        // readable by that converter.
        _item.setLastPrescriptionDate(TimestampConverter.fromTimestamp(_tmp_2));
        final String _tmpNewUpdate;
        _tmpNewUpdate = _cursor.getString(_cursorIndexOfNewUpdate);
        _item.setNewUpdate(_tmpNewUpdate);
        final String _tmpLocalProfileImageUrl;
        _tmpLocalProfileImageUrl = _cursor.getString(_cursorIndexOfLocalProfileImageUrl);
        _item.setLocalProfileImageUrl(_tmpLocalProfileImageUrl);
        final byte[] _tmpBitMapImageData;
        // getBlob gives null for a NULL column, so a patient without stored image bytes gets a
        // null array, not an empty one.
        _tmpBitMapImageData = _cursor.getBlob(_cursorIndexOfBitMapImageData);
        _item.setBitMapImageData(_tmpBitMapImageData);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(TimestampConverter.fromTimestamp(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(TimestampConverter.fromTimestamp(_tmp_4));
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSyncedOn);
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmp_5));
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpSyncedWithServer;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSyncedWithServer);
        _tmpSyncedWithServer = _tmp_6 != 0;
        _item.setSyncedWithServer(_tmpSyncedWithServer);
        final boolean _tmpSyncedWithNearByDevices;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSyncedWithNearByDevices);
        _tmpSyncedWithNearByDevices = _tmp_7 != 0;
        _item.setSyncedWithNearByDevices(_tmpSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_8 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_9 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_10 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_11 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_12 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        // event is read as a primitive int, so a NULL in this column becomes 0 and cannot be told
        // apart from a stored 0.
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
  public String getTopPatientTimeStamp(String doctorIdn, int limit) {
    // Rows whose recordStatus is NULL are left out along with the 'Deleted' ones. In SQL, NULL !=
    // 'Deleted' evaluates to NULL rather than true, and the WHERE clause drops it.
    final String _sql = "Select updated from patients where doctorIdn =? and recordStatus != 'Deleted' ORDER BY updated desc LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null doctorIdn is bound as SQL NULL. Since "doctorIdn = NULL" never matches, that call
    // always returns null instead of the newest row for patients with no doctor.
    if (doctorIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorIdn);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL. The count of 2 passed
    // to acquire must equal the number of '?' marks, or binding the limit falls outside the
    // statement.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read, so a limit above 1 just fetches rows that are ignored. A limit
      // of 0 returns no rows and so yields null. A null result can also mean the newest matching
      // row has a NULL updated value, so callers cannot tell "no rows" from "no timestamp".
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

  @Override
  public void markPatientDeleted(String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement hands out one compiled statement for reuse, so it must be released on
    // every path, as the finally block does. Otherwise later calls keep compiling new ones.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPatientDeleted.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Wrapping the single update in a transaction means a failure before setTransactionSuccessful
    // makes endTransaction roll back, and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkPatientDeleted.release(_stmt);
    }
  }

  @Override
  public int setLastPrescriptionDate(String id, Long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastPrescriptionDate.acquire();
    // Values are bound in the order of the placeholders in the shared statement's SQL: the new
    // value goes at index 1 and the id at index 2. Swapping them would write the id into the
    // column and match on the value.
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, date);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The returned count is the number of rows changed, so 0 means no patient matched the id,
      // including when id is null. The date is bound as a raw integer here, while reads convert
      // the column through TimestampConverter.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLastPrescriptionDate.release(_stmt);
    }
  }

  @Override
  public void setLocalImage(String id, String localImg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLocalImage.acquire();
    int _argIndex = 1;
    if (localImg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localImg);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here and in setVisits, so callers cannot learn whether
      // any patient matched the id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLocalImage.release(_stmt);
    }
  }

  @Override
  public int setNewUpdated(String id, String newUpdateVal) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNewUpdated.acquire();
    int _argIndex = 1;
    if (newUpdateVal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUpdateVal);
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
      __preparedStmtOfSetNewUpdated.release(_stmt);
    }
  }

  @Override
  public void setVisits(String id, String visitsStr) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetVisits.acquire();
    int _argIndex = 1;
    if (visitsStr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, visitsStr);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetVisits.release(_stmt);
    }
  }

  @Override
  public void delete(PatientInfo patient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter matches the row by the entity's primary key. If no row matches, nothing is
      // deleted and no error is raised, because the count returned by handle is ignored.
      __deletionAdapterOfPatientInfo.handle(patient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(PatientInfo patientInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatientInfo.insert(patientInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(PatientInfo... patientInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given patients are written in one transaction, so if any insert fails, none of them
      // stay. An empty array writes nothing and commits an empty transaction. Despite the method
      // name, this uses the same insertion adapter as insert(PatientInfo), so what happens to an
      // existing row with the same key is decided by that adapter's conflict setting.
      __insertionAdapterOfPatientInfo.insert(patientInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PatientInfo patientInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates also match on the primary key. An object whose key is not in the table changes
      // nothing, and that goes unreported because the count from handle is ignored.
      __updateAdapterOfPatientInfo.handle(patientInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DoctorDetails doctorDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDoctorDetails.handle(doctorDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(DoctorDetails doctorDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoctorDetails.insert(doctorDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DoctorDetails doctorDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDoctorDetails.handle(doctorDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Diagnose diagnose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDiagnose.handle(diagnose);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Diagnose diagnose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiagnose.insert(diagnose);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Diagnose diagnose) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDiagnose.handle(diagnose);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Comments comments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfComments.handle(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Comments comments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComments.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Comments comments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfComments.handle(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Attachments attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttachments.handle(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Attachments attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachments.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Attachments attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttachments.handle(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Symptoms symptoms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSymptoms.handle(symptoms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Symptoms symptoms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSymptoms.insert(symptoms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Symptoms symptoms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSymptoms.handle(symptoms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TagJiyyo tagJiyyo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTagJiyyo.handle(tagJiyyo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one TagJiyyo inside its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  @Override
  public void insert(final TagJiyyo tagJiyyo) {
    // Fails fast if called from inside a coroutine-based Room transaction on this thread, where a
    // blocking write could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTagJiyyo.insert(tagJiyyo);
      // Must run before endTransaction. Without it the transaction ends in a rollback and the row
      // is not kept.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, on success by commit and on exception by
      // rollback. Leaving it open would block other writers.
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose primary key matches tagJiyyo. If no row matches, nothing changes and no
   * error is raised. The affected-row count from handle is discarded.
   */
  @Override
  public void update(final TagJiyyo tagJiyyo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on the entity's primary key, so that key must already be set on tagJiyyo.
      __updateAdapterOfTagJiyyo.handle(tagJiyyo);
      // Without this call endTransaction rolls back, even though handle returned normally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one page of a doctor's patients that are not marked 'Deleted', newest "updated" first.
   * An empty list means no rows, a null doctorIdn, or an offSet past the end.
   */
  @Override
  public List<PatientInfo> getAllPatients(final String doctorIdn, final int pageSize,
      final int offSet) {
    // "recordStatus != 'Deleted'" also drops rows whose recordStatus is NULL, because a comparison
    // with NULL is never true. Rows with equal "updated" values have no fixed order among
    // themselves, so with OFFSET paging they can move between pages.
    final String _sql = "Select * from patients where doctorIdn =? and recordStatus != 'Deleted' ORDER BY updated desc LIMIT ? OFFSET ?";
    // The 3 must match the three ? placeholders in _sql; bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null doctorIdn binds SQL NULL. "doctorIdn = NULL" never matches, so the call returns an
    // empty list rather than every doctor's patients.
    if (doctorIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorIdn);
    }
    // Example: pageSize 20 and offSet 40 return the 41st to 60th rows. Callers step offSet by
    // pageSize for each page. A negative LIMIT in SQLite removes the limit.
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offSet);
    // Room's check that this thread is not inside a coroutine-based transaction, where a blocking
    // query could deadlock.
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not first copied into memory, so rows are read from the live query.
    // null: no cancellation signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query is "Select *", every column named below must exist in the patients
      // table. A missing one makes getColumnIndexOrThrow throw before any row is read. Looking up
      // indexes by name keeps this independent of column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.getColumnIndexOrThrow(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "bitMapImageData");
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
      // getCount sizes the list to the page, which is at most pageSize rows.
      final List<PatientInfo> _result = new ArrayList<PatientInfo>(_cursor.getCount());
      // On an empty result the loop body never runs and an empty list is returned, never null.
      while (_cursor.moveToNext()) {
        final PatientInfo _item;
        _item = new PatientInfo();
        final String _tmpId;
        // For a NULL column, getString returns null and the setter receives null. Only
        // balanceAmount is null-checked explicitly.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item.setUpdationDate(_tmpUpdationDate);
        final String _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModifiedAt(_tmpModifiedAt);
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        _item.setPatientName(_tmpPatientName);
        final String _tmpReferralType;
        _tmpReferralType = _cursor.getString(_cursorIndexOfReferralType);
        _item.setReferralType(_tmpReferralType);
        final String _tmpPatientPhoneNumber;
        _tmpPatientPhoneNumber = _cursor.getString(_cursorIndexOfPatientPhoneNumber);
        _item.setPatientPhoneNumber(_tmpPatientPhoneNumber);
        final String _tmpDoctorIdn;
        _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
        _item.setDoctorIdn(_tmpDoctorIdn);
        final String _tmpReferredToIdn;
        _tmpReferredToIdn = _cursor.getString(_cursorIndexOfReferredToIdn);
        _item.setReferredToIdn(_tmpReferredToIdn);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpReferredToName;
        _tmpReferredToName = _cursor.getString(_cursorIndexOfReferredToName);
        _item.setReferredToName(_tmpReferredToName);
        final String _tmpReferredToDoctor;
        _tmpReferredToDoctor = _cursor.getString(_cursorIndexOfReferredToDoctor);
        _item.setReferredToDoctor(_tmpReferredToDoctor);
        final String _tmpReferredByIdn;
        _tmpReferredByIdn = _cursor.getString(_cursorIndexOfReferredByIdn);
        _item.setReferredByIdn(_tmpReferredByIdn);
        final String _tmpReferredByName;
        _tmpReferredByName = _cursor.getString(_cursorIndexOfReferredByName);
        _item.setReferredByName(_tmpReferredByName);
        final String _tmpReasonForReferral;
        _tmpReasonForReferral = _cursor.getString(_cursorIndexOfReasonForReferral);
        _item.setReasonForReferral(_tmpReasonForReferral);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpEconomicStatus;
        _tmpEconomicStatus = _cursor.getString(_cursorIndexOfEconomicStatus);
        _item.setEconomicStatus(_tmpEconomicStatus);
        final String _tmpPatientSex;
        _tmpPatientSex = _cursor.getString(_cursorIndexOfPatientSex);
        _item.setPatientSex(_tmpPatientSex);
        final String _tmpPatientAge;
        _tmpPatientAge = _cursor.getString(_cursorIndexOfPatientAge);
        _item.setPatientAge(_tmpPatientAge);
        final String _tmpPatientAgeString;
        _tmpPatientAgeString = _cursor.getString(_cursorIndexOfPatientAgeString);
        _item.setPatientAgeString(_tmpPatientAgeString);
        final String _tmpPatientAddress;
        _tmpPatientAddress = _cursor.getString(_cursorIndexOfPatientAddress);
        _item.setPatientAddress(_tmpPatientAddress);
        final String _tmpPatientRemark;
        _tmpPatientRemark = _cursor.getString(_cursorIndexOfPatientRemark);
        _item.setPatientRemark(_tmpPatientRemark);
        final String _tmpPrimaryRecord;
        _tmpPrimaryRecord = _cursor.getString(_cursorIndexOfPrimaryRecord);
        _item.setPrimaryRecord(_tmpPrimaryRecord);
        final String _tmpPatientCondition;
        _tmpPatientCondition = _cursor.getString(_cursorIndexOfPatientCondition);
        _item.setPatientCondition(_tmpPatientCondition);
        final String _tmpReferredToURL;
        _tmpReferredToURL = _cursor.getString(_cursorIndexOfReferredToURL);
        _item.setReferredToURL(_tmpReferredToURL);
        final String _tmpReferredFromURL;
        _tmpReferredFromURL = _cursor.getString(_cursorIndexOfReferredFromURL);
        _item.setReferredFromURL(_tmpReferredFromURL);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _item.setAddedById(_tmpAddedById);
        final String _tmpAddedByIdn;
        _tmpAddedByIdn = _cursor.getString(_cursorIndexOfAddedByIdn);
        _item.setAddedByIdn(_tmpAddedByIdn);
        final String _tmpAddedByName;
        _tmpAddedByName = _cursor.getString(_cursorIndexOfAddedByName);
        _item.setAddedByName(_tmpAddedByName);
        final String _tmpPatientType;
        _tmpPatientType = _cursor.getString(_cursorIndexOfPatientType);
        _item.setPatientType(_tmpPatientType);
        final String _tmpVisits;
        _tmpVisits = _cursor.getString(_cursorIndexOfVisits);
        _item.setVisits(_tmpVisits);
        final String _tmpRelationship;
        _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(_tmpRelationship);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpInsuranceProvider;
        _tmpInsuranceProvider = _cursor.getString(_cursorIndexOfInsuranceProvider);
        _item.setInsuranceProvider(_tmpInsuranceProvider);
        final String _tmpDoctorOrDepartment;
        _tmpDoctorOrDepartment = _cursor.getString(_cursorIndexOfDoctorOrDepartment);
        _item.setDoctorOrDepartment(_tmpDoctorOrDepartment);
        final String _tmpProfileImageUrl;
        _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfileImageUrl(_tmpProfileImageUrl);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        _item.setConnectionStatus(_tmpConnectionStatus);
        final Double _tmpBalanceAmount;
        // balanceAmount is a boxed Double, so NULL stays null. Calling getDouble on NULL would
        // return 0.0 and hide the difference between "no balance" and "zero balance".
        if (_cursor.isNull(_cursorIndexOfBalanceAmount)) {
          _tmpBalanceAmount = null;
        } else {
          _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        }
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpPatientConditionColorBG;
        _tmpPatientConditionColorBG = _cursor.getString(_cursorIndexOfPatientConditionColorBG);
        _item.setPatientConditionColorBG(_tmpPatientConditionColorBG);
        final String _tmpPatientConditionColorText;
        _tmpPatientConditionColorText = _cursor.getString(_cursorIndexOfPatientConditionColorText);
        _item.setPatientConditionColorText(_tmpPatientConditionColorText);
        final boolean _tmpReferredByAppUser;
        final int _tmp;
        // Booleans are stored as integers: any non-zero value reads as true, and 0 or NULL (getInt
        // gives 0) reads as false.
        _tmp = _cursor.getInt(_cursorIndexOfReferredByAppUser);
        _tmpReferredByAppUser = _tmp != 0;
        _item.setReferredByAppUser(_tmpReferredByAppUser);
        final boolean _tmpReferredToAppUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReferredToAppUser);
        _tmpReferredToAppUser = _tmp_1 != 0;
        _item.setReferredToAppUser(_tmpReferredToAppUser);
        final String _tmpReferredByUserId;
        _tmpReferredByUserId = _cursor.getString(_cursorIndexOfReferredByUserId);
        _item.setReferredByUserId(_tmpReferredByUserId);
        final String _tmpReferredToUserId;
        _tmpReferredToUserId = _cursor.getString(_cursorIndexOfReferredToUserId);
        _item.setReferredToUserId(_tmpReferredToUserId);
        final String _tmpAssignedToIdn;
        _tmpAssignedToIdn = _cursor.getString(_cursorIndexOfAssignedToIdn);
        _item.setAssignedToIdn(_tmpAssignedToIdn);
        final String _tmpAssignedToId;
        _tmpAssignedToId = _cursor.getString(_cursorIndexOfAssignedToId);
        _item.setAssignedToId(_tmpAssignedToId);
        final String _tmpAssignedToName;
        _tmpAssignedToName = _cursor.getString(_cursorIndexOfAssignedToName);
        _item.setAssignedToName(_tmpAssignedToName);
        final String _tmpLastPrescriptionDate;
        _tmpLastPrescriptionDate = _cursor.getString(_cursorIndexOfLastPrescriptionDate);
        // lastPrescriptionDate, created, updated and syncedOn are stored as strings and turned
        // into objects by TimestampConverter.fromTimestamp. Stored values must stay in the format
        // that converter reads.
        _item.setLastPrescriptionDate(TimestampConverter.fromTimestamp(_tmpLastPrescriptionDate));
        final String _tmpNewUpdate;
        _tmpNewUpdate = _cursor.getString(_cursorIndexOfNewUpdate);
        _item.setNewUpdate(_tmpNewUpdate);
        final String _tmpLocalProfileImageUrl;
        _tmpLocalProfileImageUrl = _cursor.getString(_cursorIndexOfLocalProfileImageUrl);
        _item.setLocalProfileImageUrl(_tmpLocalProfileImageUrl);
        final byte[] _tmpBitMapImageData;
        // getBlob returns the stored bytes, or null when the column is NULL.
        _tmpBitMapImageData = _cursor.getBlob(_cursorIndexOfBitMapImageData);
        _item.setBitMapImageData(_tmpBitMapImageData);
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(TimestampConverter.fromTimestamp(_tmpCreated));
        final String _tmpUpdated;
        _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(TimestampConverter.fromTimestamp(_tmpUpdated));
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmpSyncedOn;
        _tmpSyncedOn = _cursor.getString(_cursorIndexOfSyncedOn);
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmpSyncedOn));
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        // The column is isSyncedWithServer but the setter is setSyncedWithServer; the same applies
        // to isSyncedWithNearByDevices below.
        _tmpIsSyncedWithServer = _tmp_2 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_3 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_4 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_5 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_6 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_7 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_8 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        // event is a primitive int, so a NULL column reads as 0.
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item.setEvent(_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success or exception: the cursor is closed first, then the statement is returned
      // to Room's shared pool. It must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same page and filter as the three-argument overload, narrowed to rows where searchText appears
   * in patientName, patientAddress, uid or updationDate, or equals patientPhoneNumber exactly.
   */
  @Override
  public List<PatientInfo> getAllPatients(final String doctorIdn, final int pageSize,
      final int offSet, String searchText) {
    // A null searchText makes every search condition NULL: '%' || NULL || '%' is NULL, and so is
    // "= NULL". The bracketed OR is then never true, so this returns an empty list. An empty
    // searchText becomes '%%', which matches any row where patientName, patientAddress, uid or
    // updationDate is non-null. A % or _ inside searchText acts as a LIKE wildcard. SQLite's LIKE
    // ignores case only for ASCII letters. patientPhoneNumber is the one exact match, so a partial
    // number finds rows only through the other columns.
    final String _sql = "Select * from patients where (patientName like '%' ||? || '%' or patientAddress like'%' ||? || '%' or patientPhoneNumber =? or uid like '%' ||? || '%' or updationDate like '%' ||? || '%') and doctorIdn =? and recordStatus != 'Deleted' ORDER BY updated desc LIMIT ? OFFSET ?";
    // The 8 must equal the number of ? placeholders in _sql. The binds below fill them left to
    // right: five search slots, then doctorIdn, LIMIT and OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Slots 1 to 5 all take the same searchText, one for each column it is tested against.
    // Reordering the conditions in _sql needs no change here, but adding one needs another bind
    // and a larger count above.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 4;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 5;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // A null doctorIdn binds NULL, and "doctorIdn = NULL" is never true, so the result is empty
    // however searchText is set.
    _argIndex = 6;
    if (doctorIdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorIdn);
    }
    // Example: pageSize 20 and offSet 40 return the 41st to 60th matching rows in "updated desc"
    // order. In SQLite a negative LIMIT means no limit, and a negative OFFSET is treated as 0.
    _argIndex = 7;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 8;
    _statement.bindLong(_argIndex, offSet);
    // Room's check that no coroutine-based transaction is open on this thread before running a
    // blocking query.
    __db.assertNotSuspendingTransaction();
    // The live cursor is read directly without an in-memory copy, and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This mapping must stay column-for-column identical to the unfiltered getAllPatients above.
      // A column added to or renamed in patients has to change both.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.getColumnIndexOrThrow(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.getColumnIndexOrThrow(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.getColumnIndexOrThrow(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.getColumnIndexOrThrow(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "bitMapImageData");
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
      // Capacity comes from getCount, which is at most pageSize rows for this page.
      final List<PatientInfo> _result = new ArrayList<PatientInfo>(_cursor.getCount());
      // An empty result returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final PatientInfo _item;
        _item = new PatientInfo();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpUpdationDate;
        _tmpUpdationDate = _cursor.getString(_cursorIndexOfUpdationDate);
        _item.setUpdationDate(_tmpUpdationDate);
        final String _tmpModifiedAt;
        _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModifiedAt(_tmpModifiedAt);
        final String _tmpPatientName;
        _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        _item.setPatientName(_tmpPatientName);
        final String _tmpReferralType;
        _tmpReferralType = _cursor.getString(_cursorIndexOfReferralType);
        _item.setReferralType(_tmpReferralType);
        final String _tmpPatientPhoneNumber;
        _tmpPatientPhoneNumber = _cursor.getString(_cursorIndexOfPatientPhoneNumber);
        _item.setPatientPhoneNumber(_tmpPatientPhoneNumber);
        final String _tmpDoctorIdn;
        _tmpDoctorIdn = _cursor.getString(_cursorIndexOfDoctorIdn);
        _item.setDoctorIdn(_tmpDoctorIdn);
        final String _tmpReferredToIdn;
        _tmpReferredToIdn = _cursor.getString(_cursorIndexOfReferredToIdn);
        _item.setReferredToIdn(_tmpReferredToIdn);
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpReferredToName;
        _tmpReferredToName = _cursor.getString(_cursorIndexOfReferredToName);
        _item.setReferredToName(_tmpReferredToName);
        final String _tmpReferredToDoctor;
        _tmpReferredToDoctor = _cursor.getString(_cursorIndexOfReferredToDoctor);
        _item.setReferredToDoctor(_tmpReferredToDoctor);
        final String _tmpReferredByIdn;
        _tmpReferredByIdn = _cursor.getString(_cursorIndexOfReferredByIdn);
        _item.setReferredByIdn(_tmpReferredByIdn);
        final String _tmpReferredByName;
        _tmpReferredByName = _cursor.getString(_cursorIndexOfReferredByName);
        _item.setReferredByName(_tmpReferredByName);
        final String _tmpReasonForReferral;
        _tmpReasonForReferral = _cursor.getString(_cursorIndexOfReasonForReferral);
        _item.setReasonForReferral(_tmpReasonForReferral);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpEconomicStatus;
        _tmpEconomicStatus = _cursor.getString(_cursorIndexOfEconomicStatus);
        _item.setEconomicStatus(_tmpEconomicStatus);
        final String _tmpPatientSex;
        _tmpPatientSex = _cursor.getString(_cursorIndexOfPatientSex);
        _item.setPatientSex(_tmpPatientSex);
        final String _tmpPatientAge;
        _tmpPatientAge = _cursor.getString(_cursorIndexOfPatientAge);
        _item.setPatientAge(_tmpPatientAge);
        final String _tmpPatientAgeString;
        _tmpPatientAgeString = _cursor.getString(_cursorIndexOfPatientAgeString);
        _item.setPatientAgeString(_tmpPatientAgeString);
        final String _tmpPatientAddress;
        _tmpPatientAddress = _cursor.getString(_cursorIndexOfPatientAddress);
        _item.setPatientAddress(_tmpPatientAddress);
        final String _tmpPatientRemark;
        _tmpPatientRemark = _cursor.getString(_cursorIndexOfPatientRemark);
        _item.setPatientRemark(_tmpPatientRemark);
        final String _tmpPrimaryRecord;
        _tmpPrimaryRecord = _cursor.getString(_cursorIndexOfPrimaryRecord);
        _item.setPrimaryRecord(_tmpPrimaryRecord);
        final String _tmpPatientCondition;
        _tmpPatientCondition = _cursor.getString(_cursorIndexOfPatientCondition);
        _item.setPatientCondition(_tmpPatientCondition);
        final String _tmpReferredToURL;
        _tmpReferredToURL = _cursor.getString(_cursorIndexOfReferredToURL);
        _item.setReferredToURL(_tmpReferredToURL);
        final String _tmpReferredFromURL;
        _tmpReferredFromURL = _cursor.getString(_cursorIndexOfReferredFromURL);
        _item.setReferredFromURL(_tmpReferredFromURL);
        final String _tmpAddedById;
        _tmpAddedById = _cursor.getString(_cursorIndexOfAddedById);
        _item.setAddedById(_tmpAddedById);
        final String _tmpAddedByIdn;
        _tmpAddedByIdn = _cursor.getString(_cursorIndexOfAddedByIdn);
        _item.setAddedByIdn(_tmpAddedByIdn);
        final String _tmpAddedByName;
        _tmpAddedByName = _cursor.getString(_cursorIndexOfAddedByName);
        _item.setAddedByName(_tmpAddedByName);
        final String _tmpPatientType;
        _tmpPatientType = _cursor.getString(_cursorIndexOfPatientType);
        _item.setPatientType(_tmpPatientType);
        final String _tmpVisits;
        _tmpVisits = _cursor.getString(_cursorIndexOfVisits);
        _item.setVisits(_tmpVisits);
        final String _tmpRelationship;
        _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
        _item.setRelationship(_tmpRelationship);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpInsuranceProvider;
        _tmpInsuranceProvider = _cursor.getString(_cursorIndexOfInsuranceProvider);
        _item.setInsuranceProvider(_tmpInsuranceProvider);
        final String _tmpDoctorOrDepartment;
        _tmpDoctorOrDepartment = _cursor.getString(_cursorIndexOfDoctorOrDepartment);
        _item.setDoctorOrDepartment(_tmpDoctorOrDepartment);
        final String _tmpProfileImageUrl;
        _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfileImageUrl(_tmpProfileImageUrl);
        final String _tmpConnectionStatus;
        _tmpConnectionStatus = _cursor.getString(_cursorIndexOfConnectionStatus);
        _item.setConnectionStatus(_tmpConnectionStatus);
        final Double _tmpBalanceAmount;
        // NULL is kept as a null Double rather than read as 0.0 through getDouble.
        if (_cursor.isNull(_cursorIndexOfBalanceAmount)) {
          _tmpBalanceAmount = null;
        } else {
          _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        }
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpPatientConditionColorBG;
        _tmpPatientConditionColorBG = _cursor.getString(_cursorIndexOfPatientConditionColorBG);
        _item.setPatientConditionColorBG(_tmpPatientConditionColorBG);
        final String _tmpPatientConditionColorText;
        _tmpPatientConditionColorText = _cursor.getString(_cursorIndexOfPatientConditionColorText);
        _item.setPatientConditionColorText(_tmpPatientConditionColorText);
        final boolean _tmpReferredByAppUser;
        final int _tmp;
        // Integer flags: non-zero is true; 0 or NULL (getInt gives 0) is false.
        _tmp = _cursor.getInt(_cursorIndexOfReferredByAppUser);
        _tmpReferredByAppUser = _tmp != 0;
        _item.setReferredByAppUser(_tmpReferredByAppUser);
        final boolean _tmpReferredToAppUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReferredToAppUser);
        _tmpReferredToAppUser = _tmp_1 != 0;
        _item.setReferredToAppUser(_tmpReferredToAppUser);
        final String _tmpReferredByUserId;
        _tmpReferredByUserId = _cursor.getString(_cursorIndexOfReferredByUserId);
        _item.setReferredByUserId(_tmpReferredByUserId);
        final String _tmpReferredToUserId;
        _tmpReferredToUserId = _cursor.getString(_cursorIndexOfReferredToUserId);
        _item.setReferredToUserId(_tmpReferredToUserId);
        final String _tmpAssignedToIdn;
        _tmpAssignedToIdn = _cursor.getString(_cursorIndexOfAssignedToIdn);
        _item.setAssignedToIdn(_tmpAssignedToIdn);
        final String _tmpAssignedToId;
        _tmpAssignedToId = _cursor.getString(_cursorIndexOfAssignedToId);
        _item.setAssignedToId(_tmpAssignedToId);
        final String _tmpAssignedToName;
        _tmpAssignedToName = _cursor.getString(_cursorIndexOfAssignedToName);
        _item.setAssignedToName(_tmpAssignedToName);
        final String _tmpLastPrescriptionDate;
        _tmpLastPrescriptionDate = _cursor.getString(_cursorIndexOfLastPrescriptionDate);
        // Stored timestamp strings are turned into objects by TimestampConverter.fromTimestamp, as
        // in the unfiltered query.
        _item.setLastPrescriptionDate(TimestampConverter.fromTimestamp(_tmpLastPrescriptionDate));
        final String _tmpNewUpdate;
        _tmpNewUpdate = _cursor.getString(_cursorIndexOfNewUpdate);
        _item.setNewUpdate(_tmpNewUpdate);
        final String _tmpLocalProfileImageUrl;
        _tmpLocalProfileImageUrl = _cursor.getString(_cursorIndexOfLocalProfileImageUrl);
        _item.setLocalProfileImageUrl(_tmpLocalProfileImageUrl);
        final byte[] _tmpBitMapImageData;
        _tmpBitMapImageData = _cursor.getBlob(_cursorIndexOfBitMapImageData);
        _item.setBitMapImageData(_tmpBitMapImageData);
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(TimestampConverter.fromTimestamp(_tmpCreated));
        final String _tmpUpdated;
        _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        _item.setUpdated(TimestampConverter.fromTimestamp(_tmpUpdated));
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final String _tmpSyncedOn;
        _tmpSyncedOn = _cursor.getString(_cursorIndexOfSyncedOn);
        _item.setSyncedOn(TimestampConverter.fromTimestamp(_tmpSyncedOn));
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        _tmpIsSyncedWithServer = _tmp_2 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_3 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_4 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_5 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_6 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_7 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_8 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        // A NULL event reads as 0, because getInt returns 0 for NULL.
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item.setEvent(_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws. The released
      // statement goes back to Room's pool and must not be reused.
      _cursor.close();
      _statement.release();
    }
  }

}
