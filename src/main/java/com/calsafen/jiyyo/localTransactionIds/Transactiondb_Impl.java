package com.calsafen.jiyyo.localTransactionIds;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room-style implementation of Transactiondb: schema version 1, one table `TransactionIdModel`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Transactiondb_Impl extends Transactiondb {
  private volatile DaoAccessTransactionIds _daoAccessTransactionIds;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionIdModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionId` TEXT, `recordId` TEXT, `timestamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49769f7ed3620593ced720ecd04814b7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TransactionIdModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTransactionIdModel = new HashMap<String, TableInfo.Column>(4);
        _columnsTransactionIdModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTransactionIdModel.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, 1));
        _columnsTransactionIdModel.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, 1));
        _columnsTransactionIdModel.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionIdModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionIdModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionIdModel = new TableInfo("TransactionIdModel", _columnsTransactionIdModel, _foreignKeysTransactionIdModel, _indicesTransactionIdModel);
        final TableInfo _existingTransactionIdModel = TableInfo.read(_db, "TransactionIdModel");
        if (! _infoTransactionIdModel.equals(_existingTransactionIdModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TransactionIdModel(com.calsafen.jiyyo.localTransactionIds.TransactionIdModel).\n"
                  + " Expected:\n" + _infoTransactionIdModel + "\n"
                  + " Found:\n" + _existingTransactionIdModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49769f7ed3620593ced720ecd04814b7", "29b09815b514a5ef824b6af47bf692ec");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TransactionIdModel");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TransactionIdModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoAccessTransactionIds daoAccessTransactionIds() {
    if (_daoAccessTransactionIds != null) {
      return _daoAccessTransactionIds;
    } else {
      synchronized(this) {
        if(_daoAccessTransactionIds == null) {
          _daoAccessTransactionIds = new DaoAccessTransactionIds_Impl(this);
        }
        return _daoAccessTransactionIds;
      }
    }
  }
}
