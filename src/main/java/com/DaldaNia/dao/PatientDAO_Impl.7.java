package com.DaldaNia.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.TagJiyyo;
import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.List;

// Room-backed PatientDAO implementation: writes TagJiyyo rows and reads paged lists of patients.
public final class PatientDAO_Impl implements PatientDAO {
  /**
   * Connection source for all reads and writes here; every method below blocks the calling thread.
   */
  private final RoomDatabase __db;

  /**
   * Writes a TagJiyyo row matched by its primary key; used only by update().
   */
  private final EntityDeletionOrUpdateAdapter<TagJiyyo> __updateAdapterOfTagJiyyo;

  /**
   * Inserts TagJiyyo rows; used only by insert(). The conflict behaviour on a duplicate key is set
   * by this adapter.
   */
  private final EntityInsertionAdapter<TagJiyyo> __insertionAdapterOfTagJiyyo;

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
