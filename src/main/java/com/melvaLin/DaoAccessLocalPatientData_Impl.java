package com.melvaLin;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write runs in its own transaction. A thrown exception skips setTransactionSuccessful, so
 * endTransaction rolls the write back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessLocalPatientData_Impl implements DaoAccessLocalPatientData {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalPatientDataModel> __insertionAdapterOfLocalPatientDataModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePatientDataModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleRow;

  public DaoAccessLocalPatientData_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalPatientDataModel = new EntityInsertionAdapter<LocalPatientDataModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id.
        // Any other id is stored as given. OR ABORT makes a duplicate id fail with a constraint
        // error.
        return "INSERT OR ABORT INTO `LocalPatientDataModel` (`id`,`uuid`,`addPatientRequest`,`report`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPatientDataModel value) {
        stmt.bindLong(1, value.getId());
        // uuid, addPatientRequest and report are nullable columns, so null values bind as NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getAddPatientRequest() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddPatientRequest());
        }
        if (value.getReport() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getReport());
        }
      }
    };
    this.__preparedStmtOfUpdatePatientDataModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so localpatientdatamodel and
        // LocalPatientDataModel name the same table.
        final String _query = "UPDATE localpatientdatamodel SET addPatientRequest = ?, report = ?  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM localPatientDataModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM localPatientDataModel WHERE uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertLocalPatientRequest(LocalPatientDataModel localPatientRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalPatientDataModel.insert(localPatientRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePatientDataModel(String addPatientRequest, byte[] report, int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the finally block after endTransaction, so each acquire
    // is paired with a release even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePatientDataModel.acquire();
    int _argIndex = 1;
    if (addPatientRequest == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addPatientRequest);
    }
    _argIndex = 2;
    if (report == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindBlob(_argIndex, report);
    }
    _argIndex = 3;
    // If no row has this id, the update changes nothing and does not throw.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePatientDataModel.release(_stmt);
    }
  }

  @Override
  public void deleteAllRows() {
    __db.assertNotSuspendingTransaction();
    // Removes every row. It does not reset the AUTOINCREMENT counter, so new ids continue past the
    // largest one ever used.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRows.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRows.release(_stmt);
    }
  }

  @Override
  public void deleteSingleRow(String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleRow.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      // A null uuid binds as NULL. "uuid = NULL" matches no row, so nothing is deleted.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleRow.release(_stmt);
    }
  }

  @Override
  public LocalPatientDataModel getTopRow() {
    // With no ORDER BY, the row returned is whichever one SQLite yields first. An empty table
    // returns null.
    final String _sql = "SELECT * FROM localPatientDataModel LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAddPatientRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "addPatientRequest");
      final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
      final LocalPatientDataModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpAddPatientRequest;
        _tmpAddPatientRequest = _cursor.getString(_cursorIndexOfAddPatientRequest);
        final byte[] _tmpReport;
        _tmpReport = _cursor.getBlob(_cursorIndexOfReport);
        // The constructor has no id parameter, so the stored id is set separately.
        _result = new LocalPatientDataModel(_tmpAddPatientRequest,_tmpReport,_tmpUuid);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
  public String getRows() {
    // COUNT(*) always yields one row, so an empty table gives "0" rather than null.
    final String _sql = "SELECT COUNT(*) FROM localpatientdatamodel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
  public LocalPatientDataModel getRequest(int id) {
    // Returns null if no row has this id.
    final String _sql = "SELECT * FROM localpatientdatamodel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAddPatientRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "addPatientRequest");
      final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
      final LocalPatientDataModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpAddPatientRequest;
        _tmpAddPatientRequest = _cursor.getString(_cursorIndexOfAddPatientRequest);
        final byte[] _tmpReport;
        _tmpReport = _cursor.getBlob(_cursorIndexOfReport);
        _result = new LocalPatientDataModel(_tmpAddPatientRequest,_tmpReport,_tmpUuid);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
