package com.calsafen.jiyyo.localApiData;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class APILocaldb_Impl extends APILocaldb {
  private volatile DaoAccessLocalApiData _daoAccessLocalApiData;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 and the first hash must agree with the identity row written in createAllTables;
    // Room compares them on open to detect schema changes.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @SuppressWarnings("StatementWithEmptyBody")
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id auto-increments, apiId is the only required text column, and apiResponse holds raw
        // bytes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalAPIDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiId` TEXT NOT NULL, `apiName` TEXT, `apiResponse` BLOB, `username` TEXT, `passwordHash` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b40aa8f17e8fb5215a72c9d26edcf67')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration. Every cached response is lost before the callbacks are
        // told.
        _db.execSQL("DROP TABLE IF EXISTS `LocalAPIDataModel`");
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
        // Set before the callbacks run so they can use the database.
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
        // Must match createAllTables exactly in type, nullability and primary-key position. Any
        // difference fails the open, and the message shows both the expected and the found table.
        final HashMap<String, TableInfo.Column> _columnsLocalAPIDataModel = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalAPIDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAPIDataModel.put("apiId", new TableInfo.Column("apiId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAPIDataModel.put("apiName", new TableInfo.Column("apiName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAPIDataModel.put("apiResponse", new TableInfo.Column("apiResponse", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAPIDataModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAPIDataModel.put("passwordHash", new TableInfo.Column("passwordHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalAPIDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalAPIDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalAPIDataModel = new TableInfo("LocalAPIDataModel", _columnsLocalAPIDataModel, _foreignKeysLocalAPIDataModel, _indicesLocalAPIDataModel);
        final TableInfo _existingLocalAPIDataModel = TableInfo.read(_db, "LocalAPIDataModel");
        if (! _infoLocalAPIDataModel.equals(_existingLocalAPIDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalAPIDataModel(com.calsafen.jiyyo.localApiData.LocalAPIDataModel).\n"
                  + " Expected:\n" + _infoLocalAPIDataModel + "\n"
                  + " Found:\n" + _existingLocalAPIDataModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b40aa8f17e8fb5215a72c9d26edcf67", "9661eef51280836a0d8fbc86216fabb3");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only LocalAPIDataModel is observed; there are no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalAPIDataModel");
  }

  @Override
  public void clearAllTables() {
    // Blocking work, so calling this from the main thread fails.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalAPIDataModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete throws. The checkpoint copies the write-ahead log into the main
      // file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside an open transaction.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoAccessLocalApiData daoAccessLocalApiData() {
    // Double-checked lazy creation gives one DAO per database instance.
    if (_daoAccessLocalApiData != null) {
      return _daoAccessLocalApiData;
    } else {
      synchronized(this) {
        if(_daoAccessLocalApiData == null) {
          _daoAccessLocalApiData = new DaoAccessLocalApiData_Impl(this);
        }
        return _daoAccessLocalApiData;
      }
    }
  }
}
