package com.calsafen.jiyyo.pharmacyoffline;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.DaldaNia.TimestampConverter;
import com.calsafen.jiyyo.pharmacyoffline.model.HelpageMedicinesPh;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `localInventory` table, mapping each row to a HelpageMedicinesPh. Writes run
 * inside their own transaction; reads build objects field by field from the cursor.
 */
public final class LocalInventoryDAO_Impl implements LocalInventoryDAO {
  /**
   * Every statement and transaction in this class goes through this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HelpageMedicinesPh> __insertionAdapterOfHelpageMedicinesPh;

  private final EntityDeletionOrUpdateAdapter<HelpageMedicinesPh> __deletionAdapterOfHelpageMedicinesPh;

  private final EntityDeletionOrUpdateAdapter<HelpageMedicinesPh> __updateAdapterOfHelpageMedicinesPh;

  /**
   * Each adapter pairs an SQL string with a bind method. The placeholder positions in the SQL must
   * match the indexes passed to bindX, or values land in the wrong columns.
   */
  public LocalInventoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHelpageMedicinesPh = new EntityInsertionAdapter<HelpageMedicinesPh>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key, such as an existing id, is deleted
        // and this row is written in its place. A repeated insert therefore overwrites instead of
        // failing.
        return "INSERT OR REPLACE INTO `localInventory` (`id`,`inventoryItemName`,`inventoryItemType`,`itemQuantity`,`addedByUserId`,`strength`,`ex1`,`ex2`,`created`,`updated`,`errorMsgFromServer`,`syncedOn`,`recordStatus`,`isSyncedWithServer`,`isSyncedWithNearByDevices`,`editedOffline`,`createdOffline`,`applicationMode`,`originOffline`,`sourceWifiDirect`,`sendOverWifiDirect`,`event`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelpageMedicinesPh value) {
        // Nullable string fields are bound as SQL NULL rather than as an empty string, so reads
        // give null back.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getInventoryItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInventoryItemName());
        }
        if (value.getInventoryItemType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInventoryItemType());
        }
        // Quantity is bound with no null check, unlike the string fields.
        stmt.bindLong(4, value.getItemQuantity());
        if (value.getAddedByUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddedByUserId());
        }
        if (value.getStrength() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStrength());
        }
        if (value.getEx1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEx1());
        }
        if (value.getEx2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEx2());
        }
        // Dates are stored as the strings TimestampConverter produces. A null from the converter
        // is stored as NULL, and the reading code turns it back through fromTimestamp.
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorMsgFromServer());
        }
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecordStatus());
        }
        final int _tmp_3;
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true, so a stored
        // 2 would also read back as true.
        _tmp_3 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getApplicationMode());
        }
        final int _tmp_7;
        _tmp_7 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        // `event` is the last placeholder. A new column added to the list must get its own index
        // here and in the update bind, which also shifts the WHERE index there.
        stmt.bindLong(22, value.getEvent());
      }
    };
    this.__deletionAdapterOfHelpageMedicinesPh = new EntityDeletionOrUpdateAdapter<HelpageMedicinesPh>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; every other field of the passed object is ignored.
        return "DELETE FROM `localInventory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelpageMedicinesPh value) {
        // With a null id, `id = NULL` is never true in SQL, so nothing is deleted and no error is
        // raised.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfHelpageMedicinesPh = new EntityDeletionOrUpdateAdapter<HelpageMedicinesPh>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. Because update()
        // runs it inside a transaction, the whole call is then rolled back.
        return "UPDATE OR ABORT `localInventory` SET `id` = ?,`inventoryItemName` = ?,`inventoryItemType` = ?,`itemQuantity` = ?,`addedByUserId` = ?,`strength` = ?,`ex1` = ?,`ex2` = ?,`created` = ?,`updated` = ?,`errorMsgFromServer` = ?,`syncedOn` = ?,`recordStatus` = ?,`isSyncedWithServer` = ?,`isSyncedWithNearByDevices` = ?,`editedOffline` = ?,`createdOffline` = ?,`applicationMode` = ?,`originOffline` = ?,`sourceWifiDirect` = ?,`sendOverWifiDirect` = ?,`event` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HelpageMedicinesPh value) {
        // Positions 1 to 22 follow the same order as the insert bind; position 23 is the WHERE
        // key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getInventoryItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInventoryItemName());
        }
        if (value.getInventoryItemType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInventoryItemType());
        }
        stmt.bindLong(4, value.getItemQuantity());
        if (value.getAddedByUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddedByUserId());
        }
        if (value.getStrength() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStrength());
        }
        if (value.getEx1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEx1());
        }
        if (value.getEx2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEx2());
        }
        final String _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getErrorMsgFromServer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getErrorMsgFromServer());
        }
        final String _tmp_2 = TimestampConverter.dateToTimestamp(value.getSyncedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getRecordStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecordStatus());
        }
        final int _tmp_3;
        _tmp_3 = value.isSyncedWithServer() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSyncedWithNearByDevices() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isEditedOffline() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCreatedOffline() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        if (value.getApplicationMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getApplicationMode());
        }
        final int _tmp_7;
        _tmp_7 = value.isOriginOffline() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSourceWifiDirect() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSendOverWifiDirect() ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        stmt.bindLong(22, value.getEvent());
        // The WHERE key is the same id that position 1 sets, so an update can never move a row to
        // a new id. If the id is not in the table, no row changes and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(HelpageMedicinesPh localInventory) {
    // Throws if called from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction so it is either fully written or not written at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHelpageMedicinesPh.insert(localInventory);
      // Reached only if the adapter did not throw. Without this call, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, so a failed write never leaves it
      // open.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HelpageMedicinesPh med) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but it is not used here. Deleting a row that
      // does not exist goes unnoticed by the caller.
      __deletionAdapterOfHelpageMedicinesPh.handle(med);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(HelpageMedicinesPh med) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is not used, so updating a missing row looks the
      // same as a successful one.
      __updateAdapterOfHelpageMedicinesPh.handle(med);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HelpageMedicinesPh> getLocalInventory(String addedByUserId) {
    // A null addedByUserId binds NULL, which `=` never matches in SQL. Passing null therefore
    // returns an empty list, not the rows whose user id is NULL.
    final String _sql = "Select * from localInventory WHERE addedByUserId =?";
    // The statement comes from a shared pool with one argument slot. It must be released in
    // finally so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addedByUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addedByUserId);
    }
    // Checked before reading, for the same reason as on the write paths.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null gives no cancellation signal, so the cursor reads
    // the database directly until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so each row is read by index.
      // A missing column throws here, before any row is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInventoryItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemName");
      final int _cursorIndexOfInventoryItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemType");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuantity");
      final int _cursorIndexOfAddedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUserId");
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfEx1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ex1");
      final int _cursorIndexOfEx2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ex2");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      // Sized from the row count to avoid growing the list while filling it.
      final List<HelpageMedicinesPh> _result = new ArrayList<HelpageMedicinesPh>(_cursor.getCount());
      // The cursor starts before the first row. An empty result skips the loop and returns an
      // empty list, never null.
      while (_cursor.moveToNext()) {
        final HelpageMedicinesPh _item;
        _item = new HelpageMedicinesPh();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpInventoryItemName;
        _tmpInventoryItemName = _cursor.getString(_cursorIndexOfInventoryItemName);
        _item.setInventoryItemName(_tmpInventoryItemName);
        final String _tmpInventoryItemType;
        _tmpInventoryItemType = _cursor.getString(_cursorIndexOfInventoryItemType);
        _item.setInventoryItemType(_tmpInventoryItemType);
        final int _tmpItemQuantity;
        _tmpItemQuantity = _cursor.getInt(_cursorIndexOfItemQuantity);
        _item.setItemQuantity(_tmpItemQuantity);
        final String _tmpAddedByUserId;
        _tmpAddedByUserId = _cursor.getString(_cursorIndexOfAddedByUserId);
        _item.setAddedByUserId(_tmpAddedByUserId);
        final String _tmpStrength;
        _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
        _item.setStrength(_tmpStrength);
        final String _tmpEx1;
        _tmpEx1 = _cursor.getString(_cursorIndexOfEx1);
        _item.setEx1(_tmpEx1);
        final String _tmpEx2;
        _tmpEx2 = _cursor.getString(_cursorIndexOfEx2);
        _item.setEx2(_tmpEx2);
        java.util.Date _tmpCreated;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        // Converts the stored string back to a Date; a NULL column reaches the converter as a null
        // string.
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated(_tmpCreated);
        java.util.Date _tmpUpdated;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _item.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        java.util.Date _tmpSyncedOn;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSyncedOn);
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _item.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpSyncedWithServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedWithServer);
        // Any non-zero stored value reads as true, matching the 1 and 0 written by the adapters.
        _tmpSyncedWithServer = _tmp_3 != 0;
        _item.setSyncedWithServer(_tmpSyncedWithServer);
        final boolean _tmpSyncedWithNearByDevices;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncedWithNearByDevices);
        _tmpSyncedWithNearByDevices = _tmp_4 != 0;
        _item.setSyncedWithNearByDevices(_tmpSyncedWithNearByDevices);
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
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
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
      // The cursor is closed before the statement is released. Both run on every path, including
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HelpageMedicinesPh getLocalMedObj(String id) {
    // A null id binds NULL and so matches no row, and the method returns null.
    final String _sql = "Select * from localInventory WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor flags as in getLocalInventory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInventoryItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemName");
      final int _cursorIndexOfInventoryItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemType");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuantity");
      final int _cursorIndexOfAddedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUserId");
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfEx1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ex1");
      final int _cursorIndexOfEx2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ex2");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final HelpageMedicinesPh _result;
      // Only the first row is read. With no match the result is null, so callers must check for
      // null before use.
      if (_cursor.moveToFirst()) {
        _result = new HelpageMedicinesPh();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpInventoryItemName;
        _tmpInventoryItemName = _cursor.getString(_cursorIndexOfInventoryItemName);
        _result.setInventoryItemName(_tmpInventoryItemName);
        final String _tmpInventoryItemType;
        _tmpInventoryItemType = _cursor.getString(_cursorIndexOfInventoryItemType);
        _result.setInventoryItemType(_tmpInventoryItemType);
        final int _tmpItemQuantity;
        _tmpItemQuantity = _cursor.getInt(_cursorIndexOfItemQuantity);
        _result.setItemQuantity(_tmpItemQuantity);
        final String _tmpAddedByUserId;
        _tmpAddedByUserId = _cursor.getString(_cursorIndexOfAddedByUserId);
        _result.setAddedByUserId(_tmpAddedByUserId);
        final String _tmpStrength;
        _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
        _result.setStrength(_tmpStrength);
        final String _tmpEx1;
        _tmpEx1 = _cursor.getString(_cursorIndexOfEx1);
        _result.setEx1(_tmpEx1);
        final String _tmpEx2;
        _tmpEx2 = _cursor.getString(_cursorIndexOfEx2);
        _result.setEx2(_tmpEx2);
        java.util.Date _tmpCreated;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp);
        _result.setCreated(_tmpCreated);
        java.util.Date _tmpUpdated;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_1);
        _result.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _result.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        java.util.Date _tmpSyncedOn;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSyncedOn);
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_2);
        _result.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _result.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpSyncedWithServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedWithServer);
        _tmpSyncedWithServer = _tmp_3 != 0;
        _result.setSyncedWithServer(_tmpSyncedWithServer);
        final boolean _tmpSyncedWithNearByDevices;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncedWithNearByDevices);
        _tmpSyncedWithNearByDevices = _tmp_4 != 0;
        _result.setSyncedWithNearByDevices(_tmpSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_5 != 0;
        _result.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_6 != 0;
        _result.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _result.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_7 != 0;
        _result.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_8 != 0;
        _result.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_9 != 0;
        _result.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _result.setEvent(_tmpEvent);
      } else {
        // Null here means no row matched; it is not an error.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HelpageMedicinesPh getLocalMedObjByName(String name) {
    // Names are matched exactly, including case, as with `=` on a text column. If several rows
    // share a name, only the first row SQLite returns is used, and the query sets no order. A null
    // name matches nothing and returns null.
    final String _sql = "Select * from localInventory WHERE inventoryItemName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor flags as the other queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInventoryItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemName");
      final int _cursorIndexOfInventoryItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemType");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuantity");
      final int _cursorIndexOfAddedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByUserId");
      final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
      final int _cursorIndexOfEx1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ex1");
      final int _cursorIndexOfEx2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ex2");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfErrorMsgFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsgFromServer");
      final int _cursorIndexOfSyncedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedOn");
      final int _cursorIndexOfRecordStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordStatus");
      final int _cursorIndexOfSyncedWithServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithServer");
      final int _cursorIndexOfSyncedWithNearByDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncedWithNearByDevices");
      final int _cursorIndexOfEditedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "editedOffline");
      final int _cursorIndexOfCreatedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOffline");
      final int _cursorIndexOfApplicationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationMode");
      final int _cursorIndexOfOriginOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "originOffline");
      final int _cursorIndexOfSourceWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWifiDirect");
      final int _cursorIndexOfSendOverWifiDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "sendOverWifiDirect");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final HelpageMedicinesPh _result;
      // Reads only the first matching row; any further rows with the same name are left unread.
      if (_cursor.moveToFirst()) {
        _result = new HelpageMedicinesPh();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpInventoryItemName;
        _tmpInventoryItemName = _cursor.getString(_cursorIndexOfInventoryItemName);
        _result.setInventoryItemName(_tmpInventoryItemName);
        final String _tmpInventoryItemType;
        _tmpInventoryItemType = _cursor.getString(_cursorIndexOfInventoryItemType);
        _result.setInventoryItemType(_tmpInventoryItemType);
        final int _tmpItemQuantity;
        _tmpItemQuantity = _cursor.getInt(_cursorIndexOfItemQuantity);
        _result.setItemQuantity(_tmpItemQuantity);
        final String _tmpAddedByUserId;
        _tmpAddedByUserId = _cursor.getString(_cursorIndexOfAddedByUserId);
        _result.setAddedByUserId(_tmpAddedByUserId);
        final String _tmpStrength;
        _tmpStrength = _cursor.getString(_cursorIndexOfStrength);
        _result.setStrength(_tmpStrength);
        final String _tmpEx1;
        _tmpEx1 = _cursor.getString(_cursorIndexOfEx1);
        _result.setEx1(_tmpEx1);
        final String _tmpEx2;
        _tmpEx2 = _cursor.getString(_cursorIndexOfEx2);
        _result.setEx2(_tmpEx2);
        java.util.Date _tmpCreated;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp);
        _result.setCreated(_tmpCreated);
        java.util.Date _tmpUpdated;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdated);
        _tmpUpdated = TimestampConverter.fromTimestamp(_tmp_1);
        _result.setUpdated(_tmpUpdated);
        final String _tmpErrorMsgFromServer;
        _tmpErrorMsgFromServer = _cursor.getString(_cursorIndexOfErrorMsgFromServer);
        _result.setErrorMsgFromServer(_tmpErrorMsgFromServer);
        java.util.Date _tmpSyncedOn;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSyncedOn);
        _tmpSyncedOn = TimestampConverter.fromTimestamp(_tmp_2);
        _result.setSyncedOn(_tmpSyncedOn);
        final String _tmpRecordStatus;
        _tmpRecordStatus = _cursor.getString(_cursorIndexOfRecordStatus);
        _result.setRecordStatus(_tmpRecordStatus);
        final boolean _tmpSyncedWithServer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSyncedWithServer);
        _tmpSyncedWithServer = _tmp_3 != 0;
        _result.setSyncedWithServer(_tmpSyncedWithServer);
        final boolean _tmpSyncedWithNearByDevices;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncedWithNearByDevices);
        _tmpSyncedWithNearByDevices = _tmp_4 != 0;
        _result.setSyncedWithNearByDevices(_tmpSyncedWithNearByDevices);
        final boolean _tmpEditedOffline;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfEditedOffline);
        _tmpEditedOffline = _tmp_5 != 0;
        _result.setEditedOffline(_tmpEditedOffline);
        final boolean _tmpCreatedOffline;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCreatedOffline);
        _tmpCreatedOffline = _tmp_6 != 0;
        _result.setCreatedOffline(_tmpCreatedOffline);
        final String _tmpApplicationMode;
        _tmpApplicationMode = _cursor.getString(_cursorIndexOfApplicationMode);
        _result.setApplicationMode(_tmpApplicationMode);
        final boolean _tmpOriginOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfOriginOffline);
        _tmpOriginOffline = _tmp_7 != 0;
        _result.setOriginOffline(_tmpOriginOffline);
        final boolean _tmpSourceWifiDirect;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSourceWifiDirect);
        _tmpSourceWifiDirect = _tmp_8 != 0;
        _result.setSourceWifiDirect(_tmpSourceWifiDirect);
        final boolean _tmpSendOverWifiDirect;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfSendOverWifiDirect);
        _tmpSendOverWifiDirect = _tmp_9 != 0;
        _result.setSendOverWifiDirect(_tmpSendOverWifiDirect);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _result.setEvent(_tmpEvent);
      } else {
        // Null means no item has this name.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
