/*
 * Reads and writes the single PreferencesDataJsonModel table through the RoomDatabase passed in by
 * DatabaseLocalSymptoms_Impl. The constructor prepares two reusable statements. One is an insert
 * adapter that turns a model into a row, serializing its item to JSON with Gson. The other is an
 * update that replaces only the JSON column of one id. Each read opens its own cursor, then closes
 * it and releases the query in finally; getSpecificRow rebuilds a model through __readRow, which
 * parses the JSON back into a PreferencesDataJsonModelItem. Each write runs between
 * beginTransaction and endTransaction, so an exception before setTransactionSuccessful rolls it
 * back.
 */
package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;

/**
 * Room-style implementation of DaoAccessSymptoms. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessSymptoms_Impl implements DaoAccessSymptoms {
  // The database whose connection and transactions every method here uses; the owning
  // DatabaseLocalSymptoms_Impl passes itself in.
  private final RoomDatabase __db;

  // Built once in the constructor and used only by insertSingleSymptom; it holds the insert text
  // and the bind rules below.
  private final EntityInsertionAdapter<PreferencesDataJsonModel> __insertionAdapterOfPreferencesDataJsonModel;

  // Used only by updateRow, which acquires a compiled statement from it and must hand that
  // statement back with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRow;

  public DaoAccessSymptoms_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferencesDataJsonModel = new EntityInsertionAdapter<PreferencesDataJsonModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model whose id was never set gets a fresh
        // id from AUTOINCREMENT, while any other id replaces the row with that id. Example: a new
        // model (id 0) inserted into an empty table becomes row 1, and inserting it again with id
        // 1 overwrites that row.
        return "INSERT OR REPLACE INTO `PreferencesDataJsonModel` (`id`,`preferencesDataJson`,`creationDate`,`updationDate`,`providerId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, PreferencesDataJsonModel value) {
        // The item is stored as its JSON, the form getPreferencesDataJson hands back.
        final String _itemJson = value.getPreferencesDataJsonModelItems() == null ? null : new Gson().toJson(value.getPreferencesDataJsonModelItems());
        // Positions follow the column list of the query: 1 id, 2 JSON, 3 creationDate, 4
        // updationDate, 5 providerId; each nullable value binds NULL instead of a string.
        _stmt.bindLong(1, value.getId());
        if (_itemJson == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _itemJson);
        }
        if (value.getCreationDate() == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, value.getCreationDate());
        }
        if (value.getUpdationDate() == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, value.getUpdationDate());
        }
        if (value.getProviderId() == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, value.getProviderId());
        }
      }
    };
    this.__preparedStmtOfUpdateRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE PreferencesDataJsonModel SET preferencesDataJson = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insertSingleSymptom(final PreferencesDataJsonModel preferencesDataJsonModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the model and runs the insert; if it throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the write back.
      __insertionAdapterOfPreferencesDataJsonModel.insert(preferencesDataJsonModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getRows() {
    // COUNT(*) always yields one row, so an empty table gives "0".
    final String _sql = "SELECT COUNT(*) FROM PreferencesDataJsonModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      // The query object is released only after the cursor is closed, and in finally, so a failed
      // read still frees it.
      _statement.release();
    }
  }

  @Override
  public String getPreferencesDataJson(final int id) {
    // Null when no row has this id.
    final String _sql = "SELECT preferencesDataJson FROM PreferencesDataJsonModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PreferencesDataJsonModel getSpecificRow(final int id) {
    // Null when no row has this id.
    final String _sql = "SELECT * FROM PreferencesDataJsonModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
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
  public void updateRow(final String preferencesDataJson, final int id) {
    __db.assertNotSuspendingTransaction();
    // The parameters are bound before the transaction opens; a null JSON clears the column rather
    // than being skipped.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRow.acquire();
    if (preferencesDataJson == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, preferencesDataJson);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // Changes zero rows, without an error, when no row has this id, so the update never creates
      // a row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back in finally lets the next updateRow reuse it even after a failed
      // update.
      __preparedStmtOfUpdateRow.release(_stmt);
    }
  }

  // Reads columns by name, so the column order of SELECT * does not matter; getColumnIndexOrThrow
  // throws if a column is missing.
  private PreferencesDataJsonModel __readRow(Cursor _cursor) {
    final String _json = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "preferencesDataJson"));
    final PreferencesDataJsonModel _result = new PreferencesDataJsonModel(
        _json == null ? null : new Gson().fromJson(_json, PreferencesDataJsonModelItem.class),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "updationDate")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "providerId")));
    // The constructor takes no id, so it is set afterwards. Without it the model would carry 0,
    // and passing it to insertSingleSymptom would add a new row instead of replacing this one.
    _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    return _result;
  }
}
