package com.calsafen.jiyyo.localApiData;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of DaoAccessLocalApiData over the LocalAPIDataModel table. Every write
 * runs in its own transaction; a read that finds no row returns null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessLocalApiData_Impl implements DaoAccessLocalApiData {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalAPIDataModel> __insertionAdapterOfLocalAPIDataModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalApiDatabase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSpecificLocalApiDatabase;

  public DaoAccessLocalApiData_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalAPIDataModel = new EntityInsertionAdapter<LocalAPIDataModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next autoincrement id.
        return "INSERT OR REPLACE INTO `LocalAPIDataModel` (`id`,`apiId`,`apiName`,`apiResponse`,`username`,`passwordHash`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, LocalAPIDataModel value) {
        _stmt.bindLong(1, value.getId());
        if (value.getApiId() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.getApiId());
        }
        if (value.getApiName() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, value.getApiName());
        }
        if (value.getApiResponse() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindBlob(4, value.getApiResponse());
        }
        if (value.getUsername() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getUsername());
        }
        if (value.getPasswordHash() == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindString(6, value.getPasswordHash());
        }
      }
    };
    this.__preparedStmtOfUpdateLocalApiDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LocalAPIDataModel SET apiResponse = ? WHERE apiId = ? AND username = ?";
      }
    };
    this.__preparedStmtOfUpdateSpecificLocalApiDatabase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LocalAPIDataModel SET apiResponse = ?, apiName = ? WHERE apiId = ? AND username = ?";
      }
    };
  }

  @Override
  public void insertLocalApi(final LocalAPIDataModel localApiData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalAPIDataModel.insert(localApiData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LocalAPIDataModel getApiResponse(String apiId) {
    // The first row stored for this call.
    final String _sql = "SELECT * FROM LocalAPIDataModel WHERE apiId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (apiId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, apiId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalAPIDataModel getSpecificApiResponse(String apiId) {
    // The latest row stored for this call.
    final String _sql = "SELECT * FROM LocalAPIDataModel WHERE apiId = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (apiId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, apiId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalAPIDataModel getResponseByAPIName(String apiName, String username) {
    // The reply of the named call for this user.
    final String _sql = "SELECT * FROM LocalAPIDataModel WHERE apiName = ? AND username = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (apiName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, apiName);
    }
    if (username == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, username);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalAPIDataModel getResponseForUsername(String username, String apiId) {
    // The reply of the call apiId for this user.
    final String _sql = "SELECT * FROM LocalAPIDataModel WHERE username = ? AND apiId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (username == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, username);
    }
    if (apiId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, apiId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLocalApiDatabase(final String apiId, final String username, final byte[] apiResponse) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalApiDatabase.acquire();
    if (apiResponse == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindBlob(1, apiResponse);
    }
    if (apiId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, apiId);
    }
    if (username == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, username);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalApiDatabase.release(_stmt);
    }
  }

  @Override
  public void updateSpecificLocalApiDatabase(final String apiId, final String apiName, final byte[] apiResponse, final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSpecificLocalApiDatabase.acquire();
    if (apiResponse == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindBlob(1, apiResponse);
    }
    if (apiName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, apiName);
    }
    if (apiId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, apiId);
    }
    if (username == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, username);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSpecificLocalApiDatabase.release(_stmt);
    }
  }

  @Override
  public int doesExist(final String username, final String apiId) {
    // 1 when this user has a reply stored for the call apiId, else 0.
    final String _sql = "SELECT COUNT(*) FROM LocalAPIDataModel WHERE username = ? AND apiId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (username == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, username);
    }
    if (apiId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, apiId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getRows() {
    // COUNT(*) always yields one row, so an empty table gives "0".
    final String _sql = "SELECT COUNT(*) FROM LocalAPIDataModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private LocalAPIDataModel __readRow(Cursor _cursor) {
    final LocalAPIDataModel _result = new LocalAPIDataModel(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "apiId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "apiName")),
        _cursor.getBlob(CursorUtil.getColumnIndexOrThrow(_cursor, "apiResponse")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "passwordHash")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "username")));
    _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    return _result;
  }
}
