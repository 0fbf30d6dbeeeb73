/*
 * Both lookups share queryOne. That helper binds a single string argument, runs the given SELECT,
 * and maps the first row, if there is one, into a LocalTransactionModel built through its setters.
 */
package com.calsafen.jiyyo.localTransactionIds;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads remembered transactions from LocalTransactionModel; the newest row (highest id) wins.
 */
public final class DaoAccessTransactionIds_Impl implements DaoAccessTransactionIds {
  private final RoomDatabase __db;

  public DaoAccessTransactionIds_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LocalTransactionModel getTransactionById(final String recordId) {
    // For example, rows with ids 3 and 7 that share this recordId return the row with id 7.
    return queryOne("SELECT * FROM LocalTransactionModel WHERE recordId = ? ORDER BY id DESC LIMIT 1", recordId);
  }

  @Override
  public LocalTransactionModel findByTransactionId(final String transactionId) {
    return queryOne("SELECT * FROM LocalTransactionModel WHERE transactionId = ? ORDER BY id DESC LIMIT 1", transactionId);
  }

  /**
   * Expects SQL with exactly one placeholder, because the statement is acquired with one argument
   * slot.
   */
  private LocalTransactionModel queryOne(final String _sql, final String value) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument binds NULL. In SQL, = NULL never matches, so a null id always yields null.
    if (value == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved before moving the cursor, so a missing column throws even when
      // no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final LocalTransactionModel _result;
      if (_cursor.moveToFirst()) {
        _result = new LocalTransactionModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTransactionId(_cursor.getString(_cursorIndexOfTransactionId));
        _result.setRecordId(_cursor.getString(_cursorIndexOfRecordId));
        _result.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs in finally, so the pooled statement is released even when mapping a row throws.
      _statement.release();
    }
  }
}
