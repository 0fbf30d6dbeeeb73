package com.DaldaNia.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.Model.Attachments;
import com.DaldaNia.Model.Comments;
import com.DaldaNia.Model.Diagnose;
import com.DaldaNia.Model.DoctorDetails;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.Symptoms;
import com.DaldaNia.Model.TagJiyyo;
import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of PatientDAO over __db. Every method blocks the calling thread until
 * the database work finishes. Writes each run in their own transaction, and reads and
 * single-statement writes release their statements in finally blocks.
 */
public final class PatientDAO_Impl implements PatientDAO {
  private final RoomDatabase __db;

  /**
   * Each adapter is bound to one entity's table. The overloaded insert, update and delete methods
   * below pick the adapter by the argument's type.
   */
  private final EntityInsertionAdapter<PatientInfo> __insertionAdapterOfPatientInfo;

  private final EntityInsertionAdapter<DoctorDetails> __insertionAdapterOfDoctorDetails;

  private final EntityInsertionAdapter<Diagnose> __insertionAdapterOfDiagnose;

  private final EntityInsertionAdapter<Comments> __insertionAdapterOfComments;

  private final EntityInsertionAdapter<Attachments> __insertionAdapterOfAttachments;

  private final EntityInsertionAdapter<Symptoms> __insertionAdapterOfSymptoms;

  private final EntityDeletionOrUpdateAdapter<PatientInfo> __deletionAdapterOfPatientInfo;

  private final EntityDeletionOrUpdateAdapter<DoctorDetails> __deletionAdapterOfDoctorDetails;

  private final EntityDeletionOrUpdateAdapter<Diagnose> __deletionAdapterOfDiagnose;

  private final EntityDeletionOrUpdateAdapter<Comments> __deletionAdapterOfComments;

  private final EntityDeletionOrUpdateAdapter<Attachments> __deletionAdapterOfAttachments;

  private final EntityDeletionOrUpdateAdapter<Symptoms> __deletionAdapterOfSymptoms;

  private final EntityDeletionOrUpdateAdapter<TagJiyyo> __deletionAdapterOfTagJiyyo;

  private final EntityDeletionOrUpdateAdapter<PatientInfo> __updateAdapterOfPatientInfo;

  private final EntityDeletionOrUpdateAdapter<DoctorDetails> __updateAdapterOfDoctorDetails;

  private final EntityDeletionOrUpdateAdapter<Diagnose> __updateAdapterOfDiagnose;

  private final EntityDeletionOrUpdateAdapter<Comments> __updateAdapterOfComments;

  private final EntityDeletionOrUpdateAdapter<Attachments> __updateAdapterOfAttachments;

  private final EntityDeletionOrUpdateAdapter<Symptoms> __updateAdapterOfSymptoms;

  /**
   * Each shared statement keeps one compiled UPDATE for reuse across calls. A caller that arrives
   * while it is in use gets a freshly compiled one instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetLocalImage;

  private final SharedSQLiteStatement __preparedStmtOfSetNewUpdated;

  private final SharedSQLiteStatement __preparedStmtOfSetLastPrescriptionDate;

  private final SharedSQLiteStatement __preparedStmtOfSetVisits;

  private final SharedSQLiteStatement __preparedStmtOfMarkPatientDeleted;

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
}
