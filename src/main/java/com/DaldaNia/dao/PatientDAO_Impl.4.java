package com.DaldaNia.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements PatientDAO on a Room database. Each query method runs one fixed SQL string against
 * the patients table and copies every column onto a new PatientInfo by hand. Adding, renaming or
 * retyping a column in patients means editing both methods.
 */
public final class PatientDAO_Impl implements PatientDAO {

  private final RoomDatabase __db;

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
      final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.b(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.b(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.b(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.b(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.b(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.b(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.b(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.b(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.b(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.b(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.b(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.b(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.b(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.b(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.b(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.b(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.b(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.b(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.b(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.b(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.b(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.b(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.b(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.b(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.b(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.b(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.b(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.b(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.b(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.b(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.b(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.b(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.b(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.b(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.b(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.b(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.b(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.b(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.b(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.b(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.b(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.b(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.b(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.b(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.b(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.b(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.b(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.b(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.b(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.b(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.b(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.b(_cursor, "bitMapImageData");
      final int _cursorIndexOfCreated = CursorUtil.b(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.b(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.b(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.b(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.b(_cursor, "recordStatus");
      final int _cursorIndexOfIsSyncedWithServer = CursorUtil.b(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.b(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.b(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.b(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.b(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.b(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.b(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.b(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.b(_cursor, "event");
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
      _statement.t();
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
      final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.b(_cursor, "uid");
      final int _cursorIndexOfCreationDate = CursorUtil.b(_cursor, "creationDate");
      final int _cursorIndexOfUpdationDate = CursorUtil.b(_cursor, "updationDate");
      final int _cursorIndexOfModifiedAt = CursorUtil.b(_cursor, "modifiedAt");
      final int _cursorIndexOfPatientName = CursorUtil.b(_cursor, "patientName");
      final int _cursorIndexOfReferralType = CursorUtil.b(_cursor, "referralType");
      final int _cursorIndexOfPatientPhoneNumber = CursorUtil.b(_cursor, "patientPhoneNumber");
      final int _cursorIndexOfDoctorIdn = CursorUtil.b(_cursor, "doctorIdn");
      final int _cursorIndexOfReferredToIdn = CursorUtil.b(_cursor, "referredToIdn");
      final int _cursorIndexOfGroupId = CursorUtil.b(_cursor, "groupId");
      final int _cursorIndexOfDoctorName = CursorUtil.b(_cursor, "doctorName");
      final int _cursorIndexOfReferredToName = CursorUtil.b(_cursor, "referredToName");
      final int _cursorIndexOfReferredToDoctor = CursorUtil.b(_cursor, "referredToDoctor");
      final int _cursorIndexOfReferredByIdn = CursorUtil.b(_cursor, "referredByIdn");
      final int _cursorIndexOfReferredByName = CursorUtil.b(_cursor, "referredByName");
      final int _cursorIndexOfReasonForReferral = CursorUtil.b(_cursor, "reasonForReferral");
      final int _cursorIndexOfStatus = CursorUtil.b(_cursor, "status");
      final int _cursorIndexOfEconomicStatus = CursorUtil.b(_cursor, "economicStatus");
      final int _cursorIndexOfPatientSex = CursorUtil.b(_cursor, "patientSex");
      final int _cursorIndexOfPatientAge = CursorUtil.b(_cursor, "patientAge");
      final int _cursorIndexOfPatientAgeString = CursorUtil.b(_cursor, "patientAgeString");
      final int _cursorIndexOfPatientAddress = CursorUtil.b(_cursor, "patientAddress");
      final int _cursorIndexOfPatientRemark = CursorUtil.b(_cursor, "patientRemark");
      final int _cursorIndexOfPrimaryRecord = CursorUtil.b(_cursor, "primaryRecord");
      final int _cursorIndexOfPatientCondition = CursorUtil.b(_cursor, "patientCondition");
      final int _cursorIndexOfReferredToURL = CursorUtil.b(_cursor, "referredToURL");
      final int _cursorIndexOfReferredFromURL = CursorUtil.b(_cursor, "referredFromURL");
      final int _cursorIndexOfAddedById = CursorUtil.b(_cursor, "addedById");
      final int _cursorIndexOfAddedByIdn = CursorUtil.b(_cursor, "addedByIdn");
      final int _cursorIndexOfAddedByName = CursorUtil.b(_cursor, "addedByName");
      final int _cursorIndexOfPatientType = CursorUtil.b(_cursor, "patientType");
      final int _cursorIndexOfVisits = CursorUtil.b(_cursor, "visits");
      final int _cursorIndexOfRelationship = CursorUtil.b(_cursor, "relationship");
      final int _cursorIndexOfPaymentMode = CursorUtil.b(_cursor, "paymentMode");
      final int _cursorIndexOfInsuranceProvider = CursorUtil.b(_cursor, "insuranceProvider");
      final int _cursorIndexOfDoctorOrDepartment = CursorUtil.b(_cursor, "doctorOrDepartment");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.b(_cursor, "profileImageUrl");
      final int _cursorIndexOfConnectionStatus = CursorUtil.b(_cursor, "connectionStatus");
      final int _cursorIndexOfBalanceAmount = CursorUtil.b(_cursor, "balanceAmount");
      final int _cursorIndexOfPatientConditionColorBG = CursorUtil.b(_cursor, "patientConditionColorBG");
      final int _cursorIndexOfPatientConditionColorText = CursorUtil.b(_cursor, "patientConditionColorText");
      final int _cursorIndexOfReferredByAppUser = CursorUtil.b(_cursor, "referredByAppUser");
      final int _cursorIndexOfReferredToAppUser = CursorUtil.b(_cursor, "referredToAppUser");
      final int _cursorIndexOfReferredByUserId = CursorUtil.b(_cursor, "referredByUserId");
      final int _cursorIndexOfReferredToUserId = CursorUtil.b(_cursor, "referredToUserId");
      final int _cursorIndexOfAssignedToIdn = CursorUtil.b(_cursor, "assignedToIdn");
      final int _cursorIndexOfAssignedToId = CursorUtil.b(_cursor, "assignedToId");
      final int _cursorIndexOfAssignedToName = CursorUtil.b(_cursor, "assignedToName");
      final int _cursorIndexOfLastPrescriptionDate = CursorUtil.b(_cursor, "lastPrescriptionDate");
      final int _cursorIndexOfNewUpdate = CursorUtil.b(_cursor, "newUpdate");
      final int _cursorIndexOfLocalProfileImageUrl = CursorUtil.b(_cursor, "localProfileImageUrl");
      final int _cursorIndexOfBitMapImageData = CursorUtil.b(_cursor, "bitMapImageData");
      final int _cursorIndexOfCreated = CursorUtil.b(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.b(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.b(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.b(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.b(_cursor, "recordStatus");
      final int _cursorIndexOfIsSyncedWithServer = CursorUtil.b(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.b(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.b(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.b(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.b(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.b(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.b(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.b(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.b(_cursor, "event");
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
      _statement.t();
    }
  }

}
