package com.DaldaNia.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.Symptoms;
import com.DaldaNia.Model.TagJiyyo;
import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the patients, symptom and tags tables. Every method borrows a pooled
 * RoomSQLiteQuery and must hand it back with release() once the cursor is finished, or the pool
 * stops reusing it.
 */
public final class PatientDAO_Impl implements PatientDAO {
  private final RoomDatabase __db;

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
}
