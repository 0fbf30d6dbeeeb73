package com.calsafen.jiyyo.localTransactionIds;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room-style implementation of DaoAccessTransactionIds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessTransactionIds_Impl implements DaoAccessTransactionIds {
  private final RoomDatabase __db;

  public DaoAccessTransactionIds_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public TransactionIdModel getTransactionById(final String recordId) {
    // The latest transaction made for this record.
    final String _sql = "SELECT * FROM TransactionIdModel WHERE recordId = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (recordId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, recordId);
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
  public TransactionIdModel findByTransactionId(final String transactionId) {
    // The stored transaction with this id.
    final String _sql = "SELECT * FROM TransactionIdModel WHERE transactionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (transactionId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, transactionId);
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

  private TransactionIdModel __readRow(Cursor _cursor) {
    final TransactionIdModel _result = new TransactionIdModel(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "recordId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")));
    _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    return _result;
  }
}
