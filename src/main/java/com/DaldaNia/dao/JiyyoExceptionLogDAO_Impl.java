package com.DaldaNia.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.DaldaNia.Model.JiyyoExceptionLog;
import com.DaldaNia.TimestampConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DAO for JiyyoExceptionLog rows. Every write runs inside a database transaction that is committed
 * only when the adapter call returns without throwing.
 */
public final class JiyyoExceptionLogDAO_Impl implements JiyyoExceptionLogDAO {
  private final RoomDatabase __db;

  /**
   * The insert SQL is INSERT OR REPLACE, so inserting a log whose id already exists overwrites
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<JiyyoExceptionLog> __insertionAdapterOfJiyyoExceptionLog;

  private final EntityDeletionOrUpdateAdapter<JiyyoExceptionLog> __deletionAdapterOfJiyyoExceptionLog;

  private final EntityDeletionOrUpdateAdapter<JiyyoExceptionLog> __updateAdapterOfJiyyoExceptionLog;

  /**
   * One shared statement for deleteById. Each call acquires it and releases it again in a finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public JiyyoExceptionLogDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJiyyoExceptionLog = new EntityInsertionAdapter<JiyyoExceptionLog>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1 and event is 17. Adding or
        // reordering a column means renumbering every bind in both this adapter and the update
        // adapter.
        return "INSERT OR REPLACE INTO `JiyyoExceptionLog` (`id`,`subject`,`message`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiyyoExceptionLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        final String _tmp;
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getErrorMsgFromServer());
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecordStatus());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The offline query matches on
        // the value 1, and the reader turns any non-zero value back into true.
        final int _tmp_3;
        _tmp_3 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getApplicationMode());
        }
        final int _tmp_7;
        _tmp_7 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(16, _tmp_9);
        // event is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(17, value.getEvent());
      }
    };
    this.__deletionAdapterOfJiyyoExceptionLog = new EntityDeletionOrUpdateAdapter<JiyyoExceptionLog>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone; every other field of the passed log is ignored.
        return "DELETE FROM `JiyyoExceptionLog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiyyoExceptionLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfJiyyoExceptionLog = new EntityDeletionOrUpdateAdapter<JiyyoExceptionLog>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement. The 17 SET values plus the
        // WHERE id make 18 parameters. Both the SET id and the WHERE id come from getId(), so an
        // update never changes a row's id.
        return "UPDATE OR ABORT `JiyyoExceptionLog` SET `id` = ?,`subject` = ?,`message` = ?,`created` = ?,`updated` = ?,`errorMsgFromServer` = ?,`syncedOn` = ?,`recordStatus` = ?,`isSyncedWithServer` = ?,`isSyncedWithNearByDevices` = ?,`editedOffline` = ?,`createdOffline` = ?,`applicationMode` = ?,`originOffline` = ?,`sourceWifiDirect` = ?,`sendOverWifiDirect` = ?,`event` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JiyyoExceptionLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        final String _tmp;
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getErrorMsgFromServer());
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRecordStatus());
        }
        final int _tmp_3;
        _tmp_3 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getApplicationMode());
        }
        final int _tmp_7;
        _tmp_7 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(16, _tmp_9);
        stmt.bindLong(17, value.getEvent());
        // the last argument binds the WHERE `id` = ? clause
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by a bare id string, so callers need no entity instance. This is unlike the
        // deletion adapter above.
        final String _query = "DELETE FROM JiyyoExceptionLog WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(JiyyoExceptionLog log) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJiyyoExceptionLog.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(JiyyoExceptionLog... logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJiyyoExceptionLog.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(JiyyoExceptionLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfJiyyoExceptionLog.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(JiyyoExceptionLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJiyyoExceptionLog.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<JiyyoExceptionLog> getAllOfflineRecordsForSync() {
    final String _sql = "Select * from JiyyoExceptionLog where createdOffline=1 or editedOffline=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, so the mapping does not depend
      // on the column order of SELECT *.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfIsSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfIsSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final List<JiyyoExceptionLog> _result = new ArrayList<JiyyoExceptionLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JiyyoExceptionLog _item;
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        // The log is built from subject and message only. Every other field is then set from its
        // column, which overrides anything the constructor assigned to those fields.
        _item = new JiyyoExceptionLog(_tmpSubject,_tmpMessage);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Date _tmpCreated;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCreated);
        }
        // A NULL column reaches fromTimestamp as null. The resulting Date is whatever the
        // converter returns for null.
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated(_tmpCreated);
        final Date _tmpUpdated;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
        }
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        if (_cursor.isNull(_cursorIndexOfErrorMsgFromServer)) {
          _tmpErrorMsgFromServer = null;
        } else {
          _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        }
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        final Date _tmpSyncedOn;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSyncedOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSyncedOn);
        }
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        if (_cursor.isNull(_cursorIndexOfRecordStatus)) {
          _tmpRecordStatus = null;
        } else {
          _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        }
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpIsSyncedWithServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSyncedWithServer);
        // Any non-zero integer reads as true, which matches the 1 or 0 written by bind.
        _tmpIsSyncedWithServer = _tmp_3 != 0;
        _item.setSyncedWithServer(_tmpIsSyncedWithServer);
        final boolean _tmpIsSyncedWithNearByDevices;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSyncedWithNearByDevices);
        _tmpIsSyncedWithNearByDevices = _tmp_4 != 0;
        _item.setSyncedWithNearByDevices(_tmpIsSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_5 != 0;
        _item.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_6 != 0;
        _item.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        if (_cursor.isNull(_cursorIndexOfApplicationMode)) {
          _tmpApplicationMode = null;
        } else {
          _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        }
        _item.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_7 != 0;
        _item.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_8 != 0;
        _item.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_9 != 0;
        _item.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item.setEvent(_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
