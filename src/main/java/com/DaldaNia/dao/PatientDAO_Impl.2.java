package com.DaldaNia.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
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
import com.DaldaNia.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of PatientDAO. The blocking methods run on the calling thread and
 * return a fully read list or count. The two LiveData methods re-query whenever their table
 * changes. Each method acquires its own statement and cursor and gives them back itself.
 */
public final class PatientDAO_Impl implements PatientDAO {
  /**
   * All statements and LiveData queries in this class run against this database.
   */
  private final RoomDatabase __db;

  /**
   * One compiled update statement shared across calls. Every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearOfflineFlags;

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
}
