/*
 * Turns each DAO call into SQL on the LocalAPIDataModel table through the RoomDatabase given to
 * the constructor. Inserts go through an insertion adapter. The two updates go through shared
 * statements that are acquired, bound, run inside a transaction and then released for reuse. Every
 * single-row lookup goes through queryOne, which binds its arguments with acquire and builds one
 * model from the first row, or returns null.
 */
package com.calsafen.jiyyo.localApiData;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The queries of DaoAccessLocalApiData on the LocalAPIDataModel table. Parameters are bound in
 * the order the callers pass them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessLocalApiData_Impl implements DaoAccessLocalApiData {
  // Prefix shared by the four single-row lookups, each of which adds its own WHERE, then ORDER BY
  // id DESC and LIMIT 1.
  private static final String SELECT = "SELECT * FROM LocalAPIDataModel";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalAPIDataModel> __insertionAdapterOfLocalAPIDataModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalApiDatabase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSpecificLocalApiDatabase;

  public DaoAccessLocalApiData_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalAPIDataModel = new EntityInsertionAdapter<LocalAPIDataModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces any row the new one conflicts with. nullif inserts an id of 0
        // as NULL, which an integer primary key turns into a fresh id. For example, a model with
        // id 0 adds a row, and one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `LocalAPIDataModel` (`id`,`apiId`,`apiName`,`apiResponse`,`username`,`passwordHash`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalAPIDataModel value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getApiId());
        bindString(stmt, 3, value.getApiName());
        // A null response is stored as SQL NULL.
        if (value.getApiResponse() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getApiResponse());
        }
        bindString(stmt, 5, value.getUsername());
        bindString(stmt, 6, value.getPasswordHash());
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
        return "UPDATE LocalAPIDataModel SET apiName = ?, apiResponse = ?, passwordHash = ? WHERE apiId = ? AND username = ?";
      }
    };
  }

  // A null argument becomes SQL NULL. Since "col = NULL" is never true in SQL, a null apiId or
  // username makes an update change no row and a lookup find nothing.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindBlob(SupportSQLiteStatement stmt, int index, byte[] value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindBlob(index, value);
    }
  }

  @Override
  public void insertLocalApi(final LocalAPIDataModel localApiData) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful runs; an exception skips that call, and
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalAPIDataModel.insert(localApiData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocalApiDatabase(final String apiId, final String username, final byte[] apiResponse) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalApiDatabase.acquire();
    // Binding follows the placeholder order in the SQL, not the parameter order: apiResponse is
    // ?1, apiId ?2 and username ?3.
    bindBlob(_stmt, 1, apiResponse);
    bindString(_stmt, 2, apiId);
    bindString(_stmt, 3, username);
    __db.beginTransaction();
    try {
      // Changes every row that matches apiId and username, not only the one with the highest id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally so the shared statement is freed even when the update throws.
      __preparedStmtOfUpdateLocalApiDatabase.release(_stmt);
    }
  }

  /** Callers pass (apiId, apiName, apiResponse, passwordHash, username). */
  @Override
  public void updateSpecificLocalApiDatabase(final String apiId, final String apiName, final byte[] apiResponse, final String passwordHash, final String username) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSpecificLocalApiDatabase.acquire();
    // Placeholders ?1 to ?3 are the SET values and ?4 to ?5 the WHERE keys, so apiId and username
    // are bound last.
    bindString(_stmt, 1, apiName);
    bindBlob(_stmt, 2, apiResponse);
    bindString(_stmt, 3, passwordHash);
    bindString(_stmt, 4, apiId);
    bindString(_stmt, 5, username);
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
  public LocalAPIDataModel getApiResponse(final String apiId) {
    // Returns the row with the highest id for apiId, whichever username it belongs to, or null
    // when there is none.
    return queryOne(SELECT + " WHERE apiId = ? ORDER BY id DESC LIMIT 1", apiId);
  }

  @Override
  public LocalAPIDataModel getSpecificApiResponse(final String apiId) {
    // This is the same query as getApiResponse, so both methods return the same row.
    return queryOne(SELECT + " WHERE apiId = ? ORDER BY id DESC LIMIT 1", apiId);
  }

  @Override
  public LocalAPIDataModel getResponseByAPIName(final String apiName, final String username) {
    return queryOne(SELECT + " WHERE apiName = ? AND username = ? ORDER BY id DESC LIMIT 1", apiName, username);
  }

  /** Callers pass (username, apiId). */
  @Override
  public LocalAPIDataModel getResponseForUsername(final String username, final String apiId) {
    return queryOne(SELECT + " WHERE username = ? AND apiId = ? ORDER BY id DESC LIMIT 1", username, apiId);
  }

  /** 1 when a row for (username, apiId) exists, else 0; callers pass (username, apiId). */
  @Override
  public int doesExist(final String username, final String apiId) {
    final RoomSQLiteQuery _statement = acquire("SELECT EXISTS(SELECT 1 FROM LocalAPIDataModel WHERE username = ? AND apiId = ?)", username, apiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // EXISTS yields one row holding 1 or 0; if no row comes back, the moveToFirst guard gives 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getRows() {
    final RoomSQLiteQuery _statement = acquire("SELECT COUNT(*) FROM LocalAPIDataModel");
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // The count is returned as text; for example, three rows give "3".
      return _cursor.moveToFirst() ? String.valueOf(_cursor.getLong(0)) : "0";
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the arguments in order to 1-based indices: ("u1", "a2") makes ?1 "u1" and ?2 "a2".
  private static RoomSQLiteQuery acquire(String sql, String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return _statement;
  }

  private LocalAPIDataModel queryOne(String sql, String... args) {
    final RoomSQLiteQuery _statement = acquire(sql, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // When no row matches, the result is null rather than an exception.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are found by name, so their order in the table does not matter, and a missing
      // column throws. The constructor takes apiId, apiName, apiResponse, passwordHash and
      // username, in that order.
      final LocalAPIDataModel _result = new LocalAPIDataModel(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "apiId")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "apiName")),
          _cursor.getBlob(CursorUtil.getColumnIndexOrThrow(_cursor, "apiResponse")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "passwordHash")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "username")));
      // The constructor takes no id, so it is set afterwards from the row.
      _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including the early null
      // return.
      _cursor.close();
      _statement.release();
    }
  }
}
