package com.DaldaNia.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Read methods that load patient records from the database and map each column
 * onto a PatientInfo object.
 */
public final class PatientDAO_Impl implements PatientDAO {
  /**
   * All queries in this class run against this database.
   */
  private final RoomDatabase __db;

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

}
