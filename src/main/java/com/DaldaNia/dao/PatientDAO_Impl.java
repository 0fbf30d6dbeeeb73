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

}
