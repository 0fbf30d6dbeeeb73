package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Questionnaire;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room access for the DatabaseLocalQuestion table. Every write runs inside its own transaction,
 * and every read closes its cursor and releases its query in finally. Null arguments are bound as
 * SQL NULL, which never satisfies an = or != test.
 */
public final class QuestionnaireDao_Impl implements QuestionnaireDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseLocalQuestion> __insertionAdapterOfDatabaseLocalQuestion;

  /**
   * Each shared statement is compiled once and reused across calls. Every caller acquires it,
   * binds all placeholders, and releases it in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRowByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIdRowByLocalId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRow;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalRow;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDataSync;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncWithPatientId;

  private final SharedSQLiteStatement __preparedStmtOfClearId;

  public QuestionnaireDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseLocalQuestion = new EntityInsertionAdapter<DatabaseLocalQuestion>(__db) {
      @Override
      public String createQuery() {
        // A localId of 0 passes through nullif as NULL, so an entity still holding 0 is not stored
        // with an explicit key of 0. Any other localId is written exactly as given. OR ABORT makes
        // a constraint conflict throw instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `DatabaseLocalQuestion` (`localId`,`id`,`synced`,`patientId`,`questionnaire`,`creationDate`,`updatedOn`,`syncOn`,`providerId`,`projectCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseLocalQuestion value) {
        // Placeholder indexes 1 to 10 follow the column list in the INSERT above. Reordering
        // either side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getLocalId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getSynced() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSynced());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPatientId());
        }
        // The questionnaire object is stored as the text returned by saveList, and a null result
        // is stored as SQL NULL.
        final String _tmp = DatabaseLocalQuestion.QuestionDataJsonModelItemToJson.saveList(value.getQuestionnaire());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreationDate());
        }
        if (value.getUpdatedOn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedOn());
        }
        if (value.getSyncOn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSyncOn());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProviderId());
        }
        if (value.getProjectCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProjectCode());
        }
      }
    };
    this.__preparedStmtOfUpdateRowByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DatabaseLocalQuestion SET questionnaire = ? WHERE localId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIdRowByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DatabaseLocalQuestion SET id = ? WHERE localId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every WHERE term uses =, so a null patientId, providerId or projectCode never matches
        // and the call changes no rows. All rows sharing the same three values receive the same
        // questionnaire and synced values.
        final String _query = "UPDATE DatabaseLocalQuestion SET questionnaire = ?, synced = ? WHERE patientId = ? AND providerId = ? AND projectCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first argument, data, is written to patientId, and the second argument, id, selects
        // the rows. A null id matches nothing because id = NULL is never true.
        final String _query = "UPDATE DatabaseLocalQuestion SET patientId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDataSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first argument, sync, is written to synced. The second argument, data, is compared
        // with id, and a null data matches nothing because id = NULL is never true.
        final String _query = "UPDATE DatabaseLocalQuestion SET synced = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncWithPatientId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The patient's row of the one provider and project gets the new synced value. A null
        // patientId, providerId or projectCode matches no row.
        final String _query = "UPDATE DatabaseLocalQuestion SET synced = ? WHERE patientId = ? AND providerId = ? AND projectCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first argument, to, is written to id. The second argument, date, is compared with
        // patientId. Every row of that patient is changed, not a single one.
        final String _query = "UPDATE DatabaseLocalQuestion SET id = ? WHERE patientId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertQuestionnaire(final DatabaseLocalQuestion database) {
    // Each write runs in its own transaction. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseLocalQuestion.insert(database);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRowByLocalId(final String data, final int localId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins and released in finally, so it
    // returns for reuse even when the update throws. Position 1 is the new questionnaire text and
    // position 2 is localId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRowByLocalId.acquire();
    int _argIndex = 1;
    if (data == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, data);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRowByLocalId.release(_stmt);
    }
  }

  @Override
  public void updateIdRowByLocalId(final String data, final int localId) {
    __db.assertNotSuspendingTransaction();
    // Position 1 is the new id value and position 2 is the localId of the row to change. A null
    // data clears the row's id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIdRowByLocalId.acquire();
    int _argIndex = 1;
    if (data == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, data);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIdRowByLocalId.release(_stmt);
    }
  }

  @Override
  public void updateRow(final String data, final String patientId, final String providerId,
      final String projectCode, final String sync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRow.acquire();
    int _argIndex = 1;
    if (data == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, data);
    }
    // The second placeholder in the SQL is synced, so the last method parameter, sync, is bound
    // here ahead of patientId. Binding order follows the SQL text, not the method signature.
    _argIndex = 2;
    if (sync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sync);
    }
    _argIndex = 3;
    if (patientId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, patientId);
    }
    _argIndex = 4;
    if (providerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, providerId);
    }
    _argIndex = 5;
    if (projectCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRow.release(_stmt);
    }
  }

  @Override
  public void updateLocalRow(final String data, final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is released after endTransaction, in finally, so a failed update still leaves
    // it free for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalRow.acquire();
    int _argIndex = 1;
    if (data == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, data);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalRow.release(_stmt);
    }
  }

  @Override
  public void updateDataSync(final String sync, final String data) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDataSync.acquire();
    int _argIndex = 1;
    if (sync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sync);
    }
    _argIndex = 2;
    if (data == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, data);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDataSync.release(_stmt);
    }
  }

  @Override
  public void updateSyncWithPatientId(final String sync, final String patientId, final String providerId,
      final String projectCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncWithPatientId.acquire();
    int _argIndex = 1;
    if (sync == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sync);
    }
    _argIndex = 2;
    if (patientId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, patientId);
    }
    _argIndex = 3;
    if (providerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, providerId);
    }
    _argIndex = 4;
    if (projectCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncWithPatientId.release(_stmt);
    }
  }

  @Override
  public void clearId(final String to, final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearId.acquire();
    int _argIndex = 1;
    if (to == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, to);
    }
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearId.release(_stmt);
    }
  }

  @Override
  public String getQuestionnaireByLocalId(final int document_ID) {
    // localId is bound as a long. A value that matches no row gives null rather than an exception.
    final String _sql = "SELECT questionnaire FROM DatabaseLocalQuestion WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, document_ID);
    // All arguments are bound before the query runs. The pooled query object is released in
    // finally after the cursor is closed, so both are freed even when reading throws.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null is returned both when no row has this localId and when that row's questionnaire
      // column is NULL. Callers cannot tell the two cases apart from the result.
      if (_cursor.moveToFirst()) {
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
  public String getRows(final String id, final String sync) {
    // The id != ? test drops rows whose id column is NULL. A null id argument makes the test never
    // true, so the count is then 0.
    final String _sql = "SELECT COUNT(*) FROM DatabaseLocalQuestion WHERE id != ? AND synced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (sync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sync);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // COUNT(*) without GROUP BY always yields exactly one row, so moveToFirst succeeds here.
        // The count comes back in its text form, for example "0" or "3", so the null branch is not
        // reached for this query.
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
  public DatabaseLocalQuestion getTopRowOfDataToSync(final String id, final String sync) {
    // This uses the same filter as getRows, so a count of "0" there means this returns null.
    // Without ORDER BY, the query does not fix which matching row LIMIT 1 returns.
    final String _sql = "SELECT * FROM DatabaseLocalQuestion WHERE id != ? AND synced = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (sync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sync);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of columns in SELECT * does not matter. A
      // column missing from the table throws here before any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
      final int _cursorIndexOfSyncOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncOn");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCode");
      final DatabaseLocalQuestion _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSynced;
        _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        final Questionnaire _tmpQuestionnaire;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestionnaire);
        // The stored text is turned back into the questionnaire object by restoreList, the
        // counterpart of saveList used on insert.
        _tmpQuestionnaire = DatabaseLocalQuestion.QuestionDataJsonModelItemToJson.restoreList(_tmp);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        final String _tmpProjectCode;
        _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
        // The constructor takes only six fields. localId, creationDate, updatedOn and syncOn are
        // set afterwards through setters, so all four must be copied here or they stay as the
        // constructor left them.
        _result = new DatabaseLocalQuestion(_tmpQuestionnaire,_tmpPatientId,_tmpProviderId,_tmpProjectCode,_tmpId,_tmpSynced);
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _result.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _result.setUpdatedOn(_cursor.getString(_cursorIndexOfUpdatedOn));
        _result.setSyncOn(_cursor.getString(_cursorIndexOfSyncOn));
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
  public DatabaseLocalQuestion getRowWherePatientId(final String patientId) {
    final String _sql = "SELECT * FROM DatabaseLocalQuestion WHERE patientId = ?";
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
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
      final int _cursorIndexOfSyncOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncOn");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCode");
      final DatabaseLocalQuestion _result;
      // The query has no LIMIT. When several rows share the patientId, only the first row the
      // cursor yields is returned and the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSynced;
        _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        final Questionnaire _tmpQuestionnaire;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestionnaire);
        _tmpQuestionnaire = DatabaseLocalQuestion.QuestionDataJsonModelItemToJson.restoreList(_tmp);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        final String _tmpProjectCode;
        _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
        _result = new DatabaseLocalQuestion(_tmpQuestionnaire,_tmpPatientId,_tmpProviderId,_tmpProjectCode,_tmpId,_tmpSynced);
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _result.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _result.setUpdatedOn(_cursor.getString(_cursorIndexOfUpdatedOn));
        _result.setSyncOn(_cursor.getString(_cursorIndexOfSyncOn));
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
  public DatabaseLocalQuestion getLocalRow(final int document_ID) {
    final String _sql = "SELECT * FROM DatabaseLocalQuestion WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, document_ID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
      final int _cursorIndexOfSyncOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncOn");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCode");
      final DatabaseLocalQuestion _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSynced;
        _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        final Questionnaire _tmpQuestionnaire;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestionnaire);
        _tmpQuestionnaire = DatabaseLocalQuestion.QuestionDataJsonModelItemToJson.restoreList(_tmp);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        final String _tmpProjectCode;
        _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
        _result = new DatabaseLocalQuestion(_tmpQuestionnaire,_tmpPatientId,_tmpProviderId,_tmpProjectCode,_tmpId,_tmpSynced);
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _result.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _result.setUpdatedOn(_cursor.getString(_cursorIndexOfUpdatedOn));
        _result.setSyncOn(_cursor.getString(_cursorIndexOfSyncOn));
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
  public DatabaseLocalQuestion[] getQuestionnaire(final String patientId, final String providerId) {
    final String _sql = "SELECT * FROM DatabaseLocalQuestion WHERE patientId = ? AND providerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    _argIndex = 2;
    if (providerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, providerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
      final int _cursorIndexOfSyncOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncOn");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCode");
      // The array is sized from getCount before the loop and filled in cursor order, so every slot
      // is set. No match gives an empty array, never null.
      final DatabaseLocalQuestion[] _result = new DatabaseLocalQuestion[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final DatabaseLocalQuestion _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSynced;
        _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        final Questionnaire _tmpQuestionnaire;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestionnaire);
        _tmpQuestionnaire = DatabaseLocalQuestion.QuestionDataJsonModelItemToJson.restoreList(_tmp);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        final String _tmpProjectCode;
        _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
        _item = new DatabaseLocalQuestion(_tmpQuestionnaire,_tmpPatientId,_tmpProviderId,_tmpProjectCode,_tmpId,_tmpSynced);
        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _item.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setUpdatedOn(_cursor.getString(_cursorIndexOfUpdatedOn));
        _item.setSyncOn(_cursor.getString(_cursorIndexOfSyncOn));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DatabaseLocalQuestion[] getQuestionnaire(final String projectKey) {
    // The projectKey argument is compared with the patientId column, so this overload matches on
    // patient alone.
    final String _sql = "SELECT * FROM DatabaseLocalQuestion WHERE patientId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
      final int _cursorIndexOfSyncOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncOn");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCode");
      final DatabaseLocalQuestion[] _result = new DatabaseLocalQuestion[_cursor.getCount()];
      int _index = 0;
      // The array is sized from getCount and filled in cursor order. No match gives an empty
      // array.
      while(_cursor.moveToNext()) {
        final DatabaseLocalQuestion _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSynced;
        _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        final Questionnaire _tmpQuestionnaire;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestionnaire);
        _tmpQuestionnaire = DatabaseLocalQuestion.QuestionDataJsonModelItemToJson.restoreList(_tmp);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        final String _tmpProjectCode;
        _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
        _item = new DatabaseLocalQuestion(_tmpQuestionnaire,_tmpPatientId,_tmpProviderId,_tmpProjectCode,_tmpId,_tmpSynced);
        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _item.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _item.setUpdatedOn(_cursor.getString(_cursorIndexOfUpdatedOn));
        _item.setSyncOn(_cursor.getString(_cursorIndexOfSyncOn));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DatabaseLocalQuestion getTopRow() {
    // With no WHERE and no ORDER BY, any single row may come back. The result is null only when
    // the table is empty.
    final String _sql = "SELECT * FROM DatabaseLocalQuestion LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
      final int _cursorIndexOfSyncOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncOn");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCode");
      final DatabaseLocalQuestion _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSynced;
        _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        final Questionnaire _tmpQuestionnaire;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestionnaire);
        _tmpQuestionnaire = DatabaseLocalQuestion.QuestionDataJsonModelItemToJson.restoreList(_tmp);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        final String _tmpProjectCode;
        _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
        _result = new DatabaseLocalQuestion(_tmpQuestionnaire,_tmpPatientId,_tmpProviderId,_tmpProjectCode,_tmpId,_tmpSynced);
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _result.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _result.setUpdatedOn(_cursor.getString(_cursorIndexOfUpdatedOn));
        _result.setSyncOn(_cursor.getString(_cursorIndexOfSyncOn));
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
  public DatabaseLocalQuestion getSpecificRow(final String patientId, final String projectCode) {
    final String _sql = "SELECT * FROM DatabaseLocalQuestion WHERE patientId = ? AND projectCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    _argIndex = 2;
    if (projectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "questionnaire");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
      final int _cursorIndexOfSyncOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncOn");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
      final int _cursorIndexOfProjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "projectCode");
      final DatabaseLocalQuestion _result;
      // Several rows may match patientId and projectCode together. Only the first row the cursor
      // yields is returned, and null only when none match.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSynced;
        _tmpSynced = _cursor.getString(_cursorIndexOfSynced);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        final Questionnaire _tmpQuestionnaire;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQuestionnaire);
        _tmpQuestionnaire = DatabaseLocalQuestion.QuestionDataJsonModelItemToJson.restoreList(_tmp);
        final String _tmpProviderId;
        _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
        final String _tmpProjectCode;
        _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
        _result = new DatabaseLocalQuestion(_tmpQuestionnaire,_tmpPatientId,_tmpProviderId,_tmpProjectCode,_tmpId,_tmpSynced);
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _result.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
        _result.setUpdatedOn(_cursor.getString(_cursorIndexOfUpdatedOn));
        _result.setSyncOn(_cursor.getString(_cursorIndexOfSyncOn));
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
