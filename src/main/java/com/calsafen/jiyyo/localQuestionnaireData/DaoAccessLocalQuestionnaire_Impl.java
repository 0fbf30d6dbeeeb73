/*
 * Implements the questionnaire DAO on top of a RoomDatabase. The constructor builds an insertion
 * adapter and a shared UPDATE statement once, and later calls reuse them. Each read borrows a
 * pooled RoomSQLiteQuery, binds its arguments, runs it through DBUtil.query and releases both the
 * cursor and the statement in a finally block. Each write commits only after
 * setTransactionSuccessful, so anything that throws before that point is rolled back.
 */
package com.calsafen.jiyyo.localQuestionnaireData;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of DaoAccessLocalQuestionnaire. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessLocalQuestionnaire_Impl implements DaoAccessLocalQuestionnaire {
  private final RoomDatabase __db;

  // Maps a LocalQuestionnaireDataModel onto the two columns of the INSERT below: the id goes to
  // slot 1 and the questionnaire text to slot 2.
  private final EntityInsertionAdapter<LocalQuestionnaireDataModel> __insertionAdapterOfLocalQuestionnaireDataModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRow;

  public DaoAccessLocalQuestionnaire_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalQuestionnaireDataModel = new EntityInsertionAdapter<LocalQuestionnaireDataModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A new model, whose int id defaults to 0,
        // therefore gets the next AUTOINCREMENT id. A model with id 1 instead replaces row 1
        // because of OR REPLACE.
        return "INSERT OR REPLACE INTO `LocalQuestionnaireDataModel` (`id`,`questionnaire`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement _stmt, LocalQuestionnaireDataModel value) {
        _stmt.bindLong(1, value.getId());
        // The questionnaire column is nullable TEXT, so a null reply is stored as SQL NULL rather
        // than failing the bind.
        if (value.getQuestionnaire() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, value.getQuestionnaire());
        }
      }
    };
    // One compiled UPDATE is kept for the life of this DAO. Each acquire must be paired with a
    // release so the statement can be handed out again.
    this.__preparedStmtOfUpdateRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LocalQuestionnaireDataModel SET questionnaire = ? WHERE id = ?";
      }
    };
  }

  @Override
  public void insertLocalQuestionnaire(final LocalQuestionnaireDataModel localQuestionnaireDataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalQuestionnaireDataModel.insert(localQuestionnaireDataModel);
      // If this line is skipped, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getNumberOfRows() {
    // COUNT(*) always yields one row, so an empty table gives "0".
    final String _sql = "SELECT COUNT(*) FROM LocalQuestionnaireDataModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getString reads the integer count as text. The null branch is reached only if the cursor
      // has no row.
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      // Returning the query to Room's pool comes after the cursor is closed, because the cursor
      // was built from it.
      _statement.release();
    }
  }

  @Override
  public LocalQuestionnaireDataModel getRow(final int id) {
    // Null when no row has this id.
    final String _sql = "SELECT * FROM LocalQuestionnaireDataModel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // id is the primary key, so at most one row can match and only the first is read.
      return _cursor.moveToFirst() ? __readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void UpdateRow(final String questionnaire, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRow.acquire();
    if (questionnaire == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, questionnaire);
    }
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored. If no row has this id, nothing changes and no error is
      // raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in the finally block, so the shared statement goes back to the pool even when the
      // update throws.
      __preparedStmtOfUpdateRow.release(_stmt);
    }
  }

  private LocalQuestionnaireDataModel __readRow(Cursor _cursor) {
    // getColumnIndexOrThrow fails if a column is missing. The constructor takes only the text, so
    // the id is set separately.
    final LocalQuestionnaireDataModel _result = new LocalQuestionnaireDataModel(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire")));
    _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    return _result;
  }
}
